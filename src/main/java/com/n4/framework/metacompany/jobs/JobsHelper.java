/*
 * Static helpers for jobs and orders. They gather price adjustment applications from a line item's
 * or order's discounts and markups, optionally filtered by bit flags. They check line item
 * quantities and status, order deliveries and pickups with null-first comparators, and build an
 * OrderAddress from a contact's matching address. They also cache asynchronous singleton and
 * settings fetches in N4Environment's global data, with a time limit. Each cache keeps a promise
 * and its creation time under two keys, and locks on the timestamp key constant. A failure handler
 * clears one of the pair so the next call fetches again. The module and order-settings fetches are
 * chained on the cached POS settings and order singleton fetches.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.settings.SettingsDataObject;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class JobsHelper
{

    /**
     * Each cached fetch uses a pair of global data keys: LAST_PROMISE holds the shared promise and
     * LAST_TS holds System.currentTimeMillis() from when that promise was created. The LAST_TS
     * constant of each pair, or the module TS prefix, is also the object the matching methods
     * synchronize on.
     */
    private static final String CACHE_KEY_RESOURCESINGLETON_LAST_PROMISE = "n4.ResourceSingleton.lastPromise";

    private static final String CACHE_KEY_RESOURCESINGLETON_LAST_TS = "n4.ResourceSingleton.lastTS";

    private static final String CACHE_KEY_POSSETTINGS_LAST_PROMISE = "n4.POSSettings.lastPromise";

    private static final String CACHE_KEY_POSSETTINGS_LAST_TS = "n4.POSSettings.lastTS";

    /**
     * The module keys are this prefix plus settingsModuleClass.getSimpleName(), so each module
     * class gets its own cache entry. Two module classes with the same simple name map to the same
     * entry.
     */
    private static final String CACHE_KEY_POSSETTINGS_MODULE_LAST_PROMISE_PREFIX = "n4.POSSettings.module.lastPromise.";

    private static final String CACHE_KEY_POSSETTINGS_MODULE_LAST_TS_PREFIX = "n4.POSSettings.module.lastTS.";

    private static final String CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_PROMISE = "n4.OrderSingletonSettings.lastPromise";

    private static final String CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_TS = "n4.OrderSingletonSettings.lastTS";

    private static final String CACHE_KEY_ORDERSINGLETON_LAST_PROMISE = "n4.OrderSingleton.lastPromise";

    private static final String CACHE_KEY_ORDERSINGLETON_LAST_TS = "n4.OrderSingleton.lastTS";

    /**
     * Bit flags for the flags parameter of the two-argument getters, combined with |. The two
     * Include bits choose the sources. The two Only bits filter entries and, when both are set,
     * must both hold. For example, 0x0001|0x0004 = 5 returns only an adjustment's own applications
     * whose selected value is Boolean.TRUE. With neither Include bit set, the result is empty
     * whatever else is set.
     */
    public static final int PriceAdjustmentApplicationOptions_IncludeItemApplications    = 0x0001;

    public static final int PriceAdjustmentApplicationOptions_IncludeOrderApplications   = 0x0002;

    public static final int PriceAdjustmentApplicationOptions_OnlySelected               = 0x0004;

    public static final int PriceAdjustmentApplicationOptions_OnlyApplied                = 0x0008;

    /**
     * Includes item price adjustments
     */
    public static List<PriceAdjustmentApplication> getPriceAdjustmentApplications(LineItem item)
    {
        // Appends the applications held directly by the primary, secondary and loyalty discounts,
        // in that order, skipping discounts that are null. No filter is applied, and applications
        // taken from the order are not included.
        List<PriceAdjustmentApplication> result = new ArrayList<>();
        ItemDiscount discount = item.getPrimaryDiscount();
        if (discount != null)
        {
            addPriceAdjustmentApplications(result, discount.getApplications(), null);
        }
        discount = item.getSecondaryDiscount();
        if (discount != null)
        {
            addPriceAdjustmentApplications(result, discount.getApplications(), null);
        }
        discount = item.getLoyaltyDiscount();
        if (discount != null)
        {
            addPriceAdjustmentApplications(result, discount.getApplications(), null);
        }
        return result;
    }

    /**
     * Collects the item's own markup applications in a fixed order: primary discountable, primary
     * non-discountable, secondary discountable, secondary non-discountable. Null markups are
     * skipped and nothing is filtered.
     */
    public static List<PriceAdjustmentApplication> getMarkupPriceAdjustmentApplications(LineItem item)
    {
        List<PriceAdjustmentApplication> result = new ArrayList<>();
        ItemMarkup markup = item.getPrimaryDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        markup = item.getPrimaryNonDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        markup = item.getSecondaryDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        markup = item.getSecondaryNonDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        return result;
    }

    /**
     * Same four-markup order as the LineItem overload, but it reads the Markup objects of the
     * order itself. Only their getApplications() sets are added, unfiltered.
     */
    public static List<PriceAdjustmentApplication> getMarkupPriceAdjustmentApplications(Order order)
    {
        List<PriceAdjustmentApplication> result = new ArrayList<>();
        Markup markup = order.getPrimaryDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        markup = order.getPrimaryNonDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        markup = order.getSecondaryDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        markup = order.getSecondaryNonDiscountableMarkup();
        if (markup != null)
        {
            addPriceAdjustmentApplications(result, markup.getApplications(), null);
        }
        return result;
    }

    /**
     * Gets item price adjustment applications according to input parameters
     * @param flags - combine {@link #PriceAdjustmentApplicationOptions_IncludeItemApplications}, {@link #PriceAdjustmentApplicationOptions_IncludeOrderApplications}, {@link #PriceAdjustmentApplicationOptions_OnlySelected} and {@link #PriceAdjustmentApplicationOptions_OnlyApplied}
     */
    public static List<PriceAdjustmentApplication> getPriceAdjustmentApplications(LineItem item, int flags)
    {
        List<PriceAdjustmentApplication> result = new ArrayList<>();
        // With OnlySelected set, only applications whose getSelected() equals Boolean.TRUE pass,
        // so null and FALSE are dropped; OnlyApplied does the same for getApplied(). With neither
        // bit set, the predicate accepts everything but is still passed on.
        boolean usePredicate = (flags & PriceAdjustmentApplicationOptions_OnlySelected) != 0;
        boolean usePredicate2 = (flags & PriceAdjustmentApplicationOptions_OnlyApplied) != 0;
        Predicate<PriceAdjustmentApplication> predicate = app -> (!usePredicate || Boolean.TRUE.equals(app.getSelected())) && (!usePredicate2 || Boolean.TRUE.equals(app.getApplied()));

        // Each present discount contributes its own applications first and then those from the
        // order. The result order is therefore primary (item, order), secondary (item, order),
        // loyalty (item, order), limited by these two bits.
        boolean addItemApps = (flags & PriceAdjustmentApplicationOptions_IncludeItemApplications) != 0;
        boolean addOrderApps = (flags & PriceAdjustmentApplicationOptions_IncludeOrderApplications) != 0;

        // A null discount contributes nothing, whatever the flags.
        ItemDiscount discount = item.getPrimaryDiscount();
        if (discount != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, discount.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, discount.getApplicationsFromOrder(), predicate);
            }
        }
        discount = item.getSecondaryDiscount();
        if (discount != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, discount.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, discount.getApplicationsFromOrder(), predicate);
            }
        }
        discount = item.getLoyaltyDiscount();
        if (discount != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, discount.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, discount.getApplicationsFromOrder(), predicate);
            }
        }
        return result;
    }

    /**
     * Gets markup price adjustment applications according to input parameters
     * @param flags - combine {@link #PriceAdjustmentApplicationOptions_IncludeItemApplications}, {@link #PriceAdjustmentApplicationOptions_IncludeOrderApplications}, {@link #PriceAdjustmentApplicationOptions_OnlySelected} and {@link #PriceAdjustmentApplicationOptions_OnlyApplied}
     */
    public static List<PriceAdjustmentApplication> getMarkupPriceAdjustmentApplications(LineItem item, int flags)
    {
        // Same flag handling as the discount overload: an application passes only if every Only
        // bit that is set is matched by a TRUE value.
        List<PriceAdjustmentApplication> result = new ArrayList<>();
        boolean usePredicate = (flags & PriceAdjustmentApplicationOptions_OnlySelected) != 0;
        boolean usePredicate2 = (flags & PriceAdjustmentApplicationOptions_OnlyApplied) != 0;
        Predicate<PriceAdjustmentApplication> predicate = app -> (!usePredicate || Boolean.TRUE.equals(app.getSelected())) && (!usePredicate2 || Boolean.TRUE.equals(app.getApplied()));

        // For each of the four markups, item applications come before order applications when both
        // Include bits are set.
        boolean addItemApps = (flags & PriceAdjustmentApplicationOptions_IncludeItemApplications) != 0;
        boolean addOrderApps = (flags & PriceAdjustmentApplicationOptions_IncludeOrderApplications) != 0;

        // Markups are visited in the same order as the one-argument overload: primary
        // discountable, primary non-discountable, secondary discountable, secondary
        // non-discountable.
        ItemMarkup markup = item.getPrimaryDiscountableMarkup();
        if (markup != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplicationsFromOrder(), predicate);
            }
        }
        markup = item.getPrimaryNonDiscountableMarkup();
        if (markup != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplicationsFromOrder(), predicate);
            }
        }
        markup = item.getSecondaryDiscountableMarkup();
        if (markup != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplicationsFromOrder(), predicate);
            }
        }
        markup = item.getSecondaryNonDiscountableMarkup();
        if (markup != null)
        {
            if (addItemApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplications(), predicate);
            }
            if (addOrderApps)
            {
                addPriceAdjustmentApplications(result, markup.getApplicationsFromOrder(), predicate);
            }
        }
        return result;
    }



    /**
     * Appends to result without clearing it, keeping the stream order of apps. A null set is
     * ignored and a null predicate adds every entry. Entries that appear in several sources are
     * added once per source.
     */
    private static void addPriceAdjustmentApplications(List<PriceAdjustmentApplication> result, DataSet<PriceAdjustmentApplication> apps, Predicate<? super PriceAdjustmentApplication> predicate)
    {
        if (apps == null)
        {
            return;
        }
        if (predicate != null)
        {
            apps.stream().filter(predicate).forEachOrdered(result::add);
        }
        else
        {
            apps.stream().forEachOrdered(result::add);
        }
    }

    /**
     * Determines whether the item's non-zero quantity is fully invoiced
     */
    public static boolean isFullyInvoiced(LineItem item)
    {
        // Returns false for a missing or zero ordered quantity, even when the invoiced quantity is
        // also zero. Otherwise the result is CompareHelper.strictOrLooseEquals of the ordered and
        // invoiced quantities.
        Quantity<?> qty = item.getQuantity();
        if ((qty == null) || (qty.getValue() == null) || qty.getValue().isZero())
        {
            return false;
        }
        return CompareHelper.strictOrLooseEquals(qty, item.getInvoicedQuantity(), true);
    }

    public static boolean isFullyReconciled(LineItem item)
    {
        // Same rule as isFullyInvoiced, applied to the reconciled quantity: a null or zero ordered
        // quantity always yields false.
        Quantity<?> qty = item.getQuantity();
        if ((qty == null) || (qty.getValue() == null) || qty.getValue().isZero())
        {
            return false;
        }
        return CompareHelper.strictOrLooseEquals(qty, item.getReconciledQuantity(), true);
    }

    public static boolean isCancelled(LineItem item)
    {
        // The raw status is mapped to its status type through StatusHelper, and only the CANCELLED
        // type counts.
        return StatusHelper.toStatusType(item.getStatus()) == JobStatusType.CANCELLED;
    }

    public static Promise<POSSettings, ?> getOrFetchPOSSettings(int resultMaxAgeInMinutes)
    {
        // The lock covers both reading and writing the promise and timestamp pair, so concurrent
        // callers in the same window share one fetch.
        synchronized (CACHE_KEY_POSSETTINGS_LAST_TS)
        {
            Long lastMillisObj = (Long) N4Environment.getCachedGlobalData(CACHE_KEY_POSSETTINGS_LAST_TS);
            Promise<POSSettings, ?> lastPromise = (Promise<POSSettings, ?>) N4Environment.getCachedGlobalData(CACHE_KEY_POSSETTINGS_LAST_PROMISE);

            // The maximum age in milliseconds: for 5 minutes, 5 * 60 * 1000 = 300000. A zero or
            // negative value makes the age non-positive, which forces a new fetch on every call.
            long cacheAge = resultMaxAgeInMinutes * 60 * 1000l;
            long curMillis = System.currentTimeMillis();

            // A new fetch starts if no promise or timestamp is cached, the age is non-positive, or
            // the timestamp is older than now minus the age. Example: cached at T with a 5-minute
            // age, a call at T+6 min finds T < T+6min-300000 and fetches again.
            if ((lastPromise == null) || (lastMillisObj == null) || (0l >= cacheAge) || (lastMillisObj < (curMillis - cacheAge)))
            {
                // On success the promise carries the command result's primaryResult. On failure
                // only the cached promise is cleared, under the same lock, so the next call
                // fetches again; this handler returns null rather than the error.
                lastPromise = POSSettings.getSingleton().then(r -> r.primaryResult, e ->
                {
                    synchronized (CACHE_KEY_POSSETTINGS_LAST_TS)
                    {
                        N4Environment.setCachedGlobalData(CACHE_KEY_POSSETTINGS_LAST_PROMISE, null);
                    }
                    return null;
                });

                // The timestamp records when the fetch started, not when it finished, so the age
                // window counts from the request.
                N4Environment.setCachedGlobalData(CACHE_KEY_POSSETTINGS_LAST_TS, curMillis);
                N4Environment.setCachedGlobalData(CACHE_KEY_POSSETTINGS_LAST_PROMISE, lastPromise);
            }

            return lastPromise;
        }
    }

    @SuppressWarnings("unchecked")
    public static <S extends SettingsDataObject, MOD extends POSSettingsModule> Promise<S, ?> getOrFetchPOSSettingsModuleSettings(Class<S> settingsClass, Class<MOD> settingsModuleClass, int resultMaxAgeInMinutes, DataMap<String, String> params)
    {
        // One lock, the prefix constant, guards the entries of every module class, not only the
        // one asked for.
        synchronized (CACHE_KEY_POSSETTINGS_MODULE_LAST_TS_PREFIX)
        {
            String settingsModuleClassName = settingsModuleClass.getSimpleName();

            String lastTimestampCacheKey = CACHE_KEY_POSSETTINGS_MODULE_LAST_TS_PREFIX + settingsModuleClassName;
            String lastPromiseCacheKey = CACHE_KEY_POSSETTINGS_MODULE_LAST_PROMISE_PREFIX + settingsModuleClassName;

            Long lastMillisObj = (Long) N4Environment.getCachedGlobalData(lastTimestampCacheKey);
            Promise<?, ?> lastPromise = (Promise<?, ?>) N4Environment.getCachedGlobalData(lastPromiseCacheKey);

            long cacheAge = resultMaxAgeInMinutes * 60 * 1000l;
            long curMillis = System.currentTimeMillis();

            // The staleness test is the same as in getOrFetchPOSSettings but applies to this
            // module's own key pair. Params only take effect when a new fetch starts; calls inside
            // the window get the object built with the earlier params.
            if ((lastPromise == null) || (lastMillisObj == null) || (0l >= cacheAge) || (lastMillisObj < (curMillis - cacheAge)))
            {
                // Fetches the POS settings through their own cache with a 99-minute maximum age.
                // The first module whose class is settingsModuleClass or a subclass of it has its
                // settings fetched by executing the get-IDO-settings command.
                lastPromise = getOrFetchPOSSettings(99).then(settings -> {
                    for (POSSettingsModule module : settings.getModules())
                    {
                        if (settingsModuleClass.isAssignableFrom(module.getClass()))
                        {
                            return CommandExecutor.executeCommand(settings.getGetIDOSettingsCommand(module.getDOReference(false)));
                        }
                    }
                    try
                    {
                        // When no module matches, a new module is created through the public
                        // no-argument constructor and added to the local modules set. An update
                        // command appends it at the end of the stored set, and only after that
                        // command succeeds are its settings fetched. Failures from reflection
                        // become a failed promise.
                        MOD dataObject = settingsModuleClass.newInstance();
                        ((DataSet<POSSettingsModule>) settings.getModules()).add(dataObject);
                        // The update payload is a single add operation that places the new module
                        // at the end of the set.
                        DataList ops = new DataList<>(new SetAddOperation(new PositionedItems(new DataList(dataObject), new NewPosition(PositionType.AT_END))));
                        return CommandExecutor.executeCommand(settings.getUpdateModulesSetCommand(ops)).then(r -> CommandExecutor.executeCommand(settings.getGetIDOSettingsCommand(dataObject.getDOReference(false))), Promise.emptyFailureHandler());
                    }
                    catch (Exception e)
                    {
                        return Promise.failure(e);
                    }
                }, Promise.emptyFailureHandler())
                            .then(settingsObj -> {
                                try
                                {
                                    // The previous step resolves to a CommandResult whose
                                    // primaryResult is the OrgObjectSettings. settingsClass must
                                    // have a public constructor taking (OrgObjectSettings,
                                    // DataMap), which receives the params of the call that started
                                    // this fetch; any cast or reflection error becomes a failed
                                    // promise.
                                    OrgObjectSettings settings = (OrgObjectSettings) ((CommandResult<?, ?>) settingsObj).primaryResult;
                                    return (SettingsDataObject) settingsClass.getConstructor(OrgObjectSettings.class, DataMap.class).newInstance(settings, params);
                                }
                                catch (Exception e)
                                {
                                    return Promise.failure(e);
                                }
                            }, e -> {
                                // Here the failure clears the timestamp key rather than the
                                // promise. The next call sees a null timestamp and starts a new
                                // fetch, and the error is passed on.
                                synchronized (CACHE_KEY_POSSETTINGS_MODULE_LAST_TS_PREFIX)
                                {
                                    N4Environment.setCachedGlobalData(lastTimestampCacheKey, null);
                                }
                                return e;
                            });

                // Both keys are written inside the lock before it is released, so callers that
                // follow in the window get this promise.
                N4Environment.setCachedGlobalData(lastTimestampCacheKey, curMillis);
                N4Environment.setCachedGlobalData(lastPromiseCacheKey, lastPromise);
            }

            // The stored promise is untyped, so it is cast back to the settings type the caller
            // asked for.
            return (Promise<S, ?>) lastPromise;
        }
    }

    public static final OrderAddress createWithAddress(Address address, ContactBase contact, String piRefID)
    {
        // With a non-empty piRefID, contact must be an IndividualContact with a professional
        // identity of that ID, whose address set is searched; otherwise the contact's own address
        // set is searched. ContactDetail.findMatchingAddress chooses the entry that matches the
        // given address.
        Address newAddr;
        if (!StringHelper.isEmpty(piRefID))
        {
            newAddr = ContactDetail.findMatchingAddress(((IndividualContact) contact).getProfessionalIdentitySet().getByID(piRefID).getAddressSet(), address);
        }
        else
        {
            newAddr = ContactDetail.findMatchingAddress(contact.getAddressSet(), address);
        }
        // Returns null when no matching stored address is found; callers must handle this.
        if (newAddr == null)
        {
            return null;
        }
        OrderAddress addr = new OrderAddress();
        // The OrderAddress points at the contact's stored address and also keeps
        // N4Object.cloneObject of it in the "snapshot" property.
        addr.setAddress((IDORef<? extends ContactBase, Address>) newAddr.getDOReference(false));
        addr.setPropertyValue("snapshot", N4Object.cloneObject(newAddr));
        return addr;
    }


    /**
     * Null sorts before any span. Spans are ordered by start and then by end, and both fields must
     * be non-null once both spans exist.
     */
    private static final int compare(TimeSpan span1, TimeSpan span2)
    {
        if (span1 == span2)
        {
            return 0;
        }
        if (span1 == null)
        {
            return -1;
        }
        if (span2 == null)
        {
            return +1;
        }

        int rc = span1.getStart().compareTo(span2.getStart());
        if (rc != 0)
        {
            return rc;
        }
        return span1.getEnd().compareTo(span2.getEnd());
    }

    /**
     * Contact refs are equal when they are the same object or their target URI strings match.
     * Otherwise they are ordered by the name's full name and then by the display info name, each
     * compared with a Collator for I18N.getLocale(). A missing value sorts first at each level,
     * and refs that still tie compare as 0.
     */
    private static final int compare(ContactRef ref1, ContactRef ref2)
    {
        if (ref1 == ref2)
        {
            return 0;
        }
        if (ref1 == null)
        {
            return -1;
        }
        if (ref2 == null)
        {
            return +1;
        }
        // getContactObjRef() and its target URI are dereferenced without a null check, so both
        // refs must carry an object reference.
        if (StringHelper.equals(ref1.getContactObjRef().getTargetURI().toString(), ref2.getContactObjRef().getTargetURI().toString()))
        {
            return 0;
        }

        Name n1 = ref1.getName();
        Name n2 = ref2.getName();
        if (n1 != n2)
        {
            if (n1 == null)
            {
                return -1;
            }
            if (n2 == null)
            {
                return +1;
            }
            String s1 = n1.getFullName();
            String s2 = n2.getFullName();
            // This != is an identity test. Equal text in distinct String objects still reaches the
            // Collator, which returns 0 for it.
            if (s1 != s2)
            {
                if (s1 == null)
                {
                    return -1;
                }
                if (s2 == null)
                {
                    return +1;
                }
                // A Collator is obtained for each comparison, so the order follows the current
                // locale's rules rather than plain character codes.
                int rc = Collator.getInstance(I18N.getLocale()).compare(s1, s2);
                if (rc != 0)
                {
                    return rc;
                }
            }
        }
        // Display names act as the tie-breaker when full names are missing, the same object, or
        // equal under the Collator.
        DisplayInfo dn1 = ref1.getContactObjRef().getDisplayInfo();
        DisplayInfo dn2 = ref2.getContactObjRef().getDisplayInfo();
        String s1 = dn1 != null ? dn1.getName() : null;
        String s2 = dn2 != null ? dn2.getName() : null;
        if (s1 != s2)
        {
            if (s1 == null)
            {
                return -1;
            }
            if (s2 == null)
            {
                return +1;
            }
            int rc = Collator.getInstance(I18N.getLocale()).compare(s1, s2);
            if (rc != 0)
            {
                return rc;
            }
        }
        // that's enough precision
        return 0;
    }

    /**
     * Order addresses are ordered only by the ID of the referenced address, with null first. The
     * snapshot is not compared, so two addresses pointing at the same stored address compare as 0.
     */
    private static final int compare(OrderAddress address1, OrderAddress address2)
    {
        if (address1 == address2)
        {
            return 0;
        }
        if (address1 == null)
        {
            return -1;
        }
        if (address2 == null)
        {
            return +1;
        }
        IDORef<?, Address> ref1 = address1.getAddress();
        IDORef<?, Address> ref2 = address2.getAddress();
        if (ref1 != ref2)
        {
            if (ref1 == null)
            {
                return -1;
            }
            if (ref2 == null)
            {
                return +1;
            }
            return ref1.getID().compareTo(ref2.getID());
        }
        // that's enough precision
        return 0;
    }


    /**
     * Deliveries are ordered by delivery time range, then delivery contact, then delivery address,
     * using the private comparators above. The first non-zero result wins, and null deliveries
     * sort first.
     */
    public static final int compare(GoodsDelivery d1, GoodsDelivery d2)
    {
        // check object equality
        if (d1 == d2)
        {
            return 0;
        }
        if (d1 == null)
        {
            return -1;
        }
        if (d2 == null)
        {
            return +1;
        }

        int rc = compare(d1.getDeliveryTimeRange(), d2.getDeliveryTimeRange());
        if (rc != 0)
        {
            return rc;
        }
        rc = compare(d1.getDeliveryContact(), d2.getDeliveryContact());
        if (rc != 0)
        {
            return rc;
        }
        rc = compare(d1.getDeliveryAddress(), d2.getDeliveryAddress());
        if (rc != 0)
        {
            return rc;
        }
        // that's enough precision
        return 0;
    }

    /**
     * Pickups are ordered by pickup time range, contact, service location, and then pickup place.
     * The first difference decides, and null sorts first at every level.
     */
    public static final int compare(GoodsPickup p1, GoodsPickup p2)
    {
        // check object equality
        if (p1 == p2)
        {
            return 0;
        }
        if (p1 == null)
        {
            return -1;
        }
        if (p2 == null)
        {
            return +1;
        }

        int rc = compare(p1.getPickupTimeRange(), p2.getPickupTimeRange());
        if (rc != 0)
        {
            return rc;
        }
        rc = compare(p1.getPickupContact(), p2.getPickupContact());
        if (rc != 0)
        {
            return rc;
        }

        // The service location is compared by the location reference's ID and then by the area
        // reference's ID, both null-first. When both pickups hold the same ServiceLocationAndArea
        // object, this step is skipped.
        ServiceLocationAndArea sl1 = p1.getServiceLocation();
        ServiceLocationAndArea sl2 = p2.getServiceLocation();
        if (sl1 != sl2)
        {
            if (sl1 == null)
            {
                return -1;
            }
            if (sl2 == null)
            {
                return +1;
            }
            PDORef<ServiceLocation> ref1 = sl1.getLocation();
            PDORef<ServiceLocation> ref2 = sl2.getLocation();
            if (ref1 != ref2)
            {
                if (ref1 == null)
                {
                    return -1;
                }
                if (ref2 == null)
                {
                    return +1;
                }
                rc = ref1.getID().compareTo(ref2.getID());
                if (rc != 0)
                {
                    return rc;
                }
            }
            IDORef<ServiceLocation, ServiceArea> sa1 = sl1.getArea();
            IDORef<ServiceLocation, ServiceArea> sa2 = sl2.getArea();
            if (sa1 != sa2)
            {
                if (sa1 == null)
                {
                    return -1;
                }
                if (sa2 == null)
                {
                    return +1;
                }
                rc = sa1.getID().compareTo(sa2.getID());
                if (rc != 0)
                {
                    return rc;
                }
            }
        }

        // The places are compared by name and then by full address text, using the locale
        // Collator. A missing address counts as a null address text.
        Place l1 = p1.getPickupLocation();
        Place l2 = p2.getPickupLocation();
        if (l1 != l2)
        {
            if (l1 == null)
            {
                return -1;
            }
            if (l2 == null)
            {
                return +1;
            }
            String s1 = l1.getName();
            String s2 = l2.getName();
            if (s1 != s2)
            {
                if (s1 == null)
                {
                    return -1;
                }
                if (s2 == null)
                {
                    return +1;
                }
                rc = Collator.getInstance(I18N.getLocale()).compare(s1, s2);
                if (rc != 0)
                {
                    return rc;
                }
            }
            Address a1 = l1.getAddress();
            Address a2 = l2.getAddress();
            // The s1 and s2 variables are reused here for the full address text; a null Address
            // yields null, which sorts first.
            s1 = a1 != null ? a1.getFullAddress() : null;
            s2 = a2 != null ? a2.getFullAddress() : null;
            if (s1 != s2)
            {
                if (s1 == null)
                {
                    return -1;
                }
                if (s2 == null)
                {
                    return +1;
                }
                rc = Collator.getInstance(I18N.getLocale()).compare(s1, s2);
                if (rc != 0)
                {
                    return rc;
                }
            }
        }
        // that's enough precision
        return 0;
    }

    public static Promise<OrderSingleton, ?> getOrFetchOrderSingleton(int resultMaxAgeInMinutes)
    {
        // Same caching scheme as the POS settings, using its own key pair and lock.
        synchronized (CACHE_KEY_ORDERSINGLETON_LAST_TS)
        {
            Long lastMillisObj = (Long) N4Environment.getCachedGlobalData(CACHE_KEY_ORDERSINGLETON_LAST_TS);
            Promise<OrderSingleton, ?> lastPromise = (Promise<OrderSingleton, ?>) N4Environment.getCachedGlobalData(CACHE_KEY_ORDERSINGLETON_LAST_PROMISE);

            long cacheAge = resultMaxAgeInMinutes * 60 * 1000l;
            long curMillis = System.currentTimeMillis();

            // The staleness rule matches the other cached fetches: nothing cached, a non-positive
            // age, or a timestamp older than the age.
            if ((lastPromise == null) || (lastMillisObj == null) || (0l >= cacheAge) || (lastMillisObj < (curMillis - cacheAge)))
            {
                lastPromise = OrderSingleton.getSingleton().then(r -> {
                    OrderSingleton singleton = (OrderSingleton) r.primaryResult;
                    // Defaults are written when the options are null or empty, or when the first
                    // option's target type is ON_DELIVERY. That first option must have a non-null
                    // target.
                    if ((singleton.getPaymentOptions() == null) || (singleton.getPaymentOptions().size() == 0) || (singleton.getPaymentOptions().get(0).getTarget().getType() == PaymentTargetType.ON_DELIVERY))
                    {
                        // replace missing or on-delivery payment options with default due-date options

                        DataList<PaymentOption> paymentOptions = singleton.getPaymentOptions() != null ? (DataList<PaymentOption>) singleton.getPaymentOptions().cloneObject() : null;
                        // Cloning and then clearing keeps the list object of the stored options
                        // while dropping their entries. A null options list is replaced by a new
                        // empty list.
                        if (paymentOptions == null)
                        {
                            paymentOptions = new DataList<>();
                        }
                        else
                        {
                            paymentOptions.clear();
                        }

                        // Five ON_DUEDATE options are appended in this order: 0 days, 0 days with
                        // cash discount rate FixedPoint6.fromInt(3), 10 days, 14 days, and 30
                        // days.
                        PaymentTarget pt = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                        pt.setDuration(new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(0)));

                        PaymentOption opt = new PaymentOption();
                        opt.setTarget(pt);

                        // Inserting at the current size appends, which keeps the options in the
                        // order they are built.
                        paymentOptions.insertAt(paymentOptions.size(), opt);

                        pt = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                        pt.setDuration(new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(0)));

                        opt = new PaymentOption();
                        opt.setTarget(pt);
                        opt.setCashDiscountRate(FixedPoint6.fromInt(3));

                        paymentOptions.insertAt(paymentOptions.size(), opt);

                        pt = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                        pt.setDuration(new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(10)));

                        opt = new PaymentOption();
                        opt.setTarget(pt);

                        paymentOptions.insertAt(paymentOptions.size(), opt);

                        pt = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                        pt.setDuration(new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(14)));

                        opt = new PaymentOption();
                        opt.setTarget(pt);

                        paymentOptions.insertAt(paymentOptions.size(), opt);

                        pt = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                        pt.setDuration(new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(30)));

                        opt = new PaymentOption();
                        opt.setTarget(pt);

                        paymentOptions.insertAt(paymentOptions.size(), opt);

                        // The command's promise is not chained, so the returned promise does not
                        // wait for the stored options to change. The singleton is returned as it
                        // was fetched.
                        CommandExecutor.executeCommand(singleton.getSetPaymentOptionsCommand(paymentOptions));
                    }
                    return singleton;
                }, e -> {
                    synchronized (CACHE_KEY_ORDERSINGLETON_LAST_TS)
                    {
                        N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETON_LAST_PROMISE, null);
                    }
                    return e;
                });
                N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETON_LAST_TS, curMillis);
                N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETON_LAST_PROMISE, lastPromise);
            }

            return lastPromise;
        }
    }

    public static final void resetOrderSingleton()
    {
        // Only the promise key is cleared. A null promise already forces a new fetch, and the
        // order singleton settings cache is left as it is.
        synchronized (CACHE_KEY_ORDERSINGLETON_LAST_TS)
        {
            N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETON_LAST_PROMISE, null);
        }
    }

    public static Promise<OrderSingletonSettings, ?> getOrFetchOrderSingletonSettings(int resultMaxAgeInMinutes, DataMap<String, String> params)
    {
        // The cache holds the raw OrgObjectSettings promise. Each call wraps the result in its own
        // OrderSingletonSettings with that call's params.
        synchronized (CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_TS)
        {
            Long lastMillisObj = (Long) N4Environment.getCachedGlobalData(CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_TS);
            Promise<OrgObjectSettings, ?> lastPromise = (Promise<OrgObjectSettings, ?>) N4Environment.getCachedGlobalData(CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_PROMISE);

            long cacheAge = resultMaxAgeInMinutes * 60 * 1000l;
            long curMillis = System.currentTimeMillis();

            if ((lastPromise == null) || (lastMillisObj == null) || (0l >= cacheAge) || (lastMillisObj < (curMillis - cacheAge)))
            {
                // The order singleton comes from its own cache using the same maximum age. Its
                // get-settings command is then executed and mapped to primaryResult, so a stale
                // singleton cache also refreshes this chain.
                lastPromise = getOrFetchOrderSingleton(resultMaxAgeInMinutes)
                            .then(os -> CommandExecutor.executeCommand(os.getGetSettingsCommand()).then(r -> r.primaryResult, Promise.emptyFailureHandler()), e -> {
                                // On failure the cached settings promise is cleared under this
                                // entry's lock, and the handler returns null.
                                synchronized (CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_TS)
                                {
                                    N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_PROMISE, null);
                                }
                                return null;
                            });

                N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_TS, curMillis);
                N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_PROMISE, lastPromise);
            }

            // A new OrderSingletonSettings is built on every call, so params can differ per caller
            // while the fetch stays shared.
            return lastPromise.then(settings -> new OrderSingletonSettings(settings, params), Promise.emptyFailureHandler());
        }
    }

    public static final void resetOrderSingletonSettings()
    {
        // Only the settings promise is cleared, so the next settings call fetches again. It reuses
        // the order singleton cache if that is still fresh.
        synchronized (CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_TS)
        {
            N4Environment.setCachedGlobalData(CACHE_KEY_ORDERSINGLETONSETTINGS_LAST_PROMISE, null);
        }
    }

    public static Promise<ResourceSingleton, ?> getOrFetchResourceSingleton(int resultMaxAgeInMinutes)
    {
        // Same caching scheme as the POS settings, with its own key pair and lock.
        synchronized (CACHE_KEY_RESOURCESINGLETON_LAST_TS)
        {
            Long lastMillisObj = (Long) N4Environment.getCachedGlobalData(CACHE_KEY_RESOURCESINGLETON_LAST_TS);
            Promise<ResourceSingleton, ?> lastPromise = (Promise<ResourceSingleton, ?>) N4Environment.getCachedGlobalData(CACHE_KEY_RESOURCESINGLETON_LAST_PROMISE);

            long cacheAge = resultMaxAgeInMinutes * 60 * 1000l;
            long curMillis = System.currentTimeMillis();

            if ((lastPromise == null) || (lastMillisObj == null) || (0l >= cacheAge) || (lastMillisObj < (curMillis - cacheAge)))
            {
                // On success the promise carries primaryResult. On failure the cached promise is
                // cleared under the lock and the error is passed on, rather than null.
                lastPromise = ResourceSingleton.getSingleton().then(r -> r.primaryResult, e -> {
                    synchronized (CACHE_KEY_RESOURCESINGLETON_LAST_TS)
                    {
                        N4Environment.setCachedGlobalData(CACHE_KEY_RESOURCESINGLETON_LAST_PROMISE, null);
                    }
                    return e;
                });

                // The start time and the promise are stored together under the lock, so callers in
                // the window share this fetch.
                N4Environment.setCachedGlobalData(CACHE_KEY_RESOURCESINGLETON_LAST_TS, curMillis);
                N4Environment.setCachedGlobalData(CACHE_KEY_RESOURCESINGLETON_LAST_PROMISE, lastPromise);
            }

            return lastPromise;
        }
    }
}
