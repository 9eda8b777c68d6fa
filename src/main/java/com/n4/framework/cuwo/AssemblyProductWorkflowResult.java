/*
 * Workflow result that adds one optional string of updated external data to what WorkflowResult
 * already holds. An instance is built empty, copied through _createClone, or read from a property
 * map after the superclass constructor has run. When written out, toNFON emits the type tag first,
 * then this class's field, then the superclass fields.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class AssemblyProductWorkflowResult extends WorkflowResult implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20180905144626566L;
	
	public AssemblyProductWorkflowResult()
	{
		
	}
	
	/**
	 * Copy constructor used by _createClone().
	 */
	protected AssemblyProductWorkflowResult(AssemblyProductWorkflowResult object, int clonemode)
	{
		super(object, clonemode);
		
		// The String reference is shared rather than copied, which is harmless because Java
		// strings are immutable.
		this.m_updatedExternalData = object.m_updatedExternalData;
	}
	
	/**
	 * The same key is used for reading the map and for serializing, so both directions stay in
	 * step.
	 */
	protected static final String PROPERTY_UPDATEDEXTERNALDATA = "updatedExternalData";
	
	@NFON_READ
	private String m_updatedExternalData;
	
	public void setUpdatedExternalData(String updatedExternalData)
	{
		this.m_updatedExternalData = updatedExternalData;
	}
	
	public String getUpdatedExternalData()
	{
		return this.m_updatedExternalData;
	}
	
	public AssemblyProductWorkflowResult(Map<String, Object> input)
	{
		super(input);
		// Stops early when the map holds no entries at this point, leaving the field null.
		if (input.isEmpty()) {
			return;
		}
		
		Object value;
		
		// remove takes the entry out of the map as it is read; an absent or null value leaves the
		// field unchanged, and a value that is not a String throws ClassCastException.
		value = input.remove(PROPERTY_UPDATEDEXTERNALDATA);
		if (value != null) {
			this.m_updatedExternalData = (String) value;
		}
	}
	
	@Override
	protected Object _createClone(int clonemode)
	{
		return new AssemblyProductWorkflowResult(this, clonemode);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
		throws IOException
	{

		// A null field is left out of the output entirely rather than written as a null value.
		if (this.m_updatedExternalData != null) {
			serializer.serializeValue(PROPERTY_UPDATEDEXTERNALDATA, this.m_updatedExternalData);
		}
		
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) 
		throws IOException
	{
		// The type tag is written before any field, so it comes first in the serialized output.
		serializer.serializeValue("@type", "n4.cuwo.AssemblyProductWorkflowResult");
		
		this.serializeToNFON(serializer);
	}
				
	
}
