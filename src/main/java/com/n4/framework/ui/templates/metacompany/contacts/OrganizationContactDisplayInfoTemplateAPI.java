/*
 * Builds the row layouts that show an organization contact in three display kinds, each with a
 * square identity image, the name and the address. getTemplateIDFor matches the requested type and
 * component name and returns a deferred builder. Calling that builder adds rows to the given row
 * API and returns an updater that keeps the created widgets and refills them from a contact object
 * on each call. For placard headers, a JTL expression evaluated on the value picks the active or
 * inactive variant up front. The two variants differ only in the right-hand status label.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import android.content.Context;

import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state: every method works only on its arguments, so one instance can serve any number
 * of views.
 */
public class OrganizationContactDisplayInfoTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a builder for the first matching type, or null in three cases: the type is not
     * handled, the component name is neither null nor the one expected for that type, or a placard
     * header's expression yields anything but "active" or "inactive". A null componentName accepts
     * any of the three types. The value given here only steers the variant choice. What is shown
     * later is whatever object is passed to the updater's updateTemplate.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object jtlValueObject, int contextValue, String type, int variant, String componentName) {
        // The placard header variant depends on the contact's data, so the expression is evaluated
        // here rather than inside the returned builder.
        if ("PLACARD_HEADER".equals(type) && (componentName==null||componentName.equals("n4.metacompany.contacts.OrganizationContactDisplayInfo.ForSalesReturn"))) {
            // Pick the variant by whether the customer role is active
            String jtlSel0="{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##customerRole.isActiveCustomer\"},true]},\"active\",\"inactive\"]}";
            // The expression text is parsed again on every call. A null parse result means the
            // embedded text could not be read, and it is raised as IllegalArgumentException rather
            // than returning no template.
            JSONTransformator.JTLElement convIf0= JSONTransformator.transformationFromJSON(jtlSel0);
            if (convIf0==null) throw new IllegalArgumentException("Generated JTL is invalid");
            // The value is bound under the name "obj" because the expression's Select path starts
            // with obj##. Renaming one without the other would break the lookup.
            Map<String, Object> params0 = new HashMap<>();
            params0.put("obj",jtlValueObject);
            // The cast to String matches the two string branches of the IfThenElse. Example: a
            // contact whose customer role has isActiveCustomer true yields "active" and gets the
            // active builder. Any other value of that field yields "inactive".
            String result0 = (String)JSONTransformator.transform(convIf0,jtlValueObject, params0);
            if ("active".equals(result0)) return (api, templateValue, imageLoader, actionHandler, styleSet)->{
                return fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturnactiveVariant1(api, templateValue, imageLoader, actionHandler, styleSet);
            };
            // Any other result, such as null, matches neither test and falls through to the final
            // return null.
            if ("inactive".equals(result0)) return (api, templateValue, imageLoader, actionHandler, styleSet)->{
                return fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturninactiveVariant1(api, templateValue, imageLoader, actionHandler, styleSet);
            };
        } else if ("OUTPUT_LIST".equals(type) && (componentName==null||componentName.equals("n4.metacompany.contacts.OrganizationContactDisplayInfo.asOutputLIST"))) return (api, templateValue, imageLoader, actionHandler, styleSet)->{
            return fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_asOutputLISTOUTPUT_LISTVariant1(api, templateValue, imageLoader, actionHandler, styleSet);
        };
        else if ("EDIT_DOUBLE_LINE".equals(type) && (componentName==null||componentName.equals("n4.metacompany.contacts.OrganizationContactDisplayInfo.asEditDoubleLine"))) return (api, templateValue, imageLoader, actionHandler, styleSet)->{
            return fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, templateValue, imageLoader, actionHandler, styleSet);
        };
        // Reached for unknown types, mismatched component names and unmatched placard results.
        return null;
    }
    /**
     * Adds two rows to api and returns an updater bound to the widgets it just created. Each call
     * adds its rows to api again, so call it once per target view. Row 0 holds the image, the name
     * and a right-aligned status label, and row 1 holds the address under the name. Widgets are
     * final locals so the anonymous updater can capture them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturnactiveVariant1(final N4TemplateRowAPI api, Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
        Context ctx=api.getViewContext();
        OrganizationContactDisplayInfo dataValue=(OrganizationContactDisplayInfo)jtlValueObject;

        final N4TemplateRow rowTemplate_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A fixed-size cell with a small (S) square image for the identity picture, vertically
        // centered.
        final N4TemplateCellView cellTemplate_0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView widget_0_0_0;
        widget_0_0_0 = new N4TemplateImageCellView(ctx,N4TemplateCellGraphicAPI.CellSize.S, null, null);
        widget_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        widget_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellTemplate_0_0.setContentView(widget_0_0_0);
        // A span of two rows sets the image beside both the name line and the address line.
        cellTemplate_0_0.setRowSpan(2);
        rowTemplate_0.addCell(cellTemplate_0_0);
        // An auto-size cell takes the name. PRIMARY formatting marks it as the main line.
        final N4TemplateCellView cellTemplate_0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_0_1_0;
        widget_0_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        widget_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_0_1_0.setLineSpacing(2);
        widget_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_0_1.setContentView(widget_0_1_0);
        rowTemplate_0.addCell(cellTemplate_0_1);
        // A fixed-size value cell, right-aligned, for the status label.
        final N4TemplateCellView cellTemplate_0_2 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateValueCellView widget_0_2_0;
        widget_0_2_0 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        widget_0_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        widget_0_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_0_2.setContentView(widget_0_2_0);
        rowTemplate_0.addCell(cellTemplate_0_2);
        api.addRow(rowTemplate_0);
        final N4TemplateRow rowTemplate_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null placeholder fills the first slot of row 1, which the image above covers through
        // its row span. This keeps the address in the second column, under the name.
        rowTemplate_1.addCell(null);
        final N4TemplateCellView cellTemplate_1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_1_1_0;
        widget_1_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        widget_1_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_1_1_0.setLineSpacing(2);
        widget_1_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_1_1.setContentView(widget_1_1_0);
        rowTemplate_1.addCell(cellTemplate_1_1);
        api.addRow(rowTemplate_1);

        // The updater may be called many times on the same widgets. Each call resets the image and
        // the content of all three text widgets, so nothing from the previous contact stays
        // visible.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
                // The value must be a non-null OrganizationContactDisplayInfo. Another type fails
                // this cast, and null fails at getName.
                OrganizationContactDisplayInfo inputValue=(OrganizationContactDisplayInfo)jtlValueObject;
                // The icon ID is taken from imageLoader itself, and the same object is passed on
                // as the loader. The contact's own identity image is not read here.
                String imageID=N4IconHelper.getIconIDForObject(imageLoader);
                widget_0_0_0.setIdentityImage(null,imageLoader,imageID);
                widget_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // Each text goes through a fresh portion builder seeded with the contact, and the
                // resulting spannable is set as the widget content.
                N4TemplatePortionBuilder b_0_1_0=new N4TemplatePortionBuilder(inputValue);
                b_0_1_0.appendValue(inputValue.getName(),null);
                N4TemplateSpannable val_0_1_0=b_0_1_0.getSpannableText();
                widget_0_1_0.setContent(val_0_1_0);
                widget_0_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_0_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder b_0_2_0=new N4TemplatePortionBuilder(inputValue);
                // The label comes from a fixed translation key, not from the contact. The
                // active/inactive choice was already made in getTemplateIDFor, so if this updater
                // is reused for a contact whose role has changed, it keeps the old label until a
                // new builder is chosen.
                b_0_2_0.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_contacts_organizationcontact.active");
                N4TemplateSpannable val_0_2_0=b_0_2_0.getSpannableText();
                widget_0_2_0.setContent(val_0_2_0);
                // The address cell passes null as chooseValue's middle argument where the cells
                // above pass NONE. The last argument is the same.
                widget_1_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                widget_1_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder b_1_1_0=new N4TemplatePortionBuilder(inputValue);
                b_1_1_0.appendValue(inputValue.getAddress(),null);
                N4TemplateSpannable val_1_1_0=b_1_1_0.getSpannableText();
                widget_1_1_0.setContent(val_1_1_0);
            }
        };
    }
    /**
     * Same layout and binding as the active variant; only the translation key for the right-hand
     * label differs. A change to one of the two layouts should be mirrored in the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturnPLACARD_HEADERn4_metacompany_contacts_OrganizationContactDisplayInfo_ForSalesReturninactiveVariant1(final N4TemplateRowAPI api, Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
        Context ctx=api.getViewContext();
        OrganizationContactDisplayInfo dataValue=(OrganizationContactDisplayInfo)jtlValueObject;

        final N4TemplateRow rowTemplate_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellTemplate_0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView widget_0_0_0;
        widget_0_0_0 = new N4TemplateImageCellView(ctx,N4TemplateCellGraphicAPI.CellSize.S, null, null);
        widget_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        widget_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellTemplate_0_0.setContentView(widget_0_0_0);
        // The two-row span is the same as in the active variant, and row 1 depends on it through
        // its null first cell.
        cellTemplate_0_0.setRowSpan(2);
        rowTemplate_0.addCell(cellTemplate_0_0);
        final N4TemplateCellView cellTemplate_0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_0_1_0;
        widget_0_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        widget_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_0_1_0.setLineSpacing(2);
        widget_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_0_1.setContentView(widget_0_1_0);
        rowTemplate_0.addCell(cellTemplate_0_1);
        final N4TemplateCellView cellTemplate_0_2 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateValueCellView widget_0_2_0;
        widget_0_2_0 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        widget_0_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        widget_0_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_0_2.setContentView(widget_0_2_0);
        rowTemplate_0.addCell(cellTemplate_0_2);
        api.addRow(rowTemplate_0);
        final N4TemplateRow rowTemplate_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanned image, keeping the address in the name's column.
        rowTemplate_1.addCell(null);
        final N4TemplateCellView cellTemplate_1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_1_1_0;
        widget_1_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        widget_1_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_1_1_0.setLineSpacing(2);
        widget_1_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_1_1.setContentView(widget_1_1_0);
        rowTemplate_1.addCell(cellTemplate_1_1);
        api.addRow(rowTemplate_1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
                // Same precondition as the active variant: a non-null
                // OrganizationContactDisplayInfo.
                OrganizationContactDisplayInfo inputValue=(OrganizationContactDisplayInfo)jtlValueObject;
                String imageID=N4IconHelper.getIconIDForObject(imageLoader);
                widget_0_0_0.setIdentityImage(null,imageLoader,imageID);
                widget_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder b_0_1_0=new N4TemplatePortionBuilder(inputValue);
                b_0_1_0.appendValue(inputValue.getName(),null);
                N4TemplateSpannable val_0_1_0=b_0_1_0.getSpannableText();
                widget_0_1_0.setContent(val_0_1_0);
                widget_0_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_0_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder b_0_2_0=new N4TemplatePortionBuilder(inputValue);
                // This inactive key is the only content this updater sets differently from the
                // active one.
                b_0_2_0.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_contacts_organizationcontact.inactive");
                N4TemplateSpannable val_0_2_0=b_0_2_0.getSpannableText();
                widget_0_2_0.setContent(val_0_2_0);
                widget_1_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                widget_1_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder b_1_1_0=new N4TemplatePortionBuilder(inputValue);
                b_1_1_0.appendValue(inputValue.getAddress(),null);
                N4TemplateSpannable val_1_1_0=b_1_1_0.getSpannableText();
                widget_1_1_0.setContent(val_1_1_0);
            }
        };
    }
    /**
     * The list layout has the same two rows as the placard header but no status cell. The image is
     * aligned to the top rather than centered.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_asOutputLISTOUTPUT_LISTVariant1(final N4TemplateRowAPI api, Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
        Context ctx=api.getViewContext();
        OrganizationContactDisplayInfo dataValue=(OrganizationContactDisplayInfo)jtlValueObject;

        final N4TemplateRow rowTemplate_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellTemplate_0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView widget_0_0_0;
        widget_0_0_0 = new N4TemplateImageCellView(ctx,N4TemplateCellGraphicAPI.CellSize.S, null, null);
        widget_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        widget_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellTemplate_0_0.setContentView(widget_0_0_0);
        cellTemplate_0_0.setRowSpan(2);
        rowTemplate_0.addCell(cellTemplate_0_0);
        final N4TemplateCellView cellTemplate_0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_0_1_0;
        widget_0_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        widget_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_0_1_0.setLineSpacing(2);
        widget_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_0_1.setContentView(widget_0_1_0);
        rowTemplate_0.addCell(cellTemplate_0_1);
        // Row 0 ends after the name, so this layout has no right-hand column.
        api.addRow(rowTemplate_0);
        final N4TemplateRow rowTemplate_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the two-row image, as in the placard header.
        rowTemplate_1.addCell(null);
        final N4TemplateCellView cellTemplate_1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_1_1_0;
        widget_1_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        widget_1_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_1_1_0.setLineSpacing(2);
        widget_1_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_1_1.setContentView(widget_1_1_0);
        rowTemplate_1.addCell(cellTemplate_1_1);
        api.addRow(rowTemplate_1);

        // The updater fills only the image, the name and the address.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
                OrganizationContactDisplayInfo inputValue=(OrganizationContactDisplayInfo)jtlValueObject;
                String imageID=N4IconHelper.getIconIDForObject(imageLoader);
                widget_0_0_0.setIdentityImage(null,imageLoader,imageID);
                widget_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder b_0_1_0=new N4TemplatePortionBuilder(inputValue);
                b_0_1_0.appendValue(inputValue.getName(),null);
                N4TemplateSpannable val_0_1_0=b_0_1_0.getSpannableText();
                widget_0_1_0.setContent(val_0_1_0);
                // As in the placard header, the address cell passes null as chooseValue's middle
                // argument.
                widget_1_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                widget_1_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder b_1_1_0=new N4TemplatePortionBuilder(inputValue);
                b_1_1_0.appendValue(inputValue.getAddress(),null);
                N4TemplateSpannable val_1_1_0=b_1_1_0.getSpannableText();
                widget_1_1_0.setContent(val_1_1_0);
            }
        };
    }
    /**
     * The edit double-line layout differs from the list layout in three ways. The image cell
     * auto-sizes and uses size M, the address line uses SECONDARY rather than ADDITIONAL
     * formatting, and the address cell passes NONE rather than null as chooseValue's middle
     * argument.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayInfo_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI api, Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
        Context ctx=api.getViewContext();
        OrganizationContactDisplayInfo dataValue=(OrganizationContactDisplayInfo)jtlValueObject;

        final N4TemplateRow rowTemplate_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellTemplate_0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView widget_0_0_0;
        widget_0_0_0 = new N4TemplateImageCellView(ctx,N4TemplateCellGraphicAPI.CellSize.M, null, null);
        widget_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        widget_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellTemplate_0_0.setContentView(widget_0_0_0);
        // Spans both rows; the null cell in row 1 keeps the name and address in the same column.
        cellTemplate_0_0.setRowSpan(2);
        rowTemplate_0.addCell(cellTemplate_0_0);
        final N4TemplateCellView cellTemplate_0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_0_1_0;
        widget_0_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        widget_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_0_1_0.setLineSpacing(2);
        widget_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_0_1.setContentView(widget_0_1_0);
        rowTemplate_0.addCell(cellTemplate_0_1);
        api.addRow(rowTemplate_0);
        final N4TemplateRow rowTemplate_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowTemplate_1.addCell(null);
        final N4TemplateCellView cellTemplate_1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView widget_1_1_0;
        widget_1_1_0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        widget_1_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        widget_1_1_0.setLineSpacing(2);
        widget_1_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellTemplate_1_1.setContentView(widget_1_1_0);
        rowTemplate_1.addCell(cellTemplate_1_1);
        api.addRow(rowTemplate_1);

        // Same binding as the list layout: image, name and address, with a non-null
        // OrganizationContactDisplayInfo required.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object jtlValueObject, Object imageLoader, N4TemplateBoxType actionHandler,N4BasicTemplateStyleSetType styleSet) {
                OrganizationContactDisplayInfo inputValue=(OrganizationContactDisplayInfo)jtlValueObject;
                String imageID=N4IconHelper.getIconIDForObject(imageLoader);
                widget_0_0_0.setIdentityImage(null,imageLoader,imageID);
                widget_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder b_0_1_0=new N4TemplatePortionBuilder(inputValue);
                b_0_1_0.appendValue(inputValue.getName(),null);
                N4TemplateSpannable val_0_1_0=b_0_1_0.getSpannableText();
                widget_0_1_0.setContent(val_0_1_0);
                // Here both text cells pass identical chooseValue arguments.
                widget_1_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                widget_1_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder b_1_1_0=new N4TemplatePortionBuilder(inputValue);
                // getAddress is passed to the builder as an object. The convert API instead reads
                // its full-address text.
                b_1_1_0.appendValue(inputValue.getAddress(),null);
                N4TemplateSpannable val_1_1_0=b_1_1_0.getSpannableText();
                widget_1_1_0.setContent(val_1_1_0);
            }
        };
    }
}
