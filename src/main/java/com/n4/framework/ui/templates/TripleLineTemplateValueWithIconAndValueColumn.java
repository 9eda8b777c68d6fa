/*
 * Holds six optional text properties for a template value: context, an icon identifier, and
 * primary and secondary info, each paired with a value. They can be set through the six-argument
 * constructor, which sends each non-null argument through checkProperty, through a property map,
 * or through setters. toNFON tags the output with "@type" and calls serializeToNFON, which writes
 * the non-null fields in declaration order and then defers to the superclass. _createClone copies
 * all six fields through the protected copy constructor.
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

public class TripleLineTemplateValueWithIconAndValueColumn
   extends TemplateValue implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20170529195622904L;


   /**
    * These six keys name the entries read by the map constructor and written by serializeToNFON.
    * Adding a field means using its key in both places.
    */
   protected static final String PROPERTY_CONTEXT = "context";
   protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
   protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

   @NFON_READ
   private String m_context;
   @NFON_READ
   private String m_iconIdentifier;
   @NFON_READ
   private String m_primaryInfo;
   @NFON_READ
   private String m_primaryValue;
   @NFON_READ
   private String m_secondaryInfo;
   @NFON_READ
   private String m_secondaryValue;


   public TripleLineTemplateValueWithIconAndValueColumn()
   {
   }


   /**
    * Arguments are positional, so primaryValue and secondaryInfo are easy to swap by mistake; the
    * order is context, icon, primary info, primary value, secondary info, secondary value. A null
    * argument is skipped, and each non-null one goes through checkProperty with the field's
    * initial null as the current value.
    */
   public TripleLineTemplateValueWithIconAndValueColumn( String context, String iconIdentifier, String primaryInfo,
                                                         String primaryValue, String secondaryInfo,
                                                         String secondaryValue )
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
      if ( primaryValue != null )
      {
         m_primaryValue = checkProperty( "primaryValue", m_primaryValue, primaryValue );
      }
      if ( secondaryInfo != null )
      {
         m_secondaryInfo = checkProperty( "secondaryInfo", m_secondaryInfo, secondaryInfo );
      }
      if ( secondaryValue != null )
      {
         m_secondaryValue = checkProperty( "secondaryValue", m_secondaryValue, secondaryValue );
      }
   }


   /**
    * The superclass copies its part using hints. The six strings are then copied by reference,
    * which needs no deeper copy because String is immutable.
    */
   protected TripleLineTemplateValueWithIconAndValueColumn( TripleLineTemplateValueWithIconAndValueColumn basis,
                                                            int hints )
   {
      super( basis, hints );
      m_context = basis.m_context;
      m_iconIdentifier = basis.m_iconIdentifier;
      m_primaryInfo = basis.m_primaryInfo;
      m_primaryValue = basis.m_primaryValue;
      m_secondaryInfo = basis.m_secondaryInfo;
      m_secondaryValue = basis.m_secondaryValue;
   }


   /**
    * The superclass constructor sees the full map before these six keys are taken out. Each key is
    * then removed, and any non-null value is cast to String. For example,
    * {"primaryInfo":"Total","primaryValue":"42","flag":true} sets m_primaryInfo to "Total" and
    * m_primaryValue to "42", leaves the other four fields null, and leaves only "flag" in the map
    * unless the superclass removed it. A non-String value throws ClassCastException after any
    * earlier fields have already been assigned.
    */
   public TripleLineTemplateValueWithIconAndValueColumn( Map<String, Object> properties )
   {
      super( properties );
      // An empty map has no keys to remove, so the method returns and the fields stay null.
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
      o = properties.remove( PROPERTY_PRIMARYVALUE );
      if ( o != null )
      {
         m_primaryValue = (String)o;
      }
      o = properties.remove( PROPERTY_SECONDARYINFO );
      if ( o != null )
      {
         m_secondaryInfo = (String)o;
      }
      o = properties.remove( PROPERTY_SECONDARYVALUE );
      if ( o != null )
      {
         m_secondaryValue = (String)o;
      }
   }


   /**
    * The six setters share one rule: the field is replaced only when CompareHelper, in its true
    * mode, reports the values as different. Unlike the constructors, they do not call
    * checkProperty.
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


   public void setPrimaryValue( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_primaryValue, newValue, true ) )
      {
         m_primaryValue = newValue;
      }
   }


   public String getPrimaryValue()
   {
      return m_primaryValue;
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


   public void setSecondaryValue( String newValue )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_secondaryValue, newValue, true ) )
      {
         m_secondaryValue = newValue;
      }
   }


   public String getSecondaryValue()
   {
      return m_secondaryValue;
   }


   @Override
   protected N4Object _createClone( int hints )
   {
      return new TripleLineTemplateValueWithIconAndValueColumn( this, hints );
   }


   /**
    * Output order is context, icon, primary info, primary value, secondary info, secondary value,
    * then the superclass's entries. Any null field is left out, so an object with only
    * m_primaryValue "42" writes just "primaryValue" before the superclass part.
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
      value = m_primaryValue;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_PRIMARYVALUE, value );
      }
      value = m_secondaryInfo;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_SECONDARYINFO, value );
      }
      value = m_secondaryValue;
      if ( value != null )
      {
         api.serializeValue( PROPERTY_SECONDARYVALUE, value );
      }

      super.serializeToNFON( api );
   }


   @Override
   public void toNFON( NFONSerializerAPI api )
      throws IOException
   {
      api.serializeValue( "@type", "n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn" );
      serializeToNFON( api );
   }
}
