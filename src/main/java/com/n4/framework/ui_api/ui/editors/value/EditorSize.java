package com.n4.framework.ui_api.ui.editors.value;

/**
 * A simplified way of choosing sizes for editors.
 */
public enum EditorSize {

    /**
     * Editors in this package that have a size default to MEDIUM when none is set.
     */
    SMALL,

    MEDIUM

}
