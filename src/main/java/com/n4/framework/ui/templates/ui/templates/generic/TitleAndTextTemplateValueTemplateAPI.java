/*
 * Supplies one shared two-row layout for TitleAndTextTemplateValue data across sixteen placard and
 * output template IDs. getTemplateIDFor only chooses whether this class handles a request and
 * returns a builder callback. That callback adds a title row and a text row to the row API once,
 * then returns an updater that holds both text views. The updater can be called again and again
 * with later items to refill those same views without rebuilding the layout. So the builder must
 * run before any update.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TitleAndTextTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class TitleAndTextTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object data, final int position, final String templateID, final int format, final String factoryname) {
        // Both parts must hold: the ID must be one of the sixteen listed, and the factory name
        // must be null or exactly the generic factory. For example, "OUTPUT_LIST" with a null
        // factory name matches, but "OUTPUT_LIST" with any other factory name does not. A null
        // templateID fails every equals check.
        if (("PLACARD_CARD".equals(templateID) || "PLACARD_LIST".equals(templateID) || "PLACARD_FOOTER".equals(templateID) || "PLACARD_HEADER".equals(templateID) || "OUTPUT_SUMMARY".equals(templateID) || "OUTPUT_DATAGRID_ITEM".equals(templateID) || "OUTPUT_FOOTER".equals(templateID) || "OUTPUT_ANCHOR".equals(templateID) || "OUTPUT_LIST".equals(templateID) || "OUTPUT_LIST_MULTI_COLUMN".equals(templateID) || "OUTPUT_NOTIFICATION".equals(templateID) || "OUTPUT_PIXELGRID_ITEM".equals(templateID) || "OUTPUT_TABLEOUTPUTFIELD".equals(templateID) || "OUTPUT_TEMPLATE_ACTIONLIST".equals(templateID) || "OUTPUT_SELECTION".equals(templateID) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateID)) && ((factoryname == null) || factoryname.equals("n4.ui.templates.generic.TitleAndTextTemplateValue.Generic"))) {
            // The data, position and format arguments play no part in the choice, so all sixteen
            // IDs get the identical layout.
            return (api, data1, appearance, style, styleset) -> fillTemplateView_n4_ui_templates_generic_TitleAndTextTemplateValue_GenericPLACARD_CARDVariant1(api, data1, appearance, style, styleset);

        }
        // Returning null means this class has no layout for the given ID and factory pair.
        return null;
    }

    /**
     * The data argument must be a TitleAndTextTemplateValue, or the cast below throws
     * ClassCastException. The returned updater is the only link to the two views created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TitleAndTextTemplateValue_GenericPLACARD_CARDVariant1(final N4TemplateRowAPI api, final Object data, final Object appearance, final N4TemplateBoxType style, final N4BasicTemplateStyleSetType styleset) {
        Context context = api.getViewContext();
        final TitleAndTextTemplateValue m = ((TitleAndTextTemplateValue) (data));
        // The first row holds the title in a single auto-sized cell with primary formatting. No
        // line limits are set on it here.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView.setLineSpacing(2);
        contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contentView);
        row.addCell(cell);
        api.addRow(row);
        // The first row is already handed to the API, so the row and cell variables can be reused
        // to build the second row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        contentView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The body text is held between one and three lines, while the title row above sets no
        // such bounds.
        contentView1.setMinLines(1);
        contentView1.setMaxLines(3);
        contentView1.setLineSpacing(2);
        contentView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contentView1);
        row.addCell(cell);
        api.addRow(row);
        // The updater captures contentView and contentView1 as finals. Each call refills those
        // views from the item it is given.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data1, Object context, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset) {
                // This casts data1 rather than reusing the build-time data, so the shown text
                // follows whichever item is passed to this update.
                TitleAndTextTemplateValue current = ((TitleAndTextTemplateValue) (data1));
                contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, so it starts without anything appended
                // for an earlier item.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(current);
                builder.appendValue(current.getTitle(), null);
                contentView.setContent(builder.getSpannableText());
                contentView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contentView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(current);
                builder1.appendValue(current.getText(), null);
                contentView1.setContent(builder1.getSpannableText());
            }
        };
    }
}
