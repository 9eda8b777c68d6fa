/*
 * Chooses and builds the on-screen layout for a purchase order shown as a list placard or as a
 * placard header, then fills that layout from a PurchaseOrderTemplateValue. getTemplateIDFor
 * checks the list template id and row type, then evaluates a JSON transformation that joins the
 * value's variantID with a suffix saying whether supplierAddress is defined. It returns a lambda
 * for one of twelve private static fillers, or null when nothing matches. Each filler works in two
 * phases: when called, it creates the rows and cells and adds them to the N4TemplateRowAPI in
 * display order; the TemplateUpdateProvider it returns then rewrites every content cell from
 * whatever value is passed to updateTemplate. The cells are the only state the two phases share.
 * The anonymous provider captures them and never replaces them, so the provider exists only after
 * the rows have been built.
 */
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
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;

/**
 * Extends N4TemplateAPIBase and overrides getTemplateIDFor alone. Every other member is a private
 * static filler that is reached only through the lambdas that method returns, and the class
 * declares no fields, so instances hold no state of their own.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * Maps a list template id, a row type and the row data to a fill function, or to null. The
     * decision is made in three steps: the template id and row type pick one of two branches; a
     * JSON transformation run over rowData yields a variant id; a chain of string comparisons
     * turns that id into a lambda bound to one filler. The remaining parameters play no part in
     * the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object rowData, int index, String listTemplateId, int cellId, String rowTypeId) {
        // The comparisons put the constant first, so a null listTemplateId fails both branches and
        // the method returns null instead of throwing. A null rowTypeId counts as a match, so a
        // PLACARD_LIST request without a row type still reaches this branch. A non-null rowTypeId
        // must equal the full PurchaseOrder type name exactly, character for character.
        if ("PLACARD_LIST".equals(listTemplateId) && (rowTypeId == null || "n4.ui.templates.inventory.PurchaseOrderTemplateValue.PurchaseOrder".equals(rowTypeId))) {
            // The transformation concatenates an empty string, the value selected at
            // obj##variantID, and one of two suffixes chosen by whether obj##supplierAddress is
            // defined. For example, a value whose variantID is Draft and whose supplierAddress is
            // present yields Draft_withSupplierAddress; the same value with supplierAddress absent
            // yields Draft_noSupplierAddress. The JSON literal is parsed again on every call,
            // because the parsed element is a local and nothing here keeps it between calls.
            JSONTransformator.JTLElement _transformationConcat_firstJTL = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
            // A null parse result is turned into an IllegalArgumentException instead of being
            // passed on to transform. A malformed literal therefore fails on the first lookup for
            // this template and row type, not later inside the transformer.
            if (_transformationConcat_firstJTL == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                // The argument map binds the name obj, the prefix used by both Select paths in the
                // JSON, to the row data. The key and the path prefix have to be changed together,
                // because the JSON names the binding only as text.
                Map<String, Object> _transformationConcatFirstArgs = new HashMap<String, Object>();
                _transformationConcatFirstArgs.put("obj", rowData);
                // The result is cast straight to String and compared with six fixed ids, the three
                // variant names Generic, Draft and Active combined with the two suffixes. Any
                // other variantID, say Closed, produces Closed_withSupplierAddress or
                // Closed_noSupplierAddress. Neither matches a test, so control falls through to
                // the final return null.
                String choose_template_id = (String) JSONTransformator.transform(_transformationConcat_firstJTL, rowData, _transformationConcatFirstArgs);
                if ("Generic_withSupplierAddress".equals(choose_template_id)) {
                    // Each matching branch returns a lambda instead of building views on the spot,
                    // so no rows are created until the returned fill function is invoked with a
                    // row API. The lambda forwards all five of its arguments unchanged to the
                    // filler. The filler's TemplateUpdateProvider becomes the lambda's result.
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
            // The header branch repeats the list branch with the PLACARD_HEADER template id and
            // the PurchaseOrderHeader row type. It parses the same JSON, so the same six ids lead
            // to the six header fillers. A change to how the variant id is formed has to be made
            // in both copies of the literal.
            JSONTransformator.JTLElement _transformationConcat_firstJTL = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
            if (_transformationConcat_firstJTL == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                Map<String, Object> _transformationConcatFirstArgs = new HashMap<String, Object>();
                _transformationConcatFirstArgs.put("obj", rowData);
                // The header branch returns no other value for a matching id: unmatched ids fall
                // out of the nested if chain and reach the shared return null below.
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
        // Reached when the template id is neither placard id, when a non-null row type does not
        // fit its branch, or when the computed variant id is none of the six expected. Callers get
        // null here, not a default layout, so they must handle a missing fill function.
        return null;
    }

    /**
     * Builds the list placard for a Generic purchase order that has a supplier address. It has
     * five rows: supplier with amount, supplier address with delivery date, line items with the
     * purchase order number, a divider, and a context line with the order date. Rows reach api in
     * that order, which fixes their vertical order on screen. The provider returned at the end
     * refills all nine content cells on each updateTemplate call; the divider needs no update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI api, Object rowData, Object rowTypeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every cell and wrapper in this method is built with the context taken from api, so the
        // views belong to the same context as the row container they are added to.
        Context context = api.getViewContext();
        // The cast throws ClassCastException for any row data that is not a
        // PurchaseOrderTemplateValue. getTemplateIDFor can only route here after the JTL produced
        // a matching id, and the caller has to supply this type in any case.
        PurchaseOrderTemplateValue rowTypeData_ = (PurchaseOrderTemplateValue) rowData;
        // Every row follows one recipe: a RowSpacing.M row, one N4TemplateCellView wrapper per
        // cell, the content view placed in its wrapper, the wrapper added to the row, and the row
        // passed to api only after all its cells are in place.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The left column wraps its content in an AUTO_SIZE container and the right column in
        // CONTENT_SIZE. That pairing holds for the first three rows; the closing context row gives
        // both of its cells AUTO_SIZE wrappers instead.
        N4TemplateCellView cellContainer_row0_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row0_cell_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row0_cell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Text cells get line spacing 2 and TEXT_BASELINE alignment. The value cells on the right
        // receive no setLineSpacing call at all, a split that recurs in every row built here and
        // has to be kept if a cell changes kind.
        row0_cell_0.setLineSpacing(2);
        row0_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row0_cell_0.setContentView(row0_cell_0);
        row0.addCell(cellContainer_row0_cell_0);
        N4TemplateCellView cellContainer_row0_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cells take N4TemplateValueCellView's own FormattingClass enum, not
        // N4TemplateFormattingClass as the text cells do. The PRIMARY constant here is a different
        // type from the one used for the text cell beside it, and the two cannot be swapped.
        N4TemplateValueCellView row0_cell_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        row0_cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row0_cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row0_cell_1.setContentView(row0_cell_1);
        row0.addCell(cellContainer_row0_cell_1);
        api.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row1_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row one pairs the supplier address, in SECONDARY text, with the delivery date, in a
        // SECONDARY value cell. The row is built without checking supplierAddress, because the id
        // that leads here already contains _withSupplierAddress.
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
        // The line items text uses the ADDITIONAL class, and its partner on the right uses
        // DERIVED. The DERIVED value cell is filled with the translated purchase order number, not
        // with a getter value.
        N4TemplateTextCellView row2_cell_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row2_cell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2_cell_0.setLineSpacing(2);
        row2_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row2_cell_0.setContentView(row2_cell_0);
        row2.addCell(cellContainer_row2_cell_0);
        N4TemplateCellView cellContainer_row2_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView row2_cell_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        row2_cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row2_cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer_row2_cell_1.setContentView(row2_cell_1);
        row2.addCell(cellContainer_row2_cell_1);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row3_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is created with CellSizeType.CONTENT, CellSize.NONE and false, the same
        // three arguments used for every divider built by every filler in this class. It sits
        // alone in an AUTO_SIZE wrapper and is centred vertically instead of on the text baseline.
        N4TemplateHorizontalDividerCellView row3_cell_0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row3_cell_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer_row3_cell_0.setContentView(row3_cell_0);
        row3.addCell(cellContainer_row3_cell_0);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer_row4_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The context row pairs two CONTEXT text cells, left and right aligned. The left one
        // collects the icons and the joined details, and the right one shows the order date.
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
        // The anonymous provider captures the nine content views through effectively final locals.
        // Each call to updateTemplate writes to the same view objects built above and creates no
        // new views, so it can run any number of times after this method returns.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rowData, Object rowTypeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The value is cast again from the updateTemplate argument instead of reusing the
                // build-time cast. Content always follows the value passed at update time, and
                // that value must also be a PurchaseOrderTemplateValue or the cast throws.
                PurchaseOrderTemplateValue rowData_ = (PurchaseOrderTemplateValue) rowData;
             // Every cell is given a temporal value and a status level before its content. This
             // cell passes NONE as the second and third arguments of chooseValue, while some cells
             // further down pass null as the second argument. That difference has to be preserved
             // when cells are moved or copied between rows.
             row0_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row0_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made for each cell on each update, so no text from an
                // earlier update or from another cell can carry into this one. The builder is
                // given the typed row value when it is created.
                N4TemplatePortionBuilder contentBuilder_row0_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The four guards that follow test the two supplier names in every pairing of
                // whenSetOrNot's second and third slots: both in the second, one each way twice,
                // then both in the third. Reading the second slot as set and the third as not set,
                // exactly one guard holds for any value. For example, company CompanyA with name
                // NameB shows CompanyA, then a de-emphasised dot and NameB.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierName", null)) {
                    if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierCompanyName", null)) {
                        contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierCompanyName(), null);
                        // De-emphasis starts after the company name and ends after the supplier
                        // name, so the dot separator and the supplier name both fall inside it
                        // while the company name keeps the cell's normal style.
                        contentBuilder_row0_cell_0.appendDeemphasis();
                        contentBuilder_row0_cell_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierName(), null);
                        contentBuilder_row0_cell_0.endDeemphasis();
                    }
                }
                // Supplier name present without a company name: only the name is appended, with no
                // separator and no de-emphasis.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierName", "supplierCompanyName")) {
                    contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierName(), null);
                }
                // The mirror case, company name present and supplier name absent, appends just the
                // company name. With both names present this guard and the one above fail, so
                // nothing is appended twice.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "supplierCompanyName", "supplierName")) {
                    contentBuilder_row0_cell_0.appendValue(rowData_.getSupplierCompanyName(), null);
                }
                // When neither name is set, the cell falls back to the translated purchase order
                // number, so the primary line always shows some text.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, null, "supplierName")) {
                    if (N4TemplateBuilderBase.whenSetOrNot(rowData_, null, "supplierCompanyName")) {
                        // The number is read by the field name poNumber through PathSelector and
                        // passed to the translation under the key number. Because field names here
                        // are plain strings, renaming a model field is not caught by the compiler,
                        // and the strings in both whenSetOrNot and PathSelector.select have to be
                        // edited by hand.
                        contentBuilder_row0_cell_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(rowData_, "poNumber")));
                    }
                }
                // setContent receives the builder's spannable text once all portions are appended,
                // so the view takes one finished value per update.
                row0_cell_0.setContent(contentBuilder_row0_cell_0.getSpannableText());
             row0_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row0_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row0_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The amount is read through its getter and appended with no guard and a null
                // second argument, like every other appendValue call in this class.
                contentBuilder_row0_cell_1.appendValue(rowData_.getPoAmount(), null);
                row0_cell_1.setContent(contentBuilder_row0_cell_1.getSpannableText());
             row1_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row1_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row1_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The supplier address is appended without a guard, because only values whose
                // supplierAddress was defined when the JTL ran are routed to this filler.
                contentBuilder_row1_cell_0.appendValue(rowData_.getSupplierAddress(), null);
                row1_cell_0.setContent(contentBuilder_row1_cell_0.getSpannableText());
             row1_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row1_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row1_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                contentBuilder_row1_cell_1.appendValue(rowData_.getDeliveryDate(), null);
                row1_cell_1.setContent(contentBuilder_row1_cell_1.getSpannableText());
             // The line items cell and the two context cells pass null instead of NONE as the
             // second chooseValue argument, the same pattern every filler uses for its ADDITIONAL
             // and CONTEXT text cells.
             row2_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
             row2_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row2_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                contentBuilder_row2_cell_0.appendValue(rowData_.getLineItems(), null);
                row2_cell_0.setContent(contentBuilder_row2_cell_0.getSpannableText());
             row2_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
             row2_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row2_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The right cell of row two shows the purchase order number through the same
                // translation key as the fallback above. When neither supplier name is set, the
                // number therefore appears twice on the placard.
                contentBuilder_row2_cell_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(rowData_, "poNumber")));
                row2_cell_1.setContent(contentBuilder_row2_cell_1.getSpannableText());
             row4_cell_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
             row4_cell_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row4_cell_0 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The request-for-quote section is added only when referencedRFQNumber is set: an
                // icon, the translated number, then a dot. With no RFQ the line begins straight
                // with the delivery address icon, so no dot is left at the start.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "referencedRFQNumber", null)) {
                    contentBuilder_row4_cell_0.appendIcon("RequestForQuote", false);
                    contentBuilder_row4_cell_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(rowData_, "referencedRFQNumber")));
                    contentBuilder_row4_cell_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The delivery address icon and value are added unconditionally; they are the one
                // part of the context line that always appears.
                contentBuilder_row4_cell_0.appendIcon("DeliveryAddress", false);
                contentBuilder_row4_cell_0.appendValue(rowData_.getDeliveryAddress(), null);
                // The purchaser section puts its dot before the icon and name, while the RFQ
                // section puts its dot after. Whatever combination is present, a dot falls only
                // between two sections. Example: with an RFQ and no purchaser the line reads RFQ
                // icon, RFQ text, dot, address icon, address.
                if (N4TemplateBuilderBase.whenSetOrNot(rowData_, "purchaserName", null)) {
                    contentBuilder_row4_cell_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    contentBuilder_row4_cell_0.appendIcon("UserAccount", false);
                    contentBuilder_row4_cell_0.appendValue(rowData_.getPurchaserName(), null);
                }
                row4_cell_0.setContent(contentBuilder_row4_cell_0.getSpannableText());
             row4_cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
             row4_cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contentBuilder_row4_cell_1 = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) rowData);
                // The right context cell shows the order date alone; the Active fillers put the
                // purchase order number in front of the date in this position.
                contentBuilder_row4_cell_1.appendValue(rowData_.getPoDate(), null);
                row4_cell_1.setContent(contentBuilder_row4_cell_1.getSpannableText());
            }
        };
    }


  /**
   * Builds the list placard for a Generic purchase order without a supplier address. There are
   * five rows: supplier with amount, line items with delivery date, the purchase order number
   * alone, a divider, and the context line with order date. Compared with the with-address
   * variant, the supplier address row is gone and the number moves to a row of its own.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1(final N4TemplateRowAPI rowAPI, final Object model, final Object type, final N4TemplateBoxType style, final N4BasicTemplateStyleSetType s) {

    // Creating templates
    Context context = rowAPI.getViewContext();

    // A single wrapper variable is reassigned for every cell. This works only because each wrapper
    // is added to its row before the variable is pointed at the next one; moving an addCell call
    // below the next assignment would add the wrong wrapper.
    N4TemplateCellView baseCell;
    // The four named rows are declared final and assigned once each; the divider row lives in its
    // own block further down and uses a block-local variable instead.
    final N4TemplateRow firstRow;
    final N4TemplateRow secondRow;
    final N4TemplateRow thirdRow;
    final N4TemplateRow fourthRow;

    firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text11;
    // Row one's left cell, the supplier text, uses the PRIMARY class, and the amount next to it
    // uses the value cell PRIMARY class. Same look as in the with-address variant.
    text11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    text11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

    text11.setLineSpacing(2);
    text11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text11);
    firstRow.addCell(baseCell);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView text12;
    text12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    text12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    text12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text12);
    firstRow.addCell(baseCell);
    rowAPI.addRow(firstRow);
    secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text21;
    // Here the line items move up into the second row and keep the ADDITIONAL class, while the
    // delivery date beside them stays SECONDARY.
    text21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

    text21.setLineSpacing(2);
    text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text21);
    secondRow.addCell(baseCell);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView vcell22;
    vcell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    vcell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    vcell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(vcell22);
    secondRow.addCell(baseCell);
    rowAPI.addRow(secondRow);
    thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The third row holds one DERIVED value cell for the purchase order number. It is right
    // aligned inside an AUTO_SIZE wrapper, the only single-cell content row in this filler.
    final N4TemplateValueCellView vcell3;
    vcell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    vcell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    vcell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(vcell3);
    thirdRow.addCell(baseCell);
    rowAPI.addRow(thirdRow);

    // Create divider
    {
      // The braces limit the divider's row variable to this block. The divider view is never
      // filled later, so the provider does not need a reference to it.
      N4TemplateRow row;
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateHorizontalDividerCellView horizontalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      horizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      baseCell.setContentView(horizontalDivider);
      row.addCell(baseCell);
      rowAPI.addRow(row);
    }

    fourthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text41;
    text41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    text41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

    text41.setLineSpacing(2);
    text41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text41);
    fourthRow.addCell(baseCell);
    // The last row's two context cells both get AUTO_SIZE wrappers, left and right aligned, like
    // the context row of every other filler.
    baseCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView text42;
    text42 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    text42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

    text42.setLineSpacing(2);
    text42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    baseCell.setContentView(text42);
    fourthRow.addCell(baseCell);
    rowAPI.addRow(fourthRow);

    // The returned provider closes over the six final content views: text11, text12, text21,
    // vcell22, vcell3, text41 and text42 minus none, one per filled cell. It rebuilds each cell's
    // text on every call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object model, final Object type, final N4TemplateBoxType style, final N4BasicTemplateStyleSetType s) {
        // The model comes from the updateTemplate argument, not from the object given to the
        // filler; the cast throws for anything that is not a PurchaseOrderTemplateValue.
        PurchaseOrderTemplateValue templateModel = (PurchaseOrderTemplateValue) model;

        // Apply data model values to templates
        N4TemplatePortionBuilder builder;

        text11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // The double guard is written with && instead of the nested ifs of the first filler; the
        // two forms test the same thing. With CompanyA and NameB both set the cell shows CompanyA,
        // then a de-emphasised dot and NameB.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierCompanyName", null)) {
          builder.appendValue(templateModel.getSupplierCompanyName(), null);
          builder.appendDeemphasis();
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendValue(templateModel.getSupplierName(), null);
          builder.endDeemphasis();
        }
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierName", "supplierCompanyName")) {
          builder.appendValue(templateModel.getSupplierName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "supplierCompanyName", "supplierName")) {
          builder.appendValue(templateModel.getSupplierCompanyName(), null);
        }
        // Only when both names are unset does the primary cell fall back to the purchase order
        // number. vcell3 also shows the number, so a value without either supplier name shows it
        // twice.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateModel, null, "supplierCompanyName")) {
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateModel, "poNumber")));
        }
        text11.setContent(builder.getSpannableText());

        text12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        builder.appendValue(templateModel.getPoAmount(), null);
        text12.setContent(builder.getSpannableText());

        // The line items cell passes null as the middle chooseValue argument, in step with the
        // other ADDITIONAL text cells in this class.
        text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        builder.appendValue(templateModel.getLineItems(), null);
        text21.setContent(builder.getSpannableText());

        vcell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        vcell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // The delivery date reaches vcell22 in row two here, not row one's right side as in the
        // with-address filler.
        builder.appendValue(templateModel.getDeliveryDate(), null);
        vcell22.setContent(builder.getSpannableText());

        vcell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        vcell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // vcell3 always shows the translated number, with poNumber selected by name and passed
        // under the key number.
        builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateModel, "poNumber")));
        vcell3.setContent(builder.getSpannableText());

        text41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // The context line is built in three parts: optional RFQ icon, text and trailing dot, then
        // the required address icon and address, then an optional leading dot, user icon and
        // purchaser name.
        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "referencedRFQNumber", null)) {
          builder.appendIcon("RequestForQuote", false);
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateModel, "referencedRFQNumber")));
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendIcon("DeliveryAddress", false);
        builder.appendValue(templateModel.getDeliveryAddress(), null);

        if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "purchaserName", null)) {
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("UserAccount", false);
          builder.appendValue(templateModel.getPurchaserName(), null);
        }
        text41.setContent(builder.getSpannableText());

        text42.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text42.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        builder = new N4TemplatePortionBuilder(templateModel);
        // The right context cell shows only the order date, unguarded.
        builder.appendValue(templateModel.getPoDate(), null);
        text42.setContent(builder.getSpannableText());
      }
    };
  }

    /**
    *Content provider for com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue PurchaseOrderPLACARD_LIST PurchaseOrderDraft_withSupplierAddress
    **/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1
    (N4TemplateRowAPI api, Object value, Object nextValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType ss){
        // Builds the list placard for a Draft purchase order with a supplier address. Row order
        // matches the Generic with-address layout: supplier with amount, supplier address with
        // delivery date, line items with a draft label, a divider, and the context line. The
        // supplier fallback is the draft label instead of a number, and the right context cell
        // shows the last saved date or a not-saved text.
        Context viewContext = api.getViewContext();
        // This cast runs at build time and throws for a non-matching type. Inside the provider a
        // local of the same name is declared from the update argument and shadows this one, so
        // content always comes from the value passed to updateTemplate.
        final PurchaseOrderTemplateValue presentationValue = (PurchaseOrderTemplateValue) value;

        // One row variable is reassigned for each new row after the previous row has been passed
        // to api, and cellModel is reused in the same way for wrappers.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellModel;
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryLabel.setLineSpacing(2);
        primaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(primaryLabel);
        row.addCell(cellModel);

        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This statement is split across two lines in the middle of a qualified name; it builds
        // the PRIMARY value cell for the amount like the others.
        final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.
            CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(primaryValue);
        row.addCell(cellModel);

        api.addRow(row);


        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI
            .CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryLabel.setLineSpacing(2);
        secondaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(secondaryLabel);
        row.addCell(cellModel);

        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // secondaryValue is the SECONDARY value cell that later receives the delivery date.
        final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(secondaryValue);
        row.addCell(cellModel);

        api.addRow(row);


        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalLabel.setLineSpacing(2);
        additionalLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(additionalLabel);
        row.addCell(cellModel);

        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // additionalValue is a DERIVED value cell that gets no model value; it is filled with the
        // draft translation on every update.
        final N4TemplateValueCellView additionalValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        additionalValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        additionalValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(additionalValue);
        row.addCell(cellModel);

        api.addRow(row);


        // horizontal divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider view is a plain local, not final, because the provider never touches it.
        N4TemplateHorizontalDividerCellView dividerModel = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerModel.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellModel.setContentView(dividerModel);
        row.addCell(cellModel);
        api.addRow(row);


        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI
            .CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextLabel.setLineSpacing(2);
        contextLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(contextLabel);
        row.addCell(cellModel);

        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // contextValue is a CONTEXT text cell that receives either the last saved date or the
        // not-saved translation.
        final N4TemplateTextCellView contextValue = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contextValue.setLineSpacing(2);
        contextValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(contextValue);
        row.addCell(cellModel);

        api.addRow(row);


        // The provider captures the eight final content views declared above and writes each one
        // on every update call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object nextValue, N4TemplateBoxType box,N4BasicTemplateStyleSetType ss){
                // This local shadows the build-time presentationValue; everything below reads this
                // one.
                final PurchaseOrderTemplateValue presentationValue = (PurchaseOrderTemplateValue) value;
                primaryLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryLabelB  = new N4TemplatePortionBuilder(presentationValue);
                // Supplier text follows the same four cases as the Generic fillers, driven by
                // supplierName and supplierCompanyName in every pairing of the set and unset
                // slots.
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierName", null) 
                    && N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierCompanyName", null)){
                    primaryLabelB.appendValue( presentationValue.getSupplierCompanyName(), null);
                    primaryLabelB.appendDeemphasis();
                    primaryLabelB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLabelB.appendValue( presentationValue.getSupplierName(), null);
                    primaryLabelB.endDeemphasis();
                }
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierName", "supplierCompanyName")){
                    primaryLabelB.appendValue( presentationValue.getSupplierName(), null);
                }
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierCompanyName", "supplierName")){
                    primaryLabelB.appendValue( presentationValue.getSupplierCompanyName(), null);
                }
                // When neither supplier name is set, this filler appends the draft translation,
                // which takes no parameters, instead of the purchase order number.
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, null, "supplierName") 
                    && N4TemplateBuilderBase.whenSetOrNot(presentationValue, null, "supplierCompanyName")){
                    primaryLabelB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                }
                primaryLabel.setContent(primaryLabelB.getSpannableText());

                primaryValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueB  = new N4TemplatePortionBuilder(presentationValue);
                      // The amount is appended with no guard, so the same getter value is shown
                      // whether or not the draft has been saved.
                      primaryValueB.appendValue( presentationValue.getPoAmount(), null);
                primaryValue.setContent(primaryValueB.getSpannableText());

                secondaryLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryLabelB  = new N4TemplatePortionBuilder(presentationValue);
                      // The supplier address goes in unguarded; the id that leads here was formed
                      // only when supplierAddress was defined.
                      secondaryLabelB.appendValue( presentationValue.getSupplierAddress(), null);
                secondaryLabel.setContent(secondaryLabelB.getSpannableText());

                secondaryValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueB  = new N4TemplatePortionBuilder(presentationValue);
                      secondaryValueB.appendValue( presentationValue.getDeliveryDate(), null);
                secondaryValue.setContent(secondaryValueB.getSpannableText());

                additionalLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalLabelB  = new N4TemplatePortionBuilder(presentationValue);
                      additionalLabelB.appendValue( presentationValue.getLineItems(), null);
                additionalLabel.setContent(additionalLabelB.getSpannableText());

                additionalValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                additionalValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalValueB  = new N4TemplatePortionBuilder(presentationValue);
                      // The derived cell always shows the draft label. A draft with neither
                      // supplier name therefore shows the label in two places, the primary line
                      // and here.
                      additionalValueB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                additionalValue.setContent(additionalValueB.getSpannableText());

                contextLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextLabelB  = new N4TemplatePortionBuilder(presentationValue);


                // RFQ, address and purchaser are combined as in the other list fillers; the dot
                // after the RFQ section and the dot before the purchaser section keep separators
                // between parts only.
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue,"referencedRFQNumber", null)){
                    contextLabelB.appendIcon("RequestForQuote", false);
                    contextLabelB.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr",  N4TemplateBuilderBase.toHashMap("number",PathSelector.select(presentationValue, "referencedRFQNumber")));
                    contextLabelB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                contextLabelB.appendIcon("DeliveryAddress", false);
                contextLabelB.appendValue(presentationValue.getDeliveryAddress(), null);

                if(N4TemplateBuilderBase.whenSetOrNot(presentationValue,"purchaserName", null)){
                    contextLabelB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    contextLabelB.appendIcon("UserAccount", false);
                    contextLabelB.appendValue(presentationValue.getPurchaserName(), null);
                }

                contextLabel.setContent(contextLabelB.getSpannableText());

                contextValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextValueB  = new N4TemplatePortionBuilder(presentationValue);
                // The two guards test poLastSavedDate in opposite slots, so, reading the second
                // slot as set and the third as not set, exactly one of them appends. Example: a
                // draft with a saved date shows that date; one without shows the not-saved
                // translation.
                if(N4TemplateBuilderBase.whenSetOrNot(presentationValue,"poLastSavedDate", null)){
                contextValueB.appendValue(presentationValue.getPoLastSavedDate(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(presentationValue,null, "poLastSavedDate")){
                contextValueB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
                }
                contextValue.setContent(contextValueB.getSpannableText());

            }
        };
    }
 
	/**
	 * Builds the list placard for a Draft purchase order without a supplier address. It has five
	 * rows: supplier with amount, line items with delivery date, the draft label alone, a divider,
	 * and the context line with the last saved date or not-saved text. It is the Generic
	 * no-address layout with the number cells replaced by draft labels.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object dataHandler, final N4TemplateBoxType template, N4BasicTemplateStyleSetType styleSet)
	{		 
		Context context = rowAPI.getViewContext();
		// The build-time cast throws for a wrong type; the provider recasts its own update
		// argument and reads only that.
		PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) data;
		 
		// start creating template rows 
		 
		// create row 1
		final N4TemplateRow basicRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 1 
		N4TemplateCellView row1cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cells are named by row and position, row1cell1 through row5cell2, and the wrappers add a
		// view suffix. Row 4 holds the divider.
		final N4TemplateTextCellView row1cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		row1cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row1cell1.setLineSpacing(2); 

		row1cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1cell1view.setContentView(row1cell1);
		basicRow1.addCell(row1cell1view);
		 
		// add cell 2 to row 1 
		N4TemplateCellView row1cell2view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// row1cell2 is the PRIMARY value cell for the amount, in a CONTENT_SIZE wrapper.
		final N4TemplateValueCellView row1cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		row1cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

		row1cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1cell2view.setContentView(row1cell2);
		basicRow1.addCell(row1cell2view);
		 
		rowAPI.addRow(basicRow1);



		// create row 2
		final N4TemplateRow basicRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 2 
		N4TemplateCellView row2cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row two's left cell uses ADDITIONAL for the line items; the delivery date cell beside it
		// uses SECONDARY.
		final N4TemplateTextCellView row2cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		row2cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row2cell1.setLineSpacing(2); 

		row2cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2cell1view.setContentView(row2cell1);
		basicRow2.addCell(row2cell1view);
		 
		// add cell 2 to row 2 
		N4TemplateCellView row2cell2view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView row2cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		row2cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

		row2cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2cell2view.setContentView(row2cell2);
		basicRow2.addCell(row2cell2view);
		 
		rowAPI.addRow(basicRow2);



		// create row 3
		final N4TemplateRow basicRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 3 
		N4TemplateCellView row3cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// row3cell1 is a DERIVED value cell, right aligned inside an AUTO_SIZE wrapper, and is the
		// only content in row three.
		final N4TemplateValueCellView row3cell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		row3cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

		row3cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row3cell1view.setContentView(row3cell1);
		basicRow3.addCell(row3cell1view);
		 
		rowAPI.addRow(basicRow3);



		// create row 4
		final N4TemplateRow basicRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 4 
		N4TemplateCellView row4cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider in row four is never filled, though it is declared final.
		final N4TemplateHorizontalDividerCellView row4cell1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		row4cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		row4cell1view.setContentView(row4cell1);
		basicRow4.addCell(row4cell1view);
		 
		rowAPI.addRow(basicRow4);



		// create row 5
		final N4TemplateRow basicRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add cell 1 to row 5 
		N4TemplateCellView row5cell1view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView row5cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		row5cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row5cell1.setLineSpacing(2); 

		row5cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row5cell1view.setContentView(row5cell1);
		basicRow5.addCell(row5cell1view);
		 
		// add cell 2 to row 5 
		N4TemplateCellView row5cell2view = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// row5cell2, the right context cell, shows either the last saved date or the not-saved
		// translation.
		final N4TemplateTextCellView row5cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		row5cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		row5cell2.setLineSpacing(2); 

		row5cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row5cell2view.setContentView(row5cell2);
		basicRow5.addCell(row5cell2view);
		 
		rowAPI.addRow(basicRow5);	
														
		// The returned provider implements updateTemplate with the same four parameters as the
		// interface method and writes the nine content views captured above.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object __data, Object dataHandler,
					N4TemplateBoxType template,
					N4BasicTemplateStyleSetType styleSet) {

				// get data instance
				PurchaseOrderTemplateValue data = (PurchaseOrderTemplateValue) __data;

				// use row 1 cell 1 data for content
	 
				row1cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Status levels are set before content for every cell; the calls here simply pack
				// the three arguments without spaces.
				row1cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow1cell1 = new N4TemplatePortionBuilder(data);
				// When both supplier names are set, the company name comes first, then a
				// de-emphasised dot and the supplier name.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"supplierName",null) &&
					N4TemplateBuilderBase.whenSetOrNot(data,"supplierCompanyName",null))
				{
					cellContentrow1cell1.appendValue(data.getSupplierCompanyName(), null);
					cellContentrow1cell1.appendDeemphasis();
					cellContentrow1cell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					cellContentrow1cell1.appendValue(data.getSupplierName(), null);
					cellContentrow1cell1.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,"supplierName","supplierCompanyName"))
				{
					cellContentrow1cell1.appendValue(data.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,"supplierCompanyName","supplierName"))
				{
					cellContentrow1cell1.appendValue(data.getSupplierCompanyName(), null);
				}
				// With neither name set the draft translation is appended, the same text row3cell1
				// receives below.
				if (N4TemplateBuilderBase.whenSetOrNot(data,null,"supplierName") &&
					N4TemplateBuilderBase.whenSetOrNot(data,null,"supplierCompanyName"))
				{
					cellContentrow1cell1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
				}
					
				row1cell1.setContent(cellContentrow1cell1.getSpannableText());
	 
				row1cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow1cell2 = new N4TemplatePortionBuilder(data);
					// The amount is shown regardless of supplier data, read through its getter.
					cellContentrow1cell2.appendValue(data.getPoAmount(), null);
				row1cell2.setContent(cellContentrow1cell2.getSpannableText());
	 
				row2cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row2cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow2cell1 = new N4TemplatePortionBuilder(data);
					cellContentrow2cell1.appendValue(data.getLineItems(), null);
				row2cell1.setContent(cellContentrow2cell1.getSpannableText());
	 
				row2cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row2cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow2cell2 = new N4TemplatePortionBuilder(data);
					// The delivery date fills the right side of row two.
					cellContentrow2cell2.appendValue(data.getDeliveryDate(), null);
				row2cell2.setContent(cellContentrow2cell2.getSpannableText());
	 
				row3cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row3cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow3cell1 = new N4TemplatePortionBuilder(data);
				// row3cell1 always shows the draft label with no model data.
				cellContentrow3cell1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
				row3cell1.setContent(cellContentrow3cell1.getSpannableText());
	 
				row5cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row5cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow5cell1 = new N4TemplatePortionBuilder(data);
				// The RFQ part is optional; when referencedRFQNumber is unset the context line
				// starts with the delivery address icon.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"referencedRFQNumber",null))
				{
					cellContentrow5cell1.appendIcon("RequestForQuote", false);
					cellContentrow5cell1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "referencedRFQNumber")));
					cellContentrow5cell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				cellContentrow5cell1.appendIcon("DeliveryAddress", false);
				cellContentrow5cell1.appendValue(data.getDeliveryAddress(), null);
				// The purchaser part adds its own leading dot, so the line never ends with a
				// dangling separator.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"purchaserName",null))
				{
					cellContentrow5cell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					cellContentrow5cell1.appendIcon("UserAccount", false);
					cellContentrow5cell1.appendValue(data.getPurchaserName(), null);
				}
				row5cell1.setContent(cellContentrow5cell1.getSpannableText());
	 
				row5cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row5cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));

				N4TemplatePortionBuilder cellContentrow5cell2 = new N4TemplatePortionBuilder(data);
				// Exactly one of the two saved-date branches is meant to fire, given the opposite
				// slot order of the field name. Example: with poLastSavedDate unset only the
				// second guard holds and the not-saved text is shown.
				if (N4TemplateBuilderBase.whenSetOrNot(data,"poLastSavedDate",null))
				{
					cellContentrow5cell2.appendValue(data.getPoLastSavedDate(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(data,null,"poLastSavedDate"))
				{
					cellContentrow5cell2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
				}
				row5cell2.setContent(cellContentrow5cell2.getSpannableText());
	 
			}					
		};
	}


/**
 * Builds the list placard for an Active purchase order with a supplier address. It has five rows:
 * supplier with amount, supplier address with delivery date, line items beside a status badge, a
 * divider, and a context line whose right cell joins the purchase order number and date. It is the
 * one list layout with a badge and an address row together.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(final N4TemplateRowAPI templateRowAPI, Object o, Object o1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
	Context context = templateRowAPI.getViewContext();
	// The build-time cast throws for another type, and the provider declares its own templateValue
	// from the update argument, shadowing this one.
	final PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) o;

	N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// Each content view is created and formatted before its wrapper. The wrapper is made inside a
	// brace block, so the names autoCell and contentCell can be reused in every row without
	// clashing.
	N4TemplateTextCellView n4TemplateValueCellView1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	n4TemplateValueCellView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView1_1.setLineSpacing(2);
	n4TemplateValueCellView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView1_1);
		r1.addCell(autoCell);
	}
	// The amount cell is a PRIMARY value cell placed in a CONTENT_SIZE wrapper.
	N4TemplateValueCellView n4TemplateValueCellView1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	n4TemplateValueCellView1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	n4TemplateValueCellView1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		contentCell.setContentView(n4TemplateValueCellView1_2);
		r1.addCell(contentCell);
	}
	templateRowAPI.addRow(r1);

	N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// Despite the shared naming pattern, this is a text cell and takes SECONDARY text formatting
	// for the supplier address.
	N4TemplateTextCellView n4TemplateValueCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	n4TemplateValueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView2.setLineSpacing(2);
	n4TemplateValueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView2);
		r2.addCell(autoCell);
	}
	// The SECONDARY value cell on the right of row two receives the delivery date.
	N4TemplateValueCellView n4TemplateValueCellView3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	n4TemplateValueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	n4TemplateValueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		contentCell.setContentView(n4TemplateValueCellView3);
		r2.addCell(contentCell);
	}
	templateRowAPI.addRow(r2);

	N4TemplateRow r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateTextCellView n4TemplateValueCellView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
	n4TemplateValueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView4.setLineSpacing(2);
	// The line items cell is aligned to TOP instead of TEXT_BASELINE, because its row partner is a
	// badge, not text.
	n4TemplateValueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView4);
		r3.addCell(autoCell);
	}
	// The badge is built with only the context; its size cap is set to M and it is centred
	// vertically. It gets no horizontal alignment or formatting class.
	N4TemplateBadgeCellView n4TemplateValueCellView5 = new N4TemplateBadgeCellView(context);
	n4TemplateValueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
	n4TemplateValueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	{
		N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		contentCell.setContentView(n4TemplateValueCellView5);
		r3.addCell(contentCell);
	}
	templateRowAPI.addRow(r3);

	N4TemplateRow r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// The divider has the same construction as in all fillers and is never updated.
	N4TemplateHorizontalDividerCellView n4TemplateValueCellView6 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
	n4TemplateValueCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView6);
		r4.addCell(autoCell);
	}
	templateRowAPI.addRow(r4);

	N4TemplateRow r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateTextCellView n4TemplateValueCellView7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	n4TemplateValueCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView7.setLineSpacing(2);
	n4TemplateValueCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView7);
		r5.addCell(autoCell);
	}
	// The right context cell is a CONTEXT text cell in an AUTO_SIZE wrapper; it shows the number
	// and date joined by a dot.
	N4TemplateTextCellView n4TemplateValueCellView7_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	n4TemplateValueCellView7_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	n4TemplateValueCellView7_1.setLineSpacing(2);
	n4TemplateValueCellView7_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView7_1);
		r5.addCell(autoCell);
	}
	templateRowAPI.addRow(r5);

	// The provider captures the eight content views by effectively final locals and refills them
	// on each update.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object value, Object status, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// This templateValue shadows the build-time one; every read below uses the update
			// argument.
			final PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) value;

			//r1r1
			n4TemplateValueCellView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder1_1 = new N4TemplatePortionBuilder(templateValue);
			// Supplier rendering is the four-case scheme: both names, name only, company only, or
			// the translated purchase order number when neither is set.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", null)) {
				builder1_1.appendValue(templateValue.getSupplierCompanyName(), null);
				builder1_1.appendDeemphasis();
				builder1_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder1_1.appendValue(templateValue.getSupplierName(), null);
				builder1_1.endDeemphasis();
			}
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", "supplierCompanyName")) {
				builder1_1.appendValue(templateValue.getSupplierName(), null);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", "supplierName")) {
				builder1_1.appendValue(templateValue.getSupplierCompanyName(), null);
			}
			// The neither-name fallback shows the purchase order number. The right context cell
			// also always shows it, so such a value displays the number twice.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierCompanyName")) {
				builder1_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue,"poNumber")));
			}
			n4TemplateValueCellView1_1.setContent(builder1_1.getSpannableText());
			//r1r2
			n4TemplateValueCellView1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder1_2 = new N4TemplatePortionBuilder(templateValue);
			builder1_2.appendValue(templateValue.getPoAmount(), null);
			n4TemplateValueCellView1_2.setContent(builder1_2.getSpannableText());

			//r2r1
			n4TemplateValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder2_1 = new N4TemplatePortionBuilder(templateValue);
			// The supplier address is read unguarded, on the basis that this variant is chosen
			// only when the address was defined.
			builder2_1.appendValue(templateValue.getSupplierAddress(), null);
			n4TemplateValueCellView2.setContent(builder2_1.getSpannableText());
			//r2r2
			n4TemplateValueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder2_2 = new N4TemplatePortionBuilder(templateValue);
			builder2_2.appendValue(templateValue.getDeliveryDate(), null);
			n4TemplateValueCellView3.setContent(builder2_2.getSpannableText());

			//r3r1
			n4TemplateValueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			n4TemplateValueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

			N4TemplatePortionBuilder builder3_1 = new N4TemplatePortionBuilder(templateValue);
			// The line items go into the TOP-aligned text cell beside the badge.
			builder3_1.appendValue(templateValue.getLineItems(), null);
			n4TemplateValueCellView4.setContent(builder3_1.getSpannableText());

			//r3r2
			n4TemplateValueCellView5.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getPoProcessingStatus()), null);
			// The badge text, set on the line just before, is the processing status made into a
			// string by objectToString, in setText's middle slot. The badge is not given content
			// through a portion builder. It gets a temporal value, a state status level through
			// setStateStatusLevel instead of setStatusLevel, and display mode NORMAL.
			n4TemplateValueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			n4TemplateValueCellView5.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));

			//r5r1
			n4TemplateValueCellView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			n4TemplateValueCellView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

			N4TemplatePortionBuilder builder5_1 = new N4TemplatePortionBuilder(templateValue);
			// The RFQ section is optional and ends in a dot; the delivery address that follows is
			// always present.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null)) {
				builder5_1.appendIcon("RequestForQuote", false);
				builder5_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue,"referencedRFQNumber")));
				builder5_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			builder5_1.appendIcon("DeliveryAddress", false);
			builder5_1.appendValue(templateValue.getDeliveryAddress(), null);
			// The purchaser section begins with its dot, so separators only ever appear between
			// two shown parts.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
				builder5_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder5_1.appendIcon("UserAccount", false);
				builder5_1.appendValue(templateValue.getPurchaserName(), null);
			}
			n4TemplateValueCellView7.setContent(builder5_1.getSpannableText());

			//r5r2
			n4TemplateValueCellView7_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			n4TemplateValueCellView7_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

			N4TemplatePortionBuilder builder7_1 = new N4TemplatePortionBuilder(templateValue);
			// The number comes first, then a dot, then the order date, all unguarded. Example: a
			// number for which the translation gives a PO label, followed by a dot and the date.
			builder7_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue,"poNumber")));
			builder7_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder7_1.appendValue(templateValue.getPoDate(), null);
			n4TemplateValueCellView7_1.setContent(builder7_1.getSpannableText());
		}
	};
}


  // Builds the placard list rows for an active purchase order without supplier address and
  // returns a provider that fills their cells with the values of a purchase order.
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(
    final N4TemplateRowAPI api, final Object itemValue, final Object headerValue,
    final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

    // Builds the list placard for an Active purchase order without a supplier address. It has five
    // rows: supplier or number with amount, line items with delivery date, a one-space filler
    // beside the status badge, a divider, and the context line with number and date. Several local
    // names differ from what their cells show; the comments below follow what is written into each
    // cell.
    final Context ctx = api.getViewContext();
    // The cast happens at build time and throws for a wrong type; the provider reads its own cast
    // of the update argument instead.
    final PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) itemValue;

    // orderNr
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row1cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // orderNrCell displays the supplier text and falls back to the purchase order number only when
    // both supplier names are unset.
    final N4TemplateTextCellView orderNrCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.PRIMARY);
    orderNrCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    orderNrCell.setLineSpacing(2);
    orderNrCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1cell1View.setContentView(orderNrCell);
    row1.addCell(row1cell1View);

    // amountCell
    final N4TemplateCellView row1cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // amountCell is the PRIMARY value cell for the purchase order amount.
    final N4TemplateValueCellView amountCell = new N4TemplateValueCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateValueCellView.FormattingClass.PRIMARY);
    amountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1cell2View.setContentView(amountCell);
    row1.addCell(row1cell2View);
    api.addRow(row1);

    // row number 2
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row2cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // lineItemsLabelCell, in the left of row two, receives the line items.
    final N4TemplateTextCellView lineItemsLabelCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.ADDITIONAL);
    lineItemsLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    lineItemsLabelCell.setLineSpacing(2);
    lineItemsLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2cell1View.setContentView(lineItemsLabelCell);
    row2.addCell(row2cell1View);

    // delivery date
    final N4TemplateCellView row2cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // lineItemsCell, the SECONDARY value cell on the right of row two, receives the delivery date,
    // not the line items.
    final N4TemplateValueCellView lineItemsCell = new N4TemplateValueCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateValueCellView.FormattingClass.SECONDARY);
    lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2cell2View.setContentView(lineItemsCell);
    row2.addCell(row2cell2View);
    api.addRow(row2);

    // row number 3
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row3cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // deliveryDateLabelCell receives only a medium space on update and is top aligned, giving the
    // badge on its right a left-hand partner in row three.
    final N4TemplateTextCellView deliveryDateLabelCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.ADDITIONAL);
    deliveryDateLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    deliveryDateLabelCell.setLineSpacing(2);
    deliveryDateLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    row3cell1View.setContentView(deliveryDateLabelCell);
    row3.addCell(row3cell1View);

    // cellValuePOState
    final N4TemplateCellView row3cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The status badge is built with the context alone, capped at size M and centred; the provider
    // fills its text from the processing status.
    final N4TemplateBadgeCellView statusBadgeCell = new N4TemplateBadgeCellView(ctx);
    statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    row3cell2View.setContentView(statusBadgeCell);
    row3.addCell(row3cell2View);
    api.addRow(row3);

    // separator row
    final N4TemplateRow separatorRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView separatorRow1Cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The separator is the same divider view as everywhere else, created with content sizing, no
    // cell size and false.
    final N4TemplateHorizontalDividerCellView separatorView = new N4TemplateHorizontalDividerCellView(ctx, 
        N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
        N4TemplateCellBaseContentAPI.CellSize.NONE, 
        false);
    separatorView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    separatorRow1Cell1View.setContentView(separatorView);
    separatorRow1.addCell(separatorRow1Cell1View);
    api.addRow(separatorRow1);

    // row number 4
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row4cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // addressCell holds the full context line: optional RFQ, delivery address, optional purchaser.
    final N4TemplateTextCellView addressCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.CONTEXT);
    addressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    addressCell.setLineSpacing(2);
    addressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4cell1View.setContentView(addressCell);
    row4.addCell(row4cell1View);

    // order number and date
    final N4TemplateCellView row4cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // dateCell holds the purchase order number, a dot and the order date, not only a date.
    final N4TemplateTextCellView dateCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.CONTEXT);
    dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    dateCell.setLineSpacing(2);
    dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4cell2View.setContentView(dateCell);
    row4.addCell(row4cell2View);
    api.addRow(row4);

    // The provider captures the seven content views declared final above and rewrites each on
    // every updateTemplate call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object itemValue, Object headerValue, 
              N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
            // cv is the typed update-time value; the build-time value named value is not read
            // inside the provider.
            final PurchaseOrderTemplateValue cv = (PurchaseOrderTemplateValue)itemValue;
              // The explicit type witnesses on chooseValue do not change the call; they spell out
              // the type that inference would pick from the enum arguments.
              orderNrCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              orderNrCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              final N4TemplatePortionBuilder content = new N4TemplatePortionBuilder(cv);
              {// begin supplier or order number
                // The begin and end markers only label blocks. The guards are the four-case
                // supplier scheme: CompanyA with NameB gives CompanyA, then a de-emphasised dot
                // and NameB; NameB alone gives NameB; CompanyA alone gives CompanyA.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(cv, "supplierCompanyName", null)) {
                  {// begin SUPPLIER_COMPANY_NAME . SUPPLIER_NAME
                    content.appendValue(cv.getSupplierCompanyName(), null);
                    // deemphasis
                    content.appendDeemphasis();
                    content.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    content.appendValue(cv.getSupplierName(), null);
                    // endDeemphasis
                    content.endDeemphasis();
                  }// end SUPPLIER_COMPANY_NAME . SUPPLIER_NAME
                }// end when SUPPLIER_NAME && SUPPLIER_COMPANY_NAME
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "supplierName", "supplierCompanyName")) {
                  {// begin SUPPLIER_NAME
                    content.appendValue(cv.getSupplierName(), null);
                  }// end SUPPLIER_NAME
                }// end when SUPPLIER_NAME
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "supplierCompanyName", "supplierName")) {
                  {// begin SUPPLIER_COMPANY_NAME
                    content.appendValue(cv.getSupplierCompanyName(), null);
                  }// end SUPPLIER_COMPANY_NAME
                }// end when SUPPLIER_COMPANY_NAME
                // Only with both supplier names unset is the translated number used, and dateCell
                // also shows the number on every update.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(cv, null, "supplierCompanyName")) {
                  {// begin translate with params
                    content.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", 
                                                                                                                                                                                            PathSelector.select(cv, "poNumber")));
                  }// end translate with params
                }// end when neither supplierName nor supplierCompanyName
              }// end supplier or order number
              orderNrCell.setContent(content.getSpannableText());
              amountCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              amountCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              final N4TemplatePortionBuilder content1 = new N4TemplatePortionBuilder(cv);
              {// begin PO_AMOUNT
                // The amount is appended unguarded.
                content1.appendValue(cv.getPoAmount(), null);
              }// end PO_AMOUNT
              amountCell.setContent(content1.getSpannableText());
              lineItemsLabelCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              lineItemsLabelCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content2 = new N4TemplatePortionBuilder(cv);
              {// begin LINE_ITEMS
                // The line items fill the left of row two through lineItemsLabelCell.
                content2.appendValue(cv.getLineItems(), null);
              }// end LINE_ITEMS
              lineItemsLabelCell.setContent(content2.getSpannableText());
              lineItemsCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              lineItemsCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              final N4TemplatePortionBuilder content3 = new N4TemplatePortionBuilder(cv);
              {// begin DELIVERY_DATE
                // The delivery date fills lineItemsCell on the right of row two.
                content3.appendValue(cv.getDeliveryDate(), null);
              }// end DELIVERY_DATE
              lineItemsCell.setContent(content3.getSpannableText());
              deliveryDateLabelCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              deliveryDateLabelCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              // This cell's builder receives nothing but a medium space, so the left side of the
              // badge row carries no model data.
              final N4TemplatePortionBuilder content4 = new N4TemplatePortionBuilder(cv);
              // space
              content4.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
              deliveryDateLabelCell.setContent(content4.getSpannableText());
              {// cell content value
                // status badge
                statusBadgeCell.setText(null,
                                        N4TemplateBuilderBase.objectToString(cv.getPoProcessingStatus()),
                                        null);
                // Around the status text set just before, the badge gets its temporal value, its
                // state status level and NORMAL display mode, all from chooseValue with matching
                // second and third arguments.
                statusBadgeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                statusBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                statusBadgeCell.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, 
                                                                                                                RibbonAndBadgeCellDisplayMode.NORMAL,
                                                                                                                RibbonAndBadgeCellDisplayMode.NORMAL));
              }// end cell content value
              addressCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              addressCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content5 = new N4TemplatePortionBuilder(cv);
              {// begin when REFERENCED_R_F_Q_NUMBER
                // The RFQ icon, translated RFQ number and trailing dot are added only when
                // referencedRFQNumber is set.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "referencedRFQNumber", null)) {
                  {// begin string icon
                    content5.appendIcon("RequestForQuote", false);
                  }// end string icon
                  {// begin translate with params
                    content5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", 
                                                                                                                                                                                                        PathSelector.select(cv, "referencedRFQNumber")));
                  }// end translate with params
                  // separator
                  content5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
              }// end when REFERENCED_R_F_Q_NUMBER
              {// begin DELIVERY_ADDRESS
                {// begin string icon
                  content5.appendIcon("DeliveryAddress", false);
                }// end string icon
                content5.appendValue(cv.getDeliveryAddress(), null);
              }// end DELIVERY_ADDRESS
              {// begin when PURCHASER_NAME is set
                // The purchaser part is optional and opens with the dot, so the line ends cleanly
                // with the address when it is absent.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "purchaserName", null)) {
                  {// begin separator
                    content5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  }// end separator
                  {// begin string icon
                    content5.appendIcon("UserAccount", false);
                  }// end string icon
                  {// begin PURCHASER_NAME
                    content5.appendValue(cv.getPurchaserName(), null);
                  }// end PURCHASER_NAME
                }
              }// end when PURCHASER_NAME is set
              addressCell.setContent(content5.getSpannableText());
              dateCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              dateCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content7 = new N4TemplatePortionBuilder(cv);
              {// begin translate with params
                // The number is read by the field name poNumber and passed under key number;
                // renaming the field requires editing this string.
                content7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", 
                                                                                                                                                                                        PathSelector.select(cv, "poNumber")));
              }// end translate with params
              // separator
              content7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              {// begin PO_DATE
                content7.appendValue(cv.getPoDate(), null);
              }// end PO_DATE
              dateCell.setContent(content7.getSpannableText());
          }// end updateTemplate
        };// end return new TemplateUpdateProvider
  }

	// Adds the purchase order header rows and cells to the template API and returns a provider
	// that fills their content from a purchase order value.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object contentProvider, Object contentSelector, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		// Builds the header placard for a Generic purchase order with a supplier address. It has
		// seven rows: merchant with purchase order number, a divider, supplier with amount,
		// supplier address with delivery date, line items alone, a second divider, and the context
		// line with order date. The header puts a merchant line and divider above the list
		// placard's rows.
		Context context = rowAPI.getViewContext();
		// The build-time cast throws for a wrong type; the provider uses its own cast of the
		// update argument.
		PurchaseOrderTemplateValue purchaseOrder = (PurchaseOrderTemplateValue) contentProvider;
		// row, cell and divider are reassigned for each row and wrapper. Each is added before
		// reassignment, and only the content views are kept final for the provider.
		N4TemplateRow row;
		N4TemplateCellView cell;
		N4TemplateHorizontalDividerCellView divider;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The merchant name cell uses ADDITIONAL text, like the number beside it, so the top line
		// is lighter than the supplier line below.
		final N4TemplateTextCellView merchantName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		merchantName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		merchantName.setLineSpacing(2);
		merchantName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(merchantName);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// In the header the purchase order number is an ADDITIONAL text cell in a CONTENT_SIZE
		// wrapper, not a value cell as in the list placards.
		final N4TemplateTextCellView poNumber = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		poNumber.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		poNumber.setLineSpacing(2);
		poNumber.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(poNumber);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The first divider separates the merchant line from the supplier block; the second one,
		// built the same way further down, separates the line items from the context line.
		divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView supplier = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		supplier.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		supplier.setLineSpacing(2);
		supplier.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(supplier);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView poAmount = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		poAmount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		poAmount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(poAmount);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView supplierAddress = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		supplierAddress.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		supplierAddress.setLineSpacing(2);
		supplierAddress.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(supplierAddress);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView deliveryDate = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		deliveryDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		deliveryDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(deliveryDate);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Line items get a row to themselves with a single AUTO_SIZE cell.
		final N4TemplateTextCellView lineItems = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		lineItems.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		lineItems.setLineSpacing(2);
		lineItems.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(lineItems);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView deliveryAddress = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		deliveryAddress.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		deliveryAddress.setLineSpacing(2);
		deliveryAddress.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(deliveryAddress);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView poDate = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		poDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		poDate.setLineSpacing(2);
		poDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(poDate);
		row.addCell(cell);
		rowAPI.addRow(row);
		// The provider captures the nine content views and refills them on each update; the
		// dividers are left as built.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object contentProvider, Object contentSelector, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
			{
				// model is the update-time value and the only one read below.
				PurchaseOrderTemplateValue model = (PurchaseOrderTemplateValue) contentProvider;
				merchantName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				merchantName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getMerchantName(), null);
				merchantName.setContent(builder.getSpannableText());
				poNumber.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				poNumber.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The top right cell always shows the translated number, with poNumber selected by
				// name under the key number.
				builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(model, "poNumber")));
				poNumber.setContent(builder.getSpannableText());
				supplier.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				supplier.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The supplier line follows the four cases. When neither name is set it falls back
				// to the number, so the header then shows the number in two places.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "supplierName", null)
						&& N4TemplateBuilderBase.whenSetOrNot(model, "supplierCompanyName", null))
				{
					builder.appendValue(model.getSupplierCompanyName(), null);
					builder.appendDeemphasis();
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendValue(model.getSupplierName(), null);
					builder.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(model, "supplierName", "supplierCompanyName"))
				{
					builder.appendValue(model.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(model, "supplierCompanyName", "supplierName"))
				{
					builder.appendValue(model.getSupplierCompanyName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(model, null, "supplierName")
						&& N4TemplateBuilderBase.whenSetOrNot(model, null, "supplierCompanyName"))
				{
					builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(model, "poNumber")));
				}
				supplier.setContent(builder.getSpannableText());
				poAmount.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				poAmount.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getPoAmount(), null);
				poAmount.setContent(builder.getSpannableText());
				supplierAddress.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				supplierAddress.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The supplier address is appended without a guard, in line with the id that
				// routes here.
				builder.appendValue(model.getSupplierAddress(), null);
				supplierAddress.setContent(builder.getSpannableText());
				deliveryDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				deliveryDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getDeliveryDate(), null);
				deliveryDate.setContent(builder.getSpannableText());
				lineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				lineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// Line items are appended into their single-cell row.
				builder.appendValue(model.getLineItems(), null);
				lineItems.setContent(builder.getSpannableText());
				deliveryAddress.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				deliveryAddress.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The context line adds optional RFQ, the address and optional purchaser, with
				// dots only between parts.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "referencedRFQNumber", null))
				{
					builder.appendIcon("RequestForQuote", false);
					builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(model, "referencedRFQNumber")));
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder.appendIcon("DeliveryAddress", false);
				builder.appendValue(model.getDeliveryAddress(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "purchaserName", null))
				{
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendIcon("UserAccount", false);
					builder.appendValue(model.getPurchaserName(), null);
				}
				deliveryAddress.setContent(builder.getSpannableText());
				poDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				poDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The order date alone fills the right context cell.
				builder.appendValue(model.getPoDate(), null);
				poDate.setContent(builder.getSpannableText());
			}
		};
	}

                                                                                                                      
    /**
     * Builds the header placard for a Generic purchase order without a supplier address. It has
     * six rows: merchant with purchase order number, a divider, supplier with amount, line items
     * with delivery date, a second divider, and the context line with order date. The provider it
     * returns fills the nine content cells each time it is called.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(N4TemplateRowAPI templateAPI, Object value, Object parentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType parentStyleType) {
        // The context is final here, though it is only used while the rows are built; the provider
        // reads none of the build-time locals except the content views.
        final Context context = templateAPI.getViewContext();
        // The build-time cast throws for a wrong type; the provider recasts its own argument into
        // value1.
        PurchaseOrderTemplateValue current = (PurchaseOrderTemplateValue)value;
    
    /* ROWS       */
    
            
            N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                // Cells are numbered by row, with row 101 for the merchant line, 201 for the first
                // divider, 301 for supplier, 401 for line items, 501 for the second divider and
                // 601 for context.
                final N4TemplateTextCellView cell101  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                
                cell101.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell101.setLineSpacing(2);
                
                
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView1011.setContentView( cell101);
                
                row101.addCell (cellView1011);
            
                
                N4TemplateCellView cellView1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                
                // The purchase order number is an ADDITIONAL text cell on the right of the first
                // row.
                final N4TemplateTextCellView cell102  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                
                cell102.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell102.setLineSpacing(2);
                
                
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView1012.setContentView( cell102);
                
                row101.addCell (cellView1012);
            
        templateAPI.addRow (row101);
    
            
            N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                
            
                // The first divider has the usual arguments and is not referenced again after
                // being added.
                N4TemplateHorizontalDividerCellView horizontalDivider1  = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,false);
                horizontalDivider1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                
        
            cellView2011.setContentView(horizontalDivider1);
        
                
                row201.addCell (cellView2011);
            
        templateAPI.addRow (row201);
    
            
            N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView3011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell301  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                
                cell301.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell301.setLineSpacing(2);
                
                
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView3011.setContentView( cell301);
                
                row301.addCell (cellView3011);
            
                
                N4TemplateCellView cellView3012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                
                // cell302 is the PRIMARY value cell for the amount.
                final N4TemplateValueCellView cell302 =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                
                cell302.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView3012.setContentView( cell302);
                
                row301.addCell (cellView3012);
            
        templateAPI.addRow (row301);
    
            
            N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView4011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell401  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                
                cell401.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell401.setLineSpacing(2);
                
                
                cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView4011.setContentView( cell401);
                
                row401.addCell (cellView4011);
            
                
                N4TemplateCellView cellView4012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                
                // cell402 is the SECONDARY value cell that receives the delivery date beside the
                // line items.
                final N4TemplateValueCellView cell402 =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                
                cell402.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView4012.setContentView( cell402);
                
                row401.addCell (cellView4012);
            
        templateAPI.addRow (row401);
    
            
            N4TemplateRow row501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView5011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                
            
                N4TemplateHorizontalDividerCellView horizontalDivider2  = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,false);
                horizontalDivider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                
        
            cellView5011.setContentView(horizontalDivider2);
        
                
                row501.addCell (cellView5011);
            
        templateAPI.addRow (row501);
    
            
            N4TemplateRow row601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView6011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell601  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                
                cell601.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell601.setLineSpacing(2);
                
                
                cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView6011.setContentView( cell601);
                
                row601.addCell (cellView6011);
            
                
                N4TemplateCellView cellView6012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                // cell602, the right context cell, receives the order date.
                final N4TemplateTextCellView cell602  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                
                cell602.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell602.setLineSpacing(2);
                
                
                cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView6012.setContentView( cell602);
                
                row601.addCell (cellView6012);
            
        templateAPI.addRow (row601);
    
        // The provider's updateTemplate parameters reuse the filler's names, so inside it value is
        // the update-time object.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            
        @Override
            public void updateTemplate(final Object value, final Object parentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType parentStyleType)
            {
                // value1 is the typed form of the update argument; every cell below reads from it.
                final PurchaseOrderTemplateValue value1 = (PurchaseOrderTemplateValue) value;
                    
    /* fill row  : row101                                                                                          */
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb1011 = 
                        new N4TemplatePortionBuilder(value1);
    
                tb1011.appendValue(value1.getMerchantName(), null);
                    cell101.setContent(tb1011.getSpannableText());
                    
    /* fill row  : row101                                                                                          */
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb1021 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The explicit Object type witness on PathSelector.select does not alter the
                // result passed under the key number.
                tb1021.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.<Object>select(value1,"poNumber")) );
                    cell102.setContent(tb1021.getSpannableText());
                    
    /* fill row  : row301                                                                                          */
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb3011 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The four supplier guards appear here with block comments naming each case; the
                // de-emphasis covers the dot and the supplier name.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"supplierName",null) && N4TemplateBuilderBase.whenSetOrNot(value1,"supplierCompanyName",null) )
                {
                    
 /* supplierName supplierCompanyName */
                
                tb3011.appendValue(value1.getSupplierCompanyName(),  null);
                    tb3011.appendDeemphasis();
                    tb3011.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                
                tb3011.appendValue(value1.getSupplierName(),  null);
                
                    tb3011.endDeemphasis();
                
                }
            
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"supplierName", "supplierCompanyName") ) 
                {
                    
 /* supplierName */
                
                
                tb3011.appendValue(value1.getSupplierName(),  null);
                
                }
            
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"supplierCompanyName", "supplierName") ) 
                {
                    
 /* supplierCompanyName */
                
                
                tb3011.appendValue(value1.getSupplierCompanyName(),  null);
                
                }
            
                // With neither supplier name set, the supplier line shows the number as well,
                // matching cell102.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value1, null, "supplierCompanyName") )
                {
                    
 /* neither supplierName nor supplierCompanyName */
                
                tb3011.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.<Object>select(value1,"poNumber")) );
                
                }
            
                    cell301.setContent(tb3011.getSpannableText());
                    
    /* fill row  : row301                                                                                          */
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb3021 = 
                        new N4TemplatePortionBuilder(value1);
    
                tb3021.appendValue(value1.getPoAmount(), null);
                    cell302.setContent(tb3021.getSpannableText());
                    
    /* fill row  : row401                                                                                          */
                    cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb4011 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The line items fill the left of row 401.
                tb4011.appendValue(value1.getLineItems(), null);
                    cell401.setContent(tb4011.getSpannableText());
                    
    /* fill row  : row401                                                                                          */
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb4021 = 
                        new N4TemplatePortionBuilder(value1);
    
                tb4021.appendValue(value1.getDeliveryDate(), null);
                    cell402.setContent(tb4021.getSpannableText());
                    
    /* fill row  : row601                                                                                          */
                    cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb6011 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The optional RFQ part is followed by the required address and the optional
                // purchaser, with dots only where two parts meet.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"referencedRFQNumber",null)  ) 
                {
                    
                tb6011.appendIcon("RequestForQuote",  false);
                
                tb6011.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.<Object>select(value1,"referencedRFQNumber")) );
                
                tb6011.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
            
                
                tb6011.appendIcon("DeliveryAddress",  false);
                
                tb6011.appendValue(value1.getDeliveryAddress(), null);
                
                
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"purchaserName",null)  ) 
                {
                    tb6011.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                tb6011.appendIcon("UserAccount",  false);
                
                tb6011.appendValue(value1.getPurchaserName(), null);
                
                }
            
                    cell601.setContent(tb6011.getSpannableText());
                    
    /* fill row  : row601                                                                                          */
                    cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb6021 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The order date is appended unguarded.
                tb6021.appendValue(value1.getPoDate(), null);
                    cell602.setContent(tb6021.getSpannableText());
                
        }
        };
    }


    /**
     * Builds the header placard for a Draft purchase order with a supplier address. It has seven
     * rows: merchant with a draft label, a divider, supplier with amount, supplier address with
     * delivery date, line items alone, a divider, and the context line with the last saved date or
     * not-saved text. Where the Generic header shows a number, this one shows the draft label.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(N4TemplateRowAPI rowBuilder, Object value, Object params, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType) {
        final Context ctx = rowBuilder.getViewContext();

        // The build-time cast throws for a wrong type; the provider declares its own local of the
        // same name from the update argument.
        final PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) value;

        //Row 1
        final N4TemplateRow rowBuilder2622171f3205c52547828756d250ebf6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr25a8130464f80e6de70577475cd89c66 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Content views are named by row and column, cell101 to cell702. The wrapper and row
        // locals carry long generated suffixes and are used only while building.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr25a8130464f80e6de70577475cd89c66.setContentView(cell101);
        rowBuilder2622171f3205c52547828756d250ebf6.addCell(cellWr25a8130464f80e6de70577475cd89c66);

        final N4TemplateCellView cellWr15f7ce8a9453c4a08bdc7fbc6e2a204b = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The top right cell is an ADDITIONAL text cell that always gets the draft translation.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr15f7ce8a9453c4a08bdc7fbc6e2a204b.setContentView(cell102);
        rowBuilder2622171f3205c52547828756d250ebf6.addCell(cellWr15f7ce8a9453c4a08bdc7fbc6e2a204b);

        rowBuilder.addRow(rowBuilder2622171f3205c52547828756d250ebf6);

        //Row 2
        final N4TemplateRow rowBuildere2f6d23fb8d3b28948c215f86e5672a9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr82b640ca535267039d5aabd2997d62d7 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both dividers use the same arguments and are never filled.
        final N4TemplateHorizontalDividerCellView cellSepe4e143e8aa4ab66a32c2ee3ae3bddd97 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellSepe4e143e8aa4ab66a32c2ee3ae3bddd97.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellWr82b640ca535267039d5aabd2997d62d7.setContentView(cellSepe4e143e8aa4ab66a32c2ee3ae3bddd97);
        rowBuildere2f6d23fb8d3b28948c215f86e5672a9.addCell(cellWr82b640ca535267039d5aabd2997d62d7);

        rowBuilder.addRow(rowBuildere2f6d23fb8d3b28948c215f86e5672a9);

        //Row 3
        final N4TemplateRow rowBuilder705f96b98968ddbd7c25aaa4a7df3436 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWrfc0d67e9343a877bb42b99411be39484 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrfc0d67e9343a877bb42b99411be39484.setContentView(cell301);
        rowBuilder705f96b98968ddbd7c25aaa4a7df3436.addCell(cellWrfc0d67e9343a877bb42b99411be39484);

        final N4TemplateCellView cellWrbc1f1cd1d5aa7a5e6c980bf4680331b0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrbc1f1cd1d5aa7a5e6c980bf4680331b0.setContentView(cell302);
        rowBuilder705f96b98968ddbd7c25aaa4a7df3436.addCell(cellWrbc1f1cd1d5aa7a5e6c980bf4680331b0);

        rowBuilder.addRow(rowBuilder705f96b98968ddbd7c25aaa4a7df3436);

        //Row 4
        final N4TemplateRow rowBuildere5216822fec517e706978f3d1733fc54 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr2dbefd19608cd7ac58d3d74e995ed7b0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell401 takes SECONDARY text for the supplier address, with the delivery date value cell
        // beside it.
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr2dbefd19608cd7ac58d3d74e995ed7b0.setContentView(cell401);
        rowBuildere5216822fec517e706978f3d1733fc54.addCell(cellWr2dbefd19608cd7ac58d3d74e995ed7b0);

        final N4TemplateCellView cellWr05fc6c495f61a99a2c7f51cc0dd08009 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr05fc6c495f61a99a2c7f51cc0dd08009.setContentView(cell402);
        rowBuildere5216822fec517e706978f3d1733fc54.addCell(cellWr05fc6c495f61a99a2c7f51cc0dd08009);

        rowBuilder.addRow(rowBuildere5216822fec517e706978f3d1733fc54);

        //Row 5
        final N4TemplateRow rowBuilder40f0fbd663f54b5b1ca1cce8f8213b8d = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr46655af5025c5627971296a58805e317 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell501 sits alone in row five and receives the line items.
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr46655af5025c5627971296a58805e317.setContentView(cell501);
        rowBuilder40f0fbd663f54b5b1ca1cce8f8213b8d.addCell(cellWr46655af5025c5627971296a58805e317);

        rowBuilder.addRow(rowBuilder40f0fbd663f54b5b1ca1cce8f8213b8d);

        //Row 6
        final N4TemplateRow rowBuilder0e9ccf0a0cda1aeb912cb401dcbc69ab = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr2b28936aa629db34fd1887551c4b4e75 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cellSep866f5895b87301d7eaf7d2ca96760ef3 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellSep866f5895b87301d7eaf7d2ca96760ef3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellWr2b28936aa629db34fd1887551c4b4e75.setContentView(cellSep866f5895b87301d7eaf7d2ca96760ef3);
        rowBuilder0e9ccf0a0cda1aeb912cb401dcbc69ab.addCell(cellWr2b28936aa629db34fd1887551c4b4e75);

        rowBuilder.addRow(rowBuilder0e9ccf0a0cda1aeb912cb401dcbc69ab);

        //Row 7
        final N4TemplateRow rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr3f6b992924a377fc872542d3e0ad9940 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr3f6b992924a377fc872542d3e0ad9940.setContentView(cell701);
        rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2.addCell(cellWr3f6b992924a377fc872542d3e0ad9940);

        final N4TemplateCellView cellWr6ff2921a87ca11942a00fbc8a8523f63 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell702 receives either the last saved date or the not-saved translation.
        final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr6ff2921a87ca11942a00fbc8a8523f63.setContentView(cell702);
        rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2.addCell(cellWr6ff2921a87ca11942a00fbc8a8523f63);

        rowBuilder.addRow(rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2);

        // The provider captures the nine content views and rewrites them all on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object params, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType) {
                // This local shadows the build-time value of the same name, so updates read the
                // value passed to updateTemplate.
                PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) value;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell101PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell101PortionBuilder.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
                cell101.setContent(purchaseOrderCell101PortionBuilder.getSpannableText());

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell102PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The draft label fills the top right slot that holds the purchase order number in
                // the Generic and Active headers.
                purchaseOrderCell102PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                cell102.setContent(purchaseOrderCell102PortionBuilder.getSpannableText());

                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell301PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", null)) {
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                    purchaseOrderCell301PortionBuilder.appendDeemphasis();
                    purchaseOrderCell301PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                    purchaseOrderCell301PortionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", "supplierCompanyName")) {
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", "supplierName")) {
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                }
                // When neither supplier name is set, the supplier line also falls back to the
                // draft label, so the label then appears twice in the header.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierCompanyName")) {
                    purchaseOrderCell301PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                }
                cell301.setContent(purchaseOrderCell301PortionBuilder.getSpannableText());

                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell302PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell302PortionBuilder.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
                cell302.setContent(purchaseOrderCell302PortionBuilder.getSpannableText());

                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell401PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The supplier address is unguarded, since this variant is chosen for values with
                // a defined address.
                purchaseOrderCell401PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierAddress(), null);
                cell401.setContent(purchaseOrderCell401PortionBuilder.getSpannableText());

                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell402PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell402PortionBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
                cell402.setContent(purchaseOrderCell402PortionBuilder.getSpannableText());

                cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell501PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell501PortionBuilder.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
                cell501.setContent(purchaseOrderCell501PortionBuilder.getSpannableText());

                cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell701PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The context line is made of optional RFQ with trailing dot, the address, and
                // optional purchaser with leading dot.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null)) {
                    purchaseOrderCell701PortionBuilder.appendIcon("RequestForQuote", false);
                    purchaseOrderCell701PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap(
                            "number"
                            , PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
                    purchaseOrderCell701PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                purchaseOrderCell701PortionBuilder.appendIcon("DeliveryAddress", false);
                purchaseOrderCell701PortionBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    purchaseOrderCell701PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    purchaseOrderCell701PortionBuilder.appendIcon("UserAccount", false);
                    purchaseOrderCell701PortionBuilder.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
                }
                cell701.setContent(purchaseOrderCell701PortionBuilder.getSpannableText());

                cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell702PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The two saved-date guards use opposite slots. Example: when poLastSavedDate is
                // set the date is shown; otherwise only the second guard holds and the not-saved
                // text appears.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "poLastSavedDate", null)) {
                    purchaseOrderCell702PortionBuilder.appendValue(purchaseOrderTemplateValue.getPoLastSavedDate(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "poLastSavedDate")) {
                    purchaseOrderCell702PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
                }
                cell702.setContent(purchaseOrderCell702PortionBuilder.getSpannableText());
            }
        };
    }

    
    /*
     * Builds the rows and cells of the draft purchase order header placard
     * (variant without supplier address) and returns an updater that fills
     * them from a purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI,
                                                                                                                                                                                               Object item,
                                                                                                                                                                                               Object extra,
                                                                                                                                                                                               N4TemplateBoxType boxType,
                                                                                                                                                                                               N4BasicTemplateStyleSetType styleSetType) 
    {
        // Only the view creation below uses the context; the provider never reads it.
        final Context context = templateRowAPI.getViewContext(); // useful for creating new views
        // The build-time cast throws for a wrong type; the provider works with the update
        // argument, not with this value.
        PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) item;
        // initTemplateView action
        N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell1Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        templateCell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell1Content.setLineSpacing(2);
        templateCell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell1.setContentView(templateCell1Content);
        templateRow0.addCell(templateCell1);
        N4TemplateCellView templateCell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // templateCell2Content is the ADDITIONAL text cell that always shows the draft label at
        // the top right.
        N4TemplateTextCellView templateCell2Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        templateCell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell2Content.setLineSpacing(2);
        templateCell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell2.setContentView(templateCell2Content);
        templateRow0.addCell(templateCell2);
        templateRowAPI.addRow(templateRow0);
        N4TemplateRow templateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView templateCell4Content = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
        templateCell4Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCell4.setContentView(templateCell4Content);
        templateRow3.addCell(templateCell4);
        templateRowAPI.addRow(templateRow3);
        N4TemplateRow templateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell6 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell6Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        templateCell6Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell6Content.setLineSpacing(2);
        templateCell6Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell6.setContentView(templateCell6Content);
        templateRow5.addCell(templateCell6);
        N4TemplateCellView templateCell7 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // templateCell7Content is the PRIMARY value cell for the amount beside the supplier line.
        N4TemplateValueCellView templateCell7Content = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell7Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell7Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell7.setContentView(templateCell7Content);
        templateRow5.addCell(templateCell7);
        templateRowAPI.addRow(templateRow5);
        N4TemplateRow templateRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell9 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell9Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        templateCell9Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell9Content.setLineSpacing(2);
        templateCell9Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell9.setContentView(templateCell9Content);
        templateRow8.addCell(templateCell9);
        N4TemplateCellView templateCell10 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // templateCell10Content, the SECONDARY value cell, receives the delivery date beside the
        // line items.
        N4TemplateValueCellView templateCell10Content = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        templateCell10Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell10Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell10.setContentView(templateCell10Content);
        templateRow8.addCell(templateCell10);
        templateRowAPI.addRow(templateRow8);
        N4TemplateRow templateRow11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell12 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView templateCell12Content = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
        templateCell12Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCell12.setContentView(templateCell12Content);
        templateRow11.addCell(templateCell12);
        templateRowAPI.addRow(templateRow11);
        N4TemplateRow templateRow13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell14 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell14Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        templateCell14Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell14Content.setLineSpacing(2);
        templateCell14Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell14.setContentView(templateCell14Content);
        templateRow13.addCell(templateCell14);
        N4TemplateCellView templateCell15 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // templateCell15Content receives the last saved date or the not-saved translation.
        N4TemplateTextCellView templateCell15Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        templateCell15Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell15Content.setLineSpacing(2);
        templateCell15Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell15.setContentView(templateCell15Content);
        templateRow13.addCell(templateCell15);
        templateRowAPI.addRow(templateRow13);
        // The content views are not declared final but are never reassigned, so the anonymous
        // provider can capture them as effectively final locals.
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(Object item,
                                       Object extra,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType styleSetType) 
            {
                // The cast result is stored back into the Object parameter, so the variable's
                // static type stays Object; every use below casts again to reach the getters and
                // whenSetOrNot.
                item = (PurchaseOrderTemplateValue) item;
                templateCell1Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell1Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                // Each cell gets a new builder for the cast value, so no text survives from an
                // earlier update.
                N4TemplatePortionBuilder templateCell1PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell1PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getMerchantName(), null);
                templateCell1Content.setContent(templateCell1PortionBuilder.getSpannableText());
                templateCell2Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell2Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell2PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // The top right cell always gets the draft translation, with no model data.
                templateCell2PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                templateCell2Content.setContent(templateCell2PortionBuilder.getSpannableText());
                templateCell6Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                templateCell6Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell6PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // Supplier text follows the four cases. With both names set, the company name is
                // followed by a de-emphasised dot and supplier name.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierCompanyName", null)) {
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierCompanyName(), null);
                    templateCell6PortionBuilder.appendDeemphasis();
                    templateCell6PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierName(), null);
                    templateCell6PortionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierName", "supplierCompanyName")) {
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierCompanyName", "supplierName")) {
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierCompanyName(), null);
                }
                // With neither supplier name set, the draft label is shown here as well as in the
                // top right cell.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), null, "supplierCompanyName")) {
                    templateCell6PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                }
                templateCell6Content.setContent(templateCell6PortionBuilder.getSpannableText());
                templateCell7Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                templateCell7Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell7PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell7PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getPoAmount(), null);
                templateCell7Content.setContent(templateCell7PortionBuilder.getSpannableText());
                templateCell9Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell9Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell9PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // The line items fill the left of the fourth content row, beside the delivery
                // date.
                templateCell9PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getLineItems(), null);
                templateCell9Content.setContent(templateCell9PortionBuilder.getSpannableText());
                templateCell10Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                templateCell10Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell10PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell10PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getDeliveryDate(), null);
                templateCell10Content.setContent(templateCell10PortionBuilder.getSpannableText());
                templateCell14Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell14Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell14PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // The RFQ part is optional; the delivery address icon and address follow it in
                // every case.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "referencedRFQNumber", null)) {
                    templateCell14PortionBuilder.appendIcon("RequestForQuote", false);
                    templateCell14PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select((PurchaseOrderTemplateValue) item, "referencedRFQNumber")));
                    templateCell14PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                templateCell14PortionBuilder.appendIcon("DeliveryAddress", false);
                templateCell14PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getDeliveryAddress(), null);
                // The purchaser part opens with its own dot, so no separator is left over when it
                // is missing.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "purchaserName", null)) {
                    templateCell14PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    templateCell14PortionBuilder.appendIcon("UserAccount", false);
                    templateCell14PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getPurchaserName(), null);
                }
                templateCell14Content.setContent(templateCell14PortionBuilder.getSpannableText());
                templateCell15Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell15Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell15PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // Exactly one of the two saved-date branches is meant to apply. A value without
                // poLastSavedDate shows the not-saved translation.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "poLastSavedDate", null)) {
                    templateCell15PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getPoLastSavedDate(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), null, "poLastSavedDate")) {
                    templateCell15PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
                }
                templateCell15Content.setContent(templateCell15PortionBuilder.getSpannableText());
            }
        };
    }



    /**
     * PLACARD.PurchaseOrderHeader.HEADER.PurchaseOrderHeader.Active.withSupplierAddress.1
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object value, final Object valuePath, final N4TemplateBoxType templateBox, final N4BasicTemplateStyleSetType templateStyleSet) {
        // Builds the header placard for an Active purchase order with a supplier address. It has
        // seven rows: merchant with number, a divider, supplier with amount, supplier address with
        // delivery date, line items beside a status badge, a divider, and the context line with
        // order date. It is the Generic with-address header with the lone line items row given a
        // badge partner.
        final Context n4TemplateContext = templateRowAPI.getViewContext();
        // The build-time cast throws for a wrong type; inside the provider the update argument is
        // cast into a separate local.
        final PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) value;

        final N4TemplateRow templatePartRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot11 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot11.setContentView(cell101);
        templatePartRow1.addCell(templateCellViewSlot11);
        final N4TemplateCellView templateCellViewSlot12 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell102 is an ADDITIONAL text cell that always shows the translated purchase order
        // number.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot12.setContentView(cell102);
        templatePartRow1.addCell(templateCellViewSlot12);
        templateRowAPI.addRow(templatePartRow1);

        final N4TemplateRow templatePartRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot21 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView templateHorizontalDividerCellView21 = new N4TemplateHorizontalDividerCellView(n4TemplateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        templateHorizontalDividerCellView21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellViewSlot21.setContentView(templateHorizontalDividerCellView21);
        templatePartRow2.addCell(templateCellViewSlot21);
        templateRowAPI.addRow(templatePartRow2);

        final N4TemplateRow templatePartRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot31 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot31.setContentView(cell301);
        templatePartRow3.addCell(templateCellViewSlot31);
        final N4TemplateCellView templateCellViewSlot32 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot32.setContentView(cell302);
        templatePartRow3.addCell(templateCellViewSlot32);
        templateRowAPI.addRow(templatePartRow3);

        final N4TemplateRow templatePartRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot41 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell401 takes SECONDARY text for the supplier address; cell402 on its right gets the
        // delivery date.
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot41.setContentView(cell401);
        templatePartRow4.addCell(templateCellViewSlot41);
        final N4TemplateCellView templateCellViewSlot42 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot42.setContentView(cell402);
        templatePartRow4.addCell(templateCellViewSlot42);
        templateRowAPI.addRow(templatePartRow4);

        final N4TemplateRow templatePartRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot51 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        // The line items cell is top aligned because the cell beside it is a badge, not baseline
        // text.
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCellViewSlot51.setContentView(cell501);
        templatePartRow5.addCell(templateCellViewSlot51);
        final N4TemplateCellView templateCellViewSlot52 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge gets only a size cap of M and centre alignment here; text, state level and
        // display mode are set by the provider.
        final N4TemplateBadgeCellView cell502 = new N4TemplateBadgeCellView(n4TemplateContext);
        cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellViewSlot52.setContentView(cell502);
        templatePartRow5.addCell(templateCellViewSlot52);
        templateRowAPI.addRow(templatePartRow5);

        final N4TemplateRow templatePartRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot61 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The second divider separates the badge row from the context line and is never updated.
        final N4TemplateHorizontalDividerCellView templateHorizontalDividerCellView61 = new N4TemplateHorizontalDividerCellView(n4TemplateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        templateHorizontalDividerCellView61.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellViewSlot61.setContentView(templateHorizontalDividerCellView61);
        templatePartRow6.addCell(templateCellViewSlot61);
        templateRowAPI.addRow(templatePartRow6);

        final N4TemplateRow templatePartRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot71 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot71.setContentView(cell701);
        templatePartRow7.addCell(templateCellViewSlot71);
        final N4TemplateCellView templateCellViewSlot72 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot72.setContentView(cell702);
        templatePartRow7.addCell(templateCellViewSlot72);
        templateRowAPI.addRow(templatePartRow7);

        // The provider captures the content views and refills each of them, the badge included, on
        // every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                    final Object value,
                    final Object valuePath,
                    final N4TemplateBoxType templateBox,
                    final N4BasicTemplateStyleSetType templateStyleSet) {
                // The typed value is declared final and assigned on the next line; the result is
                // the same as an initialised declaration.
                final PurchaseOrderTemplateValue purchaseOrderTemplateValue;
                purchaseOrderTemplateValue = (PurchaseOrderTemplateValue)value;
                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder11111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder11111.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
                    cell101.setContent(portionBuilder11111.getSpannableText());
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder21111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The top right cell shows the translated number, with poNumber selected by
                    // name.
                    portionBuilder21111.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
                    cell102.setContent(portionBuilder21111.getSpannableText());
                }
                {
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder31111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The supplier line uses the four cases, falling back to the number when both
                    // names are unset.
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", null)) {
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                        portionBuilder31111.appendDeemphasis();
                        portionBuilder31111.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                        portionBuilder31111.endDeemphasis();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", "supplierCompanyName")) {
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", "supplierName")) {
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierCompanyName")) {
                        portionBuilder31111.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
                    }
                    cell301.setContent(portionBuilder31111.getSpannableText());
                }
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder41111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder41111.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
                    cell302.setContent(portionBuilder41111.getSpannableText());
                }
                {
                    cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder51111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The supplier address is appended unguarded, consistent with the id that
                    // selects this filler.
                    portionBuilder51111.appendValue(purchaseOrderTemplateValue.getSupplierAddress(), null);
                    cell401.setContent(portionBuilder51111.getSpannableText());
                }
                {
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder61111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder61111.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
                    cell402.setContent(portionBuilder61111.getSpannableText());
                }
                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder71111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The line items fill the top-aligned cell beside the badge.
                    portionBuilder71111.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
                    cell501.setContent(portionBuilder71111.getSpannableText());
                }
                {
                    // The badge text is the processing status converted by objectToString and
                    // passed in the middle slot of setText; the badge takes setStateStatusLevel
                    // where text cells take setStatusLevel.
                    cell502.setText(null, N4TemplateBuilderBase.objectToString(purchaseOrderTemplateValue.getPoProcessingStatus()), null);
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
                {
                    cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder91111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The context line is built from optional RFQ, required address and optional
                    // purchaser, with dots only between shown parts.
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null)) {
                        portionBuilder91111.appendIcon("RequestForQuote", false);
                        portionBuilder91111.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
                        portionBuilder91111.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    portionBuilder91111.appendIcon("DeliveryAddress", false);
                    portionBuilder91111.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                        portionBuilder91111.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder91111.appendIcon("UserAccount", false);
                        portionBuilder91111.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
                    }
                    cell701.setContent(portionBuilder91111.getSpannableText());
                }
                {
                    cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder101111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The order date alone fills the right context cell; the number is already in
                    // the top right cell.
                    portionBuilder101111.appendValue(purchaseOrderTemplateValue.getPoDate(), null);
                    cell702.setContent(portionBuilder101111.getSpannableText());
                }
            }
        };
    }


	// Builds the rows of the purchase order header and returns a provider that fills its cells with values.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(N4TemplateRowAPI api, Object data, Object listener, N4TemplateBoxType displayPosition, N4BasicTemplateStyleSetType listItemStyle) {
		// Builds the header placard for an Active purchase order without a supplier address. It
		// has seven rows: merchant with number, a divider, supplier with amount, line items with
		// delivery date, a one-space filler beside the status badge, a divider, and the context
		// line with order date. The nested braces and the row and cell markers only scope and
		// label blocks; the rows are added in the order they appear.
		Context context = api.getViewContext();
		// The build-time cast throws for a wrong type; the provider declares its own templateValue
		// from the update argument, which shadows this one.
		PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) data;
		// cellView and row are reassigned for every wrapper and row, each being added before it is
		// overwritten.
		N4TemplateCellView cellView;
		N4TemplateRow row;
		// The content views are declared final without a value and each is assigned exactly once
		// inside the blocks below; Java's definite assignment rules require that single assignment
		// before the provider can capture them.
		final N4TemplateTextCellView merchantNameCellView;
		final N4TemplateTextCellView poNumberCellView;
		final N4TemplateTextCellView supplierCellView;
		final N4TemplateValueCellView poAmountCellView;
		final N4TemplateTextCellView lineItemsCellView;
		final N4TemplateValueCellView deliveryDateCellView;
		final N4TemplateTextCellView spacerCellView;
		final N4TemplateBadgeCellView statusBadgeCellView;
		final N4TemplateTextCellView contextCellView;
		final N4TemplateTextCellView poDateCellView;
		// The divider variable is not final because it is assigned twice, once per divider row,
		// and the provider never reads it.
		N4TemplateHorizontalDividerCellView horizontalDividerCellView;
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						merchantNameCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							merchantNameCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							merchantNameCellView.setLineSpacing(2);
							merchantNameCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(merchantNameCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						// The purchase order number is an ADDITIONAL text cell at the top right,
						// next to the merchant name.
						poNumberCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							poNumberCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							poNumberCellView.setLineSpacing(2);
							poNumberCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(poNumberCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
						{
							// + Formatting
							horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
							// - Formatting
							cellView.setContentView(horizontalDividerCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						// supplierCellView is the PRIMARY text cell for the supplier line, paired
						// with the amount value cell.
						supplierCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						{
							// + Formatting
							supplierCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							supplierCellView.setLineSpacing(2);
							supplierCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(supplierCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						poAmountCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
						{
							// + Formatting
							poAmountCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							poAmountCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(poAmountCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						lineItemsCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							lineItemsCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							lineItemsCellView.setLineSpacing(2);
							lineItemsCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(lineItemsCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						// The SECONDARY value cell on the right of row four receives the delivery
						// date.
						deliveryDateCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
						{
							// + Formatting
							deliveryDateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							deliveryDateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(deliveryDateCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						// spacerCellView is top aligned and receives only a medium space, giving
						// the badge row a left-hand cell.
						spacerCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						{
							// + Formatting
							spacerCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							spacerCellView.setLineSpacing(2);
							spacerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
							// - Formatting
							cellView.setContentView(spacerCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					{
						// The badge is capped at size M and centred; its text and state are filled
						// by the provider.
						statusBadgeCellView = new N4TemplateBadgeCellView(context);
						{
							// + Formatting
							statusBadgeCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
							statusBadgeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
							// - Formatting
							cellView.setContentView(statusBadgeCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						// The second divider reuses the divider variable; the first divider view
						// is already attached to its row.
						horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
						{
							// + Formatting
							horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
							// - Formatting
							cellView.setContentView(horizontalDividerCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		//row:M
		{
			{
				row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						contextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						{
							// + Formatting
							contextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
							contextCellView.setLineSpacing(2);
							contextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(contextCellView);
						}
					}
					row.addCell(cellView);
				}
				{
					cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						// poDateCellView, the right context cell, shows the order date.
						poDateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						{
							// + Formatting
							poDateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
							poDateCellView.setLineSpacing(2);
							poDateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
							// - Formatting
							cellView.setContentView(poDateCellView);
						}
					}
					row.addCell(cellView);
				}
				api.addRow(row);
			}
		}
		// The provider captures the ten final content views and rewrites every one on each
		// updateTemplate call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object listener, N4TemplateBoxType displayPosition, N4BasicTemplateStyleSetType listItemStyle) {
				// This templateValue shadows the build-time one, so all reads below use the update
				// argument.
				PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) data;
				//row:M
				{
					//cell:cell_M_01
					{
						merchantNameCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, null, TemporalValue.NONE
						));
						merchantNameCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							// Each cell opens a block with a fresh builder, so the same builder
							// name is reused without sharing content.
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:merchantName
							{
								n4TemplatePortionBuilder.appendValue(templateValue.getMerchantName(), null);
							}
							merchantNameCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_02
					{
						poNumberCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						poNumberCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:merchantPoNumberRefrence
							{
								// The number is read by the field name poNumber and passed under
								// key number; the comment above labels the portion only.
								n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap(
									"number", PathSelector.select(templateValue, "poNumber")
								));
							}
							poNumberCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_031
					{
						supplierCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						supplierCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:conditional
							{
								// The supplier cases: CompanyA with NameB gives CompanyA, then a
								// de-emphasised dot and NameB; one name alone gives that name;
								// neither gives the translated number.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", null ) ) {
									//portion:supplier1
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierCompanyName(), null);
									}
									{
										n4TemplatePortionBuilder.appendDeemphasis();
									}
									//portion:dot
									{
										n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									}
									//portion:supplier
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierName(), null);
									}
									n4TemplatePortionBuilder.endDeemphasis();
								}
							}
							//portion:conditional
							{
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", "supplierCompanyName")) {
									//portion:supplier
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierName(), null);
									}
								}
							}
							//portion:conditional
							{
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", "supplierName")) {
									//portion:supplier
									{
										n4TemplatePortionBuilder.appendValue(templateValue.getSupplierCompanyName(), null);
									}
								}
							}
							//portion:conditional
							{
								// When both supplier names are unset the number is shown here too,
								// so the header then shows it twice.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierCompanyName")) {
									//portion:noSupplier
									{
										n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap(
											"number", PathSelector.select(templateValue, "poNumber")
										));
									}
								}
							}
							supplierCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_032
					{
						poAmountCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						poAmountCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:spend
							{
								// The amount is appended unguarded through its getter.
								n4TemplatePortionBuilder.appendValue(templateValue.getPoAmount(), null);
							}
							poAmountCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_041
					{
						lineItemsCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						lineItemsCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:lineItems
							{
								// The line items fill the left of the fourth row.
								n4TemplatePortionBuilder.appendValue(templateValue.getLineItems(), null);
							}
							lineItemsCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_042
					{
						deliveryDateCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						deliveryDateCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:delivieryDate
							{
								// The delivery date fills the SECONDARY value cell beside the line
								// items.
								n4TemplatePortionBuilder.appendValue(templateValue.getDeliveryDate(), null);
							}
							deliveryDateCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_05
					{
						spacerCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						spacerCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:linebreak1
							{
								// Only a medium space goes into this cell, so the row's left side
								// shows no model data.
								n4TemplatePortionBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
							}
							spacerCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_051
					{
						// The badge shows the processing status converted to a string, set as the
						// middle argument of setText.
						statusBadgeCellView.setText(
							null, 
							N4TemplateBuilderBase.objectToString(templateValue.getPoProcessingStatus()), 
							null
						);
						statusBadgeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null, TemporalValue.NONE, TemporalValue.NONE
						));
						statusBadgeCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(
							null, StatusLevel.NONE, StatusLevel.NONE
						));
						// The display mode is NORMAL; both fallback arguments are the same
						// constant, as in every badge here.
						statusBadgeCellView.setDisplayMode(N4TemplateBuilderBase.chooseValue(
							null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL
						));
					}
				}
				//row:M
				{
					//cell:cell_M_06
					{
						contextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						contextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:conditional
							{
								// The RFQ portion is optional and ends with a dot, so the delivery
								// address that always follows is separated from it.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null )) {
									//portion:requestForQuote
									{
										n4TemplatePortionBuilder.appendIcon("RequestForQuote", false);
										n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap(
											"number", PathSelector.select(templateValue, "referencedRFQNumber")
										));
									}
									//portion:dot
									{
										n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									}
								}
							}
							//portion:deliveryAddress
							{
								n4TemplatePortionBuilder.appendIcon("DeliveryAddress", false);
								n4TemplatePortionBuilder.appendValue(templateValue.getDeliveryAddress(), null);
							}
							//portion:conditional
							{
								// The purchaser portion opens with its dot, so separators appear
								// only between two shown portions.
								if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null ) ) {
									//portion:dot
									{
										n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									}
									//portion:buyer
									{
										n4TemplatePortionBuilder.appendIcon("UserAccount", false);
										n4TemplatePortionBuilder.appendValue(templateValue.getPurchaserName(), null);
									}
								}
							}
							contextCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
				//row:M
				{
					//cell:cell_M_07
					{
						poDateCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
							null,null, TemporalValue.NONE
						));
						poDateCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(
							null,null, StatusLevel.NONE
						));
						{
							N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
							//portion:date
							{
								// The order date is appended unguarded to the right context cell.
								n4TemplatePortionBuilder.appendValue(templateValue.getPoDate(), null);
							}
							poDateCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
						}
					}
				}
			}

		};
	}
}
