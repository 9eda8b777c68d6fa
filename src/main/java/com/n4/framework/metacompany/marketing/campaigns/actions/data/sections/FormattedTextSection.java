/*
 * Holds a titled block of formatted text with an optional subtitle and a list of ActionButton
 * entries. The text fields are nullable properties with guarded setters. The action list is a
 * final ContentDataList that is created or supplied when the section is built and is exposed only
 * through getActions, so it is edited in place rather than replaced. Construction, copying,
 * equality, observation and NFON output handle this class's fields first and then delegate to
 * SimpleDataObject.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.ActionButton;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class FormattedTextSection extends SimpleDataObject
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200717112825327L;

  protected static final String PROPERTY_ACTIONS = "actions";

  protected static final String PROPERTY_SUBTITLE = "subtitle";

  protected static final String PROPERTY_TEXT = "text";

  protected static final String PROPERTY_TITLE = "title";

  /**
   * The field is final, so every constructor path must assign it, and it has no setter. Unlike the
   * strings, it is set on every construction path.
   */
  @NFON_READ
  private final ContentDataList<ActionButton> m_actions;

  @NFON_READ
  private String m_subtitle;

  @NFON_READ
  private String m_text;

  @NFON_READ
  private String m_title;

  public FormattedTextSection()
  {
    // setup default values
    _setupPropertyDefaults();
    m_actions = new ContentDataList<ActionButton>( this );
  }

  /**
   * A null text or title skips its checkProperty call and leaves that field null. The subtitle can
   * only be set afterwards, through setSubtitle.
   */
  public FormattedTextSection( String text, String title )
  {
    // setup default values
    _setupPropertyDefaults();
    m_actions = new ContentDataList<ActionButton>( this );
    if (text != null) {
      m_text = checkProperty( PROPERTY_TEXT, m_text, text );
    }
    if (title != null) {
      m_title = checkProperty( PROPERTY_TITLE, m_title, title );
    }
  }

  /**
   * The action list is copied through N4Object.cloneCopy at the given copyDepth, while the strings
   * share the source's references.
   */
  protected FormattedTextSection( FormattedTextSection src, int copyDepth )
  {
    super( src, copyDepth );
    m_actions = checkProperty( PROPERTY_ACTIONS, null, N4Object.cloneCopy( src.m_actions, copyDepth ) );
    m_subtitle = src.m_subtitle;
    m_text = src.m_text;
    m_title = src.m_title;
  }

  @Override
  protected N4Object _createClone( int copyDepth )
  {
    return new FormattedTextSection( this, copyDepth );
  }

  /**
   * The empty-map branch must still create the action list, because m_actions is final and has to
   * be assigned before the return. A supplied list is cast to DataList for checkProperty, and the
   * result is cast to ContentDataList, so a result of any other DataList type throws
   * ClassCastException. A missing actions key gets a fresh empty list.
   */
  @SuppressWarnings("unchecked")
  public FormattedTextSection( Map<String, Object> values )
  {
    super( values );
    if (values.isEmpty()) {
      _setupPropertyDefaults();
      m_actions = new ContentDataList<ActionButton>( this );
      return;
    }
    // consume this class's properties from the value map
    Object actions = values.remove( PROPERTY_ACTIONS );
    if (actions != null) {
      m_actions = (ContentDataList<ActionButton>)checkProperty( PROPERTY_ACTIONS, null, (DataList<ActionButton>)actions );
    }
    else {
      m_actions = new ContentDataList<ActionButton>( this );
    }
    Object subtitle = values.remove( PROPERTY_SUBTITLE );
    if (subtitle != null) {
      m_subtitle = checkProperty( PROPERTY_SUBTITLE, null, (String) subtitle );
    }
    Object text = values.remove( PROPERTY_TEXT );
    if (text != null) {
      m_text = checkProperty( PROPERTY_TEXT, null, (String) text );
    }
    Object title = values.remove( PROPERTY_TITLE );
    if (title != null) {
      m_title = checkProperty( PROPERTY_TITLE, null, (String) title );
    }
  }

  @Override
  public boolean strictEquals( Object other )
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof FormattedTextSection)) {
      return false;
    }
    return attributesEquals( (FormattedTextSection) other, true );
  }

  @Override
  public boolean looseEquals( Object other )
  {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof FormattedTextSection)) {
      return false;
    }
    return attributesEquals( (FormattedTextSection) other, false );
  }

  /**
   * The action lists are compared first, so two sections whose button lists differ are unequal
   * whatever their text says.
   */
  protected boolean attributesEquals( FormattedTextSection other, boolean strict )
  {
    if (!CompareHelper.strictOrLooseEquals( m_actions, other.m_actions, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_subtitle, other.m_subtitle, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_text, other.m_text, strict )) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals( m_title, other.m_title, strict )) {
      return false;
    }
    return super.attributesEquals( other, strict );
  }

  /**
   * Returns the field itself, not a copy. Since there is no setter, callers change the buttons by
   * editing this list.
   */
  public DataList<ActionButton> getActions()
  {
    return m_actions;
  }

  public void setSubtitle( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_SUBTITLE, m_subtitle, value, ( newValue ) -> {
      m_subtitle = newValue;
    } );
  }

  public String getSubtitle()
  {
    return m_subtitle;
  }

  public void setText( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_TEXT, m_text, value, ( newValue ) -> {
      m_text = newValue;
    } );
  }

  public String getText()
  {
    return m_text;
  }

  public void setTitle( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_TITLE, m_title, value, ( newValue ) -> {
      m_title = newValue;
    } );
  }

  public String getTitle()
  {
    return m_title;
  }

  @Override
  protected void observingChanged( boolean observing )
  {
    // Only the action list is registered for observation; the string fields are not passed.
    checkForObserving( observing, PROPERTY_ACTIONS, m_actions );
    super.observingChanged( observing );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
  {
    // The action list is written unconditionally, even when it is empty, unlike the string
    // properties, which are left out when null.
    api.serializeValue( PROPERTY_ACTIONS, m_actions );
    if (m_subtitle != null) {
      api.serializeValue( PROPERTY_SUBTITLE, m_subtitle );
    }
    if (m_text != null) {
      api.serializeValue( PROPERTY_TEXT, m_text );
    }
    if (m_title != null) {
      api.serializeValue( PROPERTY_TITLE, m_title );
    }
    super.serializeToNFON( api );
  }

  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    api.serializeValue( "@type", "n4.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection" );
    serializeToNFON( api );
  }

  private final void _setupPropertyDefaults()
  {
  }
}
