/*
 * Defines the allIncomeTransactions query scope over IncomeTransaction. Its public fields hold
 * target references, condition values and grouping settings, and three overridden hooks each build
 * a lookup table on first call and cache it in a private field: target field names, condition
 * field names with their ScopeAndFilterFlags, and group-by options keyed by name. Cloning runs
 * through _createClone into the copy constructor. That constructor gives the clone its own copies
 * of the cached tables and of objectState, passes groupBy and groupValue through
 * N4Object.cloneCopy, and shares every other target and condition value with the source by
 * reference.
 */
package com.n4.framework.metacompany.ledger.query;

public class IncomeTransactionAllIncomeTransactionsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.IncomeTransaction> implements java.io.Serializable {
	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * previously serialized instances of this scope unreadable.
	 */
	private static final long serialVersionUID = 20200619193126450L;
	@SuppressWarnings( "unused" )
	public final Class<?> appliesTo = com.n4.framework.metacompany.ledger.IncomeTransaction.class;
	@SuppressWarnings( "unused" )
	public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();
	
	/**
	 * Holds the fully qualified name of the same IncomeTransaction class that appliesTo
	 * references, so the two have to change together.
	 */
	public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.IncomeTransaction";

	/**
	 * Unlike the targets and conditions below, the copy constructor puts this list into a fresh
	 * ArrayList, so adding or removing entries on a clone leaves the source's list untouched.
	 */
	public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
	/**
	 * Cache for _getTargetAttributes: null until that method first runs, and afterwards the same
	 * set object is returned on every call.
	 */
	private java.util.Set<java.lang.String> targetAttributes;
	/**
	 * The copy constructor assigns each target list by reference, so a clone and its source hold
	 * the same list object; editing it in place shows up in both, while assigning a new list
	 * changes only one.
	 */
	public java.util.List<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DebtorAccount>> targetsDebtorAccount;
	/**
	 * The wildcard lets this list reference any PersistableDataObject subtype, while each of the
	 * other target lists is fixed to a single entity type.
	 */
	public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> targetsRecordedAt;
	public java.util.List<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount>> targetsDeviceAccount;
	public java.util.List<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> targetsBookingPeriod;
	/**
	 * Cache for _getConditionAttributes, keyed by the names of the condition fields below; it
	 * stays null until that method first runs.
	 */
	private java.util.Map<String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
	/**
	 * Each condition field's shape matches its flags in _getConditionAttributes: List fields allow
	 * several values, ObjectScopeRange fields allow open ranges, and single Boolean or reference
	 * fields allow neither.
	 */
	public java.util.List<com.n4.framework.metacompany.ledger.IncomeTransactionType> conditionsType;
	public java.util.List<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType> conditionsProcessingStatus;
	public java.lang.Boolean conditionsReconciled;
	public java.util.List<com.n4.framework.metacompany.ledger.DueStatusType> conditionsDueStatus;
	public java.util.List<com.n4.framework.metacompany.ledger.DueStatusType> conditionsReflectedDueStatus;
	/**
	 * A Date range; its entry in the condition table carries SUPPORTS_OPEN_RANGES rather than
	 * SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.Date> conditionsDueDate;
	public java.lang.Boolean conditionsHasDueDate;
	public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.Date> conditionsOriginalDueDate;
	public java.lang.Boolean conditionsHasOriginalDueDate;
	public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.Date> conditionsOverdueDate;
	public java.util.List<com.n4.framework.metacompany.ledger.BillingType> conditionsBillingType;
	public java.util.List<com.n4.framework.metacompany.ledger.ResolutionPlan> conditionsResolutionPlan;
	public java.lang.Boolean conditionsHasResolutionPlan;
	public java.util.List<java.lang.String> conditionsNumber;
	/**
	 * This range is over DateTime, while the due, original due and overdue ranges are over Date.
	 */
	public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.DateTime> conditionsTransactionDate;
	public java.util.List<com.n4.framework.metacompany.ledger.OrderingType> conditionsOrderingType;
	public java.lang.Boolean conditionsIsPOSOrder;
	public java.lang.Boolean conditionsHasRecordedAt;
	public java.util.List<com.n4.framework.model.PDORef<com.n4.framework.metacompany.saleschannel.SalesChannel>> conditionsSalesChannel;
	public java.util.List<com.n4.framework.metacompany.ledger.DunningLevel> conditionsDunningLevel;
	public java.lang.Boolean conditionsHasDunningLevel;
	/**
	 * A single reference rather than a list, so its condition entry carries only
	 * SUPPORTS_ZERO_CONDITIONS.
	 */
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.orders.Settlement> conditionsNoOrPartOfSettlement;
	public java.lang.Boolean conditionsHasSettlement;
	/**
	 * The copy constructor passes this value through N4Object.cloneCopy with the clone flags
	 * instead of assigning it directly as it does the conditions.
	 */
	public com.n4.framework.model.query.GroupByConfiguration groupBy;
	/**
	 * Primitive, so a new scope starts at 0 and a clone gets an independent copy of the number.
	 */
	public int itemLimitPerGroup;
	public java.lang.Object groupValue;
	/**
	 * Cache for _getGroupByOptions, filled on its first call with the two options keyed "type" and
	 * "order".
	 */
	private java.util.Map<String,com.n4.framework.model.query.GroupByOption<?>> groupByOptions;

	/**
	 * Passes the scope name twice, a dotted identifier and an array of attribute paths, one of
	 * them the nested path due.date; every other field keeps its default of null, or 0 for
	 * itemLimitPerGroup.
	 */
	public IncomeTransactionAllIncomeTransactionsScope() {
		super( "allIncomeTransactions", "allIncomeTransactions", "n4.metacompany.ledger.query.IncomeTransactionAllIncomeTransactionsScope", new String[] { "sourceDocumentDate", "due.date", "transactionDate", "overdueDate", "dunningLevel" } );
	}

	/**
	 * The flags go unchanged both to the superclass and to every cloneCopy call below. A cached
	 * table that the source has already built is copied into a new collection; one still null
	 * stays null and is rebuilt lazily on the clone.
	 */
	protected IncomeTransactionAllIncomeTransactionsScope( IncomeTransactionAllIncomeTransactionsScope source, final int flags ) {
		super( source, flags );
		{
			java.util.List<com.n4.framework.model.persistence.ObjectState> list = source.objectState;
			if ( list != null ) {
				objectState = new java.util.ArrayList<com.n4.framework.model.persistence.ObjectState>( list );
			}
		}

		{
			java.util.Set<java.lang.String> _set = source.targetAttributes;
			if ( _set != null ) {
				// Strings are immutable, so a shallow copy is enough to keep the clone's set and
				// the source's set independent.
				targetAttributes = new java.util.HashSet<java.lang.String>( _set );
			}
		}
		// Reference copies: from here on the clone shares these target lists, and the condition
		// values below, with the source.
		targetsDebtorAccount = source.targetsDebtorAccount;
		targetsRecordedAt = source.targetsRecordedAt;
		targetsDeviceAccount = source.targetsDeviceAccount;
		targetsBookingPeriod = source.targetsBookingPeriod;

		{
			java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _map = source.conditionAttributes;
			if ( _map != null ) {
				// The map itself is new, but its DataEnumSet values are the source's objects, so
				// changing one of those flag sets in place affects both scopes.
				conditionAttributes = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>( _map );
			}
		}
		conditionsType = source.conditionsType;
		conditionsProcessingStatus = source.conditionsProcessingStatus;
		conditionsReconciled = source.conditionsReconciled;
		conditionsDueStatus = source.conditionsDueStatus;
		conditionsReflectedDueStatus = source.conditionsReflectedDueStatus;
		conditionsDueDate = source.conditionsDueDate;
		conditionsHasDueDate = source.conditionsHasDueDate;
		conditionsOriginalDueDate = source.conditionsOriginalDueDate;
		conditionsHasOriginalDueDate = source.conditionsHasOriginalDueDate;
		conditionsOverdueDate = source.conditionsOverdueDate;
		conditionsBillingType = source.conditionsBillingType;
		conditionsResolutionPlan = source.conditionsResolutionPlan;
		conditionsHasResolutionPlan = source.conditionsHasResolutionPlan;
		conditionsNumber = source.conditionsNumber;
		conditionsTransactionDate = source.conditionsTransactionDate;
		conditionsOrderingType = source.conditionsOrderingType;
		conditionsIsPOSOrder = source.conditionsIsPOSOrder;
		conditionsHasRecordedAt = source.conditionsHasRecordedAt;
		conditionsSalesChannel = source.conditionsSalesChannel;
		conditionsDunningLevel = source.conditionsDunningLevel;
		conditionsHasDunningLevel = source.conditionsHasDunningLevel;
		conditionsNoOrPartOfSettlement = source.conditionsNoOrPartOfSettlement;
		conditionsHasSettlement = source.conditionsHasSettlement;
		// Goes through cloneCopy with the same flags, not a plain reference copy like the
		// condition fields.
		groupBy = com.n4.framework.model.N4Object.cloneCopy( source.groupBy, flags );
		// Primitive field itemLimitPerGroup
		itemLimitPerGroup = source.itemLimitPerGroup;
		// Declared as Object, so cloneCopy receives whatever runtime value the source holds,
		// including null.
		groupValue = com.n4.framework.model.N4Object.cloneCopy( source.groupValue, flags );

		{
			java.util.Map<java.lang.String,com.n4.framework.model.query.GroupByOption<?>> _map = source.groupByOptions;
			if ( _map != null ) {
				// A new HashMap whose GroupByOption values are still the same objects the source
				// holds.
				groupByOptions = new java.util.HashMap<java.lang.String,com.n4.framework.model.query.GroupByOption<?>>( _map );
			}
		}
	}

	@Override
	protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.IncomeTransaction> _createClone( final int flags ) {
		// Returns this exact class through the copy constructor, so the clone keeps every field
		// specific to this scope.
		return new IncomeTransactionAllIncomeTransactionsScope( this, flags );
	}

	@Override
	protected java.util.Set<java.lang.String> _getTargetAttributes() {
		// The field is assigned before the set is filled, and later calls return that same object,
		// so a caller that changes the returned set changes this scope's cache.
		if ( this.targetAttributes == null ) {
			java.util.Set<java.lang.String> _map = new java.util.HashSet<java.lang.String>();
			targetAttributes = _map;
			// These strings repeat the names of the four targets fields; the compiler does not
			// check them, so renaming a field means editing its entry here by hand.
			_map.add( "targetsDebtorAccount" );
			_map.add( "targetsRecordedAt" );
			_map.add( "targetsDeviceAccount" );
			_map.add( "targetsBookingPeriod" );
		}
		return this.targetAttributes;
	}

	@Override
	protected java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes() {
		if ( this.conditionAttributes == null ) {
			java.util.Map<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _map = new java.util.HashMap<java.lang.String,com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
			conditionAttributes = _map;
			// Every entry carries SUPPORTS_ZERO_CONDITIONS. List fields add
			// SUPPORTS_MULTIPLE_CONDITIONS: for example, conditionsType gets ZERO plus MULTIPLE,
			// while the Boolean conditionsReconciled gets ZERO alone.
			_map.put( "conditionsType", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsProcessingStatus", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsReconciled", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsDueStatus", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsReflectedDueStatus", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			// Range fields add SUPPORTS_OPEN_RANGES instead of MULTIPLE: conditionsDueDate, an
			// ObjectScopeRange of Date, gets ZERO plus OPEN_RANGES.
			_map.put( "conditionsDueDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES } ));
			_map.put( "conditionsHasDueDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsOriginalDueDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES } ));
			_map.put( "conditionsHasOriginalDueDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsOverdueDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES } ));
			_map.put( "conditionsBillingType", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsResolutionPlan", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsHasResolutionPlan", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsNumber", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsTransactionDate", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES } ));
			_map.put( "conditionsOrderingType", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsIsPOSOrder", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsHasRecordedAt", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsSalesChannel", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsDunningLevel", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS } ));
			_map.put( "conditionsHasDunningLevel", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			// The single settlement reference follows the same rule as the Boolean fields and gets
			// ZERO alone.
			_map.put( "conditionsNoOrPartOfSettlement", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
			_map.put( "conditionsHasSettlement", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>( new com.n4.framework.model.query.ScopeAndFilterFlags[] { com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ));
		}
		return this.conditionAttributes;
	}

	@Override
	protected java.util.Map<java.lang.String,com.n4.framework.model.query.GroupByOption<?>> _getGroupByOptions() {
		// Same lazy pattern as the other two hooks: build once, store in the field, and return the
		// same map from then on.
		if ( this.groupByOptions == null ) {
			java.util.Map<java.lang.String,com.n4.framework.model.query.GroupByOption<?>> _map = new java.util.HashMap<java.lang.String,com.n4.framework.model.query.GroupByOption<?>>();
			groupByOptions = _map;
			// The map key matches the option's first argument, and the sixth argument gives the
			// attribute path, here the top-level type.
			_map.put( "type", new com.n4.framework.model.query.GroupByOption<>( "type", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "type", null, null ) );
			// Here the path is orderBillingInfo[*].order, which reaches through orderBillingInfo,
			// not a top-level attribute named order.
			_map.put( "order", new com.n4.framework.model.query.GroupByOption<>( "order", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "orderBillingInfo[*].order", null, null ) );
		}
		return this.groupByOptions;
	}

}
