/*
 * Holds a condition made of a contact reference, two sharing flags and a set of places, and
 * converts it to and from an NFON map. Values come in through the no-arg or contact constructor
 * plus setters, or through the map constructor, which removes each key it reads. They go out
 * through toNFON, which writes a type tag and then every non-null property. All three clone
 * methods go through _createClone into the copy constructor, which copies field references, so a
 * copy shares its contact reference and places object with the source.
 */
package com.n4.framework.metacompany.enrichments;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Places;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class InteractedCondition implements N4Cloneable, SupportsNFON, Serializable {


	private static final long serialVersionUID = 20170405132223420L;

	protected static final String PROPERTY_CONTACT = "contact";
	protected static final String PROPERTY_INCLUDESHAREDBY = "includeSharedBy";
	protected static final String PROPERTY_INCLUDESHAREDWITH = "includeSharedWith";
	protected static final String PROPERTY_USERENRICHMENTS = "userEnrichments";


	/**
	 * Initializes the property values with their default values, if they exist.
	 */
	private final void _setupPropertyDefaults() {
		// Both flags start as FALSE rather than null, so serializeToNFON writes them for a newly
		// built object; contact and userEnrichments stay null until set.
		m_includeSharedBy = Boolean.FALSE;
		m_includeSharedWith = Boolean.FALSE;
	}


	/**
	 * Constructs a new object with default property values.
	 */
	public InteractedCondition() {
		_setupPropertyDefaults();
	}


	public InteractedCondition(
			final DORef<? extends ReferenceableDataObject> contact) {
		_setupPropertyDefaults();
		// Passing null gives the same state as the no-arg constructor.
		if (contact != null) {
			this.m_contact = contact;
		}
	}


	/**
	 * Creates a clone of the object.
	 *
	 * @param source
	 *            clone source
	 * @param cloneMode
	 *            COPY/CLONE/MUTABLE_CLONE
	 */
	protected InteractedCondition(final InteractedCondition source, final int cloneMode) {
		// cloneMode is not read here, so COPY, CLONE and MUTABLE_CLONE all produce the same
		// field-by-field copy.
		m_contact = source.m_contact;
		m_includeSharedBy = source.m_includeSharedBy;
		m_includeSharedWith = source.m_includeSharedWith;
		m_userEnrichments = source.m_userEnrichments;
	}


	/**
	 * NFON based constructor.
	 */
	public InteractedCondition(final Map<String, Object> nfon) {
		// An empty map only sets the defaults; the non-empty path below falls back to the same
		// FALSE values for missing flags, so both paths agree on defaults.
		if (nfon.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		// remove rather than get takes each key out of the caller's map, so whatever remains
		// afterwards is what this class did not read; a value of the wrong type fails its cast
		// with ClassCastException.
		Object value = nfon.remove(PROPERTY_CONTACT);
		if (value != null) {
			m_contact = (DORef<? extends ReferenceableDataObject>)value;
		}

		value = nfon.remove(PROPERTY_INCLUDESHAREDBY);
		if (value != null) {
			// A key mapped to null counts as missing, so {includeSharedBy: null} yields FALSE, not
			// null.
			m_includeSharedBy = (Boolean)value;
		} else {
			m_includeSharedBy = Boolean.FALSE;
		}

		value = nfon.remove(PROPERTY_INCLUDESHAREDWITH);
		if (value != null) {
			m_includeSharedWith = (Boolean)value;
		} else {
			m_includeSharedWith = Boolean.FALSE;
		}

		value = nfon.remove(PROPERTY_USERENRICHMENTS);
		if (value != null) {
			m_userEnrichments = (Places)value;
		}

	}


	@NFON_READ
	private DORef<? extends ReferenceableDataObject> m_contact;

	public void setContact(final DORef<? extends ReferenceableDataObject> contact) {
		this.m_contact = contact;

	}

	public DORef<? extends ReferenceableDataObject> getContact() {
		return m_contact;

	}


	@NFON_READ
	private Boolean m_includeSharedBy;

	public void setIncludeSharedBy(final Boolean includeSharedBy) {
		this.m_includeSharedBy = includeSharedBy;

	}

	public Boolean getIncludeSharedBy() {
		return m_includeSharedBy;

	}


	@NFON_READ
	private Boolean m_includeSharedWith;

	public void setIncludeSharedWith(final Boolean includeSharedWith) {
		this.m_includeSharedWith = includeSharedWith;

	}

	public Boolean getIncludeSharedWith() {
		return m_includeSharedWith;

	}


	@NFON_READ
	private Places m_userEnrichments;

	public void setUserEnrichments(final Places userEnrichments) {
		this.m_userEnrichments = userEnrichments;

	}

	public Places getUserEnrichments() {
		return m_userEnrichments;

	}


	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}


	/**
	 * The three public clone methods differ only in the flag they pass here, and this class builds
	 * the same copy for each.
	 */
	protected Object _createClone(final int cloneMode) {
		return new InteractedCondition(this, cloneMode);
	}


	/**
	 * Null properties are left out rather than written as null; the flags appear in the output
	 * unless a setter has set them to null.
	 */
	protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {

		DORef<? extends ReferenceableDataObject> contact = m_contact;
		if (contact != null) {
			nfon.serializeValue(PROPERTY_CONTACT, contact);
		}

		Boolean includeSharedBy = m_includeSharedBy;
		if (includeSharedBy != null) {
			nfon.serializeValue(PROPERTY_INCLUDESHAREDBY, includeSharedBy);
		}

		Boolean includeSharedWith = m_includeSharedWith;
		if (includeSharedWith != null) {
			nfon.serializeValue(PROPERTY_INCLUDESHAREDWITH, includeSharedWith);
		}

		Places userEnrichments = m_userEnrichments;
		if (userEnrichments != null) {
			nfon.serializeValue(PROPERTY_USERENRICHMENTS, userEnrichments);
		}

	}

	@Override
	public void toNFON(final NFONSerializerAPI nfon) throws IOException {
		// Writes the type tag before the properties that serializeToNFON adds.
		nfon.serializeValue( "@type", "n4.metacompany.enrichments.InteractedCondition");
		serializeToNFON(nfon);
	}


}
