/*
 * Turns an OrganizationContact into template values for contact headers, collection rows, identity
 * selection, and a platform template value. convertInstanceForTemplate maps a template name to one
 * builder. The customer and supplier builders fall back to the generic header or generic
 * collection builder when the contact lacks that role. The builders share getSecondaryInfos, which
 * yields the address, email and phone strings in that order. Most builders also count the
 * representatives whose active flag is Boolean.TRUE. getTemplateValueFromJTL works separately: it
 * asks each data set for its entry under the detail key "DEFAULT" instead of taking first values.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactGenericCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactGenericHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactIdentitySelectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactSupplierHeaderTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: every builder is static, and the two instance methods exist to satisfy the
 * converter interfaces.
 */
public class OrganizationContactTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIJTLToTemplateValue {

	/**
	 * Returns the secondary infos of the contact.
	 * From every set only the first value is used.
	 *
	 * Order of the elements in the returned list:
	 * 1. address
	 * 2. email
	 * 3. phone number
	 *
	 * @param impl the contact
	 * @return the secondary infos, missing ones left out
	 */
	private static List<String> getSecondaryInfos(OrganizationContact impl) {
		final String address;
		final DataSetWithDefaults<Address> addresses = impl.getAddressSet();
		// A null or empty set leaves the value null so it is skipped below; only getFirstValue is
		// read, never a default entry.
		if (addresses != null && addresses.size() > 0) {
			address = N4TemplateConversionHelper.address2string(addresses.getFirstValue());
		} else {
			address = null;
		}
		final String email;
		final DataSetWithDefaults<Email> emails = impl.getEmailSet();
		if (emails != null && emails.size() > 0) {
			// If the first email's address is itself null, email stays null and is omitted just
			// like a missing set.
			email = emails.getFirstValue().getAddress();
		} else {
			email = null;
		}
		final String phone;
		final DataSetWithDefaults<Phone> phones = impl.getPhoneSet();
		if (phones != null && phones.size() > 0) {
			phone = phones.getFirstValue().getPhoneNumber();
		} else {
			phone = null;
		}

		// The list holds 0 to 3 entries and index 0 shifts with what is present. For example, a
		// contact with no address but an email and a phone yields [email, phone], so callers that
		// read index 0 show the email.
		List<String> secondaryInfos = new ArrayList<String>();
		if (address != null) {
			secondaryInfos.add(address);
		}
		if (email != null) {
			secondaryInfos.add(email);
		}
		if (phone != null) {
			secondaryInfos.add(phone);
		}
		return secondaryInfos;
	}

	/**
	 * Builds the customer header; discreet omits the money figures filled on the non-discreet
	 * path.
	 */
	public static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerHeader(OrganizationContact orgContact, boolean discreet) {
		final CustomerRole customer = orgContact.getCustomerRole();
		// A contact without a customer role gets the generic header, whose layout and template ID
		// differ from the customer one.
		if (customer == null) {
			// no customer role -> generic fallback
			return convertInstanceForTemplateContactGenericHeader(orgContact);
		}

		final ContactCustomerHeaderTemplateValue templateValue = new ContactCustomerHeaderTemplateValue();
		// The variant ID is the only difference in the header's own fields between the discreet
		// and non-discreet cases; the money fields below are skipped as well.
		templateValue.setVariantID(discreet ?
				"Discreet_OrganizationContact" :
				"Generic_OrganizationContact"
		);
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(orgContact));
		templateValue.setCompanyName(N4CoreHelper.nameFromOrganizationName(orgContact.getOrganizationName()));
		ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_activeAndReturning(templateValue, customer);
		ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_customerSinceAndLastVisit(templateValue, customer);
		ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_customerNumberAndHasCardFlag(templateValue, customer);
		if (!discreet) {
			ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_dueAmountAndTotalRevenueAndAccountBalance(templateValue, customer);
		}
		// The VIP badge depends only on the customer role's categories, not on the discreet flag.
		if (GlobalCategoryCache.hasVIPCategory(customer.getCustomerCategories())) {
			templateValue.setPrimaryInlineBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.badge.vip"));
		}
		// Only the first available secondary info is shown, so the address wins over email and
		// phone.
		final List<String> secondaryInfos = getSecondaryInfos(orgContact);
		if (secondaryInfos.size() > 0) {
			templateValue.setSecondaryInfo(secondaryInfos.get(0));
		}

		// Representatives whose getIsActive is null or FALSE are not counted; getRepresentatives
		// is streamed without a null check, so it must return a collection.
		final long activeRepresentativesCount = orgContact.getRepresentatives().stream()
				.filter(representative -> Boolean.TRUE.equals(representative.getIsActive()))
				.count();

		templateValue.setRepresentativeCount(activeRepresentativesCount);

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.ContactCustomerHeader");
	}

	/**
	 * Supplier header: there is no discreet variant, and without a supplier role the generic
	 * header is returned instead.
	 */
	public static N4TemplateValueWithTemplateID convertInstanceForTemplateContactSupplierHeader(OrganizationContact orgContact) {
		final SupplierRole supplier = orgContact.getSupplierRole();
		if (supplier == null) {
			// no supplier role -> generic fallback
			return convertInstanceForTemplateContactGenericHeader(orgContact);
		}

		final ContactSupplierHeaderTemplateValue templateValue = new ContactSupplierHeaderTemplateValue();
		templateValue.setVariantID("OrganizationContact");
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(orgContact));
		templateValue.setCompanyName(N4CoreHelper.nameFromOrganizationName(orgContact.getOrganizationName()));
		// Unlike the customer fills, this helper receives the whole contact as well as the role.
		ContactBaseTemplateConvertAPI.fillContactSupplierHeaderTemplate_supplierSinceAndLastPurchase(templateValue, orgContact, supplier);
		final List<String> secondaryInfos = getSecondaryInfos(orgContact);
		if (secondaryInfos.size() > 0) {
			templateValue.setSecondaryInfo(secondaryInfos.get(0));
		}
		final long activeRepresentativesCount = orgContact.getRepresentatives().stream()
				.filter(representative -> Boolean.TRUE.equals(representative.getIsActive()))
				.count();

		templateValue.setRepresentativeCount(activeRepresentativesCount);

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactSupplierHeaderTemplateValue.ContactSupplierHeader");
	}

	/**
	 * Collection row for a customer; same discreet rule and generic fallback as the customer
	 * header.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerCollection(OrganizationContact orgContact, boolean discreet) {
		final CustomerRole customer = orgContact.getCustomerRole();
		if (customer == null) {
			// no customer role -> generic fallback
			return convertInstanceForTemplateContactGenericCollection(orgContact);
		}

		final ContactCustomerCollectionTemplateValue templateValue = new ContactCustomerCollectionTemplateValue();
		templateValue.setVariantID(discreet ?
			"Discreet_OrganizationContact" :
			"Generic_OrganizationContact"
		);
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(orgContact));
		templateValue.setName(N4CoreHelper.nameFromOrganizationName(orgContact.getOrganizationName()));

		final long activeRepresentatives = orgContact.getRepresentatives().stream()
				.filter(representative -> Boolean.TRUE.equals(representative.getIsActive()))
				.count();

		// Here the secondary line is the translated representative count, e.g. 3 active
		// representatives passes "count" = 3 to the message key. The address, email and phone info
		// moves to the additional line below.
		templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.representatives", I18N.asParameterMap("count", activeRepresentatives)));

		final List<String> secondaryInfos = getSecondaryInfos(orgContact);
		if (secondaryInfos.size() > 0) {
			templateValue.setAdditionalInfo(secondaryInfos.get(0));
		}
		// Sets the VIP badge through setBadgeInfo, the collection counterpart of the header's
		// inline badge.
		if (GlobalCategoryCache.hasVIPCategory(customer.getCustomerCategories())) {
			templateValue.setBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.badge.vip"));
		}

		if (!discreet) {
			ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_dueAmountAndTotalRevenueAndAccountBalance(templateValue, customer);
		}

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue.ContactCustomerCollection");
	}

	/**
	 * Generic header: unlike the role headers it uses up to two secondary infos. For example,
	 * address plus phone gives secondary = address and additional = phone.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactGenericHeader(OrganizationContact orgContact) {
		final ContactGenericHeaderTemplateValue templateValue = new ContactGenericHeaderTemplateValue();
		templateValue.setVariantID("OrganizationContact");
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(orgContact));
		templateValue.setName(N4CoreHelper.nameFromOrganizationName(orgContact.getOrganizationName()));
		final List<String> secondaryInfos = getSecondaryInfos(orgContact);
		if (secondaryInfos.size() > 0) {
			templateValue.setSecondaryInfo(secondaryInfos.get(0));
		}
		if (secondaryInfos.size() > 1) {
			templateValue.setAdditionalInfo(secondaryInfos.get(1));
		}
		final long activeRepresentativesCount = orgContact.getRepresentatives().stream()
				.filter(representative -> Boolean.TRUE.equals(representative.getIsActive()))
				.count();

		templateValue.setRepresentativeCount(activeRepresentativesCount);

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactGenericHeaderTemplateValue.ContactGenericHeader");
	}

	/**
	 * Generic collection row; like the customer collection it puts the representative count on the
	 * secondary line and the first contact info on the additional line.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactGenericCollection(OrganizationContact orgContact) {
		final ContactGenericCollectionTemplateValue templateValue = new ContactGenericCollectionTemplateValue();
		templateValue.setVariantID("OrganizationContact");
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(orgContact));
		templateValue.setName(N4CoreHelper.nameFromOrganizationName(orgContact.getOrganizationName()));

		final long activeRepresentatives = orgContact.getRepresentatives().stream()
				.filter(representative -> Boolean.TRUE.equals(representative.getIsActive()))
				.count();

		templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactGenericCollectionTemplateValue.representatives", I18N.asParameterMap("count", activeRepresentatives)));

		final List<String> secondaryInfos = getSecondaryInfos(orgContact);
		if (secondaryInfos.size() > 0) {
			templateValue.setAdditionalInfo(secondaryInfos.get(0));
		}

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactGenericCollectionTemplateValue.ContactGenericCollection");
	}

	/**
	 * Identity selection shows only the image and company name; its variant ID is "Organization",
	 * not "OrganizationContact".
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactIdentitySelection(OrganizationContact orgContact) {
		final ContactIdentitySelectionTemplateValue templateValue = new ContactIdentitySelectionTemplateValue();
		templateValue.setVariantID("Organization");
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(orgContact));
		templateValue.setCompanyName(N4CoreHelper.nameFromOrganizationName(orgContact.getOrganizationName()));

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue.ContactIdentitySelection");
	}

	/**
	 * Dispatch order matters: suffixed names are checked first, so "ContactCustomerHeader_X" never
	 * reaches the exact-name checks. impl must be an OrganizationContact, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object impl) {
		if (templateName != null) {
			// the part after the first '_' selects the variant
			if (templateName.startsWith("ContactCustomerCollection_")) {
				// Takes everything after the first '_'. "ContactCustomerCollection_Discreet" gives
				// "Discreet", which lowercases to "discreet" and becomes true. Any other suffix,
				// even an empty one, selects the non-discreet variant.
				String k = templateName.substring(templateName.indexOf('_') + 1);
				return convertInstanceForTemplateContactCustomerCollection((OrganizationContact) impl, "discreet".equals(k.toLowerCase()));
			} else if (templateName.startsWith("ContactCustomerHeader_")) {
				String k = templateName.substring(templateName.indexOf('_') + 1);
				return convertInstanceForTemplateContactCustomerHeader((OrganizationContact) impl, "discreet".equals(k.toLowerCase()));
			}
		}

		// The unsuffixed customer names default to discreet = true.
		if ("ContactCustomerHeader".equals(templateName)) {
			return convertInstanceForTemplateContactCustomerHeader((OrganizationContact) impl, true);
		} else if ("ContactSupplierHeader".equals(templateName)) {
			return convertInstanceForTemplateContactSupplierHeader((OrganizationContact) impl);
		} else if ("ContactCustomerCollection".equals(templateName)) {
			return convertInstanceForTemplateContactCustomerCollection((OrganizationContact) impl, true);
		} else if ("ContactGenericHeader".equals(templateName)) {
			return convertInstanceForTemplateContactGenericHeader((OrganizationContact) impl);
		} else if ("ContactGenericCollection".equals(templateName)) {
			return convertInstanceForTemplateContactGenericCollection((OrganizationContact) impl);
		} else if ("ContactIdentitySelection".equals(templateName)) {
			return convertInstanceForTemplateContactIdentitySelection((OrganizationContact) impl);
		}
		// A null or unrecognised template name yields null.
		return null;
	}

	/**
	 * Builds a generic platform value: organization name, first identity image, default address, a
	 * qualifying default phone, and the default web URL.
	 */
	@Override
	public TemplateValue getTemplateValueFromJTL(Object impl) {
		final OrganizationContact contact = (OrganizationContact) impl;
		final PlatformTemplateValue value = new PlatformTemplateValue();

		final OrganizationName organizationName = contact.getOrganizationName();

		if (organizationName != null) {
			final String primaryInfo = N4CoreHelper.nameFromOrganizationName(organizationName);
			value.setPrimaryInfo(primaryInfo);
		}

		// getIdentityImages is used without a null check; only element 0 is taken.
		if (contact.getIdentityImages().size() > 0) {
			value.setIdentityImage(contact.getIdentityImages().get(0));
		}

		// The same single-key detail array selects the default entry of the address, phone and web
		// address sets.
		final String defaultDetails[] = {"DEFAULT"};
		final Address defaultAddress = contact.getAddressSet().getDefaultFor(defaultDetails);
		if (defaultAddress != null && defaultAddress.getFullAddress() != null) {
			value.setSecondaryInfo(defaultAddress.getFullAddress());
		}

		final Phone defaultPhone = contact.getPhoneSet().getDefaultFor(defaultDetails);
		if (defaultPhone != null && defaultPhone.getPhoneNumber() != null) {
			final PhoneType phoneType = defaultPhone.getPhoneType();
			// Only mobile, fixed-line and fax numbers are shown; a default phone of any other type
			// adds nothing.
			if (PhoneType.MOBILE == phoneType || PhoneType.FIXED_LINE == phoneType || PhoneType.FAX_LINE == phoneType) {
				value.getAdditionalInfos().push(defaultPhone.getPhoneNumber());
			}
		}

		// The URL is pushed after the phone, so when both exist the phone comes first in the
		// pushes.
		final WebAddress defaultWebAddress = contact.getWebAddressSet().getDefaultFor(defaultDetails);
		if (defaultWebAddress != null && defaultWebAddress.getUrl() != null) {
			value.getAdditionalInfos().push(defaultWebAddress.getUrl());
		}

		return value;
	}
}
