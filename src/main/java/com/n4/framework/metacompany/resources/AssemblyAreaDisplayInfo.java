package com.n4.framework.metacompany.resources;

/**
 * DisplayInfo of an AssemblyArea.
 */
public class AssemblyAreaDisplayInfo extends com.n4.framework.model.DisplayInfo {

	/**
	 * Version UID for serialization
	 */
	private static final long serialVersionUID = 201706291845290423L;

	/**
	 * New generated AssemblyAreaDisplayInfo
	 */
	public AssemblyAreaDisplayInfo() {
		super();
	}

	/**
	 * Public constructor used for de/serialization of DOs/DisplayInfos
	 * 
	 * @param ap
	 *            the map (fromNFON)
	 */
	public AssemblyAreaDisplayInfo(java.util.Map<String, Object> ap) {
		super(ap);
	}


	/**
	 * Serializes this to NFON
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerApi) throws java.io.IOException {
		// Adds no properties of its own and only delegates.
		super.serializeToNFON(serializerApi);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerApi) throws java.io.IOException {
		// The type tag is written first. Its prefix is n4.metacompany, not the Java package name.
		serializerApi.serializeValue("@type", "n4.metacompany.resources.AssemblyAreaDisplayInfo");
		serializeToNFON(serializerApi);
	}

}
