/*
 * Sizes one content view inside a container and, when that content is dynamic, hands the leftover
 * width to a left and a right spacer view. calculateDynamicComponentsWidth caches the fixed part
 * of the width (scaled paddings, margins and fixed widths) in m_childsFixSizes, with -1 meaning
 * "recompute", and requestDynamicCalculation and onUpdateConfig both reset it to -1. A main line
 * calculator fits the content's dynamic width into the rest, the remainder is split between the
 * spacers, and getChildWidth later returns the stored content width to the base class.
 */
package com.n4.framework.view.frameset;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicCollectionContentCCType;
import com.n4.framework.uidl.generated.N4FramesetSlotType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;

public class N4ContentContainerView extends N4ContentContainerBaseView {

    /**
     * Created and added as a child in the constructor, and never replaced afterwards.
     */
    private N4ContentView m_contentView;
    /**
     * While this is -1 the next calculation reads the fixed sizes from the box config again; any
     * other value is reused as it is.
     */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /**
     * Set only when fixed sizes are recomputed; while false, the calculation does nothing and
     * getChildWidth defers to the base class.
     */
    private boolean m_contentHasDynamicContent;
    private int m_contentWidth;

    public N4ContentContainerView(Context context) {
        super(context);
        m_contentView = new N4ContentView(context);
        addView(m_contentView);
    }

    public N4ContentView getContentView() {
        return m_contentView;
    }

    void calculateDynamicComponentsWidth(int calculatedWidth, int windowHeight) {

        N4ViewOptions opts = getViewOptions();

        // The config is read only on the first run after a reset; later runs reuse the cached sum
        // and the cached dynamic flag.
        if (-1 == m_childsFixSizes) {

            N4FramesetSlotType.N4ContentContainerConfig config = (N4FramesetSlotType.N4ContentContainerConfig) getBoxConfig();

            m_contentHasDynamicContent = N4DynamicComponentContainerView
                    .isDynamicElement(config.get_Content().get_CollectionContentCC());

            // Returning here leaves m_childsFixSizes at -1, so the config check is repeated on
            // every call until the content becomes dynamic.
            if (!m_contentHasDynamicContent) {
                return;
            }

            // Fix paddings

            N4Padding padding = config.get_padding();
            N4Margin margin = config.get_margin();

            // Paddings and margins are summed first and then scaled together, in a single call.
            m_childsFixSizes = opts.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

            // Fix widths

            N4DynamicCollectionContentCCType contentDetail = config.get_Content().get_CollectionContentCC();

            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(contentDetail, config, opts);

            N4ContentView dv = m_contentView;
            if (!m_contentHasDynamicContent) {
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(dv, contentDetail);
            }

        } else {
            if (!m_contentHasDynamicContent) {
                return;
            }
        }

        // The budget for the content is the available width minus the fixed part, for example 400
        // - 40 = 360.
        N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(calculatedWidth - m_childsFixSizes);

        N4DynamicRootViewElementTraitAPI traitsAPI =  m_contentView.getContentCCView();
        mainLineCalculator.addTrait(traitsAPI.getInitialWidth(), traitsAPI.getDynamicScaleFactor(), traitsAPI.getDynamicMinWidth(), traitsAPI.getDynamicMaxWidth());

        // A negative rest means the content's minimum width does not fit the budget; the error is
        // reported and no sizes are changed.
        int rest = mainLineCalculator.calculate();
        if (rest < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }

        if (rest > 0) {

            // If larger than zero there is free space, we need to add spacers for the free space

            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 15, -1);

            updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());

            // A spacer's minimum width still includes the spare that was added last time, so the
            // spare is subtracted first and repeated calls do not grow it. For example, a minimum
            // of 50 with a spare of 30 gives leftMin 20.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            // The inter-child spacing is counted twice, once for each spacer beside the content.
            int spacerWidth = leftMin + rightMin +
                    (getInterChildSpacing(getBoxConfig(), opts, true) * 2);

            mainLineCalculator.reset(calculatedWidth - m_childsFixSizes - spacerWidth);

            rest = mainLineCalculator.calculate();
            if (rest < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }

            else {
                // Integer halving gives any odd pixel to the right spacer: a rest of 7 gives 3 on
                // the left and 4 on the right.
                int calculatedWidthSpacers = rest / 2;

                m_leftSpacerSpare = calculatedWidthSpacers;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = rest - calculatedWidthSpacers;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }

        } else {

            // If zero there is no rest space and the spacers can be removed

            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // Index 0 is the only trait added to the calculator, which is the content view.
        m_contentWidth = mainLineCalculator.getResult(0);

        N4DynamicComponentContainerView view = m_contentView.getContentCCView();

        m_contentView.setComponentsContentSizeConfig(opts.getContentSizeByContentWidth(
                m_contentWidth, windowHeight, view.getContentSizeEnum(), false));

    }

    @Override
    public void requestDynamicCalculation() {
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    @Override
    public int getChildWidth(N4ViewHandler view, N4ViewOptions opts, N4BoxType config) {
        // The stored width applies only to the content view and only while it is dynamic; every
        // other case goes to the base class.
        if (m_contentHasDynamicContent && view == m_contentView) {
            return m_contentWidth;
        }

        return super.getChildWidth(view, opts, config);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {

        N4FramesetSlotType.N4ContentContainerConfig config = (N4FramesetSlotType.N4ContentContainerConfig) boxType;

        // 13: left spacer config key
        if (config.has(13)) {
            if (null != m_leftSpacerView) {
                m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
            }
        } else {
            if (null != m_leftSpacerView) {
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
            }
        }

        // 15: right spacer config key
        if (config.has(15)) {
            if (null != m_rightSpacerView) {
                m_rightSpacerView.updateConfig(config.opt_RightSpacer());
            }
        } else {
            if (null != m_rightSpacerView) {
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
            }
        }

        m_contentView.updateConfig(config.get_Content());

        // The content config may change paddings, margins or fixed widths, so the cached sum is
        // cleared before the base class handles the update.
        m_childsFixSizes = -1;
        super.onUpdateConfig(config);
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler slot) {
        return -1;
    }
}
