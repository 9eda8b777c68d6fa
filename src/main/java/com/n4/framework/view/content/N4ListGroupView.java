/*
 * Wraps a list group as an optional header, always inserted at index 0, above a content view
 * created in the constructor. Top placeholder, state indicator and item content requests are
 * passed on to that content view. The icon grouping setting is stored here so that a header
 * created later receives it. Config updates split the group config into a header sub-config and a
 * content sub-config.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewListBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public class N4ListGroupView<T> extends N4FlowLayout implements N4GroupingViewGroupView {

    private N4ListGroupHeaderView m_headerView;
    private N4ListGroupContentView<T> m_contentView;
    private Object m_groupValue;
    private boolean m_iconGrouping;

    public N4ListGroupView(Context context) {
        super(context);

        m_contentView = new N4ListGroupContentView<>(context);
        addView(m_contentView);
    }

    public void setGroupValue(Object groupValue) {
        m_groupValue = groupValue;
    }

    @Override
    public N4ScrollPlaceholderView getTopPlaceholderView() {
        return m_contentView.getTopPlaceholderView();
    }

    public void setIconGrouping(boolean iconGrouping) {
        m_iconGrouping = iconGrouping;
        if (m_headerView != null)
            m_headerView.setIconGrouping(iconGrouping);
    }

    public N4ListGroupHeaderView showHeaderView(boolean visible) {
        N4ListGroupHeaderView oldHeaderView = m_headerView;
        m_headerView = visible ?
                _addN4View(m_headerView, N4ListGroupHeaderView.class, 13, 0) :
                _removeN4View(m_headerView);
        // Icon grouping is applied only when a new header instance has just been created; a header
        // that already existed keeps the value given through setIconGrouping.
        if (visible && oldHeaderView != m_headerView) {
            m_headerView.setIconGrouping(m_iconGrouping);
        }
        return m_headerView;
    }

    public N4ListGroupHeaderView getHeaderView() {
        return m_headerView;
    }

    public N4ListGroupContentView<T> getContentView() {
        return m_contentView;
    }
    @Override
    public N4ListStateIndicatorView showListStateIndicatorView(boolean visible) {
        return m_contentView.showListStateIndicatorView(visible);
    }

    @Override
    public Object getGroupValue() {
        return m_groupValue;
    }

    @Override
    public N4ViewGroup getItemContentView() {
        return m_contentView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4CollectionViewListBodyType.N4ListGroupConfig config =
                (N4CollectionViewListBodyType.N4ListGroupConfig) boxConfig;

        // The header config is applied only while a header exists. The content view always exists
        // and is always updated.
        if (m_headerView != null)
            m_headerView.updateConfig(config.get_GroupHeader());

        m_contentView.updateConfig(config.get_GroupContent());

        super.onUpdateConfig(boxConfig);
    }
}
