/*
 * Holds a primary result and a secondary result, each of its own generic type, together with a
 * server performance info string; all three are final, set once by the constructor, and may be
 * null.
 */
package com.n4.framework.model.command;

public class CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>
{
    public final PRIMARY_TYPE primaryResult;
    public final SECONDARY_TYPE secondaryResult;

    public final String serverPerformanceInfo;

    public CommandResult(PRIMARY_TYPE primaryResult, SECONDARY_TYPE secondaryResult, String serverPerfInfo)
    {
        this.primaryResult = primaryResult;
        this.secondaryResult = secondaryResult;
        this.serverPerformanceInfo = serverPerfInfo;
    }

}
