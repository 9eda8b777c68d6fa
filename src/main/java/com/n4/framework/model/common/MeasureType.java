/*
 * Seven kinds of physical or counted measure, such as LENGTH and TIME.
 */
package com.n4.framework.model.common;

public enum MeasureType implements com.n4.framework.lang.N4EnumObject {
  DIGITAL_STORAGE, ENERGY, LENGTH, MASS, QUANTITY, TIME, VOLUME;
}
