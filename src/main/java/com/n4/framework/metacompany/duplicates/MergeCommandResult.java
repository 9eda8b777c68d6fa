/*
 * Holds the outcome of a merge: a ChangeSet, a list of MergeConflict and a list of MergeChange.
 * The public constructors and the NFON constructor always leave both lists non-null. The setters
 * can replace a list with null, and serializeToNFON then skips that property. Cloning, NFON
 * writing and reading follow the same pattern as the other merge types: _createClone calls the
 * copy constructor, and properties are written and read under the PROPERTY_ keys.
 */
package com.n4.framework.metacompany.duplicates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The result received when merging two objects during a command.
 * Provides both the ChangeSet received from the merge command as well
 * as a list of changes to be applied to either the source or target object
 * in order to resolve any conflict.
 */
public class MergeCommandResult implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132223415L;

	/**
	 * Allocates empty lists so that the getters return an empty list rather than null for a
	 * freshly built result.
	 */
	private final void _setupPropertyDefaults() {
		m_conflicts = new DataList<>();		
		m_objectChanges = new DataList<>();		
	}

	public MergeCommandResult() {
		super();
		_setupPropertyDefaults();
	}
 
	public MergeCommandResult(
		ChangeSet changes
		, DataList<MergeConflict> conflicts
		, DataList<MergeChange> objectChanges) {
		super();
		// The defaults must exist before pushAll runs, because pushAll is called on these lists.
		_setupPropertyDefaults();
		if(changes != null) {
			m_changes = changes;
		}
		if(conflicts != null) {
			// The elements are pushed into this result's own list rather than storing the
			// argument, so the caller's list object is not kept.
			m_conflicts.pushAll(conflicts);
		}
		if(objectChanges != null) {
			m_objectChanges.pushAll(objectChanges);
		}
	}
	
	public MergeCommandResult(
		 ChangeSet changes
		) {
		super();
		_setupPropertyDefaults();
		if(changes != null) {
			m_changes = changes;
		}
	}
	
	protected MergeCommandResult(MergeCommandResult src, int cloneMode) {
		super();
		// This constructor does not call _setupPropertyDefaults; all three fields come from
		// cloneCopy in the given mode.
		m_changes = N4Object.cloneCopy(src.m_changes, cloneMode);
		m_conflicts = N4Object.cloneCopy(src.m_conflicts, cloneMode);
		m_objectChanges = N4Object.cloneCopy(src.m_objectChanges, cloneMode);
	}

	public MergeCommandResult(Map<String,Object> nfonDict) {
		super();
		// An empty dictionary yields a null ChangeSet and two empty lists.
		if(nfonDict.isEmpty()) {_setupPropertyDefaults(); return;}
		
	    Object obj;
	    
		if ((obj = nfonDict.remove("changes")) != null) {
			m_changes = (ChangeSet)obj;
		}
		// A missing "conflicts" key gives an empty list, so a deserialized result has the same
		// shape as one built through the constructors.
		m_conflicts = ((obj = nfonDict.remove("conflicts")) != null)
		? (DataList<MergeConflict>)obj
		: new DataList<MergeConflict>();
		m_objectChanges = ((obj = nfonDict.remove("objectChanges")) != null)
		? (DataList<MergeChange>)obj
		: new DataList<MergeChange>();
	}

	public void setChanges(ChangeSet changes) {
		m_changes = changes;
	}	
	
	public ChangeSet getChanges() {
		return m_changes;
	}
	
	/**
	 * The setter accepts null, which breaks the non-null list invariant that the constructors
	 * establish.
	 */
	public void setConflicts(DataList<MergeConflict> conflicts) {
		m_conflicts = conflicts;
	}	
	
	public DataList<MergeConflict> getConflicts() {
		return m_conflicts;
	}
	
	public void setObjectChanges(DataList<MergeChange> objectChanges) {
		m_objectChanges = objectChanges;
	}	
	
	public DataList<MergeChange> getObjectChanges() {
		return m_objectChanges;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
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
    	return new MergeCommandResult(this, cloneMode);
    }

	protected static final String PROPERTY_CHANGES = "changes";
	
	protected static final String PROPERTY_CONFLICTS = "conflicts";
	
	protected static final String PROPERTY_OBJECTCHANGES = "objectChanges";
    
    /**
     * Properties are written in the order changes, conflicts, objectChanges; an empty list is
     * still written, and only null is skipped.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		ChangeSet changes =  m_changes;
		if(changes != null) {
			serializer.serializeValue(PROPERTY_CHANGES, changes);
		}
		DataList<MergeConflict> conflicts =  m_conflicts;
		if(conflicts != null) {
			serializer.serializeValue(PROPERTY_CONFLICTS, conflicts);
		}
		DataList<MergeChange> objectChanges =  m_objectChanges;
		if(objectChanges != null) {
			serializer.serializeValue(PROPERTY_OBJECTCHANGES, objectChanges);
		}
	}
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
    	// The type tag is written first so that a reader can pick this class before it reads the
    	// properties.
    	serializer.serializeValue("@type","n4.metacompany.duplicates.MergeCommandResult");
    	serializeToNFON(serializer);
    }

	@NFON_READ
	private ChangeSet m_changes;

	@NFON_READ
	private DataList<MergeConflict> m_conflicts;

	@NFON_READ
	private DataList<MergeChange> m_objectChanges;
}
