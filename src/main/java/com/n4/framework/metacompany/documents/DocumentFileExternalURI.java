/*
 * Holds an accessToken, a googleUri, a lastRefresh DateTime and a uri as a SimpleDataObject that
 * can be built from a parts map, cloned, compared strictly or loosely, observed and written to
 * NFON. Cloning copies the strings as references, while lastRefresh is copied with
 * N4Object.cloneCopy using the given clone type and then passed through checkProperty. lastRefresh
 * is also the only field handed to checkForObserving when observation is switched on or off.
 * Serialization writes the @type tag, then each non-null field in declaration order, then the
 * superclass attributes.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentFileExternalURI extends SimpleDataObject implements SupportsNFON
// V-- used by NFON --V

{
  private static final long serialVersionUID = 20181025110848641L;

  /**
   * Renaming any of these keys changes which map entries the parts constructor reads and which
   * names appear in NFON output.
   */
  protected final static String PROPERTY_ACCESSTOKEN = "accessToken";
  protected final static String PROPERTY_GOOGLEURI = "googleUri";
  protected final static String PROPERTY_LASTREFRESH = "lastRefresh";
  protected final static String PROPERTY_URI = "uri";

  @NFON_READ
  private String m_accessToken;

  @NFON_READ
  private String m_googleUri;

  /**
   * The only non-String attribute, so it alone goes through cloneCopy in the copy constructor and
   * through checkForObserving in observingChanged.
   */
  @NFON_READ
  private DateTime m_lastRefresh;

  @NFON_READ
  private String m_uri;



  public DocumentFileExternalURI()
  {
    super();
  }

  public DocumentFileExternalURI(String uri)
  {
    // A null uri leaves the field unset; the old value passed to checkProperty is the still-null
    // m_uri.
    if (uri != null) {
      m_uri = checkProperty(PROPERTY_URI, m_uri, uri);
    }
  }

  protected DocumentFileExternalURI(DocumentFileExternalURI source, int cloneTyp)
  {
    super(source, cloneTyp);
    m_accessToken = source.m_accessToken;
    m_googleUri = source.m_googleUri;
    // cloneTyp is passed on to cloneCopy for the DateTime, and the copy goes through checkProperty
    // with null as the old value, as a newly set property would.
    m_lastRefresh = checkProperty(PROPERTY_LASTREFRESH, null, N4Object.cloneCopy(source.m_lastRefresh, cloneTyp));
    m_uri = source.m_uri;

  }

  @Override
  protected N4Object _createClone(int cloneTyp)
  {
    return new DocumentFileExternalURI(this, cloneTyp);
  }

  public DocumentFileExternalURI(Map<String, Object> parts)
  {
    super(parts);
    // With an empty map every field stays null once the superclass has had the map.
    if (parts.isEmpty()) {
      return;
    }
    // Each key is removed from the caller's map as it is read; a value of the wrong type throws
    // ClassCastException at the cast, and a null or absent value leaves the field null.
    Object _accessToken = parts.remove(PROPERTY_ACCESSTOKEN);
    if (_accessToken != null) {
      m_accessToken = checkProperty(PROPERTY_ACCESSTOKEN, null, (String)_accessToken);
    }

    Object _googleUri = parts.remove(PROPERTY_GOOGLEURI);
    if (_googleUri != null) {
      m_googleUri = checkProperty(PROPERTY_GOOGLEURI, null, (String)_googleUri);
    }

    Object _lastRefresh = parts.remove(PROPERTY_LASTREFRESH);
    if (_lastRefresh != null) {
      // lastRefresh must already be a DateTime object in the map, not a string, for this cast to
      // succeed.
      m_lastRefresh = checkProperty(PROPERTY_LASTREFRESH, null, (DateTime)_lastRefresh);
    }

    Object _uri = parts.remove(PROPERTY_URI);
    if (_uri != null) {
      m_uri = checkProperty(PROPERTY_URI, null, (String)_uri);
    }

  }

  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof DocumentFileExternalURI)) {
      return false;
    }
    return attributesEquals((DocumentFileExternalURI)other, true);
  }

  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof DocumentFileExternalURI)) {
      return false;
    }
    return attributesEquals((DocumentFileExternalURI)other, false);
  }

  protected boolean attributesEquals(DocumentFileExternalURI other, boolean strict)
  {
    // Fields are compared in declaration order under the caller's strict or loose rule, returning
    // false at the first mismatch before the superclass attributes are compared.
    if (!CompareHelper.strictOrLooseEquals(m_accessToken, other.m_accessToken, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_googleUri, other.m_googleUri, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_lastRefresh, other.m_lastRefresh, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_uri, other.m_uri, strict)) {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  public void setAccessToken(String accessToken)
  {
    // checkImmutable runs first; after construction, the lambda below is the only code that writes
    // m_accessToken.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ACCESSTOKEN, m_accessToken, accessToken,
        (newValue) ->
        {
          m_accessToken = newValue;
        });
  }

  public String getAccessToken()
  {
    return m_accessToken;
  }

  public void setGoogleUri(String googleUri)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_GOOGLEURI, m_googleUri, googleUri,
        (newValue) ->
        {
          m_googleUri = newValue;
        });
  }

  public String getGoogleUri()
  {
    return m_googleUri;
  }

  /**
   *
   * @param lastRefresh  may be <tt>null</tt>
   */
  public void setLastRefresh(DateTime lastRefresh)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_LASTREFRESH, m_lastRefresh, lastRefresh,
        (newValue) ->
        {
          m_lastRefresh = newValue;
        });
  }

  public DateTime getLastRefresh()
  {
    return m_lastRefresh;
  }

  public void setUri(String uri)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_URI, m_uri, uri,
        (newValue) ->
        {
          m_uri = newValue;
        });
  }

  public String getUri()
  {
    return m_uri;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // The current lastRefresh is passed along with the observing flag before the superclass
    // reacts; the string fields are not passed here.
    checkForObserving(observing, PROPERTY_LASTREFRESH, m_lastRefresh);
    super.observingChanged(observing);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Only non-null fields are written, so an instance made with the no-argument constructor emits
    // only its @type and whatever the superclass writes.
    String _accessToken = m_accessToken;
    if (_accessToken != null) {
      serializer.serializeValue(PROPERTY_ACCESSTOKEN, _accessToken);
    }

    String _googleUri = m_googleUri;
    if (_googleUri != null) {
      serializer.serializeValue(PROPERTY_GOOGLEURI, _googleUri);
    }

    DateTime _lastRefresh = m_lastRefresh;
    if (_lastRefresh != null) {
      serializer.serializeValue(PROPERTY_LASTREFRESH, _lastRefresh);
    }

    String _uri = m_uri;
    if (_uri != null) {
      serializer.serializeValue(PROPERTY_URI, _uri);
    }

    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The @type value is written first, so it comes before every attribute of this object.
    serializer.serializeValue("@type", "n4.metacompany.documents.DocumentFileExternalURI");
    serializeToNFON(serializer);
  }
}
