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
 * Builds the output layouts for TripleLineTemplateValue. Each fill method adds its rows to the
 * given api and returns the provider that writes text into them. Only primary and secondary info
 * are shown, and no method here reads a third value.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase  {

    /**
     * Two-row layout, left aligned, with primary info in row 1 and secondary info in row 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        // The cast runs while building, so a value that is not a TripleLineTemplateValue fails
        // here with ClassCastException before any row is added. A null value passes the cast.
        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        // All cells in this class use the same size, line spacing and vertical alignment. Only the
        // formatting class and the horizontal alignment differ between them.
        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Row 1 is added before row 2 is built, so the PRIMARY cell comes first and the SECONDARY
        // cell second.
        api.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        api.addRow(row2);


        // The rows and cells are built once per call. The returned provider only refills the
        // captured cell1 and cell2, so every later update reuses these views and adds no rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // The value passed to updateTemplate is cast again instead of using tValue from
                // build time, so each update shows its own value. A value of another type throws
                // ClassCastException, and null throws NullPointerException at getPrimaryInfo.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                // Temporal value and status level are set on each update, before the content, so a
                // reused cell gets them again for every value.
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder on every update keeps the text from one call out of the next.
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                // cell2 is filled from the same tLineVal as cell1, so both rows always show info
                // from one object.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }

    /**
     * Same two rows as the no-image double-line layout, but both cells are right aligned.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        // RIGHT here and in cell2 is the only difference from the left-aligned double-line layout.
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        api.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        api.addRow(row2);


        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }

    /**
     * One row with primary info only. There is no second cell, so secondary info is never written
     * in this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        api.addRow(row1);


        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());

            }
        };

    }

    /**
     * Builds the same single row as the multi-column single-line layout. Neither of them creates
     * an image cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        api.addRow(row1);


        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());

            }
        };

    }

    /**
     * Same rows and content as the no-image double-line layout at the top of this class.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        api.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        api.addRow(row2);


        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }

    /**
     * Identical to the multi-column double-line layout. Neither of them creates an image cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        api.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        api.addRow(row2);


        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }


}
