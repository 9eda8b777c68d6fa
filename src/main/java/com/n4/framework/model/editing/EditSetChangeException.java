package com.n4.framework.model.editing;

/**
 * Exceptions used by the APIs to describe EditSet relevant problems
 *
 */
public class EditSetChangeException extends RuntimeException
{
  /**
   * Unchecked. EditSet rolls back only on this exception type during revertToMarker and
   * applyChanges; other runtime exceptions pass through without rollback.
   */
  private static final long serialVersionUID = 2392975085224241501L;

  /**
   * Constructs a new EditSetChangeException with the given message about what went wrong.
   * 
   * @param message
   *          Message describing the exception
   */
  public EditSetChangeException(String message)
  {
    super(message);
  }

  /**
   * Constructs a new EditSetChangeException with the given message about what went wrong.
   * 
   * @param message
   *          Message describing the exception
   * @param cause
   *          Causing exception
   */
  public EditSetChangeException(String message, Exception cause)
  {
    super(message, cause);
  }
}
