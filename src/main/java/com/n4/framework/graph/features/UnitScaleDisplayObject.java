/*
 * Display object for a unit scale that carries a scale type alongside what DisplayObject holds.
 * The value is read from the "scaleType" map key, can be set and read directly, and is written
 * back under the same key. On output it comes after the type tag and before the inherited
 * properties.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class UnitScaleDisplayObject extends DisplayObject
{
                  
                  private static final long serialVersionUID = 201702231549528463L;
                  /**
                   * Nullable. A null value is left out of the serialized output.
                   */
                  @NFON_READ
                  private ScaleType m_scaleType;

                  public UnitScaleDisplayObject()


                  {
                                   super();
                  }

                  public UnitScaleDisplayObject(Map<String, Object> nfonProperties)


                  {
                                   super(nfonProperties);
                                   // With an empty map the constructor returns at once, leaving
                                   // scaleType null.
                                   if (nfonProperties.isEmpty()) {
                                                   return ;
                                   }
                                   
                                   Object scaleType;
                                   // The key is removed as it is read. There is no checkProperty
                                   // step, only a cast, which throws ClassCastException for a
                                   // value of another type.
                                   scaleType = nfonProperties.remove("scaleType");
                                   if (scaleType != null) {
                                                   m_scaleType = (ScaleType)scaleType;
                                   }
                  }

                  
                  
          /**
           *
           * @param scaleType new value 'scaleType'
           */
          public void setScaleType(ScaleType scaleType)


          {
                  // A plain assignment, with no immutability check and no change tracking.
                  m_scaleType = scaleType;
          } 


          public ScaleType getScaleType()


          {
                  return m_scaleType;
          } 

          @Override
          protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException


          {
                  ScaleType scaleType;
                  scaleType = m_scaleType;
                  // The literal key here must stay identical to the one read in the map
                  // constructor, or values will not round-trip.
                  if (scaleType != null)

                                  serializer.serializeValue("scaleType", scaleType);
                  super.serializeToNFON(serializer);
          } 

      @Override

      public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException


      {
              serializer.serializeValue("@type", "n4.graph.features.UnitScaleDisplayObject");
              serializeToNFON(serializer);
      } 

}
