/*
 * Holds four optional legal texts as strings on a SimpleDataObject: imprint, privacy policy,
 * revocation declaration and terms of service. They can be read from a property map, set one at a
 * time through change-tracked setters, copied by cloning, compared strictly or loosely, and
 * written to NFON. The property-name constants serve as map keys, change-tracking names and
 * serialized keys. Comparison and serialization handle the four fields in the same order before
 * deferring to the base class.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Rechtliche Informationen (Impressum, Datenschutz, Widerruf, AGB)
 * 
 * @hint Legal Information
 */
public class LegalInformation extends SimpleDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20180604172525910L;

  /**
   * Each key is shared by the map constructor, the setter and the serializer. Renaming one changes
   * how that field is read, tracked and written.
   */
  protected static final String PROPERTY_IMPRINT                 = "imprint";
  protected static final String PROPERTY_PRIVACYPOLICY           = "privacyPolicy";
  protected static final String PROPERTY_REVOCATIONDECLARATION   = "revocationDeclaration";
  protected static final String PROPERTY_TERMSOFSERVICE          = "termsOfService";
  
  /**
   * Each field stays null when absent, and a null field is left out of the output.
   */
  @NFON_READ
  private String                 m_imprint;
  @NFON_READ
  private String                 m_privacyPolicy;
  @NFON_READ
  private String                 m_revocationDeclaration;
  @NFON_READ
  private String                 m_termsOfService;
  
  public LegalInformation()
  {
  }

  /**
   * The base copies its own state first, then the four string references are shared. Strings are
   * immutable, so the copies stay independent.
   */
  protected LegalInformation(final LegalInformation _other, final int flags)
  {
    super(_other, flags);
    this.m_imprint               = _other.m_imprint;
    this.m_privacyPolicy         = _other.m_privacyPolicy;
    this.m_revocationDeclaration = _other.m_revocationDeclaration;
    this.m_termsOfService        = _other.m_termsOfService;
  }

  /**
   * Returns this class rather than the base type, so a clone keeps all four texts.
   */
  @Override
  protected N4Object _createClone(final int flags)
  {
    return new LegalInformation(this, flags);
  }

  /**
   * Konstruktor zum Erzeugen aus einer Map
   * 
   * @param map
   */
  public LegalInformation(Map<String, Object> map)
  {
    super(map);
    // After the base constructor has run, an empty map has nothing more to read.
    if (map.isEmpty())
      return;

    /// # Imprint
    Object imprint = map.remove(PROPERTY_IMPRINT);
    if (imprint != null)
    {
      // The stored value is whatever checkProperty returns for this property name and string.
      m_imprint = checkProperty(PROPERTY_IMPRINT, null, (String) imprint);
    }

    /// # PrivacyPolicy
    Object privacyPolicy = map.remove(PROPERTY_PRIVACYPOLICY);
    if (privacyPolicy != null)
    {
      m_privacyPolicy = checkProperty(PROPERTY_PRIVACYPOLICY, null, (String) privacyPolicy);
    }

    /// # RevocationDeclaration
    Object revocationDeclaration = map.remove(PROPERTY_REVOCATIONDECLARATION);
    if (revocationDeclaration != null)
    {
      m_revocationDeclaration = checkProperty(PROPERTY_REVOCATIONDECLARATION, null, (String) revocationDeclaration);
    }

    /// # TermsOfService
    Object termsOfService = map.remove(PROPERTY_TERMSOFSERVICE);
    if (termsOfService != null)
    {
      m_termsOfService = checkProperty(PROPERTY_TERMSOFSERVICE, null, (String) termsOfService);
    }
  }

  /**
   * Returns true for the same instance and false for null or a non-LegalInformation. Otherwise the
   * field comparison runs in strict mode.
   */
  @Override
  public boolean strictEquals(final Object _other)
  {
    if (this == _other)
    {
      return true;
    }
    if ((_other == null) || (_other instanceof LegalInformation == false))
    {
      return false;
    }
    return attributesEquals((LegalInformation) _other, true);
  }

  /**
   * Uses the same shortcuts as strictEquals, but the field comparison runs in loose mode.
   */
  @Override
  public boolean looseEquals(final Object _other)
  {
    if (this == _other)
    {
      return true;
    }
    if ((_other == null) || (_other instanceof LegalInformation == false))
    {
      return false;
    }
    return attributesEquals((LegalInformation) _other, false);
  }

  /**
   * Parameterequals mit Vergleichsattributen der Klasse
   * 
   * @param _other Vergleichsobjekt
   * @param strict 
   * @return true wenn gleich, sonst false
   */
  protected boolean attributesEquals(final LegalInformation _other, boolean strict)
  {
    // Returns false at the first field that differs. The base attributes are compared only when
    // all four texts match.
    if (!CompareHelper.strictOrLooseEquals(m_imprint, _other.m_imprint, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_privacyPolicy, _other.m_privacyPolicy, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_revocationDeclaration, _other.m_revocationDeclaration, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_termsOfService, _other.m_termsOfService, strict))
    {
      return false;
    }
    return super.attributesEquals(_other, strict);
  }

  /**
   * checkImmutable runs before the field is touched. checkAndSetChangedValue gets the property
   * name, the old value, the new value and a lambda that writes the field.
   */
  public void setImprint(String imprint)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_IMPRINT, m_imprint, imprint, (value) -> m_imprint = value);
  }

  public String getImprint()
  {
    return m_imprint;
  }

  /**
   * Follows the same immutability check and change-tracked write as setImprint.
   */
  public void setPrivacyPolicy(String privacyPolicy)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRIVACYPOLICY, m_privacyPolicy, privacyPolicy, (value) -> m_privacyPolicy = value);
  }

  public String getPrivacyPolicy()
  {
    return m_privacyPolicy;
  }

  /**
   * Follows the same immutability check and change-tracked write as setImprint.
   */
  public void setRevocationDeclaration(String revocationDeclaration)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REVOCATIONDECLARATION, m_revocationDeclaration, revocationDeclaration, (value) -> m_revocationDeclaration = value);
  }

  public String getRevocationDeclaration()
  {
    return m_revocationDeclaration;
  }

  /**
   * Follows the same immutability check and change-tracked write as setImprint.
   */
  public void setTermsOfService(String termsOfService)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TERMSOFSERVICE, m_termsOfService, termsOfService, (value) -> m_termsOfService = value);
  }

  public String getTermsOfService()
  {
    return m_termsOfService;
  }
  
  /**
   * Each text is written only when it is non-null. All four come before the base fields, so an
   * object with every field set emits four entries plus the base ones.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    /// # Imprint
    if (m_imprint != null)
    {
      serAPI.serializeValue(PROPERTY_IMPRINT, m_imprint); // Simpletype
    }

    /// # PrivacyPolicy
    if (m_privacyPolicy != null)
    {
      serAPI.serializeValue(PROPERTY_PRIVACYPOLICY, m_privacyPolicy); // Simpletype
    }

    /// # RevocationDeclaration
    if (m_revocationDeclaration != null)
    {
      serAPI.serializeValue(PROPERTY_REVOCATIONDECLARATION, m_revocationDeclaration); // Simpletype
    }

    /// # TermsOfService
    if (m_termsOfService != null)
    {
      serAPI.serializeValue(PROPERTY_TERMSOFSERVICE, m_termsOfService); // Simpletype
    }

    super.serializeToNFON(serAPI);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    // The @type entry comes first, ahead of every field written by serializeToNFON.
    serAPI.serializeValue("@type", "n4.metacompany.organizationprofiles.LegalInformation");
    serializeToNFON(serAPI);
  }

}
