package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts for TripleLineTemplateValueWithValueColumn, one static method per output
 * variant. Each method adds its rows to apiDriverIn once and returns an updater bound to the cell
 * views it created, so later values refill those cells without rebuilding the rows.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Single-line variant: one row with one auto-sized text cell showing only the primary info.
     * Secondary info, both values and the context are never shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
// The same cast runs at build time, so a template object of another type fails before any row is
// added.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      // The cell view is final because the anonymous updater captures it. row and
                      // cell are reassigned later and are never captured.
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
// The updater keeps references to the cell views created above and writes only to them. It
// therefore serves only the rows added by this call.
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
// value must be a TripleLineTemplateValueWithValueColumn, or this cast throws ClassCastException
// before any cell is touched. A null value gets through the cast but fails no later than the
// getter call below, after this cell's temporal value and status level have already been set.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

// Temporal value and status level are set on every update, before the content, so a reused cell
// never keeps them from an earlier value.
primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
// Each cell gets a new builder on every update, so text appended for an earlier value or for
// another cell is never carried into this one.
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());}};
}

    /**
     * Builds exactly the same row and updater as the single-line variant above.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());}};
}

    /**
     * Double-line variant: two rows, primary info first and secondary info second, each with one
     * auto-sized text cell. Values and context are never shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
// The first row has already been passed to apiDriverIn, so reassigning row and cell here starts
// the second row without losing the first. Reassigning them before addRow would drop the first
// row.
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
secondaryTextCell.setLineSpacing(2);
secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());

// The secondary cell is filled with the same steps as the primary one, reading getSecondaryInfo
// instead of getPrimaryInfo.
secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
secondaryInfoBuilder.appendValue(objectE.getSecondaryInfo(),null);secondaryTextCell.setContent(secondaryInfoBuilder.getSpannableText());
}};
}

    /**
     * Builds exactly the same two rows and updater as the double-line variant above.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
secondaryTextCell.setLineSpacing(2);
secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());

secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
secondaryInfoBuilder.appendValue(objectE.getSecondaryInfo(),null);secondaryTextCell.setContent(secondaryInfoBuilder.getSpannableText());
}};
}

    /**
     * Summary variant with three rows. The first two each pair a left-aligned auto-sized text cell
     * with a right-aligned content-sized value cell. The third holds only the context text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                     N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                  final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
// The value cell is added to the row after the text cell, which matches its RIGHT alignment.
row.addCell(cell);cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE  );
                  final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
// Created at size M with a maximum of L. The secondary value cell below uses the same pair, so the
// two value columns stay consistent.
primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryValueCell);
row.addCell(cell);apiDriverIn.addRow(row);
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                     cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                  final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
secondaryTextCell.setLineSpacing(2);
secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryTextCell);
row.addCell(cell);cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE  );
                  final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryValueCell);
row.addCell(cell);apiDriverIn.addRow(row);
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                     cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                  final N4TemplateTextCellView contextTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
contextTextCell.setLineSpacing(2);
contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(contextTextCell);
row.addCell(cell);apiDriverIn.addRow(row);
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());

primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
{final N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(objectE);
valueBuilder.appendValue(objectE.getPrimaryValue(),null);
primaryValueCell.setContent(valueBuilder.getSpannableText());}

secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
secondaryInfoBuilder.appendValue(objectE.getSecondaryInfo(),null);secondaryTextCell.setContent(secondaryInfoBuilder.getSpannableText());

secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
{final N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(objectE);
valueBuilder.appendValue(objectE.getSecondaryValue(),null);
secondaryValueCell.setContent(valueBuilder.getSpannableText());}

// Unlike every other cell in this class, the second argument to chooseValue here is null rather
// than NONE. The third argument is still NONE.
contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
final N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(objectE);
contextBuilder.appendValue(objectE.getContext(),null);contextTextCell.setContent(contextBuilder.getSpannableText());
}};
}

    }
