/*
 * Records one ledger entry: a money amount, a reference to the account it belongs to, and an
 * EntryType. Values arrive through the constructors, through setters that run checkImmutable
 * before checkAndSetChangedValue, or from a property map whose keys are removed as they are read.
 * serializeToNFON writes the non-null values after the type tag that toNFON adds. EntryDORef
 * supplies typed references to an entry, and getTypeShortName gives its short identifier.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Entry extends IdentifiableDataObject implements SupportsNFON {

	protected static final String PROPERTY_ACCOUNT = "account";
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_TYPE = "type";
	
	private static final long serialVersionUID = 201706221755236153L;

	/**
	 * Bounded wildcard: a reference to Account or any subtype; setAccount and the map constructor
	 * cast to this type.
	 */
	@NFON_READ
	private PDORef <? extends Account> m_account;
	
	@NFON_READ
	private Money m_amount;
	
	/**
	 * NORMAL or RECONCILING; it stays null until set and is left out of serialization while null.
	 */
	@NFON_READ
	private EntryType m_type;

	public Entry() {
		super();

	}
	
	public Entry(Money amount) {
		super();

		// A null amount is skipped; account and type can only be set later, through the setters or
		// the map constructor.
		if (amount != null) {
			m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
		}
	}

	/**
	 * Copy Constructor
	 */
	protected Entry(Entry original, int cloneMode) {
		super(original, cloneMode);

		// Fields are assigned by reference. Entry holds no owned lists, so cloneMode only reaches
		// the superclass.
		m_account = original.m_account;
		m_amount = original.m_amount;
		m_type = original.m_type;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new Entry(this, cloneMode);
	}


	/**
	 * A constructor for properties structure serialization.
	 * 
	 * @param properties
	 *            the attribute values
	 */
	public Entry(Map<String, Object> properties) {
		super(properties);

		// With an empty map, every field stays null.
		if (properties.isEmpty()) {
			return;
		}

		Object value;

		// account (PDORef <? extends Account>)
		value = properties.remove(PROPERTY_ACCOUNT);
		if (value != null) {
			m_account = checkProperty(PROPERTY_ACCOUNT, null, (PDORef <? extends Account>)value);
		}

		// amount (Money)
		value = properties.remove(PROPERTY_AMOUNT);
		if (value != null) {
			m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money)value);
		}

		// type (EntryType)
		value = properties.remove(PROPERTY_TYPE);
		if (value != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (EntryType)value);
		}
	}

	@Override
	public boolean strictEquals(Object an_object) {
		if (this == an_object) return true;
		if ((an_object == null) || !(an_object instanceof Entry)) return false;
		return attributesEquals((Entry)an_object, true);
	}

	/**
	 * Compares account, then amount, then type, and stops at the first difference; it defers to
	 * the superclass only when all three match.
	 */
	protected boolean attributesEquals(Entry an_object, boolean isStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_account, an_object.m_account, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_amount, an_object.m_amount, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, an_object.m_type, isStrict)) return false;


		return super.attributesEquals(an_object, isStrict);
	}

	public void setAccount(PDORef <? extends Account> account) {
		checkImmutable();

		// The lambda casts its argument back to the bounded wildcard reference type before
		// assigning it.
		checkAndSetChangedValue(PROPERTY_ACCOUNT, m_account, account, o -> m_account = (PDORef <? extends Account>)o );
	}
	
	public PDORef <? extends Account> getAccount() {
		return m_account;
	}

	public void setAmount(Money amount) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, amount, o -> m_amount = o );
	}
	
	public Money getAmount() {
		return m_amount;
	}

	public void setType(EntryType type) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, o -> m_type = o );
	}
	
	public EntryType getType() {
		return m_type;
	}


	@Override
	public IDORef<? extends PersistableDataObject, ? extends Entry> getDOReference(boolean reduced) {
		// Asks _getDOReference for an EntryDORef; getEntryDOReference makes the same request and
		// returns the result typed as EntryDORef.
		return _getDOReference(EntryDORef.class, reduced);
	}

	public EntryDORef getEntryDOReference(boolean reduced) {
		return (EntryDORef) _getDOReference(EntryDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are omitted, and the superclass properties are written last.
		if (m_account != null) {
			serializer.serializeValue(PROPERTY_ACCOUNT, m_account);
		}
		if (m_amount != null) {
			serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		if (m_type != null) {
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.ledger.Entry");
		serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName() {
		return "ledger_entry";
	}

}
