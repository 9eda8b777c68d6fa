/*
 * Hosts one content child, either plain content, frameset, kanban or object explorer, chosen by
 * the show methods and recorded as a single bit in m_viewType, which later switches use to pick
 * the matching config and cast. When the chosen content is configured as dynamic,
 * calculateDynamicComponentsWidth fits its width into the available space with an
 * N4MainLineCalculator, caches padding, margin and fixed widths in m_childsFixSizes, and adds left
 * and right spacer views to absorb leftover width. getChildWidth then hands the computed width to
 * the content child. Config updates and view switches reset the cache so the next calculation
 * recomputes it.
 */
package com.n4.framework.view.root.root;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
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
import com.n4.framework.view.root.N4MainLineCalculator;

public class N4ContentContainerView extends N4ContentContainerBaseView {

    /**
     * One bit per content type under an eight-bit mask; m_viewType holds exactly one of these
     * after any show call.
     */
    private static final int VIEW_MASK = 0xFF;
    private static final int CONTENT_VIEW = 0x01;
    private static final int FRAMESET_VIEW = 0x02;
    private static final int KANBAN_VIEW = 0x04;
    private static final int OBJECTEXPLORER_VIEW = 0x08;

    private N4ViewGroup m_contentView;

    private int m_viewType = 0;

    /**
     * -1 means the fixed-size total must be recomputed; requestDynamicCalculation and
     * onUpdateConfig set it back.
     */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;

    /**
     * Width produced by the last successful calculation; only used while
     * m_contentHasDynamicContent is true.
     */
    private int m_contentWidth;

    private boolean m_contentHasDynamicContent;

    public N4ContentContainerView(Context context) {
        super(context);

        // The plain content view is the default child, so m_viewType is never left at 0 after
        // construction.
        showContentView();
    }

    public N4ContentView showContentView() {
        // When the current child doesn't pass the mask test for this type, the reference is
        // dropped so a new child of the requested class is added below and the dynamic width is
        // recalculated.
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4ContentView.class, 14, 0);
            m_viewType = CONTENT_VIEW;
            //
            requestDynamicCalculation();
        }
        return (N4ContentView) m_contentView;
    }

    public N4ContentView getContentView() {
        // Reads through the same mask and bit as showContentView without creating a child.
        return (N4ContentView) _getMaskedN4View(
                m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW);
    }

    public N4FramesetContentView showFramesetContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4FramesetContentView.class, 15, 0);
            m_viewType = FRAMESET_VIEW;
            //
            requestDynamicCalculation();
        }
        return (N4FramesetContentView) m_contentView;
    }

    public N4FramesetContentView getFramesetContentView() {
        return (N4FramesetContentView) _getMaskedN4View(
                m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW);
    }

    public N4KanbanContentView showKanbanContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4KanbanContentView.class, 16, 0);
            m_viewType = KANBAN_VIEW;
            //
            requestDynamicCalculation();
        }
        return (N4KanbanContentView) m_contentView;
    }

    public N4KanbanContentView getKanbanContentView() {
        return (N4KanbanContentView) _getMaskedN4View(
                m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW);
    }

    public N4ObjectExplorerContentView showObjectExplorerContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4ObjectExplorerContentView.class, 17, 0);
            m_viewType = OBJECTEXPLORER_VIEW;
            //
            requestDynamicCalculation();
        }
        return (N4ObjectExplorerContentView) m_contentView;
    }

    public N4ObjectExplorerContentView getObjectExplorerContentView() {
        return (N4ObjectExplorerContentView) _getMaskedN4View(
                m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW);
    }

    @Override
    public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType defaultBoxConfig) {
        // A dynamic content child gets the calculated width; spacers and static content fall back
        // to the base rule.
        if (m_contentHasDynamicContent && (child == m_contentView)) {
            return m_contentWidth;
        }
        return super.getChildWidth(child, viewOptions, defaultBoxConfig);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4RootViewsConfig.N4RootConfig.N4ContentContainerConfig config =
                (N4RootViewsConfig.N4RootConfig.N4ContentContainerConfig) boxConfig;
        // update dynamic ChildViews
        if (m_leftSpacerView != null) {
            // Spacers exist only after a calculation left spare width, so their optional configs
            // are applied only when present.
            m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
        }
        if (m_rightSpacerView != null) {
            m_rightSpacerView.updateConfig(config.opt_RightSpacer());
        }
        // update fixed-Views and specific views
        switch(m_viewType) {
            case CONTENT_VIEW:
                m_contentView.updateConfig(config.get_Content());
                break;
            case FRAMESET_VIEW:
                m_contentView.updateConfig(config.get_FramesetContent());
                break;
            case KANBAN_VIEW:
                m_contentView.updateConfig(config.get_KanbanContent());
                break;
            case OBJECTEXPLORER_VIEW:
                m_contentView.updateConfig(config.get_ObjectExplorerContent());
                break;
        } // switch

        // recalculate Views
        m_childsFixSizes = -1;

        // ensure to call base class method
        super.onUpdateConfig(config);
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler child) {
        // Children default to match-parent width; getChildWidth overrides this only for dynamic
        // content.
        return -1/* MATCH_PARENT */;
    }

    @Override
    public void requestDynamicCalculation() {
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    /**
     * Fits the dynamic content into availableWidth: it subtracts cached fixed sizes, asks the
     * calculator for the content width, spreads any leftover over two spacers, then passes the
     * width on to the content child.
     */
    void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        N4ViewOptions viewOptions = getViewOptions();

        boolean isDynamicElement;
        // The costly config inspection runs only when the cache is invalid; otherwise the cached
        // flag decides whether to continue.
        if (-1 == m_childsFixSizes) {
            N4RootViewsConfig.N4RootConfig.N4ContentContainerConfig config =
                    (N4RootViewsConfig.N4RootConfig.N4ContentContainerConfig) getBoxConfig();

            N4StyledBoxType cfgContent;
            switch (m_viewType) {
                case CONTENT_VIEW:
                    cfgContent = config.get_Content().get_CollectionContentCC();
                    break;
                case FRAMESET_VIEW:
                    cfgContent = config.get_FramesetContent();
                    break;
                case KANBAN_VIEW:
                    cfgContent = config.get_KanbanContent();
                    break;
                case OBJECTEXPLORER_VIEW:
                    cfgContent = config.get_ObjectExplorerContent();
                    break;
                default:
                    cfgContent = null;
                    break;
            } // switch
            isDynamicElement = N4DynamicComponentContainerView.isDynamicElement(cfgContent);

            m_contentHasDynamicContent = isDynamicElement;
            // Leaving without setting m_childsFixSizes keeps it at -1, so non-dynamic content is
            // checked again on every call.
            if (!isDynamicElement) {
                return;
            }

            N4Padding m_padding = config.get_padding();
            N4Margin m_margin = config.get_margin();

            // additional size of the ContentContainerView
            m_childsFixSizes = viewOptions.scale(m_padding.getLeft()+m_padding.getRight()+m_margin.getLeft()+m_margin.getRight());

            // width of all the fixed-size views
            N4ViewGroup child = m_contentView;
            switch (m_viewType) {
                case CONTENT_VIEW:
                    cfgContent = config.get_Content().get_CollectionContentCC();
                    break;
                case FRAMESET_VIEW:
                    cfgContent = config.get_FramesetContent();
                    break;
                case KANBAN_VIEW:
                    cfgContent = config.get_KanbanContent();
                    break;
                case OBJECTEXPLORER_VIEW:
                    cfgContent = config.get_ObjectExplorerContent();
                    break;
                default:
                    cfgContent = null;
                    break;
            } // switch
            //
            m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(cfgContent, config, viewOptions);

            if (!isDynamicElement) {
                m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(child, cfgContent);
            }
        }
        else {
            if (!m_contentHasDynamicContent) {
                return;
            }
        }

        // The calculator starts with the width left after fixed parts, and the single content
        // trait is added with its initial, scale, minimum and maximum widths.
        N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(availableWidth - m_childsFixSizes);
        N4DynamicRootViewElementTraitAPI componentView;
        switch (m_viewType) {
            case CONTENT_VIEW:
                componentView = ((N4ContentView) m_contentView).getContentCCView();
                break;
            case FRAMESET_VIEW:
                componentView = (N4FramesetContentView) m_contentView;
                break;
            case KANBAN_VIEW:
                componentView = (N4KanbanContentView) m_contentView;
                break;
            case OBJECTEXPLORER_VIEW:
                componentView = (N4ObjectExplorerContentView) m_contentView;
                break;
            default:
                componentView = null;
                break;
        } // switch
        mainLineCalculator.addTrait(
                componentView.getInitialWidth(),
                componentView.getDynamicScaleFactor(),
                componentView.getDynamicMinWidth(),
                componentView.getDynamicMaxWidth());

        int remainingSpace = mainLineCalculator.calculate();
        // A negative remainder means even minimum widths don't fit; an error is reported and
        // m_contentWidth keeps its previous value.
        if (remainingSpace < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }
        if (remainingSpace > 0) {
            // distribute remainingSpace to spacers
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 18, -1);
            View contentContainerView = null;
            switch (m_viewType) {
                case  CONTENT_VIEW:
                    contentContainerView = (View) ((N4ContentView) m_contentView).getContentCCView().getComponentViewAPI();
                    break;
                case  FRAMESET_VIEW:
                    break;
                case  KANBAN_VIEW:
                    break;
                case  OBJECTEXPLORER_VIEW:
                    break;
            } // switch
            updateContentSpacersMode(contentContainerView);
            //
            final int defaultInterChildSpacing = getInterChildSpacing(getBoxConfig(), viewOptions, true);
            // Subtracting the spare added last time recovers each spacer's own minimum, so spare
            // doesn't pile up across calls.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            final int minSpacersSpace = leftMin+rightMin;
            final int spacingSpace = defaultInterChildSpacing*2;
            //
            mainLineCalculator.reset(availableWidth - m_childsFixSizes - (minSpacersSpace + spacingSpace));
            remainingSpace = mainLineCalculator.calculate();
            if (remainingSpace < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }
            else {
                // Odd remainders favour the right spacer: 101 splits into 50 left and 51 right.
                int minimumLeft = remainingSpace / 2;
                int minimumRight = remainingSpace - minimumLeft;
                m_leftSpacerSpare = minimumLeft;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = minimumRight;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        }
        else {
            // With no leftover width the spacers are removed, so onUpdateConfig skips them.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // Index 0 is the one content trait added above.
        m_contentWidth = mainLineCalculator.getResult(0);

        // Plain content derives its content size from the width and frameset splits it into slots;
        // the other two types only use the width through getChildWidth.
        switch (m_viewType) {
            case  CONTENT_VIEW:
                ((N4ContentView) m_contentView).setComponentsContentSizeConfig(
                        viewOptions.getContentSizeByContentWidth(
                                m_contentWidth,
                                availableHeight,
                                ((N4ContentView) m_contentView).getContentCCView().getContentSizeEnum(),
                                false));
                break;
            case  FRAMESET_VIEW:
                // provide available width ==> widths of all slots
                ((N4FramesetContentView) m_contentView).calculateSlots(m_contentWidth, availableHeight);
                break;
            case  KANBAN_VIEW:
                break;
            case  OBJECTEXPLORER_VIEW:
                break;
        } // switch
    }

}
