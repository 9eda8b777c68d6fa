/*
 * Ten display-mode constants with letter codes, stored by TreeSelectionInputMethod.
 */
package com.n4.framework.ui_api.ui.input.methods.selection;

public enum TreeSelectionInputDisplayMode {

    AA,
    SA,
    AS,
    AAA,
    ASA,
    AAS,
    ASS,
    SAA,
    SSA,
    SAS

}
