/*
 * Builds row layouts for a planned sales invoice value and picks one of four layouts from a
 * variant ID read out of the data. getTemplateIDFor accepts only three template IDs, and only a
 * null thread ID or one fixed thread ID. It reads variantID through a JSON transformation and
 * returns a callback bound to the matching fill method, or null. Each fill method works in two
 * phases: it builds the rows and cells once through the row API, then returns an update provider
 * that keeps those cell views and refills their text, tags and styling from the data on every
 * updateTemplate call. The PartlyPaid variants show total and unpaid amounts together, and the
 * MultiOrder variants add a row listing the orders and always show an order count.
 */
package com.n4.framework.ui.templates.ui.templates.sales.incomeTransaction;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.incomeTransaction.SalesInvoicePlannedTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * The class declares no fields, so one instance can serve any number of rows; all per-row state
 * lives in the cell views that each update provider keeps. The four fill methods are private and
 * static, and are reached only through the callbacks that getTemplateIDFor returns.
 */
public class SalesInvoicePlannedTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // -- MARK: Provider -------------------------------------------------------------------
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int stateMask, String templateID, int contextID, String threadID) {

        // Both tests must pass: the template ID must be one of the three listed, and the thread ID
        // must be null or the single fixed thread string. For example, PLACARD_LIST with a null
        // thread ID goes on to the variant lookup. The same template ID with any other non-null
        // thread ID skips to the null return, and so does every other template ID whatever the
        // thread.
        if (("PLACARD_LIST".equals(templateID) ||
                "OUTPUT_SELECTION".equals(templateID) ||
                "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateID)) &&
                (threadID == null || threadID.equals("n4.ui.templates.sales.incomeTransaction.SalesInvoicePlannedTemplateValue.SalesInvoicePlanned"))) {

            // The JSON selects the variantID path from the parameter named obj. It is parsed again
            // on every call, so each lookup pays the parse cost. A null parse result becomes an
            // IllegalArgumentException rather than a null return, so a broken expression shows up
            // at once instead of looking like an unmatched variant.
            JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            if (jtlElement == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The map is built fresh for each call, so nothing carries over between lookups for
            // different data objects.
            Map<String, Object> jtlParameters = new HashMap<>();
            // The obj prefix in the selection expression refers to this entry. Without it the
            // selection would have no object to read variantID from.
            jtlParameters.put("obj", data);
            // The result is cast to String, so a variantID of any other type throws
            // ClassCastException here. A null result passes the cast. It then matches none of the
            // tests below, because equals is called on the literals, and it ends in the null
            // return.
            String variantID = (String) JSONTransformator.transform(jtlElement, data, jtlParameters);

            // Matching is exact and case-sensitive. The lambda does no work when it is returned:
            // the fill method and all view creation run only when the caller invokes it with a row
            // API, and every argument is passed through unchanged. Generic selects the five-row
            // layout with a single unpaid amount at the top right.
            if ("Generic".equals(variantID)) {
                return (rowAPI, templateData, templateLayout, boxType, styleSetType) -> fillGenericVariant(rowAPI, templateData, templateLayout, boxType, styleSetType);
            }

            // GenericPartlyPaid keeps the Generic row structure. It swaps the top-right value cell
            // for a formatted text cell that holds the total and unpaid amounts as two separate
            // value groups.
            if ("GenericPartlyPaid".equals(variantID)) {
                return (rowAPI, templateData, templateLayout, boxType, styleSetType) -> fillGenericPartlyPaidVariant(rowAPI, templateData, templateLayout, boxType, styleSetType);
            }

            // MultiOrder inserts a row listing all orders between the line-item row and the tag
            // row, which makes six rows. Its footer always shows the order count instead of
            // choosing between the first order and the count.
            if ("MultiOrder".equals(variantID)) {
                return (rowAPI, templateData, templateLayout, boxType, styleSetType) -> fillMultiOrderVariant(rowAPI, templateData, templateLayout, boxType, styleSetType);
            }

            // MultiOrderPartlyPaid combines both changes: the two-amount top-right cell of
            // GenericPartlyPaid and the six-row order layout of MultiOrder. The four checks are
            // separate ifs, but the four literals differ, so at most one can match a given
            // variantID.
            if ("MultiOrderPartlyPaid".equals(variantID)) {
                return (rowAPI, templateData, templateLayout, boxType, styleSetType) -> fillMultiOrderPartlyPaidVariant(rowAPI, templateData, templateLayout, boxType, styleSetType);
            }

        }
        // This return is reached when the template ID or thread ID test fails, or when variantID
        // is null or none of the four names. In each of those cases the caller gets no fill
        // callback from this class.
        return null;
    }

    // -- MARK: Variant generic ---------
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericVariant(
            N4TemplateRowAPI rowAPI,
            Object templateData,
            Object templateLayout,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {

    // Builds the five-row Generic layout: title and unpaid amount, line items and invoice number,
    // tags, a divider, then footer details and order info. This phase sets only the view structure
    // and fixed styling; no data value is written until updateTemplate runs on the returned
    // provider. Every view takes its context from the row API, so all of them share the context of
    // the row host.
    Context context = rowAPI.getViewContext();
    // If templateData is not this value type, the cast throws ClassCastException before any view
    // is built. The local itself is not read below, because updateTemplate casts its own argument
    // again.
    SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;


        // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Every two-cell row in this file pairs an AUTO_SIZE left cell with a CONTENT_SIZE right
        // cell. Keep that pairing when adding cells so that the four layouts stay consistent with
        // each other.
        N4TemplateCellView r0c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        N4TemplateTextCellView r0c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // The title is left aligned and sits on the text baseline. The amount beside it also uses
        // TEXT_BASELINE, so the two texts of different cells align on the same baseline.
        r0c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is set on every text and formatted-text block in this file. Value cells
        // never receive it, so adding a call in one place makes that block differ from its peers.
        r0c0b0.setLineSpacing(2);
        // align: baseline
        r0c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0

        r0c0.setContentView(r0c0b0);
        // Cells are added left to right. r0c0 must be added before r0c1, or the title and the
        // amount would swap columns.
        row0.addCell(r0c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
        N4TemplateCellView r0c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        N4TemplateValueCellView r0c1b0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The amount is right aligned so that it hugs the outer edge of its content-sized cell,
        // opposite the left-aligned title.
        r0c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // align: baseline
        r0c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0

        r0c1.setContentView(r0c1b0);
        // The second cell completes row 0 before the row is handed over. A cell added after addRow
        // would depend on how the row treats late additions, which this code never relies on.
        row0.addCell(r0c1);
        // addRow is called in the same order as the r0 to r4 numbering, and the update provider's
        // blocks follow that same order. Reordering rows means moving both the build code and the
        // matching update block.
        rowAPI.addRow(row0);
        // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The second row puts the line items on the left in SECONDARY style and the invoice number
        // on the right, one step below the PRIMARY title row.
        N4TemplateCellView r1c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        N4TemplateTextCellView r1c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // Left alignment and baseline alignment mirror the title row, so the left column lines up
        // the same way down the card.
        r1c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r1c0b0.setLineSpacing(2);
        // align: baseline
        r1c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0

        r1c0.setContentView(r1c0b0);
        // Row 1 follows the same two-cell, left-then-right order as row 0.
        row1.addCell(r1c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
        N4TemplateCellView r1c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        N4TemplateValueCellView r1c1b0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        // SECONDARY formatting on this value cell keeps the invoice number in the same class as
        // the line items beside it.
        r1c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // align: baseline
        r1c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0

        r1c1.setContentView(r1c1b0);
        row1.addCell(r1c1);
        // Row 1 is complete at this point; the next row holds only one cell.
        rowAPI.addRow(row1);
        // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The tag row has a single AUTO_SIZE cell. Its content is an object enumeration in TAGS
        // mode with deemphasised strength, and it is filled tag by tag through its enumeration
        // view in updateTemplate, not through setContent.
        N4TemplateCellView r2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        N4TemplateObjectEnumerationCellView r2c0b0 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, N4ObjectEnumerationValueView.Mode.TAGS, N4TemplateStrengthType.DEEMPHASISED);
        // align: center
        r2c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0

        r2c0.setContentView(r2c0b0);
        // This block gets vertical centring instead of the text-baseline alignment used by the
        // text rows, since it holds tag items rather than a single line of text.
        row2.addCell(r2c0);
        rowAPI.addRow(row2);
        // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This one-cell row holds a horizontal divider sized to its content with CellSize.NONE.
        // Its block in updateTemplate is empty, so it keeps the styling set here and is never
        // refreshed.
        N4TemplateCellView r3c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        N4TemplateHorizontalDividerCellView r3c0b0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // align: center
        r3c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0

        r3c0.setContentView(r3c0b0);
        row3.addCell(r3c0);
        // The divider row separates the upper data rows from the footer row that follows.
        rowAPI.addRow(row3);
        // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // In the footer row both sides use CONTEXT text cells: the left holds register, staff and
        // date, the right holds the first order or an order count.
        N4TemplateCellView r4c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        N4TemplateTextCellView r4c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        // The left footer text sits on the baseline like the upper text rows, so both footer texts
        // share one line.
        r4c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r4c0b0.setLineSpacing(2);
        // align: baseline
        r4c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0

        r4c0.setContentView(r4c0b0);
        row4.addCell(r4c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1
        N4TemplateCellView r4c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
        N4TemplateTextCellView r4c1b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        // The right footer text is right aligned, placing the order or count at the outer edge
        // opposite the date.
        r4c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        r4c1b0.setLineSpacing(2);
        // align: baseline
        r4c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0

        r4c1.setContentView(r4c1b0);
        row4.addCell(r4c1);
        // All five rows exist after this call. updateTemplate never adds or removes rows, so data
        // that needs a different set of rows needs a different variant, not an update.
        rowAPI.addRow(row4);

        // The anonymous provider captures the effectively final cell views created above. Each
        // updateTemplate call rebuilds their content from the data it is given, without creating
        // new views. It casts its own templateData, so an argument of another type throws
        // ClassCastException on every update. Each block starts a new portion builder, so text
        // appended in one call never leaks into the next.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                    Object templateData,
                    Object templateLayout,
                    N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSetType
            ) {
                // implementation for n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned
                SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;
                // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // mapping
                r0c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r0c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r0c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", null) && N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", null)) {
                    // The four ifs pass customer and listOfResources in every arrangement of the
                    // second and third arguments of whenSetOrNot. Read as a path that must be set
                    // and a path that must not be set, they cover four cases: both present, only
                    // customer, only listOfResources, and neither. At most one of them appends.
                    // With customer A and resources B, this branch builds A, a dot, then B dimmed.
                    r0c0b0b.appendValue(data.getCustomer(), null);
                    // The dot appears only in this branch, since only here are two values appended
                    // that need a separator between them.
                    r0c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // deemphasize
                    r0c0b0b.appendDeemphasis();
                    // The deemphasis pair encloses only the resources value and leaves the
                    // customer name before it outside. Each appendDeemphasis is closed by
                    // endDeemphasis before the portion is committed.
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                    r0c0b0b.endDeemphasis();
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", "listOfResources")) {
                    // Customer alone is shown, with no separator, when listOfResources is given as
                    // the path that must be absent.
                    r0c0b0b.appendValue(data.getCustomer(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", "customer")) {
                    // This mirrors the customer-only case: listOfResources alone is shown, with no
                    // separator and no dimming.
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customer") && N4TemplateBuilderBase.whenSetOrNot(data, null, "listOfResources")) {
                    // When neither path is set, the title falls back to the invoice number. The
                    // number then also appears in the second row's right cell.
                    r0c0b0b.appendValue(data.getInvoiceNumber(), null);
                }

                // commit portion
                r0c0b0.setContent(r0c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // mapping
                r0c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r0c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r0c1b0b = new N4TemplatePortionBuilder(data);
                // In this layout the unpaid amount is the only cell whose status candidates
                // include RED. chooseValue receives null as its first argument, so whether the
                // cell gets RED or NONE depends on how chooseValue treats that null.
                r0c1b0b.appendValue(data.getUnpaidAmount(), null);

                // commit portion
                r0c1b0.setContent(r0c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // mapping
                r1c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c0b0b = new N4TemplatePortionBuilder(data);
                // The line items are passed to appendValue as one value, so the rendering of a
                // list or count is left to appendValue.
                r1c0b0b.appendValue(data.getLineItems(), null);

                // commit portion
                r1c0b0.setContent(r1c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // mapping
                r1c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c1b0b = new N4TemplatePortionBuilder(data);
                // The invoice number takes the same NONE temporal and status candidates as the
                // line items beside it.
                r1c1b0b.appendValue(data.getInvoiceNumber(), null);

                // commit portion
                r1c1b0.setContent(r1c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // begin view mutation
                N4ObjectEnumerationValueView<Void> vm0 = r2c0b0.getObjectEnumerationView();
                // beginUpdate and endUpdate enclose the whole loop, so all tags are added within
                // one update pass, and endUpdate must run after the last addTags. getTags must not
                // return null, because a for-each over null throws NullPointerException.
                vm0.beginUpdate();
                // loop
                for (Object e1 : data.getTags()) {
                    // insert
                    N4TemplateStringBuilder r2c0b0b0 = new N4TemplateStringBuilder(e1);
                    // The tag label is built from the text path of the element itself. The string
                    // builder is bound to e1, not to data, so paths here are relative to each tag.
                    r2c0b0b0.appendSelector("text", null);
                    // The icon is read by path and cast to String, so an icon of another type
                    // throws ClassCastException. A missing icon becomes null if select returns
                    // null for it.
                    String s0 = (String) PathSelector.select(e1, "icon");
                    // Tags are added in the iteration order of getTags, each as a label with its
                    // icon.
                    vm0.addTags(null, r2c0b0b0.getString(), s0);
                }
                // end loop
                vm0.endUpdate();
                // end view mutation

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // mapping
                r4c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r4c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r4c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "salesRegisterName", null)) {
                    // Each optional footer part ends with its own dot, because the calendar icon
                    // and date always follow. With register R and staff S both set, the footer
                    // reads register icon R, dot, staff icon S, dot, calendar icon and date. With
                    // neither set, it is just the calendar icon and the date.
                    r4c0b0b.appendIcon("SalesRegister", false);
                    r4c0b0b.appendValue(data.getSalesRegisterName(), null);
                    r4c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "staffMemberName", null)) {
                    // The staff part repeats the pattern of the register part. Its position after
                    // the register fixes the order R then S when both are present.
                    r4c0b0b.appendIcon("Staff", false);
                    r4c0b0b.appendValue(data.getStaffMemberName(), null);
                    r4c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The date is unconditional and always last, so it never needs a trailing
                // separator.
                r4c0b0b.appendIcon("Calendar", false);
                // The date cell's temporal and status candidates are null and NONE, unlike the
                // NONE and NONE pairs of the upper rows.
                r4c0b0b.appendValue(data.getDateAndTime(), null);

                // commit portion
                r4c0b0.setContent(r4c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
                // mapping
                r4c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r4c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r4c1b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "orders[0]", null)) {
                    // When a first order is present, the right footer shows the order icon and the
                    // value at orders[0]. That value is selected by path from data, not through a
                    // getter.
                    r4c1b0b.appendIcon("Order", false);
                    r4c1b0b.appendSelector("orders[0]", null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, null, "orders[0]")) {
                    // The count comes from the orders.length path and goes into the count
                    // parameter of a translated string, as the Object it is. If orders held three
                    // entries and the path resolved to their length, count would be 3. This branch
                    // runs exactly when the test above treats orders[0] as absent.
                    Object s0 = PathSelector.select(data, "orders.length");
                    // The same orderCount key is used in all four variants, so a change to its
                    // name or to the count parameter must be made in every one of them.
                    r4c1b0b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_incomeTransaction_SalesInvoicePlannedTemplateValue.orderCount", N4TemplateBuilderBase.toHashMap("count", s0));
                }

                // commit portion
                r4c1b0.setContent(r4c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1
            }
        };
    }

    // -- MARK: Variant genericPartlyPaid ---------
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericPartlyPaidVariant(
            N4TemplateRowAPI rowAPI,
            Object templateData,
            Object templateLayout,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {

    // Builds the GenericPartlyPaid layout. It has the same five rows and order as Generic, but the
    // top-right block shows the total and the unpaid amount together in one formatted text cell.
    // Everything else, including the footer and tag handling, matches Generic, so shared changes
    // have to be applied to both methods.
    Context context = rowAPI.getViewContext();
    // As in each fill method, a wrong data type fails this cast before any view is built, and the
    // local is not read later.
    SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;


        // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r0c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        N4TemplateTextCellView r0c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        r0c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r0c0b0.setLineSpacing(2);
        // align: baseline
        r0c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0

        r0c0.setContentView(r0c0b0);
        row0.addCell(r0c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
        N4TemplateCellView r0c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        N4TemplateFormattedTextCellView r0c1b0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        // This formatted text cell takes no formatting class of its own. The PRIMARY class, status
        // and temporal values are supplied per value group in updateTemplate, which is why this
        // block never calls setTemporalValue or setStatusLevel.
        r0c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Unlike the value cell it replaces, this block gets line spacing, like the text cells.
        r0c1b0.setLineSpacing(2);
        // align: baseline
        r0c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0

        r0c1.setContentView(r0c1b0);
        row0.addCell(r0c1);
        rowAPI.addRow(row0);
        // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r1c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        N4TemplateTextCellView r1c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        r1c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r1c0b0.setLineSpacing(2);
        // align: baseline
        r1c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0

        r1c0.setContentView(r1c0b0);
        row1.addCell(r1c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
        N4TemplateCellView r1c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        N4TemplateValueCellView r1c1b0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        r1c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // align: baseline
        r1c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0

        r1c1.setContentView(r1c1b0);
        row1.addCell(r1c1);
        // Row 1 matches Generic: line items on the left, the invoice number in a SECONDARY value
        // cell on the right.
        rowAPI.addRow(row1);
        // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The tag row and the divider after it are built exactly as in Generic.
        N4TemplateCellView r2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        N4TemplateObjectEnumerationCellView r2c0b0 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, N4ObjectEnumerationValueView.Mode.TAGS, N4TemplateStrengthType.DEEMPHASISED);
        // align: center
        r2c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0

        r2c0.setContentView(r2c0b0);
        row2.addCell(r2c0);
        rowAPI.addRow(row2);
        // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r3c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        N4TemplateHorizontalDividerCellView r3c0b0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // align: center
        r3c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0

        r3c0.setContentView(r3c0b0);
        row3.addCell(r3c0);
        rowAPI.addRow(row3);
        // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r4c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        N4TemplateTextCellView r4c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        r4c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r4c0b0.setLineSpacing(2);
        // align: baseline
        r4c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0

        r4c0.setContentView(r4c0b0);
        row4.addCell(r4c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1
        N4TemplateCellView r4c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
        N4TemplateTextCellView r4c1b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        r4c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        r4c1b0.setLineSpacing(2);
        // align: baseline
        r4c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0

        r4c1.setContentView(r4c1b0);
        row4.addCell(r4c1);
        // The footer is the last of the five rows; only rows 0 to 4 exist in this layout.
        rowAPI.addRow(row4);

        // The provider refills the same views on every call. Only the r0c1 block differs from
        // Generic; every other block must stay in step with its Generic copy.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                    Object templateData,
                    Object templateLayout,
                    N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSetType
            ) {
                // implementation for n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned
                SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;
                // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // mapping
                r0c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r0c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r0c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", null) && N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", null)) {
                    // The title rules match Generic: both paths give customer, dot, dimmed
                    // resources; one path gives that value alone; neither gives the invoice
                    // number.
                    r0c0b0b.appendValue(data.getCustomer(), null);
                    r0c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // deemphasize
                    r0c0b0b.appendDeemphasis();
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                    r0c0b0b.endDeemphasis();
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", "listOfResources")) {
                    r0c0b0b.appendValue(data.getCustomer(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", "customer")) {
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customer") && N4TemplateBuilderBase.whenSetOrNot(data, null, "listOfResources")) {
                    r0c0b0b.appendValue(data.getInvoiceNumber(), null);
                }

                // commit portion
                r0c0b0.setContent(r0c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // value
                N4TemplatePortionBuilder r0c1b0b = new N4TemplatePortionBuilder(data);
                // value group
                r0c1b0b.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // deemphasize
                r0c1b0b.appendDeemphasis();
                // The first value group dims the total. chooseValue gets null as its first
                // argument, so the temporal value is PAST or NONE and the status is NONE,
                // depending on how chooseValue handles that null. With a total of 100 and 40
                // unpaid, this group renders 100 dimmed ahead of 40.
                r0c1b0b.appendValue(data.getTotalAmount(), null);
                r0c1b0b.endDeemphasis();
                // endValueClass closes the total's group after its deemphasis ends, so the unpaid
                // amount starts a separate group with its own class values.
                r0c1b0b.endValueClass();
                // value group
                r0c1b0b.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The second group carries the RED-or-NONE status candidate. As in Generic, only
                // the unpaid amount can be flagged red; the total next to it keeps NONE status.
                r0c1b0b.appendValue(data.getUnpaidAmount(), null);
                r0c1b0b.endValueClass();

                // commit portion
                r0c1b0.setContent(r0c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // mapping
                r1c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c0b0b = new N4TemplatePortionBuilder(data);
                // The line-item and invoice-number blocks below are unchanged from Generic.
                r1c0b0b.appendValue(data.getLineItems(), null);

                // commit portion
                r1c0b0.setContent(r1c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // mapping
                r1c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c1b0b = new N4TemplatePortionBuilder(data);
                r1c1b0b.appendValue(data.getInvoiceNumber(), null);

                // commit portion
                r1c1b0.setContent(r1c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // begin view mutation
                N4ObjectEnumerationValueView<Void> vm0 = r2c0b0.getObjectEnumerationView();
                // The tag loop uses the same begin and end bracketing, and the same null rule for
                // getTags, as in Generic.
                vm0.beginUpdate();
                // loop
                for (Object e1 : data.getTags()) {
                    // insert
                    N4TemplateStringBuilder r2c0b0b0 = new N4TemplateStringBuilder(e1);
                    r2c0b0b0.appendSelector("text", null);
                    String s0 = (String) PathSelector.select(e1, "icon");
                    vm0.addTags(null, r2c0b0b0.getString(), s0);
                }
                // end loop
                vm0.endUpdate();
                // end view mutation

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // mapping
                r4c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r4c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r4c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "salesRegisterName", null)) {
                    // The footer left side repeats the dot-per-optional-part pattern, so the
                    // calendar date still closes the line.
                    r4c0b0b.appendIcon("SalesRegister", false);
                    r4c0b0b.appendValue(data.getSalesRegisterName(), null);
                    r4c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "staffMemberName", null)) {
                    r4c0b0b.appendIcon("Staff", false);
                    r4c0b0b.appendValue(data.getStaffMemberName(), null);
                    r4c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                r4c0b0b.appendIcon("Calendar", false);
                r4c0b0b.appendValue(data.getDateAndTime(), null);

                // commit portion
                r4c0b0.setContent(r4c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
                // mapping
                r4c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r4c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r4c1b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "orders[0]", null)) {
                    // The right footer again chooses between the first order's value and a
                    // translated count. No order list row exists in this layout.
                    r4c1b0b.appendIcon("Order", false);
                    r4c1b0b.appendSelector("orders[0]", null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, null, "orders[0]")) {
                    // The count is passed to the translation as the raw result of the
                    // orders.length selection, the same as in Generic.
                    Object s0 = PathSelector.select(data, "orders.length");
                    r4c1b0b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_incomeTransaction_SalesInvoicePlannedTemplateValue.orderCount", N4TemplateBuilderBase.toHashMap("count", s0));
                }

                // commit portion
                r4c1b0.setContent(r4c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c1
            }
        };
    }

    // -- MARK: Variant multiOrder ---------
    private static N4TemplateProvider.TemplateUpdateProvider fillMultiOrderVariant(
            N4TemplateRowAPI rowAPI,
            Object templateData,
            Object templateLayout,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {

    // Builds the six-row MultiOrder layout. Compared with Generic, it adds an ADDITIONAL text row
    // at index 2 that lists the orders, which moves the tags, divider and footer down to rows 3, 4
    // and 5. The top-right amount is the single unpaid-amount value cell, as in Generic.
    Context context = rowAPI.getViewContext();
    // A wrong data type fails this cast before any view is built, as in the other fill methods.
    SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;


        // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r0c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        N4TemplateTextCellView r0c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        r0c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r0c0b0.setLineSpacing(2);
        // align: baseline
        r0c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0

        r0c0.setContentView(r0c0b0);
        row0.addCell(r0c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
        N4TemplateCellView r0c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        N4TemplateValueCellView r0c1b0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        r0c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // align: baseline
        r0c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0

        r0c1.setContentView(r0c1b0);
        row0.addCell(r0c1);
        rowAPI.addRow(row0);
        // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r1c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        N4TemplateTextCellView r1c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        r1c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r1c0b0.setLineSpacing(2);
        // align: baseline
        r1c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0

        r1c0.setContentView(r1c0b0);
        row1.addCell(r1c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
        N4TemplateCellView r1c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        N4TemplateValueCellView r1c1b0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        r1c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // align: baseline
        r1c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0

        r1c1.setContentView(r1c1b0);
        row1.addCell(r1c1);
        rowAPI.addRow(row1);
        // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        N4TemplateTextCellView r2c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // The new orders row uses the ADDITIONAL formatting class with left, baseline alignment
        // and the same line spacing as the other text rows.
        r2c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r2c0b0.setLineSpacing(2);
        // align: baseline
        r2c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0

        r2c0.setContentView(r2c0b0);
        row2.addCell(r2c0);
        // Adding this row shifts every later row index by one. The update provider's blocks are
        // numbered to match, so r3 is the tags and r5 the footer here.
        rowAPI.addRow(row2);
        // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The tag enumeration sits at row 3 in this layout. Its build settings match the Generic
        // tag row.
        N4TemplateCellView r3c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        N4TemplateObjectEnumerationCellView r3c0b0 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, N4ObjectEnumerationValueView.Mode.TAGS, N4TemplateStrengthType.DEEMPHASISED);
        // align: center
        r3c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0

        r3c0.setContentView(r3c0b0);
        row3.addCell(r3c0);
        rowAPI.addRow(row3);
        // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The divider sits at row 4, between the tags and the footer. Its update block is empty,
        // as in Generic.
        N4TemplateCellView r4c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        N4TemplateHorizontalDividerCellView r4c0b0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // align: center
        r4c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0

        r4c0.setContentView(r4c0b0);
        row4.addCell(r4c0);
        rowAPI.addRow(row4);
        // r:5 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The footer is row 5. Its left side holds register, staff and date, and its right side
        // always shows the count.
        N4TemplateCellView r5c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
        N4TemplateTextCellView r5c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        r5c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r5c0b0.setLineSpacing(2);
        // align: baseline
        r5c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0

        r5c0.setContentView(r5c0b0);
        row5.addCell(r5c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1
        N4TemplateCellView r5c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
        N4TemplateTextCellView r5c1b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        r5c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        r5c1b0.setLineSpacing(2);
        // align: baseline
        r5c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0

        r5c1.setContentView(r5c1b0);
        row5.addCell(r5c1);
        // The layout is complete with six rows. updateTemplate fills them in the same r0 to r5
        // order.
        rowAPI.addRow(row5);

        // The provider refills the six rows. Rows 0 and 1 match Generic, row 2 joins the orders,
        // and the footer's right side skips the first-order check.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                    Object templateData,
                    Object templateLayout,
                    N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSetType
            ) {
                // implementation for n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned
                SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;
                // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // mapping
                r0c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r0c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r0c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", null) && N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", null)) {
                    // The title logic is the same four-way choice as in the other variants, so the
                    // customer and resources handling must be kept identical across all four
                    // copies.
                    r0c0b0b.appendValue(data.getCustomer(), null);
                    r0c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // deemphasize
                    r0c0b0b.appendDeemphasis();
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                    r0c0b0b.endDeemphasis();
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", "listOfResources")) {
                    r0c0b0b.appendValue(data.getCustomer(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", "customer")) {
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customer") && N4TemplateBuilderBase.whenSetOrNot(data, null, "listOfResources")) {
                    r0c0b0b.appendValue(data.getInvoiceNumber(), null);
                }

                // commit portion
                r0c0b0.setContent(r0c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // mapping
                r0c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r0c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r0c1b0b = new N4TemplatePortionBuilder(data);
                // The top-right block is the single unpaid-amount value, with a RED-or-NONE status
                // candidate, as in Generic.
                r0c1b0b.appendValue(data.getUnpaidAmount(), null);

                // commit portion
                r0c1b0.setContent(r0c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // mapping
                r1c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c0b0b = new N4TemplatePortionBuilder(data);
                r1c0b0b.appendValue(data.getLineItems(), null);

                // commit portion
                r1c0b0.setContent(r1c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // mapping
                r1c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c1b0b = new N4TemplatePortionBuilder(data);
                r1c1b0b.appendValue(data.getInvoiceNumber(), null);

                // commit portion
                r1c1b0.setContent(r1c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // mapping
                r2c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r2c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r2c0b0b = new N4TemplatePortionBuilder(data);
                // The order icon is appended unconditionally before the list, so it appears even
                // if the orders value renders as empty.
                r2c0b0b.appendIcon("Order", false);
                // list
                N4TemplateJoinBuilder r2c0b0b0 = new N4TemplateJoinBuilder();
                // The orders value goes into a join builder as one value, and its items are then
                // appended to the portion after the icon. The literal null, zero and false
                // arguments to appendJoin are kept as they stand.
                r2c0b0b0.addValue(data.getOrders(), null);
                // commit list
                r2c0b0b.appendJoin(null, 0, false, null, null, r2c0b0b0.getItems(), null);

                // commit portion
                r2c0b0.setContent(r2c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // begin view mutation
                N4ObjectEnumerationValueView<Void> vm0 = r3c0b0.getObjectEnumerationView();
                // The tags are filled here at row 3 with the same bracketed loop. getTags still
                // must not be null.
                vm0.beginUpdate();
                // loop
                for (Object e1 : data.getTags()) {
                    // insert
                    N4TemplateStringBuilder r3c0b0b0 = new N4TemplateStringBuilder(e1);
                    r3c0b0b0.appendSelector("text", null);
                    String s0 = (String) PathSelector.select(e1, "icon");
                    vm0.addTags(null, r3c0b0b0.getString(), s0);
                }
                // end loop
                vm0.endUpdate();
                // end view mutation

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // r:5 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
                // mapping
                r5c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r5c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r5c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "salesRegisterName", null)) {
                    // The footer left side follows the same pattern as Generic: an optional
                    // register part and an optional staff part, each ending in a dot, then the
                    // calendar date.
                    r5c0b0b.appendIcon("SalesRegister", false);
                    r5c0b0b.appendValue(data.getSalesRegisterName(), null);
                    r5c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "staffMemberName", null)) {
                    r5c0b0b.appendIcon("Staff", false);
                    r5c0b0b.appendValue(data.getStaffMemberName(), null);
                    r5c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                r5c0b0b.appendIcon("Calendar", false);
                r5c0b0b.appendValue(data.getDateAndTime(), null);

                // commit portion
                r5c0b0.setContent(r5c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
                // mapping
                r5c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r5c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r5c1b0b = new N4TemplatePortionBuilder(data);
                // The order count is shown unconditionally, with no orders[0] test. Even with one
                // order the footer shows the translated count, while the orders themselves are
                // listed in row 2.
                Object s0 = PathSelector.select(data, "orders.length");
                r5c1b0b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_incomeTransaction_SalesInvoicePlannedTemplateValue.orderCount", N4TemplateBuilderBase.toHashMap("count", s0));

                // commit portion
                r5c1b0.setContent(r5c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1
            }
        };
    }

    // -- MARK: Variant multiOrderPartlyPaid ---------
    private static N4TemplateProvider.TemplateUpdateProvider fillMultiOrderPartlyPaidVariant(
            N4TemplateRowAPI rowAPI,
            Object templateData,
            Object templateLayout,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType) {

    // Builds the six-row MultiOrderPartlyPaid layout. It takes its row structure from MultiOrder
    // and its top-right cell from GenericPartlyPaid, a formatted text cell holding the total and
    // unpaid groups. All other blocks repeat MultiOrder, so fixes to shared parts must reach this
    // copy too.
    Context context = rowAPI.getViewContext();
    // A wrong data type fails this cast early, and the local is not read afterwards.
    SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;


        // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r0c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
        N4TemplateTextCellView r0c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        r0c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r0c0b0.setLineSpacing(2);
        // align: baseline
        r0c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0

        r0c0.setContentView(r0c0b0);
        row0.addCell(r0c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
        N4TemplateCellView r0c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
        N4TemplateFormattedTextCellView r0c1b0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        // As in GenericPartlyPaid, the formatted text cell gets its classes per value group, so no
        // temporal or status value is set on it directly.
        r0c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        r0c1b0.setLineSpacing(2);
        // align: baseline
        r0c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0

        r0c1.setContentView(r0c1b0);
        row0.addCell(r0c1);
        rowAPI.addRow(row0);
        // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r1c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
        N4TemplateTextCellView r1c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        r1c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r1c0b0.setLineSpacing(2);
        // align: baseline
        r1c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0

        r1c0.setContentView(r1c0b0);
        row1.addCell(r1c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
        N4TemplateCellView r1c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
        N4TemplateValueCellView r1c1b0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        r1c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // align: baseline
        r1c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0

        r1c1.setContentView(r1c1b0);
        row1.addCell(r1c1);
        rowAPI.addRow(row1);
        // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
        N4TemplateTextCellView r2c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // The orders row uses ADDITIONAL formatting with left, baseline alignment, as in
        // MultiOrder.
        r2c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r2c0b0.setLineSpacing(2);
        // align: baseline
        r2c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0

        r2c0.setContentView(r2c0b0);
        row2.addCell(r2c0);
        rowAPI.addRow(row2);
        // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The tags are at row 3, and the divider and footer follow at rows 4 and 5.
        N4TemplateCellView r3c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
        N4TemplateObjectEnumerationCellView r3c0b0 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, N4ObjectEnumerationValueView.Mode.TAGS, N4TemplateStrengthType.DEEMPHASISED);
        // align: center
        r3c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0

        r3c0.setContentView(r3c0b0);
        row3.addCell(r3c0);
        rowAPI.addRow(row3);
        // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r4c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
        N4TemplateHorizontalDividerCellView r4c0b0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // align: center
        r4c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0

        r4c0.setContentView(r4c0b0);
        row4.addCell(r4c0);
        rowAPI.addRow(row4);
        // r:5 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView r5c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
        N4TemplateTextCellView r5c0b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        r5c0b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        r5c0b0.setLineSpacing(2);
        // align: baseline
        r5c0b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0

        r5c0.setContentView(r5c0b0);
        row5.addCell(r5c0);
        // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1
        N4TemplateCellView r5c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
        // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
        N4TemplateTextCellView r5c1b0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        r5c1b0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        r5c1b0.setLineSpacing(2);
        // align: baseline
        r5c1b0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0

        r5c1.setContentView(r5c1b0);
        row5.addCell(r5c1);
        // All six rows are added; the provider below writes only content and never changes this
        // structure.
        rowAPI.addRow(row5);

        // The provider combines the PartlyPaid amount groups with the MultiOrder order list and
        // count footer.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                    Object templateData,
                    Object templateLayout,
                    N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSetType
            ) {
                // implementation for n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned
                SalesInvoicePlannedTemplateValue data = (SalesInvoicePlannedTemplateValue)templateData;
                // r:0 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // mapping
                r0c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r0c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r0c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", null) && N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", null)) {
                    // The title choice is again the four-way customer and resources logic shared
                    // by every variant.
                    r0c0b0b.appendValue(data.getCustomer(), null);
                    r0c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // deemphasize
                    r0c0b0b.appendDeemphasis();
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                    r0c0b0b.endDeemphasis();
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "customer", "listOfResources")) {
                    r0c0b0b.appendValue(data.getCustomer(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "listOfResources", "customer")) {
                    r0c0b0b.appendValue(data.getListOfResources(), null);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customer") && N4TemplateBuilderBase.whenSetOrNot(data, null, "listOfResources")) {
                    r0c0b0b.appendValue(data.getInvoiceNumber(), null);
                }

                // commit portion
                r0c0b0.setContent(r0c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // value
                N4TemplatePortionBuilder r0c1b0b = new N4TemplatePortionBuilder(data);
                // value group
                r0c1b0b.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // deemphasize
                r0c1b0b.appendDeemphasis();
                // The total is dimmed inside a PRIMARY group whose temporal candidate is PAST. The
                // group closes before the unpaid amount starts its own group.
                r0c1b0b.appendValue(data.getTotalAmount(), null);
                r0c1b0b.endDeemphasis();
                r0c1b0b.endValueClass();
                // value group
                r0c1b0b.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The unpaid amount keeps the RED-or-NONE status candidate, so red can apply only
                // to this group.
                r0c1b0b.appendValue(data.getUnpaidAmount(), null);
                r0c1b0b.endValueClass();

                // commit portion
                r0c1b0.setContent(r0c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r0c1
                // r:1 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // mapping
                r1c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c0b0b = new N4TemplatePortionBuilder(data);
                r1c0b0b.appendValue(data.getLineItems(), null);

                // commit portion
                r1c0b0.setContent(r1c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // mapping
                r1c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // mapping
                r1c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r1c1b0b = new N4TemplatePortionBuilder(data);
                r1c1b0b.appendValue(data.getInvoiceNumber(), null);

                // commit portion
                r1c1b0.setContent(r1c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r1c1
                // r:2 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // mapping
                r2c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r2c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r2c0b0b = new N4TemplatePortionBuilder(data);
                // As in MultiOrder, the order icon precedes the joined orders list whether or not
                // the list has entries.
                r2c0b0b.appendIcon("Order", false);
                // list
                N4TemplateJoinBuilder r2c0b0b0 = new N4TemplateJoinBuilder();
                r2c0b0b0.addValue(data.getOrders(), null);
                // commit list
                r2c0b0b.appendJoin(null, 0, false, null, null, r2c0b0b0.getItems(), null);

                // commit portion
                r2c0b0.setContent(r2c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r2c0
                // r:3 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // begin view mutation
                N4ObjectEnumerationValueView<Void> vm0 = r3c0b0.getObjectEnumerationView();
                // The tags are filled at row 3, within one begin and end update pass, with the
                // same per-tag text and icon paths.
                vm0.beginUpdate();
                // loop
                for (Object e1 : data.getTags()) {
                    // insert
                    N4TemplateStringBuilder r3c0b0b0 = new N4TemplateStringBuilder(e1);
                    r3c0b0b0.appendSelector("text", null);
                    String s0 = (String) PathSelector.select(e1, "icon");
                    vm0.addTags(null, r3c0b0b0.getString(), s0);
                }
                // end loop
                vm0.endUpdate();
                // end view mutation

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r3c0
                // r:4 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r4c0
                // r:5 cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
                // mapping
                r5c0b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r5c0b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r5c0b0b = new N4TemplatePortionBuilder(data);
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "salesRegisterName", null)) {
                    // The footer left side again closes with the calendar date after the optional
                    // register and staff parts.
                    r5c0b0b.appendIcon("SalesRegister", false);
                    r5c0b0b.appendValue(data.getSalesRegisterName(), null);
                    r5c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // if
                if (N4TemplateBuilderBase.whenSetOrNot(data, "staffMemberName", null)) {
                    r5c0b0b.appendIcon("Staff", false);
                    r5c0b0b.appendValue(data.getStaffMemberName(), null);
                    r5c0b0b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                r5c0b0b.appendIcon("Calendar", false);
                r5c0b0b.appendValue(data.getDateAndTime(), null);

                // commit portion
                r5c0b0.setContent(r5c0b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c0
                // cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1
                // block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
                // begin block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
                // mapping
                r5c1b0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // mapping
                r5c1b0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // value
                N4TemplatePortionBuilder r5c1b0b = new N4TemplatePortionBuilder(data);
                // As in MultiOrder, the count is appended whatever the number of orders, with the
                // orders.length result passed straight into the translation.
                Object s0 = PathSelector.select(data, "orders.length");
                r5c1b0b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_incomeTransaction_SalesInvoicePlannedTemplateValue.orderCount", N4TemplateBuilderBase.toHashMap("count", s0));

                // commit portion
                r5c1b0.setContent(r5c1b0b.getSpannableText());

                // end block: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1b0
                // end cell: n4.ui.templates.sales.incomeTransaction.SalesInvoicePlanned/r5c1
            }
        };
    }

}
