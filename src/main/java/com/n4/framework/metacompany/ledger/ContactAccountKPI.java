/*
 * Holds twelve monetary key figures for a contact account, paired as credit and debit amounts for
 * money transfers, planned, prepaid, processed, unpaid and unreconciled entries. Values arrive
 * only through the property-map constructor or a clone, because the class has getters but no
 * setters. The same property-name constants drive map reading, comparison and NFON writing. As a
 * result, a value written by serializeToNFON comes back under the same key when such a map is
 * handed to the map constructor. Absent amounts stay null, are skipped when writing and are
 * compared through CompareHelper.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ContactAccountKPI extends SimpleDataObject
   implements SupportsNFON
{
   /**
    * These keys are shared by the map constructor and serializeToNFON. Renaming one changes the
    * written NFON key, and data written under the old key is no longer picked up into that field.
    */
   protected static final String PROPERTY_MONEYTRANSFERCREDIT           = "moneyTransferCredit";
   protected static final String PROPERTY_MONEYTRANSFERDEBIT            = "moneyTransferDebit";
   protected static final String PROPERTY_PLANNEDCREDIT                 = "plannedCredit";
   protected static final String PROPERTY_PLANNEDDEBIT                  = "plannedDebit";
   protected static final String PROPERTY_PREPAIDCREDIT                 = "prepaidCredit";
   protected static final String PROPERTY_PREPAIDDEBIT                  = "prepaidDebit";
   protected static final String PROPERTY_PROCESSEDCREDIT               = "processedCredit";
   protected static final String PROPERTY_PROCESSEDDEBIT                = "processedDebit";
   protected static final String PROPERTY_UNPAIDCREDIT                  = "unpaidCredit";
   protected static final String PROPERTY_UNPAIDDEBIT                   = "unpaidDebit";
   protected static final String PROPERTY_UNRECONCILEDCREDIT            = "unreconciledCredit";
   protected static final String PROPERTY_UNRECONCILEDDEBIT             = "unreconciledDebit";
   private static final long     serialVersionUID                       = 20170622181621078L;

   /**
    * Every amount starts as null, and nothing in this class can fill it later because there are no
    * setters.
    */
   public ContactAccountKPI()
   {
      super();
   }

   /**
    * Copy constructor used by _createClone. The Money references are assigned, not copied, so
    * source and clone share the same Money instances whatever cloneMode is passed; cloneMode
    * itself only reaches the super constructor.
    */
   protected ContactAccountKPI(ContactAccountKPI src, int cloneMode)
   {
      super(src, cloneMode);

      m_moneyTransferCredit = src.m_moneyTransferCredit;
      m_moneyTransferDebit = src.m_moneyTransferDebit;
      m_plannedCredit = src.m_plannedCredit;
      m_plannedDebit = src.m_plannedDebit;
      m_prepaidCredit = src.m_prepaidCredit;
      m_prepaidDebit = src.m_prepaidDebit;
      m_processedCredit = src.m_processedCredit;
      m_processedDebit = src.m_processedDebit;
      m_unpaidCredit = src.m_unpaidCredit;
      m_unpaidDebit = src.m_unpaidDebit;
      m_unreconciledCredit = src.m_unreconciledCredit;
      m_unreconciledDebit = src.m_unreconciledDebit;
   }

   /**
    * Uses this class's own copy constructor, so a clone keeps the ContactAccountKPI type and all
    * twelve amounts.
    */
   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new ContactAccountKPI(this, cloneMode);
   }

   /**
    * @param src
    *           Map of ContactAccountKPI properties and values
    *           <p>
    */
   public ContactAccountKPI(Map<String, Object> src)
   {
      // The superclass constructor runs first on the same map, and the lookups below work on
      // whatever the map holds afterwards.
      super(src);

      // With nothing in the map there are no amounts to read, so all twelve fields stay null.
      if (src.isEmpty())
         return;

      // Each key is removed as it is read, so the caller's map loses these entries and any keys
      // left afterwards were not consumed here. A null or missing value leaves the field null. A
      // value that is not a Money fails the cast with a ClassCastException before checkProperty
      // runs.
      Object fMoneyTransferCredit = src.remove(PROPERTY_MONEYTRANSFERCREDIT);
      if (fMoneyTransferCredit != null)
         m_moneyTransferCredit = checkProperty(PROPERTY_MONEYTRANSFERCREDIT, null, (Money) fMoneyTransferCredit);

      Object fMoneyTransferDebit = src.remove(PROPERTY_MONEYTRANSFERDEBIT);
      if (fMoneyTransferDebit != null)
         m_moneyTransferDebit = checkProperty(PROPERTY_MONEYTRANSFERDEBIT, null, (Money) fMoneyTransferDebit);

      Object fPlannedCredit = src.remove(PROPERTY_PLANNEDCREDIT);
      if (fPlannedCredit != null)
         m_plannedCredit = checkProperty(PROPERTY_PLANNEDCREDIT, null, (Money) fPlannedCredit);

      Object fPlannedDebit = src.remove(PROPERTY_PLANNEDDEBIT);
      if (fPlannedDebit != null)
         m_plannedDebit = checkProperty(PROPERTY_PLANNEDDEBIT, null, (Money) fPlannedDebit);

      Object fPrepaidCredit = src.remove(PROPERTY_PREPAIDCREDIT);
      if (fPrepaidCredit != null)
         m_prepaidCredit = checkProperty(PROPERTY_PREPAIDCREDIT, null, (Money) fPrepaidCredit);

      Object fPrepaidDebit = src.remove(PROPERTY_PREPAIDDEBIT);
      if (fPrepaidDebit != null)
         m_prepaidDebit = checkProperty(PROPERTY_PREPAIDDEBIT, null, (Money) fPrepaidDebit);

      Object fProcessedCredit = src.remove(PROPERTY_PROCESSEDCREDIT);
      if (fProcessedCredit != null)
         m_processedCredit = checkProperty(PROPERTY_PROCESSEDCREDIT, null, (Money) fProcessedCredit);

      Object fProcessedDebit = src.remove(PROPERTY_PROCESSEDDEBIT);
      if (fProcessedDebit != null)
         m_processedDebit = checkProperty(PROPERTY_PROCESSEDDEBIT, null, (Money) fProcessedDebit);

      Object fUnpaidCredit = src.remove(PROPERTY_UNPAIDCREDIT);
      if (fUnpaidCredit != null)
         m_unpaidCredit = checkProperty(PROPERTY_UNPAIDCREDIT, null, (Money) fUnpaidCredit);

      Object fUnpaidDebit = src.remove(PROPERTY_UNPAIDDEBIT);
      if (fUnpaidDebit != null)
         m_unpaidDebit = checkProperty(PROPERTY_UNPAIDDEBIT, null, (Money) fUnpaidDebit);

      Object fUnreconciledCredit = src.remove(PROPERTY_UNRECONCILEDCREDIT);
      if (fUnreconciledCredit != null)
         m_unreconciledCredit = checkProperty(PROPERTY_UNRECONCILEDCREDIT, null, (Money) fUnreconciledCredit);

      Object fUnreconciledDebit = src.remove(PROPERTY_UNRECONCILEDDEBIT);
      if (fUnreconciledDebit != null)
         m_unreconciledDebit = checkProperty(PROPERTY_UNRECONCILEDDEBIT, null, (Money) fUnreconciledDebit);
   }

   /**
    * Identity and null checks come first. The instanceof test lets a subclass instance compare
    * equal on the fields checked here, with each amount compared strictly.
    */
   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (!(obj instanceof ContactAccountKPI))
         return false;
      return attributesEquals((ContactAccountKPI) obj, true);
   }

   /**
    * Runs the same checks as strictEquals, but passes strict as false, so CompareHelper decides
    * what a loose match between two Money values means.
    */
   @Override
   public boolean looseEquals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (!(obj instanceof ContactAccountKPI))
         return false;
      return attributesEquals((ContactAccountKPI) obj, false);
   }

   /**
    * Compares the twelve amounts in declaration order and returns false at the first mismatch; the
    * superclass attributes are checked only once all amounts match. Example: two objects differing
    * only in plannedDebit fail at the fourth check without reaching super.
    */
   protected boolean attributesEquals(ContactAccountKPI obj, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_moneyTransferCredit, obj.m_moneyTransferCredit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_moneyTransferDebit, obj.m_moneyTransferDebit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_plannedCredit, obj.m_plannedCredit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_plannedDebit, obj.m_plannedDebit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_prepaidCredit, obj.m_prepaidCredit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_prepaidDebit, obj.m_prepaidDebit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_processedCredit, obj.m_processedCredit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_processedDebit, obj.m_processedDebit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_unpaidCredit, obj.m_unpaidCredit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_unpaidDebit, obj.m_unpaidDebit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_unreconciledCredit, obj.m_unreconciledCredit, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_unreconciledDebit, obj.m_unreconciledDebit, strict))
         return false;
      if (!super.attributesEquals(obj, strict))
         return false;
      return true;
   }

   /**
    * Null means the amount was absent from the source map; the getters return the stored reference
    * as it is.
    */
   @NFON_READ
   private Money m_moneyTransferCredit;

   public Money getMoneyTransferCredit()
   {
      return m_moneyTransferCredit;
   }

   @NFON_READ
   private Money m_moneyTransferDebit;

   public Money getMoneyTransferDebit()
   {
      return m_moneyTransferDebit;
   }

   @NFON_READ
   private Money m_plannedCredit;

   public Money getPlannedCredit()
   {
      return m_plannedCredit;
   }

   @NFON_READ
   private Money m_plannedDebit;

   public Money getPlannedDebit()
   {
      return m_plannedDebit;
   }

   @NFON_READ
   private Money m_prepaidCredit;

   public Money getPrepaidCredit()
   {
      return m_prepaidCredit;
   }

   @NFON_READ
   private Money m_prepaidDebit;

   public Money getPrepaidDebit()
   {
      return m_prepaidDebit;
   }

   @NFON_READ
   private Money m_processedCredit;

   public Money getProcessedCredit()
   {
      return m_processedCredit;
   }

   @NFON_READ
   private Money m_processedDebit;

   public Money getProcessedDebit()
   {
      return m_processedDebit;
   }

   @NFON_READ
   private Money m_unpaidCredit;

   public Money getUnpaidCredit()
   {
      return m_unpaidCredit;
   }

   @NFON_READ
   private Money m_unpaidDebit;

   public Money getUnpaidDebit()
   {
      return m_unpaidDebit;
   }

   @NFON_READ
   private Money m_unreconciledCredit;

   public Money getUnreconciledCredit()
   {
      return m_unreconciledCredit;
   }

   @NFON_READ
   private Money m_unreconciledDebit;

   public Money getUnreconciledDebit()
   {
      return m_unreconciledDebit;
   }

   /**
    * Writes each non-null amount under its property key, in field order, then lets the superclass
    * add its own properties. A null amount produces no key at all, which the map constructor reads
    * back as null. The local copy reads each field once for both the check and the write.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI output) throws IOException
   {
      Money valMoneyTransferCredit = m_moneyTransferCredit;
      if (valMoneyTransferCredit != null)
         output.serializeValue(PROPERTY_MONEYTRANSFERCREDIT, valMoneyTransferCredit);
      Money valMoneyTransferDebit = m_moneyTransferDebit;
      if (valMoneyTransferDebit != null)
         output.serializeValue(PROPERTY_MONEYTRANSFERDEBIT, valMoneyTransferDebit);
      Money valPlannedCredit = m_plannedCredit;
      if (valPlannedCredit != null)
         output.serializeValue(PROPERTY_PLANNEDCREDIT, valPlannedCredit);
      Money valPlannedDebit = m_plannedDebit;
      if (valPlannedDebit != null)
         output.serializeValue(PROPERTY_PLANNEDDEBIT, valPlannedDebit);
      Money valPrepaidCredit = m_prepaidCredit;
      if (valPrepaidCredit != null)
         output.serializeValue(PROPERTY_PREPAIDCREDIT, valPrepaidCredit);
      Money valPrepaidDebit = m_prepaidDebit;
      if (valPrepaidDebit != null)
         output.serializeValue(PROPERTY_PREPAIDDEBIT, valPrepaidDebit);
      Money valProcessedCredit = m_processedCredit;
      if (valProcessedCredit != null)
         output.serializeValue(PROPERTY_PROCESSEDCREDIT, valProcessedCredit);
      Money valProcessedDebit = m_processedDebit;
      if (valProcessedDebit != null)
         output.serializeValue(PROPERTY_PROCESSEDDEBIT, valProcessedDebit);
      Money valUnpaidCredit = m_unpaidCredit;
      if (valUnpaidCredit != null)
         output.serializeValue(PROPERTY_UNPAIDCREDIT, valUnpaidCredit);
      Money valUnpaidDebit = m_unpaidDebit;
      if (valUnpaidDebit != null)
         output.serializeValue(PROPERTY_UNPAIDDEBIT, valUnpaidDebit);
      Money valUnreconciledCredit = m_unreconciledCredit;
      if (valUnreconciledCredit != null)
         output.serializeValue(PROPERTY_UNRECONCILEDCREDIT, valUnreconciledCredit);
      Money valUnreconciledDebit = m_unreconciledDebit;
      if (valUnreconciledDebit != null)
         output.serializeValue(PROPERTY_UNRECONCILEDDEBIT, valUnreconciledDebit);
      super.serializeToNFON(output);
   }

   @Override
   public void toNFON(NFONSerializerAPI output) throws IOException
   {
      output.serializeValue("@type",
                            "n4.metacompany.ledger.ContactAccountKPI");
      serializeToNFON(output);
   }
}
