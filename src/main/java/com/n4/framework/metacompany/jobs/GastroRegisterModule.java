/*
 * GastroRegisterModule is a POSSettingsModule with no attributes of its own. Cloning, the map
 * constructor, equality and serialization all go straight to the superclass. The class adds only
 * its NFON "@type" tag, its short type name and a typed GastroRegisterModuleDORef.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Module to offer overall settings of the gastro register of this company.
 */
public class GastroRegisterModule
    extends POSSettingsModule
    implements SupportsNFON
{

  private static final long serialVersionUID = 201706131443257993L;

  

  // --- INITIALIZATION ---
  
  /**
   * NFON constructor
   */
  public GastroRegisterModule()
  {
  }
    
  /**
   * Clone constructor
   * 
   * @param pOrig
   * @param pCloneDepth
   */
  protected GastroRegisterModule(GastroRegisterModule pOrig, int pCloneDepth)
  {
    super(pOrig, pCloneDepth);
  }
    
  @Override
  protected N4Object _createClone(int pCloneDepth)
  {
    return new GastroRegisterModule(this, pCloneDepth);
  }
  
  /**
   * NFON map constructor
   * 
   * @param pValuesMap
   */
  public GastroRegisterModule(Map<String, Object> pValuesMap)
  {
    super(pValuesMap);
  }
  
  // --- EQUALITY ---
  
  @Override
  public boolean strictEquals(Object pObj)
  {
    if (this == pObj) return true;
    // instanceof also admits subclasses. A plain POSSettingsModule holding the same settings is
    // never strictly equal to this type.
    if (pObj == null || !(pObj instanceof GastroRegisterModule)) return false;
    return attributesEquals((GastroRegisterModule) pObj, true);
  }
    
  protected boolean attributesEquals(GastroRegisterModule pObj, boolean pStrict)
  {
    // With no own fields, the comparison is decided entirely by the inherited attributes.
    return super.attributesEquals(pObj, pStrict);
  }

  // --- OTHER ---

  @Override
  public IDORef<? extends PersistableDataObject, GastroRegisterModule> getDOReference(boolean reduced)
  {
    return _getDOReference(GastroRegisterModuleDORef.class, reduced);
  }
  
  public GastroRegisterModuleDORef getGastroRegisterModuleDOReference(boolean reduced)
  {
    // The cast relies on the reference being built from the GastroRegisterModuleDORef class passed
    // in.
    return (GastroRegisterModuleDORef) _getDOReference(GastroRegisterModuleDORef.class, reduced);
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    super.serializeToNFON(pSerAPI);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    // The type tag is written before serializeToNFON, so it comes ahead of every inherited field
    // in the output.
    pSerAPI.serializeValue("@type", "n4.metacompany.jobs.GastroRegisterModule");
    serializeToNFON(pSerAPI); 
  }
  
  @Override
  protected String getTypeShortName()
  {
    return "jobs_gastroregistermodule";
  }
  

}
