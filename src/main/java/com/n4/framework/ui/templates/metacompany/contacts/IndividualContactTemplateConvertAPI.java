/*
 * Turns an IndividualContact into UI template values: customer, supplier, staff and generic header
 * and collection cards, an identity-selection entry, a staff-member row, and a platform value
 * built from JTL. convertInstanceForTemplate maps a template ID string to one of the static
 * builders. Each role-specific builder falls back to the matching generic builder when the contact
 * lacks that role. Most builders get their text lines from getSecondaryInfos or
 * getSecondaryInfosForStaff, which return ordered candidate strings; only the first one or two are
 * shown. The staff paths read the organization contact and individual contact of N4Environment's
 * current access info, and the class keeps no state of its own.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.N4Environment;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.ui.businessaccount.controller.staff.N4StaffMembersViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactGenericCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactGenericHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactIdentitySelectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactStaffCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactStaffHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactSupplierHeaderTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless; every builder is static, and the two interface methods only dispatch to them or read
 * the contact directly.
 */
public class IndividualContactTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIJTLToTemplateValue {
   /**
    * Returns up to four strings in a fixed order: address, mobile phone, email, other phone.
    * Missing values are skipped, so index 0 holds the first one found. A contact with no
    * addresses, phones or emails gives an empty list. The list is a fresh mutable ArrayList
    * because the collection builders insert into it.
    */
   private static List<String> getSecondaryInfos(IndividualContact individualContact) {
      String secondaryInfoAddress = null;
      String secondaryInfoPhone = null;
      String secondaryInfoMail = null;
      String secondaryInfoPhone2 = null;

      // The first address seen is kept as a fallback until a RESIDENTIAL_HOME address replaces it
      // and stops the loop. Example: a business address followed by a home address; the business
      // string is stored first, then the home string overwrites it.
      for (Address address : individualContact.getAddressSet()) {
         if (AddressType.RESIDENTIAL_HOME == address.getAddressType()) {
            secondaryInfoAddress = N4TemplateConversionHelper.address2string(address);
            break;
         }

         if (secondaryInfoAddress == null) {
            secondaryInfoAddress = N4TemplateConversionHelper.address2string(address);
         }
      }

      // The first MOBILE number fills the mobile slot, and the first other number fills the second
      // slot. A second mobile number goes to the second slot only if that slot is still empty.
      // Example: fixed A, mobile B, mobile C gives mobile B and other A, and C is dropped. A lone
      // fixed-line number therefore appears last, after the email.
      for (Phone phone : individualContact.getPhoneSet()) {
         if (PhoneType.MOBILE == phone.getPhoneType() && secondaryInfoPhone == null) {
            secondaryInfoPhone = phone.getPhoneNumber();
         } else if (secondaryInfoPhone2 == null) {
            secondaryInfoPhone2 = phone.getPhoneNumber();
         }
      }

      // Same pattern as the address loop: the first email is a fallback, and the first
      // PERSONAL_EMAIL replaces it and ends the scan.
      for (Email mail : individualContact.getEmailSet()) {
         if (EmailType.PERSONAL_EMAIL == mail.getEmailType()) {
            secondaryInfoMail = mail.getAddress();
            break;
         }

         if (secondaryInfoMail == null) {
            secondaryInfoMail = mail.getAddress();
         }
      }

      // The add order sets which line a caller shows: address, mobile, email, other phone.
      List<String> result = new ArrayList<>();
      if (secondaryInfoAddress != null) {
         result.add(secondaryInfoAddress);
      }
      if (secondaryInfoPhone != null) {
         result.add(secondaryInfoPhone);
      }
      if (secondaryInfoMail != null) {
         result.add(secondaryInfoMail);
      }
      if (secondaryInfoPhone2 != null) {
         result.add(secondaryInfoPhone2);
      }

      return result;
   }

   /**
    * Staff variant of getSecondaryInfos. The order is: department and job title, staff number,
    * mobile, work email, other email, other phone. It uses the professional identity tied to the
    * current access info's organization contact. Values from that identity are read before the
    * contact's personal sets, so they take the slots first. Without a matching identity, only the
    * staff number, personal phones and personal emails can appear.
    */
   public static List<String> getSecondaryInfosForStaff(IndividualContact individualContact) {
      ProfessionalIdentity professionalIdentity = ContactsHelper.getProfessionalIdentityForOrganizationContact(individualContact, N4Environment.getCurrentAccessInfo().getOrganizationContact().getID(), false);

      String secondaryInfoDep = null;
      String secondaryInfoStaffId = null;
      String secondaryInfoPhone = null;
      String secondaryInfoMailBusiness = null;
      String secondaryInfoMail = null;
      String secondaryInfoPhone2 = null;

      if (professionalIdentity != null) {
         // Only the first department of the identity is used; the raw cast lets its name be read
         // through N4CoreHelper.nameFromDataObject.
         IDORef<OrganizationContact, OrganizationDepartment> departmentRef = (IDORef) professionalIdentity.getDepartments().getFirstValue();
         JobTitle jobTitle = professionalIdentity.getJobTitle();
         String departmentName = N4CoreHelper.nameFromDataObject(departmentRef);
         String jobTitleName = jobTitle == null ? null : jobTitle.getDescription();
         // Both parts present, e.g. department "Sales" and job title "Manager": they are merged
         // through the departmentAndJobTitle translation with both parameters. Otherwise whichever
         // one exists is used as is, and with neither the line is left out.
         if (departmentName != null && jobTitleName != null) {
            secondaryInfoDep = I18N.translateWithParams("n4.ui.templates.content.jobinfo.departmentAndJobTitle", I18N.asParameterMap("department", departmentName, "jobtitle", jobTitleName));
         } else if (departmentName != null) {
            secondaryInfoDep = departmentName;
         } else if (jobTitleName != null) {
            secondaryInfoDep = jobTitleName;
         }
      }

      StaffRole staffRole = individualContact.getStaffRole();
      // The staff number line only appears when the contact has a staff role with a non-null staff
      // ID, formatted through the staffNumber translation.
      if (staffRole != null) {
         String staffID = staffRole.getStaffID();
         if (staffID != null) {
            secondaryInfoStaffId = I18N.translateWithParams("n4.ui.templates.content.staffNumber", I18N.asParameterMap("number", staffID));
         }
      }

      if (professionalIdentity != null) {
         // Identity phones are scanned before personal phones with the same mobile-or-other rule.
         // A business mobile therefore beats a personal one, and personal numbers only fill slots
         // still empty.
         for (Phone phone : professionalIdentity.getPhoneSet()) {
            if (PhoneType.MOBILE == phone.getPhoneType() && secondaryInfoPhone == null) {
               secondaryInfoPhone = phone.getPhoneNumber();
            } else if (secondaryInfoPhone2 == null) {
               secondaryInfoPhone2 = phone.getPhoneNumber();
            }
         }
      }

      // Personal phones only reach slots the identity phones left empty, using the same rule.
      for (Phone phone : individualContact.getPhoneSet()) {
         if (PhoneType.MOBILE == phone.getPhoneType() && secondaryInfoPhone == null) {
            secondaryInfoPhone = phone.getPhoneNumber();
         } else if (secondaryInfoPhone2 == null) {
            secondaryInfoPhone2 = phone.getPhoneNumber();
         }
      }

      if (professionalIdentity != null) {
         // The first WORK_EMAIL goes to the business slot. Any other identity email fills the
         // general mail slot if it is still empty; that includes a non-work email or a later work
         // email.
         for (Email mail : professionalIdentity.getEmailSet()) {
            if (EmailType.WORK_EMAIL == mail.getEmailType() && secondaryInfoMailBusiness == null) {
               secondaryInfoMailBusiness = mail.getAddress();
            } else if (secondaryInfoMail == null) {
               secondaryInfoMail = mail.getAddress();
            }
         }
      }

      // Personal emails only fill the general slot if the identity left it empty. The type is
      // ignored and the first one in iteration order wins. Unlike getSecondaryInfos, a personal
      // email is not preferred here.
      for (Email mail : individualContact.getEmailSet()) {
         if (secondaryInfoMail == null) {
            secondaryInfoMail = mail.getAddress();
         }
      }

      // The add order decides what the two-line staff templates show. Example: a department and a
      // staff ID push both phone numbers and all emails past index 1, so they are not shown.
      List<String> result = new ArrayList<>();
      if (secondaryInfoDep != null) {
         result.add(secondaryInfoDep);
      }
      if (secondaryInfoStaffId != null) {
         result.add(secondaryInfoStaffId);
      }
      if (secondaryInfoPhone != null) {
         result.add(secondaryInfoPhone);
      }
      if (secondaryInfoMailBusiness != null) {
         result.add(secondaryInfoMailBusiness);
      }
      if (secondaryInfoMail != null) {
         result.add(secondaryInfoMail);
      }
      if (secondaryInfoPhone2 != null) {
         result.add(secondaryInfoPhone2);
      }

      return result;
   }

   /**
    * Builds the customer header. Contacts without a customer role get the generic header instead.
    * The discreet variant skips the due amount, total revenue and account balance. Only the first
    * secondary info is shown.
    */
   public static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerHeader(IndividualContact contact, boolean isDiscreetVariant) {
      CustomerRole customerRole = contact.getCustomerRole();

      if (customerRole == null) {
         return convertInstanceForTemplateContactGenericHeader(contact);
      }

      ContactCustomerHeaderTemplateValue template = new ContactCustomerHeaderTemplateValue();

      template.setVariantID(isDiscreetVariant ? "Discreet_IndividualContact" : "Generic_IndividualContact");
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setIndividualName(contact.getName().getFullName());
      ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_activeAndReturning(template, customerRole);
      ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_customerSinceAndLastVisit(template, customerRole);
      ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_customerNumberAndHasCardFlag(template, customerRole);

      // Money figures are filled only for the non-discreet variant.
      if (!isDiscreetVariant) {
         ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplate_dueAmountAndTotalRevenueAndAccountBalance(template, customerRole);
      }

      // The VIP badge depends only on whether the customer categories include the VIP category in
      // GlobalCategoryCache.
      if (GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories())) {
         template.setPrimaryInlineBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.badge.vip"));
      }

      List<String> secondaryInfos = getSecondaryInfos(contact);
      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }

      // This runs after the variant was set, so a placeholder customer always ends with the
      // Generic_PlaceholderCustomer variant, whether or not the discreet flag was set. It also
      // adds revenue, even in the discreet case.
      if (customerRole.getPlaceholderCustomer() != null) {
         template.setVariantID("Generic_PlaceholderCustomer");
         ContactBaseTemplateConvertAPI.fillContactCustomerHeaderTemplateValue_revenue(template, customerRole);
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue.ContactCustomerHeader");
   }

   /**
    * Builds the supplier header and falls back to the generic header when the contact has no
    * supplier role. It shows only the first secondary info from getSecondaryInfos.
    */
   public static N4TemplateValueWithTemplateID convertInstanceForTemplateContactSupplierHeader(IndividualContact contact) {
      SupplierRole supplierRole = contact.getSupplierRole();

      if (supplierRole == null) {
         return convertInstanceForTemplateContactGenericHeader(contact);
      }

      ContactSupplierHeaderTemplateValue template = new ContactSupplierHeaderTemplateValue();

      template.setVariantID("IndividualContact");
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setIndividualName(contact.getName().getFullName());
      ContactBaseTemplateConvertAPI.fillContactSupplierHeaderTemplate_supplierSinceAndLastPurchase(template, contact, supplierRole);

      List<String> secondaryInfos = getSecondaryInfos(contact);
      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactSupplierHeaderTemplateValue.ContactSupplierHeader");
   }

   /**
    * Builds the customer collection card and falls back to the generic collection when there is no
    * customer role. It shows two info lines and can put an active-identity count ahead of the
    * contact details.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerCollection(IndividualContact contact, boolean isDiscreetVariant) {
      CustomerRole customerRole = contact.getCustomerRole();
      if (customerRole == null) {
         return convertInstanceForTemplateContactGenericCollection(contact);
      }

      ContactCustomerCollectionTemplateValue template = new ContactCustomerCollectionTemplateValue();

      template.setVariantID(isDiscreetVariant ? "Discreet_IndividualContact" : "Generic_IndividualContact");
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setName(contact.getName().getFullName());

      List<String> secondaryInfos = getSecondaryInfos(contact);

      // Boolean.TRUE.equals treats a null isActive flag as inactive, so only identities explicitly
      // marked active are counted.
      long activeProfessionalIdentities = contact.getProfessionalIdentitySet().stream().filter(professionalIdentity -> Boolean.TRUE.equals(professionalIdentity.getIsActive())).count();

      if (activeProfessionalIdentities > 0) {
         // Inserting at index 0 pushes the contact details down. Example: 2 active identities plus
         // an address and a mobile number give secondary = the identities text with count 2 and
         // additional = the address; the mobile number is not shown.
         secondaryInfos.add(0, I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.identities", I18N.asParameterMap("count", activeProfessionalIdentities)));
      }

      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }
      if (secondaryInfos.size() > 1) {
         template.setAdditionalInfo(secondaryInfos.get(1));
      }

      if (GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories())) {
         template.setBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.badge.vip"));
      }

      // As in the header, the discreet variant leaves out the money figures.
      if (!isDiscreetVariant) {
         ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_dueAmountAndTotalRevenueAndAccountBalance(template, customerRole);
      }

      // Placed last so the placeholder variant overrides the discreet or generic choice made
      // above.
      if (customerRole.getPlaceholderCustomer() != null) {
         template.setVariantID("Generic_PlaceholderCustomer");
         ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(template, customerRole);
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue.ContactCustomerCollection");
   }

   /**
    * Fallback header for any contact. It has no role data, only the image, full name and the first
    * two entries of getSecondaryInfos.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactGenericHeader(IndividualContact contact) {
      ContactGenericHeaderTemplateValue template = new ContactGenericHeaderTemplateValue();

      template.setVariantID("IndividualContact");
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setName(contact.getName().getFullName());

      List<String> secondaryInfos = getSecondaryInfos(contact);
      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }
      if (secondaryInfos.size() > 1) {
         template.setAdditionalInfo(secondaryInfos.get(1));
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactGenericHeaderTemplateValue.ContactGenericHeader");
   }

   /**
    * Fallback collection card. Like the customer collection, it puts the count of explicitly
    * active professional identities ahead of the contact details, then shows the first two
    * entries.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactGenericCollection(IndividualContact contact) {
      ContactGenericCollectionTemplateValue template = new ContactGenericCollectionTemplateValue();

      template.setVariantID("IndividualContact");
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setName(contact.getName().getFullName());

      List<String> secondaryInfos = getSecondaryInfos(contact);

      long activeProfessionalIdentities = contact.getProfessionalIdentitySet().stream().filter(professionalIdentity -> Boolean.TRUE.equals(professionalIdentity.getIsActive())).count();

      if (activeProfessionalIdentities > 0) {
         secondaryInfos.add(0, I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactGenericCollectionTemplateValue.identities", I18N.asParameterMap("count", activeProfessionalIdentities)));
      }

      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }
      if (secondaryInfos.size() > 1) {
         template.setAdditionalInfo(secondaryInfos.get(1));
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactGenericCollectionTemplateValue.ContactGenericCollection");
   }

   /**
    * Builds the staff header and falls back to the generic header when there is no staff role. The
    * secondary lines come from getSecondaryInfosForStaff, so they read the current access info's
    * organization contact.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactStaffHeader(IndividualContact contact) {
      StaffRole staffRole = contact.getStaffRole();

      if (staffRole == null) {
         return convertInstanceForTemplateContactGenericHeader(contact);
      }

      ContactStaffHeaderTemplateValue template = new ContactStaffHeaderTemplateValue();
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setIndividualName(contact.getName().getFullName());
      template.setHasStaffBeacon(staffRole.getStaffBeacon() != null);

      // The "me" badge appears when the shown contact matches the individual contact of the
      // current access info.
      DORef individualContact = N4Environment.getCurrentAccessInfo().getIndividualContact();
      // identity references are compared by their base reference
      if (CompareHelper.looseEqualsDOOrRef(contact, individualContact instanceof IDORef ? ((IDORef) individualContact).getBaseReference() : individualContact)) {
         template.setInlineBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactStaffHeaderTemplateValue.inlineBadge.me"));
      }

      // Internal contacts and the staff contact for unassigned revenue never get the deactivated
      // status. For everyone else, a null isActiveStaff counts as not active and gives a grey
      // deactivated status.
      boolean isPartnerContact = Boolean.TRUE.equals(contact.getIsInternal());
      if (!isPartnerContact && !ContactsHelper.isStaffForUnassignedRevenue(contact.getDOReference(false))) {
         Boolean activeStaff = staffRole.getIsActiveStaff();
         if (!Boolean.TRUE.equals(activeStaff)) {
            template.setStatusLevel(StatusLevel.GREY);
            template.setStatusInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactStaffHeaderTemplateValue.statusInfo.deactivated"));
         }
      }

      List<String> secondaryInfos = getSecondaryInfosForStaff(contact);
      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }

      if (secondaryInfos.size() > 1) {
         template.setAdditionalInfo(secondaryInfos.get(1));
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactStaffHeaderTemplateValue.ContactStaffHeader");
   }

   /**
    * Builds the staff collection card and falls back to the generic collection when there is no
    * staff role. It follows the staff header logic and adds an invited status for active staff who
    * have not accepted yet.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactStaffCollection(IndividualContact contact) {
      StaffRole staffRole = contact.getStaffRole();

      if (staffRole == null) {
         return convertInstanceForTemplateContactGenericCollection(contact);
      }

      ContactStaffCollectionTemplateValue template = new ContactStaffCollectionTemplateValue();
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setIndividualName(contact.getName().getFullName());
      template.setHasStaffBeacon(staffRole.getStaffBeacon() != null);

      DORef individualContact = N4Environment.getCurrentAccessInfo().getIndividualContact();
      // identity references are compared by their base reference
      if (CompareHelper.looseEqualsDOOrRef(contact, individualContact instanceof IDORef ? ((IDORef) individualContact).getBaseReference() : individualContact)) {
         template.setInlineBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactStaffCollectionTemplateValue.inlineBadge.me"));
      }

      boolean isPartnerContact = Boolean.TRUE.equals(contact.getIsInternal());
      if (!isPartnerContact && !ContactsHelper.isStaffForUnassignedRevenue(contact.getDOReference(false))) {
         Boolean activeStaff = staffRole.getIsActiveStaff();
         if (!Boolean.TRUE.equals(activeStaff)) {
            template.setStatusLevel(StatusLevel.GREY);
            template.setStatusInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactStaffCollectionTemplateValue.statusInfo.deactivated"));
         } else if (!N4StaffMembersViewController.staffHasAccepted(contact)) {
            template.setStatusInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactStaffCollectionTemplateValue.statusInfo.invited"));
         }
      }

      List<String> secondaryInfos = getSecondaryInfosForStaff(contact);
      if (secondaryInfos.size() > 0) {
         template.setSecondaryInfo(secondaryInfos.get(0));
      }

      if (secondaryInfos.size() > 1) {
         template.setAdditionalInfo(secondaryInfos.get(1));
      }

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactStaffCollectionTemplateValue.ContactStaffCollection");
   }

   /**
    * Builds a two-line row: full name, then the job title of the professional identity for the
    * current organization. Here the identity lookup's third argument is true, unlike the false
    * used in getSecondaryInfosForStaff. With no identity or no job title, only the name line is
    * set.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateStaffMember(IndividualContact contact) {
      DoubleLineWithIdentityImageTemplateValue template = new DoubleLineWithIdentityImageTemplateValue();
      template.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setPrimaryInfo(contact.getName().getFullName());

      ProfessionalIdentity professionalIdentity = ContactsHelper.getProfessionalIdentityForOrganizationContact(contact, N4Environment.getCurrentAccessInfo().getOrganizationContact().getID(), true);
      if (professionalIdentity != null) {
         JobTitle jobTitle = professionalIdentity.getJobTitle();
         if (jobTitle != null) {
            template.setSecondaryInfo(jobTitle.getDescription());
         }
      }

      // No template ID is attached to this value, unlike every other builder here.
      return new N4TemplateValueWithTemplateID(template, null);
   }

   /**
    * Builds the personal identity-selection entry from the image and full name only. There is no
    * role check and no secondary info.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactIdentitySelection(IndividualContact contact) {
      ContactIdentitySelectionTemplateValue template = new ContactIdentitySelectionTemplateValue();

      template.setVariantID("Personal");
      template.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(contact));
      template.setIndividualName(contact.getName().getFullName());

      return new N4TemplateValueWithTemplateID(template, "n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue.ContactIdentitySelection");
   }

   /**
    * Chooses a builder by template ID and casts source to IndividualContact; any other type throws
    * ClassCastException. IDs with a suffix after the first underscore pick the variant:
    * "ContactCustomerHeader_Discreet" or "_DISCREET" gives the discreet header, and any other
    * suffix gives the generic one. A bare "ContactCustomerHeader" or "ContactCustomerCollection"
    * defaults to discreet. A null or unknown ID returns null.
    */
   @Override
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object source) {
      if (templateID != null) {
         if (templateID.startsWith("ContactCustomerCollection_")) {
            // The prefixes contain no underscore, so the first '_' is the one right after the
            // prefix; everything after it, including further underscores, is the variant.
            String variant = templateID.substring(templateID.indexOf('_') + 1);
            return convertInstanceForTemplateContactCustomerCollection((IndividualContact) source, "discreet".equals(variant.toLowerCase()));
         } else if (templateID.startsWith("ContactCustomerHeader_")) {
            String variant = templateID.substring(templateID.indexOf('_') + 1);
            return convertInstanceForTemplateContactCustomerHeader((IndividualContact) source, "discreet".equals(variant.toLowerCase()));
         }
      }

      // A null templateID reaches this chain, matches nothing since equals with null is false, and
      // returns null.
      if ("ContactCustomerHeader".equals(templateID)) {
         return convertInstanceForTemplateContactCustomerHeader((IndividualContact) source, true);
      } else if ("ContactSupplierHeader".equals(templateID)) {
         return convertInstanceForTemplateContactSupplierHeader((IndividualContact) source);
      } else if ("ContactCustomerCollection".equals(templateID)) {
         return convertInstanceForTemplateContactCustomerCollection((IndividualContact) source, true);
      } else if ("ContactGenericHeader".equals(templateID)) {
         return convertInstanceForTemplateContactGenericHeader((IndividualContact) source);
      } else if ("ContactGenericCollection".equals(templateID)) {
         return convertInstanceForTemplateContactGenericCollection((IndividualContact) source);
      } else if ("ContactStaffHeader".equals(templateID)) {
         return convertInstanceForTemplateContactStaffHeader((IndividualContact) source);
      } else if ("ContactStaffCollection".equals(templateID)) {
         return convertInstanceForTemplateContactStaffCollection((IndividualContact) source);
      } else if ("ContactIdentitySelection".equals(templateID)) {
         return convertInstanceForTemplateContactIdentitySelection((IndividualContact) source);
      } else if ("StaffMember".equals(templateID)) {
         return convertInstanceForTemplateStaffMember((IndividualContact) source);
      } else {
         return null;
      }
   }

   /**
    * Builds a generic platform value from a contact. The primary info is the full name, and the
    * image is the first identity image. The secondary info is the organization name of the first
    * professional identity, active or not. Default email, address, phone and web address are then
    * pushed into the additional infos in that sequence.
    */
   @Override
   public TemplateValue getTemplateValueFromJTL(Object source) {
      IndividualContact contact = (IndividualContact) source;

      PlatformTemplateValue result = new PlatformTemplateValue();

      Name name = contact.getName();
      if (name != null) {
         result.setPrimaryInfo(name.getFullName());
      }

      // Only the first identity image is used, cast to PDORef.
      if (contact.getIdentityImages().size() > 0) {
         result.setIdentityImage((PDORef) contact.getIdentityImages().get(0));
      }

      ProfessionalIdentity professionalIdentity = contact.getProfessionalIdentitySet().getFirstValue();
      if (professionalIdentity != null) {
         OrganizationName organizationName = professionalIdentity.getOrganizationName();
         if (organizationName != null) {
            result.setSecondaryInfo(N4CoreHelper.nameFromOrganizationName(organizationName));
         }
      }

      // The same marker array asks each set (email, address, phone, web) for its entry marked as
      // default.
      String[] defaultMarkers = {"DEFAULT"};

      // Each value is added only when a default entry exists and its text is non-null, so a
      // contact without defaults gets no additional infos.
      Email mail = contact.getEmailSet().getDefaultFor(defaultMarkers);
      if (mail != null && mail.getAddress() != null) {
         result.getAdditionalInfos().push(mail.getAddress());
      }

      Address address = contact.getAddressSet().getDefaultFor(defaultMarkers);
      if (address != null && address.getFullAddress() != null) {
         result.getAdditionalInfos().push(address.getFullAddress());
      }

      Phone phone = contact.getPhoneSet().getDefaultFor(defaultMarkers);
      if (phone != null && phone.getPhoneNumber() != null) {
         PhoneType phoneType = phone.getPhoneType();
         // Only mobile, fixed-line and fax numbers are shown; a default phone of any other type is
         // skipped.
         if (PhoneType.MOBILE == phoneType || PhoneType.FIXED_LINE == phoneType || PhoneType.FAX_LINE == phoneType) {
            result.getAdditionalInfos().push(phone.getPhoneNumber());
         }
      }

      // The web address is checked last, so when present it is the final additional info pushed.
      WebAddress webAddress = contact.getWebAddressSet().getDefaultFor(defaultMarkers);
      if (webAddress != null && webAddress.getUrl() != null) {
         result.getAdditionalInfos().push(webAddress.getUrl());
      }

      return result;
   }
}
