package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Holds the generated builder for the request-for-quote header template. The work is split in two
 * stages: the static method lays out rows and cells once, and the provider it returns writes data
 * into those cells on every update.
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows of the request-for-quote draft header (with supplier address) and returns
     * the provider that fills the created cells from a {@link RequestForQuoteTemplateValue}.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_withSupplierAddressVariant1(final N4TemplateRowAPI parentRow, Object obj, Object dataList, final N4TemplateBoxType templateBox, final N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = parentRow.getViewContext();
        // The cast throws ClassCastException if obj is not a RequestForQuoteTemplateValue. Here
        // data is only cast; the values themselves are read later in updateTemplate.
        RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue)obj;
        N4TemplateCellView contentCell;
        N4TemplateRow row;
        // These locals are final so the anonymous provider returned below can capture them. Each
        // one is assigned exactly once while its cell is built.
        final N4TemplateTextCellView merchantName;
        final N4TemplateTextCellView draft;
        final N4TemplateTextCellView supplierName;
        final N4TemplateValueCellView supplierDraft;
        final N4TemplateTextCellView supplierAddress;
        final N4TemplateValueCellView expirationDate;
        final N4TemplateTextCellView lineItems;
        final N4TemplateTextCellView staffPersonName;
        final N4TemplateTextCellView rfqLastSavedDate;
        // The merchant row has its own final variable, while the other rows reuse row. Every
        // reused row is handed to parentRow.addRow before row is reassigned, otherwise that row
        // would be dropped.
        final N4TemplateRow merchantNameRow;

        // Merchant name and draft label
        merchantNameRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            merchantName = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        merchantNameRow.addCell(contentCell);

        // In each two-cell row, the left cell is AUTO_SIZE and the right cell is CONTENT_SIZE,
        // holding the right-aligned draft label or value.
        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            draft = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        merchantNameRow.addCell(contentCell);
        parentRow.addRow(merchantNameRow);

        // Divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // A content-sized divider with CellSize.NONE, centred vertically, separates the
            // merchant line from the supplier block.
            N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            contentCell.setContentView(dividerCellView);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Supplier name and draft label
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            supplierName = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            // Value cells take N4TemplateValueCellView.FormattingClass and get no setLineSpacing
            // call, unlike the text cells around them.
            N4TemplateValueCellView view = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            supplierDraft = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Supplier address and expiration date
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            supplierAddress = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            N4TemplateValueCellView view = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            expirationDate = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Line items
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            lineItems = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            contentCell.setContentView(dividerCellView);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Staff person and last saved date
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            staffPersonName = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);

        // Unlike the other two-cell rows, both staff row cells are AUTO_SIZE. The date cell is
        // kept to the right by its alignment.
        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            rfqLastSavedDate = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // The provider keeps the cell views captured in the final locals above. Updates only
        // change what those cells show and never add or remove rows, so the layout built above is
        // fixed for the life of the provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updatedObj, Object valueList, N4TemplateBoxType updatedTemplateBox, N4BasicTemplateStyleSetType updatedTemplateStyleSet) {
                // The cast fails with ClassCastException if the update passes any other type. The
                // provider assumes updatedObj is always the same type as the object the layout was
                // built for.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue)updatedObj;

                // Temporal value and status are set on every update, before content, so values
                // left by an earlier object are overwritten rather than kept.
                merchantName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                merchantName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Each cell gets its own new builder, so portions appended for one cell never
                // carry into the next.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getMerchantName(), null);
                merchantName.setContent(builder.getSpannableText());

                draft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                draft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
                draft.setContent(builder.getSpannableText());

                // Supplier cells pass TemporalValue.NONE as the second chooseValue argument, where
                // the merchant cells pass null. The last argument is NONE in both cases.
                supplierName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);

                // Both set: company name, then the de-emphasized supplier name
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null)
                    && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                    // De-emphasis opens before the dot separator and closes after the supplier
                    // name. The company name keeps normal weight, while the separator and the
                    // person's name are shown muted.
                    builder.appendDeemphasis();
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(value.getSupplierName(), null);
                    // This must stay paired with appendDeemphasis above, so the muted span ends
                    // with the supplier name.
                    builder.endDeemphasis();
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                    builder.appendValue(value.getSupplierName(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                }

                // Neither set: fall back to the draft label
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName")
                    && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                    builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
                }
                supplierName.setContent(builder.getSpannableText());

                supplierDraft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierDraft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
                supplierDraft.setContent(builder.getSpannableText());

                supplierAddress.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierAddress.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSupplierAddress(), null);
                supplierAddress.setContent(builder.getSpannableText());

                expirationDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                expirationDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getExpirationDate(), null);
                expirationDate.setContent(builder.getSpannableText());

                lineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getLineItems(), null);
                lineItems.setContent(builder.getSpannableText());

                staffPersonName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffPersonName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The icon is appended before the value, so it leads the staff person's name.
                builder.appendIcon("UserAccount", false);
                builder.appendValue(value.getStaffPersonName(), null);
                staffPersonName.setContent(builder.getSpannableText());

                rfqLastSavedDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                rfqLastSavedDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);

                // These two checks are complementary on rfqLastSavedDate. A saved date is shown as
                // is, and an unsaved draft gets the notSavedYet label instead, so the cell is
                // never blank.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "rfqLastSavedDate", null)) {
                    builder.appendValue(value.getRfqLastSavedDate(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "rfqLastSavedDate")) {
                    builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
                }
                rfqLastSavedDate.setContent(builder.getSpannableText());
            }
        };
    }

}
