/*
 * Builds a test screen with one plain-text block surrounded by most of the extras a
 * PlainTextContent can carry: input and output field sets, widget sections, a referenced-objects
 * list, a settings bar and an inline footer. The controller holds the data itself: a name, a date,
 * the text and a list of test items. Each has a getter and a setter, and the setter stores its
 * value through checkAndSetChangedValue. getContent wires every UI part to those values by
 * property name. Inputs are bound two-way and outputs one-way, so the input section, the settings
 * bar and the output section all meet on the same name and date fields.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.Date;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.ui_api.ui.ReferencedObjectsListDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.text.PlainTextContent;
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
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;

import java.util.ArrayList;

public class N4TestTextContentController extends ContentViewController {
	
	/**
	 * Starts as null. The Name fields in the input section and the settings bar bind to it two-way
	 * through the property name "name", and the output section reads it one-way.
	 */
	private String 							m_name;
	
	/**
	 * Starts as null and is bound the same way as m_name, but through the property name "date".
	 */
	private Date							m_date;

	/**
	 * Body of the plain-text content. The constructor sets it to several lines, one of them a long
	 * run of letters and digits with no spaces.
	 */
	private String							m_plainText;
	
	private N4TestWidgetHelper				m_widgetHelper;
	
	/**
	 * Items for the referenced-objects list. N4TestItemData.createTestData(100, 5) fills it once
	 * in the constructor, and setReferenceList can only replace it whole.
	 */
	private DataList<N4TestItemData>		m_referenceList;
	
	private static final long 				serialVersionUID = 1393539507890057119L;

	public N4TestTextContentController() {
		title = "Plain Text Content";
		m_plainText = "The quick brown fox jumps over the lazy dog and again the quick brown fox jumps over the lazy dog\n" +
				"Test ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890\n" +
				"The quick brown fox\n" +
				"jumps over\n" +
				"the lazy dog\n" +
				"and again the quick brown fox\n" +
				"jumps over the lazy dog";
		m_referenceList = N4TestItemData.createTestData(100, 5);	
		m_widgetHelper = new N4TestWidgetHelper();
	}
	

	public void setName(String name) {
		// The string "name" must match the expression that getContent passes to Bindings.bind and
		// bidiBind. The lambda is the only code that writes the field.
		checkAndSetChangedValue("name", m_name, name, m_name -> this.m_name = m_name);
	}
	
	
	public String getName() {
		return m_name;
	}


	public void setDate(Date date) {
		checkAndSetChangedValue("date", m_date, date, m_date -> this.m_date = m_date);
	}
	
	
	public Date getDate() {
		return m_date;
	}
	

	public void setPlainText(String plainText) {
		checkAndSetChangedValue("plainText", m_plainText, plainText, m_plainText -> this.m_plainText = m_plainText);
	}
	
	
	public String getPlainText() {
		return m_plainText;
	}
	

	public void setReferenceList(DataList<N4TestItemData> list) {
		checkAndSetChangedValue("referenceList", m_referenceList, list,
				m_referenceList -> this.m_referenceList = m_referenceList);
	}
	
	
	public DataList<N4TestItemData> getReferenceList() {
		return m_referenceList;
	}
	
	
	/**
	 * Resolves at once with null, because the constructor has already set every value the view
	 * reads.
	 */
	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	
	/**
	 * Builds a new content tree on each call. The widget sections come from a fresh
	 * m_widgetHelper.createTestWidgets() call each time, and every part reaches the controller's
	 * data only through bindings on property names.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
	
		PlainTextContent content = new PlainTextContent();
		content.titleBinding = Bindings.bindConstant("Title");
		// The text body is bound one-way, so it only reads plainText; setPlainText is its only
		// writer.
		content.binding = Bindings.bind(this, "plainText");
		content.clearText = "No Text";
		
		
		// Input section.
		{
			InputSection inputSection = new InputSection();
			// Adds two identical field sets. Both bind two-way to the same name and date
			// properties, so they show one shared pair of values, not two separate ones.
			for (int i = 0; i < 2; ++i) {
				InputFieldSet fieldSet = new InputFieldSet();
				
				TextInputField field = new TextInputField();
				field.label = "Name";
				field.binding = Bindings.bidiBind(this, "name");
				fieldSet.addField(field);
				
				DateInputField dField = new DateInputField();
				dField.label = "Date";
				dField.binding = Bindings.bidiBind(this, "date");
				fieldSet.addField(dField);

				inputSection.addFieldSet(fieldSet);
			}
			content.setInputSection(inputSection);
		}
		
		// Output section.
		{
			OutputSection outputSection = new OutputSection();
			// Mirrors the input loop with read-only fields in a single column. The two sets again
			// read the same name and date.
			for (int i = 0; i < 2; ++i) {
				OutputFieldSet fieldSet = new OutputFieldSet();

				fieldSet.numberOfColumns = 1;
				
				TextOutputField field = new TextOutputField();
				field.label = "Name";
				field.binding = Bindings.bind(this, "name");
				fieldSet.addField(field);
				
				DateOutputField dField = new DateOutputField();
				dField.label = "Date";
				dField.binding = Bindings.bind(this, "date");
				fieldSet.addField(dField);

				outputSection.addFieldSet(fieldSet);
			}
			content.setOutputSection(outputSection);
		}

		// Widget sections.
		{
			ArrayList<WidgetBase> widgets = m_widgetHelper.createTestWidgets();
			int len = widgets.size();
			// Adds one WidgetSection per widget, in the order the helper returns them. An empty
			// list adds no widget section.
			for (int i = 0; i < len; ++i) {
				WidgetSection widgetSection = new WidgetSection();
				widgetSection.widget = widgets.get(i);
				content.addWidgetSection(widgetSection);
			}
		}
		
		// Referenced objects list.
		{
			ReferencedObjectsList<N4TestItemData> list = new ReferencedObjectsList<N4TestItemData>();
			list.title = "Reference Object List";
			list.binding = Bindings.bind(this, "referenceList");
			// Every item gets the same card template and can always be activated. Activating one
			// prints its name to standard output.
			list.delegate = new ReferencedObjectsListDelegate<N4TestItemData>() {
				@Override
				public TemplateConfig<N4TestItemData> getTemplateConfigForReferencedObject(ReferencedObjectsList<N4TestItemData> list, N4TestItemData referenced) {
					return new TemplateConfig<N4TestItemData>("N4TestItemData.card");
				}
	
				@Override
				public void handleReferencedObjectActivation(ReferencedObjectsList<N4TestItemData> list, N4TestItemData referenced) {
					System.out.println("ACTION: Reference Object Item: " + referenced.getName());	
				}
	
				@Override
				public boolean canActivateReferencedObject(ReferencedObjectsList<N4TestItemData> list, N4TestItemData referenced) {
					return true;
				}
			};
			
			// The list-level action only prints a fixed line to standard output.
			ActionItem listAction = new ActionItem();
			listAction.icon = "about";
			listAction.title = "Action";
			listAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {			
				@Override
				public void onEvent(ActionItem actionItem) {
					System.out.println("ACTION: Reference Object List");
				}
			});
			
			list.action = listAction;
			content.referencedObjectsList = list;
		}
		
		// Setup a settings bar.
		SettingsBar settingsBar = new SettingsBar();
		{
			TextInputField field = new TextInputField();
			field.label = "Name";
			field.binding = Bindings.bidiBind(this, "name");
			DateInputField dField = new DateInputField();
			dField.label = "Date";
			dField.binding = Bindings.bidiBind(this, "date");
			
			// The settings bar repeats the Name and Date inputs. These are a third pair of two-way
			// bindings on the same properties as the input section.
			settingsBar.fields = new InputField[] { 
					field,
					dField
				};
		
			
			ActionItem action = new ActionItem();
			action.icon = "about";
			action.title = "Action";
			action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
				
				@Override
				public void onEvent(ActionItem actionItem) {
					System.out.println("ACTION: Settings Action");					
				}
			});
			
			settingsBar.settingsAction = action;
			content.settingsBar = settingsBar;
		}
		// inlined footer
		content.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("Inline Footer")));
		content.typeIndicatorIcon = "textmessage";

		return content;
	}

}
