/*
 * Holds a time period of any Orderable type, with an optional end, together with a list of contact
 * recipients, validated by four custom constraints registered in the constructor. The omitEnd
 * flag, fixed at construction, drops the end-required rule. Setters check immutability before
 * recording a changed value. Strict and loose equality compare start, end and recipients, then the
 * inherited attributes. Cloning throws and NFON serialization writes nothing.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Orderable;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

/**
 * A {@link CustomDataObject} holding a time period and a list of recipients, validated by custom constraints.
 */
public class N4TemporalRangeAndRecipientsCDO<T extends Orderable<T>> extends CustomDataObject
{
    private static final long serialVersionUID = -9049914619289127558L;

    /**
     * Created eagerly and never replaced, so the recipient constraint can call size() without a
     * null check.
     */
    private DataList<ContactRef> m_recipients = new DataList<>();

    private T m_timePeriodEnd;

    private T m_timePeriodStart;

    /**
     * Read each time the end-required constraint is evaluated.
     */
    private boolean m_omitEnd;

    public N4TemporalRangeAndRecipientsCDO(boolean omitEnd)
    {
        m_omitEnd = omitEnd;
        // Runs after m_omitEnd is assigned; each constraint is registered once per instance.
        addCustomConstraints();
    }

    public void setTimePeriodStart(T timePeriodStart)
    {
        // Called before the value comparison, so an immutable instance is checked even when the
        // value would not change.
        checkImmutable();
        checkAndSetChangedValue("timePeriodStart", m_timePeriodStart, timePeriodStart, value -> m_timePeriodStart = value);
    }

    public T getTimePeriodStart()
    {
        return m_timePeriodStart;
    }

    public void setTimePeriodEnd(T timePeriodEnd)
    {
        checkImmutable();
        checkAndSetChangedValue("timePeriodEnd", m_timePeriodEnd, timePeriodEnd, value -> m_timePeriodEnd = value);
    }

    public T getTimePeriodEnd()
    {
        return m_timePeriodEnd;
    }

    public DataList<ContactRef> getRecipients()
    {
        return m_recipients;
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        // Hands the recipients list and its property name to checkForObserving with the current
        // flag before delegating to super.
        checkForObserving(observing, "recipients", m_recipients);
        super.observingChanged(observing);
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The instanceof check ignores the type argument, so instances with different T are
        // compared by their attributes.
        if (obj == null || !(obj instanceof N4TemporalRangeAndRecipientsCDO))
        {
            return false;
        }

        return attributesEquals((N4TemporalRangeAndRecipientsCDO<?>) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof N4TemporalRangeAndRecipientsCDO))
        {
            return false;
        }

        return attributesEquals((N4TemporalRangeAndRecipientsCDO<?>) obj, false);
    }

    /**
     * Compares start, end and recipients in that order and stops at the first mismatch; inherited
     * attributes are compared last.
     */
    protected boolean attributesEquals(N4TemporalRangeAndRecipientsCDO<?> obj, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_timePeriodStart, obj.m_timePeriodStart, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_timePeriodEnd, obj.m_timePeriodEnd, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_recipients, obj.m_recipients, strict))
        {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    private void addCustomConstraints()
    {
        // Each constraint names the properties it reads, and objects holds their values in that
        // order.
        addCustomConstraint(new CustomConstraint("n4.ui.generic.editors.timeRangeRecipientsExport.constraints.startDateRequired", "timePeriodStart", objects -> Promise.when(objects[0] != null)));
        // With omitEnd true this rule always passes, so a missing end is accepted.
        addCustomConstraint(new CustomConstraint("n4.ui.generic.editors.timeRangeRecipientsExport.constraints.endDateRequired", "timePeriodEnd", objects -> Promise.when(m_omitEnd || objects[0] != null)));
        // Passes only when at least one recipient is in the list.
        addCustomConstraint(new CustomConstraint("n4.ui.generic.editors.timeRangeRecipientsExport.constraints.recipientRequired", "recipients", objects -> Promise.when(((DataList) objects[0]).size() > 0)));
        addCustomConstraint(new CustomConstraint("n4.ui.generic.editors.timeRangeRecipientsExport.constraints.startBeforeEnd", new String[] { "timePeriodStart", "timePeriodEnd" }, objects -> {
            Orderable timePeriodStart = (Orderable) objects[0];
            Orderable timePeriodEnd = (Orderable) objects[1];
            // A missing start or end passes here and is left to the required rules. Equal values
            // pass because compareTo <= 0 is allowed: start 5 and end 5 pass, while start 6 and
            // end 5 fail.
            return Promise.when(timePeriodStart == null || timePeriodEnd == null || timePeriodStart.compareTo(timePeriodEnd) <= 0);
        }));
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // Cloning is not supported for this type and always throws.
        throw new IllegalCloneCopyCallException(getClass(), cloneMode);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
    }
}
