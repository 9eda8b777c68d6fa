/*
 * Static helpers that treat Phone, Email, Address and WebAddress as four kinds of one contact
 * detail. Each public method taking an IdentifiableDataObject first maps it to a
 * ContactDetailType, then casts it and hands it to the private overload for that kind. Every kind
 * therefore answers the same four questions: is its subtype NOT_QUALIFIED, what that subtype is,
 * what label to show, and what sorting index it gets. Further helpers look up details in a DataSet
 * by subtype or by value, build an Address's full address text from its parts, and pick a
 * contact's single address for a given use.
 */
package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.Iterator;
import java.util.Optional;

/**
 * Holds no state besides the log tag, and every method is static.
 */
public class ContactDetail {
    
    private static final String LOG_TAG = ContactDetail.class.getSimpleName();

    /**
     * Maps the runtime class by instanceof, so a subclass of one of the four model classes maps to
     * its parent's kind. When nothing matches, a null argument included, it returns null if
     * allowUnhandled is true and otherwise throws IllegalArgumentException naming the class or
     * NULL.
     */
    public static ContactDetailType toContactDetailType(IdentifiableDataObject contactDetailObj, boolean allowUnhandled) {
        ContactDetailType cdType = null;
        if (contactDetailObj instanceof Phone) {
            cdType = ContactDetailType.PHONE;
        } else if (contactDetailObj instanceof Email) {
            cdType = ContactDetailType.EMAIL;
        } else if (contactDetailObj instanceof Address) {
            cdType = ContactDetailType.ADDRESS;
        } else if (contactDetailObj instanceof WebAddress) {
            cdType = ContactDetailType.WEBADDRESS;
        }
        if (cdType == null && !allowUnhandled) {
            throw new IllegalArgumentException("Unhandled contact detail class: " + (contactDetailObj != null ? contactDetailObj.getClass().getName() : "NULL"));
        }
        return cdType;
    }

    /**
     * Strict form: it never returns null and throws for null or any other class. The dispatching
     * methods below call this form, so their default branches are never reached and they throw for
     * unhandled input instead.
     */
    public static ContactDetailType toContactDetailType(IdentifiableDataObject contactDetailObj) {
        return toContactDetailType(contactDetailObj, false);
    }

    /**
     * True only when the detail's subtype is the NOT_QUALIFIED constant of its own type enum; a
     * null subtype gives false.
     */
    public static boolean isUnqualified(IdentifiableDataObject contactDetailObj) {
        boolean result = false;
        switch (toContactDetailType(contactDetailObj)) {
        case ADDRESS:
            result = isUnqualified((Address) contactDetailObj);
            break;
        case EMAIL:
            result = isUnqualified((Email) contactDetailObj);
            break;
        case PHONE:
            result = isUnqualified((Phone) contactDetailObj);
            break;
        case WEBADDRESS:
            result = isUnqualified((WebAddress) contactDetailObj);
            break;
        default:
            result = false;
        }
        return result;
    }

    /**
     * Returns the detail's subtype constant (address, email, phone or web address type); a null
     * subtype is passed through unchanged.
     */
    public static N4EnumObject getSubtype(IdentifiableDataObject contactDetailObj) {
        N4EnumObject result = null;
        switch (toContactDetailType(contactDetailObj)) {
        case ADDRESS:
            result = getSubtype((Address) contactDetailObj);
            break;
        case EMAIL:
            result = getSubtype((Email) contactDetailObj);
            break;
        case PHONE:
            result = getSubtype((Phone) contactDetailObj);
            break;
        case WEBADDRESS:
            result = getSubtype((WebAddress) contactDetailObj);
            break;
        default:
            result = null;
        }
        return result;
    }

    /**
     * Gives the subtype's localized string, a fixed English word when the subtype is
     * NOT_QUALIFIED, or null when the subtype is null.
     */
    public static String getLabel(IdentifiableDataObject contactDetailObj) {
        String result = null;
        switch (toContactDetailType(contactDetailObj)) {
        case ADDRESS:
            result = getLabel((Address) contactDetailObj);
            break;
        case EMAIL:
            result = getLabel((Email) contactDetailObj);
            break;
        case PHONE:
            result = getLabel((Phone) contactDetailObj);
            break;
        case WEBADDRESS:
            result = getLabel((WebAddress) contactDetailObj);
            break;
        default:
            result = null;
        }
        return result;
    }

    /**
     * The per-kind ranges do not overlap: phone 100–171, email 210–215, address 400–490, web
     * address 500–610. Ordering ascending by this value therefore groups details by kind in that
     * order, then by subtype. A null or unlisted subtype gets a fallback inside its own kind's
     * range, never 0.
     */
    public static int getSortingIndex(IdentifiableDataObject contactDetailObj) {
        int result = 0;
        switch (toContactDetailType(contactDetailObj)) {
        case ADDRESS:
            result = getSortingIndex((Address) contactDetailObj);
            break;
        case EMAIL:
            result = getSortingIndex((Email) contactDetailObj);
            break;
        case PHONE:
            result = getSortingIndex((Phone) contactDetailObj);
            break;
        case WEBADDRESS:
            result = getSortingIndex((WebAddress) contactDetailObj);
            break;
        default:
            result = 0;
        }

        return result;
    }

    /**
     * Returns a new empty model object for the kind. A null code makes the switch throw
     * NullPointerException, and no current constant reaches the default branch.
     */
    public static IdentifiableDataObject createInstanceOf(ContactDetailType code) {
        switch (code) {
        case ADDRESS:
            return new Address();
        case EMAIL:
            return new Email();
        case PHONE:
            return new Phone();
        case WEBADDRESS:
            return new WebAddress();
        default:
            return null;
        }
    }

    private static boolean isUnqualified(Address card) {
        return AddressType.NOT_QUALIFIED == card.getAddressType();
    }

    private static N4EnumObject getSubtype(Address card) {
        return card.getAddressType();
    }

    /**
     * Checks the unqualified case first, so NOT_QUALIFIED shows the generic word rather than its
     * own localized string.
     */
    private static String getLabel(Address card) {
        if (!isUnqualified(card)) {
            return card.getAddressType() != null ? card.getAddressType().getLocalizedString() : null;
        }
        return "Address";
    }

    /**
     * Several types share a key: HEADQUARTERS and VACATION_HOME both give 400, and OFFICE and
     * RESIDENTIAL_HOME both give 410, so these sort as equal.
     */
    private static int getSortingIndex(Address card) {
        int result = 0;
        AddressType aType = card.getAddressType();
        if (aType != null) {
            switch (card.getAddressType()) {
            case FACTORY:
                result = 470;
                break;
            case HEADQUARTERS:
                result = 400;
                break;
            case HOME_OFFICE:
                result = 411;
                break;
            case NOT_QUALIFIED:
                result = 414;
                break;
            case OFFICE:
            case RESIDENTIAL_HOME:
                result = 410;
                break;
            case OFFICE_CENTER:
                result = 413;
                break;
            case PACKSTATION:
                result = 480;
                break;
            case POST_OFFICE:
                result = 490;
                break;
            case PO_BOX:
                result = 440;
                break;
            case SECOND_HOME:
                result = 412;
                break;
            case SERVICE_POINT:
                result = 430;
                break;
            case STORE:
                result = 420;
                break;
            case SUBSIDIARY:
                result = 460;
                break;
            case VACATION_HOME:
                result = 400;
                break;
            case WAREHOUSE:
                result = 450;
                break;
            default:
                result = 0;
            }
        }

        // sanity check
        if (result == 0) {
            // Reached for a null type or one missing from the switch. The fallback 400 equals the
            // HEADQUARTERS key, so such an address sorts together with headquarters.
            N4Log.w(LOG_TAG, "Unhandled addressType");
            result = 400;
        }
        return result;
    }

    private static boolean isUnqualified(Email card) {
        return EmailType.NOT_QUALIFIED == card.getEmailType();
    }

    private static N4EnumObject getSubtype(Email card) {
        return card.getEmailType();
    }

    private static String getLabel(Email card) {
        if (!isUnqualified(card)) {
            return card.getEmailType() != null ? card.getEmailType().getLocalizedString() : null;
        } else {
            return "Email";
        }
    }

    /**
     * Qualified email types take 211–215, each with its own value.
     */
    private static int getSortingIndex(Email card) {
        int result = 0;
        if (card.getEmailType() != null) {
            switch (card.getEmailType()) {
            case EMAIL_ALIAS:
                result = 212;
                break;
            case MAILING_LIST:
                result = 213;
                break;
            case NOT_QUALIFIED:
                result = 215;
                break;
            case PERSONAL_EMAIL:
                result = 214;
                break;
            case WORK_EMAIL:
                result = 211;
                break;
            default:
                result = 0;
                break;
            }
        }
        // A null or unlisted type gets 210, one below every listed type, so such an email sorts
        // before all the others.
        if (result == 0) {
            result = 210;
            N4Log.w(LOG_TAG, "Unhandled emailType");
        }
        return result;
    }

    private static boolean isUnqualified(Phone card) {
        return PhoneType.NOT_QUALIFIED == card.getPhoneType();
    }

    private static N4EnumObject getSubtype(Phone card) {
        return card.getPhoneType();
    }

    private static String getLabel(Phone card) {
        if (!isUnqualified(card)) {
            return card.getPhoneType() != null ? card.getPhoneType().getLocalizedString() : null;
        } else {
            return "Phone";
        }
    }

    /**
     * MOBILE at 100 is the lowest phone key and DIRECT_EXTENSION at 171 the highest; each listed
     * type has its own value.
     */
    private static int getSortingIndex(Phone card) {
        int result = 0;
        if (card.getPhoneType() != null) {
            switch (card.getPhoneType()) {
            case DIRECT_EXTENSION:
                result = 171;
                break;
            case DIRECT_FAX:
                result = 165;
                break;
            case DIRECT_LINE:
                result = 167;
                break;
            case FAX_LINE:
                result = 130;
                break;
            case FIXED_LINE:
                result = 120;
                break;
            case HOME_FAX:
                result = 163;
                break;
            case HOME_PHONE:
                result = 166;
                break;
            case HOTLINE:
                result = 162;
                break;
            case MAIN:
                result = 161;
                break;
            case MAIN_FAX:
                result = 164;
                break;
            case MOBILE:
                result = 100;
                break;
            case NOT_QUALIFIED:
                result = 169;
                break;
            case PERSONAL_MOBILE:
                result = 170;
                break;
            case SAT:
                result = 160;
                break;
            case VIRTUAL_LINE:
                result = 150;
                break;
            case VOIP_LINE:
                result = 140;
                break;
            case WORK_MOBILE:
                result = 168;
                break;
            default:
                result = 0;
                break;
            }
        }
        // A null or unlisted phone type falls back to 100, the same key as MOBILE, after logging a
        // warning.
        if (result == 0) {
            N4Log.w(LOG_TAG, "Unhandled phoneType");
            result = 100;
        }
        return result;
    }

    private static boolean isUnqualified(WebAddress card) {
        return WebAddressType.NOT_QUALIFIED == card.getAddressType();
    }

    private static N4EnumObject getSubtype(WebAddress card) {
        return card.getAddressType();
    }

    private static String getLabel(WebAddress card) {
        if (!isUnqualified(card)) {
            return card.getAddressType() != null ? card.getAddressType().getLocalizedString() : null;
        } else {
            return "Online";
        }
    }

    /**
     * The named-service and general types take 500–590 in steps of ten. OTHER, NOT_QUALIFIED and
     * the personal, professional and organization types take 600–610, each with its own value.
     */
    private static int getSortingIndex(WebAddress card) {
        int result = 0;
        if (card.getAddressType() != null) {
            switch (card.getAddressType()) {
            case BLOG:
                result = 550;
                break;
            case FACEBOOK_PAGE_OR_PROFILE:
                result = 510;
                break;
            case GOOGLE_PLUS_PROFILE:
                result = 520;
                break;
            case HOMEPAGE_OR_WEBSITE:
                result = 500;
                break;
            case LINKEDIN_PROFILE:
                result = 560;
                break;
            case NOT_QUALIFIED:
                result = 603;
                break;
            case ONLINE_STORE:
                result = 540;
                break;
            case ORGANIZATION_BLOG:
                result = 605;
                break;
            case ORGANIZATION_PROFILE:
                result = 607;
                break;
            case ORGANIZATION_WEBSITE:
                result = 608;
                break;
            case OTHER:
                result = 600;
                break;
            case PERSONAL_BLOG:
                result = 601;
                break;
            case PERSONAL_PROFILE:
                result = 602;
                break;
            case PERSONAL_WEBSITE:
                result = 604;
                break;
            case PROFESSIONAL_BLOG:
                result = 606;
                break;
            case PROFESSIONAL_PROFILE:
                result = 609;
                break;
            case PROFESSIONAL_WEBSITE:
                result = 610;
                break;
            case TWITTER_PROFILE:
                result = 590;
                break;
            case TWITTER_STREAM:
                result = 580;
                break;
            case XING_PROFILE:
                result = 570;
                break;
            case YELP_IMAGE:
                result = 530;
                break;
            default:
                result = 0;
                break;
            }
        }
        // The fallback 600 ties with OTHER.
        if (result == 0) {
            N4Log.w(LOG_TAG, "Unhandled webAddressType");
            result = 600;
        }
        return result;
    }

    public static Address findAddress(ContactBase /* SUPPRESS CHECKSTYLE */me, AddressType addressType) {
        return findAddress(me.getAddressSet(), addressType);
    }

    /**
     * Returns the first address, in the set's stream order, whose type is the given constant by
     * identity, or null if none matches. A null addressType matches addresses whose type is null.
     */
    public static Address findAddress(DataSet<Address> set, final AddressType addressType) {
        Optional<Address> addr = set.stream().filter(a -> addressType == a.getAddressType()).findFirst();
        return addr.orElse(null);
    }

    /**
     * Same lookup as findAddress, run over the contact's email set with the email type.
     */
    public static Email findEmail(ContactBase /* SUPPRESS CHECKSTYLE */me, EmailType addressType) {
        return findEmail(me.getEmailSet(), addressType);
    }

    public static Email findEmail(DataSet<Email> set, final EmailType addressType) {
        Optional<Email> addr = set.stream().filter(a -> addressType == a.getEmailType()).findFirst();
        return addr.orElse(null);
    }

    /**
     * Same lookup as findAddress, run over the contact's phone set with the phone type.
     */
    public static Phone findPhone(ContactBase /* SUPPRESS CHECKSTYLE */me, PhoneType addressType) {
        return findPhone(me.getPhoneSet(), addressType);
    }

    public static Phone findPhone(DataSet<Phone> set, final PhoneType addressType) {
        Optional<Phone> addr = set.stream().filter(a -> addressType == a.getPhoneType()).findFirst();
        return addr.orElse(null);
    }

    /**
     * Same lookup as findAddress, run over the contact's web address set with the web address
     * type.
     */
    public static WebAddress findWebAddress(ContactBase /* SUPPRESS CHECKSTYLE */me, WebAddressType addressType) {
        return findWebAddress(me.getWebAddressSet(), addressType);
    }

    public static WebAddress findWebAddress(DataSet<WebAddress> set, final WebAddressType addressType) {
        Optional<WebAddress> addr = set.stream().filter(a -> addressType == a.getAddressType()).findFirst();
        return addr.orElse(null);
    }

    /**
     * Returns the first entry for which CompareHelper.isEqualsToAddressHACK(entry, address) is
     * true, or null.
     */
    public static Address findMatchingAddress(DataSet<Address> set, final Address address) {
        Optional<Address> addr = set.stream().filter(a -> CompareHelper.isEqualsToAddressHACK(a, address)).findFirst();
        return addr.orElse(null);
    }

    /**
     * Matches on equal address text via StringHelper.equals. With ignoreType false the email type
     * must also be the same constant; with true any type matches. Returns the first match in
     * stream order, else null.
     */
    public static Email findMatchingEmail(DataSet<Email> set, final Email email, final boolean ignoreType) {
        Optional<Email> addr = set.stream().filter(a -> StringHelper.equals(a.getAddress(), email.getAddress())
                && (ignoreType || a.getEmailType() == email.getEmailType())).findFirst();
        return addr.orElse(null);
    }

    /**
     * Same rule as findMatchingEmail, applied to phone numbers and phone types.
     */
    public static Phone findMatchingPhone(DataSet<Phone> set, final Phone phone, final boolean ignoreType) {
        Optional<Phone> addr = set.stream().filter(a -> StringHelper.equals(a.getPhoneNumber(), phone.getPhoneNumber())
                && (ignoreType || a.getPhoneType() == phone.getPhoneType())).findFirst();
        return addr.orElse(null);
    }

    /**
     * Rebuilds the full address text and stores it on the card, in the form "street number,
     * postcode city, COUNTRY". Empty parts are skipped, and ", " goes only between parts that are
     * present. For example, street A, number 1, postal code P, city C and no country give "A 1, P
     * C". With every part empty, the empty string is stored.
     */
    public static void updateFullAddressByAddressData(Address card) {
        StringBuilder fullAddress = new StringBuilder();
        String streetVal;
        // concat <street<space>streetnumber>
        if (!StringHelper.isEmpty(streetVal = card.getStreet())) {
            fullAddress.append(streetVal);
            // The street number is only used when a street is present, so a number on its own is
            // dropped.
            if (!StringHelper.isEmpty(streetVal = card.getStreetNumber())) {
                fullAddress.append(' ');
                fullAddress.append(streetVal);
            }
        }
        // concat <, cityPostCode<space>cityname>
        if (!StringHelper.isEmpty(card.getCity())) {
            if (fullAddress.length() > 0) {
                fullAddress.append(", ");
            }
            // cityPostCode
            if (!StringHelper.isEmpty(streetVal = card.getPostalCode())) {
                fullAddress.append(streetVal);
                fullAddress.append(' ');
            }
            fullAddress.append(card.getCity());
        }
        // concat <, countryCode>
        if (card.getCountry() != null) {
            if (fullAddress.length() > 0) {
                fullAddress.append(", ");
            }
            // Writes the country constant's enum name in upper case.
            fullAddress.append(card.getCountry().name().toUpperCase());
        }
        card.setFullAddress(fullAddress.toString());
    }

    // returns the only address usable for the given purpose, or null if there is none or more than one
    public static Address getDefaultAddress(ContactBase /* SUPPRESS CHECKSTYLE */contact, AddressUseFor addressUseFor) {
        Address ret = null;
        DataSet<Address> addrs = contact.getAddressSet();
        for (Iterator<Address> i = addrs.iterator(); i.hasNext();) {
            Address adr = i.next();
            if (adr.getUseTypes().has(addressUseFor)) {
                if (ret == null) {
                    ret = adr;
                } else {
                    ret = null;
                    // A second match means there is no unique default, and scanning further cannot
                    // change that result.
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * The four kinds handled above; createInstanceOf and the dispatching switches cover every
     * constant.
     */
    public enum ContactDetailType {
        PHONE, EMAIL, ADDRESS, WEBADDRESS
    }
}
