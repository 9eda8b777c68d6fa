/*
 * Signs cash register receipts for RKSV and keeps the receipt chain and turnover counter persisted
 * per cash register service. initialize loads credentials, restores the counter and last signed
 * entry from organization local storage, and prepares the signing service before handing out a
 * converter. Each signing method builds an RKSVRequestData from the next chain value and an
 * encrypted or marker turnover field, then calls the signing service inside ensureAccess. Signing
 * does not advance state by itself. storeResponseData (or testingStoreResponseData) must follow,
 * or the next receipt chains to the old entry.
 */
package com.n4.framework.cashRegisterSecurity.rksv;

import com.n4.framework.JavaAndroidMappingAPIs;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityAPI;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityAPIType;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.rksv.RKSVCashRegisterSecurityEDIFormat;
import com.n4.framework.datainterchangeformat.rksv.RKSVDepAdditionalEntryEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.provisioning.RequestRksvSigningCredentials;
import com.n4.framework.provisioning.RksvSigningCredentials;
import com.n4.framework.rksv.dep.RksvDepUtility;
import com.n4.framework.util.BarcodeUtility;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RKSVConverter implements N4CashRegisterSecurityAPI {
  private static final String LOG_TAG = RKSVConverter.class.getSimpleName();
  /**
   * Fixed value written into the encrypted-turnover field of storno receipts in place of an
   * encrypted counter.
   */
  private static final String s_stornoTurnoverValue = "U1RP";
  /**
   * Fixed value written into the encrypted-turnover field of training receipts in place of an
   * encrypted counter.
   */
  private static final String s_trainingTurnoverValue = "VFJB";
  private static final String HASH_ALGORYTHM = "SHA-256";
  /**
   * Number of SHA-256 bytes kept for the chain value; calculateChainValue copies them from the
   * start of the digest.
   */
  private static final int LAST_CHAIN_BYTES = 8;
  /**
   * Width in bytes of the encrypted turnover counter; must stay between 1 and 8 for
   * get2ComplementRepForLong.
   */
  private static final int TURN_OVER_COUNTER_LENGTH = 8;

  /**
   * Static fair semaphore with one permit, so at most one signing call runs at a time across all
   * converter instances, in request order.
   */
  private static final Semaphore s_ATrustAccessAllowed = new Semaphore(1, true);

  /**
   * Cipher key for the turnover counter, decoded from the cash register service's stored base64
   * bytes in initialize.
   */
  private SecretKeySpec m_AESKey;

  /**
   * Cash register serial ID; besides going into each request, it seeds the chain value while no
   * signed entry exists.
   */
  private String m_signatureCertificateSerialNumber;

  private String m_cashRegisterSerialID;

  /**
   * Set only after the signing service has initialized successfully.
   */
  private CashRegisterService m_cashRegisterService;

  /**
   * Storage keys derived from the service ID, so several cash registers keep separate counters and
   * chains.
   */
  private final String m_turnoverCounterKey;
  private final String m_lastSignedDataKey;

  /**
   * Both values mirror local storage and change only through storeChainingValue; a null
   * m_lastSignedData means nothing has been signed and stored yet.
   */
  private long m_turnoverCounter;
  private String m_lastSignedData;

  /**
   * Restores persisted state; with no stored values the counter starts at 0 and the chain starts
   * from the serial ID.
   */
  private RKSVConverter(String serviceID) {
    m_turnoverCounterKey = serviceID.concat("_rksv_turnoverCounter");
    m_lastSignedDataKey = serviceID.concat("_rksv_lastSignedDataKey");

    LocalStorageAccess localStorageAccess = N4Instance.getInstance().getOrganizationLocalStorageAccess();
    m_turnoverCounter = localStorageAccess.getLongItem(m_turnoverCounterKey, 0L);
    m_lastSignedData = localStorageAccess.getStringItem(m_lastSignedDataKey, null);
  }

  /**
   * With no parent PDO, or one that is not ACTIVE, an empty credentials object is used instead of
   * requesting real ones. A failure that is a CommandError with NOT_FOUND resolves to null rather
   * than failing, so callers must allow for a null converter. Other errors pass through unchanged.
   */
  public static Promise<RKSVConverter, ?> initialize(CashRegisterService cashRegisterService) {
    return (cashRegisterService.getParentPDO() == null || ObjectState.ACTIVE != cashRegisterService.getParentPDO().getObjectState() ?
        Promise.success(new CommandResult<RksvSigningCredentials, Void>(new RksvSigningCredentials(), null, null)) :
        RequestRksvSigningCredentials.requestRksvSigningCredentials()).then(rksvCredentials -> {
      RksvSigningCredentials rksvData = rksvCredentials.primaryResult;
      RKSVConverter rksvConverter = new RKSVConverter(cashRegisterService.getID());
      rksvConverter.m_signatureCertificateSerialNumber = rksvData.getCertificateId();
      rksvConverter.m_cashRegisterSerialID = cashRegisterService.getRegisterNumber().toString();

      N4Instance n4Instance = N4Instance.getInstance();

      // Decodes the base64 key bytes held by the cash register service into a raw AES key.
      rksvConverter.m_AESKey = new SecretKeySpec(n4Instance.getJavaAndroidMappingAPIs().base64Decode(cashRegisterService.getRksvAESKeyBytes(), 0), "AES");
      return ATrustService.getInstance().initialize(
          rksvData.getServerUri(), rksvData.getUsername(), rksvData.getPassword(),
          rksvData.getZdaId()
      ).then(
          aVoid -> {
            rksvConverter.m_cashRegisterService = cashRegisterService;
            return rksvConverter;
          }, Promise.emptyFailureHandler());
    }, error -> error instanceof CommandError && ErrorCode.NOT_FOUND == ((CommandError) error).getCode() ? Promise.success(null) : error);
  }

  /**
   * Acquires the shared permit before the supplier runs and releases it exactly once: when the
   * supplied promise resolves, when it rejects, or when building it throws. acquire blocks the
   * thread running the promise executor until the permit is free.
   */
  private <T> Promise<T, ?> ensureAccess(Supplier<Promise<T, ?>> accessMethodToCall) {
    return new Promise<>((promise, resolve, reject) -> {
      try {
        s_ATrustAccessAllowed.acquire();

        // Releasing before resolve/reject lets a chained follow-up call, such as the zero receipt
        // in storeResponseData, get the permit.
        accessMethodToCall.get().then(result -> {
          s_ATrustAccessAllowed.release();
          resolve.call(result);
          return null;
        }, error -> {
          s_ATrustAccessAllowed.release();
          reject.call(error);
          return null;
        });
      } catch (Throwable e) {
        N4Log.e(LOG_TAG, e);
        s_ATrustAccessAllowed.release();
        reject.call(e);
      }
    });
  }

  /**
   * Updates the in-memory counter and chain from a signing result and flushes both to storage at
   * once. The next calculateChainValue then hashes this entry.
   */
  private RKSVResponseData storeChainingValue(RKSVResponseData responseData) {
    m_lastSignedData = responseData.depEntry;
    m_turnoverCounter = responseData.turnoverCounter;

    LocalStorageAccess localStorageAccess = N4Instance.getInstance().getOrganizationLocalStorageAccess();
    localStorageAccess.setLongItem(m_turnoverCounterKey, m_turnoverCounter);
    localStorageAccess.setStringItem(m_lastSignedDataKey, m_lastSignedData);
    localStorageAccess.flush();
    return responseData;
  }

  /**
   * Treats a missing amount as zero, so tax classes left unset by applyTaxAmounts add nothing to
   * the turnover.
   */
  private long getCents(Money amount) {
    return null != amount ? amount.toBaseAmount() : 0;
  }

  /**
   * On any crypto failure the field is set to null and the request still goes on to be signed.
   */
  private void enryptTurnoverCounter(long newTurnoverCounter, RKSVRequestData requestData) {
    // For example, cash register number "R1" and invoice number "42" give the hash input "R142".
    String counter = requestData.getCashRegisterNumber().concat(requestData.getInvoiceNumber());
    try {
      MessageDigest hash = MessageDigest.getInstance(HASH_ALGORYTHM);

      byte[] valueBytes = counter.getBytes();
      byte[] hashedBytes = hash.digest(valueBytes);
      // Despite the local name, these 16 digest bytes become the counter-mode IV in encryptCTR;
      // the cipher key is always m_AESKey.
      byte[] AESKey = new byte[16]; // Use  the first 128 bit
      System.arraycopy(hashedBytes, 0, AESKey, 0, AESKey.length);
      requestData.setEncryptedTurnoverValue(encryptCTR(newTurnoverCounter, AESKey));
    } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | NoSuchPaddingException | InvalidAlgorithmParameterException
        | IllegalBlockSizeException | BadPaddingException e) {
      N4Log.w(LOG_TAG, e);
      requestData.setEncryptedTurnoverValue(null);
    }
  }

  /**
   * Encrypts a 16-byte block holding the counter and keeps only the first TURN_OVER_COUNTER_LENGTH
   * bytes, base64 encoded. In CTR mode each ciphertext byte depends only on the plaintext byte at
   * the same position, so the kept bytes cover just the counter bytes.
   */
  private String encryptCTR(long newTurnoverCounter, byte[] AESKey) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException,
      InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    // Set the IV
    ByteBuffer ivBuffer = ByteBuffer.allocate(16);
    // The 16-byte argument fills the whole IV buffer.
    ivBuffer.put(AESKey);

    byte[] iv = ivBuffer.array();
    // Widen the TurnoverValue to 128 bit
    ByteBuffer turnoverValueBuffer = ByteBuffer.allocate(16);
    // Counter 1234 gives the block 00 00 00 00 00 00 04 D2 followed by eight zero bytes.
    turnoverValueBuffer.putLong(newTurnoverCounter);
    byte[] turnoverValue = turnoverValueBuffer.array();
    byte[] bytes = get2ComplementRepForLong(newTurnoverCounter, TURN_OVER_COUNTER_LENGTH);
    // Overwrites the front of the block with the counter's lowest TURN_OVER_COUNTER_LENGTH bytes;
    // at width 8 these equal what putLong wrote.
    System.arraycopy(bytes, 0, turnoverValue, 0, bytes.length);

    IvParameterSpec ivSpec = new IvParameterSpec(iv);
    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, m_AESKey, ivSpec);
    byte[] encrypted = cipher.doFinal(turnoverValue);
    byte[] cut = new byte[TURN_OVER_COUNTER_LENGTH];
    System.arraycopy(encrypted, 0, cut, 0, TURN_OVER_COUNTER_LENGTH);
    return N4Instance.getInstance().getJavaAndroidMappingAPIs().base64EncodeToString(cut, 0);
  }

  /**
   * Returns the lowest numberOfBytes bytes of the big-endian form; for example value 1234 with 5
   * bytes gives 00 00 00 04 D2, and -1 keeps all bytes FF. A count above 8 makes arraycopy throw,
   * and 0 returns an empty array.
   */
  public static byte[] get2ComplementRepForLong(long value, int numberOfBytes) {
    ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
    buffer.putLong(value);
    byte[] bytes = buffer.array();
    if (numberOfBytes == Long.BYTES) {
      return bytes;
    }
    byte[] result = new byte[numberOfBytes];
    System.arraycopy(bytes, Long.BYTES - numberOfBytes, result, 0, numberOfBytes);
    return result;
  }

  /**
   * Hashes the last stored DEP entry, or the serial ID before the first one, and base64-encodes
   * the first eight digest bytes. Returns null only if SHA-256 is unavailable.
   */
  private String calculateChainValue() {
    try {
      String currentChainValue = m_lastSignedData == null ? m_cashRegisterSerialID : m_lastSignedData;
      final MessageDigest sha256Instance = MessageDigest.getInstance(HASH_ALGORYTHM);
      sha256Instance.update(currentChainValue.getBytes());
      byte[] hash = sha256Instance.digest();
      byte[] last8Bytes = new byte[LAST_CHAIN_BYTES];
      System.arraycopy(hash, 0, last8Bytes, 0, LAST_CHAIN_BYTES);
      return N4Instance.getInstance().getJavaAndroidMappingAPIs().base64EncodeToString(last8Bytes, 0);
    } catch (NoSuchAlgorithmException e) {
      N4Log.e(LOG_TAG, e);
    }
    return null;
  }

  /**
   * Each of the five tax classes gets the sum of its tax amount and taxed net amount under the
   * same key. A setter is called only when Money.addTo returns non-null, so the other fields stay
   * unset.
   */
  private static void applyTaxAmounts(RKSVRequestData requestData, DataMap<String, Money> taxAmounts, DataMap<String, Money> taxedNetAmounts) {
    Money tempAmount = Money.addTo(taxAmounts.get("542178611333a87b2c87ce63"), taxedNetAmounts.get("542178611333a87b2c87ce63"));

    if (null != tempAmount) {
      requestData.setNormalTaxAmount(tempAmount);
    }

    tempAmount = Money.addTo(taxAmounts.get("5e25d7ab2804fd027b4689ae"), taxedNetAmounts.get("5e25d7ab2804fd027b4689ae"));

    if (null != tempAmount) {
      requestData.setNoneTaxAmount(tempAmount);
    }

    tempAmount = Money.addTo(taxAmounts.get("542178611333a87b2c87ce65"), taxedNetAmounts.get("542178611333a87b2c87ce65"));

    if (null != tempAmount) {
      requestData.setReduced1TaxAmount(tempAmount);
    }

    tempAmount = Money.addTo(taxAmounts.get("542178611333a87b2c87ce64"), taxedNetAmounts.get("542178611333a87b2c87ce64"));

    if (null != tempAmount) {
      requestData.setReduced2TaxAmount(tempAmount);
    }

    tempAmount = Money.addTo(taxAmounts.get("-TODO-"), taxedNetAmounts.get("-TODO-"));

    if (null != tempAmount) {
      requestData.setEspeciallyTaxAmount(tempAmount);
    }
  }

  @Override public N4CashRegisterSecurityAPIType getType() {
    return N4CashRegisterSecurityAPIType.RKSV;
  }

  /**
   * Refuses while a chain value exists, so registration happens only on a register with no stored
   * signed entry.
   */
  @Override public Promise<? extends N4CashRegisterSecurityResponseData, ?> registerNewCashRegister() {
    if (null != m_lastSignedData) {
      return Promise.failure("CashRegister is still registered, because a chainValue exists");
    }

    // Draws one fresh invoice number for the registration receipt; the counter is encrypted
    // unchanged, so the receipt adds no turnover.
    return ensureAccess(()->IDGenerator.createIDs(new DataList<>(IdentifierType.INVOICE_NUMBER)).then(ids -> {
      DataList<TypedIdentifier> invoiceNumbers = ids.primaryResult;
      RKSVRequestData requestData = new RKSVRequestData(m_cashRegisterSerialID, invoiceNumbers.get(0).getIdentifier(), new DateTime(),
                                                        m_signatureCertificateSerialNumber, calculateChainValue()
      );

      enryptTurnoverCounter(m_turnoverCounter, requestData);
      return ATrustService.getInstance().signData(requestData, m_turnoverCounter);
    }, Promise.emptyFailureHandler()));
  }

  @Override public Promise<? extends N4CashRegisterSecurityResponseData, ?> unregisterCashRegister() {
    return createZeroReceiptOfCashRegister();
  }

  /**
   * The new counter is the stored counter plus the base amounts of all five tax classes. For
   * example, 10000 stored plus 1200 normal and 350 reduced-1 gives 11550. Storno receipts carry
   * the fixed marker instead of the encrypted value but still pass the summed counter to the
   * signing service. m_turnoverCounter changes only when the result is stored.
   */
  @Override
  public Promise<? extends N4CashRegisterSecurityResponseData, ?> signTransactionCashRegister(IncomeTransaction incomeTransaction, boolean isStorno) {
    return ensureAccess(()->{
      RKSVRequestData requestData = new RKSVRequestData(m_cashRegisterSerialID, incomeTransaction.getNumber(), incomeTransaction.getSourceDocumentDate(),
                                                        m_signatureCertificateSerialNumber, calculateChainValue()
      );
      RKSVConverter.applyTaxAmounts(requestData, incomeTransaction.getTaxAmounts(), incomeTransaction.getTaxedNetAmounts());

      long newTurnoverCounter = m_turnoverCounter + (getCents(requestData.getNormalTaxAmount()) + getCents(requestData.getReduced1TaxAmount()) +
          getCents(requestData.getReduced2TaxAmount()) + getCents(requestData.getNoneTaxAmount()) + getCents(requestData.getEspeciallyTaxAmount()));

      if (isStorno) {
        requestData.setEncryptedTurnoverValue(s_stornoTurnoverValue);
      } else {
        enryptTurnoverCounter(newTurnoverCounter, requestData);
      }

      return ATrustService.getInstance().signData(requestData, newTurnoverCounter);
    });
  }

  /**
   * The replacement check must read m_lastSignedData before storeChainingValue overwrites it. When
   * the previous entry used a replacement signature and this one did not, a zero receipt is signed
   * and chained right after. Both DEP entries are then stored in signing order. A response that is
   * not an RKSVResponseData makes the cast throw.
   */
  @Override public Promise<Void, ?> storeResponseData(N4CashRegisterSecurityResponseData responseData) {
   RKSVResponseData rksvResponseData = (RKSVResponseData)responseData;
   boolean wasReplacement = ATrustService.isReplacementSignature(m_lastSignedData);

    storeChainingValue(rksvResponseData);

    DataList<String> depEntries = new DataList<>(rksvResponseData.depEntry);
    if (wasReplacement && !rksvResponseData.replacementUsedSignature) {
      return createZeroReceiptOfCashRegister().then(zeroReceiptData->{
        storeChainingValue(zeroReceiptData);
        depEntries.push(zeroReceiptData.depEntry);
        return RksvDepUtility.storeRecords(depEntries).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
    }

    return RksvDepUtility.storeRecords(depEntries).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
  }

  /**
   * Like registration but without the existing-chain check; the unchanged counter is encrypted, so
   * the receipt adds no turnover.
   */
  public Promise<RKSVResponseData, ?> createZeroReceiptOfCashRegister() {
    return ensureAccess(()-> IDGenerator.createIDs(new DataList<>(IdentifierType.INVOICE_NUMBER)).then(ids -> {
      DataList<TypedIdentifier> invoiceNumbers = ids.primaryResult;
      RKSVRequestData requestData = new RKSVRequestData(m_cashRegisterSerialID, invoiceNumbers.get(0).getIdentifier(), new DateTime(),
                                                        m_signatureCertificateSerialNumber, calculateChainValue()
      );

      enryptTurnoverCounter(m_turnoverCounter, requestData);
      return ATrustService.getInstance().signData(requestData, m_turnoverCounter);
    }, Promise.emptyFailureHandler()));
  }

  /**
   * Tax amounts go into the request, but the counter passed on is the stored one, so training
   * receipts never add turnover.
   */
  public Promise<RKSVResponseData, ?> signTrainingTransactionCashRegister(IncomeTransaction incomeTransaction) {
    return ensureAccess(()->{
      RKSVRequestData requestData = new RKSVRequestData(m_cashRegisterSerialID, incomeTransaction.getNumber(), incomeTransaction.getSourceDocumentDate(),
          m_signatureCertificateSerialNumber, calculateChainValue()
      );
      RKSVConverter.applyTaxAmounts(requestData, incomeTransaction.getTaxAmounts(), incomeTransaction.getTaxedNetAmounts());

      requestData.setEncryptedTurnoverValue(s_trainingTurnoverValue);
      return ATrustService.getInstance().signData(requestData, m_turnoverCounter);
    });
  }

  // Stores only the chaining value, without storing the DEP records
  public void testingStoreResponseData(RKSVResponseData responseData){
    storeChainingValue(responseData);
  }

  /**
   * Expects a DEP entry of three dot-separated parts and ignores the header. The result is the
   * decoded payload text, an underscore, then the signature re-encoded from flag 1 to flag 0
   * base64. Throws IllegalArgumentException for any other part count.
   */
  public String getQRCodeContnentFromDEPEntry(String depEntry){
    String[] split = StringHelper.split(depEntry, '.');
    if (3 != split.length) {
      throw new IllegalArgumentException("The depEntry don't contains the expeted 3 parts (header, payload, signature)");
    }

    JavaAndroidMappingAPIs mappingAPIs = N4Instance.getInstance().getJavaAndroidMappingAPIs();

    String payload = new String(mappingAPIs.base64Decode(split[1], 1));
    String signature = mappingAPIs.base64EncodeToString(mappingAPIs.base64Decode(split[2], 1), 0);

    return new StringBuilder(payload.length() + 1 + signature.length()).append(payload).append('_').append(signature).toString();
  }

  /**
   * The fiscal memory entry is saved before storeResponseData runs. If saving fails, neither the
   * chain nor the DEP records are advanced, although the zero receipt was already signed.
   */
  public Promise<Void, ?> createZeroReceiptAndStoreFiscalMemoryEntry(CashRegisterService cashRegisterService, ContactRef responsibleContact, OrganizationFile userRefOfMyself, OrganizationContact partner, String i18n_Storno__c) {
    return createZeroReceiptOfCashRegister().then(responseData->storeFiscalMemoryEntry(responseData, cashRegisterService, responsibleContact, userRefOfMyself, partner, i18n_Storno__c).then(aVoid->storeResponseData(responseData), Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
  }

  /**
   * The entry and its EDI document are saved through one primary command with the document command
   * attached as secondary, then executed together.
   */
  public Promise<Void, ?> storeFiscalMemoryEntry(RKSVResponseData responseData, CashRegisterService cashRegisterService, ContactRef responsibleContact, OrganizationFile userRefOfMyself, OrganizationContact partner, String i18n_Storno__c) {
    RKSVDepAdditionalEntryEDIFormat fiscalMemoryEntryEDIFormat = createEDI(responseData, i18n_Storno__c, cashRegisterService, responsibleContact, partner, userRefOfMyself);

    RKSVFiscalMemoryEntry fiscalMemoryEntry = new RKSVFiscalMemoryEntry();
    fiscalMemoryEntry.setDescription(i18n_Storno__c);
    fiscalMemoryEntry.setResponsibleContact(responsibleContact);
    // Receipt number and register number are read back from the EDI built above, so the entry and
    // its document agree.
    fiscalMemoryEntry.setReceiptNumber(fiscalMemoryEntryEDIFormat.getReceiptNumber());
    fiscalMemoryEntry.setPropertyValue("cashRegisterID", fiscalMemoryEntryEDIFormat.getRegisterNumber());

    PrimaryQueueCommand<RKSVFiscalMemoryEntry, Void> saveCommand = fiscalMemoryEntry.getCreateCommand();
    saveCommand.addSecondaryCommand(fiscalMemoryEntry.getAddDocumentFromEDICommand(N4BusinessDocumentClassType.FISCAL_MEMORY_ENTRY, fiscalMemoryEntryEDIFormat));

    return CommandExecutor.executeCommand(saveCommand).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
  }

  /**
   * Uses the same payload and signature as getQRCodeContnentFromDEPEntry. The underscore-split
   * payload must have at least five fields, since index 3 gives the receipt number and index 4 the
   * timestamp. The parent PDO must be a Device2 for the register name.
   */
  private RKSVDepAdditionalEntryEDIFormat createEDI(RKSVResponseData responseData, String i18n_Storno__c, CashRegisterService cashRegisterService, ContactRef responsibleContact, OrganizationContact partner, OrganizationFile userRefOfMyself) {
    String[] split = StringHelper.split(responseData.depEntry, '.');
    if (3 != split.length) {
      throw new IllegalArgumentException("The depEntry don't contains the expeted 3 parts (header, payload, signature)");
    }

    JavaAndroidMappingAPIs mappingAPIs = N4Instance.getInstance().getJavaAndroidMappingAPIs();

    String payload = new String(mappingAPIs.base64Decode(split[1], 1));
    String signature = mappingAPIs.base64EncodeToString(mappingAPIs.base64Decode(split[2], 1), 0);

    String[] payloadSplit = StringHelper.split(payload, '_');

    RKSVDepAdditionalEntryEDIFormat fiscalMemoryEntryEDIFormat = new RKSVDepAdditionalEntryEDIFormat();
    ReceiptEDIConverter.fillByOrgContact(fiscalMemoryEntryEDIFormat, partner, userRefOfMyself);
    fiscalMemoryEntryEDIFormat.setDescription(i18n_Storno__c);
    fiscalMemoryEntryEDIFormat.setReceiptNumber(payloadSplit[3]);
    fiscalMemoryEntryEDIFormat.setRegisterName(((Device2) cashRegisterService.getParentPDO()).getName());
    fiscalMemoryEntryEDIFormat.setRegisterNumber(cashRegisterService.getRegisterNumber().toString());
    fiscalMemoryEntryEDIFormat.setResponsibleName(N4CoreHelper.nameFromDataObject(responsibleContact));
    fiscalMemoryEntryEDIFormat.setTimestamp(RKSVRequestData.convertToDate(payloadSplit[4]));

    RKSVCashRegisterSecurityEDIFormat cashRegisterSecurityEDIFormat = new RKSVCashRegisterSecurityEDIFormat();

    StringBuilder qrCode = new StringBuilder(payload.length() + 1 + signature.length()).append(payload).append('_').append(signature);
    EDIImage qrCodeImage = new EDIImage();
    // Renders the payload_signature string as a 150 by 150 QR image stored as a data URI.
    qrCodeImage.setImageURI(BarcodeUtility.getQRCodeAsURIDataImage(qrCode.toString(), 150, 150));
    cashRegisterSecurityEDIFormat.setQrCode(qrCodeImage);

    // The flag is set only when true and otherwise left at the format's default.
    if(responseData.replacementUsedSignature){
      cashRegisterSecurityEDIFormat.setUsesReplacementSignature(true);
    }
    fiscalMemoryEntryEDIFormat.setSecurityData(cashRegisterSecurityEDIFormat);
    return fiscalMemoryEntryEDIFormat;
  }
}
