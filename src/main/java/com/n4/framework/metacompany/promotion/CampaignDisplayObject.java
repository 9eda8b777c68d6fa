package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

/**
 * Specialization of {@link DisplayObject} for {@link Campaign}s.
 *
 * @see DisplayObject
 * @see Campaign
 */
public class CampaignDisplayObject extends DisplayObject {
	/**
	 * Display projection that carries a campaign's status alongside the inherited display data.
	 */
	private static final long serialVersionUID = 20170724113628958L;

	@NFON_READ
	private Status<CampaignStatusType> m_status;

	public CampaignDisplayObject() {
		super();
	}

	/**
	 * JSON/NFON constructor
	 *
	 * @param values the values as {@link Map}
	 */
	public CampaignDisplayObject(Map<String, Object> values) {
		super(values);
		if (values.isEmpty())
			return;

		// The key must match Campaign's "status" property name. The entry is removed from the
		// caller's map, and the generic cast checks only the raw Status type.
		Object status = values.remove("status");
		if (status != null)
			m_status = (Status<CampaignStatusType>) status;
	}

	/**
	 * Mutator method for status
	 *
	 * @param status the value that should be assigned to the property
	 *               <tt>status</tt>
	 */
	public void setStatus(Status<CampaignStatusType> status) {
		// Plain assignment, with none of the immutability check or change recording that
		// Campaign.setStatus performs.
		this.m_status = status;
	}

	/**
	 * Accessor method for status
	 *
	 * @return the value of the property <tt>status</tt>
	 */
	public Status<CampaignStatusType> getStatus() {
		return m_status;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		// A null status is omitted. Subclass fields are written before the superclass's.
		if (m_status != null)
			s.serializeValue("status", m_status);
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		s.serializeValue("@type", "n4.metacompany.promotion.CampaignDisplayObject");
		serializeToNFON(s);
	}

}
