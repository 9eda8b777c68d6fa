/*
 * Root view for a split layout shown in a popup: a top bar with left and right nav bars sits above
 * an N4ContentContainerView holding source, target and appling column. setAPI binds a split
 * controller to the appling column and registers handlers through which the controller pushes its
 * source and target controllers into updateSourceContent and updateTargetContent. Each content
 * view is created once and stored on its controller, so showing the same controller again reuses
 * it. Width calculation removes this view's padding, sizes the content container, then gives the
 * top bar the resulting source and target widths.
 */
package com.n4.framework.view.root.rootsplitwithapplinginpopup;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootSplitWithApplingInPopupConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.N4RootViewInPopupWithViewSwitcherView;
import com.n4.framework.view.root.N4SourceContentView;
import com.n4.framework.view.root.N4TargetContentView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarSplitView;

public class N4RootSplitWithApplingInPopupView extends N4RootViewInPopupWithViewSwitcherView
{
  private N4TopBarSplitView m_topBarSplitView;
  private N4ContentContainerView m_contentContainerView;

  public N4RootSplitWithApplingInPopupView(Context context, LayerSize layerSize, boolean isBlurrRenderMode)
  {
    super(context, 14, 18, layerSize, isBlurrRenderMode);
    
    m_topBarSplitView = new N4TopBarSplitView(context);
    addView(m_topBarSplitView);

    m_contentContainerView = new N4ContentContainerView(context);
    addView(m_contentContainerView);
  }
  
  /**
   * The controller is used both as ApplingProvider and as SplitViewController; the ApplingProvider
   * cast comes first, so a controller lacking that interface fails with ClassCastException before
   * the type check below.
   */
  public void setAPI(UIController uiController, boolean isBlurrRenderMode)
  {
    m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider)uiController);

    if (!(uiController instanceof SplitViewController))
      throw new IllegalArgumentException("Not allowed uiController for Target in RootSplitWithApplingInPopupView: " +
        uiController.getClass().getName());

    final SplitViewController splitViewController = (SplitViewController)uiController;
    // The container's state size is seeded with the controller's source width before the split
    // content is set up.
    m_contentContainerView.setStateSize(splitViewController.getSourceWidth());
    // The first handler routes source updates and the second target updates; both capture the same
    // split controller.
    splitViewController.impl_initSplitContent(
      new N4RootContentUpdateHandler()
      {
        @Override
        public void updateRootView(UIController sourceController, boolean animated)
        {
          updateSourceContent(splitViewController, sourceController, animated);
        }
      }, new N4RootContentUpdateHandler()
      {
        @Override
        public void updateRootView(UIController targetController, boolean animated)
        {
          updateTargetContent(splitViewController, targetController, animated);
        }
      });
  }
  
  public void updateSourceContent(SplitViewController splitViewController, UIController stackController, boolean animated)
  {
    // Only a ContentViewController is accepted as source, and anything else ends in the exception
    // below; the left nav bar is set up for any ViewController before the content type is checked.
    if (stackController instanceof ViewController)
    {
      ViewController viewController = (ViewController)stackController;
      
      N4NavBarView navBarView = m_topBarSplitView.getLeftNavBarView();
      navBarView.initNavBar(viewController, animated, false);
      viewController.impl_assignNavBarView(navBarView);
      
      if (viewController instanceof ContentViewController)
      {
        ContentViewController contentController = (ContentViewController)viewController;
        // The content view is cached in the controller's m_impl_root_stack_view, so it is built
        // and filled only on the first show and reused afterwards.
        N4SourceContentView sourceContentView = (N4SourceContentView)
          contentController.m_impl_root_stack_view;
        if (sourceContentView == null)
        {
          sourceContentView = new N4SourceContentView(getContext());
          contentController.m_impl_root_stack_view = sourceContentView;
          sourceContentView.replaceContent(contentController, contentController.impl_getContent());
        }        
        
        m_contentContainerView.getSourceView().showContentView(sourceContentView);
        return;
      }
    }
    
    throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingInPopupView for Source: " +
      stackController.getClass().getName());
  }
  
  public void updateTargetContent(SplitViewController targetSplitViewController, UIController stackController, boolean animated)
  {
    // A null target is allowed and shows the controller's prompt in an empty content view instead
    // of throwing.
    if (stackController == null)
    {
      StructuredText targetEmptyContentPrompt = targetSplitViewController.getTargetPrompt();
      m_contentContainerView.getTargetView().showEmptyContentView(targetEmptyContentPrompt);
      return;
    }
    
    if (stackController instanceof ViewController)
    {
      ViewController viewController = (ViewController)stackController;
      
      // Target controllers use the right nav bar, as source controllers use the left one.
      N4NavBarView navBarView = m_topBarSplitView.getRightNavBarView();
      navBarView.initNavBar(viewController, animated, false);
      viewController.impl_assignNavBarView(navBarView);

      if (viewController instanceof ContentViewController)
      {
        ContentViewController contentController = (ContentViewController)viewController;
        N4TargetContentView targetContentView = (N4TargetContentView)
          contentController.m_impl_root_stack_view;
        if (targetContentView == null)
        {
          targetContentView = new N4TargetContentView(getContext());
          contentController.m_impl_root_stack_view = targetContentView;
          targetContentView.replaceContent(contentController, contentController.impl_getContent());
        }        
        m_contentContainerView.getTargetView().showContentView(targetContentView);
        return;
      }

      // A frameset target gets a frameset content view, bound to its controller through setAPI
      // only when first created and then cached like a content view.
      if (viewController instanceof FramesetViewController)
      {
        FramesetViewController framesetViewController = (FramesetViewController)viewController;
        N4FramesetContentView framesetContentView = (N4FramesetContentView)
          framesetViewController.m_impl_root_stack_view;
        if (framesetContentView == null)
        {
          framesetContentView = new N4FramesetContentView(getContext());
          framesetViewController.m_impl_root_stack_view = framesetContentView;
          framesetContentView.setAPI(framesetViewController);
        }        
        m_contentContainerView.getTargetView().showFramesetContentView(framesetContentView);
        return;
      }
    }
    
    throw new IllegalArgumentException("Not allowed uiController in RootSplitWithApplingInPopupView for Target: " +
      stackController.getClass().getName());
  }
  
  public N4TopBarSplitView getTopBarView()
  {
    return m_topBarSplitView;
  }
  
  public N4ContentContainerView getContentContainerView()
  {
    return m_contentContainerView;
  }
  
  @Override
  public void calculateDynamicComponentsWidth(int parentWidth, int parentHeight)
  {
    N4BoxType boxType = getBoxConfig();
    // Without a config the parent size is passed on unchanged; otherwise the first two padding
    // entries come off the width and the last two off the height.
    if (boxType != null)
    {
      N4ViewOptions viewOptions = getViewOptions();
      int[] padding = getPadding(viewOptions, boxType);
      parentWidth -= padding[0] + padding[1];
      parentHeight -= padding[2] + padding[3];
    }
    
    m_contentContainerView.calculateDynamicComponentsWidth(parentWidth, parentHeight);
    // The top bar is sized after the container so it receives the source and target widths from
    // this same pass.
    m_topBarSplitView.setLeftRightTopBarWidth(m_contentContainerView.getCalculatedSourceContentWidth(),
      m_contentContainerView.getCalculatedTargetContentWidth());
  }

  @Override
  protected int getContentContainerNetWidth()
  {
    // The window content spacer's width is left out of the net width.
    return m_contentContainerView.getMeasuredWidth() - 
      m_contentContainerView.getWindowContentSpacerWidth();
  }
  
  @Override
  protected void onUpdateConfig(N4BoxType boxConfig)
  {
    // The top bar and content container get their own sub-configs before the parent class handles
    // the rest.
    N4RootSplitWithApplingInPopupConfig rootConfig = (N4RootSplitWithApplingInPopupConfig)boxConfig;
    m_topBarSplitView.updateConfig(rootConfig.get_TopBar());
    m_contentContainerView.updateConfig(rootConfig.get_ContentContainer());

    super.onUpdateConfig(boxConfig);
  }
}
