package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StoredValueAccountInfo;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
* A stored-value account is a monetary account used to keep track of money e.g. transferred to guests as pre-paid amounts,
* monetary vouchers (e.g. Outlet vouchers) or to record credit card payments (record-keeping functionality).
* 
* Guidelines:
* <ul>
* 	<li>When a stored-value account is created, money can then be deposited (fixed amount or open amount) on the account. All created stored-value accounts are of the type asset.</li>
* 	<li>Money can be deposited
* 		<ul>
* 			<li>within a deposit process which will also create an open folio (liability) and money will be transferred to a coresponding third-party account.</li>
*           <li>for record-keeping (e.g. record credit card payments).</li>
* 		</ul>
* 	</li>
* 	<li>Withdrawals can be done by
* 		<ul>
* 			<li>applying money from the stored value account within a posting process based on an open folio.</li>
* 			<li>re-payment.</li>
*			<li>applying money from the stored value account manually (e.g. for recording corrections, repayment etc.).</li>
*			<li>a transfer to a bank account (by using a bank account counter-account).</li>
* 		</ul>
* 	</li>
* 	<li>On the asset stored-value account, the balance represents the amount of money which can be withdrawn from the stored-value account.</li>
* 	<li>By withdrawing money from a stored-value account, the balance of the stored-value account adjusts accordingly.</li>
* 	<li>When an open folio is created from a transaction automatically, a stored-value account which is configured to be the counter-account for the used Deposit Offer is required.</li>
* </ul>
* 
* For more detailed information regarding the transactions that can be recorded on a stored-value account, take a look at the <code>StoredValueAccountDORef</code>.
* 
* This class extends MoneyAccount.
*/
public class StoredValueAccount
    extends MoneyAccount
    implements SupportsNFON
{
  /**
   * Changing this value makes Java-serialized instances written before the change fail to
   * deserialize.
   */
  private static final long serialVersionUID = 20190214100146044L;

  /**
   * Shared by all instances and filled once when the class is loaded. Only the "type" and
   * "purpose" entries are applied by this class's _setupPropertyDefaults.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static
  {
    s_platformDefaultValues.put( "type", AccountType.ASSET );
    s_platformDefaultValues.put( "purpose", MoneyAccountPurpose.STORED_VALUE );
    s_platformDefaultValues.put( "isActive", Boolean.TRUE );
    s_platformDefaultValues.put( "useBookingPeriods", Boolean.FALSE );
  }

  protected static final String PROPERTY_INFO = "info";

  /**
   * Sets type and purpose from the platform defaults without firing change events, so building an
   * instance does not count as a modification.
   */
  private final void _setupPropertyDefaults()
  {
    setPropertyValueWithoutChangeEvent( "type", _getPlatformDefaultAndUpdateState( "type" ) );
    setPropertyValueWithoutChangeEvent( "purpose", _getPlatformDefaultAndUpdateState( "purpose" ) );
  }

  public StoredValueAccount()
  {
    super();
    _setupPropertyDefaults();
  }

  /**
  * Create new StoredValueAccount
  * 
  * @param info additional information about the stored value account
  */
  public StoredValueAccount( StoredValueAccountInfo info,
                                   MoneyAccountPurpose purpose,
                                   Currency currency,
                                   String name,
                                   AccountType type )
  {
    super( purpose,
           currency,
           name,
           type );
    // Runs after the superclass constructor, so the type and purpose values set here are the ones
    // left in place, whatever was passed in.
    _setupPropertyDefaults();

    // A null info leaves the field null. It is not replaced by an empty info object.
    if( info != null )
    {
      m_info = checkProperty( PROPERTY_INFO, m_info, info );
    }
  }

  @Override
  protected N4Object _createClone( int mode )
  {
    return new StoredValueAccount( this, mode );
  }

  /**
   * The info value is copied with the same mode as the rest of the object. null is passed as the
   * old value because the field is still unset at this point.
   */
  protected StoredValueAccount( StoredValueAccount source, int mode )
  {
    super( source, mode );

    m_info = checkProperty( PROPERTY_INFO, null, N4Object.cloneCopy( source.m_info, mode ) );
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public StoredValueAccount( Map<String,Object> persistent )
  {
    super( persistent );

    // This check runs after the superclass constructor has read from the same map. An empty map
    // gives platform type and purpose and a null info.
    if( persistent.isEmpty() )
    {
      this._setupPropertyDefaults();
      return;
    }

    // remove() consumes the key. A missing or null value leaves info null, and a value of another
    // type throws ClassCastException at the cast.
    Object temppropertyinfo = persistent.remove( PROPERTY_INFO );
    if( temppropertyinfo != null )
    {
      m_info = checkProperty( PROPERTY_INFO, null, (StoredValueAccountInfo)temppropertyinfo );
    }
  }

  @Override
  public boolean strictEquals( Object o )
  {
    if( this == o )
    {
      return true;
    }

    // strictEquals always compares with lookIntoLocks set to true. Any object that is not a
    // StoredValueAccount is unequal.
    if( o != null && o instanceof StoredValueAccount )
    {
      return attributesEquals( (StoredValueAccount)o, true );
    }

    return false;
  }

  /**
   * Info is compared first, so a difference there returns false without comparing the inherited
   * attributes.
   */
  protected boolean attributesEquals( StoredValueAccount o, boolean lookIntoLocks )
  {
    if( !CompareHelper.strictOrLooseEquals( m_info, o.m_info, lookIntoLocks ) )
    {
      return false;
    }

    return super.attributesEquals( o, lookIntoLocks );
  }

  /**
  * StoredValueAccountInfo: additional information about the stored value account.
  * 
  * <dl>
  * 	<dt>modifiedAt</dt>
  * 	<dd>update date</dd>
  * 	<dt>createdAt</dt>
  * 	<dd>creation date</dd>
  * 	<dt>validUntil</dt>
  * 	<dd>valid until date</dd>
  * 	<dt>validFrom</dt>
  * 	<dd>valid from date</dd>
  * </dl>
  */
  @NFON_READ
  private StoredValueAccountInfo m_info;

  /**
  * StoredValueAccountInfo: additional information about the stored value account.
  * 
  * <dl>
  * 	<dt>modifiedAt</dt>
  * 	<dd>update date</dd>
  * 	<dt>createdAt</dt>
  * 	<dd>creation date</dd>
  * 	<dt>validUntil</dt>
  * 	<dd>valid until date</dd>
  * 	<dt>validFrom</dt>
  * 	<dd>valid from date</dd>
  * </dl>
  */

  public void setInfo( StoredValueAccountInfo info )
  {
    // Fails on an immutable instance before anything is changed. The lambda is the only path by
    // which this setter writes the field.
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_INFO, m_info, info, (it)->this.m_info = it );
  }

  /**
  * StoredValueAccountInfo: additional information about the stored value account.
  * 
  * <dl>
  * 	<dt>modifiedAt</dt>
  * 	<dd>update date</dd>
  * 	<dt>createdAt</dt>
  * 	<dd>creation date</dd>
  * 	<dt>validUntil</dt>
  * 	<dd>valid until date</dd>
  * 	<dt>validFrom</dt>
  * 	<dd>valid from date</dd>
  * </dl>
  */
  public StoredValueAccountInfo getInfo()
  {
    return m_info;
  }

  @Override
  protected void observingChanged( boolean observing )
  {
    // Info is registered for observing before the inherited properties.
    checkForObserving( observing, PROPERTY_INFO, m_info );
    super.observingChanged(observing);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // Transformer name strings select the display mapping. The DisplayInfo and DisplayObject names
    // differ only in their suffix.
    return (DisplayInfo)JSONTransformator.transformWithName( "com.n4.framework.metacompany.ledger.StoredValueAccount##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject)JSONTransformator.transformWithName( "com.n4.framework.metacompany.ledger.StoredValueAccount##DisplayObject", this, true, null);
  }

  /**
   * The only command allowed as a secondary command of the create command.
   */
  protected static final String[] s_allowedSecondaryCommands_create = new String[]
  {
    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag"
  };

  /**
   * The create command carries no parameters; the account itself is the receiver.
   */
  public PrimaryQueueCommand<StoredValueAccount, Void> getCreateCommand()
  {
    Map<String,Object> parameters = new HashMap<>();

    return new PrimaryQueueCommand<StoredValueAccount, Void>( this,
                 "n4.metacompany.ledger.commands.CreateStoredValueAccountCommand",
                 PersistenceOperation.CREATE,
                 "create",
                 false,
                 parameters,
                 s_allowedSecondaryCommands_create );
  }


  public static Command<StoredValueAccount, Void> getGetRecordedCardPaymentsAccountCommand()
  {
    Map<String,Object> parameters = new HashMap<>();

    // A static receiver is used because no account instance is involved. The target string is
    // built from the organization context current at call time.
    return new Command<StoredValueAccount, Void>( new StaticCommandReceiver(),
                 "n4.metacompany.ledger.commands.GetRecordedCardPaymentsAccountCommand",
                 PersistenceOperation.OTHER,
                 "getRecordedCardPaymentsAccount",
                 false,
                 parameters,
                 "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/ledger_storedvalueaccount"
              );
  }

  public static Promise<CommandResult<StoredValueAccount, Void>, CommandError> getRecordedCardPaymentsAccount()
  {
    // Builds the command and executes it right away. The result arrives through the returned
    // promise.
    return CommandExecutor.executeCommand( getGetRecordedCardPaymentsAccountCommand() );
  }


  @Override
  public PDORef<StoredValueAccount> getDOReference( boolean copyDisplayInfo )
  {
    // Both reference getters create a StoredValueAccountDORef; this one returns it under the
    // generic PDORef type.
    return _getDOReference( StoredValueAccountDORef.class, copyDisplayInfo );
  }

  public StoredValueAccountDORef getStoredValueAccountDOReference( boolean copyDisplayInfo )
  {
    return (StoredValueAccountDORef)_getDOReference( StoredValueAccountDORef.class, copyDisplayInfo );
  }

  @Override
  public N4URI getTargetURI()
  {
    // Uses the account's own space organization. getN4URI() uses the current organization context
    // instead, so the two can differ.
    return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_storedvalueaccount", getID() );
  }

  /**
  * Returns the n4 URL for the object class. Normally you should prefer the method {@link #getTargetURI()} instead.
  * @return the n4 URL for StoredValueAccount.
  */
  public static String getN4URI()
  {
    // The same path string is used as the target of getGetRecordedCardPaymentsAccountCommand.
    return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/ledger_storedvalueaccount";
  }

  public static Promise<StoredValueAccount, ?> loadByID( String ID )
  {
    // Loads within the current organization context, not the organization of any existing
    // instance.
    return PersistableDataObject._loadByID( StoredValueAccount.getN4URI(), ID );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI api )
      throws IOException
  {
    // A null info is left out of the output, and the map constructor then leaves it null.
    StoredValueAccountInfo local_info = m_info;
    if( local_info != null )
    {
      api.serializeValue( PROPERTY_INFO, local_info );
    }

    // This class's own field is written before the inherited ones.
    super.serializeToNFON( api );
  }

  @Override
  public void toNFON( NFONSerializerAPI api )
      throws IOException
  {
    // The type tag is written before all property values.
    api.serializeValue( "@type", "n4.metacompany.ledger.StoredValueAccount" );

    serializeToNFON( api );
  }

  /**
   * Maps each editable property to the command that changes it. "data" passes its changes as a
   * CHANGESET parameter named "changes"; every other entry passes the property PATH under the
   * property's own name.
   */
  private static Mapping getClassCommandMappings()
  {
    return new Mapping(
        new MappingEntry[]
        {
          new MappingEntry(
              "currency",
              new MappingCommandEntry[]
              {
                new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[]
                    {
                      new MappingCommandDefinition(
                        "n4.metacompany.ledger.commands.SetCurrencyCommand",
                        new MappingCommandParameterEntry[]
                        {
                          new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "currency" )
                        },
                        MappingCommandHint.STOREDVALUEACCOUNT_SETCURRENCY,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setCurrency",
                        false,
                        null,
                        null
                      )
                    },
                    null, null
                )
              }
          ),

          new MappingEntry(
              "data",
              new MappingCommandEntry[]
              {
                new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[]
                    {
                      new MappingCommandDefinition(
                        "n4.metacompany.common.commands.DataBagModificationCommand",
                        new MappingCommandParameterEntry[]
                        {
                          new MappingCommandParameterEntry( MappingCommandParameterType.CHANGESET, "changes" )
                        },
                        MappingCommandHint.STOREDVALUEACCOUNT_UPDATEDATABAG,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateDataBag",
                        false,
                        null,
                        null
                      )
                    },
                    null, null
                )
              }
          ),

          new MappingEntry(
              "description",
              new MappingCommandEntry[]
              {
                new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[]
                    {
                      new MappingCommandDefinition(
                        "n4.metacompany.ledger.commands.SetDescriptionCommand",
                        new MappingCommandParameterEntry[]
                        {
                          new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "description" )
                        },
                        MappingCommandHint.STOREDVALUEACCOUNT_SETDESCRIPTION,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setDescription",
                        false,
                        null,
                        null
                      )
                    },
                    null, null
                )
              }
          ),
          new MappingEntry(
              "managedBy",
              new MappingCommandEntry[]
              {
                new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[]
                    {
                      new MappingCommandDefinition(
                        "n4.metacompany.ledger.commands.SetManagedByCommand",
                        new MappingCommandParameterEntry[]
                        {
                          new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "managedBy" )
                        },
                        MappingCommandHint.STOREDVALUEACCOUNT_SETMANAGEDBY,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setManagedBy",
                        false,
                        null,
                        null
                      )
                    },
                    null, null
                )
              }
            ),
          new MappingEntry(
              "name",
              new MappingCommandEntry[]
              {
                new MappingCommandEntry(
                    MappingCommandType.VALUE,
                    new MappingCommandDefinition[]
                    {
                      new MappingCommandDefinition(
                        "n4.metacompany.ledger.commands.SetNameCommand",
                        new MappingCommandParameterEntry[]
                        {
                          new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "name" )
                        },
                        MappingCommandHint.STOREDVALUEACCOUNT_SETNAME,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setName",
                        false,
                        null,
                        null
                      )
                    },
                    null, null
                )
              }
          ),
        }
    );
  }

  @Override
  protected String getTypeShortName()
  {
    // Must match the collection segment used in getTargetURI and getN4URI.
    return "ledger_storedvalueaccount";
  }

} // StoredValueAccount
