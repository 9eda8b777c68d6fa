/*
 * Lays out nested template rows of cell views, an optional floating cell and optional start and
 * end indicator icon blocks inside one flow layout. setValue asks the factory's template provider
 * to map a value to a fill API and reuses the current update provider when that API instance is
 * unchanged. getBaseHeight estimates height from each cell's base height and spreads row-spanning
 * cells over their rows. onMeasure removes padding and indicator widths, has N4TemplateBoxView
 * size the rows, and stores the rows' total height, which onLayout uses to center them vertically.
 * Grid info comes from the nearest N4TemplateBoxView ancestor, and the no-space flag set in
 * onMeasure decides whether onLayout and onDrawBackground render content.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4LineAndRowSpacing;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the cell-content and the row-container interfaces, so this view can sit in a
 * cell while owning rows of its own cells.
 */
public class N4TemplateTemplateCellView extends N4FlowLayout implements N4TemplateCellBaseContentAPI, N4TemplateRowAPI {
    /**
     * Rows in display order; the list index is the row number used by getBaseHeight. Only addRow
     * appends and only removeAllRows clears.
     */
    private List<N4TemplateRow> m_templateRows;

    /**
     * Only m_cellSize feeds computations here (fixed width and UIDL name); the min and max sizes
     * are just stored and returned.
     */
    private CellSize m_cellSize;
    private CellSize m_minCellSize;
    private CellSize m_maxCellSize;
    /**
     * Defaults to CENTER until setVerticalAlignment is called.
     */
    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;

    // Store if cell not render content (e.g. not enough rendering space)
    private boolean m_noRenderingSpace; 

    /**
     * Written by onMeasure and read by onLayout to center the rows, so onLayout sees the value
     * from the latest measure pass.
     */
    private int m_measuredRowsHeight;

    /**
     * Compared by identity in setValue to decide whether the existing template can be updated in
     * place.
     */
    private N4TemplateAPIFillTemplateView m_lastTemplateFillAPI;
    /**
     * Result of fillPlatformTemplateView; stays null when the provider returns null, which forces
     * a rebuild on the next setValue.
     */
    private N4TemplateProvider.TemplateUpdateProvider m_templateUpdateProvider;
    /**
     * Set only by setFloatingCell and reset by removeAllRows.
     */
    private N4TemplateCellView m_floatingCell;
    /**
     * Indicator blocks are not children themselves; their icons are added directly as children of
     * this view.
     */
    private N4TemplateIndicatorBlockView m_indicatorStartBlockView;
    private N4TemplateIndicatorBlockView m_indicatorEndBlockView;

    /**
     * Set by updateViewWithConfig; supplies padding, background and border. While null, no padding
     * is subtracted and no background or border is passed.
     */
    private N4TemplateStyleSetType.N4SubTemplateConfig m_decorationCfg;

    public N4TemplateTemplateCellView(Context context, CellSize cellSize) {
        super(context);
        // Clears the will-not-draw flag so the framework runs the drawing path for this layout and
        // the background from onDrawBackground gets painted.
        this.setWillNotDraw(false);
        m_templateRows = new ArrayList<N4TemplateRow>();
        m_cellSize = cellSize;
        // Min and max sizes start as NONE until set by their setters.
        m_maxCellSize = CellSize.NONE;
        m_minCellSize = CellSize.NONE;
    }

    /**
     * Sets a value within the given template
     */
    public void setValue(Object value, N4TemplateBoxType contentUnitPositionType, N4BasicTemplateStyleSetType styleSetType) {
        // Starts as the raw value and is replaced only when the provider returns a wrapper that
        // carries a substitute value.
        Object templateValue = value;
        N4TemplateProvider provider = N4Factory.getInstance().getTemplateProvider();
        // The unit context uses zero placeholders plus the content size config of the nearest box
        // ancestor, which is null when the view is not attached under one.
        N4TemplateGridInfo unitContext = new N4TemplateGridInfo(0, 0, 0, 0L, this.getContentSizeCfg(), contentUnitPositionType,
                null, styleSetType, 0);
        N4TemplateAPIFillTemplateView fillTemplateAPI = null;
        // A null value skips remapping, so fillTemplateAPI stays null and is compared against the
        // last API like any other.
        if (value != null) {
            Object templateID = provider.remapTemplateID(value, null, unitContext, getViewOptions());
            // The remap result is either a wrapper with a value and a fill API, or the fill API
            // itself; any other type fails at the cast below.
            if (templateID instanceof N4TemplateValueWithTemplateFillAPI) {
                N4TemplateValueWithTemplateFillAPI data = (N4TemplateValueWithTemplateFillAPI) templateID;
                templateValue = data.templateValue;
                fillTemplateAPI = data.templateFillAPI;
            } else {
                fillTemplateAPI = (N4TemplateAPIFillTemplateView) templateID;
            }
        }
        // Reuse path: when a provider exists and the same fill API instance comes back (including
        // null on both sides), the existing views are updated instead of rebuilt. For example, two
        // values that map to one fill API build the template once and then only call
        // updateTemplate.
        if ((null != m_templateUpdateProvider) && (m_lastTemplateFillAPI == fillTemplateAPI)) {
            m_templateUpdateProvider.updateTemplate(templateValue, templateValue, contentUnitPositionType, styleSetType);
        } else {
            // Recorded before building so the next call can compare against it even if building
            // yields no provider.
            m_lastTemplateFillAPI = fillTemplateAPI;
            // create new template
            m_templateUpdateProvider = provider.fillPlatformTemplateView(this, null, fillTemplateAPI, templateValue,
                    templateValue, contentUnitPositionType, styleSetType);
            // fillPlatformTemplateView may return null; then nothing is filled now and the next
            // call takes the rebuild path again.
            if (null != m_templateUpdateProvider) {
                m_templateUpdateProvider.updateTemplate(templateValue, templateValue, contentUnitPositionType,
                        styleSetType);
            }
        }
    }

    /**
     * Adds a template row element
     */
    @Override
    public void addRow(N4TemplateRow row) {
        // Null entries in a row are row-span placeholders with no view, so they are stored with
        // the row but never added as children.
        m_templateRows.add(row);
        for (N4TemplateCellView view : row.getCells()) {
            if (view != null) {
                addView(view);
            }
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public boolean isEmpty() {
        return m_templateRows.isEmpty();
    }

    @Override
    public void addSpacerRow() {
        // We should not be able to add spacer row to the template itself
    }

    @Override
    public void removeAllRows() {
        // Also drops the floating cell, and removeAllViews detaches every child, including
        // floating cell and indicator icons.
        m_templateRows.clear();
        m_floatingCell = null;
        removeAllViews();
    }

    @Override
    public void setFloatingCell(N4TemplateCellView cell) {
        // Only cells whose content is an N4TemplateFloatingCell are accepted; any other cell, or
        // null, is ignored.
        if ((cell != null) && (cell.getContentView() instanceof N4TemplateFloatingCell)) {
            m_floatingCell = cell;
            addView(m_floatingCell);
        }
    }

    public N4TemplateCellView getFloatingCell() {
        return m_floatingCell;
    }

    // Returns the content size cfg if some exists, null otherwise.
    private N4ContentSizeConfig getContentSizeCfg() {
        // Walks up the parents and uses the nearest N4TemplateBoxView, returning null when the
        // view is not under one.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof N4TemplateBoxView) {
                return ((N4TemplateBoxView) parent).getTemplateGridInfo().contentSizeCfg;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public void updateIndicatorBlockView(N4TemplateIndicatorBlockView newBlockView) {
        // A null block or one with no columns is ignored, so a block already in place stays in
        // place.
        if (newBlockView == null || newBlockView.getColumnCount() == 0) {
            return; // Nothing to do
        }
        N4TemplateIndicatorBlockView oldBlockView;
        // END goes to the end slot; every other position goes to the start slot.
        if (N4TemplateBlockPosition.END == newBlockView.getBlockPosition()) {
            oldBlockView = m_indicatorEndBlockView;
        } else {
            oldBlockView = m_indicatorStartBlockView;
        }
        // Passing the same instance again would otherwise remove and re-add the same icons.
        if (oldBlockView == newBlockView) {
            return; // Nothing to do
        }
        // Only the old block's icons are children, so they are removed one by one before the new
        // icons are added.
        if (oldBlockView != null) {
            // Remove all old icons from view
            int numColumns = oldBlockView.getColumnCount();
            for (int j = 0; j < numColumns; j++) {
                for (N4TemplateIndicatorIconView icon : oldBlockView.getColumnAt(j).getChilds()) {
                    removeView(icon);
                }
            }
        }
        // Add new icons to view
        int numColumns = newBlockView.getColumnCount();
        for (int j = 0; j < numColumns; j++) {
            for (N4TemplateIndicatorIconView icon : newBlockView.getColumnAt(j).getChilds()) {
                addView(icon);
            }
        }
        // Set the new block view
        if (N4TemplateBlockPosition.END == newBlockView.getBlockPosition()) {
            m_indicatorEndBlockView = newBlockView;
        } else {
            m_indicatorStartBlockView = newBlockView;
        }
    }

    @Override
    public void updateViewWithConfig(N4ViewOptions viewOptions, N4TemplateCellView cellTemplateView, N4TemplateGridInfo unitContext) {
        // Set the correct config
        m_decorationCfg = unitContext.getTemplateStyleSetConfig().get_SubTemplate();
        // Update indicator blocks
        if (m_indicatorStartBlockView != null) {
            m_indicatorStartBlockView.updateConfig(unitContext.getIndicatorBlock(), unitContext.getColorContextConfigState());
        }
        if (m_indicatorEndBlockView != null) {
            m_indicatorEndBlockView.updateConfig(unitContext.getIndicatorBlock(), unitContext.getColorContextConfigState());
        }
        // Update child cell views
        for (N4AbstractTemplateRow _row : m_templateRows) {
            if (_row instanceof N4TemplateRow) {
                N4TemplateRow row = (N4TemplateRow) _row;
                for (N4TemplateCellView cell : row.getCells()) {
                    if (cell != null) {
                        // Every real cell gets the same unitContext; null placeholders are
                        // skipped.
                        cell.templateUpdateViewWithConfig(unitContext);
                    }
                }
            }
        }
    }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions viewOptions, N4TemplateGridInfo context) {
        // Width comes from m_cellSize through the shared helper, scaled by the context's unit
        // width.
        return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(viewOptions, context.contentSizeCfg, m_cellSize,
                context.unitWidth);
    }

    @Override
    public String getUIDLName() {
        return N4TemplateCellAPIHelper.getContentCellUIDLName(m_cellSize);
    }

    @Override
    public void setCellSize(CellSize size) {
        m_cellSize = size;
    }

    @Override
    public CellSize getCellSize() {
        return m_cellSize;
    }

    @Override
    public void setMaxCellSize(CellSize size) {
        m_maxCellSize = size;
    }

    @Override
    public CellSize getMaxCellSize() {
        return m_maxCellSize;
    }

    @Override
    public void setMinCellSize(CellSize size) {
        m_minCellSize = size;
    }

    @Override
    public CellSize getMinCellSize() {
        return m_minCellSize;
    }

    @Override
    public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlignment) {
        m_vertAlignment = vertAlignment;
    }

    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean layoutDirectionRTL) {
        // Note that the alignment does NOT depend on layout direction (layoutDirectionRTL is ignored)
        return m_vertAlignment;
    }

    /**
     * rowSpace is the scaled gap below this row; numberOfCells counts the visible entries written
     * to cellInfos, so only that many leading slots are used.
     */
    private static class RowLayoutInfo {
        int rowSpace;
        int numberOfCells;
        CellLayoutInfo[] cellInfos /* Size may be larger */;
    }

    /**
     * For a placeholder, rowLayoutOrigin points to the info of the cell that started the span;
     * rowSpan is already clamped to the rows that remain.
     */
    private static class CellLayoutInfo {
        CellLayoutInfo rowLayoutOrigin;
        int baseHeight;
        int rowSpan;
        int rowIndex;
        boolean noOverflow;
        int fontSize;
    }

    @Override
    public int getBaseHeight(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType viewType,
            N4ContentSizeConfig contentSizeConfig, int unitWidth) {
        // Two passes: the first builds per-row cell info, tracks open row spans and derives row
        // gaps; the second adds each row's tallest cell plus the gap above it.
        final int numRows = m_templateRows.size();

        // Create row layout information array
        RowLayoutInfo[] rowLayoutInfos = new RowLayoutInfo[numRows];

        // Holds the row-spanning cells that are still open
        CellLayoutInfo[] spanningCellInfos = new CellLayoutInfo[16];
        // Number of open spans; entries stay ordered left to right, so the n-th placeholder in a
        // row matches the n-th open span. At most 16 spans may be open at once.
        int currentSpanningCell = 0;

        // Compute each row's layout information
        CellLayoutInfo currCellInfo = null;
        // viewNumber, set per row, is the index into spanningCellInfos for the next span met while
        // walking the row from left to right.
        int rowNumber = 0, cellNumber;
        for (N4TemplateRow row : m_templateRows) {
            List<N4TemplateCellView> cellViews = row.getCells();
            // Compute row space to the previous row
            int lastRowRowSpace = 0, lastRowSpanType = 2;
            RowLayoutInfo lastRowLayoutInfo = null;
            N4TemplateRow lastRow = null;
            if (rowNumber != 0) {
                lastRow = m_templateRows.get(rowNumber - 1);
                lastRowRowSpace = lastRow.getComputedRowSpace();
                lastRowLayoutInfo = rowLayoutInfos[rowNumber - 1];
                // The previous row's spacing setting picks the spacing type used for font-based
                // minimum gaps.
                lastRowSpanType = N4TemplateBoxView.getLineAndRowSpaceType(lastRow.getRowSpacing());
            }

            // Create row layout info
            RowLayoutInfo rowLayoutInfo = rowLayoutInfos[rowNumber] = new RowLayoutInfo();
            // Sized for all cells; GONE cells take no slot, so trailing slots may stay null.
            rowLayoutInfo.cellInfos = new CellLayoutInfo[cellViews.size()];

            // Compute cell layout information
            cellNumber = 0;
            int viewNumber = 0;
            for (N4TemplateCellView cellView : cellViews) {
                // Skip invisible cells
                if ((cellView != null) && (View.GONE == cellView.getContentView().getVisibility())) {
                    continue;
                }
                // Create cell info
                currCellInfo = new CellLayoutInfo();
                rowLayoutInfo.cellInfos[cellNumber] = currCellInfo;
                currCellInfo.rowIndex = rowNumber;

                // A null cell stands for a cell spanning down from an earlier row and must match
                // an open span.
                if (cellView == null) {
                    // With no open span left at this position the placeholder is invalid and an
                    // exception is thrown.
                    if (currentSpanningCell > viewNumber) {
                        currCellInfo.rowLayoutOrigin = spanningCellInfos[viewNumber];
                        // A span ends on row origin.rowIndex + rowSpan - 1; for example, an origin
                        // on row 1 with rowSpan 3 ends on row 3.
                        if (((currCellInfo.rowLayoutOrigin.rowIndex + currCellInfo.rowLayoutOrigin.rowSpan) - 1) == rowNumber) {
                            // Drop reference to spanning cell if this is its last row
                            currentSpanningCell--;
                            if (currentSpanningCell > viewNumber) {
                                System.arraycopy(spanningCellInfos, viewNumber + 1, spanningCellInfos, viewNumber,
                                        currentSpanningCell - viewNumber);
                            }
                            // Distribute the spanning cell's base height over the rows it spans
                            int baseHeight = currCellInfo.rowLayoutOrigin.baseHeight;
                            if (0 < baseHeight) {
                                // The share count equals the number of rows the span covers.
                                int distrHeight = currCellInfo.rowLayoutOrigin.rowSpan;
                                int backtrackRowNumber = rowNumber - 1;
                                // Sum up the row spaces within the spanned rows
                                int secPos = 0;
                                int sumRowNumber = backtrackRowNumber;
                                // Adds the rowSpace values currently stored for the rowSpan - 1
                                // rows above this one, which are the gaps inside the span.
                                for (int i = distrHeight - 1; i > 0; i--) {
                                    secPos += rowLayoutInfos[sumRowNumber--].rowSpace;
                                }
                                // Each spanned row gets the span's height less its inner gaps,
                                // divided by the row count and rounded up; for example, 100 with
                                // gaps of 10 over 3 rows gives ceil(90 / 3) = 30.
                                currCellInfo.baseHeight = (int) Math.ceil((baseHeight - secPos) / (float) distrHeight);
                                // Back distribute
                                RowLayoutInfo lRLInfo;
                                // Walks back over the rowSpan - 1 rows above and gives the same
                                // share to the cell in each row that is this span's origin or
                                // whose rowLayoutOrigin is it.
                                while (--distrHeight > 0) {
                                    // Steps upward one row per iteration, covering the rows above
                                    // this one back to the span's origin row.
                                    lRLInfo = rowLayoutInfos[backtrackRowNumber--];
                                    for (int idx = 0, _eidx = lRLInfo.numberOfCells; idx < _eidx; idx++) {
                                        if ((lRLInfo.cellInfos[idx].rowLayoutOrigin == currCellInfo.rowLayoutOrigin)
                                                || (lRLInfo.cellInfos[idx] == currCellInfo.rowLayoutOrigin)) {
                                            // Assign and terminate
                                            lRLInfo.cellInfos[idx].baseHeight = currCellInfo.baseHeight;
                                            break; // We assume there can't be two cells referencing the same
                                                   // rowLayoutOrigin in one rowLayoutInfos
                                        }
                                    }
                                }
                            }
                        } else {
                            // Advance to next reference
                            viewNumber++;
                        }
                    } else {
                        // Reports the row and the visible cell index of the invalid placeholder.
                        throw new RuntimeException("Illegal row span placeholder at row " + rowNumber + ",  cell "
                                + cellNumber);
                    }
                } else {
                    // rowSpan is capped at the rows that remain; with 5 rows, a cell on row 3 can
                    // span at most 2.
                    int rowSpan = cellView.getRowSpan(),
                    maxRowSpan = numRows - rowNumber;
                    if (rowSpan > maxRowSpan) {
                        rowSpan = maxRowSpan;
                    }
                    // Only spans over more than one row are tracked; the new one is inserted at
                    // viewNumber, shifting later spans right to keep the left-to-right order.
                    if (rowSpan > 1) {
                        // Insert new spanning cell reference into references array
                        if (viewNumber < currentSpanningCell) {
                            System.arraycopy(spanningCellInfos, viewNumber, spanningCellInfos, viewNumber + 1,
                                    currentSpanningCell - viewNumber);
                        }
                        spanningCellInfos[viewNumber] = currCellInfo;
                        viewNumber++;
                        currentSpanningCell++;
                    }
                    currCellInfo.rowSpan = rowSpan;
                    currCellInfo.fontSize = cellView.getTemplateFontSize();
                    currCellInfo.noOverflow = cellView.getTemplateNoOverflow();
                    // The cell's own base height; for a span origin it is later replaced by its
                    // per-row share when the span ends.
                    currCellInfo.baseHeight = cellView.getTemplateBaseHeight(viewOptions, cellView.getTemplateViewType(),
                            contentSizeConfig, unitWidth);
                    // Determine row space between this and last row as the maximum of the defined last row space and the
                    // minimum spacing needed for the font sizes of the cells in both rows.
                    if (lastRow != null) {
                        CellLayoutInfo lastRowCellinfo;
                        // We search with the same appearance of cells, skipping not-visible
                        int lastRowCellNumber = 0;
                        int lineAndRowSpace = lastRowRowSpace;
                        // The current cell is checked against every visible cell of the previous
                        // row, not only the one in its column, and the largest required gap wins.
                        for (N4TemplateCellView lastRowCell : lastRow.getCells()) {
                            if ((lastRowCell != null) && (View.GONE == lastRowCell.getContentView().getVisibility())) {
                                continue; // Won't count to the current cell
                            }
                            // If this is a not-null cell, then we have to have a correspond cell within the last row
                            if (lastRowCell != null) {
                                // lastRowCellNumber skips GONE cells just as the previous row's
                                // pass did, so it indexes the matching info slot.
                                lastRowCellinfo = lastRowLayoutInfo.cellInfos[lastRowCellNumber];
                                lineAndRowSpace = Math.max(lineAndRowSpace,
                                        N4LineAndRowSpacing.getLineAndRowSpacing(lastRowSpanType,
                                                lastRowCellinfo.fontSize, lastRowCellinfo.noOverflow, currCellInfo.fontSize,
                                                currCellInfo.noOverflow, viewOptions.getResolutionFactor()));
                            }
                            lastRowCellNumber++;
                        }
                        // Write new rowSpace
                        lastRowRowSpace = lineAndRowSpace;
                    }
                }
                cellNumber++;
            }
            rowLayoutInfo.numberOfCells = cellNumber;
            // Stays at scaled 0 unless a later row overwrites it, so the last row's gap is never
            // counted.
            rowLayoutInfo.rowSpace = viewOptions.scale(0);
            if (lastRowLayoutInfo != null) {
                // The previous row's gap is fixed only after all cells of the current row were
                // compared with it.
                lastRowLayoutInfo.rowSpace = viewOptions.scale(lastRowRowSpace);
            }
            rowNumber++;
        }

        // Compute the final height which is a accumulated value of rows, their column value are already available
        int prvRow = 0, height = 0, currentRowHeight, maxColumnHeight, columns, last = numRows;
        RowLayoutInfo rowLayoutInfo;

        for (rowNumber = 0; rowNumber < last; rowNumber++) {
            rowLayoutInfo = rowLayoutInfos[rowNumber];
            maxColumnHeight = 0;
            cellNumber = 0;
            for (columns = rowLayoutInfo.numberOfCells; cellNumber < columns; cellNumber++) {
                // Placeholder entries hold the back-distributed share, so spanned rows count their
                // portion of a spanning cell.
                currentRowHeight = rowLayoutInfo.cellInfos[cellNumber].baseHeight;
                if (maxColumnHeight < currentRowHeight) {
                    maxColumnHeight = currentRowHeight;
                }
            }
            // Here use rowSpace of lastRow, but rowSpace of 0-row is always 0, so we don't need that condition
            height += prvRow + maxColumnHeight;
            // The gap is added only before the following row, so no gap is added after the last
            // row.
            prvRow = rowLayoutInfo.rowSpace;
        }

        return height;
    }

    @Override
    public int getNaturalWidth(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType type, TemplateSize defaultSize,
            N4ContentSizeConfig contentSizeConfig, int unitWidth, int availHeight, int rotate90Degrees) {
        // Only FIX_SIZE reports a natural width; every other type reports 0.
        switch (type) {
            case FIX_SIZE:
                return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(viewOptions, contentSizeConfig, m_cellSize,
                        unitWidth);
            default:
                return 0;
        }
    }

    /**
     * Same ancestor walk as getContentSizeCfg, but returns the full grid info; null when the view
     * is not under a box view.
     */
    private N4TemplateGridInfo getTemplateGridInfo() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof N4TemplateBoxView) {
                return ((N4TemplateBoxView) parent).getTemplateGridInfo();
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        N4ViewOptions viewOptions = getViewOptions();
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);

        int availableHeightMode;
        // Any bounded height mode is passed to the indicator blocks as AT_MOST, so they are never
        // forced to the full height here.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                availableHeightMode = MeasureSpec.UNSPECIFIED;
                break;
            default:
                availableHeightMode = MeasureSpec.AT_MOST;
                break;
        }

        int paddingY = 0;
        // Subtract padding if present
        if (m_decorationCfg != null) {
            // Indices 0 and 1 are horizontal and 2 and 3 vertical; onLayout uses 0 as the left and
            // 2 as the top offset.
            int[] padding = getPadding(viewOptions, m_decorationCfg.get_padding());
            int paddingX = padding[1] + padding[0];
            availableWidth = (availableWidth - paddingX);
            paddingY = padding[3] + padding[2];
            availableHeight = (availableHeight - paddingY);
        }

        N4TemplateGridInfo unitContext = this.getTemplateGridInfo();
        // Without grid info nothing can be measured; only the vertical padding is reported as
        // height and rendering is turned off.
        if (unitContext == null) {
            m_noRenderingSpace = true;
            N4Factory.getInstance().errorOccured("Can't fetch template grid info");
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(paddingY, MeasureSpec.EXACTLY));
            return;
        }

        // Reset on each pass so that a later pass with enough space renders again.
        m_noRenderingSpace = false;

        // Scaled gutter width separating each indicator block from the rows.
        int spaceWidth = viewOptions.scale(unitContext.contentSizeCfg.get_gutterWidth());
        int leftHeight = 0;
        if (m_indicatorStartBlockView != null) {
            m_indicatorStartBlockView.updateConfig(unitContext.getIndicatorBlock(), unitContext.getColorContextConfigState());
            int width = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST);
            int height = MeasureSpec.makeMeasureSpec(availableHeight, availableHeightMode);
            m_indicatorStartBlockView.measure(viewOptions, width, height, unitContext);

            // The start block's width and a gutter are taken before the end block is measured, so
            // the end block gets what is left. For example, 300 minus 40 and 8 leaves 252, and an
            // end block of 40 leaves 204 for the rows.
            availableWidth -= m_indicatorStartBlockView.getMeasuredWidth() + spaceWidth;
            leftHeight = m_indicatorStartBlockView.getMeasuredHeight();
        }

        int rightHeight = 0;
        if (m_indicatorEndBlockView != null) {
            m_indicatorEndBlockView.updateConfig(unitContext.getIndicatorBlock(), unitContext.getColorContextConfigState());
            int mWid = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST);
            int mHei = MeasureSpec.makeMeasureSpec(availableHeight, availableHeightMode);
            m_indicatorEndBlockView.measure(viewOptions, mWid, mHei, unitContext);

            availableWidth -= m_indicatorEndBlockView.getMeasuredWidth() + spaceWidth;
            rightHeight = m_indicatorEndBlockView.getMeasuredHeight();
        }

        // With no width left for rows, the taller indicator block sets the height and rows are not
        // measured.
        if (availableWidth <= 0) {
            // no space for rendering template
            m_noRenderingSpace = true;
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(leftHeight, rightHeight), MeasureSpec.EXACTLY));
            return;
        }

        // Row heights must be computed here before row.getMeasuredHeight is read below.
        N4TemplateBoxView.computeTemplateRowHeights(m_templateRows, availableWidth, availableHeight, unitContext, viewOptions);

        // Measure floating cell
        if (m_floatingCell != null) {
            // The floating cell gets the current config first, then is measured unconstrained at
            // its base height.
            m_floatingCell.templateUpdateViewWithConfig(unitContext);
            int widthMeasureSpecLocal = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpecLocal = MeasureSpec.makeMeasureSpec(m_floatingCell.getTemplateBaseHeight(viewOptions,
                    m_floatingCell.getTemplateViewType(), unitContext.contentSizeCfg, unitContext.unitWidth),
                    MeasureSpec.UNSPECIFIED);
            m_floatingCell.measure(widthMeasureSpecLocal, heightMeasureSpecLocal, unitContext);
        }

        int lastRowSpace = 0;
        // Compute the final height which is a accumulated value of rows, their column value are already available
        int height = 0;
        for (N4TemplateRow row : m_templateRows) {
            // Each row adds its extra top and bottom space plus the gap after the row before it.
            // For example, rows of 20 and 30 with a gap of 4 and no extra space give 54.
            height += row.getMeasuredHeight() + row.getExtraBottomRowSpace() + row.getExtraTopRowSpace() + lastRowSpace;
            lastRowSpace = row.getComputedRowSpace(); // Row space to the next row
        }

        m_measuredRowsHeight = height;
        
        // Layout indicator blocks
        if (m_indicatorStartBlockView != null) {
            // The helper may adjust the indicator block's height against the rows before the final
            // height is chosen.
            leftHeight = N4TemplateBoxView.handleIndicatorBlockPrimaryOffset(m_indicatorStartBlockView, leftHeight, m_templateRows);
        }
        if (m_indicatorEndBlockView != null) {
            rightHeight = N4TemplateBoxView.handleIndicatorBlockPrimaryOffset(m_indicatorEndBlockView, rightHeight,
                    m_templateRows);
        }

        // The taller of the rows and either indicator block decides the content height.
        int finalHeight = Math.max(height, Math.max(leftHeight, rightHeight));

        // Assure that indicator blocks are properly updated if their height differs from the rows height
        if ((m_indicatorStartBlockView != null) && (height != leftHeight)) {
            m_indicatorStartBlockView.measure(viewOptions, MeasureSpec.makeMeasureSpec(m_indicatorStartBlockView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY), unitContext);
        }
        if ((m_indicatorEndBlockView != null) && (height != rightHeight)) {
            m_indicatorEndBlockView.measure(viewOptions, MeasureSpec.makeMeasureSpec(m_indicatorEndBlockView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY), unitContext);
        }

        // The reported height adds back the vertical padding removed at the start.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalHeight + paddingY, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are local to this view, starting at zero.
        int width = (r - l), top = 0, height = (b - t);
        N4ViewOptions viewOptions = getViewOptions();
        N4TemplateGridInfo contextCtx = this.getTemplateGridInfo();

        // Without grid info the children are not positioned at all.
        if (contextCtx == null) {
            N4Factory.getInstance().errorOccured("Can't fetch universal grid context or content size config");
            return;
        }

        int spaceWidth = viewOptions.scale(contextCtx.contentSizeCfg.get_gutterWidth());
        int startSpace;
        int endSpace;

        // Do not render content if there is no rendering space
        if (m_noRenderingSpace) {
            return;
        }

        int left = 0;
        // Subtract padding if present
        if (m_decorationCfg != null) {
            int[] padding = getPadding(viewOptions, m_decorationCfg.get_padding());
            left = padding[0];
            top += padding[2];
            height = (height - padding[3]);
            width = (width - padding[1]);
        }

        startSpace = left;
        endSpace = width;

        if (m_indicatorStartBlockView != null) {
            int blockViewWid = m_indicatorStartBlockView.getMeasuredWidth();
            // The start block sits at the left edge and runs from the top offset to the bottom
            // edge.
            m_indicatorStartBlockView.setLayout(viewOptions, startSpace, top, startSpace + blockViewWid, height);
            startSpace = startSpace + blockViewWid + spaceWidth;
        }

        if (m_indicatorEndBlockView != null) {
            int blockViewWid = m_indicatorEndBlockView.getMeasuredWidth();
            // The end block sits against the right edge; the rows get the space between the two
            // blocks and their gutters.
            m_indicatorEndBlockView.setLayout(viewOptions, endSpace - blockViewWid, top, endSpace, height);
            endSpace = endSpace - blockViewWid - spaceWidth;
        }

        // Center the rows vertically within the remaining height
        int topPadding = top;
        // Rows are centered only when shorter than the space left; for example, a height of 100, a
        // top of 10 and rows of 50 give a top offset of 10 + 20 = 30.
        if (m_measuredRowsHeight < (height - top)) {
            topPadding += ((height - top) - m_measuredRowsHeight) / 2;
        }

        // Row positions are set by the shared helper, which also receives the floating cell.
        N4TemplateBoxView.layoutTemplateRows(m_templateRows, startSpace, topPadding, left, spaceWidth, endSpace,
                m_measuredRowsHeight, m_floatingCell);
    }

    @Override
    protected void onDrawBackground(N4Graphics g) {
        // If this do not render anything, we need background to know we are there.
        if (m_noRenderingSpace) {
            // With no space to render, a fixed colour fills the whole view so that the view stays
            // visible.
            g.fillRect(0, 0, getWidth(), getHeight(), 0x40C81237);
            return;
        }
        // Draw background and border if they are set
        N4ViewOptions viewOptions = getViewOptions();
        // Background and border are passed only when the decoration config has them set; otherwise
        // null is passed for each.
        g.drawBackground(viewOptions, 0, 0, getWidth(), getHeight(),
                (m_decorationCfg != null) && m_decorationCfg.has(2) ? m_decorationCfg.get_background() : null,
                (m_decorationCfg != null) && m_decorationCfg.has(3) ? m_decorationCfg.get_border() : null, -1);
        // Drawn after this view's own background and border.
        super.onDrawBackground(g);
    }

    @Override
    public boolean getNoOverflow() {
        // Always reports false; no overflow setting is kept in this class.
        return false;
    }

    @Override
    public int getTemplateFontSize() {
        // Returns a constant; no per-instance font size is kept.
        return 2048;
    }
}
