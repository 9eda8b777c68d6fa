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
 * Template API for triple-line values: lays out three-row templates and returns
 * updaters that fill each row's text cell.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase
{

    /**
     * Builds the pixel-grid item layout of three left-aligned text rows for primary info,
     * secondary info and context. Returns an updater that fills those rows from a
     * TripleLineTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        // The cast makes layout fail with a ClassCastException when value is not a
        // TripleLineTemplateValue.
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        // Three rows, each holding one auto-size cell with one text cell: primary, then secondary,
        // then context. The order of the addRow calls fixes the order in which the rows reach
        // templateAPI.
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Declared final so the anonymous updater returned below can capture it. All three text
        // cells share size M, line spacing 2 and baseline alignment; only the formatting class
        // differs per row.
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // The third row uses the CONTEXT formatting class, and the first two use PRIMARY and
        // SECONDARY.
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        templateAPI.addRow( row3 );
        // The updater writes into the text1, text2 and text3 views built above and adds no rows.
        // Calling it again refills the same three cells.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Reads the value passed to this call, not the one given at layout time. Any
                    // other type fails here with a ClassCastException before any cell is changed.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    // Each cell gets its own builder on every call, so no portion built for
                    // another cell or an earlier update is reused.
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // Unlike text1 and text2, the context cell passes null as the middle argument
                    // to chooseValue, and only the last argument is NONE. The status level call
                    // below does the same. Keep this difference if the rows are merged into a
                    // shared helper.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    // getContext() is the value's third line of text. It is a separate thing from
                    // the Android context used above to create the views.
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }
    /**
     * Builds the menu item layout, with the same three left-aligned rows as the pixel grid
     * variant. Returns an updater that fills them from a TripleLineTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Declared final for capture by the updater. The style matches the pixel grid variant cell
        // for cell.
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        templateAPI.addRow( row3 );
        // Refills the three cells of this layout and adds no rows, so it can be called once per
        // new value.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Reads the value passed to this call; any other type fails here with a
                    // ClassCastException before any cell is changed.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // As in the other variants, the context cell passes null as the middle
                    // argument where the first two cells pass NONE.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }
    /**
     * Builds the table-output-field layout. It matches the other three variants except that every
     * text cell is right-aligned instead of left-aligned. Returns an updater bound to the three
     * cells created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            // RIGHT here, and on text2 and text3 below, is the only difference from the pixel
            // grid, menu item and action list variants. Change all three rows together or the
            // lines will sit on different edges.
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        templateAPI.addRow( row3 );
        // Refills the three right-aligned cells of this layout and adds no rows, so it can be
        // called once per new value.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Reads the value passed to this call; any other type fails here with a
                    // ClassCastException before any cell is changed.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // As in the other variants, the context cell passes null as the middle
                    // argument where the first two cells pass NONE.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }
    /**
     * Builds the action list layout, with the same three left-aligned rows as the pixel grid and
     * menu item variants. Returns an updater that fills them from a TripleLineTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Declared final for capture by the updater. The style matches the pixel grid variant cell
        // for cell.
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        templateAPI.addRow( row3 );
        // Refills the three cells of this layout and adds no rows, so it can be called once per
        // new value.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Reads the value passed to this call; any other type fails here with a
                    // ClassCastException before any cell is changed.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // As in the other variants, the context cell passes null as the middle
                    // argument where the first two cells pass NONE.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }

}
