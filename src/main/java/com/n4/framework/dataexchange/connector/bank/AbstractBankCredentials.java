package com.n4.framework.dataexchange.connector.bank;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single initialized flag. Its default, FALSE, comes from the platform default table
 * below.
 */
public class AbstractBankCredentials extends SimpleDataObject implements SupportsNFON {
	protected static final String PROPERTY_INITIALIZED = "initialized";

	public AbstractBankCredentials() {
		super();
		
		// Setup defaults for class attributes
		_setupPropertyDefaults();
		
	}

	/**
	 * A null argument keeps the default from _setupPropertyDefaults instead of storing null.
	 */
	public AbstractBankCredentials(Boolean initialized) {
		super();
		
		// Setup defaults for class attributes
		_setupPropertyDefaults();
		
		// Apply class constructor arguments
		if(initialized != null) {
			this.m_initialized = checkProperty(PROPERTY_INITIALIZED, this.m_initialized, initialized);
		}
		
	}

	protected AbstractBankCredentials(AbstractBankCredentials source, int copyMode) {
		super(source, copyMode);
		// Boolean is immutable, so the reference is shared rather than cloned.
		this.m_initialized = source.m_initialized;
	}

	@Override
	protected N4Object _createClone(int cloneMode){
		return new AbstractBankCredentials(this, cloneMode);
	}

	public AbstractBankCredentials(Map<String, Object> toNFON) {
		super(toNFON);
		// An empty map applies the same defaults as the no-argument constructor.
		if(toNFON.isEmpty()) {
			// Setup defaults for class attributes
			_setupPropertyDefaults();
			
			return;
		}
		Object initializedNFON = toNFON.remove("initialized");
		if(initializedNFON != null) {
			this.m_initialized = checkProperty(PROPERTY_INITIALIZED, null, (Boolean) initializedNFON);
		} else {
			// A missing key falls back to the platform default, just as a newly constructed object
			// does.
			this.m_initialized = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INITIALIZED);
		}
	}

	/**
	 * Performs a strict comparison between this object and the given object.
	 * <p>For two objects strict equals results in true, all their attributes must be strict equal.</p>
	 * @param object The other object to compare this object to
	 * @return true if strict equals, false otherwise
	 */
	@Override
	public boolean strictEquals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || !(object instanceof AbstractBankCredentials)) {
			return false;
		}
		return attributesEquals((AbstractBankCredentials) object, true);
	}

	/**
	 * Performs a loose comparison between this object (current object) and the given object.
	 * <p>For two objects loose equals results in true, their attributes must be loose equals.</p>
	 * @param object The other object to compare this object to
	 * @return true if loose equals, false otherwise
	 */
	@Override
	public boolean looseEquals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || !(object instanceof AbstractBankCredentials)) {
			return false;
		}
		return attributesEquals((AbstractBankCredentials) object, false);
	}

	protected boolean attributesEquals(AbstractBankCredentials otherAbstractBankCredentials, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_initialized, otherAbstractBankCredentials.m_initialized, strict)) {
			return false;
		}
		return super.attributesEquals(otherAbstractBankCredentials, strict);
	}

	public void setInitialized(Boolean value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INITIALIZED, m_initialized, value, (newValue) -> {
			m_initialized = newValue;
		});
	}

	public Boolean getInitialized() {
		return m_initialized;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// A null flag is not written, so on reading the key is absent and the platform default
		// applies instead of null.
		if(m_initialized != null) {
			// only serialize initialized if value set
			toNFONAPI.serializeValue(PROPERTY_INITIALIZED, m_initialized); // non-embedded object/value
		}// serialize attributes of parent classes (from the most top super class to the direct super)
		super.serializeToNFON(toNFONAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// Always serialize definitive model type
		toNFONAPI.serializeValue("@type", "n4.dataexchange.connector.bank.AbstractBankCredentials");
		// Serialize class and inherited attributes 
		serializeToNFON(toNFONAPI);
	}

	@NFON_READ
	private Boolean m_initialized;

	private static final long serialVersionUID = 20170622175522624L;

	private final void _setupPropertyDefaults() {
		// Every constructor except the copy constructor reaches this line or the equivalent
		// fallback in the NFON constructor.
		this.m_initialized = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INITIALIZED);
	}

	/**
	 * Per-property platform defaults, keyed by property name; initialized maps to FALSE.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	static {
		s_platformDefaultValues = new HashMap<String, Object>();
		s_platformDefaultValues.put(PROPERTY_INITIALIZED, Boolean.FALSE);
	}

}
