/*
 * Query scope over the previews. The constructor registers the scope names and "salesRevenue" as
 * the one sort field, matching the "-salesRevenue" default. conditionsBookingPeriod is the only
 * filter condition; it is entered into the condition map lazily, with an empty flag set. getN4URI
 * builds the command URI from the organization context current at call time. Cloning copies
 * defaultSort, the condition map and the booking period.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Scoping class for {@link BookingPeriodSalesCategorySalesReportPreview}.
 */
public class BookingPeriodSalesCategorySalesReportPreviewsScope
	extends Scope<BookingPeriodSalesCategorySalesReportPreview>
	implements Serializable
{
	private static final long serialVersionUID = 201802140001244803L;

	/**
	 * Instance field with an initializer, so each scope, including a clone, gets a new empty set
	 * rather than a copy of the source's set.
	 */
	public final DataEnumSet<ScopeAndFilterFlags>_conditionFlags = new DataEnumSet<>();
	/**
	 * The default sort order.
	 */
	public String defaultSort = "-salesRevenue";

	public final Class<?> _staticAppliesTo = BookingPeriodSalesCategorySalesReportPreview.class;

	/**
	 * The name of the JTL module.
	 */
	public final String _jtlModuleName = "global";


	public final String _endpoint = "salesreports/bookingperiodsalescategorypreviews";

	/**
	 * Stays null until _getConditionAttributes first runs or a copy brings in a source map.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	/**
	 * The booking period
	 */
	public PDORef<BookingPeriod> conditionsBookingPeriod;


	/**
	 * Constructs a new {@link BookingPeriodSalesCategorySalesReportPreviewsScope}.
	 */
	public BookingPeriodSalesCategorySalesReportPreviewsScope()
	{
		super("BookingPeriodSalesCategorySalesReportPreviewsScope",
			"n4.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreviewsScope",
			"n4.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreviewsScope",
			new String[]{"salesRevenue"});
	}

	protected BookingPeriodSalesCategorySalesReportPreviewsScope(BookingPeriodSalesCategorySalesReportPreviewsScope toCopy,
		int levels)
	{
		super(toCopy, levels);

		defaultSort = toCopy.defaultSort;

		Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = toCopy.conditionAttributes;

		if(conditionAttributes != null)
		{
			// The HashMap copy gives the clone its own map, but the DataEnumSet values inside are
			// shared with the source.
			this.conditionAttributes = new HashMap<>(conditionAttributes);
		}

		// Assigned by reference, so both scopes point at the same PDORef.
		conditionsBookingPeriod = toCopy.conditionsBookingPeriod;
	}

	@Override
	protected Scope<BookingPeriodSalesCategorySalesReportPreview> _createClone(int levels)
	{
		return new BookingPeriodSalesCategorySalesReportPreviewsScope(this, levels);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		// Filling the map only on first use means a clone of a scope whose map was never built
		// also starts with null and builds its own map here.
		if(conditionAttributes == null)
		{
			conditionAttributes = new HashMap<>();
			conditionAttributes.put("conditionsBookingPeriod", new DataEnumSet<>(new ScopeAndFilterFlags[0]));
		}

		return conditionAttributes;
	}

	@Override
	protected N4URI getN4URI()
	{
		// The organization context is read on every call and not stored, so the URI follows
		// whichever organization is current.
		final N4URI uri =
			N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext()
				+ "/bookingPeriodSalesCategorySalesReportPreviewsScope");

		return uri;
	}
}
