/*
 * Builds a root window view from a top bar and an N4ContentContainerView, and binds a UI
 * controller to the appling column and the edit content. setAPI routes form content into a form
 * container and other edit content into the content view. For layout it removes its padding from
 * the given size and passes the rest to the content container's dynamic width calculation. It
 * reports the top bar's height as the top scrolling offset and subtracts it from the net content
 * height.
 */
package com.n4.framework.view.root.rooteditwithappling;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootEditWithApplingView extends N4RootViewInWindowView {
    private N4TopBarView m_topBarView;
    private N4ContentContainerView m_contentContainerView;


    public N4RootEditWithApplingView(Context c) {
        super(c, 4);
        m_topBarView = new N4TopBarView(c);
        addView(m_topBarView);
        m_contentContainerView = new N4ContentContainerView(c);
        addView(m_contentContainerView);
    }


    /**
     * The controller must implement ApplingProvider, since it is cast before any type check; only
     * an EditViewController with non-null content returns normally, and anything else ends in
     * IllegalArgumentException.
     */
    public void setAPI(UIController api, boolean mainViewByDefault) {
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) api);
        if (api instanceof EditViewController) {
            EditViewController editViewController = (EditViewController) api;
            EditViewContent editContent = editViewController.impl_getContent();
            if (editContent instanceof FormContent) {
                FormContent formContent = (FormContent) editContent;
                m_contentContainerView.getContentView().setFormContainerView().getFormContentView().
                    setAPI(formContent);
                return;
            } else if (editContent instanceof EditViewContent) {
                m_contentContainerView.getContentView().replaceEditContent(editViewController, editContent);
                return;
            }
        }
        throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentView: " +
            api.getClass().getName());
    }


    public N4TopBarView getTopBarView() {
        return m_topBarView;
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    @Override
    public int getNetContentHeight() {
        // Height left for content once the top bar's measured height is taken from the temporary
        // maximum child height.
        return getTemporaryMaxChildHeight() - m_topBarView.getMeasuredHeight();
    }

    @Override
    public int getScrollingExpandTopOffset() {
        // Falls back to 0 while no top bar is set.
        return null != m_topBarView ? m_topBarView.getHeight() : 0;
    }

    @Override
    public int getScrollingExpandBottomOffset() {
        return 0;
    }

    @Override
    public void expandScrollingViewArea(int topOver, int bottomOver) {
        if (null != m_contentContainerView)
            expandScrollingContentContainerView(m_contentContainerView, topOver, bottomOver);
    }

    @Override
    protected void onUpdateConfig (N4BoxType config) {
        N4RootViewsConfig.N4RootEditWithApplingConfig editWithApplingConfig = (N4RootViewsConfig.N4RootEditWithApplingConfig) config;
        m_topBarView.updateConfig(editWithApplingConfig.get_TopBar());
        m_contentContainerView.updateConfig(editWithApplingConfig.get_ContentContainer());

        // Children are configured first, so they already hold their new configs when the base
        // update runs.
        super.onUpdateConfig(editWithApplingConfig);
    };

    // calculation functions
    @Override
    public void calculateDynamicComponentsWidth(int initialWidth, int initialHeight) {
        int usedContentWidth, usedContentHeight;
        N4BoxType boxConfig = getBoxConfig();
        if (null != boxConfig) {
            N4ViewOptions viewOptions = getViewOptions();
            // Entries 0 and 1 are subtracted from the width and entries 2 and 3 from the height;
            // e.g. a width of 1080 with 16 on each side leaves 1048.
            int[] padding = getPadding(viewOptions, boxConfig);
            usedContentWidth = initialWidth - (padding[0] + padding[1]);
            usedContentHeight = initialHeight - (padding[2] + padding[3]);
        }
        else {
            usedContentWidth  = initialWidth;
            usedContentHeight = initialHeight;
        }

        m_contentContainerView.calculateDynamicComponentsWidth(usedContentWidth, usedContentHeight);
    }

}
