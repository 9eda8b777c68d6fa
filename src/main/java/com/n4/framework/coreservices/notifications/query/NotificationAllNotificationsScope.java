/*
 * Defines the "allNotifications" query scope over Notification and passes {"timeStamp"} to the
 * base Scope. Its filter table holds one "notified" Filter, and its condition-attribute table
 * holds one flag set for each of the four public condition fields. _getFilters and
 * _getConditionAttributes each build their HashMap on the first call and return that same map
 * afterwards. Callers assign the condition fields and type directly. setNotifiedFilter and
 * clearNotifiedFilter fetch the "notified" Filter and pass it to the base Scope's _setFilter or
 * _clearFilter. Cloning goes through _createClone and the copy constructor.
 */
package com.n4.framework.coreservices.notifications.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.NumberScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAllNotificationsScope extends Scope<com.n4.framework.coreservices.notifications.Notification> implements Serializable {

	public NotificationAllNotificationsScope() {
		super("allNotifications", "allNotifications",
				"n4.coreservices.notifications.query.NotificationAllNotificationsScope", new String[] {"timeStamp"} );
	}

	/**
	 * Each map is copied into a new HashMap, so a later put on the clone leaves the source's map
	 * alone. The Filter and DataEnumSet values inside stay shared, as do the type list and the
	 * NumberScopeRange. A source map that is still null stays null here and is built on first use.
	 */
	protected NotificationAllNotificationsScope (final NotificationAllNotificationsScope obj, final int cloningMode) {
		super(obj, cloningMode);
		if ( (obj._filters != null) ) {
			this._filters = new HashMap<String, com.n4.framework.model.query.Filter>(obj._filters);
		}
		this.type = obj.type;
		if ( (obj.conditionAttributes != null) ) {
			this.conditionAttributes = new HashMap<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(obj.conditionAttributes);
		}
		this.conditionsSequenceNumbers = obj.conditionsSequenceNumbers;
		this.conditionsIdentifier = obj.conditionsIdentifier;
		this.conditionsDeviceIdentifier = obj.conditionsDeviceIdentifier;
		this.conditionsApplicationIdentifier = obj.conditionsApplicationIdentifier;
	}

	private static final long serialVersionUID = 20170328161630136L;

	/*
	 * Property: moduleName 
	 */

	public final String _jtlModuleName = "com.n4.framework.coreservices.notifications.Notification";

	/*
	 * Property: appliesTo 
	 *
	 * the domain Class that this Scope is defined for
	 */

	public final Class<?> appliesTo = com.n4.framework.coreservices.notifications.Notification.class;


	/*
	 * Property: notifiedFilter 
	 */

	private Map<String, Filter> _filters = null;

	@Override
	protected Map<String, Filter> _getFilters() {
		// On the first call the map is created with its single "notified" entry; every later call
		// returns that same map, including any entries added to it since.
		if (_filters == null) {
			_filters = new HashMap<String, Filter>();
			_filters.put( "notified", new Filter( "notified", ScopeAndFilterFlags.USES_CONDITION_TYPE,
			                                                         ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ));
		}
		return _filters;
	}


	/*
	 * Property: type 
	 */

		public List<com.n4.framework.coreservices.notifications.NotificationType> type;

	/*
	 * ConditionAttributes
	 */

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = null;

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// The keys are spelled the same as the public condition fields further down. They are
		// built once, the first time this is called.
		if ( conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Only the sequence-number attribute also gets SUPPORTS_OPEN_RANGES. Its field is a
			// NumberScopeRange, while the other three condition fields are plain Strings.
			conditionAttributes.put( "conditionsSequenceNumbers",
			                         new DataEnumSet<ScopeAndFilterFlags>(
						ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
						ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES ));
			conditionAttributes.put( "conditionsIdentifier", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ));
			conditionAttributes.put( "conditionsDeviceIdentifier", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ));
			conditionAttributes.put( "conditionsApplicationIdentifier", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ));
		}
		return conditionAttributes;
	}


	@Override
	protected Scope<com.n4.framework.coreservices.notifications.Notification> _createClone(final int cloningMode) {
		return new NotificationAllNotificationsScope(this, cloningMode);
	}


	/**
	 * Each instance gets its own flag set, holding only SUPPORTS_MULTIPLE_TYPES; the copy
	 * constructor does not touch it.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet(
		ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);


	public NumberScopeRange<Long> conditionsSequenceNumbers;

	public String conditionsIdentifier;

	/**
	 * The identifier of the source device of the notification(s).
	 */
	public String conditionsDeviceIdentifier;

	/**
	 * The identifier of the source application of the notification(s).
	 */
	public String conditionsApplicationIdentifier;

	/**
	 * Going through _getFilters builds the map if it does not exist yet, so this works on a
	 * freshly created scope.
	 */
	public void setNotifiedFilter(final Boolean value) {
		_setFilter(_getFilters().get("notified"), value);
	}

	/**
	 * Same lookup as the method above, but it calls the base class's _setFilter overload that
	 * takes no value.
	 */
	public void setNotifiedFilter() {
		_setFilter(_getFilters().get("notified"));
	}

	/**
	 * Also goes through _getFilters, so clearing before anything has been set still finds the
	 * Filter.
	 */
	public void clearNotifiedFilter() {
		_clearFilter(_getFilters().get("notified"));
	}

}
