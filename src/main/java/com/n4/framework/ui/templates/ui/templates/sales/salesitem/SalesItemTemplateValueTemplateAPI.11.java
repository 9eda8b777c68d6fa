package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Placard list layouts for a sales item without price shown as a voucher. Both methods build the
 * same four rows, and the root variant adds a variant count to the first row. Each method returns
 * an updater that refills its own captured cells.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// PLACARD_LIST -- SalesItemNoPrice -- SalesItemNoPriceVoucher
	@SuppressWarnings("unchecked")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceVoucherVariant1(N4TemplateRowAPI templateRowAPI, Object data,
																																														final Object imageManager, N4TemplateBoxType sizeConfiguration,
																																														final N4BasicTemplateStyleSetType styleSetConfiguration) {
		// Layout variant without a variant count. It adds four rows: image and item name, then
		// brand and manufacturer, then article ID and sales category, then sales type and sales
		// channel. The rows and cell views are built once per call. The returned updater only
		// writes values into them, so a new item needs no new rows.
		Context context = templateRowAPI.getViewContext();
		// A data argument of another type throws a ClassCastException here, before any row is
		// added. A null data passes the cast.
		final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|1 : [identityImage, itemName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for IdentityImage
		N4TemplateCellView N4TemplateCellView_IdentityImage = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


		// The same "SalesVoucher" string is passed again on every setImage call in the updater, so
		// keep the two in step when changing it.
		N4TemplateImageCellView cv_identityImage_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
// configure the image size
		cv_identityImage_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// configure the vertical alighment
		cv_identityImage_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		N4TemplateCellView_IdentityImage.setContentView(cv_identityImage_1);
		// The image spans all four rows of this layout. Rows two to four each start with a null
		// cell in the position this image covers. Adding or removing a row means changing this
		// span with it.
		N4TemplateCellView_IdentityImage.setRowSpan(4);
		// add the image cell view
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0.addCell(N4TemplateCellView_IdentityImage);

		// create the cell view for string SalesItemTemplateValue.itemName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_itemName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_itemName_2 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment, line spacing and baseline alignment are the same for every text cell in
		// both layouts. Only the formatting class changes from row to row (PRIMARY, SECONDARY,
		// ADDITIONAL, CONTEXT).
		cellView_SalesItemTemplateValue_itemName_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_itemName_2.setLineSpacing(2);
		cellView_SalesItemTemplateValue_itemName_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_itemName.setContentView(cellView_SalesItemTemplateValue_itemName_2);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0.addCell(N4TemplateCellView_SalesItemTemplateValue_itemName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_0);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|2 : [*spacer*, brandName, manufacturerName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue = null;


		// A null cell stands in the first position, under the image that hangs down from the first
		// row. The text cell added next is the second cell of this row, beside the image.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue);

		// create the cell view for string SalesItemTemplateValue.brandName.manufacturerName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_brandNamemanufacturerName_3 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setLineSpacing(2);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName.setContentView(cellView_SalesItemTemplateValue_brandNamemanufacturerName_3);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1.addCell(N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_1);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|3 : [*spacer*, articleID.salesCategoryName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_1 = null;


		// Null first cell under the row-spanning image, as in the row above.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_1);

		// create the cell view for string SalesItemTemplateValue.articleID.salesCategoryName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setLineSpacing(2);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName.setContentView(cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.addCell(N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher|4 : [*spacer*, salesTypeInfo, salesChannelInfo]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_2 = null;


		// Null first cell under the row-spanning image, as in the two rows above.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_2);

		// create the cell view for string SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setLineSpacing(2);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo.setContentView(cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.addCell(N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3);

// return the updater for the values
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Called with the item to show. It touches only the cell views created above and adds
			// no rows, so repeated calls do not grow the layout.
			@Override
			public void updateTemplate(Object data, Object imageManager, N4TemplateBoxType size,
									   N4BasicTemplateStyleSetType styleSet) {
				// Casts the data given to this call, not the value the layout was built with. Each
				// update shows whatever item it receives, and a wrong type throws a
				// ClassCastException here.
				final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;


// set the image
				cv_identityImage_1.setImage(sourceValue.getIdentityImage(), imageManager, "SalesVoucher");



				// configure cell for field SalesItemTemplateValue.itemName
						cellView_SalesItemTemplateValue_itemName_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_itemName_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_itemName_2 for path itemName
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the value sourceValue.itemName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.<Object>appendValue(sourceValue.getItemName(), null);
	// A new builder is made from the current item on every update. Text appended for an earlier
	// item is never carried into this one.
	cellView_SalesItemTemplateValue_itemName_2.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_2.getSpannableText());


				// configure cell for string SalesItemTemplateValue.brandName
						cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_brandNamemanufacturerName_3 for path brandNamemanufacturerName
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the value brandName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.<Object>appendValue(sourceValue.getBrandName(), null);
	// the manufacturer name depends on the state of brandName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, null, "brandName")) {
	
	// append the value manufacturerName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.<String>appendValue(sourceValue.getManufacturerName(), null);
	}
	// manufacturerName is appended only when the brandName check passes. That check passes
	// brandName as the third argument, while the checks further down pass their path as the
	// second. Keep the path in that slot when editing, because the slots are separate arguments
	// and are not interchangeable.
	cellView_SalesItemTemplateValue_brandNamemanufacturerName_3.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_3.getSpannableText());


				// configure cell for string SalesItemTemplateValue.articleID
						cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4 for path articleIDsalesCategoryName
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the value articleID
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.<Object>appendValue(sourceValue.getArticleID(), null);
	// separator between articleID and salesCategoryName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "articleID", null) && N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesCategoryName", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	}
	// append the value salesCategoryName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.<String>appendValue(sourceValue.getSalesCategoryName(), null);
	// The dot is appended only when articleID and salesCategoryName are both set. For example,
	// with both present the cell reads articleID, dot, category. With only one present it shows
	// that value alone, with no leading or trailing dot.
	cellView_SalesItemTemplateValue_articleIDsalesCategoryName_4.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_4.getSpannableText());


				// configure cell for SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
						cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell for the sales type and sales channel info
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.appendIcon("SalesType", false);
	
	// append the value SalesTypeInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.<String>appendValue(sourceValue.getSalesTypeInfo(), null);
	// sales channel part only when salesChannelInfo is set
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesChannelInfo", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.appendIcon("SalesChannels", false);
	
	// append the value SalesChannelInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.<String>appendValue(sourceValue.getSalesChannelInfo(), null);
	}
	// The SalesType icon and salesTypeInfo are always appended. The dot, the SalesChannels icon
	// and salesChannelInfo are appended together, and only when salesChannelInfo is set. Without
	// channel info the cell ends after the sales type, with no dangling separator or icon.
	cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_5.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucher_5.getSpannableText());

			}
		};

	}
	/**
	 * Root layout variant. It has the same four rows as the variant above, plus a right-aligned
	 * variant count as the third cell of the first row. The warning suppression covers the raw
	 * N4TemplatePortionBuilder used for that count.
	 */
	@SuppressWarnings("unchecked")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceVoucherVariantRootVariant1(N4TemplateRowAPI templateRowAPI, Object data,
																																														final Object imageManager, N4TemplateBoxType sizeConfiguration,
																																														final N4BasicTemplateStyleSetType styleSetConfiguration) {
		Context context = templateRowAPI.getViewContext();
		// As in the other variant, a data argument of another type fails here, before any row is
		// added.
		final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|1 : [identityImage, itemName, variantCount]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for IdentityImage
		N4TemplateCellView N4TemplateCellView_IdentityImage = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


		N4TemplateImageCellView cv_identityImage_2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
// configure the image size
		cv_identityImage_2.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// configure the vertical alighment
		cv_identityImage_2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		N4TemplateCellView_IdentityImage.setContentView(cv_identityImage_2);
		// A span of four matches the four rows added below, and rows two to four start with a null
		// cell under the image. The first row has three cells here instead of two, and the span is
		// unaffected by that.
		N4TemplateCellView_IdentityImage.setRowSpan(4);
		// add the image cell view
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0.addCell(N4TemplateCellView_IdentityImage);

		// create the cell view for string SalesItemTemplateValue.itemName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_itemName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_itemName_6 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellView_SalesItemTemplateValue_itemName_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_itemName_6.setLineSpacing(2);
		cellView_SalesItemTemplateValue_itemName_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_itemName.setContentView(cellView_SalesItemTemplateValue_itemName_6);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0.addCell(N4TemplateCellView_SalesItemTemplateValue_itemName);



		// create the cell view for string SalesItemTemplateValue.variantCount
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_variantCount = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);


		// create the value cell view for string SalesItemTemplateValue.variantCount
		N4TemplateValueCellView valueCell_SalesItemTemplateValue_variantCount = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
		// Unlike the auto-sized name cell beside it, the count sits in a CONTENT_SIZE container
		// and is right-aligned. It is added after the name, so it is the last cell of the first
		// row.
		valueCell_SalesItemTemplateValue_variantCount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell_SalesItemTemplateValue_variantCount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_variantCount.setContentView(valueCell_SalesItemTemplateValue_variantCount);

		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0.addCell(N4TemplateCellView_SalesItemTemplateValue_variantCount);

		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_0);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|2 : [*spacer*, brandName, manufacturerName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_3 = null;


		// Null first cell under the row-spanning image, as in the other variant.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_3);

		// create the cell view for string SalesItemTemplateValue.brandName.manufacturerName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_brandNamemanufacturerName_7 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setLineSpacing(2);
		cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName.setContentView(cellView_SalesItemTemplateValue_brandNamemanufacturerName_7);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1.addCell(N4TemplateCellView_SalesItemTemplateValue_brandNamemanufacturerName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_1);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|3 : [*spacer*, articleID.salesCategoryName]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_4 = null;


		// Null first cell under the row-spanning image.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_4);

		// create the cell view for string SalesItemTemplateValue.articleID.salesCategoryName
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setLineSpacing(2);
		cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName.setContentView(cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.addCell(N4TemplateCellView_SalesItemTemplateValue_articleIDsalesCategoryName);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2);

		// Row with Pos PLACARD_LIST.SalesItemNoPrice.SalesItemNoPriceVoucher.Root|4 : [*spacer*, salesTypeInfo, salesChannelInfo]
// create a new row
		N4TemplateRow row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create the cell view for *spacer*SalesItemTemplateValue
		N4TemplateCellView N4TemplateCellView__spacer_SalesItemTemplateValue_5 = null;


		// Null first cell under the row-spanning image, which completes the four rows its span of
		// four covers.
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3.addCell(N4TemplateCellView__spacer_SalesItemTemplateValue_5);

		// create the cell view for string SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
		N4TemplateCellView N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create text cell view
		N4TemplateTextCellView cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9 = new N4TemplateTextCellView(context,
				N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setLineSpacing(2);
		cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo.setContentView(cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9);
		// add the cell to the row
		row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3.addCell(N4TemplateCellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo);



		// add the row to the row api
		templateRowAPI.addRow(row_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_3);

// return the updater for the values
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Fills the same cells as the other variant's updater, plus the variant count in the
			// first row.
			@Override
			public void updateTemplate(Object data, Object imageManager, N4TemplateBoxType size,
									   N4BasicTemplateStyleSetType styleSet) {
				// Casts the data given to this call, so the update follows the item passed in, not
				// the one seen at build time.
				final SalesItemTemplateValue sourceValue = (SalesItemTemplateValue)data;


// set the image
				cv_identityImage_2.setImage(sourceValue.getIdentityImage(), imageManager, "SalesVoucher");



				// configure cell for field SalesItemTemplateValue.itemName
						cellView_SalesItemTemplateValue_itemName_6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_itemName_6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_itemName_6 for path itemName
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the value sourceValue.itemName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.<Object>appendValue(sourceValue.getItemName(), null);
	// A new builder per update keeps the previous item's name out of this one.
	cellView_SalesItemTemplateValue_itemName_6.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_2.getSpannableText());

				// configure cell for SalesItemTemplateValue.variantCount
// set temporal value
		valueCell_SalesItemTemplateValue_variantCount.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
valueCell_SalesItemTemplateValue_variantCount.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		// create the cell value builder
		N4TemplatePortionBuilder builderCell_SalesItemTemplateValue_variantCount_10 = new N4TemplatePortionBuilder(sourceValue);
	// The count is read through PathSelector with the string path "variantCount", so the compiler
	// does not check it. Renaming that property needs this string changed as well. The map key
	// "count" has to match the placeholder name in the text stored under this translation key, or
	// the count will not be filled in.
	builderCell_SalesItemTemplateValue_variantCount_10
			.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", 
					N4TemplateBuilderBase.toHashMap("count", 
						PathSelector.select(sourceValue, "variantCount")));
	// Built anew on every update like the text cells, so the shown count belongs only to the
	// current item.
	valueCell_SalesItemTemplateValue_variantCount.setContent(builderCell_SalesItemTemplateValue_variantCount_10.getSpannableText());


				// configure cell for string SalesItemTemplateValue.brandName
						cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_brandNamemanufacturerName_7 for path brandNamemanufacturerName
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the value brandName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4.<Object>appendValue(sourceValue.getBrandName(), null);
	// the manufacturer name depends on the state of brandName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, null, "brandName")) {
	
	// append the value manufacturerName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4.<String>appendValue(sourceValue.getManufacturerName(), null);
	}
	// Same rule as in the other variant: manufacturerName follows only when the brandName check
	// passes, with brandName given in the third argument slot.
	cellView_SalesItemTemplateValue_brandNamemanufacturerName_7.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_4.getSpannableText());


				// configure cell for string SalesItemTemplateValue.articleID
						cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8 for path articleIDsalesCategoryName
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the value articleID
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.<Object>appendValue(sourceValue.getArticleID(), null);
	// separator between articleID and salesCategoryName
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "articleID", null) && N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesCategoryName", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	}
	// append the value salesCategoryName
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.<String>appendValue(sourceValue.getSalesCategoryName(), null);
	// The dot appears only when articleID and salesCategoryName are both set. With just one of
	// them the cell shows that value without a separator.
	cellView_SalesItemTemplateValue_articleIDsalesCategoryName_8.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_5.getSpannableText());


				// configure cell for SalesItemTemplateValue.salesTypeInfo.salesChannelInfo
						cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, null, TemporalValue.NONE));
cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, null, StatusLevel.NONE));
// configure the cell for the sales type and sales channel info
		N4TemplatePortionBuilder<SalesItemTemplateValue> builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6 = new N4TemplatePortionBuilder<SalesItemTemplateValue>(sourceValue);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.appendIcon("SalesType", false);
	
	// append the value SalesTypeInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.<String>appendValue(sourceValue.getSalesTypeInfo(), null);
	// sales channel part only when salesChannelInfo is set
		if (N4TemplateBuilderBase.<String> whenSetOrNot(sourceValue, "salesChannelInfo", null)) {
	
	// append the separator
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	// append the icon
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.appendIcon("SalesChannels", false);
	
	// append the value SalesChannelInfo
	builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.<String>appendValue(sourceValue.getSalesChannelInfo(), null);
	}
	// The SalesType part is always written. The dot, the SalesChannels icon and salesChannelInfo
	// are written only together, when salesChannelInfo is set.
	cellView_SalesItemTemplateValue_SalesTypeDescriptionSalesTypeInfo_SalesChannelNameBDOTlastVisibleOnADOTSalesChannelInfo_9.setContent(builder_PLACARD_LIST_SalesItemNoPrice_SalesItemNoPriceVoucherRoot_6.getSpannableText());

			}
		};

	}
}
