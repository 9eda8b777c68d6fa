/*
 * Describes what a loyalty points earning rule applies to: a target type, a single object
 * reference and a list of further references, with NFON serialization, strict and loose equality
 * and cloning. The reference list is final, so each constructor creates or receives it exactly
 * once, and callers change its contents through getReferences since there is no setter for it. Ref
 * and type go through setters that call checkImmutable before checkAndSetChangedValue, whose
 * lambda stores the value.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LoyaltyPointsEarningRuleTarget extends SimpleDataObject
        implements SupportsNFON
{
    private static final long serialVersionUID = 20180405112523907L;

    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_ref;
    /**
     * Final, so every constructor path, including both branches of the map constructor, assigns it
     * exactly once.
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_references;
    /**
     * Type of target defining subjects of this rule
     */
    @NFON_READ
    private LoyaltyPointsEarningRuleTargetType m_type;

    /**
     * Empty: no property of this class has a platform default, so the calls to it change nothing
     * and ref and type start as null.
     */
    private final void _setupPropertyDefaults()
    {
    }

    protected static final String PROPERTY_REF = "ref";

    protected static final String PROPERTY_REFERENCES = "references";

    protected static final String PROPERTY_TYPE = "type";

    public LoyaltyPointsEarningRuleTarget()
    {
        _setupPropertyDefaults();
        this.m_references = new DataList<>();
    }

    /**
     * Sets the type only when it is non-null; this.m_type is still null here, so checkProperty
     * sees null as the previous value, as the map constructor passes explicitly.
     */
    public LoyaltyPointsEarningRuleTarget(LoyaltyPointsEarningRuleTargetType type)
    {
        _setupPropertyDefaults();
        this.m_references = new DataList<>();
        if (type != null)
        {
            this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
        }
    }

    /**
     * Ref and type are shared with the source, while the reference list is copied through
     * N4Object.cloneCopy with cloneKind; the raw DataList cast drops the generic type of what
     * checkProperty returns.
     */
    protected LoyaltyPointsEarningRuleTarget(LoyaltyPointsEarningRuleTarget source, int cloneKind)
    {
        super(source, cloneKind);
        this.m_ref = source.m_ref;
        this.m_references = (DataList)checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, cloneKind));
        this.m_type = source.m_type;
    }

    protected N4Object _createClone(int cloneKind)
    {
        return new LoyaltyPointsEarningRuleTarget(this, cloneKind);
    }

    public LoyaltyPointsEarningRuleTarget(Map<String, Object> definedProps)
    {
        super(definedProps);
        if (definedProps.isEmpty())
        {
            _setupPropertyDefaults();
            this.m_references = new DataList<>();
        }
        else
        {
            Object value;

            value = definedProps.remove(PROPERTY_REF);
            if (value != null)
            {
                this.m_ref = (PDORef<? extends PersistableDataObject>)checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>)value);
            }

            // An absent or null references entry gives a new empty list, matching the other
            // constructors.
            value = definedProps.remove(PROPERTY_REFERENCES);
            if (value != null)
            {
                this.m_references = (DataList)checkProperty(PROPERTY_REFERENCES, null, (DataList<PDORef<? extends PersistableDataObject>>)value);
            }
            else
            {
                this.m_references = new DataList<>();
            }

            // No fallback: without a type key m_type stays null.
            value = definedProps.remove(PROPERTY_TYPE);
            if (value != null)
            {
                this.m_type = checkProperty(PROPERTY_TYPE, null, (LoyaltyPointsEarningRuleTargetType)value);
            }
        }
    }

    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof LoyaltyPointsEarningRuleTarget))
        {
            return false;
        }
        return attributesEquals((LoyaltyPointsEarningRuleTarget)other, true);
    }

    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof LoyaltyPointsEarningRuleTarget))
        {
            return false;
        }
        return attributesEquals((LoyaltyPointsEarningRuleTarget)other, false);
    }

    /**
     * Checks ref, then references, then type, stopping at the first difference, and only then the
     * superclass; the strictCompare flag picks strict or loose comparison in each CompareHelper
     * call.
     */
    protected boolean attributesEquals(LoyaltyPointsEarningRuleTarget other, boolean strictCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_ref, other.m_ref, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_references, other.m_references, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strictCompare))
        {
            return false;
        }
        if (!super.attributesEquals(other, strictCompare))
        {
            return false;
        }

        return true;
    }

    /**
     * Reference to the object targeted by this rule.
     */
    public void setRef(PDORef<? extends PersistableDataObject> value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_REF, this.m_ref, value, newValue -> this.m_ref = newValue);
    }

    /**
     * Reference to the object targeted by this rule.
     */
    public PDORef<? extends PersistableDataObject> getRef()
    {
        return this.m_ref;
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes to the list land in this
     * object without passing through checkImmutable.
     */
    public DataList<PDORef<? extends PersistableDataObject>> getReferences()
    {
        return this.m_references;
    }

    /**
     * Type of target defining subjects of this rule
     */
    public void setType(LoyaltyPointsEarningRuleTargetType value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, value, newValue -> this.m_type = newValue);
    }

    /**
     * Type of target defining subjects of this rule
     */
    public LoyaltyPointsEarningRuleTargetType getType()
    {
        return this.m_type;
    }

    protected void observingChanged(boolean observing)
    {
        // Only the reference list is registered for observing; ref and type are not passed here.
        checkForObserving(observing, PROPERTY_REFERENCES, this.m_references);
        super.observingChanged(observing);
    }

    protected void serializeToNFON(NFONSerializerAPI serializerApi)
            throws IOException
    {
        if (this.m_ref != null)
        {
            serializerApi.serializeValue(PROPERTY_REF, this.m_ref);
        }
        // Unlike ref and type, the list is written without a null check, so an instance with no
        // references still writes a references key.
        serializerApi.serializeValue(PROPERTY_REFERENCES, this.m_references);
        if (this.m_type != null)
        {
            serializerApi.serializeValue(PROPERTY_TYPE, this.m_type);
        }
        super.serializeToNFON(serializerApi);
    }

    public void toNFON(NFONSerializerAPI apiAdaptor)
            throws IOException
    {
        // The @type entry comes before all property keys.
        apiAdaptor.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget");

        serializeToNFON(apiAdaptor);
    }
}
