/*
 * A typed reference to an Account that carries display data and a projection key, and can be
 * copied at a given clone mode. fetch returns a failed promise on every call, so what the
 * reference offers is its display info, cast to AccountDisplayInfo.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class AccountDORef extends PDORef<Account> {

	private static final long serialVersionUID = 20170214175657181L;

	public AccountDORef() {
		super();
	}

	public AccountDORef(final Account pdo, final DisplayInfo display, final N4URI projectionKey) {
		super(pdo,display,projectionKey);
	}

	protected AccountDORef(final AccountDORef original, final int cloneMode) {
		super( original, cloneMode );
	}

	@Override
	public Promise<Account, ?> fetch() {
		return Promise.failure( "PDO has no read access" );
	}

	@Override
	@SuppressWarnings("unchecked")
	public AccountDisplayInfo getDisplayInfo() {
		// The cast assumes the stored display info is an AccountDisplayInfo; any other subtype
		// throws ClassCastException.
		return (AccountDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<Account> _createClone(final int cloneMode) {
		return new AccountDORef( this, cloneMode);
	}
}
