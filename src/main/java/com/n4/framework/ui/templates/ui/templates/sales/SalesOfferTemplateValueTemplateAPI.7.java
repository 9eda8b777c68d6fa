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
 * Template API for SalesOfferTemplateValue. Its static builder lays out the placard header rows
 * once and returns a provider that fills those rows with a value.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Builds the sales offer placard header rows and returns the provider that fills them with a value
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_withInvoiceAddressVariant1(
			final N4TemplateRowAPI builder, Object value, Object hint, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType octTemplateStyleSet) {
		// Every cell view below is created with this context.
		final Context ctx = builder.getViewContext();
	
		// Get specific value for current template
		final SalesOfferTemplateValue sotv = (SalesOfferTemplateValue) value;
		
		// Add row: merchant name and offer number
		
		final N4TemplateTextCellView offerNumberLeftText;
		
		N4TemplateRow timeOperationsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView timeOperationsRowCell;
		
		timeOperationsRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		offerNumberLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		offerNumberLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		offerNumberLeftText.setLineSpacing(2);
		offerNumberLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		timeOperationsRowCell.setContentView(offerNumberLeftText);
		timeOperationsRow.addCell(timeOperationsRowCell);
		// A fresh cell is created before the second content view, so the right-hand content goes
		// into its own cell in the row.
		timeOperationsRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		final N4TemplateTextCellView offerNumberRightText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		offerNumberRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		offerNumberRightText.setLineSpacing(2);
		offerNumberRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		timeOperationsRowCell.setContentView(offerNumberRightText);
		timeOperationsRow.addCell(timeOperationsRowCell);
		
		// Rows are added in the order they are built here. The update provider writes through the
		// captured cell views, not through row positions.
		builder.addRow(timeOperationsRow);
		
		// Add row: divider
		
		final N4TemplateHorizontalDividerCellView horizontalDivider_1_1;
		
		N4TemplateRow unitsDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView unitsDividerRowCell;
		
		unitsDividerRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		horizontalDivider_1_1 = new N4TemplateHorizontalDividerCellView(ctx,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
		horizontalDivider_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		unitsDividerRowCell.setContentView(horizontalDivider_1_1);
		unitsDividerRow.addCell(unitsDividerRowCell);
		
		builder.addRow(unitsDividerRow);
		
		// Add row: customer and amount
		
		final N4TemplateTextCellView customerLeftText;
		final N4TemplateValueCellView customerRightValue;
		
		N4TemplateRow unitRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView unitRowCell;
		
		unitRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		customerLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		customerLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		customerLeftText.setLineSpacing(2);
		customerLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		unitRowCell.setContentView(customerLeftText);
		unitRow.addCell(unitRowCell);
		unitRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		customerRightValue = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
		customerRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		customerRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		unitRowCell.setContentView(customerRightValue);
		unitRow.addCell(unitRowCell);
		
		builder.addRow(unitRow);
		
		// Add row: invoice address and sales types
		
		final N4TemplateTextCellView addressLeftText;
		final N4TemplateValueCellView addressRightValue;
		
		N4TemplateRow exchangeRateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView exchangeRateRowCell;
		
		exchangeRateRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		addressLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		addressLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		addressLeftText.setLineSpacing(2);
		addressLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		exchangeRateRowCell.setContentView(addressLeftText);
		exchangeRateRow.addCell(exchangeRateRowCell);
		exchangeRateRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		// The update below fills this cell with the list of sales types.
		addressRightValue = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
		addressRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		addressRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		exchangeRateRowCell.setContentView(addressRightValue);
		exchangeRateRow.addCell(exchangeRateRowCell);
		
		builder.addRow(exchangeRateRow);
		
		// Add row: line items
		
		final N4TemplateTextCellView salesTypesText;
		
		N4TemplateRow statusRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView statusRowCell;
		
		statusRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// The update below fills this cell with the line items.
		salesTypesText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		salesTypesText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		salesTypesText.setLineSpacing(2);
		salesTypesText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		statusRowCell.setContentView(salesTypesText);
		statusRow.addCell(statusRowCell);
		
		builder.addRow(statusRow);
		
		// Add row: divider
		
		final N4TemplateHorizontalDividerCellView horizontalDivider_2_1;
		
		N4TemplateRow decimalsDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView decimalsDividerRowCell;
		
		decimalsDividerRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		horizontalDivider_2_1 = new N4TemplateHorizontalDividerCellView(ctx,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
		horizontalDivider_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		decimalsDividerRowCell.setContentView(horizontalDivider_2_1);
		decimalsDividerRow.addCell(decimalsDividerRowCell);
		
		builder.addRow(decimalsDividerRow);
		
		// Add row: sales channel and validity info
		
		final N4TemplateTextCellView channelLeftText;
		final N4TemplateTextCellView channelRightText;
		
		N4TemplateRow relatedRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView relatedRowCell;
		
		relatedRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		channelLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
		channelLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		channelLeftText.setLineSpacing(2);
		channelLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		relatedRowCell.setContentView(channelLeftText);
		relatedRow.addCell(relatedRowCell);
		// Unlike the other two-cell rows, the right cell in this row is AUTO_SIZE as well, not
		// CONTENT_SIZE.
		relatedRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		channelRightText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
		channelRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		channelRightText.setLineSpacing(2);
		channelRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		relatedRowCell.setContentView(channelRightText);
		relatedRow.addCell(relatedRowCell);
		
		builder.addRow(relatedRow);
		
		// Return update closure:
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object hint, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType octTemplateStyleSet) {
				// This casts the value passed to this call, not the one given at build time. A
				// value of any other type throws ClassCastException.
				final SalesOfferTemplateValue sotv= (SalesOfferTemplateValue)value;
				// Temporal value and status level are set on every update, so state left by a
				// previous value is overwritten.
				offerNumberLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				offerNumberLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// Each cell gets its own portion builder, so text appended for one cell never ends
				// up in another.
				final N4TemplatePortionBuilder view=new N4TemplatePortionBuilder(sotv);
				view.appendValue(sotv.getMerchantName(),null);
				offerNumberLeftText.setContent(view.getSpannableText());
				offerNumberRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				offerNumberRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view1=new N4TemplatePortionBuilder(sotv);
				// The two checks swap the same path between the set and unset positions. They
				// choose between the numbered offer text and the placeholder text.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"offerNumber",null)){
					view1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(sotv,"offerNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,null,"offerNumber")){
					view1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}
				offerNumberRightText.setContent(view1.getSpannableText());
				customerLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				customerLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view2=new N4TemplatePortionBuilder(sotv);
				// In these checks the first path must be set and the second must be unset. Read
				// that way, the five checks cover name only, company only, both, and neither. With
				// neither, the cell falls back to the offer number or the no-offer-number text, as
				// the first row's right cell does.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"customerName","customerCompanyName")){
					view2.appendValue(sotv.getCustomerName(),null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"customerCompanyName","customerName")){
					view2.appendValue(sotv.getCustomerCompanyName(),null);
				}
				// When both names are set, the customer name comes first. A dot separator and the
				// company name follow inside one de-emphasis span, so appendDeemphasis and
				// endDeemphasis must stay paired around both.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"customerName",null)&&N4TemplateBuilderBase.whenSetOrNot(sotv,"customerCompanyName",null)){
					view2.appendValue(sotv.getCustomerName(),null);
					view2.appendDeemphasis();
					view2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					view2.appendValue(sotv.getCustomerCompanyName(),null);
					view2.endDeemphasis();
				}
				// This runs only when neither customer field is set, so the offer number then
				// appears both here and in the first row.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"offerNumber","customerName")&&N4TemplateBuilderBase.whenSetOrNot(sotv,null,"customerCompanyName")){
					view2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(sotv,"offerNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,null,"customerName")&&N4TemplateBuilderBase.whenSetOrNot(sotv,null,"customerCompanyName")&&N4TemplateBuilderBase.whenSetOrNot(sotv,null,"offerNumber")){
					view2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}
				customerLeftText.setContent(view2.getSpannableText());
				customerRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				customerRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view3=new N4TemplatePortionBuilder(sotv);
				// The amount is appended as a value without a condition, so this cell is written
				// on every update whatever the amount is.
				view3.appendValue(sotv.getAmount(),null);
				customerRightValue.setContent(view3.getSpannableText());
				addressLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				addressLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view4=new N4TemplatePortionBuilder(sotv);
				view4.appendValue(sotv.getInvoiceAddress(),null);
				addressLeftText.setContent(view4.getSpannableText());
				addressRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				addressRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view5=new N4TemplatePortionBuilder(sotv);
				view5.appendValue(sotv.getListOfSalesTypes(),null);
				addressRightValue.setContent(view5.getSpannableText());
				salesTypesText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				salesTypesText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view6=new N4TemplatePortionBuilder(sotv);
				view6.appendValue(sotv.getLineItems(),null);
				salesTypesText.setContent(view6.getSpannableText());
				channelLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				channelLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view7=new N4TemplatePortionBuilder(sotv);
				// The icon is appended before either branch below, so it leads the cell text
				// whether or not an offer date is set.
				view7.appendIcon("SalesOffer",false);
				// With a date, the channel name and the date are passed as parameters to one
				// translated string. Without a date, only the raw channel name follows the icon.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"offerDate",null)){
					view7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate",N4TemplateBuilderBase.toHashMap("salesChannelName",PathSelector.select(sotv,"salesChannelName"),"offerDate",PathSelector.select(sotv,"offerDate")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,null,"offerDate")){
					view7.appendValue(sotv.getSalesChannelName(),null);
				}
				channelLeftText.setContent(view7.getSpannableText());
				channelRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				channelRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view8=new N4TemplatePortionBuilder(sotv);
				// Entry 0 is appended without a set check. Entries 1 and 2 are guarded, and each
				// is preceded by a dot separator so that no separator leads the text. Entries past
				// index 2 are never shown.
				view8.appendIconWithSelector("validityInfoAndReferences[0].icon",false);
				view8.appendSelector("validityInfoAndReferences[0].text",null);
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"validityInfoAndReferences[1]",null)){
					view8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					view8.appendIconWithSelector("validityInfoAndReferences[1].icon",false);
					view8.appendSelector("validityInfoAndReferences[1].text",null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"validityInfoAndReferences[2]",null)){
					view8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					view8.appendIconWithSelector("validityInfoAndReferences[2].icon",false);
					view8.appendSelector("validityInfoAndReferences[2].text",null);
				}
				channelRightText.setContent(view8.getSpannableText());
			};
		};
	}
	
}
