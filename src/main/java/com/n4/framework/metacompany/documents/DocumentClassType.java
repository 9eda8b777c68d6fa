package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * This group of unique identifiers represents classes of documents.
 */
public enum DocumentClassType implements N4EnumObject
{
  AUDIO,
  CORRESPONDENCE,
  DELIVERY,
  LEGAL,
  OFFICE_DOCUMENT,
  PHOTO,
  PURCHASING,
  RESERVATION,
  SALES,
  VIDEO,
  /**
   * Unlike ENFORE_PAGE below, no page-number rule is stated for this value.
   */
  ENFORE_IDENTITY_IMAGE,
  /**
   * Page number must be provided in Document.pageNumber<br>
   * Note: The image is contained in a ZIP file
   */
  ENFORE_PAGE,
  NOTE
}
