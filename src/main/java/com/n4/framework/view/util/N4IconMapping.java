package com.n4.framework.view.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Icon identifiers as string constants, plus a static map and a static int array. Each constant is
 * public static final and set to a literal, so it is a compile-time constant. Java copies its
 * value into every class that reads it when that class is compiled. Changing a value here
 * therefore only takes effect in callers after they are recompiled too.
 */
public class N4IconMapping {

    /**
     * Each value is the constant name without the ICON_ID_ prefix, with underscores removed and
     * letters lowercased. For example, RESOURCE_FEATURES gives "resourcefeatures" and SEAT01 gives
     * "seat01". Values contain only lowercase letters and digits. Every value in this class is
     * distinct. The constants are listed in ASCII order of their names, where '_' sorts after
     * every capital letter. The list is not in order of value, so place a new constant by its
     * name.
     */
    public final static String ICON_ID_RESOURCE_FEATURES = "resourcefeatures";
    public final static String ICON_ID_RESOURCE_LIST = "resourcelist";
    public final static String ICON_ID_RESOURCE_OPTIONS = "resourceoptions";
    public final static String ICON_ID_RETRY = "retry";
    public final static String ICON_ID_RETURN = "return";
    /**
     * RETURNING comes before RETURN_TYPE_REFUND because 'I' sorts before '_'. Sorted by value,
     * "returntyperefund" would come before "returning" instead.
     */
    public final static String ICON_ID_RETURNING = "returning";
    public final static String ICON_ID_RETURNING_CUSTOMER = "returningcustomer";
    /**
     * The four RETURN_TYPE_ values share the prefix "returntype", which RETURN's own value
     * "return" does not have.
     */
    public final static String ICON_ID_RETURN_TYPE_REFUND = "returntyperefund";
    public final static String ICON_ID_RETURN_TYPE_REPAIR = "returntyperepair";
    public final static String ICON_ID_RETURN_TYPE_REPLACEMENT = "returntypereplacement";
    public final static String ICON_ID_RETURN_TYPE_RETURN = "returntypereturn";
    public final static String ICON_ID_REVENUE = "revenue";
    public final static String ICON_ID_REWARD = "reward";
    public final static String ICON_ID_REWARD_SPECIAL_COUPON = "rewardspecialcoupon";
    public final static String ICON_ID_REWARD_VOUCHER_CASH = "rewardvouchercash";
    public final static String ICON_ID_REWARD_VOUCHER_SALES_CATEGORY = "rewardvouchersalescategory";
    public final static String ICON_ID_REWARD_VOUCHER_SALES_ITEM = "rewardvouchersalesitem";
    public final static String ICON_ID_RISK = "risk";
    public final static String ICON_ID_ROOM_SERVICE = "roomservice";
    public final static String ICON_ID_SALADS = "salads";
    public final static String ICON_ID_SALE1 = "sale1";
    public final static String ICON_ID_SALE2 = "sale2";
    public final static String ICON_ID_SALE3 = "sale3";
    public final static String ICON_ID_SALES_CATEGORIES = "salescategories";
    public final static String ICON_ID_SALES_CHANNELS = "saleschannels";
    public final static String ICON_ID_SALES_CLASS_OF_GOODS = "salesclassofgoods";
    public final static String ICON_ID_SALES_DELIVERIES = "salesdeliveries";
    public final static String ICON_ID_SALES_DELIVERY = "salesdelivery";
    public final static String ICON_ID_SALES_HISTORY = "saleshistory";
    public final static String ICON_ID_SALES_ITEMS = "salesitems";
    public final static String ICON_ID_SALES_ITEMS_IMPORT = "salesitemsimport";
    public final static String ICON_ID_SALES_OFFER = "salesoffer";
    public final static String ICON_ID_SALES_ORDER = "salesorder";
    public final static String ICON_ID_SALES_PER_CATEGORY_CURRENT = "salespercategorycurrent";
    public final static String ICON_ID_SALES_PER_CATEGORY_HISTORY = "salespercategoryhistory";
    public final static String ICON_ID_SALES_PER_CHANNEL_CURRENT = "salesperchannelcurrent";
    public final static String ICON_ID_SALES_PER_CHANNEL_HISTORY = "salesperchannelhistory";
    public final static String ICON_ID_SALES_PER_ITEM_CURRENT = "salesperitemcurrent";
    public final static String ICON_ID_SALES_PER_ITEM_HISTORY = "salesperitemhistory";
    public final static String ICON_ID_SALES_PER_STAFF_MEMBER_CURRENT = "salesperstaffmembercurrent";
    public final static String ICON_ID_SALES_PER_STAFF_MEMBER_HISTORY = "salesperstaffmemberhistory";
    public final static String ICON_ID_SALES_REGISTER = "salesregister";
    public final static String ICON_ID_SALES_REGISTER_ACTIVE = "salesregisteractive";
    public final static String ICON_ID_SALES_REGISTER_FISCAL = "salesregisterfiscal";
    public final static String ICON_ID_SALES_REGISTER_INACTIVE = "salesregisterinactive";
    public final static String ICON_ID_SALES_REGISTER_UNCONFIGURED = "salesregisterunconfigured";
    public final static String ICON_ID_SALES_RETURN = "salesreturn";
    public final static String ICON_ID_SALES_RETURNS = "salesreturns";
    public final static String ICON_ID_SALES_SERVICE = "salesservice";
    public final static String ICON_ID_SALES_TYPE = "salestype";
    public final static String ICON_ID_SALES_VOUCHER = "salesvoucher";
    public final static String ICON_ID_SALES_VOUCHER_GIFTCARD = "salesvouchergiftcard";
    public final static String ICON_ID_SALES_VOUCHER_SALES_CATEGORY = "salesvouchersalescategory";
    public final static String ICON_ID_SALES_VOUCHER_SALES_ITEM = "salesvouchersalesitem";
    public final static String ICON_ID_SANDWICHES = "sandwiches";
    public final static String ICON_ID_SAUCES = "sauces";
    public final static String ICON_ID_SAVE = "save";
    /**
     * Acronyms are split letter by letter in the name, so the underscore-dropping rule still gives
     * the value. For example, SAVE_P_D_F gives "savepdf" and SAVE_X_M_L gives "savexml".
     */
    public final static String ICON_ID_SAVE_P_D_F = "savepdf";
    public final static String ICON_ID_SAVE_X_M_L = "savexml";
    public final static String ICON_ID_SCALE = "scale";
    public final static String ICON_ID_SCHEDULE = "schedule";
    public final static String ICON_ID_SCISSOR = "scissor";
    public final static String ICON_ID_SCOOP = "scoop";
    public final static String ICON_ID_SCREEN_BRIGHTNESS = "screenbrightness";
    public final static String ICON_ID_SCREEN_BRIGHTNESS_HIGH = "screenbrightnesshigh";
    public final static String ICON_ID_SCREEN_BRIGHTNESS_LOW = "screenbrightnesslow";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_OFF = "screenrotationlockoff";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_OFF_STATUS_BAR = "screenrotationlockoffstatusbar";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_ON = "screenrotationlockon";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_ON_STATUS_BAR = "screenrotationlockonstatusbar";
    public final static String ICON_ID_SEARCH = "search";
    public final static String ICON_ID_SEARCH_CONTACT = "searchcontact";
    public final static String ICON_ID_SEAT = "seat";
    /**
     * Seat numbers are zero-padded to two digits, so name order matches numeric order from 01
     * through 10. Without padding, SEAT10 would sort before SEAT2. SEAT without a number sorts
     * first.
     */
    public final static String ICON_ID_SEAT01 = "seat01";
    public final static String ICON_ID_SEAT02 = "seat02";
    public final static String ICON_ID_SEAT03 = "seat03";
    public final static String ICON_ID_SEAT04 = "seat04";
    public final static String ICON_ID_SEAT05 = "seat05";
    public final static String ICON_ID_SEAT06 = "seat06";
    public final static String ICON_ID_SEAT07 = "seat07";
    public final static String ICON_ID_SEAT08 = "seat08";
    public final static String ICON_ID_SEAT09 = "seat09";
    public final static String ICON_ID_SEAT10 = "seat10";
    /**
     * SELECTION_CIRCLE_* sorts before SELECT_CUSTOMER because 'I' comes before '_'. By value the
     * order would reverse, since "selectc" sorts before "selecti".
     */
    public final static String ICON_ID_SELECTION_CIRCLE_EMPTY = "selectioncircleempty";
    public final static String ICON_ID_SELECTION_CIRCLE_PRESELECTED = "selectioncirclepreselected";
    public final static String ICON_ID_SELECTION_CIRCLE_SELECTED = "selectioncircleselected";
    public final static String ICON_ID_SELECT_CUSTOMER = "selectcustomer";
    public final static String ICON_ID_SENT = "sent";
    public final static String ICON_ID_SEPARATOR_DOT = "separatordot";
    public final static String ICON_ID_SERVICE = "service";
    public final static String ICON_ID_SERVICES = "services";
    public final static String ICON_ID_SERVICE_PROVIDER_DOWN_STATUS_BAR = "serviceproviderdownstatusbar";
    /**
     * The value repeats "service" ("serviceservicewithvariants"). It differs from
     * SERVICE_WITH_VARIANTS ("servicewithvariants") further down.
     */
    public final static String ICON_ID_SERVICE_SERVICE_WITH_VARIANTS = "serviceservicewithvariants";
    public final static String ICON_ID_SERVICE_TYPE_CONSULTATION_RESERVATION = "servicetypeconsultationreservation";
    public final static String ICON_ID_SERVICE_TYPE_OTHER = "servicetypeother";
    public final static String ICON_ID_SERVICE_TYPE_PERSONAL_SERVICES_RESERVATION = "servicetypepersonalservicesreservation";
    public final static String ICON_ID_SERVICE_TYPE_TABLE_RESERVATION = "servicetypetablereservation";
    public final static String ICON_ID_SERVICE_WITH_VARIANTS = "servicewithvariants";
    public final static String ICON_ID_SETTINGS = "settings";
    public final static String ICON_ID_SETTLEMENT = "settlement";
    public final static String ICON_ID_SHAKES = "shakes";
    public final static String ICON_ID_SHAPE_SQUARE_FILLED = "shapesquarefilled";
    public final static String ICON_ID_SHARE = "share";
    public final static String ICON_ID_SHARED = "shared";
    public final static String ICON_ID_SHIPPING_LETTER = "shippingletter";
    public final static String ICON_ID_SHIPPING_PARCEL = "shippingparcel";
    public final static String ICON_ID_SHIPPING_SUPPLIES = "shippingsupplies";
    public final static String ICON_ID_SHIPPING_WORLDWIDE = "shippingworldwide";
    public final static String ICON_ID_SHOES = "shoes";
    public final static String ICON_ID_SHOE_CARE = "shoecare";
    public final static String ICON_ID_SHOW_REFERENCE_INDICATOR = "showreferenceindicator";
    public final static String ICON_ID_SIDEBAR_ITEM = "sidebaritem";
    public final static String ICON_ID_SIDES = "sides";
    public final static String ICON_ID_SIGNIN = "signin";
    public final static String ICON_ID_SINGLE_SELECTION_CHECK = "singleselectioncheck";
    public final static String ICON_ID_SINGLE_SELECTION_CLEAR = "singleselectionclear";
    public final static String ICON_ID_SITES = "sites";
    public final static String ICON_ID_SKIRTS = "skirts";
    public final static String ICON_ID_SLIDE_IN_INDICATOR = "slideinindicator";
    public final static String ICON_ID_SLIDE_OUT_INDICATOR = "slideoutindicator";
    public final static String ICON_ID_SMOOTHIE = "smoothie";
    public final static String ICON_ID_SNEAKERS = "sneakers";
    /**
     * Removing underscores makes values depend only on the letters. A new SOFT_DRINKS constant
     * would also give "softdrinks" and duplicate this value, even though the names differ. Check
     * the value, not just the name, when adding entries.
     */
    public final static String ICON_ID_SOFTDRINKS = "softdrinks";
    public final static String ICON_ID_SORT_ALPHA_ASCEND = "sortalphaascend";
    public final static String ICON_ID_SORT_ALPHA_DESCEND = "sortalphadescend";
    public final static String ICON_ID_SORT_NUM_ASCEND = "sortnumascend";
    public final static String ICON_ID_SORT_NUM_DESCEND = "sortnumdescend";
    public final static String ICON_ID_SPECIALS1 = "specials1";
    public final static String ICON_ID_SPECIALS2 = "specials2";
    public final static String ICON_ID_SPECIALS3 = "specials3";
    public final static String ICON_ID_SPECIAL_MENU = "specialmenu";
    public final static String ICON_ID_SPIRITUOUS_BEVERAGES = "spirituousbeverages";
    public final static String ICON_ID_SPLIT_ORDER = "splitorder";
    public final static String ICON_ID_STAFF = "staff";
    public final static String ICON_ID_STAFF_MEALS = "staffmeals";
    public final static String ICON_ID_STAFF_MEMBER = "staffmember";
    public final static String ICON_ID_STAFF_MEMBER_PERIOD_REPORT = "staffmemberperiodreport";
    public final static String ICON_ID_STAFF_MEMBER_PERIOD_REPORT_HISTORY = "staffmemberperiodreporthistory";
    public final static String ICON_ID_STAFF_PLANNING = "staffplanning";
    public final static String ICON_ID_STAR = "star";
    public final static String ICON_ID_START = "start";
    public final static String ICON_ID_STARTED_ON = "startedon";
    public final static String ICON_ID_STARTERS = "starters";
    public final static String ICON_ID_START_PAUSED = "startpaused";
    public final static String ICON_ID_STATISTICS = "statistics";
    public final static String ICON_ID_STATUS_MANAGER = "statusmanager";
    public final static String ICON_ID_STATUS_UPDATE = "statusupdate";
    public final static String ICON_ID_STOCK = "stock";
    public final static String ICON_ID_STOCK_TAKING = "stocktaking";
    public final static String ICON_ID_STOPWATCH = "stopwatch";
    public final static String ICON_ID_STORAGE_LOCATION = "storagelocation";
    public final static String ICON_ID_SUB_TICKET = "subticket";
    public final static String ICON_ID_SUGGESTION = "suggestion";
    public final static String ICON_ID_SUNDAE = "sundae";
    public final static String ICON_ID_SUPPER = "supper";
    public final static String ICON_ID_SUPPLIER = "supplier";
    public final static String ICON_ID_SUPPLIER_CATALOG = "suppliercatalog";
    public final static String ICON_ID_SUPPLIER_CATALOG_ITEM = "suppliercatalogitem";
    public final static String ICON_ID_SURCHARGE = "surcharge";
    public final static String ICON_ID_SUSHI_GUNKAN = "sushigunkan";
    public final static String ICON_ID_SUSHI_MAKI = "sushimaki";
    public final static String ICON_ID_SUSHI_NIGIRI = "sushinigiri";
    public final static String ICON_ID_SWEATSHIRTS = "sweatshirts";
    public final static String ICON_ID_SWEETS = "sweets";
    public final static String ICON_ID_SWITCHER_OFF = "switcheroff";
    public final static String ICON_ID_SWITCHER_ON = "switcheron";
    public final static String ICON_ID_SWITCH_IDENTITY = "switchidentity";
    /**
     * S_M_S sorts after every other S name because '_' comes after 'W'. Its value "sms" would fall
     * between "smoothie" and "sneakers" if the list were sorted by value.
     */
    public final static String ICON_ID_S_M_S = "sms";
    public final static String ICON_ID_TABLE = "table";
    public final static String ICON_ID_TABLE_RESERVATION = "tablereservation";
    public final static String ICON_ID_TABLE_RESOURCE = "tableresource";
    public final static String ICON_ID_TACO = "taco";
    public final static String ICON_ID_TAG = "tag";
    public final static String ICON_ID_TAG_OUTLINE = "tagoutline";
    public final static String ICON_ID_TAKE_AWAY = "takeaway";
    public final static String ICON_ID_TAP = "tap";
    public final static String ICON_ID_TAP_TAG_OUTLINE = "taptagoutline";
    public final static String ICON_ID_TAX_INVERTED = "taxinverted";
    public final static String ICON_ID_TEA1 = "tea1";
    public final static String ICON_ID_TEA2 = "tea2";
    public final static String ICON_ID_TEMPO = "tempo";
    public final static String ICON_ID_TEXT_INPUT = "textinput";
    public final static String ICON_ID_TEXT_MESSAGE = "textmessage";
    public final static String ICON_ID_TICKET = "ticket";
    public final static String ICON_ID_TICKETS = "tickets";
    public final static String ICON_ID_TICKET_ORGANIZER = "ticketorganizer";
    public final static String ICON_ID_TIME_SHEET = "timesheet";
    public final static String ICON_ID_TIP = "tip";
    public final static String ICON_ID_TODO = "todo";
    public final static String ICON_ID_TOGGLE = "toggle";
    public final static String ICON_ID_TOOLS = "tools";
    public final static String ICON_ID_TOPIC_CHAT = "topicchat";
    public final static String ICON_ID_TOPS_SHIRTS = "topsshirts";
    public final static String ICON_ID_TOP_ACTIVITIES_SHOW_ALL = "topactivitiesshowall";
    public final static String ICON_ID_TOTAL_SALES_CURRENT = "totalsalescurrent";
    public final static String ICON_ID_TOTAL_SALES_HISTORY = "totalsaleshistory";
    public final static String ICON_ID_TRAINING = "training";
    public final static String ICON_ID_TRANSFERRING = "transferring";
    public final static String ICON_ID_TRANSFER_ORDERS = "transferorders";
    public final static String ICON_ID_TRASH = "trash";
    public final static String ICON_ID_TRIP_ADVISOR = "tripadvisor";
    public final static String ICON_ID_TWITTER = "twitter";
    public final static String ICON_ID_UNBUNDLE = "unbundle";
    public final static String ICON_ID_UNBUNDLE_ACTION = "unbundleaction";
    public final static String ICON_ID_UNFILED = "unfiled";
    public final static String ICON_ID_UNIQUE_IDENTIFIER = "uniqueidentifier";
    public final static String ICON_ID_UNLOCK = "unlock";
    public final static String ICON_ID_UNLOCK_LOCK_SCREEN = "unlocklockscreen";
    public final static String ICON_ID_UNQUALIFIED = "unqualified";
    public final static String ICON_ID_UPCOMING = "upcoming";
    public final static String ICON_ID_USER_ACCESS_LEVELS = "useraccesslevels";
    public final static String ICON_ID_USER_ACCESS_RIGHTS = "useraccessrights";
    public final static String ICON_ID_USER_ACCOUNT = "useraccount";
    public final static String ICON_ID_USER_ACCOUNT_LOGOUT = "useraccountlogout";
    public final static String ICON_ID_VALUE_SEPARATOR = "valueseparator";
    public final static String ICON_ID_VEGAN = "vegan";
    public final static String ICON_ID_VEGETABLES = "vegetables";
    public final static String ICON_ID_VEGETARIAN = "vegetarian";
    public final static String ICON_ID_VIEW_MENU_ITEM = "viewmenuitem";
    public final static String ICON_ID_VIEW_MENU_ITEM_SELECTED = "viewmenuitemselected";
    public final static String ICON_ID_VIEW_TYPE_ASSEMBLY_GRID = "viewtypeassemblygrid";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_CARDS = "viewtypecollectionviewcards";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_DOCUMENTS = "viewtypecollectionviewdocuments";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_LIST = "viewtypecollectionviewlist";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_TILES = "viewtypecollectionviewtiles";
    public final static String ICON_ID_VIEW_TYPE_DASHBOARD_GRID = "viewtypedashboardgrid";
    public final static String ICON_ID_VIEW_TYPE_DATA_GRID = "viewtypedatagrid";
    public final static String ICON_ID_VIEW_TYPE_DETAIL_VIEW = "viewtypedetailview";
    public final static String ICON_ID_VIEW_TYPE_DURATION_GRID = "viewtypedurationgrid";
    public final static String ICON_ID_VIEW_TYPE_FORM_VIEW = "viewtypeformview";
    public final static String ICON_ID_VIEW_TYPE_FRAMESET = "viewtypeframeset";
    public final static String ICON_ID_VIEW_TYPE_SPLIT_VIEW_WITH_COLLECTION = "viewtypesplitviewwithcollection";
    public final static String ICON_ID_VIEW_TYPE_SPLIT_VIEW_WITH_DETAIL = "viewtypesplitviewwithdetail";
    public final static String ICON_ID_VIEW_TYPE_SPLIT_VIEW_WITH_FRAMESET = "viewtypesplitviewwithframeset";
    public final static String ICON_ID_VIEW_TYPE_TEXT_EDIT_VIEW = "viewtypetexteditview";
    public final static String ICON_ID_VIEW_TYPE_TEXT_VIEW = "viewtypetextview";
    public final static String ICON_ID_VOID = "void";
    public final static String ICON_ID_VOUCHER = "voucher";
    public final static String ICON_ID_WALK_IN = "walkin";
    public final static String ICON_ID_WARNING = "warning";
    public final static String ICON_ID_WEATHER = "weather";
    public final static String ICON_ID_WEEK = "week";
    public final static String ICON_ID_WET_CLEANING = "wetcleaning";
    public final static String ICON_ID_WHATSAPP = "whatsapp";
    public final static String ICON_ID_WHOLESALER = "wholesaler";
    public final static String ICON_ID_WIFI = "wifi";
    public final static String ICON_ID_WIFI_CONFLICT_STATUS_BAR = "wificonflictstatusbar";
    public final static String ICON_ID_WIFI_SIGNAL_LOW = "wifisignallow";
    public final static String ICON_ID_WIFI_SIGNAL_LOW_STATUS_BAR = "wifisignallowstatusbar";
    public final static String ICON_ID_WIFI_SIGNAL_MEDIUM = "wifisignalmedium";
    public final static String ICON_ID_WIFI_SIGNAL_MEDIUM_STATUS_BAR = "wifisignalmediumstatusbar";
    public final static String ICON_ID_WIFI_SIGNAL_NONE = "wifisignalnone";
    public final static String ICON_ID_WIFI_SIGNAL_NONE_STATUS_BAR = "wifisignalnonestatusbar";
    public final static String ICON_ID_WIFI_SIGNAL_STRONG = "wifisignalstrong";
    public final static String ICON_ID_WIFI_SIGNAL_STRONG_STATUS_BAR = "wifisignalstrongstatusbar";
    public final static String ICON_ID_WINE_ACCESSORIES = "wineaccessories";
    public final static String ICON_ID_WINE_BOTTLE = "winebottle";
    public final static String ICON_ID_WINE_GLASS = "wineglass";
    public final static String ICON_ID_WOMEN = "women";
    public final static String ICON_ID_WORLD = "world";
    public final static String ICON_ID_WORLDWIDE = "worldwide";
    public final static String ICON_ID_YELP = "yelp";
    public final static String ICON_ID_YOUTUBE = "youtube";
    public final static String ICON_ID_ZALANDO = "zalando";
    public final static String ICON_ID_ZOOM100 = "zoom100";
    public final static String ICON_ID_ZOOM_IN = "zoomin";
    public final static String ICON_ID_ZOOM_OUT = "zoomout";
    public final static String ICON_ID_ZOOM_WIDTH = "zoomwidth";
    /**
     * Z_BON_* sits after ZOOM_WIDTH because '_' sorts after 'O'. The values still follow the rule:
     * Z_BON_CURRENT gives "zboncurrent".
     */
    public final static String ICON_ID_Z_BON_CURRENT = "zboncurrent";
    public final static String ICON_ID_Z_BON_HISTORY = "zbonhistory";

    /**
     * The reference is final but the HashMap stays mutable. The map starts empty, and get returns
     * null for any key that has no entry. HashMap is not synchronized, so writes that can overlap
     * with other access need outside coordination. A key or value may be null.
     */
    private static final Map<String, String> iconIdentifier2Char = new HashMap<>();

    /**
     * This field is neither final nor initialized, so it holds null until something assigns it.
     * Code that reads it must handle null, or must run only after it has been set.
     */
    private static int[] s_fidelitySearchOrder;

}
