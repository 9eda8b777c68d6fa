/*
 * Holds the text and image fields of a promotion identity section that pairs a benefit with a
 * target, on top of the state PromotionIdentitySection already keeps. An instance is built empty,
 * from four text values, as a depth-limited copy of another instance, or from a property map keyed
 * by the PROPERTY_ constants, and each of the last three routes incoming values through
 * checkProperty. Setters call checkImmutable before handing the old value, new value and an
 * assigning lambda to checkAndSetChangedValue. Equality, observation and NFON output each handle
 * this class's fields first and then pass the remaining work to the superclass, so inherited state
 * is always included.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class ComplexBenefitPromotionIdentitySection extends PromotionIdentitySection
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200717112825325L;

  /**
   * Each PROPERTY_ name is used in several places: as the key the map constructor removes, as the
   * name serializeToNFON writes, and as the property name passed to checkProperty,
   * checkAndSetChangedValue and checkForObserving. Renaming one therefore changes the serialized
   * name too.
   */
  protected static final String PROPERTY_BENEFITIMAGE = "benefitImage";

  protected static final String PROPERTY_BENEFITINFO = "benefitInfo";

  protected static final String PROPERTY_BENEFITNAME = "benefitName";

  protected static final String PROPERTY_REGULARTARGETPRICE = "regularTargetPrice";

  protected static final String PROPERTY_SAVINGSINFO = "savingsInfo";

  protected static final String PROPERTY_TARGETIMAGE = "targetImage";

  protected static final String PROPERTY_TARGETINFO = "targetInfo";

  protected static final String PROPERTY_TARGETNAME = "targetName";

  @NFON_READ
  private ImageWithAltText m_benefitImage;

  @NFON_READ
  private String m_benefitInfo;

  @NFON_READ
  private String m_benefitName;

  @NFON_READ
  private String m_regularTargetPrice;

  @NFON_READ
  private String m_savingsInfo;

  @NFON_READ
  private ImageWithAltText m_targetImage;

  @NFON_READ
  private String m_targetInfo;

  @NFON_READ
  private String m_targetName;

  public ComplexBenefitPromotionIdentitySection()
  {
  }

  /**
   * Only the four text fields can be set here; the images, regular target price and savings info
   * stay null until a setter assigns them. A null argument skips its checkProperty call and leaves
   * that field null. The old value passed is the field itself, which is still null at this point.
   * With no explicit super call, the superclass's no-argument constructor runs first.
   */
  public ComplexBenefitPromotionIdentitySection( String benefitInfo, String benefitName, String targetInfo, String targetName )
  {
    if (benefitInfo != null) {
      m_benefitInfo = checkProperty( PROPERTY_BENEFITINFO, m_benefitInfo, benefitInfo );
    }
    if (benefitName != null) {
      m_benefitName = checkProperty( PROPERTY_BENEFITNAME, m_benefitName, benefitName );
    }
    if (targetInfo != null) {
      m_targetInfo = checkProperty( PROPERTY_TARGETINFO, m_targetInfo, targetInfo );
    }
    if (targetName != null) {
      m_targetName = checkProperty( PROPERTY_TARGETNAME, m_targetName, targetName );
    }
  }

  /**
   * This constructor is reached through _createClone. The two images go through N4Object.cloneCopy
   * with the same copyDepth, while the string fields share the source's references, which is
   * enough because Java strings are immutable. null is passed as the old value because the new
   * instance has no earlier value.
   */
  protected ComplexBenefitPromotionIdentitySection( ComplexBenefitPromotionIdentitySection src, int copyDepth )
  {
    super( src, copyDepth );
    m_benefitImage = checkProperty( PROPERTY_BENEFITIMAGE, null, N4Object.cloneCopy( src.m_benefitImage, copyDepth ) );
    m_benefitInfo = src.m_benefitInfo;
    m_benefitName = src.m_benefitName;
    m_regularTargetPrice = src.m_regularTargetPrice;
    m_savingsInfo = src.m_savingsInfo;
    m_targetImage = checkProperty( PROPERTY_TARGETIMAGE, null, N4Object.cloneCopy( src.m_targetImage, copyDepth ) );
    m_targetInfo = src.m_targetInfo;
    m_targetName = src.m_targetName;
  }

  @Override
  protected N4Object _createClone( int copyDepth )
  {
    return new ComplexBenefitPromotionIdentitySection( this, copyDepth );
  }

  /**
   * super(values) runs first, so the superclass constructor sees the full map. An empty map
   * returns at once and leaves every field of this class null. Each key is removed rather than
   * read, so after the constructor chain finishes the map keeps only keys that no constructor
   * consumed. For example, {benefitName="A", extra=1} sets m_benefitName from "A" and leaves extra
   * behind unless a superclass constructor took it. A value of the wrong type for its key throws
   * ClassCastException at the cast.
   */
  @SuppressWarnings("unchecked")
  public ComplexBenefitPromotionIdentitySection( Map<String, Object> values )
  {
    super( values );
    if (values.isEmpty()) {
      return;
    }
    // consume this class's properties from the value map
    Object benefitImage = values.remove( PROPERTY_BENEFITIMAGE );
    if (benefitImage != null) {
      m_benefitImage = checkProperty( PROPERTY_BENEFITIMAGE, null, (ImageWithAltText) benefitImage );
    }
    Object benefitInfo = values.remove( PROPERTY_BENEFITINFO );
    if (benefitInfo != null) {
      m_benefitInfo = checkProperty( PROPERTY_BENEFITINFO, null, (String) benefitInfo );
    }
    Object benefitName = values.remove( PROPERTY_BENEFITNAME );
    if (benefitName != null) {
      m_benefitName = checkProperty( PROPERTY_BENEFITNAME, null, (String) benefitName );
    }
    Object regularTargetPrice = values.remove( PROPERTY_REGULARTARGETPRICE );
    if (regularTargetPrice != null) {
      m_regularTargetPrice = checkProperty( PROPERTY_REGULARTARGETPRICE, null, (String) regularTargetPrice );
    }
    Object savingsInfo = values.remove( PROPERTY_SAVINGSINFO );
    if (savingsInfo != null) {
      m_savingsInfo = checkProperty( PROPERTY_SAVINGSINFO, null, (String) savingsInfo );
    }
    Object targetImage = values.remove( PROPERTY_TARGETIMAGE );
    if (targetImage != null) {
      m_targetImage = checkProperty( PROPERTY_TARGETIMAGE, null, (ImageWithAltText) targetImage );
    }
    Object targetInfo = values.remove( PROPERTY_TARGETINFO );
    if (targetInfo != null) {
      m_targetInfo = checkProperty( PROPERTY_TARGETINFO, null, (String) targetInfo );
    }
    Object targetName = values.remove( PROPERTY_TARGETNAME );
    if (targetName != null) {
      m_targetName = checkProperty( PROPERTY_TARGETNAME, null, (String) targetName );
    }
  }

  /**
   * The instanceof check accepts an instance of any subclass, which is then compared only on the
   * fields known to this class and its superclasses. Passing true as the strict flag is the only
   * difference from looseEquals.
   */
  @Override
  public boolean strictEquals( Object other )
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof ComplexBenefitPromotionIdentitySection)) {
      return false;
    }
    return attributesEquals( (ComplexBenefitPromotionIdentitySection) other, true );
  }

  @Override
  public boolean looseEquals( Object other )
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof ComplexBenefitPromotionIdentitySection)) {
      return false;
    }
    return attributesEquals( (ComplexBenefitPromotionIdentitySection) other, false );
  }

  /**
   * Compares the eight fields in a fixed order and returns false at the first pair CompareHelper
   * reports unequal. Only when all eight match does it ask the superclass overload to compare the
   * inherited fields, using the same strict flag. How a pair of nulls or a single null is judged
   * is left to CompareHelper.
   */
  protected boolean attributesEquals( ComplexBenefitPromotionIdentitySection other, boolean strict )
  {
    if (!CompareHelper.strictOrLooseEquals( m_benefitImage, other.m_benefitImage, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_benefitInfo, other.m_benefitInfo, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_benefitName, other.m_benefitName, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_regularTargetPrice, other.m_regularTargetPrice, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_savingsInfo, other.m_savingsInfo, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_targetImage, other.m_targetImage, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_targetInfo, other.m_targetInfo, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_targetName, other.m_targetName, strict )) {
      return false;
    }
    return super.attributesEquals( other, strict );
  }

  /**
   * checkImmutable runs before any state changes, so if it throws, m_benefitImage is untouched.
   * The field is written only inside the lambda handed to checkAndSetChangedValue together with
   * the old value, which leaves the assignment to that method. Every setter below follows this
   * same pattern.
   */
  public void setBenefitImage( ImageWithAltText value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_BENEFITIMAGE, m_benefitImage, value, ( newValue ) -> {
      m_benefitImage = newValue;
    } );
  }

  public ImageWithAltText getBenefitImage()
  {
    return m_benefitImage;
  }

  public void setBenefitInfo( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_BENEFITINFO, m_benefitInfo, value, ( newValue ) -> {
      m_benefitInfo = newValue;
    } );
  }

  public String getBenefitInfo()
  {
    return m_benefitInfo;
  }

  public void setBenefitName( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_BENEFITNAME, m_benefitName, value, ( newValue ) -> {
      m_benefitName = newValue;
    } );
  }

  public String getBenefitName()
  {
    return m_benefitName;
  }

  public void setRegularTargetPrice( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_REGULARTARGETPRICE, m_regularTargetPrice, value, ( newValue ) -> {
      m_regularTargetPrice = newValue;
    } );
  }

  public String getRegularTargetPrice()
  {
    return m_regularTargetPrice;
  }

  public void setSavingsInfo( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_SAVINGSINFO, m_savingsInfo, value, ( newValue ) -> {
      m_savingsInfo = newValue;
    } );
  }

  public String getSavingsInfo()
  {
    return m_savingsInfo;
  }

  public void setTargetImage( ImageWithAltText value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_TARGETIMAGE, m_targetImage, value, ( newValue ) -> {
      m_targetImage = newValue;
    } );
  }

  public ImageWithAltText getTargetImage()
  {
    return m_targetImage;
  }

  public void setTargetInfo( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_TARGETINFO, m_targetInfo, value, ( newValue ) -> {
      m_targetInfo = newValue;
    } );
  }

  public String getTargetInfo()
  {
    return m_targetInfo;
  }

  public void setTargetName( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_TARGETNAME, m_targetName, value, ( newValue ) -> {
      m_targetName = newValue;
    } );
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Only the two ImageWithAltText fields are registered with checkForObserving; the string fields
   * are never passed. The superclass is notified after this class's fields.
   */
  @Override
  protected void observingChanged( boolean observing )
  {
    checkForObserving( observing, PROPERTY_BENEFITIMAGE, m_benefitImage );
    checkForObserving( observing, PROPERTY_TARGETIMAGE, m_targetImage );
    super.observingChanged( observing );
  }

  /**
   * Null fields are skipped, so a missing key in the output stands for null. Fields are written in
   * declaration order, and then the superclass adds its own. For example, with only m_targetName
   * set, targetName is the only key written here before super.serializeToNFON runs.
   */
  @Override
  protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
  {
    if (m_benefitImage != null) {
      api.serializeValue( PROPERTY_BENEFITIMAGE, m_benefitImage );
    }
    if (m_benefitInfo != null) {
      api.serializeValue( PROPERTY_BENEFITINFO, m_benefitInfo );
    }
    if (m_benefitName != null) {
      api.serializeValue( PROPERTY_BENEFITNAME, m_benefitName );
    }
    if (m_regularTargetPrice != null) {
      api.serializeValue( PROPERTY_REGULARTARGETPRICE, m_regularTargetPrice );
    }
    if (m_savingsInfo != null) {
      api.serializeValue( PROPERTY_SAVINGSINFO, m_savingsInfo );
    }
    if (m_targetImage != null) {
      api.serializeValue( PROPERTY_TARGETIMAGE, m_targetImage );
    }
    if (m_targetInfo != null) {
      api.serializeValue( PROPERTY_TARGETINFO, m_targetInfo );
    }
    if (m_targetName != null) {
      api.serializeValue( PROPERTY_TARGETNAME, m_targetName );
    }
    super.serializeToNFON( api );
  }

  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    api.serializeValue( "@type", "n4.metacompany.marketing.campaigns.actions.data.sections.ComplexBenefitPromotionIdentitySection" );
    serializeToNFON( api );
  }
}
