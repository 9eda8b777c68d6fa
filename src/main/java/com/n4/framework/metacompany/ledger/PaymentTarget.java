/*
 * Pairs a PaymentTargetType with an optional duration measured in units of time, on top of
 * SimpleDataObject. Constructors pass incoming values through checkProperty, while setters check
 * immutability and then go through checkAndSetChangedValue. Equality compares duration, then type,
 * then the superclass attributes; serialization writes both fields when set and then the
 * superclass fields. Clones are made by _createClone calling the copy constructor.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentTarget extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175523707L;

	protected static final String PROPERTY_DURATION = "duration";

	protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private Quantity<UnitOfTime> m_duration;

    @NFON_READ
    private PaymentTargetType m_type;

    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        return new PaymentTarget(this, cloneMode);
    }

    @Override
    public boolean strictEquals(final Object that) {
        if (this == that) return true;
        if ((that == null) || !(that instanceof PaymentTarget)) return false;
        return attributesEquals((PaymentTarget) that, true);
    }

    @Override
    public boolean looseEquals(final Object that) {
        if (this == that) return true;
        if ((that == null) || !(that instanceof PaymentTarget)) return false;
        return attributesEquals((PaymentTarget) that, false);
    }

    /**
     * The strict flag from strictEquals or looseEquals selects how CompareHelper compares each
     * field; any mismatch returns false before the superclass is consulted.
     */
    protected boolean attributesEquals(final PaymentTarget that, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_duration, that.m_duration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_type, that.m_type, strict)) return false;
        return super.attributesEquals(that, strict);
    }

    public PaymentTarget()
    { 
    }

    public PaymentTarget(final PaymentTargetType type)
    { 
        // A null type leaves m_type unset rather than being passed to checkProperty.
        if( type != null) {
        	  m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }

    /* copy constructor */
    protected PaymentTarget(final PaymentTarget original, final int cloneMode)
    {
        super(original, cloneMode);
        // Both fields are copied as references without checkProperty, so clone and original hold
        // the same Quantity instance.
        this.m_duration = original.m_duration;
        this.m_type = original.m_type;
    }

    /* NFON constructor */
    public PaymentTarget(final Map<String, Object> nfonMap) {
        super(nfonMap);
        // The superclass constructor sees the map first, so this test applies to what remains
        // after it.
        if (nfonMap.isEmpty()) return;
        Object obj;

        obj = nfonMap.remove(PROPERTY_DURATION);
        if (obj != null) {
            // The cast is unchecked: at runtime only Quantity is verified, so a quantity in
            // another unit is not rejected here.
            m_duration = checkProperty(PROPERTY_DURATION, null, (Quantity<UnitOfTime>) obj);
        }

        obj = nfonMap.remove(PROPERTY_TYPE);
        if (obj != null) {
            m_type = checkProperty(PROPERTY_TYPE, null, (PaymentTargetType) obj);
        }
    }

    
    public void setDuration(Quantity<UnitOfTime> duration) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, value -> m_duration = value);
    }

    public Quantity<UnitOfTime> getDuration() {
        return m_duration;
    }

    public void setType(PaymentTargetType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, value -> m_type = value);
    }

    public PaymentTargetType getType() {
        return m_type;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        final Quantity<UnitOfTime> duration = this.m_duration;
        if (duration != null)
            serializer.serializeValue(PROPERTY_DURATION, duration);
        final PaymentTargetType type = this.m_type;
        if (type != null)
            serializer.serializeValue(PROPERTY_TYPE, type);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.ledger.PaymentTarget");
        serializeToNFON(serializer);
    }

    
}
