package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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
 * Private factory methods that lay out double-line value rows with an identity
 * image and a value column, and return update providers that fill those rows
 * with data.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the anchor layout as two rows sharing three columns: a square identity image spanning
	 * both rows, a left-aligned info text column and a right-aligned value column. The rows are
	 * added to n4TemplateView here, and the returned provider fills the same cells. n4TemplateId
	 * must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn or the cast below throws
	 * ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(
			final N4TemplateRowAPI n4TemplateView, Object n4TemplateId,
			final Object additionalObject, N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType nullableStyleSet) {
		final Context context = n4TemplateView.getViewContext();
		final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
		final N4TemplateRow row0;
		final N4TemplateCellView cell0;
		final N4TemplateImageCellView item0;
		final N4TemplateCellView cell1;
		final N4TemplateTextCellView item1;
		final N4TemplateCellView cell2;
		final N4TemplateValueCellView item2;
		{
			row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				cell0 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				{
					item0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					item0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell0.setContentView(item0);
				// The span of 2 is paired with the null first cell added to row1. Change both
				// together, or the info and value columns of the second row shift left by one.
				cell0.setRowSpan(2);
			}
			row0.addCell(cell0);
			{
				cell1 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				{
					item1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item1.setLineSpacing(2);
					item1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell1.setContentView(item1);
			}
			row0.addCell(cell1);
			{
				cell2 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				{
					item2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// Caps the value cell at CellSize.L even though it is created at CellSize.M.
					item2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					// Info and value both use TEXT_BASELINE, while the image uses CENTER. Changing
					// one of the two text alignments alone breaks the shared baseline of the row.
					item2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell2.setContentView(item2);
			}
			row0.addCell(cell2);
		}
		n4TemplateView.addRow(row0);
		final N4TemplateRow row1;
		final N4TemplateCellView cell3;
		final N4TemplateTextCellView item3;
		final N4TemplateCellView cell4;
		final N4TemplateValueCellView item4;
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// placeholder under the image cell spanning both rows
				row1.addCell(null);
			}
			{
				cell3 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The second row repeats the first row's column setup with SECONDARY formatting.
				// Keep the sizes and alignments in step with row0 so both rows line up under the
				// same columns.
				item3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				{
					item3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item3.setLineSpacing(2);
					item3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell3.setContentView(item3);
			}
			row1.addCell(cell3);
			{
				cell4 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				{
					item4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell4.setContentView(item4);
			}
			row1.addCell(cell4);
		}
		n4TemplateView.addRow(row1);

		// The anonymous provider keeps item0 to item4 from this call. Each layout built here
		// therefore has its own provider and cannot be refilled through another one.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(final Object n4TemplateId,
					final Object additionalObject, final N4TemplateBoxType box,
					final N4BasicTemplateStyleSetType nullableStyleSet) {
				// The id comes in again on every update and is cast again here. updateTemplate
				// only sets content on the item views captured above and adds no rows, so calling
				// it again refills the same cells.
				final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
				{
					final String iconId = N4IconHelper.getIconIDForObject(additionalObject);
					// The icon id is derived from additionalObject, not from the template id. Both
					// are passed with the identity image, so the same id can show a different icon
					// for a different additionalObject.
					item0.setImage(n4TemplateId_cast.getIdentityImage(), additionalObject, iconId);
				}
				{
					// Both fallback arguments are NONE, and the first argument is always null in
					// this template.
					item1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Every cell gets a new builder on every update, so no text built for one
						// cell is shared with another or kept from an earlier update.
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							// The second argument of appendValue is always null in this template.
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryInfo(), nullableValue);
						}
						item1.setContent(builder.getSpannableText());
					}
				}
				{
					item2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryValue(), nullableValue);
						}
						item2.setContent(builder.getSpannableText());
					}
				}
				{
					item3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getSecondaryInfo(), nullableValue);
						}
						item3.setContent(builder.getSpannableText());
					}
				}
				{
					item4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getSecondaryValue(), nullableValue);
						}
						item4.setContent(builder.getSpannableText());
					}
				}

			}

		};
	}

	/**
	 * Builds the same two-row layout as the anchor variant, with the same cells, sizes and
	 * alignments. The returned provider fills primary and secondary info and value in the same
	 * way. n4TemplateId must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn or the
	 * cast below throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(
			final N4TemplateRowAPI n4TemplateView, Object n4TemplateId,
			final Object additionalObject, N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType nullableStyleSet) {
		final Context context = n4TemplateView.getViewContext();
		final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
		final N4TemplateRow row0;
		final N4TemplateCellView cell0;
		final N4TemplateImageCellView item0;
		final N4TemplateCellView cell1;
		final N4TemplateTextCellView item1;
		final N4TemplateCellView cell2;
		final N4TemplateValueCellView item2;
		{
			row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				cell0 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				{
					item0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					item0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell0.setContentView(item0);
				// The span of 2 is paired with the null first cell added to row1, and the two must
				// change together.
				cell0.setRowSpan(2);
			}
			row0.addCell(cell0);
			{
				cell1 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				{
					item1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item1.setLineSpacing(2);
					item1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell1.setContentView(item1);
			}
			row0.addCell(cell1);
			{
				cell2 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				{
					item2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell2.setContentView(item2);
			}
			row0.addCell(cell2);
		}
		n4TemplateView.addRow(row0);
		final N4TemplateRow row1;
		final N4TemplateCellView cell3;
		final N4TemplateTextCellView item3;
		final N4TemplateCellView cell4;
		final N4TemplateValueCellView item4;
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// placeholder under the image cell spanning both rows
				row1.addCell(null);
			}
			{
				cell3 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				{
					item3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item3.setLineSpacing(2);
					item3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell3.setContentView(item3);
			}
			row1.addCell(cell3);
			{
				cell4 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				{
					item4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell4.setContentView(item4);
			}
			row1.addCell(cell4);
		}
		n4TemplateView.addRow(row1);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(final Object n4TemplateId,
					final Object additionalObject, final N4TemplateBoxType box,
					final N4BasicTemplateStyleSetType nullableStyleSet) {
				// The cast is repeated on every update. Only the captured item views are refilled
				// and no rows are added.
				final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
				{
					// The icon id is taken from additionalObject for each update.
					final String iconId = N4IconHelper.getIconIDForObject(additionalObject);
					item0.setImage(n4TemplateId_cast.getIdentityImage(), additionalObject, iconId);
				}
				{
					item1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryInfo(), nullableValue);
						}
						item1.setContent(builder.getSpannableText());
					}
				}
				{
					item2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryValue(), nullableValue);
						}
						item2.setContent(builder.getSpannableText());
					}
				}
				{
					item3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getSecondaryInfo(), nullableValue);
						}
						item3.setContent(builder.getSpannableText());
					}
				}
				{
					item4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getSecondaryValue(), nullableValue);
						}
						item4.setContent(builder.getSpannableText());
					}
				}

			}

		};
	}

	/**
	 * Multi-column variant with no value column. Each row holds only the image, or its
	 * placeholder, and one text cell. getPrimaryValue and getSecondaryValue are never read here,
	 * so in this variant only the info texts and the image are shown. n4TemplateId must be a
	 * DoubleLineTemplateValueWithIdentityImageAndValueColumn or the cast below throws
	 * ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
			final N4TemplateRowAPI n4TemplateView, Object n4TemplateId,
			final Object additionalObject, N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType nullableStyleSet) {
		final Context context = n4TemplateView.getViewContext();
		final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
		final N4TemplateRow row0;
		final N4TemplateCellView cell0;
		final N4TemplateImageCellView item0;
		final N4TemplateCellView cell1;
		final N4TemplateTextCellView item1;
		{
			row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				cell0 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				{
					item0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					item0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell0.setContentView(item0);
				// The span of 2 is paired with the null first cell added to row1, and the two must
				// change together.
				cell0.setRowSpan(2);
			}
			row0.addCell(cell0);
			{
				cell1 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				{
					item1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item1.setLineSpacing(2);
					item1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell1.setContentView(item1);
			}
			row0.addCell(cell1);
		}
		n4TemplateView.addRow(row0);
		final N4TemplateRow row1;
		final N4TemplateCellView cell2;
		final N4TemplateTextCellView item2;
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// placeholder under the image cell spanning both rows
				row1.addCell(null);
			}
			{
				cell2 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				// item2 here is the secondary info text cell, not a value cell as it is in the
				// other two variants.
				item2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				{
					item2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item2.setLineSpacing(2);
					item2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell2.setContentView(item2);
			}
			row1.addCell(cell2);
		}
		n4TemplateView.addRow(row1);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(final Object n4TemplateId,
					final Object additionalObject, final N4TemplateBoxType box,
					final N4BasicTemplateStyleSetType nullableStyleSet) {
				// The cast is repeated on every update. Only item0 to item2 are refilled, since
				// this layout has no value cells.
				final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
				{
					final String iconId = N4IconHelper.getIconIDForObject(additionalObject);
					item0.setImage(n4TemplateId_cast.getIdentityImage(), additionalObject, iconId);
				}
				{
					item1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryInfo(), nullableValue);
						}
						item1.setContent(builder.getSpannableText());
					}
				}
				{
					// item2 receives getSecondaryInfo here, while in the other variants item2
					// receives getPrimaryValue.
					item2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final Object nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getSecondaryInfo(), nullableValue);
						}
						item2.setContent(builder.getSpannableText());
					}
				}

			}

		};
	}

}
