/*
 * Holds the display fields of one alternative-payer entry as a template value: text fields, a
 * reference to an identity-image Document, a status level for the primary value, and a variant ID.
 * Instances come from the public constructors, from a marshalled map, or from _createClone through
 * the copy constructor. They leave through toNFON, which writes a type tag, then serializeToNFON's
 * non-null fields, then the superclass's fields. The status level is the only field with a
 * default: every construction path except the copy constructor ends with StatusLevel.NONE unless a
 * value was supplied, while a copy takes whatever the original holds.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ContactAlternativePayerCollectionTemplateValue
	extends TemplateValue
	implements SupportsNFON, Serializable {

	/**
	 * These are the map keys read by the marshalling constructor. serializeToNFON repeats them as
	 * literals, so both places must change together for written output to read back into the same
	 * fields.
	 */
	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";

	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

	protected static final String PROPERTY_NAME = "name";

	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";

	protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";

	protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";

	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	protected static final String PROPERTY_VARIANTID = "variantID";

	private static final long serialVersionUID = 20200407140143657L;

	@NFON_READ
	private String m_additionalInfo;

	/**
	 * Typed reference to a Document. The copy constructor shares the same reference object, and
	 * the map constructor casts to it without a run-time check of the type argument.
	 */
	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private String m_primaryValue;

	@NFON_READ
	private String m_primaryValueLabel;

	/**
	 * Defaults to StatusLevel.NONE. A null value, which the setter accepts, is skipped on output
	 * and comes back as NONE when read through the map constructor.
	 */
	@NFON_READ
	private StatusLevel m_primaryValueStatusLevel;

	@NFON_READ
	private String m_secondaryInfo;

	@NFON_READ
	private String m_variantID;

	public ContactAlternativePayerCollectionTemplateValue() {
		this._setupPropertyDefaults();
	}

	/**
	 * Starts from the defaults and then stores the value returned by checkProperty, which receives
	 * the key, the current ID (still null here) and the new one. A null argument skips the call
	 * and leaves the ID null.
	 */
	public ContactAlternativePayerCollectionTemplateValue(
		String variantID) {
		this._setupPropertyDefaults();
		if (variantID != null) {
			this.m_variantID =
				this.<String>checkProperty(
					ContactAlternativePayerCollectionTemplateValue.PROPERTY_VARIANTID,
					this.m_variantID,
					variantID);
		}
	}

	/**
	 * Sets the one defaulted field. The map constructor calls it only for an empty map and
	 * otherwise reaches the same value through its else branch.
	 */
	private final void _setupPropertyDefaults() {
		this.m_primaryValueStatusLevel =
			StatusLevel.NONE;
	}

	/**
	 * Copy constructor for _createClone. After the superclass copies its part for the mode, every
	 * field reference is assigned as is, including a null status level or a shared PDORef.
	 */
	protected ContactAlternativePayerCollectionTemplateValue(
		ContactAlternativePayerCollectionTemplateValue originalInstance,
		int mode) {
		super(originalInstance, mode);
		this.m_additionalInfo = originalInstance.m_additionalInfo;
		this.m_identityImage = originalInstance.m_identityImage;
		this.m_name = originalInstance.m_name;
		this.m_primaryValue = originalInstance.m_primaryValue;
		this.m_primaryValueLabel = originalInstance.m_primaryValueLabel;
		this.m_primaryValueStatusLevel = originalInstance.m_primaryValueStatusLevel;
		this.m_secondaryInfo = originalInstance.m_secondaryInfo;
		this.m_variantID = originalInstance.m_variantID;
	}

	/**
	 * Reads a marshalled map and removes each recognised key, so the caller's map loses those
	 * entries. Fields whose entry is absent or null stay null, except the status level.
	 */
	public ContactAlternativePayerCollectionTemplateValue(
		Map<String, Object> marshalledObject) {
		super(marshalledObject);
		// With an empty map no key can be present, so only the defaults are applied before
		// returning.
		if (marshalledObject.isEmpty()) {
			this._setupPropertyDefaults();
			return;
		}
		Object marshalledAdditionalInfo =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_ADDITIONALINFO);
		if (marshalledAdditionalInfo != null) {
			this.m_additionalInfo = (String) marshalledAdditionalInfo;
		}
		Object marshalledIdentityImage =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_IDENTITYIMAGE);
		if (marshalledIdentityImage != null) {
			// Unchecked cast: at run time only the raw PDORef type is verified, not its Document
			// type argument.
			this.m_identityImage = (PDORef<Document>) marshalledIdentityImage;
		}
		Object marshalledName =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_NAME);
		if (marshalledName != null) {
			this.m_name = (String) marshalledName;
		}
		Object marshalledPrimaryValue =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_PRIMARYVALUE);
		if (marshalledPrimaryValue != null) {
			this.m_primaryValue = (String) marshalledPrimaryValue;
		}
		Object marshalledPrimaryValueLabel =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_PRIMARYVALUELABEL);
		if (marshalledPrimaryValueLabel != null) {
			this.m_primaryValueLabel = (String) marshalledPrimaryValueLabel;
		}
		Object marshalledPrimaryValueStatusLevel =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_PRIMARYVALUESTATUSLEVEL);
		// Example: the map {name: "A"} has no status entry, so the else branch sets NONE. This
		// matches what the no-argument constructor produces.
		if (marshalledPrimaryValueStatusLevel != null) {
			this.m_primaryValueStatusLevel =
				(StatusLevel) marshalledPrimaryValueStatusLevel;
		}
		else {
			this.m_primaryValueStatusLevel =
				StatusLevel.NONE;
		}
		Object marshalledSecondaryInfo =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_SECONDARYINFO);
		if (marshalledSecondaryInfo != null) {
			this.m_secondaryInfo = (String) marshalledSecondaryInfo;
		}
		Object marshalledVariantID =
			marshalledObject.remove(ContactAlternativePayerCollectionTemplateValue.PROPERTY_VARIANTID);
		if (marshalledVariantID != null) {
			this.m_variantID = (String) marshalledVariantID;
		}
	}

	public void setAdditionalInfo(
		String additionalInfo) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_additionalInfo,
			additionalInfo,
			true)) {
			this.m_additionalInfo = additionalInfo;
		}
	}

	public String getAdditionalInfo() {
		return this.m_additionalInfo;
	}

	public void setIdentityImage(
		PDORef<Document> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_identityImage,
			identityImage,
			true)) {
			this.m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage() {
		return this.m_identityImage;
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

	public void setPrimaryValue(
		String primaryValue) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_primaryValue,
			primaryValue,
			true)) {
			this.m_primaryValue = primaryValue;
		}
	}

	public String getPrimaryValue() {
		return this.m_primaryValue;
	}

	public void setPrimaryValueLabel(
		String primaryValueLabel) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_primaryValueLabel,
			primaryValueLabel,
			true)) {
			this.m_primaryValueLabel = primaryValueLabel;
		}
	}

	public String getPrimaryValueLabel() {
		return this.m_primaryValueLabel;
	}

	/**
	 * Like the other setters, this stores the value only when the helper, called with the flag
	 * true, reports it as different from the current one. A null is stored like any other value.
	 */
	public void setPrimaryValueStatusLevel(
		StatusLevel primaryValueStatusLevel) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_primaryValueStatusLevel,
			primaryValueStatusLevel,
			true)) {
			this.m_primaryValueStatusLevel = primaryValueStatusLevel;
		}
	}

	public StatusLevel getPrimaryValueStatusLevel() {
		return this.m_primaryValueStatusLevel;
	}

	public void setSecondaryInfo(
		String secondaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_secondaryInfo,
			secondaryInfo,
			true)) {
			this.m_secondaryInfo = secondaryInfo;
		}
	}

	public String getSecondaryInfo() {
		return this.m_secondaryInfo;
	}

	public void setVariantID(
		String variantID) {
		if (!CompareHelper.strictOrLooseEquals(
			this.m_variantID,
			variantID,
			true)) {
			this.m_variantID = variantID;
		}
	}

	public String getVariantID() {
		return this.m_variantID;
	}

	/**
	 * Builds the clone through the copy constructor and passes the mode on, so the superclass
	 * state is copied under the same mode.
	 */
	@Override
	protected N4Object _createClone(
		int mode) {
		ContactAlternativePayerCollectionTemplateValue clone =
			new ContactAlternativePayerCollectionTemplateValue(
				this,
				mode);
		return clone;
	}

	/**
	 * Emits the eight fields in declaration order, each only when non-null, and then the
	 * superclass's fields. A field set to null has no key at all in the output.
	 */
	@Override
	protected void serializeToNFON(
		SupportsNFON.NFONSerializerAPI serializer)
		throws IOException {
		String additionalInfo = this.m_additionalInfo;
		if (additionalInfo != null) {
			serializer.<String>serializeValue(
				"additionalInfo",
				additionalInfo);
		}
		PDORef<Document> identityImage = this.m_identityImage;
		if (identityImage != null) {
			serializer.<PDORef<Document>>serializeValue(
				"identityImage",
				identityImage);
		}
		String name = this.m_name;
		if (name != null) {
			serializer.<String>serializeValue(
				"name",
				name);
		}
		String primaryValue = this.m_primaryValue;
		if (primaryValue != null) {
			serializer.<String>serializeValue(
				"primaryValue",
				primaryValue);
		}
		String primaryValueLabel = this.m_primaryValueLabel;
		if (primaryValueLabel != null) {
			serializer.<String>serializeValue(
				"primaryValueLabel",
				primaryValueLabel);
		}
		StatusLevel primaryValueStatusLevel = this.m_primaryValueStatusLevel;
		if (primaryValueStatusLevel != null) {
			serializer.<StatusLevel>serializeValue(
				"primaryValueStatusLevel",
				primaryValueStatusLevel);
		}
		String secondaryInfo = this.m_secondaryInfo;
		if (secondaryInfo != null) {
			serializer.<String>serializeValue(
				"secondaryInfo",
				secondaryInfo);
		}
		String variantID = this.m_variantID;
		if (variantID != null) {
			serializer.<String>serializeValue(
				"variantID",
				variantID);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(
		SupportsNFON.NFONSerializerAPI serializer)
		throws IOException {
		// The type tag goes out before any field value, so it precedes every property this
		// instance writes.
		serializer.serializeValue(
			"@type",
			"n4.ui.templates.contacts.ContactAlternativePayerCollectionTemplateValue");
		this.serializeToNFON(serializer);
	}

}
