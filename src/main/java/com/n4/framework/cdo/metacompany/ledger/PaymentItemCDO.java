/*
 * Holds one payment item's data as a change-tracked object: three amounts, references to an
 * entity, a payee and a paid transaction, an embedded original item, paid transaction and payment
 * info, a type, and a list of references. Values arrive through a constructor (empty, type plus
 * total, clone, or JSON map) and change through setters routed via checkAndSetChangedValue. The
 * four nested-object fields (original item, paid transaction, payment info, references) are
 * deep-copied on clone and registered for observing; the rest are shared by reference. Equality is
 * checked field by field in strict or loose mode, and the object writes itself to NFON under a
 * fixed type tag.
 */
package com.n4.framework.cdo.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentItemType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Reference;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentItemCDO extends CustomDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175522334L;

    /**
     * Property-name keys used in four places that must stay in step: change tracking in the
     * setters, the JSON-map constructor, observing registration and NFON serialization.
     */
    protected static final String PROPERTY_ASSIGNEDAMOUNT = "assignedAmount";

    protected static final String PROPERTY_ENTITY = "entity";

    protected static final String PROPERTY_ORIGINALITEM = "originalItem";

    protected static final String PROPERTY_PAIDTRANSACTION = "paidTransaction";

    protected static final String PROPERTY_PAIDTRANSACTIONREF = "paidTransactionRef";

    protected static final String PROPERTY_PAYEE = "payee";

    protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";

    protected static final String PROPERTY_PAYMENTITEMTYPE = "paymentItemType";

    protected static final String PROPERTY_REFERENCES = "references";

    protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";

    protected static final String PROPERTY_UNRECONCILEDAMOUNT = "unreconciledAmount";

    @NFON_READ
    private Money m_assignedAmount;

    @NFON_READ
    private PDORef<? extends ContactBase> m_entity;

    @NFON_READ
    private PaymentItem m_originalItem;

    /**
     * Embedded Transaction object, kept separately from m_paidTransactionRef below; nothing in
     * this class keeps the two consistent with each other.
     */
    @NFON_READ
    private Transaction m_paidTransaction;

    @NFON_READ
    private PDORef<Transaction> m_paidTransactionRef;

    @NFON_READ
    private PDORef<? extends Account> m_payee;

    @NFON_READ
    private PaymentInfo m_paymentInfo;

    @NFON_READ
    private PaymentItemType m_paymentItemType;

    /**
     * Final with no setter, so the list object never changes after construction; callers edit its
     * contents through getReferences.
     */
    @NFON_READ
    private final DataList<Reference> m_references;

    @NFON_READ
    private Money m_totalAmount;

    @NFON_READ
    private Money m_unreconciledAmount;

    public PaymentItemCDO()
    {
        super();
        _setupPropertyDefaults();
        m_references = new DataList<Reference>();
    }

    /**
     * A null argument skips its checkProperty call and leaves that field null, as in the
     * no-argument constructor.
     */
    public PaymentItemCDO(PaymentItemType paymentItemType, Money totalAmount)
    {
        super();
        _setupPropertyDefaults();
        m_references = new DataList<Reference>();
        if(paymentItemType != null)
        {
            // checkProperty gets the current value, which is still null here because the field was
            // only just declared.
            m_paymentItemType = checkProperty(PROPERTY_PAYMENTITEMTYPE, m_paymentItemType, paymentItemType);
        }
        if(totalAmount != null)
        {
            m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount);
        }
    }

    /**
     * Clone constructor: only the four nested-object fields go through N4Object.cloneCopy with the
     * clone mode; the Money, PDORef and PaymentItemType values are shared with aObj, not copied.
     */
    protected PaymentItemCDO(PaymentItemCDO aObj, int aCloneMode)
    {
        super(aObj, aCloneMode);
        m_assignedAmount = aObj.m_assignedAmount;
        m_entity = aObj.m_entity;
        m_originalItem = N4Object.cloneCopy(aObj.m_originalItem, aCloneMode);
        m_paidTransaction = N4Object.cloneCopy(aObj.m_paidTransaction, aCloneMode);
        m_paidTransactionRef = aObj.m_paidTransactionRef;
        m_payee = aObj.m_payee;
        m_paymentInfo = N4Object.cloneCopy(aObj.m_paymentInfo, aCloneMode);
        m_paymentItemType = aObj.m_paymentItemType;
        m_references = N4Object.cloneCopy(aObj.m_references, aCloneMode);
        m_totalAmount = aObj.m_totalAmount;
        m_unreconciledAmount = aObj.m_unreconciledAmount;
    }

    @Override
    protected N4Object _createClone(int aCloneMode)
    {
        return new PaymentItemCDO(this, aCloneMode);
    }

    /**
     * Builds from a parsed JSON map after the superclass has read it; an empty map gives the same
     * state as the no-argument constructor.
     */
    public PaymentItemCDO(Map<String, Object> aJSONMap)
    {
        super(aJSONMap);
        if(aJSONMap.isEmpty())
        {
            _setupPropertyDefaults();
            m_references = new DataList<Reference>();
        }
        else
        {
            // Each known key is removed from the caller's map, so keys left in the map afterwards
            // are ones this class did not consume; valPAYMENTINFO is reused as the holder for
            // every key. A value of the wrong type throws ClassCastException at its cast.
            Object valPAYMENTINFO = aJSONMap.remove(PROPERTY_ASSIGNEDAMOUNT);
            if(valPAYMENTINFO != null)
            {
                // Passes null as the old value because no field has been assigned on this path
                // yet.
                m_assignedAmount = checkProperty(PROPERTY_ASSIGNEDAMOUNT, null, (Money)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_ENTITY);
            if(valPAYMENTINFO != null)
            {
                m_entity = checkProperty(PROPERTY_ENTITY, null, (PDORef)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_ORIGINALITEM);
            if(valPAYMENTINFO != null)
            {
                m_originalItem = checkProperty(PROPERTY_ORIGINALITEM, null, (PaymentItem)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_PAIDTRANSACTION);
            if(valPAYMENTINFO != null)
            {
                m_paidTransaction = checkProperty(PROPERTY_PAIDTRANSACTION, null, (Transaction)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_PAIDTRANSACTIONREF);
            if(valPAYMENTINFO != null)
            {
                m_paidTransactionRef = checkProperty(PROPERTY_PAIDTRANSACTIONREF, null, (PDORef)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_PAYEE);
            if(valPAYMENTINFO != null)
            {
                m_payee = checkProperty(PROPERTY_PAYEE, null, (PDORef)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_PAYMENTINFO);
            if(valPAYMENTINFO != null)
            {
                m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, (PaymentInfo)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_PAYMENTITEMTYPE);
            if(valPAYMENTINFO != null)
            {
                m_paymentItemType = checkProperty(PROPERTY_PAYMENTITEMTYPE, null, (PaymentItemType)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_REFERENCES);
            if(valPAYMENTINFO != null)
            {
                m_references = checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)valPAYMENTINFO);
            }
            else
            {
                // Because m_references is final, every constructor path must assign it exactly
                // once; an absent key yields an empty list, not null.
                m_references = new DataList<Reference>();
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_TOTALAMOUNT);
            if(valPAYMENTINFO != null)
            {
                m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, null, (Money)valPAYMENTINFO);
            }
            valPAYMENTINFO = aJSONMap.remove(PROPERTY_UNRECONCILEDAMOUNT);
            if(valPAYMENTINFO != null)
            {
                m_unreconciledAmount = checkProperty(PROPERTY_UNRECONCILEDAMOUNT, null, (Money)valPAYMENTINFO);
            }
        }
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal to a PaymentItemCDO when
     * every field matches.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof PaymentItemCDO))
        {
            return false;
        }
        return attributesEquals((PaymentItemCDO)obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(obj == null)
        {
            return false;
        }
        if(!(obj instanceof PaymentItemCDO))
        {
            return false;
        }
        return attributesEquals((PaymentItemCDO)obj, false);
    }

    /**
     * Compares the eleven fields in declaration order and stops at the first mismatch; the strict
     * flag is passed through so CompareHelper decides per field how exact the match must be. If
     * every field matches, the superclass's attributes decide the result. A new field needs a
     * check added here as well.
     */
    protected boolean attributesEquals(PaymentItemCDO obj, boolean strict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_assignedAmount, obj.m_assignedAmount, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_entity, obj.m_entity, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_originalItem, obj.m_originalItem, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_paidTransaction, obj.m_paidTransaction, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_paidTransactionRef, obj.m_paidTransactionRef, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_payee, obj.m_payee, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_paymentInfo, obj.m_paymentInfo, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_paymentItemType, obj.m_paymentItemType, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_references, obj.m_references, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_totalAmount, obj.m_totalAmount, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_unreconciledAmount, obj.m_unreconciledAmount, strict))
        {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    /**
     * Every setter hands checkAndSetChangedValue the property name, the old value and a lambda
     * that performs the store; assigning the field directly skips that path.
     */
    public void setAssignedAmount(Money assignedAmount)
    {
        checkAndSetChangedValue(PROPERTY_ASSIGNEDAMOUNT, m_assignedAmount, assignedAmount, tmpValue -> this.m_assignedAmount = tmpValue);
    }

    public Money getAssignedAmount()
    {
        return m_assignedAmount;
    }

    public void setEntity(PDORef<? extends ContactBase> entity)
    {
        checkAndSetChangedValue(PROPERTY_ENTITY, m_entity, entity, tmpValue -> this.m_entity = tmpValue);
    }

    public PDORef<? extends ContactBase> getEntity()
    {
        return m_entity;
    }

    public void setOriginalItem(PaymentItem originalItem)
    {
        checkAndSetChangedValue(PROPERTY_ORIGINALITEM, m_originalItem, originalItem, tmpValue -> this.m_originalItem = tmpValue);
    }

    public PaymentItem getOriginalItem()
    {
        return m_originalItem;
    }

    public void setPaidTransaction(Transaction paidTransaction)
    {
        checkAndSetChangedValue(PROPERTY_PAIDTRANSACTION, m_paidTransaction, paidTransaction, tmpValue -> this.m_paidTransaction = tmpValue);
    }

    public Transaction getPaidTransaction()
    {
        return m_paidTransaction;
    }

    public void setPaidTransactionRef(PDORef<Transaction> paidTransactionRef)
    {
        checkAndSetChangedValue(PROPERTY_PAIDTRANSACTIONREF, m_paidTransactionRef, paidTransactionRef, tmpValue -> this.m_paidTransactionRef = tmpValue);
    }

    public PDORef<Transaction> getPaidTransactionRef()
    {
        return m_paidTransactionRef;
    }

    public void setPayee(PDORef<? extends Account> payee)
    {
        checkAndSetChangedValue(PROPERTY_PAYEE, m_payee, payee, tmpValue -> this.m_payee = tmpValue);
    }

    public PDORef<? extends Account> getPayee()
    {
        return m_payee;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo)
    {
        checkAndSetChangedValue(PROPERTY_PAYMENTINFO, m_paymentInfo, paymentInfo, tmpValue -> this.m_paymentInfo = tmpValue);
    }

    public PaymentInfo getPaymentInfo()
    {
        return m_paymentInfo;
    }

    public void setPaymentItemType(PaymentItemType paymentItemType)
    {
        checkAndSetChangedValue(PROPERTY_PAYMENTITEMTYPE, m_paymentItemType, paymentItemType, tmpValue -> this.m_paymentItemType = tmpValue);
    }

    public PaymentItemType getPaymentItemType()
    {
        return m_paymentItemType;
    }

    /**
     * Returns the live list, not a copy, so additions or removals act on this object's state.
     */
    public DataList<Reference> getReferences()
    {
        return m_references;
    }

    public void setTotalAmount(Money totalAmount)
    {
        checkAndSetChangedValue(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount, tmpValue -> this.m_totalAmount = tmpValue);
    }

    public Money getTotalAmount()
    {
        return m_totalAmount;
    }

    public void setUnreconciledAmount(Money unreconciledAmount)
    {
        checkAndSetChangedValue(PROPERTY_UNRECONCILEDAMOUNT, m_unreconciledAmount, unreconciledAmount, tmpValue -> this.m_unreconciledAmount = tmpValue);
    }

    public Money getUnreconciledAmount()
    {
        return m_unreconciledAmount;
    }

    /**
     * Only the four fields that hold nested objects are passed to checkForObserving, the same four
     * that the clone constructor deep-copies; the superclass is then told last.
     */
    @Override
    protected void observingChanged(boolean toObserving)
    {
        checkForObserving(toObserving, PROPERTY_ORIGINALITEM, m_originalItem);
        checkForObserving(toObserving, PROPERTY_PAIDTRANSACTION, m_paidTransaction);
        checkForObserving(toObserving, PROPERTY_PAYMENTINFO, m_paymentInfo);
        checkForObserving(toObserving, PROPERTY_REFERENCES, m_references);
        super.observingChanged(toObserving);
    }

    /**
     * Writes each field under its property name, skipping those that are null, in declaration
     * order; the superclass's fields follow. For example, an item with only a total amount set
     * yields the references entry and the totalAmount entry, then the superclass output.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI) throws IOException
    {
        if(m_assignedAmount != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_ASSIGNEDAMOUNT, m_assignedAmount);
        }
        if(m_entity != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_ENTITY, m_entity);
        }
        if(m_originalItem != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_ORIGINALITEM, m_originalItem);
        }
        if(m_paidTransaction != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_PAIDTRANSACTION, m_paidTransaction);
        }
        if(m_paidTransactionRef != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_PAIDTRANSACTIONREF, m_paidTransactionRef);
        }
        if(m_payee != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_PAYEE, m_payee);
        }
        if(m_paymentInfo != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_PAYMENTINFO, m_paymentInfo);
        }
        if(m_paymentItemType != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_PAYMENTITEMTYPE, m_paymentItemType);
        }
        // Written without a null check, since every constructor path assigns the list.
        aSerializerAPI.serializeValue(PROPERTY_REFERENCES, m_references);
        if(m_totalAmount != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_TOTALAMOUNT, m_totalAmount);
        }
        if(m_unreconciledAmount != null)
        {
            aSerializerAPI.serializeValue(PROPERTY_UNRECONCILEDAMOUNT, m_unreconciledAmount);
        }
        super.serializeToNFON(aSerializerAPI);
    }

    /**
     * The type tag is written before any field so a reader meets it first and can tell which class
     * to build.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI) throws IOException
    {
        aSerializerAPI.serializeValue("@type", "n4.cdo.metacompany.ledger.PaymentItemCDO");
        serializeToNFON(aSerializerAPI);
    }

    private final void _setupPropertyDefaults()
    {
    }
}
