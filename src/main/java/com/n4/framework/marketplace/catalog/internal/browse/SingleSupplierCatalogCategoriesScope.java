/*
 * Describes a query scope over SingleSupplierCatalogCategory objects: two target attributes, one
 * condition named conditionsHasParents, an endpoint path, and a command URI for the current
 * organization. The target and condition attribute tables are built lazily on first request and
 * then cached on the instance. Cloning goes through _createClone. It copies both tables into new
 * collections, while the target lists and the condition value are shared with the prototype.
 */
package com.n4.framework.marketplace.catalog.internal.browse;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SingleSupplierCatalogCategoriesScope extends Scope<SingleSupplierCatalogCategory> implements Serializable {

	private static final long serialVersionUID = 20190110153840569L;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	
	public final Class<?> _staticAppliesTo = SingleSupplierCatalogCategory.class;

	public final String _jtlModuleName = "global";

	public final String _endpoint = "marketplace/singlesuppliercatalogcategories";

	private Set<String> targetAttributes;

	public List<String> targetsParentID;

	public List<PDORef<? extends ContactBase>> targetsN4SupplierContactRef;

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public Boolean conditionsHasParents;

	public SingleSupplierCatalogCategoriesScope() {
		// Passes the scope's short name, its qualified type name twice, and a one-element array
		// holding "name" to the base Scope constructor.
		super("SingleSupplierCatalogCategoriesScope", "n4.marketplace.catalog.internal.browse.SingleSupplierCatalogCategoriesScope",
				"n4.marketplace.catalog.internal.browse.SingleSupplierCatalogCategoriesScope", new String[] { "name" });
	}

	/** Special constructor for cloning instances only. */
	protected SingleSupplierCatalogCategoriesScope(SingleSupplierCatalogCategoriesScope prototype, int cloneMode) {
		super(prototype, cloneMode);
	
		if (prototype.targetAttributes != null) {
			// A fresh set keeps later additions on the clone from reaching the prototype.
			this.targetAttributes = new HashSet<>(prototype.targetAttributes);
		}

		// Both target lists are assigned by reference, so the clone and the prototype see the same
		// list objects.
		this.targetsParentID = prototype.targetsParentID;
		
		this.targetsN4SupplierContactRef = prototype.targetsN4SupplierContactRef;

		if (prototype.conditionAttributes != null) {
			// This is a shallow copy: the map is new, but each DataEnumSet value is the same
			// object as in the prototype.
			this.conditionAttributes = new HashMap<>(prototype.conditionAttributes);
		}

		this.conditionsHasParents = prototype.conditionsHasParents;
	}

	@Override
	protected Scope<SingleSupplierCatalogCategory> _createClone(int cloneMode) {
		return new SingleSupplierCatalogCategoriesScope(this, cloneMode);
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		// The set is built once, on the first call. A clone made after that inherits a copy
		// instead of rebuilding it.
		if (this.targetAttributes == null) {
			this.targetAttributes = new HashSet<>();

			this.targetAttributes.add("targetsParentID");

			this.targetAttributes.add("targetsN4SupplierContactRef");
		}
		return this.targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		if (this.conditionAttributes == null) {
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();

			this.conditionAttributes.put("conditionsHasParents",
					new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return this.conditionAttributes;
	}	

	@Override
	protected N4URI getN4URI() {
		return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext()
				+ "/marketplace_singlesuppliercatalogcategories");
	}
}
