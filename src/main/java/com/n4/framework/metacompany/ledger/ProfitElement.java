package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;

import java.io.IOException;
import java.util.Map;

/**
 * A profit element is an accounting element for profit transactions. It marks the type of means used in a profit transaction.
 * 
 * @see ProfitCenter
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
public class ProfitElement extends ProfitType implements SupportsNFON {
	
	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 201706131443262563L;

	/**
	 * Constructs a new instance of {@link ProfitElement} with no default values. 
	 * <p />
	 * This empty constructor was added for framework use only and should not be used by client code.
	 */
	public ProfitElement() {
	}
	
	/**
	 * Overloaded constructor for creating ProfitElement element instances with a given {@code name} value. 
	 * 
	 * @param name The value <em>name</em> which the property {@code name} will be set to. If {@code null}, no name is set.
	 * 
	 * @see ProfitElement#getName()
	 * 
	 * @nfon.ctor 
	 */
	public ProfitElement(final String name) {
		// ProfitType sets usedAsTagCount to 0 and assigns the name only when it is not null, so a
		// null name leaves the name unset.
		super(name);
	}
	
	/**
	 * Clones an existing ProfitElement instance with specified clone depth.
	 * 
	 * @param ori {@link ProfitElement} Instance to clone from. This parameter is <em>not allowed</em> to be {@code null}.
	 * @param cloneMode The clone mode (see {@link N4Object#cloneCopy(Object, int)}).
	 */
	protected ProfitElement(final ProfitElement ori, final int cloneMode) {
		// ProfitElement has no fields of its own, so the ProfitType copy constructor already
		// copies every property.
		super(ori, cloneMode);
	}
	
	@Override
	protected N4Object _createClone(final int cloneMode) {
		return new ProfitElement(this, cloneMode);
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- Transform back from nfon ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * Constructs a new {@link ProfitElement} instance with the given properties.
	 * 
	 * @param data
	 *        the given properties as JSON data
	 *        
	 * @throws NullPointerException in case that the given JSON data are {@code NULL}.
	 */
	public ProfitElement(final Map<String, Object> data) {
		// ProfitType reads and removes its own keys from the map. An empty map gives the same
		// defaults as the no-argument constructor.
		super(data);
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
		// Only another ProfitElement can match. A ProfitObject with identical ProfitType
		// attributes is unequal here, although ProfitType.strictEquals alone would accept it.
		if (this == obj) {
			/* exact comparison */
			return true;
		} else if ((obj == null) || (!(obj instanceof ProfitElement))) {
			/* null is not equal to anything, only to another ProfitElement */
			return false;
		} else {
			return attributesEquals((ProfitElement)obj, true);
		}
	}
	
	/**
	 * This overloads rather than overrides the ProfitType version. With no own fields, it compares
	 * the ProfitType attributes and the superclass attributes.
	 */
	protected boolean attributesEquals(final ProfitElement other, final boolean strictMode) {
		return super.attributesEquals(other, strictMode);
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to metadata and container ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	@Override
	public PDORef<ProfitElement> getDOReference(final boolean copyDisplayInfo) {
		// The class passed in decides which reference type is built, so callers receive a
		// ProfitElementDORef.
		return _getDOReference(ProfitElementDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Gets the {@link ProfitElementDORef} reference of this {@link ProfitElement}.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
	public ProfitElementDORef getProfitElementDOReference(final boolean copyDisplayInfo) {
		// The cast holds because ProfitElementDORef.class is the class passed to _getDOReference.
		return (ProfitElementDORef)_getDOReference(ProfitElementDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// This uses the object's own space organization. The segment "ledger_profit_element" has
		// to match getN4URI and getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_profit_element", getID());
	}

	/**
	 * Create the n4uri pointing to this {@link ProfitElement}'s type in the current organization.
	 *  <p>
	 *  Does NOT add an ID.
	 */
	public static String getN4URI() {
		// This uses the organization of the current context, not getSpaceOrg(), so the result may
		// differ from getTargetURI() for an element held by another organization.
		return "n4://organization:" // 
				+ N4Environment.getCurrentOrganizationContext() //
				+ "/ledger_profit_element";
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- methods for loading ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * Create a Promise for loading a {@link ProfitElement} with the argument {@code id}.
	 * 
	 * @param id The PDO's id
	 */
	public static Promise<ProfitElement, ?> loadByID(final String id) {
		// The id is looked up under the type URI of the current organization context. Calling this
		// outside that context resolves against whatever organization the context holds.
		return PersistableDataObject._loadByID(ProfitElement.getN4URI(), id);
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
		// ProfitElement adds nothing, so only ProfitType's properties and the superclass
		// properties are written.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException {
		// "@type" is written before the properties and names the concrete class, so that the data
		// can be read back as a ProfitElement and not as another profit type.
		serializer.serializeValue("@type", "n4.metacompany.ledger.ProfitElement");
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
		return "ledger_profit_element";
	}
}
