package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// -----------------------------------------------------------------------------------------------------------
// N4TemplateAPI for ObjectType SalesTemplateValue 
// N4TemplateAPIType.PLACARD_HEADER
// -----------------------------------------------------------------------------------------------------------
/** assistant class to display instances of type SalesTemplateValue
 *  for using placard headers
 */
public class SalesTemplateValueTemplateAPI
    extends N4TemplateAPIBase
{
    //
    // template for T20_50 placard header - image beside three text rows
    //
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_T20_50PLACARD_HEADERVariant1(
        final N4TemplateRowAPI ownerTemplate, Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        // Lays out the rows once into ownerTemplate and returns a provider that fills the captured
        // cells later. The provider reaches cells by captured reference, not by row position, so
        // moving a row block keeps each cell bound to the same getter. boxType and styleSetType
        // are not read, either here or in the update.
        final Context context = ownerTemplate.getViewContext();
        // The cast fails with ClassCastException before any row is added if objectData is another
        // type.
        final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

    //
    // Rows, Columns and cells creation with style parameters
    //
    N4TemplateRow _r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Final so the anonymous update provider can reach it; the same view is refilled on every
        // update. The image is square and fixed size, centred vertically across the rows it spans.
        final N4TemplateImageCellView cellView11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cellView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _c11.setContentView(cellView11);
        // the image spans all three rows
        _c11.setRowSpan(3);
        _r1.addCell( _c11 );

        N4TemplateCellView _c12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The three text rows differ here only in formatting class. Which getter each one shows is
        // decided in the provider, not in the layout.
        final N4TemplateTextCellView cellView12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView12.setLineSpacing(2);
        cellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c12.setContentView(cellView12);
        _r1.addCell( _c12 );
        ownerTemplate.addRow( _r1 );


    N4TemplateRow _r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        // first column is covered by the image cell
        _r2.addCell( null );
        N4TemplateCellView _c22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellView22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView22.setLineSpacing(2);
        cellView22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c22.setContentView(cellView22);
        _r2.addCell( _c22 );
        ownerTemplate.addRow( _r2 );


    N4TemplateRow _r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        // Placeholder for the column covered by the image cell's row span, as in the second row.
        // The span of 3 set on the image cell and these null placeholders must change together
        // whenever a row is added to or removed from this template.
        _r3.addCell( null );
        N4TemplateCellView _c32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView32 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView32.setLineSpacing(2);
        cellView32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c32.setContentView(cellView32);
        _r3.addCell( _c32 );
        ownerTemplate.addRow( _r3 );


        //
        // create the row provider for donating the datamodel to cells
        //
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
               // Each update casts the object it is given, not the one passed when the rows were
               // built, so one set of cells is refilled for every bound object. Another type
               // throws ClassCastException here; a null passes the cast and then fails on the
               // first getter call.
               final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

        {
            String iconID = N4IconHelper.getIconIDForObject(extraData);
            // The icon ID comes from extraData, not from the sales value. extraData is also handed
            // to setImage together with the identity image.
            cellView11.setImage( ((SalesTemplateValue) templateData).getIdentityImage(), extraData, iconID );
        }
        {
            cellView12.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView12.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            // A new portion builder for each update, seeded with the current object, so the cell's
            // text reflects only this object's value.
            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getPrimaryInfo(), null );
            cellView12.setContent( _builder1.getSpannableText() );
        }
        {
            cellView22.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView22.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getSecondaryInfo(), null );
            cellView22.setContent( _builder1.getSpannableText() );
        }
        {
            // Unlike the primary and secondary cells, the additional-info cell passes null as the
            // second argument to chooseValue, for both the temporal value and the status level.
            cellView32.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView32.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getAdditionalInfo(), null );
            cellView32.setContent( _builder1.getSpannableText() );
        }
                }
            };
    }
    //
    // template for salesOrder placard header
    //
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderPLACARD_HEADERVariant1(
        final N4TemplateRowAPI ownerTemplate, Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        // Five rows, with no image and no row span, so no row needs a null placeholder. The
        // divider is the only cell left unbound by the provider.
        final Context context = ownerTemplate.getViewContext();
        final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

    //
    // Rows, Columns and cells creation with style parameters
    //
    N4TemplateRow _r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView11.setLineSpacing(2);
        cellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c11.setContentView(cellView11);
        _r1.addCell( _c11 );

        // The value cell on the right is sized to its content and capped at CellSize.L, while the
        // text cell beside it is AUTO_SIZE.
        N4TemplateCellView _c12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellView12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c12.setContentView(cellView12);
        _r1.addCell( _c12 );
        ownerTemplate.addRow( _r1 );


    N4TemplateRow _r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // This is the only cell with no data binding. The update provider never touches it, which
        // is why it is not captured as final. The divider row sits between the secondary pair
        // above and the primary pair below.
        N4TemplateHorizontalDividerCellView cellView21 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellView21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _c21.setContentView(cellView21);
        _r2.addCell( _c21 );
        ownerTemplate.addRow( _r2 );


    N4TemplateRow _r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView31.setLineSpacing(2);
        cellView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c31.setContentView(cellView31);
        _r3.addCell( _c31 );

        N4TemplateCellView _c32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellView32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellView32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView32.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellView32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c32.setContentView(cellView32);
        _r3.addCell( _c32 );
        ownerTemplate.addRow( _r3 );


    N4TemplateRow _r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView41.setLineSpacing(2);
        cellView41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c41.setContentView(cellView41);
        _r4.addCell( _c41 );

        N4TemplateCellView _c42 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The DERIVED formatting class pairs with getDerivedValue on the additional-info row.
        final N4TemplateValueCellView cellView42 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cellView42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView42.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellView42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c42.setContentView(cellView42);
        _r4.addCell( _c42 );
        ownerTemplate.addRow( _r4 );


    N4TemplateRow _r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c51 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Only cell in its row; it shows getContext() beneath the additional-info row.
        final N4TemplateTextCellView cellView51 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellView51.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView51.setLineSpacing(2);
        cellView51.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c51.setContentView(cellView51);
        _r5.addCell( _c51 );
        ownerTemplate.addRow( _r5 );


        //
        // create the row provider for donating the datamodel to cells
        //
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
               // Secondary info and its value fill the top row above the divider; the primary pair
               // goes in the third row.
               final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

        {
            // Every cell in this template sets temporal value and status level before content, in
            // the same order as in the other templates.
            cellView11.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView11.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getSecondaryInfo(), null );
            cellView11.setContent( _builder1.getSpannableText() );
        }
        {
            cellView12.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView12.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getSecondaryValue(), null );
            cellView12.setContent( _builder1.getSpannableText() );
        }
        {
            cellView31.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView31.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getPrimaryInfo(), null );
            cellView31.setContent( _builder1.getSpannableText() );
        }
        {
            cellView32.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView32.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getPrimaryValue(), null );
            cellView32.setContent( _builder1.getSpannableText() );
        }
        {
            // Null second argument to chooseValue, matching the additional-info cell of the T20_50
            // template.
            cellView41.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView41.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getAdditionalInfo(), null );
            cellView41.setContent( _builder1.getSpannableText() );
        }
        {
            cellView42.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView42.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getDerivedValue(), null );
            cellView42.setContent( _builder1.getSpannableText() );
        }
        {
            // The context cell also passes null as the second argument, like the additional-info
            // cell above it.
            cellView51.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView51.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getContext(), null );
            cellView51.setContent( _builder1.getSpannableText() );
        }
                }
            };
    }
    //
    // template for gastroOrder placard header
    //
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroOrderPLACARD_HEADERVariant1(
        final N4TemplateRowAPI ownerTemplate, Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        // Three rows. The top row pairs primary info with a badge that shows getContext(), and the
        // other two rows hold single text cells.
        final Context context = ownerTemplate.getViewContext();
        final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

    //
    // Rows, Columns and cells creation with style parameters
    //
    N4TemplateRow _r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView11.setLineSpacing(2);
        cellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c11.setContentView(cellView11);
        _r1.addCell( _c11 );

        N4TemplateCellView _c12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is content-sized and capped at CellSize.M, whereas the value cells of the
        // salesOrder template are capped at L.
        final N4TemplateBadgeCellView cellView12 = new N4TemplateBadgeCellView(context);
        cellView12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellView12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _c12.setContentView(cellView12);
        _r1.addCell( _c12 );
        ownerTemplate.addRow( _r1 );


    N4TemplateRow _r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView21.setLineSpacing(2);
        cellView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c21.setContentView(cellView21);
        _r2.addCell( _c21 );
        ownerTemplate.addRow( _r2 );


    N4TemplateRow _r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);  
        N4TemplateCellView _c31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView31.setLineSpacing(2);
        cellView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _c31.setContentView(cellView31);
        _r3.addCell( _c31 );
        ownerTemplate.addRow( _r3 );


        //
        // create the row provider for donating the datamodel to cells
        //
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
               final SalesTemplateValue templateData = (SalesTemplateValue) objectData;

        {
            cellView11.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView11.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getPrimaryInfo(), null );
            cellView11.setContent( _builder1.getSpannableText() );
        }
        {
            // The badge takes plain text from objectToString of getContext() rather than a
            // spannable from a portion builder. Its status is set through setStateStatusLevel, not
            // setStatusLevel, and it also gets a display mode, which the text cells do not.
            cellView12.setText(null, N4TemplateBuilderBase.objectToString( ((SalesTemplateValue) templateData).getContext() ), null);
            cellView12.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView12.setStateStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));
            cellView12.setDisplayMode ( N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ));
        }
        {
            cellView21.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cellView21.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getSecondaryInfo(), null );
            cellView21.setContent( _builder1.getSpannableText() );
        }
        {
            // Null second argument to chooseValue, as in the additional-info cells of the other
            // two templates.
            cellView31.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cellView31.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE ));

            N4TemplatePortionBuilder _builder1 = new N4TemplatePortionBuilder(templateData);
            _builder1.appendValue( ((SalesTemplateValue) templateData).getAdditionalInfo(), null );
            cellView31.setContent( _builder1.getSpannableText() );
        }
                }
            };
    }

}
