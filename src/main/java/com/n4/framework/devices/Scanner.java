/*
 * Represents a scanner device that adds no data of its own to Device. Construction, cloning,
 * equality and serialization all pass through to the superclass, and the class adds only its NFON
 * type tag, its short name and a reference typed as ScannerDORef.
 */
package com.n4.framework.devices;

import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Scanner extends Device
		implements SupportsNFON {
	
	private static final long serialVersionUID = 201706131443252853L;
	
	private static final Map<String, Object> s_platformDefaultValues = 
			new HashMap<String, Object>();
	
	static {
		//order by key!
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("isRemoved", Boolean.FALSE);
	}
	
	public Scanner() {
	}
	
	public Scanner(AccessData accessData, 
			String name, PDORef<DocumentFolder> documentFolderRef) {
		super(accessData, name, documentFolderRef);
	}
	
	protected Scanner(Scanner original, int cloneMode) {
		super(original, cloneMode);
	}
	
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new Scanner(this, cloneMode);
	}
	
	/**
	 * The whole map, including an empty one, is handled by Device; no keys are read here.
	 */
	public Scanner(Map<String, Object> map) {
		super(map);
	}
	
	@Override
    public boolean strictEquals(Object obj) {
		if (this == obj) return true;
		if (obj == null || (!(obj instanceof Scanner))) return false;
		return attributesEquals((Scanner) obj, true);
	}
	
	/**
	 * With no own fields, the result is exactly the Device comparison with the given strict flag.
	 */
	protected boolean attributesEquals(final Scanner data, 
			boolean strict) {
		return super.attributesEquals(data, strict);
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, Scanner> getDOReference(boolean reduced) {
		// Both getters pass ScannerDORef.class to _getDOReference, the same class that their casts
		// name.
		return (IDORef<? extends PersistableDataObject, Scanner>) 
				_getDOReference(ScannerDORef.class, reduced);
	}
	
	public ScannerDORef getScannerDOReference(boolean reduced) {
		return (ScannerDORef) 
				_getDOReference(ScannerDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api)
			throws IOException {
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api)
			throws IOException {
		// Because serializeToNFON adds nothing, this type tag is all that sets a scanner's output
		// apart from the plain Device fields.
		api.serializeValue("@type", "n4.devices.Scanner");
		serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName() {
		return "devices_scanner";
	}
}
