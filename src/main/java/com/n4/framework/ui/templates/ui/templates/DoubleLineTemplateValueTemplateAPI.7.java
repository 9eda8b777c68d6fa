package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Lays out a DoubleLineTemplateValue as two stacked text rows, primaryInfo above secondaryInfo,
 * with one layout for each output context. The six layouts differ only in horizontal alignment.
 * The table output field variant aligns right and every other variant aligns left. A change to one
 * layout normally has to be copied into the other five to keep them matching.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the two rows for the menu item context and returns an updater that fills them.
     * Building happens once per call, but the returned updater may run any number of times against
     * the same cell views. Per-item values therefore belong in updateTemplate, not in the build
     * steps.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        final Context context = api.getViewContext();
        // The cast throws ClassCastException when data is some other type. A null data passes the
        // cast, and the rows are still built.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        com.n4.framework.view.template.N4TemplateRow row;
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Declared final so the anonymous updater below can capture it, since Java lets an
            // inner class use only final or effectively final locals.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_6;
            primaryInfoCellView_6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            primaryInfoCellView_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoCellView_6.setLineSpacing(2);
            primaryInfoCellView_6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(primaryInfoCellView_6);
            row.addCell(cell);
            // The primary row is added before the secondary block starts. The row and cell locals
            // are then reassigned, but the row already passed to addRow is a separate object and
            // is not affected.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_8;
            secondaryInfoCellView_8 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            secondaryInfoCellView_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfoCellView_8.setLineSpacing(2);
            secondaryInfoCellView_8.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(secondaryInfoCellView_8);
            row.addCell(cell);
            api.addRow(row);
            // The returned updater writes only to the two cell views captured from this call. It
            // never touches rows built by any other call.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_0 = (DoubleLineTemplateValue) data;
                    // No field of the data is passed here, only null and NONE twice. Every update
                    // therefore calls this setter with the same arguments, whatever item is shown.
                    primaryInfoCellView_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCellView_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder is made on each update, so the text comes only from this
                    // call's value. Nothing appended in an earlier update is carried over.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_4_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_0);
                    // The value is read from the data handed to updateTemplate, not from the data
                    // seen at build time, so the same views can show a different item on each
                    // call. A null data ends in an exception no later than this getter.
                    builder_DoubleLineTemplateValue_4_primaryInfo.appendValue(view_DoubleLineTemplateValue_0.getPrimaryInfo(), null);
                    // Content is set only after the value has been appended. Taking the spannable
                    // text before the append would leave the cell without the value.
                    primaryInfoCellView_6.setContent(builder_DoubleLineTemplateValue_4_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_1 = (DoubleLineTemplateValue) data;
                    // Same steps as primaryInfo, applied to the second row. If the primary block
                    // throws, this cell keeps whatever content it had before this update.
                    secondaryInfoCellView_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCellView_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_7_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_1);
                    builder_DoubleLineTemplateValue_7_secondaryInfo.appendValue(view_DoubleLineTemplateValue_1.getSecondaryInfo(), null);
                    secondaryInfoCellView_8.setContent(builder_DoubleLineTemplateValue_7_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Table output field context. It is identical to the menu item layout except that both rows
     * align right.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        final Context context = api.getViewContext();
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        com.n4.framework.view.template.N4TemplateRow row;
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_10;
            primaryInfoCellView_10 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // RIGHT here, LEFT in every other variant. The secondary row of this variant uses
            // RIGHT as well, and changing only one of the two would put the lines on opposite
            // sides.
            primaryInfoCellView_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryInfoCellView_10.setLineSpacing(2);
            primaryInfoCellView_10.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(primaryInfoCellView_10);
            row.addCell(cell);
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_12;
            secondaryInfoCellView_12 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            secondaryInfoCellView_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryInfoCellView_12.setLineSpacing(2);
            secondaryInfoCellView_12.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(secondaryInfoCellView_12);
            row.addCell(cell);
            api.addRow(row);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_2 = (DoubleLineTemplateValue) data;
                    // Same arguments on every update as in the other variants, so nothing in the
                    // data affects this setter.
                    primaryInfoCellView_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCellView_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_9_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_2);
                    // Read from the data passed to this update, so a recycled layout shows the
                    // current item's primaryInfo.
                    builder_DoubleLineTemplateValue_9_primaryInfo.appendValue(view_DoubleLineTemplateValue_2.getPrimaryInfo(), null);
                    primaryInfoCellView_10.setContent(builder_DoubleLineTemplateValue_9_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_3 = (DoubleLineTemplateValue) data;
                    secondaryInfoCellView_12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCellView_12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_12_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_3);
                    builder_DoubleLineTemplateValue_12_secondaryInfo.appendValue(view_DoubleLineTemplateValue_3.getSecondaryInfo(), null);
                    secondaryInfoCellView_12.setContent(builder_DoubleLineTemplateValue_12_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Action list context. It has the same structure and left alignment as the menu item layout
     * and returns its own updater over its own two cell views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        final Context context = api.getViewContext();
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        com.n4.framework.view.template.N4TemplateRow row;
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_14;
            primaryInfoCellView_14 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            primaryInfoCellView_14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoCellView_14.setLineSpacing(2);
            primaryInfoCellView_14.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(primaryInfoCellView_14);
            row.addCell(cell);
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_16;
            secondaryInfoCellView_16 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            secondaryInfoCellView_16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfoCellView_16.setLineSpacing(2);
            secondaryInfoCellView_16.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(secondaryInfoCellView_16);
            row.addCell(cell);
            api.addRow(row);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_4 = (DoubleLineTemplateValue) data;
                    primaryInfoCellView_14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCellView_14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_15_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_4);
                    builder_DoubleLineTemplateValue_15_primaryInfo.appendValue(view_DoubleLineTemplateValue_4.getPrimaryInfo(), null);
                    primaryInfoCellView_14.setContent(builder_DoubleLineTemplateValue_15_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_5 = (DoubleLineTemplateValue) data;
                    secondaryInfoCellView_16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCellView_16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_17_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_5);
                    builder_DoubleLineTemplateValue_17_secondaryInfo.appendValue(view_DoubleLineTemplateValue_5.getSecondaryInfo(), null);
                    secondaryInfoCellView_16.setContent(builder_DoubleLineTemplateValue_17_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * List add item context. It has the same structure and left alignment as the menu item layout,
     * with a primary row followed by a secondary row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        final Context context = api.getViewContext();
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        com.n4.framework.view.template.N4TemplateRow row;
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_18;
            primaryInfoCellView_18 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            primaryInfoCellView_18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoCellView_18.setLineSpacing(2);
            primaryInfoCellView_18.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(primaryInfoCellView_18);
            row.addCell(cell);
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_20;
            secondaryInfoCellView_20 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            secondaryInfoCellView_20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfoCellView_20.setLineSpacing(2);
            secondaryInfoCellView_20.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(secondaryInfoCellView_20);
            row.addCell(cell);
            api.addRow(row);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_6 = (DoubleLineTemplateValue) data;
                    primaryInfoCellView_18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCellView_18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_20_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_6);
                    builder_DoubleLineTemplateValue_20_primaryInfo.appendValue(view_DoubleLineTemplateValue_6.getPrimaryInfo(), null);
                    primaryInfoCellView_18.setContent(builder_DoubleLineTemplateValue_20_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_7 = (DoubleLineTemplateValue) data;
                    secondaryInfoCellView_20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCellView_20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_22_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_7);
                    builder_DoubleLineTemplateValue_22_secondaryInfo.appendValue(view_DoubleLineTemplateValue_7.getSecondaryInfo(), null);
                    secondaryInfoCellView_20.setContent(builder_DoubleLineTemplateValue_22_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Activity object context. It has the same structure and left alignment as the menu item
     * layout, and a non-matching data type fails at the cast before any row is added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        final Context context = api.getViewContext();
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        com.n4.framework.view.template.N4TemplateRow row;
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_22;
            primaryInfoCellView_22 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            primaryInfoCellView_22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoCellView_22.setLineSpacing(2);
            primaryInfoCellView_22.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(primaryInfoCellView_22);
            row.addCell(cell);
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_24;
            secondaryInfoCellView_24 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            secondaryInfoCellView_24.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfoCellView_24.setLineSpacing(2);
            secondaryInfoCellView_24.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(secondaryInfoCellView_24);
            row.addCell(cell);
            api.addRow(row);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_8 = (DoubleLineTemplateValue) data;
                    primaryInfoCellView_22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCellView_22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_25_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_8);
                    builder_DoubleLineTemplateValue_25_primaryInfo.appendValue(view_DoubleLineTemplateValue_8.getPrimaryInfo(), null);
                    primaryInfoCellView_22.setContent(builder_DoubleLineTemplateValue_25_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_9 = (DoubleLineTemplateValue) data;
                    secondaryInfoCellView_24.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCellView_24.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_27_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_9);
                    builder_DoubleLineTemplateValue_27_secondaryInfo.appendValue(view_DoubleLineTemplateValue_9.getSecondaryInfo(), null);
                    secondaryInfoCellView_24.setContent(builder_DoubleLineTemplateValue_27_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Activity value context. It has the same structure and left alignment as the menu item
     * layout, and each update refills both cells from the data passed to updateTemplate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        final Context context = api.getViewContext();
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        com.n4.framework.view.template.N4TemplateRow row;
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_26;
            primaryInfoCellView_26 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            primaryInfoCellView_26.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfoCellView_26.setLineSpacing(2);
            primaryInfoCellView_26.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(primaryInfoCellView_26);
            row.addCell(cell);
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_28;
            secondaryInfoCellView_28 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            secondaryInfoCellView_28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfoCellView_28.setLineSpacing(2);
            secondaryInfoCellView_28.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(secondaryInfoCellView_28);
            row.addCell(cell);
            api.addRow(row);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_10 = (DoubleLineTemplateValue) data;
                    primaryInfoCellView_26.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCellView_26.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_30_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_10);
                    builder_DoubleLineTemplateValue_30_primaryInfo.appendValue(view_DoubleLineTemplateValue_10.getPrimaryInfo(), null);
                    primaryInfoCellView_26.setContent(builder_DoubleLineTemplateValue_30_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_11 = (DoubleLineTemplateValue) data;
                    secondaryInfoCellView_28.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCellView_28.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_32_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_11);
                    builder_DoubleLineTemplateValue_32_secondaryInfo.appendValue(view_DoubleLineTemplateValue_11.getSecondaryInfo(), null);
                    secondaryInfoCellView_28.setContent(builder_DoubleLineTemplateValue_32_secondaryInfo.getSpannableText());
                }
            };
    }

}
