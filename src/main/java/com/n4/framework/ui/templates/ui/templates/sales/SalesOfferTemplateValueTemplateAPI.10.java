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

public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Builds the rows of the draft offer header (no invoice address) and returns the provider that fills them.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_noInvoiceAddressVariant1(N4TemplateRowAPI root, Object extData, Object extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = root.getViewContext();

		N4TemplateCellView currentC;
		final SalesOfferTemplateValue offerValue = (SalesOfferTemplateValue) extData;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Each content cell is held in a final local so the anonymous provider below can capture
		// it. Adding a cell means declaring it here and filling it in updateTemplate, or it stays
		// empty.
		final N4TemplateTextCellView merchantName;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			merchantName = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		// The first three two-cell rows pair an AUTO_SIZE left cell with a CONTENT_SIZE right
		// cell. The last row uses AUTO_SIZE on both sides.
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView number;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			number = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		// The divider is its own single-cell row. It takes no data and is never touched by
		// updateTemplate.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		{
			final N4TemplateHorizontalDividerCellView curCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.CENTER;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView customerName;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			customerName = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView amount;
		{
			final N4TemplateValueCellView curCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			amount = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView lineItems;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			lineItems = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView salesType;
		{
			final N4TemplateValueCellView curCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			salesType = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		// The draft marker sits alone in its row, is right aligned, and uses the DERIVED
		// formatting class.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateValueCellView draft;
		{
			final N4TemplateValueCellView curCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
			draft = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		{
			final N4TemplateHorizontalDividerCellView curCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.CENTER;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView salesChannelName;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			salesChannelName = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView lastSavedInfo;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			lastSavedInfo = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object extData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// A plain cast, so anything other than a SalesOfferTemplateValue fails here with a
				// ClassCastException before any cell changes.
				final SalesOfferTemplateValue offer = (SalesOfferTemplateValue) extData;
				N4TemplatePortionBuilder builder;
				{
					{
						// Temporal value and status level are assigned on every update, not only
						// at build time. Each call therefore overwrites what a previous offer left
						// on the same cell instance.
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						merchantName.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						merchantName.setStatusLevel(data);
					}
					// A fresh builder per cell keeps spans and text from one cell out of the next.
					builder = new N4TemplatePortionBuilder(offer);
					builder.appendValue((offer.getMerchantName()), null);
					merchantName.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						number.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						number.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// Both guards test offerNumber with the argument position swapped. Edit them
					// together so the offer text and the noOfferNumber text keep depending on the
					// same path.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "offerNumber", null)) {
						// "number" is the parameter name handed to the translation. It must stay
						// in step with the placeholder used by that key.
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
								N4TemplateBuilderBase.toHashMap("number", PathSelector.select(offer, "offerNumber")));
					}
					if (N4TemplateBuilderBase.whenSetOrNot(offer, null, "offerNumber")) {
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
					}
					number.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						customerName.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						customerName.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The five branches below pass different pairings of customerName,
					// customerCompanyName and offerNumber to whenSetOrNot. Changing one pairing
					// without the others can make two texts append into the same cell, or none.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "customerName", "customerCompanyName")) {
						builder.appendValue((offer.getCustomerName()), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "customerCompanyName", "customerName")) {
						builder.appendValue((offer.getCustomerCompanyName()), null);
					}
					// When both names apply, the company part is wrapped between appendDeemphasis
					// and endDeemphasis, together with the dot before it. Keep the two calls
					// paired so the de-emphasis does not run past the company name.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "customerName", null)
							&& N4TemplateBuilderBase.whenSetOrNot(offer, "customerCompanyName", null)) {
						builder.appendValue((offer.getCustomerName()), null);
						builder.appendDeemphasis();
						builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder.appendValue((offer.getCustomerCompanyName()), null);
						builder.endDeemphasis();
					}
					// This falls back to the offer number, using the same key and parameter as the
					// number cell. The customer row can therefore repeat the number shown in the
					// top row.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "offerNumber", "customerName")
							&& N4TemplateBuilderBase.whenSetOrNot(offer, null, "customerCompanyName")) {
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
								N4TemplateBuilderBase.toHashMap("number", PathSelector.select(offer, "offerNumber")));
					}
					// This fallback requires all three paths to be tested. It reuses the
					// noOfferNumber key when there is neither a customer nor a number to show.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, null, "customerName")
							&& N4TemplateBuilderBase.whenSetOrNot(offer, null, "customerCompanyName")
							&& N4TemplateBuilderBase.whenSetOrNot(offer, null, "offerNumber")) {
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
					}
					customerName.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						amount.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						amount.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					builder.appendValue((offer.getAmount()), null);
					amount.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						lineItems.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						lineItems.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					builder.appendValue((offer.getLineItems()), null);
					lineItems.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						salesType.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						salesType.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					builder.appendValue((offer.getListOfSalesTypes()), null);
					salesType.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						draft.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						draft.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// This cell takes nothing from the offer. Its text is the fixed draft
					// translation on every update.
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");
					draft.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						salesChannelName.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						salesChannelName.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					{
						// The icon names are passed as plain strings with condition false. A
						// renamed icon is not caught at compile time.
						final String name = "SalesOffer";
						final boolean condition = false;
						builder.appendIcon(name, condition);
					}
					builder.appendValue((offer.getSalesChannelName()), null);
					// The separator and staff icon are appended only inside this guard. Without a
					// staff member, the cell therefore ends with the channel name and no dangling
					// dot.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "staffMemberName", null)) {
						builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						{
							final String name = "UserAccount";
							final boolean condition = false;
							builder.appendIcon(name, condition);
						}
						builder.appendValue((offer.getStaffMemberName()), null);
					}
					salesChannelName.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						lastSavedInfo.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						lastSavedInfo.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					builder.appendValue((offer.getLastSavedInfo()), null);
					lastSavedInfo.setContent(builder.getSpannableText());
				}
			}
		};
	}

}
