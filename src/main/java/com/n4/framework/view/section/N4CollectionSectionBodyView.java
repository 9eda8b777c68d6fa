/*
 * Holds a collection section's body: a header area, a scrollable flow layout that contains an
 * exchangeable collection body view, and active background and border layers. The body view can be
 * set before or after configuration, and either way it receives the sub-config that matches its
 * concrete type: list, cards, tiles or preview. Being active shows the border and changes the
 * outer shadow type. Drag-and-drop state is applied to both the border and the background layer.
 * Clicks in the header area are forwarded through this view.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.content.N4CollectionViewBodyBaseView;
import com.n4.framework.view.content.N4CollectionViewCardsBodyView;
import com.n4.framework.view.content.N4CollectionViewListBodyView;
import com.n4.framework.view.content.N4CollectionViewPreviewBodyView;
import com.n4.framework.view.content.N4CollectionViewTilesBodyView;
import com.n4.framework.view.draganddrop.N4DropStateType;
import com.n4.framework.view.root.N4ActiveBackgroundView;
import com.n4.framework.view.root.N4ActiveBorderView;

/**
 *
 * Represents the body content of the collection section.
 *
 *
 */
public class N4CollectionSectionBodyView<T> extends N4ScrollContainerView implements N4OnActionClickListener
{
    /**
     * Null until setBodyView is called; it lives inside m_contentView, not directly in this view.
     */
    private N4CollectionViewBodyBaseView<T> m_bodyView;
    private N4CollectionSectionHeaderAreaView m_headerAreaView;
    /**
     * Set as the scrollable content; it holds the body view.
     */
    private N4FlowLayout m_contentView;
    private boolean m_isActive = false;
    private N4ActiveBackgroundView m_backgroundView;
    private N4ActiveBorderView m_borderView;

    // States begin here.

    /**
     * If the section is rendered as header or in the body
     */
    private boolean m_stateIsHeader;

    public N4CollectionSectionBodyView(Context context)
    {
        super(context);

        // Children are created in this order: background layer, header area, scrollable content,
        // border layer.
        m_backgroundView = new N4ActiveBackgroundView(context);
        m_backgroundView.setLayerIdentifier(13);
        addView(m_backgroundView);

        m_headerAreaView = new N4CollectionSectionHeaderAreaView(context);
        // Clicks from the header area arrive at onActionClick and are forwarded from there.
        m_headerAreaView.setOnActionClickInternalListener(this);

        addView(m_headerAreaView);

        m_contentView = new N4FlowLayout(context);
        setScrollableContent(m_contentView);

        m_borderView = new N4ActiveBorderView(context);
        m_borderView.setLayerIdentifier(14);
        addView(m_borderView);
    }

    public N4CollectionViewBodyBaseView<T> getBodyView()
    {
        return m_bodyView;
    }

    public void setBodyView(N4CollectionViewBodyBaseView<T> bodyView)
    {
        // The old body is removed from the content layout before the new one is added; passing
        // null only removes it.
        if (m_bodyView != null)
        {
            m_contentView.removeView(m_bodyView);
        }

        m_bodyView = bodyView;
        if (m_bodyView != null)
        {
            m_contentView.addView(m_bodyView);
            N4CollectionSectionType.N4BodyConfig bodyConfig = (N4CollectionSectionType.N4BodyConfig)getBoxConfig();
            // If a config has already been applied, the new body gets its matching sub-config
            // right away instead of waiting for the next config update.
            if (bodyConfig != null) {
                bodyViewUpdateBody(bodyConfig.get_Content());
            }
        }
    }

    /**
     * @param stateIsHeader Sets whether the section is rendered as header or not
     */
    public void setStateIsHeader(boolean stateIsHeader)
    {
        // Only a change requests a config update.
        if(m_stateIsHeader != stateIsHeader)
        {
            m_stateIsHeader = stateIsHeader;
            requestUpdateConfig();
        }
    }


    public boolean getStateIsHeader()
    {
        return m_stateIsHeader;
    }

    public void setIsActive(boolean isActive)
    {
        if (m_isActive != isActive)
        {
            m_isActive = isActive;
            // The border is visible only while the section is active; the change also requests a
            // config update so the outer shadow type is read again.
            m_borderView.setViewVisibility(m_isActive ? View.VISIBLE : View.GONE);
            requestUpdateConfig();
        }
    }

    public boolean getIsActive()
    {
        return m_isActive;
    }

    @Override
    public N4CollectionSectionHeaderAreaView getHeaderAreaView()
    {
        return m_headerAreaView;
    }

    @Override
    public View getHeaderAreaHolderView()
    {
        return m_headerAreaView;
    }

    @Override
    public int getOuterShadowType()
    {
        return m_isActive ? 7 : 1;
    }

    @Override
    public void onActionClick(View view)
    {
        forwardOnActionClick(view);
    }

    public void setDropState(N4DropStateType dropState)
    {
        // The same drop state goes to both layers; resetDropState passes null to both.
        m_borderView.setDropState(dropState);
        m_backgroundView.setDropState(dropState);
    }

    public void resetDropState()
    {
        setDropState(null);
    }

    @Override
    protected void onUpdateStates(N4BoxType previousBoxConfig, N4States states)
    {
        // The header state is added before the base class adds its own states.
        if (m_stateIsHeader){
            states.addState(1099511627776L);
        }

        super.onUpdateStates(previousBoxConfig, states);
    }

    private void bodyViewUpdateBody(N4CollectionSectionType.N4BodyConfig.N4ContentConfig contentConfig)
    {
        // The sub-config is chosen by the body's concrete type; a body of any other type gets no
        // config here.
        if (m_bodyView instanceof N4CollectionViewListBodyView)
        {
            m_bodyView.updateConfig(contentConfig.get_List());
        }
        else if (m_bodyView instanceof N4CollectionViewCardsBodyView)
        {
            m_bodyView.updateConfig(contentConfig.get_Cards());
        }
        else if (m_bodyView instanceof N4CollectionViewTilesBodyView)
        {
            m_bodyView.updateConfig(contentConfig.get_Tiles());
        }
        else if (m_bodyView instanceof N4CollectionViewPreviewBodyView)
        {
            m_bodyView.updateConfig(contentConfig.get_Preview());
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType newBoxConfig)
    {
        N4CollectionSectionType.N4BodyConfig bodyConfig = (N4CollectionSectionType.N4BodyConfig)newBoxConfig;

        m_headerAreaView.updateConfig(bodyConfig.get_HeaderArea());
        N4CollectionSectionType.N4BodyConfig.N4ContentConfig contentConfig = bodyConfig.get_Content();
        // Without a body view only the content layout is configured; setBodyView applies the body
        // config later.
        if (m_bodyView != null) {
            bodyViewUpdateBody(contentConfig);
        }
        m_contentView.updateConfig(contentConfig);
        m_backgroundView.updateConfig(bodyConfig.get_activeBackground_Background());
        m_borderView.updateConfig(bodyConfig.get_activeBorder_Border());

        // The base update runs after the header area, body, content layout and both layers have
        // their configs.
        super.onUpdateConfig(newBoxConfig);
    }
}
