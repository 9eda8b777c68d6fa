package com.n4.framework.offline.model.command;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactSingleton;
import com.n4.framework.metacompany.pricerules.PriceRuleEngine;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DataObject;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.StaticCommandReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds an offline handler for a command by naming convention. For a receiver class under
 * com.n4.framework.X, the handler is com.n4.framework.offline.X plus the class name plus
 * CommandHandler. If there is no handler, the result is a failed promise.
 */
public class OfflineCommandDispatcher {
    /**
     * Keyed by receiver canonical name. A value is a handler, a non-handler instance, or a bare
     * Object marking a missing class. Each name is therefore resolved only once. The map is also
     * the lock for every access.
     */
    private static Map<String, Object> m_classNameToHandlerAPIInstance = new HashMap<String, Object>();
    /**
     * Static receivers share one receiver class, so the command short name picks the class whose
     * handler is used.
     */
    private static final Map<String, Class<?>> s_staticCmdReceiversMap = new HashMap<String, Class<?>>();

    static {
        s_staticCmdReceiversMap.put("priceruleengine", PriceRuleEngine.class);
        s_staticCmdReceiversMap.put("util_idgenerator", IDGenerator.class);
        s_staticCmdReceiversMap.put("contacts_contactsingleton", ContactSingleton.class);
    }
    /**
     * The insert offset in getCommandHandler uses this same literal, so both must change together.
     */
    private final static String CLASS_PATH_PREFIX = "com.n4.framework.";

    /**
     * Executes the command on the offline service, if a suitable support class can be found.  Otherwise it will return an error indicating there is no offline support available.
     * @param command The command to execute.
     * @return A Promise that will contain the result.
     */
    public static Promise<TransactionCommandResult, CommandError> dispatchCommand(CommandObject command) {
        final OfflineCommandHandlerAPI handler;

        // getCommandHandler reads and writes the plain HashMap cache, so it runs under this lock.
        // The handler itself then executes outside the lock.
        synchronized(m_classNameToHandlerAPIInstance) {
            if (command.commandReceiver instanceof StaticCommandReceiver) {
                // A short name missing from the map gives a null class, so no handler is found and
                // the not-allowed error is returned.
                handler = getCommandHandler(s_staticCmdReceiversMap.get(command.getShortName()));
            } else {
                Class<?> cmdReceiverType = command.commandReceiver.getClass();
                handler = getCommandHandler(cmdReceiverType);
            }
        }

        if (handler != null) {
            return handler.executeCommand(command);
        } else {
            return getNotAllowedErrorPromise();
        }
    }

    /**
     * Fails with ErrorCode.UNKNOWN and a fixed message rather than a dedicated code.
     */
    public static Promise<TransactionCommandResult, CommandError> getNotAllowedErrorPromise() {
        return Promise.failure(new CommandError(ErrorCode.UNKNOWN, "Not allowed to call the command in offline state"));
    }

    /**
     * Wraps any value as the result, null included.
     */
    public static TransactionCommandResult toTransactionCommandResult(Object val) {
        final TransactionCommandResult result = new TransactionCommandResult();
        result.setValue(val);
        return result;
    }

    /**
     * Walks from cls up the superclass chain and stops at Object or the base data object classes.
     * The first class with a handler wins, so a subclass handler overrides its parent's.
     */
    @SuppressWarnings("unchecked")
    private static OfflineCommandHandlerAPI getCommandHandler(Class<?> cls) {
        //while the provided class isn't the base class for command receivers...
        while ((cls != null) && (Object.class != cls) && (DataObject.class != cls) && (SimpleDataObject.class != cls) && (CustomDataObject.class != cls) && (PersistableDataObject.class != cls)  && (IdentifiableDataObject.class != cls)) {
            try {
                String name = cls.getCanonicalName();

                //if it is in the common namespace...
                if (name.startsWith(CLASS_PATH_PREFIX)) {
                    //check to see if we have a cached instance of the implementation...
                    Object value = m_classNameToHandlerAPIInstance.get(name);
                    // A cached non-handler or missing-class marker falls through to the parent
                    // class without retrying the lookup.
                    if (value != null) {
                        if (value instanceof OfflineCommandHandlerAPI) {
                            return (OfflineCommandHandlerAPI)value;
                        }
                    } else {
                        //change the name to the implementation version
                        StringBuilder implName = new StringBuilder(name.length() + 22);
                        // Example: com.n4.framework.organization.devices.CashDrawerService becomes
                        // com.n4.framework.offline.organization.devices.CashDrawerServiceCommandHandler.
                        // The extra 22 capacity is "offline." (8) plus "CommandHandler" (14).
                        implName.append(name);
                        //add offline to the path
                        implName.insert("com.n4.framework.".length(), "offline.");
                        //add the CommandHandler to the name
                        implName.append("CommandHandler");
                        try {
                            // Needs a public no-arg constructor. Instantiation and access failures
                            // are not cached, so they are retried on every dispatch before moving
                            // to the parent.
                            value = Class.forName(implName.toString()).newInstance();
                            //cache the instance (even if it isn't the right type) so we don't keep trying to get the instance.
                            m_classNameToHandlerAPIInstance.put(name, value);
                            // A loaded class that does not implement the handler interface stays
                            // cached and the walk moves on to the parent.
                            if (value instanceof OfflineCommandHandlerAPI) {
                                return (OfflineCommandHandlerAPI)value;
                            }
                        } catch (ClassNotFoundException cnfe) {
                            //cache the instance saying the class isn't in the namespace so we don't keep trying to get the instance.
                            m_classNameToHandlerAPIInstance.put(name, new Object());
                        }
                    }
                }
            } catch(InstantiationException ie) {
                //if we can't create an instance, try the parent class
            } catch(IllegalAccessException iae) {
                //if we can't access the instance, try the parent class
            }

            //move up to parent class
            cls = cls.getSuperclass();
        }

        // Reached when cls was null or no class in the chain had a handler.
        return null;
    }

}
