package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds the rows and cells of the request-for-quote placard list and returns an updater
// that fills their text, status and temporal values from the bound value.
public class RequestForQuoteTemplateValueTemplateAPI   extends N4TemplateAPIBase
{
    /**
     * Builds the rows of the active request-for-quote placard with supplier address.
     *
     * @param api the api
     * @param value the input value
     * @param layout the layout
     * @param requestLayout the request layout
     * @param styleSet the style set
     * @return the provider that fills the created cells from a bound value
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_withSupplierAddressVariant1(
        N4TemplateRowAPI api, Object value,
        Object layout, N4TemplateBoxType requestLayout,
        final N4BasicTemplateStyleSetType styleSet)
    {
        final Context context = api.getViewContext();
        // This cast throws ClassCastException at build time if the value is of another type.
        RequestForQuoteTemplateValue objInput = (RequestForQuoteTemplateValue) value;


        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView rfqLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        //region text cell special properties setters
        rfqLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        rfqLabel.setLineSpacing(2);
        // Both cells of a row use TEXT_BASELINE so label and value text line up, even though their
        // formatting classes differ.
        rfqLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell0.setContentView(rfqLabel);
        //endregion

        row0.addCell(cell0);


        // Rows 0 to 2 pair an AUTO_SIZE label cell with a CONTENT_SIZE value cell; row 4 uses
        // AUTO_SIZE for both.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //region value const properties setters
        final N4TemplateValueCellView statusValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        //endregion

        //region value cell special properties setters
        statusValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //endregion

        //region add cell content
        cell1.setContentView(statusValue);
        //endregion

        row0.addCell(cell1);
        // Rows are added in the order they are built, and the updater's regions follow the same
        // numbering.
        api.addRow(row0);

//region begin row 1 creation
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView addressLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        //region text cell special properties setters
        addressLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        addressLabel.setLineSpacing(2);
        addressLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell2.setContentView(addressLabel);
        //endregion

        row1.addCell(cell2);


        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //region value const properties setters
        final N4TemplateValueCellView expirationValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        //endregion

        //region value cell special properties setters
        expirationValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        expirationValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //endregion

        //region add cell content
        cell3.setContentView(expirationValue);
        //endregion

        row1.addCell(cell3);
        api.addRow(row1);

//endregion

//region begin row 2 creation
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lineItemsLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        //region text cell special properties setters
        lineItemsLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lineItemsLabel.setLineSpacing(2);
        lineItemsLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell4.setContentView(lineItemsLabel);
        //endregion

        row2.addCell(cell4);


        N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //region value const properties setters
        final N4TemplateValueCellView rfqValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        //endregion

        //region value cell special properties setters
        rfqValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        rfqValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //endregion

        //region add cell content
        cell5.setContentView(rfqValue);
        //endregion

        row2.addCell(cell5);
        api.addRow(row2);

//endregion

//region begin row 3 creation
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //region horizontal divider cell special properties setters
        final N4TemplateHorizontalDividerCellView dividerItemCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // The divider is the only cell centred vertically, since it has no text to align by
        // baseline.
        dividerItemCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        //endregion
        //region add cell content
        cell6.setContentView(dividerItemCell);
        //endregion
        row3.addCell(cell6);
        // Row 3 holds only the divider, so the updater has no region for it and never touches it.
        api.addRow(row3);


        //endregion


        //region begin row 4 creation
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView staffLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        //region text cell special properties setters
        staffLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        staffLabel.setLineSpacing(2);
        staffLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell7.setContentView(staffLabel);
        //endregion

        row4.addCell(cell7);


        N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The date sits in a text cell, not a value cell like the other right-hand cells, while
        // still being aligned right.
        final N4TemplateTextCellView dateValue = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        //region text cell special properties setters
        dateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateValue.setLineSpacing(2);
        dateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell8.setContentView(dateValue);
        //endregion

        row4.addCell(cell8);
        api.addRow(row4);
        //endregion




        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // The returned updater writes into the cells created above. Every call rebuilds all
            // texts and resets temporal value and status level, so nothing from an earlier bound
            // value stays in a cell.
            @Override
            public void updateTemplate(final Object value, final Object layout, final N4TemplateBoxType requestLayout, final N4BasicTemplateStyleSetType styleSet)
            {
                // The value given to this call is cast again here, not the one passed when the
                // rows were built. A value of another type throws ClassCastException, while null
                // passes the cast and fails only when a getter is called on it.
                RequestForQuoteTemplateValue objInput = (RequestForQuoteTemplateValue) value;



                //region update row 0 content
                rfqLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                rfqLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                // A new builder is made per cell on each update, so text from a previous update
                // never piles up in front of the new text.
                N4TemplatePortionBuilder rfqLabelBuilder = new N4TemplatePortionBuilder(objInput);
                // Each branch tests the two supplier fields differently, reading the first
                // argument of whenSetOrNot as a field that must be set and the second as one that
                // must not. Together they cover both set, only the name, only the company, and
                // neither, so exactly one branch adds text.
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierName",null) && N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierCompanyName",null))
                {
                    // When both are set, the company name leads and the supplier name follows a
                    // dot separator. The appendDeemphasis and endDeemphasis calls must bracket the
                    // separator and the name, or the emphasis would run past them.
                    rfqLabelBuilder.appendValue(objInput.getSupplierCompanyName(), null);
                    rfqLabelBuilder.appendDeemphasis();
                    rfqLabelBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    rfqLabelBuilder.appendValue(objInput.getSupplierName(), null);
                    rfqLabelBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierName","supplierCompanyName"))
                {
                    rfqLabelBuilder.appendValue(objInput.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierCompanyName","supplierName"))
                {
                    rfqLabelBuilder.appendValue(objInput.getSupplierCompanyName(), null);
                }
                // With neither supplier field set, the label falls back to the translated RFQ
                // number so the first row is not left empty.
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, null,"supplierName") && N4TemplateBuilderBase.whenSetOrNot(objInput, null,"supplierCompanyName"))
                {
                    // The same key and the same "number" parameter are used for rfqValue in row 2.
                    // Renaming either here means renaming both so the two texts stay alike.
                    rfqLabelBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                    N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objInput,"rfqNumber")));
                }
                rfqLabel.setContent(rfqLabelBuilder.getSpannableText());
                statusValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                statusValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder statusValueBuilder = new N4TemplatePortionBuilder(objInput);
                statusValueBuilder.appendValue(objInput.getStatus(), null);
                statusValue.setContent(statusValueBuilder.getSpannableText());
                //endregion

//region update row 1 content
                addressLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                addressLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder supplierAddressBuilder = new N4TemplatePortionBuilder(objInput);
                supplierAddressBuilder.appendValue(objInput.getSupplierAddress(), null);
                addressLabel.setContent(supplierAddressBuilder.getSpannableText());
                expirationValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                expirationValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder expirationValueBuilder = new N4TemplatePortionBuilder(objInput);
                expirationValueBuilder.appendValue(objInput.getExpirationDate(), null);
                expirationValue.setContent(expirationValueBuilder.getSpannableText());
                //endregion

//region update row 2 content
                lineItemsLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
                lineItemsLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,StatusLevel.NONE));
                N4TemplatePortionBuilder lineItemsLabelBuilder = new N4TemplatePortionBuilder(objInput);
                lineItemsLabelBuilder.appendValue(objInput.getLineItems(), null);
                lineItemsLabel.setContent(lineItemsLabelBuilder.getSpannableText());
                rfqValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                rfqValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder rfqValueBuilder = new N4TemplatePortionBuilder(objInput);
                // The RFQ number is read by path "rfqNumber" through PathSelector, not by a
                // getter, so renaming that property breaks this lookup without a compile error.
                rfqValueBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                        N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objInput,"rfqNumber")));
                rfqValue.setContent(rfqValueBuilder.getSpannableText());

                //endregion

//region update row 4 content
                staffLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
                staffLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,StatusLevel.NONE));
                N4TemplatePortionBuilder staffLabelBuilder = new N4TemplatePortionBuilder(objInput);
                // The icon is appended first, so it appears before the staff person's name in the
                // same text.
                staffLabelBuilder.appendIcon("UserAccount", false);
                staffLabelBuilder.appendValue(objInput.getStaffPersonName(), null);
                staffLabel.setContent(staffLabelBuilder.getSpannableText());
                dateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
                dateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,StatusLevel.NONE));
                N4TemplatePortionBuilder dateValueBuilder = new N4TemplatePortionBuilder(objInput);
                dateValueBuilder.appendValue(objInput.getRfqDate(), null);
                dateValue.setContent(dateValueBuilder.getSpannableText());
                //endregion

            }
        };

    }

}
