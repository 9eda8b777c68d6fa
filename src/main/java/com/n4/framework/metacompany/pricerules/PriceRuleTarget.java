package com.n4.framework.metacompany.pricerules;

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

/**
 * Definition of the target
 */
public class PriceRuleTarget extends SimpleDataObject implements SupportsNFON {

    /**
     * Reference
     */
    protected static final String PROPERTY_REF = "ref";
    
    /**
     * References
     */
    protected static final String PROPERTY_REFERENCES = "references";
    
    /**
     * Type
     */
    protected static final String PROPERTY_TYPE = "type";
    
    /**
     * UID
     */
    private static final long serialVersionUID = 20180405112524036L;
    
    /*
     * Field Declarations
     */
    /**
     * Reference
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_ref;
    
    /**
     * References
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_references;
    
    /**
     * Type
     */
    @NFON_READ
    private PriceRuleTargetType m_type;
    
    /**
     * Creates a new default instance of type {@link PriceRuleTarget}.
     */
    public PriceRuleTarget() {
    	// references is final and non-null after every constructor. ref and type may stay null.
    	super();
        m_references = new DataList<PDORef<? extends PersistableDataObject>>();
		_setupPropertyDefaults();
    }
    
    /**
     * Creates a new instance of {@link PriceRuleTarget}.
     * 
     * @param targetType The type of the price rule target. If {@code null}, the type stays unset.
     */
    public PriceRuleTarget(PriceRuleTargetType targetType) {
        // The superclass no-argument constructor runs implicitly here. A null targetType leaves
        // type unset and skips checkProperty.
        m_references = new DataList<PDORef<? extends PersistableDataObject>>();
        _setupPropertyDefaults();
        if (targetType != null) {
            m_type = checkProperty(PROPERTY_TYPE, m_type, targetType);
        }
    }

    /**
     * Mask-copy constructor.
     * 
     * @param source The source instance. Must not be {@code null}.
     * @param mode The clone mode.
     */
    protected PriceRuleTarget(PriceRuleTarget source, int mode) {
        // The references list is passed through cloneCopy with the mode. ref and type are assigned
        // as the same values held by the source.
        super(source, mode);
        m_ref = source.m_ref;
        m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, mode));
        m_type = source.m_type;
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode) {
        return new PriceRuleTarget(this, mode);
    }
    
    /**
     * Internal constructor to create an instance from a map of properties.
     *
     * @param attributes The map of properties. Must not be {@code null}.
     */
    public PriceRuleTarget(Map<String, Object> attributes) {
        // Every path through this constructor must assign the final references field. An empty map
        // and a missing or null "references" key both end with a new empty list. Consumed keys are
        // removed from the caller's map.
        super(attributes);
        if (attributes.isEmpty()) {
	        _setupPropertyDefaults();
            m_references = new DataList<PDORef<? extends PersistableDataObject>>();
			return;
		}
        {
            Object v = attributes.remove(PROPERTY_REF);
            if (v != null) {
                m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>) v);
            }
        }
        {
            Object v = attributes.remove(PROPERTY_REFERENCES);
            if (v != null) {
                // The unchecked generic cast verifies only the DataList type. The types of its
                // elements are not checked here.
                m_references = checkProperty(PROPERTY_REFERENCES, null, (DataList<PDORef<? extends PersistableDataObject>>) v);
            } else {
				m_references = new DataList<PDORef<? extends PersistableDataObject>>();
			}
        }
        {
            Object v = attributes.remove(PROPERTY_TYPE);
            if (v != null) {
                m_type = checkProperty(PROPERTY_TYPE, null, (PriceRuleTargetType) v);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other)
			return true;
        if (other == null)
			return false;
        if (!(other instanceof PriceRuleTarget))
			return false;
        return attributesEquals((PriceRuleTarget) other, true);
    }
    
    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(Object other) {
        if (this == other)
			return true;
        if (other == null)
			return false;
        if (!(other instanceof PriceRuleTarget))
			return false;
        return attributesEquals((PriceRuleTarget) other, false);
    }
    
    /**
     * Compares the attributes of this with the attributes of the specified other.
     * 
     * @param other The other object. Must not be {@code null}.
     * @param strict {@code true} for strictly equals, {@code false} for loose equals.
     * @return {@code true} if this is attributes-wise equal with the other object,
     *      {@code false} otherwise.
     */
    protected boolean attributesEquals(PriceRuleTarget other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_ref, other.m_ref, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
			return false;
		}
        return super.attributesEquals(other, strict);
    }

    /**
     * Sets ref.
     *
     * @param ref The new value.
     */
    public void setRef(PDORef<? extends PersistableDataObject> ref) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REF, m_ref, ref, v -> m_ref = v);
    }

    /**
     * @return the ref.
     */
    public PDORef<? extends PersistableDataObject> getRef() {
        return m_ref;
    }
    
    /**
     * @return References
     */
    public DataList<PDORef<? extends PersistableDataObject>> getReferences() {
        // The field is final and has no setter, so callers change references by editing this
        // returned list in place.
        return m_references;
    }

    /**
     * Sets type.
     *
     * @param type The new value.
     */
    public void setType(PriceRuleTargetType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, v -> m_type = v);
    }

    /**
     * @return Type
     */
    public PriceRuleTargetType getType() {
        return m_type;
    }
    
    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean state) {
        // references is the one property handed to checkForObserving, which matches it being
        // changed in place rather than through a setter.
        checkForObserving(state, PROPERTY_REFERENCES, m_references);
        super.observingChanged(state);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        {
            PDORef<? extends PersistableDataObject> v = m_ref;
            if (v != null) {
                serializer.serializeValue(PROPERTY_REF, v);
            }
        }
        // references is always written, even when empty, because it can never be null. ref and
        // type are omitted when null.
        serializer.serializeValue(PROPERTY_REFERENCES, m_references);
        {
            PriceRuleTargetType v = m_type;
            if (v != null) {
                serializer.serializeValue(PROPERTY_TYPE, v);
            }
        }
        super.serializeToNFON(serializer);
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property.
        serializer.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleTarget");
        serializeToNFON(serializer);
    }
    
    /**
     * Method to setup platform default values while instantiating this object.
     */
    private final void _setupPropertyDefaults() {
    }
}
