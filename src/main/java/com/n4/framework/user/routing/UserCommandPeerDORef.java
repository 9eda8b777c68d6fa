package com.n4.framework.user.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DOR for {@link UserCommandPeer}
 */
public class UserCommandPeerDORef extends PDORef<UserCommandPeer> {

	
	/**
	 * Changing this makes previously serialized references fail to deserialize.
	 */
	private static final long serialVersionUID = 20170214175704547L;

	
 	/** Default constructor. */
	public UserCommandPeerDORef() {
		// Adds no state; the class exists so _getDOReference(UserCommandPeerDORef.class) yields
		// this type.
		super();
		
	}

	/**
	 * Constructor.
	 * @param m_dObject Domain Object.
	 * @param m_displayInfo Display Object.
	 * @param m_targetUri N4URI.
	 */
   public UserCommandPeerDORef(UserCommandPeer m_dObject, DisplayInfo m_displayInfo, N4URI m_targetUri) {
		super(m_dObject, m_displayInfo, m_targetUri);
		
	}
	
   /** Copy Constructor. */
	protected UserCommandPeerDORef(UserCommandPeerDORef source, int cloneMode) {
	   // Used by _createClone, so a clone keeps this subclass type.
	   super(source, cloneMode);
   }
	
	/** Clone. */
	@Override
	protected DORef<UserCommandPeer> _createClone(int cloneMode) { return new UserCommandPeerDORef(this, cloneMode); }


}
