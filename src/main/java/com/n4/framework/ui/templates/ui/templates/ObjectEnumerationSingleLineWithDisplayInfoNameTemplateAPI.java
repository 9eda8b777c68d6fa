/*
 * Builds "OUTPUT_ANCHOR" views that show the names of an item's data object references in one of
 * two ways. The objectsAsOutputAnchor filler uses an object enumeration cell with one line per
 * reference. The singleLineAsOutputAnchor filler uses a text cell holding all names joined
 * together. getTemplateIDFor picks the filler. Each filler creates its views once and registers
 * its row, then returns an update provider that writes each item's names into the captured cell.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.ObjectEnumerationSingleLineWithDisplayInfoName;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

public class ObjectEnumerationSingleLineWithDisplayInfoNameTemplateAPI extends N4TemplateAPIBase {

    /**
     * The two checks share the template name and run in order. A null useCase therefore always
     * resolves to objectsAsOutputAnchor, and the single-line filler is only reachable when useCase
     * exactly equals its own use case string.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int indexTerm, String template, int nesting, String useCase) {
        if ("OUTPUT_ANCHOR".equals(template)) {
            if ((useCase == null) || (useCase.equals("n4.ui.templates.ObjectEnumerationSingleLineWithDisplayInfoName.objectsAsOutputAnchor"))) {
                return (api, item2, index, anInterface, useCase2) -> fillTemplateView_n4_ui_templates_ObjectEnumerationSingleLineWithDisplayInfoName_objectsAsOutputAnchorOUTPUT_ANCHORVariant1(api, item2, index, anInterface, useCase2);
            }
        }
        // Reached with "OUTPUT_ANCHOR" only when useCase is non-null and differs from the
        // objectsAsOutputAnchor string.
        if ("OUTPUT_ANCHOR".equals(template)) {
            if ((useCase == null) || (useCase.equals("n4.ui.templates.ObjectEnumerationSingleLineWithDisplayInfoName.singleLineAsOutputAnchor"))) {
                return (api, item2, index, anInterface, useCase2) -> fillTemplateView_n4_ui_templates_ObjectEnumerationSingleLineWithDisplayInfoName_singleLineAsOutputAnchorOUTPUT_ANCHORVariant1(api, item2, index, anInterface, useCase2);
            }
        }

        // Returns null for any other template name or use case, for example "PLACARD_LIST".
        return null;
    }


    /**
     * Builds one row holding a single AUTO_SIZE enumeration cell in SINGLE_LINE_NO_GRAPHIC mode.
     * The cell is centered vertically, unlike the text-baseline alignment of the single-line
     * variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationSingleLineWithDisplayInfoName_objectsAsOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object data, Object data2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();
        ObjectEnumerationSingleLineWithDisplayInfoName item = (ObjectEnumerationSingleLineWithDisplayInfoName)data;

        N4TemplateObjectEnumerationCellView cell101;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, N4ObjectEnumerationValueView.Mode.SINGLE_LINE_NO_GRAPHIC, N4TemplateStrengthType.NORMAL);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(cell101);
            row1.addCell(cell);
        }
        api.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item2, Object resolverContextiOS, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                ObjectEnumerationSingleLineWithDisplayInfoName item = (ObjectEnumerationSingleLineWithDisplayInfoName)item2;

                N4ObjectEnumerationValueView<Void> objectEnumerationView = cell101.getObjectEnumerationView();
                // Every addSingleLine call sits between beginUpdate and endUpdate, and the pair
                // runs even when the list is empty. A null list makes the enhanced for loop throw
                // NullPointerException after beginUpdate, so endUpdate is never called in that
                // case.
                objectEnumerationView.beginUpdate();
                for (Object dataObjectRef : item.getDataObjectRefs()) {
                    // One string builder per reference resolves "#d:name" against that reference
                    // alone. Three references therefore give three single lines, in list order.
                    N4TemplateStringBuilder builder2 = new N4TemplateStringBuilder(dataObjectRef);
                    builder2.appendSelector("#d:name", null);

                    objectEnumerationView.addSingleLine(null, builder2.getString());
                }
                objectEnumerationView.endUpdate();
            }
        };
    }

    /**
     * Builds one row with a single AUTO_SIZE text cell in the PRIMARY formatting class.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ObjectEnumerationSingleLineWithDisplayInfoName_singleLineAsOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object data, Object data2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();
        ObjectEnumerationSingleLineWithDisplayInfoName item = (ObjectEnumerationSingleLineWithDisplayInfoName)data;

        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateTextCellView cell101;
        {
            final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell101.setLineSpacing(2);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(cell101);
            row1.addCell(cell);
        }
        api.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item2, Object resolverContextiOS, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                ObjectEnumerationSingleLineWithDisplayInfoName item = (ObjectEnumerationSingleLineWithDisplayInfoName)item2;

                // Temporal value and status level are set before the content, using the same
                // arguments as the primary cells of the message template.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
                    N4TemplateJoinBuilder builder2 = new N4TemplateJoinBuilder();
                    // The "[*]" path selects the name of every data object reference as one value.
                    // appendJoin combines them into one text span, instead of one line per
                    // reference as in the enumeration variant.
                    builder2.addValue(PathSelector.select(item, "dataObjectRefs[*].#d:name"), null);
                    builder.appendJoin(null, 0, false, null, null, builder2.getItems(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
