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

/**
 * Template API for PurchaseOrderTemplateValue. It chooses a fill function from the template type,
 * the template ID and a variant key computed from the value. Each fill function builds a fixed
 * grid of rows once and returns an updater that rewrites only the cell contents.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {



    /**
     * Returns null when the template type is neither PLACARD_LIST nor PLACARD_HEADER, when
     * templateID names another template, or when the computed variant key matches none of the six
     * known keys.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int dataType, String templateType, int statusLevel, String templateID) {

        // A null templateID accepts this type's template; otherwise the ID must match exactly. The
        // list branch only answers to the ...PurchaseOrder ID and the header branch only to
        // ...PurchaseOrderHeader.
        if ("PLACARD_LIST".equals(templateType) && (templateID == null || templateID.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrder"))) {

            // The key is variantID followed by a suffix chosen by whether supplierAddress is
            // defined. For example, variantID "Draft" with a supplier address gives
            // "Draft_withSupplierAddress", and without one it gives "Draft_noSupplierAddress". The
            // expression is parsed again on every call, and a null parse result is reported as an
            // exception rather than returning no template.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            Map<String, Object> valueMap = new HashMap<>();
            // The expression selects "obj##variantID" and "obj##supplierAddress", so the value
            // must be registered under the key "obj" or those selects have nothing to read.
            valueMap.put("obj", value);

            // A non-String result throws ClassCastException here. A null result matches none of
            // the equals checks below and falls through to return null.
            String variantID = (String)JSONTransformator.transform(jtl,value,valueMap);

            // The six accepted keys are Generic, Draft and Active, each combined with the two
            // address suffixes. Adding a variant needs a branch here and another in the header
            // block.
            if ("Generic_withSupplierAddress".equals(variantID)) {
                // The lambda forwards its five arguments unchanged and in the same order to the
                // fill method. No views are built until the framework invokes it.
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Generic_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Draft_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Draft_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Active_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Active_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

        }

        // Uses the same key expression as the list branch, but maps each key to the header fill
        // methods instead.
        if ("PLACARD_HEADER".equals(templateType) && (templateID == null || templateID.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrderHeader"))) {

            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("obj", value);

            String variantID = (String)JSONTransformator.transform(jtl,value,valueMap);

            if ("Generic_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Generic_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Draft_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Draft_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Active_withSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

            if ("Active_noSupplierAddress".equals(variantID)) {
                return (templateAPI, fillValue, valueType, temporalType, statusType) -> fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(templateAPI, fillValue, valueType, temporalType, statusType);
            }

        }

        return null;
    }

    /**
     * Builds five rows into templateView. Rows 0 to 2 hold a text cell on the left and a value
     * cell on the right, row 3 is a divider, and row 4 holds two text cells. The returned updater
     * is the only place content is written. It holds on to the content views created here, so
     * repeated updates reuse this layout instead of rebuilding it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI templateView, Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {



        // Every view in this template is created with this one context.
        Context context = templateView.getViewContext();

        PurchaseOrderTemplateValue poValue = (PurchaseOrderTemplateValue)value;

        // ROW 0
        N4TemplateRow row_r0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r0_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView contentView_r0_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView_r0_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r0_c0_v0.setLineSpacing(2);

        contentView_r0_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r0_c0.setContentView(contentView_r0_c0_v0);
        row_r0.addCell(cellView_r0_c0);

        N4TemplateCellView cellView_r0_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView contentView_r0_c1_v0 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentView_r0_c1_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentView_r0_c1_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r0_c1.setContentView(contentView_r0_c1_v0);
        row_r0.addCell(cellView_r0_c1);

        templateView.addRow(row_r0);

        // ROW 1
        N4TemplateRow row_r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r1_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView contentView_r1_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView_r1_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r1_c0_v0.setLineSpacing(2);

        contentView_r1_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r1_c0.setContentView(contentView_r1_c0_v0);
        row_r1.addCell(cellView_r1_c0);

        N4TemplateCellView cellView_r1_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);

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

        N4TemplateTextCellView contentView_r2_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        contentView_r2_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r2_c0_v0.setLineSpacing(2);

        contentView_r2_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r2_c0.setContentView(contentView_r2_c0_v0);
        row_r2.addCell(cellView_r2_c0);

        N4TemplateCellView cellView_r2_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);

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

        // The divider has no content, so the updater never touches row 3.
        N4TemplateHorizontalDividerCellView contentView_r3_c0_v0 = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,false);

        contentView_r3_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView_r3_c0.setContentView(contentView_r3_c0_v0);
        row_r3.addCell(cellView_r3_c0);

        templateView.addRow(row_r3);

        // ROW 4
        N4TemplateRow row_r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_r4_c0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView contentView_r4_c0_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contentView_r4_c0_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView_r4_c0_v0.setLineSpacing(2);

        contentView_r4_c0_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r4_c0.setContentView(contentView_r4_c0_v0);
        row_r4.addCell(cellView_r4_c0);

        // Unlike rows 0 to 2, the right cell of row 4 is AUTO_SIZE and a text cell rather than a
        // CONTENT_SIZE value cell.
        N4TemplateCellView cellView_r4_c1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView contentView_r4_c1_v0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contentView_r4_c1_v0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentView_r4_c1_v0.setLineSpacing(2);

        contentView_r4_c1_v0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView_r4_c1.setContentView(contentView_r4_c1_v0);
        row_r4.addCell(cellView_r4_c1);

        templateView.addRow(row_r4);

        // The updater does not re-run the variant selection. It renders whatever value it receives
        // with the rows built above, including the supplier address row.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Reads the value passed to this update rather than the one given to the fill
                // method, so one layout can show successive purchase orders. A value of another
                // type throws ClassCastException.
                PurchaseOrderTemplateValue poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1 = (PurchaseOrderTemplateValue)value;
                // update row 0
                contentView_r0_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                // Temporal value and status level are set on every update before the content, so a
                // reused view never keeps the levels of a previous value.
                contentView_r0_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r0_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                builder_r0_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getSupplierName(), null);
                // whenSetOrNot takes a path that must be set and a path that must not be set, with
                // null meaning no condition on that side. The representative name is added only
                // when present. It is preceded by a dot, and both the dot and the name are
                // de-emphasised.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "supplierRepresentativeName", null)) {
                    builder_r0_c0_v0.appendDeemphasis();
                    builder_r0_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder_r0_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getSupplierRepresentativeName(), null);
                    // endDeemphasis stays in the same branch as appendDeemphasis so the pair is
                    // always balanced.
                    builder_r0_c0_v0.endDeemphasis();
                }
                // Content is set only after every portion has been appended, because the text is
                // taken from the builder once.
                contentView_r0_c0_v0.setContent(builder_r0_c0_v0.getSpannableText());
                contentView_r0_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r0_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r0_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                builder_r0_c1_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getPoAmount(), null);
                contentView_r0_c1_v0.setContent(builder_r0_c1_v0.getSpannableText());
                // update row 1
                contentView_r1_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r1_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r1_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // Appended unconditionally. This layout is chosen only when supplierAddress is
                // defined at selection time.
                builder_r1_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getSupplierAddress(), null);
                contentView_r1_c0_v0.setContent(builder_r1_c0_v0.getSpannableText());
                contentView_r1_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r1_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r1_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                builder_r1_c1_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getDeliveryDate(), null);
                contentView_r1_c1_v0.setContent(builder_r1_c1_v0.getSpannableText());
                // update row 2
                contentView_r2_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                contentView_r2_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r2_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                builder_r2_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getLineItems(), null);
                contentView_r2_c0_v0.setContent(builder_r2_c0_v0.getSpannableText());
                contentView_r2_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                contentView_r2_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r2_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // This check and the next one are complementary. Exactly one of the two texts
                // appears: the numbered label when poNumber is set, the no-number label otherwise.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "poNumber", null)) {
                    // The parameter key "number" must match the placeholder used by the
                    // purchaseOrderNr translation.
                    HashMap<String,Object> formatParams_r2_c1_v0_s0 = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "poNumber"));
                    builder_r2_c1_v0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", formatParams_r2_c1_v0_s0);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, null, "poNumber")) {
                    builder_r2_c1_v0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
                }
                contentView_r2_c1_v0.setContent(builder_r2_c1_v0.getSpannableText());
                // update row 4
                contentView_r4_c0_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                contentView_r4_c0_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r4_c0_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                // The icon is appended only together with its value, so an unset RFQ number leaves
                // no stray icon.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber", null)) {
                    builder_r4_c0_v0.appendIcon("RequestForQuote", false);
                    // The parameter key "number" must match the placeholder used by the
                    // requestForQuoteNr translation.
                    HashMap<String,Object> formatParams_r4_c0_v0_s0 = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber"));
                    builder_r4_c0_v0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", formatParams_r4_c0_v0_s0);
                }
                // Dot between RFQ and address, written only when both are set. With only one of
                // them set, no dot is written.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "deliveryAddress", null)) {
                    builder_r4_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "deliveryAddress", null)) {
                    builder_r4_c0_v0.appendIcon("DeliveryAddress", false);
                    builder_r4_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getDeliveryAddress(), null);
                }
                // Dot between address and purchaser. This check and the next one cannot both pass,
                // because the next one requires deliveryAddress to be unset.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "purchaserName", null)) {
                    builder_r4_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Covers a missing address between the other two parts. With the RFQ number and
                // purchaser set but no address, this writes the single dot, giving "RFQ ·
                // purchaser". With all three set, the checks above write two dots and this one
                // writes none.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "purchaserName", null)) {
                    builder_r4_c0_v0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // When the purchaser is the only part set, no separator check passes, so the row
                // shows just the icon and the name.
                if (N4TemplateBuilderBase.whenSetOrNot(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1, "purchaserName", null)) {
                    builder_r4_c0_v0.appendIcon("UserAccount", false);
                    builder_r4_c0_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getPurchaserName(), null);
                }
                contentView_r4_c0_v0.setContent(builder_r4_c0_v0.getSpannableText());
                // The right cell of row 4 shows the PO date. Its value is written unconditionally,
                // with no set check.
                contentView_r4_c1_v0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                contentView_r4_c1_v0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_r4_c1_v0 = new N4TemplatePortionBuilder(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1);
                builder_r4_c1_v0.appendValue(poValue_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1.getPoDate(), null);
                contentView_r4_c1_v0.setContent(builder_r4_c1_v0.getSpannableText());
            };
        };

    }



}
