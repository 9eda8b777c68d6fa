/*
 * Abstract base that adds two optional Long values, a revision and a minor revision, to a simple
 * data object. They have getters but no setters, so they are set only by the attribute-map
 * constructor or copied by the clone constructor. Comparison checks both revisions before the
 * superclass attributes, passing the strict or loose mode along. Serialization writes each
 * revision only when it is non-null, ahead of the superclass properties.
 */
package com.n4.framework.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class CustomDataBag extends SimpleDataObject implements SupportsNFON
{
   protected static final String PROPERTY_MINORREVISION = "minorRevision";
   protected static final String PROPERTY_REVISION = "revision";
   private static final long serialVersionUID = 20170223154954276L;
   @NFON_READ private Long m_minorRevision;
   @NFON_READ private Long m_revision;

   public CustomDataBag()
   {
   }

   protected CustomDataBag( CustomDataBag original, int cloningLevel )
   {
      super( original, cloningLevel );
      m_minorRevision = original.m_minorRevision;
      m_revision = original.m_revision;
   }

   /**
    * Removes minorRevision and revision from the map it is given, and an empty map returns right
    * after the superclass constructor. Each value must already be a Long, so an Integer in the map
    * throws ClassCastException.
    */
   public CustomDataBag( Map<String, Object> attributes )
   {
      super( attributes );
      if ( attributes.isEmpty() ) { return; }

      Object objMinorRevision = attributes.remove( PROPERTY_MINORREVISION );
      if ( objMinorRevision != null ) {
         m_minorRevision = checkProperty( PROPERTY_MINORREVISION, null, (Long) objMinorRevision );
      }

      Object objRevision = attributes.remove( PROPERTY_REVISION );
      if ( objRevision != null ) {
         m_revision = checkProperty( PROPERTY_REVISION, null, (Long) objRevision );
      }
   }

   @Override
   public boolean strictEquals( Object o )
   {
      if ( this == o ) { return true; }

      if ( (null != o) && (o instanceof CustomDataBag) ) { return attributesEquals( (CustomDataBag) o, true ); }

      return false;
   }

   @Override
   public boolean looseEquals( Object o )
   {
      if ( this == o ) { return true; }

      if ( (null != o) && (o instanceof CustomDataBag) ) { return attributesEquals( (CustomDataBag) o, false ); }

      return false;
   }

   /**
    * The minor revision is compared first, then the revision; a mismatch in either returns false
    * without calling the superclass.
    */
   protected boolean attributesEquals( CustomDataBag other, boolean compareStrictly )
   {
      if ( !CompareHelper.strictOrLooseEquals( m_minorRevision, other.m_minorRevision, compareStrictly ) ) { return false; }

      if ( !CompareHelper.strictOrLooseEquals( m_revision, other.m_revision, compareStrictly ) ) { return false; }

      return super.attributesEquals( other, compareStrictly );
   }

   public Long getMinorRevision()
   {
      return m_minorRevision;
   }

   public Long getRevision()
   {
      return m_revision;
   }

   @Override
   protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
   {
      if ( m_minorRevision != null ) {
         serializer.serializeValue( PROPERTY_MINORREVISION, m_minorRevision );
      }
      if ( m_revision != null ) {
         serializer.serializeValue( PROPERTY_REVISION, m_revision );
      }
      super.serializeToNFON( serializer );
   }
}
