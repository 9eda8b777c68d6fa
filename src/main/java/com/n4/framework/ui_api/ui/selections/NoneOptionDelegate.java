/*
 * Lets a selection supply a special none option for given data, along with its label, icon,
 * template and display mode. Only the option itself and its icon must be implemented; the other
 * hooks have defaults.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

public interface NoneOptionDelegate<D, OPTION> {
    OPTION getNoneOption(D data);
    /**
     * The default label is whatever name N4CoreHelper derives from the none option object.
     */
    default String getLabelForNoneOption(D data, OPTION noneOption) {
        return N4CoreHelper.nameFromDataObject(noneOption);
    }
    String getIconForNoneOption(D data, OPTION noneOption);
    default TemplateConfig<OPTION> getTemplateConfigForNoneOption(D data, OPTION noneOption) {
        return null;
    }
    default ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(D data, OPTION noneOption) {
        return ObjectValueDisplayMode.DOUBLE_LINE;
    }
}
