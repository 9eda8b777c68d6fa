/*
 * Builds the root view for a split screen with an appling column, placing a split top bar above an
 * N4ContentContainerView. setAPI accepts only a SplitViewController and registers two handlers
 * with it, which put source and target controllers into the left and right halves. Each content
 * controller keeps its view in m_impl_root_stack_view, so a controller shown again reuses the view
 * it was first given. Width calculation removes the root padding, sizes the content row, and then
 * matches the top bar halves to the resulting source and target widths.
 */
package com.n4.framework.view.root.rootsplitwithapplinginsheet;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInSheetWithViewSwitcherView;
import com.n4.framework.view.root.N4SourceContentView;
import com.n4.framework.view.root.N4TargetContentView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarSplitView;

public class N4RootSplitWithApplingInSheetView extends N4RootViewInSheetWithViewSwitcherView {

    private N4TopBarSplitView m_topBarSplitView;
    private N4ContentContainerView m_contentContainerView;

    public N4RootSplitWithApplingInSheetView(Context context) {
        // 21 / 18: config ids of the root view slot and the root sheet view
        super(context, 21, 18);

        // The top bar is added before the content container, so it comes first in child order.
        m_topBarSplitView = new N4TopBarSplitView(context);
        // set TopBar to RootView
        addView(m_topBarSplitView);

        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    @SuppressWarnings("unused")
    public void setAPI(UIController uiController, boolean pushed) {

        // first set Appling provider
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) uiController);

        if (uiController instanceof SplitViewController) {
            final SplitViewController splitViewController = (SplitViewController) uiController;

            // SplitView Assignment
            m_contentContainerView.setStateSize(splitViewController.getSourceWidth());
            splitViewController.impl_initSplitContent(new N4RootContentUpdateHandler() {

                // Source
                @Override
                public void updateRootView(UIController uiController, boolean pushed) {
                    updateSourceContent(splitViewController, uiController, pushed);
                }
            }, new N4RootContentUpdateHandler() {

                // Target
                @Override
                public void updateRootView(UIController uiController, boolean pushed) {
                    updateTargetContent(splitViewController, uiController, pushed);
                }
            });

        } else {
            throw new IllegalArgumentException("Not allowed uiController for Target in RootSplitWithApplingInSheetView: " + uiController.getClass().getName());
        }
    }

    /**
     * The left nav bar is set up before the content type is checked, so a ViewController that is
     * not a ContentViewController still changes the nav bar and then throws.
     */
    public void updateSourceContent(SplitViewController impl_splitViewController, UIController uiController, boolean pushed) {

        if (uiController instanceof ViewController) {

            ViewController viewController = (ViewController) uiController;
            N4NavBarView leftNavBarView = m_topBarSplitView.getLeftNavBarView();
            leftNavBarView.initNavBar(viewController, pushed, false);
            viewController.impl_assignNavBarView(leftNavBarView);

            if (viewController instanceof ContentViewController) {

                ContentViewController contentViewController = (ContentViewController) viewController;
                N4SourceContentView sourceContentView = (N4SourceContentView) contentViewController.m_impl_root_stack_view;
                // On first display, a source content view is created, stored on the controller and
                // filled from its content; later calls reuse the stored view without refilling it.
                if (null == sourceContentView) {
                    sourceContentView = new N4SourceContentView(getContext());
                    contentViewController.m_impl_root_stack_view = sourceContentView;
                    sourceContentView.replaceContent(contentViewController, contentViewController.impl_getContent());
                }

                m_contentContainerView.getSourceView().showContentView(sourceContentView);

            } else {
                throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingInSheetView for Source: " + uiController.getClass().getName());
            }

        } else {
            throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingInSheetView for Source: " + uiController.getClass().getName());
        }
    }

    /**
     * A null controller clears the target and shows the split controller's prompt instead. Content
     * and frameset controllers get the right nav bar and a view that is cached on the controller;
     * any other type throws.
     */
    public void updateTargetContent(SplitViewController impl_splitViewController, UIController uiController, boolean pushed) {

        if (null == uiController) { // replace target view
            // reset Target
            StructuredText targetPrompt = impl_splitViewController.getTargetPrompt();
            m_contentContainerView.getTargetView().showEmptyContentView(targetPrompt);

        } else if (uiController instanceof ViewController) {

            ViewController viewController = (ViewController) uiController;
            N4NavBarView rightNavBarView = m_topBarSplitView.getRightNavBarView();
            rightNavBarView.initNavBar(viewController, pushed, false);
            viewController.impl_assignNavBarView(rightNavBarView);

            if (viewController instanceof ContentViewController) {
                ContentViewController contentViewController = (ContentViewController) viewController;
                N4TargetContentView targetContentView = (N4TargetContentView) contentViewController.m_impl_root_stack_view;
                if (null == targetContentView) {
                    targetContentView = new N4TargetContentView(getContext());
                    contentViewController.m_impl_root_stack_view = targetContentView;
                    targetContentView.replaceContent(contentViewController, contentViewController.impl_getContent());
                }

                m_contentContainerView.getTargetView().showContentView(targetContentView);

            } else if (viewController instanceof FramesetViewController) {
                final FramesetViewController framesetViewController = (FramesetViewController) viewController;

                final N4FramesetContentView framesetContentView;
                // setAPI is called only when the frameset view is first created; later displays
                // reuse the stored view unchanged.
                if (null == framesetViewController.m_impl_root_stack_view) { // first impel
                    framesetContentView = new N4FramesetContentView(getContext());
                    framesetViewController.m_impl_root_stack_view = framesetContentView;

                    framesetContentView.setAPI(framesetViewController);
                } else {
                    framesetContentView = (N4FramesetContentView) framesetViewController.m_impl_root_stack_view;
                }

                m_contentContainerView.getTargetView().showFramesetContentView(framesetContentView);
            } else {
                throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingInSheetView for Target: " + uiController.getClass().getName());
            }

        } else {
            throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingInSheetView for Target: " + uiController.getClass().getName());
        }
    }

    public N4TopBarSplitView getTopBarView() {
        return m_topBarSplitView;
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }


    @Override
    public void calculateDynamicComponentsWidth(int width_px, int height_px) {

        N4BoxType boxConfig = getBoxConfig();
        if (null != boxConfig) { // apply padding
            N4ViewOptions viewOptions = getViewOptions();
            int[] padding = getPadding(viewOptions, boxConfig);

            width_px -= padding[0] + padding[1];
            height_px -= padding[2] + padding[3];
        }


        m_contentContainerView.calculateDynamicComponentsWidth(width_px, height_px);
        // Has to run after the content calculation, since the top bar halves copy the source and
        // target widths it has just produced.
        m_topBarSplitView.setLeftRightTopBarWidth(m_contentContainerView.getCalculatedSourceContentWidth(), m_contentContainerView.getCalculatedTargetContentWidth());
    }

    @Override
    protected int getContentContainerNetWidth() {
        // Uses the measured width, so it depends on the container having been measured.
        return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
    }


    @Override
    protected void onUpdateConfig(N4BoxType rConfig) {
        // Child configs are applied before the parent's handling, so the children are up to date
        // when the parent reacts.
        N4RootViewsConfig.N4RootSplitWithApplingInSheetConfig config = (N4RootViewsConfig.N4RootSplitWithApplingInSheetConfig) rConfig;

        // update m_topBarSplitView
        m_topBarSplitView.updateConfig(config.get_TopBar());
        // update m_contentContainerView
        m_contentContainerView.updateConfig(config.get_ContentContainer());


        super.onUpdateConfig(rConfig);
    }
}
