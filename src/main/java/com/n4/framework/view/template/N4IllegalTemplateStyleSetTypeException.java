/*
 * Exception raised when a call comes without a template style set type. It carries a fixed
 * message.
 */
package com.n4.framework.view.template;

public class N4IllegalTemplateStyleSetTypeException extends IllegalArgumentException
{
  private static final long serialVersionUID = 6355002591898354475L;

  public N4IllegalTemplateStyleSetTypeException()
  {
    super("Called without TemplateStyleSetType - wrong usage");
  }
}
