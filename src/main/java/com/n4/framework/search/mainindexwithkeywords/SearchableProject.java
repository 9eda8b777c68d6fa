package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

/**
 * Adds completion, due and start date, cost object and profit object conditions on top of
 * SearchableDurationBasedJob. The SearchableProject subclasses inherit all of these.
 */
public class SearchableProject extends SearchableDurationBasedJob
{
    private static final long serialVersionUID = 20181130130146961L;

    /** Instantiates a new searchable project. */
    public SearchableProject()
    {
        super("n4.search.mainindexwithkeywords.SearchableProject");
    }

    /**
     * <p>Constructs a new SearchableProject in which the 
     * {@link SearchableProject} will be a specific sub-type of the {@link SearchableProject}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProject object
     */
    protected SearchableProject(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProject in which the 
     * {@link SearchableProject} will be a clone of
     * the SearchableProject object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProject object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProject(SearchableProject from, int depth)
    {
        super(from, depth);
    }

    /**
     * Subclasses override this again so their clones keep their own class instead of becoming a
     * SearchableProject.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProject(this, depth);
    }

    public SearchableProject matchCompletionDate(DateTime completionDate)
    {
        // Each call pushes another condition, so calling it twice adds a second condition on
        // completionDate rather than replacing the first. Returning this lets calls chain.
        m_conditions.push(new ValueCondition("completionDate", completionDate));
        return this;
    }

    public SearchableProject matchCompletionDateRange(Range<DateTime> completionDateRange)
    {
        // A null range throws NullPointerException at getLower, before anything is pushed.
        RangeCondition rangeCondition = new RangeCondition("completionDate");
        rangeCondition.setFrom(completionDateRange.getLower());
        rangeCondition.setTo(completionDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchableProject matchCostObject(PDORef<CostObject> costObjectRef)
    {
        m_conditions.push(new ValueCondition("costObject", costObjectRef));
        return this;
    }

    /**
     * The member name is a plain string, so a misspelling is not caught at compile time.
     */
    public SearchableProject matchCostObjectName(String costObjectName)
    {
        m_conditions.push(new ValueCondition("costObjectName", costObjectName));
        return this;
    }

    public SearchableProject matchProfitObject(PDORef<ProfitObject> profitObjectRef)
    {
        m_conditions.push(new ValueCondition("profitObject", profitObjectRef));
        return this;
    }

    public SearchableProject matchProfitObjectName(String profitObjectName)
    {
        m_conditions.push(new ValueCondition("profitObjectName", profitObjectName));
        return this;
    }

    public SearchableProject matchProjectDueDate(DateTime projectDueDate)
    {
        m_conditions.push(new ValueCondition("projectDueDate", projectDueDate));
        return this;
    }

    public SearchableProject matchProjectDueDateRange(Range<DateTime> projectDueDateRange)
    {
        // Same shape as matchCompletionDateRange, applied to projectDueDate. The range's lower and
        // upper bounds become from and to.
        RangeCondition rangeCondition = new RangeCondition("projectDueDate");
        rangeCondition.setFrom(projectDueDateRange.getLower());
        rangeCondition.setTo(projectDueDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchableProject matchStartDate(DateTime startDate)
    {
        m_conditions.push(new ValueCondition("startDate", startDate));
        return this;
    }

    public SearchableProject matchStartDateRange(Range<DateTime> startDateRange)
    {
        RangeCondition rangeCondition = new RangeCondition("startDate");
        rangeCondition.setFrom(startDateRange.getLower());
        rangeCondition.setTo(startDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }
}
