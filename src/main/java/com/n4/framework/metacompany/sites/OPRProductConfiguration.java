/*
 * Holds three properties for one product entry: an alternate description URL, a product reference
 * and a required-for-checkout flag. The no-argument and reference-taking constructors seed
 * requiredForCheckout from the platform default before applying any non-null arguments. The NFON
 * map constructor consumes its keys from the caller's map, and the clone constructor copies the
 * source's field references. Setters call checkImmutable before routing the change through
 * checkAndSetChangedValue. strictEquals and looseEquals both delegate to attributesEquals with a
 * strictness flag.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * OPR product configuration
 * 
 */
public class OPRProductConfiguration extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These keys serve as the NFON map keys read by the map constructor, as the names passed to
	 * checkProperty and checkAndSetChangedValue, and as the keys written by serializeToNFON, so
	 * changing one changes both reading and writing.
	 */
	protected final static String PROPERTY_ALTERNATEDESCRIPTIONURL = "alternateDescriptionURL";
	protected final static String PROPERTY_PRODUCTREF = "productRef";
	protected final static String PROPERTY_REQUIREDFORCHECKOUT = "requiredForCheckout";
	private final static long serialVersionUID = 20180405121027117L;
	private static final Map<String, Object> s_platformDefaultValues;

	/**
	 * Maps requiredForCheckout to Boolean.FALSE, which is the only entry put into this map.
	 */
	static
	{
		s_platformDefaultValues = new HashMap<String, Object>();
		s_platformDefaultValues.put(OPRProductConfiguration.PROPERTY_REQUIREDFORCHECKOUT, Boolean.FALSE);
	}
	@NFON_READ
	private String m_alternateDescriptionURL;
	@NFON_READ
	private PDORef<? extends Resource> m_productRef;
	@NFON_READ
	private Boolean m_requiredForCheckout;

	/**
	 * Constructs an {@code OPRProductConfiguration}.
	 */
	public OPRProductConfiguration()
	{
		// Only requiredForCheckout receives a default here; the URL and the product reference
		// start as null.
		_setupPropertyDefaults();
	}

	/**
	 * Constructs an {@code OPRProductConfiguration}.
	 * 
	 * @param p_productRef product refrence
	 * @param p_requiredForCheckout boolean
	 */
	public OPRProductConfiguration(final PDORef<? extends Resource> p_productRef,
		final Boolean p_requiredForCheckout)
	{
		_setupPropertyDefaults();
		// A null argument skips checkProperty, so the product reference simply stays null.
		if (p_productRef != null)
		{
			m_productRef = checkProperty(PROPERTY_PRODUCTREF, m_productRef, p_productRef);
		}
		// A null flag leaves the platform default from _setupPropertyDefaults in place instead of
		// clearing it.
		if (p_requiredForCheckout != null)
		{
			m_requiredForCheckout =
				checkProperty(PROPERTY_REQUIREDFORCHECKOUT, m_requiredForCheckout, p_requiredForCheckout);
		}
	}

	/**
	 * Constructs an {@code OPRProductConfiguration}.
	 * 
	 * @param p_productRef product reference
	 */
	public OPRProductConfiguration(final PDORef<? extends Resource> p_productRef)
	{
		_setupPropertyDefaults();
		if (p_productRef != null)
		{
			m_productRef = checkProperty(PROPERTY_PRODUCTREF, m_productRef, p_productRef);
		}
	}

	/**
	 * Creates a clone or a copy of an {@code OPRProductConfiguration}.
	 * 
	 * @param p_source an existing {@code OPRProductConfiguration}
	 * @param p_cloneMode clone mode
	 */
	protected OPRProductConfiguration(final OPRProductConfiguration p_source,
		final int p_cloneMode)
	{
		super(p_source, p_cloneMode);
		// Fields are assigned by reference whatever the clone mode, so the copy and the source
		// share the same String, PDORef and Boolean instances. Only the superclass constructor
		// receives p_cloneMode.
		m_alternateDescriptionURL = p_source.m_alternateDescriptionURL;
		m_productRef = p_source.m_productRef;
		m_requiredForCheckout = p_source.m_requiredForCheckout;
	}

	/**
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(final int p_cloneMode)
	{
		return new OPRProductConfiguration(this, p_cloneMode);
	}

	/**
	 * Creates a {@code OPRProductConfiguration} from an NFON map.
	 * 
	 * @param p_values all element values of the {@code OPRProductConfiguration}. The map entries are
	 *        removed according to the consumed values.
	 */
	public OPRProductConfiguration(final Map<String, Object> p_values)
	{
		super(p_values);
		// The emptiness test runs after the superclass constructor has been given the same map,
		// and an empty map takes the same default path as the no-argument constructor.
		if (p_values.isEmpty())
		{
			_setupPropertyDefaults();
		}
		else
		{
			// Each key is removed as it is read, which marks the entry as consumed. A value of the
			// wrong type fails its cast with a ClassCastException.
			Object value = p_values.remove(PROPERTY_ALTERNATEDESCRIPTIONURL);
			if (value != null)
			{
				m_alternateDescriptionURL = checkProperty(PROPERTY_ALTERNATEDESCRIPTIONURL, null, (String) value);
			}
			value = p_values.remove(PROPERTY_PRODUCTREF);
			if (value != null)
			{
				m_productRef = checkProperty(PROPERTY_PRODUCTREF, null, (PDORef<? extends Resource>) value);
			}
			value = p_values.remove(PROPERTY_REQUIREDFORCHECKOUT);
			if (value != null)
			{
				m_requiredForCheckout = checkProperty(PROPERTY_REQUIREDFORCHECKOUT, null, (Boolean) value);
			}
			else
			{
				// When the map has entries but no requiredForCheckout, the flag still falls back
				// to the platform default. A missing URL or product reference, by contrast, stays
				// null.
				m_requiredForCheckout = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_REQUIREDFORCHECKOUT);
			}
		}
	}

	/**
	 * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(final Object p_obj)
	{
		if (this == p_obj)
		{
			return true;
		}
		if ((p_obj == null) || !(p_obj instanceof OPRProductConfiguration))
		{
			return false;
		}
		// Strict and loose comparison differ only in the flag handed to attributesEquals and from
		// there to CompareHelper.
		return attributesEquals((OPRProductConfiguration) p_obj, true);
	}

	/**
	 * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
	 */
	@Override
	public boolean looseEquals(final Object p_obj)
	{
		if (this == p_obj)
		{
			return true;
		}
		if ((p_obj == null) || !(p_obj instanceof OPRProductConfiguration))
		{
			return false;
		}
		return attributesEquals((OPRProductConfiguration) p_obj, false);
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#attributesEquals
	 */
	protected boolean attributesEquals(final OPRProductConfiguration p_other, final boolean p_strict)
	{
		// Compares the three fields in declaration order and returns false at the first mismatch.
		// The superclass attributes are consulted only when all three fields match.
		if (!CompareHelper.strictOrLooseEquals(m_alternateDescriptionURL, p_other.m_alternateDescriptionURL, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_productRef, p_other.m_productRef, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_requiredForCheckout, p_other.m_requiredForCheckout, p_strict))
		{
			return false;
		}
		return super.attributesEquals(p_other, p_strict);
	}

	/**
	 * setter Alternate product description URL
	 * 
	 * @param p_alternateDescriptionURL value to set
	 * 
	 */
	public void setAlternateDescriptionURL(final String p_alternateDescriptionURL)
	{
		// checkImmutable runs before anything changes. The field is written only if
		// checkAndSetChangedValue invokes the lambda it receives along with the old value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ALTERNATEDESCRIPTIONURL, m_alternateDescriptionURL,
			p_alternateDescriptionURL, (value) -> {
				m_alternateDescriptionURL = value;
			});
	}

	/**
	 * getter Alternate product description URL
	 * 
	 * @return value
	 */
	public String getAlternateDescriptionURL()
	{
		return m_alternateDescriptionURL;
	}

	/**
	 * setter Disambiguation product reference
	 * 
	 * @param p_productRef value to set
	 * 
	 */
	public void setProductRef(final PDORef<? extends Resource> p_productRef)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRODUCTREF, m_productRef,
			p_productRef, (value) -> {
				m_productRef = value;
			});
	}

	/**
	 * getter Disambiguation product reference
	 * 
	 * @return value
	 */
	public PDORef<? extends Resource> getProductRef()
	{
		return m_productRef;
	}

	/**
	 * setter Required for checkout
	 * 
	 * @param p_requiredForCheckout value to set
	 * 
	 */
	public void setRequiredForCheckout(final Boolean p_requiredForCheckout)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUIREDFORCHECKOUT, m_requiredForCheckout,
			p_requiredForCheckout, (value) -> {
				m_requiredForCheckout = value;
			});
	}

	/**
	 * getter Required for checkout
	 * 
	 * @return value
	 */
	public Boolean getRequiredForCheckout()
	{
		return m_requiredForCheckout;
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI p_serializerAPI)
		throws IOException
	{
		// Each field is read once into a local, so the null check and the written value agree.
		// Null properties are left out of the output entirely.
		String alternateDescriptionURL = m_alternateDescriptionURL;
		if (alternateDescriptionURL != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_ALTERNATEDESCRIPTIONURL, alternateDescriptionURL);
		}
		PDORef<? extends Resource> productRef = m_productRef;
		if (productRef != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_PRODUCTREF, productRef);
		}
		Boolean requiredForCheckout = m_requiredForCheckout;
		if (requiredForCheckout != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_REQUIREDFORCHECKOUT, requiredForCheckout);
		}
		super.serializeToNFON(p_serializerAPI);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final NFONSerializerAPI p_serializerAPI)
		throws IOException
	{
		// The type tag is written ahead of every property emitted by serializeToNFON.
		p_serializerAPI.serializeValue("@type", "n4.metacompany.sites.OPRProductConfiguration");
		this.serializeToNFON(p_serializerAPI);
	}

	/**
	 * This is shared by two of the constructors and by the empty-map path. It sets only
	 * requiredForCheckout and leaves the other two fields null.
	 */
	private final void _setupPropertyDefaults()
	{
		m_requiredForCheckout = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_REQUIREDFORCHECKOUT);
	}
}
