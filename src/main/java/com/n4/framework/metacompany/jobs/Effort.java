package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The definition of effort: work or energy made. It can be expressed by how much money was spent (for e.g., paying an employee) or how much time was spent (4 hours), 
 * or a combination of both (paying an employee 4 hours).
 */
public class Effort extends SimpleDataObject implements SupportsNFON {

	/**
	 * Serialized property name for Effort.money.
	 */
	protected static final String PROPERTY_MONEY = "money";

	/**
	 * Serialized property name for Effort.time.
	 */
	protected static final String PROPERTY_TIME = "time";

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20170622175523288L;

	/**
	 * The amount of money (paying an employee for 6 hours would be 50 Euros)
	 */
	@NFON_READ
	private Money m_money;

	/**
	 * The amount of time (paying an employee 50 Euros for 6 hours)
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_time;

	/**
	 * Creates an empty Effort object.
	 */
	public Effort() {
	}

	/**
	 * Copy constructor used by _createClone()
	 */
	protected Effort(Effort source, int copyMode) {
		// Money and time are assigned by reference, so the copy shares those instances with the
		// source.
		super(source, copyMode);
		this.m_money = source.m_money;
		this.m_time = source.m_time;
	}

	/**
	 * Creates a clone of this Effort object.
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new Effort(this, mode);
	}

	/**
	 * Deserializing constructor
	 */
	public Effort(Map<String, Object> initializer) {
		super(initializer);

		// Unlike DurationBasedJobProgressKPI, Effort has no defaults. An empty initializer, or a
		// missing or null key, leaves money and time null.
		if (initializer.isEmpty()) {
			return;
		}

		Object p;
		// remove() takes the key out of the caller's map. Any non-null value that is not a Money
		// throws ClassCastException.
		p = initializer.remove(PROPERTY_MONEY);
		if (p != null) {
			this.m_money = checkProperty(PROPERTY_MONEY, null, (Money) p);
		}

		p = initializer.remove(PROPERTY_TIME);
		if (p != null) {
			// Only the raw Quantity type is checked at runtime; the UnitOfTime parameter is
			// erased.
			this.m_time = checkProperty(PROPERTY_TIME, null, (Quantity<UnitOfTime>) p);
		}

	}

	@Override
	public boolean strictEquals(Object other) {
		if(this == other) {
			return true;
		}

		if(other == null || !(other instanceof Effort)) {
			return false;
		}

		return this.attributesEquals((Effort)other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if(this == other) {
			return true;
		}

		if(other == null || !(other instanceof Effort)) {
			return false;
		}

		return this.attributesEquals((Effort)other, false);
	}

	protected boolean attributesEquals(Effort other, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(this.m_money, other.m_money, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_time, other.m_time, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Sets the given value to the Effort.money property.
	 * @param v the new value for the Effort.money property
	 */
	public void setMoney(Money v) {
		// The immutability check runs before any write. The field is changed only through the
		// lambda handed to checkAndSetChangedValue, never assigned directly.
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_MONEY, this.m_money, v, (_v) -> this.m_money = _v);
	}

	/**
	 * Returns the value of the Effort.money property.
	 */
	public Money getMoney() {
		return this.m_money;
	}

	/**
	 * Sets the given value to the Effort.time property.
	 * @param v the new value for the Effort.time property
	 */
	public void setTime(Quantity<UnitOfTime> v) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_TIME, this.m_time, v, (_v) -> this.m_time = _v);
	}

	/**
	 * Returns the value of the Effort.time property.
	 */
	public Quantity<UnitOfTime> getTime() {
		return this.m_time;
	}

	/**
	 * Serialization routine
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI N) throws java.io.IOException {
		// Null fields are left out of the output, and the deserializer leaves missing keys null,
		// so a null money or time comes back as null.
		Money money = this.m_money;
		if(money != null) {
			N.serializeValue(Effort.PROPERTY_MONEY, money);
		}
		Quantity<UnitOfTime> time = this.m_time;
		if(time != null) {
			N.serializeValue(Effort.PROPERTY_TIME, time);
		}

		super.serializeToNFON(N);
	}

	/**
	 * Serialization wrapper
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI N) throws IOException {
		// The type tag is a fixed string written before any property, independent of the class
		// name.
		N.serializeValue("@type", "n4.metacompany.jobs.Effort");
		this.serializeToNFON(N);
	}

}
