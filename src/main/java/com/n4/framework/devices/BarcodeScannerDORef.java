/*
 * Typed reference to a BarcodeScanner, built from the scanner, two display infos and an
 * alternative URI, all passed unchanged to IDORef. _createClone returns a new BarcodeScannerDORef,
 * so a cloned reference keeps this subtype.
 */
package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class BarcodeScannerDORef extends IDORef<PersistableDataObject, BarcodeScanner>
{

	private static final long serialVersionUID = 20170214175652371L;

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public BarcodeScannerDORef()
	{
	}

	public BarcodeScannerDORef(BarcodeScanner doRef, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI altReference)
	{
		super(doRef, displayInfo, altDisplayInfo, altReference);
	}

	/**
	 * Clone constructor for BarcodeScannerDORef
	 */
	protected BarcodeScannerDORef(BarcodeScannerDORef prototype, int cloneMode)
	{
		// All cloned state lives in IDORef; this class adds no fields.
		super(prototype, cloneMode);
	}

	@Override
	protected DORef<BarcodeScanner> _createClone(int cloneMode)
	{
		return new BarcodeScannerDORef(this, cloneMode);
	}

}
