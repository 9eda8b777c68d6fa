/*
 * Holds one business's catalog, shop, reservation, payment and embedding settings as a framework
 * data object that can be built, cloned, compared, observed and written out as NFON. Each property
 * has a name constant and a field, and usually a getter and setter pair. The same constants are
 * the keys the Map constructor reads, the names handed to the setter, clone, observation and
 * serialization helpers, and the keys written to NFON. Scalar properties either start from the
 * static platform-default table or stay null. The fifteen final list and set fields are created
 * once per instance and changed in place through their getters. Objects come from one of the
 * constructors or from _createClone, and toNFON writes the type tag and then calls
 * serializeToNFON.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.ui.configuration.CollectionViewType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Every write to a non-final property goes through checkImmutable and then
 * checkAndSetChangedValue, both inherited. The fifteen final collection fields have no setters and
 * are edited through the objects their getters return. Nested config objects and collections take
 * part in observation and in cloneCopy; plain values, enums, PDORefs and Quantities are shared by
 * reference when cloned.
 */
public class OPRBusinessConfig extends SimpleDataObject implements SupportsNFON
{

    //
    // Serialization IDs
    //

    private static final long serialVersionUID = 20200717112826440L;


    //
    // Property names
    //

    protected static final String PROPERTY_CATALOGLISTINGDISPLAYMODE = "catalogListingDisplayMode";
    /**
     * Each constant is the map key the Map constructor removes and reads, and the name written by
     * serializeToNFON. If a string value is renamed, data written under the old name is no longer
     * read back into this property.
     */
    protected static final String PROPERTY_CATALOGLISTINGFILTERSDISABLED = "catalogListingFiltersDisabled";
    protected static final String PROPERTY_CATALOGLISTINGSTOREFRONT = "catalogListingStoreFront";
    protected static final String PROPERTY_CURRENCIES = "currencies";
    protected static final String PROPERTY_CUSTOMPAGES = "customPages";
    protected static final String PROPERTY_DISABLEDBANNERLOCATIONS = "disabledBannerLocations";
    protected static final String PROPERTY_EMBEDDINGENABLED = "embeddingEnabled";
    /**
     * Unlike embeddingEnabled, this is a final list with no default entry. It is written to NFON
     * even when empty, so output always carries both the flag and the host list.
     */
    protected static final String PROPERTY_EMBEDDINGHOSTNAMES = "embeddingHostNames";
    protected static final String PROPERTY_HEADERCONFIGURATION = "headerConfiguration";
    protected static final String PROPERTY_HOMEPAGEFEATUREDCATEGORIES = "homePageFeaturedCategories";
    protected static final String PROPERTY_HOMEPAGEFEATUREDRESOURCES = "homePageFeaturedResources";
    protected static final String PROPERTY_HOMEPAGEPOSLOCATIONS = "homePagePosLocations";
    protected static final String PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED = "isAdvertisementAgreementDisabled";
    /**
     * Like most flag properties, this key has a Boolean.FALSE entry in the default table, so a
     * fresh object reads false rather than null.
     */
    protected static final String PROPERTY_ISB2CDISABLED = "isB2CDisabled";
    protected static final String PROPERTY_LOCKADDRESSCOUNTRYTO = "lockAddressCountryTo";
    protected static final String PROPERTY_OPENINGHOURSWIDGETDISABLED = "openingHoursWidgetDisabled";
    protected static final String PROPERTY_PREPAYMENTGRACEPERIOD = "prePaymentGracePeriod";
    /**
     * The reservation properties come in parallel groups for consultation spaces, rooms, services
     * and tables. A group's min and max values are separate entries with no cross-check anywhere
     * in this class, so a min above its max is stored as given.
     */
    protected static final String PROPERTY_RESCONSULTATIONSPACEMAXADVANCEDRESERVATIONPERIOD = "resConsultationSpaceMaxAdvancedReservationPeriod";
    protected static final String PROPERTY_RESCONSULTATIONSPACEMAXDURATION = "resConsultationSpaceMaxDuration";
    protected static final String PROPERTY_RESCONSULTATIONSPACEMAXPERSONS = "resConsultationSpaceMaxPersons";
    protected static final String PROPERTY_RESCONSULTATIONSPACEMINADVANCEDRESERVATIONPERIOD = "resConsultationSpaceMinAdvancedReservationPeriod";
    protected static final String PROPERTY_RESCONSULTATIONSPACEMINDURATION = "resConsultationSpaceMinDuration";
    protected static final String PROPERTY_RESCONSULTATIONSPACEMINPERSONS = "resConsultationSpaceMinPersons";
    protected static final String PROPERTY_RESCONSULTATIONSPACEPERSONSFEATURE = "resConsultationSpacePersonsFeature";
    protected static final String PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS = "resConsultationSpaceReservationCustomerContactRequirements";
    protected static final String PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION = "resConsultationSpaceReservationRequiresConfirmation";
    protected static final String PROPERTY_RESCONSULTATIONSPACETIMESLOTINTERVAL = "resConsultationSpaceTimeSlotInterval";
    protected static final String PROPERTY_RESROOMADULTFEATURE = "resRoomAdultFeature";
    protected static final String PROPERTY_RESROOMCHILDRENFEATURE = "resRoomChildrenFeature";
    protected static final String PROPERTY_RESROOMMAXADULTCAPACITY = "resRoomMaxAdultCapacity";
    protected static final String PROPERTY_RESROOMMAXADVANCEDRESERVATIONPERIOD = "resRoomMaxAdvancedReservationPeriod";
    protected static final String PROPERTY_RESROOMMAXCHILDRENCAPACITY = "resRoomMaxChildrenCapacity";
    protected static final String PROPERTY_RESROOMMAXROOMS = "resRoomMaxRooms";
    protected static final String PROPERTY_RESROOMMINADVANCEDRESERVATIONPERIOD = "resRoomMinAdvancedReservationPeriod";
    protected static final String PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS = "resRoomReservationCustomerContactRequirements";
    protected static final String PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION = "resRoomReservationRequiresConfirmation";
    protected static final String PROPERTY_RESSERVICEMAXADVANCEDRESERVATIONPERIOD = "resServiceMaxAdvancedReservationPeriod";
    protected static final String PROPERTY_RESSERVICEMAXDURATION = "resServiceMaxDuration";
    protected static final String PROPERTY_RESSERVICEMINADVANCEDRESERVATIONPERIOD = "resServiceMinAdvancedReservationPeriod";
    protected static final String PROPERTY_RESSERVICEMINDURATION = "resServiceMinDuration";
    protected static final String PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS = "resServiceReservationCustomerContactRequirements";
    protected static final String PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION = "resServiceReservationRequiresConfirmation";
    protected static final String PROPERTY_RESSERVICETIMESLOTINTERVAL = "resServiceTimeSlotInterval";
    protected static final String PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING = "resServiceUseSimpleStyleForServiceBrowsing";
    protected static final String PROPERTY_RESTABLEMAXADVANCEDRESERVATIONPERIOD = "resTableMaxAdvancedReservationPeriod";
    protected static final String PROPERTY_RESTABLEMAXDURATION = "resTableMaxDuration";
    protected static final String PROPERTY_RESTABLEMAXPERSONS = "resTableMaxPersons";
    protected static final String PROPERTY_RESTABLEMINADVANCEDRESERVATIONPERIOD = "resTableMinAdvancedReservationPeriod";
    protected static final String PROPERTY_RESTABLEMINDURATION = "resTableMinDuration";
    protected static final String PROPERTY_RESTABLEMINPERSONS = "resTableMinPersons";
    protected static final String PROPERTY_RESTABLEPERSONSFEATURE = "resTablePersonsFeature";
    protected static final String PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS = "resTableReservationCustomerContactRequirements";
    protected static final String PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION = "resTableReservationRequiresConfirmation";
    protected static final String PROPERTY_RESTABLETIMESLOTINTERVAL = "resTableTimeSlotInterval";
    protected static final String PROPERTY_SELECTEDCREDITCARDPAYMENTPROVIDER = "selectedCreditCardPaymentProvider";
    protected static final String PROPERTY_SHOPADDRESSCHANGEDISABLED = "shopAddressChangeDisabled";
    protected static final String PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS = "shopCustomerContactRequirements";
    protected static final String PROPERTY_SHOPDELIVERYCOUNTRIES = "shopDeliveryCountries";
    protected static final String PROPERTY_SHOPFEATUREDCATEGORIES = "shopFeaturedCategories";
    protected static final String PROPERTY_SHOPFEATUREDRESOURCES = "shopFeaturedResources";
    /**
     * Hero images, sale tags, featured categories and featured resources are all final lists that
     * the Map constructor fills with a new empty list when their key is absent.
     */
    protected static final String PROPERTY_SHOPHEROIMAGES = "shopHeroImages";
    protected static final String PROPERTY_SHOPHIGHLIGHTTAG = "shopHighlightTag";
    protected static final String PROPERTY_SHOPITEMCANCELATIONDISABLED = "shopItemCancelationDisabled";
    protected static final String PROPERTY_SHOPITEMGIFTWRAPDISABLED = "shopItemGiftWrapDisabled";
    protected static final String PROPERTY_SHOPITEMRETURNDISABLED = "shopItemReturnDisabled";
    protected static final String PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS = "shopLineItemSpecialInstructionsMaxChars";
    protected static final String PROPERTY_SHOPMAXADVANCEDPICKUPPERIOD = "shopMaxAdvancedPickupPeriod";
    protected static final String PROPERTY_SHOPORDERCANCELATIONDISABLED = "shopOrderCancelationDisabled";
    protected static final String PROPERTY_SHOPORDERMANAGEMENTDISABLED = "shopOrderManagementDisabled";
    protected static final String PROPERTY_SHOPORDERREQUIRESCONFIRMATION = "shopOrderRequiresConfirmation";
    protected static final String PROPERTY_SHOPPICKUPPREPARATIONTIME = "shopPickupPreparationTime";
    protected static final String PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE = "shopProductListingDisplayMode";
    protected static final String PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED = "shopProductListingFiltersDisabled";
    protected static final String PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT = "shopProductListingStoreFront";
    protected static final String PROPERTY_SHOPPRODUCTLISTINGSTOREFRONTTITLE = "shopProductListingStoreFrontTitle";
    protected static final String PROPERTY_SHOPSALETAGS = "shopSaleTags";
    protected static final String PROPERTY_SHOPSHIPMENTASSEMBLYTIME = "shopShipmentAssemblyTime";
    protected static final String PROPERTY_SOCIALMEDIALINKS = "socialMediaLinks";
    /**
     * This key's list is the only collection created with this object passed to its constructor,
     * and the only one whose value the Map constructor casts to ContentDataList after
     * checkProperty.
     */
    protected static final String PROPERTY_SPECIALPRODUCTCONFIGURATION = "specialProductConfiguration";
    protected static final String PROPERTY_SUPPORTCONTACT = "supportContact";
    protected static final String PROPERTY_SUPPORTEDCREDITCARDTYPES = "supportedCreditCardTypes";
    /**
     * The key and the getter both use exactly this spelling, so map entries and NFON data must
     * match it character for character to be read into this property.
     */
    protected static final String PROPERTY_SUPPORTEDPAYMENOPTIONS = "supportedPaymenOptions";
    protected static final String PROPERTY_USEFORMALLANGUAGE = "useFormalLanguage";


    //
    // Platform default values
    //

    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    /**
     * Runs once when the class is loaded and fills the table with 38 entries. They are exactly the
     * properties that _setupPropertyDefaults and the Map constructor pass to
     * _getPlatformDefaultAndUpdateState. Properties with no entry here start as null, or as an
     * empty collection for the final list and set fields.
     */
    static
    {
        // Both listing display modes default to TILES and both storefront settings default to
        // ALL_PRODUCTS. The catalog and shop variants have separate entries, so either one can be
        // changed later without touching the other.
        s_platformDefaultValues.put(PROPERTY_CATALOGLISTINGDISPLAYMODE, CollectionViewType.TILES);
        // Boolean defaults use the shared Boolean.FALSE constant. Boolean is immutable, so every
        // instance that takes this default holds the same object and none can alter it.
        s_platformDefaultValues.put(PROPERTY_CATALOGLISTINGFILTERSDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_CATALOGLISTINGSTOREFRONT, OPRShopProductListingStoreFront.ALL_PRODUCTS);
        // Mutable defaults are wrapped in a Supplier instead of being stored directly. A
        // DataEnumSet put into a static map would be one object reachable from every instance that
        // took it as its default.
        s_platformDefaultValues.put(PROPERTY_DISABLEDBANNERLOCATIONS, new Supplier<DataEnumSet<OPRBannerLocation>>()
        {
            // Each get() call builds and returns a new empty DataEnumSet. Two objects that each
            // obtain their default through this Supplier therefore never hold the same set.
            @Override
            public DataEnumSet<OPRBannerLocation> get() {return new DataEnumSet<OPRBannerLocation>();}
        });
        // Embedding starts off. The host-name list beside it has no entry here and is created
        // empty by the constructors.
        s_platformDefaultValues.put(PROPERTY_EMBEDDINGENABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_ISB2CDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_OPENINGHOURSWIDGETDISABLED, Boolean.FALSE);
        // The Long for 240 is shared. The same instance is also the max-duration default for the
        // service and table reservation kinds below, so changing this one line moves all three
        // defaults together. Sharing one Long is harmless to state because Long is immutable.
        final Long resConsultationSpaceMaxDurationValue = Long.valueOf(240);
        s_platformDefaultValues.put(PROPERTY_RESCONSULTATIONSPACEMAXDURATION, resConsultationSpaceMaxDurationValue);
        // The value 4 is reused further down as the default for room max adult capacity, room max
        // rooms and table max persons. Together with this entry, four properties draw on it.
        final Long resConsultationSpaceMaxPersonsValue = Long.valueOf(4);
        s_platformDefaultValues.put(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS, resConsultationSpaceMaxPersonsValue);
        // The value 30 is also the minimum-duration default for the service and table kinds. With
        // the 240 above, each of the three kinds starts with the range 30 to 240.
        final Long resConsultationSpaceMinDurationValue = Long.valueOf(30);
        s_platformDefaultValues.put(PROPERTY_RESCONSULTATIONSPACEMINDURATION, resConsultationSpaceMinDurationValue);
        // The value 1 is also the table min-persons default. Consultation spaces and tables
        // therefore both start with the range 1 to 4 persons.
        final Long resConsultationSpaceMinPersonsValue = Long.valueOf(1);
        s_platformDefaultValues.put(PROPERTY_RESCONSULTATIONSPACEMINPERSONS, resConsultationSpaceMinPersonsValue);
        // Every requires-confirmation flag in the table, for the four reservation kinds and for
        // shop orders, defaults to false.
        s_platformDefaultValues.put(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION, Boolean.FALSE);
        // Room adult capacity takes the consultation max-persons variable, so its default is 4. It
        // follows that variable if it is ever changed.
        s_platformDefaultValues.put(PROPERTY_RESROOMMAXADULTCAPACITY, resConsultationSpaceMaxPersonsValue);
        // Creates the 0 default for room children capacity. The shop line-item instruction limit
        // further down reuses this same value.
        final Long resRoomMaxChildrenCapacityValue = Long.valueOf(0);
        s_platformDefaultValues.put(PROPERTY_RESROOMMAXCHILDRENCAPACITY, resRoomMaxChildrenCapacityValue);
        // Max rooms also draws on the shared 4. A fresh object therefore allows 4 adults, 0
        // children and 4 rooms.
        s_platformDefaultValues.put(PROPERTY_RESROOMMAXROOMS, resConsultationSpaceMaxPersonsValue);
        s_platformDefaultValues.put(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION, Boolean.FALSE);
        // Services reuse the consultation-space duration bounds 240 and 30 instead of having
        // values of their own.
        s_platformDefaultValues.put(PROPERTY_RESSERVICEMAXDURATION, resConsultationSpaceMaxDurationValue);
        s_platformDefaultValues.put(PROPERTY_RESSERVICEMINDURATION, resConsultationSpaceMinDurationValue);
        s_platformDefaultValues.put(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION, Boolean.FALSE);
        // The only service flag here that is not about confirmation; it also starts false.
        s_platformDefaultValues.put(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING, Boolean.FALSE);
        // Tables reuse the same duration and person bounds, so a fresh object has identical table
        // and consultation-space limits: 30 to 240 for duration and 1 to 4 for persons.
        s_platformDefaultValues.put(PROPERTY_RESTABLEMAXDURATION, resConsultationSpaceMaxDurationValue);
        s_platformDefaultValues.put(PROPERTY_RESTABLEMAXPERSONS, resConsultationSpaceMaxPersonsValue);
        s_platformDefaultValues.put(PROPERTY_RESTABLEMINDURATION, resConsultationSpaceMinDurationValue);
        s_platformDefaultValues.put(PROPERTY_RESTABLEMINPERSONS, resConsultationSpaceMinPersonsValue);
        s_platformDefaultValues.put(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPADDRESSCHANGEDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPITEMCANCELATIONDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPITEMGIFTWRAPDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPITEMRETURNDISABLED, Boolean.FALSE);
        // Reuses the 0 created for room children capacity. The shop instructions limit starts at 0
        // through this shared value and not through a constant of its own.
        s_platformDefaultValues.put(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS, resRoomMaxChildrenCapacityValue);
        s_platformDefaultValues.put(PROPERTY_SHOPORDERCANCELATIONDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPORDERMANAGEMENTDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPORDERREQUIRESCONFIRMATION, Boolean.FALSE);
        // This entry and the next two mirror the three catalog listing defaults at the top of the
        // block with the same values.
        s_platformDefaultValues.put(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE, CollectionViewType.TILES);
        s_platformDefaultValues.put(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT, OPRShopProductListingStoreFront.ALL_PRODUCTS);
        s_platformDefaultValues.put(PROPERTY_USEFORMALLANGUAGE, Boolean.FALSE);
    }


    //
    // Property fields
    //

    @NFON_READ private final DataList<Currency> m_currencies;
    @NFON_READ private final DataList<String> m_embeddingHostNames;
    /**
     * Typed as references to any PersistableDataObject, while the featured resources in the next
     * field are limited to Resource subtypes.
     */
    @NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_homePageFeaturedCategories;
    @NFON_READ private final DataList<PDORef<? extends Resource>> m_homePageFeaturedResources;
    @NFON_READ private final DataList<PDORef<ServiceLocation>> m_homePagePosLocations;
    @NFON_READ private final DataList<Country> m_lockAddressCountryTo;
    @NFON_READ private final DataList<Country> m_shopDeliveryCountries;
    @NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_shopFeaturedCategories;
    @NFON_READ private final DataList<PDORef<? extends Resource>> m_shopFeaturedResources;
    @NFON_READ private final DataList<PDORef<Document>> m_shopHeroImages;
    @NFON_READ private final DataList<PDORef<Category>> m_shopSaleTags;
    /**
     * The one final collection held as a DataSet instead of a DataList; its elements are
     * IDORef<OrganizationContact, WebAddress> values.
     */
    @NFON_READ private final DataSet<IDORef<OrganizationContact, WebAddress>> m_socialMediaLinks;
    /**
     * A ContentDataList built with this object passed in, in the no-arg, list, empty-map and
     * absent-key paths. It is the only collection given a reference to the object that holds it.
     */
    @NFON_READ private final ContentDataList<OPRProductConfiguration> m_specialProductConfiguration;
    @NFON_READ private final DataList<CreditCardType> m_supportedCreditCardTypes;
    @NFON_READ private final DataList<OPRPaymentOption> m_supportedPaymenOptions;
    /**
     * From here on the fields are non-final and replaced whole through setters. In the no-arg,
     * list and Map constructors, those with a default-table entry start with that value and the
     * rest start null; the clone constructor copies them from its source.
     */
    @NFON_READ private CollectionViewType m_catalogListingDisplayMode;
    @NFON_READ private Boolean m_catalogListingFiltersDisabled;
    @NFON_READ private OPRShopProductListingStoreFront m_catalogListingStoreFront;
    @NFON_READ private OPRCustomPages m_customPages;
    /**
     * A set held in a non-final field. Unlike the final collections it has a setter, and it starts
     * from the Supplier-built default instead of a list created in the constructor.
     */
    @NFON_READ private DataEnumSet<OPRBannerLocation> m_disabledBannerLocations;
    @NFON_READ private Boolean m_embeddingEnabled;
    @NFON_READ private OPRHeaderConfiguration m_headerConfiguration;
    @NFON_READ private Boolean m_isAdvertisementAgreementDisabled;
    @NFON_READ private Boolean m_isB2CDisabled;
    @NFON_READ private Boolean m_openingHoursWidgetDisabled;
    /**
     * No Quantity<UnitOfTime> property has a default-table entry. This one and its peers stay null
     * until set or loaded from a map, and while null they are left out of the NFON output.
     */
    @NFON_READ private Quantity<UnitOfTime> m_prePaymentGracePeriod;
    @NFON_READ private Quantity<UnitOfTime> m_resConsultationSpaceMaxAdvancedReservationPeriod;
    @NFON_READ private Long m_resConsultationSpaceMaxDuration;
    @NFON_READ private Long m_resConsultationSpaceMaxPersons;
    @NFON_READ private Quantity<UnitOfTime> m_resConsultationSpaceMinAdvancedReservationPeriod;
    @NFON_READ private Long m_resConsultationSpaceMinDuration;
    @NFON_READ private Long m_resConsultationSpaceMinPersons;
    /**
     * The PDORef feature properties have no default and are shared by reference when cloned, not
     * passed through cloneCopy.
     */
    @NFON_READ private PDORef<? extends AbstractFeature> m_resConsultationSpacePersonsFeature;
    /**
     * The five contact-requirement objects are copied with cloneCopy when cloned and are passed to
     * checkForObserving in observingChanged, unlike the plain scalar properties around them.
     */
    @NFON_READ private OPRCustomerContactRequirements m_resConsultationSpaceReservationCustomerContactRequirements;
    @NFON_READ private Boolean m_resConsultationSpaceReservationRequiresConfirmation;
    @NFON_READ private Quantity<UnitOfTime> m_resConsultationSpaceTimeSlotInterval;
    @NFON_READ private PDORef<? extends AbstractFeature> m_resRoomAdultFeature;
    @NFON_READ private PDORef<? extends AbstractFeature> m_resRoomChildrenFeature;
    @NFON_READ private Long m_resRoomMaxAdultCapacity;
    @NFON_READ private Quantity<UnitOfTime> m_resRoomMaxAdvancedReservationPeriod;
    @NFON_READ private Long m_resRoomMaxChildrenCapacity;
    @NFON_READ private Long m_resRoomMaxRooms;
    @NFON_READ private Quantity<UnitOfTime> m_resRoomMinAdvancedReservationPeriod;
    @NFON_READ private OPRCustomerContactRequirements m_resRoomReservationCustomerContactRequirements;
    @NFON_READ private Boolean m_resRoomReservationRequiresConfirmation;
    @NFON_READ private Quantity<UnitOfTime> m_resServiceMaxAdvancedReservationPeriod;
    @NFON_READ private Long m_resServiceMaxDuration;
    @NFON_READ private Quantity<UnitOfTime> m_resServiceMinAdvancedReservationPeriod;
    @NFON_READ private Long m_resServiceMinDuration;
    @NFON_READ private OPRCustomerContactRequirements m_resServiceReservationCustomerContactRequirements;
    @NFON_READ private Boolean m_resServiceReservationRequiresConfirmation;
    @NFON_READ private Quantity<UnitOfTime> m_resServiceTimeSlotInterval;
    @NFON_READ private Boolean m_resServiceUseSimpleStyleForServiceBrowsing;
    @NFON_READ private Quantity<UnitOfTime> m_resTableMaxAdvancedReservationPeriod;
    @NFON_READ private Long m_resTableMaxDuration;
    @NFON_READ private Long m_resTableMaxPersons;
    @NFON_READ private Quantity<UnitOfTime> m_resTableMinAdvancedReservationPeriod;
    @NFON_READ private Long m_resTableMinDuration;
    @NFON_READ private Long m_resTableMinPersons;
    @NFON_READ private PDORef<? extends AbstractFeature> m_resTablePersonsFeature;
    @NFON_READ private OPRCustomerContactRequirements m_resTableReservationCustomerContactRequirements;
    @NFON_READ private Boolean m_resTableReservationRequiresConfirmation;
    @NFON_READ private Quantity<UnitOfTime> m_resTableTimeSlotInterval;
    /**
     * The payment provider has no default and is copied by reference when cloned.
     */
    @NFON_READ private PaymentProvider m_selectedCreditCardPaymentProvider;
    @NFON_READ private Boolean m_shopAddressChangeDisabled;
    @NFON_READ private OPRCustomerContactRequirements m_shopCustomerContactRequirements;
    /**
     * A single category reference, separate from the shopSaleTags list. It has no default and
     * starts null.
     */
    @NFON_READ private PDORef<Category> m_shopHighlightTag;
    @NFON_READ private Boolean m_shopItemCancelationDisabled;
    @NFON_READ private Boolean m_shopItemGiftWrapDisabled;
    @NFON_READ private Boolean m_shopItemReturnDisabled;
    @NFON_READ private Long m_shopLineItemSpecialInstructionsMaxChars;
    @NFON_READ private Quantity<UnitOfTime> m_shopMaxAdvancedPickupPeriod;
    @NFON_READ private Boolean m_shopOrderCancelationDisabled;
    @NFON_READ private Boolean m_shopOrderManagementDisabled;
    @NFON_READ private Boolean m_shopOrderRequiresConfirmation;
    @NFON_READ private Quantity<UnitOfTime> m_shopPickupPreparationTime;
    @NFON_READ private CollectionViewType m_shopProductListingDisplayMode;
    @NFON_READ private Boolean m_shopProductListingFiltersDisabled;
    @NFON_READ private OPRShopProductListingStoreFront m_shopProductListingStoreFront;
    /**
     * The only plain String property. It has no default, so it is null until set or loaded.
     */
    @NFON_READ private String m_shopProductListingStoreFrontTitle;
    @NFON_READ private Quantity<UnitOfTime> m_shopShipmentAssemblyTime;
    @NFON_READ private PDORef<IndividualContact> m_supportContact;
    @NFON_READ private Boolean m_useFormalLanguage;

    /**
     * Assigns the 38 non-final properties that have default-table entries and leaves every other
     * non-final field null. It is called by the no-arg and list constructors and by the Map
     * constructor when the map is empty, each time before the collections are created. Each cast
     * must match the runtime type _getPlatformDefaultAndUpdateState returns for that key, or
     * construction fails with ClassCastException.
     */
    private final void _setupPropertyDefaults()
    {
        m_catalogListingDisplayMode = (CollectionViewType) _getPlatformDefaultAndUpdateState(PROPERTY_CATALOGLISTINGDISPLAYMODE);
        m_catalogListingFiltersDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CATALOGLISTINGFILTERSDISABLED);
        m_catalogListingStoreFront = (OPRShopProductListingStoreFront) _getPlatformDefaultAndUpdateState(PROPERTY_CATALOGLISTINGSTOREFRONT);
        // The default table stores a Supplier under this key, yet the result here is cast to
        // DataEnumSet. The value _getPlatformDefaultAndUpdateState returns for this key therefore
        // has to be the set itself, not the Supplier.
        m_disabledBannerLocations = (DataEnumSet<OPRBannerLocation>) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLEDBANNERLOCATIONS);
        m_embeddingEnabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EMBEDDINGENABLED);
        m_isAdvertisementAgreementDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED);
        m_isB2CDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISB2CDISABLED);
        m_openingHoursWidgetDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_OPENINGHOURSWIDGETDISABLED);
        // With the shared table values, this line and the next three give 240, 4, 30 and 1 for max
        // duration, max persons, min duration and min persons.
        m_resConsultationSpaceMaxDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMAXDURATION);
        m_resConsultationSpaceMaxPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS);
        m_resConsultationSpaceMinDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMINDURATION);
        m_resConsultationSpaceMinPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMINPERSONS);
        m_resConsultationSpaceReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION);
        // These three room values come out as 4, 0 and 4, drawn from the two shared Longs in the
        // table.
        m_resRoomMaxAdultCapacity = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMMAXADULTCAPACITY);
        m_resRoomMaxChildrenCapacity = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMMAXCHILDRENCAPACITY);
        m_resRoomMaxRooms = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMMAXROOMS);
        m_resRoomReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION);
        m_resServiceMaxDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICEMAXDURATION);
        m_resServiceMinDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICEMINDURATION);
        m_resServiceReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION);
        m_resServiceUseSimpleStyleForServiceBrowsing = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING);
        m_resTableMaxDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMAXDURATION);
        m_resTableMaxPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMAXPERSONS);
        m_resTableMinDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMINDURATION);
        m_resTableMinPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMINPERSONS);
        m_resTableReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION);
        m_shopAddressChangeDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPADDRESSCHANGEDISABLED);
        m_shopItemCancelationDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPITEMCANCELATIONDISABLED);
        m_shopItemGiftWrapDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPITEMGIFTWRAPDISABLED);
        m_shopItemReturnDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPITEMRETURNDISABLED);
        // Resolves to 0, the value shared with room children capacity.
        m_shopLineItemSpecialInstructionsMaxChars = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS);
        m_shopOrderCancelationDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPORDERCANCELATIONDISABLED);
        m_shopOrderManagementDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPORDERMANAGEMENTDISABLED);
        m_shopOrderRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPORDERREQUIRESCONFIRMATION);
        m_shopProductListingDisplayMode = (CollectionViewType) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE);
        m_shopProductListingFiltersDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED);
        m_shopProductListingStoreFront = (OPRShopProductListingStoreFront) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT);
        m_useFormalLanguage = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_USEFORMALLANGUAGE);
    }


    /**
     * Creates an <code>OPRBusinessConfig</code> with platform defaults and empty collections.
     */
    public OPRBusinessConfig()
    {
        super();
        // Scalar defaults are assigned first, then all fifteen final collection fields. Each final
        // field has to be assigned in this constructor, because Java requires every final field to
        // be set on every constructor path.
        _setupPropertyDefaults();
        m_currencies = new DataList<>();
        m_embeddingHostNames = new DataList<>();
        m_homePageFeaturedCategories = new DataList<>();
        m_homePageFeaturedResources = new DataList<>();
        m_homePagePosLocations = new DataList<>();
        m_lockAddressCountryTo = new DataList<>();
        m_shopDeliveryCountries = new DataList<>();
        m_shopFeaturedCategories = new DataList<>();
        m_shopFeaturedResources = new DataList<>();
        m_shopHeroImages = new DataList<>();
        m_shopSaleTags = new DataList<>();
        m_socialMediaLinks = new DataSet<>();
        // This object is passed to the ContentDataList constructor, unlike the plain DataList and
        // DataSet fields around it.
        m_specialProductConfiguration = new ContentDataList<>(this);
        m_supportedCreditCardTypes = new DataList<>();
        m_supportedPaymenOptions = new DataList<>();
    }

    /**
     * Creates an <code>OPRBusinessConfig</code> with the specified parameters.
     *
     * @param specialProductConfiguration the initial content for the property <code>specialProductConfiguration</code>
     */
    public OPRBusinessConfig(DataList<OPRProductConfiguration> specialProductConfiguration)
    {
        super();
        // Same set-up as the no-arg constructor; the only difference comes after the collections
        // exist.
        _setupPropertyDefaults();
        m_currencies = new DataList<>();
        m_embeddingHostNames = new DataList<>();
        m_homePageFeaturedCategories = new DataList<>();
        m_homePageFeaturedResources = new DataList<>();
        m_homePagePosLocations = new DataList<>();
        m_lockAddressCountryTo = new DataList<>();
        m_shopDeliveryCountries = new DataList<>();
        m_shopFeaturedCategories = new DataList<>();
        m_shopFeaturedResources = new DataList<>();
        m_shopHeroImages = new DataList<>();
        m_shopSaleTags = new DataList<>();
        m_socialMediaLinks = new DataSet<>();
        // The field always holds its own new ContentDataList. The caller's list object is never
        // stored; only its contents are handed to pushAll below.
        m_specialProductConfiguration = new ContentDataList<>(this);
        m_supportedCreditCardTypes = new DataList<>();
        m_supportedPaymenOptions = new DataList<>();
        // A null argument leaves the list empty, giving the same result as the no-arg constructor.
        // A non-null list, even an empty one, is passed to pushAll.
        if (specialProductConfiguration != null)
            m_specialProductConfiguration.pushAll(specialProductConfiguration);
    }

    /**
     * Used to create a clone of the object.
     *
     * @param source original object. Must not be <code>null</code>.
     * @param cloneType the clone's type.
     */
    protected OPRBusinessConfig(OPRBusinessConfig source, int cloneType)
    {
        // The superclass copies its own state first. Every field here is then taken from source
        // with no call to _setupPropertyDefaults, so a null in source stays null in the copy
        // instead of turning into a default. A null source fails before any field here is read.
        super(source, cloneType);
        // Enums, Booleans, Longs, the String, Quantities, PDORefs and the payment provider are
        // copied by reference. Only collections and nested config objects go through cloneCopy.
        m_catalogListingDisplayMode = source.m_catalogListingDisplayMode;
        m_catalogListingFiltersDisabled = source.m_catalogListingFiltersDisabled;
        m_catalogListingStoreFront = source.m_catalogListingStoreFront;
        // cloneCopy receives the cloneType, so it decides how deep the list copy goes. The result
        // then passes through checkProperty under the property's own name, with null as the
        // previous value, in the same way the Map constructor handles loaded values.
        m_currencies = checkProperty(PROPERTY_CURRENCIES, null, N4Object.<DataList<Currency>>cloneCopy(source.m_currencies, cloneType));
        // A nested object that is not a collection, yet it takes the same cloneCopy and
        // checkProperty path as the lists. headerConfiguration and the five contact-requirement
        // objects follow this path too.
        m_customPages = checkProperty(PROPERTY_CUSTOMPAGES, null, N4Object.cloneCopy(source.m_customPages, cloneType));
        // The banner-location set is copied from source through cloneCopy. The clone does not
        // receive a new Supplier-built default; it gets whatever cloneCopy returns for the
        // source's set.
        m_disabledBannerLocations = checkProperty(PROPERTY_DISABLEDBANNERLOCATIONS, null, N4Object.cloneCopy(source.m_disabledBannerLocations, cloneType));
        m_embeddingEnabled = source.m_embeddingEnabled;
        m_embeddingHostNames = checkProperty(PROPERTY_EMBEDDINGHOSTNAMES, null, N4Object.<DataList<String>>cloneCopy(source.m_embeddingHostNames, cloneType));
        m_headerConfiguration = checkProperty(PROPERTY_HEADERCONFIGURATION, null, N4Object.cloneCopy(source.m_headerConfiguration, cloneType));
        m_homePageFeaturedCategories = checkProperty(PROPERTY_HOMEPAGEFEATUREDCATEGORIES, null, N4Object.<DataList<PDORef<? extends PersistableDataObject>>>cloneCopy(source.m_homePageFeaturedCategories, cloneType));
        m_homePageFeaturedResources = checkProperty(PROPERTY_HOMEPAGEFEATUREDRESOURCES, null, N4Object.<DataList<PDORef<? extends Resource>>>cloneCopy(source.m_homePageFeaturedResources, cloneType));
        m_homePagePosLocations = checkProperty(PROPERTY_HOMEPAGEPOSLOCATIONS, null, N4Object.<DataList<PDORef<ServiceLocation>>>cloneCopy(source.m_homePagePosLocations, cloneType));
        m_isAdvertisementAgreementDisabled = source.m_isAdvertisementAgreementDisabled;
        m_isB2CDisabled = source.m_isB2CDisabled;
        m_lockAddressCountryTo = checkProperty(PROPERTY_LOCKADDRESSCOUNTRYTO, null, N4Object.<DataList<Country>>cloneCopy(source.m_lockAddressCountryTo, cloneType));
        m_openingHoursWidgetDisabled = source.m_openingHoursWidgetDisabled;
        // A Quantity is assigned directly, so source and clone refer to the same Quantity object;
        // the same holds for every Quantity property below.
        m_prePaymentGracePeriod = source.m_prePaymentGracePeriod;
        m_resConsultationSpaceMaxAdvancedReservationPeriod = source.m_resConsultationSpaceMaxAdvancedReservationPeriod;
        m_resConsultationSpaceMaxDuration = source.m_resConsultationSpaceMaxDuration;
        m_resConsultationSpaceMaxPersons = source.m_resConsultationSpaceMaxPersons;
        m_resConsultationSpaceMinAdvancedReservationPeriod = source.m_resConsultationSpaceMinAdvancedReservationPeriod;
        m_resConsultationSpaceMinDuration = source.m_resConsultationSpaceMinDuration;
        m_resConsultationSpaceMinPersons = source.m_resConsultationSpaceMinPersons;
        // The feature reference is shared with source, not cloned. The two room features and the
        // table feature below are handled the same way.
        m_resConsultationSpacePersonsFeature = source.m_resConsultationSpacePersonsFeature;
        // Contact requirements are per-object data and go through cloneCopy, unlike the feature
        // references on either side of this line.
        m_resConsultationSpaceReservationCustomerContactRequirements = checkProperty(PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, N4Object.cloneCopy(source.m_resConsultationSpaceReservationCustomerContactRequirements, cloneType));
        m_resConsultationSpaceReservationRequiresConfirmation = source.m_resConsultationSpaceReservationRequiresConfirmation;
        m_resConsultationSpaceTimeSlotInterval = source.m_resConsultationSpaceTimeSlotInterval;
        m_resRoomAdultFeature = source.m_resRoomAdultFeature;
        m_resRoomChildrenFeature = source.m_resRoomChildrenFeature;
        m_resRoomMaxAdultCapacity = source.m_resRoomMaxAdultCapacity;
        m_resRoomMaxAdvancedReservationPeriod = source.m_resRoomMaxAdvancedReservationPeriod;
        m_resRoomMaxChildrenCapacity = source.m_resRoomMaxChildrenCapacity;
        m_resRoomMaxRooms = source.m_resRoomMaxRooms;
        m_resRoomMinAdvancedReservationPeriod = source.m_resRoomMinAdvancedReservationPeriod;
        m_resRoomReservationCustomerContactRequirements = checkProperty(PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, N4Object.cloneCopy(source.m_resRoomReservationCustomerContactRequirements, cloneType));
        m_resRoomReservationRequiresConfirmation = source.m_resRoomReservationRequiresConfirmation;
        m_resServiceMaxAdvancedReservationPeriod = source.m_resServiceMaxAdvancedReservationPeriod;
        m_resServiceMaxDuration = source.m_resServiceMaxDuration;
        m_resServiceMinAdvancedReservationPeriod = source.m_resServiceMinAdvancedReservationPeriod;
        m_resServiceMinDuration = source.m_resServiceMinDuration;
        m_resServiceReservationCustomerContactRequirements = checkProperty(PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, N4Object.cloneCopy(source.m_resServiceReservationCustomerContactRequirements, cloneType));
        m_resServiceReservationRequiresConfirmation = source.m_resServiceReservationRequiresConfirmation;
        m_resServiceTimeSlotInterval = source.m_resServiceTimeSlotInterval;
        m_resServiceUseSimpleStyleForServiceBrowsing = source.m_resServiceUseSimpleStyleForServiceBrowsing;
        m_resTableMaxAdvancedReservationPeriod = source.m_resTableMaxAdvancedReservationPeriod;
        m_resTableMaxDuration = source.m_resTableMaxDuration;
        m_resTableMaxPersons = source.m_resTableMaxPersons;
        m_resTableMinAdvancedReservationPeriod = source.m_resTableMinAdvancedReservationPeriod;
        m_resTableMinDuration = source.m_resTableMinDuration;
        m_resTableMinPersons = source.m_resTableMinPersons;
        m_resTablePersonsFeature = source.m_resTablePersonsFeature;
        m_resTableReservationCustomerContactRequirements = checkProperty(PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, N4Object.cloneCopy(source.m_resTableReservationCustomerContactRequirements, cloneType));
        m_resTableReservationRequiresConfirmation = source.m_resTableReservationRequiresConfirmation;
        m_resTableTimeSlotInterval = source.m_resTableTimeSlotInterval;
        // The provider object is shared by reference with source.
        m_selectedCreditCardPaymentProvider = source.m_selectedCreditCardPaymentProvider;
        m_shopAddressChangeDisabled = source.m_shopAddressChangeDisabled;
        m_shopCustomerContactRequirements = checkProperty(PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS, null, N4Object.cloneCopy(source.m_shopCustomerContactRequirements, cloneType));
        m_shopDeliveryCountries = checkProperty(PROPERTY_SHOPDELIVERYCOUNTRIES, null, N4Object.<DataList<Country>>cloneCopy(source.m_shopDeliveryCountries, cloneType));
        m_shopFeaturedCategories = checkProperty(PROPERTY_SHOPFEATUREDCATEGORIES, null, N4Object.<DataList<PDORef<? extends PersistableDataObject>>>cloneCopy(source.m_shopFeaturedCategories, cloneType));
        m_shopFeaturedResources = checkProperty(PROPERTY_SHOPFEATUREDRESOURCES, null, N4Object.<DataList<PDORef<? extends Resource>>>cloneCopy(source.m_shopFeaturedResources, cloneType));
        m_shopHeroImages = checkProperty(PROPERTY_SHOPHEROIMAGES, null, N4Object.<DataList<PDORef<Document>>>cloneCopy(source.m_shopHeroImages, cloneType));
        // The highlight tag is shared by reference, while the sale-tag list a few lines below is
        // copied with cloneCopy.
        m_shopHighlightTag = source.m_shopHighlightTag;
        m_shopItemCancelationDisabled = source.m_shopItemCancelationDisabled;
        m_shopItemGiftWrapDisabled = source.m_shopItemGiftWrapDisabled;
        m_shopItemReturnDisabled = source.m_shopItemReturnDisabled;
        m_shopLineItemSpecialInstructionsMaxChars = source.m_shopLineItemSpecialInstructionsMaxChars;
        m_shopMaxAdvancedPickupPeriod = source.m_shopMaxAdvancedPickupPeriod;
        m_shopOrderCancelationDisabled = source.m_shopOrderCancelationDisabled;
        m_shopOrderManagementDisabled = source.m_shopOrderManagementDisabled;
        m_shopOrderRequiresConfirmation = source.m_shopOrderRequiresConfirmation;
        m_shopPickupPreparationTime = source.m_shopPickupPreparationTime;
        m_shopProductListingDisplayMode = source.m_shopProductListingDisplayMode;
        m_shopProductListingFiltersDisabled = source.m_shopProductListingFiltersDisabled;
        m_shopProductListingStoreFront = source.m_shopProductListingStoreFront;
        // Strings are immutable, so sharing the title with source needs no copy.
        m_shopProductListingStoreFrontTitle = source.m_shopProductListingStoreFrontTitle;
        m_shopSaleTags = checkProperty(PROPERTY_SHOPSALETAGS, null, N4Object.<DataList<PDORef<Category>>>cloneCopy(source.m_shopSaleTags, cloneType));
        m_shopShipmentAssemblyTime = source.m_shopShipmentAssemblyTime;
        // The only DataSet property; it goes through cloneCopy with its full generic type given
        // explicitly, like the lists.
        m_socialMediaLinks = checkProperty(PROPERTY_SOCIALMEDIALINKS, null, N4Object.<DataSet<IDORef<OrganizationContact, WebAddress>>>cloneCopy(source.m_socialMediaLinks, cloneType));
        // Unlike the other constructors, no new ContentDataList is created here with this object
        // passed in. The clone holds whatever cloneCopy returns for the source's list after
        // checkProperty.
        m_specialProductConfiguration = checkProperty(PROPERTY_SPECIALPRODUCTCONFIGURATION, null, N4Object.<ContentDataList<OPRProductConfiguration>>cloneCopy(source.m_specialProductConfiguration, cloneType));
        m_supportContact = source.m_supportContact;
        m_supportedCreditCardTypes = checkProperty(PROPERTY_SUPPORTEDCREDITCARDTYPES, null, N4Object.<DataList<CreditCardType>>cloneCopy(source.m_supportedCreditCardTypes, cloneType));
        m_supportedPaymenOptions = checkProperty(PROPERTY_SUPPORTEDPAYMENOPTIONS, null, N4Object.<DataList<OPRPaymentOption>>cloneCopy(source.m_supportedPaymenOptions, cloneType));
        m_useFormalLanguage = source.m_useFormalLanguage;
    }

    /**
     * The framework's clone hook. It passes the requested cloneType to the copy constructor above,
     * which decides field by field whether to share a value or call cloneCopy.
     */
    @Override // N4Object
    protected N4Object _createClone(int cloneType) {return new OPRBusinessConfig(this, cloneType);}


    /**
     * Used to load or clone an object from a <code>Map</code>.
     * Properties missing from the <code>Map</code> get their platform default
     * or, for collections, an empty collection.
     *
     * @param attributes
     *            <code>Map</code> containing information about the object.
     *            <code>Map</code> is expected to be modifiable - the entries read
     *            by this constructor are removed from it.
     */
    public OPRBusinessConfig(Map<String, Object> attributes)
    {
        // isEmpty below is tested after super(attributes) has run, so it reflects whatever that
        // call left in the map.
        super(attributes);
        // An empty map takes the same path as the no-arg constructor and returns early. The return
        // is needed: the per-key code below assigns the final collection fields again, which Java
        // rejects unless this path has already left the constructor.
        if (attributes.isEmpty())
        {
            _setupPropertyDefaults();
            m_currencies = new DataList<>();
            m_embeddingHostNames = new DataList<>();
            m_homePageFeaturedCategories = new DataList<>();
            m_homePageFeaturedResources = new DataList<>();
            m_homePagePosLocations = new DataList<>();
            m_lockAddressCountryTo = new DataList<>();
            m_shopDeliveryCountries = new DataList<>();
            m_shopFeaturedCategories = new DataList<>();
            m_shopFeaturedResources = new DataList<>();
            m_shopHeroImages = new DataList<>();
            m_shopSaleTags = new DataList<>();
            m_socialMediaLinks = new DataSet<>();
            m_specialProductConfiguration = new ContentDataList<>(this);
            m_supportedCreditCardTypes = new DataList<>();
            m_supportedPaymenOptions = new DataList<>();
            return;
        }
        // Each step below removes its key, so an entry read here is gone from the caller's map
        // afterwards. A key present with a null value is treated exactly like an absent key,
        // because remove then returns null.
        Object value;
        // The pattern for every defaulted property: a non-null value is cast and passed through
        // checkProperty with null as the previous value; otherwise the platform default is used. A
        // value of the wrong runtime type fails the cast with ClassCastException. For example, a
        // map with no such key gives TILES.
        if ((value = attributes.remove(PROPERTY_CATALOGLISTINGDISPLAYMODE)) != null)
            m_catalogListingDisplayMode = checkProperty(PROPERTY_CATALOGLISTINGDISPLAYMODE, null, (CollectionViewType) value);
        else
            m_catalogListingDisplayMode = (CollectionViewType) _getPlatformDefaultAndUpdateState(PROPERTY_CATALOGLISTINGDISPLAYMODE);
        // Example: an entry holding Boolean.TRUE is removed and stored as true; no entry, or a
        // null value, gives false from the default table.
        if ((value = attributes.remove(PROPERTY_CATALOGLISTINGFILTERSDISABLED)) != null)
            m_catalogListingFiltersDisabled = checkProperty(PROPERTY_CATALOGLISTINGFILTERSDISABLED, null, (Boolean) value);
        else
            m_catalogListingFiltersDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CATALOGLISTINGFILTERSDISABLED);
        if ((value = attributes.remove(PROPERTY_CATALOGLISTINGSTOREFRONT)) != null)
            m_catalogListingStoreFront = checkProperty(PROPERTY_CATALOGLISTINGSTOREFRONT, null, (OPRShopProductListingStoreFront) value);
        else
            m_catalogListingStoreFront = (OPRShopProductListingStoreFront) _getPlatformDefaultAndUpdateState(PROPERTY_CATALOGLISTINGSTOREFRONT);
        // The collection pattern: a supplied list becomes the field after checkProperty, and no
        // entry yields a new empty list instead of a default-table value. The generic cast is
        // unchecked, so element types are not verified here.
        if ((value = attributes.remove(PROPERTY_CURRENCIES)) != null)
            m_currencies = checkProperty(PROPERTY_CURRENCIES, null, (DataList<Currency>) value);
        else
            m_currencies = new DataList<>();
        // Properties without a default, like this one, have no else branch. They stay null when
        // the key is absent, unlike the defaulted properties above.
        if ((value = attributes.remove(PROPERTY_CUSTOMPAGES)) != null)
            m_customPages = checkProperty(PROPERTY_CUSTOMPAGES, null, (OPRCustomPages) value);
        // When the key is absent the set comes from the default table, whose Supplier builds a new
        // empty set; when it is present the supplied set is used after checkProperty.
        if ((value = attributes.remove(PROPERTY_DISABLEDBANNERLOCATIONS)) != null)
            m_disabledBannerLocations = checkProperty(PROPERTY_DISABLEDBANNERLOCATIONS, null, (DataEnumSet<OPRBannerLocation>) value);
        else
            m_disabledBannerLocations = (DataEnumSet<OPRBannerLocation>) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLEDBANNERLOCATIONS);
        if ((value = attributes.remove(PROPERTY_EMBEDDINGENABLED)) != null)
            m_embeddingEnabled = checkProperty(PROPERTY_EMBEDDINGENABLED, null, (Boolean) value);
        else
            m_embeddingEnabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EMBEDDINGENABLED);
        // Host names are loaded independently of embeddingEnabled above. A map can supply hosts
        // while the flag falls back to false, and nothing here links the two.
        if ((value = attributes.remove(PROPERTY_EMBEDDINGHOSTNAMES)) != null)
            m_embeddingHostNames = checkProperty(PROPERTY_EMBEDDINGHOSTNAMES, null, (DataList<String>) value);
        else
            m_embeddingHostNames = new DataList<>();
        // Header configuration stays null if absent; observingChanged later receives whatever
        // object ends up here.
        if ((value = attributes.remove(PROPERTY_HEADERCONFIGURATION)) != null)
            m_headerConfiguration = checkProperty(PROPERTY_HEADERCONFIGURATION, null, (OPRHeaderConfiguration) value);
        if ((value = attributes.remove(PROPERTY_HOMEPAGEFEATUREDCATEGORIES)) != null)
            m_homePageFeaturedCategories = checkProperty(PROPERTY_HOMEPAGEFEATUREDCATEGORIES, null, (DataList<PDORef<? extends PersistableDataObject>>) value);
        else
            m_homePageFeaturedCategories = new DataList<>();
        if ((value = attributes.remove(PROPERTY_HOMEPAGEFEATUREDRESOURCES)) != null)
            m_homePageFeaturedResources = checkProperty(PROPERTY_HOMEPAGEFEATUREDRESOURCES, null, (DataList<PDORef<? extends Resource>>) value);
        else
            m_homePageFeaturedResources = new DataList<>();
        // Point-of-sale locations are references to ServiceLocation objects; the cast does not
        // check what the elements are.
        if ((value = attributes.remove(PROPERTY_HOMEPAGEPOSLOCATIONS)) != null)
            m_homePagePosLocations = checkProperty(PROPERTY_HOMEPAGEPOSLOCATIONS, null, (DataList<PDORef<ServiceLocation>>) value);
        else
            m_homePagePosLocations = new DataList<>();
        if ((value = attributes.remove(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED)) != null)
            m_isAdvertisementAgreementDisabled = checkProperty(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED, null, (Boolean) value);
        else
            m_isAdvertisementAgreementDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED);
        if ((value = attributes.remove(PROPERTY_ISB2CDISABLED)) != null)
            m_isB2CDisabled = checkProperty(PROPERTY_ISB2CDISABLED, null, (Boolean) value);
        else
            m_isB2CDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISB2CDISABLED);
        if ((value = attributes.remove(PROPERTY_LOCKADDRESSCOUNTRYTO)) != null)
            m_lockAddressCountryTo = checkProperty(PROPERTY_LOCKADDRESSCOUNTRYTO, null, (DataList<Country>) value);
        else
            m_lockAddressCountryTo = new DataList<>();
        if ((value = attributes.remove(PROPERTY_OPENINGHOURSWIDGETDISABLED)) != null)
            m_openingHoursWidgetDisabled = checkProperty(PROPERTY_OPENINGHOURSWIDGETDISABLED, null, (Boolean) value);
        else
            m_openingHoursWidgetDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_OPENINGHOURSWIDGETDISABLED);
        // No default: an absent grace period leaves the field null, and serializeToNFON then omits
        // it.
        if ((value = attributes.remove(PROPERTY_PREPAYMENTGRACEPERIOD)) != null)
            m_prePaymentGracePeriod = checkProperty(PROPERTY_PREPAYMENTGRACEPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEMAXADVANCEDRESERVATIONPERIOD)) != null)
            m_resConsultationSpaceMaxAdvancedReservationPeriod = checkProperty(PROPERTY_RESCONSULTATIONSPACEMAXADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        // Worked case: with no entry, the field becomes the shared 240; with an entry holding Long
        // 90 it becomes 90 and the key is removed from the map. The value must be a Long, because
        // an Integer fails the cast.
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEMAXDURATION)) != null)
            m_resConsultationSpaceMaxDuration = checkProperty(PROPERTY_RESCONSULTATIONSPACEMAXDURATION, null, (Long) value);
        else
            m_resConsultationSpaceMaxDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMAXDURATION);
        // With no entry this gives 4, the same shared value used for tables and rooms.
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS)) != null)
            m_resConsultationSpaceMaxPersons = checkProperty(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS, null, (Long) value);
        else
            m_resConsultationSpaceMaxPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS);
        // Advance-reservation periods have no default for any reservation kind; each stays null
        // until supplied.
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEMINADVANCEDRESERVATIONPERIOD)) != null)
            m_resConsultationSpaceMinAdvancedReservationPeriod = checkProperty(PROPERTY_RESCONSULTATIONSPACEMINADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEMINDURATION)) != null)
            m_resConsultationSpaceMinDuration = checkProperty(PROPERTY_RESCONSULTATIONSPACEMINDURATION, null, (Long) value);
        else
            m_resConsultationSpaceMinDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMINDURATION);
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEMINPERSONS)) != null)
            m_resConsultationSpaceMinPersons = checkProperty(PROPERTY_RESCONSULTATIONSPACEMINPERSONS, null, (Long) value);
        else
            m_resConsultationSpaceMinPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACEMINPERSONS);
        // A feature reference is stored only if supplied. An absent or null entry leaves the field
        // null, and it is then omitted from NFON.
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACEPERSONSFEATURE)) != null)
            m_resConsultationSpacePersonsFeature = checkProperty(PROPERTY_RESCONSULTATIONSPACEPERSONSFEATURE, null, (PDORef<? extends AbstractFeature>) value);
        // The contact-requirement object is taken as given after checkProperty, with no default
        // object created when it is absent.
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS)) != null)
            m_resConsultationSpaceReservationCustomerContactRequirements = checkProperty(PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, (OPRCustomerContactRequirements) value);
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION)) != null)
            m_resConsultationSpaceReservationRequiresConfirmation = checkProperty(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION, null, (Boolean) value);
        else
            m_resConsultationSpaceReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION);
        // Time-slot intervals, like the other Quantity properties, have no fallback and stay null
        // when the key is absent.
        if ((value = attributes.remove(PROPERTY_RESCONSULTATIONSPACETIMESLOTINTERVAL)) != null)
            m_resConsultationSpaceTimeSlotInterval = checkProperty(PROPERTY_RESCONSULTATIONSPACETIMESLOTINTERVAL, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESROOMADULTFEATURE)) != null)
            m_resRoomAdultFeature = checkProperty(PROPERTY_RESROOMADULTFEATURE, null, (PDORef<? extends AbstractFeature>) value);
        if ((value = attributes.remove(PROPERTY_RESROOMCHILDRENFEATURE)) != null)
            m_resRoomChildrenFeature = checkProperty(PROPERTY_RESROOMCHILDRENFEATURE, null, (PDORef<? extends AbstractFeature>) value);
        // Absent gives 4, the shared max-persons default; an entry holding Long 2 gives 2.
        if ((value = attributes.remove(PROPERTY_RESROOMMAXADULTCAPACITY)) != null)
            m_resRoomMaxAdultCapacity = checkProperty(PROPERTY_RESROOMMAXADULTCAPACITY, null, (Long) value);
        else
            m_resRoomMaxAdultCapacity = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMMAXADULTCAPACITY);
        if ((value = attributes.remove(PROPERTY_RESROOMMAXADVANCEDRESERVATIONPERIOD)) != null)
            m_resRoomMaxAdvancedReservationPeriod = checkProperty(PROPERTY_RESROOMMAXADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        // Absent gives 0, so a room loaded from a map without this key allows no children until it
        // is set.
        if ((value = attributes.remove(PROPERTY_RESROOMMAXCHILDRENCAPACITY)) != null)
            m_resRoomMaxChildrenCapacity = checkProperty(PROPERTY_RESROOMMAXCHILDRENCAPACITY, null, (Long) value);
        else
            m_resRoomMaxChildrenCapacity = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMMAXCHILDRENCAPACITY);
        // Absent gives the shared 4.
        if ((value = attributes.remove(PROPERTY_RESROOMMAXROOMS)) != null)
            m_resRoomMaxRooms = checkProperty(PROPERTY_RESROOMMAXROOMS, null, (Long) value);
        else
            m_resRoomMaxRooms = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMMAXROOMS);
        if ((value = attributes.remove(PROPERTY_RESROOMMINADVANCEDRESERVATIONPERIOD)) != null)
            m_resRoomMinAdvancedReservationPeriod = checkProperty(PROPERTY_RESROOMMINADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS)) != null)
            m_resRoomReservationCustomerContactRequirements = checkProperty(PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, (OPRCustomerContactRequirements) value);
        // Absent gives false, as for every requires-confirmation flag.
        if ((value = attributes.remove(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION)) != null)
            m_resRoomReservationRequiresConfirmation = checkProperty(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION, null, (Boolean) value);
        else
            m_resRoomReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION);
        if ((value = attributes.remove(PROPERTY_RESSERVICEMAXADVANCEDRESERVATIONPERIOD)) != null)
            m_resServiceMaxAdvancedReservationPeriod = checkProperty(PROPERTY_RESSERVICEMAXADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        // Services fall back to 240 and 30 for max and min duration, the same values as
        // consultation spaces.
        if ((value = attributes.remove(PROPERTY_RESSERVICEMAXDURATION)) != null)
            m_resServiceMaxDuration = checkProperty(PROPERTY_RESSERVICEMAXDURATION, null, (Long) value);
        else
            m_resServiceMaxDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICEMAXDURATION);
        if ((value = attributes.remove(PROPERTY_RESSERVICEMINADVANCEDRESERVATIONPERIOD)) != null)
            m_resServiceMinAdvancedReservationPeriod = checkProperty(PROPERTY_RESSERVICEMINADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESSERVICEMINDURATION)) != null)
            m_resServiceMinDuration = checkProperty(PROPERTY_RESSERVICEMINDURATION, null, (Long) value);
        else
            m_resServiceMinDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICEMINDURATION);
        if ((value = attributes.remove(PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS)) != null)
            m_resServiceReservationCustomerContactRequirements = checkProperty(PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, (OPRCustomerContactRequirements) value);
        if ((value = attributes.remove(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION)) != null)
            m_resServiceReservationRequiresConfirmation = checkProperty(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION, null, (Boolean) value);
        else
            m_resServiceReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION);
        if ((value = attributes.remove(PROPERTY_RESSERVICETIMESLOTINTERVAL)) != null)
            m_resServiceTimeSlotInterval = checkProperty(PROPERTY_RESSERVICETIMESLOTINTERVAL, null, (Quantity<UnitOfTime>) value);
        // The simple-style flag falls back to false like the other flags.
        if ((value = attributes.remove(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING)) != null)
            m_resServiceUseSimpleStyleForServiceBrowsing = checkProperty(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING, null, (Boolean) value);
        else
            m_resServiceUseSimpleStyleForServiceBrowsing = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING);
        if ((value = attributes.remove(PROPERTY_RESTABLEMAXADVANCEDRESERVATIONPERIOD)) != null)
            m_resTableMaxAdvancedReservationPeriod = checkProperty(PROPERTY_RESTABLEMAXADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESTABLEMAXDURATION)) != null)
            m_resTableMaxDuration = checkProperty(PROPERTY_RESTABLEMAXDURATION, null, (Long) value);
        else
            m_resTableMaxDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMAXDURATION);
        // Absent gives 4; with the min-persons fallback of 1 below, a table loaded without either
        // key has the range 1 to 4.
        if ((value = attributes.remove(PROPERTY_RESTABLEMAXPERSONS)) != null)
            m_resTableMaxPersons = checkProperty(PROPERTY_RESTABLEMAXPERSONS, null, (Long) value);
        else
            m_resTableMaxPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMAXPERSONS);
        if ((value = attributes.remove(PROPERTY_RESTABLEMINADVANCEDRESERVATIONPERIOD)) != null)
            m_resTableMinAdvancedReservationPeriod = checkProperty(PROPERTY_RESTABLEMINADVANCEDRESERVATIONPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_RESTABLEMINDURATION)) != null)
            m_resTableMinDuration = checkProperty(PROPERTY_RESTABLEMINDURATION, null, (Long) value);
        else
            m_resTableMinDuration = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMINDURATION);
        if ((value = attributes.remove(PROPERTY_RESTABLEMINPERSONS)) != null)
            m_resTableMinPersons = checkProperty(PROPERTY_RESTABLEMINPERSONS, null, (Long) value);
        else
            m_resTableMinPersons = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLEMINPERSONS);
        // The table feature reference stays null when absent, like the consultation-space and room
        // features.
        if ((value = attributes.remove(PROPERTY_RESTABLEPERSONSFEATURE)) != null)
            m_resTablePersonsFeature = checkProperty(PROPERTY_RESTABLEPERSONSFEATURE, null, (PDORef<? extends AbstractFeature>) value);
        if ((value = attributes.remove(PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS)) != null)
            m_resTableReservationCustomerContactRequirements = checkProperty(PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS, null, (OPRCustomerContactRequirements) value);
        if ((value = attributes.remove(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION)) != null)
            m_resTableReservationRequiresConfirmation = checkProperty(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION, null, (Boolean) value);
        else
            m_resTableReservationRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION);
        if ((value = attributes.remove(PROPERTY_RESTABLETIMESLOTINTERVAL)) != null)
            m_resTableTimeSlotInterval = checkProperty(PROPERTY_RESTABLETIMESLOTINTERVAL, null, (Quantity<UnitOfTime>) value);
        // No default provider; an absent key leaves it null.
        if ((value = attributes.remove(PROPERTY_SELECTEDCREDITCARDPAYMENTPROVIDER)) != null)
            m_selectedCreditCardPaymentProvider = checkProperty(PROPERTY_SELECTEDCREDITCARDPAYMENTPROVIDER, null, (PaymentProvider) value);
        if ((value = attributes.remove(PROPERTY_SHOPADDRESSCHANGEDISABLED)) != null)
            m_shopAddressChangeDisabled = checkProperty(PROPERTY_SHOPADDRESSCHANGEDISABLED, null, (Boolean) value);
        else
            m_shopAddressChangeDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPADDRESSCHANGEDISABLED);
        if ((value = attributes.remove(PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS)) != null)
            m_shopCustomerContactRequirements = checkProperty(PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS, null, (OPRCustomerContactRequirements) value);
        // Delivery countries and the address-lock countries above are separate lists, each empty
        // when its key is absent.
        if ((value = attributes.remove(PROPERTY_SHOPDELIVERYCOUNTRIES)) != null)
            m_shopDeliveryCountries = checkProperty(PROPERTY_SHOPDELIVERYCOUNTRIES, null, (DataList<Country>) value);
        else
            m_shopDeliveryCountries = new DataList<>();
        if ((value = attributes.remove(PROPERTY_SHOPFEATUREDCATEGORIES)) != null)
            m_shopFeaturedCategories = checkProperty(PROPERTY_SHOPFEATUREDCATEGORIES, null, (DataList<PDORef<? extends PersistableDataObject>>) value);
        else
            m_shopFeaturedCategories = new DataList<>();
        if ((value = attributes.remove(PROPERTY_SHOPFEATUREDRESOURCES)) != null)
            m_shopFeaturedResources = checkProperty(PROPERTY_SHOPFEATUREDRESOURCES, null, (DataList<PDORef<? extends Resource>>) value);
        else
            m_shopFeaturedResources = new DataList<>();
        if ((value = attributes.remove(PROPERTY_SHOPHEROIMAGES)) != null)
            m_shopHeroImages = checkProperty(PROPERTY_SHOPHEROIMAGES, null, (DataList<PDORef<Document>>) value);
        else
            m_shopHeroImages = new DataList<>();
        // A single category reference with no default, loaded independently of the sale-tag list
        // further down.
        if ((value = attributes.remove(PROPERTY_SHOPHIGHLIGHTTAG)) != null)
            m_shopHighlightTag = checkProperty(PROPERTY_SHOPHIGHLIGHTTAG, null, (PDORef<Category>) value);
        if ((value = attributes.remove(PROPERTY_SHOPITEMCANCELATIONDISABLED)) != null)
            m_shopItemCancelationDisabled = checkProperty(PROPERTY_SHOPITEMCANCELATIONDISABLED, null, (Boolean) value);
        else
            m_shopItemCancelationDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPITEMCANCELATIONDISABLED);
        if ((value = attributes.remove(PROPERTY_SHOPITEMGIFTWRAPDISABLED)) != null)
            m_shopItemGiftWrapDisabled = checkProperty(PROPERTY_SHOPITEMGIFTWRAPDISABLED, null, (Boolean) value);
        else
            m_shopItemGiftWrapDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPITEMGIFTWRAPDISABLED);
        if ((value = attributes.remove(PROPERTY_SHOPITEMRETURNDISABLED)) != null)
            m_shopItemReturnDisabled = checkProperty(PROPERTY_SHOPITEMRETURNDISABLED, null, (Boolean) value);
        else
            m_shopItemReturnDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPITEMRETURNDISABLED);
        // Absent resolves to 0 through the value shared with room children capacity.
        if ((value = attributes.remove(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS)) != null)
            m_shopLineItemSpecialInstructionsMaxChars = checkProperty(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS, null, (Long) value);
        else
            m_shopLineItemSpecialInstructionsMaxChars = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS);
        // Pickup and shipment time quantities have no defaults and stay null when absent.
        if ((value = attributes.remove(PROPERTY_SHOPMAXADVANCEDPICKUPPERIOD)) != null)
            m_shopMaxAdvancedPickupPeriod = checkProperty(PROPERTY_SHOPMAXADVANCEDPICKUPPERIOD, null, (Quantity<UnitOfTime>) value);
        if ((value = attributes.remove(PROPERTY_SHOPORDERCANCELATIONDISABLED)) != null)
            m_shopOrderCancelationDisabled = checkProperty(PROPERTY_SHOPORDERCANCELATIONDISABLED, null, (Boolean) value);
        else
            m_shopOrderCancelationDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPORDERCANCELATIONDISABLED);
        if ((value = attributes.remove(PROPERTY_SHOPORDERMANAGEMENTDISABLED)) != null)
            m_shopOrderManagementDisabled = checkProperty(PROPERTY_SHOPORDERMANAGEMENTDISABLED, null, (Boolean) value);
        else
            m_shopOrderManagementDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPORDERMANAGEMENTDISABLED);
        if ((value = attributes.remove(PROPERTY_SHOPORDERREQUIRESCONFIRMATION)) != null)
            m_shopOrderRequiresConfirmation = checkProperty(PROPERTY_SHOPORDERREQUIRESCONFIRMATION, null, (Boolean) value);
        else
            m_shopOrderRequiresConfirmation = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPORDERREQUIRESCONFIRMATION);
        if ((value = attributes.remove(PROPERTY_SHOPPICKUPPREPARATIONTIME)) != null)
            m_shopPickupPreparationTime = checkProperty(PROPERTY_SHOPPICKUPPREPARATIONTIME, null, (Quantity<UnitOfTime>) value);
        // The shop listing properties fall back to TILES, false and ALL_PRODUCTS, mirroring the
        // catalog listing keys at the top.
        if ((value = attributes.remove(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE)) != null)
            m_shopProductListingDisplayMode = checkProperty(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE, null, (CollectionViewType) value);
        else
            m_shopProductListingDisplayMode = (CollectionViewType) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE);
        if ((value = attributes.remove(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED)) != null)
            m_shopProductListingFiltersDisabled = checkProperty(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED, null, (Boolean) value);
        else
            m_shopProductListingFiltersDisabled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED);
        if ((value = attributes.remove(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT)) != null)
            m_shopProductListingStoreFront = checkProperty(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT, null, (OPRShopProductListingStoreFront) value);
        else
            m_shopProductListingStoreFront = (OPRShopProductListingStoreFront) _getPlatformDefaultAndUpdateState(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT);
        // The title stays null if absent. An empty string in the map is not null, so it is kept as
        // given.
        if ((value = attributes.remove(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONTTITLE)) != null)
            m_shopProductListingStoreFrontTitle = checkProperty(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONTTITLE, null, (String) value);
        if ((value = attributes.remove(PROPERTY_SHOPSALETAGS)) != null)
            m_shopSaleTags = checkProperty(PROPERTY_SHOPSALETAGS, null, (DataList<PDORef<Category>>) value);
        else
            m_shopSaleTags = new DataList<>();
        if ((value = attributes.remove(PROPERTY_SHOPSHIPMENTASSEMBLYTIME)) != null)
            m_shopShipmentAssemblyTime = checkProperty(PROPERTY_SHOPSHIPMENTASSEMBLYTIME, null, (Quantity<UnitOfTime>) value);
        // Absent gives a new empty DataSet.
        if ((value = attributes.remove(PROPERTY_SOCIALMEDIALINKS)) != null)
            m_socialMediaLinks = checkProperty(PROPERTY_SOCIALMEDIALINKS, null, (DataSet<IDORef<OrganizationContact, WebAddress>>) value);
        else
            m_socialMediaLinks = new DataSet<>();
        // The value is cast to DataList going in and the checkProperty result is cast to
        // ContentDataList coming out, so what checkProperty returns must be a ContentDataList.
        // When the key is absent a new ContentDataList is built with this object passed in, as in
        // the other constructors.
        if ((value = attributes.remove(PROPERTY_SPECIALPRODUCTCONFIGURATION)) != null)
            m_specialProductConfiguration = (ContentDataList<OPRProductConfiguration>) checkProperty(PROPERTY_SPECIALPRODUCTCONFIGURATION, null, (DataList<OPRProductConfiguration>) value);
        else
            m_specialProductConfiguration = new ContentDataList<>(this);
        // No default contact; it stays null when absent.
        if ((value = attributes.remove(PROPERTY_SUPPORTCONTACT)) != null)
            m_supportContact = checkProperty(PROPERTY_SUPPORTCONTACT, null, (PDORef<IndividualContact>) value);
        if ((value = attributes.remove(PROPERTY_SUPPORTEDCREDITCARDTYPES)) != null)
            m_supportedCreditCardTypes = checkProperty(PROPERTY_SUPPORTEDCREDITCARDTYPES, null, (DataList<CreditCardType>) value);
        else
            m_supportedCreditCardTypes = new DataList<>();
        if ((value = attributes.remove(PROPERTY_SUPPORTEDPAYMENOPTIONS)) != null)
            m_supportedPaymenOptions = checkProperty(PROPERTY_SUPPORTEDPAYMENOPTIONS, null, (DataList<OPRPaymentOption>) value);
        else
            m_supportedPaymenOptions = new DataList<>();
        // The last defaulted key. Any map entries not named by a constant in this class are left
        // in the caller's map, because only known keys are removed.
        if ((value = attributes.remove(PROPERTY_USEFORMALLANGUAGE)) != null)
            m_useFormalLanguage = checkProperty(PROPERTY_USEFORMALLANGUAGE, null, (Boolean) value);
        else
            m_useFormalLanguage = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_USEFORMALLANGUAGE);
    }


    //
    // Equality methods
    //

    @Override
    public boolean strictEquals(Object obj)
    {
        // An identity check short-circuits before any field is compared.
        if (this == obj) return true;
        // instanceof accepts subclasses, so a subclass instance can compare equal on these
        // attributes. The null test never changes the outcome, because instanceof is already false
        // for null.
        if (obj == null || !(obj instanceof OPRBusinessConfig)) return false;
        // Strict mode. What strict and loose mean for each value is decided by
        // CompareHelper.strictOrLooseEquals.
        return attributesEquals((OPRBusinessConfig) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof OPRBusinessConfig)) return false;
        // The same checks as strictEquals, with the strict flag false.
        return attributesEquals((OPRBusinessConfig) obj, false);
    }

    /**
     * Compares whether or not object's attributes are equal to the attributes of the provided object.
     * @param source is the object to be compared against. Must not be null.
     * @param strict should be true if strict comparison is requested, false if loose comparison is requested.
     * @return <code>true</code> if attributes are equal, <code>false</code> otherwise
     */
    protected boolean attributesEquals(OPRBusinessConfig source, boolean strict)
    {
        // Fields are compared in property-name order, and the first mismatch returns false,
        // skipping the later fields and the superclass comparison. A new property needs its own
        // line here, or both equality modes will ignore it.
        if (!CompareHelper.strictOrLooseEquals(this.m_catalogListingDisplayMode, source.m_catalogListingDisplayMode, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_catalogListingFiltersDisabled, source.m_catalogListingFiltersDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_catalogListingStoreFront, source.m_catalogListingStoreFront, strict)) return false;
        // Collections are passed whole to CompareHelper, which decides whether element order and
        // element equality matter.
        if (!CompareHelper.strictOrLooseEquals(this.m_currencies, source.m_currencies, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_customPages, source.m_customPages, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_disabledBannerLocations, source.m_disabledBannerLocations, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_embeddingEnabled, source.m_embeddingEnabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_embeddingHostNames, source.m_embeddingHostNames, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_headerConfiguration, source.m_headerConfiguration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_homePageFeaturedCategories, source.m_homePageFeaturedCategories, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_homePageFeaturedResources, source.m_homePageFeaturedResources, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_homePagePosLocations, source.m_homePagePosLocations, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_isAdvertisementAgreementDisabled, source.m_isAdvertisementAgreementDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_isB2CDisabled, source.m_isB2CDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_lockAddressCountryTo, source.m_lockAddressCountryTo, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_openingHoursWidgetDisabled, source.m_openingHoursWidgetDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_prePaymentGracePeriod, source.m_prePaymentGracePeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceMaxAdvancedReservationPeriod, source.m_resConsultationSpaceMaxAdvancedReservationPeriod, strict)) return false;
        // Longs are compared through CompareHelper like every other value, so a default 240 and an
        // explicitly set 240 compare equal.
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceMaxDuration, source.m_resConsultationSpaceMaxDuration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceMaxPersons, source.m_resConsultationSpaceMaxPersons, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceMinAdvancedReservationPeriod, source.m_resConsultationSpaceMinAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceMinDuration, source.m_resConsultationSpaceMinDuration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceMinPersons, source.m_resConsultationSpaceMinPersons, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpacePersonsFeature, source.m_resConsultationSpacePersonsFeature, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceReservationCustomerContactRequirements, source.m_resConsultationSpaceReservationCustomerContactRequirements, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceReservationRequiresConfirmation, source.m_resConsultationSpaceReservationRequiresConfirmation, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resConsultationSpaceTimeSlotInterval, source.m_resConsultationSpaceTimeSlotInterval, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomAdultFeature, source.m_resRoomAdultFeature, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomChildrenFeature, source.m_resRoomChildrenFeature, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomMaxAdultCapacity, source.m_resRoomMaxAdultCapacity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomMaxAdvancedReservationPeriod, source.m_resRoomMaxAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomMaxChildrenCapacity, source.m_resRoomMaxChildrenCapacity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomMaxRooms, source.m_resRoomMaxRooms, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomMinAdvancedReservationPeriod, source.m_resRoomMinAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomReservationCustomerContactRequirements, source.m_resRoomReservationCustomerContactRequirements, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resRoomReservationRequiresConfirmation, source.m_resRoomReservationRequiresConfirmation, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceMaxAdvancedReservationPeriod, source.m_resServiceMaxAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceMaxDuration, source.m_resServiceMaxDuration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceMinAdvancedReservationPeriod, source.m_resServiceMinAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceMinDuration, source.m_resServiceMinDuration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceReservationCustomerContactRequirements, source.m_resServiceReservationCustomerContactRequirements, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceReservationRequiresConfirmation, source.m_resServiceReservationRequiresConfirmation, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceTimeSlotInterval, source.m_resServiceTimeSlotInterval, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resServiceUseSimpleStyleForServiceBrowsing, source.m_resServiceUseSimpleStyleForServiceBrowsing, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableMaxAdvancedReservationPeriod, source.m_resTableMaxAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableMaxDuration, source.m_resTableMaxDuration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableMaxPersons, source.m_resTableMaxPersons, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableMinAdvancedReservationPeriod, source.m_resTableMinAdvancedReservationPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableMinDuration, source.m_resTableMinDuration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableMinPersons, source.m_resTableMinPersons, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTablePersonsFeature, source.m_resTablePersonsFeature, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableReservationCustomerContactRequirements, source.m_resTableReservationCustomerContactRequirements, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableReservationRequiresConfirmation, source.m_resTableReservationRequiresConfirmation, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_resTableTimeSlotInterval, source.m_resTableTimeSlotInterval, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_selectedCreditCardPaymentProvider, source.m_selectedCreditCardPaymentProvider, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopAddressChangeDisabled, source.m_shopAddressChangeDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopCustomerContactRequirements, source.m_shopCustomerContactRequirements, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopDeliveryCountries, source.m_shopDeliveryCountries, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopFeaturedCategories, source.m_shopFeaturedCategories, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopFeaturedResources, source.m_shopFeaturedResources, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopHeroImages, source.m_shopHeroImages, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopHighlightTag, source.m_shopHighlightTag, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopItemCancelationDisabled, source.m_shopItemCancelationDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopItemGiftWrapDisabled, source.m_shopItemGiftWrapDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopItemReturnDisabled, source.m_shopItemReturnDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopLineItemSpecialInstructionsMaxChars, source.m_shopLineItemSpecialInstructionsMaxChars, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopMaxAdvancedPickupPeriod, source.m_shopMaxAdvancedPickupPeriod, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopOrderCancelationDisabled, source.m_shopOrderCancelationDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopOrderManagementDisabled, source.m_shopOrderManagementDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopOrderRequiresConfirmation, source.m_shopOrderRequiresConfirmation, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopPickupPreparationTime, source.m_shopPickupPreparationTime, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopProductListingDisplayMode, source.m_shopProductListingDisplayMode, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopProductListingFiltersDisabled, source.m_shopProductListingFiltersDisabled, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopProductListingStoreFront, source.m_shopProductListingStoreFront, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopProductListingStoreFrontTitle, source.m_shopProductListingStoreFrontTitle, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopSaleTags, source.m_shopSaleTags, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_shopShipmentAssemblyTime, source.m_shopShipmentAssemblyTime, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_socialMediaLinks, source.m_socialMediaLinks, strict)) return false;
        // The ContentDataList is compared as a whole; the owner reference it was built with is not
        // compared here.
        if (!CompareHelper.strictOrLooseEquals(this.m_specialProductConfiguration, source.m_specialProductConfiguration, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_supportContact, source.m_supportContact, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_supportedCreditCardTypes, source.m_supportedCreditCardTypes, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_supportedPaymenOptions, source.m_supportedPaymenOptions, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_useFormalLanguage, source.m_useFormalLanguage, strict)) return false;
        // The superclass attributes are checked only after every property here has matched.
        return super.attributesEquals(source, strict);
    }


    //
    // Getter and Setter methods
    //


    /**
     * Sets the property <code>"catalogListingDisplayMode"</code>.
     *
     * @param catalogListingDisplayMode the property's new value.
     */
    public void setCatalogListingDisplayMode(CollectionViewType catalogListingDisplayMode)
    {
        // checkImmutable runs first, so if it throws, nothing has been compared or written. The
        // field is then assigned only inside the lambda given to checkAndSetChangedValue, together
        // with the property name, old value and new value, so that call decides whether and when
        // the write happens. All the setters below follow this shape.
        checkImmutable();
        // Starts as TILES. If null ends up stored, serializeToNFON omits the key and the Map
        // constructor would restore TILES on reading, so a null here does not survive a round
        // trip.
        checkAndSetChangedValue(PROPERTY_CATALOGLISTINGDISPLAYMODE, m_catalogListingDisplayMode, catalogListingDisplayMode, (value) -> m_catalogListingDisplayMode = value);
    }

    /**
     * Gets the property <code>"catalogListingDisplayMode"</code>.
     *
     * @return the property's value.
     */
    public CollectionViewType getCatalogListingDisplayMode()
    {
        // Returns the current value; after the no-arg constructor that is TILES.
        return m_catalogListingDisplayMode;
    }

    /**
     * Sets the property <code>"catalogListingFiltersDisabled"</code>.
     *
     * @param catalogListingFiltersDisabled the property's new value.
     */
    public void setCatalogListingFiltersDisabled(Boolean catalogListingFiltersDisabled)
    {
        checkImmutable();
        // Starts false. A stored null is omitted from NFON and reads back as false through the
        // default table.
        checkAndSetChangedValue(PROPERTY_CATALOGLISTINGFILTERSDISABLED, m_catalogListingFiltersDisabled, catalogListingFiltersDisabled, (value) -> m_catalogListingFiltersDisabled = value);
    }

    /**
     * Gets the property <code>"catalogListingFiltersDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getCatalogListingFiltersDisabled()
    {
        // Returns a Boolean object, so callers that unbox it must allow for null if null was ever
        // set.
        return m_catalogListingFiltersDisabled;
    }

    /**
     * Sets the property <code>"catalogListingStoreFront"</code>.
     *
     * @param catalogListingStoreFront the property's new value.
     */
    public void setCatalogListingStoreFront(OPRShopProductListingStoreFront catalogListingStoreFront)
    {
        checkImmutable();
        // Starts as ALL_PRODUCTS, independently of the shop storefront setting.
        checkAndSetChangedValue(PROPERTY_CATALOGLISTINGSTOREFRONT, m_catalogListingStoreFront, catalogListingStoreFront, (value) -> m_catalogListingStoreFront = value);
    }

    /**
     * Gets the property <code>"catalogListingStoreFront"</code>.
     *
     * @return the property's value.
     */
    public OPRShopProductListingStoreFront getCatalogListingStoreFront()
    {
        return m_catalogListingStoreFront;
    }

    /**
     * Returns the <code>currencies</code> property.
     *
     * @return the value of the <code>currencies</code> property.
     */
    public DataList<Currency> getCurrencies()
    {
        // Returns the list held in the final field itself, not a copy. Adding or removing entries
        // on it is the only way to change currencies, because there is no setter.
        return m_currencies;}

    /**
     * Sets the property <code>"customPages"</code>.
     *
     * @param customPages the property's new value.
     */
    public void setCustomPages(OPRCustomPages customPages)
    {
        checkImmutable();
        // Replacing the pages object changes what observingChanged passes to checkForObserving the
        // next time it runs, because it reads this field at call time.
        checkAndSetChangedValue(PROPERTY_CUSTOMPAGES, m_customPages, customPages, (value) -> m_customPages = value);
    }

    /**
     * Gets the property <code>"customPages"</code>.
     *
     * @return the property's value.
     */
    public OPRCustomPages getCustomPages()
    {
        // Null unless set or loaded; it has no default.
        return m_customPages;
    }

    /**
     * Sets the property <code>"disabledBannerLocations"</code>.
     *
     * @param disabledBannerLocations the property's new value.
     */
    public void setDisabledBannerLocations(DataEnumSet<OPRBannerLocation> disabledBannerLocations)
    {
        checkImmutable();
        // Unlike the final collections, this set can be replaced whole. observingChanged also
        // watches the current set.
        checkAndSetChangedValue(PROPERTY_DISABLEDBANNERLOCATIONS, m_disabledBannerLocations, disabledBannerLocations, (value) -> m_disabledBannerLocations = value);
    }

    /**
     * Gets the property <code>"disabledBannerLocations"</code>.
     *
     * @return the property's value.
     */
    public DataEnumSet<OPRBannerLocation> getDisabledBannerLocations()
    {
        // Returns the set held in the field, so edits through it reach this object without going
        // through the setter.
        return m_disabledBannerLocations;
    }

    /**
     * Sets the property <code>"embeddingEnabled"</code>.
     *
     * @param embeddingEnabled the property's new value.
     */
    public void setEmbeddingEnabled(Boolean embeddingEnabled)
    {
        checkImmutable();
        // Starts false. The host-name list is separate and can hold entries whatever this flag is.
        checkAndSetChangedValue(PROPERTY_EMBEDDINGENABLED, m_embeddingEnabled, embeddingEnabled, (value) -> m_embeddingEnabled = value);
    }

    /**
     * Gets the property <code>"embeddingEnabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getEmbeddingEnabled()
    {
        return m_embeddingEnabled;
    }

    /**
     * Returns the <code>embeddingHostNames</code> property.
     *
     * @return the value of the <code>embeddingHostNames</code> property.
     */
    public DataList<String> getEmbeddingHostNames()
    {
        // The live host-name list; it has no setter and is written to NFON even when empty.
        return m_embeddingHostNames;}

    /**
     * Sets the property <code>"headerConfiguration"</code>.
     *
     * @param headerConfiguration the property's new value.
     */
    public void setHeaderConfiguration(OPRHeaderConfiguration headerConfiguration)
    {
        checkImmutable();
        // The header object is one of the nested values copied with cloneCopy when cloned and
        // observed in observingChanged.
        checkAndSetChangedValue(PROPERTY_HEADERCONFIGURATION, m_headerConfiguration, headerConfiguration, (value) -> m_headerConfiguration = value);
    }

    /**
     * Gets the property <code>"headerConfiguration"</code>.
     *
     * @return the property's value.
     */
    public OPRHeaderConfiguration getHeaderConfiguration()
    {
        // Null unless set or loaded.
        return m_headerConfiguration;
    }

    /**
     * Returns the <code>homePageFeaturedCategories</code> property.
     *
     * @return the value of the <code>homePageFeaturedCategories</code> property.
     */
    public DataList<PDORef<? extends PersistableDataObject>> getHomePageFeaturedCategories()
    {
        // The live list of featured category references; edits to it are not made through
        // checkAndSetChangedValue.
        return m_homePageFeaturedCategories;}

    /**
     * Returns the <code>homePageFeaturedResources</code> property.
     *
     * @return the value of the <code>homePageFeaturedResources</code> property.
     */
    public DataList<PDORef<? extends Resource>> getHomePageFeaturedResources()
    {
        // The live list of featured resource references.
        return m_homePageFeaturedResources;}

    /**
     * Returns the <code>homePagePosLocations</code> property.
     *
     * @return the value of the <code>homePagePosLocations</code> property.
     */
    public DataList<PDORef<ServiceLocation>> getHomePagePosLocations()
    {
        // The live list of point-of-sale location references.
        return m_homePagePosLocations;}

    /**
     * Sets the property <code>"isAdvertisementAgreementDisabled"</code>.
     *
     * @param isAdvertisementAgreementDisabled the property's new value.
     */
    public void setIsAdvertisementAgreementDisabled(Boolean isAdvertisementAgreementDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED, m_isAdvertisementAgreementDisabled, isAdvertisementAgreementDisabled, (value) -> m_isAdvertisementAgreementDisabled = value);
    }

    /**
     * Gets the property <code>"isAdvertisementAgreementDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getIsAdvertisementAgreementDisabled()
    {
        // Returns false on a fresh object, from the default table.
        return m_isAdvertisementAgreementDisabled;
    }

    /**
     * Sets the property <code>"isB2CDisabled"</code>.
     *
     * @param isB2CDisabled the property's new value.
     */
    public void setIsB2CDisabled(Boolean isB2CDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_ISB2CDISABLED, m_isB2CDisabled, isB2CDisabled, (value) -> m_isB2CDisabled = value);
    }

    /**
     * Gets the property <code>"isB2CDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getIsB2CDisabled()
    {
        return m_isB2CDisabled;
    }

    /**
     * Returns the <code>lockAddressCountryTo</code> property.
     *
     * @return the value of the <code>lockAddressCountryTo</code> property.
     */
    public DataList<Country> getLockAddressCountryTo()
    {
        // The live address-lock country list; it starts empty and has no setter.
        return m_lockAddressCountryTo;}

    /**
     * Sets the property <code>"openingHoursWidgetDisabled"</code>.
     *
     * @param openingHoursWidgetDisabled the property's new value.
     */
    public void setOpeningHoursWidgetDisabled(Boolean openingHoursWidgetDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_OPENINGHOURSWIDGETDISABLED, m_openingHoursWidgetDisabled, openingHoursWidgetDisabled, (value) -> m_openingHoursWidgetDisabled = value);
    }

    /**
     * Gets the property <code>"openingHoursWidgetDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getOpeningHoursWidgetDisabled()
    {
        return m_openingHoursWidgetDisabled;
    }

    /**
     * Sets the property <code>"prePaymentGracePeriod"</code>.
     *
     * @param prePaymentGracePeriod the property's new value.
     */
    public void setPrePaymentGracePeriod(Quantity<UnitOfTime> prePaymentGracePeriod)
    {
        checkImmutable();
        // No default. A stored null is left out of NFON and reads back as null, since the Map
        // constructor has no fallback for this key.
        checkAndSetChangedValue(PROPERTY_PREPAYMENTGRACEPERIOD, m_prePaymentGracePeriod, prePaymentGracePeriod, (value) -> m_prePaymentGracePeriod = value);
    }

    /**
     * Gets the property <code>"prePaymentGracePeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getPrePaymentGracePeriod()
    {
        // Null on a fresh object, so callers must handle null before reading the quantity.
        return m_prePaymentGracePeriod;
    }

    /**
     * Sets the property <code>"resConsultationSpaceMaxAdvancedReservationPeriod"</code>.
     *
     * @param resConsultationSpaceMaxAdvancedReservationPeriod the property's new value.
     */
    public void setResConsultationSpaceMaxAdvancedReservationPeriod(Quantity<UnitOfTime> resConsultationSpaceMaxAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default; the min counterpart is separate and is not compared with this value here.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEMAXADVANCEDRESERVATIONPERIOD, m_resConsultationSpaceMaxAdvancedReservationPeriod, resConsultationSpaceMaxAdvancedReservationPeriod, (value) -> m_resConsultationSpaceMaxAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceMaxAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResConsultationSpaceMaxAdvancedReservationPeriod()
    {
        // Null on a fresh object.
        return m_resConsultationSpaceMaxAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resConsultationSpaceMaxDuration"</code>.
     *
     * @param resConsultationSpaceMaxDuration the property's new value.
     */
    public void setResConsultationSpaceMaxDuration(Long resConsultationSpaceMaxDuration)
    {
        checkImmutable();
        // Starts at 240. A null is omitted from NFON and reads back as 240.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEMAXDURATION, m_resConsultationSpaceMaxDuration, resConsultationSpaceMaxDuration, (value) -> m_resConsultationSpaceMaxDuration = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceMaxDuration"</code>.
     *
     * @return the property's value.
     */
    public Long getResConsultationSpaceMaxDuration()
    {
        // Returns a Long object; on a fresh object it is the shared 240 instance.
        return m_resConsultationSpaceMaxDuration;
    }

    /**
     * Sets the property <code>"resConsultationSpaceMaxPersons"</code>.
     *
     * @param resConsultationSpaceMaxPersons the property's new value.
     */
    public void setResConsultationSpaceMaxPersons(Long resConsultationSpaceMaxPersons)
    {
        checkImmutable();
        // Starts at 4. Setting it does not affect the room or table limits that were built from
        // the same default value, because each field holds its own reference.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS, m_resConsultationSpaceMaxPersons, resConsultationSpaceMaxPersons, (value) -> m_resConsultationSpaceMaxPersons = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceMaxPersons"</code>.
     *
     * @return the property's value.
     */
    public Long getResConsultationSpaceMaxPersons()
    {
        // Returns 4 on a fresh object.
        return m_resConsultationSpaceMaxPersons;
    }

    /**
     * Sets the property <code>"resConsultationSpaceMinAdvancedReservationPeriod"</code>.
     *
     * @param resConsultationSpaceMinAdvancedReservationPeriod the property's new value.
     */
    public void setResConsultationSpaceMinAdvancedReservationPeriod(Quantity<UnitOfTime> resConsultationSpaceMinAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default; it stays null until set.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEMINADVANCEDRESERVATIONPERIOD, m_resConsultationSpaceMinAdvancedReservationPeriod, resConsultationSpaceMinAdvancedReservationPeriod, (value) -> m_resConsultationSpaceMinAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceMinAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResConsultationSpaceMinAdvancedReservationPeriod()
    {
        return m_resConsultationSpaceMinAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resConsultationSpaceMinDuration"</code>.
     *
     * @param resConsultationSpaceMinDuration the property's new value.
     */
    public void setResConsultationSpaceMinDuration(Long resConsultationSpaceMinDuration)
    {
        checkImmutable();
        // Starts at 30. Nothing here keeps it at or below the max duration.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEMINDURATION, m_resConsultationSpaceMinDuration, resConsultationSpaceMinDuration, (value) -> m_resConsultationSpaceMinDuration = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceMinDuration"</code>.
     *
     * @return the property's value.
     */
    public Long getResConsultationSpaceMinDuration()
    {
        // Returns 30 on a fresh object.
        return m_resConsultationSpaceMinDuration;
    }

    /**
     * Sets the property <code>"resConsultationSpaceMinPersons"</code>.
     *
     * @param resConsultationSpaceMinPersons the property's new value.
     */
    public void setResConsultationSpaceMinPersons(Long resConsultationSpaceMinPersons)
    {
        checkImmutable();
        // Starts at 1. Nothing here keeps it at or below max persons.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEMINPERSONS, m_resConsultationSpaceMinPersons, resConsultationSpaceMinPersons, (value) -> m_resConsultationSpaceMinPersons = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceMinPersons"</code>.
     *
     * @return the property's value.
     */
    public Long getResConsultationSpaceMinPersons()
    {
        // Returns 1 on a fresh object.
        return m_resConsultationSpaceMinPersons;
    }

    /**
     * Sets the property <code>"resConsultationSpacePersonsFeature"</code>.
     *
     * @param resConsultationSpacePersonsFeature the property's new value.
     */
    public void setResConsultationSpacePersonsFeature(PDORef<? extends AbstractFeature> resConsultationSpacePersonsFeature)
    {
        checkImmutable();
        // The reference is stored as given and is shared by reference with any clone.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACEPERSONSFEATURE, m_resConsultationSpacePersonsFeature, resConsultationSpacePersonsFeature, (value) -> m_resConsultationSpacePersonsFeature = value);
    }

    /**
     * Gets the property <code>"resConsultationSpacePersonsFeature"</code>.
     *
     * @return the property's value.
     */
    public PDORef<? extends AbstractFeature> getResConsultationSpacePersonsFeature()
    {
        // Null until set.
        return m_resConsultationSpacePersonsFeature;
    }

    /**
     * Sets the property <code>"resConsultationSpaceReservationCustomerContactRequirements"</code>.
     *
     * @param resConsultationSpaceReservationCustomerContactRequirements the property's new value.
     */
    public void setResConsultationSpaceReservationCustomerContactRequirements(OPRCustomerContactRequirements resConsultationSpaceReservationCustomerContactRequirements)
    {
        checkImmutable();
        // Replaces the whole requirements object; observingChanged reads whichever object the
        // field holds when it runs.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resConsultationSpaceReservationCustomerContactRequirements, resConsultationSpaceReservationCustomerContactRequirements, (value) -> m_resConsultationSpaceReservationCustomerContactRequirements = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceReservationCustomerContactRequirements"</code>.
     *
     * @return the property's value.
     */
    public OPRCustomerContactRequirements getResConsultationSpaceReservationCustomerContactRequirements()
    {
        // Null until set; the other four contact-requirement properties are independent of this
        // one.
        return m_resConsultationSpaceReservationCustomerContactRequirements;
    }

    /**
     * Sets the property <code>"resConsultationSpaceReservationRequiresConfirmation"</code>.
     *
     * @param resConsultationSpaceReservationRequiresConfirmation the property's new value.
     */
    public void setResConsultationSpaceReservationRequiresConfirmation(Boolean resConsultationSpaceReservationRequiresConfirmation)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION, m_resConsultationSpaceReservationRequiresConfirmation, resConsultationSpaceReservationRequiresConfirmation, (value) -> m_resConsultationSpaceReservationRequiresConfirmation = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceReservationRequiresConfirmation"</code>.
     *
     * @return the property's value.
     */
    public Boolean getResConsultationSpaceReservationRequiresConfirmation()
    {
        return m_resConsultationSpaceReservationRequiresConfirmation;
    }

    /**
     * Sets the property <code>"resConsultationSpaceTimeSlotInterval"</code>.
     *
     * @param resConsultationSpaceTimeSlotInterval the property's new value.
     */
    public void setResConsultationSpaceTimeSlotInterval(Quantity<UnitOfTime> resConsultationSpaceTimeSlotInterval)
    {
        checkImmutable();
        // No default interval; a null is omitted from NFON.
        checkAndSetChangedValue(PROPERTY_RESCONSULTATIONSPACETIMESLOTINTERVAL, m_resConsultationSpaceTimeSlotInterval, resConsultationSpaceTimeSlotInterval, (value) -> m_resConsultationSpaceTimeSlotInterval = value);
    }

    /**
     * Gets the property <code>"resConsultationSpaceTimeSlotInterval"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResConsultationSpaceTimeSlotInterval()
    {
        // Null on a fresh object.
        return m_resConsultationSpaceTimeSlotInterval;
    }

    /**
     * Sets the property <code>"resRoomAdultFeature"</code>.
     *
     * @param resRoomAdultFeature the property's new value.
     */
    public void setResRoomAdultFeature(PDORef<? extends AbstractFeature> resRoomAdultFeature)
    {
        checkImmutable();
        // Adult and children features are separate references, each null until set.
        checkAndSetChangedValue(PROPERTY_RESROOMADULTFEATURE, m_resRoomAdultFeature, resRoomAdultFeature, (value) -> m_resRoomAdultFeature = value);
    }

    /**
     * Gets the property <code>"resRoomAdultFeature"</code>.
     *
     * @return the property's value.
     */
    public PDORef<? extends AbstractFeature> getResRoomAdultFeature()
    {
        return m_resRoomAdultFeature;
    }

    /**
     * Sets the property <code>"resRoomChildrenFeature"</code>.
     *
     * @param resRoomChildrenFeature the property's new value.
     */
    public void setResRoomChildrenFeature(PDORef<? extends AbstractFeature> resRoomChildrenFeature)
    {
        checkImmutable();
        // Independent of the adult feature; either can be set without the other.
        checkAndSetChangedValue(PROPERTY_RESROOMCHILDRENFEATURE, m_resRoomChildrenFeature, resRoomChildrenFeature, (value) -> m_resRoomChildrenFeature = value);
    }

    /**
     * Gets the property <code>"resRoomChildrenFeature"</code>.
     *
     * @return the property's value.
     */
    public PDORef<? extends AbstractFeature> getResRoomChildrenFeature()
    {
        return m_resRoomChildrenFeature;
    }

    /**
     * Sets the property <code>"resRoomMaxAdultCapacity"</code>.
     *
     * @param resRoomMaxAdultCapacity the property's new value.
     */
    public void setResRoomMaxAdultCapacity(Long resRoomMaxAdultCapacity)
    {
        checkImmutable();
        // Starts at 4, the value shared with consultation-space max persons.
        checkAndSetChangedValue(PROPERTY_RESROOMMAXADULTCAPACITY, m_resRoomMaxAdultCapacity, resRoomMaxAdultCapacity, (value) -> m_resRoomMaxAdultCapacity = value);
    }

    /**
     * Gets the property <code>"resRoomMaxAdultCapacity"</code>.
     *
     * @return the property's value.
     */
    public Long getResRoomMaxAdultCapacity()
    {
        // Returns 4 on a fresh object.
        return m_resRoomMaxAdultCapacity;
    }

    /**
     * Sets the property <code>"resRoomMaxAdvancedReservationPeriod"</code>.
     *
     * @param resRoomMaxAdvancedReservationPeriod the property's new value.
     */
    public void setResRoomMaxAdvancedReservationPeriod(Quantity<UnitOfTime> resRoomMaxAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default.
        checkAndSetChangedValue(PROPERTY_RESROOMMAXADVANCEDRESERVATIONPERIOD, m_resRoomMaxAdvancedReservationPeriod, resRoomMaxAdvancedReservationPeriod, (value) -> m_resRoomMaxAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resRoomMaxAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResRoomMaxAdvancedReservationPeriod()
    {
        return m_resRoomMaxAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resRoomMaxChildrenCapacity"</code>.
     *
     * @param resRoomMaxChildrenCapacity the property's new value.
     */
    public void setResRoomMaxChildrenCapacity(Long resRoomMaxChildrenCapacity)
    {
        checkImmutable();
        // Starts at 0. A stored null is omitted from NFON and reads back as 0.
        checkAndSetChangedValue(PROPERTY_RESROOMMAXCHILDRENCAPACITY, m_resRoomMaxChildrenCapacity, resRoomMaxChildrenCapacity, (value) -> m_resRoomMaxChildrenCapacity = value);
    }

    /**
     * Gets the property <code>"resRoomMaxChildrenCapacity"</code>.
     *
     * @return the property's value.
     */
    public Long getResRoomMaxChildrenCapacity()
    {
        // Returns 0 on a fresh object.
        return m_resRoomMaxChildrenCapacity;
    }

    /**
     * Sets the property <code>"resRoomMaxRooms"</code>.
     *
     * @param resRoomMaxRooms the property's new value.
     */
    public void setResRoomMaxRooms(Long resRoomMaxRooms)
    {
        checkImmutable();
        // Starts at 4.
        checkAndSetChangedValue(PROPERTY_RESROOMMAXROOMS, m_resRoomMaxRooms, resRoomMaxRooms, (value) -> m_resRoomMaxRooms = value);
    }

    /**
     * Gets the property <code>"resRoomMaxRooms"</code>.
     *
     * @return the property's value.
     */
    public Long getResRoomMaxRooms()
    {
        // Returns 4 on a fresh object.
        return m_resRoomMaxRooms;
    }

    /**
     * Sets the property <code>"resRoomMinAdvancedReservationPeriod"</code>.
     *
     * @param resRoomMinAdvancedReservationPeriod the property's new value.
     */
    public void setResRoomMinAdvancedReservationPeriod(Quantity<UnitOfTime> resRoomMinAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default.
        checkAndSetChangedValue(PROPERTY_RESROOMMINADVANCEDRESERVATIONPERIOD, m_resRoomMinAdvancedReservationPeriod, resRoomMinAdvancedReservationPeriod, (value) -> m_resRoomMinAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resRoomMinAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResRoomMinAdvancedReservationPeriod()
    {
        return m_resRoomMinAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resRoomReservationCustomerContactRequirements"</code>.
     *
     * @param resRoomReservationCustomerContactRequirements the property's new value.
     */
    public void setResRoomReservationCustomerContactRequirements(OPRCustomerContactRequirements resRoomReservationCustomerContactRequirements)
    {
        checkImmutable();
        // Replaces the room contact requirements object; clones copy it through cloneCopy.
        checkAndSetChangedValue(PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resRoomReservationCustomerContactRequirements, resRoomReservationCustomerContactRequirements, (value) -> m_resRoomReservationCustomerContactRequirements = value);
    }

    /**
     * Gets the property <code>"resRoomReservationCustomerContactRequirements"</code>.
     *
     * @return the property's value.
     */
    public OPRCustomerContactRequirements getResRoomReservationCustomerContactRequirements()
    {
        return m_resRoomReservationCustomerContactRequirements;
    }

    /**
     * Sets the property <code>"resRoomReservationRequiresConfirmation"</code>.
     *
     * @param resRoomReservationRequiresConfirmation the property's new value.
     */
    public void setResRoomReservationRequiresConfirmation(Boolean resRoomReservationRequiresConfirmation)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION, m_resRoomReservationRequiresConfirmation, resRoomReservationRequiresConfirmation, (value) -> m_resRoomReservationRequiresConfirmation = value);
    }

    /**
     * Gets the property <code>"resRoomReservationRequiresConfirmation"</code>.
     *
     * @return the property's value.
     */
    public Boolean getResRoomReservationRequiresConfirmation()
    {
        return m_resRoomReservationRequiresConfirmation;
    }

    /**
     * Sets the property <code>"resServiceMaxAdvancedReservationPeriod"</code>.
     *
     * @param resServiceMaxAdvancedReservationPeriod the property's new value.
     */
    public void setResServiceMaxAdvancedReservationPeriod(Quantity<UnitOfTime> resServiceMaxAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default.
        checkAndSetChangedValue(PROPERTY_RESSERVICEMAXADVANCEDRESERVATIONPERIOD, m_resServiceMaxAdvancedReservationPeriod, resServiceMaxAdvancedReservationPeriod, (value) -> m_resServiceMaxAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resServiceMaxAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResServiceMaxAdvancedReservationPeriod()
    {
        return m_resServiceMaxAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resServiceMaxDuration"</code>.
     *
     * @param resServiceMaxDuration the property's new value.
     */
    public void setResServiceMaxDuration(Long resServiceMaxDuration)
    {
        checkImmutable();
        // Starts at 240, the same default as the other two duration-bounded kinds.
        checkAndSetChangedValue(PROPERTY_RESSERVICEMAXDURATION, m_resServiceMaxDuration, resServiceMaxDuration, (value) -> m_resServiceMaxDuration = value);
    }

    /**
     * Gets the property <code>"resServiceMaxDuration"</code>.
     *
     * @return the property's value.
     */
    public Long getResServiceMaxDuration()
    {
        // Returns 240 on a fresh object.
        return m_resServiceMaxDuration;
    }

    /**
     * Sets the property <code>"resServiceMinAdvancedReservationPeriod"</code>.
     *
     * @param resServiceMinAdvancedReservationPeriod the property's new value.
     */
    public void setResServiceMinAdvancedReservationPeriod(Quantity<UnitOfTime> resServiceMinAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default.
        checkAndSetChangedValue(PROPERTY_RESSERVICEMINADVANCEDRESERVATIONPERIOD, m_resServiceMinAdvancedReservationPeriod, resServiceMinAdvancedReservationPeriod, (value) -> m_resServiceMinAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resServiceMinAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResServiceMinAdvancedReservationPeriod()
    {
        return m_resServiceMinAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resServiceMinDuration"</code>.
     *
     * @param resServiceMinDuration the property's new value.
     */
    public void setResServiceMinDuration(Long resServiceMinDuration)
    {
        checkImmutable();
        // Starts at 30.
        checkAndSetChangedValue(PROPERTY_RESSERVICEMINDURATION, m_resServiceMinDuration, resServiceMinDuration, (value) -> m_resServiceMinDuration = value);
    }

    /**
     * Gets the property <code>"resServiceMinDuration"</code>.
     *
     * @return the property's value.
     */
    public Long getResServiceMinDuration()
    {
        // Returns 30 on a fresh object.
        return m_resServiceMinDuration;
    }

    /**
     * Sets the property <code>"resServiceReservationCustomerContactRequirements"</code>.
     *
     * @param resServiceReservationCustomerContactRequirements the property's new value.
     */
    public void setResServiceReservationCustomerContactRequirements(OPRCustomerContactRequirements resServiceReservationCustomerContactRequirements)
    {
        checkImmutable();
        // Replaces the service contact requirements object.
        checkAndSetChangedValue(PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resServiceReservationCustomerContactRequirements, resServiceReservationCustomerContactRequirements, (value) -> m_resServiceReservationCustomerContactRequirements = value);
    }

    /**
     * Gets the property <code>"resServiceReservationCustomerContactRequirements"</code>.
     *
     * @return the property's value.
     */
    public OPRCustomerContactRequirements getResServiceReservationCustomerContactRequirements()
    {
        return m_resServiceReservationCustomerContactRequirements;
    }

    /**
     * Sets the property <code>"resServiceReservationRequiresConfirmation"</code>.
     *
     * @param resServiceReservationRequiresConfirmation the property's new value.
     */
    public void setResServiceReservationRequiresConfirmation(Boolean resServiceReservationRequiresConfirmation)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION, m_resServiceReservationRequiresConfirmation, resServiceReservationRequiresConfirmation, (value) -> m_resServiceReservationRequiresConfirmation = value);
    }

    /**
     * Gets the property <code>"resServiceReservationRequiresConfirmation"</code>.
     *
     * @return the property's value.
     */
    public Boolean getResServiceReservationRequiresConfirmation()
    {
        return m_resServiceReservationRequiresConfirmation;
    }

    /**
     * Sets the property <code>"resServiceTimeSlotInterval"</code>.
     *
     * @param resServiceTimeSlotInterval the property's new value.
     */
    public void setResServiceTimeSlotInterval(Quantity<UnitOfTime> resServiceTimeSlotInterval)
    {
        checkImmutable();
        // No default interval.
        checkAndSetChangedValue(PROPERTY_RESSERVICETIMESLOTINTERVAL, m_resServiceTimeSlotInterval, resServiceTimeSlotInterval, (value) -> m_resServiceTimeSlotInterval = value);
    }

    /**
     * Gets the property <code>"resServiceTimeSlotInterval"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResServiceTimeSlotInterval()
    {
        return m_resServiceTimeSlotInterval;
    }

    /**
     * Sets the property <code>"resServiceUseSimpleStyleForServiceBrowsing"</code>.
     *
     * @param resServiceUseSimpleStyleForServiceBrowsing the property's new value.
     */
    public void setResServiceUseSimpleStyleForServiceBrowsing(Boolean resServiceUseSimpleStyleForServiceBrowsing)
    {
        checkImmutable();
        // Starts false; it is the only service-only flag here besides confirmation.
        checkAndSetChangedValue(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING, m_resServiceUseSimpleStyleForServiceBrowsing, resServiceUseSimpleStyleForServiceBrowsing, (value) -> m_resServiceUseSimpleStyleForServiceBrowsing = value);
    }

    /**
     * Gets the property <code>"resServiceUseSimpleStyleForServiceBrowsing"</code>.
     *
     * @return the property's value.
     */
    public Boolean getResServiceUseSimpleStyleForServiceBrowsing()
    {
        // Returns false on a fresh object.
        return m_resServiceUseSimpleStyleForServiceBrowsing;
    }

    /**
     * Sets the property <code>"resTableMaxAdvancedReservationPeriod"</code>.
     *
     * @param resTableMaxAdvancedReservationPeriod the property's new value.
     */
    public void setResTableMaxAdvancedReservationPeriod(Quantity<UnitOfTime> resTableMaxAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default.
        checkAndSetChangedValue(PROPERTY_RESTABLEMAXADVANCEDRESERVATIONPERIOD, m_resTableMaxAdvancedReservationPeriod, resTableMaxAdvancedReservationPeriod, (value) -> m_resTableMaxAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resTableMaxAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResTableMaxAdvancedReservationPeriod()
    {
        return m_resTableMaxAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resTableMaxDuration"</code>.
     *
     * @param resTableMaxDuration the property's new value.
     */
    public void setResTableMaxDuration(Long resTableMaxDuration)
    {
        checkImmutable();
        // Starts at 240.
        checkAndSetChangedValue(PROPERTY_RESTABLEMAXDURATION, m_resTableMaxDuration, resTableMaxDuration, (value) -> m_resTableMaxDuration = value);
    }

    /**
     * Gets the property <code>"resTableMaxDuration"</code>.
     *
     * @return the property's value.
     */
    public Long getResTableMaxDuration()
    {
        // Returns 240 on a fresh object.
        return m_resTableMaxDuration;
    }

    /**
     * Sets the property <code>"resTableMaxPersons"</code>.
     *
     * @param resTableMaxPersons the property's new value.
     */
    public void setResTableMaxPersons(Long resTableMaxPersons)
    {
        checkImmutable();
        // Starts at 4.
        checkAndSetChangedValue(PROPERTY_RESTABLEMAXPERSONS, m_resTableMaxPersons, resTableMaxPersons, (value) -> m_resTableMaxPersons = value);
    }

    /**
     * Gets the property <code>"resTableMaxPersons"</code>.
     *
     * @return the property's value.
     */
    public Long getResTableMaxPersons()
    {
        // Returns 4 on a fresh object.
        return m_resTableMaxPersons;
    }

    /**
     * Sets the property <code>"resTableMinAdvancedReservationPeriod"</code>.
     *
     * @param resTableMinAdvancedReservationPeriod the property's new value.
     */
    public void setResTableMinAdvancedReservationPeriod(Quantity<UnitOfTime> resTableMinAdvancedReservationPeriod)
    {
        checkImmutable();
        // No default.
        checkAndSetChangedValue(PROPERTY_RESTABLEMINADVANCEDRESERVATIONPERIOD, m_resTableMinAdvancedReservationPeriod, resTableMinAdvancedReservationPeriod, (value) -> m_resTableMinAdvancedReservationPeriod = value);
    }

    /**
     * Gets the property <code>"resTableMinAdvancedReservationPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResTableMinAdvancedReservationPeriod()
    {
        return m_resTableMinAdvancedReservationPeriod;
    }

    /**
     * Sets the property <code>"resTableMinDuration"</code>.
     *
     * @param resTableMinDuration the property's new value.
     */
    public void setResTableMinDuration(Long resTableMinDuration)
    {
        checkImmutable();
        // Starts at 30.
        checkAndSetChangedValue(PROPERTY_RESTABLEMINDURATION, m_resTableMinDuration, resTableMinDuration, (value) -> m_resTableMinDuration = value);
    }

    /**
     * Gets the property <code>"resTableMinDuration"</code>.
     *
     * @return the property's value.
     */
    public Long getResTableMinDuration()
    {
        // Returns 30 on a fresh object.
        return m_resTableMinDuration;
    }

    /**
     * Sets the property <code>"resTableMinPersons"</code>.
     *
     * @param resTableMinPersons the property's new value.
     */
    public void setResTableMinPersons(Long resTableMinPersons)
    {
        checkImmutable();
        // Starts at 1.
        checkAndSetChangedValue(PROPERTY_RESTABLEMINPERSONS, m_resTableMinPersons, resTableMinPersons, (value) -> m_resTableMinPersons = value);
    }

    /**
     * Gets the property <code>"resTableMinPersons"</code>.
     *
     * @return the property's value.
     */
    public Long getResTableMinPersons()
    {
        // Returns 1 on a fresh object.
        return m_resTableMinPersons;
    }

    /**
     * Sets the property <code>"resTablePersonsFeature"</code>.
     *
     * @param resTablePersonsFeature the property's new value.
     */
    public void setResTablePersonsFeature(PDORef<? extends AbstractFeature> resTablePersonsFeature)
    {
        checkImmutable();
        // The table persons feature stays null until set and is shared by reference with clones.
        checkAndSetChangedValue(PROPERTY_RESTABLEPERSONSFEATURE, m_resTablePersonsFeature, resTablePersonsFeature, (value) -> m_resTablePersonsFeature = value);
    }

    /**
     * Gets the property <code>"resTablePersonsFeature"</code>.
     *
     * @return the property's value.
     */
    public PDORef<? extends AbstractFeature> getResTablePersonsFeature()
    {
        return m_resTablePersonsFeature;
    }

    /**
     * Sets the property <code>"resTableReservationCustomerContactRequirements"</code>.
     *
     * @param resTableReservationCustomerContactRequirements the property's new value.
     */
    public void setResTableReservationCustomerContactRequirements(OPRCustomerContactRequirements resTableReservationCustomerContactRequirements)
    {
        checkImmutable();
        // Replaces the table contact requirements object.
        checkAndSetChangedValue(PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resTableReservationCustomerContactRequirements, resTableReservationCustomerContactRequirements, (value) -> m_resTableReservationCustomerContactRequirements = value);
    }

    /**
     * Gets the property <code>"resTableReservationCustomerContactRequirements"</code>.
     *
     * @return the property's value.
     */
    public OPRCustomerContactRequirements getResTableReservationCustomerContactRequirements()
    {
        return m_resTableReservationCustomerContactRequirements;
    }

    /**
     * Sets the property <code>"resTableReservationRequiresConfirmation"</code>.
     *
     * @param resTableReservationRequiresConfirmation the property's new value.
     */
    public void setResTableReservationRequiresConfirmation(Boolean resTableReservationRequiresConfirmation)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION, m_resTableReservationRequiresConfirmation, resTableReservationRequiresConfirmation, (value) -> m_resTableReservationRequiresConfirmation = value);
    }

    /**
     * Gets the property <code>"resTableReservationRequiresConfirmation"</code>.
     *
     * @return the property's value.
     */
    public Boolean getResTableReservationRequiresConfirmation()
    {
        return m_resTableReservationRequiresConfirmation;
    }

    /**
     * Sets the property <code>"resTableTimeSlotInterval"</code>.
     *
     * @param resTableTimeSlotInterval the property's new value.
     */
    public void setResTableTimeSlotInterval(Quantity<UnitOfTime> resTableTimeSlotInterval)
    {
        checkImmutable();
        // No default interval.
        checkAndSetChangedValue(PROPERTY_RESTABLETIMESLOTINTERVAL, m_resTableTimeSlotInterval, resTableTimeSlotInterval, (value) -> m_resTableTimeSlotInterval = value);
    }

    /**
     * Gets the property <code>"resTableTimeSlotInterval"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getResTableTimeSlotInterval()
    {
        return m_resTableTimeSlotInterval;
    }

    /**
     * Sets the property <code>"selectedCreditCardPaymentProvider"</code>.
     *
     * @param selectedCreditCardPaymentProvider the property's new value.
     */
    public void setSelectedCreditCardPaymentProvider(PaymentProvider selectedCreditCardPaymentProvider)
    {
        checkImmutable();
        // No default provider. The supported credit-card types list is separate and is not checked
        // against this choice.
        checkAndSetChangedValue(PROPERTY_SELECTEDCREDITCARDPAYMENTPROVIDER, m_selectedCreditCardPaymentProvider, selectedCreditCardPaymentProvider, (value) -> m_selectedCreditCardPaymentProvider = value);
    }

    /**
     * Gets the property <code>"selectedCreditCardPaymentProvider"</code>.
     *
     * @return the property's value.
     */
    public PaymentProvider getSelectedCreditCardPaymentProvider()
    {
        // Null on a fresh object.
        return m_selectedCreditCardPaymentProvider;
    }

    /**
     * Sets the property <code>"shopAddressChangeDisabled"</code>.
     *
     * @param shopAddressChangeDisabled the property's new value.
     */
    public void setShopAddressChangeDisabled(Boolean shopAddressChangeDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPADDRESSCHANGEDISABLED, m_shopAddressChangeDisabled, shopAddressChangeDisabled, (value) -> m_shopAddressChangeDisabled = value);
    }

    /**
     * Gets the property <code>"shopAddressChangeDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopAddressChangeDisabled()
    {
        return m_shopAddressChangeDisabled;
    }

    /**
     * Sets the property <code>"shopCustomerContactRequirements"</code>.
     *
     * @param shopCustomerContactRequirements the property's new value.
     */
    public void setShopCustomerContactRequirements(OPRCustomerContactRequirements shopCustomerContactRequirements)
    {
        checkImmutable();
        // Replaces the shop contact requirements object, the fifth nested requirements property.
        checkAndSetChangedValue(PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS, m_shopCustomerContactRequirements, shopCustomerContactRequirements, (value) -> m_shopCustomerContactRequirements = value);
    }

    /**
     * Gets the property <code>"shopCustomerContactRequirements"</code>.
     *
     * @return the property's value.
     */
    public OPRCustomerContactRequirements getShopCustomerContactRequirements()
    {
        // Null until set.
        return m_shopCustomerContactRequirements;
    }

    /**
     * Returns the <code>shopDeliveryCountries</code> property.
     *
     * @return the value of the <code>shopDeliveryCountries</code> property.
     */
    public DataList<Country> getShopDeliveryCountries()
    {
        // The live delivery-country list; it starts empty.
        return m_shopDeliveryCountries;}

    /**
     * Returns the <code>shopFeaturedCategories</code> property.
     *
     * @return the value of the <code>shopFeaturedCategories</code> property.
     */
    public DataList<PDORef<? extends PersistableDataObject>> getShopFeaturedCategories()
    {
        // The live list of shop featured categories, separate from the home-page list.
        return m_shopFeaturedCategories;}

    /**
     * Returns the <code>shopFeaturedResources</code> property.
     *
     * @return the value of the <code>shopFeaturedResources</code> property.
     */
    public DataList<PDORef<? extends Resource>> getShopFeaturedResources()
    {
        // The live list of shop featured resources.
        return m_shopFeaturedResources;}

    /**
     * Returns the <code>shopHeroImages</code> property.
     *
     * @return the value of the <code>shopHeroImages</code> property.
     */
    public DataList<PDORef<Document>> getShopHeroImages()
    {
        // The live list of hero image document references.
        return m_shopHeroImages;}

    /**
     * Sets the property <code>"shopHighlightTag"</code>.
     *
     * @param shopHighlightTag the property's new value.
     */
    public void setShopHighlightTag(PDORef<Category> shopHighlightTag)
    {
        checkImmutable();
        // A single category reference, stored as given.
        checkAndSetChangedValue(PROPERTY_SHOPHIGHLIGHTTAG, m_shopHighlightTag, shopHighlightTag, (value) -> m_shopHighlightTag = value);
    }

    /**
     * Gets the property <code>"shopHighlightTag"</code>.
     *
     * @return the property's value.
     */
    public PDORef<Category> getShopHighlightTag()
    {
        return m_shopHighlightTag;
    }

    /**
     * Sets the property <code>"shopItemCancelationDisabled"</code>.
     *
     * @param shopItemCancelationDisabled the property's new value.
     */
    public void setShopItemCancelationDisabled(Boolean shopItemCancelationDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPITEMCANCELATIONDISABLED, m_shopItemCancelationDisabled, shopItemCancelationDisabled, (value) -> m_shopItemCancelationDisabled = value);
    }

    /**
     * Gets the property <code>"shopItemCancelationDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopItemCancelationDisabled()
    {
        return m_shopItemCancelationDisabled;
    }

    /**
     * Sets the property <code>"shopItemGiftWrapDisabled"</code>.
     *
     * @param shopItemGiftWrapDisabled the property's new value.
     */
    public void setShopItemGiftWrapDisabled(Boolean shopItemGiftWrapDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPITEMGIFTWRAPDISABLED, m_shopItemGiftWrapDisabled, shopItemGiftWrapDisabled, (value) -> m_shopItemGiftWrapDisabled = value);
    }

    /**
     * Gets the property <code>"shopItemGiftWrapDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopItemGiftWrapDisabled()
    {
        return m_shopItemGiftWrapDisabled;
    }

    /**
     * Sets the property <code>"shopItemReturnDisabled"</code>.
     *
     * @param shopItemReturnDisabled the property's new value.
     */
    public void setShopItemReturnDisabled(Boolean shopItemReturnDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPITEMRETURNDISABLED, m_shopItemReturnDisabled, shopItemReturnDisabled, (value) -> m_shopItemReturnDisabled = value);
    }

    /**
     * Gets the property <code>"shopItemReturnDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopItemReturnDisabled()
    {
        return m_shopItemReturnDisabled;
    }

    /**
     * Sets the property <code>"shopLineItemSpecialInstructionsMaxChars"</code>.
     *
     * @param shopLineItemSpecialInstructionsMaxChars the property's new value.
     */
    public void setShopLineItemSpecialInstructionsMaxChars(Long shopLineItemSpecialInstructionsMaxChars)
    {
        checkImmutable();
        // Starts at 0. A stored null is omitted from NFON and reads back as 0.
        checkAndSetChangedValue(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS, m_shopLineItemSpecialInstructionsMaxChars, shopLineItemSpecialInstructionsMaxChars, (value) -> m_shopLineItemSpecialInstructionsMaxChars = value);
    }

    /**
     * Gets the property <code>"shopLineItemSpecialInstructionsMaxChars"</code>.
     *
     * @return the property's value.
     */
    public Long getShopLineItemSpecialInstructionsMaxChars()
    {
        // Returns 0 on a fresh object.
        return m_shopLineItemSpecialInstructionsMaxChars;
    }

    /**
     * Sets the property <code>"shopMaxAdvancedPickupPeriod"</code>.
     *
     * @param shopMaxAdvancedPickupPeriod the property's new value.
     */
    public void setShopMaxAdvancedPickupPeriod(Quantity<UnitOfTime> shopMaxAdvancedPickupPeriod)
    {
        checkImmutable();
        // No default pickup window.
        checkAndSetChangedValue(PROPERTY_SHOPMAXADVANCEDPICKUPPERIOD, m_shopMaxAdvancedPickupPeriod, shopMaxAdvancedPickupPeriod, (value) -> m_shopMaxAdvancedPickupPeriod = value);
    }

    /**
     * Gets the property <code>"shopMaxAdvancedPickupPeriod"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getShopMaxAdvancedPickupPeriod()
    {
        return m_shopMaxAdvancedPickupPeriod;
    }

    /**
     * Sets the property <code>"shopOrderCancelationDisabled"</code>.
     *
     * @param shopOrderCancelationDisabled the property's new value.
     */
    public void setShopOrderCancelationDisabled(Boolean shopOrderCancelationDisabled)
    {
        checkImmutable();
        // Starts false, independently of the item-level cancellation flag.
        checkAndSetChangedValue(PROPERTY_SHOPORDERCANCELATIONDISABLED, m_shopOrderCancelationDisabled, shopOrderCancelationDisabled, (value) -> m_shopOrderCancelationDisabled = value);
    }

    /**
     * Gets the property <code>"shopOrderCancelationDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopOrderCancelationDisabled()
    {
        return m_shopOrderCancelationDisabled;
    }

    /**
     * Sets the property <code>"shopOrderManagementDisabled"</code>.
     *
     * @param shopOrderManagementDisabled the property's new value.
     */
    public void setShopOrderManagementDisabled(Boolean shopOrderManagementDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPORDERMANAGEMENTDISABLED, m_shopOrderManagementDisabled, shopOrderManagementDisabled, (value) -> m_shopOrderManagementDisabled = value);
    }

    /**
     * Gets the property <code>"shopOrderManagementDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopOrderManagementDisabled()
    {
        return m_shopOrderManagementDisabled;
    }

    /**
     * Sets the property <code>"shopOrderRequiresConfirmation"</code>.
     *
     * @param shopOrderRequiresConfirmation the property's new value.
     */
    public void setShopOrderRequiresConfirmation(Boolean shopOrderRequiresConfirmation)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPORDERREQUIRESCONFIRMATION, m_shopOrderRequiresConfirmation, shopOrderRequiresConfirmation, (value) -> m_shopOrderRequiresConfirmation = value);
    }

    /**
     * Gets the property <code>"shopOrderRequiresConfirmation"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopOrderRequiresConfirmation()
    {
        return m_shopOrderRequiresConfirmation;
    }

    /**
     * Sets the property <code>"shopPickupPreparationTime"</code>.
     *
     * @param shopPickupPreparationTime the property's new value.
     */
    public void setShopPickupPreparationTime(Quantity<UnitOfTime> shopPickupPreparationTime)
    {
        checkImmutable();
        // No default preparation time.
        checkAndSetChangedValue(PROPERTY_SHOPPICKUPPREPARATIONTIME, m_shopPickupPreparationTime, shopPickupPreparationTime, (value) -> m_shopPickupPreparationTime = value);
    }

    /**
     * Gets the property <code>"shopPickupPreparationTime"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getShopPickupPreparationTime()
    {
        return m_shopPickupPreparationTime;
    }

    /**
     * Sets the property <code>"shopProductListingDisplayMode"</code>.
     *
     * @param shopProductListingDisplayMode the property's new value.
     */
    public void setShopProductListingDisplayMode(CollectionViewType shopProductListingDisplayMode)
    {
        checkImmutable();
        // Starts as TILES, independently of the catalog listing mode.
        checkAndSetChangedValue(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE, m_shopProductListingDisplayMode, shopProductListingDisplayMode, (value) -> m_shopProductListingDisplayMode = value);
    }

    /**
     * Gets the property <code>"shopProductListingDisplayMode"</code>.
     *
     * @return the property's value.
     */
    public CollectionViewType getShopProductListingDisplayMode()
    {
        return m_shopProductListingDisplayMode;
    }

    /**
     * Sets the property <code>"shopProductListingFiltersDisabled"</code>.
     *
     * @param shopProductListingFiltersDisabled the property's new value.
     */
    public void setShopProductListingFiltersDisabled(Boolean shopProductListingFiltersDisabled)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED, m_shopProductListingFiltersDisabled, shopProductListingFiltersDisabled, (value) -> m_shopProductListingFiltersDisabled = value);
    }

    /**
     * Gets the property <code>"shopProductListingFiltersDisabled"</code>.
     *
     * @return the property's value.
     */
    public Boolean getShopProductListingFiltersDisabled()
    {
        return m_shopProductListingFiltersDisabled;
    }

    /**
     * Sets the property <code>"shopProductListingStoreFront"</code>.
     *
     * @param shopProductListingStoreFront the property's new value.
     */
    public void setShopProductListingStoreFront(OPRShopProductListingStoreFront shopProductListingStoreFront)
    {
        checkImmutable();
        // Starts as ALL_PRODUCTS.
        checkAndSetChangedValue(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT, m_shopProductListingStoreFront, shopProductListingStoreFront, (value) -> m_shopProductListingStoreFront = value);
    }

    /**
     * Gets the property <code>"shopProductListingStoreFront"</code>.
     *
     * @return the property's value.
     */
    public OPRShopProductListingStoreFront getShopProductListingStoreFront()
    {
        return m_shopProductListingStoreFront;
    }

    /**
     * Sets the property <code>"shopProductListingStoreFrontTitle"</code>.
     *
     * @param shopProductListingStoreFrontTitle the property's new value.
     */
    public void setShopProductListingStoreFrontTitle(String shopProductListingStoreFrontTitle)
    {
        checkImmutable();
        // No default; an empty string set here is kept and written to NFON, since only null is
        // skipped.
        checkAndSetChangedValue(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONTTITLE, m_shopProductListingStoreFrontTitle, shopProductListingStoreFrontTitle, (value) -> m_shopProductListingStoreFrontTitle = value);
    }

    /**
     * Gets the property <code>"shopProductListingStoreFrontTitle"</code>.
     *
     * @return the property's value.
     */
    public String getShopProductListingStoreFrontTitle()
    {
        // Null until set.
        return m_shopProductListingStoreFrontTitle;
    }

    /**
     * Returns the <code>shopSaleTags</code> property.
     *
     * @return the value of the <code>shopSaleTags</code> property.
     */
    public DataList<PDORef<Category>> getShopSaleTags()
    {
        // The live sale-tag list; it starts empty.
        return m_shopSaleTags;}

    /**
     * Sets the property <code>"shopShipmentAssemblyTime"</code>.
     *
     * @param shopShipmentAssemblyTime the property's new value.
     */
    public void setShopShipmentAssemblyTime(Quantity<UnitOfTime> shopShipmentAssemblyTime)
    {
        checkImmutable();
        // No default assembly time.
        checkAndSetChangedValue(PROPERTY_SHOPSHIPMENTASSEMBLYTIME, m_shopShipmentAssemblyTime, shopShipmentAssemblyTime, (value) -> m_shopShipmentAssemblyTime = value);
    }

    /**
     * Gets the property <code>"shopShipmentAssemblyTime"</code>.
     *
     * @return the property's value.
     */
    public Quantity<UnitOfTime> getShopShipmentAssemblyTime()
    {
        return m_shopShipmentAssemblyTime;
    }

    /**
     * Returns the <code>socialMediaLinks</code> property.
     *
     * @return the value of the <code>socialMediaLinks</code> property.
     */
    public DataSet<IDORef<OrganizationContact, WebAddress>> getSocialMediaLinks()
    {
        // The live DataSet of social media link references; it has no setter.
        return m_socialMediaLinks;}

    /**
     * Returns the <code>specialProductConfiguration</code> property.
     *
     * @return the value of the <code>specialProductConfiguration</code> property.
     */
    public DataList<OPRProductConfiguration> getSpecialProductConfiguration()
    {
        // Declared as DataList, but the object returned is the ContentDataList held in the field.
        return m_specialProductConfiguration;}

    /**
     * Sets the property <code>"supportContact"</code>.
     *
     * @param supportContact the property's new value.
     */
    public void setSupportContact(PDORef<IndividualContact> supportContact)
    {
        checkImmutable();
        // The support contact reference is stored as given and shared by reference with clones.
        checkAndSetChangedValue(PROPERTY_SUPPORTCONTACT, m_supportContact, supportContact, (value) -> m_supportContact = value);
    }

    /**
     * Gets the property <code>"supportContact"</code>.
     *
     * @return the property's value.
     */
    public PDORef<IndividualContact> getSupportContact()
    {
        return m_supportContact;
    }

    /**
     * Returns the <code>supportedCreditCardTypes</code> property.
     *
     * @return the value of the <code>supportedCreditCardTypes</code> property.
     */
    public DataList<CreditCardType> getSupportedCreditCardTypes()
    {
        // The live list of supported card types; it starts empty.
        return m_supportedCreditCardTypes;}

    /**
     * Returns the <code>supportedPaymenOptions</code> property.
     *
     * @return the value of the <code>supportedPaymenOptions</code> property.
     */
    public DataList<OPRPaymentOption> getSupportedPaymenOptions()
    {
        // The live list of payment options, returned under the spelling used by its key.
        return m_supportedPaymenOptions;}

    /**
     * Sets the property <code>"useFormalLanguage"</code>.
     *
     * @param useFormalLanguage the property's new value.
     */
    public void setUseFormalLanguage(Boolean useFormalLanguage)
    {
        checkImmutable();
        // Starts false.
        checkAndSetChangedValue(PROPERTY_USEFORMALLANGUAGE, m_useFormalLanguage, useFormalLanguage, (value) -> m_useFormalLanguage = value);
    }

    /**
     * Gets the property <code>"useFormalLanguage"</code>.
     *
     * @return the property's value.
     */
    public Boolean getUseFormalLanguage()
    {
        // Returns false on a fresh object.
        return m_useFormalLanguage;
    }

    @Override
    protected void observingChanged(final boolean observing)
    {
        // The observing flag is passed along for each collection and nested-object property, 23 in
        // all. Scalars, enums, PDORefs and Quantities are not passed. Fields are read at call
        // time, so a value replaced by a setter is the one passed here next time. A new nested
        // property must be added to this list to take part.
        checkForObserving(observing, PROPERTY_CURRENCIES, m_currencies);
        checkForObserving(observing, PROPERTY_CUSTOMPAGES, m_customPages);
        checkForObserving(observing, PROPERTY_DISABLEDBANNERLOCATIONS, m_disabledBannerLocations);
        checkForObserving(observing, PROPERTY_EMBEDDINGHOSTNAMES, m_embeddingHostNames);
        checkForObserving(observing, PROPERTY_HEADERCONFIGURATION, m_headerConfiguration);
        checkForObserving(observing, PROPERTY_HOMEPAGEFEATUREDCATEGORIES, m_homePageFeaturedCategories);
        checkForObserving(observing, PROPERTY_HOMEPAGEFEATUREDRESOURCES, m_homePageFeaturedResources);
        checkForObserving(observing, PROPERTY_HOMEPAGEPOSLOCATIONS, m_homePagePosLocations);
        checkForObserving(observing, PROPERTY_LOCKADDRESSCOUNTRYTO, m_lockAddressCountryTo);
        checkForObserving(observing, PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resConsultationSpaceReservationCustomerContactRequirements);
        checkForObserving(observing, PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resRoomReservationCustomerContactRequirements);
        checkForObserving(observing, PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resServiceReservationCustomerContactRequirements);
        checkForObserving(observing, PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS, m_resTableReservationCustomerContactRequirements);
        checkForObserving(observing, PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS, m_shopCustomerContactRequirements);
        checkForObserving(observing, PROPERTY_SHOPDELIVERYCOUNTRIES, m_shopDeliveryCountries);
        checkForObserving(observing, PROPERTY_SHOPFEATUREDCATEGORIES, m_shopFeaturedCategories);
        checkForObserving(observing, PROPERTY_SHOPFEATUREDRESOURCES, m_shopFeaturedResources);
        checkForObserving(observing, PROPERTY_SHOPHEROIMAGES, m_shopHeroImages);
        checkForObserving(observing, PROPERTY_SHOPSALETAGS, m_shopSaleTags);
        checkForObserving(observing, PROPERTY_SOCIALMEDIALINKS, m_socialMediaLinks);
        checkForObserving(observing, PROPERTY_SPECIALPRODUCTCONFIGURATION, m_specialProductConfiguration);
        checkForObserving(observing, PROPERTY_SUPPORTEDCREDITCARDTYPES, m_supportedCreditCardTypes);
        checkForObserving(observing, PROPERTY_SUPPORTEDPAYMENOPTIONS, m_supportedPaymenOptions);
        // The superclass handles its own properties after these.
        super.observingChanged(observing);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
       // Properties are written in property-name order. Each nullable value is read into a typed
       // local once and written only when non-null, so an unset property produces no key. Locals
       // are reused for later properties of the same type.
       CollectionViewType collectionViewTypeValue;
       if ((collectionViewTypeValue = m_catalogListingDisplayMode) != null)
       {
          serializer.serializeValue(PROPERTY_CATALOGLISTINGDISPLAYMODE, collectionViewTypeValue);
       }
       Boolean booleanValue;
       if ((booleanValue = m_catalogListingFiltersDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_CATALOGLISTINGFILTERSDISABLED, booleanValue);
       }
       OPRShopProductListingStoreFront oPRShopProductListingStoreFrontValue;
       if ((oPRShopProductListingStoreFrontValue = m_catalogListingStoreFront) != null)
       {
          serializer.serializeValue(PROPERTY_CATALOGLISTINGSTOREFRONT, oPRShopProductListingStoreFrontValue);
       }
       // Collections are written with no null check, so an empty currencies list still appears in
       // the output as an empty value.
       serializer.serializeValue(PROPERTY_CURRENCIES, m_currencies);
       OPRCustomPages oPRCustomPagesValue;
       if ((oPRCustomPagesValue = m_customPages) != null)
       {
          serializer.serializeValue(PROPERTY_CUSTOMPAGES, oPRCustomPagesValue);
       }
       // Raw-typed local, so the compiler does not check the element type of the set being
       // written.
       DataEnumSet dataEnumSetValue;
       if ((dataEnumSetValue = m_disabledBannerLocations) != null)
       {
          serializer.serializeValue(PROPERTY_DISABLEDBANNERLOCATIONS, dataEnumSetValue);
       }
       if ((booleanValue = m_embeddingEnabled) != null)
       {
          serializer.serializeValue(PROPERTY_EMBEDDINGENABLED, booleanValue);
       }
       // Written unconditionally, like every final collection; embeddingEnabled above is written
       // only when non-null.
       serializer.serializeValue(PROPERTY_EMBEDDINGHOSTNAMES, m_embeddingHostNames);
       OPRHeaderConfiguration oPRHeaderConfigurationValue;
       if ((oPRHeaderConfigurationValue = m_headerConfiguration) != null)
       {
          serializer.serializeValue(PROPERTY_HEADERCONFIGURATION, oPRHeaderConfigurationValue);
       }
       serializer.serializeValue(PROPERTY_HOMEPAGEFEATUREDCATEGORIES, m_homePageFeaturedCategories);
       serializer.serializeValue(PROPERTY_HOMEPAGEFEATUREDRESOURCES, m_homePageFeaturedResources);
       serializer.serializeValue(PROPERTY_HOMEPAGEPOSLOCATIONS, m_homePagePosLocations);
       if ((booleanValue = m_isAdvertisementAgreementDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_ISADVERTISEMENTAGREEMENTDISABLED, booleanValue);
       }
       if ((booleanValue = m_isB2CDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_ISB2CDISABLED, booleanValue);
       }
       serializer.serializeValue(PROPERTY_LOCKADDRESSCOUNTRYTO, m_lockAddressCountryTo);
       if ((booleanValue = m_openingHoursWidgetDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_OPENINGHOURSWIDGETDISABLED, booleanValue);
       }
       // One raw Quantity local is reused for every Quantity property below; each is written only
       // if non-null.
       Quantity quantityValue;
       if ((quantityValue = m_prePaymentGracePeriod) != null)
       {
          serializer.serializeValue(PROPERTY_PREPAYMENTGRACEPERIOD, quantityValue);
       }
       if ((quantityValue = m_resConsultationSpaceMaxAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEMAXADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       // One Long local is reused for every Long property. A default 240 is written like any
       // explicit value, because nothing distinguishes the two.
       Long longValue;
       if ((longValue = m_resConsultationSpaceMaxDuration) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEMAXDURATION, longValue);
       }
       if ((longValue = m_resConsultationSpaceMaxPersons) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEMAXPERSONS, longValue);
       }
       if ((quantityValue = m_resConsultationSpaceMinAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEMINADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((longValue = m_resConsultationSpaceMinDuration) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEMINDURATION, longValue);
       }
       if ((longValue = m_resConsultationSpaceMinPersons) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEMINPERSONS, longValue);
       }
       // The raw PDORef local is reused for the three feature references and for supportContact
       // near the end.
       PDORef pDORefValue;
       if ((pDORefValue = m_resConsultationSpacePersonsFeature) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACEPERSONSFEATURE, pDORefValue);
       }
       // One local is reused for all five contact-requirement objects.
       OPRCustomerContactRequirements oPRCustomerContactRequirementsValue;
       if ((oPRCustomerContactRequirementsValue = m_resConsultationSpaceReservationCustomerContactRequirements) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACERESERVATIONCUSTOMERCONTACTREQUIREMENTS, oPRCustomerContactRequirementsValue);
       }
       if ((booleanValue = m_resConsultationSpaceReservationRequiresConfirmation) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACERESERVATIONREQUIRESCONFIRMATION, booleanValue);
       }
       if ((quantityValue = m_resConsultationSpaceTimeSlotInterval) != null)
       {
          serializer.serializeValue(PROPERTY_RESCONSULTATIONSPACETIMESLOTINTERVAL, quantityValue);
       }
       if ((pDORefValue = m_resRoomAdultFeature) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMADULTFEATURE, pDORefValue);
       }
       if ((pDORefValue = m_resRoomChildrenFeature) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMCHILDRENFEATURE, pDORefValue);
       }
       if ((longValue = m_resRoomMaxAdultCapacity) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMMAXADULTCAPACITY, longValue);
       }
       if ((quantityValue = m_resRoomMaxAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMMAXADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((longValue = m_resRoomMaxChildrenCapacity) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMMAXCHILDRENCAPACITY, longValue);
       }
       if ((longValue = m_resRoomMaxRooms) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMMAXROOMS, longValue);
       }
       if ((quantityValue = m_resRoomMinAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMMINADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((oPRCustomerContactRequirementsValue = m_resRoomReservationCustomerContactRequirements) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMRESERVATIONCUSTOMERCONTACTREQUIREMENTS, oPRCustomerContactRequirementsValue);
       }
       if ((booleanValue = m_resRoomReservationRequiresConfirmation) != null)
       {
          serializer.serializeValue(PROPERTY_RESROOMRESERVATIONREQUIRESCONFIRMATION, booleanValue);
       }
       if ((quantityValue = m_resServiceMaxAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICEMAXADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((longValue = m_resServiceMaxDuration) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICEMAXDURATION, longValue);
       }
       if ((quantityValue = m_resServiceMinAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICEMINADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((longValue = m_resServiceMinDuration) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICEMINDURATION, longValue);
       }
       if ((oPRCustomerContactRequirementsValue = m_resServiceReservationCustomerContactRequirements) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICERESERVATIONCUSTOMERCONTACTREQUIREMENTS, oPRCustomerContactRequirementsValue);
       }
       if ((booleanValue = m_resServiceReservationRequiresConfirmation) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICERESERVATIONREQUIRESCONFIRMATION, booleanValue);
       }
       if ((quantityValue = m_resServiceTimeSlotInterval) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICETIMESLOTINTERVAL, quantityValue);
       }
       if ((booleanValue = m_resServiceUseSimpleStyleForServiceBrowsing) != null)
       {
          serializer.serializeValue(PROPERTY_RESSERVICEUSESIMPLESTYLEFORSERVICEBROWSING, booleanValue);
       }
       if ((quantityValue = m_resTableMaxAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEMAXADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((longValue = m_resTableMaxDuration) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEMAXDURATION, longValue);
       }
       if ((longValue = m_resTableMaxPersons) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEMAXPERSONS, longValue);
       }
       if ((quantityValue = m_resTableMinAdvancedReservationPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEMINADVANCEDRESERVATIONPERIOD, quantityValue);
       }
       if ((longValue = m_resTableMinDuration) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEMINDURATION, longValue);
       }
       if ((longValue = m_resTableMinPersons) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEMINPERSONS, longValue);
       }
       if ((pDORefValue = m_resTablePersonsFeature) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLEPERSONSFEATURE, pDORefValue);
       }
       if ((oPRCustomerContactRequirementsValue = m_resTableReservationCustomerContactRequirements) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLERESERVATIONCUSTOMERCONTACTREQUIREMENTS, oPRCustomerContactRequirementsValue);
       }
       if ((booleanValue = m_resTableReservationRequiresConfirmation) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLERESERVATIONREQUIRESCONFIRMATION, booleanValue);
       }
       if ((quantityValue = m_resTableTimeSlotInterval) != null)
       {
          serializer.serializeValue(PROPERTY_RESTABLETIMESLOTINTERVAL, quantityValue);
       }
       PaymentProvider paymentProviderValue;
       if ((paymentProviderValue = m_selectedCreditCardPaymentProvider) != null)
       {
          serializer.serializeValue(PROPERTY_SELECTEDCREDITCARDPAYMENTPROVIDER, paymentProviderValue);
       }
       if ((booleanValue = m_shopAddressChangeDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPADDRESSCHANGEDISABLED, booleanValue);
       }
       if ((oPRCustomerContactRequirementsValue = m_shopCustomerContactRequirements) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPCUSTOMERCONTACTREQUIREMENTS, oPRCustomerContactRequirementsValue);
       }
       // These four shop lists are written unconditionally, in name order.
       serializer.serializeValue(PROPERTY_SHOPDELIVERYCOUNTRIES, m_shopDeliveryCountries);
       serializer.serializeValue(PROPERTY_SHOPFEATUREDCATEGORIES, m_shopFeaturedCategories);
       serializer.serializeValue(PROPERTY_SHOPFEATUREDRESOURCES, m_shopFeaturedResources);
       serializer.serializeValue(PROPERTY_SHOPHEROIMAGES, m_shopHeroImages);
       // shopHighlightTag uses a second PDORef local; the first local is reused again for
       // supportContact further down.
       PDORef pDORefValue1;
       if ((pDORefValue1 = m_shopHighlightTag) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPHIGHLIGHTTAG, pDORefValue1);
       }
       if ((booleanValue = m_shopItemCancelationDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPITEMCANCELATIONDISABLED, booleanValue);
       }
       if ((booleanValue = m_shopItemGiftWrapDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPITEMGIFTWRAPDISABLED, booleanValue);
       }
       if ((booleanValue = m_shopItemReturnDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPITEMRETURNDISABLED, booleanValue);
       }
       if ((longValue = m_shopLineItemSpecialInstructionsMaxChars) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPLINEITEMSPECIALINSTRUCTIONSMAXCHARS, longValue);
       }
       if ((quantityValue = m_shopMaxAdvancedPickupPeriod) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPMAXADVANCEDPICKUPPERIOD, quantityValue);
       }
       if ((booleanValue = m_shopOrderCancelationDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPORDERCANCELATIONDISABLED, booleanValue);
       }
       if ((booleanValue = m_shopOrderManagementDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPORDERMANAGEMENTDISABLED, booleanValue);
       }
       if ((booleanValue = m_shopOrderRequiresConfirmation) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPORDERREQUIRESCONFIRMATION, booleanValue);
       }
       if ((quantityValue = m_shopPickupPreparationTime) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPPICKUPPREPARATIONTIME, quantityValue);
       }
       if ((collectionViewTypeValue = m_shopProductListingDisplayMode) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPPRODUCTLISTINGDISPLAYMODE, collectionViewTypeValue);
       }
       if ((booleanValue = m_shopProductListingFiltersDisabled) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPPRODUCTLISTINGFILTERSDISABLED, booleanValue);
       }
       if ((oPRShopProductListingStoreFrontValue = m_shopProductListingStoreFront) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONT, oPRShopProductListingStoreFrontValue);
       }
       // Only null is skipped, so an empty title string is written.
       String stringValue;
       if ((stringValue = m_shopProductListingStoreFrontTitle) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPPRODUCTLISTINGSTOREFRONTTITLE, stringValue);
       }
       serializer.serializeValue(PROPERTY_SHOPSALETAGS, m_shopSaleTags);
       if ((quantityValue = m_shopShipmentAssemblyTime) != null)
       {
          serializer.serializeValue(PROPERTY_SHOPSHIPMENTASSEMBLYTIME, quantityValue);
       }
       serializer.serializeValue(PROPERTY_SOCIALMEDIALINKS, m_socialMediaLinks);
       // The special product configuration is written unconditionally, like the other final
       // collections.
       serializer.serializeValue(PROPERTY_SPECIALPRODUCTCONFIGURATION, m_specialProductConfiguration);
       if ((pDORefValue = m_supportContact) != null)
       {
          serializer.serializeValue(PROPERTY_SUPPORTCONTACT, pDORefValue);
       }
       // Written unconditionally.
       serializer.serializeValue(PROPERTY_SUPPORTEDCREDITCARDTYPES, m_supportedCreditCardTypes);
       serializer.serializeValue(PROPERTY_SUPPORTEDPAYMENOPTIONS, m_supportedPaymenOptions);
       if ((booleanValue = m_useFormalLanguage) != null)
       {
          serializer.serializeValue(PROPERTY_USEFORMALLANGUAGE, booleanValue);
       }

       // super.serializeToNFON runs last, so this class's keys are written before the inherited
       // ones.
       super.serializeToNFON(serializer);
    }

    /**
     * Serialize the object using the given {@link NFONSerializerAPI}.
     *
     * @param serializer the NFON serializer.
     * @throws IOException if anything goes wrong (of I/O nature).
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // @type is written before any property, so a reader sees the type first. It is a fixed
        // string, so moving or renaming the Java class does not change what is written.
        serializer.serializeValue("@type", "n4.metacompany.sites.OPRBusinessConfig");
        // Everything after the type tag comes from serializeToNFON, which ends with the superclass
        // properties.
        serializeToNFON(serializer);
    }
}
