/*
 * Optional per-value callbacks for a header. The defaults return null for both the context menu
 * and the template config.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface HeaderDelegate<D,T extends N4Object> {
    default ActionItem[] getContextMenuForValue(D delegator, T value) {return null;}
    default TemplateConfig<T> getTemplateConfigForValue(D delegator, T value) {return null;}
}
