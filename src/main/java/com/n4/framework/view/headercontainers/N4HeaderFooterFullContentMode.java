/*
 * Lists the two full-content modes for headers and footers: NONE and COLLECTION_SECTION.
 */
package com.n4.framework.view.headercontainers;

public enum N4HeaderFooterFullContentMode {
  NONE, COLLECTION_SECTION
}
