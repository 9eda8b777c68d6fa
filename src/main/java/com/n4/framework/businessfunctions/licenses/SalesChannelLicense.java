/*
 * Models a license tied to one sales channel by adding a single PDORef field, m_salesChannel, to
 * the License base. Instances come from the empty constructor, from a
 * channel/business-function/date triple, from an attribute map, or from cloning. The setter first
 * calls checkImmutable and then checkAndSetChangedValue. The field takes part in equality, cloning
 * and NFON output, and the object is addressed by an organization-space URI and referenced through
 * SalesChannelLicenseDORef.
 */
package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SalesChannelLicense extends License implements SupportsNFON {

	private static final long serialVersionUID = 202005051437227813L;
	
	/**
	 * Maps isCanceled and isSuspended to Boolean.FALSE, filled once by the static block when the
	 * class loads.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String, Object>();	
	
	static 
	{
		s_platformDefaultValues.put( "isCanceled", Boolean.FALSE );
		s_platformDefaultValues.put( "isSuspended", Boolean.FALSE );
	}
	
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	
	@NFON_READ
	private PDORef<com.n4.framework.metacompany.saleschannel.SalesChannel> m_salesChannel;

	public SalesChannelLicense() 
	{
		super();
	}

	public SalesChannelLicense(PDORef<com.n4.framework.metacompany.saleschannel.SalesChannel> salesChannel, PDORef<com.n4.framework.businessfunctions.LicensedBusinessFunction> license, DateTime licenseDate)
	{
		super(license, licenseDate);
		if ( salesChannel != null ) {
			// Reached only for a non-null salesChannel; a null argument leaves the field unset.
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel );
		}
	}
	
	protected SalesChannelLicense(SalesChannelLicense org, int cloneLevel) 
	{
		super(org, cloneLevel);
		// Copies the reference only, so original and clone share one PDORef instance whatever the
		// cloneLevel.
		m_salesChannel = org.m_salesChannel;
	}
	
	@Override
	protected N4Object _createClone(int cloneLevel) 
	{
		return new SalesChannelLicense(this, cloneLevel);
	}

	//
	//Constructor from an attribute map
	//    
	public SalesChannelLicense(Map<String,Object> attrValues)
	{
		super(attrValues);
		// An empty map returns right after the base constructor, leaving the sales channel null.
		if (attrValues.isEmpty())
			return;
				
		// remove takes the entry out of the caller's map; a value that is not a PDORef throws
		// ClassCastException at the cast below.
		Object salesChannelValue = attrValues.remove(PROPERTY_SALESCHANNEL);
		if (salesChannelValue!=null)
		{
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef<com.n4.framework.metacompany.saleschannel.SalesChannel>)salesChannelValue );
		}
	}

	@Override
	public boolean strictEquals(Object object)
	{
		if ( this == object )
			return true;
		// instanceof also accepts subclasses, and the comparison runs with strict set to true.
		if ((object == null) || !(object instanceof SalesChannelLicense))
			return false;
	    return attributesEquals((SalesChannelLicense)object, true);
	}
	
	protected boolean attributesEquals(SalesChannelLicense object, boolean strict)
	{
		// The sales channel is compared first, so the base License attributes are checked only
		// when it matches.
		if (!CompareHelper.strictOrLooseEquals(m_salesChannel, object.m_salesChannel, strict))
			return false;
		return super.attributesEquals(object, strict);
	}
	
	public void setSalesChannel(PDORef<com.n4.framework.metacompany.saleschannel.SalesChannel> salesChannel){
			
		// Runs before the change so an immutable instance rejects it; the lambda is how
		// checkAndSetChangedValue writes the new value into m_salesChannel.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel,
				salesChannelValue -> m_salesChannel = salesChannelValue 
				);
	}
	
	public PDORef<com.n4.framework.metacompany.saleschannel.SalesChannel> getSalesChannel(){
		return m_salesChannel;
	}
		
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.businessfunctions.licenses.SalesChannelLicense##DisplayInfo", this, true, null);
	}
	
	@Override
	public PDORef<SalesChannelLicense> getDOReference(boolean closeOnly) {

		return _getDOReference(com.n4.framework.businessfunctions.licenses.SalesChannelLicenseDORef.class, closeOnly);
	}

	public SalesChannelLicenseDORef getSalesChannelLicenseDOReference(boolean closeOnly) {

		return (SalesChannelLicenseDORef) _getDOReference(com.n4.framework.businessfunctions.licenses.SalesChannelLicenseDORef.class, closeOnly);
	}
	

	@Override
	public N4URI getTargetURI() {		
		return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_saleschannellicense", getID());
	} 

	public static String getN4URI() 
	{
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/businessfunctions_saleschannellicense";

	}

	/**
	 * Internal helper to simplify subclass serialization. Sub classes
	 * who want to serialize their own inherited values must override
	 * this method and call their super class method. 
	 * 
	 * @param serializerAPI	the {@link NFONSerializerAPI}
	 * @throws IOException  if it goes wrong
	 */  
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// A null sales channel is left out, and this field is written before the base class
		// fields.
		if (m_salesChannel != null)
			serializerAPI.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);

		super.serializeToNFON(serializerAPI);
	}

	/**
	 * Writes the NFON representation of this object, starting with its type.
	 * 
	 * @param serializerAPI
	 *            The {@link NFONSerializerAPI}.
	 * @throws IOException
	 *             If it goes wrong.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// The type tag goes out before any field.
		serializerAPI.serializeValue("@type", "n4.businessfunctions.licenses.SalesChannelLicense");
		
		serializeToNFON(serializerAPI);
	}

	@Override
	protected String getTypeShortName() {
		// Must match the type segment used in getTargetURI and getN4URI.
		return "businessfunctions_saleschannellicense";
	}

}
