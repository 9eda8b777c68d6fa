package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * EmailDriveDORef is the id reference object for persisting EmailDrive objects.
 * 
 */
public class EmailDriveDORef extends IDORef<PersistableDataObject,EmailDrive> {

	/**
	 * SUID.
	 */
	private static final long serialVersionUID = 20170214175652456L;

	/**
	 * Constructor for creating empty instance to be used with instance factory.
	 */
	public EmailDriveDORef(){
	}
	
	/**
	 * Creates new instance completely initialized for immutable use.
	 * 
	 * @param ref EmailDrive referenced
	 * @param name english name
	 * @param localizedName name localized to clients locale
	 * @param albumRef object mover specific reference path to contained id
	 */
	public EmailDriveDORef(EmailDrive ref ,DisplayInfo name, DisplayInfo localizedName ,N4URI albumRef){
		// All four values go straight to IDORef, and this class adds no state of its own.
		super(ref,name,localizedName,albumRef);
	}
	
	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given EmailDriveDORef.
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
	protected EmailDriveDORef(EmailDriveDORef src, int mode){
		// With no own fields, the base copy is the whole copy.
		super(src,mode);
	}
	
	/**
	 * Returns a clone of this EmailDriveDORef according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override 
	protected DORef<EmailDrive> _createClone(int mode){
		// Overridden so a clone keeps the runtime type EmailDriveDORef and not only its base type.
		return new EmailDriveDORef(this,mode);
	}
}
