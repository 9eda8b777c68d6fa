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
 * Static builders that lay out the triple-line identity-image templates and
 * return update providers which fill their cells with the item's information.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

	//**********************************************************************************************
	// outputConversationHeader style
	//*********************************************************************************************/
	/** Contains:
	 * [ ICON (3 rows) | PRIMARY / SECONDARY / CONTEXT ] */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1 (N4TemplateRowAPI rootRow, Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
		// All views are created with the root row's context. The cast below throws
		// ClassCastException before any row is added if data is not a
		// TripleLineTemplateValueWithIdentityImage.
		Context viewContext = rootRow.getViewContext();

		/* Template 'outputConversationHeader' has 3 additional parameters (item, boxType and boxStyleSet) */
		TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 1 - Cell 1
		N4TemplateCellView cellView11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView imageView11 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView11.setContentView(imageView11);
		// The span must equal the number of rows added below (three here). Adding or removing a
		// text row means changing this value too.
		cellView11.setRowSpan(3);
		row1.addCell(cellView11);

		// Row 1 - Cell 2
		N4TemplateCellView cellView12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView12.setLineSpacing(2);
		textView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView12.setContentView(textView12);

		row1.addCell(cellView12);
		// Rows are added top to bottom in call order. Row 1 goes in only after both of its cells,
		// with the icon added first so it takes the left column.
		rootRow.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// A null cell holds the first column of this row, which the icon above covers through its
		// row span. Without it the secondary text would shift left into the icon's column.
		row2.addCell(null);

		// Row 2 - Cell 1
		N4TemplateCellView cellView21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView21 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView21.setLineSpacing(2);
		textView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView21.setContentView(textView21);
		row2.addCell(cellView21);
		rootRow.addRow(row2);

		// Row 3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as in row 2, keeping the context text in the second column beside the
		// icon.
		row3.addCell(null);

		// Row 3 - Cell 1
		N4TemplateCellView cellView31 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView31 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		textView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView31.setLineSpacing(2);
		textView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView31.setContentView(textView31);
		row3.addCell(cellView31);
		rootRow.addRow(row3);

		// The layout above is built once. This provider keeps references to the image and text
		// views and rewrites all of them on every updateTemplate call. Each call sets every cell,
		// so no value from the previous item stays on screen.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
				/* Template 'outputConversationHeader' has 3 additional parameters (item, boxType and boxStyleSet) */
				TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

				// Row 1 - Cell 1
				String iconId = N4IconHelper.getIconIDForObject(itemData);
				// The icon id comes from the item, and the identity image comes from the portion
				// object. Both are passed, together with the item itself, so the image cell has
				// everything it needs to resolve what to show.
				imageView11.setImage(portionObject.getIdentityImage(), itemData, iconId);

				// Row 1 - Cell 2
				// Row 1 - Cell 2 - Set temporal and level
				textView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 1 - Cell 2 - Content
				N4TemplatePortionBuilder contentForTextView121 = new N4TemplatePortionBuilder(portionObject);
				// A new builder is made on each update, so the text is built only from the current
				// portion object's values.
				contentForTextView121.appendValue(portionObject.getPrimaryInfo(), null);
				textView12.setContent(contentForTextView121.getSpannableText());

				// Row 2 - Cell 1
				// Row 2 - Cell 1 - Set temporal and level
				textView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 2 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView21 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView21.appendValue(portionObject.getSecondaryInfo(), null);
				textView21.setContent(contentForTextView21.getSpannableText());

				// Row 3 - Cell 1
				// Row 3 - Cell 1 - Set temporal and level
				textView31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				textView31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// Row 3 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView31 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView31.appendValue(portionObject.getContext(), null);
				textView31.setContent(contentForTextView31.getSpannableText());
			}
		};
	}

	//**********************************************************************************************
	// outputConversationHeaderCollapsed style
	//*********************************************************************************************/
	/** Contains:
	 * [ ICON (2 rows) | PRIMARY / SECONDARY ] */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1 (N4TemplateRowAPI rootRow, Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
		Context viewContext = rootRow.getViewContext();

		/* Template 'outputConversationHeaderCollapsed' has 3 additional parameters (item, boxType and boxStyleSet) */
		TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 1 - Cell 1
		N4TemplateCellView cellView11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView imageView11 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView11.setContentView(imageView11);
		// The span is 2 because this collapsed style builds only the primary and secondary rows.
		// The context row of the full header is left out, so a span of 3 would point at a row that
		// does not exist.
		cellView11.setRowSpan(2);
		row1.addCell(cellView11);

		// Row 1 - Cell 2
		N4TemplateCellView cellView12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView12.setLineSpacing(2);
		textView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView12.setContentView(textView12);

		row1.addCell(cellView12);
		rootRow.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// A null cell holds the column covered by the two-row icon, so the secondary text stays
		// under the primary text.
		row2.addCell(null);

		// Row 2 - Cell 1
		N4TemplateCellView cellView21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView21 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView21.setLineSpacing(2);
		textView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView21.setContentView(textView21);
		row2.addCell(cellView21);
		rootRow.addRow(row2);

		// The provider reuses the views built above. Each call refreshes the icon and both text
		// lines from the new data.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
				/* Template 'outputConversationHeaderCollapsed' has 3 additional parameters (item, boxType and boxStyleSet) */
				TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

				// Row 1 - Cell 1
				String iconId = N4IconHelper.getIconIDForObject(itemData);
				// The icon id is taken from the item, and the identity image from the portion
				// object.
				imageView11.setImage(portionObject.getIdentityImage(), itemData, iconId);

				// Row 1 - Cell 2
				// Row 1 - Cell 2 - Set temporal and level
				textView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 1 - Cell 2 - Content
				N4TemplatePortionBuilder contentForTextView121 = new N4TemplatePortionBuilder(portionObject);
				// A new builder is made per update, so no text from an earlier item carries over.
				contentForTextView121.appendValue(portionObject.getPrimaryInfo(), null);
				textView12.setContent(contentForTextView121.getSpannableText());

				// Row 2 - Cell 1
				// Row 2 - Cell 1 - Set temporal and level
				textView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 2 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView21 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView21.appendValue(portionObject.getSecondaryInfo(), null);
				textView21.setContent(contentForTextView21.getSpannableText());
			}
		};
	}

	//**********************************************************************************************
	// placardList style
	//*********************************************************************************************/
	/** Contains:
	 * [ ICON (3 rows) | PRIMARY / SECONDARY / ADDITIONAL ] */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_withAdditionalInfoPLACARD_LISTVariant1 (N4TemplateRowAPI rootRow, Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
		Context viewContext = rootRow.getViewContext();

		/* Template 'withAdditionalInfo' has 3 additional parameters (item, boxType and boxStyleSet) */
		TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 1 - Cell 1
		N4TemplateCellView cellView11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Unlike the two conversation header styles, this icon is a FIX_SIZE cell at XXS instead
		// of an AUTO_SIZE cell at M, while still spanning three rows.
		N4TemplateImageCellView imageView11 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		imageView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView11.setContentView(imageView11);
		cellView11.setRowSpan(3);
		row1.addCell(cellView11);

		// Row 1 - Cell 2
		N4TemplateCellView cellView12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView12.setLineSpacing(2);
		textView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView12.setContentView(textView12);

		row1.addCell(cellView12);
		rootRow.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// A null cell holds the column covered by the three-row icon.
		row2.addCell(null);

		// Row 2 - Cell 1
		N4TemplateCellView cellView21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView21 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView21.setLineSpacing(2);
		textView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView21.setContentView(textView21);
		row2.addCell(cellView21);
		rootRow.addRow(row2);

		// Row 3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as in row 2, so the additional line lines up with the primary and
		// secondary text.
		row3.addCell(null);

		// Row 3 - Cell 1
		N4TemplateCellView cellView31 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView31 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView31.setLineSpacing(2);
		textView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView31.setContentView(textView31);
		row3.addCell(cellView31);
		rootRow.addRow(row3);

		// The provider reuses the views built above and rewrites the icon and all three lines on
		// each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
				/* Template 'withAdditionalInfo' has 3 additional parameters (item, boxType and boxStyleSet) */
				TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

				// Row 1 - Cell 1
				String iconId = N4IconHelper.getIconIDForObject(itemData);
				// The icon id is taken from the item, and the identity image from the portion
				// object.
				imageView11.setImage(portionObject.getIdentityImage(), itemData, iconId);

				// Row 1 - Cell 2
				// Row 1 - Cell 2 - Set temporal and level
				textView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 1 - Cell 2 - Content
				N4TemplatePortionBuilder contentForTextView121 = new N4TemplatePortionBuilder(portionObject);
				// A new builder is made per update, so each line holds only this item's value.
				contentForTextView121.appendValue(portionObject.getPrimaryInfo(), null);
				textView12.setContent(contentForTextView121.getSpannableText());

				// Row 2 - Cell 1
				// Row 2 - Cell 1 - Set temporal and level
				textView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 2 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView21 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView21.appendValue(portionObject.getSecondaryInfo(), null);
				textView21.setContent(contentForTextView21.getSpannableText());

				// Row 3 - Cell 1
				// Row 3 - Cell 1 - Set temporal and level
				textView31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				textView31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// Row 3 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView31 = new N4TemplatePortionBuilder(portionObject);
				// The ADDITIONAL line is filled from getContext(), the same source as the CONTEXT
				// line of the conversation header. Only the formatting class differs.
				contentForTextView31.appendValue(portionObject.getContext(), null);
				textView31.setContent(contentForTextView31.getSpannableText());
			}
		};
	}
}
