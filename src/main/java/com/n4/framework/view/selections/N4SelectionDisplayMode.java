/*
 * Names the five selection display modes: list, cards, tiles, icons and buttons.
 */
package com.n4.framework.view.selections;

public enum N4SelectionDisplayMode {

    LIST,
    CARDS,
    TILES,
    ICONS,
    BUTTONS

}
