package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * This abstract PDO defines the attributes shared by all profit types.
 * 
 * <h2>Attributes</h2>
 * <dl>
 * <dt>balance</dt><dd>The current balance</dd>
 * <dt>description</dt><dd>A description of this profit type</dd>
 * <dt>name</dt><dd>The name of this profit type</dd>
 * <dt>nr</dt><dd>The number used by the company to identify this profit type</dd>
 * </dl>
 * 
 * @see ProfitElement
 * @see ProfitObject
 * 
 * @nfon.model
 * @nfon.deep_copy
 * @nfon.ctx.search.terms
 * @nfon.pool
 * @nfon.reference_pointer
 * 
 * @resource.category ledger
 */
public abstract class ProfitType extends PersistableDataObject implements Tagger, HasMCLocations, SupportsNFON {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 20170622175523723L;

	/**
	 * These keys are shared by the map constructor, the setters' change tracking and
	 * serializeToNFON. Changing one breaks reading back of data that was already serialized.
	 */
	protected static final String PROPERTY_BALANCE = "balance";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_NR = "nr";
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
											  		   	
	/**
	 * @see ProfitType#getBalance()
	 * @see ProfitType#setBalance(Money)
	 */
	@NFON_READ
	private Money m_balance;

	/**
	 * @see ProfitType#getDescription()
	 * @see ProfitType#setDescription(String)
	 */
	@NFON_READ
	private String m_description;

	/**
	 * @see ProfitType#getName()
	 * @see ProfitType#setName(String)
	 */
	@NFON_READ
	private String m_name;

	/**
	 * @see ProfitType#getNr()
	 */
	@NFON_READ
	private Long m_nr;

	/**
	 * @see ProfitType#getUsedAsTagCount()
	 */
	@NFON_READ
	private Long m_usedAsTagCount;

	/**
	 * Sets all property defaults of {@link ProfitType}.
	 */
	private final void _setupPropertyDefaults() {
		// Only the tag count has a default, 0. Balance, description, name and nr start as null.
		m_usedAsTagCount = 0L;
	}
    
	/**
	 * Constructs a new instance of {@link ProfitType} with no default values. 
	 * <p />
	 * This empty constructor was added for framework use only and should not be used by client code.
	 */
	public ProfitType() {
		// The defaults are set here so that a framework-created instance never holds a null tag
		// count.
		_setupPropertyDefaults();
	}
	
	/**
	 * Overloaded constructor for creating ProfitType element instances with a given {@code name} value. 
	 * 
	 * @param name The value <em>name</em> which the property {@code name} will be set to. If {@code null}, no name is set.
	 * 
	 * @see ProfitType#getName()
	 * 
	 * @nfon.ctor 
	 */
	public ProfitType(final String name) {
		_setupPropertyDefaults();

		// A null name skips checkProperty and leaves the name null.
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Clones an existing ProfitType instance with specified clone depth.
	 * 
	 * @param ori {@link ProfitType} Instance to clone from. This parameter is <em>not allowed</em> to be {@code null}.
	 * @param cloneMode The clone mode (see {@link N4Object#cloneCopy(Object, int)}).
	 */
	protected ProfitType(final ProfitType ori, final int cloneMode) {
		super(ori, cloneMode);
		// All five fields are copied by reference whatever the depth, so the original and the
		// clone share the same Money instance.
		m_balance = ori.m_balance;
		m_description = ori.m_description;
		m_name = ori.m_name;
		m_nr = ori.m_nr;
		m_usedAsTagCount = ori.m_usedAsTagCount;
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- Transform back from nfon ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * Constructs a new {@link ProfitType} instance with the given properties.
	 * 
	 * @param data
	 *        the given properties as JSON data
	 *        
	 * @throws NullPointerException in case that the given JSON data are {@code NULL}.
	 */
	public ProfitType(final Map<String, Object> data) {
		// The superclass consumes its own keys first; the remaining keys are read below.
		super(data);
		// An empty map ends with the same state as the no-argument constructor: tag count 0,
		// everything else null.
		if (data.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		
		final Object balance = data.remove(ProfitType.PROPERTY_BALANCE);
		if (balance != null) {
			m_balance = checkProperty(ProfitType.PROPERTY_BALANCE, null, (Money)balance);
		}

		final Object description = data.remove(ProfitType.PROPERTY_DESCRIPTION);
		if (description != null) {
			m_description = checkProperty(ProfitType.PROPERTY_DESCRIPTION, null, (String)description);
		}

		final Object name = data.remove(ProfitType.PROPERTY_NAME);
		if (name != null) {
			m_name = checkProperty(ProfitType.PROPERTY_NAME, null, (String)name);
		}

		final Object nr = data.remove(ProfitType.PROPERTY_NR);
		if (nr != null) {
			// The value must already be a Long. An Integer such as 7 in the map throws
			// ClassCastException on this cast.
			m_nr = checkProperty(ProfitType.PROPERTY_NR, null, (Long)nr);
		}

		// A missing or null count falls back to 0, matching the default.
		final Object usedAsTagCount = data.remove(ProfitType.PROPERTY_USEDASTAGCOUNT);
		if (usedAsTagCount != null) {
			m_usedAsTagCount = checkProperty(ProfitType.PROPERTY_USEDASTAGCOUNT, null, (Long)usedAsTagCount);
		} else {
			// This keeps the tag count non-null, since the early return for an empty map is the
			// only other path that sets it.
			m_usedAsTagCount = 0L;
		}

	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- equals and clone methods ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * As ProfitType is an abstract class, this method should most likely be overridden in sub classes as well.
	 */
	@Override
	public boolean strictEquals(final Object obj) {
		// Any ProfitType matches here. ProfitElement and ProfitObject override this to accept only
		// their own type.
		if (this == obj) {
			/* exact comparison */
			return true;
		} else if ((obj == null) || (!(obj instanceof ProfitType))) {
			/* null is not equal to anything, only to another ProfitType */
			return false;
		} else {
			return attributesEquals((ProfitType)obj, true);
		}
	}
	
	protected boolean attributesEquals(final ProfitType other, final boolean strictMode) {
		// The fields are compared one by one, and the first mismatch returns false. The superclass
		// attributes are checked last.
		if (!CompareHelper.strictOrLooseEquals(m_balance, other.m_balance, strictMode)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strictMode)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strictMode)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_nr, other.m_nr, strictMode)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, other.m_usedAsTagCount, strictMode)) return false;
		return super.attributesEquals(other, strictMode);
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to properties ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

    /**
	 * Set the current balance
	 *
 	 * @param balance
 	 *        the current balance
	 */
	public void setBalance(final Money balance) {
		// An immutable instance fails here, before the balance changes.
		checkImmutable();

		// The field is written only through the lambda, together with the property name and the
		// old value.
		checkAndSetChangedValue(PROPERTY_BALANCE, m_balance, balance, newValue -> m_balance = newValue);
	}

	public Money getBalance() {
		return m_balance;
	}

    /**
	 * Set a description of this profit type
	 *
 	 * @param description
 	 *        a description of this profit type
	 */
	public void setDescription(final String description) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, newValue -> m_description = newValue);
	}

	public String getDescription() {
		return m_description;
	}

    /**
	 * Set the name of this profit type
	 *
 	 * @param name
 	 *        the name of this profit type
	 */
	public void setName(final String name) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, newValue -> m_name = newValue);
	}

	public String getName() {
		return m_name;
	}

    /**
     * Return the number used by the company to identify this profit type.
     * 
     * @see ProfitType#m_nr
     */
    public Long getNr() {
        // ProfitType has no setter for nr, and the field is private, so it is only ever set by the
        // map constructor or copied by the clone constructor.
        return m_nr;
    }

	@Override
	public Long getUsedAsTagCount() {
		// Like nr, this private field has no setter. It is 0 unless the map data supplies a value.
		return m_usedAsTagCount;
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to metadata and container ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The display info is built by a named transformation of this object. The cast expects
		// that transformation to yield a DisplayInfo.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ProfitType##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		// The display object is built by a named transformation, separate from the display info
		// one above.
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ProfitType##DisplayObject", this, true, null);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.PersistableDataObject#getDOReference(boolean)
	 */
	@Override
	public PDORef<? extends ProfitType> getDOReference(final boolean copyDisplayInfo) {
		// Subclasses override this to produce their own reference types.
		return _getDOReference(ProfitTypeDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Gets the {@link ProfitTypeDORef} reference of this {@link ProfitType}.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
	public ProfitTypeDORef getProfitTypeDOReference(final boolean copyDisplayInfo) {
		// The cast holds because ProfitTypeDORef.class is the class passed to _getDOReference.
		return (ProfitTypeDORef)_getDOReference(ProfitTypeDORef.class, copyDisplayInfo);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.PersistableDataObject#getTargetURI()
	 */
	@Override
	public N4URI getTargetURI() {
		// Subclasses replace the segment with their own type name.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_profit_type", getID());
	}

	/**
	 * Create the n4uri pointing to this {@link ProfitType}'s type in the current organization.
	 *  <p>
	 *  Does NOT add an ID.
	 */
	public static String getN4URI() {
		// The organization comes from the current context, not from any instance.
		return "n4://organization:" // 
				+ N4Environment.getCurrentOrganizationContext() //
				+ "/ledger_profit_type";
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- Serialize to nfon ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
		// Null properties are left out. The map constructor then leaves them null on reading, so
		// null survives a round trip.
		if (m_balance != null) {
			serializer.serializeValue(PROPERTY_BALANCE, m_balance);
		}

		if (m_description != null) {
			serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}

		if (m_name != null) {
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}

		if (m_nr != null) {
			serializer.serializeValue(PROPERTY_NR, m_nr);
		}

		// ProfitType's properties are written before the superclass properties.
		super.serializeToNFON(serializer);
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- property name methods ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	
	/**
	 * Returns the raw name (a.k.a short type-name).
	 * 
	 * @return the raw name of this element
	 */
	@Override
	protected String getTypeShortName(){
		// Subclasses override this with their own short name.
		return "ledger_profit_type";
	}
}
