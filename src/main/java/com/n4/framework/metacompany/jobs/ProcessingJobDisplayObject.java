/*
 * Holds a processing job's display values (job status, processing result status and a description)
 * and moves them to and from NFON. The map constructor lets the parent see the map first, then
 * takes out the three keys it knows. serializeToNFON writes only the fields that are not null,
 * ahead of the parent's fields, and toNFON puts a type tag before all of them.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

/**
 * Display data of a processing job: status, processing result status and description.
 */
public class ProcessingJobDisplayObject extends com.n4.framework.model.DisplayObject {

	private static final long serialVersionUID = 201702231549533743L;

	@NFON_READ
	private com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.JobStatusType> m_status;

	@NFON_READ
	private com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.ProcessingResultStatusType> m_processingResultStatus;

	@NFON_READ
	private java.lang.String m_description;

	/**
	 * Default Constructor
	 */
	public ProcessingJobDisplayObject() {
		super();
	}

	/**
	 * Constructor for NFON de-serialization
	 */
	public ProcessingJobDisplayObject(java.util.Map<String, Object> map) {
		super(map);

		// An empty map leaves all three fields null, and returning early skips three lookups that
		// would find nothing.
		if (map.isEmpty()) {
			return;
		}
		{
			// remove, not get, so the caller's map is changed: each key read here is taken out of
			// it. A missing key or a null value leaves the field null.
			Object valueObject = map.remove("status");
			if (valueObject != null) {
				// Only the raw Status type is checked at runtime, so a value of another class
				// fails here with ClassCastException, but a Status of a different status type gets
				// through.
				m_status = (com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.JobStatusType>) valueObject;
			}
		}
		{
			Object valueObject = map.remove("processingResultStatus");
			if (valueObject != null) {
				m_processingResultStatus = (com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.ProcessingResultStatusType>) valueObject;
			}
		}
		{
			Object valueObject = map.remove("description");
			if (valueObject != null) {
				m_description = (java.lang.String) valueObject;
			}
		}
	}

	/**
	 * Setter.
	 */
	public void setStatus(com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.JobStatusType> status) {
		m_status = status;
	}

	/**
	 * Getter.
	 */
	public com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.JobStatusType> getStatus() {
		return m_status;
	}

	/**
	 * Setter.
	 */
	public void setProcessingResultStatus(com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.ProcessingResultStatusType> processingResultStatus) {
		m_processingResultStatus = processingResultStatus;
	}

	/**
	 * Getter.
	 */
	public com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.ProcessingResultStatusType> getProcessingResultStatus() {
		return m_processingResultStatus;
	}

	/**
	 * Setter.
	 */
	public void setDescription(java.lang.String description) {
		m_description = description;
	}

	/**
	 * Getter.
	 */
	public java.lang.String getDescription() {
		return m_description;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI visitor) throws IOException {
		// Null fields are left out rather than written as null, so a round trip through the map
		// constructor leaves them null again.
		if (m_status != null) {
			visitor.serializeValue("status", m_status);
		}
		if (m_processingResultStatus != null) {
			visitor.serializeValue("processingResultStatus", m_processingResultStatus);
		}
		if (m_description != null) {
			visitor.serializeValue("description", m_description);
		}
		// Parent fields come after this class's three.
		super.serializeToNFON(visitor);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI visitor) throws IOException {
		// The "@type" value names this class, so it differs from the tag written by
		// ProcessingJobDisplayInfo.
		visitor.serializeValue("@type", "n4.metacompany.jobs.ProcessingJobDisplayObject");
		serializeToNFON(visitor);
	}

}
