/*
 * Carries a supplier-customer registration: a credentials byte buffer, four string ids and a
 * nullable Boolean flag for whitelisted products. Data comes in through the argument constructor,
 * or through the map constructor, which removes each known key from the given map and casts its
 * value. Data goes out through serializeToNFON, which writes the non-null fields in a fixed order
 * and then defers to the superclass; toNFON adds a type tag first. strictEquals and looseEquals
 * both route into attributesEquals with a strict flag, which compares all six fields before the
 * superclass attributes.
 */
package com.n4.framework.marketplace.registry.external.registration.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

public class RegisterSupplierCustomerEDIFormat extends ValueObject implements SupportsNFON {
   private static final long serialVersionUID = 20190611184920833L;

   /**
    * The map constructor and serializeToNFON share each key, so changing one spelling without the
    * other stops written data from being read back into the same field.
    */
   protected static final String PROPERTY_CREDENTIALS = "credentials";
   protected static final String PROPERTY_ORGANIZATIONID = "organizationId";
   protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
   protected static final String PROPERTY_SUPPLIERCUSTOMERID = "supplierCustomerId";
   protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
   protected static final String PROPERTY_WHITELISTEDPRODUCTSONLY = "whitelistedProductsOnly";

   /**
    * The buffer is kept by reference. A caller that reads it through getCredentials, or still
    * holds the original, moves the same position and limit.
    */
   @NFON_READ
   private ByteBuffer m_credentials;

   @NFON_READ
   private String m_organizationId;

   @NFON_READ
   private String m_subSupplierId;

   @NFON_READ
   private String m_supplierCustomerId;

   @NFON_READ
   private String m_supplierGroupId;

   /**
    * Boxed so that three states exist: null means unset and is left out of serialization, while
    * true and false are both written.
    */
   @NFON_READ
   private Boolean m_whitelistedProductsOnly;

   public RegisterSupplierCustomerEDIFormat() {
      super();
   }

   /**
    * Each null argument is skipped, so its field stays null and is omitted on serialization.
    */
   public RegisterSupplierCustomerEDIFormat( final ByteBuffer credentials,
                                                      final String organizationId,
                                                      final String subSupplierId,
                                                      final String supplierCustomerId,
                                                      final String supplierGroupId,
                                                      final Boolean whitelistedProductsOnly ) {
      if ( credentials != null ) {
         m_credentials = credentials;
      }
      if ( organizationId != null ) {
         m_organizationId = organizationId;
      }
      if ( subSupplierId != null ) {
         m_subSupplierId = subSupplierId;
      }
      if ( supplierCustomerId != null ) {
         m_supplierCustomerId = supplierCustomerId;
      }
      if ( supplierGroupId != null ) {
         m_supplierGroupId = supplierGroupId;
      }
      if ( whitelistedProductsOnly != null ) {
         m_whitelistedProductsOnly = whitelistedProductsOnly;
      }
   }

   public RegisterSupplierCustomerEDIFormat( final Map<String, Object> nfondata ) {
      // super receives the complete map first; an empty map stops here with every field null.
      super( nfondata );
      if ( nfondata.isEmpty() ) {
         return;
      }

      // Removing, not just reading, consumes the key. For example, a map holding credentials and
      // organizationId "O1" ends up without both keys. The credentials value must already be a
      // ByteBuffer or the cast throws.
      Object i_credentials = nfondata.remove( PROPERTY_CREDENTIALS );
      if ( i_credentials != null ) {
         m_credentials = (ByteBuffer) i_credentials;
      }

      Object i_organizationId = nfondata.remove( PROPERTY_ORGANIZATIONID );
      if ( i_organizationId != null ) {
         m_organizationId = (String) i_organizationId;
      }

      Object i_subSupplierId = nfondata.remove( PROPERTY_SUBSUPPLIERID );
      if ( i_subSupplierId != null ) {
         m_subSupplierId = (String) i_subSupplierId;
      }

      Object i_supplierCustomerId = nfondata.remove( PROPERTY_SUPPLIERCUSTOMERID );
      if ( i_supplierCustomerId != null ) {
         m_supplierCustomerId = (String) i_supplierCustomerId;
      }

      Object i_supplierGroupId = nfondata.remove( PROPERTY_SUPPLIERGROUPID );
      if ( i_supplierGroupId != null ) {
         m_supplierGroupId = (String) i_supplierGroupId;
      }

      Object i_whitelistedProductsOnly = nfondata.remove( PROPERTY_WHITELISTEDPRODUCTSONLY );
      if ( i_whitelistedProductsOnly != null ) {
         // The value must be a Boolean; a string such as "true" throws ClassCastException here.
         m_whitelistedProductsOnly = (Boolean) i_whitelistedProductsOnly;
      }

   }

   @Override
   public boolean strictEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      // Subclass instances pass the instanceof test, so the comparison goes on to the fields here
      // and in the superclass.
      if ( obj == null || !( obj instanceof RegisterSupplierCustomerEDIFormat ) ) {
         return false;
      }
      final RegisterSupplierCustomerEDIFormat other = (RegisterSupplierCustomerEDIFormat) obj;
      return attributesEquals( other, true );
   }

   /**
    * Differs from strictEquals only in passing false, which reaches every CompareHelper call and
    * the superclass check.
    */
   @Override
   public boolean looseEquals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null || !( obj instanceof RegisterSupplierCustomerEDIFormat ) ) {
         return false;
      }
      final RegisterSupplierCustomerEDIFormat other = (RegisterSupplierCustomerEDIFormat) obj;
      return attributesEquals( other, false );
   }

   protected boolean attributesEquals( final RegisterSupplierCustomerEDIFormat other, final boolean strict ) {

      // The six fields are compared in declaration order, stopping at the first mismatch.
      // Credentials go through CompareHelper just like the strings.
      if ( !CompareHelper.strictOrLooseEquals( m_credentials, other.m_credentials, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_organizationId, other.m_organizationId, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_subSupplierId, other.m_subSupplierId, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_supplierCustomerId, other.m_supplierCustomerId, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_supplierGroupId, other.m_supplierGroupId, strict ) ) {
         return false;
      }

      if ( !CompareHelper.strictOrLooseEquals( m_whitelistedProductsOnly, other.m_whitelistedProductsOnly, strict ) ) {
         return false;
      }

      return super.attributesEquals( other, strict );
   }

   /**
    * Passing null clears the value, so serializeToNFON skips the credentials key.
    */
   public void setCredentials( final ByteBuffer credentials ) {
      m_credentials = credentials;
   }

   public ByteBuffer getCredentials() {
      return m_credentials;
   }

   public void setOrganizationId( final String organizationId ) {
      m_organizationId = organizationId;
   }

   public String getOrganizationId() {
      return m_organizationId;
   }

   public void setSubSupplierId( final String subSupplierId ) {
      m_subSupplierId = subSupplierId;
   }

   public String getSubSupplierId() {
      return m_subSupplierId;
   }

   public void setSupplierCustomerId( final String supplierCustomerId ) {
      m_supplierCustomerId = supplierCustomerId;
   }

   public String getSupplierCustomerId() {
      return m_supplierCustomerId;
   }

   public void setSupplierGroupId( final String supplierGroupId ) {
      m_supplierGroupId = supplierGroupId;
   }

   public String getSupplierGroupId() {
      return m_supplierGroupId;
   }

   public void setWhitelistedProductsOnly( final Boolean whitelistedProductsOnly ) {
      m_whitelistedProductsOnly = whitelistedProductsOnly;
   }

   public Boolean getWhitelistedProductsOnly() {
      return m_whitelistedProductsOnly;
   }

   @Override
   protected void serializeToNFON( final NFONSerializerAPI api ) throws IOException {
      // Values are written in the order of the key constants, and only non-null ones are emitted.
      // For example, with only whitelistedProductsOnly set to false, the output holds that single
      // key plus the superclass output.
      if ( m_credentials != null ) {
         api.serializeValue( PROPERTY_CREDENTIALS, m_credentials );
      }
      if ( m_organizationId != null ) {
         api.serializeValue( PROPERTY_ORGANIZATIONID, m_organizationId );
      }
      if ( m_subSupplierId != null ) {
         api.serializeValue( PROPERTY_SUBSUPPLIERID, m_subSupplierId );
      }
      if ( m_supplierCustomerId != null ) {
         api.serializeValue( PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId );
      }
      if ( m_supplierGroupId != null ) {
         api.serializeValue( PROPERTY_SUPPLIERGROUPID, m_supplierGroupId );
      }
      if ( m_whitelistedProductsOnly != null ) {
         api.serializeValue( PROPERTY_WHITELISTEDPRODUCTSONLY, m_whitelistedProductsOnly );
      }
      super.serializeToNFON( api );
   }

   @Override
   public void toNFON( final NFONSerializerAPI api ) throws IOException {
      // The type tag comes first so that it precedes every property key in the stream.
      api.serializeValue( "@type", "n4.marketplace.registry.external.registration.edi.RegisterSupplierCustomerEDIFormat" );
      serializeToNFON( api );
   }
}
