/*
 * Lays out an optional top bar above a single content container and routes UI controllers into it.
 * The public setAPI either registers two update handlers on a split controller, each of which
 * later resolves the top controller for its side and feeds it through the private setAPI, or
 * passes the controller straight through. The private setAPI sets up the top bar and nav bar from
 * the controller's title settings, then switches the container to the content, object explorer,
 * kanban or frameset view that matches the controller type, or hands a guided flow its root and
 * content views. Width calculation and config updates are forwarded to the container, after this
 * view's own padding is subtracted or its sub-config is extracted.
 */
package com.n4.framework.view.root.rootinsheet;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInSheetWithViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

/**
 * Root in sheet view managing the top bar view and the content container view
 *
 */
public class N4RootInSheetView  extends N4RootViewInSheetWithViewSwitcherView
{
    // nav or tool or guided flow bar
    private N4TopBarView m_topBarView;
    // content container view
    private N4ContentContainerView m_contentContainerView;

    public N4RootInSheetView(Context context)
    {
        super(context, 16,
              18);
        // The container is created and attached up front, so m_contentContainerView is never null
        // for the other methods.
        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    private void updateSplitContent(SplitViewController splitViewController, UIController contentViewController, boolean isPrimary, boolean useLeadingSide)
    {
      // filled by impl_getTopController
      boolean[] topControllerFlag = new boolean[1];
      // impl_getTopController fills topControllerFlag[0] through the one-element array. The view
      // is only updated when a controller comes back.
      UIController controllerToUse = splitViewController.impl_getTopController(useLeadingSide, topControllerFlag);
      // isPrimary is kept only when the flag is set; otherwise false is passed, since
      // controllerToUse is already non-null here.
      if (controllerToUse != null) setAPI(splitViewController, controllerToUse, !topControllerFlag[0] && controllerToUse != null ? false : isPrimary);
    }
   
    public void setAPI(UIController contentViewController, boolean isPrimary)
    {
      UIController controllerToUse = null;

      if (contentViewController instanceof SplitViewController)
      {
        final SplitViewController splitViewController = (SplitViewController) contentViewController;
        
        // Nothing is shown yet for a split controller. The two handlers below are called back
        // later, the first for the leading side and the second for the other side, and each passes
        // useTopBar on as isPrimary.
        splitViewController.impl_initSplitContent(
            new N4RootContentUpdateHandler()
            {
              @Override
              public void updateRootView(UIController contentViewController, boolean useTopBar)
              {
                updateSplitContent(splitViewController, contentViewController, useTopBar, true);
              }
            },
            new N4RootContentUpdateHandler()
            {
              @Override
              public void updateRootView(UIController contentViewController, boolean useTopBar)
              {
                updateSplitContent(splitViewController, contentViewController, useTopBar, false);
              }
            });

      }
      else
      {
        controllerToUse = contentViewController;

        // A non-split controller goes through with a null split controller, which is then handed
        // on to initNavBar.
        setAPI(null, controllerToUse, isPrimary);
      }
    }
    
    private void setAPI(SplitViewController splitViewController, UIController controllerToUse, boolean isPrimary)
    {
      if (controllerToUse instanceof ViewController)
      {
          ViewController view = (ViewController) controllerToUse;
          ViewPresentationMode presentationMode = view.impl_getViewPresentationMode();
          //Don't use the title if it isn't shown or the view isn't presented normally
          if (!view.titleShown || presentationMode != ViewPresentationMode.NORMAL)
          {
              // With the title hidden or a presentation other than NORMAL, the top bar is removed
              // and the view's nav bar reference is cleared, so the view keeps no link to a bar
              // that is gone.
              showTopBarView(false);
              view.impl_assignNavBarView(null);
          }
          else
          {
              // Otherwise the top bar is ensured, and its nav bar is initialised with the split
              // controller, the view and isPrimary before being assigned to the view.
              N4TopBarView topBar = showTopBarView(true);
              N4NavBarView navBar = topBar.getNavBarView();
              navBar.initNavBar(splitViewController, view, isPrimary, true);
              view.impl_assignNavBarView(navBar);
          }
          
          // Type checks run in order and each match returns, so a controller matching several of
          // these types takes the first branch.
          if (controllerToUse instanceof ContentViewController)
          {
            ContentViewController contentViewController = (ContentViewController) controllerToUse;
            ContentViewContent contentViewContent = contentViewController.impl_getContent();
            
            // showContentView keeps or creates the plain content view, switching the container
            // away from any other kind.
            m_contentContainerView.showContentView().replaceContent(contentViewController, contentViewContent);
            return;
          }
          if (controllerToUse instanceof EditViewController)
          {
            EditViewController editViewController = (EditViewController) controllerToUse;
            EditViewContent editViewContent = editViewController.impl_getContent();
            
            if (editViewContent instanceof FormContent)
            {
                // This uses showContentView, so the container is switched to a content view here.
                m_contentContainerView.showContentView().setFormContainerView().getFormContentView().setAPI((FormContent) editViewContent);
                return;
            }
            // True for any non-null content, so a FormContent is caught by the check above first,
            // and only a null content falls through.
            if (editViewContent instanceof EditViewContent)
            {
              m_contentContainerView.showContentView().replaceEditContent(editViewController, editViewContent);
              return;
            }
          }
          if (controllerToUse instanceof ObjectExplorerViewController)
          {
            ObjectExplorerViewController objectExplorerViewController = (ObjectExplorerViewController) controllerToUse;
            
            m_contentContainerView.showObjectExplorerContentView().setAPI(objectExplorerViewController);
            return;
          }
          if (controllerToUse instanceof KanbanViewController)
          {
            KanbanViewController kanbanViewController = (KanbanViewController) controllerToUse;
            
            m_contentContainerView.showKanbanContentView().setAPI(kanbanViewController);
            return;
          }
          if (controllerToUse instanceof FramesetViewController)
          {
            FramesetViewController framesetViewController = (FramesetViewController) controllerToUse;
            
            m_contentContainerView.showFramesetContentView().setAPI(framesetViewController);
            return;
          }
      }
      else if (controllerToUse instanceof GuidedFlowController)
      {
          GuidedFlowController guidedView = (GuidedFlowController) controllerToUse;

          //Don't use the top bar if no title bar is needed
          if (guidedView.impl_isTitleBarNeeded())
          {
              N4TopBarView topBar = showTopBarView(true);
              guidedView.m_impl_navBarView = topBar.getNavBarView();
          }
          else
              showTopBarView(false);

          guidedView.m_impl_rootInSheetView = this;
          guidedView.m_impl_contentView = m_contentContainerView.showContentView();
          // impl_updateContent is called last, after the nav bar, root view and content view
          // fields have been assigned.
          guidedView.impl_updateContent();
          return;
      }
      // Reached by any controller that is neither a ViewController nor a guided flow. It is also
      // reached by a ViewController of none of the handled kinds, after its top bar has already
      // been set up.
      throw new IllegalArgumentException("Not allowed uiController in RootInSheetView: " + controllerToUse.getClass().getName());
    }

    /**
     * Returns the internal container view.<br>
     * Clients can use the returned view to show content, frameset, kanban or object explorer views
     * 
     * @return class instance type:N4ContentContainerView
     */
    public N4ContentContainerView getContentContainerView()
    {
        return m_contentContainerView;
    }

    public N4TopBarView  showTopBarView(boolean show)
    {
        // Adds the bar under key 16, the same key onUpdateConfig tests, or removes it. The field
        // takes whatever the add or remove call returns.
        m_topBarView = show ? _addN4View(m_topBarView, N4TopBarView.class, 16, 0) : _removeN4View(m_topBarView);

        return m_topBarView;
    }

    @Override
    public void calculateDynamicComponentsWidth(int windowWidth, int windowHeight)
    {
        N4BoxType boxConfig = getBoxConfig();

        if (boxConfig != null)
        {
            N4ViewOptions viewOptions = getViewOptions();
            int[] childPaddings = getPadding(viewOptions, boxConfig);

            // Subtracts this view's padding first: the first two entries from the width and the
            // last two from the height; e.g. a width of 1080 with paddings of 16 and 16 leaves
            // 1048 for the container. Without a box config, the full size is passed on.
            windowWidth -= childPaddings[0] + childPaddings[1];
            windowHeight -= childPaddings[2] + childPaddings[3];
        }

        m_contentContainerView.calculateDynamicComponentsWidth(windowWidth,  windowHeight);
    }

    @Override
    protected int getContentContainerNetWidth()
    {
        // Relies on the measured width, so the value holds only after a measure pass; the
        // container's window content spacer width is taken off.
        return m_contentContainerView.getMeasuredWidth()-m_contentContainerView.getWindowContentSpacerWidth();
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4RootViewsConfig.N4RootInSheetConfig rootInSheetConfig = (N4RootViewsConfig.N4RootInSheetConfig) config;
        // The container always gets its sub-config, whatever the top bar state.
        m_contentContainerView.updateConfig(rootInSheetConfig.get_ContentContainer());

        // A missing top bar is not created here. An existing one is updated and shown, or hidden
        // with GONE when key 16 is absent.
        if (m_topBarView != null)
        {
            if (rootInSheetConfig.has(16) == true)
            {
                m_topBarView.updateConfig(rootInSheetConfig.opt_TopBar());
                m_topBarView.setViewVisibility(View.VISIBLE);
            }
            else
                m_topBarView.setViewVisibility(View.GONE);
        }
        super.onUpdateConfig(rootInSheetConfig);
    }
}
