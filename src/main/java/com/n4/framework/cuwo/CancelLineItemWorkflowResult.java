/*
 * Workflow result for cancelling a line item. It carries an optional cancellation reason and
 * optional updated external data on top of WorkflowResult. An instance is built empty, from a
 * reason, by copy through _createClone, or from a property map read after the superclass
 * constructor. Serialization writes the type tag, then the two fields when they are non-null, then
 * the superclass fields.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CancelLineItemWorkflowResult extends WorkflowResult implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20180905144626567L;
	
	public CancelLineItemWorkflowResult()
	{
		
	}
	
	public CancelLineItemWorkflowResult(LineItemCancelationReason reason)
	{
		// Passing null leaves the reason null, the same state as the no-argument constructor.
		if (reason != null) {
			this.m_reason = reason;
		}
	}
	
	/**
	 * Copy constructor used by _createClone().
	 */
	protected CancelLineItemWorkflowResult(CancelLineItemWorkflowResult object, int clonemode)
	{
		super(object, clonemode);
		
		// Both fields are copied by reference, so the clone and the source share the same reason
		// object.
		this.m_reason = object.m_reason;
		this.m_updatedExternalData = object.m_updatedExternalData;
	}
	
	/**
	 * These keys serve both the map constructor and serializeToNFON, so renaming one changes both
	 * the read and the write.
	 */
	protected static final String PROPERTY_REASON = "reason";
	protected static final String PROPERTY_UPDATEDEXTERNALDATA = "updatedExternalData";
	
	@NFON_READ
	private LineItemCancelationReason m_reason;
	
	@NFON_READ
	private String m_updatedExternalData;
	
	public void setReason(LineItemCancelationReason reason)
	{
		this.m_reason = reason;
	}
	
	public LineItemCancelationReason getReason()
	{
		return this.m_reason;
	}
	
	public void setUpdatedExternalData(String updatedExternalData)
	{
		this.m_updatedExternalData = updatedExternalData;
	}
	
	public String getUpdatedExternalData()
	{
		return this.m_updatedExternalData;
	}
	
	public CancelLineItemWorkflowResult(Map<String, Object> input)
	{
		super(input);
		// An empty map at this point skips both lookups, and both fields stay null.
		if (input.isEmpty()) {
			return;
		}
		
		Object value;
		
		// The map value must already be a LineItemCancelationReason; for example, a String stored
		// under "reason" throws ClassCastException here. An absent key leaves the field null.
		value = input.remove(PROPERTY_REASON);
		if (value != null) {
			this.m_reason = (LineItemCancelationReason) value;
		}
		
		// remove takes the entry out of the map as it is read; a non-String value throws
		// ClassCastException.
		value = input.remove(PROPERTY_UPDATEDEXTERNALDATA);
		if (value != null) {
			this.m_updatedExternalData = (String) value;
		}
	}
	
	@Override
	protected Object _createClone(int clonemode)
	{
		return new CancelLineItemWorkflowResult(this, clonemode);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
		throws IOException
	{

		// Each field is written only when it is non-null, reason before updated external data, and
		// both come before the superclass fields.
		if (this.m_reason != null) {
			serializer.serializeValue(PROPERTY_REASON, this.m_reason);
		}
		
		if (this.m_updatedExternalData != null) {
			serializer.serializeValue(PROPERTY_UPDATEDEXTERNALDATA, this.m_updatedExternalData);
		}
		
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) 
		throws IOException
	{
		// The type tag is written before every field so it leads the serialized output.
		serializer.serializeValue("@type", "n4.cuwo.CancelLineItemWorkflowResult");
		
		this.serializeToNFON(serializer);
	}
				
	
}
