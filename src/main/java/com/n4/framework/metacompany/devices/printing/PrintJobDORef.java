/*
 * Typed reference to a PrintJob, as produced by PrintJob.getDOReference, that narrows its display
 * info to PrintJobDisplayInfo and clones itself through its copy constructor.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

// Class PrintJobDORef
public class PrintJobDORef extends PDORef<PrintJob> {
	
	private static final long serialVersionUID = 20180417142525142L;
	
	// Constructors
	public PrintJobDORef() {
		
	}
	
	public PrintJobDORef(final PrintJob inExisting, final DisplayInfo inDisplayInfo, final N4URI inTargetURI) {
		super(inExisting, inDisplayInfo, inTargetURI);
		
	}
	
	protected PrintJobDORef(final PrintJobDORef inExisting, final int inRecursionDepth) {
		super(inExisting, inRecursionDepth);
	}
	
	@Override
	public PrintJobDisplayInfo getDisplayInfo() {
		// The cast throws ClassCastException if the stored display info is some other DisplayInfo
		// type.
		return (PrintJobDisplayInfo)super.getDisplayInfo();
	}
	
	@Override
	protected DORef<PrintJob> _createClone(int inRecursionDepth) {
		return new PrintJobDORef(this, inRecursionDepth);
	}
	
}
