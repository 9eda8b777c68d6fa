/*
 * Holds five optional measurements of an object: height, length and width as lengths, plus volume
 * and weight. Each is a Quantity that stays null until it is set. Values come in through the
 * setters, the clone constructor or the map constructor used when reading NFON. They go out
 * through serializeToNFON, which writes only non-null values under the same keys the map
 * constructor removes, so an object that is written out reads back with the same fields set.
 * Strict and loose equality share one field-by-field check that ends with the superclass
 * attributes.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PhysicalDimensions extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170622175524291L;
	/**
	 * These key names are shared by the map constructor, the setters' change reports and the
	 * serializer, so renaming one changes the NFON format and stops the map constructor from
	 * finding values written under the old name.
	 */
	protected static final String PROPERTY_HEIGHT = "height";
	protected static final String PROPERTY_LENGTH = "length";
	protected static final String PROPERTY_VOLUME = "volume";
	protected static final String PROPERTY_WEIGHT = "weight";
	protected static final String PROPERTY_WIDTH = "width";

	public PhysicalDimensions() {
		super();
	}

	/**
	 * Clone constructor (used from _createClone() to preserve the type).
	 *
	 * @param template
	 * @param freezeMode
	 */
	protected PhysicalDimensions(PhysicalDimensions template, int freezeMode) {
		super(template, freezeMode);

		// Quantity values are copied by reference and not passed through cloneCopy, unlike Place's
		// address, so the clone and the template share the same Quantity instances.
		this.m_height = template.m_height;
		this.m_length = template.m_length;
		this.m_volume = template.m_volume;
		this.m_weight = template.m_weight;
		this.m_width = template.m_width;
	}

	@Override
	protected N4Object _createClone(int freezeMode) {
		return new PhysicalDimensions(this, freezeMode);
	}

	/**
	 * Constructor based on Map content (used for NFON de-serialization).
	 *
	 * @param properties
	 */
	@SuppressWarnings("unchecked")
	public PhysicalDimensions(Map<String, Object> properties) {
		// The superclass reads the map first, so the emptiness test below sees only what is left
		// after it. An empty map leaves all five fields null.
		super(properties);
		if (properties.isEmpty()) {
			return;
		}
		Object obj;
		// Map.remove takes each recognised key out of the caller's map, so afterwards the map
		// holds only entries that no level claimed. The cast checks only that the value is a
		// Quantity: the unit type argument is erased, so a Quantity in another unit family passes
		// here.
		obj = properties.remove(PROPERTY_HEIGHT);
		if (obj != null) {
			this.m_height = checkProperty(PROPERTY_HEIGHT, null, (Quantity<UnitOfLength>) obj);
		}
		obj = properties.remove(PROPERTY_LENGTH);
		if (obj != null) {
			this.m_length = checkProperty(PROPERTY_LENGTH, null, (Quantity<UnitOfLength>) obj);
		}
		obj = properties.remove(PROPERTY_VOLUME);
		if (obj != null) {
			this.m_volume = checkProperty(PROPERTY_VOLUME, null, (Quantity<UnitOfVolume>) obj);
		}
		obj = properties.remove(PROPERTY_WEIGHT);
		if (obj != null) {
			this.m_weight = checkProperty(PROPERTY_WEIGHT, null, (Quantity<UnitOfMass>) obj);
		}
		obj = properties.remove(PROPERTY_WIDTH);
		if (obj != null) {
			this.m_width = checkProperty(PROPERTY_WIDTH, null, (Quantity<UnitOfLength>) obj);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Subclass instances also pass this test. strictEquals and looseEquals differ only in the
		// flag they hand to attributesEquals.
		if (obj == null || !(obj instanceof PhysicalDimensions)) {
			return false;
		}
		final PhysicalDimensions ao_ = (PhysicalDimensions) obj;
		return attributesEquals(ao_, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof PhysicalDimensions)) {
			return false;
		}
		final PhysicalDimensions ao_ = (PhysicalDimensions) obj;
		return attributesEquals(ao_, false);
	}

	/**
	 * Compares the five fields in declaration order and returns false at the first mismatch,
	 * passing strict through to CompareHelper. Only when all five match does the superclass
	 * compare its own attributes.
	 */
	protected boolean attributesEquals(PhysicalDimensions ao_, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_height, ao_.m_height, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_length, ao_.m_length, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_volume, ao_.m_volume, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_weight, ao_.m_weight, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_width, ao_.m_width, strict)) {
			return false;
		}
		return super.attributesEquals(ao_, strict);
	}

	public void setHeight(Quantity<UnitOfLength> value) {
		// checkImmutable runs before checkAndSetChangedValue, so its check comes before the lambda
		// can write the field. The lambda is the only place the setter assigns m_height, and every
		// setter here follows the same pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HEIGHT, m_height, value, (v) -> {
			m_height = v;
		});
	}

	@NFON_READ
	private Quantity<UnitOfLength> m_height;

	public Quantity<UnitOfLength> getHeight() {
		return m_height;
	}

	public void setLength(Quantity<UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LENGTH, m_length, value, (v) -> {
			m_length = v;
		});
	}

	@NFON_READ
	private Quantity<UnitOfLength> m_length;

	public Quantity<UnitOfLength> getLength() {
		return m_length;
	}

	public void setVolume(Quantity<UnitOfVolume> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VOLUME, m_volume, value, (v) -> {
			m_volume = v;
		});
	}

	@NFON_READ
	private Quantity<UnitOfVolume> m_volume;

	public Quantity<UnitOfVolume> getVolume() {
		return m_volume;
	}

	public void setWeight(Quantity<UnitOfMass> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_WEIGHT, m_weight, value, (v) -> {
			m_weight = v;
		});
	}

	@NFON_READ
	private Quantity<UnitOfMass> m_weight;

	public Quantity<UnitOfMass> getWeight() {
		return m_weight;
	}

	public void setWidth(Quantity<UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_WIDTH, m_width, value, (v) -> {
			m_width = v;
		});
	}

	@NFON_READ
	private Quantity<UnitOfLength> m_width;

	public Quantity<UnitOfLength> getWidth() {
		return m_width;
	}

	/**
	 * Dto -> NFON serialization
	 *
	 * @param api
	 * @throws IOException
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null fields are skipped rather than written as null, which matches the map constructor
		// leaving a field null when its key is absent. Own fields are written before the
		// superclass's.
		Quantity<UnitOfLength> attheight = m_height;
		if (attheight != null) {
			api.serializeValue(PROPERTY_HEIGHT, attheight);
		}
		Quantity<UnitOfLength> attlength = m_length;
		if (attlength != null) {
			api.serializeValue(PROPERTY_LENGTH, attlength);
		}
		Quantity<UnitOfVolume> attvolume = m_volume;
		if (attvolume != null) {
			api.serializeValue(PROPERTY_VOLUME, attvolume);
		}
		Quantity<UnitOfMass> attweight = m_weight;
		if (attweight != null) {
			api.serializeValue(PROPERTY_WEIGHT, attweight);
		}
		Quantity<UnitOfLength> attwidth = m_width;
		if (attwidth != null) {
			api.serializeValue(PROPERTY_WIDTH, attwidth);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The tag is a fixed string, so an instance of a subclass that does not override toNFON is
		// also tagged as PhysicalDimensions. It is written before any property.
		api.serializeValue("@type", "n4.model.common.PhysicalDimensions");
		serializeToNFON(api);
	}

}
