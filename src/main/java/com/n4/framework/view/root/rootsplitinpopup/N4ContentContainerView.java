/*
 * Lays out a horizontal split of a source pane, a fixed inner spacer and a target pane, and shares
 * the width left after fixed padding, margins and spacing between the two panes. The root split
 * view calls calculateDynamicComponentsWidth, which caches the fixed part in m_childsFixSizes and
 * runs a N4MainLineCalculator over both panes' dynamic traits. When the split returns a positive
 * result, it adds left and right content spacers that absorb the extra width. The computed widths
 * are pushed into the source and target content views and later read back through getChildWidth,
 * while requestDynamicCalculation and onUpdateConfig reset the cached fixed part.
 */
package com.n4.framework.view.root.rootsplitinpopup;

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

public class N4ContentContainerView extends N4SplitContentContainerView {
    private N4SourceView m_sourceView;
    private N4SpacerView m_innerSpacerView;
    private N4TargetView m_targetView;

    /**
     * Holds the sum of the inter-child spacing, the container's padding and margin, and the inner
     * spacer's width, padding and margin; -1 makes the next calculateDynamicComponentsWidth
     * rebuild it from the current config.
     */
    private int m_childsFixSizes = -1; // not yet calculated
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /**
     * The target result goes either to a frameset or to a content view, so it is kept here to give
     * getChildWidth one place to read it in both cases.
     */
    private int m_targetContentWidth;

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

    @Override
    public int getDefaultChildWidth(N4ViewHandler child) {
        return -1;
    }

    @Override
    public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType config) {
        // Both panes report widths from the last dynamic calculation, and any other child, such as
        // the inner or content spacers, falls back to the base class.
        if (child == m_sourceView) {
            return getCalculatedSourceContentWidth();
        }
        if (child == m_targetView) {
            return getCalculatedTargetContentWidth();
        }

        return super.getChildWidth(child, viewOptions, config);
    }

    //
    // IN Implements %Dynamic% support
    //

    void calculateDynamicComponentsWidth(int totalWidth, int totalHeight) {
        N4ViewOptions viewOptions = getViewOptions();

        // The fixed part is built once per config reset: two inter-child spacings as returned,
        // plus the container's left and right padding and margin and the inner spacer's width,
        // padding and margin, the latter two groups scaled by the view options.
        if (-1 == m_childsFixSizes) {
            // calculate the childs fix parts
            N4RootViewsConfig.N4RootSplitInPopupConfig.N4ContentContainerConfig containerConfig =
                    (N4RootViewsConfig.N4RootSplitInPopupConfig.N4ContentContainerConfig) getBoxConfig();
            N4Padding containerPadding = containerConfig.get_padding();
            N4Margin containerMargin = containerConfig.get_margin();

            m_childsFixSizes = getInterChildSpacing(containerConfig, viewOptions, true) * 2;
            m_childsFixSizes += viewOptions.scale(containerPadding.getLeft() + containerPadding.getRight()
                    + containerMargin.getLeft() + containerMargin.getRight());

            N4SpacerType childConfig = containerConfig.get_InnerSpacer();
            N4Padding childPadding = childConfig.get_padding();
            N4Margin childMargin = childConfig.get_margin();
            m_childsFixSizes += viewOptions.scale(childConfig.get_width()
                    + childPadding.getLeft() + childPadding.getRight()
                    + childMargin.getLeft() + childMargin.getRight());
        }

        // prepare the calculation of the complete splitView
        N4DynamicRootViewElementTraitAPI sourceCCId = m_sourceView.getContentView().getContentCCView();
        // The target trait comes from the frameset when one is shown, otherwise from the target
        // content view's component container.
        N4DynamicRootViewElementTraitAPI targetCCId = (m_targetView.getFramesetContentView() != null) ?
                m_targetView.getFramesetContentView() : m_targetView.getContentView().getContentCCView();
        // The calculator only sees the width left after the fixed part, and trait 0 is the source
        // and trait 1 the target, matching the getResult indices used below.
        N4MainLineCalculator dynCalculator = new N4MainLineCalculator(totalWidth - m_childsFixSizes);

        dynCalculator.addTrait(sourceCCId.getInitialWidth(), sourceCCId.getDynamicScaleFactor(),
                sourceCCId.getDynamicMinWidth(), sourceCCId.getDynamicMaxWidth());
        dynCalculator.addTrait(targetCCId.getInitialWidth(), targetCCId.getDynamicScaleFactor(),
                targetCCId.getDynamicMinWidth(), targetCCId.getDynamicMaxWidth());

        // 1st step: init spacers as not used
        //
        int res = dynCalculator.calculateSplit(getSourcePercentage(), 0);
        // A negative result reports an error and returns before any pane width is set, so the
        // panes keep their widths from the previous calculation.
        if (res < 0) {
            // the POPUP can not be rendered correctly!
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }
        else if (res > 0) {
            // A spacer about to be created has no spare width added to its minimum, so its spare
            // is reset to 0 first; otherwise a stale spare would be subtracted below.
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 14, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 18, -1);
            updateRightSplitContentSpacersMode((View)targetCCId);

            // Each spacer's minimum width still carries the spare added in the previous pass, so
            // subtracting it recovers the spacer's own minimum; a minimum of 30 with a spare of 12
            // gives 18.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            // leftMinWidth sums both spacers' own minimums and two more inter-child spacings, and
            // this total is taken from the calculator's width before the second pass.
            int leftMinWidth = leftMin + rightMin +
                    getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
            // 2nd step: init spacers full sized
            //
            dynCalculator.reset(totalWidth - m_childsFixSizes - leftMinWidth);
            res = dynCalculator.calculateSplit(getSourcePercentage(), 0);
            if (res < 0) {
                // the POPUP can not be rendered correctly!
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            else {
                // The second result is split between the spacers, with the right one taking the
                // odd unit: a result of 7 gives spares of 3 and 4, and with own minimums of 18 and
                // 20 the spacers' minimum widths become 21 and 24.
                int spacerLeft = res / 2;
                m_leftSpacerSpare = spacerLeft;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = res - spacerLeft;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        }
        else {
            // A zero result needs no spacers, so both are removed and the fields take what
            // _removeN4View returns.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        //
        // now we have the calculation results for both split components
        //
        int sourceWidth = dynCalculator.getResult(0);
        // The source result becomes the source content's calculated width and, together with the
        // total height and the container's size enum, selects its content size config.
        m_sourceView.getContentView().setComponentsCalculatedWidth(sourceWidth);
        N4DynamicComponentContainerView splitSourceCcView = m_sourceView.getContentView().getContentCCView();
        m_sourceView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                sourceWidth, totalHeight, splitSourceCcView.getContentSizeEnum(), false));

        int targetWidth = dynCalculator.getResult(1);
        m_targetContentWidth = targetWidth;
        // A frameset target lays out its slots directly from the width, while a content target
        // gets the same width and size config handling as the source.
        if (m_targetView.getFramesetContentView() != null) {
            m_targetView.getFramesetContentView().calculateSlots(targetWidth, totalHeight);
        }
        else {
            m_targetView.getContentView().setComponentsCalculatedWidth(targetWidth);
            N4DynamicComponentContainerView splitTargetCcView = m_targetView.getContentView().getContentCCView();
            m_targetView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                    targetWidth, totalHeight, splitTargetCcView.getContentSizeEnum(), false));
        }
    }

    int getCalculatedSourceContentWidth() {
        // Unlike the target width, the source width is not cached here but read back from the
        // source component container.
        return m_sourceView.getContentView().getContentCCView().getCalculatedWidth();
    }

    int getCalculatedTargetContentWidth() {
        return m_targetContentWidth;
    }

    @Override
    public void requestDynamicCalculation() {
        // the fix childs are now outdated too
        m_childsFixSizes = -1;

        // The fixed part is reset before the base request, so no later calculation reuses the old
        // value.
        super.requestDynamicCalculation();
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4RootViewsConfig.N4RootSplitInPopupConfig.N4ContentContainerConfig containerConfig =
                (N4RootViewsConfig.N4RootSplitInPopupConfig.N4ContentContainerConfig)config;

        // 14: left spacer property
        if (containerConfig.has(14)) {
            // Existing spacers receive the new spacer config, and when the key is absent an
            // existing spacer is removed.
            if (m_leftSpacerView != null) {
                m_leftSpacerView.updateConfig(containerConfig.opt_LeftSpacer());
            }
        }
        else {
            if (m_leftSpacerView != null) {
                // this shall never happen, because m_leftSpacerView will be initialized
                // first on the calculation!
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
            }
        }
        // 18: right spacer property
        if (containerConfig.has(18)) {
            if (m_rightSpacerView != null) {
                m_rightSpacerView.updateConfig(containerConfig.opt_RightSpacer());
            }
        }
        else {
            if (m_rightSpacerView != null) {
                // this shall never happen, because m_rightSpacerView will be initialized
                // first on the calculation!
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
            }
        }

        // split source content
        m_sourceView.updateConfig(containerConfig.get_Source());

        // inner spacer
        m_innerSpacerView.updateConfig(containerConfig.get_InnerSpacer());

        // target content
        m_targetView.updateConfig(containerConfig.get_Target());

        // NOTE: a change in this views will do a reset in the calculation process
        m_childsFixSizes = -1;

        // contentContainer
        super.onUpdateConfig(containerConfig);
    }
}
