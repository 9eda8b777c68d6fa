/*
 * Named group of information strings; the constructor stores the given array, and getInfo hands
 * back that same reference, so later edits to it show through.
 */
package com.n4.framework.factory;

public class N4SystemInformationGroup {
    private String m_groupName;
    private String[] m_info;

    public N4SystemInformationGroup(String groupName, String[] info) {
        m_groupName = groupName;
        m_info = info;
    }

    public String getGroupName() {
        return m_groupName;
    }

    public String[] getInfo() {
        return m_info;
    }
}
