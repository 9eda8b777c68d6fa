/*
 * A grouping view for button collections. It has an optional group header, a main button section,
 * an optional more-action view and split sections created by the base class. A group config must
 * be an N4ButtonGroupConfig. Its button-section part configures the main section and every split
 * section, while its header, more-action and augmentation-row parts go to those views. Split
 * sections copy their settings from the main section and get the current button-section config if
 * one exists.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;

public class N4ButtonGroupView<T> extends N4CollectionCommonGroupView<T> implements N4GroupingViewGroupView
{
    private N4ButtonSectionView m_contentView;

    public N4ButtonGroupView(Context a_context)
    {
        super(a_context);

        m_contentView = new N4ButtonSectionView(a_context);
        // The main section is created once here and added to the group.
        m_contentView.setFixViewPositionInRow(true);
        addView(m_contentView);
    }

    public N4ItemListGroupHeaderView showHeaderView(boolean a_show)
    {
        // Identifier 13 and position 0 are passed to the add helper. Hiding removes the header and
        // clears the field.
        m_headerView = a_show ? _addN4View(m_headerView, N4ItemListGroupHeaderView.class, 13, 0) : _removeN4View(m_headerView);
        return m_headerView;
    }

    public N4ButtonSectionView getContentView()
    {
        return m_contentView;
    }

    public N4MoreActionView showMoreActionView(boolean a_show)
    {
        return super.showMoreActionView(a_show, 17);
    }

    @Override
    public N4ViewGroup getItemContentView()
    {
        return m_contentView;
    }

    @Override
    public Object getGroupValue()
    {
        return m_groupValue;
    }

    @Override
    protected N4ViewGroup createSplittedView(Context a_context)
    {
        N4ButtonSectionView buttonSection = new N4ButtonSectionView(a_context);
        // The new section copies the main section's values, so split parts are set up like the
        // main one.
        buttonSection.setupValuesFrom(m_contentView);

        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig) getBoxConfig();
        // Before the first config, getBoxConfig gives null, and the split section stays
        // unconfigured until a later config update reaches it.
        if(null != config)
        {
            buttonSection.updateConfig(config.get_ButtonSection());
        }

        return buttonSection;
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType a_boxConfig, N4ViewHandler a_view)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig) a_boxConfig;
        // The split view and the augmentation row each take their own sub-config. Any other child
        // is left to the base class.
        if(a_view == getSplittedView())
        {
            a_view.updateConfig(config.get_ButtonSection());
        }
        else if(a_view == getAugmentationRowView())
        {
            a_view.updateConfig(config.get_AugmentationRow());
        }
        else
        {
            super.onUpdateItemConfig(a_boxConfig, a_view);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig) a_boxConfig;

        // The header exists only after showHeaderView(true), so it is configured only in that
        // case.
        if(null != m_headerView)
        {
            m_headerView.updateConfig(config.get_GroupHeader());
        }

        m_contentView.updateConfig(config.get_ButtonSection());

        N4MoreActionView moreActionView = getMoreActionView();
        if(null != moreActionView)
        {
            moreActionView.updateConfig(config.get_MoreAction());
        }

        super.onUpdateConfig(a_boxConfig);
    }

    @Override
    public N4ListStateIndicatorView showListStateIndicatorView(boolean a_show)
    {
        // The argument is ignored, and this group always returns null.
        return null;
    }
}
