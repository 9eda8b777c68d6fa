package com.n4.framework.model.editing;

/**
 * Exception used by some APIs of the {@link EditSet} to describe problems when mapping source and destination instances
 * of {@link EditSet}
 */
public class EditSetMultipleMappingException extends Exception
{
  /**
   * Checked, unlike EditSetChangeException, so callers must handle or declare it.
   */
  private static final long serialVersionUID = 793300301710026073L;

  /**
   * Constructs a new EditSetMultipleMappingException with the given message about what went wrong.
   * 
   * @param message
   *          Message describing the exception
   */
  public EditSetMultipleMappingException(String message)
  {
    super(message);
  }
}
