/*
 * Describes a named query scope over ApplicationSubscription objects with one parameter, the
 * targetsOrganization list, which it reports to the Scope base class as a target attribute. The
 * base class makes copies through _createClone, which calls the copy constructor with the same
 * mode.
 */
package com.n4.framework.graph.applications.query;

import com.n4.framework.graph.applications.ApplicationSubscription;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope extends Scope<ApplicationSubscription> implements Serializable {
	private static final long serialVersionUID = 20200507133422712L;

	public ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope()
	{
		super("ApplicationSubscriptionsByOrganization", "ApplicationSubscriptionsByOrganization","n4.graph.applications.query.ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope");
		_jtlModuleName = "com.n4.framework.graph.applications.ApplicationSubscription";
	}
	
	/**
	 * Copies the attribute set into a new HashSet so the clone can change its set without touching
	 * the original's. If the original never built its set, the clone's stays null and gets the
	 * default on first request.
	 */
	protected ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope(ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope other, int mode)
	{
		super(other, mode);
		_jtlModuleName = "com.n4.framework.graph.applications.ApplicationSubscription";
		Set<String> otherAttributes = other.targetAttributes;
		if (otherAttributes!=null)
		{
			targetAttributes = new HashSet<>(otherAttributes);
		}
		// Only the list reference is assigned, so both scopes share one list: replacing the field
		// on one leaves the other alone, but editing the list's contents shows in both.
		this.targetsOrganization = other.targetsOrganization;
	}

	
	@Override
	protected Scope<ApplicationSubscription> _createClone(int mode)
	{
		return new ApplicationSubscriptionApplicationSubscriptionsByOrganizationScope(this,	mode);
	}

	public final Class<?> appliesTo = ApplicationSubscription.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
    public final String _jtlModuleName;
    
    private Set<String> targetAttributes;
	@Override
	protected Set<String> _getTargetAttributes()
	{
			// Built on the first call and cached, so later calls return the same set, including
			// any changes callers made to it; its single entry matches the name of the public
			// parameter field.
			if (targetAttributes==null)
		{
			targetAttributes = new HashSet<>();
			targetAttributes.add("targetsOrganization");
		}
		return targetAttributes;
	}
	
	public List<String> targetsOrganization;
	
}
