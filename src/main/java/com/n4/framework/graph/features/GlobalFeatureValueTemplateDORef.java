/*
 * Typed persistent reference to a GlobalFeatureValueTemplate, built from the object, its display
 * info and a store URI. Display info reads narrow to GlobalFeatureValueTemplateDisplayInfo, and
 * cloning keeps the concrete reference type.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class GlobalFeatureValueTemplateDORef 
 extends PDORef<GlobalFeatureValueTemplate> 
{
  private static final long serialVersionUID = 20170214175652858L;


  public GlobalFeatureValueTemplateDORef() 
  {
    super();
  }
  
  public GlobalFeatureValueTemplateDORef(
    GlobalFeatureValueTemplate p_globalFeatureValueTemplate,
    DisplayInfo p_displayInfo,
    N4URI p_storeURI) 
  {
    super(p_globalFeatureValueTemplate,p_displayInfo,p_storeURI);
  }

  protected GlobalFeatureValueTemplateDORef(GlobalFeatureValueTemplateDORef p_other, int p_cloneDepth) 
  {
    super(p_other,p_cloneDepth);
  }
  
  @Override
  public GlobalFeatureValueTemplateDisplayInfo getDisplayInfo()
  {
    // The cast throws ClassCastException if the stored display info is any other DisplayInfo
    // subtype.
    return (GlobalFeatureValueTemplateDisplayInfo)super.getDisplayInfo();
  }

  @Override
  protected DORef<GlobalFeatureValueTemplate> _createClone(int p_cloneDepth) 
  {
    // Returns this concrete type, so a cloned reference still offers the narrowed getDisplayInfo.
    return new GlobalFeatureValueTemplateDORef(this, p_cloneDepth);
  }
}
