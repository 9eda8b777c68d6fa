/*
 * Builds a test edit screen around a plain text editor, with input and output field sets, a
 * referenced-objects list, a settings bar and a footer around it. Four properties (name, date,
 * plainText, referenceList) are held in fields and changed through checkAndSetChangedValue.
 * getContent wires UI elements to them by passing the same property name strings to Bindings, so
 * every name field and every date field on the screen is bound to the one shared name or date
 * property. setup, confirm and cancel resolve at once with null, and canConfirm always returns
 * true, so confirming is never blocked.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.Date;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.ui_api.ui.ReferencedObjectsListDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.output.DateOutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Test edit view controller that displays the text edit content.
 */
public class N4TestTextEditContentController extends EditViewController
{
	public N4TestTextEditContentController()
	{
		title = "Plain Text Content";

		// The starting text has a normal sentence line, one long line of letters and digits with
		// no spaces, and several short lines, so the editor shows both an unbroken run that must
		// wrap and explicit newlines.
		m_plainText = "The quick brown fox jumps over the lazy dog and again the quick brown fox jumps over the lazy dog\nTest ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890\nThe quick brown fox\njumps over\nthe lazy dog\nand again the quick brown fox\njumps over the lazy dog";

		// The reference list is filled once here from N4TestItemData test data, and it is what the
		// list built in getContent binds to.
		m_referenceList = N4TestItemData.createTestData(100, 5);
	}

	// Properties for Normal Content

	public void setName(String name)
	{
		// Hands the property name, old value, new value and an assigning lambda to
		// checkAndSetChangedValue; the key "name" matches the one every name field passes to
		// Bindings.bidiBind.
		checkAndSetChangedValue("name", m_name, name, n -> m_name = n);
	}

	public String getName()
	{
		return m_name;
	}

	private String m_name;

	public void setDate(Date date)
	{
		// Same pattern as setName, under the key "date" that all date fields bind to.
		checkAndSetChangedValue("date", m_date, date, d -> m_date = d);
	}

	public Date getDate()
	{
		return m_date;
	}

	private Date m_date;

	// Property for Plain Text Edit Block

	public void setPlainText(String plainText)
	{
		// The key "plainText" is the one the editor block binds to in getContent.
		checkAndSetChangedValue("plainText", m_plainText, plainText, t -> m_plainText = t);
	}

	public String getPlainText()
	{
		return m_plainText;
	}

	private String m_plainText;

	// Property for Referenced Objects List

	public void setReferenceList(DataList<N4TestItemData> referenceList)
	{
		// Replacing the list goes through the same change check under "referenceList", the key the
		// referenced objects list binds to.
		checkAndSetChangedValue("referenceList", m_referenceList, referenceList, r -> m_referenceList = r);
	}

	public DataList<N4TestItemData> getReferenceList()
	{
		return m_referenceList;
	}

	private DataList<N4TestItemData> m_referenceList;

	// Overriden Methods

	@Override
	public Promise<Void, ?> setup()
	{
		// There is nothing to load, because all data is set in the constructor, so setup resolves
		// immediately.
		return Promise.when(null);
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities capabilities)
	{
		PlainTextEditContent content = new PlainTextEditContent();

		// Plain Text Editor

		PlainTextEditBlock plainTextBlock = new PlainTextEditBlock();
		// Bound both ways, by name, to the plainText property.
		plainTextBlock.binding = Bindings.bidiBind(this, "plainText");
		plainTextBlock.prompt = "Please enter text";
		content.textEditBlock = plainTextBlock;

		// Create some normal content

		// Input Section

		InputSection inputSection = new InputSection();

		// Runs twice, giving two identical field sets. Each set holds its own name and date field
		// objects, yet all of them bind to the same name and date properties, so they show the
		// same values.
		for (int i = 0; i < 2; i++)
		{
			InputFieldSet inputFieldSet = new InputFieldSet();

			TextInputField nameInputField = new TextInputField();
			nameInputField.label = "Name";
			nameInputField.binding = Bindings.bidiBind(this, "name");
			inputFieldSet.addField(nameInputField);

			DateInputField dateInputField = new DateInputField();
			dateInputField.label = "Date";
			dateInputField.binding = Bindings.bidiBind(this, "date");
			inputFieldSet.addField(dateInputField);

			inputSection.addFieldSet(inputFieldSet);
		}

		content.setInputSection(inputSection);

		// Output Section

		OutputSection outputSection = new OutputSection();

		// Mirrors the input loop with two output field sets, each in one column, showing the same
		// name and date properties.
		for (int i = 0; i < 2; i++)
		{
			OutputFieldSet outputFieldSet = new OutputFieldSet();
			outputFieldSet.numberOfColumns = 1;

			TextOutputField nameOutputField = new TextOutputField();
			nameOutputField.label = "Name";
			nameOutputField.binding = Bindings.bidiBind(this, "name");
			outputFieldSet.addField(nameOutputField);

			DateOutputField dateOutputField = new DateOutputField();
			dateOutputField.label = "Date";
			dateOutputField.binding = Bindings.bidiBind(this, "date");
			outputFieldSet.addField(dateOutputField);

			outputSection.addFieldSet(outputFieldSet);
		}

		content.setOutputSection(outputSection);

		// Reference Object List

		ReferencedObjectsList<N4TestItemData> referenceObjectsList = new ReferencedObjectsList<>();
		referenceObjectsList.title = "Reference Object List";
		// The list is bound with Bindings.bind rather than the bidiBind used by the fields.
		referenceObjectsList.binding = Bindings.bind(this, "referenceList");
		// The delegate gives every item the card template and allows activation of every item; on
		// activation it only prints the item name.
		referenceObjectsList.delegate = new ReferencedObjectsListDelegate<N4TestItemData>()
		{
			@Override
			public TemplateConfig<N4TestItemData> getTemplateConfigForReferencedObject(ReferencedObjectsList<N4TestItemData> list, N4TestItemData item)
			{
				return new TemplateConfig<>("N4TestItemData.card");
			}

			@Override
			public void handleReferencedObjectActivation(ReferencedObjectsList<N4TestItemData> list, N4TestItemData item)
			{
				System.out.println("ACTION: Reference Object Item: " + item.getName());
			}

			@Override
			public boolean canActivateReferencedObject(ReferencedObjectsList<N4TestItemData> list, N4TestItemData referencedObject)
			{
				return true;
			}
		};
		// A list-level action; triggering it only prints a message.
		ActionItem referenceObjectsAction = new ActionItem();
		referenceObjectsAction.icon = "about";
		referenceObjectsAction.title = "Action";
		referenceObjectsAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem arg)
			{
				System.out.println("ACTION: Reference Object List");
			}
		});
		referenceObjectsList.action = referenceObjectsAction;
		content.referencedObjectsList = referenceObjectsList;

		// Settings Bar

		SettingsBar settingsBar = new SettingsBar();

		// The settings bar gets its own new field objects, not those from the input section, bound
		// to the same name and date properties.
		TextInputField nameInputField = new TextInputField();
		nameInputField.label = "Name";
		nameInputField.binding = Bindings.bidiBind(this, "name");

		DateInputField dateInputField = new DateInputField();
		dateInputField.label = "Date";
		dateInputField.binding = Bindings.bidiBind(this, "date");

		settingsBar.fields = new InputField[] { nameInputField, dateInputField };
		ActionItem settingsBarAction = new ActionItem();
		settingsBarAction.icon = "about";
		settingsBarAction.title = "Action";
		settingsBarAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem arg)
			{
				System.out.println("ACTION: Settings Action");
			}
		});
		settingsBar.settingsAction = settingsBarAction;

		content.settingsBar = settingsBar;

		// Inline Footer

		content.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("Inline Footer")));

		return content;
	}
	
	@Override
	public Promise<Object, ?> confirm()
	{
		// Confirm and cancel keep no state to save or roll back, so both resolve at once with
		// null.
		return Promise.when(null);
	}

	@Override
	public Promise<Object, ?> cancel()
	{
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm()
	{
		return true;
	}

	private static final long serialVersionUID = 1393539507890057119L;
}
