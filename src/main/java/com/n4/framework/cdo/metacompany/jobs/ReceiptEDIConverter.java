/*
 * Turns orders, income transactions, payments, sales vouchers, rewards and pickups into EDI format
 * objects that describe printable invoices, receipts and slips. A converter is built
 * asynchronously by one of the createConverter factories. The factory loads the organization file
 * and its contact, the order settings, the bank accounts shown on invoices, the organization
 * profile and, for web shop channels, the matching site. The public edi4… methods reset the
 * per-document running totals and build a header from the organization or an escrow supplier. They
 * then add line items either flat or grouped into delivery, pickup and over-the-counter slots, and
 * finally attach discounts, taxes, payments and voucher payments. The assembly slip methods sort
 * root line items and group them by assembly location, takeaway flag, dispatch, processing slot
 * and line item group.
 */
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
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.BankAccountEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyLegalEDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.common.TimeConstraintsEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.DiscountEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.EscrowInvoicingData;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceDisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Email;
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
import java.util.function.BiConsumer;
import com.n4.framework.datainterchangeformat.common.TaxEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.AppliedTaxEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.SalesAnnotationEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.datainterchangeformat.resources.HumanResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.QuantityBasedResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ServiceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.TimeBasedResourceEDIFormat;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherDisplayInfo;
import com.n4.framework.metacompany.ledger.SalesVoucherPaymentProcessingData;
import com.n4.framework.metacompany.organizationprofiles.LegalInformation;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.metacompany.sites.OPRCustomPages;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.FormatHelper;
import java.util.function.Function;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsDispatch;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.query.Group;
import com.n4.framework.N4Instance;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderSlotEDIFormat;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.VoucherRelatedIncomeItemAmounts;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import java.util.HashSet;
import java.util.Set;
import com.n4.framework.datainterchangeformat.jobs.AssemblySlipLineItemSubGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.BaseAssemblySlipLineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.orderassemblyslip.LineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaidTransactionEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaidTransactionTypeEDIFormat;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.lang.Base62HeadTailIterator;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.PathSelector;
import java.util.TreeMap;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.PickupSlipEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.metacompany.ledger.ELVCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionDisplayInfo;
import com.n4.framework.metacompany.resources.CategoryResourceRef;
import com.n4.framework.metacompany.resources.ResourceRef;
import com.n4.framework.metacompany.resources.ServiceLocationDisplayInfo;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.util.I18N;
import java.util.Calendar;
import java.util.zip.CRC32;
import java.util.zip.Checksum;


/**
 * Each instance keeps per-document state in fields: running line item totals, annotation numbers,
 * and the map of items waiting for assembly slips. The entry methods reset these fields when they
 * start, so one instance must build one document at a time. Instances come only from the static
 * createConverter factories because the constructor is private, and those factories fill the
 * settings fields once after all lookups have completed.
 */
public class ReceiptEDIConverter {

  /**
   * These three constants hold the print reason numbers that the assembly slip methods take as
   * iPrintReason: 0 prints new items, 1 prints a void slip for cancelled items, and 2 reprints
   * slips that were already printed. The method bodies pass and compare the literal numbers, so
   * the two must be kept in step.
   */
  private final static int    CANCELED_ASSEMBLYSLIPS                       = 1;
  private final static int    NORMAL_ASSEMBLYSLIPS                         = 0;
  private final static int    REPRINT_ASSEMBLYSLIPS                        = 2;
  /**
   * Key under which order discounts without a rule are gathered in the per-rule discount map of an
   * income transaction invoice. The same text appears literally where that map is filled and where
   * the entry is moved to the end of the discount list, so a change must touch all three places.
   */
  private final static String s_manualIcomeItemOrderDiscountKey            = "manualOrderDiscount_2384099342175264676";
  /**
   * Map key standing for the temporary assembly location built from an AssemblySlipConfiguration.
   * The same text is used literally when line items are registered for assembly slips, in
   * checkIfUseForAssemblySlip, and when addClientAssemblySlipEDIs turns a key back into a location
   * reference.
   */
  private final static String s_transientAssemblyLocationKey               = "transientAssemblyLocation";

  /**
   * Root line items waiting for assembly slips, keyed by assembly location reference or by the
   * transient key. getLineItemEDI adds to this map without a null check, so every entry method
   * replaces it with a new map before any line item is built.
   */
  private Map<String, List<LineItemCDO>> m_assemblyItemsList;

  /**
   * Set only by the order-based factory, when its configuration enables assembly printing and
   * names a printer. Together with m_temporayPrintAssemblyLocation it lets items without an
   * assembly location of their own use the transient one.
   */
  private boolean                        m_enableAssemblySlipPrinting;
  /**
   * Copied from the order singleton, with null read as false. When true, depending items whose
   * undiscounted amount is zero are left off receipts by both visibility checks.
   */
  private boolean                        m_hideFreeOptionsOnInvoice;

  /**
   * Running sum of line item amounts for the whole document or, while a slot is being filled, for
   * that slot only. It starts as null and grows only through Money.addTo. Each slot filler saves
   * it, sets it to null, reads the slot total, and then adds the saved value back.
   */
  private Money                          m_lineItemAmounts;
  /**
   * Running sum of the discounts seen while line items are built, plus the order-level adjustments
   * of the order invoice. The invoice methods write it to the invoice's discount field at the end.
   */
  private Money                          m_lineItemDiscounts;

  /**
   * Copied from the order singleton, with null read as false. It is passed to
   * N4MergedLineItem.getMergedLineItems when the caller of the order invoice method supplies no
   * merged items.
   */
  private boolean                        m_mergeItemsOnInvoice;
  /**
   * Site found for a web shop sales channel, or null. It selects the web shop form of the legal
   * URLs. When no channel object is given, it also makes fillBySalesChannel treat the channel as a
   * web shop.
   */
  private Site                           m_oprSite;
  /**
   * Sales order referenced by the income transaction, fetched by the income transaction factory,
   * or null. It supplies the order number, the order date and the processing slot status to the
   * income transaction invoice.
   */
  private Order                          m_orderOfIncomeTransaction;
  /**
   * Organization profile whose legal texts decide which legal document URLs are written.
   * fillBySalesChannel skips all four URLs while this field is null.
   */
  private OrganizationProfile            m_orgProfile;
  /**
   * When true, only items for which isBTOItem returns true fall back to the transient assembly
   * location. Other items then need an assembly location of their own to get a slip.
   */
  private boolean                        m_registerAssemblyConfigOnlyBTO;
  /**
   * Unsaved assembly location whose configuration prints to the configured assembly printer. It is
   * used for items that have no assembly location of their own, and addClientAssemblySlipEDIs
   * turns it into the reference of the resulting slips.
   */
  private AssemblyLocation               m_temporayPrintAssemblyLocation;

  //------------------------------------------------------------------------------------------------------------------

  public boolean useMergedLineItemsClass = false;

  //------------------------------------------------------------------------------------------------------------------

  private Map<String, Long>      m_annotations     = new HashMap<>();
  /**
   * Bank accounts whose show-on-invoice flag is TRUE. The factory fills this list once, and the
   * instance fillByOrgContact adds these accounts to the legal block of every organization header.
   */
  private List<AbstractBankAccount>         m_orgBankAccounts = new ArrayList<AbstractBankAccount>();

  //------------------------------------------------------------------------------------------------------------------

  private final OrganizationFile m_orgFile;

  /**
   * Organization contact read from the organization file in the constructor. It supplies the
   * originator, the company identity and the details of the organization's locations.
   */
  private OrganizationContact    m_orgContact;

  //------------------------------------------------------------------------------------------------------------------

  private ReceiptEDIConverter(final OrganizationFile orgFile) {
    m_orgFile = orgFile;
    // getObject is read here without a fetch. The factory calls this constructor only inside the
    // callback that runs after the contact fetch has completed.
    m_orgContact = m_orgFile.getOrganizationContact().getObject();
  }

  //------------------------------------------------------------------------------------------------------------------

private static Promise<ReceiptEDIConverter, ?> createConverter() {

    // Resolves the current organization file and then starts five loads in parallel. The indexes
    // read in the callback follow the order of this list, so reordering the list means changing
    // the casts as well.
    return N4Environment.getCurrentOrganizationFile().then(orgFile -> {

      // The first address of the organization file selects the taxes that are loaded, so the file
      // is expected to hold at least one address.
      final Address orgaAddress = orgFile.getAddresses().get(0);

      return Promise.all(Arrays.asList(
          orgFile.getOrganizationContact().getOrFetchObject(),
          TaxHelper.getAllTaxesForAddress(orgaAddress),
          JobsHelper.getOrFetchOrderSingleton(10),
          AccountsHelper.getOrFetchAccounts(AccountsScopeType.BANK, 10),
          OrganizationProfileHelper.getOrFetchOrganizationSingleton(60)
      )).then(aResults -> {

        // Index 2 is the order singleton, 3 the bank accounts and 4 the organization profile.
        // Results 0 and 1, the contact and the taxes, are awaited but not read back here.
        final OrderSingleton os = (OrderSingleton) aResults.get(2);
        final List<Account> bankAccounts = (List<Account>) aResults.get(3);

        final ReceiptEDIConverter orderEDI = new ReceiptEDIConverter(orgFile);
        // Boolean.TRUE.equals turns a null setting into false, for both invoice flags.
        orderEDI.m_mergeItemsOnInvoice = Boolean.TRUE.equals(os.getMergeItemsOnInvoice());
        orderEDI.m_hideFreeOptionsOnInvoice = Boolean.TRUE.equals(os.getHideFreeOptionsOnInvoice());
        orderEDI.m_orgProfile = (OrganizationProfile) aResults.get(4);
        // Only bank accounts whose show-on-invoice flag is TRUE are kept. Accounts from the BANK
        // scope that are not AbstractBankAccount instances are skipped by the instanceof check.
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


  /**
   * Builds a converter for an order. For an internal sales channel, the channel and its service
   * location are fetched. For an external channel, the web shop site is looked up. Root line items
   * whose resource is not loaded have their resource fetched as well. The converter is returned
   * only after all of these fetches and the base converter have completed. An assembly
   * configuration with printing enabled then adds a transient print location.
   */
  public static Promise<ReceiptEDIConverter, ?> createConverter(final OrderCDO order,
                                                                final AssemblySlipConfiguration assemblyConfiguration) {

    final Promise<?, ?> lazyOprSite;
    final PDORef<SalesChannel> salesChannelRef = order.getPdo().getSalesChannel();

    final Promise<?, ?> lazyBeforeSite;
    // For an internal channel the site stays null. The channel and its location are fetched and
    // awaited here; fillBySalesChannel later reads them with getObject, without fetching.
    if (salesChannelRef != null && InternalSalesChannel.class.isAssignableFrom(salesChannelRef.getTargetURI().getPdoClass())) {

      lazyBeforeSite = salesChannelRef.getOrFetchObject().then(sc -> ((InternalSalesChannel) sc).getLocation().getOrFetchObject(), emptyFailureHandler());
      lazyOprSite = when(null);

    } else if (salesChannelRef != null && ExternalSalesChannel.class.isAssignableFrom(salesChannelRef.getTargetURI().getPdoClass())) {

      // Only an external channel can yield a site, and fetchSite resolves to null unless the
      // channel is a web shop.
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

    // Index 0 is the base converter and index 3 the site or null. Indexes 1 and 2 only hold
    // fetches that must finish before the converter is handed out.
    return all(Arrays.asList(
        ReceiptEDIConverter.createConverter(),
        lazyBeforeSite,
        lazyResources,
        lazyOprSite)
    ).then(
      aResults -> {

        final ReceiptEDIConverter orderEDI = (ReceiptEDIConverter)aResults.get(0);
        orderEDI.m_oprSite = (Site) aResults.get(3);

        // All three conditions are needed: a configuration, printing switched on, and a printer.
        // Otherwise the converter uses only the items' own assembly locations.
        if (assemblyConfiguration != null && Boolean.TRUE.equals(assemblyConfiguration.getEnableAssemblyPrinting()) && assemblyConfiguration.getAssemblyPrinter() != null) {

          // A one-printer document distribution is wrapped into an unsaved AssemblyLocation.
          // getLineItemEDI and checkIfUseForAssemblySlip refer to it through the transient key
          // rather than through a stored reference.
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
          orderEDI.m_registerAssemblyConfigOnlyBTO = Boolean.TRUE.equals(assemblyConfiguration.getForBTOItemsOnly());

        }

        return orderEDI;
      },
      emptyFailureHandler());
  }

  /**
   * Resolves to the first site matching the given channel, but only for a channel whose display
   * info is an ExternalSalesChannelDisplayInfo of type WEB_SHOP. A null channel, missing display
   * info or any other type resolves to null without a query.
   */
  private static Promise<Site, ?> fetchSite(PDORef<SalesChannel> channelRef) {

    if(channelRef == null || channelRef.getDisplayInfo() == null)
      return when(null);

    if(!ExternalSalesChannelDisplayInfo.class.isAssignableFrom(channelRef.getDisplayInfo().getClass()))
      return when(null);

    if(((ExternalSalesChannelDisplayInfo) channelRef.getDisplayInfo()).getType() != SalesChannelType.WEB_SHOP)
      return when(null);

    final SiteAllSitesScope scope = new SiteAllSitesScope();
    // The double cast reinterprets the channel reference as an external channel reference; the
    // checks above have ensured that its display info belongs to an external channel.
    scope.conditionsSalesChannel = Collections.singletonList((PDORef<ExternalSalesChannel>) (PDORef) channelRef);

    return DataSourceHelper.fetchFirst(scope);
  }


  /**
   * Builds a converter for an income transaction. The first reference keyed SALES_ORDER, if any,
   * is fetched and kept as m_orderOfIncomeTransaction. Sales channel handling matches the order
   * factory: internal channels fetch their location, and external web shops look up their site.
   */
  public static Promise<ReceiptEDIConverter, ?> createConverter(final IncomeTransaction incomeTransaction) {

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

    // Index 1 is the order or null, index 2 only waits for an internal channel's location, and
    // index 3 is the web shop site or null.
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
    // Renders the text as a barcode image data URI with fixed size arguments and wraps it as an
    // EDI image. It is used for voucher, reward and pickup IDs.
    EDIImage barImg = new EDIImage();
    barImg.setImageURI(BarcodeUtility.getBarCodeAsURIDataImage(text, 100, 20, false));
    return barImg;
  }

  /**
   * Needs a reference that carries display info. The lot number on the receipt is the display
   * name, and the ID is the reference ID. Otherwise the method returns null and the lot stays
   * unset.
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
    // Cuts the application identifier of contactless card payments to 14 characters; ZVT card data
    // is left untouched. The PaymentInfo is cloned before the change, so the caller's object keeps
    // the full identifier. Example: a 16-character identifier read contactless is returned as its
    // first 14 characters, while a 12-character one or one read by chip is returned unchanged.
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
        paymentInfo = (PaymentInfo) paymentInfo.cloneObject();
        pCTPD = (CardTransactionProcessingData) paymentInfo.getPaymentProcessingData();
        pCTPD.setApplicationIdentifier(pCTPD.getApplicationIdentifier().substring(0, 14));
      }
    }
    return paymentInfo;
  }


  /**
   * Builds the acceptor or payer block from an entity snapshot. Individuals get a customer ID only
   * when their customer role is active; organizations get one whenever a customer role exists.
   * Both read the role from the loaded contact when there is one, and from its display info
   * otherwise. Any other entity type returns null before the shared contact fields are copied.
   */
  private EntityEDIFormat getEntityEDI(final EntityRef entity) {
    final EntityEDIFormat entityEDI;

    if (entity instanceof IndividualEntityRef) {
      final IndividualEntityRef iEntity = (IndividualEntityRef) entity;
      final IndividualEntityEDIFormat e = new IndividualEntityEDIFormat();
      entityEDI = e;
      e.setName(iEntity.getName());

      PDORef<IndividualContact> refIndividualContact = iEntity.getIndividualContact();
      if(refIndividualContact != null) {

        if(refIndividualContact.getObject() != null) {

          final CustomerRole customerRole = refIndividualContact.getObject().getCustomerRole();
          if (customerRole != null && TRUE.equals(customerRole.getIsActiveCustomer())) {

            // A placeholder customer on the role forces the placeholder flag to TRUE. Otherwise
            // the flag is the inverse of UnknownCustomerSupplierSupport.isRealCustomer for the
            // contact.
            entityEDI.setEntityID(customerRole.getCustomerID());
            if (customerRole.getPlaceholderCustomer() != null)
              e.setIsPlaceholderCustomer(TRUE);
            else
              e.setIsPlaceholderCustomer(!UnknownCustomerSupplierSupport.isRealCustomer(refIndividualContact));

          }

        } else {

          // Without a loaded object, the display info is cast to the individual display info type
          // to reach the customer role and its placeholder flag.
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
      if(refOrganizationContact.getObject() != null){

        final CustomerRole customerRole = refOrganizationContact.getObject().getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
        }

      } else {

        final CustomerRoleForDisplayInfo customerRole = ((OrganizationContactDisplayInfo)oEntity.getOrganizationContact().getDisplayInfo()).getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
        }

      }

      final Department dep = oEntity.getDepartment();
      if (dep != null) {
        e.setDepartmentArea(dep.getDepartmentArea());
        e.setDepartmentCode(dep.getCode());
        e.setDepartmentDescription(dep.getDescription());
      }

      e.setOrganizationName(oEntity.getOrganizationName());
      // All representatives of the snapshot are appended to the format's list, which starts empty
      // for this new object.
      e.getOrganizationRepresentatives().pushAll(oEntity.getOrganizationRepresentatives());
    } else {
      return null;
    }

    // Address, e-mail, fax, phone and global location number come from the entity snapshot itself,
    // for both individual and organizational entities.
    entityEDI.setAddress(entity.getAddress());
    entityEDI.setEmail(entity.getEmail());
    entityEDI.setFax(entity.getFax());
    entityEDI.setPhone(entity.getPhone());
    entityEDI.setGlobalLocationNumber(entity.getGlobalLocationNumber());

    return entityEDI;
  }

  /**
   * Builds an entity block from a contact reference, choosing the branch by the reference class. A
   * loaded contact gives the name, the first address and, from its customer role, the customer ID
   * and global location number. A reference with only display info gives the name, the address and
   * the customer ID. As in the snapshot version, individuals need an active role for the ID. Any
   * other reference class returns null.
   */
  private EntityEDIFormat getEntityEDI(final PDORef<? extends ContactBase> contact) {

    final EntityEDIFormat entityEDI;

    if (contact instanceof IndividualContactDORef) {

      final IndividualContactDORef icdoRef = (IndividualContactDORef) contact;
      final IndividualEntityEDIFormat indiv = new IndividualEntityEDIFormat();
      entityEDI = indiv;

      if (icdoRef.getObject() != null) {

        final IndividualContact icdo = icdoRef.getObject();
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
        indiv.setAddress(icdo.getAddressSet().getFirstValue());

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

        // Display info carries only a plain name string, which is wrapped into a Name here.
        indiv.setName(new Name(icdoDI.getName()));
        indiv.setAddress(icdoDI.getAddress());
      }

    } else if (contact instanceof OrganizationContactDORef) {

      final OrganizationContactDORef ocdoRef = (OrganizationContactDORef) contact;
      final OrganizationalEntityEDIFormat org = new OrganizationalEntityEDIFormat();
      entityEDI = org;

      if(ocdoRef.getObject() != null){

        final OrganizationContact ocdo = ocdoRef.getObject();
        final CustomerRole customerRole = ocdo.getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
          entityEDI.setGlobalLocationNumber(customerRole.getGlobalLocationNumber());
        }
        org.setAddress(ocdo.getAddressSet().getFirstValue());
        org.setOrganizationName(ocdo.getOrganizationName());

      } else {

        final OrganizationContactDisplayInfo ocdoDI = ocdoRef.getDisplayInfo();
        final CustomerRoleForDisplayInfo customerRole = ocdoDI.getCustomerRole();
        if (customerRole != null) {
          entityEDI.setEntityID(customerRole.getCustomerID());
        }

        org.setAddress(ocdoDI.getAddress());
        org.setOrganizationName(new OrganizationName(ocdoDI.getName()));

      }
    } else {
      return null;
    }

    return entityEDI;
  }


  //------------------------------------------------------------------------------------------------------------------



  private EntityEDIFormat getEntityEDI(ContactRef p_contact)
  {
    EntityEDIFormat result;

    // Builds an entity block from a ContactRef used for deliveries and pickups. When both contacts
    // are set, the individual wins. Names come from the ContactRef itself rather than from the
    // contact, and only e-mail and phone are copied on top, so no address is set. Returns null
    // when neither contact is set.
    if ( p_contact.getIndividualContact() != null )
    {
      PDORef<IndividualContact> contact = p_contact.getIndividualContact();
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
            if ( cr.getPlaceholderCustomer() != null )
              ieef.setIsPlaceholderCustomer(Boolean.TRUE);
            else
              ieef.setIsPlaceholderCustomer(Boolean.valueOf(!UnknownCustomerSupplierSupport.isRealCustomer(contact)));
          }
        }
        else
        {
          CustomerRoleForDisplayInfo cr = ((IndividualContactDisplayInfo) contact.getDisplayInfo()).getCustomerRole();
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
      PDORef<OrganizationContact> contact = p_contact.getOrganizationContact();

      if ( contact.getObject() != null )
      {
        CustomerRole cr = contact.getObject().getCustomerRole();
        if ( cr != null )
          result.setEntityID(cr.getCustomerID());
      }
      else
      {
        CustomerRoleForDisplayInfo cr = ((OrganizationContactDisplayInfo) contact.getDisplayInfo()).getCustomerRole();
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
   * Builds the originator block from the organization contact or an escrow supplier contact. The
   * address is the first in the contact's address set, and e-mail, fax and phone are picked by
   * ContactsHelper from the contact's sets. The tax identification number is always taken from the
   * organization file, and the location number is the one passed in. Returns null for contacts
   * that are neither organizations nor individuals.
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

    result.setAddress(p_contact.getAddressSet().getFirstValue());
    result.setEmail(ContactsHelper.getBestEmail(true, p_contact.getEmailSet()));
    result.setFax(ContactsHelper.getBestFax(true, p_contact.getPhoneSet()));
    result.setPhone(ContactsHelper.getBestPhone(true, p_contact.getPhoneSet()));
    result.setTaxIdentificationNumber(m_orgFile.getTaxRegistrationNumber());
    result.setGlobalLocationNumber(p_orgGlobalLocationNumber);

    return result;
  }

  /**
   * Wraps the snapshot of an order address. The address must not be null, unlike in getPlaceEDI,
   * which checks for null first.
   */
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

  /**
   * The amount goes to the gross field when the discount includes tax and to the net field
   * otherwise, so exactly one of the two is set.
   */
  private static DiscountEDIFormat getDiscountEDI(DiscountCDO p_discount)
  {
    DiscountEDIFormat afm = new DiscountEDIFormat();
    afm.setName(p_discount.getName());
    if ( p_discount.getIncludesTax() )
      afm.setGrossDiscount(p_discount.getAmount());
    else
      afm.setNetDiscount(p_discount.getAmount());

    return afm;
  }

  /**
   * Snapshot discounts always fill the gross field with the gross amount. The name comes from the
   * rule's display info, so manual discounts without a rule stay unnamed.
   */
  private static DiscountEDIFormat getDiscountEDI(DiscountApplicationSnapshot p_discount)
  {
    DiscountEDIFormat afm = new DiscountEDIFormat();
    afm.setGrossDiscount(p_discount.getAmount().getGrossAmount());
    if ( p_discount.getRule() != null )
      afm.setName(p_discount.getRule().getDisplayInfo().getName());
    return afm;
  }

  /**
   * Copies owner, bank name, BIC and IBAN one to one into the legal block format.
   */
  private static BankAccountEDIFormat getBankAccountEDI(BankAccountInfo p_bankAccount)
  {
    BankAccountEDIFormat bef = new BankAccountEDIFormat();
    bef.setOwnerName(p_bankAccount.getOwnerName());
    bef.setBankName(p_bankAccount.getBankName());
    bef.setBic(p_bankAccount.getBic());
    bef.setIban(p_bankAccount.getIban());

    return bef;
  }

  /**
   * Passes the name and class type of the first matching related reference to the consumer. A
   * match is a time-based resource or, when p_organization is set, a category, which is reported
   * as RESOURCE. anyMatch stops at the first hit, so the consumer runs at most once, and with no
   * match it never runs.
   */
  private static void setRelatedResource(BiConsumer<String, ResourceClassType> p_consumer,
                                         DataList<PDORef<? extends PersistableDataObject>> p_related,
                                         boolean p_organization)
  {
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



  /**
   * Converts minutes since midnight into a Time, wrapping at one day. Example: 1500 minutes gives
   * 1500 % 1440 = 60, which is 1:00; 615 gives 10:15. The value must not be null.
   */
  private static Time minutesToTime(Long p_minutes)
  {
    int totalMinutes = p_minutes.intValue() % (60 * 24);
    int hours = totalMinutes / 60;
    int minutes = totalMinutes - hours * 60;
    return new Time(hours, minutes, 0);
  }

  /**
   * Converts each rule into a day of week plus start and end times. Missing constraints or an
   * empty rule list return null, so the opening hours stay unset.
   */
  private static TimeConstraintsEDIFormat getTimeConstraints(TimeConstraints p_constraints)
  {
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
   * For address, phone, e-mail and web address, the default for the given tokens is preferred and
   * the first entry of the set is the fallback. Missing values leave the field untouched. The
   * first identity image becomes the logo, referenced by an image URI built from the organization
   * context and the image ID.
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
      PDORef<?> logoRef = (PDORef<?>) p_contact.getIdentityImages().get(0);
      EDIImage logo = new EDIImage();
      logo.setImageURI("image:" + N4Environment.getCurrentOrganizationContext() + "-" + logoRef.getID());
      p_companyInfo.setCompanyLogo(logo);
    }
  }

  /**
   * Fills the company identity of any header format from the organization contact and file. This
   * covers the name, contact data, global location number, the opening hours of the location that
   * owns the chosen address, and a new legal block with VAT number, tax number and legal text
   * lines. The legal block replaces any earlier one, so bank accounts must be added after this
   * call.
   */
  public static void fillByOrgContact(CompanyIdentEDIFormat p_companyInfo, OrganizationContact p_orgContact, OrganizationFile p_orgFile)
  {
    p_companyInfo.setCompanyName(N4CoreHelper.nameFromOrganizationName(p_orgContact.getOrganizationName()));
    fillCompanyIdentByContact(p_companyInfo, p_orgContact, ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);

    p_companyInfo.setGlobalLocationNumber(p_orgFile.getSupplierGlobalLocationNumber());

    Address orderAddress = p_companyInfo.getCompanyAddress();

    if ( orderAddress != null )
    {
      // Find the org location that holds the company address
      OrganizationLocation location = p_orgContact.getLocations().stream()
              .filter(loc -> loc.getAddresses().getByID(orderAddress.getID()) != null).findAny().orElse(null);
      // Opening hours come from the first opening-hours entry of that location. Without a matching
      // location they stay unset.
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
      // Escaping & before < keeps the new entity intact: "A<B & C" becomes "A&lt;B &amp; C". The
      // reverse order would turn the first part into "A&amp;lt;B".
      legalInfo = StringHelper.replaceAll(legalInfo, "<", "&lt;");
      DataList<String> li = company.getLegalInfo();
      li.clear();
      // Each line of the legal text becomes one list entry. The list is cleared first, so
      // refilling the same object does not repeat lines.
      String[] lines = StringHelper.split(legalInfo, '\n');
      for (String line : lines )
        li.push(line);
    }
  }

  /**
   * Adds the organization's invoice bank accounts to the legal block created by the static fill.
   * Accounts without bank info are skipped.
   */
  private void fillByOrgContact(CompanyIdentEDIFormat p_companyInfo)
  {
    fillByOrgContact(p_companyInfo, m_orgContact, m_orgFile);

    CompanyLegalEDIFormat legalInfo = p_companyInfo.getCompanyLegalInfo();

    for (AbstractBankAccount bankAcc : m_orgBankAccounts)
    {
      BankAccountInfo bankAccInfo = bankAcc.getInfo();
      if ( bankAccInfo != null )
        legalInfo.getBankAccounts().push(getBankAccountEDI(bankAccInfo));
    }
  }

  /**
   * Fills the header from an escrow supplier instead of the organization and marks it as an escrow
   * invoice; the contact must have a supplier role. Organizations show their common name, falling
   * back to the registered business name when it is empty. Legal data, bank accounts and payment
   * options are added only when the role has escrow invoicing data; without it, no legal block is
   * created.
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

      // Escrow payment options go into the list passed in. The order invoice method later adds its
      // own due-date options only when that list is still empty.
      p_paymentOptions.pushAll(escrowInvoicingData.getPaymentOptions());
    }
  }

  /**
   * Adds branch details from a service location: place name, customer message or complimentary
   * close, location logo, and the address, phone, e-mail and web address of the linked
   * organization location. Those contact details are stored as references in the location and
   * resolved by ID in the organization contact's sets; IDs that do not resolve leave the field
   * unset.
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

      // The customer message takes precedence, and the complimentary close is used only when there
      // is no message.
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
      // The location logo uses the same image URI scheme as the company logo and is written to the
      // company logo field.
      if ( docInfo.getLocationLogo() != null )
      {
        EDIImage logo = new EDIImage();
        logo.setImageURI("image:" + N4Environment.getCurrentOrganizationContext() + "-" + docInfo.getLocationLogo().getID());
        p_locationInfo.setCompanyLogo(logo);
      }
    }

    if ( p_location.getLocation() != null )
    {
      // The service location's location ID is looked up among the organization contact's
      // locations, and the first address, phone, e-mail and web reference of that location are
      // used.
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
   * shop links point at the site's OPR host under /home/. All other channels, and web shops without
   * a resolved site, use the shared legal document path for this organization. In that case
   * p_docName must be non-null.
   */
  private String createLegalURL(String p_url, boolean p_assumeLegal, SalesChannelType p_salesChannel, String p_docName)
  {
    if ( !StringHelper.isEmpty(p_url) )
      return p_url;
    if ( !p_assumeLegal )
      return null;
    if ( p_salesChannel == SalesChannelType.WEB_SHOP && m_oprSite != null )
      return "https://".concat(N4Environment.getOPRHost(m_oprSite.getDomainName())).concat("/home/").concat(p_docName);

    // The shared path names the cancellation policy revocationDeclaration, while the web shop path
    // keeps cancellationPolicy. Example: for a channel that is not a web shop, the URL ends in
    // /legalDocument/ followed by the space org and /revocationDeclaration; the other document
    // names are used unchanged.
    String plDocName = (p_docName.equals("cancellationPolicy")) ? "revocationDeclaration" : p_docName;
    return "https://".concat(N4Environment.getSiteHost()).concat("/sites/1.0/legalDocument/").concat(m_orgFile.getSpaceOrg()).concat("/").concat(plDocName);
  }

    /**
     * fills in any branch level (sales channel) information into given obj
     */
    private void fillBySalesChannel(CompanyIdentEDIFormat obj, SalesChannel salesChannelWeb)
    {
        CompanyLegalEDIFormat legalInfo = obj.getCompanyLegalInfo();
        if (legalInfo != null && m_orgProfile != null)
        {
            SalesChannelType salesChannelType = null;
            // A known channel decides the type. Without one, a resolved site alone means a web
            // shop, and otherwise the type stays null, so only the shared legal path is used.
            if (salesChannelWeb != null)
            {
                salesChannelType = salesChannelWeb.getType();
            }
            else if (m_oprSite != null)
            {
                salesChannelType = SalesChannelType.WEB_SHOP;
            }

            LegalInformation legal = m_orgProfile.getLegal();
            OPRCustomPages customPages = null;
            if (m_oprSite != null && m_oprSite.getOprBusinessConfig() != null)
            {
                customPages = m_oprSite.getOprBusinessConfig().getCustomPages();
            }

            // Each legal URL follows createLegalURL: the site's custom page wins, and otherwise a
            // URL is built only if the profile holds text for that document. Example: with no
            // custom imprint page and an empty profile imprint, the imprint URL is null.
            legalInfo.setRevocationDeclarationURL(createLegalURL(
                customPages != null ? customPages.getCancellationPolicy() : null,
                !StringHelper.isEmpty(legal.getRevocationDeclaration()),
                    salesChannelType, "cancellationPolicy"));

            legalInfo.setTermsOfServiceURL(createLegalURL(
                customPages != null ? customPages.getTermsOfService() : null,
                !StringHelper.isEmpty(legal.getTermsOfService()),
                    salesChannelType, "termsOfService"));

            legalInfo.setImprintURL(createLegalURL(
                customPages != null ? customPages.getImprint() : null,
                !StringHelper.isEmpty(legal.getImprint()),
                    salesChannelType, "imprint"));

            legalInfo.setPrivacyPolicyURL(createLegalURL(
                customPages != null ? customPages.getPrivacyPolicy() : null,
                !StringHelper.isEmpty(legal.getPrivacyPolicy()),
                    salesChannelType, "privacyPolicy"));
        }

        // Branch details are added only when the organization file's general info is exactly the
        // string "true". The legal URLs above are written in either case.
        if (!"true".equals(m_orgFile.getGeneralInfo()))
        {
            return;
        }
        if (salesChannelWeb instanceof InternalSalesChannel)
        {
            InternalSalesChannel internalSalesChannel = (InternalSalesChannel)salesChannelWeb;
            if (internalSalesChannel.getLocation() != null)
            {
                // getObject is used without a fetch, so a service location that is not loaded
                // leaves the branch details and opening hours unset.
                ServiceLocation serviceLocation = internalSalesChannel.getLocation().getObject();

                if (serviceLocation != null)
                {
                    fillByServiceLocation(obj, serviceLocation);

                    if (serviceLocation.getLocation() != null)
                    {
                        OrganizationLocation location = m_orgContact.getLocations().getByID(serviceLocation.getLocation().getID());

                        if (location != null)
                        {
                            obj.setOpeningHours(getTimeConstraints(location.getOpeningHours().getFirstValue()));
                        }
                    }
                }
            }
        }
    }

    // fill data for a single applied tax
    private static AppliedTaxEDIFormat getAppliedTax(Tax tax, Money taxAmount, Money taxedNetAmount, Money includedDiscount)
    {
        // The gross amount is the tax amount plus the taxed net amount, added with Money.addTo.
        // The nested TaxEDIFormat copies the tax definition: internal ID, type, name, country,
        // code and value. Line item callers pass null amounts and use only the definition.
        AppliedTaxEDIFormat taxEDIFormat = new AppliedTaxEDIFormat();

        taxEDIFormat.setTaxID(tax.getTaxID());
        taxEDIFormat.setTaxAmount(taxAmount);
        taxEDIFormat.setTaxedNetAmount(taxedNetAmount);
        taxEDIFormat.setGrossAmount(Money.addTo(taxAmount, taxedNetAmount));
        taxEDIFormat.setIncludedDiscount(includedDiscount);

        TaxEDIFormat iaziTax = new TaxEDIFormat();

        iaziTax.setInternalID(tax.getID());
        iaziTax.setType(tax.getType());
        iaziTax.setName(tax.getName());
        iaziTax.setCountry(tax.getCountry());
        iaziTax.setCode(tax.getCode());
        iaziTax.setValue(tax.getValue());

        taxEDIFormat.setTax(iaziTax);

        return taxEDIFormat;
    }

    /**
     * Adds one applied tax per key of taxValues, skipping keys without a known tax and the fixed
     * excluded tax ID. valueBasis and includedDiscounts are looked up by the same object ID. For
     * every voucher adjustment bound to the same tax, its used amount is added to the
     * already-taxed amount and a voucher annotation is attached.
     */
    private void fillTaxes(DataList<AppliedTaxEDIFormat> taxes,
        DataMap<String, Money> taxValues, DataMap<String, Money> valueBasis,
            DataMap<String, Money> includedDiscounts, DataList<SalesVoucherAdjustment> salesVoucherAdjustments)
    {
        taxValues.keys().forEach(taxObjectID1 ->
        {
            Tax typedTax = TaxHelper.getTaxWithObjectID(taxObjectID1);
            // the tax with this object ID is left out
            if (typedTax != null && !"5e25d7ab2804fd027b4689ae".equals(typedTax.getID()))
            {
                AppliedTaxEDIFormat appliedTax = getAppliedTax(typedTax,
                     taxValues.get(taxObjectID1), valueBasis.get(taxObjectID1), includedDiscounts.get(taxObjectID1));
                if (salesVoucherAdjustments != null)
                {
                    for (SalesVoucherAdjustment salesVoucherAdjustment : salesVoucherAdjustments)
                    {
                        PDORef<Tax> tax = salesVoucherAdjustment.getTax();
                        if (tax != null && StringHelper.equals(tax.getID(), taxObjectID1))
                        {
                            appliedTax.setAlreadyTaxedAmount(Money.addTo(
                                appliedTax.getAlreadyTaxedAmount(), salesVoucherAdjustment.getUsedAmount()));

                            SalesVoucherDisplayInfo salesVoucherDisplayInfo = (SalesVoucherDisplayInfo) salesVoucherAdjustment.getSalesVoucher().getDisplayInfo();
                            // Annotation numbers run from 1 in the order first seen. They are
                            // shared by all annotation kinds through m_annotations, and the same
                            // voucher ID reuses its number. Example: voucher A gets 1, a tax
                            // exemption note then gets 2, and voucher A seen again keeps 1.
                            Long annotationId = m_annotations.get(salesVoucherDisplayInfo.getVoucherID());
                            if (annotationId == null)
                            {
                                annotationId = m_annotations.size() + 1L;
                                m_annotations.put(salesVoucherDisplayInfo.getVoucherID(), annotationId);
                            }

                            // The voucher ID is masked as nine asterisks plus its last four
                            // characters, followed by the issue date without time. IDs shorter
                            // than four characters show only the asterisks. Example: ID ABCDEFGH
                            // gives *********EFGH.
                            StringBuilder annoText = new StringBuilder(120);
                            annoText.append("Eingelöster Einzweckgutschein ");
                            String voucherID = salesVoucherDisplayInfo.getVoucherID();
                            annoText.append("*********");
                            int voucherIDLength = voucherID != null ? voucherID.length() : 0;
                            if (4 <= voucherIDLength)
                            {
                                annoText.append(voucherID.substring(voucherIDLength - 4, voucherIDLength));
                            }
                            annoText.append(" vom ").append(FormatHelper.formatShortDateTimeNoTime(salesVoucherDisplayInfo.getIssueDate()));

                            SalesAnnotationEDIFormat annotationEDIFormat = new SalesAnnotationEDIFormat();
                            annotationEDIFormat.setAnnotationText(annoText.toString());
                            annotationEDIFormat.setIdentifier(annotationId);
                            appliedTax.getTaxAnnotations().push(annotationEDIFormat);
                        }
                    }
                }
                taxes.push(appliedTax);
            }
        });
    }

    /**
     * Masks a voucher ID as nine asterisks followed by its last four characters. Example:
     * "1234567890" becomes "*********7890", while null or "12" becomes "*********".
     */
    private static String toObfuscatedVoucherID(final String voucherID)
    {
        /* Mask Voucher ID */
        StringBuilder obfuscatedVoucherID = new StringBuilder(13);
        obfuscatedVoucherID.append("*********");
        int voucherIDLength = voucherID != null ? voucherID.length() : 0;
        if (4 <= voucherIDLength)
        {
            obfuscatedVoucherID.append(voucherID.substring(voucherIDLength - 4, voucherIDLength));
        }

        return obfuscatedVoucherID.toString();
    }

    /**
     * Adds one sales voucher payment per applied voucher adjustment. The external voucher ID is
     * masked when present, and the internal one otherwise. The payment also carries the initial
     * value, a remaining amount derived from the used and usable amounts, the used amount as paid
     * amount, and the given date. A null or empty list adds nothing.
     */
    private static void fillSalesVouchers(DataList<PaymentDataEDIFormat> paymentObject,
        DataList<SalesVoucherAdjustment> salesVoucherAdjustments, DateTime paymentDate)
    {
        if (null != salesVoucherAdjustments && salesVoucherAdjustments.size() > 0)
        {
            salesVoucherAdjustments.forEach(adjustment ->
            {
                SalesVoucherDisplayInfo salesVoucherDisplayInfo = (SalesVoucherDisplayInfo) adjustment.getSalesVoucher().getDisplayInfo();

                final Money paidAmount = adjustment.getUsedAmount();
                SalesVoucherPaymentProcessingData vouchData = new SalesVoucherPaymentProcessingData();

                vouchData.setObfuscatedVoucherID(
                    toObfuscatedVoucherID(StringHelper.isEmpty(salesVoucherDisplayInfo.getExternalVoucherID()) ?
                        salesVoucherDisplayInfo.getVoucherID() : salesVoucherDisplayInfo.getExternalVoucherID()));
                vouchData.setInitialAmount(salesVoucherDisplayInfo.getInitialValue());

                vouchData.setRemainingAmount(Money.subtractFrom(paidAmount, adjustment.getUsableAmount()));
                PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);
                paymentInfo.setPaymentProcessingData(vouchData);

                PaymentDataEDIFormat obj = new PaymentDataEDIFormat();
                obj.setPaymentInfo(paymentInfo);
                obj.setPaidAmount(paidAmount);
                obj.setPaymentDate(paymentDate);

                paymentObject.push(obj);
            });
        }
    }

    /**
     * Adds one payment for a voucher the customer pays with. The remaining amount is derived from
     * the paid amount and the voucher's current value balance, and the ID is masked as in
     * fillSalesVouchers.
     */
    private static void fillSalesVoucherToPayWith(DataList<PaymentDataEDIFormat> paymentObject,
        SalesVoucher salesVoucher, Money paidAmount, DateTime paymentDate)
    {
        SalesVoucherPaymentProcessingData vouchData = new SalesVoucherPaymentProcessingData();

        vouchData.setObfuscatedVoucherID(
            toObfuscatedVoucherID(StringHelper.isEmpty(salesVoucher.getExternalVoucherID()) ?
                salesVoucher.getVoucherID() : salesVoucher.getExternalVoucherID()));
        vouchData.setInitialAmount(salesVoucher.getInitialValue());

        vouchData.setRemainingAmount(Money.subtractFrom(paidAmount, salesVoucher.getValueBalance()));
        PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);
        paymentInfo.setPaymentProcessingData(vouchData);

        PaymentDataEDIFormat obj = new PaymentDataEDIFormat();
        obj.setPaymentInfo(paymentInfo);
        obj.setPaidAmount(paidAmount);
        obj.setPaymentDate(paymentDate);

        paymentObject.push(obj);
    }

    /**
     * Builds a resource block only for a loaded resource; a null or unloaded reference returns
     * null. The type checks run in order, and the first match picks the format and its ID: article
     * ID, service ID, person ID or equipment ID. Any other resource gets the base format without
     * an ID. Class type, name and description are copied in every case.
     */
    private static ResourceEDIFormat fillResourceEDI(PDORef<? extends Resource> resourceRef)
    {
        ResourceEDIFormat resourceEDI = null;

        if (resourceRef != null && resourceRef.getObject() != null)
        {
            Resource resource = resourceRef.getObject();

            if (resource instanceof QuantityBasedResource)
            {
                resourceEDI = new QuantityBasedResourceEDIFormat();
                ((QuantityBasedResourceEDIFormat)resourceEDI).setResourceID(
                    ((QuantityBasedResource)resource).getArticleID());
            }
            else if (resource instanceof Service)
            {
                resourceEDI = new ServiceEDIFormat();
                ((ServiceEDIFormat)resourceEDI).setResourceID(
                    ((Service)resource).getServiceID());
            }
            else if (resource instanceof HumanResource)
            {
                resourceEDI = new HumanResourceEDIFormat();
                ((HumanResourceEDIFormat)resourceEDI).setResourceID(
                    ((HumanResource)resource).getPersonID());
            }
            else if (resource instanceof TimeBasedResource)
            {
                resourceEDI = new TimeBasedResourceEDIFormat();
                ((TimeBasedResourceEDIFormat)resourceEDI).setResourceID(
                    ((TimeBasedResource)resource).getEquipmentID());
            }
            else
            {
                resourceEDI = new ResourceEDIFormat();
            }
            resourceEDI.setClassType(resource.getClassType());
            resourceEDI.setName(resource.getName());
            resourceEDI.setDescription(resource.getDescription());
        }

        return resourceEDI;
    }

    /**
     * Falls back to the discounted gross amount when no amount before primary discounts is stored.
     */
    private static Money getLineItemGrossAmountBeforeDiscount(LineItem obj)
    {
        Money value = obj.getGrossAmountBeforePrimaryDiscounts();
        return (value == null ? obj.getGrossAmount() : value);
    }

    /**
     * Net counterpart of the method above: falls back to the discounted net amount when no amount
     * before primary discounts is stored.
     */
    private static Money getLineItemNetAmountBeforeDiscount(LineItem obj)
    {
        Money value = obj.getNetAmountBeforePrimaryDiscounts();
        return (value == null ? obj.getNetAmount() : value);
    }

    /**
     * Returns the quantity shown for a line item. For a dependent option whose default quantity is
     * included in the price, only the part above the default is shown. The default is scaled by
     * the parent's quantity when that is a UnitOfQuantity value above 1. Example: default 1,
     * parent 3 pieces and option 5 give a scaled default of 3 and a shown quantity of 2; an option
     * of 2 is not above 3 and stays 2.
     */
    private Quantity<UnitOfMeasure> getResolvedQuantity(LineItemCDO lineItem,
                                                        Function<PDORef<LineItem>, LineItemCDO> lineItemFunction)
    {
        LineItem lineItemPDO = lineItem.getPdo();
        Quantity quantity = lineItemPDO.getQuantity();

        if (lineItemPDO.getDependsOn() != null && lineItem.getDefaultOptionQuantity() != null)
        {
            // Resolve dependent Part Quantity
            final LineItemCDO dependsOn = lineItemFunction.apply(lineItemPDO.getDependsOn());

            // The parent is looked up through the caller's cache. An unknown parent leaves the
            // default quantity unscaled.
            Quantity partQuantity = dependsOn != null ? dependsOn.getPdo().getQuantity() : null;
            // Part default option count
            Quantity defaultOptionQty = lineItem.getDefaultOptionQuantity();
            if (partQuantity != null
                    && partQuantity.getUnit() instanceof UnitOfQuantity
                    && partQuantity.getValue().greaterThan(FixedPoint6.fromInt(1)))
            {
                defaultOptionQty = defaultOptionQty
                        .multiplyAndRoundForUnit(partQuantity.getValue());
            }

            // The quantity is reduced only when it exceeds the default and the default option
            // configuration says the default is included in the price; otherwise the full quantity
            // is kept.
            if (quantity.greaterThan(defaultOptionQty))
            {
                final ResourceOptionSnapshot resourceOptionSnapshot = lineItem.getPdo().getResourceOptionSnapshot();
                if (resourceOptionSnapshot != null && resourceOptionSnapshot.getDefaultOptionConfiguration() != null)
                {
                    final Boolean includedInPrice = resourceOptionSnapshot.getDefaultOptionConfiguration()
                            .getIncludedInPrice();

                    if (Boolean.TRUE.equals(includedInPrice))
                    {
                        quantity = quantity.subtract(defaultOptionQty);
                    }
                }
            }
        }

        return quantity;
    }

    /**
     * Decides whether an option line is printed. It is hidden when free options are hidden and its
     * undiscounted amount is zero, or when its quantity is null or zero. It is also hidden when it
     * does not exceed its default quantity times the parent's option multiplicator and that
     * default is included in the price. Example: default 1, multiplicator 2, included in price:
     * quantity 2 is hidden and 3 is shown.
     */
    private boolean isDependingLineItemVisibleInReceipt(LineItemCDO dependingLineItem, LineItemCDO parentLineItem)
    {
        LineItem pdo = dependingLineItem.getPdo();
        Money amount = getLineItemGrossAmountBeforeDiscount(pdo);

        if (m_hideFreeOptionsOnInvoice && false == Money.isNotZero(amount))
        {
            return false;
        }
        else if (pdo.getQuantity() == null || pdo.getQuantity().getValue().isZero())
        {
            return false;
        }
        final Quantity quantity = dependingLineItem.getDefaultOptionQuantity();
        if (quantity != null && parentLineItem != null && parentLineItem.getResource() != null)
        {
            final Quantity calculatedQuantity = quantity
                    .multiplyAndRoundForUnit(LineItemCDO.getOptionsMultiplicatorFromQuantity(parentLineItem.getQuantity()));
            if (dependingLineItem.getQuantity().lessThanOrEqual(calculatedQuantity))
            {
                final ResourceOptionSnapshot resourceOptionSnapshot = dependingLineItem.getPdo().getResourceOptionSnapshot();
                if (resourceOptionSnapshot != null && resourceOptionSnapshot.getDefaultOptionConfiguration() != null)
                {
                    Boolean includedInPrice = resourceOptionSnapshot.getDefaultOptionConfiguration().getIncludedInPrice();
                    if (Boolean.TRUE.equals(includedInPrice))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Income item version of the option check. Null items are hidden, and zero amounts are hidden
     * while free options are hidden. An item whose option is included in the price is hidden when
     * its merged quantity is at most the option quantity scaled by the parent's merged quantity.
     * Without merged data on either side, the item is shown.
     */
    private boolean isDependingIncomeItemVisibleInReceipt(IncomeItem dependingIncomeItem,
        IncomeItem parentIncomeItem)
    {
        if (dependingIncomeItem == null)
        {
            return false;
        }

        Money amount = dependingIncomeItem.getAmount();
        if (m_hideFreeOptionsOnInvoice && false == Money.isNotZero(amount))
        {
            return false;
        }
        if (dependingIncomeItem.getResourceOptionSnapshot() != null
                && dependingIncomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration() != null)
        {
            final DefaultOptionConfigurationSnapshot optionSnapshot =
                dependingIncomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration();

            final Boolean includedInPrice = optionSnapshot.getIncludedInPrice();

            if (includedInPrice != null)
            {
                if (Boolean.TRUE.equals(includedInPrice))
                {
                    final Quantity optionQuantity = optionSnapshot.getQuantity();
                    if (optionQuantity != null && parentIncomeItem != null && parentIncomeItem.getMergedItemData() != null
                            && dependingIncomeItem.getMergedItemData() != null)
                    {
                        final Quantity calculatedQuantity = optionQuantity.multiplyAndRoundForUnit(
                            LineItemCDO.getOptionsMultiplicatorFromQuantity(parentIncomeItem.getMergedItemData().getQuantity()));
                        if (dependingIncomeItem.getMergedItemData().getQuantity().lessThanOrEqual(calculatedQuantity))
                        {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

  /**
   * Builds one receipt line from a line item plus the items merged into it. Amounts, quantities,
   * gross and net totals and manual discounts are summed over the item and its merged children.
   * Root items also feed the invoice running totals and are registered for assembly slips. Notes
   * for tax exemption and escrow sales are numbered through m_annotations.
   */
  private LineItemEDIFormat getLineItemEDI( LineItemCDO lineItemCDO, Iterable<LineItemCDO> mergedChildren,
                                            Function<PDORef<LineItem>, LineItemCDO> lineItemCache , boolean caterItems)
  {
    LineItem lineItem = lineItemCDO.getPdo();
    boolean useNetAmounts = lineItem.getUseNetAmounts();
    LineItemEDIFormat lineItemEDI = new LineItemEDIFormat();
    lineItemEDI.setOrderItemID( lineItem.getID() );
    if ( lineItem.getDependsOn() != null )
    {
      lineItemEDI.setDependsOnID( lineItem.getDependsOn().getID() );
    }
    lineItemEDI.getManufacturerIds().pushAll(lineItem.getManufacturerIds());
    lineItemEDI.setLot(getLotEDI(lineItem.getLot()));
    lineItemEDI.setExtraChargeType(lineItem.getExtraChargeType());
    lineItemEDI.setManufacturer(lineItem.getManufacturer());

    // calculateTotalAmount receives this one-element array, and its slot 0 is read afterwards as
    // the cumulated order discount of the item.
    Money[] cumulatedOrderDiscount = new Money[ 1 ];
    Money amountBeforeDiscount = useNetAmounts ? getLineItemNetAmountBeforeDiscount( lineItem ) :
        getLineItemGrossAmountBeforeDiscount( lineItem );

    // A dependent item reports only its undiscounted amount, while a root item reports the total
    // from calculateTotalAmount; this value becomes the line's amount including dependencies.
    Money childDiscountAmount = lineItem.getDependsOn() != null
        ? amountBeforeDiscount
        : lineItemCDO.calculateTotalAmount(cumulatedOrderDiscount );
    if ( mergedChildren != null )
    {
      for ( LineItemCDO mergedLineItem : mergedChildren )
      {
        Money[] cumulatedDiscount = new Money[ 1 ];
        // Each merged child adds its own total, its cumulated discount and its undiscounted amount
        // to the root's values. The discount slot may still be null at this point.
        childDiscountAmount = childDiscountAmount.add(
            mergedLineItem.calculateTotalAmount(cumulatedDiscount ) );
        cumulatedOrderDiscount[ 0 ] = Money.addTo(cumulatedDiscount[ 0 ], cumulatedOrderDiscount[ 0 ] );
        amountBeforeDiscount = amountBeforeDiscount.add( useNetAmounts ? getLineItemNetAmountBeforeDiscount(
            mergedLineItem.getPdo() ) : getLineItemGrossAmountBeforeDiscount( mergedLineItem.getPdo() ) );
      }
    }

    // Only root items add to the running totals and to the assembly list; dependent lines leave
    // both unchanged.
    if ( lineItem.getDependsOn() == null )
    {
      m_lineItemAmounts = Money.addTo( childDiscountAmount, m_lineItemAmounts );

      if ( cumulatedOrderDiscount[0] != null)
      {
        m_lineItemDiscounts = Money.addTo( cumulatedOrderDiscount[ 0 ], m_lineItemDiscounts );
      }

      // Cancelled items and items that already have an assembly slip are not registered again.
      if ( JobStatusType.CANCELLED != StatusHelper.toStatusType(lineItem.getStatus() ) &&
          lineItem.getAssemblySlip() == null )
      {
        String assemblyLocationReference = null;

        if ( lineItem.getAssemblyLocation() != null )
        {
          assemblyLocationReference = lineItem.getAssemblyLocation().getRef();
        }
        else if ( m_enableAssemblySlipPrinting && m_temporayPrintAssemblyLocation != null )
        {
          // With the restriction flag set, only items for which isBTOItem is true use the
          // transient location; other items without their own location get no slip.
          if ( !m_registerAssemblyConfigOnlyBTO || lineItemCDO.isBTOItem() )
          {
            assemblyLocationReference = "transientAssemblyLocation";
          }
        }

        if ( assemblyLocationReference != null )
        {
          List<LineItemCDO> assemblyItemsListForLocation = m_assemblyItemsList.get( assemblyLocationReference );

          if ( assemblyItemsListForLocation == null )
          {
            assemblyItemsListForLocation = new ArrayList<LineItemCDO>();
            m_assemblyItemsList.put( assemblyLocationReference, assemblyItemsListForLocation );
          }

          assemblyItemsListForLocation.add( lineItemCDO );
        }
      }
    }

    // The shown quantity is the resolved quantity of the item plus the resolved quantity of each
    // merged child.
    Quantity childQuantity = getResolvedQuantity( lineItemCDO, lineItemCache );
    if ( mergedChildren != null )
    {
      for ( LineItemCDO mergedLineItem : mergedChildren )
      {
        childQuantity = childQuantity.add( getResolvedQuantity( mergedLineItem, lineItemCache ) );
      }
    }
    lineItemEDI.setQuantity( childQuantity );

    lineItemEDI.setName( lineItem.getName() );
    lineItemEDI.setType( lineItem.getType() );
    lineItemEDI.setGrossAmountPerUnit( lineItem.getGrossPricePerUnit() );
    lineItemEDI.setNetPricePerUnit( lineItem.getNetPricePerUnit() );
    lineItemEDI.setUndiscountedAmount( amountBeforeDiscount );

    if ( lineItem.getTaxExemption() != null )
    {
      // The tax exemption note uses its own text as annotation key, so all exempt items on one
      // document share one number.
      final String name = "Steuerbefreit nach §4 UStG";
      Long taxExemptionIdentifier = m_annotations.get( name );
      if ( taxExemptionIdentifier == null )
      {
        taxExemptionIdentifier = Long.valueOf( m_annotations.size() + 1 );
        m_annotations.put( name, taxExemptionIdentifier );
      }

      SalesAnnotationEDIFormat salesAnnotationEDIFormat = new SalesAnnotationEDIFormat();
      salesAnnotationEDIFormat.setAnnotationText( name );
      salesAnnotationEDIFormat.setIdentifier( taxExemptionIdentifier );
      lineItemEDI.getSalesAnnotations().push( salesAnnotationEDIFormat );
    }

    LineItemType lineItemType = lineItem.getType();
    // Escrow notes are added only when the invoice itself is not an escrow invoice;
    // fillWithRootAndDepending passes its escrow flag as caterItems.
    if ( !caterItems &&
          ( LineItemType.ESCROW_INCOMING == lineItemType ||
            LineItemType.ESCROW_OUTGOING == lineItemType ) )
    {
      EscrowSupplierInfo supplierInfo = lineItem.getEscrowSupplierInfo();
      if ( supplierInfo != null )
      {
        String identificationReference = null;

        String euVatNumber = supplierInfo.getEuVatNumber();
        // The EU VAT number is preferred over the tax registration number, and without either no
        // note is written. Notes are numbered per supplier name, so lines of the same supplier
        // share one number.
        if ( euVatNumber != null )
        {
          identificationReference = "USt.-ID " + euVatNumber;
        }
        else
        {
          String taxRegistrationNumber = supplierInfo.getTaxRegistrationNumber();
          if ( taxRegistrationNumber != null )
          {
            identificationReference = "St-Nr. " + taxRegistrationNumber;
          }
        }

        if ( identificationReference != null )
        {
          String supplierName = supplierInfo.getSupplierName();

          Long supplierIdentifier = m_annotations.get( supplierName );
          if ( supplierIdentifier == null )
          {
            supplierIdentifier = Long.valueOf( m_annotations.size() + 1 );
            m_annotations.put( supplierName, supplierIdentifier );
          }

          SalesAnnotationEDIFormat salesAnnotationEDIFormat = new SalesAnnotationEDIFormat();
          StringBuilder text = new StringBuilder();
          text.append( "Verkauf im Namen und auf Rechnung von " );
          text.append( supplierInfo.getSupplierName() );
          text.append( " , " );
          text.append( identificationReference );

          salesAnnotationEDIFormat.setAnnotationText( text.toString() );
          salesAnnotationEDIFormat.setIdentifier( supplierIdentifier );
          lineItemEDI.getSalesAnnotations().push( salesAnnotationEDIFormat );
        }
      }
    }

    lineItemEDI.setAmountIncludingDependencies( childDiscountAmount );
    lineItemEDI.setSpecialInstructions( lineItem.getSpecialInstructions() );

    Money grossAmount = lineItem.getGrossAmount();
    Money netAmount = lineItem.getNetAmount();
    if ( mergedChildren != null )
    {
      for ( LineItemCDO mergedLineItem : mergedChildren )
      {
        grossAmount = grossAmount.add( mergedLineItem.getPdo().getGrossAmount() );
        netAmount = netAmount.add( mergedLineItem.getPdo().getNetAmount() );
      }
    }

    lineItemEDI.setGrossAmount( grossAmount );
    lineItemEDI.setNetAmount( netAmount );

    lineItemEDI.setUnit( lineItem.getSourceUnit() );

    // Manual primary discounts are summed over the item and those merged children that have a
    // manual value. The root item's net flag picks the net or gross field. Merged children are
    // expected to have a primary discount object.
    ItemDiscount itemDiscount = lineItem.getPrimaryDiscount();
    if ( itemDiscount != null && itemDiscount.getManualValue() != null )
    {
      DiscountEDIFormat discountEDIFormat = new DiscountEDIFormat();
      Money manualValue = itemDiscount.getManualValue().getAmount();

      if ( mergedChildren != null )
      {
        for ( LineItemCDO mergedLineItem : mergedChildren )
        {
          if ( mergedLineItem.getPdo().getPrimaryDiscount().getManualValue() != null )
          {
            manualValue = manualValue.add( mergedLineItem.getPdo().getPrimaryDiscount().getManualValue().getAmount() );
          }
        }
      }

      if ( useNetAmounts )
      {
        discountEDIFormat.setNetDiscount( manualValue );
      }
      else
      {
        discountEDIFormat.setGrossDiscount( manualValue );
      }

      lineItemEDI.getDiscounts().push( discountEDIFormat );
    }

    // An available discount is listed only when its application on this item is applied and the
    // discount is among the selected ones.
    lineItemCDO.getAvailableDiscounts().forEach(
        discount -> {
          if ( isApplied( discount, lineItem ) )
          {
            if ( -1 != LineItemCDO.findIndexOf( lineItemCDO.getSelectedDiscounts(), discount ) )
            {
              lineItemEDI.getDiscounts().push( getDiscountEDI( discount ) );
            }
          }
        }
    );
    lineItemEDI.setResource(fillResourceEDI(lineItem.getResource()));

    // Applied taxes on a line carry only the tax definition; their amounts stay null.
    lineItem.getTaxes().forEach(
        taxRef -> {
          Tax tax = TaxHelper.getTaxWithObjectID( taxRef.getID() );
          if ( tax != null )
          {
            AppliedTaxEDIFormat appliedTax = getAppliedTax( tax, null, null, null );
            if ( appliedTax != null )
            {
              lineItemEDI.getAppliedTaxes().push( appliedTax );
            }
          }
        }
    );

    lineItemEDI.getAdditionalInvoiceInformation().pushAll(lineItem.getAdditionalInvoiceInformation());

    lineItemEDI.setDependencyType( lineItem.getDependencyType() );
    return lineItemEDI;
  }

  /**
   * Resolves the discount's application reference against the line item. Returns true only when it
   * resolves and its applied flag is TRUE; a missing reference or application yields false.
   */
  public static boolean isApplied( DiscountCDO discount, LineItem lineItem )
  {
    IDORef applicationRef = discount.getApplication();
    PriceAdjustmentApplication priceAdjustmentApplication =
        applicationRef == null ? null : (PriceAdjustmentApplication) applicationRef.resolveReference( lineItem );
    return priceAdjustmentApplication != null
        && Boolean.TRUE.equals( priceAdjustmentApplication.getApplied() );
  }

  /**
   * Sums the order discounts of an income item. The flag picks gross amounts when true and net
   * amounts when false, and both callers pass the negation of their net flag. When a map is given,
   * discounts are also merged per rule reference, with manual ones under the manual key: the first
   * creates the entry from the snapshot, and later ones add their value to it. An empty list
   * returns null.
   */
  private static Money calculateIncomeItemOrderDiscounts( DataList<DiscountApplicationSnapshot> orderDiscounts,
                                                          Map<String, DiscountEDIFormat> rootDiscounts, boolean netAmounts )
  {
    Money discountSum = null;
    for ( DiscountApplicationSnapshot orderDiscount : orderDiscounts )
    {
      PriceAdjustmentAmount amount = orderDiscount.getAmount();

      Money value = netAmounts ? amount.getGrossAmount() : amount.getNetAmount();
      if ( rootDiscounts != null )
      {
        String ref = orderDiscount.getRule() != null ? orderDiscount.getRule().getRef() :
            "manualOrderDiscount_2384099342175264676";
        DiscountEDIFormat discountEDI = rootDiscounts.get( ref );
        if ( discountEDI == null )
        {
          rootDiscounts.put( ref, getDiscountEDI( orderDiscount ) );
        }
        else
        {
          if ( netAmounts )
          {
            discountEDI.setGrossDiscount( Money.addTo( value, discountEDI.getGrossDiscount() ) );
          }
          else
          {
            discountEDI.setNetDiscount( Money.addTo( value, discountEDI.getNetDiscount() ) );
          }
        }
      }
      discountSum = Money.addTo( value, discountSum );
    }
    return discountSum;
  }

  /**
   * Sums item discounts with the same flag meaning as the order discount method. When a line item
   * is given, it also pushes one discount entry per snapshot onto it. An empty list returns null.
   */
  private static Money calculateIncomeItemItemDiscounts( DataList<DiscountApplicationSnapshot> itemDiscounts,
                                                         LineItemEDIFormat lineItemEDI, boolean netAmounts )
  {
    Money discountSum = null;
    for ( DiscountApplicationSnapshot itemDiscount : itemDiscounts )
    {
      if ( lineItemEDI != null )
      {
        lineItemEDI.getDiscounts().push( getDiscountEDI( itemDiscount ) );
      }
      PriceAdjustmentAmount amount = itemDiscount.getAmount();

      Money value = netAmounts ? amount.getGrossAmount() : amount.getNetAmount();
      discountSum = Money.addTo( value, discountSum );
    }
    return discountSum;
  }

  /**
   * Builds one receipt line from an income item. Every call adds the item's amount to
   * m_lineItemAmounts, for roots and dependents alike. With merged data it also sets quantity,
   * price, dependents, discounts and the amount including dependencies; without merged data only
   * the name, amount and taxes are set.
   */
  private LineItemEDIFormat getLineItemEDI( IncomeItem incomeItem, Map<String, IncomeItem> incomeItemsByID,
        Map<String, DiscountEDIFormat> rootDiscounts )
  {
    MergedIncomeItemData itemData = incomeItem.getMergedItemData();
    LineItemEDIFormat lineItemEDI = new LineItemEDIFormat();
    // Net mode applies only when including tax is explicitly FALSE; null counts as gross.
    boolean netAmounts = Boolean.FALSE.equals( incomeItem.getIncludingTax() );
    lineItemEDI.setOrderItemID( incomeItem.getID() );
    lineItemEDI.setName( incomeItem.getName() );
    if ( netAmounts )
    {
      lineItemEDI.setNetAmount( incomeItem.getAmount() );
    }
    else
    {
      lineItemEDI.setGrossAmount( incomeItem.getAmount() );
    }
    incomeItem.getTaxes().forEach(
            taxRef -> {
              Tax tax = TaxHelper.getTaxWithObjectID( taxRef.getID() );
              if ( tax != null )
              {
                AppliedTaxEDIFormat appliedTax = getAppliedTax( tax, null, null, null );
                if ( appliedTax != null )
                {
                  lineItemEDI.getAppliedTaxes().push( appliedTax );
                }
              }
            }
    );

    Money amount = incomeItem.getAmount();
    m_lineItemAmounts = Money.addTo( amount, m_lineItemAmounts );

    if ( itemData != null )
    {
      lineItemEDI.setDependsOnID( itemData.getDependsOn() );

      lineItemEDI.setLot(getLotEDI(itemData.getLot()));
      lineItemEDI.setExtraChargeType(itemData.getExtraChargeType());
      lineItemEDI.setManufacturer(itemData.getManufacturer());

      // The shown quantity is the merged quantity minus the default option quantity, scaled by the
      // parent's multiplicator when the parent has a merged quantity. Example: merged 4, default 1
      // and parent multiplicator 2 give 4 - 2 = 2.
      Quantity quantityMultiplier = itemData.getQuantity();
      if ( incomeItem.getResourceOptionSnapshot() != null
          && incomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration() != null )
      {
        Quantity defaultQuantity =
            incomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration().getQuantity();
        if ( lineItemEDI.getDependsOnID() != null )
        {
          IncomeItem parentIncomeItem = incomeItemsByID.get( lineItemEDI.getDependsOnID() );
          if ( parentIncomeItem != null && parentIncomeItem.getMergedItemData() != null &&
                  parentIncomeItem.getMergedItemData().getQuantity() != null )
          {
            defaultQuantity = defaultQuantity.multiplyAndRoundForUnit(
                LineItemCDO.getOptionsMultiplicatorFromQuantity( parentIncomeItem
                        .getMergedItemData().getQuantity() ) );
          }
        }
        quantityMultiplier = quantityMultiplier.subtract( defaultQuantity );
      }

      lineItemEDI.setQuantity( quantityMultiplier );
      lineItemEDI.setPricePerUnit( itemData.getPricePerUnit() );
      lineItemEDI.setPriceIsGross( incomeItem.getIncludingTax() );

      if ( netAmounts )
      {
        lineItemEDI.setNetPricePerUnit( itemData.getPricePerUnit() );
      }
      else
      {
        lineItemEDI.setGrossAmountPerUnit( itemData.getPricePerUnit() );
      }

      // The amount including dependencies adds each depending item's amount and its order and item
      // discounts; unknown depending IDs are skipped. Only visible dependents are listed as
      // depending lines, but all of them count toward the amount.
      for ( String dependingItemID : itemData.getDependingItems() )
      {
        IncomeItem dependingIncomeItem = incomeItemsByID.get( dependingItemID );
        if ( dependingIncomeItem == null )
        {
          continue;
        }

        Money dependingAmount = dependingIncomeItem.getAmount();
        if ( dependingAmount != null )
        {
          amount = Money.addTo( dependingAmount, amount);
        }

        MergedIncomeItemData dependingItemData = dependingIncomeItem.getMergedItemData();
        if ( dependingItemData != null )
        {
          if ( dependingItemData.getOrderDiscounts().size() > 0 )
          {
            amount = Money.addTo( calculateIncomeItemOrderDiscounts( dependingItemData.getOrderDiscounts(),
                    null, !netAmounts ), amount );
          }
          if ( dependingItemData.getItemDiscounts().size() > 0 )
          {
            amount = Money.addTo( calculateIncomeItemItemDiscounts( dependingItemData.getItemDiscounts(),
                    null, !netAmounts ), amount );
          }
        }

        if ( isDependingIncomeItemVisibleInReceipt( dependingIncomeItem, incomeItem ) )
        {
          lineItemEDI.getDependingLineItems().push( dependingItemID );
        }
      }

      // The order discounts of this item are also gathered per rule into rootDiscounts, which
      // becomes the invoice-level discount list.
      Money orderDiscountSum = calculateIncomeItemOrderDiscounts( itemData.getOrderDiscounts(), rootDiscounts,
              !netAmounts );
      Money itemDiscountSum = calculateIncomeItemItemDiscounts( itemData.getItemDiscounts(), lineItemEDI,
              !netAmounts );

      // Non-zero order discounts are added back both to the line amount and to the running total.
      if (Money.isNotZero(orderDiscountSum))
      {
        amount = Money.addTo( orderDiscountSum, amount);
        m_lineItemAmounts = Money.addTo(orderDiscountSum, m_lineItemAmounts);
      }

      Money discountSum = Money.addTo( orderDiscountSum, itemDiscountSum );
      // The undiscounted amount is the item's amount plus both discount sums. Example: amount 10,
      // order discounts 2 and item discounts 1 give 13.
      lineItemEDI.setUndiscountedAmount( Money.addTo( discountSum, incomeItem.getAmount() ) );
      m_lineItemDiscounts = Money.addTo( discountSum, m_lineItemDiscounts );

      lineItemEDI.setAmountIncludingDependencies( amount );
      lineItemEDI.setSpecialInstructions( itemData.getSpecialInstructions() );
      lineItemEDI.setUnit( itemData.getUnit() );
      lineItemEDI.setResource(fillResourceEDI(itemData.getResource()));
      lineItemEDI.getAdditionalInvoiceInformation().pushAll(itemData.getAdditionalInvoiceInformation());

      lineItemEDI.setDependencyType( itemData.getDependencyType() );
    }

    return lineItemEDI;
  }

  /**
   * Adds the root line and then its visible options, taking the merged options when present and
   * the plain option list otherwise. A service item with a responsible contact gets one more line.
   * That line carries only the contact's full name and is linked to the root by its dependsOn ID.
   */
  private void fillWithRootAndDepending( DataList<LineItemEDIFormat> lineItemEDIs , N4MergedLineItem mergedItem ,
                                         Function<PDORef<LineItem>, LineItemCDO> lineItemCache , boolean caterItems )
  {
    LineItemCDO lineItemCDO = mergedItem.getLineItem();

    LineItemEDIFormat lineItemEDI = getLineItemEDI( lineItemCDO, mergedItem.getMergedLineItems(), lineItemCache , caterItems);
    lineItemEDIs.push( lineItemEDI );

    List<N4MergedLineItem> mergedOptions = mergedItem.getMergedOptions();
    if ( mergedOptions != null )
    {
      mergedOptions.forEach(
          (item) ->
          {
            LineItemCDO optionItemCDO = item.getLineItem();
            if ( isDependingLineItemVisibleInReceipt( optionItemCDO, lineItemCDO ) )
            {
              LineItemEDIFormat optionItemEDI = getLineItemEDI( optionItemCDO, item.getMergedLineItems(),
                  lineItemCache , caterItems);
              lineItemEDIs.push( optionItemEDI );
            }
          }
      );
    }
    else
    {
      lineItemCDO.getOptions().forEach(
          (optionItemCDO) ->
          {
            if ( isDependingLineItemVisibleInReceipt( optionItemCDO, lineItemCDO ) )
            {
              LineItemEDIFormat optionItemEDI = getLineItemEDI( optionItemCDO, null, lineItemCache , caterItems);
              lineItemEDIs.push(optionItemEDI);
            }
          }
      );
    }

    LineItem lineItem = lineItemCDO.getPdo();
    if ( lineItem.getResponsibleContact() != null )
    {
      // The root's resource reference must be set whenever a responsible contact is.
      if ( Service.class.isAssignableFrom( lineItem.getResource().getTargetURI().getPdoClass() ) )
      {
        LineItemEDIFormat appendedResponsibleContactLineItem = new LineItemEDIFormat();
        appendedResponsibleContactLineItem.setName( lineItem.getResponsibleContact().getName().getFullName() );
        appendedResponsibleContactLineItem.setDependsOnID( lineItem.getID() );
        lineItemEDIs.push( appendedResponsibleContactLineItem );
      }
    }
  }

  /**
   * Places an item into the group list, which is kept sorted by dispatch. Groups of the other kind
   * are skipped. A comparison of 0 adds the item to that group, and 1 inserts a new group before
   * it; other results move on. An item that fits nowhere starts a new group at the end. Pickup
   * comparisons also take the assembly location of the group's first item.
   */
  private static void addItemForDispatch( N4MergedLineItem item, final boolean isPickup,
                                       List<Group<N4MergedLineItem>> goodsDispatchGroups )
  {
    LineItem lineItem = item.getLineItem().getPdo();
    final GoodsDispatch dispatch = isPickup ? lineItem.getPickup() : lineItem.getDelivery();
    int index = 0;
    for ( Group<N4MergedLineItem> goodsDispatchGroup : goodsDispatchGroups )
    {
      int comparisonResult;
      if ( isPickup )
      {
        if ( !( goodsDispatchGroup.getGroupValue() instanceof GoodsPickup ) )
        {
          continue;
        }
        PDORef<AssemblyLocation> assemblyLocation = null;
        if ( goodsDispatchGroup.getItems().size() > 0 )
        {
          assemblyLocation = goodsDispatchGroup.getItems().get(0).getLineItem().getPdo().getAssemblyLocation();
        }
        comparisonResult = OrderCDO.comparePickup( lineItem, (GoodsPickup)goodsDispatchGroup.getGroupValue(),
            assemblyLocation );
      }
      else
      {
        if ( !( goodsDispatchGroup.getGroupValue() instanceof GoodsDelivery ) )
        {
          continue;
        }
        comparisonResult = OrderCDO.compareDelivery((GoodsDelivery)dispatch, (GoodsDelivery)goodsDispatchGroup.getGroupValue() );
      }

      if ( comparisonResult == 0 )
      {
        goodsDispatchGroup.getItems().push( item );
        return;
      }
      else if ( comparisonResult == 1 )
      {
        goodsDispatchGroups.add( index, createGoodsDispatchGroup( dispatch, item ) );
        return;
      }
      ++index;
    }

    goodsDispatchGroups.add( createGoodsDispatchGroup( dispatch, item ) );
  }

  /**
   * The group's value is the result of cloneObject on the dispatch, and the given item becomes the
   * group's first member.
   */
  private static Group<N4MergedLineItem> createGoodsDispatchGroup( final GoodsDispatch dispatch,
                                                                   N4MergedLineItem item )
  {
    Object clonedDispatch = dispatch.cloneObject();
    Group<N4MergedLineItem> goodsDispatchGroup = new Group<>( clonedDispatch );
    goodsDispatchGroup.getItems().push( item );
    return goodsDispatchGroup;
  }


	/**
	 * Distributes the merged line items of an invoice. Items with a delivery or a pickup are
	 * grouped by dispatch, and a delivery wins over a pickup on the same item. Each group becomes
	 * a slot. Items left without dispatch form an OTC slot or, when no slot exists, top-level
	 * lines.
	 */
	private void fillSlotsWithMergedLineItems(OrderEDIFormat curInvoicToCreate, List<N4MergedLineItem> mergedLineItems) {

		// Gross unless the invoice's net flag is TRUE; null counts as gross.
		boolean isGrossInvoice = (curInvoicToCreate.getInvoiceNetAmounts()!= null) ? !curInvoicToCreate.getInvoiceNetAmounts(): true;

		DataList<OrderSlotEDIFormat> slots = curInvoicToCreate.getSlots();

		boolean isEscrowInvoice = Boolean.TRUE.equals(curInvoicToCreate.getIsEscrowInvoice());

		// Finds a line item by ID among the merged roots and their merged children, so that a
		// dependent item's parent can be resolved. Unknown IDs give null.
		Function<PDORef<LineItem>, LineItemCDO> lineItemsGetter = (PDORef<LineItem> lineItemRef) -> {
			String lineItemId = lineItemRef.getID();
			for (N4MergedLineItem n4MergedLineItem : mergedLineItems) {
				LineItemCDO itemRef = n4MergedLineItem.getLineItem();
				if (lineItemId.equals(itemRef.getPdo().getID())) {
					return itemRef;
				}
				if (n4MergedLineItem.getMergedLineItems() != null) {
					for (LineItemCDO itemMergedRef : n4MergedLineItem.getMergedLineItems()) {
						if (lineItemId.equals(itemMergedRef.getPdo().getID())) {
							return itemMergedRef;
						}
					}
				}
			}
			return null;
		};

		// find OTC items
		Set<String> itemsWithoutDispatchOption = new HashSet<>();
		// some items has delivery options
		List<Group<N4MergedLineItem>> groupedByDispatch = null;
		for (N4MergedLineItem n4MergedLineItem : mergedLineItems) {
			LineItem lineItem = n4MergedLineItem.getLineItem().getPdo();
			// Every root ID starts in this set; the slot overload below removes each ID it places,
			// leaving the items for the OTC slot.
			itemsWithoutDispatchOption.add(lineItem.getID());
			if (lineItem.getDelivery()!= null) {
				if (groupedByDispatch == null) {
					groupedByDispatch = new ArrayList<>();
				}
				addItemForDispatch(n4MergedLineItem, false, groupedByDispatch);
			} else {
				if (lineItem.getPickup() != null) {
					if (groupedByDispatch == null) {
						groupedByDispatch = new ArrayList<>();
					}
					addItemForDispatch(n4MergedLineItem, true, groupedByDispatch);
				}
			}
		}


		// Without dispatch groups, cancelled items are skipped and the rest go straight into the
		// invoice's line list, with no slots.
		if (groupedByDispatch == null || groupedByDispatch.isEmpty()) {
			mergedLineItems.forEach( n4MergedLineItem -> {
					LineItem lineItem = n4MergedLineItem.getLineItem().getPdo();
					if (! (JobStatusType.CANCELLED == StatusHelper.toStatusType(lineItem.getStatus())) ){
						fillWithRootAndDepending(curInvoicToCreate.getLineItems(), n4MergedLineItem, lineItemsGetter, isEscrowInvoice);
					}
				});
			return;
		}

		// fill slots
		groupedByDispatch.forEach(new FillSlotsWithMergedLineItemsConsumer(this, curInvoicToCreate, itemsWithoutDispatchOption, lineItemsGetter, isEscrowInvoice, isGrossInvoice, slots));

		// The IDs left in the set had no dispatch. With slots present they form an OTC slot;
		// otherwise they become top-level lines.
		if (!itemsWithoutDispatchOption.isEmpty()) {
			if (slots.size() > 0) {
				OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
				curSlot.setSalesType(SalesType.OTC);
				TimeSpan timeSpan= new TimeSpan();
				// An OTC slot starts at the invoice date with a zero-minute duration.
				timeSpan.setStart(curInvoicToCreate.getInvoiceDate());
				timeSpan.setDuration(new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromLong(0)));
				curSlot.setTimeRange(timeSpan);

				// The running total is parked and reset, so the slot total covers only this slot's
				// items; the saved total is then added back. Example: with 30 before and slot
				// items of 12, the slot shows 12 and the running total becomes 42.
				Money beforeAmounts = m_lineItemAmounts;
				m_lineItemAmounts =null;

				mergedLineItems.forEach(n4MergedLineItem -> {
					if (itemsWithoutDispatchOption.contains(n4MergedLineItem.getLineItem().getPdo().getID())) {
						fillWithRootAndDepending(curSlot.getLineItems(), n4MergedLineItem, lineItemsGetter, isEscrowInvoice);
					}
				});

				if( isGrossInvoice ) {
					curSlot.setGrossAmount(m_lineItemAmounts);
				} else {
					curSlot.setNetAmount(m_lineItemAmounts);
				}

				m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
				slots.push(curSlot);
			} else {
				mergedLineItems.forEach( n4MergedLineItem ->{
						if (itemsWithoutDispatchOption.contains(n4MergedLineItem.getLineItem().getPdo().getID())) {
							fillWithRootAndDepending(curInvoicToCreate.getLineItems(), n4MergedLineItem, lineItemsGetter, isEscrowInvoice);
						}
				});
			}
		}
	}

	/**
	 * Fills one slot of the invoice with the merged line items of one dispatch group; a group
	 * without dispatch adds no slot.
	 */
	void fillSlotsWithMergedLineItems(OrderEDIFormat curInvoicToCreate, Set<String> itemsWithoutDispatchOption, Function<PDORef<LineItem>, LineItemCDO> lineItemsGetter,
			boolean isEscrowInvoice, boolean isGrossInvoice, DataList<OrderSlotEDIFormat> slots, Group<N4MergedLineItem> items) {
		GoodsDispatch dispatch = (GoodsDispatch) items.getGroupValue();
		if (dispatch!= null) {
			OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
			// Delivery slots get the delivery address, the contact and the time range. Pickup
			// slots get the pickup location address, the collector cast to an individual block,
			// and the pickup time range or a zero-length range at the invoice date.
			if (dispatch instanceof GoodsDelivery) {
				curSlot.setSalesType(SalesType.DELIVERY);
				GoodsDelivery delivery = (GoodsDelivery) dispatch;
				if (delivery.getDeliveryAddress() != null) {
					curSlot.setDeliveryAddress(getAddressEDI(delivery.getDeliveryAddress()));
				}
				if (delivery.getDeliveryContact() != null) {
					curSlot.setContact(getEntityEDI(delivery.getDeliveryContact()));
				}
				curSlot.setTimeRange(delivery.getDeliveryTimeRange());
			} else if (dispatch instanceof GoodsPickup){
				curSlot.setSalesType(SalesType.PICKUP);
				GoodsPickup goodsPickup = (GoodsPickup) dispatch;
				if (goodsPickup.getPickupLocation() != null) {
					curSlot.setDeliveryAddress(new AddressEDIFormat(goodsPickup.getPickupLocation().getAddress()));
				}
				if (goodsPickup.getCollector() != null) {
					curSlot.setCollector((IndividualEntityEDIFormat) getEntityEDI(goodsPickup.getCollector()));
				}
				if (goodsPickup.getPickupTimeRange() != null) {
					curSlot.setTimeRange(goodsPickup.getPickupTimeRange());
				} else {
					TimeSpan timeSpan= new TimeSpan();
					timeSpan.setStart(curInvoicToCreate.getInvoiceDate());
					timeSpan.setDuration(new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromLong(0)));
					curSlot.setTimeRange(timeSpan);
				}
			}

			Money beforeAmounts = m_lineItemAmounts;
			m_lineItemAmounts =null;

			items.getItems().forEach(item -> {
				// Removing the ID marks the item as placed, so the caller does not add it to the
				// OTC slot as well.
				itemsWithoutDispatchOption.remove(item.getLineItem().getPdo().getID());
				fillWithRootAndDepending(curSlot.getLineItems(), item, lineItemsGetter, isEscrowInvoice);
			});

			if( isGrossInvoice ) {
				curSlot.setGrossAmount(m_lineItemAmounts);
			} else {
				curSlot.setNetAmount(m_lineItemAmounts);
			}

			m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
			slots.push(curSlot);
		}
	}

	/**
	 * Distributes the income items of an income transaction invoice into slots using the order's
	 * processing slot information. Earned amounts link each line item ID to its income item. Each
	 * dispatch takes the items of its unit items, and what remains goes to an OTC slot or to
	 * top-level lines.
	 */
	private void fillSlotsWithIncomeItems(OrderEDIFormat curInvoicToCreate,
									DataSet<ProcessingSlotStatusInformation> dispatches,
									DataList<EarnedLineItemAmount> earnedAmounts, DataList<IncomeItem> incomeItems,
										Map<String, DiscountEDIFormat> discountForAutomaticVoucher){

		DataList<OrderSlotEDIFormat> slots = curInvoicToCreate.getSlots();
		boolean isGrossInvoice = (curInvoicToCreate.getInvoiceNetAmounts()!= null) ? !curInvoicToCreate.getInvoiceNetAmounts(): true;

		Map<String, IncomeItem> rootItems = new HashMap<>();
		// Holds every income item by ID, dependents included, and serves as the lookup table for
		// depending items.
		incomeItems.forEach(incomeItem -> rootItems.put( incomeItem.getID(), incomeItem) );

		// Without processing slot information, every root goes into the top-level list.
		if (dispatches == null || dispatches.size() <= 0) {
			incomeItems.forEach(rootItem ->
				fillWithRootAndDepending(curInvoicToCreate.getLineItems(), rootItem, rootItems, discountForAutomaticVoucher));
			return;
		}

		Map<String, IncomeItem> linkedWithLineItem = new HashMap<>();
		// Maps a line item ID to its income item. An earned amount whose income item is not part
		// of this invoice maps to null.
		earnedAmounts.forEach(item -> linkedWithLineItem.put( item.getLineItem().getID(), rootItems.get(item.getIncomeItem().getID())));

		// Starts with every item; the dispatch overload removes the items it places.
		Map<String, IncomeItem> withoutDispatchOption = new HashMap<>(rootItems);
		// some items has delivery options
		dispatches.forEach(new FillSlotsWithIncomeItemsConsumer(this, linkedWithLineItem, withoutDispatchOption, rootItems, discountForAutomaticVoucher, isGrossInvoice, slots));

		// The OTC slot is built only if some root income item was not placed by any dispatch.
		// Its content is every income item not yet placed, including income items that have no
		// line-item link at all.
		if (withoutDispatchOption.values().stream().anyMatch(i -> i.getMergedItemData() == null || i.getMergedItemData().getDependsOn() == null)) {
			if (slots.size() > 0) {
				OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
				curSlot.setSalesType(SalesType.OTC);
				Money beforeAmounts = m_lineItemAmounts;
				m_lineItemAmounts =null;

				incomeItems.forEach(rootItem -> {
					if (withoutDispatchOption.containsKey(rootItem.getID())) {
						// fillWithRootAndDepending adds nothing for items that depend on another,
						// so each depending item appears only under its root.
						fillWithRootAndDepending(curSlot.getLineItems(), rootItem, rootItems, discountForAutomaticVoucher);
					}
				});

				if( isGrossInvoice ) {
					curSlot.setGrossAmount(m_lineItemAmounts);
				} else {
					curSlot.setNetAmount(m_lineItemAmounts);
				}
				m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
				slots.push(curSlot);
			} else {
				incomeItems.forEach( rootItem -> {
					if (withoutDispatchOption.containsKey(rootItem.getID())) {
						fillWithRootAndDepending(curInvoicToCreate.getLineItems(), rootItem, rootItems, discountForAutomaticVoucher);
					}
				});
			}
		}
	}


	/**
	 * Fills one slot of the invoice with the income items of one dispatch; a dispatch without
	 * goods dispatch adds no slot.
	 */
	void fillSlotsWithIncomeItems(Map<String, IncomeItem> linkedWithLineItem, Map<String, IncomeItem> withoutDispatchOption, Map<String, IncomeItem> rootItems,
			Map<String, DiscountEDIFormat> discountForAutomaticVoucher, boolean isGrossInvoice, DataList<OrderSlotEDIFormat> slots, ProcessingSlotStatusInformation dispatch) {
		GoodsDispatch gDispatch = dispatch.getGoodsDispatch();
		if (gDispatch != null) {
			OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
			if (gDispatch instanceof GoodsDelivery) {
				curSlot.setSalesType(SalesType.DELIVERY);
				GoodsDelivery delivery = (GoodsDelivery) gDispatch;
				if (delivery.getDeliveryAddress() != null) {
					curSlot.setDeliveryAddress(getAddressEDI(delivery.getDeliveryAddress()));
				}
				// Unlike the line item version, no delivery contact is set here, and a pickup
				// without a time range keeps a null range.
				curSlot.setTimeRange(delivery.getDeliveryTimeRange());
			} else if (gDispatch instanceof GoodsPickup){
				curSlot.setSalesType(SalesType.PICKUP);
				GoodsPickup pickup = (GoodsPickup) gDispatch;
				if (pickup.getPickupLocation() != null) {
					curSlot.setDeliveryAddress(new AddressEDIFormat(pickup.getPickupLocation().getAddress()));
				}
				curSlot.setTimeRange(pickup.getPickupTimeRange());
			}

			Money beforeAmounts = m_lineItemAmounts;
			m_lineItemAmounts = null;

			dispatch.getUnitItems().forEach(lineItemRef -> {
				// Removing the entry from both maps places each income item once. A line item
				// already used, or an income item already placed, is skipped.
				IncomeItem item = linkedWithLineItem.remove(lineItemRef.getLineItem().getID());
				if(item != null && withoutDispatchOption.remove(item.getID()) != null) {
					fillWithRootAndDepending(curSlot.getLineItems(), item, rootItems, discountForAutomaticVoucher);
				}
			});

			if( isGrossInvoice ) {
				curSlot.setGrossAmount(m_lineItemAmounts);
			} else {
				curSlot.setNetAmount(m_lineItemAmounts);
			}

			m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
			slots.push(curSlot);
		}
	}

	/**
	 * Builds the invoice header for an order: register serial number, invoice date (now if none
	 * given), acceptor, invoice number, issuer identity, originator, related resource, waiter,
	 * totals, taxes and order data. m_annotations is cleared first, so annotation numbers start at
	 * 1 for each invoice.
	 */
	private OrderEDIFormat generateOrderEDI(Order order, String invoiceNumber, OrderAddress invoiceAcceptor,
			DateTime invoiceDate, Money invoiceTotalAmount, Money invoiceTotalNetAmount,
			Money invoiceTotalTaxFreeAmount, DataMap<String, Money> foodGrossAmounts,
			DataMap<String, Money> foodNetAmounts,
			DataMap<String, Money> taxFreeAmounts, DataList<SalesVoucherAdjustment> appliedVouchers,
			ContactBase staffAccount) {

		m_annotations.clear();
		OrderEDIFormat invoiceEdiFormat = new OrderEDIFormat();

		invoiceEdiFormat.setRegisterSerialNumber(N4Instance.getInstance().getRuntimeConfig().getDeviceSerialID());

		invoiceEdiFormat.setInvoiceDate(invoiceDate!=null ? invoiceDate : new DateTime() );

		// An acceptor block is written only for real customers, and an explicit invoice address
		// replaces the entity's own address.
		if (UnknownCustomerSupplierSupport.isRealCustomer(order.getEntity())) {
			EntityEDIFormat entityEDI = getEntityEDI(order.getEntity());
			if(invoiceAcceptor!= null && invoiceAcceptor.getSnapshot()!= null) {
				entityEDI.setAddress(invoiceAcceptor.getSnapshot());
			}

			invoiceEdiFormat.setAcceptor(entityEDI);
		}
		invoiceEdiFormat.setInvoiceNumber(invoiceNumber);

		boolean fillBuyContact = true;
		// An escrow supplier staff account replaces the organization as issuer; the organization
		// identity and the sales channel data are then not filled.
		if(staffAccount != null) {
			SupplierRole supRole = staffAccount.getSupplierRole();
			if (supRole != null && Boolean.TRUE.equals(supRole.getIsEscrowSupplier())) {
				fillByEscrowSupplierRoleContact(invoiceEdiFormat, staffAccount, invoiceEdiFormat.getPaymentOptions());
				invoiceEdiFormat.setOriginator(getOriginator(staffAccount,
															supRole.getTaxRegistrationNumber(),
															supRole.getGlobalLocationNumber()));

				fillBuyContact = false;
			}
		}

		if (fillBuyContact) {
			fillByOrgContact( invoiceEdiFormat);
			invoiceEdiFormat.setOriginator(getOriginator(m_orgContact,
															m_orgFile.getTaxRegistrationNumber(),
															m_orgFile.getSupplierGlobalLocationNumber()));
			PDORef<SalesChannel> channel = order.getSalesChannel();
			if(channel != null) {
				fillBySalesChannel(invoiceEdiFormat, channel.getObject());
				invoiceEdiFormat.setSalesChannel(N4CoreHelper.nameFromDataObject(channel));
			}
		}

		// Only a time-based resource is taken as related resource, because the false flag excludes
		// categories.
		setRelatedResource((resourceName, type) -> invoiceEdiFormat.setRelatedResource(resourceName),
							order.getRecordedFor(), false);

		if(order.getResponsibleContact() != null) {
			invoiceEdiFormat.setWaiterName( N4CoreHelper.nameFromDataObject(order.getResponsibleContact()));
		}

		invoiceEdiFormat.setNetAmount(invoiceTotalNetAmount);
		invoiceEdiFormat.setTotalAmount(invoiceTotalAmount);

		// The maps are passed by position: tax amounts per tax, taxed net amounts, and included
		// discounts, together with the voucher adjustments used for annotations.
		fillTaxes(invoiceEdiFormat.getTaxes(), foodGrossAmounts, foodNetAmounts, taxFreeAmounts, appliedVouchers);

		if(Money.isNotZero(invoiceTotalTaxFreeAmount)) {
			invoiceEdiFormat.setTaxFreeAmount(invoiceTotalTaxFreeAmount);
		}
		invoiceEdiFormat.setInvoiceNetAmounts(order.getInvoiceNetAmounts());

		invoiceEdiFormat.setOrderNumber(order.getNumber());
		invoiceEdiFormat.setOrderDate(order.getOrderDate());

		return invoiceEdiFormat;
	}

	/**
	 * Adds a root income item and then its visible depending items, in the order of its depending
	 * ID list. Items with merged data that depend on another item add nothing here, and items
	 * without merged data are added as plain lines.
	 */
	private void fillWithRootAndDepending(DataList<LineItemEDIFormat> lineItems, IncomeItem rootItem,
			Map<String, IncomeItem> rootItems, Map<String, DiscountEDIFormat> discountForAutomaticVoucher) {
		MergedIncomeItemData mergeData = rootItem.getMergedItemData();
		if (mergeData != null) {
			if (mergeData.getDependsOn() == null) {
				lineItems.push(getLineItemEDI(rootItem, rootItems, discountForAutomaticVoucher));
				if (mergeData.getDependingItems().size() > 0) {
					mergeData.getDependingItems().forEach(itemID -> {
						IncomeItem dependingItem = rootItems.get(itemID);
						if (dependingItem != null && isDependingIncomeItemVisibleInReceipt(dependingItem, rootItem)) {
							lineItems.push(getLineItemEDI(dependingItem, rootItems, discountForAutomaticVoucher));
						}
					});
				}
			}
		} else {
			lineItems.push(getLineItemEDI(rootItem, rootItems, discountForAutomaticVoucher));
		}
	}

	/**
	 * Splits the income items into a tax-free sum and net amounts per tax, and gathers their
	 * discounts per tax into taxFreeAmounts. Items without a tax, or with the fixed excluded tax
	 * ID, add their amount to the tax-free sum. Items with voucher-related amounts add the
	 * voucher-paid gross to that sum and their remaining net amount to their tax. All other items
	 * add their full amount to their tax. Returns null when nothing is tax-free.
	 */
	private Money getNetAmounts(IncomeTransaction incomeTransaction,
			DataMap<String, Money> foodNetAmountsByTax, DataMap<String, Money> taxFreeAmounts) {

		Money taxFreeSum = null;
		for (IncomeItem curItem : incomeTransaction.getItems()) {
			PDORef<Tax> findTaxDetailsForItem = curItem.getTaxes().getFirstValue();
			// items without a tax, or with this tax reference, count as tax-free
			String foodTaxRef = findTaxDetailsForItem != null ? findTaxDetailsForItem.getID() : "5e25d7ab2804fd027b4689ae";

			if ("5e25d7ab2804fd027b4689ae".equals(foodTaxRef)) {
				taxFreeSum = Money.addTo(curItem.getAmount(), taxFreeSum );
			} else {
				VoucherRelatedIncomeItemAmounts remaining = curItem.getVoucherRelatedAmounts();
				if (remaining != null) {
					if (remaining.getPaidByVoucherGrossAmount() != null) {
						taxFreeSum = Money.addTo(remaining.getPaidByVoucherGrossAmount(), taxFreeSum);
					}
					if (remaining.getRemainingNetAmount() != null && remaining.getRemainingGrossAmount() != null) {
						foodNetAmountsByTax.set(foodTaxRef, Money.addTo(remaining.getRemainingNetAmount(), foodNetAmountsByTax.get(foodTaxRef)));
					}
				} else {
					foodNetAmountsByTax.set(foodTaxRef, Money.addTo(curItem.getAmount(), foodNetAmountsByTax.get(foodTaxRef)));
				}
			}

			MergedIncomeItemData mergeData = curItem.getMergedItemData();
			if (mergeData != null) {
				for (DiscountApplicationSnapshot curApplication : mergeData.getItemDiscounts()) {
					// Discount amounts are gross for items that include tax and net otherwise, and
					// they are keyed by the item's first tax.
					boolean isIncluding = curItem.getIncludingTax();
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					taxFreeAmounts.set(foodTaxRef, Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), taxFreeAmounts.get(foodTaxRef)));
				}

				for (DiscountApplicationSnapshot curApplication : mergeData.getOrderDiscounts()) {
					boolean isIncluding = curItem.getIncludingTax();
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					taxFreeAmounts.set(foodTaxRef, Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), taxFreeAmounts.get(foodTaxRef)));
				}
			}
		}
		return taxFreeSum;
	}

	/**
	 * Builds the invoice header for an income transaction. It mirrors the order version but always
	 * uses the organization as issuer and takes the waiter from the staff account. It also sums
	 * all order and item discounts into the header discount, derives tax-free and per-tax amounts
	 * with getNetAmounts, and adds the alternative payer.
	 */
	private OrderEDIFormat generateOrderEDI(IncomeTransaction incomeTransaction, String invoiceNumber, OrderAddress invoiceAcceptor, DateTime invoiceDate) {
		m_annotations.clear();
		OrderEDIFormat result = new OrderEDIFormat();

		result.setRegisterSerialNumber(N4Instance.getInstance().getRuntimeConfig().getDeviceSerialID());
		result.setInvoiceDate(invoiceDate==null ? new DateTime() : invoiceDate);

		if (UnknownCustomerSupplierSupport.isRealCustomer(incomeTransaction.getEntity())) {
			EntityEDIFormat entityEDI = getEntityEDI(incomeTransaction.getEntity());
			if(invoiceAcceptor!= null && invoiceAcceptor.getSnapshot()!= null) {
				entityEDI.setAddress(invoiceAcceptor.getSnapshot());
			}

			result.setAcceptor(entityEDI);
		}
		result.setInvoiceNumber( invoiceNumber);

		result.setOriginator(getOriginator(m_orgContact,
				m_orgFile.getTaxRegistrationNumber(),
				m_orgFile.getSupplierGlobalLocationNumber()));
		fillByOrgContact( result);

		PDORef<SalesChannel> channel = incomeTransaction.getSalesChannel();
		if(channel != null) {
			fillBySalesChannel(result, channel.getObject());
			result.setSalesChannel(N4CoreHelper.nameFromDataObject(channel));
		}

		setRelatedResource((resourceName, type) -> result.setRelatedResource(resourceName),
				incomeTransaction.getRecordedFor(), false);

		if(incomeTransaction.getStaffAccount() != null) {
			result.setWaiterName( N4CoreHelper.nameFromDataObject(incomeTransaction.getStaffAccount()));
		}

		result.setNetAmount(incomeTransaction.getTotalNetAmount());
		result.setTotalAmount(incomeTransaction.getTotalGrossAmount());

		Money totalDiscounts = null;

		for (IncomeItem curItem : incomeTransaction.getItems()) {
			MergedIncomeItemData mergeData = curItem.getMergedItemData();
			if (mergeData != null) {
				boolean isIncluding = curItem.getIncludingTax();
				for (DiscountApplicationSnapshot curApplication : mergeData.getOrderDiscounts()) {
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					totalDiscounts = Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), totalDiscounts);
				}

				for (DiscountApplicationSnapshot curApplication : mergeData.getItemDiscounts()) {
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					totalDiscounts = Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), totalDiscounts);
				}
			}
		}

		result.setDiscount(totalDiscounts);

		DataMap<String, Money> foodNetAmountsByTax = new DataMap<>();
		DataMap<String, Money> taxFreeAmounts = new DataMap<>();
		Money taxFreeSum = getNetAmounts(incomeTransaction, foodNetAmountsByTax, taxFreeAmounts);

		DataList<SalesVoucherAdjustment> appliedVouchers;
		// Without pricing evaluation data there are no voucher adjustments, so the taxes get no
		// voucher annotations.
		if (incomeTransaction.getPricingEvaluationData() != null) {
			appliedVouchers = incomeTransaction.getPricingEvaluationData().getAppliedSalesVouchers();
		}
		else {
			appliedVouchers = new DataList<>();
		}

		// The transaction's own taxed net amounts are the basis when it has any; otherwise the
		// per-tax net amounts computed above are used.
		fillTaxes( result.getTaxes(),
					incomeTransaction.getTaxAmounts(),
					incomeTransaction.getTaxedNetAmounts().size() > 0 ? incomeTransaction.getTaxedNetAmounts(): foodNetAmountsByTax,
					taxFreeAmounts,
					appliedVouchers);

		if(Money.isNotZero(taxFreeSum)) {
			result.setTaxFreeAmount(taxFreeSum);
		}

		if (m_orderOfIncomeTransaction!= null) {
			result.setOrderNumber(m_orderOfIncomeTransaction.getNumber());
			result.setOrderDate(m_orderOfIncomeTransaction.getOrderDate());
		}

		if(incomeTransaction.getAlternativePayer()!= null){
			result.setAlternativePayer(getEntityEDI(incomeTransaction.getAlternativePayer()));
		}

		return result;
	}

	/**
	 * Every payment document starts with the organization identity and its invoice bank accounts.
	 */
	private PaymentDataEDIFormat generatePaymentDataEDI() {
		PaymentDataEDIFormat paymentData = new PaymentDataEDIFormat();
		fillByOrgContact(paymentData);
		return paymentData;
	}
	/**
	 * Builds the shared assembly slip header: current date, order number, the responsible
	 * contact's name as info, the related resource and the name of a real customer. The suffix is
	 * appended to the resource name as " - " plus the suffix, or it names the resource alone when
	 * there is none. Example: resource "T4" with suffix "X" gives "T4 - X".
	 */
	private static OrderAssemblySlipEDIFormat generateAssemblySlipEDI(Order order, String resourceSuffix) {
		OrderAssemblySlipEDIFormat orderAssemblySlip = new OrderAssemblySlipEDIFormat();
		orderAssemblySlip.setOrderDate(new DateTime());
		orderAssemblySlip.setOrderNumber(order.getNumber());
		if (order.getResponsibleContact() != null)
			orderAssemblySlip.setInfo(N4CoreHelper.nameFromDataObject(order.getResponsibleContact()));
		setRelatedResource((name, classType) -> {
			TimeBasedResourceEDIFormat resource = new TimeBasedResourceEDIFormat();
			resource.setName(resourceSuffix != null ? name + " - " + resourceSuffix : name);
			resource.setClassType(classType);
			orderAssemblySlip.setRelatedResource(resource);
		}, order.getRecordedFor(), true);
		// without a recorded resource the suffix alone names the resource
		if (orderAssemblySlip.getRelatedResource() == null && resourceSuffix != null) {
			TimeBasedResourceEDIFormat resource = new TimeBasedResourceEDIFormat();
			resource.setName(resourceSuffix);
			resource.setClassType(ResourceClassType.RESOURCE);
			orderAssemblySlip.setRelatedResource(resource);
		}
		if (UnknownCustomerSupplierSupport.isRealCustomer(order.getEntity()))
			orderAssemblySlip.setCustomerName(N4CoreHelper.nameFromDataObject(order.getEntity()));
		return orderAssemblySlip;
	}
	/**
	 * Copies only the header fields, so each slip gets its own groups, place and dispatch data;
	 * the related resource object is shared between the copies.
	 */
	private static OrderAssemblySlipEDIFormat copyAssemblySlipEDI(OrderAssemblySlipEDIFormat orderAssemblySlip) {
		OrderAssemblySlipEDIFormat copy = new OrderAssemblySlipEDIFormat();
		copy.setOrderDate(orderAssemblySlip.getOrderDate());
		copy.setOrderNumber(orderAssemblySlip.getOrderNumber());
		copy.setInfo(orderAssemblySlip.getInfo());
		copy.setRelatedResource(orderAssemblySlip.getRelatedResource());
		copy.setCustomerName(orderAssemblySlip.getCustomerName());
		return copy;
	}
	/**
	 * Assembly lines carry only name, ID, quantity, instructions, parent ID and lot, and no
	 * amounts.
	 */
	private static LineItemEDIFormat generateAssemblyLineItem(LineItem lineItem) {
		LineItemEDIFormat orderAssemblyLineItem = new LineItemEDIFormat();
		orderAssemblyLineItem.setName(lineItem.getName());
		orderAssemblyLineItem.setOrderItemID(lineItem.getID());
		orderAssemblyLineItem.setQuantity(lineItem.getQuantity());
		orderAssemblyLineItem.setSpecialInstructions(lineItem.getSpecialInstructions());
		if (lineItem.getDependsOn() != null)
			orderAssemblyLineItem.setDependsOnID(lineItem.getDependsOn().getID());
		orderAssemblyLineItem.setLot(getLotEDI(lineItem.getLot()));
		return orderAssemblyLineItem;
	}
	/**
	 * Lists each item followed by its options. An option with a default quantity is skipped when
	 * its quantity equals the default, which is scaled by the parent quantity for more than one
	 * piece. Example: default 1 with a parent of 2 pieces skips an option of 2 and prints an
	 * option of 3.
	 */
	private static LineItemGroupEDIFormat generateAssemblySlipGroup(List<LineItemCDO> items) {
		LineItemGroupEDIFormat group = new LineItemGroupEDIFormat();
		DataList<LineItemEDIFormat> lineItems = group.getLineItems();
		items.forEach(item -> {
			lineItems.push(generateAssemblyLineItem(item.getPdo()));
			item.getOptions().forEach(option -> {
				Quantity defaultOptionQuantity = option.getDefaultOptionQuantity();
				if (defaultOptionQuantity != null) {
					Quantity parentQuantity = item.getQuantity();
					// for several pieces of the parent item the default option quantity is scaled accordingly
					Quantity expectedQuantity = parentQuantity != null
							&& parentQuantity.getUnit() instanceof UnitOfQuantity
							&& parentQuantity.getValue().greaterThan(FixedPoint6.fromInt(1))
							? new Quantity<>(UnitOfQuantity.PIECES,
									defaultOptionQuantity.getValue().multiply(parentQuantity.getValue()))
							: defaultOptionQuantity;
					// options left at their default quantity are not printed
					if (expectedQuantity.compareTo(option.getQuantity()) == 0)
						return;
				}
				lineItems.push(generateAssemblyLineItem(option.getPdo()));
			});
		});
		return group;
	}
	/**
	 * Groups assembly items first by processing slot and then by line item group, in the order of
	 * those two lists. With both lists, a slot whose items all lack a group becomes one named
	 * group. Otherwise a named slot group holds named subgroups plus an unnamed one for ungrouped
	 * items. Items outside any known slot, or all items when both lists are empty, end in a final
	 * unnamed group.
	 */
	private static void fillGroup(DataList<BaseAssemblySlipLineItemGroupEDIFormat> groups, List<LineItemCDO> items,
			DataList<PDORef<Category>> slots, DataList<PDORef<Category>> lineItemGroups) {
		List<LineItemCDO> ungrouped;
		if (slots.size() > 0) {
			ungrouped = new ArrayList<>();
			Map<Object, List<LineItemCDO>> itemsBySlot = new HashMap<>();
			for (int i = 0; i < slots.size(); i++)
				itemsBySlot.put(slots.get(i).getRef(), new ArrayList<>());
			Map<Object, List<LineItemCDO>> itemsByGroup;
			if (lineItemGroups.size() > 0) {
				itemsByGroup = new HashMap<>();
				for (int i = 0; i < lineItemGroups.size(); i++)
					itemsByGroup.put(lineItemGroups.get(i).getRef(), new ArrayList<>());
			} else
				itemsByGroup = null;
			items.forEach(item -> {
				PDORef<?> slot = item.getProcessingSlot();
				List<LineItemCDO> target = slot != null ? itemsBySlot.get(slot.getRef()) : null;
				(target != null ? target : ungrouped).add(item);
			});
			for (int i = 0; i < slots.size(); i++) {
				PDORef<Category> slot = slots.get(i);
				List<LineItemCDO> slotItems = itemsBySlot.get(slot.getRef());
				if (slotItems.isEmpty())
					continue;
				String slotName = StringHelper.toUpperCaseAscii(N4CoreHelper.nameFromDataObject(slot));
				if (itemsByGroup == null) {
					LineItemGroupEDIFormat group = generateAssemblySlipGroup(slotItems);
					group.setName(slotName);
					groups.push(group);
					continue;
				}
				// The per-group lists are reused for each slot, so they are cleared first.
				itemsByGroup.values().forEach(List::clear);
				List<LineItemCDO> withoutGroup = null;
				for (LineItemCDO item : slotItems) {
					PDORef<?> lineItemGroup = item.getPdo().getLineItemGroup();
					List<LineItemCDO> target = lineItemGroup != null ? itemsByGroup.get(lineItemGroup.getRef()) : null;
					if (target == null) {
						if (withoutGroup == null)
							withoutGroup = new ArrayList<>();
						target = withoutGroup;
					}
					target.add(item);
				}
				if (withoutGroup != null && withoutGroup.size() == slotItems.size()) {
					// no item of this slot belongs to a line item group
					LineItemGroupEDIFormat group = generateAssemblySlipGroup(withoutGroup);
					group.setName(slotName);
					groups.push(group);
				} else {
					AssemblySlipLineItemSubGroupEDIFormat slotGroup = new AssemblySlipLineItemSubGroupEDIFormat();
					slotGroup.setName(slotName);
					groups.push(slotGroup);
					for (PDORef<Category> lineItemGroup : lineItemGroups) {
						List<LineItemCDO> groupItems = itemsByGroup.get(lineItemGroup.getRef());
						if (!groupItems.isEmpty()) {
							LineItemGroupEDIFormat subGroup = generateAssemblySlipGroup(groupItems);
							subGroup.setName(StringHelper.toUpperCaseAscii(N4CoreHelper.nameFromDataObject(lineItemGroup)));
							slotGroup.getSubGroups().push(subGroup);
						}
					}
					if (withoutGroup != null)
						slotGroup.getSubGroups().push(generateAssemblySlipGroup(withoutGroup));
				}
			}
		} else if (lineItemGroups.size() > 0) {
			ungrouped = new ArrayList<>();
			Map<Object, List<LineItemCDO>> itemsByGroup = new HashMap<>();
			for (int i = 0; i < lineItemGroups.size(); i++)
				itemsByGroup.put(lineItemGroups.get(i).getRef(), new ArrayList<>());
			items.forEach(item -> {
				PDORef<?> lineItemGroup = item.getPdo().getLineItemGroup();
				List<LineItemCDO> target = lineItemGroup != null ? itemsByGroup.get(lineItemGroup.getRef()) : null;
				(target != null ? target : ungrouped).add(item);
			});
			for (int i = 0; i < lineItemGroups.size(); i++) {
				PDORef<Category> lineItemGroup = lineItemGroups.get(i);
				List<LineItemCDO> groupItems = itemsByGroup.get(lineItemGroup.getRef());
				if (!groupItems.isEmpty()) {
					LineItemGroupEDIFormat group = generateAssemblySlipGroup(groupItems);
					group.setName(StringHelper.toUpperCaseAscii(N4CoreHelper.nameFromDataObject(lineItemGroup)));
					groups.push(group);
				}
			}
		} else
			ungrouped = new ArrayList<>(items);
		if (!ungrouped.isEmpty())
			groups.push(generateAssemblySlipGroup(ungrouped));
	}
	/**
	 * Splits the items of one assembly location into slips: one for items without delivery or
	 * pickup, then one per distinct pickup or delivery. Each slip is a header copy with the
	 * location name as place. Pickup slips add the code, pager, VIP and phone info; delivery slips
	 * add the address, time range and contact info.
	 */
	private static void fillAssemblies(List<OrderAssemblySlipEDIFormat> assemblies,
			List<LineItemCDO> of, OrderAssemblySlipEDIFormat orderAssemblySlip,
			DataList<PDORef<Category>> categories, DataList<PDORef<Category>> lineItemGroupCategories) {
		// The place name comes from the first item, so the list must be non-empty and its items
		// are expected to share one assembly location.
		PDORef<AssemblyLocation> assemblyLocation = of.get(0).getPdo().getAssemblyLocation();
		PlaceEDIFormat place = new PlaceEDIFormat();
		place.setName(N4CoreHelper.nameFromDataObject(assemblyLocation));
		Map<GoodsDispatch, List<LineItemCDO>> items = new HashMap<>();
		// distinct() drops repeated dispatch objects, and equal but separate dispatches are mapped
		// to the list already stored for an earlier equal key.
		of.stream().filter(mLineItem -> mLineItem.getPdo().getPickup() != null)
				.map(mLineItem -> mLineItem.getPdo().getPickup()).distinct().forEach(key -> {
					items.put(key,
							items.entrySet().stream().filter(
									isK -> isK.getKey() instanceof GoodsPickup
											&& OrderCDO.comparePickup(key, (GoodsPickup) isK.getKey()) == 0)
									.map(isM -> isM.getValue()).findAny()
									.orElse(new ArrayList<>()));
				});
		of.stream().filter(mLineItem -> mLineItem.getPdo().getDelivery() != null)
				.map(mLineItem -> mLineItem.getPdo().getDelivery()).distinct().forEach(key -> {
					items.put(key,
							items.entrySet().stream().filter(
									isK -> isK.getKey() instanceof GoodsDelivery
											&& OrderCDO.compareDelivery(key, (GoodsDelivery) isK.getKey()) == 0)
									.map(isM -> isM.getValue()).findAny()
									.orElse(new ArrayList<>()));
				});
		List<LineItemCDO> withoutDeliveryAndPickup = new ArrayList<>();
		of.forEach(entry -> {
			LineItem fromPDO = entry.getPdo();
			GoodsDispatch dispatch = fromPDO.getDelivery();
			if (dispatch == null)
				dispatch = fromPDO.getPickup();
			if (dispatch == null)
				withoutDeliveryAndPickup.add(entry);
			else
				items.get(dispatch).add(entry);
		});
		if (!withoutDeliveryAndPickup.isEmpty()) {
			OrderAssemblySlipEDIFormat tempOrderAssemblySlip = copyAssemblySlipEDI(
					orderAssemblySlip);
			tempOrderAssemblySlip.setPlace(place);
			assemblies.add(tempOrderAssemblySlip);
			fillGroup((DataList<BaseAssemblySlipLineItemGroupEDIFormat>) tempOrderAssemblySlip
					.getGroups(), withoutDeliveryAndPickup, categories,
					lineItemGroupCategories);
		}
		items.entrySet().forEach(entry -> {
			List<LineItemCDO> items1 = entry.getValue();
			if (items1.isEmpty())
				return;
			OrderAssemblySlipEDIFormat tempOrderAssemblySlip = copyAssemblySlipEDI(
					orderAssemblySlip);
			tempOrderAssemblySlip.setPlace(place);
			assemblies.add(tempOrderAssemblySlip);
			if (entry.getKey() instanceof GoodsPickup) {
				GoodsPickup pickup = (GoodsPickup) entry.getKey();
				tempOrderAssemblySlip.setPickupCode(pickup.getPickupCode());
				IndividualEntityRef individual = pickup.getCollector();
				if (individual != null) {
					if (individual.getPager() != null)
						tempOrderAssemblySlip.setPagerID(individual.getPager().getPhoneNumber());
					// The additional info is "VIP", the phone number, or both joined by "' ", as
					// in "VIP' " followed by the number.
					StringBuilder info = null;
					if(Boolean.TRUE.equals(ContactsHelper.hasVIPCategory(individual)))
						(info = new StringBuilder()).append("VIP");
					if (individual.getPhone() != null) {
						if (info == null)
							info = new StringBuilder();
						else
							info.append("' ");
						info.append(individual.getPhone().getPhoneNumber());
					}
					if (info != null)
						tempOrderAssemblySlip.setAdditionalCustomerInfo(info.toString());
				}
				if (pickup.getPickupTimeRange() != null) {
					tempOrderAssemblySlip.setSalesType(SalesType.PICKUP);
					tempOrderAssemblySlip.setTimeRange(pickup.getPickupTimeRange());
				}
			} else if (entry.getKey() instanceof GoodsDelivery) {
				GoodsDelivery delivery = (GoodsDelivery) entry.getKey();
				tempOrderAssemblySlip.setSalesType(SalesType.DELIVERY);
				if (delivery.getDeliveryTimeRange() != null)
					tempOrderAssemblySlip.setTimeRange(delivery.getDeliveryTimeRange());
				if (delivery.getDeliveryAddress() != null) {
					tempOrderAssemblySlip.setDeliveryAddress(getAddressEDI(delivery
							.getDeliveryAddress()));
				}
				ContactRef contact = delivery.getDeliveryContact();
				StringBuilder info = null;
				if (contact != null) {
					if(Boolean.TRUE.equals(ContactsHelper.hasVIPCategory(contact)))
						(info = new StringBuilder()).append("VIP");
					if (contact.getPhone() != null) {
						if (info == null)
							info = new StringBuilder();
						else
							info.append("' ");
						info.append(contact.getPhone().getPhoneNumber());
					}
					if (info != null)
						tempOrderAssemblySlip.setAdditionalCustomerInfo(info.toString());
				}
			}
			fillGroup((DataList<BaseAssemblySlipLineItemGroupEDIFormat>) tempOrderAssemblySlip.getGroups(),
					items1, categories, lineItemGroupCategories);
			// Equal dispatches share one list object, so clearing it here makes their later keys
			// skip as empty and the items print on one slip only.
			items1.clear();
		});
	}
	/**
	 * Builds a payment receipt for an order payment. It resets the per-document state, fills the
	 * organization header and channel data, and records the amounts and the truncated payment
	 * info. It then adds one outgoing invoice entry with the given number, the payment date and
	 * the same derived paid amount.
	 */
	public PaymentDataEDIFormat edi4RecordOrderPayment(Money price, Money payment,
			PaymentInfo plaTax, DateTime at, String transactionId, String number,
			PDORef<SalesChannel> chan) {
		m_lineItemAmounts = null;
		m_lineItemDiscounts = null;
		m_assemblyItemsList = new HashMap<>();
		// The paid amount is derived from payment and price with Money.subtractFrom. The payment
		// value itself is stored in the tip field, and the price as the total.
		Money paidAmount = Money.subtractFrom(payment, price);
		PaymentDataEDIFormat paymentDataTr = generatePaymentDataEDI();
		if (chan != null)
			fillBySalesChannel(paymentDataTr, chan.getObject());
		paymentDataTr.setPaidAmount(paidAmount);
		paymentDataTr.setTip(payment);
		paymentDataTr.setTotalAmount(price);
		paymentDataTr.setIsDebitTransaction(Boolean.FALSE);
		if (at == null) {
			at = new DateTime();
		}
		paymentDataTr.setPaymentDate(at);
		paymentDataTr.setPaymentInfo(truncateApplicationID(plaTax));
		paymentDataTr.setPaymentTransactionID(transactionId);
		PaidTransactionEDIFormat paidTransactioEDI = new PaidTransactionEDIFormat();
		paidTransactioEDI.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
		paidTransactioEDI.setTransactionNumber(number);
		paidTransactioEDI.setTransactionDate(paymentDataTr.getPaymentDate());
		paidTransactioEDI.setPaidAmount(paidAmount);
		paymentDataTr.getPaidTransactions().push(paidTransactioEDI);
		return paymentDataTr;
	}
	/**
	 * Same as the order payment receipt, but marked as a debit transaction, with an outgoing
	 * credit memo entry, and without sales channel data.
	 */
	public PaymentDataEDIFormat edi4RecordOrderRefundPayment(Money price, Money payment,
			PaymentInfo plaTax, DateTime at, String transactionId, String number) {
		m_lineItemAmounts = null;
		m_lineItemDiscounts = null;
		m_assemblyItemsList = new HashMap<String, List<LineItemCDO>>();
		Money paidAmount = Money.subtractFrom(payment, price);
		PaymentDataEDIFormat paymentDataTr = generatePaymentDataEDI();
		paymentDataTr.setPaidAmount(paidAmount);
		paymentDataTr.setTip(payment);
		paymentDataTr.setTotalAmount(price);
		paymentDataTr.setIsDebitTransaction(Boolean.TRUE);
		if (at == null) {
			at = new DateTime();
		}
		paymentDataTr.setPaymentDate(at);
		paymentDataTr.setPaymentInfo(truncateApplicationID(plaTax));
		paymentDataTr.setPaymentTransactionID(transactionId);
		PaidTransactionEDIFormat paidTransactioEDI = new PaidTransactionEDIFormat();
		paidTransactioEDI.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_CREDIT_MEMO);
		paidTransactioEDI.setTransactionNumber(number);
		paidTransactioEDI.setTransactionDate(paymentDataTr.getPaymentDate());
		paidTransactioEDI.setPaidAmount(paidAmount);
		paymentDataTr.getPaidTransactions().push(paidTransactioEDI);
		return paymentDataTr;
	}
	/**
	 * Like the other payment receipts, with the debit flag given by the caller. One paid
	 * transaction entry is added per payment item that points at an income transaction with
	 * display info; that entry takes its number and date from the display info and its amount from
	 * the payment item.
	 */
	public PaymentDataEDIFormat edi4RecordOrderChangePayment(Money price,
			Money payment, PaymentInfo plaTax, DateTime at, String transactionId,
			DataList<PaymentItem> paymentItems, boolean isDebit) {
		m_lineItemAmounts = null;
		m_lineItemDiscounts = null;
		m_assemblyItemsList = new HashMap<String, List<LineItemCDO>>();
		Money paidAmount = Money.subtractFrom(payment, price);
		PaymentDataEDIFormat paymentDataTr = generatePaymentDataEDI();
		paymentDataTr.setPaidAmount(paidAmount);
		paymentDataTr.setTip(payment);
		paymentDataTr.setTotalAmount(price);
		paymentDataTr.setIsDebitTransaction(isDebit);
		if (at == null) {
			at = new DateTime();
		}
		paymentDataTr.setPaymentDate(at);
		paymentDataTr.setPaymentInfo(truncateApplicationID(plaTax));
		paymentDataTr.setPaymentTransactionID(transactionId);
		paymentItems.forEach(paymentItem -> {
			PDORef<?> paidTransaction = paymentItem.getPaidTransaction();
			if (paidTransaction != null && paidTransaction.getDisplayInfo() != null
					&& IncomeTransaction.class.isAssignableFrom(paidTransaction.getTargetURI()
							.getPdoClass())) {
				IncomeTransactionDisplayInfo displayInfo = (IncomeTransactionDisplayInfo) paidTransaction
						.getDisplayInfo();
				PaidTransactionEDIFormat paidTransactioEDI = new PaidTransactionEDIFormat();
				paidTransactioEDI
						.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
				paidTransactioEDI.setTransactionNumber(displayInfo.getNumber());
				paidTransactioEDI.setTransactionDate(displayInfo
						.getTransactionDate());
				paidTransactioEDI.setPaidAmount(paymentItem.getAmount());
				paymentDataTr.getPaidTransactions().push(paidTransactioEDI);
			}
		});
		return paymentDataTr;
	}
	/**
	 * Delegates to the full method with the order's own values: total amount, net amount, tax-free
	 * amount, handled amount, tax amounts, net amounts, applicable sales vouchers and additional
	 * invoice information fill the positional parameters.
	 */
	public OrderEDIFormat edi4RecordOrderInvoice(OrderCDO mOrder, List<N4MergedLineItem> mergedLineItems, Money totalChange,
			Money tip, OrderAddress address, Quantity<UnitOfTime> pickupTime, PaymentInfo plaTax,
			DataList<PaymentOption> list, DateTime date, DataList<PriceAdjustmentApplication> priceAdjApps,
			Boolean requireCustomerInfo, Boolean totalBalance, Money customerBalance, String legalComment,
			boolean abrechnung, SalesVoucher salesVoucher, ContactBase customerForStatistics, EntityRef givenStatisticProduct) {
		Order order = mOrder.getPdo();
		return edi4RecordOrderInvoice(order, mOrder.getRootLineItems(),
				mergedLineItems, order.getTotalAmount(), order.getNetAmount(),
				order.getTaxFreeAmount(), order.getHandledAmount(), order.getTaxAmounts(),
				order.getNetAmounts(), totalChange, tip, address, pickupTime, plaTax, list, date,
				priceAdjApps, order.getApplicableSalesVouchers(), requireCustomerInfo, totalBalance, customerBalance, legalComment,
				abrechnung, salesVoucher, customerForStatistics, order.getAdditionalInvoiceInformation(), givenStatisticProduct);
	}

    /**
     * Builds a complete order invoice: it resets the per-document state, builds the header, and
     * adds line items and slots. It then adds order-level discounts, line totals, payment or
     * due-date data and voucher payments. The parameters are positional: mnyTax carries the net
     * total, mnyServiceCharge the tax-free total, taxes the tax amounts and einzelpreise the taxed
     * net amounts. With omitWhenEmpty set and no top-level lines, it returns null.
     */
    public OrderEDIFormat edi4RecordOrderInvoice(Order zeOrder,
                                                 DataList<LineItemCDO> dlLineItems,
                                                 List<N4MergedLineItem> mergedLineItems,
                                                 Money mnyItemTotal,
                                                 Money mnyTax,
                                                 Money mnyServiceCharge,
                                                 Money deposit,
                                                 DataMap<String, Money> taxes,
                                                 DataMap<String, Money> einzelpreise,
                                                 Money sumAmountPayable,
                                                 Money sumPaid,
                                                 OrderAddress orderAddress,
                                                 Quantity<UnitOfTime> dueTerm,
                                                 PaymentInfo paymentInfo,
                                                 DataList<PaymentOption> onDueDateOptions,
                                                 DateTime invoiceDate,
                                                 DataList<PriceAdjustmentApplication> priceAdjustmentApplications,
                                                 DataList<SalesVoucherAdjustment> svas,
                                                 Boolean entertainmentExpenseReceipt,
                                                 Boolean formalInvoice,
                                                 Money mnyTotalAmountValue,
                                                 String invoiceCode,
                                                 boolean omitWhenEmpty,
                                                 SalesVoucher voucherToPayWith,
                                                 ContactBase customer,
                                                 DataList<AdditionalInvoiceInformation> additionalInvoiceInformation,
                                                 EntityRef alternativePayer
    ) {
        m_lineItemAmounts = null;
        m_lineItemDiscounts = null;
        m_assemblyItemsList = new HashMap<>();

        // True when the order is invoiced in net amounts; line totals and order discounts then use
        // net values.
        boolean inclusiveTaxes = zeOrder.getInvoiceNetAmounts() != null ? zeOrder.getInvoiceNetAmounts() : false;

        Money mnyUeberzahlt = Money.subtractFrom(sumPaid, sumAmountPayable);

        OrderEDIFormat retval = generateOrderEDI(
                zeOrder,
                invoiceCode,
                orderAddress,
                invoiceDate,
                mnyItemTotal,
                mnyTax,
                mnyServiceCharge,
                taxes,
                einzelpreise,
                new DataMap<String, Money>(),
                svas,
                customer
        );

        if (additionalInvoiceInformation != null && additionalInvoiceInformation.size() > 0) {
            retval.getAdditionalInvoiceInformation().pushAll(additionalInvoiceInformation);
        }

        retval.setFormalInvoice(formalInvoice);
        retval.setEntertainmentExpenseReceipt(entertainmentExpenseReceipt);

        if (orderAddress != null) {
            retval.setInvoiceAddress(getPlaceEDI(orderAddress));
        }

        if (alternativePayer != null) {
            retval.setAlternativePayer(getEntityEDI(alternativePayer));
        }

        if (mergedLineItems == null) {
            // When the caller gives no merged items, they are built from the root line items,
            // honoring the merge-on-invoice setting.
            mergedLineItems = N4MergedLineItem.getMergedLineItems(dlLineItems, m_mergeItemsOnInvoice);
        }
        fillSlotsWithMergedLineItems(retval, mergedLineItems);

        // A separate delivery address is written only when there are no slots and the invoice
        // address text differs from the entity's own address.
        if ((retval.getSlots().size() == 0) && (orderAddress != null) && (zeOrder.getEntity().getAddress() != null)
                && (!orderAddress.getSnapshot().getFullAddress().equals(zeOrder.getEntity().getAddress().getFullAddress()))) {
            OrderAddress specialAddress = new OrderAddress();
            specialAddress.setSnapshot(zeOrder.getEntity().getAddress());
            retval.setDeliveryAddress(getPlaceEDI(specialAddress));
        }

        if (omitWhenEmpty && (retval.getLineItems().size() == 0)) {
            return null;
        }

        // Each applied order-level price adjustment with an amount becomes a named discount and
        // adds to the running discount total. The name comes from its promotion, or from its
        // reward's promotion.
        if (priceAdjustmentApplications != null) {
            for (PriceAdjustmentApplication zePAA : priceAdjustmentApplications) {
                if (Boolean.TRUE.equals(zePAA.getApplied()) && zePAA.getAmount() != null) {
                    DiscountEDIFormat newDiscount = new DiscountEDIFormat();

                    if (inclusiveTaxes) {
                        newDiscount.setNetDiscount(zePAA.getAmount().getNetAmount());
                    } else {
                        newDiscount.setGrossDiscount(zePAA.getAmount().getGrossAmount());
                    }

                    PriceAdjustmentAmount zeAmount = zePAA.getAmount();
                    m_lineItemDiscounts = Money.addTo(inclusiveTaxes ? zeAmount.getNetAmount() : zeAmount.getGrossAmount(), m_lineItemDiscounts);

                    DisplayInfo info = null;
                    if (zePAA.getPromotion() != null) {
                        info = zePAA.getPromotion().getDisplayInfo();
                    } else if ((zePAA.getReward() != null) && (zePAA.getReward().getPromotion() != null)) {
                        info = zePAA.getReward().getPromotion().getDisplayInfo();
                    }
                    if (info != null) {
                        newDiscount.setName(info.getName());
                    }

                    retval.getDiscounts().push(newDiscount);
                }
            }
        }

        if (inclusiveTaxes) {
            retval.setLineItemNetAmount(m_lineItemAmounts);
        } else {
            retval.setLineItemGrossAmount(m_lineItemAmounts);
        }
        retval.setDiscount(m_lineItemDiscounts);

        // A due term switches to invoice mode: a payable amount is set, a due date is set unless
        // the term is zero, and the due-date payment options are added unless escrow options were
        // added already. Without a due term, one payment entry with paid amount, tip, total and
        // truncated payment info is added.
        if (dueTerm != null) {
            retval.setPayableAmount(Money.addTo(sumPaid, Money.subtractFrom(mnyTotalAmountValue, Money.subtractFrom(deposit, mnyItemTotal))));

            if (!dueTerm.getValue().isZero()) {
                retval.setDueDate(retval.getInvoiceDate().addDuration(dueTerm));
            }

            if (onDueDateOptions != null && retval.getPaymentOptions().size() == 0)
                retval.getPaymentOptions().pushAll(onDueDateOptions);
        } else {
            PaymentDataEDIFormat payment = new PaymentDataEDIFormat();
            payment.setPaidAmount(mnyUeberzahlt);
            payment.setTip(sumPaid);
            payment.setPaymentInfo(truncateApplicationID(paymentInfo));
            payment.setTotalAmount(sumAmountPayable);

            if (!omitWhenEmpty) {
                // The payment date stays unset when omitWhenEmpty is true.
                payment.setPaymentDate(new DateTime());
            }

            retval.getPayments().push(payment);
        }

        fillSalesVouchers(retval.getVoucherPayments(), svas, retval.getInvoiceDate());
        if (voucherToPayWith != null) {
            fillSalesVoucherToPayWith(retval.getVoucherPayments(), voucherToPayWith, sumAmountPayable, retval.getInvoiceDate());
        }

        return retval;
    }

    /**
     * Builds a complete invoice from an income transaction. It sets the header, sorts the items by
     * sort key and places them into slots, then adds line totals and per-rule discounts with the
     * manual order discount last. Recorded payments follow by date. Finally it adds either one
     * payment entry or due-date data, and then the voucher payments.
     */
    public OrderEDIFormat edi4RecordPaymentIncomeTransaction(final IncomeTransaction incomeTransaction,
                                                             final Money totalPayable,
                                                             final Money totalPaid,
                                                             final OrderAddress deliveryAddressHM,
                                                             final PaymentTarget paymentTarget,
                                                             final PaymentInfo paymentInfo,
                                                             final DataList<PaymentOption> onDueDateOptions,
                                                             final DateTime invoiceDateTimeHM,
                                                             final Boolean entertainmentExpenseReceipt,
                                                             final Boolean formalInvoice,
                                                             final DataList<SalesVoucherAdjustment> svas,
                                                             final Money customCosts,
                                                             final String invoiceCode,
                                                             final boolean overridePaymentDate,
                                                             final SalesVoucher voucherToPayWith) {
        final Map<String, DiscountEDIFormat> allDiscountEDIs;
        final boolean inclusiveTaxes;
        final DataList<IncomeItem> allIncomeItems;

        m_lineItemAmounts = null;
        m_lineItemDiscounts = null;
        m_assemblyItemsList = new HashMap<>();

        final OrderEDIFormat retval = generateOrderEDI(
                incomeTransaction,
                invoiceCode,
                deliveryAddressHM,
                invoiceDateTimeHM
        );

        if (overridePaymentDate) {
            // With overridePaymentDate, the invoice date becomes the transaction's creation time
            // and the new payment entry gets no date.
            retval.setInvoiceDate(incomeTransaction.getCreatedOn());
        }

        retval.getAdditionalInvoiceInformation().pushAll(incomeTransaction.getAdditionalInvoiceInformation());

        retval.setFormalInvoice(formalInvoice);
        retval.setEntertainmentExpenseReceipt(entertainmentExpenseReceipt);

        if (deliveryAddressHM != null) {
            retval.setInvoiceAddress(getPlaceEDI(deliveryAddressHM));
        }

        allIncomeItems = new DataList<>(incomeTransaction.getItems());
        allIncomeItems.sort(
                (IncomeItem incomeItemA, IncomeItem incomeItemB) ->
                        StringHelper.ensureString(incomeItemA.getSortKey())
                                .compareTo(StringHelper.ensureString(incomeItemB.getSortKey()))
        );

        // A TreeMap keeps the per-rule discounts sorted by rule reference, which sets their order
        // on the invoice.
        allDiscountEDIs = new TreeMap<>();
        fillSlotsWithIncomeItems(
                retval,
                m_orderOfIncomeTransaction != null ? m_orderOfIncomeTransaction.getProcessingSlotStatus() : null,
                incomeTransaction.getLineItemReferences(),
                allIncomeItems,
                allDiscountEDIs
        );

        // The first sorted item decides whether the line totals are gross or net; an empty
        // transaction counts as gross.
        inclusiveTaxes = allIncomeItems.size() > 0 ? allIncomeItems.get(0).getIncludingTax() : true;
        if (inclusiveTaxes) {
            retval.setLineItemGrossAmount(m_lineItemAmounts);
        } else {
            retval.setLineItemNetAmount(m_lineItemAmounts);
        }
        retval.setDiscount(m_lineItemDiscounts);

        if (!allDiscountEDIs.isEmpty()) {
            DiscountEDIFormat manualOrderDiscount;

            // the manual order discount is always listed last
            manualOrderDiscount = allDiscountEDIs.remove("manualOrderDiscount_2384099342175264676");
            retval.getDiscounts().pushAll(allDiscountEDIs.values());
            if (manualOrderDiscount != null) {
                retval.getDiscounts().push(manualOrderDiscount);
            }
        }

        // Each recorded payment shows its method and amount, plus the date and tip read from its
        // transaction's display info. Its total is the tip plus the amount. Payments are sorted by
        // date, with undated ones first.
        retval.getPayments().pushAll(incomeTransaction.getPayments().stream()
                .map(payment -> {
                    final PaymentDataEDIFormat paymentDataEDIFormat;

                    paymentDataEDIFormat = new PaymentDataEDIFormat();
                    paymentDataEDIFormat.setPaymentInfo(new PaymentInfo(payment.getPaymentMethod()));
                    paymentDataEDIFormat.setPaidAmount(payment.getAmount());

                    if (payment.getTransaction() != null) {
                        final DisplayInfo displayInfo = payment.getTransaction().getBaseDisplayInfo();

                        paymentDataEDIFormat.setPaymentDate((DateTime) PathSelector.select(displayInfo, "transactionDate"));
                        paymentDataEDIFormat.setTip((Money) PathSelector.select(displayInfo, "tip"));
                    }
                    paymentDataEDIFormat.setTotalAmount(Money.addTo(paymentDataEDIFormat.getTip(), payment.getAmount()));

                    return paymentDataEDIFormat;
                })
                .sorted((paymentDataEDIFormatA, paymentDataEDIFormatB) -> {
                    DateTime dateTimeA;
                    DateTime dateTimeB;

                    dateTimeA = paymentDataEDIFormatA.getPaymentDate();
                    dateTimeB = paymentDataEDIFormatB.getPaymentDate();
                    if (dateTimeA == null) {
                        return dateTimeB == null ? 0 : -1; // null == null || null < !null
                    }
                    if (dateTimeB == null) {
                        return 1; // !null > null
                    }

                    return dateTimeA.compareTo(dateTimeB);
                })
                .collect(Collectors.toList())
        );

        if ((paymentTarget == null) || (!PaymentTargetType.ON_DUEDATE.equals(paymentTarget.getType()))) {
            // no due date -> one payment with totalPaid

            final PaymentDataEDIFormat zePayment;

            zePayment = new PaymentDataEDIFormat();
            zePayment.setTip(totalPaid);
            zePayment.setPaymentInfo(truncateApplicationID(paymentInfo));
            zePayment.setTotalAmount(totalPayable);
            zePayment.setPaidAmount(Money.subtractFrom(totalPaid, totalPayable));

            if (!overridePaymentDate) {
                zePayment.setPaymentDate(new DateTime());
            }

            retval.getPayments().push(zePayment);
        } else {
            // use due date
            if (incomeTransaction.getDue() != null) {
                // The payable amount is the transaction's due amount. The due date adds the
                // payment target duration to the invoice date, or equals the invoice date when
                // there is no duration.
                retval.setPayableAmount(incomeTransaction.getDue().getAmount());
            }

            DateTime invoiceDate = retval.getInvoiceDate();
            retval.setDueDate(paymentTarget.getDuration() != null ? invoiceDate.addDuration(paymentTarget.getDuration()) : invoiceDate);

            if (onDueDateOptions != null) {
                retval.getPaymentOptions().pushAll(onDueDateOptions);
            }
        }

        fillSalesVouchers(retval.getVoucherPayments(), svas, retval.getInvoiceDate());
        if (voucherToPayWith != null) {
            fillSalesVoucherToPayWith(retval.getVoucherPayments(), voucherToPayWith, totalPayable, retval.getInvoiceDate());
        }

        return retval;
    }

    /**
     * Generates the assembly slip EDIs for the root line items of the order.
     */
    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrder(final OrderCDO order,
                                                                final String zaaTemplateIdNormal,
                                                                final String zaaTemplateIdTakeAway) {
        // Print reason 0 for all root line items, without a processing slot, so items already
        // printed are left out.
        return assemblyEDIFromOrder(order, zaaTemplateIdNormal, zaaTemplateIdTakeAway, order.getRootLineItems(), null, null, 0);
    }

    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrder(final OrderCDO order,
                                                                final String zaaTemplateIdNormal,
                                                                final String zaaTemplateIdTakeAway,
                                                                final PDORef<Category> processingSlot) {
        // Print reason 0; items of the given processing slot are included even when they have been
        // printed already.
        return assemblyEDIFromOrder(order, zaaTemplateIdNormal, zaaTemplateIdTakeAway, order.getRootLineItems(), processingSlot, null, 0);
    }

    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrderForReprint(final OrderCDO order,
                                                                          final String zaaTemplateIdNormal,
                                                                          final String zaaTemplateIdTakeAway,
                                                                          final List<PDORef<AssemblyLocation>> listOfAssemblyLocations) {
        // Print reason 2: reprints items that already have an assembly slip, limited to the given
        // locations.
        return assemblyEDIFromOrder(order, zaaTemplateIdNormal, zaaTemplateIdTakeAway, order.getRootLineItems(), null, listOfAssemblyLocations, 2);
    }

    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrderForVoid(final OrderCDO order,
                                                                       final String zaaTemplateIdNormal,
                                                                       final String zaaTemplateIdTakeAway,
                                                                       final List<LineItemCDO> canceledItems) {
        // Print reason 1 for the given cancelled items, or for all root items when none are given.
        return assemblyEDIFromOrder(
                order,
                zaaTemplateIdNormal,
                zaaTemplateIdTakeAway,
                canceledItems != null ? new DataList<>(canceledItems) : order.getRootLineItems(),
                null,
                null,
                1
        );
    }

    /**
     * Returns true as soon as two items used for a new slip differ in their takeaway flag; a null
     * flag counts as not takeaway. With zero or one qualifying item, or when all are alike, it
     * returns false.
     */
    public boolean hasTakeAwayAndInhouseItems(final OrderCDO order,
                                              final PDORef<Category> processingSlot) {
        LineItem lineItem;
        Boolean bTakeAway = null;

        for (final LineItemCDO lineItemCDO : order.getRootLineItems()) {
            if (!checkIfUseForAssemblySlip(lineItemCDO, true, processingSlot, null, 0, null)) {
                continue;
            }
            lineItem = lineItemCDO.getPdo();
            boolean bLocalTakeAway = Boolean.TRUE.equals(lineItem.getIsTakeAway());
            if (bTakeAway == null) {
                bTakeAway = bLocalTakeAway ? Boolean.TRUE : Boolean.FALSE;
            } else if (bTakeAway != bLocalTakeAway) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reprint version of the same check, limited to the given locations.
     */
    public boolean hasTakeAwayAndInhouseItemsForReprint(final OrderCDO order,
                                                        final List<PDORef<AssemblyLocation>> listOfAssemblyLocations) {
        LineItem lineItem;
        Boolean bTakeAway = null;

        for (final LineItemCDO lineItemCDO : order.getRootLineItems()) {
            if (!checkIfUseForAssemblySlip(lineItemCDO, true, null, listOfAssemblyLocations, 2, null)) {
                continue;
            }
            lineItem = lineItemCDO.getPdo();
            boolean bLocalTakeAway = Boolean.TRUE.equals(lineItem.getIsTakeAway());
            if (bTakeAway == null) {
                bTakeAway = bLocalTakeAway ? Boolean.TRUE : Boolean.FALSE;
            } else if (bTakeAway != bLocalTakeAway) {
                return true;
            }
        }

        return false;
    }

    /**
     * Void version of the same check. The list is always treated as root items, so items are
     * judged by their status.
     */
    public boolean hasTakeAwayAndInhouseItemsForVoid(final OrderCDO order,
                                                     final List<LineItemCDO> canceledItems) {
        LineItem lineItem;
        Boolean bTakeAway = null;

        for (final LineItemCDO lineItemCDO : canceledItems != null ? canceledItems : order.getRootLineItems()) {
            if (!checkIfUseForAssemblySlip(lineItemCDO, true, null, null, 1, null)) {
                continue;
            }
            lineItem = lineItemCDO.getPdo();
            boolean bLocalTakeAway = Boolean.TRUE.equals(lineItem.getIsTakeAway());
            if (bTakeAway == null) {
                bTakeAway = bLocalTakeAway ? Boolean.TRUE : Boolean.FALSE;
            } else if (bTakeAway != bLocalTakeAway) {
                return true;
            }
        }

        return false;
    }

    /**
     * Generates assembly slips, grouped by assembly location.
     *
     * @param order                   The order in which the items reside.
     * @param zaaTemplateIdNormal     Template used for normal assembly slips.
     * @param zaaTemplateIdTakeAway   Template used for take away assembly slips.
     * @param allLineItems            The line items to consider.
     * @param processingSlot          The processing slot whose already printed items are used again (print reason 0 only).
     * @param listOfAssemblyLocations The assembly locations to limit a reprint to (print reason 2 only).
     * @param iPrintReason            0 = print, 1 = void, 2 = reprint.
     * @return The EDIs to write assembly slips.
     */
    private List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrder(final OrderCDO order,
                                                                final String zaaTemplateIdNormal,
                                                                final String zaaTemplateIdTakeAway,
                                                                final DataList<LineItemCDO> allLineItems,
                                                                final PDORef<Category> processingSlot,
                                                                final List<PDORef<AssemblyLocation>> listOfAssemblyLocations,
                                                                final int iPrintReason) {
        final Map<String, List<LineItemCDO>> assemblyData;
        final Map<String, String> generatedLineItemKeys;
        final boolean bIsRootLineItems;

        final OrderAssemblySlipEDIFormat edFormatNormal;
        final OrderAssemblySlipEDIFormat edFormatTakeAway;
        final List<N4ClientAssemblySlipEDIs> retval;
        final DataList<LineItemCDO> sortedLineItems;

        assemblyData = new HashMap<>();
        // This is an identity comparison: only the very list returned by getRootLineItems counts
        // as root items, so a copy such as the void list is treated as non-root.
        bIsRootLineItems = (allLineItems == order.getRootLineItems());
        generatedLineItemKeys = new HashMap<>();

        if (bIsRootLineItems) {
            Order orderPdo = order.getPdo();
            // The key iterator is seeded with the order's upper key, or "0" when that key is
            // empty, and only root items without a persistent key get a generated key.
            final Base62HeadTailIterator idIterator = new Base62HeadTailIterator(StringHelper.ensureString(orderPdo.getUpperPkey(), "0"));
            order.getLineItems().forEach((lineItem) -> {
                LineItem lineItemPdo;

                lineItemPdo = lineItem.getPdo();
                if ((lineItemPdo.getDependsOn() == null) && StringHelper.isEmpty(lineItemPdo.getPkey())) {
                    // items without a key get one after the order's upper key for sorting
                    generatedLineItemKeys.put(lineItemPdo.getID(), idIterator.next());
                }
            });
        }

        sortedLineItems = new DataList<>(allLineItems);
        // Items are ordered by persistent key, then by generated key, then by the empty string,
        // which sorts before any other key.
        sortedLineItems.sort((LineItemCDO liCDOA, LineItemCDO liCDOB) -> {
            final LineItem liA;
            final LineItem liB;
            String keyA;
            String keyB;

            liA = liCDOA.getPdo();
            liB = liCDOB.getPdo();

            keyA = liA.getPkey();
            if (StringHelper.isEmpty(keyA)) {
                keyA = generatedLineItemKeys.get(liA.getID());
                if (keyA == null) {
                    keyA = "";
                }
            }

            keyB = liB.getPkey();
            if (StringHelper.isEmpty(keyB)) {
                keyB = generatedLineItemKeys.get(liB.getID());
                if (keyB == null) {
                    keyB = "";
                }
            }

            return keyA.compareTo(keyB);
        });

        final StringBuilder sbAssemblyLocationRef = new StringBuilder();
        sortedLineItems.forEach(liCDO -> {
            // The holder receives the assembly location key of each used item, and that key
            // selects the item's list.
            if (checkIfUseForAssemblySlip(liCDO, bIsRootLineItems, processingSlot, listOfAssemblyLocations, iPrintReason, sbAssemblyLocationRef)) {
                List<LineItemCDO> items;

                final String slip = sbAssemblyLocationRef.toString();

                items = assemblyData.get(slip);
                if (items == null) {
                    assemblyData.put(slip, (items = new ArrayList<>()));
                }
                if (iPrintReason == 2) {
                    // keep the items sorted by assembly slip and key, so they can be split per assembly slip below
                    int nInsert = java.util.Collections.binarySearch(items, liCDO, (itemA, itemB) -> {
                        LineItem liA = itemA.getPdo();
                        LineItem liB = itemB.getPdo();
                        int n = liA.getAssemblySlip().getRef().compareTo(liB.getAssemblySlip().getRef());
                        if (n == 0) {
                            n = StringHelper.ensureString(liA.getPkey()).compareTo(StringHelper.ensureString(liB.getPkey()));
                        }
                        return n;
                    });
                    // A negative result is minus the insertion point minus one and is turned back
                    // into the insertion point. Example: -3 means insert at index 2. An item found
                    // with equal slip and key is not added again.
                    if (nInsert < 0) {
                        nInsert = -(nInsert + 1);
                        items.add(nInsert, liCDO);
                    }
                } else {
                    items.add(liCDO);
                }
            }
        });

        // When no item is used there are no slips at all.
        if (assemblyData.isEmpty()) {
            return java.util.Collections.emptyList();
        }

        // The template IDs are passed as resource suffixes of the normal and the takeaway headers.
        edFormatNormal = generateAssemblySlipEDI(order.getPdo(), zaaTemplateIdNormal);
        edFormatTakeAway = generateAssemblySlipEDI(order.getPdo(), zaaTemplateIdTakeAway);

        final PDORef<Order> orderReference;

        orderReference = order.getPdo().getDOReference(false);
        retval = new ArrayList<>(assemblyData.size());

        if (iPrintReason == 2) {
            // split (see above)
            assemblyData.entrySet().forEach(entry -> {
                List<LineItemCDO> list;
                List<LineItemCDO> entryVal;

                list = new ArrayList<>();

                entryVal = entry.getValue();
                int nLen = entryVal.size();
                String prevAssSlip = null;
                // The sorted list is cut whenever the assembly slip reference changes, giving one
                // print job per slip. Example: slips A, A, B produce jobs [A, A] and [B].
                for (int e = 0; e < nLen; ++e) {
                    final LineItemCDO liCDO = entryVal.get(e);
                    String liAssSlip = liCDO.getPdo().getAssemblySlip().getRef();
                    if ((prevAssSlip != null && !prevAssSlip.equals(liAssSlip))) {
                        // print job for prevAssSlip needed!
                        addClientAssemblySlipEDIs(order, orderReference, entry.getKey(), list, edFormatNormal,
                                edFormatTakeAway, retval);
                        list = new ArrayList<>();
                    }
                    prevAssSlip = liAssSlip;
                    list.add(liCDO);
                }
                addClientAssemblySlipEDIs(order, orderReference, entry.getKey(), list, edFormatNormal, edFormatTakeAway, retval);
            });
        } else {
            assemblyData.entrySet()
                    .forEach(entry -> addClientAssemblySlipEDIs(order, orderReference, entry.getKey(), entry.getValue(),
                            edFormatNormal, edFormatTakeAway, retval));
        }

        return retval;
    }

    /**
     * Checks whether the specified line item is used for assembly slip generation. Cancelled and refund items are
     * never used; the other conditions depend on the print reason. A used item also needs an assembly location,
     * either its own or the temporary print assembly location.
     *
     * @param lineItem                the line item to check.
     * @param rootLineItem            whether the checked items are the root line items of the order.
     * @param processingSlot          processing slot whose already printed items are used again (print reason 0 only).
     * @param listOfAssemblyLocations assembly locations to limit a reprint to (print reason 2 only).
     * @param printReason             0 = print, 1 = void, 2 = reprint.
     * @param assemblyLocationHolder  receives the reference of the assembly location if the item is used; may be null.
     * @return true if the item is used for an assembly slip.
     */
    private boolean checkIfUseForAssemblySlip(final LineItemCDO lineItem,
                                              final boolean rootLineItem,
                                              final PDORef<Category> processingSlot,
                                              final List<PDORef<AssemblyLocation>> listOfAssemblyLocations,
                                              final int printReason,
                                              final StringBuilder assemblyLocationHolder) {
        final LineItem lineItemPdo;

        final JobStatusType status;
        final boolean canceled;
        final PDORef<AssemblyLocation> zaLocationRef;
        String assemblyLocationRef;

        boolean use;

        lineItemPdo = lineItem.getPdo();

        status = StatusHelper.toStatusType(lineItemPdo.getStatus());
        zaLocationRef = lineItemPdo.getAssemblyLocation();

        switch (printReason) {
            case 0: {
                // assembly slip printing: already printed items are only used again for the given processing slot
                canceled = JobStatusType.CANCELLED == status;

                use = !canceled
                        && ((processingSlot != null && processingSlot.looseEquals(lineItem.getProcessingSlot()))
                        || lineItemPdo.getAssemblySlip() == null);
            }
            break;
            case 1: {
                // void assembly slip printing
                canceled = JobStatusType.CANCELLED == status;

                if (rootLineItem) {
                    // root items are checked by status only, the assembly slip reference is not relevant
                    use = !canceled && JobStatusType.COMPLETED != status && JobStatusType.PLANNED != status;
                } else {
                    use = lineItemPdo.getAssemblySlip() != null;
                }
            }
            break;
            case 2: {
                // re-print assembly slip printing
                canceled = JobStatusType.CANCELLED == status;

                use = !canceled && (lineItemPdo.getAssemblySlip() != null);
                if (use && listOfAssemblyLocations != null && !listOfAssemblyLocations.isEmpty()) {
                    if (zaLocationRef == null) {
                        // An item without its own location is reprinted when any of the given
                        // locations is a transient object.
                        use = listOfAssemblyLocations.stream().anyMatch(zaLocRef -> (zaLocRef.getObject() != null
                                && ObjectState.TRANSIENT == zaLocRef.getObject().getObjectState()));
                    } else {
                        final String strZaRef = zaLocationRef.getID();
                        use = listOfAssemblyLocations.stream().anyMatch(zaLocRef -> strZaRef.equals(zaLocRef.getID()));
                    }
                }
            }
            break;
            default: {
                use = false;
            }
        }

        if (use) {
            // Refund lines never get assembly slips, whatever the print reason.
            use = LineItemType.REFUND != lineItemPdo.getType();
        }
        if (use) {
            assemblyLocationRef = null;
            if (zaLocationRef != null) {
                assemblyLocationRef = zaLocationRef.getRef();
            } else if (m_enableAssemblySlipPrinting && m_temporayPrintAssemblyLocation != null
                    && (!m_registerAssemblyConfigOnlyBTO || lineItem.isBTOItem())) {
                // derive from the temporary print assembly location
                assemblyLocationRef = "transientAssemblyLocation";
            }
            if (assemblyLocationRef != null) {
                if (assemblyLocationHolder != null) {
                    // The holder is overwritten completely, so one builder can be reused across
                    // items.
                    assemblyLocationHolder.replace(0, assemblyLocationHolder.length(), assemblyLocationRef);
                }
                return true;
            }
        }

        return false;
    }

	/**
	 * Builds the assembly slip EDIs for the given line items, split into takeaway and other items.
	 *
	 * @param clientEDIs list to which the created {@link N4ClientAssemblySlipEDIs} are added
	 */
	private void addClientAssemblySlipEDIs(OrderCDO orderCDO, PDORef<Order> orderRef, String key, List<LineItemCDO> lineItems, OrderAssemblySlipEDIFormat standardStyle, OrderAssemblySlipEDIFormat takeOutStyle, List<N4ClientAssemblySlipEDIs> clientEDIs) {

		List<OrderAssemblySlipEDIFormat> generalEDIs = new ArrayList<OrderAssemblySlipEDIFormat>();

		// Build lists of takeaway and non-takeaway assembly slips
		List<LineItemCDO> takeAwayItems = lineItems.stream()
				.filter(item -> Boolean.TRUE.equals(item.getPdo().getIsTakeAway()))
				.collect(Collectors.toList());

		List<OrderAssemblySlipEDIFormat> takeAwayEDIs;
		// Without takeaway items, all slips go into the general list. With any takeaway item, the
		// slips for the takeaway items and for the remaining items both go into one list flagged
		// as takeaway; the remaining items use the standard style.
		if (takeAwayItems.isEmpty()) {
			fillAssemblies(generalEDIs, lineItems, standardStyle, orderCDO.getCourses(), orderCDO.getSeats());
			takeAwayEDIs = Collections.emptyList();
		} else {
			takeAwayEDIs = new ArrayList<OrderAssemblySlipEDIFormat>();

			fillAssemblies(takeAwayEDIs, takeAwayItems, takeOutStyle, orderCDO.getCourses(), orderCDO.getSeats());

			if (takeAwayItems.size() < lineItems.size()) {
				List<LineItemCDO> itemsWithoutTakeUp = new ArrayList<LineItemCDO>(lineItems);
				itemsWithoutTakeUp.removeAll(takeAwayItems);

				fillAssemblies(takeAwayEDIs, itemsWithoutTakeUp, standardStyle, orderCDO.getCourses(), orderCDO.getSeats());
			}
		}

		if (!takeAwayEDIs.isEmpty() || !generalEDIs.isEmpty()) {
			PDORef<AssemblyLocation> assemblyLocation = null;
			// The transient key maps back to the temporary location's reference, and any other key
			// is parsed back into a reference with PDORef.fromURI.
			if ("transientAssemblyLocation".equals(key))
			{
				assemblyLocation = m_temporayPrintAssemblyLocation.getDOReference(true);
			} else {
				assemblyLocation = (PDORef<AssemblyLocation>) PDORef.fromURI(key);
			}
			if (!generalEDIs.isEmpty()) {
				clientEDIs.add(new N4ClientAssemblySlipEDIs(orderRef, assemblyLocation,generalEDIs, false));
			}
			if (!takeAwayEDIs.isEmpty()) {
				clientEDIs.add(new N4ClientAssemblySlipEDIs(orderRef, assemblyLocation,takeAwayEDIs, true));
			}
		}
	}

	/**
	 * Builds one pickup slip per given pickup, listing the root items whose pickup equals it. An
	 * empty pickup list returns an empty list.
	 */
	public List<PickupSlipEDIFormat> pickupSlipsFromRootLineItems(OrderCDO orderCDO, List<GoodsPickup> pickups, ServiceLocation serviceLocation) {
		if (pickups.isEmpty())
		{
			return Collections.emptyList();
		}

		List<PickupSlipEDIFormat> result = new ArrayList<PickupSlipEDIFormat>(pickups.size());
		for (GoodsPickup pickupInfo : pickups) {
			// Build the pickup ID from a CRC32 checksum of the pickup object ID, zero padding and the pickup code.
			String pickupCode = pickupInfo.getPickupCode();
			final Checksum crc32 = new CRC32();
			crc32.update(pickupInfo.getPickupObjectID().getBytes(), 0, pickupInfo.getPickupObjectID().length());

			final StringBuilder pickupIDBuffer = new StringBuilder(13);

			pickupIDBuffer.append('0');
			pickupIDBuffer.append(Long.toHexString(crc32.getValue()));

			// The ID is a '0', the hex CRC32 of the pickup object ID, zero padding, and then the
			// pickup code, filled up to 13 characters. Example: a 7-character hex value and the
			// code "1234" give 1 + 7 + 1 padding + 4 = 13. When the parts are longer, there is no
			// padding and the ID exceeds 13.
			int usedLength = pickupIDBuffer.length();
			int unusedLength = 13 - (pickupCode.length() + usedLength);
			for (int iLoop = unusedLength; iLoop > 0; iLoop--) {
				pickupIDBuffer.append('0');
			}

			pickupIDBuffer.append(pickupCode);

			DataList<LineItemCDO> lineItems = new DataList<LineItemCDO>();

			for (LineItemCDO lineItemCDO : orderCDO.getRootLineItems()) {
				GoodsPickup pickup = lineItemCDO.getPdo().getPickup();
				if ((pickup == null) || !OrderCDO.equalsPickup(pickup, pickupInfo))
					continue;

				lineItems.push(lineItemCDO);
			}

			result.add(generatePickupSlipEDI(pickupInfo, pickupIDBuffer.toString(), orderCDO, lineItems, serviceLocation));
		}
		return result;
	}

	/**
	 * Uses the display name of the line item's resource as title and its gross price per unit as
	 * value.
	 */
	public SalesVoucherEDIFormat generateSalesVoucherEDI(LineItemCDO lineItemCDO, QuantityBasedResource rgThis, String sObjectID, ServiceLocation serviceLocation) {
		LineItem item = lineItemCDO.getPdo();
		return generateSalesVoucherEDI(item.getResource().getDisplayInfo().getName(), item.getGrossPricePerUnit(), rgThis, sObjectID, serviceLocation);
	}

	/**
	 * Uses the merged item's resource name and price per unit; the item must have merged data.
	 */
	public SalesVoucherEDIFormat generateSalesVoucherEDI(IncomeItem parentItemPDO, QuantityBasedResource rgThis, String sObjectID, ServiceLocation serviceLocation) {
		MergedIncomeItemData mergedItemData = parentItemPDO.getMergedItemData();
		return generateSalesVoucherEDI(mergedItemData.getResource().getDisplayInfo().getName(), mergedItemData.getPricePerUnit(), rgThis, sObjectID, serviceLocation);
	}

	/**
	 * Uses the refund gift card's name as title and the given amount as value.
	 */
	public SalesVoucherEDIFormat generateRefundGiftCardSalesVoucherEDI(QuantityBasedResource refundGiftCard, Money voucherAmount, String objectID, ServiceLocation serviceLocation) {
		return generateSalesVoucherEDI(refundGiftCard.getName(), voucherAmount, refundGiftCard, objectID, serviceLocation);
	}

	/**
	 * Builds a voucher print: initial value and balance equal the given price, the barcode comes
	 * from the object ID, the issue date is now, the expiry is three years ahead, and the identity
	 * image is the resource's first one. Product vouchers add quantity, unit price and resource
	 * from the first source material, and category vouchers add the category name. Any other type
	 * returns null before location and organization are filled.
	 */
	private SalesVoucherEDIFormat generateSalesVoucherEDI(String itemTitle, Money grossPricePerUnit, QuantityBasedResource rgThis, String sObjectID, ServiceLocation serviceLocation) {
		SalesVoucherEDIFormat salesVoucherEDI = new SalesVoucherEDIFormat();
		salesVoucherEDI.setInitialValue(grossPricePerUnit);
		salesVoucherEDI.setValueBalance(salesVoucherEDI.getInitialValue());
		salesVoucherEDI.setObjectID(sObjectID);
		// set the barcode image for the voucher ID
		salesVoucherEDI.setBarCode(getBarcodeImage(salesVoucherEDI.getObjectID()));
		salesVoucherEDI.setTitle(itemTitle);
		salesVoucherEDI.setIssueDate(new DateTime());

		// set three years from now as default
		Calendar expDate = Calendar.getInstance();
		expDate.add(Calendar.YEAR, 3);
		salesVoucherEDI.setExpirationDate(DateTime.fromCalendar(expDate));

		PDORef pdoImage = null;
		if(rgThis.getIdentityImages().size() > 0) {
			pdoImage = (PDORef) rgThis.getIdentityImages().get(0);
		}

		if (pdoImage != null) {
			EDIImage image = new EDIImage();
			image.setImageURI("image:" + N4Environment.getCurrentOrganizationContext() + "-" + pdoImage.getID());
			salesVoucherEDI.setIdentityImage(image);
		}

		switch (rgThis.getType()) {
			case PRODUCT_VOUCHER:
				salesVoucherEDI.setType(SalesVoucherType.PRODUCT_VOUCHER);
				SourceMaterial sourceMaterial = rgThis.getSourceMaterials().getFirstValue();
				salesVoucherEDI.setInitialQuantity(sourceMaterial.getQuantity());
				salesVoucherEDI.setQuantityBalance(salesVoucherEDI.getInitialQuantity());
				ResourceRef resourceRef = (ResourceRef) sourceMaterial.getResource();
				salesVoucherEDI.setPricePerUnit(resourceRef.getPricePerUnit());
				salesVoucherEDI.setPriceIsGross(resourceRef.getPriceIsGross());
				salesVoucherEDI.setUnit(resourceRef.getUnit());
				salesVoucherEDI.getResources().push(resourceRef.getResource().getDisplayInfo().getName());
				break;
			case CATEGORY_VOUCHER:
				salesVoucherEDI.setType(SalesVoucherType.CATEGORY_VOUCHER);
				CategoryResourceRef categoryResourceRef = (CategoryResourceRef) rgThis.getSourceMaterials().getFirstValue().getResource();
				salesVoucherEDI.getResources().push(categoryResourceRef.getResource().getDisplayInfo().getName());
				break;
			case GIFT_CARD:
				salesVoucherEDI.setType(SalesVoucherType.GIFT_CARD);
				break;
			default:
				// not a voucher type
				return null;
		}

		// The organization fill runs after the location fill, so an organization identity image
		// replaces a location logo.
		fillByServiceLocation(salesVoucherEDI, serviceLocation);
		fillByOrgContact(salesVoucherEDI);
		return salesVoucherEDI;
	}

	/**
	 * Builds a reward print from a loyalty program. A reward without an issue date gets now as
	 * issue date and an expiry six months ahead; otherwise its own dates are used. The title and
	 * the loyalty program name both come from the program's display info.
	 */
	public RewardEDIFormat generateRewardEDI(LoyaltyReward loyaltyReward, String sObjectID, PDORef<LoyaltyProgramPromotion> programRef) {
		LoyaltyProgramPromotionDisplayInfo loyaltyProgramDisplayInfo = (LoyaltyProgramPromotionDisplayInfo) programRef.getDisplayInfo();
		RewardEDIFormat rewardEDI = new RewardEDIFormat();

		rewardEDI.setObjectID(sObjectID);
		rewardEDI.setBarCode(getBarcodeImage(rewardEDI.getObjectID()));

		if (loyaltyReward.getIssueDate() == null) {
			rewardEDI.setIssueDate(new DateTime());

			// set six months from now as default
			Calendar expirationDate = Calendar.getInstance();
			expirationDate.add(Calendar.MONTH, 6);
			rewardEDI.setExpirationDate(DateTime.fromCalendar(expirationDate));
		} else {
			rewardEDI.setIssueDate(loyaltyReward.getIssueDate());
			rewardEDI.setExpirationDate(loyaltyReward.getExpirationDate());
		}
		rewardEDI.setRewardType(loyaltyProgramDisplayInfo.getRewardType());
		rewardEDI.setTitle(loyaltyProgramDisplayInfo.getName());
		rewardEDI.setDescription(loyaltyProgramDisplayInfo.getDescription());
		rewardEDI.setShortDescription(loyaltyProgramDisplayInfo.getShortDescription());
		rewardEDI.setValue(loyaltyProgramDisplayInfo.getValueDescription());
		rewardEDI.setLoyaltyProgram(loyaltyProgramDisplayInfo.getName());
		fillByOrgContact(rewardEDI);

		return rewardEDI;
	}

	/**
	 * Promotion reward version: dates always come from the reward, and the texts from the
	 * promotion's display info.
	 */
	public RewardEDIFormat generateRewardEDI(PromotionReward promotionReward, String sObjectID, PDORef<RewardPromotion> promotionRef) {
		RewardPromotionDisplayInfo promotionDisplayInfo = (RewardPromotionDisplayInfo) promotionRef.getDisplayInfo();
		RewardEDIFormat rewardEDI = new RewardEDIFormat();

		rewardEDI.setObjectID(sObjectID);
		rewardEDI.setBarCode(getBarcodeImage(rewardEDI.getObjectID()));

		rewardEDI.setIssueDate(promotionReward.getIssueDate());
		rewardEDI.setExpirationDate(promotionReward.getExpirationDate());
		rewardEDI.setRewardType(promotionDisplayInfo.getRewardType());
		rewardEDI.setTitle(promotionDisplayInfo.getName());
		rewardEDI.setDescription(promotionDisplayInfo.getDescription());
		rewardEDI.setShortDescription(promotionDisplayInfo.getShortDescription());
		rewardEDI.setValue(promotionDisplayInfo.getValueDescription());
		fillByOrgContact(rewardEDI);

		return rewardEDI;
	}

	/**
	 * Append IdentifierType.PICKUP_SLIP for each new pickup information found in the line items
	 * @param lineItems			line items whose PickupInfos shall be printed
	 * @param slotInfos			processing slot information; pickups that already have a pickup slip are skipped
	 * @param pickups			distinct pickups, new ones are appended
	 * @param reprintPickups	per entry of pickups, the further pickups merged into it
	 */
	public List<IdentifierType> fillPickupSlipIdentifierTypeFromRootLineItems(DataList<LineItemCDO> lineItems, DataSet<ProcessingSlotStatusInformation> slotInfos, List<GoodsPickup> pickups, List<List<GoodsPickup>> reprintPickups) {
		// Pickup codes that already have a pickup slip in the processing slot information are
		// collected first, and pickups carrying those codes are skipped.
		Set<String> pickupCodeCache = slotInfos.stream()
				.filter(slotInfo -> slotInfo.getGoodsDispatch() instanceof GoodsPickup && slotInfo.getPickupSlip() != null)
				.map(slotInfo -> ((GoodsPickup)slotInfo.getGoodsDispatch()).getPickupCode())
				.collect(Collectors.toSet());

		List<IdentifierType> result = null;
		for (LineItemCDO line : lineItems) {
			GoodsPickup pickup = line.getPdo().getPickup();
			if (pickup == null)
				continue;

			// skip this pickup info if we already have a pickup job containing the pickup code from this pickup information
			if ( pickup.getPickupCode() != null  && pickupCodeCache.contains(pickup.getPickupCode()) )
				continue;

			// find merge pickup info
			int pickupIndex = pickups.size(), nPickups = pickupIndex;
			// pickups and reprintPickups are kept parallel, so index i in one belongs to index
			// i in the other. A pickup equal to an earlier one is recorded as a reprint of it
			// instead of getting its own slip.
			for (int i = 0 ; i < nPickups; i++) {
				if (OrderCDO.equalsPickup(pickups.get(i), pickup))
				{
					pickupIndex = i;
					break;
				}
			}

			if (pickupIndex == nPickups) {
				pickups.add(pickup);
				reprintPickups.add(new ArrayList<GoodsPickup>());
				if (result == null)
					result = new ArrayList<IdentifierType>();
				// There is one PICKUP_SLIP entry per newly added distinct pickup, in the order the
				// pickups were added to pickups.
				result.add(IdentifierType.PICKUP_SLIP);
			} else
			{
				reprintPickups.get(pickupIndex).add(pickup);
			}
		}
		// An empty immutable list is returned when no new pickup was found.
		return (result == null) ? Collections.<IdentifierType>emptyList() : result;
	}

	/**
	 * Generate a pickup slip receipt info
	 */
	private PickupSlipEDIFormat generatePickupSlipEDI(GoodsPickup goodsPickup, String sPickupID, OrderCDO orderCDO, DataList<LineItemCDO> lineItems, ServiceLocation serviceLocation) {
		// Builds a pickup slip with the order date and number, the pickup code, the pickup ID and
		// its barcode. Pickup time, location and area are added only when the pickup has a time
		// range and its service location has a location. Branch and organization data follow.
		PickupSlipEDIFormat pickupSlipEDI = new PickupSlipEDIFormat();
		pickupSlipEDI.setOrderDate(orderCDO.getPdo().getOrderDate());
		pickupSlipEDI.setOrderNumber(orderCDO.getPdo().getNumber());
		pickupSlipEDI.setPickupCode(goodsPickup.getPickupCode());
		pickupSlipEDI.setPickupID(sPickupID);
		// set the barcode image for the pickup ID
		pickupSlipEDI.setBarCode(getBarcodeImage(sPickupID));
		if (goodsPickup.getPickupTimeRange() != null) {
			pickupSlipEDI.setPickupTime(goodsPickup.getPickupTimeRange().getStart());
			PDORef placeRef = goodsPickup.getServiceLocation().getLocation();

			if (placeRef != null) {
				PlaceEDIFormat pickupLocationEDI = new PlaceEDIFormat();
				ServiceLocationDisplayInfo slInfo = (ServiceLocationDisplayInfo) placeRef.getDisplayInfo();
				pickupLocationEDI.setName(slInfo.getName());
				if (slInfo.getAddress() != null) {
					pickupLocationEDI.setAddress(new AddressEDIFormat(slInfo.getAddress()));
				}
				pickupSlipEDI.setPickupLocation(pickupLocationEDI);

				if (goodsPickup.getServiceLocation().getArea() != null) {
					pickupSlipEDI.setPickupLocationAreaName(goodsPickup.getServiceLocation().getArea().getDisplayInfo().getName());
				}
			}
		}

		fillByServiceLocation(pickupSlipEDI, serviceLocation);
		fillByOrgContact(pickupSlipEDI);
		return pickupSlipEDI;
	}

	/**
	 * Create a <code>PaymentDataEDIFormat</code> object with the related invoices of the given income transaction
	 *
	 * @param transaction		transaction to add the related invoices (plus the new outgoing invoice if it has items)
	 * @param totalAmount		total amount
	 * @param tip				tip
	 * @param applicationInfo	payment info
	 * @param paymentDate		payment date
	 * @param sTransactionID	transaction object identifier
	 * @param sInvoiceNumber	new outgoing invoice number
	 *
	 * @return <code>PaymentDataEDIFormat</code> object
	 *
	 * @see IncomeTransaction#getRelatedInvoices()
	 */
	public PaymentDataEDIFormat edi4RelatedInvoices(IncomeTransaction transaction, Money totalAmount, Money tip, PaymentInfo applicationInfo, DateTime paymentDate, String sTransactionID, String sInvoiceNumber)
	{
		Money paidAmount = Money.subtractFrom(tip, totalAmount);

		if (paymentDate == null)
			paymentDate = new DateTime();

		PaymentDataEDIFormat paymentData = generatePaymentDataEDI();

		// add the current income transaction if it has items
		if (transaction.getItems().size() > 0)
		{
			PaidTransactionEDIFormat paidTransaction = new PaidTransactionEDIFormat();
			paidTransaction.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
			paidTransaction.setTransactionNumber(sInvoiceNumber);
			paidTransaction.setTransactionDate(paymentDate);
			paidTransaction.setPaidAmount(transaction.getAmount());
			paymentData.getPaidTransactions().push(paidTransaction);
		}

		// add all related invoices
		for (PDORef<IncomeTransaction> relatedTransaction : transaction.getRelatedInvoices())
		{
			IncomeTransactionDisplayInfo itdi = (IncomeTransactionDisplayInfo) relatedTransaction.getDisplayInfo();

			PaidTransactionEDIFormat paidTransaction = new PaidTransactionEDIFormat();
			paidTransaction.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
			paidTransaction.setTransactionNumber(itdi.getNumber());
			paidTransaction.setTransactionDate(itdi.getTransactionDate());
			// A loaded related invoice contributes its due amount; otherwise the display info
			// amount is used.
			if (relatedTransaction.getObject() != null)
				paidTransaction.setPaidAmount(relatedTransaction.getObject().getDue().getAmount());
			else
				paidTransaction.setPaidAmount(itdi.getAmount());
			paymentData.getPaidTransactions().push(paidTransaction);
		}

		paymentData.setPaidAmount(paidAmount);
		paymentData.setTip(tip);
		paymentData.setTotalAmount(totalAmount);
		paymentData.setIsDebitTransaction(Boolean.FALSE);
		paymentData.setPaymentDate(paymentDate);
		paymentData.setPaymentInfo(truncateApplicationID(applicationInfo));
		paymentData.setPaymentTransactionID(sTransactionID);

		return paymentData;
	}

	/**
	 * Get all assembly location references for re-printing assembly slips
	 * @param orderCDO current order
	 * @param serviceConfig assembly slip configuration providing a fallback printer, may be null
	 * @return re-print assembly location object references
	 */
	public static List<PDORef<AssemblyLocation>> getRePrintAssemblyLocations(OrderCDO orderCDO, AssemblySlipConfiguration serviceConfig)
	{
		// Locations are collected once per ID. Items without an assembly slip, and completed or
		// cancelled items, are skipped.
		Map<String, PDORef<AssemblyLocation>> printedAssemblyLocations = new HashMap<String, PDORef<AssemblyLocation>>();

		// fallback assembly location for line items without one, printing to the configured assembly printer
		PDORef<AssemblyLocation> unassignedAssemblyLocationRef = null;
		boolean isBtoOnly = false;
		if (serviceConfig != null && Boolean.TRUE.equals(serviceConfig.getEnableAssemblyPrinting()) && serviceConfig.getAssemblyPrinter() != null)
		{
			DocumentDistribution documentDistribution = new DocumentDistribution();
			documentDistribution.setPrint(Boolean.TRUE);
			documentDistribution.getPrinters().add(serviceConfig.getAssemblyPrinter());

			AssemblyLocationConfiguration alc = new AssemblyLocationConfiguration();
			alc.setAssemblyList(documentDistribution);

			// The fallback location is a new object created on each call and named with a
			// translated label.
			Place place = new Place();
			place.setName(I18N.translate("n4.applications.enforePOS.register.printAction.assemblyLocationSwitcher.defaultLocation"));
			AssemblyLocation unassignedAssemblyLocation = new AssemblyLocation(place);
			unassignedAssemblyLocationRef = unassignedAssemblyLocation.getDOReference(false);

			isBtoOnly = Boolean.TRUE.equals(serviceConfig.getForBTOItemsOnly());
		}

		for (LineItemCDO rootLineItem : orderCDO.getRootLineItems())
		{
			LineItem lineItem = rootLineItem.getPdo();
			if (lineItem.getAssemblySlip() == null)
				continue;

			// re-print only if not completed and not cancelled
			JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
			if (JobStatusType.COMPLETED == status || JobStatusType.CANCELLED == status)
				continue;

			PDORef<AssemblyLocation> assemblyLocationRef = lineItem.getAssemblyLocation();
			if (assemblyLocationRef == null && unassignedAssemblyLocationRef != null && (!isBtoOnly || rootLineItem.isBTOItem()))
				assemblyLocationRef = unassignedAssemblyLocationRef;

			if (assemblyLocationRef != null && !printedAssemblyLocations.containsKey(assemblyLocationRef.getID()))
			{
				printedAssemblyLocations.put(assemblyLocationRef.getID(), assemblyLocationRef);
			}
		}

		return new ArrayList<PDORef<AssemblyLocation>>(printedAssemblyLocations.values());
	}

	/**
	 * Pairs reward identifiers with rewards by position: first the promotion rewards, then the
	 * loyalty rewards. Example: two promotion rewards and one loyalty reward set rules on entries
	 * 0, 1 and 2. A null or empty identifier list leaves everything unchanged. Otherwise the list
	 * must hold at least as many entries as both reward lists together.
	 */
	public static void addDiscountRulesToOrderCDORewardIDs(DataList<RewardIdentifier> orderCDORewardIDs, DataList<PromotionReward> promotionRewards, DataList<LoyaltyReward> loyaltyRewards)
	{
		if (orderCDORewardIDs == null || orderCDORewardIDs.size() <= 0)
			return;

		int nIndex = 0;
		for (PromotionReward promotionReward : promotionRewards)
		{
			RewardIdentifier rewardIdentifier = orderCDORewardIDs.get(nIndex);
			rewardIdentifier.setDiscountRule(promotionReward.getDiscountRule());
			++nIndex;
		}

		for (LoyaltyReward loyaltyReward : loyaltyRewards)
		{
			RewardIdentifier rewardIdentifier = orderCDORewardIDs.get(nIndex);
			rewardIdentifier.setDiscountRule(loyaltyReward.getDiscountRule());
			++nIndex;
		}
	}


	/**
	 * EDI4 payment data class
	 */
	public static class N4MerchantPayment extends PaymentDataEDIFormat
	{
		/**
		 * Apart from this serialization ID the class adds no members; edi4MerchantPayment creates
		 * and returns it.
		 */
		private static final long serialVersionUID = -3996522583542239258L;
	}

	/**
	 * Create a <code>PaymentDataEDIFormat</code> object with the merchant and payment information
	 *
	 * @param totalAmount		total amount
	 * @param tip				tip
	 * @param applicationInfo	payment info
	 * @param paymentDate		payment date
	 * @param sTransactionID	transaction object identifier
	 * @param sInvoiceNumber	new outgoing invoice number
	 * @param saleschannelRef	sales channel, may be null
	 *
	 * @return <code>PaymentDataEDIFormat</code> object
	 */
	public N4MerchantPayment edi4MerchantPayment(Money totalAmount, Money tip, PaymentInfo applicationInfo, DateTime paymentDate, String sTransactionID, String sInvoiceNumber, PDORef<SalesChannel> saleschannelRef)
	{
		// Like the order payment receipt, but returned as N4MerchantPayment, with sales channel
		// data when a channel is given and the payment date defaulting to now.
		final Money paidAmount = Money.subtractFrom(tip, totalAmount);

		N4MerchantPayment paymentData = new N4MerchantPayment();
		// add merchant organization contact data
		fillByOrgContact(paymentData);


		if( saleschannelRef != null )
			fillBySalesChannel(paymentData,saleschannelRef.getObject());


		// add current payment/merchant information
		paymentData.setPaidAmount(paidAmount);
		paymentData.setTip(tip);
		paymentData.setTotalAmount(totalAmount);
		paymentData.setIsDebitTransaction(Boolean.FALSE);
		paymentData.setPaymentDate(paymentDate == null ? new DateTime() : paymentDate);
		paymentData.setPaymentInfo(truncateApplicationID(applicationInfo));
		paymentData.setPaymentTransactionID(sTransactionID);

		PaidTransactionEDIFormat paidTransaction = new PaidTransactionEDIFormat();
		paidTransaction.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
		paidTransaction.setTransactionNumber(sInvoiceNumber);
		paidTransaction.setTransactionDate(paymentData.getPaymentDate());
		paidTransaction.setPaidAmount(paidAmount);
		paymentData.getPaidTransactions().push(paidTransaction);

		return paymentData;
	}


	/**
	 * Check if merchant receipt print data is available in the ZVT or ELV card processing data of <code>PaymentInfo</code>
	 * @param paymentInfo	payment information to be retrieved
	 * @return <code>true/false</code> if the payment data holds ZVT or ELV card processing data, else <code>null</code>
	 */
	public static Boolean hasZVTMerchantReceiptPrintData(PaymentInfo paymentInfo)
	{
		// Three-valued result: null for missing payment info or for other processing data;
		// otherwise whether the ZVT or ELV data holds any merchant receipt lines.
		if (paymentInfo == null)
			return null;

		PaymentProcessingData paymentData = paymentInfo.getPaymentProcessingData();
		if (paymentData instanceof ZVTCardTransactionProcessingData)
		{
			return ((ZVTCardTransactionProcessingData)paymentData).getMerchantReceiptPrintData().size() > 0 ? Boolean.TRUE : Boolean.FALSE;
		} else if (paymentData instanceof ELVCardTransactionProcessingData)
		{
			return ((ELVCardTransactionProcessingData)paymentData).getMerchantReceiptPrintData().size() > 0 ? Boolean.TRUE: Boolean.FALSE;
		}
		return null;
	}
}
