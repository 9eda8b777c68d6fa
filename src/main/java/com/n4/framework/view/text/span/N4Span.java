/*
 * Scan positions give the range that scans use; N4BaseSpan returns its ordered start and end.
 */
package com.n4.framework.view.text.span;

public interface N4Span {
    /**
     * 获得跨度的起点
     */
    int getStartPos();

    /**
     * 获得跨度的终点
     */
    int getEndPos();

    /**
     * 获得扫描起始位置
     */
    int getScanStartPos();

    /**
     * 获得扫描结束位置
     */
    int getScanEndPos();
}
