/*
 * Typed reference to a Printer on top of IDORef. Every constructor only forwards its arguments
 * (target, two DisplayInfo values and a URI, or a source and depth) to the superclass.
 */
package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference to a Printer.
 */
public class PrinterDORef
	extends IDORef<PersistableDataObject, Printer>
{
	// Constants ----------------------------------------------------
	private static final long serialVersionUID = 20170214175652480L;

	// Constructors -------------------------------------------------

	public PrinterDORef()
	{
		super();
	}

	@SuppressWarnings({ "rawtypes" })
	public PrinterDORef(Printer target, DisplayInfo displayInfo, DisplayInfo targetDisplayInfo, N4URI uri)
	{
		super(target, displayInfo, targetDisplayInfo, uri);
	}
	protected PrinterDORef(PrinterDORef ref, int depth)
	{
		super(ref, depth);
	}

	/**
	 * Clones through the copy constructor so a copy made at any depth is again a PrinterDORef.
	 */
	@Override
	protected DORef <Printer> _createClone(int depth) 
	{
		return new PrinterDORef(this, depth);
	}
}
