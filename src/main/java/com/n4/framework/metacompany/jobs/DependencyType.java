/*
 * Holds the two Dependency types; Dependency falls back to START when none is given.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum DependencyType implements N4EnumObject
{
  START, COMPLETION
}
