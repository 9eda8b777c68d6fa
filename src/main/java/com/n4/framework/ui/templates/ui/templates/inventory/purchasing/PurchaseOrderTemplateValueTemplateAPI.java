/*
 * Chooses and builds the row-and-cell layouts that show a PurchaseOrderTemplateValue, either as a
 * list placard or as a header placard. getTemplateIDFor evaluates a small JSON expression on the
 * value to form a variant key such as Draft_withSupplierAddress. It returns a lambda bound to one
 * of twelve private builders, six per template type, or null when nothing matches. Each builder
 * runs once: it creates the rows, adds them to the given row API in display order and keeps the
 * content views in final locals. It then returns a TemplateUpdateProvider whose updateTemplate
 * rebuilds every content view's text from the purchase order passed to it, so the builder must run
 * before any update, and each provider touches only the views its own builder created.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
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
import java.util.Map;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;

/**
 * Declares no fields, so every piece of state lives in the views captured by the provider a
 * builder returns, and one instance can serve any number of templates at once.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {



    /**
     * Resolves the builder for one value and template request. The result is a lambda, not an ID
     * string: invoking it forwards its five arguments, in order, to the matching private fill
     * method, which builds the rows and returns the update provider. A null result means this
     * class has no layout for the request.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int dataType, String templateType, int statusLevel, String templateID) {

        // Matches the list placard. A null templateID acts as a wildcard, so a caller that names
        // no template still reaches the list layouts. Any other ID skips this block, and because
        // the header block below also requires PLACARD_HEADER, such a PLACARD_LIST call ends with
        // null.
        if ("PLACARD_LIST".equals(templateType) && (templateID == null || templateID.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrder"))) {

            // The expression concatenates an empty string, the value's variantID and a suffix
            // picked by whether supplierAddress is defined. A value with variantID Draft and a
            // supplier address yields Draft_withSupplierAddress; the same value without an address
            // yields Draft_noSupplierAddress. The JSON is parsed again on every call of this
            // method.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");            if (jtl == null) {
                // A parse failure surfaces as IllegalArgumentException here rather than as a null
                // variant, so a broken expression cannot quietly fall through to the null return
                // at the end.
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // The map exposes the value under the name obj, which is the prefix both Select paths
            // in the expression use (obj##variantID and obj##supplierAddress); a different key
            // here would leave those paths with nothing to read.
            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("obj", value);

            // The cast expects the expression to yield a string; a non-null result of another type
            // throws ClassCastException here. A null result matches none of the keys below and
            // leads to the null return.
            String variantID = (String)JSONTransformator.transform(jtl,value,valueMap);

            // Six exact, case-sensitive keys are tested in turn. A variantID outside Generic,
            // Draft and Active, for example Closed, produces a key such as
            // Closed_noSupplierAddress that matches none of them, so control leaves the block.
            if ("Generic_withSupplierAddress".equals(variantID)) {
                // The lambda defers all building: no row or view exists until the caller invokes
                // it with a row API and the other four arguments, which pass through unchanged to
                // the fill method.
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Without a supplier address the Generic list layout drops the address row and moves
            // the delivery date beside the line items.
            if ("Generic_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Draft list layouts show a fixed draft label where Generic shows the PO number, and
            // last-saved info where Generic shows the PO date.
            if ("Draft_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Same Draft substitutions, applied to the shorter row structure used when there is no
            // supplier address.
            if ("Draft_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Active list layouts replace the PO number cell with a badge driven by the value's
            // badge fields, and show the PO number, when set, in front of the PO date.
            if ("Active_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Active without an address puts a space-only text cell beside the badge, since the
            // line items already moved to the row above.
            if ("Active_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

        }

        // Header check mirrors the list check with its own template ID; a null templateID again
        // matches. Reaching here does not depend on the list block, which returns only on a match.
        if ("PLACARD_HEADER".equals(templateType) && (templateID == null || templateID.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrderHeader"))) {

            // Same expression string as the list branch, evaluated separately, so for one value
            // the list and the header pick the same variant key.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("obj", value);

            // Same cast rule as the list branch: a non-string result throws, while a null result
            // falls through every key to the final null.
            String variantID = (String)JSONTransformator.transform(jtl,value,valueMap);

            // All header variants open with a merchant-name and PO-number row above a divider; the
            // key decides the rows that follow.
            if ("Generic_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Header Generic without an address pairs the delivery date with the line items
            // instead of with an address.
            if ("Generic_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Header Draft with an address shows the draft label beside the line items and
            // last-saved info in the reference row.
            if ("Draft_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Header Draft without an address puts the draft label on a row of its own, because
            // the line items row already holds the delivery date.
            if ("Draft_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Header Active with an address shows the badge beside the line items on a row with a
            // top text lane.
            if ("Active_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            // Header Active without an address pairs the badge with a space-only text cell, as the
            // list Active layout without address does.
            if ("Active_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

        }

        // Reached for any other templateType, for a templateID that matches neither block, and for
        // any variant key outside the twelve handled ones, so callers must accept null.
        return null;
    }

    /**
     * Builds the list placard for a Generic order with supplier address: supplier and amount,
     * supplier address and delivery date, line items and PO number, a divider, then the reference
     * line with the PO date. Content views are held in effectively final locals so the anonymous
     * provider at the end can capture and fill them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI templateView, Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {



        // Every view in this layout is created with this context, taken from the row API the rows
        // are added to.
        Context context = templateView.getViewContext();

        PurchaseOrderTemplateValue poValue = (PurchaseOrderTemplateValue)value;

        // ROW 0
        N4TemplateRow row_r0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The left cell is AUTO_SIZE and its partner on the right is CONTENT_SIZE; the same
        // pairing recurs in every text-plus-value row in this file.
        N4TemplateCellView cellView_r0_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        // PRIMARY text cell that will hold the supplier name and, when present, the representative
        // name.
        N4TemplateTextCellView contentView_r0_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView_r0_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is set on every text cell in the file; value cells and badge cells never
        // get this call.
        contentView_r0_c0_v0.setLineSpacing(2);

        contentView_r0_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The content view is attached before the cell joins the row; the provider later writes to
        // contentView_r0_c0_v0 directly, so it has to be this same attached object.
        cellView_r0_c0.setContentView(contentView_r0_c0_v0);
        row_r0.addCell(cellView_r0_c0);

        N4TemplateCellView cellView_r0_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // PRIMARY value cell for the PO amount, right-aligned on the text baseline like its left
        // neighbour.
        N4TemplateValueCellView contentView_r0_c1_v0 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentView_r0_c1_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentView_r0_c1_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r0_c1.setContentView(contentView_r0_c1_v0);
        row_r0.addCell(cellView_r0_c1);

        // Rows show in the order they are added; the row comments in the provider use the same
        // numbering.
        templateView.addRow(row_r0);

        // ROW 1
        N4TemplateRow row_r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r1_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY text cell for the supplier address, a row only the withSupplierAddress
        // variants build.
        N4TemplateTextCellView contentView_r1_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView_r1_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r1_c0_v0.setLineSpacing(2);

        contentView_r1_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r1_c0.setContentView(contentView_r1_c0_v0);
        row_r1.addCell(cellView_r1_c0);

        N4TemplateCellView cellView_r1_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // SECONDARY value cell for the delivery date, matching the style of the address next to
        // it.
        N4TemplateValueCellView contentView_r1_c1_v0 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        contentView_r1_c1_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentView_r1_c1_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r1_c1.setContentView(contentView_r1_c1_v0);
        row_r1.addCell(cellView_r1_c1);

        templateView.addRow(row_r1);

        // ROW 2
        N4TemplateRow row_r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r2_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        // ADDITIONAL text cell for the line items summary.
        N4TemplateTextCellView contentView_r2_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        contentView_r2_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r2_c0_v0.setLineSpacing(2);

        contentView_r2_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r2_c0.setContentView(contentView_r2_c0_v0);
        row_r2.addCell(cellView_r2_c0);

        N4TemplateCellView cellView_r2_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // DERIVED value cell; it receives either the translated PO number text or the no-number
        // text, not a raw field value.
        N4TemplateValueCellView contentView_r2_c1_v0 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        contentView_r2_c1_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentView_r2_c1_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r2_c1.setContentView(contentView_r2_c1_v0);
        row_r2.addCell(cellView_r2_c1);

        templateView.addRow(row_r2);

        // ROW 3
        N4TemplateRow row_r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r3_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Full-width divider with CONTENT size type, no cell size and false as the last flag, the
        // same arguments as every divider in this file. It is not captured by the provider because
        // it never receives content.
        N4TemplateHorizontalDividerCellView contentView_r3_c0_v0 = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,false);

        // Dividers are centered vertically, while the text and value cells align on the text
        // baseline.
        contentView_r3_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView_r3_c0.setContentView(contentView_r3_c0_v0);
        row_r3.addCell(cellView_r3_c0);

        templateView.addRow(row_r3);

        // ROW 4
        N4TemplateRow row_r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r4_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Left CONTEXT cell of the reference row; it gets the RFQ number, delivery address and
        // purchaser parts.
        N4TemplateTextCellView contentView_r4_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contentView_r4_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r4_c0_v0.setLineSpacing(2);

        contentView_r4_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r4_c0.setContentView(contentView_r4_c0_v0);
        row_r4.addCell(cellView_r4_c0);

        N4TemplateCellView cellView_r4_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Right CONTEXT cell of the reference row, also AUTO_SIZE, which gets the PO date.
        N4TemplateTextCellView contentView_r4_c1_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contentView_r4_c1_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentView_r4_c1_v0.setLineSpacing(2);

        contentView_r4_c1_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r4_c1.setContentView(contentView_r4_c1_v0);
        row_r4.addCell(cellView_r4_c1);

        templateView.addRow(row_r4);

        // The provider writes into the captured views each time it is called. Its parameters
        // shadow the builder's, so the text always comes from the value passed to updateTemplate,
        // not from the one given when the rows were built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Casts the value given to this update; a value of another type throws
                // ClassCastException before any cell changes.
                PurchaseOrderTemplateValue poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1 = (PurchaseOrderTemplateValue)value;
                // update row 0
                contentView_r0_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                // Every argument offered to both choices is null or NONE, so this cell carries no
                // temporal or status state from the order; the same pair of calls is applied to
                // each cell on each update.
                contentView_r0_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per cell and per update, so text from a previously shown
                // order never carries over into this one.
                N4TemplatePortionBuilder builder_r0_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // The supplier name is appended without a check; the second argument is null on
                // every appendValue in this file.
                builder_r0_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getSupplierName(), null);
                // The representative part is added only when the check on
                // supplierRepresentativeName passes. appendDeemphasis and endDeemphasis bracket
                // the dot and the name inside the same guarded block, so the two calls always come
                // in pairs.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "supplierRepresentativeName", null)) {
                    builder_r0_c0_v0.appendDeemphasis();
                    builder_r0_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder_r0_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getSupplierRepresentativeName(), null);
                    builder_r0_c0_v0.endDeemphasis();
                }
                // getSpannableText turns the collected portions into the styled text the cell
                // shows.
                contentView_r0_c0_v0.setContent(builder_r0_c0_v0.getSpannableText());
                contentView_r0_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r0_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r0_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // The amount object goes to the builder as getPoAmount returns it, with no check
                // and no conversion here.
                builder_r0_c1_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getPoAmount(), null);
                contentView_r0_c1_v0.setContent(builder_r0_c1_v0.getSpannableText());
                // update row 1
                contentView_r1_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r1_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r1_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // The supplier address is appended without a presence check; this builder is only
                // reached through the withSupplierAddress key, which the expression forms when
                // that address is defined.
                builder_r1_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getSupplierAddress(), null);
                contentView_r1_c0_v0.setContent(builder_r1_c0_v0.getSpannableText());
                contentView_r1_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r1_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r1_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // Delivery date appended unconditionally, like the address beside it.
                builder_r1_c1_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getDeliveryDate(), null);
                contentView_r1_c1_v0.setContent(builder_r1_c1_v0.getSpannableText());
                // update row 2
                contentView_r2_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                // Here both leading arguments of each choice are null, leaving NONE as the only
                // non-null one; the same holds for the reference row below.
                contentView_r2_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r2_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // Line items appended as one value, with no check.
                builder_r2_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getLineItems(), null);
                contentView_r2_c0_v0.setContent(builder_r2_c0_v0.getSpannableText());
                contentView_r2_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r2_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r2_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // First of a pair: poNumber sits in the second argument here and in the third
                // argument of the next check. This block appends the purchaseOrderNr translation,
                // the next one the noPurchaseOrderNr text, so the cell is written as one side or
                // the other of the same test.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "poNumber", null)) {
                    // The number is read by path and wrapped in a one-entry map under the key
                    // number, which is the parameter name handed to the purchaseOrderNr
                    // translation.
                    Map<String,Object> formatParams_r2_c1_v0_s0 = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "poNumber"));
                    builder_r2_c1_v0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", formatParams_r2_c1_v0_s0);
                }
                // The reverse check: poNumber passed as the third argument with no field in the
                // second appends the no-number text in place of the number.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, null, "poNumber")) {
                    builder_r2_c1_v0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
                }
                contentView_r2_c1_v0.setContent(builder_r2_c1_v0.getSpannableText());
                // update row 4
                contentView_r4_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                contentView_r4_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                // Reference cell: up to three parts, RFQ number, delivery address and purchaser,
                // joined by dots, with every part and every dot guarded on its own.
                N4TemplatePortionBuilder builder_r4_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // Part one: a RequestForQuote icon, then the requestForQuoteNr translation with
                // the RFQ number as its number parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber", null)) {
                    builder_r4_c0_v0.appendIcon("RequestForQuote", false);
                    Map<String,Object> formatParams_r4_c0_v0_s0 = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber"));
                    builder_r4_c0_v0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", formatParams_r4_c0_v0_s0);
                }
                // Dot between part one and part two, appended only when both the RFQ number and
                // the delivery address pass their checks.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "deliveryAddress", null)) {
                    builder_r4_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Part two: a DeliveryAddress icon and the address itself.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "deliveryAddress", null)) {
                    builder_r4_c0_v0.appendIcon("DeliveryAddress", false);
                    builder_r4_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getDeliveryAddress(), null);
                }
                // Dot between the address and the purchaser, only when both pass their checks.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "purchaserName", null)) {
                    builder_r4_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Dot between the RFQ part and the purchaser when no address sits between them,
                // reading the third argument as the field that must be absent, as in the poNumber
                // pair. With RFQ and purchaser but no address, the two earlier dot checks fail and
                // this one adds one dot: RFQ · purchaser. With all three set, the earlier checks
                // add both dots and this one adds none.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "purchaserName", null)) {
                    builder_r4_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Part three: a UserAccount icon and the purchaser name.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "purchaserName", null)) {
                    builder_r4_c0_v0.appendIcon("UserAccount", false);
                    builder_r4_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getPurchaserName(), null);
                }
                // When none of the three parts pass, nothing was appended and the cell receives
                // the builder's text with no portions.
                contentView_r4_c0_v0.setContent(builder_r4_c0_v0.getSpannableText());
                contentView_r4_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                contentView_r4_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r4_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // PO date for the right cell of the reference row, appended unconditionally.
                builder_r4_c1_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getPoDate(), null);
                contentView_r4_c1_v0.setContent(builder_r4_c1_v0.getSpannableText());
            };
        };

    }


    /**
     * Builds the purchase order template rows and returns a provider that fills their cells
     * from a purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1( N4TemplateRowAPI currentRowAPI, Object currentItem, Object signalRef, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet ) {
        // Rows: supplier and amount, line items and delivery date, PO number alone, divider, then
        // reference line and PO date; there is no supplier address row in this variant.
        Context localContext = currentRowAPI.getViewContext();

        PurchaseOrderTemplateValue recastItem = (PurchaseOrderTemplateValue)currentItem;

        // content views filled later by the update provider
        final N4TemplateTextCellView cell101;
        // Blank finals, each assigned exactly once inside the row blocks below; definite
        // assignment is what lets the anonymous provider capture them. The digits give row and
        // position, so cell301 is row 3, first cell; the divider row has no entry.
        final N4TemplateValueCellView cell102;
        final N4TemplateTextCellView cell201;
        final N4TemplateValueCellView cell202;
        final N4TemplateValueCellView cell301;
        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;


        // Row: [SUPP_NAME, PO_AMOUNT]
        {
            // Each row sits in its own block, so the local names row, cell and contentView can be
            // reused for every row.
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: SUPP_NAME
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                // Hands the view out of the block to the blank final; the provider reads cell101,
                // so without this single assignment the method would not compile.
                cell101 = contentView;
            }
            // cell: PO_AMOUNT
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );

                N4TemplateValueCellView contentView = new N4TemplateValueCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell102 = contentView;
            }

            // Rows are added in build order, and the provider's row comments follow the same
            // sequence.
            currentRowAPI.addRow( row );
        }


        // Row: [LINE_ITEMS, DELIVERY_DATE]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: LINE_ITEMS
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                // Line items move up to the second row in this variant, in ADDITIONAL style.
                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell201 = contentView;
            }
            // cell: DELIVERY_DATE
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );

                // SECONDARY delivery date beside the line items, since there is no supplier
                // address to pair it with.
                N4TemplateValueCellView contentView = new N4TemplateValueCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell202 = contentView;
            }

            currentRowAPI.addRow( row );
        }


        // Row: [PO_NR]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: PO_NR
            {
                // The PO number row holds one AUTO_SIZE cell, and the value view inside it is
                // right-aligned.
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateValueCellView contentView = new N4TemplateValueCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell301 = contentView;
            }

            currentRowAPI.addRow( row );
        }


        // Row: [HORIZONTAL_LINE]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: HORIZONTAL_LINE
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                // The divider is attached but kept nowhere else, because the provider has no
                // content to give it.
                N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView( localContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
                cell.setContentView( contentView );
                row.addCell( cell );
            }

            currentRowAPI.addRow( row );
        }


        // Row: [RFQ_NR_ICON_DELIVERY_ADDR, PO_DATE]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: RFQ_NR_ICON_DELIVERY_ADDR
            {
                // Left CONTEXT cell for the RFQ, delivery address and purchaser parts.
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell501 = contentView;
            }
            // cell: PO_DATE
            {
                // Right CONTEXT cell for the PO date, AUTO_SIZE like its neighbour.
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell502 = contentView;
            }

            currentRowAPI.addRow( row );
        }

        // updateTemplate's parameters shadow the builder's, so each call fills the captured views
        // from the object it is given.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object currentItem, Object signalRef, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
                // A value of another type throws ClassCastException here, before any view is
                // touched.
                PurchaseOrderTemplateValue recastItem = (PurchaseOrderTemplateValue)currentItem;

                // One builder variable reused across all cells; each cell assigns a new builder
                // before appending, so the initial null is never dereferenced.
                N4TemplatePortionBuilder portionBuilder = null;


                // Row: [SUPP_NAME, PO_AMOUNT]
                {
                    // cell: SUPP_NAME
                    {
                        N4TemplateTextCellView contentView = cell101;
                        // Only null and NONE are offered for the temporal value, so the cell shows
                        // no temporal state from the order.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getSupplierName(), null);
                        // The dot and the representative name are added inside a de-emphasis span
                        // only when supplierRepresentativeName passes the check; the plain
                        // supplier name above is always present.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "supplierRepresentativeName", null) )
                        {
                            portionBuilder.appendDeemphasis();
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                            portionBuilder.appendValue(recastItem.getSupplierRepresentativeName(), null);

                            portionBuilder.endDeemphasis();
                        }
                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                    // cell: PO_AMOUNT
                    {
                        N4TemplateValueCellView contentView = cell102;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getPoAmount(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }

                // Row: [LINE_ITEMS, DELIVERY_DATE]
                {
                    // cell: LINE_ITEMS
                    {
                        N4TemplateTextCellView contentView = cell201;
                        // For line items both leading arguments are null, with NONE as the last
                        // one.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getLineItems(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                    // cell: DELIVERY_DATE
                    {
                        N4TemplateValueCellView contentView = cell202;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getDeliveryDate(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }

                // Row: [PO_NR]
                {
                    // cell: PO_NR
                    {
                        N4TemplateValueCellView contentView = cell301;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        // First half of the poNumber pair: with the field in the second argument
                        // it appends the translated number text, using the number read by path as
                        // the number parameter.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "poNumber", null) )
                        {
                            portionBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(recastItem,"poNumber")) );
                        }
                        // Second half: poNumber in the third argument appends the no-number
                        // translation, so the cell is written from one side of the test or the
                        // other.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, null, "poNumber") )
                        {
                            portionBuilder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr" );
                        }

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }

                // Row: [RFQ_NR_ICON_DELIVERY_ADDR, PO_DATE]
                {
                    // cell: RFQ_NR_ICON_DELIVERY_ADDR
                    {
                        N4TemplateTextCellView contentView = cell501;
                        // Reference cell: both leading arguments are null for temporal value and
                        // status, then up to three guarded parts joined by dots.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        // RFQ part: icon plus the translated requestForQuoteNr text with the RFQ
                        // number as parameter.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "referencedRFQNumber", null) )
                        {
                            portionBuilder.appendIcon("RequestForQuote", false);
                            portionBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(recastItem,"referencedRFQNumber")) );
                        }
                        // The first dot needs both the RFQ number and the delivery address to
                        // pass.
                        if( (N4TemplateBuilderBase.whenSetOrNot(recastItem, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(recastItem, "deliveryAddress", null)) )
                        {
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                        }
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "deliveryAddress", null) )
                        {
                            portionBuilder.appendIcon("DeliveryAddress", false);
                            portionBuilder.appendValue(recastItem.getDeliveryAddress(), null);

                        }
                        // The second dot needs both the address and the purchaser to pass.
                        if( (N4TemplateBuilderBase.whenSetOrNot(recastItem, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(recastItem, "purchaserName", null)) )
                        {
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                        }
                        // The third dot joins RFQ and purchaser when the address is in the third
                        // argument, read as absent. With only the address and the purchaser set,
                        // the first dot check fails for lack of an RFQ number, the second adds one
                        // dot and this one fails because the address is present, giving address ·
                        // purchaser.
                        if( (N4TemplateBuilderBase.whenSetOrNot(recastItem, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(recastItem, "purchaserName", null)) )
                        {
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                        }
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "purchaserName", null) )
                        {
                            portionBuilder.appendIcon("UserAccount", false);
                            portionBuilder.appendValue(recastItem.getPurchaserName(), null);

                        }

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                    // cell: PO_DATE
                    {
                        N4TemplateTextCellView contentView = cell502;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        // PO date appended unconditionally to the right reference cell.
                        portionBuilder.appendValue(recastItem.getPoDate(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }


	/**
	 * Same five rows as the Generic list with address, except that the third row's right cell
	 * holds a fixed draft label and the reference row's right cell holds last-saved info instead
	 * of the PO date.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1(
			N4TemplateRowAPI templateRowAPI, Object object, Object dataSource, N4TemplateBoxType ignore, N4BasicTemplateStyleSetType styleSet){
			  // Blank finals assigned once below so the provider can capture them. Text and value
			  // views share a number per row, e.g. n4_TextView_201 and n4_ValueView_201 are the
			  // two cells of row 2.
			  final N4TemplateTextCellView n4_TextView_101;
			  final N4TemplateValueCellView n4_ValueView_101;
			  final N4TemplateTextCellView n4_TextView_201;
			  final N4TemplateValueCellView n4_ValueView_201;
			  final N4TemplateTextCellView n4_TextView_301;
			  final N4TemplateValueCellView n4_ValueView_301;
			  // Not final, since only the builder uses it; the provider never writes to the
			  // divider.
			  N4TemplateHorizontalDividerCellView n4_HorizontalDividerView_101;
			  final N4TemplateTextCellView n4_TextView_501;
			  final N4TemplateTextCellView n4_TextView_502;
			  // Context for every view this builder creates.
			  Context c = templateRowAPI.getViewContext();
			  final PurchaseOrderTemplateValue o = (PurchaseOrderTemplateValue)object;
		  // First row: PRIMARY supplier text on the left, PRIMARY amount value on the right.
		  N4TemplateRow invocationResult_101 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_101 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      // Assigned here inside a block, exactly once; a second assignment to this final would
	      // not compile.
	      n4_TextView_101 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
           n4_TextView_101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_101.setLineSpacing(2);
           n4_TextView_101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_101.setContentView(n4_TextView_101);
		    invocationResult_101.addCell(cell_101);
		  }

		  {
		    N4TemplateCellView cell_102 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.CONTENT_SIZE);

	      n4_ValueView_101 = new N4TemplateValueCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
           n4_ValueView_101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_ValueView_101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_102.setContentView(n4_ValueView_101);
		    invocationResult_101.addCell(cell_102);
		  }

		  templateRowAPI.addRow(invocationResult_101);
		  // Second row: SECONDARY supplier address on the left and SECONDARY delivery date on the
		  // right.
		  N4TemplateRow invocationResult_201 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_201 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_201 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
           n4_TextView_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_201.setLineSpacing(2);
           n4_TextView_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_201.setContentView(n4_TextView_201);
		    invocationResult_201.addCell(cell_201);
		  }

		  {
		    N4TemplateCellView cell_202 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.CONTENT_SIZE);

	      n4_ValueView_201 = new N4TemplateValueCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
           n4_ValueView_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_ValueView_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_202.setContentView(n4_ValueView_201);
		    invocationResult_201.addCell(cell_202);
		  }

		  templateRowAPI.addRow(invocationResult_201);
		  // Third row: ADDITIONAL line items on the left, the draft label on the right.
		  N4TemplateRow invocationResult_301 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_301 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_301 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
           n4_TextView_301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_301.setLineSpacing(2);
           n4_TextView_301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_301.setContentView(n4_TextView_301);
		    invocationResult_301.addCell(cell_301);
		  }

		  {
		    N4TemplateCellView cell_302 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.CONTENT_SIZE);

	      // DERIVED value cell that will always show the translated draft label in this variant.
	      n4_ValueView_301 = new N4TemplateValueCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
           n4_ValueView_301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_ValueView_301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_302.setContentView(n4_ValueView_301);
		    invocationResult_301.addCell(cell_302);
		  }

		  templateRowAPI.addRow(invocationResult_301);
		  // Fourth row: a single full-width divider.
		  N4TemplateRow invocationResult_302 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_401 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_HorizontalDividerView_101 = new N4TemplateHorizontalDividerCellView(c,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
           n4_HorizontalDividerView_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		    cell_401.setContentView(n4_HorizontalDividerView_101);
		    invocationResult_302.addCell(cell_401);
		  }

		  templateRowAPI.addRow(invocationResult_302);
		  // Fifth row: reference line on the left and last-saved info on the right, both CONTEXT
		  // text.
		  N4TemplateRow invocationResult_303 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_501 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_501 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
           n4_TextView_501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_501.setLineSpacing(2);
           n4_TextView_501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_501.setContentView(n4_TextView_501);
		    invocationResult_303.addCell(cell_501);
		  }

		  {
		    N4TemplateCellView cell_502 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      // Right CONTEXT cell that receives last-saved info instead of the PO date.
	      n4_TextView_502 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
           n4_TextView_502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_TextView_502.setLineSpacing(2);
           n4_TextView_502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_502.setContentView(n4_TextView_502);
		    invocationResult_303.addCell(cell_502);
		  }

		  templateRowAPI.addRow(invocationResult_303);
		  // Fills the captured views from the value passed to each update call.
		  return new N4TemplateProvider.TemplateUpdateProvider(){
		    @Override
		    public void updateTemplate(Object object, Object dataSource, N4TemplateBoxType ignore, N4BasicTemplateStyleSetType styleSet){
		   // This o shadows the builder's o; only the value passed to updateTemplate is read here.
		   final PurchaseOrderTemplateValue o = (PurchaseOrderTemplateValue)object;
		   {{
		     // Only null and NONE are offered, so no per-order temporal value or status reaches
		     // this cell.
		     n4_TextView_101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_TextView_101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getSupplierName(), null);
		     // The representative name, with a leading dot, goes into a de-emphasis span only when
		     // supplierRepresentativeName passes the check.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "supplierRepresentativeName", null)){
		       builder.appendDeemphasis();
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		       builder.appendValue(o.getSupplierRepresentativeName(), null);
		       builder.endDeemphasis();}
		     n4_TextView_101.setContent(builder.getSpannableText());
		   }

		   {
		     n4_ValueView_101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_ValueView_101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getPoAmount(), null);
		     n4_ValueView_101.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_TextView_201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     // The address is appended without a check; this variant is only chosen when
		     // supplierAddress is defined.
		     builder.appendValue(o.getSupplierAddress(), null);
		     n4_TextView_201.setContent(builder.getSpannableText());
		   }

		   {
		     n4_ValueView_201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_ValueView_201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getDeliveryDate(), null);
		     n4_ValueView_201.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		     n4_TextView_301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getLineItems(), null);
		     n4_TextView_301.setContent(builder.getSpannableText());
		   }

		   {
		     n4_ValueView_301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_ValueView_301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     // The draft label is a fixed translation with no parameters, so this cell shows the
		     // same text for every order taking this variant.
		     builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");
		     n4_ValueView_301.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		     n4_TextView_501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     // RFQ part: icon plus the requestForQuoteNr text, with the RFQ number read by path as
		     // its number parameter.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "referencedRFQNumber", null)){
		       builder.appendIcon("RequestForQuote", false);
		       builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(o, "referencedRFQNumber")));}
		     // First dot only when both RFQ number and delivery address pass.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(o, "deliveryAddress", null)){
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "deliveryAddress", null)){
		       builder.appendIcon("DeliveryAddress", false);
		       builder.appendValue(o.getDeliveryAddress(), null);}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(o, "purchaserName", null)){
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);}
		     // Third dot for RFQ plus purchaser with no address between them; with all three parts
		     // set the earlier two dots fire and this check fails, so the line reads RFQ · address
		     // · purchaser.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(o, "purchaserName", null)){
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "purchaserName", null)){
		       builder.appendIcon("UserAccount", false);
		       builder.appendValue(o.getPurchaserName(), null);}
		     n4_TextView_501.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		     n4_TextView_502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     // Last-saved info takes the place of the PO date for drafts and is appended without a
		     // check.
		     builder.appendValue(o.getLastSavedInfo(), null);
		     n4_TextView_502.setContent(builder.getSpannableText());
		   }

		   }}
		    };
		  }

    /**
     * Creates the rows and cells of the purchase order list placard (draft variant without supplier
     * address) and returns a provider that fills their content from a purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        // Same rows as the Generic list without address, with the lone third-row cell carrying the
        // draft label and the right reference cell carrying last-saved info. Content views use odd
        // numbers and their wrapping cells the next even number, so cell101 sits in cell102.
        Context viewContext = api.getViewContext();
        final PurchaseOrderTemplateValue thisTemplateValue = (PurchaseOrderTemplateValue) value;
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Content views are final so the provider can capture them; the wrapper cells are only
        // needed while the rows are built.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell101);
        row2.addCell(cell102);
        N4TemplateCellView cell104 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cell103);
        row2.addCell(cell104);
        api.addRow(row2);
        // Second row: ADDITIONAL line items and SECONDARY delivery date.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell106 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell105 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell105.setLineSpacing(2);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell106.setContentView(cell105);
        row5.addCell(cell106);
        N4TemplateCellView cell108 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell107 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell107.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108.setContentView(cell107);
        row5.addCell(cell108);
        api.addRow(row5);
        // Third row: one AUTO_SIZE cell whose DERIVED value view, right-aligned, takes the draft
        // label.
        N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell110 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell109 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell109.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell109.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110.setContentView(cell109);
        row8.addCell(cell110);
        api.addRow(row8);
        // Divider row; cell111 is final but the provider never writes to it.
        N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell112 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell111 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

        cell111.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell112.setContentView(cell111);
        row11.addCell(cell112);
        api.addRow(row11);
        // Reference row with two AUTO_SIZE CONTEXT cells.
        N4TemplateRow row14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell116 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell115 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell115.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell115.setLineSpacing(2);
        cell115.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell116.setContentView(cell115);
        row14.addCell(cell116);
        N4TemplateCellView cell118 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell117 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell117.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell117.setLineSpacing(2);
        cell117.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell118.setContentView(cell117);
        row14.addCell(cell118);
        api.addRow(row14);
        // Each call rebuilds all six content cells from the value it receives.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // Shadows the builder's local of the same name; only the update's value is used.
                final PurchaseOrderTemplateValue thisTemplateValue = (PurchaseOrderTemplateValue) value;

                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getSupplierName(), null);
                    // Representative name is added, dot first and de-emphasized, only when
                    // supplierRepresentativeName passes the check.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "supplierRepresentativeName", null)) {
                        b.appendDeemphasis();
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b.appendValue(thisTemplateValue.getSupplierRepresentativeName(), null);

                        b.endDeemphasis();
                    }

                    cell101.setContent(b.getSpannableText());
                }

                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getPoAmount(), null);
                    cell103.setContent(b.getSpannableText());
                }

                {
                    cell105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getLineItems(), null);
                    cell105.setContent(b.getSpannableText());
                }

                {
                    cell107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getDeliveryDate(), null);
                    cell107.setContent(b.getSpannableText());
                }

                {
                    cell109.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell109.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b1 = new N4TemplatePortionBuilder(thisTemplateValue);
                    // Fixed draft label with no parameters, the same for every order in this
                    // variant.
                    b1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");

                    cell109.setContent(b1.getSpannableText());
                }

                {
                    cell115.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell115.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    // RFQ part: icon plus translated RFQ number text.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "referencedRFQNumber", null)) {
                        b.appendIcon("RequestForQuote", false);
                        b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(thisTemplateValue, "referencedRFQNumber")));

                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "deliveryAddress", null)) {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "deliveryAddress", null)) {
                        b.appendIcon("DeliveryAddress", false);
                        b.appendValue(thisTemplateValue.getDeliveryAddress(), null);

                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "purchaserName", null)) {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }

                    // Dot between RFQ and purchaser when the address is absent; with RFQ and
                    // purchaser set and no address, this is the only dot appended.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "purchaserName", null)) {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "purchaserName", null)) {
                        b.appendIcon("UserAccount", false);
                        b.appendValue(thisTemplateValue.getPurchaserName(), null);

                    }

                    cell115.setContent(b.getSpannableText());
                }

                {
                    cell117.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell117.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    // Last-saved info appended without a check in place of the PO date.
                    b.appendValue(thisTemplateValue.getLastSavedInfo(), null);
                    cell117.setContent(b.getSpannableText());
                }

            }
        };
    }


    /**
     * Five rows like the Generic list with address, but the third row pairs the line items with a
     * badge instead of the PO number, and the reference row's right cell shows the PO number
     * followed by the PO date.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
	fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(N4TemplateRowAPI templateAPI, Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Context for every view this builder creates.
		final Context context = templateAPI.getViewContext();
	PurchaseOrderTemplateValue typedValue = (PurchaseOrderTemplateValue) value;
	
	
		// Names come from a running counter: rowNN for rows, cellTemplateNN for wrappers and
		// textCellNN or cellTypeNN for content views.
		final N4TemplateRow row57 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row57cellTemplate58 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row57textCell59 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	row57textCell59.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row57textCell59.setLineSpacing(2);
	row57textCell59.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row57cellTemplate58.setContentView(row57textCell59);
	row57.addCell(row57cellTemplate58);
	N4TemplateCellView row57cellTemplate60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	// row57textCell61 is an N4TemplateValueCellView holding the PO amount, not a text cell.
	final N4TemplateValueCellView row57textCell61 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	row57textCell61.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	row57textCell61.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row57cellTemplate60.setContentView(row57textCell61);
	row57.addCell(row57cellTemplate60);
	templateAPI.addRow(row57);

		final N4TemplateRow row62 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row62cellTemplate63 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row62textCell64 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	row62textCell64.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row62textCell64.setLineSpacing(2);
	row62textCell64.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row62cellTemplate63.setContentView(row62textCell64);
	row62.addCell(row62cellTemplate63);
	N4TemplateCellView row62cellTemplate65 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView row62textCell66 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	row62textCell66.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	row62textCell66.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row62cellTemplate65.setContentView(row62textCell66);
	row62.addCell(row62cellTemplate65);
	templateAPI.addRow(row62);

		final N4TemplateRow row67 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// setTextLanePosition TOP is called only on rows that hold a badge; the other rows in this
	// file make no such call.
	row67.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
	N4TemplateCellView row67cellTemplate68 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row67textCell69 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
	row67textCell69.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row67textCell69.setLineSpacing(2);
	row67textCell69.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row67cellTemplate68.setContentView(row67textCell69);
	row67.addCell(row67cellTemplate68);
	N4TemplateCellView row67cellTemplate70 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	// The badge view is built from the context alone, then capped at cell size M and centered
	// vertically like the dividers.
	final N4TemplateBadgeCellView row67cellType71 = new N4TemplateBadgeCellView(context);
	row67cellType71.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
	row67cellType71.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	row67cellTemplate70.setContentView(row67cellType71);
	row67.addCell(row67cellTemplate70);
	templateAPI.addRow(row67);

		final N4TemplateRow row72 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row72cellTemplate73 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateHorizontalDividerCellView row72cellType74 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
	row72cellType74.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	row72cellTemplate73.setContentView(row72cellType74);
	row72.addCell(row72cellTemplate73);
	templateAPI.addRow(row72);

		final N4TemplateRow row75 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row75cellTemplate76 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row75textCell77 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	row75textCell77.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row75textCell77.setLineSpacing(2);
	row75textCell77.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row75cellTemplate76.setContentView(row75textCell77);
	row75.addCell(row75cellTemplate76);
	N4TemplateCellView row75cellTemplate78 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row75textCell79 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	row75textCell79.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	row75textCell79.setLineSpacing(2);
	row75textCell79.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row75cellTemplate78.setContentView(row75textCell79);
	row75.addCell(row75cellTemplate78);
	templateAPI.addRow(row75);

		// Fills the captured views from the value passed to each update call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// Shadows the builder's typedValue; the update's argument is the one read.
			PurchaseOrderTemplateValue typedValue = (PurchaseOrderTemplateValue) value;
			
			
	row57textCell59.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row57textCell59.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row57textCell59 = new N4TemplatePortionBuilder(typedValue);
	row57row57textCell59.appendValue(typedValue.getSupplierName(), null);
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "supplierRepresentativeName", null)) {
	row57row57textCell59.appendDeemphasis();
	row57row57textCell59.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	row57row57textCell59.appendValue(typedValue.getSupplierRepresentativeName(), null);
	row57row57textCell59.endDeemphasis();
}
	row57textCell59.setContent(row57row57textCell59.getSpannableText());
	row57textCell61.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row57textCell61.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row57textCell61 = new N4TemplatePortionBuilder(typedValue);
	row57row57textCell61.appendValue(typedValue.getPoAmount(), null);
	row57textCell61.setContent(row57row57textCell61.getSpannableText());
	row62textCell64.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row62textCell64.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row62textCell64 = new N4TemplatePortionBuilder(typedValue);
	row57row62textCell64.appendValue(typedValue.getSupplierAddress(), null);
	row62textCell64.setContent(row57row62textCell64.getSpannableText());
	row62textCell66.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row62textCell66.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row62textCell66 = new N4TemplatePortionBuilder(typedValue);
	row57row62textCell66.appendValue(typedValue.getDeliveryDate(), null);
	row62textCell66.setContent(row57row62textCell66.getSpannableText());
	row67textCell69.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
	row67textCell69.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row67textCell69 = new N4TemplatePortionBuilder(typedValue);
	row57row67textCell69.appendValue(typedValue.getLineItems(), null);
	row67textCell69.setContent(row57row67textCell69.getSpannableText());
	// Badge text: the value text and the context text from the order, each turned into a string by
	// objectToString. The first argument is null in every setText call in this file.
	row67cellType71.setText(null, N4TemplateBuilderBase.objectToString(typedValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(typedValue.getBadgeContextText()));
	row67cellType71.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	// Here the order's badge status level is the first argument and NONE the last, so unlike the
	// text cells this cell can take its status from the order.
	row67cellType71.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(typedValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
	// Display mode comes from the order first, with NORMAL as the last argument.
	row67cellType71.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(typedValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
	row75textCell77.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
	row75textCell77.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row75textCell77 = new N4TemplatePortionBuilder(typedValue);
// RFQ part: icon plus the translated RFQ number.
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "referencedRFQNumber", null)) {
	row57row75textCell77.appendIcon("RequestForQuote", false);
	row57row75textCell77.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.<String, Object>toHashMap("number", PathSelector.<Object>select(typedValue, "referencedRFQNumber")));
}
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "deliveryAddress", null)) {
	row57row75textCell77.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "deliveryAddress", null)) {
	row57row75textCell77.appendIcon("DeliveryAddress", false);
	row57row75textCell77.appendValue(typedValue.getDeliveryAddress(), null);
}
if (N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "deliveryAddress", null) && N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "purchaserName", null)) {
	row57row75textCell77.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
// Dot joining RFQ and purchaser when no address sits between them.
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "purchaserName", null)) {
	row57row75textCell77.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if (N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "purchaserName", null)) {
	row57row75textCell77.appendIcon("UserAccount", false);
	row57row75textCell77.appendValue(typedValue.getPurchaserName(), null);
}
	row75textCell77.setContent(row57row75textCell77.getSpannableText());
	row75textCell79.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
	row75textCell79.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row75textCell79 = new N4TemplatePortionBuilder(typedValue);
// PO number and a trailing dot appear only when poNumber passes the check; the PO date below
// follows either way, so an order without a number shows only the date.
if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "poNumber", null)) {
	row57row75textCell79.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.<String, Object>toHashMap("number", PathSelector.<Object>select(typedValue, "poNumber")));
	row57row75textCell79.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
	// PO date appended unconditionally, after the optional number part.
	row57row75textCell79.appendValue(typedValue.getPoDate(), null);
	row75textCell79.setContent(row57row75textCell79.getSpannableText());
		}
	};
	}


    /**
     * Same as the Active list with address minus the address row: line items join the delivery
     * date in row 2, and the badge row gets a space-only text cell on its left.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object object, Object defaultForLists, N4TemplateBoxType type, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = rowAPI.getViewContext();
        final com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) object;
        // First row: PRIMARY supplier text and PRIMARY amount value.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView2.setLineSpacing(2);
        textView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th1.setContentView(textView2);
        row1.addCell(th1);
        final N4TemplateCellView th2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th2.setContentView(valueCellView1);
        row1.addCell(th2);
        rowAPI.addRow(row1);
        // Second row: ADDITIONAL line items on the left, SECONDARY delivery date on the right.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView3.setLineSpacing(2);
        textView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th3.setContentView(textView3);
        row2.addCell(th3);
        final N4TemplateCellView th4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th4.setContentView(valueCellView2);
        row2.addCell(th4);
        rowAPI.addRow(row2);
        // Badge row, with the top text lane set as on every badge row in this file.
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        final N4TemplateCellView th5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // This ADDITIONAL cell only ever receives a medium space, which keeps a left cell beside
        // the badge.
        final N4TemplateTextCellView textView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView4.setLineSpacing(2);
        textView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th5.setContentView(textView4);
        row3.addCell(th5);
        final N4TemplateCellView th6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView1 = new N4TemplateBadgeCellView(context);
        badgeCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        th6.setContentView(badgeCellView1);
        row3.addCell(th6);
        rowAPI.addRow(row3);
        // Full-width divider row, never updated.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        th7.setContentView(horizontalDividerCellView1);
        row4.addCell(th7);
        rowAPI.addRow(row4);
        // Reference row: CONTEXT text on the left, PO number and date on the right.
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView5.setLineSpacing(2);
        textView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th8.setContentView(textView5);
        row5.addCell(th8);
        final N4TemplateCellView th9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textView6.setLineSpacing(2);
        textView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th9.setContentView(textView6);
        row5.addCell(th9);
        rowAPI.addRow(row5);
        // Fills the captured views from the value passed to each update call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object defaultForLists, N4TemplateBoxType type, N4BasicTemplateStyleSetType templateStyleSet) {
                // Casts the update's value; a wrong type throws before any view changes.
                final com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue originalObject = (PurchaseOrderTemplateValue) object;
                textView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder3.appendValue(originalObject.getSupplierName(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "supplierRepresentativeName", null)) {
                    portionBuilder3.appendDeemphasis();
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(originalObject.getSupplierRepresentativeName(), null);
                    portionBuilder3.endDeemphasis();
                }
                textView2.setContent(portionBuilder3.getSpannableText());
                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder4.appendValue(originalObject.getPoAmount(), null);
                valueCellView1.setContent(portionBuilder4.getSpannableText());
                textView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder5.appendValue(originalObject.getLineItems(), null);
                textView3.setContent(portionBuilder5.getSpannableText());
                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder6.appendValue(originalObject.getDeliveryDate(), null);
                valueCellView2.setContent(portionBuilder6.getSpannableText());
                textView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(originalObject);
                // appendSpace with size M is the only portion; no field of the order is read for
                // this cell.
                portionBuilder7.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                textView4.setContent(portionBuilder7.getSpannableText());
                // Badge value and context text from the order, each passed through objectToString.
                badgeCellView1.setText(null, N4TemplateBuilderBase.objectToString(originalObject.getBadgeValueText()), N4TemplateBuilderBase.objectToString(originalObject.getBadgeContextText()));
                badgeCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Badge status level from the order first, NONE last.
                badgeCellView1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(originalObject.getBadgeStatusLevel(), null, StatusLevel.NONE));
                // Badge display mode from the order first, NORMAL last.
                badgeCellView1.setDisplayMode(N4TemplateBuilderBase.chooseValue(originalObject.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                textView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(originalObject);
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "referencedRFQNumber", null)) {
                    portionBuilder8.appendIcon("RequestForQuote", false);
                    portionBuilder8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(originalObject, "referencedRFQNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(originalObject, "deliveryAddress", null)) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "deliveryAddress", null)) {
                    portionBuilder8.appendIcon("DeliveryAddress", false);
                    portionBuilder8.appendValue(originalObject.getDeliveryAddress(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(originalObject, "purchaserName", null)) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Dot between RFQ and purchaser when the address is absent; with only the RFQ
                // number set, none of the three dot checks pass.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "referencedRFQNumber", "deliveryAddress") && (N4TemplateBuilderBase.whenSetOrNot(originalObject, "purchaserName", null))) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "purchaserName", null)) {
                    portionBuilder8.appendIcon("UserAccount", false);
                    portionBuilder8.appendValue(originalObject.getPurchaserName(), null);
                }
                textView5.setContent(portionBuilder8.getSpannableText());
                textView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder9 = new N4TemplatePortionBuilder(originalObject);
                // The PO number and a trailing dot are shown only when set; the date below is
                // always appended.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "poNumber", null)) {
                    portionBuilder9.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(originalObject, "poNumber")));
                    portionBuilder9.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // PO date appended unconditionally after the optional number.
                portionBuilder9.appendValue(originalObject.getPoDate(), null);
                textView6.setContent(portionBuilder9.getSpannableText());
            }
        };
    }

    // Builds the rows and cells of a purchase order header template and supplies the callback
    // that fills those cells with values from a purchase order.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object templateValue, Object sourceValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    // Seven header rows: merchant name and PO number, divider, supplier and amount, supplier
    // address and delivery date, line items alone, divider, then reference line and PO date.
    final Context context = rowAPI.getViewContext();
    //template values begin
    final PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) templateValue;

		    N4TemplateRow row_73 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_74 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    // Both top-row cells are ADDITIONAL text cells; the PO number here goes into a text
		    // cell, not the DERIVED value cell the list layouts use.
		    final N4TemplateTextCellView merchantNameText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    merchantNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    merchantNameText.setLineSpacing(2);
		    merchantNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_74.setContentView(merchantNameText);
		    row_73.addCell(cell_74);
		    N4TemplateCellView cell_75 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		    // CONTENT_SIZE text cell that receives either the PO number text or the no-number
		    // text.
		    final N4TemplateTextCellView poNumberText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    poNumberText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    poNumberText.setLineSpacing(2);
		    poNumberText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_75.setContentView(poNumberText);
		    row_73.addCell(cell_75);
		    rowAPI.addRow(row_73);
		

		    // First divider, between the merchant row and the supplier row; not kept for updates.
		    N4TemplateRow row_76 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_77 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    N4TemplateHorizontalDividerCellView dividerCell_78 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		    dividerCell_78.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		    cell_77.setContentView(dividerCell_78);
		    row_76.addCell(cell_77);
		    rowAPI.addRow(row_76);
		

		    // Supplier row: PRIMARY supplier text and PRIMARY amount value.
		    N4TemplateRow row_79 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_80 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView supplierNameText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		    supplierNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    supplierNameText.setLineSpacing(2);
		    supplierNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_80.setContentView(supplierNameText);
		    row_79.addCell(cell_80);
		    N4TemplateCellView cell_81 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		    final N4TemplateValueCellView poAmountValue = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		    poAmountValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    poAmountValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_81.setContentView(poAmountValue);
		    row_79.addCell(cell_81);
		    rowAPI.addRow(row_79);
		

		    // Address row: SECONDARY supplier address and SECONDARY delivery date.
		    N4TemplateRow row_82 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_83 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView supplierAddressText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		    supplierAddressText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    supplierAddressText.setLineSpacing(2);
		    supplierAddressText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_83.setContentView(supplierAddressText);
		    row_82.addCell(cell_83);
		    N4TemplateCellView cell_84 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		    final N4TemplateValueCellView deliveryDateValue = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		    deliveryDateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    deliveryDateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_84.setContentView(deliveryDateValue);
		    row_82.addCell(cell_84);
		    rowAPI.addRow(row_82);
		

		    // Line items get a row of their own, with a single AUTO_SIZE cell.
		    N4TemplateRow row_85 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_86 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView lineItemsText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    lineItemsText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    lineItemsText.setLineSpacing(2);
		    lineItemsText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_86.setContentView(lineItemsText);
		    row_85.addCell(cell_86);
		    rowAPI.addRow(row_85);
		

		    // Second divider, before the reference row.
		    N4TemplateRow row_87 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_88 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    N4TemplateHorizontalDividerCellView dividerCell_89 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		    dividerCell_89.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		    cell_88.setContentView(dividerCell_89);
		    row_87.addCell(cell_88);
		    rowAPI.addRow(row_87);
		

		    // Reference row: CONTEXT text for RFQ, address and purchaser on the left, PO date on
		    // the right.
		    N4TemplateRow row_90 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_91 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView contextText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		    contextText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    contextText.setLineSpacing(2);
		    contextText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_91.setContentView(contextText);
		    row_90.addCell(cell_91);
		    N4TemplateCellView cell_92 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView poDateText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		    poDateText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    poDateText.setLineSpacing(2);
		    poDateText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_92.setContentView(poDateText);
		    row_90.addCell(cell_92);
		    rowAPI.addRow(row_90);
		

		    // Fills the captured views from the value given to each update call.
		    return new N4TemplateProvider.TemplateUpdateProvider() {
		      @Override
		      public void updateTemplate(Object templateValue, Object sourceValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
			//template values begin
			PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) templateValue;
			// Merchant cell: both leading arguments are null, leaving NONE as the only non-null
			// choice.
			merchantNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			merchantNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c1 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			// Merchant name appended without a check; only the header layouts show it.
			formattedValue_c1.appendValue(purchaseOrderTemplateValue.getMerchantName(),null);
			merchantNameText.setContent(formattedValue_c1.getSpannableText());
			poNumberText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			poNumberText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c2 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			// First half of the poNumber pair: the translated number text, with the number read by
			// path as its parameter.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "poNumber",null)) {
				formattedValue_c2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number",  PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
			}
			// Second half: poNumber in the third argument appends the no-number text instead.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null,  "poNumber")) {
				formattedValue_c2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
			}
			poNumberText.setContent(formattedValue_c2.getSpannableText());
			supplierNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			supplierNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c3 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c3.appendValue(purchaseOrderTemplateValue.getSupplierName(),null);
			// The representative name, dot first, is de-emphasized and added only when
			// supplierRepresentativeName passes.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierRepresentativeName",null)) {
				 formattedValue_c3.appendDeemphasis();
				formattedValue_c3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				formattedValue_c3.appendValue(purchaseOrderTemplateValue.getSupplierRepresentativeName(),null);
				 formattedValue_c3.endDeemphasis();
			}
			supplierNameText.setContent(formattedValue_c3.getSpannableText());
			poAmountValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			poAmountValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c4 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c4.appendValue(purchaseOrderTemplateValue.getPoAmount(),null);
			poAmountValue.setContent(formattedValue_c4.getSpannableText());
			supplierAddressText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			supplierAddressText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c5 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			// Address appended without a check; this builder is only reached when the address is
			// defined.
			formattedValue_c5.appendValue(purchaseOrderTemplateValue.getSupplierAddress(),null);
			supplierAddressText.setContent(formattedValue_c5.getSpannableText());
			deliveryDateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			deliveryDateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c6 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c6.appendValue(purchaseOrderTemplateValue.getDeliveryDate(),null);
			deliveryDateValue.setContent(formattedValue_c6.getSpannableText());
			lineItemsText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			lineItemsText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c7 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c7.appendValue(purchaseOrderTemplateValue.getLineItems(),null);
			lineItemsText.setContent(formattedValue_c7.getSpannableText());
			contextText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			contextText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c8 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			// RFQ part: icon and the translated RFQ number text.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber",null)) {
				formattedValue_c8.appendIcon("RequestForQuote", false);
				formattedValue_c8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number",  PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber",null)
 && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress",null)) {
				formattedValue_c8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress",null)) {
				 formattedValue_c8.appendIcon("DeliveryAddress", false);
				formattedValue_c8.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(),null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress",null)
 && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName",null)) {
				formattedValue_c8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			// Dot joining RFQ and purchaser when no address sits between them.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", "deliveryAddress")
 && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName",null)) {
				formattedValue_c8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName",null)) {
				 formattedValue_c8.appendIcon("UserAccount", false);
				formattedValue_c8.appendValue(purchaseOrderTemplateValue.getPurchaserName(),null);
			}
			contextText.setContent(formattedValue_c8.getSpannableText());
			poDateText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			poDateText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c9 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			// PO date appended unconditionally; the PO number already appears in the top row.
			formattedValue_c9.appendValue(purchaseOrderTemplateValue.getPoDate(),null);
			poDateText.setContent(formattedValue_c9.getSpannableText());
		      }
		    };
		  }


    // Builds the rows and cells of the purchase order header and returns a provider that fills
    // those cells from a purchase order template value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(N4TemplateRowAPI api, Object value, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Six rows: merchant and PO number, divider, supplier and amount, line items and delivery
        // date, divider, then reference line and PO date.
        Context context = api.getViewContext();
        PurchaseOrderTemplateValue orderValue = (PurchaseOrderTemplateValue) value;
        // These locals start as null and are reassigned inside blocks, so they are not effectively
        // final; the provider cannot capture them and reads the final copies made after the last
        // row instead.
        N4TemplateTextCellView leftCell1 = null;
        N4TemplateTextCellView rightCell1 = null;
        N4TemplateTextCellView supplierLeftCell = null;
        N4TemplateValueCellView supplierRightCell = null;
        N4TemplateTextCellView lineLeftCell = null;
        N4TemplateValueCellView lineRightCell = null;
        N4TemplateTextCellView contextLeftCell = null;
        N4TemplateTextCellView contextRightCell = null;
        {
            N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1.setLineSpacing(2);
                    cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c1.setContentView(cell1);
                    // Publishes the view out of its block; the copy into leftCell2 happens only
                    // after every row is built.
                    leftCell1 = cell1;
                }
                r1.addCell(c1);
            }
            {
                N4TemplateCellView c2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell2.setLineSpacing(2);
                    cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c2.setContentView(cell2);
                    rightCell1 = cell2;
                }
                r1.addCell(c2);
            }
            api.addRow(r1);
        }
        {
            N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // Divider content, attached but not stored, since it never receives content.
                    N4TemplateHorizontalDividerCellView cell3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    cell3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    c3.setContentView(cell3);
                }
                r2.addCell(c3);
            }
            api.addRow(r2);
        }
        {
            N4TemplateRow r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell4.setLineSpacing(2);
                    cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c4.setContentView(cell4);
                    supplierLeftCell = cell4;
                }
                r3.addCell(c4);
            }
            {
                N4TemplateCellView c5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c5.setContentView(cell5);
                    supplierRightCell = cell5;
                }
                r3.addCell(c5);
            }
            api.addRow(r3);
        }
        {
            N4TemplateRow r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell6.setLineSpacing(2);
                    cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c6.setContentView(cell6);
                    lineLeftCell = cell6;
                }
                r4.addCell(c6);
            }
            {
                N4TemplateCellView c7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView cell7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    cell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c7.setContentView(cell7);
                    lineRightCell = cell7;
                }
                r4.addCell(c7);
            }
            api.addRow(r4);
        }
        {
            N4TemplateRow r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateHorizontalDividerCellView cell8 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    cell8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    c8.setContentView(cell8);
                }
                r5.addCell(c8);
            }
            api.addRow(r5);
        }
        {
            N4TemplateRow r6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell9.setLineSpacing(2);
                    cell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c9.setContentView(cell9);
                    contextLeftCell = cell9;
                }
                r6.addCell(c9);
            }
            {
                N4TemplateCellView c10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell10.setLineSpacing(2);
                    cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c10.setContentView(cell10);
                    contextRightCell = cell10;
                }
                r6.addCell(c10);
            }
            api.addRow(r6);
        }
        // Final copies for capture, taken after every row block has run, so none of them is still
        // null.
        final N4TemplateTextCellView leftCell2 = leftCell1;
        final N4TemplateTextCellView rightCell2 = rightCell1;
        final N4TemplateTextCellView supplierLeftCell2 = supplierLeftCell;
        final N4TemplateValueCellView supplierRightCell2 = supplierRightCell;
        final N4TemplateTextCellView lineLeftCell2 = lineLeftCell;
        final N4TemplateValueCellView lineRightCell2 = lineRightCell;
        final N4TemplateTextCellView contextLeftCell2 = contextLeftCell;
        final N4TemplateTextCellView contextRightCell2 = contextRightCell;
        // Fills the captured views from the value passed to each update call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Casts the update's value; a wrong type throws before any cell changes.
                PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) value;
                {
                    leftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    leftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(templateValue);
                    {
                        // Merchant name appended unconditionally.
                        pb1.appendValue(templateValue.getMerchantName(), null);
                    }
                    leftCell2.setContent(pb1.getSpannableText());
                }
                {
                    rightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    rightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(templateValue);
                    {
                        // Translated PO number text when poNumber passes the check, with the
                        // number read by path as parameter.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "poNumber", null)) {
                            pb2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "poNumber")));
                        }
                    }
                    {
                        // No-number text when poNumber is given as the third argument, the
                        // opposite side of the same test.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "poNumber")) {
                            pb2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
                        }
                    }
                    rightCell2.setContent(pb2.getSpannableText());
                }
                {
                    supplierLeftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    supplierLeftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb3 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb3.appendValue(templateValue.getSupplierName(), null);
                    }
                    {
                        // Dot and representative name, inside a de-emphasis span, only when
                        // supplierRepresentativeName passes.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierRepresentativeName", null)) {
                            pb3.appendDeemphasis();
                            pb3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            {
                                pb3.appendValue(templateValue.getSupplierRepresentativeName(), null);
                            }
                            pb3.endDeemphasis();
                        }
                    }
                    supplierLeftCell2.setContent(pb3.getSpannableText());
                }
                {
                    supplierRightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    supplierRightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb4 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb4.appendValue(templateValue.getPoAmount(), null);
                    }
                    supplierRightCell2.setContent(pb4.getSpannableText());
                }
                {
                    lineLeftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    lineLeftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb5 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb5.appendValue(templateValue.getLineItems(), null);
                    }
                    lineLeftCell2.setContent(pb5.getSpannableText());
                }
                {
                    lineRightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    lineRightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb6 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb6.appendValue(templateValue.getDeliveryDate(), null);
                    }
                    lineRightCell2.setContent(pb6.getSpannableText());
                }
                {
                    contextLeftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLeftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb7 = new N4TemplatePortionBuilder(templateValue);
                    {
                        // RFQ part: icon and translated RFQ number.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null)) {
                            pb7.appendIcon("RequestForQuote", false);
                            pb7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "referencedRFQNumber")));
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "deliveryAddress", null)) {
                            pb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "deliveryAddress", null)) {
                            pb7.appendIcon("DeliveryAddress", false);
                            pb7.appendValue(templateValue.getDeliveryAddress(), null);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
                            pb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        // Dot between RFQ and purchaser when the address is absent; with all three
                        // present the two earlier dots are used and this one is not.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
                            pb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
                            pb7.appendIcon("UserAccount", false);
                            pb7.appendValue(templateValue.getPurchaserName(), null);
                        }
                    }
                    contextLeftCell2.setContent(pb7.getSpannableText());
                }
                {
                    contextRightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextRightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb8 = new N4TemplatePortionBuilder(templateValue);
                    {
                        // PO date appended unconditionally.
                        pb8.appendValue(templateValue.getPoDate(), null);
                    }
                    contextRightCell2.setContent(pb8.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds the header rows of the draft purchase order template with supplier address
     * and returns the provider that fills their cells from the purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(N4TemplateRowAPI api, Object box, Object details, N4TemplateBoxType ui, N4BasicTemplateStyleSetType styleSet) {
        // Seven rows: merchant and PO number, divider, supplier and amount, supplier address and
        // delivery date, line items with the draft label, divider, then reference line and
        // last-saved info.
        Context context = api.getViewContext();
        PurchaseOrderTemplateValue purchaseOrderValue = (PurchaseOrderTemplateValue) box;

        // Row 0 - Header
        N4TemplateRow row0T4Merchant = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4MerchantHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // ADDITIONAL text cell for the merchant name.
        N4TemplateTextCellView cell0T4MerchantHeaderContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0T4MerchantHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4MerchantHeaderContent.setLineSpacing(2);
        cell0T4MerchantHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4MerchantHeader.setContentView(cell0T4MerchantHeaderContent);

        row0T4Merchant.addCell(cell0T4MerchantHeader);

        N4TemplateCellView cell1T4MerchantHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // ADDITIONAL text cell for the PO number or its no-number text.
        N4TemplateTextCellView cell1T4MerchantHeaderContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell1T4MerchantHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4MerchantHeaderContent.setLineSpacing(2);
        cell1T4MerchantHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4MerchantHeader.setContentView(cell1T4MerchantHeaderContent);

        row0T4Merchant.addCell(cell1T4MerchantHeader);

        api.addRow(row0T4Merchant);

        // Row 1 - Horizontal Divider

        N4TemplateRow row1T4Merchant = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4MerchantDivider = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // First divider; its content view is never updated.
        N4TemplateHorizontalDividerCellView cell0T4MerchantDividerContent = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);
        cell0T4MerchantDividerContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0T4MerchantDivider.setContentView(cell0T4MerchantDividerContent);

        row1T4Merchant.addCell(cell0T4MerchantDivider);

        api.addRow(row1T4Merchant);

        // Row 2 - Supplier Header
        N4TemplateRow row0T4Supplier = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4SupplierHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4SupplierHeaderContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0T4SupplierHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4SupplierHeaderContent.setLineSpacing(2);
        cell0T4SupplierHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4SupplierHeader.setContentView(cell0T4SupplierHeaderContent);

        row0T4Supplier.addCell(cell0T4SupplierHeader);

        N4TemplateCellView cell1T4SupplierHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // PRIMARY value cell for the PO amount.
        N4TemplateValueCellView cell1T4SupplierHeaderContent =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell1T4SupplierHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4SupplierHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4SupplierHeader.setContentView(cell1T4SupplierHeaderContent);

        row0T4Supplier.addCell(cell1T4SupplierHeader);

        api.addRow(row0T4Supplier);

        // Row 3 - Supplier Footer
        N4TemplateRow row0T4SupplierAddress = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4SupplierFooter = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY text cell for the supplier address.
        N4TemplateTextCellView cell0T4SupplierFooterContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell0T4SupplierFooterContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4SupplierFooterContent.setLineSpacing(2);
        cell0T4SupplierFooterContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4SupplierFooter.setContentView(cell0T4SupplierFooterContent);

        row0T4SupplierAddress.addCell(cell0T4SupplierFooter);

        N4TemplateCellView cell1T4SupplierFooter = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView cell1T4SupplierFooterContent =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1T4SupplierFooterContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4SupplierFooterContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4SupplierFooter.setContentView(cell1T4SupplierFooterContent);

        row0T4SupplierAddress.addCell(cell1T4SupplierFooter);

        api.addRow(row0T4SupplierAddress);

        // Row 4 - Supplier Line Items and Status
        N4TemplateRow row0T4SupplierLineItems = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4LineItems = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4LineItemsContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0T4LineItemsContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4LineItemsContent.setLineSpacing(2);
        cell0T4LineItemsContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4LineItems.setContentView(cell0T4LineItemsContent);

        row0T4SupplierLineItems.addCell(cell0T4LineItems);

        N4TemplateCellView cell1T4Status = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // DERIVED value cell that always shows the draft label in this variant.
        N4TemplateValueCellView cell1T4SticonLineItems =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell1T4SticonLineItems.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4SticonLineItems.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4Status.setContentView(cell1T4SticonLineItems);

        row0T4SupplierLineItems.addCell(cell1T4Status);

        api.addRow(row0T4SupplierLineItems);

        // Row 5 - Horizontal Divider

        N4TemplateRow row1T4Supplier = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4SupplierDivider = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateHorizontalDividerCellView cell0T4SupplierDividerContent = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);
        cell0T4SupplierDividerContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0T4SupplierDivider.setContentView(cell0T4SupplierDividerContent);

        row1T4Supplier.addCell(cell0T4SupplierDivider);

        api.addRow(row1T4Supplier);


        // Row 6 - References and Last Saved Info
        N4TemplateRow row0T4References = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4References = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // CONTEXT text cell for the RFQ, delivery address and purchaser parts.
        N4TemplateTextCellView cell0T4ReferencessContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell0T4ReferencessContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4ReferencessContent.setLineSpacing(2);
        cell0T4ReferencessContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4References.setContentView(cell0T4ReferencessContent);

        row0T4References.addCell(cell0T4References);

        N4TemplateCellView cell1T4LastSaved = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // CONTEXT text cell for last-saved info.
        N4TemplateTextCellView cell1T4LastSavedContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell1T4LastSavedContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4LastSavedContent.setLineSpacing(2);
        cell1T4LastSavedContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4LastSaved.setContentView(cell1T4LastSavedContent);

        row0T4References.addCell(cell1T4LastSaved);

        api.addRow(row0T4References);

        // Fills the captured views from the value passed to each update call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object box, Object details, N4TemplateBoxType ui, N4BasicTemplateStyleSetType styleSet) {

                // Shadows the builder's local of the same name; the update's value is the one
                // read.
                PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) box;

                // =====================
                // Row 0 - Merchant Name
                // =====================

                // Cell 0
                cell0T4MerchantHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell0T4MerchantHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4MerchantHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // merchantName
                cell0T4MerchantHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
                cell0T4MerchantHeaderContent.setContent(cell0T4MerchantHeaderContentBuilder.getSpannableText());

                // Cell 1
                cell1T4MerchantHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell1T4MerchantHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4MerchantHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // poNumber
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "poNumber", null)) {
                    // Number text is passed the poNumber read by path, under the key number.
                    cell1T4MerchantHeaderContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
                }

                // poNumberEmpty
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "poNumber")) {
                    // No-number text, used when poNumber is in the third argument of the check.
                    cell1T4MerchantHeaderContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
                }
                cell1T4MerchantHeaderContent.setContent(cell1T4MerchantHeaderContentBuilder.getSpannableText());

                // =====================
                // Row 2 - Supplier Name
                // =====================

                // Cell 0
                cell0T4SupplierHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0T4SupplierHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4SupplierHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // supplierName
                cell0T4SupplierHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                // supplierRepresentativeName
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierRepresentativeName", null)) {
                    // dot separator and deemphasize
                    cell0T4SupplierHeaderContentBuilder.appendDeemphasis();
                    // Dot separator and representative name inside the de-emphasis span, which is
                    // closed in the same block.
                    cell0T4SupplierHeaderContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell0T4SupplierHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getSupplierRepresentativeName(), null);
                    cell0T4SupplierHeaderContentBuilder.endDeemphasis();
                }
                cell0T4SupplierHeaderContent.setContent(cell0T4SupplierHeaderContentBuilder.getSpannableText());

                // Cell1
                cell1T4SupplierHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1T4SupplierHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4SupplierHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // poAmount
                cell1T4SupplierHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
                cell1T4SupplierHeaderContent.setContent(cell1T4SupplierHeaderContentBuilder.getSpannableText());

                // =====================
                // Row 3 - Supplier address and delivery date
                // =====================

                // Cell 0
                cell0T4SupplierFooterContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0T4SupplierFooterContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The supplier address is appended without a check because this variant is only
                // chosen when the address is defined.
                N4TemplatePortionBuilder cell0T4SupplierFooterContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // supplierAddress
                cell0T4SupplierFooterContentBuilder.appendValue(purchaseOrderTemplateValue.getSupplierAddress(), null);
                cell0T4SupplierFooterContent.setContent(cell0T4SupplierFooterContentBuilder.getSpannableText());

                // Cell1
                cell1T4SupplierFooterContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1T4SupplierFooterContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4SupplierFooterContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // delivery date
                cell1T4SupplierFooterContentBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
                cell1T4SupplierFooterContent.setContent(cell1T4SupplierFooterContentBuilder.getSpannableText());

                // =====================
                // Row 4 - line items and Status
                // =====================

                // Cell 0
                cell0T4LineItemsContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell0T4LineItemsContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4LineItemsContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // line items
                cell0T4LineItemsContentBuilder.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
                cell0T4LineItemsContent.setContent(cell0T4LineItemsContentBuilder.getSpannableText());

                // Cell1
                cell1T4SticonLineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1T4SticonLineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The draft label is a fixed translation with no parameters, the same for every
                // order in this variant.
                N4TemplatePortionBuilder cell1T4StatusLineItemsContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // draft status
                cell1T4StatusLineItemsContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");

                cell1T4SticonLineItems.setContent(cell1T4StatusLineItemsContentBuilder.getSpannableText());

                // =====================
                // Row 6 - References and last saved info
                // =====================

                // Cell 0
                cell0T4ReferencessContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell0T4ReferencessContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4ReferencessContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // RFQ ref number
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null)) {
                    // RFQ icon and translated RFQ number, only when referencedRFQNumber passes.
                    cell0T4ReferencessContentBuilder.appendIcon("RequestForQuote", false);
                    cell0T4ReferencessContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
                }

                // delivery address
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress", null)) {
                    cell0T4ReferencessContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress", null)) {
                    cell0T4ReferencessContentBuilder.appendIcon("DeliveryAddress", false);
                    cell0T4ReferencessContentBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
                }

                // purchaser name
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    cell0T4ReferencessContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Dot between RFQ and purchaser when the address is absent; with only the address
                // and the purchaser set, just the preceding dot check adds one.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    cell0T4ReferencessContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    cell0T4ReferencessContentBuilder.appendIcon("UserAccount", false);
                    cell0T4ReferencessContentBuilder.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
                }
                cell0T4ReferencessContent.setContent(cell0T4ReferencessContentBuilder.getSpannableText());

                //Cell 1
                cell1T4LastSavedContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell1T4LastSavedContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Last-saved info appended unconditionally in place of the PO date.
                N4TemplatePortionBuilder cell1T4LastSavedContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // last saved info
                cell1T4LastSavedContentBuilder.appendValue(purchaseOrderTemplateValue.getLastSavedInfo(), null);
                cell1T4LastSavedContent.setContent(cell1T4LastSavedContentBuilder.getSpannableText());
            }
        };
    }


   /**
    * Builds the rows of the draft purchase order header placard (without supplier address)
    * and returns a provider that fills those rows with the values of a purchase order.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(N4TemplateRowAPI templateCell, Object layoutParams, Object parentLayoutParams, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType styleSet) {
    // Seven rows: merchant and PO number, divider, supplier and amount, line items and delivery
    // date, draft label alone, divider, then reference line and last-saved info.
    Context templateContext = templateCell.getViewContext();
    PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) layoutParams;

    // First row: merchant name on the left, PO number text on the right.
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell11 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView merchantNameText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    merchantNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    merchantNameText.setLineSpacing(2);
    merchantNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell11.setContentView(merchantNameText);
    row1.addCell(cell11);
      
    final N4TemplateCellView cell13 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView poNumberText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    poNumberText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    poNumberText.setLineSpacing(2);
    poNumberText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell13.setContentView(poNumberText);
    row1.addCell(cell13);
      
    templateCell.addRow(row1);
      
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell21 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // First divider, never updated.
    final N4TemplateHorizontalDividerCellView fullWidthHorizontalDivider = new N4TemplateHorizontalDividerCellView(templateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    fullWidthHorizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell21.setContentView(fullWidthHorizontalDivider);
    row2.addCell(cell21);
    templateCell.addRow(row2);
      
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell31 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView supplierNameText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    supplierNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    supplierNameText.setLineSpacing(2);
    supplierNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell31.setContentView(supplierNameText);
    row3.addCell(cell31);
      
    final N4TemplateCellView cell33 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView poAmountText = new N4TemplateValueCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    poAmountText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    poAmountText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell33.setContentView(poAmountText);
    row3.addCell(cell33);
      
    templateCell.addRow(row3);
      
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell41 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView lineItemsText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    lineItemsText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    lineItemsText.setLineSpacing(2);
    lineItemsText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell41.setContentView(lineItemsText);
    row4.addCell(cell41);
      
    final N4TemplateCellView cell43 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView deliveryDateValue = new N4TemplateValueCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    deliveryDateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    deliveryDateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell43.setContentView(deliveryDateValue);
    row4.addCell(cell43);
      
    templateCell.addRow(row4);
      
    final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell51 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The draft label gets its own row here, since the line items row already holds the delivery
    // date; the DERIVED value view is right-aligned in a single AUTO_SIZE cell.
    final N4TemplateValueCellView draftText = new N4TemplateValueCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    draftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    draftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell51.setContentView(draftText);
    row5.addCell(cell51);
    templateCell.addRow(row5);
      
    final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell61 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Second divider, before the reference row.
    final N4TemplateHorizontalDividerCellView fullWidthHorizontalDivider2 = new N4TemplateHorizontalDividerCellView(templateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    fullWidthHorizontalDivider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell61.setContentView(fullWidthHorizontalDivider2);
    row6.addCell(cell61);
    templateCell.addRow(row6);
      
    final N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
   
    final N4TemplateCellView cell71 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView contextText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    contextText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextText.setLineSpacing(2);
    contextText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell71.setContentView(contextText);
    row7.addCell(cell71);
    
    final N4TemplateCellView cell73 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Right CONTEXT cell for last-saved info.
    final N4TemplateTextCellView lastSavedInfoText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    lastSavedInfoText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    lastSavedInfoText.setLineSpacing(2);
    lastSavedInfoText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell73.setContentView(lastSavedInfoText);
    row7.addCell(cell73);
    
    templateCell.addRow(row7);
    
    // Fills the captured views from the object passed to each update call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object object, Object layoutParams, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType styleSet) {
        // Casts the update's object; a wrong type throws before any cell changes.
        PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue)object;
        // row 1 - begin
        merchantNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        merchantNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder merchantNameTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        merchantNameTextBuilder.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
        merchantNameText.setContent(merchantNameTextBuilder.getSpannableText());

        poNumberText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        poNumberText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder poNumberTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        // Translated number text when poNumber passes; the next check writes the no-number text
        // for the other case.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "poNumber", null)) {
          poNumberTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  null,"poNumber")) {
          poNumberTextBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
        }
        poNumberText.setContent(poNumberTextBuilder.getSpannableText());
        // row 1 - end
        // row 3 - begin
        supplierNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        supplierNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder supplierNameTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        supplierNameTextBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
        // Representative name, dot first, de-emphasized, only when supplierRepresentativeName
        // passes.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "supplierRepresentativeName", null)) {
          supplierNameTextBuilder.appendDeemphasis();
          supplierNameTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          supplierNameTextBuilder.appendValue(purchaseOrderTemplateValue.getSupplierRepresentativeName(), null);
          supplierNameTextBuilder.endDeemphasis();
        }
        supplierNameText.setContent(supplierNameTextBuilder.getSpannableText());

        poAmountText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        poAmountText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder poAmountTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        poAmountTextBuilder.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
        poAmountText.setContent(poAmountTextBuilder.getSpannableText());
        // row 3 -end
        // row 4 - begin
        lineItemsText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        lineItemsText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder lineItemsTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        lineItemsTextBuilder.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
        lineItemsText.setContent(lineItemsTextBuilder.getSpannableText());

        deliveryDateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        deliveryDateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder deliveryDateValueBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        deliveryDateValueBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
        deliveryDateValue.setContent(deliveryDateValueBuilder.getSpannableText());

        // row 4 - end
        // row 5 - begin
        draftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        draftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder draftTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        // Fixed draft label, identical for every order in this variant.
        draftTextBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");
        draftText.setContent(draftTextBuilder.getSpannableText());
        // row 5 -end
        // row 7 -begin
        contextText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contextText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder contextTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        // RFQ icon and number text, only when referencedRFQNumber passes.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "referencedRFQNumber", null)) {
          contextTextBuilder.appendIcon("RequestForQuote", false);
          contextTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "deliveryAddress", null)) {
          contextTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "deliveryAddress", null)) {
          contextTextBuilder.appendIcon("DeliveryAddress", false);
          contextTextBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "purchaserName", null)) {
          contextTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Dot for RFQ plus purchaser with no address between them; with RFQ and purchaser only,
        // this is the one dot appended.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "purchaserName", null)) {
          contextTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "purchaserName", null)) {
          contextTextBuilder.appendIcon("UserAccount", false);
          contextTextBuilder.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
        }
        contextText.setContent(contextTextBuilder.getSpannableText());

        lastSavedInfoText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        lastSavedInfoText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder lastSavedInfoTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        // Last-saved info appended unconditionally.
        lastSavedInfoTextBuilder.appendValue(purchaseOrderTemplateValue.getLastSavedInfo(), null);
        lastSavedInfoText.setContent(lastSavedInfoTextBuilder.getSpannableText());
       // row 7 -end
      }
    };
  }


  /*
   * Builds the rows of the purchase order header template and returns a provider
   * that fills their cells from a purchase order value.
   */
  private static N4TemplateProvider.TemplateUpdateProvider
      fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(
          final N4TemplateRowAPI template, Object value_, Object selectedPathSet_, N4TemplateBoxType templateBoxType_, N4BasicTemplateStyleSetType templateStyleSet_)
  {
    // Seven rows: merchant and PO number, divider, supplier and amount, supplier address and
    // delivery date, line items with a badge on a top text lane, divider, then reference line and
    // PO date. Names encode position, so cell_5_1_contentView is row 5, second cell.
    final Context context = template.getViewContext();
    final PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) value_;

    // First row: merchant name and PO number, both ADDITIONAL text.
    final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_1_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // Left-aligned merchant name cell, the same settings as every header's merchant cell.
    cell_1_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_1_0_contentView.setLineSpacing(2);
    cell_1_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_1_0.setContentView(cell_1_0_contentView);

    row_1.addCell(cell_1_0);

    // CELL
    final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_1_1_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell_1_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_1_1_contentView.setLineSpacing(2);
    cell_1_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_1_1.setContentView(cell_1_1_contentView);

    row_1.addCell(cell_1_1);

    template.addRow(row_1);

    final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateHorizontalDividerCellView cell_2_0_contentView = new N4TemplateHorizontalDividerCellView(context,
        N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    // First divider; not referenced by the provider.
    cell_2_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

    cell_2_0.setContentView(cell_2_0_contentView);

    row_2.addCell(cell_2_0);

    template.addRow(row_2);

    final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_3_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell_3_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_3_0_contentView.setLineSpacing(2);
    cell_3_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_3_0.setContentView(cell_3_0_contentView);

    row_3.addCell(cell_3_0);

    // CELL
    final N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateValueCellView cell_3_1_contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell_3_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_3_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_3_1.setContentView(cell_3_1_contentView);

    row_3.addCell(cell_3_1);

    template.addRow(row_3);

    final N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_4_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_4_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell_4_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_4_0_contentView.setLineSpacing(2);
    cell_4_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_4_0.setContentView(cell_4_0_contentView);

    row_4.addCell(cell_4_0);

    // CELL
    final N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateValueCellView cell_4_1_contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell_4_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_4_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_4_1.setContentView(cell_4_1_contentView);

    row_4.addCell(cell_4_1);

    template.addRow(row_4);

    final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Top text lane for the badge row, as on every badge row in this file.
    row_5.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);

    // CELL
    final N4TemplateCellView cell_5_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_5_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell_5_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_5_0_contentView.setLineSpacing(2);
    cell_5_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_5_0.setContentView(cell_5_0_contentView);

    row_5.addCell(cell_5_0);

    // CELL
    final N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateBadgeCellView cell_5_1_contentView = new N4TemplateBadgeCellView(context);
    // Badge capped at cell size M and centered vertically.
    cell_5_1_contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell_5_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

    cell_5_1.setContentView(cell_5_1_contentView);

    row_5.addCell(cell_5_1);

    template.addRow(row_5);

    final N4TemplateRow row_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_6_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateHorizontalDividerCellView cell_6_0_contentView = new N4TemplateHorizontalDividerCellView(context,
        N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell_6_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

    cell_6_0.setContentView(cell_6_0_contentView);

    row_6.addCell(cell_6_0);

    template.addRow(row_6);

    final N4TemplateRow row_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_7_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_7_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell_7_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_7_0_contentView.setLineSpacing(2);
    cell_7_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_7_0.setContentView(cell_7_0_contentView);

    row_7.addCell(cell_7_0);

    // CELL
    final N4TemplateCellView cell_7_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_7_1_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell_7_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_7_1_contentView.setLineSpacing(2);
    cell_7_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_7_1.setContentView(cell_7_1_contentView);

    row_7.addCell(cell_7_1);

    template.addRow(row_7);

    // Fills the captured views from the value passed to each update call.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object value_, Object selectedPathSet_, N4TemplateBoxType templateBoxType_, N4BasicTemplateStyleSetType templateStyleSet_)
      {
        // Shadows the builder's value; the update's argument is the one read.
        final PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) value_;

        // ROW 1
        {

          // CELL
          {
            // Merchant cell: both leading arguments are null, so NONE is the only non-null choice.
            cell_1_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_1_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getMerchantName(), null);

              cell_1_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_1_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_1_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // Translated number text when poNumber passes, with the number read by path as
              // parameter.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "poNumber", null))
              {
                portion.appendTranslateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr",
                    N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "poNumber")));
              }
              // No-number text when poNumber sits in the third argument, the reverse of the check
              // above.
              if (N4TemplateBuilderBase.whenSetOrNot(value, null, "poNumber"))
              {
                portion.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
              }

              cell_1_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }

        // ROW 3
        {

          // CELL
          {
            // Supplier cell: NONE is offered both as the second and the last argument, so no state
            // from the order reaches it.
            cell_3_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_3_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getSupplierName(), null);
              // Dot and representative name are added de-emphasized only when
              // supplierRepresentativeName passes the check.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierRepresentativeName", null))
              {
                portion.appendDeemphasis();
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portion.appendValue(value.getSupplierRepresentativeName(), null);
                portion.endDeemphasis();
              }

              cell_3_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_3_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_3_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getPoAmount(), null);

              cell_3_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }

        // ROW 4
        {

          // CELL
          {
            cell_4_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_4_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // Supplier address appended without a check; this variant is only chosen when the
              // address is defined.
              portion.appendValue(value.getSupplierAddress(), null);

              cell_4_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_4_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_4_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getDeliveryDate(), null);

              cell_4_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }

        // ROW 5
        {

          // CELL
          {
            cell_5_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_5_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // Line items appended unconditionally beside the badge.
              portion.appendValue(value.getLineItems(), null);

              cell_5_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            // Badge value and context text from the order, each passed through objectToString,
            // with null as the first argument.
            cell_5_1_contentView.setText(null, N4TemplateBuilderBase.objectToString(value.getBadgeValueText()),
                N4TemplateBuilderBase.objectToString(value.getBadgeContextText()));

            cell_5_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));

            // Badge status from the order first and NONE last, so this cell can reflect the
            // order's status.
            cell_5_1_contentView.setStateStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(value.getBadgeStatusLevel(), null,
                StatusLevel.NONE));

            // Badge display mode from the order first, NORMAL last.
            cell_5_1_contentView.setDisplayMode(N4TemplateBuilderBase.<com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode>chooseValue(value.getBadgeDisplayMode(),
                null, RibbonAndBadgeCellDisplayMode.NORMAL));

          }
        }

        // ROW 7
        {

          // CELL
          {
            cell_7_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_7_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // RFQ icon and translated RFQ number, only when referencedRFQNumber passes.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null))
              {
                portion.appendIcon("RequestForQuote", false);
                portion.appendTranslateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr",
                    N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "referencedRFQNumber")));
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null))
              {
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null))
              {
                portion.appendIcon("DeliveryAddress", false);
                portion.appendValue(value.getDeliveryAddress(), null);
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null))
              {
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              }
              // Dot between RFQ and purchaser when the address is absent.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null))
              {
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null))
              {
                portion.appendIcon("UserAccount", false);
                portion.appendValue(value.getPurchaserName(), null);
              }

              cell_7_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_7_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_7_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // PO date appended unconditionally; the PO number already sits in the top row.
              portion.appendValue(value.getPoDate(), null);

              cell_7_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }
      }
    };
  }


    // Creates the header rows and cells for the placard layout and returns a provider
    // that fills those cells with the purchase order's values.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object options, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Seven rows: merchant and PO number, divider, supplier and amount, line items and
        // delivery date, a space-only cell with a badge on a top text lane, divider, then
        // reference line and PO date.
        Context context = templateRowAPI.getViewContext();
        PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) object;
        // First row: ADDITIONAL merchant name and ADDITIONAL PO number text.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell101);
        row1.addCell(cell1);

        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // CONTENT_SIZE text cell for the PO number or its no-number text.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView dividerCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // First divider, never updated.
        final N4TemplateHorizontalDividerCellView cell3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCell1.setContentView(cell3);
        row2.addCell(dividerCell1);
        templateRowAPI.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell301);
        row3.addCell(cell4);

        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell302);
        row3.addCell(cell5);
        templateRowAPI.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell401);
        row4.addCell(cell6);

        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell7.setContentView(cell402);
        row4.addCell(cell7);
        templateRowAPI.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Top text lane for the badge row, as on every badge row in this file.
        row5.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);

        final N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(cell501);
        row5.addCell(cell8);

        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell502 = new N4TemplateBadgeCellView(context);
        // Badge capped at cell size M and centered vertically.
        cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(cell502);
        row5.addCell(cell9);
        templateRowAPI.addRow(row5);

        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Second divider, before the reference row.
        final N4TemplateHorizontalDividerCellView divider2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell10.setContentView(divider2);
        row6.addCell(cell10);
        templateRowAPI.addRow(row6);

        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(cell701);
        row7.addCell(cell11);

        final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Right CONTEXT cell for the PO date.
        final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12.setContentView(cell702);
        row7.addCell(cell12);
        templateRowAPI.addRow(row7);

        // Fills the captured views from the object passed to each update call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object,Object options,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
                // Casts the update's object; a wrong type throws before any cell changes.
                PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) object;

        // Merchant cell: both leading arguments are null, leaving NONE.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);

        // Merchant name appended without a check.
        builder1.appendValue(value.getMerchantName(), null);

        cell101.setContent(builder1.getSpannableText());

        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);

        // Translated number text when poNumber passes, using the number read by path.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "poNumber", null)) {

            builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "poNumber")));

        }

        // No-number text for the other side of the same poNumber test.
        if (N4TemplateBuilderBase.whenSetOrNot(value, null, "poNumber")) {

            builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
        }

        cell102.setContent(builder2.getSpannableText());

        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value);

        builder3.appendValue(value.getSupplierName(), null);

        // Dot and representative name, de-emphasized, only when supplierRepresentativeName passes.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierRepresentativeName", null)) {

            builder3.appendDeemphasis();

            builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

            builder3.appendValue(value.getSupplierRepresentativeName(), null);

            builder3.endDeemphasis();
        }

        cell301.setContent(builder3.getSpannableText());

        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(value);

        builder4.appendValue(value.getPoAmount(), null);

        cell302.setContent(builder4.getSpannableText());

        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);

        builder5.appendValue(value.getLineItems(), null);

        cell401.setContent(builder5.getSpannableText());

        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(value);

        builder6.appendValue(value.getDeliveryDate(), null);

        cell402.setContent(builder6.getSpannableText());

        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(value);

        // A medium space is the only portion, so this cell shows no order data and only keeps a
        // left cell beside the badge.
        builder8.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

        cell501.setContent(builder8.getSpannableText());

        // Badge value and context text from the order, each through objectToString.
        cell502.setText(null, N4TemplateBuilderBase.objectToString(value.getBadgeValueText()), N4TemplateBuilderBase.objectToString(value.getBadgeContextText()));

        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Badge status level from the order first, NONE last.
        cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getBadgeStatusLevel(), null, StatusLevel.NONE));
        // Badge display mode from the order first, NORMAL last.
        cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(value.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

        cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(value);

        // RFQ icon and translated RFQ number, only when referencedRFQNumber passes.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null)) {

            builder15.appendIcon("RequestForQuote", false);

            builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "referencedRFQNumber")));

        }

        // First dot only when both the RFQ number and the delivery address pass.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {

            builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }

        if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {

            builder15.appendIcon("DeliveryAddress", false);

            builder15.appendValue(value.getDeliveryAddress(), null);

        }

        // Second dot only when both the address and the purchaser pass.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {

            builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }

        // Separator between the quote number and the purchaser when no delivery address sits between them
        if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {

            builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }

        // UserAccount icon and purchaser name; with only the purchaser set, no dot precedes it.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {

            builder15.appendIcon("UserAccount", false);

            builder15.appendValue(value.getPurchaserName(), null);

        }

        cell701.setContent(builder15.getSpannableText());

        cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(value);

        // PO date appended unconditionally to the right reference cell.
        builder18.appendValue(value.getPoDate(), null);

        cell702.setContent(builder18.getSpannableText());
            }
        };
    }
}
