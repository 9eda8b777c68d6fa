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
 * Fills line-item cells for the template variant named by the method below: an actionable identity
 * image, primary and secondary lines, additional lines with a derived value and a badge, a
 * divider, and a context line.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the seven-row layout once and returns a provider that only fills content. Every view
	 * the provider writes to is a final local, so each updateTemplate call reuses the views
	 * created here instead of making new ones. modelFromApp must be a LineItemTemplateValue, or
	 * the cast below throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagefullVariant1(N4TemplateRowAPI rowAPI, Object modelFromApp, Object modelFromUI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellType) {
		final Context context = rowAPI.getViewContext();
		final LineItemTemplateValue model = (LineItemTemplateValue) modelFromApp;

		//ROW1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		N4TemplateCellView identityImageCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// XXS fixed-size image cell. It is forced square and aligned to the top so it stays at the
		// top of its six-row span.
		final N4TemplateImageCellView identityImageCell1View = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		identityImageCell1View.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The lambda is applied at once to null only to produce one action. The action fires the
		// event named "identityImage" when the image is used, so any handler must match that exact
		// string.
		identityImageCell1View.setActions(((Function<Void, N4TemplateAction>) o -> new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null)).apply(null), null);
		identityImageCell1View.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		identityImageCell1.setContentView(identityImageCell1View);
		// Rows 2 to 5 each add a null first cell so this image keeps the first column. If the span
		// or the number of null placeholders changes, the other must change with it, or later
		// cells move left under the image.
		identityImageCell1.setRowSpan(6);
		row1.addCell(identityImageCell1);

		N4TemplateCellView primaryLeftTextCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryLeftTextCell1View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryLeftTextCell1View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryLeftTextCell1View.setLineSpacing(2);
		// Text cells use baseline alignment so left and right text in the same row line up on one
		// baseline.
		primaryLeftTextCell1View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryLeftTextCell1.setContentView(primaryLeftTextCell1View);
		row1.addCell(primaryLeftTextCell1);

		N4TemplateCellView primaryRightTextCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView primaryRightTextCell1View = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		primaryRightTextCell1View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryRightTextCell1View.setLineSpacing(2);
		primaryRightTextCell1View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryRightTextCell1.setContentView(primaryRightTextCell1View);
		row1.addCell(primaryRightTextCell1);

		rowAPI.addRow(row1);

		//ROW2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row2.addCell(null);

		N4TemplateCellView secondaryLeftCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryLeftCell2View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryLeftCell2View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryLeftCell2View.setLineSpacing(2);
		secondaryLeftCell2View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryLeftCell2.setContentView(secondaryLeftCell2View);
		row2.addCell(secondaryLeftCell2);

		final N4TemplateCellView secondaryRightCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView secondaryRightCell2View = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryRightCell2View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryRightCell2View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryRightCell2.setContentView(secondaryRightCell2View);
		row2.addCell(secondaryRightCell2);

		rowAPI.addRow(row2);


		//ROW3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row3.addCell(null);

		N4TemplateCellView secondaryLeftCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryLeftCell3View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryLeftCell3View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryLeftCell3View.setLineSpacing(2);
		secondaryLeftCell3View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryLeftCell3.setContentView(secondaryLeftCell3View);
		row3.addCell(secondaryLeftCell3);

		N4TemplateCellView secondaryRightCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryRightCell3View = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryRightCell3View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryRightCell3View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryRightCell3.setContentView(secondaryRightCell3View);
		row3.addCell(secondaryRightCell3);

		rowAPI.addRow(row3);


		//ROW4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row4.addCell(null);

		N4TemplateCellView additionalLeftCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalLeftCell4View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalLeftCell4View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalLeftCell4View.setLineSpacing(2);
		additionalLeftCell4View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		additionalLeftCell4.setContentView(additionalLeftCell4View);
		row4.addCell(additionalLeftCell4);

		N4TemplateCellView derivedRightCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView derivedRightCell4View = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		derivedRightCell4View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		derivedRightCell4View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		derivedRightCell4.setContentView(derivedRightCell4View);
		row4.addCell(derivedRightCell4);

		rowAPI.addRow(row4);


		//ROW5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row5.addCell(null);

		N4TemplateCellView additionalLeftCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalLeftCell5View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalLeftCell5View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalLeftCell5View.setLineSpacing(2);
		additionalLeftCell5View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		additionalLeftCell5.setContentView(additionalLeftCell5View);
		row5.addCell(additionalLeftCell5);

		N4TemplateCellView badgeRightCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView badgeRightCell5View = new N4TemplateBadgeCellView(context);
		badgeRightCell5View.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		// The badge is centred vertically, unlike the baseline-aligned text cells.
		badgeRightCell5View.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		badgeRightCell5.setContentView(badgeRightCell5View);
		row5.addCell(badgeRightCell5);

		rowAPI.addRow(row5);


		//ROW6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView separatorCell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row 6 holds only this divider. It separates the value rows above from the context line
		// in row 7, and it has no null placeholder.
		N4TemplateHorizontalDividerCellView separatorCell6View = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		separatorCell6View.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		separatorCell6.setContentView(separatorCell6View);
		row6.addCell(separatorCell6);

		rowAPI.addRow(row6);


		//ROW7
		N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 7 has a single context cell with no placeholder, so it starts in the first column
		// under the divider.
		N4TemplateCellView contextLeftCell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView contextLeftCell7View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextLeftCell7View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextLeftCell7View.setLineSpacing(2);
		contextLeftCell7View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		contextLeftCell7.setContentView(contextLeftCell7View);
		row7.addCell(contextLeftCell7);

		rowAPI.addRow(row7);

		// The provider keeps references to the views built above. Calling it again overwrites the
		// content of the same cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelFromApp, Object modelFromUI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellType) {
				// Casts the modelFromApp passed to this call, not the one captured at build time,
				// so every update reads the latest model. The same LineItemTemplateValue
				// precondition applies here.
				LineItemTemplateValue model = (LineItemTemplateValue) modelFromApp;
				// The icon id comes from modelFromUI, not from the LineItemTemplateValue. setImage
				// gets the model image, modelFromUI and that id together, then setValue gets
				// modelFromUI.
				String identityImageIcon = N4IconHelper.getIconIDForObject(modelFromUI);
				identityImageCell1View.setImage(model.getIdentityImage(), modelFromUI, identityImageIcon);
				identityImageCell1View.setValue(modelFromUI);

				primaryLeftTextCell1View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryLeftTextCell1View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Each update creates a new builder, so text is never appended onto content
					// built by an earlier update.
					N4TemplatePortionBuilder primaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					primaryLeftPortionBuilder.appendValue(model.getPrimaryInfo(), null);
					primaryLeftTextCell1View.setContent(primaryLeftPortionBuilder.getSpannableText());
				}

				{
					N4TemplatePortionBuilder primaryRightPortionBuilder = new N4TemplatePortionBuilder(model);

					// Three value classes are written into one cell in a fixed order: void value,
					// then past value, then current value. The text follows that order. Only the
					// void class passes StatusLevel.RED. Each appendValueClass must be closed by
					// endValueClass before the next one opens.
					primaryRightPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					primaryRightPortionBuilder.appendValue(model.getVoidPrimaryValue(), null);
					primaryRightPortionBuilder.endValueClass();
					primaryRightPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					primaryRightPortionBuilder.appendValue(model.getPastPrimaryValue(), null);
					primaryRightPortionBuilder.endValueClass();
					primaryRightPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryRightPortionBuilder.appendValue(model.getPrimaryValue(), null);
					primaryRightPortionBuilder.endValueClass();

					primaryRightTextCell1View.setContent(primaryRightPortionBuilder.getSpannableText());
				}

				secondaryLeftCell2View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryLeftCell2View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryLeftPortionBuilder.appendValue(model.getSecondaryInfo(), null);
					secondaryLeftCell2View.setContent(secondaryLeftPortionBuilder.getSpannableText());
				}

				secondaryRightCell2View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryRightCell2View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryRightPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryRightPortionBuilder.appendValue(model.getSecondaryValue(), null);
					secondaryRightCell2View.setContent(secondaryRightPortionBuilder.getSpannableText());
				}

				secondaryLeftCell3View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryLeftCell3View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryLeftPortionBuilder.appendValue(model.getSecondaryInfo2(), null);
					secondaryLeftCell3View.setContent(secondaryLeftPortionBuilder.getSpannableText());
				}

				secondaryRightCell3View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryRightCell3View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryRightPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryRightPortionBuilder.appendValue(model.getSecondaryValue2(), null);
					secondaryRightCell3View.setContent(secondaryRightPortionBuilder.getSpannableText());
				}

				// Rows 4, 5 and 7 pass null as the second chooseValue argument, where the other
				// cells pass NONE.
				additionalLeftCell4View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalLeftCell4View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder additionalLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					//icon(additionalInfoIcon)
					if (N4TemplateBuilderBase.whenSetOrNot(model, "additionalInfoIcon", null)) additionalLeftPortionBuilder.appendIconWithSelector("additionalInfoIcon", false);
					additionalLeftPortionBuilder.appendValue(model.getAdditionalInfo(), null);
					additionalLeftCell4View.setContent(additionalLeftPortionBuilder.getSpannableText());
				}

				derivedRightCell4View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				derivedRightCell4View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder derivedRightPortionBuilder = new N4TemplatePortionBuilder(model);
					derivedRightPortionBuilder.appendValue(model.getDerivedValue(), null);
					derivedRightCell4View.setContent(derivedRightPortionBuilder.getSpannableText());
				}

				additionalLeftCell5View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalLeftCell5View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					{
						// The left cell of row 5 shows only a medium space and no model value. The
						// badge in the same row is the only model data in row 5.
						N4TemplatePortionBuilder additionalLeftPortionBuilder = new N4TemplatePortionBuilder(model);
						additionalLeftPortionBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
						additionalLeftCell5View.setContent(additionalLeftPortionBuilder.getSpannableText());
					}
				}

				{
					// getBadge goes through objectToString before reaching the badge. The first
					// and third setText arguments are always null here.
					badgeRightCell5View.setText(null, N4TemplateBuilderBase.objectToString(model.getBadge()), null);
					badgeRightCell5View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// getStatusLevel is the only model value given as the first argument to
					// chooseValue anywhere in this update. Every other call passes null there.
					badgeRightCell5View.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(model.getStatusLevel(), null, StatusLevel.NONE));
					// The display mode choice is between DEEMPHASISED and NORMAL, and the method
					// name refers to this deemphasised badge.
					badgeRightCell5View.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				}

				contextLeftCell7View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextLeftCell7View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder contextLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					contextLeftPortionBuilder.appendValue(model.getContext(), null);
					contextLeftCell7View.setContent(contextLeftPortionBuilder.getSpannableText());
				}

			}
		};
	}

}
