package com.n4.framework.metacompany.templates.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.templates.TemplateObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Scope "allTemplateObjects" over TemplateObject. Its only condition attribute is
 * conditionsTemplatedPdoType.
 */
public class TemplateObjectAllTemplateObjectsScope extends Scope<TemplateObject> implements Serializable
{	private static final long serialVersionUID = 20170321201559846L;
	/** The type of data object this scope applies to. */
	@SuppressWarnings( "unused")
	public final Class<?> appliesTo = TemplateObject.class;

	/** Internal flags for possible conditions. */
	@SuppressWarnings("unused")
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	/** The name of the JTL module this scope belongs to. */
	@SuppressWarnings("unused")
	public final String _jtlModuleName = "com.n4.framework.metacompany.templates.TemplateObject";

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		// Built lazily on first use and then kept for this instance. The condition is flagged
		// SUPPORTS_ZERO_CONDITIONS.
		if( conditionAttributes == null)
		{	
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(); // Don't care for the size
			conditionAttributes.put( "conditionsTemplatedPdoType", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return( conditionAttributes);
	}


	/**
	 * The name of this field matches the key registered in _getConditionAttributes.
	 */
	public String conditionsTemplatedPdoType;



	/** Creates a new {@link TemplateObjectAllTemplateObjectsScope} instance with default values.
	 */
	public TemplateObjectAllTemplateObjectsScope()
	{
		super( "allTemplateObjects", "allTemplateObjects", "n4.metacompany.templates.query.TemplateObjectAllTemplateObjectsScope");
	}

	/** Clone constructor.
	 * 
	 * @param source the object to clone
	 * @param depth the clone depth
	 */
	protected TemplateObjectAllTemplateObjectsScope( final TemplateObjectAllTemplateObjectsScope source, final int depth)
	{
		super( source, depth);

		// The clone gets its own map, so putting entries into it does not affect the source. The
		// DataEnumSet values themselves are shared.
		conditionAttributes = source.conditionAttributes == null ? null : new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>( source.conditionAttributes);

		this.conditionsTemplatedPdoType = source.conditionsTemplatedPdoType;
	}

	@Override
	protected Scope<TemplateObject> _createClone( final int depth)
	{
		return( new TemplateObjectAllTemplateObjectsScope( this, depth));
	}

}
