/*
 * Describes a query scope over SingleSupplierCatalogEntry objects. It has one target attribute for
 * supplier contact references, two value filters named productSearchString and supplierCategoryID,
 * an endpoint path and a command URI. The filter and target tables are created lazily and cached.
 * The public set and clear methods look up a filter by name in that table and hand it to the base
 * Scope's _setFilter or _clearFilter. Cloning copies both tables into new collections and shares
 * the target list.
 */
package com.n4.framework.marketplace.catalog.internal.browse;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SingleSupplierCatalogEntriesScope extends Scope<SingleSupplierCatalogEntry> implements Serializable {

	private static final long serialVersionUID = 20190121181937547L;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

	public final Class<?> _staticAppliesTo = SingleSupplierCatalogEntry.class;

	public final String _jtlModuleName = "global";

	public final String _endpoint = "marketplace/singlesuppliercatalogentries";

	/**
	 * Keyed by filter name. The same strings are used as keys by the set and clear methods below.
	 */
	private Map<String, Filter> _filters;

	private Set<String> targetAttributes;

	public List<PDORef<? extends ContactBase>> targetsN4SupplierContactRef;

	public SingleSupplierCatalogEntriesScope() {
		super("SingleSupplierCatalogEntriesScope", "n4.marketplace.catalog.internal.browse.SingleSupplierCatalogEntriesScope",
				"n4.marketplace.catalog.internal.browse.SingleSupplierCatalogEntriesScope", new String[] { "name" });
	}

	/** Special constructor for cloning instances only. */
	protected SingleSupplierCatalogEntriesScope(SingleSupplierCatalogEntriesScope prototype, int cloneMode) {
		super(prototype, cloneMode);

		if (prototype._filters != null) {
			// This is a shallow copy: the clone gets its own map but the same Filter objects as
			// the prototype.
			this._filters = new HashMap<>(prototype._filters);
		}

		if (prototype.targetAttributes != null) {
			this.targetAttributes = new HashSet<>(prototype.targetAttributes);
		}

		// Assigned by reference, so changes to the list through either scope show in both.
		this.targetsN4SupplierContactRef = prototype.targetsN4SupplierContactRef;
	}

	@Override
	protected Scope<SingleSupplierCatalogEntry> _createClone(int cloneMode) {
		return new SingleSupplierCatalogEntriesScope(this, cloneMode);
	}

	@Override
	protected Map<String, Filter> _getFilters() {
		// The map is built on first use. Every set and clear method therefore goes through
		// _getFilters, because _filters itself may still be null.
		if (this._filters == null) {
			this._filters = new HashMap<String, Filter>();

			// Filter definition for productSearchString
			this._filters.put("productSearchString",
					new Filter("productSearchString", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));

			// Filter definition for supplierCategoryID
			this._filters.put("supplierCategoryID",
					new Filter("supplierCategoryID", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));

		}
		return this._filters;
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		if (this.targetAttributes == null) {
			this.targetAttributes = new HashSet<>();

			this.targetAttributes.add("targetsN4SupplierContactRef");
		}
		return this.targetAttributes;
	}

	/**
	 * Sets the productSearchString filter.
	 * 
	 * @param productSearchString the new condition
	 */
	public void setProductSearchStringFilter(String productSearchString) {
		// The key must match the one used in _getFilters exactly; otherwise get returns null, and
		// that null is what reaches _setFilter.
		_setFilter(_getFilters().get("productSearchString"), productSearchString);
	}

	/**
	 * Sets the productSearchString filter without a value.
	 */
	public void setProductSearchStringFilter() {
		_setFilter(_getFilters().get("productSearchString"));
	}

	/** Clears the productSearchString filter. */
	public void clearProductSearchStringFilter() {
		_clearFilter(_getFilters().get("productSearchString"));
	}

	/**
	 * Sets the supplierCategoryID filter.
	 * 
	 * @param supplierCategoryID the new condition
	 */
	public void setSupplierCategoryIDFilter(String supplierCategoryID) {
		// Works the same way as the productSearchString setter, using the supplierCategoryID entry
		// of the filter table.
		_setFilter(_getFilters().get("supplierCategoryID"), supplierCategoryID);
	}

	/**
	 * Sets the supplierCategoryID filter without a value.
	 */
	public void setSupplierCategoryIDFilter() {
		_setFilter(_getFilters().get("supplierCategoryID"));
	}

	/** Clears the supplierCategoryID filter. */
	public void clearSupplierCategoryIDFilter() {
		_clearFilter(_getFilters().get("supplierCategoryID"));
	}

	@Override
	protected N4URI getN4URI() {
		// The organization context is read on every call, so the URI is not fixed when the scope
		// is built.
		return N4URI.fromCommandURI(
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketplace_singlesuppliercatalogentries");
	}
}
