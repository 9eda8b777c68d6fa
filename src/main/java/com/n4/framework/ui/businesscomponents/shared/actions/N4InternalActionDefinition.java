/*
 * Holds an internal action's identifier, translated title and description, icon and entry point.
 */
package com.n4.framework.ui.businesscomponents.shared.actions;

public class N4InternalActionDefinition {
  public String identifier;
  public String title;
  public String description;
  public String icon;
  public String entryPointIdentifier;

  public N4InternalActionDefinition(String identifier, String title, String description, String icon, String entryPointIdentifier) {
    this.identifier = identifier;
    this.title = title;
    this.description = description;
    this.icon = icon;
    this.entryPointIdentifier = entryPointIdentifier;
  }

  /**
   * Both identifier and entry point are the class name, which getActionForIdentifier loads with
   * Class.forName. A null skeyID falls back to the simple class name, and "title" or "description"
   * is appended with no separator; a missing translation yields that bare suffix.
   */
  public N4InternalActionDefinition(Class<? extends N4InternalAction> clazz, String skeyID, String icon) {
    String name = clazz.getName();
    if (null == skeyID)
      skeyID = clazz.getSimpleName();

    this.identifier = name;
    this.title = N4InternalModuleManager.translate(skeyID, "title");
    this.description = N4InternalModuleManager.translate(skeyID, "description");
    this.icon = icon;
    this.entryPointIdentifier = name;
  }

}
