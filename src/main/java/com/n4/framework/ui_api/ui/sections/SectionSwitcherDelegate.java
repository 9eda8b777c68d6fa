/*
 * Callback contract for a switchable section, with D the section type and T the option type,
 * extending GroupHandlingDelegate. Implementers must supply the section's options, their display
 * mode and the handling of an activated option. The template, list label, icon and text hooks
 * return null unless overridden.
 */
package com.n4.framework.ui_api.ui.sections;

import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface SectionSwitcherDelegate<D,T> extends GroupHandlingDelegate<D, T>  {
    /**
     * @return the switcher options of the given section
     */
    public Object getSwitcherOptions(D section);

    /**
     * Chooses TEXT or TEMPLATE display for the given section's options.
     */
    public SwitcherOptionDisplayMode getOptionDisplayMode(D section);
    public void handleOptionActivation(D section, T option);
    
    /**
     * Supplies the template config for a template option.
     */
    public default TemplateConfig<T> getTemplateConfigForOption(D section, T o) {
        return null;
    }
    public default String getOptionListLabel(D section) {
        return null;
    }
    public default String getIconForOption(D section, T o) {
        return null;
    }
    public default String getTextForOption(D section, T o) {
        return null;
    }

}
