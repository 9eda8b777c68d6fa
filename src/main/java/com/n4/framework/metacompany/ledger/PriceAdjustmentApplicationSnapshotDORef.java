package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A reference to a PriceAdjustmentApplicationSnapshot with optional display info.
 */
public class PriceAdjustmentApplicationSnapshotDORef extends IDORef<PersistableDataObject, PriceAdjustmentApplicationSnapshot> {
	private static final long serialVersionUID = 20200616180723939L;
	
	//---------------------------------------
	// Construction
	//---------------------------------------

	/**
	 * Constructor for class com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshotDORef.
	 */
	public PriceAdjustmentApplicationSnapshotDORef() {
		super();
	}

	/**
	 * Constructor for class com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshotDORef.
	 */
	public PriceAdjustmentApplicationSnapshotDORef(PriceAdjustmentApplicationSnapshot ref, DisplayInfo refInfo, DisplayInfo derivedInfo,
		N4URI absoluteURI) {
		
		// The referenced object, both display infos and the absolute URI are handed unchanged to
		// IDORef.
		super(ref, refInfo, derivedInfo, absoluteURI);
	}

	/**
	 * Clone constructor for class com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshotDORef.
	 */
	protected PriceAdjustmentApplicationSnapshotDORef(PriceAdjustmentApplicationSnapshotDORef ref, int cloneMode) {
		super(ref,cloneMode);
	}

	/**
	 * Create a clone copy of this object.
	 * 
	 * @param cloneMode the clone mode
	 */
	@Override
	protected DORef<PriceAdjustmentApplicationSnapshot> _createClone(int cloneMode) {
		// Returning this subclass keeps the concrete reference type across clones. The cloneMode is
		// passed on to the clone constructor.
		return new PriceAdjustmentApplicationSnapshotDORef(this, cloneMode);
	}
}
