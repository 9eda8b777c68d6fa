/*
 * Display info for an ApplicationSubscription that carries the organization ID. The ID is read
 * from an initial-value map or set directly. It is written to NFON after the @type tag and before
 * the superclass data.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ApplicationSubscriptionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 202005071334227113L;

	@NFON_READ
	private String m_organizationID;

	public ApplicationSubscriptionDisplayInfo() {
		super();
	}

	/**
	 * The organization ID key is removed from the caller's map once read. An empty map returns
	 * right after the superclass constructor.
	 */
	public ApplicationSubscriptionDisplayInfo(Map<String, Object> initialValues) {

		super(initialValues);

		if (initialValues.isEmpty())
			return;

		Object value;

		value = initialValues.remove(ApplicationSubscription.PROPERTY_ORGANIZATIONID);
		if (value != null) {
			this.m_organizationID = (String) value;
		}

	}

	/**
	 * Assigns the field directly, with no immutability or change check, unlike the setter on
	 * ApplicationSubscription.
	 */
	public void setOrganizationID(String organizationID) {
		this.m_organizationID = organizationID;
	}

	public String getOrganizationID() {
		return this.m_organizationID;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

		if (this.m_organizationID != null) {
			api.serializeValue(ApplicationSubscription.PROPERTY_ORGANIZATIONID, m_organizationID);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

		api.serializeValue("@type", "n4.graph.applications.ApplicationSubscriptionDisplayInfo");
		serializeToNFON(api);
	}
	
}
