/*
 * Chooses and builds the list or card layout for a feature search result. getTemplateIDFor accepts
 * only the PLACARD_LIST and PLACARD_CARD usages with a matching or absent message name, runs a
 * fixed JTL expression over the object, and returns a fill callback when the result is "Generic".
 * The callback calls fillPlacardListTemplateView, which adds three rows to the row API: a name
 * cell, a divider and a detail cell. It then returns an update provider that holds on to both text
 * cells and fills them from each SearchResultFeatureTemplateValue it is given, so the views are
 * built before any data is bound.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultFeatureTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class SearchResultFeatureTemplateValueTemplateAPI extends N4TemplateAPIBase {

	public SearchResultFeatureTemplateValueTemplateAPI() {
	}

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int templateId, String templateUsage, int templateUIIdentifier, String messageName) {
		if (("PLACARD_LIST".equals(templateUsage) || "PLACARD_CARD".equals(templateUsage))
			&& (messageName == null || messageName.equals("n4.ui.templates.search.sales.SearchResultFeatureTemplateValue.SearchResultFeature"))) {
			// The expression is parsed again on every call and names only the literal pieces "",
			// "Generic" and "". A null parse result is treated as a broken expression and raised
			// as IllegalArgumentException.
			JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
			if (jtlElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> params = new HashMap<>();
			// The object is passed both as the transform input and under the key "obj", so the
			// expression can refer to it either way.
			params.put("obj", object);

			// The cast throws ClassCastException if the transform returns anything other than a
			// String or null; the "Generic".equals test below also copes with null.
			String id = (String) JSONTransformator.transform(jtlElement, object, params);
			if ("Generic".equals(id)) {
				// The lambda defers building until the caller fills a view and passes all five
				// arguments through unchanged.
				return (api, obj, value, identifier, customization) -> fillPlacardListTemplateView(api, obj, value, identifier, customization);
			}
		}
		return null;
	}

	private static N4TemplateProvider.TemplateUpdateProvider fillPlacardListTemplateView(N4TemplateRowAPI templateAPI, Object object, Object value, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateCustomization) {
		Context context = templateAPI.getViewContext();
		SearchResultFeatureTemplateValue searchResultFeatureTemplateValue = (SearchResultFeatureTemplateValue) object;

		N4TemplateRow row;
		N4TemplateCellView cellView;

		// create first row
		//
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Must stay effectively final because the anonymous provider below captures it, as it does
		// detailTextView.
		N4TemplateTextCellView name = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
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

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider is sized to its content with CellSize.NONE; it carries no data, and the
		// provider never touches it.
		N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		cellView.setContentView(horizontalDividerCellView);
		row.addCell(cellView);

		// add row
		//
		templateAPI.addRow(row);

		// create third row
		//
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView detailTextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		detailTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Together with setMaxLines(5), this keeps the detail text between one and five lines.
		detailTextView.setMinLines(1);
		detailTextView.setMaxLines(5);
		detailTextView.setLineSpacing(2);
		detailTextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView.setContentView(detailTextView);
		row.addCell(cellView);

		// add row
		//
		templateAPI.addRow(row);
		// The provider reads the object it receives rather than the one given at build time, so
		// the same views can be refilled with another result.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object value, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateCustomization) {
				SearchResultFeatureTemplateValue searchResultFeatureTemplateValue = (SearchResultFeatureTemplateValue) object;

				// Temporal value and status level are set to NONE on each update, before the new
				// content is applied.
				name.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				name.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(searchResultFeatureTemplateValue);
				// The name begins with an icon picked by the "iconIdentifier" selector, and the
				// feature name follows it in the same spannable text.
				nameBuilder.appendIconWithSelector("iconIdentifier", false);
				nameBuilder.appendValue(searchResultFeatureTemplateValue.getName(), null);

				name.setContent(nameBuilder.getSpannableText());

				detailTextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				detailTextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));

				N4TemplatePortionBuilder detailTextBuilder = new N4TemplatePortionBuilder(searchResultFeatureTemplateValue);
				// All values go into the detail cell as one portion, and the five-line cap limits
				// how much of it shows.
				detailTextBuilder.appendValue(searchResultFeatureTemplateValue.getValues(), null);

				detailTextView.setContent(detailTextBuilder.getSpannableText());
			}
		};
	}
}
