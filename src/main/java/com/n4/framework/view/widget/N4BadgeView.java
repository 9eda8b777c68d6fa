/*
 * A text box that shows a count and takes its minimum width from the minWidth config attribute.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BadgeType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.text.N4TextBoxView;

public class N4BadgeView extends N4TextBoxView {

    public N4BadgeView(Context ctx) {
        super(ctx);
    }

    public void setCount(Integer value) {
        // A null count throws NullPointerException from toString.
        super.setText(value.toString());
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4BadgeType badgeConfig = (N4BadgeType)config;
        // 14: minWidth attribute
        if(badgeConfig.has(14)) {
            setMinimumWidth(badgeConfig.get_minWidth());
        } else {
            // Resetting to 0 stops a minimum width from an earlier config from lingering once the
            // attribute is absent.
            setMinimumWidth(0);
        }
        super.onUpdateConfig(config);
    }
}
