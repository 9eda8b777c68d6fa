/*
 * Builds the filter buttons used on search screens and converts the ranges they produce into
 * ranges ready for searching. Each factory returns an action whose label is rebuilt from the
 * current filter value on every render. When triggered, the action opens an editor or popup
 * through the caller's Navigation. List filters share state through the caller's DataList, which
 * is the action's object, the editor's starting selection and the place the result is written back
 * in place, after which filterChanged is called. Range filters instead read through a getter and
 * write through a setter. The toSearch helpers widen the inclusive upper bounds from the editors
 * by one unit (a day, one, or the smallest currency amount).
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.NumberRange;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.register.controller.N4TagsSelectionViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Helpers for search filtering.
 */
public class N4SearchFilterUIHelper {

    /**
     * Returns a toolbar component with a single "clear all" icon action. Triggering it only calls
     * filterChanged with null, because the Consumer is typed Void; clearing the filter lists
     * themselves is left to the caller's callback.
     */
    public static IconActionComponent getClearFilterComponent(Consumer<Void> filterChanged) {
        IconAction action = new IconAction();
        action.icon = "clearvalue";
        action.label = I18N.translate("n4.applications.enforePOS.searchFilter.clearAll.label");
        action.size = ItemSize3C.S;
        action.onTriggered.add(((data) -> filterChanged.accept(null)));

        IconActionComponent actionComponent = new IconActionComponent();
        // The component repeats the action's label and icon so that the toolbar entry and its only
        // action show the same text and image.
        actionComponent.label = action.label;
        actionComponent.icon = action.icon;
        actionComponent.actions = new IconAction[]{ action };

        return actionComponent;
    }

    /**
     * Convenience overload that uses the translated default title. The title is both the button's
     * placeholder text and the heading passed to the amount editor.
     */
    public static <T> TemplateButtonAction<?> getAmountRangeFilter(T object, Function<T, ObjectRange<Money>> valueGetter, Consumer<ObjectRange<Money>> valueSetter, ActionBase actionBase, Currency currency) {
        String title = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.title");
        return getAmountRangeFilter(title, object, valueGetter, valueSetter, actionBase, currency);
    }

    /**
     * Builds a button showing a money range, with a getter and setter for the range held in
     * object. A non-cancelled editor result goes through valueSetter, and no listener is notified
     * here, so any refresh has to come from the setter itself.
     */
    public static <T> TemplateButtonAction<?> getAmountRangeFilter(String title, T object, Function<T, ObjectRange<Money>> valueGetter, Consumer<ObjectRange<Money>> valueSetter, ActionBase actionBase, Currency currency) {
        TemplateButtonAction<T> amountRangeAction = new TemplateButtonAction<>();
        amountRangeAction.object = object;
        // The provider runs for each render with the action's object, so the label always follows
        // the range the getter currently returns rather than the value at build time.
        amountRangeAction.templateConfigProvider = (actionObject) -> {
            TemplateConfig config = new TemplateConfig<>();

            String rangeString = null;
            ObjectRange<Money> range = valueGetter.apply(actionObject);
            // EMPTY_RANGE is compared by reference, so only that exact sentinel instance (or null)
            // counts as "no filter" and falls back to the title; an equal but distinct range is
            // still formatted.
            if (range != null && N4AmountRangeEditor.EMPTY_RANGE != range) {
                // Chooses the text by which bound is missing. For example, lower null and upper 50
                // gives the open-start key with "to" = 50, lower 10 and upper null gives the
                // open-end key with "from" = 10, and 10 and 50 gives the closed key with both
                // parameters.
                if (range.getLower() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.amountRange.rangeOpenClose", I18N.asParameterMap("to", FormatHelper.formatMoney(range.getUpper())));
                } else if (range.getUpper() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.amountRange.rangeCloseOpen", I18N.asParameterMap("from", FormatHelper.formatMoney(range.getLower())));
                } else {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.amountRange.rangeClosed", I18N.asParameterMap("from", FormatHelper.formatMoney(range.getLower()), "to", FormatHelper.formatMoney(range.getUpper())));
                }
            }

            // A null rangeString means either no range or the sentinel, and in both cases the
            // button shows the title.
            rangeString = rangeString == null ? title : rangeString;

            config.templateValue = new SingleLineTemplateValue(rangeString);

            return config;
        };
        amountRangeAction.onTriggered.add(((args) -> {
            // The editor is seeded with the value the getter returns for the captured object, and
            // the currency is passed on for entering amounts. Failures of the promise go to the
            // empty handler, so they leave the filter as it was.
            actionBase.getNavigation().presentValueEditor(new N4AmountRangeEditor(title, valueGetter.apply(object), currency)).then((result) -> {
                // A cancelled editor leaves the stored range untouched; only a confirmed result,
                // including an empty one, reaches the setter.
                if (!result.wasCanceled) {
                    valueSetter.accept(result.value);
                }
                return null;
            }, Promise.emptyFailureHandler());
        }));

        return amountRangeAction;
    }

    /**
     * Date-time overload with the translated default title, used as placeholder and editor
     * heading.
     */
    public static <T> TemplateButtonAction<?> getDateTimeRangeFilter(T object, Function<T, ObjectRange<DateTime>> valueGetter, Consumer<ObjectRange<DateTime>> valueSetter, ActionBase actionBase) {
        String title = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.title");
        return getDateTimeRangeFilter(title, object, valueGetter, valueSetter, actionBase);
    }

    /**
     * Same structure as the amount filter, but for DateTime bounds formatted with
     * formatShortDateTime and edited with N4DateTimeRangeEditor, which takes no currency.
     */
    public static <T> TemplateButtonAction<?> getDateTimeRangeFilter(String title, T object, Function<T, ObjectRange<DateTime>> valueGetter, Consumer<ObjectRange<DateTime>> valueSetter, ActionBase actionBase) {
        TemplateButtonAction<T> dateRangeAction = new TemplateButtonAction<>();
        dateRangeAction.object = object;
        dateRangeAction.templateConfigProvider = (actionObject) -> {
            TemplateConfig config = new TemplateConfig<>();

            String rangeString = null;
            ObjectRange<DateTime> range = valueGetter.apply(actionObject);
            // Here the "no filter" sentinel is the date-time editor's own EMPTY_RANGE, again
            // matched by reference.
            if (range != null && N4DateTimeRangeEditor.EMPTY_RANGE != range) {
                if (range.getLower() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.dateTimeRange.rangeOpenClose", I18N.asParameterMap("to", FormatHelper.formatShortDateTime(range.getUpper())));
                } else if (range.getUpper() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.dateTimeRange.rangeCloseOpen", I18N.asParameterMap("from", FormatHelper.formatShortDateTime(range.getLower())));
                } else {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.dateTimeRange.rangeClosed", I18N.asParameterMap("from", FormatHelper.formatShortDateTime(range.getLower()), "to", FormatHelper.formatShortDateTime(range.getUpper())));
                }
            }

            rangeString = rangeString == null ? title : rangeString;

            config.templateValue = new SingleLineTemplateValue(rangeString);

            return config;
        };
        dateRangeAction.onTriggered.add(((args) -> {
            // The editor starts from the range the getter returns now. The setter receives the
            // editor's range unchanged, and any conversion for searching, such as
            // toSearchDateTimeRange, is up to the caller.
            actionBase.getNavigation().presentValueEditor(new N4DateTimeRangeEditor(title, valueGetter.apply(object))).then((result) -> {
                if (!result.wasCanceled) {
                    valueSetter.accept(result.value);
                }
                return null;
            }, Promise.emptyFailureHandler());
        }));

        return dateRangeAction;
    }

    /**
     * Date-only overload with the translated default title.
     */
    public static <T> TemplateButtonAction<?> getDateRangeFilter(T object, Function<T, ObjectRange<Date>> valueGetter, Consumer<ObjectRange<Date>> valueSetter, ActionBase actionBase) {
        String title = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.title");
        return getDateRangeFilter(title, object, valueGetter, valueSetter, actionBase);
    }

    /**
     * Same as the date-time filter but for Date bounds, formatted with formatShortDate. The stored
     * range keeps the days exactly as chosen; toSearchDateRange or toSearchDateTimeRange widens
     * the upper day when a search range is needed.
     */
    public static <T> TemplateButtonAction<?> getDateRangeFilter(String title, T object, Function<T, ObjectRange<Date>> valueGetter, Consumer<ObjectRange<Date>> valueSetter, ActionBase actionBase) {
        TemplateButtonAction<T> dateRangeAction = new TemplateButtonAction<>();
        dateRangeAction.object = object;
        dateRangeAction.templateConfigProvider = (actionObject) -> {
            TemplateConfig config = new TemplateConfig<>();

            String rangeString = null;
            ObjectRange<Date> range = valueGetter.apply(actionObject);
            // The sentinel comes from N4DateRangeEditor and is compared by reference.
            if (range != null && N4DateRangeEditor.EMPTY_RANGE != range) {
                if (range.getLower() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.dateRange.rangeOpenClose", I18N.asParameterMap("to", FormatHelper.formatShortDate(range.getUpper())));
                } else if (range.getUpper() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.dateRange.rangeCloseOpen", I18N.asParameterMap("from", FormatHelper.formatShortDate(range.getLower())));
                } else {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.dateRange.rangeClosed", I18N.asParameterMap("from", FormatHelper.formatShortDate(range.getLower()), "to", FormatHelper.formatShortDate(range.getUpper())));
                }
            }

            rangeString = rangeString == null ? title : rangeString;

            config.templateValue = new SingleLineTemplateValue(rangeString);

            return config;
        };
        dateRangeAction.onTriggered.add(((args) -> {
            // Only a confirmed result is written back through valueSetter.
            actionBase.getNavigation().presentValueEditor(new N4DateRangeEditor(title, valueGetter.apply(object))).then((result) -> {
                if (!result.wasCanceled) {
                    valueSetter.accept(result.value);
                }
                return null;
            }, Promise.emptyFailureHandler());
        }));

        return dateRangeAction;
    }

    /**
     * Long range filter, which has no default-title overload, so callers always pass the title.
     * Bounds are turned into text with the local toString helper rather than FormatHelper.
     */
    public static <T> TemplateButtonAction<?> getNumberRangeFilter(String title, T object, Function<T, NumberRange<Long>> valueGetter, Consumer<NumberRange<Long>> valueSetter, ActionBase actionBase) {
        TemplateButtonAction<T> numberRangeAction = new TemplateButtonAction<>();
        numberRangeAction.object = object;
        numberRangeAction.templateConfigProvider = (actionObject) -> {
            TemplateConfig config = new TemplateConfig<>();

            String rangeString = null;
            NumberRange<Long> range = valueGetter.apply(actionObject);
            // Null or the N4NumberRangeEditor sentinel shows the title; otherwise the three bound
            // cases pick the open-start, open-end or closed key as in the amount filter.
            if(range != null && N4NumberRangeEditor.EMPTY_RANGE != range) {
                if (range.getLower() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.numberRange.rangeOpenClose", I18N.asParameterMap("to", toString(range.getUpper())));
                } else if (range.getUpper() == null) {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.numberRange.rangeCloseOpen", I18N.asParameterMap("from", toString(range.getLower())));
                } else {
                    rangeString = I18N.translateWithParams("n4.applications.enforePOS.searchFilter.numberRange.rangeClosed", I18N.asParameterMap("from", toString(range.getLower()), "to", toString(range.getUpper())));
                }
            }

            rangeString = rangeString == null ? title : rangeString;

            config.templateValue = new SingleLineTemplateValue(rangeString);

            return config;
        };
        numberRangeAction.onTriggered.add(((args) -> {
            // A confirmed result is handed to valueSetter; toSearchNumberRange can later turn its
            // inclusive upper bound into a search bound.
            actionBase.getNavigation().presentValueEditor(new N4NumberRangeEditor(title, valueGetter.apply(object))).then((result) -> {
                if (!result.wasCanceled) {
                    valueSetter.accept(result.value);
                }
                return null;
            }, Promise.emptyFailureHandler());
        }));

        return numberRangeAction;
    }

    /**
     * Sales channel filter over a shared list. The list is the action's object (and so drives the
     * label), the editor's initial selection, and the target of the result.
     */
    public static TemplateButtonAction<?> getSalesChannelFilter(DataList<PDORef<SalesChannel>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            // A non-empty list shows its entries joined into one string by
            // N4TemplateConversionHelper; an empty list shows the translated call-to-action text.
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : I18N.translate("n4.applications.enforePOS.searchFilter.salesChannel.cta"));

            return config;
        };

        action.onTriggered.add((object) -> {
            // The popup editor receives the live list, so it opens with the current selection.
            actionBase.getNavigation().presentValueEditor(new N4SalesChannelSelectionPopupEditor(filterList)).then((result) -> {
                if (!result.wasCanceled) {
                    // The result is written into the same DataList instance by clearing and then
                    // pushing, so the action's object and the caller's reference both see the new
                    // selection. filterChanged runs last, so listeners read the updated list.
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Storage location filter with the same shared-list pattern as the sales channel filter and
     * its own call-to-action text.
     */
    public static TemplateButtonAction<?> getStorageLocationFilter(DataList<PDORef<StorageLocation>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : I18N.translate("n4.applications.enforePOS.searchFilter.storagelocation.cta"));

            return config;
        };

        action.onTriggered.add((object) -> {
            // The editor gets the current list and, on confirmation, the list is replaced in place
            // before filterChanged runs.
            actionBase.getNavigation().presentValueEditor(new N4StorageLocationSelectionPopupEditor(filterList)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Overload that fills in the translated staff-member call-to-action and prompt.
     */
    public static TemplateButtonAction<?> getStaffMemberFilter(DataList<IDORef<IndividualContact, ProfessionalIdentity>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        String cta = I18N.translate("n4.applications.enforePOS.searchFilter.staffMembers.cta");
        String prompt = I18N.translate("n4.applications.enforePOS.searchFilter.staffMembers.prompt");
        return getStaffMemberFilter(filterList, cta, prompt, filterChanged, actionBase);
    }

    /**
     * Staff member filter. cta is both the empty-list label and a value passed to the popup
     * editor, and prompt is only passed to the editor.
     */
    public static TemplateButtonAction<?> getStaffMemberFilter(DataList<IDORef<IndividualContact, ProfessionalIdentity>> filterList, String cta, String prompt, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : cta);

            return config;
        };

        action.onTriggered.add((object) -> {
            // The selection is replaced in place and filterChanged runs only when the editor was
            // not cancelled.
            actionBase.getNavigation().presentValueEditor(new N4StaffMemberSelectionPopupEditor(filterList, cta, prompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Service location filter. The caller supplies cta and prompt, and cta is shown whenever the
     * list is empty.
     */
    public static TemplateButtonAction<?> getServiceLocationFilter(DataList<PDORef<ServiceLocation>> filterList, String cta, String prompt, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : cta);

            return config;
        };

        action.onTriggered.add((object) -> {
            // The popup starts from the current list; a confirmed result replaces its contents,
            // then listeners are notified.
            actionBase.getNavigation().presentValueEditor(new N4ServiceLocationSelectionPopupEditor(filterList, cta, prompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Provider or recorded-for filter. Unlike most filters here, it opens
     * N4TagsSelectionViewController as a context popup instead of presenting a value editor, and
     * the list is rewritten only from that controller's callback.
     */
    public static TemplateButtonAction<?> getProviderOrRecordedForFilter(N4RegisterData registerData, PDORef<InternalSalesChannel> salesChannel, DataList<PDORef<PersistableDataObject>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : I18N.translate("n4.applications.enforePOS.searchFilter.providerOrRecordedFor.cta"));

            return config;
        };
        // Navigation is read once while the action is built, and each trigger reuses it to find
        // the current top layer.
        Navigation navigation = actionBase.getNavigation();
        action.onTriggered.add((object) -> {
            // The raw DataList cast lets the typed list pass to the controller's constructor.
            // registerData, the true flag and salesChannel are forwarded unchanged, and the popup
            // is shown over the top layer with null and false as the remaining arguments.
            navigation.presentAsContextPopup(new N4TagsSelectionViewController(registerData, true, salesChannel, (DataList) filterList, valueHolderMap -> {
                filterList.clear();
                // The map's values become the new selection, cast to a raw Iterable to fit
                // pushAll; the list is cleared first so earlier entries do not remain.
                filterList.pushAll((Iterable) valueHolderMap.values());
                filterChanged.accept(null);
            }), navigation.getTopLayer(), null, false);
        });

        return action;
    }

    /**
     * Adds one ValueCondition to filters for each selected entry. A null or empty list returns at
     * once and leaves filters untouched.
     */
    public static void setConditionForProviderOrRecordedFor(DataList<PDORef<PersistableDataObject>> filterList, DataList<SearchCondition> filters, String cta, String prompt) {
        if(filterList == null || filterList.size() == 0) {
            return;
        }

        filterList.forEach(it -> {
            // Entries whose target class is an AbstractTimeBasedResource or a subclass get a
            // condition named by cta, and all others get one named by prompt. For example, a list
            // with one time-based resource and one other object pushes one condition of each kind.
            boolean resource = AbstractTimeBasedResource.class.isAssignableFrom((it.getTargetURI().getPdoClass()));
            filters.push(new ValueCondition(resource ? cta : prompt, it));
        });
    }

    /**
     * Service provider filter with an optional icon. serviceLocationRef, cta, prompt and
     * supportValueHolder go to the editor, and the true argument is fixed for every call.
     */
    public static TemplateButtonAction<?> getServiceProviderFilter(DataList<PDORef<PersistableDataObject>> filterList, PDORef<ServiceLocation> serviceLocationRef, boolean supportValueHolder, String cta, String prompt, String icon, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            String label = cta;
            TemplateConfig config = new TemplateConfig<>();
            // The label starts as cta and is replaced by the joined entries only when the list has
            // at least one element.
            if (object.size() > 0) {
                label = N4TemplateConversionHelper.joinedStringFor(object.iterator());
            }
            // A null icon gives a plain single-line value; any other icon name is shown beside the
            // label.
            if (icon != null) {
                config.templateValue = new SingleLineTemplateValueWithIcon(icon, label);
            } else {
                config.templateValue = new SingleLineTemplateValue(label);
            }

            return config;
        };

        action.onTriggered.add((object) -> {
            // A confirmed result replaces the list in place and then fires filterChanged.
            actionBase.getNavigation().presentValueEditor(new N4ProviderOrRecordedForSelectionPopupEditor(filterList, serviceLocationRef, cta, prompt, true, supportValueHolder)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Customer filter. canHaveMultiple and supportValueHolder are forwarded to the editor, and the
     * label rules match the service provider filter, including the optional icon.
     */
    public static TemplateButtonAction<?> getCustomerFilter(DataList<DORef<? extends ReferenceableDataObject>> filterList, boolean supportValueHolder, boolean canHaveMultiple, String cta, String prompt, String icon, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            String label = cta;
            TemplateConfig config = new TemplateConfig<>();
            if (object.size() > 0) {
                label = N4TemplateConversionHelper.joinedStringFor(object.iterator());
            }
            if (icon != null) {
                config.templateValue = new SingleLineTemplateValueWithIcon(icon, label);
            } else {
                config.templateValue = new SingleLineTemplateValue(label);
            }

            return config;
        };

        action.onTriggered.add((object) -> {
            // The editor receives the live list as its starting selection; a cancelled result
            // changes nothing.
            actionBase.getNavigation().presentValueEditor(new N4CustomerSelectionPopupEditor(filterList, supportValueHolder, cta, prompt, canHaveMultiple)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Service filter limited by salesChannelRef. It uses the same optional-icon label rules and
     * the same in-place write-back on confirmation.
     */
    public static TemplateButtonAction<?> getServiceFilter(DataList<PDORef<Service>> filterList, PDORef<SalesChannel> salesChannelRef, boolean supportValueHolder, String cta, String prompt, String icon, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            String label = cta;
            TemplateConfig config = new TemplateConfig<>();
            if (object.size() > 0) {
                label = N4TemplateConversionHelper.joinedStringFor(object.iterator());
            }
            if (icon != null) {
                config.templateValue = new SingleLineTemplateValueWithIcon(icon, label);
            } else {
                config.templateValue = new SingleLineTemplateValue(label);
            }

            return config;
        };

        action.onTriggered.add((object) -> {
            // The sales channel reference, texts and supportValueHolder are passed to the editor
            // as given.
            actionBase.getNavigation().presentValueEditor(new N4ServiceSelectionPopupEditor(filterList, salesChannelRef, cta, prompt, supportValueHolder)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Tags filter using the tags controller's constructor without register data or sales channel,
     * shown as a context popup like the provider filter.
     */
    public static TemplateButtonAction<?> getTagsFilter(DataList<PDORef<? extends PersistableDataObject>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : I18N.translate("n4.applications.enforePOS.searchFilter.tags.cta"));

            return config;
        };
        Navigation navigation = actionBase.getNavigation();
        action.onTriggered.add((object) -> {
            // Each callback from the controller replaces the list with the map's values and then
            // notifies listeners; there is no result object or cancel flag on this path.
            navigation.presentAsContextPopup(new N4TagsSelectionViewController(true, filterList, valueHolderMap -> {
                filterList.clear();
                filterList.pushAll(valueHolderMap.values());
                filterChanged.accept(null);
            }), navigation.getTopLayer(), null, false);
        });

        return action;
    }

    /**
     * Sales item filter. The texts depend on which resource types are requested: the translation
     * keys are chosen first, then translated once while the action is built.
     */
    public static TemplateButtonAction<?> getSalesItemFilter(DataList<PDORef<? extends Resource>> filterList, List<QuantityBasedResourceType> quantityBasedProductType, Collection<ResourceTypeType> resourceTypes, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();

        String cta = null;
        String prompt = null;

        // These flags only steer the choice of text; resourceTypes itself goes unchanged to the
        // editor and must not be null, since contains is called on it.
        boolean isQuantityBased = resourceTypes.contains(ResourceTypeType.QUANTITY_BASED);
        boolean isService = resourceTypes.contains(ResourceTypeType.SERVICE);
        boolean isHuman = resourceTypes.contains(ResourceTypeType.HUMAN);
        boolean isTimeBased = resourceTypes.contains(ResourceTypeType.TIME_BASED);

        // One type maps to its own texts, and two types map only in two known pairs. For example,
        // {HUMAN, TIME_BASED} gives the people-and-equipment texts, while {SERVICE, HUMAN}, an
        // empty set or three or more types leave cta null.
        switch (resourceTypes.size()) {
            case 1:
                if (isQuantityBased) {
                    cta = "n4.applications.enforePOS.searchFilter.salesItem.cta";
                    prompt = "n4.applications.enforePOS.searchFilter.salesItem.prompt";
                } else if (isService) {
                    cta = "n4.applications.enforePOS.searchFilter.service.cta";
                    prompt = "n4.applications.enforePOS.searchFilter.service.prompt";
                } else if (isHuman) {
                    cta = "n4.applications.enforePOS.searchFilter.people.cta";
                    prompt = "n4.applications.enforePOS.searchFilter.people.prompt";
                } else if (isTimeBased) {
                    cta = "n4.applications.enforePOS.searchFilter.equipment.cta";
                    prompt = "n4.applications.enforePOS.searchFilter.equipment.prompt";
                }
                break;
            case 2:
                if (isQuantityBased && isService) {
                    cta = "n4.applications.enforePOS.searchFilter.salesItem.cta";
                    prompt = "n4.applications.enforePOS.searchFilter.salesItem.prompt";
                } else if (isHuman && isTimeBased) {
                    cta = "n4.applications.enforePOS.searchFilter.peopleAndEquipment.cta";
                    prompt = "n4.applications.enforePOS.searchFilter.peopleAndEquipment.prompt";
                }
                break;
        }

        // Any combination that was not matched, including a single type none of the four checks
        // covers, falls back to the generic sales item texts.
        if (cta == null) {
            cta = "n4.applications.enforePOS.searchFilter.salesItem.cta";
            prompt = "n4.applications.enforePOS.searchFilter.salesItem.prompt";
        }

        cta = I18N.translate(cta);
        prompt = I18N.translate(prompt);

        action.object = filterList;
        // cta and prompt are reassigned above, so they are not effectively final; these copies
        // exist so the lambdas can capture them.
        String ctaLabel = cta;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : ctaLabel);

            return config;
        };
        Navigation navigation = actionBase.getNavigation();
        String finalCta = cta;
        String finalPrompt = prompt;
        action.onTriggered.add((object) -> {
            // The editor receives the product types, resource types and chosen texts. A confirmed
            // result replaces the list before filterChanged runs.
            navigation.presentValueEditor(new N4SalesItemSelectionPopupEditor(filterList, quantityBasedProductType, resourceTypes, finalCta, finalPrompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Resource option filter with fixed texts. limitResourceClass is passed to the editor to
     * narrow what can be chosen.
     */
    public static TemplateButtonAction<?> getResourceOptionFilter(DataList<PDORef<? extends Resource>> filterList, Class<? extends Resource> limitResourceClass, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();

        String cta = "n4.applications.enforePOS.searchFilter.options.cta";
        String prompt = "n4.applications.enforePOS.searchFilter.options.prompt";

        cta = I18N.translate(cta);
        prompt = I18N.translate(prompt);

        action.object = filterList;
        // The translated texts are copied into final locals so the provider and trigger lambdas
        // can capture them.
        String ctaLabel = cta;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : ctaLabel);

            return config;
        };
        Navigation navigation = actionBase.getNavigation();
        String finalCta = cta;
        String finalPrompt = prompt;
        action.onTriggered.add((object) -> {
            // The current list seeds the editor, and a confirmed result is written back in place.
            navigation.presentValueEditor(new N4ResourceOptionSelectionPopupEditor(filterList, limitResourceClass, finalCta, finalPrompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Resource option group filter with fixed texts and the same final-copy and write-back
     * pattern.
     */
    public static TemplateButtonAction<?> getResourceOptionGroupFilter(DataList<IDORef<? extends Resource, ResourceOptionGroup>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();

        String cta = "n4.applications.enforePOS.searchFilter.optionGroups.cta";
        String prompt = "n4.applications.enforePOS.searchFilter.optionGroups.prompt";

        cta = I18N.translate(cta);
        prompt = I18N.translate(prompt);

        action.object = filterList;
        String ctaLabel = cta;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : ctaLabel);

            return config;
        };
        Navigation navigation = actionBase.getNavigation();
        String finalCta = cta;
        String finalPrompt = prompt;
        action.onTriggered.add((object) -> {
            // A cancelled editor or a failed promise leaves the list and listeners untouched.
            navigation.presentValueEditor(new N4ResourceOptionGroupSelectionPopupEditor(filterList, finalCta, finalPrompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Feature filter with fixed texts, following the same shared-list pattern.
     */
    public static TemplateButtonAction<?> getFeatureValueTemplateFilter(DataList<PDORef<? extends AbstractFeature>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();

        String cta = "n4.applications.enforePOS.searchFilter.features.cta";
        String prompt = "n4.applications.enforePOS.searchFilter.features.prompt";

        cta = I18N.translate(cta);
        prompt = I18N.translate(prompt);

        action.object = filterList;
        String ctaLabel = cta;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : ctaLabel);

            return config;
        };
        Navigation navigation = actionBase.getNavigation();
        String finalCta = cta;
        String finalPrompt = prompt;
        action.onTriggered.add((object) -> {
            // The editor receives the list and the translated texts; a confirmed result replaces
            // the list, then filterChanged runs.
            navigation.presentValueEditor(new N4FeatureValueTemplateSelectionPopupEditor(filterList, finalCta, finalPrompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Enum filter over a caller-supplied choice list. includeNone is forwarded to the editor, and
     * cta is used both as the label and as the editor text.
     */
    public static <T extends Enum<?>> TemplateButtonAction<?> getEnumSelectionFilter(DataList<T> filterList, List<T> selectionList, boolean includeNone, String cta, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();

        action.object = filterList;
        String ctaLabel = cta;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : ctaLabel);

            return config;
        };

        action.onTriggered.add((object) -> {
            // A new editor is created on every trigger and given the current list through
            // setValue, rather than through its constructor as the other editors are.
            N4EnumSelectionPopupEditor<T> enumSelectionPopupEditor = new N4EnumSelectionPopupEditor<>(selectionList, cta, includeNone);
            enumSelectionPopupEditor.setValue(filterList);
            // On confirmation the list is cleared and refilled with the chosen constants before
            // filterChanged runs.
            actionBase.getNavigation().presentValueEditor(enumSelectionPopupEditor).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Category filter for one CategoryType. The boxed acceptNone, the list and both texts go
     * straight to the editor.
     */
    public static TemplateButtonAction<?> getGenericCategoryFilter(DataList<PDORef<? extends AbstractCategory>> filterList, CategoryType type, Boolean acceptNone, String cta, String prompt, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : cta);

            return config;
        };

        action.onTriggered.add((object) -> {
            // The current selection seeds the editor; a confirmed result replaces it in place.
            actionBase.getNavigation().presentValueEditor(new N4GenericCategorySelectionPopupEditor(type, acceptNone, filterList, cta, prompt)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Assembly location filter with a translated call-to-action and the same in-place update.
     */
    public static TemplateButtonAction<?> getAssemlyLocationFilter(DataList<PDORef<AssemblyLocation>> filterList, Consumer<Void> filterChanged, ActionBase actionBase) {
        TemplateButtonAction action = new TemplateButtonAction<>();
        action.object = filterList;
        action.templateConfigProvider = (Function<DataList, TemplateConfig>)(object) -> {
            TemplateConfig config = new TemplateConfig<>();
            config.templateValue = new SingleLineTemplateValue(object.size() > 0 ? N4TemplateConversionHelper.joinedStringFor(object.iterator()) : I18N.translate("n4.applications.enforePOS.searchFilter.assemblyLocation.cta"));

            return config;
        };

        action.onTriggered.add((object) -> {
            // Only a non-cancelled result changes the list or notifies listeners.
            actionBase.getNavigation().presentValueEditor(new N4AssemblyLocationSelectionPopupEditor(filterList)).then((result) -> {
                if (!result.wasCanceled) {
                    filterList.clear();
                    filterList.pushAll(result.value);
                    filterChanged.accept(null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        });

        return action;
    }

    /**
     * Turns an inclusive day range into a DateTime range for searching. The range itself must not
     * be null, and either bound may be null, which leaves that side open.
     */
    public static Range<DateTime> toSearchDateTimeRange(Range<Date> range) {
        DateTime lowerDate = null;
        DateTime upperDate = null;
        // The lower day goes through a Calendar unchanged, so it keeps whatever time of day
        // Date.toCalendar gives it.
        if(range.getLower() != null) {
            Date from = range.getLower();
            Calendar fromCal = from.toCalendar();
            lowerDate = DateTime.fromCalendar(fromCal);
        }
        if(range.getUpper() != null) {
            Date to = range.getUpper();
            // Calendar.add rolls over month and year boundaries, so a last day of January 31
            // becomes February 1. A comparison of the form value < upper then still includes the
            // whole chosen day.
            Calendar toCal = to.toCalendar();
            // add one day to the upper hard range limit
            toCal.add(Calendar.DAY_OF_MONTH, 1);
            upperDate = DateTime.fromCalendar(toCal);
        }

        // With both bounds null the result is an unbounded ObjectRange of DateTime.
        return new ObjectRange<>(lowerDate, upperDate);
    }

    /**
     * Same widening as toSearchDateTimeRange but staying in Date: the lower day is kept and the
     * upper day moves one day later.
     */
    public static Range<Date> toSearchDateRange(Range<Date> range) {
        Date upper = range.getUpper();
        if (upper != null) {
            Calendar toCal = upper.toCalendar();
            // Calendar.add handles the rollover, for example December 31 becomes January 1 of the
            // next year.
            toCal.add(Calendar.DAY_OF_MONTH, 1);
            upper = Date.fromCalendar(toCal);
        }

        return new ObjectRange<>(range.getLower(), upper);
    }

    /**
     * Turns an inclusive Long range into one whose upper bound is one greater, for example 1..10
     * becomes 1..11. A null upper bound stays null.
     */
    public static Range<Long> toSearchNumberRange(Range<Long> range) {
        Long upper = range.getUpper();
        if(upper != null) {
            // Long arithmetic wraps, so an upper bound of Long.MAX_VALUE becomes Long.MIN_VALUE.
            upper = (upper + 1);
        }

        return new NumberRange<>(range.getLower(), upper);
    }

    /**
     * Raises the upper bound by the smallest amount of its currency, so an inclusive money bound
     * becomes the first amount above it. The lower bound is kept.
     */
    public static Range<Money> toSearchMoneyRange(Range<Money> range) {
        Money upper = range.getUpper();
        if(upper != null) {
            // An upper bound whose unit is not a Currency is returned unchanged, because there is
            // no fraction-digit count to derive a step from.
            if(upper.getUnit() instanceof Currency) {
                Currency currency = (Currency) upper.getUnit();
                int fractionDigits = currency.getFractionDigits().intValue();
                // add smallest currency amount to high hard range limit
                BigDecimal amount = BigDecimal.ONE;
                // The step is 10 to the power of minus fractionDigits: two digits give 0.01, so
                // 10.00 becomes 10.01, and zero digits keep the step at 1. A negative count also
                // skips this branch and keeps 1.
                if (fractionDigits > 0) {
                    amount = amount.movePointLeft(fractionDigits);
                }
                // The sum is computed in BigDecimal and converted back to FixedPoint6, and the new
                // Money keeps the upper bound's currency.
                upper = new Money(FixedPoint6.fromBigDecimal(upper.getAmount().toBigDecimal().add(amount)), currency);
            }
        }

        return new ObjectRange<>(range.getLower(), upper);
    }


    /**
     * Turns a bound into text for the translation parameters, passing a missing bound on as null
     * instead of the text "null".
     */
    static String toString(Long value) {
        return value != null ? value.toString() : null;
    }

}
