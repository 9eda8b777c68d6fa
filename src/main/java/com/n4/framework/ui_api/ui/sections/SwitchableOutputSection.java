/*
 * An OutputSection that also carries a switcher delegate typed to itself and its OPTIONS.
 */
package com.n4.framework.ui_api.ui.sections;

public class SwitchableOutputSection<OPTIONS> extends OutputSection {

    
    public SectionSwitcherDelegate<SwitchableOutputSection<OPTIONS>, OPTIONS> switcherDelegate;


}
