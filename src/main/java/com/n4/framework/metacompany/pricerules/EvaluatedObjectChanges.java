/*
 * Holds a change set paired with a reference to a persistable object, and can be built from
 * arguments, from a property map or as a clone, and written out as NFON. The map constructor and
 * serializeToNFON use the same key constants, so a value written under a key is read back from it.
 * Null fields are left out when writing and stay null when read. Cloning goes through _createClone
 * into the copy constructor with one of three modes.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class EvaluatedObjectChanges implements N4Cloneable, SupportsNFON, Serializable
{
	/**
	 * Keys shared by the map constructor and serializeToNFON; renaming one breaks reading back
	 * what was written under it.
	 */
	protected static final String PROPERTY_CHANGES = "changes";
	protected static final String PROPERTY_REF = "ref";
	
	private static final long serialVersionUID = 20170405132224041L;
	
	@NFON_READ
	private ChangeSet m_changes;
	
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_ref;
	
	public EvaluatedObjectChanges()
	{
	}
	
	public EvaluatedObjectChanges(ChangeSet changes, PDORef<? extends PersistableDataObject> ref)
	{
		
		if(changes != null)
		{
			m_changes = changes;
		}
		if(ref != null)
		{
			m_ref = ref;
		}
		
	}
	
	protected EvaluatedObjectChanges(EvaluatedObjectChanges source, int cloneMode)
	{
		
		// The change set goes through cloneCopy with the caller's mode, while the ref is assigned
		// directly, so the clone and the source hold the same PDORef object.
		m_changes = N4Object.<ChangeSet>cloneCopy(source.m_changes, cloneMode);
		m_ref = source.m_ref;
		
	}
	
	public EvaluatedObjectChanges(Map<String, Object> values)
	{
	
		if( values.isEmpty() )
			return;
		
		// remove, not get, takes each key out of the caller's map, so entries left afterwards are
		// those this constructor did not read; a value of another type fails the cast with
		// ClassCastException.
		Object _changesValue = values.remove(PROPERTY_CHANGES);
		
		if( _changesValue != null )
		{
			m_changes = (ChangeSet) _changesValue;
		}
		
		Object _refValue = values.remove(PROPERTY_REF);
		
		if( _refValue != null )
		{
			m_ref = (PDORef<? extends PersistableDataObject>) _refValue;
		}
		
	}
	
	public void setChanges(ChangeSet value)
	{
		
		m_changes = value;
		
	}
	
	public ChangeSet getChanges()
	{
		
		return m_changes;
		
	}
	
	public void setRef(PDORef<? extends PersistableDataObject> value)
	{
		
		m_ref = value;
		
	}
	
	public PDORef<? extends PersistableDataObject> getRef()
	{
		
		return m_ref;
		
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T createMutableClone()
	{
		
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T copyObject()
	{
		
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T cloneObject()
	{
		
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}
	
	protected Object _createClone(int cloneMode)
	{
		
		return new EvaluatedObjectChanges(this, cloneMode);
	}
	
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		
		if( m_changes != null )
		{
			api.serializeValue(PROPERTY_CHANGES, m_changes);
		}
		
		if( m_ref != null )
		{
			api.serializeValue(PROPERTY_REF, m_ref);
		}
		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		
		api.serializeValue("@type", "n4.metacompany.pricerules.EvaluatedObjectChanges");
		
		serializeToNFON(api);
		
	}
	
}
