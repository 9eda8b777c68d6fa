package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A PDO provided to ease the recording of profit objects.
 * <p>
 * Profit objects are markers used in a profit-transaction. They may refer to the DO that brought the profit.
 * 
 * <h2>Attributes</h2>
 * <dl>
 * <dt>source</dt><dd>A reference to the DO holding the object that brought this profit. E.g. an Image object.</dd>
 * </dl>
 * 
 * @see ProfitCenter
 * @see ProfitElement
 * 
 * @nfon.model
 * @nfon.deep_copy
 * @nfon.ctx.search.terms
 * @nfon.pool
 * @nfon.reference_pointer
 * 
 * @resource.category ledger
 * @resource.category SCX
 */
public class ProfitObject extends ProfitType implements SupportsNFON {
	
	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 201706221755237213L;

	/**
	 * The same key is used by the map constructor, by change tracking in setSource and by
	 * serializeToNFON. Renaming it breaks reading back of data that was already serialized.
	 */
	protected static final String PROPERTY_SOURCE = "source";
											  		   	
	/**
	 * @see ProfitObject#getSource()
	 * @see ProfitObject#setSource(PDORef)
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_source;

	/**
	 * Constructs a new instance of {@link ProfitObject} with no default values. 
	 * <p />
	 * This empty constructor was added for framework use only and should not be used by client code.
	 */
	public ProfitObject() {
	}
	
	/**
	 * Overloaded constructor for creating ProfitObject element instances with a given {@code name} value. 
	 * 
	 * @param name The value <em>name</em> which the property {@code name} will be set to. If {@code null}, no name is set.
	 * 
	 * @see ProfitObject#getName()
	 * 
	 * @nfon.ctor 
	 */
	public ProfitObject(final String name) {
		super(name);
	}

	/**
	 * Clones an existing ProfitObject instance with specified clone depth.
	 * 
	 * @param ori {@link ProfitObject} Instance to clone from. This parameter is <em>not allowed</em> to be {@code null}.
	 * @param cloneMode The clone mode (see {@link N4Object#cloneCopy(Object, int)}).
	 */
	protected ProfitObject(final ProfitObject ori, final int cloneMode) {
		super(ori, cloneMode);
		// The source reference is shared between the original and the copy, whatever the depth; it
		// is not cloned.
		m_source = ori.m_source;
	}
	
	@Override
	protected N4Object _createClone(final int cloneMode) {
		return new ProfitObject(this, cloneMode);
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- Transform back from nfon ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * Constructs a new {@link ProfitObject} instance with the given properties.
	 * 
	 * @param data
	 *        the given properties as JSON data
	 *        
	 * @throws NullPointerException in case that the given JSON data are {@code NULL}.
	 */
	public ProfitObject(final Map<String, Object> data) {
		// ProfitType has already taken its keys out of the map by the time this runs.
		super(data);
		// With an empty map, source stays null.
		if (data.isEmpty()) {
			return;
		}
		
		// The key is removed so that no later handling of the map sees it again.
		final Object source = data.remove(ProfitObject.PROPERTY_SOURCE);
		// A missing or null source leaves m_source null.
		if (source != null) {
			// The cast is unchecked for the generic type. A value that is not a PDORef at all
			// throws ClassCastException here.
			m_source = checkProperty(ProfitObject.PROPERTY_SOURCE, null, (PDORef<? extends com.n4.framework.model.PersistableDataObject>)source);
		}

	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- equals and clone methods ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
			/* exact comparison */
			return true;
		} else if ((obj == null) || (!(obj instanceof ProfitObject))) {
			/* null is not equal to anything, only to another ProfitObject */
			return false;
		} else {
			// Only another ProfitObject can match, even when a ProfitElement carries the same
			// ProfitType attributes.
			return attributesEquals((ProfitObject)obj, true);
		}
	}
	
	protected boolean attributesEquals(final ProfitObject other, final boolean strictMode) {
		// Source is compared first, so the ProfitType attributes are only checked when the sources
		// agree.
		if (!CompareHelper.strictOrLooseEquals(m_source, other.m_source, strictMode)) return false;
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
	 * Set the reference to the DO holding the object that brought this profit. E.g. an Image object.
	 *
 	 * @param source
 	 *        a reference to the DO holding the object that brought this profit. E.g. an Image object.
	 */
	public void setSource(final PDORef<? extends PersistableDataObject> source) {
		// An immutable instance fails here, before any value is touched.
		checkImmutable();

		// The field is written only through the lambda handed to checkAndSetChangedValue, together
		// with the property name and the old value, and never assigned directly.
		checkAndSetChangedValue(PROPERTY_SOURCE, m_source, source, newValue -> m_source = newValue);
	}

	public PDORef<? extends com.n4.framework.model.PersistableDataObject> getSource() {
		return m_source;
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to metadata and container ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	@Override
	public PDORef<ProfitObject> getDOReference(final boolean copyDisplayInfo) {
		// The class passed in decides the reference type, so callers receive a ProfitObjectDORef.
		return _getDOReference(ProfitObjectDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Gets the {@link ProfitObjectDORef} reference of this {@link ProfitObject}.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
	public ProfitObjectDORef getProfitObjectDOReference(final boolean copyDisplayInfo) {
		// The cast holds because ProfitObjectDORef.class is the class passed to _getDOReference.
		return (ProfitObjectDORef)_getDOReference(ProfitObjectDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// The segment "ledger_profit_object" has to match getN4URI and getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_profit_object", getID());
	}

	/**
	 * Create the n4uri pointing to this {@link ProfitObject}'s type in the current organization.
	 *  <p>
	 *  Does NOT add an ID.
	 */
	public static String getN4URI() {
		// This uses the current context's organization, not getSpaceOrg(), so the result may
		// differ from getTargetURI() for an object held by another organization.
		return "n4://organization:" // 
				+ N4Environment.getCurrentOrganizationContext() //
				+ "/ledger_profit_object";
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- methods for loading ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * Create a Promise for loading a {@link ProfitObject} with the argument {@code id}.
	 * 
	 * @param id The PDO's id
	 */
	public static Promise<ProfitObject, ?> loadByID(final String id) {
		// The id is resolved under the type URI of the current organization context.
		return PersistableDataObject._loadByID(ProfitObject.getN4URI(), id);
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
		// A null source is left out rather than written. Reading the data back then finds no key
		// and keeps m_source null, so null survives a round trip.
		if (m_source != null) {
			serializer.serializeValue(PROPERTY_SOURCE, m_source);
		}

		// The own property is written first, then ProfitType's properties and the superclass
		// properties.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException {
		// "@type" names the concrete class, so the data reads back as a ProfitObject.
		serializer.serializeValue("@type", "n4.metacompany.ledger.ProfitObject");
		serializeToNFON(serializer);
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
		// This must agree with the segment used in getTargetURI and getN4URI.
		return "ledger_profit_object";
	}
}
