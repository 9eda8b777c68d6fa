/*
 * Holds the change set that takes an object from a base revision and minor revision to a target
 * revision and minor revision, and writes it out as NFON. It can be built empty and filled by
 * setters, built from a property map keyed by the PROPERTY_ constants, or cloned. Any field may be
 * null, and null fields are left out of the serialized form.
 */
package com.n4.framework.model.versioning;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class VersionDelta implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132224599L;

	/**
	 * Property names shared by the map constructor and serializeToNFON.
	 */
	protected static final String PROPERTY_BASEMINORREVISION = "baseMinorRevision";
	protected static final String PROPERTY_BASEREVISION = "baseRevision";
	protected static final String PROPERTY_DELTA = "delta";
	protected static final String PROPERTY_TARGETMINORREVISION = "targetMinorRevision";
	protected static final String PROPERTY_TARGETREVISION = "targetRevision";

	@NFON_READ
	private Long m_baseMinorRevision;
	@NFON_READ
	private Long m_baseRevision;
	@NFON_READ
	private ChangeSet m_delta;
	@NFON_READ
	private Long m_targetMinorRevision;
	@NFON_READ
	private Long m_targetRevision;

	public VersionDelta() {
		super();
	}

	/**
	 * The revision numbers are immutable Longs and are shared; only the change set goes through
	 * cloneCopy with the given mode.
	 */
	protected VersionDelta(VersionDelta source, int mode) {
		m_baseMinorRevision   = source.m_baseMinorRevision;
		m_baseRevision        = source.m_baseRevision;
		m_delta               = N4Object.cloneCopy(source.m_delta, mode);
		m_targetMinorRevision = source.m_targetMinorRevision;
		m_targetRevision      = source.m_targetRevision;
	}

	/**
	 * Removes each recognised key from the caller's map, so any entries left afterwards are ones
	 * this class does not know. Each value must already have the exact type; a revision given as
	 * an Integer, for example, throws ClassCastException. A null or absent value leaves the field
	 * null.
	 */
	public VersionDelta(Map<String, Object> constructorValues) {
		super();

		// An empty map gives the same all-null object as the no-argument constructor.
		if (constructorValues.isEmpty()) {
			return;
		}
		Object value;

		value = constructorValues.remove(PROPERTY_BASEMINORREVISION);
		if (value != null) {
			m_baseMinorRevision = (Long) value;
		}
		value = constructorValues.remove(PROPERTY_BASEREVISION);
		if (value != null) {
			m_baseRevision = (Long) value;
		}
		value = constructorValues.remove(PROPERTY_DELTA);
		if (value != null) {
			m_delta = (ChangeSet) value;
		}
		value = constructorValues.remove(PROPERTY_TARGETMINORREVISION);
		if (value != null) {
			m_targetMinorRevision = (Long) value;
		}
		value = constructorValues.remove(PROPERTY_TARGETREVISION);
		if (value != null) {
			m_targetRevision = (Long) value;
		}
	}

	public void setBaseMinorRevision(Long baseMinorRevision) {
		m_baseMinorRevision = baseMinorRevision;
	}

	public Long getBaseMinorRevision() {
		return m_baseMinorRevision;
	}

	public void setBaseRevision(Long baseRevision) {
		m_baseRevision = baseRevision;
	}

	public Long getBaseRevision() {
		return m_baseRevision;
	}

	public void setDelta(ChangeSet delta) {
		m_delta = delta;
	}

	public ChangeSet getDelta() {
		return m_delta;
	}

	public void setTargetMinorRevision(Long targetMinorRevision) {
		m_targetMinorRevision = targetMinorRevision;
	}

	public Long getTargetMinorRevision() {
		return m_targetMinorRevision;
	}

	public void setTargetRevision(Long targetRevision) {
		m_targetRevision = targetRevision;
	}

	public Long getTargetRevision() {
		return m_targetRevision;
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

	/**
	 * All three clone methods go through here, so a subclass that overrides it gets clones of its
	 * own type.
	 */
	protected Object _createClone(int mode) {
		return new VersionDelta(this, mode);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written before any property.
		api.serializeValue("@type", "n4.model.versioning.VersionDelta");

		serializeToNFON(api);
	}

	/**
	 * Each field is read once into a local and written only when it is non-null, always in the
	 * same order. Subclasses can call this to write these base properties alongside their own.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		Long m_baseMinorRevision = this.m_baseMinorRevision;
		if (m_baseMinorRevision != null) {
			api.serializeValue(PROPERTY_BASEMINORREVISION, m_baseMinorRevision);
		}

		Long m_baseRevision = this.m_baseRevision;
		if (m_baseRevision != null) {
			api.serializeValue(PROPERTY_BASEREVISION, m_baseRevision);
		}

		ChangeSet m_delta = this.m_delta;
		if (m_delta != null) {
			api.serializeValue(PROPERTY_DELTA, m_delta);
		}

		Long m_targetMinorRevision = this.m_targetMinorRevision;
		if (m_targetMinorRevision != null) {
			api.serializeValue(PROPERTY_TARGETMINORREVISION, m_targetMinorRevision);
		}

		Long m_targetRevision = this.m_targetRevision;
		if (m_targetRevision != null) {
			api.serializeValue(PROPERTY_TARGETREVISION, m_targetRevision);
		}
	}
}
