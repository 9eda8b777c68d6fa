package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for a three-line layout: an icon spanning all lines, then primary info and value,
 * secondary info and value, and a context line. Each fill method builds the views once and returns
 * a provider that only rebinds their content.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the row and cell views for the OUTPUT_SELECTION variant and adds them to rowApi. The
     * returned provider keeps references to the content views, so later updates change their
     * content without rebuilding the layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI rowApi, final Object item, final Object backendValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = rowApi.getViewContext();
        // item must be a TripleLineTemplateValueWithIconAndValueColumn, or this cast throws
        // ClassCastException before any row is built.
        final TripleLineTemplateValueWithIconAndValueColumn keyItem = (com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn) item;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        //Row 1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
        // The last argument is the four-letter string "null", not a null reference. The real icon
        // is set from the item in updateTemplate.
        final N4TemplateIconCellView icon = new N4TemplateIconCellView(viewContext,N4TemplateCellIconAPI.CellSize.S, "null");
        icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(icon);
        // The icon cell spans all three rows. Rows 2 and 3 therefore begin with a null cell so
        // their remaining cells stay in the columns used by row 1.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoField.setLineSpacing(2);
        primaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoField);
        row.addCell(cell);
        // The value column is sized by its content, while the info column before it is AUTO_SIZE.
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value starts at size M and may grow up to L, but no further.
        primaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueStyle);
        row.addCell(cell);
        // Rows are shown in the order they are added, so the primary row must be added before the
        // secondary and context rows.
        rowApi.addRow(row);
        //Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        // The null cell added just above holds the column taken by the spanned icon. Without it,
        // the secondary info would move into the icon column.
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoField.setLineSpacing(2);
        secondaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoField);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueStyle);
        row.addCell(cell);
        rowApi.addRow(row);
        //Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        // The null cell added just above keeps the context text in the info column, under the
        // primary and secondary info.
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextField.setLineSpacing(2);
        contextField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextField);
        row.addCell(cell);
        // Row 3 has no value cell, so the context field is the last cell in its row.
        rowApi.addRow(row);
        // This provider may run many times for the same views. It must set every field on each
        // call, so values from a previous item do not remain.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override public void updateTemplate(Object item, Object backend, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The item passed here can differ from the one used to build the layout, but it
                // must have the same type or this cast throws.
                TripleLineTemplateValueWithIconAndValueColumn kItem = (TripleLineTemplateValueWithIconAndValueColumn) item;
                N4TemplatePortionBuilder builder = null;
                //Row1
                    icon.setIcon(kItem.getIconIdentifier());
                    // All arguments to chooseValue are constants here, so every item gets the same
                    // status level and temporal value.
                    icon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    primaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    // Each field gets a new builder. Appending to one shared builder would carry
                    // the text of one field into the next.
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryInfo(),null);
                    primaryInfoField.setContent(builder.getSpannableText());
                    primaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryValue(),null);
                    primaryValueStyle.setContent(builder.getSpannableText());
                //Row2
                //cell = none
                    secondaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                     builder.appendValue(kItem.getSecondaryInfo(),null);
                     secondaryInfoField.setContent(builder.getSpannableText());
                    secondaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getSecondaryValue(),null);
                    secondaryValueStyle.setContent(builder.getSpannableText());
                //Row3
                //cell = none
                    contextField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    // Here, and in the call just above, the second argument is null, where rows 1
                    // and 2 pass NONE. Keep this difference if these calls are ever unified.
                    contextField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                              builder.appendValue(kItem.getContext(),null);
                              contextField.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same rows, cells and bindings as the OUTPUT_SELECTION variant above, for the
     * OUTPUT_SELECTION_CUSTOMIZABLE variant. A layout change made to one method is not applied to
     * the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI rowApi, final Object item, final Object backendValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = rowApi.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn kItem = (com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn) item;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        //Row 1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in the other variant, this is the string "null". The icon comes from the item at
        // update time.
        final N4TemplateIconCellView icon = new N4TemplateIconCellView(viewContext,N4TemplateCellIconAPI.CellSize.S, "null");
        icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(icon);
        // Spanning three rows requires the null first cell that rows 2 and 3 add below.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoField.setLineSpacing(2);
        primaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoField);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueStyle);
        row.addCell(cell);
        rowApi.addRow(row);
        //Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The null cell added just above keeps this field out of the column the icon spans.
        final N4TemplateTextCellView secondaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoField.setLineSpacing(2);
        secondaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoField);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueStyle);
        row.addCell(cell);
        rowApi.addRow(row);
        //Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The null cell added just above aligns the context text with the info fields of rows 1
        // and 2.
        final N4TemplateTextCellView contextField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextField.setLineSpacing(2);
        contextField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextField);
        row.addCell(cell);
        rowApi.addRow(row);
        // Rebinds every field on each call, so reused views never show values left from an earlier
        // item.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override public void updateTemplate(Object item, Object backend, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                TripleLineTemplateValueWithIconAndValueColumn kItem = (TripleLineTemplateValueWithIconAndValueColumn) item;
                N4TemplatePortionBuilder builder = null;
                //Row1
                    icon.setIcon(kItem.getIconIdentifier());
                    icon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    primaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    // A new builder per field keeps the appended text of each field separate.
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryInfo(),null);
                    primaryInfoField.setContent(builder.getSpannableText());
                    primaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryValue(),null);
                    primaryValueStyle.setContent(builder.getSpannableText());
                //Row2
                //cell = none
                    secondaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                     builder.appendValue(kItem.getSecondaryInfo(),null);
                     secondaryInfoField.setContent(builder.getSpannableText());
                    secondaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getSecondaryValue(),null);
                    secondaryValueStyle.setContent(builder.getSpannableText());
                //Row3
                //cell = none
                    contextField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    // Here, and in the call just above, the second argument is null, not NONE as
                    // in rows 1 and 2.
                    contextField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                              builder.appendValue(kItem.getContext(),null);
                              contextField.setContent(builder.getSpannableText());
            }
        };
    }
}
