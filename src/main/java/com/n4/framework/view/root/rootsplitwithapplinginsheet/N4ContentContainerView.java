/*
 * Lays out a split screen's content row as source content, inner spacer, target content, appling
 * spacer and appling column, sharing the width among the three dynamic parts.
 * calculateDynamicComponentsWidth first builds cached fixed widths from the config, then runs an
 * N4MainLineCalculator over the source, the target (or its frameset) and the appling column. Any
 * width left over goes to optional left and right spacers, which are added or removed to match.
 * getChildWidth then hands the computed widths back to layout. Changing the config or requesting a
 * new calculation clears the cache, so the next calculation reads the config again.
 */
package com.n4.framework.view.root.rootsplitwithapplinginsheet;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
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

public class N4ContentContainerView extends N4SplitContentContainerView {

    /**
     * Sum of the non-dynamic widths in the row, cached between calculations; -1 means it must be
     * rebuilt from the config on the next calculateDynamicComponentsWidth call.
     */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;

    private N4SourceView m_sourceView;
    private N4SpacerView m_innerSpacerView;
    private N4TargetView m_targetView;
    private N4ApplingSpacerView m_applingSpacerView;
    private N4DynamicComponentContainerView m_applingColumnCCView;

    /**
     * Cached because a frameset target takes its width through calculateSlots and has no content
     * view to read it back from.
     */
    private int m_targetContentWidth;
    private int m_applingWidth;
    /**
     * Fixed part of the appling side: the column's fixed width, one inter-child spacing and the
     * appling spacer's total width; passed to calculateSplit on every run.
     */
    private int m_applingFixSizes;


    /**
     * Children are added in row order, and that order matches the three traits added later to the
     * width calculator.
     */
    public N4ContentContainerView(Context context) {
        super(context);

        m_sourceView = new N4SourceView(context);
        addView(m_sourceView);
        m_innerSpacerView = new N4SpacerView(context);
        addView(m_innerSpacerView);
        m_targetView = new N4TargetView(context);
        addView(m_targetView);
        m_applingSpacerView = new N4ApplingSpacerView(context);
        addView(m_applingSpacerView);
        m_applingColumnCCView = new N4DynamicComponentContainerView(context);
        addView(m_applingColumnCCView);

        // init m_applingColumnCCView
        m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));

    }

    public N4SourceView getSourceView() {
        return m_sourceView;
    }

    public N4TargetView getTargetView() {
        return m_targetView;
    }

    public N4ApplingColumnView getApplingColumnView() {
        return (N4ApplingColumnView) m_applingColumnCCView.getComponentViewAPI();
    }

    /**
     * Runs in four phases: rebuild the cached fixed widths if needed, split the remaining width,
     * fit the side spacers, then push the results to each part. On a negative split it reports an
     * error and returns, so the previous widths stay in place.
     */
    void calculateDynamicComponentsWidth(int width_px, int height_px) {

        N4ViewOptions viewOptions = getViewOptions();

        if (-1 == m_childsFixSizes) {

            N4RootViewsConfig.N4RootSplitWithApplingInSheetConfig.N4ContentContainerConfig config = (N4RootViewsConfig.N4RootSplitWithApplingInSheetConfig.N4ContentContainerConfig) getBoxConfig();

            // update m_applingSpacerView
            N4ApplingColumnCCType applingColumnCCConfig = config.get_ApplingColumnCC();
            // With no target content view, for example an empty or frameset target, the spacer
            // falls back to WINDOW mode. The mode is refreshed only when the cache is rebuilt.
            m_applingSpacerView.setStateMode(null != m_targetView.getContentView() ? getApplingSpacerMode((View) m_targetView.getContentView().getContentCCView().getComponentViewAPI()) : N4ApplingSpacerView.Mode.WINDOW);

            // spacings
            N4Padding padding = config.get_padding();
            N4Margin margin = config.get_margin();

            // Two inter-child gaps: one between source and inner spacer and one between inner
            // spacer and target.
            m_childsFixSizes = getInterChildSpacing(config, viewOptions, true) * 2;

            // padding && margin
            m_childsFixSizes += viewOptions.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

            // add inner spacer size
            N4SpacerType innerSpacerConfig = config.get_InnerSpacer();
            padding = innerSpacerConfig.get_padding();
            margin = innerSpacerConfig.get_margin();
            m_childsFixSizes += viewOptions.scale(innerSpacerConfig.get_width() + padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

            // The appling side is kept out of m_childsFixSizes and given to calculateSplit
            // separately.
            m_applingFixSizes = N4DynamicComponentContainerView.getFixWidth(applingColumnCCConfig, config, viewOptions);
            m_applingFixSizes += getInterChildSpacing(config, viewOptions, true);
            m_applingFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(config.get_ApplingSpacer(), config, viewOptions);
        }

        // get children
        N4DynamicRootViewElementTraitAPI sourceContentView = m_sourceView.getContentView().getContentCCView();
        N4DynamicRootViewElementTraitAPI targetContentViewOrFrameset;
        if (null != m_targetView.getFramesetContentView()) {
            targetContentViewOrFrameset = m_targetView.getFramesetContentView();
        } else {
            targetContentViewOrFrameset = m_targetView.getContentView().getContentCCView();
        }

        // Traits are added as source, target, appling, so getResult indices 0, 1 and 2 refer to
        // them in that order.
        N4MainLineCalculator widthCalculator = new N4MainLineCalculator(width_px - m_childsFixSizes);
        widthCalculator.addTrait(sourceContentView.getInitialWidth(), sourceContentView.getDynamicScaleFactor(), sourceContentView.getDynamicMinWidth(), sourceContentView.getDynamicMaxWidth());
        widthCalculator.addTrait(targetContentViewOrFrameset.getInitialWidth(), targetContentViewOrFrameset.getDynamicScaleFactor(), targetContentViewOrFrameset.getDynamicMinWidth(), targetContentViewOrFrameset.getDynamicMaxWidth());
        widthCalculator.addTrait(m_applingColumnCCView.getInitialWidth(), m_applingColumnCCView.getDynamicScaleFactor(), m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView.getDynamicMaxWidth());
        // A positive result is width that no trait can absorb, zero means an exact fit, and a
        // negative result means the row cannot fit.
        int availableSpacerSpace = widthCalculator.calculateSplit(getSourcePercentage(), m_applingFixSizes);

        if (availableSpacerSpace < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        } else if (availableSpacerSpace > 0) {
            // 14 / 20: config ids of LeftSpacer / RightSpacer
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            // A spacer that is newly created gets its spare reset to 0 first, so the subtraction
            // below does not use an old spare from a removed view.
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 14, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 20, -1);
            updateRightSplitContentSpacersMode((View) targetContentViewOrFrameset);

            // calculate spacer min width
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            int spacerSpace = leftMin + rightMin + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
            // The split is run again on the width left after reserving the spacers' base minimums
            // and their two gaps; this second result is the real spare.
            widthCalculator.reset(width_px - m_childsFixSizes - spacerSpace);
            availableSpacerSpace = widthCalculator.calculateSplit(getSourcePercentage(), m_applingFixSizes);

            if (availableSpacerSpace < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            } else {
                // The remainder is halved with the odd pixel going right: 7 px gives the left
                // spacer 3 and the right spacer 4. A second result of 0 leaves both at their base
                // minimum.
                int width = availableSpacerSpace / 2;

                m_leftSpacerSpare = width;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = availableSpacerSpace - width;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        } else {
            // With no spare width, the spacers are removed. _removeN4View's return value replaces
            // the field, so a later run sees null and resets the spare.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        int sourceContentWidth = widthCalculator.getResult(0);
        m_sourceView.getContentView().setComponentsCalculatedWidth(sourceContentWidth);
        N4DynamicComponentContainerView dyContentCCView = m_sourceView.getContentView().getContentCCView();
        m_sourceView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(sourceContentWidth, height_px, dyContentCCView.getContentSizeEnum(), false));

        int targetContentWidth = widthCalculator.getResult(1);
        m_targetContentWidth = targetContentWidth;
        if (null != m_targetView.getFramesetContentView()) {
            m_targetView.getFramesetContentView().calculateSlots(targetContentWidth, height_px);
        } else {
            m_targetView.getContentView().setComponentsCalculatedWidth(targetContentWidth);
            dyContentCCView = m_targetView.getContentView().getContentCCView();
            m_targetView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(targetContentWidth, height_px, dyContentCCView.getContentSizeEnum(), false));
        }

        m_applingWidth = widthCalculator.getResult(2);
        m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_applingWidth, height_px, m_applingColumnCCView.getContentSizeEnum(), false));
    }

    /**
     * Read back from the source content view after the calculation has set it, not from a cached
     * field.
     */
    int getCalculatedSourceContentWidth() {
        return m_sourceView.getContentView().getContentCCView().getCalculatedWidth();
    }

    int getCalculatedTargetContentWidth() {
        return m_targetContentWidth;
    }


    @Override
    public void requestDynamicCalculation() {

        // Clears the cache so that a recalculation also re-reads padding, margins and spacer
        // sizes.
        m_childsFixSizes = -1; // sign rebuild fixSizes

        super.requestDynamicCalculation();
    }


    @Override
    public int getChildWidth(N4ViewHandler nView, N4ViewOptions rScale, N4BoxType rConfig) {

        if (nView == m_sourceView) {
            return getCalculatedSourceContentWidth();
        } else if (nView == m_targetView) {
            return getCalculatedTargetContentWidth();
        } else if (nView == m_applingColumnCCView) {
            return m_applingWidth;
        }

        // default behavior
        return super.getChildWidth(nView, rScale, rConfig);
    }


    @Override
    protected void onUpdateConfig(N4BoxType rConfig) {
        N4RootViewsConfig.N4RootSplitWithApplingInSheetConfig.N4ContentContainerConfig config = (N4RootViewsConfig.N4RootSplitWithApplingInSheetConfig.N4ContentContainerConfig) rConfig;


        // update m_leftSpacerView (14: LeftSpacer)
        if (config.has(14)) {
            if (null != m_leftSpacerView) {
                m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
            }
        } else {
            // if has no LeftSpacer, remove exist sapcers
            if (null != m_leftSpacerView) {
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
            }
        }

        // update m_rightSpacerView (20: RightSpacer)
        if (config.has(20)) {
            if (null != m_rightSpacerView) {
                m_rightSpacerView.updateConfig(config.opt_RightSpacer());
            }
        } else {
            // if has no RightSpacer, remove exist sapcers
            if (null != m_rightSpacerView) {
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
            }
        }


        // update m_sourceView
        m_sourceView.updateConfig(config.get_Source());

        // update m_innerSpacerView
        m_innerSpacerView.updateConfig(config.get_InnerSpacer());

        // update m_targetView
        m_targetView.updateConfig(config.get_Target());

        // update m_applingSpacerView
        m_applingSpacerView.updateConfig(config.get_ApplingSpacer());

        // update m_applingColumnCCView
        m_applingColumnCCView.updateConfig(config.get_ApplingColumnCC());

        // The config values behind the fixed widths may have changed, so the cache is cleared
        // before the parent handles the config.
        m_childsFixSizes = -1; // sign rebuild fixSizes


        super.onUpdateConfig(config);
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler nView) {
        return -1;
    }
}
