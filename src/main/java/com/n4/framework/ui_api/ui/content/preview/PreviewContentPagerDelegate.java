/*
 * Pager delegate type for a preview content; it declares no methods.
 */
package com.n4.framework.ui_api.ui.content.preview;

public interface PreviewContentPagerDelegate {
}
