/*
 * Abstract identifiable data object that adds no properties of its own. Its constructors, equality
 * check and NFON serialization all hand straight through to IdentifiableDataObject. It contributes
 * only two things: MailProxySettingsDORef as the class used to build references to it, and a fixed
 * type short name. Subclasses inherit strictEquals, which routes through the protected
 * attributesEquals they can override.
 */
package com.n4.framework.metacompany.organizationfiles.mailproxy;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class MailProxySettings extends IdentifiableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 201706131443263383L;

	public MailProxySettings() {
		super();
	}

	protected MailProxySettings(MailProxySettings source, int depth) {
		super(source, depth);
	}

	public MailProxySettings(Map<String, Object> properties) {
		super(properties);
	}

	//##################################
	//###   Standard Behaviours      ###
	//##################################

	@Override
	public boolean strictEquals(Object otherObj) {
		if (this == otherObj)
			return true;

		// The instanceof test is already false for null, so the explicit null check only returns a
		// little earlier.
		if ((otherObj == null) || !(otherObj instanceof MailProxySettings))
			return false;

		MailProxySettings other = (MailProxySettings) otherObj;

		// Strict mode passes true, and no fields are compared at this level, so the outcome comes
		// entirely from the superclass comparison.
		return attributesEquals(other, true);
	}

	protected boolean attributesEquals(MailProxySettings other, boolean strict) {
		return super.attributesEquals(other, strict);
	}

	@Override
	public IDORef<? extends PersistableDataObject, ? extends MailProxySettings> getDOReference(boolean reduced) {
		// The reference type is chosen by passing MailProxySettingsDORef.class; the reduced flag
		// is forwarded unchanged.
		return _getDOReference(MailProxySettingsDORef.class, reduced);
	}

	public MailProxySettingsDORef getMailProxySettingsDOReference(boolean reduced) {
		// Same call as getDOReference, cast to the concrete reference class so callers avoid the
		// wildcard generic.
		return (MailProxySettingsDORef) _getDOReference(MailProxySettingsDORef.class, reduced);
	}

	//###########################
	//###   Serialization     ###
	//###########################

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		// Nothing is written at this level; every serialized property comes from the superclass.
		super.serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName() {
		return "organizationfiles_mailproxysettings";
	}
}
