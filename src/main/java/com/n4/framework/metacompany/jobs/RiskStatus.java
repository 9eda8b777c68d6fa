/*
 * Lists three risk levels: on track, at risk, and missed.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum RiskStatus implements N4EnumObject
{
  ON_TRACK,
  AT_RISK,
  MISSED
}
