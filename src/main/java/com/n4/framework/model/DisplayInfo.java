package com.n4.framework.model;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

/**
 * Immutable display information of a referenced object.
 */
public abstract class DisplayInfo extends ImmutableDataObject {

	private static final long serialVersionUID = 1402104372114602496L;

	@NFON_READ
	private long m_revision;

	@NFON_READ
	private long m_minorRevision;

	@NFON_READ
	private String m_creatorApplication;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private DORef<?> m_identityImage;

	@NFON_READ
	private Long m_previewHint;

	/**
	 * Creates an empty DisplayInfo object.
	 */
	protected DisplayInfo() {
		super();
	}

	/**
	 * Each known key is removed as it is read, leaving only unhandled keys in the map. Missing
	 * keys keep their defaults: 0 for revisions, null otherwise. A value of another type, such as
	 * an Integer revision, throws ClassCastException.
	 */
	protected DisplayInfo(final Map<String, Object> nfon) {
		
		Object tmp = nfon.remove("revision");
		if (null != tmp) {
			this.m_revision = (Long) tmp;
		}

		tmp = nfon.remove("minorRevision");
		if (null != tmp) {
			this.m_minorRevision = (Long) tmp;
		}

		tmp = nfon.remove("creatorApplication");
		if (null != tmp) {
			m_creatorApplication = (String) tmp;
		}

		tmp = nfon.remove("name");
		if (null != tmp) {
			this.m_name = (String) tmp;
		}

		tmp = nfon.remove("identityImage");
		if (null != tmp) {
			this.m_identityImage = (DORef<?>) tmp;
		}

		tmp = nfon.remove("previewHint");
		if (null != tmp) {
			this.m_previewHint = (Long) tmp;
		}
	}

	/**
	 * Sets up revision, minor revision and creator application of a DisplayInfo.
	 * @param revision
	 * @param minorRevision
	 * @param creatorApplication
	 */
	void setupDisplayInfo(long revision, long minorRevision,String creatorApplication) {
		this.m_revision = revision;
		this.m_minorRevision = minorRevision;
		this.m_creatorApplication = creatorApplication;
	}
	
	/**
	 * getRevision for ReferenceableDataObject.
	 */
	public long getRevision() {
		return m_revision;
	}

	/**
	 * getMinorRevision for ReferenceableDataObject.
	 */
	public long getMinorRevision() {
		return m_minorRevision;
	}

	/**
	 * getCreatorApplication for ReferenceableDataObject.
	 */
	public String getCreatorApplication() {
		return m_creatorApplication;
	}

	/**
	 * getName for ReferenceableDataObject.
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * getIdentityImage for ReferenceableDataObject.
	 */
	public DORef<?> getIdentityImage() {
		return m_identityImage;
	}

	/**
	 * getPreviewHint for ReferenceableDataObject.
	 */
	public Long getPreviewHint() {
		return m_previewHint;
	}

	/**
	 * Loose equality is identity or {@link #equals(Object)}.
	 */
	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		return this.equals(other);
	}

	/**
	 * Strict equality is identity or {@link #equals(Object)}.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		return this.equals(other);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Keys match those read by the map constructor; null fields are passed on as null.
		api.serializeValue("revision", m_revision);
		api.serializeValue("minorRevision", m_minorRevision);
		api.serializeValue("creatorApplication", m_creatorApplication);
		api.serializeValue("name", m_name);
		api.serializeValue("identityImage", m_identityImage);
		api.serializeValue("previewHint", m_previewHint);
	}

	@Override
	protected N4Object _createClone(int cloneType) {
		// immutable, so the instance itself serves as clone
		return this;
	}

}
