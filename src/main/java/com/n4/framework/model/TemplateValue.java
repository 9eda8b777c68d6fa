/*
 * Base for template values that write no fields to NFON: serializeToNFON is empty, the default
 * constructor passes false to N4Object, and the map constructor reads nothing from its properties.
 */
package com.n4.framework.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class TemplateValue extends N4Object implements Serializable
{
	private static final long serialVersionUID = -3537744761800607085L;

	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {}
	
	protected TemplateValue( ) 
	{ 
		super(false);
	}

	protected TemplateValue( final TemplateValue object, final int flags)						
	{ 
		super(object, flags); 
	}
	
	/**
	 * Constructor for NFON serialization.
	 */
	protected TemplateValue(final Map<String, Object> properties) 
	{ 
	}
	
	
}
