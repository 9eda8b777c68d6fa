/*
 * Renders a bookmark in the activity feed as an anchor beside a content row made of a left
 * divider, a structured text box and a right divider, all created in the constructor. A manual
 * flag chooses which state bit the element adds when its states are computed. onUpdateConfig hands
 * the bookmark config, including the content sub-config, to those children.
 */
package com.n4.framework.view.content.activityfeed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BookmarkElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Bookmark element
 */
@SuppressLint("ViewConstructor")
public class N4BookmarkElementView extends N4ActivityFeedElementView {

    @NonNull
    private N4ActivityAnchorView m_anchorView;
    @NonNull
    private N4FlowLayout m_contentView;
    @NonNull
    private N4DividerView m_leftDividerView;
    @NonNull
    private N4StructuredTextBoxView m_textBoxView;
    @NonNull
    private N4DividerView m_rightDividerView;
    private boolean m_stateManual;

    public N4BookmarkElementView(@NonNull Context context) {
        super(context);
        m_anchorView = new N4ActivityAnchorView(context);
        addView(m_anchorView);
        m_contentView = new N4FlowLayout(context);
        addView(m_contentView);
        m_leftDividerView = new N4DividerView(context);
        m_contentView.addView(m_leftDividerView);
        m_textBoxView = new N4StructuredTextBoxView(context);
        m_contentView.addView(m_textBoxView);
        m_rightDividerView = new N4DividerView(context);
        m_contentView.addView(m_rightDividerView);
    }

    @NonNull
    public N4ActivityAnchorView getAnchorView() {
        return m_anchorView;
    }

    @NonNull
    public N4StructuredTextBoxView getTextBoxView() {
        return m_textBoxView;
    }

    /**
     * Requests a state update only when the flag actually changes, so repeated calls with the same
     * value do nothing.
     */
    public void setStateManual(boolean flag) {
        if (m_stateManual != flag) {
            m_stateManual = flag;
            requestUpdateStates();
        }
    }

    public boolean getStateManual() {
        return m_stateManual;
    }

    @Override
    protected int getAnchorPosRight() {
        return m_anchorView.getRight();
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // state bit for manual bookmarks, otherwise the default state bit
        long flags = m_stateManual ? 2199023255552L : 1099511627776L;
        states.addState(flags);
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4BookmarkElementType cfg = (N4BookmarkElementType)config;
        m_anchorView.updateConfig(cfg.get_Anchor());
        N4BookmarkElementType.N4ContentConfig contentCfg = cfg.get_Content();
        m_leftDividerView.updateConfig(contentCfg.get_LeftDivider());
        m_textBoxView.updateConfig(contentCfg.get_Text());
        m_rightDividerView.updateConfig(contentCfg.get_RightDivider());
        // The content row itself takes the content config as its own box config, after its three
        // children are configured from parts of it.
        m_contentView.updateConfig(contentCfg);
        super.onUpdateConfig(config);
    }
}
