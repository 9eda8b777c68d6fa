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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds the triple-line template with an identity image.
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
	// Creates the rows and cells of the layout and returns a provider that fills them in.
	// The image cell spans all three rows and shows the identity image, falling back to the object's icon.
	// The first line shows the primary info with optional icons and a deemphasised part, and on the right
	// the optional primary value label, the past primary value and the current primary value.
	// The second and third lines show the secondary and additional info with the secondary and derived values.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(final N4TemplateRowAPI api, Object item, Object options, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = api.getViewContext();
		// The item must be a TripleLineWithIdentityImageTemplateValue, or the cast throws
		// ClassCastException.
		final TripleLineWithIdentityImageTemplateValue obj = (TripleLineWithIdentityImageTemplateValue) item;
		N4TemplateRow.RowSpacing spacing = null;
		
		N4TemplateRow row;
		N4TemplateCellView cellImage;
		// These cell views are final because the returned anonymous provider captures them and
		// fills them on every update.
		final N4TemplateImageCellView cellImageImage;
		N4TemplateCellView cell;
		final N4TemplateTextCellView cellText;
		N4TemplateCellView cellValue;
		final N4TemplateFormattedTextCellView cellFormattedTextValue;
		N4TemplateCellView cell2;
		final N4TemplateTextCellView cellText2;
		N4TemplateCellView cellValue2;
		final N4TemplateValueCellView cellValueValue;
		N4TemplateCellView cell3;
		final N4TemplateTextCellView cellText3;
		N4TemplateCellView cellValue3;
		final N4TemplateValueCellView cellValueValue2;
		//
		// Row
		//
		spacing = com.n4.framework.view.template.N4TemplateRow.RowSpacing.M;
		// Every row uses medium spacing; the variable is reassigned per row so each row can
		// differ.
		row = new N4TemplateRow(spacing);
		//
		//     CellImage
		//
		cellImage = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cellImageImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cellImageImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellImageImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellImage.setContentView(cellImageImage);
		// The image cell covers the first column of all three rows. Rows two and three therefore
		// start with a null cell to keep their text and value cells in columns two and three.
		// Changing the span means changing those placeholders too.
		cellImage.setRowSpan(3);
		row.addCell(cellImage);
		//
		//     Cell
		//
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cellText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellText.setLineSpacing(2);
		cellText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellText);
		row.addCell(cell);
		//
		//     CellValue
		//
		cellValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cellFormattedTextValue = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cellFormattedTextValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellFormattedTextValue.setLineSpacing(2);
		cellFormattedTextValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellValue.setContentView(cellFormattedTextValue);
		row.addCell(cellValue);
		//
		api.addRow(row);
		//
		// Row
		//
		spacing = com.n4.framework.view.template.N4TemplateRow.RowSpacing.M;
		// The first cell added to this row is null, standing in for the column the image from the
		// first row spans.
		row = new N4TemplateRow(spacing);
		//
		//     Cell
		//
		row.addCell(null);
		//
		//     Cell
		//
		cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellText2.setLineSpacing(2);
		cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2.setContentView(cellText2);
		row.addCell(cell2);
		//
		//     CellValue
		//
		cellValue2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cellValueValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellValueValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellValueValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellValue2.setContentView(cellValueValue);
		row.addCell(cellValue2);
		//
		api.addRow(row);
		//
		// Row
		//
		spacing = com.n4.framework.view.template.N4TemplateRow.RowSpacing.M;
		// As in the second row, the first cell is null under the spanning image.
		row = new N4TemplateRow(spacing);
		//
		//     Cell
		//
		row.addCell(null);
		//
		//     Cell
		//
		cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellText3.setLineSpacing(2);
		cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(cellText3);
		row.addCell(cell3);
		//
		//     CellValue
		//
		cellValue3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cellValueValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellValueValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellValueValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellValue3.setContentView(cellValueValue2);
		row.addCell(cellValue3);
		//
		api.addRow(row);
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object o, final Object options, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// Runs on each update against the cells built once above, so every field is
				// reassigned here rather than accumulated. The object passed in must be the same
				// type as the one the layout was built for.
				final TripleLineWithIdentityImageTemplateValue obj = (TripleLineWithIdentityImageTemplateValue) o;

				// The fallback icon is taken from options, not from the object. It is passed with
				// the image reference so the image cell has an icon when there is no identity
				// image.
				final String icon = N4IconHelper.getIconIDForObject(options);
				cellImageImage.setImage(obj.getIdentityImageReference(), options, icon);
				TemporalValue _chooseValue = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellText.setTemporalValue(_chooseValue);
				StatusLevel _chooseValue_1 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellText.setStatusLevel(_chooseValue_1);
				// A fresh builder per cell per update starts each cell's text empty. Portions
				// appear in the order they are appended: leading icon, info, trailing icon, then
				// the deemphasised part.
				final N4TemplatePortionBuilder gen = new N4TemplatePortionBuilder(obj);
				boolean _when_1 = false;
				// Property names are passed as plain strings. A renamed property on the value type
				// will not be caught by the compiler, so these strings must be kept in step with
				// the object's property names.
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryInfoLeadingIcon", null)) {
					_when_1 = true;
				}
				if (_when_1) {
					gen.appendIconWithSelector("primaryInfoLeadingIcon", ((boolean) false));
				}
				gen.appendValue(obj.getPrimaryInfo(), null);
				boolean _when_3 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryInfoTrailingIcon", null)) {
					_when_3 = true;
				}
				if (_when_3) {
					gen.appendIconWithSelector("primaryInfoTrailingIcon", ((boolean) false));
				}
				boolean _when_5 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryInfoDeemphasised", null)) {
					_when_5 = true;
				}
				if (_when_5) {
					// Deemphasis is opened before the dot separator so the separator is styled
					// with the deemphasised text. Every appendDeemphasis needs its matching
					// endDeemphasis.
					gen.appendDeemphasis();
					gen.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					gen.appendValue(obj.getPrimaryInfoDeemphasised(), null);
					gen.endDeemphasis();
				}
				cellText.setContent(gen.getSpannableText());
				final N4TemplatePortionBuilder gen_1 = new N4TemplatePortionBuilder(obj);
				StatusLevel _chooseValue_2 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				TemporalValue _chooseValue_3 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				// The primary value cell is built from three value classes in display order:
				// label, past value, current value. The label class is opened and closed even when
				// no label is set.
				gen_1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, _chooseValue_2, _chooseValue_3);
				boolean _when_7 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryValueLabel", null)) {
					_when_7 = true;
				}
				if (_when_7) {
					gen_1.appendLabel();
					gen_1.appendValue(obj.getPrimaryValueLabel(), null);
					gen_1.endLabel();
				}
				gen_1.endValueClass();
				StatusLevel _chooseValue_4 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				// Only the past value passes TemporalValue.PAST, which sets it apart from the
				// current value beside it.
				TemporalValue _chooseValue_5 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE);
				gen_1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, _chooseValue_4, _chooseValue_5);
				gen_1.appendValue(obj.getPrimaryValuePast(), null);
				gen_1.endValueClass();
				// Only the current primary value takes its status level from the object; the label
				// and past value pass null there.
				StatusLevel _chooseValue_6 = N4TemplateBuilderBase.<StatusLevel>chooseValue(obj.getPrimaryValueStatusLevel(), null, StatusLevel.NONE);
				TemporalValue _chooseValue_7 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				gen_1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, _chooseValue_6, _chooseValue_7);
				gen_1.appendValue(obj.getPrimaryValue(), null);
				gen_1.endValueClass();
				cellFormattedTextValue.setContent(gen_1.getSpannableText());
				TemporalValue _chooseValue_8 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellText2.setTemporalValue(_chooseValue_8);
				StatusLevel _chooseValue_9 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellText2.setStatusLevel(_chooseValue_9);
				final N4TemplatePortionBuilder gen_2 = new N4TemplatePortionBuilder(obj);
				boolean _when_10 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "secondaryInfoLeadingIcon", null)) {
					_when_10 = true;
				}
				if (_when_10) {
					gen_2.appendIconWithSelector("secondaryInfoLeadingIcon", ((boolean) false));
				}
				gen_2.appendValue(obj.getSecondaryInfo(), null);
				boolean _when_12 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "secondaryInfoTrailingIcon", null)) {
					_when_12 = true;
				}
				if (_when_12) {
					gen_2.appendIconWithSelector("secondaryInfoTrailingIcon", ((boolean) false));
				}
				cellText2.setContent(gen_2.getSpannableText());
				TemporalValue _chooseValue_10 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellValueValue.setTemporalValue(_chooseValue_10);
				// As with the primary value, the secondary value's status level comes from the
				// object, with null as the second argument.
				StatusLevel _chooseValue_11 = N4TemplateBuilderBase.<StatusLevel>chooseValue(obj.getSecondaryValueStatusLevel(), null, StatusLevel.NONE);
				cellValueValue.setStatusLevel(_chooseValue_11);
				final N4TemplatePortionBuilder gen_3 = new N4TemplatePortionBuilder(obj);
				// Unlike the primary value label, the secondary label is appended without a
				// whenSetOrNot check.
				gen_3.appendLabel();
				gen_3.appendValue(obj.getSecondaryValueLabel(), null);
				gen_3.endLabel();
				gen_3.appendValue(obj.getSecondaryValue(), null);
				cellValueValue.setContent(gen_3.getSpannableText());
				TemporalValue _chooseValue_12 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE);
				cellText3.setTemporalValue(_chooseValue_12);
				StatusLevel _chooseValue_13 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE);
				cellText3.setStatusLevel(_chooseValue_13);
				final N4TemplatePortionBuilder gen_4 = new N4TemplatePortionBuilder(obj);
				boolean _when_16 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "additionalInfoLeadingIcon", null)) {
					_when_16 = true;
				}
				if (_when_16) {
					gen_4.appendIconWithSelector("additionalInfoLeadingIcon", ((boolean) false));
				}
				gen_4.appendValue(obj.getAdditionalInfo(), null);
				boolean _when_18 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "additionalInfoTrailingIcon", null)) {
					_when_18 = true;
				}
				if (_when_18) {
					gen_4.appendIconWithSelector("additionalInfoTrailingIcon", ((boolean) false));
				}
				cellText3.setContent(gen_4.getSpannableText());
				TemporalValue _chooseValue_14 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellValueValue2.setTemporalValue(_chooseValue_14);
				// The derived value's status level comes from the object in the same way as the
				// secondary value's.
				StatusLevel _chooseValue_15 = N4TemplateBuilderBase.<StatusLevel>chooseValue(obj.getDerivedValueStatusLevel(), null, StatusLevel.NONE);
				cellValueValue2.setStatusLevel(_chooseValue_15);
				final N4TemplatePortionBuilder gen_5 = new N4TemplatePortionBuilder(obj);
				gen_5.appendLabel();
				gen_5.appendValue(obj.getDerivedValueLabel(), null);
				gen_5.endLabel();
				gen_5.appendValue(obj.getDerivedValue(), null);
				cellValueValue2.setContent(gen_5.getSpannableText());
			}
		};
	}
}
