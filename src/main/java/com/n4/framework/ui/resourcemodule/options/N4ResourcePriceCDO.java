/*
 * Holds an editable copy of a resource's price per unit, gross flag and tax category reference,
 * read from a Resource when built and changed afterwards through change-tracked setters. Each
 * setter passes a property name, the old value, the new value and an assigning lambda to
 * checkAndSetChangedValue, and that lambda is what writes the field. The two isEqualTo… helpers
 * compare only price and gross flag, against a Resource or a ResourceOption. strictEquals and
 * looseEquals also compare the tax category and then defer to the base class attributes. Cloning
 * runs through _createClone into the copy constructor.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

/**
 * CDO holding the price settings (price per unit, gross flag, tax category) of a Resource.
 * 
 */
class N4ResourcePriceCDO extends CustomDataObject {

	private static final long serialVersionUID = -5948176577010623594L;

	private Money m_pricePerUnit;
	private Boolean m_priceIsGross;
	private PDORef<? extends AbstractCategory> m_taxCategoryRef;

	/**
	 * Registers a zero amount in the given currency and TRUE as defaults for the two named
	 * properties before copying the resource's current values; the tax category gets no default.
	 */
	N4ResourcePriceCDO(Resource resource, Currency currency) {
		super();
		setDefaultFor("pricePerUnit", new Money(FixedPoint6.fromInt(0), currency));
		setDefaultFor("priceIsGross", Boolean.TRUE);
		m_pricePerUnit = resource.getPricePerUnit();
		m_priceIsGross = resource.getPriceIsGross();
		m_taxCategoryRef = resource.getTaxCategory();
		// Observation is switched on only after all three fields are assigned, in both
		// constructors, so the initial values go in by direct field writes rather than through the
		// setters.
		observe(true);
	}

	/**
	 * Copies each field with cloneCopy using the same cloneType; unlike the public constructor it
	 * registers no defaults.
	 */
	protected N4ResourcePriceCDO(N4ResourcePriceCDO source, int cloneType) {
		super();
		m_pricePerUnit = cloneCopy(source.m_pricePerUnit, cloneType);
		m_priceIsGross = cloneCopy(source.m_priceIsGross, cloneType);
		m_taxCategoryRef = cloneCopy(source.m_taxCategoryRef, cloneType);
		observe(true);
	}

	public void setPricePerUnit(Money pricePerUnit) {
		// The property name here matches the one given to setDefaultFor in the constructor.
		checkAndSetChangedValue("pricePerUnit", this.m_pricePerUnit, pricePerUnit, v -> this.m_pricePerUnit = v);
	}

	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}

	public void setPriceIsGross(Boolean priceIsGross) {
		checkAndSetChangedValue("priceIsGross", this.m_priceIsGross, priceIsGross, v -> this.m_priceIsGross = v);
	}

	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	public void setTaxCategoryRef(PDORef<? extends AbstractCategory> taxCategoryRef) {
		// Unlike the other two properties, "taxCategoryRef" has no registered default.
		checkAndSetChangedValue("taxCategoryRef", this.m_taxCategoryRef, taxCategoryRef, v -> this.m_taxCategoryRef = v);
	}

	public PDORef<? extends AbstractCategory> getTaxCategoryRef() {
		return m_taxCategoryRef;
	}

	/**
	 * Compares strictly (flag true) and stops at the first mismatch; the held tax category is not
	 * compared.
	 */
	public boolean isEqualToResourceWithoutTaxCateory(Resource resource) {
		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, resource.getPricePerUnit(), true)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, resource.getPriceIsGross(), true)) {
			return false;
		}
		return true;
	}

	/**
	 * Same price and gross-flag check as for a Resource, but against an option's values; the tax
	 * category is again left out.
	 */
	public boolean isEqualToOption(ResourceOption option) {
		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, option.getPricePerUnit(), true)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, option.getPriceIsGross(), true)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof N4ResourcePriceCDO)) {
			return false;
		}
		return attributesEquals((N4ResourcePriceCDO) obj, true);
	}

	/**
	 * The deep flag is also the strictness flag for the own fields: true when called from
	 * strictEquals, false from looseEquals. Own fields are checked first and the base class is
	 * consulted only if they all match.
	 */
	protected boolean attributesEquals(N4ResourcePriceCDO obj, boolean deep) {
		if (!(isEqualTo(obj.m_pricePerUnit, obj.m_priceIsGross, obj.m_taxCategoryRef, deep))) {
			return false;
		}
		return super.attributesEquals(obj, deep);
	}

	/**
	 * Checks price, gross flag and tax category in that order and returns false at the first field
	 * that differs.
	 */
	private boolean isEqualTo(Money pricePerUnit, Boolean priceIsGross, PDORef<? extends AbstractCategory> taxCategoryRef, boolean strictCompare) {
		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, pricePerUnit, strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, priceIsGross, strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_taxCategoryRef, taxCategoryRef, strictCompare)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof N4ResourcePriceCDO)) {
			return false;
		}
		return attributesEquals((N4ResourcePriceCDO) obj, false);
	}

	@Override
	protected N4Object _createClone(int cloneType) {
		return new N4ResourcePriceCDO(this, cloneType);
	}

	/**
	 * The body is empty, so nothing is written through the serializer API for this object.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
	}
}
