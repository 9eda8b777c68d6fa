/*
 * Chooses and builds the list or card layout for an option-group usage search result.
 * getTemplateIDFor applies the same usage, message-name and JTL "Generic" checks, then returns a
 * callback to fillPlacardListTemplateView. That method places a square image spanning three rows
 * on the left, with a name, a settings text and an option enumeration stacked in the second
 * column. It returns an update provider that holds on to these views and refills the image, both
 * texts and the enumeration from each SearchResultOptionGroupUsageTemplateValue. The null first
 * cells in rows two and three depend on the image's row span, so the two must change together.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultOptionGroupUsageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

public class SearchResultOptionGroupUsageTemplateValueTemplateAPI extends N4TemplateAPIBase {

	public SearchResultOptionGroupUsageTemplateValueTemplateAPI() {
	}

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int templateId, String templateUsage, int templateUIIdentifier, String messageName) {
		// Only the two placard usages qualify, and a null message name is accepted as a match.
		// Every other case falls through to return null.
		if (("PLACARD_LIST".equals(templateUsage) || "PLACARD_CARD".equals(templateUsage))
			&& (messageName == null || messageName.equals("n4.ui.templates.search.sales.SearchResultOptionGroupUsageTemplateValue.SearchResultOptionGroupUsage"))) {
			// The expression is parsed on every call, and a null parse result is turned into an
			// IllegalArgumentException instead of continuing without a template id.
			JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
			if (jtlElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> params = new HashMap<>();
			params.put("obj", object);

			// The cast expects a String or null; the equals test below is written so that null
			// simply means no match.
			String id = (String) JSONTransformator.transform(jtlElement, object, params);
			if ("Generic".equals(id)) {
				// The fill callback forwards its arguments unchanged, so the layout is built only
				// when the caller fills a view.
				return (api, obj, value, identifier, customization) -> fillPlacardListTemplateView(api, obj, value, identifier, customization);
			}
		}
		return null;
	}

	/**
	 * Rows are added in display order, and each cell's column is set by the order of the addCell
	 * calls within its row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillPlacardListTemplateView(N4TemplateRowAPI templateAPI, Object object, Object value, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateCustomization) {
		Context context = templateAPI.getViewContext();
		SearchResultOptionGroupUsageTemplateValue searchResultOptionGroupUsageTemplateValue = (SearchResultOptionGroupUsageTemplateValue) object;

		N4TemplateRow row;
		N4TemplateCellView cellView;

		// create first row
		//
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



		// The image cell has a fixed size, a square ratio and top alignment, so it keeps its shape
		// beside text rows of varying height.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(imageCellView);
		// A span of 3 covers this row and the next two, which is why those rows begin with a null
		// cell.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView name = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		name.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		name.setLineSpacing(2);
		name.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(name);
		row.addCell(cellView);


		// add row
		//
		templateAPI.addRow(row);

		// create second row
		//
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The null cell holds the first column under the spanning image so that the settings text
		// lands in the second column. Without it, the text would be placed under the image.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView optionGroupSettings = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		optionGroupSettings.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		optionGroupSettings.setLineSpacing(2);
		optionGroupSettings.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(optionGroupSettings);
		row.addCell(cellView);


		// add row
		//
		templateAPI.addRow(row);

		// create third row
		//
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This is the same placeholder for the third row, keeping the enumeration in the second
		// column beneath the settings text.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The DOUBLE_LINE mode matches the addDoubleLineWithImage calls in the provider; the
		// strength is DEEMPHASISED with PRIMARY formatting.
		final N4TemplateObjectEnumerationCellView objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
		objectEnumerationCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView.setContentView(objectEnumerationCellView);
		row.addCell(cellView);

		// add row
		//
		templateAPI.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object value, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateCustomization) {
				SearchResultOptionGroupUsageTemplateValue searchResultOptionGroupUsageTemplateValue = (SearchResultOptionGroupUsageTemplateValue) object;

				// The image is found by the object's identity image icon identifier, and the
				// update's value argument is passed along with it.
				String imageIcon_imagePath = searchResultOptionGroupUsageTemplateValue.getIdentityImageIconIdentifier();

				imageCellView.setIdentityImage(null, value, imageIcon_imagePath);
				// Each text cell gets NONE for temporal value and status level on every update,
				// before its content is replaced.
				name.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				name.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(searchResultOptionGroupUsageTemplateValue);
				nameBuilder.appendValue(searchResultOptionGroupUsageTemplateValue.getOptionGroupName(), null);

				name.setContent(nameBuilder.getSpannableText());

				optionGroupSettings.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				optionGroupSettings.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder optionGroupSettingsBuilder = new N4TemplatePortionBuilder(searchResultOptionGroupUsageTemplateValue);
				// The settings string fills the second-row cell as a single portion, with no icon.
				optionGroupSettingsBuilder.appendValue(searchResultOptionGroupUsageTemplateValue.getOptionGroupSettings(), null);

				optionGroupSettings.setContent(optionGroupSettingsBuilder.getSpannableText());

				// enumeration
				//
				N4ObjectEnumerationValueView<Void> enumerationValueView = objectEnumerationCellView.getObjectEnumerationView();
				// All lines are added between beginUpdate and endUpdate; any new add call belongs
				// inside this pair.
				enumerationValueView.beginUpdate();
				// Each option is an untyped object read only through selectors and paths, so it
				// needs "left", "right", "image" and "fallbackIcon" entries for a full line.
				for (Object objectOptions: searchResultOptionGroupUsageTemplateValue.getOptions()) {

					// one builder: the description is read after "right" is appended to the same builder
					N4TemplateStringBuilder optionBuilder = new N4TemplateStringBuilder(objectOptions);
					// The title is read right after the "left" selector is appended, before
					// anything else enters the builder.
					optionBuilder.appendSelector("left", null);
					String title = optionBuilder.getString();
					optionBuilder.appendSelector("right", null);
					String description = optionBuilder.getString();

					// The "image" path is turned into an identity image, and "fallbackIcon" is
					// cast to String, which throws ClassCastException for any other type.
					enumerationValueView.addDoubleLineWithImage(null, title, description,
							N4CoreHelper.getIdentityImageFromRef(PathSelector.select(objectOptions, "image")),
							(String) PathSelector.select(objectOptions, "fallbackIcon"));
				}
				// Closes the batch opened by beginUpdate once every option has been added.
				enumerationValueView.endUpdate();
			}
		};
	}
}
