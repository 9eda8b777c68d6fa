/*
 * Lists the provider values that DocumentFileInfo stores, compares and serializes as its provider.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentFileProviderType implements N4EnumObject
{
  ENFORE,
  ENFORE_PAGE,
  ENFORE_EDI,
  GOOGLE_DOCS,
  GOOGLE_MAIL,
  DROPBOX,
  NONE;


}
