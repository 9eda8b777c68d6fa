/*
 * Holds the state of a time constraints editor: a TimeConstraints collection reference, a list of
 * per-day CDOs, the subset of those days currently selected, and the TimeConstraints being edited.
 * The copy constructor clones the days first, then rebuilds the selection so it points at the
 * cloned days by position rather than at the originals. Equality compares days, selected days and
 * constraints, then the inherited attributes. The collection reference is left out of equality,
 * observation and the copy constructor.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

/**
 * Model class for the TimeConstraintsEditor component.
 */
public class N4TimeConstraintsEditorCDO extends CustomDataObject
{
    private static final long serialVersionUID = -3884637494115222574L;

    /**
     * Set without change notification and not observed.
     */
    private IDataCollection<TimeConstraints> m_constraintsCollection;
    private DataList<N4TimeConstraintsEditorDayCDO> m_days;
    /**
     * Holds the same instances as m_days; the copy constructor relies on each selected day being
     * an element of m_days.
     */
    private DataList<N4TimeConstraintsEditorDayCDO> m_selectedDays;

    private TimeConstraints m_constraints;

    public N4TimeConstraintsEditorCDO()
    {
        m_days = new DataList<>();
        m_selectedDays = new DataList<>();
    }

    protected N4TimeConstraintsEditorCDO(N4TimeConstraintsEditorCDO orig, int cloneMode)
    {
        super(orig, cloneMode);
        // The days must be cloned before the selection, whose entries are looked up by index in
        // this cloned list.
        m_days = N4Object.cloneCopy(orig.m_days, cloneMode);
        m_selectedDays = new DataList<>();
        for (N4TimeConstraintsEditorDayCDO selectedDay : orig.m_selectedDays)
        {
            // Maps each selected day by position: with days [Mon, Tue, Wed] and selection [Wed],
            // indexOf gives 2, and the clone selects its own m_days.get(2).
            m_selectedDays.push(m_days.get(orig.m_days.indexOf(selectedDay)));
        }
        m_constraints = N4Object.cloneCopy(orig.m_constraints, cloneMode);
    }

    public void setTimeConstraintsCollection(IDataCollection<TimeConstraints> constraints)
    {
        // Plain assignment with no changed-value check, unlike setConstraints.
        m_constraintsCollection = constraints;
    }

    public IDataCollection<TimeConstraints> getTimeConstraintsCollection()
    {
        return m_constraintsCollection;
    }

    public DataList<N4TimeConstraintsEditorDayCDO> getDays()
    {
        return m_days;
    }

    public DataList<N4TimeConstraintsEditorDayCDO> getSelectedDays()
    {
        return m_selectedDays;
    }

    public void setConstraints(TimeConstraints constraints)
    {
        checkAndSetChangedValue("constraints", m_constraints, constraints, value -> m_constraints = value);
    }

    public TimeConstraints getConstraints()
    {
        return m_constraints;
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof N4TimeConstraintsEditorCDO))
        {
            return false;
        }

        return attributesEquals((N4TimeConstraintsEditorCDO) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof N4TimeConstraintsEditorCDO))
        {
            return false;
        }

        return attributesEquals((N4TimeConstraintsEditorCDO) obj, false);
    }

    /**
     * Compares days, selected days and constraints in that order, then the inherited attributes;
     * the first mismatch returns false.
     */
    protected boolean attributesEquals(N4TimeConstraintsEditorCDO obj, boolean strict)
    {
        {
            if (!CompareHelper.strictOrLooseEquals(m_days, obj.m_days, strict))
            {
                return false;
            }
        }

        {
            if (!CompareHelper.strictOrLooseEquals(m_selectedDays, obj.m_selectedDays, strict))
            {
                return false;
            }
        }

        {
            if (!CompareHelper.strictOrLooseEquals(m_constraints, obj.m_constraints, strict))
            {
                return false;
            }
        }

        return super.attributesEquals(obj, strict);
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        // All three properties are registered with the same flag before super is told.
        checkForObserving(observing, "days", m_days);
        checkForObserving(observing, "selectedDays", m_selectedDays);
        checkForObserving(observing, "constraints", m_constraints);
        super.observingChanged(observing);
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new N4TimeConstraintsEditorCDO(this, cloneMode);
    }

    /**
     * Writes nothing to the serializer.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
    }
}
