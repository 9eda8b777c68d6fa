/*
 * Picks and builds the header placard layout for a ContactCustomerHeaderTemplateValue, in one of
 * seven variants. getTemplateIDFor reads a variant name from the data object through a JSON
 * transformation and returns a callback that forwards to the matching fill method, or null when
 * nothing matches. Each fill method works in two phases: it first creates the cell views, adds
 * three rows to the row API and keeps the views in final locals; it then returns an update
 * provider whose updateTemplate rewrites the content of those same views from a data context each
 * time it runs. The Generic Individual, Professional and Organization variants put a right-aligned
 * value cell on every row, Generic_PlaceholderCustomer only on the first, and the Discreet
 * variants on none.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerHeaderTemplateValue;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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

/**
 * Declares no fields; apart from the constructor and getTemplateIDFor every method is static, so
 * the views built for a placard live only in the provider closure that its fill call returns.
 */
public class ContactCustomerHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Template API for the class ContactCustomerHeaderTemplateValue
     */
    public ContactCustomerHeaderTemplateValueTemplateAPI() {
    }

    /**
     * Matches only when specificDCType is exactly PLACARD_HEADER and templateID is either null or
     * the ContactCustomerHeader template name; itemPosition and priority take no part in the
     * decision. On a match the variant name is read from dc and compared against seven fixed
     * names; an unknown or null variant falls through to the final null return.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dc, int itemPosition, String specificDCType, int priority, String templateID) {
        // The literal is the receiver of each equals call, so a null specificDCType fails the test
        // instead of throwing, and a null templateID is let through by the explicit null check,
        // meaning any template ID request for this data type is answered.
        if ("PLACARD_HEADER".equals(specificDCType) && (templateID == null || templateID.equals("n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.ContactCustomerHeader"))) {

            // Stays null unless the transform below returns a value; a null variant matches none
            // of the seven names.
            java.lang.String resolvedVariant = null;

            // The JTL expression is parsed from its JSON text on each call rather than held in a
            // field; its selection names obj, which dataMap binds to dc below.
            com.n4.framework.util.JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

            // A null parse result ends the lookup with IllegalArgumentException, so transform is
            // never run on a null element.
            if (transformation == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // dc is passed twice to transform: once directly as input and once under the key obj
            // that the selection expression refers to.
            java.util.Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("obj", dc);
            // The cast requires transform to yield a String or null; any other result type throws
            // ClassCastException at this line. Example: when the selected value is
            // Discreet_OrganizationContact, the six earlier comparisons fail and the seventh
            // returns the fillDiscreetOrganizationContact callback.
            resolvedVariant = (java.lang.String)com.n4.framework.util.JSONTransformator.transform(transformation, dc, dataMap);
            // Each match returns a lambda that only forwards its five arguments, so no view is
            // built until the returned callback is invoked. Comparisons are exact and
            // case-sensitive: Generic_individualcontact matches nothing and yields null.
            if ("Generic_IndividualContact".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillGenericIndividualContact(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
            // Professional identity uses the individual name on the first line and the company
            // name on the second, unlike both the individual and organization variants.
            if ("Generic_ProfessionalIdentity".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillGenericProfessionalIdentity(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
            // The organization variant shows the company name on the first line and a
            // representative count on the second.
            if ("Generic_OrganizationContact".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillGenericOrganizationContact(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
            // Only the Generic prefix is checked for PlaceholderCustomer, so a
            // Discreet_PlaceholderCustomer variant gets null from this method.
            if ("Generic_PlaceholderCustomer".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillGenericPlaceholderCustomer(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
            // The three Discreet variants reuse the Generic placeholder image names and text
            // content but build rows without any value cells.
            if ("Discreet_IndividualContact".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillDiscreetIndividualContact(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
            if ("Discreet_ProfessionalIdentity".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillDiscreetProfessionalIdentity(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
            if ("Discreet_OrganizationContact".equals(resolvedVariant)) {
                return (rowAPI, dataContext, variantConfiguration, box, styleSet) -> fillDiscreetOrganizationContact(rowAPI, dataContext, variantConfiguration, box, styleSet);
            }
        }
        // Reached for another specificDCType, a templateID naming a different template, or a
        // variant outside the seven names above.
        return null;
    }

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Generic.IndividualContact
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericIndividualContact(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Layout phase: each call creates a new set of views and returns a new provider bound to
        // them, so views are never shared between two providers. viewContext is used only to
        // construct the views.
        Context viewContext = rowAPI.getViewContext();
        // The cast sets the precondition that dataContext is a ContactCustomerHeaderTemplateValue;
        // any other type throws ClassCastException before any row has been added to rowAPI.
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
// First row: identity image, formatted name line and primary value. All three rows of this layout
// use medium row spacing.
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Across the rows the leading, middle and trailing cells are FIX_SIZE, AUTO_SIZE and CONTENT_SIZE
// in that order, a pattern every variant in this class repeats.
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// The last argument names the placeholder image; the same name is passed again to setImage in
// updateTemplate, so both places change together when the placeholder changes.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
// The anonymous Function is applied at once with null, so setActions receives one ready-built
// action object rather than a function; the action fires the editIdentityImage event, and the
// second setActions argument is null.
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
// TOP alignment is set on the image while every text and value cell uses TEXT_BASELINE.
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// The image cell spans three rows, matching the three rows this method adds; row7 and row12 each
// start with a null cell in the column the image covers.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
// Unlike the plain text cells, this one receives no formatting class in its constructor;
// updateTemplate supplies the class span by span through appendTextClass.
final N4TemplateFormattedTextCellView textCell4 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
// Line spacing 2 is applied to every left-aligned text cell in the class; value cells get no line
// spacing call.
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// The three value cells of this layout carry PRIMARY, SECONDARY and DERIVED formatting, and hold
// the primary, secondary and derived values of the data object in that order.
final N4TemplateValueCellView valueCell6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
valueCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell5.setContentView(valueCell6);
row0.addCell(cell5);
// Rows are added in the order row0, row7, row12; updateTemplate never adds or removes rows, it
// only replaces the content of the captured views.
rowAPI.addRow(row0);
N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// A null cell stands in the column occupied by the three-row image, keeping this row's text and
// value cells under the first row's text and value cells.
row7.addCell(null);
N4TemplateCellView cell8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
// Plain text cells take their formatting class in the constructor: SECONDARY for the second row
// and ADDITIONAL for the third.
final N4TemplateTextCellView textCell9 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell9.setLineSpacing(2);
textCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell8.setContentView(textCell9);
row7.addCell(cell8);
N4TemplateCellView cell10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell11 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
valueCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell10.setContentView(valueCell11);
row7.addCell(cell10);
rowAPI.addRow(row7);
// Third row: additional customer details on the left and the derived value on the right.
N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row12.addCell(null);
N4TemplateCellView cell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell14 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell14.setLineSpacing(2);
textCell14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell13.setContentView(textCell14);
row12.addCell(cell13);
N4TemplateCellView cell15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell16 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
valueCell16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell15.setContentView(valueCell16);
row12.addCell(cell15);
rowAPI.addRow(row12);
// Update phase: the anonymous provider captures the final views built above and writes new content
// into them on each updateTemplate call, using the dataContext and variantConfiguration passed to
// that call rather than those given to the fill method.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		// Shadows the outer specificDC; the same cast rule applies, so each update's data context
		// must also be a ContactCustomerHeaderTemplateValue.
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		// The placeholder name given to the image constructor is passed again, alongside the
		// identity image read from the data object.
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsIndividualcontact");
		// variantConfiguration reaches the image twice: as an argument to setImage and as the
		// cell's value.
		image2.setValue(variantConfiguration);
		// A new builder is created for each cell on each update, so no spans from an earlier
		// update are carried into the new text.
		N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(specificDC);
		// Two spans share the PRIMARY class: the first holds the name and its inline badge with
		// NONE as its only non-null status argument, the second holds the status icons and is the
		// only span given GREEN. Each appendTextClass is closed by endTextClass before the next
		// one opens.
		builder18.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		builder18.appendValue(specificDC.getIndividualName(), null);
		// The badge opened here wraps only the primary inline badge info and is closed by endBadge
		// inside the still-open text class.
		builder18.appendBadge(false);
		builder18.appendValue(specificDC.getPrimaryInlineBadgeInfo(), null);
		builder18.endBadge();
		builder18.endTextClass();
		builder18.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// Icons are optional and independent: with isActive true and isReturning false only Dot is
		// appended; with both false the second span is opened and closed with nothing in it. The
		// property names are plain strings the compiler does not check, so renaming those
		// properties needs these strings changed too.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isActive", null)) {
			builder18.appendIcon("Dot", false);		
		}
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isReturning", null)) {
			builder18.appendIcon("Returning", false);		
		}
		builder18.endTextClass();
		// The spannable text is read only after every span, badge and text class has been closed.
		textCell4.setContent(builder18.getSpannableText());
		// Each cell gets its temporal value and status level before its content, an order kept for
		// every cell in every update below.
		valueCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// Value cells take the status level from the data object in the first argument position,
		// with NONE last; text cells pass null there instead.
		valueCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
		// Value cell text is a label portion followed by the value; with both present the
		// spannable holds the label span then the value, in that order.
		N4TemplatePortionBuilder builder19 = new N4TemplatePortionBuilder(specificDC);
		builder19.appendLabel();
		builder19.appendValue(specificDC.getPrimaryValueLabel(), null);
		builder19.endLabel();
		builder19.appendValue(specificDC.getPrimaryValue(), null);
		valueCell6.setContent(builder19.getSpannableText());
		textCell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder20 = new N4TemplatePortionBuilder(specificDC);
		// The translation key is fixed and unconditional, so this line begins with the translated
		// personal text on every update.
		builder20.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.personal");
		// The dot separator sits inside the condition, so when secondaryInfo is not set the line
		// ends after the translated text with no trailing dot.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "secondaryInfo", null)) {
			builder20.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder20.appendValue(specificDC.getSecondaryInfo(), null);
		}
		textCell9.setContent(builder20.getSpannableText());
		valueCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The secondary value cell takes its status level from getSecondaryValueStatusLevel, the
		// same way the primary cell uses its own getter.
		valueCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder21 = new N4TemplatePortionBuilder(specificDC);
		builder21.appendLabel();
		builder21.appendValue(specificDC.getSecondaryValueLabel(), null);
		builder21.endLabel();
		builder21.appendValue(specificDC.getSecondaryValue(), null);
		valueCell11.setContent(builder21.getSpannableText());
		// The additional-info cell passes null as both first and second argument here, leaving
		// NONE as the only non-null choice for temporal value and status level.
		textCell14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder22 = new N4TemplatePortionBuilder(specificDC);
		// The customer card icon, when hasCustomerCard is true, is the first item on the line,
		// ahead of the customer number.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "hasCustomerCard", null)) {
			builder22.appendIcon("CustomerCard", false);		
		}
		// toHashMap builds a one-entry parameter map for the format key, and PathSelector.select
		// reads customerNumber from specificDC by its path name. Example: with a card and no last
		// visit, the line reads icon, customer number text, dot, customer-since text.
		builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		// This separator is unconditional because customer number and customer-since text are both
		// appended on every update.
		builder22.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "customerSinceInfo")));
		// The last-visit text is appended, with its own leading dot, only when lastVisitInfo is
		// set, so an unset value leaves no dangling separator.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "lastVisitInfo", null)) {
			builder22.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "lastVisitInfo")));
		}
		textCell14.setContent(builder22.getSpannableText());
		valueCell16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The derived value cell follows the same status, label and value steps as the primary and
		// secondary value cells.
		valueCell16.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder23 = new N4TemplatePortionBuilder(specificDC);
		builder23.appendLabel();
		builder23.appendValue(specificDC.getDerivedValueLabel(), null);
		builder23.endLabel();
		builder23.appendValue(specificDC.getDerivedValue(), null);
		// This is the last write of the update; all six content views of the layout have now been
		// refreshed.
		valueCell16.setContent(builder23.getSpannableText());
	}
};
}

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Generic.ProfessionalIdentity
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericProfessionalIdentity(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Builds the same three-row, image-plus-value-column layout as
        // fillGenericIndividualContact; the differences are the placeholder name and the
        // second-row content written in updateTemplate.
        Context viewContext = rowAPI.getViewContext();
        // Holds the same precondition as the other fill methods: a
        // non-ContactCustomerHeaderTemplateValue data context throws ClassCastException here,
        // before any row is added.
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// Professional-identity placeholder name, repeated in setImage below; both must stay the same
// string.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsProfessionalidentity");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// As in every variant, the image spans three rows and the two following rows each begin with a
// null cell.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateFormattedTextCellView textCell4 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
valueCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell5.setContentView(valueCell6);
row0.addCell(cell5);
rowAPI.addRow(row0);
N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Null placeholder under the spanning image, so the second row's text and value cells line up with
// the first row's.
row7.addCell(null);
N4TemplateCellView cell8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell9 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell9.setLineSpacing(2);
textCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell8.setContentView(textCell9);
row7.addCell(cell8);
N4TemplateCellView cell10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell11 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
valueCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell10.setContentView(valueCell11);
row7.addCell(cell10);
rowAPI.addRow(row7);
N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row12.addCell(null);
N4TemplateCellView cell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell14 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell14.setLineSpacing(2);
textCell14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell13.setContentView(textCell14);
row12.addCell(cell13);
N4TemplateCellView cell15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell16 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
valueCell16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell15.setContentView(valueCell16);
row12.addCell(cell15);
rowAPI.addRow(row12);
// The provider writes into the views captured above; calling updateTemplate on it touches only the
// views made by this one fill call.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		// The identity image is read from the update's data context, with the professional
		// placeholder name passed again.
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsProfessionalidentity");
		image2.setValue(variantConfiguration);
		N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(specificDC);
		builder18.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The first line shows the individual name, as in the individual variant, while the
		// company name moves to the second line.
		builder18.appendValue(specificDC.getIndividualName(), null);
		builder18.appendBadge(false);
		builder18.appendValue(specificDC.getPrimaryInlineBadgeInfo(), null);
		builder18.endBadge();
		builder18.endTextClass();
		// The GREEN span again holds only the optional Dot and Returning icons.
		builder18.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isActive", null)) {
			builder18.appendIcon("Dot", false);		
		}
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isReturning", null)) {
			builder18.appendIcon("Returning", false);		
		}
		builder18.endTextClass();
		textCell4.setContent(builder18.getSpannableText());
		valueCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		valueCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder19 = new N4TemplatePortionBuilder(specificDC);
		builder19.appendLabel();
		builder19.appendValue(specificDC.getPrimaryValueLabel(), null);
		builder19.endLabel();
		builder19.appendValue(specificDC.getPrimaryValue(), null);
		valueCell6.setContent(builder19.getSpannableText());
		textCell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder20 = new N4TemplatePortionBuilder(specificDC);
		// The second line is the company name followed by the secondary inline badge info; no
		// translated text or separator is used on this line, unlike the individual and
		// organization variants.
		builder20.appendValue(specificDC.getCompanyName(), null);
		// The badge wraps only the secondary inline badge info and is closed before the text is
		// read; no text class is opened around it.
		builder20.appendBadge(false);
		builder20.appendValue(specificDC.getSecondaryInlineBadgeInfo(), null);
		builder20.endBadge();
		textCell9.setContent(builder20.getSpannableText());
		valueCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// Status level for the secondary value comes from the data object, with NONE as the final
		// argument.
		valueCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder21 = new N4TemplatePortionBuilder(specificDC);
		builder21.appendLabel();
		builder21.appendValue(specificDC.getSecondaryValueLabel(), null);
		builder21.endLabel();
		builder21.appendValue(specificDC.getSecondaryValue(), null);
		valueCell11.setContent(builder21.getSpannableText());
		textCell14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder22 = new N4TemplatePortionBuilder(specificDC);
		// The third line is built exactly as in the individual variant: optional card icon,
		// customer number, dot, customer-since text, and an optional last-visit part.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "hasCustomerCard", null)) {
			builder22.appendIcon("CustomerCard", false);		
		}
		builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		builder22.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "customerSinceInfo")));
		// Separator and last-visit text are added together, so an unset lastVisitInfo leaves the
		// line ending at the customer-since text.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "lastVisitInfo", null)) {
			builder22.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "lastVisitInfo")));
		}
		textCell14.setContent(builder22.getSpannableText());
		valueCell16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The derived value cell closes the update, with its status level read from
		// getDerivedValueStatusLevel.
		valueCell16.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder23 = new N4TemplatePortionBuilder(specificDC);
		builder23.appendLabel();
		builder23.appendValue(specificDC.getDerivedValueLabel(), null);
		builder23.endLabel();
		builder23.appendValue(specificDC.getDerivedValue(), null);
		valueCell16.setContent(builder23.getSpannableText());
	}
};
}

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Generic.OrganizationContact
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericOrganizationContact(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Same layout as the other Generic variants with value columns; the organization variant
        // differs in its placeholder image and in the first two text lines.
        Context viewContext = rowAPI.getViewContext();
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// Organization placeholder name, repeated in setImage below.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// The image spans the three rows added by this method; a row count change here would need matching
// changes to the null placeholder cells.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateFormattedTextCellView textCell4 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
valueCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell5.setContentView(valueCell6);
row0.addCell(cell5);
rowAPI.addRow(row0);
N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Placeholder under the spanning image for the second row.
row7.addCell(null);
N4TemplateCellView cell8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell9 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell9.setLineSpacing(2);
textCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell8.setContentView(textCell9);
row7.addCell(cell8);
N4TemplateCellView cell10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell11 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
valueCell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell10.setContentView(valueCell11);
row7.addCell(cell10);
rowAPI.addRow(row7);
N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row12.addCell(null);
N4TemplateCellView cell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell14 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell14.setLineSpacing(2);
textCell14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell13.setContentView(textCell14);
row12.addCell(cell13);
N4TemplateCellView cell15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView valueCell16 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
valueCell16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell15.setContentView(valueCell16);
row12.addCell(cell15);
rowAPI.addRow(row12);
// Update phase for the organization layout; the captured views are refreshed from the dataContext
// passed to each call.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsOrganizationcontact");
		image2.setValue(variantConfiguration);
		N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(specificDC);
		builder18.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The first line shows the company name in place of the individual name, still followed by
		// the primary inline badge.
		builder18.appendValue(specificDC.getCompanyName(), null);
		builder18.appendBadge(false);
		builder18.appendValue(specificDC.getPrimaryInlineBadgeInfo(), null);
		builder18.endBadge();
		builder18.endTextClass();
		builder18.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isActive", null)) {
			builder18.appendIcon("Dot", false);		
		}
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isReturning", null)) {
			builder18.appendIcon("Returning", false);		
		}
		builder18.endTextClass();
		textCell4.setContent(builder18.getSpannableText());
		valueCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		valueCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder19 = new N4TemplatePortionBuilder(specificDC);
		builder19.appendLabel();
		builder19.appendValue(specificDC.getPrimaryValueLabel(), null);
		builder19.endLabel();
		builder19.appendValue(specificDC.getPrimaryValue(), null);
		valueCell6.setContent(builder19.getSpannableText());
		textCell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder20 = new N4TemplatePortionBuilder(specificDC);
		// The representatives key is formatted with a count parameter read from
		// representativeCount by path; this part is unconditional, so it appears even when
		// secondaryInfo is unset.
		builder20.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.representatives", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(specificDC, "representativeCount")));
		// As in the individual variant, the dot and secondary info are appended together only when
		// secondaryInfo is set.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "secondaryInfo", null)) {
			builder20.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder20.appendValue(specificDC.getSecondaryInfo(), null);
		}
		textCell9.setContent(builder20.getSpannableText());
		valueCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The secondary value's status level is taken from the data object.
		valueCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder21 = new N4TemplatePortionBuilder(specificDC);
		builder21.appendLabel();
		builder21.appendValue(specificDC.getSecondaryValueLabel(), null);
		builder21.endLabel();
		builder21.appendValue(specificDC.getSecondaryValue(), null);
		valueCell11.setContent(builder21.getSpannableText());
		textCell14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder22 = new N4TemplatePortionBuilder(specificDC);
		// The customer card icon precedes the customer number only when hasCustomerCard is true.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "hasCustomerCard", null)) {
			builder22.appendIcon("CustomerCard", false);		
		}
		builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		builder22.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "customerSinceInfo")));
		// The last-visit part, with its leading dot, is added only when lastVisitInfo is set.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "lastVisitInfo", null)) {
			builder22.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder22.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "lastVisitInfo")));
		}
		textCell14.setContent(builder22.getSpannableText());
		valueCell16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The derived value status level is read from the data object; the derived label and value
		// follow.
		valueCell16.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder23 = new N4TemplatePortionBuilder(specificDC);
		builder23.appendLabel();
		builder23.appendValue(specificDC.getDerivedValueLabel(), null);
		builder23.endLabel();
		builder23.appendValue(specificDC.getDerivedValue(), null);
		valueCell16.setContent(builder23.getSpannableText());
	}
};
}

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Generic.PlaceholderCustomer
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericPlaceholderCustomer(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Builds a reduced layout: a value cell only on the first row, and plain text cells
        // throughout, so no per-span formatting or icons are used.
        Context viewContext = rowAPI.getViewContext();
        // The same cast precondition applies even though this layout shows fewer fields.
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// Placeholder-customer image name, repeated in setImage below.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsPlaceholderCustomer");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// The image still spans three rows, so the second and third rows each start with a null cell.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
// A plain text cell with the PRIMARY class replaces the formatted text cell used by the other
// variants, so the name line gets no badge and no status icons.
final N4TemplateTextCellView textCell4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// This is the only value cell in the placeholder layout; the second and third rows carry text
// only.
final N4TemplateValueCellView valueCell6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
valueCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
valueCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell5.setContentView(valueCell6);
row0.addCell(cell5);
rowAPI.addRow(row0);
// The second row holds just the null placeholder and one text cell.
N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row7.addCell(null);
N4TemplateCellView cell8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell9 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell9.setLineSpacing(2);
textCell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell8.setContentView(textCell9);
row7.addCell(cell8);
rowAPI.addRow(row7);
// The third row is named row10 and its text cell textCell12, but it plays the same role as the
// third row in the other Generic variants.
N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row10.addCell(null);
N4TemplateCellView cell11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell12.setLineSpacing(2);
textCell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell11.setContentView(textCell12);
row10.addCell(cell11);
rowAPI.addRow(row10);
// Update phase for the placeholder layout: four views are refreshed per call, namely the image,
// the name, the primary value and two text lines.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsPlaceholderCustomer");
		image2.setValue(variantConfiguration);
		// This name cell is a plain text cell, so its temporal value and status level are set
		// directly rather than through a text-class span.
		textCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder13 = new N4TemplatePortionBuilder(specificDC);
		// Only the individual name is written; there is no inline badge and no Dot or Returning
		// icon in this variant.
		builder13.appendValue(specificDC.getIndividualName(), null);
		textCell4.setContent(builder13.getSpannableText());
		valueCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The primary value is still shown, with its status level read from the data object.
		valueCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(specificDC.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(specificDC);
		builder14.appendLabel();
		builder14.appendValue(specificDC.getPrimaryValueLabel(), null);
		builder14.endLabel();
		builder14.appendValue(specificDC.getPrimaryValue(), null);
		valueCell6.setContent(builder14.getSpannableText());
		textCell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(specificDC);
		// The second line carries only the formatted customer number, with no card icon,
		// customer-since text or separators.
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		textCell9.setContent(builder15.getSpannableText());
		// The third text cell passes null for both first and second arguments, leaving NONE as the
		// only non-null choice.
		textCell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder16 = new N4TemplatePortionBuilder(specificDC);
		// The third line holds only a medium space, so it takes up a line of height with no
		// visible text.
		builder16.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
		textCell12.setContent(builder16.getSpannableText());
	}
};
}

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Discreet.IndividualContact
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillDiscreetIndividualContact(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Discreet layout: the same three text lines as the Generic individual variant, but no
        // value cells, so each row ends after its text cell.
        Context viewContext = rowAPI.getViewContext();
        // The cast precondition holds here as in the Generic variants.
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// Uses the same individual placeholder name as fillGenericIndividualContact, repeated in setImage
// below.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// The three-row span matches row0, row5 and row8 added below.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateFormattedTextCellView textCell4 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
// row0 is added without a trailing value cell, unlike the Generic variants.
rowAPI.addRow(row0);
N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Null placeholder in the image column for the second row.
row5.addCell(null);
N4TemplateCellView cell6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell7.setLineSpacing(2);
textCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell6.setContentView(textCell7);
row5.addCell(cell6);
rowAPI.addRow(row5);
N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Null placeholder in the image column for the third row.
row8.addCell(null);
N4TemplateCellView cell9 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell10.setLineSpacing(2);
textCell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell9.setContentView(textCell10);
row8.addCell(cell9);
rowAPI.addRow(row8);
// Update phase for the Discreet individual layout; only the image and three text views are
// refreshed.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsIndividualcontact");
		image2.setValue(variantConfiguration);
		// The name line is built with the same two PRIMARY spans as the Generic individual
		// variant: name with inline badge, then a GREEN span for the optional icons.
		N4TemplatePortionBuilder builder13 = new N4TemplatePortionBuilder(specificDC);
		builder13.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		builder13.appendValue(specificDC.getIndividualName(), null);
		builder13.appendBadge(false);
		builder13.appendValue(specificDC.getPrimaryInlineBadgeInfo(), null);
		builder13.endBadge();
		builder13.endTextClass();
		builder13.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isActive", null)) {
			builder13.appendIcon("Dot", false);		
		}
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isReturning", null)) {
			builder13.appendIcon("Returning", false);		
		}
		builder13.endTextClass();
		textCell4.setContent(builder13.getSpannableText());
		textCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(specificDC);
		// The second line starts with the translated personal text, followed by a dot and
		// secondaryInfo only when that value is set.
		builder14.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.personal");
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "secondaryInfo", null)) {
			builder14.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder14.appendValue(specificDC.getSecondaryInfo(), null);
		}
		textCell7.setContent(builder14.getSpannableText());
		textCell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(specificDC);
		// The third line follows the same order as the Generic variants: optional card icon,
		// customer number, dot, customer-since text, optional last visit.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "hasCustomerCard", null)) {
			builder15.appendIcon("CustomerCard", false);		
		}
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "customerSinceInfo")));
		// Dot and last-visit text are appended together, so an unset lastVisitInfo ends the line
		// at the customer-since text.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "lastVisitInfo", null)) {
			builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "lastVisitInfo")));
		}
		textCell10.setContent(builder15.getSpannableText());
	}
};
}

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Discreet.ProfessionalIdentity
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillDiscreetProfessionalIdentity(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Discreet professional layout: same rows as the Discreet individual variant, with the
        // professional placeholder image and a company-name second line.
        Context viewContext = rowAPI.getViewContext();
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// Professional placeholder name, repeated in setImage below.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsProfessionalidentity");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// The image spans the three rows row0, row5 and row8.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateFormattedTextCellView textCell4 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
rowAPI.addRow(row0);
N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row5.addCell(null);
N4TemplateCellView cell6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell7.setLineSpacing(2);
textCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell6.setContentView(textCell7);
row5.addCell(cell6);
rowAPI.addRow(row5);
N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row8.addCell(null);
N4TemplateCellView cell9 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell10.setLineSpacing(2);
textCell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell9.setContentView(textCell10);
row8.addCell(cell9);
rowAPI.addRow(row8);
// Update phase: refreshes the image and the three text views from each call's data context.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsProfessionalidentity");
		image2.setValue(variantConfiguration);
		N4TemplatePortionBuilder builder13 = new N4TemplatePortionBuilder(specificDC);
		builder13.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The name line uses the individual name, leaving the company name to the second line.
		builder13.appendValue(specificDC.getIndividualName(), null);
		builder13.appendBadge(false);
		builder13.appendValue(specificDC.getPrimaryInlineBadgeInfo(), null);
		builder13.endBadge();
		builder13.endTextClass();
		builder13.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isActive", null)) {
			builder13.appendIcon("Dot", false);		
		}
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isReturning", null)) {
			builder13.appendIcon("Returning", false);		
		}
		builder13.endTextClass();
		textCell4.setContent(builder13.getSpannableText());
		textCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(specificDC);
		// The second line is the company name followed by the secondary inline badge info inside
		// an open badge, with no separator or translated text.
		builder14.appendValue(specificDC.getCompanyName(), null);
		builder14.appendBadge(false);
		builder14.appendValue(specificDC.getSecondaryInlineBadgeInfo(), null);
		builder14.endBadge();
		textCell7.setContent(builder14.getSpannableText());
		textCell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(specificDC);
		// The third line is built the same way as in the other variants, starting with the
		// optional card icon.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "hasCustomerCard", null)) {
			builder15.appendIcon("CustomerCard", false);		
		}
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "customerSinceInfo")));
		// The last-visit part is added only when lastVisitInfo is set.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "lastVisitInfo", null)) {
			builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "lastVisitInfo")));
		}
		textCell10.setContent(builder15.getSpannableText());
	}
};
}

    /**
     * Creates template for a InstanceCased n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.Discreet.OrganizationContact
     * 
     * @param rowAPI the template API to use
     * @param dataContext the datacontext object
     * @param variantConfiguration an Object which may be used in filling the template during runtime
     * @param box the box type of the display style
     * @param styleSet the style set type of the display style
     * @return the template update provider filling the template with data during runtime
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillDiscreetOrganizationContact(final N4TemplateRowAPI rowAPI, Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {
        // Discreet organization layout: same rows as the other Discreet variants, with the
        // organization placeholder image and the company name on the first line.
        Context viewContext = rowAPI.getViewContext();
        ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
// Organization placeholder name, repeated in setImage below.
final N4TemplateImageCellView image2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
image2.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
image2.setActions(new java.util.function.Function<Void, N4TemplateAction>() {
	@Override
	public N4TemplateAction apply(Void data) {
		return new N4TemplateAction(com.n4.framework.view.template.N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
	}
}
.apply(null), null);
image2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cell1.setContentView(image2);
// The image spans three rows, matching the three rows added by this method.
cell1.setRowSpan(3);
row0.addCell(cell1);
N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateFormattedTextCellView textCell4 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell4.setLineSpacing(2);
textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell3.setContentView(textCell4);
row0.addCell(cell3);
rowAPI.addRow(row0);
N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row5.addCell(null);
N4TemplateCellView cell6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
textCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell7.setLineSpacing(2);
textCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell6.setContentView(textCell7);
row5.addCell(cell6);
rowAPI.addRow(row5);
N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row8.addCell(null);
N4TemplateCellView cell9 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView textCell10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
textCell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
textCell10.setLineSpacing(2);
textCell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell9.setContentView(textCell10);
row8.addCell(cell9);
rowAPI.addRow(row8);
// Update phase: refreshes the image and three text views; no value cells exist to update in this
// layout.
return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object dataContext, Object variantConfiguration, com.n4.framework.uidl.generated.N4TemplateBoxType box, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType styleSet) {		
		ContactCustomerHeaderTemplateValue specificDC = (ContactCustomerHeaderTemplateValue)dataContext;
		image2.setImage(specificDC.getIdentityImage(), variantConfiguration, "IdentityPlaceholderContactsOrganizationcontact");
		image2.setValue(variantConfiguration);
		N4TemplatePortionBuilder builder13 = new N4TemplatePortionBuilder(specificDC);
		builder13.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// The company name opens the first line and is followed by the primary inline badge inside
		// the NONE-status span.
		builder13.appendValue(specificDC.getCompanyName(), null);
		builder13.appendBadge(false);
		builder13.appendValue(specificDC.getPrimaryInlineBadgeInfo(), null);
		builder13.endBadge();
		builder13.endTextClass();
		// The second PRIMARY span is the only one given GREEN and holds just the optional Dot and
		// Returning icons.
		builder13.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isActive", null)) {
			builder13.appendIcon("Dot", false);		
		}
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "isReturning", null)) {
			builder13.appendIcon("Returning", false);		
		}
		builder13.endTextClass();
		textCell4.setContent(builder13.getSpannableText());
		textCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		textCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(specificDC);
		// The representatives text, formatted with the count read from representativeCount, is
		// unconditional; secondaryInfo and its dot follow only when set.
		builder14.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.representatives", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(specificDC, "representativeCount")));
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "secondaryInfo", null)) {
			builder14.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder14.appendValue(specificDC.getSecondaryInfo(), null);
		}
		textCell7.setContent(builder14.getSpannableText());
		textCell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		textCell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(specificDC);
		// The third line starts with the card icon only when hasCustomerCard is true.
		if (N4TemplateBuilderBase.whenTrueOrNot(specificDC, "hasCustomerCard", null)) {
			builder15.appendIcon("CustomerCard", false);		
		}
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(specificDC, "customerNumber")));
		builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "customerSinceInfo")));
		// Dot and last-visit text are added together, so an unset lastVisitInfo leaves no trailing
		// separator.
		if (N4TemplateBuilderBase.whenSetOrNot(specificDC, "lastVisitInfo", null)) {
			builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(specificDC, "lastVisitInfo")));
		}
		// Last write of the update; the image and all three text views of this layout have now
		// been refreshed.
		textCell10.setContent(builder15.getSpannableText());
	}
};
}
}
