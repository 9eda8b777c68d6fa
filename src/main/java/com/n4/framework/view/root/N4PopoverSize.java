package com.n4.framework.view.root;

/**
 * Each value adds its own state flag in N4RootViewInPopoverView.
 */
public enum N4PopoverSize
{
  /** Extra Small.*/
  XS,
  /** Small.*/
  S,
  /** Medium.*/
  M,
  /** Large.*/
  L,
  /** Extra Large.*/
  XL;
}
