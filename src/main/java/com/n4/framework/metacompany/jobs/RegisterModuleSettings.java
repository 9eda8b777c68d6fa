package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.settings.SettingsDataObject;

public class RegisterModuleSettings extends SettingsDataObject
{
  /** Do not edit this! */
  private static final long serialVersionUID = 6071538711027347773L;

  public RegisterModuleSettings(OrgObjectSettings settingsOwner,
      DataMap<String, String> attributes)
  {
    super(settingsOwner, attributes);
  }

  protected RegisterModuleSettings(RegisterModuleSettings prototype, int cloneKind)
  {
    super(prototype, cloneKind);
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    return (obj != null) && (obj instanceof RegisterModuleSettings)
        && attributesEquals((RegisterModuleSettings) obj, true);
  }

  @Override
  public boolean looseEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    return (obj != null) && (obj instanceof RegisterModuleSettings)
        && attributesEquals((RegisterModuleSettings) obj, false);
  }

  protected boolean attributesEquals(RegisterModuleSettings other, boolean strict)
  {
    return super.attributesEquals(other, strict);
  }

  @Override
  protected N4Object _createClone(int cloneKind)
  {
    return new RegisterModuleSettings(this, cloneKind);
  }

  public Boolean getCustomDiscountsAvailable()
  {
    return (Boolean) super.getSettingValue("customDiscountsAvailable");
  }

  public void setCustomDiscountsAvailable(Boolean value)
  {
    super.setSettingValue("customDiscountsAvailable", value);
  }

  public Boolean getHasTipping()
  {
    return (Boolean) super.getSettingValue("hasTipping");
  }

  public void setHasTipping(Boolean value)
  {
    super.setSettingValue("hasTipping", value);
  }

  /** Determines if producer-level settings (e. g. menuitem or -modifier settings) can be edited on line-item-editor. */
  public Boolean getShowLineItemEditor()
  {
    return (Boolean) super.getSettingValue("showLineItemEditor");
  }

  /** Determines if producer-level settings (e. g. menuitem or -modifier settings) can be edited on line-item-editor. */
  public void setShowLineItemEditor(Boolean value)
  {
    super.setSettingValue("showLineItemEditor", value);
  }

  /** Determines if receipt printing is off by default when completing payments. */
  public Boolean getReceiptPrintingOffByDefault()
  {
    return (Boolean) super.getSettingValue("receiptPrintingOffByDefault");
  }

  /** Determines if receipt printing is off by default when completing payments. */
  public void setReceiptPrintingOffByDefault(Boolean value)
  {
    super.setSettingValue("receiptPrintingOffByDefault", value);
  }

  public Boolean getManageOrdersByTags()
  {
    return (Boolean) super.getSettingValue("manageOrdersByTags");
  }

  public void setManageOrdersByTags(Boolean value)
  {
    super.setSettingValue("manageOrdersByTags", value);
  }

}
