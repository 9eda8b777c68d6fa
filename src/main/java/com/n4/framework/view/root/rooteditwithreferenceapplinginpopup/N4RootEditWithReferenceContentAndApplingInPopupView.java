/*
 * Popup root view that holds one N4ContentContainerView and, on request, a top bar. setAPI
 * connects a controller to the appling column and then to either a form content or a replaceable
 * edit content. Width calculation removes this view's padding before delegating the whole line
 * layout to the container. Config updates go to the container first, then set the top bar's
 * visibility, then reach the base class.
 */
package com.n4.framework.view.root.rooteditwithreferenceapplinginpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInPopupView;
import com.n4.framework.view.topbar.N4TopBarView;

/**
 * N4RootEditWithReferenceContentAndApplingInPopupView is a VIEW used to show the edit (dynamic editor) view
 * and a referenced object.
 * The edit view disposes of an appling column and a top bar view if configured.
 */
public class N4RootEditWithReferenceContentAndApplingInPopupView extends N4RootViewInPopupView {

    private N4ContentContainerView m_contentContainerView;
    private N4TopBarView m_topBarView;

    public N4RootEditWithReferenceContentAndApplingInPopupView(Context context, LayerSize layerSize, boolean clipChildren) {
        super(context, 12, layerSize, clipChildren);
        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    public void setAPI(UIController controller, boolean alsoReferenceAPI) {
        // The controller is cast to ApplingProvider before any type check, so a controller of
        // another type fails here with a ClassCastException.
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) controller);

        if (controller instanceof EditViewController) {
            EditViewController editViewController = (EditViewController) controller;
            EditViewContent content = editViewController.impl_getContent();
            // FormContent is tested first. Because content is declared as EditViewContent, the
            // second test holds for any non-null content, so only null content falls through to
            // the exception.
            if (content instanceof FormContent) {
                m_contentContainerView.getContentView().setFormContainerView().getFormContentView()
                        .setAPI((FormContent) content);
                return;
            } else if (content instanceof EditViewContent) {
                m_contentContainerView.getContentView().replaceEditContent(editViewController, content);
                return;
            }
        }
        // This is reached by any controller that is not an EditViewController, and by one whose
        // content is null.
        throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentAndApplingInPopupView: " + controller.getClass().getName());
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    /**
     * The stored top bar is whatever the add or remove helper returns, and onUpdateConfig updates
     * only a top bar that is stored at that time.
     */
    public N4TopBarView showTopBarView(boolean show) {
        m_topBarView = show ? _addN4View(m_topBarView, N4TopBarView.class
                , 16, 0)
                : _removeN4View(m_topBarView);
        return m_topBarView;
    }

    @Override
    public void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        N4BoxType boxConfig = getBoxConfig();
        if (boxConfig != null) {
            // Padding entries 0 and 1 reduce the width and entries 2 and 3 reduce the height. For
            // example, width 800 with 16 on each side leaves 768. Without a config the full size
            // is passed on.
            int[] padding = getPadding(getViewOptions(), boxConfig);
            availableWidth -= padding[0] + padding[1];
            availableHeight -= padding[2] + padding[3];
        }
        m_contentContainerView.calculateDynamicComponentsWidth(availableWidth, availableHeight);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInPopupConfig n4RootEditWithReferenceContentAndApplingInPopupConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInPopupConfig) boxConfig;
        m_contentContainerView.updateConfig(n4RootEditWithReferenceContentAndApplingInPopupConfig.get_ContentContainer());

        // A top bar that has not been shown yet is ignored here. An existing one is updated and
        // shown when has(16) holds, and is otherwise hidden but kept.
        if (m_topBarView != null) {
            if (n4RootEditWithReferenceContentAndApplingInPopupConfig.has(16)) {
                m_topBarView.updateConfig(n4RootEditWithReferenceContentAndApplingInPopupConfig.get_TopBar());
                m_topBarView.setViewVisibility(View.VISIBLE);
            } else {
                m_topBarView.setViewVisibility(View.GONE);
            }
        }
        super.onUpdateConfig(boxConfig);
    }

}
