/*
 * Maps a template ID and render-function name for IndividualContactDisplayInfo objects to a view
 * builder, which lays out rows and binds contact data into them. getTemplateIDFor picks one of six
 * private static builders and wraps it in a lambda. The caller invokes that lambda to build rows
 * into the given N4TemplateRowAPI. Each builder creates its cells once, adds its rows, and returns
 * a TemplateUpdateProvider whose updateTemplate writes the identity icon, the name and, in some
 * layouts, organization, status or address into the cells it captured. PLACARD_HEADER has two
 * mappings, and the sales-return one runs a JSON transformation on the object to choose between an
 * active and an inactive layout.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import android.content.Context;

import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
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
 * Holds no fields, and every builder is static. Cells live only in the locals that each update
 * provider closes over, so each call of a returned lambda yields its own independent set of cells
 * and provider.
 */
public class IndividualContactDisplayInfoTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a builder lambda, or null when no branch matches. Branches are tested in order with
     * constant-first equals, so a null templateID matches nothing and yields null. A null
     * renderFunctionTypeName accepts the first branch whose template ID matches.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object renderableObject, int sectionIndex, String templateID, int fileTemplateID, String renderFunctionTypeName) {
        // Stays null unless a branch assigns it; the fallback returns below hand back this null.
        N4TemplateAPIFillTemplateView fillTemplateView = null;
        // Example: OUTPUT_ACTIVITY_VALUE with a null render-function name, or with the
        // asActivityValue name, selects the single-row activity layout. The same ID with any other
        // render-function name fails every branch and returns null.
        if ("OUTPUT_ACTIVITY_VALUE".equals(templateID) && (renderFunctionTypeName == null || renderFunctionTypeName.equals("n4.metacompany.contacts.IndividualContactDisplayInfo.asActivityValue"))) {
            // The lambda defers all building: no cell exists until the caller invokes it with a
            // row API, object, identity, box type and style set.
            fillTemplateView = (rowAPI, object, identity, boxType, styleSet) ->
                    fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(rowAPI, object, identity, boxType, styleSet);
            return fillTemplateView;
        } else if ("PLACARD_HEADER".equals(templateID) && (renderFunctionTypeName == null || renderFunctionTypeName.equals("n4.metacompany.contacts.IndividualContactDisplayInfo.asViewHeader"))) {
            fillTemplateView = (rowAPI, object, identity, boxType, styleSet) ->
                    fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(rowAPI, object, identity, boxType, styleSet);
            return fillTemplateView;
        } else if ("OUTPUT_LIST".equals(templateID) && (renderFunctionTypeName == null || renderFunctionTypeName.equals("n4.metacompany.contacts.IndividualContactDisplayInfo.asOutputLIST"))) {
            fillTemplateView = (rowAPI, object, identity, boxType, styleSet) ->
                    fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asOutputLISTOUTPUT_LISTVariant1(rowAPI, object, identity, boxType, styleSet);
            return fillTemplateView;
        } else if ("EDIT_DOUBLE_LINE".equals(templateID) && (renderFunctionTypeName == null || renderFunctionTypeName.equals("n4.metacompany.contacts.IndividualContactDisplayInfo.asEditDoubleLine"))) {
            fillTemplateView = (rowAPI, object, identity, boxType, styleSet) ->
                    fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(rowAPI, object, identity, boxType, styleSet);
            return fillTemplateView;
        } else if ("PLACARD_HEADER".equals(templateID) && (renderFunctionTypeName == null || renderFunctionTypeName.equals("n4.metacompany.contacts.IndividualContactDisplayInfo.ForSalesReturn"))) {
            // Picks the active or inactive variant from customerRole.isActiveCustomer
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##customerRole.isActiveCustomer\"},true]},\"active\",\"inactive\"]}");
            // A null from parsing is reported as an IllegalArgumentException rather than as a null
            // builder, so a broken embedded expression surfaces at selection time.
            if (transformation == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                // The Select path in the expression starts with obj, and this map binds that key
                // to the renderable object. The object is also passed directly as the transform
                // input.
                Map<String, Object> variables = new HashMap<>();
                variables.put("obj", renderableObject);
                // The cast assumes the transformation yields a String. Per the expression, an
                // isActiveCustomer equal to true gives active, and any other value gives inactive.
                String variant = (String) JSONTransformator.transform(transformation, renderableObject, variables);
                // The variant is fixed when the builder is chosen. A later updateTemplate call
                // with an object whose active flag has changed keeps the same layout and status
                // text until getTemplateIDFor is called again.
                if ("active".equals(variant)) {
                    fillTemplateView = (rowAPI, object, identity, boxType, styleSet) ->
                            fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturnactiveVariant1(rowAPI, object, identity, boxType, styleSet);
                    return fillTemplateView;
                } else if ("inactive".equals(variant)) {
                    fillTemplateView = (rowAPI, object, identity, boxType, styleSet) ->
                            fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturninactiveVariant1(rowAPI, object, identity, boxType, styleSet);
                    return fillTemplateView;
                }

                // Reached when the transformation returns neither string, for example null, so the
                // caller receives no builder.
                return fillTemplateView;
            }
        } else {
            // No pairing of template ID and render-function name matched.
            return fillTemplateView;
        }
    }

    /**
     * Builds one row with a fixed-size, extra-small, centred square image cell followed by an
     * auto-size primary name cell, adds it to rowAPI, and returns the provider that fills those
     * two cells. The row is identical to the one the view-header builder produces.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI rowAPI, Object object, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        IndividualContactDisplayInfo info = (IndividualContactDisplayInfo) object;
        // Every row in every layout here uses RowSpacing M.
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The two null arguments give the cell no image at construction; the picture is set only
        // in updateTemplate, from the identity rather than from the contact info.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        row.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Name text uses size M with PRIMARY formatting, the same in all six layouts.
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        row.addCell(nameCellView);
        // The row must be added here, because the returned provider only rewrites cell content and
        // never adds rows.
        rowAPI.addRow(row);
        // The anonymous provider captures imageCell and nameCell, which is why both are final.
        // Each call rebinds both cells from the updated arguments, not from the object and
        // identity passed when the row was built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updatedObject, Object updatedIdentity, N4TemplateBoxType updatedBoxType, N4BasicTemplateStyleSetType updatedStyleSet) {
                IndividualContactDisplayInfo updatedInfo = (IndividualContactDisplayInfo) updatedObject;
                // The icon ID comes from the identity, not the contact info, so a change of
                // identity alone changes the picture.
                String iconID = N4IconHelper.getIconIDForObject(updatedIdentity);
                imageCell.setIdentityImage(null, updatedIdentity, iconID);
                // chooseValue gets null first and NONE for both remaining arguments. Whatever it
                // returns, the temporal value and status level are set again on every update
                // instead of keeping those from an earlier binding.
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder on each update rebuilds the span text from
                // updatedInfo.getName() rather than adding to earlier text.
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(updatedInfo);
                nameBuilder.appendValue(updatedInfo.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same single row as the activity-value layout, with an XS square image and the
     * primary name, for the PLACARD_HEADER view-header mapping. Its provider binds the same two
     * cells in the same way.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object object, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        IndividualContactDisplayInfo info = (IndividualContactDisplayInfo) object;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        row.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        row.addCell(nameCellView);
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updatedObject, Object updatedIdentity, N4TemplateBoxType updatedBoxType, N4BasicTemplateStyleSetType updatedStyleSet) {
                IndividualContactDisplayInfo updatedInfo = (IndividualContactDisplayInfo) updatedObject;
                // The icon is looked up per update from the updated identity, as in the other
                // layouts.
                String iconID = N4IconHelper.getIconIDForObject(updatedIdentity);
                imageCell.setIdentityImage(null, updatedIdentity, iconID);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(updatedInfo);
                // The name is the only text this header shows.
                nameBuilder.appendValue(updatedInfo.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * The row shape matches the other single-row layouts, but the image cell is size S instead of
     * XS.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asOutputLISTOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, Object object, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        IndividualContactDisplayInfo info = (IndividualContactDisplayInfo) object;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // S is the only difference from the activity-value and view-header rows.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        row.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        row.addCell(nameCellView);
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object updatedObject, final Object updatedIdentity, final N4TemplateBoxType updatedBoxType, final N4BasicTemplateStyleSetType updatedStyleSet) {
                final IndividualContactDisplayInfo updatedInfo = (IndividualContactDisplayInfo) updatedObject;
                String iconID = N4IconHelper.getIconIDForObject(updatedIdentity);
                // The image cell is refreshed on every update, even when only the name has
                // changed.
                imageCell.setIdentityImage(null, updatedIdentity, iconID);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(updatedInfo);
                nameBuilder.appendValue(updatedInfo.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds two rows. The first holds a medium, top-aligned image that spans both rows and the
     * primary name. The second holds an empty first cell and the secondary organization text. The
     * provider fills name and organization separately.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object object, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        IndividualContactDisplayInfo info = (IndividualContactDisplayInfo) object;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // AUTO_SIZE here, where every other layout puts the image in a FIX_SIZE cell.
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image is top-aligned here, where every other layout centres it.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The span of 2 is paired with the null first cell of secondRow below. Keep the two in
        // step when changing the layout, so the organization stays in the column under the name.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        row.addCell(nameCellView);
        rowAPI.addRow(row);
        // The second row reaches rowAPI only after the first row has been added.
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the first column, which the two-row image cell occupies.
        secondRow.addCell(null);
        N4TemplateCellView organizationCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting sets the organization apart from the PRIMARY name above it.
        final N4TemplateTextCellView organizationCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        organizationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        organizationCell.setLineSpacing(2);
        organizationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        organizationCellView.setContentView(organizationCell);
        secondRow.addCell(organizationCellView);
        rowAPI.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object updatedObject, final Object updatedIdentity, final N4TemplateBoxType updatedBoxType, final N4BasicTemplateStyleSetType updatedStyleSet) {
                final IndividualContactDisplayInfo updatedInfo = (IndividualContactDisplayInfo) updatedObject;
                String iconID = N4IconHelper.getIconIDForObject(updatedIdentity);
                imageCell.setIdentityImage(null, updatedIdentity, iconID);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(updatedInfo);
                nameBuilder.appendValue(updatedInfo.getName(), null);
                // The name is bound before the organization, each from its own builder, so the two
                // cells never share span text.
                nameCell.setContent(nameBuilder.getSpannableText());
                organizationCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                organizationCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder organizationBuilder = new N4TemplatePortionBuilder(updatedInfo);
                // Unlike the name, the organization is read by selector path from updatedInfo: the
                // organizationName of the first entry in professionalIdentities.
                // N4TemplatePortionBuilder resolves the path.
                organizationBuilder.appendSelector("professionalIdentities[0].organizationName", null);
                organizationCell.setContent(organizationBuilder.getSpannableText());
            }
        };
    }

    /**
     * Active sales-return header: a two-row layout with a small image spanning both rows, the name
     * and a right-aligned status value on the first row, and the address in ADDITIONAL formatting
     * under the name. It differs from the inactive builder only in the translation key of the
     * status text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturnactiveVariant1(N4TemplateRowAPI rowAPI, Object object, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        IndividualContactDisplayInfo info = (IndividualContactDisplayInfo) object;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // Spans both rows, matching the null placeholder that opens secondRow.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        row.addCell(nameCellView);
        N4TemplateCellView statusCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Status goes in a value cell with its own FormattingClass rather than a text cell.
        final N4TemplateValueCellView statusCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        statusCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Name and status both use TEXT_BASELINE alignment on the first row.
        statusCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        statusCellView.setContentView(statusCell);
        row.addCell(statusCellView);
        rowAPI.addRow(row);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Leaves the first column of the second row to the spanning image, so the address sits
        // under the name.
        secondRow.addCell(null);
        N4TemplateCellView addressCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting distinguishes the address from the PRIMARY name and status.
        final N4TemplateTextCellView addressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        addressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        addressCell.setLineSpacing(2);
        addressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        addressCellView.setContentView(addressCell);
        secondRow.addCell(addressCellView);
        rowAPI.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object updatedObject, final Object updatedIdentity, final N4TemplateBoxType updatedBoxType, final N4BasicTemplateStyleSetType updatedStyleSet) {
                final IndividualContactDisplayInfo updatedInfo = (IndividualContactDisplayInfo) updatedObject;
                String iconID = N4IconHelper.getIconIDForObject(updatedIdentity);
                // The identity icon is bound first, then the name, status and address.
                imageCell.setIdentityImage(null, updatedIdentity, iconID);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(updatedInfo);
                nameBuilder.appendValue(updatedInfo.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
                statusCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                statusCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder statusBuilder = new N4TemplatePortionBuilder(updatedInfo);
                // The status text is a fixed translation key, not a field of the contact. Which
                // label appears is decided only by the builder getTemplateIDFor chose.
                statusBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_contacts_individualcontact.active");
                statusCell.setContent(statusBuilder.getSpannableText());
                // Unlike the name and status cells, the address cell passes null as the second
                // chooseValue argument and keeps NONE only as the third.
                addressCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                addressCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder addressBuilder = new N4TemplatePortionBuilder(updatedInfo);
                // The address comes from getAddress on the updated info and is appended the same
                // way as the name.
                addressBuilder.appendValue(updatedInfo.getAddress(), null);
                addressCell.setContent(addressBuilder.getSpannableText());
            }
        };
    }

    /**
     * Mirror of the active builder, selected when the transformation yields inactive. Only the
     * status translation key differs, so a layout change made to one should be made to the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_IndividualContactDisplayInfo_ForSalesReturninactiveVariant1(N4TemplateRowAPI rowAPI, Object object, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        IndividualContactDisplayInfo info = (IndividualContactDisplayInfo) object;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span and the null first cell of secondRow must stay paired, as in the active
        // builder.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);
        N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellView.setContentView(nameCell);
        row.addCell(nameCellView);
        N4TemplateCellView statusCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Same right-aligned PRIMARY value cell as the active layout, so both variants keep an
        // identical shape.
        final N4TemplateValueCellView statusCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        statusCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        statusCellView.setContentView(statusCell);
        row.addCell(statusCellView);
        rowAPI.addRow(row);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        secondRow.addCell(null);
        N4TemplateCellView addressCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView addressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        addressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        addressCell.setLineSpacing(2);
        addressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        addressCellView.setContentView(addressCell);
        secondRow.addCell(addressCellView);
        // Both rows are in place before the provider exists, and updates touch only the captured
        // cells.
        rowAPI.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object updatedObject, final Object updatedIdentity, final N4TemplateBoxType updatedBoxType, final N4BasicTemplateStyleSetType updatedStyleSet) {
                final IndividualContactDisplayInfo updatedInfo = (IndividualContactDisplayInfo) updatedObject;
                String iconID = N4IconHelper.getIconIDForObject(updatedIdentity);
                imageCell.setIdentityImage(null, updatedIdentity, iconID);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(updatedInfo);
                nameBuilder.appendValue(updatedInfo.getName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());
                statusCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                statusCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder statusBuilder = new N4TemplatePortionBuilder(updatedInfo);
                // Inactive label key; this is the only line that differs from the active builder's
                // provider.
                statusBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_contacts_individualcontact.inactive");
                statusCell.setContent(statusBuilder.getSpannableText());
                // The address keeps the same null second argument as in the active layout.
                addressCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                addressCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder addressBuilder = new N4TemplatePortionBuilder(updatedInfo);
                // The address is rebuilt from the updated info on each call, as in the active
                // variant.
                addressBuilder.appendValue(updatedInfo.getAddress(), null);
                addressCell.setContent(addressBuilder.getSpannableText());
            }
        };
    }
}
