/*
 * Holds one organization's ledger account mapping: a map from string keys to references of
 * accounts, plus the singleton ID that marks the object as that organization's single instance.
 * Instances come from the constructors, from a cloned copy, or from a parsed attribute map. They
 * also come back from the static singleton lookup, which runs a command against the
 * organization-scoped "ledger_accountmapping" URI, and from loadByID. Equality, observing, NFON
 * output and references all go through the accounts map and the singleton ID, after which the
 * superclass handles its own state.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AccountMapping extends PersistableDataObject implements Singleton, SupportsNFON
{
   protected static final String PROPERTY_ACCOUNTS = "accounts";

   protected static final String PROPERTY_SINGLETONID = "singletonID";

	private static final long serialVersionUID = 201902141001457743L;

   @NFON_READ
	private final DataMap<String, PDORef<? extends Account>> m_accounts;

	@NFON_READ
	private SingletonID m_singletonID;

	public AccountMapping()
	{
		super();
		_setupPropertyDefaults();
		m_accounts = new DataMap<String, PDORef<? extends Account>>()
         ;
}

	public AccountMapping(
			DataMap<String, PDORef<? extends Account>> accounts,
	      SingletonID singletonID)
	{
      super();
		_setupPropertyDefaults();
		m_accounts = new DataMap<String, PDORef<? extends Account>>()
         ;
		// A null argument leaves the freshly created map empty; otherwise its entries are copied
		// in, so the field never refers to the caller's map object.
		if(accounts != null)
		{
			m_accounts.setAll(accounts);
		}
		if(singletonID != null)
		{
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
		}
	}

	public AccountMapping(
			SingletonID singletonID)
	{
      super();
		_setupPropertyDefaults();
		m_accounts = new DataMap<String, PDORef<? extends Account>>()
         ;
		if(singletonID != null)
		{
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
		}
	}

	protected AccountMapping(AccountMapping cloneFrom, int cloneMode)
	{
		super(cloneFrom, cloneMode);
		// The accounts map is copied with cloneCopy using the same clone mode, while the singleton
		// ID reference is shared with the source.
		m_accounts = checkProperty(PROPERTY_ACCOUNTS, null, N4Object.cloneCopy(cloneFrom.m_accounts, cloneMode));
		m_singletonID = cloneFrom.m_singletonID;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new AccountMapping(this, cloneMode);
	}

	public AccountMapping(Map<String, Object> attributes)
	{
		super(attributes);
		// An empty attribute map means nothing to parse, so the object gets the same defaults as
		// the no-argument constructor.
		if(attributes.isEmpty())
		{
			_setupPropertyDefaults();
			m_accounts = new DataMap<String, PDORef<? extends Account>>()
         	;
			return;
		}
		// Each recognised key is removed from the caller's map as it is read, so the map is
		// changed by this constructor. Unlike the other constructors, a parsed DataMap is stored
		// as given rather than copied.
		Object tmpaccounts = attributes.remove(PROPERTY_ACCOUNTS);
		m_accounts = (tmpaccounts==null ? new DataMap<String, PDORef<? extends Account>>(): checkProperty(PROPERTY_ACCOUNTS, null, (DataMap<String, PDORef<? extends Account>>) tmpaccounts));
		Object tmpsingletonID = attributes.remove(PROPERTY_SINGLETONID);
		if(tmpsingletonID != null)
		{	
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID)tmpsingletonID);
		}
	}

   @Override
   public boolean strictEquals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || !(o instanceof AccountMapping))
         return false;

      // Strict mode is passed down, so both fields and then the superclass state must match
      // strictly.
      return attributesEquals((AccountMapping) o, true);
   }

   protected boolean attributesEquals(AccountMapping o, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_accounts, o.m_accounts, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_singletonID, o.m_singletonID, strict))
         return false;

      return super.attributesEquals(o, strict);
   }

	public DataMap<String, PDORef<? extends Account>> getAccounts() 
	{
		// Returns the live map, so changes made through it change this object.
		return m_accounts;
	}


	public SingletonID getSingletonID() 
	{
		return m_singletonID;
	}

	@Override
	protected void observingChanged(boolean active) 
	{
		// Passes the accounts map with the active flag to checkForObserving before the superclass
		// handles its own properties.
		checkForObserving(active, PROPERTY_ACCOUNTS, m_accounts);
		super.observingChanged(active);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		DisplayInfo displayInfo = (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.AccountMapping##DisplayInfo", this, true, null);
		return displayInfo;
	}
	
	@Override
	public DisplayObject _createDisplayObject() 
	{
		DisplayObject displayObject = (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.AccountMapping##DisplayObject", this, true, null);
		return displayObject;
	}
 
	public static Command<Singleton, Void> getGetSingletonCommand()
	{
		Map<String, Object> params = new HashMap<String, Object>();
		// The command has an empty parameter map and targets the URI of the current organization
		// context, not of any instance.
		Command<Singleton,Void> command = new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand",
		    PersistenceOperation.OTHER, "getSingleton", false, params,
		    "n4://organization:" + N4Environment.getCurrentOrganizationContext() +"/ledger_accountmapping");

		return command;
	}

	public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
	{
		// Asynchronous: the promise resolves with the command result or fails with a CommandError.
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}

   @Override
   public PDORef<AccountMapping> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(AccountMappingDORef.class, copyDisplayInfo);
   }

   public AccountMappingDORef getAccountMappingDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(AccountMappingDORef.class, copyDisplayInfo);
   }


	@Override
	public N4URI getTargetURI()
	{
		// Built from this object's own space organization and ID, whereas getN4URI and loadByID
		// use the current organization context.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_accountmapping", getID());
	}

	public static String getN4URI()
	{
		 return "n4://organization:" + N4Environment.getCurrentOrganizationContext() +"/ledger_accountmapping";
	}

	public static Promise<AccountMapping, ?> loadByID(String id)
	{
		 return AccountMapping._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI w) throws IOException
	{
  
		// Accounts are written even when the map is empty, but the singleton ID only when set;
		// superclass fields follow.
		w.serializeValue(PROPERTY_ACCOUNTS, m_accounts);
		if (m_singletonID != null)
			w.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
            
		super.serializeToNFON(w);
	}

	@Override
	public void toNFON(NFONSerializerAPI w) throws IOException
	{
		// The type tag is written before any field.
		w.serializeValue("@type", "n4.metacompany.ledger.AccountMapping");

		serializeToNFON(w);
	}


	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName()
	{
		// Same segment as the URIs built above.
		return "ledger_accountmapping";
	}

	}
