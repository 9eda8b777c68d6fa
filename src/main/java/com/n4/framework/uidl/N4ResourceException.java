package com.n4.framework.uidl;

/**
 * Thrown when a UIDL resource can't be read, found or created, for example by the readers of the
 * generated resource types and by N4ResourceManager. It is unchecked, so reading code that
 * declares no throws clause can wrap a reflection or stream error in it.
 */
public class N4ResourceException extends RuntimeException
{
	private static final long serialVersionUID = 3467910285530147923L;

	public N4ResourceException(final String message)
	{
		super(message);
	}

	public N4ResourceException(final Throwable cause)
	{
		super(cause);
	}
}
