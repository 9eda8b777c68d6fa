/*
 * Declares numeric tag values as static long fields; nothing here reads them, and because the
 * class has package access only code in com.n4.framework.util.tlv can use them.
 */
package com.n4.framework.util.tlv;

class TlvTags {
    /**
     * These four-byte tags share the 0xff8394 prefix and differ only in the last byte. They are
     * declared as long because a value like 0xff839401 is above Integer.MAX_VALUE and would turn
     * negative as an int.
     */
    public static long Index = 0xff839401L;
    public static long Modulus = 0xff839402L;
    public static long Exponent = 0xff839403L;
    public static long Hash = 0xff839404L;

    public static long ResourceIdentifier = 0xff839400L;
    public static long Expiry = 0xff839413L;

    public static long HashAlgorithm = 0xff839410L;
    public static long SignatureAlgorithm = 0xff839411L;
    public static long Flags = 0xff839412L;


    /**
     * From here on the tags are two bytes wide and mostly start with 0xdf. The exceptions are
     * 0x5f24 below and the one-byte 0x9c at the end.
     */
    public static long StaffList = 0xdf60L;
    public static long TerminalLanguage = 0xdf52L;
    public static long SendFailedTransactionToServer = 0xdf53L;
    public static long MCRefundsEnabled = 0xdf54L;
    public static long DeviceConfiguration = 0xdf50L;
    public static long DebugDataEnabled = 0xdf57L;

    public static long LoyaltyProgramAvailable = 0xdf59L;
    public static long CashbackEnabled = 0xdf61L;
    public static long TipEnabled = 0xdf58L;
    public static long OnlinePinBlockFormat = 0xdf56L;
    public static long EnableTLS = 0xdf64L;
    public static long vunr = 0xdf63L;
    public static long MotoEnabled = 0xdf62L;


    public static long ApplicationExpiryDate = 0x5f24L;

    public static long Section = 0xdf40L;
    public static long SectionMetadata = 0xdf41L;
    public static long SectionData = 0xdf42L;
    public static long SectionType = 0xdf43L;
    public static long RevocationList = 0xdf44L;
    public static long ExcludeFile = 0xdf45L;

    public static long KernelId = 0xdf10L;
    public static long SectionOverride = 0xdf11L;

    // Transaction Envelope Tags
    public static long TransactionEnvelope = 0xdf30l;
    public static long TransactionEnvelopeVersion = 0xdf31l;
    /**
     * This is the only one-byte tag, and the lowercase l suffix still makes it a long literal.
     */
    public static long TransactionType = 0x9cl;
}
