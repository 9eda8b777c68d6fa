/*
 * Defines the apiIncomeTransactions query scope over IncomeTransaction, with three conditions:
 * type, processing status and a transaction-date range. It overrides no target or group-by hook,
 * so _getConditionAttributes is its only lazily built table. _createClone copies it through the
 * copy constructor, which gives the clone a new objectState list and a new condition map but
 * shares the three condition values with the source.
 */
package com.n4.framework.metacompany.ledger.query;

public class IncomeTransactionApiIncomeTransactionsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.IncomeTransaction> implements java.io.Serializable {
	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 201911271140259723L;
	@SuppressWarnings( "unused" )
	public final Class<?> appliesTo = com.n4.framework.metacompany.ledger.IncomeTransaction.class;
	@SuppressWarnings( "unused" )
	public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();
	
	public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.IncomeTransaction";

	/**
	 * The copy constructor copies this list into a fresh ArrayList, so adding or removing entries
	 * on a clone leaves the source's list alone.
	 */
	public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
	/**
	 * Cache filled on the first call to _getConditionAttributes; it stays null until then.
	 */
	private java.util.Map<String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
	public java.util.List<com.n4.framework.metacompany.ledger.IncomeTransactionType> conditionsType;
	public java.util.List<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType> conditionsProcessingStatus;
	public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.DateTime> conditionsTransactionDate;

	public IncomeTransactionApiIncomeTransactionsScope() {
		// The attribute path array holds only transactionDate, the one attribute that the range
		// condition below also covers.
		super( "apiIncomeTransactions", "apiIncomeTransactions", "n4.metacompany.ledger.query.IncomeTransactionApiIncomeTransactionsScope", new String[] { "transactionDate" } );
	}

	protected IncomeTransactionApiIncomeTransactionsScope( IncomeTransactionApiIncomeTransactionsScope source, final int flags ) {
		super( source, flags );
		{
			java.util.List<com.n4.framework.model.persistence.ObjectState> list = source.objectState;
			if ( list != null ) {
				objectState = new java.util.ArrayList<com.n4.framework.model.persistence.ObjectState>( list );
			}
		}

		{
			java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _map = source.conditionAttributes;
			if ( _map != null ) {
				// A new HashMap, but its DataEnumSet values are the source's objects, so changing
				// one of them in place affects both scopes.
				conditionAttributes = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>( _map );
			}
		}
		// Reference copies, so a clone and its source share these lists and this range.
		conditionsType = source.conditionsType;
		conditionsProcessingStatus = source.conditionsProcessingStatus;
		conditionsTransactionDate = source.conditionsTransactionDate;
	}

	@Override
	protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.IncomeTransaction> _createClone( final int flags ) {
		return new IncomeTransactionApiIncomeTransactionsScope( this, flags );
	}

	@Override
	protected java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes() {
		// Built once per instance, then stored; later calls return the same map object.
		if ( this.conditionAttributes == null ) {
			java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _map = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
			conditionAttributes = _map;
			// The two list conditions get ZERO plus MULTIPLE, and the DateTime range gets ZERO
			// plus OPEN_RANGES.
			_map.put( "conditionsType", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsProcessingStatus", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsTransactionDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES } ));
		}
		return this.conditionAttributes;
	}

}
