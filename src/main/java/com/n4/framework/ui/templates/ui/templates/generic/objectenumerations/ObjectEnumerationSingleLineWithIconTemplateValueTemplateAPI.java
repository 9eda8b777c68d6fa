/*
 * Lays out an object enumeration as a single OUTPUT_ANCHOR row of icon-and-text entries.
 * getTemplateIDFor returns a builder only for that ID with a null or matching factory name. The
 * builder adds one row with one enumeration cell and returns an updater. Each update rebuilds the
 * cell's entries from the current item's values, between beginUpdate and endUpdate.
 */
package com.n4.framework.ui.templates.ui.templates.generic.objectenumerations;

import android.content.Context;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.generic.objectenumerations.ObjectEnumerationSingleLineWithIconTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

public class ObjectEnumerationSingleLineWithIconTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object data, final int position, final String templateID, final int format, final String factoryname) {
        // Only the exact ID "OUTPUT_ANCHOR" qualifies. For example, "OUTPUT_ANCHOR" with a null
        // factory name matches, while "OUTPUT_LIST" or a different factory name returns null.
        if ("OUTPUT_ANCHOR".equals(templateID) && ((factoryname == null) || factoryname.equals("n4.ui.templates.generic.objectenumerations.ObjectEnumerationSingleLineWithIconTemplateValue.objectsAsOutputAnchorWithIcon"))) {
            return (api, data1, appearance, style, styleset) -> fillTemplateView_n4_ui_templates_generic_objectenumerations_ObjectEnumerationSingleLineWithIconTemplateValue_objectsAsOutputAnchorWithIconOUTPUT_ANCHORVariant1(api, data1, appearance, style, styleset);

        }
        return null;
    }

    /**
     * The data must be an ObjectEnumerationSingleLineWithIconTemplateValue, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_objectenumerations_ObjectEnumerationSingleLineWithIconTemplateValue_objectsAsOutputAnchorWithIconOUTPUT_ANCHORVariant1(final N4TemplateRowAPI api, final Object data, final Object appearance, final N4TemplateBoxType style, final N4BasicTemplateStyleSetType styleset) {
        Context context = api.getViewContext();
        final ObjectEnumerationSingleLineWithIconTemplateValue m = ((ObjectEnumerationSingleLineWithIconTemplateValue) (data));
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SINGLE_LINE_ICON mode matches the addSingleLineWithIcon calls the updater makes later.
        // The cell is centered vertically rather than aligned on the text baseline.
        final N4TemplateObjectEnumerationCellView contentView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.SINGLE_LINE_ICON, N4TemplateStrengthType.NORMAL);
        contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(contentView);
        row.addCell(cell);
        api.addRow(row);
        // The updater keeps contentView from the build step, so every update writes into that one
        // enumeration cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data1, Object context, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset) {
                ObjectEnumerationSingleLineWithIconTemplateValue current = ((ObjectEnumerationSingleLineWithIconTemplateValue) (data1));
                N4ObjectEnumerationValueView<Void> view = contentView.getObjectEnumerationView();
                // Entries are added only between beginUpdate and endUpdate, and endUpdate comes
                // after the last value.
                view.beginUpdate();
                // Each value adds one line, so an empty collection adds none. A null collection
                // makes the for-each throw NullPointerException.
                for (Object value : current.getValues()) {
                    // A new builder per value reads that value's "text" path, so entries do not
                    // share text.
                    N4TemplateStringBuilder builder = new N4TemplateStringBuilder(value);
                    builder.appendSelector("text", null);
                    // The icon comes from the same value's "icon" path and is cast to String. Any
                    // non-null result that is not a String throws ClassCastException.
                    view.addSingleLineWithIcon(null, builder.getString(), ((String) (PathSelector.select(value, "icon"))));
                }
                view.endUpdate();
            }
        };
    }
}
