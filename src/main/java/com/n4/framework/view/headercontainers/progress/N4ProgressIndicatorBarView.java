/*
 * Shows a row of progress steps that can shrink by hiding middle steps behind ellipsis icons. Each
 * setSteps call rebuilds the step views from either a ProgressStep array or GuidedFlowStepInfo
 * items. In status mode, divider views are placed between the steps. Measuring decides how many
 * steps fit. When some do not fit, it keeps the first and last steps and a window around the
 * active step, and shows a left and/or right ellipsis view. Layout centres each ellipsis in the
 * gap it stands for. When not in status mode, drawing adds a navigation line through the step
 * centres. Configuration values come from N4ProgressIndicatorBarType, scaled by the view options.
 */
package com.n4.framework.view.headercontainers.progress;

import android.content.Context;
import android.view.View;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderStrength;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStep;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepDisplayMode;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepIndicator;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4ProgressIndicatorBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.headercontainers.N4HasHeaderStrengthTraitAPI;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.List;

public class N4ProgressIndicatorBarView  extends N4FlowLayout implements N4HasHeaderStrengthTraitAPI
{
  public N4ProgressIndicatorBarView(Context context)
  {
    super(context);

    // The two ellipsis views are created once and kept for the view's lifetime. They are not in
    // m_itemViews, so rebuilding the steps never removes them.
    this.m_leftDividerView = new N4IconBoxView(getContext());
    this.m_leftDividerView.setLayerIdentifier(22);
    addView(this.m_leftDividerView);

    this.m_rightDividerView = new N4IconBoxView(getContext());
    this.m_rightDividerView.setLayerIdentifier(22);
    addView(this.m_rightDividerView);
    
    // Without this the framework would skip drawing for this layout, and the navigation line in
    // onDrawContent would never appear.
    setWillNotDraw(false);
  }
  

  /**
   * Header strength only affects the states added in onUpdateStates, so a change just requests a
   * state update.
   */
  public void setHeaderStrength(HeaderStrength value) 
  {
    if (this.m_headerStrength != value)
    {
      this.m_headerStrength = value;
      requestUpdateStates();
    }
  }
  

  public HeaderStrength getHeaderStrength() 
  {
    return this.m_headerStrength;
  }
  

  public void setStatusDisplayMode(boolean isStatusMode)
  {
    if (this.m_statusDisplayMode != isStatusMode)
    {
      this.m_statusDisplayMode = isStatusMode;
      requestUpdateStates();
    }
  }
  
  
  public void setShowLabels(boolean showLabels)
  {
    if (this.m_showLabels != showLabels)
    {
      this.m_showLabels = showLabels;
      requestUpdateStates();
    }
  }
  
  
  /**
   * NUMBERS_WITH_LABEL_AFTER turns on both status mode and labels, while NUMBERS_WITH_LABEL_BELOW
   * turns on labels only. Status mode must be set before updateViews, because handleNewItem reads
   * it to decide whether to insert dividers. Returns the stored active index unchanged.
   */
  public int setSteps(ProgressStep[] steps, int activeStepIndex, ProgressStepDisplayMode displayMode)
  {
    this.m_activeStepIndex = activeStepIndex;
    setStatusDisplayMode(displayMode == ProgressStepDisplayMode.NUMBERS_WITH_LABEL_AFTER);
    setShowLabels(displayMode == ProgressStepDisplayMode.NUMBERS_WITH_LABEL_AFTER || displayMode == ProgressStepDisplayMode.NUMBERS_WITH_LABEL_BELOW);
    updateViews(steps, activeStepIndex);

    return this.m_activeStepIndex;
  }
  

  /**
   * Mirrors the ProgressStep overload for guided-flow steps, with the same mode mapping and the
   * same order of steps.
   */
  public int setSteps(Iterable<GuidedFlowStepInfo> steps, int activeStepIndex, GuidedFlowStepDisplayMode displayMode)
  {
    this.m_activeStepIndex = activeStepIndex;
    setStatusDisplayMode(displayMode == GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER);
    setShowLabels(displayMode == GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER || displayMode == GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_BELOW);
    updateViews(steps, activeStepIndex);

    return this.m_activeStepIndex;
  }
  

  /**
   * Does nothing when the index is unchanged. The returned value is always the stored index.
   */
  public int setActiveStep(int activeStepIndex)
  {
    if (this.m_activeStepIndex != activeStepIndex)
    {
      this.m_activeStepIndex = activeStepIndex;
      // The flags are refreshed even when detached.
      updateActiveStep();
    }
    
    return this.m_activeStepIndex;
  }
  

  public int getActiveStepIndex()
  {
    return this.m_activeStepIndex;
  }
  
  
  /**
   * Applies the current min/max element widths at creation. Later config changes reach existing
   * items through updateMinMaxValues.
   */
  public N4ProgressIndicatorBarItemView createItemView(int index)
  {
    N4ProgressIndicatorBarItemView itemView = new N4ProgressIndicatorBarItemView(getContext(), this, index);
    itemView.setMinimumWidth(this.m_minElementWidth);
    itemView.setMaximumWidth(this.m_maxElementWidth);
    return itemView;
  }

  
  /**
   * Resetting the cached measure width and the visible count to -1 forces onMeasureChildren to
   * recompute the fit for the new steps. Previous steps and dividers are removed from the layout,
   * and the list is reused. The size is only a capacity hint.
   */
  private void initNewViews(int initialCollectionSize)
  {
    this.m_lastMeasureWidth = -1;
    this.m_visibleItems = -1;
    
    if (this.m_itemViews != null)
    {
      for(View view:this.m_itemViews)
        removeView(view);
      this.m_itemViews.clear();
    }    
    else
    {
      this.m_itemViews = new ArrayList<View>(initialCollectionSize);
    }
  }
  
  
  /**
   * A divider is added before every step except the first, and only in status mode. For example,
   * with activeStepIndex 2, steps 0 and 1 are completed and step 2 is selected. A negative active
   * index marks every step completed and none selected.
   */
  private void handleNewItem(int index, ProgressStep progressStep, GuidedFlowStepInfo guidedFlowStepInfo, int activeStepIndex)      
  {
    if (this.m_statusDisplayMode && index > 0)
    {
      N4DividerView divider = addDivider();
      divider.setMinimumWidth(this.m_minElementSpacing);
      divider.setMaximumWidth(this.m_maxElementSpacing);
      this.m_itemViews.add(divider);
    }        

    N4ProgressIndicatorBarItemView itemView = createItemView(index);
    // Exactly one of progressStep and guidedFlowStepInfo is expected to be non-null. The
    // ProgressStep data wins when both are given.
    if (progressStep != null)
      itemView.setData(progressStep);
    else
      itemView.setData(guidedFlowStepInfo);
    itemView.setSelected(index == activeStepIndex);
    itemView.setCompleted(index < activeStepIndex || activeStepIndex < 0);

    addItem(itemView);
    
    this.m_itemViews.add(itemView);        
  }        

  
  private void updateViews(ProgressStep[] steps, int activeStepIndex)
  {
    initNewViews(steps.length);
    
    int index = 0;
    for(ProgressStep item : steps)
      handleNewItem(index++, item, null, activeStepIndex);        
  }        

  
  private void updateViews(Iterable<GuidedFlowStepInfo> steps, int activeStepIndex)
  {
    // An Iterable has no size, so a fixed capacity hint is used.
    initNewViews(8);

    int index = 0;
    for(GuidedFlowStepInfo item : steps)
      handleNewItem(index++, null, item, activeStepIndex);        
  }        
  
  
  /**
   * When every step is already visible, only the selected and completed flags need changing, done
   * in place over the item children. Otherwise the visible window depends on the active step, so a
   * new layout pass is requested to recompute it.
   */
  private void updateActiveStep() 
  {
    // Before the first measure both counts are -1, so this branch is taken.
    if(this.m_itemCount <= this.m_visibleItems)
    {
      int activeStep = this.m_activeStepIndex;
      
      int itemIndex = 0;
      int childCount = getChildCount();
      for (int childIndex = 0; childIndex < childCount; childIndex++)
      {
        View view = getChildAt(childIndex);
        if (view instanceof N4ProgressIndicatorBarItemView)
        {
          N4ProgressIndicatorBarItemView itemView = (N4ProgressIndicatorBarItemView)view;
          itemView.setSelected(itemIndex == activeStep);
          itemView.setCompleted(itemIndex < activeStep || activeStep < 0);
          itemIndex++;
        }      
      }
    }
    else
    {
      requestLayout();
      invalidate();
    }
  }
  
  
  public String getTooManyStatesIconIdentifier()
  {
    return this.m_tooManyStatesIconIdentifier;
  }

  
  public int getCalculatedItemWidth()
  {
    return this.m_calculatedItemWidth;
  }

  
  /**
   * In status mode the dividers provide the spacing, so the base spacing is used. Otherwise the
   * gap computed in onMeasureChildren spreads the steps across the width.
   */
  @Override
  public int getInterChildSpacing(N4BoxType boxType, N4ViewOptions viewOptions, boolean horzAxis)
  {
    if (this.m_statusDisplayMode)
      return super.getInterChildSpacing(boxType, viewOptions, horzAxis);
    else
      return this.m_calculatedSpacingWidth;
  }

  
  /**
   * Pushes newly configured width bounds onto existing steps and dividers, since they only
   * received the bounds at creation.
   */
  private void updateMinMaxValues()
  {
    int childCount = getChildCount();
    for (int childIndex = 0; childIndex < childCount; childIndex++)
    {
      View view = getChildAt(childIndex);
      if (view instanceof N4ProgressIndicatorBarItemView)
      {
        N4ProgressIndicatorBarItemView itemView = (N4ProgressIndicatorBarItemView)view;
        itemView.setMinimumWidth(this.m_minElementWidth);
        itemView.setMaximumWidth(this.m_maxElementWidth);
      }
      else if (view instanceof N4DividerView)
      {
        N4DividerView itemView = (N4DividerView)view;
        itemView.setMinimumWidth(this.m_minElementSpacing);
        itemView.setMaximumWidth(this.m_maxElementSpacing);
      }
    }
  }
  
  
  /**
   * Returns the itemIndex-th visible step, counting from startChildIndex in the direction of step:
   * +1 walks forward, -1 walks backward from the end. Hidden steps and non-step children are not
   * counted. Returns null if there are not enough visible steps.
   */
  private final N4ProgressIndicatorBarItemView getProgressIndicatorViewByIndex(int itemIndex, int startChildIndex, int step)
  {
    int localIndex = 0;
    N4ProgressIndicatorBarItemView foundView = null;
    int childCount = getChildCount();
    for (int childIndex = startChildIndex; childIndex >= 0 && childIndex < childCount; childIndex += step)
    {
      View view = getChildAt(childIndex);
      if (view.getVisibility() == View.VISIBLE && view instanceof N4ProgressIndicatorBarItemView)
      {
        if (localIndex == itemIndex)
        {
          foundView = (N4ProgressIndicatorBarItemView)view;
          break;
        }          
        localIndex++;
      }
    }
    
    return foundView;
  }
  
  
  /**
   * The fit calculation is cached per width measure spec and redone when it changes, or after new
   * steps reset m_visibleItems. The window and visibility pass below runs on every measure,
   * because the active step may have changed.
   */
  @Override
  protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
  {    
    // Find out how many steps can be displayed
    if (this.m_lastMeasureWidth != widthMeasureSpec || this.m_visibleItems < 0)
    {
      this.m_calculatedItemWidth = LayoutParams.WRAP_CONTENT;
      this.m_calculatedSpacingWidth = this.m_minElementSpacing;
      int measuredChildSize[] = new int[2];
  
      N4ViewOptions viewOptions = getViewOptions();
      N4BoxType boxConfig = getBoxConfig();
      
      int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
      int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
  
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      
      // An unspecified mode gets a very large bound, so that every step fits.
      if (widthMode == MeasureSpec.UNSPECIFIED)
        availableWidth = 1000000;
      if (heightMode == MeasureSpec.UNSPECIFIED)
        availableHeight = 1000000;
      
      if (boxConfig != null)
      {
        int[] padding = getPadding(viewOptions, boxConfig);
        int widthPadding = padding[0] + padding[1];
        int heightPadding = padding[2] + padding[3];
  
        availableWidth -= widthPadding;
        availableHeight -= heightPadding;
      }
  
      int maxItemWidth = 0;
      int maxItemPadding = 0;
      int maxItemMargin = 0;
      int maxDividerPadding = 0;
      int maxDividerMargin = 0;
      int totalWidth = 0;
  
      
      // Calculate the maximum size for an item and space divider
      int itemCount = 0;
      int dividerCount = 0;
      int childCount = getChildCount();
      for (int childIndex = 0; childIndex < childCount; childIndex++)
      {
        View view = getChildAt(childIndex);
        if (view instanceof N4ProgressIndicatorBarItemView)
        {
          // Steps hidden by a previous pass are made visible again so they are measured and
          // counted. The window pass below hides them again if needed.
          view.setVisibility(View.VISIBLE);
          measureChildOld(viewOptions, view, availableWidth, availableHeight, 0, 0, 0, 0, measuredChildSize);
          
          int childWidth = measuredChildSize[0];
          if (childWidth > maxItemWidth)
            maxItemWidth = childWidth;
          totalWidth += childWidth;
          
          N4ProgressIndicatorBarItemView itemView = (N4ProgressIndicatorBarItemView)view;
          
          // Index 0 and 1 of the padding and margin arrays are summed as the horizontal extent,
          // matching their use for the container's own padding above.
          int[] padding = getPadding(viewOptions, itemView.getBoxConfig());
          int widthPadding = padding[0] + padding[1];
          if (widthPadding > maxItemPadding)
            maxItemPadding = widthPadding;
          
          int[] margin = getMargin(viewOptions, itemView.getBoxConfig());
          int widthMargin = margin[0] + margin[1];
          if (widthMargin > maxItemMargin)
            maxItemMargin = widthMargin;
          totalWidth += widthMargin;
          
          itemCount++;
        }
        else if (view instanceof N4DividerView)
        {
          view.setVisibility(View.VISIBLE);
          N4DividerView dividerView = (N4DividerView)view;
  
          totalWidth += this.m_minElementSpacing;
  
          int[] padding = getPadding(viewOptions, dividerView.getBoxConfig());
          int widthPadding = padding[0] + padding[1];
          if (widthPadding > maxDividerPadding)
            maxDividerPadding = widthPadding;
          totalWidth += widthPadding;
          
          int[] margin = getMargin(viewOptions, dividerView.getBoxConfig());
          int widthMargin = margin[0] + margin[1];
          if (widthMargin > maxDividerMargin)
            maxDividerMargin = widthMargin;
          totalWidth += widthMargin;
  
          dividerCount++;
        }
      }
      
      // Determine how many steps will fit
      int newVisibleSteps;
      int newMeasureWidth = widthMeasureSpec;
  
      int newCalculatedItemWidth = 0;
      int newCalculatedSpacingWidth = 0;
  
      // In status mode each step is paired with a following divider. The fit count is
      // (availableWidth + spacing) / (widest item with padding, margin and spacing, plus minimum
      // divider width with padding, margin and spacing), using integer division.
      if (this.m_statusDisplayMode)
      {
        newCalculatedItemWidth = LayoutParams.WRAP_CONTENT;
        newCalculatedSpacingWidth = 0;
        
        int dividerSpacing = super.getInterChildSpacing();
        if (totalWidth + (itemCount + dividerCount) * dividerSpacing > availableWidth)
        {          
          int stepWidthSum = maxItemPadding + maxItemWidth + maxItemMargin + dividerSpacing +
                             (this.m_minElementSpacing + maxDividerPadding + maxDividerMargin + dividerSpacing);
  
          newVisibleSteps = (int)Math.floor((availableWidth + dividerSpacing) / stepWidthSum);
        }
        else
          newVisibleSteps = itemCount;
      }
      else
      {
        // Calculate the width based on how much space is being allocated to steps with the divider width included
        
        int dividerWidth = this.m_minElementSpacing + maxDividerPadding;
        int availableWidthWithEndSpace = availableWidth + dividerWidth;
        int stepsWidthWithEndSpace = maxItemWidth + dividerWidth;
        // A zero step width would divide by zero, so all steps are then taken to fit.
        int maxSteps = stepsWidthWithEndSpace > 0 ? (int)Math.floor(availableWidthWithEndSpace / stepsWidthWithEndSpace) : itemCount;
        
        if (maxSteps > itemCount)
          maxSteps = itemCount;
        newVisibleSteps = maxSteps;
  
        int calculatedSpacingWidth = 0;
        // With zero or one visible step there is no gap to spread.
        if (newVisibleSteps > 1)
        {
          calculatedSpacingWidth = (availableWidth - newVisibleSteps * maxItemWidth) / (newVisibleSteps - 1);
          if (calculatedSpacingWidth > this.m_maxElementSpacing)
            calculatedSpacingWidth = this.m_maxElementSpacing;
          if (calculatedSpacingWidth < this.m_minElementSpacing)
            calculatedSpacingWidth = this.m_minElementSpacing;
        }
  
        newCalculatedItemWidth = maxItemWidth;
        newCalculatedSpacingWidth = calculatedSpacingWidth;
      }
  
      this.m_lastMeasureWidth = newMeasureWidth;
      this.m_visibleItems = newVisibleSteps;
      this.m_itemCount = itemCount;
  
      this.m_calculatedItemWidth = newCalculatedItemWidth;
      this.m_calculatedSpacingWidth = newCalculatedSpacingWidth;
    }
    
    this.m_leftDivider = false;
    this.m_rightDivider = false;
    // The window keeps an odd count, and then removes two slots for the ellipsis views. For
    // example, 6 visible gives 5, then 3, so elementsPerSide is 2. With 10 steps and the active
    // step at 5, both ellipses show (5 > 2 and 5 < 7), and the window is 4..6, plus steps 0 and 9.
    // With the active step at 1, only the right ellipsis shows and steps 0..3 and 9 stay. With the
    // active step at 8, only the left one shows and steps 0 and 6..9 stay.
    if (this.m_itemCount > this.m_visibleItems)
    {
      int numberStepsDisplayed = this.m_visibleItems;

      // Ensure the number of items is odd
      if ((numberStepsDisplayed & 1) == 0)
        numberStepsDisplayed--;
      
      // Remove divider
      numberStepsDisplayed -= 2;
      int elementsPerSide = (numberStepsDisplayed+1) >> 1;
      
      if (this.m_activeStepIndex > elementsPerSide)
      {
        this.m_leftDivider = true;
        this.m_leftDividerView.setViewVisibility(View.VISIBLE);
      }
      else
        this.m_leftDividerView.setViewVisibility(View.GONE);
      
      if (this.m_activeStepIndex < this.m_itemCount - elementsPerSide - 1)
      {
        this.m_rightDivider = true;
        this.m_rightDividerView.setViewVisibility(View.VISIBLE);
      }
      else
        this.m_rightDividerView.setViewVisibility(View.GONE);
      
      
      // Without an ellipsis on a side, the window reaches that end. rightStep defaults to the
      // count, so the bound check does not limit it.
      int leftStep = 0;
      int rightStep = this.m_itemCount;
      if (this.m_leftDivider && this.m_rightDivider)
      {
        int halfElementsPerSide = numberStepsDisplayed >> 1;
        leftStep = this.m_activeStepIndex - halfElementsPerSide;
        rightStep = this.m_activeStepIndex + halfElementsPerSide;
      }
      else if (this.m_leftDivider)
      {
        leftStep = this.m_itemCount - numberStepsDisplayed - 1;
      }
      else if (this.m_rightDivider)
      {
        rightStep = numberStepsDisplayed;
      }
      
      // Also refreshes the selected and completed flags, since visibility and flags are both
      // derived from the active step here.
      int itemIndex = 0;
      N4DividerView dividerView = null;
      int childCount = getChildCount();
      boolean lastVisible = true;
      for (int childIndex = 0; childIndex < childCount; childIndex++)
      {
        View view = getChildAt(childIndex);
        if (view instanceof N4ProgressIndicatorBarItemView)
        {
          N4ProgressIndicatorBarItemView itemView = (N4ProgressIndicatorBarItemView)view;
  
          itemView.setSelected(itemIndex == this.m_activeStepIndex);
          itemView.setCompleted(itemIndex < this.m_activeStepIndex || this.m_activeStepIndex < 0);
          
          // The first and last steps are always kept so the bar shows where the sequence begins
          // and ends.
          boolean visible = itemIndex == 0 || itemIndex == this.m_itemCount - 1;
          if (!visible && itemIndex >= leftStep && itemIndex <= rightStep)
            visible = true;
  
          if (visible)
          {
            itemView.setViewVisibility(View.VISIBLE);
            // A divider takes the visibility of the step that follows it. It is shown only if the
            // step before was also visible. It stays INVISIBLE, keeping its space, after a hidden
            // run, and is GONE before a hidden step.
            if (dividerView != null)
              dividerView.setViewVisibility(lastVisible ? View.VISIBLE : View.INVISIBLE);
          }
          else
          {
            itemView.setViewVisibility(View.GONE);
            if (dividerView != null)
              dividerView.setViewVisibility(View.GONE);
          }
          
          itemIndex++;
          lastVisible = visible;
        }
        else if (view instanceof N4DividerView)
        {
          dividerView = (N4DividerView)view;
        }
      }
    }
    else
    {
      this.m_leftDividerView.setViewVisibility(View.GONE);
      this.m_rightDividerView.setViewVisibility(View.GONE);
    }

    // Visibility must be settled before the base measure so that GONE steps take no space.
    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
  }
  
  
  /**
   * Each ellipsis view is centred horizontally in the gap it replaces. The left one goes between
   * the first and second visible steps. The right one goes between the second-to-last and last,
   * found by searching backward from the last child. For example, a 20 wide icon in a 60 wide gap
   * starts 20 past the first step's right edge.
   */
  @Override
  public void setChildLayout(View view, int left, int top, int width, int height)
  {
    if (this.m_leftDividerView == view)
    {
      N4ProgressIndicatorBarItemView first = getProgressIndicatorViewByIndex(0, 0, 1);
      N4ProgressIndicatorBarItemView second = getProgressIndicatorViewByIndex(1, 0, 1);
      int dividerLeft = first.getRight();
      int space = second.getLeft() - dividerLeft - width;
      left = dividerLeft + (space >> 1);
    }
    else if (this.m_rightDividerView == view)
    {
      int rightIndex = getChildCount() - 1;
      N4ProgressIndicatorBarItemView first = getProgressIndicatorViewByIndex(1, rightIndex, -1);
      N4ProgressIndicatorBarItemView second = getProgressIndicatorViewByIndex(0, rightIndex, -1);
      int dividerLeft = first.getRight();
      int space = second.getLeft() - dividerLeft - width;
      left = dividerLeft + (space >> 1);
    }
    
    super.setChildLayout(view, left, top, width, height);
  }
  

  /**
   * The line is only drawn outside status mode, where there are no divider views to link the
   * steps. It is skipped when the stroke is zero or the colour's alpha byte is zero.
   */
  @Override
  protected void onDrawContent(N4Graphics graphics)
  {
    if (this.m_statusDisplayMode)
      return;

    int containerWidth = getWidth();
    int containerHeight = getHeight();
    if (containerWidth > 0 && containerHeight > 0)
    {
      N4ViewOptions viewOptions = getViewOptions();
  
      int dividerColor = this.m_navigationLine.getColor().getARGBColor(viewOptions.getColorList());
      int strokeWidth = viewOptions.scale(this.m_navigationLine.getThickness());
      
      if (strokeWidth > 0 && ((dividerColor >> 24) & 0xff) != 0)
      {
        // Centres the stroke on the configured line position. For example, a stroke of 3 at y 20
        // starts at 18.
        int dividerTop = this.m_navigationLineY - ((strokeWidth+1) >> 1);
        
        // Draw the navigation line between visible items, interrupted at hidden ones
        boolean skipping = false;
        int dividerStart = Integer.MAX_VALUE;
        int dividerEnd = Integer.MAX_VALUE;
        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++)
        {
          View view = getChildAt(childIndex);
          if (view instanceof N4ProgressIndicatorBarItemView)
          {
            if (view.getVisibility() == View.VISIBLE)
            {
              if (skipping)
              {
                skipping = false;
                dividerStart = Integer.MAX_VALUE;
              }
                
              N4ProgressIndicatorBarItemView itemView = (N4ProgressIndicatorBarItemView)view;
              int viewLeft = itemView.getLeft();
              int viewCenter = viewLeft + (itemView.getWidth()>>1);
              if (dividerStart == Integer.MAX_VALUE)
                dividerStart = viewCenter;
              else
                dividerEnd = viewCenter;
            }
            else
            {
              if (dividerStart != Integer.MAX_VALUE && dividerEnd != Integer.MAX_VALUE && dividerStart != dividerEnd)
              {
                // Draw line
                graphics.fillDividerRect(this, dividerStart, dividerTop, dividerEnd - dividerStart, strokeWidth, dividerColor);
              }
              
              dividerEnd = Integer.MAX_VALUE;
              skipping = true;
            }
          }
        }
  
        // Draws the last run, which no hidden step closed.
        if (dividerStart != Integer.MAX_VALUE && dividerEnd != Integer.MAX_VALUE && dividerStart != dividerEnd)
        {
          // Draw line
          graphics.fillDividerRect(this, dividerStart, dividerTop, dividerEnd - dividerStart, strokeWidth, dividerColor);
        }            
      }
    }      
  }
  
  
  /**
   * Exactly one mode state is added, by priority: status mode first, then labels, then neither.
   */
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states)
  {
    if (this.m_statusDisplayMode)
      states.addState(3298534883328L);
    else if (this.m_showLabels)
      states.addState(2199023255552L);
    else
      states.addState(1099511627776L);

    N4ViewHeaderView.addHeaderStrengthStates(this, boxType, states);
    
    super.onUpdateStates(boxType, states);
  }
  

  /**
   * Each child gets the matching sub-config from the bar's config. Steps get the item config,
   * dividers the divider config, and the ellipsis icon views the ellipsis config.
   */
  @Override
  protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler view)
  {
    N4ProgressIndicatorBarType config = (N4ProgressIndicatorBarType)boxType;
    if (view instanceof N4ProgressIndicatorBarItemView)
      ((N4ProgressIndicatorBarItemView)view).updateConfig(config.get_Item());
    else if (view instanceof N4DividerView)
      ((N4DividerView)view).updateConfig(config.get_Divider());
    else if (view instanceof N4IconBoxView)
      ((N4IconBoxView)view).updateConfig(config.get_ellipsis_Ellipsis());
    
    super.onUpdateItemConfig(boxType, view);
  }
    
  
  /**
   * All widths and positions are scaled through the view options. The new bounds are pushed to
   * existing children before the base config update runs.
   */
  @Override
  protected void onUpdateConfig(N4BoxType boxType)
  {
    N4ProgressIndicatorBarType config = (N4ProgressIndicatorBarType)boxType;
    N4ViewOptions viewOptions = getViewOptions();

    this.m_minElementWidth = viewOptions.scale(config.get_minElementWidth());
    this.m_maxElementWidth = viewOptions.scale(config.get_maxElementWidth());
    this.m_minElementSpacing = viewOptions.scale(config.get_minElementSpacing());
    this.m_maxElementSpacing = viewOptions.scale(config.get_maxElementSpacing());
    this.m_tooManyStatesIconIdentifier = config.get_tooManyStatesIcon();
    this.m_navigationLine = config.get_navigationLine();
    this.m_navigationLineY = viewOptions.scale(config.get_verticalNavigationLinePosition());
    
    updateMinMaxValues();
    
    super.onUpdateConfig(boxType);
  }
  
  
  private boolean m_showLabels = false;
  private boolean m_statusDisplayMode = false;
  /**
   * A negative value marks every step as completed and selects none.
   */
  private int m_activeStepIndex = 0;
  private HeaderStrength m_headerStrength = null;

  private int m_minElementWidth = 0;
  /**
   * The defaults leave widths and spacing unbounded until a config is applied.
   */
  private int m_maxElementWidth = Integer.MAX_VALUE;
  private int m_minElementSpacing = 0;
  private int m_maxElementSpacing = Integer.MAX_VALUE;
  private String m_tooManyStatesIconIdentifier = "ellipsis";
  private N4Line m_navigationLine = null;
  private int m_navigationLineY = 0;
  
  private int m_calculatedItemWidth = LayoutParams.WRAP_CONTENT;
  private int m_calculatedSpacingWidth = 0;
  
  // Calculated steps
  private int m_lastMeasureWidth = -1;
  /**
   * Counts step views only, as found in the last fit calculation. It stays -1 until the first
   * measure.
   */
  private int m_itemCount = -1;
  private int m_visibleItems = -1;
  /**
   * Set during each measure to record which ellipsis views are shown. Both are false when all
   * steps fit.
   */
  private boolean m_leftDivider = false;
  private boolean m_rightDivider = false;
  
  /**
   * Holds the steps and dividers created for the current steps, so initNewViews can remove them on
   * the next rebuild.
   */
  private List<View> m_itemViews = null;
  
  private N4IconBoxView m_leftDividerView = null;
  private N4IconBoxView m_rightDividerView = null;
  
  public void setAPI(ProgressStepIndicator api) 
  {}
}
