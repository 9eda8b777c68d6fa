package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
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

public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * This builds five rows in a fixed order: title and amount, line items and sales types, the
     * draft label, a divider, then channel or staff and last-saved info. It returns the provider
     * that fills them. The cells carry no content until updateTemplate is called.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_noInvoiceAddressVariant1(N4TemplateRowAPI parent,
                                                                                                                                                                                                                           Object availableObj, Object generatedObj,
                                                                                                                                                                                                                           N4TemplateBoxType boxType,
                                                                                                                                                                                                                           N4BasicTemplateStyleSetType styleType) {
        final Context context = parent.getViewContext();
        // START OF fillTemplateView
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView template = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        template.setLineSpacing(2);
        template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template);
        row.addCell(cellWrapper);
        // The value cell is content-sized, while the text cell beside it is auto-sized and shares
        // the row with it.
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(valueCell);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView template1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        template1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        template1.setLineSpacing(2);
        template1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template1);
        row.addCell(cellWrapper);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(valueCell1);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateValueCellView valueCell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        valueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(valueCell2);
        row.addCell(cellWrapper);
        parent.addRow(row);

        // The divider row holds a single content-sized divider, centred vertically and with cell
        // size NONE.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellWrapper.setContentView(horizontalDividerCell);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView template2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        template2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        template2.setLineSpacing(2);
        template2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template2);
        row.addCell(cellWrapper);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView template3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        template3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        template3.setLineSpacing(2);
        template3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template3);
        row.addCell(cellWrapper);
        parent.addRow(row);

        // The returned provider keeps the cells built above and rewrites all six each time
        // updateTemplate runs. Every call to fillTemplateView builds new rows, so it must run once
        // per parent, and updates must go through this provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object availableObj, Object generatedObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // This cast throws ClassCastException unless availableObj is a
                // SalesOfferTemplateValue. generatedObj, boxType and styleType are not read here.
                SalesOfferTemplateValue availableOverload = (SalesOfferTemplateValue) availableObj;
                N4TemplatePortionBuilder builder;

                template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // builder0 is kept apart from the shared builder variable because its content
                // depends on the branches below. It is used only for the title cell.
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(availableOverload);
                // The first field name passed to whenSetOrNot is checked as set and the second as
                // not set, with null skipping that check. Read that way, this branch shows the
                // customer name only when no company name exists, and the next branch is its
                // mirror.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerName", "customerCompanyName")) {
                    builder0.appendValue(availableOverload.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerCompanyName", "customerName")) {
                    builder0.appendValue(availableOverload.getCustomerCompanyName(), null);
                }
                // Both names present gives "name · company" with the company part de-emphasised.
                // This branch cannot overlap the two single-name branches above, so no name is
                // appended twice.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerCompanyName", null)) {
                    builder0.appendValue(availableOverload.getCustomerName(), null);
                    // appendDeemphasis must be paired with endDeemphasis after the company name.
                    // Otherwise the dimmed styling would not be closed.
                    builder0.appendDeemphasis();
                    builder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder0.appendValue(availableOverload.getCustomerCompanyName(), null);
                    builder0.endDeemphasis();
                }
                // The offer number stands in for the title only when both names are absent. If the
                // number is also missing, the branch below appends the noOfferNumber text instead,
                // so builder0 never ends up empty through these checks.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "customerCompanyName")) {
                    builder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(availableOverload, "offerNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "offerNumber")) {
                    builder0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                }
                template.setContent(builder0.getSpannableText());
                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder is created for each cell, so no text from an earlier cell leaks
                // into the next.
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getAmount(), null);
                valueCell.setContent(builder.getSpannableText());
                template1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                template1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getLineItems(), null);
                template1.setContent(builder.getSpannableText());
                valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getListOfSalesTypes(), null);
                valueCell1.setContent(builder.getSpannableText());
                valueCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                // The draft row always shows the same translated label and reads no field of the
                // offer.
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");
                valueCell2.setContent(builder.getSpannableText());
                template2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                template2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                // The SalesOffer icon precedes the channel name whatever the staff branch below
                // decides.
                builder.appendIcon("SalesOffer", false);
                builder.appendValue(availableOverload.getSalesChannelName(), null);

                // The dot separator and user icon are appended only together with a staff name.
                // Without a staff name, the row ends after the sales channel with no trailing dot.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "staffMemberName", null)) {
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendIcon("UserAccount", false);
                    builder.appendValue(availableOverload.getStaffMemberName(), null);
                }
                template2.setContent(builder.getSpannableText());
                template3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                template3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getLastSavedInfo(), null);
                template3.setContent(builder.getSpannableText());
            }
        };


    }

}
