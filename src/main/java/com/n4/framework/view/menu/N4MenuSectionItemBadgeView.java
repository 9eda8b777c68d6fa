/*
 * Badge view that keeps a type, a strength and a status level, turning type and strength into
 * state flags on each state update. Type starts as TEXT and strength as NORMAL, and the status
 * level starts null. Each setter requests a state update only when its value changes.
 */
package com.n4.framework.view.menu;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.BadgeStrength;
import com.n4.framework.ui_api.ui.BadgeType;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.widget.N4BadgeView;

public class N4MenuSectionItemBadgeView extends N4BadgeView
    implements N4HasStatusLevelTraitAPI
{
    private BadgeType m_stateType;
    private BadgeStrength m_stateStrength;
    private StatusLevel m_statusLevel;

    public N4MenuSectionItemBadgeView(Context context)
    {
        super(context);

        // These defaults mean onUpdateStates always has a strength to switch on, even if no setter
        // is ever called.
        m_stateType = BadgeType.TEXT;
        m_stateStrength = BadgeStrength.NORMAL;
    }

    public void setStateType(BadgeType stateType)
    {
        if (m_stateType != stateType)
        {
            m_stateType = stateType;
            requestUpdateStates();
        }
    }

    public BadgeType getStateType()
    {
        return m_stateType;
    }

    public void setStateStrength(BadgeStrength stateStrength)
    {
        if (m_stateStrength != stateStrength)
        {
            m_stateStrength = stateStrength;
            requestUpdateStates();
        }
    }

    public BadgeStrength getStateStrength()
    {
        return m_stateStrength;
    }

    public void setStateStatusLevel(StatusLevel statusLevel)
    {
        if (m_statusLevel != statusLevel)
        {
            m_statusLevel = statusLevel;
            requestUpdateStates();
        }
    }

    public StatusLevel getStateStatusLevel()
    {
        return m_statusLevel;
    }

    protected void onUpdateStates(N4BoxType boxType, N4States states)
    {
        // Each strength adds one flag; a null strength would make this switch throw
        // NullPointerException.
        switch (m_stateStrength)
        {
        case DEEMPHASISED:
            states.addState(4398046511104L);
            break;
        case EMPHASISED:
            states.addState(13194139533312L);
            break;
        case NORMAL:
            states.addState(8796093022208L);
            break;
        }

        // NEW_COUNT adds one flag and any other type, null included, adds the other.
        if (m_stateType == BadgeType.NEW_COUNT)
            states.addState(2199023255552L);
        else
            states.addState(1099511627776L);

        super.onUpdateStates(boxType, states);
    }
}
