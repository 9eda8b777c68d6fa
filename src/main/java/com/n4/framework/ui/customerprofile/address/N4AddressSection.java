/*
 * Shows one contact's addresses for a single "use for" (invoices or shipping) as a list section,
 * and serves as both the section's collection delegate and the delegate of its inline quick-add
 * editor. The constructor picks which contact owns the list, sets localized texts, builds the
 * quick-add editor and fills the list. updateCollection rebuilds the address CDOs from the owners'
 * address sets, grouping them by usage context when a professional identity is present. Edits,
 * removals, clones and added use-fors go through N4AddressHelper, whose success callbacks refresh
 * this section and, for some actions, the sections registered through setRelatedAddressSections.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui.templates.model.common.AddressTemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.AddressInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4AddressSection extends CollectionSection<N4AddressCDO> implements CollectionSectionDelegate<N4AddressCDO>,
                                                                     EditorDelegate<InlineFieldEditor<N4AddressCDO,N4AddressCDO>, N4AddressCDO>
{

  /**
   * Passed as the success callback for remove, add-use-for and edit-on-activation, so that those
   * changes refresh this section and every related section.
   */
  private Runnable m_updateAllCollectionsHandler = this::updateAllCollections;
  /**
   * Refreshes only this section; used after a clone and after quick-add editing.
   */
  private Runnable m_updateCollectionHandler = this::updateCollection;
  /**
   * Stays null until setRelatedAddressSections is called; while it is null, updateAllCollections
   * refreshes only this section.
   */
  private List<N4AddressSection> m_relatedSections;
  private ActionBase m_action;
  private IndividualContact m_individualContact;
  private OrganizationContact m_organizationContact;
  private ProfessionalIdentity m_profIdentity;
  /**
   * Owner of the address set used for the flat, ungrouped list; chosen by the precedence in the
   * constructor.
   */
  private ContactBase m_contact;
  private AddressUseFor m_useFor;


  public N4AddressSection( ActionBase action,  IndividualContact individualContact, ProfessionalIdentity professionalIdentity, OrganizationContact organizationContact, final AddressUseFor useFor )
  {
    m_action = action;
    m_individualContact = individualContact;
    m_organizationContact = organizationContact;
    // Precedence is professional identity, then organization, then individual. For example, with a
    // professional identity and an organization both given, m_contact is the individual contact
    // and the list is grouped. If all three are null, m_contact is not set.
    if ( professionalIdentity != null )
    {
      m_contact = individualContact;
      m_profIdentity = professionalIdentity;
    }
    else if ( organizationContact != null )
    {
      m_contact = organizationContact;
    }
    else if ( individualContact != null )
    {
      m_contact = individualContact;
    }
    m_useFor = useFor;
    // The section asks itself for templates, context menus, add actions and item activation.
    delegate = this;

    String quickAdd = null;
    String emptyText = null;

    // For any other use-for value the title is not set here and quickAdd and emptyText stay null.
    switch ( useFor )
    {
    case INVOICES:
      title = I18N.translate("n4.applications.enforePOS.customer.profile.details.invoiceAddress.title");
      quickAdd = I18N.translate("n4.applications.enforePOS.customer.profile.details.invoiceAddress.quickAdd.callToAction");
      emptyText =  I18N.translate("n4.applications.enforePOS.customer.profile.details.invoiceAddress.emptyCollectionText");
      break;
    case SHIPPING:
      title = I18N.translate("n4.applications.enforePOS.customer.profile.details.deliveryAddress.title");
      quickAdd = I18N.translate("n4.applications.enforePOS.customer.profile.details.deliveryAddress.quickAdd.callToAction");
      emptyText =  I18N.translate("n4.applications.enforePOS.customer.profile.details.deliveryAddress.emptyCollectionText");
      break;
    default:
      break;
    }

    // Copied into a final local so the editor lambda below can capture it.
    final String addressCallToAction = quickAdd;
    InlineAddItemAction<N4AddressCDO> inlineAddAction  = new InlineAddItemAction<N4AddressCDO>();
    inlineAddAction.label = addressCallToAction;
    // Runs each time the inline add row is opened. It creates a new CDO with no address and flags
    // it for quick add, so handleAddItem later opens the full editor for it instead of only
    // refreshing.
    inlineAddAction.editorProvider = () -> {
      N4AddressCDO cdo = new N4AddressCDO( individualContact, professionalIdentity, organizationContact, null );
      cdo.markAsUsedForQuickAdd();
      InlineFieldEditor<N4AddressCDO,N4AddressCDO> inlineEditor = new InlineFieldEditor<>( );
      inlineEditor.setValue( cdo );
      // This section's canConfirm, confirm and cancel decide the inline editor's behaviour.
      inlineEditor.delegate = this;
      AddressInputFieldWithRelatedItems<Address> addressField = new AddressInputFieldWithRelatedItems<Address>();
      addressField.callToAction = addressCallToAction;
      // Two-way binding writes the typed or chosen address into the CDO's "address" property,
      // which canConfirm then checks.
      addressField.binding = Bindings.bidiBind( cdo, "address" );
      addressField.useFor = m_useFor;
      addressField.usage = null;
      addressField.addressType = null;

      addressField.relatedItemsDelegate = new RelatedItemsHandlingDelegate<AddressInputField, Address, Address>()
      {
        /**
         * These are relevant addresses: organization, professional and individual
         */
        @Override
        public Object getRelatedItems( AddressInputField field, Address value )
        {
          // Recomputed on every request from the three owners captured from the constructor
          // parameters.
          List<Address> relevantItemCdos = N4AddressSelectionEditor.getRelatedStreetAddresses( individualContact, professionalIdentity, organizationContact );
          return relevantItemCdos;
        }

        @Override
        public Promise<Address, ?> convertToTarget( AddressInputField field, Address relatedItem )
        {
          // Related items are already Address values, so they are returned unchanged in a resolved
          // promise.
          return Promise.when( relatedItem );
        }

        @Override
        public String getRelatedItemsListLabel( AddressInputField field )
        {
          return I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.relevantItemsListLabel" );
        }
      };

      inlineEditor.field = addressField;
      return inlineEditor;

    };


    CollectionDisplayModeList<N4AddressCDO> list = new CollectionDisplayModeList<>();
    list.emptyCollectionText = emptyText;
    list.inlineAddItemAction = inlineAddAction;
    // Group header icons are set only in professional mode, the only case in which
    // updateCollection builds groups.
    if ( m_profIdentity != null  )
    {
      // show groups header icons
      list.groupStyle = ListGroupHeaderStyle.ICON_HEADER;
    }
    this.displayMode = list;

    // Fills the list once at construction; later refreshes come from the handlers above or from
    // handleAddItem.
    updateCollection();
  }

  public void setRelatedAddressSections( List<N4AddressSection> addressSections )
  {
    m_relatedSections = addressSections;

  }

  /**
   * Refreshes this section first, then each related section in list order.
   */
  private void updateAllCollections()
  {
    updateCollection();
    if ( m_relatedSections != null )
    {
      for ( N4AddressSection relatedSection : m_relatedSections )
      {
        relatedSection.updateCollection();
      }
    }
  }


  /**
   *  With a professional identity, the addresses are shown in groups by usage context:
   *  Organization, Professional, Personal.
   */
  public void updateCollection()
  {

    List<N4AddressCDO> addresses = new ArrayList<>();
    // Grouped path. Example: with an organization, a professional identity and an individual
    // contact, three groups are built in the order ORGANIZATION, PROFESSIONAL, PERSONAL, each
    // carrying its own address count.
    if ( m_profIdentity != null )
    {
      List<Group<N4AddressCDO>> groups = new ArrayList<>();
      if ( m_organizationContact != null )
      {
        addAddresses( addresses, m_organizationContact.getAddressSet() );
        // The shared buffer is cleared after each group, so each group holds only its own owner's
        // addresses.
        groups.add( new Group( UsageContext.ORGANIZATION, new DataList<N4AddressCDO>( addresses ), new Long( addresses.size() ) ) );
        addresses.clear();
      }
      addAddresses( addresses, m_profIdentity.getAddressSet() );
      // The PROFESSIONAL group is always added in this path, even when it has no addresses.
      groups.add( new Group( UsageContext.PROFESSIONAL, new DataList<N4AddressCDO>( addresses ), new Long( addresses.size() ) ) );

      if ( m_individualContact != null )
      {
        addresses.clear();
        addAddresses( addresses, m_individualContact.getAddressSet() );
        groups.add( new Group( UsageContext.PERSONAL, new DataList<N4AddressCDO>( addresses ), new Long( addresses.size() ) ) );
      }
      this.setCollection( new InMemoryGroupScope( groups ) );
    }
    else
    {
      // Flat path: only the addresses of the contact chosen in the constructor are shown.
      addAddresses( addresses, m_contact.getAddressSet() );
      this.setCollection( addresses );
    }

  }

  private void addAddresses( List<N4AddressCDO> collection, DataSetWithDefaults<Address> addressList )
  {
    // Addresses are collected into a local list first so that sorting covers only this owner's
    // addresses before they are appended.
    List<N4AddressCDO> list = new ArrayList<N4AddressCDO>();
    // Inside this lambda, return skips to the next address, as continue would in a loop.
    addressList.getOrderedValues().forEach( ( address ) -> {

      DataEnumSet<AddressUseFor> useFor = address.getUseTypes();
      // An address is kept if it has no use types, or if its use types contain this section's
      // use-for or EVERYTHING. Example: in a SHIPPING section, {INVOICES} is skipped, while
      // {EVERYTHING}, {SHIPPING} and a null set are kept.
      if ( useFor != null && ( !useFor.has( m_useFor ) && !useFor.has( AddressUseFor.EVERYTHING )) )
      {
        // Address does not have the right use for, continue.
        return;
      }

      N4AddressCDO cdo = new N4AddressCDO( m_individualContact, m_profIdentity, m_organizationContact, address );
      list.add( cdo );
    } );
    N4AddressSelectionEditor.sortAddressCDOList( list );
    collection.addAll( list );
  }

  // ----------------------------------------------------------------------
  // Implementation of CollectionSectionDelegate
  // ----------------------------------------------------------------------

  @Override
  public TemplateConfig<N4AddressCDO> getTemplateConfigForItem( CollectionSection<N4AddressCDO> section, N4AddressCDO item, CollectionTemplateUseCase useCase )
  {
    TemplateConfig<N4AddressCDO> config = new TemplateConfig<N4AddressCDO>();
    // The template is built from all three owners plus the item's address, not from the CDO
    // itself.
    config.templateValue = AddressTemplateConvertAPI.convertToTemplateValue( m_individualContact, m_profIdentity, m_organizationContact, item.getAddress() );
    return config ;
  }

  @Override
  public AddItemAction getAddItemAction( CollectionSection<N4AddressCDO> section )
  {
    String addItemLabel = "";
    // INVOICES and every other value fall through to the invoice label.
    switch ( m_useFor )
    {
    case SHIPPING:
      addItemLabel = I18N.translate("n4.applications.enforePOS.customer.profile.details.deliveryAddress.addAction.label");
      break;
    case INVOICES:
    default:
      addItemLabel = I18N.translate("n4.applications.enforePOS.customer.profile.details.invoiceAddress.addAction.label");
      break;

    }

    PlainAddItemAction action = new PlainAddItemAction();
    action.type = AddItemActionType.CREATE;
    action.label = addItemLabel;
    return action;
  }

  @Override
  public ValueEditor<?, N4AddressCDO> getEditorForAddItem( CollectionSection<N4AddressCDO> section, AddItemOption option )
  {
    // The new address starts with only this section's use-for. The editor gets no current contact,
    // and copy is false.
    Address address = new Address();
    address.setUseTypes(new DataEnumSet<AddressUseFor>(m_useFor));
    N4AddressCDO addressCDO = new N4AddressCDO( m_individualContact, m_profIdentity, m_organizationContact, address );
    return new N4AddressEditor( addressCDO, m_useFor, null, false );
  }

  @Override
  public void handleItemActivation( CollectionSection<N4AddressCDO> section, N4AddressCDO item )
  {
    // The editor opened on activation refreshes this section and the related sections once it
    // succeeds.
    N4AddressHelper.showAddressEditor( m_action, item, m_useFor, null, false, m_updateAllCollectionsHandler );

  }

  @Override
  public ActionItem[] getContextMenu( CollectionSection<N4AddressCDO> section, N4AddressCDO item )
  {
    // Entries are ordered as remove, then an optional "add other use-for" entry, then clone.
    // Remove and clone are always present.
    List<ActionItem> item0 = new ArrayList<ActionItem>();
    item0.add( N4AddressHelper.createRemoveAction( m_action, item, m_useFor, m_updateAllCollectionsHandler ) );
    AddressUseFor applyFor = null;
    if ( m_useFor == AddressUseFor.SHIPPING )
      applyFor = AddressUseFor.INVOICES;
    else if ( m_useFor == AddressUseFor.INVOICES )
      applyFor = AddressUseFor.SHIPPING;
    if ( applyFor != null )
    {
      Address address = item.getAddress();
      if ( address != null )
      {
        DataEnumSet<AddressUseFor> useFor = address.getUseTypes();
        // The other use-for is offered only when the address has a use-type set that holds neither
        // that value nor EVERYTHING. Example: in an INVOICES section, {INVOICES} gets an "add
        // delivery" entry, while {INVOICES, SHIPPING}, {EVERYTHING} or a null set get none.
        if ( useFor != null && (!useFor.has( applyFor ) && !useFor.has( AddressUseFor.EVERYTHING )) )
        {
          ActionItem actionItem = new ActionItem();
          if ( applyFor == AddressUseFor.SHIPPING )
          {
            actionItem.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.add.delivery.title" );
            actionItem.icon = "deliveryaddress";
          }
          else
          {
            actionItem.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.add.invoice.title" );
            actionItem.icon = "invoiceaddress";
          }
          // Copied into a final local so the lambda can capture it.
          final AddressUseFor otherUseFor = applyFor;
          actionItem.onTriggered.add( ( o ) -> N4AddressHelper.addUseFor( m_action, item, otherUseFor, m_updateAllCollectionsHandler ) );
          item0.add( actionItem );
        }
      }
    }

    // A clone refreshes only this section.
    item0.add( N4AddressHelper.createCloneAction( m_action, item, m_useFor, null, m_updateCollectionHandler ) );

    ActionItem returnValue[] = new ActionItem[ item0.size() ];
    item0.toArray( returnValue );
    return returnValue;
  }

  @Override
  public Promise<Void, ?> handleAddItem( CollectionSection<N4AddressCDO> section, N4AddressCDO item )
  {
    // Quick-add CDOs from the inline editor are passed on to the full address editor, and this
    // section refreshes after that succeeds.
    if ( item.isMarkedAsUsedForQuickAdd() )
    {
      return N4AddressHelper.showAddressEditor( m_action, item, m_useFor, null, false, m_updateCollectionHandler );
    }
    // Any other added item only causes a refresh, followed by an already resolved promise.
    updateCollection();
    return Promise.when( null );
  }

  @Override
  public boolean canActivateItem( CollectionSection<N4AddressCDO> section, N4AddressCDO item )
  {
    // Every item can be activated, which opens the editor through handleItemActivation.
    return true;
  }


  @Override
  public String getGroupIcon(  CollectionSection<N4AddressCDO> section, Object groupKey )
  {
    // Group keys are compared by identity with the UsageContext values used in updateCollection.
    // PERSONAL, and any other key, gets the individual-contact icon.
    if ( UsageContext.ORGANIZATION == groupKey )
    {
      return "identityplaceholdercontactsorganizationcontact";
    }
    else if ( UsageContext.PROFESSIONAL == groupKey )
    {
      return "identityplaceholdercontactsprofessionalidentity";
    }
    else
    {
      return "identityplaceholdercontactsindividualcontact";
    }
  }

  @Override
  public String getGroupLabel( CollectionSection<N4AddressCDO> section, Object arg1 )
  {
    // Groups carry no text label; only the icon from getGroupIcon tells them apart.
    return "";
  }

  @Override
  public Object getImageForItem( CollectionSection<N4AddressCDO> section, N4AddressCDO item )
  {
    return null;
  }

  // ----------------------------------------------------------------------
  // Implementation of EditorDelegate
  // ----------------------------------------------------------------------

  @Override
  public boolean canConfirm( InlineFieldEditor<N4AddressCDO, N4AddressCDO> editor )
  {
    N4AddressCDO value = editor.getValue();
    // Confirm stays disabled until the bound address exists and has a non-empty full address. The
    // quick-add CDO starts with a null address, so confirm is disabled until the user enters one.
    return value.getAddress() != null && !StringHelper.isEmpty( value.getAddress().getFullAddress() );
  }

  @Override
  public Promise<N4AddressCDO, ?> confirm( InlineFieldEditor<N4AddressCDO, N4AddressCDO> editor )
  {
    // Resolves with the edited CDO as it is; nothing is stored here.
    return Promise.when( editor.getValue() );
  }

  @Override
  public Promise<Void, ?> cancel( InlineFieldEditor<N4AddressCDO, N4AddressCDO> editor )
  {
    // Resolves at once, since the inline editor has nothing to undo here.
    return Promise.when( null );
  }
}
