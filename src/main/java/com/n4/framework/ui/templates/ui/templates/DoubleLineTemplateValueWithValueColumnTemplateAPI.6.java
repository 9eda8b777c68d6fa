package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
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
 * Template builders for DoubleLineTemplateValueWithValueColumn, one static method per output
 * variant. Each method builds the cell views once into the row layout and returns an update
 * provider that refills those same views each time it is called.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Single-line variant: one row with the primary info on the left and the primary value on the
     * right. Secondary info and value are never shown here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
        fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI itemLayoutAPI, Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Get some pass-in params.
        Context itemContext = itemLayoutAPI.getViewContext();
        // The value must be a DoubleLineTemplateValueWithValueColumn. Any other type throws
        // ClassCastException here, before any row is added to the layout.
        DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn) value;

        // Create all the cell views.
        N4TemplateRow itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // The label cell is AUTO_SIZE while the value cell beside it is CONTENT_SIZE. Changing
        // either changes how the row splits its width between them.
        N4TemplateCellView cell1 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView;
            contentView = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                     N4TemplateFormattingClass.PRIMARY);
            contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView.setLineSpacing(2);
            contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(contentView);
        itemRow.addCell(cell1);
        
        N4TemplateCellView cell2 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView2;
            contentView2 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.PRIMARY);
            contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // The value cell starts at size M but may grow up to L to fit its content.
            contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            // The single-line variant centres both cells vertically. The double-line variants
            // align on TEXT_BASELINE instead.
            contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2.setContentView(contentView2);
        itemRow.addCell(cell2);
        itemLayoutAPI.addRow(itemRow);

        // The anonymous provider keeps the views created above and writes into them on every
        // update. Adding a view to the layout without filling it here leaves it empty.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update reads the value passed to this call, not the one passed at build
                // time, so the same cast rule applies on every refresh.
                DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn)value;

                // Set cell style for contentView.
                    contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    // The temporal value and the status level are both written on every update,
                    // with null as the source and NONE for both alternatives. A view that was
                    // styled for an earlier value is therefore set again each time rather than
                    // left as it was.
                    contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView'.
                    N4TemplatePortionBuilder contentContentProvider = new N4TemplatePortionBuilder(valueSource);
                            // A new portion builder is created on each update, so text from a
                            // previous value is not appended to.
                            contentContentProvider.appendValue(valueSource.getPrimaryInfo(), null);
                    contentView.setContent(contentContentProvider.getSpannableText());
                
                // Set cell style for contentView2.
                    contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView2'.
                    N4TemplatePortionBuilder contentContentProvider2 = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider2.appendValue(valueSource.getPrimaryValue(), null);
                    contentView2.setContent(contentContentProvider2.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant: two rows, with the primary info and value above the secondary info and
     * value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
        fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1 (N4TemplateRowAPI itemLayoutAPI, Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Get some pass-in params.
        Context itemContext = itemLayoutAPI.getViewContext();
        DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn) value;

        // Create all the cell views.
        N4TemplateRow itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView;
            contentView = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                     N4TemplateFormattingClass.PRIMARY);
            contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView.setLineSpacing(2);
            // TEXT_BASELINE keeps the label and the value in each row on a shared text baseline
            // even though their cells differ in size.
            contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(contentView);
        itemRow.addCell(cell1);
        
        N4TemplateCellView cell2 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView2;
            contentView2 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.PRIMARY);
            contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(contentView2);
        itemRow.addCell(cell2);
        itemLayoutAPI.addRow(itemRow);

        // itemRow is reused as a variable for the second row. The first row was already passed to
        // addRow, so the new object does not change it.
        itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // The second-row cells repeat the first row's sizing, so the value column lines up across
        // both rows.
        N4TemplateCellView cell1a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView3;
            // The second row uses SECONDARY formatting in both cells. Otherwise its sizes and
            // alignments match the first row.
            contentView3 = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                      N4TemplateFormattingClass.SECONDARY);
            contentView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView3.setLineSpacing(2);
            contentView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1a.setContentView(contentView3);
        itemRow.addCell(cell1a);
        
        N4TemplateCellView cell2a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView4;
            contentView4 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.SECONDARY);
            contentView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2a.setContentView(contentView4);
        itemRow.addCell(cell2a);
        // Rows are added in call order, so the primary row is added before the secondary row.
        itemLayoutAPI.addRow(itemRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update fills all four views in every call. The second row shows
                // getSecondaryInfo and getSecondaryValue.
                DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn)value;

                // Set cell style for contentView.
                    contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView'.
                    N4TemplatePortionBuilder contentContentProvider = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider.appendValue(valueSource.getPrimaryInfo(), null);
                    contentView.setContent(contentContentProvider.getSpannableText());
                
                // Set cell style for contentView2.
                    contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView2'.
                    N4TemplatePortionBuilder contentContentProvider2 = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider2.appendValue(valueSource.getPrimaryValue(), null);
                    contentView2.setContent(contentContentProvider2.getSpannableText());
                
                // Set cell style for contentView3.
                    contentView3.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView3.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView3'.
                    N4TemplatePortionBuilder contentContentProvider3 = new N4TemplatePortionBuilder(valueSource);
                            // contentView3 is in the second row and takes the secondary info, not
                            // the primary info used by contentView.
                            contentContentProvider3.appendValue(valueSource.getSecondaryInfo(), null);
                    contentView3.setContent(contentContentProvider3.getSpannableText());
                
                // Set cell style for contentView4.
                    contentView4.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView4.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView4'.
                    N4TemplatePortionBuilder contentContentProvider4 = new N4TemplatePortionBuilder(valueSource);
                            // contentView4 takes the secondary value and sits under contentView2
                            // in the same value column.
                            contentContentProvider4.appendValue(valueSource.getSecondaryValue(), null);
                    contentView4.setContent(contentContentProvider4.getSpannableText());
            }
        };
    }

    /**
     * The double-line no-image variant builds the same two-row layout and fills it the same way as
     * the double-line variant above. A change made to one of them does not carry over to the
     * other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
        fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI itemLayoutAPI, Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Get some pass-in params.
        Context itemContext = itemLayoutAPI.getViewContext();
        // As in the other variants, the value must be a DoubleLineTemplateValueWithValueColumn or
        // this cast throws.
        DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn) value;

        // Create all the cell views.
        N4TemplateRow itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView;
            contentView = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                     N4TemplateFormattingClass.PRIMARY);
            contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView.setLineSpacing(2);
            contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(contentView);
        itemRow.addCell(cell1);
        
        N4TemplateCellView cell2 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView2;
            contentView2 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.PRIMARY);
            contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            // As in the double-line variant, both cells of each row align on TEXT_BASELINE.
            contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(contentView2);
        itemRow.addCell(cell2);
        itemLayoutAPI.addRow(itemRow);

        // A new row object is created for the secondary line. The first row has already been added
        // to the layout.
        itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView3;
            contentView3 = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                      N4TemplateFormattingClass.SECONDARY);
            contentView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView3.setLineSpacing(2);
            contentView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1a.setContentView(contentView3);
        itemRow.addCell(cell1a);
        
        N4TemplateCellView cell2a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView4;
            contentView4 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.SECONDARY);
            contentView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2a.setContentView(contentView4);
        itemRow.addCell(cell2a);
        // The second row is added after the first, so the secondary line comes below the primary
        // line.
        itemLayoutAPI.addRow(itemRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Every update refills all four views from the value passed to this call.
                DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn)value;

                // Set cell style for contentView.
                    contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView'.
                    N4TemplatePortionBuilder contentContentProvider = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider.appendValue(valueSource.getPrimaryInfo(), null);
                    contentView.setContent(contentContentProvider.getSpannableText());
                
                // Set cell style for contentView2.
                    contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView2'.
                    N4TemplatePortionBuilder contentContentProvider2 = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider2.appendValue(valueSource.getPrimaryValue(), null);
                    contentView2.setContent(contentContentProvider2.getSpannableText());
                
                // Set cell style for contentView3.
                    contentView3.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView3.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView3'.
                    N4TemplatePortionBuilder contentContentProvider3 = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider3.appendValue(valueSource.getSecondaryInfo(), null);
                    contentView3.setContent(contentContentProvider3.getSpannableText());
                
                // Set cell style for contentView4.
                    contentView4.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView4.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView4'.
                    N4TemplatePortionBuilder contentContentProvider4 = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider4.appendValue(valueSource.getSecondaryValue(), null);
                    contentView4.setContent(contentContentProvider4.getSpannableText());
            }
        };
    }

}
