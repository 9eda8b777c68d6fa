/*
 * Describes what an offer applies to: a single ref, a list of references and an OfferTargetType.
 * m_references is final and is assigned on every constructor path, whether to a new empty list, a
 * list from the map or a cloneCopy of the source list. The list has no setter, so callers change
 * it in place, and observingChanged passes the observing state on to it. ref and type go through
 * checkImmutable and checkAndSetChangedValue. Serialization always writes references, even when
 * the list is empty.
 */
package com.n4.framework.metacompany.promotion;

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

public class OfferTarget
    extends SimpleDataObject
    implements SupportsNFON
{
    static protected final String PROPERTY_REF = "ref";
    static protected final String PROPERTY_REFERENCES = "references";
    static protected final String PROPERTY_TYPE = "type";

    static private final long serialVersionUID = 20180405112524093L;

    /* Property: ref */


    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_ref;

    /* Property: references */


    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_references;

    /* Property: type */


    @NFON_READ
    private OfferTargetType m_type;

    public OfferTarget()
    {
        super();

        _setupPropertyDefaults();

        m_references = new DataList<PDORef<? extends PersistableDataObject>>();
    }

    /**
     * See {@link OfferTarget#OfferTarget()}
     */
    public OfferTarget(OfferTargetType type)

    {
        super();

        _setupPropertyDefaults();

        m_references = new DataList<PDORef<? extends PersistableDataObject>>();

        // A null type leaves m_type null; otherwise it passes checkProperty against the current
        // value, which is still null at this point.
        if (type != null) m_type = checkProperty(PROPERTY_TYPE, m_type, type);
    }

    /**
     * Clone constructor.
     *
     * @see N4Object#_createClone(int)
     */
    protected OfferTarget(OfferTarget source, int cloneType)
    {
        super(source, cloneType);

        // ref and type are assigned directly, so the clone points to the same PDORef object, while
        // the list goes through cloneCopy with the clone type.
        m_ref = source.m_ref;
        m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, cloneType));
        m_type = source.m_type;
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new OfferTarget(this, cloneType);
    }

    /**
     * See {@link SimpleDataObject#SimpleDataObject(Map)}
     */
    public OfferTarget(Map<String, Object> extended)
    {
        super(extended);

        // The early-return branch must still assign the final m_references, or the constructor
        // would not compile, and callers of getReferences would get null.
        if (extended.isEmpty()) 
        { 
            _setupPropertyDefaults();

             m_references = new DataList<PDORef<? extends PersistableDataObject>>();
             return; 
        }

        Object ref = extended.remove(PROPERTY_REF);
        if (ref != null) m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>)ref);
        Object references = extended.remove(PROPERTY_REFERENCES);
        // A missing key or a null value gives a new empty list, so m_references is set on every
        // path through the map constructor.
        m_references = (references != null) ? checkProperty(PROPERTY_REFERENCES, null, (DataList<PDORef<? extends PersistableDataObject>>)references) :
                                                                                new DataList<PDORef<? extends PersistableDataObject>>();
        Object type = extended.remove(PROPERTY_TYPE);
        // A value of another type throws ClassCastException; an absent key leaves m_type null.
        if (type != null) m_type = checkProperty(PROPERTY_TYPE, null, (OfferTargetType)type);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other) return true;
        if (other == null || !(other instanceof OfferTarget)) return false;

        return attributesEquals((OfferTarget)other, true);  //STRICT
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other) return true;
        if (other == null || !(other instanceof OfferTarget)) return false;

        return attributesEquals((OfferTarget)other, false);  //LOOSE
    }

    protected boolean attributesEquals(OfferTarget other, boolean strict)
    {
        // Checks ref, then the references list, then type, and stops at the first difference
        // before reaching the parent.
        if (!CompareHelper.strictOrLooseEquals(m_ref, other.m_ref, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) return false;
        return super.attributesEquals(other, strict);
    }


    /* Property: ref */


    public void setRef(PDORef<? extends PersistableDataObject> value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REF, m_ref, value,
            (newValue) -> this.m_ref = newValue );
    }

    public PDORef<? extends PersistableDataObject> getRef()
    {
        return m_ref;
    }

    /**
     * Returns the live list, not a copy; changes made through it are what observingChanged tracks.
     */
    public DataList<PDORef<? extends PersistableDataObject>> getReferences()
    {
        return m_references;
    }

    /* Property: type */


    public void setType(OfferTargetType value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, value,
            (newValue) -> this.m_type = newValue );
    }

    public OfferTargetType getType()
    {
        return m_type;
    }

    @Override
    protected void observingChanged(boolean recursive)
    {
        // Only the list is registered here, because ref and type are replaced through setters
        // rather than changed in place.
        checkForObserving(recursive, PROPERTY_REFERENCES, m_references);
        super.observingChanged(recursive);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        if (m_ref != null) serializer.serializeValue(PROPERTY_REF, m_ref);
        // Written without a null check, since the list is always set; an empty list is still
        // written out.
        serializer.serializeValue(PROPERTY_REFERENCES, m_references);
        if (m_type != null) serializer.serializeValue(PROPERTY_TYPE, m_type);
        super.serializeToNFON(serializer);
    }

    /**
     * Serialize this object to NFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.promotion.OfferTarget");
        serializeToNFON(serializer);
    }


    private final void _setupPropertyDefaults()
    {
    }

} // OfferTarget
