package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * FaxDORef is the id reference object for persisting Fax objects.
 * 
 */
public class FaxDORef extends IDORef<PersistableDataObject,Fax> {

	/**
	 * SUID.
	 */
	private static final long serialVersionUID = 20170214175652466L;

	/**
	 * Constructor for creating empty instance to be used with instance factory.
	 */
	public FaxDORef(){
	}
	
	/**
	 * Creates new instance completely initialized for immutable use.
	 * 
	 * @param ref Fax referenced
	 * @param name english name
	 * @param localizedName name localized to clients locale
	 * @param albumRef object mover specific reference path to contained id
	 */
	public FaxDORef(Fax ref ,DisplayInfo name, DisplayInfo localizedName ,N4URI albumRef){
		// Passes everything to IDORef, and this class keeps no state of its own.
		super(ref,name,localizedName,albumRef);
	}
	
	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given FaxDORef.
	 * Exact behavior is controlled by mode parameter:
	 * - MODE_1_DETACHED_MUTABLE: creates a mutable instance which shares no state with the source but
	 * which does have versionID and id
	 * - MODE_2_DETACHED_IMMUTABLE: same as MODE_1 but result is immutable
	 * - MODE_3_DETACHED_MULTITON: source must have the multiton-flag, has no versionID nor id
	 * and returned instance will be immutable. This will return the _exactly same instance_ if
	 * some other instance with equal values exists in the same instance pool the cloned instance would be stored.
	 * 
	 * @param src source to clone from
	 * @param mode clone mode defining behavior and features
	 */
	protected FaxDORef(FaxDORef src, int mode){
		// No own fields, so the base copy is complete.
		super(src,mode);
	}
	
	/**
	 * Returns a clone of this FaxDORef according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override 
	protected DORef<Fax> _createClone(int mode){
		// Overridden so clones remain FaxDORef instances, matching the cast in
		// Fax.getFaxDOReference.
		return new FaxDORef(this,mode);
	}
}
