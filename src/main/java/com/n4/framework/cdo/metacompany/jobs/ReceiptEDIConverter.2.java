package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.BankAccountEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyLegalEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.IndividualEntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.OrganizationalEntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.common.TimeConstraintsEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.DiscountEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.EscrowInvoicingData;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayInfo;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.AbstractBankAccount;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceDisplayInfo;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeConstraintsRuleEDIFormat;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ReceiptEDIConverter
{
  private OrganizationContact m_orgContact;
  private final OrganizationFile m_orgFile;
  private List<AbstractBankAccount> m_orgBankAccounts = new ArrayList<>();
  private Site m_oprSite;

  /**
   * Returns null when the reference holds neither an individual nor an organization contact.
   * Individuals get an ID and placeholder flag only while they are an active customer.
   * Organizations get the customer ID whenever a customer role exists. The loaded object is
   * preferred, and display info is used when the object is not loaded.
   */
  private EntityEDIFormat getEntityEDI(ContactRef p_contact)
  {
    EntityEDIFormat result;

    if ( p_contact.getIndividualContact() != null )
    {
      PDORef<IndividualContact, IndividualContactDisplayInfo> contact = p_contact.getIndividualContact();
      IndividualEntityEDIFormat ieef = new IndividualEntityEDIFormat();
      result = ieef;
      ieef.setName(p_contact.getName());

      if ( contact != null )
      {
        if ( contact.getObject() != null )
        {
          CustomerRole cr = contact.getObject().getCustomerRole();
          if ( cr != null && Boolean.TRUE.equals(cr.getIsActiveCustomer()) )
          {
            ieef.setEntityID(cr.getCustomerID());
            // An explicit placeholder role always marks the entity as a placeholder. Otherwise the
            // flag is the inverse of isRealCustomer.
            if ( cr.getPlaceholderCustomer() != null )
              ieef.setIsPlaceholderCustomer(Boolean.TRUE);
            else
              ieef.setIsPlaceholderCustomer(Boolean.valueOf(!UnknownCustomerSupplierSupport.isRealCustomer(contact)));
          }
        }
        else
        {
          CustomerRoleForDisplayInfo cr = contact.getDisplayInfo().getCustomerRole();
          if ( cr != null && Boolean.TRUE.equals(cr.getIsActiveCustomer()) )
          {
            ieef.setEntityID(cr.getCustomerID());
            if ( Boolean.TRUE.equals(cr.getIsPlaceholderCustomer()) )
              ieef.setIsPlaceholderCustomer(Boolean.TRUE);
            else
              ieef.setIsPlaceholderCustomer(Boolean.valueOf(!UnknownCustomerSupplierSupport.isRealCustomer(contact)));
          }
        }
      }
    }
    else if ( p_contact.getOrganizationContact() != null )
    {
      OrganizationalEntityEDIFormat oeef = new OrganizationalEntityEDIFormat();
      result = oeef;
      PDORef<OrganizationContact, OrganizationContactDisplayInfo> contact = p_contact.getOrganizationContact();

      if ( contact.getObject() != null )
      {
        CustomerRole cr = contact.getObject().getCustomerRole();
        if ( cr != null )
          result.setEntityID(cr.getCustomerID());
      }
      else
      {
        CustomerRoleForDisplayInfo cr = contact.getDisplayInfo().getCustomerRole();
        if ( cr != null )
          result.setEntityID(cr.getCustomerID());
      }
      Department department = p_contact.getDepartment();
      if ( department != null )
      {
        oeef.setDepartmentArea(department.getDepartmentArea());
        oeef.setDepartmentCode(department.getCode());
        oeef.setDepartmentDescription(department.getDescription());
      }
      oeef.setOrganizationName(p_contact.getOrganizationName());
    }
    else
      return null;

    result.setEmail(p_contact.getEmail());
    result.setPhone(p_contact.getPhone());

    return result;
  }

  /**
   * The tax identification number always comes from the organization file, whatever the contact's
   * type. The address is the first in the set, not a token default. Other contact types give null.
   */
  private EntityEDIFormat getOriginator(ContactBase p_contact, String p_orgVatNumber, String p_orgGlobalLocationNumber)
  {
    EntityEDIFormat result;
    if ( p_contact instanceof OrganizationContact )
    {
      OrganizationalEntityEDIFormat oeef = new OrganizationalEntityEDIFormat();
      result = oeef;
      oeef.setOrganizationName(((OrganizationContact) p_contact).getOrganizationName());
    }
    else if ( p_contact instanceof IndividualContact )
    {
      IndividualEntityEDIFormat ieef = new IndividualEntityEDIFormat();
      result = ieef;
      ieef.setName(((IndividualContact) p_contact).getName());
    }
    else
      return null;

    result.setAddress((Address) p_contact.getAddressSet().getFirstValue());
    result.setEmail(ContactsHelper.getBestEmail(true, p_contact.getEmailSet()));
    result.setFax(ContactsHelper.getBestFax(true, p_contact.getPhoneSet()));
    result.setPhone(ContactsHelper.getBestPhone(true, p_contact.getPhoneSet()));
    result.setTaxIdentificationNumber(m_orgFile.getTaxRegistrationNumber());
    result.setGlobalLocationNumber(p_orgGlobalLocationNumber);

    return result;
  }

  private static AddressEDIFormat getAddressEDI(OrderAddress p_address)
  {
    AddressEDIFormat afm = new AddressEDIFormat();
    afm.setAddress(p_address.getSnapshot());
    return afm;
  }

  private static PlaceEDIFormat getPlaceEDI(OrderAddress p_address)
  {
    if (p_address == null) return null;

    PlaceEDIFormat pfm = new PlaceEDIFormat();
    pfm.setAddress(getAddressEDI(p_address));
    return pfm;
  }

  private static DiscountEDIFormat getDiscountEDI(DiscountCDO p_discount)
  {
    DiscountEDIFormat afm = new DiscountEDIFormat();
    afm.setName(p_discount.getName());
    // Only one of gross or net is set, chosen by whether the amount includes tax.
    if ( p_discount.getIncludesTax() )
      afm.setGrossDiscount(p_discount.getAmount());
    else
      afm.setNetDiscount(p_discount.getAmount());

    return afm;
  }

  private static DiscountEDIFormat getDiscountEDI(DiscountApplicationSnapshot p_discount)
  {
    DiscountEDIFormat afm = new DiscountEDIFormat();
    // A snapshot is always exported as a gross discount. The name is left unset when there is no
    // rule.
    afm.setGrossDiscount(p_discount.getAmount().getGrossAmount());
    if ( p_discount.getRule() != null )
      afm.setName(p_discount.getRule().getDisplayInfo().getName());
    return afm;
  }

  private static BankAccountEDIFormat getBankAccountEDI(BankAccountInfo p_bankAccount)
  {
    BankAccountEDIFormat bef = new BankAccountEDIFormat();
    bef.setOwnerName(p_bankAccount.getOwnerName());
    bef.setBankName(p_bankAccount.getBankName());
    bef.setBic(p_bankAccount.getBic());
    bef.setIban(p_bankAccount.getIban());

    return bef;
  }

  private static void setRelatedResource(BiConsumer<String, ResourceClassType> p_consumer,
                                         DataList<PDORef<? extends PersistableDataObject>> p_related,
                                         boolean p_organization)
  {
    // anyMatch is used only to stop at the first hit, so the consumer is called at most once, for
    // the first related reference that is a TimeBasedResource or, when p_organization is true, a
    // Category. Categories are reported with ResourceClassType.RESOURCE. An empty list or no match
    // leaves the consumer uncalled.
    p_related.stream().anyMatch(related ->
    {
      if ( TimeBasedResource.class.isAssignableFrom(related.getTargetURI().getPdoClass()) )
      {
        TimeBasedResourceDisplayInfo rdi = (TimeBasedResourceDisplayInfo) related.getDisplayInfo();
        p_consumer.accept(rdi.getName(), rdi.getClassType());

        return true;
      }
      else if ( p_organization && Category.class.isAssignableFrom(related.getTargetURI().getPdoClass()) )
      {
        p_consumer.accept(related.getDisplayInfo().getName(), ResourceClassType.RESOURCE);
        return true;
      }
      else
        return false;
    });
  }



  private static Time minutesToTime(Long p_minutes)
  {
    // Wraps the value into one day: 1500 minutes gives 60, which is 01:00, and 1440 gives 00:00.
    // The argument must not be null, because intValue is called on it directly.
    int totalMinutes = p_minutes.intValue() % (60 * 24);
    int hours = totalMinutes / 60;
    int minutes = totalMinutes - hours * 60;
    return new Time(hours, minutes, 0);
  }

  private static TimeConstraintsEDIFormat getTimeConstraints(TimeConstraints p_constraints)
  {
    // Null or rule-less constraints give null rather than an empty rules element.
    if ( p_constraints == null || p_constraints.getRules().size() == 0 )  return null;
    TimeConstraintsEDIFormat result = new TimeConstraintsEDIFormat();
    for (TimeConstraintsRule rule : p_constraints.getRules())
    {
      TimeConstraintsRuleEDIFormat rfrmt = new TimeConstraintsRuleEDIFormat();
      rfrmt.setDayOfWeek(rule.getDayOfWeek());
      rfrmt.setStartTime(minutesToTime(rule.getStartMinuteOfDay()));
      rfrmt.setEndTime(minutesToTime(rule.getEndMinuteOfDay()));
      result.getRules().push(rfrmt);
    }
    return result;
  }

  /**
   * Each field prefers the default for p_tokens and then the first entry in the set. A field is
   * left unchanged when its set is empty.
   */
  private static void fillCompanyIdentByContact(CompanyIdentEDIFormat p_companyInfo, ContactBase p_contact, String[] p_tokens)
  {
    DataSetWithDefaults<Address> dset = p_contact.getAddressSet();
    Address addr = dset.getDefaultFor(p_tokens);
    if ( addr == null )
      addr = dset.getFirstValue();
    if ( addr != null )
      p_companyInfo.setCompanyAddress(addr);

    DataSetWithDefaults<Phone> pset = p_contact.getPhoneSet();
    Phone phone = pset.getDefaultFor(p_tokens);
    if ( phone == null )
      phone = pset.getFirstValue();
    if ( phone != null )
      p_companyInfo.setCompanyPhone(phone.getPhoneNumber());

    DataSetWithDefaults<Email> eset = p_contact.getEmailSet();
    Email email = eset.getDefaultFor(p_tokens);
    if ( email == null )
      email = eset.getFirstValue();
    if ( email != null )
      p_companyInfo.setCompanyEMail(email.getAddress());

    DataSetWithDefaults<WebAddress> wset = p_contact.getWebAddressSet();
    WebAddress wa = wset.getDefaultFor(p_tokens);
    // Only an organization website is used; otherwise fall back to any organization website in the set
    if ( wa != null && wa.getAddressType() != WebAddressType.ORGANIZATION_WEBSITE )
      wa = null;
    if ( wa == null )
      wa = wset.stream().filter(ad -> ad.getAddressType() == WebAddressType.ORGANIZATION_WEBSITE).findAny().orElse(null);
    if ( wa != null )
      p_companyInfo.setCompanyWebAddress(wa.getUrl());

    if ( p_contact.getIdentityImages().size() > 0 )
    {
      PDORef<?, ?> logoRef = (PDORef<?, ?>) p_contact.getIdentityImages().get(0);
      EDIImage logo = new EDIImage();
      // For example, organization context X and image ID 42 give "image:X-42". Only the first
      // identity image is used.
      logo.setImageURI("image:" + N4Environment.getCurrentOrganizationContext() + "-" + logoRef.getID());
      p_companyInfo.setCompanyLogo(logo);
    }
  }

  public static void fillByOrgContact(CompanyIdentEDIFormat p_companyInfo, OrganizationContact p_orgContact, OrganizationFile p_orgFile)
  {
    p_companyInfo.setCompanyName(N4CoreHelper.nameFromOrganizationName(p_orgContact.getOrganizationName()));
    fillCompanyIdentByContact(p_companyInfo, p_orgContact, ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);

    p_companyInfo.setGlobalLocationNumber(p_orgFile.getSupplierGlobalLocationNumber());

    // Opening hours are looked up through the company address, so fillCompanyIdentByContact must
    // already have set it. When the address set is empty, no opening hours are written.
    Address orderAddress = p_companyInfo.getCompanyAddress();

    if ( orderAddress != null )
    {
      // Find the org location that holds the company address
      OrganizationLocation location = p_orgContact.getLocations().stream()
              .filter(loc -> loc.getAddresses().getByID(orderAddress.getID()) != null).findAny().orElse(null);
      if ( location != null )
        p_companyInfo.setOpeningHours(getTimeConstraints(location.getOpeningHours().getFirstValue()));
    }
    CompanyLegalEDIFormat company = new CompanyLegalEDIFormat();
    p_companyInfo.setCompanyLegalInfo(company);
    company.setEuVatNumber(p_orgFile.getEuVatNumber());
    company.setTaxNumber(p_orgFile.getTaxRegistrationNumber());
    String legalInfo = p_orgFile.getLegalInfo();
    if ( !StringHelper.isEmpty(legalInfo) )
    {
      // Escape ampersands and less-than signs for XML
      legalInfo = StringHelper.replaceAll(legalInfo, "&", "&amp;");
      legalInfo = StringHelper.replaceAll(legalInfo, "<", "&lt;");
      DataList<String> li = company.getLegalInfo();
      // Clearing first means a repeated fill replaces the lines instead of appending. Each
      // '\n'-separated line becomes its own entry.
      li.clear();
      String[] lines = StringHelper.split(legalInfo, '\n');
      for (String line : lines )
        li.push(line);
    }
  }

  private void fillByOrgContact(CompanyIdentEDIFormat p_companyInfo)
  {
    fillByOrgContact(p_companyInfo, m_orgContact, m_orgFile);

    // This relies on the static overload having just created a CompanyLegalEDIFormat. Calling it
    // on its own would find no legal info to add bank accounts to.
    CompanyLegalEDIFormat legalInfo = p_companyInfo.getCompanyLegalInfo();

    for (AbstractBankAccount bankAcc : m_orgBankAccounts)
    {
      BankAccountInfo bankAccInfo = bankAcc.getInfo();
      if ( bankAccInfo != null )
        legalInfo.getBankAccounts().push(getBankAccountEDI(bankAccInfo));
    }
  }

  /**
   * The supplier role must be non-null, because it is dereferenced without a check. Legal info,
   * bank accounts and payment options are written only when escrow invoicing data exists.
   * Otherwise the company legal info is not set here.
   */
  private void fillByEscrowSupplierRoleContact(CompanyIdentEDIFormat p_companyInfo,
                                               ContactBase p_supplierContact,
                                               DataList<PaymentOption> p_paymentOptions)
  {
    SupplierRole supplierRole = p_supplierContact.getSupplierRole();

    if ( p_supplierContact instanceof OrganizationContact )
    {
      OrganizationName orgName = ((OrganizationContact) p_supplierContact).getOrganizationName();
      String commonName = orgName.getCommonName();
      // An empty common name falls back to the registered business name.
      p_companyInfo.setCompanyName(StringHelper.isEmpty(commonName) ? orgName.getRegisteredBusinessName() : commonName);
      p_companyInfo.setRegisteredBusinessName(orgName.getRegisteredBusinessName());
    }
    else if ( p_supplierContact instanceof IndividualContact )
      p_companyInfo.setCompanyName(N4CoreHelper.nameFromDataObject(p_supplierContact));

    fillCompanyIdentByContact(p_companyInfo, p_supplierContact, ContactsHelper.ESCROW_SUPPLIER_ACCOUNT_INFO_DEFAULT_TOKENS);
    p_companyInfo.setIsEscrowInvoice(Boolean.TRUE);

    p_companyInfo.setGlobalLocationNumber(supplierRole.getGlobalLocationNumber());

    EscrowInvoicingData escrowInvoicingData = supplierRole.getEscrowInvoicingData();
    if ( escrowInvoicingData != null )
    {
      CompanyLegalEDIFormat legalFormat = new CompanyLegalEDIFormat();
      p_companyInfo.setCompanyLegalInfo(legalFormat);
      legalFormat.setEuVatNumber(supplierRole.getEuVatNumber());
      legalFormat.setTaxNumber(supplierRole.getTaxRegistrationNumber());
      String legalInfo = escrowInvoicingData.getLegalInfo();
      if ( !StringHelper.isEmpty(legalInfo) )
      {
        // Escape ampersands and less-than signs for XML
        legalInfo = StringHelper.replaceAll(legalInfo, "&", "&amp;");
        legalInfo = StringHelper.replaceAll(legalInfo, "<", "&lt;");
        DataList<String> li = legalFormat.getLegalInfo();
        li.clear();
        String[] lines = StringHelper.split(legalInfo, '\n');
        for (String line : lines)
          li.push(line);
      }

      escrowInvoicingData.getBankAccounts().forEach(bankAccountInfo -> legalFormat.getBankAccounts().push(getBankAccountEDI(bankAccountInfo)));

      // Appends to the caller's list. It does not replace the list's contents.
      p_paymentOptions.pushAll(escrowInvoicingData.getPaymentOptions());
    }
  }

  /**
   * Location contact details are looked up by ID in m_orgContact's sets. The referenced location
   * must exist among m_orgContact's locations, because orgLocation is used without a null check.
   */
  private void fillByServiceLocation(CompanyIdentEDIFormat p_locationInfo, ServiceLocation p_location)
  {
    Place location = p_location.getPlace();
    if ( location != null )
      p_locationInfo.setLocationName(location.getName());

    CustomerDocumentInformation docInfo = p_location.getCustomerDocumentInformation();
    if ( docInfo != null )
    {
      String message = null;

      // A customer message takes precedence over the complimentary close.
      if ( docInfo.getCustomerMessage() != null )
        message = docInfo.getCustomerMessage();
      else
        message = docInfo.getComplimentaryClose();
      if ( message != null )
      {
        // This is the same escaping order as the legal info, with line breaks also turned into
        // <BR/>. For example, "A&B\nC" becomes "A&amp;B<BR/>C".
        message = message.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\n", "<BR/>");
        p_locationInfo.setLocationComplimentaryClose(message);
      }
      if ( docInfo.getLocationLogo() != null )
      {
        EDIImage logo = new EDIImage();
        logo.setImageURI("image:" + N4Environment.getCurrentOrganizationContext() + "-" + docInfo.getLocationLogo().getID());
        p_locationInfo.setCompanyLogo(logo);
      }
    }

    if ( p_location.getLocation() != null )
    {
      OrganizationLocation orgLocation = m_orgContact.getLocations().getByID(p_location.getLocation().getID());
      IDORef<OrganizationContact, Address> address = orgLocation.getAddresses().getFirstValue();
      if ( address != null )
        p_locationInfo.setLocationAddress(m_orgContact.getAddressSet().getByID(address.getID()));

      IDORef<OrganizationContact, Phone> phone = orgLocation.getPhones().getFirstValue();
      if ( phone != null )
      {
        Phone tmpPhone = m_orgContact.getPhoneSet().getByID(phone.getID());
        if ( tmpPhone != null )
          p_locationInfo.setLocationPhone(tmpPhone.getPhoneNumber());
      }
      IDORef<OrganizationContact, Email> email = orgLocation.getEmails().getFirstValue();
      if ( email != null )
      {
        Email tmpEmail = m_orgContact.getEmailSet().getByID(email.getID());
        if ( tmpEmail != null )
          p_locationInfo.setLocationEMail(tmpEmail.getAddress());
      }
      IDORef<OrganizationContact, WebAddress> web = orgLocation.getWebAddresses().getFirstValue();
      if ( web != null )
      {
        WebAddress webAddr = m_orgContact.getWebAddressSet().getByID(web.getID());
        if ( webAddr != null )
          p_locationInfo.setLocationWebAddress(webAddr.getUrl());
      }
    }
  }

  /**
   * An explicit URL always wins. Otherwise the result is null unless p_assumeLegal is set. Web
   * shop links point at the site's OPR host under /home/. All other channels use the shared legal
   * document path for this organization. In that case p_docName must be non-null, and m_oprSite
   * must be set for web shops.
   */
  private String createLegalURL(String p_url, boolean p_assumeLegal, SalesChannelType p_salesChannel, String p_docName)
  {
    if ( !StringHelper.isEmpty(p_url) )
      return p_url;
    if ( !p_assumeLegal )
      return null;
    if ( p_salesChannel == SalesChannelType.WEB_SHOP )
      return "https://".concat(N4Environment.getOPRHost(m_oprSite.getDomainName())).concat("/home/").concat(p_docName);

    // Only the shared legal document path renames "cancellationPolicy" to "revocationDeclaration".
    // Web shop links keep the name as given.
    String plDocName = (p_docName.equals("cancellationPolicy")) ? "revocationDeclaration" : p_docName;
    return "https://".concat(N4Environment.getSiteHost()).concat("/sites/1.0/legalDocument/").concat(m_orgFile.getSpaceOrg()).concat("/").concat(plDocName);
  }

}
