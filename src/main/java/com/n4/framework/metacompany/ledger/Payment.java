/*
 * Holds one payment made against a transaction: its amount, reverted amount, method, account info,
 * processing status and a reference to the transaction, on top of the SimpleDataObject base. A new
 * instance starts with status PLANNED in every case: the default constructor, the
 * amount/transaction constructor, and a map that has no status entry. Only amount and transaction
 * have setters here. The other properties come from the map constructor or are copied by the clone
 * constructor. The property-name constants tie the map constructor, setters, equality, observation
 * and NFON output to the same keys.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents a payment of a transaction.
 */
public class Payment extends SimpleDataObject implements SupportsNFON {

    /**
     * Keys used both to pull entries out of the deserialization map and to write them in
     * serializeToNFON, so renaming one changes the stored format for reading and writing alike.
     */
    protected static final String PROPERTY_AMOUNT = "amount";
    protected static final String PROPERTY_PAYMENTACCOUNTINFO = "paymentAccountInfo";
    protected static final String PROPERTY_PAYMENTMETHOD = "paymentMethod";
    protected static final String PROPERTY_REVERTEDAMOUNT = "revertedAmount";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_TRANSACTION = "transaction";


    /**
     * Amount of this payment.
     */
    @NFON_READ
    private Money m_amount;

    /**
     * The payment account that will be charged
     */
    @NFON_READ
    private PaymentAccountInfo m_paymentAccountInfo;

    /**
     * How the payment is done
     */
    @NFON_READ
    private PaymentMethod m_paymentMethod;

    /**
     * Reverted payment amount
     */
    @NFON_READ
    private Money m_revertedAmount;

    /**
     * Status of this payment
     */
    @NFON_READ
    private Status<TransactionProcessingStatusType> m_status;

    /**
     * Transaction for which payment takes place.
     */
    @NFON_READ
    private IDORef<Transaction, ReferencedTransaction> m_transaction;

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 20190527154025834L;

    /**
     * Called by the default and required-property constructors and by the empty-map path; the
     * non-empty map path sets the same PLANNED default itself when no status entry exists.
     */
    private final void _setupPropertyDefaults()
    {
        m_status = new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.PLANNED);
    }

    /**
     * Default CTOR
     */
    public Payment()
    {
        super();

        _setupPropertyDefaults();
    }

    /**
     * Ctor setting all required properties
     */
    public Payment(Money amount, IDORef<Transaction, ReferencedTransaction> transaction)
    {
        super();

        _setupPropertyDefaults();
        // A null argument leaves the field unset instead of passing null through checkProperty;
        // the old value handed over is still null here, since only the status default has been set
        // so far.
        if (amount != null)
            m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
        if (transaction != null)
            m_transaction = checkProperty(PROPERTY_TRANSACTION, m_transaction, transaction);
    }

    /**
     * Copy constructor behind _createClone: amount, method, reverted amount and transaction
     * reference are shared with the source, while account info and status go through
     * N4Object.cloneCopy with the same cloneMode and then checkProperty.
     */
    protected Payment(Payment src, int cloneMode)
    {
        super(src, cloneMode);
        this.m_amount = src.m_amount;
        this.m_paymentAccountInfo = checkProperty(PROPERTY_PAYMENTACCOUNTINFO, null, N4Object.cloneCopy(src.m_paymentAccountInfo, cloneMode));
        this.m_paymentMethod = src.m_paymentMethod;
        this.m_revertedAmount = src.m_revertedAmount;
        this.m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(src.m_status, cloneMode));
        this.m_transaction = src.m_transaction;
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new Payment(this, cloneMode);
    }

    /**
     * This CTOR is used for DE/SERIALIZATION of N4Objects in Model.
     * 
     * If you use this CTOR, you have to make sure, that all required properties are set. When
     * you instantiate properties with the common "new" operator, you have to ensure, that the properties have
     * the _parent_ set and validated.
     * 
     * Normally you will invoke something like 
     *        $this.p1 = checkProperty('p1', $this.p1, dataMap.#PROPERTY_p1)
     */
    public Payment(Map<String, Object> dataMap)
    {
        super(dataMap);

        if (dataMap.isEmpty() == true)
        {
            // this is the obj-to-serialize, do not remove data anymore from map and set default properties
            _setupPropertyDefaults();

            return;
        }

        // Each recognised key is removed from the map as it is read, so the caller's map loses
        // these entries. A missing or null entry leaves the field null, and a value of the wrong
        // class throws ClassCastException at the cast.
        Object value = dataMap.remove(PROPERTY_AMOUNT);
        if (value != null)
            m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money)value);

        value = dataMap.remove(PROPERTY_PAYMENTACCOUNTINFO);
        if (value != null)
            m_paymentAccountInfo = checkProperty(PROPERTY_PAYMENTACCOUNTINFO, null, (PaymentAccountInfo)value);

        value = dataMap.remove(PROPERTY_PAYMENTMETHOD);
        if (value != null)
            m_paymentMethod = checkProperty(PROPERTY_PAYMENTMETHOD, null, (PaymentMethod)value);

        value = dataMap.remove(PROPERTY_REVERTEDAMOUNT);
        if (value != null)
            m_revertedAmount = checkProperty(PROPERTY_REVERTEDAMOUNT, null, (Money)value);

        value = dataMap.remove(PROPERTY_STATUS);
        // Unlike the other properties, a missing status does not stay null but falls back to
        // PLANNED, matching the other constructors.
        if (value != null)
            m_status = checkProperty(PROPERTY_STATUS, null, (Status<TransactionProcessingStatusType>)value);
        else
            m_status = new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.PLANNED);

        // A cast to the parameterised IDORef checks only the raw class at run time, so the type
        // arguments of the stored reference are not verified here.
        value = dataMap.remove(PROPERTY_TRANSACTION);
        if (value != null)
            m_transaction = checkProperty(PROPERTY_TRANSACTION, null, (IDORef<Transaction, ReferencedTransaction>)value);
    }

    /**
     * Identity returns true at once; otherwise obj must be a Payment or a subclass, and the field
     * comparison runs in strict mode.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
            return true;

        if (obj == null || (obj instanceof Payment) == false)
            return false;

        return attributesEquals((Payment)obj, /* strictly = */ true );
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
            return true;

        if (obj == null || (obj instanceof Payment) == false)
            return false;

        return attributesEquals((Payment)obj, /* strictly = */ false );
    }

    /**
     * Compares the six properties in declaration order through CompareHelper with the given
     * strictness, returning false at the first mismatch, and defers to the base class attributes
     * only when all six agree. For example, two payments that differ only in their transaction
     * reference pass five checks and return false at the sixth.
     */
    protected boolean attributesEquals(Payment obj, boolean strictly)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_amount, obj.m_amount, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_paymentAccountInfo, obj.m_paymentAccountInfo, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_paymentMethod, obj.m_paymentMethod, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_revertedAmount, obj.m_revertedAmount, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_status, obj.m_status, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_transaction, obj.m_transaction, strictly))
            return false;

        return super.attributesEquals(obj, strictly);
    }




    //////////////////////////////////////////
    // PROPERTY amount
    //////////////////////////////////////////


    /**
     * Sets value of property amount.
     */
    public void setAmount(Money amount)
    {
        // checkImmutable is called before anything else; checkAndSetChangedValue then gets the old
        // value, the new one and the lambda, which is the only place the field is written.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_AMOUNT,
                                this.m_amount,
                                amount,
                                ( value ) -> this.m_amount = value);
    }

    /**
     * Returns value of property amount.
     */
    public Money getAmount()
    {
        return m_amount;
    }


    //////////////////////////////////////////
    // PROPERTY paymentAccountInfo
    //////////////////////////////////////////





    /**
     * Returns value of property paymentAccountInfo.
     */
    public PaymentAccountInfo getPaymentAccountInfo()
    {
        return m_paymentAccountInfo;
    }


    //////////////////////////////////////////
    // PROPERTY paymentMethod
    //////////////////////////////////////////





    /**
     * Returns value of property paymentMethod.
     */
    public PaymentMethod getPaymentMethod()
    {
        return m_paymentMethod;
    }


    //////////////////////////////////////////
    // PROPERTY revertedAmount
    //////////////////////////////////////////





    /**
     * Returns value of property revertedAmount.
     */
    public Money getRevertedAmount()
    {
        return m_revertedAmount;
    }


    //////////////////////////////////////////
    // PROPERTY status
    //////////////////////////////////////////





    /**
     * Returns value of property status.
     */
    public Status<TransactionProcessingStatusType> getStatus()
    {
        return m_status;
    }


    //////////////////////////////////////////
    // PROPERTY transaction
    //////////////////////////////////////////


    /**
     * Sets value of property transaction.
     */
    public void setTransaction(IDORef<Transaction, ReferencedTransaction> transaction)
    {
        // Same pattern as setAmount: immutability check first, then the change goes through
        // checkAndSetChangedValue with a writer lambda.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TRANSACTION,
                                this.m_transaction,
                                transaction,
                                ( value ) -> this.m_transaction = value);
    }

    /**
     * Returns value of property transaction.
     */
    public IDORef<Transaction, ReferencedTransaction> getTransaction()
    {
        return m_transaction;
    }

    /**
     * Only account info and status are passed to checkForObserving, the same two properties the
     * copy constructor clones rather than shares. The base class is notified last.
     */
    @Override
    protected void observingChanged(boolean oldValue)
    {
        checkForObserving(oldValue, PROPERTY_PAYMENTACCOUNTINFO, m_paymentAccountInfo);
        checkForObserving(oldValue, PROPERTY_STATUS, m_status);

        super.observingChanged(oldValue);
    }

    /**
     * Each property is written only when non-null, so an unset property is absent from the output
     * rather than written as null. Reading it back leaves it null again, except status, which the
     * map constructor resets to PLANNED. Base class properties are written after this class's own.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        if (m_amount != null)
        {
            serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
        }

        if (m_paymentAccountInfo != null)
        {
            serializer.serializeValue(PROPERTY_PAYMENTACCOUNTINFO, m_paymentAccountInfo);
        }

        if (m_paymentMethod != null)
        {
            serializer.serializeValue(PROPERTY_PAYMENTMETHOD, m_paymentMethod);
        }

        if (m_revertedAmount != null)
        {
            serializer.serializeValue(PROPERTY_REVERTEDAMOUNT, m_revertedAmount);
        }

        if (m_status != null)
        {
            serializer.serializeValue(PROPERTY_STATUS, m_status);
        }

        if (m_transaction != null)
        {
            serializer.serializeValue(PROPERTY_TRANSACTION, m_transaction);
        }

        super.serializeToNFON(serializer);
    }

    /**
     * Writes the type tag before any property, then delegates to serializeToNFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.ledger.Payment");
        serializeToNFON(serializer);
    }
}
