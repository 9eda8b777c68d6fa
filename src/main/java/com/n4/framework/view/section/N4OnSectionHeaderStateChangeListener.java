package com.n4.framework.view.section;

/**
 * Callback for header expansion changes; isExpanded carries the new state.
 */
public interface N4OnSectionHeaderStateChangeListener
{
    /**
     * Is called when the section's header state changes.
     */
    void onHeaderStateChanged(boolean isExpanded);
}
