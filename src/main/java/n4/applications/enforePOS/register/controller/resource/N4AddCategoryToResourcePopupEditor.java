/*
 * A popup editor that lets the user choose which sellable resources belong to one category, then
 * saves the membership changes as commands. The constructor sets up a multi-selection field with
 * the resource options and registers this object as the field's filter, selection and display
 * delegate. setup must finish before confirm: it loads the resources already in the category,
 * records them in an edit set and binds the field to them. confirm turns the edit set's changes
 * into one command per added or removed resource, while cancel issues nothing.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.editing.EditSet;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.util.DataListDelta;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4AddCategoryToResourcePopupEditor extends PopupFieldEditor<QuantityBasedResource, Void> implements EditorDelegate<PopupFieldEditor<QuantityBasedResource, Void>, Void>, SelectionInputFieldDelegate<SelectionInputField<QuantityBasedResource, Object>, QuantityBasedResource, Object>, CollectionFilterDelegate<SelectionInputField<QuantityBasedResource, Object>, Object>, CollectionValueDisplayDelegate<MultiSelectionInputField<QuantityBasedResource, Object>, QuantityBasedResource> {

	private static final long serialVersionUID = 6054561680700785317L;
	
	/**
	 * Created in setup and null before it, so confirm depends on setup having finished.
	 */
	private EditSet m_editSet;
	
	/**
	 * The field's current selection. Its changes are recorded by m_editSet and read back in
	 * confirm.
	 */
	private DataList<QuantityBasedResource> m_selectedResources;
	
	/**
	 * Decides the field label, which category condition loads the members, and which commands
	 * confirm issues.
	 */
	private CategoryType m_categoryType;
	
	private PDORef<? extends AbstractCategory> m_categoryRef;
	
	@SuppressWarnings("nls")
	public N4AddCategoryToResourcePopupEditor(AbstractCategory category) {
		
		m_categoryType = category.getType();
		// The category's reference, used both as the query condition and as the argument to every
		// category command.
		m_categoryRef = (PDORef) category.getDOReference(false);

		QuantityBasedResourceAllQuantityBasedResourcesScope allQbrScope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		// The options are resources or variant roots that are sold or resold, enabled and not
		// internal, sorted by name.
		allQbrScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
		allQbrScope.conditionsIntendedUse = Arrays.asList(IntendedUse.SELL, IntendedUse.RESELL);
		allQbrScope.conditionsIsDisabled = false;
		allQbrScope.conditionsIsInternal = false;
		allQbrScope.addSort("name");
		
		MultiSelectionInputField<QuantityBasedResource, Object> selectionFieldX = new MultiSelectionInputField<>();
		
		// Only the two resource category types are handled. Any other type throws
		// IllegalArgumentException, so the editor cannot be built for it.
		switch (m_categoryType) {
		
			case RESOURCE_TYPE:
				
				selectionFieldX.label = I18N.translate("n4.applications.enforePOS.actions.sales.category.addCategoryPopupEditor.field.resourceType.label");
				
				break;
	
			case RESOURCE_BROWSE_TYPE:
				
				selectionFieldX.label = I18N.translate("n4.applications.enforePOS.actions.sales.category.addCategoryPopupEditor.field.label");
				
				break;
		
			default:
				
				throw new IllegalArgumentException("Unhandeled category type!");
			
		}
		
		selectionFieldX.callToAction = I18N.translate("n4.applications.enforePOS.actions.sales.category.addCategoryPopupEditor.field.cta");
		
		// This object supplies the search scope, turns chosen entries into resources, and acts as
		// the display delegate.
		selectionFieldX.optionSetFilterDelegate = this;
		selectionFieldX.delegate = this;
		selectionFieldX.displayModeDelegate = this;
		selectionFieldX.options = allQbrScope;

		this.field = selectionFieldX;
		
		this.delegate = this;
		
	}
	
	@SuppressWarnings("nls")
	public Promise<Void, ?> setup() {
		
		// Unlike the options scope, this query has no intended-use condition, so current members
		// of any intended use are loaded and selected.
		QuantityBasedResourceAllQuantityBasedResourcesScope allQbrScope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		allQbrScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
		allQbrScope.conditionsIsDisabled = false;
		allQbrScope.conditionsIsInternal = false;
		allQbrScope.addSort("name");
		
		// RESOURCE_TYPE matches on the resource's category, while RESOURCE_BROWSE_TYPE matches on
		// its browse categories.
		switch (m_categoryType) {
		
			case RESOURCE_TYPE:
				
				allQbrScope.conditionsCategory = Collections.singletonList(m_categoryRef);
				
				break;
	
			case RESOURCE_BROWSE_TYPE:
				
				allQbrScope.conditionsBrowseCategory = Collections.singletonList(m_categoryRef);
				
				break;
		
			default:
				
				return Promise.failure("Unhandeled category type!");
			
		}

		return allQbrScope.createDataSource()
			.fetchAll()
			.then((source) -> {
				
				DataList<QuantityBasedResource> resources = new DataList<>();
				
				// Walks the source by long index and skips null entries, so the list holds only
				// resources that were actually fetched.
				for (long i = 0, l = source.getNumberOfItems(); i < l; i++) {
					
					QuantityBasedResource r = source.get(i);
					
					if (r != null) {
						
						resources.push(r);
						
					}
					
				}
				
				// A new edit set is created on every setup. Edits to the mutable list made after
				// this point are what confirm reads as changes.
				m_editSet = new EditSet();
				m_selectedResources = m_editSet.getMutableObject(resources);
				
				// The binding resolves the "selectedResources" property by name
				MultiSelectionInputField selectionField = (MultiSelectionInputField)this.field;
				selectionField.binding = Bindings.bindDataList(this, "selectedResources");
				
				return null;
				
			}, Promise.emptyFailureHandler());
		
	}

	@Override
	public Promise<Void, ?> confirm(PopupFieldEditor<QuantityBasedResource, Void> editor) {

		List<EditSetChange> changes = m_editSet.getChanges();

		// Commands are built only when the user changed the selection.
		List commandPromises = null;
		if (!changes.isEmpty()) {
			
			commandPromises = new ArrayList<>();

			// The delta splits the recorded changes into resources that were added to the
			// selection and resources that were removed.
			DataListDelta<?> delta = DataListDelta.createDelta(m_selectedResources, changes);

			switch (m_categoryType) {

				case RESOURCE_TYPE:
					
					// A final copy is needed because commandPromises is reassigned above, so the
					// lambda cannot capture it directly.
					final List fcommandPromises0 = commandPromises;
					delta.getAddEntries().forEach(r -> {
						
						// Each added resource gets a set-category command that points at this
						// category.
						fcommandPromises0.add(CommandExecutor.executeCommand(((QuantityBasedResource)r.value).getSetCategoryCommand(m_categoryRef)));
						
					});
					
					break;
		
				case RESOURCE_BROWSE_TYPE:
					
					final List fcommandPromises1 = commandPromises;
					delta.getAddEntries().forEach(r -> {
						
						QuantityBasedResource qbr = (QuantityBasedResource)r.value;
						
						// A resource has only one browse category, so existing ones are replaced
						if (qbr.getBrowseCategories().size() > 0) {

							// Batching keeps the removal and the addition together as one command
							// on the resource.
							CommandBatch batch = new CommandBatch(qbr);

							batch.addCommand(qbr.getRemoveBrowseCategoriesCommand(qbr.getBrowseCategories()));
							batch.addCommand(qbr.getAddBrowseCategoriesCommand(new DataList<>(m_categoryRef)));
							
							fcommandPromises1.add(CommandExecutor.executeCommand(batch));
							
						}
						else {
							
							fcommandPromises1.add(CommandExecutor.executeCommand(((QuantityBasedResource)r.value).getAddBrowseCategoriesCommand(new DataList<>(m_categoryRef))));
							
						}
						
					});
					
					// Each resource the user removed has only this browse category taken away.
					delta.getDelEntries().forEach(r -> {
						
						fcommandPromises1.add(CommandExecutor.executeCommand(((QuantityBasedResource)r.value).getRemoveBrowseCategoriesCommand(new DataList<>(m_categoryRef))));
						
					});
					
					break;
			
				default:
					
					break;
				
			}
			
		}
		
		// Waits for every command promise. Success resolves with no value, and any failure becomes
		// a failure of confirm.
		return Promise.all(commandPromises)
			.then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
		
	}

	@Override
	public Promise<Void, ?> cancel(PopupFieldEditor<QuantityBasedResource, Void> editor) {

		// Nothing has been written before confirm, so cancelling has nothing to undo.
		return Promise.when(null);
		
	}

	@SuppressWarnings("nls")
	@Override
	public Object getFilteredCollection(SelectionInputField<QuantityBasedResource, Object> field, String searchTerm, Object currentScope) {
		
		// The search covers four name targets: SELL and RESELL each combined with RESOURCE and
		// VARIANT_ROOT, limited to active, non-internal resources and sorted by name. The current
		// scope argument is ignored.
		AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
		
		autocompleteScope.setSearchTermFilter(searchTerm);
		
		autocompleteScope.targets = Arrays.asList(
			new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.RESOURCE).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName(),
			new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.VARIANT_ROOT).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName(),
			
			new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.RESELL).matchClassType(ResourceClassType.RESOURCE).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName(),
			new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.RESELL).matchClassType(ResourceClassType.VARIANT_ROOT).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName()
			);
		
		autocompleteScope.addSort("name");
		
		return autocompleteScope;
		
	}

	@Override
	public Promise<QuantityBasedResource, ?> convertToValue(SelectionInputField<QuantityBasedResource, Object> field, Object selectedAutocompleteEntry) {
		
		if (selectedAutocompleteEntry instanceof SearchResultObject) {
			
			SearchResultObject selection = (SearchResultObject)selectedAutocompleteEntry;
			
			DORef ref = selection.getDisplayObject().getReference();
			
			// A search hit is accepted only if its reference points at QuantityBasedResource or a
			// subclass of it. The resource is then fetched if it is not already loaded.
			if (ref != null && QuantityBasedResource.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
				
				@SuppressWarnings("unchecked")
				DORef<QuantityBasedResource> resourceRef = ref;
				
				return resourceRef.getOrFetchObject();
				
			}

		} else if (selectedAutocompleteEntry instanceof QuantityBasedResource) {
			
			@SuppressWarnings("unchecked")
			Promise<QuantityBasedResource, ?> p = Promise.when((QuantityBasedResource)selectedAutocompleteEntry);
			
			return p;
			
		}
		
		// Any other entry, or a search hit that does not refer to a resource, gives a failed
		// promise with a null reason.
		return Promise.failure(null);
		
	}
	
	@Override
	public boolean canConfirm(PopupFieldEditor<QuantityBasedResource, Void> editor) {
		
		// Confirm is always allowed, even with no changes, in which case no commands are issued.
		return true;

	}
	
}
