/*
 * Shows a reservation's owner and participants as a list and lets the user add, edit and remove
 * participants. The constructor builds a combined list with the owner first, then the
 * participants, and installs the content as its own delegate. Adding goes through an inline field
 * editor, `ContactEditor`, which searches individual contacts or starts a create-customer flow
 * through `IndividualContactEditor`. Every add or delete updates both the combined list and the
 * participant list, then reports the change to the optional add/remove handler. Edits open a popup
 * and refresh the list when it closes.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerFlowController;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.Collections;
import java.util.function.BiFunction;

public class N4ReservationParticipantCollectionContent extends CollectionContent<PDORef<IndividualContact>> implements CollectionContentDelegate<PDORef<IndividualContact>> {

	/**
	 * Optional callback told of each change: the contact reference and `true` for an add or
	 * `false` for a removal. Its promise is returned from `handleAddItem` but ignored on delete.
	 */
	private BiFunction<PDORef<IndividualContact>, Boolean, Promise<Void, ?>> m_addRemoveItemHandler;
	/**
	 * Participant list handed in by the caller; it is mutated in place on add and delete, so the
	 * caller sees the changes.
	 */
	private DataList<PDORef<IndividualContact>> m_participants;
	private final UIController m_controller;
	/**
	 * When true, the list offers no inline add, no context menu and no item activation.
	 */
	private boolean m_onlyReadonly;
	/**
	 * List actually shown: the owner (when given) at index 0, followed by the participants. It is
	 * kept in step with `m_participants` by separate push and delete calls on each list.
	 */
	private DataList<PDORef<IndividualContact>> m_ownerAndParticipants;
	private boolean m_requiresPostalAddress;

	N4ReservationParticipantCollectionContent(PDORef<IndividualContact> containerReference, DataList<PDORef<IndividualContact>> participants, ServiceLocation serviceLocation, boolean onlyReadonly, UIController controller) {
		m_participants = participants;
		m_controller = controller;
		m_onlyReadonly = onlyReadonly;
		// Built from the participants before the owner is inserted, so the owner never appears in
		// `m_participants`. Other methods rely on that to tell the owner apart.
		m_ownerAndParticipants = new DataList<>(m_participants);
		if(null != containerReference) {
			m_ownerAndParticipants.insertAt(0, containerReference);
		}
		setCollection(m_ownerAndParticipants);
		delegate = this;
		
		// True only when the location, its processing configuration and the flag are all present
		// and the flag is `Boolean.TRUE`; a null flag counts as false.
		m_requiresPostalAddress = (null != serviceLocation && null != serviceLocation.getServiceProcessingConfiguration() && Boolean.TRUE.equals(serviceLocation.getServiceProcessingConfiguration().getPostalAddressRequiredForReservation()));

		CollectionDisplayModeList displayMode = new CollectionDisplayModeList<>();
		if(!m_onlyReadonly) {
			InlineAddItemAction inlineAddItem = new InlineAddItemAction<>();
			inlineAddItem.editorProvider = () -> {
				// The editor gets the same combined list object, so contacts added later are also
				// treated as already known.
				return new ContactEditor(m_requiresPostalAddress, m_ownerAndParticipants);
			};
			inlineAddItem.label = I18N.translate("n4.applications.enforePOS.service.reservation.particpantContent.addAction.title");
			displayMode.inlineAddItemAction = inlineAddItem;
		}
		this.displayModes = new CollectionDisplayMode[]{displayMode};
	}
	
	void setAddRemoveItemHandler(BiFunction<PDORef<IndividualContact>, Boolean, Promise<Void, ?>> addRemoveItemHandler) {
		m_addRemoveItemHandler = addRemoveItemHandler;
	}
	
	/**
	 * Queues every shown reference with one multi-fetch helper, so all contacts load in one batch,
	 * and returns the helper's fetch promise.
	 */
	Promise<Void, ?> setup() {
		N4MultiFetchHelper mFetcher = new N4MultiFetchHelper();
		for (PDORef<IndividualContact> pdoRef : m_ownerAndParticipants) {
			mFetcher.get(pdoRef, null);
		}
		return mFetcher.fetch();
	}

	/**
	 * Removes the contact from both lists before notifying the handler; each `deleteByValue` call
	 * acts on its own list.
	 */
	private void onDeleteItem(PDORef<IndividualContact> participant) {
		m_ownerAndParticipants.deleteByValue(participant);
		m_participants.deleteByValue(participant);
		if(null != m_addRemoveItemHandler) {
			m_addRemoveItemHandler.apply(participant, false);
		}
	}

	/**
	 * Opens the private-customer edit popup for the loaded contact and refreshes the items on
	 * success and on failure alike, so the list reflects whatever state the contact ended in.
	 */
	private void onEditItem(CollectionContent<PDORef<IndividualContact>> collectionContent, PDORef<IndividualContact> participant) {
		N4PrivateCustomerEditAction action = new N4PrivateCustomerEditAction(participant.getObject(), m_requiresPostalAddress);
		action.invokeAsPopup(LayerSize.S, true).then(new N4UIControllerPromiseSuccessHandler<>(m_controller, (v) -> {
			collectionContent.refreshItems();
			return null;
		}), (e) -> { // failure handling
			collectionContent.refreshItems();
			return null;
		});
	}

	@Override
	public TemplateConfig<PDORef<IndividualContact>> getTemplateConfigForItem(CollectionContent<PDORef<IndividualContact>> content, PDORef<IndividualContact> pdoRef, CollectionTemplateUseCase useCase) {
		// A reference missing from `m_participants` is the owner inserted by the constructor, so
		// it gets the owner template. For example, with owner O and participants [A], O gives
		// index -1 and uses the owner template, while A uses the participant template.
		return new TemplateConfig<>(pdoRef.getObject(), ((-1 == m_participants.indexOf(pdoRef)) ? "ReservationOwnerParticipantsCollection" : "ReservationParticipantsCollection"));
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<PDORef<IndividualContact>> content, PDORef<IndividualContact> pdoRef) {
		// Appends to both lists so the display and the caller's participant list stay aligned.
		// With no handler set, the add is reported as an immediate success.
		m_ownerAndParticipants.push(pdoRef);
		m_participants.push(pdoRef);
		if(null != m_addRemoveItemHandler) {
			return m_addRemoveItemHandler.apply(pdoRef, true);
		}
		return Promise.success(null);

	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<PDORef<IndividualContact>> content, PDORef<IndividualContact> pdoRef) {
		
		// Returning null gives read-only lists no menu at all.
		if(m_onlyReadonly) {
			return null;
		}
		// Single-pass block used only so `break` can skip to the owner case. Participants get
		// delete and edit; the owner, who is not in `m_participants`, falls through to an
		// edit-only menu.
		do {
			if(-1 == m_participants.indexOf(pdoRef)) break;
			
			ActionItem actionItem = new ActionItem();
			actionItem.icon = "trash";
			actionItem.title = I18N.translate("n4.ui.generic.actions.delete");
			actionItem.destructive = true;
			actionItem.onTriggered.add((item) -> {
				onDeleteItem(pdoRef);
			});
			
			ActionItem editActionItem = new ActionItem();
			editActionItem.icon = "edit";
			editActionItem.title = I18N.translate("n4.ui.generic.actions.edit");
			editActionItem.onTriggered.add((item) -> {
				onEditItem(content, pdoRef);
			});
		
			return new ActionItem[] { actionItem, editActionItem };
		} while(false);

	    ActionItem editActionItem = new ActionItem();
		editActionItem.icon = "edit";
		editActionItem.title = I18N.translate("n4.ui.generic.actions.edit");
		editActionItem.onTriggered.add((item) -> {
			onEditItem(content, pdoRef);
		});
		
		return new ActionItem[] { editActionItem };
	}

	@Override
	public boolean canActivateItem(CollectionContent<PDORef<IndividualContact>> content, PDORef<IndividualContact> dataReference) {
		// Activation is allowed for every item, owner included, unless the list is read-only.
		return !m_onlyReadonly;
	}

	@Override
	public void handleItemActivation(CollectionContent<PDORef<IndividualContact>> content, PDORef<IndividualContact> dataReference) {
		onEditItem(content, dataReference);
	}
	
	/**
	 * Action that runs the create-customer flow for a given contact, or for a new one when the
	 * reference is null, and resolves with the resulting individual contact reference. Suspend,
	 * resume, persist and restore do nothing beyond returning success.
	 */
	private static class IndividualContactEditor extends EditAction<PDORef<IndividualContact>, PDORef<IndividualContact>> {
		private PDORef<IndividualContact> m_contactRef;
		private boolean m_requiresAddress;
		private String m_userInput;
		IndividualContactEditor(PDORef<IndividualContact> contactRef, boolean requiresAddress, String userInput) {
			m_contactRef = contactRef;
			m_requiresAddress = requiresAddress;
			m_userInput = userInput;
		}
		
		@Override
		public void setValue(PDORef<IndividualContact> pdoRef) {
			m_contactRef = pdoRef;
		}

		@Override
		public PDORef<IndividualContact> getValue() {
			return m_contactRef;
		}

		@Override
		public String getIdentifier() {
			return IndividualContactEditor.class.getName();
		}

		@Override
		public Promise<ActionBase, ?> setup() {
			// A null reference means a new contact, so the flow starts with a null contact instead
			// of fetching one.
			Promise<IndividualContact, ?> individualPromise = (null != m_contactRef) ? m_contactRef.getOrFetchObject()
					: Promise.success(null);
			return individualPromise.then(new N4UIActionPromiseSuccessHandler<>(this, (contact) -> {
				// The flow's callback decides the result: an `IndividualEntityRef` resolves OK
				// with its individual contact, and any other reference, null included, cancels the
				// action.
				N4CreateCustomerFlowController controller = new N4CreateCustomerFlowController(contact, false, true, (reference) -> {
					if (reference instanceof IndividualEntityRef) {
						PDORef<IndividualContact> individual = ((IndividualEntityRef) reference).getIndividualContact();
						resolveOk(individual);
					} else {
						resolveCancel();
					}
				});
				// Text the user typed in the picker is forwarded to the flow, along with whether
				// an address is required.
				controller.setUserInput(m_userInput);
				controller.setRequiresAddress(m_requiresAddress);
				// The flow controller is pushed onto the top navigation layer; this action stays
				// pending until the callback above resolves or cancels it.
				getNavigation().getTopLayer().push(controller);
				return this;
			}), Promise.emptyFailureHandler());
		}

		@Override
		public String getOperationDescription() {
			return null;
		}

		@Override
		public Promise<Void, ?> dispose() {
			return Promise.success(null);
		}

		@Override
		public Promise<Void, ?> suspend() {
			return Promise.success(null);
		}

		@Override
		public Promise<ActionBase, ?> resume(ActionResult result) {
			return Promise.success(this);
		}

		@Override
		public Promise<SerializedActionState, ?> persist() {
			return Promise.success(null);
		}

		@Override
		public Promise<ActionBase, ?> restore(SerializedActionState p_serializedState) {
			return Promise.success(this);
		}
		
	}

	/**
	 * Inline editor holding one contact-input field. It acts as its own editor delegate,
	 * input-field delegate, picker delegate and display delegate, so all picker behavior is
	 * defined in this class.
	 */
	private static class ContactEditor extends InlineFieldEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> implements EditorDelegate<InlineFieldEditor< PDORef<IndividualContact>, PDORef<IndividualContact>>, PDORef<IndividualContact>>, ObjectInputFieldDelegate<PDORef<IndividualContact>>, ObjectPickerDelegate<PDORef<IndividualContact>, Object>, ObjectValueDisplayDelegate<ObjectInputField<PDORef<IndividualContact>>, PDORef<IndividualContact>> {
		
		private static final long serialVersionUID = -5561468514878885877L;
		private boolean m_requiresAddress;
		/**
		 * Contacts already on the reservation, used to mark matching suggestions.
		 */
		private DataList<PDORef<IndividualContact>> m_knownContacts;

		ContactEditor(boolean requiresAddress, DataList<PDORef<IndividualContact>> knownContacts) {
			m_requiresAddress = requiresAddress;
			m_knownContacts = knownContacts;
			ObjectInputField<PDORef<IndividualContact>> contactInput = new ObjectInputField<>();
			contactInput.prompt = I18N.translate("n4.applications.enforePOS.service.reservation.particpantContent.addAction.field.prompt");
			contactInput.callToAction = I18N.translate("n4.applications.enforePOS.service.reservation.particpantContent.addAction.field.cta");
			// Binds the field two-way to this editor's `value` property, so picking a contact sets
			// the editor value that `confirm` returns.
			contactInput.binding = Bindings.bidiBind(this, "value");
			contactInput.delegate = this;
			ObjectPicker<PDORef<IndividualContact>, Object> picker = new ObjectPicker<>();
			picker.delegate = this;
			contactInput.picker = picker;
			contactInput.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			contactInput.displayModeDelegate = this;
			field = contactInput;
			this.delegate = this;
		}

		@Override
		public Promise<PDORef<IndividualContact>, ?> confirm(InlineFieldEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> p_editor) {
			// Confirms with whatever value is currently bound, null included; `canConfirm` never
			// blocks it.
			return Promise.success(p_editor.getValue());
		}

		@Override
		public Promise<Void, ?> cancel(InlineFieldEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> p_editor) {
			return Promise.success(null);
		}

		@Override
		public Object getSearchItems(ObjectPicker<PDORef<IndividualContact>, Object> p_objectPicker, String p_searchString) {
			// Builds an autocomplete search scope filtered by the typed text and limited to the
			// individual-contact search trait. The picker receives the scope itself, not results.
			AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
			autocompleteScope.setSearchTermFilter(p_searchString);
			SearchScopeHelper.configureSearchScopeForTraits(autocompleteScope,
					Collections.singletonList(SearchTrait.IndividualContact));
			return autocompleteScope;
		}

		@Override
		public Promise<PDORef<IndividualContact>, ?> convertToValue(ObjectPicker<PDORef<IndividualContact>, Object> p_objectPicker, Object p_t,
				Object p_context) {
			// Normalizes the picked item step by step: a search result becomes its display
			// object's reference, and a contact object becomes its reference. A search result
			// referencing a contact therefore passes the first step and skips the second.
			if (p_t instanceof SearchResultObject) {
				p_t = ((SearchResultObject) p_t).getDisplayObject().getReference();
			}
			if (p_t instanceof IndividualContact) {
				p_t = ((IndividualContact) p_t).getDOReference(true);
			}

			// Accepts only a `PDORef` whose target class is `IndividualContact` or a subclass;
			// anything else ends in the error thrown below.
			if (!(p_t instanceof PDORef) || !IndividualContact.class.isAssignableFrom(((PDORef<?>) p_t).getTargetURI().getPdoClass())) {
				throw new IllegalAccessError(
						"Unexpected value type; " + p_t.getClass().getCanonicalName());
			}
			DORef<IndividualContact> contactRef = (DORef<IndividualContact>) p_t;
			// Loads the contact and returns its reference from `getDOReference(false)`, the form
			// that is stored in the lists.
			return contactRef.getOrFetchObject().then((object) -> {
				IndividualContact contact = object;
				return contact.getDOReference(false);
			}, Promise.emptyFailureHandler());
		}

		@Override
		public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<IndividualContact>, Object> p_objectPicker, String p_searchString) {
			// Preview row showing the typed search text as the name of the contact to create. The
			// `EDIT` type leads the picker to ask `getEditorForNewValue` for an editor.
			CreateItemPreviewValue value = new CreateItemPreviewValue(p_searchString);
			value.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.customer.customerViewController.createCustomer.action"));
			value.setIconIdentifier("selectcustomer");
			PlainCreateItemAction action = new PlainCreateItemAction();
			action.preview = value;
			action.type = CreateItemActionType.EDIT;
			return action;
		}

		@Override
		public ValueEditor<?, PDORef<IndividualContact>> getEditorForNewValue(ObjectPicker<PDORef<IndividualContact>, Object> p_objectPicker, String p_value, CreateItemOption p_option) {
			// Starts the create flow with no existing contact and the typed text as its starting
			// input.
			return new IndividualContactEditor(null, m_requiresAddress, p_value);
		}

		@Override
		public boolean doesSuggestionMatchValue(ObjectPicker<PDORef<IndividualContact>, Object> p_objectPicker, Object p_suggestion, PDORef<IndividualContact> p_t) {
			// Reports a match when the suggestion loosely equals any contact already shown, owner
			// included. The current value `p_t` plays no part in the result.
			for (PDORef<IndividualContact> knownContactRef : m_knownContacts) {
				if(CompareHelper.looseEqualsDOOrRef(knownContactRef, p_suggestion)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public TemplateConfig<PDORef<IndividualContact>> getTemplateConfigForObject(ObjectInputField<PDORef<IndividualContact>> p_objectInputField, PDORef<IndividualContact> p_t) {
			// Shows the contact as a single line holding only its name, with no image, matching
			// the field's display mode.
			String name = N4CoreHelper.nameFromDataObject(p_t);
			return new TemplateConfig<>(new SingleLineTemplateValue(name));
		}

		@Override
		public boolean canConfirm(InlineFieldEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> p_editor) {
			return true;
		}
		
	}

}
