/*
 * Serves as a base for payment steps driven by an external terminal. setup waits for the flow's
 * persist promise and creates and fetches a payment transaction, optionally registering for its
 * changes. It then lets the subclass start the terminal through paymentTransactionCreated, and
 * only then marks the step active. If any part fails, the payment request is canceled and the
 * original failure passed on. While active, a signature image from the terminal is shown in a
 * popup flow whose completion sends a verify command. Cancel and failure paths cancel the request,
 * show an alert and step back.
 */
package n4.applications.enforePOS.register.controller.payment;

import android.graphics.Bitmap;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.ledger.PaymentRequestDeviceState;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.ByteBufferUsingInputStream;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.data.N4RegisterData;

abstract class N4RegisterOrderPaymentFlowAbstractPayPadZVTStep extends N4RegisterOrderPaymentFlowStepController
{
	private static final long serialVersionUID = -6799103677680763843L;
	private static final String LOG_TAG = N4RegisterOrderPaymentFlowAbstractPayPadZVTStep.class.getSimpleName();

	/**
	 * Becomes true only after activation fully succeeds. It is cleared on abort, dispose and after
	 * the failure alert, and it gates signature handling.
	 */
	protected boolean m_active;
	
	/**
	 * Bound to the status text field through the "message" binding, so setMessage updates the
	 * screen.
	 */
	private String m_message;
	/**
	 * The last content built by getContent.
	 */
	protected DetailContent m_content;
	protected PaymentRequestDeviceState m_lastDeviceState;
	
	/**
	 * The signature popup currently shown, if any. Only the popup's dispose handler resets it to
	 * null.
	 */
	protected SignatureGuidedFlowController m_signatureGuidedFlowController;
	/**
	 * Must be set true by a subclass before a signature is accepted. It is reset when handling
	 * starts, so a second signature buffer is ignored.
	 */
	protected boolean m_needSignatureHandling;
	/**
	 * True while setup runs, and reset on both success and failure.
	 */
	protected boolean m_inSetup;
	
	protected N4RegisterOrderPaymentFlowAbstractPayPadZVTStep(int stepID, N4RegisterData data, N4RegisterPaymentFlowCDO cdo)
	{
		super(stepID,data,cdo);
	}
	
	protected void showConnectingMessage()
	{
		setMessage(I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.connecting"));
	}

	public void handleVerifySignature(ByteBuffer signatureBuffer,String authorized)
	{
		// Opens a popup only if none is open, a signature is expected and the step is active.
		if(m_signatureGuidedFlowController == null && m_needSignatureHandling && m_active)
		{
			try
			{
				// Cleared before decoding, so a decode failure does not lead to a second attempt.
				m_needSignatureHandling = false;
				
				Bitmap bitmap = N4Factory.getInstance().getBitmapAccess().loadBitmapFromStream(new ByteBufferUsingInputStream(signatureBuffer), -1, null);
				
				SignatureGuidedFlowController controller = new SignatureGuidedFlowController(bitmap,signature -> 
				{					
					// Runs for both completion (TRUE) and abort (FALSE) of the popup. It sends the
					// verify command with that flag and resolves TRUE if the command succeeds.
					// With no payment request stored, it resolves TRUE without a command.
					PaymentTransaction paymentRequest = m_flowCDO.paymentRequest;
					if(paymentRequest != null)
					{
						return CommandExecutor.executeCommand(paymentRequest.getVerifyPaymentRequestSignatureCommand(signature)).
								then(	result -> Boolean.TRUE, 
										Promise.emptyFailureHandler());
					}
					
					return Promise.when(Boolean.TRUE);
				},
				completedController -> 
				{
					// Clears the field only if it still points at this popup, so a newer popup is
					// not forgotten.
					if(m_signatureGuidedFlowController == completedController)
					{
						m_signatureGuidedFlowController = null;
					}
				});
				
				Navigation navigation = getAction().getNavigation();
				// Stored before presenting, so calls made during presentation see a popup as open.
				m_signatureGuidedFlowController = controller;
				navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, false);
			}
			catch (IOException e)
			{
				// Reached when the signature bytes cannot be decoded into a bitmap.
				N4Log.wtf(LOG_TAG, e);
			
				//abort the payment and return to the previous step
				stepCanceledOrFailedAndGoBack(false);
			}
		}
	}
	
	protected void closeSignatureFlow()
	{
		// Does not clear the field. That happens only when the popup's dispose handler runs.
		SignatureGuidedFlowController signatureGuidedFlowController = m_signatureGuidedFlowController;
		if(signatureGuidedFlowController != null)
		{
			signatureGuidedFlowController.close();
		}	
	}
	
	//abort the complete payment flow
	protected Promise<Boolean,?> abortPayment()
	{
		// Deactivates first, so signatures arriving during cancellation are ignored.
		m_active = false;
		
		return m_flowCDO.cancelPaymentRequest(getAction()).
				then(	v-> Boolean.TRUE, 
						Promise.emptyFailureHandler());
	}
	
	protected Promise<Boolean, ?> abortPaymentWithNotification()
	{
		return abortPayment().
				then(new N4UIControllerPromiseSuccessHandler<>(this,b -> {
							// A FALSE result skips the alert and is returned as is.
							if(Boolean.FALSE.equals(b))
							{
								return b;
							}
							
							return PopupAlert.createWithMessage(
									I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.canceled"), 
									PopupAlertActions.getActionsConfirm()).present(getAction()).
									then(result -> b, Promise.emptyFailureHandler());
			
		}),Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Boolean, ?> abort()
	{
		// The flow's abort maps to canceling the payment request with the canceled alert.
		return abortPaymentWithNotification().then(b -> b,Promise.emptyFailureHandler());
	}
	
	public Promise<Void, ?> cancelStepAndGoBack()
	{
		return abortPaymentWithNotification().then(
				new N4UIControllerPromiseSuccessHandler<>(this, b -> {

					// Goes back only after the alert was confirmed.
					getGuidedFlowController().previousStep();
					return null;
				}), Promise.emptyFailureHandler());
	}
	
	public Promise<Void, ?> stepCanceledOrFailedAndGoBack(boolean canceled)
	{
		// The alert text depends on the flag: true shows the canceled message, false shows the
		// payment failure message. Going back waits for the user to confirm.
		return asyncUI.execute(()-> abortPayment(),null).
				then(new N4UIControllerPromiseSuccessHandler<>(this, b -> {

					return PopupAlert.createWithMessage(
									I18N.translate(canceled ? "n4.applications.enforePOS.register.payment.paypad.status.canceled" : "n4.applications.enforePOS.register.payment.paypad.paymentFailure"), 
									PopupAlertActions.getActionsConfirm()).present(getAction()).
									then(result -> {

										m_active = false;
										getGuidedFlowController().previousStep();
										return null;
									},Promise.emptyFailureHandler());
				}),Promise.emptyFailureHandler());
	}

	@Override
	public void onCustomAction(GuidedFlowNavigationAction navigationAction)
	{
		// Any custom navigation action cancels the payment and returns to the previous step.
		asyncUI.execute(()-> cancelStepAndGoBack(),null);
	}
	
	@Override
	public boolean nextEnabled()
	{
		// Next is always disabled, so the step is left only through cancel, failure or subclass
		// code.
		return false;
	}
	
	protected abstract String getOutfieldLabel();

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities targetCapabilities)
	{
		DetailContent content = new DetailContent();
		
		TextOutputField textOutputField = new TextOutputField();
		textOutputField.label = getOutfieldLabel();
		// The label comes from the subclass, and the text follows the message property.
		textOutputField.binding = Bindings.bind(this,"message");
		textOutputField.softWrapMode = SoftWrapMode.ON;

		OutputFieldSet fieldSet = new OutputFieldSet();
		fieldSet.numberOfColumns = 1;
		fieldSet.addField(textOutputField);

		OutputSection outputSection = new OutputSection();
		outputSection.addFieldSet(fieldSet);
		content.addSection(outputSection);
		
		m_content = content;
		
		return content;
	}
	
	@Override
	public void onUpdateCustomerDisplay()
	{
		// Updates the customer display only when the flow supports one and a handler exists.
		if(hasFlowCustomerDisplaySupport() && m_data.customerDisplayHandler != null)
		{
			m_data.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.PAYMENT, m_flowCDO);
		}
	}
	
	protected Promise<PDORef<PaymentTransaction>,?> doCreatePaymentTransaction()
	{
		// Hook for subclasses that need to create the transaction differently.
		return m_flowCDO.createPaymentTransaction();
	}
	
	protected abstract boolean registerForPaymentTransactionChanges();
	
	public Promise<PaymentTransaction, ?> createPaymentTransaction()
	{
		N4Log.d("Payment", "createPaymentTransaction");
		return doCreatePaymentTransaction().
				then( ppid -> {
							
							N4Log.d("Payment", "createPaymentTransaction - paymentRequestCreated");
							// The subclass decides whether change notifications for the
							// transaction are needed.
							if(registerForPaymentTransactionChanges())
							{
								return m_flowCDO.registerForChanges(this,ppid).
									then(v-> ppid.fetch().then(	paymentRequest -> {
										
										N4Log.d("Payment", "createPaymentTransaction - paymentRequest fetched");
																
										PersistenceCoordinator.registerPDO(paymentRequest);
										m_flowCDO.paymentRequest = paymentRequest;
										return paymentRequest;
									}	
									, objects -> {
												
										// If the fetch fails after registering, registration is
										// undone and the failure passed on.
										m_flowCDO.unregisterForChanges(ppid);
												
										return objects;
									}), Promise.emptyFailureHandler());
							}
										
							return ppid.fetch().then(	paymentRequest -> {
										
											N4Log.d("Payment", "createPaymentTransaction - paymentRequest fetched");
															
											// The fetched request is registered and stored in the
											// flow data, where signature verification and
											// cancellation find it.
											PersistenceCoordinator.registerPDO(paymentRequest);
											m_flowCDO.paymentRequest = paymentRequest;
											return paymentRequest;
									}, Promise.emptyFailureHandler());
						}, Promise.emptyFailureHandler());
	}
			
	protected abstract Promise<Void,?> paymentTransactionCreated();
	
	private Promise<Void,?> activate()
	{
		N4RegisterOrderPaymentFlowAbstractPayPadZVTStep step = this;
		// Nothing starts until the flow data has been persisted.
		return m_flowCDO.persistPromise.
			then(v2 -> {
							return createPaymentTransaction().
									then( new N4UIControllerPromiseSuccessHandler<>(step, paymentRequest -> {
												
												return paymentTransactionCreated().
														then(new N4UIControllerPromiseSuccessHandler<>(step, v -> {
														// The step turns active only after the subclass hook
														// has succeeded.
														m_active = true;
														return null;
													}), Promise.emptyFailureHandler());
												
									}), Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler()).
			then(Promise.emptyVoidSuccessHandler(),	objects -> {

				// cancel the payment request and pass the original failure on
				return m_flowCDO.cancelPaymentRequest(getAction()).then(v2 -> Promise.failure(objects), objects2 -> objects);
		});
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		m_inSetup = true;
		
		// super.setup runs only after activation succeeds. m_inSetup is reset whichever way the
		// chain ends.
		return activate().then(v -> super.setup(), Promise.emptyFailureHandler()).
			then(v -> { m_inSetup = false; return v; }, fi -> { m_inSetup = false; return fi; });
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		// Deactivates and stops payment notifications for this step before the base dispose.
		m_active = false;
		m_flowCDO.unregisterNotificationController(this);
		
		return super.dispose();
	}
	
	public void setMessage(String message)
	{
		checkAndSetChangedValue("message", m_message, message, newMessage -> m_message = newMessage);
	}
	public String getMessage()
	{
		return m_message;
	}

	/**
	 * A non-abortable, one-step popup flow without a step indicator that shows the signature
	 * bitmap. Completing it calls the completion handler with TRUE, and aborting it calls the
	 * handler with FALSE. Disposing it first tells the owning step through the dispose handler.
	 */
	private static class SignatureGuidedFlowController extends StaticGuidedFlowController
	{
		private static final long serialVersionUID = -7775677065647402528L;
		
		private Bitmap m_bitmap;
		private Function<Boolean,Promise<Boolean,?>> m_completionHandler;
		private Consumer<SignatureGuidedFlowController> m_disposeHandler;
		
		SignatureGuidedFlowController(Bitmap bitmap, Function<Boolean,Promise<Boolean,?>> completionHandler, Consumer<SignatureGuidedFlowController>  disposeHandler)
		{
			m_bitmap = bitmap;
			m_completionHandler = completionHandler;
			m_disposeHandler = disposeHandler;
			
			title = I18N.translate("n4.ui.generic.smf.paypad.signature.popup.title");
			stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
			isAbortable = false;
		}
		
		@Override
		public Iterable<GuidedFlowStepController> getSteps()
		{
			// Each call builds a fresh single step.
			return Collections.singleton(new Step());
		}
		
		@Override
		public Promise<Void, ?> setup()
		{
			return Promise.when(null);
		}
		
		@Override
		public Promise<Void, ?> dispose()
		{
			m_disposeHandler.accept(this);
			
			return super.dispose();
		}
		
		@Override
		public Promise<Boolean, ?> handleAbortFlow()
		{
			return m_completionHandler.apply(Boolean.FALSE);
		}
		
		@Override
		public Promise<Boolean, ?> handleCompleteFlow()
		{
			return m_completionHandler.apply(Boolean.TRUE);
		}
		
		public void close()
		{
			// Removes the popup from its UI stack.
			getUIStack().pop();
		}
		
		private final static class Step extends GuidedFlowStepController
		{
			private static final long serialVersionUID = -3743704591231394800L;

			Step()
			{
				info = new GuidedFlowStepInfo();
			}
			
			@Override
			public GuidedFlowContent getContent(ContentUICapabilities targetCapabilities)
			{
				// The cast holds because this step is only created by
				// SignatureGuidedFlowController.getSteps.
				SignatureGuidedFlowController controller = (SignatureGuidedFlowController) getGuidedFlowController();
				
				HeroImage heroImage = new HeroImage();
				heroImage.imageIdentifier = controller.m_bitmap;
				
				return new PageContent(Collections.singleton(heroImage));
			}
			
			@Override
			public Promise<Void, ?> setup()
			{
				return Promise.when(null);
			}
		}
	}
}
