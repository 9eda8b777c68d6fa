/*
 * Holds seven optional text lines of an address as a template value and moves them between three
 * forms: a marshalled key/value map, a copy of another instance, and NFON output. The map
 * constructor consumes the keys named by the PROPERTY_ constants. The copy constructor backs
 * _createClone. toNFON writes a type tag and then delegates to serializeToNFON, which emits each
 * non-null field followed by the superclass's fields. Setters replace a field only when
 * CompareHelper.strictOrLooseEquals reports the new value as different from the stored one.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class AddressTemplateValue
	extends TemplateValue
	implements SupportsNFON, Serializable {

	/**
	 * These are the map keys read by the marshalling constructor. serializeToNFON writes the same
	 * names as literals, so a renamed key must change in both places or written output will no
	 * longer be read back into the field.
	 */
	protected static final String PROPERTY_ADDITIONALCONTACTDETAIL1 = "additionalContactDetail1";

	protected static final String PROPERTY_ADDITIONALCONTACTDETAIL2 = "additionalContactDetail2";

	protected static final String PROPERTY_ADDITIONALINFORMATION = "additionalInformation";

	protected static final String PROPERTY_CAREOFLINE = "careOfLine";

	protected static final String PROPERTY_CITYANDCOUNTRY = "cityAndCountry";

	protected static final String PROPERTY_NAME = "name";

	protected static final String PROPERTY_STREET = "street";

	private static final long serialVersionUID = 20170917124624440L;

	@NFON_READ
	private String m_additionalContactDetail1;

	@NFON_READ
	private String m_additionalContactDetail2;

	@NFON_READ
	private String m_additionalInformation;

	@NFON_READ
	private String m_careOfLine;

	@NFON_READ
	private String m_cityAndCountry;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private String m_street;

	public AddressTemplateValue() {
		// nothing to do
	}

	/**
	 * Copy constructor used by _createClone. The superclass copies its own state for the given
	 * mode, then each field's reference is assigned, so the copy and the original share the same
	 * String objects.
	 */
	protected AddressTemplateValue(
		AddressTemplateValue originalInstance,
		int mode) {
		super(originalInstance, mode);
		this.m_additionalContactDetail1 = originalInstance.m_additionalContactDetail1;
		this.m_additionalContactDetail2 = originalInstance.m_additionalContactDetail2;
		this.m_additionalInformation = originalInstance.m_additionalInformation;
		this.m_careOfLine = originalInstance.m_careOfLine;
		this.m_cityAndCountry = originalInstance.m_cityAndCountry;
		this.m_name = originalInstance.m_name;
		this.m_street = originalInstance.m_street;
	}

	/**
	 * Builds an instance from a marshalled map, removing each key it recognises, so the caller's
	 * map loses those entries. An absent or null entry leaves that field null.
	 */
	public AddressTemplateValue(
		Map<String, Object> marshalledObject) {
		super(marshalledObject);
		// An empty map has nothing to read, so every field stays null.
		if (marshalledObject.isEmpty()) {
			return;
		}
		// Each value is cast to String. An entry of another type raises ClassCastException and
		// stops construction partway, after the earlier keys have already been removed.
		Object marshalledAdditionalContactDetail1 =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_ADDITIONALCONTACTDETAIL1);
		if (marshalledAdditionalContactDetail1 != null) {
			this.m_additionalContactDetail1 = (String) marshalledAdditionalContactDetail1;
		}
		Object marshalledAdditionalContactDetail2 =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_ADDITIONALCONTACTDETAIL2);
		if (marshalledAdditionalContactDetail2 != null) {
			this.m_additionalContactDetail2 = (String) marshalledAdditionalContactDetail2;
		}
		Object marshalledAdditionalInformation =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_ADDITIONALINFORMATION);
		if (marshalledAdditionalInformation != null) {
			this.m_additionalInformation = (String) marshalledAdditionalInformation;
		}
		Object marshalledCareOfLine =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_CAREOFLINE);
		if (marshalledCareOfLine != null) {
			this.m_careOfLine = (String) marshalledCareOfLine;
		}
		Object marshalledCityAndCountry =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_CITYANDCOUNTRY);
		if (marshalledCityAndCountry != null) {
			this.m_cityAndCountry = (String) marshalledCityAndCountry;
		}
		Object marshalledName =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_NAME);
		if (marshalledName != null) {
			this.m_name = (String) marshalledName;
		}
		Object marshalledStreet =
			marshalledObject.remove(AddressTemplateValue.PROPERTY_STREET);
		if (marshalledStreet != null) {
			this.m_street = (String) marshalledStreet;
		}
	}

	/**
	 * Every setter follows this pattern: the field is overwritten only when the helper, called
	 * with the flag true, reports the stored and new values as not equal; otherwise the stored
	 * reference is kept.
	 */
	public void setAdditionalContactDetail1(
		String additionalContactDetail1) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_additionalContactDetail1,
			additionalContactDetail1,
			true)) {
			this.m_additionalContactDetail1 = additionalContactDetail1;
		}
	}

	public String getAdditionalContactDetail1() {
		return this.m_additionalContactDetail1;
	}

	public void setAdditionalContactDetail2(
		String additionalContactDetail2) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_additionalContactDetail2,
			additionalContactDetail2,
			true)) {
			this.m_additionalContactDetail2 = additionalContactDetail2;
		}
	}

	public String getAdditionalContactDetail2() {
		return this.m_additionalContactDetail2;
	}

	public void setAdditionalInformation(
		String additionalInformation) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_additionalInformation,
			additionalInformation,
			true)) {
			this.m_additionalInformation = additionalInformation;
		}
	}

	public String getAdditionalInformation() {
		return this.m_additionalInformation;
	}

	public void setCareOfLine(
		String careOfLine) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_careOfLine,
			careOfLine,
			true)) {
			this.m_careOfLine = careOfLine;
		}
	}

	public String getCareOfLine() {
		return this.m_careOfLine;
	}

	public void setCityAndCountry(
		String cityAndCountry) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_cityAndCountry,
			cityAndCountry,
			true)) {
			this.m_cityAndCountry = cityAndCountry;
		}
	}

	public String getCityAndCountry() {
		return this.m_cityAndCountry;
	}

	public void setName(
		String name) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_name,
			name,
			true)) {
			this.m_name = name;
		}
	}

	public String getName() {
		return this.m_name;
	}

	public void setStreet(
		String street) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_street,
			street,
			true)) {
			this.m_street = street;
		}
	}

	public String getStreet() {
		return this.m_street;
	}

	/**
	 * Produces the clone through the copy constructor, passing the mode on so the superclass part
	 * is copied under the same mode.
	 */
	@Override
	protected N4Object _createClone(
		int mode) {
		AddressTemplateValue clone =
			new AddressTemplateValue(
				this,
				mode);
		return clone;
	}

	/**
	 * Writes each address field under its key only when it is non-null, so an unset line is left
	 * out rather than written as null. Reading such output back through the map constructor leaves
	 * that field null again.
	 */
	@Override
	protected void serializeToNFON(
		SupportsNFON.NFONSerializerAPI serializer)
		throws IOException {
		String additionalContactDetail1 = this.m_additionalContactDetail1;
		if (additionalContactDetail1 != null) {
			serializer.<String>serializeValue(
				"additionalContactDetail1",
				additionalContactDetail1);
		}
		String additionalContactDetail2 = this.m_additionalContactDetail2;
		if (additionalContactDetail2 != null) {
			serializer.<String>serializeValue(
				"additionalContactDetail2",
				additionalContactDetail2);
		}
		String additionalInformation = this.m_additionalInformation;
		if (additionalInformation != null) {
			serializer.<String>serializeValue(
				"additionalInformation",
				additionalInformation);
		}
		String careOfLine = this.m_careOfLine;
		if (careOfLine != null) {
			serializer.<String>serializeValue(
				"careOfLine",
				careOfLine);
		}
		String cityAndCountry = this.m_cityAndCountry;
		if (cityAndCountry != null) {
			serializer.<String>serializeValue(
				"cityAndCountry",
				cityAndCountry);
		}
		String name = this.m_name;
		if (name != null) {
			serializer.<String>serializeValue(
				"name",
				name);
		}
		String street = this.m_street;
		if (street != null) {
			serializer.<String>serializeValue(
				"street",
				street);
		}
		// The superclass's fields come after all of this class's fields in the output.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(
		SupportsNFON.NFONSerializerAPI serializer)
		throws IOException {
		// The type tag is written before any field value, so it precedes every property this
		// instance emits.
		serializer.serializeValue(
			"@type",
			"n4.ui.templates.contacts.AddressTemplateValue");
		this.serializeToNFON(serializer);
	}

}
