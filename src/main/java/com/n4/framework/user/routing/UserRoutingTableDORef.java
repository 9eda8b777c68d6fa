package com.n4.framework.user.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DOR for {@link UserRoutingTable}
 */
public class UserRoutingTableDORef extends PDORef<UserRoutingTable> {

	
	/**
	 * Changing this makes previously serialized references fail to deserialize.
	 */
	private static final long serialVersionUID = 20170214175704552L;

	
 	/** Default constructor. */
	public UserRoutingTableDORef() {
		super();
		
	}

	/**
	 * Constructor.
	 * @param m_dObject Domain Object.
	 * @param m_displayInfo Display Object.
	 * @param m_targetUri N4URI.
	 */
   public UserRoutingTableDORef(UserRoutingTable m_dObject, DisplayInfo m_displayInfo, N4URI m_targetUri) {
		// Adds no state; the class exists so _getDOReference(UserRoutingTableDORef.class) yields
		// this type.
		super(m_dObject, m_displayInfo, m_targetUri);
		
	}
	
   /** Copy Constructor. */
	protected UserRoutingTableDORef(UserRoutingTableDORef source, int cloneMode) {
	   // Used by _createClone, so a clone keeps this subclass type.
	   super(source, cloneMode);
   }
	
	/** Clone. */
	@Override
	protected DORef<UserRoutingTable> _createClone(int cloneMode) { return new UserRoutingTableDORef(this, cloneMode); }


}
