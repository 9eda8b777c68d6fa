/*
 * Base controller for chat views that puts an inline editor in the footer and acts as the delegate
 * for both that editor and its object picker. The editor's message field and its alternate object
 * field are bound two-way to one shared N4ChatFooterData. When the editor is confirmed, that data
 * becomes a reply ConversationItem: either a prefixed, serialized object reference or the plain
 * message text. The current user's contact ref is then fetched as the originator and the
 * create-reply command runs, and the editor's promise settles with the result. The primary action
 * switches m_content in and out of edit mode and marks the selected items as handled. Subclasses
 * set m_content and m_item.
 */
package com.n4.framework.ui.businesscomponents.controller.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.internal_api.content.chat.N4ChatContent;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.metacompany.documents.DocumentDisplayObject;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.search.GlobalSearchScope2;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchOperationType;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.footer.FooterSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class N4AbstractChatViewController extends ContentViewController
                                                  implements EditorDelegate<InlineFieldEditor<N4ChatFooterData, N4ChatFooterData>, N4ChatFooterData>,
                                                             ObjectPickerDelegate<DisplayObject, SearchResultObject>  {

    

    private static final long serialVersionUID = 1778211782916985038L;

    
    /**
     * The primary action calls startEditMode and cancelEditMode on this, so a subclass must assign
     * it before that action can be triggered.
     */
    protected N4ChatContent m_content;

    /**
     * A new instance is created on every setupFooter call. canConfirm and confirm read whichever
     * instance is current, and the footer fields edit it through bindings.
     */
    private N4ChatFooterData m_footerData;
            
    /**
     * Set when edit mode starts and cleared only when the startEditMode promise settles. It
     * decides whether the next trigger cancels edit mode or starts it.
     */
    private boolean m_inEditMode;
    
    /**
     * The conversation that replies go to. When it is null, confirm only rebuilds the footer and
     * sends nothing. Each reply takes its type from this item.
     */
    protected ConversationItem m_item;
    
    /**
     * Each call builds a fresh data object and editor, so calling it after confirm or cancel
     * clears any entered text and picked object.
     */
    protected void setupFooter(boolean editMode) {
       
        // footer
        m_footerData = new N4ChatFooterData();
        
        TextInputField tif = new TextInputField();
        tif.textMode = TextMode.STRUCTURED_TEXT;
        tif.softWrapMode = SoftWrapMode.ON;
        tif.label = I18N.translate("n4.ui.chat.footer.message.label");
        // Because the binding is two-way on "message", typing updates the value that canConfirm
        // and confirm read.
        tif.binding = Bindings.bidiBind(m_footerData, "message");
        
        ObjectInputField<DisplayObject> oif = new ObjectInputField<DisplayObject>();
        oif.label = I18N.translate("n4.ui.chat.footer.contact.label");
        oif.prompt = I18N.translate("n4.ui.chat.footer.contact.prompt");
        oif.callToAction = I18N.translate("n4.ui.chat.footer.contact.calltoaction");
        oif.callToActionIcon = "references";
        
        ObjectPicker<DisplayObject, SearchResultObject> pop = new ObjectPicker<DisplayObject, SearchResultObject>();
        // The picker calls back into this controller for search scopes, value conversion, group
        // labels and create actions.
        pop.delegate = this;
        pop.maxRelevantItemsShownPerGroup = 5;
        
        oif.picker = pop;
        
        oif.displayMode =  ObjectValueDisplayMode.SINGLE_LINE;
        
        // Bound to "contact". When a contact is set, confirm sends it instead of the message text.
        oif.binding = Bindings.bidiBind(m_footerData, "contact");
        
        InlineFieldEditor<N4ChatFooterData, N4ChatFooterData> ife = new InlineFieldEditor<N4ChatFooterData, N4ChatFooterData>();
        ife.field = tif;
        // The object field is offered next to the message field as an alternate input, and both
        // write into the same data object.
        ife.alternateFields = new InputField[] { oif };
        ife.delegate = this;
        
        Footer<N4ChatFooterData> footer = new Footer<N4ChatFooterData>();
        footer.size = FooterSize.FLEXIBLE;
        // Installs the new editor in the footer area, replacing the one from any earlier call.
        this.getFooterArea().setInlineFieldEditor(ife);
        
    }
    
    protected void setUpPrimaryAction() {
        
        ActionItem actionEdit = new ActionItem();
        actionEdit.icon = "edit";
        actionEdit.onTriggered.add(new EventDelegateHandler<ActionItem>() {

            @Override
            public void onEvent(final ActionItem item) {
                // A second trigger while editing only cancels. The flag and icon are restored by
                // the promise handlers below, so the flag stays true until the startEditMode
                // promise settles.
                if (m_inEditMode) {
                    m_content.cancelEditMode();
                }
                else {
                    m_inEditMode = true;
                    item.icon = "checkmark";

                    // If edit mode ends without being canceled, the selected items are marked
                    // handled. On success or failure, the icon returns to "edit" and the flag is
                    // cleared.
                    m_content.startEditMode().then(result -> {
                        if (!result.wasCanceled) {
                            applyHandled(result.selectedItems);
                        }
                        item.icon = "edit";
                        m_inEditMode = false;
                        return null;
                    }, error -> {
                        item.icon = "edit";
                        m_inEditMode = false;
                        return null;
                    });
                }
            }

        });
        
        // Replaces the whole menu with this single edit action.
        menu = new ActionItem[] { actionEdit };
    }
    
    /**
     * Starts one set-handled-state command per selected item without waiting between them. An
     * empty list starts no commands.
     */
    private static void applyHandled(final List<ConversationItem> selectedItems) {
        List<Promise<? extends CommandResult, CommandError>> promises = new ArrayList<>(selectedItems.size());
        
        for (ConversationItem item : selectedItems) {
            Promise<? extends CommandResult, CommandError> promise = CommandExecutor.executeCommand(item.getSetHandledStateCommand(ConversationItemHandledState.HANDLED));
            promises.add(promise);
        }
        
        // Both outcomes of the combined promise are ignored, so a failed command is not reported
        // to the user.
        Promise.all(promises).then(result -> null, error -> null);
    }
    
    @Override
    public Object getSearchItems(ObjectPicker<DisplayObject, SearchResultObject> sender, String searchText) {
        // Searches only from three characters on. For example, "ab" returns null and no search
        // runs, while "abc" returns a scope.
        if (3 <= searchText.length()) {
            GlobalSearchScope2 scope = new GlobalSearchScope2();
            // An object matches if the text is found by free-text search in either "name" or
            // "otherContent".
            OrCondition orCondition = new OrCondition();
            
            ValueCondition searchNameFTFilter = new ValueCondition("name", SearchOperationType.FREETEXT, searchText);
            orCondition.getConditions().push(searchNameFTFilter);
            
            ValueCondition searchContentFTFilter = new ValueCondition("otherContent", SearchOperationType.FREETEXT, searchText);
            orCondition.getConditions().push(searchContentFTFilter);
            
            // Results are grouped with up to 8 items per group. The picker itself shows at most 5
            // per group, as set in setupFooter.
            scope.groupBy = new GroupByConfiguration("BusinessObjectGroups");
            scope.itemLimitPerGroup = 8;
            
        	scope.setContentFilter(orCondition);
        	
            return scope;
        }
        return null;

    }

    @Override
    public Promise<com.n4.framework.model.DisplayObject, ?> convertToValue(ObjectPicker<com.n4.framework.model.DisplayObject, SearchResultObject> sender, SearchResultObject result, SearchResultObject alternateResult) {
        // Wraps the result's display object in an already-resolved promise. alternateResult is not
        // used.
        return Promise.when(result.getDisplayObject());
    }

    @Override
    public String getGroupLabel(ObjectPicker<DisplayObject, SearchResultObject> sender, Object value) {
        // Uses the group value's string form as the label, and null stays null.
        return value == null ? null : value.toString();
    }

    @Override
    public CreateItemAction getCreateItemAction(ObjectPicker<DisplayObject, SearchResultObject> sender, String filterText) {
        // Returning null offers no create-item action in the picker.
        return null;
    }
    
    @Override
    public boolean canConfirm(InlineFieldEditor<N4ChatFooterData, N4ChatFooterData> editor) {
        // Confirming is allowed when a contact is picked or the message text is non-empty. If both
        // are set, confirm sends only the contact.
        return m_footerData.getContact() != null || !StringHelper.isEmpty(m_footerData.getMessage());
    }

    @Override
    public Promise<N4ChatFooterData, ?> confirm(InlineFieldEditor<N4ChatFooterData, N4ChatFooterData> editor) {
        
        // if new chat
        if(m_item == null) {
            
            // Without a conversation, the footer is only reset and the promise resolves to null.
            setupFooter(true);
            
            return Promise.when(null);
        }
        
        String msg = null;
        DisplayObject contact = m_footerData.getContact();
        if(contact != null) {
            // A picked object is sent as a prefix followed by its reference as JSON. Documents
            // whose MIME type starts with "image/", such as "image/png", get "##img##". Every
            // other object, or any null along the type chain, keeps "##obj##".
            String prefix = "##obj##";
            if(contact instanceof DocumentDisplayObject) {
                DocumentDisplayObject docDisplayObject = (DocumentDisplayObject)contact;
                if(docDisplayObject.getDocumentType() != null && docDisplayObject.getDocumentType().getMimeContentType() != null && docDisplayObject.getDocumentType().getMimeContentType().startsWith("image/")) {
                    prefix = "##img##";
                }
            }
            
            msg = prefix + NFON.serializeToJSONString(contact.getReference());
        }
        else {
            msg = m_footerData.getMessage();
        }
        
        final ConversationItem reply = new ConversationItem();
        reply.setBody(msg);
        // The reply takes the conversation's own type.
        reply.setType(m_item.getType());
        
        // msg and reply were already built from the old data, so the footer can be reset before
        // the send finishes, ready for the next message.
        setupFooter(true);
        
        @SuppressWarnings("unchecked")
        final PromiseHolder<N4ChatFooterData, ?> promiseHolder = new PromiseHolder<N4ChatFooterData, Object>();
        
        // The originator has to be set before the command is built, so the command is issued
        // inside the fetch's success handler.
        ContactsHelper.fetchCurrentAccessInfoContactRef().then(contactRef -> {
            reply.setOriginator(contactRef);
        
            CommandExecutor.executeCommand(m_item.getCreateReplyCommand(reply, false, null, null)).then(result -> {
                promiseHolder.resolve(null);
                return null;
            }, error -> {
                promiseHolder.reject(null);
                return null;
            });
            return null;
        }, error -> {
            promiseHolder.reject(null);
            return null;
        });
        return promiseHolder.promise;
    }

    @Override
    public Promise<Void, ?> cancel(InlineFieldEditor<N4ChatFooterData, N4ChatFooterData> editor) {

        // Discards entered values by rebuilding the footer, then resolves at once.
        setupFooter(false);
        
        return Promise.when(null);
    }

}
