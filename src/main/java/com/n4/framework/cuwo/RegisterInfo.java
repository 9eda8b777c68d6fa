package com.n4.framework.cuwo;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class RegisterInfo extends OrgEntityInfo implements SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20180921105522314L;

  //  Constructor(s)

  public RegisterInfo()
  {
  }

  public RegisterInfo(String number, String name)
  {
    super(number, name);

  }

  protected RegisterInfo(RegisterInfo src, int cloneOp)
  {
    super(src, cloneOp);  // Apply copy constructor for the base class

  }

  //  Coercion constructor

  public RegisterInfo(Map<String, Object> pars)
  {
    super(pars);

  }

  //  Mutable clone support

  @Override
  protected Object _createClone(int cloneOp)  // Cloning engine
  {
    return new RegisterInfo(this, cloneOp);
  }

  //  NFON Serialization

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    super.serializeToNFON(s);  // Serialize the base type data

  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    // The type tag is written first, then the inherited properties through serializeToNFON.
    s.serializeValue("@type", "n4.cuwo.RegisterInfo");
    serializeToNFON(s);
  }

}
