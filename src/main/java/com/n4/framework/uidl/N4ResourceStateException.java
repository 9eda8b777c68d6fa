package com.n4.framework.uidl;

/**
 * Thrown when states are applied to a UIDL resource element and a required state group has no
 * state set (see N4UIDLResourceElement.checkRequiredState).
 */
public class N4ResourceStateException extends N4ResourceException
{
	private static final long serialVersionUID = -2318865079466012375L;

	public N4ResourceStateException(final String message)
	{
		super(message);
	}
}
