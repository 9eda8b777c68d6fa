/*
 * Builds a three-row header layout for a payment self-test result and fills it from a
 * PaymentSelfTestResultHeaderTemplateValue. getTemplateIDFor accepts the header and list placards
 * with a matching or null item type descriptor and returns a callback into the builder. The
 * builder lays out a square image cell spanning three rows beside three stacked text cells and
 * returns an update provider holding those cells. Each updateTemplate call then writes the
 * identity icon, name, timestamp and info text into them, so the layout must be built first.
 */
package com.n4.framework.ui.templates.ui.templates.devicemanagement.selftest;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.devicemanagement.selftest.PaymentSelfTestResultHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class PaymentSelfTestResultHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object enclodingModelObject, int index, String placard, int numColumns, String itemTypeDescriptor) {
		// Header and list placards both use this template, even though the builder's name carries
		// only PLACARD_HEADER; any other placard, null included, yields null.
		if ((!"PLACARD_HEADER".equals(placard)) && (!"PLACARD_LIST".equals(placard)))
			return null;
		// A null descriptor counts as a match; a non-null one must equal the full self-test header
		// type string exactly.
		if ((itemTypeDescriptor != null) && (!itemTypeDescriptor.equals("n4.ui.templates.devicemanagement.selftest" +
			".PaymentSelfTestResultHeaderTemplateValue.PaymentSelfTestResultHeader")))
			return null;
		// The callback passes its five arguments unchanged to the builder; no view is created
		// until the caller invokes it.
		return (targetRowAPI, item, imageSource, boxType, embeddedValue) ->
				fillTemplateView_n4_ui_templates_devicemanagement_selftest_PaymentSelfTestResultHeaderTemplateValue_PaymentSelfTestResultHeaderPLACARD_HEADERVariant1(
					targetRowAPI, item, imageSource, boxType, embeddedValue);
	}

	/**
	 * Appends three rows to targetRowAPI and returns the provider that fills them. Cells are final
	 * locals because the anonymous provider captures them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_devicemanagement_selftest_PaymentSelfTestResultHeaderTemplateValue_PaymentSelfTestResultHeaderPLACARD_HEADERVariant1(
			N4TemplateRowAPI targetRowAPI, Object object, Object imageSource, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType embeddedValue) {
		final Context context = targetRowAPI.getViewContext();

		// Throws ClassCastException for any other item type, before a single row has been added.
		final PaymentSelfTestResultHeaderTemplateValue item = (PaymentSelfTestResultHeaderTemplateValue) object;

		N4TemplateRow row;
		N4TemplateCellView cellView;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Its image is set only in updateTemplate, from the item's identity icon.
		final N4TemplateImageCellView graphicCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		graphicCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		graphicCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(graphicCell101);
		// Spanning three rows puts the image beside all three text lines; rows two and three
		// reserve its column with a null cell.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		// Primary-formatted cell for the result name.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY);
		textCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell102.setLineSpacing(2);
		textCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell102);
		row.addCell(cellView);
		targetRowAPI.addRow(row);

		// Second row: secondary-formatted cell for the timestamp.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null entry fills the first column so the text lands in the second, in line with the
		// image's three-row span.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY);
		textCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell202.setLineSpacing(2);
		textCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell202);
		row.addCell(cellView);
		targetRowAPI.addRow(row);

		// Third row: additional-formatted cell for the info text, behind the same null
		// placeholder.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.ADDITIONAL);
		textCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell302.setLineSpacing(2);
		textCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell302);
		row.addCell(cellView);
		targetRowAPI.addRow(row);

		// Holds the four cells and refills them on each call without rebuilding the rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, final Object targetContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType embeddedValue) {
				// Uses the obj argument rather than the item cast at build time, so the same
				// layout can show a different result on each update.
				PaymentSelfTestResultHeaderTemplateValue item = (PaymentSelfTestResultHeaderTemplateValue) obj;
				N4TemplatePortionBuilder textBuilder;

				String defaultOperation_getIdentityIcon = item.getIdentityIcon();
				graphicCell101.setIdentityImage(null, targetContext, defaultOperation_getIdentityIcon);

				textCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder per cell keeps each line's text separate.
				textBuilder = new N4TemplatePortionBuilder(item);
				textBuilder.appendValue(item.getName(), null);
				textCell102.setContent(textBuilder.getSpannableText());

				textCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				textBuilder = new N4TemplatePortionBuilder(item);
				// The timestamp is appended as getTimestamp returns it; this class applies no
				// formatting of its own.
				textBuilder.appendValue(item.getTimestamp(), null);
				textCell202.setContent(textBuilder.getSpannableText());

				// The third line passes null as the second chooseValue candidate, where the first
				// two lines pass NONE.
				textCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

				textCell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// The info line is a single value with no icons, separators or conditional parts.
				textBuilder = new N4TemplatePortionBuilder(item);
				textBuilder.appendValue(item.getInfo(), null);
				textCell302.setContent(textBuilder.getSpannableText());
			}
		};
	}
}
