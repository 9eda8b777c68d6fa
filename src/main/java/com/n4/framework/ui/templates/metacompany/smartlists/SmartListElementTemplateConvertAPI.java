/*
 * Renders smart list elements whose value references a data object. convertInstanceForTemplate
 * dispatches on the template name. CollectionDocumentEntry builds a platform value with the
 * document name, last-modified time and identity image. Customer builds a two-line value that
 * treats individual contacts, organization contacts and other references differently, chosen by
 * the type of the display info. getTemplateValue takes no template name and gives one line with
 * image and name, falling back to the element's string value. Unknown template names return null.
 */
package com.n4.framework.ui.templates.metacompany.smartlists;

import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayInfo;
import com.n4.framework.metacompany.documents.DocumentDisplayInfo;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

@SuppressWarnings("WeakerAccess")
public class SmartListElementTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue {

    /**
     * Display info is optional here: without it, only the identity image is set. The secondary
     * line gets the short date and time only when the display info is a DocumentDisplayInfo.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateCollectionDocumentEntry(final SmartListElement smartListElement) {
        PlatformTemplateValue platformTemplateValue = new PlatformTemplateValue();

        // The reference is dereferenced next without a null check, so this template expects an
        // element whose value holds a reference.
        PDORef documentRef = smartListElement.getValue().getRefValue();
        DisplayInfo documentDisplayInfo = documentRef.getDisplayInfo();
        if (documentDisplayInfo != null) {
            platformTemplateValue.setPrimaryInfo(documentDisplayInfo.getName());
            if (documentDisplayInfo instanceof DocumentDisplayInfo) {
                platformTemplateValue.setSecondaryInfo(FormatHelper.formatShortDateTime(
                        ((DocumentDisplayInfo) documentDisplayInfo).getLastModifiedOn()));
            }
        }
        platformTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(documentRef));

        return new N4TemplateValueWithTemplateID(platformTemplateValue, null);
    }

    /**
     * The placeholder icon and the text lines are chosen by the display info type. When the
     * reference is null, none of the branches match, and no icon or text is set.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateCustomer(final SmartListElement smartListElement) {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();

        PDORef ref = smartListElement.getValue().getRefValue();

        templateValue.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(ref));
        DisplayInfo display = ref != null ? ref.getDisplayInfo() : null;
        if (display instanceof IndividualContactDisplayInfo) {
            // private customer
            templateValue.setIdentityIcon("identityplaceholdercontactsindividualcontact");
            IndividualContactDisplayInfo i = (IndividualContactDisplayInfo) display;
            templateValue.setPrimaryInfo(i.getName());
            // An individual with professional identities shows the first identity's organization
            // name; with none, a translated "personal" label is shown instead.
            if (i.getProfessionalIdentities().size() > 0) {
                templateValue.setSecondaryInfo(i.getProfessionalIdentities().get(0).getOrganizationName());
            } else {
                templateValue.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerButtonTemplateValue.personal"));
            }
        } else if (display instanceof OrganizationContactDisplayInfo) {
            // business customer
            templateValue.setIdentityIcon("identityplaceholdercontactsorganizationcontact");
            OrganizationContactDisplayInfo c = (OrganizationContactDisplayInfo) display;
            templateValue.setPrimaryInfo(c.getName());
            // An organization without an address keeps the secondary line unset.
            if (c.getAddress() != null) {
                templateValue.setSecondaryInfo(c.getAddress().getFullAddress());
            }
        } else if (ref != null) {
            // any other referenced object: use its name
            templateValue.setIdentityIcon("identityplaceholdercontactsindividualcontact");
            templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(ref));
        }
        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        // Each branch casts the instance to SmartListElement without a check; any other type
        // throws ClassCastException.
        if ("CollectionDocumentEntry".equals(templateName)) {
            return convertInstanceForTemplateCollectionDocumentEntry((SmartListElement) instance);
        } else if ("Customer".equals(templateName)) {
            return convertInstanceForTemplateCustomer((SmartListElement)instance);
        }
        return null;
    }

    /**
     * Builds a single-line value with the identity image and the name of the referenced object,
     * falling back to the element's string value.
     * @param instance the data bean.
     * @return TemplateValue
     */
    @Override
    public TemplateValue getTemplateValue(Object instance) {
        SmartListElement el = (SmartListElement) instance;
        SingleLineTemplateValueWithIdentityImage tv = new SingleLineTemplateValueWithIdentityImage();
        PDORef thumb = el.getValue().getRefValue();
        String tit = null;
        // Without a reference, neither an identity image nor a name is taken, and the primary line
        // falls back to the string value below.
        if (thumb != null) {
            tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(thumb));
            tit = N4CoreHelper.nameFromDataObject(thumb);
        }
        // Example: a reference whose name resolves to "Invoice" shows "Invoice". With no
        // reference, or with a name that resolves to null, the element's string value is shown.
        tv.setPrimaryInfo((tit == null) ? el.getValue().getStringValue() : tit);
        return tv;
    }
}
