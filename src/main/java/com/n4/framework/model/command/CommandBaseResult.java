/*
 * Holds the sync metadata a command result can carry: a change set plus a revision and a minor
 * revision number. A result can be built empty, from a decoded property map, or as a copy of
 * another result. The three clone methods all go through _createClone. toNFON writes a type tag
 * and then each non-null field, under the same keys the map constructor reads.
 */
package com.n4.framework.model.command;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * A command might provide a result, which base attributes are defined by {@link CommandBaseResult}
 * 
 * 
 * <p><em>Only internal use.</em>
 * 
 */
public class CommandBaseResult implements N4Cloneable, SupportsNFON, Serializable {
	/**
	 * The map constructor reads these key names and serializeToNFON writes them, which keeps
	 * decoding and encoding in step.
	 */
	final static protected String PROPERTY_SYNCCHANGES = "syncChanges";
	final static protected String PROPERTY_SYNCMINORREVISION = "syncMinorRevision";
	final static protected String PROPERTY_SYNCREVISION = "syncRevision";

	private static final long serialVersionUID = 20170405132224438L;

	@NFON_READ private ChangeSet m_syncChanges;
	@NFON_READ private Long m_syncMinorRevision;
	@NFON_READ private Long m_syncRevision;
	
	public CommandBaseResult() {}

	/**
	 * The change set is copied through N4Object.cloneCopy according to copyMode, while the two
	 * Long revisions are immutable and are shared as they are.
	 */
	protected CommandBaseResult(CommandBaseResult original, int copyMode) {
		m_syncChanges = N4Object.cloneCopy(original.m_syncChanges, copyMode);
		m_syncMinorRevision = original.m_syncMinorRevision;
		m_syncRevision = original.m_syncRevision;
	}

	/**
	 * Each known key is removed from the caller's map, so any other keys are left behind in it. A
	 * missing or null value leaves its field null, and a value of the wrong type throws
	 * ClassCastException.
	 */
	public CommandBaseResult(final Map<String, Object> content) {
		final int size = content.size();
		// An empty map returns at once, while a null map throws NullPointerException at size().
		if (size == 0) return;

		Object o;
		o = content.remove(PROPERTY_SYNCCHANGES);
		if (o != null) {
			m_syncChanges = (ChangeSet)o;
		}
		o = content.remove(PROPERTY_SYNCMINORREVISION);
		if (o != null) {
			m_syncMinorRevision = (Long)o;
		}
		o = content.remove(PROPERTY_SYNCREVISION);
		if (o != null) {
			m_syncRevision = (Long)o;
		}
	}

	public void setSyncChanges(ChangeSet syncChanges) {
		m_syncChanges = syncChanges;
	}

	public ChangeSet getSyncChanges() {
		return m_syncChanges;
	}

	public void setSyncMinorRevision(Long syncMinorRevision) {
		m_syncMinorRevision = syncMinorRevision;
	}

	public Long getSyncMinorRevision() {
		return m_syncMinorRevision;
	}

	public void setSyncRevision(Long syncRevision) {
		m_syncRevision = syncRevision;
	}

	public Long getSyncRevision() {
		return m_syncRevision;
	}
	/**
	 * The unchecked cast lets the caller assign the clone to any type, and a wrong target type
	 * fails with ClassCastException at the caller.
	 */
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T)(_createClone(CLONECOPYFLAGS_ISMUTABLECLONE));
	}
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T)(_createClone(CLONECOPYFLAGS_ISCOPY));
	}
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T)(_createClone(CLONECOPYFLAGS_ISCLONE));
	}
	/**
	 * A subclass that does not override this gets a plain CommandBaseResult from all three clone
	 * methods.
	 */
	protected Object _createClone(int cloneMode) {
		return new CommandBaseResult(this, cloneMode);
	}
	/**
	 * Null fields are skipped rather than written, so decoding the output with the map constructor
	 * leaves them null again.
	 */
	protected void serializeToNFON(final NFONSerializerAPI encoder) throws IOException {
		ChangeSet syncChanges = m_syncChanges;
		if (syncChanges != null) {
			encoder.serializeValue(PROPERTY_SYNCCHANGES, syncChanges);
		}
		Long syncMinorRevision = m_syncMinorRevision;
		if (syncMinorRevision != null) {
			encoder.serializeValue(PROPERTY_SYNCMINORREVISION, syncMinorRevision);
		}
		Long syncRevision = m_syncRevision;
		if (syncRevision != null) {
			encoder.serializeValue(PROPERTY_SYNCREVISION, syncRevision);
		}
	}
	@Override
	public void toNFON(NFONSerializerAPI encoder) throws IOException {
		encoder.serializeValue("@type", "n4.model.command.CommandBaseResult");
		serializeToNFON(encoder);
	}
}
