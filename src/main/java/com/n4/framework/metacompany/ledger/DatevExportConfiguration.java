package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.Month;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/** The configuration for the Datev export. */
public class DatevExportConfiguration extends SimpleDataObject implements SupportsNFON {

  /** The basic property names supported by this type. */
  protected static final String  PROPERTY_ADVISERNUMBER                = "adviserNumber";
  /** @see     #getAgricultureTax() */
  protected static final String  PROPERTY_AGRICULTURETAX               = "agricultureTax";
  /** @see     #getAgricultureTaxPerCategory() */
  protected static final String  PROPERTY_AGRICULTURETAXPERCATEGORY    = "agricultureTaxPerCategory";
  /** @see     #getCashAccount() */
  protected static final String  PROPERTY_CASHACCOUNT                  = "cashAccount";
  /** @see     #getCashTransit() */
  protected static final String  PROPERTY_CASHTRANSIT                  = "cashTransit";
  /** @see     #getClientNumber() */
  protected static final String  PROPERTY_CLIENTNUMBER                 = "clientNumber";
  /** @see     #getCostCenters() */
  protected static final String  PROPERTY_COSTCENTERS                  = "costCenters";
  /** @see     #getCreditCardAccount() */
  protected static final String  PROPERTY_CREDITCARDACCOUNT            = "creditCardAccount";
  /** @see     #getCreditCardTypeAccounts() */
  protected static final String  PROPERTY_CREDITCARDTYPEACCOUNTS       = "creditCardTypeAccounts";
  /** @see     #getCustomerAccount() */
  protected static final String  PROPERTY_CUSTOMERACCOUNT              = "customerAccount";
  /** @see     #getDebitCardAccount() */
  protected static final String  PROPERTY_DEBITCARDACCOUNT             = "debitCardAccount";
  /** @see     #getDebitCardTypeAccounts() */
  protected static final String  PROPERTY_DEBITCARDTYPEACCOUNTS        = "debitCardTypeAccounts";
  /** @see     #getDebtorCollectiveAccount() */
  protected static final String  PROPERTY_DEBTORCOLLECTIVEACCOUNT      = "debtorCollectiveAccount";
  /** @see     #getDeposit() */
  protected static final String  PROPERTY_DEPOSIT                      = "deposit";
  /** @see     #getElvAccount() */
  protected static final String  PROPERTY_ELVACCOUNT                   = "elvAccount";
  /** @see     #getEscrowIn() */
  protected static final String  PROPERTY_ESCROWIN                     = "escrowIn";
  /** @see     #getEscrowOut() */
  protected static final String  PROPERTY_ESCROWOUT                    = "escrowOut";
  /** @see     #getExpenseEducation() */
  protected static final String  PROPERTY_EXPENSEEDUCATION             = "expenseEducation";
  /** @see     #getExpenseEntertainment() */
  protected static final String  PROPERTY_EXPENSEENTERTAINMENT         = "expenseEntertainment";
  /** @see     #getExpenseExternalServices() */
  protected static final String  PROPERTY_EXPENSEEXTERNALSERVICES      = "expenseExternalServices";
  /** @see     #getExpenseExtra() */
  protected static final String  PROPERTY_EXPENSEEXTRA                 = "expenseExtra";
  /** @see     #getExpenseFixedAssets() */
  protected static final String  PROPERTY_EXPENSEFIXEDASSETS           = "expenseFixedAssets";
  /** @see     #getExpenseGoodsAndMaterial() */
  protected static final String  PROPERTY_EXPENSEGOODSANDMATERIAL      = "expenseGoodsAndMaterial";
  /** @see     #getExpenseMagazinesAndBooks() */
  protected static final String  PROPERTY_EXPENSEMAGAZINESANDBOOKS     = "expenseMagazinesAndBooks";
  /** @see     #getExpenseMiscellaneous() */
  protected static final String  PROPERTY_EXPENSEMISCELLANEOUS         = "expenseMiscellaneous";
  /** @see     #getExpenseOfficeSupplies() */
  protected static final String  PROPERTY_EXPENSEOFFICESUPPLIES        = "expenseOfficeSupplies";
  /** @see     #getExpensePackagingMaterials() */
  protected static final String  PROPERTY_EXPENSEPACKAGINGMATERIALS    = "expensePackagingMaterials";
  /** @see     #getExpensePostageAndShipment() */
  protected static final String  PROPERTY_EXPENSEPOSTAGEANDSHIPMENT    = "expensePostageAndShipment";
  /** @see     #getExpenseSalary() */
  protected static final String  PROPERTY_EXPENSESALARY                = "expenseSalary";
  /** @see     #getExpenseTravelCosts() */
  protected static final String  PROPERTY_EXPENSETRAVELCOSTS           = "expenseTravelCosts";
  /** @see     #getExternalVoucherAccount() */
  protected static final String  PROPERTY_EXTERNALVOUCHERACCOUNT       = "externalVoucherAccount";
  /** @see     #getFullTax() */
  protected static final String  PROPERTY_FULLTAX                      = "fullTax";
  /** @see     #getFullTaxPerCategory() */
  protected static final String  PROPERTY_FULLTAXPERCATEGORY           = "fullTaxPerCategory";
  /** @see     #getIncomeExtra() */
  protected static final String  PROPERTY_INCOMEEXTRA                  = "incomeExtra";
  /** @see     #getLengthOfAccountNumbers() */
  protected static final String  PROPERTY_LENGTHOFACCOUNTNUMBERS       = "lengthOfAccountNumbers";
  /** @see     #getMoneyAccounts() */
  protected static final String  PROPERTY_MONEYACCOUNTS                = "moneyAccounts";
  /** @see     #getNoTax() */
  protected static final String  PROPERTY_NOTAX                        = "noTax";
  /** @see     #getNoTaxPerCategory() */
  protected static final String  PROPERTY_NOTAXPERCATEGORY             = "noTaxPerCategory";
  /** @see     #getPrePaidFullTax() */
  protected static final String  PROPERTY_PREPAIDFULLTAX               = "prePaidFullTax";
  /** @see     #getPrePaidReducedTax() */
  protected static final String  PROPERTY_PREPAIDREDUCEDTAX            = "prePaidReducedTax";
  /** @see     #getReducedTax() */
  protected static final String  PROPERTY_REDUCEDTAX                   = "reducedTax";
  /** @see     #getReducedTaxPerCategory() */
  protected static final String  PROPERTY_REDUCEDTAXPERCATEGORY        = "reducedTaxPerCategory";
  /** @see     #getStartMonthOfFiscalYear() */
  protected static final String  PROPERTY_STARTMONTHOFFISCALYEAR       = "startMonthOfFiscalYear";
  /** @see     #getSylvicultureTax() */
  protected static final String  PROPERTY_SYLVICULTURETAX              = "sylvicultureTax";
  /** @see     #getSylvicultureTaxPerCategory() */
  protected static final String  PROPERTY_SYLVICULTURETAXPERCATEGORY   = "sylvicultureTaxPerCategory";
  /** @see     #getTakeAwayTax() */
  protected static final String  PROPERTY_TAKEAWAYTAX                  = "takeAwayTax";
  /** @see     #getTakeAwayTaxPerCategory() */
  protected static final String  PROPERTY_TAKEAWAYTAXPERCATEGORY       = "takeAwayTaxPerCategory";
  /** @see     #getTakeAwayTax_5() */
  protected static final String  PROPERTY_TAKEAWAYTAX_5                = "takeAwayTax_5";
  /** @see     #getTakeAwayTax_5_PerCategory() */
  protected static final String  PROPERTY_TAKEAWAYTAX_5_PERCATEGORY    = "takeAwayTax_5_PerCategory";
  /** @see     #getTax16() */
  protected static final String  PROPERTY_TAX16                        = "tax16";
  /** @see     #getTax19() */
  protected static final String  PROPERTY_TAX19                        = "tax19";
  /** @see     #getTax5() */
  protected static final String  PROPERTY_TAX5                         = "tax5";
  /** @see     #getTax7() */
  protected static final String  PROPERTY_TAX7                         = "tax7";
  /** @see     #getTip() */
  protected static final String  PROPERTY_TIP                          = "tip";
  /** @see     #getValueVoucherAccount() */
  protected static final String  PROPERTY_VALUEVOUCHERACCOUNT          = "valueVoucherAccount";
  /** @see     #getVat_16() */
  protected static final String  PROPERTY_VAT_16                       = "vat_16";
  /** @see     #getVat_16PerCategory() */
  protected static final String  PROPERTY_VAT_16PERCATEGORY            = "vat_16PerCategory";
  /** @see     #getVat_5() */
  protected static final String  PROPERTY_VAT_5                        = "vat_5";
  /** @see     #getVat_5PerCategory() */
  protected static final String  PROPERTY_VAT_5PERCATEGORY             = "vat_5PerCategory";
  /** @see     #getVoucherClearingAccount() */
  protected static final String  PROPERTY_VOUCHERCLEARINGACCOUNT       = "voucherClearingAccount";
  /** @see     #getVoucherRevenueAgriculture() */
  protected static final String  PROPERTY_VOUCHERREVENUEAGRICULTURE    = "voucherRevenueAgriculture";
  /** @see     #getVoucherRevenueFullTax() */
  protected static final String  PROPERTY_VOUCHERREVENUEFULLTAX        = "voucherRevenueFullTax";
  /** @see     #getVoucherRevenueReducedTax() */
  protected static final String  PROPERTY_VOUCHERREVENUEREDUCEDTAX     = "voucherRevenueReducedTax";
  /** @see     #getVoucherRevenueSylviculture() */
  protected static final String  PROPERTY_VOUCHERREVENUESYLVICULTURE   = "voucherRevenueSylviculture";
  /** @see     #getVoucherRevenueVAT16() */
  protected static final String  PROPERTY_VOUCHERREVENUEVAT16          = "voucherRevenueVAT16";
  /** @see     #getVoucherRevenueVAT5() */
  protected static final String  PROPERTY_VOUCHERREVENUEVAT5           = "voucherRevenueVAT5";

  /** The serialization version id. */
  private static final long      serialVersionUID                      = 20200709104928174L;

  @NFON_READ
  private String                 m_adviserNumber;
  @NFON_READ
  private String                 m_agricultureTax;
  /**
   * This is a final field, assigned exactly once in each of the three constructors. Any new
   * constructor must assign it too.
   */
  @NFON_READ
  private final DataMap<String, String>
                                 m_agricultureTaxPerCategory;
  @NFON_READ
  private String                 m_cashAccount;
  @NFON_READ
  private String                 m_cashTransit;
  @NFON_READ
  private String                 m_clientNumber;
  @NFON_READ
  private final DataMap<String, String>
                                 m_costCenters;
  @NFON_READ
  private String                 m_creditCardAccount;
  /**
   * The keys are CreditCardType values, unlike the other map properties, which are keyed by
   * String.
   */
  @NFON_READ
  private final DataMap<CreditCardType, String>
                                 m_creditCardTypeAccounts;
  @NFON_READ
  private String                 m_customerAccount;
  @NFON_READ
  private String                 m_debitCardAccount;
  /**
   * The keys are DebitCardType values.
   */
  @NFON_READ
  private final DataMap<DebitCardType, String>
                                 m_debitCardTypeAccounts;
  @NFON_READ
  private String                 m_debtorCollectiveAccount;
  @NFON_READ
  private String                 m_deposit;
  @NFON_READ
  private String                 m_elvAccount;
  @NFON_READ
  private String                 m_escrowIn;
  @NFON_READ
  private String                 m_escrowOut;
  @NFON_READ
  private String                 m_expenseEducation;
  @NFON_READ
  private String                 m_expenseEntertainment;
  @NFON_READ
  private String                 m_expenseExternalServices;
  @NFON_READ
  private String                 m_expenseExtra;
  @NFON_READ
  private String                 m_expenseFixedAssets;
  @NFON_READ
  private String                 m_expenseGoodsAndMaterial;
  @NFON_READ
  private String                 m_expenseMagazinesAndBooks;
  @NFON_READ
  private String                 m_expenseMiscellaneous;
  @NFON_READ
  private String                 m_expenseOfficeSupplies;
  @NFON_READ
  private String                 m_expensePackagingMaterials;
  @NFON_READ
  private String                 m_expensePostageAndShipment;
  @NFON_READ
  private String                 m_expenseSalary;
  @NFON_READ
  private String                 m_expenseTravelCosts;
  @NFON_READ
  private String                 m_externalVoucherAccount;
  @NFON_READ
  private String                 m_fullTax;
  @NFON_READ
  private final DataMap<String, String>
                                 m_fullTaxPerCategory;
  @NFON_READ
  private String                 m_incomeExtra;
  /**
   * A boxed Long, null until set. This class enforces no range on it.
   */
  @NFON_READ
  private Long                   m_lengthOfAccountNumbers;
  @NFON_READ
  private final DataMap<String, String>
                                 m_moneyAccounts;
  @NFON_READ
  private String                 m_noTax;
  @NFON_READ
  private final DataMap<String, String>
                                 m_noTaxPerCategory;
  @NFON_READ
  private String                 m_prePaidFullTax;
  @NFON_READ
  private String                 m_prePaidReducedTax;
  @NFON_READ
  private String                 m_reducedTax;
  @NFON_READ
  private final DataMap<String, String>
                                 m_reducedTaxPerCategory;
  /**
   * null until set. Neither the setter nor the map constructor supplies a default month.
   */
  @NFON_READ
  private Month                  m_startMonthOfFiscalYear;
  @NFON_READ
  private String                 m_sylvicultureTax;
  @NFON_READ
  private final DataMap<String, String>
                                 m_sylvicultureTaxPerCategory;
  @NFON_READ
  private String                 m_takeAwayTax;
  @NFON_READ
  private final DataMap<String, String>
                                 m_takeAwayTaxPerCategory;
  @NFON_READ
  private String                 m_takeAwayTax_5;
  @NFON_READ
  private final DataMap<String, String>
                                 m_takeAwayTax_5_PerCategory;
  @NFON_READ
  private String                 m_tax16;
  @NFON_READ
  private String                 m_tax19;
  @NFON_READ
  private String                 m_tax5;
  @NFON_READ
  private String                 m_tax7;
  @NFON_READ
  private String                 m_tip;
  @NFON_READ
  private String                 m_valueVoucherAccount;
  @NFON_READ
  private String                 m_vat_16;
  @NFON_READ
  private final DataMap<String, String>
                                 m_vat_16PerCategory;
  @NFON_READ
  private String                 m_vat_5;
  @NFON_READ
  private final DataMap<String, String>
                                 m_vat_5PerCategory;
  @NFON_READ
  private String                 m_voucherClearingAccount;
  @NFON_READ
  private String                 m_voucherRevenueAgriculture;
  @NFON_READ
  private String                 m_voucherRevenueFullTax;
  @NFON_READ
  private String                 m_voucherRevenueReducedTax;
  @NFON_READ
  private String                 m_voucherRevenueSylviculture;
  @NFON_READ
  private String                 m_voucherRevenueVAT16;
  @NFON_READ
  private String                 m_voucherRevenueVAT5;

  /** Constructor. */
  public DatevExportConfiguration() {
    // _setupPropertyDefaults runs while the final map fields are still unassigned, so a default
    // set there must not touch them. It assigns nothing, so every scalar property starts as null.
    _setupPropertyDefaults();

    // Each map field is final and gets its own empty DataMap here. No map property has a setter,
    // so these instances last as long as the object and change only in place.
    m_agricultureTaxPerCategory = new DataMap<String, String>();
    m_costCenters = new DataMap<String, String>();
    m_creditCardTypeAccounts = new DataMap<CreditCardType, String>();
    m_debitCardTypeAccounts = new DataMap<DebitCardType, String>();
    m_fullTaxPerCategory = new DataMap<String, String>();
    m_moneyAccounts = new DataMap<String, String>();
    m_noTaxPerCategory = new DataMap<String, String>();
    m_reducedTaxPerCategory = new DataMap<String, String>();
    m_sylvicultureTaxPerCategory = new DataMap<String, String>();
    m_takeAwayTaxPerCategory = new DataMap<String, String>();
    m_takeAwayTax_5_PerCategory = new DataMap<String, String>();
    m_vat_16PerCategory = new DataMap<String, String>();
    m_vat_5PerCategory = new DataMap<String, String>();
  }

  /** Deep copy constructor. */
  protected DatevExportConfiguration(final DatevExportConfiguration source, final int cloneMode) {
    // The superclass part is built first, with the same cloneMode, before this class's own fields
    // are filled in.
    super(source, cloneMode);

    // Scalar fields take the source's references directly. Only the map fields are passed through
    // N4Object.cloneCopy.
    m_adviserNumber = source.m_adviserNumber;
    m_agricultureTax = source.m_agricultureTax;
    // Map fields go through N4Object.cloneCopy with the caller's cloneMode instead of being assigned
    // by reference. A new map property needs the same form here.
    m_agricultureTaxPerCategory = checkProperty("agricultureTaxPerCategory", null, N4Object.cloneCopy(source.m_agricultureTaxPerCategory, cloneMode));
    m_cashAccount = source.m_cashAccount;
    m_cashTransit = source.m_cashTransit;
    m_clientNumber = source.m_clientNumber;
    m_costCenters = checkProperty("costCenters", null, N4Object.cloneCopy(source.m_costCenters, cloneMode));
    m_creditCardAccount = source.m_creditCardAccount;
    m_creditCardTypeAccounts = checkProperty("creditCardTypeAccounts", null, N4Object.cloneCopy(source.m_creditCardTypeAccounts, cloneMode));
    m_customerAccount = source.m_customerAccount;
    m_debitCardAccount = source.m_debitCardAccount;
    m_debitCardTypeAccounts = checkProperty("debitCardTypeAccounts", null, N4Object.cloneCopy(source.m_debitCardTypeAccounts, cloneMode));
    m_debtorCollectiveAccount = source.m_debtorCollectiveAccount;
    m_deposit = source.m_deposit;
    m_elvAccount = source.m_elvAccount;
    m_escrowIn = source.m_escrowIn;
    m_escrowOut = source.m_escrowOut;
    m_expenseEducation = source.m_expenseEducation;
    m_expenseEntertainment = source.m_expenseEntertainment;
    m_expenseExternalServices = source.m_expenseExternalServices;
    m_expenseExtra = source.m_expenseExtra;
    m_expenseFixedAssets = source.m_expenseFixedAssets;
    m_expenseGoodsAndMaterial = source.m_expenseGoodsAndMaterial;
    m_expenseMagazinesAndBooks = source.m_expenseMagazinesAndBooks;
    m_expenseMiscellaneous = source.m_expenseMiscellaneous;
    m_expenseOfficeSupplies = source.m_expenseOfficeSupplies;
    m_expensePackagingMaterials = source.m_expensePackagingMaterials;
    m_expensePostageAndShipment = source.m_expensePostageAndShipment;
    m_expenseSalary = source.m_expenseSalary;
    m_expenseTravelCosts = source.m_expenseTravelCosts;
    m_externalVoucherAccount = source.m_externalVoucherAccount;
    m_fullTax = source.m_fullTax;
    m_fullTaxPerCategory = checkProperty("fullTaxPerCategory", null, N4Object.cloneCopy(source.m_fullTaxPerCategory, cloneMode));
    m_incomeExtra = source.m_incomeExtra;
    m_lengthOfAccountNumbers = source.m_lengthOfAccountNumbers;
    m_moneyAccounts = checkProperty("moneyAccounts", null, N4Object.cloneCopy(source.m_moneyAccounts, cloneMode));
    m_noTax = source.m_noTax;
    m_noTaxPerCategory = checkProperty("noTaxPerCategory", null, N4Object.cloneCopy(source.m_noTaxPerCategory, cloneMode));
    m_prePaidFullTax = source.m_prePaidFullTax;
    m_prePaidReducedTax = source.m_prePaidReducedTax;
    m_reducedTax = source.m_reducedTax;
    m_reducedTaxPerCategory = checkProperty("reducedTaxPerCategory", null, N4Object.cloneCopy(source.m_reducedTaxPerCategory, cloneMode));
    m_startMonthOfFiscalYear = source.m_startMonthOfFiscalYear;
    m_sylvicultureTax = source.m_sylvicultureTax;
    m_sylvicultureTaxPerCategory = checkProperty("sylvicultureTaxPerCategory", null, N4Object.cloneCopy(source.m_sylvicultureTaxPerCategory, cloneMode));
    m_takeAwayTax = source.m_takeAwayTax;
    m_takeAwayTaxPerCategory = checkProperty("takeAwayTaxPerCategory", null, N4Object.cloneCopy(source.m_takeAwayTaxPerCategory, cloneMode));
    m_takeAwayTax_5 = source.m_takeAwayTax_5;
    m_takeAwayTax_5_PerCategory = checkProperty("takeAwayTax_5_PerCategory", null, N4Object.cloneCopy(source.m_takeAwayTax_5_PerCategory, cloneMode));
    m_tax16 = source.m_tax16;
    m_tax19 = source.m_tax19;
    m_tax5 = source.m_tax5;
    m_tax7 = source.m_tax7;
    m_tip = source.m_tip;
    m_valueVoucherAccount = source.m_valueVoucherAccount;
    m_vat_16 = source.m_vat_16;
    m_vat_16PerCategory = checkProperty("vat_16PerCategory", null, N4Object.cloneCopy(source.m_vat_16PerCategory, cloneMode));
    m_vat_5 = source.m_vat_5;
    m_vat_5PerCategory = checkProperty("vat_5PerCategory", null, N4Object.cloneCopy(source.m_vat_5PerCategory, cloneMode));
    m_voucherClearingAccount = source.m_voucherClearingAccount;
    m_voucherRevenueAgriculture = source.m_voucherRevenueAgriculture;
    m_voucherRevenueFullTax = source.m_voucherRevenueFullTax;
    m_voucherRevenueReducedTax = source.m_voucherRevenueReducedTax;
    m_voucherRevenueSylviculture = source.m_voucherRevenueSylviculture;
    m_voucherRevenueVAT16 = source.m_voucherRevenueVAT16;
    m_voucherRevenueVAT5 = source.m_voucherRevenueVAT5;
  }

  @Override
  protected N4Object _createClone(final int cloneMode) {
    // Delegates to the copy constructor, which passes cloneMode on to N4Object.cloneCopy for every
    // map field.
    return new DatevExportConfiguration(this, cloneMode);
  }

  /** Constructor */
  public DatevExportConfiguration(final Map<String, Object> properties) {
    // properties must be non-null: it is handed to the superclass and then queried with isEmpty.
    super(properties);

    // The test runs after super(properties), so it sees the map as the superclass left it. Only an
    // empty map takes the reset path. A map that holds just keys this class does not know goes
    // through the else branch instead.
    if (properties.isEmpty()) {
      // A unmarshal call without parameters means that the type should be reset to the default values.
      _setupPropertyDefaults();

      // These are the same fresh empty maps the no-argument constructor creates, so an empty input
      // map leaves this class's fields as a new instance would have them.
      m_agricultureTaxPerCategory = new DataMap<String, String>();
      m_costCenters = new DataMap<String, String>();
      m_creditCardTypeAccounts = new DataMap<CreditCardType, String>();
      m_debitCardTypeAccounts = new DataMap<DebitCardType, String>();
      m_fullTaxPerCategory = new DataMap<String, String>();
      m_moneyAccounts = new DataMap<String, String>();
      m_noTaxPerCategory = new DataMap<String, String>();
      m_reducedTaxPerCategory = new DataMap<String, String>();
      m_sylvicultureTaxPerCategory = new DataMap<String, String>();
      m_takeAwayTaxPerCategory = new DataMap<String, String>();
      m_takeAwayTax_5_PerCategory = new DataMap<String, String>();
      m_vat_16PerCategory = new DataMap<String, String>();
      m_vat_5PerCategory = new DataMap<String, String>();
    } else {
      // Each step below removes the key it reads, so on return the caller's map no longer holds
      // any of this class's property names, and keys this class does not know stay in it. For
      // example, {"cashAccount"="1000", "other"="x"} leaves cashAccount at "1000", every other
      // scalar property null and every map property empty, and the caller's map holds only
      // "other". This branch does not call _setupPropertyDefaults, so a scalar property missing
      // from the map stays null even if a default is defined there.
      Object obj;

      // adviserNumber property

      obj = properties.remove(PROPERTY_ADVISERNUMBER);

      // An absent key and an explicit null both leave the field at its Java default of null. A
      // value of any type other than String fails the cast with a ClassCastException.
      if (obj != null) {
        m_adviserNumber = checkProperty("adviserNumber", null, (String) obj);
      }

      // agricultureTax property

      obj = properties.remove(PROPERTY_AGRICULTURETAX);

      if (obj != null) {
        m_agricultureTax = checkProperty("agricultureTax", null, (String) obj);
      }

      // agricultureTaxPerCategory property

      obj = properties.remove(PROPERTY_AGRICULTURETAXPERCATEGORY);
      // The map stored here is the very object found in the input map, not a new DataMap, so the
      // caller and this instance share it. An absent or null entry yields a fresh empty map, so
      // the field is never null. The generic cast is unchecked, so entries of the wrong key or
      // value type surface only when they are read.
      m_agricultureTaxPerCategory = obj != null ? checkProperty("agricultureTaxPerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // cashAccount property

      obj = properties.remove(PROPERTY_CASHACCOUNT);

      if (obj != null) {
        m_cashAccount = checkProperty("cashAccount", null, (String) obj);
      }

      // cashTransit property

      obj = properties.remove(PROPERTY_CASHTRANSIT);

      if (obj != null) {
        m_cashTransit = checkProperty("cashTransit", null, (String) obj);
      }

      // clientNumber property

      obj = properties.remove(PROPERTY_CLIENTNUMBER);

      if (obj != null) {
        m_clientNumber = checkProperty("clientNumber", null, (String) obj);
      }

      // costCenters property

      obj = properties.remove(PROPERTY_COSTCENTERS);
      m_costCenters = obj != null ? checkProperty("costCenters", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // creditCardAccount property

      obj = properties.remove(PROPERTY_CREDITCARDACCOUNT);

      if (obj != null) {
        m_creditCardAccount = checkProperty("creditCardAccount", null, (String) obj);
      }

      // creditCardTypeAccounts property

      obj = properties.remove(PROPERTY_CREDITCARDTYPEACCOUNTS);
      // The keys must be CreditCardType values. The cast cannot check this, so a map with other
      // key types is accepted here and fails only when it is used.
      m_creditCardTypeAccounts = obj != null ? checkProperty("creditCardTypeAccounts", null, (DataMap<CreditCardType, String>) obj) : new DataMap<CreditCardType, String>();

      // customerAccount property

      obj = properties.remove(PROPERTY_CUSTOMERACCOUNT);

      if (obj != null) {
        m_customerAccount = checkProperty("customerAccount", null, (String) obj);
      }

      // debitCardAccount property

      obj = properties.remove(PROPERTY_DEBITCARDACCOUNT);

      if (obj != null) {
        m_debitCardAccount = checkProperty("debitCardAccount", null, (String) obj);
      }

      // debitCardTypeAccounts property

      obj = properties.remove(PROPERTY_DEBITCARDTYPEACCOUNTS);
      // The keys must be DebitCardType values, and as with the credit card map the unchecked cast
      // does not enforce it.
      m_debitCardTypeAccounts = obj != null ? checkProperty("debitCardTypeAccounts", null, (DataMap<DebitCardType, String>) obj) : new DataMap<DebitCardType, String>();

      // debtorCollectiveAccount property

      obj = properties.remove(PROPERTY_DEBTORCOLLECTIVEACCOUNT);

      if (obj != null) {
        m_debtorCollectiveAccount = checkProperty("debtorCollectiveAccount", null, (String) obj);
      }

      // deposit property

      obj = properties.remove(PROPERTY_DEPOSIT);

      if (obj != null) {
        m_deposit = checkProperty("deposit", null, (String) obj);
      }

      // elvAccount property

      obj = properties.remove(PROPERTY_ELVACCOUNT);

      if (obj != null) {
        m_elvAccount = checkProperty("elvAccount", null, (String) obj);
      }

      // escrowIn property

      obj = properties.remove(PROPERTY_ESCROWIN);

      if (obj != null) {
        m_escrowIn = checkProperty("escrowIn", null, (String) obj);
      }

      // escrowOut property

      obj = properties.remove(PROPERTY_ESCROWOUT);

      if (obj != null) {
        m_escrowOut = checkProperty("escrowOut", null, (String) obj);
      }

      // expenseEducation property

      obj = properties.remove(PROPERTY_EXPENSEEDUCATION);

      if (obj != null) {
        m_expenseEducation = checkProperty("expenseEducation", null, (String) obj);
      }

      // expenseEntertainment property

      obj = properties.remove(PROPERTY_EXPENSEENTERTAINMENT);

      if (obj != null) {
        m_expenseEntertainment = checkProperty("expenseEntertainment", null, (String) obj);
      }

      // expenseExternalServices property

      obj = properties.remove(PROPERTY_EXPENSEEXTERNALSERVICES);

      if (obj != null) {
        m_expenseExternalServices = checkProperty("expenseExternalServices", null, (String) obj);
      }

      // expenseExtra property

      obj = properties.remove(PROPERTY_EXPENSEEXTRA);

      if (obj != null) {
        m_expenseExtra = checkProperty("expenseExtra", null, (String) obj);
      }

      // expenseFixedAssets property

      obj = properties.remove(PROPERTY_EXPENSEFIXEDASSETS);

      if (obj != null) {
        m_expenseFixedAssets = checkProperty("expenseFixedAssets", null, (String) obj);
      }

      // expenseGoodsAndMaterial property

      obj = properties.remove(PROPERTY_EXPENSEGOODSANDMATERIAL);

      if (obj != null) {
        m_expenseGoodsAndMaterial = checkProperty("expenseGoodsAndMaterial", null, (String) obj);
      }

      // expenseMagazinesAndBooks property

      obj = properties.remove(PROPERTY_EXPENSEMAGAZINESANDBOOKS);

      if (obj != null) {
        m_expenseMagazinesAndBooks = checkProperty("expenseMagazinesAndBooks", null, (String) obj);
      }

      // expenseMiscellaneous property

      obj = properties.remove(PROPERTY_EXPENSEMISCELLANEOUS);

      if (obj != null) {
        m_expenseMiscellaneous = checkProperty("expenseMiscellaneous", null, (String) obj);
      }

      // expenseOfficeSupplies property

      obj = properties.remove(PROPERTY_EXPENSEOFFICESUPPLIES);

      if (obj != null) {
        m_expenseOfficeSupplies = checkProperty("expenseOfficeSupplies", null, (String) obj);
      }

      // expensePackagingMaterials property

      obj = properties.remove(PROPERTY_EXPENSEPACKAGINGMATERIALS);

      if (obj != null) {
        m_expensePackagingMaterials = checkProperty("expensePackagingMaterials", null, (String) obj);
      }

      // expensePostageAndShipment property

      obj = properties.remove(PROPERTY_EXPENSEPOSTAGEANDSHIPMENT);

      if (obj != null) {
        m_expensePostageAndShipment = checkProperty("expensePostageAndShipment", null, (String) obj);
      }

      // expenseSalary property

      obj = properties.remove(PROPERTY_EXPENSESALARY);

      if (obj != null) {
        m_expenseSalary = checkProperty("expenseSalary", null, (String) obj);
      }

      // expenseTravelCosts property

      obj = properties.remove(PROPERTY_EXPENSETRAVELCOSTS);

      if (obj != null) {
        m_expenseTravelCosts = checkProperty("expenseTravelCosts", null, (String) obj);
      }

      // externalVoucherAccount property

      obj = properties.remove(PROPERTY_EXTERNALVOUCHERACCOUNT);

      if (obj != null) {
        m_externalVoucherAccount = checkProperty("externalVoucherAccount", null, (String) obj);
      }

      // fullTax property

      obj = properties.remove(PROPERTY_FULLTAX);

      if (obj != null) {
        m_fullTax = checkProperty("fullTax", null, (String) obj);
      }

      // fullTaxPerCategory property

      obj = properties.remove(PROPERTY_FULLTAXPERCATEGORY);
      m_fullTaxPerCategory = obj != null ? checkProperty("fullTaxPerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // incomeExtra property

      obj = properties.remove(PROPERTY_INCOMEEXTRA);

      if (obj != null) {
        m_incomeExtra = checkProperty("incomeExtra", null, (String) obj);
      }

      // lengthOfAccountNumbers property

      obj = properties.remove(PROPERTY_LENGTHOFACCOUNTNUMBERS);

      // The value must already be a Long. An Integer or a String such as "10" fails the cast, and
      // no range is checked here.
      if (obj != null) {
        m_lengthOfAccountNumbers = checkProperty("lengthOfAccountNumbers", null, (Long) obj);
      }

      // moneyAccounts property

      obj = properties.remove(PROPERTY_MONEYACCOUNTS);
      m_moneyAccounts = obj != null ? checkProperty("moneyAccounts", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // noTax property

      obj = properties.remove(PROPERTY_NOTAX);

      if (obj != null) {
        m_noTax = checkProperty("noTax", null, (String) obj);
      }

      // noTaxPerCategory property

      obj = properties.remove(PROPERTY_NOTAXPERCATEGORY);
      m_noTaxPerCategory = obj != null ? checkProperty("noTaxPerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // prePaidFullTax property

      obj = properties.remove(PROPERTY_PREPAIDFULLTAX);

      if (obj != null) {
        m_prePaidFullTax = checkProperty("prePaidFullTax", null, (String) obj);
      }

      // prePaidReducedTax property

      obj = properties.remove(PROPERTY_PREPAIDREDUCEDTAX);

      if (obj != null) {
        m_prePaidReducedTax = checkProperty("prePaidReducedTax", null, (String) obj);
      }

      // reducedTax property

      obj = properties.remove(PROPERTY_REDUCEDTAX);

      if (obj != null) {
        m_reducedTax = checkProperty("reducedTax", null, (String) obj);
      }

      // reducedTaxPerCategory property

      obj = properties.remove(PROPERTY_REDUCEDTAXPERCATEGORY);
      m_reducedTaxPerCategory = obj != null ? checkProperty("reducedTaxPerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // startMonthOfFiscalYear property

      obj = properties.remove(PROPERTY_STARTMONTHOFFISCALYEAR);

      // The value must already be a Month instance. A month number or a month name is not
      // converted.
      if (obj != null) {
        m_startMonthOfFiscalYear = checkProperty("startMonthOfFiscalYear", null, (Month) obj);
      }

      // sylvicultureTax property

      obj = properties.remove(PROPERTY_SYLVICULTURETAX);

      if (obj != null) {
        m_sylvicultureTax = checkProperty("sylvicultureTax", null, (String) obj);
      }

      // sylvicultureTaxPerCategory property

      obj = properties.remove(PROPERTY_SYLVICULTURETAXPERCATEGORY);
      m_sylvicultureTaxPerCategory = obj != null ? checkProperty("sylvicultureTaxPerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // takeAwayTax property

      obj = properties.remove(PROPERTY_TAKEAWAYTAX);

      if (obj != null) {
        m_takeAwayTax = checkProperty("takeAwayTax", null, (String) obj);
      }

      // takeAwayTaxPerCategory property

      obj = properties.remove(PROPERTY_TAKEAWAYTAXPERCATEGORY);
      m_takeAwayTaxPerCategory = obj != null ? checkProperty("takeAwayTaxPerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // takeAwayTax_5 property

      obj = properties.remove(PROPERTY_TAKEAWAYTAX_5);

      if (obj != null) {
        m_takeAwayTax_5 = checkProperty("takeAwayTax_5", null, (String) obj);
      }

      // takeAwayTax_5_PerCategory property

      obj = properties.remove(PROPERTY_TAKEAWAYTAX_5_PERCATEGORY);
      m_takeAwayTax_5_PerCategory = obj != null ? checkProperty("takeAwayTax_5_PerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // tax16 property

      obj = properties.remove(PROPERTY_TAX16);

      if (obj != null) {
        m_tax16 = checkProperty("tax16", null, (String) obj);
      }

      // tax19 property

      obj = properties.remove(PROPERTY_TAX19);

      if (obj != null) {
        m_tax19 = checkProperty("tax19", null, (String) obj);
      }

      // tax5 property

      obj = properties.remove(PROPERTY_TAX5);

      if (obj != null) {
        m_tax5 = checkProperty("tax5", null, (String) obj);
      }

      // tax7 property

      obj = properties.remove(PROPERTY_TAX7);

      if (obj != null) {
        m_tax7 = checkProperty("tax7", null, (String) obj);
      }

      // tip property

      obj = properties.remove(PROPERTY_TIP);

      if (obj != null) {
        m_tip = checkProperty("tip", null, (String) obj);
      }

      // valueVoucherAccount property

      obj = properties.remove(PROPERTY_VALUEVOUCHERACCOUNT);

      if (obj != null) {
        m_valueVoucherAccount = checkProperty("valueVoucherAccount", null, (String) obj);
      }

      // vat_16 property

      obj = properties.remove(PROPERTY_VAT_16);

      if (obj != null) {
        m_vat_16 = checkProperty("vat_16", null, (String) obj);
      }

      // vat_16PerCategory property

      obj = properties.remove(PROPERTY_VAT_16PERCATEGORY);
      m_vat_16PerCategory = obj != null ? checkProperty("vat_16PerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // vat_5 property

      obj = properties.remove(PROPERTY_VAT_5);

      if (obj != null) {
        m_vat_5 = checkProperty("vat_5", null, (String) obj);
      }

      // vat_5PerCategory property

      obj = properties.remove(PROPERTY_VAT_5PERCATEGORY);
      m_vat_5PerCategory = obj != null ? checkProperty("vat_5PerCategory", null, (DataMap<String, String>) obj) : new DataMap<String, String>();

      // voucherClearingAccount property

      obj = properties.remove(PROPERTY_VOUCHERCLEARINGACCOUNT);

      if (obj != null) {
        m_voucherClearingAccount = checkProperty("voucherClearingAccount", null, (String) obj);
      }

      // voucherRevenueAgriculture property

      obj = properties.remove(PROPERTY_VOUCHERREVENUEAGRICULTURE);

      if (obj != null) {
        m_voucherRevenueAgriculture = checkProperty("voucherRevenueAgriculture", null, (String) obj);
      }

      // voucherRevenueFullTax property

      obj = properties.remove(PROPERTY_VOUCHERREVENUEFULLTAX);

      if (obj != null) {
        m_voucherRevenueFullTax = checkProperty("voucherRevenueFullTax", null, (String) obj);
      }

      // voucherRevenueReducedTax property

      obj = properties.remove(PROPERTY_VOUCHERREVENUEREDUCEDTAX);

      if (obj != null) {
        m_voucherRevenueReducedTax = checkProperty("voucherRevenueReducedTax", null, (String) obj);
      }

      // voucherRevenueSylviculture property

      obj = properties.remove(PROPERTY_VOUCHERREVENUESYLVICULTURE);

      if (obj != null) {
        m_voucherRevenueSylviculture = checkProperty("voucherRevenueSylviculture", null, (String) obj);
      }

      // voucherRevenueVAT16 property

      obj = properties.remove(PROPERTY_VOUCHERREVENUEVAT16);

      if (obj != null) {
        m_voucherRevenueVAT16 = checkProperty("voucherRevenueVAT16", null, (String) obj);
      }

      // voucherRevenueVAT5 property

      obj = properties.remove(PROPERTY_VOUCHERREVENUEVAT5);

      if (obj != null) {
        m_voucherRevenueVAT5 = checkProperty("voucherRevenueVAT5", null, (String) obj);
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("PMD.CompareObjectsWithEquals")
  public boolean strictEquals(final Object obj) {
    // Identity returns at once, so the field walk is skipped for an object compared with itself.
    if (this == obj) {
      return true;
    }

    // instanceof already yields false for null. It also admits subclasses, which are then compared
    // only on the fields listed in attributesEquals unless they override it.
    if ((obj == null) || !(obj instanceof DatevExportConfiguration)) {
      return false;
    }

    // strict = true is passed to every field comparison and on to the superclass.
    return attributesEquals((DatevExportConfiguration) obj, true);
  }

  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("PMD.CompareObjectsWithEquals")
  public boolean looseEquals(final Object obj) {
    if (this == obj) {
      return true;
    }

    if ((obj == null) || !(obj instanceof DatevExportConfiguration)) {
      return false;
    }

    // This is the same walk as strictEquals with strict = false; only the way CompareHelper
    // compares each pair differs.
    return attributesEquals((DatevExportConfiguration) obj, false);
  }

  /**
   * Tests the attributes of a instance for equality.
   * It uses either strict or loose comparison for the members.
   *
   * @param obj The instance for which the attributes should be compared.
   * @param strict A flag, whether a strict comparison should be executed or not.
   * @return <code>true</code> if the attributes are equal (based on the comparison type chosen, strict or loose), <code>false</code> otherwise.
   */
  protected boolean attributesEquals(final DatevExportConfiguration obj, final boolean strict) {
    // The checks stop at the first field that differs, so their order affects only speed, not the
    // result. Every field declared in this class must appear in this list, or two instances that
    // differ only in that field compare equal.
    if (!CompareHelper.strictOrLooseEquals(m_adviserNumber, obj.m_adviserNumber, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_agricultureTax, obj.m_agricultureTax, strict)) {
      return false;
    }

    // Map properties are compared as whole maps through CompareHelper, with the same strict flag
    // as the scalar ones.
    if (!CompareHelper.strictOrLooseEquals(m_agricultureTaxPerCategory, obj.m_agricultureTaxPerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_cashAccount, obj.m_cashAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_cashTransit, obj.m_cashTransit, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_clientNumber, obj.m_clientNumber, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_costCenters, obj.m_costCenters, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_creditCardAccount, obj.m_creditCardAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_creditCardTypeAccounts, obj.m_creditCardTypeAccounts, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_customerAccount, obj.m_customerAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_debitCardAccount, obj.m_debitCardAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_debitCardTypeAccounts, obj.m_debitCardTypeAccounts, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_debtorCollectiveAccount, obj.m_debtorCollectiveAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_deposit, obj.m_deposit, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_elvAccount, obj.m_elvAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_escrowIn, obj.m_escrowIn, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_escrowOut, obj.m_escrowOut, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseEducation, obj.m_expenseEducation, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseEntertainment, obj.m_expenseEntertainment, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseExternalServices, obj.m_expenseExternalServices, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseExtra, obj.m_expenseExtra, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseFixedAssets, obj.m_expenseFixedAssets, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseGoodsAndMaterial, obj.m_expenseGoodsAndMaterial, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseMagazinesAndBooks, obj.m_expenseMagazinesAndBooks, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseMiscellaneous, obj.m_expenseMiscellaneous, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseOfficeSupplies, obj.m_expenseOfficeSupplies, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expensePackagingMaterials, obj.m_expensePackagingMaterials, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expensePostageAndShipment, obj.m_expensePostageAndShipment, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseSalary, obj.m_expenseSalary, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_expenseTravelCosts, obj.m_expenseTravelCosts, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_externalVoucherAccount, obj.m_externalVoucherAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_fullTax, obj.m_fullTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_fullTaxPerCategory, obj.m_fullTaxPerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_incomeExtra, obj.m_incomeExtra, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_lengthOfAccountNumbers, obj.m_lengthOfAccountNumbers, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_moneyAccounts, obj.m_moneyAccounts, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_noTax, obj.m_noTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_noTaxPerCategory, obj.m_noTaxPerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_prePaidFullTax, obj.m_prePaidFullTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_prePaidReducedTax, obj.m_prePaidReducedTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_reducedTax, obj.m_reducedTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_reducedTaxPerCategory, obj.m_reducedTaxPerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_startMonthOfFiscalYear, obj.m_startMonthOfFiscalYear, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_sylvicultureTax, obj.m_sylvicultureTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_sylvicultureTaxPerCategory, obj.m_sylvicultureTaxPerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_takeAwayTax, obj.m_takeAwayTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_takeAwayTaxPerCategory, obj.m_takeAwayTaxPerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_takeAwayTax_5, obj.m_takeAwayTax_5, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_takeAwayTax_5_PerCategory, obj.m_takeAwayTax_5_PerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_tax16, obj.m_tax16, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_tax19, obj.m_tax19, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_tax5, obj.m_tax5, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_tax7, obj.m_tax7, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_tip, obj.m_tip, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_valueVoucherAccount, obj.m_valueVoucherAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_vat_16, obj.m_vat_16, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_vat_16PerCategory, obj.m_vat_16PerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_vat_5, obj.m_vat_5, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_vat_5PerCategory, obj.m_vat_5PerCategory, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherClearingAccount, obj.m_voucherClearingAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherRevenueAgriculture, obj.m_voucherRevenueAgriculture, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherRevenueFullTax, obj.m_voucherRevenueFullTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherRevenueReducedTax, obj.m_voucherRevenueReducedTax, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherRevenueSylviculture, obj.m_voucherRevenueSylviculture, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherRevenueVAT16, obj.m_voucherRevenueVAT16, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_voucherRevenueVAT5, obj.m_voucherRevenueVAT5, strict)) {
      return false;
    }

    // Superclass attributes are checked last, and only after all of this class's fields have
    // matched.
    return super.attributesEquals(obj, strict);
  }

  /**
   * Defines the {@linkplain #getAdviserNumber() AdviserNumber} property.
   *
   * @param val The DatevExportConfiguration adviserNumber
	 property whose value should be set.
   */
  public void setAdviserNumber(final String val) {
    // checkImmutable runs before checkAndSetChangedValue, so its check comes before the field can
    // be written.
    checkImmutable();

    // The field is assigned only inside the lambda. checkAndSetChangedValue gets the old and the
    // new value and decides whether the lambda runs, and writing the field directly would bypass
    // that path. No null check is made here.
    checkAndSetChangedValue("adviserNumber", m_adviserNumber, val, (newValue) -> {
      m_adviserNumber = newValue;
    });
  }

  /**
   * Returns the AdviserNumber property value.
   *
   * @return The DatevExportConfiguration adviserNumber
	 property value.
   */
  public String getAdviserNumber() {
    // Returns null when the property was never set or was absent from the map used to build the
    // instance.
    return m_adviserNumber;
  }

  /**
   * Defines the {@linkplain #getAgricultureTax() AgricultureTax} property.
   *
   * @param val The DatevExportConfiguration agricultureTax
	 property whose value should be set.
   */
  public void setAgricultureTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("agricultureTax", m_agricultureTax, val, (newValue) -> {
      m_agricultureTax = newValue;
    });
  }

  /**
   * Returns the AgricultureTax property value.
   *
   * @return The DatevExportConfiguration agricultureTax
	 property value.
   */
  public String getAgricultureTax() {
    return m_agricultureTax;
  }

  /**
   * Returns the AgricultureTaxPerCategory property value.
   *
   * @return The DatevExportConfiguration agricultureTaxPerCategory
	 property value.
   */
  public DataMap<String, String> getAgricultureTaxPerCategory() {
    // Returns the live final map, never null. With no setter, this property changes only through
    // edits to this map, which observingChanged passes to checkForObserving.
    return m_agricultureTaxPerCategory;
  }

  /**
   * Defines the {@linkplain #getCashAccount() CashAccount} property.
   *
   * @param val The DatevExportConfiguration cashAccount
	 property whose value should be set.
   */
  public void setCashAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("cashAccount", m_cashAccount, val, (newValue) -> {
      m_cashAccount = newValue;
    });
  }

  /**
   * Returns the CashAccount property value.
   *
   * @return The DatevExportConfiguration cashAccount
	 property value.
   */
  public String getCashAccount() {
    return m_cashAccount;
  }

  /**
   * Defines the {@linkplain #getCashTransit() CashTransit} property.
   *
   * @param val The DatevExportConfiguration cashTransit
	 property whose value should be set.
   */
  public void setCashTransit(final String val) {
    checkImmutable();

    checkAndSetChangedValue("cashTransit", m_cashTransit, val, (newValue) -> {
      m_cashTransit = newValue;
    });
  }

  /**
   * Returns the CashTransit property value.
   *
   * @return The DatevExportConfiguration cashTransit
	 property value.
   */
  public String getCashTransit() {
    return m_cashTransit;
  }

  /**
   * Defines the {@linkplain #getClientNumber() ClientNumber} property.
   *
   * @param val The DatevExportConfiguration clientNumber
	 property whose value should be set.
   */
  public void setClientNumber(final String val) {
    checkImmutable();

    checkAndSetChangedValue("clientNumber", m_clientNumber, val, (newValue) -> {
      m_clientNumber = newValue;
    });
  }

  /**
   * Returns the ClientNumber property value.
   *
   * @return The DatevExportConfiguration clientNumber
	 property value.
   */
  public String getClientNumber() {
    return m_clientNumber;
  }

  /**
   * Returns the CostCenters property value.
   *
   * @return The DatevExportConfiguration costCenters
	 property value.
   */
  public DataMap<String, String> getCostCenters() {
    // Returns the live cost center map, never null. Callers change the property by editing it in
    // place.
    return m_costCenters;
  }

  /**
   * Defines the {@linkplain #getCreditCardAccount() CreditCardAccount} property.
   *
   * @param val The DatevExportConfiguration creditCardAccount
	 property whose value should be set.
   */
  public void setCreditCardAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("creditCardAccount", m_creditCardAccount, val, (newValue) -> {
      m_creditCardAccount = newValue;
    });
  }

  /**
   * Returns the CreditCardAccount property value.
   *
   * @return The DatevExportConfiguration creditCardAccount
	 property value.
   */
  public String getCreditCardAccount() {
    return m_creditCardAccount;
  }

  /**
   * Returns the CreditCardTypeAccounts property value.
   *
   * @return The DatevExportConfiguration creditCardTypeAccounts
	 property value.
   */
  public DataMap<CreditCardType, String> getCreditCardTypeAccounts() {
    // Returns the live map keyed by CreditCardType, never null. There is no setter, so entries are
    // added or removed on this map.
    return m_creditCardTypeAccounts;
  }

  /**
   * Defines the {@linkplain #getCustomerAccount() CustomerAccount} property.
   *
   * @param val The DatevExportConfiguration customerAccount
	 property whose value should be set.
   */
  public void setCustomerAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("customerAccount", m_customerAccount, val, (newValue) -> {
      m_customerAccount = newValue;
    });
  }

  /**
   * Returns the CustomerAccount property value.
   *
   * @return The DatevExportConfiguration customerAccount
	 property value.
   */
  public String getCustomerAccount() {
    return m_customerAccount;
  }

  /**
   * Defines the {@linkplain #getDebitCardAccount() DebitCardAccount} property.
   *
   * @param val The DatevExportConfiguration debitCardAccount
	 property whose value should be set.
   */
  public void setDebitCardAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("debitCardAccount", m_debitCardAccount, val, (newValue) -> {
      m_debitCardAccount = newValue;
    });
  }

  /**
   * Returns the DebitCardAccount property value.
   *
   * @return The DatevExportConfiguration debitCardAccount
	 property value.
   */
  public String getDebitCardAccount() {
    return m_debitCardAccount;
  }

  /**
   * Returns the DebitCardTypeAccounts property value.
   *
   * @return The DatevExportConfiguration debitCardTypeAccounts
	 property value.
   */
  public DataMap<DebitCardType, String> getDebitCardTypeAccounts() {
    // Returns the live map keyed by DebitCardType, never null. There is no setter, so entries are
    // added or removed on this map.
    return m_debitCardTypeAccounts;
  }

  /**
   * Defines the {@linkplain #getDebtorCollectiveAccount() DebtorCollectiveAccount} property.
   *
   * @param val The DatevExportConfiguration debtorCollectiveAccount
	 property whose value should be set.
   */
  public void setDebtorCollectiveAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("debtorCollectiveAccount", m_debtorCollectiveAccount, val, (newValue) -> {
      m_debtorCollectiveAccount = newValue;
    });
  }

  /**
   * Returns the DebtorCollectiveAccount property value.
   *
   * @return The DatevExportConfiguration debtorCollectiveAccount
	 property value.
   */
  public String getDebtorCollectiveAccount() {
    return m_debtorCollectiveAccount;
  }

  /**
   * Defines the {@linkplain #getDeposit() Deposit} property.
   *
   * @param val The DatevExportConfiguration deposit
	 property whose value should be set.
   */
  public void setDeposit(final String val) {
    checkImmutable();

    checkAndSetChangedValue("deposit", m_deposit, val, (newValue) -> {
      m_deposit = newValue;
    });
  }

  /**
   * Returns the Deposit property value.
   *
   * @return The DatevExportConfiguration deposit
	 property value.
   */
  public String getDeposit() {
    return m_deposit;
  }

  /**
   * Defines the {@linkplain #getElvAccount() ElvAccount} property.
   *
   * @param val The DatevExportConfiguration elvAccount
	 property whose value should be set.
   */
  public void setElvAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("elvAccount", m_elvAccount, val, (newValue) -> {
      m_elvAccount = newValue;
    });
  }

  /**
   * Returns the ElvAccount property value.
   *
   * @return The DatevExportConfiguration elvAccount
	 property value.
   */
  public String getElvAccount() {
    return m_elvAccount;
  }

  /**
   * Defines the {@linkplain #getEscrowIn() EscrowIn} property.
   *
   * @param val The DatevExportConfiguration escrowIn
	 property whose value should be set.
   */
  public void setEscrowIn(final String val) {
    checkImmutable();

    checkAndSetChangedValue("escrowIn", m_escrowIn, val, (newValue) -> {
      m_escrowIn = newValue;
    });
  }

  /**
   * Returns the EscrowIn property value.
   *
   * @return The DatevExportConfiguration escrowIn
	 property value.
   */
  public String getEscrowIn() {
    return m_escrowIn;
  }

  /**
   * Defines the {@linkplain #getEscrowOut() EscrowOut} property.
   *
   * @param val The DatevExportConfiguration escrowOut
	 property whose value should be set.
   */
  public void setEscrowOut(final String val) {
    checkImmutable();

    checkAndSetChangedValue("escrowOut", m_escrowOut, val, (newValue) -> {
      m_escrowOut = newValue;
    });
  }

  /**
   * Returns the EscrowOut property value.
   *
   * @return The DatevExportConfiguration escrowOut
	 property value.
   */
  public String getEscrowOut() {
    return m_escrowOut;
  }

  /**
   * Defines the {@linkplain #getExpenseEducation() ExpenseEducation} property.
   *
   * @param val The DatevExportConfiguration expenseEducation
	 property whose value should be set.
   */
  public void setExpenseEducation(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseEducation", m_expenseEducation, val, (newValue) -> {
      m_expenseEducation = newValue;
    });
  }

  /**
   * Returns the ExpenseEducation property value.
   *
   * @return The DatevExportConfiguration expenseEducation
	 property value.
   */
  public String getExpenseEducation() {
    return m_expenseEducation;
  }

  /**
   * Defines the {@linkplain #getExpenseEntertainment() ExpenseEntertainment} property.
   *
   * @param val The DatevExportConfiguration expenseEntertainment
	 property whose value should be set.
   */
  public void setExpenseEntertainment(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseEntertainment", m_expenseEntertainment, val, (newValue) -> {
      m_expenseEntertainment = newValue;
    });
  }

  /**
   * Returns the ExpenseEntertainment property value.
   *
   * @return The DatevExportConfiguration expenseEntertainment
	 property value.
   */
  public String getExpenseEntertainment() {
    return m_expenseEntertainment;
  }

  /**
   * Defines the {@linkplain #getExpenseExternalServices() ExpenseExternalServices} property.
   *
   * @param val The DatevExportConfiguration expenseExternalServices
	 property whose value should be set.
   */
  public void setExpenseExternalServices(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseExternalServices", m_expenseExternalServices, val, (newValue) -> {
      m_expenseExternalServices = newValue;
    });
  }

  /**
   * Returns the ExpenseExternalServices property value.
   *
   * @return The DatevExportConfiguration expenseExternalServices
	 property value.
   */
  public String getExpenseExternalServices() {
    return m_expenseExternalServices;
  }

  /**
   * Defines the {@linkplain #getExpenseExtra() ExpenseExtra} property.
   *
   * @param val The DatevExportConfiguration expenseExtra
	 property whose value should be set.
   */
  public void setExpenseExtra(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseExtra", m_expenseExtra, val, (newValue) -> {
      m_expenseExtra = newValue;
    });
  }

  /**
   * Returns the ExpenseExtra property value.
   *
   * @return The DatevExportConfiguration expenseExtra
	 property value.
   */
  public String getExpenseExtra() {
    return m_expenseExtra;
  }

  /**
   * Defines the {@linkplain #getExpenseFixedAssets() ExpenseFixedAssets} property.
   *
   * @param val The DatevExportConfiguration expenseFixedAssets
	 property whose value should be set.
   */
  public void setExpenseFixedAssets(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseFixedAssets", m_expenseFixedAssets, val, (newValue) -> {
      m_expenseFixedAssets = newValue;
    });
  }

  /**
   * Returns the ExpenseFixedAssets property value.
   *
   * @return The DatevExportConfiguration expenseFixedAssets
	 property value.
   */
  public String getExpenseFixedAssets() {
    return m_expenseFixedAssets;
  }

  /**
   * Defines the {@linkplain #getExpenseGoodsAndMaterial() ExpenseGoodsAndMaterial} property.
   *
   * @param val The DatevExportConfiguration expenseGoodsAndMaterial
	 property whose value should be set.
   */
  public void setExpenseGoodsAndMaterial(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseGoodsAndMaterial", m_expenseGoodsAndMaterial, val, (newValue) -> {
      m_expenseGoodsAndMaterial = newValue;
    });
  }

  /**
   * Returns the ExpenseGoodsAndMaterial property value.
   *
   * @return The DatevExportConfiguration expenseGoodsAndMaterial
	 property value.
   */
  public String getExpenseGoodsAndMaterial() {
    return m_expenseGoodsAndMaterial;
  }

  /**
   * Defines the {@linkplain #getExpenseMagazinesAndBooks() ExpenseMagazinesAndBooks} property.
   *
   * @param val The DatevExportConfiguration expenseMagazinesAndBooks
	 property whose value should be set.
   */
  public void setExpenseMagazinesAndBooks(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseMagazinesAndBooks", m_expenseMagazinesAndBooks, val, (newValue) -> {
      m_expenseMagazinesAndBooks = newValue;
    });
  }

  /**
   * Returns the ExpenseMagazinesAndBooks property value.
   *
   * @return The DatevExportConfiguration expenseMagazinesAndBooks
	 property value.
   */
  public String getExpenseMagazinesAndBooks() {
    return m_expenseMagazinesAndBooks;
  }

  /**
   * Defines the {@linkplain #getExpenseMiscellaneous() ExpenseMiscellaneous} property.
   *
   * @param val The DatevExportConfiguration expenseMiscellaneous
	 property whose value should be set.
   */
  public void setExpenseMiscellaneous(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseMiscellaneous", m_expenseMiscellaneous, val, (newValue) -> {
      m_expenseMiscellaneous = newValue;
    });
  }

  /**
   * Returns the ExpenseMiscellaneous property value.
   *
   * @return The DatevExportConfiguration expenseMiscellaneous
	 property value.
   */
  public String getExpenseMiscellaneous() {
    return m_expenseMiscellaneous;
  }

  /**
   * Defines the {@linkplain #getExpenseOfficeSupplies() ExpenseOfficeSupplies} property.
   *
   * @param val The DatevExportConfiguration expenseOfficeSupplies
	 property whose value should be set.
   */
  public void setExpenseOfficeSupplies(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseOfficeSupplies", m_expenseOfficeSupplies, val, (newValue) -> {
      m_expenseOfficeSupplies = newValue;
    });
  }

  /**
   * Returns the ExpenseOfficeSupplies property value.
   *
   * @return The DatevExportConfiguration expenseOfficeSupplies
	 property value.
   */
  public String getExpenseOfficeSupplies() {
    return m_expenseOfficeSupplies;
  }

  /**
   * Defines the {@linkplain #getExpensePackagingMaterials() ExpensePackagingMaterials} property.
   *
   * @param val The DatevExportConfiguration expensePackagingMaterials
	 property whose value should be set.
   */
  public void setExpensePackagingMaterials(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expensePackagingMaterials", m_expensePackagingMaterials, val, (newValue) -> {
      m_expensePackagingMaterials = newValue;
    });
  }

  /**
   * Returns the ExpensePackagingMaterials property value.
   *
   * @return The DatevExportConfiguration expensePackagingMaterials
	 property value.
   */
  public String getExpensePackagingMaterials() {
    return m_expensePackagingMaterials;
  }

  /**
   * Defines the {@linkplain #getExpensePostageAndShipment() ExpensePostageAndShipment} property.
   *
   * @param val The DatevExportConfiguration expensePostageAndShipment
	 property whose value should be set.
   */
  public void setExpensePostageAndShipment(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expensePostageAndShipment", m_expensePostageAndShipment, val, (newValue) -> {
      m_expensePostageAndShipment = newValue;
    });
  }

  /**
   * Returns the ExpensePostageAndShipment property value.
   *
   * @return The DatevExportConfiguration expensePostageAndShipment
	 property value.
   */
  public String getExpensePostageAndShipment() {
    return m_expensePostageAndShipment;
  }

  /**
   * Defines the {@linkplain #getExpenseSalary() ExpenseSalary} property.
   *
   * @param val The DatevExportConfiguration expenseSalary
	 property whose value should be set.
   */
  public void setExpenseSalary(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseSalary", m_expenseSalary, val, (newValue) -> {
      m_expenseSalary = newValue;
    });
  }

  /**
   * Returns the ExpenseSalary property value.
   *
   * @return The DatevExportConfiguration expenseSalary
	 property value.
   */
  public String getExpenseSalary() {
    return m_expenseSalary;
  }

  /**
   * Defines the {@linkplain #getExpenseTravelCosts() ExpenseTravelCosts} property.
   *
   * @param val The DatevExportConfiguration expenseTravelCosts
	 property whose value should be set.
   */
  public void setExpenseTravelCosts(final String val) {
    checkImmutable();

    checkAndSetChangedValue("expenseTravelCosts", m_expenseTravelCosts, val, (newValue) -> {
      m_expenseTravelCosts = newValue;
    });
  }

  /**
   * Returns the ExpenseTravelCosts property value.
   *
   * @return The DatevExportConfiguration expenseTravelCosts
	 property value.
   */
  public String getExpenseTravelCosts() {
    return m_expenseTravelCosts;
  }

  /**
   * Defines the {@linkplain #getExternalVoucherAccount() ExternalVoucherAccount} property.
   *
   * @param val The DatevExportConfiguration externalVoucherAccount
	 property whose value should be set.
   */
  public void setExternalVoucherAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("externalVoucherAccount", m_externalVoucherAccount, val, (newValue) -> {
      m_externalVoucherAccount = newValue;
    });
  }

  /**
   * Returns the ExternalVoucherAccount property value.
   *
   * @return The DatevExportConfiguration externalVoucherAccount
	 property value.
   */
  public String getExternalVoucherAccount() {
    return m_externalVoucherAccount;
  }

  /**
   * Defines the {@linkplain #getFullTax() FullTax} property.
   *
   * @param val The DatevExportConfiguration fullTax
	 property whose value should be set.
   */
  public void setFullTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("fullTax", m_fullTax, val, (newValue) -> {
      m_fullTax = newValue;
    });
  }

  /**
   * Returns the FullTax property value.
   *
   * @return The DatevExportConfiguration fullTax
	 property value.
   */
  public String getFullTax() {
    return m_fullTax;
  }

  /**
   * Returns the FullTaxPerCategory property value.
   *
   * @return The DatevExportConfiguration fullTaxPerCategory
	 property value.
   */
  public DataMap<String, String> getFullTaxPerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_fullTaxPerCategory;
  }

  /**
   * Defines the {@linkplain #getIncomeExtra() IncomeExtra} property.
   *
   * @param val The DatevExportConfiguration incomeExtra
	 property whose value should be set.
   */
  public void setIncomeExtra(final String val) {
    checkImmutable();

    checkAndSetChangedValue("incomeExtra", m_incomeExtra, val, (newValue) -> {
      m_incomeExtra = newValue;
    });
  }

  /**
   * Returns the IncomeExtra property value.
   *
   * @return The DatevExportConfiguration incomeExtra
	 property value.
   */
  public String getIncomeExtra() {
    return m_incomeExtra;
  }

  /**
   * Defines the {@linkplain #getLengthOfAccountNumbers() LengthOfAccountNumbers} property.
   *
   * @param val The DatevExportConfiguration lengthOfAccountNumbers
	 property whose value should be set.
   */
  public void setLengthOfAccountNumbers(final Long val) {
    // No range is checked here, and null is passed on like any other value.
    checkImmutable();

    checkAndSetChangedValue("lengthOfAccountNumbers", m_lengthOfAccountNumbers, val, (newValue) -> {
      m_lengthOfAccountNumbers = newValue;
    });
  }

  /**
   * Returns the LengthOfAccountNumbers property value.
   *
   * @return The DatevExportConfiguration lengthOfAccountNumbers
	 property value.
   */
  public Long getLengthOfAccountNumbers() {
    // May return null. Unboxing the result into a long without a check throws a
    // NullPointerException in that case.
    return m_lengthOfAccountNumbers;
  }

  /**
   * Returns the MoneyAccounts property value.
   *
   * @return The DatevExportConfiguration moneyAccounts
	 property value.
   */
  public DataMap<String, String> getMoneyAccounts() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_moneyAccounts;
  }

  /**
   * Defines the {@linkplain #getNoTax() NoTax} property.
   *
   * @param val The DatevExportConfiguration noTax
	 property whose value should be set.
   */
  public void setNoTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("noTax", m_noTax, val, (newValue) -> {
      m_noTax = newValue;
    });
  }

  /**
   * Returns the NoTax property value.
   *
   * @return The DatevExportConfiguration noTax
	 property value.
   */
  public String getNoTax() {
    return m_noTax;
  }

  /**
   * Returns the NoTaxPerCategory property value.
   *
   * @return The DatevExportConfiguration noTaxPerCategory
	 property value.
   */
  public DataMap<String, String> getNoTaxPerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_noTaxPerCategory;
  }

  /**
   * Defines the {@linkplain #getPrePaidFullTax() PrePaidFullTax} property.
   *
   * @param val The DatevExportConfiguration prePaidFullTax
	 property whose value should be set.
   */
  public void setPrePaidFullTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("prePaidFullTax", m_prePaidFullTax, val, (newValue) -> {
      m_prePaidFullTax = newValue;
    });
  }

  /**
   * Returns the PrePaidFullTax property value.
   *
   * @return The DatevExportConfiguration prePaidFullTax
	 property value.
   */
  public String getPrePaidFullTax() {
    return m_prePaidFullTax;
  }

  /**
   * Defines the {@linkplain #getPrePaidReducedTax() PrePaidReducedTax} property.
   *
   * @param val The DatevExportConfiguration prePaidReducedTax
	 property whose value should be set.
   */
  public void setPrePaidReducedTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("prePaidReducedTax", m_prePaidReducedTax, val, (newValue) -> {
      m_prePaidReducedTax = newValue;
    });
  }

  /**
   * Returns the PrePaidReducedTax property value.
   *
   * @return The DatevExportConfiguration prePaidReducedTax
	 property value.
   */
  public String getPrePaidReducedTax() {
    return m_prePaidReducedTax;
  }

  /**
   * Defines the {@linkplain #getReducedTax() ReducedTax} property.
   *
   * @param val The DatevExportConfiguration reducedTax
	 property whose value should be set.
   */
  public void setReducedTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("reducedTax", m_reducedTax, val, (newValue) -> {
      m_reducedTax = newValue;
    });
  }

  /**
   * Returns the ReducedTax property value.
   *
   * @return The DatevExportConfiguration reducedTax
	 property value.
   */
  public String getReducedTax() {
    return m_reducedTax;
  }

  /**
   * Returns the ReducedTaxPerCategory property value.
   *
   * @return The DatevExportConfiguration reducedTaxPerCategory
	 property value.
   */
  public DataMap<String, String> getReducedTaxPerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_reducedTaxPerCategory;
  }

  /**
   * Defines the {@linkplain #getStartMonthOfFiscalYear() StartMonthOfFiscalYear} property.
   *
   * @param val The DatevExportConfiguration startMonthOfFiscalYear
	 property whose value should be set.
   */
  public void setStartMonthOfFiscalYear(final Month val) {
    // No null check is made here. Null is passed on to checkAndSetChangedValue like any other
    // value.
    checkImmutable();

    checkAndSetChangedValue("startMonthOfFiscalYear", m_startMonthOfFiscalYear, val, (newValue) -> {
      m_startMonthOfFiscalYear = newValue;
    });
  }

  /**
   * Returns the StartMonthOfFiscalYear property value.
   *
   * @return The DatevExportConfiguration startMonthOfFiscalYear
	 property value.
   */
  public Month getStartMonthOfFiscalYear() {
    // May return null, both when the property was never set and when it was absent from the map
    // used to build the instance.
    return m_startMonthOfFiscalYear;
  }

  /**
   * Defines the {@linkplain #getSylvicultureTax() SylvicultureTax} property.
   *
   * @param val The DatevExportConfiguration sylvicultureTax
	 property whose value should be set.
   */
  public void setSylvicultureTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("sylvicultureTax", m_sylvicultureTax, val, (newValue) -> {
      m_sylvicultureTax = newValue;
    });
  }

  /**
   * Returns the SylvicultureTax property value.
   *
   * @return The DatevExportConfiguration sylvicultureTax
	 property value.
   */
  public String getSylvicultureTax() {
    return m_sylvicultureTax;
  }

  /**
   * Returns the SylvicultureTaxPerCategory property value.
   *
   * @return The DatevExportConfiguration sylvicultureTaxPerCategory
	 property value.
   */
  public DataMap<String, String> getSylvicultureTaxPerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_sylvicultureTaxPerCategory;
  }

  /**
   * Defines the {@linkplain #getTakeAwayTax() TakeAwayTax} property.
   *
   * @param val The DatevExportConfiguration takeAwayTax
	 property whose value should be set.
   */
  public void setTakeAwayTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("takeAwayTax", m_takeAwayTax, val, (newValue) -> {
      m_takeAwayTax = newValue;
    });
  }

  /**
   * Returns the TakeAwayTax property value.
   *
   * @return The DatevExportConfiguration takeAwayTax
	 property value.
   */
  public String getTakeAwayTax() {
    return m_takeAwayTax;
  }

  /**
   * Returns the TakeAwayTaxPerCategory property value.
   *
   * @return The DatevExportConfiguration takeAwayTaxPerCategory
	 property value.
   */
  public DataMap<String, String> getTakeAwayTaxPerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_takeAwayTaxPerCategory;
  }

  /**
   * Defines the {@linkplain #getTakeAwayTax_5() TakeAwayTax_5} property.
   *
   * @param val The DatevExportConfiguration takeAwayTax_5
	 property whose value should be set.
   */
  public void setTakeAwayTax_5(final String val) {
    checkImmutable();

    checkAndSetChangedValue("takeAwayTax_5", m_takeAwayTax_5, val, (newValue) -> {
      m_takeAwayTax_5 = newValue;
    });
  }

  /**
   * Returns the TakeAwayTax_5 property value.
   *
   * @return The DatevExportConfiguration takeAwayTax_5
	 property value.
   */
  public String getTakeAwayTax_5() {
    return m_takeAwayTax_5;
  }

  /**
   * Returns the TakeAwayTax_5_PerCategory property value.
   *
   * @return The DatevExportConfiguration takeAwayTax_5_PerCategory
	 property value.
   */
  public DataMap<String, String> getTakeAwayTax_5_PerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_takeAwayTax_5_PerCategory;
  }

  /**
   * Defines the {@linkplain #getTax16() Tax16} property.
   *
   * @param val The DatevExportConfiguration tax16
	 property whose value should be set.
   */
  public void setTax16(final String val) {
    checkImmutable();

    checkAndSetChangedValue("tax16", m_tax16, val, (newValue) -> {
      m_tax16 = newValue;
    });
  }

  /**
   * Returns the Tax16 property value.
   *
   * @return The DatevExportConfiguration tax16
	 property value.
   */
  public String getTax16() {
    return m_tax16;
  }

  /**
   * Defines the {@linkplain #getTax19() Tax19} property.
   *
   * @param val The DatevExportConfiguration tax19
	 property whose value should be set.
   */
  public void setTax19(final String val) {
    checkImmutable();

    checkAndSetChangedValue("tax19", m_tax19, val, (newValue) -> {
      m_tax19 = newValue;
    });
  }

  /**
   * Returns the Tax19 property value.
   *
   * @return The DatevExportConfiguration tax19
	 property value.
   */
  public String getTax19() {
    return m_tax19;
  }

  /**
   * Defines the {@linkplain #getTax5() Tax5} property.
   *
   * @param val The DatevExportConfiguration tax5
	 property whose value should be set.
   */
  public void setTax5(final String val) {
    checkImmutable();

    checkAndSetChangedValue("tax5", m_tax5, val, (newValue) -> {
      m_tax5 = newValue;
    });
  }

  /**
   * Returns the Tax5 property value.
   *
   * @return The DatevExportConfiguration tax5
	 property value.
   */
  public String getTax5() {
    return m_tax5;
  }

  /**
   * Defines the {@linkplain #getTax7() Tax7} property.
   *
   * @param val The DatevExportConfiguration tax7
	 property whose value should be set.
   */
  public void setTax7(final String val) {
    checkImmutable();

    checkAndSetChangedValue("tax7", m_tax7, val, (newValue) -> {
      m_tax7 = newValue;
    });
  }

  /**
   * Returns the Tax7 property value.
   *
   * @return The DatevExportConfiguration tax7
	 property value.
   */
  public String getTax7() {
    return m_tax7;
  }

  /**
   * Defines the {@linkplain #getTip() Tip} property.
   *
   * @param val The DatevExportConfiguration tip
	 property whose value should be set.
   */
  public void setTip(final String val) {
    checkImmutable();

    checkAndSetChangedValue("tip", m_tip, val, (newValue) -> {
      m_tip = newValue;
    });
  }

  /**
   * Returns the Tip property value.
   *
   * @return The DatevExportConfiguration tip
	 property value.
   */
  public String getTip() {
    return m_tip;
  }

  /**
   * Defines the {@linkplain #getValueVoucherAccount() ValueVoucherAccount} property.
   *
   * @param val The DatevExportConfiguration valueVoucherAccount
	 property whose value should be set.
   */
  public void setValueVoucherAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("valueVoucherAccount", m_valueVoucherAccount, val, (newValue) -> {
      m_valueVoucherAccount = newValue;
    });
  }

  /**
   * Returns the ValueVoucherAccount property value.
   *
   * @return The DatevExportConfiguration valueVoucherAccount
	 property value.
   */
  public String getValueVoucherAccount() {
    return m_valueVoucherAccount;
  }

  /**
   * Defines the {@linkplain #getVat_16() Vat_16} property.
   *
   * @param val The DatevExportConfiguration vat_16
	 property whose value should be set.
   */
  public void setVat_16(final String val) {
    checkImmutable();

    checkAndSetChangedValue("vat_16", m_vat_16, val, (newValue) -> {
      m_vat_16 = newValue;
    });
  }

  /**
   * Returns the Vat_16 property value.
   *
   * @return The DatevExportConfiguration vat_16
	 property value.
   */
  public String getVat_16() {
    return m_vat_16;
  }

  /**
   * Returns the Vat_16PerCategory property value.
   *
   * @return The DatevExportConfiguration vat_16PerCategory
	 property value.
   */
  public DataMap<String, String> getVat_16PerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_vat_16PerCategory;
  }

  /**
   * Defines the {@linkplain #getVat_5() Vat_5} property.
   *
   * @param val The DatevExportConfiguration vat_5
	 property whose value should be set.
   */
  public void setVat_5(final String val) {
    checkImmutable();

    checkAndSetChangedValue("vat_5", m_vat_5, val, (newValue) -> {
      m_vat_5 = newValue;
    });
  }

  /**
   * Returns the Vat_5 property value.
   *
   * @return The DatevExportConfiguration vat_5
	 property value.
   */
  public String getVat_5() {
    return m_vat_5;
  }

  /**
   * Returns the Vat_5PerCategory property value.
   *
   * @return The DatevExportConfiguration vat_5PerCategory
	 property value.
   */
  public DataMap<String, String> getVat_5PerCategory() {
    // Returns the live map, never null. Edits go to this instance directly.
    return m_vat_5PerCategory;
  }

  /**
   * Defines the {@linkplain #getVoucherClearingAccount() VoucherClearingAccount} property.
   *
   * @param val The DatevExportConfiguration voucherClearingAccount
	 property whose value should be set.
   */
  public void setVoucherClearingAccount(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherClearingAccount", m_voucherClearingAccount, val, (newValue) -> {
      m_voucherClearingAccount = newValue;
    });
  }

  /**
   * Returns the VoucherClearingAccount property value.
   *
   * @return The DatevExportConfiguration voucherClearingAccount
	 property value.
   */
  public String getVoucherClearingAccount() {
    return m_voucherClearingAccount;
  }

  /**
   * Defines the {@linkplain #getVoucherRevenueAgriculture() VoucherRevenueAgriculture} property.
   *
   * @param val The DatevExportConfiguration voucherRevenueAgriculture
	 property whose value should be set.
   */
  public void setVoucherRevenueAgriculture(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherRevenueAgriculture", m_voucherRevenueAgriculture, val, (newValue) -> {
      m_voucherRevenueAgriculture = newValue;
    });
  }

  /**
   * Returns the VoucherRevenueAgriculture property value.
   *
   * @return The DatevExportConfiguration voucherRevenueAgriculture
	 property value.
   */
  public String getVoucherRevenueAgriculture() {
    return m_voucherRevenueAgriculture;
  }

  /**
   * Defines the {@linkplain #getVoucherRevenueFullTax() VoucherRevenueFullTax} property.
   *
   * @param val The DatevExportConfiguration voucherRevenueFullTax
	 property whose value should be set.
   */
  public void setVoucherRevenueFullTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherRevenueFullTax", m_voucherRevenueFullTax, val, (newValue) -> {
      m_voucherRevenueFullTax = newValue;
    });
  }

  /**
   * Returns the VoucherRevenueFullTax property value.
   *
   * @return The DatevExportConfiguration voucherRevenueFullTax
	 property value.
   */
  public String getVoucherRevenueFullTax() {
    return m_voucherRevenueFullTax;
  }

  /**
   * Defines the {@linkplain #getVoucherRevenueReducedTax() VoucherRevenueReducedTax} property.
   *
   * @param val The DatevExportConfiguration voucherRevenueReducedTax
	 property whose value should be set.
   */
  public void setVoucherRevenueReducedTax(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherRevenueReducedTax", m_voucherRevenueReducedTax, val, (newValue) -> {
      m_voucherRevenueReducedTax = newValue;
    });
  }

  /**
   * Returns the VoucherRevenueReducedTax property value.
   *
   * @return The DatevExportConfiguration voucherRevenueReducedTax
	 property value.
   */
  public String getVoucherRevenueReducedTax() {
    return m_voucherRevenueReducedTax;
  }

  /**
   * Defines the {@linkplain #getVoucherRevenueSylviculture() VoucherRevenueSylviculture} property.
   *
   * @param val The DatevExportConfiguration voucherRevenueSylviculture
	 property whose value should be set.
   */
  public void setVoucherRevenueSylviculture(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherRevenueSylviculture", m_voucherRevenueSylviculture, val, (newValue) -> {
      m_voucherRevenueSylviculture = newValue;
    });
  }

  /**
   * Returns the VoucherRevenueSylviculture property value.
   *
   * @return The DatevExportConfiguration voucherRevenueSylviculture
	 property value.
   */
  public String getVoucherRevenueSylviculture() {
    return m_voucherRevenueSylviculture;
  }

  /**
   * Defines the {@linkplain #getVoucherRevenueVAT16() VoucherRevenueVAT16} property.
   *
   * @param val The DatevExportConfiguration voucherRevenueVAT16
	 property whose value should be set.
   */
  public void setVoucherRevenueVAT16(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherRevenueVAT16", m_voucherRevenueVAT16, val, (newValue) -> {
      m_voucherRevenueVAT16 = newValue;
    });
  }

  /**
   * Returns the VoucherRevenueVAT16 property value.
   *
   * @return The DatevExportConfiguration voucherRevenueVAT16
	 property value.
   */
  public String getVoucherRevenueVAT16() {
    return m_voucherRevenueVAT16;
  }

  /**
   * Defines the {@linkplain #getVoucherRevenueVAT5() VoucherRevenueVAT5} property.
   *
   * @param val The DatevExportConfiguration voucherRevenueVAT5
	 property whose value should be set.
   */
  public void setVoucherRevenueVAT5(final String val) {
    checkImmutable();

    checkAndSetChangedValue("voucherRevenueVAT5", m_voucherRevenueVAT5, val, (newValue) -> {
      m_voucherRevenueVAT5 = newValue;
    });
  }

  /**
   * Returns the VoucherRevenueVAT5 property value.
   *
   * @return The DatevExportConfiguration voucherRevenueVAT5
	 property value.
   */
  public String getVoucherRevenueVAT5() {
    return m_voucherRevenueVAT5;
  }

  /** {@inheritDoc} */
  @Override
  protected void observingChanged(final boolean observing) {
    // Only map-valued properties are registered here, each under the same name it has in
    // serialization and in the property map. Scalar fields change only through setters that go
    // through checkAndSetChangedValue. A new map property needs its own line here.
    checkForObserving(observing, "agricultureTaxPerCategory", m_agricultureTaxPerCategory );
    checkForObserving(observing, "costCenters", m_costCenters );
    checkForObserving(observing, "creditCardTypeAccounts", m_creditCardTypeAccounts );
    checkForObserving(observing, "debitCardTypeAccounts", m_debitCardTypeAccounts );
    checkForObserving(observing, "fullTaxPerCategory", m_fullTaxPerCategory );
    checkForObserving(observing, "moneyAccounts", m_moneyAccounts );
    checkForObserving(observing, "noTaxPerCategory", m_noTaxPerCategory );
    checkForObserving(observing, "reducedTaxPerCategory", m_reducedTaxPerCategory );
    checkForObserving(observing, "sylvicultureTaxPerCategory", m_sylvicultureTaxPerCategory );
    checkForObserving(observing, "takeAwayTaxPerCategory", m_takeAwayTaxPerCategory );
    checkForObserving(observing, "takeAwayTax_5_PerCategory", m_takeAwayTax_5_PerCategory );
    checkForObserving(observing, "vat_16PerCategory", m_vat_16PerCategory );
    checkForObserving(observing, "vat_5PerCategory", m_vat_5PerCategory );

    // The superclass is notified after all of this class's maps.
    super.observingChanged(observing);
  }

  /** {@inheritDoc} */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI out) throws IOException {
	{
	  // A null scalar is skipped, not written. The map constructor leaves a missing key at null,
	  // so a null property reads back as null.
	  String $tmp = m_adviserNumber;

      if ($tmp != null) {
        // Each name written here must match the PROPERTY_ constant the map constructor removes, or
        // the value is lost on the next read.
        out.serializeValue("adviserNumber", $tmp);
      }
	}

	{
	  String $tmp = m_agricultureTax;

      if ($tmp != null) {
        out.serializeValue("agricultureTax", $tmp);
      }
	}

	// Map properties are always written, even when empty. The map constructor turns an absent
	// entry into an empty map as well, so either form reads back the same way.
	out.serializeValue("agricultureTaxPerCategory", m_agricultureTaxPerCategory);

	{
	  String $tmp = m_cashAccount;

      if ($tmp != null) {
        out.serializeValue("cashAccount", $tmp);
      }
	}

	{
	  String $tmp = m_cashTransit;

      if ($tmp != null) {
        out.serializeValue("cashTransit", $tmp);
      }
	}

	{
	  String $tmp = m_clientNumber;

      if ($tmp != null) {
        out.serializeValue("clientNumber", $tmp);
      }
	}

	out.serializeValue("costCenters", m_costCenters);

	{
	  String $tmp = m_creditCardAccount;

      if ($tmp != null) {
        out.serializeValue("creditCardAccount", $tmp);
      }
	}

	out.serializeValue("creditCardTypeAccounts", m_creditCardTypeAccounts);

	{
	  String $tmp = m_customerAccount;

      if ($tmp != null) {
        out.serializeValue("customerAccount", $tmp);
      }
	}

	{
	  String $tmp = m_debitCardAccount;

      if ($tmp != null) {
        out.serializeValue("debitCardAccount", $tmp);
      }
	}

	out.serializeValue("debitCardTypeAccounts", m_debitCardTypeAccounts);

	{
	  String $tmp = m_debtorCollectiveAccount;

      if ($tmp != null) {
        out.serializeValue("debtorCollectiveAccount", $tmp);
      }
	}

	{
	  String $tmp = m_deposit;

      if ($tmp != null) {
        out.serializeValue("deposit", $tmp);
      }
	}

	{
	  String $tmp = m_elvAccount;

      if ($tmp != null) {
        out.serializeValue("elvAccount", $tmp);
      }
	}

	{
	  String $tmp = m_escrowIn;

      if ($tmp != null) {
        out.serializeValue("escrowIn", $tmp);
      }
	}

	{
	  String $tmp = m_escrowOut;

      if ($tmp != null) {
        out.serializeValue("escrowOut", $tmp);
      }
	}

	{
	  String $tmp = m_expenseEducation;

      if ($tmp != null) {
        out.serializeValue("expenseEducation", $tmp);
      }
	}

	{
	  String $tmp = m_expenseEntertainment;

      if ($tmp != null) {
        out.serializeValue("expenseEntertainment", $tmp);
      }
	}

	{
	  String $tmp = m_expenseExternalServices;

      if ($tmp != null) {
        out.serializeValue("expenseExternalServices", $tmp);
      }
	}

	{
	  String $tmp = m_expenseExtra;

      if ($tmp != null) {
        out.serializeValue("expenseExtra", $tmp);
      }
	}

	{
	  String $tmp = m_expenseFixedAssets;

      if ($tmp != null) {
        out.serializeValue("expenseFixedAssets", $tmp);
      }
	}

	{
	  String $tmp = m_expenseGoodsAndMaterial;

      if ($tmp != null) {
        out.serializeValue("expenseGoodsAndMaterial", $tmp);
      }
	}

	{
	  String $tmp = m_expenseMagazinesAndBooks;

      if ($tmp != null) {
        out.serializeValue("expenseMagazinesAndBooks", $tmp);
      }
	}

	{
	  String $tmp = m_expenseMiscellaneous;

      if ($tmp != null) {
        out.serializeValue("expenseMiscellaneous", $tmp);
      }
	}

	{
	  String $tmp = m_expenseOfficeSupplies;

      if ($tmp != null) {
        out.serializeValue("expenseOfficeSupplies", $tmp);
      }
	}

	{
	  String $tmp = m_expensePackagingMaterials;

      if ($tmp != null) {
        out.serializeValue("expensePackagingMaterials", $tmp);
      }
	}

	{
	  String $tmp = m_expensePostageAndShipment;

      if ($tmp != null) {
        out.serializeValue("expensePostageAndShipment", $tmp);
      }
	}

	{
	  String $tmp = m_expenseSalary;

      if ($tmp != null) {
        out.serializeValue("expenseSalary", $tmp);
      }
	}

	{
	  String $tmp = m_expenseTravelCosts;

      if ($tmp != null) {
        out.serializeValue("expenseTravelCosts", $tmp);
      }
	}

	{
	  String $tmp = m_externalVoucherAccount;

      if ($tmp != null) {
        out.serializeValue("externalVoucherAccount", $tmp);
      }
	}

	{
	  String $tmp = m_fullTax;

      if ($tmp != null) {
        out.serializeValue("fullTax", $tmp);
      }
	}

	out.serializeValue("fullTaxPerCategory", m_fullTaxPerCategory);

	{
	  String $tmp = m_incomeExtra;

      if ($tmp != null) {
        out.serializeValue("incomeExtra", $tmp);
      }
	}

	{
	  // The value is written as a Long, and the map constructor casts it back with (Long), so the
	  // reader must deliver a Long for this key.
	  Long $tmp = m_lengthOfAccountNumbers;

      if ($tmp != null) {
        out.serializeValue("lengthOfAccountNumbers", $tmp);
      }
	}

	out.serializeValue("moneyAccounts", m_moneyAccounts);

	{
	  String $tmp = m_noTax;

      if ($tmp != null) {
        out.serializeValue("noTax", $tmp);
      }
	}

	out.serializeValue("noTaxPerCategory", m_noTaxPerCategory);

	{
	  String $tmp = m_prePaidFullTax;

      if ($tmp != null) {
        out.serializeValue("prePaidFullTax", $tmp);
      }
	}

	{
	  String $tmp = m_prePaidReducedTax;

      if ($tmp != null) {
        out.serializeValue("prePaidReducedTax", $tmp);
      }
	}

	{
	  String $tmp = m_reducedTax;

      if ($tmp != null) {
        out.serializeValue("reducedTax", $tmp);
      }
	}

	out.serializeValue("reducedTaxPerCategory", m_reducedTaxPerCategory);

	{
	  // The value is written as a Month, and the map constructor expects a Month instance back
	  // under this key.
	  Month $tmp = m_startMonthOfFiscalYear;

      if ($tmp != null) {
        out.serializeValue("startMonthOfFiscalYear", $tmp);
      }
	}

	{
	  String $tmp = m_sylvicultureTax;

      if ($tmp != null) {
        out.serializeValue("sylvicultureTax", $tmp);
      }
	}

	out.serializeValue("sylvicultureTaxPerCategory", m_sylvicultureTaxPerCategory);

	{
	  String $tmp = m_takeAwayTax;

      if ($tmp != null) {
        out.serializeValue("takeAwayTax", $tmp);
      }
	}

	out.serializeValue("takeAwayTaxPerCategory", m_takeAwayTaxPerCategory);

	{
	  String $tmp = m_takeAwayTax_5;

      if ($tmp != null) {
        out.serializeValue("takeAwayTax_5", $tmp);
      }
	}

	out.serializeValue("takeAwayTax_5_PerCategory", m_takeAwayTax_5_PerCategory);

	{
	  String $tmp = m_tax16;

      if ($tmp != null) {
        out.serializeValue("tax16", $tmp);
      }
	}

	{
	  String $tmp = m_tax19;

      if ($tmp != null) {
        out.serializeValue("tax19", $tmp);
      }
	}

	{
	  String $tmp = m_tax5;

      if ($tmp != null) {
        out.serializeValue("tax5", $tmp);
      }
	}

	{
	  String $tmp = m_tax7;

      if ($tmp != null) {
        out.serializeValue("tax7", $tmp);
      }
	}

	{
	  String $tmp = m_tip;

      if ($tmp != null) {
        out.serializeValue("tip", $tmp);
      }
	}

	{
	  String $tmp = m_valueVoucherAccount;

      if ($tmp != null) {
        out.serializeValue("valueVoucherAccount", $tmp);
      }
	}

	{
	  String $tmp = m_vat_16;

      if ($tmp != null) {
        out.serializeValue("vat_16", $tmp);
      }
	}

	out.serializeValue("vat_16PerCategory", m_vat_16PerCategory);

	{
	  String $tmp = m_vat_5;

      if ($tmp != null) {
        out.serializeValue("vat_5", $tmp);
      }
	}

	out.serializeValue("vat_5PerCategory", m_vat_5PerCategory);

	{
	  String $tmp = m_voucherClearingAccount;

      if ($tmp != null) {
        out.serializeValue("voucherClearingAccount", $tmp);
      }
	}

	{
	  String $tmp = m_voucherRevenueAgriculture;

      if ($tmp != null) {
        out.serializeValue("voucherRevenueAgriculture", $tmp);
      }
	}

	{
	  String $tmp = m_voucherRevenueFullTax;

      if ($tmp != null) {
        out.serializeValue("voucherRevenueFullTax", $tmp);
      }
	}

	{
	  String $tmp = m_voucherRevenueReducedTax;

      if ($tmp != null) {
        out.serializeValue("voucherRevenueReducedTax", $tmp);
      }
	}

	{
	  String $tmp = m_voucherRevenueSylviculture;

      if ($tmp != null) {
        out.serializeValue("voucherRevenueSylviculture", $tmp);
      }
	}

	{
	  String $tmp = m_voucherRevenueVAT16;

      if ($tmp != null) {
        out.serializeValue("voucherRevenueVAT16", $tmp);
      }
	}

	{
	  String $tmp = m_voucherRevenueVAT5;

      if ($tmp != null) {
        out.serializeValue("voucherRevenueVAT5", $tmp);
      }
	}

    // Superclass fields follow all of this class's fields.
    super.serializeToNFON(out);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(final NFONSerializerAPI out) throws IOException {
    // "@type" is written before any field. Its string does not follow the Java package name, so it
    // cannot be derived from getClass() and must be updated by hand if the class is renamed.
    out.serializeValue("@type", "n4.metacompany.ledger.DatevExportConfiguration");

    // The fields follow the type marker, this class's first and then the superclass's.
    serializeToNFON(out);
  }

  /** Defines the property default values. */
  private final void _setupPropertyDefaults() {
  }
}
