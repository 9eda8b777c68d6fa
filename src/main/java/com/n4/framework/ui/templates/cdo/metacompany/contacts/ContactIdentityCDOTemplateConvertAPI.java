/*
 * Builds customer-header and supplier-header template values for a contact identity that may hold
 * an individual, an organization, or both. convertInstanceForTemplate picks the header from the
 * template name and casts the instance to ContactIdentityCDO. Each private builder makes a
 * combined professional-identity value when both parties are present, and otherwise hands the lone
 * party to the individual or organization converter. In the combined value, the image and full
 * name come from the individual, while the company name and most role-based figures come from the
 * organization. A CDO with neither party causes an IllegalArgumentException.
 */
package com.n4.framework.ui.templates.cdo.metacompany.contacts;

import com.n4.framework.cdo.metacompany.contacts.ContactIdentityCDO;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.contacts.ContactCustomerHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactSupplierHeaderTemplateValue;
import com.n4.framework.ui.templates.metacompany.contacts.ContactBaseTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.contacts.IndividualContactTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.contacts.OrganizationContactTemplateConvertAPI;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ContactIdentityCDOTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * The discreet flag selects the Discreet variant and leaves out the due amount, total revenue
     * and account balance; when only one party is present it is passed on unchanged.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerHeader(ContactIdentityCDO cdo, boolean discreet) {
        IndividualContact contact = cdo.getContact();
        OrganizationContact organizationContact = cdo.getOrganizationContact();

        if (contact != null && organizationContact != null) {
            ContactCustomerHeaderTemplateValue value = new ContactCustomerHeaderTemplateValue();
            value.setVariantID(discreet ? "Discreet_ProfessionalIdentity" : "Generic_ProfessionalIdentity");
            value.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
            value.setIndividualName(contact.getName().getFullName());
            value.setCompanyName(N4CoreHelper.nameFromOrganizationName(organizationContact.getOrganizationName()));
            CustomerRole customerRole = contact.getCustomerRole();
            CustomerRole organizationCustomerRole = organizationContact.getCustomerRole();

            // The individual's customer role supplies only the active/returning state and the VIP
            // badge, and a missing role just leaves those fields unset.
            if (customerRole != null) {
                ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_activeAndReturning(value, customerRole);
                if (GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories())) {
                    value.setPrimaryInlineBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.badge.vip"));
                }
            }

            // Customer-since, last visit, customer number, card flag and the money figures are
            // taken from the organization's role, not the individual's.
            if (organizationCustomerRole != null) {
                ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_customerSinceAndLastVisit(value, organizationCustomerRole);
                ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_customerNumberAndHasCardFlag(value, organizationCustomerRole);
                if (!discreet) ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_dueAmountAndTotalRevenueAndAccountBalance(value, organizationCustomerRole);
                // Both VIP checks write the same badge text, so a VIP category on either role is
                // enough, and this second check cannot clear a badge set by the first.
                if (GlobalCategoryCache.hasVIPCategory(organizationCustomerRole.getCustomerCategories())) {
                    value.setPrimaryInlineBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.badge.vip"));
                }
            }

            return new N4TemplateValueWithTemplateID(value, "n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.ContactCustomerHeader");
        }

        // This is reached only when at least one party is missing, so the single-party converters
        // handle whichever contact exists.
        if (contact != null) {
            return IndividualContactTemplateConvertAPI.convertInstanceForTemplateContactCustomerHeader(contact, discreet);
        }

        if (organizationContact != null) {
            return OrganizationContactTemplateConvertAPI.convertInstanceForTemplateContactCustomerHeader(organizationContact, discreet);
        }

        throw new IllegalArgumentException("Invalid ContactIdentityCDO for ContactCustomerHeader template. Neither 'contact' nor 'organizationContact' are present!");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactSupplierHeader(ContactIdentityCDO cdo) {
        IndividualContact contact = cdo.getContact();
        OrganizationContact organizationContact = cdo.getOrganizationContact();

        if (contact != null && organizationContact != null) {
            SupplierRole supplierRole = contact.getSupplierRole();
            SupplierRole organizationSupplierRole = organizationContact.getSupplierRole();

            // The combined supplier header needs a supplier role on both sides. If either role is
            // missing the code falls through, and because contact is non-null the individual
            // converter is used even though an organization exists.
            if (supplierRole != null && organizationSupplierRole != null) {
                ContactSupplierHeaderTemplateValue value = new ContactSupplierHeaderTemplateValue();

                value.setVariantID("ProfessionalIdentity");
                value.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
                value.setIndividualName(contact.getName().getFullName());
                value.setCompanyName(N4CoreHelper.nameFromOrganizationName(organizationContact.getOrganizationName()));

                // Supplier-since and last purchase come from the organization and its role; the
                // individual's supplier role is only checked for presence.
                ContactBaseTemplateConvertAPI.fillContactSupplierHeaderTemplate_supplierSinceAndLastPurchase(value, organizationContact, organizationSupplierRole);

                return new N4TemplateValueWithTemplateID(value, "n4.ui.templates.contacts.ContactSupplierHeaderTemplateValue.ContactSupplierHeader");
            }
        }

        if (contact != null) {
            return IndividualContactTemplateConvertAPI.convertInstanceForTemplateContactSupplierHeader(contact);
        }

        if (organizationContact != null) {
            return OrganizationContactTemplateConvertAPI.convertInstanceForTemplateContactSupplierHeader(organizationContact);
        }

        throw new IllegalArgumentException("Invalid ContactIdentityCDO for ContactCustomerHeader template. Neither 'contact' nor 'organizationContact' are present!");
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        // The text after the first underscore is the variant, compared case-insensitively. For
        // example, "ContactCustomerHeader_Discreet" yields "discreet" and so discreet output,
        // while "ContactCustomerHeader_Full" or an empty suffix gives the generic variant.
        if (templateName != null && templateName.startsWith("ContactCustomerHeader_")) {
            String variantID = templateName.substring(templateName.indexOf('_') + 1);
            return convertInstanceForTemplateContactCustomerHeader((ContactIdentityCDO)instance, "discreet".equals(variantID.toLowerCase()));
        }
        if ("ContactCustomerHeader".equals(templateName)) {
            // The bare name without a variant suffix renders the discreet form.
            return convertInstanceForTemplateContactCustomerHeader((ContactIdentityCDO)instance, true);
        }
        if ("ContactSupplierHeader".equals(templateName)) {
            return convertInstanceForTemplateContactSupplierHeader((ContactIdentityCDO)instance);
        }
        // Null means this converter has no template of that name.
        return null;
    }

}
