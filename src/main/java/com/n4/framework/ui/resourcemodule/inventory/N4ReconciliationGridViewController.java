/*
 * Shows a reconciliation grid for an N4InventorySetInventoryCDO, with one row per extended item
 * condition and four fixed columns: stock, adjustment, count and difference. The controller is its
 * own grid delegate. getContent wires a data provider that resolves each cell through
 * getDisplayCellInfo and the CDO, and the display callbacks format the values through the
 * management delegate. Every activation, whether of a cell, column header or row header, ends in
 * handleRowCellActivation, which passes the row's item condition (or null) to the delegate with a
 * null location.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.math.BigDecimal;
import java.util.Arrays;

final class
N4ReconciliationGridViewController extends ContentViewController
    implements DataGridDelegate<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo>
{
    private static final long serialVersionUID = 4366779637394329393L;

    public N4ReconciliationGridViewController(N4InventoryManagmentDelegate delegate, N4InventorySetInventoryCDO cdo)
    {
        m_delegate = delegate;
        m_cdo = cdo;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The footer toolbar is added here only when the delegate has no change log slot.
        if (!m_delegate.hasChangeLogSlot())
        {
            m_delegate.addActionFooterToolbar(getFooterArea());
        }

        // Resolves at once; setup does no asynchronous work.
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab)
    {
        final DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> content = new DataGrid<>();
        // Each getContent call builds a fresh grid and replaces the stored one.
        m_content = content;

        // Column keys are fixed at 0 to 3, matching the headers below; the rows are the CDO's
        // conditions list taken at this call.
        content.dataProvider = DataGridDataProvider.createFromCellValueProvider(
                this::getDisplayCellInfo,
                Arrays.asList(0, 1, 2, 3),
                m_cdo.getConditions()
        );

        content.delegate = this;

        content.rowHeaderSize = GridRowHeaderSize.LARGE;
        content.itemSize = ItemSize9.S;

        final GridContent gridContent = new GridContent();
        gridContent.grid = content;
        return gridContent;
    }

    private N4InventoryItemInfo getDisplayCellInfo(DataGridCellRef<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition> cellRef)
    {
        // The row is located by instance, not by equality, so the row object must be the same
        // instance that getConditions() returns; the CDO then picks the cell by that index and the
        // column key.
        int conditionIndex = N4CoreHelper.findIndexByInstance(cellRef.row, m_cdo.getConditions());
        int column = cellRef.column;

        return m_cdo.getDisplayCellInfo(conditionIndex, column);
    }

    private GridCellDisplayValue getDisplayValueForCellValue(DataGridCellRef<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition> cellRef, N4InventoryItemInfo info)
    {
        GridCellDisplayValue returnValue = null;

        int column = cellRef.column;
        BigDecimal quantity = info.getValue();
        String quantityFormatted = m_delegate.formatKpiValueForGrid(info.getValue());

        // Keys 0 to 2 are shown plainly; only key 3, the difference column, gets a status colour
        // and a previous value.
        if (column < 3)
        {
            // Stock, adjustment and count columns show the plain value
            StructuredText text = new StructuredText("<em>" + quantityFormatted + "</em>");
            SingleLineValueData lineValueData = new SingleLineValueData();
            lineValueData.value = text;
            returnValue = GridCellDisplayValue.createSingleLineValue(lineValueData);
        }
        else
        {
            StatusLevel statusLevel = null;

            // Any non-zero difference is RED and zero is GREEN. A positive value gets a "+"
            // prefix, while a negative value keeps what the formatter produced. Example: a
            // difference of 3 shows "+3" in red.
            if (quantity.signum() != 0)
            {
                statusLevel = StatusLevel.RED;

                if (quantity.signum() > 0)
                {
                    quantityFormatted = "+" + quantityFormatted; //$NON-NLS-$
                }
            }
            else
            {
                statusLevel = StatusLevel.GREEN;
            }

            final StructuredText text = new StructuredText("<em>" + quantityFormatted + "</em>");

            BigDecimal origQuantity = info.getPreviousValue();

            // compareTo ignores scale, so 2.0 and 2.00 count as equal and give a single line.
            if (quantity.compareTo(origQuantity) != 0)
            {

                DoubleLineValueData dataValue = new DoubleLineValueData();
                dataValue.firstLine = text;

                // The previous value is formatted the same way and gets a "+" when positive.
                // Example: a difference of 4 with a previous value of 1 shows "+4" over a line
                // holding "+1", both marked red.
                quantityFormatted = m_delegate.formatKpiValueForGrid(origQuantity);

                if (origQuantity.signum() > 0 )
                {
                    quantityFormatted = "+" + quantityFormatted; //$NON-NLS-$
                }

                dataValue.secondLine = new StructuredText(I18N.translateWithParams(
                                "n4.applications.enforePOS.inventory.multiresourcevariants.grid.template.previousValue",
                                I18N.asParameterMap("previousNumber", quantityFormatted)));
                dataValue.statusLevel = statusLevel;
                returnValue = GridCellDisplayValue.createDoubleLineValue(dataValue);
            }
            else
            {

                SingleLineValueData lineValueData = new SingleLineValueData();
                lineValueData.value = text;
                lineValueData.statusLevel = statusLevel;
                returnValue = GridCellDisplayValue.createSingleLineValue(lineValueData);
            }
        }

        return returnValue;
    }

    @Override
    public GridHeaderInfo getHeaderInfoForColumn(final DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> dataGrid,
                                                 final Integer column)
    {
        String columnTitle = null;

        // A key outside 0 to 3 matches no case and leaves columnTitle null.
        switch(column)
        {
            case 0:
                columnTitle = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.reconciliation.datagrid.header.stock");
                break;
            case 1:
                columnTitle = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.reconciliation.datagrid.header.adjustment");
                break;
            case 2:
                columnTitle = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.reconciliation.datagrid.header.count");
                break;
            case 3:
                columnTitle = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.reconciliation.datagrid.header.difference");
                break;
        }

        final GridHeaderInfo columnHeaderInfo = new GridHeaderInfo();
        columnHeaderInfo.label = new StructuredText(columnTitle);

        return columnHeaderInfo;
    }

    @Override
    public GridHeaderInfo getHeaderInfoForRow(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid, N4InventorySetInventoryCDO.ExtendedItemCondition ec) {
        GridHeaderInfo gridHeaderInfo = new GridHeaderInfo();
        gridHeaderInfo.label = new StructuredText(ec.title);
        // Row headers are marked as activatable, and their activation reaches
        // handleRowHeaderActivation.
        gridHeaderInfo.canBeActivated = true;

        return gridHeaderInfo;
    }

    @Override
    public boolean canActivateCell(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid, DataGridCellRef<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition> cellRef, N4InventoryItemInfo item)
    {
        // Every cell is activatable, whatever its row, column or value.
        return true;
    }

    @Override
    public GridCellDisplayValue getDisplayValueForCell(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid, DataGridCellRef<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition> cellRef, N4InventoryItemInfo item)
    {
        return getDisplayValueForCellValue(cellRef, item);
    }

    @Override
    public void handleCellActivation(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid, DataGridCellRef<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition> cellRef, N4InventoryItemInfo item) {
        handleRowCellActivation(grid, cellRef.column, cellRef.row);
    }

    @Override
    public void handleColumnHeaderActivation(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid, Integer column) {
        // Column header activation passes no row, so the delegate receives a null condition.
        handleRowCellActivation(grid, column, null);
    }

    @Override
    public void handleRowHeaderActivation(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid, N4InventorySetInventoryCDO.ExtendedItemCondition row) {
        handleRowCellActivation(grid, null, row);
    }

    public void handleRowCellActivation(DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> grid,
            Integer column,
            N4InventorySetInventoryCDO.ExtendedItemCondition row)
    {
        // The column argument is not used; only the row decides which condition is passed on.
        ItemCondition ic = null;

        if (row != null) {
            ic = row.itemCondition;
        }

        // The location argument is always null here, whichever way the activation arrived.
        m_delegate.updateConditionAndLocation(ic, null);
    }

    DataGrid<Integer, N4InventorySetInventoryCDO.ExtendedItemCondition, N4InventoryItemInfo> m_content;
    private N4InventoryManagmentDelegate m_delegate;
    private N4InventorySetInventoryCDO m_cdo;
}
