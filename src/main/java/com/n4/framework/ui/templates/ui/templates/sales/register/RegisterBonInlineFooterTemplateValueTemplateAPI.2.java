package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for the register bon inline footer. It holds one static builder for the two-entry
 * variant, which lays out the rows once and returns an updater that fills them.
 */
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the footer rows for two discount lines and the total, each followed by a divider,
    // and returns an updater that fills the text cells from the bound value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entriesVariant1(final N4TemplateRowAPI tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries, 
        Object at_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entriesVariant1View,
        Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType formattingClassSet) {
        
        // All views are created with the context of the target row container. The rows are added
        // to that same container.
        final Context ctx = tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.getViewContext();
        final RegisterBonInlineFooterTemplateValue tp_data = (RegisterBonInlineFooterTemplateValue) data;
        
        // Every row in this footer, dividers included, uses spacing M.
        N4TemplateRow tpr = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
            // first discount row
            
            N4TemplateCellView tc_left = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            // Each text view gets its own variable and is never reassigned, because the updater
            // below captures it and Java only lets an anonymous class capture effectively final
            // locals. The cell views and rows are not captured, which is why tc_left and tpr can
            // be reused for later rows.
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            // Every text cell in this layout uses size M, class ADDITIONAL, line spacing 2 and
            // baseline alignment. The left and right cells of a row should keep the same settings
            // so their texts share a baseline.
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tc_left.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left );
            
            tpr.addCell( tc_left );
            
            N4TemplateCellView tc_right = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tc_right.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right );
            
            tpr.addCell( tc_right );
            
            // Rows are added in a fixed sequence: discount 0, divider, discount 1, divider, total.
            // Each row is added before the variable that held it is reassigned for the next one.
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( tpr );
            
            // divider row
            
            tpr = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
            
            tc_left = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            // The updater never touches this divider. It stays in the layout even when
            // discounts[0] is unset, so the second discount row is always preceded by a divider.
            N4TemplateHorizontalDividerCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null = new N4TemplateHorizontalDividerCellView( ctx,  N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
            tc_left.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null );
            
            tpr.addCell( tc_left );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( tpr );
            
            // second discount row
            
            N4TemplateRow tpr_index_1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
            
            // The second discount row uses separate cell and text view variables, because the
            // first row's text views are still captured by the updater.
            N4TemplateCellView tc_left_index_1 = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tc_left_index_1.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left );
            
            tpr_index_1.addCell( tc_left_index_1 );
            
            N4TemplateCellView tc_right_index_1 = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tc_right_index_1.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right );
            
            tpr_index_1.addCell( tc_right_index_1 );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( tpr_index_1 );
            
            // divider row
            
            tpr = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
            
            // tc_left can be reused here because its earlier cell was already added to its row and
            // is not captured.
            tc_left = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateHorizontalDividerCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null_index_1 = new N4TemplateHorizontalDividerCellView( ctx,  N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null_index_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
            tc_left.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null_index_1 );
            
            tpr.addCell( tc_left );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( tpr );
            
        // total row
        N4TemplateRow tpr_total = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        // The total row is built after both divider rows, so it is the last row added to the
        // container.
        N4TemplateCellView tc_left_total = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tc_left_total.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft );
        
        tpr_total.addCell( tc_left_total );
        
        N4TemplateCellView tc_right_total = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tc_right_total.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright );
        
        tpr_total.addCell( tc_right_total );
        
        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( tpr_total );
        
        // The updater writes into the same text views created above, so one built layout can be
        // refilled with a new value on each call. Until it runs, the rows carry only their layout
        // settings and no text.
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object tpvo, Object tc, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType formattingClassSet) {
                        // This casts the argument passed to this call, not the data given to the
                        // builder. Passing any other type throws ClassCastException before any
                        // cell is touched.
                        RegisterBonInlineFooterTemplateValue tp_data = (RegisterBonInlineFooterTemplateValue) tpvo;

                        // first discount row
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        // A fresh builder on every update keeps text from an earlier value from
                        // piling up in the cell.
                        N4TemplatePortionBuilder sps_discounts__left = new N4TemplatePortionBuilder(tp_data);
                        
                // When discounts[0] is not set, the builder stays untouched but setContent still
                // runs, so the cell is overwritten with whatever the untouched builder yields
                // rather than keeping text from a previous value.
                if (N4TemplateBuilderBase.whenSetOrNot(tp_data, "discounts[0]", null)) 
                {
                // The icon is appended before the left text so it comes first. The right cell gets
                // no icon.
                sps_discounts__left.appendIconWithSelector("discounts[0].icon", false);
                sps_discounts__left.appendSelector( "discounts[0].left", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setContent( sps_discounts__left.getSpannableText() );

                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder sps_discounts__right = new N4TemplatePortionBuilder(tp_data);
                        
                        // The same presence check is evaluated again for this cell. The left and
                        // right cells of a row must test the same index, or one side could be
                        // filled while the other is not.
                        if (N4TemplateBuilderBase.whenSetOrNot(tp_data, "discounts[0]", null)) 
                {
                sps_discounts__right.appendSelector( "discounts[0].right", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setContent( sps_discounts__right.getSpannableText() );

                        // second discount row
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder sps_discounts___index_1left = new N4TemplatePortionBuilder(tp_data);
                        
                // Only indices 0 and 1 are read. Any discount entry beyond index 1 has no row in
                // this two-entry layout.
                if (N4TemplateBuilderBase.whenSetOrNot(tp_data, "discounts[1]", null)) 
                {
                sps_discounts___index_1left.appendIconWithSelector("discounts[1].icon", false);
                sps_discounts___index_1left.appendSelector( "discounts[1].left", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setContent( sps_discounts___index_1left.getSpannableText() );

                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder sps_discounts___index_1right = new N4TemplatePortionBuilder(tp_data);
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(tp_data, "discounts[1]", null)) 
                {
                sps_discounts___index_1right.appendSelector( "discounts[1].right", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setContent( sps_discounts___index_1right.getSpannableText() );

                        // total row
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder sps_total_left = new N4TemplatePortionBuilder(tp_data);
                        
                        // The total is not guarded by a presence check, so it is appended on every
                        // update. appendEmphasis and endEmphasis must stay paired around the
                        // selector.
                        sps_total_left.appendEmphasis();
                        sps_total_left.appendSelector( "total.left", null);
                        sps_total_left.endEmphasis(); 
                                
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setContent( sps_total_left.getSpannableText() );                   
                    
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder sps_total_right = new N4TemplatePortionBuilder(tp_data);
                        
                        // The right total cell repeats the emphasis pair so that both halves of
                        // the total row are styled alike.
                        sps_total_right.appendEmphasis();
                        sps_total_right.appendSelector( "total.right", null);
                        sps_total_right.endEmphasis(); 
                                
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setContent( sps_total_right.getSpannableText() );                   
            }

    };

        // The caller has to keep this provider and invoke it to show data. Building alone does not
        // fill any text.
        return provider;
    }	
}
