/*
 * Caches the user's edition, read lazily from user local storage under one key; empty strings
 * count as null.
 */
package com.n4.framework.ui;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.StringHelper;

public class N4UIEdition {
  private static final String EDITION_KEY = "N4UIEditionKey";
  private static boolean s_init;
  private static String s_edition;

  /**
   * Sets the edition for this user
   * 
   * @param edition
   *          edition for this user
   */
  public static void setEdition(String edition) {
    if (edition != null && edition.length() == 0) {
      edition = null;
    }
    if (!StringHelper.equals(getEdition(), edition)) {
      // Clearing s_init makes the next getEdition re-read storage, which by then holds the new
      // edition written below.
      s_init = false;
      s_edition = edition;
      N4Factory.getInstance().getLocalStorageAccess().setStringItem(EDITION_KEY, edition);
    }
  }

  public static String getEdition() {
    if (!s_init) {
      s_init = true;
      s_edition = N4Factory.getInstance().getLocalStorageAccess().getStringItem(EDITION_KEY, null);
    }
    return s_edition;
  }

  public static boolean isActive() {
    return getEdition() != null;
  }
}
