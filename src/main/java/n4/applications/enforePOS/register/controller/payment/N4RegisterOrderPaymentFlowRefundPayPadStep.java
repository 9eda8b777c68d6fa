/*
 * Runs the pay-pad refund step of the register payment flow. It issues a refund command against
 * the transaction in m_flowCDO.paymentTransactionToRefund and stores the resulting reference. It
 * then tracks m_flowCDO.paymentRequest, setting status messages as that request changes. Once the
 * request's payment status is cleared or scheduled, it unregisters the payment notification and
 * advances the guided flow. Besides the base class's change handling, it schedules one delayed
 * refresh after the transaction is created.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentStatusType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowRefundPayPadStep extends N4RegisterOrderPaymentFlowAbstractPayPadZVTStep {

	private static final long serialVersionUID = 3245770652059455963L;

	public N4RegisterOrderPaymentFlowRefundPayPadStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO) {
		super(12, data, flowCDO);
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentPayPad"));
	}
	
	
	@Override
	protected String getOutfieldLabel() {
		return I18N.translate("n4.applications.enforePOS.register.payment.paypad.refundStatus");
	}

	@Override
	protected Promise<PDORef<PaymentTransaction>, ?> doCreatePaymentTransaction() {

		// Set before any check, so the flag stays true even when the method ends in the failure
		// below.
		m_flowCDO.refreshIncomeTransaction = true;

		final N4RegisterInvoice selectedInvoice = m_flowCDO.getSelectedInvoice();

		if (selectedInvoice != null) {
			final IncomeTransaction ait = selectedInvoice.getIncomeTransaction();

			if (ait != null && m_flowCDO.paymentTransactionToRefund != null) {

				PrimaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> cmd = null;
				// Flow type 6 takes the refund and tip amounts and the invoices from the
				// change-payment fields of m_flowCDO. Every other type refunds the current due
				// amount against the selected invoice's income transaction.
				if (m_flowCDO.paymentFlowType == 6) {
					// additional refund part of a payment change >> a lot of params needed
					cmd = m_flowCDO.paymentTransactionToRefund.getIssuePaymentRefundCommand(
							m_flowCDO.refundAmountForChangePayment, 
							m_flowCDO.refundTipAmountForChangePayment, 
							null, 
							m_flowCDO.invoicesUsedForChangePayment,
							null, null);
				} else {
					final Money dueAmount = m_flowCDO.getDueAmount();
					cmd = m_flowCDO.paymentTransactionToRefund.getIssuePaymentRefundCommand(dueAmount, null,
							ait.getDOReference(false), null, null, null);
				}
				// On success the new reference is kept in paymentRefundTransaction and resolved
				// unchanged, so callers and m_flowCDO see the same ref.
				return CommandExecutor.executeCommand(cmd).then(result -> {

					final PDORef<PaymentTransaction> res = result.primaryResult;

					m_flowCDO.paymentRefundTransaction = res;
					
					// Make sure the refund request isn't deleted on cancellation:
					m_flowCDO.dontDeletePaymentRequest = true;

					return result.primaryResult;
				}, error -> {

					final CommandError err = error;
					// Only OBJECT_LOCKED and OBJECT_NOT_READY get the localized locked message;
					// any other error is passed through as it came.
					if (err != null && (err.getCode() == ErrorCode.OBJECT_LOCKED
							|| err.getCode() == ErrorCode.OBJECT_NOT_READY)) {
						return new AsyncFailureInfo(I18N.translate(
								"n4.applications.enforePOS.register.payment.paypad.refund.error.locked"));
					}

					return error;
				});
			}
		}

		// Reached when there is no selected invoice, no income transaction or no transaction to
		// refund; fails with a null message.
		return Promise.<PDORef<PaymentTransaction>, AsyncFailureInfo>failure(new AsyncFailureInfo(null));
	}

	@Override
	protected Promise<Void, ?> paymentTransactionCreated() {
		
		// Evaluates the state first, so a request that is already cleared sets
		// paypadRefundSuccessful and startRefreshPaymentRequest then schedules nothing.
		handlePaymentTransactionChanged();
		startRefreshPaymentRequest();

		// Resolves at once; it does not wait for the delayed refresh.
		return Promise.when(null);
	}
	
	@Override
	protected void handlePaymentTransactionChanged() {

		// avoid issues due to asynchronicity of refresh:
		if (!m_active && !m_inSetup) {
			return;
		}
		
		PaymentTransaction pd = m_flowCDO.paymentRequest;
		if (pd == null) {
			// too early, nothing to do yet
			return;
		}

		String newMessage = null;

		// A deleted request counts as failed just like a cancelled one.
		if (pd.getObjectState() == ObjectState.DELETED || StatusHelper
				.toStatusType(pd.getStatus()) == TransactionProcessingStatusType.CANCELLED) {
			newMessage = I18N.translate("n4.applications.enforePOS.register.payment.paypad.refund.error.failed");
		} else {
			
			final PaymentStatusType paymentStatusType = StatusHelper.toStatusType(pd.getPaymentStatus());
			
			// Both CLEARED_ON and SCHEDULED_ON count as success. REJECTED_ON shows an error, and
			// any other status leaves the step waiting.
			if (paymentStatusType == PaymentStatusType.CLEARED_ON || paymentStatusType == PaymentStatusType.SCHEDULED_ON) {
				m_flowCDO.paypadRefundSuccessful = true;
				doNext();
			} else if (paymentStatusType == PaymentStatusType.REJECTED_ON) {
				newMessage = I18N.translate("n4.applications.enforePOS.register.payment.paypad.refund.error.rejected");
			}
			// otherwise just continue to wait
		}

		if (newMessage != null) {
			setMessage(newMessage);
		} else {
			// An existing message is kept when nothing new is known; for example, a rejection text
			// set earlier is not overwritten by the connecting text.
			if (getMessage() == null) {
				showConnectingMessage();
			}
		}
		
	}

	private void startRefreshPaymentRequest() {
		
		if (!m_flowCDO.paypadRefundSuccessful) {
			// Schedules a single refresh after 450 ms; it does not repeat on its own.
			impl_postCallbackDelayed(() -> {
				doRefreshPaymentRequest();
			}, 450L);
		}
		
	}
	
	
	private void doRefreshPaymentRequest() {

		if (!m_active && !m_inSetup) {
			// don't do anything if we are in the process of leaving the view or if we're not even started, yet.
			return;
		}

		// A failed refresh is ignored. On success the status is re-evaluated through the
		// controller-bound success handler.
		m_flowCDO.paymentRequest.refresh().then(new N4UIControllerPromiseSuccessHandler<>(this, ao -> {

			handlePaymentTransactionChanged();
			
			return null;
			
		}), Promise.emptyFailureHandler());
		
	}
	
	private void doNext() {
		
		// While setup is still running, doNext re-posts itself every 150 ms until m_inSetup
		// clears.
		if (m_inSetup) {
			impl_postCallbackDelayed(() -> {
				doNext();
			}, 150L);
			return;
		}
		
		// Unregisters the notification through asyncUI first. It then marks the step inactive and
		// clears paymentRequest so later refresh callbacks stop at the guard, then moves on.
		asyncUI.execute(() -> m_flowCDO.unregisterPaymentNotification(), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {

			m_active = false;

			m_flowCDO.paymentRequest = null;

			getGuidedFlowController().nextStep();

			return Boolean.TRUE;
		}), Promise.emptyFailureHandler());
	}
	

	@Override
	public Promise<Boolean, ?> abort() {
		return abortPayment();
	}

	@Override
	protected void showConnectingMessage() {
		setMessage(I18N.translate("n4.applications.enforePOS.register.payment.paypad.refund.progress"));
	}

	@Override
	protected boolean registerForPaymentTransactionChanges() {
		// Opts this step into payment transaction change handling, which feeds
		// handlePaymentTransactionChanged.
		return true;
	}
}
