/*
 * Callbacks of scanTransitions: each boundary brings apply start, the applied spans and apply end,
 * then the span starts and ends.
 */
package com.n4.framework.view.text.span;

public interface N4ScanTransitionsHandler<T> {
    void onScanTransitionApplyStart(int pos);

    void onScanTransitionApplySpan(T span, int pos, boolean isEmpty);

    void onScanTransitionApplyEnd(int pos);

    void onScanTransitionsSpanStart(T span, int pos);

    void onScanTransitionsSpanEnd(T span, int pos);

    void onScanBetweenTransitions(int startPos, int endPos);
}
