/*
 * Turns a LineItem into display values for named UI templates. convertInstanceForTemplate picks
 * one private converter by the template string. Each converter builds a fresh
 * ReservationTemplateValue, SalesTemplateValue or TripleLineTemplateValue, fills in customer,
 * service, time, provider and status text, and wraps the result with a template ID. Shared helpers
 * fill provider fields from depending line items, map job and fulfillment status pairs to
 * translated text and levels, and choose and round a display unit for durations. Nothing is kept
 * between calls, so converters can be called in any order.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.CancelationInfoForLineItem;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemDisplayInfo;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.ui.templates.reservations.ReservationTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. Every converter is static, and the one instance method only dispatches on the
 * template name.
 */
public class LineItemTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	/**
	 * Fills the provider fields of templateValue from the line items that depend on instance. A
	 * cancelled item returns at once and leaves those fields untouched. With no depending items,
	 * forRequest decides the output: true puts the translated "unassigned" label into the names
	 * list, false sets a dash short name and an ORANGE provider level. Callers read the short name
	 * afterwards, so this must run before their status logic.
	 */
	private static void updateServiceProvider( LineItem instance, ReservationTemplateValue templateValue, boolean forRequest ) {
        if ( JobStatusType.CANCELLED == StatusHelper.toStatusType( instance.getStatus() ) ) {
			return;
		}
		DataList<PDORef<LineItem>> dependingLis = instance.getDependingLineItems();
		if ( dependingLis.size() == 0 ) {
            if ( forRequest ) {
                templateValue.setServiceProviderNames( new DataList<String>( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.unassigned" ) ) );
            } else {
				templateValue.setServiceProviderShortname( "—" );
				templateValue.setServiceProviderStatusLevel( StatusLevel.ORANGE );
			}
		} else {
			// Refs with no display info or no name are dropped, so the names list can be shorter
			// than dependingLis, and can even be empty while dependingLis is not.
			templateValue.setServiceProviderNames( dependingLis.stream()
                    .filter( dlir -> dlir.getDisplayInfo() != null && dlir.getDisplayInfo().getName() != null )
					.map((dlir) -> dlir.getDisplayInfo().getName() ).collect( DataList.toDataList() ) );
			// A short name is set only when there is exactly one depending item. Its display info,
			// when present, is cast to LineItemDisplayInfo.
			if ( 1 == dependingLis.size() && dependingLis.get( 0 ).getDisplayInfo() != null ) {
				templateValue.setServiceProviderShortname( ( (LineItemDisplayInfo)dependingLis.get( 0 ).getDisplayInfo() ).getShortName() );
			}
		}
	}

    /**
     * Builds the reservation-request row: the duration text, the service name, the provider fields
     * in request mode, and a status text and level. Unlike the manager converter it uses no
     * customer, cancellation detail or channel. It is wrapped with the
     * reservationManagerSourceMultiple template ID.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateReservationRequestSimpleLineItem( LineItem in ) {
        ReservationTemplateValue out = new ReservationTemplateValue();

        Quantity qty = in.getQuantity();
        // Quantities in days, weeks, months or years use the int-argument format of fromToString.
        // A null quantity or any shorter unit uses the boolean-argument format.
        if ( qty != null && ( qty.getUnit() == UnitOfTime.DAYS || qty.getUnit() == UnitOfTime.WEEKS || qty.getUnit() == UnitOfTime.MONTHS || qty.getUnit() == UnitOfTime.YEARS ) ) {
            out.setServiceDuration( TimeSpanHelper.fromToString( in.getDuration(), 3 ) );
        } else {
            out.setServiceDuration( TimeSpanHelper.fromToString( in.getDuration(), false ) );
        }

        out.setServiceName( N4CoreHelper.nameFromDataObject( in.getResource() ) );
        // Must run before the status block below, because the confirmed branch reads the short
        // name that this call may set.
        updateServiceProvider( in, out, true );

        FulfillmentStatusType fstatus = StatusHelper.toStatusType( in.getFulfillmentStatus() );
        JobStatusType lstatus = StatusHelper.toStatusType( in.getStatus() );

        // The checks run in this order: cancelled, then completed, then fulfillment past
        // ACKNOWLEDGED, then the rest. A cancelled item whose fulfillment is null or ACKNOWLEDGED
        // shows "rejected". Any later fulfillment state shows "canceled". Both show GREY.
        if ( JobStatusType.CANCELLED == lstatus ) {
            if ( fstatus == null || FulfillmentStatusType.ACKNOWLEDGED == fstatus ) {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.rejected" ) );
            } else {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.canceled" ) );
            }
            out.setStatusLevel( StatusLevel.GREY );

        } else if ( JobStatusType.COMPLETED == lstatus ) {
            out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.closed" ) );
            out.setStatusLevel( StatusLevel.GREY );

        } else if ( fstatus != null && FulfillmentStatusType.ACKNOWLEDGED != fstatus ) {

            // A held item shows "waitlist" and gets the waitlist short name, which replaces any
            // short name set by updateServiceProvider.
            if ( JobStatusType.ON_HOLD == lstatus ) {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist" ) );
                out.setServiceProviderShortname( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.waitlistShortName" ) );
            } else {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.confirmed" ) );
                // The provider turns ORANGE only when no short name exists. For example, request
                // mode with zero depending items sets only the names list, so this branch marks it
                // ORANGE. A single depending item with display info has already set a short name.
                if(StringHelper.isEmpty( out.getServiceProviderShortname())){
                    out.setServiceProviderStatusLevel( StatusLevel.ORANGE );
                }
            }
        } else {
            // Covers items with null or ACKNOWLEDGED fulfillment that are not cancelled or
            // completed. Held items show "waitlist" with no level; all others show "open" in
            // ORANGE.
            if ( JobStatusType.ON_HOLD == lstatus ) {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist" ) );
            } else {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.open" ) );
                out.setStatusLevel( StatusLevel.ORANGE );
            }
        }

        return new N4TemplateValueWithTemplateID( out,
                "n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSourceMultiple" );
    }

	/**
	 * Builds the active-reservation value. The customer name comes from the first source
	 * available: the line item's own entity, then the entity of a loaded Order object, then the
	 * entity in the order's display info. The start and end times are formatted, and a status text
	 * is paired with an icon name.
	 */
	private static ReservationTemplateValue convertInstanceForTemplateActiveReservationLineItemToReservationValue( LineItem in ) {
		ReservationTemplateValue out = new ReservationTemplateValue();

		Order order;
		PDORef<? extends ContactBase> entity = null;
		PDORef belongsTo = in.getBelongsTo();
		if ( in.getEntity() != null ) {
			out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( in.getEntity() ) );
		} else if ( belongsTo != null ) {
			// A loaded Order object takes priority over the display info of the same ref.
			if ( belongsTo.getObject() instanceof Order ) {
				order = ( Order )belongsTo.getObject();
				out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( order.getEntity() ) );
			} else if ( belongsTo.getDisplayInfo() instanceof OrderDisplayInfo ) {
                entity = ( ( OrderDisplayInfo )belongsTo.getDisplayInfo() ).getEntity();
                // The customer name is set only when the entity ref carries display info.
                // Otherwise it stays unset.
                if ( entity.getDisplayInfo() != null ) {
                    out.setCustomerName( entity.getDisplayInfo().getName() );
                }
			}
		}

		TimeSpan range = in.getDuration();
		if ( range != null ) {
			Quantity duration = in.getQuantity();
			// Units of a day or longer count as date-level. For those, start and end show a short
			// date without year or time. Otherwise they show the time only. The end is wrapped in
			// the translated serviceEnd text through its "time" parameter.
			boolean bHasDateInfo = (duration != null) && (UnitOfTime.DAYS == duration.getUnit() || UnitOfTime.WEEKS == duration.getUnit() || 
						UnitOfTime.MONTHS == duration.getUnit() || UnitOfTime.YEARS == duration.getUnit());
			out.setServiceStart( bHasDateInfo ? FormatHelper.formatShortDateTimeNoYearNoTime( range.getStart() ) : FormatHelper.formatShortDateTimeNoDate( range.getStart() ) );
			out.setServiceEnd( I18N.translateWithParams( "n4.applications.enforePOS.service.lineitem.template.reservation.serviceEnd",
				I18N.asParameterMap( "time", bHasDateInfo ? FormatHelper.formatShortDateTimeNoYearNoTime( range.getEnd() ) : FormatHelper.formatShortDateTimeNoDate( range.getEnd() ) ) ) );
		}
		out.setServiceName( N4CoreHelper.nameFromDataObject( in.getResource() ) );
		updateServiceProvider( in, out, false );

		String i18nKey = null;
		String icon = null;
		// ON_HOLD wins over any fulfillment state. Otherwise the fulfillment state decides:
		// IN_PROCESS splits on PENDING into "arrived" and "progress", SHIPPED gives "checkedIn",
		// and PENDING with RECEIVED gives "checkedOut". Everything else, including null statuses,
		// falls to "confirmed". For example, ACTIVE with IN_PROCESS gives "progress" with the
		// "progress" icon.
		JobStatusType jobStatus = StatusHelper.toStatusType( in.getStatus() );
		if ( JobStatusType.ON_HOLD == jobStatus ) {
			i18nKey = "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist";
			icon = "list";
		} else {
			FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType( in.getFulfillmentStatus() );
			if ( FulfillmentStatusType.IN_PROCESS == fulfillmentStatus ) {
				if ( JobStatusType.PENDING == jobStatus ) {
					i18nKey = "n4.applications.enforePOS.service.lineitem.template.reservation.arrived";
					icon = "location";
				} else {
					i18nKey = "n4.applications.enforePOS.service.lineitem.template.reservation.progress";
					icon = "progress";
				}
			} else if ( FulfillmentStatusType.SHIPPED == fulfillmentStatus ) {
				i18nKey = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedIn";
				icon = "checkin";
			} else if ( JobStatusType.PENDING == jobStatus && FulfillmentStatusType.RECEIVED == fulfillmentStatus ) {
				i18nKey = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedOut";
				icon = "checkout";
			} else {
				i18nKey = "n4.applications.enforePOS.service.lineitem.template.reservation.confirmed";
				icon = "checkmark";
			}
		}
		// Every branch above assigns both a key and an icon, so neither is null at this point.
		out.setStatusText( I18N.translate( i18nKey ) );
		out.setStatusIcon( icon );
		return out;
	}

	/**
	 * Wraps the active-reservation value with the activeReservationsSlot template ID.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateActiveReservationLineItem( LineItem in ) {
        ReservationTemplateValue out = convertInstanceForTemplateActiveReservationLineItemToReservationValue( in );
		return new N4TemplateValueWithTemplateID( out, "n4.ui.templates.reservations.ReservationTemplateValue.activeReservationsSlot" );
	}

	/**
	 * Builds the reservation-manager value. It follows the request converter but adds a customer
	 * identity image, cancellation detail, "closed" and "waitForPayment" states, and the order
	 * channel. Provider fields are filled in non-request mode. This method is shared by the
	 * manager and conflict-resolver converters.
	 */
	private static ReservationTemplateValue convertInstanceForTemplateReservationManagerLineItemToReservationTemplateValue(
			LineItem in ) {
		ReservationTemplateValue out = new ReservationTemplateValue();

		Order order;
		PDORef belongsTo = in.getBelongsTo();
		if ( in.getEntity() != null ) {
			// The callback passed to getEntityRefName lets the helper store the customer's
			// identity image while it resolves the name.
			out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( in.getEntity(), (ref) -> out.setCustomerIdentityImage( ref ) ) );
		} else if ( belongsTo != null ) {
			if ( belongsTo.getObject() instanceof Order ) {
				order = ( Order )belongsTo.getObject();
				out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( order.getEntity(), (ref) -> out.setCustomerIdentityImage( ref ) ) );
			} else if ( belongsTo.getDisplayInfo() instanceof OrderDisplayInfo ) {
				// from here on belongsTo refers to the order's entity
				belongsTo = ( ( OrderDisplayInfo )belongsTo.getDisplayInfo() ).getEntity();
				// The image is set from the entity ref even when that ref has no display info and
				// no name can be shown.
				out.setCustomerIdentityImage( N4CoreHelper.toIdentityImageRefHACK( belongsTo ) );
				if ( belongsTo.getDisplayInfo() != null ) {
					out.setCustomerName( belongsTo.getDisplayInfo().getName() );
				}
			}
		}

		Quantity qty = in.getQuantity();
        if ( qty != null && ( qty.getUnit() == UnitOfTime.DAYS || qty.getUnit() == UnitOfTime.WEEKS || qty.getUnit() == UnitOfTime.MONTHS || qty.getUnit() == UnitOfTime.YEARS ) ) {
            out.setServiceDuration( TimeSpanHelper.fromToString( in.getDuration(), 3 ) );
        } else {
            out.setServiceDuration( TimeSpanHelper.fromToString( in.getDuration(), false ) );
        }

		out.setServiceName( N4CoreHelper.nameFromDataObject( in.getResource() ) );
        // Runs before the status block, because the confirmed branch checks the short name this
        // call may set.
        updateServiceProvider( in, out, false );

		FulfillmentStatusType fstatus = StatusHelper.toStatusType(  in.getFulfillmentStatus() );
		JobStatusType lstatus = StatusHelper.toStatusType( in.getStatus() );

		if ( JobStatusType.CANCELLED == lstatus ) {
			if ( fstatus == null || FulfillmentStatusType.ACKNOWLEDGED == fstatus ) {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.rejected" ) );
			} else {
				// Fulfillment moved past ACKNOWLEDGED before cancelling, so the most specific text
				// is shown: the free-text note first, then the reason's localized string, then the
				// generic "canceled" text.
				CancelationInfoForLineItem cancelInfo = in.getCancelationInfo();
				if ( cancelInfo == null ) {
					out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.canceled" ) );
				} else {
					if ( cancelInfo.getCancelationNote() != null ) {
						out.setStatusText( cancelInfo.getCancelationNote() );
					} else if ( cancelInfo.getCancelationReason() != null ) {
						out.setStatusText( cancelInfo.getCancelationReason().getLocalizedString() );
					} else {
						out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.canceled" ) );
					}
				}
			}
			out.setStatusLevel( StatusLevel.GREY );

		} else if ( JobStatusType.COMPLETED == lstatus ) {
			out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.closed" ) );

        } else if ( JobStatusType.PENDING == lstatus && FulfillmentStatusType.RECEIVED == fstatus ) {
            out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.waitForPayment" ) );

		} else if ( fstatus != null && FulfillmentStatusType.ACKNOWLEDGED != fstatus ) {

            if ( JobStatusType.ON_HOLD == lstatus ) {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist" ) );
                out.setServiceProviderShortname( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.waitlistShortName" ) );
            } else {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.confirmed" ) );
                if(StringHelper.isEmpty( out.getServiceProviderShortname())){
                    out.setServiceProviderStatusLevel( StatusLevel.ORANGE );
                }
            }
		} else {
			if ( JobStatusType.ON_HOLD == lstatus ) {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist" ) );
			} else {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.open" ) );
				out.setStatusLevel( StatusLevel.ORANGE );
			}
		}

		// Tested on belongsTo as it stands after the customer block. The channel text and icon are
		// set only when that ref's display info is OrderDisplayInfo with a non-null origin.
		if ( belongsTo != null && belongsTo.getDisplayInfo() instanceof OrderDisplayInfo ) {
			OrderOriginType origin = ( ( OrderDisplayInfo )belongsTo.getDisplayInfo() ).getOrderOrigin();
			if ( origin != null ) {
				out.setChannelText( origin.getLocalizedString() );
				out.setChannelIcon( N4TemplateConversionHelper.orderOriginType2IconID( origin ) );
			}
		}
		return out;
	}

	/**
	 * Wraps the manager value with the reservationManagerSource template ID.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateReservationManagerLineItem( LineItem in ) {
		ReservationTemplateValue out = convertInstanceForTemplateReservationManagerLineItemToReservationTemplateValue( in );
		return new N4TemplateValueWithTemplateID( out,
				"n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSource" );
	}

    /**
     * Reuses the full manager value, then overwrites only its status text with a simpler mapping.
     * The level, channel and provider fields from the manager stay as they are. A cancelled item
     * always shows "rejected" here, even with a cancellation note. When no branch matches, for
     * example ACTIVE with RECEIVED, key stays null and the manager's text is kept.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateReservationConflictResolverLineItem( LineItem in ) {
        ReservationTemplateValue out = convertInstanceForTemplateReservationManagerLineItemToReservationTemplateValue( in );

        FulfillmentStatusType fstatus = StatusHelper.toStatusType( in.getFulfillmentStatus() );
        JobStatusType lstatus = StatusHelper.toStatusType( in.getStatus() );

        String key = null;
        if ( JobStatusType.CANCELLED == lstatus ) {
            key = "n4.applications.enforePOS.service.seatingChartViewController.status.rejected";

        } else if ( JobStatusType.ON_HOLD == lstatus ) {
            key = "n4.applications.enforePOS.service.seatingChartViewController.status.onwaitlist";

        } else if ( JobStatusType.COMPLETED == lstatus ) {
            key = "n4.applications.enforePOS.service.seatingChartViewController.status.completed";

        } else if ( fstatus == null || FulfillmentStatusType.ACKNOWLEDGED == fstatus ) {
            key = "n4.applications.enforePOS.service.seatingChartViewController.status.open";

        } else if ( FulfillmentStatusType.SHIPPED == fstatus ) {
            key = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedIn";

        } else if ( FulfillmentStatusType.CONFIRMED == fstatus || FulfillmentStatusType.IN_PROCESS == fstatus ) {
            key = "n4.applications.enforePOS.service.seatingChartViewController.status.confirmed";
        }

        if ( key != null ) {
            out.setStatusText( I18N.translate( key ) );
        }
        return new N4TemplateValueWithTemplateID( out,
                "n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSource" );
    }

	/**
	 * Builds the sales-order-switcher row with the same customer, duration, provider and channel
	 * steps as the manager converter. The status branches differ: a cancelled item ignores
	 * cancellation info, and a non-held item past ACKNOWLEDGED sets only the provider level.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderSwitcher_Reservation( LineItem in ) {
		ReservationTemplateValue out = new ReservationTemplateValue();

		Order order;
		PDORef belongsTo = in.getBelongsTo();
		if ( in.getEntity() != null ) {
			out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( in.getEntity(), (ref) -> out.setCustomerIdentityImage( ref ) ) );
		} else if ( belongsTo != null ) {
			if ( belongsTo.getObject() instanceof Order ) {
				order = ( Order )belongsTo.getObject();
				out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( order.getEntity(), (ref) -> out.setCustomerIdentityImage( ref ) ) );
			} else if ( belongsTo.getDisplayInfo() instanceof OrderDisplayInfo ) {
				// from here on belongsTo refers to the order's entity
				belongsTo = ( ( OrderDisplayInfo )belongsTo.getDisplayInfo() ).getEntity();
				out.setCustomerIdentityImage( N4CoreHelper.toIdentityImageRefHACK( belongsTo ) );
				if ( belongsTo.getDisplayInfo() != null ) {
					out.setCustomerName( belongsTo.getDisplayInfo().getName() );
				}
			}
		}

		Quantity qty = in.getQuantity();
        if ( qty != null && ( qty.getUnit() == UnitOfTime.DAYS || qty.getUnit() == UnitOfTime.WEEKS || qty.getUnit() == UnitOfTime.MONTHS || qty.getUnit() == UnitOfTime.YEARS ) ) {
            out.setServiceDuration( TimeSpanHelper.fromToString( in.getDuration(), 3 ) );
        } else {
            out.setServiceDuration( TimeSpanHelper.fromToString( in.getDuration(), false ) );
        }

		out.setServiceName( N4CoreHelper.nameFromDataObject( in.getResource() ) );
        updateServiceProvider( in, out, false );

		FulfillmentStatusType fstatus = StatusHelper.toStatusType(  in.getFulfillmentStatus() );
		JobStatusType lstatus = StatusHelper.toStatusType( in.getStatus() );

		if ( JobStatusType.CANCELLED == lstatus ) {
			if ( fstatus == null || FulfillmentStatusType.ACKNOWLEDGED == fstatus ) {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.rejected" ) );
			} else {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.canceled" ) );
			}
			out.setStatusLevel( StatusLevel.GREY );

		} else if ( JobStatusType.COMPLETED == lstatus ) {
			out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.closed" ) );

        } else if ( JobStatusType.PENDING == lstatus && FulfillmentStatusType.RECEIVED == fstatus ) {
            out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.waitForPayment" ) );

		} else if ( fstatus != null && FulfillmentStatusType.ACKNOWLEDGED != fstatus ) {
            if ( JobStatusType.ON_HOLD == lstatus ) {
                out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist" ) );
                out.setServiceProviderShortname( I18N.translate( "n4.applications.enforePOS.service.lineitem.template.reservation.waitlistShortName" ) );
            } else if(StringHelper.isEmpty( out.getServiceProviderShortname()) ){
                out.setServiceProviderStatusLevel( StatusLevel.ORANGE );
            }

		} else {
			if ( JobStatusType.ON_HOLD == lstatus ) {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist" ) );
			} else {
				out.setStatusText( I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.status.open" ) );
				out.setStatusLevel( StatusLevel.ORANGE );
			}
		}


		// Uses belongsTo after any reassignment in the customer block above. Only OrderDisplayInfo
		// with a non-null origin yields a channel text and icon.
		if ( belongsTo != null && belongsTo.getDisplayInfo() instanceof OrderDisplayInfo ) {
			OrderOriginType origin = ( ( OrderDisplayInfo )belongsTo.getDisplayInfo() ).getOrderOrigin();
			if ( origin != null ) {
				out.setChannelText( origin.getLocalizedString() );
				out.setChannelIcon( N4TemplateConversionHelper.orderOriginType2IconID( origin ) );
			}
		}
		return new N4TemplateValueWithTemplateID( out,
				"n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSource" );
	}

	/**
	 * Builds a sales-style history row. The primary info is the customer name, the secondary info
	 * is the time range with an optional head count, and the context is a VIP badge when it
	 * applies. The value is wrapped with the reservationRequestLineItem template ID.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateReservationHistoryLineItem( LineItem in ) {
        SalesTemplateValue out = new SalesTemplateValue();

		PDORef<? extends ContactBase> entity = null;
		PDORef belongsTo = in.getBelongsTo();
		if ( in.getEntity() != null ) {
			out.setPrimaryInfo( N4TemplateConversionHelper.getEntityRefName( in.getEntity(), (ref) -> out.setIdentityImage( ref ) ) );
		} else if ( belongsTo != null && belongsTo.getDisplayInfo() instanceof OrderDisplayInfo ) {
			entity = ( ( OrderDisplayInfo ) belongsTo.getDisplayInfo() ).getEntity();
			out.setIdentityImage( N4CoreHelper.toIdentityImageRefHACK( entity ) );
			if ( entity.getDisplayInfo() != null ) {
				out.setPrimaryInfo( entity.getDisplayInfo().getName() );
			}
		}

		// The head count comes from the first feature whose display name is "People", read as a
		// numeric value, or "Persons", read as a quantity converted to a long. For example,
		// features [Table, Persons=4] give people = 4, and the loop stops there.
		Long people = null;
		DataList<InstantiatedFeatureValue> fvs = in.getResourceFeatureValues();
		for ( int i= 0; i < fvs.size(); i++ ) {
			InstantiatedFeatureValue fv = fvs.get( i );
			PDORef featureRef = fv.getFeature();
			if ( featureRef != null && featureRef.getDisplayInfo() != null
				&& "People".equals( featureRef.getDisplayInfo().getName() ) ) {
				people = ( ( NumericFeatureValue ) fv.getFeatureValue() ).getValue();
				break;
			} else if ( featureRef != null && featureRef.getDisplayInfo() != null
						&& "Persons".equals( featureRef.getDisplayInfo().getName() ) ) {
				people = ( ( QuantityFeatureValue ) fv.getFeatureValue() ).getValue().getValue().toLong();
				break;
			}
		}
		// With a head count, the translated secondaryInfo text gets "time" and "people"
		// parameters. Without one, only the plain time range is shown.
		if ( people != null ) {
			out.setSecondaryInfo( I18N.translateWithParams( "n4.applications.enforePOS.service.lineitem.template.reservationrequest.secondaryInfo",
																I18N.asParameterMap( "time", TimeSpanHelper.fromToString( in.getDuration(), false ), "people", people ) ) );
		} else {
			out.setSecondaryInfo( TimeSpanHelper.fromToString( in.getDuration(), false ) );
		}

		// The VIP badge is added only when GlobalCategoryCache finds a VIP category among the
		// entity's categories.
		if ( GlobalCategoryCache.hasVIPCategory( in.getEntityCategories() ) ) {
			out.setContext( I18N.translate( "n4.applications.enforePOS.service.temoplate.badge.vip" ) );
		}
		return new N4TemplateValueWithTemplateID( out, "n4.ui.sales.SalesTemplateValue.reservationRequestLineItem" );
	}

	/**
	 * Builds the register selector row: service and customer names, start and duration texts,
	 * provider and option names from depending items, and channel and creation-date texts from the
	 * order.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterReservationSelector( LineItem in ) {
        ReservationTemplateValue out = new ReservationTemplateValue();
		out.setServiceName( N4CoreHelper.nameFromDataObject( in.getResource() ) );
		out.setCustomerName( N4TemplateConversionHelper.getEntityRefName( in.getEntity(), null, null ) );
		TimeSpan range = in.getDuration();
		if ( range != null ) {
			boolean bHasDateInfo;
			// The unit comes from the service's quantity unit. It is null when the resource is not
			// a Service or has no quantity unit, and then bHasDateInfo is false.
			ServiceDisplayInfo serviceDisplayInfo = getServiceDisplayInfo( in );
			UnitOfMeasure uom = getUnitForService( serviceDisplayInfo );
			bHasDateInfo = (UnitOfTime.DAYS == uom || UnitOfTime.MONTHS == uom || UnitOfTime.WEEKS == uom || UnitOfTime.YEARS == uom);
			// Date-level units use the int-argument format 3 of fromToString; all others use
			// format 1.
			out.setServiceStart( bHasDateInfo ? TimeSpanHelper.fromToString( range, 3 ) : TimeSpanHelper.fromToString( range, 1 ) );
			// The duration is converted to the service unit, or to a fallback unit, and rounded
			// before formatting. See convertAndRoundForDisplay.
			out.setServiceDuration( FormatHelper.formatQuantity( convertAndRoundForDisplay( range.getDuration(), uom ) ) );

        }

        // Depending items are split by resource class. Time-based resources become provider names
        // and every other resource becomes an option name. Items without display info or a
        // resource appear in neither list.
        DataList<PDORef<LineItem>> liRefs = in.getDependingLineItems();
        if ( liRefs != null && liRefs.size() > 0 ) {

            // Create lists of resources and options
            // Only resources that are AbstractTimeBasedResource objects go into the first list
            out.setServiceProviderNames( liRefs.stream()
                    .filter( li -> li.getDisplayInfo() != null )
                    .map( li -> ( (LineItemDisplayInfo)li.getDisplayInfo() ).getResource() )
                    .filter( res -> res != null && AbstractTimeBasedResource.class.isAssignableFrom( res.getTargetURI().getPdoClass() ) )
                    .map( N4CoreHelper::nameFromDataObject )
                    .collect( DataList.toDataList() ) );

            // Mirrors the filter above with the class test negated, so each named resource lands
            // in exactly one of the two lists.
            out.setOptionNames( liRefs.stream()
                    .filter( li -> li.getDisplayInfo() != null )
                    .map( li -> ( (LineItemDisplayInfo)li.getDisplayInfo() ).getResource() )
                    .filter( res -> res != null && ! AbstractTimeBasedResource.class.isAssignableFrom( res.getTargetURI().getPdoClass() ) )
                    .map( N4CoreHelper::nameFromDataObject )
                    .collect( DataList.toDataList() ) );

        }

        // Present only when belongsTo targets an Order class. Otherwise no channel or creation
        // date is set.
        OrderDisplayInfo odi = getOrderDisplayInfo( in );
        if ( odi != null ) {
            OrderOriginType origin = odi.getOrderOrigin();
            String originName = null;
            if ( origin != null ) {
                originName = origin.getLocalizedString();
            }
            // The channel text is always set when an order exists. A null origin fills the
            // "channel" parameter with an empty string.
            out.setChannelText( I18N.translateWithParams( "n4.applications.enforePOS.service.timeBasedReservationCdo.template.reservationHeader.channel",
                    I18N.asParameterMap( "channel", originName == null ? "" : originName ) ) );
            // Compares the day, month and year of the order date with the current time. If they
            // match, the "today" text shows only the time; otherwise the full short date and time
            // is shown.
            DateTime thisDateTime = new DateTime();
            DateTime odate = odi.getOrderDate();
            out.setCreationDate( thisDateTime.getDay().equals( odate.getDay() ) && thisDateTime.getMonth().equals( odate.getMonth() ) &&
                    thisDateTime.getYear().equals( odate.getYear() ) ? I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.ui.templates.smartShort.today",
                    I18N.asParameterMap( "time", FormatHelper.formatShortDateTimeNoDate( odate ) ) ) : FormatHelper.formatShortDateTime( odate )
            );

        }

        return new N4TemplateValueWithTemplateID( out, "n4.ui.templates.reservations.ReservationTemplateValue.RegisterReservationSelector" );
	}

    /**
     * Builds a three-line row. The primary line is the customer name or the sorted depending item
     * names, the secondary line is the resource name, the primary value is the time range, and the
     * secondary value is the active status with its level. Additional info joins the channel and
     * order date. No template ID is attached.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterReservationNoneSalesItemSelector( LineItem in ) {
        TripleLineTemplateValue out = new TripleLineTemplateValue();

        DataList<PDORef<LineItem>> liRefs = in.getDependingLineItems();
        String sortedNames = null;
        if ( liRefs != null && liRefs.size() > 0 ) {

            // Create a sorted list of names
            List<String> names = new ArrayList<>();
            LineItemDisplayInfo lidi;
            String itemName;
            // Collects the resource names of depending items that have display info, skipping
            // empty names.
            for ( PDORef<LineItem> ref : liRefs ) {
                lidi = (LineItemDisplayInfo)ref.getDisplayInfo();
                if ( lidi != null ) {
                    itemName = N4CoreHelper.nameFromDataObject( lidi.getResource() );
                    if ( ! StringHelper.isEmpty( itemName ) ) {
                        names.add( itemName );
                    }
                }
            }
            // Uses plain String.compareTo, which is case-sensitive. For example, "b", "A", "a"
            // sort to "A", "a", "b".
            names.sort( ( name1, name2 ) -> {
                return name1.compareTo( name2 );
            } );

            // Join the names with separators
            StringBuilder builder = new StringBuilder();
            for ( String name : names ) {
                // Builds the joined string in sorted order through appendWithSeparator.
                N4TemplateConversionHelper.appendWithSeparator( builder, name );
            }
            sortedNames = builder.toString();

        }

        EntityRef entity = in.getEntity();
        // sortedNames stays null when there are no depending items. When the entity yields no
        // name, the depending names become the primary line; otherwise they move to the
        // de-emphasised part.
        String eName = N4TemplateConversionHelper.getNameFromEntityRef( entity, ! StringHelper.isEmpty( sortedNames ), true );
        if ( StringHelper.isEmpty( eName ) ) {
            out.setPrimaryInfo( sortedNames );
        } else {
            out.setPrimaryInfo( eName );
            out.setPrimaryInfoDeemphasised( sortedNames );
        }
        out.setSecondaryInfo( N4CoreHelper.nameFromDataObject( in.getResource() ) );

        TimeSpan range = in.getDuration();
        if ( range != null ) {
            ServiceDisplayInfo serviceDisplayInfo = getServiceDisplayInfo( in );
            UnitOfMeasure uom = getUnitForService( serviceDisplayInfo );
            boolean bHasDateInfo = (UnitOfTime.DAYS == uom || UnitOfTime.MONTHS == uom || UnitOfTime.WEEKS == uom || UnitOfTime.YEARS == uom);
            // The same date-level rule as the register selector: format 3 for units of a day or
            // longer, format 1 otherwise.
            out.setPrimaryValue( bHasDateInfo ? TimeSpanHelper.fromToString( range, 3 ) : TimeSpanHelper.fromToString( range, 1 ) );
        }
        // Text and level are computed from the same status pair, so their branches line up. See
        // the two helpers below.
        out.setSecondaryValue( getActiveStatusText( in.getStatus(), in.getFulfillmentStatus() ) );
        out.setSecondaryValueStatusLevel( getActiveStatusLevel( in.getStatus(), in.getFulfillmentStatus() ) );

        OrderDisplayInfo odi = getOrderDisplayInfo( in );
        if ( odi != null ) {

            // Add source and order date
            StringBuilder builder = new StringBuilder();
            OrderOriginType origin = odi.getOrderOrigin();
            if ( origin != null ) {
                // The leading icon and the origin text are added only when an origin exists. The
                // date is always appended after it.
                out.setAdditionalInfoLeadingIcon( N4TemplateConversionHelper.orderOriginType2IconID( origin ) );
                N4TemplateConversionHelper.appendWithSeparator( builder, origin.getLocalizedString() );
            }
            DateTime thisDateTime = new DateTime();
            DateTime odate = odi.getOrderDate();
            String dateStr = thisDateTime.getDay().equals( odate.getDay() ) && thisDateTime.getMonth().equals( odate.getMonth() ) &&
                    thisDateTime.getYear().equals( odate.getYear() ) ? I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.ui.templates.smartShort.today",
                    I18N.asParameterMap( "time", FormatHelper.formatShortDateTimeNoDate( odate ) ) ) : FormatHelper.formatShortDateTime( odate );
            N4TemplateConversionHelper.appendWithSeparator( builder, dateStr );

            out.setAdditionalInfo( builder.toString() );
        }

        return new N4TemplateValueWithTemplateID( out, null );
    }

    /**
     * Checks run in this order: COMPLETED or FULFILLED gives "closed". Null or ACKNOWLEDGED
     * fulfillment, or ON_HOLD, gives "waitlist" or "open". Then IN_PROCESS gives "arrived" or
     * "progress", SHIPPED gives "checkedIn", and PENDING with RECEIVED gives "checkedOut".
     * Anything else gives "confirmed". For example, ON_HOLD with SHIPPED gives "waitlist", because
     * the hold check comes first.
     */
    private final static String getActiveStatusText( Status<JobStatusType> jobStatus, Status<FulfillmentStatusType> fulfillmentStatus ) {
        JobStatusType lstatus = StatusHelper.toStatusType( jobStatus );
        FulfillmentStatusType ffstatus = StatusHelper.toStatusType( fulfillmentStatus );

        String key = null;

        if ( JobStatusType.COMPLETED == lstatus || FulfillmentStatusType.FULFILLED == ffstatus ) {
            key = "n4.applications.enforePOS.service.lineitem.template.reservation.closed";

        } else if ( ffstatus == null || FulfillmentStatusType.ACKNOWLEDGED == ffstatus || JobStatusType.ON_HOLD == lstatus ) {
            if ( JobStatusType.ON_HOLD == lstatus ) {
                key = "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist";
            } else {
                key = "n4.applications.enforePOS.service.seatingChartViewController.status.open";
            }

        } else if ( FulfillmentStatusType.IN_PROCESS == ffstatus ) {
            if ( JobStatusType.PENDING == lstatus ) {
                key = "n4.applications.enforePOS.service.lineitem.template.reservation.arrived";
            } else {
                key = "n4.applications.enforePOS.service.lineitem.template.reservation.progress";
            }
        } else if ( FulfillmentStatusType.SHIPPED == ffstatus ) {
            key = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedIn";

        } else if ( JobStatusType.PENDING == lstatus && FulfillmentStatusType.RECEIVED == ffstatus ) {
            key = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedOut";

        } else {
            key = "n4.applications.enforePOS.service.lineitem.template.reservation.confirmed";
        }

        return I18N.translate( key );
    }

    /**
     * Follows the text helper's order. Closed is GREY, and the open or waitlist group is ORANGE.
     * Among the rest, IN_PROCESS with ACTIVE is ORANGE, SHIPPED is GREEN, PENDING with RECEIVED is
     * GREY, and anything else is NONE. For example, IN_PROCESS with PENDING shows "arrived" at
     * level NONE.
     */
    private final static StatusLevel getActiveStatusLevel( Status<JobStatusType> jobStatus, Status<FulfillmentStatusType> fulfillmentStatus ) {
        JobStatusType lstatus = StatusHelper.toStatusType( jobStatus );
        FulfillmentStatusType ffstatus = StatusHelper.toStatusType( fulfillmentStatus );

        return JobStatusType.COMPLETED == lstatus || FulfillmentStatusType.FULFILLED == ffstatus ? StatusLevel.GREY :
                ffstatus != null && FulfillmentStatusType.ACKNOWLEDGED != ffstatus && JobStatusType.ON_HOLD != lstatus ?
                        ( FulfillmentStatusType.IN_PROCESS == ffstatus && JobStatusType.ACTIVE == lstatus ? StatusLevel.ORANGE :
                                FulfillmentStatusType.SHIPPED == ffstatus ? StatusLevel.GREEN :
                                        JobStatusType.PENDING == lstatus && FulfillmentStatusType.RECEIVED == ffstatus ? StatusLevel.GREY : StatusLevel.NONE ) :
                        StatusLevel.ORANGE;
    }

    /**
     * The display unit is uom when it is a UnitOfTime. Otherwise the source unit is kept, unless
     * its multiplier is not greater than MINUTES, in which case MINUTES is used. Every unit except
     * HOURS is rounded to two decimals with HALF_DOWN, and a result of zero becomes 1. For
     * example, 0.001 days rounds to 0.00 and is shown as 1 day, while 2.125 becomes 2.12. Hours
     * stay unrounded.
     */
    private static Quantity<UnitOfTime> convertAndRoundForDisplay( Quantity<UnitOfTime> source, UnitOfMeasure uom ) {
        UnitOfTime dispUOT = source.getUnit();
        if ( uom instanceof UnitOfTime ) {
            dispUOT = (UnitOfTime)uom;
        } else if ( ! dispUOT.getMultiplier().greaterThan( UnitOfTime.MINUTES.getMultiplier() ) ) {
            dispUOT = UnitOfTime.MINUTES;
        }

        Quantity<UnitOfTime> dispQty = source.convertTo( dispUOT );
        if ( dispUOT != UnitOfTime.HOURS ) {
            BigDecimal numVal = dispQty.getValue().toBigDecimal();
            BigDecimal numValRounded = numVal.setScale( 2, RoundingMode.HALF_DOWN );
            if ( numValRounded.compareTo( BigDecimal.ZERO ) == 0 ) {
                dispQty = new Quantity<UnitOfTime>( dispUOT, FixedPoint6.fromInt( 1 ) );
            } else {
                dispQty = new Quantity<UnitOfTime>( dispUOT, FixedPoint6.fromBigDecimal( numValRounded ) );
            }
        }
        return dispQty;
    }

    /**
     * Returns the unit of the service's quantity, or null when the display info or its quantity is
     * missing.
     */
    private static UnitOfMeasure getUnitForService( ServiceDisplayInfo serviceDisplayInfo ) {
        if ( serviceDisplayInfo != null ) {
            Quantity<? extends UnitOfMeasure> quantityUnit = serviceDisplayInfo.getQuantityUnit();
            if ( quantityUnit != null ) {
                return quantityUnit.getUnit();
            }
        }
        return null;
    }

    /**
     * The display info is cast to ServiceDisplayInfo only when the resource's target class is
     * Service or a subclass. Any other resource, or none, gives null.
     */
    private static ServiceDisplayInfo getServiceDisplayInfo( LineItem in ) {
        PDORef resource = in.getResource();
        if ( resource != null && Service.class.isAssignableFrom( resource.getTargetURI().getPdoClass() ) ) {
            return ( ServiceDisplayInfo )resource.getDisplayInfo();
        }
        return null;
    }

    /**
     * The display info is cast to OrderDisplayInfo only when belongsTo targets Order or a
     * subclass, so non-order parents give null.
     */
    private static OrderDisplayInfo getOrderDisplayInfo( LineItem in ) {
        PDORef jobRef = in.getBelongsTo();
        if ( jobRef != null && Order.class.isAssignableFrom( jobRef.getTargetURI().getPdoClass() ) ) {
            return ( OrderDisplayInfo )jobRef.getDisplayInfo();
        }
        return null;
    }

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate( String template, Object theValue ) {
		if ( "ActiveReservationLineItem".equals( template ) ) {
			return convertInstanceForTemplateActiveReservationLineItem( ( LineItem )theValue );
		} else if ( "ReservationManagerLineItem".equals( template ) ) {
			return convertInstanceForTemplateReservationManagerLineItem( ( LineItem )theValue );
		} else if ( "ReservationConflictResolverLineItem".equals( template ) ) {
            return convertInstanceForTemplateReservationConflictResolverLineItem( ( LineItem )theValue );
        } else if ( "ReservationRequestSimpleLineItem".equals( template )) {
            return convertInstanceForTemplateReservationRequestSimpleLineItem( ( LineItem )theValue );
        } else if ( "SalesOrderSwitcher_Reservation".equals( template ) ) {
			return convertInstanceForTemplateSalesOrderSwitcher_Reservation( ( LineItem )theValue );
		} else if ( "ReservationHistoryLineItem".equals( template ) ) {
			return convertInstanceForTemplateReservationHistoryLineItem( ( LineItem )theValue );
		} else if ( "RegisterReservationSelector".equals( template ) ) {
			return convertInstanceForTemplateRegisterReservationSelector( ( LineItem )theValue );
		} else if ( "RegisterReservationNoneSalesItemSelector".equals( template ) ) {
            return convertInstanceForTemplateRegisterReservationNoneSalesItemSelector( ( LineItem )theValue );
        } else {
			return null;
		}
	}

}
