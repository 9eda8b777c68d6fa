/*
 * Size choices for an action section; ActionSection defaults to REGULAR.
 */
package com.n4.framework.ui_api.ui.sections.action;

public enum ActionSectionSize {
    REGULAR,
    LARGE
}
