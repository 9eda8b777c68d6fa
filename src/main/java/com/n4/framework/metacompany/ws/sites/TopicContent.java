/*
 * Holds a piece of content text tied to an org id, a site and a site topic. It carries that data
 * through cloning, strict or loose comparison, change-checked setters, observation of nested
 * objects and NFON output. Values come in through the topic constructor, the attribute-map
 * constructor, the clone constructor or the setters, and each setter checks immutability before it
 * changes a field. Site and topic are the nested objects, so they are the ones copied by level on
 * clone and passed on when observation is switched. Serialization writes a type tag, then only the
 * non-null fields, then the superclass properties.
 */
package com.n4.framework.metacompany.ws.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TopicContent extends SimpleDataObject implements SupportsNFON
{
   private static final long serialVersionUID = 20170622175524229L;
   protected static final String PROPERTY_CONTENT = "content";
   protected static final String PROPERTY_ORGID = "orgId";
   protected static final String PROPERTY_SITE = "site";
   protected static final String PROPERTY_TOPIC = "topic";
   /**
    * When the reflective change calculation compares two instances, these NFON_READ fields are
    * reported under their names without the m_ prefix, such as content or topic.
    */
   @NFON_READ private String m_content;
   @NFON_READ private String m_orgId;
   @NFON_READ private Site m_site;
   @NFON_READ private SiteTopic m_topic;

   public TopicContent()
   {
   }

   /**
    * Either argument may be null, which leaves that field unset; content and site always start out
    * null with this constructor.
    */
   public TopicContent( String orgId, SiteTopic topic )
   {
      if ( orgId != null ) {
         m_orgId = checkProperty( PROPERTY_ORGID, m_orgId, orgId );
      }
      if ( topic != null ) {
         m_topic = checkProperty( PROPERTY_TOPIC, m_topic, topic );
      }
   }

   /**
    * The strings are shared as they are, since Java strings are immutable. Site and topic go
    * through N4Object.cloneCopy with the same cloning level, so how deep they are copied follows
    * the level passed in.
    */
   protected TopicContent( TopicContent original, int cloningLevel )
   {
      super( original, cloningLevel );
      m_content = original.m_content;
      m_orgId = original.m_orgId;
      m_site = checkProperty( PROPERTY_SITE, null, N4Object.cloneCopy( original.m_site, cloningLevel ) );
      m_topic = checkProperty( PROPERTY_TOPIC, null, N4Object.cloneCopy( original.m_topic, cloningLevel ) );
   }

   @Override
   protected N4Object _createClone( int cloningLevel )
   {
      return new TopicContent( this, cloningLevel );
   }

   /**
    * Reads its own keys out of the map with remove, so afterwards the caller's map no longer holds
    * content, orgId, site or topic. An empty map returns right after the superclass constructor.
    * Each value is cast to its field type, so a value of another type throws ClassCastException.
    */
   public TopicContent( Map<String, Object> attributes )
   {
      super( attributes );
      if ( attributes.isEmpty() ) { return; }

      Object objContent = attributes.remove( PROPERTY_CONTENT );
      if ( objContent != null ) {
         m_content = checkProperty( PROPERTY_CONTENT, null, (String) objContent );
      }

      Object objOrgId = attributes.remove( PROPERTY_ORGID );
      if ( objOrgId != null ) {
         m_orgId = checkProperty( PROPERTY_ORGID, null, (String) objOrgId );
      }

      Object objSite = attributes.remove( PROPERTY_SITE );
      if ( objSite != null ) {
         m_site = checkProperty( PROPERTY_SITE, null, (Site) objSite );
      }

      Object objTopic = attributes.remove( PROPERTY_TOPIC );
      if ( objTopic != null ) {
         m_topic = checkProperty( PROPERTY_TOPIC, null, (SiteTopic) objTopic );
      }
   }

   @Override
   public boolean strictEquals( Object o )
   {
      if ( this == o ) { return true; }

      // Instances of any TopicContent subclass pass this test; true selects strict comparison for
      // every field here and in the superclass.
      if ( (null != o) && (o instanceof TopicContent) ) { return attributesEquals( (TopicContent) o, true ); }

      return false;
   }

   @Override
   public boolean looseEquals( Object o )
   {
      if ( this == o ) { return true; }

      if ( (null != o) && (o instanceof TopicContent) ) { return attributesEquals( (TopicContent) o, false ); }

      return false;
   }

   /**
    * Fields are compared in declaration order and the method stops at the first difference, so a
    * content mismatch returns false without checking the rest or asking the superclass.
    */
   protected boolean attributesEquals( TopicContent other, boolean compareStrictly )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_content, other.m_content, compareStrictly ) ) { return false; }

      if ( !CompareHelper.strictOrLooseEquals( m_orgId, other.m_orgId, compareStrictly ) ) { return false; }

      if ( !CompareHelper.strictOrLooseEquals( m_site, other.m_site, compareStrictly ) ) { return false; }

      if ( !CompareHelper.strictOrLooseEquals( m_topic, other.m_topic, compareStrictly ) ) { return false; }

      return super.attributesEquals( other, compareStrictly );
   }

   public void setContent( String content )
   {
      // The immutability check runs first, so a frozen instance is rejected before any value is
      // compared or written. The lambda is how checkAndSetChangedValue writes the private field
      // back.
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_CONTENT, m_content, content, value -> m_content = value );
   }

   public String getContent()
   {
      return m_content;
   }

   public void setOrgId( String orgId )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_ORGID, m_orgId, orgId, value -> m_orgId = value );
   }

   public String getOrgId()
   {
      return m_orgId;
   }

   public void setSite( Site site )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_SITE, m_site, site, value -> m_site = value );
   }

   public Site getSite()
   {
      return m_site;
   }

   public void setTopic( SiteTopic topic )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOPIC, m_topic, topic, value -> m_topic = value );
   }

   public SiteTopic getTopic()
   {
      return m_topic;
   }

   /**
    * Only site and topic are nested objects, so they get the new observing state before the
    * superclass handles its own.
    */
   @Override
   protected void observingChanged( boolean observing )
   {
      checkForObserving( observing, PROPERTY_SITE, m_site );
      checkForObserving( observing, PROPERTY_TOPIC, m_topic );
      super.observingChanged( observing );
   }

   @Override
   protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
   {
      // Null fields are left out rather than written as null, so a reader sees an absent key for
      // an unset value.
      if ( m_content != null ) {
         serializer.serializeValue( PROPERTY_CONTENT, m_content );
      }
      if ( m_orgId != null ) {
         serializer.serializeValue( PROPERTY_ORGID, m_orgId );
      }
      if ( m_site != null ) {
         serializer.serializeValue( PROPERTY_SITE, m_site );
      }
      if ( m_topic != null ) {
         serializer.serializeValue( PROPERTY_TOPIC, m_topic );
      }
      super.serializeToNFON( serializer );
   }

   @Override
   public void toNFON( NFONSerializerAPI serializer ) throws IOException
   {
      // The type tag is written before any field, so it leads the serialized object.
      serializer.serializeValue( "@type", "n4.metacompany.ws.sites.TopicContent" );
      serializeToNFON( serializer );
   }
}
