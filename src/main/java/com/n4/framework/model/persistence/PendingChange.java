package com.n4.framework.model.persistence;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.metacompany.rsvp.PendingRSVPExecution;
import com.n4.framework.metacompany.rsvp.RSVP;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * {@code PendingChange} is a {@link PersistableDataObject data-object} that
 * describes any changes on objects in a workspace that need to be synchronized
 * with the data-storage realm.
 * 
 */
public class PendingChange extends IdentifiableDataObject implements SupportsNFON
{
	/**
	 * Key names used by the map constructor, checkProperty, observing and serialization alike, so
	 * renaming one changes the stored form.
	 */
	protected static final String							PROPERTY_ACTIVITY		= "activity";
	protected static final String							PROPERTY_CHANGES		= "changes";
	protected static final String							PROPERTY_EXECUTIONS		= "executions";
	
	private static final long								serialVersionUID		= 201706221755243613L;
	
	@NFON_READ
	private final DataList<Change>							m_changes;
	@NFON_READ
	private final DataList<IDORef<RSVP, PendingRSVPExecution>>	m_executions;
	@NFON_READ
	private ActivitySnapshot									m_activity;
	
	
	/**
	 * Constructs a new {@code PendingChange} instance.
	 */
	public PendingChange()
	{
		_setupPropertyDefaults();
		
		this.m_changes = new DataList<Change>();
		this.m_executions = new DataList<IDORef<RSVP, PendingRSVPExecution>>();
	}
	
	
	/**
	 * Copies every property at the same copyDepth and passes it through checkProperty with no
	 * previous value.
	 */
	protected PendingChange(PendingChange src, int copyDepth)
	{
		super(src, copyDepth);
		
		m_activity = checkProperty(PROPERTY_ACTIVITY, null, N4Object.cloneCopy(src.m_activity, copyDepth));
		m_changes = checkProperty(PROPERTY_CHANGES, null, N4Object.cloneCopy(src.m_changes, copyDepth));
		m_executions = checkProperty(PROPERTY_EXECUTIONS, null, N4Object.cloneCopy(src.m_executions, copyDepth));
	}
	
	
	/**
	 * Returns a cloned instance of this {@code PendingChange}.
	 */
	@Override
	protected N4Object _createClone(int copyDepth)
	{
		return new PendingChange(this, copyDepth);
	}
	
	
	/**
	 * Reads its properties by removing their keys, so the caller's map loses those entries.
	 */
	public PendingChange(Map<String, Object> values)
	{
		super(values);
		
		// If no values have been provided then ensure remaining attributes are setup
		if (values.isEmpty())
		{
			_setupPropertyDefaults();
			
			m_changes = new DataList<Change>();
			m_executions = new DataList<IDORef<RSVP, PendingRSVPExecution>>();
			
			return;
		}
		
		Object value;
		
		value = values.remove(PROPERTY_ACTIVITY);
		// Activity stays null when the key is missing or maps to null.
		if (value != null)
			m_activity = checkProperty(PROPERTY_ACTIVITY, null, (ActivitySnapshot) value);
		
		value = values.remove(PROPERTY_CHANGES);
		// The lists are never null after construction; a missing or null entry becomes an empty
		// list.
		if (value != null)
			m_changes = checkProperty(PROPERTY_CHANGES, null, (DataList<Change>) value);
		else
			m_changes = new DataList<Change>();
		
		value = values.remove(PROPERTY_EXECUTIONS);
		if (value != null)
			m_executions = checkProperty(PROPERTY_EXECUTIONS, null, (DataList<IDORef<RSVP, PendingRSVPExecution>>) value);
		else
			m_executions = new DataList<IDORef<RSVP, PendingRSVPExecution>>();
	}
	
	
	@Override
	public boolean strictEquals(Object anotherObject)
	{
		if (this == anotherObject)
			return true;
		
		// Subclasses pass this check, and only the fields are compared after it.
		if (anotherObject == null || !(anotherObject instanceof PendingChange))
			return false;
		
		return attributesEquals((PendingChange) anotherObject, true);
	}
	
	
	/**
	 * Compares this class's fields first, then hands the rest to the superclass with the same
	 * strictness.
	 */
	protected boolean attributesEquals(PendingChange another, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_activity, another.m_activity, strict))
			return false;
		
		if (!CompareHelper.strictOrLooseEquals(m_changes, another.m_changes, strict))
			return false;
		
		if (!CompareHelper.strictOrLooseEquals(m_executions, another.m_executions, strict))
			return false;
		
		// Check also IdentifiableDataObject attributes
		return super.attributesEquals(another, strict);
	}
	
	
	public void setActivity(ActivitySnapshot value)
	{
		// Runs before the assignment, so an immutable instance is rejected with its value
		// unchanged.
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_ACTIVITY, m_activity, value, v -> m_activity = v);
	}
	
	
	public ActivitySnapshot getActivity()
	{
		return m_activity;
	}
	
	
	/**
	 * Returns the live list, not a copy; callers edit the changes through it.
	 */
	public DataList<Change> getChanges()
	{
		return m_changes;
	}
	
	
	public DataList<IDORef<RSVP, PendingRSVPExecution>> getExecutions()
	{
		return m_executions;
	}
	
	
	/**
	 * Called to indicate that the instance is being observed or no longer
	 * observed.
	 * 
	 * @param observing
	 *            Whether the instance is being observed or no longer observed.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		// Every child property follows the observing state before the superclass is told.
		checkForObserving(observing, PROPERTY_ACTIVITY, m_activity);
		checkForObserving(observing, PROPERTY_CHANGES, m_changes);
		checkForObserving(observing, PROPERTY_EXECUTIONS, m_executions);
		
		super.observingChanged(observing);
	}
	
	
	@Override
	public IDORef<? extends PersistableDataObject, PendingChange> getDOReference(boolean reduced)
	{
		return _getDOReference(PendingChangeDORef.class, reduced);
	}
	
	
	public PendingChangeDORef getPendingChangeDOReference(boolean reduced)
	{
		// The cast holds only because the same reference class is requested as in getDOReference.
		return (PendingChangeDORef) _getDOReference(PendingChangeDORef.class, reduced);
	}
	
	
	/**
	 * Serializes this instance to the supplied {@code NFONSerializerAPI}.
	 *
	 * @param serializer
	 *            The {@code NFONSerializerAPI} to use for serialization.
	 * @throws IOException
	 *             from invoked {@code serializeValue(...)} calls.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Activity is left out when null; the lists are always written since they are never null.
		if (m_activity != null)
			serializer.serializeValue(PROPERTY_ACTIVITY, m_activity);
		serializer.serializeValue(PROPERTY_CHANGES, m_changes);
		serializer.serializeValue(PROPERTY_EXECUTIONS, m_executions);
		
		super.serializeToNFON(serializer);
	}
	
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag goes out ahead of all properties.
		serializer.serializeValue("@type", "n4.model.persistence.PendingChange");
		
		serializeToNFON(serializer);
	}
	
	
	private final void _setupPropertyDefaults()
	{
		// Do nothing
	}
	
	
	/**
	 * Returns a short-name that describes the type-instances the class
	 * instantiates.
	 * 
	 * @return A {@code String} holding a short-name that describes the
	 *         type-instances the class instantiates.
	 */
	@Override
	protected String getTypeShortName()
	{
		return "pendingchange";
	}
}
