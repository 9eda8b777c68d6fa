/*
 * Holds an optional genus string for a scope condition. It can be built empty, from a property map
 * or by cloning, and is written to NFON under its type name. All three clone methods go through
 * _createClone, and they differ only in the mode flag.
 */
package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class AnimalScopeCondition implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132224694L;
	protected static final String PROPERTY_GENUS = "genus";

	/**
	 * Stays null unless it is set; serializeToNFON omits it while null.
	 */
	@NFON_READ
	private String m_genus;

	public AnimalScopeCondition() {}

	/**
	 * Copies genus in every clone mode, since cloneMode is not consulted here.
	 */
	protected AnimalScopeCondition(AnimalScopeCondition source, int cloneMode) {
		this.m_genus = source.m_genus;
	}

	/**
	 * Takes "genus" out of the caller's map, so the map shrinks by that entry. An empty map
	 * returns at once. A value that is not a String throws ClassCastException.
	 */
	public AnimalScopeCondition(Map<String, Object> props) {
		if(props.isEmpty()) {
			return;
		}
		Object propVal_genus = props.remove(PROPERTY_GENUS);
		if(propVal_genus != null) {
			m_genus = (String) propVal_genus;
		}
	}

	public void setGenus(String genus) {
		this.m_genus = genus;
	}

	public String getGenus() {
		return m_genus;
	}

	/**
	 * The unchecked cast lets the caller choose the result type; a wrong choice fails only at the
	 * assignment site.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int cloneMode) {
		return new AnimalScopeCondition(this, cloneMode);
	}

	/**
	 * A null genus is skipped entirely rather than written as a null value.
	 */
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI signatureAdapterApi) throws IOException {
		String propertyValue;
		propertyValue = this.m_genus;
		if(propertyValue != null) {
			signatureAdapterApi.serializeValue(PROPERTY_GENUS, propertyValue);
		}
	}

	public void toNFON(SupportsNFON.NFONSerializerAPI nfonWriter) throws IOException {
		nfonWriter.serializeValue("@type", "n4.test.AnimalScopeCondition");
		serializeToNFON(nfonWriter);
	}

}
