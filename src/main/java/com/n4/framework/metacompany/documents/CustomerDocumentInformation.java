/*
 * Carries three optional values, a complimentary close, a customer message and a logo reference,
 * none of which has a default, so each stays null until a setter, the map constructor or the copy
 * constructor fills it. Setters go through checkImmutable and then checkAndSetChangedValue.
 * Equality compares the three fields and then the superclass. Serialization writes only the
 * non-null fields, under the same keys the map constructor reads back.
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

public class CustomerDocumentInformation extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_COMPLIMENTARYCLOSE = "complimentaryClose";
  protected static final String PROPERTY_CUSTOMERMESSAGE = "customerMessage";
  protected static final String PROPERTY_LOCATIONLOGO = "locationLogo";
  private static final long serialVersionUID = 20190717104209815L;

  @NFON_READ
  private String m_complimentaryClose;

  @NFON_READ
  private String m_customerMessage;

  @NFON_READ
  private PDORef<Document> m_locationLogo;

  /**
   * Unlike the sibling classes there is no defaults step, so all three fields start null.
   */
  public CustomerDocumentInformation()
  {
    super();
  }

  /**
   * All three fields are assigned as the same objects as in the source, without cloneCopy; for the
   * two Strings this is harmless because Java Strings are immutable.
   */
  protected CustomerDocumentInformation(final CustomerDocumentInformation p_customerDocumentInformation,
                                        final int p_mode)
  {
    super(p_customerDocumentInformation, p_mode);

    m_complimentaryClose = p_customerDocumentInformation.m_complimentaryClose;

    m_customerMessage = p_customerDocumentInformation.m_customerMessage;

    m_locationLogo = p_customerDocumentInformation.m_locationLogo;
  }

  @SuppressWarnings({ "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException" })
  @Override
  protected N4Object _createClone(final int p_mode)
  {
    return new CustomerDocumentInformation(this, p_mode);
  }

  /**
   * super sees the whole map first, and each consumed key is then removed from the caller's map.
   * An absent or null entry leaves its field null, so an empty map gives the same state as the
   * no-arg constructor.
   */
  public CustomerDocumentInformation(final Map<String, Object> p_attributes)
  {
    super(p_attributes);

    if (p_attributes.isEmpty() == false)
    {
      Object value;

      value = p_attributes.remove(PROPERTY_COMPLIMENTARYCLOSE);
      if (value != null)
        m_complimentaryClose = checkProperty(PROPERTY_COMPLIMENTARYCLOSE, null, (String) value);

      value = p_attributes.remove(PROPERTY_CUSTOMERMESSAGE);
      if (value != null)
        m_customerMessage = checkProperty(PROPERTY_CUSTOMERMESSAGE, null, (String) value);

      value = p_attributes.remove(PROPERTY_LOCATIONLOGO);
      if (value != null)
        m_locationLogo = checkProperty(PROPERTY_LOCATIONLOGO, null, (PDORef<Document>) value);

      return;
    }
  }

  @Override
  public boolean strictEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof CustomerDocumentInformation == true)
      return attributesEquals((CustomerDocumentInformation) p_other, true);

    return false;
  }

  @Override
  public boolean looseEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof CustomerDocumentInformation == true)
      return attributesEquals((CustomerDocumentInformation) p_other, false);

    return false;
  }

  /**
   * Example: two objects that differ only in customerMessage pass the first check and fail the
   * second, so locationLogo and the superclass attributes are never compared.
   */
  protected boolean attributesEquals(final CustomerDocumentInformation p_other, final boolean p_strict)
  {
    if (CompareHelper.strictOrLooseEquals(m_complimentaryClose, p_other.m_complimentaryClose, p_strict) == false)
      return false;

    if (CompareHelper.strictOrLooseEquals(m_customerMessage, p_other.m_customerMessage, p_strict) == false)
      return false;

    if (CompareHelper.strictOrLooseEquals(m_locationLogo, p_other.m_locationLogo, p_strict) == false)
      return false;

    return super.attributesEquals(p_other, p_strict);
  }

  /**
   * checkImmutable is called before the new value is passed to checkAndSetChangedValue together
   * with the current value and a lambda that writes the field.
   */
  public void setComplimentaryClose(final String p_complimentaryClose)
  {
    checkImmutable();

    checkAndSetChangedValue(
      PROPERTY_COMPLIMENTARYCLOSE,
      m_complimentaryClose,
      p_complimentaryClose,
      value -> m_complimentaryClose = value);
  }

  public String getComplimentaryClose()
  {
    return m_complimentaryClose;
  }

  public void setCustomerMessage(final String p_customerMessage)
  {
    checkImmutable();

    checkAndSetChangedValue(
      PROPERTY_CUSTOMERMESSAGE,
      m_customerMessage,
      p_customerMessage,
      value -> m_customerMessage = value);
  }

  public String getCustomerMessage()
  {
    return m_customerMessage;
  }

  public void setLocationLogo(final PDORef<Document> p_locationLogo)
  {
    checkImmutable();

    checkAndSetChangedValue(
      PROPERTY_LOCATIONLOGO,
      m_locationLogo,
      p_locationLogo,
      value -> m_locationLogo = value);
  }

  public PDORef<Document> getLocationLogo()
  {
    return m_locationLogo;
  }

  /**
   * Example: with only customerMessage set, this writes the single key "customerMessage" and then
   * whatever the superclass serializes.
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    if (m_complimentaryClose != null)
      p_serializer.serializeValue(PROPERTY_COMPLIMENTARYCLOSE, m_complimentaryClose);

    if (m_customerMessage != null)
      p_serializer.serializeValue(PROPERTY_CUSTOMERMESSAGE, m_customerMessage);

    if (m_locationLogo != null)
      p_serializer.serializeValue(PROPERTY_LOCATIONLOGO, m_locationLogo);

    super.serializeToNFON(p_serializer);
  }

  public void toNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    // The type tag goes out before any property, and the fields follow through serializeToNFON.
    p_serializer.serializeValue("@type", "n4.metacompany.documents.CustomerDocumentInformation");

    serializeToNFON(p_serializer);
  }
}
