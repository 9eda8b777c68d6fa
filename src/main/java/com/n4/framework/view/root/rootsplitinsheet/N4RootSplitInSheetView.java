/*
 * Hosts a split layout inside a sheet, with a split top bar above a content container that shows a
 * source pane and a target pane. setAPI binds a SplitViewController and registers two update
 * handlers that route source and target controllers into the matching pane and nav bar. Each pane
 * view is cached on its controller's m_impl_root_stack_view, so the view for a controller is built
 * once and reused on later updates. During layout, calculateDynamicComponentsWidth strips this
 * view's padding and lets the content container split the width. It then sizes the two halves of
 * the top bar to the resulting source and target widths.
 */
package com.n4.framework.view.root.rootsplitinsheet;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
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

public class N4RootSplitInSheetView 
                          extends N4RootViewInSheetWithViewSwitcherView {
  private N4TopBarSplitView  m_topBarSplitView;
  private N4ContentContainerView m_contentContainerView;

  public N4RootSplitInSheetView(Context context) {
    super(context,20,18);
    
    m_topBarSplitView =  new N4TopBarSplitView(context);
    addView(m_topBarSplitView);
    
    m_contentContainerView =  new N4ContentContainerView(context);
    addView(m_contentContainerView);
   
  }

  /**
   * Only a SplitViewController is accepted; anything else throws IllegalArgumentException naming
   * the controller's class, and a null controller raises NullPointerException while that message
   * is built.
   */
  public void setAPI(final UIController uiController,boolean impl_isAnimated) {
    boolean ok = uiController instanceof SplitViewController;
    
    if (ok==false) {
      throw new IllegalArgumentException("Not allowed uiController in RootSplitInSheetView: "+uiController.getClass().getName());
    }

    final SplitViewController splitViewController = (SplitViewController)uiController;
    
    // The container's state size is seeded from the controller's source width before the content
    // handlers are registered.
    m_contentContainerView.setStateSize(splitViewController.getSourceWidth());
    
    splitViewController.impl_initSplitContent(
        
      new N4RootContentUpdateHandler() {
        @Override
        public void updateRootView(UIController uiController,boolean impl_isAnimated) {
            // The source handler always passes true as containerHasPushButton.
            updateSourceContent(splitViewController,uiController,impl_isAnimated,true);
          }
      },
      new N4RootContentUpdateHandler() {
        @Override
        public void updateRootView(UIController uiController,boolean impl_isAnimated) {
          updateTargetContent(splitViewController,uiController,impl_isAnimated);
        }
      });
  }

  /**
   * Source controllers must be ContentViewControllers. The left nav bar is initialized and
   * assigned to the controller before the content view is looked up and shown in the source pane.
   */
  public void updateSourceContent(SplitViewController splitViewController,UIController uiController,boolean impl_isAnimated,boolean containerHasPushButton) {
    boolean ok = uiController instanceof ViewController;
    
    if (ok==false) {
      throw new IllegalArgumentException("Not allowed uiController in RootSplitInSheetView for Source: "+uiController.getClass().getName());
    }
    
    final ViewController viewController = (ViewController)uiController;    
    
    N4SourceContentView sourceContentView;
    N4NavBarView sourceNavBarView;
    
    sourceNavBarView = m_topBarSplitView.getLeftNavBarView();
    sourceNavBarView.initNavBar(viewController,impl_isAnimated,containerHasPushButton);
    viewController.impl_assignNavBarView(sourceNavBarView);
    
    boolean isContentViewController = viewController instanceof ContentViewController;
    
    if (isContentViewController==false) {
      throw new IllegalArgumentException("Not allowed uiController in RootSplitInSheetView for Source: "+uiController.getClass().getName());
    }
    
    ContentViewController contentViewController = (ContentViewController)viewController;
      
    sourceContentView = (N4SourceContentView)contentViewController.m_impl_root_stack_view;
    // A controller seen for the first time gets a new source content view, stored on it and filled
    // with its content once; later updates reuse that view as is.
    if (sourceContentView==null) {
      sourceContentView = new N4SourceContentView(this.getContext());
      contentViewController.m_impl_root_stack_view = sourceContentView;

      sourceContentView.replaceContent(contentViewController, contentViewController.impl_getContent());

    }

    m_contentContainerView.getSourceView().showContentView(sourceContentView);    
    
  }

  public void updateTargetContent(SplitViewController splitViewController,UIController uiController,boolean impl_isAnimated) {
    
    // A null target shows the split controller's prompt in an empty target pane and leaves the
    // right nav bar untouched.
    if (uiController==null) {
      StructuredText structuredText = splitViewController.getTargetPrompt();
    
      m_contentContainerView.getTargetView().showEmptyContentView(structuredText);
      return;
    }
  
    boolean ok = uiController instanceof ViewController;
    
    if (ok==false) {
      throw new IllegalArgumentException("Not allowed uiController in RootSplitInSheetView for Target: "+uiController.getClass().getName());
    }
    
    final ViewController viewController = (ViewController)uiController;    
    
    N4NavBarView targetNavBarView;
    
    targetNavBarView = m_topBarSplitView.getRightNavBarView();
    // Unlike the source side, the target nav bar is initialized with false as its third argument.
    targetNavBarView.initNavBar(viewController,impl_isAnimated,false);
    viewController.impl_assignNavBarView(targetNavBarView);
    
    // Content and frameset controllers each get a view cached on the controller; any other
    // ViewController reaches the exception at the end.
    if (viewController instanceof ContentViewController) {
      ContentViewController contentViewController = (ContentViewController)viewController;

      N4TargetContentView targetContentView;
        
      targetContentView = (N4TargetContentView)contentViewController.m_impl_root_stack_view;
      if (targetContentView==null) {
        targetContentView = new N4TargetContentView(this.getContext());

        contentViewController.m_impl_root_stack_view = targetContentView;
        
        targetContentView.replaceContent(contentViewController, contentViewController.impl_getContent());
      }
          
      m_contentContainerView.getTargetView().showContentView(targetContentView);    

      return;
    }
    
    if (viewController instanceof FramesetViewController) {
      FramesetViewController framesetViewController = (FramesetViewController)viewController;  
      
      N4FramesetContentView targetFramesetView = (N4FramesetContentView)framesetViewController.m_impl_root_stack_view;
      // A new frameset view is bound to its controller through setAPI only when it is created.
      if (targetFramesetView==null) {
        targetFramesetView = new N4FramesetContentView(this.getContext());
        framesetViewController.m_impl_root_stack_view = targetFramesetView;
        
        targetFramesetView.setAPI(framesetViewController);
      }
      
      m_contentContainerView.getTargetView().showFramesetContentView(targetFramesetView);
      
      return;
    }

    throw new IllegalArgumentException("Not allowed uiController in RootSplitInSheetView for Target: "+uiController.getClass().getName());    
  }

  public N4TopBarSplitView getTopBarView() {
    return m_topBarSplitView;
  }
  
  public N4ContentContainerView getContentContainerView() {
    return m_contentContainerView;
  }
  
  @Override
  public void calculateDynamicComponentsWidth(int parentWidth,int parentHeight) {
     // Remove the padding

    N4BoxType boxConfig = this.getBoxConfig();

    // Without a box config the parent size passes through unchanged. Otherwise padding entries 0
    // and 1 come off the width and 2 and 3 off the height; for example, 1000 wide with 16 and 16
    // leaves 968.
    if (boxConfig != null) {
        N4ViewOptions viewOptions = getViewOptions();
        int[] padding = getPadding(viewOptions, boxConfig);

        parentWidth -= padding[0] + padding[1];
        parentHeight -= padding[2] + padding[3];
    }

    m_contentContainerView.calculateDynamicComponentsWidth(parentWidth,parentHeight);
    
    // The top bar halves are sized only after the split, so each matches the width just computed
    // for the pane below it.
    m_topBarSplitView.setLeftRightTopBarWidth(m_contentContainerView.getCalculatedSourceContentWidth(),
        m_contentContainerView.getCalculatedTargetContentWidth());
    
  }

  @Override
  protected int getContentContainerNetWidth() {
    // Net width is the container's measured width minus its window content spacer width.
    return m_contentContainerView.getMeasuredWidth()-m_contentContainerView.getWindowContentSpacerWidth();
  }
  
  @Override
  protected void onUpdateConfig(N4BoxType boxConfig) {
      N4RootViewsConfig.N4RootSplitInSheetConfig customConfig = (N4RootViewsConfig.N4RootSplitInSheetConfig) boxConfig;

      // Child configs are pushed down to the top bar and content container before the superclass
      // handles the root config.
      m_topBarSplitView.updateConfig(customConfig.get_TopBar());
      m_contentContainerView.updateConfig(customConfig.get_ContentContainer());

      super.onUpdateConfig(boxConfig);
  }
}
