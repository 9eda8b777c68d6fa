/*
 * Lays out one line of children: a reference content with its spacer, the main content (a form
 * container or a text content), an appling spacer and an appling column, plus optional left and
 * right spacers. calculateDynamicComponentsWidth sums every fixed width once into
 * m_childsFixSizes, where -1 means stale. It hands each dynamic child's initial width, scale
 * factor and min/max to an N4MainLineCalculator and reads the results back in the same order.
 * getChildWidth then serves those stored widths to the base class. requestDynamicCalculation and
 * onUpdateConfig reset the cache, so the next calculation starts from the config again.
 */
package com.n4.framework.view.root.rooteditwithreferenceapplinginpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicFormContentCCType;
import com.n4.framework.uidl.generated.N4DynamicFormContextCCType;
import com.n4.framework.uidl.generated.N4DynamicTextContentCCType;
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

public class N4ContentContainerView extends N4ContentContainerBaseView {

    private N4SwitchableContentView m_referenceContentView;
    private N4SpacerView m_referenceContentSpacerView;

    private N4ContentView m_contentView;

    private N4ApplingSpacerView m_applingSpacerView;
    private N4DynamicComponentContainerView m_applingColumnCCView;

    /**
     * Cache of all fixed widths in the line: scaled padding and margin, fixed child widths, and
     * the configured widths of non-dynamic children. The value -1 forces
     * calculateDynamicComponentsWidth to rebuild it and every flag below.
     */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /**
     * The flags below are set only while the cache is rebuilt, so they stay fixed until the next
     * reset.
     */
    private boolean m_referenceContentHasDynamicContent;
    private int m_referenceContentWidth;
    private boolean m_formContentHasDynamicContent;
    private boolean m_formContextHasDynamicContent;
    private boolean m_contentHasDynamicContent;
    private int m_contentWidth;
    /**
     * Fixed part of the form container's width, which also serves as the base of m_contentWidth
     * when a form container is present.
     */
    private int m_formFixSizes;
    private boolean m_applingHasDynamicContent;
    private int m_applingWidth;

    public N4ContentContainerView(Context context) {
        super(context);
        // Children are added in line order, and the appling column's container gets its component
        // API here, which getApplingColumnView later casts back.
        m_referenceContentView = new N4SwitchableContentView(context);
        addView(m_referenceContentView);
        m_referenceContentSpacerView = new N4SpacerView(context);
        addView(m_referenceContentSpacerView);

        m_contentView = new N4ContentView(context);
        addView(m_contentView);

        m_applingSpacerView = new N4ApplingSpacerView(context);
        addView(m_applingSpacerView);
        m_applingColumnCCView = new N4DynamicComponentContainerView(context);
        addView(m_applingColumnCCView);
        m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));
    }

    public N4SwitchableContentView getReferenceContentView() {
        return m_referenceContentView;
    }

    public N4ContentView getContentView() {
        return m_contentView;
    }

    public N4ApplingColumnView getApplingColumnView() {
        // The cast holds because the constructor installs an N4ApplingColumnView as this
        // container's component API.
        return (N4ApplingColumnView) m_applingColumnCCView.getComponentViewAPI();
    }

    void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        N4ViewOptions viewOptions = getViewOptions();

        N4FormContainerView formContainerView = m_contentView.getFormContainerView();

        // This is read on every call but used only while the cache is rebuilt, so a later
        // visibility change of the form context has no effect until m_childsFixSizes is reset to
        // -1.
        boolean withFormContext = formContainerView != null && formContainerView.getFormContextCCView().getVisibility() == View.VISIBLE;

        if (-1 == m_childsFixSizes) {
            N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInPopupConfig.N4ContentContainerConfig boxConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInPopupConfig.N4ContentContainerConfig) getBoxConfig();
            N4SwitchableContentType referenceContentType = boxConfig.get_ReferenceContent();
            N4ApplingColumnCCType applingColumnCCType = boxConfig.get_ApplingColumnCC();
            N4Padding padding = boxConfig.get_padding();
            N4Margin margin = boxConfig.get_margin();

            // Starts the cache from the container's own horizontal padding and margin, scaled
            // once. For example, padding 4+4 and margin 2+2 give scale(12).
            m_childsFixSizes = viewOptions.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

            m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(applingColumnCCType);

            // The appling spacer's mode follows the content component view and is refreshed only
            // when the cache is rebuilt.
            m_applingSpacerView.setStateMode(getApplingSpacerMode((View) m_contentView.getContentCCView().getComponentViewAPI()));

            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(referenceContentType, boxConfig, viewOptions);
            m_childsFixSizes += getInterChildSpacing(boxConfig, viewOptions, true) * 2;
            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(boxConfig.get_ApplingSpacer(), boxConfig, viewOptions);
            // A non-dynamic appling column counts as fixed at its configured width, while a
            // dynamic one is left for the calculator.
            if (!m_applingHasDynamicContent)
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView, applingColumnCCType);
            m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ReferenceContentSpacer(), boxConfig, viewOptions);

            // Whether the reference content is dynamic is judged by its text content CC config
            // alone.
            m_referenceContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_ReferenceContent().get_TextContentCC());
            if (!m_referenceContentHasDynamicContent)
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_referenceContentView.getContentCCView(), referenceContentType);

            if (formContainerView != null) {
                N4FormContainerType formContainerType = boxConfig.get_Content().get_FormContainer();
                N4DynamicFormContentCCType formContentType = formContainerType.get_FormContentCC();
                N4DynamicFormContextCCType formContextType = formContainerType.get_FormContextCC();

                m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContentType);
                // A form context counts as dynamic only while it is visible.
                m_formContextHasDynamicContent = withFormContext && N4DynamicComponentContainerView.isDynamicElement(formContextType);
                m_contentHasDynamicContent = false;

                // With nothing dynamic the method returns with m_childsFixSizes already set, so
                // later calls leave through the early exit below instead of rebuilding.
                if (m_formContentHasDynamicContent || m_formContextHasDynamicContent || m_applingHasDynamicContent || m_referenceContentHasDynamicContent) {
                    // The form content's fixed width is measured against the form container type,
                    // and the container's own against this box config.
                    m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentType, formContainerType, viewOptions);
                    m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, boxConfig, viewOptions);

                    if (!m_formContentHasDynamicContent)
                        m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContentType);
                    if (withFormContext) {
                        m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextType, formContainerType, viewOptions);
                        if (!m_formContextHasDynamicContent)
                            m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContextType);
                    }
                    // The form's fixed part also joins the line total, so the calculator sees only
                    // the width left after it.
                    m_childsFixSizes += m_formFixSizes;
                } else {
                    return;
                }

            } else {
                N4DynamicTextContentCCType textContentType = boxConfig.get_Content().get_TextContentCC();
                m_formContentHasDynamicContent = false;
                m_formContextHasDynamicContent = false;
                m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(textContentType);

                if (m_contentHasDynamicContent || m_applingHasDynamicContent || m_referenceContentHasDynamicContent) {
                    if (!m_contentHasDynamicContent) {
                        m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_contentView.getContentCCView(), textContentType);
                    }
                } else {
                    return;
                }
            }
        } else if (!m_applingHasDynamicContent && !m_referenceContentHasDynamicContent
                && (formContainerView != null ? !m_formContentHasDynamicContent && !m_formContextHasDynamicContent : !m_contentHasDynamicContent)) {
            // The cache is valid and no child is dynamic, so spacers and stored widths are left as
            // they are.
            return;
        }

        // Traits are added in a fixed order: reference, appling, form content, form context or
        // text content. The results loop below must read them in that same order.
        N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(availableWidth - m_childsFixSizes);
        if (m_referenceContentHasDynamicContent) {
            N4DynamicRootViewElementTraitAPI contentCCView = m_referenceContentView.getContentCCView();
            mainLineCalculator.addTrait(contentCCView.getInitialWidth(), contentCCView.getDynamicScaleFactor(),
                    contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
        }
        if (m_applingHasDynamicContent) {
            mainLineCalculator.addTrait(m_applingColumnCCView.getInitialWidth(), m_applingColumnCCView.getDynamicScaleFactor(),
                    m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView.getDynamicMaxWidth());
        }
        if (formContainerView != null) {
            if (m_formContentHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI formContentCCView = formContainerView.getFormContentCCView();
                mainLineCalculator.addTrait(formContentCCView.getInitialWidth(), formContentCCView.getDynamicScaleFactor(),
                        formContentCCView.getDynamicMinWidth(), formContentCCView.getDynamicMaxWidth());
            }
            if (m_formContextHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI formContextCCView = formContainerView.getFormContextCCView();
                mainLineCalculator.addTrait(formContextCCView.getInitialWidth(), formContextCCView.getDynamicScaleFactor(),
                        formContextCCView.getDynamicMinWidth(), formContextCCView.getDynamicMaxWidth());
            }
        } else if (m_contentHasDynamicContent) {
            // Without a form container a dynamic content trait is added last. Its result is
            // therefore read without advancing the index.
            N4DynamicRootViewElementTraitAPI contentCCView = m_contentView.getContentCCView();
            mainLineCalculator.addTrait(contentCCView.getInitialWidth(), contentCCView.getDynamicScaleFactor(),
                    contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
        }

        // A negative spare means the dynamic minimums do not fit. The error is reported and all
        // stored widths and spacers keep their previous values.
        int remainingSpareSize = mainLineCalculator.calculate();

        if (remainingSpareSize < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }

        if (remainingSpareSize > 0) {
            // A spacer that does not exist yet holds no earlier spare, so its counter is cleared
            // before its minimum width is used below.
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class
                    , 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class
                    , 19, -1);
            updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());

            // Each spacer's minimum still includes the spare added last time, so that spare is
            // subtracted to recover its own minimum. For example, an own minimum of 10 plus an
            // earlier spare of 30 reads as 40, giving 10 and not a growing value.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            int minSpacerWidth = leftMin + rightMin
                    + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
            // The calculator runs again with room kept for both spacers' own minimums and two more
            // inter-child gaps, and only the spare left after that is spread to the spacers.
            mainLineCalculator.reset(availableWidth - m_childsFixSizes - minSpacerWidth);
            int remindingSpareSize = mainLineCalculator.calculate();
            if (remindingSpareSize < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            else {
                // The spare is split with integer division, so the odd pixel goes to the right
                // spacer. For example, 7 gives left 3 and right 4.
                int halfSpareSize = remindingSpareSize / 2;
                m_leftSpacerSpare = halfSpareSize;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = remindingSpareSize - halfSpareSize;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        } else {
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // Results are consumed by index in the order traits were added, so an index is taken only
        // for a child that was added as a trait.
        int nextResultIndex = 0;
        if (m_referenceContentHasDynamicContent) {
            m_referenceContentWidth = mainLineCalculator.getResult(nextResultIndex++);

            N4DynamicComponentContainerView contentCCView = m_referenceContentView.getContentCCView();
            // The reference content's size config is derived from its computed width and the
            // available height.
            m_referenceContentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_referenceContentWidth, availableHeight,
                    contentCCView.getContentSizeEnum(), false));
        }

        if (m_applingHasDynamicContent) {
            m_applingWidth = mainLineCalculator.getResult(nextResultIndex++);
            m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_applingWidth, availableHeight,
                    m_applingColumnCCView.getContentSizeEnum(), false));
        }

        if (formContainerView != null) {
            // Content width is the form's fixed part plus each dynamic part's result. For example,
            // 40 fixed plus 200 for the content and 100 for the context gives 340.
            m_contentWidth = m_formFixSizes;
            if (m_formContentHasDynamicContent) {
                int dynamicWidth = mainLineCalculator.getResult(nextResultIndex++);
                formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(dynamicWidth, availableHeight,
                        formContainerView.getFormContentCCView().getContentSizeEnum(), false));
                // The form CC views also keep the raw computed width, which the text content path
                // does not set.
                formContainerView.getFormContentCCView().setCalculatedWidth(dynamicWidth);
                m_contentWidth += dynamicWidth;
            }
            if (m_formContextHasDynamicContent) {
                int dynamicWidth = mainLineCalculator.getResult(nextResultIndex++);
                formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(dynamicWidth, availableHeight,
                        formContainerView.getFormContextCCView().getContentSizeEnum(), false));
                formContainerView.getFormContextCCView().setCalculatedWidth(dynamicWidth);
                m_contentWidth += dynamicWidth;
            }
        } else if (m_contentHasDynamicContent) {
            m_contentWidth = mainLineCalculator.getResult(nextResultIndex);

            N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
            m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth, availableHeight,
                    contentCCView.getContentSizeEnum(), false));
        }

    }

    @Override
    public void requestDynamicCalculation() {
        // Marks the cache stale so the next calculation re-reads the config and every dynamic
        // flag.
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    @Override
    public int getChildWidth(N4ViewHandler childView, N4ViewOptions viewOptions, N4BoxType boxConfig) {
        // A stored width is returned only for a child that was sized by the calculator, and every
        // other child falls back to the base class's width.
        if (childView == m_contentView && (m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent)) {
            return m_contentWidth;
        } else if (childView == m_referenceContentView && m_referenceContentHasDynamicContent) {
            return m_referenceContentWidth;
        } else if (childView == m_applingColumnCCView && m_applingHasDynamicContent) {
            return m_applingWidth;
        } else {
            return super.getChildWidth(childView, viewOptions, boxConfig);
        }
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public int getDefaultChildWidth(N4ViewHandler childView) {
        // Returns -1 for every child, whatever the child is.
        return -1;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Spacer configs are applied only to spacers that already exist, since they are created
        // during width calculation. A spacer whose key is absent is removed.
        N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInPopupConfig.N4ContentContainerConfig contentContainerConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInPopupConfig.N4ContentContainerConfig) boxConfig;

        if (contentContainerConfig.has(13)) {
            if (m_leftSpacerView != null) m_leftSpacerView.updateConfig(contentContainerConfig.opt_LeftSpacer());
        } else if (m_leftSpacerView != null) {
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
        }
        if (contentContainerConfig.has(19)) {
            if (m_rightSpacerView != null) m_rightSpacerView.updateConfig(contentContainerConfig.opt_RightSpacer());
        } else if (m_rightSpacerView != null) {
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        m_referenceContentView.updateConfig(contentContainerConfig.get_ReferenceContent());
        m_referenceContentSpacerView.updateConfig(contentContainerConfig.get_ReferenceContentSpacer());

        m_contentView.updateConfig(contentContainerConfig.get_Content());

        m_applingSpacerView.updateConfig(contentContainerConfig.get_ApplingSpacer());
        m_applingColumnCCView.updateConfig(contentContainerConfig.get_ApplingColumnCC());

        // The cache is reset after the children take their new configs, so the next calculation
        // measures the updated sizes.
        m_childsFixSizes = -1;

        super.onUpdateConfig(contentContainerConfig);
    }

}
