/*
 * Lays out a root window view made of a content container that always exists and holds an appling
 * column, plus an optional top bar and an optional view-switcher wrapper, and routes UI
 * controllers into them. Callers pass a controller to the public setAPI, which feeds the appling
 * column. It then either shows the controller directly or, for a split controller, registers two
 * update handlers that later push the top controller of the main or the other side. Showing a
 * controller turns the top bar on or off from its titleShown flag and picks the content view that
 * matches its type. Measuring, scroll offsets and config updates combine the sizes and config
 * sections of the three children.
 */
package com.n4.framework.view.root.rootwithappling;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.N4RootViewSwitcherHandler;
import com.n4.framework.view.switcher.N4ViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootWithApplingView extends N4RootViewInWindowView implements N4RootViewSwitcherHandler {

    private N4ContentContainerView m_contentContainerView;
    private N4TopBarView m_topBarView;
    private N4StaticComponentContainerView m_viewSwitcherCCView;
    /**
     * True only while onMeasureChildren measures the switcher wrapper, so that
     * getDefaultChildWidth can give that wrapper a width derived from the content container.
     */
    private boolean m_measureViewSwicher;

    public N4RootWithApplingView(Context context) {
        super(context, 1);
        // The content container is created once here and never replaced, so code below uses it
        // without null checks, unlike the top bar and switcher fields.
        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    /**
     * Asks the split controller for the top controller of one side and shows it; the one-element
     * array is an out parameter that the split controller fills with whether that top controller
     * is a detail controller. The animation flag is kept only for a detail controller, so a
     * non-detail top controller is always shown with false. Nothing is shown when the side has no
     * top controller.
     */
    private void updateSplitContent(final SplitViewController splitVC, final UIController content, final boolean animated, boolean main) {
        final boolean[] isDetail = new boolean[1];
        UIController topViewController = splitVC.impl_getTopController(main, isDetail);

        boolean shouldAnimate;
        if (isDetail[0]) {
            shouldAnimate = animated;
        } else {
            if (topViewController == null) {
                shouldAnimate = animated;
            } else {
                shouldAnimate = false;
            }
        }
        // The computed flag lands in the private setAPI's isOnSetController parameter, which is
        // then handed to initNavBar.
        if (topViewController != null) setAPI(splitVC, topViewController, shouldAnimate);
    }

    /**
     * The cast requires every controller passed here to implement ApplingProvider; otherwise a
     * ClassCastException is thrown before anything else is updated.
     */
    public void setAPI(UIController controller, boolean isOnSetController) {
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider)controller);

        if (controller instanceof SplitViewController) {
            SplitViewController splitViewController = (SplitViewController)controller;

            // The first handler serves the main side (main = true) and the second the other side,
            // and each forwards its isNew value as the animation flag.
            splitViewController.impl_initSplitContent(new N4RootContentUpdateHandler() {
                @Override
                public void updateRootView(UIController oldContent, boolean isNew) {
                    updateSplitContent(splitViewController, oldContent, isNew, true);
                }
            }, new N4RootContentUpdateHandler() {
                @Override
                public void updateRootView(UIController content, boolean isNew) {
                    updateSplitContent(splitViewController, content, isNew, false);
                }
            });
        } else {
            setAPI(null, controller, isOnSetController);
        }
    }

    /**
     * Accepts only ViewController subtypes. The top bar is updated before the content type is
     * checked, so an unsupported ViewController has already changed the top bar when the exception
     * is thrown.
     */
    private void setAPI(SplitViewController splitVC, UIController uiControllerAPI, boolean isOnSetController) {
        if (uiControllerAPI instanceof ViewController) {
            ViewController viewController = (ViewController)uiControllerAPI;
            if (viewController.titleShown) {
                N4TopBarView topBarView = showTopBarView(true);
                N4NavBarView navBarView = topBarView.getNavBarView();
                // The split controller is passed along, or null when the controller was not
                // reached through a split, and the nav bar is then attached to the controller so
                // it can reach its own bar.
                navBarView.initNavBar(splitVC, viewController, isOnSetController, false);
                viewController.impl_assignNavBarView(navBarView);
            } else {
                showTopBarView(false);
                viewController.impl_assignNavBarView(null);
            }

            // Types are tested in this order: content, object explorer, kanban, frameset. Any
            // other ViewController subtype falls through to the exception.
            if (uiControllerAPI instanceof ContentViewController) {
                ContentViewController contentViewController = (ContentViewController)uiControllerAPI;

                ContentViewContent content = contentViewController.impl_getContent();
                m_contentContainerView.showContentView().replaceContent(contentViewController, content);

            } else if (uiControllerAPI instanceof ObjectExplorerViewController) {
                ObjectExplorerViewController objectExplorerViewController = (ObjectExplorerViewController)uiControllerAPI;
                m_contentContainerView.showObjectExplorerContentView().setAPI(objectExplorerViewController);

            } else if (uiControllerAPI instanceof KanbanViewController) {
                KanbanViewController kanbanViewController = (KanbanViewController)uiControllerAPI;
                m_contentContainerView.showKanbanContentView().setAPI(kanbanViewController);

            } else if (uiControllerAPI instanceof FramesetViewController) {
                FramesetViewController framesetViewController = (FramesetViewController)uiControllerAPI;
                m_contentContainerView.showFramesetContentView().setAPI(framesetViewController);

            } else {
                throw new IllegalArgumentException("Not allowed uiController in RootViewWithAppling: " + uiControllerAPI.getClass().getName());
            }
        } else {
            throw new IllegalArgumentException("Not allowed uiController in RootViewWithAppling: " + uiControllerAPI.getClass().getName());
        }
    }

    /**
     * Adds or removes the top bar through the base-class helpers and stores whatever they return,
     * so getTopBarView and the offset methods reflect the current state.
     */
    public N4TopBarView showTopBarView(boolean show) {
        m_topBarView = (show ? _addN4View(m_topBarView, N4TopBarView.class, 19, 0) : _removeN4View(m_topBarView));
        return m_topBarView;
    }

    public N4TopBarView getTopBarView() {
        return m_topBarView;
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    @Override
    public void setViewSwitcherView(N4ViewSwitcherView viewSwitcherView) {
        // Each non-null switcher gets a new wrapper, and setViewMemberHelper swaps it for the old
        // one using the static callback to find its config section.
        N4StaticComponentContainerView oldViewSwitcherCCView = m_viewSwitcherCCView;
        N4StaticComponentContainerView viewSwitcherCCView =  viewSwitcherView == null ? null : new N4StaticComponentContainerView(getContext());
        m_viewSwitcherCCView = (N4StaticComponentContainerView)setViewMemberHelper(oldViewSwitcherCCView, viewSwitcherCCView, m_viewSwitcherCCCB);

        // When the switcher is removed, the old wrapper's component is cleared so it no longer
        // refers to the detached switcher.
        if (m_viewSwitcherCCView != null) m_viewSwitcherCCView.setComponentViewAPI(viewSwitcherView);
        else if (oldViewSwitcherCCView != null) oldViewSwitcherCCView.setComponentViewAPI(null);
    }

    /**
     * The wrapper field is dereferenced directly, so this may be called only while a switcher is
     * set.
     */
    public N4ViewSwitcherView getViewSwitcherView() {
        return (N4ViewSwitcherView)m_viewSwitcherCCView.getComponentViewAPI();
    }

    /**
     * The top offset is the current top bar height, or 0 without a top bar; the bottom offset
     * below does the same with the switcher wrapper.
     */
    @Override
    public int getScrollingExpandTopOffset() {
        return m_topBarView != null ? m_topBarView.getHeight() : 0;
    }

    @Override
    public int getScrollingExpandBottomOffset() {
        return m_viewSwitcherCCView != null ? m_viewSwitcherCCView.getHeight() : 0;
    }

    @Override
    public void expandScrollingViewArea(int top, int bottom) {
        if (m_contentContainerView != null) expandScrollingContentContainerView(m_contentContainerView, top, bottom);
    }

    @Override
    public int getNetContentHeight() {
        // A missing top bar counts as zero. For example, a max height of 1000 with a 56 top bar
        // and a 48 switcher gives 896.
        return getTemporaryMaxChildHeight() - (m_topBarView != null ? m_topBarView.getMeasuredHeight() : 0) - (m_viewSwitcherCCView != null ? m_viewSwitcherCCView.getMeasuredHeight() : 0);
    }

    /**
     * With a box config, the first two padding entries are taken from the width and the last two
     * from the height before the content container gets them. For example, 800 by 600 with padding
     * {16, 16, 8, 8} becomes 768 by 584.
     */
    @Override
    public void calculateDynamicComponentsWidth(int parentWidth, int parentHeight) {
        N4BoxType config = getBoxConfig();
        if (config != null) {
            int[] padding = getPadding(getViewOptions(), config);
            parentWidth = parentWidth - padding[0] - padding[1];
            parentHeight = parentHeight - padding[2] - padding[3];
        }

        m_contentContainerView.calculateDynamicComponentsWidth(parentWidth, parentHeight);
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

        // The switcher is measured after the other children, because its default width depends on
        // the content container's measured width. It gets exactly this view's measured width and
        // at most its measured height.
        if (m_viewSwitcherCCView != null) {
            m_measureViewSwicher = true;
            measureChild(getViewOptions(), m_viewSwitcherCCView, 0, getMeasuredWidth(), MeasureSpec.EXACTLY, 0, getMeasuredHeight(), MeasureSpec.AT_MOST);
            m_measureViewSwicher = false;
        }
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler view) {
        if (view == m_viewSwitcherCCView) {
            if (m_measureViewSwicher) {
                // For example, a content container measured at 1080 with an 80 spacer gives the
                // switcher 1000. Outside the measuring pass the switcher gets -1.
                return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
            } else {
                return -1;
            }
        } else return view.getDefaultWidth();
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The content container section is required, while the top bar and switcher sections are
        // optional. Each child gets its section before the base class applies the whole config.
        N4RootViewsConfig.N4RootWithApplingConfig config = (N4RootViewsConfig.N4RootWithApplingConfig)boxConfig;
        if (m_topBarView != null) m_topBarView.updateConfig(config.opt_TopBar());
        m_contentContainerView.updateConfig(config.get_ContentContainer());
        if (m_viewSwitcherCCView != null) m_viewSwitcherCCView.updateConfig(config.opt_ViewSwitcherCC());

        super.onUpdateConfig(boxConfig);
    }

    /**
     * Shared by all instances. It takes the switcher wrapper's section out of a root-with-appling
     * config, so it assumes that config type just as onUpdateConfig does.
     */
    private final static N4ViewMemberHelperGetConfigCallback m_viewSwitcherCCCB = new N4ViewMemberHelperGetConfigCallback() {
        @Override
        public N4BoxType getConfig(N4BoxType boxConfig) {
            return ((N4RootViewsConfig.N4RootWithApplingConfig)boxConfig).opt_ViewSwitcherCC();
        }
    };
}
