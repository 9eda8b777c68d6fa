package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds template rows for triple-line template values. The static factory methods add
 * the rows and cells for each edit layout and return an updater for them.
 */
public class TripleLineTemplateValueTemplateAPI  extends N4TemplateAPIBase  {

    /**
     * Single-line edit layout: one row with one PRIMARY text cell that shows the primary info. The
     * row is added to rowAPI as a side effect. No content is set here; the cell gets its text only
     * when the returned updater runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

		// Names follow the row number: row N holds cellView N and text cell N+1, so every cell
		// name is unique within this class.
		final N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            // Every text cell in this class gets the same left alignment, line spacing of 2 and
            // text-baseline alignment. A change here affects only this layout, so the others must
            // be edited one by one to stay alike.
            cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView100.setContentView(cell101);
        row100.addCell(cellView100);
        rowAPI.addRow(row100);
        // The returned updater captures the cells, which is why they are final. Rows and cells are
        // built once here; later updates change only their content, never the row structure.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                // Temporal value and status level are set again on every update, not only once, so
                // a refreshed cell carries nothing over from the model it showed before.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A new builder per cell, scoped by the braces, means each cell's text holds
                    // only its own value. The braces also let the next cell reuse the name
                    // builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Only getPrimaryInfo and getSecondaryInfo are read anywhere in this class.
					// Every layout shows at most those two values.
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Double-line edit layout: two rows of one cell each. The primary info goes in a PRIMARY cell
     * on the first row, and the secondary info in a SECONDARY cell on the second.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        final N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell201.setLineSpacing(2);
			cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView200.setContentView(cell201);
        row200.addCell(cellView200);
        // The primary row is added before the secondary row is even built, so the order of these
        // addRow calls decides which line comes first.
        rowAPI.addRow(row200);
        final N4TemplateRow row300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView300 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell301.setLineSpacing(2);
			cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView300.setContentView(cell301);
        row300.addCell(cellView300);
        // Both rows are in rowAPI before the updater is returned, so the layout is complete even
        // if the updater never runs.
        rowAPI.addRow(row300);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell201.setContent(builder.getSpannableText());
                }
                // Same steps as for cell201, but for the second row's cell and the secondary info.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell301.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Same two-row layout as the double-line edit layout: primary info in a PRIMARY cell, then
     * secondary info in a SECONDARY cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        final N4TemplateRow row400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView400 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell401.setLineSpacing(2);
			cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView400.setContentView(cell401);
        row400.addCell(cellView400);
        rowAPI.addRow(row400);
        final N4TemplateRow row500 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView500 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell501.setLineSpacing(2);
			cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView500.setContentView(cell501);
        row500.addCell(cellView500);
        rowAPI.addRow(row500);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell401.setContent(builder.getSpannableText());
                }
                // Same steps as for cell401, but for the second row's cell and the secondary info.
                cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell501.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Same single row as the single-line edit layout. Despite the multi-column name, only one cell
     * is added, so the row has a single column here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

		final N4TemplateRow row600 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView600 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell601.setLineSpacing(2);
			cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView600.setContentView(cell601);
        row600.addCell(cellView600);
        rowAPI.addRow(row600);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell601.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Same single row and PRIMARY cell as the single-line layouts above. Only the primary info is
     * shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        final N4TemplateRow row700 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView700 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell701.setLineSpacing(2);
			cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView700.setContentView(cell701);
        row700.addCell(cellView700);
        rowAPI.addRow(row700);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell701.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Two rows, one cell each, as in the double-line edit layout. Each row holds a single cell, so
     * there is no second column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        final N4TemplateRow row800 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView800 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell801 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell801.setLineSpacing(2);
			cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView800.setContentView(cell801);
        row800.addCell(cellView800);
        rowAPI.addRow(row800);
        final N4TemplateRow row900 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView900 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell901 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell901.setLineSpacing(2);
			cell901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView900.setContentView(cell901);
        row900.addCell(cellView900);
        rowAPI.addRow(row900);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell801.setContent(builder.getSpannableText());
                }
                // Same steps as for cell801, but for the second row's cell and the secondary info.
                cell901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell901.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Two rows, one cell each, with primary info above secondary info, as in the other double-line
     * layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        final N4TemplateRow row1000 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1000 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell1001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell1001.setLineSpacing(2);
			cell1001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView1000.setContentView(cell1001);
        row1000.addCell(cellView1000);
        rowAPI.addRow(row1000);
        final N4TemplateRow row1100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell1101.setLineSpacing(2);
			cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView1100.setContentView(cell1101);
        row1100.addCell(cellView1100);
        rowAPI.addRow(row1100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell1001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell1001.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell1001.setContent(builder.getSpannableText());
                }
                // Same steps as for cell1001, but for the second row's cell and the secondary
                // info.
                cell1101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell1101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell1101.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
