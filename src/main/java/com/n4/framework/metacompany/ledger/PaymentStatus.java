/*
 * Extends the generic Status, keyed by a PaymentStatusType, with the date that status refers to.
 * The constructors pass the date through checkProperty, while setDate goes through checkImmutable
 * and then checkAndSetChangedValue. Equality, observation and serialization each handle the date
 * first and then defer to Status, so the superclass attributes are always included. Clones come
 * from _createClone calling the copy constructor with the requested mode.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentStatus extends Status<PaymentStatusType> implements SupportsNFON
{
	private static final long serialVersionUID = 20181025110849396L;

	protected static final String PROPERTY_DATE = "date";

    @NFON_READ
    private DateTime m_date;

    public PaymentStatus()
    { 
    }

    public PaymentStatus(final DateTime date, final PaymentStatusType paymentStatusType )
    {
        super(paymentStatusType);
        // A null date leaves m_date unset, so only the type reaches Status.
        if ( date != null) {
			m_date =  checkProperty(PROPERTY_DATE, m_date, date);
        }
    }

    /* copy constructor */
    protected PaymentStatus(final PaymentStatus original, final int cloneMode)
    {
        super(original, cloneMode);
        // The date is duplicated through N4Object.cloneCopy with the caller's clone mode rather
        // than shared, then checked with no previous value.
        this.m_date =  checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(original.m_date, cloneMode));
    }

    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        return new PaymentStatus(this, cloneMode);
    }

    /* NFON constructor */
    public PaymentStatus(final Map<String, Object> nfonMap) {
        super(nfonMap);
        // Status reads the map first, so this emptiness test applies only to the keys left after
        // the superclass constructor.
        if (nfonMap.isEmpty()) return;
        Object obj;

        obj = nfonMap.remove(PROPERTY_DATE);
        if (obj != null) {
            m_date =  checkProperty(PROPERTY_DATE, null, (DateTime) obj);
        }
    }

    @Override
    public boolean strictEquals(final Object that) {
        if (this == that) return true;
        if ((that == null) || !(that instanceof PaymentStatus)) return false;
        return attributesEquals((PaymentStatus) that, true);
    }

    @Override
    public boolean looseEquals(final Object that) {
        if (this == that) return true;
        if ((that == null) || !(that instanceof PaymentStatus)) return false;
        return attributesEquals((PaymentStatus) that, false);
    }

    /**
     * strictEquals and looseEquals both land here, differing only in the strict flag; a date
     * mismatch returns false before Status compares its own attributes.
     */
    protected boolean attributesEquals(final PaymentStatus that, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_date, that.m_date, strict)) return false;
        return super.attributesEquals(that, strict);
    }

    public void setDate(DateTime date) {
        // The immutability check runs before any write; the lambda is where the new date is
        // stored.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATE, m_date, date, value -> m_date = value);
    }

    public DateTime getDate() {
        return m_date;
    }


    @Override
    protected void observingChanged(final boolean observing)
    {
        checkForObserving(observing, PROPERTY_DATE, m_date);
        super.observingChanged(observing);
    }



    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        final DateTime date = this.m_date;
        if (date != null)
            serializer.serializeValue(PROPERTY_DATE, date);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.ledger.PaymentStatus");
        serializeToNFON(serializer);
    }

}
