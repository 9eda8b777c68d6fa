/*
 * Defines the allUserEnrichments query scope over UserEnrichments, filterable by a place type and
 * by lists of object types and organizations. Cloning carries these filters over, and the
 * condition-attribute table tells the framework that both list conditions may be empty or hold
 * several values.
 */
package com.n4.framework.coreservices.userenrichments.query;

import com.n4.framework.coreservices.userenrichments.Places;
import com.n4.framework.coreservices.userenrichments.UserEnrichments;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEnrichmentsAllUserEnrichmentsScope extends Scope<UserEnrichments> implements Serializable {

	private static final long serialVersionUID = 20170321201552450L;

	public final Class<?> appliesTo = UserEnrichments.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	public Places type;
	public List<String> conditionsObjectType;
	public List<String> conditionsOrganization;

	public final String _jtlModuleName = "com.n4.framework.coreservices.userenrichments.UserEnrichments";

	public UserEnrichmentsAllUserEnrichmentsScope() {
		// The first two arguments are both allUserEnrichments; the third is this scope's qualified
		// type name.
		super("allUserEnrichments", "allUserEnrichments", "n4.coreservices.userenrichments.query.UserEnrichmentsAllUserEnrichmentsScope");
	}

	@Override
	protected Scope<UserEnrichments> _createClone(int depth) {
		return new UserEnrichmentsAllUserEnrichmentsScope(this, depth);
	}

	/**
	 * The two condition lists are shared with the source, not copied; only the attribute map gets
	 * its own HashMap, and the flag sets inside it are still shared.
	 */
	protected UserEnrichmentsAllUserEnrichmentsScope(UserEnrichmentsAllUserEnrichmentsScope other, int depth) {
		super(other, depth);
		this.type = other.type;
		if (other.conditionAttributes != null) {
			this.conditionAttributes = new HashMap<>(other.conditionAttributes);
		}
		this.conditionsObjectType = other.conditionsObjectType;
		this.conditionsOrganization = other.conditionsOrganization;
	}

	/**
	 * Built lazily on first request, or copied by the clone constructor.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Both list conditions get the same two flags, so each may have zero or several values;
        // type has no entry in this table.
        if (conditionAttributes == null) {
		    conditionAttributes = new HashMap<>();
		    conditionAttributes.put("conditionsObjectType", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		    conditionAttributes.put("conditionsOrganization", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
	    }
	    return conditionAttributes;
    }
}
