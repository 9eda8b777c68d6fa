/*
 * Eight display modes for ValueChangeVisualization's displayMode property, in single-line,
 * double-line and status-badge groups.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

public enum ValueChangeVisualizationDisplayMode implements N4EnumObject
{
  SINGLE_LINE,
  SINGLE_LINE_WITH_ICON,
  SINGLE_LINE_WITH_ADDITIONAL,
  SINGLE_LINE_WITH_SECONDARY,
  DOUBLE_LINE,
  DOUBLE_LINE_WITH_ADDITIONAL,
  DOUBLE_LINE_HIERARCHY,
  STATUS_BADGE,;
}
