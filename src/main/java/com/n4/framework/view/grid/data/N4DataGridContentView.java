/*
 * Builds and lays out the body cells of a data grid: one N4DataGridDataItemView per row and column
 * pair, grouped into N4DataGridRowInfo records held in m_rows. updateViews creates every cell from
 * the grid's row and column data. For each cell it asks the data provider for the raw value and
 * the API delegate for the display value and whether the cell can be activated. updateValues
 * refreshes those same cells in place. onMeasure sizes each row to its tallest cell and sums sizes
 * with grid or group lines in between, onLayout places the cells with the same spacing, and
 * activated cells report back to the delegate through onActionClick.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4DataGridDataItemType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.grid.N4ContentState;
import com.n4.framework.view.grid.N4GridContentBaseView;
import com.n4.framework.view.grid.N4HasContentState;

import java.util.ArrayList;
import java.util.List;

public class N4DataGridContentView<ColumnIdentifierT, RowIdentifierT, CellValueT> extends N4GridContentBaseView<N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT>> implements N4HasContentState, N4OnActionClickListener {
    private N4ContentState m_contentState;
    
    private ArrayList<N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT>> m_rows;
    private int m_columnCount;
    
    /**
     * Unresolved content size from the last onMeasure, before resolveSize fits it to the parent's
     * spec; exposed through getAreaWidth and getAreaHeight.
     */
    private int m_contentAreaWidth;
    private int m_contentAreaHeight;
    
    /**
     * One mutable cell reference is reused for every provider and delegate call in updateViews and
     * updateValues, and its row and column are overwritten for each cell.
     */
    private DataGridCellRef<ColumnIdentifierT, RowIdentifierT> m_cellRef = new DataGridCellRef<ColumnIdentifierT, RowIdentifierT>();

    public N4DataGridContentView(Context context, N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView) {
        super(context, gridView);
        // 48 is only the initial capacity; rows are added as needed.
        m_rows = new ArrayList<N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT>>(48);
    }

    /**
     * Redraws only when the state actually changes, so setting the same state repeatedly costs
     * nothing.
     */
    public void setContentState(N4ContentState state) {
        if (m_contentState != state) {
            m_contentState = state;
            invalidate();
        }
    }

    public N4ContentState getContentState() {
        return m_contentState;
    }
    
    @Override
    public int getColumnCount() {
        return m_columnCount;
    }

    @Override
    public boolean isColumnGroupEnd(int item) {
        List<N4DataGridView.N4ColumnData<ColumnIdentifierT>> columnHeaders = getGridView().getColumnHeaders();
        // Indexes past the end of the column header list count as not ending a group.
        if (item < columnHeaders.size()) {
            return columnHeaders.get(item).isEndGroup;
        }
        return false;
    }

    @Override
    public int getRowCount() {
        return m_rows.size();
    }
    
    @Override
    public int getRowHeight(int item) {
        // Holds the height written by the last onMeasure; a record created by updateViews reads
        // zero until it is measured.
        return m_rows.get(item).rowHeight;
    }
    
    @Override
    public boolean isRowGroupEnd(int item) {
        List<N4DataGridView.N4RowData<RowIdentifierT>> rowHeaders = getGridView().getRowHeaders();
        if (item < rowHeaders.size()) {
            return rowHeaders.get(item).isEndGroup;
        }
        return false;
    }
    
    @Override
    public boolean hasRowMultiLineElements(int item) {
        return m_rows.get(item).hasMultiLineElements;
    }
    
    @Override
    public int getAreaWidth() {
        return m_contentAreaWidth;
    }

    @Override
    public int getAreaHeight() {
        return m_contentAreaHeight;
    }
    
    public void updateData(boolean rebuild) {
        // Layout is requested on both paths because new values can change row heights. A rebuild
        // discards and recreates every cell view. Otherwise the existing views are refreshed, so
        // rows or columns added since the last rebuild are not picked up.
        requestLayout();
        if (rebuild) {
            updateViews();
        } else {
            updateValues();
        }
    }
    
    public List<N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT>> getRowInfos() {
        return m_rows;
    }

    public List<CellValueT> getRowValues(N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> rowInfo) {
        // Values come back in the row's column order, nulls included.
        ArrayList<CellValueT> result = new ArrayList<CellValueT>(rowInfo.m_columViews.size());
        for (N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> cellView : rowInfo.m_columViews) {
            result.add(cellView.getCellValue());
        }
        return result;
    }

    public List<CellValueT> getCellValues(int columnIndex) {
        ArrayList<CellValueT> result = new ArrayList<CellValueT>(m_rows.size());
        for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> rowInfo : m_rows) {
            // columnIndex must be within every row's cell list, or get throws
            // IndexOutOfBoundsException.
            result.add(rowInfo.m_columViews.get(columnIndex).getCellValue());
        }
        return result;
    }

    public List<CellValueT> getAllValues() {
        ArrayList<CellValueT> result;
        // Returns null rather than an empty list when there are no rows.
        if ((m_rows == null) || (m_rows.size() == 0)) {
            result = null;
        } else {
            // Values are collected in row-major order. The capacity assumes every row has as many
            // cells as the first, e.g. 3 rows of 4 cells reserve 12.
            result = new ArrayList<CellValueT>(m_rows.size() * m_rows.get(0).m_columViews.size());
            for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> rowInfo : m_rows) {
                for (N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> cellView : rowInfo.m_columViews) {
                    result.add(cellView.getCellValue());
                }
            }
        }
        return result;
    }
    
    public void updateViews() {
        // Old children and row records are dropped first, so no stale cell survives the rebuild.
        removeAllViews();
        m_rows.clear();

        // Create all cell views
        
        Context context = getContext();
        N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
        DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> api = gridView.getAPI();
        DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> dataProvider = gridView.getDataGridProvider();
        
        ArrayList<N4DataGridView.N4ColumnData<ColumnIdentifierT>> columnData = gridView.getColumnData();
        ArrayList<N4DataGridView.N4RowData<RowIdentifierT>> rowData = gridView.getRowData();

        int columnCount = columnData.size();
        
        // Stored for getColumnCount and for the width sum in onMeasure.
        m_columnCount = columnCount;

        for (N4DataGridView.N4RowData<RowIdentifierT> rowInfo : rowData) {
            // The row is set once per row and the column once per cell, so the shared ref always
            // names the current cell when it is handed to the provider and the delegate.
            m_cellRef.row = rowInfo.rowID;
            N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> rowData2 = new N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT>(columnCount, rowInfo.rowID);
            
            rowData2.isRowGroupEnd = rowInfo.isEndGroup;
            
            rowData2.hasMultiLineElements = false;
            rowData2.hasDoubleLineComplexValues = false;
            
            for (N4DataGridView.N4ColumnData<ColumnIdentifierT> columnInfo : columnData) {
                m_cellRef.column = columnInfo.columnID;
                CellValueT value = dataProvider.impl_getDataForCell(m_cellRef);
                GridCellDisplayValue cellData = null;
                // A null value skips the display lookup, leaving the cell with null display data.
                if (value != null) {
                    cellData = api.delegate.getDisplayValueForCell(api, m_cellRef, value);
                }
                
                N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> dataItem = new N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT>(context);
                
                dataItem.setData(cellData);
                dataItem.setCellData(m_cellRef.column, m_cellRef.row, value);

                // A cell becomes actionable only if it has a value and a display value and the
                // delegate allows activation; otherwise no click listener is set here.
                if ((value != null) && (cellData != null) && api.delegate.canActivateCell(api, m_cellRef, value)) {
                    dataItem.setActionable(true);
                    dataItem.setOnActionClickListener(this);
                } else {
                    dataItem.setActionable(false);
                }

                addView(dataItem);
                
                // A row flag is raised if any one of its cells needs it; onMeasure reads these
                // flags to choose the height spec and the cell modes.
                if (dataItem.isMultiLineValue()) {
                    rowData2.hasMultiLineElements = true;
                }
                
                if (dataItem.hasDoubleLineComplexValue()) {
                    rowData2.hasDoubleLineComplexValues = true;
                }
                
                rowData2.m_columViews.add(dataItem);
            }            
            
            m_rows.add(rowData2);
        }
    }

    public void updateValues() {
          N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
        DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> api = gridView.getAPI();
        DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> dataProvider = gridView.getDataGridProvider();

          for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> row : m_rows) {
            m_cellRef.row = row.rowID;

            // Both flags are recomputed from the current cells, so a row can also drop back from
            // multi-line to single-line.
            boolean hasMultiLineElementsUpdated = false;
            boolean hasDoubleLineComplexValuesUpdated = false;
            boolean hasMultiLineElements = row.hasMultiLineElements;
            boolean hasDoubleLineComplexValues = row.hasDoubleLineComplexValues;

              for (N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> cell : row.m_columViews) {
            // The column comes from the ID each cell stored at build time, so cells keep their
            // original column order.
            m_cellRef.column = cell.getColumnID();

            CellValueT value = dataProvider.impl_getDataForCell(m_cellRef);

            // Here the delegate is called for display and activation even when value is null.
            cell.setData(api.delegate.getDisplayValueForCell(api, m_cellRef, value));
            cell.setCellData(m_cellRef.column, m_cellRef.row, value);
            if (api.delegate.canActivateCell(api, m_cellRef, value)) {
                cell.setActionable(true);
                cell.setOnActionClickListener(this);
            } else {
                cell.setActionable(false);
            }

            if (cell.isMultiLineValue()) {
                hasMultiLineElementsUpdated = true;
            }

            if (cell.hasDoubleLineComplexValue()) {
                hasDoubleLineComplexValuesUpdated = true;
            }
              }
    
            if (hasMultiLineElements != hasMultiLineElementsUpdated) {
            row.hasMultiLineElements = hasMultiLineElementsUpdated;
            }
    
            if (hasDoubleLineComplexValues != hasDoubleLineComplexValuesUpdated) {
            row.hasDoubleLineComplexValues = hasDoubleLineComplexValuesUpdated;
            }
          }
    }
    
    @Override
    protected N4Background getDefaultBackground() {
        return null;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure rows
        
        N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
        // This item config is reapplied to every cell before each measure pass.
        N4DataGridDataItemType config = gridView.getDataGridDataItemConfig();
        
        int horizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
        int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
        int verticalGridLineThickness = gridView.getVerticalGridLineThickness();
        
        int columnWidth = getGridView().getColumnWidth();
        int rowHeightForSingleLineElements = getGridView().getRowHeightForSingleLineElements();
        
        // Every cell is measured at exactly the column width. Multi-line rows get the parent's
        // height size in UNSPECIFIED mode, and single-line rows get an exact height.
        int columnWidthSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        int multiLineHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED);
        int singleLineHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(rowHeightForSingleLineElements), MeasureSpec.EXACTLY);

        int usedHeight = 0;
        
        // Counts one vertical line between adjacent columns, a group line after a column that ends
        // a group and a grid line otherwise, e.g. 4 columns of 100 with 1px grid lines and no
        // groups give 4*100 + 3*1 = 403.
        int verticalGroupLineThickness = gridView.getVerticalGroupLineThickness();
        int contentWidth = columnWidth * m_columnCount;
        for (int columnIndex = 0; columnIndex < m_columnCount - 1; ++columnIndex) {
            contentWidth += isColumnGroupEnd(columnIndex) ? verticalGroupLineThickness : verticalGridLineThickness;
        }

        // Thickness of the line above the current row: zero for the first row, then chosen by
        // whether the previous row ends a group. E.g. three rows of 48 with 1px grid lines and no
        // group ends give 48+1+48+1+48 = 146.
        int gridLineThickness = 0;
        
        for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> row : m_rows) {
            // The height restarts from zero on every measure, so a row can shrink as well as grow.
            row.rowHeight = 0;
            
            boolean isMultiLine = row.hasMultiLineElements;
            int heightSpec = isMultiLine ? multiLineHeightSpec : singleLineHeightSpec;

            usedHeight += gridLineThickness;
            
            // Measure elements in this row until the row height is stable
        
            do {
                boolean needRemeasure = false;
            
                for (N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> cell : row.m_columViews) {
                    cell.setInMultiLineMode(row.hasMultiLineElements);
                    cell.updateComplexValueDoubleLineState(row.hasDoubleLineComplexValues);
                    cell.updateConfig(config);
                
                    // Measure cell (causing it to determine its real needed size)
                    cell.measure(columnWidthSpec, heightSpec);
                
                    // Check needed height
                    int neededHeight = cell.getMeasuredHeight();
                    // The first cell only seeds rowHeight; any later mismatch forces another pass,
                    // and the row grows to its tallest cell. E.g. cells of 40, 60 and 40 with a 48
                    // minimum: 40 seeds the height, 60 mismatches and raises it to 60, and the
                    // second 40 mismatches again, so all cells are measured again at exactly 60.
                    if (neededHeight != row.rowHeight) {
                        if (row.rowHeight != 0) {
                            needRemeasure = true;
                        }
                        if (neededHeight > row.rowHeight) {
                            row.rowHeight = neededHeight;
                        }
                    }
                }
            
                // A row shorter than the single-line height is raised to it and measured again at
                // that exact height.
                if (row.rowHeight < rowHeightForSingleLineElements) {
                    row.rowHeight = rowHeightForSingleLineElements;
                    needRemeasure = true;
                }
            
                // The loop ends only after a pass in which every cell matched rowHeight and the
                // height was at least the minimum.
                if (!needRemeasure) {
                    usedHeight += row.rowHeight;
                
                    // Adjust offset for next row
                    if (row.isRowGroupEnd) {
                        gridLineThickness = horizontalGroupLineThickness;
                    } else {
                        gridLineThickness = horizontalGridLineThickness;
                    }
                
                    break;
                } else {
                    // The next pass measures every cell against an exact spec at the current row
                    // height.
                    heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(row.rowHeight), MeasureSpec.EXACTLY);
                }
            } while(true);
        }

        m_contentAreaWidth = contentWidth;
        m_contentAreaHeight = usedHeight;

        // resolveSize fits the content size to the parent's constraints, while the area fields
        // keep the unresolved size.
        contentWidth = resolveSize(contentWidth, widthMeasureSpec);
        usedHeight = resolveSize(usedHeight, heightMeasureSpec);
        
        super.setMeasuredDimension(contentWidth, usedHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Perform row layout
        
        N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
        int horizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
        int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();

        int verticalGroupLineThickness = gridView.getVerticalGroupLineThickness();
        int verticalGridLineThickness = gridView.getVerticalGridLineThickness();
        
        int columnWidth = gridView.getColumnWidth();
        
        int offsetX;
        int offsetY = 0;

        int rowIndex = 0;
        for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> row : m_rows) {
            // Positions follow onMeasure's spacing: each cell starts after the previous cell's
            // width plus the line after it, and each row after the previous row's height plus its
            // line.
            offsetX = 0;
            
            int columIndex = 0;
            for (N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> cell : row.m_columViews) {
                layoutChild(cell, offsetX, offsetY);
                
                offsetX += columnWidth;
                if (isColumnGroupEnd(columIndex)) {
                    offsetX += verticalGroupLineThickness;
                } else {
                    offsetX += verticalGridLineThickness;
                }
                ++columIndex;
            }

            // Adjust offset for next row
            offsetY += row.rowHeight;
            // Group ends here come from the grid's row headers through isRowGroupEnd, while
            // onMeasure reads the flag on the row record.
            if (isRowGroupEnd(rowIndex)) {
                offsetY += horizontalGroupLineThickness;
            } else {
                offsetY += horizontalGridLineThickness;
            }
            ++rowIndex;
        }
        
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onActionClick(View view) {
        // Views other than data cells are ignored.
        if (view instanceof N4DataGridDataItemView) {
            N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> cellView = (N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT>)view;
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> api = getGridView().getAPI();
            
            // A new ref is built from the IDs the cell stored, instead of the shared m_cellRef
            // whose fields are overwritten on every update pass.
            api.delegate.handleCellActivation(api, new DataGridCellRef<ColumnIdentifierT, RowIdentifierT>(cellView.getColumnID(), cellView.getRowID()), cellView.getCellValue());
        }
    }
}
