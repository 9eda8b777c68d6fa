/*
 * Carries the result of a fetch or jump as two fixed values: an index offset and a count added
 * before the start.
 */
package com.n4.framework.view.util.listdataadapter;

public class FetchDataResult
{
    public final long indexOffset;
    public final long addedBeforeStart;

    public FetchDataResult(long indexOffset, long addedBeforeStart)
    {
        this.indexOffset = indexOffset;
        this.addedBeforeStart = addedBeforeStart;
    }
}
