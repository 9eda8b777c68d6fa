package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.N4Environment;
import com.n4.framework.businessfunctions.LicensedBusinessFunction;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * License with no properties of its own. State, comparison and most serialization come from
 * License; this class supplies only its type names, URI and reference class.
 */
public class EnterpriseLicense extends License implements SupportsNFON
{
  private static final long serialVersionUID = 202003131716237563L;
  
  /**
   * Same defaults as in DeviceLicense, false for isCanceled and isSuspended, but held privately by
   * this class.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static
  {
    s_platformDefaultValues.put("isCanceled", Boolean.FALSE);
    s_platformDefaultValues.put("isSuspended", Boolean.FALSE);
  }
  
  
  /**
   * Default constructor
   */
  public EnterpriseLicense()
  {
    super();
  }

  /**
   * Constructor of instance with initialization of all modeled attributes.
   */
  public EnterpriseLicense(PDORef<LicensedBusinessFunction> businessFunction, DateTime endDate)
  {
    super(businessFunction, endDate);

  }

  /**
   * Copy constructor
   * @param src the source instance
   * @param cloneMode clone mode
   */
  protected EnterpriseLicense(EnterpriseLicense src, int cloneMode)
  {
    super(src, cloneMode);
  }

  @Override
  protected N4Object _createClone(final int cloneMode)
  {
    return new EnterpriseLicense(this, cloneMode);
  }

  /**
   * Constructor of instance initialized from JSON property map.
   * @param jsonObject the property map, in a JSON environment, having String as keys and values
   * as Object or List or Map.
   */
  public EnterpriseLicense(Map<String, Object> jsonObject)
  {
    // With no own properties, the whole map is left to License.
    super(jsonObject);
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    // This type check stops a different License type, such as DeviceLicense, from comparing equal
    // even when the License attributes match.
    if (! (obj instanceof EnterpriseLicense))
    {
      return false;
    }
    EnterpriseLicense other = (EnterpriseLicense) obj;
    return attributesEquals(other, true);
  }

  /**
   * Compares all modeled attributes.
   * @param strict \c true for a strict comparison, \c false for a loose one.
   * @param other the object to compare.
   */
  protected boolean attributesEquals(EnterpriseLicense other, boolean strict)
  {
    // There is nothing beyond License to compare.
    return super.attributesEquals(other, strict);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    Map<String, Object> options = null;
    Object obj = JSONTransformator.transformWithName("com.n4.framework.businessfunctions.licenses.EnterpriseLicense##DisplayInfo", this, true, options);
    return (DisplayInfo) obj;
  }

  @Override
  public PDORef<EnterpriseLicense> getDOReference(boolean create)
  {
    return _getDOReference(EnterpriseLicenseDORef.class, create);
  }

  /**
   * Computes an EnterpriseLicenseDORef for this DataObject.
   */
  public EnterpriseLicenseDORef getEnterpriseLicenseDOReference(boolean create)
  {
    return (EnterpriseLicenseDORef) _getDOReference(EnterpriseLicenseDORef.class, create);
  }

  /**
   * Return the N4-URI of this in the actual Org-space
   */
  @Override
  public N4URI getTargetURI()
  {
    // The type segment must stay equal to getTypeShortName and to the path in getN4URI.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_enterpriselicense", getID());
  }

  /**
   * Computes the general N4-URI address of the representant class.
   * @return 'n4://organization:&lt;org&gt;/businessfunctions_enterpriselicense',
   *  where &lt;org&gt; is the current organization context.
   */
  public static String getN4URI()
  {
    return new String("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/businessfunctions_enterpriselicense");
  }

  @Override
  protected String getTypeShortName()
  {
    return "businessfunctions_enterpriselicense";
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Only License properties are written; toNFON adds the type tag ahead of them.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.businessfunctions.licenses.EnterpriseLicense");
    serializeToNFON(serializer);
  }

}
