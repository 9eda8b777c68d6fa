/*
 * Audience variant with no fields of its own, identified only by its type. Its equality checks
 * require the other object to be an AllCustomersAudience and then defer to the inherited attribute
 * comparison. Its serialization adds only a @type tag ahead of whatever Audience writes.
 */
package com.n4.framework.messaging.audiences;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AllCustomersAudience
  extends Audience
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200615181025762L;
  
  public AllCustomersAudience() {}
  
  protected N4Object _createClone(int cloneMode)
  {
    return new AllCustomersAudience(this, cloneMode);
  }
  
  protected AllCustomersAudience(AllCustomersAudience source, int cloneMode) {
    super(source, cloneMode);
  }
  





  public AllCustomersAudience(Map<String, Object> m)
  {
    super(m);
  }
  





  /**
   * Passes strict=true, while looseEquals passes false and is otherwise the same. Because the test
   * is instanceof, an AllVIPCustomersAudience never equals this, but a subclass of this class
   * could.
   */
  public boolean strictEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof AllCustomersAudience))) {
      return false;
    }
    return attributesEquals((AllCustomersAudience)o, true);
  }
  





  public boolean looseEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof AllCustomersAudience))) {
      return false;
    }
    return attributesEquals((AllCustomersAudience)o, false);
  }
  





  protected boolean attributesEquals(AllCustomersAudience other, boolean strict) { return super.attributesEquals(other, strict); }
  




  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    super.serializeToNFON(s);
  }
  




  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.messaging.audiences.AllCustomersAudience");
    serializeToNFON(serializer);
  }
}
