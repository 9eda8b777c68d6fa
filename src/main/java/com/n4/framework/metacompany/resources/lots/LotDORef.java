/*
 * Typed reference to a Lot that returns its display info as LotDisplayInfo and clones itself as a
 * LotDORef, so copies keep the subtype.
 */
package com.n4.framework.metacompany.resources.lots;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class LotDORef extends PDORef<Lot>
{
  private static final long serialVersionUID = 20200304115545678L;
  
  public LotDORef()
  {
  }
 
  public LotDORef( Lot lot, DisplayInfo di, N4URI n4URI )
  {
    super( lot, di, n4URI );
  }  
  
  protected LotDORef( LotDORef doRef, final int iDepth )
  {
    super( doRef, iDepth );
  }

  @Override
  public LotDisplayInfo getDisplayInfo()
  {
    // The cast throws ClassCastException if the stored display info is not a LotDisplayInfo.
    return (LotDisplayInfo) super.getDisplayInfo();
  }
     

  @Override
  protected DORef<Lot> _createClone( int iDepth )
  {
    return new LotDORef( this, iDepth );
  }

}
