/*
 * Holds a reference to a document-like object plus an AttachmentType, and can be built empty, from
 * a reference, from an attribute map or as a clone. Every constructor leaves m_type set: from the
 * defaults, from the map's "type" entry or EXTERNAL, or from the source object. Equality goes
 * through attributesEquals in strict or loose mode. toNFON writes a type tag and then hands off to
 * serializeToNFON.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Attachment extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_DOCUMENTOBJREF = "documentObjRef";
  protected static final String PROPERTY_TYPE = "type";
  private static final long serialVersionUID = 20170622175523145L;

  @NFON_READ
  private PDORef<? extends DocumentLike> m_documentObjRef;

  /**
   * Defined values: EXTERNAL, SOURCE_OBJECT<br>
   * Init Value: EXTERNAL
   */
  @NFON_READ
  private AttachmentType m_type;

  /**
   * Only the type gets a starting value; the document reference stays null.
   */
  private final void _setupPropertyDefaults()
  {
    m_type = AttachmentType.EXTERNAL;
  }

  public Attachment()
  {
    _setupPropertyDefaults();
  }

  /**
   * A null argument leaves the reference unset; otherwise checkProperty receives the still-null
   * field as the old value.
   */
  public Attachment(final PDORef<? extends DocumentLike> p_documentObjRef)
  {
    _setupPropertyDefaults();

    if (p_documentObjRef != null)
      m_documentObjRef = checkProperty(PROPERTY_DOCUMENTOBJREF, m_documentObjRef, p_documentObjRef);
  }

  /**
   * Both fields are assigned as the same objects as in the source, not passed through cloneCopy,
   * so the clone and the original share one PDORef.
   */
  protected Attachment(final Attachment p_attachment, final int p_mode)
  {
    super(p_attachment, p_mode);

    m_documentObjRef = p_attachment.m_documentObjRef;

    m_type = p_attachment.m_type;
  }

  @SuppressWarnings({ "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException" })
  @Override
  protected N4Object _createClone(final int p_mode)
  {
    return new Attachment(this, p_mode);
  }

  /**
   * super sees the full map first, and each key this class reads is then removed from the caller's
   * map. A non-empty map without "type" still ends with EXTERNAL, and an empty map falls through
   * to the defaults. A value of the wrong class fails at its cast.
   */
  public Attachment(final Map<String, Object> p_attributes)
  {
    super(p_attributes);

    if (p_attributes.isEmpty() == false)
    {
      Object value;

      value = p_attributes.remove(PROPERTY_DOCUMENTOBJREF);
      if (value != null)
        m_documentObjRef = checkProperty(PROPERTY_DOCUMENTOBJREF, null, (PDORef<? extends DocumentLike>) value);

      value = p_attributes.remove(PROPERTY_TYPE);
      if (value != null)
        m_type = checkProperty(PROPERTY_TYPE, null, (AttachmentType) value);
      else
        m_type = AttachmentType.EXTERNAL;

      return;
    }

    _setupPropertyDefaults();
  }

  @Override
  public boolean strictEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof Attachment == true)
      return attributesEquals((Attachment) p_other, true);

    return false;
  }

  @Override
  public boolean looseEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof Attachment == true)
      return attributesEquals((Attachment) p_other, false);

    return false;
  }

  /**
   * Returns false at the first field that differs, and asks the superclass to compare only when
   * both fields match.
   */
  protected boolean attributesEquals(final Attachment p_other, final boolean p_strict)
  {
    if (CompareHelper.strictOrLooseEquals(m_documentObjRef, p_other.m_documentObjRef, p_strict) == false)
      return false;

    if (CompareHelper.strictOrLooseEquals(m_type, p_other.m_type, p_strict) == false)
      return false;

    return super.attributesEquals(p_other, p_strict);
  }

  /**
   * checkImmutable runs before any change, and the field is written only through the lambda given
   * to checkAndSetChangedValue.
   */
  public void setDocumentObjRef(final PDORef<? extends DocumentLike> p_documentObjRef)
  {
    checkImmutable();

    checkAndSetChangedValue(
      PROPERTY_DOCUMENTOBJREF,
      m_documentObjRef,
      p_documentObjRef,
      value -> m_documentObjRef = value);
  }

  public PDORef<? extends DocumentLike> getDocumentObjRef()
  {
    return m_documentObjRef;
  }

  /**
   * Defined values: EXTERNAL, SOURCE_OBJECT<br>
   * Init Value: EXTERNAL
   */
  public AttachmentType getType()
  {
    return m_type;
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    // A null reference writes no key, so reading this output back through the map constructor
    // leaves the reference null.
    if (m_documentObjRef != null)
      p_serializer.serializeValue(PROPERTY_DOCUMENTOBJREF, m_documentObjRef);

    super.serializeToNFON(p_serializer);
  }

  public void toNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    p_serializer.serializeValue("@type", "n4.metacompany.documents.Attachment");

    serializeToNFON(p_serializer);
  }
}
