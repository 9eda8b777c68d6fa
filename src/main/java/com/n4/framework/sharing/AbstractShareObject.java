/*
 * Abstract persistable base recording a share: a reference to a companion object, the contact who
 * shared, and when. It can be built empty, from values, as a clone copy, or from a property map;
 * the map constructor removes the three keys it uses. Setters call checkImmutable and then
 * checkAndSetChangedValue under the property-name constants. Equality goes through
 * attributesEquals, which chains to the superclass. NFON serialization writes only non-null
 * fields, then defers to the superclass.
 */
package com.n4.framework.sharing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("serial")
public abstract class AbstractShareObject extends PersistableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20181025110850571L;
	/**
	 * These names are the keys used by checkProperty, checkAndSetChangedValue, the map constructor
	 * and NFON serialization, so changing one changes all four paths.
	 */
	protected static final String PROPERTY_COMPANIONOF = "companionOf";
	protected static final String PROPERTY_SHAREDBY = "sharedBy";
	protected static final String PROPERTY_SHAREDON = "sharedOn";
	
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_companionOf;
	@NFON_READ
	private ContactRef m_sharedBy;
	@NFON_READ
	private DateTime m_sharedOn;
	
	public AbstractShareObject() {
		super();
	}
	
	/**
	 * Each non-null argument goes through checkProperty with the still-null field as the old
	 * value; null arguments leave their field null.
	 */
	public AbstractShareObject(PDORef<? extends PersistableDataObject> companionOf,
			ContactRef sharedBy, DateTime sharedOn) {
		if (companionOf != null)
			m_companionOf = checkProperty(PROPERTY_COMPANIONOF,m_companionOf, companionOf);
		if (sharedBy != null)
			m_sharedBy = checkProperty(PROPERTY_SHAREDBY,m_sharedBy, sharedBy);
		if (sharedOn != null)
			m_sharedOn = checkProperty(PROPERTY_SHAREDON,m_sharedOn, sharedOn);
	}
	
	/**
	 * companionOf is assigned by reference, so the copy shares the same PDORef, while sharedBy and
	 * sharedOn are copied through cloneCopy with cloneMode and checked with a null old value.
	 */
	protected AbstractShareObject(AbstractShareObject origin, int cloneMode)
	{
		super(origin, cloneMode);
		m_companionOf = origin.m_companionOf;
		m_sharedBy = checkProperty(PROPERTY_SHAREDBY, null, N4Object.cloneCopy(origin.m_sharedBy, cloneMode));	
		m_sharedOn = checkProperty(PROPERTY_SHAREDON, null, N4Object.cloneCopy(origin.m_sharedOn, cloneMode));
	}
	
	/**
	 * An empty map returns right after the superclass constructor; otherwise each key used is
	 * removed, so entries left in the map are those this class did not consume.
	 */
	public AbstractShareObject(Map<String, Object> propertiesCopy) {
		super(propertiesCopy);
		if (propertiesCopy.isEmpty())
			return;
		// The casts fail with ClassCastException if a map value has the wrong type; the PDORef
		// cast checks only the raw type.
		PDORef<? extends PersistableDataObject> companionOf = (PDORef<? extends PersistableDataObject>) propertiesCopy.remove(PROPERTY_COMPANIONOF);
		if (companionOf != null)
			m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null, companionOf);
		ContactRef sharedBy = (ContactRef) propertiesCopy.remove(PROPERTY_SHAREDBY);
		if (sharedBy != null)
			m_sharedBy = checkProperty(PROPERTY_SHAREDBY, null, sharedBy);
		DateTime sharedOn = (DateTime) propertiesCopy.remove(PROPERTY_SHAREDON);
		if (sharedOn != null)
			m_sharedOn = checkProperty(PROPERTY_SHAREDON, null, sharedOn);
	}
	/**
	 * The same instance is equal; null or a non-AbstractShareObject is not equal; anything else is
	 * compared strictly field by field.
	 */
	@Override
	public boolean strictEquals(Object info)
	{
		if (this == info)
			return true;
		if (info == null || !(info instanceof AbstractShareObject))
			return false;
		return attributesEquals((AbstractShareObject) info, true);
	}
	
	/**
	 * The first field mismatch returns false before the superclass attributes are checked; strict
	 * selects CompareHelper's strict or loose comparison.
	 */
	protected boolean attributesEquals(
			AbstractShareObject info,
			boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_companionOf, info.m_companionOf, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_sharedBy, info.m_sharedBy, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_sharedOn, info.m_sharedOn, strict))
			return false;
		return super.attributesEquals(info,strict);
	}
	

	public void setCompanionOf(PDORef<? extends PersistableDataObject> companionOf) {
		// The immutability check runs before any assignment.
		checkImmutable();
		
		 // The field changes only through the lambda handed to checkAndSetChangedValue, never by a
		 // direct assignment here.
		 checkAndSetChangedValue(
				PROPERTY_COMPANIONOF /* name of property */, 
				 m_companionOf /* old value */, 
				 companionOf /* new value */, 
				 value -> m_companionOf = value /* helper that does the real assignment */
				 );
		}
	
	public PDORef<? extends PersistableDataObject> getCompanionOf() {
		return m_companionOf;
	}

	public void setSharedBy(ContactRef sharedBy) {
		checkImmutable();
		
		 checkAndSetChangedValue(
				PROPERTY_SHAREDBY /* name of property */, 
				m_sharedBy /* old value */, 
				sharedBy /* new value */, 
				 value -> m_sharedBy = value /* helper that does the real assignment */
				 );
		}
	
	public ContactRef getSharedBy() {
		return m_sharedBy;
	}

	public void setSharedOn(DateTime sharedOn) {
		checkImmutable();
		
		 checkAndSetChangedValue(
				PROPERTY_SHAREDON /* name of property */, 
				 m_sharedOn /* old value */, 
				 sharedOn /* new value */, 
				 value -> m_sharedOn = value /* helper that does the real assignment */
				 );
		}
	
	public DateTime getSharedOn() {
		return m_sharedOn;
	}
	
	/**
	 * Only sharedBy and sharedOn are passed to checkForObserving; companionOf is not, and the
	 * superclass is notified last.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_SHAREDBY, m_sharedBy);
		checkForObserving(observing, PROPERTY_SHAREDON, m_sharedOn);
		super.observingChanged(observing);
	}
	

	/**
	 * Null fields are skipped, so absent properties do not appear in the output, and this class's
	 * fields are written before the superclass's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
		if (m_companionOf != null)
			ser.serializeValue(PROPERTY_COMPANIONOF, m_companionOf);
		if (m_sharedBy != null)
			ser.serializeValue(PROPERTY_SHAREDBY, m_sharedBy);
		if (m_sharedOn != null) 
			ser.serializeValue(PROPERTY_SHAREDON, m_sharedOn);
		super.serializeToNFON(ser);
	}
	

	/**
	 * Returns null at this abstract level.
	 */
	@Override
	protected String getTypeShortName() {
		return null;
	}
	

}
