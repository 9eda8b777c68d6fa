/*
 * Cell shapes for the grid; ImageGridSection defaults to SQUARE.
 */
package com.n4.framework.ui_api.ui.sections.imagegrid;

public enum ImageGridDisplayMode {
	SQUARE, PORTRAIT, LANDSCAPE
}
