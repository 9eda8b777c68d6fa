/*
 * Describes the allEnforeApplications query scope over EnforeApplication objects with one String
 * parameter, conditionsName, which it reports to the Scope base class as a condition attribute.
 * Copies are made through _createClone, which passes this scope and the mode to the copy
 * constructor.
 */
package com.n4.framework.graph.applications.query;

import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EnforeApplicationAllEnforeApplicationsScope extends Scope<EnforeApplication> implements Serializable {
	private static final long serialVersionUID = 202005081249235793L;

	public EnforeApplicationAllEnforeApplicationsScope()
	{
		super("allEnforeApplications", "allEnforeApplications","n4.graph.applications.query.EnforeApplicationAllEnforeApplicationsScope", new String[]{"name"});
		_jtlModuleName = "com.n4.framework.graph.applications.EnforeApplication";
	}
	
	protected EnforeApplicationAllEnforeApplicationsScope(EnforeApplicationAllEnforeApplicationsScope other, int mode)
	{
		super(other, mode);
		_jtlModuleName = "com.n4.framework.graph.applications.EnforeApplication";
		// The HashMap copy is shallow: the clone gets its own map, but its DataEnumSet values are
		// the same objects as the original's, so changing a flag set in one scope changes it in
		// the other.
		Map<String, DataEnumSet<ScopeAndFilterFlags>> otherConditionAttributes = other.conditionAttributes;
		if (otherConditionAttributes!=null)
		{
			conditionAttributes = new HashMap<>(otherConditionAttributes);
		}
		this.conditionsName = other.conditionsName;
	}

	
	@Override
	protected Scope<EnforeApplication> _createClone(int mode)
	{
		return new EnforeApplicationAllEnforeApplicationsScope(this,	mode);
	}

	public final Class<?> appliesTo = EnforeApplication.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
    public final String _jtlModuleName;
    
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
			// Built on the first call and cached. Its one entry gives conditionsName the
			// SUPPORTS_ZERO_CONDITIONS flag. A clone of a scope whose map was never built also
			// arrives here with null and builds the same default.
			if (conditionAttributes==null)
		{
			conditionAttributes = new HashMap<>();
			conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
		}
		return conditionAttributes;
	}
	
	/**
	 * Stays null until assigned; the copy constructor carries the value over to clones.
	 */
	public String conditionsName;
	
}
