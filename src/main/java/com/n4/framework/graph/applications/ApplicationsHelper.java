/*
 * Assigns the online store application to a device that has no active application yet, when its
 * organization file uses the pickup-and-delivery gastro edition. The work is one promise chain. It
 * fetches the application by its graph URI, subscribes to it, then runs the device's
 * set-active-application command.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.organizationfiles.EditionType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;

public class ApplicationsHelper {
    public static final String N4_APP_ONLINE_STORE_PDO_ID = "5978c5c2837db7621432cce3";
    public static final String N4_APP_RETAIL_PREMIUM_PDO_ID = "5978c5c2837db7621432cce7";
    public static final String N4_APP_GASTRO_PREMIUM_PDO_ID = "5978c5c2837db7621432cce6";
    public static final String N4_APP_ONLINE_RESERVATION_PDO_ID = "5978c5c2837db7621432cce4";
    public static final String N4_APP_REGISTER_PDO_ID = "5978c5c2837db7621432cce5";
    public static final String N4_APP_SERVICE_PREMIUM_PDO_ID = "5978c5c2837db7621432cce8";


    /**
     * Resolves with null, not FALSE, when nothing is to be done: the device already has an active
     * application, or the edition is any other type. The full subscribe-and-activate chain
     * resolves with TRUE, so callers have to treat null as the skipped case.
     */
    public static Promise<Boolean, ?> assignOnlineStoreForPickupDeliveryEdition(OrganizationFile file,
                                                                                Device2 device) {
        if (device.getActiveApplication() != null) {
            return Promise.success(null);
        }

        if (EditionType.GASTRO_EDITION_PICKUP_AND_DELIVERY != file.getEdition()) {
            return Promise.success(null);
        }

        return PDORef.<EnforeApplication>fromURI("n4://graph/enforeapplication/" + N4_APP_ONLINE_STORE_PDO_ID)
                .fetch()
                .then(application -> {
                    PDORef<EnforeApplication> appPRef = application.getDOReference(false);
                    return ApplicationSubscriptionUtility.subscribeApplication(appPRef)
                            .then(v -> CommandExecutor
                                            .executeCommand(device.getSetActiveApplicationCommand(appPRef))
                                            .then(p -> Boolean.TRUE, Promise.emptyFailureHandler()),
                                    Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());

    }
}
