/*
 * Lists thirteen fixed categories of business objects as an enum that implements N4EnumObject.
 */
package com.n4.framework.search;

import com.n4.framework.lang.N4EnumObject;

/**
 * Groups into which business objects are categorized.
 */
public enum BusinessObjectGroup implements N4EnumObject {

    /**
     * Declared first, so its ordinal is 0.
     */
    OTHERS,
    CONTACTS,
    RESOURCES,
    INBOX,
    MESSAGES,
    DOCUMENTS,
    EVENTS,
    INCOME,
    EXPENSES,
    PROJECTS_MILESTONES_TASKS,
    TICKETS,
    FINANCE,
    PAYMENTS
}
