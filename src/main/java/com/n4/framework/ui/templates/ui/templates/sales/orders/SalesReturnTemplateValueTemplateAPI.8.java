package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

/**
 * Holds the builder for the sales return header layout that carries the invoice address. The
 * builder lays out the rows once and returns a provider that fills them.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the header rows of the sales return template view and returns a provider
     * that fills their cells with values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_withInvoiceAddressVariant1(N4TemplateRowAPI view, Object rawData, Object rawFormatOverride, N4TemplateBoxType fixedBoxType, N4BasicTemplateStyleSetType fixedStyleSet) {

        final Context context = view.getViewContext();
        final SalesReturnTemplateValue data = (SalesReturnTemplateValue)rawData;

        // Rows are added in display order: merchant and return number, divider, customer and
        // amounts, invoice address and return types, return line items, divider, then date, staff
        // and references. Reordering these calls reorders the view.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        cell4.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell4.setLineSpacing( 2 );
        cell4.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView3.setContentView( cell4 );
        row2.addCell( cellView3 );
        N4TemplateCellView cellView5 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateTextCellView cell6 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        cell6.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell6.setLineSpacing( 2 );
        cell6.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView5.setContentView( cell6 );
        row2.addCell( cellView5 );
        view.addRow( row2 );
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView8 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateHorizontalDividerCellView cellView9 = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
        cellView9.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
        cellView8.setContentView( cellView9 );
        row7.addCell( cellView8 );
        view.addRow( row7 );
        N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView12 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell13 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        cell13.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell13.setLineSpacing( 2 );
        cell13.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView12.setContentView( cell13 );
        row11.addCell( cellView12 );
        N4TemplateCellView cellView14 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateFormattedTextCellView cell15 = new N4TemplateFormattedTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M );
        cell15.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell15.setLineSpacing( 2 );
        cell15.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView14.setContentView( cell15 );
        row11.addCell( cellView14 );
        view.addRow( row11 );
        N4TemplateRow row16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView17 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell18 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        cell18.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell18.setLineSpacing( 2 );
        cell18.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView17.setContentView( cell18 );
        row16.addCell( cellView17 );
        N4TemplateCellView cellView19 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        // This is a value cell rather than a text cell. It takes its SECONDARY formatting from the
        // value cell's own class, and no line spacing is set on it.
        final N4TemplateValueCellView cell20 = new N4TemplateValueCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        cell20.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell20.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView19.setContentView( cell20 );
        row16.addCell( cellView19 );
        view.addRow( row16 );
        N4TemplateRow row21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView22 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell23 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        cell23.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell23.setLineSpacing( 2 );
        cell23.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView22.setContentView( cell23 );
        row21.addCell( cellView22 );
        view.addRow( row21 );
        N4TemplateRow row26 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView27 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateHorizontalDividerCellView cellView28 = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
        cellView28.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
        cellView27.setContentView( cellView28 );
        row26.addCell( cellView27 );
        view.addRow( row26 );
        N4TemplateRow row29 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView30 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell31 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
        cell31.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell31.setLineSpacing( 2 );
        cell31.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView30.setContentView( cell31 );
        row29.addCell( cellView30 );
        // Unlike the other two-cell rows, both cells here are AUTO_SIZE; none of them is
        // content-sized on the right.
        N4TemplateCellView cellView32 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell33 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
        cell33.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell33.setLineSpacing( 2 );
        cell33.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView32.setContentView( cell33 );
        row29.addCell( cellView32 );
        view.addRow( row29 );
        // The rows and cells above are built once, and this provider refills the captured cells on
        // every update. The cells are declared final so the anonymous class can capture them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawDataInside, Object rawFormatOverrideInside, N4TemplateBoxType fixedBoxTypeInside, N4BasicTemplateStyleSetType fixedStyleSetInside) {
                // Each update reads the data passed to it, not the object given when the rows were
                // built. Anything other than a SalesReturnTemplateValue fails here with a
                // ClassCastException.
                SalesReturnTemplateValue data2 = (SalesReturnTemplateValue) rawDataInside;

                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // A fresh builder per cell on every update means setContent replaces the previous
                // text rather than adding to it.
                N4TemplatePortionBuilder value7 =
                        new N4TemplatePortionBuilder(data2);
                value7.appendValue(data2.getMerchantName(), null);

                cell4.setContent(value7.getSpannableText());
                cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value9 =
                        new N4TemplatePortionBuilder(data2);
                // These two checks are each other's complement, so cell6 shows either the number
                // or the no-number text. The number is passed to the translation under the name
                // "number".
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnNumber", null)) {
                    value9.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data2, "salesReturnNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "salesReturnNumber")) {
                    value9.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }

                cell6.setContent(value9.getSpannableText());
                cell13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value11 =
                        new N4TemplatePortionBuilder(data2);
                // The customer line takes exactly one of five forms: name only, company only,
                // both, return number, or the no-number text. Each call names a path to test as
                // set and one to test as not set. Swapping the arguments between this check and
                // the next keeps the two forms apart.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "customerName", "customerCompanyName")) {
                    value11.appendValue(data2.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "customerCompanyName", "customerName")) {
                    value11.appendValue(data2.getCustomerCompanyName(), null);
                }
                // When both name and company are set, the company follows the name after a dot.
                // The dot and the company are deemphasized together.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(data2, "customerCompanyName", null)) {
                    value11.appendValue(data2.getCustomerName(), null);
                    value11.appendDeemphasis();
                    value11.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    value11.appendValue(data2.getCustomerCompanyName(), null);
                    value11.endDeemphasis();
                }
                // This falls back to the return number only when neither customer field is set.
                // The same number is also shown in cell6 of the first row.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(data2, null, "customerCompanyName")) {
                    value11.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data2, "salesReturnNumber")));
                }
                // This is reached only when name, company and return number are all missing.
                // Together with the checks above, every combination of the three fields hits
                // exactly one branch.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(data2, null, "customerCompanyName")
                        && N4TemplateBuilderBase.whenSetOrNot(data2, null, "salesReturnNumber")) {
                    value11.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }

                cell13.setContent(value11.getSpannableText());
                N4TemplatePortionBuilder value16 =
                        new N4TemplatePortionBuilder(data2);
                // Each of the three value classes carries its own status level and temporal value,
                // which is why cell15 gets no setStatusLevel or setTemporalValue of its own. The
                // first class shows the paid amount deemphasized and marked PAST, and only when an
                // unpaid amount is set.
                value16.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "unpaidAmount", null)){
                    value16.appendDeemphasis();
                    value16.appendValue(data2.getPaidAmount(), null);

                    value16.endDeemphasis();
                }
                value16.endValueClass();
                value16.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This check is the complement of the one above. The paid amount appears plainly,
                // in the second class, only when no unpaid amount is set, so it is never shown
                // twice.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "unpaidAmount")){
                    value16.appendValue(data2.getPaidAmount(), null);
                }
                value16.endValueClass();
                // The unpaid amount is appended with no condition and always carries RED status.
                // Each value class is opened and closed even when its content stays empty.
                value16.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value16.appendValue(data2.getUnpaidAmount(), null);

                value16.endValueClass();

                cell15.setContent(value16.getSpannableText());
                cell18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value19 =
                        new N4TemplatePortionBuilder(data2);
                value19.appendValue(data2.getInvoiceAddress(), null);

                cell18.setContent(value19.getSpannableText());
                cell20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value21 =
                        new N4TemplatePortionBuilder(data2);
                value21.appendValue(data2.getListOfReturnTypes(), null);

                cell20.setContent(value21.getSpannableText());
                cell23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value24 =
                        new N4TemplatePortionBuilder(data2);
                value24.appendValue(data2.getReturnLineItems(), null);

                cell23.setContent(value24.getSpannableText());
                cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value34 =
                        new N4TemplatePortionBuilder(data2);
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnDate", null)) {

                    value34.appendIcon("SalesReturn", false);
                    value34.appendValue(data2.getSalesReturnDate(), null);

                }
                // The dot goes in only when both date and staff member are present, so the line
                // never starts or ends with a separator.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnDate", null)
                        && N4TemplateBuilderBase.whenSetOrNot(data2, "staffMemberName", null)) {
                    value34.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "staffMemberName", null)) {
                    value34.appendIcon("UserAccount", false);
                    value34.appendValue(data2.getStaffMemberName(), null);
                }

                cell31.setContent(value34.getSpannableText());
                cell33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value37 =
                        new N4TemplatePortionBuilder(data2);
                // Without a first reference, the cell shows the not-accounted text in place of any
                // reference.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "references[0]")) {
                    value37.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "references[0]", null)) {

                    value37.appendIconWithSelector("references[0].icon", false);
                    value37.appendSelector("references[0].text", null);

                }
                // References 1 and 2 are each checked on their own, and each is preceded by a dot.
                // References past index 2 are never shown. The icon and text are read by path from
                // the same list entry.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "references[1]", null)) {
                    value37.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    value37.appendIconWithSelector("references[1].icon", false);
                    value37.appendSelector("references[1].text", null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "references[2]", null)) {
                    value37.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    value37.appendIconWithSelector("references[2].icon", false);
                    value37.appendSelector("references[2].text", null);
                }

                cell33.setContent(value37.getSpannableText());
            }
        };
    }
}
