package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the seven rows of this header variant once and returns an updater that refills their
	 * content for each value. initialValue must be a SalesReturnTemplateValue, or the cast below
	 * throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_noInvoiceAddressVariant1(
			N4TemplateRowAPI api, Object initialValue, Object allPossibleValues, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet
	) {
    Context context = api.getViewContext();
    final SalesReturnTemplateValue T = (SalesReturnTemplateValue) initialValue;
    // Row0
    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row0.Cell0
    N4TemplateCellView view00 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCellView00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView00.setLineSpacing(2);
    textCellView00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view00.setContentView(textCellView00);
    row0.addCell(view00);
    // Row0.Cell1
    N4TemplateCellView view01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView textCellView01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    textCellView01.setLineSpacing(2);
    textCellView01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view01.setContentView(textCellView01);
    row0.addCell(view01);
    // Rows are added in order Row0 to Row6. The updater reaches cells through the captured
    // variables, not by position, so moving addRow calls changes the layout without changing which
    // cell gets which content.
    api.addRow(row0);
    // Row1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row1.Cell0
    N4TemplateCellView view10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Divider rows have no content and no update step. Rows 1 and 5 are built identically.
    final N4TemplateHorizontalDividerCellView horizontalDividerCellView10 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    horizontalDividerCellView10.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    view10.setContentView(horizontalDividerCellView10);
    row1.addCell(view10);
    api.addRow(row1);
    // Row2
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row2.Cell0
    N4TemplateCellView view20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCellView20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCellView20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView20.setLineSpacing(2);
    textCellView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view20.setContentView(textCellView20);
    row2.addCell(view20);
    // Row2.Cell1
    N4TemplateCellView view21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateFormattedTextCellView formattedTextCellView21 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    formattedTextCellView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    formattedTextCellView21.setLineSpacing(2);
    formattedTextCellView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view21.setContentView(formattedTextCellView21);
    row2.addCell(view21);
    api.addRow(row2);
    // Row3
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row3.Cell0
    N4TemplateCellView view30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCellView30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView30.setLineSpacing(2);
    textCellView30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view30.setContentView(textCellView30);
    row3.addCell(view30);
    // Row3.Cell1
    N4TemplateCellView view31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCellView31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCellView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view31.setContentView(valueCellView31);
    row3.addCell(view31);
    api.addRow(row3);
    // Row4
    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This is the only row that sets a text lane position. It holds the badge, which aligns to
    // CENTER instead of TEXT_BASELINE.
    row4.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
    // Row4.Cell0
    N4TemplateCellView view40 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCellView40 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView40.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView40.setLineSpacing(2);
    textCellView40.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view40.setContentView(textCellView40);
    row4.addCell(view40);
    // Row4.Cell1
    N4TemplateCellView view41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateBadgeCellView badgeCellView41 = new N4TemplateBadgeCellView(context);
    badgeCellView41.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    badgeCellView41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    view41.setContentView(badgeCellView41);
    row4.addCell(view41);
    api.addRow(row4);
    // Row5
    N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row5.Cell0
    N4TemplateCellView view50 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateHorizontalDividerCellView horizontalDividerCellView50 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    horizontalDividerCellView50.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    view50.setContentView(horizontalDividerCellView50);
    row5.addCell(view50);
    api.addRow(row5);
    // Row6
    N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row6.Cell0
    N4TemplateCellView view60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCellView60 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCellView60.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView60.setLineSpacing(2);
    textCellView60.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view60.setContentView(textCellView60);
    row6.addCell(view60);
    // Row6.Cell1
    N4TemplateCellView view61 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCellView61 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCellView61.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    textCellView61.setLineSpacing(2);
    textCellView61.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view61.setContentView(textCellView61);
    row6.addCell(view61);
    api.addRow(row6);
    // The returned updater fills the views built above and never adds or removes rows or cells, so
    // layout changes belong before this point. Rows 1, 5 and the spacer cell in Row4 are never
    // touched again after being added.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(
      		 Object value, Object allPossibleValues, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet
      ) {
        // The value passed to each update must be a SalesReturnTemplateValue, or this cast throws
        // ClassCastException.
        final SalesReturnTemplateValue T = (SalesReturnTemplateValue) value;
        // Row0.Cell0
        textCellView00.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView00.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        // Each update starts from a new builder, so nothing appended for an earlier value is
        // carried into this text.
        N4TemplatePortionBuilder textCellPortionBuilder00 = new N4TemplatePortionBuilder(T);
        textCellPortionBuilder00.appendValue(T.getMerchantName(), null);
        textCellView00.setContent(textCellPortionBuilder00.getSpannableText());
        // Row0.Cell1
        textCellView01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder01 = new N4TemplatePortionBuilder(T);
        // Field names such as "salesReturnNumber" and "references[0].text" are plain strings read
        // through PathSelector and whenSetOrNot. Renaming a getter on SalesReturnTemplateValue
        // will not flag these at compile time.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnNumber", null)) {
          // The map key "number" is the parameter name passed with this translation key. The same
          // key and parameter are used again in Row2.Cell0.
          textCellPortionBuilder01.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(T, "salesReturnNumber")));
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "salesReturnNumber")) {
          textCellPortionBuilder01.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        textCellView01.setContent(textCellPortionBuilder01.getSpannableText());
        // Row2.Cell0
        textCellView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCellView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder20 = new N4TemplatePortionBuilder(T);
        // The name and company checks each pair one field with the other. The combined branch
        // below appends both, with the company de-emphasised after a dot, so each pairing of set
        // fields takes a single branch.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "customerName", "customerCompanyName")) {
          textCellPortionBuilder20.appendValue(T.getCustomerName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, "customerCompanyName", "customerName")) {
          textCellPortionBuilder20.appendValue(T.getCustomerCompanyName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(T, "customerCompanyName", null)) {
          textCellPortionBuilder20.appendValue(T.getCustomerName(), null);
          textCellPortionBuilder20.appendDeemphasis();
          textCellPortionBuilder20.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          textCellPortionBuilder20.appendValue(T.getCustomerCompanyName(), null);
          textCellPortionBuilder20.endDeemphasis();
        }
        // Only when neither customer field is set but salesReturnNumber is does this cell fall
        // back to the return number, with the same key and "number" parameter as Row0.Cell1. If
        // all three are absent, the next branch shows noSalesReturnNumber.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(T, null, "customerCompanyName")) {
          textCellPortionBuilder20.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(T, "salesReturnNumber")));
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(T, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(T, null, "salesReturnNumber")) {
          textCellPortionBuilder20.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        textCellView20.setContent(textCellPortionBuilder20.getSpannableText());
        // Row2.Cell1
        N4TemplatePortionBuilder formattedTextCellPortionBuilder21 = new N4TemplatePortionBuilder(T);
        // The paid amount sits in one of two value classes depending on whether unpaidAmount is
        // set. In the first it is de-emphasised and carries TemporalValue.PAST. The unpaid amount
        // after them is appended without any condition.
        formattedTextCellPortionBuilder21.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
        if (N4TemplateBuilderBase.whenSetOrNot(T, "unpaidAmount", null)) {
          formattedTextCellPortionBuilder21.appendDeemphasis();
          formattedTextCellPortionBuilder21.appendValue(T.getPaidAmount(), null);
          formattedTextCellPortionBuilder21.endDeemphasis();
        }
        formattedTextCellPortionBuilder21.endValueClass();
        formattedTextCellPortionBuilder21.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "unpaidAmount")) {
          formattedTextCellPortionBuilder21.appendValue(T.getPaidAmount(), null);
        }
        formattedTextCellPortionBuilder21.endValueClass();
        // Only this value class passes StatusLevel.RED among the chooseValue arguments. Every
        // other class in this cell uses NONE.
        formattedTextCellPortionBuilder21.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        formattedTextCellPortionBuilder21.appendValue(T.getUnpaidAmount(), null);
        formattedTextCellPortionBuilder21.endValueClass();
        formattedTextCellView21.setContent(formattedTextCellPortionBuilder21.getSpannableText());
        // Row3.Cell0
        textCellView30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder30 = new N4TemplatePortionBuilder(T);
        // Line items and return types are appended as values directly, with no set-or-not check,
        // unlike most other cells.
        textCellPortionBuilder30.appendValue(T.getReturnLineItems(), null);
        textCellView30.setContent(textCellPortionBuilder30.getSpannableText());
        // Row3.Cell1
        valueCellView31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCellView31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellPortionBuilder31 = new N4TemplatePortionBuilder(T);
        valueCellPortionBuilder31.appendValue(T.getListOfReturnTypes(), null);
        valueCellView31.setContent(valueCellPortionBuilder31.getSpannableText());
        // Row4.Cell0
        textCellView40.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView40.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder40 = new N4TemplatePortionBuilder(T);
        // The left cell of the badge row holds only a fixed M-sized space. The badge is its only
        // visible content.
        textCellPortionBuilder40.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
        textCellView40.setContent(textCellPortionBuilder40.getSpannableText());
        // Row4.Cell1
        badgeCellView41.setText(null, N4TemplateBuilderBase.objectToString(T.getBadgeValueText()), N4TemplateBuilderBase.objectToString(T.getBadgeContextText()));
        badgeCellView41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Badge status and display mode are the only settings here read from T. Every other
        // chooseValue call passes null as the first argument, so those settings come only from the
        // constant arguments.
        badgeCellView41.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(T.getBadgeStatusLevel(), null, StatusLevel.NONE));
        badgeCellView41.setDisplayMode(N4TemplateBuilderBase.chooseValue(T.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
        // Row6.Cell0
        textCellView60.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView60.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder60 = new N4TemplatePortionBuilder(T);
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnDate", null)) {
          // The date and the staff name each come with their own icon name, appended only when the
          // matching field is set.
          textCellPortionBuilder60.appendIcon("SalesReturn", false);
          textCellPortionBuilder60.appendValue(T.getSalesReturnDate(), null);
        }
        // The dot is appended only when both the date and the staff name are present. With only
        // one of them there is no leading or trailing separator.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(T, "staffMemberName", null)) {
          textCellPortionBuilder60.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, "staffMemberName", null)) {
          textCellPortionBuilder60.appendIcon("UserAccount", false);
          textCellPortionBuilder60.appendValue(T.getStaffMemberName(), null);
        }
        textCellView60.setContent(textCellPortionBuilder60.getSpannableText());
        // Row6.Cell1
        textCellView61.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView61.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder61 = new N4TemplatePortionBuilder(T);
        // A missing first reference shows notAccounted. References 1 and 2 are checked on their
        // own, so if reference 0 is missing but 1 is set, the dot comes after the notAccounted
        // text. References beyond index 2 are never shown.
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "references[0]")) {
          textCellPortionBuilder61.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, "references[0]", null)) {
          textCellPortionBuilder61.appendIconWithSelector("references[0].icon", false);
          textCellPortionBuilder61.appendSelector("references[0].text", null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, "references[1]", null)) {
          textCellPortionBuilder61.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          textCellPortionBuilder61.appendIconWithSelector("references[1].icon", false);
          textCellPortionBuilder61.appendSelector("references[1].text", null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(T, "references[2]", null)) {
          textCellPortionBuilder61.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          textCellPortionBuilder61.appendIconWithSelector("references[2].icon", false);
          textCellPortionBuilder61.appendSelector("references[2].text", null);
        }
        textCellView61.setContent(textCellPortionBuilder61.getSpannableText());
      }
    };
  }
}
