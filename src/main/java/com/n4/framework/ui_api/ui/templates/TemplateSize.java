/*
 * Three ordered template sizes, from SMALL to LARGE.
 */
package com.n4.framework.ui_api.ui.templates;

public enum TemplateSize {
    SMALL,
    MEDIUM,
    LARGE
}
