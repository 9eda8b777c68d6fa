/*
 * Kinds of text change held in TextChangeVisualization's type property.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

public enum TextChangeVisualizationType implements N4EnumObject
{
  SET,
  REMOVED,
  MODIFIED,;
}
