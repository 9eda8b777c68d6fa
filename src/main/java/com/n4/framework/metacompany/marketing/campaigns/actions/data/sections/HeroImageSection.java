/*
 * Holds one optional image with alternative text for a hero image section. It can be built empty,
 * from an image, as a depth-limited copy, or from a property map keyed by PROPERTY_IMAGE, and
 * every path except the empty one passes the image through checkProperty. Setting, comparing,
 * observing and writing the image each handle it first and then defer to SimpleDataObject for
 * inherited state.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class HeroImageSection extends SimpleDataObject
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200717112825329L;

  protected static final String PROPERTY_IMAGE = "image";

  @NFON_READ
  private ImageWithAltText m_image;

  public HeroImageSection()
  {
  }

  public HeroImageSection( ImageWithAltText image )
  {
    if (image != null) {
      m_image = checkProperty( PROPERTY_IMAGE, m_image, image );
    }
  }

  /**
   * The image is cloned through N4Object.cloneCopy at the same copyDepth instead of sharing the
   * source's reference.
   */
  protected HeroImageSection( HeroImageSection src, int copyDepth )
  {
    super( src, copyDepth );
    m_image = checkProperty( PROPERTY_IMAGE, null, N4Object.cloneCopy( src.m_image, copyDepth ) );
  }

  @Override
  protected N4Object _createClone( int copyDepth )
  {
    return new HeroImageSection( this, copyDepth );
  }

  /**
   * An empty map returns before the image key is looked up, which leaves m_image null. Otherwise
   * the image key is removed from the map, so only unconsumed keys remain, and a value that is not
   * an ImageWithAltText throws ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public HeroImageSection( Map<String, Object> values )
  {
    super( values );
    if (values.isEmpty()) {
      return;
    }
    // consume this class's properties from the value map
    Object image = values.remove( PROPERTY_IMAGE );
    if (image != null) {
      m_image = checkProperty( PROPERTY_IMAGE, null, (ImageWithAltText) image );
    }
  }

  @Override
  public boolean strictEquals( Object other )
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof HeroImageSection)) {
      return false;
    }
    return attributesEquals( (HeroImageSection) other, true );
  }

  @Override
  public boolean looseEquals( Object other )
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof HeroImageSection)) {
      return false;
    }
    return attributesEquals( (HeroImageSection) other, false );
  }

  protected boolean attributesEquals( HeroImageSection other, boolean strict )
  {
    if (!CompareHelper.strictOrLooseEquals( m_image, other.m_image, strict )) {
      return false;
    }
    return super.attributesEquals( other, strict );
  }

  /**
   * checkImmutable runs before the old and new image reach checkAndSetChangedValue. The field
   * itself is written only inside the lambda.
   */
  public void setImage( ImageWithAltText value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_IMAGE, m_image, value, ( newValue ) -> {
      m_image = newValue;
    } );
  }

  public ImageWithAltText getImage()
  {
    return m_image;
  }

  @Override
  protected void observingChanged( boolean observing )
  {
    // The image is registered for observation before the superclass is notified.
    checkForObserving( observing, PROPERTY_IMAGE, m_image );
    super.observingChanged( observing );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
  {
    // A null image writes no image key at all, so the output then holds only the superclass's
    // properties.
    if (m_image != null) {
      api.serializeValue( PROPERTY_IMAGE, m_image );
    }
    super.serializeToNFON( api );
  }

  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    api.serializeValue( "@type", "n4.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection" );
    serializeToNFON( api );
  }
}
