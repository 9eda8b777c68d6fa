/*
 * Adapts contact search and creation to an object picker: it chooses which contact kinds are
 * searched and offered for creation, turns a picked item into the value type set by the result
 * type, and offers a second-level list of an individual's professional identities. For a search
 * result on an individual with identities, needSubEntitySelection, getSubEntities and
 * getSubEntitySelectionListPreSelection build that list, each entry a private holder pairing the
 * contact with one identity or with none. convertToValueResultType then reduces a holder,
 * reference or contact to a ContactRef, Participant, reference or contact, which an optional
 * callback may transform further. The allowed-types bit mask, the organizations-first flag and the
 * private-identity-only flag are shared settings read by search, creation and conversion alike.
 * createNewValue runs a create command and maps the created contact through the same result types.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayObject;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.editors.N4IndividualContactInlineValueEditor;
import com.n4.framework.ui.businesscomponents.editors.N4OrganizationContactInlineValueEditor;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.N4CanConvertToPlatformTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.MultiOptionCreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * T is the value type the picker yields; conversion and creation cast to T unchecked, so T has to
 * match what the chosen result type produces (ContactRef, Participant, a DORef or the contact
 * itself).
 */
public class N4ContactsObjectPickerDelegate<T>  extends N4ContactBaseObjectPickerDelegate<T> implements EditorDelegate<ValueEditor<Object, T>, T>
{
	/**
	 * Bit flags combined with |, so 3 means both kinds. getSearchTraits tests each bit on its own,
	 * while getCreateItemAction and createNewValue compare the whole mask for equality, so only a
	 * mask of exactly 1 or exactly 2 counts as one kind alone.
	 */
	public static final int ALLOWED_INDIVIDUAL_CONTACT = 0x01;
	public static final int ALLOWED_ORGANIZATION_CONTACT = 0x02;

	private static final String LOG_TAG = N4ContactsObjectPickerDelegate.class.getSimpleName();

	private boolean m_hideRelatedItems;
	private boolean m_organizationsFirst;
	private boolean m_onlyPrivateIdentity;
	/**
	 * Optional hook applied after conversion; its promise replaces the plain cast result, and it
	 * is never called when conversion produced null.
	 */
	private Function<Object, Promise<T,Object>> m_convertItemToValueCB;

	/**
	 * Defaults to both kinds (1 | 2 = 3) when the one-argument constructor is used.
	 */
	private int m_allowedTypes = (ALLOWED_INDIVIDUAL_CONTACT | ALLOWED_ORGANIZATION_CONTACT);

	public N4ContactsObjectPickerDelegate(ResultType resultType)
	{
		this.m_resultType = resultType;
	}

	/**
	 * allowedTypes is a mask of the ALLOWED_ constants; a mask of 0 gives no search traits, the
	 * multi-option create action and an individual contact on creation.
	 */
	public N4ContactsObjectPickerDelegate(ResultType resultType, int allowedTypes)
	{
		this.m_resultType = resultType;
		this.m_allowedTypes = allowedTypes;
	}

	/**
	 * When true, _getRelatedItems returns null instead of the inherited related items.
	 */
	public void setHideRelatedItems(boolean hide)
	{
		this.m_hideRelatedItems = hide;
	}

	public boolean isHideRelatedItems()
	{
		return this.m_hideRelatedItems;
	}

	public void setOrganizationsFirst(boolean organizationFirst)
	{
		this.m_organizationsFirst = organizationFirst;
	}

	/**
	 * Returns the flag stored by setOrganizationsFirst(boolean) and leaves it unchanged.
	 */
	public boolean setOrganizationsFirst()
	{
		return this.m_organizationsFirst;
	}

	/**
	 * When true, identities are dropped: conversion yields references to the individual alone and
	 * needSubEntitySelection no longer offers an identity list for individuals.
	 */
	public void setOnlyPrivateIdentity(boolean onlyPrivate)
	{
		this.m_onlyPrivateIdentity = onlyPrivate;
	}

	public boolean isOnlyPrivateIdentity()
	{
		return this.m_onlyPrivateIdentity;
	}

	/**
	 * The callback receives the already converted value, not the raw picked item, and the promise
	 * it returns becomes the picker's result.
	 */
	public void setConvertItemToValueCallback(Function<Object, Promise<T,Object>> cb) {
		this.m_convertItemToValueCB = cb;
	}

	public Function<Object, Promise<T,Object>> getConvertItemToValueCallback() {
		return this.m_convertItemToValueCB;
	}

	/**
	 * Works in two stages: the switch replaces value with the converted result, or with null when
	 * the item is not recognised for the result type; a null result fails the promise with a null
	 * error, otherwise the callback or a plain cast wraps it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Promise<T, Object> convertToValueResultType(Object value)
	{
		switch(this.m_resultType)
		{
			case CONTACTREF:
			case PARTICIPANT:
			{
				// The source branches below are exclusive, so at most one of individualContact and
				// organizationContact is set; only the identity-reference and holder branches can
				// also fill professionalIdentity.
				IndividualContact individualContact = null;
				OrganizationContact organizationContact = null;
				ProfessionalIdentity professionalIdentity = null;

				// A holder from getSubEntities; its identity is null for the private entry at the
				// top of the list.
				if (value instanceof N4ContactsObjectPickerProfessionalIdentityCDO)
				{
					N4ContactsObjectPickerProfessionalIdentityCDO objectPickerValue =
						(N4ContactsObjectPickerProfessionalIdentityCDO) value;
					individualContact = objectPickerValue.contact;
					professionalIdentity = objectPickerValue.professionalIdentity;
				}
				else if (value instanceof IDORef && ProfessionalIdentity.class.isAssignableFrom(
					((IDORef<?, ?>) value).getTargetURI().getIdoClass()))
				{
					//noinspection unchecked
					individualContact = ((IDORef<IndividualContact, ?>) value).getBase();
					//noinspection unchecked
					professionalIdentity = ((IDORef<?, ProfessionalIdentity>) value).getObject();
				}
				else if (value instanceof PDORef && IndividualContact.class.isAssignableFrom(
					((PDORef<?>) value).getTargetURI().getPdoClass()))
				{
					individualContact = ((PDORef<IndividualContact>) value).getObject();
				}
				else if (value instanceof IndividualContact)
				{
					individualContact = (IndividualContact) value;
				}
				else if (value instanceof PDORef && OrganizationContact.class.isAssignableFrom(
					((PDORef<?>) value).getTargetURI().getPdoClass()))
				{
					organizationContact = ((PDORef<OrganizationContact>) value).getObject();
				}
				else if (value instanceof OrganizationContact)
				{
					organizationContact = (OrganizationContact) value;
				}
				// value is cleared here so only a recognized individual or organization contact can
				// produce a result. Unmatched types fall through as null.
				value = null;
				// An organization ContactRef carries no identity; for PARTICIPANT it is built a
				// second time and wrapped rather than reusing value.
				if (individualContact == null && organizationContact != null)
				{
					value = ContactsHelper.getContactRef(organizationContact);

					if (ResultType.PARTICIPANT == this.m_resultType)
					{
						Participant participant = new Participant();
						participant.setContactRef(ContactsHelper.getContactRef(organizationContact));
						value = participant;
					}
				}
				if (individualContact != null)
				{
					// Example: an IDORef to an identity with private-only mode on yields a
					// ContactRef to the base individual with a null identity; with the mode off
					// the identity is kept.
					if (professionalIdentity == null || this.m_onlyPrivateIdentity)
					{
						professionalIdentity = null;
					}

					value = ContactsHelper.getContactRef(individualContact, professionalIdentity);

					if (ResultType.PARTICIPANT == this.m_resultType)
					{
						Participant participant = new Participant();
						participant.setContactRef((ContactRef) value);
						value = participant;
					}
				}
				break;
			}
			// Produces a DORef, always requested with allowRemote false; contact objects and
			// holders are turned into their references, and anything else becomes null.
			case REFERENCE:
			{
				if (value instanceof DORef)
				{
					// Any DORef passes through unchanged. The one exception is an IDORef while
					// only private identities are wanted, which is narrowed to its base contact's
					// reference.
					if (this.m_onlyPrivateIdentity && value instanceof IDORef)
					{
						//noinspection unchecked
						value = ((IDORef<IndividualContact, ?>) value).getBase().getDOReference(false);
					}
				}
				else if (value instanceof ContactBase)
				{
					value = ((ContactBase) value).getDOReference(false);
				}
				else if (value instanceof N4ContactsObjectPickerProfessionalIdentityCDO)
				{
					N4ContactsObjectPickerProfessionalIdentityCDO objectPickerValue =
						(N4ContactsObjectPickerProfessionalIdentityCDO) value;
					// A holder with an identity gives the identity's reference unless private-only
					// mode is on; the private entry, whose identity is null, always gives the
					// contact's reference.
					if (objectPickerValue.professionalIdentity != null &&
						!this.m_onlyPrivateIdentity)
					{
						value = objectPickerValue.professionalIdentity.getDOReference(false);
					}
					else
					{
						value = objectPickerValue.contact.getDOReference(false);
					}
				}
				else
				{
					value = null;
				}
				break;
			}
			// Produces the contact object itself: an identity reference collapses to its base
			// individual and a holder to its contact, so the identity is dropped whatever
			// m_onlyPrivateIdentity says; a ContactBase passes unchanged and anything else becomes
			// null.
			case DEFAULT:
			{
				if (value instanceof IDORef && ProfessionalIdentity.class.isAssignableFrom(
					((IDORef<?, ?>) value).getTargetURI().getIdoClass()))
				{
					//noinspection unchecked
					value = ((IDORef<IndividualContact, ?>) value).getBase();
				}
				else if (value instanceof PDORef && IndividualContact.class.isAssignableFrom(
					((PDORef<?>) value).getTargetURI().getPdoClass()))
				{
					value = ((PDORef<IndividualContact>) value).getObject();
				}
				else if (value instanceof N4ContactsObjectPickerProfessionalIdentityCDO)
				{
					N4ContactsObjectPickerProfessionalIdentityCDO objectPickerValue =
						(N4ContactsObjectPickerProfessionalIdentityCDO) value;
					value = objectPickerValue.contact;
				}
				else if (!(value instanceof ContactBase))
				{
					value = null;
				}
				break;
			}
			// Any other result type converts to null and so ends in a failed promise.
			default:
			{
				value = null;
			}
		}
		if (value == null)
		{
			return Promise.failure(null);
		}
		// Read once into a local so the null check and the call use the same callback.
		Function<Object, Promise<T,Object>> convertItemToValueCB = this.m_convertItemToValueCB;
		if (convertItemToValueCB != null)
		{
			return convertItemToValueCB.apply(value);
		}
		return Promise.when((T) value);
	}

	/**
	 * Builds traits in display order. Example: mask 3 with organizations first gives
	 * [OrganizationContact, IndividualContact], without it [IndividualContact,
	 * OrganizationContact]; mask 2 gives [OrganizationContact] alone, since index 0 of an empty
	 * list is its end.
	 */
	@Override
	protected List<SearchTrait> getSearchTraits() {
		List<SearchTrait> traits = new ArrayList<SearchTrait>();
		if (N4ContactsObjectPickerDelegate.ALLOWED_INDIVIDUAL_CONTACT == (this.m_allowedTypes & ALLOWED_INDIVIDUAL_CONTACT)) {
			traits.add(SearchTrait.IndividualContact);
		}
		if (N4ContactsObjectPickerDelegate.ALLOWED_ORGANIZATION_CONTACT == (this.m_allowedTypes & ALLOWED_ORGANIZATION_CONTACT)) {
			if (this.m_organizationsFirst) {
				traits.add(0, SearchTrait.OrganizationContact);
			} else {
				traits.add(SearchTrait.OrganizationContact);
			}
		}
		return traits;
	}

	@Override
	protected Object _getRelatedItems()
	{
		return this.m_hideRelatedItems ? null : super._getRelatedItems();
	}

	@Override
	protected String _getRelatedItemsListLabel()
	{
		return I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.relatetditemlist.label");
	}

	/**
	 * True only for a SearchResultObject whose display object is an individual with at least one
	 * professional identity while private-only mode is off; organizations never need a second
	 * step.
	 */
	@Override
	public boolean needSubEntitySelection(ObjectPicker<T, Object> editor, Object item)
	{
		if (!(item instanceof SearchResultObject))
		{
			return false;
		}

		DisplayObject displayObject = ((SearchResultObject) item).getDisplayObject();

		if (!this.m_onlyPrivateIdentity && displayObject instanceof IndividualContactDisplayObject)
		{
			return ((IndividualContactDisplayObject) displayObject).getProfessionalIdentities().size() > 0;
		}
		else if (displayObject instanceof OrganizationContactDisplayObject)
		{
			return false;
		}
		else
		{
			N4Log.w(LOG_TAG, "Unknown object of type %s", displayObject.getClass().getSimpleName());
			return false;
		}
	}

	/**
	 * The cast requires item to be a SearchResultObject, the condition needSubEntitySelection
	 * checks first. Non-individual display objects get null; individuals get an in-memory scope
	 * over a promise of holders.
	 */
	@Override
	public Object getSubEntities(ObjectPicker<T, Object> editor, Object item)
	{
		DisplayObject displayObject = ((SearchResultObject) item).getDisplayObject();

		if (!(displayObject instanceof IndividualContactDisplayObject))
		{
			return null;
		}
		final IndividualContactDisplayObject contactDisplayObject =
			(IndividualContactDisplayObject) displayObject;
		return InMemoryScope.createWithPromiseOfList(
			new Promise<List<N4ContactsObjectPickerProfessionalIdentityCDO>, Void>
				(new Promise.PromiseExecutor<List<N4ContactsObjectPickerProfessionalIdentityCDO>, Void>()
		{
			@Override
			public void execute(Promise<List<N4ContactsObjectPickerProfessionalIdentityCDO>, Void> promise,
				Promise.PromiseFunction<List<N4ContactsObjectPickerProfessionalIdentityCDO>> success,
				Promise.PromiseFunction<Void> failure)
			{
				// The list is built from the fetched object, not the display object: a fetched
				// IndividualContact gives the private entry plus one holder per identity in its
				// identity set (two identities, three entries); any other fetched type gives an
				// empty list, and a fetch error fails the list promise with null.
				contactDisplayObject.getReference().fetch().then((fetchedReference) -> {
					if (fetchedReference instanceof IndividualContact)
					{
						IndividualContact contact = (IndividualContact) fetchedReference;
						List<N4ContactsObjectPickerProfessionalIdentityCDO> value =
							new ArrayList<N4ContactsObjectPickerProfessionalIdentityCDO>();
						// The private entry comes first with a null identity; picking it converts
						// to a reference to the contact alone.
						value.add(new N4ContactsObjectPickerProfessionalIdentityCDO(contact, null));
						for (ProfessionalIdentity identity : contact.getProfessionalIdentitySet())
						{
							value.add(new N4ContactsObjectPickerProfessionalIdentityCDO(contact, identity));
						}
						success.call(value);
					}
					else
					{
						success.call(Collections.<N4ContactsObjectPickerProfessionalIdentityCDO>emptyList());
					}
					return null;
				}, (error) -> {
					failure.call(null);
					return null;
				});
			}
		}));
	}

	/**
	 * Preselects the first identity listed on the display object, or null when it lists none; the
	 * value comes from the display object's identity list, not from the fetched holders.
	 */
	@Override
	public Object getSubEntitySelectionListPreSelection(ObjectPicker<T, Object> editor, Object item)
	{
		DisplayObject displayObject = ((SearchResultObject) item).getDisplayObject();

		if (!(displayObject instanceof IndividualContactDisplayObject))
		{
			return null;
		}
		IndividualContactDisplayObject contactDisplayObject =
			(IndividualContactDisplayObject) displayObject;

		DataList<ProfessionalIdentityForDisplayObject> professionalIdentities =
			contactDisplayObject.getProfessionalIdentities();
		return professionalIdentities.size() > 0 ? professionalIdentities.get(0) : null;
	}

	/**
	 * Shared preview with the search string as primary text and a translated secondary text; every
	 * caller overwrites the icon set here.
	 */
	private static CreateItemPreviewValue getCreateItemPreviewValue(String searchString)
	{
		CreateItemPreviewValue createItemPreviewValue = new CreateItemPreviewValue();
		createItemPreviewValue.setPrimaryInfo(searchString);
		createItemPreviewValue.setSecondaryInfo(
			I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.createaction.contact.secondaryInfo"));
		createItemPreviewValue.setIconIdentifier("home");
		return createItemPreviewValue;
	}

	/**
	 * Exact mask 1 or exact mask 2 gives a single EDIT action with that kind's class icon; any
	 * other mask, 3 included, gives a multi-option action whose two option identifiers are read
	 * back by getEditorForNewValue and createNewValue.
	 */
	@Override
	public CreateItemAction getCreateItemAction(ObjectPicker<T, Object> selectorDataProvider,
		String searchString)
	{
		if (ALLOWED_INDIVIDUAL_CONTACT == this.m_allowedTypes)
		{
			PlainCreateItemAction plainCreateItemAction = new PlainCreateItemAction();
			plainCreateItemAction.preview= N4ContactsObjectPickerDelegate.getCreateItemPreviewValue(searchString);
			plainCreateItemAction.type = CreateItemActionType.EDIT;
			plainCreateItemAction.preview.setIconIdentifier(N4IconHelper.getIconIDForClass(IndividualContact.class, true));
			return plainCreateItemAction;
		}
		else if (ALLOWED_ORGANIZATION_CONTACT == this.m_allowedTypes)
		{
			PlainCreateItemAction plainCreateItemAction = new PlainCreateItemAction();
			plainCreateItemAction.preview= N4ContactsObjectPickerDelegate.getCreateItemPreviewValue(searchString);
			plainCreateItemAction.type = CreateItemActionType.EDIT;
			plainCreateItemAction.preview.setIconIdentifier(N4IconHelper.getIconIDForClass(OrganizationContact.class, true));
			return plainCreateItemAction;
		}
		else
		{
			MultiOptionCreateItemAction multiOptionCreateItemAction = new MultiOptionCreateItemAction();
			multiOptionCreateItemAction.preview= N4ContactsObjectPickerDelegate.getCreateItemPreviewValue(searchString);
			multiOptionCreateItemAction.preview.setIconIdentifier(N4IconHelper.getIconIDForClass(IndividualContact.class, true));

			CreateItemOption individualCreateOption = new CreateItemOption();
			individualCreateOption.type = CreateItemActionType.EDIT;
			individualCreateOption.identifier = N4ContactsObjectPickerDelegate.ADD_INDIVIDUAL_CONTACT_ID;
			CreateItemPreviewValue individualPreview = new CreateItemPreviewValue();
			individualPreview.setPrimaryInfo(searchString);
			individualPreview.setSecondaryInfo(I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.createaction.indiContact.secondaryInfo"));
			individualPreview.setIconIdentifier("selectcustomer");
			individualCreateOption.preview = individualPreview;

			CreateItemOption orgaCreateOption = new CreateItemOption();
			orgaCreateOption.type = CreateItemActionType.EDIT;
			orgaCreateOption.identifier = N4ContactsObjectPickerDelegate.ADD_ORGANIZATION_CONTACT_ID;
			CreateItemPreviewValue orgaPreview = new CreateItemPreviewValue();
			orgaPreview.setPrimaryInfo(searchString);
			orgaPreview.setSecondaryInfo(I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.createaction.orgContact.secondaryInfo"));
			orgaPreview.setIconIdentifier("home");
			orgaCreateOption.preview = orgaPreview;

			multiOptionCreateItemAction.options = new CreateItemOption[] {
				individualCreateOption,
				orgaCreateOption
			};
			return multiOptionCreateItemAction;
		}
	}

	/**
	 * Option identifiers, matched by equals in getEditorForNewValue and createNewValue.
	 */
	private static final String ADD_INDIVIDUAL_CONTACT_ID = "AddIndividualContactID";
	private static final String ADD_ORGANIZATION_CONTACT_ID = "AddOrganizationContactID";

	/**
	 * Picks the inline editor by the item's runtime type; any other type is logged and null is
	 * returned.
	 */
	private InlineValueEditor<? extends ContactBase, T>
		inlineEditorForEditingItem(Object itemToEdit)
	{
		if (itemToEdit instanceof IndividualContact)
		{
			return this.inlineEditorForEditingIndividualContact((IndividualContact) itemToEdit);
		}
		else if (itemToEdit instanceof OrganizationContact)
		{
			return this.inlineEditorForEditingOrganizationContact((OrganizationContact) itemToEdit);
		}
		else
		{
			N4Log.w(LOG_TAG, "Unknown class to ask for editor %s",
				itemToEdit.getClass().getSimpleName());
			return null;
		}
	}

	private InlineValueEditor<? extends ContactBase, T>
		inlineEditorForEditingIndividualContact(IndividualContact editItem)
	{
		return new N4IndividualContactInlineValueEditor<T>(editItem, this.m_resultType, null);
	}

	private InlineValueEditor<? extends ContactBase, T>
		inlineEditorForEditingOrganizationContact(OrganizationContact editItem)
	{
		return new N4OrganizationContactInlineValueEditor<T>(editItem, this.m_resultType, null);
	}

	/**
	 * Builds an unsaved contact prefilled from searchTerm and returns an inline editor for it;
	 * nothing is stored here.
	 */
	@Override
	public ValueEditor<?, T> getEditorForNewValue(ObjectPicker<T, Object> editor, String searchTerm,
		CreateItemOption option)
	{
		String optionID = (option != null) ? option.identifier : null;
		if (optionID == null)
		{
			// Without an explicit option, an organization contact is preferred whenever it is allowed
			if ((this.m_allowedTypes & N4ContactsObjectPickerDelegate.ALLOWED_ORGANIZATION_CONTACT) != 0)
			{
				optionID = N4ContactsObjectPickerDelegate.ADD_ORGANIZATION_CONTACT_ID;
			}
			else
			{
				optionID = N4ContactsObjectPickerDelegate.ADD_INDIVIDUAL_CONTACT_ID;
			}
		}

		if (N4ContactsObjectPickerDelegate.ADD_INDIVIDUAL_CONTACT_ID.equals(optionID))
		{
			IndividualContact currentValue = new IndividualContact();
			Name name = new Name();
			// Splits on single spaces: a term of three words gives word one as first name and word
			// two as last name, with the third kept only in the full name; a single word becomes
			// the first name alone.
			String[] namesSplitted = searchTerm.split("\\ ");
			if (1 < namesSplitted.length)
			{
				name.setFirstName(namesSplitted[0]);
				name.setLastName(namesSplitted[1]);
			}
			else
			{
				name.setFirstName(searchTerm);
			}
			name.setFullName(searchTerm);
			currentValue.setName(name);

			return this.inlineEditorForEditingIndividualContact(currentValue);
		}
		else
		{
			// An organization gets only its common name from the search term.
			OrganizationContact currentValue = new OrganizationContact();
			currentValue.setOrganizationName(new OrganizationName());
			currentValue.getOrganizationName().setCommonName(searchTerm);

			return this.inlineEditorForEditingOrganizationContact(currentValue);
		}
	}

	/**
	 * Ignores objectPicker and extra and forwards only the picked value.
	 */
	@Override
	public Promise<T,?> convertToValue(ObjectPicker<T, Object> objectPicker, Object value, Object extra)
	{
		return this.convertItemToValue(value);
	}

	@Override
	public ActionItem[] getContextMenu(ObjectPicker<T, Object> editor, Object item)
	{
		ActionItem edit = new ActionItem();
		edit.title = "Item1";
		edit.icon = "edit";
		edit.onTriggered.add((actionItem) -> {
			N4Log.w(LOG_TAG, "TODO - Edit action");
		});

		ActionItem add = new ActionItem();
		add.title = "Item2";
		add.icon = "plus";
		add.onTriggered.add((actionItem) -> {
			N4Log.w(LOG_TAG, "TODO - Add action");
		});

		return new ActionItem[] {
			edit,
			add
		};
	}

	@Override
	public String getBrowseItemsListPrompt(ObjectPicker<T, Object> selectorDataProvider)
	{
		return I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.brwose.prompt");
	}

	@Override
	public String getBrowseItemsListLabel(ObjectPicker<T, Object> selectorDataProvider)
	{
		return I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.brwose.label");
	}

	/**
	 * Unlike getEditorForNewValue, a missing option here gives an individual unless the mask is
	 * exactly 2. Example: mask 3 with a null option creates an individual, while mask 2 creates an
	 * organization whatever the option says.
	 */
	@Override
	public Promise<T,?> createNewValue(ObjectPicker<T, Object> editor, String searchTerm, CreateItemOption option)
	{
		// An organization is created when the organization option is chosen or only
		// organizations are allowed. Otherwise an individual contact is created.
		String optionID = (option != null) ? option.identifier : null;
		if (ALLOWED_ORGANIZATION_CONTACT != this.m_allowedTypes &&
			!N4ContactsObjectPickerDelegate.ADD_ORGANIZATION_CONTACT_ID.equals(optionID))
		{
			IndividualContact currentValue = new IndividualContact();
			Name name = new Name();
			// Names are split exactly as in getEditorForNewValue, so both paths build the same
			// Name from the same term.
			String[] namesSplitted = searchTerm.split("\\ ");
			if (1 < namesSplitted.length)
			{
				name.setFirstName(namesSplitted[0]);
				name.setLastName(namesSplitted[1]);
			}
			else
			{
				name.setFirstName(searchTerm);
			}
			name.setFullName(searchTerm);
			currentValue.setName(name);

			final Promise<CommandResult<IndividualContact, Void>, CommandError>
				executeCommandPromise = CommandExecutor.executeCommand(
					currentValue.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null));

			// Maps the command's primaryResult to the result type, with a null identity in the
			// ContactRef and the individual-specific reference getter for REFERENCE; a result type
			// outside these four cases leaves value null and the promise resolves with null rather
			// than failing.
			return executeCommandPromise.then((result) ->
			{
				T value = null;

				switch (this.m_resultType)
				{
					case CONTACTREF:
						value = (T) ContactsHelper.getContactRef(result.primaryResult, null);
						break;
					case PARTICIPANT:
						Participant participant = new Participant();
						participant.setContactRef(ContactsHelper.getContactRef(result.primaryResult, null));
						value = (T) participant;
						break;
					case REFERENCE:
						value = (T) result.primaryResult.getIndividualContactDOReference(false);
						break;
					case DEFAULT:
						value = (T) result.primaryResult;
						break;
				}
				return Promise.when(value);
			}, Promise.emptyFailureHandler());
		}
		else
		{
			OrganizationContact currentValue = new OrganizationContact();
			// The search term goes to the OrganizationName constructor and is also set as the
			// registered business name.
			OrganizationName organizationName = new OrganizationName(searchTerm);
			organizationName.setRegisteredBusinessName(searchTerm);
			currentValue.setOrganizationName(organizationName);

			final Promise<CommandResult<OrganizationContact, Void>, CommandError>
				executeCommandPromise = CommandExecutor.executeCommand(
					currentValue.getCreateCommand(null, null, null, null));

			// Mirrors the individual mapping, using the organization ContactRef overload and the
			// organization-specific reference getter.
			return executeCommandPromise.then((result) ->
			{
				T value = null;

				switch (this.m_resultType)
				{
					case CONTACTREF:
						value = (T) ContactsHelper.getContactRef(result.primaryResult);
						break;
					case PARTICIPANT:
						Participant participant = new Participant();
						participant.setContactRef(ContactsHelper.getContactRef(result.primaryResult));
						value = (T) participant;
						break;
					case REFERENCE:
						value = (T) result.primaryResult.getOrganizationContactDOReference(false);
						break;
					case DEFAULT:
						value = (T) result.primaryResult;
						break;
				}
				return Promise.when(value);
			}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Creates a top-level contact named by getSearchString(parentItem) rather than anything tied
	 * to the parent, passing the option through unchanged.
	 */
	@Override
	public Promise<T,?> createNewSubEntity(ObjectPicker<T, Object> objectPicker, Object parentItem, CreateItemOption option)
	{
		return this.createNewValue(objectPicker, this.getSearchString(parentItem), option);
	}

	@Override
	public String getSearchItemsListLabel(ObjectPicker<T, Object> selectorDataProvider)
	{
		return I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.search.label");
	}

	@Override
	public String getRelevantItemsListLabel(ObjectPicker<T, Object> selectorDataProvider)
	{
		return I18N.translate("n4.ui.generic.delegates.preconfigured.contactpicker.relevantitemsdelegate.label");
	}

	/**
	 * An individual needs both a non-empty first and last name, so a one-word term from
	 * getEditorForNewValue, which sets only the first name, cannot be confirmed until a last name
	 * is entered; an organization needs a non-empty common name, a PlatformTemplateValue is always
	 * accepted, and any other type is logged and refused.
	 */
	@Override
	public boolean canConfirm(ValueEditor<Object, T> editor)
	{
		Object value = editor.getValue();
		if (value instanceof IndividualContact)
		{
			Name name = ((IndividualContact) value).getName();
			return name != null && !StringHelper.isEmpty(name.getFirstName()) && !StringHelper.isEmpty(name.getLastName());
		}
		else if (value instanceof OrganizationContact)
		{
			OrganizationContact organizationContact = ((OrganizationContact) value);
			return organizationContact.getOrganizationName() != null && !StringHelper.isEmpty(organizationContact.getOrganizationName().getCommonName());
		}
		else if (value instanceof PlatformTemplateValue)
		{
			return true;
		}

		N4Log.w(LOG_TAG, "Unknown class %s", value.getClass().getName());

		return false;
	}

	/**
	 * Resolves at once with null and does not read the editor's value.
	 */
	@Override
	public Promise<T,?> confirm(ValueEditor<Object, T> editor)
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> cancel(ValueEditor<Object, T> editor)
	{
		return Promise.when(null);
	}

	/**
	 * Quick creation is offered for every search string, including an empty one.
	 */
	@Override
	public boolean canQuickCreateItem(ObjectPicker<T, Object> objectPicker, String searchString)
	{
		return true;
	}

	/**
	 * Pairs an individual with one of its identities, or with null for the private entry, to serve
	 * as an entry in the sub-entity list. Its reference, URI and type name are null, revisions are
	 * 0, cloning throws and NFON output writes nothing, so it is never stored or referenced as a
	 * data object.
	 */
	private static class N4ContactsObjectPickerProfessionalIdentityCDO extends
		ReferenceableDataObject implements N4CanConvertToPlatformTemplateValue
	{
		private static final long serialVersionUID = -4248483772930470846L;

		final ProfessionalIdentity professionalIdentity;
		final IndividualContact contact;

		N4ContactsObjectPickerProfessionalIdentityCDO(IndividualContact contact, ProfessionalIdentity professionalIdentity)
		{
			this.professionalIdentity = professionalIdentity;
			this.contact = contact;
		}

		/**
		 * Image always comes from the contact. With an identity, primary text is the
		 * organization's common name, falling back to its registered business name when that is
		 * null, and email comes from the identity; the private entry shows a translated label and
		 * the contact's own emails.
		 */
		@Override
		public PlatformTemplateValue getPlatformTemplateValue()
		{
			PlatformTemplateValue platformTemplateValue = new PlatformTemplateValue();
			platformTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(
				N4CoreHelper.getIdentityImageFromObject(this.contact)));
			DataSetWithDefaults<Email> emails;
			if (this.professionalIdentity != null)
			{
				if (this.professionalIdentity.getOrganizationName().getCommonName() != null)
				{
					platformTemplateValue.setPrimaryInfo(
						this.professionalIdentity.getOrganizationName().getCommonName());
				}
				else
				{
					platformTemplateValue.setPrimaryInfo(
						this.professionalIdentity.getOrganizationName().getRegisteredBusinessName());
				}
				emails = this.professionalIdentity.getEmailSet();
			}
			else
			{
				platformTemplateValue.setPrimaryInfo(I18N.translate(
					"n4.ui.generic.delegates.preconfigured.contactpicker.profidentitycdo.primaryinfo"));
				emails = this.contact.getEmailSet();
			}
			// Takes the set's default for the "DEFAULT" key, else its first value; when the set
			// yields neither, the secondary text is simply left unset.
			Email defaultEmail = emails.getDefaultFor(new String[] { "DEFAULT" });
			if (defaultEmail == null)
			{
				defaultEmail = emails.getFirstValue();
			}
			if (defaultEmail != null)
			{
				platformTemplateValue.setSecondaryInfo(defaultEmail.getAddress());
			}
			return platformTemplateValue;
		}

		@Override
		protected N4Object _createClone(int copyMode)
		{
			throw new IllegalCloneCopyCallException(this.getClass(), copyMode);
		}

		@Override
		protected String getTypeShortName()
		{
			return null;
		}

		@Override
		public long getRevision()
		{
			return 0;
		}

		@Override
		public long getMinorRevision()
		{
			return 0;
		}

		@Override
		public N4URI getTargetURI()
		{
			return null;
		}

		@Override
		public DORef<? extends ReferenceableDataObject> getDOReference(boolean allowRemote)
		{
			return null;
		}

		@Override
		public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(
			CommandObject command)
		{
			return null;
		}

		@Override
		public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
		{
		}

		/**
		 * Both equality checks stop early on identity and null and otherwise defer to equals, so
		 * loose and strict comparison always agree for this type.
		 */
		@Override
		public boolean looseEquals(Object other)
		{
			if (this == other)
				return true;

			if (other == null)
				return false;

			return this.equals(other);
		}

		@Override
		public boolean strictEquals(Object other)
		{
			if (this == other)
				return true;

			if (other == null)
				return false;

			return this.equals(other);
		}
	}
}
