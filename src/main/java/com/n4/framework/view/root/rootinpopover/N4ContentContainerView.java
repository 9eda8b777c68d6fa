/*
 * Sizes a single content component inside a popover root and fills any width the component does
 * not take with a left and a right spacer. calculateDynamicComponentsWidth caches the container's
 * fixed width (scaled padding and margin plus the content's fixed width) in m_childsFixSizes. It
 * then passes the remaining width to an N4MainLineCalculator, splits any leftover between the
 * spacers, and stores the content width that getChildWidth reports. requestDynamicCalculation and
 * onUpdateConfig set the cache back to -1 so the next calculation rebuilds it. onUpdateConfig only
 * updates or removes spacers; spacers are created only during calculation.
 */
package com.n4.framework.view.root.rootinpopover;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicCollectionContentCCType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootInPopoverConfig;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;

// ---------------------------------------------------------------
// N4ContentContainerView
// ---------------------------------------------------------------
public class N4ContentContainerView extends N4ContentContainerBaseView
{
    /**
     * Assigned only in the constructor, so every method here uses it without a null check.
     */
    private N4ContentView m_contentView;

    /**
     * Cached fixed width in pixels, where -1 means not yet computed; it also stays -1 when the
     * content has no dynamic element, so the dynamic check reruns on every call.
     */
    private int         m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /**
     * Set only while the cache is rebuilt; when false, calculation returns early and getChildWidth
     * returns -1.
     */
    private boolean     m_contentHasDynamicContent;
    /**
     * Width given to the content component by the last calculation that reached the end, read back
     * through getChildWidth.
     */
    private int         m_contentWidth;

    //-----------------------------------------------------------

    public N4ContentContainerView(final Context context)
    {
        super(context);

        m_contentView = new N4ContentView(context);
        addView(m_contentView);
    }

    //-----------------------------------------------------------

    public N4ContentView getContentView()
    {
        return m_contentView;
    }

    //-----------------------------------------------------------------------------------------
    // dynamic Root view API
    //-----------------------------------------------------------------------------------------

    void calculateDynamicComponentsWidth(final int maxWidth, final int maxHeight)
    {
        final N4ViewOptions viewOptions = getViewOptions();

        // The cache is rebuilt only after a reset; otherwise it is reused, returning at once if
        // the last check found no dynamic content.
        if (-1 == m_childsFixSizes)
        {
            N4RootInPopoverConfig.N4ContentContainerConfig config = (N4RootInPopoverConfig.N4ContentContainerConfig) getBoxConfig();

            m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(
                    config.get_Content().get_CollectionContentCC());
            if (!m_contentHasDynamicContent)
            {
                return;
            }

            N4Padding padding = config.get_padding();
            N4Margin margin = config.get_margin();

            // Padding and margin come from config unscaled, so their sum is scaled once; the
            // content's fixed width from getFixWidth is then added as returned.
            m_childsFixSizes = viewOptions.scale(
                    padding.getLeft() + padding.getRight() +
                            margin.getLeft() + margin.getRight());

            N4DynamicCollectionContentCCType N4ContentCCConfig = config.get_Content().get_CollectionContentCC();
            N4ContentView contentView = m_contentView;
            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth( N4ContentCCConfig, config, viewOptions);

            if (!m_contentHasDynamicContent)
            {
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth( contentView, N4ContentCCConfig);
            }
        }
        else if (!m_contentHasDynamicContent)
        {
            return;
        }

        // distribute the available width to the content component
        N4MainLineCalculator calculator = new N4MainLineCalculator(maxWidth - m_childsFixSizes);
        // The content component is the only trait added, so result index 0 below is its width.
        final N4DynamicRootViewElementTraitAPI dynamicRootViewElementTraitAPI = m_contentView.getContentCCView();
        calculator.addTrait(
                dynamicRootViewElementTraitAPI.getInitialWidth(),
                dynamicRootViewElementTraitAPI.getDynamicScaleFactor(),
                dynamicRootViewElementTraitAPI.getDynamicMinWidth(),
                dynamicRootViewElementTraitAPI.getDynamicMaxWidth());

        int validWidth = calculator.calculate();
        // A negative result is reported as not renderable, and the stored content width and size
        // config keep their earlier values.
        if (validWidth < 0)
        {
            N4Factory.getInstance().errorOccured(
                    "The current ContainerContentView can't be rendered");
            return;
        }

        // A positive result is width the content could not take, and the spacers absorb it; zero
        // means the content fills the line, so the spacers are removed.
        if (validWidth > 0)
        {
            //
            // we have remaining space: fill complete width space by spacers
            //

            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class,
                    13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class,
                    15, -1);

            // adjust the spacers' mode to the content component
            updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());

            // Subtracting the spare added last time recovers each spacer's own minimum, so
            // repeated calls do not grow it: a minimum of 10 raised by a spare of 3 to 13 gives
            // back 10.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            // Both spacer minimums and two inter-child spacings are reserved before the content is
            // sized again.
            int spacerMinWidth = leftMin + rightMin +
                    getInterChildSpacing(getBoxConfig(), viewOptions,true) * 2;
            // The calculation is rerun against the width left after the spacers, so both the
            // content result and the new leftover account for them.
            calculator.reset(maxWidth - m_childsFixSizes - spacerMinWidth);
            validWidth = calculator.calculate();
            if (validWidth < 0)
            {
                N4Factory.getInstance().errorOccured(
                        "The current ContainerContentView can't be rendered");
                return;
            }
            else
            {
                // The leftover is split with the odd pixel going right: 7 gives 3 to the left
                // spacer and 4 to the right.
                int restWidth = validWidth / 2;
                m_leftSpacerSpare = restWidth;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = validWidth - restWidth;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        }
        else
        {
            // width == 0 (and fully dynamic childs)

            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // store the content width.
        m_contentWidth = calculator.getResult(0);

        // assign content sizes to all childviews.
        final N4DynamicComponentContainerView contentView = m_contentView.getContentCCView();
        // The width is converted into a content size using maxHeight and the component's size
        // enum, then handed to the content's child views.
        m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                m_contentWidth, maxHeight, contentView.getContentSizeEnum(), false));
    }

    @Override
    public void requestDynamicCalculation()
    {
        // Clearing the cache makes the next calculation re-read padding, margin and the content
        // config and check again for dynamic content.
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    @Override
    public int getChildWidth(final N4ViewHandler childView, final N4ViewOptions viewOptions,
                             final N4BoxType boxConfig)
    {
        // Only the content view gets a computed width, and only when its content is dynamic;
        // spacers and other children get -1.
        return (m_contentHasDynamicContent && (childView == m_contentView)) ?
                m_contentWidth : -1;
    }

    //-----------------------------------------------------------

    @Override
    protected void onUpdateConfig(final N4BoxType boxConfig)
    {
        N4RootInPopoverConfig.N4ContentContainerConfig config =
                (N4RootInPopoverConfig.N4ContentContainerConfig) boxConfig;

        // update or remove the spacer elements
        if (config.has(13))
        {
            if (m_leftSpacerView != null)
            {
                m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
            }
        }
        else
        {
            if (m_leftSpacerView != null)
            {
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
            }
        }

        if (config.has(15))
        {
            if (m_rightSpacerView != null)
            {
                m_rightSpacerView.updateConfig(config.opt_RightSpacer());
            }
        }
        else
        {
            if (m_rightSpacerView != null)
            {
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
            }
        }

        m_contentView.updateConfig(config.get_Content());

        // Padding, margin or content may have changed, so the fixed width is recomputed on the
        // next calculation.
        m_childsFixSizes = -1;

        super.onUpdateConfig(config);
    }

}
