/*
 * Hosts a top-level window made of a content container, an optional top bar and an optional
 * view-switcher container, and binds it to a UI controller. The public setAPI gives split
 * controllers two update handlers that route each side's top controller into the private setAPI.
 * Other controllers go there directly, which shows or hides the top bar, sets the kiosk flag and
 * picks the content view type. The kiosk flag and the optional children then feed the sidebar,
 * scrolling-offset, net-height and measuring overrides, and onUpdateConfig passes sub-configs to
 * each present child.
 */
package com.n4.framework.view.root.root;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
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

public class N4RootView extends N4RootViewInWindowView implements N4RootViewSwitcherHandler
{
  /**
   * Shared by all instances; tells setViewMemberHelper where the switcher container's config lives
   * by casting the root config and reading its optional ViewSwitcherCC entry.
   */
  private static final N4ViewMemberHelperGetConfigCallback m_viewSwitcherCCCB =
                                                            new N4ViewMemberHelperGetConfigCallback() {
    @Override
    public N4BoxType getConfig(N4BoxType rootConfig)
    {return ((N4RootViewsConfig.N4RootConfig)rootConfig).opt_ViewSwitcherCC();}
  };

  private N4ContentContainerView m_contentContainerView;
  private N4TopBarView m_topBarView;
  private N4StaticComponentContainerView m_viewSwitcherCCView;
  /**
   * True only while the bound ViewController uses KIOSK presentation; guided flows reset it, and
   * isSideBarPossible reports its negation.
   */
  private boolean m_kioskMode;

  // (Re)measuring member
  private boolean m_measureViewSwicher;

  public N4RootView(Context context)
  {
    super(context, 0);
    m_contentContainerView = new N4ContentContainerView(context);
    addView(m_contentContainerView);
  }

  private void updateSplitContent(SplitViewController splitViewController,
                          UIController primController,
                          boolean isMainThread,
                          boolean isPrimaryView)
  {
    // One-element array acting as an out parameter: impl_getTopController fills it with whether
    // the returned controller is that side's default top controller.
    boolean[] isDefaultTop = new boolean[1];
    UIController controller = splitViewController.impl_getTopController(isPrimaryView, isDefaultTop);
    // Only a default top controller keeps the caller's isMainThread; any other is bound with
    // false, and a null controller leaves the view unchanged.
    if (!isDefaultTop[0] && (null != controller)) isMainThread = false;
    if (null != controller) setAPI(splitViewController, controller, isMainThread);
  }

  public void setAPI(UIController uiController, boolean isMainThread)
  {
    // The split controller is not bound itself; the two handlers call updateSplitContent for the
    // primary side (true) and the secondary side (false), each rebinding the root view to that
    // side's top controller.
    if (uiController instanceof SplitViewController) {
      final SplitViewController splitViewController = (SplitViewController)uiController;
      splitViewController.impl_initSplitContent(new N4RootContentUpdateHandler() {
        @Override
        public void updateRootView(UIController primController, boolean isMainThread)
        {updateSplitContent(splitViewController, primController, isMainThread, true);}
      }, new N4RootContentUpdateHandler() {
        @Override
        public void updateRootView(UIController secController, boolean isMainThread)
        {updateSplitContent(splitViewController, secController, isMainThread, false);}
      });
    } else setAPI(null, uiController, isMainThread);
  }

  /**
   * Accepts only the four ViewController content kinds and GuidedFlowController; anything else
   * throws IllegalArgumentException, and a null controller reaches the last branch and throws
   * NullPointerException from getClass.
   */
  private void setAPI(SplitViewController splitViewController, UIController uiController, boolean isMainThread)
  {
    if (uiController instanceof ViewController) {
      ViewController viewController = (ViewController)uiController;
      ViewPresentationMode viewPresentationMode = viewController.impl_getViewPresentationMode();
      m_kioskMode = viewPresentationMode == ViewPresentationMode.KIOSK;
      // The top bar appears only for NORMAL presentation with titleShown; otherwise it is removed
      // and the controller's nav bar reference is cleared.
      if (viewController.titleShown && viewPresentationMode == ViewPresentationMode.NORMAL) {
        N4NavBarView navBarView = showTopBarView(true).getNavBarView();
        navBarView.initNavBar(splitViewController, viewController, isMainThread, false);
        viewController.impl_assignNavBarView(navBarView);
      } else {
        showTopBarView(false);
        viewController.impl_assignNavBarView(null);
      }
      if (uiController instanceof ContentViewController) {
        ContentViewController contentViewController = (ContentViewController)uiController;
        ContentViewContent contentViewContent =  contentViewController.impl_getContent();
        m_contentContainerView.showContentView().replaceContent(contentViewController, contentViewContent);
      } else if (uiController instanceof ObjectExplorerViewController) {
        ObjectExplorerViewController objectExplorerViewController =(ObjectExplorerViewController)uiController;
        m_contentContainerView.showObjectExplorerContentView().setAPI(objectExplorerViewController);
      } else if (uiController instanceof KanbanViewController) {
        KanbanViewController kanbanViewController = (KanbanViewController)uiController;
        m_contentContainerView.showKanbanContentView().setAPI(kanbanViewController);
      } else if (uiController instanceof FramesetViewController) {
        FramesetViewController framesetViewController = (FramesetViewController)uiController;
        m_contentContainerView.showFramesetContentView().setAPI(framesetViewController);
      } else
        throw new IllegalArgumentException
        ("Not allowed uiController in RootView: " + uiController.getClass().getName());
    } else if (uiController instanceof GuidedFlowController) {
      // GuidedFlow
      m_kioskMode = false;
      GuidedFlowController guidedFlowController = (GuidedFlowController)uiController;
      if (guidedFlowController.impl_isTitleBarNeeded())
        guidedFlowController.m_impl_navBarView = showTopBarView(true).getNavBarView();
      else showTopBarView(false);
      // Root and content view references are assigned before impl_updateContent, so they are in
      // place when the flow builds its content.
      guidedFlowController.m_impl_rootView = this;
      guidedFlowController.m_impl_contentView = m_contentContainerView.showContentView();
      guidedFlowController.impl_updateContent();
    } else
      throw new IllegalArgumentException("Not allowed uiController in RootView: "
                                                              + uiController.getClass().getName());
  }

  /**
   * Stores whatever _addN4View or _removeN4View returns, so getTopBarView and the offset methods
   * see the new state; callers chain getNavBarView only after passing true.
   */
  public N4TopBarView showTopBarView(boolean show)
  {
    m_topBarView = (show?
    _addN4View(m_topBarView, N4TopBarView.class, 19, 0): _removeN4View(m_topBarView));
    return m_topBarView;
  }

  public N4TopBarView getTopBarView()
  {return m_topBarView;}

  public N4ContentContainerView getContentContainerView()
  {return m_contentContainerView;}

  @Override
  public void setViewSwitcherView(N4ViewSwitcherView viewSwitcherView)
  {
    // The old container is kept in a local because the field is overwritten next and may become
    // null.
    N4StaticComponentContainerView componentContainerView = m_viewSwitcherCCView;
    // A new container is offered only for a non-null switcher view; setViewMemberHelper decides
    // the result, using m_viewSwitcherCCCB to find its config.
    m_viewSwitcherCCView = (N4StaticComponentContainerView)setViewMemberHelper(m_viewSwitcherCCView,
                viewSwitcherView == null? null: new N4StaticComponentContainerView(getContext()),
                m_viewSwitcherCCCB);
    // With a container present it receives the switcher view; with none, the previous container is
    // emptied so it no longer holds the old switcher.
    if (null != m_viewSwitcherCCView) m_viewSwitcherCCView.setComponentViewAPI(viewSwitcherView);
    else if (null != componentContainerView) componentContainerView.setComponentViewAPI(null);
  }

  /**
   * Requires a view switcher to be set, since the container field is null otherwise and is
   * dereferenced here.
   */
  public N4ViewSwitcherView getViewSwitcherView()
  {return (N4ViewSwitcherView)m_viewSwitcherCCView.getComponentViewAPI();}

  @Override
  public boolean isSideBarPossible()
  {return !m_kioskMode;}

  @Override
  public int getScrollingExpandTopOffset()
  {return (null == m_topBarView)? 0: m_topBarView.getHeight();}

  @Override
  public int getScrollingExpandBottomOffset()
  {return (null == m_viewSwitcherCCView)? 0: m_viewSwitcherCCView.getHeight();}

  @Override
  public void expandScrollingViewArea(int topOffset, int bottomOffset)
  {if (null != m_contentContainerView) expandScrollingContentContainerView(m_contentContainerView, topOffset, bottomOffset);}

  @Override
  public int getNetContentHeight()
  {
    // Subtracts the measured heights of the present bars from the base class's temporary maximum
    // child height; e.g. 1920 minus a 168 top bar and a 144 switcher gives 1608.
    int netHeight = getTemporaryMaxChildHeight();
    if (null != m_topBarView) netHeight -= m_topBarView.getMeasuredHeight();
    if (null != m_viewSwitcherCCView) netHeight -= m_viewSwitcherCCView.getMeasuredHeight();
    return netHeight;
  }

  @Override
  public void calculateDynamicComponentsWidth(int width, int height)
  {
    N4BoxType config = getBoxConfig();
    if (config != null) {
      // Only with a config are the first two entries taken off the width and the last two off the
      // height, so 1080 wide with 24 and 24 leaves 1032.
      int[] paddingsMargins = getPadding(getViewOptions(), config);
      width  -= paddingsMargins[0] + paddingsMargins[1];
      height -= paddingsMargins[2] + paddingsMargins[3];
    }
    m_contentContainerView.calculateDynamicComponentsWidth(width, height);
  }

  @Override
  protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The switcher is measured again after the base pass, exactly at the root's measured width and
    // at most its measured height, with the flag raised only for that call.
    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    if (null != m_viewSwitcherCCView) {
      m_measureViewSwicher = true;
      measureChild(getViewOptions(), m_viewSwitcherCCView, 0, getMeasuredWidth(),
                                    MeasureSpec.EXACTLY, 0, getMeasuredHeight(),
                                    MeasureSpec.AT_MOST);
      m_measureViewSwicher = false;
    }
  }

  @Override
  public int getDefaultChildWidth(N4ViewHandler childView)
  {
    if (childView == m_viewSwitcherCCView)
      return m_measureViewSwicher? (m_contentContainerView.getMeasuredWidth() - 
                                          m_contentContainerView.getWindowContentSpacerWidth()): -1;
    else return childView.getDefaultWidth();
  }

  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // Top bar and switcher are updated only while present, the content container always; the base
    // class runs last, after every child has its new config.
    N4RootViewsConfig.N4RootConfig rootConfig = (N4RootViewsConfig.N4RootConfig)config;
    if (null != m_topBarView) m_topBarView.updateConfig(rootConfig.opt_TopBar());
    m_contentContainerView.updateConfig(rootConfig.get_ContentContainer());
    if (null != m_viewSwitcherCCView) m_viewSwitcherCCView.updateConfig(rootConfig.opt_ViewSwitcherCC());
    super.onUpdateConfig(config);
  }
}
