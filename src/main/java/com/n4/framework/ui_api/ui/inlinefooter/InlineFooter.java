package com.n4.framework.ui_api.ui.inlinefooter;

/**
 * The base class of inline footers.
 */
public abstract class InlineFooter {
}
