/*
 * Holds four properties: co-branding, config id, a feature-flag list and an update channel.
 * Instances are built empty, from a config id, or from a property map that they consume. Clones
 * are made through _createClone with one of three clone flags. toNFON writes a type tag and then
 * each property that is not null.
 */
package com.n4.framework.provisioning;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class Config implements N4Cloneable, SupportsNFON, Serializable{
	private static final long serialVersionUID = 20190117115831365l;

	/**
	 * The map constructor and serializeToNFON both use these keys, so renaming one changes the map
	 * key that is read and the NFON name that is written.
	 */
	protected static final String PROPERTY_COBRANDING = "coBranding";
	protected static final String PROPERTY_CONFIGID = "configId";
	protected static final String PROPERTY_FEATUREFLAGS = "featureFlags";
	protected static final String PROPERTY_UPDATECHANNEL = "updateChannel";

	@NFON_READ
	private String m_coBranding;
	@NFON_READ
	private String m_configId;
	@NFON_READ
	private DataList<String> m_featureFlags;
	@NFON_READ
	private String m_updateChannel;

	/**
	 * Sets only m_featureFlags, to an empty list; the other fields stay null. A non-empty map
	 * skips this call but defaults the list itself, so every constructor except the clone one
	 * leaves a non-null list.
	 */
	private final void _setupPropertyDefaults() {
		m_featureFlags = new DataList<String>();
	}

	public Config(){
		_setupPropertyDefaults();
	}

	public Config(String configId){
		_setupPropertyDefaults();
		if (configId != null) {
			m_configId = configId;
		}
	}

	/**
	 * Each known key is taken out with remove, which changes the caller's map and leaves unknown
	 * keys behind. props must not be null, and a value of the wrong type throws
	 * ClassCastException.
	 */
	public Config(Map<String, Object> props) {
		if (props.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object coBranding = props.remove(PROPERTY_COBRANDING);
		if (coBranding != null) {
			m_coBranding = (String) coBranding;
		}
		Object configId = props.remove(PROPERTY_CONFIGID);
		if (configId != null) {
			m_configId = (String) configId;
		}
		Object featureFlags = props.remove(PROPERTY_FEATUREFLAGS);
		m_featureFlags = featureFlags != null ? (DataList<String>) featureFlags : new DataList<String>();
		Object updateChannel = props.remove(PROPERTY_UPDATECHANNEL);
		if (updateChannel != null) {
			m_updateChannel = (String) updateChannel;
		}
	}

	/**
	 * The Strings are shared as they are, since they are immutable. Only the flag list goes
	 * through N4Object.cloneCopy with the same cloneType, and the list ends up as whatever that
	 * call returns.
	 */
	protected Config(Config prototype, int cloneType) {
		m_coBranding = prototype.m_coBranding;
		m_configId = prototype.m_configId;
		m_featureFlags = N4Object.cloneCopy(prototype.m_featureFlags, cloneType);
		m_updateChannel = prototype.m_updateChannel;
	}

	public void setCoBranding(String value) {
		m_coBranding = value;
	}

	public String getCoBranding() {
		return m_coBranding;
	}

	public void setConfigId(String value) {
		m_configId = value;
	}

	public String getConfigId() {
		return m_configId;
	}

	public void setFeatureFlags(DataList<String> value) {
		m_featureFlags = value;
	}

	public DataList<String> getFeatureFlags() {
		return m_featureFlags;
	}

	public void setUpdateChannel(String value) {
		m_updateChannel = value;
	}

	public String getUpdateChannel() {
		return m_updateChannel;
	}

	/**
	 * The three clone methods differ only in the flag they pass. The cast to CLONE_T is unchecked,
	 * so a wrong target type fails with ClassCastException where the caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int cloneType){
		return new Config(this, cloneType);
	}

	/**
	 * Null fields are left out rather than written as null, but an empty feature-flag list is
	 * still written.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		String coBranding = m_coBranding;
		if (coBranding != null) {
			serializer.serializeValue(PROPERTY_COBRANDING, coBranding);
		}
		String configId = m_configId;
		if (configId != null) {
			serializer.serializeValue(PROPERTY_CONFIGID, configId);
		}
		DataList<String> featureFlags = m_featureFlags;
		if (featureFlags != null) {
			serializer.serializeValue(PROPERTY_FEATUREFLAGS, featureFlags);
		}
		String updateChannel = m_updateChannel;
		if (updateChannel != null) {
			serializer.serializeValue(PROPERTY_UPDATECHANNEL, updateChannel);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.provisioning.Config");
		serializeToNFON(serializer);
	}

}
