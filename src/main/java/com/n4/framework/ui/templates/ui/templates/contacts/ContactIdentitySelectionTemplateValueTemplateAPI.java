/*
 * Picks one of three two-row layouts for a ContactIdentitySelectionTemplateValue, based on a
 * variant string read from the object, and returns a function that builds it. getTemplateIDFor
 * accepts only three output display types, and either no variant ID or one exact variant ID. It
 * evaluates a small JSON transformation that selects the object's variantID and returns a method
 * reference to the matching fill method. Each fill method creates its cell views and adds the rows
 * to the row API. It then returns an update provider that writes a model's image and text into
 * those same captured views, so building must happen before any update.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactIdentitySelectionTemplateValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The three fill methods are static and no fields are declared, so all per-layout state lives in
 * the views each fill method's provider captures.
 */
public class ContactIdentitySelectionTemplateValueTemplateAPI extends N4TemplateAPIBase {
    
    /**
     * Returns a fill function, or null in three cases: the display type is not OUTPUT_SELECTION,
     * OUTPUT_SELECTION_CUSTOMIZABLE or OUTPUT_LIST; a non-null variant ID differs from the single
     * accepted ID; or the object's variantID is none of Personal, Professional or Organization.
     * theObjectId and realObjectId are not read. Example: display type OUTPUT_LIST, variant ID
     * null, object variantID Professional gives fillProfessionalView.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object theObject, int theObjectId,
                                                          String theDisplayType, int realObjectId,
                                                          String theVariantID) {
        // A null theVariantID counts as a match, so callers that pass no variant still get a
        // layout; the null check runs first so equals is never called on null.
        if ((("OUTPUT_SELECTION".equals(theDisplayType) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(theDisplayType) || "OUTPUT_LIST".equals(theDisplayType))
            && (theVariantID == null || theVariantID.equals("n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue.ContactIdentitySelection")))) {
         // Picks the template variant from the object's variantID
         JSONTransformator.JTLElement analyticsTransformation = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
         // The JTL text is a fixed literal and is parsed again on every call; a null parse result
         // throws IllegalArgumentException instead of returning null like the other rejections.
         if (analyticsTransformation == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
         }
         // The selector path starts with obj, the key under which the object is placed in this
         // top-level map, while the object itself is also passed as the current value.
         Map<String, Object> top = new HashMap<>();
         top.put("obj", theObject);
         // The cast requires the transformation to produce a String; any other non-null type
         // throws ClassCastException, while a null result matches none of the checks below.
         String chosenTemplate = ((String) JSONTransformator.transform(analyticsTransformation, theObject,top));
         // The literal is compared first, so a null chosenTemplate falls through without an
         // exception. The match is case-sensitive, so personal would not match.
         if ("Personal".equals(chosenTemplate))
         {
        // The method reference must match the single abstract method of
        // N4TemplateAPIFillTemplateView, so all three fill methods share the same five-parameter
        // signature.
        return (ContactIdentitySelectionTemplateValueTemplateAPI::fillPersonalView);
         }
         if ("Professional".equals(chosenTemplate))
         {
        return (ContactIdentitySelectionTemplateValueTemplateAPI::fillProfessionalView);
         }
         if ("Organization".equals(chosenTemplate))
         {
        return (ContactIdentitySelectionTemplateValueTemplateAPI::fillOrganizationView);
         }
         // An unrecognised variant within an accepted display type gives the same null as a
         // rejected display type, so callers cannot tell the two apart.
         return null;
        }
        return null;
    }
    
    
    /**
     * Builds the personal layout. Row 0 holds a square avatar spanning two rows, then the primary
     * name text; row 1 holds a null slot, then a secondary line. The returned provider fills those
     * views. Views are created with no data; content arrives only through updateTemplate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPersonalView(N4TemplateRowAPI templateAPI, Object object, Object parentTemplateObject, N4TemplateBoxType templateTypeContext, N4BasicTemplateStyleSetType templateVariant) {
        
        // Every cell view below is constructed with this context.
        final Context context = templateAPI.getViewContext();
        
        final ContactIdentitySelectionTemplateValue theModel = (ContactIdentitySelectionTemplateValue) object;
        
        
            N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
            N4TemplateCellView row0Cell0 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            // The image cell starts with a null image and the individual-contact placeholder name;
            // updateTemplate passes the same placeholder name again when it sets the real image.
            final N4TemplateImageCellView cell0ImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
                                                                                 null, "IdentityPlaceholderContactsIndividualcontact");
            
            
            
            // The square ratio and top alignment keep the avatar pinned to the top of the two rows
            // it spans instead of centring between them.
            cell0ImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell0ImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            row0Cell0.setContentView(cell0ImageView);
            
            
            
            // The span of 2 lets the avatar cover row 1 as well. That is why row 1 adds a null
            // first cell, keeping its text cell in the second column under the name.
            row0Cell0.setRowSpan(2);
            row0.addCell(row0Cell0);
            
            
            N4TemplateCellView row0Cell1 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            // The name uses PRIMARY formatting and the line below uses SECONDARY. Both text cells
            // use line spacing 2 and TEXT_BASELINE alignment, so their baselines line up the same
            // way.
            final N4TemplateTextCellView cell1TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                                 N4TemplateFormattingClass.PRIMARY);
            
            cell1TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            
            
            cell1TextView.setLineSpacing(2);
            cell1TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            row0Cell1.setContentView(cell1TextView);
            
            
            
            row0.addCell(row0Cell1);
            
            
            // Rows must be added in this order; row 0 carries the spanning cell that row 1's null
            // slot sits beneath.
            templateAPI.addRow(row0);
            
            
            
            N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
            
            // The null cell holds the avatar's column in row 1 without creating a view.
            row1.addCell(null);
            
            
            N4TemplateCellView row1Cell0 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            final N4TemplateTextCellView cell0TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                                 N4TemplateFormattingClass.SECONDARY);
            
            cell0TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            
            
            cell0TextView.setLineSpacing(2);
            cell0TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            row1Cell0.setContentView(cell0TextView);
            
            
            
            row1.addCell(row1Cell0);
            
            
            templateAPI.addRow(row1);
            
            
            
        
        
        // The provider captures three views. The naming is easy to misread: cell1TextView is the
        // primary text in row 0, and cell0TextView is the secondary text in row 1.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            
            
            @Override
            public void updateTemplate(Object theModel,
                                               Object parentTemplateObject,
                                               N4TemplateBoxType templateTypeContext,
                                               N4BasicTemplateStyleSetType templateVariant)
            {
                
                
                // This theModel parameter shadows the outer build-time model, so updates read
                // whatever object is passed in; a different type throws ClassCastException here.
                ContactIdentitySelectionTemplateValue theModel1 = (ContactIdentitySelectionTemplateValue) theModel;
                
                
                // The identity image comes from the model, with the same placeholder name as at
                // construction passed alongside it.
                cell0ImageView.setImage(theModel1.getIdentityImage(), parentTemplateObject, "IdentityPlaceholderContactsIndividualcontact");
                
                
                
                // chooseValue receives null first, and NONE as both alternatives, for the temporal
                // value and for the status level.
                cell1TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each text cell gets its own builder bound to the model, created afresh on each
                // update, so one cell's portions never mix into the other's.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(theModel1);
                
                // The primary line is the model's individual name, appended with a null second
                // argument.
                portionBuilder.appendValue(theModel1.getIndividualName(), null);
                
                cell1TextView.setContent(portionBuilder.getSpannableText());
                
                
                
                cell0TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(theModel1);
                
                // The secondary line is a translated fixed label, not model data, so every
                // personal identity shows the same subtitle.
                portionBuilder1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactIdentitySelectionTemplateValue.personal");
                
                cell0TextView.setContent(portionBuilder1.getSpannableText());
                
                
            }
            
        };
    }
    
    
    
    
    /**
     * Builds the same two-row grid as the personal layout, with two differences: the placeholder
     * is the professional-identity image, and the secondary line shows the company name instead of
     * a translated label.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillProfessionalView(N4TemplateRowAPI templateAPI, Object object, Object parentTemplateObject, N4TemplateBoxType templateTypeContext, N4BasicTemplateStyleSetType templateVariant) {
        
        final Context context = templateAPI.getViewContext();
        
        final ContactIdentitySelectionTemplateValue theModel = (ContactIdentitySelectionTemplateValue) object;
        
        
            N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
            N4TemplateCellView row0Cell0 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            // The professional placeholder name here must match the one passed to setImage in
            // updateTemplate below.
            final N4TemplateImageCellView cell0ImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
                                                                                 null, "IdentityPlaceholderContactsProfessionalidentity");
            
            
            
            cell0ImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell0ImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            row0Cell0.setContentView(cell0ImageView);
            
            
            
            // The avatar again spans both rows, so row 1 starts with a null slot beneath it.
            row0Cell0.setRowSpan(2);
            row0.addCell(row0Cell0);
            
            
            N4TemplateCellView row0Cell1 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            final N4TemplateTextCellView cell1TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                                 N4TemplateFormattingClass.PRIMARY);
            
            cell1TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            
            
            cell1TextView.setLineSpacing(2);
            cell1TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            row0Cell1.setContentView(cell1TextView);
            
            
            
            row0.addCell(row0Cell1);
            
            
            templateAPI.addRow(row0);
            
            
            
            N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
            
            // This empty slot keeps the company name aligned under the individual name rather than
            // under the avatar.
            row1.addCell(null);
            
            
            N4TemplateCellView row1Cell0 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            final N4TemplateTextCellView cell0TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                                 N4TemplateFormattingClass.SECONDARY);
            
            cell0TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            
            
            cell0TextView.setLineSpacing(2);
            cell0TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            row1Cell0.setContentView(cell0TextView);
            
            
            
            row1.addCell(row1Cell0);
            
            
            templateAPI.addRow(row1);
            
            
            
        
        
        // The views are captured as in the personal layout: cell1TextView is row 0's primary text
        // and cell0TextView is row 1's secondary text.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            
            
            @Override
            public void updateTemplate(Object theModel,
                                               Object parentTemplateObject,
                                               N4TemplateBoxType templateTypeContext,
                                               N4BasicTemplateStyleSetType templateVariant)
            {
                
                
                // The cast applies to the object passed to this update, not the one given to
                // fillProfessionalView.
                ContactIdentitySelectionTemplateValue theModel1 = (ContactIdentitySelectionTemplateValue) theModel;
                
                
                // The fallback placeholder is the professional one, matching the constructor
                // above.
                cell0ImageView.setImage(theModel1.getIdentityImage(), parentTemplateObject, "IdentityPlaceholderContactsProfessionalidentity");
                
                
                
                cell1TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(theModel1);
                
                // The primary line is still the individual's name, as in the personal layout.
                portionBuilder.appendValue(theModel1.getIndividualName(), null);
                
                cell1TextView.setContent(portionBuilder.getSpannableText());
                
                
                
                cell0TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(theModel1);
                
                // The secondary line comes from the model's company name rather than a translation
                // key.
                portionBuilder1.appendValue(theModel1.getCompanyName(), null);
                
                cell0TextView.setContent(portionBuilder1.getSpannableText());
                
                
            }
            
        };
    }
    
    
    
    
    /**
     * Builds the same grid with the organization placeholder. The company name moves to the
     * primary line, and the secondary line becomes a translated noRepresentative label, so no
     * individual name is shown for organizations.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillOrganizationView(N4TemplateRowAPI templateAPI, Object object, Object parentTemplateObject, N4TemplateBoxType templateTypeContext, N4BasicTemplateStyleSetType templateVariant) {
        
        final Context context = templateAPI.getViewContext();
        
        final ContactIdentitySelectionTemplateValue theModel = (ContactIdentitySelectionTemplateValue) object;
        
        
            N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
            N4TemplateCellView row0Cell0 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            // The organization placeholder name must match the one passed to setImage in the
            // update below.
            final N4TemplateImageCellView cell0ImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
                                                                                 null, "IdentityPlaceholderContactsOrganizationcontact");
            
            
            
            cell0ImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell0ImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            row0Cell0.setContentView(cell0ImageView);
            
            
            
            // The span and the null slot in row 1 follow the same pattern as the other two
            // layouts.
            row0Cell0.setRowSpan(2);
            row0.addCell(row0Cell0);
            
            
            N4TemplateCellView row0Cell1 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            final N4TemplateTextCellView cell1TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                                 N4TemplateFormattingClass.PRIMARY);
            
            cell1TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            
            
            cell1TextView.setLineSpacing(2);
            cell1TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            row0Cell1.setContentView(cell1TextView);
            
            
            
            row0.addCell(row0Cell1);
            
            
            templateAPI.addRow(row0);
            
            
            
            N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
            
            // The empty slot keeps row 1's single text cell in the second column.
            row1.addCell(null);
            
            
            N4TemplateCellView row1Cell0 = new N4TemplateCellView(context,
            											N4TemplateCellView.TemplateType.AUTO_SIZE);
            

            final N4TemplateTextCellView cell0TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                                 N4TemplateFormattingClass.SECONDARY);
            
            cell0TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            
            
            cell0TextView.setLineSpacing(2);
            cell0TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            row1Cell0.setContentView(cell0TextView);
            
            
            
            row1.addCell(row1Cell0);
            
            
            templateAPI.addRow(row1);
            
            
            
        
        
        // The provider writes the company name into cell1TextView in row 0 and the fixed label
        // into cell0TextView in row 1.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            
            
            @Override
            public void updateTemplate(Object theModel,
                                               Object parentTemplateObject,
                                               N4TemplateBoxType templateTypeContext,
                                               N4BasicTemplateStyleSetType templateVariant)
            {
                
                
                ContactIdentitySelectionTemplateValue theModel1 = (ContactIdentitySelectionTemplateValue) theModel;
                
                
                // The image still comes from getIdentityImage, with the organization placeholder
                // as fallback.
                cell0ImageView.setImage(theModel1.getIdentityImage(), parentTemplateObject, "IdentityPlaceholderContactsOrganizationcontact");
                
                
                
                cell1TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(theModel1);
                
                // For organizations the company name is the primary text, so a model without one
                // leaves the top line to whatever the builder produces for that value.
                portionBuilder.appendValue(theModel1.getCompanyName(), null);
                
                cell1TextView.setContent(portionBuilder.getSpannableText());
                
                
                
                cell0TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(theModel1);
                
                // The secondary line is a fixed translated label, the same for every organization.
                portionBuilder1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactIdentitySelectionTemplateValue.noRepresentative");
                
                cell0TextView.setContent(portionBuilder1.getSpannableText());
                
                
            }
            
        };
    }
    
    
}
