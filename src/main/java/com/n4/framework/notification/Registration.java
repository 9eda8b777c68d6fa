package com.n4.framework.notification;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Registrations to receive notifications from the server.
 */
public class Registration {

    /**
     * Registers an iOS device with the specified token for notifications.
     *
     * @param bundleId The application id.
     * @param notificationToken The notification token of the device.
     * @param sandbox Whether to target the sandbox notification environment.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> registerIOSNotification(String bundleId, String notificationToken, Boolean sandbox)
    {
        // This overload always puts a sandbox key into the map, even when the value is null,
        // because HashMap accepts null values.
        Boolean sandbox_arg = sandbox;
        Map<String, Object> arguments = new HashMap<String, Object>();

        arguments.put("bundleId", bundleId);
        arguments.put("notificationToken", notificationToken);
        arguments.put("sandbox", sandbox_arg);
        // Command name and path are plain strings and are not checked here; they must name the
        // same registration. The target URI is built from the user context current when this call
        // runs.
        Command command = new Command(
                new StaticCommandReceiver(),
                "n4.notification.RegisterIOSNotificationCommand",
                PersistenceOperation.OTHER,
                "notification/registerIOSNotification",
                false,
                arguments,
                "n4://user:" + N4Environment.getCurrentUserContext() + "/notification_registration");

        // The outcome is reported through the returned promise, with CommandError as its failure
        // type.
        return CommandExecutor.executeCommand(command);
    }

    /**
     * Registers an iOS device with the specified token for notifications.
     *
     * @param bundleId The application id.
     * @param notificationToken The notification token of the device.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> registerIOSNotification(String bundleId, String notificationToken)
    {
        // Unlike the three-argument overload, this map has no sandbox key at all.
        Map<String, Object> arguments = new HashMap<String, Object>();

        arguments.put("bundleId", bundleId);
        arguments.put("notificationToken", notificationToken);
        Command command = new Command(
                new StaticCommandReceiver(),
                "n4.notification.RegisterIOSNotificationCommand",
                PersistenceOperation.OTHER,
                "notification/registerIOSNotification",
                false,
                arguments,
                "n4://user:" + N4Environment.getCurrentUserContext() + "/notification_registration");

        return CommandExecutor.executeCommand(command);
    }

    /**
     * Registers an iOS device with the specified token for notifications.
     *
     * @param bundleId The application id.
     * @param notificationToken The notification token of the device.
     * @param sandbox Whether to target the sandbox notification environment.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> registerIOSNotification2(String bundleId, String notificationToken, Boolean sandbox)
    {
        // Same argument map as registerIOSNotification, but it is sent to the
        // RegisterIOSNotification2Command name and the registerIOSNotification2 path. Keep that
        // pair matched.
        Boolean sandbox_arg = sandbox;
        Map<String, Object> arguments = new HashMap<String, Object>();

        arguments.put("bundleId", bundleId);
        arguments.put("notificationToken", notificationToken);
        arguments.put("sandbox", sandbox_arg);
        Command command = new Command(
                new StaticCommandReceiver(),
                "n4.notification.RegisterIOSNotification2Command",
                PersistenceOperation.OTHER,
                "notification/registerIOSNotification2",
                false,
                arguments,
                "n4://user:" + N4Environment.getCurrentUserContext() + "/notification_registration");

        return CommandExecutor.executeCommand(command);
    }

    /**
     * Registers an iOS device with the specified token for notifications.
     *
     * @param bundleId The application id.
     * @param notificationToken The notification token of the device.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> registerIOSNotification2(String bundleId, String notificationToken)
    {
        // No sandbox key here, unlike the three-argument registerIOSNotification2.
        Map<String, Object> arguments = new HashMap<String, Object>();

        arguments.put("bundleId", bundleId);
        arguments.put("notificationToken", notificationToken);
        Command command = new Command(
                new StaticCommandReceiver(),
                "n4.notification.RegisterIOSNotification2Command",
                PersistenceOperation.OTHER,
                "notification/registerIOSNotification2",
                false,
                arguments,
                "n4://user:" + N4Environment.getCurrentUserContext() + "/notification_registration");

        return CommandExecutor.executeCommand(command);
    }

    /**
     * Registers a device for notifications.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> registerNotification()
    {
        // The map stays empty, so the command carries only its name, path and user-scoped target
        // URI.
        Map<String, Object> arguments = new HashMap<String, Object>();
        Command command = new Command(
                new StaticCommandReceiver(),
                "n4.notification.RegisterNotificationCommand",
                PersistenceOperation.OTHER,
                "notification/registerNotification",
                false,
                arguments,
                "n4://user:" + N4Environment.getCurrentUserContext() + "/notification_registration");

        return CommandExecutor.executeCommand(command);
    }

}
