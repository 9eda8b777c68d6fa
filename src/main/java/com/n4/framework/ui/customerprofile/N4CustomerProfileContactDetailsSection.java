package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * This class represents either the Personal Information or Organization Information section (based upon input parameters) for the
 * Customer Profile. 
 */
public class N4CustomerProfileContactDetailsSection extends CollectionSection<IdentifiableDataObject>
    implements CollectionSectionDelegate<IdentifiableDataObject>,
               EditorDelegate<InlineFieldEditor<Name, IdentifiableDataObject>, IdentifiableDataObject>
{
    // Action identifiers
    private static final String ACTION_ADD_PHONE = "PHONE";
    private static final String ACTION_ADD_EMAIL = "EMAIL";
    private static final String ACTION_ADD_WEBADDRESS = "WEBADDRESS";
    
    // An internal contact (Individual or Organization)
    private ContactBase m_contact;
    
    // The professional identity context (if any)
    private ProfessionalIdentity m_profIdentity;
    
    // The usage context based on whether we're in profile or organization mode and if we have a current
    // context or professional context
    private UsageContext m_usageContext;
    
    // The action base that houses our navigation stack
    private ActionBase m_actionBase;

    // Batches updates of the collection
    private N4BatchUpdater m_batchUpdater;
    
    // A listener for contact changes
    private ChangeListener m_changeListener = new ChangeListener() {

        @Override
        public void onChanged(Event event)
        {
            // A ChangeApplyToEvent bundles the change events collected while a change was applied.
            // Each bundled event is checked on its own, so a bundle that touches any detail set
            // still schedules a refresh.
            if (event instanceof ChangeApplyToEvent)
            {
                ChangeApplyToEvent clearEvent = (ChangeApplyToEvent) event;
                clearEvent.collectedChangeEvents.forEach(coll ->
                {
                    N4CustomerProfileContactDetailsSection.this.checkForUpdateEvent(coll);
                });
            }
            else
            {
                N4CustomerProfileContactDetailsSection.this.checkForUpdateEvent(event);
            }
        }
        
    };
    
    /**
     * Creates a Section for either profile or organization details
     * 
     * @param contact
     *            the targeted contact
     * @param profConfig 
     *            if populated, indicates that this is a professional identity context
     * @param orgContact 
     *            if populated, indicates that this is the organization profile
     * @param actionBase 
     *            the action base that houses our navigation stack
     */
    public N4CustomerProfileContactDetailsSection(final IndividualContact contact,
                                                  final ProfessionalIdentity profConfig,
                                                  final OrganizationContact orgContact,
                                                  final ActionBase actionBase)

    {
        // Determine the contact and identity to use and set up the section title
        if (profConfig != null)
        {
            // A professional identity takes precedence over orgContact. In that case orgContact
            // only supplies the part of the title after " @ ", and the individual stays the
            // contact.
            m_contact = contact;
            m_profIdentity = profConfig;
            m_usageContext = UsageContext.PROFESSIONAL;

            title = N4CoreHelper.nameFromDataObject(contact)
                                .concat(" @ ")
                                .concat(N4CoreHelper.nameFromDataObject(orgContact));
        }
        else if (orgContact != null)
        {
            // The organization becomes the edited contact only when there is no professional
            // identity.
            m_contact = orgContact;
            m_usageContext = UsageContext.ORGANIZATION;
            title = I18N.translate("n4.applications.enforePOS.customer.profile.details.organizationInformation.title");
        }
        else
        {
            m_contact = contact;
            m_usageContext = UsageContext.PERSONAL;
            title = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.title");
        }
        
        // Set up the action base and start observing changes
        m_actionBase = actionBase;
        // The contact is put into observation before the listener is attached, so that its set
        // changes reach checkForUpdateEvent.
        m_contact.observe(true);
        m_contact.addChangeListener(m_changeListener);
        
        // Set ourself as the delegate
        delegate = this;
        
        // Collection updates triggered by change events are batched
        m_batchUpdater = new N4BatchUpdater(actionBase, () -> updateCollection());
        
        // A call to action that's used in 2 places
        String callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.quickAdd.callToAction");

        // Set up our inline add
        InlineAddItemAction<IdentifiableDataObject> inlineAddAction = new InlineAddItemAction<IdentifiableDataObject>();
        inlineAddAction.label = callToAction;
        inlineAddAction.editorProvider = () ->
        {
            // Our inline editor is a text field that will keep hold on to a model object. Set ourselves as the backing editor.
            InlineFieldEditor<Name, IdentifiableDataObject> editor = new InlineFieldEditor<Name, IdentifiableDataObject>();
            // Each call to the provider starts from a fresh Name. The binding below reads
            // editor.getValue(), so setValue must run before the field is bound.
            editor.setValue(new Name());
            editor.delegate = this;
            
            // Our field will be a reusable text field
            TextInputField labelField = new TextInputField();
            labelField.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.quickAdd.label");
            labelField.callToAction = callToAction;
            labelField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.quickAdd.prompt");
            labelField.binding = Bindings.bidiBind(editor.getValue(), "fullName");
            
            editor.field = labelField;
            return editor;
        };
        
        // Set up our display mode
        CollectionDisplayModeList<IdentifiableDataObject> displayMode = new CollectionDisplayModeList<IdentifiableDataObject>();
        displayMode.inlineAddItemAction = inlineAddAction;
        displayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.emptyCollectionText");
        
        // If we're in profile mode we want to set up our headers appropriately
        if (m_profIdentity != null)
        {
            // Group headers are only used in professional mode, because only then does
            // updateCollection install a grouped scope.
            displayMode.groupStyle = ListGroupHeaderStyle.ICON_HEADER;
        }
        
        this.displayMode = displayMode;

        // Commit our changes
        updateCollection();
    }
    
    /**
     * Updates the backing collection per requirements
     */
    private void updateCollection()
    {
        ContactBase contact = m_contact;
        List<IdentifiableDataObject> list = new ArrayList<IdentifiableDataObject>();
        
        // If we're in a professional identity contact, we'll create two groups. Otherwise it's just a flat sorted list 
        if (m_profIdentity != null)
        {
            // The identity's details go under group value TRUE and the contact's own details under
            // FALSE. getGroupIcon relies on these values, and the identity group is listed first.
            // Addresses are not shown in either mode.
            addToList(m_profIdentity.getEmailSet(), list);
            addToList(m_profIdentity.getPhoneSet(), list);
            addToList(m_profIdentity.getWebAddressSet(), list);
            // Within each group, emails, phones and web addresses are merged and then sorted with
            // one comparator. The insertion order above therefore doesn't decide the final order.
            Collections.sort(list, ContactsHelper.getContactDetailComparator());
            Group<IdentifiableDataObject> pgroup = new Group<IdentifiableDataObject>(Boolean.TRUE, new DataList<IdentifiableDataObject>(list), new Long(list.size()));
            
            list.clear();
            addToList(contact.getEmailSet(), list);
            addToList(contact.getPhoneSet(), list);
            addToList(contact.getWebAddressSet(), list);
            Collections.sort(list, ContactsHelper.getContactDetailComparator());
            Group<IdentifiableDataObject> group = new Group<IdentifiableDataObject>(Boolean.FALSE, new DataList<IdentifiableDataObject>(list), new Long(list.size()));
            
            // Install our groups and move on
            setCollection(new InMemoryGroupScope<IdentifiableDataObject>(Arrays.asList(pgroup, group)));
        }
        else
        {
            addToList(contact.getEmailSet(), list);
            addToList(contact.getPhoneSet(), list);
            addToList(contact.getWebAddressSet(), list);
            Collections.sort(list, ContactsHelper.getContactDetailComparator());
            // Outside professional mode the section shows a single flat, sorted list with no
            // groups.
            setCollection(list);
        }
    }
    
    /**
     * Convenience method for converting data set to list
     * @param set The set
     * @param list The list
     */
    private static void addToList(DataSet<? extends IdentifiableDataObject> set, List<IdentifiableDataObject> list)
    {
        // An empty set adds nothing, so a contact without details gives an empty list. The section
        // then shows its emptyCollectionText.
        set.stream().forEachOrdered(list::add);
    }
    
    /**
     * Schedules a collection update if the event changed a phone, email or web address set.
     * @param event The event to check
     */
    private void checkForUpdateEvent(Event event)
    {
        if (event instanceof CollectionChangeEvent)
        {
            CollectionChangeEvent changeEvent = (CollectionChangeEvent)event;
            if (changeEvent.selector != null)
            {
                // This is a substring match, so any selector that contains one of these set names
                // triggers a refresh. Events with a null selector and changes to other sets,
                // addresses included, are ignored.
                if (changeEvent.selector.indexOf("phoneSet") != -1 || changeEvent.selector.indexOf("emailSet") != -1
                    || changeEvent.selector.indexOf("webAddressSet") != -1)
                {
                    // Several matching events in quick succession only mark the updater dirty. The
                    // updater then runs updateCollection instead of the caller running it once per
                    // event.
                    m_batchUpdater.setNeedsUpdate();
                }
            }
        }       
    }
    
    /**
     * Edit a contact detail object (either a Phone, Email or WebAddress). 
     * @param item The item to edit
     */
    private void editContactDetail(IdentifiableDataObject item)
    {
        Navigation navigation = m_actionBase.getNavigation();
        N4CustomerDetailsEditViewController editor = new N4CustomerDetailsEditViewController(item, result ->
        {
            // Might be cancel
            if (result == null)
            {
                // A null result means the edit was cancelled. The editor gets an already resolved
                // promise and no command runs.
                return Promise.when(null);
            }
            
            return handleEditContactDetail(result);
        });
        
        // Present the editor
        navigation.presentAsPopup(editor, LayerSize.S, false);
    }
        
    
    /**
     * Handles changes to existing contact details.
     * 
     * @param item
     *            the item that was edited
     * @return a promise that sources from the underlying transaction
     */
    private Promise<Void, ?> handleEditContactDetail(IdentifiableDataObject item)
    {
        // Determine what type of object we're dealing with. 
        ContactDetail.ContactDetailType type = ContactDetail.toContactDetailType(item, true);
        if (type == null)
        {
            // An unsupported type is reported as a failed promise rather than an exception.
            return Promise.failure("Can't insert unknown item type: " + item.getClass().getCanonicalName());
        }
        
        ContactBase contact = m_contact;
        SecondaryBatchQueueCommand<Void, Void> command = null;
        
        switch (type)
        {
        case ADDRESS:
            command = contact.getUpdateAddressesInSetCommand(new DataList<Address>((Address) item));
            break;
        case EMAIL:
            command = contact.getUpdateEmailsInSetCommand(new DataList<Email>((Email) item));
            break;
        case PHONE:
            command = contact.getUpdatePhonesInSetCommand(new DataList<Phone>((Phone) item));
            break;
        case WEBADDRESS:
            command = contact.getUpdateWebAddressesInSetCommand(new DataList<WebAddress>((WebAddress) item));
            break;
        default:
        }
        
        // Did we have any command?
        if (command == null)
        {
            return Promise.failure("Can't detect any command for item type: " + item.getClass().getCanonicalName());
        }
        
        // Commit the command
        return CommandExecutor.executeCommand(command)
                              .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }
    
    /**
     * Removes a contact detail.
     * @param item The item to remove
     */
    private void removeContactDetail(IdentifiableDataObject item)
    {
        ContactBase contact = m_contact;
        if (item instanceof Phone)
        {
            // Each removal command is always built from the contact, even when the item is found
            // in the identity's set.
            handleRemove(item.getID(), contact.getPhoneSet(), identity -> identity.getPhoneSet(), (list) -> contact.getRemovePhonesFromSetCommand(list));
        }
        if (item instanceof Email)
        {
            handleRemove(item.getID(), contact.getEmailSet(), identity -> identity.getEmailSet(), (list) -> contact.getRemoveEmailsFromSetCommand(list));
        }
        if (item instanceof WebAddress)
        {
            handleRemove(item.getID(), contact.getWebAddressSet(), identity -> identity.getWebAddressSet(), (list) -> contact.getRemoveWebAddressesFromSetCommand(list));
        }
    }
    
    /**
     * Removes a piece of data from the given set. If not found, will try to remove it using the given identity 
     * with the command function, since the data object may be held by the contact or by the identity.
     * @param id The ID to look for
     * @param set The set to look in
     * @param identity the identity function
     * @param remove The command function
     * @param <T> The type of entity to remove
     */
    private <T extends IdentifiableDataObject> void handleRemove(String id, DataSet<T> set, Function<ProfessionalIdentity, DataSet<T>> identity, Function<DataList<String>, Command<?, ?>> remove)
    {
        // The contact's set is searched first. The identity's set is searched only in professional
        // mode. If the ID is in neither set, nothing is deleted and no command runs.
        T item = set.getByID(id);
        if (item != null)
        {
            set.delete(item);
            CommandExecutor.executeCommand(remove.apply(new DataList<String>(id)));
        }
        else if (m_profIdentity != null)
        {
            // Is this in the identity?
            DataSet<T> idSet = identity.apply(m_profIdentity);
            item = idSet.getByID(id);
            if (item != null)
            {
                idSet.delete(item);
                CommandExecutor.executeCommand(remove.apply(new DataList<String>(id)));
            }
        }
    }
    
    /**
     * Returns true if a contact detail can be removed or edited
     */
    private boolean canBeChanged(IdentifiableDataObject item)
    {
        // This stays null for an unrecognised type, so such an item can't be changed in
        // professional mode.
        UsageContext context = null;
        
        // Basic null check
        if (item == null)
        {
            // Null items get neither activation nor a context menu.
            return false;
        }

        // For cases where we're not working in a professional identity context, we can always change cause we're in a 
        // personal or organization context
        if (m_profIdentity == null)
        {
            return true;
        }
        
        // We are in a professional identity context, so find the type and then pull off its usage.
        ContactDetail.ContactDetailType type = ContactDetail.toContactDetailType(item);
        if (type != null)
        {
            switch (type)
            {
            case ADDRESS:
                context = ((Address)item).getUsage();
                break;
            case EMAIL:
                context = ((Email)item).getUsage();
                break;
            case PHONE:
                context = ((Phone)item).getUsage();
                break;
            case WEBADDRESS:
                context = ((WebAddress)item).getUsage();
                break;
            default:
            }
        }
        
        // If the usage is not professional, then it's not changeable
        return UsageContext.PROFESSIONAL == context ? true : false;
    }
    
    /**
     * Call this method when the section is no longer needed.
     */
    public void dispose()
    {
        m_contact.removeChangeListener(m_changeListener);
    }
    
    // *************************************************************************
    // Section Delegate Implementation
    // *************************************************************************
    
    @Override
    public AddItemAction getAddItemAction(CollectionSection<IdentifiableDataObject> section)
    {
        // Add Phone
        AddItemOption phoneOption = new AddItemOption();
        phoneOption.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.addAction.phone.text");
        phoneOption.icon = "phone";
        phoneOption.identifier = ACTION_ADD_PHONE;
        phoneOption.type = AddItemActionType.CREATE;
        
        // Add Email
        AddItemOption emailOption = new AddItemOption();
        emailOption.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.addAction.email.text");
        emailOption.icon = "email";
        emailOption.identifier = ACTION_ADD_EMAIL;
        emailOption.type = AddItemActionType.CREATE;

        // Add Web Address
        AddItemOption webAddressOption = new AddItemOption();
        webAddressOption.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.addAction.online.text");
        webAddressOption.icon = "identityplaceholderwebaddress";
        webAddressOption.identifier = ACTION_ADD_WEBADDRESS;
        webAddressOption.type = AddItemActionType.CREATE;
        
        // Create Action
        MultiOptionAddItemAction addItemAction = new MultiOptionAddItemAction();
        addItemAction.options = new AddItemOption[] { phoneOption, emailOption, webAddressOption };
        addItemAction.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.addAction.label");
        addItemAction.displayMode = MultiOptionDisplayMode.GRID;
        return addItemAction;
    }

    @Override
    public String getGroupIcon(CollectionSection<IdentifiableDataObject> section, Object groupValue)
    {
        // TRUE marks the professional identity group. Any other value, including the FALSE contact
        // group, gets the organization contact icon.
        return Boolean.TRUE.equals(groupValue) ? "identityplaceholdercontactsprofessionalidentity" : 
                                                 "identityplaceholdercontactsorganizationcontact";
    }
    
    @Override
    public ValueEditor<?, IdentifiableDataObject> getEditorForAddItem(CollectionSection<IdentifiableDataObject> section, AddItemOption item)
    {
        if (item != null)
        {
            IdentifiableDataObject dataObj = null;

            // Create the new object for the chosen type with the current usage context.
            if (ACTION_ADD_PHONE.equals(item.identifier))
            {
                dataObj = new Phone();
                ((Phone)dataObj).setUsage(m_usageContext);
            }
            else if (ACTION_ADD_EMAIL.equals(item.identifier))
            {
                dataObj = new Email();  
                ((Email)dataObj).setUsage(m_usageContext);
            }
            else if (ACTION_ADD_WEBADDRESS.equals(item.identifier))
            {
                dataObj = new WebAddress();  
                ((WebAddress)dataObj).setUsage(m_usageContext);
            }

            // If we have a data object at this point, we need to show the guided flow so that the user can refine.
            if (dataObj != null)
            {
                Navigation navigation = m_actionBase.getNavigation();
                N4CustomerDetailsGuidedFlowController guidedFlow = new N4CustomerDetailsGuidedFlowController(dataObj, null, m_usageContext, result ->
                {
                    // If we didn't cancel and we have a valid object, we can handle the actual addition from here
                    if (!result.wasCanceled && result.value != null)
                    {
                        // Add the item
                        handleAddItem(null, result.value);
                    }
                });
                
                // Present the editor as a context popup. The current navigation layer is being used as the context target.
                navigation.presentAsContextPopup(guidedFlow, m_actionBase.getNavigation().getTopLayer(), null, false);
            }
        }
        // This always returns null. Adding goes through the guided flow callback instead of an
        // editor returned to the section, and an unknown identifier shows nothing.
        return null;
    }

    @Override
    public boolean canActivateItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item)
    {
        // Items can be activated exactly when they can be changed, using the same rule as the
        // context menu.
        return canBeChanged(item);
    }
    
    @Override
    public void handleItemActivation(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item)
    {
        this.editContactDetail(item);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item)
    {
        // Nothing to add
        if (item == null)
        {
            return Promise.when(null);
        }
        
        // Determine what type of object we're dealing with. 
        ContactDetail.ContactDetailType type = ContactDetail.toContactDetailType(item);
        if (type == null)
        {
            return Promise.failure("Can't insert unknown item type: " + item.getClass().getCanonicalName());
        }
        
        ContactBase contact = m_contact;
        ProfessionalIdentity identity = m_profIdentity;
        PrimarySecondaryBatchQueueCommand<Void, Void> command = null;
        // In professional mode the identity's ID is passed with the add command. Otherwise null is
        // passed.
        String idString = identity != null ? identity.getID() : null;
        // New details are appended at the end of the set. The displayed order still comes from the
        // comparator in updateCollection.
        NewPosition position = new NewPosition(PositionType.AT_END);
        
        switch (type)
        {
        case ADDRESS:
            // Each command wraps exactly one item, placed at the position computed above.
            command = contact.getAddAddressesToSetCommand(new DataList<PositionedItems<Address>>(new PositionedItems<Address>(new DataList<Address>((Address) item), position)), null, idString);
            break;
        case EMAIL:
            command = contact.getAddEmailsToSetCommand(new DataList<PositionedItems<Email>>(new PositionedItems<Email>(new DataList<Email>((Email) item), position)), null, idString);
            break;
        case PHONE:
            command = contact.getAddPhonesToSetCommand(new DataList<PositionedItems<Phone>>(new PositionedItems<Phone>(new DataList<Phone>((Phone) item), position)), null, idString);
            break;
        case WEBADDRESS:
            command = contact.getAddWebAddressesToSetCommand(new DataList<PositionedItems<WebAddress>>(new PositionedItems<WebAddress>(new DataList<WebAddress>((WebAddress) item), position)), null, idString);
            break;
        default:
        }
        
        // Did we have any command?
        if (command == null)
        {
            // A type that passes toContactDetailType but has no case above ends up here as a
            // failed promise.
            return Promise.failure("Can't detect any command for item type: " + item.getClass().getCanonicalName());
        }
        
        // Commit the command
        return CommandExecutor.executeCommand(command)
                              .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }
    
    @Override
    public Object getImageForItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item)
    {
        // Use our defaults
        return null;
    }
    
    @Override
    public ActionItem[] getContextMenu(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item)
    {
        // Only add context menu if this item can be removed
        if (canBeChanged(item))
        {
            // Set up the action
            ActionItem remove = new ActionItem();
            remove.title = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.contextMenu.remove.title");
            remove.icon = "delete";
            // The action is marked destructive. Removal runs immediately when the action triggers.
            remove.destructive = true;
            remove.onTriggered.add(item1 ->
            {
                // The row's item, captured from the enclosing call, is removed, not the trigger
                // argument.
                this.removeContactDetail(item);
            });
            
            return new ActionItem[]{remove};
        }
        // Null means the item gets no context menu at all.
        return null;
    }

    @Override
    public String getGroupLabel(CollectionSection<IdentifiableDataObject> section, Object groupValue)
    {
        // Groups are identified by their icon only, hence an empty label
        return "";
    }

    // *************************************************************************
    // Inline Field Editor Delegate Implementation
    // *************************************************************************
    
    @Override
    public boolean canConfirm(InlineFieldEditor<Name, IdentifiableDataObject> editor)
    {
        // Can only confirm if we have a name 
        String name = editor.getValue().getFullName();
        // An empty full name keeps the inline add from being confirmed.
        return !StringHelper.isEmpty(name);
    }

    @Override
    public Promise<IdentifiableDataObject, ?> confirm(InlineFieldEditor<Name, IdentifiableDataObject> editor)
    {
        // Launch the guided flow with the entered name and resolve with its resulting value.
        return new Promise<>(new Promise.PromiseExecutor<IdentifiableDataObject, Object>()
        {

            @Override
            public void execute(Promise<IdentifiableDataObject, Object> solver,
                                Promise.PromiseFunction<IdentifiableDataObject> result,
                                Promise.PromiseFunction<Object> cancel)
            {
                // The name typed into the inline field seeds the guided flow, which starts without
                // a data object.
                Name name = editor.getValue();
                Navigation navigation = m_actionBase.getNavigation();
                N4CustomerDetailsGuidedFlowController guidedFlow = new N4CustomerDetailsGuidedFlowController(null,
                                                                                                             name.getFullName(),
                                                                                                             m_usageContext,
                                                                                                             resultGuidedFlow ->
                {
                    // The promise resolves with whatever value the guided flow reports. The cancel
                    // function is never called.
                    result.call(resultGuidedFlow.value);
                });
                
                // Present the editor as a context popup. The current navigation layer is being used as the context target.
                navigation.presentAsContextPopup(guidedFlow, navigation.getTopLayer(), null, false);
            }
            
        });
    }

    @Override
    public Promise<Void, ?> cancel(InlineFieldEditor<Name, IdentifiableDataObject> editor)
    {
        // Nothing to do here
        return Promise.when(null);
    }
}
