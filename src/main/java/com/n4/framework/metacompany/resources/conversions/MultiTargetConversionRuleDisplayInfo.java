/*
 * A display-info type for multi-target conversion rules that adds no properties of its own. Its
 * NFON output is an @type tag naming this class, followed by whatever DisplayInfo serializes.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class MultiTargetConversionRuleDisplayInfo extends DisplayInfo {

private static final long serialVersionUID = 201905161152237733L;

  /**
    * Standard Constructor
    */
  public MultiTargetConversionRuleDisplayInfo() {
      super();
  }
  

  /**
    * Constructor setting all Properties through a Property Map
    * 
    * @param p the MultiTargetConversionRuleDisplayInfo Properties
    */
  public MultiTargetConversionRuleDisplayInfo(Map<String,Object> p) {
    super(p);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    super.serializeToNFON(s);
  }
  
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    // The type tag is written before the inherited properties, so it comes first in the output.
    s.serializeValue("@type", "n4.metacompany.resources.conversions.MultiTargetConversionRuleDisplayInfo");
    serializeToNFON(s);
  }

}
