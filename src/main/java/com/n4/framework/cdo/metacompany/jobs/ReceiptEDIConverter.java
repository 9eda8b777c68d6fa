package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.IndividualEntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.OrganizationalEntityEDIFormat;
import com.n4.framework.datainterchangeformat.resources.lots.LotReferenceEDIFormat;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayInfo;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.ledger.AbstractBankAccount;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.AccountsHelper;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentProcessingData;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationprofiles.OrganizationProfile;
import com.n4.framework.metacompany.organizationprofiles.OrganizationProfileHelper;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannelDisplayInfo;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.query.SiteAllSitesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.BarcodeUtility;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.n4.framework.async.Promise.all;
import static com.n4.framework.async.Promise.emptyFailureHandler;
import static com.n4.framework.async.Promise.success;
import static com.n4.framework.async.Promise.when;
import static java.lang.Boolean.TRUE;

public class ReceiptEDIConverter {

  private final static int    CANCELED_ASSEMBLYSLIPS                       = 1;
  private final static int    NORMAL_ASSEMBLYSLIPS                         = 0;
  private final static int    REPRINT_ASSEMBLYSLIPS                        = 2;
  private final static String s_manualIcomeItemOrderDiscountKey            = "manualOrderDiscount_2384099342175264676";
  private final static String s_transientAssemblyLocationKey               = "transientAssemblyLocation";

  private Map<String, List<LineItemCDO>> m_assemblyItemsList;

  private boolean                        m_enableAssemblySlipPrinting;
  private boolean                        m_hideFreeOptionsOnInvoice;

  private Money                          m_lineItemAmounts;
  private Money                          m_lineItemDiscounts;

  private boolean                        m_mergeItemsOnInvoice;
  private Site                           m_oprSite;
  private Order                          m_orderOfIncomeTransaction;
  private OrganizationProfile            m_orgProfile;
  private boolean                        m_registerAssemblyConfigOnlyBTO;
  private AssemblyLocation               m_temporayPrintAssemblyLocation;

  //------------------------------------------------------------------------------------------------------------------

  public boolean useMergedLineItemsClass = false;

  //------------------------------------------------------------------------------------------------------------------

  private Map<String, Long>      m_annotations     = new HashMap<>();
  private List<AbstractBankAccount>         m_orgBankAccounts = new ArrayList<AbstractBankAccount>();

  //------------------------------------------------------------------------------------------------------------------

  private final OrganizationFile m_orgFile;

  private OrganizationContact    m_orgContact;

  //------------------------------------------------------------------------------------------------------------------

  private ReceiptEDIConverter(final OrganizationFile orgFile) {
    m_orgFile = orgFile;
    // Relies on the contact already being loaded. The static createConverter() fetches it as entry
    // 0 of its Promise.all before this constructor runs.
    m_orgContact = (OrganizationContact)m_orgFile.getOrganizationContact().getObject();
  }

  //------------------------------------------------------------------------------------------------------------------

private static Promise<ReceiptEDIConverter, ?> createConverter() {

    return N4Environment.getCurrentOrganizationFile().then(orgFile -> {

      // Requires at least one address on the organization file; an empty list throws here. Taxes
      // are always looked up for the first address.
      final Address orgaAddress = orgFile.getAddresses().get(0);

      return Promise.all(Arrays.asList(
          orgFile.getOrganizationContact().getOrFetchObject(),
          TaxHelper.getAllTaxesForAddress(orgaAddress),
          JobsHelper.getOrFetchOrderSingleton(10),
          AccountsHelper.getOrFetchAccounts(AccountsScopeType.BANK, 10),
          OrganizationProfileHelper.getOrFetchOrganizationSingleton(60)
      )).then(aResults -> {

        // The results arrive in the order of the list given to Promise.all, so these casts depend
        // on it: 0 contact, 1 taxes, 2 order singleton, 3 bank accounts, 4 organization profile.
        // Reordering or inserting a promise means updating every index. Entries 0 and 1 are
        // awaited but not read here.
        final OrderSingleton os = (OrderSingleton) aResults.get(2);
        final List<Account> bankAccounts = (List<Account>) aResults.get(3);

        final ReceiptEDIConverter orderEDI = new ReceiptEDIConverter(orgFile);
        // Null settings on the order singleton count as false.
        orderEDI.m_mergeItemsOnInvoice = Boolean.TRUE.equals(os.getMergeItemsOnInvoice());
        orderEDI.m_hideFreeOptionsOnInvoice = Boolean.TRUE.equals(os.getHideFreeOptionsOnInvoice());
        orderEDI.m_orgProfile = (OrganizationProfile) aResults.get(4);
        // Only bank accounts of the AbstractBankAccount type whose show-on-invoice flag is TRUE
        // are kept; null counts as not shown.
        for(Account account : bankAccounts){
          if(account instanceof AbstractBankAccount){
            AbstractBankAccount bankAccount = (AbstractBankAccount)account;
            if(Boolean.TRUE.equals(bankAccount.getShowOnInvoice())){
              orderEDI.m_orgBankAccounts.add(bankAccount);
            }
          }
        }
        return orderEDI;

      }, emptyFailureHandler());

    }, emptyFailureHandler());

}


  public static Promise<ReceiptEDIConverter, ?> createConverter(final OrderCDO order,
                                                                final AssemblySlipConfiguration assemblyConfiguration) {

    final Promise<?, ?> lazyOprSite;
    final PDORef<SalesChannel> salesChannelRef = order.getPdo().getSalesChannel();

    final Promise<?, ?> lazyBeforeSite;
    // For an internal channel its location is fetched, and the operating site stays null. For an
    // external channel only the site lookup runs. Without a channel both resolve to null.
    if (salesChannelRef != null && InternalSalesChannel.class.isAssignableFrom(salesChannelRef.getTargetURI().getPdoClass())) {

      lazyBeforeSite = salesChannelRef.getOrFetchObject().then(sc -> ((InternalSalesChannel) sc).getLocation().getOrFetchObject(), emptyFailureHandler());
      lazyOprSite = when(null);

    } else if (salesChannelRef != null && ExternalSalesChannel.class.isAssignableFrom(salesChannelRef.getTargetURI().getPdoClass())) {

      lazyOprSite = fetchSite(salesChannelRef);
      lazyBeforeSite = success(null);

    } else {
      lazyBeforeSite = success(null);
      lazyOprSite = when(null);
    }

    // fetch the resources of all root line items that are not loaded yet
    final Promise<?, ?> lazyResources = all(order.getRootLineItems().stream()
        .filter(lin -> lin.getResource() == null)
        .map(lin -> lin.getPdo().getResource().getOrFetchObject())
        .collect(Collectors.toList()));

    // Result positions: 0 converter, 1 internal-channel location, 2 root-item resources, 3
    // operating site. Entries 1 and 2 are only waited for and are not read below, so they must
    // stay ahead of index 3.
    return all(Arrays.asList(
        ReceiptEDIConverter.createConverter(),
        lazyBeforeSite,
        lazyResources,
        lazyOprSite)
    ).then(
      aResults -> {

        final ReceiptEDIConverter orderEDI = (ReceiptEDIConverter)aResults.get(0);
        // Non-null only when the order's channel is an external web shop and a site is found for
        // it.
        orderEDI.m_oprSite = (Site) aResults.get(3);

        // Assembly-slip printing is only enabled when the configuration exists, printing is
        // switched on and a printer is set. A null flag counts as off.
        if (assemblyConfiguration != null && Boolean.TRUE.equals(assemblyConfiguration.getEnableAssemblyPrinting()) && assemblyConfiguration.getAssemblyPrinter() != null) {

          // Builds a transient assembly location whose slip list prints to the configured printer.
          // It is held only on this converter.
          final DocumentDistribution dd = new DocumentDistribution();
          dd.setPrint(true);
          dd.getPrinters().add(assemblyConfiguration.getAssemblyPrinter());
          final AssemblyLocationConfiguration alc = new AssemblyLocationConfiguration();
          alc.setAssemblyList(dd);

          final AssemblyLocation al = new AssemblyLocation();
          al.setBtoConfiguration(alc);
          //transient information for assembly slip conversion
          orderEDI.m_enableAssemblySlipPrinting = true;
          orderEDI.m_temporayPrintAssemblyLocation = al;
          // A null for-BTO-only flag counts as false.
          orderEDI.m_registerAssemblyConfigOnlyBTO = Boolean.TRUE.equals(assemblyConfiguration.getForBTOItemsOnly());

        }

        return orderEDI;
      },
      emptyFailureHandler());
  }

  /**
   * Resolves to null unless the channel reference has display info of the external-channel type
   * marked as WEB_SHOP. Otherwise it fetches the first site whose sales-channel condition lists
   * this channel.
   */
  private static Promise<Site, ?> fetchSite(PDORef<SalesChannel> channelRef) {

    if(channelRef == null || channelRef.getDisplayInfo() == null)
      return when(null);

    if(!ExternalSalesChannelDisplayInfo.class.isAssignableFrom(channelRef.getDisplayInfo().getClass()))
      return when(null);

    if(((ExternalSalesChannelDisplayInfo) channelRef.getDisplayInfo()).getType() != SalesChannelType.WEB_SHOP)
      return when(null);

    final SiteAllSitesScope scope = new SiteAllSitesScope();
    scope.conditionsSalesChannel = Collections.singletonList(channelRef);

    return DataSourceHelper.fetchFirst(scope);
  }


  public static Promise<ReceiptEDIConverter, ?> createConverter(final IncomeTransaction incomeTransaction) {

    // Only the first SALES_ORDER reference is used and any later ones are ignored. With none,
    // success(null) is awaited and m_orderOfIncomeTransaction stays null.
    final OrderDORef orderRef = incomeTransaction.getReferences()
      .stream()
      .filter(r -> ReferenceKey.SALES_ORDER == r.getKey())
      .map(r -> (OrderDORef) r.getRef())
      .findFirst().orElse(null);

    final Promise<?, ?> lazyBeforeSite;
    final Promise<?, ?> lazyOprSite;

    final PDORef<SalesChannel> salesChannelRef = incomeTransaction.getSalesChannel();
    if (salesChannelRef != null && InternalSalesChannel.class.isAssignableFrom(salesChannelRef.getTargetURI().getPdoClass())) {

      lazyBeforeSite = salesChannelRef.getOrFetchObject().then(sc -> ((InternalSalesChannel) sc).getLocation().getOrFetchObject(), emptyFailureHandler());
      lazyOprSite = when(null);

    } else if (salesChannelRef != null && ExternalSalesChannel.class.isAssignableFrom(salesChannelRef.getTargetURI().getPdoClass())) {

      lazyOprSite = fetchSite(salesChannelRef);
      lazyBeforeSite = when(null);

    } else {

      lazyBeforeSite = when(null);
      lazyOprSite = when(null);

    }

    // Result positions: 0 converter, 1 sales order (or null), 2 internal-channel location (awaited
    // only), 3 operating site.
    return all(Arrays.asList(ReceiptEDIConverter.createConverter(),
                               orderRef != null ? orderRef.getOrFetchObject() : success(null),
                               lazyBeforeSite,
                               lazyOprSite)).then(aResults -> {

      final ReceiptEDIConverter converter = (ReceiptEDIConverter) aResults.get(0);
      converter.m_orderOfIncomeTransaction = (Order) aResults.get(1);
      converter.m_oprSite = (Site) aResults.get(3);

      return converter;

    }, emptyFailureHandler());
  }

  //------------------------------------------------------------------------------------------------------------------

  public OrganizationFile getOrganizationFile() {
    return m_orgFile;
  }

  public OrganizationContact getOrganizationContact() {
    return m_orgContact;
  }

  //------------------------------------------------------------------------------------------------------------------

  private static EDIImage getBarcodeImage(final String text) {
    EDIImage barImg = new EDIImage();
    barImg.setImageURI(BarcodeUtility.getBarCodeAsURIDataImage(text, 100, 20, false));
    return barImg;
  }

  /**
   * Returns null when the reference is null or its display info is not loaded. The lot number is
   * taken from the display name.
   */
  private static LotReferenceEDIFormat getLotEDI(PDORef<Lot> lotRef) {
    if (lotRef != null && lotRef.getDisplayInfo() != null) {
      LotReferenceEDIFormat lotEdi = new LotReferenceEDIFormat();
      lotEdi.setNumber(lotRef.getDisplayInfo().getName());
      lotEdi.setId(lotRef.getID());
      return lotEdi;
    }
    return null;
  }

  //------------------------------------------------------------------------------------------------------------------

  private PaymentInfo truncateApplicationID(PaymentInfo paymentInfo){
    if(paymentInfo == null){
      return null;
    }

    PaymentProcessingData pPPD = paymentInfo.getPaymentProcessingData();

    if(pPPD instanceof CardTransactionProcessingData
        && !(pPPD instanceof ZVTCardTransactionProcessingData)){
      CardTransactionProcessingData pCTPD = (CardTransactionProcessingData) paymentInfo.getPaymentProcessingData();
      if(pCTPD != null && pCTPD.getApplicationIdentifier() != null &&
          14 < pCTPD.getApplicationIdentifier().length() &&
          CardTransactionProcessingEntryMode.CONTACTLESS == pCTPD.getEntryMode()){
        // The shortened value is written into the object returned by cloneObject(), and that
        // object is returned. This method never writes to the passed-in PaymentInfo.
        paymentInfo = (PaymentInfo) paymentInfo.cloneObject();
        pCTPD = (CardTransactionProcessingData) paymentInfo.getPaymentProcessingData();
        pCTPD.setApplicationIdentifier(pCTPD.getApplicationIdentifier().substring(0, 14));
      }
    }
    return paymentInfo;
  }


  private EntityEDIFormat getEntityEDI(final EntityRef entity) {
    final EntityEDIFormat entityEDI;

    if (entity instanceof IndividualEntityRef) {
      final IndividualEntityRef iEntity = (IndividualEntityRef) entity;
      final IndividualEntityEDIFormat e = new IndividualEntityEDIFormat();
      entityEDI = e;
      e.setName(iEntity.getName());

      PDORef<IndividualContact> refIndividualContact = iEntity.getIndividualContact();
      // A loaded contact is read from its CustomerRole. Otherwise the display info, which must be
      // an IndividualContactDisplayInfo, supplies the role. The entity ID and placeholder flag are
      // only set for active customers.
      if(refIndividualContact != null) {

        if(refIndividualContact.getObject() != null) {

          final CustomerRole customerRole = refIndividualContact.getObject().getCustomerRole();
          if (customerRole != null && TRUE.equals(customerRole.getIsActiveCustomer())) {

            entityEDI.setEntityID(customerRole.getCustomerID());
            // Any non-null placeholder value marks the entity as a placeholder. Otherwise the flag
            // is the inverse of isRealCustomer() for this contact.
            if (customerRole.getPlaceholderCustomer() != null)
              e.setIsPlaceholderCustomer(TRUE);
            else
              e.setIsPlaceholderCustomer(!UnknownCustomerSupplierSupport.isRealCustomer(refIndividualContact));

          }

        } else {

          // The contact is not loaded, so the customer role comes from display info. The
          // placeholder flag here needs an explicit TRUE, not just a non-null value.
          final CustomerRoleForDisplayInfo customerRole = ((IndividualContactDisplayInfo)iEntity.getIndividualContact().getDisplayInfo()).getCustomerRole();
          if (customerRole != null && TRUE.equals(customerRole.getIsActiveCustomer())) {
            entityEDI.setEntityID(customerRole.getCustomerID());
            if(TRUE.equals(customerRole.getIsPlaceholderCustomer()))
              e.setIsPlaceholderCustomer(TRUE);
            else
              e.setIsPlaceholderCustomer(!UnknownCustomerSupplierSupport.isRealCustomer(refIndividualContact));
          }
        }
      }
    } else if (entity instanceof OrganizationalEntityRef) {
      final OrganizationalEntityRef oEntity = (OrganizationalEntityRef) entity;
      final OrganizationalEntityEDIFormat e = new OrganizationalEntityEDIFormat();
      entityEDI = e;

      PDORef<OrganizationContact> refOrganizationContact = oEntity.getOrganizationContact();
      // The organization contact reference must be non-null here, since it is dereferenced without
      // a check. Unlike individuals, the customer ID is set whether or not the role is marked as
      // an active customer.
      if(refOrganizationContact.getObject() != null){

        final CustomerRole customerRole = refOrganizationContact.getObject().getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
        }

      } else {

        // The display info must be an OrganizationContactDisplayInfo when the contact object is
        // not loaded.
        final CustomerRoleForDisplayInfo customerRole = ((OrganizationContactDisplayInfo)oEntity.getOrganizationContact().getDisplayInfo()).getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
        }

      }

      // Department fields are copied only when a department is set.
      final Department dep = oEntity.getDepartment();
      if (dep != null) {
        e.setDepartmentArea(dep.getDepartmentArea());
        e.setDepartmentCode(dep.getCode());
        e.setDepartmentDescription(dep.getDescription());
      }

      e.setOrganizationName(oEntity.getOrganizationName());
      e.getOrganizationRepresentatives().pushAll(oEntity.getOrganizationRepresentatives());
    } else {
      // Entity kinds other than individual and organizational produce no EDI entity, and the
      // shared fields below are skipped.
      return null;
    }

    // These contact fields come from the entity reference itself for both kinds, not from the
    // linked contact.
    entityEDI.setAddress(entity.getAddress());
    entityEDI.setEmail(entity.getEmail());
    entityEDI.setFax(entity.getFax());
    entityEDI.setPhone(entity.getPhone());
    entityEDI.setGlobalLocationNumber(entity.getGlobalLocationNumber());

    return entityEDI;
  }

  /**
   * Same mapping as above, but taken from a contact reference. Name and address come from the
   * loaded contact when present, else from its display info. The global location number is only
   * copied from a loaded contact's role.
   */
  private EntityEDIFormat getEntityEDI(final PDORef<? extends ContactBase> contact) {

    final EntityEDIFormat entityEDI;

    if (contact instanceof IndividualContactDORef) {

      final IndividualContactDORef icdoRef = (IndividualContactDORef) contact;
      final IndividualEntityEDIFormat indiv = new IndividualEntityEDIFormat();
      entityEDI = indiv;

      if (icdoRef.getObject() != null) {

        final IndividualContact icdo = (IndividualContact) icdoRef.getObject();
        final CustomerRole customerRole = icdo.getCustomerRole();
        if (customerRole != null && TRUE.equals(customerRole.getIsActiveCustomer())) {

          entityEDI.setEntityID(customerRole.getCustomerID());
          entityEDI.setGlobalLocationNumber(customerRole.getGlobalLocationNumber());

          if(customerRole.getPlaceholderCustomer() != null)
            indiv.setIsPlaceholderCustomer(TRUE);
          else
            indiv.setIsPlaceholderCustomer(!UnknownCustomerSupplierSupport.isRealCustomer(icdoRef));

        }

        indiv.setName(icdo.getName());
        // Only the first address in the contact's address set is used.
        indiv.setAddress((Address) icdo.getAddressSet().getFirstValue());

      } else {

        final IndividualContactDisplayInfo icdoDI = icdoRef.getDisplayInfo();
        final CustomerRoleForDisplayInfo customerRole = icdoDI.getCustomerRole();
        if (customerRole != null && TRUE.equals(customerRole.getIsActiveCustomer())) {

          entityEDI.setEntityID(customerRole.getCustomerID());

          if(TRUE.equals(customerRole.getIsPlaceholderCustomer()))
            indiv.setIsPlaceholderCustomer(TRUE);
          else
            indiv.setIsPlaceholderCustomer(!UnknownCustomerSupplierSupport.isRealCustomer(icdoRef));

        }

        // The display info carries only a plain name, so it is wrapped in a Name.
        indiv.setName(new Name(icdoDI.getName()));
        indiv.setAddress(icdoDI.getAddress());
      }

    } else if (contact instanceof OrganizationContactDORef) {

      final OrganizationContactDORef ocdoRef = (OrganizationContactDORef) contact;
      final OrganizationalEntityEDIFormat org = new OrganizationalEntityEDIFormat();
      entityEDI = org;

      if(ocdoRef.getObject() != null){

        final OrganizationContact ocdo = (OrganizationContact) ocdoRef.getObject();
        final CustomerRole customerRole = ocdo.getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
          entityEDI.setGlobalLocationNumber(customerRole.getGlobalLocationNumber());
        }
        org.setAddress((Address) ocdo.getAddressSet().getFirstValue());
        org.setOrganizationName(ocdo.getOrganizationName());

      } else {

        final OrganizationContactDisplayInfo ocdoDI = ocdoRef.getDisplayInfo();
        final CustomerRoleForDisplayInfo customerRole = ocdoDI.getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
        }

        org.setAddress(ocdoDI.getAddress());
        // The display name is wrapped as an OrganizationName, since only the loaded contact has a
        // structured organization name.
        org.setOrganizationName(new OrganizationName(ocdoDI.getName()));

      }
    } else {
      return null;
    }

    return entityEDI;
  }


  //------------------------------------------------------------------------------------------------------------------

}
