/*
 * Root view of a popup: a content container that is always present, plus a top bar that is added
 * and removed on demand. setAPI matches the controller's type to one of the container's show
 * methods, which keep or replace the single content view, and then hands the controller to that
 * view. The width calculation takes off this view's padding and passes the rest to the container.
 * A config update goes first to the container, then to the top bar if one exists, and last to the
 * base class.
 */
package com.n4.framework.view.root.rootinpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.kanban.N4KanbanContentView;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerContentView;
import com.n4.framework.view.root.N4RootViewInPopupWithViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

/**
 * Root view shown in a popup: an optional top bar and a content container.
 */
public class N4RootInPopupView extends N4RootViewInPopupWithViewSwitcherView {

    /** Top bar holding the nav bar. */
    private N4TopBarView m_topBarView;
    /**
     * Created in the constructor and never reassigned, so it is non-null for the whole life of
     * this view.
     */
    private N4ContentContainerView m_contentContainerView;


    public N4RootInPopupView(Context pContext, LayerSize layerSize, boolean translucentWindowMode) {
        super(pContext, 9, 18, layerSize, translucentWindowMode);
        m_contentContainerView = new N4ContentContainerView(pContext);
        // The container becomes a child here, before any top bar; the top bar is later added
        // through _addN4View with key 16.
        addView(m_contentContainerView);
    }

    /**
     * Updates the layout for the given controller:
     *   - adds the top bar if needed
     *   - shows the matching content view
     *
     * @param uiController is the new reached one...
     * @throws IllegalArgumentException if the controller is not supported here
     */
    public void setAPI(UIController uiController, boolean noAnimation) {
        // The top bar step runs for every ViewController, before its concrete kind is checked.
        if (uiController instanceof ViewController) {

            ViewController viewController = (ViewController)uiController;
            if (viewController.titleShown) {
                //title shown: show the top bar and init its nav bar
                N4TopBarView tbv = showTopBarView(true);
                final N4NavBarView nbv = tbv.getNavBarView();

                nbv.initNavBar(viewController, noAnimation, true);
                // The controller keeps the nav bar it is given, or null once the bar is hidden.
                viewController.impl_assignNavBarView(nbv);

            } else {
                // remove it if any
                showTopBarView(false);
                viewController.impl_assignNavBarView(null);

            }

            if (uiController instanceof ContentViewController) {

                ContentViewController contentViewController = (ContentViewController)uiController;
                ContentViewContent contentViewContent = contentViewController.impl_getContent();
                // showContentView keeps the current N4ContentView if there is one; otherwise it
                // drops whatever flavor was shown and creates a new one.
                N4ContentView cv = m_contentContainerView.showContentView();
                cv.replaceContent(contentViewController, contentViewContent);
                return;

            }
            if (uiController instanceof EditViewController) {

                EditViewController editViewController = (EditViewController)uiController;
                EditViewContent editViewContent = editViewController.impl_getContent();
                // FormContent must be checked first, because the declared type makes every
                // non-null editViewContent pass the EditViewContent test below. A null content
                // matches neither branch and falls through to the other checks.
                if (editViewContent instanceof FormContent) {

                    N4ContentView cv = m_contentContainerView.showContentView();
                    // setFormContainerView() returns the form container, whose form content view
                    // then receives the form.
                    cv.setFormContainerView().getFormContentView().setAPI((FormContent) editViewContent);
                    return;

                }
                if (editViewContent instanceof EditViewContent) {

                    N4ContentView cv = m_contentContainerView.showContentView();
                    cv.replaceEditContent(editViewController, editViewContent);
                    return;
                }

            }
            if (uiController instanceof ObjectExplorerViewController) {

                ObjectExplorerViewController oevc = (ObjectExplorerViewController)uiController;
                N4ObjectExplorerContentView ev = m_contentContainerView.showObjectExplorerContentView();
                ev.setAPI(oevc);
                return;

            }
            if (uiController instanceof KanbanViewController) {

                KanbanViewController kvc = (KanbanViewController)uiController;
                N4KanbanContentView kv = m_contentContainerView.showKanbanContentView();
                kv.setAPI(kvc);
                return;
            }
            if (uiController instanceof FramesetViewController) {

                FramesetViewController fvc = (FramesetViewController)uiController;
                N4FramesetContentView kv = m_contentContainerView.showFramesetContentView();
                kv.setAPI(fvc);
                return;
            }

        } else if (uiController instanceof GuidedFlowController) {

            // The guided flow gets this root view and the content view, then fills the content
            // itself through impl_updateContent.
            GuidedFlowController controller = (GuidedFlowController)uiController;

            if (controller.impl_isTitleBarNeeded()) {
                //title bar needed: show the top bar and keep its nav bar

                N4NavBarView navBarView = showTopBarView(true).getNavBarView();
                controller.m_impl_navBarView = navBarView;
            } else {
                showTopBarView(false);
            }

            controller.m_impl_rootInPopupView = this;
            controller.m_impl_contentView = m_contentContainerView.showContentView();
            controller.impl_updateContent();
            return;
        }
        // Reached by any other controller, including a ViewController that matches none of the
        // kinds above. A null controller fails here with a NullPointerException from getClass().
        throw new IllegalArgumentException("Not allowed uiController in RootInPopupView: " + uiController.getClass().getName());

    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    /**
     * Adds the top bar if requested and not yet there, otherwise removes it.
     */
    public N4TopBarView showTopBarView(boolean b) {
        // The field takes the result of _addN4View or _removeN4View, and that same value is
        // returned.
        m_topBarView = b ? _addN4View(m_topBarView, N4TopBarView.class, 16, 0) :
                            _removeN4View(m_topBarView);
        return m_topBarView;
    }

    @Override
    public void calculateDynamicComponentsWidth(int width, int height) {
        // remove the padding so that calculation and rendering use the same sizes
        N4BoxType cfg = getBoxConfig();
        if (cfg != null) {
            int[] paddings = getPadding(getViewOptions(), cfg);
            // Indices 0 and 1 are taken from the width and 2 and 3 from the height; for example,
            // width 800 with paddings 16 and 16 leaves 768. With no box config nothing is
            // subtracted.
            width -= paddings[0] + paddings[1];
            height -= paddings[2] + paddings[3];
        }
        // rather delegate all to the content container view...
        m_contentContainerView.calculateDynamicComponentsWidth(width, height);

    }

    @Override
    protected int getContentContainerNetWidth() {
        // Measured width of the container minus its window content spacer width.
        return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxCfg) {
        N4RootViewsConfig.N4RootInPopupConfig rinpcfg = (N4RootViewsConfig.N4RootInPopupConfig)boxCfg;
        // The container is updated on every call, whether or not a top bar is present.
        m_contentContainerView.updateConfig(rinpcfg.get_ContentContainer());
        if (m_topBarView != null) {
            // Without key 16 the top bar is hidden with GONE but stays a child. An update made
            // while no bar exists is not applied to one added later.
            if (rinpcfg.has(16)) {
                m_topBarView.updateConfig(rinpcfg.opt_TopBar());
                m_topBarView.setViewVisibility(View.VISIBLE);
            } else {
                m_topBarView.setViewVisibility(View.GONE);
            }
        }
        // The base class runs after the children have received their new config.
        super.onUpdateConfig(boxCfg);
    }
}
