package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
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
 * Each static builder lays out a three-row list cell once and returns an updater that refills the
 * same cells for each item. The layout is built from the input, and content comes only from the
 * data given to the updater.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * Layout: row one holds image, name and variant count; row two holds option info; row three
     * holds the detail line. The image sits in the first column of all three rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceBTOVariantRootVariant1(N4TemplateRowAPI api, Object input, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
        Context N4TemplateAPIExtContext = api.getViewContext();
        // input must be a SalesItemReducedTemplateValue, or this cast throws ClassCastException
        // before any row is added.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) input;
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // This placeholder name is repeated in the setImage call of the updater; change both
        // together.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(N4TemplateAPIExtContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCell);
        // The span of 3 must equal the number of rows added below. Each later row starts with a
        // null cell for the column this image occupies.
        imageCellContainer.setRowSpan(3);
        firstRow.addCell(imageCellContainer);
        N4TemplateCellView nameCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellContainer.setContentView(nameCell);
        firstRow.addCell(nameCellContainer);
        N4TemplateCellView valueCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        valueCellContainer.setContentView(valueCell);
        firstRow.addCell(valueCellContainer);
        // Rows are added top to bottom. The image span counts from this first row, so adding a row
        // between them would shift the layout.
        api.addRow(firstRow);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell spans this row
        secondRow.addCell(null);
        N4TemplateCellView optionCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        optionCellContainer.setContentView(optionCell);
        secondRow.addCell(optionCellContainer);
        api.addRow(secondRow);
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // As in the second row, this null cell stands in the image column covered by the span of
        // 3. Without it, the detail cell would move into the image column.
        thirdRow.addCell(null);
        N4TemplateCellView detailCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailCell.setLineSpacing(2);
        detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailCellContainer.setContentView(detailCell);
        thirdRow.addCell(detailCellContainer);
        api.addRow(thirdRow);
        // The cells are final so the returned updater can keep writing into them. It can be called
        // many times on one layout, so every cell's content is set on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
                // data must be a SalesItemReducedTemplateValue; any other type throws
                // ClassCastException here.
                SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue )data;
                imageCell.setImage(templateValue.getIdentityImage(), parentValue, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder on every call, so no portions from a previously shown item carry
                // into this one.
                final N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(templateValue);
                nameCellBuilder.appendValue(templateValue.getItemName(), null);
                nameCell.setContent(nameCellBuilder.getSpannableText());

                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // The "count" parameter is read by the property path "variantCount". It is a
                // string, so renaming the property is not caught at compile time.
                valueCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",  N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateValue, "variantCount")));
                valueCell.setContent(valueCellBuilder.getSpannableText());

                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(templateValue);
                optionCellBuilder.appendValue(templateValue.getOptionInfo(), null);
                optionCell.setContent(optionCellBuilder.getSpannableText());

                // Unlike the other cells, the second alternative here is null, not NONE. Only the
                // third argument is NONE.
                detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder detailCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // "articleID" and "salesCategoryName" are looked up by name and must match the
                // property names. Each optional part brings its own trailing DOT separator.
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null)) {
                    detailCellBuilder.appendValue(templateValue.getArticleID(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                    detailCellBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Sales type info is always appended last and without a condition, so a separator
                // written above is always followed by text. For example, with articleID "A1", no
                // category and type "T", the line reads A1, dot, T. Making this part conditional
                // too could leave a trailing dot.
                detailCellBuilder.appendValue(templateValue.getSalesTypeInfo(), null);
                detailCell.setContent(detailCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout as the root-variant builders, but row one has only image and name, with no
     * variant-count cell. The updater therefore never touches a value cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceServiceVariant1(N4TemplateRowAPI api, Object input, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
        Context N4TemplateAPIExtContext = api.getViewContext();
        // input must be a SalesItemReducedTemplateValue, or this cast throws ClassCastException.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) input;
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(N4TemplateAPIExtContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCell);
        // Still spans 3, because this builder also adds three rows even though the first has one
        // cell fewer.
        imageCellContainer.setRowSpan(3);
        firstRow.addCell(imageCellContainer);
        N4TemplateCellView nameCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellContainer.setContentView(nameCell);
        firstRow.addCell(nameCellContainer);
        api.addRow(firstRow);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell spans this row
        secondRow.addCell(null);
        N4TemplateCellView optionCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        optionCellContainer.setContentView(optionCell);
        secondRow.addCell(optionCellContainer);
        api.addRow(secondRow);
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null cell for the image column, as in the second row.
        thirdRow.addCell(null);
        N4TemplateCellView detailCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailCell.setLineSpacing(2);
        detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailCellContainer.setContentView(detailCell);
        thirdRow.addCell(detailCellContainer);
        api.addRow(thirdRow);
        // The updater fills image, name, option and detail only. This layout has no value cell to
        // fill.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
                // Same type requirement as the input cast in the builder.
                SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue )data;
                imageCell.setImage(templateValue.getIdentityImage(), parentValue, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(templateValue);
                nameCellBuilder.appendValue(templateValue.getItemName(), null);
                nameCell.setContent(nameCellBuilder.getSpannableText());

                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(templateValue);
                optionCellBuilder.appendValue(templateValue.getOptionInfo(), null);
                optionCell.setContent(optionCellBuilder.getSpannableText());

                // As in the other builders, the detail cell's second alternative is null while the
                // other cells use NONE.
                detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder detailCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // Same detail-line rule: optional parts carry their own DOT, and sales type info
                // closes the line unconditionally.
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null)) {
                    detailCellBuilder.appendValue(templateValue.getArticleID(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                    detailCellBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                detailCellBuilder.appendValue(templateValue.getSalesTypeInfo(), null);
                detailCell.setContent(detailCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and content as the BTO root-variant builder: three rows, image spanning all
     * three, and a variant-count cell in row one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceServiceVariantRootVariant1(N4TemplateRowAPI api, Object input, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
        Context N4TemplateAPIExtContext = api.getViewContext();
        // input must be a SalesItemReducedTemplateValue, or this cast throws ClassCastException.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) input;
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(N4TemplateAPIExtContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCell);
        // Must stay equal to the three rows added below.
        imageCellContainer.setRowSpan(3);
        firstRow.addCell(imageCellContainer);
        N4TemplateCellView nameCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellContainer.setContentView(nameCell);
        firstRow.addCell(nameCellContainer);
        N4TemplateCellView valueCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        valueCellContainer.setContentView(valueCell);
        firstRow.addCell(valueCellContainer);
        api.addRow(firstRow);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell spans this row
        secondRow.addCell(null);
        N4TemplateCellView optionCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        optionCellContainer.setContentView(optionCell);
        secondRow.addCell(optionCellContainer);
        api.addRow(secondRow);
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null cell for the image column covered by the span of 3.
        thirdRow.addCell(null);
        N4TemplateCellView detailCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailCell.setLineSpacing(2);
        detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailCellContainer.setContentView(detailCell);
        thirdRow.addCell(detailCellContainer);
        api.addRow(thirdRow);
        // Rebuilds every cell's content on each call from a fresh builder, exactly as in the BTO
        // root-variant updater.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
                SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue )data;
                imageCell.setImage(templateValue.getIdentityImage(), parentValue, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(templateValue);
                nameCellBuilder.appendValue(templateValue.getItemName(), null);
                nameCell.setContent(nameCellBuilder.getSpannableText());

                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // "variantCount" is a property path string and is not checked by the compiler. The
                // translation key expects a "count" parameter.
                valueCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",  N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateValue, "variantCount")));
                valueCell.setContent(valueCellBuilder.getSpannableText());

                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(templateValue);
                optionCellBuilder.appendValue(templateValue.getOptionInfo(), null);
                optionCell.setContent(optionCellBuilder.getSpannableText());

                // Second alternative null for the detail cell, as in the other builders.
                detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder detailCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // Optional parts end with their own DOT. Sales type info below always closes the
                // line, so no separator trails.
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null)) {
                    detailCellBuilder.appendValue(templateValue.getArticleID(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                    detailCellBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                detailCellBuilder.appendValue(templateValue.getSalesTypeInfo(), null);
                detailCell.setContent(detailCellBuilder.getSpannableText());
            }
        };
    }

}
