/*
 * An abstract Android view group that lays out rows of template cells on a column grid, with
 * optional start and end indicator icon blocks and an optional floating cell. onUpdateConfig reads
 * the box config and drops the cached grid info. onMeasureChildren then removes padding and gets
 * the grid info through getTemplateGridInfo, which also asks the subclass to fill its cells
 * through fillTemplateView. It measures the indicator blocks, measures the rows through
 * computeTemplateRowHeights and gives any spare exact height to spacer rows. onLayoutChildren and
 * onDraw rely on the fields that measuring caches (grid info, rows height, box height, no-space
 * flag), so measuring has to run before layout and drawing.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.Nullable;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4LineAndRowSpacing;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4singleRowAutoPreviewImageSizeOffset;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4RequestUniversalGridViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Rows are kept in m_templateRows in display order. Their non-null cells, the indicator icons and
 * the floating cell are added as direct children of this group, so one measure and layout pass
 * sizes and places all of them. The order of children does not matter for placement, because
 * layoutTemplateRows walks the row list.
 */
public abstract class N4TemplateBoxView extends N4FlowLayout implements N4TemplateRowAPI {
    /**
     * A closed set of custom color contexts. Each constant maps to the state key at the same
     * position in ColorContextStateIDs, so a custom context and a box-config name at the same
     * position produce the same key.
     */
    public enum ColorContext {
        GLUE_50,
        GLUE_1001,
        GREY_15,
        GREY_30,
        GREY_50,
        GREY_75,
        GREY_100,
        GREY_250,
        GREY_700,
        MATTE_NEUTRAL_BLUE_60,
        MATTE_NEUTRAL_BLUE_100,
        MATTE_NEUTRAL_BLUE_460,
        MATTE_WARM_GREY_500,
        NEUTRAL_BLUE_10,
        NEUTRAL_BLUE_30,
        VANILLA_25,
        VANILLA_50,
        VANILLA_75,
        WARM_GREY_30,
        WARM_GREY_75,
        WARM_GREY_150,
        WHITE,
    }

    /**
     * A scratch record for one cell during one measure pass in computeTemplateRowHeights.
     * layoutTemplateRows builds its own lighter copies. A placeholder, which is a null entry in a
     * row's cell list, gets a record whose rowLayoutOrigin points at the record of the cell that
     * spans down into that row.
     */
    private static class CellLayoutInfo {
        /**
         * The x offset where a row-spanning cell starts, written by handleRowSpan and handed to
         * the cell through setSpanX. A value of 0 means no span position was computed, and layout
         * then keeps its running x.
         */
        int spanX;
        /**
         * The width the cell is finally measured with: the natural width plus any share of spare
         * row space, minus any shrinkage, and after span alignment in handleRowSpan.
         */
        int effectiveWidth;
        /**
         * The width the cell asks for, raised to minWidth when it is smaller. Placeholders add
         * their origin's natural width to the row total, so a spanning column takes up room in
         * every row it covers.
         */
        int naturalWidth;
        /**
         * A value of -1 means the cell has no minimum. Both the natural-width clamp and the shrink
         * pass of step 2 skip such cells, so they are never shrunk.
         */
        int minWidth = -1;
        /**
         * Empty cells are still measured, but step 4 records their height as 0, so they do not
         * make the row taller.
         */
        boolean isEmptyCell;
        int rowIndex;
        int rowSpan;
        /**
         * Counts how many of the span's rows the handleRowSpanEdges sweep has reached. When it
         * equals rowSpan, handleRowSpan aligns that span.
         */
        int runnerHits;
        CellLayoutInfo rowLayoutOrigin;
        N4TemplateCellView.TemplateType templateType;
        /**
         * The height hint passed as an UNSPECIFIED measure spec in step 4. For image AUTO_SIZE
         * cells step 2 replaces it with the summed height of all rows the cell covers.
         */
        int autoHeight;
        // The base height
        int baseHeight;
        // The measured cell height
        int height;
        /**
         * fontSize and noOverflow of every cell feed N4LineAndRowSpacing when the space between
         * this row and the next valid row is worked out.
         */
        int fontSize;
        boolean noOverflow;
        /**
         * Set on image AUTO_SIZE cells. It keeps them out of the spare-width distribution, because
         * their size is driven by the height of the rows they span.
         */
        boolean noAutoCell;
        /**
         * Extra width added only at measure time, so a ribbon cell can draw past its grid slot by
         * its overflow padding.
         */
        int overflowRightOffset;
    }

    /**
     * Per-row state for the lock-step span sweep in handleRowSpanEdges. runnerX adds up the widths
     * and gutters of the cells passed so far, and runnerCellIndex is the next cell to visit.
     * paused stops the row until every other row that shares the span it reached has caught up.
     */
    private static class RowLayoutInfo {
        int runnerX;
        int runnerCellIndex;
        CellLayoutInfo[] cellInfos;
        /**
         * The number of entries in cellInfos that are filled. GONE cells get no entry, so the
         * array is packed from index 0 and any slots at or beyond this count stay null.
         */
        int numberOfCells;
        boolean paused;
        /**
         * The scaled space below this row, written while the next row is processed in step 1. Step
         * 2 reads it to add up the heights of spanned rows for image cells.
         */
        int computedRowSpace;
    }

    /**
     * The size of the arrays that track open row spans. One row can have at most this many spans
     * open at the same time.
     */
    static final int MAX_ALLOWED_COLUMNS = 16;
    private static final String LOG_TAG = N4TemplateBoxView.class.getSimpleName();

    /**
     * Cached grid info. It is null before the first measure and after onUpdateConfig, and
     * fillTemplateView may also leave it null. requestViewContextInfo and onLayoutChildren read it
     * directly, without recomputing it.
     */
    private N4TemplateGridInfo m_templateGridInfo = null;
    /**
     * The content width the cache was computed for. Measuring at any other width forces
     * calcTemplateGridInfo and fillTemplateView to run again.
     */
    private int m_widthOfDetectedContentSize = -1;

    /**
     * Read from the box config. When set, the grid margin split is taken off the content width
     * while measuring and applied as left and right insets during layout.
     */
    private boolean m_useGridMargin = false;

    /**
     * Starts as WRAP_CONTENT. It is only stored here and returned by getDefaultWidth for callers
     * that size the box.
     */
    private int m_defaultWidth = LayoutParams.WRAP_CONTENT;
    private int m_defaultHeight = LayoutParams.WRAP_CONTENT;

    /**
     * The rows in display order, including spacer rows. Spacer rows own no child views, and
     * onMeasureChildren decides their height.
     */
    private List<N4AbstractTemplateRow> m_templateRows = new ArrayList<>();
    /**
     * Added as a child by setFloatingCell. It is measured apart from the rows and pinned to the
     * right edge in layoutTemplateRows.
     */
    private N4TemplateCellView m_floatingCell;

    protected TemplateConfig<Object> m_templateConfig;

    // Container for cell indicator badges
    private N4TemplateIndicatorBlockView m_indicatorStartBlockView;
    /**
     * One block per position. updateIndicatorBlockView swaps the icons of the old block for those
     * of the new one.
     */
    private N4TemplateIndicatorBlockView m_indicatorEndBlockView;
    // cached results of measure
    private int m_measuredRowsHeight = 0;
    /**
     * The rows height, or the tallest indicator block if that is taller, plus the vertical
     * padding. onLayoutChildren compares it with the real height for vertical alignment, and
     * onDraw compares it to decide on clipping.
     */
    private int m_measuredBoxHeight = 0;
    /**
     * Set by setTempateInvalid and cleared once getTemplateGridInfo has refilled the cells. While
     * it is set, the next measure calls fillTemplateView even if the width is unchanged.
     */
    private boolean m_templateInvalid;
    /**
     * Set when the indicator blocks leave no width for content. Layout then skips the rows, and
     * onDraw fills the whole box instead.
     */
    private boolean m_noRenderingSpace;

    /**
     * A cached result: null means not known yet, so getRibbonCellOverflowState asks the provider
     * and stores its answer. onUpdateConfig overwrites it when the box config carries a value.
     */
    private Boolean m_ribbonCellOverflow;
    private Function<N4TemplateBoxView, Boolean> m_ribbonCellOverflowStateProvider;

    /**
     * The color context state from the box config, set in onUpdateConfig. A nonzero custom key
     * takes precedence over it in calcTemplateGridInfo.
     */
    private long m_colorContextConfigStateKey;

    protected String m_lastTemplateID;
    protected N4TemplateAPIFillTemplateView m_lastFillTemplateViewAPI;
    protected N4TemplateProvider.TemplateUpdateProvider m_templateUpdateProvider;
    /**
     * 0 means no custom color context. Any other value is one of the keys written by
     * setCustomColorContext.
     */
    private long m_customColorContextConfigStateKey;
    /**
     * 0 means no custom alignment. onLayoutChildren treats 1, 2 and 3 the same way as the box
     * config's vertical template alignment: 1 keeps the rows at the top, 2 moves them down by the
     * whole spare height, and 3 moves them by half of it.
     */
    private int m_customVerticalAlignment;

    @SuppressWarnings("WeakerAccess")
    protected N4TemplateBoxView(Context context) {
        super(context);

        // A view group skips onDraw unless setWillNotDraw(false) is called. It is turned on here
        // only for debug painting; onLayoutChildren turns it on again when there is no room to
        // render.
        if (N4Factory.getInstance().getViewOptions().isDebugPaint()) {
            setWillNotDraw(false);
        }
    }

    //------------------------------------------------------------------
    // class and interface implementation
    //------------------------------------------------------------------
    @androidx.annotation.NonNull
    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Appends the row and attaches each non-null cell as a child. Null entries are placeholders
     * for cells spanning down from a row above and have no view of their own.
     */
    @Override
    public void addRow(N4TemplateRow row) {
        m_templateRows.add(row);
        for (N4TemplateCellView cell : row.getCells()) {
            if (cell != null) {
                addView(cell);
            }
        }
    }

    @Override
    public void addSpacerRow() {
        // Spacer rows add no views. They start with no height of their own and only receive height
        // in onMeasureChildren when the box is measured EXACTLY and taller than its rows.
        m_templateRows.add(new N4TemplateSpacerRow());
    }

    /**
     * Inserts the row at the given list position. addView still appends the cells at the end of
     * the children, which is harmless because placement follows the row list.
     */
    public void addRow(int index, N4TemplateRow row) {
        m_templateRows.add(index, row);
        for (N4TemplateCellView cell : row.getCells()) {
            if (cell != null) {
                addView(cell);
            }
        }
    }

    /**
     * Only N4TemplateRow entries have cells to detach. The floating cell and the indicator icons
     * are left attached, and an index outside the list throws from List.remove.
     */
    public N4AbstractTemplateRow removeRow(int index) {
        N4AbstractTemplateRow row = m_templateRows.remove(index);
        if (row instanceof N4TemplateRow) {
            for (N4TemplateCellView cell : ((N4TemplateRow)row).getCells()) {
                if (cell != null) {
                    removeView(cell);
                }
            }
        }
        return row;
    }

    @Override
    public void removeAllRows() {
        // removeAllViews detaches every child, including the indicator icons and the floating
        // cell. The floating cell reference is cleared to match.
        m_templateRows.clear();
        m_floatingCell = null;
        removeAllViews();
    }

    @androidx.annotation.NonNull
    public List<N4AbstractTemplateRow> getRows() {
        // A read-only wrapper around the live list, so later addRow and removeRow calls show
        // through it.
        return Collections.unmodifiableList(m_templateRows);
    }

    @Override
    public void setFloatingCell(@Nullable N4TemplateCellView cell) {
        if (cell != null) {
            View child = cell.getContentView();
            //noinspection SimplifiableIfStatement
            if (child instanceof N4TemplateFloatingCell) {
                m_floatingCell = cell;
                addView(m_floatingCell);
            }
        }
    }

    @Nullable
    public N4TemplateCellView getFloatingCell() {
        return m_floatingCell;
    }

    /**
     * Marks the template for refilling and requests layout. The actual fillTemplateView call
     * happens in getTemplateGridInfo during the next measure.
     */
    public void setTempateInvalid() {
        m_templateInvalid = true;
        requestLayout();
    }

    /**
     * A config held by the same reference is ignored. For a different object, the new config is
     * always stored, but the template is invalidated only when its ID or value compares as
     * different from the old one. A new object with the same ID and an equal value is therefore
     * kept without a relayout, and a null config on either side compares as null ID and value.
     */
    public <T> void setTemplateConfig(TemplateConfig<T> templateConfig) {
        if(m_templateConfig != templateConfig) {
            String newTemplateID = null;
            N4Object newTemplateValue = null;
            String oldTemplateID = null;
            N4Object oldTemplateValue = null;

            // For compare a part
            if(templateConfig != null) {
                newTemplateID = templateConfig.templateID;
                newTemplateValue = templateConfig.templateValue;
            }

            // For compare a part
            if(m_templateConfig != null) {
                oldTemplateID = m_templateConfig.templateID;
                oldTemplateValue = m_templateConfig.templateValue;
            }

            // Compare important part
            m_templateConfig = (TemplateConfig<Object>) templateConfig;
            if(!CompareHelper.strictOrLooseEquals(newTemplateID, oldTemplateID, true)
                    || !CompareHelper.strictOrLooseEquals(newTemplateValue, oldTemplateValue, true)) {
                setTempateInvalid();
            }
        }
    }

    @Nullable
    public <T> TemplateConfig<T> getTemplateConfig() {
        // An unchecked cast. The caller chooses T, so a mismatch only shows up when the value is
        // used.
        return (TemplateConfig<T>) m_templateConfig;
    }

    /**
     * Does not invalidate or request layout. The new key is read the next time
     * calcTemplateGridInfo runs, which happens when the cache is dropped or the content width
     * changes. null stores 0, so calcTemplateGridInfo falls back to the box-config key.
     */
    public void setCustomColorContext(@Nullable ColorContext colorContext) {
        if(colorContext != null) {
            switch (colorContext) {
                // Each constant gets the same key as the ColorContextStateIDs entry at its enum
                // position. The box-config name at that position therefore gives an identical
                // state.
                case GLUE_50:
                    m_customColorContextConfigStateKey = 134217728L;
                    break;
                case GLUE_1001:
                    m_customColorContextConfigStateKey = 268435456L;
                    break;
                case GREY_15:
                    m_customColorContextConfigStateKey = 402653184L;
                    break;
                case GREY_30:
                    m_customColorContextConfigStateKey = 536870912L;
                    break;
                case GREY_50:
                    m_customColorContextConfigStateKey = 671088640L;
                    break;
                case GREY_75:
                    m_customColorContextConfigStateKey = 805306368L;
                    break;
                case GREY_100:
                    m_customColorContextConfigStateKey = 939524096L;
                    break;
                case GREY_250:
                    m_customColorContextConfigStateKey = 1073741824L;
                    break;
                case GREY_700:
                    m_customColorContextConfigStateKey = 1207959552L;
                    break;
                case MATTE_NEUTRAL_BLUE_60:
                    m_customColorContextConfigStateKey = 1342177280L;
                    break;
                case MATTE_NEUTRAL_BLUE_100:
                    m_customColorContextConfigStateKey = 1476395008L;
                    break;
                case MATTE_NEUTRAL_BLUE_460:
                    m_customColorContextConfigStateKey = 1610612736L;
                    break;
                case MATTE_WARM_GREY_500:
                    m_customColorContextConfigStateKey = 1744830464L;
                    break;
                case NEUTRAL_BLUE_10:
                    m_customColorContextConfigStateKey = 1879048192L;
                    break;
                case NEUTRAL_BLUE_30:
                    m_customColorContextConfigStateKey = 2013265920L;
                    break;
                case VANILLA_25:
                    m_customColorContextConfigStateKey = 2147483648L;
                    break;
                case VANILLA_50:
                    m_customColorContextConfigStateKey = 2281701376L;
                    break;
                case VANILLA_75:
                    m_customColorContextConfigStateKey = 2415919104L;
                    break;
                case WARM_GREY_30:
                    m_customColorContextConfigStateKey = 2550136832L;
                    break;
                case WARM_GREY_75:
                    m_customColorContextConfigStateKey = 2684354560L;
                    break;
                case WARM_GREY_150:
                    m_customColorContextConfigStateKey = 2818572288L;
                    break;
                case WHITE:
                    m_customColorContextConfigStateKey = 2952790016L;
                    break;
            }
        }
        else {
            m_customColorContextConfigStateKey = 0;
        }
    }

    @Nullable
    public N4TemplateBoxView.ColorContext getCustomColorContext() {
        // The reverse of setCustomColorContext. 0, or any key not written by the setter, gives
        // null.
        N4TemplateBoxView.ColorContext colorContext = null;
        if(134217728L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GLUE_50;
        }
        else if(268435456L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GLUE_1001;
        }
        else if(402653184L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_15;
        }
        else if(536870912L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_30;
        }
        else if(671088640L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_50;
        }
        else if(805306368L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_75;
        }
        else if(939524096L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_100;
        }
        else if(1073741824L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_250;
        }
        else if(1207959552L == m_customColorContextConfigStateKey) {
            colorContext = N4TemplateBoxView.ColorContext.GREY_700;
        }
        else if(1342177280L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.MATTE_NEUTRAL_BLUE_60;
        }
        else if(1476395008L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.MATTE_NEUTRAL_BLUE_100;
        }
        else if(1610612736L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.MATTE_NEUTRAL_BLUE_460;
        }
        else if(1744830464L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.MATTE_WARM_GREY_500;
        }
        else if(1879048192L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.NEUTRAL_BLUE_10;
        }
        else if(2013265920L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.NEUTRAL_BLUE_30;
        }
        else if(2147483648L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.VANILLA_25;
        }
        else if(2281701376L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.VANILLA_50;
        }
        else if(2415919104L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.VANILLA_75;
        }
        else if(2550136832L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.WARM_GREY_30;
        }
        else if(2684354560L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.WARM_GREY_75;
        }
        else if(2818572288L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.WARM_GREY_150;
        }
        else if(2952790016L == m_customColorContextConfigStateKey) {
            colorContext = ColorContext.WHITE;
        }

        return colorContext;
    }

    /**
     * BOTTOM and the three TEXT_* values all store 2. The getter therefore returns BOTTOM for
     * them, and onLayoutChildren handles them the same way. null stores 0, which hands the choice
     * back to the box config.
     */
    public void setCustomVerticalAlignment(N4TemplateVerticalAlignment verticalTemplateAlignment) {
        if(verticalTemplateAlignment != null) {
            switch(verticalTemplateAlignment) {
                case BOTTOM:
                case TEXT_BASELINE:
                case TEXT_TOP:
                case TEXT_CENTER:
                    m_customVerticalAlignment = 2;
                    break;
                case CENTER:
                    m_customVerticalAlignment = 3;
                    break;
                case TOP:
                    m_customVerticalAlignment = 1;
                    break;
            }
        }
        else {
            m_customVerticalAlignment = 0;
        }
    }

    @Nullable
    public N4TemplateVerticalAlignment getCustomVerticalAlignment() {
        // A lossy round trip: only TOP, CENTER and BOTTOM can come back, and 0 returns null.
        N4TemplateVerticalAlignment alignment = null;

        if(2 == m_customVerticalAlignment) {
            alignment = N4TemplateVerticalAlignment.BOTTOM;
        }
        else if(3 == m_customVerticalAlignment) {
            alignment = N4TemplateVerticalAlignment.CENTER;
        }
        else if(1 == m_customVerticalAlignment) {
            alignment = N4TemplateVerticalAlignment.TOP;
        }

        return alignment;
    }

    /**
     * The provider is asked only while m_ribbonCellOverflow is null. Once a value is cached, from
     * the provider or from the box config, that value is used instead.
     */
    public void setRibbonCellOverflowStateProvider(Function<N4TemplateBoxView, Boolean> provider) {
        m_ribbonCellOverflowStateProvider = provider;
    }

    /**
     * The first successful provider answer is stored, so later calls return it without asking
     * again. With neither a cached value nor a provider, the result is false.
     */
    public boolean getRibbonCellOverflowState() {
        if(null != m_ribbonCellOverflow) {
            return m_ribbonCellOverflow;
        }
        else if(m_ribbonCellOverflowStateProvider != null) {
            m_ribbonCellOverflow = m_ribbonCellOverflowStateProvider.apply(this);
            return m_ribbonCellOverflow;
        }

        // Default
        return false;
    }

    //------------------------------------------------------------------
    // class and interface implementation
    //------------------------------------------------------------------
    /**
     * Add or replace a indicator block
     *
     * @param indicatorBlock the block to be added or replaced
     */
    @Override
    public void updateIndicatorBlockView(N4TemplateIndicatorBlockView indicatorBlock) {
        // ignore the block, if it is null or has 0 columns (empty)
        if(indicatorBlock == null || indicatorBlock.getColumnCount() == 0) {
            // A block with no columns is dropped without touching the current block at its
            // position. So an empty block cannot be used to clear one.
            return;
        }

        N4TemplateIndicatorBlockView oldBlock;
        // END blocks use the end slot, and every other position uses the start slot.
        if(N4TemplateBlockPosition.END == indicatorBlock.getBlockPosition()) {
            oldBlock = m_indicatorEndBlockView;
        }
        else {
            oldBlock = m_indicatorStartBlockView;
        }

        // Exchange blocks than they are not equals
        if (oldBlock != indicatorBlock) {
            // remove old view, if a old view exits!
            if (oldBlock != null) {
                // Only the old icons are detached; the old block object itself is simply replaced
                // in the field below.
                int columns = oldBlock.getColumnCount();
                for (int c = 0; c < columns; c++) {
                    List<N4TemplateIndicatorIconView> icons = oldBlock.getColumnAt(c).getChilds();
                    for (N4TemplateIndicatorIconView icon : icons) {
                        this.removeView(icon);
                    }
                }
            }

            //
            // now add the block contents in this view group, to allow shared layout calculation
            //
            int columns = indicatorBlock.getColumnCount();
            for (int c = 0; c < columns; c++) {
                List<N4TemplateIndicatorIconView> icons = indicatorBlock.getColumnAt(c).getChilds();
                for (N4TemplateIndicatorIconView icon : icons) {
                    this.addView(icon);
                }
            }

            // keep the block in the matching member variable
            if(N4TemplateBlockPosition.END == indicatorBlock.getBlockPosition()) {
                m_indicatorEndBlockView = indicatorBlock;
            }
            else {
                m_indicatorStartBlockView = indicatorBlock;
            }
        }
    }

    @Override
    public int getDefaultWidth() {
        return m_defaultWidth;
    }

    /**
     * Set dim, if the box has no best width (is width wrap_content)
     *
     * @param defaultWidth width, if the box view has no best width
     */
    public void setDefaultWidth(int defaultWidth) {
        m_defaultWidth = defaultWidth;
    }

    @Override
    public int getDefaultHeight() {
        return m_defaultHeight;
    }

    /**
     * Set dim, if the box has no best height (is height wrap_content)
     *
     * @param defaultHeight height, if the box view has no best height
     */
    public void setDefaultHeight(int defaultHeight) {
        m_defaultHeight = defaultHeight;
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo ctxInfo) {
        N4RequestViewContextInfo.ContextInfoType type = ctxInfo.getContextInfoType();
        if(N4RequestViewContextInfo.ContextInfoType.CONTENT_SIZE_CONFIG == type) {
            if(m_templateGridInfo != null) {
                ((N4RequestContentSizeConfigViewContextInfo)ctxInfo).setContentSizeConfig(m_templateGridInfo.contentSizeCfg);
                return true;
            }
        }
        if(N4RequestViewContextInfo.ContextInfoType.UNIVERSAL_GRID == type) {
            if(m_templateGridInfo != null) {
                ((N4RequestUniversalGridViewContextInfo)ctxInfo).setValues(m_templateGridInfo.unitWidth, m_templateGridInfo.contentSizeCfg.get_gutterWidth(), 0,0);
                return true;
            }
        }
        return false;
    }

    /**
     * Template able to override to prepare (fill) the N4TemplateView's based on the N4Object (template value)
     * @param templateGridInfo information about grid and content size
     */
    protected abstract void fillTemplateView(N4TemplateGridInfo templateGridInfo);

    @Override
    public boolean checkRelayoutConfig(N4BoxType oldConfig, N4BoxType newConfig) {
        return true;
    }

    /**
     * Subclasses may override to force a template size
     */
    protected TemplateSize _getCustomTemplateSize() {
        // null means the box config decides the template size, both in calcTemplateGridInfo and in
        // onMeasureChildren.
        return null;
    }

    /**
     * Returns null when there is no box config or no content size config for the width. Otherwise
     * it splits the width into grid units, picks the S, M or L style set and applies the color
     * context. Example: width 1000 with 12 units and a scaled gutter of 16 gives unitWidth (1000 -
     * 11*16) / 12 = 68, with the integer division dropping the 8 pixels left over.
     */
    protected N4TemplateGridInfo calcTemplateGridInfo(N4ViewOptions viewOptions, int width) {
        N4TemplateGridInfo templateGridInfo = null;
        N4TemplateBoxType boxCfg = (N4TemplateBoxType)getBoxConfig();
        if(boxCfg != null) {
            //
            // use the initial content size name, if the property contentSize isn't set
            //
            int cSize = boxCfg.has(10)
                           ? boxCfg.get_contentSize()
                           : N4ViewOptions.getInitialContentSizeName(boxCfg, "contentSize");
            // The content size config is chosen by the width actually available, so the same box
            // can get a different grid at a different size.
            N4ContentSizeConfig contentSizeCfg = viewOptions.getContentSizeByContentWidth(width, cSize, this, true);

            int unitWidth = 0;
            int dirtPaddingLeft = 0;
            int dirtPaddingRight = 0;
            if(contentSizeCfg != null) {
                int gutterWidth = viewOptions.scale(contentSizeCfg.get_gutterWidth());
                int columns = contentSizeCfg.get_numberOfGridUnits();

                // The gutter is scaled but the unit count is not. Every unit is the same whole
                // number of pixels, and leftover pixels are not given to any unit.
                unitWidth = (width - (columns - 1) * gutterWidth) / columns;
                // An odd grid margin puts the extra pixel on the right. A margin of 25 gives 12 on
                // the left and 13 on the right.
                dirtPaddingLeft = contentSizeCfg.get_gridMargin() / 2;
                dirtPaddingRight = contentSizeCfg.get_gridMargin() - dirtPaddingLeft;
            }
            if(contentSizeCfg != null) {
                TemplateSize templateSize = _getCustomTemplateSize();
                // When this default case applies, a warning is printed and no style is picked
                // below. tmplStyle stays null, and the medium fallback further down supplies the
                // style.
                boolean bigErrorDefault = templateSize == null && viewOptions.defaultTemplateBoxConfigSttings() && !boxCfg.has(12);
                if(bigErrorDefault) {
                    System.err.println("WARN: need to default TemplateConfig.templateSize; class: " + N4ViewOptions.getConfigPath(boxCfg));
                }
                else {
                    if(templateSize != null && !boxCfg.hasRuntime(12)) {
                        templateSize = null; // the custom size only applies, if 'templateSize' was set at runtime
                    }
                }

                // merge templates base setting with box styles
                N4ContentSizeConfig.N4TemplatesConfig tmplCfg = contentSizeCfg.get_Templates();
                N4ContentSizeConfig.N4TemplatesConfig.N4GenericConfig generic = tmplCfg.get_Generic();
                N4TemplateStyleSetType tmplStyle = null;
                int templateSizeIdx = -1;
                // A custom size wins over the box config. The config's own template size is only
                // read when no custom size is left after the runtime check above.
                if(!bigErrorDefault) {
                    // Combine template styles from generic config
                    if (templateSize != null) {
                        // A TemplateSize constant other than SMALL, MEDIUM or LARGE falls to the
                        // default and is treated as MEDIUM.
                        switch (templateSize) {
                            case SMALL:
                                tmplStyle = generic.get_S();
                                templateSizeIdx = 1;
                                break;
                            case MEDIUM:
                                tmplStyle = generic.get_M();
                                templateSizeIdx = 2;
                                break;
                            case LARGE:
                                tmplStyle = generic.get_L();
                                templateSizeIdx = 3;
                                break;
                            default:
                                tmplStyle = generic.get_M(); // default
                                templateSizeIdx = 2;
                        }
                    }
                    else {
                        // NOTE: this requires the default behaviour!
                        int styleIDX = boxCfg.get_templateSize();
                        // 1 selects S, 3 selects L and any other value selects M.
                        // onMeasureChildren uses the same mapping when it sets
                        // gridInfo.templateSize.
                        if (1 == styleIDX) {
                            templateSizeIdx = 1;
                            tmplStyle = generic.get_S();
                        } else if (3 == styleIDX) {
                            templateSizeIdx = 3;
                            tmplStyle = generic.get_L();
                        } else {
                            templateSizeIdx = 2;
                            tmplStyle = generic.get_M();
                        }
                    }
                }

                if (tmplStyle == null) {
                    // Fall back to medium, the same default used in onMeasureChildren.
                    tmplStyle = generic.get_M();
                    templateSizeIdx = 2;
                }

                // Calculate the color context from custom color context
                long colorContextConfigState;
                // A nonzero custom key replaces the box-config key for this grid info, and for
                // everything that reads its color context state, such as the indicator block
                // update.
                if(0 != m_customColorContextConfigStateKey) {
                    colorContextConfigState = m_customColorContextConfigStateKey;
                }
                else {
                    colorContextConfigState = m_colorContextConfigStateKey;
                }

                // Apply the color context to styleset
                N4States configStateMap = new N4States();
                configStateMap.addState(colorContextConfigState);
                tmplStyle = tmplStyle.applyStates(configStateMap);

                templateGridInfo = new N4TemplateGridInfo(unitWidth, dirtPaddingLeft, dirtPaddingRight, colorContextConfigState,
                        contentSizeCfg, boxCfg, tmplCfg, tmplStyle, templateSizeIdx);
            }
        }

        return templateGridInfo;
    }

    private N4TemplateGridInfo getTemplateGridInfo(N4ViewOptions viewOptions, int width) {
        // The cache is rebuilt on first use or when the width changes. If calcTemplateGridInfo
        // returns null, the width is still recorded but the field stays null, so the next call at
        // the same width tries again and m_templateInvalid stays set.
        if(m_templateGridInfo == null ||  m_widthOfDetectedContentSize != width) {
            // Cleared before recomputing, so a null result cannot leave grid info for an older
            // width behind.
            m_templateGridInfo = null;
            m_widthOfDetectedContentSize = width;
            N4TemplateGridInfo calcTemplateGridInfo = calcTemplateGridInfo(viewOptions, width);
            if(calcTemplateGridInfo != null) {
                m_templateGridInfo = calcTemplateGridInfo;
                // fillTemplateView can leave the field null, for example when it leads to
                // onUpdateConfig, which clears the cache. The info is then recomputed and kept
                // only if it matches the first result apart from the box config; otherwise the
                // field stays null and measuring reports an error.
                fillTemplateView(m_templateGridInfo);
                if(m_templateGridInfo == null) {
                    // Recalculate the content size and grid info and double-check
                    N4TemplateGridInfo recalculatedGridInfo = calcTemplateGridInfo(viewOptions, width);
                    if(recalculatedGridInfo != null && calcTemplateGridInfo.sameInfosExceptBoxConfig(recalculatedGridInfo)) {
                        m_templateGridInfo = recalculatedGridInfo;
                    }
                }
                // Cleared only on this successful path, because the cells were just filled from
                // fresh grid info.
                m_templateInvalid = false;
            }
        }
        else if(m_templateInvalid) {
            // The invalid-only path refills the cells from the grid info already cached. The old
            // value is kept so a recomputed one can be checked against it in the same way as
            // above.
            N4TemplateGridInfo previousGridInfo = m_templateGridInfo;
            fillTemplateView(m_templateGridInfo);
            if(m_templateGridInfo == null) {
                // Recalculate the content size and grid info and double-check
                N4TemplateGridInfo calcTemplateGridInfo = calcTemplateGridInfo(viewOptions, width);
                if(calcTemplateGridInfo != null && previousGridInfo.sameInfosExceptBoxConfig(calcTemplateGridInfo)) {
                    m_templateGridInfo = calcTemplateGridInfo;
                }
            }
            m_templateInvalid = false;
        }

        // Return the valid grid information
        return m_templateGridInfo;
    }

    /**
     * Returns whatever is cached, without recomputing. It may be null before the first measure or
     * after a config update.
     */
    N4TemplateGridInfo getTemplateGridInfo() {
        return m_templateGridInfo;
    }

    boolean isUseGridMargin() {
        return m_useGridMargin;
    }

    /**
     * Sizes one block of rows in five steps: cell infos and row spacing, widths, span alignment,
     * cell measuring, and extra space for tall spanning cells. It writes the rows' measured
     * heights, extra spaces and computed row spaces, and it measures every visible cell. The list
     * must not contain spacer rows, which is why onMeasureChildren filters them out first. Row
     * spans are clipped to the rows that remain in the list.
     */
    static void computeTemplateRowHeights(@androidx.annotation.NonNull List<N4TemplateRow> rows,
                                          int autoWidth,
                                          int maxHeight,
                                          @androidx.annotation.NonNull N4TemplateGridInfo gridInfo,
                                          @androidx.annotation.NonNull N4ViewOptions options) {
        final int rowsCount = rows.size();
        final RowLayoutInfo[] layoutInfos = new RowLayoutInfo[rowsCount];

        // Runs first so the divider rows are marked empty or shown before any cell is updated and
        // measured in step 1.
        hideVacantHorizontalDividers(rows);

        // prepare logic for the spanwidth logic...
        // Only max. 16 spanned column's supported per row!
        CellLayoutInfo[] spannedLayoutInfo = new CellLayoutInfo[MAX_ALLOWED_COLUMNS];

        N4ContentSizeConfig contentSizeCfg = gridInfo.contentSizeCfg;
        final int gutterWidth = options.scale(contentSizeCfg.get_gutterWidth());
        final int minCellWidth = contentSizeCfg.get_contentCellSizes().get_minCellWidth();
        // The configured minimum may be a universal grid value. The unit width is unscaled to
        // config units, the grid value is worked out there, and the result is scaled back to
        // pixels.
        final int minCellWidthScaled = options.scale(N4UIDLTypes.hasAnyUniversalGridFlags(minCellWidth)
                                                     ? N4UIDLTypes.calcUniveralGridValue(minCellWidth, gutterWidth, options.unscale(gridInfo.unitWidth))
                                                     : minCellWidth);

        int index = 0;
        // spannedCellsCount counts every spanning cell in the block and drives steps 3 and 5.
        // spannedLayoutInfoCount counts only the spans still open at the current row.
        int spannedCellsCount = 0; // total number of cells spanning more than one row
        int spannedLayoutInfoCount = 0;
        int computedRowSpace = 0;
        N4TemplateRow previousRow = null;
        RowLayoutInfo previousLayoutInfo = null;
        // Until a valid row sets it from its RowSpacing, the space type defaults to 2.
        // getLineAndRowSpaceType uses the same default.
        int defaultSpaceType = 2; // The row spacing between top rows

        // ------------------------------------------------
        // step 1: initialize the cell layout infos
        // plus the computed row space
        // ------------------------------------------------
        for (N4TemplateRow row : rows) {
            List<N4TemplateCellView> cells = row.getCells();
            RowLayoutInfo currentLayoutInfo = new RowLayoutInfo();
            layoutInfos[index] = currentLayoutInfo;
            // The array is sized for every cell, but only visible cells and placeholders get a
            // record, packed from the front.
            CellLayoutInfo[] layoutInfo = new CellLayoutInfo[cells.size()];
            currentLayoutInfo.cellInfos = layoutInfo;

            int cellIndex = 0;
            int spanWidthIndex = 0;
            boolean isValidRow = false;
            for (N4TemplateCellView cell : cells) {
                // For gone cells don't give a gutter width or row space!
                if (cell == null || View.GONE != cell.getContentView().getVisibility()) {
                    CellLayoutInfo cellLayoutInfo = new CellLayoutInfo();
                    layoutInfo[cellIndex] = cellLayoutInfo;
                    cellLayoutInfo.rowIndex = index;
                    if (cell == null) { // cell in a row that is extended from a span of a previous row
                        // A placeholder with no open span at its position means the rows do not
                        // match their spans, and measuring fails with a RuntimeException.
                        if (spannedLayoutInfoCount <= spanWidthIndex) {
                            throw new RuntimeException("Illegal row span placeholder at row " + index + ",  cell " + cellIndex);
                        }
                        cellLayoutInfo.rowLayoutOrigin = spannedLayoutInfo[spanWidthIndex];
                        // cell ends in this row? then let's have the one used one less
                        if (cellLayoutInfo.rowLayoutOrigin.rowIndex + cellLayoutInfo.rowLayoutOrigin.rowSpan - 1 == index) {
                            spannedLayoutInfoCount--;
                            if (spannedLayoutInfoCount > spanWidthIndex) { // last one doesn't need to be copied/shifted
                                System.arraycopy(spannedLayoutInfo, spanWidthIndex + 1, spannedLayoutInfo, spanWidthIndex, spannedLayoutInfoCount - spanWidthIndex);
                            }
                            // aggregate the base height of the cell over all rows
                            if (cellLayoutInfo.rowLayoutOrigin.baseHeight > 0) {
                                // Spreads the spanning cell's base height evenly over its rows,
                                // after taking out the row spaces between them. Example: base
                                // height 100 over 3 rows with summed row space 10 gives ceil(90 /
                                // 3) = 30 per row and an auto height of 30*3 + 10 = 100. Rounding
                                // up can make the total a little larger than the original.
                                int usedRowCount = cellLayoutInfo.rowLayoutOrigin.rowSpan;
                                int rowsIdx = index - 1;
                                int expendedRowCount = usedRowCount - 1;
                                int computedRowSpaceSum = 0;

                                // subtract the row space of the spanned rows
                                while (expendedRowCount > 0) {
                                    N4TemplateRow prevRow = rows.get(rowsIdx);
                                    computedRowSpaceSum += prevRow.getComputedRowSpace();
                                    --expendedRowCount;
                                    --rowsIdx;
                                }

                                // update the row heights of all spanned rows
                                final int baseHeightSum = cellLayoutInfo.rowLayoutOrigin.baseHeight - computedRowSpaceSum;
                                final int baseHeight = (int) Math.ceil((float) baseHeightSum / usedRowCount);
                                cellLayoutInfo.baseHeight = baseHeight;
                                cellLayoutInfo.autoHeight = baseHeight * usedRowCount + computedRowSpaceSum;
                                expendedRowCount = usedRowCount - 1;

                                // setting the row height of all spanned cells
                                rowsIdx = index - 1;
                                // Walks back over the earlier rows of the span and writes the
                                // shared per-row base height into the entry that belongs to this
                                // span. Entries are matched by their shared rowLayoutOrigin, so
                                // only placeholder entries of this span are changed.
                                while (expendedRowCount > 0) {
                                    RowLayoutInfo rowLayout = layoutInfos[rowsIdx];
                                    for (int idx = 0; idx < rowLayout.numberOfCells; ++idx) {
                                        CellLayoutInfo info = rowLayout.cellInfos[idx];
                                        if (info.rowLayoutOrigin == cellLayoutInfo.rowLayoutOrigin) {
                                            info.baseHeight = baseHeight;
                                            break;
                                        }
                                    }
                                    --expendedRowCount;
                                    --rowsIdx;
                                }
                            }
                            // Only a placeholder that ends a span makes its row valid. A
                            // placeholder in the middle of a span just moves to the next open-span
                            // position.
                            isValidRow = true;
                        }
                        else {
                            ++spanWidthIndex;
                        }
                    }
                    else { // real cell a row
                        int rowSpan = cell.getRowSpan();
                        int rowsLeft = rowsCount - index;
                        // The requested span is clipped to the rows left in the list. A span of 4
                        // starting two rows from the end covers 2 rows.
                        int maxRowSpan = Math.min(rowSpan, rowsLeft);

                        if (1 < maxRowSpan) { // cell will use more than one row
                            ++spannedCellsCount;
                            ++spannedLayoutInfoCount;
                            // The new span is inserted at this cell's position among the open
                            // spans, and later entries shift right. Placeholders in the rows below
                            // then meet the spans in the same left-to-right order.
                            if (spanWidthIndex < spannedLayoutInfoCount - 1) { // not to be put at last (first free) position
                                System.arraycopy(spannedLayoutInfo, spanWidthIndex, spannedLayoutInfo, spanWidthIndex + 1, spannedLayoutInfoCount - spanWidthIndex - 1);
                            }
                            spannedLayoutInfo[spanWidthIndex] = cellLayoutInfo;
                            ++spanWidthIndex;
                            if (index + maxRowSpan > rowsCount) { // still map with reasonable span to render
                                maxRowSpan = rowsLeft;
                            }
                        }
                        cellLayoutInfo.isEmptyCell = cell.isEmpty();
                        isValidRow = isValidRow || !cellLayoutInfo.isEmptyCell;
                        // The cell is updated from the grid info before its type, font size and
                        // base height are read, so those values reflect the current grid and style
                        // set.
                        cell.templateUpdateViewWithConfig(gridInfo);
                        cellLayoutInfo.rowSpan = maxRowSpan;
                        final N4TemplateCellView.TemplateType templateType = cell.getTemplateViewType();
                        cellLayoutInfo.templateType = templateType;
                        // Collect template font size and overflow state for the row spacing
                        cellLayoutInfo.fontSize = cell.getTemplateFontSize();
                        cellLayoutInfo.noOverflow = cell.getTemplateNoOverflow();
                        // Make the base height, this value of height can't be change in measuring the views
                        final int baseHeight = cell.getTemplateBaseHeight(options, templateType, contentSizeCfg, gridInfo.unitWidth);
                        cellLayoutInfo.autoHeight = baseHeight;
                        cellLayoutInfo.baseHeight = baseHeight;

                        // calc the row spacing, initiated from the previous row values at start
                        if (previousRow != null) {
                            int cellIndexPrevious = 0;
                            // Select the best line-and-row spacing from all cells
                            for (N4TemplateCellView previousCell : previousRow.getCells()) {
                                if (previousCell == null || View.GONE != previousCell.getContentView().getVisibility()) {
                                    if (previousCell != null) {
                                        CellLayoutInfo previous = previousLayoutInfo.cellInfos[cellIndexPrevious];
                                        int computeRowHeight = N4LineAndRowSpacing.getLineAndRowSpacing(
                                                defaultSpaceType, previous.fontSize, previous.noOverflow,
                                                cellLayoutInfo.fontSize, cellLayoutInfo.noOverflow,
                                                options.getResolutionFactor());
                                        computedRowSpace = Math.max(computedRowSpace, computeRowHeight);
                                    }
                                    cellIndexPrevious++;
                                }
                            }
                        }
                    }
                    cellIndex++;
                }
            }
            // Every loop below stops at this count, so they only see the packed records.
            currentLayoutInfo.numberOfCells = cellIndex;

            // calc computed row space for previous row
            final int extraGutter = options.scale(computedRowSpace);
            if (0 < index) { // set the row height for the previous
                RowLayoutInfo prevLayoutInfo = layoutInfos[index - 1];
                prevLayoutInfo.computedRowSpace = extraGutter;
            }

            //reset extra bottom, extra top and computed row space
            row.setExtraTopRowSpace(0);
            row.setExtraBottomRowSpace(0);
            row.setComputedRowSpace(0);
            computedRowSpace = 0;

            // if the row has a cell only then the spacings should be set
            if (isValidRow) {
                if (previousRow != null) {
                    // calc the row spacing for the previous row
                    previousRow.setComputedRowSpace(extraGutter);
                }

                // reset values and init the spacing values for the next row
                computedRowSpace = row.getComputedRowSpace();
                previousLayoutInfo = layoutInfos[index];
                // The reference row's own RowSpacing sets the space type used for the gap below
                // it.
                defaultSpaceType = getLineAndRowSpaceType(row.getRowSpacing());
                previousRow = row;
            }

            ++index;
        }

        // ------------------------------------------------
        // step 2: distribute the remaining width to all
        // columns' that have the TemplateType.AUTO_SIZE
        // ------------------------------------------------
        index = 0;
        // For each row, adds up the natural widths plus the gutters between cells, then shares any
        // spare width among AUTO_SIZE cells or shrinks cells that have a minimum until the row
        // fits autoWidth.
        for (N4TemplateRow spaceRow : rows) {
            // setup some idx helper values
            int numOfAutoCells = 0;
            RowLayoutInfo currentLayoutInfo = layoutInfos[index];

            // calculate the available width for AUTO cells
            int cellIndex = 0;
            int minimalSpace = 0;
            for (N4TemplateCellView cell : spaceRow.getCells()) {
                if (cell == null || View.GONE != cell.getContentView().getVisibility()) {
                    int width = 0;
                    CellLayoutInfo currentInfo = currentLayoutInfo.cellInfos[cellIndex];
                    if (cell != null) {
                        // The default cap on a cell's natural width is the whole content width. A
                        // CONTENT_SIZE cell with a max cell size lowers it below.
                        int initialMaxCellWidth = autoWidth;
                        if (N4TemplateCellView.TemplateType.AUTO_SIZE == currentInfo.templateType) {
                            // Image AUTO_SIZE cells get their height from the rows they span
                            // instead of a share of spare width. Example: two spanned rows whose
                            // tallest base heights are 40 and 50, with 8 pixels of row space
                            // between them, give 98.
                            if (cell.getContentView() instanceof N4TemplateImageCellView) {
                                // custom auto cell with minimal cell base heights
                                currentInfo.noAutoCell = true;
                                int singleRowExtra = 0;
                                int widthSpanRows = 0;
                                int iRowSpan = currentInfo.rowSpan;
                                int spannedHeight = 0;
                                int idx = index;
                                // Reads the layout records of the rows below this one. Step 1 has
                                // already filled all of them, including computedRowSpace.
                                for (int sRowCount = 0; sRowCount < iRowSpan; ++sRowCount, ++idx) { // sum the max base height of all rows covered by the span
                                    RowLayoutInfo spanRowInfo = layoutInfos[idx];
                                    widthSpanRows = 0;
                                    for (int j = 0; j < spanRowInfo.numberOfCells; ++j) {
                                        CellLayoutInfo iInfo = spanRowInfo.cellInfos[j];
                                        widthSpanRows = Math.max(widthSpanRows, iInfo.baseHeight);
                                    }
                                    spannedHeight += widthSpanRows;
                                    if (sRowCount > 0) {
                                        spannedHeight += layoutInfos[idx - 1].computedRowSpace;
                                    }
                                }

                                // add the single row extra, if the image cell spans only one row
                                if (currentInfo.rowSpan == 1) {
                                    N4singleRowAutoPreviewImageSizeOffset autoData = contentSizeCfg.get_previewImageSizes().get_singleRowAutoExtra();
                                    // A single-row image gets an extra height for the current
                                    // template size. onMeasureChildren sets gridInfo.templateSize
                                    // before this call, and any other size adds nothing.
                                    switch (gridInfo.templateSize) {
                                        case SMALL: {
                                            singleRowExtra = autoData.get_s();
                                            break;
                                        }
                                        case MEDIUM: {
                                            singleRowExtra = autoData.get_m();
                                            break;
                                        }
                                        case LARGE: {
                                            singleRowExtra = autoData.get_l();
                                            break;
                                        }
                                    }
                                    spannedHeight += options.scale(singleRowExtra);
                                }

                                currentInfo.autoHeight = spannedHeight;
                            }
                            else {
                                // Other AUTO_SIZE cells start with the content-size minimum and
                                // count toward the spare-width share. Counting them here, and only
                                // here, keeps numOfAutoCells equal to the cells that are widened
                                // later.
                                currentInfo.minWidth = minCellWidthScaled;
                                numOfAutoCells += 1;
                            }

                            //------------------------------------------------------------------
                            // Get the min. cell width for auto cells
                            //------------------------------------------------------------------
                            if (cell.getContentView() instanceof N4TemplateCellBaseContentAPI) {
                                N4TemplateCellBaseContentAPI.CellSize cellSize;
                                cellSize = ((N4TemplateCellBaseContentAPI) cell.getContentView()).getMinCellSize();
                                if (cellSize != N4TemplateCellBaseContentAPI.CellSize.NONE) {
                                    currentInfo.minWidth = N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(options, gridInfo.contentSizeCfg, cellSize, gridInfo.unitWidth);
                                }
                            }
                            else if (cell.getContentView() instanceof N4TemplateCellGraphicAPI) {
                                N4TemplateCellGraphicAPI.CellSize cellSize;
                                cellSize = ((N4TemplateCellGraphicAPI) cell.getContentView()).getMinCellSize();
                                if (cellSize != N4TemplateCellGraphicAPI.CellSize.NONE) {
                                    currentInfo.minWidth = N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(options, gridInfo.contentSizeCfg, cellSize, gridInfo.unitWidth);
                                }
                            }
                        }
                        else {
                            //------------------------------------------------------------------
                            // For expendable cell's only is the min/max cell width needed.
                            //------------------------------------------------------------------
                            if (N4TemplateCellView.TemplateType.CONTENT_SIZE == currentInfo.templateType) {
                                if (cell.getContentView() instanceof N4TemplateCellBaseContentAPI) {
                                    N4TemplateCellBaseContentAPI.CellSize cellSize;
                                    cellSize = ((N4TemplateCellBaseContentAPI) cell.getContentView()).getMinCellSize();
                                    if (cellSize != N4TemplateCellBaseContentAPI.CellSize.NONE) {
                                        currentInfo.minWidth = N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(options, gridInfo.contentSizeCfg, cellSize, gridInfo.unitWidth);
                                    }

                                    // Setup min and max cell width's form this box
                                    cellSize = ((N4TemplateCellBaseContentAPI) cell.getContentView()).getMaxCellSize();
                                    if (cellSize != N4TemplateCellBaseContentAPI.CellSize.NONE) {
                                        initialMaxCellWidth = N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(options, gridInfo.contentSizeCfg, cellSize, gridInfo.unitWidth);
                                    }
                                }
                                else if (cell.getContentView() instanceof N4TemplateCellGraphicAPI) {
                                    N4TemplateCellGraphicAPI.CellSize cellSize;
                                    cellSize = ((N4TemplateCellGraphicAPI) cell.getContentView()).getMinCellSize();
                                    if (cellSize != N4TemplateCellGraphicAPI.CellSize.NONE) {
                                        currentInfo.minWidth = N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(options, gridInfo.contentSizeCfg, cellSize, gridInfo.unitWidth);
                                    }

                                    // Setup min and max cell width's form this box
                                    cellSize = ((N4TemplateCellGraphicAPI) cell.getContentView()).getMaxCellSize();
                                    if (cellSize != N4TemplateCellGraphicAPI.CellSize.NONE) {
                                        initialMaxCellWidth = N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(options, gridInfo.contentSizeCfg, cellSize, gridInfo.unitWidth);
                                    }
                                }
                            }
                        }
                        // Get the template cell width, calculate minimal cell space
                        currentInfo.naturalWidth = cell.getTemplateNaturalWidth(options, currentInfo.templateType, gridInfo.templateSize, gridInfo.contentSizeCfg, gridInfo.unitWidth,
                                currentInfo.autoHeight, initialMaxCellWidth);
                        // The natural width is raised to the minimum, so a cell is never measured
                        // narrower than its minimum before any shrinking happens.
                        if (-1 != currentInfo.minWidth && currentInfo.naturalWidth < currentInfo.minWidth) {
                            currentInfo.naturalWidth = currentInfo.minWidth;
                        }
                        currentInfo.effectiveWidth = currentInfo.naturalWidth;
                        // The ribbon's right overflow padding is stored so step 4 can measure the
                        // cell wider than its grid slot.
                        if (cell.getContentView() instanceof N4TemplateRibbonCellView) {
                            N4TemplateRibbonCellView ribbonCellView = (N4TemplateRibbonCellView) cell.getContentView();
                            currentInfo.overflowRightOffset = ribbonCellView.getOverflowRightPadding();
                        }
                        width = currentInfo.naturalWidth;
                    }
                    else { // In a empty cell the the effective cell width be set the same as the effective width of the cell were the span started
                        // A placeholder takes the natural width of the cell the span started from,
                        // so every row the span covers keeps room for it.
                        width = currentInfo.rowLayoutOrigin.naturalWidth;
                    }
                    minimalSpace += width;
                    // A gutter is added only between cells. Example: widths 100 and 200 with
                    // gutter 16 give 316.
                    if (cellIndex > 0) {
                        minimalSpace += gutterWidth;
                    }
                    cellIndex++;
                }
            }

            // calculate the extra space
            int availableExtraSpace = autoWidth - minimalSpace;

            // add extra space to the currentInfo width
            if (availableExtraSpace > 0) {
                // Fill the remaining space, by ~equal amount to auto-expand grid columns
                if (numOfAutoCells > 0) {
                    // Example: 50 spare pixels over 3 AUTO_SIZE cells gives 16 each, and the last
                    // one gets 50 - 48 + 16 = 18, so the total is exactly 50.
                    int fillWith = availableExtraSpace / numOfAutoCells;
                    // the last auto cell gets the rest of the division
                    final int lastFillWith = availableExtraSpace - fillWith * numOfAutoCells + fillWith;

                    //
                    // distribute remaining space to auto cells
                    //
                    for (int layoutCellIndex = 0; layoutCellIndex < currentLayoutInfo.numberOfCells; ++layoutCellIndex) {
                        CellLayoutInfo info = currentLayoutInfo.cellInfos[layoutCellIndex];
                        // Placeholders, image cells and non-AUTO cells are skipped here, matching
                        // how numOfAutoCells was counted. The last cell matched gets the
                        // remainder.
                        if (info.rowLayoutOrigin == null && !info.noAutoCell && N4TemplateCellView.TemplateType.AUTO_SIZE == info.templateType) {
                            if (--numOfAutoCells == 0) {
                                fillWith = lastFillWith;
                            }
                            info.effectiveWidth += fillWith;
                        }
                    }
                }
            }
            else if (availableExtraSpace < 0) {
                // Only real cells that have a minimum and are wider than it can shrink. Cells
                // without a minimum, and placeholders, keep their width.
                int itemsToShrink = 0;
                for (int layoutCellIndex = 0; layoutCellIndex < currentLayoutInfo.numberOfCells; ++layoutCellIndex) {
                    CellLayoutInfo info = currentLayoutInfo.cellInfos[layoutCellIndex];
                    if (info.rowLayoutOrigin == null && -1 != info.minWidth && info.minWidth < info.effectiveWidth) {
                        ++itemsToShrink;
                    }
                }

                // First: check if the items with minWidth are smaller than the average share.
                // If they are then exclude them from the calculation again (add them as they have their min size already)
                // and recompute
                if (itemsToShrink > 0) {
                    // A cell whose slack is smaller than the average share is clamped to its
                    // minimum and leaves the pool, and the deficit shrinks by that slack. Example:
                    // a deficit of 60 over two cells gives a share of 30; a cell with slack 10 is
                    // clamped, leaving 50 for a cell with slack 80.
                    int share = -availableExtraSpace / itemsToShrink;
                    for (int layoutCellIndex = 0; layoutCellIndex < currentLayoutInfo.numberOfCells; ++layoutCellIndex) {
                        CellLayoutInfo info = currentLayoutInfo.cellInfos[layoutCellIndex];
                        if (info.rowLayoutOrigin == null && -1 != info.minWidth) {
                            int fillWith = info.effectiveWidth - info.minWidth;
                            if (fillWith > 0 && fillWith < share) {
                                availableExtraSpace += fillWith;
                                info.effectiveWidth = info.minWidth;
                                --itemsToShrink;
                            }
                        }
                    }
                }

                // Second: Now with the remaining items recompute the new 'share' and proceed.
                if (itemsToShrink > 0) {
                    // Cells clamped in the first pass now sit exactly at their minimum, so the
                    // condition below skips them. The last cell shrunk takes the remainder of the
                    // division.
                    final int shrinkTotal = -availableExtraSpace;
                    int shrinkage = shrinkTotal / itemsToShrink;
                    // the last item gets the rest of the division
                    final int lastShrinkage = shrinkTotal - shrinkage * itemsToShrink + shrinkage;
                    for (int layoutCellIndex = 0; layoutCellIndex < currentLayoutInfo.numberOfCells; ++layoutCellIndex) {
                        CellLayoutInfo info = currentLayoutInfo.cellInfos[layoutCellIndex];
                        if (info.rowLayoutOrigin == null && -1 != info.minWidth && info.effectiveWidth > info.minWidth) {
                            if (--itemsToShrink == 0) {
                                shrinkage = lastShrinkage;
                            }
                            info.effectiveWidth -= shrinkage;
                        }
                    }
                }
            }
            ++index;
        }

        // ------------------------------------------------
        // step 3: handle cell spans after all rows have
        // been calculated (we need the whole grid overview
        // first)
        // ------------------------------------------------
        if (spannedCellsCount > 0) {
            // Span alignment needs the widths of every row, so it only runs after step 2 has
            // finished for the whole block.
            handleRowSpanEdges(layoutInfos, spannedCellsCount, gutterWidth);
        }

        // ------------------------------------------------
        // step 4: now collect the text cell height values
        // to compute the text line height, as well as the
        // cell height values
        // ------------------------------------------------
        index = 0;
        // Each real cell is measured EXACTLY at its effective width plus any ribbon overflow, with
        // its auto height as an UNSPECIFIED hint. A row is raised to its tallest single-row cell,
        // and its text lane to its tallest TEXT_* aligned cell.
        for (N4TemplateRow row : rows) {
            RowLayoutInfo currentLayoutInfo = layoutInfos[index];
            int cellIndex = 0;
            boolean isValidRow = false;
            for (N4TemplateCellView cell : row.getCells()) {
                if (cell == null || View.GONE != cell.getContentView().getVisibility()) {
                    CellLayoutInfo currentInfo = currentLayoutInfo.cellInfos[cellIndex];
                    if (cell != null) {
                        int measuredWidth = currentInfo.effectiveWidth + currentInfo.overflowRightOffset;
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(currentInfo.autoHeight, View.MeasureSpec.UNSPECIFIED);
                        cell.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), heightSpec, gridInfo);
                        int cellHeight;
                        // An empty cell is still measured so its measured size is valid, but it
                        // adds no height and does not make the row valid.
                        if (currentInfo.isEmptyCell) {
                            cellHeight = 0;
                            currentInfo.height = cellHeight;
                        }
                        else {
                            cellHeight = cell.getMeasuredHeight();
                            currentInfo.height = cellHeight;
                            isValidRow = true;
                        }
                        // Spanning cells are left out of the row height here; step 5 handles them
                        // once every row height is known.
                        if (1 >= currentInfo.rowSpan) { // exclude rows covered via a cell x row span
                            int trh = row.getMeasuredHeight();
                            if (trh < cellHeight) {
                                row.setMeasuredHeight(cellHeight);
                            }
                            switch (cell.getVerticalAlignment(false)) {
                                case TEXT_BASELINE:
                                case TEXT_CENTER:
                                case TEXT_TOP:
                                    trh = row.getMeasuredTextLaneHeight();
                                    if (trh < cellHeight) {
                                        row.setMeasuredTextLaneHeight(cellHeight);
                                    }
                                    break;
                            }
                        }
                        // Hands the span x from step 3 to the cell. layoutTemplateRows reads it
                        // back to position spanning cells.
                        cell.setSpanX(currentInfo.spanX);
                    }
                    else {
                        // a placeholder of a spanned cell keeps the row valid
                        isValidRow = true;
                    }
                    cellIndex++;
                }
            }

            // if there aren't any valid cell, then the row height should to be set on 0
            if (!isValidRow) {
                // A row with no content and no placeholder collapses to zero height. Its computed
                // row space from step 1 still applies.
                row.setMeasuredHeight(0);
            }
            ++index;
        }

        // step 5: if cells span multiple rows, then do we need
        // sometimes extra row space for extra cell height
        if (spannedCellsCount > 0) {
            index = 0;
            for (N4TemplateRow row : rows) {
                RowLayoutInfo currentLayoutInfo = layoutInfos[index];
                int cellIndex = 0;
                for (N4TemplateCellView cell : row.getCells()) {
                    if (cell == null || View.GONE != cell.getContentView().getVisibility()) {
                        if (cell != null && 1 < cell.getRowSpan()) {
                            CellLayoutInfo currentInfo = currentLayoutInfo.cellInfos[cellIndex];
                            int rowSpan = currentInfo.rowSpan;
                            int rowIndex = index;
                            // calc the height of all cells x spanned row
                            int rowsHeight = 0;
                            // Inside the span, the extra top space of every row except the first
                            // is counted, and the extra bottom and computed space of every row
                            // except the last. This matches how layoutTemplateRows measures span
                            // heights.
                            for (int j = 0; j < rowSpan; j++, rowIndex++) {
                                N4TemplateRow spRow = rows.get(rowIndex);
                                rowsHeight += spRow.getMeasuredHeight();
                                if (j > 0) {
                                    rowsHeight += spRow.getExtraTopRowSpace();
                                }
                                if (j + 1 < rowSpan) {
                                    rowsHeight += spRow.getExtraBottomRowSpace();
                                    rowsHeight += spRow.getComputedRowSpace();
                                }
                            }
                            if (currentInfo.height > rowsHeight) {
                                int gap;
                                int extraSpace;
                                // Only BOTTOM, TOP and CENTER add space. TEXT_* alignments leave a
                                // tall spanning cell to overflow the rows.
                                switch (cell.getVerticalAlignment(true)) {
                                    case BOTTOM:
                                        rowIndex = index;
                                        N4TemplateRow spRow = rows.get(rowIndex);
                                        gap = currentInfo.height - rowsHeight;
                                        // Extra space is only ever raised, so when several spans
                                        // touch the same row, the largest gap wins.
                                        if (spRow.getExtraTopRowSpace() < gap) {
                                            spRow.setExtraTopRowSpace(gap);
                                        }
                                        break;
                                    case TOP:
                                        rowIndex = index + currentInfo.rowSpan - 1;
                                        spRow = rows.get(rowIndex);
                                        gap = currentInfo.height - rowsHeight;
                                        if (spRow.getExtraBottomRowSpace() < gap) {
                                            spRow.setExtraBottomRowSpace(gap);
                                        }
                                        break;
                                    case CENTER:
                                        extraSpace = (currentInfo.height - rowsHeight) / 2;
                                        rowIndex = index;
                                        spRow = rows.get(rowIndex);
                                        if (spRow.getExtraTopRowSpace() < extraSpace) {
                                            spRow.setExtraTopRowSpace(extraSpace);
                                        }
                                        rowIndex = index + currentInfo.rowSpan - 1;
                                        spRow = rows.get(rowIndex);
                                        if (spRow.getExtraBottomRowSpace() < currentInfo.height - rowsHeight - extraSpace) {
                                            spRow.setExtraBottomRowSpace(currentInfo.height - rowsHeight - extraSpace);
                                        }
                                        break;
                                }
                            }
                        }
                        cellIndex++;
                    }
                }
                ++index;
            }
        }
    }

    /**
     * Walks all rows together from left to right. Each row moves forward until it reaches a
     * spanning cell or a placeholder, counts a hit on that span's origin and pauses. When every
     * row of a span has reached it, handleRowSpan aligns the span and unpauses those rows. The
     * loop ends when every span is resolved or a full pass makes no progress.
     */
    private static void handleRowSpanEdges(RowLayoutInfo[] layoutInfos, int spannedLayoutInfoCount, final int gutterWidth) {
        while (spannedLayoutInfoCount > 0) {
            boolean stopWhile = true;
            for (RowLayoutInfo layoutInfo : layoutInfos) {
                if (!layoutInfo.paused) { // skip rows with paused help layout at current cell index
                    for (int cIndex = layoutInfo.runnerCellIndex; cIndex < layoutInfo.numberOfCells; ++cIndex) {
                        CellLayoutInfo cell = layoutInfo.cellInfos[cIndex];
                        CellLayoutInfo origin = cell;
                        // The origin cell and each of its placeholders count one hit, so a span of
                        // 3 needs all three of its rows to arrive.
                        if (cell.rowLayoutOrigin != null || 1 < cell.rowSpan) {
                            if (cell.rowLayoutOrigin != null) {
                                origin = cell.rowLayoutOrigin;
                            }
                            if (origin.runnerHits < origin.rowSpan) {
                                ++origin.runnerHits;
                                if (origin.runnerHits == origin.rowSpan) {
                                    handleRowSpan(layoutInfos, origin, gutterWidth);
                                    if (--spannedLayoutInfoCount == 0) {
                                        return;
                                    }
                                }
                                else {
                                    // A paused row is skipped on later passes until handleRowSpan
                                    // clears the flag for the rows of that span.
                                    layoutInfo.paused = true;
                                }
                                stopWhile = false;
                                // Leaving before runnerCellIndex moves on means the next visit
                                // finds the same span again with its hits complete. It then falls
                                // through and moves past it, adding the origin's width.
                                break; // goes out of the inner for
                            }
                        }
                        // Placeholders move forward by the origin's effective width, so every row
                        // the span covers gives it the same width.
                        layoutInfo.runnerX += origin.effectiveWidth + gutterWidth;
                        ++layoutInfo.runnerCellIndex;
                    }
                }
            }
            // A pass with no new hits ends the sweep, so spans that can never be completed do not
            // loop forever.
            if (stopWhile) {
                break; // goes out of the while loop
            }
        }
    }

    /**
     * Aligns one span once every row it covers has reached it. If all rows arrived at the same x,
     * that x becomes spanX. Otherwise a common start x is worked out and AUTO_SIZE cells in front
     * of the span are widened or narrowed in each row so every row meets it. Example of the simple
     * case: two rows both at 216 give spanX 216.
     */
    private static void handleRowSpan(RowLayoutInfo[] layoutInfos, CellLayoutInfo cell, final int gutterWidth) {
        final int lastRowIdx = cell.rowIndex + cell.rowSpan - 1;
        int maxRowX = 0;
        int minRowX = 0;
        // Collects the smallest and largest runner x over the span's rows, and unpauses every one
        // of those rows.
        for (int i = cell.rowIndex; i <= lastRowIdx; i++) {
            RowLayoutInfo layoutInfo = layoutInfos[i];
            layoutInfo.paused = false; // even the row where the cell is spanning could now be paused
            if (minRowX == 0) {
                minRowX = layoutInfo.runnerX;
            }
            else if (minRowX > layoutInfo.runnerX) {
                minRowX = layoutInfo.runnerX;
            }
            if (maxRowX < layoutInfo.runnerX) {
                maxRowX = layoutInfo.runnerX;
            }
        }
        if (maxRowX == minRowX) { // easiest case: span is equal in all rows
            cell.spanX = maxRowX;
        }
        else {
            int rowX = minRowX - gutterWidth; // we already increment the rows runnerX when a cell is finished
            for (int i = cell.rowIndex; i <= lastRowIdx; i++) {
                RowLayoutInfo layoutInfo = layoutInfos[i];
                int runnerX = 0;
                for (int cIdx = 0; cIdx < layoutInfo.numberOfCells; cIdx++) {
                    CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                    if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // we count the width for the current row only up to the 1st own cell
                        break;
                    }
                    else {
                        int prevRowSpanX;
                        if (lInfo.rowLayoutOrigin != null) {
                            prevRowSpanX = lInfo.rowLayoutOrigin.spanX;
                        }
                        else {
                            prevRowSpanX = lInfo.spanX;
                        }
                        // A cell before this span that has its own span position resets the
                        // running x to that position, so spans resolved earlier act as fixed
                        // anchors.
                        if (prevRowSpanX > 0) {
                            runnerX = prevRowSpanX;
                        }
                        else {
                            if (cIdx > 0) { // ignore initial gutter from the very begin of the layout or start of a new span via offset
                                runnerX += gutterWidth;
                            }
                        }
                        // AUTO_SIZE cells count at their minimum, because they can still be
                        // narrowed. Other cells count at their current effective width.
                        runnerX += N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType
                                   ? lInfo.minWidth
                                   : lInfo.effectiveWidth;
                    }
                }
                // The largest required start over all rows becomes the common x, so no row has to
                // be pushed below its minimum widths.
                if (runnerX > rowX) {
                    rowX = runnerX;
                }
            }

            // align the AUTO cells of each row to the computed span x
            for (int i = cell.rowIndex; i <= lastRowIdx; i++) {
                RowLayoutInfo layoutInfo = layoutInfos[i];
                int runnerX = layoutInfo.runnerX;
                if (layoutInfo.runnerCellIndex > 0) {
                    runnerX -= gutterWidth; // we might have had already incremented the row with the gutter unnecessarily
                }
                if (runnerX != rowX) { // adding an (extra) gutter when the span potentially starts at index zero is wrong
                    boolean spanFromZero = false;
                    int autoRunner = 0;
                    for (int cIdx = 0; cIdx < layoutInfo.numberOfCells; cIdx++) {
                        CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                        if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // we count the width for the current row only up to the 1st own cell
                            spanFromZero = cIdx == 0;
                            break;
                        }
                        else {
                            if (N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType) {
                                ++autoRunner;
                            }
                        }
                    }
                    // AUTO_SIZE cells in front of the span share the difference to the common x,
                    // and the last one takes the remainder. Example: 25 pixels over 2 cells gives
                    // 12 and 13. A row with no AUTO_SIZE cells keeps its widths.
                    if (autoRunner > 0) {
                        if (runnerX < rowX) { // expand it to the left
                            int expTotal = rowX - runnerX; // the available x space
                            int expand = expTotal / autoRunner;
                            int lastExpand = expTotal - expand * autoRunner + expand;
                            for (int cIdx = 0; cIdx < layoutInfo.numberOfCells; cIdx++) {
                                CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                                if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // we count the width for the current row only up to the 1st own cell
                                    break;
                                }
                                else if (autoRunner > 0) {
                                    if (N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType) {
                                        --autoRunner;
                                        lInfo.effectiveWidth += autoRunner == 0 ? lastExpand : expand;
                                    }
                                }
                            }
                        }
                        else { // shrink it to the right
                            int shrinkTotal = runnerX - rowX;
                            int shrink = shrinkTotal / autoRunner;
                            int lastShrink = shrinkTotal - shrink * autoRunner + shrink;
                            for (int cIdx = 0; cIdx < layoutInfo.numberOfCells; cIdx++) {
                                CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                                if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // we count the width for the current row only up to the 1st own cell
                                    break;
                                }
                                else if (autoRunner > 0) {
                                    if (N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType) {
                                        --autoRunner;
                                        lInfo.effectiveWidth -= autoRunner == 0 ? lastShrink : shrink;
                                    }
                                }
                            }
                        }
                    }

                    // adjust the AUTO cells to the right of the runner cell up to the span
                    autoRunner = 0;
                    // Counts the AUTO_SIZE cells after the runner cell, up to this span's own
                    // cell. Those cells are then changed by the share of the remaining difference
                    // computed below.
                    for (int cIdx = layoutInfo.runnerCellIndex + 1; cIdx < layoutInfo.numberOfCells; cIdx++) {
                        CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                        if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // to the right we count only up to the 1st own cell
                            break;
                        }
                        else {
                            if (N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType) {
                                ++autoRunner;
                            }
                        }
                    }
                    if (autoRunner > 0) {
                        if (runnerX < rowX) {
                            int expTotal = rowX - runnerX;
                            if (spanFromZero) {
                                expTotal += gutterWidth; // the above for loop artificially also adds one more gutter we want to keep
                            }
                            int expand = expTotal / autoRunner; // the available x space
                            int lastExpand = expTotal - expand * autoRunner + expand;
                            for (int cIdx = layoutInfo.runnerCellIndex + 1; cIdx < layoutInfo.numberOfCells; cIdx++) {
                                CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                                if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // we count the width for the current row only up to the 1st own cell
                                    break;
                                }
                                else if (autoRunner > 0) {
                                    if (N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType) {
                                        --autoRunner;
                                        lInfo.effectiveWidth -= autoRunner == 0 ? lastExpand : expand;
                                    }
                                }
                            }
                        }
                        else {
                            int shrinkTotal = runnerX - rowX;
                            int shrink = shrinkTotal / autoRunner;
                            int lastShrink = shrinkTotal - shrink * autoRunner + shrink;
                            for (int cIdx = layoutInfo.runnerCellIndex + 1; cIdx < layoutInfo.numberOfCells; cIdx++) {
                                CellLayoutInfo lInfo = layoutInfo.cellInfos[cIdx];
                                if (lInfo == cell || lInfo.rowLayoutOrigin == cell) { // we count the width for the current row only up to the 1st own cell
                                    break;
                                }
                                else if (autoRunner > 0) {
                                    if (N4TemplateCellView.TemplateType.AUTO_SIZE == lInfo.templateType) {
                                        --autoRunner;
                                        lInfo.effectiveWidth -= autoRunner == 0 ? lastShrink : shrink;
                                    }
                                }
                            }
                        }
                    }
                    // The row continues after the span at the common x plus a gutter, in the same
                    // way the runner x advances after a finished cell.
                    layoutInfo.runnerX = rowX + gutterWidth;
                }
            }
            // The span starts one gutter after the common x, matching the runner x that each row
            // was just given.
            cell.spanX = rowX + gutterWidth;
        }
    }

    /**
     * A row whose only visible cell is a horizontal divider counts as a divider row. A divider is
     * shown only when visible content comes before it, since the last divider that was shown. A
     * trailing divider with no content after it is hidden. Examples: [divider, text] hides the
     * divider, [text, divider, text] shows it, and [text, divider] hides it.
     */
    private static void hideVacantHorizontalDividers(@androidx.annotation.NonNull List<N4TemplateRow> rows) {
        // Only dividers with visible content before them are shown
        int rowsCount = rows.size();
        N4TemplateHorizontalDividerCellView lastEmptyDivider = null;
        int rowIdx = 0;
        boolean visibleDivider = false;
        while (rowIdx < rowsCount) {
            boolean visibleContent = false;
            N4TemplateRow row = rows.get(rowIdx);
            List<N4TemplateCellView> cells = row.getCells();
            int cellCount = cells.size();
            int cellIdx = 0;
            while (cellIdx < cellCount) {
                N4TemplateCellView cell = cells.get(cellIdx);
                if (cell != null) {
                    View view = cell.getContentView();
                    if (View.GONE != view.getVisibility()) {
                        // handle divider view
                        if (1 == cellCount && view instanceof N4TemplateHorizontalDividerCellView) {
                            if (!visibleDivider) {
                                // With no visible content since the last divider, this divider is
                                // marked empty when the tracked divider is missing or already
                                // empty. Otherwise the divider shown earlier is marked empty and
                                // tracking moves on to this one.
                                if (lastEmptyDivider == null || lastEmptyDivider.isEmpty()) {
                                    lastEmptyDivider = (N4TemplateHorizontalDividerCellView) view;
                                    lastEmptyDivider.setEmpty(true);
                                }
                                else {
                                    lastEmptyDivider.setEmpty(true);
                                    lastEmptyDivider = (N4TemplateHorizontalDividerCellView) view;
                                }
                            }
                            else {
                                lastEmptyDivider = (N4TemplateHorizontalDividerCellView) view;
                                lastEmptyDivider.setEmpty(false);
                                // Showing a divider uses up the preceding content, so the next
                                // divider needs new content before it can be shown.
                                visibleDivider = false;
                            }
                        }
                        else if (!cell.isEmpty()) {
                            // A cell that is visible and not empty counts as content. Checking the
                            // rest of the row is then skipped.
                            visibleContent = true;
                            break;
                        }
                    }
                }
                ++cellIdx;
            }
            if (visibleContent) {
                visibleDivider = true;
            }
            ++rowIdx;
        }

        // The last divider tracked is hidden when no content came after it.
        if (lastEmptyDivider != null) {
            if (!visibleDivider) {
                lastEmptyDivider.setEmpty(true);
            }
        }
    }

    /**
     * Maps L to 1 and S to 3. Any other spacing keeps the default of 2, the same value step 1
     * starts with.
     */
    static int getLineAndRowSpaceType(N4TemplateRow.RowSpacing rowSpacing) {
        int spaceType = 2; // The row spacing between top rows
        switch(rowSpacing) {
            case L:
                spaceType = 1;
                break;
            case S:
                spaceType = 3;
                break;
        }

        return spaceType;
    }

    /**
     * Only affects blocks whose icons align to the primary text. It finds the y of the first row
     * holding a primary-formatted text or value cell, moves the block's icons to that offset and
     * returns the adjusted block height. Any other block, or a null one, returns the height
     * unchanged. The row list includes spacer rows, so their space heights must already be set.
     */
    static int handleIndicatorBlockPrimaryOffset(N4TemplateIndicatorBlockView indicatorView, int height, List<? extends N4AbstractTemplateRow> rows) {
        // We have to handle the primary offset
        if(indicatorView != null) {
            if(N4TemplateIndicatorBlockView.VerticalIconAlignment.PRIMARY == indicatorView.getVerticalIconAlignment()) {
                // Reset first, so a block with no primary cell ends up with offset 0 and not one
                // from an earlier measure.
                indicatorView.setPrimaryOffset(0);
                int rowCounter = 0;
                int primaryOffset = Integer.MAX_VALUE;
                int calcHeight = 0;
                for(N4AbstractTemplateRow row : rows) {
                    if(row instanceof N4TemplateSpacerRow) {
                        calcHeight += ((N4TemplateSpacerRow)row).getSpaceHeight();
                        rowCounter++;
                    }
                    else if(row instanceof N4TemplateRow) {
                        N4TemplateRow tRow = (N4TemplateRow)row;
                        List<N4TemplateCellView> cells = tRow.getCells();
                        // The search stops once a primary cell is found, but every row still adds
                        // to calcHeight, which ends up as the total rows height.
                        if (Integer.MAX_VALUE == primaryOffset) {
                            for (N4TemplateCellView iCell : cells) {
                                if ((iCell != null && View.GONE == iCell.getContentView().getVisibility()) || iCell == null) {
                                    continue;
                                }

                                View childView = iCell.getContentView();
                                if (childView instanceof N4TemplateTextCellView
                                    && N4TemplateFormattingClass.PRIMARY == ((N4TemplateTextCellView) childView).getFormattingClass()
                                    || childView instanceof N4TemplateValueCellView
                                    && N4TemplateValueCellView.FormattingClass.PRIMARY == ((N4TemplateValueCellView) childView).getFormattingClass()) {
                                    // found primary offset
                                    int offset;

                                    // A spanning cell is taken from the top of its row. A
                                    // single-row cell is taken from the bottom of the row, minus
                                    // its own height. Example: row top 40, row height 30 and cell
                                    // height 20 give 50.
                                    if (1 < iCell.getRowSpan()) {
                                        offset = calcHeight;
                                    }
                                    else {
                                        offset = calcHeight + tRow.getMeasuredHeight() - iCell.getMeasuredHeight();
                                    }

                                    if (offset < primaryOffset) {
                                        primaryOffset = offset;
                                    }
                                }
                            }
                        }
                        calcHeight += tRow.getMeasuredHeight();
                        calcHeight += tRow.getExtraTopRowSpace();
                        calcHeight += tRow.getExtraBottomRowSpace();
                        rowCounter++;
                        // The computed space below a row is added for every row except the one at
                        // the end of the list, and spacer rows count toward that position.
                        if (rowCounter < rows.size()) {
                            calcHeight += tRow.getComputedRowSpace();
                        }
                    }
                }
                if(Integer.MAX_VALUE != primaryOffset) {
                    // Set the offest, if the icons are vertical centered.
                    int remainingHeight = calcHeight - primaryOffset;
                    if (height > remainingHeight) {
                        height = (height - remainingHeight + calcHeight / 2) * 2;
                        int localOffset = (height - calcHeight) / 2;
                        indicatorView.setPrimaryOffset(primaryOffset + localOffset);
                    }
                    else {
                        indicatorView.setPrimaryOffset(primaryOffset);
                        height += primaryOffset;
                    }
                }
            }
        }

        return height;
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the box's children. Padding comes off first, then the grid info is resolved,
        // grid margins and indicator blocks are removed, rows are measured, and spare height goes
        // to spacer rows. The height is always set as an EXACTLY spec, except on the error path.
        N4ViewOptions viewOptions = getViewOptions();

        int contentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int boxModeMeasureSpec;
        // UNSPECIFIED is passed on as it is, while EXACTLY and AT_MOST both become AT_MOST for the
        // first measure of the indicator blocks.
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            boxModeMeasureSpec = View.MeasureSpec.UNSPECIFIED;
        }
        else {
            boxModeMeasureSpec = View.MeasureSpec.AT_MOST;
        }

        // Apply and process the box config
        N4BoxType boxCfg = getBoxConfig();
        int extraHeight = 0;
        if (boxCfg != null) {
            // The padding array is used as left, right, top and bottom. Vertical padding is kept
            // in extraHeight and added back to the final box height.
            int[] dps = getPadding(viewOptions, boxCfg);
            contentWidth -= dps[0] + dps[1];
            extraHeight += dps[2] + dps[3];
            contentHeight -= extraHeight;
        }

        //
        // Measure the template box with the template config
        //
        N4TemplateGridInfo gridInfo = getTemplateGridInfo(viewOptions, contentWidth);
        if (gridInfo != null) {
            if (m_useGridMargin) {
                int leftGridSpace = gridInfo.dirtPaddingLeft;
                int rightGridSpace = gridInfo.dirtPaddingRight;
                contentWidth -= leftGridSpace + rightGridSpace;
            }

            int gutterWidth = viewOptions.scale(gridInfo.contentSizeCfg.get_gutterWidth());

            // keep track of the heights of the indicatorBlockViews
            int startIndicatorBlockHeight = 0;
            int endIndicatorBlockHeight = 0;

            // Each block is measured against the width still left and then removes its width plus
            // one gutter. Example: 400 left, a 48-pixel block and a gutter of 16 leave 336 for the
            // rows.
            if (m_indicatorStartBlockView != null) {
                m_indicatorStartBlockView.updateConfig(gridInfo.getIndicatorBlock(), gridInfo.getColorContextConfigState());
                m_indicatorStartBlockView.measure(viewOptions,
                        View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(contentHeight, boxModeMeasureSpec),
                        gridInfo);
                contentWidth -= m_indicatorStartBlockView.getMeasuredWidth() + gutterWidth;
                startIndicatorBlockHeight = m_indicatorStartBlockView.getMeasuredHeight();
            }

            if (m_indicatorEndBlockView != null) {
                m_indicatorEndBlockView.updateConfig(gridInfo.getIndicatorBlock(), gridInfo.getColorContextConfigState());
                m_indicatorEndBlockView.measure(viewOptions,
                        View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(contentHeight, boxModeMeasureSpec),
                        gridInfo);
                contentWidth -= m_indicatorEndBlockView.getMeasuredWidth() + gutterWidth;
                endIndicatorBlockHeight = m_indicatorEndBlockView.getMeasuredHeight();
            }

            // With no width left, the rows are not measured at all. The box is as tall as the
            // taller indicator block, and layout and drawing fall back to the no-space handling.
            if (contentWidth <= 0) {
                // no available space to render the content
                m_noRenderingSpace = true;
                setMeasuredDimension(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.max(startIndicatorBlockHeight, endIndicatorBlockHeight), View.MeasureSpec.EXACTLY));
                return;
            }
            else {
                m_noRenderingSpace = false;
            }

            //
            // Now categorize and measure the child views (rows)
            //

            // Update the box config state
            gridInfo.templateSize = _getCustomTemplateSize();
            if(gridInfo.templateSize == null) {
                if (gridInfo.templateBoxConfig.has(12)) {
                    int templateSize = gridInfo.templateBoxConfig.get_templateSize();
                    switch (templateSize) {
                        case 1: {
                            gridInfo.templateSize = TemplateSize.SMALL;
                            break;
                        }

                        case 3: {
                            gridInfo.templateSize = TemplateSize.LARGE;
                            break;
                        }

                        default: {
                            gridInfo.templateSize = TemplateSize.MEDIUM;
                            break;
                        }
                    }
                }
                else {
                    // Set the default
                    gridInfo.templateSize = TemplateSize.MEDIUM;
                }
            }

            // The filtered list is only built once a spacer row is found; rows before it are
            // copied in at that point. Every spacer's height is reset to 0, so it only gets height
            // from the spare-height pass below. The casts assume every non-spacer row is an
            // N4TemplateRow.
            List<N4TemplateRow> templateRowsWithoutSpacerRows = null;
            // we need to reset the spacerRows and simply created a list with all N4TemplateRow`s in it
            final int rowsCount = m_templateRows.size();
            for (int idx = 0; idx < rowsCount; ++idx) {
                N4AbstractTemplateRow abstractRow = m_templateRows.get(idx);

                if (abstractRow instanceof N4TemplateSpacerRow) {
                    if (templateRowsWithoutSpacerRows == null) {
                        templateRowsWithoutSpacerRows = new ArrayList<>();

                        for (int pIdx = 0; pIdx < idx; ++pIdx) {
                            templateRowsWithoutSpacerRows.add((N4TemplateRow) m_templateRows.get(pIdx));
                        }
                    }
                    // if simpleSpacerRow it requires also the spaceHeight to be reset.
                    ((N4TemplateSpacerRow) abstractRow).setSpaceHeight(0);

                }
                else if (templateRowsWithoutSpacerRows != null) {
                    templateRowsWithoutSpacerRows.add((N4TemplateRow) abstractRow);
                }
            }

            // if no spaceRow exists, then we could use the referenced list of the templateRows
            if (templateRowsWithoutSpacerRows == null) {
                // With no spacer rows, the row list itself is reused without copying, relying on
                // every entry being an N4TemplateRow.
                templateRowsWithoutSpacerRows = (List<N4TemplateRow>) (List<?>) m_templateRows;
            }

            computeTemplateRowHeights(templateRowsWithoutSpacerRows,
                    contentWidth, contentHeight,
                    gridInfo, viewOptions);

            if(m_floatingCell != null) {
                // Refresh and update the floating cell content
                m_floatingCell.templateUpdateViewWithConfig(gridInfo);

                // The floating cell is measured with an UNSPECIFIED width, so it takes its own
                // natural width and is not limited by the grid columns.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.UNSPECIFIED);
                int baseHeight = m_floatingCell.getTemplateBaseHeight(viewOptions, m_floatingCell.getTemplateViewType(),
                        gridInfo.contentSizeCfg, gridInfo.unitWidth);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(baseHeight, View.MeasureSpec.UNSPECIFIED);
                m_floatingCell.measure(widthSpec, heightSpec, gridInfo);
            }

            // We need to known the height of the template rows!
            int sumHeight = 0;
            int preferredRowSpace = 0;
            for (N4TemplateRow row : templateRowsWithoutSpacerRows) {
                // Each row adds its height and extra spaces plus the computed space of the row
                // before it, so the space below the last row is not counted. Example: rows 40 and
                // 30 with 8 between give 40 + 30 + 8 = 78.
                sumHeight += row.getMeasuredHeight() + row.getExtraBottomRowSpace() + row.getExtraTopRowSpace() + preferredRowSpace;
                preferredRowSpace = row.getComputedRowSpace();
            }

            // With an exact height bigger than the rows height, the SPACER rows
            // get the remaining height
            if (View.MeasureSpec.EXACTLY == heightMode && sumHeight < contentHeight) { // we have remaining height
                int spacerRows = m_templateRows.size() - templateRowsWithoutSpacerRows.size();
                if (spacerRows > 0) { // evenly apply the extra height to the spacer rows
                    // The spare height is first increased by the padding and row spaces next to
                    // spacers, then shared, then each spacer subtracts what it was given. Example:
                    // 50 spare, 2 spacers, and a first spacer with 10 top padding: 60 / 2 = 30
                    // each, then the first becomes 20, so 50 is given out in total.
                    int additionalHeight = contentHeight - sumHeight;
                    // spacer rows at the top or bottom also cover the padding, spacer rows after
                    // a template row also cover its computed row space
                    int[] dps = null;
                    if (getBoxConfig() != null) {
                        dps = getPadding(viewOptions, getBoxConfig());
                    }
                    N4TemplateRow templateRow = null;
                    int lastRowIdx = m_templateRows.size();
                    for (int i = 0; i < lastRowIdx; i++) {
                        N4AbstractTemplateRow absRow = m_templateRows.get(i);
                        if (absRow instanceof N4TemplateSpacerRow) {
                            if (i == 0) { // very first row hits top padding
                                if (dps != null) {
                                    additionalHeight += dps[2];
                                }
                            }
                            else if (i + 1 == lastRowIdx) { // very last row hits bottom padding
                                if (dps != null) {
                                    additionalHeight += dps[3];
                                }
                            }
                            // templateRow holds the last template row not yet followed by a
                            // spacer. Only the first spacer after a template row takes on that
                            // row's computed space.
                            if (templateRow != null) {
                                additionalHeight += templateRow.getComputedRowSpace();
                                templateRow = null;
                            }
                        }
                        else if (absRow instanceof N4TemplateRow) {
                            templateRow = (N4TemplateRow) absRow;
                        }
                    }
                    // The remainder goes one pixel at a time to the first spacers. Example: 61
                    // over 2 spacers gives 31 and 30.
                    int extraHeight1 = additionalHeight / spacerRows;
                    int extraHeightRest = additionalHeight - extraHeight1 * spacerRows;

                    // now finally override the spacer rows...
                    templateRow = null;
                    int lastRow = m_templateRows.size();
                    for (int rowNum = 0; rowNum < lastRow; rowNum++) {
                        N4AbstractTemplateRow absRow = m_templateRows.get(rowNum);
                        if (absRow instanceof N4TemplateSpacerRow) {
                            int formulaHack = 0;
                            if (extraHeightRest > 0) {
                                --extraHeightRest;
                                formulaHack = 1;
                            }
                            int extraHeight2 = extraHeight1 + formulaHack;
                            if (rowNum == 0) { // very first row hits top padding
                                if (dps != null) {
                                    extraHeight2 -= dps[2];
                                }
                            }
                            else if (rowNum + 1 == lastRow) { // very last row hits bottom padding
                                if (dps != null) {
                                    extraHeight2 -= dps[3];
                                }
                            }
                            if (templateRow != null) {
                                // subtract the computed row space of the previous template row
                                extraHeight2 -= templateRow.getComputedRowSpace();
                                templateRow = null;
                            }
                            ((N4TemplateSpacerRow) absRow).setSpaceHeight(extraHeight2);
                        }
                        else if (absRow instanceof N4TemplateRow) {
                            templateRow = (N4TemplateRow) absRow;
                        }
                    }

                    // Once the spacers are sized, the rows fill exactly the available content
                    // height.
                    sumHeight = contentHeight;
                }
            }

            // Cached for onLayoutChildren, which centers the rows in any spare height and passes
            // this value on for the floating cell.
            m_measuredRowsHeight = sumHeight;
            if (null != m_indicatorStartBlockView) {
                // the primary info inside indicatorBlocks is text lane based; So find the offset of primary text line (if any)
                startIndicatorBlockHeight = handleIndicatorBlockPrimaryOffset(m_indicatorStartBlockView, startIndicatorBlockHeight, m_templateRows);
            }
            if (null != m_indicatorEndBlockView) {
                // the primary info inside indicatorBlocks is text lane based; So find the offset of primary text line (if any)
                endIndicatorBlockHeight = handleIndicatorBlockPrimaryOffset(m_indicatorEndBlockView, endIndicatorBlockHeight, m_templateRows);
            }
            int maxHeight = Math.max(sumHeight, Math.max(startIndicatorBlockHeight, endIndicatorBlockHeight));

            // measure indicator blocks
            if (null != m_indicatorStartBlockView) {
                // A block is measured again at the common height, with its width fixed, unless its
                // height already equals the rows height.
                if (sumHeight != startIndicatorBlockHeight) {
                    m_indicatorStartBlockView.measure(viewOptions, View.MeasureSpec.makeMeasureSpec(m_indicatorStartBlockView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY), gridInfo);
                }
            }
            if (null != m_indicatorEndBlockView) {
                if (sumHeight != endIndicatorBlockHeight) {
                    m_indicatorEndBlockView.measure(viewOptions, View.MeasureSpec.makeMeasureSpec(m_indicatorEndBlockView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY), gridInfo);
                }
            }

            // The vertical padding taken off earlier is added back. onLayoutChildren compares this
            // total with the real height.
            m_measuredBoxHeight = maxHeight + extraHeight;
            super.setMeasuredDimension(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(m_measuredBoxHeight, View.MeasureSpec.EXACTLY));
        }
        else {
            // Without grid info, nothing is measured here; an error is reported through the
            // factory.
            N4Factory.getInstance().errorOccured("Can't fetch universal grid context or content size config");
        }
    }

    /**
     * Positions every row and cell once measuring is done. The parameters are as follows.
     * paddingLeft is the x of the first column. spanOriginX is the origin that span x values
     * are added to. finalRightX is the right edge that cells are clipped to. rowsHeight is
     * the row block height used to place the floating cell. Spacer rows only move y.
     */
    static void layoutTemplateRows(List<? extends N4AbstractTemplateRow> rows,
                                   int paddingLeft, int paddingTop,
                                   int spanOriginX, int gutterWidth, int finalRightX,
                                   int rowsHeight, N4TemplateCellView floatingCell) {
        // The open-span list is rebuilt here from the measured cell widths, because the records
        // from measuring are gone by layout time. rowIndex counts spacer rows too, so spans and
        // the skip of the last row's space work on positions in the full list.
        final int rowsCount = rows.size();
        int runnerY = paddingTop; // running y
        int rowIndex = 0;
        final CellLayoutInfo[] spannedCellLayoutInfo = new CellLayoutInfo[MAX_ALLOWED_COLUMNS];
        int spannedCellLayoutInfoCount = 0;

        for (N4AbstractTemplateRow row : rows) {
            if (row instanceof N4TemplateSpacerRow) {
                runnerY += ((N4TemplateSpacerRow) row).getSpaceHeight();
                ++rowIndex;
            }
            else if (row instanceof N4TemplateRow) {
                N4TemplateRow templateRow = (N4TemplateRow) row;

                int textLaneY = 0;
                final int textLaneHeight = templateRow.getMeasuredTextLaneHeight();
                // The text lane sits at the top unless the row asks for CENTER or BOTTOM. Example:
                // row 60 and lane 20 give 20 for CENTER and 40 for BOTTOM.
                switch (templateRow.getTextLanePosition()) {
                    case CENTER:
                        textLaneY = (templateRow.getMeasuredHeight() - textLaneHeight) >> 1;
                        break;
                    case BOTTOM:
                        textLaneY = templateRow.getMeasuredHeight() - textLaneHeight;
                        break;
                }

                List<N4TemplateCellView> cellViews = templateRow.getCells();
                int runnerX = paddingLeft; // running x
                int cellIndex = 0;
                int spanWidthIndex = 0;
                for (N4TemplateCellView cellView : cellViews) {
                    if (cellView == null || View.GONE != cellView.getContentView().getVisibility()) {
                        if (cellView == null) {
                            if (spannedCellLayoutInfoCount <= spanWidthIndex) {
                                throw new RuntimeException("Illegal row span placeholder at row " + rowIndex + ",  cell " + cellIndex);
                            }
                            CellLayoutInfo info = spannedCellLayoutInfo[spanWidthIndex];
                            // As in measuring, a span that ends in this row is removed and later
                            // open spans shift left. A span still open moves the position on.
                            if (info.rowIndex + info.rowSpan - 1 == rowIndex) {
                                --spannedCellLayoutInfoCount;
                                if (spannedCellLayoutInfoCount > spanWidthIndex) {
                                    System.arraycopy(spannedCellLayoutInfo, spanWidthIndex + 1, spannedCellLayoutInfo, spanWidthIndex, spannedCellLayoutInfoCount - spanWidthIndex);
                                }
                            }
                            else {
                                ++spanWidthIndex;
                            }
                            // A placeholder jumps to the span's start, when one is known, then
                            // moves past the spanning width and a gutter, so the next cell starts
                            // after the span.
                            if(info.spanX > 0) {
                                runnerX = spanOriginX + info.spanX;
                            }
                            runnerX += info.effectiveWidth + gutterWidth;
                        }
                        else {
                            int rowSpan = cellView.getRowSpan();
                            int measuredWidth = cellView.getMeasuredWidth();
                            int measuredHeight = cellView.getMeasuredHeight();
                            int spanX = cellView.getSpanX();

                            // Indicate a vertical divider view
                            boolean updateDividerMeasures = cellView.getContentView() instanceof N4TemplateVerticalDividerCellView;
                            // A vertical divider is stretched to its row height, or to the full
                            // span height below when it spans rows.
                            if(updateDividerMeasures) {
                                // a vertical divider gets the height of the row
                                measuredHeight = templateRow.getMeasuredHeight();
                            }

                            int localY;
                            if (1 < rowSpan) {
                                // The new span is inserted at this cell's position among the open
                                // spans, the same order measuring used.
                                if (spanWidthIndex < spannedCellLayoutInfoCount) { // not to be put at last (first free) position
                                    System.arraycopy(spannedCellLayoutInfo, spanWidthIndex, spannedCellLayoutInfo, spanWidthIndex + 1, spannedCellLayoutInfoCount - spanWidthIndex);
                                }
                                CellLayoutInfo info = new CellLayoutInfo();
                                info.rowIndex = rowIndex;
                                info.spanX = spanX;
                                info.effectiveWidth = measuredWidth; // let's use the width from the original layout
                                spannedCellLayoutInfo[spanWidthIndex] = info;
                                ++spanWidthIndex;
                                ++spannedCellLayoutInfoCount;
                                int maxRowSpan = Math.min(rowSpan, rowsCount - rowIndex);
                                int localRowIndex = rowIndex;
                                int spanHeight = 0;
                                // A spacer row inside a span adds its space height. Template rows
                                // add height and inner spaces the same way step 5 of measuring
                                // counts them.
                                for (int j = 0; j < maxRowSpan; j++, localRowIndex++) {
                                    N4AbstractTemplateRow spanRow = rows.get(localRowIndex);
                                    if(spanRow instanceof N4TemplateSpacerRow) {
                                        spanHeight += ((N4TemplateSpacerRow)spanRow).getSpaceHeight();
                                    }
                                    else if(spanRow instanceof N4TemplateRow) {
                                        spanHeight += ((N4TemplateRow)spanRow).getMeasuredHeight();
                                        if (j > 0) {
                                            spanHeight += ((N4TemplateRow)spanRow).getExtraTopRowSpace();
                                        }
                                        if (j + 1 < maxRowSpan) {
                                            spanHeight += ((N4TemplateRow)spanRow).getExtraBottomRowSpace();
                                            spanHeight += ((N4TemplateRow)spanRow).getComputedRowSpace();
                                        }
                                    }
                                }
                                if(updateDividerMeasures) {
                                    // Handle the position and height of a vertical divider
                                    measuredHeight = spanHeight;
                                }
                                // The span has room to spare: BOTTOM moves the cell down by the
                                // slack, CENTER by half of it, and anything else keeps it at the
                                // top. Example: span 100 and cell 60 give +40 for BOTTOM and +20
                                // for CENTER.
                                if (spanHeight > measuredHeight) {
                                    switch (cellView.getVerticalAlignment(true)) {
                                        case BOTTOM:
                                            localY = runnerY + templateRow.getExtraTopRowSpace() + (spanHeight - measuredHeight);
                                            break;
                                        case CENTER:
                                            localY = runnerY + templateRow.getExtraTopRowSpace() + (spanHeight - measuredHeight) / 2;
                                            break;
                                        default:
                                            localY = runnerY + templateRow.getExtraTopRowSpace();
                                            break;
                                    }
                                }
                                else {
                                    // The cell is taller than the span, and measuring added the
                                    // gap as extra row space. Example for BOTTOM: span 100, cell
                                    // 120 and extra top 20 give runnerY + 100 + 20 - 120, which is
                                    // runnerY, the top of the extra space.
                                    switch (cellView.getVerticalAlignment(true)) {
                                        case BOTTOM:
                                            localY = runnerY + spanHeight + templateRow.getExtraTopRowSpace() - measuredHeight;
                                            break;
                                        case CENTER:
                                            // Example: cell 120 over span 100 gives preSpacer 10.
                                            // With extra top 15 the cell starts 5 pixels below
                                            // runnerY; with extra top 10 or less it starts at
                                            // runnerY.
                                            int preSpacer = (measuredHeight / 2) - (spanHeight / 2);
                                            if (preSpacer < templateRow.getExtraTopRowSpace()) {
                                                localY = runnerY + templateRow.getExtraTopRowSpace() - preSpacer;
                                            }
                                            else {
                                                localY = runnerY;
                                            }
                                            break;
                                        case TOP:
                                            localY = runnerY + templateRow.getExtraTopRowSpace();
                                            break;
                                        default:
                                            localY = runnerY;
                                            break;
                                    }
                                }
                            }
                            else {
                                // Single-row cells start below the row's extra top space, then
                                // align within the text lane or the row. Example: lane at 40, lane
                                // height 20 and cell 16 give 44 for TEXT_BASELINE.
                                localY = runnerY + templateRow.getExtraTopRowSpace();

                                switch (cellView.getVerticalAlignment(false)) {
                                    case TEXT_TOP:
                                        localY += textLaneY;
                                        break;

                                    case TEXT_CENTER:
                                        localY += textLaneY + ((textLaneHeight - measuredHeight) >> 1);
                                        break;

                                    case TEXT_BASELINE:
                                        localY += textLaneY + (textLaneHeight - measuredHeight);
                                        break;

                                    case BOTTOM:
                                        localY += templateRow.getMeasuredHeight() - measuredHeight;
                                        break;

                                    case CENTER:
                                        localY += (templateRow.getMeasuredHeight() - measuredHeight) >> 1;
                                        break;

                                    default:
                                        break;
                                }
                            }

                            // In case of N4TemplateVerticalDividerCellView getOverflowIntoPaddingOrSpacing
                            // set measure again
                            if(updateDividerMeasures) {
                                // The divider grows by its overflow and moves up by half of it.
                                // Example: an overflow of 10 adds 10 to the height and moves the
                                // top up 5.
                                int verticalDividerOffset = ((N4TemplateVerticalDividerCellView)cellView.getContentView()).getOverflowIntoPaddingOrSpacing();
                                if(0 != verticalDividerOffset) {
                                    measuredHeight += verticalDividerOffset;
                                    localY -= verticalDividerOffset >> 1;
                                }

                                // Update measurs for the new height
                                if(measuredHeight != cellView.getMeasuredHeight()) {
                                    cellView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                                            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
                                }
                            }

                            // For the position and width and should be spanX be used, not the measured width
                            if(spanX > 0) {
                                runnerX = spanOriginX + spanX;
                            }

                            // If the layout cell is empty it is hidden and skips the layout
                            if (cellView.isEmpty()) {
                                // Empty cells are hidden but still move the running x by their
                                // width and a gutter, so the cells after them keep their grid
                                // slots.
                                cellView.setViewVisibility(View.GONE);
                                runnerX += measuredWidth + gutterWidth;
                            }
                            else {
                                // ---------------------------------------
                                // --- If the cell is filled on the grid
                                // ---------------------------------------
                                int xEnd = runnerX + measuredWidth;
                                int localX = runnerX;

                                // calculate the correct cell size
                                int maxAttrRightX = finalRightX;
                                boolean hiddenAttr = false;
                                // If the cell is too wide...
                                if (xEnd > maxAttrRightX) {
                                    // If the start X of the cell is outside of the
                                    // bounds of the container...
                                    if (localX >= maxAttrRightX) {
                                        // The cell does not show up at all...
                                        hiddenAttr = true;
                                    }
                                    else if (cellView.getContentView() instanceof N4TemplateRibbonCellView) {
                                        // make a exception for the ribbon cell view
                                        int overflowRight = ((N4TemplateRibbonCellView)cellView.getContentView()).getOverflowRightPadding();
                                        if(xEnd > maxAttrRightX + overflowRight) {
                                            measuredWidth = maxAttrRightX - localX + overflowRight;
                                            cellView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                                                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
                                        }
                                    }
                                    else {
                                        // ...and the cell is squeezed to fit
                                        // the bounds...
                                        measuredWidth = maxAttrRightX - localX;
                                        cellView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                                                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
                                    }
                                }
                                // Hide the entire cell if it is outside the bounds
                                // of the container...
                                cellView.setVisibility(hiddenAttr
                                                          ? View.GONE
                                                          : View.VISIBLE);

                                // Places the cell at its final position, which sets the bounds
                                // onDraw reads in debug mode.
                                N4ViewHelper.setViewLayout(cellView, localX, localY, localX + measuredWidth, measuredHeight + localY);

                                runnerX += measuredWidth + gutterWidth;
                            }
                        }
                        ++cellIndex;
                    }
                }
                runnerY += templateRow.getMeasuredHeight() + templateRow.getExtraTopRowSpace() + templateRow.getExtraBottomRowSpace();
                ++rowIndex;

                // The computed space below a row is skipped only for the entry at the end of the
                // full list, counting spacer rows.
                if (rowIndex < rowsCount) { // except last row
                    runnerY += templateRow.getComputedRowSpace();
                }
            }
        }

        // An empty floating cell is not placed. Otherwise its right edge sits at finalRightX, and
        // it is placed vertically within rowsHeight from paddingTop. Example: rowsHeight 100, cell
        // 40 and CENTER give top + 30.
        if (floatingCell != null && (!floatingCell.isEmpty())) {
            int width = floatingCell.getMeasuredWidth();
            int height= floatingCell.getMeasuredHeight();
            int top = paddingTop;
            switch (floatingCell.getVerticalAlignment(false)) {
                default:
                case TEXT_TOP:
                case TEXT_CENTER:
                case TEXT_BASELINE:
                case TOP:
                    // Top is default
                    break;

                case CENTER:
                    top = top + ((rowsHeight - height) >> 1);
                    break;

                case BOTTOM:
                    top = top + rowsHeight - height;
                    break;
            }
            int right = finalRightX;

            // Handle the ribbon cell on the right side, if needed
            int overflowRight;
            // A ribbon floating cell with overflow padding reaches past the right edge by that
            // padding, and its left edge moves with it.
            if(floatingCell.getContentView() instanceof N4TemplateRibbonCellView
                    && 0 != (overflowRight = ((N4TemplateRibbonCellView)floatingCell.getContentView()).getOverflowRightPadding())) {
                right += overflowRight;
            }

            int left = right - width;

            N4ViewHelper.setViewLayout(floatingCell, left, top, right, top + height);
        }
    }

    @Override
    protected void onLayoutChildren(int deltaWidth, int deltaHeight) {
        // Places indicator blocks and rows using what measuring cached. The two arguments work as
        // the right and bottom edges, and the original bottom is kept as the box height for
        // vertical alignment.
        final int boxHeight = deltaHeight;
        final N4ViewOptions options = this.getViewOptions();
        N4TemplateGridInfo gridInfo = m_templateGridInfo;

        // If measuring produced no grid info, nothing is placed and an error is reported.
        if (gridInfo == null) {
            N4Factory.getInstance().errorOccured("Can't fetch universal grid context or content size config");
        }
        else {
            int gutterWidth = options.scale(gridInfo.contentSizeCfg.get_gutterWidth());
            int padLeft = 0;

            // The grid margin split matches the one taken off the content width while measuring.
            if (m_useGridMargin) {
                padLeft = padLeft + gridInfo.dirtPaddingLeft;
                deltaWidth = deltaWidth - gridInfo.dirtPaddingRight;
            }

            // When measuring found no room, nothing is placed, and drawing is turned on so onDraw
            // can fill the box.
            if (m_noRenderingSpace) {
                this.setWillNotDraw(false);
            }
            else {
                N4TemplateBoxType templateBoxType = (N4TemplateBoxType) this.getBoxConfig();

                int paddingTop = 0;
                int spanOriginX = 0;
                if(templateBoxType != null) {
                    // Padding moves the left, top, right and bottom edges. The left padding is
                    // also the origin that span positions are added to.
                    int[] dps = this.getPadding(options, templateBoxType);
                    spanOriginX = dps[0];
                    padLeft += dps[0];
                    paddingTop += dps[2];
                    deltaWidth -= dps[1];
                    deltaHeight -= dps[3];

                    // Get the box center or bottom alignment
                    int verticalAlignment = m_customVerticalAlignment;
                    if(0 == verticalAlignment) {
                        if(templateBoxType.has(13)) {
                            verticalAlignment = templateBoxType.get_verticalTemplateAlignment();
                        }
                    }
                    // Only applies when the box is taller than measured. Example: box 300 and
                    // measured 200 give an offset of 100 for 2, and an offset of 50 with the
                    // bottom edge raised by 50 for 3. For 1 the bottom edge becomes 200 plus the
                    // top padding.
                    if(0 != verticalAlignment && m_measuredBoxHeight < boxHeight) {
                        int verticalOffset = 0;
                        if(2 == verticalAlignment) {
                            verticalOffset = boxHeight - m_measuredBoxHeight;
                        }
                        else if(3 == verticalAlignment) {
                            verticalOffset = (boxHeight - m_measuredBoxHeight) / 2;
                            deltaHeight -= boxHeight - m_measuredBoxHeight - verticalOffset;
                        }
                        else if(1 == verticalAlignment) {
                            deltaHeight = m_measuredBoxHeight + paddingTop;
                        }

                        paddingTop += verticalOffset;

                        // If the vertical offset has happen and the indicator has ever the same primary offset,
                        // than set new primary offset
                        if(m_indicatorStartBlockView != null && verticalOffset > 0
                                && N4TemplateIndicatorBlockView.VerticalIconAlignment.PRIMARY == m_indicatorStartBlockView.getVerticalIconAlignment()) {
                            m_indicatorStartBlockView.setPrimaryOffset(m_indicatorStartBlockView.getPrimaryOffset() + verticalOffset);
                        }

                        if(m_indicatorEndBlockView != null && verticalOffset > 0
                                && N4TemplateIndicatorBlockView.VerticalIconAlignment.PRIMARY == m_indicatorEndBlockView.getVerticalIconAlignment()) {
                            m_indicatorEndBlockView.setPrimaryOffset(m_indicatorEndBlockView.getPrimaryOffset() + verticalOffset);
                        }
                    }
                }

                // handle the indicator block views
                if (m_indicatorStartBlockView != null) {
                    int indicatorBlockViewWidth = m_indicatorStartBlockView.getMeasuredWidth();
                    m_indicatorStartBlockView.setLayout(options, padLeft,
                            paddingTop,
                            padLeft + indicatorBlockViewWidth,
                            deltaHeight);
                    padLeft = padLeft + indicatorBlockViewWidth + gutterWidth;
                }
                // The end block is right-aligned to the right edge and moves that edge left by its
                // width plus a gutter.
                if (m_indicatorEndBlockView != null) {
                    int indicatorBlockViewWidth = m_indicatorEndBlockView.getMeasuredWidth();
                    m_indicatorEndBlockView.setLayout(options, deltaWidth - indicatorBlockViewWidth,
                            paddingTop,
                            deltaWidth,
                            deltaHeight);
                    deltaWidth = deltaWidth - indicatorBlockViewWidth - gutterWidth;
                }

                // center the rows vertically, if they are smaller than the available height
                int yPos = paddingTop;
                int availableRowsHeight = deltaHeight - paddingTop;
                if(m_measuredRowsHeight < availableRowsHeight) {
                    yPos = paddingTop + (availableRowsHeight - m_measuredRowsHeight) / 2;
                }

                // now position the rows
                layoutTemplateRows(m_templateRows, padLeft, yPos, spanOriginX, gutterWidth, deltaWidth, m_measuredRowsHeight, m_floatingCell);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The graphics object is released on both exit paths. On the no-space path this returns
        // before super.onDraw.
        final N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);

        // we might have overflowing content when we are again inside an overextended row...
        if (m_measuredBoxHeight > getHeight()) {
            // Content measured taller than the view, such as overextended rows, is clipped to the
            // view's bounds.
            graphics.setClipBox(this, 0, 0, getWidth(), getHeight()); // used for overextended rows...
        }

        // if we don't have space to render return a filled box...
        if (m_noRenderingSpace) {
            // With no room to render, the whole box is filled with a fixed color in place of
            // content.
            graphics.fillRect(0, 0, getWidth(), getHeight(), 0x40C81237);
            graphics.release();
            return;
        }
        else {
            final N4ViewOptions viewOptions = this.getViewOptions();
            // Debug painting needs grid info. It fills the area inside the padding and outlines
            // every placed cell with one-pixel lines taken from the cell bounds set in layout.
            if (viewOptions.isDebugPaint() && m_templateGridInfo != null) {
                int width = getWidth();
                int height = getHeight();
                int padLeft = 0;
                int padTop = 0;

                if (getBoxConfig() != null) {
                    int[] dps = getPadding(viewOptions, getBoxConfig());
                    padLeft += dps[0];
                    padTop += dps[2];
                    width -= dps[1];
                    height -= dps[3];
                }
                // fillRect takes a position plus a width and height, so the right and bottom edges
                // are turned into sizes by subtracting the left and top.
                graphics.fillRect(padLeft, padTop, width - padLeft, height - padTop, 0x40008080);

                for (N4AbstractTemplateRow row : m_templateRows) {
                    if (row instanceof N4TemplateRow) {
                        List<N4TemplateCellView> cells = ((N4TemplateRow) row).getCells();
                        for (N4TemplateCellView cell : cells) {
                            if (cell != null) {
                                int left = cell.getLeft();
                                int right = cell.getRight();
                                int top = cell.getTop();
                                int bottom = cell.getBottom();
                                int cellWidth = (right - left);

                                // draw four sides of the cell box
                                graphics.fillRect(left, top, cellWidth, 1, 0x40202020);
                                graphics.fillRect(left, bottom, cellWidth, 1, 0x40202020);

                                int cellYHeight = (bottom - top);
                                graphics.fillRect(left, top, 1, cellYHeight, 0x40202020);
                                graphics.fillRect(right, top, 1, cellYHeight, 0x40202020);
                            }
                        }
                    }
                }
            }
        }

        // Released before super.onDraw, so the superclass drawing runs after this object is
        // released.
        graphics.release();

        super.onDraw(canvas);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Drops the cached grid info, so the next measure recomputes it and refills the cells. It
        // also resets the color context key before matching the configured name.
        // super.onUpdateConfig is called last, after these fields are set.
        N4TemplateBoxType boxType = (N4TemplateBoxType)config;
        m_templateGridInfo = null;

        m_useGridMargin = boxType.get_useGridMargin();
        // The starting key is the last entry in ColorContextStateIDs. It stays when the name is
        // unknown or when hasRuntime(14) reports true, because the lookup is skipped.
        m_colorContextConfigStateKey = 2952790016L;
        // Overwrite the color context config state, only if the value isn't overwrite from runtime!
        if(!boxType.hasRuntime(14)) {
            String colorContextName = boxType.get_colorContext();
            int count = ColorContextNames.length;
            // A linear search of the name table. The key at the same position in
            // ColorContextStateIDs is used.
            for (int i = 0; i < count; ++i) {
                if (ColorContextNames[i].equals(colorContextName)) {
                    m_colorContextConfigStateKey = ColorContextStateIDs[i];
                    break;
                }
            }
        }

        // The cached ribbon overflow state is overwritten only when the config has this value.
        // Otherwise a value cached earlier or the provider still decides.
        if (boxType.has(16)) {
            m_ribbonCellOverflow = boxType.get_ribbonCellOverflow();
        }

        super.onUpdateConfig(config);
    }

    //------------------------------------------------------------------
    // member variables
    //------------------------------------------------------------------
    private static final String ColorContextNames[] = {
            "glue50",
            "glue1001",
            "grey15",
            "grey30",
            "grey50",
            "grey75",
            "grey100",
            "grey250",
            "grey700",
            "matteNeutralBlue60",
            "matteNeutralBlue100",
            "matteNeutralBlue460",
            "matteWarmGrey500",
            "neutralBlue10",
            "neutralBlue30",
            "vanilla25",
            "vanilla50",
            "vanilla75",
            "warmGrey30",
            "warmGrey75",
            "warmGrey150",
            "white",
    };

    /**
     * Parallel to ColorContextNames by position, and holding the same keys that
     * setCustomColorContext assigns for the enum constant at each position. Adding a context means
     * adding to the name table, this table, the enum and both mapping methods in the same order.
     */
    private static final long ColorContextStateIDs[] = {
            134217728L,
            268435456L,
            402653184L,
            536870912L,
            671088640L,
            805306368L,
            939524096L,
            1073741824L,
            1207959552L,
            1342177280L,
            1476395008L,
            1610612736L,
            1744830464L,
            1879048192L,
            2013265920L,
            2147483648L,
            2281701376L,
            2415919104L,
            2550136832L,
            2684354560L,
            2818572288L,
            2952790016L,
    };

}
