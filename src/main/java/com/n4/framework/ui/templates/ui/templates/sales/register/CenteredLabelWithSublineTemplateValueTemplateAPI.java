/*
 * Supplies a two-line, horizontally centered template for CenteredLabelWithSublineTemplateValue
 * items in two variants, chosen per item by a JTL expression. getTemplateIDFor accepts only the
 * placard and output-selection modes with a matching or null metaInfo. It evaluates the expression
 * against the data object and returns a fill callback for the Regular or Large variant, or null.
 * Each callback builds its rows once (spacer, text row, subline row, spacer) and returns an update
 * provider that keeps the created cells and rewrites their content from the data object on every
 * call. The variants differ in cell type, text styling, and whether temporal value and status
 * level are set.
 */
package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.CenteredLabelWithSublineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("SpellCheckingInspection")
public class CenteredLabelWithSublineTemplateValueTemplateAPI extends N4TemplateAPIBase {
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int position, String modeOrStyle, int windowWidth, String metaInfo) {
		// Four modes pass this gate; any other mode, or a metaInfo that is neither null nor this
		// exact qualified name, skips the JTL work and falls through to return null.
		if (("PLACARD_CARD".equals(modeOrStyle) || "PLACARD_HEADER".equals(modeOrStyle) || "OUTPUT_SELECTION".equals(modeOrStyle) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(modeOrStyle)) &&
				(metaInfo == null || metaInfo.equals("n4.ui.templates.sales.register.CenteredLabelWithSublineTemplateValue.CenteredLabelWithSubline"))) {
			// call JTL matcher
			JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##variantID\"}},{\"Select\":\"obj##variantID\"},\"Regular\"]}");
			// A null parse result means the embedded expression could not be parsed, so failing
			// loudly here beats returning no template for every item.
			if (jtlElement == null) {
				//noinspection DuplicateStringLiteralInspection
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			//noinspection unchecked
			Map<String, Object> jtlParams = new HashMap();
			// The data object is bound under the key obj, the same prefix the expression's
			// obj##variantID selections refer to.
			jtlParams.put("obj", dataObject);
			// The cast throws ClassCastException if the transform yields a non-String value; a
			// null result passes the cast and matches neither branch below.
			String jtlResult = (String) JSONTransformator.transform(jtlElement, dataObject, jtlParams);
			if ("Regular".equals(jtlResult)) {
				// The lambda only defers the build: rows and cells are created when the framework
				// invokes the fill callback, not during template lookup.
				return (api, item, ignorable, n4TemplateBoxType, n4BasicTemplateStyleSetType) ->
						buildRegularCenteredView(api, item, ignorable, n4TemplateBoxType, n4BasicTemplateStyleSetType);
			}
			// Any result other than Regular or Large, including null, gets no builder and ends at
			// the null return.
			if ("Large".equals(jtlResult)) {
				return (api, item, ignorable, n4TemplateBoxType, n4BasicTemplateStyleSetType) ->
						buildLargeCenteredView(api, item, ignorable, n4TemplateBoxType, n4BasicTemplateStyleSetType);
			}
		}

		// Null tells the caller this API has no template for the given object, mode and metaInfo
		// combination.
		return null;
	}

    /** Construct the rows and cells of the regular variant */
    private static N4TemplateProvider.TemplateUpdateProvider buildRegularCenteredView(N4TemplateRowAPI api, Object item, Object ignorable, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // The builder adds rows to api immediately and hands back an updater; the cells are
        // created once here and then only refilled, so layout setup must stay in this part and not
        // move into updateTemplate.
        final Context context = api.getViewContext();
        final CenteredLabelWithSublineTemplateValue layoutContext = (CenteredLabelWithSublineTemplateValue)item;
		// The spacer rows at the start and end frame the two content rows, so the api receives
		// exactly four rows in this order.
		api.addSpacerRow();

        // Arrange cells in a Row
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView0;

        // Create cellView 0 with N4TemplateBaseContentCellView 0
        cellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary formatting class marks the main label; the subline cell below uses
        // SECONDARY, and that is the only difference between the two cell setups.
        final N4TemplateTextCellView content0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        content0.setLineSpacing(2);
        content0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0.setContentView(content0);
        firstRow.addCell(cellView0);
        api.addRow(firstRow);

        // Arrange cells in a Row
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1;

        // Create cellView 1 with N4TemplateBaseContentCellView 0
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(content1);
        secondRow.addCell(cellView1);
        api.addRow(secondRow);

        api.addSpacerRow();

		// The anonymous provider captures content0 and content1, so every update writes into the
		// same views built above rather than creating new ones.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object param, N4TemplateBoxType layout, N4BasicTemplateStyleSetType style) {
				// The cast throws ClassCastException if the data passed on update is not a
				// CenteredLabelWithSublineTemplateValue.
				final CenteredLabelWithSublineTemplateValue layoutContext = (CenteredLabelWithSublineTemplateValue) data;
                // Temporal value and status level are set again on every update, so a reused cell
                // does not keep state from an earlier item.
                content0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// A new portion builder per update means the spannable text is built from
					// scratch each time instead of appending to the previous item's text.
					final N4TemplatePortionBuilder content0Builder = new N4TemplatePortionBuilder(layoutContext);
                    content0Builder.appendValue(layoutContext.getText(), null);
					content0.setContent(content0Builder.getSpannableText());
				}
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(layoutContext);
                    content1Builder.appendValue(layoutContext.getSubline(), null);
					content1.setContent(content1Builder.getSpannableText());
				}
			}
		};
    }
    /** Construct the rows and cells of the large variant */
    private static N4TemplateProvider.TemplateUpdateProvider buildLargeCenteredView(N4TemplateRowAPI api, Object item, Object ignorable, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // Same row structure as the regular variant, but it uses formatted text cells and sets
        // text size through font spans rather than through a formatting class.
        final Context context = api.getViewContext();
        final CenteredLabelWithSublineTemplateValue layoutContext = (CenteredLabelWithSublineTemplateValue)item;
		api.addSpacerRow();

        // Arrange cells in a Row
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView0;

        // Create cellView 0 with N4TemplateBaseContentCellView 0
        cellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // No formatting class is passed here; the look of the text comes entirely from the spans
        // appended in updateTemplate.
        final N4TemplateFormattedTextCellView content0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        content0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        content0.setLineSpacing(2);
        content0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0.setContentView(content0);
        firstRow.addCell(cellView0);
        api.addRow(firstRow);

        // Arrange cells in a Row
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1;

        // Create cellView 1 with N4TemplateBaseContentCellView 0
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView content1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(content1);
        secondRow.addCell(cellView1);
        api.addRow(secondRow);

        api.addSpacerRow();

		// Unlike the regular variant, this updater never sets temporal value or status level on
		// its cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object param, N4TemplateBoxType layout, N4BasicTemplateStyleSetType style) {
				final CenteredLabelWithSublineTemplateValue layoutContext = (CenteredLabelWithSublineTemplateValue) data;
				{
					final N4TemplatePortionBuilder content0Builder = new N4TemplatePortionBuilder(layoutContext);
                    //noinspection ConstantConditions
                    content0Builder.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE_M);
                    content0Builder.appendValue(layoutContext.getText(), null);
                    content0Builder.endFont();
					content0.setContent(content0Builder.getSpannableText());
				}
				{
					final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(layoutContext);
                    //noinspection ConstantConditions
                    content1Builder.appendFont(null, null, N4TemplateFontSpan.FontSize.XXL);
                    content1Builder.appendValue(layoutContext.getSubline(), null);
                    content1Builder.endFont();
					content1.setContent(content1Builder.getSpannableText());
				}
			}
		};
    }
}
