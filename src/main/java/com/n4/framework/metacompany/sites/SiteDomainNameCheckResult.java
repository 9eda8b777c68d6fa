/*
 * Holds the result of checking a site domain name: the fully qualified name, two nullable flags
 * for availability and validity, and a list of alternative names. Instances are built empty, from
 * the two flags, from a property map, or as copies through _createClone. Scalar setters call
 * checkImmutable and pass the write to the base class. Serialization writes the "@type" tag, then
 * each non-null scalar, then the suggestions list, then the base properties; the map constructor
 * reads the same keys back.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SiteDomainNameCheckResult extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_FULLQUALIFIEDDOMAINNAME = "fullQualifiedDomainName";
	protected static final String PROPERTY_ISAVAILABLE = "isAvailable";
	protected static final String PROPERTY_ISVALID = "isValid";
	protected static final String PROPERTY_SUGGESTIONS = "suggestions";
	private static final long serialVersionUID = 20170622175524191L;

	@NFON_READ
	private String m_fullQualifiedDomainName;
	@NFON_READ
	private Boolean m_isAvailable;
	@NFON_READ
	private Boolean m_isValid;
	@NFON_READ
	private final DataList<String> m_suggestions;

	public SiteDomainNameCheckResult() {
		_setupPropertyDefaults();
		m_suggestions = new DataList<String>();
	}

	/**
	 * A null argument skips checkProperty and leaves that flag null, so new
	 * SiteDomainNameCheckResult(true, null) has isAvailable true and isValid unset.
	 */
	public SiteDomainNameCheckResult(Boolean isAvailable, Boolean isValid) {
		_setupPropertyDefaults();
		m_suggestions = new DataList<String>();
		if (isAvailable != null) {
			m_isAvailable = super.<Boolean>checkProperty(PROPERTY_ISAVAILABLE, m_isAvailable, isAvailable);
		}
		if (isValid != null) {
			m_isValid = super.<Boolean>checkProperty(PROPERTY_ISVALID, m_isValid, isValid);
		}
	}

	protected SiteDomainNameCheckResult(SiteDomainNameCheckResult o, int copyMode) {
		super(o, copyMode);
		// Scalars are shared with the original, since Strings and Booleans cannot change, while
		// the list goes through cloneCopy with the same copyMode.
		this.m_fullQualifiedDomainName = o.m_fullQualifiedDomainName;
		this.m_isAvailable = o.m_isAvailable;
		this.m_isValid = o.m_isValid;
		m_suggestions = super.<DataList<String>>checkProperty(PROPERTY_SUGGESTIONS, null, N4Object.<DataList<String>>cloneCopy(o.m_suggestions, copyMode));
	}

	@Override
	protected N4Object _createClone(int copyMode) {
		return new SiteDomainNameCheckResult(this, copyMode);
	}

	public SiteDomainNameCheckResult(Map<String, Object> src) {
		super(src);
		// Tested after the superclass constructor has received the map; an empty map gives the
		// same state as the no-argument constructor.
		if (src.isEmpty()) {
			_setupPropertyDefaults();
			m_suggestions = new DataList<String>();
			return;
		}
		Object fullQualifiedDomainName;
		// Each key is removed from the caller's map as it is read; a value of the wrong class
		// fails the cast with ClassCastException.
		fullQualifiedDomainName = src.remove(PROPERTY_FULLQUALIFIEDDOMAINNAME);
		if (fullQualifiedDomainName != null) {
			this.m_fullQualifiedDomainName = super.<String>checkProperty(PROPERTY_FULLQUALIFIEDDOMAINNAME, null, (String) fullQualifiedDomainName);
		}
		Object isAvailable;
		isAvailable = src.remove(PROPERTY_ISAVAILABLE);
		if (isAvailable != null) {
			this.m_isAvailable = super.<Boolean>checkProperty(PROPERTY_ISAVAILABLE, null, (Boolean) isAvailable);
		}
		Object isValid;
		isValid = src.remove(PROPERTY_ISVALID);
		if (isValid != null) {
			this.m_isValid = super.<Boolean>checkProperty(PROPERTY_ISVALID, null, (Boolean) isValid);
		}
		Object suggestions;
		suggestions = src.remove(PROPERTY_SUGGESTIONS);
		if (suggestions != null) {
			// Generic erasure leaves the element type unchecked; a missing key gives an empty list
			// rather than null.
			m_suggestions = super.<DataList<String>>checkProperty(PROPERTY_SUGGESTIONS, null, (DataList<String>) suggestions);
		} else {
			m_suggestions = new DataList<String>();
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) return true;
        if (obj == null || !(obj instanceof SiteDomainNameCheckResult)) return false;
        return attributesEquals((SiteDomainNameCheckResult) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) return true;
		if (obj == null || !(obj instanceof SiteDomainNameCheckResult)) return false;
		return attributesEquals((SiteDomainNameCheckResult) obj, false);
	}

	/**
	 * Stops at the first mismatching field and defers to the superclass only when all four match.
	 */
	protected boolean attributesEquals(SiteDomainNameCheckResult o, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_fullQualifiedDomainName, o.m_fullQualifiedDomainName, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_isAvailable, o.m_isAvailable, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_isValid, o.m_isValid, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_suggestions, o.m_suggestions, strict)) {
            return false;
        }
        return super.attributesEquals(o, strict);
	}

	/**
	 * The full qualified domain name. If no domain was given, it is based on the automatic extension with the default domain of the company.
	 */
	public void setFullQualifiedDomainName(String fullQualifiedDomainName) {
		checkImmutable();
		// The field is written only inside the lambda, which the base class receives together with
		// the property name and the old value.
		this.<String>checkAndSetChangedValue(PROPERTY_FULLQUALIFIEDDOMAINNAME, m_fullQualifiedDomainName, fullQualifiedDomainName, (x) -> {
			this.m_fullQualifiedDomainName = x;
		});
	}

	public String getFullQualifiedDomainName() {
		return m_fullQualifiedDomainName;
	}

	public void setIsAvailable(Boolean isAvailable) {
		checkImmutable();
		this.<Boolean>checkAndSetChangedValue(PROPERTY_ISAVAILABLE, m_isAvailable, isAvailable, (x) -> {
			this.m_isAvailable = x;
		});
	}

	public Boolean getIsAvailable() {
		return m_isAvailable;
	}

	public void setIsValid(Boolean isValid) {
		checkImmutable();
		this.<Boolean>checkAndSetChangedValue(PROPERTY_ISVALID, m_isValid, isValid, (x) -> {
			this.m_isValid = x;
		});
	}

	public Boolean getIsValid() {
		return m_isValid;
	}

	/**
	 * Only available if the domain name is not valid. This list contains some alternative domain names, which are available and valid.
	 */
	public DataList<String> getSuggestions() {
		// Returns the live list with no setter, so callers edit suggestions in place.
		return m_suggestions;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the list is passed, since it changes in place while the scalars change through the
		// setters.
		checkForObserving(observing, PROPERTY_SUGGESTIONS, m_suggestions);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
		// With isAvailable true and isValid null, the output carries isAvailable and an empty
		// suggestions list but no isValid key, and reading it back leaves isValid null again.
		if (m_fullQualifiedDomainName != null) {
			out.serializeValue(PROPERTY_FULLQUALIFIEDDOMAINNAME, m_fullQualifiedDomainName);
		}
		if (m_isAvailable != null) {
			out.serializeValue(PROPERTY_ISAVAILABLE, m_isAvailable);
		}
		if (m_isValid != null) {
			out.serializeValue(PROPERTY_ISVALID, m_isValid);
		}
		out.serializeValue(PROPERTY_SUGGESTIONS, m_suggestions);
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		out.serializeValue("@type", "n4.metacompany.sites.SiteDomainNameCheckResult");
		serializeToNFON(out);
	}


	private final void _setupPropertyDefaults() {
	}
}
