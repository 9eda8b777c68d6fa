/*
 * Public-field configuration for a header bound to an N4Object value, carrying three action items,
 * a status indicator and two delegates typed with ApplingHeader as delegator. No field has an
 * initializer, so every field starts null.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.binding.Binding;

public class ApplingHeader<T extends N4Object> {
    public Binding<T> value;
    public HeaderDelegate<ApplingHeader<T>,T> delegate;
    public ActionItem primaryAction;
    public ActionItem secondaryAction;
    public ActionItem customAction;
    public StatusIndicatorConfig<T> statusIndicatorConfig;
    public HeaderActionDelegate<ApplingHeader<T>,T> actionDelegate;
}
