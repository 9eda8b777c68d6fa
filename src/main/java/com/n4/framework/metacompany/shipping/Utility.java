package com.n4.framework.metacompany.shipping;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points that run shipping computations as commands through CommandExecutor. Each
 * returns a Promise rather than a finished result.
 */
public class Utility {
	
  /**
   * Compute the shipping origins of a given address.
   * 
   * @param shippingOriginRequest contains the shipping request.
   * @param locations contains a list of location references, that are used to compute the shipping origins from.
   * 
   * @return a list of ShippingOrigin objects, that were found.
   */	
  public static Promise<CommandResult<DataList<ShippingOrigin>, Void>, CommandError> computeShippingOrigins(
    ShippingOriginRequest shippingOriginRequest
  , DataList<PDORef<ServiceLocation>> locations) {
		
    // Arguments are passed by name in this map, so these keys are part of the call.
    Map<String, Object> cmdArgs = new HashMap<>();
    cmdArgs.put("request", shippingOriginRequest);
    cmdArgs.put("locations", locations);
       
    return CommandExecutor.executeCommand(
      new Command(
        new StaticCommandReceiver(), 
        "n4.metacompany.shipping.ComputeShippingOriginsCommand", 
        PersistenceOperation.OTHER, 
        "computeShippingOrigins", 
        false, 
        cmdArgs, 
        "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/shipping_utility"
    ));
	}


  /**
   * Compute the shipping options of a given shipping request.
   *
   * @param shippingRequest contains the shipping request.
   *
   * @return a list of ShippingOption objects, that were found.
   */
  public static Promise<CommandResult<DataList<ShippingOption>, Void>, CommandError> computeShippingOptions(
      ShippingRequest shippingRequest)
  {
    // Only the request is passed here; unlike computeShippingOrigins, there is no location list.
    Map<String, Object> cmdArgs = new HashMap<>();
    cmdArgs.put("request", shippingRequest);

    return CommandExecutor.executeCommand(new Command(
        new StaticCommandReceiver(),
        "n4.metacompany.shipping.ComputeShippingOptionsCommand",
        PersistenceOperation.OTHER,
        "computeShippingOptions",
        false,
        cmdArgs,
        "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/shipping_utility"
    ));
  }

}
