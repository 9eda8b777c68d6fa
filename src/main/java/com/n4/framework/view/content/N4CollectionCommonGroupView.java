package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

/**
 * Common container view for item types of:
 * {@link N4CardGroupView}
 * 
 * It supports a collection group where items can be added to. It can show
 * an "augmented row" view too.
 *  
 * It supports a "more action" button, if needed.
 */
public abstract class N4CollectionCommonGroupView<T> extends N4CollectionCommonContentSectionView<T> {

    /**
     * Always child 0; addView keeps other children off that index.
     */
    private N4ScrollPlaceholderView m_topPlaceholderView;
    protected N4ItemListGroupHeaderView m_headerView;
    protected Object m_groupValue;
    

    /**
     * @param context
     */
    public N4CollectionCommonGroupView(Context context) {
        super(context);
        // add the scroll top placeholder view as first child
        m_topPlaceholderView = new N4ScrollPlaceholderView(context);
        // Full width and zero height.
        m_topPlaceholderView.setSpace(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Added before any subclass child, so it lands at index 0.
        super.addView(m_topPlaceholderView);
    }

    public void setGroupValue(Object value) {
        m_groupValue = value;
    }
    
    public N4ItemListGroupHeaderView getHeaderView() {
        return m_headerView;
    }
    
    public N4ScrollPlaceholderView getTopPlaceholderView() {
        return m_topPlaceholderView;
    }

    /*
     * @see android.view.ViewGroup#addView(android.view.View, int)
     */
    @Override
    public void addView(View child, int index) {
        // ensure to add all child views from 1 - index.
        // index 0 is reserved for top placeholder view.
        if (index == 0)  {
            // Example: [Placeholder, X] plus addView(H, 0) gives [Placeholder, H, X]. -1 and all
            // other indexes pass through unchanged.
            index = 1;
        }
        super.addView(child, index);
    }
}
