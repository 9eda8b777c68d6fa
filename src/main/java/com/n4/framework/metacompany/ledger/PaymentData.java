/*
 * Gathers everything about paying one target: the target itself, a money account reference, a
 * recorded amount, payment info and card processing data, plus five lists of additional items,
 * fees, payments, partial payments and transactions. The five lists are final and have no setters,
 * so callers fill or empty them through the list object their getter returns. Every constructor
 * path except copying creates empty lists when no data is given. The scalar properties have
 * setters that check immutability and route through checkAndSetChangedValue. Cloning, observation,
 * equality and NFON output all walk the same property keys.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the payment data of one particular target.
 */
public class PaymentData extends SimpleDataObject implements SupportsNFON {

    /**
     * Map keys shared by the deserialization constructor and serializeToNFON; changing one alters
     * both how that property is read and how it is written.
     */
    protected static final String PROPERTY_ADDITIONALITEMS = "additionalItems";
    protected static final String PROPERTY_FEES = "fees";
    protected static final String PROPERTY_MONEYACCOUNT = "moneyAccount";
    protected static final String PROPERTY_PARTIALPAYMENTS = "partialPayments";
    protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";
    protected static final String PROPERTY_PAYMENTPROCESSINGDATA = "paymentProcessingData";
    protected static final String PROPERTY_PAYMENTS = "payments";
    protected static final String PROPERTY_RECORDEDAMOUNT = "recordedAmount";
    protected static final String PROPERTY_TARGET = "target";
    protected static final String PROPERTY_TRANSACTIONS = "transactions";


    /**
     * Additional items that will be added to the transactions.
     */
    @NFON_READ
    private final ContentDataList<? extends TransactionItem> m_additionalItems;

    /**
     * Fees for this payment data.
     */
    @NFON_READ
    private final DataList<Money> m_fees;

    /**
     * MoneyAccount of this payment data.
     */
    @NFON_READ
    private PDORef<? extends MoneyAccount> m_moneyAccount;

    /**
     * Partial payments of this payment data.
     */
    @NFON_READ
    private final DataList<PDORef<Transaction>> m_partialPayments;

    /**
     * Additional payment info
     */
    @NFON_READ
    private PaymentInfo m_paymentInfo;

    /**
     * CreditCard Transaction Processing data
     */
    @NFON_READ
    private CardTransactionProcessingData m_paymentProcessingData;

    /**
     * Payments for this PaymentData
     */
    @NFON_READ
    private final DataList<IDORef<PaymentTransaction, PaymentItem>> m_payments;

    /**
     * The recorded amount on money account representing these payment data.
     */
    @NFON_READ
    private Money m_recordedAmount;

    /**
     * Target where payment is made for.
     */
    @NFON_READ
    private PaymentTarget m_target;

    /**
     * Transactions representing this payment data
     */
    @NFON_READ
    private final DataList<PDORef<Transaction>> m_transactions;

    /**
     * Fixed stream version for Java serialization; a different value makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 20190709143721832L;

    /**
     * Empty, yet still called on the default, target and empty-map paths, so a default added here
     * reaches all three.
     */
    private final void _setupPropertyDefaults()
    {
    }

    /**
     * Default CTOR
     */
    public PaymentData()
    {
        super();

        // ContentDataList receives this object at construction, while the other four lists are
        // created without any argument.
        m_additionalItems = new ContentDataList<TransactionItem>(this);
        m_fees = new DataList<Money>();
        m_partialPayments = new DataList<PDORef<Transaction>>();
        m_payments = new DataList<IDORef<PaymentTransaction, PaymentItem>>();
        m_transactions = new DataList<PDORef<Transaction>>();

        _setupPropertyDefaults();
    }

    /**
     * Builds the same empty lists as the default constructor; a null target leaves the property
     * unset instead of passing null through checkProperty.
     */
    public PaymentData(PaymentTarget target)
    {
        super();

        m_additionalItems = new ContentDataList<TransactionItem>(this);
        m_fees = new DataList<Money>();
        m_partialPayments = new DataList<PDORef<Transaction>>();
        m_payments = new DataList<IDORef<PaymentTransaction, PaymentItem>>();
        m_transactions = new DataList<PDORef<Transaction>>();

        _setupPropertyDefaults();
        if (target != null)
            m_target = checkProperty(PROPERTY_TARGET, m_target, target);
    }

    /**
     * Copy constructor behind _createClone. Every property except moneyAccount and recordedAmount
     * goes through N4Object.cloneCopy with the same cloneMode and then checkProperty; those two
     * are shared with the source. The checkProperty result for additional items is cast back to
     * the raw ContentDataList to fit the field type.
     */
    protected PaymentData(PaymentData src, int cloneMode)
    {
        super(src, cloneMode);
        this.m_additionalItems = (ContentDataList)checkProperty(PROPERTY_ADDITIONALITEMS, null, N4Object.cloneCopy(src.m_additionalItems, cloneMode));
        this.m_fees = checkProperty(PROPERTY_FEES, null, N4Object.cloneCopy(src.m_fees, cloneMode));
        this.m_moneyAccount = src.m_moneyAccount;
        this.m_partialPayments = checkProperty(PROPERTY_PARTIALPAYMENTS, null, N4Object.cloneCopy(src.m_partialPayments, cloneMode));
        this.m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, N4Object.cloneCopy(src.m_paymentInfo, cloneMode));
        this.m_paymentProcessingData = checkProperty(PROPERTY_PAYMENTPROCESSINGDATA, null, N4Object.cloneCopy(src.m_paymentProcessingData, cloneMode));
        this.m_payments = checkProperty(PROPERTY_PAYMENTS, null, N4Object.cloneCopy(src.m_payments, cloneMode));
        this.m_recordedAmount = src.m_recordedAmount;
        this.m_target = checkProperty(PROPERTY_TARGET, null, N4Object.cloneCopy(src.m_target, cloneMode));
        this.m_transactions = checkProperty(PROPERTY_TRANSACTIONS, null, N4Object.cloneCopy(src.m_transactions, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // Delegates to the copy constructor, so cloneMode decides how each of the eight cloned
        // properties is copied.
        return new PaymentData(this, cloneMode);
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
    public PaymentData(Map<String, Object> dataMap)
    {
        super(dataMap);

        if (dataMap.isEmpty() == true)
        {
            // this is the obj-to-serialize, do not remove data anymore from map and set default properties
            _setupPropertyDefaults();

            // The final list fields must be assigned on this early-return path as well, or the
            // constructor would not compile; they start empty here, just as in the default
            // constructor.
            m_additionalItems = new ContentDataList<TransactionItem>(this);
            m_fees = new DataList<Money>();
            m_partialPayments = new DataList<PDORef<Transaction>>();
            m_payments = new DataList<IDORef<PaymentTransaction, PaymentItem>>();
            m_transactions = new DataList<PDORef<Transaction>>();

            return;
        }

        // Every key is removed as it is read, so those entries are gone from the caller's map
        // afterwards. A missing or null list entry becomes a new empty list, keeping the list
        // fields non-null on this path. Missing scalar entries leave their fields null.
        Object value = dataMap.remove(PROPERTY_ADDITIONALITEMS);
        // The stored value must actually be a ContentDataList: it is cast to DataList and then to
        // ContentDataList, and a value of another class throws ClassCastException. When absent, a
        // new list is built with this object as its constructor argument.
        m_additionalItems = (value != null) ? (ContentDataList)checkProperty(PROPERTY_ADDITIONALITEMS, null, (DataList<? extends TransactionItem>)value) : new ContentDataList<TransactionItem>(this);

        value = dataMap.remove(PROPERTY_FEES);
        m_fees = (value != null) ? checkProperty(PROPERTY_FEES, null, (DataList<Money>)value) : new DataList<Money>();

        value = dataMap.remove(PROPERTY_MONEYACCOUNT);
        // Generic casts like this one check only the raw class at run time, so the type arguments
        // inside the stored reference are not verified.
        if (value != null)
            m_moneyAccount = checkProperty(PROPERTY_MONEYACCOUNT, null, (PDORef<? extends MoneyAccount>)value);

        value = dataMap.remove(PROPERTY_PARTIALPAYMENTS);
        m_partialPayments = (value != null) ? checkProperty(PROPERTY_PARTIALPAYMENTS, null, (DataList<PDORef<Transaction>>)value) : new DataList<PDORef<Transaction>>();

        value = dataMap.remove(PROPERTY_PAYMENTINFO);
        if (value != null)
            m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, (PaymentInfo)value);

        value = dataMap.remove(PROPERTY_PAYMENTPROCESSINGDATA);
        if (value != null)
            m_paymentProcessingData = checkProperty(PROPERTY_PAYMENTPROCESSINGDATA, null, (CardTransactionProcessingData)value);

        value = dataMap.remove(PROPERTY_PAYMENTS);
        m_payments = (value != null) ? checkProperty(PROPERTY_PAYMENTS, null, (DataList<IDORef<PaymentTransaction, PaymentItem>>)value) : new DataList<IDORef<PaymentTransaction, PaymentItem>>();

        value = dataMap.remove(PROPERTY_RECORDEDAMOUNT);
        if (value != null)
            m_recordedAmount = checkProperty(PROPERTY_RECORDEDAMOUNT, null, (Money)value);

        value = dataMap.remove(PROPERTY_TARGET);
        if (value != null)
            m_target = checkProperty(PROPERTY_TARGET, null, (PaymentTarget)value);

        value = dataMap.remove(PROPERTY_TRANSACTIONS);
        m_transactions = (value != null) ? checkProperty(PROPERTY_TRANSACTIONS, null, (DataList<PDORef<Transaction>>)value) : new DataList<PDORef<Transaction>>();
    }

    /**
     * Accepts obj of this class or any subclass, then compares fields in strict mode; looseEquals
     * below differs only in the mode flag.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
            return true;

        if (obj == null || (obj instanceof PaymentData) == false)
            return false;

        return attributesEquals((PaymentData)obj, /* strictly = */ true );
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
            return true;

        if (obj == null || (obj instanceof PaymentData) == false)
            return false;

        return attributesEquals((PaymentData)obj, /* strictly = */ false );
    }

    /**
     * Walks the ten properties in declaration order, lists included, and stops at the first
     * CompareHelper mismatch. The base class check runs only when all ten agree. For example, two
     * objects that differ only in their transactions list pass nine checks and return false at the
     * tenth.
     */
    protected boolean attributesEquals(PaymentData obj, boolean strictly)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_additionalItems, obj.m_additionalItems, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_fees, obj.m_fees, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_moneyAccount, obj.m_moneyAccount, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_partialPayments, obj.m_partialPayments, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_paymentInfo, obj.m_paymentInfo, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_paymentProcessingData, obj.m_paymentProcessingData, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_payments, obj.m_payments, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_recordedAmount, obj.m_recordedAmount, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_target, obj.m_target, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_transactions, obj.m_transactions, strictly))
            return false;

        return super.attributesEquals(obj, strictly);
    }




    //////////////////////////////////////////
    // PROPERTY additionalItems
    //////////////////////////////////////////





    /**
     * Returns value of property additionalItems.
     */
    public DataList<? extends TransactionItem> getAdditionalItems()
    {
        // Returns the held list object itself, not a copy, so a caller that adds or removes items
        // changes this object's own list; the other list getters behave the same way.
        return (DataList<? extends TransactionItem>)m_additionalItems;
    }


    //////////////////////////////////////////
    // PROPERTY fees
    //////////////////////////////////////////





    /**
     * Returns value of property fees.
     */
    public DataList<Money> getFees()
    {
        return m_fees;
    }


    //////////////////////////////////////////
    // PROPERTY moneyAccount
    //////////////////////////////////////////


    /**
     * Sets value of property moneyAccount.
     */
    public void setMoneyAccount(PDORef<? extends MoneyAccount> moneyAccount)
    {
        // checkImmutable comes first; checkAndSetChangedValue then gets the old value, the new one
        // and a lambda that writes the field.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_MONEYACCOUNT,
                                this.m_moneyAccount,
                                moneyAccount,
                                ( value ) -> this.m_moneyAccount = value);
    }

    /**
     * Returns value of property moneyAccount.
     */
    public PDORef<? extends MoneyAccount> getMoneyAccount()
    {
        return (PDORef<? extends MoneyAccount>)m_moneyAccount;
    }


    //////////////////////////////////////////
    // PROPERTY partialPayments
    //////////////////////////////////////////





    /**
     * Returns value of property partialPayments.
     */
    public DataList<PDORef<Transaction>> getPartialPayments()
    {
        return m_partialPayments;
    }


    //////////////////////////////////////////
    // PROPERTY paymentInfo
    //////////////////////////////////////////


    /**
     * Sets value of property paymentInfo.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo)
    {
        // No null check is made here; the value goes straight to checkAndSetChangedValue after the
        // immutability check, like the other setters.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PAYMENTINFO,
                                this.m_paymentInfo,
                                paymentInfo,
                                ( value ) -> this.m_paymentInfo = value);
    }

    /**
     * Returns value of property paymentInfo.
     */
    public PaymentInfo getPaymentInfo()
    {
        return m_paymentInfo;
    }


    //////////////////////////////////////////
    // PROPERTY paymentProcessingData
    //////////////////////////////////////////


    /**
     * Sets value of property paymentProcessingData.
     */
    public void setPaymentProcessingData(CardTransactionProcessingData paymentProcessingData)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PAYMENTPROCESSINGDATA,
                                this.m_paymentProcessingData,
                                paymentProcessingData,
                                ( value ) -> this.m_paymentProcessingData = value);
    }

    /**
     * Returns value of property paymentProcessingData.
     */
    public CardTransactionProcessingData getPaymentProcessingData()
    {
        return m_paymentProcessingData;
    }


    //////////////////////////////////////////
    // PROPERTY payments
    //////////////////////////////////////////





    /**
     * Returns value of property payments.
     */
    public DataList<IDORef<PaymentTransaction, PaymentItem>> getPayments()
    {
        return m_payments;
    }


    //////////////////////////////////////////
    // PROPERTY recordedAmount
    //////////////////////////////////////////


    /**
     * Sets value of property recordedAmount.
     */
    public void setRecordedAmount(Money recordedAmount)
    {
        checkImmutable();

        // recordedAmount is neither cloned nor observed, so after a clone the source and the copy
        // hold the same Money object until this setter replaces it on one of them.
        checkAndSetChangedValue(PROPERTY_RECORDEDAMOUNT,
                                this.m_recordedAmount,
                                recordedAmount,
                                ( value ) -> this.m_recordedAmount = value);
    }

    /**
     * Returns value of property recordedAmount.
     */
    public Money getRecordedAmount()
    {
        return m_recordedAmount;
    }


    //////////////////////////////////////////
    // PROPERTY target
    //////////////////////////////////////////


    /**
     * Sets value of property target.
     */
    public void setTarget(PaymentTarget target)
    {
        // Follows the same setter pattern, but unlike moneyAccount and recordedAmount, target is
        // also cloned in the copy constructor and passed to checkForObserving.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TARGET,
                                this.m_target,
                                target,
                                ( value ) -> this.m_target = value);
    }

    /**
     * Returns value of property target.
     */
    public PaymentTarget getTarget()
    {
        return m_target;
    }


    //////////////////////////////////////////
    // PROPERTY transactions
    //////////////////////////////////////////





    /**
     * Returns value of property transactions.
     */
    public DataList<PDORef<Transaction>> getTransactions()
    {
        return m_transactions;
    }

    /**
     * Passes eight properties to checkForObserving, all except moneyAccount and recordedAmount,
     * which are also the two that the copy constructor shares instead of cloning. The base class
     * is notified last.
     */
    @Override
    protected void observingChanged(boolean oldValue)
    {
        checkForObserving(oldValue, PROPERTY_ADDITIONALITEMS, m_additionalItems);
        checkForObserving(oldValue, PROPERTY_FEES, m_fees);
        checkForObserving(oldValue, PROPERTY_PARTIALPAYMENTS, m_partialPayments);
        checkForObserving(oldValue, PROPERTY_PAYMENTINFO, m_paymentInfo);
        checkForObserving(oldValue, PROPERTY_PAYMENTPROCESSINGDATA, m_paymentProcessingData);
        checkForObserving(oldValue, PROPERTY_PAYMENTS, m_payments);
        checkForObserving(oldValue, PROPERTY_TARGET, m_target);
        checkForObserving(oldValue, PROPERTY_TRANSACTIONS, m_transactions);

        super.observingChanged(oldValue);
    }

    /**
     * serializeValue is called for the five lists unconditionally, while each scalar is written
     * only when non-null. On reading, an absent list comes back as an empty list and an absent
     * scalar stays null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        serializer.serializeValue(PROPERTY_ADDITIONALITEMS, m_additionalItems);

        serializer.serializeValue(PROPERTY_FEES, m_fees);

        if (m_moneyAccount != null)
        {
            serializer.serializeValue(PROPERTY_MONEYACCOUNT, m_moneyAccount);
        }

        serializer.serializeValue(PROPERTY_PARTIALPAYMENTS, m_partialPayments);

        if (m_paymentInfo != null)
        {
            serializer.serializeValue(PROPERTY_PAYMENTINFO, m_paymentInfo);
        }

        if (m_paymentProcessingData != null)
        {
            serializer.serializeValue(PROPERTY_PAYMENTPROCESSINGDATA, m_paymentProcessingData);
        }

        serializer.serializeValue(PROPERTY_PAYMENTS, m_payments);

        if (m_recordedAmount != null)
        {
            serializer.serializeValue(PROPERTY_RECORDEDAMOUNT, m_recordedAmount);
        }

        if (m_target != null)
        {
            serializer.serializeValue(PROPERTY_TARGET, m_target);
        }

        serializer.serializeValue(PROPERTY_TRANSACTIONS, m_transactions);

        // Base class properties are written after this class's own.
        super.serializeToNFON(serializer);
    }

    /**
     * Writes the type tag first, then every property through serializeToNFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.ledger.PaymentData");
        serializeToNFON(serializer);
    }
}
