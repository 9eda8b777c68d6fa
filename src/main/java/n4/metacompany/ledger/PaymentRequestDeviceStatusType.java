/*
 * Maps device status results to int codes and back. Success is 0 and every other constant has a
 * negative code from -1 to -9, so any nonzero getValue marks a failure kind.
 */
package n4.metacompany.ledger;

public enum PaymentRequestDeviceStatusType
  {
    Success( 0 ),
    GeneralError( -1 ),
    OperationInProgress( -2 ),
    InvalidParameters( -3 ),
    Timeout( -4 ),
    ConnectionFailed( -5 ),
    BufferOverflow( -6 ),
    Canceled( -7 ),
    DeviceLocked( -8 ),
    DuplicatePayment( -9 ),;

    PaymentRequestDeviceStatusType( int value )
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static PaymentRequestDeviceStatusType findByValue( int value )
    {
      switch( value )
      {
        case 0:
          return Success;
        case -1:
          return GeneralError;
        case -2:
          return OperationInProgress;
        case -3:
          return InvalidParameters;
        case -4:
          return Timeout;
        case -5:
          return ConnectionFailed;
        case -6:
          return BufferOverflow;
        case -7:
          return Canceled;
        case -8:
          return DeviceLocked;
        case -9:
          return DuplicatePayment;
      }
      // Any other code, including positives such as 1 or findByValue(-10), returns null instead of
      // a constant.
      return null;
    }

    private final int value;
  }
