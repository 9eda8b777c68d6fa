/*
 * Enumerates the vitamins and minerals a nutrition declaration can name, as framework enum
 * constants; their declaration order fixes each constant's ordinal.
 */
package com.n4.framework.graph.features.food;

import com.n4.framework.lang.N4EnumObject;

public enum NutritionDeclarationVitaminsAndMinerals implements N4EnumObject {

  VITAMIN_A,

  VITAMIN_D,

  VITAMIN_E,

  VITAMIN_K,

  VITAMIN_C,

  THIAMIN,

  RIBOFLAVIN,

  NIACIN,

  VITAMIN_B6,

  FOLIC_ACID,

  VITAMIN_B12,

  BIOTIN,

  PANTOTHENIC_ACID,

  POTASSIUM,

  CHLORIDE,

  CALCIUM,

  PHOSPHORUS,

  MAGNESIUM,

  IRON,

  ZINC,

  COPPER,

  MANGANESE,

  FLUORIDE,

  CHROMIUM,

  MOLYBDENUM,

  IODINE;

}
