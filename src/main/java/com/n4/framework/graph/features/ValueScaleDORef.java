/*
 * Typed reference to a ValueScale. Beyond PDORef it adds only a display-info getter narrowed to
 * ValueScaleDisplayInfo and a depth-limited copy used by _createClone.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Represents a reference to a ValueScale instance.
 */
public class ValueScaleDORef extends PDORef<ValueScale>


{
                  private static final long serialVersionUID = 20170214175652949L;

              public ValueScaleDORef()


              {
              } 


              /**
               * @param ref the model object
               * @param di display info
               * @param modelUri model URI
               */
              public ValueScaleDORef(ValueScale ref, 
                                                              DisplayInfo di, 
                                                              N4URI modelUri)


              {
                      super(ref, di, modelUri);
              } 


              protected ValueScaleDORef(ValueScaleDORef other, int depth)


              {
                      super(other, depth);
              } 

              @Override

              public ValueScaleDisplayInfo getDisplayInfo()


              {
                      // The cast needs the stored display info to be a ValueScaleDisplayInfo or
                      // null. Any other DisplayInfo passed to the constructor makes this throw
                      // ClassCastException.
                      return (ValueScaleDisplayInfo)super.getDisplayInfo();
              } 


              @Override

              protected DORef<ValueScale> _createClone(int depth)


              {
                      // Cloning goes through the copy constructor, so the copy stays a
                      // ValueScaleDORef.
                      return new ValueScaleDORef(this, depth);
              } 


}
