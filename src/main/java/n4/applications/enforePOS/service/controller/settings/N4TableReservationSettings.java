/*
 * Builds and compares the settings used for table reservations. getSettings loads the
 * table-reservation module settings, fills defaults for unset durations, derives a booking time
 * grid for one day, picks the reservation service and finally attaches the reservable resources
 * from getReservableResource. getReservableResource shares its work through two global cache
 * entries, the finished list and the in-flight promise, so callers either reuse a non-empty list
 * or join a fetch that is already running. Both equality methods compare the same seven public
 * fields and differ only in whether that comparison is strict or loose.
 */
package n4.applications.enforePOS.service.controller.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.TableReservationModule;
import com.n4.framework.metacompany.jobs.TableReservationModuleSettings;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceDORef;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Class to hold all settings for a table reservation. */
public class N4TableReservationSettings implements StrictlyComparable, com.n4.framework.lang.Comparable {
	/** Cache key for the last reservable resource list */
	private static final String CACHE_KEY_RESERVEABLE_RESOURCE_LAST_LIST = "n4.ReservableResource.lastList";

	/** Cache key for the last reservable resource list promise */
	private static final String CACHE_KEY_RESERVEABLE_RESOURCE_LAST_PROMISE = "n4.ReservableResource.lastPromise";

	/** Blocking time for resources. */
	public Quantity<UnitOfTime> seatingTime;

	/** Restriction for allowed overlap time. */
	public Quantity<UnitOfTime> overlapTime;

	/** Time for which the reservation can be done in advance. */
	public Quantity<UnitOfTime> reservationTimeAhead;

	/** Allowed service times for the table reservation. */
	public TimeSpan serviceTime;

	/** The schedule of times that are created from the service time in steps of the booking time schedule. */
	public List<DateTime> bookingTimes;

	/** The service for which the table reservations are done. */
	public Service reservationService;

	/** The resources for which reservations are done. */
	public List<TimeBasedResourceDORef> reservableResources;

	/**
	 * Identity and type are checked first; the fields are then compared loosely through
	 * attributesEquals.
	 */
	@Override
	public boolean looseEquals(Object o) {
		if (this == o) {
			return true;
		}

		// The instanceof test alone already rejects null; an object of any other type is never
		// equal.
		if (o == null || !(o instanceof N4TableReservationSettings)) {
			return false;
		}

		return attributesEquals((N4TableReservationSettings)o, false);
	}

	/**
	 * Same shape as looseEquals, but every field pair is compared strictly.
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || !(o instanceof N4TableReservationSettings)) {
			return false;
		}

		return attributesEquals((N4TableReservationSettings)o, true);
	}

	/**
	 * Compares the fields in a fixed order and stops at the first mismatch, passing the strictness
	 * flag through CompareHelper for quantities, time spans, the service and both lists. A field
	 * added to the class takes part in neither equality method unless it is also compared here.
	 */
	protected boolean attributesEquals(N4TableReservationSettings o, boolean strictComparison) {
		if (!CompareHelper.<Quantity<UnitOfTime>>strictOrLooseEquals(seatingTime, o.seatingTime, strictComparison)) {
			return false;
		}

		if (!CompareHelper.<Quantity<UnitOfTime>>strictOrLooseEquals(overlapTime, o.overlapTime, strictComparison)) {
			return false;
		}

		if (!CompareHelper.<Quantity<UnitOfTime>>strictOrLooseEquals(reservationTimeAhead, o.reservationTimeAhead, strictComparison)) {
			return false;
		}

		if (!CompareHelper.<TimeSpan>strictOrLooseEquals(serviceTime, o.serviceTime, strictComparison)) {
			return false;
		}

		if (!CompareHelper.<Service>strictOrLooseEquals(reservationService, o.reservationService, strictComparison)) {
			return false;
		}

		if (!CompareHelper.<List<DateTime>>strictOrLooseEquals(bookingTimes, o.bookingTimes, strictComparison)) {
			return false;
		}

		if (!CompareHelper.<List<TimeBasedResourceDORef>>strictOrLooseEquals(reservableResources, o.reservableResources, strictComparison)) {
			return false;
		}

		return true;
	}

	/**
	 * Get the list of resources that are reservable.
	 *
	 * @return List of reservable resources
	 */
	public static Promise<List<TimeBasedResourceDORef>, ?> getReservableResource() {
		// A cached non-empty list is returned at once as a resolved promise. An empty list falls
		// through, so an empty result is fetched again on the next call. The literal is the same
		// key as CACHE_KEY_RESERVEABLE_RESOURCE_LAST_LIST.
		@SuppressWarnings("unchecked")
		List<TimeBasedResourceDORef> lastList = (List<TimeBasedResourceDORef>)N4Environment.getCachedGlobalData("n4.ReservableResource.lastList");
		if (lastList != null && !lastList.isEmpty()) {
			return Promise.when(lastList);
		}

		// While a fetch is running its promise is cached, so concurrent callers share that fetch
		// instead of starting a second query.
		@SuppressWarnings("unchecked")
		Promise<List<TimeBasedResourceDORef>, ?> lastPromise = (Promise<List<TimeBasedResourceDORef>, ?>)N4Environment.getCachedGlobalData("n4.ReservableResource.lastPromise");
		if (lastPromise != null) {
			return lastPromise;
		}

		// Filled inside the success handler; this same list is cached and returned.
		List<TimeBasedResourceDORef> resources = new ArrayList<>();

		CategoryAllCategoriesScope tableCategoryScope = new CategoryAllCategoriesScope();
		// The first category matching this name filter decides which resources count as tables.
		tableCategoryScope.setNameFilter("Table");
		final DataSource<Category> tableCategorySource = tableCategoryScope.createDataSource();
		tableCategorySource.observe(false);

		// Only enabled, non-internal resources are fetched, sorted by name, so the result keeps
		// alphabetical order.
		TimeBasedResourceAllTimeBasedResourcesScope timeBasedResourceScope = new TimeBasedResourceAllTimeBasedResourcesScope();
		timeBasedResourceScope.conditionsIsDisabled = false;
		timeBasedResourceScope.conditionsIsInternal = false;
		timeBasedResourceScope.addSort("name", SortOrder.ASCENDING);
		final DataSource<TimeBasedResource> timeBasedResourceSource = timeBasedResourceScope.createDataSource();
		timeBasedResourceSource.observe(false);

		// The handler runs only after both fetches finish, so the category and resource sources
		// are fully loaded when read.
		Promise<List<TimeBasedResourceDORef>, ?> promise = Promise.all(Arrays.asList(tableCategorySource.fetchRange(0, 9), timeBasedResourceSource.fetchAll())).then((v) -> {
			long itemCount = tableCategorySource.getNumberOfItems();
			Category tableCategory = null;
			// Only the first matching category is used
			if (itemCount > 0) {
				tableCategory = tableCategorySource.get(0);
			}

			if (tableCategory != null) {
				String categoryID = tableCategory.getID();
				// itemCount is reused here for the resource count after serving as the category
				// count.
				itemCount = timeBasedResourceSource.getNumberOfItems();
				for (long i = 0; i < itemCount; ++i) {
					TimeBasedResource resource = timeBasedResourceSource.get(i);
					if (resource != null) {
						// A resource is kept when any of its browse categories has the table
						// category's ID; the break adds it once even if it lists that category
						// more than once.
						for (DORef category : resource.getBrowseCategories()) {
							if (categoryID.equals(category.getID())) {
								resources.add(resource.getTimeBasedResourceDOReference(false));
								break;
							}
						}
					}
				}
			}

			// Storing the list and clearing the promise together turns later calls into cache
			// hits. When no table category was found, the stored list is empty and later calls
			// fetch again.
			N4Environment.setCachedGlobalData(CACHE_KEY_RESERVEABLE_RESOURCE_LAST_LIST, resources);
			N4Environment.setCachedGlobalData(CACHE_KEY_RESERVEABLE_RESOURCE_LAST_PROMISE, null);
			return Promise.when(resources);
		}, (error) -> {
			// A failed fetch is not kept either, so the next call fetches again.
			N4Environment.setCachedGlobalData(CACHE_KEY_RESERVEABLE_RESOURCE_LAST_PROMISE, null);
			return Promise.emptyAllAnyFailureHandler().failure(error);
		});

		// Registered so that calls arriving before the fetch completes receive this same promise.
		N4Environment.setCachedGlobalData(CACHE_KEY_RESERVEABLE_RESOURCE_LAST_PROMISE, promise);

		return promise;
	}

	/**
	 * Query the reservation settings.
	 *
	 * @param date
	 *            Day for which the defaults should be created.
	 * @return Promise with the reservation settings.
	 */
	public static Promise<N4TableReservationSettings, ?> getSettings(DateTime date) {
		// Filled step by step inside the nested handlers and returned from the innermost one, so
		// the outer promise resolves only after settings, services and resources are all loaded.
		final N4TableReservationSettings result = new N4TableReservationSettings();

		return JobsHelper.getOrFetchPOSSettingsModuleSettings(TableReservationModuleSettings.class, TableReservationModule.class, 1, new DataMap<>()).then((settings) -> {
			// Each duration falls back to a fixed default when the module settings leave it unset:
			// 15 minutes overlap, 30 days ahead and 2 hours seating.
			result.overlapTime = settings.getDefaultOverlapTime();
			if (result.overlapTime == null) {
				result.overlapTime = new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(15));
			}
			result.reservationTimeAhead = settings.getReservationTimeAhead();
			if (result.reservationTimeAhead == null) {
				result.reservationTimeAhead = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(30));
			}
			result.seatingTime = settings.getDefaultSeatingTime();
			if (result.seatingTime == null) {
				result.seatingTime = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(2));
			}

			// Service time starts at 08:00 and lasts 16 hours.
			result.serviceTime = new TimeSpan(new DateTime(date, new Time(8, 0, 0)), new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(16)));
			result.bookingTimes = new ArrayList<>();
			Quantity<UnitOfTime> bookingTimeSchedule = settings.getBookingTimeSchedule();
			if (bookingTimeSchedule == null) {
				bookingTimeSchedule = new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30));
			}
			// The grid step in whole seconds; with the default of 30 minutes this is 1800.
			int bookingTimeStep = bookingTimeSchedule.convertTo(UnitOfTime.SECONDS).getValue().toInt();
			DateTime startTime = result.serviceTime.getStart();
			DateTime endTime = result.serviceTime.getEnd();
			Calendar startCal = startTime.toCalendar();
			// The end is excluded. With service from 08:00 for 16 hours and a 1800-second step,
			// the times run 08:00, 08:30 up to 23:30, giving 32 entries.
			while (startTime.compareTo(endTime) < 0) {
				result.bookingTimes.add(startTime);
				startCal.add(Calendar.SECOND, bookingTimeStep);
				startTime = DateTime.fromCalendar(startCal);
			}

			ServiceAllServicesScope servicesScope = new ServiceAllServicesScope();
			// Disabled services are excluded from the lookup.
			servicesScope.conditionsIsDisabled = false;
			DataSource<Service> servicesSource = servicesScope.createDataSource();
			return servicesSource.fetchAll().then((finishedSource) -> {
				long countServices = finishedSource.getNumberOfItems();
				for (long i = 0; i < countServices; ++i) {
					Service service = finishedSource.get(i);
					// The first service in fetch order named exactly "Table Reservation" or
					// "Restaurant" is chosen; if none matches, reservationService stays null.
					if (service.getName().equals("Table Reservation") || service.getName().equals("Restaurant")) {
						result.reservationService = service;
						break;
					}
				}

				// The resources come through the shared cache, so repeated calls for different
				// dates reuse one resource list.
				return getReservableResource().then((reservableResource) -> {
					result.reservableResources = reservableResource;
					return result;
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}
}
