package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the sales item layout for a register list entry. The views are built once, and the
 * returned updater only changes their content, so it can be run again for each new data object.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds four rows: an image on the left spanning all of them, item name and price on the
     * first row, then one text line on each of the others. The returned updater fills these views;
     * nothing is filled in here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariant1(N4TemplateRowAPI rowAPI, Object dataObject, Object localized, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        SalesItemInRegisterTemplateValue data = (SalesItemInRegisterTemplateValue) dataObject;

        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Fixed-size, square and top-aligned, so the image keeps its size however many text lines
        // are filled.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView1.setContentView(cell101);
        // The span of 4 matches the four rows added below; adding or removing a row means changing
        // it.
        cellView1.setRowSpan(4);
        firstRow.addCell(cellView1);

        // Cell
        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Auto-size, so the name takes the width the image and the price do not use.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        // Name and price both align to the text baseline, so they line up on the first row even at
        // different text heights.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(cell102);
        firstRow.addCell(cellView2);

        // Cell
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Content-size, so the price gets the width of its own text and stays right-aligned at the
        // row end.
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(cell103);
        firstRow.addCell(cellView3);

        // The first row is added before the others; the row span above counts down from this row.
        rowAPI.addRow(firstRow);

        // Row
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null first cell holds the image's column, so this line starts under the item name
        // and not at the left edge. The same holds in the next two rows.
        secondRow.addCell(null);


        // Cell
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(cell202);
        secondRow.addCell(cellView4);

        rowAPI.addRow(secondRow);

        // Row
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        thirdRow.addCell(null);


        // Cell
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(cell302);
        thirdRow.addCell(cellView5);

        rowAPI.addRow(thirdRow);

        // Row
        N4TemplateRow fourthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        fourthRow.addCell(null);


        // Cell
        N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell402 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(cell402);
        fourthRow.addCell(cellView6);

        rowAPI.addRow(fourthRow);

        // The updater keeps the final cell views from above. Each call works on its own arguments,
        // not the ones passed when the layout was built.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataObject, Object localized, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Throws ClassCastException if the data object is not a
                // SalesItemInRegisterTemplateValue.
                SalesItemInRegisterTemplateValue data = (SalesItemInRegisterTemplateValue) dataObject;

                // 1. cell
                cell101.setImage(data.getIdentityImage(), localized, "SalesVoucher");

                // 2. cell
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Temporal value and status level are set on every update, so values from an
                // earlier data object never stay on the cell.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText103 = new N4TemplatePortionBuilder(data);
                builderForTheText103.appendValue(data.getItemName(), null);
                cell102.setContent(builderForTheText103.getSpannableText());

                // 3. cell
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText104 = new N4TemplatePortionBuilder(data);
                builderForTheText104.appendValue(data.getPriceInfo(), null);
                cell103.setContent(builderForTheText104.getSpannableText());

                // 4. cell
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText201 = new N4TemplatePortionBuilder(data);
                builderForTheText201.appendValue(data.getBrandName(), null);
                // brandName goes in the third argument here, but the checks below use the second.
                // Swapping the slot flips the case in which the manufacturer name is appended
                // after the brand.
                if (N4TemplateBuilderBase.whenSetOrNot(data, null,"brandName")) builderForTheText201.appendValue(data.getManufacturerName(), null);
                cell202.setContent(builderForTheText201.getSpannableText());

                // 5. cell
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText301 = new N4TemplatePortionBuilder(data);

                // Each optional part brings its own DOT separator, so a missing part leaves no
                // doubled separator. With articleID set and salesCategoryName not set, the line is
                // the article ID, one dot, then the sales type info.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "articleID", null))) {
                    builderForTheText301.appendValue(data.getArticleID(), null);
                    builderForTheText301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "salesCategoryName", null))) {
                    builderForTheText301.appendValue(data.getSalesCategoryName(), null);
                    builderForTheText301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Always appended with no check, so it ends the line whether or not the parts
                // before it are present.
                builderForTheText301.appendValue(data.getSalesTypeInfo(), null);
                cell302.setContent(builderForTheText301.getSpannableText());

                // 6. cell
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText401 = new N4TemplatePortionBuilder(data);

                // Selector paths are strings resolved against the data object, so the compiler
                // does not check them. Renaming a productFeatures property needs the same change
                // in every string here. Only indices 0 to 7 are checked; entries after index 7 are
                // never shown.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[0].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    // The icon badge and the label badge for an index both carry that entry's
                    // text. If an entry has both an icon and a label, two badges are added and the
                    // text shows in each.
                    builderForTheText401.appendIconWithSelector("productFeatures[0].icon", false);
                    builderForTheText401.appendSelector("productFeatures[0].text", null);
                    // Every appendBadge is closed by endBadge in the same branch, so no badge
                    // stays open into the next entry's badge.
                    builderForTheText401.endBadge();
                }
                // The label check does not depend on the icon check, so an entry with only a label
                // still gets a badge.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[0].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[0].label", null);
                    builderForTheText401.appendSelector("productFeatures[0].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[1].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[1].icon", false);
                    builderForTheText401.appendSelector("productFeatures[1].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[1].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[1].label", null);
                    builderForTheText401.appendSelector("productFeatures[1].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[2].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[2].icon", false);
                    builderForTheText401.appendSelector("productFeatures[2].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[2].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[2].label", null);
                    builderForTheText401.appendSelector("productFeatures[2].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[3].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[3].icon", false);
                    builderForTheText401.appendSelector("productFeatures[3].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[3].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[3].label", null);
                    builderForTheText401.appendSelector("productFeatures[3].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[4].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[4].icon", false);
                    builderForTheText401.appendSelector("productFeatures[4].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[4].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[4].label", null);
                    builderForTheText401.appendSelector("productFeatures[4].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[5].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[5].icon", false);
                    builderForTheText401.appendSelector("productFeatures[5].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[5].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[5].label", null);
                    builderForTheText401.appendSelector("productFeatures[5].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[6].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[6].icon", false);
                    builderForTheText401.appendSelector("productFeatures[6].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[6].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[6].label", null);
                    builderForTheText401.appendSelector("productFeatures[6].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[7].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[7].icon", false);
                    builderForTheText401.appendSelector("productFeatures[7].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[7].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[7].label", null);
                    builderForTheText401.appendSelector("productFeatures[7].text", null);
                    builderForTheText401.endBadge();
                }

                // The content is set once, after all badges are appended, so the cell gets the
                // full line in one call.
                cell402.setContent(builderForTheText401.getSpannableText());

            }
        };
    }

}
