package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.ServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;

public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{
  /**
   * This is final and never reassigned in this class. The getter hands out this same instance,
   * typed as DataList.
   */
  @NFON_READ
  private final ContentDataList<ServiceSurcharge> m_serviceSurcharges;

  @NFON_READ
  private final DataMap<String, Money> m_taxAmounts;

  // User selections of price rules, coupons, rewards and sales vouchers.
  @NFON_READ
  private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

  /**
   * Coupons and rewards are held as references to any ReferenceableDataObject, not to one fixed
   * type. The lists can therefore mix referenced types, and callers must check the target type
   * themselves.
   */
  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;

  @NFON_READ
  private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

  @NFON_READ
  private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;

  @NFON_READ
  private final DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers;

  @NFON_READ
  private final ContentDataList<Attachment> m_attachments;

  /**
   * The discountable and non-discountable markups are separate fields, each with its own setter
   * and change name. Setting one leaves the other untouched.
   */
  @NFON_READ
  private Markup m_secondaryDiscountableMarkup;

  @NFON_READ
  private Markup m_secondaryNonDiscountableMarkup;

  /**
   * The send, track and other flags are Boolean objects rather than boolean, so each can hold null
   * as well as true or false. Unboxing a null result into a boolean throws NullPointerException,
   * so callers must allow for null.
   */
  @NFON_READ
  private Boolean m_sendAcknowledgement;

  @NFON_READ
  private Boolean m_sendConfirmation;

  @NFON_READ
  private Boolean m_sendDeliveryAdvice;

  @NFON_READ
  private Boolean m_sendReturnConfirmation;

  @NFON_READ
  private Boolean m_separateDeliveryNote;

  /**
   * This holds a reference to the settlement rather than the settlement object. Setting it changes
   * only which settlement the order points to.
   */
  @NFON_READ
  private PDORef<Settlement> m_settlement;

  @NFON_READ
  private DateTime m_shippedOn;

  @NFON_READ
  private String m_shippingLabel;

  @NFON_READ
  private PDORef<StorageLocation> m_storageLocation;

  @NFON_READ
  private String m_summary;

  @NFON_READ
  private Boolean m_taxExempt;

  @NFON_READ
  private Money m_taxFreeAmount;

  @NFON_READ
  private Boolean m_taxLiable;

  @NFON_READ
  private Boolean m_thirdCountry;

  @NFON_READ
  private Tip m_tip;

  /**
   * The total amount, total tax, tax-free amount, unpaid, unreconciled and usable guarantee
   * amounts, tax liability, third-country flag, summary and shipped-on date have getters but no
   * setter in this class. They cannot be changed through the checked setter path.
   */
  @NFON_READ
  private Money m_totalAmount;

  @NFON_READ
  private Money m_totalTax;

  @NFON_READ
  private Boolean m_trackAssembly;

  @NFON_READ
  private Boolean m_trackClaimConfirmation;

  @NFON_READ
  private Boolean m_trackCompletion;

  @NFON_READ
  private Boolean m_trackConfirmation;

  @NFON_READ
  private Boolean m_trackDelivery;

  @NFON_READ
  private Boolean m_trackDispatchReadiness;

  @NFON_READ
  private Boolean m_trackOTCDelivery;

  @NFON_READ
  private Boolean m_trackPurchaseConfirmation;

  @NFON_READ
  private Boolean m_trackPurchaseDelivery;

  @NFON_READ
  private Boolean m_trackPurchasePayments;

  @NFON_READ
  private Boolean m_trackPurchaseReceipt;

  @NFON_READ
  private Boolean m_trackPurchaseReturnDelivery;

  @NFON_READ
  private Boolean m_trackPurchaseReturnReceipt;

  @NFON_READ
  private Boolean m_trackReceipt;

  @NFON_READ
  private Boolean m_trackReservationEnd;

  @NFON_READ
  private Boolean m_trackReservationStart;

  @NFON_READ
  private Boolean m_trackReturnDelivery;

  @NFON_READ
  private Boolean m_trackReturnReceipt;

  @NFON_READ
  private OrderType m_type;

  @NFON_READ
  private Money m_unpaidAmount;

  @NFON_READ
  private Money m_unreconciledAmount;

  @NFON_READ
  private Money m_usableGuaranteePaymentAmount;

  // Other
  @NFON_READ
  private Boolean m_useClientSidePrinting;

  @NFON_READ
  private Boolean m_waitForReturn;

  /**
   * Returns a list of price rules that were deselected by the user.
   */
  public DataList<PDORef<PriceRule>> getUserDeselectedPriceRules()
  {
    // This returns the field itself, not a copy, so a change made to the list is a change to this
    // order. The field is final and has no setter, so this list instance stays the same for the
    // life of the object.
    return m_userDeselectedPriceRules;
  }

  /**
   * Returns a list of coupons that were selected by the user.
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons()
  {
    return m_userSelectedCoupons;
  }

  /**
   * Returns a list of price rules that were selected by the user.
   */
  public DataList<PDORef<PriceRule>> getUserSelectedPriceRules()
  {
    return m_userSelectedPriceRules;
  }

  /**
   * Returns a list of rewards that were selected by the user.
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards()
  {
    return m_userSelectedRewards;
  }

  /**
   * Returns a list of sales vouchers that were selected by the user.
   */
  public DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers()
  {
    return m_userSelectedSalesVouchers;
  }

  /**
   * The amount of this order that is not yet paid.
   */
  public Money getUnpaidAmount()
  {
    return m_unpaidAmount;
  }

  /**
   * Returns the amount that is not reconciled.
   */
  public Money getUnreconciledAmount()
  {
    return m_unreconciledAmount;
  }

  public Money getUsableGuaranteePaymentAmount()
  {
    return m_usableGuaranteePaymentAmount;
  }

  public void setSecondaryDiscountableMarkup(Markup p_markup)
  {
    // The immutability check runs before checkAndSetChangedValue, so if that check aborts, the
    // field is never assigned and no change goes through. Every setter in this class keeps the
    // same order, and a new setter should too.
    checkImmutable();
    // The property name is a string literal spelled like the field without its m_ prefix. The
    // compiler does not tie it to the field, so renaming the field or the accessor leaves this
    // string as it was unless it is edited by hand. The field is written only through the lambda,
    // so checkAndSetChangedValue decides whether and when the assignment happens.
    checkAndSetChangedValue("secondaryDiscountableMarkup", m_secondaryDiscountableMarkup, p_markup, v -> m_secondaryDiscountableMarkup = v);
  }

  public Markup getSecondaryDiscountableMarkup()
  {
    return m_secondaryDiscountableMarkup;
  }

  public void setSecondaryNonDiscountableMarkup(Markup p_markup)
  {
    checkImmutable();
    checkAndSetChangedValue("secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup, p_markup, v -> m_secondaryNonDiscountableMarkup = v);
  }

  public Markup getSecondaryNonDiscountableMarkup()
  {
    return m_secondaryNonDiscountableMarkup;
  }

  public void setSendAcknowledgement(Boolean p_sendAcknowledgement)
  {
    checkImmutable();
    checkAndSetChangedValue("sendAcknowledgement", m_sendAcknowledgement, p_sendAcknowledgement, v -> m_sendAcknowledgement = v);
  }

  public Boolean getSendAcknowledgement()
  {
    return m_sendAcknowledgement;
  }

  public void setSendConfirmation(Boolean p_sendConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("sendConfirmation", m_sendConfirmation, p_sendConfirmation, v -> m_sendConfirmation = v);
  }

  public Boolean getSendConfirmation()
  {
    return m_sendConfirmation;
  }

  public void setSendDeliveryAdvice(Boolean p_sendDeliveryAdvice)
  {
    checkImmutable();
    checkAndSetChangedValue("sendDeliveryAdvice", m_sendDeliveryAdvice, p_sendDeliveryAdvice, v -> m_sendDeliveryAdvice = v);
  }

  public Boolean getSendDeliveryAdvice()
  {
    return m_sendDeliveryAdvice;
  }

  public void setSendReturnConfirmation(Boolean p_sendReturnConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("sendReturnConfirmation", m_sendReturnConfirmation, p_sendReturnConfirmation, v -> m_sendReturnConfirmation = v);
  }

  public Boolean getSendReturnConfirmation()
  {
    return m_sendReturnConfirmation;
  }

  public void setSeparateDeliveryNote(Boolean p_separateDeliveryNote)
  {
    checkImmutable();
    checkAndSetChangedValue("separateDeliveryNote", m_separateDeliveryNote, p_separateDeliveryNote, v -> m_separateDeliveryNote = v);
  }

  public Boolean getSeparateDeliveryNote()
  {
    return m_separateDeliveryNote;
  }

  /**
   * The return type is DataList although the field is a ContentDataList, so callers see only the
   * DataList operations on the same object.
   */
  public DataList<ServiceSurcharge> getServiceSurcharges()
  {
    return m_serviceSurcharges;
  }

  public void setSettlement(PDORef<Settlement> p_settlement)
  {
    checkImmutable();
    checkAndSetChangedValue("settlement", m_settlement, p_settlement, v -> m_settlement = v);
  }

  public PDORef<Settlement> getSettlement()
  {
    return m_settlement;
  }

  public DateTime getShippedOn()
  {
    return m_shippedOn;
  }

  public void setShippingLabel(String p_shippingLabel)
  {
    checkImmutable();
    checkAndSetChangedValue("shippingLabel", m_shippingLabel, p_shippingLabel, v -> m_shippingLabel = v);
  }

  public String getShippingLabel()
  {
    return m_shippingLabel;
  }

  public void setStorageLocation(PDORef<StorageLocation> p_storageLocation)
  {
    checkImmutable();
    checkAndSetChangedValue("storageLocation", m_storageLocation, p_storageLocation, v -> m_storageLocation = v);
  }

  public PDORef<StorageLocation> getStorageLocation()
  {
    return m_storageLocation;
  }

  public String getSummary()
  {
    return m_summary;
  }

  /**
   * The map itself is returned, so entries a caller puts or removes change this order's tax
   * amounts. The field is final with no setter, so the map instance is never replaced.
   */
  public DataMap<String, Money> getTaxAmounts()
  {
    return m_taxAmounts;
  }

  public void setTaxExempt(Boolean p_taxExempt)
  {
    checkImmutable();
    checkAndSetChangedValue("taxExempt", m_taxExempt, p_taxExempt, v -> m_taxExempt = v);
  }

  public Boolean getTaxExempt()
  {
    return m_taxExempt;
  }

  public Money getTaxFreeAmount()
  {
    return m_taxFreeAmount;
  }

  public Boolean getTaxLiable()
  {
    return m_taxLiable;
  }

  public Boolean getThirdCountry()
  {
    return m_thirdCountry;
  }

  public void setTip(Tip p_Tip)
  {
    checkImmutable();
    checkAndSetChangedValue("tip", m_tip, p_Tip, v -> m_tip = v);
  }

  public Tip getTip()
  {
    return m_tip;
  }

  public Money getTotalAmount()
  {
    return m_totalAmount;
  }

  public Money getTotalTax()
  {
    return m_totalTax;
  }

  public void setTrackAssembly(Boolean p_trackAssembly)
  {
    checkImmutable();
    checkAndSetChangedValue("trackAssembly", m_trackAssembly, p_trackAssembly, v -> m_trackAssembly = v);
  }

  public Boolean getTrackAssembly()
  {
    return m_trackAssembly;
  }

  public void setTrackClaimConfirmation(Boolean p_trackClaimConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("trackClaimConfirmation", m_trackClaimConfirmation, p_trackClaimConfirmation, v -> m_trackClaimConfirmation = v);
  }

  public Boolean getTrackClaimConfirmation()
  {
    return m_trackClaimConfirmation;
  }

  public void setTrackCompletion(Boolean p_trackCompletion)
  {
    checkImmutable();
    checkAndSetChangedValue("trackCompletion", m_trackCompletion, p_trackCompletion, v -> m_trackCompletion = v);
  }

  public Boolean getTrackCompletion()
  {
    return m_trackCompletion;
  }

  public void setTrackConfirmation(Boolean p_trackConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("trackConfirmation", m_trackConfirmation, p_trackConfirmation, v -> m_trackConfirmation = v);
  }

  public Boolean getTrackConfirmation()
  {
    return m_trackConfirmation;
  }

  public void setTrackDelivery(Boolean p_trackDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackDelivery", m_trackDelivery, p_trackDelivery, v -> m_trackDelivery = v);
  }

  public Boolean getTrackDelivery()
  {
    return m_trackDelivery;
  }

  public void setTrackDispatchReadiness(Boolean p_trackDispatchReadiness)
  {
    checkImmutable();
    checkAndSetChangedValue("trackDispatchReadiness", m_trackDispatchReadiness, p_trackDispatchReadiness, v -> m_trackDispatchReadiness = v);
  }

  public Boolean getTrackDispatchReadiness()
  {
    return m_trackDispatchReadiness;
  }

  public void setTrackOTCDelivery(Boolean p_trackOTCDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackOTCDelivery", m_trackOTCDelivery, p_trackOTCDelivery, v -> m_trackOTCDelivery = v);
  }

  public Boolean getTrackOTCDelivery()
  {
    return m_trackOTCDelivery;
  }

  public void setTrackPurchaseConfirmation(Boolean p_trackPurchaseConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseConfirmation", m_trackPurchaseConfirmation, p_trackPurchaseConfirmation, v -> m_trackPurchaseConfirmation = v);
  }

  public Boolean getTrackPurchaseConfirmation()
  {
    return m_trackPurchaseConfirmation;
  }

  public void setTrackPurchaseDelivery(Boolean p_trackPurchaseDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseDelivery", m_trackPurchaseDelivery, p_trackPurchaseDelivery, v -> m_trackPurchaseDelivery = v);
  }

  public Boolean getTrackPurchaseDelivery()
  {
    return m_trackPurchaseDelivery;
  }

  public void setTrackPurchasePayments(Boolean p_trackPurchasePayments)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchasePayments", m_trackPurchasePayments, p_trackPurchasePayments, v -> m_trackPurchasePayments = v);
  }

  public Boolean getTrackPurchasePayments()
  {
    return m_trackPurchasePayments;
  }

  public void setTrackPurchaseReceipt(Boolean p_trackPurchaseReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseReceipt", m_trackPurchaseReceipt, p_trackPurchaseReceipt, v -> m_trackPurchaseReceipt = v);
  }

  public Boolean getTrackPurchaseReceipt()
  {
    return m_trackPurchaseReceipt;
  }

  public void setTrackPurchaseReturnDelivery(Boolean p_trackPurchaseReturnDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseReturnDelivery", m_trackPurchaseReturnDelivery, p_trackPurchaseReturnDelivery, v -> m_trackPurchaseReturnDelivery = v);
  }

  public Boolean getTrackPurchaseReturnDelivery()
  {
    return m_trackPurchaseReturnDelivery;
  }

  public void setTrackPurchaseReturnReceipt(Boolean p_trackPurchaseReturnReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseReturnReceipt", m_trackPurchaseReturnReceipt, p_trackPurchaseReturnReceipt, v -> m_trackPurchaseReturnReceipt = v);
  }

  public Boolean getTrackPurchaseReturnReceipt()
  {
    return m_trackPurchaseReturnReceipt;
  }

  public void setTrackReceipt(Boolean p_trackReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReceipt", m_trackReceipt, p_trackReceipt, v -> m_trackReceipt = v);
  }

  public Boolean getTrackReceipt()
  {
    return m_trackReceipt;
  }

  public void setTrackReservationEnd(Boolean p_trackReservationEnd)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReservationEnd", m_trackReservationEnd, p_trackReservationEnd, v -> m_trackReservationEnd = v);
  }

  public Boolean getTrackReservationEnd()
  {
    return m_trackReservationEnd;
  }

  public void setTrackReservationStart(Boolean p_trackReservationStart)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReservationStart", m_trackReservationStart, p_trackReservationStart, v -> m_trackReservationStart = v);
  }

  public Boolean getTrackReservationStart()
  {
    return m_trackReservationStart;
  }

  public void setTrackReturnDelivery(Boolean p_trackReturnDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReturnDelivery", m_trackReturnDelivery, p_trackReturnDelivery, v -> m_trackReturnDelivery = v);
  }

  public Boolean getTrackReturnDelivery()
  {
    return m_trackReturnDelivery;
  }

  public void setTrackReturnReceipt(Boolean p_trackReturnReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReturnReceipt", m_trackReturnReceipt, p_trackReturnReceipt, v -> m_trackReturnReceipt = v);
  }

  public Boolean getTrackReturnReceipt()
  {
    return m_trackReturnReceipt;
  }

  public void setType(OrderType p_type)
  {
    checkImmutable();
    checkAndSetChangedValue("type", m_type, p_type, v -> m_type = v);
  }

  public OrderType getType()
  {
    return m_type;
  }

  public void setUseClientSidePrinting(Boolean p_useClientSidePrinting)
  {
    checkImmutable();
    checkAndSetChangedValue("useClientSidePrinting", m_useClientSidePrinting, p_useClientSidePrinting, v -> m_useClientSidePrinting = v);
  }

  public Boolean getUseClientSidePrinting()
  {
    return m_useClientSidePrinting;
  }

  public void setWaitForReturn(Boolean p_waitForReturn)
  {
    checkImmutable();
    checkAndSetChangedValue("waitForReturn", m_waitForReturn, p_waitForReturn, v -> m_waitForReturn = v);
  }

  public Boolean getWaitForReturn()
  {
    return m_waitForReturn;
  }

  /**
   * This is the HasAttachments accessor. It returns the final attachments list itself, typed as
   * DataList, so callers work on the order's own list.
   */
  @Override
  public DataList<Attachment> getAttachments()
  {
    return m_attachments;
  }
}
