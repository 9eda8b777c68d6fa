/*
 * Builds the editor used to create a topic chat conversation item, with a subject field, a
 * participants field, optional tags and references fields, and a body text block, all bound to
 * paths under "value" on this editor. Both constructors funnel into init, which forces the item
 * type, installs the item as the editor value and makes the editor its own delegate. The framework
 * then calls canConfirm to gate confirmation and confirm to make sure the current user is an owner
 * participant, fill in missing roles and execute a create command that carries references and tags
 * as secondary commands.
 */
package com.n4.framework.view.content.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.inbox.Message;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.Reference;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4ParticipantsInputField;
import com.n4.framework.ui.businesscomponents.fields.N4ReferencesInputField;
import com.n4.framework.ui.businesscomponents.fields.N4TagsCollectionInputField;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditBlock;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

public class N4TopicChatComplexValueEditor extends ComplexValueEditor<ConversationItem, ConversationItem> implements EditorDelegate<ComplexValueEditor<ConversationItem, ConversationItem>, ConversationItem> {
   
   private static final long serialVersionUID = -8277992852350771645L;
   /**
    * Same object passed to setValue in init; the field bindings reach it through the "value" path.
    */
   private ConversationItem m_chatItem;
   
   /**
    * Edits the given item as-is apart from its type, which init overwrites with TOPIC_CHAT.
    */
   public N4TopicChatComplexValueEditor(ConversationItem chatItem) {
      this.init(chatItem);
   }
   
   /**
    * Starts a new empty item; a null location leaves it with no location and no recorded-at
    * reference.
    */
   public N4TopicChatComplexValueEditor(DORef<? extends ReferenceableDataObject> mcLocationDORef) {
      ConversationItem initialChat = new ConversationItem();
      if (mcLocationDORef != null) {
         
         PDORef<? extends PersistableDataObject> dest;
         
         // An IDORef is reduced to its base reference; any other ref is expected to already be a
         // PDORef, since it is cast directly.
         if (mcLocationDORef instanceof IDORef) {
            dest = ((IDORef<?, ?>) mcLocationDORef).getBaseReference();
         }
         else {
            dest = (PDORef<? extends PersistableDataObject>) mcLocationDORef;
         }
         // The target's class decides the slot: entity object classes are pushed onto the item's
         // locations, any other class becomes the recorded-at reference instead.
         if (IsEntityObject.class.isAssignableFrom(dest.getTargetURI().getPdoClass())) {
            initialChat.getMcLocations().push(dest);
         }
         else {
            initialChat.setRecordedAt(dest);
         }
         
      }
      this.init(initialChat);
   }
   
   private void init(ConversationItem initialConversationItem) {
      m_chatItem = initialConversationItem;
      // The type is set unconditionally, so an item of another conversation type passed to the
      // first constructor is turned into a topic chat.
      m_chatItem.setType(ConversationType.TOPIC_CHAT);
      this.setValue(m_chatItem);
      // Pointing the delegate at this editor routes canConfirm, confirm and cancel back to the
      // overrides below.
      this.delegate = this;
      
      // Default UI definitions may be altered when initializing the editor
      
      title = I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.title");
      
      // The value is set above before these fields are created, and their bindings all resolve
      // through "value." paths on this editor.
      identitySection = createIdentitySection();
      fields = createRequiredFields();
      settingsBar = new SettingsBar();
      settingsBar.fields = createOptionalFields();
      textEditBlock = createTextEditBlock();
   }
   
   private SimpleIdentitySection createIdentitySection() {
      
      TextInputField subjectField = new TextInputField();
      subjectField.callToAction = I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.textfield.callToAction");
      subjectField.callToActionIcon = null;
      subjectField.label = I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.textfield.label");
      subjectField.labelIcon = null;
      subjectField.prompt = I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.textfield.prompt");
      // Two-way binding, so typing updates the item's subject directly, which canConfirm then
      // reads.
      subjectField.binding = Bindings.bidiBind(this, "value.subject");
      
      SimpleIdentitySection identitySection = new SimpleIdentitySection();
      identitySection.field = subjectField;
      
      return identitySection;
   }
   
   private InputField[] createRequiredFields() {
      // The participants field receives the editor and binding path itself rather than a binding
      // object.
      N4ParticipantsInputField participantsField = new N4ParticipantsInputField<>(this, "value.participants");
      participantsField.callToActionIcon = null;
      participantsField.labelIcon = null;      
      
      return new InputField[] { participantsField };
   }
   
   private InputField[] createOptionalFields() {
      N4TagsCollectionInputField tagsField = new N4TagsCollectionInputField();
      // Tags and references are bound as data lists; confirm later moves their contents into
      // secondary commands.
      tagsField.binding = Bindings.bindDataList(this, "value.tags");
      N4ReferencesInputField referencesField = new N4ReferencesInputField();
      referencesField.binding = Bindings.bindDataList(this, "value.references");
      
      return new InputField[] { tagsField, referencesField };
   }
   
   private StructuredTextEditBlock createTextEditBlock() {
      StructuredTextEditBlock textEdit = new StructuredTextEditBlock();
      textEdit.prompt = I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.texteditblock.prompt");
      // The item stores the body as a plain String, so reads wrap it in StructuredText and writes
      // store its toString(); null maps to null both ways, and returning true reports the write as
      // accepted.
      textEdit.binding = Bindings.bidiBindComputed(this, (context) -> {
         String body = (String) context.get("value.body");
         return body != null ? new StructuredText(body) : null;
      }, (context, value) -> {
         context.set("value.body", value != null ? value.toString() : null);
         return true;
      });
      
      return textEdit;
   }
   
   /**
    * Both conditions must hold: a subject "Plan" with zero participants returns false, as does one
    * participant with an empty subject.
    */
   @Override
   public boolean canConfirm(ComplexValueEditor<ConversationItem, ConversationItem> editor) {
      
      ConversationItem value = editor.getValue();
      return
         !StringHelper.isEmpty(value.getSubject()) &&
         value.getParticipants().size() > 0;
   }
   
   // Finds the participant matching the current user and marks it as owner
   private static Participant getOwner(ConversationItem conversationItem) {
      // Only the first matching participant is taken because of the break; returns null when
      // nobody matches, and the role change is made on the item itself, before any command runs.
      Participant owner = null;
      for (Participant participant : conversationItem.getParticipants()) {
         if (N4UIUtilities.matchesCurrentUser(participant.getContactRef())) {
            owner = participant;
            owner.setRole(ParticipantRole.OWNER);
            break;
         }
      }
      return owner;
   }
   
   /**
    * Mutates the edited item in place (owner role, inserted owner, default roles, emptied tag and
    * reference lists) before executing the create command.
    */
   @Override
   public Promise<ConversationItem, ?> confirm(ComplexValueEditor<ConversationItem, ConversationItem> editor) {
      ConversationItem value = editor.getValue();
      
      Participant owner = getOwner(value);
      // With a matching owner the contact ref is already known and wrapped in a resolved promise;
      // otherwise the current user's contact ref is fetched.
      Promise<ContactRef, ?> promiseOwnerContact = owner != null ? Promise.when(owner.getContactRef())
               : ContactsHelper.fetchCurrentAccessInfoContactRef();
         
      return promiseOwnerContact.then(ownerContactRef -> {
         // No participant matched the current user, so a new owner built from the fetched contact
         // ref is inserted at index 0, ahead of the existing participants.
         if (owner == null) {
            Participant newOwner = new Participant();
            newOwner.setContactRef(ownerContactRef);
            newOwner.setRole(ParticipantRole.OWNER);
            value.getParticipants().insertAt(0, newOwner);
         }
               
         // Every participant still without a role becomes an attendee; the owner already has OWNER
         // and keeps it.
         for (Participant participant : value.getParticipants()) {
            if (participant.getRole() == null) {
               participant.setRole(ParticipantRole.ATTENDEE);
            }
         }
         
         // References and tags are moved into new lists and cleared from the item before the
         // create command is built; they are passed on only through the secondary commands added
         // below when the lists are non-empty.
         DataList<Reference> references = new DataList<Reference>(value.getReferences());
         value.getReferences().clear();
         
         DataList<PDORef<? extends PersistableDataObject>> tags = new DataList<>(value.getTags());
         value.getTags().clear();
         
         // Example: one reference and no tags gives a create command with a single secondary
         // add-references command.
         PrimaryQueueCommand<ConversationItem, Message> createCommand = value.getCreateCommand(false, null);
         if (references.size() > 0) {
            createCommand.addSecondaryCommand(value.getAddReferencesCommand(references));
         }
         if (tags.size() > 0) {
            createCommand.addSecondaryCommand(value.getAddTagsCommand(tags));
         }
         
         // The returned promise is the command execution's result, chained after the owner contact
         // ref is resolved.
         return CommandExecutor.executeCommand(createCommand);
      }, Promise.<ConversationItem> emptyFailureHandler());
   }
   
   /**
    * Nothing was persisted before confirm, so cancelling just resolves immediately with null.
    */
   @Override
   public Promise<Void, ?> cancel(ComplexValueEditor<ConversationItem, ConversationItem> editor) {
      return Promise.when(null);
   }

}
