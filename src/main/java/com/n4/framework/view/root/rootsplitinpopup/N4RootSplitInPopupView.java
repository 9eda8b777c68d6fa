/*
 * Hosts a split popup made of a split top bar and a content container, and wires a
 * SplitViewController's source and target controllers into them. setAPI registers two update
 * handlers with the controller, and each handler routes the controller it receives to
 * updateSourceContent or updateTargetContent. These bind the controller's nav bar to the left or
 * right half of the top bar and show a content or frameset view that is created once and stored on
 * the controller for reuse. calculateDynamicComponentsWidth removes the box padding, lets the
 * content container split the width, then sizes both top bar halves from the results.
 */
package com.n4.framework.view.root.rootsplitinpopup;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInPopupWithViewSwitcherView;
import com.n4.framework.view.root.N4SourceContentView;
import com.n4.framework.view.root.N4TargetContentView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarSplitView;

public class N4RootSplitInPopupView extends N4RootViewInPopupWithViewSwitcherView {
    private N4TopBarSplitView m_topBarSplitView;
    private N4ContentContainerView m_contentContainerView;

    public N4RootSplitInPopupView(Context context, LayerSize stateSize, boolean statePanGestureActive) {
        super(context, 13, 18, stateSize, statePanGestureActive);

        m_topBarSplitView = new N4TopBarSplitView(context);
        addView(m_topBarSplitView);
        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    public void setAPI(final UIController uiController, boolean animated) {
        // only SplitViewController shall be assigned!
        if (!(uiController instanceof SplitViewController)) {
            // Anything other than a SplitViewController is rejected before any state is changed.
            throw new IllegalArgumentException(
                    "Not allowed uiController in RootSplitInPopupView: " + uiController.getClass().getName());
        }

        final SplitViewController splitViewController = (SplitViewController)uiController;
        // The container's state size is taken from the split controller's source width before the
        // content handlers are registered.
        m_contentContainerView.setStateSize(splitViewController.getSourceWidth());

        // Both handlers close over the split controller so each update also receives it; the
        // source handler is passed first and the target handler second.
        splitViewController.impl_initSplitContent(
            new N4RootContentUpdateHandler() {
                @Override
                public void updateRootView(UIController uiController, boolean animated) {
                    updateSourceContent(splitViewController, uiController, animated);
                }
            },
            new N4RootContentUpdateHandler() {
                @Override
                public void updateRootView(UIController uiController, boolean animated) {
                    updateTargetContent(splitViewController, uiController, animated);
                }
            }
        );
    }

    public void updateSourceContent(SplitViewController splitVC, UIController uiController, boolean animated) {

        // Only a ContentViewController is accepted as source; any other ViewController still has
        // its nav bar set up and is then rejected by the exception below.
        if ((uiController instanceof ViewController)) {
            ViewController viewController = (ViewController)uiController;

            // The source always binds to the left nav bar of the split top bar.
            N4NavBarView navBarView = m_topBarSplitView.getLeftNavBarView();
            navBarView.initNavBar(viewController, animated, false);
            viewController.impl_assignNavBarView(navBarView);

            if (viewController instanceof ContentViewController) {
                // Connect the content with a N4SourceContentView (add the symmetric association then)
                ContentViewController cvc = (ContentViewController) viewController;
                // The controller's root stack view serves as a cache: the first call creates the
                // source content view and fills it with the controller's content, and later calls
                // show that same view without replacing its content.
                N4SourceContentView sourceContentView = (N4SourceContentView) cvc.m_impl_root_stack_view;
                if (sourceContentView == null) {
                    sourceContentView = new N4SourceContentView(getContext());
                    cvc.m_impl_root_stack_view = sourceContentView;

                    // pass content to the view
                    sourceContentView.replaceContent(cvc, cvc.impl_getContent());
                }

                // put this as source content
                m_contentContainerView.getSourceView().showContentView(sourceContentView);
                return;
            }
        }

        // currently no other kind then ViewController is allowed to use as content view
        // inside a RootSplitInPopupView!
        throw new IllegalArgumentException(
                "Not allowed uiController in RootSplitInPopupView for Source: " +
                        uiController.getClass().getName());
    }

    public void updateTargetContent(SplitViewController splitVC, UIController uiController, boolean animated) {
        // A null target is the one case that does not throw: the target shows an empty view with
        // the split controller's prompt, and the right nav bar is left untouched.
        if (uiController == null) {
            StructuredText prompt = splitVC.getTargetPrompt();

            // The target obtains the default empty content view, with the given prompt
            m_contentContainerView.getTargetView().showEmptyContentView(prompt);
            return;
        }

        if (uiController instanceof ViewController) {
            ViewController viewController = (ViewController)uiController;

            // The target binds to the right nav bar, mirroring the source on the left.
            N4NavBarView navBarView = m_topBarSplitView.getRightNavBarView();
            navBarView.initNavBar(viewController, animated, false);
            viewController.impl_assignNavBarView(navBarView);

            // A content controller gets a N4TargetContentView, created and filled only when its
            // root stack view is still null.
            if (viewController instanceof ContentViewController) {
                // Connect the content with a N4TargetContentView (add the symmetric association then)
                ContentViewController cvc = (ContentViewController) viewController;
                N4TargetContentView targetContentView = (N4TargetContentView) cvc.m_impl_root_stack_view;
                if (targetContentView == null) {
                    targetContentView = new N4TargetContentView(getContext());
                    cvc.m_impl_root_stack_view = targetContentView;

                    // pass content to the view
                    targetContentView.replaceContent(cvc, cvc.impl_getContent());
                }

                // put this as target content
                m_contentContainerView.getTargetView().showContentView(targetContentView);
                return;
            }

            // A frameset controller gets a N4FramesetContentView, bound with setAPI only on first
            // creation and reused afterwards; the container then reads its width trait from this
            // frameset.
            if (viewController instanceof FramesetViewController) {
                // Connect the content with a N4FramesetContentView (add the symmetric association then)
                FramesetViewController cvc = (FramesetViewController) viewController;
                N4FramesetContentView framesetContentView = (N4FramesetContentView) cvc.m_impl_root_stack_view;
                if (framesetContentView == null) {
                    framesetContentView = new N4FramesetContentView(getContext());
                    cvc.m_impl_root_stack_view = framesetContentView;
                    framesetContentView.setAPI(cvc);
                }
                // put this as target content
                m_contentContainerView.getTargetView().showFramesetContentView(framesetContentView);
                return;
            }
        }

        // currently no other kind then ViewController is allowed to use as content view
        // inside a RootSplitInPopupView!
        throw new IllegalArgumentException(
                "Not allowed uiController in RootSplitInPopupView for Target: " +
                        uiController.getClass().getName());
    }

    public N4TopBarSplitView getTopBarView() {
        return m_topBarSplitView;
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    /**
     * Gives the width available for content, which is the container's measured width less its
     * window content spacer width, so it depends on a measure pass having run.
     */
    @Override
    protected int getContentContainerNetWidth() {
        // insert the content container, inset with the content spacers
        return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4RootViewsConfig.N4RootSplitInPopupConfig rootConfig = (N4RootViewsConfig.N4RootSplitInPopupConfig)config;

        // top bar
        m_topBarSplitView.updateConfig(rootConfig.get_TopBar());

        // contentContainer
        m_contentContainerView.updateConfig(rootConfig.get_ContentContainer());

        // Both children are configured before the base class update.
        super.onUpdateConfig(config);
    }

    //
    // IN Implements %Dynamic% support
    //

    @Override
    public void calculateDynamicComponentsWidth(int totalWidth, int totalHeight) {
        N4BoxType boxConfig = getBoxConfig();
        if (boxConfig != null) {
            // Padding indices 0 and 1 are removed from the width and 2 and 3 from the height; a
            // width of 1000 with horizontal padding of 16 and 16 leaves 968, and without a box
            // config the full size is passed on.
            int[] padding = getPadding(getViewOptions(), boxConfig);

            totalWidth -= padding[0] + padding[1];
            totalHeight -= padding[2] + padding[3];
        }

        // The container is calculated first because the top bar halves are sized from its source
        // and target results.
        m_contentContainerView.calculateDynamicComponentsWidth(totalWidth, totalHeight);

        // prepare the top bars with the some dialog sizes
        m_topBarSplitView.setLeftRightTopBarWidth(
                m_contentContainerView.getCalculatedSourceContentWidth(),
                m_contentContainerView.getCalculatedTargetContentWidth());
    }
}
