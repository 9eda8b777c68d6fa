/*
 * Lays out one group of a label-based list as a flow layout whose children follow a fixed order: a
 * scroll placeholder, an optional group header, list items separated by divider views, and an
 * optional list-state indicator. Dividers are inserted automatically from onChildViewAdded when an
 * item or the header is added. They are trimmed in onChildViewRemoved, and checkForLastDivider can
 * append a closing one. Action clicks from items arrive in onActionClick and are passed on through
 * forwardOnActionClick. Config updates cast the box config to a group config and hand its parts to
 * the header, the indicator, the items and the dividers.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LabelBasedListType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public class N4LabelBasedListGroupView extends N4FlowLayout
                                 implements N4OnActionClickListener, N4GroupingViewGroupView
{
    /**
     * Created in the constructor as the first child; addItem and the divider logic use its
     * position to decide where content starts.
     */
    private N4ScrollPlaceholderView   m_topPlaceholderView;
    private N4ItemListGroupHeaderView m_groupHeaderView;
    private N4ListStateIndicatorView  m_listStateIndicatorView;
    private Object                    m_groupValue;

    
    public N4LabelBasedListGroupView(Context context)
    {
        super(context);
        
        m_topPlaceholderView = new N4ScrollPlaceholderView(context);
        m_topPlaceholderView.setSpace(-1, 0);
        // Added directly at index 0 rather than through addItem, so it is the first child before
        // any header or item exists.
        super.addView(m_topPlaceholderView, 0);
    }

    /**
     * Adds or removes the group header view.
     */
    public N4ItemListGroupHeaderView showGroupHeaderView(boolean show)
    {
        // The helper's result replaces the field, so getGroupHeaderView returns the same value as
        // this call until the next show or hide.
        m_groupHeaderView = (show ?
                             _addN4View(m_groupHeaderView, N4ItemListGroupHeaderView.class, 13, 0) :
                             _removeN4View(m_groupHeaderView));
                             
        return m_groupHeaderView;
    }
    
    public N4ItemListGroupHeaderView getGroupHeaderView()
    {
        return m_groupHeaderView;
    }
    
    public void setShowGroupHeaderBack(boolean showBack, N4OnActionClickListener backActionClickListener)
    {
        // Does nothing while no header is shown. With showBack true, back clicks go to the given
        // listener, or to this group's onActionClick when the listener is null.
        if (m_groupHeaderView != null)
        {
            m_groupHeaderView.setStateShowBack(showBack);
            if (showBack)
            {
                m_groupHeaderView.getBackView().setOnActionClickInternalListener( (backActionClickListener != null ? backActionClickListener : this) );
            }
        }
    }

    @Override
    public N4ListStateIndicatorView showListStateIndicatorView(boolean show)
    {
        m_listStateIndicatorView = (show ?
                                    _addN4View(m_listStateIndicatorView, N4ListStateIndicatorView.class, 14, -1) :
                                    _removeN4View(m_listStateIndicatorView));
                                    
        return m_listStateIndicatorView;
    }
    
    public N4ListStateIndicatorView getListStateIndicatorView()
    {
        return m_listStateIndicatorView;
    }
    
    public void setGroupValue(Object groupValue)
    {
        m_groupValue = groupValue;
    }

    void checkForLastDivider(boolean hasNextGroup)
    {
        // The top placeholder is always a child, so the index is never negative.
        View lastChild = getChildAt( getChildCount()-1 );
        // Close the group with a divider after its last item, indicator or (without next group) more view
        if ((lastChild instanceof N4LabelBasedListItemView) ||
            (lastChild instanceof N4ListStateIndicatorView) ||
            ((!hasNextGroup) && (lastChild instanceof N4MoreActionView)))
        {
            // Added at -1, which addItem leaves unchanged; the divider then passes through
            // onChildViewAdded, where it gets no divider of its own.
            addItem(new N4DividerView( getContext()), -1);
        }
    }
	
    @Override
    public Object getGroupValue()
    {
        return m_groupValue;
    }
    
    
    @Override
    public N4ScrollPlaceholderView getTopPlaceholderView()
    {
        return m_topPlaceholderView;
    }    
    
    @Override
    public void addItem(N4ViewHandler view, int insertAt)
    {
        // The header always goes first; other items at index 0 go after the top placeholder view
        if (view instanceof N4ItemListGroupHeaderView)
        {
            // Only one header per group: once m_groupHeaderView is set, any further header view is
            // refused.
            if (m_groupHeaderView != null)
            {
                throw new IllegalArgumentException("Not allowed to add multiple GroupHeader views");
            }
            insertAt = 0;
        }
        else if (insertAt == 0)
        {
            // Example: with a header at 0 and the placeholder pushed to 1, an item requested at 0
            // is inserted at 2, below both.
            insertAt = indexOfChild(m_topPlaceholderView)+1;
        }

        super.addItem(view, insertAt);
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        if (this == parent)
        {
            int indexOfChild = indexOfChild(child);
            
            // Items forward their action clicks to this group
            if (child instanceof N4LabelBasedListItemView)
            {
                ((N4LabelBasedListItemView)child).setOnActionClickInternalListener(this);
            }
            else if (!(child instanceof N4ItemListGroupHeaderView))
            {
                // Otherwise abort divider handling
                indexOfChild = 0;
            }
            
            // Only items and the header get here with a positive index. Dividers added below
            // re-enter this method but are zeroed above, so the insertion does not recurse.
            if (indexOfChild > 0)
            {
                View previousChild = getChildAt(indexOfChild-1);
                // Example: with children placeholder, header and item A, adding item B at index 3
                // finds A before it, so a divider goes in at 3 and B moves to 4.
                if (!(previousChild instanceof N4ItemListGroupHeaderView) && (previousChild != m_topPlaceholderView))
                {
                    // Add a divider
                    addItem(new N4DividerView( getContext()), indexOfChild);
                }
                else
                {
                    // Add a divider after the child unless one follows already
                    indexOfChild++;
                    // When the child follows the header or placeholder, the divider goes after it
                    // instead. If nothing follows, getChildAt returns null and no divider is
                    // added.
                    View divider = getChildAt(indexOfChild);
                    if ((divider != null) && (!(divider instanceof N4DividerView)))
                    {
                        addItem(new N4DividerView( getContext()), indexOfChild);
                    }
                }
            }
        }
        
        // Base handling runs for every child, including the placeholder and dividers.
        super.onChildViewAdded(parent, child);
    }
    
    
    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        if ((this == parent) && (child instanceof N4LabelBasedListItemView))
        {
            N4ViewHelper.removeItemDividerHandling(this, child);
            
            
            // After an item is removed, a divider left directly below the placeholder is dropped,
            // so the content does not start with a divider.
            int topPlaceholderIndex = indexOfChild(m_topPlaceholderView)+1;
            View divider = getChildAt(topPlaceholderIndex);
            if (divider instanceof N4DividerView)
            {
                removeViewAt(topPlaceholderIndex);
            }
        }
    }
    
    
    // ========================= N4OnActionClickListener ======================
    
    @Override
    public void onActionClick(View view)
    {
        // Receives clicks from items and from the header back view when no other back listener was
        // given.
        forwardOnActionClick(view);
    }



    // ======================= N4FlowLayout ===================================

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler itemView)
    {
        // Throws ClassCastException if the config is not a group config.
        N4LabelBasedListType.N4GroupContainerConfig.N4GroupConfig groupConfig = (N4LabelBasedListType.N4GroupContainerConfig.N4GroupConfig)config;
        
        // The header and indicator are skipped here because onUpdateConfig configures them with
        // their own sub-configs.
        if (itemView != m_groupHeaderView && itemView != m_listStateIndicatorView)
        {
            if (itemView instanceof N4LabelBasedListItemView)
            {
                itemView.updateConfig( ((N4LabelBasedListType.N4GroupContainerConfig.N4GroupConfig)config).get_Item() );
            }
            else if (itemView instanceof N4DividerView)
            {
                itemView.updateConfig( groupConfig.get_Divider() );
            }
            else
            {
                // Pass-through for unknown view(subclasses)
                super.onUpdateItemConfig(config, itemView);
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4LabelBasedListType.N4GroupContainerConfig.N4GroupConfig groupContainerConfig = (N4LabelBasedListType.N4GroupContainerConfig.N4GroupConfig)config;
        
        if (m_groupHeaderView != null)
        {
            m_groupHeaderView.updateConfig(groupContainerConfig.get_GroupHeader());
        }

        if (m_listStateIndicatorView != null)
        {
            m_listStateIndicatorView.updateConfig(groupContainerConfig.get_ListStateIndicator());
        }

        // The header and indicator are configured before the base class handles the rest.
        super.onUpdateConfig(config);
    }

    
    
    @Override
    public N4ViewGroup getItemContentView()
    {
        // Items live directly in this group, so the group itself is the content container.
        return this;
    }    
}
