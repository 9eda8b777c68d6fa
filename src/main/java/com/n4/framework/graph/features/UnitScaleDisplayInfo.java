/*
 * Display info for a unit scale that adds no fields of its own. Both constructors and
 * serializeToNFON simply delegate to DisplayInfo.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class UnitScaleDisplayInfo extends DisplayInfo
{
                  
                  private static final long serialVersionUID = 20170223154952846L;

                  public UnitScaleDisplayInfo()


                  {
                                   super();
                  }

                  public UnitScaleDisplayInfo(Map<String, Object> nfonProperties)


                  {
                                   super(nfonProperties);
                  }

                  
                  
          @Override
          protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException


          {
                  super.serializeToNFON(serializer);
          } 

      @Override

      public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException


      {
              // Puts the type tag ahead of the inherited properties in the output.
              serializer.serializeValue("@type", "n4.graph.features.UnitScaleDisplayInfo");
              serializeToNFON(serializer);
      } 

}
