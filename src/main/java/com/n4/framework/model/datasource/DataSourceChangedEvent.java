package com.n4.framework.model.datasource;

/**
 * Data source notification event describes a change within a data source.
 */
public class DataSourceChangedEvent
{
	/**
	 * Affected data source.
	 */
	public final DataSource<?> source;
	
	/**
	 * Occurred event type.
	 */
	public final DataSourceChangedEventType type;
	
	/**
	 * Range 'from' that was affected by the change. Optional or not applicable --> -1.
	 */
	public long from = -1;
	
	/**
	 * Range 'to' that was affected by the change. Optional or not applicable --> -1.
	 */
	public long to = -1;
	
	/**
	 * Index offset modification.
	 * Value 0 means that there is no offset change.
	 * Any value smaller than 0 means the indices were moved by the offset to lower index values.
	 * Any value greater than 0 means the indices were moved by the offset to higher real time index values.
	 * (i.e for a descending list the index reduces in real time.).
	 */
	public long offset = 0;
	
	/**
	 * @param source Specific instance of data source where the edit was made e.g the local data source.
	 * @param type Data source edit type.
	 */
	public DataSourceChangedEvent(DataSource<?> source, DataSourceChangedEventType type)
	{
		// from, to and offset stay public and mutable so that callers can fill them in after
		// construction. The defaults -1, -1 and 0 mean no range and no index shift.
		this.source = source;
		this.type = type;
	}
}
