/*
 * Icon action box for the settings action; its config applies the prototype's icon settings to the
 * icon view before running the superclass config.
 */
package com.n4.framework.view.quickadd;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SettingsActionType;
import com.n4.framework.view.widget.N4IconActionBoxBaseView;

public class N4SettingsActionView extends N4IconActionBoxBaseView {

    public N4SettingsActionView(Context context) {
        super(context);
    }

    @Override
    protected void onUpdateConfig(N4BoxType prototype) {
        N4SettingsActionType prototype2 = (N4SettingsActionType) prototype;

        getIconView().updateConfig(prototype2.get_Icon());

        super.onUpdateConfig(prototype);
    }
}
