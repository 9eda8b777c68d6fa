/*
 * Maps payment request transaction kinds to the consecutive codes 0 to 6 and back. getValue gives
 * the code and findByValue looks it up.
 */
package n4.metacompany.ledger;

public enum PaymentRequestTransactionType
  {
    Unknown( 0 ),
    Sale( 1 ),
    Refund( 2 ),
    Preauthorize( 3 ),
    PreauthorizeComplete( 4 ),
    PreauthorizeCancel( 5 ),
    Verification( 6 ),;

    PaymentRequestTransactionType( int value )
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static PaymentRequestTransactionType findByValue( int value )
    {
      switch( value )
      {
        case 0:
          return Unknown;
        case 1:
          return Sale;
        case 2:
          return Refund;
        case 3:
          return Preauthorize;
        case 4:
          return PreauthorizeComplete;
        case 5:
          return PreauthorizeCancel;
        case 6:
          return Verification;
      }
      // Codes outside 0..6 return null, not Unknown, e.g. findByValue(7).
      return null;
    }

    private final int value;
  }
