/*
 * Marker subtype of the transition callbacks, adding no members beyond them.
 */
package com.n4.framework.view.text.span.layout.types.base;

public interface N4TextTransitionSelectionSpan extends N4TextTransitionSpan{

}
