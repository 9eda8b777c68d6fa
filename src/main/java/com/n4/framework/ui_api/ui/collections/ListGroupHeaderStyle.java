package com.n4.framework.ui_api.ui.collections;

/** Visual style of list group headers */
public enum ListGroupHeaderStyle {
    /** Groups are represented by title text */
    TEXT_HEADER,

    /** Groups are represented by icons */
    ICON_HEADER
}
