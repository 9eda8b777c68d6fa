/*
 * Provides static entry points that send availability queries as commands instead of computing
 * availability locally. Each method puts its arguments into a new HashMap under fixed keys and
 * wraps that map in a Command with a StaticCommandReceiver, a command type name,
 * PersistenceOperation.OTHER and a target address built from the current organization context. The
 * Command is then passed to CommandExecutor.executeCommand, whose Promise is returned unchanged.
 * Callers get a DataList of ServiceProviderAvailability from the resolved CommandResult, or a
 * CommandError. The short overloads send only four keys, so their omitted parameters are absent
 * from the map rather than present with a null value.
 */
package com.n4.framework.metacompany.resources.availability;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class capable of calculating availabilities for resources
 */

public class AvailabilityUtility
{
	/**
	 * Full overload for provider search: all ten arguments are stored under their own key,
	 * including nulls, because HashMap accepts null values. The receiver therefore sees the key
	 * with a null value rather than a missing key.
	 */
	public static Promise<CommandResult<DataList<ServiceProviderAvailability>, Void>, CommandError> computeAvailableServiceProviders(PDORef<ServiceLocation> location, PDORef<Service> service, Boolean allowOverlappingReservations, Quantity<UnitOfTime> duration, DateTime preferredReservationStart, TimeSpan alternateTimeRange, Quantity<UnitOfTime> interval, PDORef<? extends AbstractTimeBasedResource> serviceProvider, DataList<InstantiatedFeatureValue> featureValues, PDORef<SalesChannel> salesChannel) {
		Map<String, Object> params = new HashMap<>();
		params.put("location", location);
		params.put("service", service);
		params.put("allowOverlappingReservations", allowOverlappingReservations);
		params.put("duration", duration);
		params.put("preferredReservationStart", preferredReservationStart);
		params.put("alternateTimeRange", alternateTimeRange);
		params.put("interval", interval);
		params.put("serviceProvider", serviceProvider);
		params.put("featureValues", featureValues);
		params.put("salesChannel", salesChannel);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.resources.availability.ComputeAvailableServiceProvidersCommand", PersistenceOperation.OTHER, "computeAvailableServiceProviders", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/availability_utility"));
	}
	/**
	 * Sends only location, service, overlap flag and duration; preferred start, alternate range,
	 * interval, provider, feature values and sales channel are left out of the map entirely.
	 */
	public static Promise<CommandResult<DataList<ServiceProviderAvailability>, Void>, CommandError> computeAvailableServiceProviders(PDORef<ServiceLocation> location, PDORef<Service> service, Boolean allowOverlappingReservations, Quantity<UnitOfTime> duration) {
		Map<String, Object> params = new HashMap<>();
		params.put("location", location);
		params.put("service", service);
		params.put("allowOverlappingReservations", allowOverlappingReservations);
		params.put("duration", duration);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.resources.availability.ComputeAvailableServiceProvidersCommand", PersistenceOperation.OTHER, "computeAvailableServiceProviders", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/availability_utility"));
	}

	/**
	 * Targets one given resource rather than a service; it uses
	 * ComputeTimeBasedResourceAvailabilityCommand and takes no service, feature values or sales
	 * channel.
	 */
	public static Promise<CommandResult<DataList<ServiceProviderAvailability>, Void>, CommandError> computeTimeBasedResourceAvailability(PDORef<ServiceLocation> location, PDORef<? extends AbstractTimeBasedResource> serviceProvider, Boolean allowOverlappingReservations, Quantity<UnitOfTime> duration, DateTime preferredReservationStart, TimeSpan alternateTimeRange, Quantity<UnitOfTime> interval)
	{	
		Map<String, Object> params = new HashMap<>();
		params.put("location", location);
		params.put("serviceProvider", serviceProvider);
		params.put("allowOverlappingReservations", allowOverlappingReservations);
		params.put("duration", duration);
		params.put("preferredReservationStart", preferredReservationStart);
		params.put("alternateTimeRange", alternateTimeRange);
		params.put("interval", interval);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.resources.availability.ComputeTimeBasedResourceAvailabilityCommand", PersistenceOperation.OTHER, "computeTimeBasedResourceAvailability", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/availability_utility"));
	}
	/**
	 * Short form of the single-resource query, sending the same four core keys as the short
	 * provider overload but with serviceProvider in place of service.
	 */
	public static Promise<CommandResult<DataList<ServiceProviderAvailability>, Void>, CommandError> computeTimeBasedResourceAvailability(PDORef<ServiceLocation> location, PDORef<? extends AbstractTimeBasedResource> serviceProvider, Boolean allowOverlappingReservations, Quantity<UnitOfTime> duration) {
		Map<String, Object> params = new HashMap<>();
		params.put("location", location);
		params.put("serviceProvider", serviceProvider);
		params.put("allowOverlappingReservations", allowOverlappingReservations);
		params.put("duration", duration);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.resources.availability.ComputeTimeBasedResourceAvailabilityCommand", PersistenceOperation.OTHER, "computeTimeBasedResourceAvailability", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/availability_utility"));
	}

}
