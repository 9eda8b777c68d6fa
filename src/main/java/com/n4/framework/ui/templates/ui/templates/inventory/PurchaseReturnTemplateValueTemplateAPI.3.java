package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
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
 * Lays out the purchase return template: adds the rows and cells to the
 * template API and supplies the provider that fills those cells with values
 * from a purchase return.
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the template's five rows on templateApi and returns the provider that fills them.
     * Apart from the row API, the arguments are not read while building the layout. The value used
     * for content arrives later, through updateTemplate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_withSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateApi, Object valueUntyped, Object restrictedToLevelUntyped, N4TemplateBoxType boxTypePreference, N4BasicTemplateStyleSetType backgroundSelection) {
        // create cell views
        final Context context = templateApi.getViewContext();
        final PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) valueUntyped;
        // These are final so the anonymous provider below can capture them. Each one is assigned
        // exactly once inside the block.
        final N4TemplateTextCellView primaryLabelCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView secondaryLabelCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView additionalLabelCell;
        final N4TemplateValueCellView additionalValueCell;
        final N4TemplateTextCellView contextLabelCell;
        final N4TemplateTextCellView contextValueCell;
        {
            // The row and cellView variables are reused for every row. Each row must be passed to
            // addRow only after all of its cells are added. Rows go in this order: primary,
            // secondary, additional, divider, context.
            N4TemplateRow row;
            N4TemplateCellView cellView;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            // Label and value in a row both align to the text baseline, so mixed formatting
            // classes still sit on one line.
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryLabelCell);
            row.addCell(cellView);
            // The value side uses CONTENT_SIZE, while the label beside it uses AUTO_SIZE.
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryLabelCell);
            row.addCell(cellView);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            additionalLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            additionalLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalLabelCell.setLineSpacing(2);
            additionalLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(additionalLabelCell);
            row.addCell(cellView);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The value in this row uses the DERIVED formatting class, while its label uses
            // ADDITIONAL.
            additionalValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            additionalValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(additionalValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The divider gets a row of its own, between the additional row and the context row.
            N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(horizontalDividerCell);
            row.addCell(cellView);

            templateApi.addRow(row);

            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(contextLabelCell);
            row.addCell(cellView);
            // Unlike the other value cells, the context value is a text cell with AUTO_SIZE. It
            // only ever receives a date or a translated string.
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextValueCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contextValueCell.setLineSpacing(2);
            contextValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(contextValueCell);
            row.addCell(cellView);

            templateApi.addRow(row);
        }

        // create update provider that will associate data with cell views
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // This adds no rows and creates no cells. Every call writes into the same eight cells
            // captured above, and each block starts from a new portion builder, so no text carries
            // over from an earlier call.
            @Override
            public void updateTemplate(Object valueUntyped, Object restrictedToLevelUntyped, N4TemplateBoxType boxTypePreference, N4BasicTemplateStyleSetType backgroundSelection) {

                final PurchaseReturnTemplateValue value;

                // Any other type throws ClassCastException here. A null value passes the cast but
                // cannot get past the getter calls below.
                value = (PurchaseReturnTemplateValue)valueUntyped;

                // update provider for cell: primaryLabel
                {
                    primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The four checks below read as pairs of one field that must be set and one
                    // that must not, with null meaning no condition. Between them they cover every
                    // combination of supplier name and supplier company name, so exactly one
                    // branch adds text. With company C and supplier S both set, the label reads "C
                    // · S", with "· S" deemphasised.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                        portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                        portionBuilder.appendDeemphasis();
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder.appendValue(value.getSupplierName(), null);
                        portionBuilder.endDeemphasis();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                        portionBuilder.appendValue(value.getSupplierName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                        portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                    }
                    // With neither supplier field set, the label shows the translated draft text
                    // instead of staying empty.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                    }

                    primaryLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: primaryValue
                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    portionBuilder.appendValue(value.getPrimaryValue(), null);
                    primaryValueCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: secondaryLabel
                {
                    secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The delivery address goes to the secondary label, and the return types go to
                    // the secondary value.
                    portionBuilder.appendValue(value.getSupplierDeliveryAddress(), null);
                    secondaryLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: secondaryValue
                {
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    portionBuilder.appendValue(value.getReturnTypes(), null);
                    secondaryValueCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: additionalLabel
                {
                    additionalLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The line items fill the label side of the additional row.
                    portionBuilder.appendValue(value.getLineItems(), null);
                    additionalLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: additionalValue
                {
                    additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // This cell always shows the draft text, whatever the value holds, unlike the
                    // primary label, which uses it only when both supplier fields are missing.
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                    additionalValueCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: contextLabel
                {
                    contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The delivery address is shown with its icon only when the field is set.
                    // Otherwise the cell may hold just the purchaser part, or nothing at all.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {
                        portionBuilder.appendIcon("DeliveryAddress", false);
                        portionBuilder.appendValue(value.getDeliveryAddress(), null);
                    }
                    // The dot is added only when both the delivery address and the purchaser name
                    // are present, so the text never starts or ends with a separator. With only
                    // the purchaser set, it reads as the user icon followed by the name.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                        portionBuilder.appendIcon("UserAccount", false);
                        portionBuilder.appendValue(value.getPurchaserName(), null);
                    }
                    contextLabelCell.setContent(portionBuilder.getSpannableText());
                }

                // update provider for cell: contextValue
                {
                    contextValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                    // The saved date and the not-saved-yet text use opposite conditions on the
                    // same field, so exactly one of them fills the cell.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "prLastSavedDate", null)) {
                        portionBuilder.appendValue(value.getPrLastSavedDate(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "prLastSavedDate")) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");
                    }
                    contextValueCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
}
