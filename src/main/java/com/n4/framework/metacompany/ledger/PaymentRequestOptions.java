/*
 * Holds one payment request option, whether NFC is enabled, as a nullable Boolean where null means
 * unset. An object is built empty, from an NFON map or by copying, and all three clone methods go
 * through _createClone into the copy constructor. toNFON writes the type tag and then the flag
 * only when it is set, so an unset flag is left out of the output and reads back as null through
 * the map constructor.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("deprecation")
public class PaymentRequestOptions implements N4Cloneable, SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20180427202524304L;

	protected static final String PROPERTY_ENABLENFC = "enableNFC";

	@NFON_READ
	private Boolean m_enableNFC;

	public PaymentRequestOptions()
	{ 
	}

	/* copy constructor */
	protected PaymentRequestOptions(final PaymentRequestOptions original, final int cloneMode)
	{
		this.m_enableNFC = original.m_enableNFC;
	}

	/* NFON constructor */
	public PaymentRequestOptions(final Map<String, Object> nfonMap) {
		// An empty map leaves the flag null.
		if (nfonMap.isEmpty()) return;
		Object obj;

		// remove takes the entry out of the caller's map, so afterwards the map holds only keys
		// this class did not read; a non-Boolean value throws ClassCastException.
		obj = nfonMap.remove(PROPERTY_ENABLENFC);
		if (obj != null) {
			m_enableNFC = (Boolean) obj;
		}
	}

	public void setEnableNFC(Boolean enableNFC) {
		m_enableNFC = enableNFC;
	}

	public Boolean getEnableNFC() {
		return m_enableNFC;
	}



	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(final int cloneMode) {
		return new PaymentRequestOptions(this, cloneMode);
	}



	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		final Boolean enableNFC = this.m_enableNFC;
		if (enableNFC != null)
			serializer.serializeValue(PROPERTY_ENABLENFC, enableNFC);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.ledger.PaymentRequestOptions");
		serializeToNFON(serializer);
	}

}
