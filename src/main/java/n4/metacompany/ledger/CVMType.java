/*
 * Maps card verification method codes 0 to 8 to constants and back. getValue gives a constant's
 * code, and findByValue reverses it through an explicit switch.
 */
package n4.metacompany.ledger;

public enum CVMType
  {
    Unknown( 0 ),
    NoCVM( 1 ),
    Signature( 2 ),
    OnlinePIN( 3 ),
    OfflineEncryptedPIN( 4 ),
    OfflinePlaintextPIN( 5 ),
    OfflineEncryptePINAndSignature( 6 ),
    OfflinePlaintextPINAndSignature( 7 ),
    OnlinePINAndSignature( 8 ),;

    CVMType( int value )
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static CVMType findByValue( int value )
    {
      // Each case must match a constructor argument above; a constant added without a case cannot
      // be looked up.
      switch( value )
      {
        case 0:
          return Unknown;
        case 1:
          return NoCVM;
        case 2:
          return Signature;
        case 3:
          return OnlinePIN;
        case 4:
          return OfflineEncryptedPIN;
        case 5:
          return OfflinePlaintextPIN;
        case 6:
          return OfflineEncryptePINAndSignature;
        case 7:
          return OfflinePlaintextPINAndSignature;
        case 8:
          return OnlinePINAndSignature;
      }
      // Codes outside 0..8 give null rather than Unknown, e.g. findByValue(9).
      return null;
    }

    private final int value;
  }
