/*
 * Defines a messaging template that extends Template with one property, an ordered list of input
 * identifier strings. The field is final, so each constructor sets it once: a fresh empty list, a
 * copy of a caller's entries, a clone of a source's list, or the value read from a property map.
 * The list takes part in strict or loose equality and in observation. In NFON output it is written
 * under inputIdentifiers before the base template properties.
 */
package com.n4.framework.messaging.templates;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class MerchantInputTemplate extends Template implements SupportsNFON //MerchantInputTemplate
{

	private static final long serialVersionUID = 20200514154751685L;
	
	protected static final String PROPERTY_INPUTIDENTIFIERS = "inputIdentifiers";
	
	@NFON_READ
	private final DataList<String> m_inputIdentifiers;
	
	public MerchantInputTemplate() {
		super();
		_setupPropertyDefaults();
		m_inputIdentifiers = new DataList<>();
	}
	
	public MerchantInputTemplate(DataList<String> inputIdentifiers, String clipart, String description, String name) {
		super(clipart, description, name);
		_setupPropertyDefaults();
		m_inputIdentifiers = new DataList<>();
		// A null argument leaves the list empty; otherwise the entries are pushed into this
		// template's own list, so adding to or removing from the caller's list later does not
		// affect it.
		if (inputIdentifiers != null) 
			m_inputIdentifiers.pushAll(inputIdentifiers);
	}
	public MerchantInputTemplate(String clipart, String description, String name) {
	  super(clipart, description, name);
	  _setupPropertyDefaults();
	  m_inputIdentifiers = new DataList<>();
	}
	
	protected MerchantInputTemplate(MerchantInputTemplate src, int cloneMode) {
		super(src, cloneMode);
		// The source list is copied with the same clone mode and passed through checkProperty
		// before it is stored.
		m_inputIdentifiers = checkProperty(PROPERTY_INPUTIDENTIFIERS, null, N4Object.cloneCopy(src.m_inputIdentifiers, cloneMode));
	}
	
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new MerchantInputTemplate(this, cloneMode);
	}
	
	public MerchantInputTemplate(Map<String, Object> objValue) {
		super(objValue);
		// An empty map is handled like the no-argument constructor.
		if (objValue.isEmpty()) {
			_setupPropertyDefaults();
			m_inputIdentifiers = new DataList<>();
		} else {
			// Removing the key changes the caller's map, after super(objValue) has already seen
			// it. A present value must be a DataList or the cast throws ClassCastException; a
			// missing one yields an empty list.
			final Object inputIdentifiers = objValue.remove(PROPERTY_INPUTIDENTIFIERS);
			m_inputIdentifiers = (inputIdentifiers != null) ? checkProperty(PROPERTY_INPUTIDENTIFIERS, null, (DataList<String>)inputIdentifiers) : new DataList<>();
		}
	}
	
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
	    if((null == obj) || !(obj instanceof MerchantInputTemplate))
	        return false;
		return attributesEquals((MerchantInputTemplate)obj, true);
	}
	

	protected boolean attributesEquals(MerchantInputTemplate obj, boolean strictEquals)
	{
		// The identifier lists are compared first, so a mismatch returns false without comparing
		// base attributes.
		if (!CompareHelper.strictOrLooseEquals(m_inputIdentifiers, obj.m_inputIdentifiers, strictEquals))
		   return(false);		
		return super.attributesEquals(obj, strictEquals);
	}	

	/** Gets the property value for inputIdentifiers */
	public DataList<String> getInputIdentifiers()
	{
		// Returns the live list, not a copy; changes made through it alter this template.
		return(m_inputIdentifiers);
	}
	
	@Override
	protected void observingChanged(boolean observing)
	{
		// Brings the identifier list's observation in line with this object's, then lets the base
		// class handle its own properties.
		checkForObserving(observing, PROPERTY_INPUTIDENTIFIERS, m_inputIdentifiers);
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		DisplayInfo dpi = (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.messaging.templates.MerchantInputTemplate##DisplayInfo", this, true, null);
		return dpi;
	}
	
	@Override
	public PDORef<MerchantInputTemplate> getDOReference(boolean copyDisplayInfo) {
		return ((PDORef<MerchantInputTemplate>)(_getDOReference(MerchantInputTemplateDORef.class, copyDisplayInfo)));
	}

	public MerchantInputTemplateDORef getMerchantInputTemplateDOReference(boolean copyDisplayInfo) {
		return ((MerchantInputTemplateDORef)(_getDOReference(MerchantInputTemplateDORef.class, copyDisplayInfo)));
	}
	
	@Override
	public N4URI getTargetURI() {
		return (new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "messaging_merchantinputtemplate", getID()));
	}

	public static String getN4URI() {
		return ("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/messaging_merchantinputtemplate");
	}
	
	@Override
	protected String getTypeShortName() {
		return "messaging_merchantinputtemplate";
	}

	
	private final void _setupPropertyDefaults() {
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
	    // inputIdentifiers is written before the base template properties and after the @type tag
	    // that toNFON writes.
	    writer.serializeValue(PROPERTY_INPUTIDENTIFIERS, m_inputIdentifiers);
		super.serializeToNFON(writer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI writer) throws IOException {
		writer.serializeValue("@type", "n4.messaging.templates.MerchantInputTemplate");
		serializeToNFON(writer);
	}
	
}
