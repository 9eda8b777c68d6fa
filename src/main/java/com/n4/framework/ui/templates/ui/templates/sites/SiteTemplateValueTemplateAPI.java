/*
 * Maps a site item shown in a "PLACARD_LIST" box to one of two row layouts and fills them from a
 * SiteTemplateValue. getTemplateIDFor picks a layout from the box name and data type and returns a
 * fill callback. That callback builds the rows and cells into the given template once. It then
 * returns an update provider that keeps references to the built cells. Each update call copies the
 * primary value, the secondary value and, in the badge layout, the badge text and status level
 * from the passed item into those cells.
 */
package com.n4.framework.ui.templates.ui.templates.sites;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sites.SiteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

/**
 * Keeps no fields. Each fill method's state lives only in the cell references captured by the
 * provider it returns.
 */
public class SiteTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null when neither layout applies, for example a box named other than "PLACARD_LIST"
     * or an unrecognised data type.
     */
    @Override
    public  N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int boxIndex, String boxName, int sectionIndex, String dataType) {
        // The checks run in order, and a null dataType passes both. So null with "PLACARD_LIST"
        // always gets the badge layout, and the plain list layout is reached only when dataType
        // equals its full string exactly.
        if ("PLACARD_LIST".equals(boxName) && (dataType == null || dataType.equals("n4.ui.templates.sites.SiteTemplateValue.asSiteListWithBadge"))){
            // The lambda forwards its five arguments unchanged to the static fill method, so the
            // static method itself is what runs when the caller invokes the returned callback.
            return (template, item_, data, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sites_SiteTemplateValue_asSiteListWithBadgePLACARD_LISTVariant1(template, item_, data, boxType, styleSet);
        }
        if ("PLACARD_LIST".equals(boxName) && (dataType == null || dataType.equals("n4.ui.templates.sites.SiteTemplateValue.asSiteList"))){
            return (template, item_, data, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sites_SiteTemplateValue_asSiteListPLACARD_LISTVariant1(template, item_, data, boxType, styleSet);
        }

        return null;
    }

    /**
     * Builds two rows. The first holds the primary text cell, which is auto-sized, next to a badge
     * cell sized to its content with its maximum size capped at M. The second holds the secondary
     * text cell. The box type and style-set arguments are accepted but not read here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sites_SiteTemplateValue_asSiteListWithBadgePLACARD_LISTVariant1(N4TemplateRowAPI template, Object item, Object templateDataList, N4TemplateBoxType boxronExtra, N4BasicTemplateStyleSetType boxStyleExtra) {
        Context context = template.getViewContext();
        SiteTemplateValue data = (SiteTemplateValue) item;
        // These are final so the anonymous provider below can capture them. Each is assigned
        // exactly once inside the braced blocks before the provider is created.
        final N4TemplateTextCellView rp_101_cell;
        final N4TemplateBadgeCellView rp_102_cell;
        final N4TemplateTextCellView rp_201_cell;

        N4TemplateRow rp_1;
        // rp_1 holds one row at a time. Rows are added to the template in the order addRow is
        // called, so primary text and badge come first and secondary text second.
        rp_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            com.n4.framework.view.template.N4TemplateCellView cell;

            // AUTO_SIZE here, paired with CONTENT_SIZE for the badge cell, sets how the two cells
            // share the width of the first row.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            rp_101_cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            rp_101_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            rp_101_cell.setLineSpacing(2);
            rp_101_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(rp_101_cell);
            rp_1.addCell(cell);
        }

        {
            com.n4.framework.view.template.N4TemplateCellView cell;

            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            rp_102_cell = new N4TemplateBadgeCellView(context);
            rp_102_cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            rp_102_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(rp_102_cell);
            rp_1.addCell(cell);
        }

        template.addRow(rp_1);

        // Reusing the variable is only correct because the first row was already passed to
        // template.addRow. Moving this line above that call would drop the first row.
        rp_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            com.n4.framework.view.template.N4TemplateCellView cell;

            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            rp_201_cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            rp_201_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            rp_201_cell.setLineSpacing(2);
            rp_201_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(rp_201_cell);
            rp_1.addCell(cell);
        }

        template.addRow(rp_1);

        // The provider touches only the captured cells. Each call overwrites their content from
        // the item it is given, without building views again.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item_, Object templateDataList, N4TemplateBoxType boxDisplayType, N4BasicTemplateStyleSetType boxStyle) {
                // Casts the update-time item_, not the build-time item, so the same cells show
                // whatever item is passed on each call. A non-SiteTemplateValue item fails here
                // with ClassCastException.
                SiteTemplateValue data = (SiteTemplateValue) item_;
                // rp_101: AUTO:[primary]
                rp_101_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                rp_101_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is constructed per update rather than kept from build
                // time, and its spannable text becomes the cell content.
                N4TemplatePortionBuilder rp_101_cell_T_content = new N4TemplatePortionBuilder(data);
                rp_101_cell_T_content.appendValue(data.getPrimaryValue(), null);
                rp_101_cell.setContent(rp_101_cell_T_content.getSpannableText());
                // The badge text comes from getBadge passed through objectToString, with null in
                // the first and third positions.
                rp_102_cell.setText(null, N4TemplateBuilderBase.objectToString(data.getBadge()), null);
                rp_102_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The badge's state status level is the only status taken from the item.
                // getStatusLevel() goes first, with null and StatusLevel.NONE as the other
                // arguments, while every other temporal and status value gets constants.
                rp_102_cell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));
                // The display mode is fixed at NORMAL for every item.
                rp_102_cell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                // rp_201: AUTO:[secondary]
                rp_201_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                rp_201_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary cell gets its own builder, so its text is built separately from
                // the primary cell's.
                N4TemplatePortionBuilder rp_201_cell_T_content = new N4TemplatePortionBuilder(data);
                rp_201_cell_T_content.appendValue(data.getSecondaryValue(), null);
                rp_201_cell.setContent(rp_201_cell_T_content.getSpannableText());
            }
        };
    }
    /**
     * Same flow as the badge variant, but each of the two rows holds a single auto-sized text
     * cell: primary in the first, secondary in the second. The provider therefore captures only
     * two cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sites_SiteTemplateValue_asSiteListPLACARD_LISTVariant1(N4TemplateRowAPI template, Object item, Object templateDataList, N4TemplateBoxType boxronExtra, N4BasicTemplateStyleSetType boxStyleExtra) {
        Context context = template.getViewContext();
        SiteTemplateValue data = (SiteTemplateValue) item;
        final N4TemplateTextCellView rp_101_cell;
        final N4TemplateTextCellView rp_201_cell;

        N4TemplateRow rp_1;
        rp_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            com.n4.framework.view.template.N4TemplateCellView cell;

            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            rp_101_cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            rp_101_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            rp_101_cell.setLineSpacing(2);
            rp_101_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(rp_101_cell);
            rp_1.addCell(cell);
        }

        // The first row must reach the template before rp_1 is reassigned at the next step.
        template.addRow(rp_1);

        rp_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            com.n4.framework.view.template.N4TemplateCellView cell;

            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            rp_201_cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            rp_201_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            rp_201_cell.setLineSpacing(2);
            rp_201_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(rp_201_cell);
            rp_1.addCell(cell);
        }

        template.addRow(rp_1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item_, Object templateDataList, N4TemplateBoxType boxDisplayType, N4BasicTemplateStyleSetType boxStyle) {
                // As in the badge variant, the item passed to each update, not the one at build
                // time, drives the content.
                SiteTemplateValue data = (SiteTemplateValue) item_;
                // rp_101: AUTO:[primary]
                rp_101_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                rp_101_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder rp_101_cell_T_content = new N4TemplatePortionBuilder(data);
                rp_101_cell_T_content.appendValue(data.getPrimaryValue(), null);
                rp_101_cell.setContent(rp_101_cell_T_content.getSpannableText());
                // rp_201: AUTO:[secondary]
                rp_201_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level for this cell is constant, because this layout reads no status
                // from the item.
                rp_201_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder rp_201_cell_T_content = new N4TemplatePortionBuilder(data);
                // The secondary value is appended with a null second argument, the same call shape
                // as the primary value above.
                rp_201_cell_T_content.appendValue(data.getSecondaryValue(), null);
                rp_201_cell.setContent(rp_201_cell_T_content.getSpannableText());
            }
        };
    }


}
