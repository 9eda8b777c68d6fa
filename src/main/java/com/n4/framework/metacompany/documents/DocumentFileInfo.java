/*
 * Describes where a document file lives: a provider value plus up to three nested objects (an
 * EnforePageVersion, a DocumentFileEnforeURI and a DocumentFileExternalURI), none of which the
 * code requires to be set. It reads its attributes from a parts map, clones itself, compares
 * strictly or loosely and writes NFON, but treats the nested objects as objects in their own
 * right. Cloning copies each of them with N4Object.cloneCopy, observingChanged passes each to
 * checkForObserving, and serialization hands each whole object to the serializer. The provider
 * enum is copied and compared as a plain value.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentFileInfo extends SimpleDataObject implements SupportsNFON
// V-- used by NFON --V

{
  private static final long serialVersionUID = 20170622175523171L;

  /**
   * These keys link the parts map, change tracking and NFON output; changing one changes the name
   * under which that child is read and written.
   */
  protected final static String PROPERTY_ENFOREPAGE = "enforePage";
  protected final static String PROPERTY_ENFOREURI = "enforeURI";
  protected final static String PROPERTY_EXTERNALURI = "externalURI";
  protected final static String PROPERTY_PROVIDER = "provider";

  @NFON_READ
  private EnforePageVersion m_enforePage;

  @NFON_READ
  private DocumentFileEnforeURI m_enforeURI;

  @NFON_READ
  private DocumentFileExternalURI m_externalURI;

  /**
   * An enum constant, so it is shared rather than cloned and is left out of checkForObserving.
   */
  @NFON_READ
  private DocumentFileProviderType m_provider;



  public DocumentFileInfo()
  {
    super();
  }

  public DocumentFileInfo(DocumentFileProviderType provider)
  {
    if (provider != null) {
      // A null provider leaves the field unset; checkProperty receives the still-null m_provider
      // as the old value.
      m_provider = checkProperty(PROPERTY_PROVIDER, m_provider, provider);
    }
  }

  protected DocumentFileInfo(DocumentFileInfo source, int cloneTyp)
  {
    super(source, cloneTyp);
    // Each nested object goes through cloneCopy with the same cloneTyp as this object, then
    // through checkProperty with null as the old value.
    m_enforePage = checkProperty(PROPERTY_ENFOREPAGE, null, N4Object.cloneCopy(source.m_enforePage, cloneTyp));
    m_enforeURI = checkProperty(PROPERTY_ENFOREURI, null, N4Object.cloneCopy(source.m_enforeURI, cloneTyp));
    m_externalURI = checkProperty(PROPERTY_EXTERNALURI, null, N4Object.cloneCopy(source.m_externalURI, cloneTyp));
    // Enum constants are singletons, so copying the reference is enough.
    m_provider = source.m_provider;

  }

  @Override
  protected N4Object _createClone(int cloneTyp)
  {
    return new DocumentFileInfo(this, cloneTyp);
  }

  public DocumentFileInfo(Map<String, Object> parts)
  {
    super(parts);
    // With an empty map every field stays null once the superclass has had the map.
    if (parts.isEmpty()) {
      return;
    }
    // The map must already hold the nested objects themselves; any other type throws
    // ClassCastException at the cast, and a null or absent entry leaves that child null. Each key
    // is removed from the caller's map as it is read.
    Object _enforePage = parts.remove(PROPERTY_ENFOREPAGE);
    if (_enforePage != null) {
      m_enforePage = checkProperty(PROPERTY_ENFOREPAGE, null, (EnforePageVersion)_enforePage);
    }

    Object _enforeURI = parts.remove(PROPERTY_ENFOREURI);
    if (_enforeURI != null) {
      m_enforeURI = checkProperty(PROPERTY_ENFOREURI, null, (DocumentFileEnforeURI)_enforeURI);
    }

    Object _externalURI = parts.remove(PROPERTY_EXTERNALURI);
    if (_externalURI != null) {
      m_externalURI = checkProperty(PROPERTY_EXTERNALURI, null, (DocumentFileExternalURI)_externalURI);
    }

    // provider must arrive as a DocumentFileProviderType constant, not as its name string.
    Object _provider = parts.remove(PROPERTY_PROVIDER);
    if (_provider != null) {
      m_provider = checkProperty(PROPERTY_PROVIDER, null, (DocumentFileProviderType)_provider);
    }

  }

  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof DocumentFileInfo)) {
      return false;
    }
    return attributesEquals((DocumentFileInfo)other, true);
  }

  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof DocumentFileInfo)) {
      return false;
    }
    return attributesEquals((DocumentFileInfo)other, false);
  }

  protected boolean attributesEquals(DocumentFileInfo other, boolean strict)
  {
    // Nested objects are compared through CompareHelper under the same strict flag, then provider;
    // the first difference returns false before the superclass check.
    if (!CompareHelper.strictOrLooseEquals(m_enforePage, other.m_enforePage, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_enforeURI, other.m_enforeURI, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_externalURI, other.m_externalURI, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_provider, other.m_provider, strict)) {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  /**
   *
   * @param enforePage  may be <tt>null</tt>
   */
  public void setEnforePage(EnforePageVersion enforePage)
  {
    checkImmutable();

    // Passes the old child, the new child and a lambda that stores whatever value
    // checkAndSetChangedValue hands to it.
    checkAndSetChangedValue(PROPERTY_ENFOREPAGE, m_enforePage, enforePage,
        (newValue) ->
        {
          m_enforePage = newValue;
        });
  }

  public EnforePageVersion getEnforePage()
  {
    return m_enforePage;
  }

  /**
   *
   * @param enforeURI  may be <tt>null</tt>
   */
  public void setEnforeURI(DocumentFileEnforeURI enforeURI)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ENFOREURI, m_enforeURI, enforeURI,
        (newValue) ->
        {
          m_enforeURI = newValue;
        });
  }

  public DocumentFileEnforeURI getEnforeURI()
  {
    return m_enforeURI;
  }

  /**
   *
   * @param externalURI  may be <tt>null</tt>
   */
  public void setExternalURI(DocumentFileExternalURI externalURI)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_EXTERNALURI, m_externalURI, externalURI,
        (newValue) ->
        {
          m_externalURI = newValue;
        });
  }

  public DocumentFileExternalURI getExternalURI()
  {
    return m_externalURI;
  }

  public void setProvider(DocumentFileProviderType provider)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_PROVIDER, m_provider, provider,
        (newValue) ->
        {
          m_provider = newValue;
        });
  }

  public DocumentFileProviderType getProvider()
  {
    return m_provider;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // Each nested object is passed with the flag before the superclass handles the change;
    // m_provider is not passed.
    checkForObserving(observing, PROPERTY_ENFOREPAGE, m_enforePage);
    checkForObserving(observing, PROPERTY_ENFOREURI, m_enforeURI);
    checkForObserving(observing, PROPERTY_EXTERNALURI, m_externalURI);
    super.observingChanged(observing);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Nested objects are passed whole to serializeValue, each only when non-null and in
    // declaration order, with provider last before the superclass attributes.
    EnforePageVersion _enforePage = m_enforePage;
    if (_enforePage != null) {
      serializer.serializeValue(PROPERTY_ENFOREPAGE, _enforePage);
    }

    DocumentFileEnforeURI _enforeURI = m_enforeURI;
    if (_enforeURI != null) {
      serializer.serializeValue(PROPERTY_ENFOREURI, _enforeURI);
    }

    DocumentFileExternalURI _externalURI = m_externalURI;
    if (_externalURI != null) {
      serializer.serializeValue(PROPERTY_EXTERNALURI, _externalURI);
    }

    DocumentFileProviderType _provider = m_provider;
    if (_provider != null) {
      serializer.serializeValue(PROPERTY_PROVIDER, _provider);
    }

    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // @type is written before any attribute, so it precedes the nested objects in the output.
    serializer.serializeValue("@type", "n4.metacompany.documents.DocumentFileInfo");
    serializeToNFON(serializer);
  }
}
