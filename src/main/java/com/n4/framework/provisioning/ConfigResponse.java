/*
 * Wraps the single Config that ConfigProvisioning.requestConfiguration resolves with. It can be
 * filled from a property map, cloned, or written to NFON as a type tag followed by the nested
 * config when one is set.
 */
package com.n4.framework.provisioning;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ConfigResponse implements N4Cloneable, SupportsNFON, Serializable{
	private static final long serialVersionUID = 20190117115831369l;

	protected static final String PROPERTY_CONFIG = "config";

	@NFON_READ
	private Config m_config;

	public ConfigResponse(){
	}

	/**
	 * Removes the config key from props, so the caller's map loses it. An empty map or a missing
	 * key leaves m_config null, and a value that is not a Config throws ClassCastException.
	 */
	public ConfigResponse(Map<String, Object> props) {
		if (props.isEmpty()) {
			return;
		}
		Object config = props.remove(PROPERTY_CONFIG);
		if (config != null) {
			m_config = (Config) config;
		}
	}

	/**
	 * The nested Config is copied through N4Object.cloneCopy with the same cloneType, so the clone
	 * kind chosen here is passed on to it.
	 */
	protected ConfigResponse(ConfigResponse prototype, int cloneType) {
		m_config = N4Object.cloneCopy(prototype.m_config, cloneType);
	}

	public void setConfig(Config value) {
		m_config = value;
	}

	public Config getConfig() {
		return m_config;
	}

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
		return new ConfigResponse(this, cloneType);
	}

	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		Config config = m_config;
		if (config != null) {
			serializer.serializeValue(PROPERTY_CONFIG, config);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.provisioning.ConfigResponse");
		serializeToNFON(serializer);
	}

}
