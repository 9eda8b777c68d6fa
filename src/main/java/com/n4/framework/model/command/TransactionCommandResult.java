/*
 * Extends the generated command result with a TransactionRecord. Copying carries that record over,
 * and the NFON output tags the object with its own type name before the base fields are written.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.TransactionRecord;

import java.io.IOException;
import java.util.Map;

/**
 * Transaction Command Result for transactional Ends
 */
public class TransactionCommandResult extends CommandResult_gen {

	private static final long serialVersionUID = 8136653495529436480L;

	/**
	 * Public and not final, so any code may set or replace the record after construction.
	 */
	public TransactionRecord transaction;

	//
	// Constructor Section
	//
	public TransactionCommandResult() {
		super();
	}

	public TransactionCommandResult(final Map<String, Object> properties) {
		super(properties);
	}

	protected TransactionCommandResult(final TransactionCommandResult source, final int copyMode) {
		super(source, copyMode);

		// Copies only the reference, so the copy and the source share one TransactionRecord.
		this.transaction = source.transaction;
	}

	@Override
	protected Object _createClone(final int copyMode) {
		// Builds the copy through the copy constructor above, so the copy keeps this type and its
		// transaction reference.
		return new TransactionCommandResult(this, copyMode);
	}

	//
	// NFON API Section
	//
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI to) throws IOException {

		// The type tag is written first, then the base fields follow.
		to.serializeValue("@type", "n4.model.command.TransactionCommandResult");

		/*
		 * Call base class implementation
		 */
		super.serializeToNFON(to);
	}
}
