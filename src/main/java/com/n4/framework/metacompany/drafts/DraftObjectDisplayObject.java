package com.n4.framework.metacompany.drafts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object counterpart of DraftObjectDisplayInfo with the same two fields. It uses
 * DraftObject's property constants, so its keys stay in line with the names DraftObject
 * serializes.
 */
public class DraftObjectDisplayObject  extends DisplayObject
{


	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 201702231549532073L;
	/**
	 * PDO reference of the PDO this draft belongs to.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_draftedObjRef;
	/**
	 * Type name of the drafted object
	 */
	@NFON_READ
	private String m_draftedPdoType;

	
	/**
	 * Default constructor for {@link DraftObjectDisplayObject}
	 */
	public DraftObjectDisplayObject()
	{
	}
	
	
	/**
	 * Constructor for member values as map
	 * @param values properties as map
	 */
	public DraftObjectDisplayObject(Map<String, Object> values)
	{
		// The superclass constructor consumes its own keys before these two are removed.
		super(values);
		
		// An empty map leaves both fields null.
		if (values.isEmpty())
		{
			return;
		}
		Object draftedObjRefValue = values.remove(DraftObject.PROPERTY_DRAFTEDOBJREF);
		if (draftedObjRefValue != null)
		{
			// Raw cast: the generic type of the reference is not checked. A non-PDORef value
			// throws ClassCastException.
			m_draftedObjRef = (PDORef) draftedObjRefValue;
		}
		Object draftedPdoTypeValue = values.remove(DraftObject.PROPERTY_DRAFTEDPDOTYPE);
		if (draftedPdoTypeValue != null)
		{
			m_draftedPdoType = (String) draftedPdoTypeValue;
		}
	}	
	
	
	/**
	 * Setter for property <code>draftedObjRef</code>
	 * @param draftedObjRef the draftedObjRef to set
	 */
	public void setDraftedObjRef(PDORef<? extends PersistableDataObject> draftedObjRef)
	{
		m_draftedObjRef = draftedObjRef;
	}

	/**
	 * Getter for property <code>draftedObjRef</code>
	 * @return the draftedObjRef
	 */
	public PDORef<? extends PersistableDataObject> getDraftedObjRef()
	{
		return m_draftedObjRef;
	}
	
	
	/**
	 * Setter for property <code>draftedPdoType</code>
	 * @param draftedPdoType the draftedPdoType to set
	 */
	public void setDraftedPdoType(String draftedPdoType)
	{
		m_draftedPdoType = draftedPdoType;
	}

	/**
	 * Getter for property <code>draftedPdoType</code>
	 * @return the draftedPdoType
	 */
	public String getDraftedPdoType()
	{
		return m_draftedPdoType;
	}

	
	/**
	 * Serialize the content of this class to NFON.
	 * @param serializer The serializer to use
	 * @throws IOException Whenever there is a problem serializing the data
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// Null fields are omitted, matching the map constructor's treatment of missing keys as
		// null.
		PDORef<? extends PersistableDataObject> draftedObjRef = m_draftedObjRef;
		if (draftedObjRef != null)
		{
			serializer.serializeValue(DraftObject.PROPERTY_DRAFTEDOBJREF, draftedObjRef);
		}
		String draftedPdoType = m_draftedPdoType;
		if (draftedPdoType != null)
		{
			serializer.serializeValue(DraftObject.PROPERTY_DRAFTEDPDOTYPE, draftedPdoType);
		}
		// Superclass properties are written after this class's own.
		super.serializeToNFON(serializer);
	}

	
	/**
	 * Main NFON serialization method
	 * @param serializer The serializer to use
	 * @throws IOException Whenever there is a problem serializing the data
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.drafts.DraftObjectDisplayObject");
		serializeToNFON(serializer);
	}
}
