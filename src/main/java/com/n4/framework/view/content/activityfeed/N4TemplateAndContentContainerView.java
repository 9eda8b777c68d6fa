/*
 * Renders an activity actor as a template box, which always exists, an optional content preview
 * and an optional related objects view. updateViews gives the template a lazy value provider and a
 * click handler, sets the share style state from the actor, and shows or hides the content
 * preview. updateViews never touches the related objects view; it appears only through
 * showRelatedObjectsView. A change in share style requests a state update, which makes
 * onUpdateStates add a style state. onUpdateConfig passes each present child its part of the
 * container config.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.metacompany.activitylog.ContentPreview;
import com.n4.framework.metacompany.conversations.ConversationItemDORef;
import com.n4.framework.metacompany.conversations.ConversationItemDisplayObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.ui.activityfeed.N4UIActivityActor;
import com.n4.framework.ui.businesscomponents.actions.N4ChatDetailsViewAction;
import com.n4.framework.ui.businesscomponents.actions.N4PollDetailsViewAction;
import com.n4.framework.ui.businesscomponents.controller.chat.N4ChatDetailsViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;

public class N4TemplateAndContentContainerView<T> extends N4FlowLayout {

    private N4ActionTemplateBoxView<T> m_templateView;
    private N4ActivityContentPreviewView m_contentPreviewView;
    private N4ActivityRelatedObjectsView<T> m_relatedObjectsView;

    private boolean m_stateUseShareStyle;

    /**
     * Creates a new instance of {@link N4TemplateAndContentContainerView}
     * 
     * @param context android context
     */
    public N4TemplateAndContentContainerView(Context context) {
        super(context);
        m_templateView = new N4ActionTemplateBoxView<T>(context);
        addView(m_templateView);
    }

    /**
     * Update the view with the details from the given activity actor.
     * 
     * @param actor activity actor
     */
    void updateViews(N4UIActivityActor actor) {
        if (actor != null) {
            // The provider is a lambda, so the actor is read each time the template asks for a
            // value, not once here; when the actor has neither a display object nor a referenced
            // object, the template value is null.
            m_templateView.<T>setTemplateValueProvider(() -> {
                // get display information from display object and if not available fallback to actor source's display

                DisplayObject templateValue = actor.getDisplayObject();
                if (templateValue != null) {
                    return (T) templateValue;
                }

                DORef activitySource = actor.getReferencedObject();
                return activitySource != null ? (T) activitySource.getDisplayInfo() : null;
            });

            // A click acts only when the display object is a ConversationItemDisplayObject; a null
            // or other display object is ignored. The chat types and COMMENT open chat details as
            // a popup, while POLL and COMMENT_CHAT invoke an action in the same layer instead, and
            // any other type does nothing.
            m_templateView.setOnActionClickInternalListener((view) -> {
                DisplayObject displayObject = actor.getDisplayObject();
                if (displayObject == null) { return; }
                if (displayObject instanceof ConversationItemDisplayObject) {
                    ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)displayObject;
                    switch (conversationItemDisplayObject.getType()) {
                        case GROUP_CHAT:
                        case CHAT:
                        case TOPIC_CHAT:
                        case CHAT_OF_GROUP:
                        case TOPIC_CHAT_OF_GROUP:
                        case COMMENT:
                            ConversationItemDORef ref = (ConversationItemDORef)conversationItemDisplayObject.getReference();
                            N4ChatDetailsViewController ctrl = new N4ChatDetailsViewController( ref);
                            N4UIControllerHelper.showAsPopup(N4TemplateAndContentContainerView.this, ctrl, LayerSize.L, false,
                                    false, true);
                            break;
                        case POLL:
                            new N4PollDetailsViewAction((ConversationItemDORef)conversationItemDisplayObject.getReference()).invokeInSameLayer();
                            break;
                        case COMMENT_CHAT:
                            new N4ChatDetailsViewAction((ConversationItemDORef)conversationItemDisplayObject.getReference()).invokeInSameLayer();
                            break;
                        default:
                            break;
                    }
                }
            });
            // set share style
            setStateUseShareStype(actor.getShare());

            // content preview
            ContentPreview contentPreview = actor.getContentPreview();
            if (contentPreview != null) {
                N4ActivityContentPreviewView contentPreviewView = showContentPreviewView(true);
                contentPreviewView.updateViews(contentPreview);
            }
            else {
                // Removes a preview shown for an earlier actor that had content when the new actor
                // has none.
                showContentPreviewView(false);
            }
        }
        else {
            // With no actor only the preview is removed; the template keeps its previous value
            // provider and click listener, and the share style state stays as it was.
            showContentPreviewView(false);
        }
    }

    public N4ActionTemplateBoxView<T> getTemplateView() {
        return m_templateView;
    }

    public N4ActivityContentPreviewView showContentPreviewView(boolean show) {
        if (show) {
            N4ActivityContentPreviewView currentValue = m_contentPreviewView;
            // insert before the related objects view if it is present
            int pos = -1;
            if (m_relatedObjectsView != null) {
                pos = indexOfChild(m_relatedObjectsView);
            }
            m_contentPreviewView = _addN4View(currentValue, (Class<N4ActivityContentPreviewView>) (Class<?>) N4ActivityContentPreviewView.class, 14, pos);

        }
        else {
            m_contentPreviewView = _removeN4View(m_contentPreviewView);
        }
        return m_contentPreviewView;
    }

    public N4ActivityContentPreviewView getContentPreviewView() {
        return m_contentPreviewView;
    }

    public N4ActivityRelatedObjectsView<T> showRelatedObjectsView(boolean show) {
        m_relatedObjectsView = show ? _addN4View(m_relatedObjectsView, (Class<N4ActivityRelatedObjectsView<T>>) (Class<?>) N4ActivityRelatedObjectsView.class, 15, -1) : _removeN4View(m_relatedObjectsView);
        return m_relatedObjectsView;
    }

    public N4ActivityRelatedObjectsView<T> getRelatedObjectsView() {
        return m_relatedObjectsView;
    }

    /**
     * A state update is requested only on a real change, so repeated updateViews calls with the
     * same share flag cause no extra state pass.
     */
    public void setStateUseShareStype(boolean state) {
        if (m_stateUseShareStyle != state) {
            m_stateUseShareStyle = state;
            requestUpdateStates();
        }
    }

    public boolean getStateUseShareStyle() {
        return m_stateUseShareStyle;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States newStates) {
        // When share style is on, a fixed state constant is added before delegating to the base
        // class; when it is off, nothing extra is added.
        if (m_stateUseShareStyle) {
            newStates.addState(1099511627776L);
        }

        super.onUpdateStates(config, newStates);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ObjectElementType.N4TemplateAndContentContainerConfig elementConfig = (N4ObjectElementType.N4TemplateAndContentContainerConfig)config;

        m_templateView.updateConfig(elementConfig.get_Template());

        // Optional children are configured only while shown, so a hidden preview or related
        // objects view receives no config.
        if (m_contentPreviewView != null) {
            m_contentPreviewView.updateConfig(elementConfig.opt_ContentPreview());
        }

        if (m_relatedObjectsView != null) {
            m_relatedObjectsView.updateConfig(elementConfig.opt_RelatedObjects());
        }

        super.onUpdateConfig(config);
    }
}
