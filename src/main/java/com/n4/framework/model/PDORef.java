/*
 * Base class for references to persistable data objects that are located by an N4URI. It uses
 * inherited fields for the loaded object, its display info and the URI. fetch sends a get command,
 * stores the result and, when the server reports NOT_FOUND, falls back to a secondary value.
 * Serialization writes the URI and display info. fromNFON and fromURI rebuild a reference by
 * reflectively instantiating the subclass named in the URI, caching its no-argument constructor.
 */
package com.n4.framework.model;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reference to a persistable data object, identified by its N4URI.
 *
 * @param <T_PDO> type of the referenced object
 */
public abstract class PDORef<T_PDO extends PersistableDataObject> extends DORef<T_PDO>
{
	private static final long serialVersionUID = 4632310120766459582L;

	public PDORef()
	{
		super();
	}
	
	public PDORef(T_PDO in_pdoInstance, DisplayInfo in_displayInfo, N4URI in_uri)
	{
		super();
		m_object = in_pdoInstance;
		m_displayInfo = in_displayInfo;
		m_n4URI = in_uri;
	}
	
	protected PDORef(PDORef<T_PDO> in_clone, int in_mode)
	{
		super(in_clone, in_mode);
	}

	@Override
	public String getID()
	{
		return m_n4URI.getPdoID();
	}
	
	/**
	 * The object must be non-null, because its display info is derived from it immediately.
	 */
	public void updateObject(T_PDO in_object)
	{
		m_object = in_object;
		m_displayInfo = in_object.createDisplayInfo();
	}
	
	/**
	 * Ignored while no object is loaded, so display info is replaced only alongside a present
	 * object.
	 */
	public void updateDisplayInfo(DisplayInfo in_displayInfo)
	{
		if (m_object != null)
			m_displayInfo = in_displayInfo;
	}	
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Promise<T_PDO, ?> fetch()
	{
		// A raw holder, so that either a CommandError or an exception message can serve as the
		// rejection value.
		final PromiseHolder promiseHolder = new PromiseHolder<>();
		try
		{
			Map<String, Object> m = new HashMap<String, Object>();
			Command cmd = new Command(this, "n4.model.command.GetCommand", PersistenceOperation.OTHER, "get", false, m);
			CommandExecutor.executeCommand(cmd)
				.then(new Promise.SuccessHandler<CommandResult<T_PDO, Void>>() {
					public Object success(CommandResult<T_PDO, Void> commandResult)
					{
						T_PDO res = commandResult.primaryResult;
						
						// The stored object is overwritten by the command's primary result, even
						// when that result is null.
						PDORef.this.m_object = res;
						promiseHolder.resolve(m_object);
						
						return null;
					}
				}, new Promise.FailureHandler<CommandError>() {
					public Object failure(CommandError error)
					{
						// Only NOT_FOUND triggers the fallback: a secondary value held for this
						// reference's getRef() resolves the promise. Any other error, or no
						// secondary value, rejects with the error.
						if (ErrorCode.NOT_FOUND == error.getCode())
						{
							PersistableDataObject pdo = PersistenceCoordinator.getSecondaryValue(getRef());
							if (pdo != null)
							{
								PDORef.this.m_object = (T_PDO)pdo;
								promiseHolder.resolve(m_object);
								return null;
							}
						}
						promiseHolder.reject(error);
						return null;
					}
				});
		}
		catch (Exception e)
		{
			// Exceptions thrown while building or submitting the command reject the promise with
			// their message, so the caller still receives a promise.
			promiseHolder.reject(e.getMessage());
		}
		return promiseHolder.promise;
	}

	@Override
	public String getShortName()
	{
		return m_n4URI.getPdoShortName();
	}
	
	@Override
	public void toNFON( NFONSerializerAPI out) throws IOException 
	{
		out.serializeValue("@type", "n4.model.DataObjectRef");
		out.serializeValue("ref", m_n4URI.toString());
		// Display info is written as is, whether or not an object is loaded.
		out.serializeValue("displayInfo", m_displayInfo);
	}
	
	/**
	 * Returns null when the URI's class cannot be instantiated; display info is only assigned to a
	 * reference that was created.
	 */
	public static PDORef<?> fromNFON(Map<String, Object> props) {
		PDORef<?> res = fromURI ((String)props.get("ref"));
		if (res != null)
			res.m_displayInfo = (DisplayInfo)props.get("displayInfo");
		return res;
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends PersistableDataObject> PDORef<? extends T> fromURI (String in_uri) {
		N4URI n4uri = new N4URI(in_uri);

		String refClass = n4uri.getPdoRefClassName();
	
		try {
			// Constructors are resolved once per class name and then reused from the cache.
			Constructor<?> c = s_classNm2CTORMap.get(refClass);
			if (c == null) {
				Class<?> cl = Class.forName(refClass);
				// The class named in the URI must declare a no-argument constructor; a missing
				// class or any other reflection failure makes this method return null.
				c = cl.getDeclaredConstructor();
				s_classNm2CTORMap.put(refClass, c);
			}
			PDORef<?> ref = (PDORef<?>)c.newInstance();
			// Only the URI is set here; the object and display info stay empty until fetch or
			// fromNFON fills them.
			ref.m_n4URI = n4uri;
			return (PDORef<? extends T>)ref;
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException | ClassNotFoundException e) {
			return null;
		}
	}
}
