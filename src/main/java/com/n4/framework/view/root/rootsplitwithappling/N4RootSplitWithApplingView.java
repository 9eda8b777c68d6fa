/*
 * Root view that places a split top bar above the content container, with an optional view
 * switcher, and binds them to a SplitViewController. setAPI registers two update handlers, so
 * controller changes reach updateSourceContent and updateTargetContent. Those methods attach the
 * left or right nav bar and show a content or frameset view that is cached on the controller in
 * m_impl_root_stack_view. During layout, calculateDynamicComponentsWidth removes root padding,
 * lets the content container split the width, then sizes the two top bar halves to the source and
 * target widths. The view switcher is measured after the other children, with m_measureViewSwicher
 * changing what getDefaultChildWidth reports for it.
 */
package com.n4.framework.view.root.rootsplitwithappling;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootSplitWithApplingConfig;
import com.n4.framework.uidl.generated.N4ViewSwitcherCCType;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.N4RootViewSwitcherHandler;
import com.n4.framework.view.root.N4SourceContentView;
import com.n4.framework.view.root.N4TargetContentView;
import com.n4.framework.view.switcher.N4ViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarSplitView;

public class N4RootSplitWithApplingView extends N4RootViewInWindowView implements N4RootViewSwitcherHandler {
    private N4TopBarSplitView m_topBarSplitView;
    private N4ContentContainerView m_contentContainerView;
    private N4StaticComponentContainerView m_viewSwitcherCCView;
    /**
     * True only for the duration of the switcher's measureChild call in onMeasureChildren.
     */
    private boolean m_measureViewSwicher;

    public N4RootSplitWithApplingView(Context context) {
        super(context, 8);
        m_topBarSplitView = new N4TopBarSplitView(context);
        addView(m_topBarSplitView);
        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    /**
     * The controller is cast to ApplingProvider before the SplitViewController check. A controller
     * must therefore implement both, or the cast fails before the IllegalArgumentException is
     * reached.
     */
    public void setAPI(UIController uiController, final boolean initialization) {
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider)uiController);
        if(uiController instanceof SplitViewController) {
            final SplitViewController splitViewController = (SplitViewController)uiController;
            m_contentContainerView.setStateSize(splitViewController.getSourceWidth());
            // The first handler routes to the source pane and the second to the target pane, so
            // the argument order matters.
            splitViewController.impl_initSplitContent(new N4RootContentUpdateHandler() {
                @Override
                public void updateRootView(UIController uiController, boolean historyChange) {
                    updateSourceContent(splitViewController, uiController, historyChange);
                }
            }, new N4RootContentUpdateHandler() {
                @Override
                public void updateRootView(UIController uiController, boolean historyChange) {
                    updateTargetContent(splitViewController, uiController, historyChange);
                }
            });
        } else {
            throw new IllegalArgumentException("Not allowed uiController for Target in RootSplitWithApplingView: "+uiController.getClass().getName());
        }
    }

    /**
     * The left nav bar is initialised and assigned before the content is shown. The content view
     * is created once per controller and kept in m_impl_root_stack_view, so replaceContent runs
     * only on first creation. Controllers that are not content view controllers end in an
     * IllegalArgumentException.
     */
    public void updateSourceContent(SplitViewController splitViewController, UIController uiController, boolean historyChange) {
        if(uiController instanceof ViewController) {
            ViewController viewController = (ViewController)uiController;
            N4NavBarView navBarView = m_topBarSplitView.getLeftNavBarView();
            navBarView.initNavBar(viewController, historyChange, false);
            viewController.impl_assignNavBarView(navBarView);
            if(viewController instanceof ContentViewController) {
                ContentViewController contentViewController = (ContentViewController)viewController;
                N4SourceContentView contentView = (N4SourceContentView)contentViewController.m_impl_root_stack_view;
                if(contentView == null) {
                    contentView = new N4SourceContentView(getContext());
                    contentViewController.m_impl_root_stack_view = contentView;
                    contentView.replaceContent(contentViewController, contentViewController.impl_getContent());
                }
                m_contentContainerView.getSourceView().showContentView(contentView);
                return;
            }
        }
        throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingView for Source: "+uiController.getClass().getName());
    }

    public void updateTargetContent(SplitViewController splitViewController, UIController uiController, boolean historyChange) {
        // A null controller shows the split controller's target prompt in an empty content view
        // and leaves the right nav bar untouched.
        if(uiController == null) {
            StructuredText htmlText = splitViewController.getTargetPrompt();
            m_contentContainerView.getTargetView().showEmptyContentView(htmlText);
            return;
        }
        if(uiController instanceof ViewController) {
            ViewController viewController = (ViewController)uiController;
            N4NavBarView navBarView = m_topBarSplitView.getRightNavBarView();
            navBarView.initNavBar(viewController, historyChange, false);
            viewController.impl_assignNavBarView(navBarView);
            if(viewController instanceof ContentViewController) {
                ContentViewController contentViewController = (ContentViewController)viewController;
                N4TargetContentView contentView = (N4TargetContentView)contentViewController.m_impl_root_stack_view;
                if(contentView == null) {
                    contentView = new N4TargetContentView(getContext());
                    contentViewController.m_impl_root_stack_view = contentView;
                    contentView.replaceContent(contentViewController, contentViewController.impl_getContent());
                }
                m_contentContainerView.getTargetView().showContentView(contentView);
                return;
            } else  if(viewController instanceof FramesetViewController) {
                FramesetViewController framesetViewController = (FramesetViewController)viewController;
                N4FramesetContentView frameSetView = (N4FramesetContentView)framesetViewController.m_impl_root_stack_view;
                if(frameSetView == null) {
                    frameSetView = new N4FramesetContentView(getContext());
                    framesetViewController.m_impl_root_stack_view = frameSetView;
                    frameSetView.setAPI(framesetViewController);
                }
                m_contentContainerView.getTargetView().showFramesetContentView(frameSetView);
                return;
            }
        }
        throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingView for Target: "+uiController.getClass().getName());
    }

    public N4TopBarSplitView getTopBarView() {
        return m_topBarSplitView;
    }

    public N4ContentContainerView getContentContainerView() {
        return m_contentContainerView;
    }

    @Override
    public void setViewSwitcherView(N4ViewSwitcherView viewSwitcherView) {
        // The previous container is kept so its component can be cleared when the switcher is
        // removed. setViewMemberHelper receives a new container, or null, together with the
        // callback that reads the switcher config.
        N4StaticComponentContainerView oldViewSwitcherCCView = m_viewSwitcherCCView;
        m_viewSwitcherCCView = (N4StaticComponentContainerView)setViewMemberHelper(m_viewSwitcherCCView, viewSwitcherView == null ? null : new N4StaticComponentContainerView(getContext()), m_viewSwitcherCCCB);
        if(m_viewSwitcherCCView != null) {
            m_viewSwitcherCCView.setComponentViewAPI(viewSwitcherView);
        } else if(oldViewSwitcherCCView != null) {
            oldViewSwitcherCCView.setComponentViewAPI(null);
        }
    }

    public N4ViewSwitcherView getViewSwitcherView() {
        // Only valid while a switcher is set; otherwise m_viewSwitcherCCView is null.
        return (N4ViewSwitcherView)m_viewSwitcherCCView.getComponentViewAPI();
    }

    @Override
    public int getScrollingExpandTopOffset() {
        // The top bar's height is used as the top expansion offset, and the switcher's height as
        // the bottom offset. Each is 0 when its view is absent.
        if(m_topBarSplitView != null) {
            return m_topBarSplitView.getHeight();
        }
        return 0;
    }

    @Override
    public int getScrollingExpandBottomOffset() {
        if(m_viewSwitcherCCView != null) {
            return m_viewSwitcherCCView.getHeight();
        }
        return 0;
    }

    @Override
    public void expandScrollingViewArea(int topOffset, int bottomOffset) {
        if(m_contentContainerView != null) {
            expandScrollingContentContainerView(m_contentContainerView, topOffset, bottomOffset);
        }
    }

    @Override
    public int getNetContentHeight() {
        // The top bar and switcher heights are subtracted from the tallest child height. For
        // example, 800 - 56 - 48 gives a net height of 696.
        int netHeight = getTemporaryMaxChildHeight() - m_topBarSplitView.getMeasuredHeight();
        if(m_viewSwitcherCCView != null) {
            netHeight -= m_viewSwitcherCCView.getMeasuredHeight();
        }
        return netHeight;
    }

    @Override
    public void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        // Padding entries 0 and 1 are taken from the width and entries 2 and 3 from the height.
        // For example, a width of 1024 with padding 16 and 16 leaves 992.
        N4BoxType rootConfig = getBoxConfig();
        if(rootConfig != null) {
            N4ViewOptions viewOptions = getViewOptions();
            int[] availableSpace = getPadding(viewOptions, rootConfig);
            availableWidth -= (availableSpace[0] + availableSpace[1]);
            availableHeight -= (availableSpace[2] + availableSpace[3]);
        }
        m_contentContainerView.calculateDynamicComponentsWidth(availableWidth, availableHeight);
        // This runs after the split, so the top bar halves line up with the freshly calculated
        // source and target widths.
        m_topBarSplitView.setLeftRightTopBarWidth(m_contentContainerView.getCalculatedSourceContentWidth(), m_contentContainerView.getCalculatedTargetContentWidth());
    }

    @Override
    protected void onMeasureChildren(int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // The switcher is measured after the other children, exactly at this view's measured width
        // and at most its measured height.
        super.onMeasureChildren(parentWidthMeasureSpec, parentHeightMeasureSpec);
        if(m_viewSwitcherCCView != null) {
            m_measureViewSwicher = true;
            measureChild(getViewOptions(), m_viewSwitcherCCView, 0, getMeasuredWidth(), MeasureSpec.EXACTLY, 0, getMeasuredHeight(), MeasureSpec.AT_MOST);
            m_measureViewSwicher = false;
        }
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler viewHandler) {
        // While the switcher is being measured, it gets the container width minus the window
        // content spacer; at other times it gets -1. All other children report their own default
        // width.
        if(viewHandler == m_viewSwitcherCCView) {
            if(m_measureViewSwicher) {
                return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
            } else {
                return -1;
            }
        } else {
            return viewHandler.getDefaultWidth();
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType newConfig) {
        N4RootSplitWithApplingConfig rootConfig = (N4RootSplitWithApplingConfig)newConfig;
        m_topBarSplitView.updateConfig(rootConfig.get_TopBar());
        m_contentContainerView.updateConfig(rootConfig.get_ContentContainer());
        // The switcher config is optional. An existing switcher is updated, or removed when the
        // config entry is absent; a missing switcher is not created here.
        N4ViewSwitcherCCType viewSwitcherCCType = rootConfig.opt_ViewSwitcherCC();
        if(viewSwitcherCCType != null) {
            if(m_viewSwitcherCCView != null) {
                m_viewSwitcherCCView.updateConfig(viewSwitcherCCType);
            }
        } else {
            if(m_viewSwitcherCCView != null) {
                setViewSwitcherView(null);
            }
        }
        super.onUpdateConfig(newConfig);
    }

    /**
     * Lets setViewMemberHelper pull the optional switcher config out of the root config.
     */
    private static final N4ViewMemberHelperGetConfigCallback m_viewSwitcherCCCB = new N4ViewMemberHelperGetConfigCallback() {
        @Override
        public N4BoxType getConfig(N4BoxType rootConfig) {
            return ((N4RootSplitWithApplingConfig)rootConfig).opt_ViewSwitcherCC();
        }
    };
}
