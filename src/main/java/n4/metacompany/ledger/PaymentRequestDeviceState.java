/*
 * Maps device-side payment request states to int codes and back. The codes are not consecutive:
 * they run 0 to 3, then 10 and 11, then 20 to 31. getValue returns a constant's code, and
 * findByValue switches on a code to find its constant.
 */
package n4.metacompany.ledger;

public enum PaymentRequestDeviceState
  {
    Unknown( 0 ),
    Unreachable( 1 ),
    Timedout( 2 ),
    Processing( 3 ),
    Final( 10 ),
    UnsupportedCardPresented( 11 ),
    WaitingForTipSelection( 20 ),
    WaitingForPaymentAmountConfirmation( 21 ),
    WaitingForPresentationOfPaymentMethodContactlessEnabled( 22 ),
    WaitingForPINEntry( 23 ),
    WaitingForSignature( 24 ),
    WaitingForReceipt( 25 ),
    WaitingForSelectionOfPaymentMethod( 26 ),
    WaitingForPresentationOfPaymentMethodContactlessDisabled( 27 ),
    WaitingForCashbackSelection( 28 ),
    WaitingForVoucherSelection( 29 ),
    NeedReferralCode( 30 ),
    NeedSignatureVerification( 31 ),;

    PaymentRequestDeviceState( int value )
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static PaymentRequestDeviceState findByValue( int value )
    {
      // The cases list every code declared above. A new constant needs its own case here, or
      // lookups of its code return null.
      switch( value )
      {
        case 0:
          return Unknown;
        case 1:
          return Unreachable;
        case 2:
          return Timedout;
        case 3:
          return Processing;
        case 10:
          return Final;
        case 11:
          return UnsupportedCardPresented;
        case 20:
          return WaitingForTipSelection;
        case 21:
          return WaitingForPaymentAmountConfirmation;
        case 22:
          return WaitingForPresentationOfPaymentMethodContactlessEnabled;
        case 23:
          return WaitingForPINEntry;
        case 24:
          return WaitingForSignature;
        case 25:
          return WaitingForReceipt;
        case 26:
          return WaitingForSelectionOfPaymentMethod;
        case 27:
          return WaitingForPresentationOfPaymentMethodContactlessDisabled;
        case 28:
          return WaitingForCashbackSelection;
        case 29:
          return WaitingForVoucherSelection;
        case 30:
          return NeedReferralCode;
        case 31:
          return NeedSignatureVerification;
      }
      // Unlisted codes give null, not Unknown, and callers must check for it. This covers the gaps
      // such as 4 to 9 and 12 to 19, anything above 31, and negatives, e.g. findByValue(15).
      return null;
    }

    /**
     * Fixed at construction; no two constants here share a code.
     */
    private final int value;
  }
