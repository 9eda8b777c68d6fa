package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.POSLocationEDIFormat;
import com.n4.framework.datainterchangeformat.order.TabEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Location Store is a view of metadata about physical or online locations where one or more cash registers are located. <p/> The Location Store does not
 * store Tab information but exposes APIs for listing modified Tabs.
 * 
 */
public class Location {
    /**
     * Creates new Location metadata.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param location
     *            the Location to be created.
     * @return the created Location.
     */
    public static Promise<CommandResult<POSLocationEDIFormat, Void>, CommandError> createLocation(final String account, final POSLocationEDIFormat location) {

        // Every method here follows one pattern. It collects the arguments into a fresh map, wraps
        // them in a Command that names the server-side command class and path, and hands that to
        // CommandExecutor. Nothing is checked locally, so null or empty arguments reach the
        // command unchanged.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        // HashMap accepts null values, so a null account is still stored under "account". The key
        // is present with a null value rather than absent.
        parameters.put("account", account);
        parameters.put("location", location);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CreateLocationCommand",
            PersistenceOperation.OTHER, "paymentProvider/createLocation", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        // Results and CommandError both arrive through the returned Promise; this method adds no
        // handling of its own.
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Updates Location metadata.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param location
     *            the Location to be updated.
     * @return the updated Location.
     */
    public static Promise<CommandResult<POSLocationEDIFormat, Void>, CommandError> updateLocation(final String account, final POSLocationEDIFormat location) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("location", location);

        // Same shape as createLocation; only the command class and path differ. The whole location
        // object is sent under "location".
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.UpdateLocationCommand",
            PersistenceOperation.OTHER, "paymentProvider/updateLocation", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Deletes Location metadata.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param location
     *            the Location to be deleted.
     * @return confirm that the Location has been deleted.
     */
    public static Promise<CommandResult<POSLocationEDIFormat, Void>, CommandError> deleteLocation(final String account, final POSLocationEDIFormat location) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("location", location);

        // A delete sends the full POSLocationEDIFormat rather than just an ID, and the declared
        // result type is again a location.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.DeleteLocationCommand",
            PersistenceOperation.OTHER, "paymentProvider/deleteLocation", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns a list of existing Locations.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param offset
     *            the offset is the number of Locations that should be skipped.
     * @param count
     *            limits the number of Locations returned.
     * @return a list of Locations.
     */
    public static Promise<CommandResult<DataList<POSLocationEDIFormat>, Void>, CommandError> getLocations(final String account, final Long offset,
        final Long count) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        // offset and count are boxed Longs and are put even when null. Passing nulls therefore
        // gives a map with both keys present, which is not the same map the one-argument overload
        // sends.
        parameters.put("offset", offset);
        parameters.put("count", count);

        // Shares GetLocationsCommand and its path with the overload below. The two requests differ
        // only in whether the offset and count keys are present.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetLocationsCommand",
            PersistenceOperation.OTHER, "paymentProvider/getLocations", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns a list of existing Locations.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @return a list of Locations.
     */
    public static Promise<CommandResult<DataList<POSLocationEDIFormat>, Void>, CommandError> getLocations(final String account) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        // No offset or count keys are added, so paging is whatever the command does when those
        // keys are absent.
        parameters.put("account", account);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetLocationsCommand",
            PersistenceOperation.OTHER, "paymentProvider/getLocations", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns Location metadata.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param locationID
     *            the unique Location ID.
     * @return the Location metadata.
     */
    public static Promise<CommandResult<POSLocationEDIFormat, Void>, CommandError> getLocation(final String account, final String locationID) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        // A single Location is looked up under the key "locationID", whereas create, update and
        // delete pass the full object under "location".
        parameters.put("locationID", locationID);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetLocationCommand",
            PersistenceOperation.OTHER, "paymentProvider/getLocation", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns metadata for those Tabs that have been modified since a specific date/time, e.g. after the last synchronisation, or around the Location's geographic
     * area.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param locationID
     *            the unique Location ID.
     * @param ifModifiedSince
     *            only Tabs modified since this timestamp are returned.
     * @param geoLocation
     *            the geographic location used to filter the Tabs.
     * @return list of Tabs optionally around the Location's geographic area, that have been modified since a certain date.
     */
    public static Promise<CommandResult<DataList<TabEDIFormat>, Void>, CommandError> getModifiedTabs(final String account, final String locationID,
        final DateTime ifModifiedSince, final GeoLocation geoLocation) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("locationID", locationID);
        // Both filters are always put, so a null ifModifiedSince or geoLocation still appears as a
        // key with a null value. This differs from the two-argument overload, which omits them.
        parameters.put("ifModifiedSince", ifModifiedSince);
        parameters.put("geoLocation", geoLocation);

        // The command class is GetTabsCommand, although the method and path say getModifiedTabs.
        // The two-argument overload uses the same class and path.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetTabsCommand", PersistenceOperation.OTHER,
            "paymentProvider/getModifiedTabs", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns metadata for those Tabs of a Location that have been modified, without a date/time or geographic filter.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param locationID
     *            the unique Location ID.
     * @return list of modified Tabs.
     */
    public static Promise<CommandResult<DataList<TabEDIFormat>, Void>, CommandError> getModifiedTabs(final String account, final String locationID) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        // ifModifiedSince and geoLocation are left out entirely, so the command receives no date
        // or geographic filter keys.
        parameters.put("locationID", locationID);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetTabsCommand", PersistenceOperation.OTHER,
            "paymentProvider/getModifiedTabs", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns a single Tab.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param tabID
     *            the unique Tab ID.
     * @return the Tab.
     */
    public static Promise<CommandResult<TabEDIFormat, Void>, CommandError> getTab(final String account, final String tabID) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("tabID", tabID);

        // A single Tab uses GetSingleTabCommand, distinct from the GetTabsCommand used for lists.
        // It is identified by tabID alone, with no locationID.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetSingleTabCommand",
            PersistenceOperation.OTHER, "paymentProvider/getTab", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Uploads location logo.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param locationID
     *            the unique Location ID.
     * @param logoUrl
     *            image URL.
     * @return the updated logo location.
     */
    public static Promise<CommandResult<String, Void>, CommandError> uploadLocationLogo(final String account, final String locationID, final String logoUrl) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("locationID", locationID);
        // The logo is passed as a URL string, and the declared result is a String as well.
        parameters.put("logoUrl", logoUrl);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.UploadLocationLogoCommand",
            PersistenceOperation.OTHER, "paymentProvider/uploadLocationLogo", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Deletes Location logo.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param locationID
     *            the unique Location ID.
     * @return confirm that Location logo has been deleted.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> deleteLocationLogo(final String account, final String locationID) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("locationID", locationID);

        // The declared result type is Void, so a successful Promise carries no payload beyond the
        // CommandResult itself.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.DeleteLocationLogoCommand",
            PersistenceOperation.OTHER, "paymentProvider/deleteLocationLogo", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_location");
        return CommandExecutor.executeCommand(command);

    }

}
