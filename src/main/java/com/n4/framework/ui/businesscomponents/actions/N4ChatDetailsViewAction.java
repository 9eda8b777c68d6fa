/*
 * Opens a detail view for one conversation item. The action keeps only a reference to the item.
 * When setup runs, it builds an N4ChatDetailsViewController from that reference and pushes it onto
 * the MAIN stack of the top navigation layer, so nothing is shown until setup is called.
 */
package com.n4.framework.ui.businesscomponents.actions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemDORef;
import com.n4.framework.ui.action.N4AbstractAction;
import com.n4.framework.ui.businesscomponents.controller.chat.N4ChatDetailsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.UIStackType;

public class N4ChatDetailsViewAction extends N4AbstractAction {


    private ConversationItemDORef m_conversationItemRef;

    public N4ChatDetailsViewAction(ConversationItemDORef m_conversationItemRef) {
        this.m_conversationItemRef = m_conversationItemRef;
    }

    public N4ChatDetailsViewAction(ConversationItem item) {
        // Stores the reference that the item returns when called with false. If that reference is
        // null, setup fails later.
        this.m_conversationItemRef = item.getConversationItemDOReference(false);
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        if(m_conversationItemRef != null) {
            N4ChatDetailsViewController ciDetailsController = new N4ChatDetailsViewController(m_conversationItemRef);
            getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).push(ciDetailsController);
            return Promise.when(this);
        } else {
            // Without a reference, no controller is pushed and the promise fails with a null
            // value.
            return Promise.failure(null);
        }

    }

    @Override
    public String getIdentifier() {
        return "n4.enfore.application.chatDetailsViewAction";
    }



}
