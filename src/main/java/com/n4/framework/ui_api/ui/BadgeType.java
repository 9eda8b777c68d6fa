/*
 * Lists the two badge kinds, a text badge or a new-count badge.
 */
package com.n4.framework.ui_api.ui;

public enum BadgeType {
    TEXT,
    NEW_COUNT
}
