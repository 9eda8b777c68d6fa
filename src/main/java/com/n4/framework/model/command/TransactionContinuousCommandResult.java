/*
 * Tags a continuous command result with its own type name in NFON output. Copies keep the
 * transaction value, which this class inherits rather than declares.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class TransactionContinuousCommandResult extends ContinuousCommandResult_gen {

	private static final long serialVersionUID = 1422887137662993712L;

	//
	// Constructor Section
	//
	public TransactionContinuousCommandResult() {
		super();
	}

	public TransactionContinuousCommandResult( Map<String, Object> properties) {
		super(properties);
	}

	protected TransactionContinuousCommandResult( TransactionContinuousCommandResult source, int copyMode) {
		super(source, copyMode);

		// transaction comes from the base class. Only its reference is copied, so source and copy
		// share the same object.
		this.transaction = source.transaction;
	}

	@Override
	protected Object _createClone(int copyMode) {
		// Routes cloning through the copy constructor so the result keeps this subclass type.
		return new TransactionContinuousCommandResult(this, copyMode);
	}

	//
	// NFON API Section
	//
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI to) throws IOException {

		// Writes the type tag before delegating to the base serializer for the remaining fields.
		to.serializeValue("@type", "n4.model.command.TransactionContinuousCommandResult");

		/*
		 * Call base class implementation
		 */
		super.serializeToNFON(to);
	}
}
