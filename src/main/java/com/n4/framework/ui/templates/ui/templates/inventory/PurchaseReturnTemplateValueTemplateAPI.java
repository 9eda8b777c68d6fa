/*
 * Picks one of twelve layouts for a purchase return value and builds it from template rows and
 * cells. getTemplateIDFor handles the PLACARD_LIST and PLACARD_HEADER placards. It evaluates a
 * JSON transformation that joins the value's variantID with a suffix saying whether
 * supplierDeliveryAddress is defined, then returns a reference to the matching static builder, or
 * null. Each builder adds its rows to the given row API in top-to-bottom order and keeps the
 * content cells in final or effectively final locals. It returns a TemplateUpdateProvider whose
 * updateTemplate writes text, temporal value and status level into those same cells. The builder
 * must run before its provider is used, because the provider only writes to cells that builder
 * created, while updateTemplate can run again for each new value.
 */
package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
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
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize;

// Selects the template for purchase return placard lists and headers,
// and builds the rows and cells that are filled with purchase return values.
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns the builder for a placard and value as a method reference cast to
     * N4TemplateAPIFillTemplateView; the caller invokes it with a row API to build the rows and
     * gets back the provider that fills them later. A null size matches either placard, while a
     * non-null size must equal the exact template name for that placard. Any other placard, a size
     * naming another template, or a condition string outside the six handled ones falls through to
     * the null at the end.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int index, final String placard, final int templateID, final String size) {
        // Only the list placard is tested here. The null check on size comes first, so size.equals
        // is never called on null, and a caller passing no size still gets a layout as long as the
        // value's variant resolves to one of the six strings below.
        if (("PLACARD_LIST".equals(placard)) && 
            ((size == null) || (size.equals("n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturn")))) {

            // The expression concatenates an empty string, the value's variantID and one of two
            // suffixes chosen by whether supplierDeliveryAddress is defined. For a value with
            // variantID Draft and an address this yields Draft_withSupplierDeliveryAddress; with
            // variantID Active and no address it yields Active_noSupplierDeliveryAddress. The six
            // strings compared below are the variant IDs Generic, Draft and Active crossed with
            // those two suffixes.
            String gen1 = "{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierDeliveryAddress\"}},\"_withSupplierDeliveryAddress\",\"_noSupplierDeliveryAddress\"]}]}";
            // The JSON is parsed on every call rather than once, so each selection pays the parse
            // cost; a null parse result becomes an IllegalArgumentException instead of reaching
            // transform.
            JSONTransformator.JTLElement jtlElement2 = JSONTransformator.transformationFromJSON(gen1);
            if (jtlElement2 == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The map binds the name obj to the value, which is what the obj## prefix in both
            // Select paths refers to; without this entry those paths would have nothing to resolve
            // against.
            HashMap<String, Object> thisMap = new HashMap<String, Object>();
            thisMap.put("obj", obj);
            // The cast assumes the transformation yields a String. Every comparison below puts the
            // literal first, so a null result simply matches nothing and the method ends by
            // returning null rather than throwing.
            final String cond = (String) JSONTransformator.transform(jtlElement2, obj, thisMap);
            if ("Generic_withSupplierDeliveryAddress".equals(cond)) {
                // Only the reference is returned here; the builder itself runs later, when the
                // caller applies it to a row API, value and style arguments.
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_withSupplierDeliveryAddressVariant1;
            } else if ("Generic_noSupplierDeliveryAddress".equals(cond)) {
                // Generic conditions without an address select a layout that drops the supplier
                // delivery address row and gives the return number its own row.
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_noSupplierDeliveryAddressVariant1;
            } else if ("Draft_withSupplierDeliveryAddress".equals(cond)) {
                // Draft conditions select builders whose supplier fallback and extra value cell
                // show the draft translation instead of the return number, and whose right context
                // cell shows the last saved date.
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_withSupplierDeliveryAddressVariant1;
            } else if ("Draft_noSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_noSupplierDeliveryAddressVariant1;
            } else if ("Active_withSupplierDeliveryAddress".equals(cond)) {
                // Active conditions select builders that add a status badge fed from getPrStatus
                // and put the return number and date together in the right context cell.
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_withSupplierDeliveryAddressVariant1;
            } else if ("Active_noSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_noSupplierDeliveryAddressVariant1;
            }

        } else {
            // This branch is reached whenever the list test fails, so it handles any placard other
            // than PLACARD_LIST and also a list placard whose size names another template; the
            // header template name must match exactly when size is not null.
            if (("PLACARD_HEADER".equals(placard)) && 
                ((size == null) || (size.equals("n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturnHeader")))) {

                // Same expression as the list branch, kept as a second copy; if variant names or
                // the address suffixes change, both copies and both sets of six string comparisons
                // have to change together.
                String gen2 = "{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierDeliveryAddress\"}},\"_withSupplierDeliveryAddress\",\"_noSupplierDeliveryAddress\"]}]}";
                JSONTransformator.JTLElement jtlElement2 = JSONTransformator.transformationFromJSON(gen2);
                if (jtlElement2 == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                HashMap<String, Object> thisMap = new HashMap<String, Object>();
                thisMap.put("obj", obj);
                final String cond = (String) JSONTransformator.transform(jtlElement2, obj, thisMap);
                if ("Generic_withSupplierDeliveryAddress".equals(cond)) {
                    // Header builders share the list builders' variant names but start with a
                    // merchant name row and a divider before the supplier row.
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_withSupplierDeliveryAddressVariant1;
                } else if ("Generic_noSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_noSupplierDeliveryAddressVariant1;
                } else if ("Draft_withSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_withSupplierDeliveryAddressVariant1;
                } else if ("Draft_noSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_noSupplierDeliveryAddressVariant1;
                } else if ("Active_withSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_withSupplierDeliveryAddressVariant1;
                } else if ("Active_noSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_noSupplierDeliveryAddressVariant1;
                }

            }
        }
        // Reached for an unknown placard, a mismatched size, or a condition outside the six
        // handled strings, for example a variantID other than Generic, Draft or Active; the caller
        // receives no builder in that case.
        return null;
    }

    /**
     * Builds the generic list layout for a value that has a supplier delivery address. It adds
     * five rows in order: supplier with primary value, supplier delivery address with return
     * types, line items with the return number, a divider, and delivery address plus purchaser
     * with the return date. The returned provider refills the eight captured content cells each
     * time updateTemplate runs, so a later value can be shown in the same views without adding
     * rows again.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_withSupplierDeliveryAddressVariant1(
            final N4TemplateRowAPI rowAPI, final Object obj, final Object layout, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateType) {
        // Every cell constructor below needs this view context, so all views of one layout share
        // the context of the row API they are added to.
        final Context context = rowAPI.getViewContext();
        // The cast happens before any row is added, so a value of the wrong type fails with a
        // ClassCastException without leaving a half-built layout behind.
        final PurchaseReturnTemplateValue typedObj = (PurchaseReturnTemplateValue) obj;


        // Every row in this file uses spacing M. Cells are attached to a row first and the row is
        // then handed to rowAPI, so the order of the addRow calls fixes the vertical order on
        // screen.
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Left cells are created AUTO_SIZE and right cells CONTENT_SIZE, the pairing used in every
        // two-column row here except the bottom context row, where both sides are AUTO_SIZE.
        N4TemplateCellView n4TemplateCell47_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Text cells take an N4TemplateFormattingClass, while the value cell beside it takes the
        // separate N4TemplateValueCellView.FormattingClass enum, so a style change has to use the
        // enum that matches the cell type.
        final N4TemplateTextCellView n4TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        n4TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is set on every text cell in this file and never on value, badge or
        // divider cells.
        n4TextView.setLineSpacing(2);
        // Both cells of a data row use TEXT_BASELINE, so the left text and the right value line up
        // on their text baseline rather than on their boxes.
        n4TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The content view is the object the updater later writes into; the surrounding
        // N4TemplateCellView only carries the sizing mode and is not kept after this point.
        n4TemplateCell47_2.setContentView(n4TextView);

        n4TemplateRow1.addCell(n4TemplateCell47_2);

        N4TemplateCellView n4TemplateCell48_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Declared final because the anonymous updater below captures it; every content view the
        // updater writes to in this method is final for the same reason.
        final N4TemplateValueCellView n4ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        n4ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell48_2.setContentView(n4ValueView);

        n4TemplateRow1.addCell(n4TemplateCell48_2);

        // The first row is handed over before the second is built; swapping any of these addRow
        // calls reorders the rendered rows.
        rowAPI.addRow(n4TemplateRow1);
        N4TemplateRow n4TemplateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell49_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY formatting on both sides of this row sets the supplier delivery address row
        // apart from the PRIMARY supplier row above it.
        final N4TemplateTextCellView n4TextView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        n4TextView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView2.setLineSpacing(2);
        n4TextView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell49_2.setContentView(n4TextView2);

        n4TemplateRow2.addCell(n4TemplateCell49_2);

        N4TemplateCellView n4TemplateCell50_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView n4ValueView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        n4ValueView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4ValueView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell50_2.setContentView(n4ValueView2);

        n4TemplateRow2.addCell(n4TemplateCell50_2);

        rowAPI.addRow(n4TemplateRow2);
        N4TemplateRow n4TemplateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell51_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The third row's left cell uses ADDITIONAL formatting for line items; its right partner
        // uses the DERIVED value format and shows the return number.
        final N4TemplateTextCellView n4TextView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        n4TextView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView3.setLineSpacing(2);
        n4TextView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell51_2.setContentView(n4TextView3);

        n4TemplateRow3.addCell(n4TemplateCell51_2);

        N4TemplateCellView n4TemplateCell52_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // DERIVED is the value formatting used in this file wherever the right side shows text
        // built from a translation rather than a direct getter, here the return number and in
        // draft layouts the draft text.
        final N4TemplateValueCellView n4ValueView3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        n4ValueView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4ValueView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell52_2.setContentView(n4ValueView3);

        n4TemplateRow3.addCell(n4TemplateCell52_2);

        rowAPI.addRow(n4TemplateRow3);
        N4TemplateRow n4TemplateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell53_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The divider row holds a single cell and no data; the updater never writes to it, so it
        // looks the same for every value.
        final N4TemplateHorizontalDividerCellView n4DividerView = new N4TemplateHorizontalDividerCellView(
                context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);

        // Dividers are centred vertically, unlike the text and value cells, which align to the
        // text baseline.
        n4DividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4TemplateCell53_2.setContentView(n4DividerView);

        n4TemplateRow4.addCell(n4TemplateCell53_2);

        rowAPI.addRow(n4TemplateRow4);
        N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell54_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Both cells of the context row use CONTEXT formatting and AUTO_SIZE, so neither side is
        // content sized the way the right cells of the rows above are.
        final N4TemplateTextCellView n4TextView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        n4TextView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView4.setLineSpacing(2);
        n4TextView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell54_2.setContentView(n4TextView4);

        n4TemplateRow5.addCell(n4TemplateCell54_2);

        N4TemplateCellView n4TemplateCell55_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView n4TextView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        // Right alignment places the date at the trailing edge; this is a text cell, so it has no
        // value formatting of its own.
        n4TextView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TextView5.setLineSpacing(2);
        n4TextView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell55_2.setContentView(n4TextView5);

        n4TemplateRow5.addCell(n4TemplateCell55_2);

        // After this fifth row the layout is complete; neither this method nor its updater adds
        // rows later.
        rowAPI.addRow(n4TemplateRow5);

        // The provider closes over the eight content cells. Each updateTemplate call recasts the
        // incoming value and rebuilds every cell's content with fresh portion builders, so nothing
        // from an earlier value carries over into the next.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj2, Object layout2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType templateType2) {
                // The value passed here can differ from the one used while building; only obj2 is
                // read, so the same views can show another purchase return that resolves to this
                // layout.
                final PurchaseReturnTemplateValue typedObj2 = (PurchaseReturnTemplateValue) obj2;
                // Every chooseValue call in this file passes null as its first argument, so the
                // temporal value and status level come from the remaining two arguments, here NONE
                // in both.
                n4TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // One portion builder per cell collects the segments appended below;
                // getSpannableText turns those segments into the cell's content once all branches
                // have run.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedObj2);

                // The four supplier conditions pass supplierName and supplierCompanyName to
                // whenSetOrNot in the first argument, the second, or one in each. With both names
                // as first argument, the company name is shown, followed by a de-emphasised dot
                // and person name. The two mixed cases each show a single name, and the last case
                // falls back to the return number.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierCompanyName", null)) {

                    portionBuilder.appendValue(typedObj2.getSupplierCompanyName(), null);
                    // The de-emphasis opened here covers the dot separator and the supplier name,
                    // so the company name before it keeps full emphasis; endDeemphasis closes it
                    // right after the name.
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(typedObj2.getSupplierName(), null);
                    portionBuilder.endDeemphasis();
                }
                // Supplier name as first argument and company name as second: only the supplier
                // name is appended.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierName", "supplierCompanyName")) {

                    portionBuilder.appendValue(typedObj2.getSupplierName(), null);
                }
                // The mirror case of the previous check: only the company name is appended.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierCompanyName", "supplierName")) {

                    portionBuilder.appendValue(typedObj2.getSupplierCompanyName(), null);
                }
                // With both names only as second argument, the purchaseReturnNr translation is
                // appended with its number parameter bound to the prNumber path; a prNumber of
                // 1042, for instance, gives the parameter map number → 1042.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(typedObj2, null, "supplierCompanyName")) {

                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedObj2, "prNumber")));
                }
                // Content is set only after all four branches have run, so the cell receives
                // whatever combination of segments they appended.
                n4TextView.setContent(portionBuilder.getSpannableText());
                // Value cells get temporal value and status level through the same chooseValue
                // pattern as text cells before their content is replaced.
                n4ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(typedObj2);

                // The primary value is appended as returned by its getter, with null as the second
                // argument, as in every appendValue call in this file.
                portionBuilder1.appendValue(typedObj2.getPrimaryValue(), null);
                n4ValueView.setContent(portionBuilder1.getSpannableText());
                n4TextView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TextView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(typedObj2);

                // The supplier delivery address is read without a condition; this builder is
                // selected only when supplierDeliveryAddress is defined, and the builders for
                // values without one leave this row out.
                portionBuilder2.appendValue(typedObj2.getSupplierDeliveryAddress(), null);
                n4TextView2.setContent(portionBuilder2.getSpannableText());
                n4ValueView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4ValueView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(typedObj2);

                // Return types fill the right side of the address row, in SECONDARY value
                // formatting.
                portionBuilder3.appendValue(typedObj2.getReturnTypes(), null);
                n4ValueView2.setContent(portionBuilder3.getSpannableText());
                // Unlike the cells above, this one passes null as the middle argument too, so NONE
                // appears only as the last argument; line items, context and date cells use this
                // same form.
                n4TextView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TextView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(typedObj2);

                // Line items go into the ADDITIONAL left cell of the third row.
                portionBuilder4.appendValue(typedObj2.getLineItems(), null);
                n4TextView3.setContent(portionBuilder4.getSpannableText());
                n4ValueView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4ValueView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(typedObj2);

                // The return number is appended here without a condition, so when neither supplier
                // name passes its check the number appears on both the first and the third row.
                portionBuilder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedObj2, "prNumber")));
                n4ValueView3.setContent(portionBuilder5.getSpannableText());
                n4TextView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TextView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(typedObj2);

                // The context line is built from up to two parts: the delivery address after the
                // DeliveryAddress icon and the purchaser name after the UserAccount icon.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "deliveryAddress", null)) {

                    portionBuilder6.appendIcon("DeliveryAddress", false);
                    portionBuilder6.appendValue(typedObj2.getDeliveryAddress(), null);
                }
                // The dot is appended only when both the deliveryAddress and the purchaserName
                // checks pass, so a lone address or a lone purchaser name gets no stray separator.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(typedObj2, "purchaserName", null)) {

                    portionBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Checked on its own, independent of the address, so the purchaser still appears
                // when the deliveryAddress check fails.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "purchaserName", null)) {

                    portionBuilder6.appendIcon("UserAccount", false);
                    portionBuilder6.appendValue(typedObj2.getPurchaserName(), null);
                }
                n4TextView4.setContent(portionBuilder6.getSpannableText());
                n4TextView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TextView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(typedObj2);

                // The return date fills the right-aligned cell of the context row.
                portionBuilder7.appendValue(typedObj2.getPrDate(), null);
                n4TextView5.setContent(portionBuilder7.getSpannableText());
            }
        };
    }

	/**
	 * Builds the generic list layout for a value without a supplier delivery address. Compared
	 * with the address layout it drops the address row, moves return types beside line items and
	 * puts the return number alone on a third row. The result is five rows: supplier with primary
	 * value, line items with return types, return number, divider, and context with date.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_noSupplierDeliveryAddressVariant1(
			N4TemplateRowAPI root, Object valueData, Object contextData,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		// The context from root is shared by every view built here.
		Context ctx = root.getViewContext();
		// The cast fails before any row is added if the value has the wrong type; the updater
		// below casts its own argument again.
		final PurchaseReturnTemplateValue uidlTemplateValue = (PurchaseReturnTemplateValue) valueData;
		// Content views are named by row and column, r0_c0 being row 0 left and r0_c1 row 0 right,
		// which lets each update block below be matched to its cell.
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row0_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r0_c0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		r0_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r0_c0.setLineSpacing(2);
		r0_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row0_cell0.setContentView(r0_c0);
		row0.addCell(row0_cell0);
		// Row 0 pairs an AUTO_SIZE left cell with a CONTENT_SIZE right cell for the primary value.
		N4TemplateCellView row0_cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r0_c1 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		r0_c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r0_c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row0_cell1.setContentView(r0_c1);
		row0.addCell(row0_cell1);
		root.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row1_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r1_c0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		r1_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r1_c0.setLineSpacing(2);
		r1_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1_cell0.setContentView(r1_c0);
		row1.addCell(row1_cell0);
		N4TemplateCellView row1_cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Return types use SECONDARY value formatting, the same formatting the address layout
		// gives them.
		final N4TemplateValueCellView r1_c1 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		r1_c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r1_c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1_cell1.setContentView(r1_c1);
		row1.addCell(row1_cell1);
		root.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row2_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Row 2 has a single AUTO_SIZE cell holding a value view; RIGHT alignment puts the return
		// number at the trailing edge even though the cell is not content sized.
		final N4TemplateValueCellView r2_c0 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		r2_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r2_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2_cell0.setContentView(r2_c0);
		row2.addCell(row2_cell0);
		// Without an address row, the return number moves from beside line items to this row of
		// its own.
		root.addRow(row2); 
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row3_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Divider rows carry no data; the updater has no block for r3_c0.
		final N4TemplateHorizontalDividerCellView r3_c0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		r3_c0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		row3_cell0.setContentView(r3_c0);
		row3.addCell(row3_cell0);
		root.addRow(row3);
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row4_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView r4_c0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		r4_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r4_c0.setLineSpacing(2);
		r4_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row4_cell0.setContentView(r4_c0);
		row4.addCell(row4_cell0);
		N4TemplateCellView row4_cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Both context cells are CONTEXT text cells in AUTO_SIZE containers; the right one is
		// aligned RIGHT for the date.
		final N4TemplateTextCellView r4_c1 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		r4_c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r4_c1.setLineSpacing(2);
		r4_c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row4_cell1.setContentView(r4_c1);
		row4.addCell(row4_cell1);
		root.addRow(row4);
		// The updater's parameters have the same names as the builder's, so inside it valueData
		// and uidlTemplateValue refer to the value being shown now, not the one given at build
		// time.
		return new N4TemplateProvider.TemplateUpdateProvider() {@Override public void updateTemplate(Object valueData, Object contextData,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){ final PurchaseReturnTemplateValue uidlTemplateValue = (PurchaseReturnTemplateValue) valueData;
				// Row 0 left gets NONE for temporal value and status level before the supplier
				// text is built.
				r0_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r0_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r0_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// Same four supplier branches as the address layout, with the return number
				// translation as fallback when neither name passes.
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierName",null)&&
				    N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierCompanyName",null)) {
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierCompanyName(),null);
					r0_c0_pB.appendDeemphasis();
					r0_c0_pB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierName(),null);
					r0_c0_pB.endDeemphasis();
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierName","supplierCompanyName")) {
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierName(),null);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierCompanyName","supplierName")) {
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierCompanyName(),null);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,null,"supplierName")&&
				    N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,null,"supplierCompanyName")) {
					// toHashMap builds the single-entry map number → value at prNumber, which
					// appendTranslateWithParams substitutes into the translation.
					r0_c0_pB.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.select(uidlTemplateValue,"prNumber")));
				}
				r0_c0.setContent(r0_c0_pB.getSpannableText());
				r0_c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r0_c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r0_c1_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// The primary value fills row 0 right.
				r0_c1_pB.appendValue(uidlTemplateValue.getPrimaryValue(),null);
				r0_c1.setContent(r0_c1_pB.getSpannableText());
				// Line items use the null, null, NONE form of chooseValue, like the other
				// ADDITIONAL and CONTEXT text cells.
				r1_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				r1_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder r1_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				r1_c0_pB.appendValue(uidlTemplateValue.getLineItems(),null);
				r1_c0.setContent(r1_c0_pB.getSpannableText());
				r1_c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r1_c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r1_c1_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// Return types fill row 1 right.
				r1_c1_pB.appendValue(uidlTemplateValue.getReturnTypes(),null);
				r1_c1.setContent(r1_c1_pB.getSpannableText());
				r2_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r2_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r2_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// The return number row is filled without a condition, so with no supplier names
				// it repeats the fallback text shown in row 0.
				r2_c0_pB.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.select(uidlTemplateValue,"prNumber")));
				r2_c0.setContent(r2_c0_pB.getSpannableText());
				r4_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				r4_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder r4_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// Context as in the address layout: icon and address, a dot only if the purchaser
				// check also passes, then icon and purchaser name.
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"deliveryAddress",null)) {
					r4_c0_pB.appendIcon("DeliveryAddress",false);
					r4_c0_pB.appendValue(uidlTemplateValue.getDeliveryAddress(),null);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"deliveryAddress",null)&&
				    N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"purchaserName",null)) {
					r4_c0_pB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"purchaserName",null)) {
					r4_c0_pB.appendIcon("UserAccount",false);
					r4_c0_pB.appendValue(uidlTemplateValue.getPurchaserName(),null);
				}
				r4_c0.setContent(r4_c0_pB.getSpannableText());
				r4_c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				r4_c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder r4_c1_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// The return date fills the right context cell; there is no r3 block because row 3
				// is the divider.
				r4_c1_pB.appendValue(uidlTemplateValue.getPrDate(),null);
				r4_c1.setContent(r4_c1_pB.getSpannableText());
				}}; }


    /**
     * Builds the draft list layout for a value with a supplier delivery address. The rows match
     * the generic address layout, but the supplier fallback and the third-row value show the draft
     * translation instead of the return number. The right context cell shows the last saved date
     * or a not-saved-yet text instead of the return date.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_withSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateApi, Object valueUntyped, Object restrictedToLevelUntyped, N4TemplateBoxType boxTypePreference, N4BasicTemplateStyleSetType backgroundSelection) {
        // create cell views
        final Context context = templateApi.getViewContext();
        // The cast runs before any row is added, so a wrong type fails early; the updater uses its
        // own cast of its own argument.
        final PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) valueUntyped;
        // These content views are blank finals declared outside the block and assigned once inside
        // it; definite assignment guarantees each is set before the updater captures it, and final
        // is what allows that capture.
        final N4TemplateTextCellView primaryLabelCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView secondaryLabelCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView additionalLabelCell;
        final N4TemplateValueCellView additionalValueCell;
        final N4TemplateTextCellView contextLabelCell;
        final N4TemplateTextCellView contextValueCell;
        {
            // row and cellView are reused for every row and container; each object is handed to
            // its parent before the variable is reassigned, so reuse never alters an earlier row.
            N4TemplateRow row;
            N4TemplateCellView cellView;
            // Each new row is a fresh object; the previous one already belongs to templateApi.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryLabelCell);
            row.addCell(cellView);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryValueCell);
            row.addCell(cellView);

            // The five addRow calls give the order primary, secondary, additional, divider,
            // context.
            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryLabelCell);
            row.addCell(cellView);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            additionalLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            additionalLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalLabelCell.setLineSpacing(2);
            additionalLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(additionalLabelCell);
            row.addCell(cellView);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // DERIVED value formatting marks the cell that shows the draft translation.
            additionalValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            additionalValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(additionalValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The divider stays local to the block because nothing writes to it after building.
            N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(horizontalDividerCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(contextLabelCell);
            row.addCell(cellView);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The right context cell is a text cell in an AUTO_SIZE container, like its left
            // partner, and shows the last saved date.
            contextValueCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contextValueCell.setLineSpacing(2);
            contextValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(contextValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);
        }

        // create update provider that will associate data with cell views
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Each block below refreshes one cell named by its comment and creates its own portion
            // builder, so segments never leak from one cell into the next.
            @Override
            public void updateTemplate(Object valueUntyped, Object restrictedToLevelUntyped, N4TemplateBoxType boxTypePreference, N4BasicTemplateStyleSetType backgroundSelection) {

                final PurchaseReturnTemplateValue value;

                // The parameter shadows the builder's valueUntyped, so this cast reads the value
                // being shown now.
                value = (PurchaseReturnTemplateValue)valueUntyped;

                // update provider for cell: primaryLabel
                {
                    // Temporal value and status level are set again on every update before the
                    // content is replaced.
                    primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // Supplier branches: company name with de-emphasised supplier name, supplier
                    // name alone, company name alone, or the fallback.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                        portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                        portionBuilder.appendDeemphasis();
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder.appendValue(value.getSupplierName(), null);
                        portionBuilder.endDeemphasis();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                        portionBuilder.appendValue(value.getSupplierName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                        portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                    }
                    // Here the fallback when neither supplier name passes is the draft
                    // translation, not the return number used by the generic and active layouts.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                    }

                    primaryLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: primaryValue
                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The primary value fills row 1 right.
                    portionBuilder.appendValue(value.getPrimaryValue(), null);
                    primaryValueCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: secondaryLabel
                {
                    secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The supplier delivery address fills the secondary left cell without a
                    // condition; only values with an address reach this builder.
                    portionBuilder.appendValue(value.getSupplierDeliveryAddress(), null);
                    secondaryLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: secondaryValue
                {
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    portionBuilder.appendValue(value.getReturnTypes(), null);
                    secondaryValueCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: additionalLabel
                {
                    additionalLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // Line items fill row 3 left.
                    portionBuilder.appendValue(value.getLineItems(), null);
                    additionalLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: additionalValue
                {
                    additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // A plain appendTranslate with no parameters, so this draft text is the same
                    // for every value.
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                    additionalValueCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: contextLabel
                {
                    contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // Delivery address with its icon, when the deliveryAddress check passes.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {
                        portionBuilder.appendIcon("DeliveryAddress", false);
                        portionBuilder.appendValue(value.getDeliveryAddress(), null);
                    }
                    // The separator goes in only when both context parts are present.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                        portionBuilder.appendIcon("UserAccount", false);
                        portionBuilder.appendValue(value.getPurchaserName(), null);
                    }
                    contextLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: contextValue
                {
                    contextValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // With prLastSavedDate as first argument the saved date is shown; with the
                    // same path as second argument the notSavedYet translation is appended
                    // instead.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "prLastSavedDate", null)) {
                        portionBuilder.appendValue(value.getPrLastSavedDate(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "prLastSavedDate")) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");
                    }
                    contextValueCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }


	/**
	 * Builds the draft list layout for a value without a supplier delivery address: supplier with
	 * primary value, line items with return types, the draft text alone on a row, a divider, and
	 * context with the last saved date. Content views are named by row and column digits, cell101
	 * being row 1 column 1.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI api, Object templateData, Object varianceKey, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
		// mContext is shared by every view built in this method.
		final Context mContext = api.getViewContext();

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_1_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Not declared final but captured by the anonymous updater, so it must stay
				// effectively final; reassigning any of the cellNNN variables would stop this code
				// compiling.
				N4TemplateTextCellView cell101 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_1_1_View.setContentView(cell101);
			
			row_1.addCell(cellRow_1_1_View);
			
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_1_2_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				// Row 1 right is a CONTENT_SIZE value cell for the primary value.
				N4TemplateValueCellView cell102 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_1_2_View.setContentView(cell102);
			
			row_1.addCell(cellRow_1_2_View);
			
		// Row 1 is complete and handed to api before row 2 is built.
		api.addRow(row_1);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_2_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Row 2 left holds line items in ADDITIONAL format.
				N4TemplateTextCellView cell201 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_2_1_View.setContentView(cell201);
			
			row_2.addCell(cellRow_2_1_View);
			
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_2_2_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				// Row 2 right holds return types as a SECONDARY value.
				N4TemplateValueCellView cell202 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_2_2_View.setContentView(cell202);
			
			row_2.addCell(cellRow_2_2_View);
			
		api.addRow(row_2);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_3_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Row 3 holds one DERIVED value view in an AUTO_SIZE container, aligned right, for
				// the draft text.
				N4TemplateValueCellView cell301 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_3_1_View.setContentView(cell301);
			
			row_3.addCell(cellRow_3_1_View);
			
		api.addRow(row_3);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_4_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// The divider carries no data; the updater has no block for row 4.
				N4TemplateHorizontalDividerCellView cell401 = new N4TemplateHorizontalDividerCellView(mContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT
					, N4TemplateCellBaseContentAPI.CellSize.NONE
					, false);

				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellRow_4_1_View.setContentView(cell401);
			
			row_4.addCell(cellRow_4_1_View);
			
		api.addRow(row_4);

		//---------------------------------------------------------
		// Row
		//---------------------------------------------------------
		N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_5_1_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Row 5 left takes the delivery address and purchaser.
				N4TemplateTextCellView cell501 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_5_1_View.setContentView(cell501);
			
			row_5.addCell(cellRow_5_1_View);
			
			//---------------------------------------------------------
			// Cell
			//---------------------------------------------------------
			N4TemplateCellView cellRow_5_2_View = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

				// Row 5 right takes the last saved date or the not-saved text.
				N4TemplateTextCellView cell502 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellRow_5_2_View.setContentView(cell502);
			
			row_5.addCell(cellRow_5_2_View);
			
		api.addRow(row_5);

		// The provider captures cell101, cell102, cell201, cell202, cell301, cell501 and cell502;
		// each call rebuilds all seven from the value it receives.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object templateData, Object varianceKey, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
				// The parameter shadows the builder's templateData, so this is the value being
				// shown now.
				PurchaseReturnTemplateValue mPurchaseReturnTemplateValue = (PurchaseReturnTemplateValue) templateData;
				//--------------------------------------------------------------
				//   Text - text 	 SupplierCompanyName 	 SupplierName 	 Draft	//
				//--------------------------------------------------------------
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell101 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// Supplier branches; the last appends the draft text when neither name passes.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierCompanyName", null)) {
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierCompanyName(), null);
						builderCell101.appendDeemphasis();
						builderCell101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierName(), null);
						builderCell101.endDeemphasis();
					}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierName", "supplierCompanyName")) {
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "supplierCompanyName", "supplierName")) {
						builderCell101.appendValue(mPurchaseReturnTemplateValue.getSupplierCompanyName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, null, "supplierCompanyName")) {
						builderCell101.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
					}
				cell101.setContent(builderCell101.getSpannableText());


				//--------------------------------------------------------------
				//   Value - value 	 PrimaryValue									//
				//--------------------------------------------------------------
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell102 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// The primary value fills row 1 right.
					builderCell102.appendValue(mPurchaseReturnTemplateValue.getPrimaryValue(), null);
				cell102.setContent(builderCell102.getSpannableText());


				//--------------------------------------------------------------
				//   Text - text 	 LineItems		//
				//--------------------------------------------------------------
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell201 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// Line items fill row 2 left.
					builderCell201.appendValue(mPurchaseReturnTemplateValue.getLineItems(), null);
				cell201.setContent(builderCell201.getSpannableText());


				//--------------------------------------------------------------
				//   Value - value 	 ReturnTypes		//
				//--------------------------------------------------------------
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell202 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// Return types fill row 2 right.
					builderCell202.appendValue(mPurchaseReturnTemplateValue.getReturnTypes(), null);
				cell202.setContent(builderCell202.getSpannableText());


				//--------------------------------------------------------------
				//   Value - value 	 Draft									//
				//--------------------------------------------------------------
				cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell301 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// The draft text on row 3 is fixed and does not depend on the value.
					builderCell301.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
				cell301.setContent(builderCell301.getSpannableText());


				//--------------------------------------------------------------
				//   Text - text 	 Context 	 DeliveryAddress 	 PurchaserName		//
				//--------------------------------------------------------------
				cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell501 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// Address part with its icon, when the deliveryAddress check passes.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "deliveryAddress", null)) {builderCell501.appendIcon("DeliveryAddress", false); builderCell501.appendValue(mPurchaseReturnTemplateValue.getDeliveryAddress(), null);	}
					// A dot only when both address and purchaser pass, so a single part has no
					// separator.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "purchaserName", null)) {builderCell501.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);	}
					// Purchaser part with its icon, checked independently of the address.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "purchaserName", null)) {builderCell501.appendIcon("UserAccount", false); builderCell501.appendValue(mPurchaseReturnTemplateValue.getPurchaserName(), null);	}
				cell501.setContent(builderCell501.getSpannableText());


				//--------------------------------------------------------------
				//   Text - text 	 PrLastSavedDate	 Not saved yet			//
				//--------------------------------------------------------------
				cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builderCell502 = new N4TemplatePortionBuilder(mPurchaseReturnTemplateValue);
					// The last saved date, when prLastSavedDate passes as first argument.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, "prLastSavedDate", null)) {builderCell502.appendValue(mPurchaseReturnTemplateValue.getPrLastSavedDate(), null);	}
					// The notSavedYet translation, when the same path passes as second argument.
					if (N4TemplateBuilderBase.whenSetOrNot(mPurchaseReturnTemplateValue, null, "prLastSavedDate")) {builderCell502.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");	}
				cell502.setContent(builderCell502.getSpannableText());


			}
		};
	}


	/**
	 * Creates the rows and cells of the list placard layout and returns an updater
	 * that fills their content from the value.
	 */
	@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_withSupplierDeliveryAddressVariant1(N4TemplateRowAPI api, Object object, Object masterValue, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle) {
		// This context is shared by every view below.
		Context context = api.getViewContext();
		PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) object;
		// row 1
		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 1.1
			N4TemplateCellView table_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Captured by the updater without being declared final, so this and the other
				// content views must remain effectively final.
				N4TemplateTextCellView cell_0_0_text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell_0_0_text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_0_0_text0.setLineSpacing(2);
					cell_0_0_text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_0.setContentView(cell_0_0_text0);
			r.addCell(table_cell_0);
		// cell 1.2
			N4TemplateCellView table_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell_1_0_value0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell_1_0_value0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell_1_0_value0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_1.setContentView(cell_1_0_value0);
			r.addCell(table_cell_1);
		// Row 1 is handed over; assigning r afterwards starts a new row and leaves this one
		// unchanged.
		api.addRow(r);
		// row 2
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 2.1
			N4TemplateCellView table_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_3_0_text1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell_3_0_text1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_3_0_text1.setLineSpacing(2);
					cell_3_0_text1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_3.setContentView(cell_3_0_text1);
			r.addCell(table_cell_3);
		// cell 2.2
			N4TemplateCellView table_cell_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell_4_0_value1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell_4_0_value1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell_4_0_value1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_4.setContentView(cell_4_0_value1);
			r.addCell(table_cell_4);
		api.addRow(r);
		// row 3
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 3.1
			N4TemplateCellView table_cell_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_6_0_text2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell_6_0_text2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_6_0_text2.setLineSpacing(2);
					// Line items are aligned TOP in this row, next to a centred badge instead of a
					// baseline-aligned value.
					cell_6_0_text2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				table_cell_6.setContentView(cell_6_0_text2);
			r.addCell(table_cell_6);
		// cell 3.2
			N4TemplateCellView table_cell_7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge takes only the context in its constructor; its size is capped at M
				// afterwards with setMaxCellSize.
				N4TemplateBadgeCellView cell_7_0_badge0 = new N4TemplateBadgeCellView(context);
				cell_7_0_badge0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
					// Centred vertically, like the dividers.
					cell_7_0_badge0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				table_cell_7.setContentView(cell_7_0_badge0);
			r.addCell(table_cell_7);
		api.addRow(r);
		// row 4
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 4.1
			N4TemplateCellView table_cell_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Divider row; nothing writes to it later.
				N4TemplateHorizontalDividerCellView cell_9_0_divider0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					cell_9_0_divider0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				table_cell_9.setContentView(cell_9_0_divider0);
			r.addCell(table_cell_9);
		api.addRow(r);
		// row 5
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 5.1
			N4TemplateCellView table_cell_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_11_0_text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell_11_0_text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_11_0_text3.setLineSpacing(2);
					cell_11_0_text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_11.setContentView(cell_11_0_text3);
			r.addCell(table_cell_11);
		// cell 5.2
			N4TemplateCellView table_cell_12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The right context cell receives both the return number and the date.
				N4TemplateTextCellView cell_12_0_text4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell_12_0_text4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell_12_0_text4.setLineSpacing(2);
					cell_12_0_text4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_12.setContentView(cell_12_0_text4);
			r.addCell(table_cell_12);
		api.addRow(r);

		// create the update provider that sets the values
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Each update recasts the value and refreshes seven text and value cells plus the
			// badge.
			@Override
			public void updateTemplate(Object object, Object masterValue, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle) {
				// initialize
				PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) object;
				// row 1
		 			cell_0_0_text0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
					// The casts on null only fix the type argument of chooseValue; the values
					// passed match the other builders.
					cell_0_0_text0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(value);
						// Supplier branches with the return number as fallback, as in the generic
						// layout.
						if (N4TemplateBuilderBase.whenSetOrNot(value,"supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value,"supplierCompanyName", null)){
						portionBuilder0.appendValue(value.getSupplierCompanyName(), null);
						portionBuilder0.appendDeemphasis();
						portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						portionBuilder0.appendValue(value.getSupplierName(), null);
						portionBuilder0.endDeemphasis();
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,"supplierName", "supplierCompanyName")){
						portionBuilder0.appendValue(value.getSupplierName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,"supplierCompanyName", "supplierName")){
						portionBuilder0.appendValue(value.getSupplierCompanyName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value,null, "supplierCompanyName")){
					portionBuilder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value,"prNumber")));
					}
					cell_0_0_text0.setContent(portionBuilder0.getSpannableText());
		 			cell_1_0_value0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
					cell_1_0_value0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
					portionBuilder1.appendValue(value.getPrimaryValue(), null);
					cell_1_0_value0.setContent(portionBuilder1.getSpannableText());
				// row 2
		 			cell_3_0_text1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
					cell_3_0_text1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
					// The supplier delivery address is read without a condition; only the
					// with-address condition selects this builder.
					portionBuilder2.appendValue(value.getSupplierDeliveryAddress(), null);
					cell_3_0_text1.setContent(portionBuilder2.getSpannableText());
		 			cell_4_0_value1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
					cell_4_0_value1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
					portionBuilder3.appendValue(value.getReturnTypes(), null);
					cell_4_0_value1.setContent(portionBuilder3.getSpannableText());
				// row 3
		 			cell_6_0_text2.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE));
					cell_6_0_text2.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
					portionBuilder4.appendValue(value.getLineItems(), null);
					cell_6_0_text2.setContent(portionBuilder4.getSpannableText());
					// The badge text is prStatus passed through objectToString, given as the
					// middle of three text arguments with null on both sides.
					cell_7_0_badge0.setText(null, N4TemplateBuilderBase.objectToString(value.getPrStatus()), null);
		 			// Temporal value and state status level are set after the text, with NONE in
		 			// both non-null slots.
		 			cell_7_0_badge0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
					cell_7_0_badge0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
					// Display mode uses the same null-first chooseValue call with NORMAL in both
					// remaining slots.
					cell_7_0_badge0.setDisplayMode(N4TemplateBuilderBase.chooseValue((RibbonAndBadgeCellDisplayMode) null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				// row 5
		 			cell_11_0_text3.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE));
					cell_11_0_text3.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
						// Left context: address and purchaser with icons, with a dot only when
						// both pass.
						if (N4TemplateBuilderBase.whenSetOrNot(value,"deliveryAddress", null)){
						portionBuilder5.appendIcon("DeliveryAddress", false);
						portionBuilder5.appendValue(value.getDeliveryAddress(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,"deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value,"purchaserName", null)){
						portionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,"purchaserName", null)){
						portionBuilder5.appendIcon("UserAccount", false);
						portionBuilder5.appendValue(value.getPurchaserName(), null);
					}
					cell_11_0_text3.setContent(portionBuilder5.getSpannableText());
		 			cell_12_0_text4.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE));
					cell_12_0_text4.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
					// Unlike the generic and draft layouts, the right context joins the number
					// translation and the return date with a dot, all three unconditionally; for
					// prNumber 1042 it shows the number text, a dot, then the date.
					portionBuilder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value,"prNumber")));
					portionBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder6.appendValue(value.getPrDate(), null);
					cell_12_0_text4.setContent(portionBuilder6.getSpannableText());
			}
		};
	}


    /**
     *
     * This section creates a variant of template usable for Active criterium and Purchase Return state noSupplierDeliveryAddress .
     *
     * @param templateAPI Reference to object representing template.
     * @param value Template value which will be used to fill templates with actual data.
     * @param additionalParams Additional parameters for building template.
     * @param boxType Type of the template box.
     * @param templateStyleSet Style set of the template.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateAPI, Object value, Object additionalParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        // Produces five rows: supplier with primary value, line items with return types, a spacer
        // beside the status badge, a divider, and context with the return number and date. row and
        // containerCell are reused, each handed to its parent before reassignment.
        Context context = templateAPI.getViewContext(); // template context
        // The cast runs before any row is added, so a value of the wrong type fails early.
        PurchaseReturnTemplateValue actualTemplateValue = (PurchaseReturnTemplateValue)value; // template value
        N4TemplateRow row;
        N4TemplateCellView containerCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of supplier name cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Declared final so the updater can write to it; the same applies to every content view
        // the updater uses.
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell);
        row.addCell(containerCell);

        // Setup of primary value cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell2);
        row.addCell(containerCell);
        // Row 1 is handed to templateAPI; the next assignment to row starts row 2.
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of line items cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell3);
        row.addCell(containerCell);

        // Setup of return types cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell4);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of spacer cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The spacer is an ordinary ADDITIONAL text cell; its only content, set by the updater, is
        // an M-sized space from appendSpace.
        final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        // TOP alignment, matching the line items cell beside the badge in the with-address active
        // layout.
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        containerCell.setContentView(cell5);
        row.addCell(containerCell);

        // Setup of status badge cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge size is capped at M after construction.
        final N4TemplateBadgeCellView cell6 = new N4TemplateBadgeCellView(context);
        cell6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        containerCell.setContentView(cell6);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of horizontal divider cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider; the updater never refers to cell7.
        final N4TemplateHorizontalDividerCellView cell7 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        containerCell.setContentView(cell7);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of left context cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8.setLineSpacing(2);
        cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell8);
        row.addCell(containerCell);

        // Setup of right context cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell9.setLineSpacing(2);
        cell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell9);
        row.addCell(containerCell);
        templateAPI.addRow(row);

        // The updater refreshes cell, cell2, cell3, cell4, cell5, the badge cell6, cell8 and cell9
        // in that order; cell7 is the divider and stays as built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object additionalParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // This local shadows the builder's local of the same name and holds the value
                // being shown now.
                PurchaseReturnTemplateValue actualTemplateValue = (PurchaseReturnTemplateValue)value;

                // Update of supplier name cell content
                cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualTemplateValue);
                // Both supplier names pass as first argument: company name, then the de-emphasised
                // dot and supplier name.
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierCompanyName", null)) {
                    // Use path <SupplierCompanyName> as primary value
                    builder.appendValue(actualTemplateValue.getSupplierCompanyName(), null);

                    // Use property <SupplierName> as deemphasised secondary value
                    builder.appendDeemphasis();
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(actualTemplateValue.getSupplierName(), null);
                    builder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierName", "supplierCompanyName")) {
                    // Use path <SupplierName> as primary value
                    builder.appendValue(actualTemplateValue.getSupplierName(), null);
                }
                // Company name alone when it passes as first argument and the supplier name as
                // second.
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierCompanyName", "supplierName")) {
                    builder.appendValue(actualTemplateValue.getSupplierCompanyName(), null);
                }
                // Fallback to the return number translation when both names pass only as second
                // argument.
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, null, "supplierCompanyName")) {
                    builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(actualTemplateValue, "prNumber")));
                }
                cell.setContent(builder.getSpannableText());

                // Update of primary value cell content
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Use path <PrimaryValue> as primary value
                builder2.appendValue(actualTemplateValue.getPrimaryValue(), null);
                cell2.setContent(builder2.getSpannableText());

                // Update of line items cell content
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Line items use the null, null, NONE form of chooseValue.
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Use path <LineItems> as primary value
                builder3.appendValue(actualTemplateValue.getLineItems(), null);
                cell3.setContent(builder3.getSpannableText());

                // Update of return types cell content
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Use path <ReturnTypes> as primary value
                builder4.appendValue(actualTemplateValue.getReturnTypes(), null);
                cell4.setContent(builder4.getSpannableText());

                // Update of spacer cell content
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(actualTemplateValue);
                // The spacer's content is rebuilt on every update but never depends on the value.
                builder5.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell5.setContent(builder5.getSpannableText());

                // Update of status badge cell content
                cell6.setText(null, N4TemplateBuilderBase.objectToString(actualTemplateValue.getPrStatus()), null);
                cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell6.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell6.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Update of left context cell content
                cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(actualTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "deliveryAddress", null)) {
                    // prefix icon DeliveryAddress
                    builder8.appendIcon("DeliveryAddress", false);

                    // Use path <DeliveryAddress> as primary value
                    builder8.appendValue(actualTemplateValue.getDeliveryAddress(), null);
                }
                // The separator appears only when both context parts are present.
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "purchaserName", null)) {
                    builder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "purchaserName", null)) {
                    // prefix icon UserAccount
                    builder8.appendIcon("UserAccount", false);

                    // Use path <PurchaserName> as primary value
                    builder8.appendValue(actualTemplateValue.getPurchaserName(), null);
                }
                cell8.setContent(builder8.getSpannableText());

                // Update of right context cell content
                cell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Right context: number translation, dot, date, all without conditions.
                builder9.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(actualTemplateValue, "prNumber")));
                builder9.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder9.appendValue(actualTemplateValue.getPrDate(), null);
                cell9.setContent(builder9.getSpannableText());
            }
        };
    }


    /**
     * Builds the generic header layout with a supplier delivery address in seven rows: merchant
     * name with return number, divider, supplier with primary value, supplier delivery address
     * with return types, line items alone, divider, and context with date. Unlike the list layout,
     * the return number sits at the top right instead of beside line items.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_withSupplierDeliveryAddressVariant1(N4TemplateRowAPI rowBuilder, Object rawValue_, Object rawState, N4TemplateBoxType styleTemplateBox, N4BasicTemplateStyleSetType styleCase) {
        // This context is shared by every view of the header.
        Context context = rowBuilder.getViewContext();
        // The cast runs before any row is added, so a value of the wrong type fails early.
        PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) rawValue_;

        /**
         * row definition
         */
        final N4TemplateRow rowDef106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder107 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The merchant name cell, ADDITIONAL and left aligned; its right partner in the same row
        // holds the return number.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder107.setContentView(cell101);
        rowDef106.addCell(cellHolder107);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Both cells of the first row use ADDITIONAL text formatting; the right one sits in a
        // CONTENT_SIZE container.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder108.setContentView(cell102);
        rowDef106.addCell(cellHolder108);

        // The first row is handed over before the divider row is built.
        rowBuilder.addRow(rowDef106);

        /**
         * row definition
         */
        final N4TemplateRow rowDef109 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: HorizontalDivider
         */
        final N4TemplateCellView cellHolder110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Divider with no data; the updater does not capture it.
        final N4TemplateHorizontalDividerCellView cell103 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellHolder110.setContentView(cell103);
        rowDef109.addCell(cellHolder110);

        rowBuilder.addRow(rowDef109);

        /**
         * row definition
         */
        final N4TemplateRow rowDef111 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder112 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The supplier text with PRIMARY formatting opens the body of the header.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder112.setContentView(cell201);
        rowDef111.addCell(cellHolder112);

        /**
         * cell definition for: ValueCell
         */
        final N4TemplateCellView cellHolder113 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The primary value sits to the right of the supplier in PRIMARY value formatting.
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder113.setContentView(cell202);
        rowDef111.addCell(cellHolder113);

        rowBuilder.addRow(rowDef111);

        /**
         * row definition
         */
        final N4TemplateRow rowDef114 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder115 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The supplier delivery address, in SECONDARY formatting.
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder115.setContentView(cell301);
        rowDef114.addCell(cellHolder115);

        /**
         * cell definition for: ValueCell
         */
        final N4TemplateCellView cellHolder116 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Return types to the right of the address, SECONDARY value formatting.
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder116.setContentView(cell302);
        rowDef114.addCell(cellHolder116);

        rowBuilder.addRow(rowDef114);

        /**
         * row definition
         */
        final N4TemplateRow rowDef117 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder118 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Line items occupy a row by themselves in this layout.
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder118.setContentView(cell401);
        rowDef117.addCell(cellHolder118);

        // The line items row is added before the second divider.
        rowBuilder.addRow(rowDef117);

        /**
         * row definition
         */
        final N4TemplateRow rowDef119 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: HorizontalDivider
         */
        final N4TemplateCellView cellHolder120 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The second divider separates the context row from the body.
        final N4TemplateHorizontalDividerCellView cell501 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellHolder120.setContentView(cell501);
        rowDef119.addCell(cellHolder120);

        rowBuilder.addRow(rowDef119);

        /**
         * row definition
         */
        final N4TemplateRow rowDef121 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder122 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Left context cell for delivery address and purchaser.
        final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601.setLineSpacing(2);
        cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder122.setContentView(cell601);
        rowDef121.addCell(cellHolder122);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder123 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Right context cell for the return date.
        final N4TemplateTextCellView cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602.setLineSpacing(2);
        cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder123.setContentView(cell602);
        rowDef121.addCell(cellHolder123);

        rowBuilder.addRow(rowDef121);

        // The updater refreshes nine content cells; both dividers are left as built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawValue_, Object rawState, N4TemplateBoxType styleTemplateBox, N4BasicTemplateStyleSetType styleCase) {
                // The parameter shadows the builder's rawValue_, so this is the value being shown
                // now.
                final PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) rawValue_;

                //Line
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Merchant and number cells use the null, null, NONE form of chooseValue.
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
                // The merchant name comes straight from getMerchantName.
                builder101.appendValue(value.getMerchantName(), null);

                cell101.setContent(builder101.getSpannableText());

                //Line
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(value);
                // The number translation with its number parameter bound to the prNumber path.
                builder102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "prNumber")));

                cell102.setContent(builder102.getSpannableText());

                //Line
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(value);

                // Supplier branches with the return number as fallback, so with no supplier names
                // the number appears in both the first and third rows.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                    builder201.appendValue(value.getSupplierCompanyName(), null);
                    builder201.appendDeemphasis();
                    builder201.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder201.appendValue(value.getSupplierName(), null);
                    builder201.endDeemphasis();
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                    builder201.appendValue(value.getSupplierName(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                    builder201.appendValue(value.getSupplierCompanyName(), null);
                }

                // The fallback case: both supplier names pass only as second argument.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                    builder201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "prNumber")));
                }

                cell201.setContent(builder201.getSpannableText());

                //Line
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(value);
                // The primary value fills the supplier row's right cell.
                builder202.appendValue(value.getPrimaryValue(), null);

                cell202.setContent(builder202.getSpannableText());

                //Line
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(value);
                // The supplier delivery address, read without a condition in this layout.
                builder301.appendValue(value.getSupplierDeliveryAddress(), null);

                cell301.setContent(builder301.getSpannableText());

                //Line
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(value);
                // Return types fill the address row's right cell.
                builder302.appendValue(value.getReturnTypes(), null);

                cell302.setContent(builder302.getSpannableText());

                //Line
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder401 = new N4TemplatePortionBuilder(value);
                // Line items fill their single-cell row.
                builder401.appendValue(value.getLineItems(), null);

                cell401.setContent(builder401.getSpannableText());

                //Line
                cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder601 = new N4TemplatePortionBuilder(value);

                // Context: address and purchaser with their icons.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {
                    builder601.appendIcon("DeliveryAddress", false);
                    builder601.appendValue(value.getDeliveryAddress(), null);
                }

                // A dot only when both context parts are present.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                    builder601.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                    builder601.appendIcon("UserAccount", false);
                    builder601.appendValue(value.getPurchaserName(), null);
                }

                cell601.setContent(builder601.getSpannableText());

                //Line
                cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(value);
                // The return date fills the right context cell.
                builder602.appendValue(value.getPrDate(), null);

                cell602.setContent(builder602.getSpannableText());

            }
        };
    }



	/**
	 * Builds the generic header layout without a supplier delivery address in six rows: merchant
	 * name with return number, divider, supplier with primary value, line items with return types,
	 * divider, and context with date. Rows and containers have long names, while the content views
	 * are cell101 to cell602 plus two dividers.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateRowAPI, final Object templateData, final Object templateSelector, final N4TemplateBoxType matchedBoxType, final N4BasicTemplateStyleSetType matchedStyleSet) {
		// This context is shared by every view of the header.
		final Context context = templateRowAPI.getViewContext();
		// The cast runs before any row is added; the updater works on its own local data.
		final PurchaseReturnTemplateValue data = (PurchaseReturnTemplateValue) templateData;
		// The last digits of each container name give row and position; for example cell3032 is
		// the second cell of row 3.
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The merchant name, ADDITIONAL and left aligned.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1011.setContentView(cell101);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1011);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The return number, ADDITIONAL and right aligned in a CONTENT_SIZE container.
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1012.setContentView(cell102);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1012);
		// The first row is added; each row is finished before the next is started.
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell2021 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The first divider; the updater does not use it.
		final N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell2021.setContentView(horizontalDividerCell);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row2.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell2021);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row2);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3031 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The supplier in PRIMARY text formatting.
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3031.setContentView(cell301);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3031);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3032 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The primary value in PRIMARY value formatting.
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3032.setContentView(cell302);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3032);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4041 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Line items, ADDITIONAL text.
		final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4041.setContentView(cell401);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4041);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4042 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Return types, SECONDARY value.
		final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4042.setContentView(cell402);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4042);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell5051 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The second divider, before the context row.
		final N4TemplateHorizontalDividerCellView horizontalDividerCell2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCell2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell5051.setContentView(horizontalDividerCell2);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row5.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell5051);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row5);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6061 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Left context cell for address and purchaser.
		final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell601.setLineSpacing(2);
		cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6061.setContentView(cell601);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6061);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6062 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Right context cell for the date.
		final N4TemplateTextCellView cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell602.setLineSpacing(2);
		cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6062.setContentView(cell602);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6062);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6);

		// The updater refreshes cell101, cell102, cell301, cell302, cell401, cell402, cell601 and
		// cell602.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateData, Object templateSelector, N4TemplateBoxType matchedBoxType, N4BasicTemplateStyleSetType matchedStyleSet) {
				// This local shadows the builder's data and holds the value being shown now.
				PurchaseReturnTemplateValue data = (PurchaseReturnTemplateValue) templateData;
			// Merchant and number cells use the null, null, NONE form.
			cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(data);
			// The merchant name.
			portionBuilder.appendValue(data.getMerchantName(), null);
			cell101.setContent(portionBuilder.getSpannableText());
			cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
			// The number translation, fed from prNumber.
			portionBuilder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data ,"prNumber")));
			cell102.setContent(portionBuilder2.getSpannableText());
			cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
			// Supplier branches with the return number as fallback.
			if(N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", null)) {
				portionBuilder3.appendValue(data.getSupplierCompanyName(), null);
				portionBuilder3.appendDeemphasis();
				portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				portionBuilder3.appendValue(data.getSupplierName(), null);
				portionBuilder3.endDeemphasis();
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", "supplierCompanyName")) {
				portionBuilder3.appendValue(data.getSupplierName(), null);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", "supplierName")) {
				portionBuilder3.appendValue(data.getSupplierCompanyName(), null);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierCompanyName")) {
				portionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data ,"prNumber")));
			}
			cell301.setContent(portionBuilder3.getSpannableText());
			cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
			// The primary value.
			portionBuilder4.appendValue(data.getPrimaryValue(), null);
			cell302.setContent(portionBuilder4.getSpannableText());
			cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(data);
			// Line items fill row 4 left.
			portionBuilder5.appendValue(data.getLineItems(), null);
			cell401.setContent(portionBuilder5.getSpannableText());
			cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(data);
			// Return types fill row 4 right.
			portionBuilder6.appendValue(data.getReturnTypes(), null);
			cell402.setContent(portionBuilder6.getSpannableText());
			cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(data);
			// Context parts with icons.
			if(N4TemplateBuilderBase.whenSetOrNot(data, "deliveryAddress", null)) {
				portionBuilder7.appendIcon("DeliveryAddress", false);
				portionBuilder7.appendValue(data.getDeliveryAddress(), null);
			}
			// A dot only when both parts are present.
			if(N4TemplateBuilderBase.whenSetOrNot(data, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(data, "purchaserName", null)) {
				portionBuilder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, "purchaserName", null)) {
				portionBuilder7.appendIcon("UserAccount", false);
				portionBuilder7.appendValue(data.getPurchaserName(), null);
			}
			cell601.setContent(portionBuilder7.getSpannableText());
			cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(data);
			// The return date.
			portionBuilder8.appendValue(data.getPrDate(), null);
			cell602.setContent(portionBuilder8.getSpannableText());
			}
};
	}


    /**
     * Creates the purchase return header rows and their cells, then returns a
     * provider that fills those cells with values from a purchase return.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_withSupplierDeliveryAddressVariant1(
            N4TemplateRowAPI rowApi,
            Object templateValue,
            Object additionalData,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        // Builds seven rows: merchant name with draft text, divider, supplier with primary value,
        // supplier delivery address with return types, line items, divider, and context with the
        // last saved date. The nine content views are blank finals assigned while building and
        // captured by the updater.
        Context context = rowApi.getViewContext();
        // Each blank final is assigned exactly once below; the compiler rejects a second
        // assignment and a capture before assignment.
        final N4TemplateTextCellView merchantNameCell;
        final N4TemplateTextCellView draftStatusCell;
        final N4TemplateTextCellView supplierCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView deliveryAddressCell;
        final N4TemplateValueCellView returnTypesCell;
        final N4TemplateTextCellView lineItemsCell;
        final N4TemplateTextCellView contextLeftCell;
        final N4TemplateTextCellView contextRightCell;
        // cellView is reused for every container; each is attached to its row before the next
        // assignment.
        N4TemplateCellView cellView;

        // The first row holds the merchant name and the draft text.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        merchantNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        merchantNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        merchantNameCell.setLineSpacing(2);
        merchantNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(merchantNameCell);
        row0.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The right cell shows the draft text where generic and active headers show the return
        // number.
        draftStatusCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        draftStatusCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        draftStatusCell.setLineSpacing(2);
        draftStatusCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(draftStatusCell);
        row0.addCell(cellView);
        rowApi.addRow(row0);

        {
            // Divider rows are built inside their own blocks so their locals do not clash with the
            // later divider block.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(horizontalDividerCellView);
            row.addCell(cellView);
            rowApi.addRow(row);
        }

        // Supplier with primary value.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        supplierCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        supplierCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        supplierCell.setLineSpacing(2);
        supplierCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(supplierCell);
        row1.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryValueCell);
        row1.addCell(cellView);
        rowApi.addRow(row1);

        // Supplier delivery address with return types.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        deliveryAddressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        deliveryAddressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        deliveryAddressCell.setLineSpacing(2);
        deliveryAddressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(deliveryAddressCell);
        row2.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        returnTypesCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        returnTypesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        returnTypesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(returnTypesCell);
        row2.addCell(cellView);
        rowApi.addRow(row2);

        // Line items alone.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        lineItemsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lineItemsCell.setLineSpacing(2);
        lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(lineItemsCell);
        row3.addCell(cellView);
        rowApi.addRow(row3);

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(horizontalDividerCellView);
            row.addCell(cellView);
            rowApi.addRow(row);
        }

        // The context row.
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextLeftCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextLeftCell.setLineSpacing(2);
        contextLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextLeftCell);
        row4.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextRightCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contextRightCell.setLineSpacing(2);
        contextRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextRightCell);
        row4.addCell(cellView);
        rowApi.addRow(row4);

        // Each update refreshes the nine cells in the order they were built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The parameter shadows the builder's templateValue, so this cast reads the value
                // being shown now.
                final PurchaseReturnTemplateValue templateValue__casted = (PurchaseReturnTemplateValue) templateValue;
                // The explicit type arguments on chooseValue select the same types the other
                // builders leave to inference.
                merchantNameCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                merchantNameCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder1.appendValue(templateValue__casted.getMerchantName(), null);
                merchantNameCell.setContent(portionBuilder1.getSpannableText());
                draftStatusCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                draftStatusCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(templateValue__casted);
                // Fixed draft text with no parameters.
                portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                draftStatusCell.setContent(portionBuilder2.getSpannableText());
                supplierCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateValue__casted);
                // Supplier branches; the fallback is the draft text, so with no supplier names the
                // draft text shows on both the first and third rows.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierCompanyName", null)) {
                    portionBuilder3.appendValue(templateValue__casted.getSupplierCompanyName(), null);
                    portionBuilder3.appendDeemphasis();
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(templateValue__casted.getSupplierName(), null);
                    portionBuilder3.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierName", "supplierCompanyName")) {
                    portionBuilder3.appendValue(templateValue__casted.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierCompanyName", "supplierName")) {
                    portionBuilder3.appendValue(templateValue__casted.getSupplierCompanyName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, null, "supplierCompanyName")) {
                    portionBuilder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                }
                supplierCell.setContent(portionBuilder3.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder4.appendValue(templateValue__casted.getPrimaryValue(), null);
                primaryValueCell.setContent(portionBuilder4.getSpannableText());
                deliveryAddressCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                deliveryAddressCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateValue__casted);
                // The supplier delivery address.
                portionBuilder5.appendValue(templateValue__casted.getSupplierDeliveryAddress(), null);
                deliveryAddressCell.setContent(portionBuilder5.getSpannableText());
                returnTypesCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                returnTypesCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder6.appendValue(templateValue__casted.getReturnTypes(), null);
                returnTypesCell.setContent(portionBuilder6.getSpannableText());
                lineItemsCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                lineItemsCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(templateValue__casted);
                // Line items.
                portionBuilder7.appendValue(templateValue__casted.getLineItems(), null);
                lineItemsCell.setContent(portionBuilder7.getSpannableText());
                contextLeftCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                contextLeftCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(templateValue__casted);
                // Context parts.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "deliveryAddress", null)) {
                    portionBuilder8.appendIcon("DeliveryAddress", false);
                    portionBuilder8.appendValue(templateValue__casted.getDeliveryAddress(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "purchaserName", null)) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "purchaserName", null)) {
                    portionBuilder8.appendIcon("UserAccount", false);
                    portionBuilder8.appendValue(templateValue__casted.getPurchaserName(), null);
                }
                contextLeftCell.setContent(portionBuilder8.getSpannableText());
                contextRightCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                contextRightCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder9 = new N4TemplatePortionBuilder(templateValue__casted);
                // The last saved date, or the notSavedYet translation below.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "prLastSavedDate", null)) {
                    portionBuilder9.appendValue(templateValue__casted.getPrLastSavedDate(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, null, "prLastSavedDate")) {
                    portionBuilder9.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");
                }
                contextRightCell.setContent(portionBuilder9.getSpannableText());
            }
        };
    }


    /**
     * Builds the draft header layout without a supplier delivery address in six rows: merchant
     * with draft text, divider, supplier with primary value, line items with return types,
     * divider, and context with last saved date. Content views are c1 to c10 in build order; c3
     * and c8 are the dividers and are not captured.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object templateStyleOptions, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateBasicStyleSetType){
        Context context = templateRowAPI.getViewContext();
        // The cast runs at build time, so a wrong type fails before rows are added.
        PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue) value;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Declared final so the updater can capture it.
                final N4TemplateTextCellView c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c1.setLineSpacing(2);
                c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell1.setContentView(c1);
            row1.addCell(cell1);
            N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateTextCellView c2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c2.setLineSpacing(2);
                c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell2.setContentView(c2);
            row1.addCell(cell2);
        templateRowAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Divider c3 is not final because nothing captures it.
                N4TemplateHorizontalDividerCellView c3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                c3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell3.setContentView(c3);
            row2.addCell(cell3);
        templateRowAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The supplier in PRIMARY formatting.
                final N4TemplateTextCellView c4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                c4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c4.setLineSpacing(2);
                c4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell4.setContentView(c4);
            row3.addCell(cell4);
            N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView c5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                c5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell5.setContentView(c5);
            row3.addCell(cell5);
        templateRowAPI.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Line items in ADDITIONAL formatting.
                final N4TemplateTextCellView c6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                c6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c6.setLineSpacing(2);
                c6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell6.setContentView(c6);
            row4.addCell(cell6);
            N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Return types as a SECONDARY value.
                final N4TemplateValueCellView c7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                c7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell7.setContentView(c7);
            row4.addCell(cell7);
        templateRowAPI.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView c8 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                c8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell8.setContentView(c8);
            row5.addCell(cell8);
        templateRowAPI.addRow(row5);
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Left context cell.
                final N4TemplateTextCellView c9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                c9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c9.setLineSpacing(2);
                c9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell9.setContentView(c9);
            row6.addCell(cell9);
            N4TemplateCellView cell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Right context cell for the last saved date.
                final N4TemplateTextCellView c10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                c10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c10.setLineSpacing(2);
                c10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell10.setContentView(c10);
            row6.addCell(cell10);
        templateRowAPI.addRow(row6);
        // The updater skips c3 and c8 and refreshes the other eight cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object templateStyleOptions, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateBasicStyleSetType) {
                // The value being shown now.
                PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue) value;
                c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                builder1.appendValue(purchaseReturnTemplateValue.getMerchantName(), null);
                c1.setContent(builder1.getSpannableText());
                c2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // Draft text on the first row right.
                builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                c2.setContent(builder2.getSpannableText());
                c4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // Supplier branches; the fallback is the draft text.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", null)) {
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
                    builder3.appendDeemphasis();
                    builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
                    builder3.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", "supplierCompanyName")) {
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", "supplierName")) {
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierCompanyName")) {
                    builder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                }
                c4.setContent(builder3.getSpannableText());
                c5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // The primary value.
                builder4.appendValue(purchaseReturnTemplateValue.getPrimaryValue(), null);
                c5.setContent(builder4.getSpannableText());
                c6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // Line items.
                builder5.appendValue(purchaseReturnTemplateValue.getLineItems(), null);
                c6.setContent(builder5.getSpannableText());
                c7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // Return types.
                builder6.appendValue(purchaseReturnTemplateValue.getReturnTypes(), null);
                c7.setContent(builder6.getSpannableText());
                c9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // Context parts.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null)) {
                    builder7.appendIcon("DeliveryAddress", false);
                    builder7.appendValue(purchaseReturnTemplateValue.getDeliveryAddress(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
                    builder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
                    builder7.appendIcon("UserAccount", false);
                    builder7.appendValue(purchaseReturnTemplateValue.getPurchaserName(), null);
                }
                c9.setContent(builder7.getSpannableText());
                c10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // The last saved date, or the notSavedYet translation.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "prLastSavedDate", null)) {
                    builder8.appendValue(purchaseReturnTemplateValue.getPrLastSavedDate(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "prLastSavedDate")) {
                    builder8.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");
                }
                c10.setContent(builder8.getSpannableText());
            }
        };
    }


	/**
	 * Builds the rows and cells of the purchase return header and returns a
	 * provider that binds the purchase return values to those cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_withSupplierDeliveryAddressVariant1(
			N4TemplateRowAPI templateRowAPI, Object value, Object additionalValue, N4TemplateBoxType templateLevel, N4BasicTemplateStyleSetType styleType) {
		// Builds seven rows: merchant with return number, divider, supplier with primary value,
		// supplier delivery address with return types, line items beside a status badge, divider,
		// and context with date. Content views are null-initialised non-final locals, so they are
		// copied into final _0 variables before the updater captures them.
		final Context context = templateRowAPI.getViewContext();
		final PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue)value;
		// Starting at null and being assigned later means these are not effectively final, which
		// is why the _0 copies below exist.
		N4TemplateBadgeCellView cell502 = null;
		N4TemplateValueCellView cell302 = null;
		N4TemplateTextCellView cell501 = null;
		N4TemplateValueCellView cell402 = null;
		N4TemplateTextCellView cell102 = null;
		N4TemplateTextCellView cell702 = null;
		N4TemplateTextCellView cell101 = null;
		N4TemplateTextCellView cell301 = null;
		N4TemplateTextCellView cell401 = null;
		N4TemplateTextCellView cell701 = null;
		// row and cell are reused for every row and container; each is handed to its parent before
		// reassignment.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell101);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell102);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// divider is reused for both divider rows after the first has been attached.
		N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell301);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell302);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell401);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell402);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Line items are aligned TOP beside the badge.
		cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell501.setLineSpacing(2);
		cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(cell501);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge size is capped at M.
		cell502 = new N4TemplateBadgeCellView(context);
		cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cell502);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell701.setLineSpacing(2);
		cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell701);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell702.setLineSpacing(2);
		cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell702);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		// Final copies of the content views; the anonymous class may capture only final or
		// effectively final locals, and the originals were reassigned from null.
		final N4TemplateBadgeCellView cell502_0 = cell502;
		final N4TemplateValueCellView cell302_0 = cell302;
		final N4TemplateTextCellView cell501_0 = cell501;
		final N4TemplateValueCellView cell402_0 = cell402;
		final N4TemplateTextCellView cell102_0 = cell102;
		final N4TemplateTextCellView cell702_0 = cell702;
		final N4TemplateTextCellView cell101_0 = cell101;
		final N4TemplateTextCellView cell301_0 = cell301;
		final N4TemplateTextCellView cell401_0 = cell401;
		final N4TemplateTextCellView cell701_0 = cell701;
		// The updater refreshes nine text and value cells and the badge.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object additionalValue, N4TemplateBoxType templateLevel, N4BasicTemplateStyleSetType styleType) {
				PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue)value;
				cell101_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell101_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// One builder variable is reassigned to a fresh portion builder for each cell, so
				// segments never mix.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getMerchantName(), null);
				cell101_0.setContent(builder.getSpannableText());
				cell102_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell102_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseReturnTemplateValue, "prNumber")));
				cell102_0.setContent(builder.getSpannableText());
				cell301_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell301_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// Supplier branches.
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", null)) {
					builder.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
					builder.appendDeemphasis();
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
					builder.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", "supplierCompanyName")) {
					builder.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", "supplierName")) {
					builder.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
				}
				// Without any supplier the return number is shown instead
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierCompanyName")) {
					builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseReturnTemplateValue, "prNumber")));
				}
				cell301_0.setContent(builder.getSpannableText());
				cell302_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// The primary value.
				builder.appendValue(purchaseReturnTemplateValue.getPrimaryValue(), null);
				cell302_0.setContent(builder.getSpannableText());
				cell401_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell401_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// The supplier delivery address.
				builder.appendValue(purchaseReturnTemplateValue.getSupplierDeliveryAddress(), null);
				cell401_0.setContent(builder.getSpannableText());
				cell402_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell402_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getReturnTypes(), null);
				cell402_0.setContent(builder.getSpannableText());
				cell501_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell501_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// Line items.
				builder.appendValue(purchaseReturnTemplateValue.getLineItems(), null);
				cell501_0.setContent(builder.getSpannableText());
				// Badge text from prStatus.
				cell502_0.setText(null, N4TemplateBuilderBase.objectToString(purchaseReturnTemplateValue.getPrStatus()), null);
				cell502_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell502_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell502_0.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell701_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell701_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// Context parts.
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null)) {
					builder.appendIcon("DeliveryAddress", false);
					builder.appendValue(purchaseReturnTemplateValue.getDeliveryAddress(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
					builder.appendIcon("UserAccount", false);
					builder.appendValue(purchaseReturnTemplateValue.getPurchaserName(), null);
				}
				cell701_0.setContent(builder.getSpannableText());
				cell702_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell702_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// The date on the right.
				builder.appendValue(purchaseReturnTemplateValue.getPrDate(), null);
				cell702_0.setContent(builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds seven rows: merchant with return number, divider, supplier with primary value, line
	 * items with return types, spacer with status badge, divider, and context with date. Each
	 * setContentView call sits in its own brace block, which adds scope but no logic.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_noSupplierDeliveryAddressVariant1( N4TemplateRowAPI rootRow, Object parentModule, Object callbackListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType customTheme )
	{
		// This context is shared by every view.
		Context ctx = rootRow.getViewContext();
		// The cast runs before any row is added, so a wrong type fails early.
		PurchaseReturnTemplateValue parent = ((PurchaseReturnTemplateValue) parentModule);

		// first row
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView merchant_mc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// Uses the imported CellSize directly; it is the same nested type the other builders spell
		// as N4TemplateCellBaseContentAPI.CellSize.
		final N4TemplateTextCellView merchant_mcContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		merchant_mcContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		merchant_mcContent.setLineSpacing( 2 );
		merchant_mcContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			merchant_mc.setContentView( merchant_mcContent );
		}
		row1.addCell( merchant_mc );

		N4TemplateCellView prnumber_cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// The return number cell, right aligned.
		final N4TemplateTextCellView prnumber_ccContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		prnumber_ccContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		prnumber_ccContent.setLineSpacing( 2 );
		prnumber_ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			prnumber_cc.setContentView( prnumber_ccContent );
		}
		row1.addCell( prnumber_cc );

		rootRow.addRow( row1 );

		// horizontal divider
		N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView horizontaldividerRef_auto = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// The first divider.
		final N4TemplateHorizontalDividerCellView horizontaldividerRef_autoContent = new N4TemplateHorizontalDividerCellView( ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, CellSize.NONE, false );
		horizontaldividerRef_autoContent.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
		{
			horizontaldividerRef_auto.setContentView( horizontaldividerRef_autoContent );
		}
		row2.addCell( horizontaldividerRef_auto );

		rootRow.addRow( row2 );

		// second row
		N4TemplateRow row27 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView supplier_ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// The supplier.
		final N4TemplateTextCellView supplier_acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.PRIMARY );
		supplier_acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		supplier_acContent.setLineSpacing( 2 );
		supplier_acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			supplier_ac.setContentView( supplier_acContent );
		}
		row27.addCell( supplier_ac );

		N4TemplateCellView primaryvalue_cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// The primary value.
		final N4TemplateValueCellView primaryvalue_ccContent = new N4TemplateValueCellView( ctx, CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
		primaryvalue_ccContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		primaryvalue_ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			primaryvalue_cc.setContentView( primaryvalue_ccContent );
		}
		row27.addCell( primaryvalue_cc );

		rootRow.addRow( row27 );

		// third row
		N4TemplateRow row34 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// acContent holds line items, and ccContent on its right holds return types.
		final N4TemplateTextCellView acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		acContent.setLineSpacing( 2 );
		acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			ac.setContentView( acContent );
		}
		row34.addCell( ac );

		N4TemplateCellView cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		final N4TemplateValueCellView ccContent = new N4TemplateValueCellView( ctx, CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
		ccContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			cc.setContentView( ccContent );
		}
		row34.addCell( cc );

		rootRow.addRow( row34 );

		// fourth row
		N4TemplateRow row41 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView spacer_mc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// The spacer text cell, TOP aligned, filled with a space by the updater.
		final N4TemplateTextCellView spacer_mcContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		spacer_mcContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		spacer_mcContent.setLineSpacing( 2 );
		spacer_mcContent.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
		{
			spacer_mc.setContentView( spacer_mcContent );
		}
		row41.addCell( spacer_mc );

		N4TemplateCellView statusbadge_cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// The badge.
		final N4TemplateBadgeCellView statusbadge_ccContent = new N4TemplateBadgeCellView( ctx );
		statusbadge_ccContent.setMaxCellSize( CellSize.M );
		statusbadge_ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
		{
			statusbadge_cc.setContentView( statusbadge_ccContent );
		}
		row41.addCell( statusbadge_cc );

		rootRow.addRow( row41 );

		// horizontal divider
		N4TemplateRow row47 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView horizontaldividerRef_auto2 = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// The second divider.
		final N4TemplateHorizontalDividerCellView horizontaldividerRef_auto2Content = new N4TemplateHorizontalDividerCellView( ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, CellSize.NONE, false );
		horizontaldividerRef_auto2Content.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
		{
			horizontaldividerRef_auto2.setContentView( horizontaldividerRef_auto2Content );
		}
		row47.addCell( horizontaldividerRef_auto2 );

		rootRow.addRow( row47 );

		// fifth row
		N4TemplateRow row52 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView deliveryaddress_ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// This cell receives both the delivery address and the purchaser.
		final N4TemplateTextCellView deliveryaddress_acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.CONTEXT );
		deliveryaddress_acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		deliveryaddress_acContent.setLineSpacing( 2 );
		deliveryaddress_acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			deliveryaddress_ac.setContentView( deliveryaddress_acContent );
		}
		row52.addCell( deliveryaddress_ac );

		N4TemplateCellView date_ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// The date cell.
		final N4TemplateTextCellView date_acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.CONTEXT );
		date_acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		date_acContent.setLineSpacing( 2 );
		date_acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			date_ac.setContentView( date_acContent );
		}
		row52.addCell( date_ac );

		rootRow.addRow( row52 );

		// The updater refreshes nine text and value cells and the badge, each in its own block.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate( final Object parentModule, Object callbackListener, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType customTheme )
			{
				// The value being shown now.
				final PurchaseReturnTemplateValue parentTemplate = ((PurchaseReturnTemplateValue) parentModule);

				{
					merchant_mcContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					merchant_mcContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//merchantname
					N4TemplatePortionBuilder builderMerchantNameValue = new N4TemplatePortionBuilder( parentTemplate );

					// The merchant name.
					builderMerchantNameValue.appendValue( parentTemplate.getMerchantName(), null );

					merchant_mcContent.setContent( builderMerchantNameValue.getSpannableText() );
				}
				{
					prnumber_ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					prnumber_ccContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//purchasereturnnr
					N4TemplatePortionBuilder builderPurchasereturnnrValue = new N4TemplatePortionBuilder( parentTemplate );

					{
						// The number translation.
						builderPurchasereturnnrValue.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap( "number", PathSelector.select( parentTemplate, "prNumber" ) ) );
					}

					prnumber_ccContent.setContent( builderPurchasereturnnrValue.getSpannableText() );
				}
				{
					supplier_acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					supplier_acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					//supplier
					N4TemplatePortionBuilder builderSupplierValue = new N4TemplatePortionBuilder( parentTemplate );

					// Supplier branches.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierName", null ) && N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierCompanyName", null ) ) )
					{
						builderSupplierValue.appendValue( parentTemplate.getSupplierCompanyName(), null );
						builderSupplierValue.appendDeemphasis();
						builderSupplierValue.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );

						builderSupplierValue.appendValue( parentTemplate.getSupplierName(), null );
						builderSupplierValue.endDeemphasis();
					}

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierName", "supplierCompanyName" ) ) )
					{
						builderSupplierValue.appendValue( parentTemplate.getSupplierName(), null );
					}

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierCompanyName", "supplierName" ) ) )
					{
						builderSupplierValue.appendValue( parentTemplate.getSupplierCompanyName(), null );
					}

					// The fallback to the return number.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, null, "supplierName" ) && N4TemplateBuilderBase.whenSetOrNot( parentTemplate, null, "supplierCompanyName" ) ) )
					{
						{
							builderSupplierValue.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap( "number", PathSelector.select( parentTemplate, "prNumber" ) ) );
						}

					}

					supplier_acContent.setContent( builderSupplierValue.getSpannableText() );
				}
				{
					primaryvalue_ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					primaryvalue_ccContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					//primaryvalue
					N4TemplatePortionBuilder builderPrimarycurrencyValue = new N4TemplatePortionBuilder( parentTemplate );

					// The content comes from getPrimaryValue, whatever the builder variable is
					// called.
					builderPrimarycurrencyValue.appendValue( parentTemplate.getPrimaryValue(), null );

					primaryvalue_ccContent.setContent( builderPrimarycurrencyValue.getSpannableText() );
				}
				{
					acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//lineitems
					N4TemplatePortionBuilder builderLineitemsValue = new N4TemplatePortionBuilder( parentTemplate );

					builderLineitemsValue.appendValue( parentTemplate.getLineItems(), null );

					acContent.setContent( builderLineitemsValue.getSpannableText() );
				}
				{
					ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					ccContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					//returntypes
					N4TemplatePortionBuilder builderRemarksValue = new N4TemplatePortionBuilder( parentTemplate );

					// Return types, whatever the builder variable is called.
					builderRemarksValue.appendValue( parentTemplate.getReturnTypes(), null );

					ccContent.setContent( builderRemarksValue.getSpannableText() );
				}
				{
					spacer_mcContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					spacer_mcContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//spacer
					N4TemplatePortionBuilder builderSpacerValue = new N4TemplatePortionBuilder( parentTemplate );

					// An M-sized space only; it does not depend on the value.
					builderSpacerValue.appendSpace( N4TemplateBuilderBase.SpaceSizeType.M );

					spacer_mcContent.setContent( builderSpacerValue.getSpannableText() );
				}
				{
					//status
					statusbadge_ccContent.setText( null, N4TemplateBuilderBase.objectToString( parentTemplate.getPrStatus() ), null );

					// Temporal value and state status level.
					statusbadge_ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					statusbadge_ccContent.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					// The display mode is NORMAL.
					statusbadge_ccContent.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
				}
				{
					deliveryaddress_acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					deliveryaddress_acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//deliveryaddress
					N4TemplatePortionBuilder builderDeliveryaddressValue = new N4TemplatePortionBuilder( parentTemplate );

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "deliveryAddress", null ) ) )
					{
						builderDeliveryaddressValue.appendIcon( "DeliveryAddress", false );
						// Address with its icon.
						builderDeliveryaddressValue.appendValue( parentTemplate.getDeliveryAddress(), null );
					}

					// A dot only when both context parts are present.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "deliveryAddress", null ) && N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "purchaserName", null ) ) )
					{
						builderDeliveryaddressValue.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
					}

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "purchaserName", null ) ) )
					{
						builderDeliveryaddressValue.appendIcon( "UserAccount", false );
						builderDeliveryaddressValue.appendValue( parentTemplate.getPurchaserName(), null );
					}

					deliveryaddress_acContent.setContent( builderDeliveryaddressValue.getSpannableText() );
				}
				{
					date_acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					date_acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//date
					N4TemplatePortionBuilder builderDateValue = new N4TemplatePortionBuilder( parentTemplate );

					// The return date.
					builderDateValue.appendValue( parentTemplate.getPrDate(), null );

					date_acContent.setContent( builderDateValue.getSpannableText() );
				}
			}
		};
	}
}
