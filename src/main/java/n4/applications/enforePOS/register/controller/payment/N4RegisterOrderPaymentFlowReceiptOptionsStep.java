/*
 * Builds the receipt step of the register payment guided flow, where the cashier picks how the
 * receipt goes out (phone, e-mail, print) and may set an invoice address or a gastro receipt. Most
 * state lives in the shared m_flowCDO: the constructor fixes the title and whether the invoice
 * field is offered, setup creates the receipt items and fills the CDO's available-options list,
 * and getContent binds a multi-selection to that list and to the selected options. Confirmation
 * runs custom_next, then handleConfirm, the constraint check and doConfirm, which copies the
 * choices into the CDO and completes the flow. A payment transaction change can also complete the
 * flow through doCompleteFlow, which waits on the m_inSetup and m_active flags.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.N4OrderEntityEditor;
import com.n4.framework.ui.customerprofile.address.N4AddressCDO;
import com.n4.framework.ui.customerprofile.address.N4AddressEditor;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionEditor;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.templates.model.common.AddressTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Function;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Registers itself on the receipt multi-selection through the handler interface it implements; the
 * receipt items, invoice CDO and lifecycle flags are declared at the end of the class.
 */
public class N4RegisterOrderPaymentFlowReceiptOptionsStep extends N4RegisterOrderPaymentFlowStepController implements EventDelegateHandler2<SectionMultiSelection<N4ReceiptType, N4ReceiptType>, Iterable<N4ReceiptType>, UIEventCause>  {

	private static final long serialVersionUID = -7002122379585716475L;

	/**
	 * Both the title and m_hasInvoiceField are computed only here, so they stay fixed for the life
	 * of the step even if the flow CDO changes later.
	 */
	public N4RegisterOrderPaymentFlowReceiptOptionsStep(N4RegisterData p_data, N4RegisterPaymentFlowCDO p_flowcdo) {
		super(20, p_data, p_flowcdo);
		
		// orderCDO may be null; m_salesOrderType then stays null and the title falls through to
		// the generic receipt text.
		if (m_flowCDO.orderCDO != null) {
			m_salesOrderType = m_flowCDO.orderCDO.getPdo().getSalesOrderType();
		}
		
		String title;
		// For MOTO orders the title names the business document, for example a SALES_ESTIMATE
		// order gets the localized SALES_OFFER label; any other order type uses its own localized
		// name.
		if (m_salesOrderType == SalesOrderType.MOTO) {
			switch (m_flowCDO.orderCDO.getPdo().getType()) {
				case SALES_ORDER:
					title = N4BusinessDocumentClassType.SALES_INVOICE.getLocalizedString();
					break;
				case SALES_ESTIMATE:
					title = N4BusinessDocumentClassType.SALES_OFFER.getLocalizedString();
					break;
				case SALES_CREDIT_MEMO:
					title = N4BusinessDocumentClassType.SALES_CREDIT_MEMO.getLocalizedString();
					break;
				default:
					title = m_flowCDO.orderCDO.getPdo().getType().getLocalizedString();
					break;			
			}
		} else {
			title = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.receipt");
		}
		info = new GuidedFlowStepInfo(title);
		
		m_hasInvoiceField = false;
		// The invoice field is offered for flow type 1 only on the final payment, and for types 3,
		// 4 and 5 on any payment, but never for purchase orders. For example, a type 1 partial
		// payment leaves the flag false.
		if (((m_flowCDO.isFinalPayment() && m_flowCDO.paymentFlowType == 1) 
		    || m_flowCDO.paymentFlowType == 4
			|| m_flowCDO.paymentFlowType == 5
			|| m_flowCDO.paymentFlowType == 3
			)
			&& (m_flowCDO.orderCDO == null || !m_flowCDO.orderCDO.isPurchase())
		) {		
			m_hasInvoiceField = true;
			// For type 3 the field is withdrawn when the selected invoice's income transaction is
			// already a formal invoice; Boolean.TRUE.equals treats a null flag as not formal.
			if (m_flowCDO.paymentFlowType == 3) {
				N4RegisterInvoice invoice = m_flowCDO.getSelectedInvoice();
				if (invoice != null) {
					IncomeTransaction transaction = invoice.getIncomeTransaction();
					if (transaction != null) {
						if (Boolean.TRUE.equals(transaction.getFormalInvoice())) {
							m_hasInvoiceField = false;
						}
					}
				}
				
			}
		}
	}
	
	@Override
	public void onUpdateCustomerDisplay() {
		// Both conditions must hold, so the display is left untouched when the flow has no display
		// support or no handler is set.
		if (hasFlowCustomerDisplaySupport() && m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.RECEIPT, m_flowCDO);
		}
	}
	
	@Override
	public boolean nextEnabled() {
		// The missing-address check comes first, so Next stays disabled while a formal invoice is
		// required, whatever receipt options are chosen.
		if (m_flowCDO.requiresFormalInvoice()) {
			if (m_flowCDO.getInvoiceAddress() == null) {
				return false;
			}
		}
		
		if (m_flowCDO.receiptIsRequired) {
			// If a receipt is mandatory, require at least one option to be chosen
			Iterable<N4ReceiptType> selection = m_sectionSelection.getSelectedValues();
			// m_sectionSelection is only assigned in getContent, so this branch expects the
			// content to have been built. An empty selection blocks Next only when a receipt is
			// mandatory.
			return selection != null && selection.iterator().hasNext();
		} else {
			return true;
		}
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// m_inSetup stays true until both the default-customer lookup and the base setup settle;
		// doCompleteFlow defers completion while it is set.
		m_inSetup = true;
	
		if (m_hasInvoiceField) {
			// The invoice-address CDO is created here when the invoice field is offered.
			m_invoiceAddressCDO = m_flowCDO.initInvoiceAddressCDO();
			
			// An address already present in the CDO wins; the invoice's address is only a
			// fallback.
			if (m_flowCDO.getInvoiceAddress() == null) {
				// Fallback to the invoice address of the existing invoice.
				N4RegisterInvoice invoice = m_flowCDO.getSelectedInvoice();
				if (invoice != null) {
					IncomeTransaction transaction = invoice.getIncomeTransaction();
					if (transaction != null) {
						m_flowCDO.setInvoiceAddress(transaction.getInvoiceAddress());
					}
				}
			}
		}
		
		// Pairs with the unregister call in dispose.
		m_flowCDO.registerNotificationController(this);
		
		// The phone and e-mail items always exist and start without data; updatePhoneAndEmail
		// fills them from the current entity.
		m_phoneItem = new N4ReceiptType(1, null);
		m_emailItem = new N4ReceiptType(2, null);
		// Printing is offered only when a printing service exists and also the system type is not
		// 1, or the app runs Android-native, or the cash register service has a receipt or page
		// printer. Otherwise m_printItem stays null, and every print path checks for that.
		if (N4Factory.getInstance().getPrintingService() != null) {
			if ((N4GlobalConfig.SYSTEM_TYPE != 1) || 
				N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE || 
				m_data.cashRegisterService.getReceiptPrinter() != null || 
				m_data.cashRegisterService.getPagePrinter() != null) {
				m_printItem = new N4ReceiptType(3);
			}
		}
		
		
		// Pay-later with a known customer or invoice address forces a formal receipt;
		// updateFormalReceipt later leaves this flag alone while pay-later has a customer.
		if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER && (m_flowCDO.getCustomer() != null || m_flowCDO.getInvoiceAddress() != null)) {
			m_flowCDO.setFormalReceipt(Boolean.TRUE);
		}
		
		if (m_data.preselectGastroReceipt) {
			m_flowCDO.setGastroReceipt(Boolean.TRUE);
		}
	
		// The items must get their contact data before they are pushed into the available-options
		// list.
		updatePhoneAndEmail();
		updateAvailableReceiptOptions();
		
		// Also called from resume, so the pay-terminal alert and the active flag come back after
		// suspension.
		activate();
		
		// Index 0 of the combined result is the default customer and index 1 the base setup
		// result, which is passed on. A default customer that is not an IndividualContact is
		// ignored, and m_defaultCustomer stays null.
		return Promise.all(Arrays.asList(m_data.applicationData.getDefaultCustomer(), super.setup())).then((values) ->{
			if (values.get(0) instanceof IndividualContact) {
				m_defaultCustomer = (IndividualContact)values.get(0);
			}
			
			m_inSetup = false;
			return values.get(1);
		 }, (failureInfo) -> {
			m_inSetup = false;
			return failureInfo;
		});
	}
	
	@Override
	public Promise<Void,?> resume() {
		// Re-activating lets a pending or later doCompleteFlow go ahead and shows the
		// terminal-success alert again.
		activate();
		return super.resume();
	} 
	
	private void activate() {
		m_active = true;
	
		// The alert's identifier is the class name, and suspend dismisses it by that same
		// identifier.
		if (m_flowCDO.payTerminalPaymentSuccessful) {
			HeaderArea headerArea = getOrderPaymewntGuidedFlowController().getHeaderAreaFromStep();
			AlertMessage message = new AlertMessage();
			message.identifier = N4RegisterOrderPaymentFlowReceiptOptionsStep.class.getName();
			message.isDismissableByUser = true;
			message.body = new StructuredText(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.receipt.notification.paypad.successful"));
			message.severity = AlertSeverity.INFO;
			headerArea.showAlert(message);
		}
	}
	
	private void deactivate() {
		// While inactive, doCompleteFlow returns without completing the flow.
		m_active = false;
	}
	
	@Override
	public Promise<Void,?> suspend() {
		deactivate();
		// Removes the alert that activate showed, by its class-name identifier.
		HeaderArea headerArea = getOrderPaymewntGuidedFlowController().getHeaderAreaFromStep();
		headerArea.dismissMessage(N4RegisterOrderPaymentFlowReceiptOptionsStep.class.getName());
		return super.suspend();
	}  
	
	@Override
	public Promise<Void,?> dispose() {
		// Unregisters before deactivating, undoing what setup and activate did.
		m_flowCDO.unregisterNotificationController(this);
		deactivate();
		return super.dispose();
	}  
	
	/**
	 * The formal-receipt flag follows whether an invoice address is set. For example, a card
	 * payment with an address chosen gives true and one without gives false. For pay-later with a
	 * customer the flag is left as it is.
	 */
	private void updateFormalReceipt() {
		if (m_flowCDO.getSelectedPaymentMethod() != N4PaymentMethodType.PAY_LATER || m_flowCDO.getCustomer() == null) {
			m_flowCDO.setFormalReceipt(m_flowCDO.getInvoiceAddress() != null);
		}
	}
	
	/**
	 * Adds the print item to the current selection without removing the others, so [email] becomes
	 * [email, print]. It returns early if print is already selected (by identity), so repeated
	 * calls never add it twice. It does nothing when printing is unavailable.
	 */
	public void onSetPrinting() {
		if (m_printItem != null) {
			ArrayList<N4ReceiptType> items = new ArrayList<>();
			Iterable<N4ReceiptType> selection = m_sectionSelection.getSelectedValues();
			if (selection != null) {
				for (N4ReceiptType item : selection) {
					if (m_printItem == item) {
						return;
					}
					items.add(item);
				}
			}
			
			items.add(m_printItem);
			m_sectionSelection.setSelectedValues(items);
		}
	}
	
	private void updatePhoneAndEmail() {
		// Only phones of a mobile-capable type (not qualified or one of the mobile types) fill the
		// phone item. When the entity has no phone or e-mail, the item keeps its earlier data
		// rather than being cleared. Each item stores the result of cloneObject, not the entity's
		// own object.
		EntityRef e = m_flowCDO.getEntity();
		if (e != null) {
			Phone mobilePhone = e.getPhone();
			if (mobilePhone != null && (mobilePhone.getPhoneType() == PhoneType.NOT_QUALIFIED
					|| mobilePhone.getPhoneType() == PhoneType.MOBILE
					|| mobilePhone.getPhoneType() == PhoneType.PERSONAL_MOBILE
					|| mobilePhone.getPhoneType() == PhoneType.WORK_MOBILE)) {
				m_phoneItem.setData(mobilePhone.cloneObject());
			}
			
			Email email = e.getEmail();
			if (email != null) {
				m_emailItem.setData(email.cloneObject());
			}
		}
	}
	
	/**
	 * Rebuilds the CDO's list in place in a fixed order: phone, e-mail, print. Only the print item
	 * can be null here, which drops print from the options.
	 */
	private void updateAvailableReceiptOptions() {
		DataList<N4ReceiptType> list = m_flowCDO.getAvailableReceiptOptions();
		list.clear();
		if (m_phoneItem != null) {	
			list.push(m_phoneItem);
		}
		
		if (m_emailItem != null) {	
			list.push(m_emailItem);
		}
		
		if (m_printItem != null) {	
			list.push(m_printItem);
		}
	}
	
	/**
	 * Adds an anchor field bound both ways to the CDO's invoiceAddress. Tapping it opens the
	 * select-or-create editor, and the shown value is rendered from the address snapshot.
	 * Pay-later uses its own call-to-action text.
	 */
	protected void addInvoiceAddressField(InputSection p_section) {
		TemplateAnchorField field = new TemplateAnchorField<>();
		field.label = I18N.translate("n4.applications.enforePOS.register.payment.receipt.invoice.address.label");
		if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER) {
			field.callToAction = I18N.translate("n4.applications.enforePOS.register.payment.receipt.invoice.address.cta.payLater");
		} else {
			field.callToAction = I18N.translate("n4.applications.enforePOS.register.payment.receipt.invoice.address.cta");
		}
		field.binding = Bindings.bidiBind(m_flowCDO, "invoiceAddress");
		field.actionType = AnchorFieldAction.START_TASK;
		field.actionHandler = (AnchorField.N4ActionHandler<OrderAddress>) (p_address) -> showSelectInvoiceAddressEditor();
		// m_invoiceAddressCDO is set in setup when m_hasInvoiceField is true, which is the only
		// case in which getContent adds this field.
		field.templateConfigProvider = (Function<OrderAddress, TemplateConfig>) (p_address) -> getInvoiceAddressTemplateValue(p_address, m_invoiceAddressCDO);
		field.accessLimitation = AccessLimitation.NO;
		
		AnchorFieldSet fieldSet = new AnchorFieldSet();
		fieldSet.addField(field);
		p_section.addFieldSet(fieldSet);
	}
	
	/**
	 * Lists the entity's invoice addresses (limited to the customer for pay-later) with the
	 * current address preselected. Only a confirmed, non-null result replaces the address and
	 * recomputes the formal-receipt flag. A cancel leaves everything unchanged.
	 */
	private Promise<Void, ?> presentInvoiceSelectionEditor() {
		N4AddressCDO entityAddressCDO = m_flowCDO.entityAddressCDO;
		N4AddressSelectionEditor editor = new N4AddressSelectionEditor(getAction(),
			entityAddressCDO.getIndividualContact(),
			entityAddressCDO.getProfessionalIdentity(),
			entityAddressCDO.getOrganizationContact(),
			AddressUseFor.INVOICES,
			m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER ? m_flowCDO.getCustomer() : null);
		editor.setSelectedValue(m_flowCDO.getInvoiceAddress());
		
		return getAction().getNavigation().presentValueEditor(editor).then((result) -> {
			if (!result.wasCanceled && result.value != null) {
				OrderAddress address = result.value;
				m_flowCDO.setInvoiceAddress(address);
				updateFormalReceipt();
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	private Promise<Void, ?> presentCreateInvoiceAddressEditor(boolean p_create) {
		N4AddressEditor editor = new N4AddressEditor(m_invoiceAddressCDO, AddressUseFor.INVOICES,
			m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER ? m_flowCDO.getCustomer() : null,
			true);
		
		// The edited address CDO is turned into an order address via createOrderAddress before it
		// is stored, and the formal-receipt flag is recomputed after it.
		return getAction().getNavigation().presentValueEditor(editor).then((result) -> {
			if (!result.wasCanceled && result.value != null) {
				m_flowCDO.setInvoiceAddress(result.value.createOrderAddress());
				updateFormalReceipt();
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Uses the same filter as the selection editor (invoice use, customer for pay-later) and
	 * counts both address lists. It returns false when the flow has no entity address CDO.
	 */
	private boolean hasInvoiceAddresses() {
		N4AddressCDO entityAddressCDO = m_flowCDO.entityAddressCDO;
		if (entityAddressCDO != null) {
			IndividualContact individualContact = entityAddressCDO.getIndividualContact();
			ProfessionalIdentity professionalIdentity = entityAddressCDO.getProfessionalIdentity();
			OrganizationContact organizationContact = entityAddressCDO.getOrganizationContact();
			
			List<N4AddressCDO> addresses = new ArrayList<>();
			List<N4AddressCDO> otherAddresses = new ArrayList<>();
			N4AddressSelectionEditor.fillAddressList(individualContact, professionalIdentity, organizationContact,
				AddressUseFor.INVOICES, addresses, otherAddresses,
				m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER ? m_flowCDO.getCustomer() : null,
				false);
			return addresses.size() > 0 || otherAddresses.size() > 0;
		}
		return false;
	}
	
	protected Promise<N4RegisterPaymentFlowCDO, ?> presentSelectInvoiceAddressEditor() {
		// Select from existing invoice addresses if there are any, otherwise create a new one
		if (hasInvoiceAddresses()) {
			// Both branches resolve to m_flowCDO once the editor closes, whether or not an address
			// was chosen.
			return presentInvoiceSelectionEditor().then((p_nul) -> m_flowCDO, Promise.emptyFailureHandler());
		}
		return presentCreateInvoiceAddressEditor(true).then((p_nul) -> m_flowCDO, Promise.emptyFailureHandler());
	}
	
	/**
	 * Entry point used by the invoice anchor field's action handler; the presentation runs through
	 * asyncUI.execute.
	 */
	private Promise<N4RegisterPaymentFlowCDO, ?> showSelectInvoiceAddressEditor() {
		return asyncUI.execute(() -> {
			return presentSelectInvoiceAddressEditor();
		}, null);
	}
	
	/**
	 * Resolves to m_flowCDO only when the editor's confirm callback set entityEditorConfirmed, and
	 * to null otherwise. onChangeEntity uses that null to tell a cancel apart.
	 */
	protected Promise<N4RegisterPaymentFlowCDO, ?> presentSelectCustomerEditor(int p_entityType, BiConsumer<EntityRef, OrderAddress> p_consumer) {
		N4OrderEntityEditor editor = getSelectCustomerEditor(p_entityType, p_consumer);
		return getAction().getNavigation().presentValueEditor(editor).then((result) -> {
			if (m_flowCDO.entityEditorConfirmed) {
				return m_flowCDO;
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	private <T> N4OrderEntityEditor<T> getSelectCustomerEditor(int p_entityType, BiConsumer<EntityRef, OrderAddress> p_consumer) {
		EntityRef entity = m_flowCDO.getEntity();
		IndividualContact defaultCustomer = m_defaultCustomer;
		if (entity instanceof IndividualEntityRef) {
			IndividualEntityRef individualEntityRef = (IndividualEntityRef)entity;
			// The default customer is not offered for editing, only a differing name is kept
			if (CompareHelper.looseEqualsDOOrRef(defaultCustomer, individualEntityRef.getIndividualContact())) {
				Name name = individualEntityRef.getName();
				// When the entity is the default customer, the editor gets a new ref carrying only
				// a cloned name if the full name differs from the default customer's, or no entity
				// at all if it matches. Either way the editor never edits the default customer's
				// contact.
				if (name != null && !StringHelper.equals(name.getFullName(), defaultCustomer.getName().getFullName())) {
					IndividualEntityRef nameOnlyRef = new IndividualEntityRef();
					nameOnlyRef.setName((Name)name.cloneObject());
					entity = nameOnlyRef;
				} else {
					entity = null;
				}
			}
		}
		
		// Reset before presenting, so a confirmation from an earlier editor cannot make
		// presentSelectCustomerEditor report success.
		m_flowCDO.entityEditorConfirmed = false;
		// On confirm, the entity and invoice address are stored first so that updateFormalReceipt
		// and updatePhoneAndEmail read the new values. The caller's consumer is told last.
		return new N4OrderEntityEditor<>(entity, m_flowCDO.getInvoiceAddress(), 9, (p_entity, p_address) -> {
			m_flowCDO.entityEditorConfirmed = true;
			m_flowCDO.setEntity(p_entity);
			m_flowCDO.setInvoiceAddress(p_address);
			updateFormalReceipt();
			updatePhoneAndEmail();
			if (p_consumer != null) {
				p_consumer.accept(p_entity, p_address);
			}
		});
	}
	
	/**
	 * Returns null when there is no address or no snapshot; otherwise it converts the snapshot
	 * together with the CDO's individual, professional and organization contacts.
	 */
	private static TemplateConfig<OrderAddress> getInvoiceAddressTemplateValue(OrderAddress p_address, N4AddressCDO p_addressCDO) {
		if (p_address != null) {
			Address snapshot = p_address.getSnapshot();
			if (snapshot != null) {
				TemplateConfig config = new TemplateConfig<>();
				config.templateValue = AddressTemplateConvertAPI.convertToTemplateValue(p_addressCDO.getIndividualContact(),
					p_addressCDO.getProfessionalIdentity(), p_addressCDO.getOrganizationContact(), snapshot);
				return config;
			}
		}
		return null;
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities p_capabilities) {
		// MOTO mode drops the selection title and the whole gastro/invoice input section.
		boolean isMotoMode = m_salesOrderType == SalesOrderType.MOTO;
		
		DetailContent content = new DetailContent();
		
		SectionMultiSelection<N4ReceiptType, N4ReceiptType> selection = new SectionMultiSelection<N4ReceiptType, N4ReceiptType>();
		// Each getContent call replaces the stored selection, which nextEnabled, onSetPrinting and
		// doConfirm all read.
		m_sectionSelection = selection;

		if (!isMotoMode) {
			selection.title = I18N.translate("n4.applications.enforePOS.register.payment.receipt.how");
		}
		selection.displayMode = new SelectionDisplayModeList();
		selection.onSelectionChanged.add(this);
		
		// The options come from availableReceiptOptions, filled by updateAvailableReceiptOptions.
		// The chosen values go to the CDO's selectedReceiptOptions data list.
		selection.options = Bindings.bind(m_flowCDO, "availableReceiptOptions");
		selection.binding = Bindings.bindDataList(m_flowCDO, "selectedReceiptOptions");
		selection.delegate = new SectionSelectionDelegate<N4ReceiptType, N4ReceiptType>() {

			@Override
			public TemplateConfig<N4ReceiptType> getTemplateConfigForOption(SectionSelection<N4ReceiptType, N4ReceiptType> p_selection, N4ReceiptType p_option) {
				return new TemplateConfig<>("n4.ui.templates.RegisterReceiptOptionTemplateValue.RegisterReceiptOptionTemplate");
			}

			@Override
			public Promise<N4ReceiptType, ?> convertToValue(SectionSelection<N4ReceiptType, N4ReceiptType> p_selection, N4ReceiptType p_typedValue) {
				// Option and value are the same object, so the conversion hands the option back as
				// it is.
				return Promise.when(p_typedValue);
			}

			@Override
			public ActionItem[] getContextMenu(SectionSelection<N4ReceiptType, N4ReceiptType> p_selection, N4ReceiptType p_selectedOption) {
				// Phone (1) and e-mail (2) share one branch, which offers the open-customer action
				// only when a customer is set. Print, or no customer, yields no context menu.
				switch (p_selectedOption.getType()) {
					// phone or e-mail
					case 1:
					case 2:
						if (m_flowCDO.getCustomer() != null) {
							ActionItem item = new ActionItem();
							item.icon = "customer";
							item.title = I18N.translate("n4.applications.enforePOS.register.payment.action.customer");
							item.onTriggered.add((e) -> {
								showCustomer();
							});
							return new ActionItem[] { item };
						}
				}
				return null;
			}
		};
		
		selection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<N4ReceiptType, N4ReceiptType>, N4ReceiptType>() {
			
			@Override
			public OptionCustomizationState getCustomizationStateForOption(SectionSelection<N4ReceiptType, N4ReceiptType> p_selection, N4ReceiptType p_option) {

				// Only the phone and e-mail items can be customized. An item without data is
				// CUSTOMIZABLE, and once an editor has stored data it shows as CUSTOMIZED.
				if (p_option.getType() != 3 && (p_option == m_phoneItem || p_option == m_emailItem)) {
					if (p_option.getData() == null) {
						return OptionCustomizationState.CUSTOMIZABLE;
					}
					return OptionCustomizationState.CUSTOMIZED;
				}
				
				return OptionCustomizationState.NOT_CUSTOMIZABLE;
			}

			@Override
			public ValueEditor<?, N4ReceiptType> getCustomizationEditorForOption(SectionSelection<N4ReceiptType, N4ReceiptType> p_selection, N4ReceiptType p_option) {
				// Picks the editor by receipt type; any other type, such as print, gets no editor.
				int type = p_option.getType();
				
				if (1 == type) {
					return getPhoneNumberEditor(p_option);
				} else if (type == 2) {
					return getEmailEditor(p_option);
				}
				return null;
			}

		};

		
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<N4ReceiptType, N4ReceiptType>, Iterable<N4ReceiptType>, UIEventCause>() {

			@Override
			public void onEvent(SectionMultiSelection<N4ReceiptType, N4ReceiptType> p_arg0, Iterable<N4ReceiptType> p_arg1, UIEventCause p_arg2) {
				// Invalidating the actions after each change makes the flow re-ask nextEnabled,
				// which depends on the selection when a receipt is required.
				getGuidedFlowController().invalidateActions();
			}
			
		});
		
		SelectionSection section = new SelectionSection();
		section.addSelection(selection);
		content.addSection(section);
		
		// The input section is built only for a final payment that is not a delivery-note invoice,
		// not MOTO and not flow type 2. It is added only if it got at least one field set.
		if (m_flowCDO.isFinalPayment() && !m_flowCDO.deliveryNoteInvoice && !isMotoMode 
			&& m_flowCDO.paymentFlowType != 2) {
			InputSection inputSection = new InputSection();
			if (m_data.currentCashRegisterType == CashRegisterType.GASTRO || m_data.hasInhouseConsumption) {
				// Offer option to print gastro receipt only for German locales
				Locale locale = I18N.getLocale();
				// Either a German country or German language qualifies, so a de_AT locale passes
				// through its language.
				if ("DE".equals(locale.getCountry()) || "de".equals(locale.getLanguage())) {
					InputFieldSet fieldSet = new InputFieldSet();
					
					BooleanInputField gastroField = new BooleanInputField();
					gastroField.label = I18N.translate("n4.applications.enforePOS.register.payment.receipt.gastroReceipt");
					gastroField.displayMode = BooleanValueDisplayMode.CHECKMARK;
					gastroField.binding = Bindings.bidiBind(m_flowCDO, "gastroReceipt");
					fieldSet.addField(gastroField);
					inputSection.addFieldSet(fieldSet);
				}
			}
			
			// The invoice field follows the flag set in the constructor.
			if (m_hasInvoiceField && (m_flowCDO.orderCDO == null || !m_flowCDO.orderCDO.isPurchase())) {
				addInvoiceAddressField(inputSection);
			}
			
			if (inputSection.getFieldSets().size() > 0){
				content.addSection(inputSection);
			}
		}

		// Print is preselected unless the flow type is 6 or 7, and then only when the register
		// data asks for it or the flow type is 3. onSetPrinting keeps repeated getContent calls
		// from adding print twice.
		if (m_printItem != null) {
			if (m_flowCDO.paymentFlowType != 6
					&& m_flowCDO.paymentFlowType != 7) {
				if (m_data.preselectPrintReceipt || m_flowCDO.paymentFlowType == 3) {
					onSetPrinting();
				}
			}
		}

		if (m_flowCDO.payTerminalPaymentSuccessful) {	
			if (m_flowCDO.paymentRequest != null) {
				// Re-check the payment transaction shortly after the content was built
				impl_postCallbackDelayed(() -> {handlePaymentTransactionChanged(); }, 150);
			}
		}
		
		return content;
	}
	
	/**
	 * Opens the customer profile for an individual contact, or for the first representative of an
	 * organization. When neither exists, nothing is shown.
	 */
	protected void showCustomer() {
		EntityRef ref = m_flowCDO.getEntity();
		
		PDORef individualContact = null;
		IDORef representative = null;
		if (ref != null) {
			if (ref instanceof IndividualEntityRef) {
				IndividualEntityRef individualEntityRef =(IndividualEntityRef)ref;
				individualContact = individualEntityRef.getIndividualContact();	
			} else  if (ref instanceof OrganizationalEntityRef) {
				OrganizationalEntityRef organizationaldRef = (OrganizationalEntityRef)ref;
				if (organizationaldRef.getOrganizationRepresentatives().size() > 0) {
					representative = organizationaldRef.getOrganizationRepresentatives().get(0).getRepresentative();
				}
			}
		}
		
		if (individualContact != null || representative != null) {
			N4CustomerSelectionProfileViewController.presentSelectionControllerForPayment(getAction().getNavigation(), individualContact, representative, (customerIDO) -> {
				// After the profile was closed, update the entity from the contact
				if (m_invoiceAddressCDO == null) {
					// Created lazily here, because setup creates it only when the invoice field is
					// offered.
					m_invoiceAddressCDO = m_flowCDO.initInvoiceAddressCDO();
				}
				ContactsHelper.updateEntityRefDataFromContact(m_flowCDO.getEntity(), m_invoiceAddressCDO.getIndividualContact(), m_invoiceAddressCDO.getOrganizationContact(), true);
				updatePhoneAndEmail();
				
				// Refresh the snapshot of the currently selected invoice address
				OrderAddress currentInvoiceAddress = m_flowCDO.getInvoiceAddress();
				if (currentInvoiceAddress != null) {
					IDORef addressRef = currentInvoiceAddress.getAddress();
					if (addressRef != null) {
						// The snapshot arrives asynchronously, after updateFormalReceipt has
						// already run; that is enough, because the flag depends only on the
						// address being non-null.
						addressRef.getOrFetchObject().then((snapshot) -> {
							currentInvoiceAddress.setSnapshot((Address) snapshot);
							return null;
						}, Promise.emptyFailureHandler());
					}
				}
				updateFormalReceipt();
			}, true);
		}
	}
	
	public void onChangeEntity() {
		// Opens the editor with entity type 1 and no consumer. The new-invoice-recipient flag is
		// set only when the editor was confirmed (non-null result).
		presentSelectCustomerEditor(1, null).then((p_flowcdo) -> {
			if (p_flowcdo != null) {
				m_flowCDO.setShowNewInvoiceRecipient(Boolean.TRUE);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * The editor is prefilled from the item's Phone. Confirming writes the number into that Phone,
	 * or creates a new MOBILE Phone when there is none. A null value clears the item data, which
	 * makes the option CUSTOMIZABLE again.
	 */
	public PopupFieldEditor<String, N4ReceiptType> getPhoneNumberEditor(N4ReceiptType p_receiptType) {
		PopupFieldEditor<String, N4ReceiptType> editor = new PopupFieldEditor<>();
		if (p_receiptType.getData() != null) {
			editor.setValue(((Phone)p_receiptType.getData()).getPhoneNumber());
		}
		
		TextInputField field = new TextInputField();
		field.label = I18N.translate("n4.applications.enforePOS.register.payment.receipt.phone.number.edit.label");
		field.prompt = I18N.translate("n4.applications.enforePOS.register.payment.receipt.phone.number.edit.prompt");
		field.binding = Bindings.bidiBind(editor, "value");
		TextInputConfiguration inputConfiguration = new TextInputConfiguration();
		inputConfiguration.autoCorrectionEnabled = false;
		inputConfiguration.keyboardMode = KeyboardMode.PHONE_NUMBER;
		field.inputConfiguration = inputConfiguration;
		editor.field = field;
		
		editor.delegate = new EditorDelegate<PopupFieldEditor<String, N4ReceiptType>, N4ReceiptType>() {
			
			@Override
			public boolean canConfirm(PopupFieldEditor<String, N4ReceiptType> p_editor) {
				// No validation: any entered text, including an empty string, can be confirmed.
				return true;
			}
			
			@Override
			public Promise<N4ReceiptType, ?> confirm(PopupFieldEditor<String, N4ReceiptType> p_editor) {
				String number = p_editor.getValue();
				if (number == null) {
					p_receiptType.setData(null);
				} else {
					Phone p = (Phone)p_receiptType.getData();
					if (p != null) {
						p.setPhoneNumber(number);
					} else {
						p = new Phone(number, PhoneType.MOBILE);
						p_receiptType.setData(p);
					}
				}

				return Promise.when(number);
			}
			
			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, N4ReceiptType> p_editor) {
				return Promise.when(null);
			}
		};
		
		return editor;
	}
	
	/**
	 * Works like the phone editor: prefilled from the item's Email, the confirmed address updates
	 * or creates an Email, and a null value clears the data.
	 */
	public PopupFieldEditor<String, N4ReceiptType> getEmailEditor(N4ReceiptType p_receiptType) {
		PopupFieldEditor<String, N4ReceiptType> editor = new PopupFieldEditor<>();
		if (p_receiptType.getData() != null) {
			editor.setValue(((Email)p_receiptType.getData()).getAddress());
		}
		
		TextInputField field = new TextInputField();
		field.label = I18N.translate("n4.applications.enforePOS.register.payment.receipt.email.edit.label");
		field.prompt = I18N.translate("n4.applications.enforePOS.register.payment.receipt.email.edit.prompt");
		field.binding = Bindings.bidiBind(editor, "value");
		TextInputConfiguration inputConfiguration = new TextInputConfiguration();
		inputConfiguration.autoCorrectionEnabled = false;
		inputConfiguration.keyboardMode = KeyboardMode.EMAIL;
		field.inputConfiguration = inputConfiguration;
		editor.field = field;
		
		editor.delegate = new EditorDelegate<PopupFieldEditor<String, N4ReceiptType>, N4ReceiptType>() {
			
			@Override
			public boolean canConfirm(PopupFieldEditor<String, N4ReceiptType> p_editor) {
				return true;
			}
			
			@Override
			public Promise<N4ReceiptType, ?> confirm(PopupFieldEditor<String, N4ReceiptType> p_editor) {
				String address = p_editor.getValue();
				if (address == null) {
					p_receiptType.setData(null);
				} else {
					Email e = (Email)p_receiptType.getData();
					if (e != null) {
						e.setAddress(address);
					} else {
						e = new Email(address);
						p_receiptType.setData(e);
					}
					
				}

				return Promise.when(address);
			}
			
			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, N4ReceiptType> p_editor) {
				return Promise.when(null);
			}
		};
		
		return editor;
	}
	
	/**
	 * Copies the selection into the CDO: print sets the print flag, and e-mail and phone store the
	 * item's data, which is null if the option was chosen but never filled in. Options that are
	 * not selected leave their CDO fields as they were. The flow completes even without a
	 * selection.
	 */
	private void doConfirm() {
		if (m_sectionSelection != null) {
			Iterable<N4ReceiptType> receiptTypes = m_sectionSelection.getSelectedValues();
			if (receiptTypes != null) {
				for (N4ReceiptType receiptType : receiptTypes) {
					switch (receiptType.getType()) {
						// print
						case 3:
							m_flowCDO.print = true;
							break;
							
						// e-mail
						case 2:
							m_flowCDO.email = (Email)receiptType.getData();
							break;
							
						// phone
						case 1:
							m_flowCDO.phone = (Phone)receiptType.getData();
							break;
					}
				}
			}
		}

		getGuidedFlowController().completeFlow();
	}
	
	private void handleConfirm() {
		// doConfirm runs only after the constraint check succeeds. A failure goes to the empty
		// failure handler and the step stays open.
		handleCheckConstraintsAndPersist().then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
			doConfirm();
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Boolean,?> abort() {
		// After a successful pay-terminal payment, aborting needs a yes/no confirmation and
		// resolves TRUE only for "yes". After a successful refund, the refund handler decides the
		// result.
		if (m_flowCDO.payTerminalPaymentSuccessful) {
			return PopupAlert.createWithMessage(
				I18N.translate("n4.applications.enforePOS.register.payment.flow.abort.paypad.message"),
				PopupAlertActions.getActionsYesNo()
			).present(getAction()).then((result) -> {
				if ("yes".equals(result)) {
					return Boolean.TRUE;
				} 
				return Boolean.FALSE;
			}, Promise.emptyFailureHandler());
		} else if (m_flowCDO.payTerminalRefundSuccessful) {
			return m_flowCDO.handlePersistZVTRefund(true);
		} else {
			return super.abort();
		}
	}
	
	private Promise<Void,?> checkConstraints() {
		// Specific field check for payment from payment step
		if (m_flowCDO.paymentFlowType == 1) {
			// When entity was set and invoice address is mandatory but not specified we fail
			if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER && m_flowCDO.getCustomer() != null && m_flowCDO.getInvoiceAddress() == null) {
				// For example, flow type 1 with pay-later, a customer and no invoice address fails
				// with the address-required message; other flow types skip this check.
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.receipt.invoiceAddressRequired")));
			}
		}
		return Promise.when(null);
	}
	
	private Promise<Void,?> checkConstraintsAndPersist() {
		// Passes a failure on and maps success to null.
		return checkConstraints().then(p_nul -> null, Promise.emptyFailureHandler());
	}
	
	private Promise<Void,?> handleCheckConstraintsAndPersist() {
		return asyncUI.execute(() -> {
			return checkConstraintsAndPersist();
		}, null);
	}
	
	@Override
	public void onCustomAction(GuidedFlowNavigationAction p_action) {
		// paypad_abort and payterminal_refund_abort go through abort and end the flow only when it
		// resolves TRUE. The payterminal, cashguard and donner aborts end it at once. custom_next
		// starts confirmation, and any other action goes to the base class.
		if ("paypad_abort".equals(p_action.identifier)) {
			abort().then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
				if (Boolean.TRUE.equals(result)) {
					getGuidedFlowController().abortFlow();
				}
				return null;
			}), Promise.emptyFailureHandler());
		} else if ("payterminal_abort".equals(p_action.identifier)) {
			getGuidedFlowController().abortFlow();
		} else if ("cashguard_abort".equals(p_action.identifier)) {
			getGuidedFlowController().abortFlow();
		} else if ("donner_abort".equals(p_action.identifier)) {
			getGuidedFlowController().abortFlow();
		} else if ("payterminal_refund_abort".equals(p_action.identifier)) {
			abort().then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
				if (Boolean.TRUE.equals(result)) {
					getGuidedFlowController().abortFlow();
				}
				return null;
			}), Promise.emptyFailureHandler());
		} else if ("custom_next".equals(p_action.identifier)) {
			handleConfirm();
			return;
		} else {
			super.onCustomAction(p_action);
		}
	}
	
	@Override
	public void onEvent(SectionMultiSelection<N4ReceiptType, N4ReceiptType> p_arg0, Iterable<N4ReceiptType> p_arg1, UIEventCause p_arg2) {

	}
	
	@Override
	protected void handlePaymentTransactionChanged() {
		// A non-null result from the CDO's change handling triggers completion, except in flow
		// type 8, where it is ignored.
		Boolean f = m_flowCDO.handlePaymentChanges();
		if (m_flowCDO.paymentFlowType == 8) {
			return;
		} else {
			if (f != null) {
				doCompleteFlow();
			}
		}
	}
	
	private void doCompleteFlow() {
		// Re-checks every 150 ms until setup finishes.
		if (m_inSetup) {
			// setup has not finished yet. Check again later...
			impl_postCallbackDelayed(() -> { doCompleteFlow(); }, 150);
			return;
		}
		
		// A disposed controller or an inactive step stops the attempt without rescheduling.
		if (getOrderPaymewntGuidedFlowController().isDisposed()) {
			return;
		}
		
		if (!m_active) {
			return;
		}
		// Cleared before completing, so a second call for the same change cannot complete the flow
		// twice.
		m_active = false;
		getGuidedFlowController().completeFlow();
	}
	
	/**
	 * Set in setup only when the default customer is an IndividualContact; getSelectCustomerEditor
	 * uses it to keep that contact out of the editor.
	 */
	private IndividualContact 						m_defaultCustomer;
	private N4ReceiptType 							m_emailItem;
	/**
	 * Created in setup when the invoice field is offered, otherwise lazily in showCustomer.
	 */
	private N4AddressCDO							m_invoiceAddressCDO;
	private N4ReceiptType 							m_phoneItem;
	/**
	 * Null when no printing is available, which removes print from the options.
	 */
	private N4ReceiptType 							m_printItem;
	/**
	 * Reassigned on each getContent call.
	 */
	public SectionMultiSelection<N4ReceiptType, N4ReceiptType> m_sectionSelection;
	private SalesOrderType							m_salesOrderType;
	private boolean								m_hasInvoiceField;
	/**
	 * True from activate until suspend, dispose or doCompleteFlow clears it.
	 */
	private boolean								m_active;
	private boolean 							m_inSetup;
}
