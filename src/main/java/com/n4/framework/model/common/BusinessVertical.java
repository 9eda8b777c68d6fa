package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Each group doc comment attaches only to the first constant below it, not to the whole group.
 * Append new constants within their group, or before OTHER.
 */
public enum BusinessVertical implements N4EnumObject
{
  /** bar food Bar drinks */
  COFFEE_SHOP,
  ICE_CREAM_PARLOUR,
  FOOD_TRUCK,
  SANDWICH_SHOP,
  BAR,
  JUICE_BAR,

  /** food Restaurant Cafe Seated Bar */
  RESTAURANT,
  CAFE,
  SEATED_BAR,

  /** hotel Hotel Motel B and B Camp-site */
  HOTEL,
  MOTEL,
  BED_AND_BREAKFAST,
  CAMP_SITE,

  /** grocery Health food store Convenience Store */
  HEALTH_FOOD_STORE,
  CONVENIENCE_STORE,
  BAKERY,
  BUTCHER,
  GREENGROCER,
  FLOWER_SHOP,

  /** fashionRetail Boutique shoe store jewllery wine shop tea shop antiques records skate shop */
  BOUTIQUE,
  SHOE_STORE,
  JEWLLERY,
  WINE_SHOP,
  TEA_SHOP,
  ANTIQUES,
  RECORD_STORE,
  SKATE_SURF_SHOP,

  /** wellness Beauty salon barber massage spa */
  BEAUTY_SALON,
  HAIRDRESSER,
  MASSEUR,
  SPA,

  /** servicing Dry cleaner cobbler locksmith tailor tech repair car repair */
  DRY_CLEANER,
  COBBLER,
  LOCKSMITH,
  TAILOR,
  ELECTRONICS_REPAIR,
  CAR_REPAIR_SHOP,

  /** undefined */
  OTHER

}
