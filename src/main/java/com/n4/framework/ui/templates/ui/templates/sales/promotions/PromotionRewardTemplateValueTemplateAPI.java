/*
 * Chooses and builds the placard layout for a promotion reward value. getTemplateIDFor accepts
 * only the PLACARD_LIST and PLACARD_HEADER levels and the reward's own template path (or no path).
 * It reads the value's variantID through a one-step JSON transformation and returns a factory
 * bound to one of four builders, for the Draft, Scheduled, Active and Archived variants. Each
 * builder adds five rows of cells to the row API once and returns an update provider whose
 * updateTemplate writes the value's fields into the cells it captured. Building must therefore
 * happen before any update, and updates may then run repeatedly against the same cells.
 */
package com.n4.framework.ui.templates.ui.templates.sales.promotions;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionRewardTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own; everything a layout needs lives in locals of the builder that made it
 * and in the update provider that captures them.
 */
public class PromotionRewardTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns null in several cases: any other target level, any other template path, a variantID
	 * outside the four handled strings, or a null variantID. The returned factory does no work
	 * until it is invoked; it forwards its five arguments unchanged to the chosen builder. So the
	 * row API and value given at that point, not templateValueToFill given here, are what the
	 * layout is built from.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object templateValueToFill, int projectedWidth, String targetLevel, int projectedPosX, String templatePath) {
		// Both levels share one set of variants; a new level must be added to this test before any
		// layout is offered for it.
		if ("PLACARD_LIST".equals(targetLevel) || "PLACARD_HEADER".equals(targetLevel)) {
			// A null path is treated like the reward's full path; any other path, even a close
			// one, falls through to the null result.
			if (templatePath == null || templatePath.equals("n4.ui.templates.sales.promotions.PromotionRewardTemplateValue.PromotionReward")) {

				// The transformation text is parsed again on every call. Its select expression
				// refers to obj, the same key put into additionalParams below, so renaming one
				// without the other changes what the transform reads.
				JSONTransformator.JTLElement select = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

				// A null parse result becomes an IllegalArgumentException here rather than letting
				// transform receive null.
				if (select == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				} else {
					// A fresh map is built per call, so nothing carries over between values; the
					// value is bound both as the transform's input and under the obj key.
					Map<String, Object> additionalParams = new HashMap<>();

					additionalParams.put("obj", templateValueToFill);

					// the variantID of the value picks the layout
					String result = (String) JSONTransformator.transform(select, templateValueToFill, additionalParams);

					// The String cast above throws ClassCastException if the transform yields a
					// non-String, and a null result matches none of these tests. Comparison is
					// exact and case-sensitive, so "active" would not pick the Active layout. Only
					// one of the four strings can be equal, so at most one branch returns.
					if ("Draft".equals(result)) {
						// Each branch returns a lambda rather than building now, and the four
						// branches differ only in which builder they call.
						return (api, data, additionalData, boxType, styleSetType) -> createDraftView(api, data, additionalData, boxType, styleSetType);
					}
					if ("Scheduled".equals(result)) {
						return (api, data, additionalData, boxType, styleSetType) -> createScheduledView(api, data, additionalData, boxType, styleSetType);
					}
					if ("Active".equals(result)) {
						return (api, data, additionalData, boxType, styleSetType) -> createActiveView(api, data, additionalData, boxType, styleSetType);
					}
					if ("Archived".equals(result)) {
						return (api, data, additionalData, boxType, styleSetType) -> createArchivedView(api, data, additionalData, boxType, styleSetType);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Builds the Draft layout in five rows: a square reward image spanning all of them beside a
	 * name and a right-hand value, then the target line, the additional line, a divider and the
	 * count line. Rows are added to templateModelAPI in the order of the blocks below. The cells
	 * are kept in locals so the returned provider can fill them later. In Draft the target row has
	 * no right-hand cell, so the header value is the only value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createDraftView(N4TemplateRowAPI templateModelAPI, Object templateValueToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Every cell view below is created with this one context taken from the row API.
		Context context = templateModelAPI.getViewContext();

		final PromotionRewardTemplateValue templateValue = (PromotionRewardTemplateValue)templateValueToFill;

		  // These locals are each assigned once inside the row blocks and then captured by the
		  // anonymous provider. Java requires captured locals to be definitely assigned and
		  // effectively final, so a second or conditional assignment would stop this from
		  // compiling.
		  N4TemplateImageCellView identityImage;
		  N4TemplateTextCellView name;
		  N4TemplateValueCellView value;
		  N4TemplateTextCellView target;
		  N4TemplateTextCellView additional;
		  N4TemplateTextCellView count;

		{
			  N4TemplateRow row;
			  // First row: image, name and header value, in that column order.
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateImageCellView cell;
				  // The chained assignment stores the cell both in the block-local cell, for
				  // configuration, and in identityImage, for updates. The "Reward" string given
				  // here is also passed to setImage in the update.
				  cell = identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Reward");
				cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
		// A row span of 5 covers this row and the four after it, and each later row starts with a
		// null cell in this column. Adding or removing a row therefore means changing both the
		// span and the placeholders.
		cellView.setRowSpan(5);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  // The name uses the PRIMARY text style and sits in the auto-sized middle column
				  // with left alignment.
				  cell = name = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  // The header value cell is content-sized and right-aligned, on the far side of
				  // the row from the name; both use TEXT_BASELINE vertical alignment.
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  cell = value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			// addRow is called once per row block; the order of these calls is the order in which
			// the rows are handed to the API.
			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				// A null cell stands in for the column that the image covers through its row span.
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  // Target line in the SECONDARY style, holding icons and text read by selector
				  // paths at update time.
				  cell = target = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  // Additional line in the ADDITIONAL style, later filled with the limitation
				  // info.
				  cell = additional = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateHorizontalDividerCellView cell;
				  // The divider cell is not stored in any local, so the provider never touches it
				  // and it stays as built.
				  cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  // The cell kept as count uses the CONTEXT style and receives the description
				  // text in the update.
				  cell = count = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}




		// The provider closes over the captured cells, and each updateTemplate call sets every
		// stored cell from objectToFill. updateTemplate does not re-check variantID, so a value of
		// another variant would still be shown in this Draft layout.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objectToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// A value of another type throws ClassCastException here, and a null value fails
				// at the first getter below.
				final PromotionRewardTemplateValue data = (PromotionRewardTemplateValue)objectToFill;
{
	// additionalData is handed straight to the image cell along with the image.
	identityImage.setImage(data.getIdentityImage(), additionalData, "Reward");
}

{
	// Each cell gets a temporal value and a status level before its content. Every argument in
	// these calls is a constant, so nothing from data affects them.
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	name.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	name.setStatusLevel(chosen);
}
{
	// Each cell gets its own builder created with data, so one cell's portions never leak into the
	// next.
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getName(), null);
	name.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	value.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	value.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	// appendLabel and endLabel bracket the translated label, so the label comes before the value
	// in the same spannable text. The translation key is a plain string and is not checked at
	// compile time.
	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.lastSavedDate.label");
	pts.endLabel();

	pts.appendValue(data.getLastSavedDate(), null);
	value.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	target.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	target.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	// Icon, text, dot separator, icon, text: the order of these calls is the order of portions in
	// the line. The selector paths are strings such as "target.icon", so renaming those properties
	// on the value is not caught by the compiler.
	pts.appendIconWithSelector("target.icon" , false);
	pts.appendSelector("target.text", null);
	pts.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	pts.appendIconWithSelector("result.icon" , false);
	pts.appendSelector("result.text", null);
	target.setContent(pts.getSpannableText());
}

{
	// The additional and count cells pass null as the second argument, where the name, value and
	// target cells pass NONE; the third argument is NONE in every call.
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	additional.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	additional.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	// The getter's result is passed as is with a null second argument, as in every appendValue
	// call in this class.
	pts.appendValue(data.getLimitationInfo(), null);
	additional.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	count.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	count.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	// The count cell is filled from getDescription, the same way in all four variants.
	pts.appendValue(data.getDescription(), null);
	count.setContent(pts.getSpannableText());
}
			}};

	}

	/**
	 * Builds the Scheduled layout, which matches Draft in rows and styles except that the target
	 * row gains a right-aligned targetValue cell. At update time the header value shows the
	 * labelled start date and targetValue shows the labelled end date; Draft shows the last saved
	 * date in the header instead.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createScheduledView(N4TemplateRowAPI templateModelAPI, Object templateValueToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateModelAPI.getViewContext();

		final PromotionRewardTemplateValue templateValue = (PromotionRewardTemplateValue)templateValueToFill;

		  N4TemplateImageCellView identityImage;
		  N4TemplateTextCellView name;
		  N4TemplateValueCellView value;
		  N4TemplateTextCellView target;
		  // targetValue is the extra cell this variant adds; it is created in the second row block
		  // and must be assigned before the provider is built.
		  N4TemplateValueCellView targetValue;
		  N4TemplateTextCellView additional;
		  N4TemplateTextCellView count;

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateImageCellView cell;
				  // Same image cell as in Draft; every variant starts with this identical first
				  // row.
				  cell = identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Reward");
				cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
		cellView.setRowSpan(5);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = name = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  cell = value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  // Second row: placeholder, target text and, new in this variant, targetValue on the
			  // right.
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = target = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  // Uses the SECONDARY value style, matching the target text beside it, and is
				  // content-sized like the header value.
				  cell = targetValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = additional = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateHorizontalDividerCellView cell;
				  cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = count = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}




		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objectToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Same cast as in the Draft provider; a value that is not a reward throws here.
				final PromotionRewardTemplateValue data = (PromotionRewardTemplateValue)objectToFill;
{
	identityImage.setImage(data.getIdentityImage(), additionalData, "Reward");
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	name.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	name.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getName(), null);
	name.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	value.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	value.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	// The start date under its label fills the header value; Draft puts lastSavedDate in the same
	// cell.
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.startDate.label");
	pts.endLabel();

	pts.appendValue(data.getStartDate(), null);
	value.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	target.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	target.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	// Identical target line to Draft; only the right-hand targetValue differs.
	pts.appendIconWithSelector("target.icon" , false);
	pts.appendSelector("target.text", null);
	pts.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	pts.appendIconWithSelector("result.icon" , false);
	pts.appendSelector("result.text", null);
	target.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	targetValue.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	targetValue.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	// The end date fills targetValue, so a scheduled reward shows its start in the header row and
	// its end on the target line.
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.endDate.label");
	pts.endLabel();

	pts.appendValue(data.getEndDate(), null);
	targetValue.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	additional.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	additional.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getLimitationInfo(), null);
	additional.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	count.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	count.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getDescription(), null);
	count.setContent(pts.getSpannableText());
}
			}};

	}

	/**
	 * Builds the Active layout, the largest of the four. Besides Scheduled's cells it adds a cost
	 * value on the additional row and a contextValue text on the last row. The header value shows
	 * used and issued counts through a format string, and targetValue shows the revenue amount.
	 * cost shows the cost amount, and contextValue shows a start phrase and an end phrase joined
	 * by a dot.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createActiveView(N4TemplateRowAPI templateModelAPI, Object templateValueToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateModelAPI.getViewContext();

		final PromotionRewardTemplateValue templateValue = (PromotionRewardTemplateValue)templateValueToFill;

		  N4TemplateImageCellView identityImage;
		  N4TemplateTextCellView name;
		  N4TemplateValueCellView value;
		  N4TemplateTextCellView target;
		  N4TemplateValueCellView targetValue;
		  N4TemplateTextCellView additional;
		  N4TemplateTextCellView count;
		  // cost and contextValue exist only in Active and Archived.
		  N4TemplateValueCellView cost;
		  N4TemplateTextCellView contextValue;

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateImageCellView cell;
				  cell = identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Reward");
				cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
		cellView.setRowSpan(5);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = name = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  cell = value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = target = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  cell = targetValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  // The third row gains the cost cell to the right of the additional text.
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = additional = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  // The cost cell uses the DERIVED value style, unlike the PRIMARY and SECONDARY
				  // value cells above it.
				  cell = cost = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateHorizontalDividerCellView cell;
				  cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = count = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateTextCellView cell;
				  // contextValue is a text cell, not a value cell. It has the CONTEXT style like
				  // count but is right-aligned and content-sized, so the last row has count on the
				  // left and the date phrases on the right.
				  cell = contextValue = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}




		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objectToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Cells are filled top to bottom, with cost filled after additional and before
				// count.
				final PromotionRewardTemplateValue data = (PromotionRewardTemplateValue)objectToFill;
{
	identityImage.setImage(data.getIdentityImage(), additionalData, "Reward");
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	name.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	name.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getName(), null);
	name.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	value.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	value.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.usedAndIssuedCount.label");
	pts.endLabel();

	// toHashMap takes alternating keys and values, here two pairs: used from the usedCount path
	// and issued from the issuedCount path. For a reward with usedCount 3 and issuedCount 10 the
	// map is {used=3, issued=10}, which is passed with the format key. PathSelector reads by
	// string path, so these names must match the value's properties.
	pts.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.usedAndIssuedCount.format",
			N4TemplateBuilderBase.toHashMap("used", PathSelector.select(data, "usedCount"), "issued",
			PathSelector.select(data, "issuedCount")));

	value.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	target.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	target.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendIconWithSelector("target.icon" , false);
	pts.appendSelector("target.text", null);
	pts.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	pts.appendIconWithSelector("result.icon" , false);
	pts.appendSelector("result.text", null);
	target.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	targetValue.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	targetValue.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.revenueAmount.label");
	pts.endLabel();

	// The revenue amount under its label fills targetValue, where Scheduled shows the end date.
	pts.appendValue(data.getRevenueAmount(), null);
	targetValue.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	additional.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	additional.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getLimitationInfo(), null);
	additional.setContent(pts.getSpannableText());
}

{
	// cost passes NONE as the second argument like the value cells above, while count and
	// contextValue below pass null.
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	cost.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	cost.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.costAmount.label");
	pts.endLabel();

	// costAmount is appended after its label the same way revenueAmount is above.
	pts.appendValue(data.getCostAmount(), null);
	cost.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	count.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	count.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getDescription(), null);
	count.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	contextValue.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	contextValue.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	// Two translated phrases, each given a map with the single key date: the first from startDate,
	// the second from endDate, with a dot separator between them. The dates are read by path here,
	// whereas Scheduled calls getStartDate and getEndDate.
	pts.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.started.format",
			N4TemplateBuilderBase.toHashMap("date", PathSelector.select(data, "startDate")));

	pts.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

	pts.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.ends.format",
			N4TemplateBuilderBase.toHashMap("date", PathSelector.select(data, "endDate")));

	contextValue.setContent(pts.getSpannableText());
}
			}};

	}

	/**
	 * Builds the Archived layout, which has the same rows, cells, styles and update steps as
	 * Active. The one difference is in the last line, where the end date goes through the ended
	 * format key instead of the ends key.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createArchivedView(N4TemplateRowAPI templateModelAPI, Object templateValueToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateModelAPI.getViewContext();

		final PromotionRewardTemplateValue templateValue = (PromotionRewardTemplateValue)templateValueToFill;

		  N4TemplateImageCellView identityImage;
		  N4TemplateTextCellView name;
		  N4TemplateValueCellView value;
		  N4TemplateTextCellView target;
		  N4TemplateValueCellView targetValue;
		  N4TemplateTextCellView additional;
		  N4TemplateTextCellView count;
		  N4TemplateValueCellView cost;
		  N4TemplateTextCellView contextValue;

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateImageCellView cell;
				  cell = identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Reward");
				cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
		// The row span stays 5 because Archived has the same five rows as every other variant.
		cellView.setRowSpan(5);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = name = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  cell = value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = target = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  cell = targetValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = additional = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateValueCellView cell;
				  // Same DERIVED cost cell as in Active, right of the additional text.
				  cell = cost = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateHorizontalDividerCellView cell;
				  cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}

		{
			  N4TemplateRow row;
			  row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			{
				  N4TemplateCellView cellView;
				cellView = null;
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

				  N4TemplateTextCellView cell;
				  cell = count = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}

			{
				  N4TemplateCellView cellView;
				  cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

				  N4TemplateTextCellView cell;
				  // Right-hand context text, filled with the start and end phrases at update time.
				  cell = contextValue = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setLineSpacing(2);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

				cellView.setContentView(cell);
				row.addCell(cellView);
			}


			templateModelAPI.addRow(row);
		}




		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objectToFill, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				final PromotionRewardTemplateValue data = (PromotionRewardTemplateValue)objectToFill;
{
	identityImage.setImage(data.getIdentityImage(), additionalData, "Reward");
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	name.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	name.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getName(), null);
	name.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	value.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	value.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.usedAndIssuedCount.label");
	pts.endLabel();

	// Same used and issued map as in Active: two key-value pairs read by path from data.
	pts.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.usedAndIssuedCount.format",
			N4TemplateBuilderBase.toHashMap("used", PathSelector.select(data, "usedCount"), "issued",
			PathSelector.select(data, "issuedCount")));

	value.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	target.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	target.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendIconWithSelector("target.icon" , false);
	pts.appendSelector("target.text", null);
	pts.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	pts.appendIconWithSelector("result.icon" , false);
	pts.appendSelector("result.text", null);
	target.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	targetValue.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	targetValue.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.revenueAmount.label");
	pts.endLabel();

	pts.appendValue(data.getRevenueAmount(), null);
	targetValue.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	additional.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	additional.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getLimitationInfo(), null);
	additional.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   TemporalValue.NONE,   TemporalValue.NONE);
	cost.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   StatusLevel.NONE,   StatusLevel.NONE);
	cost.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendLabel();
	pts.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.costAmount.label");
	pts.endLabel();

	pts.appendValue(data.getCostAmount(), null);
	cost.setContent(pts.getSpannableText());
}

{
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	count.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	count.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendValue(data.getDescription(), null);
	count.setContent(pts.getSpannableText());
}

{
	// contextValue, like count, passes null as the second argument.
	TemporalValue chosen = N4TemplateBuilderBase.chooseValue( null,   null,   TemporalValue.NONE);
	contextValue.setTemporalValue(chosen);
}
{
	StatusLevel chosen = N4TemplateBuilderBase.chooseValue( null,   null,   StatusLevel.NONE);
	contextValue.setStatusLevel(chosen);
}
{
	N4TemplatePortionBuilder pts = new N4TemplatePortionBuilder(data);

	pts.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.started.format",
			N4TemplateBuilderBase.toHashMap("date", PathSelector.select(data, "startDate")));

	pts.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

	// ended.format here, where Active uses ends.format, is the only place the two variants'
	// updates differ; the date map is built the same way.
	pts.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.ended.format",
			N4TemplateBuilderBase.toHashMap("date", PathSelector.select(data, "endDate")));

	contextValue.setContent(pts.getSpannableText());
}
			}};

	}
}
