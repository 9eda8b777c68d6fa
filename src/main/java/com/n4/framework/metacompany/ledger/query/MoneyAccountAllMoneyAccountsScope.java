/*
 * Defines the allMoneyAccounts query scope over MoneyAccount. It uses one target list, a mode
 * value and two conditions: a single name string and a list of account purposes. Target names and
 * condition flags are built lazily in the two hooks and cached in private fields, which the copy
 * constructor copies into new collections when already present. Every public value is copied by
 * reference.
 */
package com.n4.framework.metacompany.ledger.query;

public class MoneyAccountAllMoneyAccountsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.MoneyAccount> implements java.io.Serializable {
	private static final long serialVersionUID = 20170321201557404L;
	@SuppressWarnings( "unused" )
	public final Class<?> appliesTo = com.n4.framework.metacompany.ledger.MoneyAccount.class;
	@SuppressWarnings( "unused" )
	public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();
	
	public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.MoneyAccount";

	private java.util.Set<java.lang.String> targetAttributes;
	/**
	 * The wildcard lets this list reference any ContactBase subtype; a clone shares the same list
	 * object with its source.
	 */
	public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.contacts.ContactBase>> targetsManagedBy;
	/**
	 * Listed neither in the target set nor in the condition table; the copy constructor copies it
	 * by reference like the other public fields.
	 */
	public com.n4.framework.metacompany.ledger.UsageCondition mode;
	private java.util.Map<String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
	/**
	 * A single String rather than a list, so its condition entry carries only
	 * SUPPORTS_ZERO_CONDITIONS.
	 */
	public String conditionsName;
	public java.util.List<com.n4.framework.metacompany.ledger.MoneyAccountPurpose> conditionsMoneyAccountPurpose;

	public MoneyAccountAllMoneyAccountsScope() {
		// The attribute path array holds only name; every field other than the final ones starts
		// null.
		super( "allMoneyAccounts", "allMoneyAccounts", "n4.metacompany.ledger.query.MoneyAccountAllMoneyAccountsScope", new String[] { "name" } );
	}

	protected MoneyAccountAllMoneyAccountsScope( MoneyAccountAllMoneyAccountsScope source, final int flags ) {
		super( source, flags );
		{
			java.util.Set<java.lang.String> _set = source.targetAttributes;
			if ( _set != null ) {
				// Strings are immutable, so this shallow copy keeps the clone's cached set
				// independent of the source's.
				targetAttributes = new java.util.HashSet<java.lang.String>( _set );
			}
		}
		targetsManagedBy = source.targetsManagedBy;
		mode = source.mode;

		{
			java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _map = source.conditionAttributes;
			if ( _map != null ) {
				// New map, same DataEnumSet values: a change to a flag set in place affects both
				// scopes.
				conditionAttributes = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>( _map );
			}
		}
		conditionsName = source.conditionsName;
		conditionsMoneyAccountPurpose = source.conditionsMoneyAccountPurpose;
	}

	@Override
	protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.MoneyAccount> _createClone( final int flags ) {
		return new MoneyAccountAllMoneyAccountsScope( this, flags );
	}

	@Override
	protected java.util.Set<java.lang.String> _getTargetAttributes() {
		// Built once and stored before it is filled, so the same set object is returned on every
		// later call.
		if ( this.targetAttributes == null ) {
			java.util.Set<java.lang.String> _map = new java.util.HashSet<java.lang.String>();
			targetAttributes = _map;
			// Must match the targetsManagedBy field name exactly; the compiler does not check this
			// string.
			_map.add( "targetsManagedBy" );
		}
		return this.targetAttributes;
	}

	@Override
	protected java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes() {
		if ( this.conditionAttributes == null ) {
			java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _map = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
			conditionAttributes = _map;
			// The single string gets ZERO alone; the list of purposes gets ZERO plus MULTIPLE.
			_map.put( "conditionsName", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsMoneyAccountPurpose", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
		}
		return this.conditionAttributes;
	}

}
