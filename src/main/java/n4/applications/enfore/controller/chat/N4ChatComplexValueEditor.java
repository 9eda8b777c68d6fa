/*
 * Quick-add editor for starting a chat. It sets a translated title and a fresh N4ChatEditorValue,
 * then prepares a participant input bound to that value, with a contacts picker.
 */
package n4.applications.enfore.controller.chat;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.businesscomponents.controller.chat.N4ChatEditorValue;
import com.n4.framework.ui.businesscomponents.delegates.N4ContactsObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

public class N4ChatComplexValueEditor extends ComplexValueEditor<N4ChatEditorValue, ConversationItem> {

	private static final long serialVersionUID = 6558776440701039969L;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public N4ChatComplexValueEditor(PDORef<? extends PersistableDataObject> aSelectedMCLocation) {
		super();
		
		title = I18N.translate("n4.ui.chat.quickadd.chat.editor.title");
		// The value must be set before the binding below, because getValue() supplies the object
		// the field binds to.
		setValue(new N4ChatEditorValue());
		
		ObjectInputField participantField = new ObjectInputField();
		participantField.label = I18N.translate("n4.ui.chat.quickadd.chat.editor.participantfield.label");
		// Bidirectional binding by property name, so edits in the field write to the value's
		// "participant" property and back. A rename on N4ChatEditorValue must be reflected here.
		participantField.binding = Bindings.bidiBind(getValue(), "participant");
		
		ObjectPicker objectPicker = new ObjectPicker();
		// Contacts picker delegate built with the default result type and the argument 1.
		objectPicker.delegate = new N4ContactsObjectPickerDelegate(ResultType.DEFAULT, 1);
		participantField.picker = objectPicker;

	}

}
