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

// Lays out the rows and cells of the sales item in-register template and returns a provider
// that fills those cells with values on each update.
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Builds the four-row layout once and returns a provider that refills its seven content views
     * on each update. Row 0 holds the image, item name and price. Row 1 holds the brand text and
     * the variant count. Rows 2 and 3 each hold one text line. Both main here and in
     * updateTemplate must be a SalesItemInRegisterTemplateValue, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariantRootVariant1(N4TemplateRowAPI templateAPI, Object main, Object context, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet)
    {
        Context viewContext = templateAPI.getViewContext();
        SalesItemInRegisterTemplateValue  value  = (SalesItemInRegisterTemplateValue ) main;
        N4TemplateCellView cellView001;
        N4TemplateCellView cellView002;
        N4TemplateCellView cellView004;
        N4TemplateCellView cellView006;
        N4TemplateCellView cellView008;
        N4TemplateCellView cellView010;
        N4TemplateCellView cellView012;
        N4TemplateImageCellView imageView101;
        N4TemplateTextCellView textView102;
        N4TemplateValueCellView valueView103;
        N4TemplateTextCellView textView202;
        N4TemplateValueCellView valueView203;
        N4TemplateTextCellView textView302;
        N4TemplateTextCellView textView402;

        // fill ROW 0
        {
            N4TemplateRow row001 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The image cell has a fixed size. The text cells use AUTO_SIZE and the value
                // cells use CONTENT_SIZE, so the text column takes whatever width the image and
                // value cells leave.
                cellView001 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                // The same "EscrowOut" argument is passed again in setImage during updates; keep
                // both in step.
                imageView101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
                imageView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageView101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cellView001.setContentView(imageView101);
                // The image cell spans all four rows. Each later row therefore starts with a null
                // cell, so its text and value cells line up in the columns to the right of the
                // image. Changing the span requires the same number of null placeholders in the
                // following rows.
                cellView001.setRowSpan(4);
                row001.addCell(cellView001);
            }
            {
                cellView002 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView102.setLineSpacing(2);
                // Text and value cells in the same row align on the text baseline, so the name and
                // price sit on one line even at different font styles.
                textView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView002.setContentView(textView102);
                row001.addCell(cellView002);
            }
            {
                cellView004 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                valueView103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView004.setContentView(valueView103);
                row001.addCell(cellView004);
            }
            // Rows are added in display order; the row span of the image counts from this first
            // row.
            templateAPI.addRow(row001);
        }

        // fill ROW 1
        {
            N4TemplateRow row002 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Placeholder for the column taken by the row-spanning image in row 0.
                row002.addCell(null);
            }
            {
                cellView006 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView202.setLineSpacing(2);
                textView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView006.setContentView(textView202);
                row002.addCell(cellView006);
            }
            {
                cellView008 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                valueView203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueView203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueView203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView008.setContentView(valueView203);
                row002.addCell(cellView008);
            }
            templateAPI.addRow(row002);
        }

        // fill ROW 2
        {
            N4TemplateRow row003 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Placeholder for the column taken by the row-spanning image in row 0.
                row003.addCell(null);
            }
            {
                cellView010 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                textView302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView302.setLineSpacing(2);
                textView302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView010.setContentView(textView302);
                row003.addCell(cellView010);
            }
            templateAPI.addRow(row003);
        }

        // fill ROW 3
        {
            N4TemplateRow row004 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Placeholder for the column taken by the row-spanning image in row 0.
                row004.addCell(null);
            }
            {
                cellView012 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView402 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                textView402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView402.setLineSpacing(2);
                textView402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView012.setContentView(textView402);
                row004.addCell(cellView012);
            }
            templateAPI.addRow(row004);
        }

        // The anonymous provider below captures these final copies. The views are created once
        // here, and only their contents change on each update.
        final N4TemplateImageCellView fimageView101 = imageView101;
        final N4TemplateTextCellView ftextView102 = textView102;
        final N4TemplateValueCellView fvalueView103 = valueView103;
        final N4TemplateTextCellView ftextView202 = textView202;
        final N4TemplateValueCellView fvalueView203 = valueView203;
        final N4TemplateTextCellView ftextView302 = textView302;
        final N4TemplateTextCellView ftextView402 = textView402;

        // Layout work happens only when this method runs; updateTemplate must only set content,
        // temporal value and status level on the captured views.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object main, Object context, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet)
            {
                SalesItemInRegisterTemplateValue value = (SalesItemInRegisterTemplateValue) main;
                // update cell #1
                fimageView101.setImage(value.getIdentityImage(), context, "EscrowOut");

                // update cell #2
                ftextView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                ftextView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is created on every update so content from a previous update is
                // never carried over into the cell.
                N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(value);
                builder103.appendValue(value.getItemName(), null);
                ftextView102.setContent(builder103.getSpannableText());

                // update cell #4
                fvalueView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                fvalueView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder110 = new N4TemplatePortionBuilder(value);
                // The translated text sits between appendLabel and endLabel, so it is styled as a
                // label ahead of the price. Keep the pair balanced and in this order.
                builder110.appendLabel();
                builder110.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                builder110.endLabel();
                builder110.appendValue(value.getPriceInfo(), null);
                fvalueView103.setContent(builder110.getSpannableText());

                // update cell #6
                ftextView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                ftextView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder206 = new N4TemplatePortionBuilder(value);
                builder206.appendValue(value.getBrandName(), null);
                // brandName is passed in the third argument, while the articleID and feature
                // checks below pass their selector in the second. Keep that position, because it
                // decides under which state of brandName the manufacturer name is appended after
                // the brand.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
                    builder206.appendValue(value.getManufacturerName(), null);
                }
                ftextView202.setContent(builder206.getSpannableText());

                // update cell #8
                fvalueView203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                fvalueView203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder208 = new N4TemplatePortionBuilder(value);
                // The parameter name "count" must match the placeholder used by the translation
                // text. The value is read by path selector rather than by getter.
                builder208.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
                fvalueView203.setContent(builder208.getSpannableText());

                // update cell #10
                ftextView302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                ftextView302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder303 = new N4TemplatePortionBuilder(value);
                // Each optional part appends its own trailing DOT separator, so a separator
                // appears only when the part before it is present. salesTypeInfo is always
                // appended last with no separator after it. With both optional parts set the line
                // reads id, dot, category, dot, type. With neither set, only the sales type is
                // shown.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
                    builder303.appendValue(value.getArticleID(), null);
                    builder303.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
                    builder303.appendValue(value.getSalesCategoryName(), null);
                    builder303.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                builder303.appendValue(value.getSalesTypeInfo(), null);
                ftextView302.setContent(builder303.getSpannableText());

                // update cell #12
                ftextView402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                ftextView402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder403 = new N4TemplatePortionBuilder(value);
                // The feature line is unrolled for indices 0 to 7, so at most eight features are
                // shown and any beyond index 7 are ignored. For each index the icon check comes
                // before the label check. A feature with both an icon and a label produces two
                // badges, and its text appears in each.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[0].icon", false);
                    builder403.appendSelector("productFeatures[0].text", null);
                    builder403.endBadge();
                }
                // Label badge for the same index; it is independent of the icon check above.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[0].label", null);
                    builder403.appendSelector("productFeatures[0].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[1].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[1].icon", false);
                    builder403.appendSelector("productFeatures[1].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[1].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[1].label", null);
                    builder403.appendSelector("productFeatures[1].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[2].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[2].icon", false);
                    builder403.appendSelector("productFeatures[2].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[2].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[2].label", null);
                    builder403.appendSelector("productFeatures[2].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[3].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[3].icon", false);
                    builder403.appendSelector("productFeatures[3].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[3].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[3].label", null);
                    builder403.appendSelector("productFeatures[3].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[4].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[4].icon", false);
                    builder403.appendSelector("productFeatures[4].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[4].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[4].label", null);
                    builder403.appendSelector("productFeatures[4].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[5].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[5].icon", false);
                    builder403.appendSelector("productFeatures[5].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[5].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[5].label", null);
                    builder403.appendSelector("productFeatures[5].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[6].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[6].icon", false);
                    builder403.appendSelector("productFeatures[6].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[6].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[6].label", null);
                    builder403.appendSelector("productFeatures[6].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[7].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[7].icon", false);
                    builder403.appendSelector("productFeatures[7].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[7].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[7].label", null);
                    builder403.appendSelector("productFeatures[7].text", null);
                    builder403.endBadge();
                }
                ftextView402.setContent(builder403.getSpannableText());
            }
        };
    }
}
