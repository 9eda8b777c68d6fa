/*
 * Builds a three-row card layout for a configured printer and fills it from a
 * PrinterConfiguredTemplateValue. getTemplateIDFor filters requests by placard and item type
 * descriptor. On a match it returns a callback that builds the layout into the target row API.
 * That build step creates one square image cell spanning three rows beside three stacked text
 * cells. It then returns an update provider holding those four cells, and each updateTemplate call
 * writes the item's identity icon, printer name, classification and a composed location and
 * connectivity line into them, so building must come before any update.
 */
package com.n4.framework.ui.templates.ui.templates.devicemanagement.printing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue;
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

public class PrinterConfiguredTemplateValueTemplateAPI extends N4TemplateAPIBase {
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object enclodingModelObject, int index, String placard, int numColumns, String itemTypeDescriptor) {
		// Only the card and header placards get this template; any other placard, null included,
		// makes the method return null.
		if ((!"PLACARD_CARD".equals(placard)) && (!"PLACARD_HEADER".equals(placard)))
			return null;
		// A null descriptor counts as a match; a non-null one must equal the full
		// printer-configured type string exactly, or null is returned.
		if ((itemTypeDescriptor != null) && (!itemTypeDescriptor.equals("n4.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue" +
			".PrinterConfigured")))
			return null;
		// The callback passes its five arguments unchanged to the static builder below; nothing is
		// built until the caller invokes it.
		return (targetRowAPI, item, imageSource, boxType, embeddedValue) ->
				fillTemplateView_n4_ui_templates_devicemanagement_printing_PrinterConfiguredTemplateValue_PrinterConfiguredPLACARD_CARDVariant1(
					targetRowAPI, item, imageSource, boxType, embeddedValue);
	}

	/**
	 * Appends three rows to targetRowAPI and returns the provider that later fills them. The cell
	 * variables are final because the anonymous provider captures them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_devicemanagement_printing_PrinterConfiguredTemplateValue_PrinterConfiguredPLACARD_CARDVariant1(
			N4TemplateRowAPI targetRowAPI, Object object, Object imageSource, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType embeddedValue) {
		final Context context = targetRowAPI.getViewContext();

		// Throws ClassCastException if object is not a PrinterConfiguredTemplateValue, so a
		// mismatched item fails before any row is added.
		final PrinterConfiguredTemplateValue item = (PrinterConfiguredTemplateValue) object;

		N4TemplateRow row;
		N4TemplateCellView cellView;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The picture for this cell is supplied later, in updateTemplate, from the item's identity
		// icon.
		final N4TemplateImageCellView graphicCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		graphicCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		graphicCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(graphicCell101);
		// A span of three lets the image sit beside all three text lines; the two later rows hold
		// its column with a null cell.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		// Primary-formatted text cell for the printer name, the first line beside the image.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY);
		textCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell102.setLineSpacing(2);
		textCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell102);
		row.addCell(cellView);
		targetRowAPI.addRow(row);

		// Second row: secondary-formatted cell for the printer classification.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null placeholder keeps the text in the second column, matching the three-row span
		// given to the image cell.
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

		// Third row: additional-formatted cell for the location and connectivity line, again
		// behind a null placeholder.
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

		// Keeps the four cell references so each call refills them from the given object without
		// rebuilding the layout.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, final Object targetContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType embeddedValue) {
				// Reads the obj argument, not the item cast at build time, so one layout shows
				// whichever item it is updated with.
				PrinterConfiguredTemplateValue item = (PrinterConfiguredTemplateValue) obj;
				N4TemplatePortionBuilder textBuilder;

				String defaultOperation_getIdentityIcon = item.getIdentityIcon();
				graphicCell101.setIdentityImage(null, targetContext, defaultOperation_getIdentityIcon);

				textCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own fresh builder, so spans from one line never leak into the
				// next.
				textBuilder = new N4TemplatePortionBuilder(item);
				textBuilder.appendValue(item.getPrinterName(), null);
				textCell102.setContent(textBuilder.getSpannableText());

				textCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				textCell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				textBuilder = new N4TemplatePortionBuilder(item);
				textBuilder.appendValue(item.getPrinterClassification(), null);
				textCell202.setContent(textBuilder.getSpannableText());

				// Unlike the first two lines, the third passes null as the second chooseValue
				// candidate and NONE only as the third.
				textCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

				textCell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				textBuilder = new N4TemplatePortionBuilder(item);
				// The POS location icon, its name and a trailing dot are added only when
				// whenSetOrNot reports posLocationName; the dot separates it from the connectivity
				// part that follows.
				if (N4TemplateBuilderBase.whenSetOrNot(item, "posLocationName", null)) {
					textBuilder.appendIcon("POSLocation", false);
					textBuilder.appendValue(item.getPosLocationName(), null);
					textBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// Connectivity icon and text are always appended, read through selector paths
				// rather than getters.
				textBuilder.appendIconWithSelector("connectivityTypeInfo.icon", false);
				textBuilder.appendSelector("connectivityTypeInfo.text", null);
				// With every part present the line reads: POS icon, location, dot, connectivity
				// icon and text, dot, assembly icon, service area; with neither optional part only
				// the connectivity icon and text remain.
				if (N4TemplateBuilderBase.whenSetOrNot(item, "serviceAreaName", null)) {
					textBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					textBuilder.appendIcon("AssemblyLocation", false);
					textBuilder.appendValue(item.getServiceAreaName(), null);
				}
				textCell302.setContent(textBuilder.getSpannableText());
			}
		};
	}
}
