package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.promotion.GrantedPromotions;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Data object for a customer's role, held as one field per property name. Any new attribute has to
 * be added in seven places: the constants, the fields, both non-copying constructors, the clone
 * constructor, attributesEquals, observingChanged (if it is cloned with cloneCopy) and
 * serializeToNFON.
 */
public class CustomerRole extends SimpleDataObject implements SupportsNFON
{
  /*
   * Properties
   */

  /** Property name for attribute {@link CustomerRole#m_alternativePayerContact} */
  protected static final String PROPERTY_ALTERNATIVEPAYERCONTACT = "alternativePayerContact";

  /** Property name for attribute {@link CustomerRole#m_amountDue} */
  protected static final String PROPERTY_AMOUNTDUE = "amountDue";

  /** Property name for attribute {@link CustomerRole#m_cardNumber} */
  protected static final String PROPERTY_CARDNUMBER = "cardNumber";

  /** Property name for attribute {@link CustomerRole#m_costObject} */
  protected static final String PROPERTY_COSTOBJECT = "costObject";

  /** Property name for attribute {@link CustomerRole#m_creditLimit} */
  protected static final String PROPERTY_CREDITLIMIT = "creditLimit";

  /** Property name for attribute {@link CustomerRole#m_customerAccount} */
  protected static final String PROPERTY_CUSTOMERACCOUNT = "customerAccount";

  /** Property name for attribute {@link CustomerRole#m_customerAccountCurrency} */
  protected static final String PROPERTY_CUSTOMERACCOUNTCURRENCY =
    "customerAccountCurrency";

  /** Property name for attribute {@link CustomerRole#m_customerCardDocument} */
  protected static final String PROPERTY_CUSTOMERCARDDOCUMENT = "customerCardDocument";

  /** Property name for attribute {@link CustomerRole#m_customerCardIssuedDate} */
  protected static final String PROPERTY_CUSTOMERCARDISSUEDDATE =
    "customerCardIssuedDate";

  /** Property name for attribute {@link CustomerRole#m_customerCategories} */
  protected static final String PROPERTY_CUSTOMERCATEGORIES = "customerCategories";

  /** Property name for attribute {@link CustomerRole#m_customerDepositBalance} */
  protected static final String PROPERTY_CUSTOMERDEPOSITBALANCE = "customerDepositBalance";

  /** Property name for attribute {@link CustomerRole#m_customerID} */
  protected static final String PROPERTY_CUSTOMERID = "customerID";

  /** Property name for attribute {@link CustomerRole#m_customerSince} */
  protected static final String PROPERTY_CUSTOMERSINCE = "customerSince";

  /** Property name for attribute {@link CustomerRole#m_eligibleForAccountPayments} */
  protected static final String PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS =
    "eligibleForAccountPayments";

  /** Property name for attribute {@link CustomerRole#m_eligibleForPayLater} */
  protected static final String PROPERTY_ELIGIBLEFORPAYLATER = "eligibleForPayLater";

  /** Property name for attribute {@link CustomerRole#m_euVatNumber} */
  protected static final String PROPERTY_EUVATNUMBER = "euVatNumber";

  /** Property name for attribute {@link CustomerRole#m_externalCardNumber} */
  protected static final String PROPERTY_EXTERNALCARDNUMBER =
    "externalCardNumber";

  /** Property name for attribute {@link CustomerRole#m_externalCustomerCardLinkedDate} */
  protected static final String PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE =
    "externalCustomerCardLinkedDate";

  /** Property name for attribute {@link CustomerRole#m_globalLocationNumber} */
  protected static final String PROPERTY_GLOBALLOCATIONNUMBER =
    "globalLocationNumber";

  /** Property name for attribute {@link CustomerRole#m_grantedPromotions} */
  protected static final String PROPERTY_GRANTEDPROMOTIONS = "grantedPromotions";

  /** Property name for attribute {@link CustomerRole#m_isActiveCustomer} */
  protected static final String PROPERTY_ISACTIVECUSTOMER = "isActiveCustomer";

  /** Property name for attribute {@link CustomerRole#m_isDeliveryStopped} */
  protected static final String PROPERTY_ISDELIVERYSTOPPED = "isDeliveryStopped";

  /** Property name for attribute {@link CustomerRole#m_kpis} */
  protected static final String PROPERTY_KPIS = "kpis";

  /** Property name for attribute {@link CustomerRole#m_lastOrderDate} */
  protected static final String PROPERTY_LASTORDERDATE = "lastOrderDate";

  /** Property name for attribute {@link CustomerRole#m_loyaltyProgramSubscriptions} */
  protected static final String PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS =
    "loyaltyProgramSubscriptions";

  /** Property name for attribute {@link CustomerRole#m_managedBy} */
  protected static final String PROPERTY_MANAGEDBY = "managedBy";

  /** Property name for attribute {@link CustomerRole#m_paymentInfos} */
  protected static final String PROPERTY_PAYMENTINFOS = "paymentInfos";

  /** Property name for attribute {@link CustomerRole#m_placeholderCustomer} */
  protected static final String PROPERTY_PLACEHOLDERCUSTOMER = "placeholderCustomer";

  /** Property name for attribute {@link CustomerRole#m_profitObject} */
  protected static final String PROPERTY_PROFITOBJECT = "profitObject";

  /** Property name for attribute {@link CustomerRole#m_requiresFormalInvoice} */
  protected static final String PROPERTY_REQUIRESFORMALINVOICE =
    "requiresFormalInvoice";

  /** Property name for attribute {@link CustomerRole#m_taxExempt} */
  protected static final String PROPERTY_TAXEXEMPT = "taxExempt";

  /** Property name for attribute {@link CustomerRole#m_taxExemptions} */
  protected static final String PROPERTY_TAXEXEMPTIONS = "taxExemptions";

  /** Property name for attribute {@link CustomerRole#m_taxNumber} */
  protected static final String PROPERTY_TAXNUMBER = "taxNumber";

  /** Property name for attribute {@link CustomerRole#m_thirdPartyCustomerIds} */
  protected static final String PROPERTY_THIRDPARTYCUSTOMERIDS = "thirdPartyCustomerIds";

  /**
   * Changing this value makes Java-serialized instances written before the change unreadable,
   * because the stored and declared UIDs no longer match.
   */
  private static final long serialVersionUID = 20200317150123753L;

  /**
   * Attribute holding the default values of this class' attributes.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  /** Set the property defaults provided within the model */
  static
  {
    // Only the five Boolean properties below have a platform default. isActiveCustomer is the only
    // one that defaults to TRUE. requiresFormalInvoice has no entry, so it stays null until it is
    // set.
    s_platformDefaultValues.put(PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_ELIGIBLEFORPAYLATER, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_ISACTIVECUSTOMER, Boolean.TRUE);
    s_platformDefaultValues.put(PROPERTY_ISDELIVERYSTOPPED, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_TAXEXEMPT, Boolean.FALSE);
  }

  /** Reference to property {@link CustomerRole#PROPERTY_ALTERNATIVEPAYERCONTACT} */
  @NFON_READ private PDORef<? extends ContactBase> m_alternativePayerContact;
  /** Reference to property {@link CustomerRole#PROPERTY_AMOUNTDUE} */
  @NFON_READ private Money m_amountDue;
  /** Reference to property {@link CustomerRole#PROPERTY_CARDNUMBER} */
  @NFON_READ private String m_cardNumber;
  /** Reference to property {@link CustomerRole#PROPERTY_COSTOBJECT} */
  @NFON_READ private PDORef<CostObject> m_costObject;
  /** Reference to property {@link CustomerRole#PROPERTY_CREDITLIMIT} */
  @NFON_READ private Money m_creditLimit;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERACCOUNT} */
  @NFON_READ private PDORef<DebtorAccount> m_customerAccount;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERACCOUNTCURRENCY} */
  @NFON_READ private Currency m_customerAccountCurrency;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERCARDDOCUMENT} */
  @NFON_READ private PDORef<Document> m_customerCardDocument;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERCARDISSUEDDATE} */
  @NFON_READ private DateTime m_customerCardIssuedDate;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERCATEGORIES} */
  @NFON_READ private final DataList<PDORef<? extends AbstractCategory>> m_customerCategories;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERDEPOSITBALANCE} */
  @NFON_READ private Money m_customerDepositBalance;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERID} */
  @NFON_READ private String m_customerID;
  /** Reference to property {@link CustomerRole#PROPERTY_CUSTOMERSINCE} */
  @NFON_READ private Date m_customerSince;
  /** Reference to property {@link CustomerRole#PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS} */
  @NFON_READ private Boolean m_eligibleForAccountPayments;
  /** Reference to property {@link CustomerRole#PROPERTY_ELIGIBLEFORPAYLATER} */
  @NFON_READ private Boolean m_eligibleForPayLater;
  /** Reference to property {@link CustomerRole#PROPERTY_EUVATNUMBER} */
  @NFON_READ private String m_euVatNumber;
  /** Reference to property {@link CustomerRole#PROPERTY_EXTERNALCARDNUMBER} */
  @NFON_READ private String m_externalCardNumber;
  /** Reference to property {@link CustomerRole#PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE} */
  @NFON_READ private DateTime m_externalCustomerCardLinkedDate;
  /** Reference to property {@link CustomerRole#PROPERTY_GLOBALLOCATIONNUMBER} */
  @NFON_READ private String m_globalLocationNumber;
  /** Reference to property {@link CustomerRole#PROPERTY_GRANTEDPROMOTIONS} */
  @NFON_READ private GrantedPromotions m_grantedPromotions;
  /** Reference to property {@link CustomerRole#PROPERTY_ISACTIVECUSTOMER} */
  @NFON_READ private Boolean m_isActiveCustomer;
  /** Reference to property {@link CustomerRole#PROPERTY_ISDELIVERYSTOPPED} */
  @NFON_READ private Boolean m_isDeliveryStopped;
  /** Reference to property {@link CustomerRole#PROPERTY_KPIS} */
  @NFON_READ private final ContentDataList<CustomerRoleKPI> m_kpis;
  /** Reference to property {@link CustomerRole#PROPERTY_LASTORDERDATE} */
  @NFON_READ private DateTime m_lastOrderDate;
  /** Reference to property {@link CustomerRole#PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS} */
  @NFON_READ private final ContentDataList<LoyaltyProgramSubscription> m_loyaltyProgramSubscriptions;
  /** Reference to property {@link CustomerRole#PROPERTY_MANAGEDBY} */
  @NFON_READ private IDORef<IndividualContact, ProfessionalIdentity> m_managedBy;
  /** Reference to property {@link CustomerRole#PROPERTY_PAYMENTINFOS} */
  @NFON_READ private final ContentDataList<PaymentInfo> m_paymentInfos;
  /** Reference to property {@link CustomerRole#PROPERTY_PLACEHOLDERCUSTOMER} */
  @NFON_READ private PlaceholderCustomer m_placeholderCustomer;
  /** Reference to property {@link CustomerRole#PROPERTY_PROFITOBJECT} */
  @NFON_READ private PDORef<ProfitObject> m_profitObject;
  /** Reference to property {@link CustomerRole#PROPERTY_REQUIRESFORMALINVOICE} */
  @NFON_READ private Boolean m_requiresFormalInvoice;
  /** Reference to property {@link CustomerRole#PROPERTY_TAXEXEMPT} */
  @Deprecated
  @NFON_READ private Boolean m_taxExempt;
  /** Reference to property {@link CustomerRole#PROPERTY_TAXEXEMPTIONS} */
  @NFON_READ private final DataList<TaxExemption> m_taxExemptions;
  /** Reference to property {@link CustomerRole#PROPERTY_TAXNUMBER} */
  @NFON_READ private String m_taxNumber;
  /** Reference to property {@link CustomerRole#PROPERTY_THIRDPARTYCUSTOMERIDS} */
  @NFON_READ private final ContentDataList<ThirdPartyCustomerId> m_thirdPartyCustomerIds;

  /** Initializes the attributes that have a platform default value. */
  private final void _setupPropertyDefaults()
  {
    // These five lines must match the names in the static block. The same defaults are also
    // applied one by one in the else branches of the map constructor, so a new default needs all
    // three places.
    m_eligibleForAccountPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS);
    m_eligibleForPayLater = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ELIGIBLEFORPAYLATER);
    m_isActiveCustomer = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVECUSTOMER);
    m_isDeliveryStopped = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISDELIVERYSTOPPED);
    m_taxExempt = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TAXEXEMPT);
  }

  /**
  * Constructor used for instantiation of this class.
  */
  public CustomerRole()
  {
    // super() runs before the defaults are read, so state the superclass sets up is already in
    // place when _getPlatformDefaultAndUpdateState is called.
    super();
    _setupPropertyDefaults();
    // Every final list field has to be assigned on every constructor path, or the class does not
    // compile. Here each one starts empty, never null.
    m_customerCategories = new DataList<PDORef<? extends AbstractCategory>>();
    // The content lists are created with this instance as owner. The plain DataList fields
    // (categories and tax exemptions) take no owner.
    m_kpis = new ContentDataList<CustomerRoleKPI>(this);
    m_loyaltyProgramSubscriptions = new ContentDataList<LoyaltyProgramSubscription>(this);
    m_paymentInfos = new ContentDataList<PaymentInfo>(this);
    m_taxExemptions = new DataList<TaxExemption>();
    m_thirdPartyCustomerIds = new ContentDataList<ThirdPartyCustomerId>(this);
  }

  /**
  * Clone constructor as used by {@link CustomerRole#_createClone(int)}.
  * @param  cloneSource   the instance to clone from.
  * @param  cloneMode     the clone mode to use, as given by the calling method.
  */
  protected CustomerRole(CustomerRole cloneSource, final int cloneMode)
  {
    // In this constructor, PDORef, IDORef, String, Money and Boolean fields are assigned directly,
    // so the clone and the source share the same instances. Only the values passed through
    // cloneCopy below are copied according to cloneMode.
    super(cloneSource, cloneMode);
    m_alternativePayerContact = cloneSource.m_alternativePayerContact;
    m_amountDue = cloneSource.m_amountDue;
    m_cardNumber = cloneSource.m_cardNumber;
    m_costObject = cloneSource.m_costObject;
    m_creditLimit = cloneSource.m_creditLimit;
    m_customerAccount = cloneSource.m_customerAccount;
    // No defaults are applied while cloning. A Boolean that is null in the source stays null in
    // the clone, even if it has a platform default.
    m_customerAccountCurrency =
      checkProperty(
        PROPERTY_CUSTOMERACCOUNTCURRENCY,
        null,
        N4Object.cloneCopy(cloneSource.m_customerAccountCurrency, cloneMode));
    m_customerCardDocument = cloneSource.m_customerCardDocument;
    m_customerCardIssuedDate =
      checkProperty(
        PROPERTY_CUSTOMERCARDISSUEDDATE,
        null,
        N4Object.cloneCopy(cloneSource.m_customerCardIssuedDate, cloneMode));
    // The list is obtained from cloneCopy with the clone mode, not created new. This differs from
    // the other constructors, which pass this as owner.
    m_customerCategories =
      checkProperty(
        PROPERTY_CUSTOMERCATEGORIES,
        null,
        N4Object.cloneCopy(
          cloneSource.m_customerCategories, cloneMode));
    m_customerDepositBalance = cloneSource.m_customerDepositBalance;
    m_customerID = cloneSource.m_customerID;
    m_customerSince =
      checkProperty(
        PROPERTY_CUSTOMERSINCE,
        null,
        N4Object.cloneCopy(cloneSource.m_customerSince, cloneMode));
    m_eligibleForAccountPayments = cloneSource.m_eligibleForAccountPayments;
    m_eligibleForPayLater = cloneSource.m_eligibleForPayLater;
    m_euVatNumber = cloneSource.m_euVatNumber;
    m_externalCardNumber = cloneSource.m_externalCardNumber;
    m_externalCustomerCardLinkedDate =
      checkProperty(
        PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE,
        null,
        N4Object.cloneCopy(cloneSource.m_externalCustomerCardLinkedDate, cloneMode));
    m_globalLocationNumber = cloneSource.m_globalLocationNumber;
    m_grantedPromotions =
      checkProperty(
        PROPERTY_GRANTEDPROMOTIONS,
        null,
        N4Object.cloneCopy(cloneSource.m_grantedPromotions, cloneMode));
    m_isActiveCustomer = cloneSource.m_isActiveCustomer;
    m_isDeliveryStopped = cloneSource.m_isDeliveryStopped;
    m_kpis =
      checkProperty(
        PROPERTY_KPIS,
        null,
        N4Object.cloneCopy(cloneSource.m_kpis, cloneMode));
    m_lastOrderDate =
      checkProperty(
        PROPERTY_LASTORDERDATE,
        null,
        N4Object.cloneCopy(cloneSource.m_lastOrderDate, cloneMode));
    m_loyaltyProgramSubscriptions =
      checkProperty(
        PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS,
        null,
        N4Object.cloneCopy(
          cloneSource.m_loyaltyProgramSubscriptions, cloneMode));
    m_managedBy = cloneSource.m_managedBy;
    m_paymentInfos =
      checkProperty(
        PROPERTY_PAYMENTINFOS,
        null,
        N4Object.cloneCopy(cloneSource.m_paymentInfos, cloneMode));
    m_placeholderCustomer =
      checkProperty(
        PROPERTY_PLACEHOLDERCUSTOMER,
        null,
        N4Object.cloneCopy(
          cloneSource.m_placeholderCustomer, cloneMode));
    m_profitObject = cloneSource.m_profitObject;
    m_requiresFormalInvoice = cloneSource.m_requiresFormalInvoice;
    m_taxExempt = cloneSource.m_taxExempt;
    m_taxExemptions =
      checkProperty(
        PROPERTY_TAXEXEMPTIONS,
        null,
        N4Object.cloneCopy(cloneSource.m_taxExemptions, cloneMode));
    m_taxNumber = cloneSource.m_taxNumber;
    m_thirdPartyCustomerIds =
      checkProperty(
        PROPERTY_THIRDPARTYCUSTOMERIDS,
        null,
        N4Object.cloneCopy(
          cloneSource.m_thirdPartyCustomerIds, cloneMode));
  }

  /**
   * A subclass that does not override this method produces a plain CustomerRole when it is cloned,
   * and its own fields are lost.
   */
  @Override
  protected N4Object _createClone(final int cloneMode)
  {
    // call clone-constructor
    return new CustomerRole(this, cloneMode);
  }

  /**
  * Constructor initializing the attributes from a property map; the entries read are removed from the map.
  * @param  values  the property values keyed by property name.
  */
  public CustomerRole(final Map<String, Object> values)
  {
    // The emptiness test below runs after super(values), so it sees the map in whatever state the
    // superclass left it.
    super(values);
    // With an empty map the result matches the no-arg constructor: the five Boolean defaults, the
    // other scalar fields null and all lists empty. The early return only skips the lookups.
    if (values.isEmpty())
    {
      _setupPropertyDefaults();
      m_customerCategories = new DataList<PDORef<? extends AbstractCategory>>();
      m_kpis = new ContentDataList<CustomerRoleKPI>(this);
      m_loyaltyProgramSubscriptions = new ContentDataList<LoyaltyProgramSubscription>(this);
      m_paymentInfos = new ContentDataList<PaymentInfo>(this);
      m_taxExemptions = new DataList<TaxExemption>();
      m_thirdPartyCustomerIds = new ContentDataList<ThirdPartyCustomerId>(this);
      return;
    }
    // Every property below is read with remove, so after this constructor the map holds only
    // entries no class in the chain consumed. A key that maps to null is removed and treated the
    // same as a missing key.
    Object value = null;
    value = values.remove(PROPERTY_ALTERNATIVEPAYERCONTACT);
    if (value != null)
    {
      // A property with neither a default nor a list type stays null when it is absent.
      m_alternativePayerContact =
        checkProperty(PROPERTY_ALTERNATIVEPAYERCONTACT, null, (PDORef<? extends ContactBase>) value);
    }
    value = values.remove(PROPERTY_AMOUNTDUE);
    if (value != null)
    {
      m_amountDue = checkProperty(PROPERTY_AMOUNTDUE, null, (Money) value);
    }
    value = values.remove(PROPERTY_CARDNUMBER);
    if (value != null)
    {
      m_cardNumber = checkProperty(PROPERTY_CARDNUMBER, null, (String) value);
    }
    value = values.remove(PROPERTY_COSTOBJECT);
    if (value != null)
    {
      m_costObject = checkProperty(PROPERTY_COSTOBJECT, null, (PDORef<CostObject>) value);
    }
    value = values.remove(PROPERTY_CREDITLIMIT);
    if (value != null)
    {
      m_creditLimit = checkProperty(PROPERTY_CREDITLIMIT, null, (Money) value);
    }
    value = values.remove(PROPERTY_CUSTOMERACCOUNT);
    if (value != null)
    {
      m_customerAccount = checkProperty(PROPERTY_CUSTOMERACCOUNT, null, (PDORef<DebtorAccount>) value);
    }
    value = values.remove(PROPERTY_CUSTOMERACCOUNTCURRENCY);
    if (value != null)
    {
      m_customerAccountCurrency =
        checkProperty(PROPERTY_CUSTOMERACCOUNTCURRENCY, null, (Currency) value);
    }
    value = values.remove(PROPERTY_CUSTOMERCARDDOCUMENT);
    if (value != null)
    {
      m_customerCardDocument =
        checkProperty(PROPERTY_CUSTOMERCARDDOCUMENT, null, (PDORef<Document>) value);
    }
    value = values.remove(PROPERTY_CUSTOMERCARDISSUEDDATE);
    if (value != null)
    {
      m_customerCardIssuedDate =
        checkProperty(PROPERTY_CUSTOMERCARDISSUEDDATE, null, (DateTime) value);
    }
    // A list property is never left null. A missing entry gets a fresh empty list instead.
    value = values.remove(PROPERTY_CUSTOMERCATEGORIES);
    if (value != null)
    {
      // A list supplied in the map is stored as given, so this instance does not create it.
      m_customerCategories =
        checkProperty(
          PROPERTY_CUSTOMERCATEGORIES,
          null,
          (DataList<PDORef<? extends AbstractCategory>>) value);
    }
    else
    {
      m_customerCategories = new DataList<PDORef<? extends AbstractCategory>>();
    }
    value = values.remove(PROPERTY_CUSTOMERDEPOSITBALANCE);
    if (value != null)
    {
      m_customerDepositBalance = checkProperty(PROPERTY_CUSTOMERDEPOSITBALANCE, null, (Money) value);
    }
    value = values.remove(PROPERTY_CUSTOMERID);
    if (value != null)
    {
      m_customerID = checkProperty(PROPERTY_CUSTOMERID, null, (String) value);
    }
    value = values.remove(PROPERTY_CUSTOMERSINCE);
    if (value != null)
    {
      m_customerSince = checkProperty(PROPERTY_CUSTOMERSINCE, null, (Date) value);
    }
    value = values.remove(PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS);
    if (value != null)
    {
      m_eligibleForAccountPayments =
        checkProperty(PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS, null, (Boolean) value);
    }
    else
    {
      // A missing Boolean that has a platform default gets that default, for example
      // isActiveCustomer = TRUE. A value of Boolean.FALSE in the map is non-null, so it is kept.
      m_eligibleForAccountPayments =
        (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS);
    }
    value = values.remove(PROPERTY_ELIGIBLEFORPAYLATER);
    if (value != null)
    {
      m_eligibleForPayLater = checkProperty(PROPERTY_ELIGIBLEFORPAYLATER, null, (Boolean) value);
    }
    else
    {
      m_eligibleForPayLater = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ELIGIBLEFORPAYLATER);
    }
    value = values.remove(PROPERTY_EUVATNUMBER);
    if (value != null)
    {
      m_euVatNumber = checkProperty(PROPERTY_EUVATNUMBER, null, (String) value);
    }
    value = values.remove(PROPERTY_EXTERNALCARDNUMBER);
    if (value != null)
    {
      m_externalCardNumber = checkProperty(PROPERTY_EXTERNALCARDNUMBER, null, (String) value);
    }
    value = values.remove(PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE);
    if (value != null)
    {
      m_externalCustomerCardLinkedDate =
        checkProperty(PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE, null, (DateTime) value);
    }
    value = values.remove(PROPERTY_GLOBALLOCATIONNUMBER);
    if (value != null)
    {
      m_globalLocationNumber =
        checkProperty(PROPERTY_GLOBALLOCATIONNUMBER, null, (String) value);
    }
    value = values.remove(PROPERTY_GRANTEDPROMOTIONS);
    if (value != null)
    {
      m_grantedPromotions =
        checkProperty(PROPERTY_GRANTEDPROMOTIONS, null, (GrantedPromotions) value);
    }
    value = values.remove(PROPERTY_ISACTIVECUSTOMER);
    if (value != null)
    {
      m_isActiveCustomer = checkProperty(PROPERTY_ISACTIVECUSTOMER, null, (Boolean) value);
    }
    else
    {
      m_isActiveCustomer = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVECUSTOMER);
    }
    value = values.remove(PROPERTY_ISDELIVERYSTOPPED);
    if (value != null)
    {
      m_isDeliveryStopped = checkProperty(PROPERTY_ISDELIVERYSTOPPED, null, (Boolean) value);
    }
    else
    {
      m_isDeliveryStopped = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISDELIVERYSTOPPED);
    }
    value = values.remove(PROPERTY_KPIS);
    if (value != null)
    {
      // The value is checked as a DataList but then cast to ContentDataList. A map entry that is
      // only a DataList throws ClassCastException here. The same applies to
      // loyaltyProgramSubscriptions, paymentInfos and thirdPartyCustomerIds.
      m_kpis =
        (ContentDataList<CustomerRoleKPI>) checkProperty(PROPERTY_KPIS, null, (DataList<CustomerRoleKPI>) value);
    }
    else
    {
      // Created with this as owner, the same as in the no-arg constructor.
      m_kpis = new ContentDataList<CustomerRoleKPI>(this);
    }
    value = values.remove(PROPERTY_LASTORDERDATE);
    if (value != null)
    {
      m_lastOrderDate = checkProperty(PROPERTY_LASTORDERDATE, null, (DateTime) value);
    }
    value = values.remove(PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS);
    if (value != null)
    {
      m_loyaltyProgramSubscriptions =
        (ContentDataList<LoyaltyProgramSubscription>) checkProperty(
          PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS,
          null,
          (DataList<LoyaltyProgramSubscription>) value);
    }
    else
    {
      m_loyaltyProgramSubscriptions = new ContentDataList<LoyaltyProgramSubscription>(this);
    }
    value = values.remove(PROPERTY_MANAGEDBY);
    if (value != null)
    {
      m_managedBy =
        checkProperty(
          PROPERTY_MANAGEDBY,
          null,
          (IDORef<IndividualContact, ProfessionalIdentity>) value);
    }
    value = values.remove(PROPERTY_PAYMENTINFOS);
    if (value != null)
    {
      m_paymentInfos =
        (ContentDataList<PaymentInfo>) checkProperty(PROPERTY_PAYMENTINFOS, null, (DataList<PaymentInfo>) value);
    }
    else
    {
      m_paymentInfos = new ContentDataList<PaymentInfo>(this);
    }
    value = values.remove(PROPERTY_PLACEHOLDERCUSTOMER);
    if (value != null)
    {
      m_placeholderCustomer =
        checkProperty(PROPERTY_PLACEHOLDERCUSTOMER, null, (PlaceholderCustomer) value);
    }
    value = values.remove(PROPERTY_PROFITOBJECT);
    if (value != null)
    {
      m_profitObject = checkProperty(PROPERTY_PROFITOBJECT, null, (PDORef<ProfitObject>) value);
    }
    value = values.remove(PROPERTY_REQUIRESFORMALINVOICE);
    if (value != null)
    {
      // requiresFormalInvoice has no platform default, so unlike the other Booleans it stays null
      // when absent.
      m_requiresFormalInvoice =
        checkProperty(PROPERTY_REQUIRESFORMALINVOICE, null, (Boolean) value);
    }
    value = values.remove(PROPERTY_TAXEXEMPT);
    if (value != null)
    {
      m_taxExempt = checkProperty(PROPERTY_TAXEXEMPT, null, (Boolean) value);
    }
    else
    {
      // The deprecated taxExempt still gets its FALSE default. It is still compared, cloned and
      // serialized like any other attribute.
      m_taxExempt = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TAXEXEMPT);
    }
    value = values.remove(PROPERTY_TAXEXEMPTIONS);
    if (value != null)
    {
      m_taxExemptions =
        checkProperty(PROPERTY_TAXEXEMPTIONS, null, (DataList<TaxExemption>) value);
    }
    else
    {
      // Tax exemptions are a plain DataList without an owner, like customerCategories.
      m_taxExemptions = new DataList<TaxExemption>();
    }
    value = values.remove(PROPERTY_TAXNUMBER);
    if (value != null)
    {
      m_taxNumber = checkProperty(PROPERTY_TAXNUMBER, null, (String) value);
    }
    value = values.remove(PROPERTY_THIRDPARTYCUSTOMERIDS);
    if (value != null)
    {
      m_thirdPartyCustomerIds =
        (ContentDataList<ThirdPartyCustomerId>) checkProperty(
          PROPERTY_THIRDPARTYCUSTOMERIDS,
          null,
          (DataList<ThirdPartyCustomerId>) value);
    }
    else
    {
      m_thirdPartyCustomerIds = new ContentDataList<ThirdPartyCustomerId>(this);
    }
  }

  /**
  * Deep check for equality.
  * @param  object  the instance to compare with.
  */
  @Override
  public boolean strictEquals(final Object object)
  {
    // Identity shortcut. This also keeps a comparison with itself from walking every attribute.
    if (this == object)
    {
      return true;
    }
    // instanceof already rejects null. A subclass instance is accepted here and compared using
    // this object's attributesEquals.
    if ((object != null) && (object instanceof CustomerRole))
    {
      // true selects the deep comparison for each attribute. looseEquals below differs only by
      // passing false.
      return attributesEquals((CustomerRole) object, true);
    }
    return false;
  }

  /**
  * Shallow check for equality.
  * @param  object  the instance to compare with.
  */
  @Override
  public boolean looseEquals(final Object object)
  {
    if (this == object)
    {
      return true;
    }
    if ((object != null) && (object instanceof CustomerRole))
    {
      return attributesEquals((CustomerRole) object, false);
    }
    return false;
  }

  /** Return true if all declared attributes are equal, strictly or loosely as requested. */
  protected boolean attributesEquals(final CustomerRole object, final boolean strict)
  {
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_alternativePayerContact, object.m_alternativePayerContact, strict))
    {
      // The checks run in field order and return at the first attribute that differs, so the
      // superclass attributes are compared only when all of these match.
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_amountDue, object.m_amountDue, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_cardNumber, object.m_cardNumber, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_costObject, object.m_costObject, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_creditLimit, object.m_creditLimit, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_customerAccount, object.m_customerAccount, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_customerAccountCurrency, object.m_customerAccountCurrency, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_customerCardDocument, object.m_customerCardDocument, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_customerCardIssuedDate, object.m_customerCardIssuedDate, strict))
    {
      return false;
    }
    // attribute MUST be non-null
    if (!CompareHelper.strictOrLooseEquals(
      m_customerCategories, object.m_customerCategories, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_customerDepositBalance, object.m_customerDepositBalance, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_customerID, object.m_customerID, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_customerSince, object.m_customerSince, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_eligibleForAccountPayments,
      object.m_eligibleForAccountPayments,
      strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_eligibleForPayLater, object.m_eligibleForPayLater, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_euVatNumber, object.m_euVatNumber, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_externalCardNumber, object.m_externalCardNumber, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_externalCustomerCardLinkedDate, object.m_externalCustomerCardLinkedDate, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_globalLocationNumber, object.m_globalLocationNumber, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_grantedPromotions, object.m_grantedPromotions, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_isActiveCustomer, object.m_isActiveCustomer, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_isDeliveryStopped, object.m_isDeliveryStopped, strict))
    {
      return false;
    }
    // attribute MUST be non-null
    if (!CompareHelper.strictOrLooseEquals(m_kpis, object.m_kpis, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_lastOrderDate, object.m_lastOrderDate, strict))
    {
      return false;
    }
    // attribute MUST be non-null
    if (!CompareHelper.strictOrLooseEquals(
      m_loyaltyProgramSubscriptions, object.m_loyaltyProgramSubscriptions, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_managedBy, object.m_managedBy, strict))
    {
      return false;
    }
    // attribute MUST be non-null
    if (!CompareHelper.strictOrLooseEquals(m_paymentInfos, object.m_paymentInfos, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_placeholderCustomer, object.m_placeholderCustomer, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_profitObject, object.m_profitObject, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(
      m_requiresFormalInvoice, object.m_requiresFormalInvoice, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_taxExempt, object.m_taxExempt, strict))
    {
      return false;
    }
    // attribute MUST be non-null
    if (!CompareHelper.strictOrLooseEquals(m_taxExemptions, object.m_taxExemptions, strict))
    {
      return false;
    }
    // attribute MAY be null
    if (!CompareHelper.strictOrLooseEquals(m_taxNumber, object.m_taxNumber, strict))
    {
      return false;
    }
    // attribute MUST be non-null
    if (!CompareHelper.strictOrLooseEquals(
      m_thirdPartyCustomerIds, object.m_thirdPartyCustomerIds, strict))
    {
      // A new attribute needs its own check above this line. Otherwise two objects that differ
      // only in that attribute compare equal.
      return false;
    }
    // don't forget to call the overridden method
    return super.attributesEquals(object, strict);
  }

  /**
  * Method setAlternativePayerContact
  * @param   alternativePayerContact    the reference to set or reset.
  */
  public void setAlternativePayerContact(final PDORef<? extends ContactBase> alternativePayerContact
  )
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_ALTERNATIVEPAYERCONTACT,
      m_alternativePayerContact,
      alternativePayerContact,
      value -> m_alternativePayerContact = value);
  }

  /**
  * Method getAlternativePayerContact
  * @return   alternativePayerContact    the stored alternativePayerContact value.
  */
  public PDORef<? extends ContactBase> getAlternativePayerContact()
  {
    // Returns the stored reference itself. It is null until it is set through the setter, the map
    // or the clone constructor.
    return m_alternativePayerContact;
  }

  /**
  * Method setAmountDue
  * @param   amountDue    amount to be set or reset.
  */
  public void setAmountDue(final Money amountDue)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_AMOUNTDUE, m_amountDue, amountDue, value -> m_amountDue = value);
  }

  /**
  * Method getAmountDue
  * @return   amountDue    the stored amountDue value.
  */
  public Money getAmountDue()
  {
    return m_amountDue;
  }

  /**
  * Method setCardNumber
  * @param   cardNumber    the object to set or reset.
  */
  public void setCardNumber(final String cardNumber)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_CARDNUMBER, m_cardNumber, cardNumber, value -> m_cardNumber = value);
  }

  /**
  * Method getCardNumber
  * @return   cardNumber    the stored cardNumber value.
  */
  public String getCardNumber()
  {
    return m_cardNumber;
  }

  /**
  * Method setCostObject
  * @param   costObject    the reference to set or reset.
  */
  public void setCostObject(final PDORef<CostObject> costObject)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_COSTOBJECT, m_costObject, costObject, value -> m_costObject = value);
  }

  /**
  * Method getCostObject
  * @return   costObject    the stored costObject value.
  */
  public PDORef<CostObject> getCostObject()
  {
    return m_costObject;
  }

  /**
  * Method setCreditLimit
  * @param   creditLimit    amount to be set or reset.
  */
  public void setCreditLimit(final Money creditLimit)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_CREDITLIMIT, m_creditLimit, creditLimit, value -> m_creditLimit = value);
  }

  /**
  * Method getCreditLimit
  * @return   creditLimit    the stored creditLimit value.
  */
  public Money getCreditLimit()
  {
    return m_creditLimit;
  }

  /**
  * Method setCustomerAccount
  * @param   customerAccount    the reference to set or reset.
  */
  public void setCustomerAccount(final PDORef<DebtorAccount> customerAccount)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_CUSTOMERACCOUNT,
      m_customerAccount,
      customerAccount,
      value -> m_customerAccount = value);
  }

  /**
  * Method getCustomerAccount
  * @return   customerAccount    the stored customerAccount value.
  */
  public PDORef<DebtorAccount> getCustomerAccount()
  {
    return m_customerAccount;
  }

  /**
  * Method getCustomerAccountCurrency
  * @return   customerAccountCurrency    the stored customerAccountCurrency value.
  */
  public Currency getCustomerAccountCurrency()
  {
    // There is no setter for this property. It is set only by the map and clone constructors, so
    // changing it requires building a new instance.
    return m_customerAccountCurrency;
  }

  /**
  * Method getCustomerCardDocument
  * @return   customerCardDocument    the stored customerCardDocument value.
  */
  public PDORef<Document> getCustomerCardDocument()
  {
    // Has no setter. The value comes only from the map or clone constructor.
    return m_customerCardDocument;
  }

  /**
  * Method getCustomerCardIssuedDate
  * @return   customerCardIssuedDate    the stored customerCardIssuedDate value.
  */
  public DateTime getCustomerCardIssuedDate()
  {
    // Has no setter. It is filled only from the map or copied with cloneCopy during cloning.
    return m_customerCardIssuedDate;
  }

  /**
  * Method getCustomerCategories
  * @return   customerCategories    the stored customerCategories value.
  */
  public DataList<PDORef<? extends AbstractCategory>> getCustomerCategories()
  {
    // Returns the live final list, not a copy. Callers change categories by editing this list,
    // because there is no setter.
    return m_customerCategories;
  }

  /**
  * Method setCustomerDepositBalance
  * @param   customerDepositBalance    amount to be set or reset.
  */
  public void setCustomerDepositBalance(final Money customerDepositBalance)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_CUSTOMERDEPOSITBALANCE,
      m_customerDepositBalance,
      customerDepositBalance,
      value -> m_customerDepositBalance = value);
  }

  /**
  * Method getCustomerDepositBalance
  * @return   customerDepositBalance    the stored customerDepositBalance value.
  */
  public Money getCustomerDepositBalance()
  {
    return m_customerDepositBalance;
  }

  /**
  * Method setCustomerID
  * @param   customerID    the object to set or reset.
  */
  public void setCustomerID(final String customerID)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_CUSTOMERID, m_customerID, customerID, value -> m_customerID = value);
  }

  /**
  * Method getCustomerID
  * @return   customerID    the stored customerID value.
  */
  public String getCustomerID()
  {
    return m_customerID;
  }

  /**
  * Method setCustomerSince
  * @param   customerSince    the object to set or reset.
  */
  public void setCustomerSince(final Date customerSince)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_CUSTOMERSINCE, m_customerSince, customerSince, value -> m_customerSince = value);
  }

  /**
  * Method getCustomerSince
  * @return   customerSince    the stored customerSince value.
  */
  public Date getCustomerSince()
  {
    return m_customerSince;
  }

  /**
  * Method setEligibleForAccountPayments
  * @param   eligibleForAccountPayments    the object to set or reset.
  */
  public void setEligibleForAccountPayments(final Boolean eligibleForAccountPayments)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS,
      m_eligibleForAccountPayments,
      eligibleForAccountPayments,
      value -> m_eligibleForAccountPayments = value);
  }

  /**
  * Method getEligibleForAccountPayments
  * @return   eligibleForAccountPayments    the stored eligibleForAccountPayments value.
  */
  public Boolean getEligibleForAccountPayments()
  {
    // Starts as FALSE from the platform default, but the setter accepts any Boolean, so callers
    // should not assume it is non-null.
    return m_eligibleForAccountPayments;
  }

  /**
  * Method setEligibleForPayLater
  * @param   eligibleForPayLater    the object to set or reset.
  */
  public void setEligibleForPayLater(final Boolean eligibleForPayLater)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_ELIGIBLEFORPAYLATER,
      m_eligibleForPayLater,
      eligibleForPayLater,
      value -> m_eligibleForPayLater = value);
  }

  /**
  * Method getEligibleForPayLater
  * @return   eligibleForPayLater    the stored eligibleForPayLater value.
  */
  public Boolean getEligibleForPayLater()
  {
    return m_eligibleForPayLater;
  }

  /**
  * Method setEuVatNumber
  * @param   euVatNumber    the object to set or reset.
  */
  public void setEuVatNumber(final String euVatNumber)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_EUVATNUMBER, m_euVatNumber, euVatNumber, value -> m_euVatNumber = value);
  }

  /**
  * Method getEuVatNumber
  * @return   euVatNumber    the stored euVatNumber value.
  */
  public String getEuVatNumber()
  {
    return m_euVatNumber;
  }

  /**
  * Method setExternalCardNumber
  * @param   externalCardNumber    the object to set or reset.
  */
  public void setExternalCardNumber(final String externalCardNumber)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_EXTERNALCARDNUMBER,
      m_externalCardNumber,
      externalCardNumber,
      value -> m_externalCardNumber = value);
  }

  /**
  * Method getExternalCardNumber
  * @return   externalCardNumber    the stored externalCardNumber value.
  */
  public String getExternalCardNumber()
  {
    return m_externalCardNumber;
  }

  /**
  * Method getExternalCustomerCardLinkedDate
  * @return   externalCustomerCardLinkedDate    the stored externalCustomerCardLinkedDate value.
  */
  public DateTime getExternalCustomerCardLinkedDate()
  {
    // Has no setter. It is set only by the map and clone constructors.
    return m_externalCustomerCardLinkedDate;
  }

  /**
  * Method setGlobalLocationNumber
  * @param   globalLocationNumber    the object to set or reset.
  */
  public void setGlobalLocationNumber(final String globalLocationNumber)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_GLOBALLOCATIONNUMBER,
      m_globalLocationNumber,
      globalLocationNumber,
      value -> m_globalLocationNumber = value);
  }

  /**
  * Method getGlobalLocationNumber
  * @return   globalLocationNumber    the stored globalLocationNumber value.
  */
  public String getGlobalLocationNumber()
  {
    return m_globalLocationNumber;
  }

  /**
  * Method setGrantedPromotions
  * @param   grantedPromotions    the object to set or reset.
  */
  public void setGrantedPromotions(final GrantedPromotions grantedPromotions)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_GRANTEDPROMOTIONS,
      m_grantedPromotions,
      grantedPromotions,
      value -> m_grantedPromotions = value);
  }

  /**
  * Method getGrantedPromotions
  * @return   grantedPromotions    the stored grantedPromotions value.
  */
  public GrantedPromotions getGrantedPromotions()
  {
    return m_grantedPromotions;
  }

  /**
  * Method setIsActiveCustomer
  * @param   isActiveCustomer    the object to set or reset.
  */
  public void setIsActiveCustomer(final Boolean isActiveCustomer)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_ISACTIVECUSTOMER, m_isActiveCustomer, isActiveCustomer, value -> m_isActiveCustomer = value);
  }

  /**
  * Method getIsActiveCustomer
  * @return   isActiveCustomer    the stored isActiveCustomer value.
  */
  public Boolean getIsActiveCustomer()
  {
    // The only attribute whose platform default is TRUE. A role built without this entry counts as
    // active.
    return m_isActiveCustomer;
  }

  /**
  * Method setIsDeliveryStopped
  * @param   isDeliveryStopped    the object to set or reset.
  */
  public void setIsDeliveryStopped(final Boolean isDeliveryStopped)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_ISDELIVERYSTOPPED,
      m_isDeliveryStopped,
      isDeliveryStopped,
      value -> m_isDeliveryStopped = value);
  }

  /**
  * Method getIsDeliveryStopped
  * @return   isDeliveryStopped    the stored isDeliveryStopped value.
  */
  public Boolean getIsDeliveryStopped()
  {
    return m_isDeliveryStopped;
  }

  /**
  * Method getKpis
  * @return   kpis    the stored kpis value.
  */
  public DataList<CustomerRoleKPI> getKpis()
  {
    // The declared type is DataList, but every constructor path stores a ContentDataList here.
    // Callers edit the list in place.
    return m_kpis;
  }

  /**
  * Method getLastOrderDate
  * @return   lastOrderDate    the stored lastOrderDate value.
  */
  public DateTime getLastOrderDate()
  {
    // Has no setter. It is set only by the map and clone constructors.
    return m_lastOrderDate;
  }

  /**
  * Method getLoyaltyProgramSubscriptions
  * @return   loyaltyProgramSubscriptions    the stored loyaltyProgramSubscriptions value.
  */
  public DataList<LoyaltyProgramSubscription> getLoyaltyProgramSubscriptions()
  {
    // Returns the live owned list. There is no setter, so replacing the whole list is not possible
    // through this class.
    return m_loyaltyProgramSubscriptions;
  }

  /**
  * Method setManagedBy
  * @param   managedBy    the reference to set or reset.
  */
  public void setManagedBy(final IDORef<IndividualContact, ProfessionalIdentity> managedBy)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_MANAGEDBY,
      m_managedBy,
      managedBy,
      value -> m_managedBy = value);
  }

  /**
  * Method getManagedBy
  * @return   managedBy    the stored managedBy value.
  */
  public IDORef<IndividualContact, ProfessionalIdentity> getManagedBy()
  {
    return m_managedBy;
  }

  /**
  * Method getPaymentInfos
  * @return   paymentInfos    the stored paymentInfos value.
  */
  public DataList<PaymentInfo> getPaymentInfos()
  {
    // Returns the live owned list. Payment infos are added and removed through it.
    return m_paymentInfos;
  }

  /**
  * Method setPlaceholderCustomer
  * @param   placeholderCustomer    the object to set or reset.
  */
  public void setPlaceholderCustomer(final PlaceholderCustomer placeholderCustomer)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_PLACEHOLDERCUSTOMER,
      m_placeholderCustomer,
      placeholderCustomer,
      value -> m_placeholderCustomer = value);
  }

  /**
  * Method getPlaceholderCustomer
  * @return   placeholderCustomer    the stored placeholderCustomer value.
  */
  public PlaceholderCustomer getPlaceholderCustomer()
  {
    return m_placeholderCustomer;
  }

  /**
  * Method setProfitObject
  * @param   profitObject    the reference to set or reset.
  */
  public void setProfitObject(final PDORef<ProfitObject> profitObject)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_PROFITOBJECT, m_profitObject, profitObject, value -> m_profitObject = value);
  }

  /**
  * Method getProfitObject
  * @return   profitObject    the stored profitObject value.
  */
  public PDORef<ProfitObject> getProfitObject()
  {
    return m_profitObject;
  }

  /**
  * Method setRequiresFormalInvoice
  * @param   requiresFormalInvoice    the object to set or reset.
  */
  public void setRequiresFormalInvoice(final Boolean requiresFormalInvoice)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_REQUIRESFORMALINVOICE,
      m_requiresFormalInvoice,
      requiresFormalInvoice,
      value -> m_requiresFormalInvoice = value);
  }

  /**
  * Method getRequiresFormalInvoice
  * @return   requiresFormalInvoice    the stored requiresFormalInvoice value.
  */
  public Boolean getRequiresFormalInvoice()
  {
    // May be null, because this Boolean has no platform default.
    return m_requiresFormalInvoice;
  }

  /**
  * Method setTaxExempt
  * @param   taxExempt    the object to set or reset.
  */
  @Deprecated
  public void setTaxExempt(final Boolean taxExempt)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_TAXEXEMPT, m_taxExempt, taxExempt, value -> m_taxExempt = value);
  }

  /**
  * Method getTaxExempt
  * @return   taxExempt    the stored taxExempt value.
  */
  @Deprecated
  public Boolean getTaxExempt()
  {
    // Deprecated, but still read and written by every constructor, by equality and by
    // serialization, with a FALSE default.
    return m_taxExempt;
  }

  /**
  * Method getTaxExemptions
  * @return   taxExemptions    the stored taxExemptions value.
  */
  public DataList<TaxExemption> getTaxExemptions()
  {
    // Returns the live plain DataList. There is no setter.
    return m_taxExemptions;
  }

  /**
  * Method setTaxNumber
  * @param   taxNumber    the object to set or reset.
  */
  public void setTaxNumber(final String taxNumber)
  {
    // check not set to immutable objects
    checkImmutable();
    // call broadcaster
    checkAndSetChangedValue(
      PROPERTY_TAXNUMBER, m_taxNumber, taxNumber, value -> m_taxNumber = value);
  }

  /**
  * Method getTaxNumber
  * @return   taxNumber    the stored taxNumber value.
  */
  public String getTaxNumber()
  {
    return m_taxNumber;
  }

  /**
  * Method getThirdPartyCustomerIds
  * @return   thirdPartyCustomerIds    the stored thirdPartyCustomerIds value.
  */
  public DataList<ThirdPartyCustomerId> getThirdPartyCustomerIds()
  {
    // Returns the live owned list. There is no setter.
    return m_thirdPartyCustomerIds;
  }

  /** Propagate the new observing state to the child objects of the aggregate. */
  @Override
  protected void observingChanged(final boolean observe)
  {
    // Only the values that the clone constructor copies with cloneCopy (dates, currency, lists,
    // promotions and the placeholder) are passed on. Shared references, strings, Money and
    // Booleans take no part in observing.
    checkForObserving(observe, PROPERTY_CUSTOMERACCOUNTCURRENCY, m_customerAccountCurrency);
    checkForObserving(observe, PROPERTY_CUSTOMERCARDISSUEDDATE, m_customerCardIssuedDate);
    checkForObserving(observe, PROPERTY_CUSTOMERCATEGORIES, m_customerCategories);
    checkForObserving(observe, PROPERTY_CUSTOMERSINCE, m_customerSince);
    checkForObserving(
      observe, PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE, m_externalCustomerCardLinkedDate);
    checkForObserving(observe, PROPERTY_GRANTEDPROMOTIONS, m_grantedPromotions);
    checkForObserving(observe, PROPERTY_KPIS, m_kpis);
    checkForObserving(observe, PROPERTY_LASTORDERDATE, m_lastOrderDate);
    checkForObserving(observe, PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS, m_loyaltyProgramSubscriptions);
    checkForObserving(observe, PROPERTY_PAYMENTINFOS, m_paymentInfos);
    checkForObserving(observe, PROPERTY_PLACEHOLDERCUSTOMER, m_placeholderCustomer);
    checkForObserving(observe, PROPERTY_TAXEXEMPTIONS, m_taxExemptions);
    checkForObserving(observe, PROPERTY_THIRDPARTYCUSTOMERIDS, m_thirdPartyCustomerIds);
    // don't forget to call the overridden method
    super.observingChanged(observe);
  }

  /**
  * Serializes this instance to NFON using the given <code>NFONSerializerAPI</code>.
  * @param s the <code>NFONSerializerAPI</code> to use.
  * @throws IOException thrown when underlying I/O operations fail.
  */
  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
     // A null attribute is left out of the output entirely rather than written as null. If the
     // output is read back through the map constructor, an omitted Boolean with a platform default
     // returns as that default, not as null.
     if(m_alternativePayerContact != null) 
     {
     s.serializeValue(PROPERTY_ALTERNATIVEPAYERCONTACT,m_alternativePayerContact);
     }
     if(m_amountDue != null) 
     {
     s.serializeValue(PROPERTY_AMOUNTDUE,m_amountDue);
     }
     if(m_cardNumber != null) 
     {
     s.serializeValue(PROPERTY_CARDNUMBER,m_cardNumber);
     }
     if(m_costObject != null) 
     {
     s.serializeValue(PROPERTY_COSTOBJECT,m_costObject);
     }
     if(m_creditLimit != null) 
     {
     s.serializeValue(PROPERTY_CREDITLIMIT,m_creditLimit);
     }
     if(m_customerAccount != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERACCOUNT,m_customerAccount);
     }
     if(m_customerAccountCurrency != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERACCOUNTCURRENCY,m_customerAccountCurrency);
     }
     if(m_customerCardDocument != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERCARDDOCUMENT,m_customerCardDocument);
     }
     if(m_customerCardIssuedDate != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERCARDISSUEDDATE,m_customerCardIssuedDate);
     }
     // Written without a null check. The no-arg and map constructors never leave a list field
     // null, so an empty list is still written.
     s.serializeValue(PROPERTY_CUSTOMERCATEGORIES,m_customerCategories);
     if(m_customerDepositBalance != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERDEPOSITBALANCE,m_customerDepositBalance);
     }
     if(m_customerID != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERID,m_customerID);
     }
     if(m_customerSince != null) 
     {
     s.serializeValue(PROPERTY_CUSTOMERSINCE,m_customerSince);
     }
     if(m_eligibleForAccountPayments != null) 
     {
     s.serializeValue(PROPERTY_ELIGIBLEFORACCOUNTPAYMENTS,m_eligibleForAccountPayments);
     }
     if(m_eligibleForPayLater != null) 
     {
     s.serializeValue(PROPERTY_ELIGIBLEFORPAYLATER,m_eligibleForPayLater);
     }
     if(m_euVatNumber != null) 
     {
     s.serializeValue(PROPERTY_EUVATNUMBER,m_euVatNumber);
     }
     if(m_externalCardNumber != null) 
     {
     s.serializeValue(PROPERTY_EXTERNALCARDNUMBER,m_externalCardNumber);
     }
     if(m_externalCustomerCardLinkedDate != null) 
     {
     s.serializeValue(PROPERTY_EXTERNALCUSTOMERCARDLINKEDDATE,m_externalCustomerCardLinkedDate);
     }
     if(m_globalLocationNumber != null) 
     {
     s.serializeValue(PROPERTY_GLOBALLOCATIONNUMBER,m_globalLocationNumber);
     }
     if(m_grantedPromotions != null) 
     {
     s.serializeValue(PROPERTY_GRANTEDPROMOTIONS,m_grantedPromotions);
     }
     if(m_isActiveCustomer != null) 
     {
     s.serializeValue(PROPERTY_ISACTIVECUSTOMER,m_isActiveCustomer);
     }
     if(m_isDeliveryStopped != null) 
     {
     s.serializeValue(PROPERTY_ISDELIVERYSTOPPED,m_isDeliveryStopped);
     }
     // Unconditional, like the other list properties.
     s.serializeValue(PROPERTY_KPIS,m_kpis);
     if(m_lastOrderDate != null) 
     {
     s.serializeValue(PROPERTY_LASTORDERDATE,m_lastOrderDate);
     }
     s.serializeValue(PROPERTY_LOYALTYPROGRAMSUBSCRIPTIONS,m_loyaltyProgramSubscriptions);
     if(m_managedBy != null) 
     {
     s.serializeValue(PROPERTY_MANAGEDBY,m_managedBy);
     }
     s.serializeValue(PROPERTY_PAYMENTINFOS,m_paymentInfos);
     if(m_placeholderCustomer != null) 
     {
     s.serializeValue(PROPERTY_PLACEHOLDERCUSTOMER,m_placeholderCustomer);
     }
     if(m_profitObject != null) 
     {
     s.serializeValue(PROPERTY_PROFITOBJECT,m_profitObject);
     }
     if(m_requiresFormalInvoice != null) 
     {
     s.serializeValue(PROPERTY_REQUIRESFORMALINVOICE,m_requiresFormalInvoice);
     }
     // The deprecated flag is still written, so readers that expect it keep receiving it.
     if(m_taxExempt != null) 
     {
     s.serializeValue(PROPERTY_TAXEXEMPT,m_taxExempt);
     }
     s.serializeValue(PROPERTY_TAXEXEMPTIONS,m_taxExemptions);
     if(m_taxNumber != null) 
     {
     s.serializeValue(PROPERTY_TAXNUMBER,m_taxNumber);
     }
     // Superclass attributes follow after all of this class's attributes, and the order here
     // follows the constant list.
     s.serializeValue(PROPERTY_THIRDPARTYCUSTOMERIDS,m_thirdPartyCustomerIds);
     // call the super class method
     super.serializeToNFON(s);
  }

  /**
   * Entry point for serializing a whole CustomerRole. serializeToNFON writes only the attributes
   * and is shared with subclasses.
   */
  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    // The type tag is written before any attribute. Changing this string changes the type name
    // under which the serialized object is identified.
    s.serializeValue("@type", "n4.metacompany.contacts.CustomerRole");
    // Writes this class's attributes and then, through the super call at its end, the superclass
    // attributes.
    serializeToNFON(s);
  }
} /* class CustomerRole */
