/*
 * Extends the customer identity data with supplier-only fields: a tax registration number, an EU
 * VAT number and two flags. It keeps its own m_gln, and its overridden setGln and getGln use that
 * field, so a GLN set on a supplier object is stored here rather than in the parent's private
 * field. Equality checks the supplier fields first and then runs the customer-level comparison.
 * Cloning goes through the supplier copy constructor, so the extra fields are carried over.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

/**
 * CDO representation of the supplier details.
 *
 */
public class N4CustomerEditSupplierIdentityEditorCDO extends N4CustomerEditCustomerIdentityEditorCDO
{
   private static final long serialVersionUID = -3918607220401154028L;

   public N4CustomerEditSupplierIdentityEditorCDO()
   {
   }

   /**
    * Copy constructor.
    */
   protected N4CustomerEditSupplierIdentityEditorCDO(N4CustomerEditSupplierIdentityEditorCDO other, int refMode)
   {
      // The parent constructor copies the customer-level fields; this one copies the
      // supplier-level ones, including this class's own m_gln.
      super(other, refMode);

      m_gln = other.m_gln;
      m_taxRegistrationNumber = other.m_taxRegistrationNumber;
      m_euVatNumber = other.m_euVatNumber;
      m_escrowSupplier = other.m_escrowSupplier;
      m_separateInvoiceRequired = other.m_separateInvoiceRequired;
   }

   public void setTaxRegistrationNumber(String taxRegistrationNumber)
   {
      checkAndSetChangedValue("taxRegistrationNumber", m_taxRegistrationNumber, taxRegistrationNumber, (value) -> m_taxRegistrationNumber = value);
   }

   public String getTaxRegistrationNumber()
   {
      return m_taxRegistrationNumber;
   }

   public void setEuVatNumber(String euVatNumber)
   {
      checkAndSetChangedValue("euVatNumber", m_euVatNumber, euVatNumber, (value) -> m_euVatNumber = value);
   }

   public String getEuVatNumber()
   {
      return m_euVatNumber;
   }

   public void setEscrowSupplier(Boolean isEscrowSupplier)
   {
      // Reported under the property name "escrowSupplier", which differs from the parameter name.
      checkAndSetChangedValue("escrowSupplier", m_escrowSupplier, isEscrowSupplier, (value) -> m_escrowSupplier = value);
   }

   public Boolean getEscrowSupplier()
   {
      return m_escrowSupplier;
   }

   public void setSeparateInvoiceRequired(Boolean separateInvoiceRequired)
   {
      checkAndSetChangedValue("separateInvoiceRequired", m_separateInvoiceRequired, separateInvoiceRequired, (value) -> m_separateInvoiceRequired = value);
   }

   public Boolean getSeparateInvoiceRequired()
   {
      return m_separateInvoiceRequired;
   }

   @Override
   public void setGln(String gln)
   {
      checkAndSetChangedValue("gln", m_gln, gln, (value) -> m_gln = value);
   }

   @Override
   public String getGln()
   {
      return m_gln;
   }

   @Override
   public boolean strictEquals(Object other)
   {
      if (this == other)
         return true;

      // Accepts only supplier objects, so when compared from a supplier, a plain customer object
      // is never equal even if all shared fields match.
      if (!(other instanceof N4CustomerEditSupplierIdentityEditorCDO))
         return false;

      return attributesEquals((N4CustomerEditSupplierIdentityEditorCDO)other, true);
   }

   @Override
   public boolean looseEquals(Object other)
   {
      if (this == other)
         return true;

      if (!(other instanceof N4CustomerEditSupplierIdentityEditorCDO))
         return false;

      return attributesEquals((N4CustomerEditSupplierIdentityEditorCDO)other, false);
   }

   /**
    * The GLN and both tax numbers are always compared exactly with StringHelper.equals, and only
    * the two flags honour strict. super.attributesEquals then compares the customer-level fields.
    */
   protected boolean attributesEquals(N4CustomerEditSupplierIdentityEditorCDO other, boolean strict)
   {
      if (!StringHelper.equals(m_gln, other.m_gln))
         return false;

      if (!StringHelper.equals(m_taxRegistrationNumber, other.m_taxRegistrationNumber))
         return false;

      if (!StringHelper.equals(m_euVatNumber, other.m_euVatNumber))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_escrowSupplier, other.m_escrowSupplier, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_separateInvoiceRequired, other.m_separateInvoiceRequired, strict))
         return false;

      return super.attributesEquals(other, strict);
   }

   @Override
   protected N4Object _createClone(int refMode)
   {
      return new N4CustomerEditSupplierIdentityEditorCDO(this, refMode);
   }

   /**
    * Separate from the parent's private m_gln, which the customer-level equality still compares.
    */
   private String m_gln;
   private String m_taxRegistrationNumber;
   private String m_euVatNumber;
   private Boolean m_escrowSupplier;
   private Boolean m_separateInvoiceRequired;
}
