/*
 * Lays out one horizontal row: an appling spacer, an appling column container, one content view of
 * a selectable kind and, when space is left over, left and right content spacers. The show methods
 * swap in the requested content kind, record it in m_viewType and request a new dynamic
 * calculation. The get methods return the view only when that kind is current.
 * calculateDynamicComponentsWidth caches the fixed widths in m_childsFixSizes (set to -1 by
 * requestDynamicCalculation and onUpdateConfig). N4MainLineCalculator then shares the rest between
 * the dynamic appling column and the content, and any leftover goes to the spacers; getChildWidth
 * reports the computed widths back to the layout.
 */
package com.n4.framework.view.root.rootwithappling;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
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
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.widget.N4ApplingColumnView;

/**
 * Container (HBox) of View components used from the {@link com.n4.framework.view.root.rootwithappling.N4ContentContainerView#getContentView}. This view
 * class is primary responsible for the distribution of the available space between the {@link
 * com.n4.framework.view.root.rootwithappling.N4ContentView} and {@link com.n4.framework.view.widget.N4ApplingColumnView} based on the current
 * width.
 */
public class N4ContentContainerView extends N4ContentContainerBaseView {
    /**
     * VIEW_MASK and the single-bit kind flags are passed to _keepMaskedN4View and
     * _getMaskedN4View. m_viewType holds one flag, or 0 before any content view is shown, so the
     * switches in this class fall to their default case.
     */
    private static final int VIEW_MASK = 0xFF;
    private static final int CONTENT_VIEW = 0x01;
    private static final int FRAMESET_VIEW = 0x02;
    private static final int KANBAN_VIEW = 0x04;
    private static final int OBJECTEXPLORER_VIEW = 0x08;

    /**
     * The shown content view, whose concrete class matches the flag in m_viewType; the show and
     * get methods cast it on that basis.
     */
    private N4ViewGroup m_contentView;
    private N4ApplingSpacerView m_applingSpacerView;

    /**
     * Hosts the N4ApplingColumnView installed by the constructor; its initial, minimum, maximum
     * and scale values become the appling trait in the width calculation.
     */
    private N4DynamicComponentContainerView m_applingColumnCCView;

    private boolean m_applingHasDynamicContent; // Flag indicating if the appling column has dynamic content
    /**
     * Width the last successful calculation gave the appling column; getChildWidth returns it only
     * while m_applingHasDynamicContent is set.
     */
    private int m_applingWidth;

    private boolean m_contentHasDynamicContent; // Flag indicating if the Content has dynamic content
    private int m_contentWidth;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare;
    /**
     * Both spares are subtracted from the spacers' minimum widths on the next pass, so the
     * leftover does not pile up from one pass to the next.
     */
    private int m_rightSpacerSpare;

    private int m_viewType = 0;
    /**
     * Cached sum of every fixed horizontal size in this row, in pixels; -1 marks it stale so the
     * next calculation re-reads the configuration.
     */
    private int m_childsFixSizes = -1;

    /**
     * Adds the appling spacer and then the appling column container as children. The content view
     * is added later by a show method, and the content spacers only by the width calculation.
     */
    public N4ContentContainerView(Context context) {
        super(context);

        m_applingSpacerView = new N4ApplingSpacerView(context);
        addView(m_applingSpacerView);

        m_applingColumnCCView = new N4DynamicComponentContainerView(context);
        addView(m_applingColumnCCView);

        // Setting the Appling
        N4ApplingColumnView applingColumn = new N4ApplingColumnView(context);
        // Installing the column as the container's component is what lets getApplingColumnView
        // cast getComponentViewAPI back to N4ApplingColumnView.
        m_applingColumnCCView.setComponentViewAPI(applingColumn);
    }

    /** This method shows the content provided by a {@link com.n4.framework.view.root.rootwithappling.N4ContentView}. */
    public N4ContentView showContentView() {
        // When _keepMaskedN4View rejects the current view for this kind, the reference is cleared
        // so that a new N4ContentView is added below.
        if (!_keepMaskedN4View(m_contentView,
                              m_viewType,
                              VIEW_MASK,
                              CONTENT_VIEW))
        {
            m_contentView = null;
        }

        if (m_contentView == null) {
            m_contentView = _addN4View(null,
                                       N4ContentView.class,
                                       14,
                                       0);
            // The kind is recorded before the recalculation request because
            // calculateDynamicComponentsWidth chooses the content config and trait by m_viewType.
            // The request also resets m_childsFixSizes.
            m_viewType = CONTENT_VIEW;
            requestDynamicCalculation();
        }

        // A view that was kept is returned as it is, without a new calculation request.
        return (N4ContentView)m_contentView;
    }

    public N4ContentView getContentView() {
        // The cast holds only for what _getMaskedN4View returns under the CONTENT_VIEW flag.
        return (N4ContentView)_getMaskedN4View(m_contentView,
                                               m_viewType,
                                               VIEW_MASK,
                                               CONTENT_VIEW);
    }

    /** This method shows the content provided by a {@link N4FramesetContentView}. */
    public N4FramesetContentView showFramesetContentView() {
        // Same replace-or-keep steps as showContentView, under the FRAMESET_VIEW flag.
        if (!_keepMaskedN4View(m_contentView,
                              m_viewType,
                              VIEW_MASK,
                              FRAMESET_VIEW))
        {
            m_contentView = null;
        }

        if (m_contentView == null) {
            m_contentView = _addN4View(null,
                                       N4FramesetContentView.class,
                                       15,
                                       0);
            m_viewType = FRAMESET_VIEW;
            requestDynamicCalculation();
        }

        return (N4FramesetContentView)m_contentView;
    }

    public N4FramesetContentView getFramesetContentView() {
        return (N4FramesetContentView)_getMaskedN4View(m_contentView,
                                                       m_viewType,
                                                       VIEW_MASK,
                                                       FRAMESET_VIEW);
    }

    /** This method shows the content provided by a {@link N4KanbanContentView}. */
    public N4KanbanContentView showKanbanContentView() {
        // Same replace-or-keep steps as showContentView, under the KANBAN_VIEW flag.
        if (!_keepMaskedN4View(m_contentView,
                              m_viewType,
                              VIEW_MASK,
                              KANBAN_VIEW))
        {
            m_contentView = null;
        }

        if (m_contentView == null) {
            m_contentView = _addN4View(null,
                                       N4KanbanContentView.class,
                                       16,
                                       0);
            m_viewType = KANBAN_VIEW;
            requestDynamicCalculation();
        }

        return (N4KanbanContentView)m_contentView;
    }

    public N4KanbanContentView getKanbanContentView() {
        return (N4KanbanContentView)_getMaskedN4View(m_contentView,
                                                     m_viewType,
                                                     VIEW_MASK,
                                                     KANBAN_VIEW);
    }

    /** This method shows the content provided by a {@link N4ObjectExplorerContentView}. */
    public N4ObjectExplorerContentView showObjectExplorerContentView() {
        // Same replace-or-keep steps as showContentView, under the OBJECTEXPLORER_VIEW flag.
        if (!_keepMaskedN4View(m_contentView,
                              m_viewType,
                              VIEW_MASK,
                              OBJECTEXPLORER_VIEW))
        {
            m_contentView = null;
        }

        if (m_contentView == null) {
            m_contentView = _addN4View(null,
                                       N4ObjectExplorerContentView.class,
                                       17,
                                       0);
            m_viewType = OBJECTEXPLORER_VIEW;
            requestDynamicCalculation();
        }

        return (N4ObjectExplorerContentView)m_contentView;
    }

    public N4ObjectExplorerContentView getObjectExplorerContentView() {
        return (N4ObjectExplorerContentView)_getMaskedN4View(m_contentView,
                                                             m_viewType,
                                                             VIEW_MASK,
                                                             OBJECTEXPLORER_VIEW);
    }

    /**
     * The cast relies on the constructor having installed an N4ApplingColumnView in this
     * container.
     */
    public N4ApplingColumnView getApplingColumnView() {
        return (N4ApplingColumnView)m_applingColumnCCView.getComponentViewAPI();
    }

    @Override
    protected void updateContentSpacersMode(View contentComp) {
        // The base class sets both spacer modes first; the right spacer is then forced to WINDOW
        // whatever the content component is, while the left keeps the mode the base chose.
        super.updateContentSpacersMode(contentComp);

        if (m_rightSpacerView != null) {
            m_rightSpacerView.setStateMode(N4ContentSpacerView.Mode.WINDOW); // Always in window
        }
    }

    /**
     * Splits widthConstraint among the row's children. With a stale cache it reads the
     * configuration, sets both dynamic flags and sums the fixed widths. It then adds one
     * calculator trait per dynamic element, appling first, and spreads any free space over the
     * content spacers. Finally it reads the results back in trait order and stores them for
     * getChildWidth.
     */
    void calculateDynamicComponentsWidth(int widthConstraint,
                                         int heightConstraint)
    {
        N4ViewOptions options = getViewOptions();
        if (-1 == m_childsFixSizes) { // -1 means recalculate
            N4RootViewsConfig.N4RootWithApplingConfig.N4ContentContainerConfig config = (N4RootViewsConfig.N4RootWithApplingConfig.N4ContentContainerConfig)getBoxConfig();
            N4ApplingColumnCCType applingCCConfig = config.get_ApplingColumnCC();

            m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(applingCCConfig);
            N4StyledBoxType contentConfig;

            switch (m_viewType) {
            case CONTENT_VIEW:
                contentConfig = config.get_Content().get_CollectionContentCC();
                break;

            case FRAMESET_VIEW:
                contentConfig = config.get_FramesetContent();
                break;

            case KANBAN_VIEW:
                contentConfig = config.get_KanbanContent();
                break;

            case OBJECTEXPLORER_VIEW:
                contentConfig = config.get_ObjectExplorerContent();
                break;

            default:
                // No content view shown
                contentConfig = null;
                break;
            }
            m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(contentConfig);

            // On this early return m_childsFixSizes stays -1, so the configuration is read again
            // on every call while neither element is dynamic.
            if (!m_contentHasDynamicContent && !m_applingHasDynamicContent) {
                // If no dynamic content => only fixSize
                return;
            }

            // The literal 1 equals CONTENT_VIEW; only that kind lets the content component decide
            // the appling spacer mode, and every other kind gets WINDOW.
            m_applingSpacerView.setStateMode((1 == m_viewType) ? getApplingSpacerMode((View)((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI()) : N4ApplingSpacerView.Mode.WINDOW); // Mode follows the content component only for ContentView

            // The fix sizes of this View's children
            {
                N4Padding padding = config.get_padding();
                N4Margin margin = config.get_margin();
                // Starts the fixed sum with two inter-child spacings, then adds the scaled left
                // and right padding and margin. For example, padding 4 and 4 with margin 2 and 2
                // adds options.scale(12).
                m_childsFixSizes = 2 * getInterChildSpacing(config,
                                                            options,
                                                            true); // Inter-child spacing on both sides

                m_childsFixSizes += options.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());
                // Adds the fixed part of the appling column container and the whole fixed width of
                // the appling spacer.
                m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(applingCCConfig,
                                                                                config,
                                                                                options);
                m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(config.get_ApplingSpacer(),
                                                                                     config,
                                                                                     options);

                // A non-dynamic appling column counts wholly as fixed, so the calculator only
                // shares space among dynamic elements; the content gets the same treatment below.
                if (!m_applingHasDynamicContent) {
                    m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView,
                                                                                applingCCConfig);
                }
                N4ViewGroup contentView = m_contentView;
                m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(contentConfig,
                                                                                config,
                                                                                options);

                if (!m_contentHasDynamicContent) {
                    m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(contentView,
                                                                                contentConfig);
                }
            }
        } else if (!m_contentHasDynamicContent && !m_applingHasDynamicContent) {
            // Just to be sure if no dynamic content => only fixSize go away
            return;
        }

        // Create the line for the free space of this View
        {
            // The calculator gets only the width left after the fixed sizes; for example, a
            // constraint of 1200 with 300 fixed leaves 900 to share.
            N4MainLineCalculator calculator = new N4MainLineCalculator(widthConstraint - m_childsFixSizes);

            // Traits are added appling first, then content; the getResult indices read at the end
            // depend on this order.
            if (m_applingHasDynamicContent) {
                calculator.addTrait(m_applingColumnCCView.getInitialWidth(),
                                    m_applingColumnCCView.getDynamicScaleFactor(),
                                    m_applingColumnCCView.getDynamicMinWidth(),
                                    m_applingColumnCCView.getDynamicMaxWidth());
            }

            if (m_contentHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI contentTrait;

                switch (m_viewType) {
                case CONTENT_VIEW:
                    contentTrait = ((N4ContentView)m_contentView).getContentCCView();
                    break;

                case FRAMESET_VIEW:
                    contentTrait = (N4FramesetContentView)m_contentView;
                    break;

                case KANBAN_VIEW:
                    contentTrait = (N4KanbanContentView)m_contentView;
                    break;

                case OBJECTEXPLORER_VIEW:
                    contentTrait = (N4ObjectExplorerContentView)m_contentView;
                    break;

                default:
                    // No content view shown
                    contentTrait = null;
                    break;
                }

                calculator.addTrait(contentTrait.getInitialWidth(),
                                    contentTrait.getDynamicScaleFactor(),
                                    contentTrait.getDynamicMinWidth(),
                                    contentTrait.getDynamicMaxWidth());
            }

            // A negative result is reported through N4Factory, and the method returns with the
            // stored widths left as they were.
            int calculateResult = calculator.calculate();

            if (calculateResult < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }

            if (calculateResult > 0) { // > 0 means we have free space available which could be filled by the left and right spacer
                // Passing the current references lets _addN4View keep spacers that already exist
                // rather than creating them on every pass.
                m_leftSpacerView = _addN4View(m_leftSpacerView,
                                              N4ContentSpacerView.class,
                                              13,
                                              0);
                m_rightSpacerView = _addN4View(m_rightSpacerView,
                                               N4ContentSpacerView.class,
                                               20,
                                               -1);
                // The spacer mode follows the content component only for CONTENT_VIEW; every other
                // kind passes null.
                updateContentSpacersMode((1 == m_viewType) ? (View)((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI() : null);
                // Calculating the distribution of the free space

                // Recalculating from scratch but reserving space for the left and right spacers,
                // without the leftover share of the previous pass
                int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
                int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
                // The minimum width set last pass included the old spare, so subtracting it gives
                // the base width. For example, a base of 20 plus an old spare of 50 reads as 70,
                // and 70 - 50 restores 20. Both base widths and two more inter-child spacings for
                // the added children are reserved.
                int addchildDynamicWidth = leftMin
                                                  +
                                                  rightMin
                                                  +
                                                  2 *
                                                  getInterChildSpacing(getBoxConfig(),
                                                                       options,
                                                                       true);

                // The available width is reduced by the spacers' reserved share before calculating
                // again.
                calculator.reset(widthConstraint - m_childsFixSizes - addchildDynamicWidth); // Use the view childs fix sizes here as reset

                // Calculate now with the left and right spacers
                calculateResult = calculator.calculate();

                // A negative result here is reported the same way, and the spacers just added stay
                // in place.
                if (calculateResult < 0) {
                    N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                    return;
                }

                // The free space left (possibly 0) is split between both spacers, on top of their
                // own minimum widths. The odd pixel goes to the right spacer. A leftover of 101
                // gives 50 on the left and 51 on the right.
                m_leftSpacerSpare = calculateResult / 2;
                m_rightSpacerSpare = calculateResult - m_leftSpacerSpare;
                // The spare is stored in the minimum width so the next pass can subtract it again.
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            } else { // No more free space
                // Zeroing the spares with the spacers removed keeps a later pass from subtracting
                // an old spare from newly added spacers.
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
                m_leftSpacerSpare = m_rightSpacerSpare = 0;
            }

            // The calculate was successful without errors or problems - time to update all values
            int childIndex = 0;

            // Results are read in trait order: the appling is index 0 when dynamic, and the
            // content takes the next index, 0 or 1.
            if (m_applingHasDynamicContent) {
                m_applingWidth = calculator.getResult(childIndex++);
                // The width and heightConstraint are turned into a content size config for the
                // appling column's content size setting.
                m_applingColumnCCView.setContentSizeConfig(options.getContentSizeByContentWidth(m_applingWidth,
                                                                                                heightConstraint,
                                                                                                m_applingColumnCCView.getContentSizeEnum(),
                                                                                                false));
            }

            if (m_contentHasDynamicContent) {
                m_contentWidth = calculator.getResult(childIndex);

                // Only CONTENT_VIEW and FRAMESET_VIEW pass the width on to their children; the
                // other kinds only get m_contentWidth through getChildWidth.
                switch (m_viewType) {
                case CONTENT_VIEW:
                    N4ContentView contentView = (N4ContentView)m_contentView;
                    contentView.setComponentsContentSizeConfig(options.getContentSizeByContentWidth(m_contentWidth,
                                                                                                    heightConstraint,
                                                                                                    contentView.getContentCCView().getContentSizeEnum(),
                                                                                                    false));
                    break;

                case FRAMESET_VIEW:
                    ((N4FramesetContentView)m_contentView).calculateSlots(m_contentWidth,
                                                                          heightConstraint);

                default:
                    break;
                }
            }
        }
    }

    @Override
    public void requestDynamicCalculation() {
        // The cache is cleared before the base request, so the next calculation re-reads the
        // configuration and the current view kind.
        m_childsFixSizes = -1; // Invalidate the cache
        super.requestDynamicCalculation();
    }

    @Override
    public int getChildWidth(N4ViewHandler child,
                             N4ViewOptions options,
                             N4BoxType config)
    {
        int width;

        // Dynamic children get the width from the last calculation; all other children, including
        // the spacers, get their width from the base class.
        if (m_contentHasDynamicContent && (child == m_contentView)) {
            return m_contentWidth;
        }

        if (m_applingHasDynamicContent && (child == m_applingColumnCCView)) {
            return m_applingWidth;
        }

        width = super.getChildWidth(child,
                                    options,
                                    config);

        return width;
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler child) {
        // Returns -1 for every child, whatever child is passed.
        return -1;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Passes each part of the new configuration to its child. The spacers are updated only
        // when they exist and use optional entries, and the content view gets the entry for its
        // kind. With no content view shown, none of the switch cases match.
        N4RootViewsConfig.N4RootWithApplingConfig.N4ContentContainerConfig config = (N4RootViewsConfig.N4RootWithApplingConfig.N4ContentContainerConfig)boxConfig;

        if (m_leftSpacerView != null) {
            m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
        }

        if (m_rightSpacerView != null) {
            m_rightSpacerView.updateConfig(config.opt_RightSpacer());
        }

        switch (m_viewType) {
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
        }

        m_applingSpacerView.updateConfig(config.get_ApplingSpacer());
        m_applingColumnCCView.updateConfig(config.get_ApplingColumnCC());

        // The fixed sizes depend on padding, margin and child configs, so they are marked stale
        // before the base class handles the update.
        m_childsFixSizes = -1; // Invalidate the dimensions cache to get recalculated

        super.onUpdateConfig(config);
    }
}
