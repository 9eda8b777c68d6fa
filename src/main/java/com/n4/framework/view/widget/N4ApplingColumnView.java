/*
 * Builds a scrollable appling column: a header container is added as a direct child and the body
 * is set as scrollable content. setAPI attaches this view to the controller, then loads its
 * content. Activity feed content goes to a navigator that the body adds on demand; any other
 * content goes to the appling view. The header container holds an optional N4HeaderContainerView
 * that can be swapped in or out. Config updates are split between the header container and the
 * body.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.internal_api.content.activityfeed.N4ActivitiyFeedApplingContent;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.ui.content.ApplingContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.ApplingHeader;
import com.n4.framework.uidl.generated.N4ApplingColumnType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;

public class N4ApplingColumnView extends N4ScrollContainerView implements N4ComponentViewAPI {

    private N4DynamicComponentContainerView m_headerContainerCCView;
    private N4ApplingBodyView m_bodyView;

    private ApplingContent m_api;

    public N4ApplingColumnView(Context context) {
        super(context);

        m_headerContainerCCView = new N4DynamicComponentContainerView(context);
        m_headerContainerCCView.setPaintLevel(6);
        addView(m_headerContainerCCView);

        m_bodyView = new N4ApplingBodyView(context);
        setScrollableContent(m_bodyView);
    }

    //=======
    // CONTENT API
    //=======
    public void setAPI(ApplingProvider a_provider) {
        setAPI(a_provider.getApplingController());
    }

    public void setAPI(ApplingController a_api) {
        // The view is attached to the controller before any content is read from it.
        a_api.impl_attachView(this);
        updateContent(a_api, true);
    }

    public final void updateContent(ApplingController a_api, boolean a_isCacheLookup) {
        // Content is read from the controller with a null argument and passed on.
        updateContent(a_api.getContent(null));
    }

    private final void updateContent(ApplingContent a_api) {

        m_api = a_api;
        // The activity feed branch shows the navigator and hands it the content. The appling view
        // is left untouched in that branch.
        if(m_api instanceof N4ActivitiyFeedApplingContent) {
            // special content has separate view
            m_bodyView.showActivityFeedNavigatorView(true).setAPI((N4ActivitiyFeedApplingContent) m_api);
        } else {
            // normal appling content
            ApplingHeader<?> header = m_api.header;
            getApplingView().setAPI(m_api);
        }

    }

    //
    //=======
    // API
    //=======
    //

    public N4ApplingBodyView getBodyView() {
        return m_bodyView;
    }
    public N4ApplingView getApplingView() {
        return m_bodyView.getApplingView();
    }

    /**
     * Showing reuses an existing header view; only a newly created one triggers
     * requestUpdateConfig so it receives config. Hiding clears the component. The return value is
     * null whenever show is false.
     */
    public N4HeaderContainerView showHeaderContainerView(boolean show) {
        N4HeaderContainerView v_headerContainerView = null;
        if(show) {
            v_headerContainerView = (N4HeaderContainerView)m_headerContainerCCView.getComponentViewAPI();
            if(v_headerContainerView == null) {
                v_headerContainerView = new N4HeaderContainerView(getContext());
                m_headerContainerCCView.setComponentViewAPI(v_headerContainerView);
                requestUpdateConfig();
            }
        }
        else if(m_headerContainerCCView.getComponentViewAPI() != null) {
            m_headerContainerCCView.setComponentViewAPI(null);
        }

        return v_headerContainerView;
    }

    public N4HeaderContainerView getHeaderContainerView() {
        return (N4HeaderContainerView)m_headerContainerCCView.getComponentViewAPI();
    }

    //---------------
    // N4ComponentViewAPI
    //---------------
    @Override
    public int getComponentConfigKey() {
        return 0;
    }

    @Override
    public N4HeaderAreaView getHeaderAreaView() {
        // Returns the header container's current component, which is null when no header is shown.
        return (N4HeaderContainerView)m_headerContainerCCView.getComponentViewAPI();
    }

    @Override
    public View getHeaderAreaHolderView() {
        return m_headerContainerCCView;
    }

    @Override
    public View getComponentView() {
        return this;
    }

    /**
     * Content size and calculated width reach only the header container, not the body.
     */
    public void setComponentsContentSizeConfig(N4ContentSizeConfig a_contentSizeConfig) {
        m_headerContainerCCView.setContentSizeConfig(a_contentSizeConfig);
    }

    public void setComponentsCalculatedWidth(int a_calculatedWidth) {
        m_headerContainerCCView.setCalculatedWidth(a_calculatedWidth);
    }

    //---------------
    // INTERNALS
    //---------------
    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig) {
        // The header container and the body each receive their own part of the column config,
        // header first.
        N4ApplingColumnType v_config = (N4ApplingColumnType) a_boxConfig;

        m_headerContainerCCView.updateConfig(v_config.get_HeaderContainerCC());
        m_bodyView.updateConfig(v_config.get_Body());

        super.onUpdateConfig(v_config);
    }
}
