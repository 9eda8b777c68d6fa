package com.n4.framework.view.text.span;

/**
 * Positions passed to callbacks are clipped to the scan range and arrive in ascending order.
 */
public interface N4ScanSpansHandler<T> {
	/**
	 * 开始遍历Span
	 * <p>
	 * 该段首次遇到Span
	 *
	 * @param span     Span
	 * @param startPos 扫描起始位置，无扫描起始位置时保持原Span起点位置
	 * @param endPos   扫描结束位置，无扫描结束位置时保持原Span终点位置
	 */
	void onScanSpanStart(T span, int startPos, int endPos);

	/**
	 * 遍历结束Span
	 * <p>
	 * 该段最后一次遇到Span
	 * @param span Span
	 * @param startPos 扫描起始位置，无扫描起始位置时保持原Span起点位置
	 * @param endPos 扫描结束位置，无扫描结束位置时保持原Span终点位置
	 */
	void onScanSpanEnd(T span, int startPos, int endPos);

	/**
	 * 未引用Span的扫描区域
	 *
	 * @param startPos 扫描起始位置
	 * @param endPos 扫描结束位置
	 */
	void onScanBetweenSpans(int startPos, int endPos);
}
