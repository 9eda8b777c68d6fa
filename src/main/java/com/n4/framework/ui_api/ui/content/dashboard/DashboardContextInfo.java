/*
 * Holds the text shown as a dashboard's context: a primary line, an optional icon for that line,
 * and a secondary line.
 */
package com.n4.framework.ui_api.ui.content.dashboard;

/**
 * The context information of a dashboard.
 */
public class DashboardContextInfo {

    public String primaryInfo;

    public String primaryInfoIcon;

    public String secondaryInfo;

    /**
     * Leaves primaryInfoIcon null; the delegate's default getContextInfo builds its time and date
     * values with this form.
     */
    public DashboardContextInfo(String aPrimaryInfo, String aSecondaryInfo) {
        super();
        primaryInfo = aPrimaryInfo;
        secondaryInfo = aSecondaryInfo;
    }

    public DashboardContextInfo(String aPrimaryInfo, String aPrimaryInfoIcon, String aSecondaryInfo) {
        super();
        primaryInfo = aPrimaryInfo;
        primaryInfoIcon = aPrimaryInfoIcon;
        secondaryInfo = aSecondaryInfo;
    }
}
