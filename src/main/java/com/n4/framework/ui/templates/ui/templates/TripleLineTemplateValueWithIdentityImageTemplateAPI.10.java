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

// Builds template update providers for triple-line value rows with an identity image.
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_TABLE | OUTPUT_FIELD
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Adds two single-cell, right-aligned text rows (primary, then secondary) to the template
		// right away and returns a provider that only fills them. Each call adds its rows again,
		// so one call per template is expected.
		final Context context = template.getViewContext();
		// The cast throws ClassCastException before any row is added if elementTypeDetails is
		// another type.
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;

// FIELD (text) | Primary Info 
// FIELD (text) | Secondary Info 
		final N4TemplateTextCellView primaryCell;
		{
		// Each row here holds one cell and there is no image column, so unlike the image variants
		// no null placeholder cells are needed.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1View.setContentView(primaryCell);
		row.addCell(c1View);
		template.addRow(row);
		}
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1View.setContentView(secondaryCell);
		row.addCell(c1View);
		template.addRow(row);
		}
		// The provider keeps the two cells created above and only replaces their content. It must
		// be used with the template these rows went into, and it never adds or removes rows.
		return new com.n4.framework.ui.templates.N4TemplateProvider.TemplateUpdateProvider() {

		@Override
		public void updateTemplate(Object elementTypeDetails, Object dataModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// Casts the details passed to this update, not the ones seen at build time; a
			// different type throws ClassCastException here.
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		// A fresh builder per field, so each cell receives only its own value.
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_TEMPLATE_ACTIONLIST
	 * IMAGE	| ROWSPAN 3
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 * FIELD (text)	| Context
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds three rows with a square image on the left spanning all of them and left-aligned
		// text in the second column (primary, secondary, context). The returned provider fills the
		// image and the three fields. Rows are added on every call.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE 
		final N4TemplateImageCellView imageCell;
		final N4TemplateTextCellView primaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
			N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The image cell starts without content; it is only set in updateTemplate, so it stays
			// empty until the first update.
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO); 
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			c1View.setContentView(imageCell);
			// The span of 3 must equal the number of rows built in this method, counting this one.
			// If a row is added or removed, this value and the null placeholders below must change
			// with it, or the text cells no longer line up beside the image.
			c1View.setRowSpan(3); 
			row.addCell(c1View);
// FIELD (text) | Primary Info 
			N4TemplateCellView c3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryCell.setLineSpacing(2);
			primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c3View.setContentView(primaryCell);
			row.addCell(c3View);
		template.addRow(row);
		}
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
// FIELD (text) | Secondary Info 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryCell.setLineSpacing(2);
			secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(secondaryCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		final N4TemplateTextCellView contextCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
//Image part
// FIELD (text) | Context 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCell.setLineSpacing(2);
			contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(contextCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// The provider holds the four cells created above and only refreshes them. Use it only
		// with the template these rows were added to.
		return new N4TemplateProvider.TemplateUpdateProvider() {

		public void updateTemplate(Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// Uses the details passed to this update; a type other than
			// TripleLineTemplateValueWithIdentityImage throws ClassCastException.
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE
{
		// The icon ID is looked up from the dataModel of each update call, so it follows the model
		// passed here rather than the one given at build time.
		String iconID = N4IconHelper.getIconIDForObject(dataModel);
		imageCell.setImage( identityImageDetails .getIdentityImage(), dataModel, iconID ); 
}
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Context 
{
		// Unlike the primary and secondary fields, the context field passes null as the second
		// chooseValue argument instead of NONE. Keep that difference if the three blocks are ever
		// merged.
		contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
		// A fresh builder per field, so the context cell gets only the context value and nothing
		// appended by the fields above.
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getContext(), null);
		contextCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_LIST_ADDITEM
	 * IMAGE	| ROWSPAN 3
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 * FIELD (text)	| Context
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Same layout and update steps as the OUTPUT_TEMPLATE_ACTIONLIST variant, written out
		// separately. A change to one is not picked up by the other.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE 
		final N4TemplateImageCellView imageCell;
		final N4TemplateTextCellView primaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
			N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO); 
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			c1View.setContentView(imageCell);
			// Must match the three rows built here, like the null placeholders in the two rows
			// below.
			c1View.setRowSpan(3); 
			row.addCell(c1View);
// FIELD (text) | Primary Info 
			N4TemplateCellView c3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryCell.setLineSpacing(2);
			primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c3View.setContentView(primaryCell);
			row.addCell(c3View);
		template.addRow(row);
		}
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
// FIELD (text) | Secondary Info 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryCell.setLineSpacing(2);
			secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(secondaryCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		final N4TemplateTextCellView contextCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
//Image part
// FIELD (text) | Context 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCell.setLineSpacing(2);
			contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(contextCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {

		public void updateTemplate(Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// Casts the details passed to this update; another type throws ClassCastException.
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE
{
		// Looked up from the dataModel of this update, not the one from build time.
		String iconID = N4IconHelper.getIconIDForObject(dataModel);
		imageCell.setImage( identityImageDetails .getIdentityImage(), dataModel, iconID ); 
}
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Context 
{
		// The second chooseValue argument is null here, where the primary and secondary fields
		// pass NONE.
		contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getContext(), null);
		contextCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_ACTIVITY_OBJECT
	 * IMAGE	| ROWSPAN 3
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 * FIELD (text)	| Context
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Same layout and update steps as the OUTPUT_TEMPLATE_ACTIONLIST and OUTPUT_LIST_ADDITEM
		// variants, kept as a separate copy. Changes must be made in each one.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE 
		final N4TemplateImageCellView imageCell;
		final N4TemplateTextCellView primaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
			N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO); 
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			c1View.setContentView(imageCell);
			// Must match the three rows built here, like the null placeholders in the two rows
			// below.
			c1View.setRowSpan(3); 
			row.addCell(c1View);
// FIELD (text) | Primary Info 
			N4TemplateCellView c3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryCell.setLineSpacing(2);
			primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c3View.setContentView(primaryCell);
			row.addCell(c3View);
		template.addRow(row);
		}
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
// FIELD (text) | Secondary Info 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryCell.setLineSpacing(2);
			secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(secondaryCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		final N4TemplateTextCellView contextCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
//Image part
// FIELD (text) | Context 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCell.setLineSpacing(2);
			contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(contextCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {

		public void updateTemplate(Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// Casts the details passed to this update; another type throws ClassCastException.
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE
{
		// Looked up from the dataModel of this update, not the one from build time.
		String iconID = N4IconHelper.getIconIDForObject(dataModel);
		imageCell.setImage( identityImageDetails .getIdentityImage(), dataModel, iconID ); 
}
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Context 
{
		// The second chooseValue argument is null here, where the primary and secondary fields
		// pass NONE.
		contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getContext(), null);
		contextCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
}
