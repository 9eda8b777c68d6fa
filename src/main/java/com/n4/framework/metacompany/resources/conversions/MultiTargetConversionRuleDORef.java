package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a MultiTargetConversionRule. Its only additions are a narrowed DisplayInfo
 * getter and a clone that keeps this class.
 */
public class MultiTargetConversionRuleDORef extends PDORef<MultiTargetConversionRule> {

private static final long serialVersionUID = 20190516115223773L;

  /**
    * Standard Constructor
    */
  public MultiTargetConversionRuleDORef() {
      super();
  }
  

  /**
    * DisplayInfo Constructor - Creates a MultiTargetConversionRuleDORef with a MultiTargetConversionRuleDisplayInfo Generation
    * 
    * @param instance the MultiTargetConversionRule instance
    * @param displayOptions Display Options or null
    * @param targetURI The N4URI this MultiTargetConversionRule is targeted at
    */
  public MultiTargetConversionRuleDORef(MultiTargetConversionRule instance, DisplayInfo displayOptions, N4URI targetURI) {
      super(instance, displayOptions, targetURI);
  }

  /**
    * Clone Constructor - Clones a MultiTargetConversionRuleDORef
    * 
    * @param source the MultiTargetConversionRuleDORef to clone
    * @param mode the cloned objects operation mode
    * 
    * @see #_createClone(int)
    */
  protected MultiTargetConversionRuleDORef(MultiTargetConversionRuleDORef source, int mode) {
      super(source, mode);
  }

  /**
    * Override Method of getDisplayInfo of DORef
    * 
	* @return MultiTargetConversionRuleDisplayInfo Display Info or null
    */
  @Override
  public MultiTargetConversionRuleDisplayInfo getDisplayInfo() {
      // A stored DisplayInfo of another class throws ClassCastException here. A null DisplayInfo
      // is returned as null.
      return (MultiTargetConversionRuleDisplayInfo) super.getDisplayInfo();
  }

  /**
    * {@inheritDoc}
    */
@Override
  protected DORef<MultiTargetConversionRule> _createClone(int mode) {
    // Cloning through this constructor keeps copies of this subclass type, so the narrowed getter
    // still applies to them.
    return new MultiTargetConversionRuleDORef(this, mode);
  }

}
