/*
 * Abstract base for the audience kinds in this package, adding no fields to SimpleDataObject. Its
 * constructors, equality methods and serializeToNFON forward to the superclass. Each subclass
 * writes its own @type tag and then chains its serializeToNFON up to this one.
 */
package com.n4.framework.messaging.audiences;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class Audience
  extends SimpleDataObject
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200615181025766L;
  
  public Audience() {}
  
  protected Audience(Audience source, int cloneMode)
  {
    super(source, cloneMode);
  }
  



  public Audience(Map<String, Object> m)
  {
    super(m);
  }
  





  /**
   * Accepts any Audience subtype, so two different subclasses compared here fall through to the
   * inherited attribute check. The subclasses shown override this with their own narrower type
   * test.
   */
  public boolean strictEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof Audience))) {
      return false;
    }
    return attributesEquals((Audience)o, true);
  }
  





  public boolean looseEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof Audience))) {
      return false;
    }
    return attributesEquals((Audience)o, false);
  }
  





  protected boolean attributesEquals(Audience other, boolean strict) { return super.attributesEquals(other, strict); }
  




  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    super.serializeToNFON(s);
  }
}
