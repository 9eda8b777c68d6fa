/*
 * Shows a screen for handing an order over to another staff member, with an optional switch for
 * who gets the revenue. setup builds the header, which shows the order, and a footer with Cancel
 * and Confirm buttons. getContent builds the body: an optional revenue toggle and a
 * single-selection list of staff contacts, with the cached staff member preselected. Each
 * selection change turns the Confirm button on or off. Confirm runs persist through asyncUI, which
 * saves the new responsible contact and the revenue flag in one command batch, and then pops the
 * view; Cancel pops it without saving.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.jobs.AccountRepresentative;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderReassignmentController extends ContentViewController implements CollectionSectionDelegate<IndividualContact>,
		EventDelegateHandler2<CollectionUI<IndividualContact>, Iterable<IndividualContact>, UIEventCause> {

	private static final long serialVersionUID = 1797611305097164371L;
	
	/**
	 * Used for every card in the staff list, whatever the item or use case.
	 */
	private final TemplateConfig<IndividualContact> TEMPLATE_STAFF_MEMBER = new TemplateConfig<>("StaffMember");
	
	private final TemplateConfig<Order> TEMPLATE_HEADER_ORDER = new TemplateConfig<>("SalesOrderReassignment_ByCustomer");
	
	private N4RegisterData m_data;
	
	private Order m_order;
	
	/**
	 * Stays null unless getContent shows the revenue toggle; while null, persist leaves the
	 * order's revenue flag alone. It holds the opposite of the order's revenueToAccountRep.
	 */
	private Boolean m_transferRevenue;
	
	/**
	 * Set by updateFooter and used by onEvent, so setup must run before any selection event
	 * arrives.
	 */
	private TextButtonAction m_confirmButton;
	
	/**
	 * Set by getContent; persist reads the chosen staff member from it.
	 */
	private CollectionSection<IndividualContact> m_collection;
	
	public N4RegisterOrderReassignmentController(N4RegisterData data, Order order) {
		
		m_data = data;
		m_order = order;
		
		setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.order.reassign.title"));
	}
	
	public void setTransferRevenue(Boolean transferRevenue) {
		
		// The property name must match the one that bidiBind uses in getContent, so the toggle and
		// this field stay in step.
		checkAndSetChangedValue("transferRevenue", m_transferRevenue, transferRevenue, (v) -> {
			m_transferRevenue = v;
		});
	}
	
	public Boolean getTransferRevenue() {
		return m_transferRevenue;
	}
	
	/**
	 * The header's binding is a constant, so it keeps showing the order given to the constructor.
	 * The delegate returns the same order template for any value.
	 */
	private void updateHeader() {
	
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		
		Header<Order> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		header.value = Bindings.bindConstant(m_order);
		header.templateSize = TemplateSize.MEDIUM;
		header.delegate = new HeaderDelegate<Header<Order>, Order>() {
			
			@Override
			public TemplateConfig<Order> getTemplateConfigForValue(Header<Order> header, Order value) {
				return TEMPLATE_HEADER_ORDER;
			}
		};
		headerArea.setHeader(header);
	}
	
	/**
	 * Lays out the toolbar as Cancel, a spacer, then Confirm, and keeps a reference to Confirm so
	 * that selection events can enable it.
	 */
	private void updateFooter() {
		
		TextButtonAction cancelButton = new TextButtonAction();
		cancelButton.label = CancelActionLabel.CANCEL.getLocalizedString();
		cancelButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			
			@Override
			public void onEvent(GenericActionBase n) {
				onCancel();
			}
		});
		
		TextButtonActionComponent cancelButtonComponent = new TextButtonActionComponent();
		cancelButtonComponent.actions = new TextButtonAction[] { cancelButton };
		cancelButtonComponent.actionSize = ItemSize3.L;
		cancelButtonComponent.size = ComponentSize.CONTENT;
		
		TextButtonAction confirmButton = new TextButtonAction();
		m_confirmButton = confirmButton;
		confirmButton.label = I18N.translate("n4.applications.enforePOS.register.activeSales.order.reassign.confirm");
		// Starts disabled; only onEvent turns it on.
		confirmButton.setEnabled(false);
		confirmButton.type = ActionType.PRIMARY;
		confirmButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			
			@Override
			public void onEvent(GenericActionBase n) {
				onConfirm();
			}
		});
		
		TextButtonActionComponent confirmButtonComponent = new TextButtonActionComponent();
		confirmButtonComponent.actions = new TextButtonAction[] { confirmButton };
		confirmButtonComponent.actionSize = ItemSize3.L;
		confirmButtonComponent.size = ComponentSize.CONTENT;
		
		AbstractToolbarElement[] elements = new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelButtonComponent), new ToolbarSpacer(), new ToolbarComponentGroup(confirmButtonComponent) };
		Toolbar toolbar = new Toolbar(elements);
		
		FooterArea footerArea = getFooterArea();
		// Existing toolbars are removed first, so calling this again does not add a second
		// toolbar.
		footerArea.removeAllToolbars();
		footerArea.addToolbar(toolbar);
	}
	
	@Override
	public Promise<Void, ?> setup() {
		
		updateHeader();
		updateFooter();
		
		// Nothing here is asynchronous, so setup finishes at once.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab) {
		
		DetailContent content = new DetailContent();
		
		// The toggle appears only if all of these hold: automatic revenue reassignment is not TRUE
		// (null counts as off), the order has both an account representative and a responsible
		// contact, the representative has a contact, and that contact is the responsible contact.
		if(!Boolean.TRUE.equals(m_data.cachedData.getServiceLocation().getAutoRevenueReassignment())) {
			AccountRepresentative accountRep = m_order.getAccountRepresentative();
			ContactRef responsibleContact = m_order.getResponsibleContact();
			if(accountRep != null && responsibleContact != null) {
				IDORef<IndividualContact, ProfessionalIdentity> identityRef = accountRep.getContact();
				if(identityRef != null) {
					if(ContactsHelper.isSameContactRefContact(responsibleContact, identityRef.getBaseReference())) {
						
						// Inverts the stored flag: true gives false, false gives true, and null
						// gives false. Each call to getContent resets the value from the order.
						Boolean revenueToAccountRep = m_order.getRevenueToAccountRep();
						if(revenueToAccountRep != null) {
							m_transferRevenue = !revenueToAccountRep;
						} else {
							m_transferRevenue = false;
						}

						InputSection section = new InputSection();
						
						InputFieldSet fieldSet = new InputFieldSet();
						
						BooleanInputField transferRevenueField = new BooleanInputField();
						transferRevenueField.label = I18N.translate("n4.applications.enforePOS.register.activeSales.order.reassign.transferRevenue");
						transferRevenueField.binding = Bindings.bidiBind(this, "transferRevenue");
						
						fieldSet.addField(transferRevenueField);
						section.addFieldSet(fieldSet);
						
						content.addSection(section);
					}
				}
			}
		}
		
		// The query selects staff contacts whose conditionsIsInternal is false, sorted by
		// sortName.
		AllContacts allContacts = new AllContacts();
		allContacts.type = Arrays.asList(new ContactType2[] { ContactType2.STAFF });
		allContacts.conditionsIsInternal = false;
		allContacts.addSort("sortName");
		
		CollectionSection<IndividualContact> section = new CollectionSection<>();
		m_collection = section;
		section.title = I18N.translate("n4.applications.enforePOS.register.activeSales.order.reassign.staffMember.section.title");
		section.setCollection(allContacts);
		section.delegate = this;
		section.setInteractionMode(CollectionUIInteractionMode.SINGLE_SELECTION);
		section.setEnableScopeChangeNotifications(true);
		// Registers this controller, so onEvent receives every selection change.
		section.onSelectionChanged.add(this);
		section.setSelectedItems(Collections.singletonList(m_data.cachedData.getStaffMember()));

		CollectionDisplayModeCards displayMode = new CollectionDisplayModeCards<>();
		displayMode.itemSize = ItemSize5.M;
		displayMode.aspectRatio = AspectRatio.RATIO_3_1;
		section.displayMode = displayMode;
		
		content.addSection(section);
		
		return content;		
	}

	@Override
	public TemplateConfig<IndividualContact> getTemplateConfigForItem(CollectionSection<IndividualContact> section,
			IndividualContact item, CollectionTemplateUseCase templateUseCase) {
		return TEMPLATE_STAFF_MEMBER;
	}

	@Override
	public void onEvent(CollectionUI<IndividualContact> sender, Iterable<IndividualContact> selectedItems,
			UIEventCause cause) {

		// Confirm is on only when at least one item is selected; an empty or null selection turns
		// it off.
		m_confirmButton.setEnabled(selectedItems != null && selectedItems.iterator().hasNext());
	}

	public void onCancel() {
		// Leaves the order unchanged.
		getUIStack().pop();
	}

	/**
	 * Uses the first selected contact, the only one in single-selection mode. If it matches the
	 * current responsible contact, or no reference for the current organization is found, itemRef
	 * stays null, no commands run and a resolved promise is returned.
	 */
	private Promise<Void, ?> persist() {
		Iterable<IndividualContact> selectedItemsIter = m_collection.getSelectedItems();
		if(selectedItemsIter != null) {
			Iterator<IndividualContact> it = selectedItemsIter.iterator();
			if(it.hasNext()) {
				IndividualContact item = it.next();
			
				ContactRef itemRef = null;
				ContactRef responsibleContact = m_order.getResponsibleContact();
				if(!(responsibleContact != null && ContactsHelper.isSameContactRefContact(responsibleContact, item.getDOReference(true)))) {
					itemRef = ContactsHelper.getContactRefForCurrentOrganization(item);
				}
				
				if(itemRef != null) {
					
					// Puts the contact change and any revenue change in one batch on the order.
					CommandBatch batch = new CommandBatch(m_order);
					batch.addCommand(m_order.getSetResponsibleContactCommand(itemRef));
					
					if(m_transferRevenue != null) {
						
						// Converts back to the order's meaning and adds a command only when the
						// value differs. For example, true gives false; if the order already holds
						// false, no command is added; if it holds null, false.equals(null) is
						// false, so the command is added.
						Boolean revenueToAccountRep = !m_transferRevenue;
						if(!revenueToAccountRep.equals(m_order.getRevenueToAccountRep())) {
							batch.addCommand(m_order.getUpdateRevenueToAccountRepCommand(revenueToAccountRep));
						}
					}

					// The empty handlers reduce the command result to a Void promise.
					return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
				}
			}
		}
		
		// No selection or no change still resolves successfully, so onConfirm pops the view
		// anyway.
		return Promise.when(null);
	}
	
	/**
	 * The view is popped only after persist succeeds; on failure it stays open.
	 */
	public void onConfirm() {
		
		asyncUI.execute(() ->{
	
			return persist();
			
		}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, v ->{
			getUIStack().pop();
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	@Override
	public Object getImageForItem(CollectionSection<IndividualContact> section, IndividualContact item) {
		// Staff cards get no image.
		return null;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionSection<IndividualContact> section, IndividualContact item) {
		return null;
	}
}
