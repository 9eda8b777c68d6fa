package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
 * Each filler builds the cell views of one output variant once and returns an update provider that
 * refills those same views with a value's data. The image sits in the first column and spans the
 * text rows. Every later row begins with a null cell so that its text cell falls in the second
 * column.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {


	/*
	 * Region for template fillers
	 */

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		// Multi-column list variant: a square image beside three text lines (primary, secondary,
		// context). currentBoxType and basicStyleType do not affect the layout built here.
		final Context viewContext = templateAPI.getViewContext();
		// someObject must be a TripleLineTemplateValueWithIdentityImage; any other type throws
		// ClassCastException here, before any row is added.
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		// These are final so the anonymous update provider below can capture them. Each update
		// writes into these exact views rather than creating new ones, so the layout is built once
		// per filler call.
		final N4TemplateImageCellView image10;
		final N4TemplateTextCellView text11;
		final N4TemplateTextCellView text12;
		final N4TemplateTextCellView text13;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image10 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			// The image is square at cell size M and centred vertically against the three text
			// lines it spans.
			image10.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image10.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image10);
			// The span of 3 has to match the three rows added below. Rows 2 and 3 each reserve
			// this column with a null cell, so the span, the row count and the placeholders must
			// change together.
			transparentCell.setRowSpan(3);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text11 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			// All text cells in every variant here share left alignment, line spacing 2 and
			// baseline alignment. Only the formatting class (PRIMARY, SECONDARY, CONTEXT) differs
			// from line to line.
			text11.setLineSpacing(2);
			text11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell12.setContentView(text11);
			row0.addCell(templateCell12);
		}
		// Rows are added in display order. The row holding the spanned image must be added first,
		// because the null placeholders in the later rows rely on it.
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// The null goes into the row before the text cell, so the text cell is the row's
			// second entry, matching its position in row 1.
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text12 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text12.setLineSpacing(2);
			text12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell13.setContentView(text12);
			row1.addCell(templateCell13);
		}
		templateAPI.addRow(row1);

		/* Row 3 */
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			row2.addCell(transparentCell);
			/* Text Cell: Context Info */
			N4TemplateCellView templateCell14 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text13 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			text13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text13.setLineSpacing(2);
			text13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell14.setContentView(text13);
			row2.addCell(templateCell14);
		}
		templateAPI.addRow(row2);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				// The value is cast again on each update because the provider can be given a
				// different object from the one the layout was built with. A value of another type
				// throws ClassCastException here.
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel);
				image10.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text11
				text11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder is made on each update, so the content holds only this call's
				// primary info and nothing appended by an earlier update.
				N4TemplatePortionBuilder portions13 = new N4TemplatePortionBuilder(w);
				portions13.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text11.setContent(portions13.getSpannableText());
				// cell text12
				text12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions14 = new N4TemplatePortionBuilder(w);
				portions14.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text12.setContent(portions14.getSpannableText());
				// cell text13
				text13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				text13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portions15 = new N4TemplatePortionBuilder(w);
				portions15.appendValue(w.getContext(), null); // no format for string values provided
				text13.setContent(portions15.getSpannableText());
			}
		};
	}

	/**
	 * Notification variant: the same three-row layout as the multi-column list variant, with the
	 * image spanning all three text rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		final N4TemplateImageCellView image20;
		final N4TemplateTextCellView text21;
		final N4TemplateTextCellView text22;
		final N4TemplateTextCellView text23;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image20 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image20.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image20.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image20);
			// Must stay equal to the three rows added below, as in the list variant.
			transparentCell.setRowSpan(3);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell22 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text21 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text21.setLineSpacing(2);
			text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell22.setContentView(text21);
			row0.addCell(templateCell22);
		}
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell23 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text22 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text22.setLineSpacing(2);
			text22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell23.setContentView(text22);
			row1.addCell(templateCell23);
		}
		templateAPI.addRow(row1);

		/* Row 3 */
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			row2.addCell(transparentCell);
			/* Text Cell: Context Info */
			N4TemplateCellView templateCell24 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text23 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			text23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text23.setLineSpacing(2);
			text23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell24.setContentView(text23);
			row2.addCell(templateCell24);
		}
		templateAPI.addRow(row2);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				// Re-cast per update; a value of another type throws ClassCastException.
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel); 
				image20.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text21
				text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update keeps earlier content from carrying over.
				N4TemplatePortionBuilder portions23 = new N4TemplatePortionBuilder(w);
				portions23.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text21.setContent(portions23.getSpannableText());
				// cell text22
				text22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions24 = new N4TemplatePortionBuilder(w);
				portions24.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text22.setContent(portions24.getSpannableText());
				// cell text23
				text23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				text23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portions25 = new N4TemplatePortionBuilder(w);
				portions25.appendValue(w.getContext(), null); // no format for string values provided
				text23.setContent(portions25.getSpannableText());
			}
		};
	}

	/**
	 * Pixel-grid item variant: the same three-row layout, with the image spanning primary,
	 * secondary and context text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		final N4TemplateImageCellView image30;
		final N4TemplateTextCellView text31;
		final N4TemplateTextCellView text32;
		final N4TemplateTextCellView text33;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image30 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image30.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image30.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image30);
			// Must stay equal to the three rows added below.
			transparentCell.setRowSpan(3);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell32 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text31 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text31.setLineSpacing(2);
			text31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell32.setContentView(text31);
			row0.addCell(templateCell32);
		}
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell33 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text32 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text32.setLineSpacing(2);
			text32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell33.setContentView(text32);
			row1.addCell(templateCell33);
		}
		templateAPI.addRow(row1);

		/* Row 3 */
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			row2.addCell(transparentCell);
			/* Text Cell: Context Info */
			N4TemplateCellView templateCell34 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text33 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			text33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text33.setLineSpacing(2);
			text33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell34.setContentView(text33);
			row2.addCell(templateCell34);
		}
		templateAPI.addRow(row2);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				// Re-cast per update; a value of another type throws ClassCastException.
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel);
				image30.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text31
				text31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions33 = new N4TemplatePortionBuilder(w);
				portions33.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text31.setContent(portions33.getSpannableText());
				// cell text32
				text32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions34 = new N4TemplatePortionBuilder(w);
				portions34.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text32.setContent(portions34.getSpannableText());
				// cell text33
				text33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				text33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portions35 = new N4TemplatePortionBuilder(w);
				portions35.appendValue(w.getContext(), null); // no format for string values provided
				text33.setContent(portions35.getSpannableText());
			}
		};
	}

	/**
	 * Menu-item variant: two rows only. The context line is neither built nor filled, so
	 * getContext is never read for this output.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		final N4TemplateImageCellView image40;
		final N4TemplateTextCellView text41;
		final N4TemplateTextCellView text42;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image40 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image40.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image40.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image40);
			// Span 2 matches the two rows here. Adding a context row would also need span 3 and a
			// third row starting with a null placeholder.
			transparentCell.setRowSpan(2);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell42 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text41 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text41.setLineSpacing(2);
			text41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell42.setContentView(text41);
			row0.addCell(templateCell42);
		}
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// The null reserves the image column, so the secondary text is the row's second entry.
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell43 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text42 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text42.setLineSpacing(2);
			text42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell43.setContentView(text42);
			row1.addCell(templateCell43);
		}
		templateAPI.addRow(row1);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				// Re-cast per update; a value of another type throws ClassCastException.
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel);
				image40.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text41
				text41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions43 = new N4TemplatePortionBuilder(w);
				portions43.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text41.setContent(portions43.getSpannableText());
				// cell text42
				text42.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text42.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions44 = new N4TemplatePortionBuilder(w);
				portions44.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text42.setContent(portions44.getSpannableText());
			}
		};
	}

}
