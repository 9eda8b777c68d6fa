/*
 * Plain data holder for one choice of item type: type, icon identifier, primary info and
 * identifier strings.
 */
package com.n4.framework.ui_api.ui.templates;

public class CreateItemTypeOption {
    public String type;
    public String iconIdentifier;
    public String primaryInfo;
    public String identifier;
}
