/*
 * Represents a supplier group registration made of a group id and two endpoint strings, one for
 * onboarding and one for purchasing. The map constructor pulls those three keys out of the given
 * map after the superclass has seen it. serializeToNFON writes them back, dropping nulls, before
 * the superclass output, and toNFON emits a type tag ahead of them. strictEquals and looseEquals
 * check identity and type, then share attributesEquals, which compares the three strings and then
 * the superclass attributes.
 */
package com.n4.framework.marketplace.registry.external.registration.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RegisterSupplierGroupEDIFormat extends ValueObject implements SupportsNFON {
   private static final long serialVersionUID = 20190611184920835L;

   /**
    * These keys tie the map constructor to serializeToNFON. Both use them, so they must stay
    * identical for data to round-trip.
    */
   protected static final String PROPERTY_SUPPLIERADAPTERONBOARDENDPOINT = "supplierAdapterOnboardEndpoint";
   protected static final String PROPERTY_SUPPLIERADAPTERPURCHASEENDPOINT = "supplierAdapterPurchaseEndpoint";
   protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";

   @NFON_READ
   private String m_supplierAdapterOnboardEndpoint;

   @NFON_READ
   private String m_supplierAdapterPurchaseEndpoint;

   @NFON_READ
   private String m_supplierGroupId;

   public RegisterSupplierGroupEDIFormat() {
      super();
   }

   /**
    * Null arguments are skipped and their fields stay null. The endpoints are stored as given,
    * with no format check.
    */
   public RegisterSupplierGroupEDIFormat( final String supplierAdapterOnboardEndpoint,
                                                   final String supplierAdapterPurchaseEndpoint,
                                                   final String supplierGroupId ) {
      if ( supplierAdapterOnboardEndpoint != null ) {
         m_supplierAdapterOnboardEndpoint = supplierAdapterOnboardEndpoint;
      }
      if ( supplierAdapterPurchaseEndpoint != null ) {
         m_supplierAdapterPurchaseEndpoint = supplierAdapterPurchaseEndpoint;
      }
      if ( supplierGroupId != null ) {
         m_supplierGroupId = supplierGroupId;
      }
   }

   public RegisterSupplierGroupEDIFormat( final Map<String, Object> nfondata ) {
      // The superclass reads the untouched map first; an empty map leaves all three strings null.
      super( nfondata );
      if ( nfondata.isEmpty() ) {
         return;
      }

      // After these removals the three handled keys are gone from the caller's map. A value that
      // is not a String throws ClassCastException on the cast.
      Object i_supplierAdapterOnboardEndpoint = nfondata.remove( PROPERTY_SUPPLIERADAPTERONBOARDENDPOINT );
      if ( i_supplierAdapterOnboardEndpoint != null ) {
         m_supplierAdapterOnboardEndpoint = (String) i_supplierAdapterOnboardEndpoint;
      }

      Object i_supplierAdapterPurchaseEndpoint = nfondata.remove( PROPERTY_SUPPLIERADAPTERPURCHASEENDPOINT );
      if ( i_supplierAdapterPurchaseEndpoint != null ) {
         m_supplierAdapterPurchaseEndpoint = (String) i_supplierAdapterPurchaseEndpoint;
      }

      Object i_supplierGroupId = nfondata.remove( PROPERTY_SUPPLIERGROUPID );
      if ( i_supplierGroupId != null ) {
         m_supplierGroupId = (String) i_supplierGroupId;
      }

   }

   @Override
   public boolean strictEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      // Subclasses pass this instanceof test, so their equality rests on these fields and the
      // superclass comparison.
      if ( obj == null || !( obj instanceof RegisterSupplierGroupEDIFormat ) ) {
         return false;
      }
      final RegisterSupplierGroupEDIFormat other = (RegisterSupplierGroupEDIFormat) obj;
      return attributesEquals( other, true );
   }

   @Override
   public boolean looseEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null || !( obj instanceof RegisterSupplierGroupEDIFormat ) ) {
         return false;
      }
      final RegisterSupplierGroupEDIFormat other = (RegisterSupplierGroupEDIFormat) obj;
      return attributesEquals( other, false );
   }

   protected boolean attributesEquals( final RegisterSupplierGroupEDIFormat other, final boolean strict ) {

      // Comparison short-circuits: the onboard endpoint is checked first, and a mismatch there
      // returns false before the purchase endpoint or group id is looked at.
      if ( !CompareHelper.strictOrLooseEquals( m_supplierAdapterOnboardEndpoint, other.m_supplierAdapterOnboardEndpoint, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_supplierAdapterPurchaseEndpoint, other.m_supplierAdapterPurchaseEndpoint, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_supplierGroupId, other.m_supplierGroupId, strict ) ) {
         return false;
      }

      // The same strict flag reaches the superclass, so both layers use one comparison mode.
      return super.attributesEquals( other, strict );
   }

   public void setSupplierAdapterOnboardEndpoint( final String supplierAdapterOnboardEndpoint ) {
      m_supplierAdapterOnboardEndpoint = supplierAdapterOnboardEndpoint;
   }

   public String getSupplierAdapterOnboardEndpoint() {
      return m_supplierAdapterOnboardEndpoint;
   }

   public void setSupplierAdapterPurchaseEndpoint( final String supplierAdapterPurchaseEndpoint ) {
      m_supplierAdapterPurchaseEndpoint = supplierAdapterPurchaseEndpoint;
   }

   public String getSupplierAdapterPurchaseEndpoint() {
      return m_supplierAdapterPurchaseEndpoint;
   }

   public void setSupplierGroupId( final String supplierGroupId ) {
      m_supplierGroupId = supplierGroupId;
   }

   public String getSupplierGroupId() {
      return m_supplierGroupId;
   }

   @Override
   protected void serializeToNFON( final NFONSerializerAPI api ) throws IOException {
      // A null endpoint is left out entirely, so a reader using the map constructor finds the key
      // absent and keeps the field null.
      if ( m_supplierAdapterOnboardEndpoint != null ) {
         api.serializeValue( PROPERTY_SUPPLIERADAPTERONBOARDENDPOINT, m_supplierAdapterOnboardEndpoint );
      }
      if ( m_supplierAdapterPurchaseEndpoint != null ) {
         api.serializeValue( PROPERTY_SUPPLIERADAPTERPURCHASEENDPOINT, m_supplierAdapterPurchaseEndpoint );
      }
      if ( m_supplierGroupId != null ) {
         api.serializeValue( PROPERTY_SUPPLIERGROUPID, m_supplierGroupId );
      }
      super.serializeToNFON( api );
   }

   @Override
   public void toNFON( final NFONSerializerAPI api ) throws IOException {
      // Writes the type tag before the properties that serializeToNFON writes.
      api.serializeValue( "@type", "n4.marketplace.registry.external.registration.edi.RegisterSupplierGroupEDIFormat" );
      serializeToNFON( api );
   }
}
