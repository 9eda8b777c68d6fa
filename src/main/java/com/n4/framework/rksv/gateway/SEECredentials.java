/*
 * Carries a certificate-identifier object plus a password, server URI and username, and converts
 * them to and from NFON. The nested CertificateIdentifiers is the one field that is itself
 * cloneable, so the copy constructor clones it with the same mode while sharing the strings. All
 * three clone methods reach that constructor through _createClone. toNFON writes the type tag, and
 * then serializeToNFON emits each non-null field, passing the identifiers object as a nested
 * value.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SEECredentials implements N4Cloneable, SupportsNFON, Serializable
{
  public SEECredentials()
  {
  }

  /**
   * Each null argument is skipped, so passing null for a field leaves it as the no-argument
   * constructor would.
   */
  public SEECredentials( CertificateIdentifiers certificateIdentifiers, String password, String serverUri, String username )
  {
    if (certificateIdentifiers != null)
    {
      m_certificateIdentifiers = certificateIdentifiers;
    }
    if (password != null)
    {
      m_password = password;
    }
    if (serverUri != null)
    {
      m_serverUri = serverUri;
    }
    if (username != null)
    {
      m_username = username;
    }
  }

  @SuppressWarnings ("unchecked")
  protected SEECredentials( SEECredentials original, int cloneMode )
  {
    // The nested object goes through N4Object.cloneCopy with the caller's mode instead of being
    // shared. Unlike the strings, it has setters and could otherwise be changed through either
    // copy.
    m_certificateIdentifiers = N4Object.cloneCopy(original.m_certificateIdentifiers, cloneMode);
    m_password = original.m_password;
    m_serverUri = original.m_serverUri;
    m_username = original.m_username;
  }

  /** This is the conversion constructor to use from NFON **/
  public SEECredentials( Map<String, Object> nfonProperties )
  {
    if (nfonProperties.isEmpty())
    {
      return;
    }

    // The nested value is cast to CertificateIdentifiers, so the map must already hold a built
    // object here, not a raw property map; a Map in this slot would fail the cast.
    Object valueOfcertificateIdentifiers = nfonProperties.remove(PROPERTY_CERTIFICATEIDENTIFIERS);
    if (valueOfcertificateIdentifiers != null)
    {
      m_certificateIdentifiers = (CertificateIdentifiers)valueOfcertificateIdentifiers;
    }

    // Each key is removed rather than just read, so the caller's map loses every property this
    // constructor takes.
    Object passwordValue = nfonProperties.remove(PROPERTY_PASSWORD);
    if (passwordValue != null)
    {
      m_password = (String)passwordValue;
    }

    Object serverUriValue = nfonProperties.remove(PROPERTY_SERVERURI);
    if (serverUriValue != null)
    {
      m_serverUri = (String)serverUriValue;
    }

    Object usernameValue = nfonProperties.remove(PROPERTY_USERNAME);
    if (usernameValue != null)
    {
      m_username = (String)usernameValue;
    }
  }


  public void setCertificateIdentifiers( CertificateIdentifiers certificateIdentifiers )
  {
    m_certificateIdentifiers = certificateIdentifiers;
  }
  public CertificateIdentifiers getCertificateIdentifiers()
  {
    return m_certificateIdentifiers;
  }

  public void setPassword( String password )
  {
    m_password = password;
  }
  public String getPassword()
  {
    return m_password;
  }

  public void setServerUri( String serverUri )
  {
    m_serverUri = serverUri;
  }
  public String getServerUri()
  {
    return m_serverUri;
  }

  public void setUsername( String username )
  {
    m_username = username;
  }
  public String getUsername()
  {
    return m_username;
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
    return new SEECredentials(this, cloneMode);
  }


  /**
   * Fields are written in a fixed order: certificateIdentifiers, password, serverUri, username. A
   * null field is omitted, so credentials with only a username produce that single entry after the
   * type tag.
   */
  protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
  {
    {
      CertificateIdentifiers certificateIdentifiersValue = m_certificateIdentifiers;
      if (certificateIdentifiersValue != null)
      {
        api.serializeValue(PROPERTY_CERTIFICATEIDENTIFIERS, certificateIdentifiersValue);
      }
    }

    {
      String passwordValue = m_password;
      if (passwordValue != null)
      {
        api.serializeValue(PROPERTY_PASSWORD, passwordValue);
      }
    }

    {
      String serverUriValue = m_serverUri;
      if (serverUriValue != null)
      {
        api.serializeValue(PROPERTY_SERVERURI, serverUriValue);
      }
    }

    {
      String usernameValue = m_username;
      if (usernameValue != null)
      {
        api.serializeValue(PROPERTY_USERNAME, usernameValue);
      }
    }
  }

  /** This method is used by the N4 Framework for NFON serialization **/
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    api.serializeValue("@type", "n4.rksv.gateway.SEECredentials");
    serializeToNFON(api);
  }


  @NFON_READ
  private CertificateIdentifiers m_certificateIdentifiers;

  @NFON_READ
  private String m_password;

  @NFON_READ
  private String m_serverUri;

  @NFON_READ
  private String m_username;







  protected static final String PROPERTY_CERTIFICATEIDENTIFIERS = "certificateIdentifiers";
  protected static final String PROPERTY_PASSWORD = "password";
  protected static final String PROPERTY_SERVERURI = "serverUri";
  protected static final String PROPERTY_USERNAME = "username";

  private static final long serialVersionUID = 20200214124324284L;
}
