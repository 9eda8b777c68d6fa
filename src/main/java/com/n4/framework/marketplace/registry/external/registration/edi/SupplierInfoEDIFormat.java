/*
 * Wraps a single supplier name so it can be read from an NFON key map, written through the
 * serializer and compared strictly or loosely. It is the nested value that
 * RegisterSubSupplierEDIFormat holds in its supplierInfo field.
 */
package com.n4.framework.marketplace.registry.external.registration.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SupplierInfoEDIFormat extends ValueObject implements SupportsNFON {
   private static final long serialVersionUID = 20190611184920837L;

   protected static final String PROPERTY_NAME = "name";

   @NFON_READ
   private String m_name;

   public SupplierInfoEDIFormat() {
      super();
   }

   /**
    * A null name is skipped, leaving the field null.
    */
   public SupplierInfoEDIFormat( final String name ) {
      if ( name != null ) {
         m_name = name;
      }
   }

   public SupplierInfoEDIFormat( final Map<String, Object> nfondata ) {
      super( nfondata );
      // The superclass has already seen the full map; an empty map leaves the name null.
      if ( nfondata.isEmpty() ) {
         return;
      }

      // remove takes the key out of the caller's map. A value that is not a String throws
      // ClassCastException.
      Object i_name = nfondata.remove( PROPERTY_NAME );
      if ( i_name != null ) {
         m_name = (String) i_name;
      }

   }

   @Override
   public boolean strictEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null || !( obj instanceof SupplierInfoEDIFormat ) ) {
         return false;
      }
      final SupplierInfoEDIFormat other = (SupplierInfoEDIFormat) obj;
      return attributesEquals( other, true );
   }

   @Override
   public boolean looseEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null || !( obj instanceof SupplierInfoEDIFormat ) ) {
         return false;
      }
      final SupplierInfoEDIFormat other = (SupplierInfoEDIFormat) obj;
      return attributesEquals( other, false );
   }

   protected boolean attributesEquals( final SupplierInfoEDIFormat other, final boolean strict ) {

      // A name mismatch returns false before the superclass attributes are compared.
      if ( !CompareHelper.strictOrLooseEquals( m_name, other.m_name, strict ) ) {
         return false;
      }

      return super.attributesEquals( other, strict );
   }

   public void setName( final String name ) {
      m_name = name;
   }

   public String getName() {
      return m_name;
   }

   @Override
   protected void serializeToNFON( final NFONSerializerAPI api ) throws IOException {
      // A null name is omitted, so serializing and reading back yields a null name again.
      if ( m_name != null ) {
         api.serializeValue( PROPERTY_NAME, m_name );
      }
      super.serializeToNFON( api );
   }

   @Override
   public void toNFON( final NFONSerializerAPI api ) throws IOException {
      api.serializeValue( "@type", "n4.marketplace.registry.external.registration.edi.SupplierInfoEDIFormat" );
      serializeToNFON( api );
   }
}
