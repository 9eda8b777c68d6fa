/*
 * Picks and builds the header layout for a ContactSupplierHeaderTemplateValue in one of three
 * variants. getTemplateIDFor checks the legacy id and type id, reads the object's variantID
 * through a JSONTransformator select expression, and returns a reference to the matching fill
 * method, or null. Each fill method runs in two phases. It first builds three rows on the given
 * N4TemplateRowAPI, with a square image spanning all three rows and one text cell per row. It then
 * returns a TemplateUpdateProvider whose updateTemplate writes the current data into those
 * captured cells, so the fill method must run once before any update, and every update reuses the
 * same cell views.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactSupplierHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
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
 * Maps a placard header request to a variant builder. It holds no fields, so all state lives in
 * the views each fill method creates and in the provider that captures them.
 */
public class ContactSupplierHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Returns null unless legacyId is exactly PLACARD_HEADER and typeID is either null or the full
	 * ContactSupplierHeader type string. A null legacyId also yields null, because equals is
	 * called on the literal. Past that gate, the variantID selects the builder: an object whose
	 * variantID is OrganizationContact gets the third fill method, while any other value,
	 * including null, falls through to null. The returned method reference fits
	 * N4TemplateAPIFillTemplateView because all three fill methods share the same parameter list.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, int id, String legacyId, int halID, String typeID) {

        if("PLACARD_HEADER".equals(legacyId) && (typeID == null || typeID.equals("n4.ui.templates.contacts.ContactSupplierHeaderTemplateValue.ContactSupplierHeader"))) {

			// The select expression is parsed again on every call, and a null parse result is
			// thrown as an invalid expression rather than passed on to transform.
			String path = "{\"Select\":\"obj##variantID\"}";
			JSONTransformator.JTLElement el = JSONTransformator.transformationFromJSON(path);
			if (el == null) throw new IllegalArgumentException("Generated JTL is invalid");

			// Binding the name obj in this map lets the obj part of the select expression refer to
			// the object being matched.
			Map<String, Object> map = new HashMap<>();
			map.put("obj", obj);
			// The cast expects the selected variantID to be a String or null; any other type ends
			// the call with a ClassCastException.
			String selectedValue = (String) JSONTransformator.transform(el, obj, map);

			// Each comparison starts from the literal, so a null selection matches none of the
			// three variants instead of throwing.
			if("IndividualContact".equals(selectedValue)) {
				return ContactSupplierHeaderTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderIndividualContactVariant1;
			}

			if("ProfessionalIdentity".equals(selectedValue)) {
				return ContactSupplierHeaderTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderProfessionalIdentityVariant1;
			}

			if("OrganizationContact".equals(selectedValue)) {
				return ContactSupplierHeaderTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderOrganizationContactVariant1;
			}

        }

        // Reached for a wrong legacy id, a different non-null type id or an unknown variant,
        // telling the caller this API has no template for the object.
        return null;
    }

    /**
     * Builds the individual contact header: the individual name on the first line, a translated
     * personal label plus secondary info on the second, and supplier-since and last-purchase text
     * on the third. No field of obj is read while building; text and image arrive only through the
     * returned provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderIndividualContactVariant1(N4TemplateRowAPI tv, Object obj, Object l, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bss) {
		Context TEMPLATE_CONTEXT = tv.getViewContext();
        // The cast throws a ClassCastException right away if obj is not a
        // ContactSupplierHeaderTemplateValue, even though the layout itself reads nothing from it.
        final ContactSupplierHeaderTemplateValue object = (ContactSupplierHeaderTemplateValue)obj;

		// row
        N4TemplateRow TEMPLATE_ROW = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// main image
        N4TemplateCellView TEMPLATE_CELL_IMAGE = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder name given here is passed again to setImage in the provider, so both
        // must stay the same for the individual variant.
        final N4TemplateImageCellView SUPPLIER_IMAGE_CELL_VALUE = new N4TemplateImageCellView(TEMPLATE_CONTEXT, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
        SUPPLIER_IMAGE_CELL_VALUE.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Tapping the image fires the editIdentityImage event; the other two variants set the same
        // action.
        SUPPLIER_IMAGE_CELL_VALUE.setActions(new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null), null);
        SUPPLIER_IMAGE_CELL_VALUE.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        TEMPLATE_CELL_IMAGE.setContentView(SUPPLIER_IMAGE_CELL_VALUE);
        // The span of 3 matches the three rows added below, which is why the second and third rows
        // each begin with a null cell in the image's column.
        TEMPLATE_CELL_IMAGE.setRowSpan(3);
        TEMPLATE_ROW.addCell(TEMPLATE_CELL_IMAGE);

		// first row
        N4TemplateCellView TEMPLATE_CELL_22 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary, secondary and additional formatting classes rank the three lines; all three
        // text cells share medium size, left alignment, line spacing 2 and baseline alignment.
        N4TemplateTextCellView TEMPLATE_TEXT_23 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        TEMPLATE_TEXT_23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_23.setLineSpacing(2);
        TEMPLATE_TEXT_23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_22.setContentView(TEMPLATE_TEXT_23);
        TEMPLATE_ROW.addCell(TEMPLATE_CELL_22);

        // The header row is added before the second and third rows are created, so rows reach tv
        // in top-to-bottom order.
        tv.addRow(TEMPLATE_ROW);
		// second row
        N4TemplateRow TEMPLATE_ROW_24 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A null cell fills the first column, where the image from the header row spans down, so
        // this text lines up under the name.
        TEMPLATE_ROW_24.addCell(null);
        N4TemplateCellView TEMPLATE_CELL_26 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView TEMPLATE_TEXT_27 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        TEMPLATE_TEXT_27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_27.setLineSpacing(2);
        TEMPLATE_TEXT_27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_26.setContentView(TEMPLATE_TEXT_27);
        TEMPLATE_ROW_24.addCell(TEMPLATE_CELL_26);

        tv.addRow(TEMPLATE_ROW_24);
		// third row
        N4TemplateRow TEMPLATE_ROW_30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same null placeholder as in the second row; this row is the last of the image's
        // three-row span.
        TEMPLATE_ROW_30.addCell(null);
        N4TemplateCellView TEMPLATE_CELL_32 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView TEMPLATE_TEXT_33 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        TEMPLATE_TEXT_33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_33.setLineSpacing(2);
        TEMPLATE_TEXT_33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_32.setContentView(TEMPLATE_TEXT_33);
        TEMPLATE_ROW_30.addCell(TEMPLATE_CELL_32);

        tv.addRow(TEMPLATE_ROW_30);
		// fill content
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Runs on each data update against the cells captured above; data must be a
            // ContactSupplierHeaderTemplateValue or the cast throws. Each text cell gets a new
            // N4TemplatePortionBuilder, so its content comes only from the current data and never
            // from an earlier update.
            @Override
            public void updateTemplate(Object data, Object l, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bss) {
                final ContactSupplierHeaderTemplateValue object = (ContactSupplierHeaderTemplateValue)data;
                // The identity image is set with the same placeholder as at construction, and l is
                // also stored as the cell's value.
                SUPPLIER_IMAGE_CELL_VALUE.setImage(object.getIdentityImage(), l, "IdentityPlaceholderContactsIndividualcontact");
                SUPPLIER_IMAGE_CELL_VALUE.setValue(l);
                // The first and second lines pass NONE as both fallback arguments to chooseValue,
                // while the third line passes null as the second one.
                TEMPLATE_TEXT_23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                TEMPLATE_TEXT_23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TEXT_PORTION_23 = new N4TemplatePortionBuilder(object);
                TEXT_PORTION_23.appendValue(object.getIndividualName(), null);
                TEMPLATE_TEXT_23.setContent(TEXT_PORTION_23.getSpannableText());

                TEMPLATE_TEXT_27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                TEMPLATE_TEXT_27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder TEXT_PORTION_27 = new N4TemplatePortionBuilder(object);
                // The second line always starts with the translated personal label. The dot
                // separator is added only when whenSetOrNot reports secondaryInfo as set, and
                // getSecondaryInfo is appended after it.
                TEXT_PORTION_27.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.personal");
                if(N4TemplateBuilderBase.whenSetOrNot(object , "secondaryInfo", null)) {
                    TEXT_PORTION_27.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                TEXT_PORTION_27.appendValue(object.getSecondaryInfo(), null);
                TEMPLATE_TEXT_27.setContent(TEXT_PORTION_27.getSpannableText());

                TEMPLATE_TEXT_33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                TEMPLATE_TEXT_33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder TEXT_PORTION_33 = new N4TemplatePortionBuilder(object);
                // The supplier-since text is always present, formatted with the value at path
                // supplierSinceInfo bound to the info parameter. For example, when whenSetOrNot
                // reports lastPurchaseInfo as unset, the third line holds just that text. When it
                // reports it set, a dot and the last-purchase text, filled from lastPurchaseInfo
                // the same way, follow.
                TEXT_PORTION_33.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.supplierSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(object,"supplierSinceInfo")));
                if(N4TemplateBuilderBase.whenSetOrNot(object , "lastPurchaseInfo", null)) {
                    TEXT_PORTION_33.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    TEXT_PORTION_33.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.lastPurchase.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(object,"lastPurchaseInfo")));
                }
                TEMPLATE_TEXT_33.setContent(TEXT_PORTION_33.getSpannableText());
            }
        };
    }

    /**
     * Builds the professional identity header with the same three-row layout, image action and
     * text styles as the individual variant. It differs only in the placeholder name and in the
     * second line, which shows the company name with no label or separator.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderProfessionalIdentityVariant1(N4TemplateRowAPI tv, Object obj, Object l, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bss) {
		Context TEMPLATE_CONTEXT = tv.getViewContext();
        final ContactSupplierHeaderTemplateValue object = (ContactSupplierHeaderTemplateValue)obj;

		// row
        N4TemplateRow TEMPLATE_ROW = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// main image
        N4TemplateCellView TEMPLATE_CELL_IMAGE = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Keep this placeholder in step with the one passed to setImage in the provider below.
        final N4TemplateImageCellView SUPPLIER_IMAGE_CELL_VALUE = new N4TemplateImageCellView(TEMPLATE_CONTEXT, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsProfessionalidentity");
        SUPPLIER_IMAGE_CELL_VALUE.setAspectRatio(AspectRatio.SQUARE_RATIO);
        SUPPLIER_IMAGE_CELL_VALUE.setActions(new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null), null);
        SUPPLIER_IMAGE_CELL_VALUE.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        TEMPLATE_CELL_IMAGE.setContentView(SUPPLIER_IMAGE_CELL_VALUE);
        // The span of 3 covers the three rows built below; rows two and three open with a null
        // cell for this column.
        TEMPLATE_CELL_IMAGE.setRowSpan(3);
        TEMPLATE_ROW.addCell(TEMPLATE_CELL_IMAGE);


        N4TemplateCellView TEMPLATE_CELL_22 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView TEMPLATE_TEXT_23 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        TEMPLATE_TEXT_23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_23.setLineSpacing(2);
        TEMPLATE_TEXT_23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_22.setContentView(TEMPLATE_TEXT_23);

        TEMPLATE_ROW.addCell(TEMPLATE_CELL_22);

        tv.addRow(TEMPLATE_ROW);

        N4TemplateRow TEMPLATE_ROW_24 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null cell keeps the image's column free so the company name sits under the
        // individual name.
        TEMPLATE_ROW_24.addCell(null);

        N4TemplateCellView TEMPLATE_CELL_26 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView TEMPLATE_TEXT_27 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        TEMPLATE_TEXT_27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_27.setLineSpacing(2);
        TEMPLATE_TEXT_27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_26.setContentView(TEMPLATE_TEXT_27);

        TEMPLATE_ROW_24.addCell(TEMPLATE_CELL_26);

        tv.addRow(TEMPLATE_ROW_24);

        N4TemplateRow TEMPLATE_ROW_30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        TEMPLATE_ROW_30.addCell(null);

        N4TemplateCellView TEMPLATE_CELL_32 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView TEMPLATE_TEXT_33 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        TEMPLATE_TEXT_33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_33.setLineSpacing(2);
        TEMPLATE_TEXT_33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_32.setContentView(TEMPLATE_TEXT_33);

        TEMPLATE_ROW_30.addCell(TEMPLATE_CELL_32);

        tv.addRow(TEMPLATE_ROW_30);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Writes the individual name, the company name and the supplier-since and
            // last-purchase text into the captured cells on each update; data must be a
            // ContactSupplierHeaderTemplateValue.
            @Override
            public void updateTemplate(Object data, Object l, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bss) {
                final ContactSupplierHeaderTemplateValue object = (ContactSupplierHeaderTemplateValue)data;

                SUPPLIER_IMAGE_CELL_VALUE.setImage(object.getIdentityImage(), l, "IdentityPlaceholderContactsProfessionalidentity");
                SUPPLIER_IMAGE_CELL_VALUE.setValue(l);

                TEMPLATE_TEXT_23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                TEMPLATE_TEXT_23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder TEXT_PORTION_23 = new N4TemplatePortionBuilder(object);

                TEXT_PORTION_23.appendValue(object.getIndividualName(), null);

                TEMPLATE_TEXT_23.setContent(TEXT_PORTION_23.getSpannableText());

                TEMPLATE_TEXT_27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                TEMPLATE_TEXT_27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder TEXT_PORTION_27 = new N4TemplatePortionBuilder(object);

                // Unlike the other two variants, nothing is prefixed or separated here; the second
                // line is only the company name.
                TEXT_PORTION_27.appendValue(object.getCompanyName(), null);

                TEMPLATE_TEXT_27.setContent(TEXT_PORTION_27.getSpannableText());

                TEMPLATE_TEXT_33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                TEMPLATE_TEXT_33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder TEXT_PORTION_33 = new N4TemplatePortionBuilder(object);

                TEXT_PORTION_33.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.supplierSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(object,"supplierSinceInfo")));

                // The last-purchase part, with its leading dot, appears only when whenSetOrNot
                // reports lastPurchaseInfo as set.
                if(N4TemplateBuilderBase.whenSetOrNot(object , "lastPurchaseInfo", null)) {
                    TEXT_PORTION_33.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    TEXT_PORTION_33.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.lastPurchase.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(object,"lastPurchaseInfo")));
                }

                TEMPLATE_TEXT_33.setContent(TEXT_PORTION_33.getSpannableText());

            }
        };

    }

    /**
     * Builds the organization contact header on the same three-row layout. The company name leads,
     * the second line shows a representatives count plus secondary info, and the third line
     * matches the other variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactSupplierHeaderTemplateValue_ContactSupplierHeaderOrganizationContactVariant1(N4TemplateRowAPI tv, Object obj, Object l, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bss) {
        Context TEMPLATE_CONTEXT = tv.getViewContext();
        final ContactSupplierHeaderTemplateValue object = (ContactSupplierHeaderTemplateValue)obj;

        N4TemplateRow TEMPLATE_ROW = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView TEMPLATE_CELL_IMAGE = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.FIX_SIZE);
        // This placeholder must match the one passed to setImage in the provider below.
        final N4TemplateImageCellView SUPPLIER_IMAGE_CELL_VALUE = new N4TemplateImageCellView(TEMPLATE_CONTEXT, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
        SUPPLIER_IMAGE_CELL_VALUE.setAspectRatio(AspectRatio.SQUARE_RATIO);
        SUPPLIER_IMAGE_CELL_VALUE.setActions(new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null), null);
        SUPPLIER_IMAGE_CELL_VALUE.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        TEMPLATE_CELL_IMAGE.setContentView(SUPPLIER_IMAGE_CELL_VALUE);
        // Spans the three rows added below, each later row starting with a null cell for this
        // column.
        TEMPLATE_CELL_IMAGE.setRowSpan(3);
        TEMPLATE_ROW.addCell(TEMPLATE_CELL_IMAGE);

        N4TemplateCellView TEMPLATE_CELL_22 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView TEMPLATE_TEXT_23 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        TEMPLATE_TEXT_23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_23.setLineSpacing(2);
        TEMPLATE_TEXT_23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_22.setContentView(TEMPLATE_TEXT_23);

        TEMPLATE_ROW.addCell(TEMPLATE_CELL_22);

        tv.addRow(TEMPLATE_ROW);

        N4TemplateRow TEMPLATE_ROW_24 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        TEMPLATE_ROW_24.addCell(null);

        N4TemplateCellView TEMPLATE_CELL_26 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView TEMPLATE_TEXT_27 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        TEMPLATE_TEXT_27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_27.setLineSpacing(2);
        TEMPLATE_TEXT_27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_26.setContentView(TEMPLATE_TEXT_27);

        TEMPLATE_ROW_24.addCell(TEMPLATE_CELL_26);

        tv.addRow(TEMPLATE_ROW_24);

        N4TemplateRow TEMPLATE_ROW_30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image, as in the second row.
        TEMPLATE_ROW_30.addCell(null);
        N4TemplateCellView TEMPLATE_CELL_32 = new N4TemplateCellView(TEMPLATE_CONTEXT, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView TEMPLATE_TEXT_33 = new N4TemplateTextCellView(TEMPLATE_CONTEXT, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        TEMPLATE_TEXT_33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        TEMPLATE_TEXT_33.setLineSpacing(2);
        TEMPLATE_TEXT_33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        TEMPLATE_CELL_32.setContentView(TEMPLATE_TEXT_33);

        TEMPLATE_ROW_30.addCell(TEMPLATE_CELL_32);

        tv.addRow(TEMPLATE_ROW_30);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the captured cells from data on every update, using a fresh portion builder
            // per line.
            @Override
            public void updateTemplate(Object data, Object l, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bss) {
                final ContactSupplierHeaderTemplateValue object = (ContactSupplierHeaderTemplateValue)data;

                SUPPLIER_IMAGE_CELL_VALUE.setImage(object.getIdentityImage(), l, "IdentityPlaceholderContactsOrganizationcontact");
                SUPPLIER_IMAGE_CELL_VALUE.setValue(l);

                TEMPLATE_TEXT_23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                TEMPLATE_TEXT_23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder TEXT_PORTION_23 = new N4TemplatePortionBuilder(object);

                // For an organization, the company name takes the primary line that holds the
                // individual name in the other variants.
                TEXT_PORTION_23.appendValue(object.getCompanyName(), null);

                TEMPLATE_TEXT_23.setContent(TEXT_PORTION_23.getSpannableText());

                TEMPLATE_TEXT_27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                TEMPLATE_TEXT_27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder TEXT_PORTION_27 = new N4TemplatePortionBuilder(object);

                // The representatives text is a translation filled with the value at path
                // representativeCount under the count parameter. For example, a
                // representativeCount of 3 is handed over as count for the translation to format.
                TEXT_PORTION_27.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.representatives", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(object,"representativeCount")));

                // As in the individual variant, only the dot separator depends on whenSetOrNot;
                // getSecondaryInfo is appended either way.
                if(N4TemplateBuilderBase.whenSetOrNot(object , "secondaryInfo", null)) {
                    TEXT_PORTION_27.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                TEXT_PORTION_27.appendValue(object.getSecondaryInfo(), null);
                TEMPLATE_TEXT_27.setContent(TEXT_PORTION_27.getSpannableText());

                TEMPLATE_TEXT_33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                TEMPLATE_TEXT_33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder TEXT_PORTION_33 = new N4TemplatePortionBuilder(object);

                TEXT_PORTION_33.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.supplierSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(object,"supplierSinceInfo")));

                // The dot and last-purchase text are added only when lastPurchaseInfo is reported
                // as set; otherwise the line ends after the supplier-since text.
                if(N4TemplateBuilderBase.whenSetOrNot(object , "lastPurchaseInfo", null)) {
                    TEXT_PORTION_33.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    TEXT_PORTION_33.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactSupplierHeaderTemplateValue.lastPurchase.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(object,"lastPurchaseInfo")));
                }

                TEMPLATE_TEXT_33.setContent(TEXT_PORTION_33.getSpannableText());
            }
        };
    }
}
