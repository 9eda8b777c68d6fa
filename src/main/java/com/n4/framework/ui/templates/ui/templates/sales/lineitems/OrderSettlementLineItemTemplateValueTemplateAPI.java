/*
 * Builds the placard layout for a settled order line item and refreshes it from the model.
 * getTemplateIDFor picks the layout: it returns a reference to the single static fill method when
 * the module name and context string match, and null otherwise. The fill method builds twelve rows
 * of cells once into the supplied row container. It then returns an updater whose updateTemplate
 * writes the image, text and amounts of an OrderSettlementLineItemTemplateValue into those cells.
 * The 24 cell views are the shared state: the fill method creates them and the anonymous updater
 * captures them, so every update writes into the same views rather than building new ones.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.lineitems.OrderSettlementLineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
 * Template API for one model class. It maps a module and context to a fill method and keeps that
 * method static, so the class holds no instance state of its own.
 */
public class OrderSettlementLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * The result depends only on moduleName and contextData. For example, PLACARD_HEADER with a
     * null contextData yields the fill method, while PLACARD_LIST with any other non-null
     * contextData yields null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int pageVersion, String
            moduleName,
                                                          int columnWidth, String contextData) {
        // The literals sit on the left of equals, so a null moduleName fails both tests without an
        // exception. The two context literals are joined at compile time into one qualified name,
        // and contextData must match that whole string exactly. The null test comes first, so a
        // null context takes the first branch before equals is ever reached.
        if(("PLACARD_LIST".equals(moduleName) || "PLACARD_HEADER".equals(moduleName)) && (
                contextData == null || (contextData != null && contextData.equals("n4.ui.templates" +
                        ".sales.lineitems.OrderSettlementLineItemTemplateValue.OrderSettlementLineItem")))) {
            // The method reference is adapted to the N4TemplateAPIFillTemplateView interface. The
            // static fill method's parameter list and return type must therefore stay compatible
            // with that interface's single method.
            return OrderSettlementLineItemTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_lineitems_OrderSettlementLineItemTemplateValue_OrderSettlementLineItemPLACARD_LISTVariant1;
        } else {
            // Null means this class offers no fill method for the given module and context pair.
            return null;
        }
    }


    /**
     * Builds the fixed layout into templateRow and returns the updater that fills it. Rows are
     * added top to bottom: one header row, one value row, six option rows, three discount rows and
     * one special-instructions row, twelve in all. Building touches only templateRow and its
     * context. The updater later reads whatever model it is handed on each call.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_sales_lineitems_OrderSettlementLineItemTemplateValue_OrderSettlementLineItemPLACARD_LISTVariant1(
            N4TemplateRowAPI templateRow,
            Object model,
            final Object viewBinder,
            N4TemplateBoxType box,
            N4BasicTemplateStyleSetType styleSet) {
        // The single view context taken from the row is passed to every cell and container view
        // built below.
        Context context = templateRow.getViewContext();
        // Each of these locals is assigned exactly once, which makes it effectively final. That
        // lets the anonymous updater at the end capture and reuse it. A second assignment anywhere
        // would break that capture at compile time.
        N4TemplateImageCellView identityImage;
        N4TemplateTextCellView salesItemName;
        N4TemplateFormattedTextCellView totalAmount;
        N4TemplateTextCellView quantityAndPricePerUnit;
        N4TemplateValueCellView totalAmountWithoutOptionsAndDiscounts;
        N4TemplateTextCellView optionInfosLeft0;
        N4TemplateValueCellView optionInfosRight0;
        N4TemplateTextCellView optionInfosLeft1;
        N4TemplateValueCellView optionInfosRight1;
        N4TemplateTextCellView optionInfosLeft2;
        N4TemplateValueCellView optionInfosRight2;
        N4TemplateTextCellView optionInfosLeft3;
        N4TemplateValueCellView optionInfosRight3;
        N4TemplateTextCellView optionInfosLeft4;
        N4TemplateValueCellView optionInfosRight4;
        N4TemplateTextCellView optionInfosLeft5;
        N4TemplateValueCellView optionInfosRight5;
        N4TemplateTextCellView discountInfosLeft0;
        N4TemplateValueCellView discountInfosRight0;
        N4TemplateTextCellView discountInfosLeft1;
        N4TemplateValueCellView discountInfosRight1;
        N4TemplateTextCellView discountInfosLeft2;
        N4TemplateValueCellView discountInfosRight2;
        N4TemplateTextCellView specialInstructions;
        // The cast throws ClassCastException for any other model type, and it does so before any
        // row is built. The updater declares its own boundModel, which hides this one inside
        // updateTemplate.
        final OrderSettlementLineItemTemplateValue boundModel = (OrderSettlementLineItemTemplateValue) model;

        // Header row: image, item name and the combined total. RowSpacing.M is used for every row
        // in this template.
        N4TemplateRow templateRowheader = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The image is the only FIX_SIZE cell. Left-hand text cells use AUTO_SIZE and right-hand
        // value cells use CONTENT_SIZE.
        N4TemplateCellView containerIdentityImage = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.FIX_SIZE);
        // No image is supplied at build time. setImage in the updater provides it, together with
        // the fallback icon, on every update.
        identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        identityImage.setAspectRatio(AspectRatio.SQUARE_RATIO); // hard-coded
        // configuration
        identityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP); // hard-coded
        // configuration
        containerIdentityImage.setContentView(identityImage);
        // A span of 12 equals the number of rows added to templateRow: 1 header, 1 value, 6
        // option, 3 discount and 1 special instructions. Adding or removing a row changes that
        // count, so this number has to be kept in step with it.
        containerIdentityImage.setRowSpan(12); // hard-coded configuration
        // Cells go in left to right. The image takes the first position, and every later row opens
        // with a null cell in that same first position.
        templateRowheader.addCell(containerIdentityImage);

        N4TemplateCellView containerSalesItemName = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting sets the item name apart from the SECONDARY text used in the value
        // row and the option rows.
        salesItemName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY); // hard-coded
        // configuration
        salesItemName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        salesItemName.setLineSpacing(2); // hard-coded configuration
        // Line spacing 2 and baseline alignment repeat on every left-hand text cell. Only the
        // special instructions cell uses TOP alignment instead.
        salesItemName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerSalesItemName.setContentView(salesItemName);
        // The name cell sits between the image and the total, so the header row holds three cells
        // in all.
        templateRowheader.addCell(containerSalesItemName);

        N4TemplateCellView containerTotalAmount = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This cell takes no formatting class. Its content is built in the updater from two
        // value-class portions, each carrying its own class, status and temporal arguments.
        totalAmount = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M); // hard-coded configuration
        // Every right-hand cell in the template is right-aligned, just as every left-hand text
        // cell is left-aligned.
        totalAmount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        totalAmount.setLineSpacing(2); // hard-coded configuration
        totalAmount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerTotalAmount.setContentView(totalAmount);
        templateRowheader.addCell(containerTotalAmount);

        // Rows are attached in the order they are built. The updater fills cells through the
        // captured variables, not by position, so reordering addRow calls changes the layout
        // without breaking the data binding.
        templateRow.addRow(templateRowheader);

        // Value row: quantity and unit price on the left, the total before options and discounts
        // on the right.
        N4TemplateRow templateRowValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A null cell fills this row's first slot, at the position the header gives to the
        // spanning image. Every row below repeats the same null first cell.
        templateRowValue.addCell(null); // hard-coded configuration

        N4TemplateCellView containerQuantityAndPricePerUnit = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Same size, alignment and line spacing as the item name, but with SECONDARY formatting.
        quantityAndPricePerUnit = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded configuration
        quantityAndPricePerUnit.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        quantityAndPricePerUnit.setLineSpacing(2); // hard-coded configuration
        quantityAndPricePerUnit.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded configuration
        containerQuantityAndPricePerUnit.setContentView(quantityAndPricePerUnit);
        templateRowValue.addCell(containerQuantityAndPricePerUnit);

        N4TemplateCellView containerTotalAmountWithoutOptionsAndDiscounts = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cells take their FormattingClass from N4TemplateValueCellView rather than
        // N4TemplateFormattingClass. None of the value cells in this template gets a
        // setLineSpacing call.
        totalAmountWithoutOptionsAndDiscounts = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        totalAmountWithoutOptionsAndDiscounts.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded
        totalAmountWithoutOptionsAndDiscounts.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        containerTotalAmountWithoutOptionsAndDiscounts.setContentView(totalAmountWithoutOptionsAndDiscounts);
        templateRowValue.addCell(containerTotalAmountWithoutOptionsAndDiscounts);

        // Two rows are attached so far; ten more follow.
        templateRow.addRow(templateRowValue);

        // Option rows 0 to 5 are identical apart from their index. Each pairs a SECONDARY text
        // cell with a SECONDARY value cell, and the updater binds row i to optionInfos[i].
        N4TemplateRow templateRowOption0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowOption0.addCell(null); // hard-coded configuration

        N4TemplateCellView containerOptionInfosLeft0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Same settings as the quantity cell in the value row, so option labels share its size,
        // class, alignment and spacing.
        optionInfosLeft0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded
        // configuration
        optionInfosLeft0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        optionInfosLeft0.setLineSpacing(2); // hard-coded configuration
        optionInfosLeft0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosLeft0.setContentView(optionInfosLeft0);
        templateRowOption0.addCell(containerOptionInfosLeft0);

        N4TemplateCellView containerOptionInfosRight0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The option value cell mirrors the value row's right-hand cell: CONTENT_SIZE container,
        // SECONDARY class, right and baseline alignment.
        optionInfosRight0 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); // hard-coded configuration
        optionInfosRight0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        optionInfosRight0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosRight0.setContentView(optionInfosRight0);
        templateRowOption0.addCell(containerOptionInfosRight0);

        // All six option rows are added unconditionally. This method never leaves one out,
        // whatever the model holds.
        templateRow.addRow(templateRowOption0);

        // Second option row, bound to index 1 in the updater.
        N4TemplateRow templateRowOption1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowOption1.addCell(null); // hard-coded configuration

        N4TemplateCellView containerOptionInfosLeft1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        optionInfosLeft1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded
        // configuration
        optionInfosLeft1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        optionInfosLeft1.setLineSpacing(2); // hard-coded configuration
        optionInfosLeft1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosLeft1.setContentView(optionInfosLeft1);
        templateRowOption1.addCell(containerOptionInfosLeft1);

        N4TemplateCellView containerOptionInfosRight1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        optionInfosRight1 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); // hard-coded configuration
        optionInfosRight1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        optionInfosRight1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosRight1.setContentView(optionInfosRight1);
        templateRowOption1.addCell(containerOptionInfosRight1);

        templateRow.addRow(templateRowOption1);

        // Third option row, bound to index 2.
        N4TemplateRow templateRowOption2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowOption2.addCell(null); // hard-coded configuration

        N4TemplateCellView containerOptionInfosLeft2 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        optionInfosLeft2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded
        // configuration
        optionInfosLeft2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        optionInfosLeft2.setLineSpacing(2); // hard-coded configuration
        optionInfosLeft2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosLeft2.setContentView(optionInfosLeft2);
        templateRowOption2.addCell(containerOptionInfosLeft2);

        N4TemplateCellView containerOptionInfosRight2 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        optionInfosRight2 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); // hard-coded configuration
        optionInfosRight2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        optionInfosRight2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosRight2.setContentView(optionInfosRight2);
        templateRowOption2.addCell(containerOptionInfosRight2);

        templateRow.addRow(templateRowOption2);

        // Fourth option row, bound to index 3.
        N4TemplateRow templateRowOption3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowOption3.addCell(null); // hard-coded configuration

        N4TemplateCellView containerOptionInfosLeft3 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        optionInfosLeft3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded
        // configuration
        optionInfosLeft3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        optionInfosLeft3.setLineSpacing(2); // hard-coded configuration
        optionInfosLeft3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosLeft3.setContentView(optionInfosLeft3);
        templateRowOption3.addCell(containerOptionInfosLeft3);

        N4TemplateCellView containerOptionInfosRight3 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        optionInfosRight3 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); // hard-coded configuration
        optionInfosRight3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        optionInfosRight3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosRight3.setContentView(optionInfosRight3);
        templateRowOption3.addCell(containerOptionInfosRight3);

        templateRow.addRow(templateRowOption3);

        // Fifth option row, bound to index 4.
        N4TemplateRow templateRowOption4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowOption4.addCell(null); // hard-coded configuration

        N4TemplateCellView containerOptionInfosLeft4 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        optionInfosLeft4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded
        // configuration
        optionInfosLeft4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        optionInfosLeft4.setLineSpacing(2); // hard-coded configuration
        optionInfosLeft4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosLeft4.setContentView(optionInfosLeft4);
        templateRowOption4.addCell(containerOptionInfosLeft4);

        N4TemplateCellView containerOptionInfosRight4 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        optionInfosRight4 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); // hard-coded configuration
        optionInfosRight4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        optionInfosRight4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosRight4.setContentView(optionInfosRight4);
        templateRowOption4.addCell(containerOptionInfosRight4);

        templateRow.addRow(templateRowOption4);

        // Sixth and last option row, bound to index 5.
        N4TemplateRow templateRowOption5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowOption5.addCell(null); // hard-coded configuration

        N4TemplateCellView containerOptionInfosLeft5 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        optionInfosLeft5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); // hard-coded
        // configuration
        optionInfosLeft5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        optionInfosLeft5.setLineSpacing(2); // hard-coded configuration
        optionInfosLeft5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosLeft5.setContentView(optionInfosLeft5);
        templateRowOption5.addCell(containerOptionInfosLeft5);

        N4TemplateCellView containerOptionInfosRight5 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        optionInfosRight5 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); // hard-coded configuration
        optionInfosRight5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        optionInfosRight5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerOptionInfosRight5.setContentView(optionInfosRight5);
        templateRowOption5.addCell(containerOptionInfosRight5);

        // Eight rows are attached at this point: the header, the value row and six option rows.
        templateRow.addRow(templateRowOption5);

        // Discount rows 0 to 2 follow the option pattern but use ADDITIONAL text on the left and
        // DERIVED values on the right. That sets them apart from the SECONDARY option rows.
        N4TemplateRow templateRowDiscount0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowDiscount0.addCell(null); // hard-coded configuration

        N4TemplateCellView containerDiscountInfosLeft0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL is used only by the three discount label cells.
        discountInfosLeft0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); // hard-coded
        // configuration
        discountInfosLeft0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        discountInfosLeft0.setLineSpacing(2); // hard-coded configuration
        discountInfosLeft0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerDiscountInfosLeft0.setContentView(discountInfosLeft0);
        templateRowDiscount0.addCell(containerDiscountInfosLeft0);

        N4TemplateCellView containerDiscountInfosRight0 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED is used only by the three discount value cells.
        discountInfosRight0 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); // hard-coded configuration
        discountInfosRight0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        discountInfosRight0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerDiscountInfosRight0.setContentView(discountInfosRight0);
        templateRowDiscount0.addCell(containerDiscountInfosRight0);

        // First discount row attached, the ninth row overall.
        templateRow.addRow(templateRowDiscount0);

        // Second discount row, bound to discountInfos index 1.
        N4TemplateRow templateRowDiscount1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowDiscount1.addCell(null); // hard-coded configuration

        N4TemplateCellView containerDiscountInfosLeft1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        discountInfosLeft1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); // hard-coded
        // configuration
        discountInfosLeft1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        discountInfosLeft1.setLineSpacing(2); // hard-coded configuration
        discountInfosLeft1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerDiscountInfosLeft1.setContentView(discountInfosLeft1);
        templateRowDiscount1.addCell(containerDiscountInfosLeft1);

        N4TemplateCellView containerDiscountInfosRight1 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        discountInfosRight1 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); // hard-coded configuration
        discountInfosRight1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        discountInfosRight1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerDiscountInfosRight1.setContentView(discountInfosRight1);
        templateRowDiscount1.addCell(containerDiscountInfosRight1);

        templateRow.addRow(templateRowDiscount1);

        // Third discount row, bound to discountInfos index 2.
        N4TemplateRow templateRowDiscount2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowDiscount2.addCell(null); // hard-coded configuration

        N4TemplateCellView containerDiscountInfosLeft2 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        discountInfosLeft2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); // hard-coded
        // configuration
        discountInfosLeft2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        discountInfosLeft2.setLineSpacing(2); // hard-coded configuration
        discountInfosLeft2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerDiscountInfosLeft2.setContentView(discountInfosLeft2);
        templateRowDiscount2.addCell(containerDiscountInfosLeft2);

        N4TemplateCellView containerDiscountInfosRight2 = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE);
        discountInfosRight2 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); // hard-coded configuration
        discountInfosRight2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); // hard-coded configuration
        discountInfosRight2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE); // hard-coded
        // configuration
        containerDiscountInfosRight2.setContentView(discountInfosRight2);
        templateRowDiscount2.addCell(containerDiscountInfosRight2);

        templateRow.addRow(templateRowDiscount2);

        // Special instructions row: a null placeholder followed by a single text cell, with no
        // right-hand value cell.
        N4TemplateRow templateRowSpecialInstructions = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRowSpecialInstructions.addCell(null); // hard-coded configuration

        N4TemplateCellView containerSpecialInstructions = new N4TemplateCellView(context,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT formatting appears only here.
        specialInstructions = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); // hard-coded configuration
        specialInstructions.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); // hard-coded configuration
        specialInstructions.setLineSpacing(2); // hard-coded configuration
        // TOP alignment matches the image and differs from the baseline alignment of every other
        // text cell.
        specialInstructions.setVerticalAlignment(N4TemplateVerticalAlignment.TOP); // hard-coded configuration
        containerSpecialInstructions.setContentView(specialInstructions);
        templateRowSpecialInstructions.addCell(containerSpecialInstructions);

        // This twelfth addRow completes the count matched by the image's row span of 12.
        templateRow.addRow(templateRowSpecialInstructions);

        // The updater is the only link between the built cells and model data. Each call sets
        // content on all 24 captured views, so reusing the layout for another line item replaces
        // what the previous item put there.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // extra is forwarded only to setImage. box and styleSet are received on every update
            // alongside the model.
            @Override
            public void updateTemplate(Object model,
                                       Object extra,
                                       N4TemplateBoxType box,
                                       N4BasicTemplateStyleSetType styleSet) {
            	// The model is cast again on every call, so the updater reads whichever item it is
            	// given rather than the one present at build time. Any other type throws
            	// ClassCastException.
            	final OrderSettlementLineItemTemplateValue boundModel = (OrderSettlementLineItemTemplateValue) model;

                String fallbackIcon;

                // Header row

                fallbackIcon = boundModel.getFallbackIcon();
                // The model is asked for both the fallback icon and the identity image on every
                // update, and setImage receives them together with extra.
                identityImage.setImage(boundModel.getIdentityImage(), extra, fallbackIcon);

                // Each plain cell gets its temporal value and status level before its content.
                // Here every chooseValue call receives null first and NONE for both remaining
                // arguments.
                salesItemName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                salesItemName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is created for each cell on each update, so portions appended for
                // one cell never reach another.
                N4TemplatePortionBuilder salesItemNameBuilder = new N4TemplatePortionBuilder(boundModel);
                // Header and value-row cells take a model value straight from a getter. The option
                // and discount cells use appendSelector with a path string instead.
                salesItemNameBuilder.appendValue(boundModel.getSalesItemName(), null);
                // The built spannable text becomes the cell's content and replaces whatever the
                // previous update set.
                salesItemName.setContent(salesItemNameBuilder.getSpannableText());

                // totalAmount gets two portions in sequence: the total inside a deemphasis span,
                // then the remaining amount.
                N4TemplatePortionBuilder totalAmountBuilder = new N4TemplatePortionBuilder(boundModel);
                // This first portion passes PAST as the second temporal argument to chooseValue,
                // where the remaining-amount portion passes NONE. It is the only use of PAST in
                // the template.
                totalAmountBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // Deemphasis wraps only the total, inside the value class opened above. The calls
                // nest as open class, open deemphasis, value, close deemphasis, close class, and
                // each opening call has its matching close.
                totalAmountBuilder.appendDeemphasis();
                totalAmountBuilder.appendValue(boundModel.getTotalAmount(), null);
                totalAmountBuilder.endDeemphasis();
                totalAmountBuilder.endValueClass();
                // Second portion: the remaining amount, with NONE in both status and temporal
                // arguments and no deemphasis.
                totalAmountBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                totalAmountBuilder.appendValue(boundModel.getRemainingAmount(), null);
                totalAmountBuilder.endValueClass();
                // The cell itself gets no setTemporalValue or setStatusLevel call. Those settings
                // travel inside each value-class portion instead.
                totalAmount.setContent(totalAmountBuilder.getSpannableText());

                quantityAndPricePerUnit.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                quantityAndPricePerUnit.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder quantityAndPricePerUnitBuilder = new N4TemplatePortionBuilder(boundModel);
                // One getter supplies quantity and unit price together, so both share this single
                // cell and no formatting of them happens here.
                quantityAndPricePerUnitBuilder.appendValue(boundModel.getQuantityAndPricePerUnit(), null);
                quantityAndPricePerUnit.setContent(quantityAndPricePerUnitBuilder.getSpannableText());

                totalAmountWithoutOptionsAndDiscounts.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                totalAmountWithoutOptionsAndDiscounts.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder totalAmountWithoutOptionsAndDiscountsBuilder = new N4TemplatePortionBuilder(boundModel);
                // The amount comes from its own model getter. This template does no arithmetic on
                // amounts; it only places values the model already holds.
                totalAmountWithoutOptionsAndDiscountsBuilder.appendValue(boundModel.getTotalAmountWithoutOptionsAndDiscounts(), null);
                totalAmountWithoutOptionsAndDiscounts.setContent(totalAmountWithoutOptionsAndDiscountsBuilder.getSpannableText());

            // Choice and choice value rows

            optionInfosLeft0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Option cells follow the same order as the header cells: temporal value, then status
            // level, then content.
            optionInfosLeft0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosLeft0Builder = new N4TemplatePortionBuilder(boundModel);
            // The text comes from the selector path optionInfos[0].left rather than from a getter.
            // The index inside the string is what ties this cell to the first option.
            optionInfosLeft0Builder.appendSelector("optionInfos[0].left", null);
            optionInfosLeft0.setContent(optionInfosLeft0Builder.getSpannableText());

            optionInfosRight0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosRight0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosRight0Builder = new N4TemplatePortionBuilder(boundModel);
            // The right half of the same option entry goes into the paired value cell, so both
            // halves of one index share a row.
            optionInfosRight0Builder.appendSelector("optionInfos[0].right", null);
            optionInfosRight0.setContent(optionInfosRight0Builder.getSpannableText());

            optionInfosLeft1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosLeft1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosLeft1Builder = new N4TemplatePortionBuilder(boundModel);
            // Index 1 repeats the index 0 pattern. Only the number inside each selector string
            // changes, and it has to match the row the cell was built in.
            optionInfosLeft1Builder.appendSelector("optionInfos[1].left", null);
            optionInfosLeft1.setContent(optionInfosLeft1Builder.getSpannableText());

            optionInfosRight1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosRight1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosRight1Builder = new N4TemplatePortionBuilder(boundModel);
            optionInfosRight1Builder.appendSelector("optionInfos[1].right", null);
            optionInfosRight1.setContent(optionInfosRight1Builder.getSpannableText());

            optionInfosLeft2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosLeft2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosLeft2Builder = new N4TemplatePortionBuilder(boundModel);
            // Index 2 for the third option row.
            optionInfosLeft2Builder.appendSelector("optionInfos[2].left", null);
            optionInfosLeft2.setContent(optionInfosLeft2Builder.getSpannableText());

            optionInfosRight2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosRight2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosRight2Builder = new N4TemplatePortionBuilder(boundModel);
            optionInfosRight2Builder.appendSelector("optionInfos[2].right", null);
            optionInfosRight2.setContent(optionInfosRight2Builder.getSpannableText());

            optionInfosLeft3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosLeft3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosLeft3Builder = new N4TemplatePortionBuilder(boundModel);
            // Index 3 for the fourth option row.
            optionInfosLeft3Builder.appendSelector("optionInfos[3].left", null);
            optionInfosLeft3.setContent(optionInfosLeft3Builder.getSpannableText());

            optionInfosRight3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosRight3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosRight3Builder = new N4TemplatePortionBuilder(boundModel);
            optionInfosRight3Builder.appendSelector("optionInfos[3].right", null);
            optionInfosRight3.setContent(optionInfosRight3Builder.getSpannableText());

            optionInfosLeft4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosLeft4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosLeft4Builder = new N4TemplatePortionBuilder(boundModel);
            // Index 4 for the fifth option row.
            optionInfosLeft4Builder.appendSelector("optionInfos[4].left", null);
            optionInfosLeft4.setContent(optionInfosLeft4Builder.getSpannableText());

            optionInfosRight4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosRight4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosRight4Builder = new N4TemplatePortionBuilder(boundModel);
            optionInfosRight4Builder.appendSelector("optionInfos[4].right", null);
            optionInfosRight4.setContent(optionInfosRight4Builder.getSpannableText());

            optionInfosLeft5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosLeft5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosLeft5Builder = new N4TemplatePortionBuilder(boundModel);
            // Index 5 is the last option bound. Option entries past this index are not shown by
            // this template.
            optionInfosLeft5Builder.appendSelector("optionInfos[5].left", null);
            optionInfosLeft5.setContent(optionInfosLeft5Builder.getSpannableText());

            optionInfosRight5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            optionInfosRight5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder optionInfosRight5Builder = new N4TemplatePortionBuilder(boundModel);
            // After this cell, all twelve option cells have received content.
            optionInfosRight5Builder.appendSelector("optionInfos[5].right", null);
            optionInfosRight5.setContent(optionInfosRight5Builder.getSpannableText());

            // Discount and discount value rows

            discountInfosLeft0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            // Left discount cells pass null as the second chooseValue argument where the option
            // cells pass NONE. The right discount cells keep NONE.
            discountInfosLeft0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder discountInfosLeft0Builder = new N4TemplatePortionBuilder(boundModel);
            // The icon and the left text are appended only when whenSetOrNot reports
            // discountInfos[0] for this model. Otherwise the builder stays untouched, and
            // setContent still runs with whatever that untouched builder returns.
            if (N4TemplateBuilderBase.whenSetOrNot(boundModel, "discountInfos[0]", null)) {
                // The icon is appended before the label, so it precedes the text in the cell.
                // false is passed as its second argument.
                discountInfosLeft0Builder.appendIconWithSelector("discountInfos[0].icon", false);
                discountInfosLeft0Builder.appendSelector("discountInfos[0].left", null);
            }
            discountInfosLeft0.setContent(discountInfosLeft0Builder.getSpannableText());

            // The right-hand discount value is outside the whenSetOrNot check, so its selector is
            // appended on every update.
            discountInfosRight0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            discountInfosRight0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder discountInfosRight0Builder = new N4TemplatePortionBuilder(boundModel);
            discountInfosRight0Builder.appendSelector("discountInfos[0].right", null);
            discountInfosRight0.setContent(discountInfosRight0Builder.getSpannableText());

            discountInfosLeft1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            discountInfosLeft1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder discountInfosLeft1Builder = new N4TemplatePortionBuilder(boundModel);
            // Same guard for the second discount entry. Each of the three discount rows checks its
            // own index.
            if (N4TemplateBuilderBase.whenSetOrNot(boundModel, "discountInfos[1]", null)) {
                discountInfosLeft1Builder.appendIconWithSelector("discountInfos[1].icon", false);
                discountInfosLeft1Builder.appendSelector("discountInfos[1].left", null);
            }
            discountInfosLeft1.setContent(discountInfosLeft1Builder.getSpannableText());

            discountInfosRight1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            discountInfosRight1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder discountInfosRight1Builder = new N4TemplatePortionBuilder(boundModel);
            discountInfosRight1Builder.appendSelector("discountInfos[1].right", null);
            discountInfosRight1.setContent(discountInfosRight1Builder.getSpannableText());

            discountInfosLeft2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            discountInfosLeft2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder discountInfosLeft2Builder = new N4TemplatePortionBuilder(boundModel);
            // Guard for the third and last discount entry.
            if (N4TemplateBuilderBase.whenSetOrNot(boundModel, "discountInfos[2]", null)) {
                discountInfosLeft2Builder.appendIconWithSelector("discountInfos[2].icon", false);
                discountInfosLeft2Builder.appendSelector("discountInfos[2].left", null);
            }
            discountInfosLeft2.setContent(discountInfosLeft2Builder.getSpannableText());

            discountInfosRight2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            discountInfosRight2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder discountInfosRight2Builder = new N4TemplatePortionBuilder(boundModel);
            // Last discount value. discountInfos entries past index 2 have no row in this
            // template.
            discountInfosRight2Builder.appendSelector("discountInfos[2].right", null);
            discountInfosRight2.setContent(discountInfosRight2Builder.getSpannableText());

			// Special instructions row

			specialInstructions.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			// Like the left discount cells, the special instructions pass null as the second
			// chooseValue argument.
			specialInstructions.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder specialInstructionsBuilder = new N4TemplatePortionBuilder(boundModel);
			// Read through a getter, like the header and value-row cells, not through a selector.
			specialInstructionsBuilder.appendValue(boundModel.getSpecialInstructions(), null);
			// Setting this cell finishes the update. Every view captured from the build step has
			// now received content for this model.
			specialInstructions.setContent(specialInstructionsBuilder.getSpannableText());
		}
		};
	}

}
