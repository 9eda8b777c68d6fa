/*
 * Opens account settings: setup pushes a new settings controller, built with a false flag, onto
 * the main UI stack of the top navigation layer, then resolves with itself.
 */
package com.n4.framework.ui.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.N4AccountSettingsController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.UIStackType;

public class N4AccountSettingsAction extends N4AbstractAction
{

    @Override
    public Promise<ActionBase, ?> setup()
    {
        this.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).push(new N4AccountSettingsController(false));
        return Promise.when((ActionBase) this);
    }

    @Override
    public String getIdentifier()
    {
        return "n4.ui.account.settings.action";
    }

}
