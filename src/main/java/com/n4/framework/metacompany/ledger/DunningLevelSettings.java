/*
 * Holds five optional properties: a grace period and an interval as time quantities, an interest
 * rate, a label and a surcharge amount. The object can be built empty, from a label, from a
 * property map or as a clone. Setters check immutability before writing through
 * checkAndSetChangedValue. Strict and loose equality share one field-by-field comparison. NFON
 * output writes a type tag, then each non-null field, then the superclass's data.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DunningLevelSettings
    extends SimpleDataObject
    implements SupportsNFON
{
    /**
     * Each PROPERTY_ constant is both the key the map constructor removes and the key
     * serializeToNFON writes, so renaming one changes the output format and what the map
     * constructor accepts.
     */
    protected static final String PROPERTY_GRACEPERIOD = "gracePeriod";

    protected static final String PROPERTY_INTERESTRATE = "interestRate";

    protected static final String PROPERTY_INTERVAL = "interval";

    protected static final String PROPERTY_LABEL = "label";

    protected static final String PROPERTY_SURCHARGE = "surcharge";

    private static final long serialVersionUID = 20190124182526133L;

    @NFON_READ
    private Quantity<UnitOfTime> m_gracePeriod;

    @NFON_READ
    private FixedPoint6 m_interestRate;

    @NFON_READ
    private Quantity<UnitOfTime> m_interval;

    @NFON_READ
    private String m_label;

    @NFON_READ
    private Money m_surcharge;

    public DunningLevelSettings()
    {
    }

    /**
     * A null label is skipped and m_label stays null; otherwise the value returned by
     * checkProperty, given the still-null current value, is what gets stored.
     */
    public DunningLevelSettings(String label)
    {
        if (label != null) {
            m_label = checkProperty(PROPERTY_LABEL, m_label, label);
        }
    }

    /**
     * Only the superclass receives cloneMode; the five fields here are plain reference copies, so
     * the clone shares these values with src.
     */
    protected DunningLevelSettings(DunningLevelSettings src, int cloneMode)
    {
        super(src, cloneMode);
        m_gracePeriod = src.m_gracePeriod;
        m_interestRate = src.m_interestRate;
        m_interval = src.m_interval;
        m_label = src.m_label;
        m_surcharge = src.m_surcharge;
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new DunningLevelSettings(this, cloneMode);
    }

    /**
     * super(props) runs first and gets the map before this class removes its keys. An empty map
     * returns at once with every field null. Each known key is removed from the caller's map, so
     * the call changes that map. A missing or null value leaves its field null. A value of the
     * wrong type fails its cast with ClassCastException. The raw Quantity casts cannot check the
     * unit type at run time.
     */
    public DunningLevelSettings(Map<String, Object> props)
    {
        super(props);
        if (props.isEmpty()) {
            return;
        }
        Object l_gracePeriod = props.remove(PROPERTY_GRACEPERIOD);
        if (l_gracePeriod != null) {
            m_gracePeriod = checkProperty(PROPERTY_GRACEPERIOD, null, (Quantity) l_gracePeriod);
        }
        Object l_interestRate = props.remove(PROPERTY_INTERESTRATE);
        if (l_interestRate != null) {
            m_interestRate = checkProperty(PROPERTY_INTERESTRATE, null, (FixedPoint6) l_interestRate);
        }
        Object l_interval = props.remove(PROPERTY_INTERVAL);
        if (l_interval != null) {
            m_interval = checkProperty(PROPERTY_INTERVAL, null, (Quantity) l_interval);
        }
        Object l_label = props.remove(PROPERTY_LABEL);
        if (l_label != null) {
            m_label = checkProperty(PROPERTY_LABEL, null, (String) l_label);
        }
        Object l_surcharge = props.remove(PROPERTY_SURCHARGE);
        if (l_surcharge != null) {
            m_surcharge = checkProperty(PROPERTY_SURCHARGE, null, (Money) l_surcharge);
        }
    }

    /**
     * Identity gives true and any non-DunningLevelSettings, null included, gives false before a
     * field is read.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof DunningLevelSettings)) {
            return false;
        }
        return attributesEquals((DunningLevelSettings) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof DunningLevelSettings)) {
            return false;
        }
        return attributesEquals((DunningLevelSettings) obj, false);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false, so the
     * superclass comparison runs only when all five match. For example, equal grace periods with
     * different interest rates stop at the second check.
     */
    protected boolean attributesEquals(DunningLevelSettings obj, boolean strictCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(m_gracePeriod, obj.m_gracePeriod, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_interestRate, obj.m_interestRate, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_interval, obj.m_interval, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_label, obj.m_label, strictCompare)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_surcharge, obj.m_surcharge, strictCompare)) {
            return false;
        }
        return super.attributesEquals(obj, strictCompare);
    }

    /**
     * checkImmutable comes before any write. The lambda parameter shadows the field, which is why
     * the assignment needs this.
     */
    public void setGracePeriod(Quantity<UnitOfTime> gracePeriod)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GRACEPERIOD, m_gracePeriod, gracePeriod, m_gracePeriod -> this.m_gracePeriod = m_gracePeriod);
    }

    public Quantity<UnitOfTime> getGracePeriod()
    {
        return m_gracePeriod;
    }

    public void setInterestRate(FixedPoint6 interestRate)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INTERESTRATE, m_interestRate, interestRate, m_interestRate -> this.m_interestRate = m_interestRate);
    }

    public FixedPoint6 getInterestRate()
    {
        return m_interestRate;
    }

    public void setInterval(Quantity<UnitOfTime> interval)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INTERVAL, m_interval, interval, m_interval -> this.m_interval = m_interval);
    }

    public Quantity<UnitOfTime> getInterval()
    {
        return m_interval;
    }

    public void setLabel(String label)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LABEL, m_label, label, m_label -> this.m_label = m_label);
    }

    public String getLabel()
    {
        return m_label;
    }

    public void setSurcharge(Money surcharge)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SURCHARGE, m_surcharge, surcharge, m_surcharge -> this.m_surcharge = m_surcharge);
    }

    public Money getSurcharge()
    {
        return m_surcharge;
    }

    /**
     * Null fields are skipped, so an unset property is absent from the output and comes back as
     * null through the map constructor. This class's keys are written before the superclass's.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
    {
        {
            Quantity<UnitOfTime> dataValue = m_gracePeriod;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_GRACEPERIOD, dataValue);
            }
        }
        {
            FixedPoint6 dataValue = m_interestRate;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_INTERESTRATE, dataValue);
            }
        }
        {
            Quantity<UnitOfTime> dataValue = m_interval;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_INTERVAL, dataValue);
            }
        }
        {
            String dataValue = m_label;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_LABEL, dataValue);
            }
        }
        {
            Money dataValue = m_surcharge;
            if (dataValue != null) {
                api.serializeValue(PROPERTY_SURCHARGE, dataValue);
            }
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api)
        throws IOException
    {
        // The type tag is written before any field data.
        api.serializeValue("@type", "n4.metacompany.ledger.DunningLevelSettings");
        serializeToNFON(api);
    }
}
