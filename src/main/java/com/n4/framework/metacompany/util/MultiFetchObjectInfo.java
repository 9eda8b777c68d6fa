package com.n4.framework.metacompany.util;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * MultiFetchObjectInfo encapsulates information used to fetch objects.<br>
 * 
 */
public class MultiFetchObjectInfo extends SimpleDataObject implements SupportsNFON
{
  /**
   * One entry of a MultiFetch request: the uri of an object plus the revision and minor revision
   * already held for it.
   */
  private static final long serialVersionUID = 20171004195822761L;

  protected static final String PROPERTY_HAVEMINORREVISION = "haveMinorRevision";
  protected static final String PROPERTY_HAVEREVISION = "haveRevision";
  protected static final String PROPERTY_URI = "uri";

  /**
   * Identification of the available minor revision of the object.
   */
  @NFON_READ
  private Long m_haveMinorRevision;
  /**
   * Identification of the available revision of the object.
   */
  @NFON_READ
  private Long m_haveRevision;
  /**
   * Uri that identifies the object for which to retrieve data.
   */
  @NFON_READ
  private String m_uri;

  /**
   * Default constructor<br>
   */
  public MultiFetchObjectInfo()
  {
    super();
  }

  /**
   * Convenience Constructor<br>
   */
  public MultiFetchObjectInfo(String uri)
  {
    super();
    // A null uri is skipped and the field stays null. m_uri is still null here, so checkProperty
    // sees null as the old value.
    if (uri != null)
    {
      m_uri = checkProperty(PROPERTY_URI, m_uri, uri);
    }
  }

  /**
   * The three fields are copied directly, without checkProperty and whatever the clone depth; Long
   * and String are immutable, so sharing them is enough.
   */
  protected MultiFetchObjectInfo(MultiFetchObjectInfo o, int cloneDepth)
  {
    super(o, cloneDepth);
    m_haveMinorRevision = o.m_haveMinorRevision;
    m_haveRevision = o.m_haveRevision;
    m_uri = o.m_uri;
  }

  @Override
  protected N4Object _createClone(int cloneDepth)
  {
    return new MultiFetchObjectInfo(this, cloneDepth);
  }

  public MultiFetchObjectInfo(Map<String, Object> nfonData)
  {
    super(nfonData);
    // An empty map leaves all three fields null.
    if (nfonData.isEmpty())
    {
      return;
    }
    // Each key is removed as it is read, so these keys are gone from nfonData afterwards. A value
    // of the wrong type fails its cast with ClassCastException.
    Object nfonHaveMinorRevision = nfonData.remove(PROPERTY_HAVEMINORREVISION);
    if (nfonHaveMinorRevision != null)
    {
      m_haveMinorRevision = checkProperty(PROPERTY_HAVEMINORREVISION, null, (Long) nfonHaveMinorRevision);
    }
    Object nfonHaveRevision = nfonData.remove(PROPERTY_HAVEREVISION);
    if (nfonHaveRevision != null)
    {
      m_haveRevision = checkProperty(PROPERTY_HAVEREVISION, null, (Long) nfonHaveRevision);
    }
    Object nfonUri = nfonData.remove(PROPERTY_URI);
    if (nfonUri != null)
    {
      m_uri = checkProperty(PROPERTY_URI, null, (String) nfonUri);
    }
  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o != null && o instanceof MultiFetchObjectInfo)
    {
      return attributesEquals((MultiFetchObjectInfo) o, true);
    }
    else
    {
      return false;
    }
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o != null && o instanceof MultiFetchObjectInfo)
    {
      return attributesEquals((MultiFetchObjectInfo) o, false);
    }
    else
    {
      return false;
    }
  }

  protected boolean attributesEquals(MultiFetchObjectInfo o, boolean strictEquals)
  {
    // Fields are compared in the order minor revision, revision, uri, stopping at the first
    // mismatch; the base class attributes are checked last.
    if (!CompareHelper.strictOrLooseEquals(m_haveMinorRevision, o.m_haveMinorRevision, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_haveRevision, o.m_haveRevision, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_uri, o.m_uri, strictEquals))
    {
      return false;
    }
    return super.attributesEquals(o, strictEquals);
  }

  /**
   * Identification of the available minor revision of the object.<br>
   *
   * @param haveMinorRevision Long
   */
  public void setHaveMinorRevision(Long haveMinorRevision)
  {
    // Each setter runs checkImmutable first and writes the field only through the callback passed
    // to checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HAVEMINORREVISION, m_haveMinorRevision, haveMinorRevision, (newValue) -> this.m_haveMinorRevision = newValue);
  }

  /**
   * Identification of the available minor revision of the object.<br>
   *
   * @return Long
   */
  public Long getHaveMinorRevision()
  {
    return m_haveMinorRevision;
  }

  /**
   * Identification of the available revision of the object.<br>
   *
   * @param haveRevision Long
   */
  public void setHaveRevision(Long haveRevision)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HAVEREVISION, m_haveRevision, haveRevision, (newValue) -> this.m_haveRevision = newValue);
  }

  /**
   * Identification of the available revision of the object.<br>
   *
   * @return Long
   */
  public Long getHaveRevision()
  {
    return m_haveRevision;
  }

  /**
   * Uri that identifies the object for which data should be fetched.<br>
   *
   * @param uri String
   */
  public void setUri(String uri)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_URI, m_uri, uri, (newValue) -> this.m_uri = newValue);
  }

  /**
   * Uri that identifies the object for which data should be fetched.<br>
   *
   * @return String
   */
  public String getUri()
  {
    return m_uri;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
  {
    // Null fields are left out. The map constructor leaves missing keys null, so nulls survive a
    // write and read back.
    if (m_haveMinorRevision != null)
    {
      nfon.serializeValue("haveMinorRevision", m_haveMinorRevision);
    }
    if (m_haveRevision != null)
    {
      nfon.serializeValue("haveRevision", m_haveRevision);
    }
    if (m_uri != null)
    {
      nfon.serializeValue("uri", m_uri);
    }
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
  {
    // The type tag is written before any field.
    nfon.serializeValue("@type", "n4.metacompany.util.MultiFetchObjectInfo");
    serializeToNFON(nfon);
  }
}
