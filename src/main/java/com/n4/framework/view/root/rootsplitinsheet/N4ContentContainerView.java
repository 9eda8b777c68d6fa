/*
 * Lays out the content row of a split root view: a source pane, a fixed inner spacer and a target
 * pane, plus optional left and right outer spacers that absorb leftover width.
 * calculateDynamicComponentsWidth first subtracts a cached total of fixed widths. It then asks an
 * N4MainLineCalculator to divide the rest between the source and target width traits and hands
 * each pane its width. getChildWidth reports those widths back to the layout. The fixed-width
 * total holds -1 until it is rebuilt, and both requestDynamicCalculation and onUpdateConfig reset
 * it so the next calculation re-reads the config.
 */
package com.n4.framework.view.root.rootsplitinsheet;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4SpacerType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.root.N4SourceView;
import com.n4.framework.view.root.N4SplitContentContainerView;
import com.n4.framework.view.root.N4TargetView;
import com.n4.framework.view.widget.N4SpacerView;

public class N4ContentContainerView
    extends N4SplitContentContainerView {

  private N4SourceView        m_sourceView;
  private N4SpacerView        m_innerSpacerView;
  private N4TargetView        m_targetView;

  /**
   * Sum of the scaled widths that do not depend on the split: two inter-child spacings, the
   * container's horizontal padding and margin, and the inner spacer's width, padding and margin. A
   * value of -1 means it is rebuilt on the next calculation.
   */
  private int                       m_childsFixSizes   = -1;
  // spare width last added on top of each spacer's own minimum width
  private int m_leftSpacerSpare, m_rightSpacerSpare;

  /**
   * Target width from the last successful split, kept here because a frameset target does not hold
   * it on a content view.
   */
  private int                       m_targetContentWidth;

  public N4ContentContainerView(Context context) {
    super(context);

    m_sourceView = new N4SourceView(context);
    addView(m_sourceView);

    m_innerSpacerView = new N4SpacerView(context);
    addView(m_innerSpacerView);

    m_targetView = new N4TargetView(context);
    addView(m_targetView);
  }

  public N4SourceView getSourceView() {
    return m_sourceView;
  }

  public N4SpacerView getInnerSpacerView() {
    return m_innerSpacerView;
  }

  public N4TargetView getTargetView() {
    return m_targetView;
  }

  /**
   * A negative split result reports an error through the factory and returns before any pane width
   * is set, so the previous widths stay in place.
   */
  void calculateDynamicComponentsWidth(int availableWidth,int availableHeight) {
        N4DynamicRootViewElementTraitAPI sourceTraitAPI, targetTraitAPI;
        int spacers1res = 0, spacers2res = 0;
        int result;
        N4MainLineCalculator mainLineCalculator;
        N4ViewOptions viewOptions = getViewOptions();

        if (-1 == m_childsFixSizes) {
            N4RootViewsConfig.N4RootSplitInSheetConfig.N4ContentContainerConfig boxConfig = (N4RootViewsConfig.N4RootSplitInSheetConfig.N4ContentContainerConfig) getBoxConfig();
            N4Padding padding = boxConfig.get_padding();
            N4Margin margin = boxConfig.get_margin();

            // Example: an inter-child spacing of 8 contributes 16 here, before the scaled padding,
            // margin and inner spacer sizes are added.
            m_childsFixSizes = 2 * getInterChildSpacing(boxConfig, viewOptions, true);

            m_childsFixSizes += viewOptions.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

            N4SpacerType innerSpacerType = boxConfig.get_InnerSpacer();

            padding = innerSpacerType.get_padding();
            margin = innerSpacerType.get_margin();

            m_childsFixSizes +=  viewOptions.scale(innerSpacerType.get_width() + padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

        }

        // A frameset target takes precedence when one is shown, since it supplies its own width
        // traits; otherwise the target's content component view is used.
        sourceTraitAPI = m_sourceView.getContentView().getContentCCView();

        if (m_targetView.getFramesetContentView()!=null) {
            targetTraitAPI = m_targetView.getFramesetContentView();
        } else {
            targetTraitAPI = m_targetView.getContentView().getContentCCView();
        }

        mainLineCalculator = new N4MainLineCalculator(availableWidth - m_childsFixSizes );

        // Traits are added source first, so result index 0 is the source width and index 1 the
        // target width.
        mainLineCalculator.addTrait(sourceTraitAPI.getInitialWidth(), sourceTraitAPI.getDynamicScaleFactor(), sourceTraitAPI.getDynamicMinWidth(), sourceTraitAPI.getDynamicMaxWidth());
        mainLineCalculator.addTrait(targetTraitAPI.getInitialWidth(), targetTraitAPI.getDynamicScaleFactor(), targetTraitAPI.getDynamicMinWidth(), targetTraitAPI.getDynamicMaxWidth());

        result = mainLineCalculator.calculateSplit(getSourcePercentage(), 0);

        if (result < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");

            return;
        }

        // A positive result is treated as spare width. The outer spacers are created if absent,
        // using the same numbers 14 and 18 that onUpdateConfig tests, and the split is run again
        // with them in place.
        if (result > 0) {
            // A newly created spacer has no spare added yet, so its recorded spare is cleared
            // before being subtracted below.
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView =  _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 14, 0 );
            m_rightSpacerView =  _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 18, -1);

            updateRightSplitContentSpacersMode((View) targetTraitAPI);

            // Subtracting the spare added in the previous pass recovers each spacer's base
            // minimum; a minimum of 40 with a stored spare of 10 gives 30.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            int minimumSpacersWidth = leftMin + rightMin +2 * getInterChildSpacing(getBoxConfig(), viewOptions, true);

            mainLineCalculator.reset(availableWidth - m_childsFixSizes - minimumSpacersWidth);

            result = mainLineCalculator.calculateSplit(getSourcePercentage(), 0);

            if (result < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");

                return;
            }

            else {

                // An odd leftover gives the extra pixel to the right spacer: a result of 25 gives
                // 12 left and 13 right, so a left base of 30 becomes a minimum width of 42.
                spacers1res = result / 2;
                spacers2res = result - spacers1res;

                m_leftSpacerSpare = spacers1res;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = spacers2res;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);

            }
        } else {
            // With nothing to spare the outer spacers are dropped, and the fields take whatever
            // _removeN4View returns.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }



        int sourceWidth = mainLineCalculator.getResult(0);
        m_sourceView.getContentView().setComponentsCalculatedWidth(sourceWidth);

        N4DynamicComponentContainerView ccView = m_sourceView.getContentView().getContentCCView();

        m_sourceView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(sourceWidth, availableHeight, ccView.getContentSizeEnum(),false));

        int targetWidth = mainLineCalculator.getResult(1);
        m_targetContentWidth = targetWidth;

        if (m_targetView.getFramesetContentView()!=null) {
            // A frameset target lays out its own slots from the width; a plain content target gets
            // the same width and size-config handling as the source.
            m_targetView.getFramesetContentView().calculateSlots(targetWidth, availableHeight);
        } else {
            m_targetView.getContentView().setComponentsCalculatedWidth(targetWidth);

            ccView = m_targetView.getContentView().getContentCCView();

            m_targetView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(targetWidth, availableHeight, ccView.getContentSizeEnum(),false));

        }
  }

  /**
   * Read back from the source component view, unlike the target width, which is cached.
   */
  int getCalculatedSourceContentWidth() {
      return m_sourceView.getContentView().getContentCCView().getCalculatedWidth();
  }

  int getCalculatedTargetContentWidth() {
      return m_targetContentWidth;
  }

    @Override
    public void requestDynamicCalculation() {
        // Clearing the cache makes the next calculation re-read padding, margins and the inner
        // spacer size.
        m_childsFixSizes = -1;

        super.requestDynamicCalculation();
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler child) {
        return -1;
    }

    /**
     * Source and target report the widths from the last split; any other child, such as a spacer,
     * falls back to the superclass.
     */
    @Override
    public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType boxConfig) {
        if (child == m_sourceView) {
            return getCalculatedSourceContentWidth();
        }

        if (child == m_targetView) {
            return getCalculatedTargetContentWidth();
        }

        return super.getChildWidth(child, viewOptions, boxConfig);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4RootViewsConfig.N4RootSplitInSheetConfig.N4ContentContainerConfig customConfig = (N4RootViewsConfig.N4RootSplitInSheetConfig.N4ContentContainerConfig) boxConfig;

        // Outer spacers still present in the config are updated in place, and those dropped from
        // it are removed. A missing spacer is not created here, only by a later calculation that
        // finds spare width.
        if (customConfig.has(14)) {
            if (m_leftSpacerView != null) {
                m_leftSpacerView.updateConfig(customConfig.opt_LeftSpacer());
            }
        } else {
            if (m_leftSpacerView != null) {
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
            }
        }

        if (customConfig.has(18)) {
            if (m_rightSpacerView != null) {
                m_rightSpacerView.updateConfig(customConfig.opt_RightSpacer());
            }
        } else {
            if (m_rightSpacerView != null) {
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
            }
        }

        m_sourceView.updateConfig(customConfig.get_Source());
        m_innerSpacerView.updateConfig(customConfig.get_InnerSpacer());
        m_targetView.updateConfig(customConfig.get_Target());

        // New config can change padding, margins or the inner spacer width, so the fixed-width
        // cache is invalidated.
        m_childsFixSizes = -1;
        super.onUpdateConfig(customConfig);
    }

}
