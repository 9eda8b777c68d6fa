/*
 * Footer action item that styles its icon with the icon section of the footer action config, then
 * lets the base class apply the rest of that config.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardWidgetFooterType;
import com.n4.framework.view.widget.N4IconActionBoxBaseView;

public class N4DashboardWidgetFooterActionView extends N4IconActionBoxBaseView{

    public N4DashboardWidgetFooterActionView(Context context) {
        super(context);
    }

    @Override
    public void onUpdateConfig(final N4BoxType config) {
        final N4DashboardWidgetFooterType.N4ActionConfig configuration = (N4DashboardWidgetFooterType.N4ActionConfig) config;
        getIconView().updateConfig(configuration.get_Icon());
        super.onUpdateConfig(config);
    }

}
