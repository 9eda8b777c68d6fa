/*
 * Lays out one group of cards: an optional header in layer 13, a card section that holds the item
 * cards, and an optional "load more" view in layer 17. These sit on top of the base class's top
 * placeholder and its splitting of rows for an augmentation row. When an augmentation row is
 * shown, the base class calls createSplittedView to get a second card section for the items after
 * the split. onUpdateItemConfig then sends the right config part to that section, to the
 * augmentation row, or to the base class. onUpdateConfig passes the group config's parts to the
 * header, the section and the more view, skipping any that are absent.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewCardsBodyType.N4CardGroupConfig;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;

public class N4CardGroupView<T> extends N4CollectionCommonGroupView<T> implements N4GroupingViewGroupView {
    
    private N4CardSectionView m_contentView;

    /**
     * Constructor.
     * 
     * @param context
     */
    public N4CardGroupView(Context context) {
        super(context);

        m_contentView = new N4CardSectionView(context);
        m_contentView.setFixViewPositionInRow(true);
        addView(m_contentView);
    }

    /**
     * Show or hide the header view.
     * 
     * @param flag
     * @return The header view.
     */
    public N4ItemListGroupHeaderView showHeaderView(boolean flag) {
        // The header is requested at index 0, but the base addView turns index 0 into 1, so the
        // header comes after the top placeholder and never ahead of it.
        m_headerView = flag ? _addN4View(m_headerView, N4ItemListGroupHeaderView.class, 13, 0) : _removeN4View(m_headerView);
        return m_headerView;
    }

    /**
     * @return The content view.
     */
    public N4CardSectionView getContentView() {
        return m_contentView;
    }

    /**
     * Show or hide the "load more data" view.
     * 
     * @param flag
     * @return The more action view.
     */
    public N4MoreActionView showMoreActionView(boolean flag) {
        // This uses layer 17, and the base addView keeps the more view behind every child added
        // later.
        return super.showMoreActionView(flag, 17);
    }

    //
    // N4GroupingViewGroupView interface implementation
    //

    /* (non-Javadoc)
     * @see com.n4.framework.view.impl.N4GroupingViewGroupView#getItemContentView()
     */
    @Override
    public N4ViewGroup getItemContentView() {
        return m_contentView;
    }
    
    @Override
    public Object getGroupValue() {
        return m_groupValue;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.content.N4CollectionCommonContentSectionView#createSplittedView(android.content.Context)
     */
    @Override
    protected N4ViewGroup createSplittedView(Context context) {
        N4CardSectionView splittedView = new N4CardSectionView(context);
        // The new section copies its values from the main section and gets the same card section
        // config, so both halves lay out alike; it gets no config while the group has none.
        splittedView.setupValuesFrom(m_contentView);
        N4CardGroupConfig config = (N4CardGroupConfig)getBoxConfig();
        if (null != config) {
            splittedView.updateConfig(config.get_CardSection());
        }
        return splittedView;
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler vh) {
        N4CardGroupConfig groupConfig = (N4CardGroupConfig)config;
        // These checks compare identity. Both the split section and the augmentation row are added
        // as items by the base class, so their configs are sent here instead of going to the
        // generic handling.
        if (vh == getSplittedView()) {
            vh.updateConfig(groupConfig.get_CardSection());
        }
        else if (vh == getAugmentationRowView()) {
            vh.updateConfig(groupConfig.get_AugmentationRow());
        }
        else {
            super.onUpdateItemConfig(config, vh);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CardGroupConfig groupConfig = (N4CardGroupConfig)config;

        if (null != m_headerView) {
            m_headerView.updateConfig(groupConfig.get_GroupHeader());
        }
        m_contentView.updateConfig(groupConfig.get_CardSection());

        N4MoreActionView moreActionView = getMoreActionView();
        if (null != moreActionView) {
            moreActionView.updateConfig(groupConfig.get_MoreAction());
        }


        // The children are configured before the base class handles the group config.
        super.onUpdateConfig(config);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.impl.N4GroupingViewGroupView#showListStateIndicatorView(boolean)
     */
    @Override
    public N4ListStateIndicatorView showListStateIndicatorView(boolean flag) {
        // not implemented
        return null;
    }

}
