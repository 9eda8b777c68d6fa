/*
 * Has the same shape as AllCustomersAudience: an Audience with no extra state, told apart only by
 * its class and the @type tag it writes. Cloning, map construction and attribute comparison all
 * pass straight through to Audience.
 */
package com.n4.framework.messaging.audiences;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AllVIPCustomersAudience
  extends Audience
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200615181025764L;
  
  public AllVIPCustomersAudience() {}
  
  protected N4Object _createClone(int cloneMode)
  {
    return new AllVIPCustomersAudience(this, cloneMode);
  }
  
  protected AllVIPCustomersAudience(AllVIPCustomersAudience source, int cloneMode) {
    super(source, cloneMode);
  }
  





  public AllVIPCustomersAudience(Map<String, Object> m)
  {
    super(m);
  }
  





  /**
   * The instanceof test is what separates this type from its sibling audiences. With no fields
   * here, two instances compare on the inherited attributes alone, strictly here and loosely in
   * looseEquals.
   */
  public boolean strictEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof AllVIPCustomersAudience))) {
      return false;
    }
    return attributesEquals((AllVIPCustomersAudience)o, true);
  }
  





  public boolean looseEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof AllVIPCustomersAudience))) {
      return false;
    }
    return attributesEquals((AllVIPCustomersAudience)o, false);
  }
  





  protected boolean attributesEquals(AllVIPCustomersAudience other, boolean strict) { return super.attributesEquals(other, strict); }
  




  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    super.serializeToNFON(s);
  }
  




  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.messaging.audiences.AllVIPCustomersAudience");
    serializeToNFON(serializer);
  }
}
