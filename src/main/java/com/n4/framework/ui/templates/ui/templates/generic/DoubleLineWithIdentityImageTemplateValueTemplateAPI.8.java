package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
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
 * Builds the three layouts for DoubleLineWithIdentityImageTemplateValue: an image on the left with
 * an explicit fallback icon, text only, and right-aligned text with an image on the right and an
 * automatic fallback icon. Each builder adds its rows to the parent once and returns the updater
 * that fills those same cells for each item.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {


	/**
	 * The image sits in the left column beside two left-aligned text lines, and the fallback icon
	 * comes from the model.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(
		N4TemplateRowAPI aParent,
		Object aModelContent,
		Object aImageContent,
		N4TemplateBoxType aBoxType,
		N4BasicTemplateStyleSetType aTemplateStyle
	) {
	
		/* This variant has the following features:
		 * FALLBACK_ICON.Explicit:true
		 * IMAGE:true
		 * IMAGE_RATIO.Value:IMAGE_RATIO_SQUARE
		 */	
			final Context context = aParent.getViewContext();
			final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aModelContent;
			N4TemplateCellView cell;
			
			// Create row: 
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

		// determine RATIO for image
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);	

		cell.setContentView(cell101);
			// Row span 2 lets the image cover both text lines, so every later row must reserve
			// this column with a null cell.
			cell.setRowSpan(2);

			row.addCell(cell);
			//cell is a N4TemplateCellView
			// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell102.setLineSpacing(2);
		
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell102);
			row.addCell(cell);
		
			// row is reused for the second line, so the first row is handed to the parent here.
			aParent.addRow(row);
			

			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The image cell in the first row spans two rows, so this empty slot stands in for its
			// column here and keeps the secondary text under the primary text. If it is removed or
			// added after the text cell, the second line moves into the image column.
			row.addCell(null);	
			
			
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell202.setLineSpacing(2);
		
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell202);
			row.addCell(cell);
		
			aParent.addRow(row);
			
			// The updater captures the cells built above and writes into them for each item. The
			// build runs once, but the update may run many times on the same cells, so every
			// property is set on each call, not only when a value is present.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				
				@Override
				public void updateTemplate(Object aItem, Object aImageSet, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aTemplateStyle) {

				// aItem must be a DoubleLineWithIdentityImageTemplateValue. Any other type throws
				// ClassCastException here, before any cell is touched.
				final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aItem;

					// Setup cell cell101 updater: MIDDLE:IDENTITY_IMAGE_REFERENCE_WITH_FALLBACK_ICON
					
					final String imageReference = model.getIdentityIcon();
					// The explicit fallback is the model's own identity icon, read again on every
					// update. The image comes from getIdentityImageIdentifier.
					cell101.setImage(model.getIdentityImageIdentifier(), aImageSet, imageReference);
					
			// Setup cell cell102 updater: TEXT:LEFT:PRIMARY
			cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// Both candidate values are NONE, so the status level ends up NONE either way. It is
			// still written on every call, so a previous item's value does not stay on the cell.
			cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(model);
				// The icon and deemphasis checks look properties up by name, so these strings must
				// match the model's property names.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoLeadingIcon", null))
					builder102.appendIconWithSelector("primaryInfoLeadingIcon", false);
				
				// The append order is the display order: leading icon, primary info, trailing
				// icon, then the optional deemphasised tail.
				builder102.appendValue(model.getPrimaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoTrailingIcon", null))
				builder102.appendIconWithSelector("primaryInfoTrailingIcon", false);
				
				// The dot separator is appended after appendDeemphasis, so it falls inside the
				// deemphasised span together with the value. appendDeemphasis and endDeemphasis
				// must stay paired inside this block.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoDeemphasised", null)) {
				builder102.appendDeemphasis();
				builder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder102.appendValue(model.getPrimaryInfoDeemphasised(), null);
				builder102.endDeemphasis();
				}
				
				// The built text replaces the cell's content on every update.
				cell102.setContent(builder102.getSpannableText());
			
			// Setup cell cell202 updater: TEXT:LEFT:SECONDARY
			cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoLeadingIcon", null))
					builder202.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				
				// The secondary line has optional icons around the value but no deemphasised part.
				builder202.appendValue(model.getSecondaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoTrailingIcon", null))
				builder202.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				
				cell202.setContent(builder202.getSpannableText());
			
				}
			};}

	/**
	 * This is the text-only variant: two single-column rows, so it has no row span and no null
	 * placeholder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
		N4TemplateRowAPI aParent,
		Object aModelContent,
		Object aImageContent,
		N4TemplateBoxType aBoxType,
		N4BasicTemplateStyleSetType aTemplateStyle
	) {
	
			final Context context = aParent.getViewContext();
			final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aModelContent;
			N4TemplateCellView cell;
			
			// Create row: 
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell101.setLineSpacing(2);
		
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell101);
			row.addCell(cell);
		
			aParent.addRow(row);
			
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell201.setLineSpacing(2);
		
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell201);
			row.addCell(cell);
		
			aParent.addRow(row);
			
			return new N4TemplateProvider.TemplateUpdateProvider() {
				
				@Override
				public void updateTemplate(Object aItem, Object aImageSet, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aTemplateStyle) {

				final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aItem;

					// Setup cell cell101 updater: TEXT:LEFT:PRIMARY
			cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoLeadingIcon", null))
					builder101.appendIconWithSelector("primaryInfoLeadingIcon", false);
				
				builder101.appendValue(model.getPrimaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoTrailingIcon", null))
				builder101.appendIconWithSelector("primaryInfoTrailingIcon", false);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoDeemphasised", null)) {
				builder101.appendDeemphasis();
				builder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder101.appendValue(model.getPrimaryInfoDeemphasised(), null);
				builder101.endDeemphasis();
				}
				
				cell101.setContent(builder101.getSpannableText());
			
			// Setup cell cell201 updater: TEXT:LEFT:SECONDARY
			cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoLeadingIcon", null))
					builder201.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				
				builder201.appendValue(model.getSecondaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoTrailingIcon", null))
				builder201.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				
				cell201.setContent(builder201.getSpannableText());
			
				}
			};}

	/**
	 * Right-aligned text sits in the first column and the image spans both rows in the last
	 * column. The fallback icon is derived from the image set.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(
		N4TemplateRowAPI aParent,
		Object aModelContent,
		Object aImageContent,
		N4TemplateBoxType aBoxType,
		N4BasicTemplateStyleSetType aTemplateStyle
	) {
	
		/* This variant has the following features:
		 * FALLBACK_ICON.Explicit:false
		 * IMAGE:true
		 * IMAGE_RATIO.Value:IMAGE_RATIO_SQUARE
		 */	
			final Context context = aParent.getViewContext();
			final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aModelContent;
			N4TemplateCellView cell;
			
			// Create row: 
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
		// determine LINE_SPACING
		cell101.setLineSpacing(2);
		
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell101);
			row.addCell(cell);
		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateImageCellView cell102 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

		// determine RATIO for image
		cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);
		
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);	

		cell.setContentView(cell102);
			// This is the same two-row span as the left-image variant, but in the last column, so
			// the second row ends with a null cell instead of starting with one.
			cell.setRowSpan(2);

			row.addCell(cell);
			//cell is a N4TemplateCellView
			aParent.addRow(row);
			

			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
		// determine LINE_SPACING
		cell201.setLineSpacing(2);
		
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell201);
			row.addCell(cell);
		
            // The image in the first row sits in the last column and spans two rows, so this
            // trailing empty slot takes its place. It has to come after the secondary text cell.
            row.addCell(null);	
		
			aParent.addRow(row);
			
			return new N4TemplateProvider.TemplateUpdateProvider() {
				
				@Override
				public void updateTemplate(Object aItem, Object aImageSet, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aTemplateStyle) {

				final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aItem;

					// Setup cell cell101 updater: TEXT:RIGHT:PRIMARY
			cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoLeadingIcon", null))
					builder101.appendIconWithSelector("primaryInfoLeadingIcon", false);
				
				builder101.appendValue(model.getPrimaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoTrailingIcon", null))
				builder101.appendIconWithSelector("primaryInfoTrailingIcon", false);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoDeemphasised", null)) {
				builder101.appendDeemphasis();
				builder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder101.appendValue(model.getPrimaryInfoDeemphasised(), null);
				builder101.endDeemphasis();
				}
				
				cell101.setContent(builder101.getSpannableText());
			
					// Setup cell cell102 updater: MIDDLE:IDENTITY_IMAGE_REFERENCE_WITH_AUTO_FALLBACK_ICON
					
					final String imageReference = N4IconHelper.getIconIDForObject(aImageSet);
					// The fallback here comes from N4IconHelper for the image set passed to this
					// update. The image comes from getIdentityImageReference, not the identifier
					// used by the explicit-fallback variant.
					cell102.setImage(model.getIdentityImageReference(), aImageSet, imageReference);
					
			// Setup cell cell201 updater: TEXT:RIGHT:SECONDARY
			cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoLeadingIcon", null))
					builder201.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				
				builder201.appendValue(model.getSecondaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoTrailingIcon", null))
				builder201.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				
				cell201.setContent(builder201.getSpannableText());
			
				}
			};}

}
