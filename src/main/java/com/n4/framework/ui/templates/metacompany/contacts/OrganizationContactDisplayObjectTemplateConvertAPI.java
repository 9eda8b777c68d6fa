/*
 * Converts an organization contact into a template value paired with a template ID, chosen by an
 * aspect string. There are three outputs: a generic contact collection, a customer collection and
 * a customer search result. Both customer paths fall back to the generic value when the contact
 * has no customer role. The customer paths also add a VIP badge, and up to two money values unless
 * the variant is discreet. All three paths take their additional-info line from the same ordered
 * list of address, email and phone.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayObject;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.ValueConfig;
import com.n4.framework.ui.templates.contacts.ContactCustomerCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactGenericCollectionTemplateValue;
import com.n4.framework.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class OrganizationContactDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String selectedTemplateAspects, Object contextTRef) {
        // The prefixed forms carry a variant suffix after the underscore. For example,
        // "ContactCustomerCollection_Discreet" becomes "discreet" once lowercased, giving
        // isDiscreet true, while "SearchResultContactCustomer_Full" gives false. A null aspect
        // skips these checks and also matches none of the exact names below, so the result is
        // null.
        if(selectedTemplateAspects != null) {
            if(selectedTemplateAspects.startsWith("ContactCustomerCollection_")) {
                // Each prefix ends at its only underscore, so indexOf finds the prefix's own
                // underscore and the substring is everything after the prefix.
                String variantId = selectedTemplateAspects.substring(selectedTemplateAspects.indexOf('_')+1);
                return convertInstanceForTemplateContactCustomerCollection((OrganizationContactDisplayObject) contextTRef, "discreet".equals(variantId.toLowerCase()));
            }
            if(selectedTemplateAspects.startsWith("SearchResultContactCustomer_")) {
                String variantId = selectedTemplateAspects.substring(selectedTemplateAspects.indexOf('_') + 1);
                return convertInstanceForTemplateSearchResultContactCustomer((OrganizationContactDisplayObject) contextTRef,"discreet".equals(variantId.toLowerCase()));
            }
        }
        // The exact names have no underscore, so the prefix checks above never catch them. The
        // bare customer names default to the discreet variant.
        if("ContactGenericCollection".equals(selectedTemplateAspects)) {
            return convertInstanceForTemplateContactGenericCollection((OrganizationContactDisplayObject) contextTRef);
        }
        if("ContactCustomerCollection".equals(selectedTemplateAspects)) {
            return convertInstanceForTemplateContactCustomerCollection((OrganizationContactDisplayObject) contextTRef,true);
        }
        if("SearchResultContactCustomer".equals(selectedTemplateAspects)) {
            return convertInstanceForTemplateSearchResultContactCustomer((OrganizationContactDisplayObject) contextTRef,true);
        }
        return null;
    }

    /**
     * The representative count defaults to 0 when null, so the translation always receives a
     * number. The additional info is left unset when the contact has no address, email or phone.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactGenericCollection(OrganizationContactDisplayObject instance) {
        ContactGenericCollectionTemplateValue templateValue = new ContactGenericCollectionTemplateValue();
        templateValue.setVariantID("OrganizationContact");

        templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getIdentityImage()));
        templateValue.setName(instance.getName());

        templateValue.setSecondaryInfo(
                I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactGenericCollectionTemplateValue.representatives",
                        I18N.asParameterMap("count", instance.getRepresentativeCount() == null ? 0L : instance.getRepresentativeCount()))
        );

        List<String> secondaries = getSecondaryInfos(instance);
        if(secondaries.size() > 0) {
            templateValue.setAdditionalInfo(secondaries.get(0));
        }
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactGenericCollectionTemplateValue.ContactGenericCollection");
    }

    /**
     * If the contact has no customer role, the generic value is returned with the generic template
     * ID, so callers can receive either template type. The placeholder check runs last, so its
     * "Generic_PlaceholderCustomer" variant ID replaces the discreet or generic one set earlier.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerCollection(
            OrganizationContactDisplayObject instance, boolean isDiscreet) {
        CustomerRoleForDisplayObject customerRole = instance.getCustomerRole();
        if(customerRole == null) {
            return convertInstanceForTemplateContactGenericCollection(instance);
        }
        ContactCustomerCollectionTemplateValue templateValue = new ContactCustomerCollectionTemplateValue();
        templateValue.setVariantID(isDiscreet ? "Discreet_OrganizationContact" : "Generic_OrganizationContact");
        templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getIdentityImage()));
        templateValue.setName(instance.getName());

        templateValue.setSecondaryInfo(
                I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.representatives",
                        I18N.asParameterMap("count", instance.getRepresentativeCount() == null ? 0L : instance.getRepresentativeCount()))
        );

        List<String> secondaries = getSecondaryInfos(instance);
        if(secondaries.size() > 0) {
            templateValue.setAdditionalInfo(secondaries.get(0));
        }


        // The VIP badge is applied in discreet mode too; only the money values below are left out.
        if(GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories())) {
            templateValue.setBadgeInfo(
                    I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.badge.vip")
            );
        }

        if(!isDiscreet) {
            Money amountDue = customerRole.getAmountDue();
            Money deposit = customerRole.getCustomerDepositBalance();

            List<ValueConfig> valueConfigs = new ArrayList<ValueConfig>();
            // Amount due is always shown in RED. The deposit is RED when negative and GREEN
            // otherwise. For example, with amount due zero and a deposit of -50, the list holds
            // only the deposit, which becomes the primary value in RED, and the secondary value
            // stays unset.
            if(Money.isNotZero(amountDue)) {
                ValueConfig valueConfig = new ValueConfig();
                valueConfig.text = FormatHelper.formatMoney(amountDue);
                valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.amountDue.label");
                valueConfig.statusLevel = StatusLevel.RED;
                valueConfigs.add(valueConfig);
            }
            if(Money.isNotZero(deposit)) {
                ValueConfig valueConfig = new ValueConfig();
                valueConfig.text = FormatHelper.formatMoney(deposit);
                valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.balance.label");
                valueConfig.statusLevel = deposit.isNegative() ? StatusLevel.RED : StatusLevel.GREEN;
                valueConfigs.add(valueConfig);
            }

            // The list holds at most two entries, so amount due, when present, always takes the
            // primary slot, and nothing is dropped.
            if(valueConfigs.size() > 0) {
                ValueConfig valueConfig = valueConfigs.get(0);
                templateValue.setPrimaryValue(valueConfig.text);
                templateValue.setPrimaryValueLabel(valueConfig.label);
                templateValue.setPrimaryValueStatusLevel(valueConfig.statusLevel);
            }

            if(valueConfigs.size() > 1) {
                ValueConfig valueConfig = valueConfigs.get(1);
                templateValue.setSecondaryValue(valueConfig.text);
                templateValue.setSecondaryValueLabel(valueConfig.label);
                templateValue.setSecondaryValueStatusLevel(valueConfig.statusLevel);
            }
        }

        // Boolean.TRUE.equals counts a null flag as false. The customer number and revenue are
        // filled by a shared helper in ContactBaseTemplateConvertAPI.
        if(Boolean.TRUE.equals(customerRole.getIsPlaceholderCustomer())) {
            templateValue.setVariantID("Generic_PlaceholderCustomer");
            ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(templateValue, customerRole);
        }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue.ContactCustomerCollection");
    }

    /**
     * Follows the customer-collection logic with three differences. The identity image is passed
     * as is, without the ref conversion. The translation keys and template ID are the
     * search-result ones. With no customer role, it still falls back to the generic collection
     * value and its template ID.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultContactCustomer(
            OrganizationContactDisplayObject instance, boolean isDiscreet) {
        CustomerRoleForDisplayObject customerRole = instance.getCustomerRole();
        if(customerRole == null) {
            return convertInstanceForTemplateContactGenericCollection(instance);
        }
        SearchResultContactCustomerTemplateValue templateValue = new SearchResultContactCustomerTemplateValue();
        templateValue.setVariantID(isDiscreet ? "Discreet_OrganizationContact" : "Generic_OrganizationContact");

        templateValue.setIdentityImage(instance.getIdentityImage());
        templateValue.setName(instance.getName());

        templateValue.setSecondaryInfo(
                I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.representatives",
                        I18N.asParameterMap("count", instance.getRepresentativeCount() == null ? 0L : instance.getRepresentativeCount()))
        );

        List<String> secondaries = getSecondaryInfos(instance);
        if(secondaries.size() > 0) {
            templateValue.setAdditionalInfo(secondaries.get(0));
        }

        if(GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories())) {
            templateValue.setBadgeInfo(
                    I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.badge.vip")
            );
        }

        // As in the collection path, discreet mode skips the money values entirely, so the primary
        // and secondary values stay unset.
        if(!isDiscreet) {
            Money amountDue = customerRole.getAmountDue();
            Money deposit = customerRole.getCustomerDepositBalance();

            List<ValueConfig> valueConfigs = new ArrayList<ValueConfig>();
            if(Money.isNotZero(amountDue)) {
                ValueConfig valueConfig = new ValueConfig();
                valueConfig.text = FormatHelper.formatMoney(amountDue);
                valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.amountDue.label");
                valueConfig.statusLevel = StatusLevel.RED;
                valueConfigs.add(valueConfig);
            }
            if(Money.isNotZero(deposit)) {
                ValueConfig valueConfig = new ValueConfig();
                valueConfig.text = FormatHelper.formatMoney(deposit);
                valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.balance.label");
                valueConfig.statusLevel = deposit.isNegative() ? StatusLevel.RED : StatusLevel.GREEN;
                valueConfigs.add(valueConfig);
            }

            if(valueConfigs.size() > 0) {
                ValueConfig valueConfig = valueConfigs.get(0);
                templateValue.setPrimaryValue(valueConfig.text);
                templateValue.setPrimaryValueLabel(valueConfig.label);
                templateValue.setPrimaryValueStatusLevel(valueConfig.statusLevel);
            }

            if(valueConfigs.size() > 1) {
                ValueConfig valueConfig = valueConfigs.get(1);
                templateValue.setSecondaryValue(valueConfig.text);
                templateValue.setSecondaryValueLabel(valueConfig.label);
                templateValue.setSecondaryValueStatusLevel(valueConfig.statusLevel);
            }
        }

        // The placeholder override runs last here too, so it wins over the discreet or generic
        // variant ID.
        if(Boolean.TRUE.equals(customerRole.getIsPlaceholderCustomer())) {
            templateValue.setVariantID("Generic_PlaceholderCustomer");
            ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(templateValue, customerRole);
        }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue.SearchResultContactCustomer");
    }

    /**
     * Returns the present values in a fixed order: formatted address, then email, then one phone
     * number. The phone is the first non-null of mobile, fixed line and fax. Callers use only the
     * first entry, so a contact with no address but with an email and a mobile shows its email.
     * When all are null, the list is empty.
     */
    private static List<String> getSecondaryInfos(OrganizationContactDisplayObject instance) {
        Address address = instance.getAddress();
        String addressStr = null;
        if(address != null) {
            addressStr = N4TemplateConversionHelper.address2string(address);
        }
        String email = instance.getEmail();
        String phone = instance.getMobile();
        if(phone == null) {
            phone = instance.getFixedLine();
        }
        if(phone == null) {
            phone = instance.getFaxLine();
        }

        List<String> secondaryInfos = new ArrayList<String>();
        if(addressStr != null) {
            secondaryInfos.add(addressStr);
        }
        if(email != null) {
            secondaryInfos.add(email);
        }
        if(phone != null) {
            secondaryInfos.add(phone);
        }
        return secondaryInfos;
    }
}
