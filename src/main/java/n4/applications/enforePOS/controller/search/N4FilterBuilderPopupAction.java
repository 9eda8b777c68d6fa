/*
 * Gathers the fields of several filter editors into one popup and writes their results back
 * together. Each add method builds a selection or range editor on a copy of the caller's value,
 * then appends its fields to m_fields and an applier to m_appliers. getFilterComponent makes a new
 * popup on each trigger and lets the builder call the add methods. It copies m_fields into the
 * popup's fields before presenting it. On confirm every applier runs first, and the writes happen
 * only once all of them succeed.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * One popup holding all filters of a list, as the mobile layout offers them behind a single filter
 * button. The caller adds the filters it has; each edits a copy, and only a confirmed popup writes
 * the copies back to the caller's filter lists and ranges.
 */
public class N4FilterBuilderPopupAction extends ComplexValueEditor<Void, Void> implements EditorDelegate<ComplexValueEditor<Void, Void>, Void>
{
	private static final long serialVersionUID = -8722103264823011469L;

	/**
	 * Prefix of every translation key used here; for example "filterBuilder.title" is appended to
	 * it for the title.
	 */
	private static final String RESOURCE_PREFIX = "n4.applications.enforePOS.searchFilter.";

	/**
	 * Fields in the order the add methods were called. They become the popup's fields only in
	 * getFilterComponent, after the builder has run.
	 */
	private final List<InputField> m_fields = new ArrayList<>();
	/**
	 * Each checks one filter on confirm and gives what writes it back.
	 */
	private final List<Supplier<Promise<Runnable, ?>>> m_appliers = new ArrayList<>();

	/**
	 * Package-private, so popups come from getFilterComponent. Setting delegate to this makes
	 * confirm, cancel and canConfirm below handle the popup's buttons.
	 */
	N4FilterBuilderPopupAction()
	{
		title = I18N.translate(RESOURCE_PREFIX + "filterBuilder.title");
		size = EditorSize.MEDIUM;
		dynamicHeight = true;
		delegate = this;
	}

	/**
	 * A filter button: it shows whether a filter is set, and opens the popup with the filters the
	 * builder adds. After a confirmed popup, filterChanged is called.
	 */
	public static IconActionComponent getFilterComponent(Consumer<N4FilterBuilderPopupAction> builder, Consumer<Void> filterChanged,
			Supplier<Boolean> hasFilter, ActionBase actionBase)
	{
		IconAction action = new IconAction();
		// The icon reflects hasFilter when the button is built, and hasFilter is read again only
		// after a confirmed popup.
		action.icon = getFilterIcon(hasFilter);
		action.label = I18N.translate(RESOURCE_PREFIX + "filterBuilder.label");
		action.onTriggered.add(triggered -> {
			// A fresh popup per trigger, so every opening starts from the caller's current filter
			// values and no edits survive a cancel.
			N4FilterBuilderPopupAction popup = new N4FilterBuilderPopupAction();
			builder.accept(popup);
			// Must run after the builder, since the add methods fill m_fields; a builder that adds
			// nothing gives an empty array.
			popup.fields = popup.m_fields.toArray(new InputField[popup.m_fields.size()]);
			actionBase.getNavigation().presentValueEditor(popup).then(result -> {
				// A canceled popup writes nothing, and neither calls filterChanged nor refreshes
				// the icon.
				if (!result.wasCanceled)
				{
					filterChanged.accept(null);
					action.setIcon(getFilterIcon(hasFilter));
				}
				return null;
			}, Promise.emptyFailureHandler());
		});

		IconActionComponent component = new IconActionComponent();
		component.actions = new IconAction[] { action };
		return component;
	}

	private static String getFilterIcon(Supplier<Boolean> hasFilter)
	{
		// Boolean.TRUE.equals treats a null from hasFilter as no filter, giving "filter".
		return Boolean.TRUE.equals(hasFilter.get()) ? "filteractive" : "filter";
	}

	/**
	 * Adds the field of a selection editor; confirming writes its selection into the list.
	 */
	private <T> void addSelection(N4SelectionPopupEditor<T> editor, DataList<T> filterList, String label)
	{
		// A null label keeps the label the editor's field was built with.
		if (label != null)
			editor.field.label = label;
		m_fields.add(editor.field);
		// The applier runs the editor's own confirm, so any trimming in an override, as in the
		// customer editor, applies. It returns the write without running it, so nothing changes
		// until all filters have confirmed.
		m_appliers.add(() -> editor.confirm(editor).then(selection -> (Runnable) () -> {
			// Clears and refills the caller's list in place, so everyone holding filterList sees
			// the new selection.
			filterList.clear();
			filterList.pushAll(selection);
		}, Promise.emptyFailureHandler()));
	}

	/**
	 * Adds the fields of a range editor; confirming writes the range it makes, or fails as the
	 * editor does for a wrong range.
	 */
	private <E, R> void addRange(ComplexValueEditor<E, R> editor, BidirectionalBinding<R> binding)
	{
		// Every field of the range editor is added, in the editor's own order.
		Collections.addAll(m_fields, editor.fields);
		// The range editor's delegate checks the range. Its failure fails this applier and,
		// through Promise.all in confirm, the whole confirm.
		m_appliers.add(() -> editor.delegate.confirm(editor).then(range -> (Runnable) () -> binding.setValue(range), Promise.emptyFailureHandler()));
	}

	public void addDateRangeFilterField(BidirectionalBinding<ObjectRange<Date>> binding)
	{
		// The editor starts from the binding's current range; only the applier writes the binding.
		addRange(new N4DateRangeEditor(I18N.translate(RESOURCE_PREFIX + "dateRange.title"), binding.getValue()), binding);
	}

	public void addAmountRangeFilterField(BidirectionalBinding<ObjectRange<Money>> binding, Currency currency)
	{
		// The currency is handed to the amount editor together with the current range.
		addRange(new N4AmountRangeEditor(I18N.translate(RESOURCE_PREFIX + "amountRange.title"), binding.getValue(), currency), binding);
	}

	public <T extends Enum<?>> void addEnumSelectionFilterField(DataList<T> filterList, List<T> options, boolean includeNone, String label, String callToAction)
	{
		N4EnumSelectionPopupEditor<T> editor = new N4EnumSelectionPopupEditor<>(options, callToAction, includeNone);
		// The enum editor was built with null, which gives an empty copy, so the filter list is
		// copied in here.
		editor.setValue(filterList);
		addSelection(editor, filterList, label);
	}

	public void addGenericCategoryFilterField(DataList<PDORef<? extends AbstractCategory>> filterList, CategoryType categoryType, Boolean acceptNone,
			String label, String callToAction, String prompt)
	{
		// acceptNone is passed to the category editor as given, null included.
		addSelection(new N4GenericCategorySelectionPopupEditor(categoryType, acceptNone, filterList, callToAction, prompt), filterList, label);
	}

	public void addAssemblyLocationFilterField(DataList<PDORef<AssemblyLocation>> filterList)
	{
		// No label, so the field keeps its own translated label.
		addSelection(new N4AssemblyLocationSelectionPopupEditor(filterList), filterList, null);
	}

	public void addStaffMemberFilterField(DataList<IDORef<IndividualContact, ProfessionalIdentity>> filterList, String label, String callToAction, String prompt)
	{
		addSelection(new N4StaffMemberSelectionPopupEditor(filterList, callToAction, prompt), filterList, label);
	}

	/**
	 * The people and equipment of the register's sales channel, at the service location that the
	 * register data loaded for it. Without a sales channel the choice is not limited.
	 */
	public void addProviderOrRecordedForFilterField(DataList<PDORef<PersistableDataObject>> filterList, PDORef<InternalSalesChannel> salesChannel, N4RegisterData registerData)
	{
		String cta = I18N.translate(RESOURCE_PREFIX + "providerOrRecordedFor.cta");
		// registerData is read only when salesChannel is not null. Example: with a channel and a
		// loaded service location, the editor is limited to that location's reference. If either
		// is null, null is passed and the providers are not limited to a location.
		addSelection(new N4ProviderOrRecordedForSelectionPopupEditor(filterList, salesChannel != null && registerData.serviceLocation != null ? registerData.serviceLocation.getDOReference(false) : null, cta, cta, true, true), filterList, null);
	}

	public void addSalesItemFilterField(DataList<PDORef<? extends Resource>> filterList, List<QuantityBasedResourceType> productTypes, Collection<ResourceTypeType> resourceTypes)
	{
		// The call to action and prompt are translated anew on each call.
		addSelection(new N4SalesItemSelectionPopupEditor(filterList, productTypes, resourceTypes,
				I18N.translate(RESOURCE_PREFIX + "salesItem.cta"), I18N.translate(RESOURCE_PREFIX + "salesItem.prompt")), filterList, null);
	}

	public void addResourceOptionFilterField(DataList<PDORef<? extends Resource>> filterList, Class<? extends Resource> resourceClass)
	{
		addSelection(new N4ResourceOptionSelectionPopupEditor(filterList, resourceClass,
				I18N.translate(RESOURCE_PREFIX + "options.cta"), I18N.translate(RESOURCE_PREFIX + "options.prompt")), filterList, null);
	}

	public void addResourceOptionGroupFilterField(DataList<IDORef<? extends Resource, ResourceOptionGroup>> filterList)
	{
		addSelection(new N4ResourceOptionGroupSelectionPopupEditor(filterList,
				I18N.translate(RESOURCE_PREFIX + "optionGroups.cta"), I18N.translate(RESOURCE_PREFIX + "optionGroups.prompt")), filterList, null);
	}

	public void addFeatureValueTemplateFilterField(DataList<PDORef<? extends AbstractFeature>> filterList)
	{
		addSelection(new N4FeatureValueTemplateSelectionPopupEditor(filterList,
				I18N.translate(RESOURCE_PREFIX + "features.cta"), I18N.translate(RESOURCE_PREFIX + "features.prompt")), filterList, null);
	}

	/**
	 * Tags are looked up in the search index by the typed text.
	 */
	public void addTagsFilterField(DataList<PDORef<? extends PersistableDataObject>> filterList)
	{
		String cta = I18N.translate(RESOURCE_PREFIX + "tags.cta");
		// The base editor is abstract, so an empty anonymous subclass supplies the instance, and
		// its field is set just after.
		N4SelectionPopupEditor<PDORef<? extends PersistableDataObject>> editor = new N4SelectionPopupEditor<PDORef<? extends PersistableDataObject>>(filterList)
		{
			private static final long serialVersionUID = 3052409117463811958L;
		};
		// Bound to the edited copy; createTagsScope(null) gives the first options and
		// createTagsScope is called with typed text.
		editor.field = new N4ReferenceSelectionInputField<PDORef<? extends PersistableDataObject>>(editor.selectionBinding(), createTagsScope(null),
				N4FilterBuilderPopupAction::createTagsScope, cta, cta, null);
		addSelection(editor, filterList, null);
	}

	/**
	 * Unlike the other scopes, the search term is set even when it is null, as for the first
	 * options.
	 */
	static AutocompleteScope2 createTagsScope(String searchTerm)
	{
		AutocompleteScope2 scope = new AutocompleteScope2();
		SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Collections.singletonList(SearchTrait.Category_Tag), scope, null);
		scope.addSort("name");
		scope.setSearchTermFilter(searchTerm);
		return scope;
	}

	/**
	 * Writes all filters back; a range that is wrong fails the whole confirm, so nothing changes.
	 */
	@Override
	public Promise<Void, ?> confirm(ComplexValueEditor<Void, Void> editor)
	{
		// Every applier is started before any write, so each editor confirms against unchanged
		// caller values.
		List<Promise<?, ?>> checked = new ArrayList<>();
		for (Supplier<Promise<Runnable, ?>> applier : m_appliers)
			checked.add(applier.get());
		return Promise.all(checked).then(writes -> {
			for (Object write : writes)
				((Runnable) write).run();
			return (Void) null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<Void, Void> editor)
	{
		// Canceling drops the copies; nothing was written, so nothing needs undoing.
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<Void, Void> editor)
	{
		// Confirm stays enabled; a wrong range is caught by confirm instead.
		return true;
	}
}
