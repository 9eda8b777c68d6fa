/*
 * Maps icon identifiers to one-character strings through a lookup table that a static initializer
 * fills once, with optional fidelity variants of some entries. The public ICON_ID_ constants hold
 * identifiers in the same lowercase, underscore-free form as the unsuffixed table keys. A caller
 * passes an identifier, and optionally a fidelity mode from 1 to 4, to iconIdentifierToString. The
 * identifier is normalized through StringHelper and tried first with the suffix for the requested
 * mode, then as a plain key, then with each other fidelity suffix in the order 1, 2, 3, 4. When
 * usedOnAndroid is set and nothing matches, the "missingicon" entry is returned and a message is
 * printed to standard output; otherwise a miss yields null.
 */
package com.n4.framework.view.util;

import java.util.HashMap;
import java.util.Map;
import com.n4.framework.util.StringHelper;


/**
 * Every member is static: the public constants, the lookup table and the lookup methods. Callers
 * use the class without creating an instance, and all of them share one table.
 */
public class N4IconMapping {

    public final static String ICON_ID_RESOURCE_FEATURES = "resourcefeatures";
    /**
     * "resourcelist" and "resourceoptions" are matched by exact key. A HashMap get does no prefix
     * matching, so the separate "resource" entry never stands in for either of them, and neither
     * of them stands in for it.
     */
    public final static String ICON_ID_RESOURCE_LIST = "resourcelist";
    public final static String ICON_ID_RESOURCE_OPTIONS = "resourceoptions";
    /**
     * "retry" and "return" each have their own table entry. Because the lookup is exact, "return"
     * never resolves to "returning" or to any of the "returntype..." keys that start with the same
     * letters.
     */
    public final static String ICON_ID_RETRY = "retry";
    public final static String ICON_ID_RETURN = "return";
    public final static String ICON_ID_RETURNING = "returning";
    public final static String ICON_ID_RETURNING_CUSTOMER = "returningcustomer";
    public final static String ICON_ID_RETURN_TYPE_REFUND = "returntyperefund";
    public final static String ICON_ID_RETURN_TYPE_REPAIR = "returntyperepair";
    public final static String ICON_ID_RETURN_TYPE_REPLACEMENT = "returntypereplacement";
    public final static String ICON_ID_RETURN_TYPE_RETURN = "returntypereturn";
    /**
     * "revenue" and "reward" are plain keys without suffixed variants. A negative fidelity mode
     * reaches them on the first map lookup, and a mode from 1 to 4 reaches them on the second.
     */
    public final static String ICON_ID_REVENUE = "revenue";
    public final static String ICON_ID_REWARD = "reward";
    /**
     * The reward family is made of separate flat keys, not a hierarchy. "rewardvouchercash" has no
     * parent key "rewardvoucher" to fall back on, so a misspelled variant goes straight to the
     * fidelity search and, if that also misses, to the missing-icon handling.
     */
    public final static String ICON_ID_REWARD_SPECIAL_COUPON = "rewardspecialcoupon";
    public final static String ICON_ID_REWARD_VOUCHER_CASH = "rewardvouchercash";
    public final static String ICON_ID_REWARD_VOUCHER_SALES_CATEGORY = "rewardvouchersalescategory";
    public final static String ICON_ID_REWARD_VOUCHER_SALES_ITEM = "rewardvouchersalesitem";
    /**
     * "risk" and "roomservice" match single table entries. These two values contain no digits or
     * suffixes, so normalization should not affect how they match.
     */
    public final static String ICON_ID_RISK = "risk";
    public final static String ICON_ID_ROOM_SERVICE = "roomservice";
    /**
     * The food-category values such as "salads", "sandwiches" and "sauces" are plain table keys.
     * They have to be spelled exactly as the key, plural included, because "salad" would miss.
     */
    public final static String ICON_ID_SALADS = "salads";
    public final static String ICON_ID_SALE1 = "sale1";
    public final static String ICON_ID_SALE2 = "sale2";
    public final static String ICON_ID_SALE3 = "sale3";
    public final static String ICON_ID_SALES_CATEGORIES = "salescategories";
    public final static String ICON_ID_SALES_CHANNELS = "saleschannels";
    public final static String ICON_ID_SALES_CLASS_OF_GOODS = "salesclassofgoods";
    public final static String ICON_ID_SALES_DELIVERIES = "salesdeliveries";
    public final static String ICON_ID_SALES_DELIVERY = "salesdelivery";
    /**
     * "saleshistory" is a plain key. Exact matching keeps it apart from the "salesper...history"
     * keys that also end in "history".
     */
    public final static String ICON_ID_SALES_HISTORY = "saleshistory";
    public final static String ICON_ID_SALES_ITEMS = "salesitems";
    /**
     * "salesitemsimport" is its own entry, not a combination of "salesitems" and "import". The
     * table never builds a key by concatenation, apart from the fidelity suffixes added by
     * getIconIdentifierKey.
     */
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
    /**
     * "salesregister" and its four state forms are five independent keys. A caller that shows a
     * register in a given state has to pass the state-specific value, because the plain
     * "salesregister" entry is never returned for "salesregisteractive".
     */
    public final static String ICON_ID_SALES_REGISTER = "salesregister";
    public final static String ICON_ID_SALES_REGISTER_ACTIVE = "salesregisteractive";
    public final static String ICON_ID_SALES_REGISTER_FISCAL = "salesregisterfiscal";
    public final static String ICON_ID_SALES_REGISTER_INACTIVE = "salesregisterinactive";
    public final static String ICON_ID_SALES_REGISTER_UNCONFIGURED = "salesregisterunconfigured";
    public final static String ICON_ID_SALES_RETURN = "salesreturn";
    public final static String ICON_ID_SALES_RETURNS = "salesreturns";
    /**
     * "salesservice" and "salestype" are plain keys. With fidelity mode 2 the lookup tries
     * "salesservice_L" first, misses, and then finds the plain entry.
     */
    public final static String ICON_ID_SALES_SERVICE = "salesservice";
    public final static String ICON_ID_SALES_TYPE = "salestype";
    public final static String ICON_ID_SALES_VOUCHER = "salesvoucher";
    public final static String ICON_ID_SALES_VOUCHER_GIFTCARD = "salesvouchergiftcard";
    public final static String ICON_ID_SALES_VOUCHER_SALES_CATEGORY = "salesvouchersalescategory";
    public final static String ICON_ID_SALES_VOUCHER_SALES_ITEM = "salesvouchersalesitem";
    public final static String ICON_ID_SANDWICHES = "sandwiches";
    public final static String ICON_ID_SAUCES = "sauces";
    /**
     * "save" and its two format variants are three keys. The format variants never fall back to
     * "save", because the fallback only ever varies the fidelity suffix.
     */
    public final static String ICON_ID_SAVE = "save";
    /**
     * The constant names spell the letters apart with underscores, as in SAVE_P_D_F, but the
     * values "savepdf" and "savexml" contain none. Underscores in Java constant names never reach
     * the table.
     */
    public final static String ICON_ID_SAVE_P_D_F = "savepdf";
    public final static String ICON_ID_SAVE_X_M_L = "savexml";
    /**
     * "scale", "schedule", "scissor" and "scoop" are plain keys without fidelity variants, each
     * matched directly by a negative mode.
     */
    public final static String ICON_ID_SCALE = "scale";
    public final static String ICON_ID_SCHEDULE = "schedule";
    public final static String ICON_ID_SCISSOR = "scissor";
    public final static String ICON_ID_SCOOP = "scoop";
    /**
     * Brightness comes as three keys: "screenbrightness", "screenbrightnesshigh" and
     * "screenbrightnesslow". The "high" and "low" here are part of the key text and are unrelated
     * to the "_H" and "_L" fidelity suffixes, which getIconIdentifierKey adds after an underscore.
     */
    public final static String ICON_ID_SCREEN_BRIGHTNESS = "screenbrightness";
    public final static String ICON_ID_SCREEN_BRIGHTNESS_HIGH = "screenbrightnesshigh";
    public final static String ICON_ID_SCREEN_BRIGHTNESS_LOW = "screenbrightnesslow";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_OFF = "screenrotationlockoff";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_OFF_STATUS_BAR = "screenrotationlockoffstatusbar";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_ON = "screenrotationlockon";
    public final static String ICON_ID_SCREEN_ROTATION_LOCK_ON_STATUS_BAR = "screenrotationlockonstatusbar";
    public final static String ICON_ID_SEARCH = "search";
    public final static String ICON_ID_SEARCH_CONTACT = "searchcontact";
    /**
     * The seat numbers are zero-padded to two digits, from "seat01" to "seat10", next to a plain
     * "seat". A caller that builds the value from an int must pad it: "seat1" is not a key, so it
     * falls through every lookup to the missing-icon handling.
     */
    public final static String ICON_ID_SEAT = "seat";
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
    public final static String ICON_ID_SELECTION_CIRCLE_EMPTY = "selectioncircleempty";
    public final static String ICON_ID_SELECTION_CIRCLE_PRESELECTED = "selectioncirclepreselected";
    public final static String ICON_ID_SELECTION_CIRCLE_SELECTED = "selectioncircleselected";
    public final static String ICON_ID_SELECT_CUSTOMER = "selectcustomer";
    /**
     * "sent" and "separatordot" are ordinary plain keys, reached on the first map lookup when no
     * fidelity mode is requested.
     */
    public final static String ICON_ID_SENT = "sent";
    public final static String ICON_ID_SEPARATOR_DOT = "separatordot";
    /**
     * "service" and "services" are two entries, so the singular and plural forms are not
     * interchangeable.
     */
    public final static String ICON_ID_SERVICE = "service";
    public final static String ICON_ID_SERVICES = "services";
    /**
     * This status-bar key has no plain counterpart in the table. "serviceproviderdown" would miss
     * and trigger the missing-icon path.
     */
    public final static String ICON_ID_SERVICE_PROVIDER_DOWN_STATUS_BAR = "serviceproviderdownstatusbar";
    public final static String ICON_ID_SERVICE_SERVICE_WITH_VARIANTS = "serviceservicewithvariants";
    /**
     * The service-type values each name one entry. With mode 3 the lookup first tries, for
     * example, "servicetypeother_M", which does not exist, and then the plain key.
     */
    public final static String ICON_ID_SERVICE_TYPE_CONSULTATION_RESERVATION = "servicetypeconsultationreservation";
    public final static String ICON_ID_SERVICE_TYPE_OTHER = "servicetypeother";
    public final static String ICON_ID_SERVICE_TYPE_PERSONAL_SERVICES_RESERVATION = "servicetypepersonalservicesreservation";
    public final static String ICON_ID_SERVICE_TYPE_TABLE_RESERVATION = "servicetypetablereservation";
    public final static String ICON_ID_SERVICE_WITH_VARIANTS = "servicewithvariants";
    /**
     * "settings" and "settlement" are plain keys without fidelity variants.
     */
    public final static String ICON_ID_SETTINGS = "settings";
    public final static String ICON_ID_SETTLEMENT = "settlement";
    public final static String ICON_ID_SHAKES = "shakes";
    public final static String ICON_ID_SHAPE_SQUARE_FILLED = "shapesquarefilled";
    public final static String ICON_ID_SHARE = "share";
    public final static String ICON_ID_SHARED = "shared";
    /**
     * The four shipping values are flat keys. There is no "shipping" entry to fall back on.
     */
    public final static String ICON_ID_SHIPPING_LETTER = "shippingletter";
    public final static String ICON_ID_SHIPPING_PARCEL = "shippingparcel";
    public final static String ICON_ID_SHIPPING_SUPPLIES = "shippingsupplies";
    public final static String ICON_ID_SHIPPING_WORLDWIDE = "shippingworldwide";
    public final static String ICON_ID_SHOES = "shoes";
    public final static String ICON_ID_SHOE_CARE = "shoecare";
    /**
     * "showreferenceindicator", "sidebaritem" and "sides" are single plain keys, each found on the
     * plain lookup.
     */
    public final static String ICON_ID_SHOW_REFERENCE_INDICATOR = "showreferenceindicator";
    public final static String ICON_ID_SIDEBAR_ITEM = "sidebaritem";
    public final static String ICON_ID_SIDES = "sides";
    public final static String ICON_ID_SIGNIN = "signin";
    /**
     * The check and clear values for single selection are two keys. A caller toggling between them
     * swaps the constant it passes.
     */
    public final static String ICON_ID_SINGLE_SELECTION_CHECK = "singleselectioncheck";
    public final static String ICON_ID_SINGLE_SELECTION_CLEAR = "singleselectionclear";
    public final static String ICON_ID_SITES = "sites";
    public final static String ICON_ID_SKIRTS = "skirts";
    public final static String ICON_ID_SLIDE_IN_INDICATOR = "slideinindicator";
    public final static String ICON_ID_SLIDE_OUT_INDICATOR = "slideoutindicator";
    public final static String ICON_ID_SMOOTHIE = "smoothie";
    public final static String ICON_ID_SNEAKERS = "sneakers";
    /**
     * "softdrinks" is written as one word. "soft_drinks" would only match if the StringHelper
     * normalization strips the underscore.
     */
    public final static String ICON_ID_SOFTDRINKS = "softdrinks";
    public final static String ICON_ID_SORT_ALPHA_ASCEND = "sortalphaascend";
    public final static String ICON_ID_SORT_ALPHA_DESCEND = "sortalphadescend";
    public final static String ICON_ID_SORT_NUM_ASCEND = "sortnumascend";
    public final static String ICON_ID_SORT_NUM_DESCEND = "sortnumdescend";
    /**
     * "specials1" to "specials3" carry their number in the key, and "specialmenu" is unrelated to
     * them. A bare "specials" is not a key.
     */
    public final static String ICON_ID_SPECIALS1 = "specials1";
    public final static String ICON_ID_SPECIALS2 = "specials2";
    public final static String ICON_ID_SPECIALS3 = "specials3";
    public final static String ICON_ID_SPECIAL_MENU = "specialmenu";
    /**
     * "spirituousbeverages" and "splitorder" are plain keys without variants.
     */
    public final static String ICON_ID_SPIRITUOUS_BEVERAGES = "spirituousbeverages";
    public final static String ICON_ID_SPLIT_ORDER = "splitorder";
    /**
     * "staff", "staffmeals" and "staffmember" are three separate entries. Exact matching keeps
     * "staff" from answering for the longer keys.
     */
    public final static String ICON_ID_STAFF = "staff";
    public final static String ICON_ID_STAFF_MEALS = "staffmeals";
    /**
     * The period report has a plain key and a "history" key, but no "current" key, unlike the
     * sales report pairs.
     */
    public final static String ICON_ID_STAFF_MEMBER = "staffmember";
    public final static String ICON_ID_STAFF_MEMBER_PERIOD_REPORT = "staffmemberperiodreport";
    public final static String ICON_ID_STAFF_MEMBER_PERIOD_REPORT_HISTORY = "staffmemberperiodreporthistory";
    public final static String ICON_ID_STAFF_PLANNING = "staffplanning";
    public final static String ICON_ID_STAR = "star";
    public final static String ICON_ID_START = "start";
    public final static String ICON_ID_STARTED_ON = "startedon";
    public final static String ICON_ID_STARTERS = "starters";
    public final static String ICON_ID_START_PAUSED = "startpaused";
    /**
     * "statistics", "statusmanager" and "statusupdate" are plain keys, found with at most two
     * lookups when a fidelity mode from 1 to 4 is given.
     */
    public final static String ICON_ID_STATISTICS = "statistics";
    public final static String ICON_ID_STATUS_MANAGER = "statusmanager";
    public final static String ICON_ID_STATUS_UPDATE = "statusupdate";
    public final static String ICON_ID_STOCK = "stock";
    public final static String ICON_ID_STOCK_TAKING = "stocktaking";
    public final static String ICON_ID_STOPWATCH = "stopwatch";
    public final static String ICON_ID_STORAGE_LOCATION = "storagelocation";
    /**
     * "subticket" and "suggestion" are plain keys without variants.
     */
    public final static String ICON_ID_SUB_TICKET = "subticket";
    public final static String ICON_ID_SUGGESTION = "suggestion";
    public final static String ICON_ID_SUNDAE = "sundae";
    public final static String ICON_ID_SUPPER = "supper";
    public final static String ICON_ID_SUPPLIER = "supplier";
    public final static String ICON_ID_SUPPLIER_CATALOG = "suppliercatalog";
    public final static String ICON_ID_SUPPLIER_CATALOG_ITEM = "suppliercatalogitem";
    public final static String ICON_ID_SURCHARGE = "surcharge";
    /**
     * The three sushi values are flat keys, and there is no plain "sushi" entry.
     */
    public final static String ICON_ID_SUSHI_GUNKAN = "sushigunkan";
    public final static String ICON_ID_SUSHI_MAKI = "sushimaki";
    public final static String ICON_ID_SUSHI_NIGIRI = "sushinigiri";
    public final static String ICON_ID_SWEATSHIRTS = "sweatshirts";
    public final static String ICON_ID_SWEETS = "sweets";
    /**
     * "switcheroff" and "switcheron" are two states. "switchidentity" shares the prefix "switch"
     * but is an unrelated key.
     */
    public final static String ICON_ID_SWITCHER_OFF = "switcheroff";
    public final static String ICON_ID_SWITCHER_ON = "switcheron";
    public final static String ICON_ID_SWITCH_IDENTITY = "switchidentity";
    public final static String ICON_ID_S_M_S = "sms";
    /**
     * "table", "tablereservation" and "tableresource" are three entries. "table" never stands in
     * for the longer two.
     */
    public final static String ICON_ID_TABLE = "table";
    public final static String ICON_ID_TABLE_RESERVATION = "tablereservation";
    public final static String ICON_ID_TABLE_RESOURCE = "tableresource";
    public final static String ICON_ID_TACO = "taco";
    /**
     * "tag" and "tagoutline" are separate keys, as is "taptagoutline" under the tap values.
     */
    public final static String ICON_ID_TAG = "tag";
    public final static String ICON_ID_TAG_OUTLINE = "tagoutline";
    public final static String ICON_ID_TAKE_AWAY = "takeaway";
    public final static String ICON_ID_TAP = "tap";
    public final static String ICON_ID_TAP_TAG_OUTLINE = "taptagoutline";
    /**
     * "taxinverted" is a plain key and has no non-inverted "tax" counterpart in the table.
     */
    public final static String ICON_ID_TAX_INVERTED = "taxinverted";
    /**
     * Only "tea1" and "tea2" exist. For "tea" with a negative mode, the plain lookup misses, then
     * "tea_VL", "tea_L", "tea_M" and "tea_H" all miss, and on Android the "missingicon" value is
     * returned.
     */
    public final static String ICON_ID_TEA1 = "tea1";
    public final static String ICON_ID_TEA2 = "tea2";
    /**
     * "tempo", "textinput" and "textmessage" are plain keys.
     */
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
    /**
     * "topicchat" and "topsshirts" are unrelated keys that share a prefix.
     */
    public final static String ICON_ID_TOPIC_CHAT = "topicchat";
    public final static String ICON_ID_TOPS_SHIRTS = "topsshirts";
    public final static String ICON_ID_TOP_ACTIVITIES_SHOW_ALL = "topactivitiesshowall";
    /**
     * "totalsalescurrent" and "totalsaleshistory" form a current/history pair like the
     * sales-per-category values.
     */
    public final static String ICON_ID_TOTAL_SALES_CURRENT = "totalsalescurrent";
    public final static String ICON_ID_TOTAL_SALES_HISTORY = "totalsaleshistory";
    /**
     * "training", "transferring" and "transferorders" are separate plain keys.
     */
    public final static String ICON_ID_TRAINING = "training";
    public final static String ICON_ID_TRANSFERRING = "transferring";
    public final static String ICON_ID_TRANSFER_ORDERS = "transferorders";
    public final static String ICON_ID_TRASH = "trash";
    /**
     * "tripadvisor" and "twitter" are plain keys. Their "originatingsourcetype..." forms in the
     * table are different entries.
     */
    public final static String ICON_ID_TRIP_ADVISOR = "tripadvisor";
    public final static String ICON_ID_TWITTER = "twitter";
    public final static String ICON_ID_UNBUNDLE = "unbundle";
    public final static String ICON_ID_UNBUNDLE_ACTION = "unbundleaction";
    /**
     * "unfiled" and "uniqueidentifier" are plain keys.
     */
    public final static String ICON_ID_UNFILED = "unfiled";
    public final static String ICON_ID_UNIQUE_IDENTIFIER = "uniqueidentifier";
    /**
     * "unlock" and "unlocklockscreen" are separate entries. Exact matching keeps them apart.
     */
    public final static String ICON_ID_UNLOCK = "unlock";
    public final static String ICON_ID_UNLOCK_LOCK_SCREEN = "unlocklockscreen";
    public final static String ICON_ID_UNQUALIFIED = "unqualified";
    public final static String ICON_ID_UPCOMING = "upcoming";
    public final static String ICON_ID_USER_ACCESS_LEVELS = "useraccesslevels";
    public final static String ICON_ID_USER_ACCESS_RIGHTS = "useraccessrights";
    public final static String ICON_ID_USER_ACCOUNT = "useraccount";
    public final static String ICON_ID_USER_ACCOUNT_LOGOUT = "useraccountlogout";
    /**
     * "valueseparator" is a plain key.
     */
    public final static String ICON_ID_VALUE_SEPARATOR = "valueseparator";
    /**
     * "vegan", "vegetables" and "vegetarian" are three separate entries.
     */
    public final static String ICON_ID_VEGAN = "vegan";
    public final static String ICON_ID_VEGETABLES = "vegetables";
    public final static String ICON_ID_VEGETARIAN = "vegetarian";
    /**
     * "viewmenuitem" and "viewmenuitemselected" form a plain/selected pair. The caller passes the
     * selected form itself.
     */
    public final static String ICON_ID_VIEW_MENU_ITEM = "viewmenuitem";
    public final static String ICON_ID_VIEW_MENU_ITEM_SELECTED = "viewmenuitemselected";
    public final static String ICON_ID_VIEW_TYPE_ASSEMBLY_GRID = "viewtypeassemblygrid";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_CARDS = "viewtypecollectionviewcards";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_DOCUMENTS = "viewtypecollectionviewdocuments";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_LIST = "viewtypecollectionviewlist";
    public final static String ICON_ID_VIEW_TYPE_COLLECTION_VIEW_TILES = "viewtypecollectionviewtiles";
    public final static String ICON_ID_VIEW_TYPE_DASHBOARD_GRID = "viewtypedashboardgrid";
    public final static String ICON_ID_VIEW_TYPE_DATA_GRID = "viewtypedatagrid";
    /**
     * The detail, duration, form and frameset view types are plain keys without fidelity variants.
     */
    public final static String ICON_ID_VIEW_TYPE_DETAIL_VIEW = "viewtypedetailview";
    public final static String ICON_ID_VIEW_TYPE_DURATION_GRID = "viewtypedurationgrid";
    public final static String ICON_ID_VIEW_TYPE_FORM_VIEW = "viewtypeformview";
    public final static String ICON_ID_VIEW_TYPE_FRAMESET = "viewtypeframeset";
    /**
     * The three split-view values differ only in their last word and are matched exactly.
     */
    public final static String ICON_ID_VIEW_TYPE_SPLIT_VIEW_WITH_COLLECTION = "viewtypesplitviewwithcollection";
    public final static String ICON_ID_VIEW_TYPE_SPLIT_VIEW_WITH_DETAIL = "viewtypesplitviewwithdetail";
    public final static String ICON_ID_VIEW_TYPE_SPLIT_VIEW_WITH_FRAMESET = "viewtypesplitviewwithframeset";
    public final static String ICON_ID_VIEW_TYPE_TEXT_EDIT_VIEW = "viewtypetexteditview";
    public final static String ICON_ID_VIEW_TYPE_TEXT_VIEW = "viewtypetextview";
    public final static String ICON_ID_VOID = "void";
    /**
     * "voucher" is a plain key, distinct from the "salesvoucher..." and "rewardvoucher..." keys.
     */
    public final static String ICON_ID_VOUCHER = "voucher";
    /**
     * "walkin", "warning" and "weather" are plain keys.
     */
    public final static String ICON_ID_WALK_IN = "walkin";
    public final static String ICON_ID_WARNING = "warning";
    public final static String ICON_ID_WEATHER = "weather";
    /**
     * "week" and "wetcleaning" are plain keys. "day" and "month" appear only in the table.
     */
    public final static String ICON_ID_WEEK = "week";
    public final static String ICON_ID_WET_CLEANING = "wetcleaning";
    /**
     * "whatsapp", "wholesaler" and "wifi" are plain keys.
     */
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
    /**
     * "women" is a plain key. "men" appears only in the table.
     */
    public final static String ICON_ID_WOMEN = "women";
    public final static String ICON_ID_WORLD = "world";
    public final static String ICON_ID_WORLDWIDE = "worldwide";
    /**
     * "yelp" and "youtube" are plain keys. Their "originatingsourcetype" and "opr" forms in the
     * table are different entries.
     */
    public final static String ICON_ID_YELP = "yelp";
    public final static String ICON_ID_YOUTUBE = "youtube";
    public final static String ICON_ID_ZALANDO = "zalando";
    /**
     * The digits belong to the key "zoom100". The other zoom values are "zoomin", "zoomout" and
     * "zoomwidth".
     */
    public final static String ICON_ID_ZOOM100 = "zoom100";
    public final static String ICON_ID_ZOOM_IN = "zoomin";
    public final static String ICON_ID_ZOOM_OUT = "zoomout";
    public final static String ICON_ID_ZOOM_WIDTH = "zoomwidth";
    public final static String ICON_ID_Z_BON_CURRENT = "zboncurrent";
    public final static String ICON_ID_Z_BON_HISTORY = "zbonhistory";

	/**
	 * Filled only in the static initializer and read only by iconIdentifierToString. Keys are
	 * identifiers, sometimes with a fidelity suffix such as "_H"; values are one-character
	 * strings. A later put with an existing key would replace the earlier value.
	 */
	private static final Map<String, String> iconIdentifier2Char = new HashMap<String, String> ();

	/**
	 * Runs once during class initialization, before any static method of the class can run, so the
	 * table is complete before the first lookup.
	 */
	static
	{
		iconIdentifier2Char.put ("about", "\uf100");
		iconIdentifier2Char.put ("accessories", "\uf101");
		iconIdentifier2Char.put ("accessories1", "\uf102");
		iconIdentifier2Char.put ("accessories2", "\uf103");
		iconIdentifier2Char.put ("accessories3", "\uf104");
		// "account", "accountingcurrent", "accountinghistory" and "accounts" are separate keys.
		// The accounting pair follows the same current/history pattern as the sales reports.
		iconIdentifier2Char.put ("account", "\uf105");
		iconIdentifier2Char.put ("accountingcurrent", "\uf106");
		iconIdentifier2Char.put ("accountinghistory", "\uf107");
		iconIdentifier2Char.put ("accounts", "\uf108");
		// "actions" and "activate" are plain keys. A mode from 1 to 4 first tries a suffixed key
		// such as "activate_H", which is not in the table, and then this entry.
		iconIdentifier2Char.put ("actions", "\uf109");
		iconIdentifier2Char.put ("activate", "\uf10a");
		// The activation action has two keys, one for bottom and one for top, with no plain form.
		iconIdentifier2Char.put ("activationactionbottom", "\uf10b");
		iconIdentifier2Char.put ("activationactiontop", "\uf10c");
		// The "active..." keys are flat. "active" alone does not answer for "activeorders" or any
		// other longer key.
		iconIdentifier2Char.put ("active", "\uf10d");
		iconIdentifier2Char.put ("activecustomer", "\uf10e");
		iconIdentifier2Char.put ("activedeliveries", "\uf10f");
		iconIdentifier2Char.put ("activeorder", "\uf110");
		iconIdentifier2Char.put ("activeorders", "\uf111");
		iconIdentifier2Char.put ("activereservations", "\uf112");
		iconIdentifier2Char.put ("activesales", "\uf113");
		iconIdentifier2Char.put ("activesupplier", "\uf114");
		// "activities", "activitiesbookmark" and "activitiesmore" are three entries, separate from
		// the singular "activity" family that follows.
		iconIdentifier2Char.put ("activities", "\uf115");
		iconIdentifier2Char.put ("activitiesbookmark", "\uf116");
		iconIdentifier2Char.put ("activitiesmore", "\uf117");
		iconIdentifier2Char.put ("activity", "\uf118");
		iconIdentifier2Char.put ("activityback", "\uf119");
		iconIdentifier2Char.put ("activitygeneric", "\uf11a");
		iconIdentifier2Char.put ("activityshow", "\uf11b");
		// The activity-type keys come in opposite pairs such as like and unlike, or star and
		// unstar. Each form is its own entry, so callers switch the key to switch the state.
		iconIdentifier2Char.put ("activitytypearchive", "\uf11c");
		iconIdentifier2Char.put ("activitytypecreate", "\uf11d");
		iconIdentifier2Char.put ("activitytypedelete", "\uf11e");
		iconIdentifier2Char.put ("activitytypelike", "\uf11f");
		iconIdentifier2Char.put ("activitytypeother", "\uf120");
		iconIdentifier2Char.put ("activitytypeshare", "\uf121");
		iconIdentifier2Char.put ("activitytypestar", "\uf122");
		iconIdentifier2Char.put ("activitytypeunlike", "\uf123");
		iconIdentifier2Char.put ("activitytypeunstar", "\uf124");
		iconIdentifier2Char.put ("activityundo", "\uf125");
		// "add" is a plain key, and each "add..." key is a separate entry. There is no
		// composition, so "addsalesitem" is found as a whole and never as "add" plus "salesitem".
		iconIdentifier2Char.put ("add", "\uf126");
		iconIdentifier2Char.put ("addbeacon", "\uf127");
		iconIdentifier2Char.put ("addcashcontainer", "\uf128");
		iconIdentifier2Char.put ("addcashtransaction", "\uf129");
		iconIdentifier2Char.put ("addcustomer", "\uf12a");
		iconIdentifier2Char.put ("addfilter", "\uf12b");
		iconIdentifier2Char.put ("addnote", "\uf12c");
		iconIdentifier2Char.put ("addoption", "\uf12d");
		iconIdentifier2Char.put ("addoptiongroup", "\uf12e");
		iconIdentifier2Char.put ("addpurchaseorder", "\uf12f");
		iconIdentifier2Char.put ("addpurchasereturn", "\uf130");
		iconIdentifier2Char.put ("addrequestforquote", "\uf131");
		iconIdentifier2Char.put ("addsalescategories", "\uf132");
		iconIdentifier2Char.put ("addsaleschannel", "\uf133");
		iconIdentifier2Char.put ("addsalesclassofgoods", "\uf134");
		iconIdentifier2Char.put ("addsalescreditmemo", "\uf135");
		iconIdentifier2Char.put ("addsalesestimate", "\uf136");
		iconIdentifier2Char.put ("addsalesitem", "\uf137");
		iconIdentifier2Char.put ("addsalesitemtosalescategory", "\uf138");
		iconIdentifier2Char.put ("addsalesitemwithvariants", "\uf139");
		iconIdentifier2Char.put ("addsalesorder", "\uf13a");
		iconIdentifier2Char.put ("addsalesreturn", "\uf13b");
		iconIdentifier2Char.put ("addservice", "\uf13c");
		iconIdentifier2Char.put ("addservicewithvariants", "\uf13d");
		// Very long keys like this one must match character for character. A lookup normalizes
		// only the caller's input and never shortens or rewrites a key.
		iconIdentifier2Char.put ("addservicesidentityplaceholderresourcesserviceservicesalesitemwithvariants", "\uf13e");
		iconIdentifier2Char.put ("addservicesidentityplaceholderresourcesserviceservicewithvariants", "\uf13f");
		iconIdentifier2Char.put ("addstaffmember", "\uf140");
		iconIdentifier2Char.put ("addsubsalescategorytosalescategory", "\uf141");
		iconIdentifier2Char.put ("addsupplier", "\uf142");
		iconIdentifier2Char.put ("addtopurchaselist", "\uf143");
		// "adding" and "addressed" share leading letters with the "add..." keys but are
		// independent entries.
		iconIdentifier2Char.put ("adding", "\uf144");
		iconIdentifier2Char.put ("addressed", "\uf145");
		iconIdentifier2Char.put ("after", "\uf146");
		iconIdentifier2Char.put ("alarm", "\uf147");
		// "alcoholicdrinks" and "all" are plain keys. "all" does not stand in for the "all..."
		// keys that follow.
		iconIdentifier2Char.put ("alcoholicdrinks", "\uf148");
		iconIdentifier2Char.put ("all", "\uf149");
		iconIdentifier2Char.put ("allcommunication", "\uf14a");
		iconIdentifier2Char.put ("allcustomers", "\uf14b");
		iconIdentifier2Char.put ("alldocuments", "\uf14c");
		iconIdentifier2Char.put ("alltickets", "\uf14d");
		iconIdentifier2Char.put ("allergenscelery", "\uf14e");
		iconIdentifier2Char.put ("allergenscrustaceans", "\uf14f");
		iconIdentifier2Char.put ("allergenseggs", "\uf150");
		iconIdentifier2Char.put ("allergensfish", "\uf151");
		iconIdentifier2Char.put ("allergensgluten", "\uf152");
		iconIdentifier2Char.put ("allergenslupin", "\uf153");
		iconIdentifier2Char.put ("allergensmilk", "\uf154");
		iconIdentifier2Char.put ("allergensmolluscs", "\uf155");
		iconIdentifier2Char.put ("allergensmustard", "\uf156");
		iconIdentifier2Char.put ("allergenspeanuts", "\uf157");
		iconIdentifier2Char.put ("allergenssesam", "\uf158");
		iconIdentifier2Char.put ("allergenssoy", "\uf159");
		iconIdentifier2Char.put ("allergenssulphites", "\uf15a");
		iconIdentifier2Char.put ("allergenstreenuts", "\uf15b");
		// "alterations" and "alternativepayer" are plain keys.
		iconIdentifier2Char.put ("alterations", "\uf15c");
		iconIdentifier2Char.put ("alternativepayer", "\uf15d");
		// The "apptitle..." keys are separate entries. Only "apptitleofficemanager" has fidelity
		// variants.
		iconIdentifier2Char.put ("apptitlecollaborate", "\uf15e");
		iconIdentifier2Char.put ("apptitleconnectedcustomer", "\uf15f");
		iconIdentifier2Char.put ("apptitledebug", "\uf160");
		iconIdentifier2Char.put ("apptitleenfore", "\uf161");
		iconIdentifier2Char.put ("apptitlefinances", "\uf162");
		iconIdentifier2Char.put ("apptitleintegrator", "\uf163");
		iconIdentifier2Char.put ("apptitleofficemanager", "\uf164");
		iconIdentifier2Char.put ("apptitleofficemanager_H", "\uf165");
		iconIdentifier2Char.put ("apptitleofficemanager_L", "\uf166");
		iconIdentifier2Char.put ("apptitleofficemanager_M", "\uf167");
		iconIdentifier2Char.put ("apptitleofficemanager_VL", "\uf168");
		// "apptitleregister" and "apptitleticketcentral" have no suffixed variants, so every
		// fidelity mode returns their plain values.
		iconIdentifier2Char.put ("apptitleregister", "\uf169");
		iconIdentifier2Char.put ("apptitleticketcentral", "\uf16a");
		iconIdentifier2Char.put ("archive", "\uf16b");
		iconIdentifier2Char.put ("arrowback", "\uf16c");
		iconIdentifier2Char.put ("arrowdown", "\uf16d");
		// The full-screen begin and end keys are a pair. There is no plain "arrowfullscreen"
		// entry.
		iconIdentifier2Char.put ("arrowfullscreenbegin", "\uf16e");
		iconIdentifier2Char.put ("arrowfullscreenend", "\uf16f");
		iconIdentifier2Char.put ("arrowleft", "\uf170");
		iconIdentifier2Char.put ("arrowright", "\uf171");
		iconIdentifier2Char.put ("arrowup", "\uf172");
		// "assemblylocation" and "assets" are plain keys.
		iconIdentifier2Char.put ("assemblylocation", "\uf173");
		iconIdentifier2Char.put ("assets", "\uf174");
		// "assign" and its related keys, such as "assignownerrole" and "assigned", are independent
		// entries matched exactly.
		iconIdentifier2Char.put ("assign", "\uf175");
		iconIdentifier2Char.put ("assignownerrole", "\uf176");
		iconIdentifier2Char.put ("assigntooptiongroup", "\uf177");
		iconIdentifier2Char.put ("assigned", "\uf178");
		iconIdentifier2Char.put ("assignments", "\uf179");
		// "attachment" and "attachmentthin" are two entries, and there is no fidelity relation
		// between them.
		iconIdentifier2Char.put ("attachment", "\uf17a");
		iconIdentifier2Char.put ("attachmentthin", "\uf17b");
		iconIdentifier2Char.put ("augmentationitemarchive", "\uf17c");
		iconIdentifier2Char.put ("augmentationitemattachment", "\uf17d");
		iconIdentifier2Char.put ("augmentationitemcomment", "\uf17e");
		iconIdentifier2Char.put ("augmentationitemlike", "\uf17f");
		iconIdentifier2Char.put ("augmentationitemnote", "\uf180");
		iconIdentifier2Char.put ("augmentationitemnotebooksection", "\uf181");
		iconIdentifier2Char.put ("augmentationitempoll", "\uf182");
		iconIdentifier2Char.put ("augmentationitemquestion", "\uf183");
		iconIdentifier2Char.put ("augmentationitemquote", "\uf184");
		iconIdentifier2Char.put ("augmentationitemshare", "\uf185");
		iconIdentifier2Char.put ("augmentationitemstar", "\uf186");
		iconIdentifier2Char.put ("augmentationitemtag", "\uf187");
		iconIdentifier2Char.put ("augmentationitemtodo", "\uf188");
		iconIdentifier2Char.put ("augmentationitemtodoopen", "\uf189");
		iconIdentifier2Char.put ("augmentationitemtopicchat", "\uf18a");
		// The "augmentationsactivity..." keys use the plural prefix "augmentations" and are
		// separate from the "augmentationitem..." keys.
		iconIdentifier2Char.put ("augmentationsactivitycomments", "\uf18b");
		iconIdentifier2Char.put ("augmentationsactivitylikes", "\uf18c");
		iconIdentifier2Char.put ("augmentationsactivityothers", "\uf18d");
		// "awaitingresponse" is a plain key. The "reservationsawaitingresponse" key is a different
		// entry.
		iconIdentifier2Char.put ("awaitingresponse", "\uf18e");
		// "backlog", "backspace", "bags" and "bakedgoods" are plain keys without variants.
		iconIdentifier2Char.put ("backlog", "\uf18f");
		iconIdentifier2Char.put ("backspace", "\uf190");
		iconIdentifier2Char.put ("bags", "\uf191");
		iconIdentifier2Char.put ("bakedgoods", "\uf192");
		// "bankaccount", "bar" and the "barcode..." keys are separate. "bar" does not answer for
		// "barcode".
		iconIdentifier2Char.put ("bankaccount", "\uf193");
		iconIdentifier2Char.put ("bar", "\uf194");
		iconIdentifier2Char.put ("barcode", "\uf195");
		iconIdentifier2Char.put ("barcodemanual", "\uf196");
		iconIdentifier2Char.put ("barcodescanner", "\uf197");
		iconIdentifier2Char.put ("basket", "\uf198");
		// The battery keys exist only in "statusbar" form, and there is no plain "battery" entry.
		// "batteryfull" would therefore fail every lookup.
		iconIdentifier2Char.put ("batteryemptystatusbar", "\uf199");
		iconIdentifier2Char.put ("batteryfullstatusbar", "\uf19a");
		iconIdentifier2Char.put ("batteryhalfstatusbar", "\uf19b");
		iconIdentifier2Char.put ("batteryloadingrequiredstatusbar", "\uf19c");
		iconIdentifier2Char.put ("batteryloadingstatusbar", "\uf19d");
		iconIdentifier2Char.put ("batteryonethirdstatusbar", "\uf19e");
		iconIdentifier2Char.put ("batterytwothirdsstatusbar", "\uf19f");
		// "beacon" and "beard" are plain keys. "addbeacon" and "removebeacon" are separate
		// entries.
		iconIdentifier2Char.put ("beacon", "\uf1a0");
		iconIdentifier2Char.put ("beard", "\uf1a1");
		// "beerbottled" and "beerdraft" are two keys with no plain "beer" entry.
		iconIdentifier2Char.put ("beerbottled", "\uf1a2");
		iconIdentifier2Char.put ("beerdraft", "\uf1a3");
		// "before" pairs with "after" elsewhere in the table. Each is its own entry.
		iconIdentifier2Char.put ("before", "\uf1a4");
		// "bell" and "blockedforreservation" are plain keys.
		iconIdentifier2Char.put ("bell", "\uf1a5");
		iconIdentifier2Char.put ("blockedforreservation", "\uf1a6");
		// "bluetooth" and "bluetoothstatusbar" are a plain/status-bar pair, like the wifi and
		// rotation-lock keys.
		iconIdentifier2Char.put ("bluetooth", "\uf1a7");
		iconIdentifier2Char.put ("bluetoothstatusbar", "\uf1a8");
		// "boots", "bowl", "browse" and "browseservice" are plain keys. "inlinebrowse" is a
		// separate entry.
		iconIdentifier2Char.put ("boots", "\uf1a9");
		iconIdentifier2Char.put ("bowl", "\uf1aa");
		iconIdentifier2Char.put ("browse", "\uf1ab");
		iconIdentifier2Char.put ("browseservice", "\uf1ac");
		// "bulkedit" and "bulkfood" share a prefix but are unrelated entries.
		iconIdentifier2Char.put ("bulkedit", "\uf1ad");
		iconIdentifier2Char.put ("bulkfood", "\uf1ae");
		// "bundle" and "bundleaction" mirror "unbundle" and "unbundleaction". All four are
		// separate keys.
		iconIdentifier2Char.put ("bundle", "\uf1af");
		iconIdentifier2Char.put ("bundleaction", "\uf1b0");
		// "burger", "burrito" and "businessaccount" are plain keys.
		iconIdentifier2Char.put ("burger", "\uf1b1");
		iconIdentifier2Char.put ("burrito", "\uf1b2");
		iconIdentifier2Char.put ("businessaccount", "\uf1b3");
		iconIdentifier2Char.put ("businesstypeaccommodation", "\uf1b4");
		iconIdentifier2Char.put ("businesstypebeautyparlor", "\uf1b5");
		iconIdentifier2Char.put ("businesstypecobbler", "\uf1b6");
		iconIdentifier2Char.put ("businesstypecoffeeshop", "\uf1b7");
		iconIdentifier2Char.put ("businesstypeconveniencestore", "\uf1b8");
		iconIdentifier2Char.put ("businesstypecounterservice", "\uf1b9");
		iconIdentifier2Char.put ("businesstypedrycleaner", "\uf1ba");
		iconIdentifier2Char.put ("businesstypefashionboutique", "\uf1bb");
		iconIdentifier2Char.put ("businesstypefastfood", "\uf1bc");
		iconIdentifier2Char.put ("businesstypefoodtruck", "\uf1bd");
		iconIdentifier2Char.put ("businesstypegroceriesstore", "\uf1be");
		iconIdentifier2Char.put ("businesstypehairdresser", "\uf1bf");
		iconIdentifier2Char.put ("businesstypehotel", "\uf1c0");
		iconIdentifier2Char.put ("businesstypeicecreamparlor", "\uf1c1");
		iconIdentifier2Char.put ("businesstypemassagesalon", "\uf1c2");
		iconIdentifier2Char.put ("businesstypeother", "\uf1c3");
		iconIdentifier2Char.put ("businesstyperestaurant", "\uf1c4");
		iconIdentifier2Char.put ("businesstypespecialty", "\uf1c5");
		iconIdentifier2Char.put ("businesstypetableservice", "\uf1c6");
		// "calendar", "calendaradd" and "calendaradded" are three entries, so the past-tense form
		// is distinct.
		iconIdentifier2Char.put ("calendar", "\uf1c7");
		iconIdentifier2Char.put ("calendaradd", "\uf1c8");
		iconIdentifier2Char.put ("calendaradded", "\uf1c9");
		// "cancel" and "cancelitem" are separate keys, and "navbarcancel" is another.
		iconIdentifier2Char.put ("cancel", "\uf1ca");
		iconIdentifier2Char.put ("cancelitem", "\uf1cb");
		// "cash", "cashin" and "cashout" are plain keys separate from the longer "cash..."
		// families.
		iconIdentifier2Char.put ("cash", "\uf1cc");
		iconIdentifier2Char.put ("cashcontainer", "\uf1cd");
		iconIdentifier2Char.put ("cashcontainerdrawer", "\uf1ce");
		iconIdentifier2Char.put ("cashcontainerpettycash", "\uf1cf");
		iconIdentifier2Char.put ("cashcontainervault", "\uf1d0");
		iconIdentifier2Char.put ("cashcontainerwallet", "\uf1d1");
		// The cash-drawer keys include a current/history pair plus register and staff-member
		// forms, each matched exactly.
		iconIdentifier2Char.put ("cashdrawercurrent", "\uf1d2");
		iconIdentifier2Char.put ("cashdrawerhistory", "\uf1d3");
		iconIdentifier2Char.put ("cashdrawerregister", "\uf1d4");
		iconIdentifier2Char.put ("cashdrawerstaffmember", "\uf1d5");
		iconIdentifier2Char.put ("cashin", "\uf1d6");
		// The "cashledger..." keys are flat. The "in" and "out" directions are part of each key,
		// so "cashledgercashinstaff" and "cashledgercashoutstaff" are different entries.
		iconIdentifier2Char.put ("cashledgercashinfrombankaccount", "\uf1d7");
		iconIdentifier2Char.put ("cashledgercashinfromcashdrawer", "\uf1d8");
		iconIdentifier2Char.put ("cashledgercashinfromcashvault", "\uf1d9");
		iconIdentifier2Char.put ("cashledgercashinfromwallet", "\uf1da");
		iconIdentifier2Char.put ("cashledgercashinprivate", "\uf1db");
		iconIdentifier2Char.put ("cashledgercashinstaff", "\uf1dc");
		iconIdentifier2Char.put ("cashledgercashoutexpense", "\uf1dd");
		iconIdentifier2Char.put ("cashledgercashoutprivate", "\uf1de");
		iconIdentifier2Char.put ("cashledgercashoutstaff", "\uf1df");
		iconIdentifier2Char.put ("cashledgercashouttobankaccount", "\uf1e0");
		iconIdentifier2Char.put ("cashledgercashouttocashdrawer", "\uf1e1");
		iconIdentifier2Char.put ("cashledgercashouttocashvault", "\uf1e2");
		iconIdentifier2Char.put ("cashledgercashouttosafebag", "\uf1e3");
		iconIdentifier2Char.put ("cashledgercashouttowallet", "\uf1e4");
		iconIdentifier2Char.put ("cashledgercashtransaction", "\uf1e5");
		// "cashledgercurrent" and "cashledgerhistory" form a current/history pair.
		iconIdentifier2Char.put ("cashledgercurrent", "\uf1e6");
		iconIdentifier2Char.put ("cashledgerhistory", "\uf1e7");
		// "cashmanagement" is a plain key.
		iconIdentifier2Char.put ("cashmanagement", "\uf1e8");
		iconIdentifier2Char.put ("cashout", "\uf1e9");
		// "category", "changecustomeraddress" and "changepayment" are plain keys.
		iconIdentifier2Char.put ("category", "\uf1ea");
		iconIdentifier2Char.put ("changecustomeraddress", "\uf1eb");
		iconIdentifier2Char.put ("changepayment", "\uf1ec");
		// "chargegiftcard" and "chat" are plain keys. "chat" does not answer for the "chat..."
		// state keys.
		iconIdentifier2Char.put ("chargegiftcard", "\uf1ed");
		iconIdentifier2Char.put ("chat", "\uf1ee");
		// The chat handle states are three keys, handled, in progress and unhandled, with no
		// shared base.
		iconIdentifier2Char.put ("chathandlestatehandled", "\uf1ef");
		iconIdentifier2Char.put ("chathandlestateinprogress", "\uf1f0");
		iconIdentifier2Char.put ("chathandlestateunhandled", "\uf1f1");
		iconIdentifier2Char.put ("chatsentreceivedstatedeliveryfailed", "\uf1f2");
		iconIdentifier2Char.put ("chatsentreceivedstatedeliveryfailure", "\uf1f3");
		iconIdentifier2Char.put ("chatsentreceivedstatereceived", "\uf1f4");
		iconIdentifier2Char.put ("chatsentreceivedstateseen", "\uf1f5");
		iconIdentifier2Char.put ("chatsentreceivedstatesending", "\uf1f6");
		iconIdentifier2Char.put ("chatsentreceivedstatesent", "\uf1f7");
		// Each checkbox style has a "checked" key and a "clear" key. A caller passes the checked
		// or clear form itself, and there is no plain "checkbox" entry.
		iconIdentifier2Char.put ("checkboxchecked", "\uf1f8");
		iconIdentifier2Char.put ("checkboxclear", "\uf1f9");
		iconIdentifier2Char.put ("checkboxlikechecked", "\uf1fa");
		iconIdentifier2Char.put ("checkboxlikeclear", "\uf1fb");
		iconIdentifier2Char.put ("checkboxmoodchecked", "\uf1fc");
		iconIdentifier2Char.put ("checkboxmoodclear", "\uf1fd");
		iconIdentifier2Char.put ("checkboxqualitychecked", "\uf1fe");
		iconIdentifier2Char.put ("checkboxqualityclear", "\uf1ff");
		iconIdentifier2Char.put ("checkboxspeedchecked", "\uf200");
		iconIdentifier2Char.put ("checkboxspeedclear", "\uf201");
		iconIdentifier2Char.put ("checkboxvaluechecked", "\uf202");
		iconIdentifier2Char.put ("checkboxvalueclear", "\uf203");
		// "checkin", "checkmark", "checkmark2" and "checkout" are separate entries. The digit in
		// "checkmark2" is part of the key.
		iconIdentifier2Char.put ("checkin", "\uf204");
		iconIdentifier2Char.put ("checkmark", "\uf205");
		iconIdentifier2Char.put ("checkmark2", "\uf206");
		iconIdentifier2Char.put ("checkout", "\uf207");
		// "cheese" is a plain key.
		iconIdentifier2Char.put ("cheese", "\uf208");
		iconIdentifier2Char.put ("chefshat", "\uf209");
		iconIdentifier2Char.put ("chefshat_H", "\uf20a");
		iconIdentifier2Char.put ("chefshat_L", "\uf20b");
		iconIdentifier2Char.put ("chefshat_M", "\uf20c");
		iconIdentifier2Char.put ("chefshat_VL", "\uf20d");
		// "cleaningproducts", "clear" and "clearvalue" are plain keys. "clear" does not answer for
		// "clearvalue".
		iconIdentifier2Char.put ("cleaningproducts", "\uf20e");
		iconIdentifier2Char.put ("clear", "\uf20f");
		iconIdentifier2Char.put ("clearvalue", "\uf210");
		// "clock" and "clock2" are separate entries. The digit is not a fidelity marker.
		iconIdentifier2Char.put ("clock", "\uf211");
		iconIdentifier2Char.put ("clock2", "\uf212");
		// "clone", "clonedevice", "closebookingperiod" and "closebutton" are plain keys.
		iconIdentifier2Char.put ("clone", "\uf213");
		iconIdentifier2Char.put ("clonedevice", "\uf214");
		iconIdentifier2Char.put ("closebookingperiod", "\uf215");
		iconIdentifier2Char.put ("closebutton", "\uf216");
		iconIdentifier2Char.put ("coffee", "\uf217");
		iconIdentifier2Char.put ("coffeetogo", "\uf218");
		iconIdentifier2Char.put ("coffeebeans", "\uf219");
		// "collaboratehome", "collapse" and "collections" are plain keys.
		iconIdentifier2Char.put ("collaboratehome", "\uf21a");
		iconIdentifier2Char.put ("collapse", "\uf21b");
		iconIdentifier2Char.put ("collections", "\uf21c");
		// "comment" through "computer" are plain keys without fidelity variants.
		iconIdentifier2Char.put ("comment", "\uf21d");
		iconIdentifier2Char.put ("communications", "\uf21e");
		iconIdentifier2Char.put ("companyprofile", "\uf21f");
		iconIdentifier2Char.put ("completion", "\uf220");
		iconIdentifier2Char.put ("computer", "\uf221");
		iconIdentifier2Char.put ("condition", "\uf222");
		iconIdentifier2Char.put ("conditiondamaged", "\uf223");
		iconIdentifier2Char.put ("conditionnew", "\uf224");
		iconIdentifier2Char.put ("conditionrefurbished", "\uf225");
		iconIdentifier2Char.put ("conditionusedacceptable", "\uf226");
		iconIdentifier2Char.put ("conditionusedgood", "\uf227");
		iconIdentifier2Char.put ("conditionusedlikenew", "\uf228");
		iconIdentifier2Char.put ("conditionusedverygood", "\uf229");
		// "conflictindicator" and "conflictindicatoremphasized" are two entries. The emphasized
		// form is not a fidelity variant.
		iconIdentifier2Char.put ("conflictindicator", "\uf22a");
		iconIdentifier2Char.put ("conflictindicatoremphasized", "\uf22b");
		// "consultationspaceresource" and "contacts" are plain keys.
		iconIdentifier2Char.put ("consultationspaceresource", "\uf22c");
		iconIdentifier2Char.put ("contacts", "\uf22d");
		iconIdentifier2Char.put ("contentstateerror", "\uf22e");
		iconIdentifier2Char.put ("contentstateloading", "\uf22f");
		// "contributions" and "conversation" are plain keys.
		iconIdentifier2Char.put ("contributions", "\uf230");
		iconIdentifier2Char.put ("conversation", "\uf231");
		// The conversation-item keys come in opposite pairs, collapse and expand, show less and
		// show more, plus "popout", each its own entry.
		iconIdentifier2Char.put ("conversationitemcollapse", "\uf232");
		iconIdentifier2Char.put ("conversationitemexpand", "\uf233");
		iconIdentifier2Char.put ("conversationitempopout", "\uf234");
		iconIdentifier2Char.put ("conversationitemshowless", "\uf235");
		iconIdentifier2Char.put ("conversationitemshowmore", "\uf236");
		// "cosmeticproducts" and "cosmetics" are separate keys.
		iconIdentifier2Char.put ("cosmeticproducts", "\uf237");
		iconIdentifier2Char.put ("cosmetics", "\uf238");
		// The "cost..." keys are flat: category, center, management and object.
		iconIdentifier2Char.put ("costcategory", "\uf239");
		iconIdentifier2Char.put ("costcenter", "\uf23a");
		iconIdentifier2Char.put ("costmanagement", "\uf23b");
		iconIdentifier2Char.put ("costobject", "\uf23c");
		// "countnew", "countreset" and "countingprotocol" are plain keys.
		iconIdentifier2Char.put ("countnew", "\uf23d");
		iconIdentifier2Char.put ("countreset", "\uf23e");
		iconIdentifier2Char.put ("countingprotocol", "\uf23f");
		// "coupon" and "courses" are plain keys.
		iconIdentifier2Char.put ("coupon", "\uf240");
		iconIdentifier2Char.put ("courses", "\uf241");
		// "createinvoice" and "createorder" are separate from "invoice" and "order".
		iconIdentifier2Char.put ("createinvoice", "\uf242");
		iconIdentifier2Char.put ("createorder", "\uf243");
		// "creditcard", "creditmemo" and "creditor" are distinct keys.
		iconIdentifier2Char.put ("creditcard", "\uf244");
		iconIdentifier2Char.put ("creditmemo", "\uf245");
		iconIdentifier2Char.put ("creditor", "\uf246");
		// "cross" and "cupcakes" are plain keys.
		iconIdentifier2Char.put ("cross", "\uf247");
		iconIdentifier2Char.put ("cupcakes", "\uf248");
		// "customer" and the "customer..." keys are separate entries.
		// "customertemplatefallbackimage" is an ordinary key and is not used by the lookup's
		// fallback, which uses "missingicon" instead.
		iconIdentifier2Char.put ("customer", "\uf249");
		iconIdentifier2Char.put ("customeraccountdeposit", "\uf24a");
		iconIdentifier2Char.put ("customeraccountpayout", "\uf24b");
		iconIdentifier2Char.put ("customercard", "\uf24c");
		iconIdentifier2Char.put ("customercontactdetails", "\uf24d");
		iconIdentifier2Char.put ("customerhistory", "\uf24e");
		iconIdentifier2Char.put ("customerlist", "\uf24f");
		iconIdentifier2Char.put ("customertemplatefallbackimage", "\uf250");
		// "cuttingknife" and "dairyfree" are plain keys.
		iconIdentifier2Char.put ("cuttingknife", "\uf251");
		iconIdentifier2Char.put ("dairyfree", "\uf252");
		// "dashboard" and "dateandtime" are plain keys.
		iconIdentifier2Char.put ("dashboard", "\uf253");
		iconIdentifier2Char.put ("dateandtime", "\uf254");
		// "day" pairs with "week" and "month" elsewhere in the table. Each is its own entry.
		iconIdentifier2Char.put ("day", "\uf255");
		// "deassignfromoptiongroup" mirrors "assigntooptiongroup". They are two entries.
		iconIdentifier2Char.put ("deassignfromoptiongroup", "\uf256");
		// "deactivate" and "deactivatesalesregister" are separate from "activate".
		iconIdentifier2Char.put ("deactivate", "\uf257");
		iconIdentifier2Char.put ("deactivatesalesregister", "\uf258");
		// "delete" is a plain key.
		iconIdentifier2Char.put ("delete", "\uf259");
		// "deliveries" and "delivery" are distinct entries. The "delivery..." keys name delivery
		// kinds, each matched exactly.
		iconIdentifier2Char.put ("deliveries", "\uf25a");
		iconIdentifier2Char.put ("delivery", "\uf25b");
		iconIdentifier2Char.put ("deliveryaddress", "\uf25c");
		iconIdentifier2Char.put ("deliverynextday", "\uf25d");
		iconIdentifier2Char.put ("deliverypointtopoint", "\uf25e");
		iconIdentifier2Char.put ("deliverysameday", "\uf25f");
		iconIdentifier2Char.put ("deliveryscheduled", "\uf260");
		// "department", "deposit", "description" and "desserts" are plain keys.
		iconIdentifier2Char.put ("department", "\uf261");
		iconIdentifier2Char.put ("deposit", "\uf262");
		iconIdentifier2Char.put ("description", "\uf263");
		iconIdentifier2Char.put ("desserts", "\uf264");
		// "device" and "devices" are two entries. The "identityplaceholderdevices..." keys are
		// unrelated to them.
		iconIdentifier2Char.put ("device", "\uf265");
		iconIdentifier2Char.put ("devices", "\uf266");
		// "diningoption" and "directsale" are plain keys.
		iconIdentifier2Char.put ("diningoption", "\uf267");
		iconIdentifier2Char.put ("directsale", "\uf268");
		// "discount" and "discountinverted" are separate. Inversion is part of the key, as with
		// "taxinverted".
		iconIdentifier2Char.put ("discount", "\uf269");
		iconIdentifier2Char.put ("discountinverted", "\uf26a");
		// "discoverandfind", "discussion" and "distributer" are plain keys, matched with the
		// spelling they have here.
		iconIdentifier2Char.put ("discoverandfind", "\uf26b");
		iconIdentifier2Char.put ("discussion", "\uf26c");
		iconIdentifier2Char.put ("distributer", "\uf26d");
		// "documentpreview" is a plain key.
		iconIdentifier2Char.put ("documentpreview", "\uf26e");
		// The document-qualification keys cover file, incoming and outgoing.
		iconIdentifier2Char.put ("documentqualificationfile", "\uf26f");
		iconIdentifier2Char.put ("documentqualificationincoming", "\uf270");
		iconIdentifier2Char.put ("documentqualificationoutgoing", "\uf271");
		// The document-type keys and "documenttypes" are separate entries. The plural is not a
		// fallback for the singular forms.
		iconIdentifier2Char.put ("documenttypegeneric", "\uf272");
		iconIdentifier2Char.put ("documenttypeinvoice", "\uf273");
		iconIdentifier2Char.put ("documenttypes", "\uf274");
		// "documents", "door" and "dot" are plain keys. "separatordot" is a different entry.
		iconIdentifier2Char.put ("documents", "\uf275");
		iconIdentifier2Char.put ("door", "\uf276");
		iconIdentifier2Char.put ("dot", "\uf277");
		// "drafts" and "dresses" are plain keys.
		iconIdentifier2Char.put ("drafts", "\uf278");
		iconIdentifier2Char.put ("dresses", "\uf279");
		iconIdentifier2Char.put ("drinks", "\uf27a");
		// "drinks1" is a separate key whose digit is part of the name. It is never produced by
		// getIconIdentifierKey, which only appends underscore suffixes.
		iconIdentifier2Char.put ("drinks1", "\uf27b");
		iconIdentifier2Char.put ("drinks_H", "\uf27c");
		iconIdentifier2Char.put ("drinks_L", "\uf27d");
		iconIdentifier2Char.put ("drinks_M", "\uf27e");
		iconIdentifier2Char.put ("drinks_VL", "\uf27f");
		// "drycleaning", "duedate", "dunning" and "duration" are plain keys.
		iconIdentifier2Char.put ("drycleaning", "\uf280");
		iconIdentifier2Char.put ("duedate", "\uf281");
		iconIdentifier2Char.put ("dunning", "\uf282");
		iconIdentifier2Char.put ("duration", "\uf283");
		// "edit", "editnote" and "editorback" are separate entries.
		iconIdentifier2Char.put ("edit", "\uf284");
		iconIdentifier2Char.put ("editnote", "\uf285");
		iconIdentifier2Char.put ("editorback", "\uf286");
		// "ellipsis", "email" and "emptycell" are plain keys. "identityplaceholderemail" is a
		// different entry.
		iconIdentifier2Char.put ("ellipsis", "\uf287");
		iconIdentifier2Char.put ("email", "\uf288");
		iconIdentifier2Char.put ("emptycell", "\uf289");
		// "endcustomer", "enter" and "equipment" are plain keys.
		iconIdentifier2Char.put ("endcustomer", "\uf28a");
		iconIdentifier2Char.put ("enter", "\uf28b");
		iconIdentifier2Char.put ("equipment", "\uf28c");
		iconIdentifier2Char.put ("escrow", "\uf28d");
		iconIdentifier2Char.put ("escrowin", "\uf28e");
		iconIdentifier2Char.put ("escrowout", "\uf28f");
		// "estimate" and "estimatedtime" are two entries.
		iconIdentifier2Char.put ("estimate", "\uf290");
		iconIdentifier2Char.put ("estimatedtime", "\uf291");
		// "ethernet", "event" and "executionplanner" are plain keys.
		iconIdentifier2Char.put ("ethernet", "\uf292");
		iconIdentifier2Char.put ("event", "\uf293");
		iconIdentifier2Char.put ("executionplanner", "\uf294");
		// "expand", "expandinplace" and "expandtopopup" are three entries. The expansion toggle
		// has its own close/open pair.
		iconIdentifier2Char.put ("expand", "\uf295");
		iconIdentifier2Char.put ("expandinplace", "\uf296");
		iconIdentifier2Char.put ("expandtopopup", "\uf297");
		iconIdentifier2Char.put ("expansiontoggleclose", "\uf298");
		iconIdentifier2Char.put ("expansiontoggleopen", "\uf299");
		// "expedite" is a plain key.
		iconIdentifier2Char.put ("expedite", "\uf29a");
		// "expense", "expensedocument" and the expense-category keys are flat. "expenses", the
		// plural, is another separate entry.
		iconIdentifier2Char.put ("expense", "\uf29b");
		iconIdentifier2Char.put ("expensedocument", "\uf29c");
		iconIdentifier2Char.put ("expenseeducation", "\uf29d");
		iconIdentifier2Char.put ("expenseentertainment", "\uf29e");
		iconIdentifier2Char.put ("expenseexternalservices", "\uf29f");
		iconIdentifier2Char.put ("expensefixedassets", "\uf2a0");
		iconIdentifier2Char.put ("expensegoodsandmaterial", "\uf2a1");
		iconIdentifier2Char.put ("expensemagazinesandbooks", "\uf2a2");
		iconIdentifier2Char.put ("expensemiscellaneous", "\uf2a3");
		iconIdentifier2Char.put ("expenseofficesupplies", "\uf2a4");
		iconIdentifier2Char.put ("expensepackagingmaterials", "\uf2a5");
		iconIdentifier2Char.put ("expensepostageandshipment", "\uf2a6");
		iconIdentifier2Char.put ("expensesalary", "\uf2a7");
		iconIdentifier2Char.put ("expensetravelcosts", "\uf2a8");
		iconIdentifier2Char.put ("expenses", "\uf2a9");
		// "expiration", "explorer" and "export" are plain keys.
		iconIdentifier2Char.put ("expiration", "\uf2aa");
		iconIdentifier2Char.put ("explorer", "\uf2ab");
		iconIdentifier2Char.put ("export", "\uf2ac");
		// "externalaccounts" and "externaledit" are separate keys.
		iconIdentifier2Char.put ("externalaccounts", "\uf2ad");
		iconIdentifier2Char.put ("externaledit", "\uf2ae");
		// "extras1" and "extras2" carry their number in the key, and there is no plain "extras".
		iconIdentifier2Char.put ("extras1", "\uf2af");
		iconIdentifier2Char.put ("extras2", "\uf2b0");
		iconIdentifier2Char.put ("fabelhaftplus", "\uf2b1");
		// "facebook", "facebookmessenger" and "facebookpage" are three entries, separate from the
		// "originatingsourcetype..." and "opr..." forms.
		iconIdentifier2Char.put ("facebook", "\uf2b2");
		iconIdentifier2Char.put ("facebookmessenger", "\uf2b3");
		iconIdentifier2Char.put ("facebookpage", "\uf2b4");
		// "facial", "favorites" and "fax" are plain keys.
		iconIdentifier2Char.put ("facial", "\uf2b5");
		iconIdentifier2Char.put ("favorites", "\uf2b6");
		iconIdentifier2Char.put ("fax", "\uf2b7");
		// Plain form of "feature". Its suffixed forms appear after the "featurevalue..." keys, but
		// their position does not matter because lookups are by key.
		iconIdentifier2Char.put ("feature", "\uf2b8");
		// The feature-category keys are flat, one per category.
		iconIdentifier2Char.put ("featurecategoryawardsandaccolades", "\uf2b9");
		iconIdentifier2Char.put ("featurecategoryingredients", "\uf2ba");
		iconIdentifier2Char.put ("featurecategorymaintenance", "\uf2bb");
		iconIdentifier2Char.put ("featurecategoryshippingandhandling", "\uf2bc");
		iconIdentifier2Char.put ("featurecategoryspecifications", "\uf2bd");
		// Each feature type is a separate key. "featuretypesize", "featuretypesizelength" and
		// "featuretypesizemass" are three entries, and the longer ones do not fall back to the
		// shorter.
		iconIdentifier2Char.put ("featuretypecapability", "\uf2be");
		iconIdentifier2Char.put ("featuretypecapacity", "\uf2bf");
		iconIdentifier2Char.put ("featuretypecapacityvolume", "\uf2c0");
		iconIdentifier2Char.put ("featuretypecolor", "\uf2c1");
		iconIdentifier2Char.put ("featuretypeenergy", "\uf2c2");
		iconIdentifier2Char.put ("featuretypeformfactor", "\uf2c3");
		iconIdentifier2Char.put ("featuretypelabel", "\uf2c4");
		iconIdentifier2Char.put ("featuretypematerial", "\uf2c5");
		iconIdentifier2Char.put ("featuretypeother", "\uf2c6");
		iconIdentifier2Char.put ("featuretypeperformance", "\uf2c7");
		iconIdentifier2Char.put ("featuretypesize", "\uf2c8");
		iconIdentifier2Char.put ("featuretypesizelength", "\uf2c9");
		iconIdentifier2Char.put ("featuretypesizemass", "\uf2ca");
		// The feature-usage keys are flat and matched exactly.
		iconIdentifier2Char.put ("featureusagebyequipment", "\uf2cb");
		iconIdentifier2Char.put ("featureusagebyfeature", "\uf2cc");
		iconIdentifier2Char.put ("featureusagebyfeaturepeopleandequipment", "\uf2cd");
		iconIdentifier2Char.put ("featureusagebyfeatureservices", "\uf2ce");
		iconIdentifier2Char.put ("featureusagebypeople", "\uf2cf");
		iconIdentifier2Char.put ("featureusagebysalesitem", "\uf2d0");
		iconIdentifier2Char.put ("featureusagebyservices", "\uf2d1");
		iconIdentifier2Char.put ("featurevalueabstract", "\uf2d2");
		iconIdentifier2Char.put ("featurevalueboolean", "\uf2d3");
		iconIdentifier2Char.put ("featurevaluemulti", "\uf2d4");
		iconIdentifier2Char.put ("featurevaluenumeric", "\uf2d5");
		iconIdentifier2Char.put ("featurevaluepercental", "\uf2d6");
		iconIdentifier2Char.put ("featurevaluequantity", "\uf2d7");
		iconIdentifier2Char.put ("featurevaluesingle", "\uf2d8");
		iconIdentifier2Char.put ("feature_H", "\uf2d9");
		iconIdentifier2Char.put ("feature_L", "\uf2da");
		iconIdentifier2Char.put ("feature_M", "\uf2db");
		iconIdentifier2Char.put ("feature_VL", "\uf2dc");
		// "fieldactionpricingengine" and the two field-modifier keys are plain entries. "amount"
		// and "percentage" are separate keys.
		iconIdentifier2Char.put ("fieldactionpricingengine", "\uf2dd");
		iconIdentifier2Char.put ("fieldmodifieramount", "\uf2de");
		iconIdentifier2Char.put ("fieldmodifierpercentage", "\uf2df");
		// "filter" and "filteractive" are two entries. The active state is part of the key.
		iconIdentifier2Char.put ("filter", "\uf2e0");
		iconIdentifier2Char.put ("filteractive", "\uf2e1");
		// The fiscal keys cover data export, memory and status document.
		iconIdentifier2Char.put ("fiscaldataexport", "\uf2e2");
		iconIdentifier2Char.put ("fiscalmemory", "\uf2e3");
		iconIdentifier2Char.put ("fiscalstatusdocument", "\uf2e4");
		// "flashlight" and "flashlightstatusbar" form a plain/status-bar pair.
		iconIdentifier2Char.put ("flashlight", "\uf2e5");
		iconIdentifier2Char.put ("flashlightstatusbar", "\uf2e6");
		// The floating view menu anchor has a plain key and a "close" key.
		iconIdentifier2Char.put ("floatingviewmenuanchor", "\uf2e7");
		iconIdentifier2Char.put ("floatingviewmenuanchorclose", "\uf2e8");
		// "folder", "folderopen" and "foldertypegeneric" are separate entries.
		iconIdentifier2Char.put ("folder", "\uf2e9");
		iconIdentifier2Char.put ("folderopen", "\uf2ea");
		iconIdentifier2Char.put ("foldertypegeneric", "\uf2eb");
		// "foldingexpand" and "followersandlikerscustomer" are plain keys.
		iconIdentifier2Char.put ("foldingexpand", "\uf2ec");
		iconIdentifier2Char.put ("followersandlikerscustomer", "\uf2ed");
		// "food" and "foodcourse" are two entries.
		iconIdentifier2Char.put ("food", "\uf2ee");
		iconIdentifier2Char.put ("foodcourse", "\uf2ef");
		// "footprintjumpback", "forward", "fruit" and "fruits" are plain keys. "fruit" and
		// "fruits" are distinct.
		iconIdentifier2Char.put ("footprintjumpback", "\uf2f0");
		iconIdentifier2Char.put ("forward", "\uf2f1");
		iconIdentifier2Char.put ("fruit", "\uf2f2");
		iconIdentifier2Char.put ("fruits", "\uf2f3");
		// "fullpayment" pairs with "partialpayment" elsewhere in the table.
		iconIdentifier2Char.put ("fullpayment", "\uf2f4");
		// "glutenfree", "goods" and "goodsinoutoverview" are plain keys.
		iconIdentifier2Char.put ("glutenfree", "\uf2f5");
		iconIdentifier2Char.put ("goods", "\uf2f6");
		iconIdentifier2Char.put ("goodsinoutoverview", "\uf2f7");
		// "google" and "googleplus" are separate keys.
		iconIdentifier2Char.put ("google", "\uf2f8");
		iconIdentifier2Char.put ("googleplus", "\uf2f9");
		// "graph", "groceries", "group", "groups" and "groupsonetoone" are plain keys. "group" and
		// "groups" are different entries.
		iconIdentifier2Char.put ("graph", "\uf2fa");
		iconIdentifier2Char.put ("groceries", "\uf2fb");
		iconIdentifier2Char.put ("group", "\uf2fc");
		iconIdentifier2Char.put ("groups", "\uf2fd");
		iconIdentifier2Char.put ("groupsonetoone", "\uf2fe");
		// The "hair..." keys are flat. Combinations such as "hairwashcutdry" are whole keys of
		// their own and are not assembled from "hairwashcut" and "hairdry".
		iconIdentifier2Char.put ("haircare", "\uf2ff");
		iconIdentifier2Char.put ("haircolor", "\uf300");
		iconIdentifier2Char.put ("haircolorshade", "\uf301");
		iconIdentifier2Char.put ("haircut", "\uf302");
		iconIdentifier2Char.put ("hairdry", "\uf303");
		iconIdentifier2Char.put ("hairdrylaysmooth", "\uf304");
		iconIdentifier2Char.put ("hairextensionslaces", "\uf305");
		iconIdentifier2Char.put ("hairmachinecut", "\uf306");
		iconIdentifier2Char.put ("hairpermanentwave", "\uf307");
		iconIdentifier2Char.put ("hairproducts", "\uf308");
		iconIdentifier2Char.put ("hairstyling", "\uf309");
		iconIdentifier2Char.put ("hairwashcut", "\uf30a");
		iconIdentifier2Char.put ("hairwashcutdry", "\uf30b");
		iconIdentifier2Char.put ("hairwashdry", "\uf30c");
		iconIdentifier2Char.put ("hairwashdrylay", "\uf30d");
		// "halalfriendly", "happyhour" and "highheels" are plain keys.
		iconIdentifier2Char.put ("halalfriendly", "\uf30e");
		iconIdentifier2Char.put ("happyhour", "\uf30f");
		iconIdentifier2Char.put ("highheels", "\uf310");
		// "home" and the "homemade..." keys are separate entries.
		iconIdentifier2Char.put ("home", "\uf311");
		iconIdentifier2Char.put ("homemadelemonade", "\uf312");
		iconIdentifier2Char.put ("homemadeshakes", "\uf313");
		iconIdentifier2Char.put ("homemadesmoothie", "\uf314");
		// "hotbeverages", "hotstone", "hotelservices" and "humanresource" are plain keys.
		iconIdentifier2Char.put ("hotbeverages", "\uf315");
		iconIdentifier2Char.put ("hotstone", "\uf316");
		iconIdentifier2Char.put ("hotelservices", "\uf317");
		iconIdentifier2Char.put ("humanresource", "\uf318");
		// The icon-grid status keys mirror the "listpicker..." status keys: delayed, done, on
		// hold, overdue, planned and progress. The two sets hold different values.
		iconIdentifier2Char.put ("icongriddelayed", "\uf319");
		iconIdentifier2Char.put ("icongriddone", "\uf31a");
		iconIdentifier2Char.put ("icongridonhold", "\uf31b");
		iconIdentifier2Char.put ("icongridoverdue", "\uf31c");
		iconIdentifier2Char.put ("icongridplanned", "\uf31d");
		iconIdentifier2Char.put ("icongridprogress", "\uf31e");
		// The "identityplaceholder..." keys make up the largest family in the table. Each one is a
		// whole key, and the lookup never strips the prefix to retry with a shorter name.
		iconIdentifier2Char.put ("identityplaceholderactivitiesactivity", "\uf31f");
		iconIdentifier2Char.put ("identityplaceholderaddress", "\uf320");
		iconIdentifier2Char.put ("identityplaceholderaddressfactory", "\uf321");
		iconIdentifier2Char.put ("identityplaceholderaddressheadquarters", "\uf322");
		iconIdentifier2Char.put ("identityplaceholderaddresshomeoffice", "\uf323");
		iconIdentifier2Char.put ("identityplaceholderaddressoffice", "\uf324");
		iconIdentifier2Char.put ("identityplaceholderaddressofficecenter", "\uf325");
		iconIdentifier2Char.put ("identityplaceholderaddresspackstation", "\uf326");
		iconIdentifier2Char.put ("identityplaceholderaddresspobox", "\uf327");
		iconIdentifier2Char.put ("identityplaceholderaddresspostoffice", "\uf328");
		iconIdentifier2Char.put ("identityplaceholderaddressresidentialhome", "\uf329");
		iconIdentifier2Char.put ("identityplaceholderaddresssecondhome", "\uf32a");
		iconIdentifier2Char.put ("identityplaceholderaddressservicepoint", "\uf32b");
		iconIdentifier2Char.put ("identityplaceholderaddressstore", "\uf32c");
		iconIdentifier2Char.put ("identityplaceholderaddresssubsidiary", "\uf32d");
		iconIdentifier2Char.put ("identityplaceholderaddressvacationhome", "\uf32e");
		iconIdentifier2Char.put ("identityplaceholderaddresswarehouse", "\uf32f");
		// The category and contact placeholder keys are flat entries under the same prefix.
		iconIdentifier2Char.put ("identityplaceholdercategoriesabstractcategory", "\uf330");
		iconIdentifier2Char.put ("identityplaceholdercontactsindividualcontact", "\uf331");
		iconIdentifier2Char.put ("identityplaceholdercontactsorganizationcontact", "\uf332");
		iconIdentifier2Char.put ("identityplaceholdercontactsplaceholdercustomer", "\uf333");
		iconIdentifier2Char.put ("identityplaceholdercontactsprofessionalidentity", "\uf334");
		// The conversation-item placeholder keys are flat. "...itemchat" and "...itemchatofgroup"
		// are two separate entries.
		iconIdentifier2Char.put ("identityplaceholderconversationsitem", "\uf335");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemchat", "\uf336");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemchatofgroup", "\uf337");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemcomment", "\uf338");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemcommentchat", "\uf339");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemdiscussion", "\uf33a");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemgroupchat", "\uf33b");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemmessage", "\uf33c");
		iconIdentifier2Char.put ("identityplaceholderconversationsitempoll", "\uf33d");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemquestion", "\uf33e");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemquestionanswer", "\uf33f");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemquestionanswersuggestion", "\uf340");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemreview", "\uf341");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemstatusupdate", "\uf342");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemtopicchat", "\uf343");
		iconIdentifier2Char.put ("identityplaceholderconversationsitemtopicchatofgroup", "\uf344");
		iconIdentifier2Char.put ("identityplaceholderconversationspolloption", "\uf345");
		// The device placeholder keys contain the digit "2" inside the key, as in
		// "...device2ipad". It is part of the name and is unrelated to fidelity.
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2androidphone", "\uf346");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2androidtablet", "\uf347");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2comet", "\uf348");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2cube", "\uf349");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2dasher", "\uf34a");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2dock", "\uf34b");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2donner", "\uf34c");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2ipad", "\uf34d");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2iphone", "\uf34e");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2linux", "\uf34f");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2mac", "\uf350");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2other", "\uf351");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2paymentterminal", "\uf352");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2paypad", "\uf353");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2unknown", "\uf354");
		iconIdentifier2Char.put ("identityplaceholderdevicesdevice2windows", "\uf355");
		// The document and email placeholder keys each have a plain form followed by more specific
		// entries.
		iconIdentifier2Char.put ("identityplaceholderdocumentsdocument", "\uf356");
		iconIdentifier2Char.put ("identityplaceholderdocumentsdocumentfolder", "\uf357");
		iconIdentifier2Char.put ("identityplaceholderemail", "\uf358");
		iconIdentifier2Char.put ("identityplaceholderemailemailalias", "\uf359");
		iconIdentifier2Char.put ("identityplaceholderemailmailinglist", "\uf35a");
		iconIdentifier2Char.put ("identityplaceholderemailnotqualified", "\uf35b");
		iconIdentifier2Char.put ("identityplaceholderemailpersonalemail", "\uf35c");
		iconIdentifier2Char.put ("identityplaceholderemailworkemail", "\uf35d");
		// "identityplaceholdereventsevent", "...gastropager", "...generic" and "...groupsgroup"
		// are plain keys.
		iconIdentifier2Char.put ("identityplaceholdereventsevent", "\uf35e");
		iconIdentifier2Char.put ("identityplaceholdergastropager", "\uf35f");
		iconIdentifier2Char.put ("identityplaceholdergeneric", "\uf360");
		iconIdentifier2Char.put ("identityplaceholdergroupsgroup", "\uf361");
		// The inbox-message placeholder keys repeat the conversation-item kinds under a different
		// prefix, with different values.
		iconIdentifier2Char.put ("identityplaceholderinboxmessage", "\uf362");
		iconIdentifier2Char.put ("identityplaceholderinboxmessageactivity", "\uf363");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagechat", "\uf364");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagechatofgroup", "\uf365");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagecomment", "\uf366");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagecommentchat", "\uf367");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagediscussion", "\uf368");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagegroupchat", "\uf369");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagemessage", "\uf36a");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagepoll", "\uf36b");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagequestion", "\uf36c");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagequestionanswer", "\uf36d");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagequestionanswersuggestion", "\uf36e");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagersvp", "\uf36f");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagesystemalert", "\uf370");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagesysteminfo", "\uf371");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagetopicchat", "\uf372");
		iconIdentifier2Char.put ("identityplaceholderinboxmessagetopicchatofgroup", "\uf373");
		iconIdentifier2Char.put ("identityplaceholderinboxmessageuseralert", "\uf374");
		// The jobs placeholder keys are flat. Each order kind, ticket kind, project and task is
		// its own entry.
		iconIdentifier2Char.put ("identityplaceholderjobsorder", "\uf375");
		iconIdentifier2Char.put ("identityplaceholderjobsordergoodsin", "\uf376");
		iconIdentifier2Char.put ("identityplaceholderjobsordergoodsout", "\uf377");
		iconIdentifier2Char.put ("identityplaceholderjobsorderpurchasecreditmemo", "\uf378");
		iconIdentifier2Char.put ("identityplaceholderjobsorderpurchaseorder", "\uf379");
		iconIdentifier2Char.put ("identityplaceholderjobsorderrequestforquote", "\uf37a");
		iconIdentifier2Char.put ("identityplaceholderjobsordersalescreditmemo", "\uf37b");
		iconIdentifier2Char.put ("identityplaceholderjobsordersalesestimate", "\uf37c");
		iconIdentifier2Char.put ("identityplaceholderjobsordersalesorder", "\uf37d");
		iconIdentifier2Char.put ("identityplaceholderjobsproject", "\uf37e");
		iconIdentifier2Char.put ("identityplaceholderjobstask", "\uf37f");
		iconIdentifier2Char.put ("identityplaceholderjobsticket", "\uf380");
		iconIdentifier2Char.put ("identityplaceholderjobsticketbug", "\uf381");
		iconIdentifier2Char.put ("identityplaceholderjobsticketfeature", "\uf382");
		iconIdentifier2Char.put ("identityplaceholderjobsticketimprovement", "\uf383");
		iconIdentifier2Char.put ("identityplaceholderjobsticketpotentialproductionissue", "\uf384");
		iconIdentifier2Char.put ("identityplaceholderjobsticketrequest", "\uf385");
		iconIdentifier2Char.put ("identityplaceholderjobsticketservicecall", "\uf386");
		// The ledger, loyalty and organization placeholder keys are single entries.
		iconIdentifier2Char.put ("identityplaceholderledgerbookingperiod", "\uf387");
		iconIdentifier2Char.put ("identityplaceholderloyaltyprogramreward", "\uf388");
		iconIdentifier2Char.put ("identityplaceholderorganizationidentity", "\uf389");
		iconIdentifier2Char.put ("identityplaceholderphone", "\uf38a");
		iconIdentifier2Char.put ("identityplaceholderphonedirectextension", "\uf38b");
		iconIdentifier2Char.put ("identityplaceholderphonedirectfax", "\uf38c");
		iconIdentifier2Char.put ("identityplaceholderphonedirectline", "\uf38d");
		iconIdentifier2Char.put ("identityplaceholderphonefaxline", "\uf38e");
		iconIdentifier2Char.put ("identityplaceholderphonefixedline", "\uf38f");
		iconIdentifier2Char.put ("identityplaceholderphonehomefax", "\uf390");
		iconIdentifier2Char.put ("identityplaceholderphonehomephone", "\uf391");
		iconIdentifier2Char.put ("identityplaceholderphonehotline", "\uf392");
		iconIdentifier2Char.put ("identityplaceholderphonemain", "\uf393");
		iconIdentifier2Char.put ("identityplaceholderphonemainfax", "\uf394");
		iconIdentifier2Char.put ("identityplaceholderphonemobile", "\uf395");
		iconIdentifier2Char.put ("identityplaceholderphonenotqualified", "\uf396");
		iconIdentifier2Char.put ("identityplaceholderphonepersonalmobile", "\uf397");
		iconIdentifier2Char.put ("identityplaceholderphonesat", "\uf398");
		iconIdentifier2Char.put ("identityplaceholderphonevirtualline", "\uf399");
		iconIdentifier2Char.put ("identityplaceholderphonevoipline", "\uf39a");
		iconIdentifier2Char.put ("identityplaceholderphoneworkmobile", "\uf39b");
		// The promotion and quote placeholder keys are plain entries.
		iconIdentifier2Char.put ("identityplaceholderpromotioncouponpromotion", "\uf39c");
		iconIdentifier2Char.put ("identityplaceholderpromotionloyaltyprogrampromotion", "\uf39d");
		iconIdentifier2Char.put ("identityplaceholderpromotionoffer", "\uf39e");
		iconIdentifier2Char.put ("identityplaceholderpromotionrewardpromotion", "\uf39f");
		iconIdentifier2Char.put ("identityplaceholderquotesquote", "\uf3a0");
		// The resources placeholder keys are flat. "...commodityrawmaterialwithvariantsadd" is a
		// separate key from "...commodityrawmaterialwithvariants".
		iconIdentifier2Char.put ("identityplaceholderresourcescommodity", "\uf3a1");
		iconIdentifier2Char.put ("identityplaceholderresourcescommoditybuildtoorder", "\uf3a2");
		iconIdentifier2Char.put ("identityplaceholderresourcescommoditybuildtoorderwithvariants", "\uf3a3");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityinventory", "\uf3a4");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityinventorywithvariants", "\uf3a5");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityoption", "\uf3a6");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityrawmaterial", "\uf3a7");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityrawmaterialadd", "\uf3a8");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityrawmaterialfeatures", "\uf3a9");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityrawmaterialwithvariants", "\uf3aa");
		iconIdentifier2Char.put ("identityplaceholderresourcescommodityrawmaterialwithvariantsadd", "\uf3ab");
		iconIdentifier2Char.put ("identityplaceholderresourceshuman", "\uf3ac");
		iconIdentifier2Char.put ("identityplaceholderresourcesresourceoption", "\uf3ad");
		iconIdentifier2Char.put ("identityplaceholderresourcesserviceoption", "\uf3ae");
		iconIdentifier2Char.put ("identityplaceholderresourcesserviceservice", "\uf3af");
		iconIdentifier2Char.put ("identityplaceholderresourcesserviceservicesalesitem", "\uf3b0");
		iconIdentifier2Char.put ("identityplaceholderresourcesserviceservicesalesitemwithvariants", "\uf3b1");
		iconIdentifier2Char.put ("identityplaceholderresourcesserviceservicewithvariants", "\uf3b2");
		iconIdentifier2Char.put ("identityplaceholderresourcesstoragelocation", "\uf3b3");
		iconIdentifier2Char.put ("identityplaceholderresourcestemporal", "\uf3b4");
		// The RSVP, rules, sales-channel, sharing, sites and status-update placeholder keys are
		// single entries.
		iconIdentifier2Char.put ("identityplaceholderrsvprsvp", "\uf3b5");
		iconIdentifier2Char.put ("identityplaceholderrulesrule", "\uf3b6");
		iconIdentifier2Char.put ("identityplaceholdersaleschannelsaleschannel", "\uf3b7");
		iconIdentifier2Char.put ("identityplaceholdersaleschannelsaleschannelamazon", "\uf3b8");
		iconIdentifier2Char.put ("identityplaceholdersaleschannelsaleschannelpos", "\uf3b9");
		iconIdentifier2Char.put ("identityplaceholdersaleschannelsaleschannelshop", "\uf3ba");
		iconIdentifier2Char.put ("identityplaceholdersaleschannelsaleschannelwebshop", "\uf3bb");
		iconIdentifier2Char.put ("identityplaceholdersharingorgshareobject", "\uf3bc");
		iconIdentifier2Char.put ("identityplaceholdersharinginfo", "\uf3bd");
		iconIdentifier2Char.put ("identityplaceholdersitessite", "\uf3be");
		iconIdentifier2Char.put ("identityplaceholderstatusupdatesstatusupdate", "\uf3bf");
		iconIdentifier2Char.put ("identityplaceholderwebaddress", "\uf3c0");
		iconIdentifier2Char.put ("identityplaceholderwebaddressblog", "\uf3c1");
		iconIdentifier2Char.put ("identityplaceholderwebaddressfacebookpageorprofile", "\uf3c2");
		iconIdentifier2Char.put ("identityplaceholderwebaddressgoogleplusprofile", "\uf3c3");
		iconIdentifier2Char.put ("identityplaceholderwebaddresshomepageorwebsite", "\uf3c4");
		iconIdentifier2Char.put ("identityplaceholderwebaddresslinkedinprofile", "\uf3c5");
		iconIdentifier2Char.put ("identityplaceholderwebaddressonlinestore", "\uf3c6");
		iconIdentifier2Char.put ("identityplaceholderwebaddressorganizationblog", "\uf3c7");
		iconIdentifier2Char.put ("identityplaceholderwebaddressorganizationprofile", "\uf3c8");
		iconIdentifier2Char.put ("identityplaceholderwebaddressorganizationwebsite", "\uf3c9");
		iconIdentifier2Char.put ("identityplaceholderwebaddressother", "\uf3ca");
		iconIdentifier2Char.put ("identityplaceholderwebaddresspersonalblog", "\uf3cb");
		iconIdentifier2Char.put ("identityplaceholderwebaddresspersonalprofile", "\uf3cc");
		iconIdentifier2Char.put ("identityplaceholderwebaddresspersonalwebsite", "\uf3cd");
		iconIdentifier2Char.put ("identityplaceholderwebaddressprofessionalblog", "\uf3ce");
		iconIdentifier2Char.put ("identityplaceholderwebaddressprofessionalprofile", "\uf3cf");
		iconIdentifier2Char.put ("identityplaceholderwebaddressprofessionalwebsite", "\uf3d0");
		iconIdentifier2Char.put ("identityplaceholderwebaddresstwitterprofile", "\uf3d1");
		iconIdentifier2Char.put ("identityplaceholderwebaddresstwitterstream", "\uf3d2");
		iconIdentifier2Char.put ("identityplaceholderwebaddressxingprofile", "\uf3d3");
		iconIdentifier2Char.put ("identityplaceholderwebaddressyelpimage", "\uf3d4");
		// The identity-section keys are two plain entries.
		iconIdentifier2Char.put ("identitysectionmanagetags", "\uf3d5");
		iconIdentifier2Char.put ("identitysectiontoggleidentity", "\uf3d6");
		// "import", "importsupplier", "important" and "importantcustomer" are separate keys that
		// share a prefix.
		iconIdentifier2Char.put ("import", "\uf3d7");
		iconIdentifier2Char.put ("importsupplier", "\uf3d8");
		iconIdentifier2Char.put ("important", "\uf3d9");
		iconIdentifier2Char.put ("importantcustomer", "\uf3da");
		// The "inactive..." keys mirror the "active..." ones only in part: customer and supplier,
		// plus the plain "inactive".
		iconIdentifier2Char.put ("inactive", "\uf3db");
		iconIdentifier2Char.put ("inactivecustomer", "\uf3dc");
		iconIdentifier2Char.put ("inactivesupplier", "\uf3dd");
		// "inbox", "income" and "incomes" are plain keys. "income" and "incomes" are distinct.
		iconIdentifier2Char.put ("inbox", "\uf3de");
		iconIdentifier2Char.put ("income", "\uf3df");
		iconIdentifier2Char.put ("incomes", "\uf3e0");
		// The incoming delivery, order and transfer keys are flat. Singular and plural are
		// separate entries.
		iconIdentifier2Char.put ("incomingdeliveries", "\uf3e1");
		iconIdentifier2Char.put ("incomingdelivery", "\uf3e2");
		iconIdentifier2Char.put ("incomingorder", "\uf3e3");
		iconIdentifier2Char.put ("incomingtransfer", "\uf3e4");
		iconIdentifier2Char.put ("incomingtransfers", "\uf3e5");
		// "info", "infoindicator", "inhouse" and "inlinebrowse" are plain keys.
		iconIdentifier2Char.put ("info", "\uf3e6");
		iconIdentifier2Char.put ("infoindicator", "\uf3e7");
		iconIdentifier2Char.put ("inhouse", "\uf3e8");
		iconIdentifier2Char.put ("inlinebrowse", "\uf3e9");
		// The input-field modifier keys are flat, one per currency, unit or numpad. A unit not
		// listed, such as "inputfieldsmodifierunitkg", is not a key.
		iconIdentifier2Char.put ("inputfieldsmodifiercurrencydollar", "\uf3ea");
		iconIdentifier2Char.put ("inputfieldsmodifiercurrencyeuro", "\uf3eb");
		iconIdentifier2Char.put ("inputfieldsmodifiercurrencypounds", "\uf3ec");
		iconIdentifier2Char.put ("inputfieldsmodifiernumpad", "\uf3ed");
		iconIdentifier2Char.put ("inputfieldsmodifierunitcm", "\uf3ee");
		iconIdentifier2Char.put ("inputfieldsmodifierunitm", "\uf3ef");
		iconIdentifier2Char.put ("inputfieldsmodifierunitmm", "\uf3f0");
		iconIdentifier2Char.put ("inputfieldsmodifierunitpcs", "\uf3f1");
		iconIdentifier2Char.put ("insights", "\uf3f2");
		iconIdentifier2Char.put ("insights_H", "\uf3f3");
		iconIdentifier2Char.put ("insights_L", "\uf3f4");
		iconIdentifier2Char.put ("insights_M", "\uf3f5");
		iconIdentifier2Char.put ("insights_VL", "\uf3f6");
		// "instagram" is a plain key, separate from "oprinstagram".
		iconIdentifier2Char.put ("instagram", "\uf3f7");
		iconIdentifier2Char.put ("intendeduseinternal", "\uf3f8");
		iconIdentifier2Char.put ("intendeduseinventorymanagement", "\uf3f9");
		iconIdentifier2Char.put ("intendedusepurchase", "\uf3fa");
		iconIdentifier2Char.put ("intendedusesell", "\uf3fb");
		iconIdentifier2Char.put ("intendedusesourcematerial", "\uf3fc");
		// "interacted" is a plain key.
		iconIdentifier2Char.put ("interacted", "\uf3fd");
		// "inventory" and the "inventory..." keys are separate entries. "inventorystocktaking" is
		// distinct from "stocktaking".
		iconIdentifier2Char.put ("inventory", "\uf3fe");
		iconIdentifier2Char.put ("inventorylist", "\uf3ff");
		iconIdentifier2Char.put ("inventorylocations", "\uf400");
		iconIdentifier2Char.put ("inventorylot", "\uf401");
		iconIdentifier2Char.put ("inventorymovements", "\uf402");
		iconIdentifier2Char.put ("inventorypurchase", "\uf403");
		iconIdentifier2Char.put ("inventoryreconciliations", "\uf404");
		iconIdentifier2Char.put ("inventorystocktaking", "\uf405");
		iconIdentifier2Char.put ("inventorysupplier", "\uf406");
		iconIdentifier2Char.put ("inventorytransfers", "\uf407");
		// "invoice", "invoiceaddress" and the "invoicing..." keys are flat, including an
		// active/drafts/history set.
		iconIdentifier2Char.put ("invoice", "\uf408");
		iconIdentifier2Char.put ("invoiceaddress", "\uf409");
		iconIdentifier2Char.put ("invoicing", "\uf40a");
		iconIdentifier2Char.put ("invoicingactive", "\uf40b");
		iconIdentifier2Char.put ("invoicingdrafts", "\uf40c");
		iconIdentifier2Char.put ("invoicinghistory", "\uf40d");
		// "issuecustomercard", "juice" and the "kanbansidebar..." keys are plain entries.
		iconIdentifier2Char.put ("issuecustomercard", "\uf40e");
		iconIdentifier2Char.put ("juice", "\uf40f");
		iconIdentifier2Char.put ("kanbansidebarhidden", "\uf410");
		iconIdentifier2Char.put ("kanbansidebarshownavigator", "\uf411");
		iconIdentifier2Char.put ("kanbansidebarshowsource", "\uf412");
		// "key", "keyandluggage", "kids" and "kosher" are plain keys.
		iconIdentifier2Char.put ("key", "\uf413");
		iconIdentifier2Char.put ("keyandluggage", "\uf414");
		iconIdentifier2Char.put ("kids", "\uf415");
		iconIdentifier2Char.put ("kosher", "\uf416");
		// The "lte" keys cover a plain key, four signal levels and a status-bar form.
		// "ltesignalfull" and "ltesignalstrong" are two separate entries.
		iconIdentifier2Char.put ("lte", "\uf417");
		iconIdentifier2Char.put ("ltesignalfull", "\uf418");
		iconIdentifier2Char.put ("ltesignallow", "\uf419");
		iconIdentifier2Char.put ("ltesignalmedium", "\uf41a");
		iconIdentifier2Char.put ("ltesignalnone", "\uf41b");
		iconIdentifier2Char.put ("ltesignalstrong", "\uf41c");
		iconIdentifier2Char.put ("ltestatusbar", "\uf41d");
		// "language", "lemonade", "letter" and "like" are plain keys. "homemadelemonade" is a
		// separate entry.
		iconIdentifier2Char.put ("language", "\uf41e");
		iconIdentifier2Char.put ("lemonade", "\uf41f");
		iconIdentifier2Char.put ("letter", "\uf420");
		iconIdentifier2Char.put ("like", "\uf421");
		// "linkcustomercard" and the two link-type keys are plain entries.
		iconIdentifier2Char.put ("linkcustomercard", "\uf422");
		iconIdentifier2Char.put ("linktypeintersection", "\uf423");
		iconIdentifier2Char.put ("linktypeplain", "\uf424");
		// "list" is a plain key. The "listpicker..." status keys are separate from the
		// "icongrid..." set.
		iconIdentifier2Char.put ("list", "\uf425");
		iconIdentifier2Char.put ("listpickerdelayed", "\uf426");
		iconIdentifier2Char.put ("listpickerdone", "\uf427");
		iconIdentifier2Char.put ("listpickeronhold", "\uf428");
		iconIdentifier2Char.put ("listpickeroverdue", "\uf429");
		iconIdentifier2Char.put ("listpickerplanned", "\uf42a");
		iconIdentifier2Char.put ("listpickerprogress", "\uf42b");
		// "location", "lock", "lockscreen", "login", "logo" and "logout" are plain keys. "lock"
		// does not answer for "lockscreen".
		iconIdentifier2Char.put ("location", "\uf42c");
		iconIdentifier2Char.put ("lock", "\uf42d");
		iconIdentifier2Char.put ("lockscreen", "\uf42e");
		iconIdentifier2Char.put ("login", "\uf42f");
		iconIdentifier2Char.put ("logo", "\uf430");
		iconIdentifier2Char.put ("logout", "\uf431");
		// "longdrinks", "loupe", "lowcarb" and "loyaltyprogram" are plain keys.
		iconIdentifier2Char.put ("longdrinks", "\uf432");
		iconIdentifier2Char.put ("loupe", "\uf433");
		iconIdentifier2Char.put ("lowcarb", "\uf434");
		iconIdentifier2Char.put ("loyaltyprogram", "\uf435");
		// "luggage" and "luggagecarrier" are two entries.
		iconIdentifier2Char.put ("luggage", "\uf436");
		iconIdentifier2Char.put ("luggagecarrier", "\uf437");
		// "maincourses" through "massageproducts" are plain keys without variants.
		iconIdentifier2Char.put ("maincourses", "\uf438");
		iconIdentifier2Char.put ("makeup", "\uf439");
		iconIdentifier2Char.put ("managedassets", "\uf43a");
		iconIdentifier2Char.put ("manicure", "\uf43b");
		iconIdentifier2Char.put ("manualentry", "\uf43c");
		iconIdentifier2Char.put ("mapping", "\uf43d");
		iconIdentifier2Char.put ("massage", "\uf43e");
		iconIdentifier2Char.put ("massageproducts", "\uf43f");
		// "maximizeend", "mediterranean", "men" and the menu keys are plain entries.
		iconIdentifier2Char.put ("maximizeend", "\uf440");
		iconIdentifier2Char.put ("mediterranean", "\uf441");
		iconIdentifier2Char.put ("men", "\uf442");
		iconIdentifier2Char.put ("menuanchor", "\uf443");
		iconIdentifier2Char.put ("menuanchorselected", "\uf444");
		iconIdentifier2Char.put ("menusectionitemaction", "\uf445");
		iconIdentifier2Char.put ("menusectionswitcher", "\uf446");
		// "merchandise" and "merchandise1" to "merchandise3" are four entries. The digits are part
		// of the keys.
		iconIdentifier2Char.put ("merchandise", "\uf447");
		iconIdentifier2Char.put ("merchandise1", "\uf448");
		iconIdentifier2Char.put ("merchandise2", "\uf449");
		iconIdentifier2Char.put ("merchandise3", "\uf44a");
		// "mergeorder", "minibar", "minus" and "misc1" are plain keys.
		iconIdentifier2Char.put ("mergeorder", "\uf44b");
		iconIdentifier2Char.put ("minibar", "\uf44c");
		iconIdentifier2Char.put ("minus", "\uf44d");
		iconIdentifier2Char.put ("misc1", "\uf44e");
		// The entry returned by the Android fallback in iconIdentifierToString. Renaming or
		// removing this key would make that fallback return null.
		iconIdentifier2Char.put ("missingicon", "\uf44f");
		// Each mode key has a plain form and a "foroverlay" form, for example "modedecrease" and
		// "modedecreaseforoverlay". The overlay form is a separate entry and is not a fidelity
		// variant.
		iconIdentifier2Char.put ("modedecrease", "\uf450");
		iconIdentifier2Char.put ("modedecreaseforoverlay", "\uf451");
		iconIdentifier2Char.put ("modeincrease", "\uf452");
		iconIdentifier2Char.put ("modeincreaseforoverlay", "\uf453");
		iconIdentifier2Char.put ("modereconcile", "\uf454");
		iconIdentifier2Char.put ("modereconcileforoverlay", "\uf455");
		// The transfer mode keys combine condition or location with overlay forms.
		// "modetransferlocationmodetransferforoverlay" is one whole key.
		iconIdentifier2Char.put ("modetransfer", "\uf456");
		iconIdentifier2Char.put ("modetransfercondition", "\uf457");
		iconIdentifier2Char.put ("modetransferconditionforoverlay", "\uf458");
		iconIdentifier2Char.put ("modetransferforoverlay", "\uf459");
		iconIdentifier2Char.put ("modetransferlocation", "\uf45a");
		iconIdentifier2Char.put ("modetransferlocationforoverlay", "\uf45b");
		iconIdentifier2Char.put ("modetransferlocationmodetransferforoverlay", "\uf45c");
		// "models", "money", "month", "mood" and "mountpoint" are plain keys.
		iconIdentifier2Char.put ("models", "\uf45d");
		iconIdentifier2Char.put ("money", "\uf45e");
		iconIdentifier2Char.put ("month", "\uf45f");
		iconIdentifier2Char.put ("mood", "\uf460");
		iconIdentifier2Char.put ("mountpoint", "\uf461");
		// "movetoarchive" through "myplace" are plain keys.
		iconIdentifier2Char.put ("movetoarchive", "\uf462");
		iconIdentifier2Char.put ("multiply", "\uf463");
		iconIdentifier2Char.put ("multiselectcheckmark", "\uf464");
		iconIdentifier2Char.put ("mute", "\uf465");
		iconIdentifier2Char.put ("mydocuments", "\uf466");
		iconIdentifier2Char.put ("mynotes", "\uf467");
		iconIdentifier2Char.put ("myplace", "\uf468");
		// The navigation-bar keys are flat: back, cancel and checkmark.
		iconIdentifier2Char.put ("navbarback", "\uf469");
		iconIdentifier2Char.put ("navbarcancel", "\uf46a");
		iconIdentifier2Char.put ("navbarcheckmark", "\uf46b");
		// "navigateaction", "negativebooking", "network" and "new" are plain keys.
		iconIdentifier2Char.put ("navigateaction", "\uf46c");
		iconIdentifier2Char.put ("negativebooking", "\uf46d");
		iconIdentifier2Char.put ("network", "\uf46e");
		iconIdentifier2Char.put ("new", "\uf46f");
		// "newcircle", "newdevice", "newsfeed" and "newsletter" are separate from "new".
		iconIdentifier2Char.put ("newcircle", "\uf470");
		iconIdentifier2Char.put ("newdevice", "\uf471");
		iconIdentifier2Char.put ("newsfeed", "\uf472");
		iconIdentifier2Char.put ("newsletter", "\uf473");
		// "nosugar", "note", "notebook" and "notes" are plain keys. "note" and "notes" are
		// distinct.
		iconIdentifier2Char.put ("nosugar", "\uf474");
		iconIdentifier2Char.put ("note", "\uf475");
		iconIdentifier2Char.put ("notebook", "\uf476");
		iconIdentifier2Char.put ("notes", "\uf477");
		// "number01" to "number10" are zero-padded like the seat keys, so "number1" is not a key.
		iconIdentifier2Char.put ("number01", "\uf478");
		iconIdentifier2Char.put ("number02", "\uf479");
		iconIdentifier2Char.put ("number03", "\uf47a");
		iconIdentifier2Char.put ("number04", "\uf47b");
		iconIdentifier2Char.put ("number05", "\uf47c");
		iconIdentifier2Char.put ("number06", "\uf47d");
		iconIdentifier2Char.put ("number07", "\uf47e");
		iconIdentifier2Char.put ("number08", "\uf47f");
		iconIdentifier2Char.put ("number09", "\uf480");
		iconIdentifier2Char.put ("number10", "\uf481");
		// "numpad" and the "numpad..." keys are separate entries. "inputfieldsmodifiernumpad" is
		// yet another.
		iconIdentifier2Char.put ("numpad", "\uf482");
		iconIdentifier2Char.put ("numpadbackspace", "\uf483");
		iconIdentifier2Char.put ("numpadcheckmark", "\uf484");
		iconIdentifier2Char.put ("numpadclear", "\uf485");
		iconIdentifier2Char.put ("numpadreturn", "\uf486");
		// The "opr..." keys are a separate family. "oprtwitter" and "twitter" hold different
		// values.
		iconIdentifier2Char.put ("oprfacebook", "\uf487");
		iconIdentifier2Char.put ("oprinstagram", "\uf488");
		iconIdentifier2Char.put ("oprshoppingcart", "\uf489");
		iconIdentifier2Char.put ("oprsidemenuclose", "\uf48a");
		iconIdentifier2Char.put ("oprsidemenugroupcollapse", "\uf48b");
		iconIdentifier2Char.put ("oprsidemenugroupexpand", "\uf48c");
		iconIdentifier2Char.put ("oprsidemenuopen", "\uf48d");
		iconIdentifier2Char.put ("oprtwitter", "\uf48e");
		iconIdentifier2Char.put ("opruseraccount", "\uf48f");
		iconIdentifier2Char.put ("opryoutube", "\uf490");
		// "objectpicking", "objects" and "offer" are plain keys.
		iconIdentifier2Char.put ("objectpicking", "\uf491");
		iconIdentifier2Char.put ("objects", "\uf492");
		iconIdentifier2Char.put ("offer", "\uf493");
		iconIdentifier2Char.put ("office", "\uf494");
		iconIdentifier2Char.put ("office_H", "\uf495");
		iconIdentifier2Char.put ("office_L", "\uf496");
		iconIdentifier2Char.put ("office_M", "\uf497");
		iconIdentifier2Char.put ("office_VL", "\uf498");
		// "onhold", "onlineaccount" and "onlinesites" are plain keys.
		iconIdentifier2Char.put ("onhold", "\uf499");
		iconIdentifier2Char.put ("onlineaccount", "\uf49a");
		iconIdentifier2Char.put ("onlinesites", "\uf49b");
		// "option", "optiongroup" and the option-usage keys are flat entries.
		iconIdentifier2Char.put ("option", "\uf49c");
		iconIdentifier2Char.put ("optiongroup", "\uf49d");
		iconIdentifier2Char.put ("optionusagebyoption", "\uf49e");
		iconIdentifier2Char.put ("optionusagebyoptiongroup", "\uf49f");
		iconIdentifier2Char.put ("optionusagebysalesitem", "\uf4a0");
		// "order" and the "order..." keys are separate. "order" does not answer for
		// "orderhistory".
		iconIdentifier2Char.put ("order", "\uf4a1");
		iconIdentifier2Char.put ("orderassembly", "\uf4a2");
		iconIdentifier2Char.put ("orderhistory", "\uf4a3");
		iconIdentifier2Char.put ("ordermanagement", "\uf4a4");
		iconIdentifier2Char.put ("orderswitcher", "\uf4a5");
		// "organizationlocation" and "organize" are plain keys.
		iconIdentifier2Char.put ("organizationlocation", "\uf4a6");
		iconIdentifier2Char.put ("organize", "\uf4a7");
		// The originating-source-type keys are flat, one per source. "...twitter" and
		// "...twitterdirect" are two entries.
		iconIdentifier2Char.put ("originatingsourcetypedirectmessenger", "\uf4a8");
		iconIdentifier2Char.put ("originatingsourcetypeemailalias", "\uf4a9");
		iconIdentifier2Char.put ("originatingsourcetypefacebookmessenger", "\uf4aa");
		iconIdentifier2Char.put ("originatingsourcetypefacebookpage", "\uf4ab");
		iconIdentifier2Char.put ("originatingsourcetypegmail", "\uf4ac");
		iconIdentifier2Char.put ("originatingsourcetypegooglebusiness", "\uf4ad");
		iconIdentifier2Char.put ("originatingsourcetypen4messenger", "\uf4ae");
		iconIdentifier2Char.put ("originatingsourcetypesms", "\uf4af");
		iconIdentifier2Char.put ("originatingsourcetypetripadvisor", "\uf4b0");
		iconIdentifier2Char.put ("originatingsourcetypetwitter", "\uf4b1");
		iconIdentifier2Char.put ("originatingsourcetypetwitterdirect", "\uf4b2");
		iconIdentifier2Char.put ("originatingsourcetypevoice", "\uf4b3");
		iconIdentifier2Char.put ("originatingsourcetypewhatsapp", "\uf4b4");
		iconIdentifier2Char.put ("originatingsourcetypeyelp", "\uf4b5");
		// The outgoing keys mirror part of the incoming family: deliveries, plus transfer and
		// transfers.
		iconIdentifier2Char.put ("outgoingdeliveries", "\uf4b6");
		iconIdentifier2Char.put ("outgoingtransfer", "\uf4b7");
		iconIdentifier2Char.put ("outgoingtransfers", "\uf4b8");
		// "overview" and "overviewselected" form a plain/selected pair.
		iconIdentifier2Char.put ("overview", "\uf4b9");
		iconIdentifier2Char.put ("overviewselected", "\uf4ba");
		// "poslocation" has a plain key and a current/history report pair.
		iconIdentifier2Char.put ("poslocation", "\uf4bb");
		iconIdentifier2Char.put ("poslocationreportcurrent", "\uf4bc");
		iconIdentifier2Char.put ("poslocationreporthistory", "\uf4bd");
		// "pageleft" and "pageright" are a pair of separate keys.
		iconIdentifier2Char.put ("pageleft", "\uf4be");
		iconIdentifier2Char.put ("pageright", "\uf4bf");
		// "paid" through "pastries" are plain keys without variants.
		iconIdentifier2Char.put ("paid", "\uf4c0");
		iconIdentifier2Char.put ("paleo", "\uf4c1");
		iconIdentifier2Char.put ("pants", "\uf4c2");
		iconIdentifier2Char.put ("parcel", "\uf4c3");
		iconIdentifier2Char.put ("partialpayment", "\uf4c4");
		iconIdentifier2Char.put ("participants", "\uf4c5");
		iconIdentifier2Char.put ("pastries", "\uf4c6");
		// "pause", "pay", "payitem" and "paypad" are plain keys.
		iconIdentifier2Char.put ("pause", "\uf4c7");
		iconIdentifier2Char.put ("pay", "\uf4c8");
		iconIdentifier2Char.put ("payitem", "\uf4c9");
		iconIdentifier2Char.put ("paypad", "\uf4ca");
		// The payment keys are flat: method, terminal and terms.
		iconIdentifier2Char.put ("paymentmethod", "\uf4cb");
		iconIdentifier2Char.put ("paymentterminal", "\uf4cc");
		iconIdentifier2Char.put ("paymentterms", "\uf4cd");
		iconIdentifier2Char.put ("paypal", "\uf4ce");
		iconIdentifier2Char.put ("paypal_M", "\uf4cf");
		// "pedicure", "pending" and "pendingorders" are plain keys.
		iconIdentifier2Char.put ("pedicure", "\uf4d0");
		iconIdentifier2Char.put ("pending", "\uf4d1");
		iconIdentifier2Char.put ("pendingorders", "\uf4d2");
		// "people" and "peopleandequipment" are two entries.
		iconIdentifier2Char.put ("people", "\uf4d3");
		iconIdentifier2Char.put ("peopleandequipment", "\uf4d4");
		// "phone" is a plain key, separate from "identityplaceholderphone".
		iconIdentifier2Char.put ("phone", "\uf4d5");
		// "pickup" has a plain key and three more specific entries.
		iconIdentifier2Char.put ("pickup", "\uf4d6");
		iconIdentifier2Char.put ("pickupadhoc", "\uf4d7");
		iconIdentifier2Char.put ("pickuplocation", "\uf4d8");
		iconIdentifier2Char.put ("pickupscheduled", "\uf4d9");
		// "pin" and "pinned" are separate. "placeholderx" and "plus" are plain keys.
		iconIdentifier2Char.put ("pin", "\uf4da");
		iconIdentifier2Char.put ("pinned", "\uf4db");
		iconIdentifier2Char.put ("placeholderx", "\uf4dc");
		iconIdentifier2Char.put ("plus", "\uf4dd");
		// "poll" and the poll-vote keys are flat. "pollvotecta" and "pollvotecast" are different
		// entries.
		iconIdentifier2Char.put ("poll", "\uf4de");
		iconIdentifier2Char.put ("pollcreate", "\uf4df");
		iconIdentifier2Char.put ("polloptions", "\uf4e0");
		iconIdentifier2Char.put ("pollvoteblocked", "\uf4e1");
		iconIdentifier2Char.put ("pollvotecta", "\uf4e2");
		iconIdentifier2Char.put ("pollvotecast", "\uf4e3");
		iconIdentifier2Char.put ("pollvoteconfirm", "\uf4e4");
		iconIdentifier2Char.put ("pollvoteedit", "\uf4e5");
		// "popoutend", "popoutstart" and "popout" are three entries. The plain form is put after
		// the two specific ones, which makes no difference to lookups.
		iconIdentifier2Char.put ("popoutend", "\uf4e6");
		iconIdentifier2Char.put ("popoutstart", "\uf4e7");
		iconIdentifier2Char.put ("popout", "\uf4e8");
		// "post" through "print" are plain keys.
		iconIdentifier2Char.put ("post", "\uf4e9");
		iconIdentifier2Char.put ("postalletter", "\uf4ea");
		iconIdentifier2Char.put ("previewindicator", "\uf4eb");
		iconIdentifier2Char.put ("price", "\uf4ec");
		iconIdentifier2Char.put ("print", "\uf4ed");
		// "printinvoice", "printlabel" and "printreceipt" are separate from "print".
		iconIdentifier2Char.put ("printinvoice", "\uf4ee");
		iconIdentifier2Char.put ("printlabel", "\uf4ef");
		iconIdentifier2Char.put ("printreceipt", "\uf4f0");
		iconIdentifier2Char.put ("printer_H", "\uf4f1");
		iconIdentifier2Char.put ("printer_L", "\uf4f2");
		iconIdentifier2Char.put ("printer_M", "\uf4f3");
		iconIdentifier2Char.put ("printer_VL", "\uf4f4");
		// "printing" and "printinghistory" are separate from the "printer" forms.
		iconIdentifier2Char.put ("printing", "\uf4f5");
		iconIdentifier2Char.put ("printinghistory", "\uf4f6");
		// "product", "productlist", "production" and "profitmanagement" are plain keys.
		iconIdentifier2Char.put ("product", "\uf4f7");
		iconIdentifier2Char.put ("productlist", "\uf4f8");
		iconIdentifier2Char.put ("production", "\uf4f9");
		iconIdentifier2Char.put ("profitmanagement", "\uf4fa");
		// "progress" and "progressindicatorbartoomanystates" are two entries.
		iconIdentifier2Char.put ("progress", "\uf4fb");
		iconIdentifier2Char.put ("progressindicatorbartoomanystates", "\uf4fc");
		// "promotion" has a plain key, a "cues" key and promotion-target keys. "promotions1" to
		// "promotions3" are numbered keys.
		iconIdentifier2Char.put ("promotion", "\uf4fd");
		iconIdentifier2Char.put ("promotioncues", "\uf4fe");
		iconIdentifier2Char.put ("promotiontargetbasket", "\uf4ff");
		iconIdentifier2Char.put ("promotiontargetsalescategory", "\uf500");
		iconIdentifier2Char.put ("promotiontargetsalesitem", "\uf501");
		iconIdentifier2Char.put ("promotiontargettag", "\uf502");
		iconIdentifier2Char.put ("promotions1", "\uf503");
		iconIdentifier2Char.put ("promotions2", "\uf504");
		iconIdentifier2Char.put ("promotions3", "\uf505");
		// "prospective" and "prospectivecustomer" are two entries.
		iconIdentifier2Char.put ("prospective", "\uf506");
		iconIdentifier2Char.put ("prospectivecustomer", "\uf507");
		// The purchase keys are flat. The "purchasing..." keys form an active/drafts/history set.
		iconIdentifier2Char.put ("purchase", "\uf508");
		iconIdentifier2Char.put ("purchaselist", "\uf509");
		iconIdentifier2Char.put ("purchaseorder", "\uf50a");
		iconIdentifier2Char.put ("purchasereturn", "\uf50b");
		iconIdentifier2Char.put ("purchasereturns", "\uf50c");
		iconIdentifier2Char.put ("purchasingactive", "\uf50d");
		iconIdentifier2Char.put ("purchasingdrafts", "\uf50e");
		iconIdentifier2Char.put ("purchasinghistory", "\uf50f");
		// "qualify" through "quote" are plain keys. "question", "questionmark" and "questions" are
		// distinct.
		iconIdentifier2Char.put ("qualify", "\uf510");
		iconIdentifier2Char.put ("question", "\uf511");
		iconIdentifier2Char.put ("questionmark", "\uf512");
		iconIdentifier2Char.put ("questions", "\uf513");
		iconIdentifier2Char.put ("questionscreate", "\uf514");
		iconIdentifier2Char.put ("quote", "\uf515");
		// The bipolar rating keys come in negative/positive pairs per aspect, plus one "filled"
		// key. A caller switches the key to switch the state.
		iconIdentifier2Char.put ("ratingbipolarfilled", "\uf516");
		iconIdentifier2Char.put ("ratingbipolargenericnegative", "\uf517");
		iconIdentifier2Char.put ("ratingbipolargenericpositive", "\uf518");
		iconIdentifier2Char.put ("ratingbipolarlikenegative", "\uf519");
		iconIdentifier2Char.put ("ratingbipolarlikepositive", "\uf51a");
		iconIdentifier2Char.put ("ratingbipolarmoodnegative", "\uf51b");
		iconIdentifier2Char.put ("ratingbipolarmoodpositive", "\uf51c");
		iconIdentifier2Char.put ("ratingbipolarqualitynegative", "\uf51d");
		iconIdentifier2Char.put ("ratingbipolarqualitypositive", "\uf51e");
		iconIdentifier2Char.put ("ratingbipolarspeednegative", "\uf51f");
		iconIdentifier2Char.put ("ratingbipolarspeedpositive", "\uf520");
		iconIdentifier2Char.put ("ratingbipolarvaluenegative", "\uf521");
		iconIdentifier2Char.put ("ratingbipolarvaluepositive", "\uf522");
		iconIdentifier2Char.put ("ratingunipolargenericempty", "\uf523");
		iconIdentifier2Char.put ("ratingunipolargenericfilled", "\uf524");
		iconIdentifier2Char.put ("ratingunipolarlikeempty", "\uf525");
		iconIdentifier2Char.put ("ratingunipolarlikefilled", "\uf526");
		iconIdentifier2Char.put ("ratingunipolarmoodempty", "\uf527");
		iconIdentifier2Char.put ("ratingunipolarmoodfilled", "\uf528");
		iconIdentifier2Char.put ("ratingunipolarqualityempty", "\uf529");
		iconIdentifier2Char.put ("ratingunipolarqualityfilled", "\uf52a");
		iconIdentifier2Char.put ("ratingunipolarspeedempty", "\uf52b");
		iconIdentifier2Char.put ("ratingunipolarspeedfilled", "\uf52c");
		iconIdentifier2Char.put ("ratingunipolarvalueempty", "\uf52d");
		iconIdentifier2Char.put ("ratingunipolarvaluefilled", "\uf52e");
		// "raw", "rawmaterial" and "rawmaterialfeatures" are three entries.
		iconIdentifier2Char.put ("raw", "\uf52f");
		iconIdentifier2Char.put ("rawmaterial", "\uf530");
		iconIdentifier2Char.put ("rawmaterialfeatures", "\uf531");
		// "readyfordelivery" is a plain key.
		iconIdentifier2Char.put ("readyfordelivery", "\uf532");
		// "reason" has a plain key and one key per reason kind. "reasoncustom" is an ordinary
		// entry and is not used as a default.
		iconIdentifier2Char.put ("reason", "\uf533");
		iconIdentifier2Char.put ("reasonbroken", "\uf534");
		iconIdentifier2Char.put ("reasoncustom", "\uf535");
		iconIdentifier2Char.put ("reasondonated", "\uf536");
		iconIdentifier2Char.put ("reasoninternaluse", "\uf537");
		iconIdentifier2Char.put ("reasonoutdated", "\uf538");
		iconIdentifier2Char.put ("reasonstolen", "\uf539");
		// "receivinginfo" through "refund" are plain keys. "reconcile" and "reconciling" are
		// distinct.
		iconIdentifier2Char.put ("receivinginfo", "\uf53a");
		iconIdentifier2Char.put ("reconcile", "\uf53b");
		iconIdentifier2Char.put ("reconciling", "\uf53c");
		iconIdentifier2Char.put ("references", "\uf53d");
		iconIdentifier2Char.put ("refund", "\uf53e");
		// "registerreports" through "reload" are plain keys.
		iconIdentifier2Char.put ("registerreports", "\uf53f");
		iconIdentifier2Char.put ("regulatoryinfo", "\uf540");
		iconIdentifier2Char.put ("relatedcontacts", "\uf541");
		iconIdentifier2Char.put ("relationships", "\uf542");
		iconIdentifier2Char.put ("reload", "\uf543");
		// "reminder" and "reminderoutline" are two entries.
		iconIdentifier2Char.put ("reminder", "\uf544");
		iconIdentifier2Char.put ("reminderoutline", "\uf545");
		// The "remove..." keys and "removing" are plain entries.
		iconIdentifier2Char.put ("removebeacon", "\uf546");
		iconIdentifier2Char.put ("removefromstoragelocation", "\uf547");
		iconIdentifier2Char.put ("removeownerrole", "\uf548");
		iconIdentifier2Char.put ("removing", "\uf549");
		// "rename" through "replacedevice" are plain keys.
		iconIdentifier2Char.put ("rename", "\uf54a");
		iconIdentifier2Char.put ("rental", "\uf54b");
		iconIdentifier2Char.put ("reorderhandle", "\uf54c");
		iconIdentifier2Char.put ("repairs", "\uf54d");
		iconIdentifier2Char.put ("replace", "\uf54e");
		iconIdentifier2Char.put ("replacedevice", "\uf54f");
		// "reply", "replyall", "report" and "reports" are separate entries.
		iconIdentifier2Char.put ("reply", "\uf550");
		iconIdentifier2Char.put ("replyall", "\uf551");
		iconIdentifier2Char.put ("report", "\uf552");
		iconIdentifier2Char.put ("reports", "\uf553");
		// "requestforquote" and "reseller" are plain keys.
		iconIdentifier2Char.put ("requestforquote", "\uf554");
		iconIdentifier2Char.put ("reseller", "\uf555");
		// "reservation" and the "reservation..." keys are flat. The "reservations..." keys, in the
		// plural, form a separate set of status filters.
		iconIdentifier2Char.put ("reservation", "\uf556");
		iconIdentifier2Char.put ("reservationcategories", "\uf557");
		iconIdentifier2Char.put ("reservationhistory", "\uf558");
		iconIdentifier2Char.put ("reservationmanager", "\uf559");
		iconIdentifier2Char.put ("reservationservices", "\uf55a");
		iconIdentifier2Char.put ("reservationsall", "\uf55b");
		iconIdentifier2Char.put ("reservationsawaitingresponse", "\uf55c");
		iconIdentifier2Char.put ("reservationscancelled", "\uf55d");
		iconIdentifier2Char.put ("reservationscheckedin", "\uf55e");
		iconIdentifier2Char.put ("reservationscompleted", "\uf55f");
		iconIdentifier2Char.put ("reservationshistoryall", "\uf560");
		iconIdentifier2Char.put ("reservationsitem", "\uf561");
		iconIdentifier2Char.put ("reservationsopen", "\uf562");
		iconIdentifier2Char.put ("reservationsunassigned", "\uf563");
		iconIdentifier2Char.put ("reservationsvip", "\uf564");
		// "reset" and "resource" are plain keys. "resourcecategories" comes before the keys behind
		// ICON_ID_RESOURCE_FEATURES and the constants that follow it.
		iconIdentifier2Char.put ("reset", "\uf565");
		iconIdentifier2Char.put ("resource", "\uf566");
		iconIdentifier2Char.put ("resourcecategories", "\uf567");
		iconIdentifier2Char.put ("resourcefeatures", "\uf568");
		iconIdentifier2Char.put ("resourcelist", "\uf569");
		iconIdentifier2Char.put ("resourceoptions", "\uf56a");
		iconIdentifier2Char.put ("retry", "\uf56b");
		iconIdentifier2Char.put ("return", "\uf56c");
		iconIdentifier2Char.put ("returntyperefund", "\uf56d");
		iconIdentifier2Char.put ("returntyperepair", "\uf56e");
		iconIdentifier2Char.put ("returntypereplacement", "\uf56f");
		iconIdentifier2Char.put ("returntypereturn", "\uf570");
		iconIdentifier2Char.put ("returning", "\uf571");
		iconIdentifier2Char.put ("returningcustomer", "\uf572");
		iconIdentifier2Char.put ("revenue", "\uf573");
		iconIdentifier2Char.put ("reward", "\uf574");
		iconIdentifier2Char.put ("rewardspecialcoupon", "\uf575");
		iconIdentifier2Char.put ("rewardvouchercash", "\uf576");
		iconIdentifier2Char.put ("rewardvouchersalescategory", "\uf577");
		iconIdentifier2Char.put ("rewardvouchersalesitem", "\uf578");
		iconIdentifier2Char.put ("risk", "\uf579");
		iconIdentifier2Char.put ("roomservice", "\uf57a");
		// The key behind ICON_ID_S_M_S. It is placed here, before "salads", and looked up like any
		// other entry.
		iconIdentifier2Char.put ("sms", "\uf57b");
		iconIdentifier2Char.put ("salads", "\uf57c");
		iconIdentifier2Char.put ("sale1", "\uf57d");
		iconIdentifier2Char.put ("sale2", "\uf57e");
		iconIdentifier2Char.put ("sale3", "\uf57f");
		iconIdentifier2Char.put ("salescategories", "\uf580");
		iconIdentifier2Char.put ("saleschannels", "\uf581");
		iconIdentifier2Char.put ("salesclassofgoods", "\uf582");
		iconIdentifier2Char.put ("salesdeliveries", "\uf583");
		iconIdentifier2Char.put ("salesdelivery", "\uf584");
		iconIdentifier2Char.put ("saleshistory", "\uf585");
		iconIdentifier2Char.put ("salesitems", "\uf586");
		iconIdentifier2Char.put ("salesitemsimport", "\uf587");
		iconIdentifier2Char.put ("salesoffer", "\uf588");
		iconIdentifier2Char.put ("salesorder", "\uf589");
		iconIdentifier2Char.put ("salespercategorycurrent", "\uf58a");
		iconIdentifier2Char.put ("salespercategoryhistory", "\uf58b");
		iconIdentifier2Char.put ("salesperchannelcurrent", "\uf58c");
		iconIdentifier2Char.put ("salesperchannelhistory", "\uf58d");
		iconIdentifier2Char.put ("salesperitemcurrent", "\uf58e");
		iconIdentifier2Char.put ("salesperitemhistory", "\uf58f");
		iconIdentifier2Char.put ("salesperstaffmembercurrent", "\uf590");
		iconIdentifier2Char.put ("salesperstaffmemberhistory", "\uf591");
		iconIdentifier2Char.put ("salesregister", "\uf592");
		iconIdentifier2Char.put ("salesregisteractive", "\uf593");
		iconIdentifier2Char.put ("salesregisterfiscal", "\uf594");
		iconIdentifier2Char.put ("salesregisterinactive", "\uf595");
		iconIdentifier2Char.put ("salesregisterunconfigured", "\uf596");
		iconIdentifier2Char.put ("salesreturn", "\uf597");
		iconIdentifier2Char.put ("salesreturns", "\uf598");
		iconIdentifier2Char.put ("salesservice", "\uf599");
		iconIdentifier2Char.put ("salestype", "\uf59a");
		iconIdentifier2Char.put ("salesvoucher", "\uf59b");
		iconIdentifier2Char.put ("salesvouchergiftcard", "\uf59c");
		iconIdentifier2Char.put ("salesvouchersalescategory", "\uf59d");
		iconIdentifier2Char.put ("salesvouchersalesitem", "\uf59e");
		iconIdentifier2Char.put ("sandwiches", "\uf59f");
		iconIdentifier2Char.put ("sauces", "\uf5a0");
		iconIdentifier2Char.put ("save", "\uf5a1");
		iconIdentifier2Char.put ("savepdf", "\uf5a2");
		iconIdentifier2Char.put ("savexml", "\uf5a3");
		iconIdentifier2Char.put ("scale", "\uf5a4");
		iconIdentifier2Char.put ("schedule", "\uf5a5");
		iconIdentifier2Char.put ("scissor", "\uf5a6");
		iconIdentifier2Char.put ("scoop", "\uf5a7");
		iconIdentifier2Char.put ("screenbrightness", "\uf5a8");
		iconIdentifier2Char.put ("screenbrightnesshigh", "\uf5a9");
		iconIdentifier2Char.put ("screenbrightnesslow", "\uf5aa");
		iconIdentifier2Char.put ("screenrotationlockoff", "\uf5ab");
		iconIdentifier2Char.put ("screenrotationlockoffstatusbar", "\uf5ac");
		iconIdentifier2Char.put ("screenrotationlockon", "\uf5ad");
		iconIdentifier2Char.put ("screenrotationlockonstatusbar", "\uf5ae");
		iconIdentifier2Char.put ("search", "\uf5af");
		iconIdentifier2Char.put ("searchcontact", "\uf5b0");
		iconIdentifier2Char.put ("seat", "\uf5b1");
		iconIdentifier2Char.put ("seat01", "\uf5b2");
		iconIdentifier2Char.put ("seat02", "\uf5b3");
		iconIdentifier2Char.put ("seat03", "\uf5b4");
		iconIdentifier2Char.put ("seat04", "\uf5b5");
		iconIdentifier2Char.put ("seat05", "\uf5b6");
		iconIdentifier2Char.put ("seat06", "\uf5b7");
		iconIdentifier2Char.put ("seat07", "\uf5b8");
		iconIdentifier2Char.put ("seat08", "\uf5b9");
		iconIdentifier2Char.put ("seat09", "\uf5ba");
		iconIdentifier2Char.put ("seat10", "\uf5bb");
		iconIdentifier2Char.put ("selectcustomer", "\uf5bc");
		iconIdentifier2Char.put ("selectioncircleempty", "\uf5bd");
		iconIdentifier2Char.put ("selectioncirclepreselected", "\uf5be");
		iconIdentifier2Char.put ("selectioncircleselected", "\uf5bf");
		iconIdentifier2Char.put ("sent", "\uf5c0");
		iconIdentifier2Char.put ("separatordot", "\uf5c1");
		iconIdentifier2Char.put ("service", "\uf5c2");
		iconIdentifier2Char.put ("serviceproviderdownstatusbar", "\uf5c3");
		iconIdentifier2Char.put ("serviceservicewithvariants", "\uf5c4");
		iconIdentifier2Char.put ("servicetypeconsultationreservation", "\uf5c5");
		iconIdentifier2Char.put ("servicetypeother", "\uf5c6");
		iconIdentifier2Char.put ("servicetypepersonalservicesreservation", "\uf5c7");
		iconIdentifier2Char.put ("servicetypetablereservation", "\uf5c8");
		iconIdentifier2Char.put ("servicewithvariants", "\uf5c9");
		iconIdentifier2Char.put ("services", "\uf5ca");
		iconIdentifier2Char.put ("settings", "\uf5cb");
		iconIdentifier2Char.put ("settlement", "\uf5cc");
		iconIdentifier2Char.put ("shakes", "\uf5cd");
		iconIdentifier2Char.put ("shapesquarefilled", "\uf5ce");
		iconIdentifier2Char.put ("share", "\uf5cf");
		iconIdentifier2Char.put ("shared", "\uf5d0");
		iconIdentifier2Char.put ("shippingletter", "\uf5d1");
		iconIdentifier2Char.put ("shippingparcel", "\uf5d2");
		iconIdentifier2Char.put ("shippingsupplies", "\uf5d3");
		iconIdentifier2Char.put ("shippingworldwide", "\uf5d4");
		iconIdentifier2Char.put ("shoecare", "\uf5d5");
		iconIdentifier2Char.put ("shoes", "\uf5d6");
		iconIdentifier2Char.put ("showreferenceindicator", "\uf5d7");
		iconIdentifier2Char.put ("sidebaritem", "\uf5d8");
		iconIdentifier2Char.put ("sides", "\uf5d9");
		iconIdentifier2Char.put ("signin", "\uf5da");
		iconIdentifier2Char.put ("singleselectioncheck", "\uf5db");
		iconIdentifier2Char.put ("singleselectionclear", "\uf5dc");
		iconIdentifier2Char.put ("sites", "\uf5dd");
		iconIdentifier2Char.put ("skirts", "\uf5de");
		iconIdentifier2Char.put ("slideinindicator", "\uf5df");
		iconIdentifier2Char.put ("slideoutindicator", "\uf5e0");
		iconIdentifier2Char.put ("smoothie", "\uf5e1");
		iconIdentifier2Char.put ("sneakers", "\uf5e2");
		iconIdentifier2Char.put ("softdrinks", "\uf5e3");
		iconIdentifier2Char.put ("sortalphaascend", "\uf5e4");
		iconIdentifier2Char.put ("sortalphadescend", "\uf5e5");
		iconIdentifier2Char.put ("sortnumascend", "\uf5e6");
		iconIdentifier2Char.put ("sortnumdescend", "\uf5e7");
		iconIdentifier2Char.put ("specialmenu", "\uf5e8");
		iconIdentifier2Char.put ("specials1", "\uf5e9");
		iconIdentifier2Char.put ("specials2", "\uf5ea");
		iconIdentifier2Char.put ("specials3", "\uf5eb");
		iconIdentifier2Char.put ("spirituousbeverages", "\uf5ec");
		iconIdentifier2Char.put ("splitorder", "\uf5ed");
		iconIdentifier2Char.put ("staff", "\uf5ee");
		iconIdentifier2Char.put ("staffmeals", "\uf5ef");
		iconIdentifier2Char.put ("staffmember", "\uf5f0");
		iconIdentifier2Char.put ("staffmemberperiodreport", "\uf5f1");
		iconIdentifier2Char.put ("staffmemberperiodreporthistory", "\uf5f2");
		iconIdentifier2Char.put ("staffplanning", "\uf5f3");
		iconIdentifier2Char.put ("star", "\uf5f4");
		iconIdentifier2Char.put ("start", "\uf5f5");
		iconIdentifier2Char.put ("startpaused", "\uf5f6");
		iconIdentifier2Char.put ("startedon", "\uf5f7");
		iconIdentifier2Char.put ("starters", "\uf5f8");
		iconIdentifier2Char.put ("statistics", "\uf5f9");
		iconIdentifier2Char.put ("statusmanager", "\uf5fa");
		iconIdentifier2Char.put ("statusupdate", "\uf5fb");
		iconIdentifier2Char.put ("stock", "\uf5fc");
		iconIdentifier2Char.put ("stocktaking", "\uf5fd");
		iconIdentifier2Char.put ("stopwatch", "\uf5fe");
		iconIdentifier2Char.put ("storagelocation", "\uf5ff");
		iconIdentifier2Char.put ("subticket", "\uf600");
		iconIdentifier2Char.put ("suggestion", "\uf601");
		iconIdentifier2Char.put ("sundae", "\uf602");
		iconIdentifier2Char.put ("supper", "\uf603");
		iconIdentifier2Char.put ("supplier", "\uf604");
		iconIdentifier2Char.put ("suppliercatalog", "\uf605");
		iconIdentifier2Char.put ("suppliercatalogitem", "\uf606");
		iconIdentifier2Char.put ("surcharge", "\uf607");
		iconIdentifier2Char.put ("sushigunkan", "\uf608");
		iconIdentifier2Char.put ("sushimaki", "\uf609");
		iconIdentifier2Char.put ("sushinigiri", "\uf60a");
		iconIdentifier2Char.put ("sweatshirts", "\uf60b");
		iconIdentifier2Char.put ("sweets", "\uf60c");
		// "switchidentity", "switcheroff" and "switcheron" are put in a different order here than
		// the constants, which does not matter because lookups are by key.
		iconIdentifier2Char.put ("switchidentity", "\uf60d");
		iconIdentifier2Char.put ("switcheroff", "\uf60e");
		iconIdentifier2Char.put ("switcheron", "\uf60f");
		iconIdentifier2Char.put ("table", "\uf610");
		iconIdentifier2Char.put ("tablereservation", "\uf611");
		iconIdentifier2Char.put ("tableresource", "\uf612");
		iconIdentifier2Char.put ("taco", "\uf613");
		iconIdentifier2Char.put ("tag", "\uf614");
		iconIdentifier2Char.put ("tagoutline", "\uf615");
		iconIdentifier2Char.put ("takeaway", "\uf616");
		iconIdentifier2Char.put ("tap", "\uf617");
		iconIdentifier2Char.put ("taptagoutline", "\uf618");
		iconIdentifier2Char.put ("taxinverted", "\uf619");
		iconIdentifier2Char.put ("tea1", "\uf61a");
		iconIdentifier2Char.put ("tea2", "\uf61b");
		iconIdentifier2Char.put ("tempo", "\uf61c");
		iconIdentifier2Char.put ("textinput", "\uf61d");
		iconIdentifier2Char.put ("textmessage", "\uf61e");
		iconIdentifier2Char.put ("ticket", "\uf61f");
		iconIdentifier2Char.put ("ticketorganizer", "\uf620");
		iconIdentifier2Char.put ("tickets", "\uf621");
		iconIdentifier2Char.put ("timesheet", "\uf622");
		iconIdentifier2Char.put ("tip", "\uf623");
		iconIdentifier2Char.put ("todo", "\uf624");
		iconIdentifier2Char.put ("toggle", "\uf625");
		iconIdentifier2Char.put ("tools", "\uf626");
		iconIdentifier2Char.put ("topactivitiesshowall", "\uf627");
		iconIdentifier2Char.put ("topicchat", "\uf628");
		iconIdentifier2Char.put ("topsshirts", "\uf629");
		iconIdentifier2Char.put ("totalsalescurrent", "\uf62a");
		iconIdentifier2Char.put ("totalsaleshistory", "\uf62b");
		iconIdentifier2Char.put ("training", "\uf62c");
		iconIdentifier2Char.put ("transferorders", "\uf62d");
		iconIdentifier2Char.put ("transferring", "\uf62e");
		iconIdentifier2Char.put ("trash", "\uf62f");
		iconIdentifier2Char.put ("tripadvisor", "\uf630");
		iconIdentifier2Char.put ("twitter", "\uf631");
		iconIdentifier2Char.put ("unbundle", "\uf632");
		iconIdentifier2Char.put ("unbundleaction", "\uf633");
		iconIdentifier2Char.put ("unfiled", "\uf634");
		iconIdentifier2Char.put ("uniqueidentifier", "\uf635");
		iconIdentifier2Char.put ("unlock", "\uf636");
		iconIdentifier2Char.put ("unlocklockscreen", "\uf637");
		iconIdentifier2Char.put ("unqualified", "\uf638");
		iconIdentifier2Char.put ("upcoming", "\uf639");
		iconIdentifier2Char.put ("upcoming_H", "\uf63a");
		iconIdentifier2Char.put ("upcoming_L", "\uf63b");
		iconIdentifier2Char.put ("upcoming_M", "\uf63c");
		iconIdentifier2Char.put ("upcoming_VL", "\uf63d");
		iconIdentifier2Char.put ("useraccesslevels", "\uf63e");
		iconIdentifier2Char.put ("useraccessrights", "\uf63f");
		iconIdentifier2Char.put ("useraccount", "\uf640");
		iconIdentifier2Char.put ("useraccountlogout", "\uf641");
		iconIdentifier2Char.put ("valueseparator", "\uf642");
		iconIdentifier2Char.put ("vegan", "\uf643");
		iconIdentifier2Char.put ("vegetables", "\uf644");
		iconIdentifier2Char.put ("vegetarian", "\uf645");
		iconIdentifier2Char.put ("viewmenuitem", "\uf646");
		iconIdentifier2Char.put ("viewmenuitemselected", "\uf647");
		iconIdentifier2Char.put ("viewtypeassemblygrid", "\uf648");
		iconIdentifier2Char.put ("viewtypecollectionviewcards", "\uf649");
		iconIdentifier2Char.put ("viewtypecollectionviewdocuments", "\uf64a");
		iconIdentifier2Char.put ("viewtypecollectionviewlist", "\uf64b");
		iconIdentifier2Char.put ("viewtypecollectionviewtiles", "\uf64c");
		iconIdentifier2Char.put ("viewtypedashboardgrid", "\uf64d");
		iconIdentifier2Char.put ("viewtypedatagrid", "\uf64e");
		iconIdentifier2Char.put ("viewtypedetailview", "\uf64f");
		iconIdentifier2Char.put ("viewtypedurationgrid", "\uf650");
		iconIdentifier2Char.put ("viewtypeformview", "\uf651");
		iconIdentifier2Char.put ("viewtypeframeset", "\uf652");
		iconIdentifier2Char.put ("viewtypesplitviewwithcollection", "\uf653");
		iconIdentifier2Char.put ("viewtypesplitviewwithdetail", "\uf654");
		iconIdentifier2Char.put ("viewtypesplitviewwithframeset", "\uf655");
		iconIdentifier2Char.put ("viewtypetexteditview", "\uf656");
		iconIdentifier2Char.put ("viewtypetextview", "\uf657");
		iconIdentifier2Char.put ("void", "\uf658");
		iconIdentifier2Char.put ("voucher", "\uf659");
		iconIdentifier2Char.put ("walkin", "\uf65a");
		iconIdentifier2Char.put ("warning", "\uf65b");
		iconIdentifier2Char.put ("weather", "\uf65c");
		iconIdentifier2Char.put ("week", "\uf65d");
		iconIdentifier2Char.put ("wetcleaning", "\uf65e");
		iconIdentifier2Char.put ("whatsapp", "\uf65f");
		iconIdentifier2Char.put ("wholesaler", "\uf660");
		// The wifi keys pair plain and status-bar forms per signal level. "wificonflictstatusbar"
		// has no plain twin.
		iconIdentifier2Char.put ("wifi", "\uf661");
		iconIdentifier2Char.put ("wificonflictstatusbar", "\uf662");
		iconIdentifier2Char.put ("wifisignallow", "\uf663");
		iconIdentifier2Char.put ("wifisignallowstatusbar", "\uf664");
		iconIdentifier2Char.put ("wifisignalmedium", "\uf665");
		iconIdentifier2Char.put ("wifisignalmediumstatusbar", "\uf666");
		iconIdentifier2Char.put ("wifisignalnone", "\uf667");
		iconIdentifier2Char.put ("wifisignalnonestatusbar", "\uf668");
		iconIdentifier2Char.put ("wifisignalstrong", "\uf669");
		iconIdentifier2Char.put ("wifisignalstrongstatusbar", "\uf66a");
		iconIdentifier2Char.put ("wineaccessories", "\uf66b");
		iconIdentifier2Char.put ("winebottle", "\uf66c");
		iconIdentifier2Char.put ("wineglass", "\uf66d");
		iconIdentifier2Char.put ("women", "\uf66e");
		iconIdentifier2Char.put ("world", "\uf66f");
		iconIdentifier2Char.put ("worldwide", "\uf670");
		iconIdentifier2Char.put ("yelp", "\uf671");
		iconIdentifier2Char.put ("youtube", "\uf672");
		// The z-bon keys behind ICON_ID_Z_BON_CURRENT and ICON_ID_Z_BON_HISTORY. They are put
		// before "zalando".
		iconIdentifier2Char.put ("zboncurrent", "\uf673");
		iconIdentifier2Char.put ("zbonhistory", "\uf674");
		iconIdentifier2Char.put ("zalando", "\uf675");
		iconIdentifier2Char.put ("zoom100", "\uf676");
		iconIdentifier2Char.put ("zoomin", "\uf677");
		iconIdentifier2Char.put ("zoomout", "\uf678");
		iconIdentifier2Char.put ("zoomwidth", "\uf679");
		iconIdentifier2Char.put ("enforelogooutline", "\uf67a");
	}

	// Fidelity modes: 1 = very low, 2 = low, 3 = medium, 4 = high
	private static int s_fidelitySearchOrder[] = new int[]
	{
		1, 2, 3, 4
	};


	/**
	 * Builds the map key for one fidelity mode by appending "_H" for 4, "_M" for 3, "_L" for 2 or
	 * "_VL" for 1. A negative mode returns the identifier unchanged, and 0 or any value above 4
	 * throws IllegalArgumentException. It is called with the caller's mode and with the values
	 * from s_fidelitySearchOrder.
	 */
	private static final String getIconIdentifierKey (String identifier, int fidelityMode)
	{
		// Strings are immutable, so each "+=" below builds a new string, and the caller's
		// identifier reference is never altered.
		String idKey = identifier;

		// Negative modes leave the identifier unchanged
		if (fidelityMode >= 0)
		{
			// For example, ("office", 3) gives "office_M" and ("printer", 1) gives "printer_VL".
			// The suffix case must match the table exactly, which is why it is appended after the
			// caller's text has been normalized.
			switch (fidelityMode)
			{
				case 4:
					idKey += "_H";
					break;

				case 3:
					idKey += "_M";
					break;

				case 2:
					idKey += "_L";
					break;

				case 1:
					idKey += "_VL";
					break;

				// Reached for a mode of 0 or above 4. Callers of iconIdentifierToString must pass
				// a negative mode or a value from 1 to 4, because the public method does not
				// filter 0 or 5 before calling here.
				default:
					throw new IllegalArgumentException ("Unknown Fidelity Type: " + fidelityMode);
			}
		}

		// Returns either the identifier as given or the identifier plus exactly one suffix, never
		// more than one.
		return idKey;
	}


	/**
	 * Convenience overload for a chosen fidelity with usedOnAndroid set to true. As long as the
	 * "missingicon" entry exists, it never returns null. With mode 0 or above 4 it throws.
	 */
	public static String iconIdentifierToString(String identifier, int fidelityMode)
	{
	    return iconIdentifierToString (identifier, fidelityMode, true);
	}


	/**
	 * Convenience overload without a fidelity preference. It passes -1, so the plain key is tried
	 * first and the fidelity search runs only if that misses. With usedOnAndroid false, an unknown
	 * identifier yields null.
	 */
	public static String iconIdentifierToString(String identifier, boolean usedOnAndroid)
	{
	    return iconIdentifierToString (identifier, -1, usedOnAndroid);
	}


	public static String iconIdentifierToString(String identifier, int fidelityMode, boolean usedOnAndroid)
	{
		// null marks "not found yet". Every later stage tests it before doing another lookup.
		String ret = null;

		// The caller's text is normalized with StringHelper before any lookup, and the fidelity
		// suffix is added only afterwards. Whatever these helpers do to the caller's text, the
		// "_H", "_M", "_L" or "_VL" suffix therefore reaches the map exactly as written in the
		// table.
		String key = StringHelper.removeAll (identifier, '_');
		key = StringHelper.toLowerCaseAscii (key);

		if (fidelityMode >= 0)
		{
			// Throws IllegalArgumentException for mode 0 or above 4 before any lookup has
			// happened.
			String idKey = getIconIdentifierKey (key, fidelityMode);
			ret = iconIdentifier2Char.get (idKey);
		}

		// Reached with a negative mode, or when the requested suffix is absent. For example,
		// ("paypal", 4) misses "paypal_H" and continues here.
		if (ret == null)
		{
			ret = iconIdentifier2Char.get (key);

			// Still nothing? Search for a proper fidelity
			if (ret == null)
			{
				// Refers to the same array object as s_fidelitySearchOrder, not a copy. The search
				// order is 1, 2, 3, 4, so the fallback prefers "_VL" whatever mode was requested.
				int search[] = s_fidelitySearchOrder;
				// Every value in the search array is from 1 to 4, so getIconIdentifierKey never
				// throws inside this loop.
				for (int iFidelity : search)
				{
					// Skips the mode already tried at the first stage. With a negative mode
					// nothing is skipped, so all four suffixes are tried. With mode 4 only "_VL",
					// "_L" and "_M" are tried.
					if (fidelityMode != iFidelity)
					{
						String idKey = getIconIdentifierKey (key, iFidelity);
						ret = iconIdentifier2Char.get (idKey);
						// The first suffix found ends the search, so a key with several variants
						// resolves to the one that comes earliest in the search order.
						if (ret != null)
							break;
					}
				}
			}
		}


		// Only the Android path substitutes a placeholder. With usedOnAndroid false, a miss at
		// every stage returns null, and callers must handle that.
		if (usedOnAndroid && ret == null)
		{
			ret = iconIdentifier2Char.get ("missingicon");

			// Prints the caller's original identifier, not the normalized key, so the logged text
			// is exactly what was passed in. It goes to standard output on every miss, with no
			// rate limit.
			System.out.println ("Can't map icon identifier to valid character; id: '" + identifier + "'");
		}

		// The result is a one-character string from the table, or null when nothing matched and
		// usedOnAndroid was false.
		return (ret);
	}
}
