/*
 * Builds list cells for a sales line shown in a report, in one of two layouts chosen by how many
 * tax entries the line carries. getTemplateIDFor evaluates a JSON transformation over the object's
 * taxInfo collection and returns a fill callback bound to the matching layout method, or null.
 * Each layout method creates its rows and cells once, adds them to the row API, and returns an
 * updater that holds those cells. Calls must come in that order: the updater writes text, images
 * and amounts into cells that only exist after the fill method has run. Each later update can
 * write a new model object into the same cells.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesItemInReportTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom Template implementation for SalesItemInReportTemplateValue
 */
public class SalesItemInReportTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Contract method for template providers to choose between implemented templates.
	 *
	 * @param object
	 *            with corresponding data
	 * @param requestedIndex
	 *            index for which the template view is requested
	 * @param templateName
	 *            name of the requested template
	 * @param count
	 *            total count of items
	 * @param subTemplateName
	 *            name of the requested sub template
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int requestedIndex, String templateName,
			int count, String subTemplateName) {
		// Only the PLACARD_LIST template is served here, and a null sub-template name counts as a
		// request for this class's own sub-template. Any other name pair falls through to the null
		// return at the end.
		if ("PLACARD_LIST".equals(templateName) && (
				subTemplateName == null || subTemplateName.equals("n4.ui.templates.sales.SalesItemInReportTemplateValue.SalesItemInReport"))) {
			// Picks the variant by the number of tax entries of the object
			JSONTransformator.JTLElement jTLElement = JSONTransformator
					.transformationFromJSON("{\"IfThenElse\":[{\"IsGreater\":[{\"Count\":{\"Each\":[{\"Select\":\"obj##taxInfo\"},null]}},1]},\"MultipleTaxRates\",\"SingleTaxRate\"]}");
			// A null parse result means the embedded expression could not be read, so the call
			// stops with an exception instead of evaluating nothing.
			if (jTLElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The object is bound under the key obj because the expression's selector starts with
			// obj##. Without this entry the taxInfo lookup would have nothing to resolve against.
			Map<String, Object> jTLOptionalContext = new HashMap<>();
			jTLOptionalContext.put("obj", object);

			// The result is cast to String, so a non-string result throws ClassCastException.
			// Worked example: a taxInfo with 3 entries gives Count 3, and 3 > 1 yields
			// MultipleTaxRates. With 1 entry, 1 > 1 is false and the result is SingleTaxRate. With
			// 0 entries the result is also SingleTaxRate.
			String conditionalExpression = (String) JSONTransformator.transform(jTLElement, object, jTLOptionalContext);
			// The lambda does not build any views itself. It only forwards its arguments, so
			// layout work waits until the caller invokes the callback with a concrete row API.
			if ("SingleTaxRate".equals(conditionalExpression)) {
				return (viewAPI, modelObject, data, boxType, styleSet) -> singleTaxRateFillTemplateView(viewAPI,
						modelObject, data, boxType, styleSet);
			} else if ("MultipleTaxRates".equals(conditionalExpression)) {
				// The same forwarding pattern is used for the six-row layout taken when more than
				// one tax entry exists.
				return (viewAPI, modelObject, data, boxType, styleSet) -> multipleTaxRatesFillTemplateView(viewAPI,
						modelObject, data, boxType, styleSet);
			}
		}
		// Null is returned for an unhandled template or sub-template name. It is also returned
		// when the expression yields a string other than the two variant names.
		return null;
	}

	/**
	 * Builds the two-row layout for a single tax entry. The first row holds an image, the
	 * quantity-and-name text and the total amount. The second row holds the tax label. The
	 * returned updater captures the three content cells as final locals, so these exact instances
	 * receive data on every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider singleTaxRateFillTemplateView(N4TemplateRowAPI templateAPI, Object object,
			Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = templateAPI.getViewContext();
		final SalesItemInReportTemplateValue modelObject = (SalesItemInReportTemplateValue) object;

		// The cell views are added to this row from left to right, so the order of the addCell
		// calls sets the column order: image, then text, then value.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The image is square and pinned to the top, so it lines up with the first text line, even
		// though it spans both rows.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCell);
		// A row span of 2 matches the two rows this method adds. If a row is added or removed,
		// this number has to change with it.
		cellView.setRowSpan(2);
		row.addCell(cellView);
		// The primary text cell is left-aligned on the text baseline, so it shares a baseline with
		// the value cell to its right.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell.setLineSpacing(2);
		textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell);
		row.addCell(cellView);
		// The value cell is right-aligned and receives the total amount in the updater.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(valueCell);
		row.addCell(cellView);
		// Rows are added in display order. This row must come first, because the image's row span
		// counts downward from it.
		templateAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// A null cell fills the first column slot, which the image spans from the row above. This
		// keeps the tax label in the same column as the quantity-and-name text.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary formatting sets the tax label apart from the primary name line. This row has
		// no amount cell.
		final N4TemplateTextCellView textCell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell0.setLineSpacing(2);
		textCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell0);
		row.addCell(cellView);
		templateAPI.addRow(row);

		// The updater is returned instead of filled in place, so the caller can push new model
		// objects into the cells already built without building the layout again.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Each call sets the image, and for every text and value cell it sets the temporal
			// value, status level and content afresh. As a result, no cell keeps anything written
			// for an earlier model object.
			@Override
			public void updateTemplate(Object newModelObject, Object data, N4TemplateBoxType newBoxType,
					N4BasicTemplateStyleSetType newStyleSet) {
				// The updater casts newModelObject, not the object given at build time. Passing
				// anything other than a SalesItemInReportTemplateValue throws ClassCastException.
				SalesItemInReportTemplateValue modelObject = (SalesItemInReportTemplateValue) newModelObject;
				// The icon id comes from data, not from the model. It is passed to setImage
				// together with the model's identity image.
				String iconId = N4IconHelper.getIconIDForObject(data);
				imageCell.setImage(modelObject.getIdentityImage(), data, iconId);
				// Both choices given to chooseValue are NONE, and the first argument is null. No
				// model field drives the temporal value or status level in this layout.
				TemporalValue temporalValue0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell.setTemporalValue(temporalValue0);
				StatusLevel statusLevel0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell.setStatusLevel(statusLevel0);
				// Each cell gets its own portion builder, created from the model object, and the
				// builder's spannable text becomes that cell's content.
				N4TemplatePortionBuilder textPortionBuilder0 = new N4TemplatePortionBuilder(modelObject);
				textPortionBuilder0.appendValue(modelObject.getQuantityAndName(), null);
				textCell.setContent(textPortionBuilder0.getSpannableText());
				TemporalValue temporalValue1 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				valueCell.setTemporalValue(temporalValue1);
				StatusLevel statusLevel1 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				valueCell.setStatusLevel(statusLevel1);
				N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(modelObject);
				// The total amount goes into the right-aligned primary value cell on the first
				// row.
				textPortionBuilder1.appendValue(modelObject.getTotalAmount(), null);
				valueCell.setContent(textPortionBuilder1.getSpannableText());
				TemporalValue temporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell0.setTemporalValue(temporalValue2);
				StatusLevel statusLevel2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell0.setStatusLevel(statusLevel2);
				N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(modelObject);
				// Only the left side of the first tax entry is shown. In this layout the right
				// side is not bound to any cell.
				textPortionBuilder2.appendSelector("taxInfo[0].left", null);
				textCell0.setContent(textPortionBuilder2.getSpannableText());
			}
		};
	}

	/**
	 * Builds the six-row layout for more than one tax entry. The rows, top to bottom, are the name
	 * and total row, a divider row, and four tax rows that each pair a left label with a right
	 * value. The returned updater binds taxInfo indexes 0 through 3 to those four rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider multipleTaxRatesFillTemplateView(N4TemplateRowAPI templateAPI, Object object,
			Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = templateAPI.getViewContext();
		final SalesItemInReportTemplateValue modelObject = (SalesItemInReportTemplateValue) object;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCell);
		// A row span of 6 covers the six rows added below: the name row, the divider and four tax
		// rows. Adding or removing a tax row requires changing this count.
		cellView.setRowSpan(6);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell.setLineSpacing(2);
		textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(valueCell);
		row.addCell(cellView);
		templateAPI.addRow(row);

		// This row holds only a divider, placed after the empty first column. It separates the
		// name and total line from the tax lines.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider uses the CONTENT size type with cell size NONE and is vertically centred in
		// its row.
		N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(context,
				N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView.setContentView(dividerCell);
		row.addCell(cellView);
		templateAPI.addRow(row);

		// This is the first of four tax rows built the same way. Each row has an empty image
		// column, a secondary left-aligned label and a secondary right-aligned value.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell0.setLineSpacing(2);
		textCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell0);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The secondary value cells use the secondary formatting class, so tax amounts read as
		// less prominent than the primary total.
		final N4TemplateValueCellView valueCell0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		valueCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(valueCell0);
		row.addCell(cellView);
		templateAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell1);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(valueCell1);
		row.addCell(cellView);
		templateAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell2);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView valueCell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		valueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(valueCell2);
		row.addCell(cellView);
		templateAPI.addRow(row);

		// This fourth tax row is the last one, and the image span of 6 ends here. Its cells
		// receive taxInfo[3].
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell3.setLineSpacing(2);
		textCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(textCell3);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView valueCell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		valueCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(valueCell3);
		row.addCell(cellView);
		templateAPI.addRow(row);

		// The updater captures the ten content cells built above along with the image cell. Every
		// call rewrites all of them from the new model object.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object newModelObject, Object data, N4TemplateBoxType newBoxType,
					N4BasicTemplateStyleSetType newStyleSet) {
				// The cast behaves as in the single-rate updater. The first three cells receive
				// the same bindings as in that layout, and the tax cells follow.
				SalesItemInReportTemplateValue modelObject = (SalesItemInReportTemplateValue) newModelObject;
				String iconId = N4IconHelper.getIconIDForObject(data);
				imageCell.setImage(modelObject.getIdentityImage(), data, iconId);
				TemporalValue temporalValue0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell.setTemporalValue(temporalValue0);
				StatusLevel statusLevel0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell.setStatusLevel(statusLevel0);
				N4TemplatePortionBuilder textPortionBuilder0 = new N4TemplatePortionBuilder(modelObject);
				textPortionBuilder0.appendValue(modelObject.getQuantityAndName(), null);
				textCell.setContent(textPortionBuilder0.getSpannableText());
				TemporalValue temporalValue1 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				valueCell.setTemporalValue(temporalValue1);
				StatusLevel statusLevel1 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				valueCell.setStatusLevel(statusLevel1);
				N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(modelObject);
				textPortionBuilder1.appendValue(modelObject.getTotalAmount(), null);
				valueCell.setContent(textPortionBuilder1.getSpannableText());
				TemporalValue temporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell0.setTemporalValue(temporalValue2);
				StatusLevel statusLevel2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell0.setStatusLevel(statusLevel2);
				N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(modelObject);
				// From here on, each tax row is filled in pairs: the label cell takes
				// taxInfo[n].left and the value cell takes taxInfo[n].right, with n set by the
				// row's position from 0 to 3.
				textPortionBuilder2.appendSelector("taxInfo[0].left", null);
				textCell0.setContent(textPortionBuilder2.getSpannableText());
				TemporalValue temporalValue3 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				valueCell0.setTemporalValue(temporalValue3);
				StatusLevel statusLevel3 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				valueCell0.setStatusLevel(statusLevel3);
				N4TemplatePortionBuilder textPortionBuilder3 = new N4TemplatePortionBuilder(modelObject);
				// The right side of the first tax entry goes into the secondary value cell on the
				// same row as its label.
				textPortionBuilder3.appendSelector("taxInfo[0].right", null);
				valueCell0.setContent(textPortionBuilder3.getSpannableText());
				TemporalValue temporalValue4 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell1.setTemporalValue(temporalValue4);
				StatusLevel statusLevel4 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell1.setStatusLevel(statusLevel4);
				N4TemplatePortionBuilder textPortionBuilder4 = new N4TemplatePortionBuilder(modelObject);
				// The second tax entry, index 1, fills the second tax row. The selector indexes
				// are fixed strings, so each row always shows the same position in taxInfo.
				textPortionBuilder4.appendSelector("taxInfo[1].left", null);
				textCell1.setContent(textPortionBuilder4.getSpannableText());
				TemporalValue temporalValue5 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				valueCell1.setTemporalValue(temporalValue5);
				StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				valueCell1.setStatusLevel(statusLevel5);
				N4TemplatePortionBuilder textPortionBuilder5 = new N4TemplatePortionBuilder(modelObject);
				textPortionBuilder5.appendSelector("taxInfo[1].right", null);
				valueCell1.setContent(textPortionBuilder5.getSpannableText());
				TemporalValue temporalValue6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell2.setTemporalValue(temporalValue6);
				StatusLevel statusLevel6 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell2.setStatusLevel(statusLevel6);
				N4TemplatePortionBuilder textPortionBuilder6 = new N4TemplatePortionBuilder(modelObject);
				textPortionBuilder6.appendSelector("taxInfo[2].left", null);
				textCell2.setContent(textPortionBuilder6.getSpannableText());
				TemporalValue temporalValue7 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				valueCell2.setTemporalValue(temporalValue7);
				StatusLevel statusLevel7 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				valueCell2.setStatusLevel(statusLevel7);
				N4TemplatePortionBuilder textPortionBuilder7 = new N4TemplatePortionBuilder(modelObject);
				textPortionBuilder7.appendSelector("taxInfo[2].right", null);
				valueCell2.setContent(textPortionBuilder7.getSpannableText());
				TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				textCell3.setTemporalValue(temporalValue8);
				StatusLevel statusLevel8 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				textCell3.setStatusLevel(statusLevel8);
				N4TemplatePortionBuilder textPortionBuilder8 = new N4TemplatePortionBuilder(modelObject);
				// Index 3 is the highest index bound. With more than four tax entries, only the
				// entries at indexes 0 to 3 reach a cell.
				textPortionBuilder8.appendSelector("taxInfo[3].left", null);
				textCell3.setContent(textPortionBuilder8.getSpannableText());
				TemporalValue temporalValue9 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				valueCell3.setTemporalValue(temporalValue9);
				StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				valueCell3.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder textPortionBuilder9 = new N4TemplatePortionBuilder(modelObject);
				// This is the last binding. Its selector index and the row added last in the
				// builder must stay in step, or a value would land on the wrong row.
				textPortionBuilder9.appendSelector("taxInfo[3].right", null);
				valueCell3.setContent(textPortionBuilder9.getSpannableText());
			}

		};
	}

}
