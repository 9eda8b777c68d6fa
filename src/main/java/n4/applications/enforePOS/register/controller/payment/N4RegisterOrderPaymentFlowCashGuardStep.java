/*
 * Drives a cash-handling device through one payment. Setup waits for the flow data's
 * persistPromise, picks the currency, and asks the base class to refresh the device service; when
 * that reports back, it starts a transaction for the due amount in cents. Device callbacks are
 * moved onto the UI thread, where each status update rewrites the bound message and the given
 * amount. Next sends endTransaction with the tip and holds the UI on m_ph_endTransaction until a
 * Success status resolves it or an error rejects it. Back cancels the device transaction, and
 * navigation follows once a Cancelled status arrives.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardTransactionResult;
import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardTransactionStatusCode;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.servicemessage.deviceservice.N4CashGuardServiceClient;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.Collections;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowCashGuardStep extends N4RegisterOrderPaymentFlowStepController
{	
	private static final long serialVersionUID = 46330123950555429L;
	/**
	 * Currency for every money field and for converting device amounts. startService takes it from
	 * the due amount's unit, or from the register's default currency otherwise.
	 */
	private Currency m_currency;
	/**
	 * Status text shown in the bound output field; it holds either a translated transaction status
	 * or a translated error message.
	 */
	private String m_message;	
	/**
	 * Created anew on each Next. handleEndTransaction resolves it when the device reports Success,
	 * and the endTransaction error callback rejects it.
	 */
	private PromiseHolder<Void, Object> m_ph_endTransaction;
	
	public N4RegisterOrderPaymentFlowCashGuardStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO)
	{
		super(9, data, flowCDO);
	    this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentCashGuard"));
	}
	
	public void setMessage(String _message)
	{
		// Goes through checkAndSetChangedValue under the property name "message", which is the
		// name the output field in getContent binds to.
		checkAndSetChangedValue("message", m_message, _message, message -> m_message = message);
	}
	
	public String getMessage()
	{
		return m_message;
	}
	
	private Promise<Void, ?> activate()
	{
		final N4RegisterOrderPaymentFlowCashGuardStep step = this;
		// The returned promise resolves only after the flow data's persistPromise has resolved,
		// then passes through a UI-controller success handler that returns null. setup chains on
		// it so startService waits for persisting.
		return 	m_flowCDO.persistPromise.then(cdo -> {
			return Promise.when(null)
					.then(new N4UIControllerPromiseSuccessHandler<Object, Void>(step, 
							v -> {						
								return null;
							}), Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Order matters: base setup runs first, then activate, then startService, so the device
		// work begins only after the flow data is persisted.
		return super.setup()			
		.then(s -> { return activate().then(r -> {				
			startService();
			return null;			
		}, Promise.emptyFailureHandler());			
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		return super.dispose();
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		DetailContent content = new DetailContent();

		TextOutputField message  = new TextOutputField();
		message.label     = I18N.translate("n4.applications.enforePOS.register.payment.cashGuard.paymentStatus");
		message.binding   = Bindings.bind(this,  "message");
		message.softWrapMode = SoftWrapMode.ON;
				
		OutputFieldSet outputFieldSet = new OutputFieldSet();
		outputFieldSet.numberOfColumns = 1;
		outputFieldSet.addField(message);
		
		OutputSection outputSection = new OutputSection();
		outputSection.addFieldSet(outputFieldSet);
		
		content.addSection(outputSection);
		
		// Read-only view of what the device has taken in so far; handleTransactionResult writes
		// givenAmount as device updates arrive.
		MoneyInputField requestedTotal = new MoneyInputField();
		requestedTotal.label = I18N.translate("n4.applications.enforePOS.register.payment.cashGuard.requestedTotal.label");
		requestedTotal.binding = Bindings.bidiBind(m_flowCDO, "givenAmount");
		requestedTotal.defaultCurrency = m_currency;
		requestedTotal.numericInputMode = NumericInputMode.ACCOUNTING;
		requestedTotal.accessLimitation = AccessLimitation.READ_ONLY;
		
		MoneyInputField requestedTotalLabel2 = new MoneyInputField();
		requestedTotalLabel2.label = I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedTotal.label");
		requestedTotalLabel2.binding = Bindings.bidiBind(m_flowCDO, "chargeAmount");
		requestedTotalLabel2.defaultCurrency = m_currency;
		requestedTotalLabel2.numericInputMode = NumericInputMode.ACCOUNTING;		
		
		MoneyInputField gratuity = new MoneyInputField();
		gratuity.label = I18N.translate("n4.applications.enforePOS.register.payment.tip.label");
		gratuity.prompt = I18N.translate("n4.applications.enforePOS.register.payment.tip.prompt");
		gratuity.binding = Bindings.bidiBind(m_flowCDO, "tip");
		gratuity.defaultCurrency = m_currency;
		gratuity.numericInputMode = NumericInputMode.ACCOUNTING;
				
		MoneyInputField requestedChange = new MoneyInputField();
		requestedChange.label = I18N.translate("n4.applications.enforePOS.register.payment.cashGuard.requestedChange.label");
		requestedChange.binding = Bindings.bidiBind(m_flowCDO, "requestedChange");
		requestedChange.defaultCurrency = m_currency;
		requestedChange.numericInputMode = NumericInputMode.ACCOUNTING;

		InputSection section = new InputSection();

		CompoundInputField compound = new CompoundInputField();
		CompoundInputFieldSet compoundFieldSet = new CompoundInputFieldSet(Collections.singletonList(compound));

		// Flow type 4 shows only the given amount and requested change, in two columns. Every
		// other type shows tip, charge amount and requested change, in three columns.
		// canHeaderClick uses the same split.
		if (m_flowCDO.paymentFlowType == 4)
		{
			compound.fields = new InputField[] {
					requestedTotal,
					requestedChange
			};
			compoundFieldSet.numberOfColumns = 2;
		}
		else
		{
			compound.fields = new InputField[] {
					gratuity,
					requestedTotalLabel2,
					requestedChange
			};
			compoundFieldSet.numberOfColumns = 3;
		}

		section.addFieldSet(compoundFieldSet);

		content.addSection(section);
		
		return content;
	}

	@Override
	public boolean nextEnabled()
	{
		// Next availability is decided by the flow controller. handleTransactionResult calls
		// invalidateActions so this is re-checked when the given amount changes.
		N4RegisterOrderPaymentFlow controller = (N4RegisterOrderPaymentFlow) this.getGuidedFlowController();
		if (controller.isNextPossibleInPayment())
		{		 
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Update display after enter into or going back to the step.
	 */	
	@Override
	public void onUpdateCustomerDisplay()
	{
		if (this.hasFlowCustomerDisplaySupport() && m_data.customerDisplayHandler != null)
		{
			m_data.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.PAYMENT, m_flowCDO);
		}
	}

	
	@Override
	public void onFlowDataChanged(ChangeEvent event)
	{
		this.handleFlowDataChanged(event);
	}
	
	@Override
	public void onHeaderClick()
	{
		// Reset the requested change adjusted by the user		
		m_flowCDO.setRequestedChange(m_data.zeroMoney);
	}

	@Override
	public boolean canHeaderClick()
	{
		// The header click, which resets the requested change to zero, is allowed for every flow
		// type except 4.
		if (m_flowCDO.paymentFlowType != 4)
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public void onCustomAction(GuidedFlowNavigationAction action)
	{
		// Both "next" and "custom_next" end the transaction, but only while nextEnabled holds.
		// "back" cancels on the device, and any other identifier is ignored.
		if ("next".equals(action.identifier) || "custom_next".equals(action.identifier))
		{
			if (nextEnabled())
			{
				next();
			}
		} else if ("back".equals(action.identifier))
		{
			cancel();
		}
	}
	
    @Override
    public Promise<Boolean, ?> abort() 
    {
    	// The device transaction is cancelled with a null callback, so no result or error from
    	// this cancel is handled here, before the base abort runs.
    	if(m_data.cashGuardServiceClient != null)
    	{
    		m_data.cashGuardServiceClient.cancelTransaction(null);
    	}
        return super.abort();
    }
	
	private void next()
	{
		// A fresh holder for each Next; the asyncUI call below waits on its promise.
		m_ph_endTransaction = new PromiseHolder<>();
		N4CashGuardServiceClient.N4CashGuardCallback<Void> callback = new N4CashGuardServiceClient.N4CashGuardCallback<Void>()
		{

			@Override
			public boolean handleResult(Void result, boolean lastResponse)
			{
				return false;
			}

			@Override
			public void handleError(Exception error)
			{
				callbackShowError(error);
				// callbackShowError has already put the error text into the message field, so the
				// rejection uses NoDisplayAsyncFailureInfo.
				m_ph_endTransaction.reject(new NoDisplayAsyncFailureInfo());
			}
		};

		Money howMuchToEndTransaction = m_flowCDO.getTip();
		// Tip in whole cents, e.g. a tip of 2.50 becomes 250; a null tip sends 0.
		int howMuchToEndTransactionInCent = (howMuchToEndTransaction != null) ? (howMuchToEndTransaction.getAmount().multiply(100L).toInt()) : 0;
		
		m_data.cashGuardServiceClient.endTransaction(callback, howMuchToEndTransactionInCent, null);
		
		// Keeps the UI waiting until handleEndTransaction resolves the holder on a Success status,
		// or until the error callback rejects it.
		asyncUI.execute(() -> { return m_ph_endTransaction.promise; }, null);
	}
	
	/**
	 * Go back to the amounts on back button.
	 */
	private void cancel()
	{
		// With a device client, going back happens later, when the device reports Cancelled and
		// handleCancelTransaction runs. Without a client the step goes back at once.
		if (m_data.cashGuardServiceClient != null)
		{
			N4CashGuardServiceClient.N4CashGuardCallback<Void> callback = new N4CashGuardServiceClient.N4CashGuardCallback<Void>()
			{
				@Override
				public boolean handleResult(Void result, boolean lastResponse)
				{
					return false;
				}

				@Override
				public void handleError(Exception error)
				{
					callbackShowError(error);
				}
			};
			m_data.cashGuardServiceClient.cancelTransaction(callback);
		} else
		{
			this.getGuidedFlowController().previousStep();
		}
	}
	
	private void startService()
	{
		Money amount = m_flowCDO.getDueAmount();
		Currency currency = null;
		
		if (amount != null)
    	{
    		AccountingUnit unit = amount.getUnit();
    		// Only a Currency unit is used. Any other accounting unit, or a null due amount, falls
    		// back to the register's default currency.
    		currency = (unit instanceof Currency) ? (Currency)unit : null; 
    	}
		
		m_currency = (currency != null) ? currency : m_data.defaultCurrency;
		
		// The given amount starts at zero; device status updates overwrite it in
		// handleTransactionResult.
		m_flowCDO.setGivenAmount(m_data.zeroMoney);
		
		showMessage(CashGuardTransactionStatusCode.NotStarted);
		
	    // When the base class reports back through handleResult, startTransaction runs on the UI
	    // thread. Each result returns false to the client.
	    super.updateCashGuard(new N4CashGuardServiceClient.N4CashGuardCallback<Void>() 
	    	{
	    		@Override
	    		public void handleError(Exception error)
	    		{
	    			callbackShowError(error);
	    		}
	    					
	    		@Override
	    		public boolean handleResult(Void service, boolean lastResponse)
	    		{
	    			callbackHandleUpdateResult();
	    			return false;
	    		}
	    	});
	    
	    // Without a client, the not-started-or-deactivated message replaces the NotStarted text
	    // set above.
	    if (m_data.cashGuardServiceClient == null)
	    {
	    	this.setMessage(I18N.translate("n4.applications.enforePOS.register.payment.cashGuard.error.notStartedOrDeactivated"));
	    }
	}
	
	private void startTransaction()
	{
		N4CashGuardServiceClient.N4CashGuardCallback<CashGuardTransactionResult> callback = new N4CashGuardServiceClient.N4CashGuardCallback<CashGuardTransactionResult>()
		{

			@Override
			public boolean handleResult(CashGuardTransactionResult result, boolean lastResponse)
			{
				callbackHandleTransactionResult(result, lastResponse);
				// Hands the lastResponse flag back to the client as this callback's return value.
				return lastResponse;
			}

			@Override
			public void handleError(Exception error)
			{
				callbackShowError(error);
			}
		};

		Money howMuchToStartTransaction = m_flowCDO.getDueAmount();
		// Due amount in whole cents, e.g. 12.34 becomes 1234; a null due amount sends 0.
		int howMuchToStartTransactionInCent = (howMuchToStartTransaction != null) ? (howMuchToStartTransaction.getAmount().multiply(100L).toInt()) : 0;
		
		m_data.cashGuardServiceClient.startTransaction(callback, howMuchToStartTransactionInCent);		
	}
	
	private void callbackShowError(Exception error)
	{
		// Device callbacks go through syncWithUIThread so the message property is changed on the
		// UI thread.
		N4UISyncWithUIThread.syncWithUIThread(this, () -> {
			showError(error);
		} );
	}
	
	public static final String getCashGuardErrorMessage(Exception error)
	{
		// Translated generic error text. When developer options are on and the error is non-null,
		// the error's localized message is appended after a colon, e.g. "<error text>: Connection
		// refused".
		String message = I18N.translate("n4.applications.enforePOS.register.payment.cashGuard.paymentStatus.error");

		// When developers options are enabled, show the Exception message as well.
		if ((N4Config.DEVELOPER_OPTIONS_ENABLED) && (error != null))
		{
			message = message + ": " + error.getLocalizedMessage();
		}
		return message;
	}
	
	private void showError(Exception error)
	{
		this.setMessage(getCashGuardErrorMessage(error));
	}	

	private void callbackHandleUpdateResult()
	{
		N4UISyncWithUIThread.syncWithUIThread(this, () -> {
			handleUpdateResult();
		} );
	}
	
	private void handleUpdateResult()
	{
		startTransaction();
	}
	
	private void callbackHandleTransactionResult(CashGuardTransactionResult result, boolean lastResponse)
	{
		N4UISyncWithUIThread.syncWithUIThread(this, () -> {
			handleTransactionResult(result, lastResponse);
		} );
	}

	private void showMessage(CashGuardTransactionStatusCode status)
	{
		if (status != null)
		{
			// The status name forms the key suffix, e.g. NotStarted looks up
			// "...paymentStatus.NotStarted". A null status leaves the message unchanged.
			this.setMessage(I18N.translate("n4.applications.enforePOS.register.payment.cashGuard.paymentStatus." + status.name()));
		}
	}
	
	private void handleTransactionResult(CashGuardTransactionResult result, boolean lastResponse)
	{
		CashGuardTransactionStatusCode status = result.getStatusCode();
		
		if (status != null)
		{
			this.showMessage(status);			
		}

		// Device amounts are in cents: a current amount of 1500 becomes 15.00 in m_currency.
		FixedPoint6 fp = FixedPoint6.fromInt(result.getCurrentAmount());
		Money given = new Money(fp.divide(100L), m_currency);			
		
		// Only a real change writes givenAmount and invalidates actions, which makes nextEnabled
		// be re-checked.
		if(!given.equals(m_flowCDO.getGivenAmount()))
		{
			m_flowCDO.setGivenAmount(given);
			getOrderPaymewntGuidedFlowController().invalidateActions();
		}
		
		// Navigation on Success or Cancelled happens only for responses not flagged as the last
		// one. A last response only updates the message and the given amount.
		if(!lastResponse)
		{
			if(status == CashGuardTransactionStatusCode.Success)
			{
				handleEndTransaction();
			}
			else if(status == CashGuardTransactionStatusCode.Cancelled)
			{
				handleCancelTransaction();
			}
		}
	}
	
	private void handleEndTransaction()
	{
		// Releases the UI wait started in next(), marks the cash payment as successful on the flow
		// data, then advances the flow.
		m_ph_endTransaction.resolve(null);
		
		m_flowCDO.cashGuardPaymentSuccessful = true;
		
		getOrderPaymewntGuidedFlowController().nextStep();
	}
	
	private void handleCancelTransaction()
	{
		// Runs after the device reports Cancelled, which is how cancel() completes its navigation
		// back.
		getOrderPaymewntGuidedFlowController().previousStep();
	}	
}
