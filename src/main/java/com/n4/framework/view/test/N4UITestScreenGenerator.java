package com.n4.framework.view.test;

import android.content.Context;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.ui_api.ui.quickadd.QuickAddDelegate;
import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.root.root.N4RootView;
import com.n4.framework.view.root.rootedit.N4ContentView;
import com.n4.framework.view.root.rootedit.N4RootEditView;
import com.n4.framework.view.root.rootwithappling.N4RootWithApplingView;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.app.N4TestApplication;
import com.n4.framework.view.test.app.N4TestCUWOApplication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n4.applications.enforePOS.app.N4EnforePOSApplication;

/**
 * The N4UITestScreenGenerator generates new N4 app screens on the fly for testing the UI architecture.
 */
public class N4UITestScreenGenerator {

    //
    // Constants
    //
    public static final int TEST_SCREEN_FORM = 0;
    public static final int TEST_SCREEN_DETAILS = 1;
    public static final int TEST_SCREEN_TOOLBAR_1 = 2;
    public static final int TEST_SCREEN_TOOLBAR_2 = 3;
    public static final int TEST_SCREEN_COLLECTION_LIST = 4;
    public static final int TEST_SCREEN_COLLECTION_DATASET = 5;
    public static final int TEST_SCREEN_COLLECTION_GROUP = 6;
    public static final int TEST_SCREEN_COLLECTION_GROUPICON = 7;
    public static final int TEST_SCREEN_COLLECTION_EMPTYGROUP = 8;
    public static final int TEST_SCREEN_COLLECTION_CLUSTERING = 9;
    public static final int TEST_SCREEN_TEST_APP = 10;
    public static final int TEST_SCREEN_REGISTER_DASHER = 11;
    public static final int TEST_SCREEN_REGISTER_DASHER_NATIVE = 12;
    public static final int TEST_SCREEN_CUWO = 13;


    /**
     * Index 0 holds "NONE", so each screen constant's name sits one slot higher:
     * TEST_NAMES[screenType + 1], e.g. TEST_SCREEN_FORM (0) maps to "FormEditTest" and
     * TEST_SCREEN_CUWO (13) to "CUWO". A new constant needs an entry here in the same order and a
     * case in the switch below.
     */
    public static final String TEST_NAMES[] = {
            "NONE",
            "FormEditTest",
            "DetailsTest",
            "ToolbarTest1",
            "ToolbarTest2",
            "Collection (List)",
            "Collection (Set)",
            "Collection (Group)",
            "Collection (Icon Group)",
            "Collection (EmptyGroup)",
            "Collection (Clustering)",
            "Test-App",
            "Dasher",
            "Dasher (Native)",
            "CUWO"
    };

    //
    // Singleton Pattern
    //
    private static final N4UITestScreenGenerator s_instance = new N4UITestScreenGenerator();

    /**
     * s_instance is created eagerly, before the static blocks below have filled the option lists,
     * and all callers share its mutable members.
     */
    public static final N4UITestScreenGenerator getInstance() {
        return s_instance;
    }

    /**
     * Static initializers run in textual order, so these arrays and s_globalOptions must stay
     * declared above the static blocks that read them.
     */
    private static String s_dummyElementNames[] = {  "Mia", "Ben", "Emma", "Jonas", "Hanna",
                                                "Leon", "Sophia", "Elias", "Anna", "Fynn",
                                                "Emilia", "Noah", "Lina", "Paul", "Marie",
                                                "Luis", "Lena", "Lukas", "Mila", "Luka",
                                                "Emily", "Felix", "Lea", "Maximilian", "Leonie",
                                                "Henry", "Amelie", "Max", "Sophie", "Emil",
                                                "Johanna", "Moritz", "Luisa", "Jakob", "Klara",
                                                "Niklas", "Lilly", "Tim", "Laura", "Julian",
                                                "Neele", "Oscar", "Lara", "Anton", "Charlotte",
                                                "Philipp", "Leni", "David", "Maya", "Liam",
                                                "Frieda", "Alexander",  "Matilda", "Theo", "Ida",
                                                "Tom", "Ella", "Mats", "Pia", "Jan",
                                                "Sara", "Matteo", "Lia", "Samuel", "Lotta",
                                                "Eric", "Greta", "Fabian", "Melina", "Milan",
                                                "Julia", "Leo", "Paula", "Jonathan", "Lisa",
                                                "Rafael", "Marlene", "Simon", "Zoe", "Vincent",
                                                "Alina", "Lennard", "Victoria", "Karl", "Mira",
                                                "Linus", "Elisa", "Hannes", "Isabella", "Jona",
                                                "Helena", "Mika", "Josephine", "Mara", "Jannik",
                                                "Isabel", "Nico", "Nora", "Till", "Johannes" };

    /**
     * 33 names; the form screen's QuickAdd uses the first 15 by position.
     */
    private static final String s_predefinedIcons[] = {
            "account",
            "alarm",
            "archive",
            "attachment",
            "bell",
            "archive",
            "browse",
            "calendar",
            "chat",
            "clock",
            "coffee",
            "conversation",
            "documents",
            "drinks",
            "edit",
            "email",
            "expense",
            "favorites",
            "folder",
            "goods",
            "home",
            "income",
            "invoice",
            "like",
            "list",
            "logo",
            "loupe",
            "mynotes",
            "myplace",
            "notebook",
            "pastries",
            "pin",
            "print"
    };


    /**
     * Filled and sorted by title in the static block below; empty until then.
     */
    private static List<N4UITestFormObject.N4TestObjectElement> s_globalOptions = new ArrayList<>();

    //
    // Members
    //
    private N4UITestFormObject  m_testFormObject;
    private int                 m_collectionDisplayModes;
    private int                 m_textInputFieldsCount = 1;
    private boolean             m_collectionMulitSelecionMode = false;
    private boolean             m_collectionInEditMode = false;





    // Create Test Objects Names (Persons)
    static {
        // One element per name, each with subtitle "sub: <name>" and the fixed value "12.34"; with
        // 100 names the list holds 100 elements.
        for(String name : s_dummyElementNames) {
            s_globalOptions.add(getTestObjectElement(name, "sub: " + name, "12.34", null));
        }

        // Sort in releation to title
        Collections.sort(s_globalOptions, new Comparator<N4UITestFormObject.N4TestObjectElement>() {
            @Override
            public int compare(N4UITestFormObject.N4TestObjectElement lhs, N4UITestFormObject.N4TestObjectElement rhs) {
                // String.compareTo is case-sensitive and orders by UTF-16 code units; since every
                // name starts with a capital letter, this gives plain alphabetical order.
                return lhs.getTitle().compareTo(rhs.getTitle());
            }
        });

        /**
         * Create dummy object IF templates
         */
        {
            // Registered once when the class loads; this ID has to match the template ID used by
            // the object picker fields.
            N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_SelectionIF_Option_Template", new N4TemplateProvider.TemplateID2ViewProvider() {
                @Override
                public void fillTemplateView(N4TemplateRowAPI templateRowAPI, Object value, Object valueData, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
                {
                    N4UITestScreenGenerator.objectIFFillTemplateView(templateRowAPI, value, ObjectIFPickerTemplateType.VALUE);
                }
            });

        }
    }


    //
    // Object-IF - Simulated Picker
    //
    private static List<N4UITestFormObject.N4TestObjectElement> m_objectPickerSearchItems;
    private static List<PlatformTemplateValue> m_pickerRelevantItems;
    static {
        m_objectPickerSearchItems = new ArrayList<>();
        // The capacity of 20 only pre-sizes the list; 13 items are added below.
        m_pickerRelevantItems = new ArrayList<>(20);
        for(int i = 0; i < 100; ++i) {
            // (int)(Math.random() * 26) is 0..25, so adding 'a' yields 'a'..'z', giving titles
            // like "qxb item". Titles are not seeded and can repeat, and the list differs on every
            // launch.
            m_objectPickerSearchItems.add(getTestObjectElement(String.format("%c%c%c item",
                  (int)(Math.random() * 26) + 'a',  (int)(Math.random() * 26) + 'a',  (int)(Math.random() * 26) + 'a'),
                  String.format("SearchItem %03d", i), String.format("%d.%d", (int)(Math.random() * 1000), (int)(Math.random() * 100)), null));
        }

        // Thirteen fixed items in insertion order; several share the same value, so value alone
        // does not identify an item.
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 1",  "Relevant 1",  "12.34"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 2",  "Relevant 2",  "123.4"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 3",  "Relevant 3",  "21.34"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 4",  "Relevant 4",  "21.45"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 5",  "Relevant 5",  "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 6",  "Relevant 6",  "21.34"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 7",  "Relevant 7",  "21.45"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 8",  "Relevant 8",  "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 9",  "Relevant 9",  "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 10", "Relevant 10", "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 11", "Relevant 11", "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 12", "Relevant 12", "45.12"));
        m_pickerRelevantItems.add(getPlatformTemplateValue("Relevant Item 13", "Relevant 13", "45.12"));
    }





    //
    // Methods
    //
    public final void generateTestScreen(N4ScreenView screenView, N4DesktopView desktopView, N4RootConfig rootConfig) {
        // Only this overload resets the counter; calling the four-argument overload directly keeps
        // the count from the previous screen.
        m_textInputFieldsCount = 1;

        // Orientation 2 (landscape) shows the details screen, anything else the form screen
        if(2 == rootConfig.get_DeviceContext().get_screenOrientation()) {
            generateTestScreen(screenView, desktopView, rootConfig, TEST_SCREEN_DETAILS);
        } else {
            generateTestScreen(screenView, desktopView, rootConfig, TEST_SCREEN_FORM);
        }
    }

    public final void generateTestScreen(N4ScreenView screenView, N4DesktopView desktopView, N4RootConfig rootConfig, int screenType) {
        // Unknown screen types match no case and leave the desktop untouched.
        switch(screenType) {
            case TEST_SCREEN_FORM:
                generateFormTestScreen(desktopView, rootConfig);
                break;

            case TEST_SCREEN_DETAILS:
                generateDetailsTestScreen(desktopView, rootConfig);
                break;

            case TEST_SCREEN_TOOLBAR_1:
                generateToolbarTestScreen(desktopView, rootConfig, 1);
                break;

            case TEST_SCREEN_TOOLBAR_2:
                generateToolbarTestScreen(desktopView, rootConfig, 2);
                break;

            case TEST_SCREEN_COLLECTION_LIST:
            case TEST_SCREEN_COLLECTION_DATASET:
            case TEST_SCREEN_COLLECTION_GROUP:
            case TEST_SCREEN_COLLECTION_GROUPICON:
            case TEST_SCREEN_COLLECTION_EMPTYGROUP:
            case TEST_SCREEN_COLLECTION_CLUSTERING:
                generateCollectionTestScreen(desktopView, rootConfig, screenType);
                break;

            case TEST_SCREEN_TEST_APP:
                setupApplication(screenView, desktopView, rootConfig, new N4TestApplication(), false);
                break;

            case TEST_SCREEN_REGISTER_DASHER:
            case TEST_SCREEN_REGISTER_DASHER_NATIVE:
                // This process-wide flag is true only for the native variant and is not reset when
                // another screen type is generated afterwards.
                N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE = TEST_SCREEN_REGISTER_DASHER_NATIVE == screenType;
                N4ApplicationTask.setupAndStartApplication(N4Factory.getInstance().getRuntimeConfig().getUIEnvironment().getPrimaryScreen(), new N4EnforePOSApplication(), screenView, desktopView, rootConfig, true);
                break;

            case TEST_SCREEN_CUWO:
                setupApplication(screenView, desktopView, rootConfig, new N4TestCUWOApplication(), false);
                break;
        }
    }


    public final void generateFormTestScreen(N4DesktopView desktopView, N4RootConfig rootConfig) {
        Context context = desktopView.getContext();

        // Root view type 3 is RootEdit
        if(!rootConfig.get_RootViews().has(3)) {
            // Returns before m_testFormObject is replaced, so the previous form object and the
            // desktop stay as they were.
            System.err.println("Not supported root view: RootEdit required");
            return;
        }

        m_testFormObject = new N4UITestFormObject();

        N4DesktopWindowPageView pageView = new N4DesktopWindowPageView(context);

        // RootEdit
        N4RootEditView rootEditView = new N4RootEditView(context);
        N4ContentView contentView = rootEditView.getContentContainerView().getContentView();

        // Header
        {
            HeaderArea headerArea = new HeaderArea();
            setupHeaderArea(headerArea, context);

            // Setup a simulated QuickAdd and add it to the header
            {
                QuickAdd quickAdd = new QuickAdd();
                // Identifiers run from "1" to "15"; only 1 to 4 get an extra footer, identity
                // section, settings bar or text block in the switch below.
                quickAdd.options = new QuickAddOption[15];
                for (int i = 0, iEnd = quickAdd.options.length; i < iEnd; ++i) {
                    QuickAddOption option = new QuickAddOption();
                    option.label = "Option " + (i + 1);
                    // The icon index follows the option index, so the option count must stay at or
                    // below the 33 icon names or this throws ArrayIndexOutOfBoundsException.
                    option.icon = s_predefinedIcons[i];
                    option.identifier = Integer.toString(i + 1);
                    quickAdd.options[i] = option;
                }

                quickAdd.delegate = new QuickAddDelegate() {
                    @Override
                    public ComplexValueEditor<?, ?> getEditorForOption(QuickAdd quickAdd, QuickAddOption option) {
                        // Parsing always succeeds for options built above, since identifiers come
                        // from Integer.toString(i + 1).
                        int identifier = Integer.valueOf(option.identifier);

                        ComplexValueEditor<String, String> editor = new ComplexValueEditor<>();
                        editor.delegate = new EditorDelegate<ComplexValueEditor<String, String>, String>() {
                            @Override
                            public boolean canConfirm(ComplexValueEditor<String, String> ofO) {
                                // Confirmation is never blocked by field content.
                                return true;
                            }

                            @Override
                            public Promise<Void, ?> cancel(ComplexValueEditor<String, String> ofO) {
                            return Promise.when(null);
                        }

                            @Override
                            public Promise<String, ?> confirm(ComplexValueEditor<String, String> ofO) {
                            return Promise.when(null);
                        }
                        };
                        editor.fields = new InputField[3];
                        // m_testFormObject is read when an option is opened, not when the QuickAdd
                        // is built, so after another screen is generated these fields bind to the
                        // newer object. Property names are plain strings, so a rename in
                        // N4UITestFormObject is not caught at compile time.
                        editor.fields[0] = generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null);
                        editor.fields[1] = generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(m_testFormObject, "dateTime"), null);
                        editor.fields[2] = generateTimeSpanStartEndInputField("TimeSpan", "Enter TimeSpan", Bindings.bidiBind(m_testFormObject, "timeSpan"), null);

                        // Identifiers 5 to 15 match no case and get only the three date and time
                        // fields.
                        switch (identifier) {
                            case 1: {
                                TextInlineFooter inlineFooter = new TextInlineFooter(Bindings.bindConstant(new StructuredText("QuickAdd text Footer")));
                                editor.footer = inlineFooter;
                                break;
                            }
                            case 2: {
                                SimpleIdentitySection identitySection = new SimpleIdentitySection();
                                identitySection.field = generateObjectInputField("Object", "Enter Object", "Add Object", Bindings.<N4UITestFormObject.N4TestObjectElement>bidiBind(m_testFormObject, "objectValue"), null);
                                editor.identitySection = identitySection;
                                break;
                            }

                            case 3: {
                                SettingsBar settingsBar = new SettingsBar();
                                editor.setSettingsBar(settingsBar);

                                settingsBar.fields = new InputField[2];
                                settingsBar.fields[0] = generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null);
                                settingsBar.fields[1] = generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(m_testFormObject, "money1"), null);
                                break;
                            }

                            case 4: {
                                PlainTextEditBlock textEditBlock = new PlainTextEditBlock();
                                textEditBlock.binding = Bindings.<String>bidiBind(m_testFormObject, "text");
                                textEditBlock.prompt = "<Enter Text>";

                                editor.textEditBlock = textEditBlock;
                                break;
                            }
                        }

                        return editor;
                    }
                };

                headerArea.setQuickAdd(quickAdd);
            }

            N4HeaderContainerView headerContainerView = new N4HeaderContainerView(context);
            contentView.setHeaderContainerView(headerContainerView);
            headerContainerView.setAPI(headerArea);
        }

        // Footer
        {
            FooterArea footerArea = new FooterArea();
            setupFooterArea(footerArea, context);

            N4FooterContainerView footerContainerView = new N4FooterContainerView(context);
            contentView.setFooterContainerView(footerContainerView);
            footerContainerView.setAPI(footerArea);
        }


        //
        // Setup content
        //
        contentView.setFormContainerView();

        N4FormContentView formContentView = contentView.getFormContentView();

        formContentView.addItem(generateActionSection(context, formContentView, null, null));
        formContentView.addItem(generateCollectionSection().createView(context));

        formContentView.addItem(generateInputSection(context));
        formContentView.addItem(generateTextSection(context, AccessLimitation.NO));
        formContentView.addItem(generateTextSection(context, AccessLimitation.LOCKED));

        formContentView.addItem(generateSimpleIdentitySection(context, m_testFormObject));
        formContentView.addItem(generateInputSectionWithAnchoredFieldSet(context, m_testFormObject));

        //
        // Setup window
        //
        N4WindowView windowView = new N4WindowView(context);
        windowView.setStateSize(N4WindowView.StateSize.FULLSCREEN);
        windowView.setRootViewsBaseView(rootEditView);

        pageView.addItem(windowView);

        desktopView.getPageContainerView().addItem(pageView);

        // Update desktop
        desktopView.updateConfig(rootConfig.get_Desktop());
    }

    public final void generateDetailsTestScreen(N4DesktopView desktopView, N4RootConfig rootConfig) {
        Context context = desktopView.getContext();

        N4RootViewsConfig rootViewsConfig = rootConfig.get_RootViews();
        N4RootViewInWindowView rootViewInWindow;

        // Replaced before the root view check below, so even an unsupported configuration discards
        // the previous form object.
        m_testFormObject = new N4UITestFormObject();

        N4DetailContentView contentView = new N4DetailContentView(context);
        // Root view type 0 is Root, type 1 is RootWithAppling
        if(rootViewsConfig.has(0)) {
            // When both root view types are present, the plain Root view takes precedence over
            // RootWithAppling.
            N4RootView rootView = new N4RootView(context);
            rootView.getContentContainerView().showContentView().setContentView(contentView);

            rootViewInWindow = rootView;

        } else if(rootViewsConfig.has(1)) {
            N4RootWithApplingView rootView = new N4RootWithApplingView(context);
            rootView.getContentContainerView().showContentView().setContentView(contentView);

            rootViewInWindow = rootView;

        } else {
            System.err.println("Not supported root view: Root or RootWithAppling required");
            return;
        }


        //
        // Setup content
        //
        contentView.addItem(generateActionSection(context, null, null, null));
        contentView.addItem(generateCollectionSection().createView(context));

        contentView.addItem(generateInputSection(context));
        contentView.addItem(generateOutputSection(context));

        contentView.addItem(generateTextSection(context, AccessLimitation.NO));
        contentView.addItem(generateTextSection(context, AccessLimitation.LOCKED));

        contentView.addItem(generateMultiIdentitySection(context, m_testFormObject));
        contentView.addItem(generateInputSectionWithAnchoredFieldSet(context, m_testFormObject));

        //
        // Setup window
        //
        {
            N4DesktopWindowPageView pageView = new N4DesktopWindowPageView(context);
            N4WindowView windowView = new N4WindowView(context);
            windowView.setStateSize(N4WindowView.StateSize.MAXIMIZED);
            windowView.setRootViewsBaseView(rootViewInWindow);

            pageView.addItem(windowView);

            desktopView.getPageContainerView().addItem(pageView);
        }

        // Update desktop
        desktopView.updateConfig(rootConfig.get_Desktop());
    }

    private static void setupHeaderArea(HeaderArea area, @Deprecated Context context) {

        // register header template
        {
            // Runs on every call, so the same ID is registered again each time a form screen is
            // built.
            N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_TemplateHeader_template", new N4TemplateProvider.TemplateID2ViewProvider() {
                @Override
                public void fillTemplateView(N4TemplateRowAPI templateRowAPI, Object value, Object valueData, String templateID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
                {
                    N4UITestScreenGenerator.objectIFFillTemplateView(templateRowAPI, value, ObjectIFPickerTemplateType.VALUE);
                }
            });
        }

        // setup header model
        {
            final Header<N4UITestFormObject.N4TestObjectElement> header = new Header<>();

            header.value = Bindings.bindConstant(new N4UITestFormObject.N4TestObjectElement("header title", "header sub title"));

            header.delegate = new HeaderDelegate<Header<N4UITestFormObject.N4TestObjectElement>, N4UITestFormObject.N4TestObjectElement>() {
                @Override
                public TemplateConfig<N4UITestFormObject.N4TestObjectElement> getTemplateConfigForValue(Header<N4UITestFormObject.N4TestObjectElement> header,
                                                                                                        N4UITestFormObject.N4TestObjectElement value)
                {
                    // This ID must equal the one registered at the top of this method, or the
                    // header has no view provider for its value.
                    return new TemplateConfig<>("TestUI_TemplateHeader_template");
                }

                @Override
                public ActionItem[] getContextMenuForValue(Header<N4UITestFormObject.N4TestObjectElement> header, N4UITestFormObject.N4TestObjectElement value)
                {
                    return null;
                }
            };
        }
    }




    private static N4UITestFormObject.N4TestObjectElement s_noneOptionValue;
}
