/*
 * Describes a query scope over ProductFeatureInfo objects, filtered by supplier product ids and
 * supplier contact references. Public fields carry the endpoint, module name and target type, and
 * the two target lists hold the query inputs. Cloning copies the target attribute set but shares
 * the lists. getN4URI addresses the query within the current organization.
 */
package com.n4.framework.marketplace.catalog.internal.browse.features;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Query Scope for SingleSupplierProductFeatureInfo
 *
 */
public class SingleSupplierProductFeatureInfosScope extends Scope<ProductFeatureInfo> implements Serializable {
	private static final long serialVersionUID = 20190121144056839L;

	/**
	 * Condition flags start empty; the final field fixes the set object, but its contents can
	 * still change.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public final Class<?> _staticAppliesTo = ProductFeatureInfo.class;
	public final String _jtlModuleName = "global";
	public final String _endpoint = "marketplace/singlesupplierproductfeatureinfos";

	public List<String> targetsSupplierProductId;
	public List<PDORef<? extends ContactBase>> targetsN4SupplierContactRef;

	public SingleSupplierProductFeatureInfosScope() {
		// The trailing array names the featureGroup and featureName properties of
		// ProductFeatureInfo.
		super("SingleSupplierProductFeatureInfosScope",
				"n4.marketplace.catalog.internal.browse.features.SingleSupplierProductFeatureInfosScope",
				"n4.marketplace.catalog.internal.browse.features.SingleSupplierProductFeatureInfosScope",
				new String[] { "featureGroup", // PROPERTY_FEATUREGROUP
						"featureName" // PROPERTY_FEATURENAME
		});
	}

	protected SingleSupplierProductFeatureInfosScope(SingleSupplierProductFeatureInfosScope clonee, int cloneMode) {
		super(clonee, cloneMode);
		// A new HashSet keeps the clone's attribute set apart from the original's. The two target
		// lists are shared, so a change to a list's contents shows in both scopes.
		if (clonee.targetAttributes != null) {
			this.targetAttributes = new HashSet<>(clonee.targetAttributes);
		}
		this.targetsSupplierProductId = clonee.targetsSupplierProductId;
		this.targetsN4SupplierContactRef = clonee.targetsN4SupplierContactRef;
	}

	@Override
	protected Scope<ProductFeatureInfo> _createClone(int cloneMode) {
		return new SingleSupplierProductFeatureInfosScope(this, cloneMode);
	}

	private Set<String> targetAttributes;

	@Override
	protected Set<String> _getTargetAttributes() {
		// Filled lazily on first call with the names of the two target fields; later calls return
		// the same set.
		if (this.targetAttributes == null) {
			this.targetAttributes = new HashSet<>();
			this.targetAttributes.add("targetsSupplierProductId");
			this.targetAttributes.add("targetsN4SupplierContactRef");
		}
		return targetAttributes;
	}

	@Override
	protected N4URI getN4URI() {
		// The organization context is read on each call, so the URI follows whichever organization
		// is current.
		return N4URI
				.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "marketplace_singlesupplierproductfeatureinfos");
	}

}
