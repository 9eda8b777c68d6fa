/*
 * Holds display information for a processing job and writes it as NFON: toNFON puts an "@type" tag
 * naming this type first, then calls serializeToNFON, which adds no fields of its own and passes
 * straight to the parent's field serialization.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

/**
 * Display information of a processing job.
 */
public class ProcessingJobDisplayInfo extends com.n4.framework.model.DisplayInfo {

	private static final long serialVersionUID = 20170223154953374L;

	/**
	 * Constructor
	 */
	public ProcessingJobDisplayInfo() {
		super();
	}

	public ProcessingJobDisplayInfo(java.util.Map<String, Object> values) {
		super(values);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI visitor) throws IOException {
		super.serializeToNFON(visitor);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI visitor) throws IOException {
		visitor.serializeValue("@type", "n4.metacompany.jobs.ProcessingJobDisplayInfo");
		serializeToNFON(visitor);
	}

}
