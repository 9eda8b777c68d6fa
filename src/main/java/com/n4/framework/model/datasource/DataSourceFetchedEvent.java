package com.n4.framework.model.datasource;

import com.n4.framework.event.ChangeEvent;

/**
 * Event fired when data from a data source have been fetched by a data source observing UI component 
 * (such as a data source view component) that is associated with a data source.
 *
 */
public class DataSourceFetchedEvent extends ChangeEvent
{
	
	/**
	 * <code>true</code> if the data source has completed the requested fetch operation.
	 */
	public final boolean fetchDone;
	
	/**
	 * Start index of initial fetch if applicable.
	 * If set then to is set as well.
	 */
	public final long from;
	
	/**
	 * End index of initial fetch if applicable.
	 */
	public final long to;
	
	/**
	 * 'fromUnit' of initial fetch if applicable.
	 */
	public final Object fromUnit;
	
	/**
	 * The direction in which the fetch loaded data (earlier / later).
	 */
	public final boolean fetchEarlier;
	
	/**
	 * Creates a new instance describing a fetch within a data source.
	 * 'from' and 'to' are set to <code>-1</code>, 'fromUnit' to <code>null</code> and 'fetchEarlier' to <code>false</code>.
	 * @param source Data source of interest.
	 * @param fetchDone <code>true</code> if completed fetch operation.
	 */
	public DataSourceFetchedEvent (DataSource<?> source, boolean fetchDone)
	{
		// Range values of -1 mark the range as not applicable, and fetchEarlier false means the
		// later direction.
		this(source, fetchDone, -1L, -1L, null, false);
	}
	
	/**
	 * Creates a new instance describing a fetch within a data source.
	 * @param source Data source of interest.
	 * @param fetchDone <code>true</code> if completed fetch operation.
	 * @param from Start index of initial fetch if applicable. If set then 'to' is set as well.
	 * @param to End index of initial fetch if applicable.
	 * @param fromUnit 'fromUnit' of initial fetch if applicable.
	 * @param fetchEarlier When given <code>to</code> is set to <code>-1</code> then this describes if data had been fetched 
	 * in earlier (<code>true</code>) or later (<code>false</code>) direction.
	 */
	public DataSourceFetchedEvent (DataSource<?> source, boolean fetchDone, long from, long to, Object fromUnit, boolean fetchEarlier)
	{
		// source and selector are assigned here, and selector is left empty because this event is
		// not aimed at a selector.
		this.source = source;
		this.selector = "";	// specific selector initialization makes no sense here
		this.fetchDone = fetchDone;
		this.from = from;
		this.to = to;
		this.fromUnit = fromUnit;
		this.fetchEarlier = fetchEarlier;
	}
	
	/**
	 * Used by createEventClone. The fields are final, so each one must be copied here. fromUnit is
	 * shared by reference, not copied.
	 */
	protected DataSourceFetchedEvent (DataSourceFetchedEvent clone)
	{
		super(clone);
		
		this.fetchDone = clone.fetchDone;
		this.from = clone.from;
		this.to = clone.to;
		this.fromUnit = clone.fromUnit;
		this.fetchEarlier = clone.fetchEarlier;
	}

	/**
	 * Overridden so that clones keep this subtype and still carry the fetch fields.
	 */
	@Override
	public ChangeEvent createEventClone()
	{
		return new DataSourceFetchedEvent(this);
	}

}
