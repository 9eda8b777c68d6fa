/*
 * Holds four optional text properties for a template value: context, iconIdentifier, primaryInfo
 * and secondaryInfo. Values enter through the four-argument constructor, which passes each
 * non-null one through checkProperty, through the map constructor, or through the setters. toNFON
 * writes a type tag and then serializeToNFON, which writes the four fields and then the
 * superclass's state. _createClone builds copies through the protected copy constructor, which
 * passes the clone hints to the superclass.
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

public class TripleLineTemplateValueWithIcon
   extends TemplateValue implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20170529195622901L;


   /**
    * A single set of key names serves both the map constructor and serializeToNFON. An input map
    * with different key spellings would leave these fields null.
    */
   protected static final String PROPERTY_CONTEXT = "context";
   protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

   @NFON_READ
   private String m_context;
   @NFON_READ
   private String m_iconIdentifier;
   @NFON_READ
   private String m_primaryInfo;
   @NFON_READ
   private String m_secondaryInfo;


   public TripleLineTemplateValueWithIcon()
   {
   }


   /**
    * The arguments map one to one onto the four fields. A null argument is skipped, so its field
    * stays null rather than going through checkProperty. For a non-null argument, checkProperty
    * receives the field's initial null as the current value and its result is stored.
    */
   public TripleLineTemplateValueWithIcon( String context, String iconIdentifier, String primaryInfo,
                                           String secondaryInfo )
   {
      if ( context != null )
      {
         m_context = checkProperty( "context", m_context, context );
      }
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
    * Field values are taken straight from basis after the superclass has handled hints. Shared
    * String references cannot be changed through either object.
    */
   protected TripleLineTemplateValueWithIcon( TripleLineTemplateValueWithIcon basis, int hints )
   {
      super( basis, hints );
      m_context = basis.m_context;
      m_iconIdentifier = basis.m_iconIdentifier;
      m_primaryInfo = basis.m_primaryInfo;
      m_secondaryInfo = basis.m_secondaryInfo;
   }


   /**
    * Keys are read only after the superclass constructor has run on the same map. Each of the four
    * keys is removed from the caller's map whether it maps to a value or to null. Present values
    * are cast to String, so a non-String entry throws ClassCastException partway through, after
    * the earlier fields have been set. For example, {"iconIdentifier":"i","primaryInfo":"p"} fills
    * those two fields and empties the map of both keys.
    */
   public TripleLineTemplateValueWithIcon( Map<String, Object> properties )
   {
      super( properties );
      // Nothing to read, so all four fields keep their null default.
      if ( properties.isEmpty() )
      {
         return;
      }

      Object o;
      o = properties.remove( PROPERTY_CONTEXT );
      if ( o != null )
      {
         m_context = (String)o;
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
    * Assignment happens only when CompareHelper, called with true, judges the stored and new
    * values to differ. The constructors' checkProperty step is bypassed.
    */
   public void setContext( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_context, newValue, true ) )
      {
         m_context = newValue;
      }
   }


   public String getContext()
   {
      return m_context;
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
      return new TripleLineTemplateValueWithIcon( this, hints );
   }


   /**
    * Each non-null field is written under its key in declaration order. Null fields produce no
    * key, and super.serializeToNFON appends its entries last.
    */
   @Override
   protected void serializeToNFON( NFONSerializerAPI api )
      throws IOException
   {
      String value;

      value = m_context;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_CONTEXT, value );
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
      api.serializeValue( "@type", "n4.ui.templates.TripleLineTemplateValueWithIcon" );
      serializeToNFON( api );
   }
}
