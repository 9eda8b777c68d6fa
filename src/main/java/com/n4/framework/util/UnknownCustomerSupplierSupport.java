/*
 * Tells whether a contact reference is a real party or the ledger's placeholder for an unknown
 * customer or supplier. The placeholder refs live in N4Environment's cached global data. They are
 * filled either by the public init method or lazily, from promises that load LedgerAccountCache
 * and read the contact behind the UNSPECIFIED_DEBTOR or UNSPECIFIED_CREDITOR account. Those
 * promises are cached too, under separate keys, so callers share one load until it fails and its
 * key is cleared. A check made before the placeholder ref is cached starts that load and answers
 * true.
 */
package com.n4.framework.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.ledger.LedgerAccountCache;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;

/**
 * Util class for unknown (aka default aka unspecified aka fallback) customers/suppliers.
 */
public class UnknownCustomerSupplierSupport {
    /**
     * Global-data keys for the resolved placeholder refs; the pending promises use the separate
     * UNSPECIFIED_*_CONTACT keys.
     */
    private static final String KEY_UNKNOWN_CUSTOMER = "#unknown_customer_ref";
    private static final String KEY_UNKNOWN_SUPPLIER = "#unknown_supplier_ref";
    
    /**
     * Unwraps the contact ref of an individual or organizational entity; any other type, including
     * null, counts as not a real customer.
     */
    public static boolean isRealCustomer(EntityRef ref) {
        if(ref instanceof IndividualEntityRef) {
            IndividualEntityRef i = (IndividualEntityRef) ref;
            
            return isRealCustomer(i.getIndividualContact());
        }
        
        if(ref instanceof OrganizationalEntityRef) {
            OrganizationalEntityRef o = (OrganizationalEntityRef) ref;
            
            return isRealCustomer(o.getOrganizationContact());
        }
        
        return false;
    }

    public static boolean isRealCustomer(PDORef<? extends ContactBase> customerRef) {
        if(customerRef == null) {
            return false;
        }

        PDORef<? extends ContactBase> unknownCustomerRef = (PDORef<? extends ContactBase>) N4Environment.getCachedGlobalData(KEY_UNKNOWN_CUSTOMER);
        
        // Until the placeholder is cached the question cannot be decided, so the background load
        // is started and this call reports a real customer; later calls compare once the load has
        // stored the ref.
        if(unknownCustomerRef == null) {
            initUnknownCustomerAndSupplier();

            return true;
        }
        
        // Real means anything that looseEquals does not match against the placeholder.
        return !(unknownCustomerRef.looseEquals(customerRef));
    }
    
    /**
     * Same dispatch as isRealCustomer, checked against the supplier placeholder.
     */
    public static boolean isRealSupplier(EntityRef ref) {
        if(ref instanceof IndividualEntityRef) {
            IndividualEntityRef i = (IndividualEntityRef) ref;
            
            return isRealSupplier(i.getIndividualContact());
        }
        
        if(ref instanceof OrganizationalEntityRef) {
            OrganizationalEntityRef o = (OrganizationalEntityRef) ref;
            
            return isRealSupplier(o.getOrganizationContact());
        }
        
        return false;
    }

    public static boolean isRealSupplier(PDORef<? extends ContactBase> supplierRef) {
        if(supplierRef == null) {
            return false;
        }
        
        PDORef<? extends ContactBase> unknownSupplierRef = (PDORef<? extends ContactBase>) N4Environment.getCachedGlobalData(KEY_UNKNOWN_SUPPLIER);
        
        if(unknownSupplierRef == null) {
            initUnknownCustomerAndSupplier();
            
            return true;
        }
        
        return !(unknownSupplierRef.looseEquals(supplierRef));
    }

    /**
     * Sets the placeholders directly, without the ledger lookup; a null argument leaves that key's
     * earlier value in place.
     */
    public static void initUnknownCustomerAndSupplier(PDORef<? extends ContactBase> customerRef, PDORef<? extends ContactBase> supplierRef) {
        if(customerRef != null) {
            N4Environment.setCachedGlobalData(KEY_UNKNOWN_CUSTOMER, customerRef);
        }
        
        if(supplierRef != null) {
            N4Environment.setCachedGlobalData(KEY_UNKNOWN_SUPPLIER, supplierRef);
        }
    }
    
    private static void initUnknownCustomerAndSupplier() {
        // Both loads start here and store their results only when they resolve. Failures are
        // dropped by the empty failure handler, so the keys stay unset; because the failed
        // promise's key was cleared, the next check starts a fresh load.
        getOrFetchDefaultDebtor().then(customerRef -> {
            N4Environment.setCachedGlobalData(KEY_UNKNOWN_CUSTOMER, customerRef);
            
            return null;
        }, Promise.<Throwable>emptyFailureHandler());

        getOrFetchDefaultCreditor().then(supplierRef -> {
            N4Environment.setCachedGlobalData(KEY_UNKNOWN_SUPPLIER, supplierRef);
            
            return null;
        }, Promise.<Throwable>emptyFailureHandler());
    }
    
    public static Promise<PDORef<? extends ContactBase>, ?> getOrFetchDefaultCreditor() {
       // A promise stored under this key, pending or settled, is returned as is.
       Promise<PDORef<? extends ContactBase>, ?> fromCache = (Promise<PDORef<? extends ContactBase>, ?>)  N4Environment.getCachedGlobalData("UNSPECIFIED_CREDITOR_CONTACT");
       
       if(fromCache != null) {
           return fromCache;
       }
       
       LedgerAccountCache ledgerAccountCache = LedgerAccountCache.getInstance();
       
       Promise<PDORef<? extends ContactBase>, ?> forCache = 
               ledgerAccountCache.
                   loadAccounts().
                       then(ledgerAccountCache2 -> {
                            // Looked up once loadAccounts resolves; an unknown account code makes
                            // the promise resolve to null instead of failing.
                            PDORef<? extends Account> accountRef = ledgerAccountCache.getAccount("UNSPECIFIED_CREDITOR");
                            
                            if(accountRef == null) {
                                return null;
                            }
                       
                            return accountRef.getOrFetchObject().then(account -> {
                                // The cast requires the UNSPECIFIED_CREDITOR account to be a
                                // CreditorAccount; it reads the object the preceding fetch has
                                // just loaded into the ref.
                                return ((CreditorAccount)accountRef.getObject()).getCreditor();
                            }, Promise.<Throwable>emptyFailureHandler());
                       }, error -> {
                           // Clears the cached promise so the next call builds a fresh load
                           // instead of reusing a failed one.
                           N4Environment.setCachedGlobalData("UNSPECIFIED_CREDITOR_CONTACT", null);
                           
                           return error;
                       });

       // Cached before it resolves so concurrent callers share this one chain.
       N4Environment.setCachedGlobalData("UNSPECIFIED_CREDITOR_CONTACT", forCache);
       
       return forCache;
    }

    /**
     * Mirror of getOrFetchDefaultCreditor for the UNSPECIFIED_DEBTOR account, resolving to that
     * account's debtor contact, with the same caching and clearing on failure.
     */
    public static Promise<PDORef<? extends ContactBase>, ?> getOrFetchDefaultDebtor() {
       Promise<PDORef<? extends ContactBase>, ?> fromCache = (Promise<PDORef<? extends ContactBase>, ?>) N4Environment.getCachedGlobalData("UNSPECIFIED_DEBTOR_CONTACT");
       
       if(fromCache != null) {
           return fromCache;
       }
       
       LedgerAccountCache ledgerAccountCache = LedgerAccountCache.getInstance();
       
       Promise<PDORef<? extends ContactBase>, ?> forCache = 
               ledgerAccountCache.
                   loadAccounts().
                       then(ledgerAccountCache2 -> {
                           PDORef<? extends Account> accountRef = ledgerAccountCache.getAccount("UNSPECIFIED_DEBTOR");
                           
                           if(accountRef == null) {
                               return null;
                           }
                      
                           return accountRef.getOrFetchObject().then(account -> {
                               return ((DebtorAccount)accountRef.getObject()).getDebtor();
                           }, Promise.<Throwable>emptyFailureHandler());
                            
                       }, error -> {
                           N4Environment.setCachedGlobalData("UNSPECIFIED_DEBTOR_CONTACT", null);
                           
                           return error;
                       });

       N4Environment.setCachedGlobalData("UNSPECIFIED_DEBTOR_CONTACT", forCache);
       
       return forCache;
    }


}
