/*
 * Holds timeline conditions for job-like objects: three lists of DateTime ranges for completion,
 * due and start dates, plus an optional set of JobStatusType values. The three lists are final and
 * are never replaced after construction, so only their contents change, through the list each
 * getter hands out; the status set is the one property with a setter and may stay null. Instances
 * come from the no-arg constructor, from NFON through the map constructor, or as clones through
 * _createClone, and go back out through toNFON. Equality, observing and serialization each walk
 * the same four properties in the same order and then defer to the superclass.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class JobLikeTimelineConditions extends SimpleDataObject implements SupportsNFON {
	
	protected static final String PROPERTY_COMPLETIONDATERANGES = "completionDateRanges";
	protected static final String PROPERTY_DUEDATERANGES = "dueDateRanges";
	protected static final String PROPERTY_STARTDATERANGES = "startDateRanges";
	protected static final String PROPERTY_STATUSTYPES = "statusTypes";
	private static final long serialVersionUID = 20170622175523526L;
	
	@NFON_READ
	private final DataList<Range<DateTime>> m_completionDateRanges;
	@NFON_READ
	private final DataList<Range<DateTime>> m_dueDateRanges;
	@NFON_READ
	private final DataList<Range<DateTime>> m_startDateRanges;
	/**
	 * Not final and not set by the no-arg constructor, so it is null until setStatusTypes, the map
	 * constructor or a copy gives it a value.
	 */
	@NFON_READ
	private DataEnumSet<JobStatusType> m_statusTypes;
	
	public JobLikeTimelineConditions() {
		// _setupPropertyDefaults has an empty body, so this call changes nothing; the lists are
		// created after it.
		_setupPropertyDefaults();
		m_completionDateRanges = new DataList<Range<DateTime>>();
		m_dueDateRanges = new DataList<Range<DateTime>>();
		m_startDateRanges = new DataList<Range<DateTime>>();
	}
	
	/**
	 * @throws NullPointerException
	 */
	protected JobLikeTimelineConditions(JobLikeTimelineConditions source, int depth) {
		super(source, depth);
		// Each property is copied through N4Object.cloneCopy with the same depth and then passed
		// to checkProperty with null as the previous value, the same pattern the map constructor
		// uses for decoded values.
		m_completionDateRanges = checkProperty(PROPERTY_COMPLETIONDATERANGES, null, N4Object.cloneCopy(source.m_completionDateRanges, depth));
		m_dueDateRanges = checkProperty(PROPERTY_DUEDATERANGES, null, N4Object.cloneCopy(source.m_dueDateRanges, depth));
		m_startDateRanges = checkProperty(PROPERTY_STARTDATERANGES, null, N4Object.cloneCopy(source.m_startDateRanges, depth));
		m_statusTypes = checkProperty(PROPERTY_STATUSTYPES, null, N4Object.cloneCopy(source.m_statusTypes, depth));
	}
	
	@Override
	protected N4Object _createClone(int depth) {
		return new JobLikeTimelineConditions(this, depth);
	}
	
	/**
	 * Use this constructor to create a JobLikeTimelineConditions from NFON.
	 * 
	 * @param nfonProperties
	 * @throws NullPointerException
	 */
	public JobLikeTimelineConditions(Map<String,Object> nfonProperties) {
		super(nfonProperties);
		// An empty map gets the same result as the no-arg constructor: three new empty lists and a
		// null status set.
		if (nfonProperties.isEmpty()) {
			_setupPropertyDefaults();
			m_completionDateRanges = new DataList<Range<DateTime>>();
			m_dueDateRanges = new DataList<Range<DateTime>>();
			m_startDateRanges = new DataList<Range<DateTime>>();
		} else {
			Object value;
			// Each known key is removed from the caller's map as it is read, so the map is changed
			// by this constructor. A missing or null value gives a new empty list, so the list
			// fields are never null here; a value of another type fails on the unchecked cast.
			value = nfonProperties.remove(PROPERTY_COMPLETIONDATERANGES);
			if (value != null)
				m_completionDateRanges = checkProperty(PROPERTY_COMPLETIONDATERANGES, null, (DataList<Range<DateTime>>)value);
			else
				m_completionDateRanges = new DataList<Range<DateTime>>();
			value = nfonProperties.remove(PROPERTY_DUEDATERANGES);
			if (value != null)
				m_dueDateRanges = checkProperty(PROPERTY_DUEDATERANGES, null, (DataList<Range<DateTime>>)value);
			else
				m_dueDateRanges = new DataList<Range<DateTime>>();
			value = nfonProperties.remove(PROPERTY_STARTDATERANGES);
			if (value != null)
				m_startDateRanges = checkProperty(PROPERTY_STARTDATERANGES, null, (DataList<Range<DateTime>>)value);
			else
				m_startDateRanges = new DataList<Range<DateTime>>();
			// Unlike the lists, an absent status value leaves m_statusTypes null, which matches
			// serializeToNFON skipping the property when it is null.
			value = nfonProperties.remove(PROPERTY_STATUSTYPES);
			if (value != null) {
				m_statusTypes = checkProperty(PROPERTY_STATUSTYPES, null, (DataEnumSet<JobStatusType>)value);
			}
		}
	}
	
	@Override
	public boolean strictEquals(Object otherObject) {
		if (this == otherObject) return true;
		if (otherObject == null  ||  !(otherObject instanceof JobLikeTimelineConditions)) return false;
		return attributesEquals((JobLikeTimelineConditions)otherObject, true);
	}
	
	@Override
	public boolean looseEquals(Object otherObject) {
		if (this == otherObject) return true;
		if (otherObject == null  ||  !(otherObject instanceof JobLikeTimelineConditions)) return false;
		return attributesEquals((JobLikeTimelineConditions)otherObject, false);
	}
	
	/**
	 * Stops at the first property that differs, in the order completion, due, start, status, and
	 * only then asks the superclass; useStrictEquals selects which CompareHelper comparison is
	 * used for every property. Because callers test with instanceof, a subclass instance can reach
	 * this method.
	 */
	protected boolean attributesEquals(JobLikeTimelineConditions other, boolean useStrictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_completionDateRanges, other.m_completionDateRanges, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_dueDateRanges, other.m_dueDateRanges, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_startDateRanges, other.m_startDateRanges, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_statusTypes, other.m_statusTypes, useStrictEquals))
			return false;
		return super.attributesEquals(other, useStrictEquals);
	}
	
	/**
	 * Get the completionDateRanges property.
	 * @return Property value.
	 */
	public DataList<Range<DateTime>> getCompletionDateRanges() {
		// Returns the live list rather than a copy; since the field is final and has no setter,
		// callers change these ranges by editing the returned list.
		return m_completionDateRanges;
	}
	/**
	 * Get the dueDateRanges property.
	 * @return Property value.
	 */
	public DataList<Range<DateTime>> getDueDateRanges() {
		return m_dueDateRanges;
	}
	/**
	 * Get the startDateRanges property.
	 * @return Property value.
	 */
	public DataList<Range<DateTime>> getStartDateRanges() {
		return m_startDateRanges;
	}
	/**
	 * Set the statusTypes property.
	 * @param statusTypes Setter value.
	 */
	public void setStatusTypes(DataEnumSet<JobStatusType> statusTypes) {
		// checkImmutable runs before the value is compared or stored; the assignment itself is
		// done by the lambda handed to checkAndSetChangedValue.
		checkImmutable();
		DataEnumSet<JobStatusType> value = statusTypes;
		checkAndSetChangedValue(PROPERTY_STATUSTYPES, m_statusTypes, value,
			(valueToSet) -> m_statusTypes = valueToSet);
	}
	/**
	 * Get the statusTypes property.
	 * @return Property value.
	 */
	public DataEnumSet<JobStatusType> getStatusTypes() {
		return m_statusTypes;
	}
	
	@Override
	protected void observingChanged(boolean isObserving) {
		// The status set may be null when it is passed here, unlike the three lists.
		checkForObserving(isObserving, PROPERTY_COMPLETIONDATERANGES, m_completionDateRanges);
		checkForObserving(isObserving, PROPERTY_DUEDATERANGES, m_dueDateRanges);
		checkForObserving(isObserving, PROPERTY_STARTDATERANGES, m_startDateRanges);
		checkForObserving(isObserving, PROPERTY_STATUSTYPES, m_statusTypes);
		super.observingChanged(isObserving);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue(PROPERTY_COMPLETIONDATERANGES, m_completionDateRanges);
		serializer.serializeValue(PROPERTY_DUEDATERANGES, m_dueDateRanges);
		serializer.serializeValue(PROPERTY_STARTDATERANGES, m_startDateRanges);
		// Skipping a null set keeps the property out of the output, so reading it back through the
		// map constructor leaves the field null again.
		if (m_statusTypes != null)
			serializer.serializeValue(PROPERTY_STATUSTYPES, m_statusTypes);
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before every property that serializeToNFON writes.
		serializer.serializeValue("@type", "n4.metacompany.jobs.query.JobLikeTimelineConditions");
		serializeToNFON(serializer);
	}
	
	private final void _setupPropertyDefaults() {
	}
}
