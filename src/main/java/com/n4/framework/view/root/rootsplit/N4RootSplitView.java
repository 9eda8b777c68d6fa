/*
 * Root window view for a split layout, with a split top bar above a content container that holds
 * source and target panes, plus an optional view switcher. setAPI accepts only a
 * SplitViewController and registers two update handlers with it, and through them the controller
 * pushes content into the source and target panes. The content views are cached on each
 * ContentViewController or FramesetViewController and reused on later updates. During layout,
 * padding is removed from the available size, the content container computes the pane widths, and
 * those widths then size the left and right top bars. The view switcher is measured last, under a
 * flag that changes the width getDefaultChildWidth reports for it.
 */
package com.n4.framework.view.root.rootsplit;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.N4RootViewSwitcherHandler;
import com.n4.framework.view.root.N4SourceContentView;
import com.n4.framework.view.root.N4TargetContentView;
import com.n4.framework.view.switcher.N4ViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarSplitView;

public class N4RootSplitView extends N4RootViewInWindowView implements N4RootViewSwitcherHandler {
	private N4StaticComponentContainerView m_viewSwitcherCCView;
	private N4TopBarSplitView m_topBarSplitView;
	private N4ContentContainerView m_contentContainerView;

	private boolean m_measureViewSwicher;

	//****************************************************************************************

	public N4RootSplitView(Context context) {
		super(context, 7);

		m_topBarSplitView = new N4TopBarSplitView(context);
		addView(m_topBarSplitView);
		m_contentContainerView = new N4ContentContainerView(context);
		addView(m_contentContainerView);
	}

	//****************************************************************************************

	public void setAPI(UIController uiController, boolean refresh) {
		if(!(uiController instanceof SplitViewController)) {
			// Any controller that is not a SplitViewController is rejected before anything is
			// changed.
			throw new IllegalArgumentException("Not allowed uiController in RootSplitView: " + uiController.getClass().getName());
		}
		SplitViewController rootSplitController = (SplitViewController)uiController;
		// The container takes its initial state size from the controller's source width before any
		// content arrives.
		m_contentContainerView.setStateSize(rootSplitController.getSourceWidth());
		// Each handler captures rootSplitController, so later source or target updates can reach
		// the split controller, for example to read the target prompt.
		rootSplitController.impl_initSplitContent(new N4RootContentUpdateHandler() {
			@Override
			public void updateRootView(UIController uiController, boolean refresh) {
				updateSourceContent(rootSplitController, uiController, refresh);
			}
		}, new N4RootContentUpdateHandler() {
			@Override
			public void updateRootView(UIController uiController, boolean refresh) {
				updateTargetContent(rootSplitController, uiController, refresh);
			}
		});
	}

	//****************************************************************************************

	public void updateSourceContent(SplitViewController rootSplitController, UIController uiController, boolean refresh) {
		/*
		 * top bar view
		 */
		boolean resetTopBarView = false;
		// The source side always uses the left nav bar and never requests a top bar reset.
		N4NavBarView navBarView;
		if (uiController instanceof ViewController) {
			navBarView = m_topBarSplitView.getLeftNavBarView();
			navBarView.initNavBar((ViewController) uiController, refresh, resetTopBarView);
			((ViewController) uiController).impl_assignNavBarView(navBarView);
		}
		/*
		 * the content Views
		 */
		if (uiController instanceof ContentViewController) {
			ContentViewController contentViewController = (ContentViewController) uiController;
			// The view is cached on the controller, so it is created and filled only on its first
			// update; later updates show the same view again.
			N4SourceContentView contentView = (N4SourceContentView) contentViewController.m_impl_root_stack_view;
			if (contentView == null) {
				contentView = new N4SourceContentView(getContext());
				contentViewController.m_impl_root_stack_view = contentView;
				contentView.replaceContent(contentViewController, contentViewController.impl_getContent());
			}
			m_contentContainerView.getSourceView().showContentView(contentView);
		}
		else {
			// Unlike the target side, the source side accepts only content controllers, not
			// framesets or null.
			throw new IllegalArgumentException("Not allowed uiController in RootSplitView for Source: " + uiController.getClass().getName());
		}
	}

	//****************************************************************************************

	public void updateTargetContent(SplitViewController rootSplitController, UIController uiController, boolean refresh) {
		// A null controller means nothing is selected yet, so the target shows the controller's
		// prompt text instead of content.
		if(uiController == null) {
			StructuredText targetPrompt = rootSplitController.getTargetPrompt();
			m_contentContainerView.getTargetView().showEmptyContentView(targetPrompt);
			return;
		}

		/*
		 * top bar view
		 */
		if(uiController instanceof ViewController) {
			N4NavBarView navBarView = m_topBarSplitView.getRightNavBarView();
			navBarView.initNavBar((ViewController)uiController, refresh, false);
			((ViewController)uiController).impl_assignNavBarView(navBarView);
		}

		/*
		 * the content Views
		 */
		if(uiController instanceof ContentViewController) {
			ContentViewController contentViewController = (ContentViewController)uiController;
			// The cast assumes that any view cached on this controller was created here as a
			// target view.
			N4TargetContentView contentView = (N4TargetContentView)contentViewController.m_impl_root_stack_view;
			if(contentView == null) {
				contentView = new N4TargetContentView(getContext());
				contentViewController.m_impl_root_stack_view = contentView;
				contentView.replaceContent(contentViewController, contentViewController.impl_getContent());
			}

			m_contentContainerView.getTargetView().showContentView(contentView);
		}
		else if(uiController instanceof FramesetViewController) {
			FramesetViewController framesetViewController = (FramesetViewController)uiController;
			N4FramesetContentView framesetContentView = (N4FramesetContentView)framesetViewController.m_impl_root_stack_view;
			// A frameset view gets its API only when it is created; later updates reuse it
			// unchanged.
			if(framesetContentView == null) {
				framesetContentView = new N4FramesetContentView(getContext());
				framesetViewController.m_impl_root_stack_view = framesetContentView;
				framesetContentView.setAPI(framesetViewController);
			}

			m_contentContainerView.getTargetView().showFramesetContentView(framesetContentView);
		}
		else {
			throw new IllegalArgumentException("Not allowed uiController in RootSplitView for Target: " + uiController.getClass().getName());
		}
	}

	//****************************************************************************************

	public N4TopBarSplitView getTopBarView() {
		return m_topBarSplitView;
	}

	//****************************************************************************************

	public N4ContentContainerView getContentContainerView() {
		return m_contentContainerView;
	}

	//****************************************************************************************

	@Override
	public void setViewSwitcherView(N4ViewSwitcherView switcher) {
		N4StaticComponentContainerView oldViewSwitcherCCView = m_viewSwitcherCCView;
		// setViewMemberHelper receives a new container, or null when the switcher is removed,
		// together with a callback that picks the switcher's config out of this view's config.
		m_viewSwitcherCCView = (N4StaticComponentContainerView)setViewMemberHelper(oldViewSwitcherCCView, switcher == null ? null : new N4StaticComponentContainerView(getContext()), m_viewSwitcherCCCB);
		if(m_viewSwitcherCCView != null) {
			m_viewSwitcherCCView.setComponentViewAPI(switcher);
		}
		else if(oldViewSwitcherCCView != null) {
			// When the switcher is removed, the old container is detached from the switcher view
			// it held.
			oldViewSwitcherCCView.setComponentViewAPI(null);
		}
	}

	//****************************************************************************************

	public N4ViewSwitcherView getViewSwitcherView() {
		// A switcher must have been set first; otherwise m_viewSwitcherCCView is null and this
		// call throws NullPointerException.
		return (N4ViewSwitcherView)m_viewSwitcherCCView.getComponentViewAPI();
	}

	//****************************************************************************************

	@Override
	public int getScrollingExpandTopOffset() {
		return m_topBarSplitView != null ? m_topBarSplitView.getHeight() : 0;
	}

	//****************************************************************************************

	@Override
	public int getScrollingExpandBottomOffset() {
		// The bottom offset is zero when no view switcher is attached.
		return m_viewSwitcherCCView != null ? m_viewSwitcherCCView.getHeight() : 0;
	}

	//****************************************************************************************

	@Override
	public void expandScrollingViewArea(int topHeight, int bottomHeight) {
		if(m_contentContainerView != null) {
			expandScrollingContentContainerView(m_contentContainerView, topHeight, bottomHeight);
		}
	}

	//****************************************************************************************

	@Override
	public int getNetContentHeight() {
		// The height left for content is the largest allowed child height minus the measured top
		// bar height and any switcher height, so the bars must be measured first.
		int maxHeight = getTemporaryMaxChildHeight();
		maxHeight -= m_topBarSplitView.getMeasuredHeight();
		if(m_viewSwitcherCCView != null) {
			maxHeight -= m_viewSwitcherCCView.getMeasuredHeight();
		}
		return maxHeight;
	}

	//****************************************************************************************

	@Override
	public void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
		N4BoxType config = getBoxConfig();
		if(config != null) {
			// The padding array is read as left and right at indexes 0 and 1, and top and bottom
			// at 2 and 3.
			int[] padding = getPadding(getViewOptions(), config);
			availableWidth -= padding[0] + padding[1];
			availableHeight -= padding[2] + padding[3];
		}

		m_contentContainerView.calculateDynamicComponentsWidth(availableWidth, availableHeight);

		// The top bars can only be sized after the container has computed both pane widths, so
		// that each bar lines up with its pane.
		m_topBarSplitView.setLeftRightTopBarWidth(m_contentContainerView.getCalculatedSourceContentWidth(), m_contentContainerView.getCalculatedTargetContentWidth());
	}

	//****************************************************************************************

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

		if(m_viewSwitcherCCView != null) {
			// The flag is set only around this measureChild call, so getDefaultChildWidth returns
			// the narrowed width only while the switcher is being measured.
			m_measureViewSwicher = true;
			measureChild(getViewOptions(), m_viewSwitcherCCView, 0, getMeasuredWidth(), MeasureSpec.EXACTLY, 0, getMeasuredHeight(), MeasureSpec.AT_MOST);
			m_measureViewSwicher = false;
		}
	}

	//****************************************************************************************

	@Override
	public int getDefaultChildWidth(N4ViewHandler child) {
		if(child == m_viewSwitcherCCView) {
			if(m_measureViewSwicher) {
				// The switcher spans the content container's measured width minus its window
				// content spacer width.
				return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
			}
			return -1;
		}
		// Children other than the switcher report their own default width.
		return child.getDefaultWidth();
	}

	//****************************************************************************************

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4RootViewsConfig.N4RootSplitConfig rootSplitConfig = (N4RootViewsConfig.N4RootSplitConfig)config;

		m_topBarSplitView.updateConfig(rootSplitConfig.get_TopBar());
		m_contentContainerView.updateConfig(rootSplitConfig.get_ContentContainer());
		// The switcher config is optional and is only applied when a switcher is present.
		if(m_viewSwitcherCCView != null) {
			m_viewSwitcherCCView.updateConfig(rootSplitConfig.opt_ViewSwitcherCC());
		}

		super.onUpdateConfig(rootSplitConfig);
	}

	/**
	 * Shared stateless callback that pulls the optional switcher config from a root split config.
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_viewSwitcherCCCB = new N4ViewMemberHelperGetConfigCallback() {
		@Override
		public N4BoxType getConfig(N4BoxType config) {
			return ((N4RootViewsConfig.N4RootSplitConfig)config).opt_ViewSwitcherCC();
		}
	};
}
