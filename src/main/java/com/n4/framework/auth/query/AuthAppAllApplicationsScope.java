/*
 * Defines the "allApplications" query scope over AuthApp objects, naming displayName in its
 * constructor. It supports cloning through _createClone and a copy constructor.
 */
package com.n4.framework.auth.query;

import com.n4.framework.auth.AuthApp;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class AuthAppAllApplicationsScope extends Scope<AuthApp> implements Serializable
{
	static private final long	serialVersionUID	= 20190516132221712L;
	public final Class<?>		appliesTo			= AuthApp.class;

	public final DataEnumSet<ScopeAndFilterFlags>	_conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	@SuppressWarnings("unchecked")
    public final String _jtlModuleName              = "com.n4.framework.auth.AuthApp";
	/**
	 * Public and mutable; it starts null until a caller sets it.
	 */
	public List<ObjectState>	objectState;
	
	public AuthAppAllApplicationsScope()
	{
		super("allApplications", "allApplications", "n4.auth.query.AuthAppAllApplicationsScope", new String[] { "displayName" });
	}

	/**
	 * The objectState list is copied into a new ArrayList so the clone and the source do not share
	 * it; a null list stays null in the clone.
	 */
	protected AuthAppAllApplicationsScope(AuthAppAllApplicationsScope other, int copyMode)
	{
		super(other, copyMode);
		{
			List<ObjectState> tempObjectState = other.objectState;
			if (tempObjectState != null)
				objectState = new ArrayList<ObjectState>(tempObjectState);
		}
	}
	
	@Override
	protected Scope<AuthApp> _createClone(int copyMode)
	{
		return new AuthAppAllApplicationsScope(this, copyMode);
	}

}
