/*
 * Typed reference to a UnitScale. It adds only a narrowed display-info getter and a depth-limited
 * copy used by _createClone; everything else comes from PDORef.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Represents a reference to a UnitScale instance.
 */
public class UnitScaleDORef extends PDORef<UnitScale>


{
                  private static final long serialVersionUID = 20170214175652943L;

              public UnitScaleDORef()


              {
              } 


              /**
               * @param ref the model object
               * @param di display info
               * @param modelUri model URI
               */
              public UnitScaleDORef(UnitScale ref, 
                                                              DisplayInfo di, 
                                                              N4URI modelUri)


              {
                      super(ref, di, modelUri);
              } 


              protected UnitScaleDORef(UnitScaleDORef other, int depth)


              {
                      super(other, depth);
              } 

              @Override

              public UnitScaleDisplayInfo getDisplayInfo()


              {
                      // The cast needs the stored display info to be a UnitScaleDisplayInfo or
                      // null. Any other DisplayInfo given to the constructor makes this throw
                      // ClassCastException.
                      return (UnitScaleDisplayInfo)super.getDisplayInfo();
              } 


              @Override

              protected DORef<UnitScale> _createClone(int depth)


              {
                      // Cloning goes through the copy constructor, so the copy keeps this subclass
                      // type.
                      return new UnitScaleDORef(this, depth);
              } 


}
