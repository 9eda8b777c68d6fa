/*
 * Builds row-based card layouts for ContactCustomerCollectionTemplateValue items and picks one of
 * five layouts from the item's variantID. getTemplateIDFor accepts three template IDs when the
 * model id matches or is absent. It reads variantID through a JSONTransformator expression and
 * returns a lambda bound to one of five private builders, or null when nothing matches. Each
 * builder creates its cell views once, adds them to the row API in order, and returns a
 * TemplateUpdateProvider that captures those cells. Calls to updateTemplate on that provider then
 * fill the captured cells from a data object, so the layout must be built before any update.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerCollectionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no fields of its own. All per-layout state lives in the cell views that each builder
 * captures inside the provider it returns.
 */
public class ContactCustomerCollectionTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a filler for the request, or null. Both guards must pass. For example, templateID
     * "OUTPUT_LIST" with a null modelId goes on to the variant check. "PLACARD_CARD" with any
     * other non-null modelId returns null without evaluating variantID.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int position, String templateID, int viewBoxType, String modelId) {

        // A null modelId counts as a match, so the variant check runs for any model when the
        // caller supplies none. All three accepted template IDs lead to the same five builders.
        if (("PLACARD_CARD".equals(templateID) || "PLACARD_LIST".equals(templateID) || "OUTPUT_LIST".equals(templateID)) &&
                (modelId == null || modelId.equals("n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue.ContactCustomerCollection"))) {
            // Selection expression in JTL form. The obj name in it is the key placed into vars
            // below, so renaming one means renaming the other.
            String jsonVariantID = "{\"Select\":\"obj##variantID\"}";
            // The expression is parsed again on every call. A null parse result is turned into an
            // IllegalArgumentException at the next step, before transform is reached.
            JSONTransformator.JTLElement jTLRootElement = JSONTransformator.transformationFromJSON(jsonVariantID);
            if (jTLRootElement == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            Map<String, Object> vars = new HashMap<>();
            // Binds the item under the name obj so the expression can resolve it.
            vars.put("obj", data);
            // The result is cast to String, so a transform that yields any other non-null type
            // throws ClassCastException here. A null result passes the cast and matches none of
            // the branches, so the method falls through to null.
            String jtlResult = (String) JSONTransformator.transform(jTLRootElement, data, vars);
            // Comparisons are exact and case-sensitive. For example, "Generic_IndividualContact"
            // selects the individual builder, while "generic_individualcontact" falls through to
            // null. The variant is chosen from the data seen now, not from the data passed later
            // to the lambda.
            if ("Generic_IndividualContact".equals(jtlResult)) {
                // The lambda forwards its own five arguments to the builder by position, so its
                // third and fourth parameters arrive as the builder's growPosition and boxType. It
                // captures nothing from this call, so the builder receives data2, not the data
                // inspected above.
                return (api, data2, position2, templateID2, listBoxType) -> fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionGeneric_IndividualContactVariant1(api, data2, position2, templateID2, listBoxType);
            } else if ("Generic_OrganizationContact".equals(jtlResult)) {
                return (api, data2, position2, templateID2, listBoxType) -> fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionGeneric_OrganizationContactVariant1(api, data2, position2, templateID2, listBoxType);
            } else if ("Generic_PlaceholderCustomer".equals(jtlResult)) {
                return (api, data2, position2, templateID2, listBoxType) -> fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionGeneric_PlaceholderCustomerVariant1(api, data2, position2, templateID2, listBoxType);
            } else if ("Discreet_IndividualContact".equals(jtlResult)) {
                return (api, data2, position2, templateID2, listBoxType) -> fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionDiscreet_IndividualContactVariant1(api, data2, position2, templateID2, listBoxType);
            } else if ("Discreet_OrganizationContact".equals(jtlResult)) {
                return (api, data2, position2, templateID2, listBoxType) -> fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionDiscreet_OrganizationContactVariant1(api, data2, position2, templateID2, listBoxType);
            }
        }
        // Reached for an unaccepted template ID, a non-matching modelId, or a variantID outside
        // the five names above.
        return null;
    }


    /**
     * Builds the three-row individual-contact layout and returns the provider that fills it. Row
     * one holds a square image spanning all three rows, the name with a badge, and a right-aligned
     * labelled primary value. Row two holds secondary info and a labelled secondary value. Row
     * three holds additional info. Rows are added to api in the order 101, 201, 301.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionGeneric_IndividualContactVariant1(N4TemplateRowAPI api, Object argData, Object growPosition, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetTyp) {
        // Every cell view is created with this context, so api must be able to supply one when the
        // builder runs.
        Context viewContext = api.getViewContext();
        ContactCustomerCollectionTemplateValue data = (ContactCustomerCollectionTemplateValue) argData;

        // All three rows use the same RowSpacing.M.
        N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image column is the only FIX_SIZE cell. The name column is AUTO_SIZE and the value
        // column is CONTENT_SIZE.
        N4TemplateCellView templateCell_101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder key is given at construction. updateTemplate passes the same key again
        // together with the model's image.
        N4TemplateImageCellView imageCell_101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
        imageCell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCell_101.setContentView(imageCell_101);
        // A span of 3 covers rows 101, 201 and 301. The null first cell in rows 201 and 301 keeps
        // their text cells out of the spanned column, so adding or removing a row means changing
        // this span too.
        templateCell_101.setRowSpan(3);
        row_101.addCell(templateCell_101);
        N4TemplateCellView templateCell_102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 and TEXT_BASELINE alignment are set on every text cell, and value cells
        // share the baseline alignment.
        textCell_102.setLineSpacing(2);
        textCell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_102.setContentView(textCell_102);
        row_101.addCell(templateCell_102);
        N4TemplateCellView templateCell_103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell_103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Right-aligned, so the value sits opposite the left-aligned name in the same row.
        valueCell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_103.setContentView(valueCell_103);
        row_101.addCell(templateCell_103);
        // The row is handed to api only after all its cells are added.
        api.addRow(row_101);
        N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the first column, which the image cell of row 101 spans.
        row_201.addCell(null);
        N4TemplateCellView templateCell_202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_202.setLineSpacing(2);
        textCell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_202.setContentView(textCell_202);
        row_201.addCell(templateCell_202);
        N4TemplateCellView templateCell_203 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell_203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell_203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_203.setContentView(valueCell_203);
        row_201.addCell(templateCell_203);
        api.addRow(row_201);
        N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row 201; row three also sits inside the image's three-row span.
        row_301.addCell(null);
        N4TemplateCellView templateCell_302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_302.setLineSpacing(2);
        textCell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_302.setContentView(textCell_302);
        row_301.addCell(templateCell_302);
        api.addRow(row_301);

        // The anonymous provider holds the cell views created above. Each updateTemplate call
        // rewrites the image, content, status and temporal value of every captured cell from its
        // own data argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object argData2, Object argGrowPosition2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType2) {
                // argData2 must be a ContactCustomerCollectionTemplateValue; any other type makes
                // this cast throw ClassCastException.
                ContactCustomerCollectionTemplateValue data2 = (ContactCustomerCollectionTemplateValue) argData2;
                // argGrowPosition2 goes straight to the image cell together with the same
                // placeholder key used at construction.
                imageCell_101.setImage(data2.getIdentityImage(), argGrowPosition2, "IdentityPlaceholderContactsIndividualcontact");
                // Only constants reach chooseValue here, so no model field controls the name
                // cell's temporal value or status level.
                textCell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh portion builder is made for each cell on each update, and the spannable
                // text keeps the order of the append calls.
                N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(data2);
                portionBuilder_102.appendValue(data2.getName(), null);
                // appendBadge(false) and endBadge enclose the badge info, so it follows the name
                // as a separate badge portion. The two calls must stay paired.
                portionBuilder_102.appendBadge(false);
                portionBuilder_102.appendValue(data2.getBadgeInfo(), null);
                portionBuilder_102.endBadge();
                textCell_102.setContent(portionBuilder_102.getSpannableText());
                valueCell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value's status comes from getPrimaryValueStatusLevel, with
                // StatusLevel.NONE as the last argument. This differs from the constant-only calls
                // used for the text cells.
                valueCell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(data2.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_103 = new N4TemplatePortionBuilder(data2);
                // appendLabel and endLabel enclose the label text, so the label portion comes
                // first and the primary value is appended after it in the same cell.
                portionBuilder_103.appendLabel();
                portionBuilder_103.appendValue(data2.getPrimaryValueLabel(), null);
                portionBuilder_103.endLabel();
                portionBuilder_103.appendValue(data2.getPrimaryValue(), null);
                valueCell_103.setContent(portionBuilder_103.getSpannableText());
                textCell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(data2);
                portionBuilder_202.appendValue(data2.getSecondaryInfo(), null);
                textCell_202.setContent(portionBuilder_202.getSpannableText());
                valueCell_203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Mirrors the primary value cell: the status level comes from the model, and the
                // label is enclosed before the value.
                valueCell_203.setStatusLevel(N4TemplateBuilderBase.chooseValue(data2.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_203 = new N4TemplatePortionBuilder(data2);
                portionBuilder_203.appendLabel();
                portionBuilder_203.appendValue(data2.getSecondaryValueLabel(), null);
                portionBuilder_203.endLabel();
                portionBuilder_203.appendValue(data2.getSecondaryValue(), null);
                valueCell_203.setContent(portionBuilder_203.getSpannableText());
                // For the additional-info cell the second chooseValue argument is null, where the
                // other text cells pass NONE. Only the third argument is a constant.
                textCell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(data2);
                // getAdditionalInfo feeds row three, the last row inside the image's span.
                portionBuilder_302.appendValue(data2.getAdditionalInfo(), null);
                textCell_302.setContent(portionBuilder_302.getSpannableText());
            }
        };
    }

    /**
     * Builds the same three-row, three-column layout and binding as the individual-contact
     * builder. Only the placeholder image key differs, both at construction and in setImage.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionGeneric_OrganizationContactVariant1(N4TemplateRowAPI api, Object argData, Object growPosition, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetTyp) {
        Context viewContext = api.getViewContext();
        ContactCustomerCollectionTemplateValue data = (ContactCustomerCollectionTemplateValue) argData;

        N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell_101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Organization placeholder key; it must stay equal to the key passed to setImage in
        // updateTemplate below.
        N4TemplateImageCellView imageCell_101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
        imageCell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCell_101.setContentView(imageCell_101);
        // A span of 3 matches the three rows added below, each of which starts with a null first
        // cell.
        templateCell_101.setRowSpan(3);
        row_101.addCell(templateCell_101);
        N4TemplateCellView templateCell_102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_102.setLineSpacing(2);
        textCell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_102.setContentView(textCell_102);
        row_101.addCell(templateCell_102);
        N4TemplateCellView templateCell_103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell_103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_103.setContentView(valueCell_103);
        row_101.addCell(templateCell_103);
        api.addRow(row_101);
        N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column the image spans.
        row_201.addCell(null);
        N4TemplateCellView templateCell_202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_202.setLineSpacing(2);
        textCell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_202.setContentView(textCell_202);
        row_201.addCell(templateCell_202);
        N4TemplateCellView templateCell_203 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell_203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell_203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_203.setContentView(valueCell_203);
        row_201.addCell(templateCell_203);
        // Row 201 carries both the secondary info and the labelled secondary value, as in the
        // individual layout.
        api.addRow(row_201);
        N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_301.addCell(null);
        N4TemplateCellView templateCell_302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_302.setLineSpacing(2);
        textCell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_302.setContentView(textCell_302);
        row_301.addCell(templateCell_302);
        api.addRow(row_301);

        // Captures the cell views above. Each update rewrites every one of them from argData2.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object argData2, Object argGrowPosition2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType2) {
                // The cast throws ClassCastException for any data type other than
                // ContactCustomerCollectionTemplateValue.
                ContactCustomerCollectionTemplateValue data2 = (ContactCustomerCollectionTemplateValue) argData2;
                // Uses the same organization placeholder key as the constructor call above.
                imageCell_101.setImage(data2.getIdentityImage(), argGrowPosition2, "IdentityPlaceholderContactsOrganizationcontact");
                textCell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(data2);
                portionBuilder_102.appendValue(data2.getName(), null);
                // Badge portion enclosed by appendBadge(false) and endBadge, appended right after
                // the name.
                portionBuilder_102.appendBadge(false);
                portionBuilder_102.appendValue(data2.getBadgeInfo(), null);
                portionBuilder_102.endBadge();
                textCell_102.setContent(portionBuilder_102.getSpannableText());
                valueCell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level comes from the model's primary value status; the temporal value
                // above uses constants only.
                valueCell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(data2.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_103 = new N4TemplatePortionBuilder(data2);
                // The label is enclosed first, then the primary value is appended, all in one
                // spannable text.
                portionBuilder_103.appendLabel();
                portionBuilder_103.appendValue(data2.getPrimaryValueLabel(), null);
                portionBuilder_103.endLabel();
                portionBuilder_103.appendValue(data2.getPrimaryValue(), null);
                valueCell_103.setContent(portionBuilder_103.getSpannableText());
                textCell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(data2);
                portionBuilder_202.appendValue(data2.getSecondaryInfo(), null);
                textCell_202.setContent(portionBuilder_202.getSpannableText());
                valueCell_203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level also comes from the model.
                valueCell_203.setStatusLevel(N4TemplateBuilderBase.chooseValue(data2.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_203 = new N4TemplatePortionBuilder(data2);
                portionBuilder_203.appendLabel();
                portionBuilder_203.appendValue(data2.getSecondaryValueLabel(), null);
                portionBuilder_203.endLabel();
                portionBuilder_203.appendValue(data2.getSecondaryValue(), null);
                valueCell_203.setContent(portionBuilder_203.getSpannableText());
                // Null second argument here versus NONE in the other text cells, with the same
                // constant last argument.
                textCell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(data2);
                portionBuilder_302.appendValue(data2.getAdditionalInfo(), null);
                textCell_302.setContent(portionBuilder_302.getSpannableText());
            }
        };
    }

    /**
     * Builds a reduced layout. Row one has the image, the name and a labelled primary value. Row
     * two has only secondary info, with no value column. Row three holds a medium space instead of
     * text. The name carries no badge, and the image uses the placeholder-customer key.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionGeneric_PlaceholderCustomerVariant1(N4TemplateRowAPI api, Object argData, Object growPosition, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetTyp) {
        Context viewContext = api.getViewContext();
        ContactCustomerCollectionTemplateValue data = (ContactCustomerCollectionTemplateValue) argData;

        N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell_101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder-customer key; setImage in updateTemplate passes the same string.
        N4TemplateImageCellView imageCell_101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsPlaceholderCustomer");
        imageCell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCell_101.setContentView(imageCell_101);
        // Still spans all three rows even though row two has one fewer cell.
        templateCell_101.setRowSpan(3);
        row_101.addCell(templateCell_101);
        N4TemplateCellView templateCell_102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_102.setLineSpacing(2);
        textCell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_102.setContentView(textCell_102);
        row_101.addCell(templateCell_102);
        N4TemplateCellView templateCell_103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCell_103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_103.setContentView(valueCell_103);
        row_101.addCell(templateCell_103);
        api.addRow(row_101);
        N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the spanned image column.
        row_201.addCell(null);
        N4TemplateCellView templateCell_202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_202.setLineSpacing(2);
        textCell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_202.setContentView(textCell_202);
        row_201.addCell(templateCell_202);
        // Row 201 ends after its text cell. No secondary value cell exists, so updateTemplate
        // below touches none.
        api.addRow(row_201);
        N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps the spacer row's text cell in the second column.
        row_301.addCell(null);
        N4TemplateCellView templateCell_302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_302.setLineSpacing(2);
        textCell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_302.setContentView(textCell_302);
        row_301.addCell(templateCell_302);
        api.addRow(row_301);

        // Captures the cells above. Each update rewrites the image, the name, the primary value,
        // the secondary info and the spacer cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object argData2, Object argGrowPosition2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType2) {
                ContactCustomerCollectionTemplateValue data2 = (ContactCustomerCollectionTemplateValue) argData2;
                // Same placeholder key as at construction.
                imageCell_101.setImage(data2.getIdentityImage(), argGrowPosition2, "IdentityPlaceholderContactsPlaceholderCustomer");
                textCell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(data2);
                // Name alone, without the badge portion used by the other four variants.
                portionBuilder_102.appendValue(data2.getName(), null);
                textCell_102.setContent(portionBuilder_102.getSpannableText());
                valueCell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value still takes its status level from the model, as in the full
                // layouts.
                valueCell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(data2.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_103 = new N4TemplatePortionBuilder(data2);
                // Label enclosed before the primary value in the same cell.
                portionBuilder_103.appendLabel();
                portionBuilder_103.appendValue(data2.getPrimaryValueLabel(), null);
                portionBuilder_103.endLabel();
                portionBuilder_103.appendValue(data2.getPrimaryValue(), null);
                valueCell_103.setContent(portionBuilder_103.getSpannableText());
                textCell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(data2);
                // Secondary info is the only content of row two in this variant.
                portionBuilder_202.appendValue(data2.getSecondaryInfo(), null);
                textCell_202.setContent(portionBuilder_202.getSpannableText());
                textCell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(data2);
                // Row three gets only a medium space portion. getAdditionalInfo is never read, so
                // the ADDITIONAL cell holds just spacing.
                portionBuilder_302.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                textCell_302.setContent(portionBuilder_302.getSpannableText());
            }
        };
    }

    /**
     * Builds the individual-contact layout without either value column. Row one has the image and
     * the name with a badge; rows two and three hold secondary and additional info. No primary or
     * secondary value, label or value status level is read from the model.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionDiscreet_IndividualContactVariant1(N4TemplateRowAPI api, Object argData, Object growPosition, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetTyp) {
        Context viewContext = api.getViewContext();
        ContactCustomerCollectionTemplateValue data = (ContactCustomerCollectionTemplateValue) argData;

        N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell_101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Same placeholder key as the generic individual variant.
        N4TemplateImageCellView imageCell_101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
        imageCell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCell_101.setContentView(imageCell_101);
        // A span of 3 still covers all three rows.
        templateCell_101.setRowSpan(3);
        row_101.addCell(templateCell_101);
        N4TemplateCellView templateCell_102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_102.setLineSpacing(2);
        textCell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_102.setContentView(textCell_102);
        row_101.addCell(templateCell_102);
        // Row 101 has two cells here, image and name, compared with three in the generic variants.
        api.addRow(row_101);
        N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the spanned image column.
        row_201.addCell(null);
        N4TemplateCellView templateCell_202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_202.setLineSpacing(2);
        textCell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_202.setContentView(textCell_202);
        row_201.addCell(templateCell_202);
        // Row two also lacks a value cell, so its text cell is the last one in the row.
        api.addRow(row_201);
        N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_301.addCell(null);
        N4TemplateCellView templateCell_302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_302.setLineSpacing(2);
        textCell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_302.setContentView(textCell_302);
        row_301.addCell(templateCell_302);
        api.addRow(row_301);

        // Captures the image and the three text cells. Each update rewrites all four from
        // argData2.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object argData2, Object argGrowPosition2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType2) {
                ContactCustomerCollectionTemplateValue data2 = (ContactCustomerCollectionTemplateValue) argData2;
                // Placeholder key matches the one given at construction.
                imageCell_101.setImage(data2.getIdentityImage(), argGrowPosition2, "IdentityPlaceholderContactsIndividualcontact");
                textCell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(data2);
                portionBuilder_102.appendValue(data2.getName(), null);
                // Badge info follows the name, enclosed by appendBadge(false) and endBadge.
                portionBuilder_102.appendBadge(false);
                portionBuilder_102.appendValue(data2.getBadgeInfo(), null);
                portionBuilder_102.endBadge();
                textCell_102.setContent(portionBuilder_102.getSpannableText());
                // Only constants reach chooseValue for this cell's temporal value and status
                // level.
                textCell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(data2);
                portionBuilder_202.appendValue(data2.getSecondaryInfo(), null);
                textCell_202.setContent(portionBuilder_202.getSpannableText());
                // Null second argument, as in the other layouts' additional-info cell.
                textCell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(data2);
                // Additional info fills row three, as in the generic layouts.
                portionBuilder_302.appendValue(data2.getAdditionalInfo(), null);
                textCell_302.setContent(portionBuilder_302.getSpannableText());
            }
        };
    }

    /**
     * Organization counterpart of the discreet individual builder. Its rows, cells and bindings
     * are the same, and only the placeholder image key differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionPLACARD_CARDn4_ui_templates_contacts_ContactCustomerCollectionTemplateValue_ContactCustomerCollectionDiscreet_OrganizationContactVariant1(N4TemplateRowAPI api, Object argData, Object growPosition, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetTyp) {
        Context viewContext = api.getViewContext();
        ContactCustomerCollectionTemplateValue data = (ContactCustomerCollectionTemplateValue) argData;

        N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell_101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Organization placeholder key; it must match the key passed to setImage below.
        N4TemplateImageCellView imageCell_101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
        imageCell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCell_101.setContentView(imageCell_101);
        // A span of 3 matches rows 101, 201 and 301.
        templateCell_101.setRowSpan(3);
        row_101.addCell(templateCell_101);
        N4TemplateCellView templateCell_102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_102.setLineSpacing(2);
        textCell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_102.setContentView(textCell_102);
        row_101.addCell(templateCell_102);
        // Row 101 ends after the name cell; there is no primary value column in the discreet
        // layout.
        api.addRow(row_101);
        N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_201.addCell(null);
        N4TemplateCellView templateCell_202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_202.setLineSpacing(2);
        textCell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_202.setContentView(textCell_202);
        row_201.addCell(templateCell_202);
        // Row two holds only the secondary info cell after the null placeholder.
        api.addRow(row_201);
        N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row_301.addCell(null);
        N4TemplateCellView templateCell_302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_302.setLineSpacing(2);
        textCell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell_302.setContentView(textCell_302);
        row_301.addCell(templateCell_302);
        api.addRow(row_301);

        // Captures the image and the three text cells and rewrites each of them on every update.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object argData2, Object argGrowPosition2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType2) {
                // The cast throws ClassCastException when argData2 is not a
                // ContactCustomerCollectionTemplateValue.
                ContactCustomerCollectionTemplateValue data2 = (ContactCustomerCollectionTemplateValue) argData2;
                // Same organization placeholder key as at construction.
                imageCell_101.setImage(data2.getIdentityImage(), argGrowPosition2, "IdentityPlaceholderContactsOrganizationcontact");
                textCell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(data2);
                portionBuilder_102.appendValue(data2.getName(), null);
                // Badge portion enclosed by appendBadge(false) and endBadge, appended after the
                // name.
                portionBuilder_102.appendBadge(false);
                portionBuilder_102.appendValue(data2.getBadgeInfo(), null);
                portionBuilder_102.endBadge();
                textCell_102.setContent(portionBuilder_102.getSpannableText());
                // The secondary info cell uses constant-only temporal and status arguments.
                textCell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(data2);
                portionBuilder_202.appendValue(data2.getSecondaryInfo(), null);
                textCell_202.setContent(portionBuilder_202.getSpannableText());
                // Null second argument here; the last argument is the same constant the other text
                // cells use.
                textCell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(data2);
                // Additional info is appended as the only portion of row three.
                portionBuilder_302.appendValue(data2.getAdditionalInfo(), null);
                textCell_302.setContent(portionBuilder_302.getSpannableText());
            }
        };
    }
}
