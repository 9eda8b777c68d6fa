/*
 * Describes one quick-add choice by its identifier, icon and label strings.
 */
package com.n4.framework.ui_api.ui.quickadd;

public class QuickAddOption {
    public String identifier;
    public String icon;
    public String label;
}
