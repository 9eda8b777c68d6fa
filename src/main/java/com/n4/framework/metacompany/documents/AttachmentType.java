package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Tells how Attachment.documentObjRef is to be read. EXTERNAL is the Attachment init value.
 */
public enum AttachmentType implements N4EnumObject
{
  /**
   * The attachment points to a real document, where the documentObjRef points to a Document (or its subclasses).
   */
  EXTERNAL,
  /**
   * The attachment is document collection of objects of one type, where the documentObjRef points to a SourceObject
   */
  SOURCE_OBJECT
}
