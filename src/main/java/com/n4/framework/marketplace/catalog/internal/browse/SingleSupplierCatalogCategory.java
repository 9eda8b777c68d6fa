/*
 * Holds a catalog category as read through NFON: a nullable hasChildren flag and a nullable name,
 * on top of the identity fields of IdentifiableDataObject. Instances are built empty, from the two
 * values, from a property map, or by cloning. Setters go through checkImmutable and then
 * checkAndSetChangedValue. strictEquals compares both fields and then defers to the base class.
 * Serialization writes the @type tag, then the non-null fields, then the base fields.
 */
package com.n4.framework.marketplace.catalog.internal.browse;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SingleSupplierCatalogCategory extends IdentifiableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 201901101538377243L;

	/** Name of the property {@link m_hasChildren} */
	protected static final String PROPERTY_HASCHILDREN = "hasChildren";
	
	@NFON_READ	
	private Boolean m_hasChildren;

	/** Name of the property {@link m_name} */
	protected static final String PROPERTY_NAME = "name";
	
	@NFON_READ	
	private String m_name;

	public SingleSupplierCatalogCategory() {
		super();
	
	}

	public SingleSupplierCatalogCategory(Boolean hasChildren, String name) {
		super();
	
		// A null argument is skipped, so that field stays null and checkProperty is not called for
		// it. The old value passed in is still null here, because nothing has set the field yet.
		if (hasChildren != null) {
			this.m_hasChildren = checkProperty(PROPERTY_HASCHILDREN, this.m_hasChildren, hasChildren);
		}

		if (name != null) {
			this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		}
	}

	/** Special constructor for cloning instances only. */
	protected SingleSupplierCatalogCategory(SingleSupplierCatalogCategory prototype, int cloneMode) {
		super(prototype, cloneMode);
	
		// Both fields hold Boolean and String values, so the clone shares the same references.
		this.m_hasChildren = prototype.m_hasChildren;
		
		this.m_name = prototype.m_name;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new SingleSupplierCatalogCategory(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public SingleSupplierCatalogCategory(Map<String, Object> map) {
		super(map);
		
		// An empty map skips both lookups and leaves both fields null.
		if (map.isEmpty()) return;

		// Keys are removed, not just read, so entries left in the caller's map afterwards are the
		// ones this class did not consume. A value of the wrong type fails its cast with a
		// ClassCastException.
		Object valueHasChildren = map.remove(PROPERTY_HASCHILDREN);
		if (valueHasChildren != null) {
			this.m_hasChildren = checkProperty(PROPERTY_HASCHILDREN, null, (Boolean) valueHasChildren);
		}

		Object valueName = map.remove(PROPERTY_NAME);
		if (valueName != null) {
			this.m_name = checkProperty(PROPERTY_NAME, null, (String) valueName);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if (other != null && other instanceof SingleSupplierCatalogCategory) {
			return attributesEquals((SingleSupplierCatalogCategory) other, true);
		}
		return false;
	}

	/**
	 * Returns false at the first differing field. The strict flag is passed unchanged to
	 * CompareHelper and to the base comparison.
	 */
	protected boolean attributesEquals(SingleSupplierCatalogCategory other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_hasChildren, other.m_hasChildren, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;

		return super.attributesEquals(other, strict);
	}

	public void setHasChildren(Boolean hasChildren) {
		// checkImmutable runs before checkAndSetChangedValue, so the immutability check happens
		// even when the new value equals the old one.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_HASCHILDREN, m_hasChildren, hasChildren, (h) -> m_hasChildren = h);
	}

	public Boolean getHasChildren() {
		return m_hasChildren;
	}

	public void setName(String name) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (n) -> m_name = n);
	}

	public String getName() {
		return m_name;
	}

	@Override
	public IDORef<? extends PersistableDataObject, SingleSupplierCatalogCategory> getDOReference(boolean reduced) {
		return _getDOReference(SingleSupplierCatalogCategoryDORef.class, reduced);
	}

	public SingleSupplierCatalogCategoryDORef getSingleSupplierCatalogCategoryDOReference(boolean reduced) {
		// Uses the same lookup as getDOReference, cast to the concrete reference type.
		return (SingleSupplierCatalogCategoryDORef) _getDOReference(SingleSupplierCatalogCategoryDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null fields are left out of the output rather than written as null.
		if (m_hasChildren != null) {
			api.serializeValue(PROPERTY_HASCHILDREN, m_hasChildren);
		}
		if (m_name != null) {
			api.serializeValue(PROPERTY_NAME, m_name);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.marketplace.catalog.internal.browse.SingleSupplierCatalogCategory");
		serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName() {
		return "marketplace_singlesuppliercatalogcategory";
	}
}
