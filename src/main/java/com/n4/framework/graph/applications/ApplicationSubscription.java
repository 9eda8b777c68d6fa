/*
 * Persistable graph object that links an EnforeApplication reference to an organization ID. Values
 * enter through the field constructor, the map constructor or the setters, each routed through
 * checkProperty or checkAndSetChangedValue. Clones go through the protected copy constructor via
 * _createClone. Equality compares both fields and then defers to the superclass. NFON output
 * writes the @type tag, then the non-null fields, then superclass data. getN4URI and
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

public class ApplicationSubscription extends PersistableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20200507133422711L;

	protected static final String PROPERTY_APPLICATION = "application";
	protected static final String PROPERTY_ORGANIZATIONID = "organizationID";
	
	@NFON_READ
	private PDORef<EnforeApplication> m_application;
	@NFON_READ
	private String m_organizationID;

	public ApplicationSubscription() {
		super();
	}

	/**
	 * Null arguments are skipped, so that field stays unset. A non-null value passes through
	 * checkProperty with the still-null field as the old value.
	 */
	public ApplicationSubscription(PDORef<EnforeApplication> application, String organizationID) {

		if (application != null) {
			this.m_application = checkProperty(PROPERTY_APPLICATION, this.m_application, application);
		}
		
		if (organizationID != null) {
			this.m_organizationID = checkProperty(PROPERTY_ORGANIZATIONID, this.m_organizationID, organizationID);
		}

	}

		/**
		 * Used by _createClone. The PDORef field is copied by reference, so the clone and the
		 * source share the same application reference object.
		 */
		protected ApplicationSubscription(ApplicationSubscription source, int mode) {
		super(source, mode);

		this.m_application = source.m_application;
		this.m_organizationID = source.m_organizationID;

	}

	@Override
	protected N4Object _createClone(int mode) {

		return new ApplicationSubscription(this, mode);
	}

	/**
	 * Each key this class reads is removed from the caller's map, which is therefore mutated. An
	 * empty map returns early, after the superclass constructor has seen it. A value of the wrong
	 * type under a handled key fails its cast with ClassCastException.
	 */
	public ApplicationSubscription(Map<String, Object> initialValues) {

		super(initialValues);

		if (initialValues.isEmpty())
			return;

		Object value;

		value = initialValues.remove(PROPERTY_APPLICATION);
		if (value != null) {
			this.m_application = checkProperty(PROPERTY_APPLICATION, null, (PDORef<EnforeApplication>) value);
		}

		value = initialValues.remove(PROPERTY_ORGANIZATIONID);
		if (value != null) {
			this.m_organizationID = checkProperty(PROPERTY_ORGANIZATIONID, null, (String) value);
		}

	}

	@Override
	public boolean strictEquals(Object obj) {
		return this == obj ? true : obj != null && obj instanceof ApplicationSubscription ? attributesEquals((ApplicationSubscription) obj, true) : false;
	}

	/**
	 * Both fields are compared before the superclass attributes. The first mismatch returns false
	 * without checking the rest.
	 */
	protected boolean attributesEquals(ApplicationSubscription other, final boolean strict) {

		if (!CompareHelper.strictOrLooseEquals(this.m_application, other.m_application, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_organizationID, other.m_organizationID, strict)) {
			return false;
		}

		if (!super.attributesEquals(other, strict)) {
			return false;
		}

		return true;

	}

	/**
	 * checkImmutable runs before any change is attempted. The lambda is the write path handed to
	 * checkAndSetChangedValue together with the property name and the old and new values.
	 */
	public void setApplication(PDORef<EnforeApplication> application) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_APPLICATION, this.m_application, application, (value) -> {
			this.m_application = value;
		});

	}

	public PDORef<EnforeApplication> getApplication() {
		return this.m_application;
	}

	public void setOrganizationID(String organizationID) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ORGANIZATIONID, this.m_organizationID, organizationID, (value) -> {
			this.m_organizationID = value;
		});

	}

	public String getOrganizationID() {
		return this.m_organizationID;
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {

		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.graph.applications.ApplicationSubscription##DisplayInfo", this, true, null);

	}

	/**
	 * This override and the typed getter below both ask the superclass for an
	 * ApplicationSubscriptionDORef and cast it. They differ only in their declared return type.
	 */
	@Override
	public PDORef<ApplicationSubscription> getDOReference(boolean copyDisplayInfo) {

		return (ApplicationSubscriptionDORef) super._getDOReference(ApplicationSubscriptionDORef.class, copyDisplayInfo);
	}

	public ApplicationSubscriptionDORef getApplicationSubscriptionDOReference(boolean copyDisplayInfo) {
		return (ApplicationSubscriptionDORef) super._getDOReference(ApplicationSubscriptionDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.GRAPH, null, getTypeShortName(), getID());
	}

	public static Promise<ApplicationSubscription, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}


	/**
	 * Null fields are left out of the output rather than written as null. Superclass data follows
	 * the two fields.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		if (this.m_application != null) {
			api.serializeValue(PROPERTY_APPLICATION, m_application);
		}

		if (this.m_organizationID != null) {
			api.serializeValue(PROPERTY_ORGANIZATIONID, m_organizationID);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {

		api.serializeValue("@type", "n4.graph.applications.ApplicationSubscription");
		serializeToNFON(api);
	}

	public static String getN4URI() {
		return "n4://graph/applicationsubscription";
	}

	@Override
	protected String getTypeShortName() {
		return "applicationsubscription";
	}

}
