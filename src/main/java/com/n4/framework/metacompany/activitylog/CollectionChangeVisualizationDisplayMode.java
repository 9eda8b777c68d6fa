package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

/**
 * Display modes for {@link CollectionChangeVisualization} values.
 * 
 */
public enum CollectionChangeVisualizationDisplayMode implements N4EnumObject
{
  /**
   * Displays the elements as a list of images.
   */
  IMAGE_LIST,
  
  /**
   * Displays the elements as an enumeration of objects.
   */
  OBJECT_ENUMERATION;
  
}
