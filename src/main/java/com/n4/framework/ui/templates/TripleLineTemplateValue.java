/*
 * Holds three optional text properties, context, primaryInfo and secondaryInfo, for a template
 * value. They can be filled from constructor arguments, from a property map or through setters,
 * and are written out as NFON. toNFON adds a type tag and then delegates to serializeToNFON, which
 * writes the non-null fields and then the superclass's own data. _createClone produces copies
 * through the protected copy constructor.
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

public class TripleLineTemplateValue
   extends TemplateValue implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20170529195622898L;


   /**
    * These keys are shared by the map constructor and serializeToNFON, so the map form and the
    * NFON form use the same names.
    */
   protected static final String PROPERTY_CONTEXT = "context";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

   @NFON_READ
   private String m_context;
   @NFON_READ
   private String m_primaryInfo;
   @NFON_READ
   private String m_secondaryInfo;


   public TripleLineTemplateValue()
   {
   }


   /**
    * Each non-null argument goes through checkProperty with the still-null field as its current
    * value. A null argument leaves its field unset.
    */
   public TripleLineTemplateValue( String context, String primaryInfo, String secondaryInfo )
   {
      if ( context != null )
      {
         m_context = checkProperty( "context", m_context, context );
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
    * The superclass copies its own state using hints, and the three strings are then shared with
    * basis.
    */
   protected TripleLineTemplateValue( TripleLineTemplateValue basis, int hints )
   {
      super( basis, hints );
      m_context = basis.m_context;
      m_primaryInfo = basis.m_primaryInfo;
      m_secondaryInfo = basis.m_secondaryInfo;
   }


   /**
    * The superclass gets the map first. Each of the three keys is then removed and cast to String.
    * For example, {"context":"c"} sets only m_context and leaves the map without that key. A value
    * of another type throws ClassCastException.
    */
   public TripleLineTemplateValue( Map<String, Object> properties )
   {
      super( properties );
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
    * The field changes only when CompareHelper reports the old and new values as different.
    * checkProperty is not involved here.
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
      return new TripleLineTemplateValue( this, hints );
   }


   /**
    * A field that is null produces no entry. The order is context, primaryInfo, secondaryInfo,
    * followed by the superclass's entries.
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
      api.serializeValue( "@type", "n4.ui.templates.TripleLineTemplateValue" );
      serializeToNFON( api );
   }
}
