package com.n4.framework.view.template;

/**
 * Interface for clicking on action
 */
public interface N4OnTemplateActionClickListener
{

  /**
   * Click on action
   * @param action , N4TemplateAction
   */
  public abstract void onTemplateActionClick(N4TemplateAction action);
}
