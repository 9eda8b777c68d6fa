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
     * Builds the seven-row layout once: text row, divider, customer/amount row, address/return
     * types, line items/badge, divider, date/references. It returns a provider that refills only
     * cell content on each update. originalData must be a SalesReturnTemplateValue or the cast
     * below throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_withInvoiceAddressVariant1(N4TemplateRowAPI templateAPI, Object originalData, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = templateAPI.getViewContext();
        final SalesReturnTemplateValue salesReturnModel = (SalesReturnTemplateValue)originalData;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // Left and right cells of a row share line spacing 2 and baseline alignment so their texts
        // line up. The badge and dividers are centered instead.
        cellTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView.setLineSpacing(2);
        cellTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellTextCellView);
        row101.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cellTextCellView104 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellTextCellView104.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellTextCellView104.setLineSpacing(2);
        cellTextCellView104.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103.setContentView(cellTextCellView104);
        row101.addCell(cell103);
        templateAPI.addRow(row101);
        N4TemplateRow row105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider rows have one AUTO_SIZE cell and no content. The update callback never
        // touches them.
        N4TemplateHorizontalDividerCellView cellDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell106.setContentView(cellDividerCellView);
        row105.addCell(cell106);
        templateAPI.addRow(row105);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellTextCellView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellTextCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView5.setLineSpacing(2);
        cellTextCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cellTextCellView5);
        row3.addCell(cell4);
        N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView cellFormattedTextCellView7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cellFormattedTextCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellFormattedTextCellView7.setLineSpacing(2);
        cellFormattedTextCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cellFormattedTextCellView7);
        row3.addCell(cell6);
        templateAPI.addRow(row3);
        N4TemplateRow row107 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellTextCellView109 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellTextCellView109.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView109.setLineSpacing(2);
        cellTextCellView109.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108.setContentView(cellTextCellView109);
        row107.addCell(cell108);
        N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110.setContentView(cellValueCellView);
        row107.addCell(cell110);
        templateAPI.addRow(row107);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This row's text lane sits at TOP, unlike every other row, because its right cell holds a
        // badge rather than text.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellTextCellView12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellTextCellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView12.setLineSpacing(2);
        cellTextCellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(cellTextCellView12);
        row1.addCell(cell11);
        N4TemplateCellView cell13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cellBadgeCellView14 = new N4TemplateBadgeCellView(context);
        cellBadgeCellView14.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellBadgeCellView14.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell13.setContentView(cellBadgeCellView14);
        row1.addCell(cell13);
        templateAPI.addRow(row1);
        N4TemplateRow row113 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell114 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cellDividerCellView115 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellDividerCellView115.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell114.setContentView(cellDividerCellView115);
        row113.addCell(cell114);
        templateAPI.addRow(row113);
        N4TemplateRow row116 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell117 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellTextCellView118 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellTextCellView118.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView118.setLineSpacing(2);
        cellTextCellView118.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell117.setContentView(cellTextCellView118);
        row116.addCell(cell117);
        N4TemplateCellView cell119 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellTextCellView120 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellTextCellView120.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellTextCellView120.setLineSpacing(2);
        cellTextCellView120.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell119.setContentView(cellTextCellView120);
        row116.addCell(cell119);
        templateAPI.addRow(row116);
        // The aliases follow the row order (row, then two-digit column). For example, 301 and 302
        // are the left and right cells of the third row added, counting the divider rows 2 and 6.
        // The update callback writes only through these names.
        final N4TemplateTextCellView cell___101 = cellTextCellView;
        final N4TemplateTextCellView cell___102 = cellTextCellView104;
        final N4TemplateTextCellView cell___301 = cellTextCellView5;
        final N4TemplateFormattedTextCellView cell___302 = cellFormattedTextCellView7;
        final N4TemplateTextCellView cell___401 = cellTextCellView109;
        final N4TemplateValueCellView cell___402 = cellValueCellView;
        final N4TemplateTextCellView cell___501 = cellTextCellView12;
        final N4TemplateBadgeCellView cell___502 = cellBadgeCellView14;
        final N4TemplateTextCellView cell___701 = cellTextCellView118;
        final N4TemplateTextCellView cell___702 = cellTextCellView120;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updatedData, Object oldData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // updatedData must also be a SalesReturnTemplateValue. Every cell's content is
                // rebuilt from it on each call, so no text from an earlier update survives.
                final SalesReturnTemplateValue updatedModel = (SalesReturnTemplateValue)updatedData;
                cell___101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // A fresh builder is created per cell. Reusing one would prepend the previous
                // cell's portions to the next cell's text.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                portionBuilder.appendValue(updatedModel.getMerchantName(), null);
                cell___101.setContent(portionBuilder.getSpannableText());
                cell___102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // The return number and the noSalesReturnNumber text are mutually exclusive:
                // exactly one of the two checks holds for a given model.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnNumber", null))
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(updatedModel, "salesReturnNumber")));
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "salesReturnNumber"))
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                cell___102.setContent(portionBuilder.getSpannableText());
                cell___301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell___301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // The customer line has five exclusive outcomes: name only, company only, both
                // joined by a dot, the return number when both are missing, or the no-number text
                // when all three are missing.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerName", "customerCompanyName"))
                    portionBuilder.appendValue(updatedModel.getCustomerName(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerCompanyName", "customerName"))
                    portionBuilder.appendValue(updatedModel.getCustomerCompanyName(), null);
                // When both names are set, only the company part after the dot is deemphasized.
                // The name-only and company-only branches above exclude each other and this case,
                // so neither name is appended twice.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerCompanyName", null)) {
                    portionBuilder.appendValue(updatedModel.getCustomerName(), null);
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(updatedModel.getCustomerCompanyName(), null);
                    portionBuilder.endDeemphasis();
                }
                // whenSetOrNot is read throughout as (path that must be set, path that must be
                // unset). So the return number stands in as the primary text only when neither
                // customerName nor customerCompanyName is set.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "customerCompanyName"))
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(updatedModel, "salesReturnNumber")));
                // All three paths must be unset here. This keeps the fallback text from being
                // appended after a name or after the number branch.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "salesReturnNumber"))
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                cell___301.setContent(portionBuilder.getSpannableText());
                // This formatted cell takes no cell-wide temporal value or status level. Each
                // value class carries its own instead, which lets the paid and unpaid amounts be
                // styled differently within one cell.
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // paidAmount is appended in exactly one of two value classes. When unpaidAmount is
                // set it is deemphasized in the class built with TemporalValue.PAST; otherwise it
                // goes into the plain class below.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "unpaidAmount", null)) {
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendValue(updatedModel.getPaidAmount(), null);
                    portionBuilder.endDeemphasis();
                }
                portionBuilder.endValueClass();
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "unpaidAmount"))
                    portionBuilder.appendValue(updatedModel.getPaidAmount(), null);
                portionBuilder.endValueClass();
                // The unpaid amount is appended without a set-check in its own class with
                // StatusLevel.RED, after the paid amount.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder.appendValue(updatedModel.getUnpaidAmount(), null);
                portionBuilder.endValueClass();
                cell___302.setContent(portionBuilder.getSpannableText());
                cell___401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell___401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                portionBuilder.appendValue(updatedModel.getInvoiceAddress(), null);
                cell___401.setContent(portionBuilder.getSpannableText());
                cell___402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell___402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                portionBuilder.appendValue(updatedModel.getListOfReturnTypes(), null);
                cell___402.setContent(portionBuilder.getSpannableText());
                cell___501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                portionBuilder.appendValue(updatedModel.getReturnLineItems(), null);
                cell___501.setContent(portionBuilder.getSpannableText());
                // Badge value and context text are passed through objectToString. The first text
                // argument is always null in this template.
                cell___502.setText(null, N4TemplateBuilderBase.objectToString(updatedModel.getBadgeValueText()), N4TemplateBuilderBase.objectToString(updatedModel.getBadgeContextText()));
                cell___502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The badge state status comes from the model when it supplies one, and falls back
                // to StatusLevel.NONE otherwise. The display mode likewise falls back to NORMAL.
                cell___502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(updatedModel.getBadgeStatusLevel(), null, StatusLevel.NONE));
                cell___502.setDisplayMode(N4TemplateBuilderBase.chooseValue(updatedModel.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                cell___701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnDate", null)) {
                    // The icon is appended only together with the date, so a missing date leaves
                    // no orphan icon.
                    portionBuilder.appendIcon("SalesReturn", false);
                    portionBuilder.appendValue(updatedModel.getSalesReturnDate(), null);
                }
                // The dot is added only when both the date and the staff member are set, so the
                // line never begins or ends with a separator.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(updatedModel, "staffMemberName", null))
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "staffMemberName", null)) {
                    portionBuilder.appendIcon("UserAccount", false);
                    portionBuilder.appendValue(updatedModel.getStaffMemberName(), null);
                }
                cell___701.setContent(portionBuilder.getSpannableText());
                cell___702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // When references[0] is unset, the notAccounted text is shown instead of the first
                // reference.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "references[0]"))
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "references[0]", null)) {
                    // Icon and text are read by selector paths relative to the model, not through
                    // getters.
                    portionBuilder.appendIconWithSelector("references[0].icon", false);
                    portionBuilder.appendSelector("references[0].text", null);
                }
                // References past index 2 are never shown. Each later reference is preceded by a
                // dot, so if references[0] is unset but references[1] is set, the line begins with
                // a separator after the notAccounted text.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "references[1]", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendIconWithSelector("references[1].icon", false);
                    portionBuilder.appendSelector("references[1].text", null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "references[2]", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendIconWithSelector("references[2].icon", false);
                    portionBuilder.appendSelector("references[2].text", null);
                }
                cell___702.setContent(portionBuilder.getSpannableText());
            }
        };
    }

}
