package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * Binds a TripleLineWithIdentityImageAndStatusBadgeTemplateValue to a three-row card layout. The
 * two variants build the same grid and differ only in where the image cell's fallback icon comes
 * from.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the three-row layout of the "withImageReferenceAndExplicitFallbackIconAndPrimaryValue" variant
	 * and returns the callback that binds the template value to its cells. The image cell falls back to the
	 * value's own identity icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueVariant1(N4TemplateRowAPI rowAPI, Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// start of template for variant: withImageReferenceAndExplicitFallbackIconAndPrimaryValue
		Context n4TemplateViewContext = rowAPI.getViewContext();
		TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;

		// build templates layout..
		
		final N4TemplateImageCellView el101;
		final N4TemplateTextCellView el102;
		final N4TemplateValueCellView el103;
		final N4TemplateTextCellView el202;
		final N4TemplateBadgeCellView el203;
		final N4TemplateTextCellView el302;
		N4TemplateRow row101 = null;
		N4TemplateCellView cell101 = null;
		// The grid has three columns. Row 1 holds image, primary text and value. Rows 2 and 3 keep
		// column 1 free for the image, and row 3 also keeps column 3 free for the badge.
		row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for ImageCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el101 = new N4TemplateImageCellView(n4TemplateViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			el101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			el101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell101.setContentView(el101);
			// The image spans all three rows. Rows 2 and 3 therefore start with a null cell, so
			// their content stays in column 2 and is not drawn under the image.
			cell101.setRowSpan( 3 );
			row101.addCell(cell101);
			
			// cell for TextCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el102 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			el102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el102.setLineSpacing( 2 );
			// Primary text and value both align to TEXT_BASELINE, so the two sit on one baseline
			// even though the value cell is sized to its content.
			el102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el102);
			row101.addCell(cell101);
			
			// cell for ValueCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			el103 = new N4TemplateValueCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			el103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			el103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el103);
			row101.addCell(cell101);
		rowAPI.addRow(row101);
		N4TemplateRow row102 = null;
		N4TemplateCellView cell102 = null;
		row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell102 = null;
			// Null placeholder for the column covered by the image's row span. Dropping it would
			// shift the secondary text and badge one column to the left.
			row102.addCell(cell102);
			
			// cell for TextCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el202 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			el202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el202.setLineSpacing( 2 );
			el202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el202);
			row102.addCell(cell102);
			
			// cell for BadgeCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			el203 = new N4TemplateBadgeCellView(n4TemplateViewContext);
			el203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			el203.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el203);
			// The badge spans rows 2 and 3. Row 3 ends with a null cell so its text cell does not
			// run into the badge column.
			cell102.setRowSpan( 2 );
			row102.addCell(cell102);
		rowAPI.addRow(row102);
		N4TemplateRow row103 = null;
		N4TemplateCellView cell103 = null;
		row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell103 = null;
			row103.addCell(cell103);
			
			// cell for TextCell
			cell103 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el302 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			el302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el302.setLineSpacing( 2 );
			el302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell103.setContentView(el302);
			row103.addCell(cell103);
			
			// cell for EmptyCell
			cell103 = null;
			// Null placeholder for the column covered by the badge's row span from row 2.
			row103.addCell(cell103);
		rowAPI.addRow(row103);
		// The layout is built once, and this callback may run again for later values. That is why
		// the cell views are final locals captured here. The callback casts its own bindFromObject
		// and ignores the one passed to the outer method, so it can be rebound without rebuilding
		// the rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// bindFromObject must be a TripleLineWithIdentityImageAndStatusBadgeTemplateValue;
				// any other type throws ClassCastException on every update.
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateData = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;
				
		// The fallback icon comes from the template value itself. The auto-fallback variant takes
		// it from bindToObject instead.
		String identityIcon = templateData.getIdentityIcon();
	    el101.setImage(templateData.getIdentityImageReference(), bindToObject, identityIcon);

 	// Only the value cell's status level and the badge's status level and display mode read
 	// anything from the template value. Every other chooseValue call gets constants only.
 	el102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(templateData);
     	// The property name strings are not checked by the compiler. Each whenSetOrNot name must
     	// match the name passed to appendIconWithSelector, and both must match a property of the
     	// template value.
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoLeadingIcon", false);
		}
		// Append order is display order: leading icon, primary info, trailing icon, then the
		// deemphasised part.
		N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoTrailingIcon", false);
		}
 		// The dot separator sits inside the deemphasis span, so it takes the deemphasised styling.
 		// appendDeemphasis and endDeemphasis must stay paired, or later appends inherit the
 		// styling.
 		if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoDeemphasised", null)) {
			N4TemplatePortionBuilder1.appendDeemphasis();
			N4TemplatePortionBuilder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfoDeemphasised(), null);
	 		N4TemplatePortionBuilder1.endDeemphasis();
		 }
		el102.setContent(N4TemplatePortionBuilder1.getSpannableText());
 	el103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	// The primary value's status level comes from the template value, with StatusLevel.NONE as the
 	// last argument.
 	el103.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(templateData);
     // The label is wrapped in appendLabel/endLabel so only the label takes label styling. The
     // primary value is appended after endLabel and stays unstyled.
     N4TemplatePortionBuilder2.appendLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValueLabel(), null);
	 N4TemplatePortionBuilder2.endLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValue(), null);
		el103.setContent(N4TemplatePortionBuilder2.getSpannableText());
 	el202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder3.appendValue(templateData.getSecondaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoTrailingIcon", false);
		}
		el202.setContent(N4TemplatePortionBuilder3.getSpannableText());
		// The badge text goes through objectToString, so getStatusBadgeText may return a
		// non-String value.
		el203.setText(null, N4TemplateBuilderBase.objectToString(templateData.getStatusBadgeText()), null);
 	el203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
 	// The display mode passes RibbonAndBadgeCellDisplayMode.NORMAL as the last argument.
 	el203.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
 	// Unlike the other cells, the additional-info cell passes null for both leading arguments,
 	// leaving the constant last argument as the only non-null input.
 	el302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
 	el302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(templateData);
     	// Same icon, value, icon order as the secondary line, with no deemphasised part.
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder4.appendValue(templateData.getAdditionalInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoTrailingIcon", false);
		}
		el302.setContent(N4TemplatePortionBuilder4.getSpannableText());
			}
		};
	}
	
	
	/**
	 * Builds the three-row layout of the "withImageReferenceAndAutoFallbackIconAndPrimaryValue" variant
	 * and returns the callback that binds the template value to its cells. The image cell falls back to an
	 * icon derived from the bound object.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueVariant1(N4TemplateRowAPI rowAPI, Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// start of template for variant: withImageReferenceAndAutoFallbackIconAndPrimaryValue
		Context n4TemplateViewContext = rowAPI.getViewContext();
		TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;

		// build templates layout..
		
		final N4TemplateImageCellView el101;
		final N4TemplateTextCellView el102;
		final N4TemplateValueCellView el103;
		final N4TemplateTextCellView el202;
		final N4TemplateBadgeCellView el203;
		final N4TemplateTextCellView el302;
		N4TemplateRow row101 = null;
		N4TemplateCellView cell101 = null;
		row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for ImageCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Everything from here matches the explicit-fallback variant except the icon source.
			// Changes to the grid should be made in both methods.
			el101 = new N4TemplateImageCellView(n4TemplateViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			el101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			el101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell101.setContentView(el101);
			// Row span of 3 again requires the null first cells in rows 2 and 3.
			cell101.setRowSpan( 3 );
			row101.addCell(cell101);
			
			// cell for TextCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el102 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			el102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el102.setLineSpacing( 2 );
			el102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el102);
			row101.addCell(cell101);
			
			// cell for ValueCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			el103 = new N4TemplateValueCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			el103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			el103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el103);
			row101.addCell(cell101);
		rowAPI.addRow(row101);
		N4TemplateRow row102 = null;
		N4TemplateCellView cell102 = null;
		row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell102 = null;
			// Placeholder for the image column; see the row span above.
			row102.addCell(cell102);
			
			// cell for TextCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el202 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			el202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el202.setLineSpacing( 2 );
			el202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el202);
			row102.addCell(cell102);
			
			// cell for BadgeCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			el203 = new N4TemplateBadgeCellView(n4TemplateViewContext);
			el203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			el203.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el203);
			// The badge spans into row 3, which closes with a matching null cell.
			cell102.setRowSpan( 2 );
			row102.addCell(cell102);
		rowAPI.addRow(row102);
		N4TemplateRow row103 = null;
		N4TemplateCellView cell103 = null;
		row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell103 = null;
			row103.addCell(cell103);
			
			// cell for TextCell
			cell103 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			el302 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			el302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el302.setLineSpacing( 2 );
			el302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell103.setContentView(el302);
			row103.addCell(cell103);
			
			// cell for EmptyCell
			cell103 = null;
			// Placeholder for the badge column covered from row 2.
			row103.addCell(cell103);
		rowAPI.addRow(row103);
		// Captures the final cell views so later updates rebind content without rebuilding the
		// rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateData = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;
				
		// The fallback icon is looked up from bindToObject through N4IconHelper rather than read
		// from the template value. That is the only difference from the explicit-fallback variant.
		String identityIcon = N4IconHelper.getIconIDForObject(bindToObject);
	    el101.setImage(templateData.getIdentityImageReference(), bindToObject, identityIcon);

 	el102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(templateData);
     	// Property name strings must match between whenSetOrNot and appendIconWithSelector.
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoTrailingIcon", false);
		}
 		if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoDeemphasised", null)) {
			// appendDeemphasis and endDeemphasis must stay paired. The dot separator is styled as
			// part of the deemphasised segment.
			N4TemplatePortionBuilder1.appendDeemphasis();
			N4TemplatePortionBuilder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfoDeemphasised(), null);
	 		N4TemplatePortionBuilder1.endDeemphasis();
		 }
		el102.setContent(N4TemplatePortionBuilder1.getSpannableText());
 	el103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el103.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(templateData);
     // appendLabel/endLabel bracket only the label. The primary value follows unstyled.
     N4TemplatePortionBuilder2.appendLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValueLabel(), null);
	 N4TemplatePortionBuilder2.endLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValue(), null);
		el103.setContent(N4TemplatePortionBuilder2.getSpannableText());
 	el202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder3.appendValue(templateData.getSecondaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoTrailingIcon", false);
		}
		el202.setContent(N4TemplatePortionBuilder3.getSpannableText());
		el203.setText(null, N4TemplateBuilderBase.objectToString(templateData.getStatusBadgeText()), null);
 	el203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
 	el203.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
 	el302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
 	el302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

	N4TemplatePortionBuilder N4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder4.appendValue(templateData.getAdditionalInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoTrailingIcon", false);
		}
		el302.setContent(N4TemplatePortionBuilder4.getSpannableText());
			}
		};
	}

}
