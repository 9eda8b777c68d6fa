package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

/**
 * Builds the sales offer card for the placard list without an invoice address: a title and price
 * row, a line items row, an offer number row, a divider, and a context row.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the rows and cells of the sales offer template and returns an updater that fills
   * them with values from a SalesOfferTemplateValue.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_noInvoiceAddressVariant1( N4TemplateRowAPI templateAPI, Object data, Object parentData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
    // Rows and cells are built once here. The returned updater keeps the final cell references and
    // refills only their content, so it can be run again for new data without adding rows.
    final Context context = templateAPI.getViewContext();
    // Throws ClassCastException if data is not a SalesOfferTemplateValue.
    final SalesOfferTemplateValue templateValue = ( SalesOfferTemplateValue ) data;

    //upper left cell for title
    N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    // Rows appear top to bottom in the order they are passed to addRow, and cells appear left to
    // right in the order they are passed to addCell.
    N4TemplateCellView leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    final N4TemplateTextCellView titleCell = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    titleCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
    titleCell.setLineSpacing( 2 );
    // Both cells in this row use TEXT_BASELINE so the title and the price sit on one text line.
    titleCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( titleCell );
    row.addCell( leftCellContainer );
    //upper right cell for price
    N4TemplateCellView rightCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );

    final N4TemplateValueCellView priceCell = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
    priceCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    priceCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    rightCellContainer.setContentView( priceCell );
    row.addCell( rightCellContainer );
    templateAPI.addRow( row );

    //middle left cell
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    final N4TemplateTextCellView lineItemsLabel = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
    lineItemsLabel.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
    lineItemsLabel.setLineSpacing( 2 );
    lineItemsLabel.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( lineItemsLabel );
    row.addCell( leftCellContainer );
    //middle right cell
    rightCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );

    final N4TemplateValueCellView lineItemsCell = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
    lineItemsCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    lineItemsCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    rightCellContainer.setContentView( lineItemsCell );
    row.addCell( rightCellContainer );
    templateAPI.addRow( row );

    //right aligned cell for the offer number
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    // This cell shows the offer number, or a no-number text, as set in the updater.
    final N4TemplateValueCellView salesTypesCell = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
    salesTypesCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    salesTypesCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( salesTypesCell );
    row.addCell( leftCellContainer );
    templateAPI.addRow( row );

    //horizontal separator
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    // The divider has CellSize.NONE and is centred vertically in its row.
    N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
    horizontalDividerCell.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    leftCellContainer.setContentView( horizontalDividerCell );
    row.addCell( leftCellContainer );
    templateAPI.addRow( row );

    //lower left cell for sales channel
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    final N4TemplateTextCellView leftContextCell = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
    leftContextCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
    leftContextCell.setLineSpacing( 2 );
    leftContextCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( leftContextCell );
    row.addCell( leftCellContainer );
    //lower right cell for references and validity
    rightCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    final N4TemplateTextCellView rightContextCell = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
    rightContextCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    rightContextCell.setLineSpacing( 2 );
    rightContextCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    rightCellContainer.setContentView( rightContextCell );
    row.addCell( rightCellContainer );
    templateAPI.addRow( row );

    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate ( Object data, Object parentData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
        // This parameter hides the outer templateValue, so the updater always reads the data it is
        // given now, not the data the template was built with.
        SalesOfferTemplateValue templateValue = ( SalesOfferTemplateValue ) data;

        {
          //theme handling for title cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          titleCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          titleCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          // Each cell gets its own builder, so text from one cell never carries over into another.
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // Each whenSetOrNot call takes a path that must be set and a path that must not be set,
          // and null means no check. The five branches below are exclusive. Name only, company
          // only, and both (name · company, with the company de-emphasised) each show a customer.
          // With no customer, the offer number text is shown, or the no-offer-number text if that
          // is unset too.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue, "customerName", "customerCompanyName" ) ) {

            contentBuilder.appendValue( templateValue.getCustomerName(),null );
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue, "customerCompanyName", "customerName" ) ) {

            contentBuilder.appendValue( templateValue.getCustomerCompanyName(),null );
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"customerName",null )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,"customerCompanyName",null )) {

            contentBuilder.appendValue( templateValue.getCustomerName(),null );
            contentBuilder.appendDeemphasis();
            contentBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
            contentBuilder.appendValue( templateValue.getCustomerCompanyName(),null );
            contentBuilder.endDeemphasis();
          }
          // This branch requires neither customer field to be set, so an offer number never
          // appears next to a customer name in the title.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"offerNumber","customerName" )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"customerCompanyName" )) {

            contentBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "offerNumber")));
          }
          // This covers the case with no name, no company and no offer number, so the title is not
          // left empty.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"customerName" )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"customerCompanyName" )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"offerNumber" )) {

            contentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
          }
          titleCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for price cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          priceCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          priceCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The amount is appended as given, with no condition, so an unset amount reaches
          // appendValue as it is.
          contentBuilder.appendValue( templateValue.getAmount(),null );
          priceCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for lineItems label cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
          lineItemsLabel.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE );
          lineItemsLabel.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          contentBuilder.appendValue( templateValue.getLineItems(),null );
          lineItemsLabel.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for lineItems cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          lineItemsCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          lineItemsCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // This cell in the line items row shows the list of sales types.
          contentBuilder.appendValue( templateValue.getListOfSalesTypes(),null );
          lineItemsCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for sales types cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          salesTypesCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          salesTypesCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The set and unset checks on offerNumber are exclusive, so exactly one of the two texts
          // is shown.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"offerNumber",null ) ) {

            contentBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "offerNumber")));
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"offerNumber" ) ) {

            contentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
          }
          salesTypesCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for bottom left cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
          leftContextCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE );
          leftContextCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The SalesOffer icon is always placed first, before the channel text.
          contentBuilder.appendIcon( "SalesOffer", false );
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"offerDate",null ) ) {

            // When offerDate is set, the channel name and the date go into one translated text.
            // salesChannelName is selected even if it is unset.
            contentBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate",N4TemplateBuilderBase.toHashMap("salesChannelName",PathSelector.select(templateValue, "salesChannelName"),"offerDate",PathSelector.select(templateValue, "offerDate")));
          }
          // Without a date, only the channel name is shown.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"offerDate" ) ) {

            contentBuilder.appendValue( templateValue.getSalesChannelName(),null );
          }
          leftContextCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for bottom right cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
          rightContextCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE );
          rightContextCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // Entry 0 is appended with no check. Entries 1 and 2 are added only when present. Any
          // entry past index 2 is never shown.
          contentBuilder.appendIconWithSelector( "validityInfoAndReferences[0].icon",false );
          contentBuilder.appendSelector( "validityInfoAndReferences[0].text",null );
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"validityInfoAndReferences[1]",null ) ) {

            // The dot goes before each optional entry, so separators only appear between entries
            // that are shown, never at the end.
            contentBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
            contentBuilder.appendIconWithSelector( "validityInfoAndReferences[1].icon",false );
            contentBuilder.appendSelector( "validityInfoAndReferences[1].text",null );
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"validityInfoAndReferences[2]",null ) ) {

            contentBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
            contentBuilder.appendIconWithSelector( "validityInfoAndReferences[2].icon",false );
            contentBuilder.appendSelector( "validityInfoAndReferences[2].text",null );
          }
          rightContextCell.setContent( contentBuilder.getSpannableText() );
        }
      }

    };
  }
}
