/*
 * Gives each processing status a consecutive int code from 0 to 8, readable through getValue.
 * findByValue reverses the mapping.
 */
package n4.metacompany.ledger;

/**
 * TransactionProcessingStatusType describes the transaction processing status.
 */
public enum TransactionProcessingStatusType
  {
    Pending( 0 ),
    Booked( 1 ),
    InProcess( 2 ),
    Planned( 3 ),
    InImport( 4 ),
    InBatchProcess( 5 ),
    OnHold( 6 ),
    Cancelled( 7 ),
    Changing( 8 ),;

    TransactionProcessingStatusType( int value )
    {
      this.value = value;
    }

    public int getValue()
    {
      return value;
    }

    public static TransactionProcessingStatusType findByValue( int value )
    {
      // Keep the cases in step with the constructor arguments. Ordinals and codes match here, but
      // lookups go by code only.
      switch( value )
      {
        case 0:
          return Pending;
        case 1:
          return Booked;
        case 2:
          return InProcess;
        case 3:
          return Planned;
        case 4:
          return InImport;
        case 5:
          return InBatchProcess;
        case 6:
          return OnHold;
        case 7:
          return Cancelled;
        case 8:
          return Changing;
      }
      // Any code outside 0..8 gives null; there is no fallback to Pending.
      return null;
    }

    private final int value;
  }
