/*
 * Base option group that always contains an item container and may show a header and a list state
 * indicator, each bound to a config key passed in by the subclass. The item container is created
 * in the constructor, so it is non-null from then on; the optional views come and go through the
 * show methods. onUpdateConfig passes each present child its sub-config, removes optional views
 * whose key is missing, then lets the flow layout apply the rest.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

public abstract class N4GenericOptionGroupView<VALUE, OPTION, ITEM_CONTAINER extends N4ViewGroup & N4SelectionItemContainer<VALUE, OPTION>> extends N4FlowLayout {
    private final int m_listStateIndicatorConfigKey;
    private final int m_headerConfigKey;
    private final int m_itemContainerConfigKey;

    private N4ListStateIndicatorView m_indicatorView;
    private N4ItemListGroupHeaderView m_headerView;
    private ITEM_CONTAINER m_itemContainerView;
    /**
     * Opaque value attached to the group, read and written here only through setGroupValue and
     * getGroupValue.
     */
    protected Object m_groupValue;

    @SuppressWarnings("unchecked")
    public N4GenericOptionGroupView(Context context, Class<?> itemContainerClass, int itemContainerBoxKey, int headerBoxKey, int listStateIndicatorBoxKey) {
        super(context);

        m_itemContainerConfigKey = itemContainerBoxKey;
        m_headerConfigKey = headerBoxKey;
        m_listStateIndicatorConfigKey = listStateIndicatorBoxKey;

        // The unchecked cast relies on itemContainerClass producing an ITEM_CONTAINER.
        m_itemContainerView = (ITEM_CONTAINER)_addN4View(null, itemContainerClass, m_itemContainerConfigKey, -1);
    }

	public ITEM_CONTAINER getItemContainerView() {
        return m_itemContainerView;
    }

    public N4ItemListGroupHeaderView showOptionGroupHeaderView(boolean show) {
        // Reassigned from the add or remove result, so the field is null after hiding.
        m_headerView = (show ? _addN4View(m_headerView, N4ItemListGroupHeaderView.class, m_headerConfigKey, 0) : _removeN4View(m_headerView));
        return m_headerView;
    }

    public void setGroupValue(Object value) {
        m_groupValue = value;
    }

    public Object getGroupValue() {
        return m_groupValue;
    }

    public N4ListStateIndicatorView showListStateIndicatorView(boolean show) {
        // Same add-or-remove pattern as the header, using the indicator key.
        m_indicatorView = (show ? _addN4View(m_indicatorView, N4ListStateIndicatorView.class, m_listStateIndicatorConfigKey, -1) : _removeN4View(m_indicatorView));
        return m_indicatorView;
    }

    @Override
    public void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    }

    // Configuration usage override
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Unlike the optional views, this reads its key without a has() check, so every config is
        // expected to carry the item container key.
        m_itemContainerView.updateConfig((N4BoxType)boxConfig.get(m_itemContainerConfigKey));

        // Optional views are only updated while shown. A missing key hides them, and config alone
        // never creates them.
        if (m_headerView != null) {
            if (boxConfig.has(m_headerConfigKey))
                m_headerView.updateConfig((N4BoxType)boxConfig.get(m_headerConfigKey));
            else
                showOptionGroupHeaderView(false);
        }
        if (m_indicatorView != null) {
            if (boxConfig.has(m_listStateIndicatorConfigKey))
                m_indicatorView.updateConfig((N4BoxType)boxConfig.get(m_listStateIndicatorConfigKey));
            else
                showListStateIndicatorView(false);
        }
        super.onUpdateConfig(boxConfig);
    }
}
