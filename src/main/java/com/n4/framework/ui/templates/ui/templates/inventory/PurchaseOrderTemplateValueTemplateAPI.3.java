package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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
 * Builds the placard list layout for a PurchaseOrderTemplateValue in the draft variant that shows
 * the supplier address. Each call creates the layout once, and the returned provider only fills it
 * with content.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase{
    /**
    *Content provider for com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue PurchaseOrderPLACARD_LIST PurchaseOrderDraft_withSupplierAddress
    **/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1
    (N4TemplateRowAPI api, Object value, Object nextValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType ss){
        // Rows are built once here, and all content is set later in updateTemplate. The cell views
        // are therefore held in final locals that the anonymous provider captures.
        Context viewContext = api.getViewContext();
        final PurchaseOrderTemplateValue presentationValue = (PurchaseOrderTemplateValue) value;

        // Five rows are added: primary, secondary, additional, a divider, and context. The updater
        // reaches cells through the captured variables, not by row index, so reordering rows here
        // needs no change below.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellModel;
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryLabel.setLineSpacing(2);
        primaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(primaryLabel);
        row.addCell(cellModel);

        // Each of the first three rows pairs an AUTO_SIZE, left-aligned label cell with a
        // CONTENT_SIZE, right-aligned value cell. All of them sit on the text baseline so both
        // sides line up.
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.
            CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(primaryValue);
        row.addCell(cellModel);

        api.addRow(row);


        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI
            .CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryLabel.setLineSpacing(2);
        secondaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(secondaryLabel);
        row.addCell(cellModel);

        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(secondaryValue);
        row.addCell(cellModel);

        api.addRow(row);


        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalLabel.setLineSpacing(2);
        additionalLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(additionalLabel);
        row.addCell(cellModel);

        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This value cell uses the DERIVED formatting class, unlike the PRIMARY and SECONDARY
        // value cells above.
        final N4TemplateValueCellView additionalValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        additionalValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        additionalValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(additionalValue);
        row.addCell(cellModel);

        api.addRow(row);


        // horizontal divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row holds a single vertically centered cell with no content. The updater
        // never touches it.
        N4TemplateHorizontalDividerCellView dividerModel = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerModel.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellModel.setContentView(dividerModel);
        row.addCell(cellModel);
        api.addRow(row);


        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextLabel = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI
            .CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextLabel.setLineSpacing(2);
        contextLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(contextLabel);
        row.addCell(cellModel);

        // The right side of the context row is a text cell rather than a value cell, so it takes
        // line spacing and CONTEXT formatting like its label.
        cellModel = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextValue = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contextValue.setLineSpacing(2);
        contextValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellModel.setContentView(contextValue);
        row.addCell(cellModel);

        api.addRow(row);


        // Every update creates new portion builders, so no text from a previous value carries over
        // into the reused cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object nextValue, N4TemplateBoxType box,N4BasicTemplateStyleSetType ss){
                // value must be a PurchaseOrderTemplateValue; any other non-null type throws
                // ClassCastException here.
                final PurchaseOrderTemplateValue presentationValue = (PurchaseOrderTemplateValue) value;
                primaryLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryLabelB  = new N4TemplatePortionBuilder(presentationValue);
                // The four checks below cover the combinations of supplierName and
                // supplierCompanyName as reported by whenSetOrNot. When both pass, the company
                // name comes first, followed by a de-emphasised dot and the supplier name.
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierName", null) 
                    && N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierCompanyName", null)){
                    primaryLabelB.appendValue( presentationValue.getSupplierCompanyName(), null);
                    primaryLabelB.appendDeemphasis();
                    primaryLabelB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLabelB.appendValue( presentationValue.getSupplierName(), null);
                    primaryLabelB.endDeemphasis();
                }
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierName", "supplierCompanyName")){
                    primaryLabelB.appendValue( presentationValue.getSupplierName(), null);
                }
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, "supplierCompanyName", "supplierName")){
                    primaryLabelB.appendValue( presentationValue.getSupplierCompanyName(), null);
                }
                // The draft text is used when both supplier fields sit in the second position of
                // whenSetOrNot.
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue, null, "supplierName") 
                    && N4TemplateBuilderBase.whenSetOrNot(presentationValue, null, "supplierCompanyName")){
                    primaryLabelB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                }
                primaryLabel.setContent(primaryLabelB.getSpannableText());

                primaryValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueB  = new N4TemplatePortionBuilder(presentationValue);
                      // The amount is appended without any whenSetOrNot check. The same holds for
                      // the supplier address, delivery date and line items below.
                      primaryValueB.appendValue( presentationValue.getPoAmount(), null);
                primaryValue.setContent(primaryValueB.getSpannableText());

                secondaryLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryLabelB  = new N4TemplatePortionBuilder(presentationValue);
                      secondaryLabelB.appendValue( presentationValue.getSupplierAddress(), null);
                secondaryLabel.setContent(secondaryLabelB.getSpannableText());

                secondaryValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueB  = new N4TemplatePortionBuilder(presentationValue);
                      secondaryValueB.appendValue( presentationValue.getDeliveryDate(), null);
                secondaryValue.setContent(secondaryValueB.getSpannableText());

                additionalLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalLabelB  = new N4TemplatePortionBuilder(presentationValue);
                      additionalLabelB.appendValue( presentationValue.getLineItems(), null);
                additionalLabel.setContent(additionalLabelB.getSpannableText());

                additionalValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                additionalValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalValueB  = new N4TemplatePortionBuilder(presentationValue);
                      // This cell always shows the draft text; no field of the value is checked.
                      additionalValueB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                additionalValue.setContent(additionalValueB.getSpannableText());

                contextLabel.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextLabelB  = new N4TemplatePortionBuilder(presentationValue);


                // The separators are placed so that a dot appears only between parts that are
                // shown. The RFQ part ends with its own dot, and the purchaser part starts with
                // one. The delivery address between them is appended without a check.
                if( N4TemplateBuilderBase.whenSetOrNot(presentationValue,"referencedRFQNumber", null)){
                    contextLabelB.appendIcon("RequestForQuote", false);
                    // The RFQ number is passed as the "number" parameter of the translated text.
                    // It is read through PathSelector using the same field name as the check
                    // above.
                    contextLabelB.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr",  N4TemplateBuilderBase.toHashMap("number",PathSelector.select(presentationValue, "referencedRFQNumber")));
                    contextLabelB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                contextLabelB.appendIcon("DeliveryAddress", false);
                contextLabelB.appendValue(presentationValue.getDeliveryAddress(), null);

                if(N4TemplateBuilderBase.whenSetOrNot(presentationValue,"purchaserName", null)){
                    contextLabelB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    contextLabelB.appendIcon("UserAccount", false);
                    contextLabelB.appendValue(presentationValue.getPurchaserName(), null);
                }

                contextLabel.setContent(contextLabelB.getSpannableText());

                contextValue.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextValueB  = new N4TemplatePortionBuilder(presentationValue);
                // The two checks use poLastSavedDate in opposite positions: the first shows the
                // last saved date, and the second shows the not-saved-yet text.
                if(N4TemplateBuilderBase.whenSetOrNot(presentationValue,"poLastSavedDate", null)){
                contextValueB.appendValue(presentationValue.getPoLastSavedDate(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(presentationValue,null, "poLastSavedDate")){
                contextValueB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
                }
                contextValue.setContent(contextValueB.getSpannableText());

            }
        };
    }
}
