package com.n4.framework.auth;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to an AuthApp, created through AuthApp.getDOReference.
 */
public class AuthAppDORef extends PDORef<AuthApp>
{
	static private final long serialVersionUID = 20190516132221690L;
	
	public AuthAppDORef()
	{
		super();
	}
	
	public AuthAppDORef(AuthApp dataObject, DisplayInfo urlInfo, N4URI n4uri)
	{
		super(dataObject, urlInfo, n4uri);
	}
	
	/**
	 * Lets _createClone keep the AuthAppDORef type on copies.
	 */
	protected AuthAppDORef(AuthAppDORef other, int copyMode)
	{
		super(other, copyMode);
	}

	/**
	 * Creates an isolated clone/copy of the current instance.
	 * 
	 * @return A new instance that is isolated from the current instance.
	 */
	@Override
	protected DORef<AuthApp> _createClone(int copyMode)
	{
		return new AuthAppDORef(this, copyMode);
	}

}
