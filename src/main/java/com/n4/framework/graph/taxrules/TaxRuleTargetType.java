package com.n4.framework.graph.taxrules;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of an {@link TaxRuleTarget}.
 */
public enum TaxRuleTargetType implements N4EnumObject
{
  /**
   * Values for TaxRuleTarget's type property, which may also stay null.
   */
  ANY_LINE_ITEM,
  ANY_INCOME_ITEM,
  ANY_EXPENSE_ITEM,
  RESOURCE
}
