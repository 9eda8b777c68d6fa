/*
 * Kinds of manual award that ManualLoyaltyPoints stores in its type property.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * enum
 * name: ManualLoyaltyPointsType
 * 
 * 
 */
public enum ManualLoyaltyPointsType implements N4EnumObject {

   POINTS
   , POINTS_PER_AMOUNT

}
