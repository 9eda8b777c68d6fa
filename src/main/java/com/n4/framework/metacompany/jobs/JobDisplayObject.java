/*
 * Display-only view of a job holding a status and a description, filled from a property map or
 * through setters and written out as NFON under the "status" and "description" keys it also reads.
 * The setters assign directly, without the immutability or change checks the data objects use.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class JobDisplayObject extends DisplayObject
{
	
	private static final long serialVersionUID = 20170223154953295L;
	
	@NFON_READ
	private Status<JobStatusType> m_status;
	
	@NFON_READ
	private String m_description;
	
	public JobDisplayObject()
	{
		super();
	}
	
	public JobDisplayObject(Map<String, Object> collector)
	{
		super(collector);
		// The superclass has already consumed its keys from this map; each key here is removed
		// once read, and absent or null values leave the field null. The casts are unchecked.
		if(collector.isEmpty()) return;
		Object statusValue = collector.remove("status");
		if(statusValue != null)
		{
			m_status = (Status<JobStatusType>)statusValue;
		}
		Object descriptionValue = collector.remove("description");
		if(descriptionValue != null)
		{
			m_description = (String)descriptionValue;
		}
	}
	
	public void setStatus(Status<JobStatusType> status)
	{
		m_status = status;
	}
	
	public Status<JobStatusType> getStatus()
	{
		return m_status;
	}
	
	public void setDescription(String description)
	{
		m_description = description;
	}
	
	public String getDescription()
	{
		return m_description;
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI builder) throws IOException
	{
		// Only non-null fields are written, followed by the inherited ones.
		if(m_status != null) builder.serializeValue("status", m_status);
		if(m_description != null) builder.serializeValue("description", m_description);
		super.serializeToNFON(builder);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI builder) throws IOException
	{
		// The type tag comes before the fields.
		builder.serializeValue("@type", "n4.metacompany.jobs.JobDisplayObject");
		serializeToNFON(builder);
	}
	
}
