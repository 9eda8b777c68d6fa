/*
 * Holds a label's content: icon, image, primary info, additional info and context.
 */
package com.n4.framework.ui_api.ui;

public class ComplexLabel {
    public String icon;
    public Object image;
    public String primaryInfo;
    public String additionalInfo;
    public String context;
}
