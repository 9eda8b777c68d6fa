/*
 * Builds the status badge, icon id and place text that Order templates show. Job status and
 * fulfillment status are turned into a StatusBadgeConfig, which holds text, display mode and
 * colour level, with separate rules for the sales and purchasing views. The sales entry converts
 * the order's statuses through StatusHelper and delegates to the two-argument overload. The
 * purchasing method also reads the pending order cause. Each method creates a new config per call
 * and keeps no state between calls.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.PendingOrderCause;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.util.I18N;

/**
 * Helper methods for building the status badges, icons and place texts shown in Order templates.
 */
public class OrderTemplateConversionHelper
{
  /**
   * The order must be non-null; its job and fulfillment statuses are converted and passed to the
   * overload below.
   */
  public static StatusBadgeConfig getProcessingStatusBadgeConfigForSales(Order order)
  {
    return getProcessingStatusBadgeConfigForSales(
      StatusHelper.toStatusType(order.getStatus()),
      StatusHelper.toStatusType(order.getFulfillmentStatus()));
  }

  public static StatusBadgeConfig getProcessingStatusBadgeConfigForSales(
    JobStatusType statusType, FulfillmentStatusType fulfillmentStatusType)
  {
    StatusBadgeConfig cfg = new StatusBadgeConfig();

    // Cancellation is checked first, so a cancelled order always shows the cancelled badge,
    // whatever its fulfillment status, and never gets the on-hold overlay.
    if (JobStatusType.CANCELLED == statusType)
    {
      cfg.text = I18N.translate(
        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.cancelled");
      cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
      cfg.statusLevel = StatusLevel.RED;
    }
    else
    {
      // A non-cancelled order with no fulfillment status gets an emphasised red error badge. This
      // check also keeps the null value out of the enum switch, which would throw
      // NullPointerException on it.
      if (fulfillmentStatusType == null)
      {
        cfg.text
          = I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.error");
        cfg.displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
        cfg.statusLevel = StatusLevel.RED;
      }
      else
      {
            // Each return state shares the badge of its forward state; for example, RETURN_SHIPPED
            // shows the shipped text. Only ACKNOWLEDGED is emphasised among the non-error cases,
            // and from SHIPPED onward the level drops from BLUE to NONE.
            switch (fulfillmentStatusType)
            {
                case ACKNOWLEDGED:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.submitted");
                    cfg.displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
        cfg.statusLevel = StatusLevel.BLUE;
                    break;
                case CONFIRMED:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.confirmed");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.BLUE;
                    break;
                case IN_PROCESS:
                case RETURN_IN_PROCESS:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.inProcess");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.BLUE;
                    break;
                case IN_PREPARATION:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.inAssembly");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.BLUE;
                    break;
                case SHIPPED:
                case RETURN_SHIPPED:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.shipped");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.NONE;
                    break;
                case RECEIVED:
                case RETURN_RECEIVED:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.received");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.NONE;
                    break;
                case REPLACED:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.replaced");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.NONE;
                    break;
                case FULFILLED:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.fulfilled");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
          cfg.statusLevel = StatusLevel.NONE;
                    break;
                // Any fulfillment status without its own case, including any constant added to the
                // enum later, falls back to the emphasised red error badge.
                default:
                    cfg.text = I18N.translate(
                        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.error");
                    cfg.displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
          cfg.statusLevel = StatusLevel.RED;
                    break;
            }

        // On hold is applied after the switch because it needs the switch's text. That text moves
        // to context, and the badge becomes on hold in orange. For example, ON_HOLD with SHIPPED
        // gives text on hold, context shipped, NORMAL, ORANGE.
        if (JobStatusType.ON_HOLD == statusType)
        {
          cfg.context = cfg.text;
          cfg.text = I18N.translate(
            "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.onHold");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
          cfg.statusLevel = StatusLevel.ORANGE;
        }
      }
    }

    return cfg;
  }

  /**
   * Keeps the same cancelled-first rule as the sales view. It also uses the pending order cause to
   * tell an order still being submitted from one whose submission failed, and it assigns its own
   * levels, such as GREEN for received and fulfilled.
   */
  public static StatusBadgeConfig getProcessingStatusBadgeConfigForPurchasing(Order order)
  {
    FulfillmentStatusType statusType = StatusHelper.toStatusType(order.getFulfillmentStatus());
    JobStatusType jobStatusType = StatusHelper.toStatusType(order.getStatus());
    PendingOrderCause pendingOrderCause = order.getPendingOrderCause();
    StatusBadgeConfig cfg = new StatusBadgeConfig();

    if (JobStatusType.CANCELLED == jobStatusType)
    {
      cfg.text = I18N.translate(
        "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.cancelled");
      cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
      cfg.statusLevel = StatusLevel.RED;
    }
    else
    {
      // When there is no fulfillment status yet and the order is waiting for acknowledgement, a
      // pending order shows in submission and an on-hold order shows submission failed. These
      // checks must stay ahead of the general null check below, or both cases would get the error
      // badge.
      if (JobStatusType.PENDING == jobStatusType && statusType == null &&
          pendingOrderCause == PendingOrderCause.WAITING_FOR_ACKNOWLEDGEMENT)
      {
        cfg.text = I18N.translate(
          "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.inSubmission");
        cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        cfg.statusLevel = StatusLevel.NONE;
      }
      else if (JobStatusType.ON_HOLD == jobStatusType && statusType == null &&
               pendingOrderCause == PendingOrderCause.WAITING_FOR_ACKNOWLEDGEMENT)
      {
        cfg.text = I18N.translate(
          "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.submissionFailed");
        cfg.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
        cfg.statusLevel = StatusLevel.RED;
      }
      else if (statusType == null)
      {
          cfg.text = I18N.translate(
          "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.error");
        cfg.displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
        cfg.statusLevel = StatusLevel.RED;
      }
      else
      {
        // Unlike the sales view, IN_PREPARATION shows as shipped here. The return states and
        // REPLACED have no case here, so they reach the default.
        switch (statusType)
        {
          case ACKNOWLEDGED:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.submitted");
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
            cfg.statusLevel = StatusLevel.NONE;
            break;
          case CONFIRMED:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.confirmed");
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
            cfg.statusLevel = StatusLevel.BLUE;
            break;
          case IN_PROCESS:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.inProcess");
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
            cfg.statusLevel = StatusLevel.BLUE;
            break;
          case IN_PREPARATION:
          case SHIPPED:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.shipped");
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
            cfg.statusLevel = StatusLevel.BLUE;
            break;
          case RECEIVED:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.received");
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
            cfg.statusLevel = StatusLevel.GREEN;
            break;
          case FULFILLED:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.fulfilled");
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
            cfg.statusLevel = StatusLevel.GREEN;
            break;
          // The status's string form is appended to the error text, giving "error text - status",
          // so the unhandled state stays visible on the badge.
          default:
            cfg.text = I18N.translate(
              "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.error") + " - " +
                       statusType;
            cfg.displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
            cfg.statusLevel = StatusLevel.RED;
            break;
        }

        // This is the same overlay as in the sales view. It is reached only when a fulfillment
        // status exists.
        if (JobStatusType.ON_HOLD == jobStatusType)
        {
          cfg.context = cfg.text;
          cfg.text = I18N.translate(
            "n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.onHold");
          cfg.displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
          cfg.statusLevel = StatusLevel.ORANGE;
        }
      }
    }

    return cfg;
  }

  /**
   * OTC and any type without its own case both map to salesregister. A null salesType makes the
   * switch throw NullPointerException.
   */
  public static String getIconForSalesType(SalesType salesType)
  {
    String iconID;

    switch (salesType)
    {
      case DELIVERY:
        iconID = "delivery";
        break;
      case OTC:
        iconID = "salesregister";
        break;
      case PICKUP:
        iconID = "pickup";
        break;
      default:
        iconID = "salesregister";
    }

    return iconID;
  }

  /**
   * The place name is preferred over the full address, and an empty string is returned when both
   * are null. The place itself must be non-null.
   */
  public static String formatPlace(Place place)
  {
    Address address = place.getAddress();
    String placeName = place.getName();
    if (placeName != null)
    {
      return placeName;
    }
    else if (address != null)
    {
      return address.getFullAddress();
    }
    else
    {
      return "";
    }
  }
}
