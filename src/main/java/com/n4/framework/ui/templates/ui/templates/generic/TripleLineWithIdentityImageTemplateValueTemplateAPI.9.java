package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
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

public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * This is the placard card layout of three rows. The identity image sits on the left and spans
	 * all rows, and each row holds a left-aligned info text and a right-aligned value cell. The
	 * image is read through getIdentityImageIdentifier.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(
		N4TemplateRowAPI builderView, final Object templateContent,
		final Object storage, final N4TemplateBoxType size,
		final N4BasicTemplateStyleSetType style) {

		Context context = builderView.getViewContext();
		final TripleLineWithIdentityImageTemplateValue value0 = (TripleLineWithIdentityImageTemplateValue) templateContent;

				N4TemplateRow primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



				N4TemplateCellView cellView0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The content views are final because the returned TemplateUpdateProvider captures
				// them. The views are built once here, and updateTemplate only replaces their
				// content.
				final N4TemplateImageCellView content0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null) ;
				content0.setAspectRatio(AspectRatio.SQUARE_RATIO);
				// TOP keeps the image level with the first text line because it spans all three
				// rows. The single-line variants center it instead.
				content0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView0.setContentView(content0);
				// The span of 3 matches the three rows this method adds, and the two rows after
				// the primary row start with a null cell for this column. Changing the row count
				// means changing this span and those placeholders together.
				cellView0.setRowSpan(3);
				primary.addCell(cellView0);


				N4TemplateCellView cellView1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY) ;
				content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content1.setLineSpacing(2);
				// Info and value cells in a row both align to the text baseline, so their text
				// lines up across the row.
				content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView1.setContentView(content1);
				primary.addCell(cellView1);


				// Value cells use CONTENT_SIZE with right alignment, while info cells use
				// AUTO_SIZE with left alignment. This pattern repeats in every row of this layout.
				N4TemplateCellView cellView2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView content2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY) ;
				content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView2.setContentView(content2);
				primary.addCell(cellView2);


				// The primary row is added first and holds the image cell, whose span covers the
				// two rows added after it.
				builderView.addRow(primary);

				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

				// The null cell holds the first column, which the identity image from the primary
				// row covers through its row span of 3. This keeps the text and value cells here
				// in the same columns as those of the primary row.
				row.addCell(null);

				N4TemplateCellView cellView3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY) ;
				content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content3.setLineSpacing(2);
				content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView3.setContentView(content3);
				row.addCell(cellView3);


				N4TemplateCellView cellView4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView content4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY) ;
				content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView4.setContentView(content4);
				row.addCell(cellView4);


				builderView.addRow(row);

				N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

				// This is the same placeholder as in the second row. The image spans this third
				// row too, so a span of 3 needs this row and the one before it to start with null.
				row0.addCell(null);

				N4TemplateCellView cellView5 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL) ;
				content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content5.setLineSpacing(2);
				content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView5.setContentView(content5);
				row0.addCell(cellView5);


				N4TemplateCellView cellView6 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView content6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED) ;
				content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView6.setContentView(content6);
				row0.addCell(cellView6);


				builderView.addRow(row0);

		// updateTemplate adds no rows or cells and only fills the content views captured above.
		// Any new cell must be built above and also filled here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
				Object templateContent,
				Object storage,
				N4TemplateBoxType size,
				N4BasicTemplateStyleSetType style) {

				// This casts the content passed to this update, not the one given at build time,
				// so each update reads the current value. Content of any other type throws
				// ClassCastException.
				final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) templateContent;


				// The explicit variants take the fallback icon from the value itself, while the
				// auto variant derives it from storage through N4IconHelper.
				String fallbackIcon = value.getIdentityIcon();

    						   // updating the image
								content0
					   .setImage(value.getIdentityImageIdentifier(), storage, fallbackIcon);

				 // updating the info texts
				content1
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content1
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion0 = new N4TemplatePortionBuilder(value);
				// The property name tested here is the same string passed as the selector to
				// appendIconWithSelector, so both strings must be changed together.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portion0
					   .appendValue(value.getPrimaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// The dot separator and the deemphasised text are appended only when that property
				// is set, so no dot follows the primary info without text after it.
				// appendDeemphasis and endDeemphasis enclose both, so the dot is deemphasised as
				// well.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
					portion0
						   .appendDeemphasis();
					portion0
						   .appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portion0
						   .appendValue(value.getPrimaryInfoDeemphasised(), null)	;
					portion0
						   .endDeemphasis();
				}

				content1.setContent(portion0.getSpannableText());
				content2
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Only the value cells pass a status level read from the value as the first
				// argument. The info cells pass null there.
				content2
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(value);

				// appendLabel and endLabel enclose the label, which is appended before the value,
				// so the label precedes the value in the same text.
				portion1.appendLabel();

				portion1
					   .appendValue(value.getPrimaryValueLabel(), null)	;
				portion1.endLabel();

				portion1
					   .appendValue(value.getPrimaryValue(), null)	;

				content2.setContent(portion1.getSpannableText());
				content3
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content3
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion2 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
					portion2.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}

				portion2
					   .appendValue(value.getSecondaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
					portion2.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}

				content3.setContent(portion2.getSpannableText());
				content4
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content4
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion3 = new N4TemplatePortionBuilder(value);

				portion3.appendLabel();

				portion3
					   .appendValue(value.getSecondaryValueLabel(), null)	;
				portion3.endLabel();

				portion3
					   .appendValue(value.getSecondaryValue(), null)	;

				content4.setContent(portion3.getSpannableText());
				content5
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content5
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion4 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
					portion4.appendIconWithSelector("additionalInfoLeadingIcon", false);
				}

				portion4
					   .appendValue(value.getAdditionalInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
					portion4.appendIconWithSelector("additionalInfoTrailingIcon", false);
				}

				content5.setContent(portion4.getSpannableText());
				content6
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content6
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(), null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion5 = new N4TemplatePortionBuilder(value);

				portion5.appendLabel();

				portion5
					   .appendValue(value.getDerivedValueLabel(), null)	;
				portion5.endLabel();

				portion5
					   .appendValue(value.getDerivedValue(), null)	;

				content6.setContent(portion5.getSpannableText());
			}
		};
	}

	/**
	 * This is a single-line layout with only the primary row, holding the image and the primary
	 * info text, both centered vertically. The image is read through getIdentityImageReference,
	 * and no value cells are built.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1(
		N4TemplateRowAPI builderView, final Object templateContent,
		final Object storage, final N4TemplateBoxType size,
		final N4BasicTemplateStyleSetType style) {

		Context context = builderView.getViewContext();
		final TripleLineWithIdentityImageTemplateValue value0 = (TripleLineWithIdentityImageTemplateValue) templateContent;

				N4TemplateRow primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



				N4TemplateCellView cellView0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateImageCellView content0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null) ;
				content0.setAspectRatio(AspectRatio.SQUARE_RATIO);
				content0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView0.setContentView(content0);
				primary.addCell(cellView0);


				N4TemplateCellView cellView1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY) ;
				content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content1.setLineSpacing(2);
				content1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView1.setContentView(content1);
				primary.addCell(cellView1);


				builderView.addRow(primary);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
				Object templateContent,
				Object storage,
				N4TemplateBoxType size,
				N4BasicTemplateStyleSetType style) {

				final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) templateContent;


				// For the auto fallback, the icon ID comes from the storage object rather than
				// from the value, so getIdentityIcon plays no part here.
				String fallbackIcon = N4IconHelper.getIconIDForObject(storage);

    						   // updating the image
								content0
					   .setImage(value.getIdentityImageReference(), storage, fallbackIcon);

				 // updating the info texts
				content1
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content1
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion0 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portion0
					   .appendValue(value.getPrimaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
					portion0
						   .appendDeemphasis();
					portion0
						   .appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portion0
						   .appendValue(value.getPrimaryInfoDeemphasised(), null)	;
					portion0
						   .endDeemphasis();
				}

				content1.setContent(portion0.getSpannableText());
			}
		};
	}

	/**
	 * This uses the same single-line layout as the auto variant, and only the fallback icon
	 * differs, taken from getIdentityIcon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1(
		N4TemplateRowAPI builderView, final Object templateContent,
		final Object storage, final N4TemplateBoxType size,
		final N4BasicTemplateStyleSetType style) {

		Context context = builderView.getViewContext();
		final TripleLineWithIdentityImageTemplateValue value0 = (TripleLineWithIdentityImageTemplateValue) templateContent;

				N4TemplateRow primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



				N4TemplateCellView cellView0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateImageCellView content0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null) ;
				content0.setAspectRatio(AspectRatio.SQUARE_RATIO);
				content0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView0.setContentView(content0);
				primary.addCell(cellView0);


				N4TemplateCellView cellView1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY) ;
				content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content1.setLineSpacing(2);
				content1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView1.setContentView(content1);
				primary.addCell(cellView1);


				builderView.addRow(primary);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
				Object templateContent,
				Object storage,
				N4TemplateBoxType size,
				N4BasicTemplateStyleSetType style) {

				final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) templateContent;


				String fallbackIcon = value.getIdentityIcon();

    						   // updating the image
								content0
					   .setImage(value.getIdentityImageReference(), storage, fallbackIcon);

				 // updating the info texts
				content1
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content1
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion0 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portion0
					   .appendValue(value.getPrimaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
					portion0
						   .appendDeemphasis();
					portion0
						   .appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portion0
						   .appendValue(value.getPrimaryInfoDeemphasised(), null)	;
					portion0
						   .endDeemphasis();
				}

				content1.setContent(portion0.getSpannableText());
			}
		};
	}


}
