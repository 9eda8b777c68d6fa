package com.n4.framework.ui.businesscomponents.editors.timeconstraints;

/**
 * A description of the different usage contexts of the N4TimeConstraintsEditor
 * component.
 */
public enum N4TimeConstraintsEditorUsage {
    /**
     * Both popup edit actions hand these constants unchanged to their view controller.
     */
    DEFAULT,
    POSLocation,
    Service,
    Staff,
    Equipment

}
