/*
 * Holds two smart-list scope condition values, a crossed-out flag and a purpose, and moves them
 * between fields, a property map and the NFON serializer. Values come in through the map
 * constructor or the setters, and the setters check immutability before recording a change.
 * serializeToNFON writes only the non-null values and then the inherited fields, and toNFON writes
 * the type tag before either. Equality compares both fields and then the inherited attributes,
 * either strictly or loosely.
 */
package com.n4.framework.metacompany.smartlists.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SmartListScopeConditions
        extends SimpleDataObject
        implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524206L;

    /**
     * These names are shared by the map constructor, the setters' change records and
     * serialization, so a rename must keep all three in line.
     */
    protected static final String PROPERTY_ISCROSSEDOUT = "isCrossedOut";
    protected static final String PROPERTY_PURPOSE = "purpose";

    @NFON_READ
    private Boolean m_isCrossedOut;

    @NFON_READ
    private SmartListPurpose m_purpose;


    public SmartListScopeConditions()
    {
    }

    /**
     * Clone constructor used by _createClone; both values are copied as references.
     */
    protected SmartListScopeConditions(SmartListScopeConditions sourceData, int cloneMode)
    {
        super(sourceData, cloneMode);
        m_isCrossedOut = sourceData.m_isCrossedOut;
        m_purpose = sourceData.m_purpose;
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new SmartListScopeConditions(this, cloneMode);
    }


    /**
     * The base class reads the map first, and then this constructor removes its own two keys, so
     * the caller's map loses them. An empty map returns before any lookup, a missing or null value
     * leaves the field null, and a value of the wrong type fails with ClassCastException at the
     * cast.
     */
    public SmartListScopeConditions(Map<String, Object> sourceData)
    {
        super(sourceData);

        if (sourceData.isEmpty())
            return;

        Object isCrossedOutValue = sourceData.remove(PROPERTY_ISCROSSEDOUT);
        if (isCrossedOutValue != null)
            m_isCrossedOut = checkProperty(PROPERTY_ISCROSSEDOUT, null, (Boolean) isCrossedOutValue);

        Object purposeValue = sourceData.remove(PROPERTY_PURPOSE);
        if (purposeValue != null)
            m_purpose = checkProperty(PROPERTY_PURPOSE, null, (SmartListPurpose) purposeValue);

    }


    @Override
    public boolean strictEquals(Object object)
    {
        if (this == object)
            return true;

        if (object == null || !(object instanceof SmartListScopeConditions)) {
            return false;
        }

        return attributesEquals((SmartListScopeConditions)object, true);
    }

    @Override
    public boolean looseEquals(Object object)
    {
        if (this == object)
            return true;

        if (object == null || !(object instanceof SmartListScopeConditions)) {
            return false;
        }

        return attributesEquals((SmartListScopeConditions)object, false);
    }

    /**
     * Stops at the first unequal field; checkImmutableState picks the strict (true) or loose
     * (false) comparison for both fields and is passed on to the base class.
     */
    protected boolean attributesEquals(SmartListScopeConditions other, boolean checkImmutableState)
    {
        if (!CompareHelper.strictOrLooseEquals(m_isCrossedOut, other.m_isCrossedOut,checkImmutableState))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_purpose, other.m_purpose,checkImmutableState))
            return false;
        return super.attributesEquals(other, checkImmutableState);
    }

    public void setIsCrossedOut(Boolean isCrossedOut)
    {
        checkImmutable();
        // The lambda is the write-back that checkAndSetChangedValue is given along with the old
        // and new values; checkImmutable runs before it.
        checkAndSetChangedValue(PROPERTY_ISCROSSEDOUT, m_isCrossedOut, isCrossedOut, (_new) -> m_isCrossedOut = _new);
    }

    public Boolean getIsCrossedOut()
    {
        return m_isCrossedOut;
    }

    public void setPurpose(SmartListPurpose purpose)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PURPOSE, m_purpose, purpose, (_new) -> m_purpose = _new);
    }

    public SmartListPurpose getPurpose()
    {
        return m_purpose;
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException
    {
        // Null fields are skipped, so an unset value is left out of the output rather than written
        // as null.
        if (m_isCrossedOut != null)
            s.serializeValue(PROPERTY_ISCROSSEDOUT, m_isCrossedOut);
        if (m_purpose != null)
            s.serializeValue(PROPERTY_PURPOSE, m_purpose);

        super.serializeToNFON(s);
    }


    @Override
    public void toNFON( NFONSerializerAPI s ) throws IOException
    {
        // The "@type" entry is written before any field, so it comes first in the output.
        s.serializeValue("@type", "n4.metacompany.smartlists.query.SmartListScopeConditions");
        serializeToNFON(s);
    }
}
