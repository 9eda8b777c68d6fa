package com.n4.framework.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.MongoID;
import com.n4.framework.util.N4ObjectOutputStream;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public abstract class ReferenceableDataObject extends MutableDataObject implements Identifiable, CommandReceiver
{

	private static final long serialVersionUID = -3856789223584820507L;

	/**
	 * Protected constructor called by sub-classes
	 */
	protected ReferenceableDataObject()
	{

		// Assign the id to a new mongo identifier
		m_id = MongoID.create();
	}

	/**
	 * Protected constructor called by sub-classes
	 */
	protected ReferenceableDataObject(final ReferenceableDataObject object, final int flags)
	{
		// Without copy flag 2, the clone keeps the source id, so both objects answer getID() with
		// the same value.
		super(object, flags);
		
			// Flag 2 (copy) gives the new object its own id
			if ((flags & 2) == 0)
			{
				m_id = object.m_id;
			}
			else
			{
				m_id = MongoID.create();
			}
	}

	/**
	 * Constructor needed to support deserialisation from NFON.
	 */
	protected ReferenceableDataObject(Map<String, Object> properties)
	{
		// NFON: this is needed for deserialisation from NFON
		Object idObj = properties.remove("id");
		// A supplied id still goes through checkProperty, so subclass checks apply to it. The
		// entry has already been removed from the map, so later constructors do not see it again.
		if (idObj != null)
			m_id = checkProperty("id", null, (String) idObj);
		else
			m_id = MongoID.create();
	}

	/*
	 * Identification information...
	 */

	@Override
	public String getID()
	{
		return m_id;
	}
	
	public boolean isMutableClonedObject()
	{
		return m_isMutableClonedObject;
	}

	/**
	 * Only readObject sets this. Every constructor shown leaves it false.
	 */
	private boolean m_isMutableClonedObject;

	@NFON_READ
	@IgnoreFor(6)
	private String m_id;

	/*
	 * Serialization interface implementation...
	 */
	private void writeObject( ObjectOutputStream out) throws IOException, ClassNotFoundException
	{
		// Local copies are written, so the stream flags change only what is serialised and never
		// this object.
		boolean isMutable = m_isMutableClonedObject;
		String id = m_id;
		if(out instanceof N4ObjectOutputStream)
		{
			// Stream flag 2 marks the written object as a mutable clone, flag 4 gives it a new id
			N4ObjectOutputStream serializer = (N4ObjectOutputStream)out;
			if((serializer.getFlags() & 2) != 0)
				isMutable = true;
			if((serializer.getFlags() & 4)!= 0)
				id = MongoID.create();
		}
		
		// Write identification values
		out.writeBoolean(isMutable);
		// The boolean must come first and the id second, matching the read order in readObject.
		out.writeObject(id);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{

		// Read identification values
		m_isMutableClonedObject = in.readBoolean();
		m_id = (String) in.readObject();
	}

	@Override
	protected <T> T checkProperty(String name, T currentValue, T testValue)
	{
		boolean bForCompanionRef = "companionRef".equals(name);
		// The old companion is deregistered before the value changes and the new one is registered
		// after. A value on either side that is not a PDORef is skipped.
		if (bForCompanionRef && (currentValue instanceof PDORef<?>))
			PersistenceCoordinator.deregisterCompanionOf(this, (PDORef<?>) currentValue);

		T newValue = super.checkProperty(name, currentValue, testValue);

		if (bForCompanionRef && (newValue instanceof PDORef<?>))
			PersistenceCoordinator.registerCompanionOf(this, (PDORef<?>) newValue);

		return newValue;
	}

	/**
	 * Compares the id, the type short name and the inherited attributes of
	 * this object with those of the supplied one.
	 * 
	 * @param that The DataObject instance to be compared
	 * @param strict Passed on to the inherited attribute comparison
	 */
	protected boolean attributesEquals(final ReferenceableDataObject that, 
			final boolean strict)
	{
		// This calls equals on this object's id, so that id must not be null; the other object's
		// id may be null.
		return 	m_id.equals(that.m_id) && 
				StringHelper.equals(getTypeShortName(), that.getTypeShortName()) &&
				super.attributesEquals(that, strict);		
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		// The id is written ahead of the inherited values.
		nfon.serializeValue("id", m_id);
		super.serializeToNFON(nfon);
	}
		
	public abstract DORef<? extends ReferenceableDataObject> getDOReference(boolean isPersistentReference);
	
	protected abstract String getTypeShortName();

}
