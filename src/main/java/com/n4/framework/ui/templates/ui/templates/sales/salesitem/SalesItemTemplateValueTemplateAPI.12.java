package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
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
 * Builds the placard-list layouts for SalesItemTemplateValue. Each layout has a square image on
 * the left spanning four text rows: item name, option info, article and category, then sales type
 * with the optional channel and assembly location.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the four-row layout once and returns a provider that fills it from a model on each
     * update. The model and image resolver passed in here are not read for content.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceBTOVariant1(final N4TemplateRowAPI rowApi, Object templateModel_, Object imageResolver_, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowApi.getViewContext();

        final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView fixSizeCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView fixSizeCell_imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        fixSizeCell_imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        fixSizeCell_imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        fixSizeCell.setContentView(fixSizeCell_imageCell);
        // The span of 4 must equal the number of rows this method adds. Rows two to four each
        // reserve their first slot with a null cell so their text stays in the column beside the
        // image. Adding or removing a row means changing this span and the null placeholders
        // together.
        fixSizeCell.setRowSpan(4);
        row.addCell(fixSizeCell);
        N4TemplateCellView cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell01_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01_textCell.setLineSpacing(2);
        cell01_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell01_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty first cell: the image above spans this row
        N4TemplateCellView fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        // cell01 is reused as the container of each row's text cell. Only the text cells need
        // distinct names, because the update provider captures them.
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell11_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell11_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell11_textCell.setLineSpacing(2);
        cell11_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell11_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell21_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell21_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21_textCell.setLineSpacing(2);
        cell21_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell21_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell31_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell31_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell31_textCell.setLineSpacing(2);
        cell31_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell31_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);

        // The views built above are captured and reused by this provider, which only refills their
        // content. Each call must set every cell again and must not add or remove cells, so layout
        // changes belong above, not here.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateModel_, Object imageResolver, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType styleSet) {
                // The cast throws ClassCastException if the model handed in is not a
                // SalesItemTemplateValue. Content comes only from this model; the one given at
                // build time is never read for text or images.
                final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
                // The placeholder name here matches the one given when the image cell was created,
                // so change both together.
                fixSizeCell_imageCell.setImage(templateModel.getIdentityImage(), imageResolver, "IdentityPlaceholderResourcesCommodityInventory");
                // Temporal value and status level are set on every update because the same view
                // object is reused, so nothing carries over from the model shown before.
                cell01_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder for every cell and every update replaces the whole content
                // instead of appending to the text from an earlier call.
                N4TemplatePortionBuilder textCell01_builder = new N4TemplatePortionBuilder(templateModel);
                textCell01_builder.appendValue(templateModel.getItemName(), null);
                cell01_textCell.setContent(textCell01_builder.getSpannableText());
                cell11_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell11_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell11_builder = new N4TemplatePortionBuilder(templateModel);
                textCell11_builder.appendValue(templateModel.getOptionInfo(), null);
                cell11_textCell.setContent(textCell11_builder.getSpannableText());
                cell21_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell21_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell21_builder = new N4TemplatePortionBuilder(templateModel);
                textCell21_builder.appendValue(templateModel.getArticleID(), null);
                // The dot goes in only when both checks pass, so it always sits between article ID
                // and category and never leads or trails. With "A100" and "Chairs" the line reads
                // "A100 · Chairs"; with only one of them the line is that value alone.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesCategoryName", null)) {
                    textCell21_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                textCell21_builder.appendValue(templateModel.getSalesCategoryName(), null);
                cell21_textCell.setContent(textCell21_builder.getSpannableText());
                cell31_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell31_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell31_builder = new N4TemplatePortionBuilder(templateModel);
                textCell31_builder.appendIcon("SalesType", false);
                textCell31_builder.appendValue(templateModel.getSalesTypeInfo(), null);
                // Each optional part brings its own leading dot, so the line always starts with
                // the sales type icon and value. It gains "· icon value" for each part whose check
                // passes; with the channel unset and the location set it reads "[SalesType] type ·
                // [AssemblyLocation] location".
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesChannelInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("SalesChannels", false);
                    textCell31_builder.appendValue(templateModel.getSalesChannelInfo(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "assemblyLocationInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("AssemblyLocation", false);
                    textCell31_builder.appendValue(templateModel.getAssemblyLocationInfo(), null);
                }
                cell31_textCell.setContent(textCell31_builder.getSpannableText());
            }

        };

    }

    /**
     * Same layout and updates as the method above, plus a right-aligned variant count beside the
     * item name in the first row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceBTOVariantRootVariant1(final N4TemplateRowAPI rowApi, Object templateModel_, Object imageResolver_, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowApi.getViewContext();

        final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView fixSizeCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView fixSizeCell_imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        fixSizeCell_imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        fixSizeCell_imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        fixSizeCell.setContentView(fixSizeCell_imageCell);
        // Same rule as in the first layout: the span of 4 matches the four rows below, and each of
        // those rows starts with a null placeholder cell.
        fixSizeCell.setRowSpan(4);
        row.addCell(fixSizeCell);
        N4TemplateCellView cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell01_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01_textCell.setLineSpacing(2);
        cell01_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell01_textCell);
        row.addCell(cell01);
        // The count cell is CONTENT_SIZE, unlike the AUTO_SIZE text cells, and is right-aligned so
        // the count sits at the far edge of the first row.
        N4TemplateCellView cell02 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell02_textCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02_textCell);
        row.addCell(cell02);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty first cell: the image above spans this row
        N4TemplateCellView fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell11_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell11_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell11_textCell.setLineSpacing(2);
        cell11_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell11_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell21_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell21_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21_textCell.setLineSpacing(2);
        cell21_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell21_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        fixSizeCell2 = null;
        row.addCell(fixSizeCell2);
        cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell31_textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell31_textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell31_textCell.setLineSpacing(2);
        cell31_textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell31_textCell);
        row.addCell(cell01);
        rowApi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateModel_, Object imageResolver, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType styleSet) {
                final SalesItemTemplateValue templateModel = (SalesItemTemplateValue) templateModel_;
                fixSizeCell_imageCell.setImage(templateModel.getIdentityImage(), imageResolver, "IdentityPlaceholderResourcesCommodityInventory");
                cell01_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell01_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell01_builder = new N4TemplatePortionBuilder(templateModel);
                textCell01_builder.appendValue(templateModel.getItemName(), null);
                cell01_textCell.setContent(textCell01_builder.getSpannableText());
                cell02_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell02_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell02_builder = new N4TemplatePortionBuilder(templateModel);
                // The value at path "variantCount" is passed as the parameter "count", so the
                // translated text for this key must use that parameter name.
                textCell02_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateModel, "variantCount")));
                cell02_textCell.setContent(textCell02_builder.getSpannableText());
                cell11_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell11_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell11_builder = new N4TemplatePortionBuilder(templateModel);
                textCell11_builder.appendValue(templateModel.getOptionInfo(), null);
                cell11_textCell.setContent(textCell11_builder.getSpannableText());
                cell21_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell21_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell21_builder = new N4TemplatePortionBuilder(templateModel);
                textCell21_builder.appendValue(templateModel.getArticleID(), null);
                // Same guard as in the first layout: the dot appears only when both article ID and
                // category pass their checks, so it never stands at either end of the line.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesCategoryName", null)) {
                    textCell21_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                textCell21_builder.appendValue(templateModel.getSalesCategoryName(), null);
                cell21_textCell.setContent(textCell21_builder.getSpannableText());
                cell31_textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell31_textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell31_builder = new N4TemplatePortionBuilder(templateModel);
                textCell31_builder.appendIcon("SalesType", false);
                textCell31_builder.appendValue(templateModel.getSalesTypeInfo(), null);
                // Same optional-part rule as in the first layout: each part adds its own dot
                // before its icon, so removing one part never leaves a stray separator.
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "salesChannelInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("SalesChannels", false);
                    textCell31_builder.appendValue(templateModel.getSalesChannelInfo(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateModel, "assemblyLocationInfo", null)) {
                    textCell31_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    textCell31_builder.appendIcon("AssemblyLocation", false);
                    textCell31_builder.appendValue(templateModel.getAssemblyLocationInfo(), null);
                }
                cell31_textCell.setContent(textCell31_builder.getSpannableText());
            }

        };

    }

}
