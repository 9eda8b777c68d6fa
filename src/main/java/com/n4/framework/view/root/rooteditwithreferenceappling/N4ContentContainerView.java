/*
 * Splits the available width among the children of this container, the dynamic ones among them
 * (reference content, appling column, main content or its form parts), once the fixed parts are
 * taken out. calculateDynamicComponentsWidth caches the fixed width sum and the dynamic flags in
 * m_childsFixSizes and the flag fields. onUpdateConfig and requestDynamicCalculation reset that
 * cache to -1. The method passes each dynamic child's initial, scale, minimum and maximum width to
 * an N4MainLineCalculator and stores the resulting widths, which getChildWidth then returns while
 * the children are measured. If the calculator reports spare width, left and right content spacers
 * are added and the spare is shared between them; if it reports none, they are removed.
 */
package com.n4.framework.view.root.rooteditwithreferenceappling;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicFormContentCCType;
import com.n4.framework.uidl.generated.N4DynamicFormContextCCType;
import com.n4.framework.uidl.generated.N4FormContainerType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4SwitchableContentType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.root.N4SwitchableContentView;
import com.n4.framework.view.widget.N4ApplingColumnView;
import com.n4.framework.view.widget.N4SpacerView;

public class N4ContentContainerView extends N4ContentContainerBaseView
{
    /**
     * Set during the fixed-size pass; the content flag is forced to false whenever a form
     * container exists, so then only the form flags describe the main content.
     */
    private boolean m_applingHasDynamicContent, m_contentHasDynamicContent;

    // child fixSizes + spacing
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    // fix sizes (width) of the formContainer, only valid if one of the children is dynamic
    private int m_formFixSizes;
    /**
     * Besides being dynamic in config, the form context counts only if its view was visible when
     * the fixed sizes were last computed.
     */
    private boolean m_formContentHasDynamicContent;
    private boolean m_formContextHasDynamicContent;
    private N4SwitchableContentView m_referenceContentView;
    private N4SpacerView m_referenceContentSpacerView;
    private N4ContentView m_contentView;
    private N4ApplingSpacerView m_applingSpacerView;
    private N4DynamicComponentContainerView m_applingColumnCCView;
    private boolean m_referenceContentHasDynamicContent;
    /**
     * Widths from the last successful calculation; getChildWidth returns each one only while the
     * matching dynamic flag is set.
     */
    private int m_applingWidth;
    private int m_contentWidth;
    private int m_referenceContentWidth;

    /**
     * The five fixed children are created once here; the left and right content spacers are not,
     * because they are only added when the width calculation reports spare space.
     */
    public N4ContentContainerView(Context i_context)
    {
        super(i_context);

        m_referenceContentView = new N4SwitchableContentView(i_context);
        addView(m_referenceContentView);
        m_referenceContentSpacerView = new N4SpacerView(i_context);
        addView(m_referenceContentSpacerView);
        m_contentView = new N4ContentView(i_context);
        addView(m_contentView);
        m_applingSpacerView = new N4ApplingSpacerView(i_context);
        addView(m_applingSpacerView);

        m_applingColumnCCView = new N4DynamicComponentContainerView(i_context);
        addView(m_applingColumnCCView);
        m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(i_context));
    }

    public N4SwitchableContentView getReferenceContentView()
    {
        return m_referenceContentView;
    }

    public N4ContentView getContentView()
    {
        return m_contentView;
    }

    public N4ApplingColumnView getApplingColumnView()
    {
        // The cast holds because the constructor installs an N4ApplingColumnView as this
        // container's component.
        return (N4ApplingColumnView) m_applingColumnCCView.getComponentViewAPI();
    }

    /**
     * Called by the root view with its own padding already subtracted. The first pass after a
     * reset sums the fixed widths and records which children are dynamic; later passes reuse that.
     * It returns early when nothing is dynamic, leaving the spacers and stored widths as they
     * were.
     */
    void calculateDynamicComponentsWidth(int i_totalWidth, int i_mainLineHeight)
    {
        N4ViewOptions viewOptions = getViewOptions();
        N4FormContainerView formContainerView = m_contentView.getFormContainerView();
        // Visibility is read on every call but feeds the dynamic flag only on a pass after a
        // reset, so a later visibility change is not seen until the fixed sizes are reset.
        boolean formContextVisible = formContainerView != null && formContainerView.getFormContextCCView().getVisibility() == VISIBLE;
        // -1 is the reset marker; any other value means the fixed sizes and flags are current.
        if (-1 == m_childsFixSizes)
        {
            // calculate fix sizes only once
            N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingConfig.N4ContentContainerConfig boxConfig =
                    (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingConfig.N4ContentContainerConfig) getBoxConfig();
            N4SwitchableContentType referenceContentType = boxConfig.get_ReferenceContent();
            N4ApplingColumnCCType applingColumnType = boxConfig.get_ApplingColumnCC();
            N4Padding padding = boxConfig.get_padding();
            N4Margin margin = boxConfig.get_margin();

            // Padding and margin on both sides, in config units, scaled to pixels in one step.
            m_childsFixSizes = viewOptions.scale(padding.getLeft() + padding.getRight() +
                    margin.getLeft() + margin.getRight());
            m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(applingColumnType);
            // The appling spacer's mode follows the main content's component view, so it must be
            // set before that spacer's width is counted.
            m_applingSpacerView.setStateMode(getApplingSpacerMode((View) m_contentView.getContentCCView().getComponentViewAPI()));
            // add spacing for the visible content-/applingColumnView
            m_childsFixSizes += getInterChildSpacing(boxConfig, viewOptions, true) * 4;// with spacer there is spacing on both sides
            // Only the fixed parts of the appling column and appling spacer are added here; the
            // column's flexible share comes from the calculator when it is dynamic.
            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(applingColumnType, boxConfig, viewOptions);
            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(boxConfig.get_ApplingSpacer(), boxConfig, viewOptions);
            // A column that is not dynamic takes its configured width, which then counts as fixed.
            if (!m_applingHasDynamicContent)
            {
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView, applingColumnType);
            }
            // The reference content spacer is never dynamic, so its whole width is fixed.
            m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ReferenceContentSpacer(), boxConfig, viewOptions);
            // Whether the reference content is dynamic is decided only by its TextContentCC
            // config.
            m_referenceContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_ReferenceContent().get_TextContentCC());
            if (!m_referenceContentHasDynamicContent)
            {
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_referenceContentView.getContentCCView(), referenceContentType);
            }
            // With a form container, its content and context parts are judged separately instead
            // of the main content's TextContentCC.
            if (null != formContainerView)
            {
                N4FormContainerType formContainerType = boxConfig.get_Content().get_FormContainer();
                N4DynamicFormContentCCType formContentType = formContainerType.get_FormContentCC();
                N4DynamicFormContextCCType formContextType = formContainerType.get_FormContextCC();

                // check here if the children are dynamic
                m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContentType);
                // A hidden form context is never treated as dynamic.
                m_formContextHasDynamicContent = formContextVisible && N4DynamicComponentContainerView.isDynamicElement(formContextType);
                // Kept false so getChildWidth relies on the form flags for the content view.
                m_contentHasDynamicContent = false;

                // The form's fixed sizes are needed whenever any child is dynamic, because the
                // form's total width is then fixed width plus any dynamic part.
                if (m_formContentHasDynamicContent || m_formContextHasDynamicContent ||
                        m_applingHasDynamicContent || m_referenceContentHasDynamicContent)
                {
                    // Form content's fixed part relative to the form container, then the
                    // container's own fixed part relative to this box.
                    m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentType, formContainerType, viewOptions);
                    // add formContainers spacing
                    m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, boxConfig, viewOptions);

                    if (!m_formContentHasDynamicContent)
                    {
                        // add the real width of the formContentCC (flex = 0)
                        m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContentType);
                    }

                    // A hidden form context adds neither fixed nor dynamic width.
                    if (formContextVisible)
                    {
                        m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextType, formContainerType, viewOptions);
                        if (!m_formContextHasDynamicContent)
                        {
                            m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContextType);
                        }
                    }
                    // add the fix sizes to the common childFixSizes
                    m_childsFixSizes += m_formFixSizes;
                }
                else
                {
                    // no dynamic elements? -> nothing to do
                    return;
                }
            }
            else
            {
                // Without a form container, the main content's TextContentCC config alone decides
                // whether it is dynamic.
                m_formContentHasDynamicContent = false;
                m_formContextHasDynamicContent = false;
                m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_Content().get_TextContentCC());
                // The cache stays filled, so later calls take the cached branch and return early
                // too, until the next reset.
                if (!m_contentHasDynamicContent && !m_applingHasDynamicContent && !m_referenceContentHasDynamicContent)
                {
                    return;
                }
            }
        }
        else if (!m_applingHasDynamicContent && !m_referenceContentHasDynamicContent &&
                // with formContainer?
                ((null != formContainerView) ?
                (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent) :
                // without formContainer
                !m_contentHasDynamicContent))
        {
            // no dynamic elements? -> nothing to do
            return;
        }

        // The calculator gets only the width left after fixed sizes. Traits are added in the order
        // reference, appling, form content, form context (or main content), and results are read
        // back below in that same order.
        N4MainLineCalculator calculator = new N4MainLineCalculator(i_totalWidth - m_childsFixSizes);
        if (m_referenceContentHasDynamicContent)
        {
            N4DynamicRootViewElementTraitAPI contentCCView = m_referenceContentView.getContentCCView();
            calculator.addTrait(contentCCView.getInitialWidth(),
                    contentCCView.getDynamicScaleFactor(),
                    contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
        }

        if (m_applingHasDynamicContent)
        {
            calculator.addTrait(m_applingColumnCCView.getInitialWidth(),
                    m_applingColumnCCView.getDynamicScaleFactor(),
                    m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView.getDynamicMaxWidth());
        }

        if (formContainerView != null)
        {
            if (m_formContentHasDynamicContent)
            {
                N4DynamicRootViewElementTraitAPI formContentCCView = formContainerView.getFormContentCCView();
                calculator.addTrait(formContentCCView.getInitialWidth(),
                        formContentCCView.getDynamicScaleFactor(),
                        formContentCCView.getDynamicMinWidth(), formContentCCView.getDynamicMaxWidth());
            }

            if (m_formContextHasDynamicContent)
            {
                N4DynamicRootViewElementTraitAPI formContextCCView = formContainerView.getFormContextCCView();
                calculator.addTrait(formContextCCView.getInitialWidth(),
                        formContextCCView.getDynamicScaleFactor(),
                        formContextCCView.getDynamicMinWidth(), formContextCCView.getDynamicMaxWidth());
            }
        }
        else
        {
            // Added even when the main content is not dynamic (only appling or reference is). The
            // matching result is always read below, so the indexes stay aligned.
            N4DynamicRootViewElementTraitAPI contentCCView = m_contentView.getContentCCView();
            calculator.addTrait(contentCCView.getInitialWidth(),
                    contentCCView.getDynamicScaleFactor(),
                    contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
        }
        // Calculate first without spacers
        int error = calculator.calculate();
        // A negative result is reported as not renderable and the method stops, keeping the
        // previous widths and spacers.
        if (error < 0)
        {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }
        else if (error > 0)
        {
            // A spare only exists as part of a live spacer's minimum width, so it is zeroed when
            // that spacer is absent.
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            // Key 13 is the same key onUpdateConfig checks for the left spacer, as 19 is for the
            // right one.
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 19, -1);

            // Spacer modes follow the main content's component view before their minimum widths
            // are read.
            updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());
            // check whether adding the spacers fix this issue
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            // The spare from the previous run is subtracted so leftMin and rightMin are the
            // spacers' own minimums; otherwise each run would stack more spare onto them. Example:
            // minimum width 25 after an earlier spare of 5 gives leftMin 20.
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            // Spacing is counted once for each of the two spacers.
            int spacersMinWidth = leftMin + rightMin + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
            // Runs again with the width the spacers need at minimum removed.
            calculator.reset(i_totalWidth - m_childsFixSizes - spacersMinWidth);
            int x = calculator.calculate();
            if (x < 0)
            {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            else
            {
                // The spare is split, with any odd remainder going to the right. Example: x = 7
                // gives left 3 and right 4.
                int halfError = x / 2;
                m_leftSpacerSpare = halfError;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = x - halfError;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        }
        else
        {
            // no error? remove possible spacer
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            // The spare fields keep their values here; the null checks before the spacers are next
            // added reset them to zero.
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // With the set totalWidth, the measure algorithm tells the
        // children, how much space they have to layout themself itself.
        // This only depends on the scaleFactor, its minWidth and its maxWidth
        int currentChild = 0;
        // currentChild walks the results in the order the traits were added, skipping children
        // that contributed none.
        if (m_referenceContentHasDynamicContent)
        {
            m_referenceContentWidth = calculator.getResult(currentChild++);
            N4DynamicComponentContainerView contentCCView = m_referenceContentView.getContentCCView();
            // The content size config is chosen from the assigned width and the main line height.
            m_referenceContentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_referenceContentWidth, i_mainLineHeight,
                    contentCCView.getContentSizeEnum(),
                    false));
        }

        if (m_applingHasDynamicContent)
        {
            m_applingWidth = calculator.getResult(currentChild++);
            m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_applingWidth, i_mainLineHeight,
                    m_applingColumnCCView.getContentSizeEnum(), false));
        }

        // For the form container, m_contentWidth is its full width: fixed sizes plus each dynamic
        // part. Example: fixed 40 plus form content 200 gives 240.
        if (formContainerView != null)
        {
            // start with the sum of the fixSizes
            m_contentWidth = m_formFixSizes;
            if (m_formContentHasDynamicContent)
            {
                int formContentWidth = calculator.getResult(currentChild++);
                formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(formContentWidth, i_mainLineHeight,
                        formContainerView.getFormContentCCView().getContentSizeEnum(),
                        false));
                // The form parts also keep their own calculated width, which the main content and
                // reference content are not given here.
                formContainerView.getFormContentCCView().setCalculatedWidth(formContentWidth);
                m_contentWidth += formContentWidth;
            }
            if (m_formContextHasDynamicContent)
            {
                int formContextWidth = calculator.getResult(currentChild++);
                formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(formContextWidth, i_mainLineHeight,
                        formContainerView.getFormContextCCView().getContentSizeEnum(),
                        false));
                formContainerView.getFormContextCCView().setCalculatedWidth(formContextWidth);
                m_contentWidth += formContextWidth;
            }
        }
        else
        {
            // Always reads one result, matching the trait that is always added when there is no
            // form container.
            m_contentWidth = calculator.getResult(currentChild++);
            N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
            m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth, i_mainLineHeight,
                    contentCCView.getContentSizeEnum(),
                    false));
        }
    }

    /**
     * Forces the next calculation to recompute fixed sizes and dynamic flags before the base class
     * handles the request.
     */
    @Override
    public void requestDynamicCalculation()
    {
        // recalculate fixChild sizes
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    /**
     * Returns a calculated width only for a child whose dynamic flag is set; every other child, or
     * a child whose flag is clear, falls back to the base class. The content view matches on any
     * of the three content flags, since with a form container the content flag stays false.
     */
    @Override
    public int getChildWidth(N4ViewHandler i_viewHandler, N4ViewOptions i_viewOptions, N4BoxType i_boxConfig)
    {
        if ((m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent) &&
                i_viewHandler == m_contentView)
        {
            return m_contentWidth;
        }
        else if (m_referenceContentHasDynamicContent && i_viewHandler == m_referenceContentView)
        {
            return m_referenceContentWidth;
        }
        else if (m_applingHasDynamicContent && i_viewHandler == m_applingColumnCCView)
        {
            return m_applingWidth;
        }
        else
        {
            return super.getChildWidth(i_viewHandler, i_viewOptions, i_boxConfig);
        }
    }

    /**
     * The content spacers exist only once a calculation has added them. Here they are updated
     * while their key is present in the config, or removed when it is absent, but never created.
     * The fixed-size cache is reset because the new config can change any width or dynamic flag.
     */
    @Override
    protected void onUpdateConfig(N4BoxType i_boxConfig)
    {
        N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingConfig.N4ContentContainerConfig boxConfig =
                (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingConfig.N4ContentContainerConfig) i_boxConfig;

        // hide / show spacers
        if (boxConfig.has(13))
        {
            if (null != m_leftSpacerView)
            {
                m_leftSpacerView.updateConfig(boxConfig.opt_LeftSpacer());
            }
        }
        else if (null != m_leftSpacerView)
        {
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
        }
        if (boxConfig.has(19))
        {
            if (null != m_rightSpacerView)
            {
                m_rightSpacerView.updateConfig(boxConfig.opt_RightSpacer());
            }
        }
        else if (null != m_rightSpacerView)
        {
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        m_referenceContentView.updateConfig(boxConfig.get_ReferenceContent());
        m_referenceContentSpacerView.updateConfig(boxConfig.get_ReferenceContentSpacer());
        m_contentView.updateConfig(boxConfig.get_Content());
        m_applingSpacerView.updateConfig(boxConfig.get_ApplingSpacer());
        m_applingColumnCCView.updateConfig(boxConfig.get_ApplingColumnCC());

        m_childsFixSizes = -1;
        super.onUpdateConfig(boxConfig);
    }

    /**
     * No child has a default width here; widths come from getChildWidth or the base class.
     */
    @Override
    public int getDefaultChildWidth(N4ViewHandler i_viewHandler)
    {
        return -1;
    }
}
