/*
 * Marker subtype that only inherits the transition callbacks, adding none.
 */
package com.n4.framework.view.text.span.layout.types.base;

public interface N4TextTransitionTextSpan extends N4TextTransitionSpan{

}
