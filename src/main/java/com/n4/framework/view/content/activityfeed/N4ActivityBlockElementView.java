/*
 * Activity feed element for a block of activities. It pairs an anchor column, which is fed the
 * block's last activity, with a block view that shows the whole block. Both children are added
 * once in the constructor. Config updates pass each child its part of the element config before
 * the base element applies the rest.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.ui.activityfeed.N4UIActivityBlock;
import com.n4.framework.uidl.generated.N4ActivityBlockElementType;
import com.n4.framework.uidl.generated.N4BoxType;

public class N4ActivityBlockElementView extends N4ActivityFeedElementView
{
    private N4ActivityAnchorView m_anchorView;
    private N4ActivityBlockView m_blockView;

    public N4ActivityBlockElementView(Context context)
    {
        super(context);
        m_anchorView = new N4ActivityAnchorView(context);
        addView(m_anchorView);

        m_blockView = new N4ActivityBlockView(context);
        addView(m_blockView );

    }

    /**
     * The block view stores the block, so getActivityBlock returns null until this has been
     * called.
     */
    public void setActivityBlock(N4UIActivityBlock activityBlock)
    {
        // update the anchor w/ the last activity
        m_anchorView.updateViews(activityBlock.getLastActivity());

        // update the "block" w/ everything
        m_blockView.updateViews(activityBlock);
    }

    public N4UIActivityBlock getActivityBlock()
    {
        return m_blockView.getActivityBlock();
    }

    public N4ActivityBlockView getBlockView()
    {
        return m_blockView;
    }

    public N4ActivityAnchorView getAnchorView()
    {
        return m_anchorView;
    }

    @Override
    protected int getAnchorPosRight()
    {
        // The anchor's right edge relative to this view; it is meaningful only after layout has
        // run.
        return m_anchorView.getRight();
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4ActivityBlockElementType cfg = (N4ActivityBlockElementType) config;
        m_anchorView.updateConfig(cfg.get_Anchor());
        m_blockView.updateConfig(cfg.get_Block());
        super.onUpdateConfig(config);
    }
}
