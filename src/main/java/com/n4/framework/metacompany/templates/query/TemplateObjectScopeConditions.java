/*
 * Holds one optional string condition, templatedPdoType, as a data object that can be cloned,
 * compared strictly or loosely, changed through a change-checked setter and written to NFON. Its
 * value comes either from a property map, whose matching key is consumed, or from the setter.
 * Equality checks this attribute first and then defers to the superclass.
 */
package com.n4.framework.metacompany.templates.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TemplateObjectScopeConditions extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175524221L;

	/** Data attribute with the JSON attribute name 'templatedPdoType'. */
	@NFON_READ
	private String m_templatedPdoType;
	/** The property name for the 'templatedPdoType' attribute. */
	protected static final String PROPERTY_TEMPLATEDPDOTYPE = "templatedPdoType";

	/** Creates a new TemplateObjectScopeConditions instance with default values.
	 *
	 */
	public TemplateObjectScopeConditions()
	{
	}

	protected TemplateObjectScopeConditions( TemplateObjectScopeConditions source, int depth)
	{
		super( source, depth);
		// A String cannot change, so sharing the reference is enough at any clone depth.
		m_templatedPdoType = source.m_templatedPdoType;
	}

	@Override
	protected N4Object _createClone( int depth)
	{
		return( new TemplateObjectScopeConditions( this, depth));
	}

	/** Create a new TemplateObjectScopeConditions instance based on a
	 * list of property values.
	 * @param v the property values
	 */
	@SuppressWarnings( "unchecked")
	public TemplateObjectScopeConditions( Map<String, Object> v)
	{
		super( v);

		// With an empty map nothing more is read and templatedPdoType stays null.
		if( v.isEmpty())
		{
			return;
		}

		// remove, not get, takes the entry out of the caller's map. A non-String value fails the
		// cast with ClassCastException, and a missing or null value leaves the field null.
		Object vT = v.remove( PROPERTY_TEMPLATEDPDOTYPE);
		if( vT != null)
		{
			m_templatedPdoType = checkProperty( PROPERTY_TEMPLATEDPDOTYPE, null, (String)vT);
		}

	}

	@Override
	public boolean strictEquals( Object obj)
	{
		if( this == obj)
		{
			return( true);
		}
		if( (obj != null) && (obj instanceof TemplateObjectScopeConditions))
		{
			return( attributesEquals( (TemplateObjectScopeConditions)obj, true));
		}
		else
		{
			return( false); 
		}
	}

	@Override
	public boolean looseEquals( Object obj)
	{
		if( this == obj)
		{
			return( true);
		}
		if( (obj != null) && (obj instanceof TemplateObjectScopeConditions))
		{
			return( attributesEquals( (TemplateObjectScopeConditions)obj, false));
		}
		else
		{
			return( false); 
		}
	}

	protected boolean attributesEquals( TemplateObjectScopeConditions o, boolean strict)
	{
		// Returns early on a mismatch, so the superclass comparison runs only when
		// templatedPdoType matches under the chosen strict or loose rule.
		if( !CompareHelper.strictOrLooseEquals( m_templatedPdoType, o.m_templatedPdoType, strict)) {return false;}
		return( super.attributesEquals( o, strict));
	}

	/** Setter for the property 'templatedPdoType'. */
	public void setTemplatedPdoType( String value)
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TEMPLATEDPDOTYPE, m_templatedPdoType, value, v -> m_templatedPdoType = v);
	}

	/** Getter for the property 'templatedPdoType'. */
	public String getTemplatedPdoType()
	{
		return( m_templatedPdoType);
	}

	@Override
	public void toNFON( NFONSerializerAPI api) throws IOException
	{
		api.serializeValue( "@type", "n4.metacompany.templates.query.TemplateObjectScopeConditions");
		serializeToNFON( api);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI api) throws IOException
	{
		// A null value is left out of the output instead of being written as null, so the map
		// constructor later leaves the field unset.
		if( m_templatedPdoType != null)
		{
			api.serializeValue( PROPERTY_TEMPLATEDPDOTYPE, m_templatedPdoType);
		}
		super.serializeToNFON( api);
	}

}
