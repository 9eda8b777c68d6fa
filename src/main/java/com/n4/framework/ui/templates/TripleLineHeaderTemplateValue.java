/*
 * Holds five optional text properties of a template value and moves them between constructor
 * arguments, a property map and NFON output. Values come in through the three-argument
 * constructor, which passes each non-null argument through checkProperty, through the map
 * constructor, which takes out and casts its own keys, or through the setters. _createClone relies
 * on the protected copy constructor to duplicate all five fields. toNFON writes the type tag and
 * then serializeToNFON, which emits each non-null field before handing over to the superclass.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@Deprecated
public class TripleLineHeaderTemplateValue
   extends TemplateValue implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20190912141631705L;


   /**
    * These key names are used both to read the map constructor's input and to write NFON output,
    * so renaming one changes the accepted key and the written key together.
    */
   protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
   protected static final String PROPERTY_ADDITIONALINLINEICON = "additionalInlineIcon";
   protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

   @NFON_READ
   private String m_additionalInfo;
   @NFON_READ
   private String m_additionalInlineIcon;
   @NFON_READ
   private String m_iconIdentifier;
   @NFON_READ
   private String m_primaryInfo;
   @NFON_READ
   private String m_secondaryInfo;


   public TripleLineHeaderTemplateValue()
   {
   }


   /**
    * Only three of the five properties can be set here, so additionalInfo and additionalInlineIcon
    * stay null until a setter or the map constructor fills them. Each field is still null when its
    * checkProperty call runs, so null is always passed as the current value. A null argument skips
    * the call and leaves the field null.
    */
   public TripleLineHeaderTemplateValue( String iconIdentifier, String primaryInfo, String secondaryInfo )
   {
      if ( iconIdentifier != null )
      {
         m_iconIdentifier = checkProperty( "iconIdentifier", m_iconIdentifier, iconIdentifier );
      }
      if ( primaryInfo != null )
      {
         m_primaryInfo = checkProperty( "primaryInfo", m_primaryInfo, primaryInfo );
      }
      if ( secondaryInfo != null )
      {
         m_secondaryInfo = checkProperty( "secondaryInfo", m_secondaryInfo, secondaryInfo );
      }
   }


   /**
    * Reached through _createClone. The hints go only to the superclass, and all five fields are
    * copied as references, which is enough because String is immutable.
    */
   protected TripleLineHeaderTemplateValue( TripleLineHeaderTemplateValue basis, int hints )
   {
      super( basis, hints );
      m_additionalInfo = basis.m_additionalInfo;
      m_additionalInlineIcon = basis.m_additionalInlineIcon;
      m_iconIdentifier = basis.m_iconIdentifier;
      m_primaryInfo = basis.m_primaryInfo;
      m_secondaryInfo = basis.m_secondaryInfo;
   }


   /**
    * The superclass constructor receives the map before any of these keys are taken out. Each key
    * is then removed with Map.remove, so the caller's map loses these entries but keeps all
    * others. For example, {"primaryInfo":"A","x":1} sets m_primaryInfo to "A" and leaves "x" in
    * the map, apart from anything the superclass took. A non-String value throws
    * ClassCastException, and a missing or null value leaves its field null.
    */
   public TripleLineHeaderTemplateValue( Map<String, Object> properties )
   {
      super( properties );
      // Nothing is left to read, so all five fields stay null.
      if ( properties.isEmpty() )
      {
         return;
      }

      Object o;
      o = properties.remove( PROPERTY_ADDITIONALINFO );
      if ( o != null )
      {
         m_additionalInfo = (String)o;
      }
      o = properties.remove( PROPERTY_ADDITIONALINLINEICON );
      if ( o != null )
      {
         m_additionalInlineIcon = (String)o;
      }
      o = properties.remove( PROPERTY_ICONIDENTIFIER );
      if ( o != null )
      {
         m_iconIdentifier = (String)o;
      }
      o = properties.remove( PROPERTY_PRIMARYINFO );
      if ( o != null )
      {
         m_primaryInfo = (String)o;
      }
      o = properties.remove( PROPERTY_SECONDARYINFO );
      if ( o != null )
      {
         m_secondaryInfo = (String)o;
      }
   }


   /**
    * Unlike the constructors, the setters do not call checkProperty. They assign only when
    * CompareHelper, in the mode selected by true, reports the stored and new values as different.
    */
   public void setAdditionalInfo( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_additionalInfo, newValue, true ) )
      {
         m_additionalInfo = newValue;
      }
   }


   public String getAdditionalInfo()
   {
      return m_additionalInfo;
   }


   public void setAdditionalInlineIcon( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_additionalInlineIcon, newValue, true ) )
      {
         m_additionalInlineIcon = newValue;
      }
   }


   public String getAdditionalInlineIcon()
   {
      return m_additionalInlineIcon;
   }


   public void setIconIdentifier( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_iconIdentifier, newValue, true ) )
      {
         m_iconIdentifier = newValue;
      }
   }


   public String getIconIdentifier()
   {
      return m_iconIdentifier;
   }


   public void setPrimaryInfo( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_primaryInfo, newValue, true ) )
      {
         m_primaryInfo = newValue;
      }
   }


   public String getPrimaryInfo()
   {
      return m_primaryInfo;
   }


   public void setSecondaryInfo( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_secondaryInfo, newValue, true ) )
      {
         m_secondaryInfo = newValue;
      }
   }


   public String getSecondaryInfo()
   {
      return m_secondaryInfo;
   }


   @Override
   protected N4Object _createClone( int hints )
   {
      return new TripleLineHeaderTemplateValue( this, hints );
   }


   /**
    * Null fields are left out entirely, so a reader finds no key for them. This class's keys are
    * written in the order of the constants, ahead of whatever the superclass adds.
    */
   @Override
   protected void serializeToNFON( NFONSerializerAPI api )
      throws IOException
   {
      String value;

      value = m_additionalInfo;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_ADDITIONALINFO, value );
      }
      value = m_additionalInlineIcon;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_ADDITIONALINLINEICON, value );
      }
      value = m_iconIdentifier;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_ICONIDENTIFIER, value );
      }
      value = m_primaryInfo;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_PRIMARYINFO, value );
      }
      value = m_secondaryInfo;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_SECONDARYINFO, value );
      }

      super.serializeToNFON( api );
   }


   @Override
   public void toNFON( NFONSerializerAPI api )
      throws IOException
   {
      api.serializeValue( "@type", "n4.ui.templates.TripleLineHeaderTemplateValue" );
      serializeToNFON( api );
   }
}
