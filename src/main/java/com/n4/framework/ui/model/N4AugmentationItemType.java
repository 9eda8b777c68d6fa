/*
 * Item kinds that N4AugmentationConfig groups into primary and secondary lists.
 */
package com.n4.framework.ui.model;

public enum N4AugmentationItemType {
   ARCHIVE,
   ATTACHMENT,
   COMMENT,
   LIKE,
   NOTE,
   NOTEBOOK_SECTION,
   POLL,
   QUESTION,
   QUOTE,
   SHARE,
   STAR,
   TAG,
   TODO,
   TODO_OPEN,
   TOPICCHAT
}
