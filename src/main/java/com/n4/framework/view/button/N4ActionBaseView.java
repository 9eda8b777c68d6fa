/*
 * Holds the action type shared by action views and turns it into a state flag. Changing the type
 * through setStateActionType requests a state update. onUpdateStates then adds one flag for
 * DESTRUCTIVE, PRIMARY or NORMAL before passing the states on to the flow layout.
 */
package com.n4.framework.view.button;

import android.content.Context;

import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

public abstract class N4ActionBaseView extends N4FlowLayout {
    private ActionType m_stateActionType = ActionType.NORMAL;

    public N4ActionBaseView( Context context ) {
        super( context );
    }

    public void setStateActionType( ActionType type ) {
        // A state update is requested only when the type really changes, so setting the same type
        // again does nothing.
        if ( m_stateActionType != type ) {
            m_stateActionType = type;
            requestUpdateStates();
        }
    }

    public ActionType getStateActionType() {
        return m_stateActionType;
    }

    @Override
    protected void onUpdateStates( N4BoxType boxType, N4States states ) {

        switch ( m_stateActionType ) {
            case DESTRUCTIVE:
                states.addState( 26388279066624L );
                break;

            case PRIMARY:
                states.addState( 17592186044416L );
                break;

            case NORMAL:
                states.addState( 8796093022208L );
                break;
        }

        // The action-type flag is added before the superclass sees the states.
        super.onUpdateStates( boxType, states );
    }
}
