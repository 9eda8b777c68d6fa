/*
 * Extends the job item query builder with time-slip members: each match method pushes one
 * ValueCondition onto the inherited m_conditions and returns this, so conditions are added in the
 * order of the chained calls. The members largely mirror SearchableTimeSheet, with n4Identifier
 * and originatedAt added.
 */
package com.n4.framework.search;

import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.jobs.TimeSheetType;
import com.n4.framework.metacompany.jobs.TrackingUnit;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableJobItem;

public class SearchableTimeSlip extends SearchableJobItem {
    private static final long serialVersionUID = 20190723194626756L;

    public SearchableTimeSlip() {
        // Its own type name goes up through SearchableJobItem's constructor that takes a type
        // name; subclasses use the protected String constructor.
        super("n4.search.SearchableTimeSlip");
    }

    protected SearchableTimeSlip(SearchableTimeSlip other, int cloningMode) {
        super(other, cloningMode);
    }

    protected SearchableTimeSlip(String typeName) {
        super(typeName);
    }

    @Override
    protected SearchableObject _createClone(int cloningMode) {
        return new SearchableTimeSlip(this, cloningMode);
    }

    public SearchableTimeSlip matchBillingStatus(BillingStatus billingStatus) {
        m_conditions.push(new ValueCondition("billingStatus", billingStatus));
        return this;
    }

    public SearchableTimeSlip matchCompletionDate(DateTime completionDate) {
        m_conditions.push(new ValueCondition("completionDate", completionDate));
        return this;
    }

    public SearchableTimeSlip matchN4Identifier(String n4Identifier) {
        // No check is made on the identifier, so an empty or null string is pushed as a condition
        // as it is.
        m_conditions.push(new ValueCondition("n4Identifier", n4Identifier));
        return this;
    }

    public SearchableTimeSlip matchNumber(String number) {
        m_conditions.push(new ValueCondition("number", number));
        return this;
    }

    public SearchableTimeSlip matchOriginatedAt(PDORef<TimeSheet> originatedAt) {
        // The reference is typed to TimeSheet, so only a reference to a time sheet compiles here.
        m_conditions.push(new ValueCondition("originatedAt", originatedAt));
        return this;
    }

    public SearchableTimeSlip matchStartDate(DateTime startDate) {
        m_conditions.push(new ValueCondition("startDate", startDate));
        return this;
    }

    public SearchableTimeSlip matchTrackingUnit(TrackingUnit trackingUnit) {
        m_conditions.push(new ValueCondition("trackingUnit", trackingUnit));
        return this;
    }

    public SearchableTimeSlip matchType(TimeSheetType type) {
        // Takes TimeSheetType like SearchableTimeSheet does, so the same type value can filter
        // both time sheets and time slips.
        m_conditions.push(new ValueCondition("type", type));
        return this;
    }

}
