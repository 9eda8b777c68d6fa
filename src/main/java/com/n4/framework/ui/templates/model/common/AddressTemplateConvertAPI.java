/*
 * Builds display values for Address models in three forms. The Description template gets a
 * one-line description, and getTemplateValue gives a two-line value with an icon, showing the full
 * address over the description. The static builders fill an AddressTemplateValue with name,
 * care-of, street, city and country, and phone. Both static builders share the same field rules:
 * the deprecated one takes fallback names as arguments, while the other lets ContactsHelper update
 * a cloned address from the three contact forms and reads everything from that clone.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.contacts.AddressTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AddressTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID,
                                                                    Object instance) {
        // Only the Description template ID is handled, putting the description in as primary info;
        // any other ID returns null.
        if ("Description".equals(templateID)) {
            Address address = (Address) instance;
            SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
            templateValue.setPrimaryInfo(address.getDescription());
            return new N4TemplateValueWithTemplateID(templateValue, null);
        }
        return null;
    }

    @Override
    public TemplateValue getTemplateValue(Object modelInstance) {
        Address address = (Address) modelInstance;
        // The full address goes on the primary line and the description on the secondary line,
        // with an icon chosen for the address object.
        DoubleLineTemplateValueWithIcon templateValue = new DoubleLineTemplateValueWithIcon();
        templateValue.setIconIdentifier(N4IconHelper.getIconIDForObject(address, true));
        templateValue.setPrimaryInfo(address.getFullAddress());
        templateValue.setSecondaryInfo(address.getDescription());
        return templateValue;
    }

    /**
     * Builds an address template value. A name or care-of line set on the address
     * takes precedence over the given names.
     *
     * @param address the address to convert
     * @param contactNameToUse used when the address has no care-of line
     * @param addressNameToUse used when the address has no name
     * @return the filled template value
     */
    @Deprecated
    public static AddressTemplateValue convertToTemplateValue (Address address,
                                                               String contactNameToUse, String addressNameToUse) {

        AddressTemplateValue templateValue = new AddressTemplateValue();

        // Non-empty values on the address overwrite the parameters, so the arguments only act as
        // fallbacks; for example, an address name of Home wins over any addressNameToUse passed
        // in.
        if (!StringHelper.isEmpty(address.getName())) {
            addressNameToUse = address.getName();
        }

        if (!StringHelper.isEmpty(address.getCareOfLine())) {
            contactNameToUse = address.getCareOfLine();
        }

        // With no address name, the contact name moves up to the name line and no care-of line is
        // set; otherwise the contact name becomes the care-of line under the address name.
        // Example: name Home with contact C gives name Home and care-of C, while an empty name
        // with contact C gives name C.
        if (StringHelper.isEmpty(addressNameToUse)) {
            templateValue.setName(contactNameToUse);
        } else {
            templateValue.setName(addressNameToUse);
            templateValue.setCareOfLine(contactNameToUse);
        }

        templateValue.setAdditionalInformation(address.getAdditionalInformation());

        // Street and number are joined through a translated pattern only when both are non-empty;
        // otherwise whichever is present is used, and an empty street falls back to the street
        // number even if that is empty too.
        if (StringHelper.isEmpty(address.getStreet())) {
            templateValue.setStreet(address.getStreetNumber());
        } else {
            if (StringHelper.isEmpty(address.getStreetNumber())) {
                templateValue.setStreet(address.getStreet());
            } else {
                templateValue.setStreet(I18N.translateWithParams("n4.ui.templates.templatevalues.model.common.address.streetAndStreetNumber.text",
                        I18N.asParameterMap(
                                "street", address.getStreet(),
                                "streetNumber", address.getStreetNumber()
                        )));
            }
        }

        // With neither postal code nor city, the line shows just the localized country, or stays
        // unset without a country. Otherwise a translated pattern gets postal code and city
        // through ensureString, and an empty string for a missing country.
        if (StringHelper.isEmpty(address.getPostalCode()) && StringHelper.isEmpty((address.getCity()))) {
            if (address.getCountry() != null) {
                templateValue.setCityAndCountry(address.getCountry().getLocalizedString());
            }
        } else {
            templateValue.setCityAndCountry(I18N.translateWithParams("n4.ui.templates.templatevalues.model.common.address.cityAndCountry.text",
                    I18N.asParameterMap(
                            "postalCode", StringHelper.ensureString(address.getPostalCode()),
                            "city", StringHelper.ensureString(address.getCity()),
                            "country", address.getCountry() != null ? address.getCountry().getLocalizedString() :
                                    ""
                    )));
        }

        // The phone line is filled only for a non-empty number, formatted through its own
        // translation key.
        if (!StringHelper.isEmpty(address.getPhoneNumber())) {
            templateValue.setAdditionalContactDetail1(I18N.translateWithParams("n4.ui.templates.templatevalues.model.common.address.phone.text",
                    I18N.asParameterMap("phoneNumber", address.getPhoneNumber())
            ));
        }

        return templateValue;
    }

    public static AddressTemplateValue convertToTemplateValue (IndividualContact contactAsIndividualContact, ProfessionalIdentity
            contactAsProfessionalIdentity, OrganizationContact contactAsOrganizationContact, Address
                                                                       address) {
        AddressTemplateValue templateValue = new AddressTemplateValue();

        // updateAddressInformation receives the result of cloneObject, not the address argument,
        // and every field read below comes from that updated clone.
        Address addressClone = (Address) address.cloneObject();
        ContactsHelper.updateAddressInformation(contactAsIndividualContact , contactAsProfessionalIdentity , contactAsOrganizationContact, addressClone);

        String nameToUse = addressClone.getName();

        // There are no fallback names here: the clone's name wins, with its care-of line
        // underneath, and an empty name lets the care-of line take the name slot.
        if (StringHelper.isEmpty(nameToUse)) {
            nameToUse = addressClone.getCareOfLine();
        } else {
            templateValue.setCareOfLine(addressClone.getCareOfLine());
        }

        templateValue.setName(nameToUse);

        templateValue.setAdditionalInformation(addressClone.getAdditionalInformation());

        // The street, city-and-country and phone steps follow the same rules as in the deprecated
        // builder, applied to the clone.
        if (StringHelper.isEmpty(addressClone.getStreet())) {
            templateValue.setStreet(addressClone.getStreetNumber());
        } else {
            if (StringHelper.isEmpty(addressClone.getStreetNumber())) {
                templateValue.setStreet(addressClone.getStreet());
            } else {
                templateValue.setStreet(I18N.translateWithParams("n4.ui.templates.templatevalues.model.common.address.streetAndStreetNumber.text",
                        I18N.asParameterMap(
                                "street", addressClone.getStreet(),
                                "streetNumber", addressClone.getStreetNumber()
                        )));
            }
        }

        if (StringHelper.isEmpty(addressClone.getPostalCode()) && StringHelper.isEmpty((addressClone.getCity()))) {
            if (addressClone.getCountry() != null) {
                templateValue.setCityAndCountry(addressClone.getCountry().getLocalizedString());
            }
        } else {
            templateValue.setCityAndCountry(I18N.translateWithParams("n4.ui.templates.templatevalues.model.common.address.cityAndCountry.text",
                    I18N.asParameterMap(
                            "postalCode", StringHelper.ensureString(addressClone.getPostalCode()),
                            "city", StringHelper.ensureString(addressClone.getCity()),
                            "country", addressClone.getCountry() != null ? addressClone.getCountry().getLocalizedString() :
                                    ""
                    )));
        }

        if (!StringHelper.isEmpty(addressClone.getPhoneNumber())) {
            templateValue.setAdditionalContactDetail1(I18N.translateWithParams("n4.ui.templates.templatevalues.model.common.address.phone.text",
                    I18N.asParameterMap("phoneNumber", addressClone.getPhoneNumber())
            ));
        }

        return templateValue;
    }
}
