/*
 * Pairs a ChangeSet with a reference to a predecessor object and supports both Java serialization
 * and NFON. Instances are built directly, copied from another instance, or read from an NFON
 * dictionary. The three public clone methods all route to _createClone with a different mode, and
 * _createClone calls the copy constructor. serializeToNFON writes only non-null properties, under
 * the same keys the dictionary constructor reads.
 */
package com.n4.framework.metacompany.duplicates;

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

/**
 * Provides a list of changes to be applied to either the source or target object
 * in order to eventually resolve any conflict.
 */
public class MergeChange implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132223414L;

	public MergeChange() {
		super();
	}
 
	public MergeChange(
		 ChangeSet changes
		, PDORef<? extends PersistableDataObject> predecessor) {
		super();
		// The null checks only skip the assignment; a null argument leaves the field null either
		// way.
		if(changes != null) {
			m_changes = changes;
		}
		if(predecessor != null) {
			m_predecessor = predecessor;
		}
	}
	
	protected MergeChange(MergeChange src, int cloneMode) {
		super();
		// The ChangeSet is copied according to cloneMode, while the predecessor reference is
		// shared between the source and the copy.
		m_changes = N4Object.cloneCopy(src.m_changes, cloneMode);
		m_predecessor = src.m_predecessor;
	}

	public MergeChange(Map<String,Object> nfonDict) {
		super();
		// An empty dictionary leaves both fields null.
		if(nfonDict.isEmpty()) {return;}
		
	    Object obj;
	    
		if ((obj = nfonDict.remove("changes")) != null) {
			m_changes = (ChangeSet)obj;
		}
		if ((obj = nfonDict.remove("predecessor")) != null) {
			// The cast checks only that the value is a PDORef; its generic type argument is not
			// verified at runtime.
			m_predecessor = (PDORef<? extends PersistableDataObject>)obj;
		}
	}

	public void setChanges(ChangeSet changes) {
		m_changes = changes;
	}	
	
	public ChangeSet getChanges() {
		return m_changes;
	}
	
	public void setPredecessor(PDORef<? extends PersistableDataObject> predecessor) {
		m_predecessor = predecessor;
	}	
	
	public PDORef<? extends PersistableDataObject> getPredecessor() {
		return m_predecessor;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// A subclass that overrides _createClone changes what all three clone methods return.
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
    public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}
	
	protected Object _createClone(int cloneMode) {
    	return new MergeChange(this, cloneMode);
    }

	protected static final String PROPERTY_CHANGES = "changes";
	
	protected static final String PROPERTY_PREDECESSOR = "predecessor";
   
    /**
     * Null properties are omitted rather than written as null.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		ChangeSet changes =  m_changes;
		if(changes != null) {
			serializer.serializeValue(PROPERTY_CHANGES, changes);
		}
		PDORef<? extends PersistableDataObject> predecessor = m_predecessor;
		if(predecessor != null) {
			serializer.serializeValue(PROPERTY_PREDECESSOR, predecessor);
		}
	}
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
    	// The type tag is written before the properties.
    	serializer.serializeValue("@type","n4.metacompany.duplicates.MergeChange");
    	serializeToNFON(serializer);
    }

	@NFON_READ
	private ChangeSet m_changes;

	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_predecessor;
}
