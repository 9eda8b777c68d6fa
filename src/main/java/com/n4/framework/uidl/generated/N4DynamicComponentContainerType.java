package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicComponentContainer class
 */
public class N4DynamicComponentContainerType
    extends N4ComponentContainerType
    implements N4DynamicRootViewElementTrait {

  /**
   * uidl property definition: int initialWidth
   *
   * @see #get_initialWidth()
   */
  public static final int KEY_initialWidth = 12;
  /**
   * uidl property definition: int scaleFactor
   *
   * @see #get_scaleFactor()
   */
  public static final int KEY_scaleFactor = 13;
  /**
   * uidl property definition: int minWidth
   *
   * @see #get_minWidth()
   */
  public static final int KEY_minWidth = 14;
  /**
   * uidl property definition: int maxWidth
   *
   * @see #get_maxWidth()
   */
  public static final int KEY_maxWidth = 15;

  /**
   * A reflective copy keeps the runtime class, so the Dynamic*CC subclasses produce instances of
   * their own type.
   */
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return this.getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  /**
   * uidl property definition: int initialWidth
   * 
   * @see #KEY_initialWidth
   */
  public int get_initialWidth() {
    // These four getters implement N4DynamicRootViewElementTrait, and every Dynamic*CC subclass
    // inherits them unchanged.
    return getInt(KEY_initialWidth);
  }

  /**
   * uidl property definition: int scaleFactor
   * 
   * @see #KEY_scaleFactor
   */
  public int get_scaleFactor() {
    return getInt(KEY_scaleFactor);
  }

  /**
   * uidl property definition: int minWidth
   * 
   * @see #KEY_minWidth
   */
  public int get_minWidth() {
    return getInt(KEY_minWidth);
  }

  /**
   * uidl property definition: int maxWidth
   * 
   * @see #KEY_maxWidth
   */
  public int get_maxWidth() {
    return getInt(KEY_maxWidth);
  }

  /**
   * Only keys 12 to 15 are named here; any other key is resolved by N4ComponentContainerType.
   */
  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_initialWidth: {
        return "initialWidth";
      }
      case KEY_scaleFactor: {
        return "scaleFactor";
      }
      case KEY_minWidth: {
        return "minWidth";
      }
      case KEY_maxWidth: {
        return "maxWidth";
      }
      default: {
        return super.getKeyName(key);
      }
    }
  }

  @Override
  public String getUIDLName() {
    // Subclasses override only this name, so properties added here reach all of them.
    return "DynamicComponentContainer";
  }
}
