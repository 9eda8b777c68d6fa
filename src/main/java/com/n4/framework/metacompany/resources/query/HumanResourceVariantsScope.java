/*
 * Defines a query over HumanResource objects that passes "name" to the Scope base class. Its main
 * condition is a single HumanResource reference, and it has an optional disabled-state condition.
 * The condition flag table is built lazily in its getter and then reused. The copy constructor
 * used by _createClone copies that table and the object-state list into new containers and shares
 * the two condition values with the source.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HumanResourceVariantsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.resources.HumanResource> implements java.io.Serializable
{

	 private static final long serialVersionUID = 20171221205822830L;
	 
	 public HumanResourceVariantsScope()
	 {
		super("variants", "variants", "n4.metacompany.resources.query.HumanResourceVariantsScope", new String[] { "name" });
	 }
	
    protected HumanResourceVariantsScope(HumanResourceVariantsScope src, int cdMode)
    {
        super(src, cdMode);
        
		// A new ArrayList, so the clone's list of states can change without affecting the source;
		// a null list stays null.
		List<ObjectState> _objectState = src.objectState;
		if (_objectState != null)
		{
			this.objectState = new ArrayList<ObjectState>(_objectState);
		}
		
			
		
		Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _conditionAttributes = src.conditionAttributes;
		if (_conditionAttributes != null)
		{
    	    this.conditionAttributes = new HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(_conditionAttributes);
    	}
		
			// Both conditions are assigned by reference, so the clone holds the same PDORef and
			// Boolean values as the source.
			this.conditions = src.conditions;
			
			this.conditionsIsDisabled = src.conditionsIsDisabled;
			
	}
	
    protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.resources.HumanResource> _createClone(int cdMode)
    {
        return new HumanResourceVariantsScope(this, cdMode);
    }

	public final Class<?> appliesTo = com.n4.framework.metacompany.resources.HumanResource.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.HumanResource";
	
	public List<ObjectState> objectState;
	
	
		private Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
		
	protected Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (this.conditionAttributes == null)
		{
    		this.conditionAttributes = new HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
    		
			// "conditions" gets an empty flag set, so unlike conditionsIsDisabled it carries no
			// SUPPORTS_ZERO_CONDITIONS flag.
			this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {  }));
			
			this.conditionAttributes.put("conditionsIsDisabled", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			
		}
		return this.conditionAttributes;
	}
	
	
	/**
	 * A single reference rather than a list, matching the absence of SUPPORTS_MULTIPLE_CONDITIONS
	 * for this key.
	 */
	public PDORef<HumanResource> conditions;
	
	public Boolean conditionsIsDisabled;

}
