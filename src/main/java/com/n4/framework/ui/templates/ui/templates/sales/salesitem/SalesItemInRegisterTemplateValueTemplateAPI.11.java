package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the register list layout for one sales item in four rows. The first row has the
	 * image, the name and the price on the right. The second has option info, the third the
	 * article, category and type line, and the fourth the product feature badges. Returns the
	 * provider that fills these cells from the data object.
	 */
	@SuppressWarnings("unused")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariant1(N4TemplateRowAPI api, Object data, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
		{
			Context context = api.getViewContext();
			N4TemplateImageCellView cell0_r1_i0;
			N4TemplateValueCellView cell2_r0_i0;
			N4TemplateTextCellView cell1_r0_i0;
			N4TemplateTextCellView cell1_r1_i0;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					cell0_r1_i0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
					cell0_r1_i0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cell0_r1_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					cell.setContentView(cell0_r1_i0);
					// The image spans all four rows, so it fills the first column of every row
					// built below. Rows two to four must start with a null cell to keep their text
					// in the second column. Changing the span without changing those rows shifts
					// the columns.
					cell.setRowSpan(4);
					row.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell1_r0_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell1_r0_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell1_r0_i0.setLineSpacing(2);
					cell1_r0_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell1_r0_i0);
					row.addCell(cell);
				}
				{
					// The price cell is sized to its content and right-aligned, while the
					// auto-sized name cell beside it takes the remaining width.
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					cell2_r0_i0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
					cell2_r0_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell2_r0_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell2_r0_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// A null placeholder takes the first column, which the spanning image occupies, so
				// this text lines up under the item name.
				row.addCell(null);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell1_r1_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cell1_r1_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell1_r1_i0.setLineSpacing(2);
					cell1_r1_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell1_r1_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			N4TemplateTextCellView cell1_r2_i0;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				row.addCell(null);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell1_r2_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cell1_r2_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell1_r2_i0.setLineSpacing(2);
					cell1_r2_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell1_r2_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			// The name's second index refers to the second-column cell of the fourth row, which is
			// added to the layout last.
			N4TemplateTextCellView cell2_r1_i0;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				row.addCell(null);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell2_r1_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cell2_r1_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell2_r1_i0.setLineSpacing(2);
					cell2_r1_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell2_r1_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			// The rows and views are built once here. The returned provider only refills the
			// captured cell views on each update. It never adds or removes rows, so a layout
			// change must be made above, not in updateTemplate.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object data, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
					// Only data is cast, and value is passed through to setImage. A data object of
					// any other type throws ClassCastException before any cell is touched.
					SalesItemInRegisterTemplateValue typedValue = (SalesItemInRegisterTemplateValue) data;
					{
						// The same placeholder key as at construction is passed again here.
						cell0_r1_i0.setImage(typedValue.getIdentityImage(), value, "IdentityPlaceholderResourcesCommodityInventory");
					}
					{
						cell1_r0_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						cell1_r0_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A fresh builder is made for each cell on every update, so nothing from
						// an earlier update's text carries over into this one.
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						builder.appendValue(typedValue.getItemName(), null);
						cell1_r0_i0.setContent(builder.getSpannableText());
					}
					{
						cell2_r0_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						cell2_r0_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						builder.appendValue(typedValue.getPriceInfo(), null);
						cell2_r0_i0.setContent(builder.getSpannableText());
					}
					{
						cell1_r1_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						cell1_r1_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						builder.appendValue(typedValue.getOptionInfo(), null);
						cell1_r1_i0.setContent(builder.getSpannableText());
					}
					{
						// Unlike the three cells above, this cell and the feature cell pass null
						// as the second argument to chooseValue.
						cell1_r2_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						cell1_r2_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						// Article ID and sales category are each added only when set, each
						// followed by a dot separator. Sales type info is always added last, so it
						// closes the line. With both set the line reads ID, dot, category, dot,
						// type. With neither set it holds only the type info.
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "articleID", null)) {
							builder.appendValue(typedValue.getArticleID(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "salesCategoryName", null)) {
							builder.appendValue(typedValue.getSalesCategoryName(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						builder.appendValue(typedValue.getSalesTypeInfo(), null);
						cell1_r2_i0.setContent(builder.getSpannableText());
					}
					{
						cell2_r1_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						cell2_r1_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						// Features 0 to 7 are each checked twice, first for an icon badge and then
						// for a label badge. Both badges take the feature's text, so a feature
						// with both icon and label set shows two badges with the same text. Badges
						// appear in index order, icon before label. Features beyond index 7 are
						// never shown.
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[0].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[0].icon", false);
							builder.appendSelector("productFeatures[0].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[0].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[0].label", null);
							builder.appendSelector("productFeatures[0].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[1].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[1].icon", false);
							builder.appendSelector("productFeatures[1].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[1].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[1].label", null);
							builder.appendSelector("productFeatures[1].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[2].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[2].icon", false);
							builder.appendSelector("productFeatures[2].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[2].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[2].label", null);
							builder.appendSelector("productFeatures[2].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[3].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[3].icon", false);
							builder.appendSelector("productFeatures[3].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[3].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[3].label", null);
							builder.appendSelector("productFeatures[3].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[4].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[4].icon", false);
							builder.appendSelector("productFeatures[4].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[4].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[4].label", null);
							builder.appendSelector("productFeatures[4].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[5].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[5].icon", false);
							builder.appendSelector("productFeatures[5].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[5].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[5].label", null);
							builder.appendSelector("productFeatures[5].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[6].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[6].icon", false);
							builder.appendSelector("productFeatures[6].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[6].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[6].label", null);
							builder.appendSelector("productFeatures[6].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[7].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[7].icon", false);
							builder.appendSelector("productFeatures[7].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[7].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[7].label", null);
							builder.appendSelector("productFeatures[7].text", null);
							builder.endBadge();
						}
						cell2_r1_i0.setContent(builder.getSpannableText());
					}
				}
			};
		}
	}

}
