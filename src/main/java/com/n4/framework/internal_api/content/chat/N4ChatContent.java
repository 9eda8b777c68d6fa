/*
 * Describes a chat list built from one conversation, or from a group collection given as a Scope
 * or an Iterable. It forwards content-type, edit-mode and scope changes to a registered
 * N4ChatContentView. Each forwarding method looks up the weakly held view through getView. When no
 * view is reachable, setContentType and setScope store the value on this object instead,
 * startEditMode returns a failed promise and cancelEditMode does nothing. registerView must run
 * before any call can reach a view.
 */
package com.n4.framework.internal_api.content.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.content.chat.N4ChatContentView;

import java.lang.ref.WeakReference;

public class N4ChatContent implements ContentViewContent {

    public ConversationItem rootConvItem;
    /**
     * Holds either a Scope or an Iterable, depending on the constructor or setScope; the
     * single-conversation constructor leaves it null.
     */
    public Object collection;

    private N4ChatContentType m_contentType;

    public N4ChatContent (ConversationItem conv) {
        // CHAT only when the conversation reports ConversationType.CHAT, GROUP for every other
        // type; conv must be non-null because getType is called on it.
        m_contentType =  ConversationType.CHAT == conv.getType () ? N4ChatContentType.CHAT : N4ChatContentType.GROUP;
        rootConvItem = conv;
    }

    public N4ChatContent (Scope<ConversationItem> scope) {
        m_contentType = N4ChatContentType.GROUP;
        collection = scope;
    }

    public N4ChatContent (Iterable<ConversationItem> iterable) {
        m_contentType = N4ChatContentType.GROUP;
        collection = iterable;
    }

    public void setContentType (N4ChatContentType contentType) {
        N4ChatContentView view = getView ();

        if (view != null) {
            view.setContentType (contentType);
        } else {
            m_contentType = contentType;
        }
    }

    public N4ChatContentType getContentType () {
        return m_contentType;
    }

    public Promise<EditModeResult<ConversationItem>, Object> startEditMode () {
        N4ChatContentView view = getView ();

        if (view == null) {
            // With no view no selection can start, so callers get a failure whose reason is null.
            return Promise.failure (null);
        } else {
            return view.startSelection ();
        }
    }

    public void cancelEditMode () {
        N4ChatContentView view = getView ();

        if (view != null) {
            view.cancelSelection ();
        }
    }

    public void setScope (Scope<ConversationItem> scope) {
        N4ChatContentView view = getView ();

        if (view != null) {
            view.setCollection (scope);
        } else {
            collection = scope;
        }
    }

    private WeakReference<N4ChatContentView> m_view;
    public void registerView (N4ChatContentView view) {
        m_view = new WeakReference<> (view);
    }

    /**
     * Null both before registerView and after the view has been garbage collected; callers check
     * this to choose between forwarding and storing.
     */
    protected N4ChatContentView getView () {
        return m_view != null ?
                m_view.get () :
                null;
    }
}
