/*
 * Names the two reference amounts, by mass or by volume, that nutrition values can be stated per.
 */
package com.n4.framework.graph.features.food;

import com.n4.framework.lang.N4EnumObject;

public enum NutritionDeclarationReferenceQuantity implements N4EnumObject {

  ONE_HUNDRED_GRAMS,

  ONE_HUNDRED_MILLILITRES;

}
