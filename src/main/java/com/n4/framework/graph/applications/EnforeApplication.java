/*
 * Persistable graph object describing an application by four optional strings: a client feature
 * identifier, a clipart value, a description and a name. The fields are filled by the field
 * constructor, the map constructor, the setters, or the copy constructor used by _createClone.
 * They are compared and serialized in one fixed order. Display info comes from a named
 * JSONTransformator transform, and references are EnforeApplicationDORef instances. getN4URI and
 * getTypeShortName supply the addresses used by loadByID and getTargetURI.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class EnforeApplication extends PersistableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 202005071334227163L;

	protected static final String PROPERTY_CLIENTFEATUREIDENTIFIER = "clientFeatureIdentifier";
	protected static final String PROPERTY_CLIPART = "clipart";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_NAME = "name";
	
	@NFON_READ
	private String m_clientFeatureIdentifier;
	@NFON_READ
	private String m_clipart;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_name;

	public EnforeApplication() {
		super();
	}

	/**
	 * Each null argument is skipped, and each non-null one passes through checkProperty with the
	 * still-unset field as the old value. For example, new EnforeApplication(null, null, null,
	 * "Mail") sets only the name.
	 */
	public EnforeApplication(String clientFeatureIdentifier, String clipart, String description, String name) {

		if (clientFeatureIdentifier != null) {
			this.m_clientFeatureIdentifier = checkProperty(PROPERTY_CLIENTFEATUREIDENTIFIER, this.m_clientFeatureIdentifier, clientFeatureIdentifier);
		}

		if (clipart != null) {
			this.m_clipart = checkProperty(PROPERTY_CLIPART, this.m_clipart, clipart);
		}

		if (description != null) {
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, this.m_description, description);
		}

		if (name != null) {
			this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		}

	}

	/**
	 * Strings are immutable, so copying the four references gives the clone values that cannot
	 * change under it. The superclass copy runs first with the same mode.
	 */
	protected EnforeApplication(EnforeApplication source, int mode) {
		super(source, mode);

		this.m_clientFeatureIdentifier = source.m_clientFeatureIdentifier;
		this.m_clipart = source.m_clipart;
		this.m_description = source.m_description;
		this.m_name = source.m_name;

	}

	@Override
	protected N4Object _createClone(int mode) {

		return new EnforeApplication(this, mode);
	}

	/**
	 * Each of the four keys is removed from the caller's map as it is read. An empty map returns
	 * early, after the superclass constructor. A non-String value under any of the four keys fails
	 * its cast with ClassCastException.
	 */
	public EnforeApplication(Map<String, Object> initialValues) {

		super(initialValues);

		if (initialValues.isEmpty())
			return;

		Object value;

		value = initialValues.remove(PROPERTY_CLIENTFEATUREIDENTIFIER);
		if (value != null) {
			this.m_clientFeatureIdentifier = checkProperty(PROPERTY_CLIENTFEATUREIDENTIFIER, null, (String) value);
		}

		value = initialValues.remove(PROPERTY_CLIPART);
		if (value != null) {
			this.m_clipart = checkProperty(PROPERTY_CLIPART, null, (String) value);
		}

		value = initialValues.remove(PROPERTY_DESCRIPTION);
		if (value != null) {
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
		}

		value = initialValues.remove(PROPERTY_NAME);
		if (value != null) {
			this.m_name = checkProperty(PROPERTY_NAME, null, (String) value);
		}

	}

	@Override
	public boolean strictEquals(Object obj) {
		// Identity gives true, and null or a non-EnforeApplication gives false. Otherwise the four
		// fields and the superclass attributes are compared strictly.
		return this == obj ? true : obj != null && obj instanceof EnforeApplication ? attributesEquals((EnforeApplication) obj, true) : false;
	}

	/**
	 * Comparison runs in declaration order and stops at the first differing field. The superclass
	 * check comes last.
	 */
	protected boolean attributesEquals(EnforeApplication other, final boolean strict) {

		if (!CompareHelper.strictOrLooseEquals(this.m_clientFeatureIdentifier, other.m_clientFeatureIdentifier, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_clipart, other.m_clipart, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strict)) {
			return false;
		}

		if (!super.attributesEquals(other, strict)) {
			return false;
		}

		return true;

	}

	/**
	 * checkImmutable is called before checkAndSetChangedValue. That call gets the property name,
	 * the old and new values, and a lambda that stores the value. The other three setters follow
	 * the same pattern.
	 */
	public void setClientFeatureIdentifier(String clientFeatureIdentifier) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_CLIENTFEATUREIDENTIFIER, this.m_clientFeatureIdentifier, clientFeatureIdentifier, (value) -> {
			this.m_clientFeatureIdentifier = value;
		});

	}

	public String getClientFeatureIdentifier() {
		return this.m_clientFeatureIdentifier;
	}

	public void setClipart(String clipart) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_CLIPART, this.m_clipart, clipart, (value) -> {
			this.m_clipart = value;
		});

	}

	public String getClipart() {
		return this.m_clipart;
	}

	public void setDescription(String description) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, (value) -> {
			this.m_description = value;
		});

	}

	public String getDescription() {
		return this.m_description;
	}

	public void setName(String name) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, (value) -> {
			this.m_name = value;
		});

	}

	public String getName() {
		return this.m_name;
	}

	/**
	 * The transform is addressed by its name string, and its result is cast to DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {

		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.graph.applications.EnforeApplication##DisplayInfo", this, true, null);

	}

	@Override
	public PDORef<EnforeApplication> getDOReference(boolean copyDisplayInfo) {

		return (EnforeApplicationDORef) super._getDOReference(EnforeApplicationDORef.class, copyDisplayInfo);
	}

	public EnforeApplicationDORef getEnforeApplicationDOReference(boolean copyDisplayInfo) {
		return (EnforeApplicationDORef) super._getDOReference(EnforeApplicationDORef.class, copyDisplayInfo);
	}

	/**
	 * The URI is built in the graph space from the type short name and this object's ID, with null
	 * in the second position.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.GRAPH, null, getTypeShortName(), getID());
	}

	/**
	 * Delegates to the superclass loader with this type's URI. The returned promise is typed to
	 * EnforeApplication.
	 */
	public static Promise<EnforeApplication, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}


	/**
	 * Null fields are omitted rather than written as null. Superclass data follows the four
	 * fields.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		if (this.m_clientFeatureIdentifier != null) {
			api.serializeValue(PROPERTY_CLIENTFEATUREIDENTIFIER, m_clientFeatureIdentifier);
		}

		if (this.m_clipart != null) {
			api.serializeValue(PROPERTY_CLIPART, m_clipart);
		}

		if (this.m_description != null) {
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}

		if (this.m_name != null) {
			api.serializeValue(PROPERTY_NAME, m_name);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {

		api.serializeValue("@type", "n4.graph.applications.EnforeApplication");
		serializeToNFON(api);
	}

	public static String getN4URI() {
		return "n4://graph/enforeapplication";
	}

	@Override
	protected String getTypeShortName() {
		return "enforeapplication";
	}

}
