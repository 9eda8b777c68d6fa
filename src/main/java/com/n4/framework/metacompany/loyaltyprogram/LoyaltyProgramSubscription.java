package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Persistable data object for a loyalty program subscription. Scalar properties stay null until
 * set. The four reward lists and the KPI list are final, so every constructor must assign them,
 * and each new list gets this object as its owner.
 */
public class LoyaltyProgramSubscription extends IdentifiableDataObject implements SupportsNFON{

    /**
     * These names serve as map keys when reading, as NFON property names when writing, and as the
     * names given to checkProperty. Renaming one changes the serialized key.
     */
    protected final static String PROPERTY_ACTIVE = "active";
    protected final static String PROPERTY_END = "end";
    protected final static String PROPERTY_EXPIREDREWARDS = "expiredRewards";
    protected final static String PROPERTY_KPIS = "kpis";
    protected final static String PROPERTY_PAYMENTSENABLED = "paymentsEnabled";
    protected final static String PROPERTY_PENDINGREWARDS = "pendingRewards";
    protected final static String PROPERTY_PROGRAM = "program";
    protected final static String PROPERTY_PROMOTION = "promotion";
    protected final static String PROPERTY_REDEEMEDREWARDS = "redeemedRewards";
    protected final static String PROPERTY_SELECTEDREWARDS = "selectedRewards";
    protected final static String PROPERTY_START = "start";
    protected final static String PROPERTY_SUBSCRIPTIONDOCUMENT = "subscriptionDocument";
    protected final static String PROPERTY_SUBSCRIPTIONID = "subscriptionID";

    /**
     * Java serialization only accepts a stream written with the same value, so changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 201810251108494973L;

    @NFON_READ
    private Boolean m_active;

    @NFON_READ
    private DateTime m_end;

    @NFON_READ
    private final ContentDataList<LoyaltyReward> m_expiredRewards;

    @NFON_READ
    private final ContentDataList<LoyaltyProgramKPI> m_kpis;

    @NFON_READ
    private Boolean m_paymentsEnabled;

    @NFON_READ
    private final ContentDataList<LoyaltyReward> m_pendingRewards;

    @NFON_READ
    private PDORef<LoyaltyProgram> m_program;

    @NFON_READ
    private PDORef<LoyaltyProgramPromotion> m_promotion;

    @NFON_READ
    private final ContentDataList<LoyaltyReward> m_redeemedRewards;

    @NFON_READ
    private final ContentDataList<LoyaltyReward> m_selectedRewards;

    @NFON_READ
    private DateTime m_start;

    @NFON_READ
    private PDORef<Document> m_subscriptionDocument;

    @NFON_READ
    private String m_subscriptionID;


	/**
	 * Creates a new instance of LoyaltyProgramSubscription.
	 *
	 */
	public LoyaltyProgramSubscription() {
		super();
        _setupPropertyDefaults();
        // Java requires the final list fields to be assigned on every constructor path, so each
        // constructor repeats these five lines.
        m_expiredRewards = new ContentDataList<>(this);
        m_kpis = new ContentDataList<>(this);
        m_pendingRewards = new ContentDataList<>(this);
        m_redeemedRewards = new ContentDataList<>(this);
        m_selectedRewards = new ContentDataList<>(this);
	}

	/**
	 * Creates a new instance of LoyaltyProgramSubscription.
	 *
	 */
	public LoyaltyProgramSubscription(Boolean active, Boolean paymentsEnabled, PDORef<LoyaltyProgram> program, DateTime start) {
		super();
        _setupPropertyDefaults();
        m_expiredRewards = new ContentDataList<>(this);
        m_kpis = new ContentDataList<>(this);
        m_pendingRewards = new ContentDataList<>(this);
        m_redeemedRewards = new ContentDataList<>(this);
        m_selectedRewards = new ContentDataList<>(this);

        // A null argument is skipped and the field stays null. The previous value handed to
        // checkProperty is always null here, because nothing has set the field yet.
        if (active != null) {
            m_active = checkProperty(PROPERTY_ACTIVE, m_active, active);
        }

        if (paymentsEnabled != null) {
            m_paymentsEnabled = checkProperty(PROPERTY_PAYMENTSENABLED, m_paymentsEnabled, paymentsEnabled);
        }

        if (program != null) {
            m_program = checkProperty(PROPERTY_PROGRAM, m_program, program);
        }

        if (start != null) {
            m_start = checkProperty(PROPERTY_START, m_start, start);
        }
    }

	/**
	 * Clone constructor - creates new instance of LoyaltyProgramSubscription, cloned from source-LoyaltyProgramSubscription.
	 *
	 * @param source Instance to be cloned.
	 * @param cloneDepth maximum number of clone levels
	 */
	protected LoyaltyProgramSubscription(LoyaltyProgramSubscription source, int cloneDepth) {
		// Boolean, String and PDORef fields point to the same objects as the source. DateTime
		// values and lists are copied through cloneCopy up to cloneDepth levels, and each copy is
		// registered through checkProperty with no previous value.
		super(source, cloneDepth);
	m_active = source.m_active;    // no need to clone immutable types
        m_end = checkProperty(PROPERTY_END, null, N4Object.cloneCopy(source.m_end, cloneDepth));
        m_expiredRewards = checkProperty(PROPERTY_EXPIREDREWARDS, null, N4Object.cloneCopy((ContentDataList<LoyaltyReward>)source.m_expiredRewards, cloneDepth));
        m_kpis = checkProperty(PROPERTY_KPIS, null, N4Object.cloneCopy(source.m_kpis, cloneDepth));
	m_paymentsEnabled = source.m_paymentsEnabled;    // no need to clone immutable types
        m_pendingRewards = checkProperty(PROPERTY_PENDINGREWARDS, null, N4Object.cloneCopy(source.m_pendingRewards, cloneDepth));
	m_program = source.m_program;    // no need to clone immutable types
	m_promotion = source.m_promotion;    // no need to clone immutable types
        m_redeemedRewards = checkProperty(PROPERTY_REDEEMEDREWARDS, null, N4Object.cloneCopy(source.m_redeemedRewards, cloneDepth));
        m_selectedRewards = checkProperty(PROPERTY_SELECTEDREWARDS, null, N4Object.cloneCopy(source.m_selectedRewards, cloneDepth));
        m_start = checkProperty(PROPERTY_START, null, N4Object.cloneCopy(source.m_start, cloneDepth));
	m_subscriptionDocument = source.m_subscriptionDocument;    // no need to clone immutable types
	m_subscriptionID = source.m_subscriptionID;    // no need to clone immutable types

  }

	/**
	 * Uses the clone constructor, so the copy has this class as its runtime type. A subclass needs
	 * its own override to keep its type.
	 */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new LoyaltyProgramSubscription(this, cloneDepth);
	}

  /**
   * Creates a new instance of LoyaltyProgramSubscription from given map.
   * @param map A map containing LoyaltyProgramSubscription attributes and property values.
   * The map contents can be destroyed.
   */
  public LoyaltyProgramSubscription(Map<String,Object> map) {
    // The superclass constructor runs first on the same map. If the map is empty afterwards, only
    // the five lists are created and every scalar property stays null.
    super(map);
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      m_expiredRewards = new ContentDataList<>(this);
      m_kpis = new ContentDataList<>(this);
      m_pendingRewards = new ContentDataList<>(this);
      m_redeemedRewards = new ContentDataList<>(this);
      m_selectedRewards = new ContentDataList<>(this);
      return;
    }
    // Each key is removed once it is read, as the map contract allows. A value of the wrong type
    // fails at its cast with ClassCastException.
    Object activeObj = map.remove(PROPERTY_ACTIVE);
    if (activeObj != null) {
      m_active = checkProperty(PROPERTY_ACTIVE, null, (Boolean)activeObj);
    }
    Object endObj = map.remove(PROPERTY_END);
    if (endObj != null) {
      m_end = checkProperty(PROPERTY_END, null, (DateTime)endObj);
    }
    // A missing list key gives an empty list owned by this object. A present value must be a
    // ContentDataList, or the cast after checkProperty throws ClassCastException.
    @SuppressWarnings("unchecked")
    DataList<LoyaltyReward> expiredRewardsDataList = (DataList<LoyaltyReward>)map.remove(PROPERTY_EXPIREDREWARDS);
    m_expiredRewards = (expiredRewardsDataList != null) ? (ContentDataList<LoyaltyReward>)checkProperty(PROPERTY_EXPIREDREWARDS, null, expiredRewardsDataList) : new ContentDataList<>(this);
    @SuppressWarnings("unchecked")
    DataList<LoyaltyProgramKPI> kpisDataList = (DataList<LoyaltyProgramKPI>)map.remove(PROPERTY_KPIS);
    m_kpis = (kpisDataList != null) ? (ContentDataList<LoyaltyProgramKPI>)checkProperty(PROPERTY_KPIS, null, kpisDataList) : new ContentDataList<>(this);
    Object paymentsEnabledObj = map.remove(PROPERTY_PAYMENTSENABLED);
    if (paymentsEnabledObj != null) {
      m_paymentsEnabled = checkProperty(PROPERTY_PAYMENTSENABLED, null, (Boolean)paymentsEnabledObj);
    }
    @SuppressWarnings("unchecked")
    DataList<LoyaltyReward> pendingRewardsDataList = (DataList<LoyaltyReward>)map.remove(PROPERTY_PENDINGREWARDS);
    m_pendingRewards = (pendingRewardsDataList != null) ? (ContentDataList<LoyaltyReward>)checkProperty(PROPERTY_PENDINGREWARDS, null, pendingRewardsDataList) : new ContentDataList<>(this);
    Object programObj = map.remove(PROPERTY_PROGRAM);
    if (programObj != null) {
      m_program = checkProperty(PROPERTY_PROGRAM, null, (PDORef<LoyaltyProgram>)programObj);
    }
    Object promotionObj = map.remove(PROPERTY_PROMOTION);
    if (promotionObj != null) {
      m_promotion = checkProperty(PROPERTY_PROMOTION, null, (PDORef<LoyaltyProgramPromotion>)promotionObj);
    }
    @SuppressWarnings("unchecked")
    DataList<LoyaltyReward> redeemedRewardsDataList = (DataList<LoyaltyReward>)map.remove(PROPERTY_REDEEMEDREWARDS);
    m_redeemedRewards = (redeemedRewardsDataList != null) ? (ContentDataList<LoyaltyReward>)checkProperty(PROPERTY_REDEEMEDREWARDS, null, redeemedRewardsDataList) : new ContentDataList<>(this);
    @SuppressWarnings("unchecked")
    DataList<LoyaltyReward> selectedRewardsDataList = (DataList<LoyaltyReward>)map.remove(PROPERTY_SELECTEDREWARDS);
    m_selectedRewards = (selectedRewardsDataList != null) ? (ContentDataList<LoyaltyReward>)checkProperty(PROPERTY_SELECTEDREWARDS, null, selectedRewardsDataList) : new ContentDataList<>(this);
    Object startObj = map.remove(PROPERTY_START);
    if (startObj != null) {
      m_start = checkProperty(PROPERTY_START, null, (DateTime)startObj);
    }
    Object subscriptionDocumentObj = map.remove(PROPERTY_SUBSCRIPTIONDOCUMENT);
    if (subscriptionDocumentObj != null) {
      m_subscriptionDocument = checkProperty(PROPERTY_SUBSCRIPTIONDOCUMENT, null, (PDORef<Document>)subscriptionDocumentObj);
    }
    Object subscriptionIDObj = map.remove(PROPERTY_SUBSCRIPTIONID);
    if (subscriptionIDObj != null) {
      m_subscriptionID = checkProperty(PROPERTY_SUBSCRIPTIONID, null, (String)subscriptionIDObj);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean strictEquals(final Object otherObject) {
    // An instance of any subclass also passes the instanceof test. The comparison is strict:
    // compareClientTimestamps is passed as true.
    if (this == otherObject) return true;
    if ((otherObject == null) || !(otherObject instanceof LoyaltyProgramSubscription)) return false;
    return attributesEquals((LoyaltyProgramSubscription)otherObject, true);
  }

	/**
	 * Compares self's attribute values with other LoyaltyProgramSubscription's attributes.
	 *
	 * @param other LoyaltyProgramSubscription to compare self's properties to.
	 * @param compareClientTimestamps flag passed on to CompareHelper.strictOrLooseEquals; <B>true</B> for a strict comparison
	 * @return <B>true</B> if all property values are equal or <B>false</B> if an attribute value is not equal to that of the input <B>other</B> LoyaltyProgramSubscription.
	 */
	protected boolean attributesEquals(LoyaltyProgramSubscription other, boolean compareClientTimestamps) {
	    // Own properties are compared first, stopping at the first difference, and inherited
	    // attributes are compared last. A new property needs its own line here, or objects that
	    // differ only in it compare equal.
	    if (!CompareHelper.strictOrLooseEquals(m_active, other.m_active, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_end, other.m_end, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_expiredRewards, other.m_expiredRewards, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_kpis, other.m_kpis, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_paymentsEnabled, other.m_paymentsEnabled, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_pendingRewards, other.m_pendingRewards, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_program, other.m_program, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_promotion, other.m_promotion, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_redeemedRewards, other.m_redeemedRewards, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_selectedRewards, other.m_selectedRewards, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_start, other.m_start, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_subscriptionDocument, other.m_subscriptionDocument, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_subscriptionID, other.m_subscriptionID, compareClientTimestamps)) return false;

		 return super.attributesEquals(other, compareClientTimestamps);
	}


    /**
	 * Gets value of attribute <B>active</B> - null if not set; read-only attribute.
     * @return value of property active.
    */
	public Boolean getActive() {
		return m_active;
	}


    /**
	 * Gets value of attribute <B>end</B> - null if not set; read-only attribute.
     * @return value of property end.
    */
	public DateTime getEnd() {
		return m_end;
	}


	/**
	 * Returns the field itself rather than a copy, so any change made through it is a change to
	 * this subscription.
	 */
	public DataList<LoyaltyReward> getExpiredRewards() {
	   return m_expiredRewards;
	}

	public DataList<LoyaltyProgramKPI> getKpis() {
	   return m_kpis;
	}

  
    /**
	 * Sets value of attribute <B>paymentsEnabled</B>.
     * @param newValue new value for property paymentsEnabled.
     * @see #getPaymentsEnabled
    */
    public void setPaymentsEnabled(Boolean newValue) {
        // paymentsEnabled is the only property here with a setter. checkImmutable runs before the
        // old value, new value and assigning lambda reach checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAYMENTSENABLED, m_paymentsEnabled, newValue, value -> m_paymentsEnabled = value);
    }

    /**
	 * Gets value of attribute <B>paymentsEnabled</B> - null if not set.
     * @return value of property paymentsEnabled.
     * @see #setPaymentsEnabled(Boolean)
    */
	public Boolean getPaymentsEnabled() {
		return m_paymentsEnabled;
	}


	public DataList<LoyaltyReward> getPendingRewards() {
	   return m_pendingRewards;
	}

    /**
	 * Gets value of attribute <B>program</B> - null if not set; read-only attribute.
     * @return value of property program.
    */
	public PDORef<LoyaltyProgram> getProgram() {
		return m_program;
	}

    /**
	 * Gets value of attribute <B>promotion</B> - null if not set; read-only attribute.
     * @return value of property promotion.
    */
	public PDORef<LoyaltyProgramPromotion> getPromotion() {
		return m_promotion;
	}


	public DataList<LoyaltyReward> getRedeemedRewards() {
	   return m_redeemedRewards;
	}


	public DataList<LoyaltyReward> getSelectedRewards() {
	   return m_selectedRewards;
	}

    /**
	 * Gets value of attribute <B>start</B> - null if not set; read-only attribute.
     * @return value of property start.
    */
	public DateTime getStart() {
		return m_start;
	}

    /**
	 * Gets value of attribute <B>subscriptionDocument</B> - null if not set; read-only attribute.
     * @return value of property subscriptionDocument.
    */
	public PDORef<Document> getSubscriptionDocument() {
		return m_subscriptionDocument;
	}

    /**
	 * Gets value of attribute <B>subscriptionID</B> - null if not set; read-only attribute.
     * @return value of property subscriptionID.
    */
	public String getSubscriptionID() {
		return m_subscriptionID;
	}


	/**
	 * Observed-status of this DataObject was changed.
	 *
	 * @param observing Current status of observing.
	 */
	@Override
	protected void observingChanged(boolean observing) {
	    // Only the DateTime and list properties are passed on. The Boolean, String and PDORef
	    // properties take no part in observation changes.
	    checkForObserving(observing, PROPERTY_END, m_end);
	    checkForObserving(observing, PROPERTY_EXPIREDREWARDS, m_expiredRewards);
	    checkForObserving(observing, PROPERTY_KPIS, m_kpis);
	    checkForObserving(observing, PROPERTY_PENDINGREWARDS, m_pendingRewards);
	    checkForObserving(observing, PROPERTY_REDEEMEDREWARDS, m_redeemedRewards);
	    checkForObserving(observing, PROPERTY_SELECTEDREWARDS, m_selectedRewards);
	    checkForObserving(observing, PROPERTY_START, m_start);

		super.observingChanged(observing);
	}


    @Override
    public IDORef<? extends PersistableDataObject, LoyaltyProgramSubscription> getDOReference(boolean reduced) {
        return _getDOReference(LoyaltyProgramSubscriptionDORef.class, reduced);
    }

    /**
     * Creates a typed DORef to this DataObject.
     *
     * @param reduced true to create the reference without display infos
     * @return LoyaltyProgramSubscriptionDORef instance referencing this DataObject.
     */
    public LoyaltyProgramSubscriptionDORef getLoyaltyProgramSubscriptionDOReference(boolean reduced) {
        // Passes the same DORef class as getDOReference and narrows the result to that class.
        return (LoyaltyProgramSubscriptionDORef) _getDOReference(LoyaltyProgramSubscriptionDORef.class, reduced);
    }





  /*#########################################################################################################
   ### Serialization: NFON
   ##########################################################################################################*/

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    {
      // A null scalar property is omitted from the output, while the lists are always written,
      // even when empty. The map constructor reads an absent scalar key as null and an absent list
      // key as an empty list, so both survive a round trip.
      Boolean m;
      if ((m = m_active) != null) { // Property "active"
        serializer.serializeValue(PROPERTY_ACTIVE, m);
      }
    }
    {
      DateTime m;
      if ((m = m_end) != null) { // Property "end"
        serializer.serializeValue(PROPERTY_END, m);
      }
    }
    {
      serializer.serializeValue(PROPERTY_EXPIREDREWARDS, m_expiredRewards); // DataList Property "expiredRewards"
    }
    {
      serializer.serializeValue(PROPERTY_KPIS, m_kpis); // DataList Property "kpis"
    }
    {
      Boolean m;
      if ((m = m_paymentsEnabled) != null) { // Property "paymentsEnabled"
        serializer.serializeValue(PROPERTY_PAYMENTSENABLED, m);
      }
    }
    {
      serializer.serializeValue(PROPERTY_PENDINGREWARDS, m_pendingRewards); // DataList Property "pendingRewards"
    }
    {
      PDORef<LoyaltyProgram> m;
      if ((m = m_program) != null) { // Property "program"
        serializer.serializeValue(PROPERTY_PROGRAM, m);
      }
    }
    {
      PDORef<LoyaltyProgramPromotion> m;
      if ((m = m_promotion) != null) { // Property "promotion"
        serializer.serializeValue(PROPERTY_PROMOTION, m);
      }
    }
    {
      serializer.serializeValue(PROPERTY_REDEEMEDREWARDS, m_redeemedRewards); // DataList Property "redeemedRewards"
    }
    {
      serializer.serializeValue(PROPERTY_SELECTEDREWARDS, m_selectedRewards); // DataList Property "selectedRewards"
    }
    {
      DateTime m;
      if ((m = m_start) != null) { // Property "start"
        serializer.serializeValue(PROPERTY_START, m);
      }
    }
    {
      PDORef<Document> m;
      if ((m = m_subscriptionDocument) != null) { // Property "subscriptionDocument"
        serializer.serializeValue(PROPERTY_SUBSCRIPTIONDOCUMENT, m);
      }
    }
    {
      String m;
      if ((m = m_subscriptionID) != null) { // Property "subscriptionID"
        serializer.serializeValue(PROPERTY_SUBSCRIPTIONID, m);
      }
    }

    // Own properties are written before the inherited ones.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The type tag is written once, ahead of every property. serializeToNFON writes no tag, so
    // subclasses that call it through super do not repeat it.
    serializer.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyProgramSubscription");
    serializeToNFON(serializer);
  }


	    /**
	     * Constructors call this before the lists exist, so a default added here must not touch
	     * them.
	     */
	    private final void _setupPropertyDefaults() {
    }


    @Override
    protected String getTypeShortName() {
        // Differs from the @type name written by toNFON.
        return "loyaltyprogram_subscription";
    }

}
