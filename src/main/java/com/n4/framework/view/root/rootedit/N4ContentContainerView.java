package com.n4.framework.view.root.rootedit;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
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
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;

/**
 * Hosts the single content view. When a dynamic element is enabled, it computes the content width
 * and, if needed, adds flexible spacers on both sides.
 */
public class N4ContentContainerView extends N4ContentContainerBaseView  {

    private N4ContentView m_contentView;

    // the following members (childsFixSizes..) make only sense, in case dynamic elements
    // are part of the layout - they are calculated then
    /** the width of all children except of the dynamic content/comment component */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /** the width of all fields/ spaces of the form content and (possible) context except of the
     * dynamic content/ comment field */
    private int m_formFixSizes;
    /** defines whetther or not the form container contains a (enabled) dynamic element component */
    private boolean m_formContentHasDynamicContent, m_formContextHasDynamicContent;
    /** defines whetther or not the content container contains a (enabled) dynamic element component */
    private boolean m_contentHasDynamicContent;
    
    /** the result of the component calculation */
    private int m_contentWidth;

    // --------------------------------------------------------------------------------------------

    public N4ContentContainerView(Context context) {
        super(context);

        m_contentView = new N4ContentView(context);
        addView(m_contentView);
    }

    // --------------------------------------------------------------------------------------------

    public N4ContentView getContentView() {
        return m_contentView;
    }

    // --------------------------------------------------------------------------------------------
    // analyse the child elements and if necessary, calculate and compute the content items within
    // the free (available) space
    
    void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        N4ViewOptions viewOptions = getViewOptions();
        N4Padding padding;
        N4Margin margin;
        N4MainLineCalculator mlc;
        N4FormContainerType formContainerType;
        N4DynamicFormContentCCType fcc;
        N4DynamicFormContextCCType fxc;
        N4FormContainerView formContainerView = m_contentView.getFormContainerView();

        boolean hasContext = ((formContainerView != null) && (formContainerView.getFormContextCCView().getVisibility() == View.VISIBLE));

        // -1 marks the fixed sizes and dynamic flags as not yet computed.
        // requestDynamicCalculation and onUpdateConfig reset it, so later calls reuse the cached
        // flags in the else branch.
        if (m_childsFixSizes == -1) {
            // fetch used fix sizes
            N4RootViewsConfig.N4RootEditConfig.N4ContentContainerConfig o = (N4RootViewsConfig.N4RootEditConfig.N4ContentContainerConfig)getBoxConfig();
            padding = o.get_padding();
            margin = o.get_margin();
            // Padding and margin are summed in config units and scaled once afterwards.
            m_childsFixSizes = padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight();
            m_childsFixSizes = viewOptions.scale(m_childsFixSizes);

            if (formContainerView != null) {
                formContainerType = o.get_Content().get_FormContainer();

                fcc = formContainerType.get_FormContentCC();
                fxc = formContainerType.get_FormContextCC();
                m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(fcc);
                // A context counts as dynamic only while its view is visible.
                m_formContextHasDynamicContent = hasContext && N4DynamicComponentContainerView.isDynamicElement(fxc);
                m_contentHasDynamicContent = false;

                // Returning here leaves m_childsFixSizes computed and m_formFixSizes untouched.
                // Later calls then return early through the cached flags.
                if ((! m_formContentHasDynamicContent) && (! m_formContextHasDynamicContent)) {
                    return;
                }
                // fix widths of the form content/ context within the form container and of the
                // form container within the content container

                m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(fcc, formContainerType, viewOptions);
                m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, o, viewOptions);
                if (! m_formContentHasDynamicContent) {
                    // A non-dynamic form part still takes its configured width, so it counts as
                    // fixed space.
                    m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), fcc);
                }
                // The context adds its own fixed widths only while it is visible.
                if (hasContext) {
                    m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(fxc, formContainerType, viewOptions);
                    if (! m_formContextHasDynamicContent) {
                        m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), fxc);
                    }
                }
                // The form fixed widths are kept apart as well, because m_contentWidth starts from
                // them.
                m_childsFixSizes += m_formFixSizes;
            }
            else {
                m_formContentHasDynamicContent = false;
                m_formContextHasDynamicContent = false;
                // Without a form container, only the text content element decides whether a
                // calculation runs.
                m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(o.get_Content().get_TextContentCC());
                if (! m_contentHasDynamicContent) {
                    return;
                }
            }
        }
        else {
            if (formContainerView != null) {
                if ((! m_formContentHasDynamicContent) && (! m_formContextHasDynamicContent)) {
                    return;
                }
            }
            else if (! m_contentHasDynamicContent) {
                return;
            }
        }

        // Only the space left after fixed sizes is shared among the traits. For example, 400
        // available minus 40 fixed leaves 360.
        mlc = new N4MainLineCalculator(availableWidth - m_childsFixSizes);
        if (formContainerView != null) {
            if (m_formContentHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI e = formContainerView.getFormContentCCView();
                // Traits are added content first, then context. The getResult indexes below depend
                // on this order.
                mlc.addTrait(e.getInitialWidth(), e.getDynamicScaleFactor(), e.getDynamicMinWidth(), e.getDynamicMaxWidth());
            }
            if (m_formContextHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI e = formContainerView.getFormContextCCView();
                mlc.addTrait(e.getInitialWidth(), e.getDynamicScaleFactor(), e.getDynamicMinWidth(), e.getDynamicMaxWidth());
            }
        }
        else {
            N4DynamicRootViewElementTraitAPI e = m_contentView.getContentCCView();
            mlc.addTrait(e.getInitialWidth(), e.getDynamicScaleFactor(), e.getDynamicMinWidth(), e.getDynamicMaxWidth());
        }
 
        int remainingSpace = mlc.calculate();
        // A negative result means even the minimum widths do not fit. The previously applied
        // widths stay unchanged.
        if (remainingSpace < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }
        // A positive result means every dynamic element hit its maximum. The leftover width goes
        // to spacers under config keys 13 and 15.
        if (remainingSpace > 0) {
			// The content contains at least one and all dynamic elements does not get more space. Therefore restore
			// free space - add flexible content spacer to occupy the width
			if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
			if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
			m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
			m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 15, -1);

			updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());

            // The spacer minimum widths and two inter-child spacings are reserved before
            // recalculating, so the traits cannot claim that room.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            int flexibleSpaceMinWidth = leftMin + rightMin;
            // ask again for the interchild spacings present even when they are 'dynamic'
            int interchildSpacing = getInterChildSpacing(getBoxConfig(), viewOptions, true);
            flexibleSpaceMinWidth += 2 * interchildSpacing;

            // the old result is invalidated, so calculate again
            mlc.reset(availableWidth - m_childsFixSizes - flexibleSpaceMinWidth);
            remainingSpace = mlc.calculate();
            // The reservation alone can make the space negative even though the first pass fit.
            if (remainingSpace < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            else {
                // split the remaining space between both flexible spacers
                int p = remainingSpace / 2;
                m_leftSpacerSpare = p;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = remainingSpace - p;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        }
        else {
            // An exact fit (0) needs no flexible spacers.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }


        if (formContainerView != null) {
            // The width reported for the content view is the form fixed widths plus each computed
            // dynamic width.
            m_contentWidth = m_formFixSizes;
            if (m_formContentHasDynamicContent) {
                int w = mlc.getResult(0);
                formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(w, availableHeight, formContainerView.getFormContentCCView().getContentSizeEnum(), false));
                formContainerView.getFormContentCCView().setCalculatedWidth(w);
                m_contentWidth += w;
            }
            if (m_formContextHasDynamicContent) {
                // the context trait follows the content trait if that one was added
                int w = mlc.getResult(m_formContentHasDynamicContent ? 1 : 0);
                formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(w, availableHeight, formContainerView.getFormContextCCView().getContentSizeEnum(), false));
                formContainerView.getFormContextCCView().setCalculatedWidth(w);
                m_contentWidth += w;
            }
        }
        else {
            // Without a form container, the single content trait is always at index 0.
            m_contentWidth = mlc.getResult(0);
            // fetch the content size of the content
            N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
            m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth, availableHeight, contentCCView.getContentSizeEnum(), false));
        }
    }

    @Override
    public void requestDynamicCalculation() {
        // Forces the fixed sizes and dynamic flags to be read again from config on the next
        // calculation.
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public int getDefaultChildWidth(N4ViewHandler requester) {
        // -1 means there is no fixed default width for children.
        return -1;
    }

    @Override
    public int getChildWidth(N4ViewHandler requester, N4ViewOptions viewOptions, N4BoxType parent) {
        // Only the content view gets the computed width, and only when a dynamic element took part
        // in the calculation.
        if ((m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent) && (requester == m_contentView)) {
            // contentWidth was set up by the calculating engine
            return m_contentWidth;
        }
        return super.getChildWidth(requester, viewOptions, parent);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    protected void onUpdateConfig(N4BoxType updateConfig) {
        N4RootViewsConfig.N4RootEditConfig.N4ContentContainerConfig o = (N4RootViewsConfig.N4RootEditConfig.N4ContentContainerConfig)updateConfig;

        // the contained ContentView always exists
        if (o.has(13)) {
            // Spacers exist only after a calculation left free space. A missing spacer is not
            // created here.
            if (m_leftSpacerView != null) {
                // if it does not exist no flexible content spacing needed
                m_leftSpacerView.updateConfig(o.opt_LeftSpacer());
            }
        }
        else if (m_leftSpacerView != null) {
            // A spacer whose config was dropped is removed from the layout.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
        }
        if (o.has(15)) {
            if (m_rightSpacerView != null) {
                m_rightSpacerView.updateConfig(o.opt_RightSpacer());
            }
        }
        else if (m_rightSpacerView != null) {
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }
        m_contentView.updateConfig(o.get_Content());

        // A config change can alter padding, margins or dynamic elements, so the cached sizes are
        // invalidated.
        m_childsFixSizes = -1;
        super.onUpdateConfig(updateConfig);
    }

}
