/*
 * Extends the job query builder with time-sheet members: each match method pushes one
 * ValueCondition onto the inherited m_conditions and returns this for chaining, so
 * matchNumber(n).matchBillingStatus(s) adds two conditions to the query.
 */
package com.n4.framework.search;

import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.metacompany.jobs.TimeSheetType;
import com.n4.framework.metacompany.jobs.TrackingUnit;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableJob;

public class SearchableTimeSheet extends SearchableJob {
    private static final long serialVersionUID = 201907231946267563L;

    public SearchableTimeSheet() {
        // Passes its own type name up through SearchableJob's constructor that takes a type name.
        super("n4.search.SearchableTimeSheet");
    }

    protected SearchableTimeSheet(SearchableTimeSheet other, int cloningMode) {
        super(other, cloningMode);
    }

    protected SearchableTimeSheet(String typeName) {
        super(typeName);
    }

    @Override
    protected SearchableObject _createClone(int cloningMode) {
        return new SearchableTimeSheet(this, cloningMode);
    }

    public SearchableTimeSheet matchBillingStatus(BillingStatus billingStatus) {
        m_conditions.push(new ValueCondition("billingStatus", billingStatus));
        return this;
    }

    public SearchableTimeSheet matchCompletionDate(DateTime completionDate) {
        // completionDate and startDate each take a single DateTime and match that one value; no
        // range form is offered for them here.
        m_conditions.push(new ValueCondition("completionDate", completionDate));
        return this;
    }

    public SearchableTimeSheet matchNumber(String number) {
        m_conditions.push(new ValueCondition("number", number));
        return this;
    }

    public SearchableTimeSheet matchStartDate(DateTime startDate) {
        m_conditions.push(new ValueCondition("startDate", startDate));
        return this;
    }

    public SearchableTimeSheet matchTrackingUnit(TrackingUnit trackingUnit) {
        m_conditions.push(new ValueCondition("trackingUnit", trackingUnit));
        return this;
    }

    public SearchableTimeSheet matchType(TimeSheetType type) {
        // type is matched with a TimeSheetType value, the same type that SearchableTimeSlip uses
        // for its own type member.
        m_conditions.push(new ValueCondition("type", type));
        return this;
    }

}
