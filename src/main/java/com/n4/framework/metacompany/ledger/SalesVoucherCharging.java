/*
 * Records a charging as an IdentifiableDataObject with a charged amount, a charging date, an
 * external reference, a link to an IncomeTransaction and a refund flag. Objects are built empty,
 * from amount and date, as clones, or from a deserialized property map, and each setter calls
 * checkImmutable before checkAndSetChangedValue. The refund flag starts from
 * _getPlatformDefaultAndUpdateState, both in _setupPropertyDefaults and when a non-empty map lacks
 * the key. serializeToNFON writes non-null properties under the keys the map constructor consumes;
 * display data and typed references come from JSONTransformator and SalesVoucherChargingDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SalesVoucherCharging extends IdentifiableDataObject implements SupportsNFON {

    /** The charged amount */
    protected static final String PROPERTY_AMOUNT = "amount";

    /** chargingDate */
    protected static final String PROPERTY_CHARGINGDATE = "chargingDate";

    /** externalReference */
    protected static final String PROPERTY_EXTERNALREFERENCE = "externalReference";

    /** incomeTransaction that is referenced by this charging */
    protected static final String PROPERTY_INCOMETRANSACTION = "incomeTransaction";

    /** isRefund */
    protected static final String PROPERTY_ISREFUND = "isRefund";

    /** serialVersionUID of the class */
    private static final long serialVersionUID = 202005121813289663L;



    /**
     * Platform defaults keyed by property name, filled once when the class is loaded; it holds
     * just isRefund, set to Boolean.FALSE.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        // Defaults
        s_platformDefaultValues.put(PROPERTY_ISREFUND, Boolean.FALSE);
    }



    /** Property member variables */
    @NFON_READ
    private Money m_amount;
    /** Property member variables */
    @NFON_READ
    private DateTime m_chargingDate;
    /** Property member variables */
    @NFON_READ
    private String m_externalReference;
    /** Property member variables */
    @NFON_READ
    private PDORef<IncomeTransaction> m_incomeTransaction;
    /** Property member variables */
    @NFON_READ
    private Boolean m_isRefund;

    private final void _setupPropertyDefaults() {
        // isRefund is the only property given a default; the other four start as null. The result
        // is cast to Boolean, so a default of another class would throw ClassCastException.
        m_isRefund = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISREFUND);
    }





    /**
     * Default No-Arguments Constructor
     */
    public SalesVoucherCharging() {
        super();
        _setupPropertyDefaults();
    }





    /**
     * Constructor with all mandatory properties
     */
    public SalesVoucherCharging(final Money p_amount, final DateTime p_chargingDate) {
        super();
        // Defaults are applied before the arguments, so isRefund is set although this constructor
        // takes no flag.
        _setupPropertyDefaults();
        // Null arguments are skipped and leave their fields null; the current field, still null
        // here, is passed to checkProperty as the previous value.
        if (p_amount !=null) {
            m_amount=this.checkProperty(PROPERTY_AMOUNT, m_amount, p_amount);
        }
        if (p_chargingDate !=null) {
            m_chargingDate=this.checkProperty(PROPERTY_CHARGINGDATE, m_chargingDate, p_chargingDate);
        }
    }

    /**
     * Clone Constructor
     * @param p_originObject the origin to copy from
     */
    protected SalesVoucherCharging(final SalesVoucherCharging p_originObject, final int p_cloneMode) {
        super(p_originObject, p_cloneMode);
        m_amount=p_originObject.m_amount;
        // Only the charging date is copied through cloneCopy at p_cloneMode. Amount, external
        // reference, income transaction and isRefund are shared with the origin.
        m_chargingDate=checkProperty(PROPERTY_CHARGINGDATE, null, N4Object.cloneCopy(p_originObject.m_chargingDate, p_cloneMode));
        m_externalReference=p_originObject.m_externalReference;
        m_incomeTransaction=p_originObject.m_incomeTransaction;
        m_isRefund=p_originObject.m_isRefund;
    }

    @Override
    protected N4Object _createClone(final int p_cloneMode) {
        // Builds the copy through the clone constructor, passing the mode along.
        return new SalesVoucherCharging(this, p_cloneMode);
    }

    // canonical constructor (deserialization) using a map
    public SalesVoucherCharging(final Map<String, Object> p_jsonObject) {
        super(p_jsonObject);
        // An empty map skips every key lookup and only applies the defaults, so isRefund gets the
        // platform default and everything else is null.
        if (p_jsonObject.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // mandatory: amount
        Object amountObj = p_jsonObject.remove(PROPERTY_AMOUNT);
        if( amountObj != null) {
            // A value of the wrong class throws ClassCastException at the cast.
            m_amount=checkProperty(PROPERTY_AMOUNT, (Money) null, (Money) amountObj);
        }

        // mandatory: chargingDate
        Object chargingDateObj = p_jsonObject.remove(PROPERTY_CHARGINGDATE);
        if( chargingDateObj != null) {
            m_chargingDate=checkProperty(PROPERTY_CHARGINGDATE, (DateTime) null, (DateTime) chargingDateObj);
        }

        Object externalReferenceObj = p_jsonObject.remove(PROPERTY_EXTERNALREFERENCE);
        if( externalReferenceObj != null) {
            // External reference has no default; when absent it stays null.
            m_externalReference=checkProperty(PROPERTY_EXTERNALREFERENCE, (String) null, (String) externalReferenceObj);
        }
        Object incomeTransactionObj = p_jsonObject.remove(PROPERTY_INCOMETRANSACTION);
        if( incomeTransactionObj != null) {
            // Unchecked cast: only the raw PDORef class is checked at run time, not the
            // IncomeTransaction type argument.
            m_incomeTransaction=checkProperty(PROPERTY_INCOMETRANSACTION, (PDORef<IncomeTransaction>) null, (PDORef) incomeTransactionObj);
        }

        // restore default
        Object isRefundObj = p_jsonObject.remove(PROPERTY_ISREFUND);
        // _setupPropertyDefaults is not called for a non-empty map, so the default is restored
        // here. A map with only amount and chargingDate takes the else branch, while a stored
        // false was written by serializeToNFON and comes back as false through the first branch.
        if( isRefundObj != null) {
            m_isRefund=checkProperty(PROPERTY_ISREFUND, null, (Boolean) isRefundObj);
        } else {
            m_isRefund = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISREFUND);
        }
    }








    /**
     * strictEquals() checks all attributes for equality
     */
    @Override
    public boolean strictEquals(final Object p_object) {
        // The same instance is always strictly equal to itself.
        if (this==p_object) {
            return true;
        }
        // instanceof also accepts subclass instances, so the comparison continues with the fields
        // declared here.
        if ( p_object == null || !(p_object instanceof SalesVoucherCharging) ) {
            return false;
        }
        return this.attributesEquals((SalesVoucherCharging) p_object, true);
    }

    /**
     * Compares amount, chargingDate, externalReference, incomeTransaction and isRefund in that
     * order in strict or loose mode, stopping at the first mismatch; superclass attributes are
     * compared only after all five match.
     */
    protected boolean attributesEquals(final SalesVoucherCharging p_object, final boolean p_strict) {
        if ( !CompareHelper.strictOrLooseEquals(m_amount, p_object.m_amount, p_strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_chargingDate, p_object.m_chargingDate, p_strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_externalReference, p_object.m_externalReference, p_strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_incomeTransaction, p_object.m_incomeTransaction, p_strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_isRefund, p_object.m_isRefund, p_strict) ) {
            return false;
        }
        return super.attributesEquals(p_object, p_strict);
    }








    /**
     * Setter for {@link #PROPERTY_AMOUNT}
     */
    public void setAmount(final Money p_value) {
        // checkImmutable runs first; the lambda handed to checkAndSetChangedValue is the only
        // place this setter writes the field.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_AMOUNT, this.m_amount, p_value, m->this.m_amount=m);
    }

    /**
     * Getter for {@link #PROPERTY_AMOUNT}
     */
    public Money getAmount() {
        return m_amount;
    }




    /**
     * Setter for {@link #PROPERTY_CHARGINGDATE}
     */
    public void setChargingDate(final DateTime p_value) {
        this.checkImmutable();
        // Same pattern as setAmount, with PROPERTY_CHARGINGDATE as the property name passed along.
        this.checkAndSetChangedValue(PROPERTY_CHARGINGDATE, this.m_chargingDate, p_value, m->this.m_chargingDate=m);
    }

    /**
     * Getter for {@link #PROPERTY_CHARGINGDATE}
     */
    public DateTime getChargingDate() {
        return m_chargingDate;
    }




    /**
     * Setter for {@link #PROPERTY_EXTERNALREFERENCE}
     */
    public void setExternalReference(final String p_value) {
        this.checkImmutable();
        // Same pattern, with PROPERTY_EXTERNALREFERENCE as the property name.
        this.checkAndSetChangedValue(PROPERTY_EXTERNALREFERENCE, this.m_externalReference, p_value, m->this.m_externalReference=m);
    }

    /**
     * Getter for {@link #PROPERTY_EXTERNALREFERENCE}
     */
    public String getExternalReference() {
        return m_externalReference;
    }




    /**
     * Setter for {@link #PROPERTY_INCOMETRANSACTION}
     */
    public void setIncomeTransaction(final PDORef<IncomeTransaction> p_value) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_INCOMETRANSACTION, this.m_incomeTransaction, p_value, m->this.m_incomeTransaction=m);
    }

    /**
     * Getter for {@link #PROPERTY_INCOMETRANSACTION}
     */
    public PDORef<IncomeTransaction> getIncomeTransaction() {
        return m_incomeTransaction;
    }




    /**
     * Setter for {@link #PROPERTY_ISREFUND}
     */
    public void setIsRefund(final Boolean p_value) {
        this.checkImmutable();
        // This setter does not consult the platform default; if the stored flag is null,
        // serializeToNFON omits it and the map constructor restores the platform default on
        // reading.
        this.checkAndSetChangedValue(PROPERTY_ISREFUND, this.m_isRefund, p_value, m->this.m_isRefund=m);
    }

    /**
     * Getter for {@link #PROPERTY_ISREFUND}
     */
    public Boolean getIsRefund() {
        // Unboxing the returned Boolean into a boolean throws NullPointerException when it is
        // null.
        return m_isRefund;
    }



    @Override
    protected void observingChanged(final boolean p_observing) {
        // Only chargingDate is passed to checkForObserving; the other four properties are not,
        // before the superclass handles its own.
        checkForObserving(p_observing,PROPERTY_CHARGINGDATE,m_chargingDate);
        super.observingChanged(p_observing);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The named transform's result is cast to DisplayInfo, so a result of another class throws
        // ClassCastException.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.SalesVoucherCharging##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.SalesVoucherCharging##DisplayObject", this, true, null);
    }

    @Override
    public IDORef<? extends PersistableDataObject, SalesVoucherCharging> getDOReference(final boolean reduced) {
        // Both reference getters call _getDOReference with SalesVoucherChargingDORef; the typed
        // variant only adds the cast.
        return this._getDOReference(SalesVoucherChargingDORef.class, reduced);
    }

    /**
     * Return a {@link SalesVoucherChargingDORef} that points to this entity
     */
    public SalesVoucherChargingDORef getSalesVoucherChargingDOReference(final boolean reduced) {
        return (SalesVoucherChargingDORef) this._getDOReference(SalesVoucherChargingDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException {
      // Each property is written only when non-null, in declaration order, followed by the
      // superclass properties.
      if( m_amount!=null) {
        p_serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
      }
      if( m_chargingDate!=null) {
        p_serializer.serializeValue(PROPERTY_CHARGINGDATE, m_chargingDate);
      }
      if( m_externalReference!=null) {
        p_serializer.serializeValue(PROPERTY_EXTERNALREFERENCE, m_externalReference);
      }
      if( m_incomeTransaction!=null) {
        p_serializer.serializeValue(PROPERTY_INCOMETRANSACTION, m_incomeTransaction);
      }
      if( m_isRefund!=null) {
        p_serializer.serializeValue(PROPERTY_ISREFUND, m_isRefund);
      }
      super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI p_serializer) throws IOException {
        // The type tag is written before the properties.
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.SalesVoucherCharging");
        serializeToNFON(p_serializer);
    }




    @Override
    protected String getTypeShortName() {
      return "ledger_charging";
    }


}
