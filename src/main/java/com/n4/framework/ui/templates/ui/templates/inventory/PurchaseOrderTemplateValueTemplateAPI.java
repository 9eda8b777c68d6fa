package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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

/**
 * Maps a row to the routine that builds and fills its placard cells, keyed by list template, row
 * type and the row's variant.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * Returns null when the list template or row type does not match, or when the computed variant
     * key matches none of the known keys, so callers must handle a null result. A null rowTypeId
     * acts as a wildcard and matches either row type.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object rowData, int index, String listTemplateId, int cellId, String rowTypeId) {
        if ("PLACARD_LIST".equals(listTemplateId) && (rowTypeId == null || "n4.ui.templates.inventory.PurchaseOrderTemplateValue.PurchaseOrder".equals(rowTypeId))) {
            // Builds the variant key as "" + variantID + a suffix chosen by whether
            // supplierAddress is defined. For example, variantID "Draft" with an address gives
            // "Draft_withSupplierAddress", and "Active" without one gives
            // "Active_noSupplierAddress". The expression is parsed again on every call.
            JSONTransformator.JTLElement _transformationConcat_firstJTL = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
            // A null parse result means the expression text above is malformed. Failing loudly
            // here keeps such rows from silently falling through to the null return.
            if (_transformationConcat_firstJTL == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                Map<String, Object> _transformationConcatFirstArgs = new HashMap<String, Object>();
                // The expression reads its fields through the "obj" binding, so the row must be
                // bound under exactly that name.
                _transformationConcatFirstArgs.put("obj", rowData);
                // The cast assumes the Concat result is a String. Any other result type throws
                // ClassCastException instead of returning null.
                String choose_template_id = (String) JSONTransformator.transform(_transformationConcat_firstJTL, rowData, _transformationConcatFirstArgs);
                // Each branch returns a deferred builder rather than building now. Views are
                // created only when the returned callback is invoked.
                if ("Generic_withSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Generic_noSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Draft_withSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Draft_noSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Active_withSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Active_noSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
            }
        } else if ("PLACARD_HEADER".equals(listTemplateId) && (rowTypeId == null || "n4.ui.templates.inventory.PurchaseOrderTemplateValue.PurchaseOrderHeader".equals(rowTypeId))) {
            // Uses the same key expression as the list placard, so header and list rows follow the
            // same variant and supplier-address rules.
            JSONTransformator.JTLElement _transformationConcat_firstJTL = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
            if (_transformationConcat_firstJTL == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                Map<String, Object> _transformationConcatFirstArgs = new HashMap<String, Object>();
                _transformationConcatFirstArgs.put("obj", rowData);
                String choose_template_id = (String) JSONTransformator.transform(_transformationConcat_firstJTL, rowData, _transformationConcatFirstArgs);
                if ("Generic_withSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Generic_noSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Draft_withSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Draft_noSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Active_withSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
                if ("Active_noSupplierAddress".equals(choose_template_id)) {
                    return (n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType) ->
                    fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(n4TemplateAPI, data, data1, n4TemplateBoxType, n4TemplateStyleSetType);
                }
            }
        }
        // Reached for unknown list templates, mismatched row types and unrecognised variant keys
        // alike.
        return null;
    }

    /**
     * Builds the five-row placard layout once and returns an updater that refills the same cell
     * views for each row bound to it. rowData must be a PurchaseOrderTemplateValue, or the casts
     * throw ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI api, Object rowData, Object rowTypeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        PurchaseOrderTemplateValue rowTypeData_ = (PurchaseOrderTemplateValue) rowData;
        // Row 0 holds the supplier or order label on the left and the amount on the right.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Left cells use AUTO_SIZE and right-hand value cells use CONTENT_SIZE throughout. This
        // mix lets the value hug its content while the text takes the remaining width.
        N4TemplateCellView cellContainer_row0_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row0_cell_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row0_cell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row0_cell_0.setLineSpacing(2);
        row0_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row0_cell_0.setContentView(row0_cell_0);
        row0.addCell(cellContainer_row0_cell_0);
        N4TemplateCellView cellContainer_row0_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView row0_cell_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        row0_cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row0_cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row0_cell_1.setContentView(row0_cell_1);
        row0.addCell(cellContainer_row0_cell_1);
        // Rows appear in the order they are added. The updater addresses cells by variable, not by
        // position, so reordering these calls changes only the layout.
        api.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row1_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1_cell_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row1_cell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell_0.setLineSpacing(2);
        row1_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row1_cell_0.setContentView(row1_cell_0);
        row1.addCell(cellContainer_row1_cell_0);
        N4TemplateCellView cellContainer_row1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView row1_cell_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row1_cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1_cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row1_cell_1.setContentView(row1_cell_1);
        row1.addCell(cellContainer_row1_cell_1);
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row2_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row2_cell_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row2_cell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2_cell_0.setLineSpacing(2);
        row2_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row2_cell_0.setContentView(row2_cell_0);
        row2.addCell(cellContainer_row2_cell_0);
        N4TemplateCellView cellContainer_row2_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Unlike the PRIMARY and SECONDARY value cells above, this cell uses the DERIVED
        // formatting class.
        N4TemplateValueCellView row2_cell_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        row2_cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row2_cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row2_cell_1.setContentView(row2_cell_1);
        row2.addCell(cellContainer_row2_cell_1);
        api.addRow(row2);
        // Row 3 is a single divider cell with no content. The updater never touches it.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row3_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row3_cell_0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row3_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer_row3_cell_0.setContentView(row3_cell_0);
        row3.addCell(cellContainer_row3_cell_0);
        api.addRow(row3);
        // Row 4 has two text cells with no value cell, so the date on the right is rendered as
        // text.
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row4_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row4_cell_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row4_cell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row4_cell_0.setLineSpacing(2);
        row4_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row4_cell_0.setContentView(row4_cell_0);
        row4.addCell(cellContainer_row4_cell_0);
        N4TemplateCellView cellContainer_row4_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row4_cell_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row4_cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row4_cell_1.setLineSpacing(2);
        row4_cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row4_cell_1.setContentView(row4_cell_1);
        row4.addCell(cellContainer_row4_cell_1);
        api.addRow(row4);
        // The cell views are captured here and reused across updates. Each update builds fresh
        // content and replaces the cell's content, so text never accumulates between rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rowData, Object rowTypeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The row passed to an update must also be a PurchaseOrderTemplateValue, or this
                // cast throws ClassCastException.
                PurchaseOrderTemplateValue rowData_ = (PurchaseOrderTemplateValue) rowData;
             row0_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row0_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row0_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The four whenSetOrNot blocks below read as "first path set, second path unset",
                // with null meaning no condition. Together they cover the cases both set, name
                // only, company only and neither. At most one block should append, so the label
                // never doubles up.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierName", null)) {
                    if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierCompanyName", null)) {
                        contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierCompanyName(), null);
                        // When both names are present, the company name leads and the person's
                        // name follows a dot separator in de-emphasised style. endDeemphasis must
                        // close the span opened here.
                        contentBuilder_row0_cell_0.appendDeemphasis();
                        contentBuilder_row0_cell_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierName(), null);
                        contentBuilder_row0_cell_0.endDeemphasis();
                    }
                }
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierName", "supplierCompanyName")) {
                    contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierCompanyName", "supplierName")) {
                    contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierCompanyName(), null);
                }
                // With no supplier name of either kind, the label falls back to the translated
                // purchase-order number text. That text takes poNumber as its "number" parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, null, "supplierName")) {
                    if (N4TemplateBuilderBase.whenSetOrNot(rowData_, null, "supplierCompanyName")) {
                        contentBuilder_row0_cell_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(rowData_, "poNumber")));
                    }
                }
                row0_cell_0.setContent(contentBuilder_row0_cell_0.getSpannableText());
             row0_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row0_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row0_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                contentBuilder_row0_cell_1.appendValue(rowData_.getPoAmount(), null);
                row0_cell_1.setContent(contentBuilder_row0_cell_1.getSpannableText());
             row1_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row1_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row1_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                contentBuilder_row1_cell_0.appendValue(rowData_.getSupplierAddress(), null);
                row1_cell_0.setContent(contentBuilder_row1_cell_0.getSpannableText());
             row1_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row1_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row1_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                contentBuilder_row1_cell_1.appendValue(rowData_.getDeliveryDate(), null);
                row1_cell_1.setContent(contentBuilder_row1_cell_1.getSpannableText());
             // These cells pass null as the middle argument of chooseValue where the others pass
             // NONE. The last argument stays NONE in both forms.
             row2_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
             row2_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row2_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // lineItems is appended as a single value with no formatting argument. How a
                // collection is rendered is left to the portion builder.
                contentBuilder_row2_cell_0.appendValue(rowData_.getLineItems(), null);
                row2_cell_0.setContent(contentBuilder_row2_cell_0.getSpannableText());
             row2_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row2_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row2_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The PO number appears here on every row, even when row 0 already fell back to it
                // because both supplier names were unset.
                contentBuilder_row2_cell_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(rowData_, "poNumber")));
                row2_cell_1.setContent(contentBuilder_row2_cell_1.getSpannableText());
             row4_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
             row4_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row4_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The RFQ reference carries its own trailing dot separator, so the separator
                // appears only when the reference does.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "referencedRFQNumber", null)) {
                    contentBuilder_row4_cell_0.appendIcon("RequestForQuote", false);
                    contentBuilder_row4_cell_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(rowData_, "referencedRFQNumber")));
                    contentBuilder_row4_cell_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The delivery address icon and value are always appended, even when the address
                // is unset. Only the RFQ and purchaser parts are conditional.
                contentBuilder_row4_cell_0.appendIcon("DeliveryAddress", false);
                contentBuilder_row4_cell_0.appendValue(rowData_.getDeliveryAddress(), null);
                // The purchaser part puts its separator first, so a missing purchaser leaves no
                // dangling separator after the address.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "purchaserName", null)) {
                    contentBuilder_row4_cell_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    contentBuilder_row4_cell_0.appendIcon("UserAccount", false);
                    contentBuilder_row4_cell_0.appendValue(rowData_.getPurchaserName(), null);
                }
                row4_cell_0.setContent(contentBuilder_row4_cell_0.getSpannableText());
             row4_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
             row4_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row4_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The order date goes in the right-hand text cell of row 4. The delivery date is
                // shown separately in row 1.
                contentBuilder_row4_cell_1.appendValue(rowData_.getPoDate(), null);
                row4_cell_1.setContent(contentBuilder_row4_cell_1.getSpannableText());
            }
        };
    }

}
