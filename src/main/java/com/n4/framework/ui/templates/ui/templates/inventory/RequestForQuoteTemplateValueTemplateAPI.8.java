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

/**
 * Builds the request-for-quote header layout once, from its rows and cells. The returned updater
 * later writes a value's fields into those cells.
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase
{

    /**
     * Creates the rows and cells of the request-for-quote header (header, supplier,
     * line item and staff sections) and returns an updater that fills their content
     * from a value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_noSupplierAddressVariant1(N4TemplateRowAPI api, Object valueObject, Object valueParams, N4TemplateBoxType appearance, N4BasicTemplateStyleSetType styleSet)
    {
        // The eight content cells are locals that the returned updater captures, so each must be
        // assigned exactly once below to stay effectively final. Reassigning one would stop the
        // anonymous class from compiling.
        N4TemplateTextCellView headerLeftCell;
        N4TemplateTextCellView headerRightCell;
        N4TemplateTextCellView supplierLeftCell;
        N4TemplateValueCellView supplierRightCell;
        N4TemplateTextCellView lineLeftCell;
        N4TemplateValueCellView lineRightCell;
        N4TemplateTextCellView staffLeftCell;
        N4TemplateTextCellView staffRightCell;
        Context viewContext = api.getViewContext();
        RequestForQuoteTemplateValue value = ((RequestForQuoteTemplateValue) (valueObject));
        
        //
        //  Header
        //
        N4TemplateRow header = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // In the header, supplier and line item rows, the left cell is AUTO_SIZE and the right
        // cell CONTENT_SIZE. The staff row below uses AUTO_SIZE for both of its cells.
        N4TemplateCellView header_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            headerLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            headerLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Text cells get a line spacing of 2. The value cells in the supplier and line item
            // rows do not call setLineSpacing.
            headerLeftCell.setLineSpacing(2);
            // Text and value cells share TEXT_BASELINE vertical alignment, so the left and right
            // text of a row sit on a common baseline.
            headerLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            header_cell0.setContentView(headerLeftCell);
        }
        header.addCell(header_cell0);

        N4TemplateCellView header_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            headerRightCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            headerRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            headerRightCell.setLineSpacing(2);
            headerRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            header_cell1.setContentView(headerRightCell);
        }
        header.addCell(header_cell1);
        // Rows appear in the order they are added: header, separator, supplier, line items,
        // separator, staff.
        api.addRow(header);

        //
        //  Separator
        //
        N4TemplateRow separator1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView separator1_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The divider is sized by its content with cell size NONE. Its vertical alignment is
            // CENTER, unlike the baseline alignment used by the text rows.
            N4TemplateHorizontalDividerCellView separator1Divider = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                                                                                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            separator1Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator1_cell0.setContentView(separator1Divider);
        }
        separator1.addCell(separator1_cell0);
        api.addRow(separator1);

        //
        //  Supplier [status]
        //
        N4TemplateRow supplier = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView supplier_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            supplierLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            supplierLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            supplierLeftCell.setLineSpacing(2);
            supplierLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            supplier_cell0.setContentView(supplierLeftCell);
        }
        supplier.addCell(supplier_cell0);

        N4TemplateCellView supplier_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            // The right supplier cell is a value cell with PRIMARY formatting; it shows the
            // status. The right line item cell uses SECONDARY formatting for the expiration date.
            supplierRightCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            supplierRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            supplierRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            supplier_cell1.setContentView(supplierRightCell);
        }
        supplier.addCell(supplier_cell1);
        api.addRow(supplier);

        //
        //  Line Items [Validity]
        //
        N4TemplateRow lineItems = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView lineItems_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            lineLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            lineLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lineLeftCell.setLineSpacing(2);
            lineLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            lineItems_cell0.setContentView(lineLeftCell);
        }
        lineItems.addCell(lineItems_cell0);

        N4TemplateCellView lineItems_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            lineRightCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            lineRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            lineRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            lineItems_cell1.setContentView(lineRightCell);
        }
        lineItems.addCell(lineItems_cell1);
        api.addRow(lineItems);

        //
        //  Separator
        //
        N4TemplateRow separator2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView separator2_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateHorizontalDividerCellView separator2Divider = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                                                                                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            separator2Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator2_cell0.setContentView(separator2Divider);
        }
        separator2.addCell(separator2_cell0);
        api.addRow(separator2);

        //
        //  Staff [Date]
        //
        N4TemplateRow staff = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView staff_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            staffLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            staffLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            staffLeftCell.setLineSpacing(2);
            staffLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            staff_cell0.setContentView(staffLeftCell);
        }
        staff.addCell(staff_cell0);

        N4TemplateCellView staff_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            staffRightCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            staffRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            staffRightCell.setLineSpacing(2);
            staffRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            staff_cell1.setContentView(staffRightCell);
        }
        staff.addCell(staff_cell1);
        api.addRow(staff);
        // The updater only refills the cells created above and never adds rows. Calling it again
        // for another value reuses the same views, so every cell's content, temporal value and
        // status must be set on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObject, Object valueParams, N4TemplateBoxType appearance, N4BasicTemplateStyleSetType styleSet)
            {
                // The updater casts the value it is given, not the one captured when the rows were
                // built. A value that is not a RequestForQuoteTemplateValue fails here with a
                // ClassCastException.
                RequestForQuoteTemplateValue value = ((RequestForQuoteTemplateValue) (valueObject));

                //
                //  Header
                //
                headerLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Temporal value and status are reassigned on every update. This way a reused cell
                // does not keep settings from an earlier value.
                headerLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // A fresh builder per cell and per update makes the content replace the previous
                // text rather than add to it.
                N4TemplatePortionBuilder headerLeftCellBuilder = new N4TemplatePortionBuilder(value);
                headerLeftCellBuilder.appendValue(value.getMerchantName(), null);
                headerLeftCell.setContent(headerLeftCellBuilder.getSpannableText());

                headerRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                headerRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder headerRightCellBuilder = new N4TemplatePortionBuilder(value);
                // The "number" placeholder in the translation is filled from the "rfqNumber" path
                // of the value through PathSelector, not from a getter. Renaming that property
                // must also change this path string.
                headerRightCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                headerRightCell.setContent(headerRightCellBuilder.getSpannableText());

                //
                //  Supplier [status]
                //
                supplierLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder supplierLeftCellBuilder = new N4TemplatePortionBuilder(value);

                // The four conditions test supplierName and supplierCompanyName for being set or
                // not set. They cover both set, only the name set, only the company set, and
                // neither set, in that order.
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null))
                {
                    supplierLeftCellBuilder.appendValue(value.getSupplierCompanyName(), null);
                    // Deemphasis is opened after the company name and closed after the supplier
                    // name. So only the dot separator and the name are shown deemphasised, and the
                    // company name keeps primary formatting. Every appendDeemphasis needs its
                    // matching endDeemphasis.
                    supplierLeftCellBuilder.appendDeemphasis();
                    supplierLeftCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    supplierLeftCellBuilder.appendValue(value.getSupplierName(), null);
                    supplierLeftCellBuilder.endDeemphasis();
                }

                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName"))
                    supplierLeftCellBuilder.appendValue(value.getSupplierName(), null);

                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName"))
                    supplierLeftCellBuilder.appendValue(value.getSupplierCompanyName(), null);

                // With neither supplier field set, the supplier line falls back to the request
                // number. It uses the same key and "number" parameter as the header's right cell,
                // so that number then appears twice.
                if(N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName"))
                    supplierLeftCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                
                supplierLeftCell.setContent(supplierLeftCellBuilder.getSpannableText());

                supplierRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder supplierRightCellBuilder = new N4TemplatePortionBuilder(value);
                // The status is passed to appendValue as it is, with no condition. The text shown
                // when it is unset depends on appendValue.
                supplierRightCellBuilder.appendValue(value.getStatus(), null);
                supplierRightCell.setContent(supplierRightCellBuilder.getSpannableText());

                //
                //  Line Items [Validity]
                //
                lineLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder lineLeftCellBuilder = new N4TemplatePortionBuilder(value);
                lineLeftCellBuilder.appendValue(value.getLineItems(), null);
                lineLeftCell.setContent(lineLeftCellBuilder.getSpannableText());

                lineRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lineRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder lineRightCellBuilder = new N4TemplatePortionBuilder(value);
                lineRightCellBuilder.appendValue(value.getExpirationDate(), null);
                lineRightCell.setContent(lineRightCellBuilder.getSpannableText());

                //
                //  Staff [Date]
                //
                staffLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder staffLeftCellBuilder = new N4TemplatePortionBuilder(value);
                // The icon is appended before the staff person's name, so it leads the left staff
                // cell.
                staffLeftCellBuilder.appendIcon("UserAccount", false);
                staffLeftCellBuilder.appendValue(value.getStaffPersonName(), null);
                staffLeftCell.setContent(staffLeftCellBuilder.getSpannableText());

                staffRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder staffRightCellBuilder = new N4TemplatePortionBuilder(value);
                staffRightCellBuilder.appendValue(value.getRfqDate(), null);
                staffRightCell.setContent(staffRightCellBuilder.getSpannableText());
            }

        };
    }

}
