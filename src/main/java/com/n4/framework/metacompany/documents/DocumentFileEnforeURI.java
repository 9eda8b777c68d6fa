/*
 * Holds three optional string attributes (checksum, s3location and uri) as a SimpleDataObject that
 * can be built from a map of parts, cloned, compared strictly or loosely, and written to NFON.
 * Each setter calls checkImmutable first. It then hands the old value, the new value and a
 * field-writing lambda to checkAndSetChangedValue, so writes go through the superclass rather than
 * by direct assignment. Serialization emits the @type tag, then each non-null field in the order
 * checksum, s3location, uri, then the superclass attributes.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentFileEnforeURI extends SimpleDataObject implements SupportsNFON
// V-- used by NFON --V

{
  private static final long serialVersionUID = 20170622175523168L;

  /**
   * These keys name the attributes in the parts map, in change tracking and in NFON output, so
   * renaming one changes what is read and what is written.
   */
  protected final static String PROPERTY_CHECKSUM = "checksum";
  protected final static String PROPERTY_S3LOCATION = "s3location";
  protected final static String PROPERTY_URI = "uri";

  @NFON_READ
  private String m_checksum;

  @NFON_READ
  private String m_s3location;

  @NFON_READ
  private String m_uri;



  public DocumentFileEnforeURI()
  {
    super();
  }

  public DocumentFileEnforeURI(String uri)
  {
    // A null uri leaves the field unset; m_uri is still null here, so checkProperty sees null as
    // the old value, just as in the map constructor.
    if (uri != null) {
      m_uri = checkProperty(PROPERTY_URI, m_uri, uri);
    }
  }

  protected DocumentFileEnforeURI(DocumentFileEnforeURI source, int cloneTyp)
  {
    super(source, cloneTyp);
    // Strings are immutable, so copying the references is enough and none of these fields needs
    // cloneCopy.
    m_checksum = source.m_checksum;
    m_s3location = source.m_s3location;
    m_uri = source.m_uri;

  }

  @Override
  protected N4Object _createClone(int cloneTyp)
  {
    return new DocumentFileEnforeURI(this, cloneTyp);
  }

  public DocumentFileEnforeURI(Map<String, Object> parts)
  {
    super(parts);
    // An empty map leaves every field null once the superclass has had the map.
    if (parts.isEmpty()) {
      return;
    }
    // remove takes each key out of the caller's map as it is read; a non-String value fails the
    // cast with ClassCastException, and a null or absent value leaves the field null.
    Object _checksum = parts.remove(PROPERTY_CHECKSUM);
    if (_checksum != null) {
      m_checksum = checkProperty(PROPERTY_CHECKSUM, null, (String)_checksum);
    }

    Object _s3location = parts.remove(PROPERTY_S3LOCATION);
    if (_s3location != null) {
      m_s3location = checkProperty(PROPERTY_S3LOCATION, null, (String)_s3location);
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
    // instanceof also accepts subclass instances; the comparison itself is attributesEquals with
    // strict set to true.
    if (other == null || !(other instanceof DocumentFileEnforeURI)) {
      return false;
    }
    return attributesEquals((DocumentFileEnforeURI)other, true);
  }

  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof DocumentFileEnforeURI)) {
      return false;
    }
    return attributesEquals((DocumentFileEnforeURI)other, false);
  }

  protected boolean attributesEquals(DocumentFileEnforeURI other, boolean strict)
  {
    // Fields are compared in declaration order, returning false at the first mismatch, so the
    // superclass attributes are compared only when all three match.
    if (!CompareHelper.strictOrLooseEquals(m_checksum, other.m_checksum, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_s3location, other.m_s3location, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_uri, other.m_uri, strict)) {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  public void setChecksum(String checksum)
  {
    // checkImmutable runs before checkAndSetChangedValue, so its check comes before any write to
    // m_checksum.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_CHECKSUM, m_checksum, checksum,
        (newValue) ->
        {
          m_checksum = newValue;
        });
  }

  public String getChecksum()
  {
    return m_checksum;
  }

  public void setS3location(String s3location)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_S3LOCATION, m_s3location, s3location,
        (newValue) ->
        {
          m_s3location = newValue;
        });
  }

  public String getS3location()
  {
    return m_s3location;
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
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Each field is read into a local once and written only when non-null, so an unset attribute
    // produces no key at all.
    String _checksum = m_checksum;
    if (_checksum != null) {
      serializer.serializeValue(PROPERTY_CHECKSUM, _checksum);
    }

    String _s3location = m_s3location;
    if (_s3location != null) {
      serializer.serializeValue(PROPERTY_S3LOCATION, _s3location);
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
    // The @type entry is written before any attribute of this object.
    serializer.serializeValue("@type", "n4.metacompany.documents.DocumentFileEnforeURI");
    serializeToNFON(serializer);
  }
}
