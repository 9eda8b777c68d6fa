/*
 * Models a referenced transaction as an IdentifiableDataObject with an amount, a processing status
 * and a link to a Transaction, and writes it to and rebuilds it from NFON. The no-argument, amount
 * and map constructors start status at PLANNED unless the map supplies one, while clones take
 * status from the origin. Amount and transaction change through setters that call checkImmutable
 * before checkAndSetChangedValue. serializeToNFON writes only non-null properties under the keys
 * the map constructor consumes, so a status that was not written comes back as PLANNED. Display
 * data and typed references come from JSONTransformator and ReferencedTransactionDORef.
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
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * A transaction referenced with an amount and a processing status.
 */
public class ReferencedTransaction extends IdentifiableDataObject implements SupportsNFON {

    /** The amount of the referenced transaction */
    protected static final String PROPERTY_AMOUNT = "amount";

    /** The processing status of the referenced transaction. */
    protected static final String PROPERTY_STATUS = "status";

    /** A reference to the corresponding transaction. */
    protected static final String PROPERTY_TRANSACTION = "transaction";

    /** serialVersionUID of the class */
    private static final long serialVersionUID = 201706221755237273L;





    /** Property member variables */
    @NFON_READ
    private Money m_amount;
    /** Property member variables */
    @NFON_READ
    private Status<TransactionProcessingStatusType> m_status;
    /** Property member variables */
    @NFON_READ
    private PDORef<Transaction> m_transaction;

    private final void _setupPropertyDefaults() {
        // Status is the only property given a default here; amount and transaction start as null.
        m_status = new Status<>(TransactionProcessingStatusType.PLANNED);
    }





    /**
     * Default No-Arguments Constructor
     */
    public ReferencedTransaction() {
        super();
        _setupPropertyDefaults();
    }





    /**
     * Constructor with all mandatory properties
     */
    public ReferencedTransaction(final Money p_amount) {
        super();
        _setupPropertyDefaults();
        // A null amount is skipped and the field stays null; the current field, still null at this
        // point, is passed to checkProperty as the previous value.
        if (p_amount !=null) {
            m_amount=this.checkProperty(PROPERTY_AMOUNT, m_amount, p_amount);
        }
    }

    /**
     * Clone Constructor
     * @param p_originObject the origin to copy from
     */
    protected ReferencedTransaction(final ReferencedTransaction p_originObject, final int p_cloneMode) {
        super(p_originObject, p_cloneMode);
        // Amount and transaction are shared with the origin. Only status is copied through
        // cloneCopy at p_cloneMode.
        m_amount=p_originObject.m_amount;
        // Status goes through checkProperty with a null previous value, like the fresh assignments
        // in the map constructor.
        m_status=checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(p_originObject.m_status, p_cloneMode));
        m_transaction=p_originObject.m_transaction;
    }

    @Override
    protected N4Object _createClone(final int p_cloneMode) {
        // Builds the copy through the clone constructor with the same mode, so the result is again
        // a ReferencedTransaction.
        return new ReferencedTransaction(this, p_cloneMode);
    }

    // canonical constructor (deserialization) using a map
    public ReferencedTransaction(final Map<String, Object> p_jsonObject) {
        super(p_jsonObject);
        // An empty map skips every key lookup and only applies the defaults, so status is PLANNED
        // and the other fields are null.
        if (p_jsonObject.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // mandatory: amount
        Object amountObj = p_jsonObject.remove(PROPERTY_AMOUNT);
        if( amountObj != null) {
            // A value of another class fails the Money cast with a ClassCastException.
            m_amount=checkProperty(PROPERTY_AMOUNT, (Money) null, (Money) amountObj);
        }

        // restore default
        Object statusObj = p_jsonObject.remove(PROPERTY_STATUS);
        // _setupPropertyDefaults is not called for a non-empty map, so PLANNED is set here when
        // status is absent; for example, a map holding only amount yields status PLANNED.
        if( statusObj != null) {
            // The raw Status cast checks only the Status class, not its type argument.
            m_status=checkProperty(PROPERTY_STATUS, null, (Status) statusObj);
        } else {
            m_status =  new Status<>(TransactionProcessingStatusType.PLANNED);
        }
        Object transactionObj = p_jsonObject.remove(PROPERTY_TRANSACTION);
        if( transactionObj != null) {
            // Unchecked cast: at run time only the raw PDORef class is checked, not the
            // Transaction type argument.
            m_transaction=checkProperty(PROPERTY_TRANSACTION, (PDORef<Transaction>) null, (PDORef) transactionObj);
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
        // declared here and in the superclass.
        if ( p_object == null || !(p_object instanceof ReferencedTransaction) ) {
            return false;
        }
        return this.attributesEquals((ReferencedTransaction) p_object, true);
    }

    /**
     * Compares amount, status and transaction in that order with CompareHelper in the given strict
     * or loose mode, returns false at the first mismatch, and compares superclass attributes only
     * after all three match.
     */
    protected boolean attributesEquals(final ReferencedTransaction p_object, final boolean p_strict) {
        if ( !CompareHelper.strictOrLooseEquals(m_amount, p_object.m_amount, p_strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_status, p_object.m_status, p_strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_transaction, p_object.m_transaction, p_strict) ) {
            return false;
        }
        return super.attributesEquals(p_object, p_strict);
    }








    /**
     * Setter for {@link #PROPERTY_AMOUNT}
     */
    public void setAmount(final Money p_value) {
        // checkImmutable runs before checkAndSetChangedValue, which is handed the lambda that
        // performs the assignment.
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
     * Getter for {@link #PROPERTY_STATUS}
     */
    public Status<TransactionProcessingStatusType> getStatus() {
        // Returns the Status field itself rather than a copy; the class declares no setter for
        // status.
        return m_status;
    }




    /**
     * Setter for {@link #PROPERTY_TRANSACTION}
     */
    public void setTransaction(final PDORef<Transaction> p_value) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_TRANSACTION, this.m_transaction, p_value, m->this.m_transaction=m);
    }

    /**
     * Getter for {@link #PROPERTY_TRANSACTION}
     */
    public PDORef<Transaction> getTransaction() {
        return m_transaction;
    }



    @Override
    protected void observingChanged(final boolean p_observing) {
        // Only status is passed to checkForObserving; amount and transaction are not, before the
        // superclass handles its own properties.
        checkForObserving(p_observing,PROPERTY_STATUS,m_status);
        super.observingChanged(p_observing);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The named transform's result is cast to DisplayInfo, so a result of any other class
        // throws ClassCastException.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ReferencedTransaction##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ReferencedTransaction##DisplayObject", this, true, null);
    }

    @Override
    public IDORef<? extends PersistableDataObject, ? extends ReferencedTransaction> getDOReference(final boolean reduced) {
        // Uses the same _getDOReference call as getReferencedTransactionDOReference, which only
        // adds the cast to the concrete reference class.
        return this._getDOReference(ReferencedTransactionDORef.class, reduced);
    }

    /**
     * Return a {@link ReferencedTransactionDORef} that points to this entity
     */
    public ReferencedTransactionDORef getReferencedTransactionDOReference(final boolean reduced) {
        return (ReferencedTransactionDORef) this._getDOReference(ReferencedTransactionDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException {
      // Null properties are omitted; a null status is therefore not written and is restored as
      // PLANNED by the map constructor when read back.
      if( m_amount!=null) {
        p_serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
      }
      if( m_status!=null) {
        p_serializer.serializeValue(PROPERTY_STATUS, m_status);
      }
      if( m_transaction!=null) {
        p_serializer.serializeValue(PROPERTY_TRANSACTION, m_transaction);
      }
      // Own properties are written before those of the superclass.
      super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI p_serializer) throws IOException {
        // The type tag is written before any property.
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.ReferencedTransaction");
        serializeToNFON(p_serializer);
    }




    @Override
    protected String getTypeShortName() {
      return "ledger_referencedtransaction";
    }


}
