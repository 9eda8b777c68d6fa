/*
 * Lays out a row made of a content view, an appling spacer and an appling column, optionally
 * flanked by left and right content spacers, and shares the row's width among whichever parts are
 * configured as dynamic. calculateDynamicComponentsWidth first sums every fixed width (padding,
 * margins, spacings and non-dynamic parts) into a cached total. It then hands the remaining width
 * to an N4MainLineCalculator with one trait per dynamic part. The resulting widths are kept in
 * fields that getChildWidth returns, and any width left over is split between the outer spacers.
 * onUpdateConfig and requestDynamicCalculation clear the cache so the next calculation starts
 * over.
 */
package com.n4.framework.view.root.rooteditwithappling;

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
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.widget.N4ApplingColumnView;

public class N4ContentContainerView extends N4ContentContainerBaseView {

    private N4ContentView m_contentView;
    private N4ApplingSpacerView m_applingSpacerView;
    /**
     * Wraps the N4ApplingColumnView installed in the constructor; getApplingColumnView casts its
     * component API back to that type.
     */
    private N4DynamicComponentContainerView m_applingColumnCCView;

    /**
     * Cached total of all fixed widths in the row; -1 means it is recomputed on the next
     * calculateDynamicComponentsWidth call, and onUpdateConfig and requestDynamicCalculation both
     * set it back to -1.
     */
    private int m_childsFixSizes = -1;

    /**
     * Fixed widths inside the form container; when a form is shown it also seeds m_contentWidth,
     * so the content view's width is these fixed parts plus the form's dynamic widths.
     */
    private int m_formFixSizes;
    /**
     * The dynamic flags are set only while m_childsFixSizes is being recomputed; calls that find
     * the cache intact reuse the stored values.
     */
    private boolean m_formContentHasDynamicContent;
    private boolean m_formContextHasDynamicContent;
    private boolean m_applingHasDynamicContent;
    private boolean m_contentHasDynamicContent;

    /**
     * Widths handed out by getChildWidth for the appling column and the content view while the
     * matching dynamic flags are set.
     */
    private int m_applingWidth;

    private int m_contentWidth;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare;
    private int m_rightSpacerSpare;

    /**
     * Only the content view, appling spacer and appling column are added here; the outer spacers
     * are added later, by a calculation that leaves spare width.
     */
    public N4ContentContainerView (Context context) {
        super(context);
        m_contentView = new N4ContentView(context);
        addView(m_contentView);
        m_applingSpacerView = new N4ApplingSpacerView(context);
        addView(m_applingSpacerView);
        m_applingColumnCCView = new N4DynamicComponentContainerView(context);
        addView(m_applingColumnCCView);
        m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));
    }

    public N4ContentView getContentView() {
        return m_contentView;
    }

    public N4ApplingSpacerView getApplingSpacerView() {
        return m_applingSpacerView;
    }

    public N4ApplingColumnView getApplingColumnView() {
        return (N4ApplingColumnView) m_applingColumnCCView.getComponentViewAPI();
    }

    @Override
    protected void onUpdateConfig (N4BoxType config) {
        N4RootViewsConfig.N4RootEditWithApplingConfig.N4ContentContainerConfig applingContentContainerConfig =
            (N4RootViewsConfig.N4RootEditWithApplingConfig.N4ContentContainerConfig) config;

        // Key 13 goes with the left spacer and 17 with the right, the same keys later passed to
        // _addN4View. An existing spacer is only reconfigured here; a missing one is not created.
        if (applingContentContainerConfig.has(13)) {
            if (m_leftSpacerView != null) {
                m_leftSpacerView.updateConfig(applingContentContainerConfig.opt_LeftSpacer());
            }
        } else {
            if (m_leftSpacerView != null) {
                // Zeroing the spare keeps a stale value from being subtracted from the minimum
                // width of a spacer added later.
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
                m_leftSpacerSpare = 0;
            }
        }
        if (applingContentContainerConfig.has(17)) {
            if (m_rightSpacerView != null) {
                m_rightSpacerView.updateConfig(applingContentContainerConfig.opt_RightSpacer());
            }
        } else {
            if (m_rightSpacerView != null) {
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
                m_rightSpacerSpare = 0;
            }
        }

        m_contentView.updateConfig(applingContentContainerConfig.get_Content());
        m_applingColumnCCView.updateConfig(applingContentContainerConfig.get_ApplingColumnCC());

        // Invalidates the cached fixed widths before the base update, since the new config may
        // change padding, margins or which parts are dynamic.
        m_childsFixSizes = -1;

        super.onUpdateConfig(applingContentContainerConfig);
    }

    @Override
    public int getChildWidth(N4ViewHandler child,  N4ViewOptions viewOptions, N4BoxType childsConfig)  {
        // The content view gets the computed width if its text content or either form part is
        // dynamic, as found by the last recompute.
        if ((m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent) &&
            (child == m_contentView)) {
            return m_contentWidth;
        }
        if (m_applingHasDynamicContent && (child == m_applingColumnCCView)) {
           return  m_applingWidth;
        } else {
            return super.getChildWidth(child, viewOptions, childsConfig);
        }
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler child) {
        return -1;
    }

    /**
     * Receives the width and height left after the root view's padding. Returns early without
     * touching child widths when nothing is dynamic, and reports through N4Factory when the fixed
     * parts and minimum widths don't fit.
     */
    void calculateDynamicComponentsWidth(int measureWidth, int measureHeight) {
        N4ViewOptions viewOptions = getViewOptions();
        
        N4FormContainerView formContainerView = m_contentView.getFormContainerView();
        
        // Read on every call but used only while recomputing, so a change in the context's
        // visibility is picked up once the cache has been cleared.
        boolean contextVisible = formContainerView != null && formContainerView.getFormContextCCView().getVisibility() == VISIBLE;
        if (-1 == m_childsFixSizes) {
            N4RootViewsConfig.N4RootEditWithApplingConfig.N4ContentContainerConfig actualConfig =
                (N4RootViewsConfig.N4RootEditWithApplingConfig.N4ContentContainerConfig) getBoxConfig();
            N4ApplingColumnCCType applingColumnCCType = actualConfig.get_ApplingColumnCC();
            N4Padding spacerPadding = actualConfig.get_padding();
            N4Margin spacerMargin = actualConfig.get_margin();
            // Starts from the container's own horizontal padding and margin, scaled by the view
            // options; e.g. paddings of 8 and 8 with margins of 4 and 4 give scale(24).
            m_childsFixSizes = viewOptions.scale(
                spacerPadding.getLeft() +
                spacerPadding.getRight() +
                spacerMargin.getLeft() +
                spacerMargin.getRight()
            );
            m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(applingColumnCCType);
            {
                // The appling spacer's mode follows the current content component view and is
                // refreshed only on a recompute.
                m_applingSpacerView.setStateMode(getApplingSpacerMode(
                    (View) m_contentView.getContentCCView().getComponentViewAPI()
                ));
            }
            //--- add fixed sizes for all components / spaces ---
            {
                m_childsFixSizes += getInterChildSpacing(actualConfig, viewOptions, true) * 2;
                // -- add Appling column sizes
                m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(applingColumnCCType,
                    actualConfig, viewOptions);
                m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(actualConfig.get_ApplingSpacer(),
                    actualConfig, viewOptions);
                if (!m_applingHasDynamicContent) {
                    // -- if appling column has no dynamic content -> we have to add the fix width since it is not part of flexible container
                    m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView, applingColumnCCType);
                }
                if (formContainerView != null) {
                    N4FormContainerType formContainerType = actualConfig.get_Content().get_FormContainer();
                    N4DynamicFormContentCCType formContentCCType = formContainerType.get_FormContentCC();
                    N4DynamicFormContextCCType formContextCCType = formContainerType.get_FormContextCC();
                    m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContentCCType);
                    // A hidden context never counts as dynamic, so it gets no trait and no
                    // computed width.
                    m_formContextHasDynamicContent = contextVisible && N4DynamicComponentContainerView.isDynamicElement(formContextCCType);
                    
                    // With a form shown the plain text content takes no part, so its flag is
                    // cleared.
                    m_contentHasDynamicContent = false;
                    
                    if (m_formContentHasDynamicContent || m_formContextHasDynamicContent || m_applingHasDynamicContent) {
                        // Starts from the form content's fixed width within the form container,
                        // then adds the form container's own fixed width within this container.
                        m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentCCType,
                            formContainerType, viewOptions
                        );
                        //--- add fixed sizes for all components / spaces ---
                        m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, actualConfig, viewOptions);
                        
                        if (!m_formContentHasDynamicContent) {
                            // -- if form content cc has no dynamic content -> we have to add the fix width since it is not part of flexible container
                            m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContentCCType);
                        }
                        // The context's fixed widths count only while the context is visible.
                        if (contextVisible) {
                            m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextCCType,
                                formContainerType, viewOptions
                            );
                            
                            if (!m_formContextHasDynamicContent) {
                                // -- if form context cc has no dynamic content -> we have to add the fix width since it is not part of flexible container
                                m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContextCCType);
                            }
                        }
                        m_childsFixSizes += m_formFixSizes;
                    } else {
                        // Nothing is dynamic: the cache stays set without the form's widths, and
                        // later calls return early from the cached branch until it is cleared.
                        return;
                    }
                } else {
                    m_formContentHasDynamicContent = false;
                    m_formContextHasDynamicContent = false;
                    
                    // Without a form, only the text content CC can be dynamic besides the appling
                    // column.
                    m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(
                        actualConfig.get_Content().get_TextContentCC());
                    if (!m_contentHasDynamicContent && !m_applingHasDynamicContent) {
                        return;
                    }
                }
            }
        } else  {
            // Cached path: no fixed widths are recomputed, and the method continues only if a
            // stored flag says there is something to size.
            if (!m_applingHasDynamicContent) {
                if (formContainerView != null) {
                    if (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent) {
                        return;
                    }
                } else {
                    if (!m_contentHasDynamicContent) {
                        return;
                    }
                }
            }
        }
        // The calculator shares what is left after all fixed widths; e.g. a measure width of 1000
        // with 300 fixed gives it 700.
        N4MainLineCalculator calculator =
            new N4MainLineCalculator(measureWidth - m_childsFixSizes);
        {
            // Traits are added in the order appling, form content, form context, or else text
            // content; the getResult calls below read them back with the same counter order, so
            // both sequences must change together.
            if (m_applingHasDynamicContent) {
                calculator.addTrait(
                    m_applingColumnCCView.getInitialWidth(),
                    m_applingColumnCCView.getDynamicScaleFactor(),
                    m_applingColumnCCView.getDynamicMinWidth(),
                    m_applingColumnCCView.getDynamicMaxWidth()
                );
            }
            if (formContainerView != null) {
                if (m_formContentHasDynamicContent) {
                    N4DynamicRootViewElementTraitAPI formContentCC = formContainerView.getFormContentCCView();
                    calculator.addTrait(
                        formContentCC.getInitialWidth(),
                        formContentCC.getDynamicScaleFactor(),
                        formContentCC.getDynamicMinWidth(),
                        formContentCC.getDynamicMaxWidth()
                    );
                }
                if (m_formContextHasDynamicContent) {
                    N4DynamicRootViewElementTraitAPI formContextCC = formContainerView.getFormContextCCView();
                    calculator.addTrait(
                        formContextCC.getInitialWidth(),
                        formContextCC.getDynamicScaleFactor(),
                        formContextCC.getDynamicMinWidth(),
                        formContextCC.getDynamicMaxWidth()
                    );
                }
            } else {
                // Without a form, this trait is added even when only the appling column is
                // dynamic, so the counter below always finds a result for it.
                N4DynamicRootViewElementTraitAPI contentCCView = m_contentView.getContentCCView();
                calculator.addTrait(
                    contentCCView.getInitialWidth(),
                    contentCCView.getDynamicScaleFactor(),
                    contentCCView.getDynamicMinWidth(),
                    contentCCView.getDynamicMaxWidth()
                );
            }
        }

        // A negative rest means the traits can't fit; the error is reported and all stored widths
        // are left as they were.
        int rest = calculator.calculate();
        if (rest < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }
        if (rest > 0) {
            // Leftover width calls for the outer spacers, created under the same keys 13 and 17
            // that onUpdateConfig checks.
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 17, -1);

            {
                View contentComponentView = (View) m_contentView.getContentCCView().getComponentViewAPI();
                // The outer spacers' modes follow the content component view, like the appling
                // spacer's.
                updateContentSpacersMode(contentComponentView);
            }
            
            // The spacers want minimum min width, hope the rest is enough to set all
            int leftSpacerMinWidth = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            // Subtracting the spare added in the previous pass recovers each spacer's own minimum,
            // so repeated passes don't keep growing it; e.g. a minimum of 20 with a spare of 5
            // gives 15.
            int rightSpacerMinWidth = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            int minCompSpacerSpacings =
                leftSpacerMinWidth + 
                rightSpacerMinWidth +
                2 * getInterChildSpacing(getBoxConfig(), viewOptions, true);
            // Reruns with the spacers' minimums and two spacings taken out, so the new rest is
            // pure spare; e.g. 700 available with minimums of 15 and 15 and spacings of 10 each
            // leaves 650.
            calculator.reset(measureWidth - m_childsFixSizes - minCompSpacerSpacings);
            rest = calculator.calculate();
            if (rest < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            // Splits the leftover (possibly 0) between the spacers, with the odd pixel going right.
            // For example, a rest of 7 gives left 3 and right 4.
            m_leftSpacerSpare = rest/2;
            m_rightSpacerSpare = rest - m_leftSpacerSpare;
            m_leftSpacerView.setMinimumWidth(leftSpacerMinWidth + m_leftSpacerSpare);
            m_rightSpacerView.setMinimumWidth(rightSpacerMinWidth + m_rightSpacerSpare);
        } else {
            // No leftover: both spacers go and their spares are zeroed, so nothing is subtracted
            // from a freshly added spacer's minimum.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
            m_leftSpacerSpare = m_rightSpacerSpare = 0;
        }
        int counter = 0;
        if (m_applingHasDynamicContent) {
            // Post-increment keeps the counter in step with the trait order; the appling result is
            // index 0 whenever it exists.
            m_applingWidth = calculator.getResult(counter++);
            m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                m_applingWidth, measureHeight, m_applingColumnCCView.getContentSizeEnum(), false));
        }

        if (formContainerView != null) {
            // The content view's width is the form's fixed widths plus each dynamic form part's
            // computed width, which is also stored on that part through setCalculatedWidth.
            m_contentWidth = m_formFixSizes;
            if (m_formContentHasDynamicContent) {
                int formChildWidth = calculator.getResult(counter++);

                formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                    formChildWidth, measureHeight, formContainerView.getFormContentCCView().getContentSizeEnum(), false));
                formContainerView.getFormContentCCView().setCalculatedWidth(formChildWidth);

                m_contentWidth += formChildWidth;
            }
            
            if (m_formContextHasDynamicContent) {
                int formChildWidth = calculator.getResult(counter++);

                formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                    formChildWidth, measureHeight, formContainerView.getFormContextCCView().getContentSizeEnum(), false));
                formContainerView.getFormContextCCView().setCalculatedWidth(formChildWidth);

                m_contentWidth += formChildWidth;
            }
        } else  {
            {
                int mainChildWidth = calculator.getResult(counter++);
                m_contentWidth = mainChildWidth;
            }
            {
                N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
                // Without a form, the size config is applied through the content view rather than
                // set on a single CC view.
                m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(
                    m_contentWidth, measureHeight, contentCCView.getContentSizeEnum(), false));
            }
        }
    }

    @Override
    public void requestDynamicCalculation() {
        // Clearing the cache first means any calculation this request leads to recomputes every
        // fixed width and dynamic flag.
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }
}
