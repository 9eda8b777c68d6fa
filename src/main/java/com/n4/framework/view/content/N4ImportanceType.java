package com.n4.framework.view.content;

/**
 * Importance type of an element.
 */
public enum N4ImportanceType
{
    /**
     * Declaration order sets ordinal(): NONE 0, BACKLOG 1, URGENT 2.
     */
    NONE,
    BACKLOG,
    URGENT;
}
