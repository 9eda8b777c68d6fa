/*
 * Lays out one horizontal row of a source pane, an inner spacer, a target pane, an appling spacer
 * and an appling column, and divides the available width among the source, target and appling
 * parts. calculateDynamicComponentsWidth caches the fixed widths (spacing, padding, margins, inner
 * spacer, appling fixed width) in m_childsFixSizes and m_applingFixSizes.
 * requestDynamicCalculation or onUpdateConfig resets m_childsFixSizes to -1 so the cache is
 * rebuilt. The three dynamic traits go through an N4MainLineCalculator, and any leftover width is
 * shared between optional left and right content spacers. The resulting widths are pushed into the
 * child content views and returned from getChildWidth during layout.
 */
package com.n4.framework.view.root.rootsplitwithappling;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootSplitWithApplingConfig.N4ContentContainerConfig;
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

    private N4SourceView m_sourceView;
    private N4SpacerView m_innerSpacerView;
    private N4TargetView m_targetView;
    private N4ApplingSpacerView m_applingSpacerView;
    private N4DynamicComponentContainerView m_applingColumnCCView;
    private int m_targetContentWidth;
    private int m_applingWidth;
    /**
     * -1 marks the fixed widths as not yet computed; any other value is the cached sum that is
     * subtracted before the calculator splits the width.
     */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /**
     * Fixed width of the appling column plus one inter-child spacing plus the appling spacer's
     * fixed total width. It is passed to calculateSplit as a separate reserve rather than
     * subtracted from the calculator's width.
     */
    private int m_applingFixSizes;

    /**
     * Children are added in the order source, inner spacer, target, appling spacer, appling
     * column. The appling container gets an N4ApplingColumnView as its component, which
     * getApplingColumnView later casts back.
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
        m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));
    }

    public N4SourceView getSourceView() {
        return m_sourceView;
    }

    public N4TargetView getTargetView() {
        return m_targetView;
    }

    public N4ApplingColumnView getApplingColumnView() {
        return (N4ApplingColumnView)m_applingColumnCCView.getComponentViewAPI();
    }

    /**
     * Read live from the source content container, while the target width comes from the field
     * stored by the last calculation.
     */
    int getCalculatedSourceContentWidth() {
        return m_sourceView.getContentView().getContentCCView().getCalculatedWidth();
    }

    /**
     * Holds 0 until calculateDynamicComponentsWidth has run once, because the field is never set
     * anywhere else.
     */
    int getCalculatedTargetContentWidth() {
        return m_targetContentWidth;
    }

    void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        N4ViewOptions viewOptions = getViewOptions();
        // Fixed widths depend only on config and view options, so they are computed once and
        // reused until the cache is reset to -1.
        if(-1 == m_childsFixSizes) {
            N4ContentContainerConfig boxConfig = (N4ContentContainerConfig)getBoxConfig();
            N4ApplingColumnCCType applingColumnCCType = boxConfig.get_ApplingColumnCC();
            // The spacer mode follows the target's current content component and falls back to
            // WINDOW when the target has no content view.
            m_applingSpacerView.setStateMode(m_targetView.getContentView() != null ? getApplingSpacerMode((View)m_targetView.getContentView().getContentCCView().getComponentViewAPI()) : N4ApplingSpacerView.Mode.WINDOW);
            N4Padding padding = boxConfig.get_padding();
            N4Margin margin = boxConfig.get_margin();
            // Two inter-child spacings plus scaled outer padding and margins. With a spacing of 8
            // and padding plus margins summing to 8 at scale 2, fixWidth is 16 + 16 = 32.
            int fixWidth = getInterChildSpacing(boxConfig, viewOptions, true) * 2 +
                viewOptions.scale(
                    padding.getLeft()
                    + padding.getRight()
                    + margin.getLeft()
                    + margin.getRight());

            // Apply innerspacer
            N4SpacerType innerSpacerType = boxConfig.get_InnerSpacer();
            padding = innerSpacerType.get_padding();
            margin = innerSpacerType.get_margin();
            // The inner spacer's own width plus its padding and margins are scaled together and
            // added to the same fixed total.
            fixWidth += viewOptions.scale(
                innerSpacerType.get_width()
                + padding.getLeft()
                + padding.getRight()
                + margin.getLeft()
                + margin.getRight());
            m_childsFixSizes = fixWidth;

            m_applingFixSizes = N4DynamicComponentContainerView.getFixWidth(applingColumnCCType, boxConfig, viewOptions);
            m_applingFixSizes += getInterChildSpacing(boxConfig, viewOptions, true);
            m_applingFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ApplingSpacer(), boxConfig, viewOptions);
        }
        N4DynamicRootViewElementTraitAPI sourceContentView = m_sourceView.getContentView().getContentCCView();
        N4DynamicRootViewElementTraitAPI targetContentView;
        // A frameset shown in the target takes precedence over its plain content view as the
        // source of the target trait.
        if(m_targetView.getFramesetContentView() != null) {
            targetContentView = m_targetView.getFramesetContentView();
        } else {
            targetContentView = m_targetView.getContentView().getContentCCView();
        }

        // reduced width in calculator
        N4MainLineCalculator calculator = new N4MainLineCalculator(availableWidth - m_childsFixSizes);
        calculator.addTrait(sourceContentView.getInitialWidth(), sourceContentView.getDynamicScaleFactor(), sourceContentView.getDynamicMinWidth(), sourceContentView.getDynamicMaxWidth());
        calculator.addTrait(targetContentView.getInitialWidth(), targetContentView.getDynamicScaleFactor(), targetContentView.getDynamicMinWidth(), targetContentView.getDynamicMaxWidth());
        calculator.addTrait(m_applingColumnCCView.getInitialWidth(), m_applingColumnCCView.getDynamicScaleFactor(), m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView.getDynamicMaxWidth());

        // A negative result means the traits cannot fit. The error is reported and the method
        // returns, leaving the previously applied widths in place. A positive result is leftover
        // width.
        int spaceForSpacer = calculator.calculateSplit(getSourcePercentage(), m_applingFixSizes);
        if(spaceForSpacer < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }
        if(spaceForSpacer > 0) {
            // A spacer that does not exist yet carries no earlier spare in its minimum width, so
            // its spare is reset before it is added.
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 14, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 20, -1);
            updateRightSplitContentSpacersMode((View)targetContentView);

            // Subtracting the spare added last time recovers the spacer's base minimum width. For
            // example, a minimum of 17 with a spare of 7 gives 10.
            int leftSpacerWidth = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightSpacerWidth = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;

            // Both spacers and their two extra inter-child spacings are taken out before the split
            // is recalculated. The leftover from this second pass becomes the new spare.
            int spacerTotalWidth = leftSpacerWidth + rightSpacerWidth + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
            calculator.reset(availableWidth - m_childsFixSizes - spacerTotalWidth);
            spaceForSpacer = calculator.calculateSplit(getSourcePercentage(), m_applingFixSizes);
            if(spaceForSpacer < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            else {
                // The leftover is halved and the odd pixel goes to the right. For example, 15
                // gives a left spare of 7 and a right spare of 8.
                m_leftSpacerSpare = spaceForSpacer / 2;
                m_rightSpacerSpare = spaceForSpacer - m_leftSpacerSpare;
                m_leftSpacerView.setMinimumWidth(leftSpacerWidth + m_leftSpacerSpare);
                m_rightSpacerView.setMinimumWidth(rightSpacerWidth + m_rightSpacerSpare);
            }
        } else {
            // With no leftover both spacers are removed. The null checks above then zero their
            // spares if they are added again.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        int contentWidth = calculator.getResult(0);
        m_sourceView.getContentView().setComponentsCalculatedWidth(contentWidth);
        N4DynamicComponentContainerView contentCCView = m_sourceView.getContentView().getContentCCView();
        // The content size config is derived from the width just assigned and the available
        // height.
        m_sourceView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(contentWidth, availableHeight, contentCCView.getContentSizeEnum(), false));

        contentWidth = calculator.getResult(1);
        // Stored for getCalculatedTargetContentWidth and getChildWidth, which the root uses to
        // size the right top bar.
        m_targetContentWidth = contentWidth;
        if(m_targetView.getFramesetContentView() != null) {
            m_targetView.getFramesetContentView().calculateSlots(contentWidth, availableHeight);
        } else {
            m_targetView.getContentView().setComponentsCalculatedWidth(contentWidth);
            contentCCView = m_targetView.getContentView().getContentCCView();
            m_targetView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(contentWidth, availableHeight, contentCCView.getContentSizeEnum(), false));
        }

        // Stored so getChildWidth can hand it to the appling column during layout.
        m_applingWidth = calculator.getResult(2);
        m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_applingWidth, availableHeight, m_applingColumnCCView.getContentSizeEnum(), false));
    }

    @Override
    public void requestDynamicCalculation() {
        // The cache is cleared before delegating, so the calculation that follows recomputes the
        // fixed widths.
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    @Override
    protected void onUpdateConfig(N4BoxType newConfig) {
        N4ContentContainerConfig boxConfig = (N4ContentContainerConfig)newConfig;
        // Existing spacers are updated, or removed when their config entry is absent. Missing
        // spacers are not created here; calculateDynamicComponentsWidth adds them when there is
        // leftover width.
        if(boxConfig.has(14)) {
            if(m_leftSpacerView != null) {
                m_leftSpacerView.updateConfig(boxConfig.opt_LeftSpacer());
            }
        } else {
            if(m_leftSpacerView != null) {
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
            }
        }
        if(boxConfig.has(20)) {
            if(m_rightSpacerView != null) {
                m_rightSpacerView.updateConfig(boxConfig.opt_RightSpacer());
            }
        } else {
            if(m_rightSpacerView != null) {
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
            }
        }
        m_sourceView.updateConfig(boxConfig.get_Source());
        m_innerSpacerView.updateConfig(boxConfig.get_InnerSpacer());
        m_targetView.updateConfig(boxConfig.get_Target());
        m_applingSpacerView.updateConfig(boxConfig.get_ApplingSpacer());
        m_applingColumnCCView.updateConfig(boxConfig.get_ApplingColumnCC());
        // New config can change padding, margins and spacer sizes, so the cached fixed widths are
        // invalidated.
        m_childsFixSizes = -1;
        super.onUpdateConfig(boxConfig);
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler viewHandler) {
        return -1;
    }

    @Override
    public int getChildWidth(N4ViewHandler viewHandler, N4ViewOptions viewOptions, N4BoxType childLayoutParams) {
        // The children are matched by identity. Spacers and any other child fall through to the
        // superclass.
        if(m_sourceView == viewHandler) {
            return getCalculatedSourceContentWidth();
        } else if(m_targetView == viewHandler) {
            return getCalculatedTargetContentWidth();
        } else if(m_applingColumnCCView == viewHandler) {
            return m_applingWidth;
        } else {
            return super.getChildWidth(viewHandler, viewOptions, childLayoutParams);
        }
    }
}
