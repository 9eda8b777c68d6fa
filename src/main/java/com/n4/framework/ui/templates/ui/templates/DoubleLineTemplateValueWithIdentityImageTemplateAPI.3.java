package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Static helpers that build the row and cell layouts for the double-line
 * identity-image template variants and return the update providers that fill
 * those cells with values.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

	


	/**
	 * Builds the EDIT_SINGLE_LINE_NO_IMAGE layout: one row with one primary text cell, and no
	 * image column. Only getPrimaryInfo is shown; secondary info and the identity image are never
	 * written in this variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		// The value must be a DoubleLineTemplateValueWithIdentityImage. Any other type fails here
		// with ClassCastException, before any row is added.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell10.setContentView(cell101);
		templateRow0.addCell(templateCell10);

		templateRowAPI.addRow(templateRow0);

		// The returned provider keeps the final cell references created above. Each later update
		// writes into these same views rather than building new ones.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				// The cast uses the value passed to this update, not the one given when the layout
				// was built. This lets one layout show whichever value is supplied later. The same
				// type rule applies.
				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// Temporal value and status level are set on every update, before the content.
				// Both alternatives passed to chooseValue are NONE.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder is made on every update, so text from an earlier value is not
				// carried into this one.
				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell101.setContent(tb.getSpannableText());


			}

		};

	}


	/**
	 * Builds the EDIT_DOUBLE_LINE layout. A square image sits in column 0 spanning two rows.
	 * Primary text is beside it in the first row and secondary text beside it in the second.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);


		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// CENTER lets the image sit midway across the two rows it spans.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		templateCell10.setContentView(cell101);
		// This span of 2 is paired with the null placeholder added first in templateRow1. Changing
		// one without the other shifts the second-row text out from under the primary text.
		templateCell10.setRowSpan(2);
		templateRow0.addCell(templateCell10);

		N4TemplateCellView templateCell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell11.setContentView(cell102);
		templateRow0.addCell(templateCell11);

		templateRowAPI.addRow(templateRow0);

		N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		// the image cell above spans both rows, so this row leaves its first cell empty
		templateRow1.addCell(null);

		// Because the placeholder took column 0, this cell lands in column 1, under cell102.
		N4TemplateCellView templateCell21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);


		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell21.setContentView(cell202);
		templateRow1.addCell(templateCell21);

		templateRowAPI.addRow(templateRow1);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// The icon ID comes from the userObject passed to this update. It is handed to the
				// image cell together with the identity image and that same userObject.
				String iconID = N4IconHelper.getIconIDForObject(userObject);
				cell101.setImage(templateValue.getIdentityImage(), userObject, iconID);


				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The primary text goes into cell102 here. In this layout cell101 is the image,
				// not text.
				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell102.setContent(tb.getSpannableText());


				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A separate builder for the second cell keeps the secondary text out of the
				// primary cell's content.
				N4TemplatePortionBuilder tb1 = new N4TemplatePortionBuilder(templateValue);
				tb1.appendValue(templateValue.getSecondaryInfo(), null);

				cell202.setContent(tb1.getSpannableText());


			}

		};

	}


	/**
	 * Builds the EDIT_DOUBLE_LINE_NO_IMAGE layout: two rows each holding a single text cell,
	 * primary above secondary, and no image.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell10.setContentView(cell101);
		templateRow0.addCell(templateCell10);

		templateRowAPI.addRow(templateRow0);

		// No null placeholder is added here: with no image column, the secondary cell sits in
		// column 0 directly under the primary cell.
		N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);


		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell20.setContentView(cell201);
		templateRow1.addCell(templateCell20);

		templateRowAPI.addRow(templateRow1);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell101.setContent(tb.getSpannableText());


				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A separate builder for the second cell keeps the primary text out of cell201.
				N4TemplatePortionBuilder tb1 = new N4TemplatePortionBuilder(templateValue);
				tb1.appendValue(templateValue.getSecondaryInfo(), null);

				cell201.setContent(tb1.getSpannableText());


			}

		};

	}


	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE layout: one row with a square image in column 0 and
	 * primary text in column 1. Secondary info is not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);


		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		templateCell10.setContentView(cell101);
		// No row span is set because this layout has only one row for the image to occupy.
		templateRow0.addCell(templateCell10);

		N4TemplateCellView templateCell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell11.setContentView(cell102);
		templateRow0.addCell(templateCell11);

		templateRowAPI.addRow(templateRow0);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// The icon ID is taken from the update's userObject, the same way as in the
				// double-line image layouts.
				String iconID = N4IconHelper.getIconIDForObject(userObject);
				cell101.setImage(templateValue.getIdentityImage(), userObject, iconID);


				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell102.setContent(tb.getSpannableText());


			}

		};

	}


	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout. It is the same single primary text
	 * cell as EDIT_SINGLE_LINE_NO_IMAGE, with one row, no image and no secondary text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell10.setContentView(cell101);
		templateRow0.addCell(templateCell10);

		templateRowAPI.addRow(templateRow0);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell101.setContent(tb.getSpannableText());


			}

		};

	}


	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE layout. Its cells, spans and update steps match
	 * EDIT_DOUBLE_LINE: an image spanning two rows, primary text beside it, secondary text below
	 * that.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);


		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		templateCell10.setContentView(cell101);
		// The span of 2 must stay paired with the null placeholder at the start of templateRow1,
		// or the secondary cell moves into column 0.
		templateCell10.setRowSpan(2);
		templateRow0.addCell(templateCell10);

		N4TemplateCellView templateCell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell11.setContentView(cell102);
		templateRow0.addCell(templateCell11);

		templateRowAPI.addRow(templateRow0);

		N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		// the image cell above spans both rows, so this row leaves its first cell empty
		templateRow1.addCell(null);

		// After the placeholder this cell is column 1, so cell202 lines up under cell102.
		N4TemplateCellView templateCell21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);


		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell21.setContentView(cell202);
		templateRow1.addCell(templateCell21);

		templateRowAPI.addRow(templateRow1);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// The icon ID is derived from the update's userObject, not the one given when the
				// layout was built.
				String iconID = N4IconHelper.getIconIDForObject(userObject);
				cell101.setImage(templateValue.getIdentityImage(), userObject, iconID);


				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell102.setContent(tb.getSpannableText());


				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder per text cell keeps each cell to a single value: primary in
				// cell102, secondary in cell202.
				N4TemplatePortionBuilder tb1 = new N4TemplatePortionBuilder(templateValue);
				tb1.appendValue(templateValue.getSecondaryInfo(), null);

				cell202.setContent(tb1.getSpannableText());


			}

		};

	}


}
