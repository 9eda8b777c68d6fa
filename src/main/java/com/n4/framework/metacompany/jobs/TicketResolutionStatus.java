/*
 * Represents a ticket's resolution status: a TicketResolutionStatusType value plus an optional
 * reference to a persistable object. The reference enters through the setter, the value-map
 * constructor or the copy constructor. Strict and loose equality check it before the inherited
 * attributes. NFON serialization writes it before the inherited properties, and toNFON puts a
 * fixed type tag first.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TicketResolutionStatus extends Status<TicketResolutionStatusType> implements SupportsNFON {
    /**
     * Key for the reference, used when reading the value map, when reporting a change in setRef
     * and when writing NFON output.
     */
    protected static final String PROPERTY_REF = "ref";

    private static final long serialVersionUID = 20170622175523435L;

	/**
	 * Stays null until set; a null reference produces no NFON entry.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_ref;

    public TicketResolutionStatus() {
        super();
    }

    public TicketResolutionStatus(TicketResolutionStatusType value) {
        super(value);
    }

    /**
     * The clone shares the same PDORef instance as the original; unlike TicketSingleton's
     * identifier format, it is not passed through N4Object.cloneCopy.
     */
    protected TicketResolutionStatus(TicketResolutionStatus orig, int nCloneFlags) {
        super(orig, nCloneFlags);
        m_ref = orig.m_ref;
    }

    protected N4Object _createClone(int nCloneFlags) {
        return new TicketResolutionStatus(this, nCloneFlags);
    }

    public TicketResolutionStatus(Map<String, Object> allValues) {
        super(allValues);

        // An empty map ends construction here, so m_ref stays null.
        if (allValues.isEmpty()) {
            return;
        }

 
        // Removing the key consumes it from the caller's map; a non-PDORef value makes the cast
        // below throw ClassCastException.
        Object refOrObject = allValues.remove(PROPERTY_REF);
        if (refOrObject != null) {
            m_ref = checkProperty(PROPERTY_REF, null, (PDORef) refOrObject);
        }
    }

    public boolean strictEquals(Object compare) {
        if (this == compare) {
            return true;
        }
        if (compare == null || !(compare instanceof TicketResolutionStatus)) {
            return false;
        }
        // Strict and loose equality differ only in the flag passed here.
        return attributesEquals((TicketResolutionStatus) compare, true);
    }

    public boolean looseEquals(Object compare) {
        if (this == compare) {
            return true;
        }
        if (compare == null || !(compare instanceof TicketResolutionStatus)) {
            return false;
        }
        return attributesEquals((TicketResolutionStatus) compare, false);
    }

    /**
     * Checks stop at the first mismatch: the reference is compared first, then the superclass
     * compares the inherited attributes with the same strictness.
     */
    protected boolean attributesEquals(TicketResolutionStatus compare, boolean bStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_ref, compare.m_ref, bStrict)) {
            return false;
        }
        return super.attributesEquals(compare, bStrict);
    }





    public void setRef(PDORef<? extends PersistableDataObject> value) {
        // The immutability check runs before anything is compared or assigned; the lambda is the
        // only path that writes m_ref here.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REF, m_ref, value, v -> m_ref = v);
    }

    public PDORef<? extends PersistableDataObject> getRef() {
        return m_ref;
    }

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

        // Written before the inherited fields, so the reference precedes them in the output.
        if (m_ref != null) serializer.serializeValue(PROPERTY_REF, m_ref);

        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is emitted before any field, ahead of serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.jobs.TicketResolutionStatus");
        serializeToNFON(serializer);
    }

}
