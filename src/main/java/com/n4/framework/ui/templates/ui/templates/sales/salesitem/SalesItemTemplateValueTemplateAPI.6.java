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

// Builds the row and cell layout for sales item placard list templates and returns update
// providers that fill those cells from a SalesItemTemplateValue.
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds a four-row layout: an image spanning all rows on the left, then name and price,
     * option info, article and category, and sales type details. It returns a provider that fills
     * those cells from a SalesItemTemplateValue. The row structure is fixed here, and only content
     * changes on update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariant1(final N4TemplateRowAPI rowApi, Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
        // Let's fetch context object.
        Context ctx = rowApi.getViewContext();

        // Let's cast value to SalesItemTemplateValue.
        SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

        //  Row 0 
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's create cell100, a fix size cell containing image.
        N4TemplateCellView cell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder resource name given here is repeated in setImage in the update provider.
        // Both should name the same resource so the empty state looks the same before and after an
        // update.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                    null, "IdentityPlaceholderResourcesCommodityInventory");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Top alignment keeps the image level with row 0, since the cell spans all four rows.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell100.setContentView(cell101);
        // The image cell spans four rows, one for each row added below. Rows 1, 2 and 3 each start
        // with addCell(null) to leave that first column free, so adding or removing a row means
        // changing this span and those placeholders together.
        cell100.setRowSpan(4);
        row0.addCell(cell100);

        // Let's create cell102, an auto size cell with primary text.
        N4TemplateCellView cell102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        // Name and price both align to the text baseline, so the two texts in row 0 line up
        // despite different cell types.
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell103);
        row0.addCell(cell102);

        // Let's create cell104, a content size cell with a value.
        N4TemplateCellView cell104 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell105 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The price is a content-sized, right-aligned cell, so it sits at the end of row 0 beside
        // the auto-sized name cell.
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cell105);
        row0.addCell(cell104);

        // Rows are added in order, and the row span and null placeholders assume this sequence of
        // row 0 through row 3.
        rowApi.addRow(row0);

        //  Row 1 
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row1.addCell(null);

        // Let's create cell201, an auto size cell with secondary text.
        N4TemplateCellView cell201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cell202);
        row1.addCell(cell201);

        rowApi.addRow(row1);

        //  Row 2 
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row2.addCell(null);

        // Let's create cell301, an auto size cell with additional text.
        N4TemplateCellView cell301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(cell302);
        row2.addCell(cell301);



        rowApi.addRow(row2);

        //  Row 3 
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row3.addCell(null);

        // Let's create cell401, an auto size cell with context text.
        N4TemplateCellView cell401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell402 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(cell402);
        row3.addCell(cell401);


        // Row 3 is the last of the four rows covered by the image cell's span.
        rowApi.addRow(row3);

        // The rows are built once, and this provider only refills the captured cell views. That is
        // why those views are final. Each call makes a new portion builder per cell and replaces
        // the cell's content, so nothing from an earlier value carries over.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The value is cast without a check, so passing anything but a SalesItemTemplateValue
            // throws ClassCastException on the first update.
            @Override
            public void updateTemplate(Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
                // Let's cast value to SalesItemTemplateValue.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

                {
                    //  cell101 
                    // Let's set image and identity placeholder.
                    cell101.setImage(templateValue.getIdentityImage(), contextData,
                            "IdentityPlaceholderResourcesCommodityInventory");

                    {
                        //  cell103 
                        // Let's set temporal value.
                        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getItemName(), null);
                            // The content is taken from the builder only after all parts are
                            // appended, so it holds the whole text at once.
                            cell103.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell105 
                        // Let's set temporal value.
                        cell105.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell105.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // In this variant the price is shown with no prefix label.
                            portionBuilder.appendValue(templateValue.getPriceInfo(), null);
                            cell105.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell202 
                        // Let's set temporal value.
                        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getOptionInfo(), null);
                            cell202.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell302 
                        // Let's set temporal value.
                        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getArticleID(), null);

                            // The dot between article ID and sales category is added only when
                            // both checks pass. Checking one field alone could leave a dot with
                            // nothing on one side. The field names are plain strings, so renaming
                            // a property in SalesItemTemplateValue will not be caught by the
                            // compiler here.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) &&
                                    N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            }

                            // The category is appended after the optional dot whether or not the
                            // article ID was present.
                            portionBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                            cell302.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell402 
                        // Let's set temporal value.
                        cell402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // The sales type icon and value are always appended first. Each
                            // optional group after it brings its own leading dot, so a missing
                            // channel or assembly location leaves no stray separator. Keep the
                            // order separator, icon, value inside each group.
                            portionBuilder.appendIcon("SalesType", false);
                            portionBuilder.appendValue(templateValue.getSalesTypeInfo(), null);

                            // "salesChannelInfo" is looked up by name. It must stay in step with
                            // the getSalesChannelInfo property, or the group may be left out with
                            // no compile error.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesChannelInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("SalesChannels", false);
                                portionBuilder.appendValue(templateValue.getSalesChannelInfo(), null);
                            }
                            // "assemblyLocationInfo" is checked separately from the channel group,
                            // so either group can show without the other.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "assemblyLocationInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("AssemblyLocation", false);
                                portionBuilder.appendValue(templateValue.getAssemblyLocationInfo(), null);
                            }
                            // The content is set once, after every optional group has been
                            // considered.
                            cell402.setContent(portionBuilder.getSpannableText());
                        }
                    }

                }
            }

        };

    }

    /**
     * Same layout as the non-root variant, with two differences. Row 1 adds a right-hand cell
     * showing the variant count, and the price is prefixed with a translated label.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemBTOVariantRootVariant1(final N4TemplateRowAPI rowApi, Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
        // Let's fetch context object.
        Context ctx = rowApi.getViewContext();

        // Let's cast value to SalesItemTemplateValue.
        SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

        //  Row 0 
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's create cell100, a fix size cell containing image.
        N4TemplateCellView cell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder resource name given here is repeated in setImage in the update provider.
        // Both should name the same resource so the empty state looks the same before and after an
        // update.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                    null, "IdentityPlaceholderResourcesCommodityInventory");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Top alignment keeps the image level with row 0, since the cell spans all four rows.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell100.setContentView(cell101);
        // The image cell spans four rows, one for each row added below. Rows 1, 2 and 3 each start
        // with addCell(null) to leave that first column free, so adding or removing a row means
        // changing this span and those placeholders together.
        cell100.setRowSpan(4);
        row0.addCell(cell100);

        // Let's create cell102, an auto size cell with primary text.
        N4TemplateCellView cell102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        // Name and price both align to the text baseline, so the two texts in row 0 line up
        // despite different cell types.
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell103);
        row0.addCell(cell102);

        // Let's create cell104, a content size cell with a value.
        N4TemplateCellView cell104 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell105 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The price is a content-sized, right-aligned cell, so it sits at the end of row 0 beside
        // the auto-sized name cell.
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cell105);
        row0.addCell(cell104);

        // Rows are added in order, and the row span and null placeholders assume this sequence of
        // row 0 through row 3.
        rowApi.addRow(row0);

        //  Row 1 
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row1.addCell(null);

        // Let's create cell201, an auto size cell with secondary text.
        N4TemplateCellView cell201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cell202);
        row1.addCell(cell201);

        // Let's create cell203, a content size cell with secondary text.
        N4TemplateCellView cell203 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell204 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        // The variant count uses the same content-sized, right-aligned form as the price, so both
        // sit in the right column of their rows.
        cell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell204.setLineSpacing(2);
        cell204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell203.setContentView(cell204);
        row1.addCell(cell203);

        rowApi.addRow(row1);

        //  Row 2 
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row2.addCell(null);

        // Let's create cell301, an auto size cell with additional text.
        N4TemplateCellView cell301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(cell302);
        row2.addCell(cell301);



        rowApi.addRow(row2);

        //  Row 3 
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Let's skip the column covered by cell100.
        row3.addCell(null);

        // Let's create cell401, an auto size cell with context text.
        N4TemplateCellView cell401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell402 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(cell402);
        row3.addCell(cell401);


        // Row 3 is the last of the four rows covered by the image cell's span.
        rowApi.addRow(row3);

        // The rows are built once, and this provider only refills the captured cell views. That is
        // why those views are final. Each call makes a new portion builder per cell and replaces
        // the cell's content, so nothing from an earlier value carries over.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The value is cast without a check, so passing anything but a SalesItemTemplateValue
            // throws ClassCastException on the first update.
            @Override
            public void updateTemplate(Object value, Object contextData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyle) {
                // Let's cast value to SalesItemTemplateValue.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

                {
                    //  cell101 
                    // Let's set image and identity placeholder.
                    cell101.setImage(templateValue.getIdentityImage(), contextData,
                            "IdentityPlaceholderResourcesCommodityInventory");

                    {
                        //  cell103 
                        // Let's set temporal value.
                        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getItemName(), null);
                            cell103.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell105 
                        // Let's set temporal value.
                        cell105.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell105.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // In the root variant the price is prefixed with a translated label.
                            // appendLabel and endLabel must stay paired around the translation,
                            // and the label must come before appendValue so it reads in front of
                            // the price.
                            portionBuilder.appendLabel();
                            portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
                            portionBuilder.endLabel();
                            portionBuilder.appendValue(templateValue.getPriceInfo(), null);
                            cell105.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell202 
                        // Let's set temporal value.
                        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getOptionInfo(), null);
                            cell202.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell204 
                        // Let's set temporal value.
                        cell204.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
                        // Let's set status level.
                        cell204.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // The variant count is read by the string path "variantCount" and
                            // passed under the key "count". That key must match the parameter name
                            // the translation expects, and the path must match the property on
                            // SalesItemTemplateValue.
                            portionBuilder.appendTranslateWithParams(
                                    "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount",
                                    N4TemplateBuilderBase.toHashMap(
                                            "count",
                                            PathSelector.select(
                                                            templateValue, "variantCount")));
                            cell204.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell302 
                        // Let's set temporal value.
                        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>
                                chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            portionBuilder.appendValue(templateValue.getArticleID(), null);

                            // The dot between article ID and sales category is added only when
                            // both checks pass. Checking one field alone could leave a dot with
                            // nothing on one side. The field names are plain strings, so renaming
                            // a property in SalesItemTemplateValue will not be caught by the
                            // compiler here.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) &&
                                    N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            }

                            // The category is appended after the optional dot whether or not the
                            // article ID was present.
                            portionBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                            cell302.setContent(portionBuilder.getSpannableText());
                        }
                    }

                    {
                        //  cell402 
                        // Let's set temporal value.
                        cell402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                                (TemporalValue) null, null, TemporalValue.NONE));
                        // Let's set status level.
                        cell402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                                (StatusLevel) null, null, StatusLevel.NONE));
                        {
                            // Let's build and set the content.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                            // The sales type icon and value are always appended first. Each
                            // optional group after it brings its own leading dot, so a missing
                            // channel or assembly location leaves no stray separator. Keep the
                            // order separator, icon, value inside each group.
                            portionBuilder.appendIcon("SalesType", false);
                            portionBuilder.appendValue(templateValue.getSalesTypeInfo(), null);

                            // "salesChannelInfo" is looked up by name. It must stay in step with
                            // the getSalesChannelInfo property, or the group may be left out with
                            // no compile error.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesChannelInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("SalesChannels", false);
                                portionBuilder.appendValue(templateValue.getSalesChannelInfo(), null);
                            }
                            // "assemblyLocationInfo" is checked separately from the channel group,
                            // so either group can show without the other.
                            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "assemblyLocationInfo", null)) {
                                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                portionBuilder.appendIcon("AssemblyLocation", false);
                                portionBuilder.appendValue(templateValue.getAssemblyLocationInfo(), null);
                            }
                            // The content is set once, after every optional group has been
                            // considered.
                            cell402.setContent(portionBuilder.getSpannableText());
                        }
                    }

                }
            }

        };

    }

}
