/*
 * Drives the form that creates or edits a contact list. setup loads the list or makes a new
 * transient one, and getContent builds a name field and a contacts collection bound to that
 * object. confirm persists the list and hands the result to the caller's callback. For an existing
 * list, edits go to a mutable copy from a PersistingEditSet and are later turned into a batch of
 * update commands; a new list is saved through its create command. setup must finish before
 * getContent, canConfirm or confirm, since all of them read m_pdo, and the class also acts as
 * delegate for the contacts collection and for each inline add-contact editor.
 */
package com.n4.framework.ui.promotions.customerlists;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.delegates.N4ContactsObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.DataSetDelta;
import com.n4.framework.util.DataSetDeltaEntry;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Edit view controller class for editing a Contact List for Promotion Audiences
 * 
 */
public class N4CustomerContactListEditViewController extends EditViewController
      implements CollectionSectionDelegate<SmartListElement>,
      EditorDelegate<InlineFieldEditor<SmartListElement, SmartListElement>, SmartListElement>
{

   private static final long serialVersionUID = 7874951074250244398L;

   /**
    * Tracks changes to the loaded list; it is created only in setup for an existing list, so it
    * stays null while a new list is edited.
    */
   private PersistingEditSet                                         m_editSet;
   /**
    * The object the form binds to: the edit set's mutable copy for an existing list, or a fresh
    * SmartList for a new one.
    */
   private SmartList                                                 m_pdo;
   /**
    * Reference passed in by the caller, or the new list's reference assigned in setup.
    */
   private PDORef<SmartList>                                         m_customerList;

   /**
    * Receives the persisted list after a successful confirm.
    */
   private Consumer<SmartList>                                       m_resolveOKConsumer;
   /**
    * Shared by every picker built in the add-contact editor; it is set up to return contact
    * references, matching the bound refValue.
    */
   private N4ContactsObjectPickerDelegate<PDORef<? extends ContactBase>> m_contactsPickerDelegate;

   /**
    * Constructor for the controller requires a reference to the list to edit (null for a new list)
    * and a resolve method responsible for delivering the new / edited list back to the UI and
    * closing the Edit Action
    * 
    * @param customerList
    * @param resolveOKConsumer
    */
   public N4CustomerContactListEditViewController(PDORef<SmartList> customerList, Consumer<SmartList> resolveOKConsumer)
   {
      m_customerList = customerList;
      m_resolveOKConsumer = resolveOKConsumer;
      m_contactsPickerDelegate = new N4ContactsObjectPickerDelegate<>(ResultType.REFERENCE);
      this.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.title");
   }

   public PDORef<SmartList> getCustomerList()
   {
      return m_customerList;
   }

   /*
    * Private method responsible for handling the persistence of the SmartListPDO via its create
    * command, or via a batch of update commands for an existing list
    */
   private Promise<SmartList, ?> persist()
   {
      // A new, unsaved list is saved whole through its create command, skipping the edit-set path
      // below, where m_editSet would be null for a list created in setup.
      if (ObjectState.TRANSIENT == m_pdo.getObjectState())
      {
         Promise<CommandResult<SmartList, Void>, ?> createCommand = CommandExecutor.executeCommand(m_pdo.getCreateSmartListCommand());

         // Unwraps the command result to the saved SmartList.
         return createCommand.then(result -> result.primaryResult, Promise.emptyFailureHandler());
      }

      // Commands are built on the immutable original, while the new values are read from the
      // mutable copy m_pdo.
      SmartList listToModify = m_editSet.getImmutableObject(m_pdo);

      CommandBatch batch = new CommandBatch(listToModify);

      // Only a changed name adds an update-name command.
      if (m_editSet.hasChangesForPrefix(listToModify, "name"))
         batch.addCommand(listToModify.getUpdateNameCommand(m_pdo.getName()));

      List<EditSetChange> editSetChanges = m_editSet.getChangesForPrefix(m_pdo, "elements");
      if (!editSetChanges.isEmpty())
      {
         @SuppressWarnings({ "unchecked", "rawtypes" })
         List<EditSetChange> typedChanges = (List) editSetChanges;

         // Changes under "elements" are remapped with that prefix's length removed, so the delta
         // relates them to the current element collection.
         DataSetDelta<SmartListElement> delta = DataSetDelta.createDelta(m_pdo.getElements(),
               EditSetChange.mapChangeAndRemovePrefix(typedChanges, "elements".length()));

         // Each ADDED entry becomes one add-elements command with its values, and each DELETED
         // entry becomes one remove command with its value IDs; any other entry type adds no
         // command.
         for (DataSetDeltaEntry<SmartListElement> entry : delta.getDeltaEntries())
         {
            switch (entry.type)
            {
            case ADDED:
               batch.addCommand(listToModify.getAddElementsCommand(new DataList<SmartListElement>(entry.values)));
               break;
            case DELETED:
               batch.addCommand(listToModify.getRemoveElementsCommand(new DataList<>(entry.valueIDs)));
               break;
            default:
               break;
            }
         }
      }

      // Nothing changed: resolve with the original and run no command.
      if (batch.isEmpty())
         return Promise.when(listToModify);

      Promise<?, ?> modifyCommand = CommandExecutor.executeCommand(batch);
      // Snapshot of the changes taken before the batch runs, so on success only these are removed
      // and not any recorded meanwhile.
      List<EditSetChange> changesToRemove = new ArrayList<>(m_editSet.getChanges());
      return modifyCommand.then(result ->
      {
         // Clearing the applied changes keeps a later confirm from sending them again.
         m_editSet.removeChanges(changesToRemove);
         return listToModify;
      }, Promise.emptyFailureHandler());
   }

   /**
    * Declarative method returning the Edit View Content object
    * Setup is done using a {@link FormContent} instance
    * 
    * @param uiCapabilities
    * @return {@link EditViewContent} object.
    */
   @Override
   public EditViewContent getContent(ContentUICapabilities uiCapabilities)
   {
      @SuppressWarnings({ "rawtypes" })
      FormContent form = new FormContent();

      @SuppressWarnings("rawtypes")
      TextInputField nameField = new TextInputField();
      nameField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.name.label");
      nameField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.name.callToAction");
      // Two-way binding writes the typed text straight into m_pdo's name, where persist looks for
      // it under the "name" prefix.
      nameField.binding = Bindings.bidiBind(m_pdo, "name");

      SimpleIdentitySection headerSection = new SimpleIdentitySection();
      headerSection.field = nameField;
      form.identitySection = headerSection;

      @SuppressWarnings({ "rawtypes" })
      CollectionSection<SmartListElement> contactsSection = new CollectionSection<>();
      // The section shows m_pdo's own element collection, which handleAddItem and the remove menu
      // item change directly.
      contactsSection.setCollection(m_pdo.getElements());
      contactsSection.delegate = this;

      @SuppressWarnings({ "rawtypes" })
      CollectionDisplayModeList<SmartListElement> displayMode = new CollectionDisplayModeList<>();

      @SuppressWarnings({ "rawtypes" })
      InlineAddItemAction<SmartListElement> addContactAction = new InlineAddItemAction<SmartListElement>();
      addContactAction.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.collection.addAction.label");

      // Set so the inline editor is opened again after each confirm, letting several contacts be
      // added in turn.
      addContactAction.reopenEditorOnConfirm = true;

      addContactAction.editorProvider = () ->
      {
         // Each editor gets a fresh element whose value is an empty StringOrRef; the picker fills
         // its refValue.
         SmartListElement element = new SmartListElement();
         element.setValue(new StringOrRef());

         @SuppressWarnings({ "rawtypes" })
         InlineFieldEditor<SmartListElement, SmartListElement> editor = new InlineFieldEditor<>();
         editor.setValue(element);

         @SuppressWarnings({ "rawtypes" })
         ObjectInputField<PDORef<? extends ContactBase>> destinationOIF = new ObjectInputField<>();
         destinationOIF.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.collection.addAction.label");
         destinationOIF.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.collection.addAction.label");
         destinationOIF.prompt = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.editor.collection.addAction.prompt");
         destinationOIF.callToActionIcon = "customer";

         @SuppressWarnings({ "rawtypes" })
         ObjectPicker picker = new ObjectPicker<>();
         picker.delegate = m_contactsPickerDelegate;
         picker.prompt = destinationOIF.callToAction;
         picker.maxRelevantItemsShownPerGroup = 5;

         destinationOIF.picker = picker;
         destinationOIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
         // The picked contact reference lands in the element's value.refValue, which
         // canConfirm(editor) checks for null.
         destinationOIF.binding = Bindings.bidiBind(element, "value.refValue");

         editor.field = destinationOIF;
         editor.delegate = this;

         return editor;
      };
      displayMode.inlineAddItemAction = addContactAction;
      displayMode.addAnchorPosition = AddAnchorPosition.TOP;
      contactsSection.displayMode = displayMode;

      form.addSection(contactsSection);

      return form;
   }

   @Override
   public boolean canConfirm()
   {
      // Needs a non-empty name and at least one element; a named list with zero contacts cannot be
      // confirmed.
      return !StringHelper.isEmpty(m_pdo.getName()) && m_pdo.getElements().size() > 0;
   }

   @Override
   public Promise<Object, ?> confirm()
   {
      N4CustomerContactListEditViewController self = this;

      return persist().then(result ->
      {
         // The callback is passed to syncWithUIThread with this controller, while the returned
         // promise resolves with the saved list.
         N4UISyncWithUIThread.syncWithUIThread(self, () ->
         {
            m_resolveOKConsumer.accept(result);
         });

         return result;
      }, Promise.emptyFailureHandler());
   }

   @Override
   public Promise<Object, ?> cancel()
   {
      // Cancelling persists nothing and never calls the callback.
      return Promise.when(null);
   }

   @Override
   public Promise<Void, ?> setup()
   {
      // Existing list: fetch it, then edit a mutable copy from a new edit set so persist can work
      // out the changes.
      if (m_customerList != null)
      {
         return m_customerList.getOrFetchObject().then(l ->
         {
            m_editSet = new PersistingEditSet();
            m_pdo = m_editSet.getMutableObject(l);

            return null;
         }, Promise.emptyFailureHandler());
      }

      // New list: a transient SmartList with the contact-list purpose and the user-list type, and
      // no edit set.
      m_pdo = new SmartList(null, SmartListPurpose.CONTACT_LIST);
      m_pdo.setType(SmartListType.USER_LIST);
      // Gives getCustomerList a reference for the new list too.
      m_customerList = m_pdo.getDOReference(false);

      return Promise.when(null);
   }

   // +DelegateToCollection
   @Override
   public Object getImageForItem(CollectionSection<SmartListElement> section, SmartListElement element)
   {
      return null;
   }

   @Override
   public Promise<Void, ?> handleAddItem(CollectionSection<SmartListElement> section, SmartListElement element)
   {
      // New contacts go to the start of the collection, in line with the add anchor placed at the
      // top.
      m_pdo.getElements().add(element, new NewPosition(PositionType.AT_START));
      return Promise.when(null);
   }

   @Override
   public ActionItem[] getContextMenu(CollectionSection<SmartListElement> section, SmartListElement element)
   {
      ActionItem itemRemove = new ActionItem();
      itemRemove.title = I18N.translate("n4.stdlib.enums.n4_model_common_commands_IDOChangeType.REMOVE");
      itemRemove.icon = "delete";
      // Deletes the element from m_pdo's collection at once; the removal reaches storage only when
      // the form is confirmed.
      itemRemove.onTriggered.add(self -> m_pdo.getElements().delete(element));

      return new ActionItem[]
      { itemRemove };
   }
   // -DelegateToCollection

   // +DelegateToInlineEditor

   @Override
   public boolean canConfirm(InlineFieldEditor<SmartListElement, SmartListElement> editor)
   {
      // An inline entry can be confirmed only once a contact reference has been picked into
      // value.refValue.
      return editor.getValue().getValue().getRefValue() != null;
   }

   @Override
   public Promise<SmartListElement, ?> confirm(InlineFieldEditor<SmartListElement, SmartListElement> editor)
   {
      // Yields the element built by the editor provider, now holding the picked reference.
      return Promise.when(editor.getValue());
   }

   @Override
   public Promise<Void, ?> cancel(InlineFieldEditor<SmartListElement, SmartListElement> editor)
   {
      return Promise.when(null);
   }
   // -DelegateToInlineEditor
}
