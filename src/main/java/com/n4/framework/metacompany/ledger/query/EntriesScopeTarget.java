/*
 * Holds an optional account, cost type, keyword and profit type as a data object that can be built
 * from a property map, cloned, compared and written in NFON form. The Map constructor takes the
 * four known keys out of the map after the superclass has been given it. Setters pass every change
 * through checkImmutable and checkAndSetChangedValue. serializeToNFON writes back under the same
 * key names the Map constructor reads.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.CostType;
import com.n4.framework.metacompany.ledger.ProfitType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class EntriesScopeTarget extends SimpleDataObject implements SupportsNFON {

	/**
	 * Keys shared by the Map constructor, the setters' change checks and serializeToNFON, so
	 * renaming one changes it in all three places.
	 */
	protected static final String PROPERTY_ACCOUNT = "account";
	protected static final String PROPERTY_COSTTYPE = "costType";
	protected static final String PROPERTY_KEYWORD = "keyword";
	protected static final String PROPERTY_PROFITTYPE = "profitType";
	private static final long serialVersionUID = 20170622175523742L;

	@NFON_READ
	private PDORef<? extends Account> m_account;

	@NFON_READ
	private PDORef<? extends CostType> m_costType;

	@NFON_READ
	private String m_keyword;

	@NFON_READ
	private PDORef<? extends ProfitType> m_profitType;
	
	public EntriesScopeTarget() {
	}

	protected EntriesScopeTarget(EntriesScopeTarget src, int cloneMode) {
		// cloneMode goes to the superclass only. The four fields are copied by reference at any
		// depth.
		super(src, cloneMode);
		
		m_account = src.m_account;

		m_costType = src.m_costType;

		m_keyword = src.m_keyword;

		m_profitType = src.m_profitType;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new EntriesScopeTarget(this, cloneMode);
	}

	/**
	 * Consumes the map: the superclass gets the whole map first, then each of the four keys is
	 * removed, so the caller's map no longer holds them on return. A key mapped to null counts as
	 * absent. A wrong-typed value fails its cast with ClassCastException, though for the PDORef
	 * fields only the raw PDORef class is checked at runtime.
	 */
	public EntriesScopeTarget(Map<String, Object> values) {
		super(values);
		// If the map is empty after the superclass constructor, no key can be present and every
		// field stays null.
		if (values.isEmpty()) {
			return;
		}

		Object v = values.remove(PROPERTY_ACCOUNT);
		if (v != null) {
			// The old value is null because no field has been set yet.
			m_account = checkProperty(PROPERTY_ACCOUNT, null, (PDORef<? extends Account>) v);
		}

		v = values.remove(PROPERTY_COSTTYPE);
		if (v != null) {
			m_costType = checkProperty(PROPERTY_COSTTYPE, null, (PDORef<? extends CostType>) v);
		}

		v = values.remove(PROPERTY_KEYWORD);
		if (v != null) {
			m_keyword = checkProperty(PROPERTY_KEYWORD, null, (String) v);
		}

		v = values.remove(PROPERTY_PROFITTYPE);
		if (v != null) {
			m_profitType = checkProperty(PROPERTY_PROFITTYPE, null, (PDORef<? extends ProfitType>) v);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof EntriesScopeTarget)) {
			return false;
		}
		return attributesEquals((EntriesScopeTarget) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof EntriesScopeTarget)) {
			return false;
		}
		return attributesEquals((EntriesScopeTarget) obj, false);
	}

	/**
	 * Compares account, cost type, keyword and profit type in that order and returns false at the
	 * first mismatch. Only when all four match does it ask the superclass, passing the same strict
	 * flag.
	 */
	protected boolean attributesEquals(EntriesScopeTarget other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_account, other.m_account, strict))
		 {
			return false;
		} 
		if (!CompareHelper.strictOrLooseEquals(m_costType, other.m_costType, strict))
		 {
			return false;
		} 
		if (!CompareHelper.strictOrLooseEquals(m_keyword, other.m_keyword, strict))
		 {
			return false;
		} 
		if (!CompareHelper.strictOrLooseEquals(m_profitType, other.m_profitType, strict))
		 {
			return false;
		} 
		return super.attributesEquals(other, strict);
	}

	public void setAccount(PDORef<? extends Account> value) {
		checkImmutable();

		PDORef<? extends Account> old = m_account;
		// The field is assigned only through this callback, which is handed to
		// checkAndSetChangedValue with the old and new values; the other setters follow the same
		// pattern.
		class LocalClass implements SetValue<PDORef<? extends Account>> {
			@Override
			public void setValue(PDORef<? extends Account> newValue) {
				m_account = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_ACCOUNT, old, value, new LocalClass());
	}

	public PDORef<? extends Account> getAccount() {
		return m_account;
	}

	public void setCostType(PDORef<? extends CostType> value) {
		checkImmutable();

		PDORef<? extends CostType> old = m_costType;
		class LocalClass implements SetValue<PDORef<? extends CostType>> {
			@Override
			public void setValue(PDORef<? extends CostType> newValue) {
				m_costType = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_COSTTYPE, old, value, new LocalClass());
	}

	public PDORef<? extends CostType> getCostType() {
		return m_costType;
	}

	public void setKeyword(String value) {
		checkImmutable();

		String old = m_keyword;
		class LocalClass implements SetValue<String> {
			@Override
			public void setValue(String newValue) {
				m_keyword = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_KEYWORD, old, value, new LocalClass());
	}

	public String getKeyword() {
		return m_keyword;
	}

	public void setProfitType(PDORef<? extends ProfitType> value) {
		checkImmutable();

		PDORef<? extends ProfitType> old = m_profitType;
		class LocalClass implements SetValue<PDORef<? extends ProfitType>> {
			@Override
			public void setValue(PDORef<? extends ProfitType> newValue) {
				m_profitType = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_PROFITTYPE, old, value, new LocalClass());
	}

	public PDORef<? extends ProfitType> getProfitType() {
		return m_profitType;
	}
	
	/**
	 * Writes only non-null fields, in a fixed order, then the superclass's properties. A null
	 * field leaves no key, which the Map constructor also reads as null.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		if (m_account != null) {
			s.serializeValue(PROPERTY_ACCOUNT, m_account);
		}
		if (m_costType != null) {
			s.serializeValue(PROPERTY_COSTTYPE, m_costType);
		}
		if (m_keyword != null) {
			s.serializeValue(PROPERTY_KEYWORD, m_keyword);
		}
		if (m_profitType != null) {
			s.serializeValue(PROPERTY_PROFITTYPE, m_profitType);
		}
		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag is written before any property.
		s.serializeValue("@type", "n4.metacompany.ledger.query.EntriesScopeTarget");
		serializeToNFON(s);
	}

}
