/*
 * Lets a user pick which resources should carry a given resource as an option, then turns those
 * picks into add-option and remove-option commands on the picked resources. The constructor wires
 * a multi-selection field to browse and autocomplete scopes built from getSearchables, and makes
 * this object the delegate of both the field and the editor. setup must finish before confirm: it
 * fetches the resources that already list the option, then opens an edit set over that list and
 * binds the field to it. confirm compares the edited list with the edit set's changes and issues
 * commands for resources that were added or removed.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.EditSet;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.DataListDelta;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Copy resource option popup editor.
 * <p>
 *    Allows the selection of multiple resources to copy a resource option to.
 * </p>
 */
public class N4CopyResourceOptionToPopupEditor
		extends PopupFieldEditor<Resource, Resource>
		implements EditorDelegate<PopupFieldEditor<Resource, Resource>, Resource>,
		           CollectionFilterDelegate<SelectionInputField<Resource, Object>, Object>,
		           SelectionInputFieldDelegate<SelectionInputField<Resource, Object>, Resource, Object>,
		           CollectionValueDisplayDelegate<MultiSelectionInputField<Resource, Object>, Resource> {
	
	private static final long serialVersionUID = -380941558488988371L;
	
	/**
	 * Holds the option resource being copied and the list of resources that currently offer it,
	 * which setup fills.
	 */
	private N4ResourceOptionCDO m_cdo;
	
	/**
	 * Created in setup; it records the user's selection edits so confirm can work out what was
	 * added and removed.
	 */
	private EditSet             m_editSet;
	/**
	 * Mutable list taken from the edit set over the CDO's selected resources; the field shows it
	 * and confirm diffs it.
	 */
	private DataList<Resource> m_selectedResources;
	
	/**
	 * The given resource decides both the searchables and the call-to-action text: a
	 * quantity-based resource gets build-to-order quantity-based targets, and anything else gets
	 * service targets.
	 */
	public N4CopyResourceOptionToPopupEditor(Resource optionInside) {
		super();
		
		m_cdo = new N4ResourceOptionCDO();
		m_cdo.setResource(optionInside);
		
		// Browsing lists every searchable's targets sorted by name; typed searches go through
		// getFilteredCollection instead.
		BrowseScope2 browseScope = new BrowseScope2();
		browseScope.targets = getSearchables().stream()
				.map((searchable) -> searchable.createBrowseTarget())
				.collect(Collectors.toList());
		browseScope.addSort("name");
		
		String callToAction;
		if(optionInside instanceof QuantityBasedResource) {
			callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.copyResourceOptionToPopupEditor.field.quantityBased.cta");
		} else {
			callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.copyResourceOptionToPopupEditor.field.service.cta");
		}
		
		MultiSelectionInputField<Resource, Object> field = new MultiSelectionInputField<>();
		field.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.copyResourceOptionToPopupEditor.field.label");
		field.callToAction = callToAction;
		// The editor serves as filter, selection and display delegate for the field, so its
		// methods below decide what the field lists and which entries count as selected.
		field.optionSetFilterDelegate = this;
		field.delegate = this;
		field.options = browseScope;
		field.displayModeDelegate = this;
		
		this.field = field;
		this.delegate = this;
	}
	
	/**
	 * Returns a promise that resolves once the linked resources are loaded and the field is bound;
	 * confirm relies on the edit set created here.
	 */
	public Promise<Void, ?> setup() {
		N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
		
		// Walks every display info the option is listed on and keeps only plain resources and
		// variant roots; display infos that are neither quantity-based nor service leave classType
		// null and are skipped.
		m_cdo.getResource().getOptionFor().forEach((displayInfo) -> {
			DisplayInfo plainDisplayInfo = displayInfo.getBaseDisplayInfo();
			
			ResourceClassType classType = null;
			
			if (plainDisplayInfo instanceof  QuantityBasedResourceDisplayInfo) {
				QuantityBasedResourceDisplayInfo qbrDisplayInfo = (QuantityBasedResourceDisplayInfo) plainDisplayInfo;
				classType = qbrDisplayInfo.getClassType();
			} else if (plainDisplayInfo instanceof ServiceDisplayInfo) {
				ServiceDisplayInfo serviceDisplayInfo = (ServiceDisplayInfo) plainDisplayInfo;
				classType = serviceDisplayInfo.getClassType();
			}
			
			if (classType != null && (ResourceClassType.RESOURCE == classType || ResourceClassType.VARIANT_ROOT == classType)) {
				PDORef resourceRef = displayInfo.getBaseReference();
				
				// Skips references that are already queued, so a resource listed twice in
				// getOptionFor gets only one fetch callback.
				if (!fetchHelper.isInFetchObjectList(resourceRef)) {
					fetchHelper.getReference(resourceRef, (resource) -> m_cdo.getSelectedResources().push((Resource) resource));
				}
			}
		});
		
		return fetchHelper.fetch().then(
				(subResult) -> {
					// The edit set is opened only after all fetches resolve, so the preloaded
					// selection becomes its baseline and only later user edits count as changes.
					m_editSet           = new EditSet();
					m_selectedResources = m_editSet.getMutableObject(m_cdo.getSelectedResources());
					
					MultiSelectionInputField<Resource, Object> field = (MultiSelectionInputField<Resource, Object>) this.field;
					field.binding = Bindings.bindDataList(
						this,
						"selectedResources"
					);
					
					return null;
				},
				Promise.emptyFailureHandler()
			);
		
	}
	
	/**
	 * Builds two searches that differ only in class type, plain resource or variant root, both
	 * limited to active, non-internal entries; for a quantity-based option both also require the
	 * build-to-order type, otherwise both search services.
	 */
	private List<? extends SearchableResource> getSearchables() {
		if(m_cdo.getResource() instanceof QuantityBasedResource) {
			SearchableQuantityBasedResource buildToOrder = new SearchableQuantityBasedResource();
			buildToOrder
					.matchIsInternal(Boolean.FALSE)
					.matchIsActive(Boolean.TRUE)
					.matchClassType(ResourceClassType.RESOURCE);
			buildToOrder.matchType(QuantityBasedResourceType.BUILD_TO_ORDER);
			
			SearchableQuantityBasedResource variantRoot = new SearchableQuantityBasedResource();
			variantRoot
					.matchIsInternal(Boolean.FALSE)
					.matchIsActive(Boolean.TRUE)
					.matchClassType(ResourceClassType.VARIANT_ROOT);
			variantRoot.matchType(QuantityBasedResourceType.BUILD_TO_ORDER);
			
			return Arrays.asList(buildToOrder, variantRoot);
		} else {
			SearchableService service = new SearchableService();
			service
					.matchIsInternal(Boolean.FALSE)
					.matchIsActive(Boolean.TRUE)
					.matchClassType(ResourceClassType.RESOURCE);
			
			SearchableService variantRoot = new SearchableService();
			variantRoot
					.matchIsInternal(Boolean.FALSE)
					.matchIsActive(Boolean.TRUE)
					.matchClassType(ResourceClassType.VARIANT_ROOT);
			
			return Arrays.asList(service, variantRoot);
		}
	}
	
	// region EditorDelegate
	
	@Override
	public Promise<Void, ?> cancel(PopupFieldEditor<Resource, Resource> editor) {
		// Nothing to undo on cancel
		return Promise.when(null);
	}
	
	/**
	 * Resolves to the option resource once the issued commands finish; the commands change the
	 * chosen resources, not the option itself.
	 */
	@Override
	public Promise<Resource, ?> confirm(PopupFieldEditor<Resource, Resource> editor) {
		Resource targetValue = m_cdo.getResource();
		List<EditSetChange> changes = m_editSet.getChanges();
		
		List createOptionCommandPromises = null;
		
		if (!changes.isEmpty()) {
			createOptionCommandPromises = new ArrayList<>();
			
			// Splits the edit set's changes into entries that were added to the selection and
			// entries that were removed from it.
			DataListDelta<Resource> delta = DataListDelta.createDelta(m_selectedResources, changes);
			List promises = createOptionCommandPromises;
			
			delta.getAddEntries().forEach((addedEntry) -> {
				Resource addedValue = addedEntry.value;
				
				// Only top-level options are checked here, so a resource that already offers this
				// option at top level gets no second copy.
				ResourceOption matchedOption = null;
				for (ResourceOption option : addedValue.getAvailableOptions()) {
					if (CompareHelper.looseEqualsDOOrRef(targetValue, option.getResource())) {
						matchedOption = option;
						break;
					}
				}
				
				if (matchedOption == null) {
					// Example: adding two resources where one already offers the option issues a
					// single add command, for the other one.
					ResourceOption optionToAdd = ResourcesHelper.resourceOptionFromResource(targetValue);
					
					promises.add(CommandExecutor.executeCommand(addedValue.getAddOptionsCommand(new DataList<>(optionToAdd))));
				}
			});
			
			delta.getDelEntries().forEach((delEntry) -> {
				Resource delValue = delEntry.value;
				
				// If the current resource is a top-level option
				ResourceOption matchedOption = null;
				for (ResourceOption option : delValue.getAvailableOptions()) {
					if (CompareHelper.looseEqualsDOOrRef(targetValue, option.getResource())) {
						matchedOption = option;
						break;
					}
				}
				
				// If the current resource is in an option group
				if (matchedOption == null) {
					for (ResourceOptionGroup group : delValue.getAvailableOptionGroups()) {
						for (ResourceOption option : group.getOptions()) {
							if (CompareHelper.looseEqualsDOOrRef(targetValue, option.getResource())) {
								matchedOption = option;
								break;
							}
						}
						
						if (matchedOption != null) {
							break;
						}
					}
				}
				
				// A removed resource with no matching option, at top level or in a group, issues
				// no command; removal uses the ID of the option that was found.
				if (matchedOption != null) {
					promises.add(CommandExecutor.executeCommand(
							delValue.getRemoveOptionsCommand(new DataList<>(matchedOption.getID()))));
				}
			});
		}
		
		// Command results are discarded; the editor's value stays the option resource.
		return Promise.all(createOptionCommandPromises).then(
			(commandResults) -> targetValue,
			Promise.emptyAllAnyFailureHandler()
		);
	}
	
	@Override
	public boolean canConfirm(PopupFieldEditor<Resource, Resource> editor) {
		// Confirm is always allowed, even when the selection is unchanged.
		return true;
	}
	
	// endregion
	
	// region SelectionInputFieldDelegate
	
	@Override
	public Object getFilteredCollection(SelectionInputField<Resource, Object> field, String searchTermFilter, Object o) {
		// Filters the same searchables by the typed term and sorts the hits by name; the third
		// argument is not used.
		AutocompleteScope2 autocompleteScope2 = new AutocompleteScope2();
		autocompleteScope2.setSearchTermFilter(searchTermFilter);
		autocompleteScope2.targets = getSearchables().stream()
				.map((searchable) -> searchable.createAutocompleteScopeTargetForName())
				.collect(Collectors.toList());
		autocompleteScope2.addSort("name");
		
		return autocompleteScope2;
	}
	
	@Override
	public Promise<Resource, ?> convertToValue(SelectionInputField<Resource, Object> field, Object o) {
		// A search hit is resolved through its reference, fetching the object if needed, but only
		// when that reference targets a Resource class; a Resource value passes straight through;
		// anything else gives a failed promise.
		if (o instanceof SearchResultObject) {
			SearchResultObject searchResult = (SearchResultObject) o;
			DORef<?> ref = searchResult.getDisplayObject().getReference();
			
			if (ref != null && Resource.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
				return ((DORef<Resource>) ref).getOrFetchObject();
			}
		} else if(o instanceof Resource) {
			return Promise.when((Resource) o);
		}
		
		return Promise.failure(null);
	}
	
	// endregion
	
	// region SelectionInputFieldDelegate, CollectionValueDisplayDelegate
	
	@Override
	public boolean doesOptionMatchValue(SelectionInputField<Resource, Object> field, Object option, Resource resource) {
		// Tries identity first, then search-hit loose equality, then a loose object-or-reference
		// comparison, so an entry can match whether it is a search result, an object or a
		// reference.
		if (option == resource) {
			return true;
		}
		
		if (option instanceof SearchResultObject) {
			return ((SearchResultObject) option).looseEquals(resource);
		}
		
		return CompareHelper.looseEqualsDOOrRef(resource, option);
	}
	
	// endregion
	
}
