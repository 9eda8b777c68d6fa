/*
 * Builds a query against the global search index by collecting conditions on the inherited
 * m_conditions. Each match method wraps one member name and the caller's value in a condition
 * object. An exact value becomes a ValueCondition, a Range becomes a RangeCondition filled from
 * its lower and upper bounds, and a location with a distance becomes a GeoLocationCondition. Calls
 * can be chained in any order, because each one pushes a single condition and returns the same
 * instance. The member-name strings are what tie a condition to a field, so changing one changes
 * which field the condition targets.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

/**
* Searchable object for the global search index.
* Each match method adds a search condition and returns this instance for chaining.
*/
public class CustomSearchableObjectForIndex_n4_search_globalsearchindex extends SearchableObject {

	private static final long serialVersionUID = 20181130130146921L;
	    public CustomSearchableObjectForIndex_n4_search_globalsearchindex() {
		// Registers the type name "n4.search." plus this class's simple name. Subclasses pass
		// their own name through the String constructor instead.
		super("n4.search.CustomSearchableObjectForIndex_n4_search_globalsearchindex");
	}
	protected CustomSearchableObjectForIndex_n4_search_globalsearchindex(String typeName) {
		super(typeName);
	}
    /**
     * Copy constructor called from _createClone. It passes the depth on unchanged to the supertype
     * copy.
     */
    protected CustomSearchableObjectForIndex_n4_search_globalsearchindex(CustomSearchableObjectForIndex_n4_search_globalsearchindex searchableObject, int depth) {
		super(searchableObject, depth);
	}
	@Override
	protected SearchableObject _createClone(int depth) {
		// Returns this concrete type, so a clone still offers this index's match methods.
		return new CustomSearchableObjectForIndex_n4_search_globalsearchindex(this, depth);
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchAmount(Money amount) {
		// Pushes an exact-value condition on "amount". Each call adds another condition, so
		// calling it twice leaves both values in the list rather than replacing the first.
		m_conditions.push(new ValueCondition("amount",amount));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchAmountRange(Range<Money> range) {
		// A null range throws NullPointerException at getLower before anything is pushed, while a
		// null bound is passed on as it is. Example: a range with lower 10 and upper 20 yields a
		// condition on "amount" with from 10 and to 20.
		RangeCondition condition=new RangeCondition("amount");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchCdb(SimpleDataObject cdb) {
		m_conditions.push(new ValueCondition("cdb",cdb));
		return this;
	}
	/**
	 * Here dueDate takes a DateTime, whereas dueDate in the keyword index takes a Date.
	 */
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchDueDate(DateTime dueDate) {
		m_conditions.push(new ValueCondition("dueDate",dueDate));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchDueDateRange(Range<DateTime> range) {
		RangeCondition condition=new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchExternalContent(String externalContent) {
		m_conditions.push(new ValueCondition("externalContent",externalContent));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchGeolocation(GeoLocation geolocation,Quantity<UnitOfLength> distance) {
		// A null geolocation leaves the condition's value unset, because the GeoLocationCondition
		// constructor skips nulls. The distance is set afterwards, and a null distance is stored
		// as null.
		GeoLocationCondition condition=new GeoLocationCondition("geolocation",geolocation);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchGeolocationRange(Range<GeoLocation> range) {
		// Unlike matchGeolocation, this bounds the member by a lower and an upper GeoLocation,
		// with no distance.
		RangeCondition condition=new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchName(String name) {
		m_conditions.push(new ValueCondition("name",name));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchOtherContent(String otherContent) {
		m_conditions.push(new ValueCondition("otherContent",otherContent));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchOtherDate(DateTime otherDate) {
		m_conditions.push(new ValueCondition("otherDate",otherDate));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchOtherDateRange(Range<DateTime> range) {
		RangeCondition condition=new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	/**
	 * otherStatus and status both take a SearchableStatus but push onto different members.
	 */
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchOtherStatus(SearchableStatus otherStatus) {
		m_conditions.push(new ValueCondition("otherStatus",otherStatus));
		return this;
	}
	/**
	 * The wildcard accepts a Quantity in any unit, and no unit is checked here.
	 */
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchQuantity(Quantity<?> quantity) {
		m_conditions.push(new ValueCondition("quantity",quantity));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchQuantityRange(Range<Quantity<?>> range) {
		RangeCondition condition=new RangeCondition("quantity");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_globalsearchindex matchStatus(SearchableStatus status) {
		m_conditions.push(new ValueCondition("status",status));
		return this;
	}
}
