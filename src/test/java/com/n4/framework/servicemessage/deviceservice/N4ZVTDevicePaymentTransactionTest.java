/*
 * Tests the static helpers of N4ZVTDevicePaymentTransaction that turn a ZVT terminal's final
 * payment data into a PaymentInfo, build discovery data for a configured terminal, and decide
 * whether a merchant receipt is needed. Each payment test starts from the 12.50 payment built by
 * the payment helper and changes the card type, card name, entry mode, receipt number or expiry,
 * then checks which payment method, account info and processing data come out. Robolectric
 * supplies the Android application whose local storage installLocalStorage puts on N4Instance
 * before each test.
 */
package com.n4.framework.servicemessage.deviceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.n4.ServiceMessage.ZVT.ZVTCardType;
import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.ServiceMessage.ZVT.ZVTDiscoveryData;
import com.n4.ServiceMessage.ZVT.ZVTEntryMode;
import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestFinalData;
import com.n4.ServiceMessage.ZVT.ZVTPrintLine;
import com.n4.framework.N4Instance;
import com.n4.framework.N4UserConfig;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode;
import com.n4.framework.metacompany.ledger.ELVCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.DebitCardAccountInfo;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import n4.metacompany.ledger.CVMType;

/**
 * What the register books for a card payment that the ZVT terminal reports as done
 * (N4RegisterOrderPaymentFlowZVTStep.handleFinished): the payment info from the terminal's final
 * data, and whether a merchant receipt must be printed.
 */
@RunWith(RobolectricTestRunner.class)
public class N4ZVTDevicePaymentTransactionTest {

    /**
     * The payment info's parts draw their IDs from MongoID, which keeps the machine part in the
     * user's local storage that the program installs on N4Instance at start, installed here the
     * same way. A new Device2 also notes the signed-in user from the user config: nobody is signed
     * in here.
     */
    @Before
    public void installLocalStorage() {
        // Only the user-level storage of the application's local storage is installed.
        N4Instance.getInstance().setLocalStorageAccess(new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication()).getUserLocalStorageAccess());
        // The user config proxy answers null to every call, so no signed-in user is found.
        N4Instance.getInstance().setUserConfig((N4UserConfig) Proxy.newProxyInstance(N4ZVTDevicePaymentTransactionTest.class.getClassLoader(),
                new Class<?>[] {N4UserConfig.class}, (proxy, method, args) -> null));
    }

    /** A euro payment of 12.50 as the terminal reports it, read by the given card. */
    private static ZVTPaymentRequestFinalData payment(ZVTCardType cardType, String cardName) {
        ZVTPaymentRequestFinalData data = new ZVTPaymentRequestFinalData();
        // The amount is in cents: 1250 is read back as 12.50 in the first test.
        data.setAmount(1250L);
        data.setCurrency(978);
        data.setCardType(cardType);
        // The card name is set apart from the card type because the second test shows the name can
        // override the type.
        data.setCardName(cardName);
        data.setMaskedPAN("6805XXXXXXXX1234");
        data.setTerminalID("52500123");
        // The trace number serves as retrieval ID when no receipt number is set, and as payment ID
        // for an ELV payment that has one.
        data.setTraceNumber("000417");
        // The first print line has formatting 1, which the first test reads back as a Long.
        data.setReceiptCardholder(Arrays.asList(new ZVTPrintLine("Kundenbeleg", 1, true), new ZVTPrintLine("EUR 12,50", 0, true)));
        return data;
    }

    @Test
    public void aGirocardPaymentIsBookedAsDebitCardWithTheTerminalsReceipt() {
        ZVTPaymentRequestFinalData data = payment(ZVTCardType.Girocard, "girocard");
        // Contactless entry here maps to CONTACTLESS in the processing data.
        data.setEntryMode(ZVTEntryMode.Contactless);

        PaymentInfo info = N4ZVTDevicePaymentTransaction.createPaymentInfo(data);

        assertEquals(PaymentMethod.DEBIT_CARD, info.getMethod());
        // The cast shows a Girocard payment carries debit card account info, with the masked PAN
        // as its card number.
        DebitCardAccountInfo account = (DebitCardAccountInfo) info.getPaymentAccountInfo();
        assertEquals(DebitCardType.GIROCARD, account.getCardType());
        assertEquals("6805XXXXXXXX1234", account.getCardNumber());
        ZVTCardTransactionProcessingData processing = (ZVTCardTransactionProcessingData) info.getPaymentProcessingData();
        // compareTo is used because BigDecimal.equals also compares scale, so 12.50 and 12.5 would
        // differ; compareTo returns 0 for equal values whatever their scale.
        assertEquals(0, new BigDecimal("12.50").compareTo(processing.getAmount().getAmount().toBigDecimal()));
        assertEquals(CardTransactionProcessingEntryMode.CONTACTLESS, processing.getEntryMode());
        assertEquals("52500123", processing.getTerminalID());
        // Without a receipt number the trace number identifies the payment.
        assertEquals("000417", processing.getRetrievalID());
        // No cashback was set, so none is booked.
        assertNull(processing.getCashbackAmount());
        assertEquals("Kundenbeleg", processing.getCardHolderReceiptPrintData().get(0).getText());
        assertEquals(Long.valueOf(1), processing.getCardHolderReceiptPrintData().get(0).getFormatting());
    }

    @Test
    public void aCardNamedAsDirectDebitIsBookedAsELVWhateverItsType() {
        // The card type stays Girocard but the name says direct debit, and the name wins: the
        // payment is booked as ELV with DEBIT_ADVICE.
        ZVTPaymentRequestFinalData data = payment(ZVTCardType.Girocard, "SEPA-Lastschrift");
        // With a receipt number set, it becomes the retrieval ID and the trace number moves to the
        // payment ID.
        data.setReceiptNumber("0088");

        PaymentInfo info = N4ZVTDevicePaymentTransaction.createPaymentInfo(data);

        assertEquals(PaymentMethod.ELV, info.getMethod());
        assertEquals(DebitCardType.DEBIT_ADVICE, ((DebitCardAccountInfo) info.getPaymentAccountInfo()).getCardType());
        ELVCardTransactionProcessingData processing = (ELVCardTransactionProcessingData) info.getPaymentProcessingData();
        assertEquals("0088", processing.getRetrievalID());
        assertEquals("000417", processing.getPaymentID());
        // No entry mode was set, which for this ELV payment reads back as UNKNOWN.
        assertEquals(CardTransactionProcessingEntryMode.UNKNOWN, processing.getEntryMode());
    }

    @Test
    public void aCreditCardKeepsItsTypeAndExpiryAndAnUnknownCardGetsNoAccountInfo() {
        // The terminal gives the expiry as YYMM; this card runs three more years.
        int expiryYear = Calendar.getInstance().get(Calendar.YEAR) + 3;
        ZVTPaymentRequestFinalData visa = payment(ZVTCardType.Visa, "VISA");
        visa.setExpiryDate(String.format("%02d06", expiryYear % 100));

        PaymentInfo info = N4ZVTDevicePaymentTransaction.createPaymentInfo(visa);

        assertEquals(PaymentMethod.CREDIT_CARD, info.getMethod());
        CreditCardAccountInfo account = (CreditCardAccountInfo) info.getPaymentAccountInfo();
        assertEquals(CreditCardType.VISA, account.getCardType());
        assertEquals(Long.valueOf(expiryYear), account.getExpiryDate().getYear());
        assertEquals(Long.valueOf(6), account.getExpiryDate().getMonth());

        // With no card type and no name no account info is built, yet the payment is still booked
        // as a credit card, and the unset entry mode reads as MANUAL rather than the UNKNOWN of
        // the ELV case.
        PaymentInfo unknown = N4ZVTDevicePaymentTransaction.createPaymentInfo(payment(null, null));
        assertEquals(PaymentMethod.CREDIT_CARD, unknown.getMethod());
        assertNull(unknown.getPaymentAccountInfo());
        assertEquals(CardTransactionProcessingEntryMode.MANUAL, ((ZVTCardTransactionProcessingData) unknown.getPaymentProcessingData()).getEntryMode());
    }

    @Test
    public void aTerminalIsSoughtAtItsAddressAndByTheMACOfItsIdentifierFirst() {
        // The device has its own MAC and an identifier with a different one, so the test can tell
        // which is preferred.
        Device2 terminal = new Device2();
        terminal.setMacAddress("AA:BB:CC:00:00:01");
        Device2Identifier identifier = new Device2Identifier();
        identifier.getMacAddresses().addUnique("00:0B:2F:12:34:56");
        terminal.setDeviceIdentifier(identifier);
        ZVTPaymentTransactionService zvt = new ZVTPaymentTransactionService();
        zvt.setIpAddress("192.168.178.40");
        zvt.setPortNumber(20007L);
        // Adding the service to the device's services is the only link between them here;
        // getZVTDiscoveryDataFrom is given just the service, yet the MACs asserted below belong to
        // the device.
        terminal.getServices().add(zvt);

        ZVTDiscoveryData data = N4ZVTDevicePaymentTransaction.getZVTDiscoveryDataFrom(zvt);

        assertEquals("192.168.178.40", data.getIpAddress());
        // The port is stored as a long and read back as the int 20007.
        assertEquals(20007, data.getPortNumber());
        assertEquals("00:0B:2F:12:34:56", data.getMacAddress());

        // Without an address the port means nothing; without identifier MACs the device's own MAC is used.
        identifier.getMacAddresses().clear();
        // Clearing the identifier's MACs and the address while the port stays 20007 covers both
        // fallbacks in one call.
        zvt.setIpAddress(null);
        data = N4ZVTDevicePaymentTransaction.getZVTDiscoveryDataFrom(zvt);

        // Neither field is set at all, rather than holding null or zero.
        assertFalse(data.isSetIpAddress());
        assertFalse(data.isSetPortNumber());
        assertEquals("AA:BB:CC:00:00:01", data.getMacAddress());
    }

    @Test
    public void onlyASignedPaymentNeedsAMerchantReceipt() {
        ZVTPaymentRequestFinalData data = payment(ZVTCardType.Mastercard, "Mastercard");
        data.setCvm(CVMType.OnlinePINAndSignature);
        // A CVM that includes a signature needs a merchant receipt; the second argument is true in
        // every case here.
        assertTrue(N4ZVTDevicePaymentTransaction.checkOnMerchantReceiptReqired(data, true));

        data.setCvm(CVMType.OnlinePIN);
        assertFalse(N4ZVTDevicePaymentTransaction.checkOnMerchantReceiptReqired(data, true));

        // A missing CVM is treated like a PIN-only one.
        data.setCvm(null);
        assertFalse(N4ZVTDevicePaymentTransaction.checkOnMerchantReceiptReqired(data, true));
    }
}
