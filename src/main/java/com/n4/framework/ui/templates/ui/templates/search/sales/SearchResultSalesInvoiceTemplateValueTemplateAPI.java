/*
 * Builds the on-screen layout for one sales invoice search result. It picks one of eleven
 * row-and-cell layouts from a variant string read out of the displayed value. getTemplateIDFor
 * accepts only three box types and one element type, runs a small JSON transformation on the value
 * to get that string, and returns a lambda bound to the matching private builder, or null. When
 * the caller invokes that lambda, the builder creates its rows and cells on the supplied row API.
 * It then returns an update provider whose updateTemplate refills those same captured cells from a
 * value, so updates only exist after the layout is built. The customer line, line items, invoice
 * date, order numbers and translated invoice number are filled the same way in every builder. The
 * builders differ only in the top-right amount cell and in whether a fourth row with a ribbon
 * exists.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRibbonCellView;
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
 * Declares no fields, so one instance can answer any number of lookups. Each builder is static and
 * keeps its state only in the cell objects captured by the provider it returns. The only entry
 * point shown is getTemplateIDFor, and the eleven private builders are reachable only through the
 * lambdas it hands out.
 */
public class SearchResultSalesInvoiceTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a deferred builder for the value, or null when the box type, the element type or the
     * variant string is not one this class handles. Callers must treat null as "no template here",
     * not as an error. itemVariantID and styleSetID are never read, so the variant comes only from
     * the value. Example: boxType "OUTPUT_LIST", elementType null and a value whose variantID
     * yields "Unpaid" pass the filter and reach the Unpaid branch, which returns a lambda for the
     * three-row Unpaid builder.
     */
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int itemVariantID, String boxType, int styleSetID,  String elementType) {
        // Both literal comparisons call equals on the constant, so a null boxType fails the test
        // and falls through to return null without an exception. A null elementType acts as a
        // wildcard; any other element type must match the full dotted name exactly, case included.
        // Every accepted box type leads to the same set of builders, so the box type never changes
        // which layout is chosen.
        if (("PLACARD_CARD".equals(boxType) || "PLACARD_LIST".equals(boxType) || "OUTPUT_LIST".equals(boxType)) && (elementType == null || elementType.equals("n4.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValue.SearchResultSalesInvoice"))) {
            {
                // The transformation text is parsed again on every call and the parsed element is
                // used once, for this value only. Its Select refers to the variable named obj,
                // which the map below must supply under exactly that key.
                JSONTransformator.JTLElement generated = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
                // A null parse result means the constant expression itself is unusable, so the
                // exception here would fire for every input rather than depending on the value.
                if (generated == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                // The value is bound under the name obj for the expression, and it is also passed
                // below as the transform input, so it appears to the transformation in both roles.
                Map<String, Object> variables = new HashMap<>();
                variables.put("obj", value);
                // The cast turns a non-String result into a ClassCastException that escapes this
                // method. A null result passes the cast, matches none of the branches below, and
                // ends at the final return null. So a value without a variant string gets no
                // template rather than a default layout.
                String detectedVariantID = (String) JSONTransformator.transform(generated, value, variables);
                // Each comparison is exact and case-sensitive, with the literal first so a null
                // string simply fails. The branches are mutually exclusive, because one string can
                // equal at most one literal, so their order does not affect which builder is
                // chosen.
                if ("Generic".equals(detectedVariantID)) {
                    // The lambda parameters carry a 1 suffix because Java does not let lambda
                    // parameters reuse the names of the enclosing method's parameters value,
                    // boxType and styleSetID. Nothing is built here. The builder runs only when
                    // the caller invokes the lambda, and it is then given value1, not the value
                    // inspected above. The layout therefore stays fixed to the variant detected
                    // now, even if the lambda is later applied to a value whose variant string
                    // differs.
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceGenericVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // FullVoid maps to a three-row builder whose top-right cell combines a Void icon,
                // the invoice amount and the unpaid amount in one formatted text.
                if ("FullVoid".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceFullVoidVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // PartialVoidUnpaid maps to a three-row builder whose top-right text holds the
                // Void icon and the unpaid amount, both styled with a RED status, and no invoice
                // amount.
                if ("PartialVoidUnpaid".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidUnpaidVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // This variant reuses the PartialVoidUnpaid amount cell and adds a fourth row
                // whose right cell is a ribbon filled from the value's overdue ribbon getters.
                if ("PartialVoidUnpaidAndOverdue".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidUnpaidAndOverdueVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // PartialVoidFullyPaid shows the Void icon followed by the paid amount, not the
                // unpaid amount, in three rows.
                if ("PartialVoidFullyPaid".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidFullyPaidVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // PartialVoidPartiallyPaid shows the Void icon, the de-emphasised invoice amount
                // and a RED unpaid amount. It differs from FullVoid only in that last span's
                // status level.
                if ("PartialVoidPartiallyPaid".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidPartiallyPaidVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // This variant is the PartialVoidPartiallyPaid layout plus the fourth ribbon row,
                // so it has four rows where its counterpart has three.
                if ("PartialVoidPartiallyPaidAndOverdue".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidPartiallyPaidAndOverdueVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // Unpaid uses a plain value cell, not a formatted text cell, for the top-right
                // amount, with the RED status set on the cell itself.
                if ("Unpaid".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceUnpaidVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // This variant is the Unpaid layout plus the fourth ribbon row.
                if ("UnpaidAndOverdue".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceUnpaidAndOverdueVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // PartlyUnpaid shows a de-emphasised paid amount and a RED unpaid amount, with no
                // Void icon, in three rows.
                if ("PartlyUnpaid".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartlyUnpaidVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
                // This variant is the PartlyUnpaid layout plus the fourth ribbon row; it is the
                // last of the eleven recognised strings.
                if ("PartlyUnpaidAndOverdue".equals(detectedVariantID)) {
                    return (api, value1, functionFilterFlags, boxType1, styleSetID1) -> fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartlyUnpaidAndOverdueVariant1(api,  value1, functionFilterFlags, boxType1, styleSetID1);
                }
            }
        }
        // This return is reached in two cases: the box type or element type failed the first test,
        // or the variant string was null or matched none of the eleven literals.
        return null;
    }

    /**
     * Generic layout: three rows, each pairing a left text cell with a right value cell. The
     * top-right cell holds the paid amount with no status highlight. The build phase runs once per
     * lambda invocation, creating new row and cell objects and passing each row to api.addRow.
     * functionFilterFlags, BoxType and StyleSetID are not read during the build.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceGenericVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        // Every cell view below is constructed with this one context taken from the row API, so
        // the api argument must already be able to supply it.
        Context viewContext = api.getViewContext();
        // This cast runs at build time, so a value of another type throws ClassCastException
        // before any row is added. The local is not read again in the build phase, because the
        // update provider performs its own cast.
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        // All rows use RowSpacing.M. Both cells are added to a row before the row goes to
        // api.addRow, and rows are handed over in the order 1, 2, 3.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Each row in this class pairs an AUTO_SIZE wrapper on the left with a CONTENT_SIZE
        // wrapper on the right, and this cell uses the first of the two.
        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The content cell is declared final so the anonymous provider returned at the end can
        // capture it and refill it on every update. The same holds for every cellNNN local in
        // these builders.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is set on text and formatted text cells only; the value cells in this
        // class never receive setLineSpacing.
        cell101.setLineSpacing(2);
        // Both cells of every row align on TEXT_BASELINE. The only exception in the class is the
        // ribbon cell, which is centred.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // In this builder the top-right cell is a plain value cell with the PRIMARY class. The
        // variants that need mixed styling replace it with a formatted text cell.
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        // Row 1 is complete only after both its wrappers were added, so any reordering must still
        // finish the row before this call.
        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 2's left cell uses the SECONDARY text class, one step below row 1's PRIMARY.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The right cell of row 2 is a SECONDARY value cell; the invoice date is written into it
        // during update.
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 3 drops to the ADDITIONAL text class for the order numbers shown on the left.
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The DERIVED value class on row 3's right cell holds the translated invoice-number text
        // built during update.
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        // After this call all three rows exist on api, and the returned provider only changes cell
        // content and state, never the row structure.
        api.addRow(row3);
        // The provider closes over the final cell locals, so each updateTemplate call refills
        // exactly the cells created above. It may be called repeatedly with different values of
        // the same class.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                // The update casts its own argument rather than reusing the build-time value, so
                // the provider can be applied to later values; a value of another type throws
                // here.
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                // With null as the first argument and NONE in both later positions, the temporal
                // state and the status level passed to this cell cannot depend on the value.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made for each cell on each update, so text never
                // accumulates in a builder across calls.
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                // The four name tests below are separate ifs, not an else-if chain, so any that
                // pass all append to the same builder in order. What the cell shows depends
                // entirely on how whenSetOrNot answers each field-name pair. This first block
                // joins the customer name and the company name with a dot separator.
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    // The separator comes before the de-emphasis opens, so only the company name,
                    // not the dot, receives the de-emphasised styling.
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // appendDeemphasis and endDeemphasis must stay paired around the company name.
                    // Dropping the end call would leave the span open for anything appended later
                    // to TPB101.
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                // Here customerName sits in the second position and customerCompanyName in the
                // third, the reverse of the next test, so the two tests are each other's mirror.
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                // This test mirrors the previous one with the field names swapped, and it appends
                // the company name alone.
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                // Both calls pass null in the second position and one field name in the third.
                // When this block runs, the translated invoice number is used as the first line.
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    // toHashMap turns the single name and value into a parameter map with the key
                    // number. PathSelector reads invoiceNumber from the value by path, so the
                    // translation receives it under that name.
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                // Content is set only after every append has run, so the builder's final text,
                // whatever the tests produced, goes into the cell in one call.
                cell101.setContent(TPB101.getSpannableText());
                // The top-right value cell gets temporal and status settings like the other value
                // cells here, because in this builder the whole cell carries a single value.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // In the Generic layout the amount shown is the paid amount, with no status level
                // other than NONE.
                TPB102.appendValue(dynamicValue.getPaidAmount(), null);
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                // The line items go into row 2 unchanged, with no extra formatting call; every
                // builder fills this cell the same way.
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                // The invoice date fills row 2's right cell. Like the line items, it is appended
                // with a null second argument.
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                // For cell301 the middle argument of chooseValue is null, not NONE, unlike the
                // other cells; only the last argument is NONE.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                // The order numbers go to the ADDITIONAL-styled left cell of row 3.
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                // The translated invoice number always fills cell302, whatever the customer-name
                // tests decided. When the fourth test in cell101 passes, the same number therefore
                // appears in both cells.
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * FullVoid layout: three rows like Generic, but the top-right cell is a formatted text cell.
     * It composes three styled spans: a Void icon under a RED status, the invoice amount marked
     * PAST and de-emphasised, and the unpaid amount with status NONE. The other five cells are
     * built and filled as in the Generic builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceFullVoidVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        // As in every builder, this cast only checks the value's class up front. Rows are added
        // even though the variable itself is not read again.
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The formatted text cell takes no formatting class in its constructor. Its styling comes
        // from the value-class spans appended during update, so the wrapper stays CONTENT_SIZE and
        // the cell gets the text cells' line spacing.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // The provider returned here refills the same five cells as the Generic one, but cell102
        // is filled through value-class spans rather than cell-level state.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                // No setTemporalValue or setStatusLevel call is made on cell102 in this builder.
                // Status and temporal state are supplied per span through appendValueClass
                // instead.
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // Each appendValueClass opens a span with a formatting class, a status level and a
                // temporal value. Here the icon span uses chooseValue(null, RED, NONE), which is
                // where the red styling for the Void marker comes from.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendIcon("Void", false);
                // The icon span is closed before the next one opens, so the three spans sit side
                // by side rather than nested.
                TPB102.endValueClass();
                // The second span passes PAST as its temporal value, the only non-NONE temporal
                // value in this builder.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)  );
                // De-emphasis opens inside the value class and closes before it, keeping the
                // nesting order. Swapping endDeemphasis and endValueClass would break that
                // pairing.
                TPB102.appendDeemphasis();
                TPB102.appendValue(dynamicValue.getInvoiceAmount(), null);
                TPB102.endDeemphasis();
                TPB102.endValueClass();
                // In FullVoid the unpaid-amount span uses status NONE. PartialVoidPartiallyPaid
                // builds the same three spans but marks this one RED.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                // The formatted text replaces cell102's content as a whole, so all three spans are
                // visible only if every open call above has its matching end call.
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                // Row 3's left cell again takes null as the middle chooseValue argument for both
                // its temporal value and its status level, as in the Generic builder.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                // Even for a fully voided value, the translated invoice number is still written to
                // cell302 on every update.
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * PartialVoidUnpaid layout: three rows. The top-right formatted text has only two spans, the
     * Void icon and the unpaid amount, and both use chooseValue(null, RED, NONE) for status. There
     * is no invoice-amount span and no PAST marking anywhere in this builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidUnpaidVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // As in the FullVoid builder, the amount cell is a formatted text cell so it can mix an
        // icon span and a value span in one line.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // Apart from cell102, each assignment in this provider matches the Generic builder line
        // for line, so a change to the shared cells must be made in every builder separately.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The icon span is styled RED, with its temporal value chosen from NONE and NONE.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendIcon("Void", false);
                TPB102.endValueClass();
                // The second span also passes RED, so icon and unpaid amount share one status
                // level. In PartialVoidFullyPaid this second span is NONE and shows the paid
                // amount.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                // Only two spans are set here, so no de-emphasised text appears in cell102 for
                // this variant.
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * PartialVoidUnpaidAndOverdue layout: the three PartialVoidUnpaid rows plus a fourth row. Its
     * left cell holds only a spacing portion, and its right cell is a ribbon whose text, status
     * and display mode come from the value's overdue ribbon getters. This makes it one of four
     * builders that add a row 4.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidUnpaidAndOverdueVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The top-right formatted cell is set up exactly as in PartialVoidUnpaid, and during
        // update it receives the same two RED spans.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // Row 4 is created only in the overdue builders, after row 3 has been added, so the ribbon
        // row is always the last one handed to api.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView401C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The CONTEXT formatting class appears only on this row-4 left cell; no other cell in the
        // class uses it.
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView401C.setContentView(cell401);
        row4.addCell(cellView401C);

        final N4TemplateCellView cellView402C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The ribbon cell's constructor takes only the context. Its size is bounded afterwards by
        // setMaxCellSize(M) rather than a constructor argument, and it gets no horizontal
        // alignment or line spacing.
        final N4TemplateRibbonCellView cell402 = new N4TemplateRibbonCellView(viewContext);
        cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // Unlike every other cell, which aligns on TEXT_BASELINE, the ribbon is centred vertically
        // in its row.
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView402C.setContentView(cell402);
        row4.addCell(cellView402C);

        api.addRow(row4);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The Void icon span and the unpaid span that follows are the same as in the
                // three-row PartialVoidUnpaid builder, so the only visible difference between the
                // two is row 4.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendIcon("Void", false);
                TPB102.endValueClass();
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
                // Like cell301, the context cell takes null as the middle chooseValue argument,
                // with NONE only in the last position.
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB401 = new N4TemplatePortionBuilder(dynamicValue);
                // The only thing placed in cell401 is a medium space, so the left side of row 4
                // carries no data from the value.
                TPB401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell401.setContent(TPB401.getSpannableText());
                // The ribbon text is passed in the middle argument position, with null on both
                // sides. objectToString converts whatever getOverdueRibbonText returns before it
                // reaches the cell.
                cell402.setText(null, N4TemplateBuilderBase.objectToString(dynamicValue.getOverdueRibbonText()), null );
                // The ribbon's temporal value is chosen from NONE and NONE, so the ribbon never
                // receives a PAST marking.
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is one of the few chooseValue calls whose first argument comes from the
                // value: the ribbon's status level from getOverdueRibbonStatusLevel. The middle
                // argument is null and NONE is the last. The status is set through
                // setStateStatusLevel, not setStatusLevel as on the text cells.
                cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonStatusLevel(), null, StatusLevel.NONE));
                // The display mode is also drawn from the value, with
                // RibbonAndBadgeCellDisplayMode.NORMAL in the last position. All three ribbon
                // properties can therefore vary between updates of the same cell.
                cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

    /**
     * PartialVoidFullyPaid layout: three rows. The top-right formatted text shows a RED Void icon
     * followed by the paid amount with status NONE. No unpaid amount is shown and no span is
     * marked PAST.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidFullyPaidVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted text cell is used even though only two spans are written, because the icon
        // and the amount need different status levels.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // Only cell102 differs from the other three-row void builders here; the text, value and
        // derived cells are refilled by the same calls.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The icon span matches the other void builders: PRIMARY class, RED status,
                // temporal value from NONE and NONE.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendIcon("Void", false);
                TPB102.endValueClass();
                // The amount span uses status NONE and shows getPaidAmount. It is the only void
                // builder that shows the paid amount rather than the unpaid one.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getPaidAmount(), null);
                TPB102.endValueClass();
                // With two spans and no de-emphasis, this cell's text is the icon immediately
                // followed by the paid amount.
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * PartialVoidPartiallyPaid layout: three rows. The top-right formatted text shows a RED Void
     * icon, the invoice amount de-emphasised and marked PAST, and the unpaid amount under RED
     * status. Its three spans match FullVoid except that the last one is RED instead of NONE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidPartiallyPaidVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The amount cell is a formatted text cell, as in every void builder, because three
        // differently styled spans share one line.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // The provider's shared cells are filled exactly as in FullVoid; only the status of
        // cell102's last span separates the two variants.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The first span repeats the RED Void icon used by all five void builders.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendIcon("Void", false);
                TPB102.endValueClass();
                // PAST is passed for the invoice amount, and the de-emphasis opened on the next
                // line is closed before this value class ends.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)  );
                TPB102.appendDeemphasis();
                TPB102.appendValue(dynamicValue.getInvoiceAmount(), null);
                TPB102.endDeemphasis();
                TPB102.endValueClass();
                // The unpaid span takes chooseValue(null, RED, NONE), and this status level is the
                // one difference from the FullVoid span sequence.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                // The finished three-span text replaces cell102's content in a single setContent
                // call.
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                // The invoice number is translated with a fresh single-entry map on every update,
                // so a changed invoiceNumber is picked up the next time the provider runs.
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * PartialVoidPartiallyPaidAndOverdue layout: the three PartialVoidPartiallyPaid rows plus the
     * ribbon row. Its build and update code for rows 1 to 3 matches that builder, and rows 4's
     * cells are built and filled as in the other overdue builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartialVoidPartiallyPaidAndOverdueVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // Row 4 gets the same M spacing as rows 1 to 3 and is added last, below the order-number
        // row.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView401C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The left cell of row 4 uses the CONTEXT class with the usual left alignment and line
        // spacing 2, though its only content is a space.
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView401C.setContentView(cell401);
        row4.addCell(cellView401C);

        final N4TemplateCellView cellView402C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The ribbon cell takes only a maximum size and a centred vertical alignment. Text and
        // state arrive later through setText and the state setters in updateTemplate.
        final N4TemplateRibbonCellView cell402 = new N4TemplateRibbonCellView(viewContext);
        cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView402C.setContentView(cell402);
        row4.addCell(cellView402C);

        api.addRow(row4);
        // This provider refills nine content cells: two per row for rows 1 to 3, plus the spacing
        // cell and the ribbon of row 4.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendIcon("Void", false);
                TPB102.endValueClass();
                // The invoice-amount span is marked PAST and de-emphasised, exactly as in the
                // three-row partially paid builder.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)  );
                TPB102.appendDeemphasis();
                TPB102.appendValue(dynamicValue.getInvoiceAmount(), null);
                TPB102.endDeemphasis();
                TPB102.endValueClass();
                // The unpaid amount again takes the RED status; together with the ribbon, this is
                // the only styling that varies with the overdue state.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The spacing portion is rebuilt on each update even though it does not depend on
                // the value.
                N4TemplatePortionBuilder TPB401 = new N4TemplatePortionBuilder(dynamicValue);
                TPB401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell401.setContent(TPB401.getSpannableText());
                // The ribbon text comes from getOverdueRibbonText through objectToString, with
                // null in the first and third argument positions of setText.
                cell402.setText(null, N4TemplateBuilderBase.objectToString(dynamicValue.getOverdueRibbonText()), null );
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The ribbon's status level and display mode come from the value getters, with
                // StatusLevel.NONE and NORMAL in the last position of each chooseValue call.
                cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonStatusLevel(), null, StatusLevel.NONE));
                cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

    /**
     * Unpaid layout: three rows with no formatted text. The top-right cell is a PRIMARY value cell
     * holding the unpaid amount, and the RED status is applied to the whole cell rather than to a
     * span. It has the same cell types as the Generic builder, differing in the amount shown and
     * its status.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceUnpaidVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A plain value cell is enough here because the cell holds one amount, so there is no span
        // to open and close during update.
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // The returned provider writes cell-level temporal and status state for cell102, as the
        // Generic provider does, instead of building value-class spans.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status RED is applied through setStatusLevel on the cell, so the whole cell
                // carries it. Generic passes NONE at this point.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The unpaid amount is the only content of the cell; the paid amount and the
                // invoice amount are not shown in this variant.
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                // The invoice number in row 3 is filled just as in the other builders, so a change
                // to its translation key affects all eleven layouts in the same way.
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * UnpaidAndOverdue layout: the Unpaid rows with a RED cell-level unpaid amount, plus the
     * fourth ribbon row. It is the only overdue builder whose amount cell is a plain value cell
     * rather than a formatted text cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoiceUnpaidAndOverdueVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The PRIMARY value cell is configured exactly as in the Unpaid builder, with right
        // alignment and no line spacing.
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView401C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView401C.setContentView(cell401);
        row4.addCell(cellView401C);

        final N4TemplateCellView cellView402C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The ribbon is created the same way in all four overdue builders, so its size limit and
        // centring stay in step only if each copy is changed together.
        final N4TemplateRibbonCellView cell402 = new N4TemplateRibbonCellView(viewContext);
        cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView402C.setContentView(cell402);
        row4.addCell(cellView402C);

        api.addRow(row4);
        // Besides the shared cells, this provider sets the cell-level RED status on cell102 and
        // the three ribbon properties on cell402.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The unpaid amount is marked RED at cell level, matching the three-row Unpaid
                // builder.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB401 = new N4TemplatePortionBuilder(dynamicValue);
                // As in the other overdue builders, row 4's left cell gets a medium space and
                // nothing else.
                TPB401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell401.setContent(TPB401.getSpannableText());
                // The ribbon text is refreshed from the value on every update, so an invoice whose
                // overdue ribbon text changes shows the new text the next time the provider runs.
                cell402.setText(null, N4TemplateBuilderBase.objectToString(dynamicValue.getOverdueRibbonText()), null );
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The ribbon state depends on getOverdueRibbonStatusLevel; every other status in
                // this provider comes from constant chooseValue arguments.
                cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonStatusLevel(), null, StatusLevel.NONE));
                // The display mode falls back to RibbonAndBadgeCellDisplayMode.NORMAL as the last
                // chooseValue argument, as in the other ribbon rows.
                cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

    /**
     * PartlyUnpaid layout: three rows. The top-right formatted text shows the paid amount
     * de-emphasised and marked PAST, followed by the unpaid amount under RED status, with no Void
     * icon. It is the only three-row layout that shows both paid and unpaid amounts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartlyUnpaidVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted text cell is used because the two amounts need different temporal values and
        // status levels on one line.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        // In this provider cell102 gets no cell-level state; both of its spans carry their own
        // status and temporal values.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The paid span opens with status NONE and temporal PAST, the same settings the
                // void builders use for the invoice amount.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)  );
                // The de-emphasis wraps only the paid amount and is closed before the value class
                // ends, keeping the two markers nested in order.
                TPB102.appendDeemphasis();
                TPB102.appendValue(dynamicValue.getPaidAmount(), null);
                TPB102.endDeemphasis();
                TPB102.endValueClass();
                // The unpaid span is RED, with its temporal value chosen from NONE and NONE.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                // The two spans are written in order, paid first and unpaid second, so the unpaid
                // amount appears at the right end of the line.
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                // As in every builder, cell302's translated invoice number does not depend on the
                // customer-name tests in cell101.
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
            }
        };
    }

    /**
     * PartlyUnpaidAndOverdue layout: the PartlyUnpaid rows, with a de-emphasised PAST paid amount
     * and a RED unpaid amount, plus the fourth ribbon row. Its row 4 is built and filled as in the
     * other three overdue builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePLACARD_CARDn4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue_SearchResultSalesInvoicePartlyUnpaidAndOverdueVariant1(N4TemplateRowAPI api, Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
        Context viewContext = api.getViewContext();
        SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView101C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView101C.setContentView(cell101);
        row1.addCell(cellView101C);

        final N4TemplateCellView cellView102C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The formatted top-right cell is set up as in PartlyUnpaid, including line spacing 2 and
        // baseline alignment.
        final N4TemplateFormattedTextCellView cell102 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102C.setContentView(cell102);
        row1.addCell(cellView102C);

        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView201C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201C.setContentView(cell201);
        row2.addCell(cellView201C);

        final N4TemplateCellView cellView202C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202C.setContentView(cell202);
        row2.addCell(cellView202C);

        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView301C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301C.setContentView(cell301);
        row3.addCell(cellView301C);

        final N4TemplateCellView cellView302C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302C.setContentView(cell302);
        row3.addCell(cellView302C);

        api.addRow(row3);
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView401C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView401C.setContentView(cell401);
        row4.addCell(cellView401C);

        final N4TemplateCellView cellView402C = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The ribbon cell here matches the other overdue builders: maximum size M and vertical
        // centring.
        final N4TemplateRibbonCellView cell402 = new N4TemplateRibbonCellView(viewContext);
        cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView402C.setContentView(cell402);
        row4.addCell(cellView402C);

        api.addRow(row4);
        // This provider combines the PartlyUnpaid amount spans with the ribbon updates; rows 1 to
        // 3 are refilled before row 4's cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object functionFilterFlags, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetID) {
                SearchResultSalesInvoiceTemplateValue dynamicValue = (SearchResultSalesInvoiceTemplateValue)value;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB101 = new N4TemplatePortionBuilder(dynamicValue);
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", null))) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                    TPB101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TPB101.appendDeemphasis();
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                    TPB101.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerName", "customerCompanyName")) {
                    TPB101.appendValue(dynamicValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dynamicValue, "customerCompanyName", "customerName")) {
                    TPB101.appendValue(dynamicValue.getCustomerCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dynamicValue, null, "customerCompanyName"))) {
                    TPB101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                }
                cell101.setContent(TPB101.getSpannableText());
                N4TemplatePortionBuilder TPB102 = new N4TemplatePortionBuilder(dynamicValue);
                // The paid span is PAST and de-emphasised, exactly as in the three-row
                // PartlyUnpaid builder.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)  );
                TPB102.appendDeemphasis();
                TPB102.appendValue(dynamicValue.getPaidAmount(), null);
                TPB102.endDeemphasis();
                TPB102.endValueClass();
                // The unpaid span is RED, so both the amount line and, through the value's
                // getters, the ribbon can carry a status highlight.
                TPB102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY , N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE)  , N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)  );
                TPB102.appendValue(dynamicValue.getUnpaidAmount(), null);
                TPB102.endValueClass();
                cell102.setContent(TPB102.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB201 = new N4TemplatePortionBuilder(dynamicValue);
                TPB201.appendValue(dynamicValue.getLineItems(), null);
                cell201.setContent(TPB201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB202 = new N4TemplatePortionBuilder(dynamicValue);
                TPB202.appendValue(dynamicValue.getInvoiceDate(), null);
                cell202.setContent(TPB202.getSpannableText());
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB301 = new N4TemplatePortionBuilder(dynamicValue);
                TPB301.appendValue(dynamicValue.getOrderNumbers(), null);
                cell301.setContent(TPB301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB302 = new N4TemplatePortionBuilder(dynamicValue);
                TPB302.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dynamicValue, "invoiceNumber")));
                cell302.setContent(TPB302.getSpannableText());
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TPB401 = new N4TemplatePortionBuilder(dynamicValue);
                // The spacing portion stays constant across updates, since nothing from the value
                // reaches cell401.
                TPB401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell401.setContent(TPB401.getSpannableText());
                // The ribbon text goes in the middle argument of setText, with null on both sides,
                // as in the other overdue builders.
                cell402.setText(null, N4TemplateBuilderBase.objectToString(dynamicValue.getOverdueRibbonText()), null );
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The ribbon status follows the value's getOverdueRibbonStatusLevel, with NONE as
                // the last chooseValue argument.
                cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonStatusLevel(), null, StatusLevel.NONE));
                // The display mode follows getOverdueRibbonDisplayMode, with NORMAL as the last
                // argument. This is the final cell the provider refills on each update.
                cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(dynamicValue.getOverdueRibbonDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
}
