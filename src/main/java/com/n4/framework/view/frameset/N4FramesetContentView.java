/*
 * Lays out a frameset page as three stacked children: a header component container, the slot body
 * and a footer component container. Slot layout, spacing and dynamic-width values live in the body
 * view: onUpdateConfig writes them there, and the dynamic-size getters read them back. setAPI
 * binds a controller, creates or clears the header and footer containers, then resets the body and
 * requests a new dynamic calculation. Before each measure and slot calculation, the view decides
 * whether to use a slot switcher in the footer. The switcher's click and long-click callbacks land
 * back here and step or split the body's slots.
 */
package com.n4.framework.view.frameset;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FramesetContentType;
import com.n4.framework.uidl.generated.N4framesetColumnWidth;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4FramesetContentView extends N4FlowLayout implements N4DynamicRootViewElementTraitAPI, N4OnActionClickListener, View.OnLongClickListener
{
    private N4FramesetContentBodyView m_bodyView;
    private N4StaticComponentContainerView m_headerCCView;
    private N4StaticComponentContainerView m_footerCCView;

    public N4FramesetContentView(Context context)
    {
        super(context);

        // Children are added in this order (header, body, footer), so that is their child order in
        // the flow layout.
        m_headerCCView = new N4StaticComponentContainerView(context);
        m_headerCCView.setPaintLevel(6);
        addView(m_headerCCView);

        m_bodyView = new N4FramesetContentBodyView(context);
        addView(m_bodyView);

        m_footerCCView = new N4StaticComponentContainerView(context);
        m_footerCCView.setPaintLevel(5);
        addView(m_footerCCView);
    }

    /**
     * Casts whatever component the header container holds. The result is null when no component is
     * set, and a ClassCastException is thrown when the component is of another type.
     */
    public N4HeaderAreaView getHeaderAreaView()
    {
        return (N4HeaderAreaView) ((N4HeaderContainerView) m_headerCCView.getComponentViewAPI());
    }

    public N4FooterAreaView getFooterAreaView()
    {
        return (N4FooterAreaView) ((N4FooterContainerView) m_footerCCView.getComponentViewAPI());
    }

    /**
     * Shows the primary action in the header's right action area only when there is no nav bar and
     * the action menu has a primary action. Every other case hides that area. The method returns
     * early, changing nothing, when there is no header container or header view.
     */
    public void updateActionMenu(N4NavBarView navbar, ActionMenu actionMenu)
    {
        N4HeaderContainerView headerArea = (N4HeaderContainerView) getHeaderAreaView();

        if (headerArea == null) return;

        N4ViewHeaderView headerView = headerArea.getHeaderView();
        if (headerView == null) return;

        // Stays true unless the primary action was actually installed, so every other path falls
        // through to hiding the right action area.
        boolean reset = true;

        if (navbar == null && actionMenu != null)
        {
            PrimaryAction primaryAction = actionMenu.primaryAction;
            if (primaryAction != null)
            {
                headerView.showRightActionAreaView(true).getPrimaryActionItemView().setPrimaryActionAPI(primaryAction);
                reset = false;
            }
        }

        if (reset) headerView.showRightActionAreaView(false);
    }

    /**
     * Order matters here. The body gets the controller before the controller is given this view.
     * Header and footer containers are set up before updateActionMenu reads the header view. reset
     * runs last, so the dynamic calculation sees the finished setup.
     */
    public void setAPI(FramesetViewController controllerAPI)
    {
        m_bodyView.setAPI(controllerAPI);
        controllerAPI.impl_assign_view(this);

        if (controllerAPI.m_impl_headerArea != null)
        {
            N4HeaderContainerView headerAreaView = (N4HeaderContainerView) m_headerCCView.getComponentViewAPI();
            // An existing header container is reused and only given the new area API; a new one is
            // created only when none is attached.
            if (headerAreaView == null) setHeaderContainerView(headerAreaView = new N4HeaderContainerView(getContext()));
            headerAreaView.setAPI(controllerAPI.m_impl_headerArea);
        }
        else setHeaderContainerView(null);

        if (controllerAPI.m_impl_footerArea != null)
        {
            N4FooterContainerView footerAreaView = (N4FooterContainerView) m_footerCCView.getComponentViewAPI();
            // Same reuse-or-create rule as the header: the container built here is also the one
            // initSingleSlotMode later reuses for the slot switcher.
            if (footerAreaView == null) setFooterContainerView(footerAreaView = new N4FooterContainerView(getContext()));
            footerAreaView.setAPI(controllerAPI.m_impl_footerArea);
        }
        else setFooterContainerView(null);

        updateActionMenu(controllerAPI.impl_getNavBar(), controllerAPI.getActionMenu());
        reset();
    }

    public void invalidateSlots(Iterable<String> reloadMap)
    {
        m_bodyView.invalidateSlots(reloadMap);
    }

    /**
     * The body returns true only when it accepted a changed callback, so an unchanged callback
     * triggers no reset or recalculation.
     */
    public void setFillSlotCallback(N4FramesetFillSlotCallback callback)
    {
        if (m_bodyView.setFillSlotCallback(callback))
        {
            reset();
        }
    }

    public N4FramesetSlotView getSlotView(String slotId)
    {
        return  m_bodyView.getSlotView(slotId);
    }

    public N4FramesetContentBodyView getBodyView() { return m_bodyView; }

    public void reset()
    {
        m_bodyView.reset();

        requestDynamicCalculation();
    }

    /**
     * The switcher mode is settled first, so the body computes its slots for the mode that applies
     * to the current orientation and slot count.
     */
    public final void calculateSlots(int scaleFactor, int targetMaxWidth)
    {
        initSingleSlotMode();

        m_bodyView.calculateSlots(scaleFactor, targetMaxWidth);
    }

    public N4StaticComponentContainerView getHeaderCCView()
    {
        return m_headerCCView;
    }

    public N4StaticComponentContainerView getFooterCCView()
    {
        return m_footerCCView;
    }

    public void setHeaderContainerView(N4HeaderContainerView view)
    {
        m_headerCCView.setComponentViewAPI(view);
    }

    public void setFooterContainerView(N4FooterContainerView view)
    {
        m_footerCCView.setComponentViewAPI(view);
    }

    /**
     * This and the three getters below return values that onUpdateConfig copies into the body: 0
     * when initial width or scale factor is absent, -1 when min or max width is absent.
     */
    @Override
    public int getInitialWidth()
    {
        return m_bodyView.m_initialWidth;
    }

    @Override
    public int getDynamicScaleFactor()
    {
        return m_bodyView.m_dynScaleFactor;
    }

    @Override
    public int getDynamicMinWidth() { return m_bodyView.m_dynMinWidth; }

    @Override
    public int getDynamicMaxWidth() { return m_bodyView.m_dynMaxWidth; }

    /**
     * Builds the pair consumed by N4FramesetLayoutCalculator: index 0 (INDEX_MIN_WIDTH) is the
     * scaled minimum width, and index 1 (INDEX_PERCENTAGE) is the percentage, which is left
     * unscaled. For example, a minimum of 100 at scale 2 and 30 percent give {200, 30}.
     */
    private static int[] getCalculateColumnWidthValuesFromFramesetColumnWidthConfigType(N4ViewOptions viewOptions, N4framesetColumnWidth columnConfig)
    {
        return new int[]
        {
            viewOptions.scale(columnConfig.get_minInitialWidth()),
            columnConfig.get_percentage()
        };
    }
    @Override
    protected Rect getOptimizedBackgroundRect()
    {
        // The body computes the rect in its own coordinates; offsetting by the body's left and top
        // converts it to this view's coordinates.
        Rect rect = m_bodyView.calcOptimizedBackgroundRect();
        rect.offset(m_bodyView.getLeft(), m_bodyView.getTop());
        return rect;
    }

    private void nextSlot()
    {
        m_bodyView.nextSlot();
    }

    private void switchSplitMode()
    {
        m_bodyView.switchSplitMode();
    }

    /**
     * Runs on every measure and every calculateSlots call, so rotating the device or changing the
     * slot count switches the mode on or off. The body layout is always re-initialised. The
     * switcher logic runs only in mobile mode and only once the body has a controller.
     */
    private void initSingleSlotMode()
    {
        m_bodyView.initLayout();

        if (N4GlobalConfig.USE_MOBILE_MODE && m_bodyView.getAPI() != null)
        {
            N4ScreenView screenView = getScreenView();
            N4FooterContainerView footerContainerView = (N4FooterContainerView) m_footerCCView.getComponentViewAPI();

            // Switcher mode needs all three conditions: a screen view is found, it is portrait,
            // and the body has more than one slot. For example, two slots in landscape take the
            // reset branch.
            if (screenView != null && screenView.isPortrait() && m_bodyView.getSlotCount() > 1)
            {
                m_bodyView.setSlotSwitcherrMode(true);

                // create slot switcher on demand:
                if (footerContainerView == null) setFooterContainerView(footerContainerView = new N4FooterContainerView(getContext()));

                N4FramesetSlotSwitcherView slotSwitcherView = footerContainerView.showFramesetSlotSwitcherView(true);
                // Both listeners point back to this view: a tap calls nextSlot, and a long press
                // calls switchSplitMode.
                slotSwitcherView.setOnActionClickListener(this);
                slotSwitcherView.setOnLongClickListener(this);
            }
            else // reset:
            {
                m_bodyView.setSlotSwitcherrMode(false);
                // The footer is never created just to hide the switcher; if no footer container
                // exists there is nothing to hide.
                if (footerContainerView != null) footerContainerView.showFramesetSlotSwitcherView(false);
            }
        }
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Called before the children are measured, so a footer created or changed here is included
        // in this measure pass.
        initSingleSlotMode();
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4FramesetContentType framesetContentConfig = (N4FramesetContentType) config;
        // Spacing and width values are scaled through the view options, while the percentage and
        // the dynamic scale factor are copied unscaled.
        N4ViewOptions viewOptions = getViewOptions();

        m_bodyView.m_columnSpacing = viewOptions.scale(framesetContentConfig.get_columnSpacing());
        m_bodyView.m_rowSpacing = viewOptions.scale(framesetContentConfig.get_rowSpacing());

        m_bodyView.m_columnWidthS = getCalculateColumnWidthValuesFromFramesetColumnWidthConfigType(viewOptions, framesetContentConfig.get_columnWidthS());
        m_bodyView.m_columnWidthM = getCalculateColumnWidthValuesFromFramesetColumnWidthConfigType(viewOptions, framesetContentConfig.get_columnWidthM());
        m_bodyView.m_columnWidthL = getCalculateColumnWidthValuesFromFramesetColumnWidthConfigType(viewOptions, framesetContentConfig.get_columnWidthL());

        m_bodyView.m_initialWidth = framesetContentConfig.has(13)
                ? viewOptions.scale(framesetContentConfig.get_initialWidth())
                : 0;
        m_bodyView.m_dynScaleFactor = framesetContentConfig.has(14)
                ? framesetContentConfig.get_scaleFactor()
                : 0;

        m_bodyView.m_dynMinWidth = framesetContentConfig.has(15)
                ? viewOptions.scale(framesetContentConfig.get_minWidth())
                : -1;
        m_bodyView.m_dynMaxWidth = framesetContentConfig.has(16)
                ? viewOptions.scale(framesetContentConfig.get_maxWidth())
                : -1;

        // Child configs are applied before the superclass update, after all the body fields above
        // have been filled in.
        m_headerCCView.updateConfig(framesetContentConfig.get_HeaderContainerCC());
        m_footerCCView.updateConfig(framesetContentConfig.get_FooterContainerCC());
        m_bodyView.updateConfig(framesetContentConfig.get_Body());
        super.onUpdateConfig(config);
    }

    @Override
    public void onActionClick(View clickedView)
    {
        nextSlot();
    }

    @Override
    public boolean onLongClick(View view)
    {
        // Returning true consumes the long press, so no click is also delivered for it.
        switchSplitMode();
        return true;
    }
}
