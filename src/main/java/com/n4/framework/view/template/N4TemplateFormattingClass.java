/*
 * Four formatting classes: primary, secondary, additional and context.
 */
package com.n4.framework.view.template;

public enum N4TemplateFormattingClass
{
  PRIMARY,
  SECONDARY,
  ADDITIONAL,
  CONTEXT



}
