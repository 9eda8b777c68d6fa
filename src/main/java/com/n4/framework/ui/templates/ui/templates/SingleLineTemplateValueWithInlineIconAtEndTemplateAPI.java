/*
 * Builds list-row and customizable output-selection layouts for
 * SingleLineTemplateValueWithInlineIconAtEnd data: one row with a small fixed-size icon cell
 * followed by an auto-sized text cell. getTemplateIDFor matches the data box and optional tag and
 * returns a lambda that builds the row only when the caller applies it to a row API. The build
 * step returns an update provider holding the two cells; each updateTemplate call sets the leading
 * icon from the data, rebuilds the primary text and, when the data passes a check on its
 * additionalIconIdentifier property, appends that icon inline at the end of the text. Both layouts
 * build and update their cells the same way.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SingleLineTemplateValueWithInlineIconAtEndTemplateAPI extends N4TemplateAPIBase {

    /**
     * Gets the template ID for a data type or {@code null} if data type is not 
     * supported.
     * @param dataType				- the data type
	 * @param sectionNumber			- the section index
	 * @param dataBox				- the data box
	 * @param styleSet				- the style set
     * @return The template ID according to the data type.
     */
	@SuppressWarnings("null")
	@Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataType, int sectionNumber, String dataBox, int styleSet, String tag)
    {
		// The literal comes first in equals, so a null dataBox yields false; a null tag accepts
		// any request for this box, and a non-null tag must equal the list layout name. dataType,
		// sectionNumber and styleSet are ignored.
		if ("PLACARD_LIST".equals(dataBox) && (tag == null || tag.equals("n4.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd.asCollectionViewList")))
		{
			return (api, data, extra, controlBox, style) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithInlineIconAtEnd_asCollectionViewListPLACARD_LISTVariant1(api, data, extra, controlBox, style);
		}

		// Same pattern for the output-selection box; a list tag sent with this box matches neither
		// check.
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(dataBox) && (tag == null || tag.equals("n4.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd.asOutputSelectionCustomizable")))
		{
			return (api, data, extra, controlBox, style) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithInlineIconAtEnd_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, extra, controlBox, style);
		}

		// Returned for unknown boxes and for known boxes with a non-null, non-matching tag.
		return null;
    }

	/**
	 * Layout definition for n4.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd.'PLACARD_LIST':asCollectionViewList
	 * 
	 * @param api
	 * @param dataValue
	 * @param extraDataValue
	 * @param controlBox
	 * @param styleSet
	 * @return
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithInlineIconAtEnd_asCollectionViewListPLACARD_LISTVariant1(
			N4TemplateRowAPI api,
			Object dataValue,
			Object extraDataValue,
			N4TemplateBoxType controlBox,
			N4BasicTemplateStyleSetType styleSet)
	{
		// Builds one row once per row API; the returned provider reaches its cells only through
		// the captured final locals.
		Context context = api.getViewContext();
		// Throws ClassCastException if the value is of another type.
		SingleLineTemplateValueWithInlineIconAtEnd displayedValueFrom_dataValue = (SingleLineTemplateValueWithInlineIconAtEnd) dataValue;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// FIX_SIZE keeps the leading icon at a set width, while the text cell uses AUTO_SIZE.
		final N4TemplateCellView cellCellview101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S,"null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellCellview101.setContentView(cell101);
		// Added first, so the icon sits before the text in the row.
		row.addCell(cellCellview101);

		final N4TemplateCellView cellCellview101batch2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellCellview101batch2.setContentView(cell102);
		row.addCell(cellCellview101batch2);
		// The row holds both cells before it is handed to the API.
		api.addRow(row);


		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
					Object dataValue,
					Object extraDataValue,
					N4TemplateBoxType controlBox,
					N4BasicTemplateStyleSetType styleSet)
			{
				// Casts this call's value, so a reused row reflects the current item, not the one
				// it was built with.
				SingleLineTemplateValueWithInlineIconAtEnd displayedValueFrom_dataValue = (SingleLineTemplateValueWithInlineIconAtEnd) dataValue;
				// The leading icon comes from the data on each update.
				cell101.setIcon(displayedValueFrom_dataValue.getIconIdentifier());
				// The first argument is a typed null, and both fallbacks are StatusLevel.NONE.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update, so no portions from an earlier value carry over.
				N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(displayedValueFrom_dataValue);
				cell102Builder.appendValue(displayedValueFrom_dataValue.getPrimaryInfo(), null);
				// The inline icon is appended only when this check on the
				// "additionalIconIdentifier" property passes; otherwise the text holds only the
				// primary info.
				if (N4TemplateBuilderBase.whenSetOrNot(displayedValueFrom_dataValue, "additionalIconIdentifier", null))
				{
					// The icon is added after the primary info, which puts it at the end of the
					// line.
					cell102Builder.appendIconWithSelector("additionalIconIdentifier", false);
				}
				// The finished spannable text replaces the cell's content in full.
				cell102.setContent(cell102Builder.getSpannableText());
			}
		};
	}

	/**
	 * Layout definition for n4.ui.templates.SingleLineTemplateValueWithInlineIconAtEnd.'OUTPUT_SELECTION_CUSTOMIZABLE':asOutputSelectionCustomizable
	 * 
	 * @param api
	 * @param dataValue
	 * @param extraDataValue
	 * @param controlBox
	 * @param styleSet
	 * @return
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithInlineIconAtEnd_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
			N4TemplateRowAPI api,
			Object dataValue,
			Object extraDataValue,
			N4TemplateBoxType controlBox,
			N4BasicTemplateStyleSetType styleSet)
	{
		// Builds the same row as the list layout; it differs only in being chosen for
		// "OUTPUT_SELECTION_CUSTOMIZABLE".
		Context context = api.getViewContext();
		SingleLineTemplateValueWithInlineIconAtEnd displayedValueFrom_dataValue = (SingleLineTemplateValueWithInlineIconAtEnd) dataValue;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// A fixed-size leading icon cell, added to the row before the text cell.
		final N4TemplateCellView cellCellview101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S,"null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellCellview101.setContentView(cell101);
		row.addCell(cellCellview101);

		final N4TemplateCellView cellCellview101batch2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellCellview101batch2.setContentView(cell102);
		row.addCell(cellCellview101batch2);
		// The row is complete with both cells when it is handed to the API.
		api.addRow(row);


		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
					Object dataValue,
					Object extraDataValue,
					N4TemplateBoxType controlBox,
					N4BasicTemplateStyleSetType styleSet)
			{
				SingleLineTemplateValueWithInlineIconAtEnd displayedValueFrom_dataValue = (SingleLineTemplateValueWithInlineIconAtEnd) dataValue;
				// Sets the leading icon from this call's data value.
				cell101.setIcon(displayedValueFrom_dataValue.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder on each update keeps earlier text out of the result.
				N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(displayedValueFrom_dataValue);
				cell102Builder.appendValue(displayedValueFrom_dataValue.getPrimaryInfo(), null);
				// The same property check as the list layout decides whether the trailing inline
				// icon appears.
				if (N4TemplateBuilderBase.whenSetOrNot(displayedValueFrom_dataValue, "additionalIconIdentifier", null))
				{
					cell102Builder.appendIconWithSelector("additionalIconIdentifier", false);
				}
				// The text cell's content is replaced by the newly built text, with or without the
				// trailing icon.
				cell102.setContent(cell102Builder.getSpannableText());
			}
		};
	}



}
