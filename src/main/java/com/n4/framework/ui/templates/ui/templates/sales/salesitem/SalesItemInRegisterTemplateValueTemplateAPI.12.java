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
import com.n4.framework.util.PathSelector;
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
 * Binds a SalesItemInRegisterTemplateValue to a four-row layout. A square image on the left spans
 * all rows, name and price sit in the first row, options and variant count in the second, and two
 * lines of additional info follow.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows of the sales item register template and returns a provider
     * that refreshes their contents from a template value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariantRootVariant1(N4TemplateRowAPI rowContainer, Object selectorTarget, Object imageOwner, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        // All views are created with the row container's context.
        Context context = rowContainer.getViewContext();
        // Casting up front makes a wrong selectorTarget type fail with ClassCastException while
        // the rows are being built.
        SalesItemInRegisterTemplateValue selectorTarget_ = (SalesItemInRegisterTemplateValue) selectorTarget;

        /*set up view*/
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder name here must stay the same as the one passed to setImage in
        // updateTemplate.
        N4TemplateImageCellView imageCellView_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCellView_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView_0.setContentView(imageCellView_0);
        // The image cell spans all four rows, so rows 1 to 3 each start with a null cell in its
        // column. Adding or removing a row means changing this span and those leading nulls
        // together.
        cellView_0.setRowSpan(4);
        row_0.addCell(cellView_0);

        N4TemplateCellView cellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_0.setLineSpacing(2);
        // The name and the price in row_0 both align to the text baseline, so texts of differing
        // height still share one line.
        textCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1.setContentView(textCellView_0);
        row_0.addCell(cellView_1);

        // The price cell is CONTENT_SIZE while the name cell is AUTO_SIZE. The variant count in
        // row_1 pairs the same two types in the same order.
        N4TemplateCellView cellView_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView_0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Baseline alignment matches the name cell to the left in the same row.
        valueCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2.setContentView(valueCellView_0);
        row_0.addCell(cellView_2);

        rowContainer.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null fills the first column, which the image cell from row_0 spans, so the option text
        // lines up under the item name rather than under the image.
        row_1.addCell(null);

        N4TemplateCellView cellView_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_1.setLineSpacing(2);
        textCellView_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_3.setContentView(textCellView_1);
        row_1.addCell(cellView_3);

        N4TemplateCellView cellView_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textCellView_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView_2.setLineSpacing(2);
        textCellView_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_4.setContentView(textCellView_2);
        row_1.addCell(cellView_4);

        rowContainer.addRow(row_1);
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null for the spanned image column, as in row_1.
        row_2.addCell(null);

        N4TemplateCellView cellView_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_3.setLineSpacing(2);
        textCellView_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_5.setContentView(textCellView_3);
        row_2.addCell(cellView_5);

        rowContainer.addRow(row_2);
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null for the spanned image column. This is the fourth and last row the span of 4 covers.
        row_3.addCell(null);

        N4TemplateCellView cellView_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_4.setLineSpacing(2);
        textCellView_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_6.setContentView(textCellView_4);
        row_3.addCell(cellView_6);

        rowContainer.addRow(row_3);

        // The cell views are created once above and captured here. Each updateTemplate call
        // overwrites every cell, so the same rows can be rebound to another value. Its parameters
        // shadow the outer ones of the same names, and only the ones passed to updateTemplate are
        // used inside.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object selector, Object imageOwner, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                // Any selector that is not a SalesItemInRegisterTemplateValue fails here with
                // ClassCastException. A null selector passes the cast but fails on the first
                // getter below.
                SalesItemInRegisterTemplateValue selectorTarget_ = (SalesItemInRegisterTemplateValue) selector;
                N4TemplatePortionBuilder portionBuilder;
                // Same placeholder name as at construction of the image cell.
                imageCellView_0.setImage(selectorTarget_.getIdentityImage(), imageOwner, "IdentityPlaceholderResourcesCommodityInventory");

                // Each cell's temporal value and status level are rewritten on every update,
                // together with its content.
                textCellView_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own builder. Reusing one would carry the previous cell's
                // portions into this cell's text.
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                portionBuilder.appendValue(selectorTarget_.getItemName(), null);
                textCellView_0.setContent(portionBuilder.getSpannableText());

                valueCellView_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                // The translated word sits between appendLabel and endLabel, so it forms a label
                // in front of the price value rather than part of it.
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                portionBuilder.endLabel();
                portionBuilder.appendValue(selectorTarget_.getPriceInfo(), null);
                valueCellView_0.setContent(portionBuilder.getSpannableText());

                textCellView_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                portionBuilder.appendValue(selectorTarget_.getOptionInfo(), null);
                textCellView_1.setContent(portionBuilder.getSpannableText());

                textCellView_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                // The map key "count" is the parameter name handed to the translation, and its
                // value comes from the "variantCount" path of the item.
                String key_0 = "count";
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
                        N4TemplateBuilderBase.toHashMap(key_0, PathSelector.select(selectorTarget_, "variantCount")));
                textCellView_2.setContent(portionBuilder.getSpannableText());

                textCellView_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);

                // Article ID and sales category are each written only when set, and each is
                // followed by a dot separator. The sales type is always written last, so
                // separators only sit between parts. With both set the line reads "articleID ·
                // category · type"; with neither set it is just the type.
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "articleID", null)) {
                    portionBuilder.appendValue(selectorTarget_.getArticleID(), null);
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "salesCategoryName", null)) {
                    portionBuilder.appendValue(selectorTarget_.getSalesCategoryName(), null);
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                // Always appended, with no trailing separator. It ends the line that the optional
                // parts above lead into.
                portionBuilder.appendValue(selectorTarget_.getSalesTypeInfo(), null);
                textCellView_3.setContent(portionBuilder.getSpannableText());

                textCellView_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);

                // one badge per product feature, shown as icon or as label together with its text
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[0].icon", null)) {
                    // Everything appended up to endBadge goes into this one badge. Every
                    // appendBadge is closed by endBadge before the next badge starts.
                    portionBuilder.appendBadge(false);
                    {
                        // Feature data is read through string paths, so renaming a property of the
                        // value is not caught at compile time.
                        String key = "productFeatures[0].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[0].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                // This is checked independently of the icon check above. A feature with both an
                // icon and a label gets two badges, each repeating its text.
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[0].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[0].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[0].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                // Same pair of checks for the next index. Badges follow feature order, and within
                // one feature the icon badge comes before the label badge.
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[1].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[1].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[1].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[1].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[1].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[1].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[2].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[2].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[2].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[2].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[2].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[2].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[3].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[3].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[3].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[3].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[3].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[3].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[4].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[4].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[4].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[4].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[4].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[4].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[5].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[5].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[5].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[5].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[5].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[5].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[6].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[6].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[6].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[6].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[6].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[6].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[7].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[7].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[7].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                // Index 7 is the last one checked, so at most eight features get badges and any
                // further features are not shown.
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[7].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[7].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[7].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                // Content is set once, after all badges are appended. If no feature has an icon or
                // a label, the builder holds nothing and the cell gets empty text.
                textCellView_4.setContent(portionBuilder.getSpannableText());
            }
        };
    }

}
