/*
 * Builds the main row of a label-based list item. The constructor creates an icon, a label, a
 * selection indicator and a selection handle, and a navigation indicator can be added or removed
 * later. The view also holds an item object of type T for callers. Clicks on the selection handle
 * come back through onActionClick and are passed up with forwardOnActionClick. onUpdateConfig
 * gives each child its part of the main-element config and removes the icon view when that part is
 * missing.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LabelBasedListItemType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4SelectionHandleView;

public class N4LabelBasedListItemMainElementView<T extends Object> extends N4FlowLayout
                                           implements N4OnActionClickListener
{
    private N4SelectionHandleView m_selectionHandleView;
    private N4IconBoxView m_iconView;
    private N4TextBoxView m_labelView;
    private N4IconBoxView m_selectionIndicatorView;
    private N4NavigationIndicatorView m_navigationIndicatorView;
                                           
    /**
     * Only stored and returned here; none of the child views read it.
     */
    private T m_item;
    
    
    
    public N4LabelBasedListItemMainElementView(Context context)
    {
        super(context);
        
        m_iconView = new N4IconBoxView(context);
        // Children are added in this order, so the icon comes before the label, the selection
        // indicator and the handle among the children.
        addView(m_iconView);
        
        m_labelView = new N4TextBoxView(context);
        addView(m_labelView);
        
        m_selectionIndicatorView = new N4IconBoxView(context);
        addView(m_selectionIndicatorView);
        
        m_selectionHandleView = new N4SelectionHandleView(context); 
        // Handle clicks reach this view's onActionClick, which passes the handle on as the source.
        m_selectionHandleView.setOnActionClickInternalListener(this);
        addView(m_selectionHandleView);
    }
    
    
    public void setItem(T item)
    {
        m_item = item;
    }

    public T getItem()
    {
        return m_item;
    }
    
    public N4IconBoxView showIconView(boolean show)
    {
        // Only toggles visibility; the icon stays a child of this layout.
        m_iconView.setViewVisibility(show ? View.VISIBLE : View.GONE);
        return m_iconView;
    }
    
    public N4IconBoxView getIconView()
    {
        return m_iconView;
    }
    
    public N4TextBoxView getLabelView()
    {
        return m_labelView;
    }

    public N4SelectionHandleView getSelectionHandleView()
    {
        return m_selectionHandleView;
    }
    
    public N4IconBoxView getSelectionIndicatorView()
    {
        return m_selectionIndicatorView;
    }

    public N4NavigationIndicatorView showNavigationIndicatorView(boolean show)
    {
        // Unlike the fixed children, the navigation indicator is created and removed on demand,
        // and the field takes the helper's result.
        m_navigationIndicatorView = (show ?
                                           _addN4View(m_navigationIndicatorView, N4NavigationIndicatorView.class, 17, -1) :
                                           _removeN4View(m_navigationIndicatorView));
                                    
        return m_navigationIndicatorView;
    }
    
    public N4NavigationIndicatorView getNavigationIndicatorView()
    {
        return m_navigationIndicatorView;
    }

    @Override
    public void onActionClick(View view)
    {
        // The clicked view is forwarded unchanged, so N4LabelBasedListItemView can tell handle
        // clicks apart by comparing with getSelectionHandleView.
        super.forwardOnActionClick(view);
    }

    
    // ==================== N4FlowLayout ======================================
    
    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        // Throws ClassCastException for any other config type.
        N4LabelBasedListItemType.N4MainElementConfig itemConfig = (N4LabelBasedListItemType.N4MainElementConfig)config;

        // Without an icon in the config the icon view is dropped for good
        if (m_iconView != null)
        {
            if (itemConfig.has(13))
            {
                m_iconView.updateConfig(itemConfig.opt_Icon());
            }
            else
            {
                // The field is cleared first, so later updates skip the icon branch; removeView
                // then runs on the saved reference.
                N4IconBoxView iconView = m_iconView;
                m_iconView = null;
                removeView(iconView);
            }
        }

        m_labelView.updateConfig(itemConfig.get_Label());
        m_selectionIndicatorView.updateConfig(itemConfig.get_SelectionIndicator());
        m_selectionHandleView.updateConfig(itemConfig.get_SelectionHandle());
        // The helper's result replaces the field, as in showNavigationIndicatorView.
        m_navigationIndicatorView = _updateConfigN4View(m_navigationIndicatorView, itemConfig, 17);

        super.onUpdateConfig(config);
    }    
}
