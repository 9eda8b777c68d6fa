package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
import java.util.function.Function;

/**
 * Template API for LineItemTemplateValue. It builds a fixed eight-row placard list layout and
 * returns a provider that fills the layout from an item.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Adds rows to rootAPI in order. Row 1 holds the image, the primary info and the primary
	 * values. Rows 2 to 5 are label/value pairs, row 6 is the badge row, row 7 is a divider and
	 * row 8 is the context line. The cells are created once here, and only their content changes
	 * in updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagefullVariant1(
		N4TemplateRowAPI rootAPI, Object object, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

		final Context viewContext = rootAPI.getViewContext();
		// Throws ClassCastException if object is not a LineItemTemplateValue.
		final LineItemTemplateValue entityCast = (LineItemTemplateValue) object;

		// assigned exactly once below so the update provider can capture them
		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateTextCellView cell202;
		N4TemplateValueCellView cell203;
		N4TemplateTextCellView cell302;
		N4TemplateValueCellView cell303;
		N4TemplateTextCellView cell402;
		N4TemplateValueCellView cell403;
		N4TemplateTextCellView cell502;
		N4TemplateValueCellView cell503;
		N4TemplateTextCellView cell602;
		N4TemplateBadgeCellView cell603;
		N4TemplateTextCellView cell801;

		{
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView104 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE) ;
				{
					cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null , null);
					cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
					// The anonymous Function is applied immediately with null and only builds the
					// action. That action is a FIRE_EVENT operation that carries "identityImage".
					cell101.setActions(new Function<Void, N4TemplateAction>() {
						public N4TemplateAction apply(Void input) {
							return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
						}
					}.apply(null), null);

					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

					cellView104.setContentView(cell101) ;
				}

				// The image spans rows 1 to 6, which is why rows 2 to 6 each open with a null cell
				// in its column. Rows 7 and 8 lie below the span and start at the left edge.
				// Adding or removing any of rows 2 to 6 means changing this span as well.
				cellView104.setRowSpan(6) ;
				row1.addCell(cellView104);
			}

			{
				N4TemplateCellView cellView105 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView105.setContentView(cell102) ;
				}

				row1.addCell(cellView105);
			}

			{
				// Throughout the layout, left cells are AUTO_SIZE and left-aligned, and right
				// cells are CONTENT_SIZE and right-aligned.
				N4TemplateCellView cellView107 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell103 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);

					cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);


					cell103.setLineSpacing(2);
					cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView107.setContentView(cell103) ;
				}

				row1.addCell(cellView107);
			}

			rootAPI.addRow(row1);
		}

		{
			N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// This is a placeholder for the first column, which the image from row 1 spans. It
				// keeps the label and value in the same cell positions as the text cells of row 1.
				row2.addCell(null);
			}

			{
				N4TemplateCellView cellView110 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

					cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell202.setLineSpacing(2);
					cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView110.setContentView(cell202) ;
				}

				row2.addCell(cellView110);
			}

			{
				N4TemplateCellView cellView112 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

					cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView112.setContentView(cell203) ;
				}

				row2.addCell(cellView112);
			}

			rootAPI.addRow(row2);
		}

		{
			N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row3.addCell(null);
			}

			{
				N4TemplateCellView cellView115 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

					cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell302.setLineSpacing(2);
					cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView115.setContentView(cell302) ;
				}

				row3.addCell(cellView115);
			}

			{
				N4TemplateCellView cellView117 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell303 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

					cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView117.setContentView(cell303) ;
				}

				row3.addCell(cellView117);
			}

			rootAPI.addRow(row3);
		}

		{
			N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row4.addCell(null);
			}

			{
				N4TemplateCellView cellView120 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell402 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

					cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell402.setLineSpacing(2);
					cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView120.setContentView(cell402) ;
				}

				row4.addCell(cellView120);
			}

			{
				N4TemplateCellView cellView122 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell403 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

					cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView122.setContentView(cell403) ;
				}

				row4.addCell(cellView122);
			}

			rootAPI.addRow(row4);
		}

		{
			N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row5.addCell(null);
			}

			{
				N4TemplateCellView cellView125 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell502 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

					cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell502.setLineSpacing(2);
					cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView125.setContentView(cell502) ;
				}

				row5.addCell(cellView125);
			}

			{
				N4TemplateCellView cellView127 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					// This cell uses DERIVED formatting, whereas the value cells in rows 2 to 4
					// use SECONDARY. It shows getDerivedValue().
					cell503 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

					cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView127.setContentView(cell503) ;
				}

				row5.addCell(cellView127);
			}

			rootAPI.addRow(row5);
		}

		{
			N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row6.addCell(null);
			}

			{
				N4TemplateCellView cellView130 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell602 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

					cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell602.setLineSpacing(2);
					cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView130.setContentView(cell602) ;
				}

				row6.addCell(cellView130);
			}

			{
				N4TemplateCellView cellView132 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell603 = new N4TemplateBadgeCellView(viewContext);

					cell603.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);

					// The badge is centred vertically, while the text and value cells align on the
					// text baseline.
					cell603.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

					cellView132.setContentView(cell603) ;
				}

				row6.addCell(cellView132);
			}

			rootAPI.addRow(row6);
		}

		{
			N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView135 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// The divider row has a single cell and no placeholder, since it lies below
					// the image's row span.
					N4TemplateHorizontalDividerCellView dividerView = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					cellView135.setContentView(dividerView);
				}

				row7.addCell(cellView135);
			}

			rootAPI.addRow(row7);
		}

		{
			N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView140 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// The context line is a single full cell under the divider, using the CONTEXT
					// formatting class.
					cell801 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

					cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell801.setLineSpacing(2);
					cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView140.setContentView(cell801) ;
				}

				row8.addCell(cellView140);
			}

			rootAPI.addRow(row8);
		}

		// This provider writes content, status and temporal state into the cells built above. It
		// adds no rows or cells, so repeated updates reuse the same views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object newValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
				// This casts the object handed to this call instead of reusing entityCast, so
				// every update reads the item it is given and not the one the layout was built
				// with. A non-LineItemTemplateValue object throws ClassCastException here.
				final LineItemTemplateValue localEntityCast = (LineItemTemplateValue) object;
				// The icon id and the image value both come from newValue, while the image itself
				// comes from the item's identity image.
				String iconId = N4IconHelper.getIconIDForObject(newValue);
				cell101.setImage(localEntityCast.getIdentityImage(), newValue, iconId);
				cell101.setValue(newValue);
				// The chooseValue calls receive only constants here, so these settings are the
				// same for every item. The only item-dependent chooseValue is the badge state
				// level further down.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Each cell gets a fresh builder over the item on every update, and its spannable
				// text replaces the cell's previous content.
				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder498 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder498.appendValue(localEntityCast.getPrimaryInfo(), null);
				cell102.setContent(portionBuilder498.getSpannableText());
				{
					com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder499 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
					// One cell holds three value classes in this order: the void value, then the
					// past value, then the current value. Each appendValueClass is paired with an
					// endValueClass before the next one opens. Only the void portion passes
					// StatusLevel.RED. The void and past portions pass TemporalValue.PAST, and the
					// current portion passes NONE.
					portionBuilder499.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					portionBuilder499.appendValue(localEntityCast.getVoidPrimaryValue(), null);
					portionBuilder499.endValueClass();
					portionBuilder499.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					portionBuilder499.appendValue(localEntityCast.getPastPrimaryValue(), null);
					portionBuilder499.endValueClass();
					portionBuilder499.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					portionBuilder499.appendValue(localEntityCast.getPrimaryValue(), null);
					portionBuilder499.endValueClass();
					cell103.setContent(portionBuilder499.getSpannableText());
				}

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder500 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder500.appendValue(localEntityCast.getSecondaryInfo(), null);
				cell202.setContent(portionBuilder500.getSpannableText());
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder501 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder501.appendValue(localEntityCast.getSecondaryValue(), null);
				cell203.setContent(portionBuilder501.getSpannableText());
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder502 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder502.appendValue(localEntityCast.getSecondaryInfo2(), null);
				cell302.setContent(portionBuilder502.getSpannableText());
				cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder503 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder503.appendValue(localEntityCast.getSecondaryValue2(), null);
				cell303.setContent(portionBuilder503.getSpannableText());
				cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder504 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder504.appendValue(localEntityCast.getSecondaryInfo3(), null);
				cell402.setContent(portionBuilder504.getSpannableText());
				cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell403.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder505 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder505.appendValue(localEntityCast.getSecondaryValue3(), null);
				cell403.setContent(portionBuilder505.getSpannableText());

				// Unlike the label cells above, the middle argument here is null, and NONE appears
				// only in the last position.
				cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder506 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				// The icon is appended before the text, so when the whenSetOrNot check passes, the
				// icon leads the additional info.
				if (N4TemplateBuilderBase.whenSetOrNot(localEntityCast, "additionalInfoIcon", null)) {
					portionBuilder506.appendIconWithSelector("additionalInfoIcon", false);
				}
				portionBuilder506.appendValue(localEntityCast.getAdditionalInfo(), null);
				cell502.setContent(portionBuilder506.getSpannableText());
				cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder507 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder507.appendValue(localEntityCast.getDerivedValue(), null);
				cell503.setContent(portionBuilder507.getSpannableText());
				cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder508 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				// This cell receives only a medium space and no item field. The badge is the only
				// item content in row 6.
				portionBuilder508.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
				cell602.setContent(portionBuilder508.getSpannableText());

				cell603.setText(null, N4TemplateBuilderBase.objectToString(localEntityCast.getBadge()), null);
				cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// This is the only call that passes item data as the first argument. The badge
				// state level comes from getStatusLevel(), with StatusLevel.NONE in the last
				// position.
				cell603.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(localEntityCast.getStatusLevel(), null, StatusLevel.NONE));
				// The arguments are constants, so every item gets the same display mode.
				cell603.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder509 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder509.appendValue(localEntityCast.getContext(), null);
				cell801.setContent(portionBuilder509.getSpannableText());

			}
		};
	}

}
