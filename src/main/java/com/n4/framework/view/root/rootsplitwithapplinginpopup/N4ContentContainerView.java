/*
 * Lays out one horizontal line of a split view: a source pane, an inner spacer, a target pane, an
 * appling spacer and an appling column, plus left and right content spacers that are created only
 * when width is left over. calculateDynamicComponentsWidth first caches the widths that do not
 * depend on the parent size, then lets N4MainLineCalculator share the rest among the source,
 * target and appling column. Any width still free goes to the two outer spacers. The three
 * computed widths are pushed into the child views and returned again through getChildWidth.
 * requestDynamicCalculation and onUpdateConfig clear the cache, so the next calculation reads the
 * config again.
 */
package com.n4.framework.view.root.rootsplitwithapplinginpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootSplitWithApplingInPopupConfig.N4ContentContainerConfig;
import com.n4.framework.uidl.generated.N4SpacerType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.root.N4SourceView;
import com.n4.framework.view.root.N4SplitContentContainerView;
import com.n4.framework.view.root.N4TargetView;
import com.n4.framework.view.widget.N4ApplingColumnView;
import com.n4.framework.view.widget.N4SpacerView;

public class N4ContentContainerView extends N4SplitContentContainerView
{
  
  private N4SourceView m_sourceView;
  private N4SpacerView m_innerSpacerView;
  private N4TargetView m_targetView;

  private N4ApplingSpacerView m_applingSpacerView;
  private N4DynamicComponentContainerView m_applingColumnCCView;
  
  /**
   * Fixed horizontal space taken by two inter-child gaps, the container's padding and margin and
   * the inner spacer, in scaled units; -1 means not yet computed, and the next width calculation
   * rebuilds it together with m_applingFixSizes.
   */
  private int m_childsFixSizes = -1;
  // spare width last added on top of each spacer's own minimum width
  private int m_leftSpacerSpare, m_rightSpacerSpare;
  /**
   * Fixed width of the appling column plus one inter-child gap and the appling spacer's total
   * fixed width, passed to every calculateSplit call.
   */
  private int m_applingFixSizes;
  /**
   * Appling column width from the last successful calculation, returned by getChildWidth for that
   * child.
   */
  private int m_applingWidth;
  /**
   * Target width from the last calculation, kept here because a frameset target receives it
   * through calculateSlots rather than through a content view's calculated width.
   */
  private int m_targetContentWidth;
  
  public N4ContentContainerView(Context context)
  {
    super(context);

    m_sourceView = new N4SourceView(context);
    addView(m_sourceView);

    m_innerSpacerView = new N4SpacerView(context);
    this.addView(m_innerSpacerView);
    
    m_targetView = new N4TargetView(context);
    addView(m_targetView);
    
    m_applingSpacerView = new N4ApplingSpacerView(context);
    addView(m_applingSpacerView);
    
    m_applingColumnCCView = new N4DynamicComponentContainerView(context);
    addView(m_applingColumnCCView);

    // The container's component is the appling column, which getApplingColumnView casts back to
    // N4ApplingColumnView.
    m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));

  }
  
  public N4SourceView getSourceView()
  {
    return m_sourceView;
  }

  public N4TargetView getTargetView()
  {
    return m_targetView;
  }
  
  public N4ApplingColumnView getApplingColumnView()
  {
    return (N4ApplingColumnView)m_applingColumnCCView.getComponentViewAPI();
  }

  void calculateDynamicComponentsWidth(int parentWidth, int parentHeight)
  {
    N4ViewOptions viewOptions = getViewOptions();
    
    // Fixed sizes depend only on config and view options, so they are computed once and reused
    // until something resets the field to -1.
    if (-1 == m_childsFixSizes)
    {
      N4ContentContainerConfig contentContainerConfig = (N4ContentContainerConfig)getBoxConfig();
      N4ApplingColumnCCType applingColumnCCType = contentContainerConfig.get_ApplingColumnCC();
      
      View contentView = m_targetView.getContentView() == null ? null :
        (View)m_targetView.getContentView().getContentCCView().getComponentViewAPI();
      
      // With no target content view the appling spacer uses WINDOW mode; otherwise the mode comes
      // from the target's content component.
      m_applingSpacerView.setStateMode(m_targetView.getContentView() == null ?
        N4ApplingSpacerView.Mode.WINDOW : getApplingSpacerMode(contentView));

      N4Padding padding = contentContainerConfig.get_padding();
      N4Margin margin = contentContainerConfig.get_margin();
      
      // Two inter-child gaps plus the container's own horizontal padding and margin, the config
      // values being scaled in a single call.
      m_childsFixSizes = getInterChildSpacing(contentContainerConfig, viewOptions, true) * 2;
      m_childsFixSizes += viewOptions.scale(
        padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());
      
      N4SpacerType innerSpacer = contentContainerConfig.get_InnerSpacer();
      padding = innerSpacer.get_padding();
      margin = innerSpacer.get_margin();
      m_childsFixSizes += viewOptions.scale(innerSpacer.get_width() +
        padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());
      
      // The appling column's fixed part is kept apart from m_childsFixSizes and handed to
      // calculateSplit separately.
      m_applingFixSizes = N4DynamicComponentContainerView.getFixWidth(
        applingColumnCCType, contentContainerConfig, viewOptions);
      m_applingFixSizes += getInterChildSpacing(contentContainerConfig, viewOptions, true);

      m_applingFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(
        contentContainerConfig.get_ApplingSpacer(), contentContainerConfig, viewOptions);
    }
    
    N4DynamicRootViewElementTraitAPI sourceContentCCView = m_sourceView.getContentView().getContentCCView();
    N4DynamicRootViewElementTraitAPI targetContentCCView;
    
    // A frameset target stands in for the content view's component as the target width trait.
    if (null == m_targetView.getFramesetContentView())
      targetContentCCView = m_targetView.getContentView().getContentCCView();
    else
      targetContentCCView = m_targetView.getFramesetContentView();
    
    // Traits are added as source, target, appling column, and getResult reads them back by those
    // indices 0, 1 and 2.
    N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(parentWidth - m_childsFixSizes);
    mainLineCalculator.addTrait(sourceContentCCView.getInitialWidth(), sourceContentCCView.getDynamicScaleFactor(),
      sourceContentCCView.getDynamicMinWidth(), sourceContentCCView.getDynamicMaxWidth());
    mainLineCalculator.addTrait(targetContentCCView.getInitialWidth(), targetContentCCView.getDynamicScaleFactor(),
      targetContentCCView.getDynamicMinWidth(), targetContentCCView.getDynamicMaxWidth());
    mainLineCalculator.addTrait(m_applingColumnCCView.getInitialWidth(), m_applingColumnCCView.getDynamicScaleFactor(),
      m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView.getDynamicMaxWidth());
    
    // A negative result means the minimum widths do not fit; an error is reported and no child
    // width is updated, so the widths from the previous pass stay in place.
    int freeWidth = mainLineCalculator.calculateSplit(getSourcePercentage(), m_applingFixSizes);
    if (freeWidth < 0)
    {
      N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
      return;
    }
    
    if (freeWidth > 0)
    {
      // A spacer that does not exist yet has no spare width, so its stored spare is cleared before
      // it is subtracted below.
      if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
      if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
      m_leftSpacerView = _addN4View(m_leftSpacerView,
        N4ContentSpacerView.class, 14, 0);
      m_rightSpacerView = _addN4View(m_rightSpacerView,
        N4ContentSpacerView.class, 20, -1);
      
      updateRightSplitContentSpacersMode((View)targetContentCCView);
      
      // Subtracting the spare added by the previous pass recovers the spacer's own minimum, so
      // spare width does not pile up across repeated calculations.
      int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
      int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
      int spacerMinimumWidthSum = leftMin + rightMin;
      spacerMinimumWidthSum += getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
    
      // The split is run again with the spacers' minimum widths and their two gaps taken out of
      // the available width.
      mainLineCalculator.reset(parentWidth - m_childsFixSizes - spacerMinimumWidthSum);

      freeWidth = mainLineCalculator.calculateSplit(getSourcePercentage(), m_applingFixSizes);
      if (freeWidth < 0)
      {
        N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
        return;
      }
      
      // Remaining width is shared between the left and right spacer
      else
      {
        // Leftover width is halved with the odd unit going right: a freeWidth of 7 gives the left
        // spacer 3 and the right spacer 4.
        int freeWidth1 = freeWidth / 2;
        m_leftSpacerSpare = freeWidth1;
        m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
        m_rightSpacerSpare = freeWidth - freeWidth1;
        m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
      }
    }
    else
    {
      // With no free width at all the outer spacers are not needed and are taken out of the line.
      m_leftSpacerView = _removeN4View(m_leftSpacerView);
      m_rightSpacerView = _removeN4View(m_rightSpacerView);
    }

    int calculatedWidth;
    
    calculatedWidth = mainLineCalculator.getResult(0);
    m_sourceView.getContentView().setComponentsCalculatedWidth(calculatedWidth);
    
    N4DynamicComponentContainerView contentCCView0 = m_sourceView.getContentView().getContentCCView();
    // The content size config is derived from the computed width, the parent height and the
    // component's own size enum.
    m_sourceView.getContentView().setComponentsContentSizeConfig(
      viewOptions.getContentSizeByContentWidth(
        calculatedWidth, parentHeight, contentCCView0.getContentSizeEnum(), false));
    
    calculatedWidth = mainLineCalculator.getResult(1);
    m_targetContentWidth = calculatedWidth;
    // A content target gets its width and size config directly, while a frameset target spreads
    // the width over its slots.
    if (null == m_targetView.getFramesetContentView())
    {
      m_targetView.getContentView().setComponentsCalculatedWidth(calculatedWidth);
      
      N4DynamicComponentContainerView contentCCView1 = m_targetView.getContentView().getContentCCView();
      m_targetView.getContentView().setComponentsContentSizeConfig(
        viewOptions.getContentSizeByContentWidth(
          calculatedWidth, parentHeight, contentCCView1.getContentSizeEnum(), false));
    }
    else m_targetView.getFramesetContentView().calculateSlots(calculatedWidth, parentHeight);
    
    m_applingWidth = mainLineCalculator.getResult(2);
    m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(
      m_applingWidth, parentHeight, m_applingColumnCCView.getContentSizeEnum(), false));
  }

  /**
   * Reads back the width the source component received, which the root view hands to its top bar.
   */
  int getCalculatedSourceContentWidth()
  {
    N4DynamicComponentContainerView sourceContentCCView = m_sourceView.getContentView().getContentCCView();
    return sourceContentCCView.getCalculatedWidth(); 
  }
  
  int getCalculatedTargetContentWidth()
  {
    return m_targetContentWidth; 
  }
  
  @Override
  public void requestDynamicCalculation()
  {
    // Clearing the cache makes the next calculation re-read the config and recompute the fixed
    // sizes.
    m_childsFixSizes = -1;
    super.requestDynamicCalculation();
  }

  @Override
  public int getDefaultChildWidth(N4ViewHandler childView)
  {
    return -1;
  }

  /**
   * Source, target and appling column get the widths from the last calculation; any other child,
   * such as a spacer, falls through to the parent class.
   */
  @Override
  public int getChildWidth(N4ViewHandler childView, N4ViewOptions viewOptions, N4BoxType boxType)
  {
    if (childView == m_sourceView) return getCalculatedSourceContentWidth();
    if (childView == m_targetView) return getCalculatedTargetContentWidth();
    if (childView == m_applingColumnCCView) return m_applingWidth;
    return super.getChildWidth(childView, viewOptions, boxType);
  }

  @Override
  protected void onUpdateConfig(N4BoxType boxConfig)
  {
    N4ContentContainerConfig contentContainerConfig = (N4ContentContainerConfig)boxConfig;
    
    // Config entry 14 is the optional left spacer: an existing view is updated and an absent entry
    // removes it, while a missing view is not created here but in the next width calculation that
    // leaves free width.
    if (contentContainerConfig.has(14))
    {
      if (m_leftSpacerView != null)
      {
        m_leftSpacerView.updateConfig(contentContainerConfig.opt_LeftSpacer());
      }
    }
    else if (m_leftSpacerView != null)
      m_leftSpacerView = _removeN4View(m_leftSpacerView);

    // Entry 20 is the right spacer and follows the same rule.
    if (contentContainerConfig.has(20))
    {
      if (m_rightSpacerView != null)
      {
        m_rightSpacerView.updateConfig(contentContainerConfig.opt_RightSpacer());
      }
    }
    else if (m_rightSpacerView != null)
      m_rightSpacerView = _removeN4View(m_rightSpacerView);

    m_sourceView.updateConfig(contentContainerConfig.get_Source());
    m_innerSpacerView.updateConfig(contentContainerConfig.get_InnerSpacer());
    m_targetView.updateConfig(contentContainerConfig.get_Target());
    
    m_applingSpacerView.updateConfig(contentContainerConfig.get_ApplingSpacer());
    m_applingColumnCCView.updateConfig(contentContainerConfig.get_ApplingColumnCC());
    
    // Reset so the next width calculation uses the new padding, margins and spacer widths.
    m_childsFixSizes = -1;
    
    super.onUpdateConfig(contentContainerConfig);
  }
}
