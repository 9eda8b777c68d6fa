/*
 * Chooses and builds the cell layouts that show a CategoryTemplateValue in header, list and
 * selection placards. getTemplateIDFor matches the placard ID and content ID to one of five static
 * builder methods and returns it as a method reference; for the header placard it also reads the
 * object's variantID through a JSON transformation. A builder runs once per layout: it creates
 * rows of image, text and action cells, adds them to the row API in order, and returns an update
 * provider. That provider keeps the created cell views and writes image and text into them on each
 * updateTemplate call, so building comes first and any number of refills follow.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.CategoryTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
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
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; all per-view state lives in the cell views captured by the providers that the
 * static builders return.
 */
public class CategoryTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a builder reference for the given placard and content, or null when no branch
	 * matches; count and flagsMeasure2 are not read. A null contentID matches any content check,
	 * so the first matching branch in source order wins.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int count, String placardID, int flagsMeasure2, String contentID) {
		// Header placard with the output content: a builder is returned only when variantID is
		// EditImage or Output. Any other value, or null, falls through to the later checks, which
		// never match PLACARD_HEADER, so the method returns null.
		if ("PLACARD_HEADER".equals(placardID) && (contentID == null || contentID.equals("n4.ui.templates.resources.CategoryTemplateValue.output"))) {
			// The transformation selects variantID from the object bound under the name obj in the
			// map built below.
			final String transformation = "{\"Select\":\"obj##variantID\"}";
			// The constant is parsed again on every header lookup; nothing is cached between
			// calls.
			final JSONTransformator.JTLElement treeJTL = JSONTransformator.transformationFromJSON(transformation);
			// A parse failure is reported as an IllegalArgumentException instead of going on with
			// a null tree.
			if (treeJTL == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// Bind the object as "obj" for the transformation
			final Map<String,Object> mapJTL = new HashMap<>();
			mapJTL.put("obj", obj);
			// The cast requires a String or null result. Any other type throws ClassCastException;
			// null fails both equals checks below.
			String retValue = (String) JSONTransformator.transform(treeJTL, obj, mapJTL);
			if ("EditImage".equals(retValue)) {
				return CategoryTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputPLACARD_HEADERn4_ui_templates_resources_CategoryTemplateValue_outputEditImageVariant1;
			} else if ("Output".equals(retValue)) {
				return CategoryTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputPLACARD_HEADERn4_ui_templates_resources_CategoryTemplateValue_outputOutputVariant1;
			}
		}
		// Output content in a list placard. With a null contentID this branch also wins over the
		// withAdd branch further down.
		if ("PLACARD_LIST".equals(placardID) && (contentID == null || contentID.equals("n4.ui.templates.resources.CategoryTemplateValue.output"))) {
			return CategoryTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputPLACARD_LISTVariant1;
		}
		if ("OUTPUT_SELECTION".equals(placardID) && (contentID == null || contentID.equals("n4.ui.templates.resources.CategoryTemplateValue.output"))) {
			return CategoryTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputOUTPUT_SELECTIONVariant1;
		}
		// Reached only when contentID equals the withAdd ID exactly. For example, PLACARD_LIST
		// with a null contentID has already returned the output list builder above.
		if ("PLACARD_LIST".equals(placardID) && (contentID == null || contentID.equals("n4.ui.templates.resources.CategoryTemplateValue.withAdd"))) {
			return CategoryTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_withAddPLACARD_LISTVariant1;
		}
		// No template exists for this placard and content combination.
		return null;
	}
	/**
	 * Builds the EditImage header layout in three rows. The first row holds a square image cell
	 * that spans all three rows, next to the primary text. The second and third rows hold the
	 * secondary text and the joined additional infos. The image cell carries an action that fires
	 * the editIdentityImage event. No cell content is written here; content comes only from the
	 * returned provider's updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputPLACARD_HEADERn4_ui_templates_resources_CategoryTemplateValue_outputEditImageVariant1(final N4TemplateRowAPI api, Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101A;
		{
			final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			cell101A = cell;
		}
		cell101A.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The action is set after creation with a null second argument. The other image cells in
		// this class get no action.
		cell101A.setActions(new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null), null);
		cell101A.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell101.setContentView(cell101A);
		// A span of 3 matches the three rows built in this method, so the image sits beside the
		// primary, secondary and additional text.
		cell101.setRowSpan(3);
		row101.addCell(cell101);
		N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102A;
		{
			// Primary formatting on the first line, secondary on the second and additional on the
			// third; the other builders keep the same order.
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102A = cell;
		}
		cell102A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102A.setLineSpacing(2);
		cell102A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell102A);
		row101.addCell(cell102);
		api.addRow(row101);
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null entry stands for the first column, which row101's image cell covers through its
		// span, so the secondary text becomes this row's second cell.
		row102.addCell(null);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202A = cell;
		}
		cell202A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202A.setLineSpacing(2);
		cell202A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(cell202A);
		row102.addCell(cell202);
		api.addRow(row102);
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The same null first slot as in row102, for the additional-info line.
		row103.addCell(null);
		N4TemplateCellView cell302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell302A = cell;
		}
		cell302A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302A.setLineSpacing(2);
		cell302A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell302.setContentView(cell302A);
		row103.addCell(cell302);
		api.addRow(row103);
		// Returned to the caller, which keeps it to refill these cell views. Each call recomputes
		// every cell from the obj it is given.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Casts the obj passed to this call, not the one given to the builder, so a built
				// layout can be refilled with a different CategoryTemplateValue. Any other type
				// throws ClassCastException.
				final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
				String graphicFormat = mObj.getIdentityIcon();
				Object graphicData = mObj.getIdentityImage();
				// The identity icon string goes in as the format argument and the identity image
				// as the graphic data, together with the caller's data.
				cell101A.setImage(graphicData, data, graphicFormat);
				// Only this layout and the withAdd layout pass data to a cell through setValue;
				// here it goes to the image cell that carries the editIdentityImage action.
				cell101A.setValue(data);
				// Every chooseValue call in this class passes null first. The primary and
				// secondary cells pass NONE as both other arguments.
				cell102A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update means text from an earlier refill is never carried into
				// this one.
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(mObj);
				builder102.appendValue(mObj.getPrimaryInfo(), null);
				cell102A.setContent(builder102.getSpannableText());
				cell202A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(mObj);
				builder202.appendValue(mObj.getSecondaryInfo(), null);
				cell202A.setContent(builder202.getSpannableText());
				// Unlike the primary and secondary cells, the additional cell passes null as the
				// second chooseValue argument and NONE only as the third.
				cell302A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell302A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(mObj);
				// The join builder turns getAdditionalInfos into a list of strings, which the
				// portion builder then joins.
				N4TemplateJoinBuilder joinAdditionalInfosBuilder = new N4TemplateJoinBuilder();
				joinAdditionalInfosBuilder.addValue(mObj.getAdditionalInfos(), null);
				List<String> items = joinAdditionalInfosBuilder.getItems();
				// The dot separator is translated on each update. With items A and B, the portion
				// builder receives A, the separator, then B.
				builder302.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, null, null, items, null);
				cell302A.setContent(builder302.getSpannableText());
			}
		};
	}
	/**
	 * Builds the Output header layout. It is the same three-row layout as the EditImage variant,
	 * except that the image cell gets no action and the update does not pass data to it through
	 * setValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputPLACARD_HEADERn4_ui_templates_resources_CategoryTemplateValue_outputOutputVariant1(final N4TemplateRowAPI api, Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101A;
		{
			final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			cell101A = cell;
		}
		// No setActions call comes before the alignment here, unlike the EditImage image cell.
		cell101A.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101A.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell101.setContentView(cell101A);
		// Span 3 again covers the primary, secondary and additional rows built below.
		cell101.setRowSpan(3);
		row101.addCell(cell101);
		N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102A = cell;
		}
		cell102A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102A.setLineSpacing(2);
		cell102A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell102A);
		row101.addCell(cell102);
		api.addRow(row101);
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null holds the first column slot under the spanning image cell.
		row102.addCell(null);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202A = cell;
		}
		cell202A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202A.setLineSpacing(2);
		cell202A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(cell202A);
		row102.addCell(cell202);
		api.addRow(row102);
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The same null first slot for the additional-info row.
		row103.addCell(null);
		N4TemplateCellView cell302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell302A = cell;
		}
		cell302A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302A.setLineSpacing(2);
		cell302A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell302.setContentView(cell302A);
		row103.addCell(cell302);
		api.addRow(row103);
		// The update steps match the EditImage provider, minus the setValue call on the image
		// cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
				String graphicFormat = mObj.getIdentityIcon();
				Object graphicData = mObj.getIdentityImage();
				// The image cell receives data only through setImage in this layout.
				cell101A.setImage(graphicData, data, graphicFormat);
				cell102A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(mObj);
				builder102.appendValue(mObj.getPrimaryInfo(), null);
				cell102A.setContent(builder102.getSpannableText());
				cell202A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(mObj);
				builder202.appendValue(mObj.getSecondaryInfo(), null);
				cell202A.setContent(builder202.getSpannableText());
				// The additional cell passes null as the second argument here as well, leaving
				// NONE as the third.
				cell302A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell302A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(mObj);
				N4TemplateJoinBuilder joinAdditionalInfosBuilder = new N4TemplateJoinBuilder();
				joinAdditionalInfosBuilder.addValue(mObj.getAdditionalInfos(), null);
				List<String> items = joinAdditionalInfosBuilder.getItems();
				// Same join as in the header variants, using the translated dot separator between
				// the additional infos.
				builder302.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, null, null, items, null);
				cell302A.setContent(builder302.getSpannableText());
			}
		};
	}
	/**
	 * Builds the list layout for the output content. Its rows, cells and update steps match the
	 * Output header builder line for line, so a layout change meant for both placards has to be
	 * made in both methods.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101A;
		{
			final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			cell101A = cell;
		}
		cell101A.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101A.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell101.setContentView(cell101A);
		// Span 3 over the primary, secondary and additional rows.
		cell101.setRowSpan(3);
		row101.addCell(cell101);
		N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102A = cell;
		}
		cell102A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102A.setLineSpacing(2);
		cell102A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell102A);
		row101.addCell(cell102);
		api.addRow(row101);
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null first slot keeps the secondary text in the second column beside the image.
		row102.addCell(null);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202A = cell;
		}
		cell202A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202A.setLineSpacing(2);
		cell202A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(cell202A);
		row102.addCell(cell202);
		api.addRow(row102);
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null first slot for the additional-info row.
		row103.addCell(null);
		N4TemplateCellView cell302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell302A = cell;
		}
		cell302A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302A.setLineSpacing(2);
		cell302A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell302.setContentView(cell302A);
		row103.addCell(cell302);
		api.addRow(row103);
		// Refills the same three text cells and the image as the Output header provider.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
				String graphicFormat = mObj.getIdentityIcon();
				Object graphicData = mObj.getIdentityImage();
				// The image cell gets icon, image and data; no setValue call follows.
				cell101A.setImage(graphicData, data, graphicFormat);
				cell102A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(mObj);
				builder102.appendValue(mObj.getPrimaryInfo(), null);
				cell102A.setContent(builder102.getSpannableText());
				cell202A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(mObj);
				builder202.appendValue(mObj.getSecondaryInfo(), null);
				cell202A.setContent(builder202.getSpannableText());
				cell302A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell302A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(mObj);
				N4TemplateJoinBuilder joinAdditionalInfosBuilder = new N4TemplateJoinBuilder();
				joinAdditionalInfosBuilder.addValue(mObj.getAdditionalInfos(), null);
				List<String> items = joinAdditionalInfosBuilder.getItems();
				// Joins the additional infos with the translated dot separator into the third
				// line.
				builder302.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, null, null, items, null);
				cell302A.setContent(builder302.getSpannableText());
			}
		};
	}
	/**
	 * Builds the two-row selection layout: an image spanning both rows, the primary text, and then
	 * the secondary text. No additional-info row is built, and the update never reads
	 * getAdditionalInfos.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_outputOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI api, Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101A;
		{
			final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			cell101A = cell;
		}
		cell101A.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101A.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell101.setContentView(cell101A);
		// Span 2 matches the two rows here; the other builders use 3 because they add the
		// additional-info row.
		cell101.setRowSpan(2);
		row101.addCell(cell101);
		N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102A = cell;
		}
		cell102A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102A.setLineSpacing(2);
		cell102A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell102A);
		row101.addCell(cell102);
		api.addRow(row101);
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null first slot sits under the image cell's two-row span.
		row102.addCell(null);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202A = cell;
		}
		cell202A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202A.setLineSpacing(2);
		cell202A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(cell202A);
		row102.addCell(cell202);
		api.addRow(row102);
		// Writes only the image, primary and secondary cells, the only content cells this builder
		// creates.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
				String graphicFormat = mObj.getIdentityIcon();
				Object graphicData = mObj.getIdentityImage();
				// As in the Output layouts, data reaches the image cell only through setImage.
				cell101A.setImage(graphicData, data, graphicFormat);
				cell102A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(mObj);
				builder102.appendValue(mObj.getPrimaryInfo(), null);
				cell102A.setContent(builder102.getSpannableText());
				cell202A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(mObj);
				// The secondary text is the last content written; there is no third line to fill.
				builder202.appendValue(mObj.getSecondaryInfo(), null);
				cell202A.setContent(builder202.getSpannableText());
			}
		};
	}
	/**
	 * Builds the withAdd list layout: the three-row output list layout plus a third column. That
	 * column holds an icon-only action cell that fires the addSubCategory event and spans all
	 * three rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_CategoryTemplateValue_withAddPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101A;
		{
			final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			cell101A = cell;
		}
		cell101A.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101A.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell101.setContentView(cell101A);
		cell101.setRowSpan(3);
		row101.addCell(cell101);
		N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102A = cell;
		}
		cell102A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102A.setLineSpacing(2);
		cell102A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell102A);
		row101.addCell(cell102);
		// CONTENT_SIZE, while the image cell uses FIX_SIZE and the text cells use AUTO_SIZE.
		N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateActionCellView cell103A;
		{
			// The action is passed to the constructor here, not through setActions as on the
			// EditImage image cell, and uses the icon-only variant.
			final N4TemplateActionCellView cell = new N4TemplateActionCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.ICON_ONLY, null, "AddSubSalesCategoryToSalesCategory", false, "addSubCategory", false, N4TemplateAction.Type.NORMAL, null));
			cell103A = cell;
		}
		// Centered vertically across its three-row span, while the image cell is aligned to the
		// top.
		cell103A.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell103.setContentView(cell103A);
		// Span 3 lets the action cell cover the third column of all three rows. The trailing nulls
		// below rely on this span.
		cell103.setRowSpan(3);
		row101.addCell(cell103);
		api.addRow(row101);
		N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null first slot sits under the image cell's span.
		row102.addCell(null);
		N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202A = cell;
		}
		cell202A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202A.setLineSpacing(2);
		cell202A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell202.setContentView(cell202A);
		row102.addCell(cell202);
		// The trailing null stands for the third column, covered by the action cell's span, so
		// every row lists three entries.
		row102.addCell(null);
		api.addRow(row102);
		N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row103.addCell(null);
		N4TemplateCellView cell302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302A;
		{
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell302A = cell;
		}
		cell302A.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302A.setLineSpacing(2);
		cell302A.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell302.setContentView(cell302A);
		row103.addCell(cell302);
		// The same trailing null keeps the third row at three entries.
		row103.addCell(null);
		api.addRow(row103);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				final CategoryTemplateValue mObj = (CategoryTemplateValue) obj;
				String graphicFormat = mObj.getIdentityIcon();
				Object graphicData = mObj.getIdentityImage();
				cell101A.setImage(graphicData, data, graphicFormat);
				cell102A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(mObj);
				builder102.appendValue(mObj.getPrimaryInfo(), null);
				cell102A.setContent(builder102.getSpannableText());
				// The action cell receives data here; no text or image is written to it.
				cell103A.setValue(data);
				cell202A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(mObj);
				builder202.appendValue(mObj.getSecondaryInfo(), null);
				cell202A.setContent(builder202.getSpannableText());
				// The additional cell again passes null second and NONE third to chooseValue.
				cell302A.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell302A.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(mObj);
				N4TemplateJoinBuilder joinAdditionalInfosBuilder = new N4TemplateJoinBuilder();
				joinAdditionalInfosBuilder.addValue(mObj.getAdditionalInfos(), null);
				List<String> items = joinAdditionalInfosBuilder.getItems();
				// Joins the additional infos with the translated dot separator, as in the other
				// three-row layouts.
				builder302.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, null, null, items, null);
				cell302A.setContent(builder302.getSpannableText());
			}
		};
	}
}
