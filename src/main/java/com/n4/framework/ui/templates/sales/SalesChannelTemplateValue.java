/*
 * Holds five optional text properties for a sales-channel template value and moves them between
 * Java objects and NFON. The map constructor reads each property under its key and removes that
 * entry from the map. serializeToNFON writes each non-null property under the same key and then
 * lets TemplateValue write its own part, and toNFON puts an "@type" marker in front. Setters
 * assign only when CompareHelper reports a difference, and _createClone goes through the protected
 * copy constructor, so a new or renamed property must be added to the keys, fields, constructors
 * and write order together.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesChannelTemplateValue extends TemplateValue implements SupportsNFON, Serializable  {

    /**
     * Keys that tie each field to its NFON entry; the field constructor, the map constructor and
     * serializeToNFON all use these constants, so changing one string changes both what is read
     * and what is written.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
	protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
	protected static final String PROPERTY_SALESCHANNELTYPE = "salesChannelType";
	protected static final String PROPERTY_SALESTYPESINFO = "salesTypesInfo";
	protected static final String PROPERTY_VARIANTID = "variantID";


	/**
	 * Java serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 20180223112824577L;


	@NFON_READ
	private String m_identityIcon;

	@NFON_READ
	private String m_salesChannelName;

	@NFON_READ
	private String m_salesChannelType;

	@NFON_READ
	private String m_salesTypesInfo;

	@NFON_READ
	private String m_variantID;


		/**
		 * Leaves every property null, so serializeToNFON writes none of them until a setter fills
		 * them in.
		 */
		public SalesChannelTemplateValue() {
	}

	/**
	 * A null argument skips checkProperty and leaves its field null; a non-null one is passed with
	 * the field's current value, which is still null here because nothing has been assigned yet.
	 */
	public SalesChannelTemplateValue(String identityIcon, String salesChannelName, String salesChannelType, String salesTypesInfo, String variantID) {

    	if (identityIcon!=null) {
    		this.m_identityIcon = checkProperty(PROPERTY_IDENTITYICON, this.m_identityIcon, identityIcon);
		}

    	if (salesChannelName!=null) {
    		this.m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, this.m_salesChannelName, salesChannelName);
		}

    	if (salesChannelType!=null) {
    		this.m_salesChannelType = checkProperty(PROPERTY_SALESCHANNELTYPE, this.m_salesChannelType, salesChannelType);
		}

    	if (salesTypesInfo!=null) {
    		this.m_salesTypesInfo = checkProperty(PROPERTY_SALESTYPESINFO, this.m_salesTypesInfo, salesTypesInfo);
		}

    	if (variantID!=null) {
    		this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
		}
	}


    /**
 	 * Copy constructor used for cloning; all properties are copied shallowly.
 	 * @param src the instance to copy
 	 * @param copyId the clone mode passed on to the super class
 	 */
    protected SalesChannelTemplateValue(SalesChannelTemplateValue src, int copyId) {
		// The base part is copied first; the assignments below then make the clone hold the same
		// String references as src.
		super(src, copyId);

		this.m_identityIcon = src.m_identityIcon;
		this.m_salesChannelName = src.m_salesChannelName;
		this.m_salesChannelType = src.m_salesChannelType;
		this.m_salesTypesInfo = src.m_salesTypesInfo;
		this.m_variantID = src.m_variantID;

	}

    /**
     * super runs before the empty check, so the base class sees the map even when this class reads
     * nothing from it; afterwards the map no longer holds any of these five keys.
     */
    public SalesChannelTemplateValue(Map<String, Object> nfonMap) {
    	super(nfonMap);

        // An empty map has nothing to read, so all five fields stay null.
        if (nfonMap.isEmpty()) {
            return;
        }

		// A missing key and an explicit null value both leave the field null, while a non-String
		// value makes the cast throw ClassCastException.
		Object identityIcon = nfonMap.remove(PROPERTY_IDENTITYICON);
		if (identityIcon!=null) {
			this.m_identityIcon = (String)identityIcon;
		}

		Object salesChannelName = nfonMap.remove(PROPERTY_SALESCHANNELNAME);
		if (salesChannelName!=null) {
			this.m_salesChannelName = (String)salesChannelName;
		}

		Object salesChannelType = nfonMap.remove(PROPERTY_SALESCHANNELTYPE);
		if (salesChannelType!=null) {
			this.m_salesChannelType = (String)salesChannelType;
		}

		Object salesTypesInfo = nfonMap.remove(PROPERTY_SALESTYPESINFO);
		if (salesTypesInfo!=null) {
			this.m_salesTypesInfo = (String)salesTypesInfo;
		}

		Object variantID = nfonMap.remove(PROPERTY_VARIANTID);
		if (variantID!=null) {
			this.m_variantID = (String)variantID;
		}


    }

	public void setIdentityIcon(String identityIcon) {
    	// The field is assigned only when strictOrLooseEquals reports the stored and new values as
    	// different; every setter in this class uses the same guard.
    	if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, identityIcon, true)) {
    		this.m_identityIcon = identityIcon;
		}
	}

	public String getIdentityIcon() {
        return this.m_identityIcon;
    }

	public void setSalesChannelName(String salesChannelName) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_salesChannelName, salesChannelName, true)) {
    		this.m_salesChannelName = salesChannelName;
		}
	}

	public String getSalesChannelName() {
        return this.m_salesChannelName;
    }

	public void setSalesChannelType(String salesChannelType) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_salesChannelType, salesChannelType, true)) {
    		this.m_salesChannelType = salesChannelType;
		}
	}

	public String getSalesChannelType() {
        return this.m_salesChannelType;
    }

	public void setSalesTypesInfo(String salesTypesInfo) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_salesTypesInfo, salesTypesInfo, true)) {
    		this.m_salesTypesInfo = salesTypesInfo;
		}
	}

	public String getSalesTypesInfo() {
        return this.m_salesTypesInfo;
    }

	public void setVariantID(String variantID) {
    	if (!CompareHelper.strictOrLooseEquals(this.m_variantID, variantID, true)) {
    		this.m_variantID = variantID;
		}
	}

	public String getVariantID() {
        return this.m_variantID;
    }



	@Override
	protected N4Object _createClone(int clone_mode) {
		// Passes the clone mode on to the copy constructor, which forwards it to TemplateValue.
		return new SalesChannelTemplateValue(this, clone_mode);
	}

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

		// A null property is left out instead of being written as null, which matches the map
		// constructor treating an absent key as null; properties go out in this fixed order, ahead
		// of the super class's output.
		if ( this.m_identityIcon!=null ) {
			serializer.serializeValue(PROPERTY_IDENTITYICON, this.m_identityIcon);
		}

		if ( this.m_salesChannelName!=null ) {
			serializer.serializeValue(PROPERTY_SALESCHANNELNAME, this.m_salesChannelName);
		}

		if ( this.m_salesChannelType!=null ) {
			serializer.serializeValue(PROPERTY_SALESCHANNELTYPE, this.m_salesChannelType);
		}

		if ( this.m_salesTypesInfo!=null ) {
			serializer.serializeValue(PROPERTY_SALESTYPESINFO, this.m_salesTypesInfo);
		}

		if ( this.m_variantID!=null ) {
			serializer.serializeValue(PROPERTY_VARIANTID, this.m_variantID);
		}


    	// delegate to super
    	super.serializeToNFON(serializer);
    }



    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type marker is written first, ahead of every property, and names the NFON type of
		// this value.
		serializer.serializeValue("@type", "n4.ui.templates.sales.SalesChannelTemplateValue");

		// serialize the properties
	    serializeToNFON(serializer);
    }

}
