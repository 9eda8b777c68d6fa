/*
 * Runs an edit action whose Boolean value says whether a STRIPE payment account is linked, and
 * resolves with a caller-built result once linking succeeds. setup() either pushes the nested
 * StripeController page for an already linked account, or asks PaymentProvidersUtility for
 * provider states and, based on the STRIPE entry, resolves at once or opens the onboarding popup
 * through onConnectStripAccount. An enabled status and a successful popup both reach
 * resolveConnected, which calls the complete handler only for Boolean.TRUE. The controller's
 * disconnect button asks for confirmation first and then calls the disconnect handler given to the
 * constructor.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.paymentproviders.ECommercePaymentProviderState;
import com.n4.framework.metacompany.paymentproviders.PaymentProvidersUtility;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIActionPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * T is the result type built by the complete handler and passed to resolveOk.
 */
public class N4StripeAccountEditor<T extends Object> extends EditAction<Boolean, T> {

	/**
	 * Only Boolean.TRUE counts as linked, so a null value takes the same path as false in setup().
	 */
	private Boolean m_value;
	/**
	 * Turns Boolean.TRUE into the action result; if it returns null, resolveConnected fails the
	 * action instead of resolving ok.
	 */
	private Function<Boolean, T> m_completeHandler;
	/**
	 * Passed unchanged to StripeController, which calls it with true alongside the stripeAccount
	 * alert text and with false alongside the channelOnly text.
	 */
	private Consumer<Boolean> m_disconnectHandler;

	
	public N4StripeAccountEditor(Boolean value, Function<Boolean, T> completeHandler, Consumer<Boolean> disconnectHandler) {

		m_value = value;
		m_completeHandler = completeHandler;
		m_disconnectHandler = disconnectHandler;
		// Requests the small layer size for this action; the onboarding popup itself is opened at
		// LayerSize.M.
		preferredLayerSize = LayerSize.S;

	}

	/**
	 * Final step for connect outcomes. Boolean.TRUE with a non-null handler result resolves ok. A
	 * NoDisplayAsyncFailureInfo cancels without a failure. Anything else fails with the value as
	 * the reason, including Boolean.TRUE when the handler returned null.
	 */
	void resolveConnected(Object result) {
		
		if (Boolean.TRUE.equals(result)) {
			T addResult = m_completeHandler.apply(Boolean.TRUE);
			if (addResult != null) {
				resolveOk(addResult);
				return;
			}
		}
		
		if( result instanceof NoDisplayAsyncFailureInfo ) {
			resolveCancel();
		}else{		
			resolveFail(result);
		}

	}
	
	/**
	 * Defers the outcome onto the UI thread through syncDelayedWithUIThread with a delay argument
	 * of 100, so resolution runs outside the promise callback in setup(), which still has to
	 * return this. Only Boolean.TRUE goes on to resolveConnected; the status strings passed by
	 * setup() become failure reasons.
	 */
	private void resolveDelayed( final Object result ) {
		
		N4UISyncWithUIThread.syncDelayedWithUIThread( this, 100l, () -> {
			if( Boolean.TRUE.equals(result) ) {
				resolveConnected(result);
			} else {
				resolveFail(result);
			}
		});
		
	}

	@Override
	public void setValue(Boolean value) {
		m_value = value;
	}

	@Override
	public Boolean getValue() {
		return m_value;
	}

	@Override
	public String getIdentifier() {
		return N4StripeAccountEditor.class.getName();
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		
		// Already linked: the status lookup is skipped and the management page, which offers
		// disconnect, is pushed.
		if( Boolean.TRUE.equals(m_value) ) {
			
			getNavigation().getTopLayer().push( new StripeController(m_value, m_disconnectHandler) );
			return Promise.success(this);
			
		} else {
			
			// Not linked: provider states are checked first, so a disabled, deprecated or already
			// enabled STRIPE provider is settled without opening onboarding.
			return PaymentProvidersUtility.getStatusOfECommerceProviders().then( paymentProvidersResponse -> {
				
				// The double cast through raw DataList retypes primaryResult as a list of provider
				// states.
				for( ECommercePaymentProviderState state : (DataList<ECommercePaymentProviderState>) (DataList) paymentProvidersResponse.primaryResult ) {
					
					if( PaymentProvider.STRIPE != state.getPaymentProvider() ) {
						continue;
					}
					
					// A null status, or one not listed below, leaves the switch without returning.
					if( state.getOperationStatus() != null ) {
						switch( state.getOperationStatus() ) {
							
							case OPERATION_DISABLED:
								resolveDelayed("Stripe is disabled");
								return this;
								
							case DEPRECATED:
								resolveDelayed("Stripe is deprecated");
								return this;
								
							case OPERATION_ENABLED:
								// Enabled: resolveDelayed(TRUE) ends in resolveConnected and the
								// complete handler, and no popup is opened.
								resolveDelayed(Boolean.TRUE);
								return this;
								
							default:
								break;
						}
					}
					
					// Only the first STRIPE entry is examined. Leaving the loop here, or finding
					// no STRIPE entry at all, leads to onboarding below.
					break;
					
				}
				
				// Opens the onboarding popup. Its outcome resolves this action later, so the
				// promise still yields this right away.
				StripeController.onConnectStripAccount(this);
				
				return this;			
			}, Promise.emptyFailureHandler());
			
		}
	}

	/**
	 * There is nothing to release, suspend or save: the lifecycle hooks succeed immediately, and
	 * persist() yields a null state that restore() never reads.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		return Promise.success(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		return Promise.success(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult resume) {
		return Promise.success(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		return Promise.success(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState persistedState) {
		return Promise.success(this);
	}

	@Override
	public String getOperationDescription() {
		return null;
	}
	
	/**
	 * Page for a linked account that is pushed onto the top layer. It also holds the static popup
	 * launcher used by the editor and by its own connect button.
	 */
	private static class StripeController extends ContentViewController {
		
		private static final long serialVersionUID = 3152405426223484400L;
		private static final String STRIPE_ACCOUNT_CUWO_URI = "/cuwo-example/stripe/onboarding";
		
		/**
		 * Set once in the constructor. It chooses between the linked and not-linked layouts and
		 * decides whether setup() loads the footer.
		 */
		private boolean m_isConnected;
		/**
		 * Filled in by setup(). It is true when more than one site uses the STRIPE provider, or
		 * when no STRIPE state is found.
		 */
		private boolean m_connectedToDifferentSalesChannels;
		private Consumer<Boolean> m_disconnectHandler;
		
		private StripeController( final Boolean value, final Consumer<Boolean> disconnectHandler ) {
			
			m_isConnected = Boolean.TRUE.equals(value);
			m_disconnectHandler = disconnectHandler;
			
			title = I18N.translate("n4.ui.generic.editors.preconfigured.stripeAccount.title");
		}
		
		/**
		 * Opens the onboarding address as a popup at LayerSize.M and routes both outcomes to the
		 * given editor. The success handler ignores the popup's value and passes Boolean.TRUE to
		 * resolveConnected. The failure handler passes its own value, so a
		 * NoDisplayAsyncFailureInfo cancels and anything else fails.
		 */
		static < T > void onConnectStripAccount(final N4StripeAccountEditor<T> actionInterface) {
			
			// The capacity of 80 only sizes the buffer at the start; longer hosts still fit.
			final StringBuilder uri = new StringBuilder(80).
					append("https://").append( N4Environment.getOPRHost("enfore-services")).append(STRIPE_ACCOUNT_CUWO_URI);
			
			CUWOContainer cuwoContainer = new CUWOContainer(uri.toString(), 
					I18N.translate("n4.ui.generic.editors.preconfigured.stripeAccount.CUWO.title"));
			
			// Runs before invokeAsPopup, so whatever it sets up on the container is in place when
			// the popup opens.
			cuwoContainer.hack_provideOrganizationAccessTokenToCUWO();			
			cuwoContainer.invokeAsPopup(LayerSize.M, false).then( 
					new N4UIActionPromiseSuccessHandler<>(actionInterface, o -> { 
																	actionInterface.resolveConnected(Boolean.TRUE); 
																	return o; 
															}), 
					new N4UIActionPromiseFailureHandler<>(actionInterface, o -> {
																	actionInterface.resolveConnected(o); 	
																	return o; 
															}) );
		}
		
		/**
		 * Asks for confirmation before disconnecting. The alert's primary action is replaced with
		 * one identified as "remove", and the message matches the scope that setup() worked out.
		 */
		private void handleDisconnect() {
			
			PopupAlertTextAction removeAction = new PopupAlertTextAction();
			removeAction.title = I18N.translate("n4.ui.generic.editors.preconfigured.stripeAccount.footer.disconnect.alert.remove.label");
			removeAction.identifier = "remove";
			
			PopupAlertActions alertActions = PopupAlertActions.getActionsConfirmCancel();
			alertActions.primaryAction = removeAction;
			
			PopupAlert.createWithMessage(I18N.translate(m_connectedToDifferentSalesChannels
			                                             ? "n4.ui.generic.editors.preconfigured.stripeAccount.footer.disconnect.channelOnly.alert.message"
			                                             : "n4.ui.generic.editors.preconfigured.stripeAccount.footer.disconnect.stripeAccount.alert.message")
			                                           , alertActions).present(getAction()).then( s -> {
			                                        	   // Only the "remove" identifier acts; cancel or any
			                                        	   // other result changes nothing. The handler gets the
			                                        	   // negated flag, e.g. one site using the provider
			                                        	   // gives flag false and so true, and then the page is
			                                        	   // popped.
			                                        	   if( "remove".equals(s) ) {
			                                        		   m_disconnectHandler.accept(!m_connectedToDifferentSalesChannels);  
			                                        		   getUIStack().pop();
			                                        	   }
			                                        	   return null;
			                                           }, Promise.emptyFailureHandler());
		}
		
		/**
		 * Adds the footer only for a linked account: one destructive text button centred between
		 * two spacers. It must run after m_connectedToDifferentSalesChannels is set, because that
		 * flag picks the label.
		 */
		private void setuoFooterToolbar() {
			
			if( !m_isConnected ) {
				return;
			}
			
			TextButtonAction disconnectAction = new TextButtonAction();

			disconnectAction.label = I18N.translate(m_connectedToDifferentSalesChannels
			                                          ? "n4.ui.generic.editors.preconfigured.stripeAccount.footer.disconnect.channelOnly.label"
			                                          : "n4.ui.generic.editors.preconfigured.stripeAccount.footer.disconnect.stripeAccount.label");
			disconnectAction.type = ActionType.DESTRUCTIVE;
			// Triggering the button opens the confirmation alert rather than disconnecting
			// directly.
			disconnectAction.onTriggered.add( actionBase -> handleDisconnect() );
			
			TextButtonActionComponent disconnectButton = new TextButtonActionComponent();
			disconnectButton.actions = new TextButtonAction[1];
			disconnectButton.actions[0] = disconnectAction;
			disconnectButton.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			disconnectButton.actionSize = ItemSize3.L;
			
			AbstractToolbarElement[] toolbarContent = new AbstractToolbarElement[3];
			toolbarContent[0] = new ToolbarSpacer();
			toolbarContent[1] = new ToolbarComponentGroup(disconnectButton);
			toolbarContent[2] = new ToolbarSpacer();
			
			Toolbar footerToolbar = new Toolbar(toolbarContent);
			getFooterArea().addToolbar(footerToolbar);
		}
		
		
		@Override
		public ContentViewContent getContent(ContentUICapabilities deviceCapabilities, ContentSwitcherTab selectedTab) {
			
			Message statusMessage = new Message(); 
			ActionSection actionSection = null;
			
			if( m_isConnected ) {
				
				statusMessage.message			= new StructuredText(I18N.translate("n4.ui.generic.editors.preconfigured.stripeAccount.message.connected"));
				statusMessage.imageIdentifier	= "res://cliparts/n4ui/CreditCardAllGood.png";
				
			} else {
				
				statusMessage.message			= new StructuredText(I18N.translate("n4.ui.generic.editors.preconfigured.stripeAccount.message.notConnected"));
				statusMessage.imageIdentifier	= "res://cliparts/n4ui/CreditCard.png";				
	
				TextButtonAction connectAction = new TextButtonAction();

				connectAction.label = I18N.translate("n4.ui.generic.editors.preconfigured.stripeAccount.actions.connect");
				connectAction.type = ActionType.PRIMARY;
				// The cast requires this controller's action to be an N4StripeAccountEditor, which
				// then receives the popup's outcome.
				connectAction.onTriggered.add( actionBase -> onConnectStripAccount( (N4StripeAccountEditor<?>)getAction()) );
				
				actionSection = new ActionSection();
				actionSection.actions = new TextButtonAction[1];
				actionSection.actions[0] = connectAction;
				actionSection.actionSize = ItemSize3.M;
				
			}
	
			MessageSection messageSection = new MessageSection();
			messageSection.messages = new Message[1];
			messageSection.messages[0] = statusMessage;
			
			PageContent page = new PageContent();
			page.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
					
			page.addElement(messageSection);
			
			if( actionSection != null ) {
				page.addElement(actionSection);
			}
	
			return page;
		}
		
		/**
		 * Not linked: there is nothing to load. Linked: reads provider states to set the
		 * multi-site flag, then builds the footer. On failure the empty handler leaves the page
		 * without a footer.
		 */
		@Override
		public Promise<Void, ?> setup() {
			
			if( !m_isConnected ) {
				return Promise.success(null);
			}
		
			return PaymentProvidersUtility.getStatusOfECommerceProviders().then( paymentProvidersResponse -> {
				
				// Defaults to true, so a missing STRIPE entry selects the channelOnly wording, and
				// disconnect then passes false.
				m_connectedToDifferentSalesChannels = true;
				for( ECommercePaymentProviderState state : (DataList<ECommercePaymentProviderState>) (DataList) paymentProvidersResponse.primaryResult ) {

					if( PaymentProvider.STRIPE == state.getPaymentProvider() ) {
						
						// Example: 3 sites using the provider gives true (channelOnly); 1 site
						// gives false, so confirming a disconnect passes true.
						m_connectedToDifferentSalesChannels = ( 1 < state.getUsedBySites().size() );
						break;
					}
				}
				
				setuoFooterToolbar();
				return null;			
			}, Promise.emptyFailureHandler());
		}
	}
}
