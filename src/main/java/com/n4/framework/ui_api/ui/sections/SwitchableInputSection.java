/*
 * An InputSection that also carries a switcher delegate typed to itself and its OPTIONS.
 */
package com.n4.framework.ui_api.ui.sections;

public class SwitchableInputSection<OPTIONS> extends InputSection {

    
    public SectionSwitcherDelegate<SwitchableInputSection<OPTIONS>, OPTIONS> switcherDelegate;


}
