/*
 * Lets a user build a list of document attachments, with the field acting as its own display,
 * collection and picker delegate. Adding an item opens a plain picker whose search scope is
 * limited to documents. Each picked entry is turned into an Attachment by convertToValue.
 * Additions and removals go to the default handlers on the field's binding. Each list entry shows
 * the referenced document's name and its identity image.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.DocumentLike;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

/**
 * Input field for attachments.
 * 
 */
public class N4AttachmentsInputField extends ListInputField<Attachment>
								implements CollectionValueDisplayDelegate<CollectionInputField<Attachment>, Attachment>,
										   CollectionInputFieldDelegate<Attachment>,
										   ObjectPickerDelegate<Attachment, Object>{
	
	public N4AttachmentsInputField(){
		displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		// Both delegates must point at this instance, or the field would not call back into the
		// display and collection methods below.
		displayModeDelegate = this;
		delegate = this;
		label = I18N.translate("n4.ui.generic.fields.preconfigured.attachments.label");
		labelIcon = "attachmentthin";
		callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.attachments.callToAction");
		prompt = I18N.translate("n4.ui.generic.fields.preconfigured.attachments.prompt");
	}

	@Override
	public Object getImageForValue(CollectionInputField<Attachment> field, Attachment item) {
		// Returns the identity image reference from the helper, or null when it has none, which
		// leaves the item without an image.
		DORef identityImageForObject = N4CoreHelper.getIdentityImageForObject(item);
		if(identityImageForObject != null){
			return identityImageForObject;
		}
		return null;
	}

	@Override
	public String getTextForValue(CollectionInputField<Attachment> field, Attachment item) {
		// The text is the name of the referenced document object, not of the Attachment wrapper.
		return N4CoreHelper.nameFromDataObject(item.getDocumentObjRef());
	}

	@Override
	public AddItemAction getAddItemAction(CollectionInputField<Attachment> field) {
		PlainAddItemAction result = new PlainAddItemAction();
		// Only the PICK type is set; the picker shown for it is built by getPickerForAddItem.
		result.type = AddItemActionType.PICK;
		return result;
	}

	@Override
	public ObjectPicker<Attachment, ?> getPickerForAddItem(CollectionInputField<Attachment> field, AddItemOption option) {
		ObjectPicker<Attachment, Object> pickerToOpen = new ObjectPicker<Attachment, Object>();
		// Because this class is the picker's delegate, searches and picked entries come back to
		// getSearchItems and convertToValue.
		pickerToOpen.delegate = this;
		pickerToOpen.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.attachments.picker.prompt");	
		return pickerToOpen;
	}

	@Override
	public void handleAddItem(CollectionInputField<Attachment> field, Attachment itemToAdd) {
		N4UIUtilities.handleAddItemDefault(binding, itemToAdd);
	}

	@Override
	public void handleRemoveItem(CollectionInputField<Attachment> field, Attachment itemToRemove) {
		N4UIUtilities.handleRemoveItemDefault(binding, itemToRemove);
	}

	@Override
	public boolean canRemoveItem(CollectionInputField<Attachment> field, Attachment item) {
		// Every attachment can be removed; there is no per-item restriction.
		return true;
	}

	@Override
	public CreateItemAction getCreateItemAction(ObjectPicker<Attachment, Object> picker, String searchInput) {
		// Returning null offers no option to create a new item from the typed search text.
		return null;
	}

	@Override			
	public Object getSearchItems(ObjectPicker<Attachment, Object> picker, String searchInput) {
		// Returns a search scope, not a list of results: the typed term is set as a filter, and
		// only the Document search trait is added to the scope.
		AutocompleteScope2 asc = new AutocompleteScope2();
		asc.setSearchTermFilter(searchInput);
		SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Collections.singletonList(SearchTrait.Document), asc, null);
		return asc;
	}

	@Override
	public Promise<Attachment, ?> convertToValue(ObjectPicker<Attachment, Object> picker, Object pickedItem, Object pickCategory) {
		Attachment attachment = new Attachment();
		boolean failed = false;
		if(pickedItem instanceof SearchResultObject){
			DORef ref = ((SearchResultObject) pickedItem).getDisplayObject().getReference();
			if(ref instanceof PDORef && DocumentLike.class.isAssignableFrom(ref.getTargetURI().getPdoClass())){
				attachment.setDocumentObjRef((PDORef)ref);
			} else{
				failed = true;
			}
		} else if(pickedItem instanceof DocumentLike){
			DocumentLike dl = (DocumentLike) pickedItem;
			attachment.setDocumentObjRef(dl.getDocumentLikeDOReference(false));
		} else{
			failed = true;
		}
		// A failure carries null instead of an error object, so callers get no reason for it.
		return failed ? Promise.<Attachment,Object>failure(null) : Promise.<Attachment,Object>success(attachment);
	}
}
