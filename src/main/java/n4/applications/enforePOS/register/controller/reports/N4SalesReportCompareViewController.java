/*
 * Shows sales reports for several time periods as grid columns, newest period first, with rows for
 * the metrics chosen by N4SalesReportCompareGridHelper. The constructor sorts the previews and
 * builds the column and row headers and their integer IDs. setup() fetches the full reports for
 * those previews asynchronously, then fills a column-by-row matrix of cells. getContent wires a
 * DataGrid to this controller as delegate, and its data provider reads from that matrix. Column
 * index i refers to the same period in the headers, m_previews and m_reports, and row index j
 * refers to the same key in the row headers and in every column's cell list.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.reports.sales.SalesReport;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreview;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.helpers.GridRow;
import n4.applications.enforePOS.register.controller.reports.helpers.GridRowGroup;

/**
 * Column and row IDs are plain positions (0, 1, 2 …) into the header lists and the cell matrix.
 */
public class N4SalesReportCompareViewController extends ContentViewController
    implements DataGridDelegate<Integer, Integer, GridCellDisplayValue> {

  private static final long serialVersionUID = -6090434984717676568L;

  /**
   * The outer list has one entry per report (column). Each inner list holds one cell per row key,
   * in the same group order that setupModel used for the row headers.
   */
  private transient List<List<GridCellDisplayValue>> m_columnAndRows;
  private transient List<GridHeaderInfo> m_columnHeader;
  private transient List<SalesReport> m_reports; // report ordering must match m_previews ordering
  private transient List<GridHeaderInfo> m_rowHeader;
  /**
   * The ID lists are transient. setupModel only appends to them, so setup replaces them with fresh
   * lists before rebuilding.
   */
  private transient List<Integer> m_columnIDs = new ArrayList<>();
  private transient List<Integer> m_rowIDs = new ArrayList<>();
  private SalesReportContextType m_contextType;
  private ReferenceableDataObject m_contextObject;
  private boolean m_useGrossValues;
  /**
   * This is kept non-transient, so the previews remain available for setup to rebuild the
   * transient header fields.
   */
  private List<SalesReportPreview> m_previews;

  public N4SalesReportCompareViewController(
      final Collection<SalesReportPreview> previews, final SalesReportContextType contextType,
      final ReferenceableDataObject contextObject, final boolean useGrossValues) {

    m_contextType = contextType;
    m_contextObject = contextObject;
    m_useGrossValues = useGrossValues;
    m_previews = new ArrayList<>(previews);
    // Multiplying the comparison by -1 reverses it, so periods starting at t1 < t2 < t3 end up
    // ordered t3, t2, t1 and the newest period becomes column 0.
    m_previews.sort((final SalesReportPreview r1, final SalesReportPreview r2) -> {
      return r1.getTimePeriodStart().compareTo(r2.getTimePeriodStart()) * -1;
    });

    setupModel();
  }

  /**
   * Assigns column IDs 0..n-1, one per preview. Row IDs run without a break across all groups: for
   * TOTAL, summary takes 0 to 7, top items 8 to 10, and so on. The row ID therefore matches the
   * index into each cell list built by updateModel, which walks the same groups in the same order.
   */
  private void setupModel() {
    final List<GridHeaderInfo> colHeader = new ArrayList<>();
    final List<GridHeaderInfo> rowHeader = new ArrayList<>();

    int i = 0;
    for (final SalesReportPreview preview : m_previews) {
      final GridHeaderInfo colHeaderInfo = new GridHeaderInfo();
      colHeaderInfo.label =
          new StructuredText(N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(
              preview.getTimePeriodType(), preview.getTimePeriodStart()));
      colHeader.add(colHeaderInfo);
      m_columnIDs.add(Integer.valueOf(i++));
    }

    i = 0;
    for (final GridRowGroup group : N4SalesReportCompareGridHelper
        .getGridRowGroupsForCompareView(m_contextType)) {

      final String groupID = group.getIdentifier();

      for (final GridRow row : group.getRows()) {

        // A row that carries its own label uses it. Otherwise the label is translated from a key
        // built from the row identifier.
        StructuredText label = null;
        if (row.getLabel() != null) {
          label = createStructuredText(row.getLabel(), row.isEmphasised());
        } else {
          label = createStructuredText(
              I18N.translate(
                  "n4.applications.enforePOS.reports.salesReports.compareGrid.rowHeader."
                      + row.getIdentifier()),
              row.isEmphasised());
        }

        final GridHeaderInfo rowHeaderInfo = new GridHeaderInfo();
        rowHeaderInfo.label = label;
        // The group ID lets the grid group rows, and the grid asks getInfoForHeaderGroup for each
        // group's title.
        rowHeaderInfo.headerGroupID = groupID;
        rowHeader.add(rowHeaderInfo);
        m_rowIDs.add(Integer.valueOf(i++));
      }
    }

    m_rowHeader = rowHeader;
    m_columnHeader = colHeader;
  }

  /**
   * Must run only after m_reports holds the fetched reports. Each report produces one column, so
   * the reports must arrive in preview order for the columns to match their headers.
   */
  private void updateModel() {
    // In this function the cell values are setup.

    final List<List<GridCellDisplayValue>> columnAndRows = new ArrayList<>();
    final Collection<GridRowGroup> grg =
        N4SalesReportCompareGridHelper.getGridRowGroupsForCompareView(m_contextType);

    for (final SalesReport salesReport : m_reports) {

      final List<GridCellDisplayValue> cellValues = new ArrayList<>();
      for (final GridRowGroup rowGroup : grg) {
        for (final GridRow row : rowGroup.getRows()) {
          cellValues.add(N4SalesReportCompareGridHelper.getCellDisplayValueForCompareView(
              row.getIdentifier(), salesReport, m_useGrossValues));
        }
      }
      columnAndRows.add(cellValues);
    }
    m_columnAndRows = columnAndRows;
  }

  /**
   * When emphasis is on, the text is wrapped in em tags so the grid shows the row header
   * emphasised.
   */
  public StructuredText createStructuredText(final String value, final boolean emphasis) {
    StructuredText text;
    if (emphasis) {
      text = new StructuredText("<em>" + value + "</em>");
    } else {
      text = new StructuredText(value);
    }
    return text;
  }

  @Override
  public Promise<Void, ?> setup() {
    // m_reports is recreated on each setup, so a repeated setup does not append a second set of
    // reports.
    m_reports = new ArrayList<>();
    // A null header means the transient fields were not restored, for example after Java
    // deserialization. The IDs are reset first because setupModel appends to them.
    if (m_columnHeader == null) {
      m_columnIDs = new ArrayList<>();
      m_rowIDs = new ArrayList<>();
      setupModel();
    }
    final PDORef contextPdoRef = N4SalesReportHelper.contextObjectToPROef(m_contextObject);
    // On success the fetched reports are stored and the cells are computed. Failures go to the
    // framework's empty failure handler instead of being handled here.
    return N4SalesReportHelper
        .fetchReportsForPreviews(m_previews, m_contextType, contextPdoRef).then(res -> {
          m_reports.addAll(res);
          updateModel();
          return null;
        }, Promise.emptyAllAnyFailureHandler());
  }

  @Override
  public ContentViewContent getContent(
      final ContentUICapabilities contentUICapabilities, final ContentSwitcherTab ownerTab) {

    final DataGrid<Integer, Integer, GridCellDisplayValue> dataGrid =
        new DataGrid<Integer, Integer, GridCellDisplayValue>();

    final N4SalesReportCompareViewController compareViewController = this;
    // The provider gets its cells through getDisplayCellInfo and enumerates the grid using the ID
    // lists built in setupModel.
    dataGrid.dataProvider = DataGridDataProvider.createFromCellValueProvider(
        cellRef -> compareViewController.getDisplayCellInfo(cellRef), m_columnIDs, m_rowIDs);
    dataGrid.delegate = this;
    dataGrid.itemSize = ItemSize9.M;
    dataGrid.itemValueSize = ItemSize3.M;
    dataGrid.rowHeaderSize = GridRowHeaderSize.LARGE;

    final GridContent gr = new GridContent();
    gr.grid = dataGrid;
    return gr;
  }

  @Override
  public GridHeaderInfo getHeaderInfoForColumn(
      final DataGrid<Integer, Integer, GridCellDisplayValue> grid, final Integer columnID) {
    // The column ID is used directly as an index into the headers built in setupModel.
    final int columnNumber = columnID.intValue();
    return m_columnHeader.get(columnNumber);
  }

  @Override
  public GridHeaderInfo getHeaderInfoForRow(
      final DataGrid<Integer, Integer, GridCellDisplayValue> grid, final Integer rowID) {
    // The row ID is the running index assigned across all groups.
    final int rowNumber = rowID.intValue();
    return m_rowHeader.get(rowNumber);
  }

  @Override
  public GridGroupHeaderInfo getInfoForHeaderGroup(
      final DataGrid<Integer, Integer, GridCellDisplayValue> grid,
      final java.lang.String groupIdentifier) {
    final GridGroupHeaderInfo gghi = new GridGroupHeaderInfo();
    // The group title is translated from the group identifier, such as summary or topItems.
    gghi.label = StructuredText.fromPlainText(I18N.translate(
        "n4.applications.enforePOS.reports.salesReports.compareGrid.rowGroupHeader."
            + groupIdentifier));
    return gghi;
  }

  /**
   * Looks up the cell by column, then by row. It returns null when either index is outside the
   * loaded matrix or when the helper produced no cell for that slot.
   */
  private GridCellDisplayValue getDisplayCellInfo(
      final DataGridCellRef<Integer, Integer> cellRef) {
    final int columnNumber = cellRef.column.intValue();
    if (columnNumber < m_columnAndRows.size()) {
      final List<GridCellDisplayValue> values = m_columnAndRows.get(columnNumber);
      final int rowNumber = cellRef.row.intValue();
      if (rowNumber < values.size()) {
        final GridCellDisplayValue value = values.get(rowNumber);
        if (value != null) {
          return value;
        }
      }
    }
    return null;
  }

  @Override
  public GridCellDisplayValue getDisplayValueForCell(
      final DataGrid<Integer, Integer, GridCellDisplayValue> grid,
      final DataGridCellRef<Integer, Integer> cellRef, final GridCellDisplayValue value) {
    // The value already comes from getDisplayCellInfo through the data provider, so it is returned
    // unchanged.
    return value;
  }
}
