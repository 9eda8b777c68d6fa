/*
 * Opens the poll details view for a conversation item. Setup wraps the stored reference in an
 * N4PollDetailsViewController and pushes it onto the MAIN stack of the top navigation layer, or
 * fails when no reference is held.
 */
package com.n4.framework.ui.businesscomponents.actions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.action.N4AbstractAction;
import com.n4.framework.ui.businesscomponents.controller.N4PollDetailsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.UIStackType;

public class N4PollDetailsViewAction extends N4AbstractAction{


    private PDORef<ConversationItem> m_conversationItemRef;

    public N4PollDetailsViewAction(PDORef<ConversationItem> m_conversationItemRef) {
        this.m_conversationItemRef = m_conversationItemRef;
    }

    public N4PollDetailsViewAction(ConversationItem item) {
        // An item carrying a poll is shown by its own reference. An item without one opens its
        // parent instead.
        if (item.getPoll() != null){
            this.m_conversationItemRef = item.getDOReference(false);
        } else {
            this.m_conversationItemRef = item.getParent();
        }

    }

    @Override
    public Promise<ActionBase, ?> setup() {
        if(m_conversationItemRef != null) {
            N4PollDetailsViewController ciDetailsController = new N4PollDetailsViewController(m_conversationItemRef);
            getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).push(ciDetailsController);
            return Promise.when(this);
        } else {
            // A null reference, including a null parent from the item constructor, ends setup with
            // a failed promise and pushes nothing.
            return Promise.failure(null);
        }

    }

    @Override
    public String getIdentifier() {
        return "n4.enfore.application.pollDetailsViewAction";
    }


}
