package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ListOverlayBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.templatebasedlists.N4CreateActionTypeSelectionListView;
import com.n4.framework.view.templatebasedlists.N4CurrentItemsListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListWithSelectionIndicationView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedSelectionListView;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4ResultListView;
import com.n4.framework.view.templatebasedlists.N4SelectionOptionsListView;
import com.n4.framework.view.templatebasedlists.N4SubEntitySelectionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListWithSelectionIndicationView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedSelectionListView;

/**
 * UI widget that represents a list overlay body.
 */
public class N4ListOverlayBodyView extends N4FlowLayout implements N4OnActionClickListener {

    /**
     * Caches the used interaction type.
     */
    private int m_interactionType;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4ListOverlayBodyView(Context context) {
        super(context);
    }

    /**
     * Sets the interaction type to be used for the body list.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @param interactionType Indicates a specific item layout.
     */
    public void setInteractionType(int interactionType) {
        // An unchanged type returns without walking the children. The cached value is also what
        // onChildViewAdded applies to list views added later.
        if (m_interactionType != interactionType) {
            m_interactionType = interactionType;
        } else {
            return;
        }

        // Only the first template-based or label-based list child gets the new type. Any later
        // matching child keeps its previous type.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof N4TemplateBasedListView) {
                ((N4TemplateBasedListView) child).setInteractionType(interactionType);
                break;
            } else if (child instanceof N4LabelBasedListView) {
                ((N4LabelBasedListView) child).setInteractionType(interactionType);
                break;
            }
        }
    }

    /**
     * Returns the interaction type in use by the body list.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return The interaction type.
     */
    public int getInteractionType() {
        return m_interactionType;
    }

    /**
     * Returns the actual list view.
     *
     * @return List view.
     */
    public View getContentView() {
        // The first template-based or label-based list child wins, which is the same child
        // setInteractionType updates. Returns null when no child matches.
        View result = null;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if ((child instanceof N4TemplateBasedListView) || (child instanceof N4LabelBasedListView)) {
                result = child;
                break;
            }
        }

        return result;
    }

    /**
     * Called when an action was clicked.
     * <p>
     * This is an internal callback.
     *
     * @param sender Sender who triggered this action.
     */
    @Override
    public void onActionClick(View sender) {
        // Clicks from the embedded list are passed on through this body's own forwarding.
        forwardOnActionClick(sender);
    }

    /**
     * Called when a view has been added to this view hierarchy.
     * <p/>
     * This method is called on the main thread.
     *
     * @param parent The parent view.
     * @param view   The added view.
     */
    @Override
    public void onChildViewAdded(View parent, View view) {
        // Only direct children are wired up. A list added after setInteractionType still gets the
        // cached type, and it reports clicks back to this body.
        if (parent == this) {
            if (view instanceof N4TemplateBasedListView) {
                N4TemplateBasedListView listView = (N4TemplateBasedListView) view;
                listView.setInteractionType(m_interactionType);
                listView.setOnActionClickInternalListener(this);
            } else if (view instanceof N4LabelBasedListView) {
                N4LabelBasedListView listView = (N4LabelBasedListView) view;
                listView.setInteractionType(m_interactionType);
                listView.setOnActionClickInternalListener(this);
            }
        }
    }

    /**
     * Routes each embedded view handler to its own part of the list overlay body config. The chain
     * stops at the first instanceof match, so a type must be tested before any type it extends, or
     * the subtype gets the wrong sub-config. Handlers that match none of them fall back to the
     * parent's handling.
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler viewHandler) {
        // boxConfig must be an N4ListOverlayBodyType; any other type fails this cast with a
        // ClassCastException.
        N4ListOverlayBodyType config = (N4ListOverlayBodyType) boxConfig;

        if (viewHandler instanceof N4ResultListView) {
            viewHandler.updateConfig(config.get_ResultList());
        } else if (viewHandler instanceof N4RelevantItemsListView) {
            viewHandler.updateConfig(config.get_RelevantItemsList());
        } else if (viewHandler instanceof N4SubEntitySelectionListView) {
            viewHandler.updateConfig(config.get_SubEntitySelectionList());
        } else if (viewHandler instanceof N4CreateActionTypeSelectionListView) {
            viewHandler.updateConfig(config.get_CreateActionTypeSelectionList());
        } else if (viewHandler instanceof N4LabelBasedActionListWithSelectionIndicationView) {
            viewHandler.updateConfig(config.get_LabelBasedActionListWithSelectionIndication());
        } else if (viewHandler instanceof N4LabelBasedActionListView) {
            viewHandler.updateConfig(config.get_LabelBasedActionList());
        } else if (viewHandler instanceof N4LabelBasedSelectionListView) {
            viewHandler.updateConfig(config.get_LabelBasedSelectionList());
        } else if (viewHandler instanceof N4CurrentItemsListView) {
            viewHandler.updateConfig(config.get_CurrentItemsList());
        } else if (viewHandler instanceof N4SelectionOptionsListView) {
            viewHandler.updateConfig(config.get_SelectionOptionsList());
        } else if (viewHandler instanceof N4TemplateBasedActionListView) {
            viewHandler.updateConfig(config.get_TemplateBasedActionList());
        } else if (viewHandler instanceof N4TemplateBasedActionListWithSelectionIndicationView) {
            viewHandler.updateConfig(config.get_TemplateBasedActionListWithSelectionIndication());
        } else if (viewHandler instanceof N4TemplateBasedSelectionListView) {
            viewHandler.updateConfig(config.get_TemplateBasedSelectionList());
        } else if (viewHandler instanceof N4MapView) {
            viewHandler.updateConfig(config.get_Map());
        } else {
            super.onUpdateItemConfig(boxConfig, viewHandler);
        }
    }
}
