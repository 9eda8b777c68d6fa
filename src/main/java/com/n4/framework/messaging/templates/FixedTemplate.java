/*
 * Defines a messaging template type that adds no properties of its own to Template, so its code
 * ties the base machinery to this type. Cloning goes through _createClone and the protected copy
 * constructor, and references are built as FixedTemplateDORef. Display info comes from a named
 * JSONTransformator mapping, and NFON output is the type tag followed by the base properties.
 */
package com.n4.framework.messaging.templates;

import com.n4.framework.N4Environment;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class FixedTemplate extends Template implements SupportsNFON // FixedTemplate
{

	private static final long serialVersionUID = 20200514154751683L;

	public FixedTemplate() {
		super();
	}
	
	public FixedTemplate(String clipart, String description, String name) {
	  super(clipart, description, name);
	}
	
	protected FixedTemplate(FixedTemplate src, int cloneMode) {
		super(src, cloneMode);
	}
	
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new FixedTemplate(this, cloneMode);
	}
	
	public FixedTemplate(Map<String, Object> objValue) {
		super(objValue);
	}
	
	@Override
	public boolean strictEquals(Object obj) {
		// Identity short-circuits; otherwise the object must be a FixedTemplate or a subclass, and
		// the base attributes are then compared in strict mode.
		if (this == obj)
			return true;
	    if((null == obj) || !(obj instanceof FixedTemplate))
	        return false;
		return attributesEquals((FixedTemplate)obj, true);
	}
	

	protected boolean attributesEquals(FixedTemplate obj, boolean strictEquals)
	{
		return super.attributesEquals(obj, strictEquals);
	}	

	@Override
	protected DisplayInfo _createDisplayInfo() {
		DisplayInfo dpi = (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.messaging.templates.FixedTemplate##DisplayInfo", this, true, null);
		return dpi;
	}
	
	@Override
	public PDORef<FixedTemplate> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters build a FixedTemplateDORef; this one returns it as the generic
		// PDORef type that the override requires.
		return ((PDORef<FixedTemplate>)(_getDOReference(FixedTemplateDORef.class, copyDisplayInfo)));
	}

	public FixedTemplateDORef getFixedTemplateDOReference(boolean copyDisplayInfo) {
		return ((FixedTemplateDORef)(_getDOReference(FixedTemplateDORef.class, copyDisplayInfo)));
	}
	
	@Override
	public N4URI getTargetURI() {
		// Uses the same short type name that getTypeShortName returns, together with the owning
		// organization and this object's ID.
		return (new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "messaging_fixedtemplate", getID()));
	}

	public static String getN4URI() {
		return ("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/messaging_fixedtemplate");
	}
	
	@Override
	protected String getTypeShortName() {
		return "messaging_fixedtemplate";
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
		super.serializeToNFON(writer);
		// no further properties		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI writer) throws IOException {
		// The type tag is written before the properties that serializeToNFON adds.
		writer.serializeValue("@type", "n4.messaging.templates.FixedTemplate");
		serializeToNFON(writer);
	}
	
}
