package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A reference to a {@link PaymentTransactionService}.
 */
public class PaymentTransactionServiceDORef
	extends IDORef<Device2, PaymentTransactionService>
{
	// unique serial version UID.
	private static final long serialVersionUID = 20170214175703308L;

	/**
	 * Standard constructor.
	 */
	public PaymentTransactionServiceDORef()
	{
		super();
	}

	/**
	 * Constructor.
	 */
	public PaymentTransactionServiceDORef(PaymentTransactionService object,
		DisplayInfo info, DisplayInfo secondaryInfo, N4URI uri)
	{
		super(object, info, secondaryInfo, uri);
	}

	/**
	 * Protected copy constructor
	 * 
	 * @param copyRef the DORef to copy from.
	 * @param copyMode the copy mode.
	 */
	protected PaymentTransactionServiceDORef(PaymentTransactionServiceDORef copyRef,
		int copyMode)
	{
		// The superclass does all of the copying, because this reference class adds no state of
		// its own.
		super(copyRef, copyMode);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<PaymentTransactionService> _createClone(int mode)
	{
		// Cloning uses the copy constructor so that the clone keeps this subclass type and is not
		// a plain reference.
		return new PaymentTransactionServiceDORef(this, mode);
	}
}
