/*
 * Shows one poll conversation as a detail page and acts as delegate for both the poll section and
 * the editor that adds a poll option. It is built either from a reference or from an item. Setup
 * sets the title and, if only a reference is held, fetches the item before getContent reads its
 * subject, body and poll, so getContent needs setup to have completed. New options come from
 * getEditorForAddOption, whose editor reports back here through canConfirm, confirm and cancel.
 */
package com.n4.framework.ui.businesscomponents.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.model.PDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.editors.N4PollOptionOverlayValueEditor;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.poll.PollSection;
import com.n4.framework.ui_api.ui.sections.poll.PollSectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4PollDetailsViewController extends ContentViewController implements PollSectionDelegate, EditorDelegate<ComplexValueEditor<PollOption, PollOption>, PollOption> {




	private static final long serialVersionUID = -3982464562026261111L;

	/**
	 * Holds the loaded poll item. It stays null until setup fetches it when the controller was
	 * built from a reference.
	 */
	private ConversationItem m_pollConversation;
    private PDORef<ConversationItem> m_ref;

    public N4PollDetailsViewController(PDORef<ConversationItem> m_ref) {
        this.m_ref = m_ref;
    }

    public N4PollDetailsViewController(ConversationItem item) {
        super();

        // Only POLL items are accepted. One without its own poll data is replaced by its parent's
        // reference, which setup then fetches.
        if (ConversationType.POLL == item.getType()) {
            if(item.getPoll() != null)
                this.m_pollConversation = item;
            else
                this.m_ref = item.getParent();
        } else {
            // Any other type fails right away, naming the type in the message.
            throw new IllegalArgumentException("Called with invalid ConversationItem - not of type poll; is: "
                    + item.getType().name());
        }

    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {

    	DetailContent detailContent = new DetailContent();


        PollSection pollSection = new PollSection();


        pollSection.title = this.m_pollConversation.getSubject();

        // An empty body gives no description rather than empty text.
        pollSection.description = StringHelper.isEmpty(this.m_pollConversation.getBody()) ?
            null : new StructuredText(this.m_pollConversation.getBody());
        pollSection.delegate = this;

        pollSection.poll = this.m_pollConversation;


        detailContent.addSection(pollSection);

        return detailContent;
    }

    @Override
    public Promise<Void, ?> setup() {
        this.title = I18N.translate("n4.ui.generic.controllers.preconfigured.polldetails.title");

        if(m_pollConversation != null) {
            return Promise.when(null);
        } else {
            // A successful fetch stores the item for getContent and resolves with null.
            // Promise.emptyFailureHandler() is passed as the second argument of then.
            return m_ref.getOrFetchObject().then(c -> {
                    m_pollConversation = c;

                    return null;
                    }, Promise.emptyFailureHandler());
        }
    }

    @Override
    public AddItemAction getAddOptionAction(PollSection pollSection) {

        PlainAddItemAction addOptionAction = new PlainAddItemAction();
        addOptionAction.type = AddItemActionType.CREATE;
        addOptionAction.label = I18N.translate("n4.ui.generic.controllers.preconfigured.polldetails.additem.label");
        return addOptionAction;
    }

    @Override
    public ValueEditor<?, PollOption> getEditorForAddOption(PollSection pollSection, AddItemOption item) {

        N4PollOptionOverlayValueEditor optionEditor = new N4PollOptionOverlayValueEditor();

        // The editor reports to this controller, so canConfirm and confirm below decide whether
        // and how the new option is accepted.
        optionEditor.delegate = this;




        return optionEditor;
    }

	@Override
	public void handleOptionActivation(PollSection pollSection, PollOption option) {

	}

	@Override
	public boolean canConfirm(ComplexValueEditor<PollOption, PollOption> editor) {

        PollOption option = editor.getValue();

        // An option can be confirmed once it has a non-empty description or a linked data object.
        // For example, an option with empty text but a data object reference passes.
        return !StringHelper.isEmpty(option.getDescription()) || option.getDataObjectRef() != null;

	}

	@Override
	public Promise<PollOption, ?> confirm(ComplexValueEditor<PollOption, PollOption> editor) {

        // Confirming hands back the editor's value unchanged, with no other work done here.
        return Promise.when(editor.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<PollOption, PollOption> editor) {

		// Cancelling resolves at once without touching the poll.
		return Promise.when(null);
	}



}
