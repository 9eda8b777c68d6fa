/*
 * An immutable snapshot holding a reference, a revision pair and a name, filled either from an
 * NFON map or through setupDisplayObject. Loose equality goes through CompareHelper as DORef does,
 * strict equality falls back to equals, and cloning returns the same instance.
 */
package com.n4.framework.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class DisplayObject extends ImmutableDataObject {

	private static final long serialVersionUID = -4064272045905167126L;

	@NFON_READ
	private DORef<?> m_reference;

	@NFON_READ
	private Long m_revision;

	@NFON_READ
	private Long m_minorRevision;

	@NFON_READ
	private String m_name;

	/**
	 * Creates an empty DisplayObject.
	 */
	protected DisplayObject() {
		super();
	}

	/**
	 * Each recognized key is removed as it is read, so the caller's map afterward holds only keys
	 * this constructor did not consume; an absent key leaves its field null, and a value of the
	 * wrong type, such as an Integer revision, throws ClassCastException.
	 */
	protected DisplayObject(Map<String, Object> nfon) {
		Object tmp = nfon.remove("reference");
		if (null != tmp) {
			this.m_reference = (DORef<?>) tmp;
		}
		tmp = nfon.remove("revision");
		if (null != tmp) {
			this.m_revision = (Long) tmp;
		}
		tmp = nfon.remove("minorRevision");
		if (null != tmp) {
			this.m_minorRevision = (Long) tmp;
		}
		tmp = nfon.remove("name");
		if (null != tmp) {
			m_name = (String) tmp;
		}

	}

	/**
	 * Sets up reference and revisions of a DisplayObject.
	 * 
	 * @param revision
	 * @param minorRevision
	 * @param dr
	 */
	void setupDisplayObject(long revision, long minorRevision,DORef<?> dr) {
		this.m_reference = dr;
		this.m_revision = revision;
		this.m_minorRevision = minorRevision;
	}

	public DORef<?> getReference() {
		return m_reference;
	}

	/**
	 * The revisions are Long, so they are null when never supplied.
	 */
	public Long getRevision() {
		return m_revision;
	}

	public Long getMinorRevision() {
		return m_minorRevision;
	}

	public String getName() {
		return m_name;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("reference", m_reference);
		api.serializeValue("revision", m_revision);
		api.serializeValue("minorRevision", m_minorRevision);
		api.serializeValue("name", m_name);
	}

	@Override
	public boolean looseEquals(Object other) {
		return CompareHelper.looseEqualsDOOrRef(this,
				other);
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		return this.equals(other);
	}

	/**
	 * Every clone type returns this instance, so a clone shares state with its source, including
	 * any later setupDisplayObject call.
	 */
	@Override
	protected N4Object _createClone(int cloneType) {
		return this;
	}

}
