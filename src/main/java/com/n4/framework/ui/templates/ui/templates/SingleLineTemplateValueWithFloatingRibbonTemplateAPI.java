/*
 * Builds list-row and header layouts for SingleLineTemplateValueWithFloatingRibbon data: a
 * floating ribbon cell plus one row holding a single text cell. getTemplateIDFor picks a layout by
 * data box name and optional tag and returns a lambda, so nothing is built until the caller
 * invokes it with a row API. That call creates the cells once, registers them with the API and
 * returns an update provider that captures them. updateTemplate can then be called again and again
 * with new data values, writing the ribbon text, ribbon status and primary text into the same
 * cells without rebuilding them. Both layouts build the same cell tree.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithFloatingRibbon;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SingleLineTemplateValueWithFloatingRibbonTemplateAPI extends N4TemplateAPIBase {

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
		// The literal comes first in equals, so a null dataBox gives false instead of throwing; a
		// null tag accepts any request for this box, while a non-null tag must match the list
		// layout name exactly. dataType, sectionNumber and styleSet are not consulted.
		if ("PLACARD_LIST".equals(dataBox) && (tag == null || tag.equals("n4.ui.templates.SingleLineTemplateValueWithFloatingRibbon.asCollectionViewList")))
		{
			// The lambda only forwards its arguments, so layout work is deferred until the caller
			// applies it to a row API.
			return (api, data, extra, controlBox, style) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithFloatingRibbon_asCollectionViewListPLACARD_LISTVariant1(api, data, extra, controlBox, style);
		}

		// Same test as above, but for the header box and header tag; a header box with the list
		// tag fails both checks.
		if ("PLACARD_HEADER".equals(dataBox) && (tag == null || tag.equals("n4.ui.templates.SingleLineTemplateValueWithFloatingRibbon.asViewHeader")))
		{
			return (api, data, extra, controlBox, style) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithFloatingRibbon_asViewHeaderPLACARD_HEADERVariant1(api, data, extra, controlBox, style);
		}

		// Reached for any other box, or for a known box whose non-null tag names a different
		// layout, e.g. "PLACARD_LIST" with the header tag.
		return null;
    }

	/**
	 * Layout definition for n4.ui.templates.SingleLineTemplateValueWithFloatingRibbon.'PLACARD_LIST':asCollectionViewList
	 * 
	 * @param api
	 * @param dataValue
	 * @param extraDataValue
	 * @param controlBox
	 * @param styleSet
	 * @return
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithFloatingRibbon_asCollectionViewListPLACARD_LISTVariant1(
			N4TemplateRowAPI api,
			Object dataValue,
			Object extraDataValue,
			N4TemplateBoxType controlBox,
			N4BasicTemplateStyleSetType styleSet)
	{
		// Creates the cells once per row API; later updates reach them only through the final
		// locals captured by the returned provider.
		Context context = api.getViewContext();
		// Throws ClassCastException if the caller passes a value of another type.
		SingleLineTemplateValueWithFloatingRibbon displayedValueFrom_dataValue = (SingleLineTemplateValueWithFloatingRibbon) dataValue;
		// The CONTENT_SIZE wrapper goes to setFloatingCell rather than into a row, so the ribbon
		// is registered apart from the row cells.
		N4TemplateCellView cellCellview101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Declared final because the anonymous update provider writes to it on every update.
		final N4TemplateFloatingRibbonCellView cellfloating  = new N4TemplateFloatingRibbonCellView(context);
		cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellCellview101.setContentView(cellfloating);
		api.setFloatingCell(cellCellview101);

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// An AUTO_SIZE wrapper for the text cell, in contrast to the CONTENT_SIZE wrapper used for
		// the ribbon.
		final N4TemplateCellView cellCellview101batch2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellCellview101batch2.setContentView(cell101);
		row.addCell(cellCellview101batch2);
		// The row already holds its only cell when it is handed to the API.
		api.addRow(row);


		// Each updateTemplate call rewrites both captured cells from its own arguments; the
		// build-time data value is not read here.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
					Object dataValue,
					Object extraDataValue,
					N4TemplateBoxType controlBox,
					N4BasicTemplateStyleSetType styleSet)
			{
				// Casts the value passed to this call, so a reused row shows the current item
				// rather than the one it was built with.
				SingleLineTemplateValueWithFloatingRibbon displayedValueFrom_dataValue = (SingleLineTemplateValueWithFloatingRibbon) dataValue;
				// Only the middle text argument carries data, the ribbon info turned into a string
				// by objectToString; the first and third arguments are null.
				cellfloating.setText(null, N4TemplateBuilderBase.objectToString(displayedValueFrom_dataValue.getRibbonInfo()),null);
				// The first argument is a typed null, and both fallbacks are TemporalValue.NONE.
				cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null ,TemporalValue.NONE,TemporalValue.NONE));
				// Unlike the other chooseValue calls, the first argument comes from the data, with
				// null as the second choice and StatusLevel.NONE as the third.
				cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(displayedValueFrom_dataValue.getRibbonStatusLevel(), null,StatusLevel.NONE));
				cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue((RibbonAndBadgeCellDisplayMode)null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED,RibbonAndBadgeCellDisplayMode.NORMAL));
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder on each update, so no text from an earlier value remains in the
				// result.
				N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(displayedValueFrom_dataValue);
				cell101Builder.appendValue(displayedValueFrom_dataValue.getPrimaryInfo(), null);
				// The built spannable text replaces the cell's content in full.
				cell101.setContent(cell101Builder.getSpannableText());
			}
		};
	}

	/**
	 * Layout definition for n4.ui.templates.SingleLineTemplateValueWithFloatingRibbon.'PLACARD_HEADER':asViewHeader
	 * 
	 * @param api
	 * @param dataValue
	 * @param extraDataValue
	 * @param controlBox
	 * @param styleSet
	 * @return
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithFloatingRibbon_asViewHeaderPLACARD_HEADERVariant1(
			N4TemplateRowAPI api,
			Object dataValue,
			Object extraDataValue,
			N4TemplateBoxType controlBox,
			N4BasicTemplateStyleSetType styleSet)
	{
		// Builds the same cell tree as the list layout; it differs only in being selected for
		// "PLACARD_HEADER".
		Context context = api.getViewContext();
		SingleLineTemplateValueWithFloatingRibbon displayedValueFrom_dataValue = (SingleLineTemplateValueWithFloatingRibbon) dataValue;
		N4TemplateCellView cellCellview101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFloatingRibbonCellView cellfloating  = new N4TemplateFloatingRibbonCellView(context);
		cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellCellview101.setContentView(cellfloating);
		// The ribbon wrapper is registered as the floating cell, not added to the row.
		api.setFloatingCell(cellCellview101);

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellCellview101batch2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellCellview101batch2.setContentView(cell101);
		row.addCell(cellCellview101batch2);
		// The single text cell sits in the only row added to the API.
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
				// Uses this call's data value, so repeated updates on one header show the latest
				// value.
				SingleLineTemplateValueWithFloatingRibbon displayedValueFrom_dataValue = (SingleLineTemplateValueWithFloatingRibbon) dataValue;
				cellfloating.setText(null, N4TemplateBuilderBase.objectToString(displayedValueFrom_dataValue.getRibbonInfo()),null);
				cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null ,TemporalValue.NONE,TemporalValue.NONE));
				// The ribbon status is the only styling value here taken from the data; the others
				// pass typed nulls.
				cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(displayedValueFrom_dataValue.getRibbonStatusLevel(), null,StatusLevel.NONE));
				cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue((RibbonAndBadgeCellDisplayMode)null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED,RibbonAndBadgeCellDisplayMode.NORMAL));
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder each time keeps portions from earlier updates out of the text.
				N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(displayedValueFrom_dataValue);
				cell101Builder.appendValue(displayedValueFrom_dataValue.getPrimaryInfo(), null);
				cell101.setContent(cell101Builder.getSpannableText());
			}
		};
	}



}
