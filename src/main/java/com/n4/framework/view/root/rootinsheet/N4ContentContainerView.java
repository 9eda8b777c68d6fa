/*
 * Hosts one content view at a time, chosen among a plain content view, a frameset, a kanban and an
 * object explorer, and sizes it against the window width. Each show method swaps in a view of the
 * requested kind and calls requestDynamicCalculation, which marks the cached fixed sizes stale so
 * the next calculateDynamicComponentsWidth rereads padding, margin and dynamic flags from the box
 * config. That calculation gives the available width to an N4MainLineCalculator, spends any
 * surplus on widening two side spacers that center the content, and writes the resulting widths
 * back into the content or form views. getChildWidth then reports the calculated width for the
 * hosted view, and onUpdateConfig passes new config to the spacers and the current view.
 */
package com.n4.framework.view.root.rootinsheet;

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
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.kanban.N4KanbanContentView;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerContentView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;

/**
 * Helper View for RootInSheetView, utilized to aggregate content views.
 */
public class N4ContentContainerView extends N4ContentContainerBaseView
{
    // currently shown m_contentView type
    private static final int VIEW_MASK = 0xff;
    /**
     * One bit per kind of hosted view; after the constructor m_viewType holds exactly one of these
     * bits, and VIEW_MASK covers all four when they are checked.
     */
    private static final int CONTENT_VIEW = 0x1;
    private static final int FRAMESET_VIEW = 0x2;
    private static final int KANBAN_VIEW = 0x4;
    private static final int OBJECTEXPLORER_VIEW = 0x8;
    private int m_viewType = 0;
    /**
     * Never null after construction, since every show method either keeps the current view or adds
     * a new one in its place.
     */
    private N4ViewGroup  m_contentView;
    // container childs fix sizes
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    private int m_contentWidth;  // width of the content container view
    /**
     * Fixed share of the form container width: the fix widths of the form content and context
     * boxes, the container's own fix width and the configured width of any non-dynamic part. It
     * seeds m_contentWidth in the form case.
     */
    private int m_formFixSizes;
    // if the current content container view has dynamic components
    private boolean m_contentHasDynamicContent;
    /**
     * These flags, like m_contentHasDynamicContent, stay cached while m_childsFixSizes is not -1.
     * They are only recomputed after requestDynamicCalculation or onUpdateConfig resets it.
     */
    private boolean m_formContentHasDynamicContent;
    private boolean m_formContextHasDynamicContent;

    public N4ContentContainerView(Context context)
    {
        super(context);
        // Installing the default view here ensures m_contentView is set before any config update
        // or calculation reaches it.
        showContentView(); // default content view
    }

    public N4ContentView showContentView()
    {
        // If the current view is not kept for this type bit, the reference is dropped so that the
        // block below adds a fresh N4ContentView. A kept view is returned as is, and no
        // recalculation is requested.
        if (! _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW))
        {
            m_contentView = null;
        }
        if (m_contentView == null)
        {
            m_contentView = _addN4View(null, N4ContentView.class, 14, 0);
            m_viewType = CONTENT_VIEW;

            // A new view changes which config box and trait feed the width calculation, so the
            // cached fixed sizes must be rebuilt.
            requestDynamicCalculation();
        }
        return (N4ContentView) m_contentView;
    }

    /**
     * Optionally returns the current Content Container's Content View
     */
    public N4ContentView getContentView()
    {
        return (N4ContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW);
    }

    public N4FramesetContentView showFramesetContentView()
    {
        if (! _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW))
        {
            m_contentView = null;
        }
        if (m_contentView == null)
        {
        	m_contentView = _addN4View(null, N4FramesetContentView.class, 15, 0);
            m_viewType = FRAMESET_VIEW;

            requestDynamicCalculation();
        }
        return (N4FramesetContentView) m_contentView;
    }

    /**
     * Optionally returns the current Content Container's FramesetContent View
     */
    public N4FramesetContentView getFramesetContentView()
    {
        return (N4FramesetContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW);
    }

    public  N4KanbanContentView  showKanbanContentView()
    {
        if (! _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW))
        {
            m_contentView = null;
        }
        if (m_contentView == null)
        {
            m_contentView = _addN4View(null, N4KanbanContentView.class, 16, 0);
            m_viewType = KANBAN_VIEW;

            requestDynamicCalculation();
        }
        return (N4KanbanContentView) m_contentView;
    }

    public N4KanbanContentView getKanbanContentView()
    {
        return (N4KanbanContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW);
    }

    public N4ObjectExplorerContentView showObjectExplorerContentView()
    {
        if (! _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW))
        {
            m_contentView = null;
        }
        if (m_contentView == null)
        {
            m_contentView = _addN4View(null, N4ObjectExplorerContentView.class, 17, 0);
            m_viewType = OBJECTEXPLORER_VIEW;

            requestDynamicCalculation();
        }
        return (N4ObjectExplorerContentView) m_contentView;
    }

    public N4ObjectExplorerContentView getObjectExplorerContentView()
    {
        return (N4ObjectExplorerContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW);
    }

    /**
     * This method calculates the dynamic sizes of the components of the m_contentView
     * recursively, because they could be dependent on the current window sizes.
     *
     * @param windowWidth
     * @param windowHeight
     */
    void calculateDynamicComponentsWidth(int windowWidth, int windowHeight)
    {
        N4ViewOptions viewOptions = getViewOptions();

        // Only a plain content view can hold a form container. For the other three kinds formView
        // stays null, and the generic branches below are used.
        N4FormContainerView formView = m_viewType == CONTENT_VIEW ? ((N4ContentView)m_contentView).getFormContainerView() : null;
        // The form context counts only while its view is VISIBLE. This is reread on every call,
        // unlike the cached dynamic flags.
        boolean hasFormContext = formView != null && formView.getFormContextCCView().getVisibility() == View.VISIBLE;
        // -1 marks the cache as stale. This block recomputes the fixed width and the dynamic flags
        // once; later calls go straight to the calculator, unless nothing is dynamic.
        if (-1 == m_childsFixSizes)
        {
            N4RootViewsConfig.N4RootInSheetConfig.N4ContentContainerConfig boxConfig =
                (N4RootViewsConfig.N4RootInSheetConfig.N4ContentContainerConfig) getBoxConfig();

            N4Padding padding = boxConfig.get_padding();
            N4Margin  margin = boxConfig.get_margin();
            // Horizontal padding and margin of the container itself, scaled through the view
            // options; e.g. padding 8+8 and margin 4+4 give scale(24).
            m_childsFixSizes =  viewOptions.scale(
                padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

            if (formView != null)
            {
                N4FormContainerType containerBox = boxConfig.get_Content().get_FormContainer();

                N4DynamicFormContentCCType formContentCC = containerBox.get_FormContentCC();
                N4DynamicFormContextCCType formContextCC = containerBox.get_FormContextCC();

                m_formContentHasDynamicContent =
                    N4DynamicComponentContainerView.isDynamicElement(formContentCC);

                // the form context only counts while it is visible
                m_formContextHasDynamicContent =
                    hasFormContext &&
                    N4DynamicComponentContainerView.isDynamicElement(formContextCC);

                m_contentHasDynamicContent = false;

                // Nothing to size dynamically. Returning here leaves m_childsFixSizes at its new
                // value other than -1, so later calls exit through the else-if below without
                // touching the spacers.
                if (! m_formContentHasDynamicContent && ! m_formContextHasDynamicContent)
                {
                    return;
                }

                // Sums the fixed parts: first the form content box's fix width within the
                // container box, then the container's fix width within the content container box.
                m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentCC, containerBox, viewOptions);
                // The container's own fix width is added once, also with a visible context.
                m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(containerBox, boxConfig, viewOptions);
                if (! m_formContentHasDynamicContent)
                {
                    // A non-dynamic form content contributes its configured width. That width then
                    // counts as fixed instead of being handed to the calculator.
                    m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formView.getFormContentCCView(), formContentCC);
                }

                // The context's own fix width is added only while the context is visible, so a
                // hidden context takes no room.
                if (hasFormContext)
                {
                    m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextCC, containerBox, viewOptions);
                    if (! m_formContextHasDynamicContent)
                    {
                        m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formView.getFormContextCCView(), formContextCC);
                    }
                }
                m_childsFixSizes += m_formFixSizes;
            }
            else // ContentView without FormContainerView
            {
                m_formContentHasDynamicContent = false;
                m_formContextHasDynamicContent = false;

                // Picks the box config that matches the hosted kind; for CONTENT_VIEW without a
                // form container, this is the collection content box.
                N4StyledBoxType fixContentWidthBox =
                        CONTENT_VIEW == m_viewType ? boxConfig.get_Content().get_CollectionContentCC() :
                        FRAMESET_VIEW == m_viewType ? boxConfig.get_FramesetContent() :
                        KANBAN_VIEW == m_viewType ? boxConfig.get_KanbanContent() :
                        OBJECTEXPLORER_VIEW == m_viewType ? boxConfig.get_ObjectExplorerContent() :
                        null;

                m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(fixContentWidthBox);
                if (! m_contentHasDynamicContent)
                {
                    return;
                }

                N4StyledBoxType contentConfig =
                         CONTENT_VIEW == m_viewType ? boxConfig.get_Content().get_CollectionContentCC() :
                         FRAMESET_VIEW == m_viewType ? boxConfig.get_FramesetContent() :
                         KANBAN_VIEW == m_viewType ? boxConfig.get_KanbanContent() :
                         OBJECTEXPLORER_VIEW == m_viewType ? boxConfig.get_ObjectExplorerContent() :
                         null;

                m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(contentConfig, boxConfig, viewOptions);
            }
        }
        else if (! m_contentHasDynamicContent && ! m_formContentHasDynamicContent && ! m_formContextHasDynamicContent)
        {
            return;
        }

        // The calculator starts from the window width minus everything fixed. Traits are added in
        // a fixed order (form content, then form context), and the result indices read below
        // depend on that order.
        N4MainLineCalculator calc = new N4MainLineCalculator(windowWidth - m_childsFixSizes);
        if (formView != null)
        {
            if (m_formContentHasDynamicContent)
            {
            	N4DynamicRootViewElementTraitAPI contentView = formView.getFormContentCCView();

                calc.addTrait(contentView.getInitialWidth(),
                              contentView.getDynamicScaleFactor(),
                              contentView.getDynamicMinWidth(),
                              contentView.getDynamicMaxWidth());
            }
            if (m_formContextHasDynamicContent)
            {
            	N4DynamicRootViewElementTraitAPI ccView = formView.getFormContextCCView();

                calc.addTrait(ccView.getInitialWidth(),
                              ccView.getDynamicScaleFactor(),
                              ccView.getDynamicMinWidth(),
                              ccView.getDynamicMaxWidth());
            }
        }
        else
        {
            // Frameset, kanban and object explorer views serve as their own trait source, while a
            // plain content view delegates to its content component view.
            N4DynamicRootViewElementTraitAPI traitAPI =
                 m_viewType == CONTENT_VIEW ?  ((N4ContentView)m_contentView).getContentCCView() :
                 m_viewType == FRAMESET_VIEW ?  ((N4FramesetContentView)m_contentView) :
                 m_viewType == KANBAN_VIEW ? ((N4KanbanContentView)m_contentView) :
                 m_viewType == OBJECTEXPLORER_VIEW ? ((N4ObjectExplorerContentView)m_contentView) :
                 null;

            calc.addTrait(traitAPI.getInitialWidth(),
                          traitAPI.getDynamicScaleFactor(),
                          traitAPI.getDynamicMinWidth(),
                          traitAPI.getDynamicMaxWidth());
        }
        int ret = calc.calculate();
        // A negative result means the traits cannot fit the available width. The error is reported
        // and no widths are applied.
        if (ret < 0)
        {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }

        // the side spacers take the remaining width to align the content of the
        // currently shown m_contentView
        if (ret > 0)
        {
            // create Spacer Views if necessary
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            // The spares must be zeroed before these calls, while a missing spacer still reads as
            // null. Afterwards both spacers exist, created with the same keys 13 and 18 that
            // onUpdateConfig checks.
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 18, -1);
            // Only a plain content view (m_viewType 1) passes its content component view; every
            // other kind passes null.
            updateContentSpacersMode(1 == m_viewType
                    ? (View) ((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI() : null);


            // calculate the content sizes by excluding the horizontal spacer sizes
            int interChildSpacing = getInterChildSpacing(getBoxConfig(), viewOptions, true);
            // Subtracting the spare added on the last run recovers each spacer's own minimum
            // width, so repeated calls do not keep growing it; e.g. a minimum of 50 that includes
            // a spare of 30 gives 20.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            // Each spacer also costs one inter-child spacing; e.g. own minimums of 20 and 20 with
            // a spacing of 8 reserve 56 pixels.
            int totalSpacerMinWidth =
                leftMin + interChildSpacing +
                rightMin + interChildSpacing;

            // The second run sizes the content against the width left after the spacers' minimums.
            // Its result is the surplus to hand to the spacers.
            calc.reset(windowWidth - m_childsFixSizes - totalSpacerMinWidth);
            ret = calc.calculate();
            if (ret < 0)
            {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            // ret now contains the excessive width, which has to be equally distributed
            // among both side spacers to ensure centering
            else
            {
                // An odd surplus puts the extra pixel on the right: 7 splits into 3 left and 4
                // right.
                int leftSpacerWidth = ret / 2;
                int rightSpacerWidth = ret - leftSpacerWidth;

                m_leftSpacerSpare = leftSpacerWidth;
                // The spare is stored separately so the next calculation can subtract it again
                // from getMinimumWidth.
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = rightSpacerWidth;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        }
        else // content view calculation without pending spacer sizes. Remove existing ones
        {
            // With no surplus, both spacers are removed and the content takes the remaining width.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // apply calculation result
        if (formView != null)
        {
            // Results come back in addTrait order. The context therefore reads index 1 only when
            // the content trait was also added, and index 0 otherwise; e.g. with only the context
            // dynamic, it reads result 0.
            int ccResultIndex = 0;
            // m_contentWidth starts from the fixed form part and adds each calculated width,
            // giving the total that getChildWidth reports.
            m_contentWidth = m_formFixSizes;
            if (m_formContentHasDynamicContent)
            {
                int formContentWidth = calc.getResult(ccResultIndex++);

                // The calculated width is turned into a content size config through the view
                // options, using the view's current size enum and the window height.
                formView.getFormContentCCView().setContentSizeConfig(
                    viewOptions.getContentSizeByContentWidth(formContentWidth, windowHeight,
                        formView.getFormContentCCView().getContentSizeEnum(), false));

                // Set the calculated value for this component
                formView.getFormContentCCView().setCalculatedWidth(formContentWidth);
                m_contentWidth += formContentWidth;
            }
            if (m_formContextHasDynamicContent)
            {
                int formContextWidth = calc.getResult(ccResultIndex);

                formView.getFormContextCCView().setContentSizeConfig(
                    viewOptions.getContentSizeByContentWidth(formContextWidth, windowHeight,
                        formView.getFormContextCCView().getContentSizeEnum(), false));

                // Set the calculated value for this component
                formView.getFormContextCCView().setCalculatedWidth(formContextWidth);
                m_contentWidth += formContextWidth;
            }
        }
        else
        {
            // Outside the form case there is exactly one trait, so result 0 is the whole content
            // width.
            m_contentWidth = calc.getResult(0);

            N4ViewGroup contentView = m_contentView;
            // Kanban and object explorer views only receive m_contentWidth through getChildWidth;
            // nothing is pushed into them here.
            if (m_viewType == CONTENT_VIEW)
            {
            	((N4ContentView)contentView).setComponentsContentSizeConfig(
            			viewOptions.getContentSizeByContentWidth(
            					m_contentWidth, windowHeight,
            					((N4ContentView)contentView).getContentCCView().getContentSizeEnum(),
            					false
            			)
            		);
            }
            else if (m_viewType == FRAMESET_VIEW)
            {
                // calculate the slot sizes for the frameset
                ((N4FramesetContentView)contentView).calculateSlots(m_contentWidth, windowHeight);
            }
        }
    }

    /**
     * By triggering new calculation the fix sizes need to be invalidated
     */
    @Override
    public void requestDynamicCalculation()
    {
        // Marking the fixed sizes stale before delegating makes the next calculation rebuild them,
        // together with the dynamic flags for the current view.
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    /**
     * Retrieves the the child item width. <BR>
     * <B>Note:</B> Its overridden in order to return the calculated m_contentWidth in case the given handler is equal to
     *  the current m_contentView reference, as they might differ from the configured sizes or the
     *  defaults after the calculation!
     *
     * @param handler
     * @param viewOptions
     * @param contentAlignmentBox
     */
    @Override
    public  int getChildWidth(N4ViewHandler handler, N4ViewOptions viewOptions, N4BoxType contentAlignmentBox)
    {
        // Reads as (no dynamic flag set) OR (another child). Either case falls back to the base
        // width, so only the hosted view with dynamic content gets the calculated m_contentWidth.
        return ! m_contentHasDynamicContent && ! m_formContentHasDynamicContent && ! m_formContextHasDynamicContent || handler != m_contentView
               ? super.getChildWidth(handler, viewOptions, contentAlignmentBox)
               : m_contentWidth;
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler handler)
    {
        // Returns -1 for every handler.
        return -1;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        N4RootViewsConfig.N4RootInSheetConfig.N4ContentContainerConfig config =
            (N4RootViewsConfig.N4RootInSheetConfig.N4ContentContainerConfig) boxConfig;
        // update spacers
        if (config.has(13))
        {
            // A present key only updates an existing spacer. Creating one is left to the width
            // calculation, when a surplus appears.
            if (m_leftSpacerView != null)
            {
            	m_leftSpacerView.updateConfig(
                        config.opt_LeftSpacer());
            }
        }
        else if (m_leftSpacerView != null)
        {
            // An absent key removes the spacer at once.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
        }
        if (config.has(18))
        {
            if (m_rightSpacerView != null)
            {
            	m_rightSpacerView.updateConfig(
                        config.opt_RightSpacer());
            }
        }
        else if (m_rightSpacerView != null)
        {
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // The container holds a single view, so only the sub-config for the current kind is passed
        // on.
        switch(m_viewType)
        {
        case CONTENT_VIEW:
            m_contentView.updateConfig(
                config.get_Content());
            break;

        case FRAMESET_VIEW:
        	m_contentView.updateConfig(
                config.get_FramesetContent());
            break;
        case KANBAN_VIEW:
        	m_contentView.updateConfig(
            config.get_KanbanContent());
            break;
        case OBJECTEXPLORER_VIEW:
        	m_contentView.updateConfig(
            config.get_ObjectExplorerContent());
            break;
        }

        // Padding, margin or the dynamic settings may have changed, so the cached fixed sizes are
        // marked stale before the base class handles the config.
        m_childsFixSizes = -1;
        super.onUpdateConfig(config);
    }
}
