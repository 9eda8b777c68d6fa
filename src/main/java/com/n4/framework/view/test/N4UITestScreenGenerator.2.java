package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.InputComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.MultiSelectionComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.root.root.N4RootView;
import com.n4.framework.view.root.rootwithappling.N4RootWithApplingView;
import com.n4.framework.view.template.N4TemplateRowAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Generating.... UI Test Screens
 */
public class N4UITestScreenGenerator {
	private N4UITestFormObject m_testFormObject;

	// 
	// build a test screen showing toolbar components, selected by choice
	// 
	public final void generateToolbarTestScreen(N4DesktopView desktopView, N4RootConfig cfg, int choice) {
		Context context = desktopView.getContext();

		N4RootViewsConfig rootViewCfg = cfg.get_RootViews();
		
        m_testFormObject = new N4UITestFormObject();

		// header and footer areas receiving the toolbars
		HeaderArea header = new HeaderArea();
		FooterArea footer = new FooterArea();

		// The choice blocks are independent ifs. Only 1, 2, 3, 10 and 11 add toolbars, and choice
		// 2 runs three blocks: header selection, input toolbars, and footer selection. Any other
		// value leaves header and footer empty but still builds the content area and window.
		if (choice == 11) { 
			TextButtonActionComponent component = new TextButtonActionComponent();

			component.label = "TextButtonAction";
			component.icon = "world";
			component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			component.actionSize = ItemSize3.S;

			component.actions = new TextButtonAction[20];
			// Twenty actions with labels "Btn 1" to "Btn 20". Icons repeat via the modulo, so idx
			// 19 uses s_predefinedIcons[19 % length].
			for (int idx = 0, cnt = component.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = new TextButtonAction();
				component.actions[idx] = action;
				action.icon = s_predefinedIcons[idx % s_predefinedIcons.length];
				action.label = "Btn " + (idx+1);
				// The anonymous handler's parameter shadows the loop variable, so the label
				// printed is taken from the event argument, not the captured action.
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						// The cast assumes the triggered object is a TextButtonAction.
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			component.size = ComponentSize.FILL;
			
			header.addToolbar(new Toolbar(
					new ToolbarComponentGroup(component)
					));
		}
		
		if (choice == 10) { 
			TextButtonActionComponent component = new TextButtonActionComponent();

			component.label = "TextButtonAction";
			component.icon = "world";
			component.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

			component.actions = new TextButtonAction[] { 
				new TextButtonAction(), new TextButtonAction(), new TextButtonAction(), new TextButtonAction() };
			for (int idx = 0, cnt = component.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = component.actions[idx];
				// Indexes icons directly, without modulo, so s_predefinedIcons needs at least four
				// entries here.
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			IconActionComponent component1 = new IconActionComponent();

			component1.label = "IconAction";
			component1.icon = "world";
			component1.collapsed = true;
			
			// These assignments overwrite label and icon set above, so "Icons" is the label used.
			component1.label = "Icons";
			component1.icon = "world";

			component1.actions = new IconAction[] { 
				new IconAction(), new IconAction(), new IconAction(), new IconAction() };
			for (int idx = 0, cnt = component1.actions.length; idx < cnt; idx++) { 
				IconAction action = component1.actions[idx];
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				// Only the third icon action is marked primary.
				if (2 == idx) {
					action.type = ActionType.PRIMARY;
				}
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar IconButton Handler called for " + ((IconAction)action).label);
					}});
			}

			TemplateButtonActionComponent component2 = new TemplateButtonActionComponent();

			component2.label = "TemplateButtonAction";
			component2.icon = "world";
			component2.actionSize = ItemSize3.S;

			component2.actions = new TemplateButtonAction[] { 
				new TemplateButtonAction(), new TemplateButtonAction(), new TemplateButtonAction(), new TemplateButtonAction() };
			for (int idx = 0, cnt = component2.actions.length; idx < cnt; idx++) { 
				TemplateButtonAction action = component2.actions[idx];

				String title = "Collection " + (idx+1);
				// For idx % 7 == 0 the icon argument is null. With four actions only idx 0 gets
				// null, and idx 1 gives "SubTitle2". The subtitle for idx 3 is "1" + 3 + ".32" =
				// "13.32".
				String icon = 0 == idx%7 ? null : ("SubTitle" + (idx+1));
				String subTitle = "1" + idx + ".32";
				String media = null;
				// Only idx % 10 of 2 or 6 gets a picture, so with four actions only idx 2 shows
				// "test/tile-pic1.png". The others pass null.
				switch ( idx % 10 ) { 
				case 2: media = "test/tile-pic1.png";
					break;
				case 6: media = "test/tile-pic2.png";
					break;
				}

				action.object = getTestObjectElement(title, icon, subTitle, media);

                action.templateConfigProvider = ((Function<N4UITestFormObject.N4TestObjectElement, TemplateConfig>) 
                	(subject) -> { 
                		// Every action gets the same template, whatever the subject.
                		return new TemplateConfig("TestUI_TemplateButton_Template");
                });
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						// The object was set by getTestObjectElement above, which is why this cast
						// to N4TestObjectElement holds.
						System.out.println("Toolbar TemplateButton Handler called for " + ((N4UITestFormObject.N4TestObjectElement)((TemplateButtonAction)action).object).getTitle());
					}});
			}

            // The registered id must match the string returned by templateConfigProvider above. It
            // is registered before the header view is created and given its API below.
            N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_TemplateButton_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
                @Override
                public void fillTemplateView(N4TemplateRowAPI object, Object actionObject, Object dataObject, String templateId, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                	// Only actionObject is passed on. dataObject, templateId and the style
                	// arguments are ignored.
                	N4UITestScreenGenerator.objectIFFillTemplateView(object, actionObject, ObjectIFPickerTemplateType.TEMPLATE_ACTION_BUTTON);
                }
            });
			// The chained assignment gives all three components the FILL size.
			component.size = component1.size = component2.size = ComponentSize.FILL;

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component), 
					new ToolbarSpacer(), 
					new ToolbarComponentGroup(component1), 
					new ToolbarComponentGroup(component2));
			
			// The spacer sits between the text button group and the other two groups.
			toolbar.elementAlignment = LeftRightAlignment.RIGHT;
	        
			header.addToolbar(toolbar);
		}
		
		if (choice == 3) { 
			TextButtonActionComponent component = new TextButtonActionComponent();

			component.label = "TextButtonAction";
			component.icon = "world";
			component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			component.actionSize = ItemSize3.S;

			component.actions = new TextButtonAction[] { 
				new TextButtonAction(), new TextButtonAction() };
			for (int idx = 0, cnt = component.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = component.actions[idx];
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			TextButtonActionComponent component1 = new TextButtonActionComponent();

			component1.label = "TextButtonAction";
			component1.icon = "world";
			component1.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			component1.actionSize = ItemSize3.S;

			component1.actions = new TextButtonAction[] { 
				new TextButtonAction(), new TextButtonAction() };
			for (int idx = 0, cnt = component1.actions.length; idx < cnt; idx++) { 
				TextButtonAction action = component1.actions[idx];
				action.icon = s_predefinedIcons[idx];
				action.label = "Btn " + (idx+1);
				action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
					public void onEvent(GenericActionBase action) {
						System.out.println("Toolbar TextButton Handler called for " + ((TextButtonAction)action).label);
					}});
			}

			// Both groups get FILL size.
			component.size = component1.size = ComponentSize.FILL;

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component), 
					new ToolbarComponentGroup(component1));
			header.addToolbar(toolbar);
		}
		
		if (choice == 1) { 
			SearchComponent component = new SearchComponent();

			component.label = "Search Component";
			component.prompt = "Enter Search Term";
			component.callToAction = "Click to start Search";

			component.suggestionProvider = search -> { 
				// Suggestions start only from three characters. For "abc" this yields "abc
				// suggestion 1" to "abc suggestion 10". Shorter input returns null, not an empty
				// list.
				if (2 < search.length()) { 
					List<String> suggestions = new ArrayList();
					for (int i=1; i <= 10; i++) { 
						suggestions.add(search + " suggestion " + i);
					}
					return suggestions;
				}
				return null;};

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component));
			header.addToolbar(toolbar);
		}
		
		if (choice == 2) { 
			SingleSelectionComponent component = new SingleSelectionComponent();

			component.label = "Single Selection";
			component.displayMode = SelectionComponentDisplayMode.TEXT_WITH_ICON;
			component.deselectionEnabled = true;

			component.options = new SelectionOption[20];
			for (int idx = 0, cnt = component.options.length; idx < cnt; idx++) { 
				SelectionOption option = new SelectionOption();
				option.icon = s_predefinedIcons[idx % s_predefinedIcons.length];
				option.label = "Option " + (idx+1);
				option.value = Integer.toString(idx);
				component.options[idx] = option;
			}
			// The handler prints its second argument, whatever value the component passes there.
			component.onSelectionChanged.add(((EventDelegateHandler2<SingleSelectionComponent, String, UIEventCause>) ( (component1, old, cause) -> {
				System.out.println("Toolbar SelectionButton Handler called for " + old);
			})));

			Toolbar toolbar = new Toolbar( 
					new ToolbarComponentGroup(component));
			header.addToolbar(toolbar);
		}
		
		// This stays null unless choice is 2, and then no top bar toolbar is shown.
		Toolbar inputToolbar = null;
		if (choice == 2) { 
	        // m_testFormObject is always non-null here because the method assigns it at the start,
	        // so this always replaces it with a fresh instance. The input bindings below and the
	        // text1 binding in the content area all refer to this replacement.
	        if (null != m_testFormObject) {
    			m_testFormObject = new N4UITestFormObject();
	        }
	        
			// input toolbars for footer and header
			List<AbstractToolbarElement> tbElements = new ArrayList();
			
			InputComponent component;

			component = new InputComponent();

			component.label = "Object Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.M;
            // The property names must exist on N4UITestFormObject for these bindings to resolve.
            component.inputComponent = generateObjectInputComponent("Object", null, "Add Entry", Bindings.bidiBind(m_testFormObject, "objectValue"), null);
			tbElements.add(new ToolbarComponentGroup(component));

			component = new InputComponent();

			component.label = "DataList Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.L;
            component.inputComponent = generateDataListInputComponentWithRelevantItems("List", null, "Add Entry", Bindings.bindDataList(m_testFormObject, "list"));
			tbElements.add(new ToolbarComponentGroup(component));

			component = new InputComponent();

			component.label = "DataSet Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.L;
            component.inputComponent = generateDataSetInputComponentWithRelevantItems("Set", null, "Add Entry", Bindings.bindDataSet(m_testFormObject, "dataSet"));
			tbElements.add(new ToolbarComponentGroup(component));

			// Sized array, so toArray fills it in place and the toolbar receives a snapshot of the
			// list.
			footer.addToolbar(new Toolbar(tbElements.toArray(new AbstractToolbarElement[tbElements.size()])));

			component = new InputComponent();

			component.label = "Date Input";
			component.icon = "inlinebrowse";
			component.inputSize = ItemSize5.S;
            component.inputComponent = generateDateInputComponent("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null);
			// The footer toolbar above was built from a copy of the list, so it keeps only the
			// three earlier groups. The header toolbar built next gets all four groups.
			tbElements.add(new ToolbarComponentGroup(component));

			// The same date InputComponent instance also goes into the header toolbar. This
			// toolbar is placed in the top bar, and only when the root view is set up below.
			inputToolbar = new Toolbar(new ToolbarComponentGroup(component));

			header.addToolbar(new Toolbar(tbElements.toArray(new AbstractToolbarElement[tbElements.size()])));
		}

		if (choice == 2) { 
			SingleSelectionComponent component = new SingleSelectionComponent();
			MultiSelectionComponent component1 = new MultiSelectionComponent();

			component.displayMode = SelectionComponentDisplayMode.ICON;
			component.deselectionEnabled = true;

			component.label = "Single Selection";
			component.options = new SelectionOption[4];
			for (int idx = 0, cnt = component.options.length; idx < cnt; idx++) { 
				SelectionOption option = new SelectionOption();
				option.icon = s_predefinedIcons[idx];
				option.label = "Single " + (idx+1);
				option.value = Integer.toString(idx);
				component.options[idx] = option;
			}
			component.onSelectionChanged.add((EventDelegateHandler2<SingleSelectionComponent, String, UIEventCause>) 
				(component4, old, cause) -> {
					System.out.println("Toolbar SingleSelectionButton Handler called for " + old);
					// Selecting "0" sets the multi selection to "0" and "3", and "2" sets it to
					// four values. Any other value leaves it unchanged.
					if ("0".equals(old)) { 
						component1.setSelectedValues(Arrays.asList(new String[] { "0", "3" }));
					} else if ("2".equals(old)) { 
						component1.setSelectedValues(Arrays.asList(new String[] { "2", "1", "3", "0" }));
					}
				});

			component1.itemSize = ItemSize3.S;
			
			component1.label = "Multi Selection";
			component1.options = new SelectionOption[20];
			for (int idx = 0, cnt = component1.options.length; idx < cnt; idx++) { 
				SelectionOption option = new SelectionOption();
				option.icon = s_predefinedIcons[idx];
				option.label = "Multi " + (idx+1);
				option.value = Integer.toString(idx);
				component1.options[idx] = option;
			}
			component1.onSelectionChanged.add((EventDelegateHandler2<MultiSelectionComponent, Iterable, UIEventCause>) (component4, old, cause) -> {
				StringBuilder sb = new StringBuilder();
				// The raw Iterable is cast to strings, so a non-String element would throw
				// ClassCastException inside this loop.
				for (String v : (Iterable<String>) old) {
					sb.append(v);
					sb.append(", ");
				}
				System.out.println("Toolbar MultiSelectionButton Handler called for " + sb.toString());
			});

			Toolbar toolbar = new Toolbar(
					new ToolbarComponentGroup(component), 
					new ToolbarComponentGroup(component1));
			
			toolbar.elementAlignment = LeftRightAlignment.LEFT;
	        
			footer.addToolbar(toolbar);
		}

		N4DetailContentView n4Context = new N4DetailContentView(context);

		// --------------------------------------------------
		// prepare the ContentArea (display a field-set with its fields in one column)
		// --------------------------------------------------
		OutputSection outputSection = new OutputSection();

		outputSection.title = "Test InputComponents";


		// Get the fieldset
		OutputFieldSet fieldSet;
		fieldSet = new OutputFieldSet();
		fieldSet.numberOfColumns = 1;
		outputSection.addFieldSet(fieldSet);

		// Get TextOutputField
        TextOutputField textOutputField = new TextOutputField();
        textOutputField.label = ".text1";
		textOutputField.clearText = "no string value provided";
        // Binds to the form object current at this point. With choice 2, that is the replacement
        // made in the input block.
        textOutputField.binding = Bindings.bind(m_testFormObject, "text1");

    	fieldSet.addField(textOutputField);

	    n4Context.addItem(outputSection.impl_createView(context));	// content area

		// header and footer containers
		N4HeaderContainerView headerView = new N4HeaderContainerView(context);
		headerView.setAPI(header);
		N4FooterContainerView footerView = new N4FooterContainerView(context);
		footerView.setAPI(footer);
		
		N4RootViewInWindowView rootView;
		// The first matching check wins if both are configured.
		if (rootViewCfg.has(0)) {
			rootView = new N4RootView(context);
			// Fully qualified because the rootwithappling package has a class with the same simple
			// name, used below.
			com.n4.framework.view.root.root.N4ContentView contentWithHeaderAndFooter = ((N4RootView)rootView).getContentContainerView().showContentView();
			contentWithHeaderAndFooter.setContentView(n4Context);
			contentWithHeaderAndFooter.setHeaderContainerView(headerView);
			contentWithHeaderAndFooter.setFooterContainerView(footerView);
			// show the input toolbar in the top bar
			if (null != inputToolbar) { 
				((N4RootView)rootView).showTopBarView(true).getNavBarView().showLeftToolbarView(true).setAPI(inputToolbar);
			}
		} else if (rootViewCfg.has(1)) {
			rootView = new N4RootWithApplingView(context);
			com.n4.framework.view.root.rootwithappling.N4ContentView contentWithHeaderAndFooter = ((N4RootWithApplingView)rootView).getContentContainerView().showContentView();
			contentWithHeaderAndFooter.setContentView(n4Context);
			contentWithHeaderAndFooter.setHeaderContainerView(headerView);
			contentWithHeaderAndFooter.setFooterContainerView(footerView);
			// show the input toolbar in the top bar
			if (null != inputToolbar) { 
				((N4RootWithApplingView)rootView).showTopBarView(true).getNavBarView().showLeftToolbarView(true).setAPI(inputToolbar);
			}
		} else {
			// Nothing has been added to desktopView at this point, so the built header, footer and
			// content are dropped. m_testFormObject has already been replaced, though.
			System.err.println("Not supported root view: Root or RootWithAppling required");
			return;
		}
		
		N4DesktopWindowPageView desktopWindowPageView = new N4DesktopWindowPageView(context);

		N4WindowView windowView = new N4WindowView(context);
		// The window is shown maximized.
		windowView.setStateSize(N4WindowView.StateSize.MAXIMIZED);

		windowView.setRootViewsBaseView(rootView);

		desktopWindowPageView.addItem(windowView);

		desktopView.getPageContainerView().addItem(desktopWindowPageView);

		// The desktop config is applied only after the page with its window has been added.
		desktopView.updateConfig(cfg.get_Desktop());
	}
}
