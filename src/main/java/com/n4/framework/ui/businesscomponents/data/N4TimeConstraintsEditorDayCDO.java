/*
 * Models one weekday of the time constraints editor as a day value plus a list of
 * TimeConstraintsRule. sortRules reorders that list in place by start minute, with a null start
 * counted as 0. As a template converter, getTemplateValue turns a day object into an
 * AvailabilityTimesRegularHoursTemplateValue holding the localized day name and localized rule
 * descriptions. The descriptions are ordered the same way, but the list itself is not changed.
 * Cloning copies the day value and clones the rule list.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesRegularHoursTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Model class for a single day of the TimeConstraintsEditor component.
 */
public class N4TimeConstraintsEditorDayCDO extends CustomDataObject implements N4TemplateConvertAPIGetTemplateValue
{
    private static final long serialVersionUID = 6850638719878993462L;

    private DayOfWeek m_dayOfWeek;
    private DataList<TimeConstraintsRule> m_rules;

    public N4TimeConstraintsEditorDayCDO()
    {
        m_rules = new DataList<>();
    }

    protected N4TimeConstraintsEditorDayCDO(N4TimeConstraintsEditorDayCDO orig, int cloneMode)
    {
        super(orig, cloneMode);
        m_dayOfWeek = orig.m_dayOfWeek;
        // The day value is shared by reference; only the rule list is cloned.
        m_rules = N4Object.cloneCopy(orig.m_rules, cloneMode);
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek)
    {
        checkAndSetChangedValue("dayOfWeek", m_dayOfWeek, dayOfWeek, value -> m_dayOfWeek = value);
    }

    public DayOfWeek getDayOfWeek()
    {
        return m_dayOfWeek;
    }

    public DataList<TimeConstraintsRule> getRules()
    {
        return m_rules;
    }

    /**
     * Sorts the rules by their start minute with a simple insertion sort.
     */
    public void sortRules()
    {
        // The size never changes, because each move deletes one rule and inserts it again.
        int size = m_rules.size();
        // Starts below 0, so a leading rule with start 0 or null stays where it is.
        long previousStart = -1;
        for (int newIndex = 0; newIndex < size; newIndex++)
        {
            TimeConstraintsRule rule = m_rules.get(newIndex);
            long start = toLong(rule.getStartMinuteOfDay());
            // previousStart is the largest start in the already sorted prefix; a smaller start
            // means the rule must move left.
            if (previousStart > start)
            {
                int i;
                // Scans left until the first earlier rule with a strictly smaller start. Equal
                // starts are passed over, so the moved rule lands before them: [60, 120, 60]
                // becomes [60 (moved), 60, 120]. For [60, 120, 30], i reaches 0 and the result is
                // [30, 60, 120].
                for (i = newIndex; i > 0; i--)
                {
                    long iStart = toLong(m_rules.get(i-1).getStartMinuteOfDay());
                    if (iStart < start)
                    {
                        break;
                    }
                }
                // The insertion index is never larger than newIndex, so deleting first does not
                // shift the target position.
                m_rules.delete(newIndex);
                m_rules.insertAt(i, rule);
            }
            else
            {
                // the largest start of the sorted prefix only changes when the rule stays in place
                previousStart = start;
            }
        }
    }

    /**
     * Converts a null Long value to 0L.
     *
     * @param l
     *         The nullable Long
     * @return A long value by treating null as 0.
     */
    private static long toLong(Long l)
    {
        return l != null ? l : 0L;
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof N4TimeConstraintsEditorDayCDO))
        {
            return false;
        }

        return attributesEquals((N4TimeConstraintsEditorDayCDO) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof N4TimeConstraintsEditorDayCDO))
        {
            return false;
        }

        return attributesEquals((N4TimeConstraintsEditorDayCDO) obj, false);
    }

    protected boolean attributesEquals(N4TimeConstraintsEditorDayCDO obj, boolean strict)
    {
        {
            // Compared by reference in both strict and loose mode.
            if (m_dayOfWeek != obj.m_dayOfWeek)
            {
                return false;
            }
        }
        {
            if (!CompareHelper.strictOrLooseEquals(m_rules, obj.m_rules, strict))
            {
                return false;
            }
        }

        return super.attributesEquals(obj, strict);
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new N4TimeConstraintsEditorDayCDO(this, cloneMode);
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, "rules", m_rules);
        super.observingChanged(observing);
    }

    @Override
    public TemplateValue getTemplateValue(Object object)
    {
        // Converts the argument rather than this instance; any other type fails the cast.
        N4TimeConstraintsEditorDayCDO day = (N4TimeConstraintsEditorDayCDO) object;

        final AvailabilityTimesRegularHoursTemplateValue result =  new AvailabilityTimesRegularHoursTemplateValue();

        DayOfWeek dayOfWeek = day.getDayOfWeek();
        if (dayOfWeek != null)
        {
            // With no day the label stays unset.
            result.setDay(dayOfWeek.getLocalizedString());
        }

        // Sorting a copy in the stream leaves m_rules in its order. Stream sorting is stable, so
        // rules with equal starts keep their list order here, unlike in sortRules.
        final List<String> rules = day.getRules()
                .stream()
                .sorted(new Comparator<TimeConstraintsRule>() {
                    @Override
                    public int compare(TimeConstraintsRule o1, TimeConstraintsRule o2)
                    {
                        // As in sortRules, a null start minute counts as 0.
                        return Long.compare(toLong(o1.getStartMinuteOfDay()), toLong(o2.getStartMinuteOfDay()));
                    }
                })
                .map(rule -> {
                    return N4CoreHelper.localizedDescription(rule);
                })
                .collect(Collectors.toList());

        // Appends every description in sorted order to the template value's times list.
        result.getTimes().pushAll(rules);

        return result;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
    }
}
