/*
 * GastroRegisterModuleSettings is a typed view over a SettingsDataObject built from an
 * OrgObjectSettings and a string-keyed DataMap. Each getter/setter pair reads or writes one named
 * setting through getSettingValue or setSettingValue and treats the value as a Boolean. Cloning
 * and both equality checks add nothing beyond the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.settings.SettingsDataObject;

/**
 * Settings for multiply nodes in a company.
 */
public class GastroRegisterModuleSettings
    extends SettingsDataObject
{

  private static final long serialVersionUID = 6071538711027347773L;

      
  // --- INITIALIZATION ---
  
  /**
   * Constructor.
   * 
   * @param pSettingsModule
   * @param pSettingsValues
   */
  public GastroRegisterModuleSettings(OrgObjectSettings pSettingsModule, DataMap<String, String> pSettingsValues)
  {
    super(pSettingsModule, pSettingsValues);
  }
  
  /**
   * Clone constructor
   * 
   * @param pOrig
   * @param pCloneDepth
   */
  protected GastroRegisterModuleSettings(GastroRegisterModuleSettings pOrig, int pCloneDepth)
  {
    super(pOrig, pCloneDepth);
  }
  
  @Override
  protected N4Object _createClone(int pCloneDepth)
  {
    return new GastroRegisterModuleSettings(this, pCloneDepth);
  }
  
  // --- EQUALITY ---
  
  @Override
  public boolean strictEquals(Object pObj)
  {
    if (this == pObj) return true;
    // Passes true, so attributes are compared strictly; looseEquals below differs only in passing
    // false.
    if (pObj == null || !(pObj instanceof GastroRegisterModuleSettings)) return false;
    return attributesEquals((GastroRegisterModuleSettings) pObj, true);
  }

  @Override
  public boolean looseEquals(Object pObj)
  {
    if (this == pObj) return true;
    if (pObj == null || !(pObj instanceof GastroRegisterModuleSettings)) return false;
    // A null or foreign-typed argument returns false before the cast is attempted.
    return attributesEquals((GastroRegisterModuleSettings) pObj, false);
  }
  

  protected boolean attributesEquals(GastroRegisterModuleSettings pObj, boolean pStrict)
  {
    // No own fields exist, so strict and loose results come entirely from the superclass
    // comparison.
    return super.attributesEquals(pObj, pStrict);
  }

  // --- ACCESSORS ---

  
  public Boolean getKitchenMayCallCourses()
  {
    // The cast throws ClassCastException if the stored value for this key is not a Boolean. A null
    // value passes through the cast unchanged.
    return (Boolean) super.getSettingValue("kitchenMayCallCourses");
  }
  
  public void setKitchenMayCallCourses(Boolean pBoolean)
  {
    // The key literal must match the getter's exactly, or values written here are never read back.
    // The same holds for every pair below.
    super.setSettingValue("kitchenMayCallCourses", pBoolean);
  }
  
  public Boolean getManuallyFinishCourseInKitchen()
  {
    return (Boolean) super.getSettingValue("manuallyFinishCourseInKitchen");
  }
  
  public void setManuallyFinishCourseInKitchen(Boolean pBoolean)
  {
    super.setSettingValue("manuallyFinishCourseInKitchen", pBoolean);
  }
  
  public Boolean getUseCourseManagement()
  {
    // Getter and setter for the useCourseManagement key follow the same pattern.
    return (Boolean) super.getSettingValue("useCourseManagement");
  }
  
  public void setUseCourseManagement(Boolean pBoolean)
  {
    super.setSettingValue("useCourseManagement", pBoolean);
  }
  
  public Boolean getTrackAssembly()
  {
    return (Boolean) super.getSettingValue("trackAssembly");
  }
  
  public void setTrackAssembly(Boolean pBoolean)
  {
    // The trackAssembly pair reads and writes through the same inherited calls as the pairs above.
    super.setSettingValue("trackAssembly", pBoolean);
  }
  
  public Boolean getTrackOrdersBySeat()
  {
    return (Boolean) super.getSettingValue("trackOrdersBySeat");
  }
  
  public void setTrackOrdersBySeat(Boolean pBoolean)
  {
    super.setSettingValue("trackOrdersBySeat", pBoolean);
  }
  
  public Boolean getHasExternalDelivery()
  {
    // As with the other getters, a missing value surfaces as null, not false.
    return (Boolean) super.getSettingValue("hasExternalDelivery");
  }
  
  public void setHasExternalDelivery(Boolean pBoolean)
  {
    super.setSettingValue("hasExternalDelivery", pBoolean);
  }
}
