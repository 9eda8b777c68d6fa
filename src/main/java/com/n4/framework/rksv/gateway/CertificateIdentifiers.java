/*
 * Holds two optional string identifiers and moves them between Java objects and NFON. Objects come
 * from the no-argument constructor, the two-value constructor, or the map constructor that takes
 * properties out of an NFON property map. All three cloning methods route through _createClone to
 * the protected copy constructor. toNFON writes a type tag and then delegates to serializeToNFON,
 * which skips null fields.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CertificateIdentifiers implements N4Cloneable, SupportsNFON, Serializable
{
  public CertificateIdentifiers()
  {
  }

  /**
   * Null arguments are skipped and leave the field at its default null, so passing null is the
   * same as not setting it.
   */
  public CertificateIdentifiers( String certificateID, String zdaId )
  {
    if (certificateID != null)
    {
      m_certificateID = certificateID;
    }
    if (zdaId != null)
    {
      m_zdaId = zdaId;
    }
  }

  @SuppressWarnings ("unchecked")
  protected CertificateIdentifiers( CertificateIdentifiers original, @SuppressWarnings ("unused") int cloneMode )
  {
    // Both fields are Strings, so copying the references serves every clone mode; the mode
    // argument is ignored.
    m_certificateID = original.m_certificateID;
    m_zdaId = original.m_zdaId;
  }

  /** This is the conversion constructor to use from NFON **/
  public CertificateIdentifiers( Map<String, Object> nfonProperties )
  {
    if (nfonProperties.isEmpty())
    {
      return;
    }

    // remove rather than get takes each known key out of the caller's map, so the map is changed
    // by this constructor. A value that is not a String fails the cast with ClassCastException.
    Object certificateIDValue = nfonProperties.remove(PROPERTY_CERTIFICATEID);
    if (certificateIDValue != null)
    {
      m_certificateID = (String)certificateIDValue;
    }

    Object zdaIdValue = nfonProperties.remove(PROPERTY_ZDAID);
    if (zdaIdValue != null)
    {
      m_zdaId = (String)zdaIdValue;
    }
  }


  public void setCertificateID( String certificateID )
  {
    m_certificateID = certificateID;
  }
  public String getCertificateID()
  {
    return m_certificateID;
  }

  public void setZdaId( String zdaId )
  {
    m_zdaId = zdaId;
  }
  public String getZdaId()
  {
    return m_zdaId;
  }


  @Override
  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }

  @Override
  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
  }

  @Override
  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
  }

  protected Object _createClone( int cloneMode )
  {
    return new CertificateIdentifiers(this, cloneMode);
  }


  /**
   * Null fields are left out instead of written as null, so reading the output back through the
   * map constructor restores them as null.
   */
  protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
  {
    {
      String certificateIDValue = m_certificateID;
      if (certificateIDValue != null)
      {
        api.serializeValue(PROPERTY_CERTIFICATEID, certificateIDValue);
      }
    }

    {
      String zdaIdValue = m_zdaId;
      if (zdaIdValue != null)
      {
        api.serializeValue(PROPERTY_ZDAID, zdaIdValue);
      }
    }
  }

  /** This method is used by the N4 Framework for NFON serialization **/
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    api.serializeValue("@type", "n4.rksv.gateway.CertificateIdentifiers");
    serializeToNFON(api);
  }


  @NFON_READ
  private String m_certificateID;

  @NFON_READ
  private String m_zdaId;







  protected static final String PROPERTY_CERTIFICATEID = "certificateID";
  protected static final String PROPERTY_ZDAID = "zdaId";

  private static final long serialVersionUID = 20200214124324280L;
}
