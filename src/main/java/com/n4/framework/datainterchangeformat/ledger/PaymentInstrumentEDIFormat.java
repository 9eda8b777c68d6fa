/*
 * Describes one payment instrument as a value object. It holds an amount, the amount given and the
 * change back, a payment method, an entry method, a note, a cvc string, and source and target
 * account details. It is built empty, from an amount and method, or from a property map whose
 * known keys the map constructor removes one by one, and is then changed through setters. toNFON
 * writes a type tag and every non-null property before handing on to the base class. strictEquals
 * and looseEquals share one field-by-field comparison that differs only in the exact flag.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * There are no list properties, so every field may be null, including after construction from a
 * map.
 */
public class PaymentInstrumentEDIFormat extends ValueObject implements SupportsNFON
{
    /**
     * These are the keys the map constructor reads. serializeToNFON writes the same names as
     * literals, so a rename must be made in both places to keep them in step.
     */
    protected static final String PROPERTY_AMOUNT = "amount";
    protected static final String PROPERTY_CHANGEBACK = "changeBack";
    protected static final String PROPERTY_CVC = "cvc";
    protected static final String PROPERTY_ENTRYMETHOD = "entryMethod";
    protected static final String PROPERTY_GIVEN = "given";
    protected static final String PROPERTY_METHOD = "method";
    protected static final String PROPERTY_NOTE = "note";
    protected static final String PROPERTY_SOURCEACCOUNT = "sourceAccount";
    protected static final String PROPERTY_TARGETACCOUNT = "targetAccount";

    /**
     * Java serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 20190611184920605L;

    @NFON_READ
    private Money m_amount;
    @NFON_READ
    private Money m_changeBack;
    @NFON_READ
    private String m_cvc;
    @NFON_READ
    private String m_entryMethod;
    @NFON_READ
    private Money m_given;
    @NFON_READ
    private PaymentMethod m_method;
    @NFON_READ
    private String m_note;
    @NFON_READ
    private PaymentAccountInfo m_sourceAccount;
    @NFON_READ
    private PaymentAccountInfo m_targetAccount;

    public PaymentInstrumentEDIFormat()
    {
    }

    /**
     * Null arguments are skipped and leave that property null.
     */
    public PaymentInstrumentEDIFormat(Money amount, PaymentMethod method)
    {
        if(amount != null)
        {
            this.m_amount = amount;
        }
        if(method != null)
        {
            this.m_method = method;
        }
    }

    /**
     * Removes each known key from the map and casts its value to the field's type. A value of
     * another type throws ClassCastException, and an absent or null entry leaves the field null.
     * For example, a map holding only method and note sets those two and leaves amount, given and
     * changeBack null.
     */
    public PaymentInstrumentEDIFormat(Map<String, Object> map)
    {
        super(map);
        // Checked after the base constructor has run. An empty map returns at once with all
        // properties null, the same state as the no-argument constructor.
        if(map.isEmpty())
        {
            return;
        }
        @SuppressWarnings("unused")
        Object value;
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_AMOUNT);
        if(value != null)
        {
            this.m_amount = (Money)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_CHANGEBACK);
        if(value != null)
        {
            this.m_changeBack = (Money)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_CVC);
        if(value != null)
        {
            this.m_cvc = (String)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_ENTRYMETHOD);
        if(value != null)
        {
            this.m_entryMethod = (String)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_GIVEN);
        if(value != null)
        {
            this.m_given = (Money)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_METHOD);
        if(value != null)
        {
            this.m_method = (PaymentMethod)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_NOTE);
        if(value != null)
        {
            this.m_note = (String)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_SOURCEACCOUNT);
        if(value != null)
        {
            this.m_sourceAccount = (PaymentAccountInfo)value;
        }
        value = map.remove(com.n4.framework.datainterchangeformat.ledger.PaymentInstrumentEDIFormat.PROPERTY_TARGETACCOUNT);
        if(value != null)
        {
            this.m_targetAccount = (PaymentAccountInfo)value;
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean strictEquals(Object object)
    {
        //noinspection SimplifiableIfStatement
        if(this == object) return true;
        // Accepts subclasses through instanceof and compares with exact set to true; looseEquals
        // differs only in passing false.
        if(null == object || !(object instanceof PaymentInstrumentEDIFormat)) return false;
        return this.attributesEquals((PaymentInstrumentEDIFormat)object, true);
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean looseEquals(Object object)
    {
        //noinspection SimplifiableIfStatement
        if(this == object) return true;
        if(null == object || !(object instanceof PaymentInstrumentEDIFormat)) return false;
        return this.attributesEquals((PaymentInstrumentEDIFormat)object, false);
    }

    /**
     * Stops at the first field that CompareHelper reports unequal under the exact flag. It
     * consults the base class only after all nine fields declared here match. For example, two
     * instruments that differ only in note fail at the seventh check.
     */
    protected boolean attributesEquals(PaymentInstrumentEDIFormat object, boolean exact)
    {
        if(!CompareHelper.strictOrLooseEquals(this.m_amount, object.m_amount, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_changeBack, object.m_changeBack, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_cvc, object.m_cvc, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_entryMethod, object.m_entryMethod, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_given, object.m_given, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_method, object.m_method, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_note, object.m_note, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_sourceAccount, object.m_sourceAccount, exact)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_targetAccount, object.m_targetAccount, exact)) return false;
        return super.attributesEquals(object, exact);
    }

    public void setAmount(Money amount)
    {
        this.m_amount = amount;
    }

    public Money getAmount()
    {
        return this.m_amount;
    }

    public void setChangeBack(Money changeBack)
    {
        this.m_changeBack = changeBack;
    }

    public Money getChangeBack()
    {
        return this.m_changeBack;
    }

    public void setCvc(String cvc)
    {
        this.m_cvc = cvc;
    }

    public String getCvc()
    {
        return this.m_cvc;
    }

    public void setEntryMethod(String entryMethod)
    {
        this.m_entryMethod = entryMethod;
    }

    public String getEntryMethod()
    {
        return this.m_entryMethod;
    }

    public void setGiven(Money given)
    {
        this.m_given = given;
    }

    public Money getGiven()
    {
        return this.m_given;
    }

    public void setMethod(PaymentMethod method)
    {
        this.m_method = method;
    }

    public PaymentMethod getMethod()
    {
        return this.m_method;
    }

    public void setNote(String note)
    {
        this.m_note = note;
    }

    public String getNote()
    {
        return this.m_note;
    }

    public void setSourceAccount(PaymentAccountInfo sourceAccount)
    {
        this.m_sourceAccount = sourceAccount;
    }

    public PaymentAccountInfo getSourceAccount()
    {
        return this.m_sourceAccount;
    }

    public void setTargetAccount(PaymentAccountInfo targetAccount)
    {
        this.m_targetAccount = targetAccount;
    }

    public PaymentAccountInfo getTargetAccount()
    {
        return this.m_targetAccount;
    }

    /**
     * Writes only the non-null properties, in declaration order, then the base class's properties.
     * For example, an instrument with only amount and method set writes those two keys before
     * whatever the base class adds.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        if(null != this.m_amount)
        {
            serializer.serializeValue("amount", this.m_amount);
        }
        if(null != this.m_changeBack)
        {
            serializer.serializeValue("changeBack", this.m_changeBack);
        }
        if(null != this.m_cvc)
        {
            serializer.serializeValue("cvc", this.m_cvc);
        }
        if(null != this.m_entryMethod)
        {
            serializer.serializeValue("entryMethod", this.m_entryMethod);
        }
        if(null != this.m_given)
        {
            serializer.serializeValue("given", this.m_given);
        }
        if(null != this.m_method)
        {
            serializer.serializeValue("method", this.m_method);
        }
        if(null != this.m_note)
        {
            serializer.serializeValue("note", this.m_note);
        }
        if(null != this.m_sourceAccount)
        {
            serializer.serializeValue("sourceAccount", this.m_sourceAccount);
        }
        if(null != this.m_targetAccount)
        {
            serializer.serializeValue("targetAccount", this.m_targetAccount);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag comes first, so it precedes every property that serializeToNFON writes.
        serializer.serializeValue("@type", "n4.datainterchangeformat.ledger.PaymentInstrumentEDIFormat");
        this.serializeToNFON(serializer);
    }
}
