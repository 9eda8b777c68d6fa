/*
 * Holds tag numbers in the form readTLVTagFromBytes produces, with every tag byte kept and packed
 * big-endian. They can therefore be compared directly with TlvTagInfo.tag or passed to
 * findTagInTLVData and appendTo. Single-byte tags are small values, while multi-byte tags appear
 * as larger numbers.
 */
package eu.quavaro.tlv;

/**
 * Each field is a plain public static long with no behavior of its own; the name labels one tag
 * value.
 */
public class TlvTags {
    public static long Bool = 1;
    public static long Integer = 2;
    public static long Enum = 10;
    public static long PrintableString = 19;
    public static long TransactionType = 156;
    public static long Sequence = 48;
    /**
     * Values above 0xFFFFFF come from tags of four bytes, within the eight-byte limit that
     * readTLVTagFromBytes accepts.
     */
    public static long Index = 4286813185L;
    public static long Exponent = 4286813187L;
    public static long Modulus = 4286813186L;
    public static long Hash = 4286813188L;
    public static long Expiry = 4286813203L;
    public static long SignatureAlgorithm = 4286813201L;
    public static long HashAlgorithm = 4286813200L;
    public static long Flags = 4286813202L;
    public static long ResourceIdentifier = 4286813184L;
    public static long TransactionEnvelope = 57136L;
    public static long TransactionEnvelopeVersion = 57137L;
    public static long Section = 57152L;
    public static long RevocationList = 57156L;
    public static long SectionType = 57155L;
    public static long SectionData = 57154L;
    public static long SectionMetadata = 57153L;
    public static long ExcludeFile = 57157L;
    public static long SectionOverride = 57105L;
    public static long KernelId = 57104L;
    public static long CashbackEnabled = 57185L;
    public static long DeviceConfiguration = 57168L;
    public static long TipEnabled = 57176L;
    public static long MotoEnabled = 57186L;
    public static long DebugDataEnabled = 57175L;
    public static long LoyaltyProgramAvailable = 57177L;
    public static long MCRefundsEnabled = 57172L;
    public static long vunr = 57187L;
    public static long OnlinePinBlockFormat = 57174L;
    public static long EnableTLS = 57188L;
    public static long ApplicationExpiryDate = 24356L;
    public static long StaffList = 57184L;
    public static long SendFailedTransactionToServer = 57171L;
    public static long TerminalLanguage = 57170L;
}
