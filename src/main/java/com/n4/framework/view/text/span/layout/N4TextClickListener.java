/*
 * Receives a click at an x, y position and returns a boolean.
 */
package com.n4.framework.view.text.span.layout;

public interface N4TextClickListener {
	boolean onTextClick(float x, float y);
}
