/*
 * Maps notification action kinds to int codes and back, through getValue and a switch in
 * findByValue. Codes 0 to 6 are consecutive, while ProcessPaymentDeviceCommandDone sits alone at
 * 100.
 */
package n4.metacompany.ledger;

public enum PaymentRequestNotificationActionType
  {
    Unknown( 0 ),
    StartTransaction( 1 ),
    CancelTransaction( 2 ),
    OptionsChanged( 3 ),
    SignatureVerificationDoneConfirmed( 4 ),
    SignatureVerificationDoneRejected( 5 ),
    ReferralCodeEntered( 6 ),
    ProcessPaymentDeviceCommandDone( 100 ),;

    PaymentRequestNotificationActionType( int value )
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static PaymentRequestNotificationActionType findByValue( int value )
    {
      switch( value )
      {
        case 0:
          return Unknown;
        case 1:
          return StartTransaction;
        case 2:
          return CancelTransaction;
        case 3:
          return OptionsChanged;
        case 4:
          return SignatureVerificationDoneConfirmed;
        case 5:
          return SignatureVerificationDoneRejected;
        case 6:
          return ReferralCodeEntered;
        case 100:
          return ProcessPaymentDeviceCommandDone;
      }
      // Codes 7 to 99 and any other unlisted value return null, e.g. findByValue(50), so callers
      // must handle a missing constant.
      return null;
    }

    private final int value;
  }
