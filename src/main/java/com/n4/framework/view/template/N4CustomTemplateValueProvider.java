package com.n4.framework.view.template;

/**
 * Supplies the value a template box starts from, before a template config or remapping replaces
 * it.
 */
public interface N4CustomTemplateValueProvider<T>
{
  /**
   * <p>~en
   * get the original template value. 
   * ~en</p>
   */
  public T getTemplateOriginalValue();
}
