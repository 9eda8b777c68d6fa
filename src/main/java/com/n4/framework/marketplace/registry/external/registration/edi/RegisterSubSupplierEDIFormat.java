/*
 * Holds a sub-supplier registration made of a sub-supplier id, a supplier group id and a nested
 * SupplierInfoEDIFormat, and moves these values between an NFON key map and the NFON serializer.
 * The map constructor pulls each known key out of the map. serializeToNFON writes the same keys
 * back, skipping nulls, and then hands over to the superclass; toNFON puts a type tag in front of
 * them. strictEquals and looseEquals both use attributesEquals, which compares the fields in order
 * and ends with the superclass comparison.
 */
package com.n4.framework.marketplace.registry.external.registration.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RegisterSubSupplierEDIFormat extends ValueObject implements SupportsNFON {
   private static final long serialVersionUID = 20190611184920831L;

   /**
    * The map constructor and serializeToNFON both use these key names, so renaming one breaks the
    * round trip in both directions.
    */
   protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
   protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
   protected static final String PROPERTY_SUPPLIERINFO = "supplierInfo";

   @NFON_READ
   private String m_subSupplierId;

   @NFON_READ
   private String m_supplierGroupId;

   @NFON_READ
   private SupplierInfoEDIFormat m_supplierInfo;

   public RegisterSubSupplierEDIFormat() {
      super();
   }

   /**
    * A null argument is skipped and its field stays null; the implicit super() call runs first, as
    * it does in the no-argument constructor.
    */
   public RegisterSubSupplierEDIFormat( final String subSupplierId,
                                                 final String supplierGroupId,
                                                 final SupplierInfoEDIFormat supplierInfo ) {
      if ( subSupplierId != null ) {
         m_subSupplierId = subSupplierId;
      }
      if ( supplierGroupId != null ) {
         m_supplierGroupId = supplierGroupId;
      }
      if ( supplierInfo != null ) {
         m_supplierInfo = supplierInfo;
      }
   }

   public RegisterSubSupplierEDIFormat( final Map<String, Object> nfondata ) {
      super( nfondata );
      // The superclass has already seen the full map. An empty map returns here with all three
      // fields null.
      if ( nfondata.isEmpty() ) {
         return;
      }

      // remove takes the entry out of the caller's map, so after construction the map no longer
      // holds this key. A value of the wrong type makes the cast throw ClassCastException.
      Object i_subSupplierId = nfondata.remove( PROPERTY_SUBSUPPLIERID );
      if ( i_subSupplierId != null ) {
         m_subSupplierId = (String) i_subSupplierId;
      }

      Object i_supplierGroupId = nfondata.remove( PROPERTY_SUPPLIERGROUPID );
      if ( i_supplierGroupId != null ) {
         m_supplierGroupId = (String) i_supplierGroupId;
      }

      Object i_supplierInfo = nfondata.remove( PROPERTY_SUPPLIERINFO );
      if ( i_supplierInfo != null ) {
         // The value must already be a SupplierInfoEDIFormat instance; a nested raw map here fails
         // the cast.
         m_supplierInfo = (SupplierInfoEDIFormat) i_supplierInfo;
      }

   }

   @Override
   public boolean strictEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null || !( obj instanceof RegisterSubSupplierEDIFormat ) ) {
         return false;
      }
      final RegisterSubSupplierEDIFormat other = (RegisterSubSupplierEDIFormat) obj;
      return attributesEquals( other, true );
   }

   @Override
   public boolean looseEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null || !( obj instanceof RegisterSubSupplierEDIFormat ) ) {
         return false;
      }
      final RegisterSubSupplierEDIFormat other = (RegisterSubSupplierEDIFormat) obj;
      return attributesEquals( other, false );
   }

   protected boolean attributesEquals( final RegisterSubSupplierEDIFormat other, final boolean strict ) {

      // Fields are checked in declaration order, and the first mismatch returns false before the
      // superclass check runs.
      if ( !CompareHelper.strictOrLooseEquals( m_subSupplierId, other.m_subSupplierId, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_supplierGroupId, other.m_supplierGroupId, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_supplierInfo, other.m_supplierInfo, strict ) ) {
         return false;
      }

      return super.attributesEquals( other, strict );
   }

   public void setSubSupplierId( final String subSupplierId ) {
      m_subSupplierId = subSupplierId;
   }

   public String getSubSupplierId() {
      return m_subSupplierId;
   }

   public void setSupplierGroupId( final String supplierGroupId ) {
      m_supplierGroupId = supplierGroupId;
   }

   public String getSupplierGroupId() {
      return m_supplierGroupId;
   }

   public void setSupplierInfo( final SupplierInfoEDIFormat supplierInfo ) {
      m_supplierInfo = supplierInfo;
   }

   public SupplierInfoEDIFormat getSupplierInfo() {
      return m_supplierInfo;
   }

   @Override
   protected void serializeToNFON( final NFONSerializerAPI api ) throws IOException {
      // Null fields are left out rather than written as null, so after a round trip through the
      // map constructor they come back null.
      if ( m_subSupplierId != null ) {
         api.serializeValue( PROPERTY_SUBSUPPLIERID, m_subSupplierId );
      }
      if ( m_supplierGroupId != null ) {
         api.serializeValue( PROPERTY_SUPPLIERGROUPID, m_supplierGroupId );
      }
      if ( m_supplierInfo != null ) {
         api.serializeValue( PROPERTY_SUPPLIERINFO, m_supplierInfo );
      }
      super.serializeToNFON( api );
   }

   @Override
   public void toNFON( final NFONSerializerAPI api ) throws IOException {
      // The type tag is written before any property. For example, an object with only
      // supplierGroupId "G" emits @type, then supplierGroupId "G", then the superclass output.
      api.serializeValue( "@type", "n4.marketplace.registry.external.registration.edi.RegisterSubSupplierEDIFormat" );
      serializeToNFON( api );
   }
}
