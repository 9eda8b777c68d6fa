/*
 * Builds the list-row layout for an active sales order card and fills it with the order's data,
 * choosing one of three layouts by a variant ID read from the row object. getTemplateIDFor runs
 * first: it evaluates a JSON-described selector against the object and returns a reference to one
 * of the three static builders, or null when the view, template name or variant does not match.
 * The chosen builder is then called with a row API; it creates six rows of cell views, adds them
 * to that API and returns an update provider. That provider keeps the cell views it captured and,
 * on each updateTemplate call, rebuilds every cell's text, status and temporal state from the
 * value object it is given, so building must come before any update and the same cells are reused
 * across updates.
 */
package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderActiveOrdersKanbanTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and every builder is static, so the only state anywhere is the set of cell views
 * captured by each returned provider. Each provider is tied to the rows built in its own builder
 * call and refreshes only those cells.
 */
public class SalesOrderActiveOrdersKanbanTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Trace: view "PLACARD_LIST", template null and a variant ID of "Unpaid" return the Unpaid
   * builder; the same object with any other view string returns null without reading the variant
   * ID at all.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int index, String view, int dependency, String template) {
    // A null template counts as a match, while any other template string must equal the full name
    // exactly. When this test fails, the selector is never parsed or evaluated.
    if ("PLACARD_LIST".equals(view) && (template == null || template.equals("n4.ui.templates.sales.orders.SalesOrderActiveOrdersKanbanTemplateValue.SalesOrderActiveOrdersKanban"))) {
      // The selector is parsed from its JSON literal on every call rather than cached, so each
      // matching lookup pays the parse cost. Its Select path begins with obj, the name bound in
      // the environment built below.
      final JSONTransformator.JTLElement selectVariantIDValue = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
      // A null parse result can only come from the fixed literal failing to parse; this throws
      // IllegalArgumentException instead of returning null, so a bad literal shows up as an
      // exception on the first matching call rather than as rows that silently get no template.
      if (selectVariantIDValue == null) {
        throw new IllegalArgumentException("Generated JTL is invalid");
      }
      // A new environment is made per call and binds obj to the row object, so the selector
      // resolves against this object alone and no binding is shared between calls.
      Map<String, Object> tmpEnv = new HashMap<>();
      tmpEnv.put("obj", obj);
      // The cast requires the selected value to be a String or null; any other type throws
      // ClassCastException here, before any variant is compared.
      final String selectVariantID = (String) JSONTransformator.transform(selectVariantIDValue, obj, tmpEnv);
      // The literal is the receiver of equals, so a null variant ID compares false instead of
      // throwing. Matching is exact and case-sensitive: "paid" or "Paid " with a trailing space
      // pass none of the three tests and reach the null return.
      if ("Paid".equals(selectVariantID)) {
        // The method reference compiles only because the return type has a single abstract method
        // taking the builder's five parameters and returning a TemplateUpdateProvider. Nothing is
        // built here; the caller invokes the returned reference later with its own row API and
        // object.
        return SalesOrderActiveOrdersKanbanTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPaidVariant1;
      }
      // Unpaid selects the layout whose top-right value cell shows the unpaid amount with a RED
      // status constant instead of the paid amount.
      if ("Unpaid".equals(selectVariantID)) {
        return SalesOrderActiveOrdersKanbanTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanUnpaidVariant1;
      }
      // PartlyUnpaid selects the layout whose top-right cell is a formatted text cell carrying the
      // paid and the unpaid amount as two styled segments.
      if ("PartlyUnpaid".equals(selectVariantID)) {
        return SalesOrderActiveOrdersKanbanTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPartlyUnpaidVariant1;
      }
    }
    // Null covers three cases: a view other than PLACARD_LIST, a non-null template name that
    // differs from the full name, or a variant ID that is null or none of the three literals.
    return null;
  }

  /**
   * Builds the Paid layout in six rows: customer name or order number beside the paid amount, the
   * first fulfillment line beside its time, the second fulfillment line beside its time, a
   * de-emphasized summary beside a badge, a divider, and a footer with order number and sales
   * channel. Rows go into api at once, while cell content arrives only when the returned
   * provider's updateTemplate runs.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPaidVariant1(
      final N4TemplateRowAPI api, Object obj, Object item, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
    // The context is fetched once and passed to every cell view constructor below, so all cells
    // are created against the same view context from the API.
    final Context TMP_viewContext = api.getViewContext();
    // The cast throws ClassCastException before any row is added when obj is not a
    // SalesOrderActiveOrdersKanbanTemplateValue.
    final SalesOrderActiveOrdersKanbanTemplateValue TMP_value = (SalesOrderActiveOrdersKanbanTemplateValue) obj;
    // TMP_row is reassigned for each of the six rows, while each cell variable is assigned exactly
    // once; that single assignment makes the cells effectively final, which Java requires for the
    // anonymous provider at the end to capture them. Assigning any cell a second time would stop
    // this method from compiling.
    N4TemplateRow TMP_row;
    N4TemplateCellView TMP_cell10;
    N4TemplateCellView TMP_cell11;
    N4TemplateTextCellView cell101;
    N4TemplateValueCellView cell102;
    N4TemplateCellView TMP_cell20;
    N4TemplateCellView TMP_cell21;
    N4TemplateTextCellView cell201;
    N4TemplateValueCellView cell202;
    N4TemplateCellView TMP_cell30;
    N4TemplateCellView TMP_cell31;
    N4TemplateTextCellView cell301;
    N4TemplateValueCellView cell302;
    N4TemplateCellView TMP_cell40;
    N4TemplateCellView TMP_cell41;
    N4TemplateTextCellView cell401;
    N4TemplateBadgeCellView cell402;
    N4TemplateCellView TMP_cell50;
    N4TemplateHorizontalDividerCellView cell51;
    N4TemplateCellView TMP_cell60;
    N4TemplateTextCellView cell601;

    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell10 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell101 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    /* Horizontal Alignment is LEFT (left) */
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell101.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // The content view is attached to its wrapper cell before the wrapper joins the row, so the
    // row receives a cell that already holds its configured text view.
    TMP_cell10.setContentView(cell101);
    // Cells join the row in call order, so the auto-size text cell precedes the content-size value
    // cell in the first row.
    TMP_row.addCell(TMP_cell10);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell11 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell102 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.PRIMARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell11.setContentView(cell102);
    TMP_row.addCell(TMP_cell11);
    // The row is given to the API only after both of its cells are in place; rows are added in the
    // order they are built here.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell20 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell201 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell201.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Rows two and three repeat the first row's shape with SECONDARY formatting on both cells,
    // pairing a left-aligned text cell with a right-aligned value cell.
    TMP_cell20.setContentView(cell201);
    TMP_row.addCell(TMP_cell20);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell21 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell202 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.SECONDARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell21.setContentView(cell202);
    TMP_row.addCell(TMP_cell21);
    // After this call two of the six rows are in the API.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell30 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell301 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell301.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell30.setContentView(cell301);
    TMP_row.addCell(TMP_cell30);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell31 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell302 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.SECONDARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell31.setContentView(cell302);
    TMP_row.addCell(TMP_cell31);
    // The third row repeats the second row's configuration; only the update code tells them apart,
    // by reading the fulfillmentInfo2 and fulfillmentTime2 paths instead of the 1 paths.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell40 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell401 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell401.setLineSpacing(2);
    /* Vertical Alignment is TOP (top) */
    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Unlike rows one to three, both cells in this row use TOP vertical alignment instead of the
    // text baseline, as the settings above and below show.
    TMP_cell40.setContentView(cell401);
    TMP_row.addCell(TMP_cell40);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell41 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateBadgeCellView */
    cell402 = new N4TemplateBadgeCellView(TMP_viewContext);
    /* Max Cell Size is M */
    cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    /* Vertical Alignment is TOP (top) */
    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // The badge cell takes only the context in its constructor; its size limit and alignment are
    // set through the two calls above, before it is attached.
    TMP_cell41.setContentView(cell402);
    TMP_row.addCell(TMP_cell41);
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell50 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateHorizontalDividerCellView */
    cell51 = new N4TemplateHorizontalDividerCellView(TMP_viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
        N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    /* Vertical Alignment is Center (center) */
    cell51.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    // The divider sits in a single cell with no partner, and the update provider never touches
    // cell51, so this row shows no data from the order.
    TMP_cell50.setContentView(cell51);
    TMP_row.addCell(TMP_cell50);
    // After this call five rows are in the API; only the footer remains.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell60 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell601 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    /* Horizontal Alignment is LEFT (left) */
    cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell601.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // The footer is also a one-cell row, with CONTEXT formatting instead of PRIMARY or SECONDARY.
    TMP_cell60.setContentView(cell601);
    TMP_row.addCell(TMP_cell60);
    // The sixth and last row is added here; the method adds nothing more to api after this point.
    api.addRow(TMP_row);
    // The returned provider holds the cell views captured above, so every later updateTemplate
    // call writes into the same cells instead of creating rows; build once, then update as often
    // as needed.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object updateObj, Object updateItem, N4TemplateBoxType updateType, N4BasicTemplateStyleSetType updateStyleSet) {
        // The update object is cast on each call, so passing an object of another type throws
        // ClassCastException before any cell changes.
        final SalesOrderActiveOrdersKanbanTemplateValue TMP_updateValue = (SalesOrderActiveOrdersKanbanTemplateValue) updateObj;
        /* Content Cell of Type N4TemplateTextCellView */
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // With a null first argument, only constants reach chooseValue here, so this cell's status
        // level never depends on the order's data.
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new portion builder is created for every cell on every update rather than reused, and
        // it is bound to the same value object whose paths the selector calls read.
        N4TemplatePortionBuilder adapterApplyValue1 = new N4TemplatePortionBuilder(TMP_updateValue);
        // customerName sits in the second argument slot here and in the third slot in the next
        // check; the two checks are evaluated independently, and if both pass the name is followed
        // by the translated order number in the same cell.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "customerName", null)) {
          adapterApplyValue1.appendValue(TMP_updateValue.getCustomerName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, null, "customerName")) {
          // The translation key receives one parameter, number, filled by path selection of
          // orderNumber from the value rather than by a getter.
          adapterApplyValue1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue.orderNumber",
               N4TemplateBuilderBase.toHashMap("number", PathSelector.select(TMP_updateValue, "orderNumber")));
        }
        // The built spannable text is set as the cell content even when neither check appended
        // anything.
        cell101.setContent(adapterApplyValue1.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Same constant-only pattern as the first cell: the paid amount's status and temporal
        // values do not come from the order.
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue2 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The paid amount is appended without any check and with a null second argument; the
        // Unpaid layout reads getUnpaidAmount at this spot instead.
        adapterApplyValue2.appendValue(TMP_updateValue.getPaidAmount(), null);
        cell102.setContent(adapterApplyValue2.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue3 = new N4TemplatePortionBuilder(TMP_updateValue);
        // One check guards four portions, so the icon, left text, dot separator and right text
        // appear together or not at all; when the check fails the cell receives the output of an
        // empty builder.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "fulfillmentInfo1", null)) {
          adapterApplyValue3.appendIconWithSelector("fulfillmentInfo1.icon", false);
          adapterApplyValue3.appendSelector("fulfillmentInfo1.left", null);
          adapterApplyValue3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue3.appendSelector("fulfillmentInfo1.right", null);
        }
        cell201.setContent(adapterApplyValue3.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The status level is selected by path and cast, so a value at
        // fulfillmentTime1.statusLevel that is not a StatusLevel throws ClassCastException; the
        // selected value, which may be null, is passed with null and NONE as the remaining
        // arguments.
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(TMP_updateValue, "fulfillmentTime1.statusLevel"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue4 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The time text is appended with no check, unlike the info cell beside it, so the cell is
        // filled from this path on every update.
        adapterApplyValue4.appendSelector("fulfillmentTime1.text", null);
        cell202.setContent(adapterApplyValue4.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue5 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The second fulfillment line mirrors the first, reading fulfillmentInfo2 paths under the
        // same all-or-nothing check.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "fulfillmentInfo2", null)) {
          adapterApplyValue5.appendIconWithSelector("fulfillmentInfo2.icon", false);
          adapterApplyValue5.appendSelector("fulfillmentInfo2.left", null);
          adapterApplyValue5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue5.appendSelector("fulfillmentInfo2.right", null);
        }
        cell301.setContent(adapterApplyValue5.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Same path-driven status as the first time cell, reading fulfillmentTime2.statusLevel and
        // liable to the same ClassCastException.
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(TMP_updateValue, "fulfillmentTime2.statusLevel"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue6 = new N4TemplatePortionBuilder(TMP_updateValue);
        adapterApplyValue6.appendSelector("fulfillmentTime2.text", null);
        cell302.setContent(adapterApplyValue6.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue7 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The de-emphasis start here and its end below lie outside the if, so both are appended on
        // every update as a pair whether or not the summary check passes; keep them outside the
        // condition when changing it.
        adapterApplyValue7.appendDeemphasis();
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "additionalFulfillmentSummary", null)) {
          adapterApplyValue7.appendSelector("additionalFulfillmentSummary.left", null);
          adapterApplyValue7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue7.appendSelector("additionalFulfillmentSummary.right", null);
        }
        adapterApplyValue7.endDeemphasis();
        cell401.setContent(adapterApplyValue7.getSpannableText());
        /* Content Cell of Type N4TemplateBadgeCellView */
        cell402.setText(null, N4TemplateBuilderBase.objectToString(TMP_updateValue.getBadgeValueText()),
            N4TemplateBuilderBase.objectToString(TMP_updateValue.getBadgeContextText()));
        // The badge text set just above comes from two getters through objectToString with a null
        // first argument; the temporal value that follows is constant, and the status level and
        // display mode come from getters, each passed with NONE or NORMAL as the last argument.
        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(TMP_updateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
        cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(TMP_updateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
        /* Content Cell of Type N4TemplateTextCellView */
        cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Unlike the other cells, the footer passes null as both first and second arguments,
        // leaving NONE in the third slot as the only non-null value offered for status and
        // temporal state.
        cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue8 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The footer always shows the translated order number, a dot separator and the sales
        // channel name, with no checks; the same key and number parameter also appear in the first
        // cell when the third-slot customerName check passes.
        adapterApplyValue8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue.orderNumber",
            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(TMP_updateValue, "orderNumber")));
        adapterApplyValue8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        adapterApplyValue8.appendValue(TMP_updateValue.getSalesChannelName(), null);
        cell601.setContent(adapterApplyValue8.getSpannableText());
      }
    };
  }

  /**
   * Builds the Unpaid layout, which matches the Paid layout row for row and cell for cell; the
   * only differences are in the update code, where the top-right value cell gets a RED status
   * constant and the unpaid amount. A change to the layout itself has to be repeated in all three
   * builders to keep the variants alike.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanUnpaidVariant1(
      final N4TemplateRowAPI api, Object obj, Object item, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
    // As in the Paid builder, one context serves every cell view constructed below.
    final Context TMP_viewContext = api.getViewContext();
    // The cast throws ClassCastException before any row is added when obj has another type.
    final SalesOrderActiveOrdersKanbanTemplateValue TMP_value = (SalesOrderActiveOrdersKanbanTemplateValue) obj;
    // Each cell below is assigned once and so stays effectively final for capture by the returned
    // provider; only TMP_row is reused across rows.
    N4TemplateRow TMP_row;
    N4TemplateCellView TMP_cell10;
    N4TemplateCellView TMP_cell11;
    N4TemplateTextCellView cell101;
    N4TemplateValueCellView cell102;
    N4TemplateCellView TMP_cell20;
    N4TemplateCellView TMP_cell21;
    N4TemplateTextCellView cell201;
    N4TemplateValueCellView cell202;
    N4TemplateCellView TMP_cell30;
    N4TemplateCellView TMP_cell31;
    N4TemplateTextCellView cell301;
    N4TemplateValueCellView cell302;
    N4TemplateCellView TMP_cell40;
    N4TemplateCellView TMP_cell41;
    N4TemplateTextCellView cell401;
    N4TemplateBadgeCellView cell402;
    N4TemplateCellView TMP_cell50;
    N4TemplateHorizontalDividerCellView cell51;
    N4TemplateCellView TMP_cell60;
    N4TemplateTextCellView cell601;

    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell10 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell101 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    /* Horizontal Alignment is LEFT (left) */
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell101.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell10.setContentView(cell101);
    TMP_row.addCell(TMP_cell10);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell11 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell102 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.PRIMARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell11.setContentView(cell102);
    TMP_row.addCell(TMP_cell11);
    // The first row, name or order number beside the amount cell, is now in the API.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell20 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell201 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell201.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell20.setContentView(cell201);
    TMP_row.addCell(TMP_cell20);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell21 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell202 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.SECONDARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell21.setContentView(cell202);
    TMP_row.addCell(TMP_cell21);
    // Second row added; its SECONDARY cells will hold the first fulfillment line and its time.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell30 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell301 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell301.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell30.setContentView(cell301);
    TMP_row.addCell(TMP_cell30);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell31 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell302 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.SECONDARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell31.setContentView(cell302);
    TMP_row.addCell(TMP_cell31);
    // Third row added; it is built like the second and differs only in the paths the update reads.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell40 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell401 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell401.setLineSpacing(2);
    /* Vertical Alignment is TOP (top) */
    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Row four again uses TOP alignment for both its text cell and its badge.
    TMP_cell40.setContentView(cell401);
    TMP_row.addCell(TMP_cell40);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell41 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateBadgeCellView */
    cell402 = new N4TemplateBadgeCellView(TMP_viewContext);
    /* Max Cell Size is M */
    cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    /* Vertical Alignment is TOP (top) */
    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    TMP_cell41.setContentView(cell402);
    TMP_row.addCell(TMP_cell41);
    // The summary and badge row is the fourth of six.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell50 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateHorizontalDividerCellView */
    cell51 = new N4TemplateHorizontalDividerCellView(TMP_viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
        N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    /* Vertical Alignment is Center (center) */
    cell51.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    TMP_cell50.setContentView(cell51);
    TMP_row.addCell(TMP_cell50);
    // The divider row's cell is never updated later, so it carries no order data.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell60 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell601 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    /* Horizontal Alignment is LEFT (left) */
    cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell601.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell60.setContentView(cell601);
    TMP_row.addCell(TMP_cell60);
    // The footer is the sixth and last row added to the API.
    api.addRow(TMP_row);
    // The provider captures these cells just as in the Paid builder; updates refresh content and
    // never add rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object updateObj, Object updateItem, N4TemplateBoxType updateType, N4BasicTemplateStyleSetType updateStyleSet) {
        // A non-matching update object throws ClassCastException before any cell is written.
        final SalesOrderActiveOrdersKanbanTemplateValue TMP_updateValue = (SalesOrderActiveOrdersKanbanTemplateValue) updateObj;
        /* Content Cell of Type N4TemplateTextCellView */
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue1 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The same pair of independent customerName checks as in the Paid layout decides between
        // the name and the translated order number, or shows both when both pass.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "customerName", null)) {
          adapterApplyValue1.appendValue(TMP_updateValue.getCustomerName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, null, "customerName")) {
          adapterApplyValue1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue.orderNumber",
               N4TemplateBuilderBase.toHashMap("number", PathSelector.select(TMP_updateValue, "orderNumber")));
        }
        // The cell gets the builder's output even when both checks fail.
        cell101.setContent(adapterApplyValue1.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Here the second argument is StatusLevel.RED instead of NONE, the one status difference
        // from the Paid layout; with a null first argument it is still a constant, not read from
        // the order.
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue2 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The unpaid amount replaces the paid amount shown by the Paid layout, appended with no
        // check and a null second argument.
        adapterApplyValue2.appendValue(TMP_updateValue.getUnpaidAmount(), null);
        cell102.setContent(adapterApplyValue2.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue3 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The first fulfillment line keeps its all-or-nothing guard over icon, left text,
        // separator and right text.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "fulfillmentInfo1", null)) {
          adapterApplyValue3.appendIconWithSelector("fulfillmentInfo1.icon", false);
          adapterApplyValue3.appendSelector("fulfillmentInfo1.left", null);
          adapterApplyValue3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue3.appendSelector("fulfillmentInfo1.right", null);
        }
        cell201.setContent(adapterApplyValue3.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The path-selected status is cast and throws ClassCastException if the value at
        // fulfillmentTime1.statusLevel is not a StatusLevel.
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(TMP_updateValue, "fulfillmentTime1.statusLevel"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue4 = new N4TemplatePortionBuilder(TMP_updateValue);
        adapterApplyValue4.appendSelector("fulfillmentTime1.text", null);
        cell202.setContent(adapterApplyValue4.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue5 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The second fulfillment line mirrors the first with fulfillmentInfo2 paths.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "fulfillmentInfo2", null)) {
          adapterApplyValue5.appendIconWithSelector("fulfillmentInfo2.icon", false);
          adapterApplyValue5.appendSelector("fulfillmentInfo2.left", null);
          adapterApplyValue5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue5.appendSelector("fulfillmentInfo2.right", null);
        }
        cell301.setContent(adapterApplyValue5.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Same cast-and-choose for the second time cell, reading fulfillmentTime2.statusLevel.
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(TMP_updateValue, "fulfillmentTime2.statusLevel"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue6 = new N4TemplatePortionBuilder(TMP_updateValue);
        adapterApplyValue6.appendSelector("fulfillmentTime2.text", null);
        cell302.setContent(adapterApplyValue6.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue7 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The de-emphasis pair again wraps the conditional summary from outside the if, so both
        // ends are appended on every update.
        adapterApplyValue7.appendDeemphasis();
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "additionalFulfillmentSummary", null)) {
          adapterApplyValue7.appendSelector("additionalFulfillmentSummary.left", null);
          adapterApplyValue7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue7.appendSelector("additionalFulfillmentSummary.right", null);
        }
        adapterApplyValue7.endDeemphasis();
        cell401.setContent(adapterApplyValue7.getSpannableText());
        /* Content Cell of Type N4TemplateBadgeCellView */
        cell402.setText(null, N4TemplateBuilderBase.objectToString(TMP_updateValue.getBadgeValueText()),
            N4TemplateBuilderBase.objectToString(TMP_updateValue.getBadgeContextText()));
        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Badge status and display mode come from getters, with NONE and NORMAL passed as the last
        // arguments, exactly as in the Paid layout.
        cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(TMP_updateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
        cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(TMP_updateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
        /* Content Cell of Type N4TemplateTextCellView */
        cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // The footer again passes null twice, leaving NONE as the only non-null status choice.
        cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue8 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The footer's order number, dot and sales channel are appended unconditionally.
        adapterApplyValue8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue.orderNumber",
            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(TMP_updateValue, "orderNumber")));
        adapterApplyValue8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        adapterApplyValue8.appendValue(TMP_updateValue.getSalesChannelName(), null);
        cell601.setContent(adapterApplyValue8.getSpannableText());
      }
    };
  }

  /**
   * Builds the PartlyUnpaid layout; it differs from the other two in the top-right cell of the
   * first row, which is a formatted text cell showing the paid amount and the unpaid amount as two
   * separately styled segments. The remaining five rows and their update code match the other
   * layouts.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue_SalesOrderActiveOrdersKanbanPartlyUnpaidVariant1(
      final N4TemplateRowAPI api, Object obj, Object item, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
    // One context serves every cell view here as well.
    final Context TMP_viewContext = api.getViewContext();
    // The cast throws ClassCastException before any row is added if obj has another type.
    final SalesOrderActiveOrdersKanbanTemplateValue TMP_value = (SalesOrderActiveOrdersKanbanTemplateValue) obj;
    N4TemplateRow TMP_row;
    N4TemplateCellView TMP_cell10;
    N4TemplateTextCellView cell101;
    N4TemplateCellView TMP_cell11;
    // cell102 is declared as a formatted text cell in this variant, so the update code sets status
    // and temporal values per segment inside its text rather than calling setStatusLevel or
    // setTemporalValue on the cell.
    N4TemplateFormattedTextCellView cell102;
    N4TemplateCellView TMP_cell20;
    N4TemplateTextCellView cell201;
    N4TemplateCellView TMP_cell21;
    N4TemplateValueCellView cell202;
    N4TemplateCellView TMP_cell30;
    N4TemplateTextCellView cell301;
    N4TemplateCellView TMP_cell31;
    N4TemplateValueCellView cell302;
    N4TemplateCellView TMP_cell40;
    N4TemplateTextCellView cell401;
    N4TemplateCellView TMP_cell41;
    N4TemplateBadgeCellView cell402;
    N4TemplateCellView TMP_cell50;
    N4TemplateHorizontalDividerCellView cell51;
    N4TemplateCellView TMP_cell60;
    N4TemplateTextCellView cell601;

    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell10 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell101 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    /* Horizontal Alignment is LEFT (left) */
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell101.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell10.setContentView(cell101);
    TMP_row.addCell(TMP_cell10);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell11 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateFormattedTextCellView */
    cell102 = new N4TemplateFormattedTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
    /* Horizontal Alignment is RIGHT (right) */
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Line Spacing is 2 */
    cell102.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Unlike the value cells in the other two layouts, this formatted cell is also given a line
    // spacing of 2.
    TMP_cell11.setContentView(cell102);
    TMP_row.addCell(TMP_cell11);
    // The first row, with its two-segment amount cell, is now in the API.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell20 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell201 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell201.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell20.setContentView(cell201);
    TMP_row.addCell(TMP_cell20);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell21 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell202 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.SECONDARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell21.setContentView(cell202);
    TMP_row.addCell(TMP_cell21);
    // The second row matches the other layouts: first fulfillment line and its time.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell30 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell301 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell301.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell30.setContentView(cell301);
    TMP_row.addCell(TMP_cell30);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell31 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateValueCellView */
    cell302 = new N4TemplateValueCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView
        .FormattingClass.SECONDARY);
    /* Horizontal Alignment is RIGHT (right) */
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell31.setContentView(cell302);
    TMP_row.addCell(TMP_cell31);
    // The third row matches the second apart from the paths read on update.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell40 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell401 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    /* Horizontal Alignment is LEFT (left) */
    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell401.setLineSpacing(2);
    /* Vertical Alignment is TOP (top) */
    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Row four uses TOP alignment for the summary text and the badge, as in the other layouts.
    TMP_cell40.setContentView(cell401);
    TMP_row.addCell(TMP_cell40);
    /* CellView Template Type is CONTENT_SIZE */
    TMP_cell41 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    /* Content Cell of Type N4TemplateBadgeCellView */
    cell402 = new N4TemplateBadgeCellView(TMP_viewContext);
    /* Max Cell Size is M */
    cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    /* Vertical Alignment is TOP (top) */
    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    TMP_cell41.setContentView(cell402);
    TMP_row.addCell(TMP_cell41);
    // The summary and badge row is the fourth of six.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell50 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateHorizontalDividerCellView */
    cell51 = new N4TemplateHorizontalDividerCellView(TMP_viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
        N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    /* Vertical Alignment is Center (center) */
    cell51.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    TMP_cell50.setContentView(cell51);
    TMP_row.addCell(TMP_cell50);
    // The divider row's cell is never touched by the update provider.
    api.addRow(TMP_row);
    /* Row Spacing is M */
    TMP_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* CellView Template Type is AUTO_SIZE */
    TMP_cell60 = new N4TemplateCellView(TMP_viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    /* Content Cell of Type N4TemplateTextCellView */
    cell601 = new N4TemplateTextCellView(TMP_viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    /* Horizontal Alignment is LEFT (left) */
    cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    /* Line Spacing is 2 */
    cell601.setLineSpacing(2);
    /* Vertical Alignment is TEXT_BASELINE (text_baseline) */
    cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    TMP_cell60.setContentView(cell601);
    TMP_row.addCell(TMP_cell60);
    // The footer is the sixth and last row added.
    api.addRow(TMP_row);
    // The provider captures these cells, including the formatted cell102, and refreshes them on
    // each update without adding rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object updateObj, Object updateItem, N4TemplateBoxType updateType, N4BasicTemplateStyleSetType updateStyleSet) {
        // A non-matching update object throws ClassCastException before any cell changes.
        final SalesOrderActiveOrdersKanbanTemplateValue TMP_updateValue = (SalesOrderActiveOrdersKanbanTemplateValue) updateObj;
        /* Content Cell of Type N4TemplateTextCellView */
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue1 = new N4TemplatePortionBuilder(TMP_updateValue);
        // Same independent customerName checks as the other layouts decide what the first cell
        // shows.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "customerName", null)) {
          adapterApplyValue1.appendValue(TMP_updateValue.getCustomerName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, null, "customerName")) {
          adapterApplyValue1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue.orderNumber",
               N4TemplateBuilderBase.toHashMap("number", PathSelector.select(TMP_updateValue, "orderNumber")));
        }
        // The cell receives the builder's output even when both checks fail.
        cell101.setContent(adapterApplyValue1.getSpannableText());
        /* Content Cell of Type N4TemplateFormattedTextCellView */
        final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The first segment is opened with PRIMARY formatting, a NONE status constant and PAST as
        // its temporal constant; every portion appended before the matching endValueClass takes
        // this styling.
        portionBuilder2.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
            N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
            N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));

        // De-emphasis is opened inside the value class and closed before it, so the spans nest:
        // value class, then de-emphasis, then the paid amount, then the closings in reverse order.
        // Closing the value class first would break that nesting.
        portionBuilder2.appendDeemphasis();
        portionBuilder2.appendValue(TMP_updateValue.getPaidAmount(), null);
        portionBuilder2.endDeemphasis();
        portionBuilder2.endValueClass();

        // The second segment opens a new PRIMARY value class with a RED status constant and a NONE
        // temporal constant, applied only to the unpaid amount that follows.
        portionBuilder2.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
            N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
            N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // The unpaid amount is appended without de-emphasis and with no separator between it and
        // the paid amount.
        portionBuilder2.appendValue(TMP_updateValue.getUnpaidAmount(), null);
        // Two appendValueClass calls and two endValueClass calls now match; adding a segment needs
        // both calls.
        portionBuilder2.endValueClass();
        // Both segments end up in one spannable text: for an order with both amounts set, the cell
        // shows the de-emphasized paid amount first and the red unpaid amount after it.
        cell102.setContent(portionBuilder2.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue8 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The first fulfillment line keeps the all-or-nothing guard over its four portions.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "fulfillmentInfo1", null)) {
          adapterApplyValue8.appendIconWithSelector("fulfillmentInfo1.icon", false);
          adapterApplyValue8.appendSelector("fulfillmentInfo1.left", null);
          adapterApplyValue8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue8.appendSelector("fulfillmentInfo1.right", null);
        }
        cell201.setContent(adapterApplyValue8.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The path-selected status is cast and throws ClassCastException when
        // fulfillmentTime1.statusLevel holds a non-StatusLevel value.
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(TMP_updateValue, "fulfillmentTime1.statusLevel"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue9 = new N4TemplatePortionBuilder(TMP_updateValue);
        adapterApplyValue9.appendSelector("fulfillmentTime1.text", null);
        cell202.setContent(adapterApplyValue9.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue10 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The second fulfillment line mirrors the first with fulfillmentInfo2 paths.
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "fulfillmentInfo2", null)) {
          adapterApplyValue10.appendIconWithSelector("fulfillmentInfo2.icon", false);
          adapterApplyValue10.appendSelector("fulfillmentInfo2.left", null);
          adapterApplyValue10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue10.appendSelector("fulfillmentInfo2.right", null);
        }
        cell301.setContent(adapterApplyValue10.getSpannableText());
        /* Content Cell of Type N4TemplateValueCellView */
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The second time cell's status comes from fulfillmentTime2.statusLevel under the same
        // cast.
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(TMP_updateValue, "fulfillmentTime2.statusLevel"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue11 = new N4TemplatePortionBuilder(TMP_updateValue);
        adapterApplyValue11.appendSelector("fulfillmentTime2.text", null);
        cell302.setContent(adapterApplyValue11.getSpannableText());
        /* Content Cell of Type N4TemplateTextCellView */
        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue12 = new N4TemplatePortionBuilder(TMP_updateValue);
        // Both ends of the de-emphasis pair stay outside the summary check, so they are appended
        // on every update.
        adapterApplyValue12.appendDeemphasis();
        if (N4TemplateBuilderBase.whenSetOrNot(TMP_updateValue, "additionalFulfillmentSummary", null)) {
          adapterApplyValue12.appendSelector("additionalFulfillmentSummary.left", null);
          adapterApplyValue12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          adapterApplyValue12.appendSelector("additionalFulfillmentSummary.right", null);
        }
        adapterApplyValue12.endDeemphasis();
        cell401.setContent(adapterApplyValue12.getSpannableText());
        /* Content Cell of Type N4TemplateBadgeCellView */
        cell402.setText(null, N4TemplateBuilderBase.objectToString(TMP_updateValue.getBadgeValueText()),
            N4TemplateBuilderBase.objectToString(TMP_updateValue.getBadgeContextText()));
        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Badge status and display mode come from getters with NONE and NORMAL passed last, as in
        // the other two layouts.
        cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(TMP_updateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
        cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(TMP_updateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
        /* Content Cell of Type N4TemplateTextCellView */
        cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // The footer passes null twice, leaving NONE as the only non-null choice for status and
        // temporal state.
        cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder adapterApplyValue13 = new N4TemplatePortionBuilder(TMP_updateValue);
        // The footer always shows the translated order number, a dot and the sales channel name,
        // the same three portions as in the other layouts.
        adapterApplyValue13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderActiveOrdersKanbanTemplateValue.orderNumber",
            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(TMP_updateValue, "orderNumber")));
        adapterApplyValue13.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        adapterApplyValue13.appendValue(TMP_updateValue.getSalesChannelName(), null);
        cell601.setContent(adapterApplyValue13.getSpannableText());
      }
    };
  }

}
