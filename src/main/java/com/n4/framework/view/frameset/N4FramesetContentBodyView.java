/*
 * Arranges frameset slot views in rows and columns. The layout comes from the view controller, or
 * from the fill callback when there is no controller, and initLayout creates one
 * N4FramesetSlotView for each SlotDefinition. Each measure pass recomputes column widths only when
 * the width changes and row heights only when the height changes, pushes size, visibility and
 * width to every slot, and then measures the slots; onLayout places each slot by summing the
 * widths and heights of the cells before it. In slot switcher mode the real layout is swapped for
 * one or two single-column rows, and the slot list is walked starting at m_currentSlot.
 */
package com.n4.framework.view.frameset;

import android.content.Context;
import android.view.ViewParent;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FramesetContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.root.container.N4PopupRVContainerView;
import com.n4.framework.view.root.container.N4SheetRVContainerView;
import com.n4.framework.view.root.container.N4WindowView;

import java.util.ArrayList;

public class N4FramesetContentBodyView
        extends N4FlowLayout
{
    private FramesetViewController m_api;
    // The layout as given by the ViewController or the fill callback
    private FramesetLayout m_layout;
    // Either "m_layout" or an adapted layout in slot switcher mode
    private FramesetLayout m_viewLayout;
    /**
     * Starts at Integer.MIN_VALUE so the first measure always differs; reset and mode changes set
     * it to -1 to force new widths.
     */
    private int m_lastFramesetWidth = Integer.MIN_VALUE;
    /**
     * -1 makes the next measure pass recompute row heights even when the height itself has not
     * changed.
     */
    private int m_lastFramesetHeight;
    /**
     * Rebuilt on each width change, and null when no layout is available.
     */
    private N4FramesetLayoutCalculator m_calculator;
    private int m_windowHeight;
    // In slot switcher mode, the currently visible slot (or top slot index, if split view is active)
    private int m_currentSlot;
    private boolean m_slotSwitcherMode;
    private boolean m_slotSwitcherSplitMode;

    /**
     * Used both as the gap when column widths are calculated and as the horizontal gap between
     * slots in onLayout.
     */
    int m_columnSpacing;
    /**
     * Added below a row in onLayout only when that row has a non-zero height.
     */
    int m_rowSpacing;
    int[] m_columnWidthS;
    int[] m_columnWidthM;
    int[] m_columnWidthL;
    int m_initialWidth;
    int m_dynScaleFactor;
    int m_dynMinWidth;
    int m_dynMaxWidth;

    /**
     * Used only when m_api is null: it supplies the layout and fills each slot view.
     */
    private N4FramesetFillSlotCallback m_fillCallback;

    public N4FramesetContentBodyView(Context context) {
        super(context);
    }

    public FramesetViewController getAPI() {
        return m_api;
    }

    public void setAPI(FramesetViewController api) {
        m_api = api;
    }

    public void initLayout()
    {
        // Runs only once, while no layout is stored; reset() clears m_layout to allow a rebuild.
        if (m_layout != null) {
            return;
        }
        if (m_api != null)
            m_layout = m_api.getFramesetLayout();
        else if (m_fillCallback != null)
            m_layout = m_fillCallback.getFramesetLayout();
        else
            m_layout = null;
        if (m_layout == null)
            return;

        N4FramesetContentType.N4BodyConfig.N4FramesetSlotConfig
                framesetSlotConfig = null;
        // The slot config is applied only to newly created views; existing slot views receive
        // config changes through onUpdateConfig.
        if (getBoxConfig() != null)
            framesetSlotConfig = ((N4FramesetContentType.N4BodyConfig) getBoxConfig()).get_FramesetSlot();

        // A layout without slots has a null slot list.
        if (m_layout.impl_getSlots() == null)
            return;

        // Slot views are matched by identifier, so an existing view is reused, and every slot in
        // the list is refreshed through updateSlot.
        for (SlotDefinition def : m_layout.impl_getSlots()) {
            N4FramesetSlotView slotView = getSlotView(def.identifier);
            if (slotView == null) {
                slotView = new N4FramesetSlotView(getContext(), def);
                if (framesetSlotConfig != null)
                    slotView.updateConfig(framesetSlotConfig);
                addView(slotView);
            }
            updateSlot(slotView, def.identifier);
        }
    }

    public int getSlotCount()
    {
        initLayout();
        // Triggers initLayout first, so the count reflects the current source; it is 0 when there
        // is no layout or no slot list.
        if( m_layout != null && m_layout.impl_getSlots() != null )
            return m_layout.impl_getSlots().size();
        return 0;
    }

    boolean setFillSlotCallback(N4FramesetFillSlotCallback callback)
    {
        // Returns false for the same instance; a changed callback does not clear the layout built
        // earlier.
        if (m_fillCallback == callback) {
            return false;
        }
        m_fillCallback = callback;
        return true;
    }

    public N4FramesetSlotView getSlotView(String identifier)
    {
        for (int i = 0, size = getChildCount(); i < size; i++)
        {
            // Every child is cast to N4FramesetSlotView, so this view may hold only slot views as
            // children.
            N4FramesetSlotView childView = (N4FramesetSlotView)getChildAt(i);
            if (identifier.equals(childView.getSlotDefinition().identifier))
                return childView;
        }
        return null;
    }

    public void invalidateSlots(Iterable<String> identifiers) {
        for (String identifier : identifiers) {
            N4FramesetSlotView view = getSlotView(identifier);
            // Identifiers with no matching slot view are skipped without error.
            if (view != null)
                updateSlot(view, identifier);
        }
    }

    /**
     * Drops the current layout and all slot views
     */
    public void reset()
    {
        // m_currentSlot and the switcher flags keep their values across a reset.
        m_lastFramesetWidth = -1;
        m_layout = null;
        m_viewLayout = null;
        removeAllViews();
    }

    /**
     * Recalculates the slot widths when the available width has changed.
     */
    public final void calculateSlots(int containerWidth, int windowHeight)
    {
        initLayout();

        // When the width is unchanged the calculator is kept, but the slot views are still marked
        // for an update.
        if (containerWidth == m_lastFramesetWidth) {
            m_updateSlotViews = true;
            return;
        }

        m_lastFramesetWidth = containerWidth;

        // reset/prevent reuse of previously calculated height values
        m_lastFramesetHeight = -1;

        int[] padding = getPadding(getViewOptions(), getBoxConfig());
        // padding[0] and padding[1] are the horizontal paddings; for example, 1000 - (16 + 16) =
        // 968.
        int calculatedContainerWidth = containerWidth - (padding[0] + padding[1]);

        if (m_layout != null) {
            FramesetLayout layout = m_layout;
            // The switcher layout has one row of type A, or two in split mode, while the slot list
            // itself is still taken from m_layout.
            if (m_slotSwitcherMode) {
                if (m_slotSwitcherSplitMode)
                    layout = new FramesetLayout(new RowLayout[]{RowLayout.A, RowLayout.A});
                else
                    layout = new FramesetLayout(new RowLayout[]{RowLayout.A});
            }
            m_viewLayout = layout;
            m_calculator = new N4FramesetLayoutCalculator(layout);
            m_calculator.calculateWidths(calculatedContainerWidth, m_columnSpacing, m_columnWidthS,
                                         m_columnWidthM, m_columnWidthL);
            m_windowHeight = windowHeight;
        }
        else {
            m_calculator = null;
        }

        m_updateSlotViews = true;
    }

    /**
     * If this is true, updateSlotViews() will be called in onMeasureChildren().
     */
    private boolean m_updateSlotViews = true;

    /**
     * Applies the calculator's results to each slot view, in the same rotated order that measuring
     * and layout use.
     */
    private void updateSlotViews() {
        if (m_calculator == null)
            return;

        FramesetLayout layout = m_viewLayout;
        RowLayout[] rowLayout = layout.impl_getRowLayout();

        ArrayList<SlotDefinition> slots = m_layout.impl_getSlots();
        final int slotCount = (slots != null) ? slots.size() : 0;
        for (int rotatedIndex = 0; rotatedIndex < slotCount; ++rotatedIndex) {
            // The rotation starts at m_currentSlot: with 3 slots and m_currentSlot 1, the slots
            // are visited in the order 1, 2, 0.
            SlotDefinition slotDef = slots.get((m_currentSlot + rotatedIndex) % slotCount);
            N4FramesetSlotView slotView = getSlotView(slotDef.identifier);
            if (slotView == null)
                continue;

            // index across all of the columns/rows
            int columnIndex;
            int rowIndex;

            int columnWidth;
            N4FramesetSlotView.Size size;
            boolean visible;
            // In switcher mode the first rotated slot (the first two in split mode) takes row
            // rotatedIndex of the switcher layout, because getSlotSize reads its second argument
            // as the row; hidden slots fall back to the values of cell 0,0.
            if (m_slotSwitcherMode) {
                columnIndex = rotatedIndex;
                rowIndex = 0;
                visible = rotatedIndex < (m_slotSwitcherSplitMode ? 2 : 1);
                if (visible) {
                    size = getSlotSize(rowLayout, columnIndex, rowIndex);
                    columnWidth = m_calculator.getColumnWidth(columnIndex, rowIndex);
                }
                else {
                    columnIndex = rowIndex = 0;
                    size = getSlotSize(rowLayout, columnIndex, rowIndex);
                    columnWidth = m_calculator.getColumnWidth(columnIndex, rowIndex);
                }
            }
            else {
                // Slot definitions number rows and columns from 1, and the calculator indices
                // start at 0.
                columnIndex = slotDef.column - 1;
                rowIndex = slotDef.row - 1;
                size = getSlotSize(rowLayout, rowIndex, columnIndex);
                columnWidth = m_calculator.getColumnWidth(slotDef);
                visible = true;
            }

            slotView.setSize(size);
            // Hidden slots stay as children and are still measured and placed, at the position of
            // the first cell.
            slotView.setViewVisibility(visible ? VISIBLE : INVISIBLE);
            slotView.calculateDynamicComponentsWidth(columnWidth, m_windowHeight);
        }
    }

    private void updateSlot(N4FramesetSlotView slotView, String identifier) {
        if (m_api != null) {
            FramesetSlotController controller = m_api.impl_getSlotController(identifier);
            // The stack and action are copied before the null check; an instanceof test is false
            // for null, so nothing happens here when there is no controller.
            if (controller instanceof UIController) {
                // HACK: Passthrough UI
                UIController uiController = (UIController) controller;
                uiController.m_impl_uiStack = m_api.m_impl_uiStack;
                uiController.m_impl_action = m_api.m_impl_action;
            }
            if (controller == null)
                return;
            slotView.setAPI(controller);
            slotView.updateSlotHeader(m_api.getTitleForSlot(identifier, controller), m_api.getActionsForSlot(identifier, controller));
        }
        else {
            // In callback mode the callback fills the slot view directly.
            m_fillCallback.fillSlotView(slotView);
        }
    }

    public void setSlotSwitcherrMode(boolean mode)
    {
        if (m_slotSwitcherMode == mode)
            return;

        m_slotSwitcherMode = mode;
        // Force recalculation of layout and view sizes
        m_lastFramesetWidth = -1;
        requestLayout();
    }

    public boolean isSlotSwitcherMode()
    {
        return m_slotSwitcherMode;
    }

    public void nextSlot()
    {
        // Moves to the next slot and wraps around: with 3 slots, index 2 goes back to 0.
        m_currentSlot = (m_currentSlot + 1) % getSlotCount();
        m_updateSlotViews = true;
        requestLayout();
    }

    public void switchSplitMode()
    {
        m_slotSwitcherSplitMode = !m_slotSwitcherSplitMode;
        // Force recalculation of slot view sizes
        m_lastFramesetWidth = -1;
        m_updateSlotViews = true;
        requestLayout();
    }

    /**
     * Reads the RowLayout constant's name as a string of size letters, one per column, and picks
     * the letter at columnIndex. For example, name "A" at column 0 gives Size.A; any letter other
     * than A, L or S gives Size.M.
     */
    private static N4FramesetSlotView.Size getSlotSize(RowLayout[] rowLayout, int rowIndex,
                                                       int columnIndex)
    {
        if (rowLayout == null)
            throw new IllegalArgumentException("Invalid rowLayout given");
        if (rowIndex < 0 || rowIndex >= rowLayout.length)
            throw new IllegalArgumentException("Invalid row given");
        final String layout = rowLayout[rowIndex].name();
        if (columnIndex < 0 || columnIndex >= layout.length())
            throw new IllegalArgumentException("Invalid col given");

        switch (layout.charAt(columnIndex)) {
            case 'A': // A
                return N4FramesetSlotView.Size.A;
            case 'L': // L
                return N4FramesetSlotView.Size.L;
            case 'S': // S
                return N4FramesetSlotView.Size.S;
            default: // M
                return N4FramesetSlotView.Size.M;
        }
    }

    /**
     * We measure our children always, but only calculate the layout when our size changes
     */
    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Walks up the ancestors and takes the expected window height from the first window, popup
        // or sheet container it finds; if there is none, the height stays 0.
        if (contentWidth != m_lastFramesetWidth) {
            // Find parent of type N4WindowView, N4PopupRVContainerView or N4SheetRVContainerView to get actual screen height
            int screenHeight = 0;
            ViewParent parent = getParent();
            while (parent != null) {
                if (parent instanceof N4WindowView)  {
                    N4WindowView windowView = (N4WindowView)parent;
                    screenHeight = windowView.getExpectedWindowHeight();
                    break;
                } else if (parent instanceof N4PopupRVContainerView) {
                    N4PopupRVContainerView windowView = (N4PopupRVContainerView) parent;
                    screenHeight = windowView.getExpectedWindowHeight();
                    break;
                } else if (parent instanceof N4SheetRVContainerView) {
                    N4SheetRVContainerView windowView = (N4SheetRVContainerView) parent;
                    screenHeight = windowView.getExpectedWindowHeight();
                    break;
                } else {
                    parent = parent.getParent();
                }
            }
            calculateSlots(contentWidth, screenHeight);
        }
        // Also true right after calculateSlots, because that method sets m_lastFramesetHeight to
        // -1.
        if (contentHeight != m_lastFramesetHeight) {
            m_calculator.calculateHeights(contentHeight, m_rowSpacing);
            m_lastFramesetHeight = contentHeight;
        }

        if(m_updateSlotViews) {
            updateSlotViews();
        }

        // Children get EXACTLY unless the parent's spec is UNSPECIFIED, so an AT_MOST parent spec
        // still fixes each slot to its cell size.
        int childWidthMode = widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
        int childHeightMode = heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;

        ArrayList<SlotDefinition> slots = m_layout.impl_getSlots();
        final int slotCount = (slots != null) ? slots.size() : 0;
        // Uses the same rotation and visibility rule as updateSlotViews, so each slot is measured
        // with the cell it was configured for.
        for (int rotatedIndex = 0; rotatedIndex < slotCount; ++rotatedIndex) {
            SlotDefinition slotDef = slots.get((m_currentSlot + rotatedIndex) % slotCount);
            N4FramesetSlotView slotView = getSlotView(slotDef.identifier);
            if (slotView == null)
                continue;

            final int slotWidth;
            final int slotHeight;
            if (m_slotSwitcherMode) {
                int columnIndex = rotatedIndex;
                int rowIndex = 0;
                boolean visible = rotatedIndex < (m_slotSwitcherSplitMode ? 2 : 1);
                if (visible) {
                    slotWidth = m_calculator.getColumnWidth(columnIndex, rowIndex);
                    slotHeight = m_calculator.getColumnHeight(columnIndex, rowIndex);
                }
                else {
                    columnIndex = rowIndex = 0;
                    slotWidth = m_calculator.getColumnWidth(columnIndex, rowIndex);
                    slotHeight = m_calculator.getColumnHeight(columnIndex, rowIndex);
                }
            }
            else {
                slotWidth = m_calculator.getColumnWidth(slotDef);
                slotHeight = m_calculator.getColumnHeight(slotDef);
            }
            int measuredSlotWidth = MeasureSpec.makeMeasureSpec(slotWidth, childWidthMode);
            int measuredSlotHeight = MeasureSpec.makeMeasureSpec(slotHeight, childHeightMode);
            slotView.measure(measuredSlotWidth, measuredSlotHeight);
        }

        setMeasuredDimension(
                N4ViewHelper.resolveMeasureWidth(this, this, contentWidth, widthMeasureSpec),
                N4ViewHelper.resolveMeasureHeight(this, this, contentHeight, heightMeasureSpec)
        );
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        N4FramesetContentType.N4BodyConfig config = (N4FramesetContentType.N4BodyConfig) getBoxConfig();
        int[] padding = getPadding(getViewOptions(), config);

        // padding[0] is the left padding and padding[2] the top padding, matching the calculator's
        // content area.
        int leftStart = padding[0];
        int topStart = padding[2];
        if(m_calculator != null) {
            ArrayList<SlotDefinition> slots = m_layout.impl_getSlots();
            final int slotCount = (slots != null) ? slots.size() : 0;
            for (int rotatedIndex = 0; rotatedIndex < slotCount; ++rotatedIndex) {
                SlotDefinition slotDef = slots.get((m_currentSlot + rotatedIndex) % slotCount);
                N4FramesetSlotView slotView = getSlotView(slotDef.identifier);
                if (slotView == null)
                    continue;

                int columnIndex;
                int rowIndex;
                // In switcher mode the visible slots stack in column 0, one per row; hidden slots
                // go to the origin.
                if (m_slotSwitcherMode) {
                    boolean visible = rotatedIndex < (m_slotSwitcherSplitMode ? 2 : 1);
                    if (visible) {
                        columnIndex = 0;
                        rowIndex = rotatedIndex;
                    }
                    else {
                        columnIndex = rowIndex = 0;
                    }
                }
                else {
                    columnIndex = slotDef.column - 1;
                    rowIndex = slotDef.row - 1;
                }

                int offsetLeft = 0;
                // Adds up the widths of the earlier columns in the row, each with one spacing:
                // widths 300 and 200 with a spacing of 10 give 520 for column 2, before the left
                // padding is added.
                for (int j = 0; j < columnIndex; j++)
                    offsetLeft += m_calculator.getColumnWidth(rowIndex, j) + m_columnSpacing;

                int offsetTop = 0;
                for (int i = 0; i < rowIndex; i++) {
                    int slotHeight = m_calculator.getColumnHeight(i, columnIndex);
                    // Rows with zero height add neither height nor spacing, so a collapsed row
                    // leaves no gap.
                    if (slotHeight > 0)
                        offsetTop += slotHeight + m_rowSpacing;
                }

                offsetLeft += leftStart;
                offsetTop += topStart;

                // Each slot keeps its measured size; only its position comes from the offsets.
                slotView.layout(offsetLeft, offsetTop, offsetLeft + slotView.getMeasuredWidth(), offsetTop + slotView.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4FramesetContentType.N4BodyConfig bodyConfig = (N4FramesetContentType.N4BodyConfig) config;
        // Each slot view gets the FramesetSlot part of the body config, the same part that
        // initLayout gives to new slots.
        for(int i = 0, s = getChildCount(); i < s; i++) {
            N4FramesetSlotView slotView = (N4FramesetSlotView) getChildAt(i);
            slotView.updateConfig(bodyConfig.get_FramesetSlot());
        }
        super.onUpdateConfig(config);
    }
}
