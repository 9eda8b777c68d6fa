/*
 * Represents a register module as a POSSettingsModule subclass that adds no fields of its own, so
 * copying, equality and serialization pass straight through to the superclass. toNFON writes an
 * "@type" tag before the inherited values, and getTypeShortName supplies this type's short name.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the point-of-sale features.
 */
public class RegisterModule extends POSSettingsModule implements SupportsNFON
{
  private static final long serialVersionUID = 201706131443259183L;

  /** Constructs a new instance of {@link RegisterModule}. */
  public RegisterModule()
  {
    super();
  }

  protected RegisterModule(RegisterModule prototype, int cloneKind)
  {
    super(prototype, cloneKind);
  }

  @Override
  protected N4Object _createClone(int cloneKind)
  {
    return new RegisterModule(this, cloneKind);
  }

  public RegisterModule(Map<String, Object> attributes)
  {
    super(attributes);
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    // Accepts only RegisterModule instances, subclasses included, and compares their attributes in
    // strict mode.
    return (obj != null) && (obj instanceof RegisterModule)
        && attributesEquals((RegisterModule) obj, true);
  }

  protected boolean attributesEquals(RegisterModule other, boolean strict)
  {
    return super.attributesEquals(other, strict);
  }

  /**
   * Both reference getters call _getDOReference with RegisterModuleDORef.class.
   * getRegisterModuleDOReference casts that result to the concrete type so its callers need no
   * cast.
   */
  @Override
  public IDORef<? extends PersistableDataObject, RegisterModule> getDOReference(boolean reduced)
  {
    return _getDOReference(RegisterModuleDORef.class, reduced);
  }

  public RegisterModuleDORef getRegisterModuleDOReference(boolean reduced)
  {
    return (RegisterModuleDORef) _getDOReference(RegisterModuleDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
  {
    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
  {
    nfonSerializer.serializeValue("@type",
        "n4.metacompany.jobs.RegisterModule");
    serializeToNFON(nfonSerializer);
  }

  @Override
  protected String getTypeShortName()
  {
    return "jobs_registermodule";
  }

}
