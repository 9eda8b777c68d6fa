/*
 * Provides an input field whose value is a customer EntityRef, acting as its own field, picker,
 * relevant-items and display delegate so every picker callback comes back into this instance.
 * Search and browse scopes are built from the bits in m_options. A picked item, which may be a
 * contact, a search result or a professional identity and may carry a sub-entity, is turned into
 * an EntityRef by convertItem; that method fetches the contacts, builds the ref and may send it
 * through the order entity editor. Typed text either becomes an individual ref tied to a default
 * debtor or opens a creation editor. m_options is fixed at construction, while m_defaultCustomer
 * can be set later and is read at conversion and creation time.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.editors.N4IndividualEntityRefEditor;
import com.n4.framework.ui.customerprofile.N4OrderEntityEditor;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerFlowAction;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Input field for selecting or creating a customer as an {@link EntityRef}.
 */
public class N4CustomerInputField extends ObjectInputField<EntityRef>
		implements
			ObjectInputFieldDelegate<EntityRef>,
			ObjectPickerDelegate<EntityRef, Object>,
			RelevantItemsHandlingDelegate<ObjectPicker<EntityRef, Object>, Object, EntityRef>,
			ObjectValueDisplayDelegate<ObjectInputField<EntityRef>, EntityRef> {

	/**
	 * Option bits for the constructor's options value; each is tested with a bitwise AND, so they
	 * can be OR-ed together, e.g. ALLOW_ORGANIZATIONS | USE_CUSTOM_ACTION gives 0x12000. The bit
	 * values 1 and 4 are tested directly further down without a named constant.
	 */
	static public final int ALLOW_ORGANIZATIONS = 0x10000;
	static public final int ALLOW_PROFESSIONAL_IDENTITIES = 0x8000;
	static public final int DISABLE_UNKNWON_CUSTOMER_CONTACTEDITOR = 0x4000;
	static public final int USE_CUSTOM_ACTION = 0x2000;

	/**
	 * Bit set given at construction; besides the tests in this class it is passed unchanged to
	 * N4OrderEntityEditor in editCustomer and getEditorForNewValue.
	 */
	private int m_options;
	private PDORef<? extends ContactBase> m_defaultCustomer;

	public N4CustomerInputField(int options) {
		m_options = options;
		prompt = I18N
				.translate("n4.applications.enforePOS.register.Customer.prompt");
		callToAction = I18N
				.translate("n4.applications.enforePOS.register.payment.customer.callToAction");
		// The custom action is shown even when the field is empty, so editCustomer can be called
		// with a null value.
		if (USE_CUSTOM_ACTION == (options & USE_CUSTOM_ACTION)) {
			ActionItem customActionItem = new ActionItem();
			customActionItem.title = I18N
					.translate("n4.applications.enforePOS.register.Customer.action.edit");
			customActionItem.icon = "contacts";
			// The bound value is read when the action fires, not when the constructor runs, so it
			// reflects the current selection.
			customActionItem.onTriggered
					.add(t -> editCustomer(binding.getValue()));
			this.setCustomAction(customActionItem);
			this.setShowCustomActionWhenEmpty(true);
		}

		// set the delegate to 'this', and provide a custom picker
		this.delegate = this;
		// The picker is created as a raw type and assigned to a typed variable, which is why
		// rawtypes and unchecked warnings are suppressed.
		@SuppressWarnings({"rawtypes", "unchecked"})
		ObjectPicker<EntityRef, Object> picker = new ObjectPicker();
		picker.delegate = this;
		this.picker = picker;

		// let the default display mechanism know that we don't want to see an
		// image next to the name
		displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// With this field as display delegate, getTemplateConfigForObject below supplies the
		// single-line name shown for the value.
		displayModeDelegate = this;
	}

	// contact used for customers entered as free text; with the custom action
	// enabled, selecting it opens the entity editor
	public void setDefaultCustomer(
			PDORef<? extends ContactBase> m_defaultCustomer) {
		this.m_defaultCustomer = m_defaultCustomer;
	}

	/**
	 * Presents an N4OrderEntityEditor for the ref; its callback writes the edited result straight
	 * into the binding, separately from the promise that presentEditor returns.
	 */
	private Promise<ValueEditorResult<EntityRef>, ?> editCustomer(
			EntityRef entityRef) {
		return presentEditor(new N4OrderEntityEditor<>(
				entityRef, null, m_options,
				(result, address) -> binding.setValue(result)));
	}

	/**
	 * Resolves to the edited value, or to null when the editor is canceled, so a cancel reaches
	 * convertItem as a null value rather than as a failure.
	 */
	private Promise<EntityRef, ?> enforceAddressAndContactDetail(
			EntityRef entityRef) {
		return editCustomer(entityRef).then(result -> {
			if (result.wasCanceled) {
				return null;
			}
			return result.value;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Finds the underlying individual contact: directly for an individual ref, or from the first
	 * organization representative for an organizational ref, leaving it null when there is no
	 * representative. Both outcomes are wrapped in Promise.when, so the result is already
	 * resolved.
	 */
	private Promise<Boolean, ?> checkEntityRef(EntityRef entityRef) {
		PDORef<IndividualContact> baseRef = null;
		if (entityRef instanceof IndividualEntityRef) {
			IndividualEntityRef ref = (IndividualEntityRef) entityRef;
			baseRef = ref.getIndividualContact();
		}
		else if (entityRef instanceof OrganizationalEntityRef) {
			OrganizationalEntityRef ref = (OrganizationalEntityRef) entityRef;
			DataList<OrganizationRepresentative> orgRepresentatives = ref
					.getOrganizationRepresentatives();
			if (orgRepresentatives.size() > 0) {
				IDORef<IndividualContact, ProfessionalIdentity> rep = orgRepresentatives
						.get(0).getRepresentative();
				if (rep != null) {
					baseRef = rep.getBaseReference();
				}
			}
		}

		// Resolves false only when the custom action is enabled and that contact loosely equals
		// m_defaultCustomer; convertItem then sends the ref through enforceAddressAndContactDetail
		// instead of returning it directly.
		if (USE_CUSTOM_ACTION == (m_options & USE_CUSTOM_ACTION)
				&& CompareHelper.looseEqualsDOOrRef(baseRef, m_defaultCustomer)) {
			return Promise.when(false);
		}
		return Promise.when(true);
	}

	/**
	 * Turns the item and optional sub-entity into contact references, fetches both together, then
	 * builds an organizational ref when an organization contact is among the results and an
	 * individual ref otherwise. Example: an organization with a person as sub-entity gives
	 * createEntityRef(person, organization, false); a person alone gives
	 * getIndividualEntityRef(person, null, null, null, false).
	 */
	private Promise<EntityRef, ?> convertItem(Object item,
			Object optionalSubEntity) {
		Object containerItem = item;
		Object containedItem = optionalSubEntity;
		// A professional identity is split: its organization contact becomes the container and its
		// parent individual contact the contained item, so any sub-entity passed in is replaced.
		if (containerItem instanceof ProfessionalIdentity) {
			// a professional identity represents both the individual and the
			// organization (containing contact)
			ProfessionalIdentity proIdentity = (ProfessionalIdentity) containerItem;
			PDORef<OrganizationContact> organizationContact = proIdentity
					.getOrganizationContact();
			// The parent PDO is cast to IndividualContact; a parent of any other type throws
			// ClassCastException.
			IndividualContact parentPDO = (IndividualContact) proIdentity
					.getParentPDO();
			containerItem = organizationContact;
			containedItem = parentPDO.getDOReference(true);
		}
		else {
			// Search results are unwrapped to their display object's reference, and a loaded
			// contact becomes its DO reference, so both forms reach the PDORef check below.
			if (containerItem instanceof SearchResultObject) {
				containerItem = ((SearchResultObject) containerItem)
						.getDisplayObject().getReference();
			}

			if (containerItem instanceof ContactBase) {
				ContactBase containerItemPDO = (ContactBase) containerItem;
				containerItem = containerItemPDO.getDOReference(true);
			}

			// Anything that is not by now a PDORef whose target class is a ContactBase throws
			// IllegalAccessError naming the runtime class.
			if (!(containerItem instanceof PDORef)
					|| !(ContactBase.class
							.isAssignableFrom(((PDORef<?>) containerItem)
									.getTargetURI().getPdoClass()))) {
				throw new IllegalAccessError("Unexpected value type; "
						+ containerItem.getClass().getCanonicalName());
			}

			// The sub-entity goes through N4CoreHelper.dataObjectRefFromObject and is held to the
			// same PDORef-of-contact rule.
			if (containedItem != null) {
				containedItem = N4CoreHelper.dataObjectRefFromObject(containedItem);
				if (!(containedItem instanceof PDORef)
						|| !(ContactBase.class.isAssignableFrom(
								((PDORef<?>) containedItem).getTargetURI()
										.getPdoClass()))) {
					throw new IllegalAccessError("Unexpected value type; "
							+ containedItem.getClass().getCanonicalName());
				}
			}
		}

		// Both fetches run together; a missing sub-entity is filled with an already resolved null,
		// so the result list always has two entries.
		return Promise
				.all(Arrays.asList(new Promise[]{
						((DORef) containerItem).getOrFetchObject(),
						(containedItem != null)
								? ((DORef) containedItem).getOrFetchObject()
								: Promise.when(null)}))
				.then(contactBases -> {
					OrganizationContact orgContact = null;
					IndividualContact indContact = null;
					// Results are sorted by type rather than by position, so the order of
					// container and contained does not matter, and a null entry matches neither
					// branch.
					for (Object contactBaseI : contactBases) {
						if (contactBaseI instanceof IndividualContact) {
							indContact = (IndividualContact) contactBaseI;
						}
						else if (contactBaseI instanceof OrganizationContact) {
							orgContact = (OrganizationContact) contactBaseI;
						}
					}

					EntityRef tempReceipient = null;
					// If only an organization was found, indContact is still null when passed to
					// createEntityRef.
					if (orgContact != null) {
						tempReceipient = ContactsHelper.createEntityRef(
								indContact, orgContact, false);
					}
					else {
						tempReceipient = ContactsHelper
								.getIndividualEntityRef(indContact, null, null,
										null, false);
					}
					// Copied into a local that is never reassigned so the nested lambda can
					// capture it.
					EntityRef entityRef = tempReceipient;
					return checkEntityRef(tempReceipient)
							.then(isAcceptedAsIs -> {
								// Boolean.TRUE.equals also treats a null result as not accepted.
								if (Boolean.TRUE
										.equals(isAcceptedAsIs)) {
									return entityRef;
								}
								else {
									return enforceAddressAndContactDetail(
											entityRef);
								}
							}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds an autocomplete scope filtered by the typed text; the contact traits it searches
	 * depend on the organization flags.
	 */
	@Override
	public Object getSearchItems(ObjectPicker<EntityRef, Object> picker,
			String searchString) {
		AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
		autocompleteScope.setSearchTermFilter(searchString);

		// Either flag widens the traits. Example: options 0x8000 gives 0x8000 & 0x18000, which is
		// non-zero, so both traits; options 0x2000 gives 0, so individual contacts only.
		List<SearchTrait> searchTraits = (m_options & (ALLOW_ORGANIZATIONS
				| ALLOW_PROFESSIONAL_IDENTITIES)) != 0
						? Arrays.asList(SearchTrait.IndividualContact,
								SearchTrait.OrganizationContact)
						: Collections.singletonList(
								SearchTrait.IndividualContact);
		SearchScopeHelper.configureSearchScopeForTraits(autocompleteScope,
				searchTraits);

		return autocompleteScope;
	}

	@Override
	public boolean canQuickCreateItem(ObjectPicker<EntityRef, Object> picker,
			String searchString) {
		// Offered only for non-null, non-empty text; text made only of spaces still counts as
		// non-empty.
		return searchString != null && !searchString.isEmpty();
	}

	@Override
	public CreateItemAction getCreateItemAction(
			ObjectPicker<EntityRef, Object> picker, String searchString) {
		// The preview row shows the typed text with a translated secondary label and an icon; the
		// action type is EDIT.
		CreateItemPreviewValue previewValue = new CreateItemPreviewValue(
				searchString);
		previewValue.setSecondaryInfo(I18N.translate(
				"n4.applications.enforePOS.customer.customerViewController.createCustomer.action"));
		previewValue.setIconIdentifier("selectcustomer");

		PlainCreateItemAction createItemAction = new PlainCreateItemAction();
		createItemAction.preview = previewValue;
		createItemAction.type = CreateItemActionType.EDIT;

		return createItemAction;
	}

	@Override
	public ValueEditor<?, EntityRef> getEditorForNewValue(
			ObjectPicker<EntityRef, Object> picker, String searchString,
			CreateItemOption option) {
		ValueEditor<?, EntityRef> returnValue;
		// Bit value 1 decides the editor: when clear, the create-customer flow is started with the
		// text; when set, an order entity editor gets the text as a Name with an empty callback,
		// so its result arrives only through the editor's own result.
		if ((m_options & 1) == 0) {
			returnValue = new N4CreateCustomerFlowAction(null, false,
					searchString);
		}
		else {
			returnValue = new N4OrderEntityEditor<>(
					new Name(searchString), m_options, (result, address) -> {
						// do nothing
					});
		}

		return returnValue;
	}

	@Override
	public TemplateConfig<Object> getTemplateConfigForItem(
			ObjectPicker<EntityRef, Object> picker, Object dataObject,
			ObjectPickerTemplateUseCase useCase) {
		// Only the sub-entity step gets a template; every other use case returns null.
		if (useCase == ObjectPickerTemplateUseCase.SUB_ENTITY) {
			return new TemplateConfig<>("ContactIdentitySelection");
		}
		return null;
	}

	@Override
	public Promise<EntityRef, ?> convertToValue(
			ObjectPicker<EntityRef, Object> picker, Object item,
			Object optionalSubItem) {
		return convertItem(item, optionalSubItem);
	}

	@Override
	public Promise<EntityRef, ?> createNewValue(
			ObjectPicker<EntityRef, Object> picker, String input,
			CreateItemOption option) {
		// When bit value 4 is set, the typed text is turned into a value directly without opening
		// a creation editor.
		if ((m_options & 4) != 0) {
			// the text becomes an individual entity ref linked to the default
			// customer
			EntityRef oldRef = binding.getValue();
			IndividualEntityRef entityRef;
			// The bound individual ref is reused, keeping its linked contact, only when its full
			// name equals the input. Example: bound "Ann Lee" and input "Ann Lee" reuses it; input
			// "Ann" builds a new ref holding only the name.
			if (oldRef instanceof IndividualEntityRef) {
				entityRef = (IndividualEntityRef) oldRef;
				Name oldName = entityRef.getName();
				if (oldName == null || !StringHelper.equals(input,
						oldName.getFullName())) {
					entityRef = new IndividualEntityRef(new Name(input));
				}
			}
			else {
				entityRef = new IndividualEntityRef(new Name(input));
			}
			final IndividualEntityRef finalRef = entityRef;
			// The default debtor is m_defaultCustomer when set, otherwise fetched from
			// UnknownCustomerSupplierSupport.
			Promise defaultDebtorPromise = (m_defaultCustomer != null)
					? Promise.when((m_defaultCustomer))
					: UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor();
			return defaultDebtorPromise.then((Promise.SuccessHandler<PDORef>) defaultDebtor -> {
				// The debtor is linked when the ref has no contact or its contact already has the
				// debtor's ID; a ref linked to another contact is returned unchanged.
				if (finalRef.getIndividualContact() == null
						|| finalRef.getIndividualContact().getID()
								.equals(defaultDebtor.getID())) {
					finalRef.setIndividualContact(
							(PDORef<IndividualContact>) defaultDebtor);
					// Unless DISABLE_UNKNWON_CUSTOMER_CONTACTEDITOR is set, the editor is
					// scheduled on the UI thread with zero delay, and the promise resolves with
					// finalRef without waiting for it.
					if ((m_options & DISABLE_UNKNWON_CUSTOMER_CONTACTEDITOR) == 0) {
						// let the user complete the details of the unknown
						// customer
						N4UISyncWithUIThread.syncDelayedWithUIThread(
								N4ScreenView.getGlobalScreenView(), 0, () -> {
									N4IndividualEntityRefEditor editor = new N4IndividualEntityRefEditor();
									editor.setValue(finalRef);
									presentEditor(editor);
								});
					}
					return finalRef;
				}
				return finalRef;
			}, Promise.emptyFailureHandler());
		}
		// On this path a canceled editor yields Promise.failure(null) instead of a value.
		return presentEditor(getEditorForNewValue(picker, input, option))
				.then(result -> {
					if (result.wasCanceled) {
						return Promise.failure(null);
					}
					return result.value;
				}, Promise.emptyFailureHandler());
	}

	@Override
	public boolean doesSuggestionMatchValue(
			ObjectPicker<EntityRef, Object> picker,
			Object suggestionItem, EntityRef referenceValue) {

		// A null value never matches and the identical object always does; otherwise both are
		// turned into DORefs and compared loosely.
		if (referenceValue == null) {
			return false;
		}

		if (referenceValue == suggestionItem) {
			return true;
		}

		DORef valueDataRef = N4CoreHelper
				.dataObjectRefFromObject(referenceValue);
		DORef itemRef = N4CoreHelper
				.dataObjectRefFromObject(suggestionItem);

		return CompareHelper.looseEqualsDOOrRef(valueDataRef, itemRef);

	}

	@Override
	public boolean needSubEntitySelection(
			ObjectPicker<EntityRef, Object> picker,
			Object item) {
		// An organization contact ref with no IDO class always needs a second step served by
		// getSubEntities. An individual needs it only when an organization flag is set and its
		// display info lists at least one professional identity.
		DORef dataRef = N4CoreHelper.dataObjectRefFromObject(item);
		if (dataRef != null) {
			N4URI uri = dataRef.getTargetURI();
			if ((uri.getIdoClass() == null) && (OrganizationContact.class
					.isAssignableFrom(uri.getPdoClass()))) {
				return true;
			}
			if ((m_options & (ALLOW_ORGANIZATIONS
					| ALLOW_PROFESSIONAL_IDENTITIES)) != 0) {
				DisplayInfo displayInfo = dataRef.getDisplayInfo();
				if (displayInfo instanceof IndividualContactDisplayInfo) {
					IndividualContactDisplayInfo contactDI = (IndividualContactDisplayInfo) displayInfo;
					return (contactDI.getProfessionalIdentities() != null)
							&& (contactDI.getProfessionalIdentities()
									.size() != 0);
				}
			}
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object getSubEntities(ObjectPicker<EntityRef, Object> picker,
			Object parentItem) {
		// For an organization, lists each contact's professional identity for that organization,
		// preceded by the organization itself when ALLOW_ORGANIZATIONS is set; for an individual,
		// lists the contact and then its active professional identities.
		PDORef parentRef = (PDORef) N4CoreHelper
				.dataObjectRefFromObject(parentItem);
		if (OrganizationContact.class
				.isAssignableFrom(parentRef.getTargetURI().getPdoClass())) {
			AllContacts query = new AllContacts();
			query.targets = Collections.singletonList(parentRef);
			DataSource dataSource = query.createDataSource();
			boolean addParentToList = (ALLOW_ORGANIZATIONS == (m_options
					& ALLOW_ORGANIZATIONS));
			return InMemoryScope.createWithPromiseOfList(
					(addParentToList ? Promise.all(Arrays.asList(
							(Promise<?, ?>) dataSource.fetchAll(),
							(Promise<?, ?>) parentRef.getOrFetchObject()))
							: Promise.all(Collections.singletonList(
									(Promise<?, ?>) dataSource.fetchAll())))
									.then((fulfilledValues) -> {
										DataList<Object> returnValue = new DataList<Object>();
										// When the parent is fetched too, its object is at index
										// 1, after the fetchAll result, and is placed first in the
										// list.
										if (addParentToList) {
											returnValue.push(
													fulfilledValues.get(1));
										}
										// Items are read from the data source after fetchAll has
										// resolved, not from the promise results; individuals with
										// no professional identity for this organization are
										// skipped.
										for (long i = 0L; i < dataSource
												.getNumberOfItems(); i++) {
											ContactBase value = (ContactBase) dataSource
													.get(i);
											if (value instanceof IndividualContact) {
												ProfessionalIdentity proIdentity = ContactsHelper
														.getProfessionalIdentityForOrganizationContact(
																(IndividualContact) value,
																parentRef.getID(),
																true);
												if (proIdentity != null) {
													returnValue
															.push(proIdentity);
												}
											}
										}
										return returnValue;
									}, Promise.emptyFailureHandler()));
		}
		else {
			return InMemoryScope
					.createWithPromiseOfList(parentRef.getOrFetchObject()
							.then((fulfilledValue) -> {
								if (fulfilledValue instanceof IndividualContact) {
									List<Object> returnValue = new ArrayList<>();
									returnValue.add(fulfilledValue);
									IndividualContact contact = (IndividualContact) fulfilledValue;
									for (ProfessionalIdentity proIdentity : contact
											.getProfessionalIdentitySet()) {
										// Inactive identities are left out of the choices.
										if (!proIdentity.getIsActive()) {
											continue;
										}
										returnValue.add(proIdentity);
									}
									return returnValue;
								}
								// A parent that does not load as an individual contact makes the
								// list promise fail with null.
								return Promise.failure(null);
							}, Promise.emptyFailureHandler()));
		}
	}

	@Override
	public Object getRelevantItems(ObjectPicker<EntityRef, Object> picker) {
		// Browsing uses customer traits where searching uses contact traits, with the same rule
		// for widening by the organization flags.
		BrowseScope2 browseScope = new BrowseScope2();

		List<SearchTrait> searchTraits = (m_options & (ALLOW_ORGANIZATIONS
				| ALLOW_PROFESSIONAL_IDENTITIES)) != 0
						? Arrays.asList(SearchTrait.IndividualCustomer,
								SearchTrait.OrganizationCustomer)
						: Collections.singletonList(
								SearchTrait.IndividualCustomer);

		SearchScopeHelper.configureSearchScopeForTraits(browseScope,
				searchTraits);
		return browseScope;
	}

	@Override
	public Promise<EntityRef, ?> convertToTarget(
			ObjectPicker<EntityRef, Object> picker,
			Object dataObject) {
		// Relevant items carry no sub-entity, so only the item itself is converted.
		return convertItem(dataObject, null);
	}

	@Override
	public String getRelevantItemsListLabel(
			ObjectPicker<EntityRef, Object> picker) {
		return I18N.translate(
				"n4.applications.enforePOS.register.Customer.relevantitems.label");
	}

	@Override
	public String getSearchStringForItem(
			ObjectInputField<EntityRef> objectInputField, EntityRef t) {
		// The text put back into the search box is the value's name, the same name
		// getTemplateConfigForObject shows.
		return N4CoreHelper.nameFromDataObject(t);
	}

	@Override
	public TemplateConfig<EntityRef> getTemplateConfigForObject(
			ObjectInputField<EntityRef> field, EntityRef value) {
		String name = N4CoreHelper.nameFromDataObject(value);
		return new TemplateConfig<>(
				new SingleLineTemplateValue(name));
	}

	@Override
	public String getGroupLabel(ObjectPicker<EntityRef, Object> picker,
			Object group) {
		// Group keys are compared with trait names; every other group, including null, gets the
		// organization label.
		if (SearchTrait.IndividualContact.name().equals(group)
				|| SearchTrait.IndividualCustomer.name().equals(group)) {
			return I18N.translate(
					"n4.applications.enforePOS.register.Customer.groups.private.label");
		}
		return I18N.translate(
				"n4.applications.enforePOS.register.Customer.groups.organization.label");
	}

}
