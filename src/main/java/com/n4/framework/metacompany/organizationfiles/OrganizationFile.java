/*
 * Holds one organization's stored record: names, legal and tax identifiers, contact channels,
 * device lists, free texts, user access levels and a data bag, each kept under a PROPERTY_* name.
 * The instance is built in one of four ways: from nothing with platform defaults, from a few
 * mandatory values, from a named-argument map, or as a copy of another instance for a given scm
 * command. Simple setters check immutability first and then pass the new value to
 * checkAndSetChangedValue. Collection getters return the live collections, while server-side
 * changes are packaged as commands aimed at this instance or, for the static helpers, at the
 * current organization's collection URI. serializeToNFON writes the same property names that the
 * map constructor reads back.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.devices.Device;
import com.n4.framework.devices.EmailDrive;
import com.n4.framework.devices.Fax;
import com.n4.framework.devices.OAuth2AccessData;
import com.n4.framework.devices.Printer;
import com.n4.framework.devices.PrinterCapability;
import com.n4.framework.devices.PrinterInfo;
import com.n4.framework.devices.Scanner;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettings;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.BusinessVertical;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.model.common.OpeningHours;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Parking;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.ServiceRegion;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractCommandPeer;
import com.n4.framework.routing.CommandPeerAugmentation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends AbstractCommandPeer and implements five interfaces. The fields listed under INTERFACE
 * FIELDS, together with m_data, back the overridden getData, getIdentityImages, getPreviewHint and
 * getSingletonID. The PROPERTY_* constants at the bottom are the one set of names used for
 * construction, comparison, observation, serialization and the mapping table, so a renamed
 * constant changes the key in every one of those places at once.
 */
public class OrganizationFile extends AbstractCommandPeer
	implements HasIdentityImages, HasDataBag, Singleton, CommandPeerAugmentation, SupportsNFON
{
	/**
	 * Fixed Java serialization version. Streams written under a different value fail to
	 * deserialize into this class, so it changes only when the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 20200511110428095L;

	/**
	 * Free text. It stays null until a map argument or setAbout supplies it, and serializeToNFON
	 * writes it only when it is non-null. getSetAboutCommand builds the command that carries a new
	 * value to the server.
	 */
	@NFON_READ
	private String m_about;

	/**
	 * Final list of access infos. Every constructor path creates it as a ContentDataList handed
	 * this instance, or takes it from the arguments or the source copy. Because it is final there
	 * is no setter, and callers change it in place through getAccessInfos.
	 */
	@NFON_READ
	private final ContentDataList< AccessInfo > m_accessInfos;

	/**
	 * One of the five properties with a platform default. s_platformDefaultValues lists
	 * Currency.EUR under its key, and the no-argument and mandatory constructors read it through
	 * _getPlatformDefaultAndUpdateState. Unlike m_businessVertical, the copy constructor runs it
	 * through cloneCopy and observingChanged watches it.
	 */
	@NFON_READ
	private Currency m_accountCurrency;

	/**
	 * Final list of addresses. It follows the same construction, observation and serialization
	 * pattern as m_accessInfos.
	 */
	@NFON_READ
	private final ContentDataList< Address > m_addresses;

	/**
	 * Deprecated, yet still created, cloned, compared, observed and always serialized like the
	 * live lists. Removing it therefore touches every one of those methods.
	 */
	@Deprecated
	@NFON_READ
	private final ContentDataList< ApplicationSubscription > m_applicationSubscriptions;

	/**
	 * Defaulted like m_accountCurrency, and s_platformDefaultValues lists BusinessVertical.OTHER
	 * for it. The copy constructor shares the same reference, and observingChanged does not watch
	 * it.
	 */
	@NFON_READ
	private BusinessVertical m_businessVertical;

	/**
	 * Reference to an organization contact. The copy constructor shares it by reference. It is the
	 * only PDORef field with an entry in getClassCommandMappings, which routes value changes to
	 * SetCardPaymentSupplierHackCommand.
	 */
	@NFON_READ
	private PDORef< OrganizationContact > m_cardPaymentSupplierHack;

	/**
	 * Reference to an individual contact. It has a plain setter but no command factory or mapping
	 * entry in this class.
	 */
	@NFON_READ
	private PDORef< IndividualContact > m_careContact;

	/**
	 * Plain DataList created without this, unlike the ContentDataList fields. It holds references
	 * to organization identities and is compared, observed and always serialized.
	 */
	@NFON_READ
	private final DataList< PDORef< OrganizationIdentity > > m_claimedOrganizationIdentities;

	/**
	 * Free text. getSetCompanyOverviewCommand builds the command that carries a new value to the
	 * server.
	 */
	@NFON_READ
	private String m_companyOverview;

	/**
	 * Deprecated department list. It is still handled in every constructor, in equality and in
	 * serialization.
	 */
	@Deprecated
	@NFON_READ
	private final ContentDataList< Department > m_departments;

	/**
	 * Free text. It is set through setDescription or getSetDescriptionCommand.
	 */
	@NFON_READ
	private String m_description;

	/**
	 * Address text used for document blind copies. It is written only when non-null, and
	 * getSetDocumentBCCEmailAddressCommand builds the command that changes it.
	 */
	@NFON_READ
	private String m_documentBCCEmail;

	/**
	 * A list of lists of lists of strings. It is a plain DataList, so it is created without this.
	 * getSetDocumentFooterCommand replaces the whole structure rather than editing one level of
	 * it.
	 */
	@NFON_READ
	private final DataList< DataList< DataList< String > > > m_documentFooter;

	/**
	 * Domain text. It is serialized when non-null, and it relates to the register and deregister
	 * commands built further down.
	 */
	@NFON_READ
	private String m_domainName;

	/**
	 * Defaulted property, and s_platformDefaultValues lists EditionType.STANDARD for it. It is
	 * cloned in the copy constructor, watched in observingChanged and mapped to SetEditionCommand
	 * in getClassCommandMappings.
	 */
	@NFON_READ
	private EditionType m_edition;

	/**
	 * Device list of email drives. getAddEmailDriveCommand builds the command whose typed result
	 * is an IDORef into this OrganizationFile.
	 */
	@NFON_READ
	private final ContentDataList< EmailDrive > m_emailDrives;

	/**
	 * Final list of emails, created as a ContentDataList handed this instance.
	 */
	@NFON_READ
	private final ContentDataList< Email > m_emails;

	/**
	 * Tax text. It has a setter and the getSetEuVatNumberCommand factory.
	 */
	@NFON_READ
	private String m_euVatNumber;

	/**
	 * Plain map from string keys to Long values. It is created without this and serialized
	 * unconditionally.
	 */
	@NFON_READ
	private final DataMap< String, Long > m_fanCount;

	/**
	 * Device list of faxes. getAddFaxCommand builds the command that adds one.
	 */
	@NFON_READ
	private final ContentDataList< Fax > m_faxes;

	/**
	 * Free text. It has a setter and a command factory.
	 */
	@NFON_READ
	private String m_generalInfo;

	/**
	 * Free text. It has a setter and a command factory.
	 */
	@NFON_READ
	private String m_imprint;

	/**
	 * Boxed Boolean, so null is a possible value through setInformalWording. The platform default
	 * listed in s_platformDefaultValues is Boolean.FALSE, and getClassCommandMappings routes its
	 * changes to SetInformalWordingCommand.
	 */
	@NFON_READ
	private Boolean m_informalWording;

	/**
	 * Filled by the mandatory constructors only when the argument is non-null. It has no platform
	 * default, so it stays null otherwise, and the copy constructor shares it by reference.
	 */
	@NFON_READ
	private LegalEntityType m_legalEntityType;

	/**
	 * Free text. getSetLegalInfoCommand builds the command that changes it.
	 */
	@NFON_READ
	private String m_legalInfo;

	/**
	 * Plain DataList of registration entities. getSetLegalRegistrationEntitiesCommand replaces it
	 * as a whole.
	 */
	@NFON_READ
	private final DataList< LegalRegistrationEntity > m_legalRegistrationEntities;

	/**
	 * Map whose value type is a wildcard subtype of MailProxySettings. Java therefore lets callers
	 * read values but put only null. Construction paths cast into this wildcard type.
	 */
	@NFON_READ
	private final ContentDataMap< String, ? extends MailProxySettings > m_mailProxySettings;

	/**
	 * Free text. It has a setter and a command factory.
	 */
	@NFON_READ
	private String m_mission;

	/**
	 * Deprecated. It is still cloned, observed and serialized when non-null, and it keeps a
	 * deprecated setter and command factory.
	 */
	@Deprecated
	@NFON_READ
	private OpeningHours m_openingHours;

	/**
	 * Defaulted from s_platformDefaultValues. The four-argument constructor can replace the
	 * default, while the three-argument constructor always keeps it.
	 */
	@NFON_READ
	private String m_orgNumber;

	/**
	 * Reference to an organization contact. The copy constructor shares it by reference.
	 */
	@NFON_READ
	private PDORef< OrganizationContact > m_organizationContact;

	/**
	 * Set by both mandatory constructors when the argument is non-null. The copy constructor
	 * passes it through cloneCopy, and observingChanged watches it.
	 */
	@NFON_READ
	private OrganizationName m_organizationName;

	/**
	 * Object value. The copy constructor passes it through cloneCopy, observingChanged watches it,
	 * and getSetParkingCommand replaces it.
	 */
	@NFON_READ
	private Parking m_parking;

	/**
	 * Final list of phones, created as a ContentDataList handed this instance.
	 */
	@NFON_READ
	private final ContentDataList< Phone > m_phones;

	/**
	 * Boxed Long. It is null until set, and a map argument must hold exactly a Long or the cast
	 * fails.
	 */
	@NFON_READ
	private Long m_priceLevel;

	/**
	 * Device list of printers. getAddPrinterCommand returns an IDORef typed to a Printer inside
	 * this OrganizationFile.
	 */
	@NFON_READ
	private final ContentDataList< Printer > m_printers;

	/**
	 * Free text. It has a setter and a command factory.
	 */
	@NFON_READ
	private String m_publicTransit;

	/**
	 * Plain map from string keys to Double values. It is created without this and serialized
	 * unconditionally.
	 */
	@NFON_READ
	private final DataMap< String, Double > m_reviewAverage;

	/**
	 * Device list of scanners. It is filled through the email and ftp scanner commands.
	 */
	@NFON_READ
	private final ContentDataList< Scanner > m_scanners;

	/**
	 * Final list of service regions. getSetServiceRegionsCommand replaces it as a whole.
	 */
	@NFON_READ
	private final ContentDataList< ServiceRegion > m_serviceRegions;

	/**
	 * Text identifier. It has a setter and the getSetSupplierGlobalLocationNumberCommand factory.
	 */
	@NFON_READ
	private String m_supplierGlobalLocationNumber;

	/**
	 * Plain map from string keys to string values. getUpdateTaxNumberCommand carries a country,
	 * optionally with a state and a number, for one entry, and how the key is formed is left to
	 * that command.
	 */
	@NFON_READ
	private final DataMap< String, String > m_taxNumbers;

	/**
	 * Text identifier. It has a setter and a command factory.
	 */
	@NFON_READ
	private String m_taxRegistrationNumber;

	/**
	 * Free text. getSetTermsOfServiceCommand builds the command that changes it.
	 */
	@NFON_READ
	private String m_termsOfService;

	/**
	 * ContentDataSet, so entries are a set rather than a list. It changes through a list of
	 * SetOperation values, via getUpdateUserAccessLevelsCommand or the SET entry in
	 * getClassCommandMappings.
	 */
	@NFON_READ
	private final ContentDataSet< UserAccessLevel > m_userAccessLevels;

	/**
	 * Data bag backing getData. It starts as a new empty DataBag on every path that is not given
	 * one, and getClassCommandMappings sends its change sets to DataBagModificationCommand.
	 */
	@NFON_READ
	private DataBag m_data;

	/********************************************************************************************
	 * INTERFACE FIELDS
	 ********************************************************************************************/

	@NFON_READ
	private final DataList< PDORef< Document> > m_identityImages;

	/**
	 * Starts at zero on the default and map paths rather than null. The copy constructor copies
	 * the boxed value by reference, and there is no setter in this class.
	 */
	@NFON_READ
	private Long m_previewHint;

	/**
	 * Stays null unless a mandatory constructor or the map supplies it. getSingletonID returns it
	 * as it is.
	 */
	@NFON_READ
	private SingletonID m_singletonID;

    /********************************************************************************************
     * CONSTRUCTION
     ********************************************************************************************/

	/**
	 * Setup any property defaults that require setting of internal state, so could not be done at declaration time.
	 */
	private final void _setupPropertyDefaults()
	{
		// Only these five properties are read through _getPlatformDefaultAndUpdateState, and they
		// are exactly the five keys the static block puts into s_platformDefaultValues. Each cast
		// assumes the returned object has the field's type, so a value of another type throws
		// ClassCastException here.
		m_accountCurrency = ( Currency )_getPlatformDefaultAndUpdateState( PROPERTY_ACCOUNTCURRENCY );
		m_businessVertical = (BusinessVertical) _getPlatformDefaultAndUpdateState(PROPERTY_BUSINESSVERTICAL);
		m_edition = ( EditionType )_getPlatformDefaultAndUpdateState( PROPERTY_EDITION );
		// The default is kept as a boxed Boolean, so the value produced by this cast is a Boolean
		// object and not a primitive.
		m_informalWording = ( Boolean )_getPlatformDefaultAndUpdateState( PROPERTY_INFORMALWORDING );
		m_orgNumber = ( String )_getPlatformDefaultAndUpdateState( PROPERTY_ORGNUMBER );
		
		// Data
		m_data = new DataBag();
		// A fresh instance reports zero here rather than null. The map constructor repeats this
		// same zero when no value is supplied.
		m_previewHint = 0L;
	}


	/**
	 * The collection setup is written out inside each constructor because Java lets a final field
	 * be assigned only in a constructor or initializer, never in a helper such as
	 * _setupPropertyDefaults. Each of the final fields must be assigned exactly once on every
	 * path.
	 */
	public OrganizationFile()
	{
		// Runs before the collections are created, so the scalar defaults are in place by the time
		// any ContentDataList receives this.
		_setupPropertyDefaults();

		// setup lists, maps, sets
	    m_accessInfos = new ContentDataList<>( this );
	    // ContentDataList, ContentDataMap and ContentDataSet fields receive this instance, while
	    // the plain DataList and DataMap fields take no argument. The kind chosen for a new field
	    // decides whether it is given its containing object.
	    m_addresses = new ContentDataList<>( this );
	    m_applicationSubscriptions = new ContentDataList<>( this );
	    // Plain DataList with no reference to this instance, unlike its neighbours.
	    m_claimedOrganizationIdentities = new DataList<>( );
	    m_departments = new ContentDataList<>( this );
	    m_documentFooter = new DataList<>( );
	    m_emailDrives = new ContentDataList<>( this );
	    m_emails = new ContentDataList<>( this );
	    m_fanCount = new DataMap<>( );
	    m_faxes = new ContentDataList<>( this );
	    m_legalRegistrationEntities = new DataList<>( );
	    // The diamond infers the wildcard value type from the field declaration.
	    m_mailProxySettings = new ContentDataMap<>( this );
	    m_phones = new ContentDataList<>( this );
	    m_printers = new ContentDataList<>( this );
	    m_reviewAverage = new DataMap<>( );
	    m_scanners = new ContentDataList<>( this );
	    m_serviceRegions = new ContentDataList<>( this );
	    m_taxNumbers = new DataMap<>( );
	    // The only set-typed collection. It is handed this instance like the content lists.
	    m_userAccessLevels = new ContentDataSet<>( this );

	    // Interface Fields
	    m_identityImages = new DataList<>( );
	}

	/**
	 * Create an OrganizationFile with mandatory properties to be installed here in constructor.
	 */
	public OrganizationFile( LegalEntityType legalEntityType, String orgNumber, OrganizationName organizationName, SingletonID singletonID )
	{
		// Defaults are applied first, so m_orgNumber already holds its platform default before the
		// orgNumber argument is considered.
		_setupPropertyDefaults();

		// setup lists, maps, sets
	    m_accessInfos = new ContentDataList<>( this );
	    m_addresses = new ContentDataList<>( this );
	    m_applicationSubscriptions = new ContentDataList<>( this );
	    m_claimedOrganizationIdentities = new DataList<>( );
	    m_departments = new ContentDataList<>( this );
	    m_documentFooter = new DataList<>( );
	    m_emailDrives = new ContentDataList<>( this );
	    m_emails = new ContentDataList<>( this );
	    m_fanCount = new DataMap<>( );
	    m_faxes = new ContentDataList<>( this );
	    m_legalRegistrationEntities = new DataList<>( );
	    m_mailProxySettings = new ContentDataMap<>( this );
	    m_phones = new ContentDataList<>( this );
	    m_printers = new ContentDataList<>( this );
	    m_reviewAverage = new DataMap<>( );
	    m_scanners = new ContentDataList<>( this );
	    m_serviceRegions = new ContentDataList<>( this );
	    m_taxNumbers = new DataMap<>( );
	    m_userAccessLevels = new ContentDataSet<>( this );

	    // Interface Fields
	    m_identityImages = new DataList<>( );

        // A null argument is skipped, so the field keeps its earlier value. That is null for the
        // legal entity type, the name and the singleton id, and the platform default for the org
        // number. The current field value is passed to checkProperty as the old value.
        if ( legalEntityType != null )
        { m_legalEntityType = checkProperty( PROPERTY_LEGALENTITYTYPE, m_legalEntityType, legalEntityType ); }

        // Example: new OrganizationFile(type, null, name, id) skips this branch, so m_orgNumber
        // keeps the default placed by _setupPropertyDefaults. A non-null text replaces that
        // default with whatever checkProperty returns.
        if ( orgNumber != null )
        { m_orgNumber = checkProperty( PROPERTY_ORGNUMBER, m_orgNumber, orgNumber ); }

        if ( organizationName != null )
        { m_organizationName = checkProperty( PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName ); }

        // Without this branch m_singletonID stays null and getSingletonID returns null.
        if ( singletonID != null )
        { m_singletonID = checkProperty( PROPERTY_SINGLETONID, m_singletonID, singletonID ); }
	}

	/**
	 * Create an OrganizationFile with mandatory properties (without orgNumber) to be installed here in constructor.
	 */
	public OrganizationFile( LegalEntityType legalEntityType, OrganizationName organizationName, SingletonID singletonID )
	{
		// Same sequence as the four-argument constructor, minus the orgNumber step, so m_orgNumber
		// always ends up as the platform default here.
		_setupPropertyDefaults();

		// setup lists, maps, sets
	    m_accessInfos = new ContentDataList<>( this );
	    m_addresses = new ContentDataList<>( this );
	    m_applicationSubscriptions = new ContentDataList<>( this );
	    m_claimedOrganizationIdentities = new DataList<>( );
	    m_departments = new ContentDataList<>( this );
	    m_documentFooter = new DataList<>( );
	    m_emailDrives = new ContentDataList<>( this );
	    m_emails = new ContentDataList<>( this );
	    m_fanCount = new DataMap<>( );
	    m_faxes = new ContentDataList<>( this );
	    m_legalRegistrationEntities = new DataList<>( );
	    m_mailProxySettings = new ContentDataMap<>( this );
	    m_phones = new ContentDataList<>( this );
	    m_printers = new ContentDataList<>( this );
	    m_reviewAverage = new DataMap<>( );
	    m_scanners = new ContentDataList<>( this );
	    m_serviceRegions = new ContentDataList<>( this );
	    m_taxNumbers = new DataMap<>( );
	    m_userAccessLevels = new ContentDataSet<>( this );

	    // Interface Fields
	    m_identityImages = new DataList<>( );

        // Null arguments are skipped exactly as in the four-argument constructor.
        if ( legalEntityType != null )
        { m_legalEntityType = checkProperty( PROPERTY_LEGALENTITYTYPE, m_legalEntityType, legalEntityType ); }

        if ( organizationName != null )
        { m_organizationName = checkProperty( PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName ); }

        if ( singletonID != null )
        { m_singletonID = checkProperty( PROPERTY_SINGLETONID, m_singletonID, singletonID ); }
	}

	/**
	 * The copy constructor never calls _setupPropertyDefaults, so no default overwrites a source
	 * value. super runs first with the same scmCommand, and each field is then taken from source
	 * in declaration order.
	 */
	protected OrganizationFile( final OrganizationFile source, int scmCommand )
	{
		super( source, scmCommand );

		// Strings, PDORefs, boxed numbers and the BusinessVertical and LegalEntityType values are
		// assigned directly, so the new instance holds the same references as source.
		m_about = source.m_about;
		// Composite values go through N4Object.cloneCopy with the scm command and then through
		// checkProperty with null as the old value. The result is assigned to the final field.
		m_accessInfos = checkProperty( PROPERTY_ACCESSINFOS, null, N4Object.cloneCopy(source.m_accessInfos,scmCommand) );
		// m_accountCurrency goes through cloneCopy, whereas m_businessVertical below is shared
		// directly. The same split shows up in observingChanged, which watches the first field and
		// not the second.
		m_accountCurrency = checkProperty( PROPERTY_ACCOUNTCURRENCY, null, N4Object.cloneCopy(source.m_accountCurrency,scmCommand) );
		m_addresses = checkProperty( PROPERTY_ADDRESSES, null, N4Object.cloneCopy(source.m_addresses,scmCommand) );
		m_applicationSubscriptions = checkProperty( PROPERTY_APPLICATIONSUBSCRIPTIONS, null, N4Object.cloneCopy(source.m_applicationSubscriptions,scmCommand) );
		m_businessVertical = source.m_businessVertical;
		// Both contact references are shared with source rather than passed through cloneCopy.
		m_cardPaymentSupplierHack = source.m_cardPaymentSupplierHack;
		m_careContact = source.m_careContact;
		m_claimedOrganizationIdentities = checkProperty( PROPERTY_CLAIMEDORGANIZATIONIDENTITIES, null, N4Object.cloneCopy(source.m_claimedOrganizationIdentities,scmCommand) );
		m_companyOverview = source.m_companyOverview;
		m_departments = checkProperty( PROPERTY_DEPARTMENTS, null, N4Object.cloneCopy(source.m_departments,scmCommand) );
		m_description = source.m_description;
		m_documentBCCEmail = source.m_documentBCCEmail;
		m_documentFooter = checkProperty( PROPERTY_DOCUMENTFOOTER, null, N4Object.cloneCopy(source.m_documentFooter,scmCommand) );
		m_domainName = source.m_domainName;
		// m_edition is treated like the collections here, although it is a defaulted scalar
		// elsewhere.
		m_edition = checkProperty( PROPERTY_EDITION, null, N4Object.cloneCopy(source.m_edition,scmCommand) );
		m_emailDrives = checkProperty( PROPERTY_EMAILDRIVES, null, N4Object.cloneCopy(source.m_emailDrives,scmCommand) );
		m_emails = checkProperty( PROPERTY_EMAILS, null, N4Object.cloneCopy(source.m_emails,scmCommand) );
		m_euVatNumber = source.m_euVatNumber;
		m_fanCount = checkProperty( PROPERTY_FANCOUNT, null, N4Object.cloneCopy(source.m_fanCount,scmCommand) );
		m_faxes = checkProperty( PROPERTY_FAXES, null, N4Object.cloneCopy(source.m_faxes,scmCommand) );
		m_generalInfo = source.m_generalInfo;
		m_imprint = source.m_imprint;
		m_informalWording = source.m_informalWording;
		m_legalEntityType = source.m_legalEntityType;
		m_legalInfo = source.m_legalInfo;
		m_legalRegistrationEntities = checkProperty( PROPERTY_LEGALREGISTRATIONENTITIES, null, N4Object.cloneCopy(source.m_legalRegistrationEntities,scmCommand) );
		// cloneCopy's return value is cast back to the wildcard map type before checkProperty, so
		// the field keeps its declared generic type.
		m_mailProxySettings = checkProperty( PROPERTY_MAILPROXYSETTINGS, null, (ContentDataMap< String, ? extends MailProxySettings >)N4Object.cloneCopy(source.m_mailProxySettings,scmCommand) );
		m_mission = source.m_mission;
		m_openingHours = checkProperty( PROPERTY_OPENINGHOURS, null, N4Object.cloneCopy(source.m_openingHours,scmCommand) );
		m_orgNumber = source.m_orgNumber;
		m_organizationContact = source.m_organizationContact;
		// The name goes through cloneCopy, while m_orgNumber just above is shared as a plain
		// string.
		m_organizationName = checkProperty( PROPERTY_ORGANIZATIONNAME, null, N4Object.cloneCopy(source.m_organizationName,scmCommand) );
		m_parking = checkProperty( PROPERTY_PARKING, null, N4Object.cloneCopy(source.m_parking,scmCommand) );
		m_phones = checkProperty( PROPERTY_PHONES, null, N4Object.cloneCopy(source.m_phones,scmCommand) );
		m_priceLevel = source.m_priceLevel;
		m_printers = checkProperty( PROPERTY_PRINTERS, null, N4Object.cloneCopy(source.m_printers,scmCommand) );
		m_publicTransit = source.m_publicTransit;
		m_reviewAverage = checkProperty( PROPERTY_REVIEWAVERAGE, null, N4Object.cloneCopy(source.m_reviewAverage,scmCommand) );
		m_scanners = checkProperty( PROPERTY_SCANNERS, null, N4Object.cloneCopy(source.m_scanners,scmCommand) );
		m_serviceRegions = checkProperty( PROPERTY_SERVICEREGIONS, null, N4Object.cloneCopy(source.m_serviceRegions,scmCommand) );
		m_supplierGlobalLocationNumber = source.m_supplierGlobalLocationNumber;
		m_taxNumbers = checkProperty( PROPERTY_TAXNUMBERS, null, N4Object.cloneCopy(source.m_taxNumbers,scmCommand) );
		m_taxRegistrationNumber = source.m_taxRegistrationNumber;
		m_termsOfService = source.m_termsOfService;
		m_userAccessLevels = checkProperty( PROPERTY_USERACCESSLEVELS, null, N4Object.cloneCopy(source.m_userAccessLevels,scmCommand) );
		// m_data follows the same cloneCopy and checkProperty route as the collections.
		m_data = checkProperty( PROPERTY_DATA, null, N4Object.cloneCopy( source.m_data, scmCommand ) );
		m_identityImages = checkProperty( PROPERTY_IDENTITYIMAGES, null, N4Object.cloneCopy(source.m_identityImages,scmCommand) );
		// The boxed preview hint is copied by reference. m_singletonID, assigned next, is also
		// shared directly with source.
		m_previewHint = source.m_previewHint;

		// Singleton
		m_singletonID = source.m_singletonID;
	}

	/**
	 * A subclass that does not override this hook still gets back a plain OrganizationFile,
	 * because the copy constructor of this class is called directly.
	 */
	@Override
	protected N4Object _createClone( int scmCommand )
	{
		// The same scmCommand is forwarded so that the superclass and every field copy see one
		// command value.
		return new OrganizationFile( this, scmCommand );
	}

	/**
	 * super(args) runs before any key is removed, as Java requires, so the superclass sees the
	 * full map. A null map ends in an exception at the latest at args.isEmpty().
	 */
	public OrganizationFile( Map<String, Object> args )
	{
		super( args );

		// are args empty?
		if ( args.isEmpty() )
		{
		    // An empty map reproduces the no-argument constructor exactly: defaults, empty
		    // collections and a null m_singletonID.
		    _setupPropertyDefaults();

			// initialise attributes with default values
		    m_accessInfos = new ContentDataList<>( this );
		    m_addresses = new ContentDataList<>( this );
		    m_applicationSubscriptions = new ContentDataList<>( this );
		    m_claimedOrganizationIdentities = new DataList<>( );
		    m_departments = new ContentDataList<>( this );
		    m_documentFooter = new DataList<>( );
		    m_emailDrives = new ContentDataList<>( this );
		    m_emails = new ContentDataList<>( this );
		    m_fanCount = new DataMap<>( );
		    m_faxes = new ContentDataList<>( this );
		    m_legalRegistrationEntities = new DataList<>( );
		    m_mailProxySettings = new ContentDataMap<>( this );
		    m_phones = new ContentDataList<>( this );
		    m_printers = new ContentDataList<>( this );
		    m_reviewAverage = new DataMap<>( );
		    m_scanners = new ContentDataList<>( this );
		    m_serviceRegions = new ContentDataList<>( this );
		    m_taxNumbers = new DataMap<>( );
		    m_userAccessLevels = new ContentDataSet<>( this );

		    // Interface Fields
		    m_identityImages = new DataList<>( );
			// Returns early only after every final field has been assigned, which Java requires on
			// each path out of a constructor.
			return;
		}

		// get properties from map
		Object valueAbout = args.remove( PROPERTY_ABOUT );
		// remove both reads and consumes each key, so the caller's map is left holding only the
		// keys this constructor and its superclass did not take. Example: a map {about="x",
		// extra=1} ends as {extra=1}, with m_about set to whatever checkProperty returns for "x".
		if ( valueAbout != null )
		{ m_about = checkProperty( PROPERTY_ABOUT, null, (String)valueAbout);  }

		Object valueAccessInfos = args.remove( PROPERTY_ACCESSINFOS );
		// A present value is cast to DataList, checked, and the checked result is cast to
		// ContentDataList. That result must really be a ContentDataList, or the outer cast throws.
		// A missing key gives a fresh empty list handed this instance.
		m_accessInfos = valueAccessInfos != null ? (ContentDataList< AccessInfo >)checkProperty( PROPERTY_ACCESSINFOS, null, (DataList< AccessInfo >)valueAccessInfos) : new ContentDataList<>( this );

		Object valueAccountCurrency = args.remove( PROPERTY_ACCOUNTCURRENCY );
		// For defaulted properties a missing or null entry falls back to the same platform default
		// as _setupPropertyDefaults. This is needed because the non-empty path never calls that
		// helper.
		if ( valueAccountCurrency != null )
		{ m_accountCurrency = checkProperty( PROPERTY_ACCOUNTCURRENCY, null, (Currency)valueAccountCurrency);  }
		else
		{ m_accountCurrency = ( Currency )_getPlatformDefaultAndUpdateState( PROPERTY_ACCOUNTCURRENCY ); }

		Object valueAddresses = args.remove( PROPERTY_ADDRESSES );
		m_addresses = valueAddresses != null ? (ContentDataList< Address >)checkProperty( PROPERTY_ADDRESSES, null, (DataList< Address >)valueAddresses) : new ContentDataList<>( this );

		Object valueApplicationSubscriptions = args.remove( PROPERTY_APPLICATIONSUBSCRIPTIONS );
		m_applicationSubscriptions = valueApplicationSubscriptions != null ? (ContentDataList< ApplicationSubscription >)checkProperty( PROPERTY_APPLICATIONSUBSCRIPTIONS, null, (DataList< ApplicationSubscription >)valueApplicationSubscriptions) : new ContentDataList<>( this );

		Object valueBusinessVertical = args.remove( PROPERTY_BUSINESSVERTICAL );
		if ( valueBusinessVertical != null )
		{ m_businessVertical = checkProperty( PROPERTY_BUSINESSVERTICAL, null, (BusinessVertical)valueBusinessVertical);  }
		else
		{ m_businessVertical = ( BusinessVertical )_getPlatformDefaultAndUpdateState( PROPERTY_BUSINESSVERTICAL ); }

		Object valueCardPaymentSupplierHack = args.remove( PROPERTY_CARDPAYMENTSUPPLIERHACK );
		// The PDORef cast is unchecked because of generic erasure, so a reference to another
		// target type passes this cast without error.
		if ( valueCardPaymentSupplierHack != null )
		{ m_cardPaymentSupplierHack = checkProperty( PROPERTY_CARDPAYMENTSUPPLIERHACK, null, (PDORef< OrganizationContact >)valueCardPaymentSupplierHack);  }

		Object valueCareContact = args.remove( PROPERTY_CARECONTACT );
		if ( valueCareContact != null )
		{ m_careContact = checkProperty( PROPERTY_CARECONTACT, null, (PDORef< IndividualContact >)valueCareContact);  }

		Object valueClaimedOrganizationIdentities = args.remove( PROPERTY_CLAIMEDORGANIZATIONIDENTITIES );
		// Plain DataList fields need no outer cast, since checkProperty already returns the
		// declared type.
		m_claimedOrganizationIdentities = valueClaimedOrganizationIdentities != null ? checkProperty( PROPERTY_CLAIMEDORGANIZATIONIDENTITIES, null, (DataList< PDORef< OrganizationIdentity > >)valueClaimedOrganizationIdentities) : new DataList<>( );

		Object valueCompanyOverview = args.remove( PROPERTY_COMPANYOVERVIEW );
		if ( valueCompanyOverview != null )
		{ m_companyOverview = checkProperty( PROPERTY_COMPANYOVERVIEW, null, (String)valueCompanyOverview);  }

		Object valueDepartments = args.remove( PROPERTY_DEPARTMENTS );
		m_departments = valueDepartments != null ? (ContentDataList< Department >)checkProperty( PROPERTY_DEPARTMENTS, null, (DataList< Department >)valueDepartments) : new ContentDataList<>( this );

		Object valueDescription = args.remove( PROPERTY_DESCRIPTION );
		if ( valueDescription != null )
		{ m_description = checkProperty( PROPERTY_DESCRIPTION, null, (String)valueDescription);  }

		Object valueDocumentBCCEmail = args.remove( PROPERTY_DOCUMENTBCCEMAIL );
		if ( valueDocumentBCCEmail != null )
		{ m_documentBCCEmail = checkProperty( PROPERTY_DOCUMENTBCCEMAIL, null, (String)valueDocumentBCCEmail);  }

		Object valueDocumentFooter = args.remove( PROPERTY_DOCUMENTFOOTER );
		m_documentFooter = valueDocumentFooter != null ? checkProperty( PROPERTY_DOCUMENTFOOTER, null, (DataList< DataList< DataList< String > > >)valueDocumentFooter) : new DataList<>( );

		Object valueDomainName = args.remove( PROPERTY_DOMAINNAME );
		if ( valueDomainName != null )
		{ m_domainName = checkProperty( PROPERTY_DOMAINNAME, null, (String)valueDomainName);  }

		Object valueEdition = args.remove( PROPERTY_EDITION );
		// A present value must already be an EditionType. A name string in the map throws
		// ClassCastException at this cast.
		if ( valueEdition != null )
		{ m_edition = checkProperty( PROPERTY_EDITION, null, (EditionType)valueEdition);  }
		else
		{ m_edition = ( EditionType )_getPlatformDefaultAndUpdateState( PROPERTY_EDITION ); }

		Object valueEmailDrives = args.remove( PROPERTY_EMAILDRIVES );
		m_emailDrives = valueEmailDrives != null ? (ContentDataList< EmailDrive >)checkProperty( PROPERTY_EMAILDRIVES, null, (DataList< EmailDrive >)valueEmailDrives) : new ContentDataList<>( this );

		Object valueEmails = args.remove( PROPERTY_EMAILS );
		m_emails = valueEmails != null ? (ContentDataList< Email >)checkProperty( PROPERTY_EMAILS, null, (DataList< Email >)valueEmails) : new ContentDataList<>( this );

		Object valueEuVatNumber = args.remove( PROPERTY_EUVATNUMBER );
		if ( valueEuVatNumber != null )
		{ m_euVatNumber = checkProperty( PROPERTY_EUVATNUMBER, null, (String)valueEuVatNumber);  }

		Object valueFanCount = args.remove( PROPERTY_FANCOUNT );
		m_fanCount = valueFanCount != null ? checkProperty( PROPERTY_FANCOUNT, null, (DataMap< String, Long >)valueFanCount) : new DataMap<>( );

		Object valueFaxes = args.remove( PROPERTY_FAXES );
		m_faxes = valueFaxes != null ? (ContentDataList< Fax >)checkProperty( PROPERTY_FAXES, null, (DataList< Fax >)valueFaxes) : new ContentDataList<>( this );

		Object valueGeneralInfo = args.remove( PROPERTY_GENERALINFO );
		if ( valueGeneralInfo != null )
		{ m_generalInfo = checkProperty( PROPERTY_GENERALINFO, null, (String)valueGeneralInfo);  }

		Object valueImprint = args.remove( PROPERTY_IMPRINT );
		if ( valueImprint != null )
		{ m_imprint = checkProperty( PROPERTY_IMPRINT, null, (String)valueImprint);  }

		Object valueInformalWording = args.remove( PROPERTY_INFORMALWORDING );
		// The value must be a Boolean object. A string such as "true" fails the cast instead of
		// being parsed.
		if ( valueInformalWording != null )
		{ m_informalWording = checkProperty( PROPERTY_INFORMALWORDING, null, (Boolean)valueInformalWording);  }
		else
		{ m_informalWording = ( Boolean )_getPlatformDefaultAndUpdateState( PROPERTY_INFORMALWORDING ); }

		Object valueLegalEntityType = args.remove( PROPERTY_LEGALENTITYTYPE );
		// The legal entity type has no default, so an absent key leaves the field null.
		if ( valueLegalEntityType != null )
		{ m_legalEntityType = checkProperty( PROPERTY_LEGALENTITYTYPE, null, (LegalEntityType)valueLegalEntityType);  }

		Object valueLegalInfo = args.remove( PROPERTY_LEGALINFO );
		if ( valueLegalInfo != null )
		{ m_legalInfo = checkProperty( PROPERTY_LEGALINFO, null, (String)valueLegalInfo);  }

		Object valueLegalRegistrationEntities = args.remove( PROPERTY_LEGALREGISTRATIONENTITIES );
		m_legalRegistrationEntities = valueLegalRegistrationEntities != null ? checkProperty( PROPERTY_LEGALREGISTRATIONENTITIES, null, (DataList< LegalRegistrationEntity >)valueLegalRegistrationEntities) : new DataList<>( );

		Object valueMailProxySettings = args.remove( PROPERTY_MAILPROXYSETTINGS );
		// Both casts use the wildcard map type. A missing key yields a fresh ContentDataMap handed
		// this instance.
		m_mailProxySettings = valueMailProxySettings != null ? (ContentDataMap< String, ? extends MailProxySettings >)checkProperty( PROPERTY_MAILPROXYSETTINGS, null, (DataMap< String, ? extends MailProxySettings >)valueMailProxySettings) : new ContentDataMap<>( this );

		Object valueMission = args.remove( PROPERTY_MISSION );
		if ( valueMission != null )
		{ m_mission = checkProperty( PROPERTY_MISSION, null, (String)valueMission);  }

		Object valueOpeningHours = args.remove( PROPERTY_OPENINGHOURS );
		if ( valueOpeningHours != null )
		{ m_openingHours = checkProperty( PROPERTY_OPENINGHOURS, null, (OpeningHours)valueOpeningHours);  }

		Object valueOrgNumber = args.remove( PROPERTY_ORGNUMBER );
		// An absent or null org number falls back to the platform default, matching what the
		// no-argument constructor produces.
		if ( valueOrgNumber != null )
		{ m_orgNumber = checkProperty( PROPERTY_ORGNUMBER, null, (String)valueOrgNumber);  }
		else
		{ m_orgNumber = ( String )_getPlatformDefaultAndUpdateState( PROPERTY_ORGNUMBER ); }

		Object valueOrganizationContact = args.remove( PROPERTY_ORGANIZATIONCONTACT );
		if ( valueOrganizationContact != null )
		{ m_organizationContact = checkProperty( PROPERTY_ORGANIZATIONCONTACT, null, (PDORef< OrganizationContact >)valueOrganizationContact);  }

		Object valueOrganizationName = args.remove( PROPERTY_ORGANIZATIONNAME );
		if ( valueOrganizationName != null )
		{ m_organizationName = checkProperty( PROPERTY_ORGANIZATIONNAME, null, (OrganizationName)valueOrganizationName);  }

		Object valueParking = args.remove( PROPERTY_PARKING );
		if ( valueParking != null )
		{ m_parking = checkProperty( PROPERTY_PARKING, null, (Parking)valueParking);  }

		Object valuePhones = args.remove( PROPERTY_PHONES );
		m_phones = valuePhones != null ? (ContentDataList< Phone >)checkProperty( PROPERTY_PHONES, null, (DataList< Phone >)valuePhones) : new ContentDataList<>( this );

		Object valuePriceLevel = args.remove( PROPERTY_PRICELEVEL );
		// The value must be exactly a Long. An Integer 3 in the map throws ClassCastException here
		// rather than being widened.
		if ( valuePriceLevel != null )
		{ m_priceLevel = checkProperty( PROPERTY_PRICELEVEL, null, (Long)valuePriceLevel);  }

		Object valuePrinters = args.remove( PROPERTY_PRINTERS );
		m_printers = valuePrinters != null ? (ContentDataList< Printer >)checkProperty( PROPERTY_PRINTERS, null, (DataList< Printer >)valuePrinters) : new ContentDataList<>( this );

		Object valuePublicTransit = args.remove( PROPERTY_PUBLICTRANSIT );
		if ( valuePublicTransit != null )
		{ m_publicTransit = checkProperty( PROPERTY_PUBLICTRANSIT, null, (String)valuePublicTransit);  }

		Object valueReviewAverage = args.remove( PROPERTY_REVIEWAVERAGE );
		m_reviewAverage = valueReviewAverage != null ? checkProperty( PROPERTY_REVIEWAVERAGE, null, (DataMap< String, Double >)valueReviewAverage) : new DataMap<>( );

		Object valueScanners = args.remove( PROPERTY_SCANNERS );
		m_scanners = valueScanners != null ? (ContentDataList< Scanner >)checkProperty( PROPERTY_SCANNERS, null, (DataList< Scanner >)valueScanners) : new ContentDataList<>( this );

		Object valueServiceRegions = args.remove( PROPERTY_SERVICEREGIONS );
		m_serviceRegions = valueServiceRegions != null ? (ContentDataList< ServiceRegion >)checkProperty( PROPERTY_SERVICEREGIONS, null, (DataList< ServiceRegion >)valueServiceRegions) : new ContentDataList<>( this );

		Object valueSupplierGlobalLocationNumber = args.remove( PROPERTY_SUPPLIERGLOBALLOCATIONNUMBER );
		if ( valueSupplierGlobalLocationNumber != null )
		{ m_supplierGlobalLocationNumber = checkProperty( PROPERTY_SUPPLIERGLOBALLOCATIONNUMBER, null, (String)valueSupplierGlobalLocationNumber);  }

		Object valueTaxNumbers = args.remove( PROPERTY_TAXNUMBERS );
		m_taxNumbers = valueTaxNumbers != null ? checkProperty( PROPERTY_TAXNUMBERS, null, (DataMap< String, String >)valueTaxNumbers) : new DataMap<>( );

		Object valueTaxRegistrationNumber = args.remove( PROPERTY_TAXREGISTRATIONNUMBER );
		if ( valueTaxRegistrationNumber != null )
		{ m_taxRegistrationNumber = checkProperty( PROPERTY_TAXREGISTRATIONNUMBER, null, (String)valueTaxRegistrationNumber);  }

		Object valueTermsOfService = args.remove( PROPERTY_TERMSOFSERVICE );
		if ( valueTermsOfService != null )
		{ m_termsOfService = checkProperty( PROPERTY_TERMSOFSERVICE, null, (String)valueTermsOfService);  }

		Object valueUserAccessLevels = args.remove( PROPERTY_USERACCESSLEVELS );
		// A present value must be a DataSet, and the checked result must be a ContentDataSet for
		// the outer cast to succeed.
		m_userAccessLevels = valueUserAccessLevels != null ? (ContentDataSet< UserAccessLevel >)checkProperty( PROPERTY_USERACCESSLEVELS, null, (DataSet< UserAccessLevel >)valueUserAccessLevels) : new ContentDataSet<>( this );

		Object valueData = args.remove( PROPERTY_DATA );
		// Without a supplied bag, m_data becomes a new empty DataBag, so it is not null on this
		// path.
		if ( valueData != null )
		{ m_data = checkProperty( PROPERTY_DATA, null, (DataBag)valueData ); }
		else
		{ m_data = new DataBag(); }

		/********************************************************************************************
		 * INTERFACE FIELDS
		 ********************************************************************************************/

		Object valueIdentityImages = args.remove( PROPERTY_IDENTITYIMAGES );
		// Identity images use the plain DataList route with no outer cast.
		m_identityImages = valueIdentityImages != null ? checkProperty( PROPERTY_IDENTITYIMAGES, null, (DataList< PDORef< Document > >)valueIdentityImages) : new DataList<>( );

		Object valuePreviewHint = args.remove( PROPERTY_PREVIEWHINT );
		// An absent hint becomes zero, the same as on the empty-map and no-argument paths.
		if ( valuePreviewHint != null )
		{ m_previewHint = checkProperty( PROPERTY_PREVIEWHINT, null, (Long)valuePreviewHint ); }
		else
		{ m_previewHint = 0L; }

		Object valueSingletonID = args.remove( PROPERTY_SINGLETONID );
		// The singleton id has no default, so an absent key leaves it null.
		if ( valueSingletonID != null )
		{ m_singletonID = checkProperty( PROPERTY_SINGLETONID, null, (SingletonID)valueSingletonID);  }
	}

	/********************************************************************************************
     * EQUALITY
     ********************************************************************************************/

	@Override
	public boolean strictEquals( Object object )
	{
		// The identity check returns at once, before the field-by-field comparison.
		if ( this == object )
			return true;
		// instanceof also accepts subclasses of OrganizationFile, and that makes the cast on the
		// next line succeed for them.
		if ( object == null || !( object instanceof OrganizationFile ) )
			return false;
		// Strict comparison always passes true. The same attributesEquals method is reused with
		// false for a loose comparison.
		return attributesEquals( (OrganizationFile)object, true );
	}

	/**
	 * Compares fields in declaration order and returns false at the first mismatch. The strict
	 * flag goes unchanged to every CompareHelper call and to the superclass, so one flag controls
	 * the whole comparison.
	 */
	protected boolean attributesEquals( OrganizationFile other, boolean strict )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_about, other.m_about, strict ) )
			return false;
		// Collections are compared through the same helper as scalars, so how list contents are
		// matched is decided by CompareHelper.
		if ( !CompareHelper.strictOrLooseEquals( m_accessInfos, other.m_accessInfos, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_accountCurrency, other.m_accountCurrency, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_addresses, other.m_addresses, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_applicationSubscriptions, other.m_applicationSubscriptions, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_businessVertical, other.m_businessVertical, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_cardPaymentSupplierHack, other.m_cardPaymentSupplierHack, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_careContact, other.m_careContact, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_claimedOrganizationIdentities, other.m_claimedOrganizationIdentities, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_companyOverview, other.m_companyOverview, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_departments, other.m_departments, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_description, other.m_description, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_documentBCCEmail, other.m_documentBCCEmail, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_documentFooter, other.m_documentFooter, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_domainName, other.m_domainName, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_edition, other.m_edition, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_emailDrives, other.m_emailDrives, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_emails, other.m_emails, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_euVatNumber, other.m_euVatNumber, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_fanCount, other.m_fanCount, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_faxes, other.m_faxes, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_generalInfo, other.m_generalInfo, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_imprint, other.m_imprint, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_informalWording, other.m_informalWording, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_legalEntityType, other.m_legalEntityType, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_legalInfo, other.m_legalInfo, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_legalRegistrationEntities, other.m_legalRegistrationEntities, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_mailProxySettings, other.m_mailProxySettings, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_mission, other.m_mission, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_openingHours, other.m_openingHours, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_orgNumber, other.m_orgNumber, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_organizationContact, other.m_organizationContact, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_organizationName, other.m_organizationName, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_parking, other.m_parking, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_phones, other.m_phones, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_priceLevel, other.m_priceLevel, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_printers, other.m_printers, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_publicTransit, other.m_publicTransit, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_reviewAverage, other.m_reviewAverage, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_scanners, other.m_scanners, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_serviceRegions, other.m_serviceRegions, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_supplierGlobalLocationNumber, other.m_supplierGlobalLocationNumber, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_taxNumbers, other.m_taxNumbers, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_taxRegistrationNumber, other.m_taxRegistrationNumber, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_termsOfService, other.m_termsOfService, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_userAccessLevels, other.m_userAccessLevels, strict ) )
			return false;
		// The data bag and the three interface fields after it take part in equality like any
		// other property.
		if ( !CompareHelper.strictOrLooseEquals( m_data, other.m_data, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_identityImages, other.m_identityImages, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_previewHint, other.m_previewHint, strict ) )
			return false;
		if ( !CompareHelper.strictOrLooseEquals( m_singletonID, other.m_singletonID, strict ) )
			return false;
		// Superclass fields are compared last, and only after every field of this class has
		// matched.
		return super.attributesEquals( other, strict );
	}

    /********************************************************************************************
     * PROPERTY ACCESSORS AND MUTATORS (for public properties)
     ********************************************************************************************/

	public void setAbout( String about )
	{
		// checkImmutable runs before anything else, so an instance it rejects is never handed to
		// checkAndSetChangedValue.
		checkImmutable();
		// The assignment is handed over as a lambda, so whether and when m_about is written is
		// decided by checkAndSetChangedValue. It receives the property name and the old and new
		// values alongside the lambda.
		checkAndSetChangedValue( PROPERTY_ABOUT, m_about, about, about0 -> { m_about = about0; } );
	}

    public String getAbout()
	{ return m_about; }

	/**
	 * Returns the live field itself, not a copy, so changes made by the caller land directly in
	 * this instance. There is no setter because the field is final.
	 */
	public DataList< AccessInfo > getAccessInfos()
	{ return m_accessInfos; }

	public void setAccountCurrency( Currency accountCurrency )
	{
		checkImmutable();
		// A null passed here is handed on like any other value. The platform default is applied
		// only at construction.
		checkAndSetChangedValue( PROPERTY_ACCOUNTCURRENCY, m_accountCurrency, accountCurrency, accountCurrency0 -> { m_accountCurrency = accountCurrency0; } );
	}

    public Currency getAccountCurrency()
	{ return m_accountCurrency; }

	/**
	 * Live list. It is changed in place, as with the other collection getters.
	 */
	public DataList< Address > getAddresses()
	{ return m_addresses; }

	@Deprecated
	public DataList< ApplicationSubscription > getApplicationSubscriptions()
	{ return m_applicationSubscriptions; }

	public void setBusinessVertical( BusinessVertical businessVertical )
	{
		checkImmutable();
		// Same check-then-delegate sequence as the other scalar setters.
		checkAndSetChangedValue( PROPERTY_BUSINESSVERTICAL, m_businessVertical, businessVertical, businessVertical0 -> { m_businessVertical = businessVertical0; } );
	}

    public BusinessVertical getBusinessVertical()
	{ return m_businessVertical; }

	public void setCardPaymentSupplierHack( PDORef< OrganizationContact > cardPaymentSupplierHack )
	{
		checkImmutable();
		// Setting the field directly goes through checkAndSetChangedValue. The mapping table
		// separately routes value changes of this property to SetCardPaymentSupplierHackCommand.
		checkAndSetChangedValue( PROPERTY_CARDPAYMENTSUPPLIERHACK, m_cardPaymentSupplierHack, cardPaymentSupplierHack, cardPaymentSupplierHack0 -> { m_cardPaymentSupplierHack = cardPaymentSupplierHack0; } );
	}

    public PDORef< OrganizationContact > getCardPaymentSupplierHack()
	{ return m_cardPaymentSupplierHack; }

	public void setCareContact( PDORef< IndividualContact > careContact )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_CARECONTACT, m_careContact, careContact, careContact0 -> { m_careContact = careContact0; } );
	}

    public PDORef< IndividualContact > getCareContact()
	{ return m_careContact; }

    /**
     * Live plain DataList. Unlike the content lists it was created without this instance.
     */
    public DataList< PDORef< OrganizationIdentity > > getClaimedOrganizationIdentities()
	{ return m_claimedOrganizationIdentities; }

	public void setCompanyOverview( String companyOverview )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_COMPANYOVERVIEW, m_companyOverview, companyOverview, companyOverview0 -> { m_companyOverview = companyOverview0; } );
	}

    public String getCompanyOverview()
	{ return m_companyOverview; }

	@Deprecated
	public DataList< Department > getDepartments()
	{ return m_departments; }

	public void setDescription( String description )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_DESCRIPTION, m_description, description, description0 -> { m_description = description0; } );
	}

    public String getDescription()
	{ return m_description; }

	public void setDocumentBCCEmail( String documentBCCEmail )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_DOCUMENTBCCEMAIL, m_documentBCCEmail, documentBCCEmail, documentBCCEmail0 -> { m_documentBCCEmail = documentBCCEmail0; } );
	}

    public String getDocumentBCCEmail()
	{ return m_documentBCCEmail; }

    /**
     * Returns the outer list of the three-level structure. Inner lists are reached and changed
     * through it.
     */
    public DataList< DataList< DataList< String > > > getDocumentFooter()
	{ return m_documentFooter; }

	public void setDomainName( String domainName )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_DOMAINNAME, m_domainName, domainName, domainName0 -> { m_domainName = domainName0; } );
	}

    public String getDomainName()
	{ return m_domainName; }

	public void setEdition( EditionType edition )
	{
		checkImmutable();
		// The edition can also be changed through getSetEditionCommand, and the mapping table
		// routes value changes to the same command class.
		checkAndSetChangedValue( PROPERTY_EDITION, m_edition, edition, edition0 -> { m_edition = edition0; } );
	}

    public EditionType getEdition()
	{ return m_edition; }

	/**
	 * Live device list. Items are normally added through the add commands rather than by editing
	 * the list.
	 */
	public DataList< EmailDrive > getEmailDrives()
	{ return m_emailDrives; }

    public DataList< Email > getEmails()
	{ return m_emails; }

	public void setEuVatNumber( String euVatNumber )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_EUVATNUMBER, m_euVatNumber, euVatNumber, euVatNumber0 -> { m_euVatNumber = euVatNumber0; } );
	}

    public String getEuVatNumber()
	{ return m_euVatNumber; }

    /**
     * Live map. Callers put and remove entries in place.
     */
    public DataMap< String, Long > getFanCount()
	{ return m_fanCount; }

	public DataList< Fax > getFaxes()
	{ return m_faxes; }

	public void setGeneralInfo( String generalInfo )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_GENERALINFO, m_generalInfo, generalInfo, generalInfo0 -> { m_generalInfo = generalInfo0; } );
	}

    public String getGeneralInfo()
	{ return m_generalInfo; }

	public void setImprint( String imprint )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_IMPRINT, m_imprint, imprint, imprint0 -> { m_imprint = imprint0; } );
	}

    public String getImprint()
	{ return m_imprint; }

	public void setInformalWording( Boolean informalWording )
	{
		checkImmutable();
		// Because the type is boxed, null can be passed here, while the constructors start from
		// Boolean.FALSE.
		checkAndSetChangedValue( PROPERTY_INFORMALWORDING, m_informalWording, informalWording, informalWording0 -> { m_informalWording = informalWording0; } );
	}

    public Boolean getInformalWording()
	{ return m_informalWording; }

	public void setLegalEntityType( LegalEntityType legalEntityType )
	{
		checkImmutable();
		// This is the only way after construction to set the legal entity type in this class,
		// because no command factory exists for it.
		checkAndSetChangedValue( PROPERTY_LEGALENTITYTYPE, m_legalEntityType, legalEntityType, legalEntityType0 -> { m_legalEntityType = legalEntityType0; } );
	}

    public LegalEntityType getLegalEntityType()
	{ return m_legalEntityType; }

	public void setLegalInfo( String legalInfo )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_LEGALINFO, m_legalInfo, legalInfo, legalInfo0 -> { m_legalInfo = legalInfo0; } );
	}

    public String getLegalInfo()
	{ return m_legalInfo; }

	public DataList< LegalRegistrationEntity > getLegalRegistrationEntities()
	{ return m_legalRegistrationEntities; }

	public DataMap< String, ? extends MailProxySettings > getMailProxySettings()
	{ return m_mailProxySettings; }

	public void setMission( String mission )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_MISSION, m_mission, mission, mission0 -> { m_mission = mission0; } );
	}

    public String getMission()
	{ return m_mission; }

	@Deprecated
	public void setOpeningHours( OpeningHours openingHours )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_OPENINGHOURS, m_openingHours, openingHours, openingHours0 -> { m_openingHours = openingHours0; } );
	}

	@Deprecated
    public OpeningHours getOpeningHours()
	{ return m_openingHours; }

	public void setOrgNumber( String orgNumber )
	{
		checkImmutable();
		// Replaces the platform default with whatever value checkAndSetChangedValue accepts.
		checkAndSetChangedValue( PROPERTY_ORGNUMBER, m_orgNumber, orgNumber, orgNumber0 -> { m_orgNumber = orgNumber0; } );
	}

    public String getOrgNumber()
	{ return m_orgNumber; }

	public void setOrganizationContact( PDORef< OrganizationContact > organizationContact )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_ORGANIZATIONCONTACT, m_organizationContact, organizationContact, organizationContact0 -> { m_organizationContact = organizationContact0; } );
	}

    public PDORef< OrganizationContact > getOrganizationContact()
	{ return m_organizationContact; }

	public void setOrganizationName( OrganizationName organizationName )
	{
		checkImmutable();
		// Replaces the whole OrganizationName object. The copy constructor's cloneCopy treatment
		// does not apply here.
		checkAndSetChangedValue( PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName, organizationName0 -> { m_organizationName = organizationName0; } );
	}

    public OrganizationName getOrganizationName()
	{ return m_organizationName; }

	public void setParking( Parking parking )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_PARKING, m_parking, parking, parking0 -> { m_parking = parking0; } );
	}

    public Parking getParking()
	{ return m_parking; }

	public DataList< Phone > getPhones()
	{ return m_phones; }

	public void setPriceLevel( Long priceLevel )
	{
		checkImmutable();
		// The value is handed on as a boxed Long with no range applied in this method.
		checkAndSetChangedValue( PROPERTY_PRICELEVEL, m_priceLevel, priceLevel, priceLevel0 -> { m_priceLevel = priceLevel0; } );
	}

    public Long getPriceLevel()
	{ return m_priceLevel; }

	public DataList< Printer > getPrinters()
	{ return m_printers; }

	public void setPublicTransit( String publicTransit )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_PUBLICTRANSIT, m_publicTransit, publicTransit, publicTransit0 -> { m_publicTransit = publicTransit0; } );
	}

    public String getPublicTransit()
	{ return m_publicTransit; }

    public DataMap< String, Double > getReviewAverage()
	{ return m_reviewAverage; }

	public DataList< Scanner > getScanners()
	{ return m_scanners; }

	public DataList< ServiceRegion > getServiceRegions()
	{ return m_serviceRegions; }

	public void setSupplierGlobalLocationNumber( String supplierGlobalLocationNumber )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_SUPPLIERGLOBALLOCATIONNUMBER, m_supplierGlobalLocationNumber, supplierGlobalLocationNumber, supplierGlobalLocationNumber0 -> { m_supplierGlobalLocationNumber = supplierGlobalLocationNumber0; } );
	}

    public String getSupplierGlobalLocationNumber()
	{ return m_supplierGlobalLocationNumber; }

    public DataMap< String, String > getTaxNumbers()
	{ return m_taxNumbers; }

	public void setTaxRegistrationNumber( String taxRegistrationNumber )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TAXREGISTRATIONNUMBER, m_taxRegistrationNumber, taxRegistrationNumber, taxRegistrationNumber0 -> { m_taxRegistrationNumber = taxRegistrationNumber0; } );
	}

    public String getTaxRegistrationNumber()
	{ return m_taxRegistrationNumber; }

	public void setTermsOfService( String termsOfService )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TERMSOFSERVICE, m_termsOfService, termsOfService, termsOfService0 -> { m_termsOfService = termsOfService0; } );
	}

    public String getTermsOfService()
	{ return m_termsOfService; }

	/**
	 * Returns the live set typed as a plain DataSet.
	 */
	public DataSet< UserAccessLevel > getUserAccessLevels()
	{ return m_userAccessLevels; }

    /********************************************************************************************
     * INTERFACE ACCESSORS/MUTATORS
     ********************************************************************************************/

	@Override
	public DataBag getData()
	{ return m_data; }

	/**
	 * Live list of document references. The mapping table routes add and remove changes to
	 * separate commands.
	 */
	@Override
	public DataList< PDORef<Document> > getIdentityImages()
	{ return m_identityImages; }

	/**
	 * Returns the boxed hint, which is zero unless the map or a source copy supplied another
	 * value.
	 */
	@Override
	public Long getPreviewHint()
	{ return m_previewHint; }

	/**
	 * May be null when no constructor argument or map entry supplied an id.
	 */
	@Override
	public SingletonID getSingletonID()
	{ return m_singletonID; }

    /********************************************************************************************
     * HELPER METHODS
     ********************************************************************************************/

	@Override
	protected void observingChanged( final boolean bObserving )
	{
		// Each collection and each composite value is passed with its property name, so
		// observation is switched on or off for all of them together. Strings, boxed numbers,
		// PDORefs, BusinessVertical and LegalEntityType are not passed.
		checkForObserving( bObserving, PROPERTY_ACCESSINFOS, m_accessInfos );
		checkForObserving( bObserving, PROPERTY_ACCOUNTCURRENCY, m_accountCurrency );
		checkForObserving( bObserving, PROPERTY_ADDRESSES, m_addresses );
		checkForObserving( bObserving, PROPERTY_APPLICATIONSUBSCRIPTIONS, m_applicationSubscriptions );
		checkForObserving( bObserving, PROPERTY_CLAIMEDORGANIZATIONIDENTITIES, m_claimedOrganizationIdentities );
		checkForObserving( bObserving, PROPERTY_DEPARTMENTS, m_departments );
		checkForObserving( bObserving, PROPERTY_DOCUMENTFOOTER, m_documentFooter );
		checkForObserving( bObserving, PROPERTY_EDITION, m_edition );
		checkForObserving( bObserving, PROPERTY_EMAILDRIVES, m_emailDrives );
		checkForObserving( bObserving, PROPERTY_EMAILS, m_emails );
		checkForObserving( bObserving, PROPERTY_FANCOUNT, m_fanCount );
		checkForObserving( bObserving, PROPERTY_FAXES, m_faxes );
		checkForObserving( bObserving, PROPERTY_LEGALREGISTRATIONENTITIES, m_legalRegistrationEntities );
		checkForObserving( bObserving, PROPERTY_MAILPROXYSETTINGS, m_mailProxySettings );
		checkForObserving( bObserving, PROPERTY_OPENINGHOURS, m_openingHours );
		checkForObserving( bObserving, PROPERTY_ORGANIZATIONNAME, m_organizationName );
		checkForObserving( bObserving, PROPERTY_PARKING, m_parking );
		checkForObserving( bObserving, PROPERTY_PHONES, m_phones );
		checkForObserving( bObserving, PROPERTY_PRINTERS, m_printers );
		checkForObserving( bObserving, PROPERTY_REVIEWAVERAGE, m_reviewAverage );
		checkForObserving( bObserving, PROPERTY_SCANNERS, m_scanners );
		checkForObserving( bObserving, PROPERTY_SERVICEREGIONS, m_serviceRegions );
		checkForObserving( bObserving, PROPERTY_TAXNUMBERS, m_taxNumbers );
		checkForObserving( bObserving, PROPERTY_USERACCESSLEVELS, m_userAccessLevels );

		// Data
		checkForObserving( bObserving, PROPERTY_DATA, m_data );

		// Interface Fields
		checkForObserving( bObserving, PROPERTY_IDENTITYIMAGES, m_identityImages );
		// The superclass is told last, after every field of this class has been handled for the
		// same flag.
		super.observingChanged( bObserving );
	}

	/**
	 * Update a specific tax number.
	 *
	 * @param country - country (nullable)
	 * @param state - state (nullable)
	 * @param taxNumber - taxNumber (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getUpdateTaxNumberCommand( final Country country, final String state, final String taxNumber )
	{
		// HashMap accepts null values, so a null country, state or tax number becomes a key
		// holding null rather than a missing key.
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "country", country );
		commandArgs.put( "state", state );
		commandArgs.put( "taxNumber", taxNumber );
		// The receiver is this instance. The arguments are the command class name, OTHER as the
		// persistence operation, the route "updateTaxNumber", the flag true and the argument map,
		// a shape shared by every instance factory below.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.UpdateTaxNumberCommand", PersistenceOperation.OTHER, "updateTaxNumber", true, commandArgs );
		// Only the country is wrapped as an ApplyCommandParameter. State and tax number travel
		// only in the argument map.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, country ) } );
		return command;
	}

	/**
	 * Update a specific tax number.
	 *
	 * @param country - country (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getUpdateTaxNumberCommand( final Country country )
	{
		// Unlike the three-argument overload, the map here has no state or taxNumber keys at all.
		// A handler calling get sees null for both, while containsKey tells the two overloads
		// apart.
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "country", country );
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.UpdateTaxNumberCommand", PersistenceOperation.OTHER, "updateTaxNumber", true, commandArgs );
		// Both overloads use the same command class name and route, and they differ only in the
		// map contents.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, country ) } );
		return command;
	}

	public BatchableQueueableCommand< Void, Void > getSetSupplierGlobalLocationNumberCommand( final String supplierGlobalLocationNumber )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "supplierGlobalLocationNumber", supplierGlobalLocationNumber );
		// Like the other single-text setter factories here, no ApplyCommandParameter is attached,
		// so the value lives only in the argument map.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetSupplierGlobalLocationNumberCommand", PersistenceOperation.OTHER, "setSupplierGlobalLocationNumber", true, commandArgs );
	}

	public BatchableQueueableCommand< Void, Void > getSetTaxRegistrationNumberCommand( final String taxRegistrationNumber )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "taxRegistrationNumber", taxRegistrationNumber );
		// Same shape as the supplier number factory, with its own class name and route.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetTaxRegistrationNumberCommand", PersistenceOperation.OTHER, "setTaxRegistrationNumber", true, commandArgs );
	}

	public BatchableQueueableCommand< Void, Void > getSetLegalRegistrationEntitiesCommand( final DataList< LegalRegistrationEntity > legalRegistrationEntities )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "legalRegistrationEntities", legalRegistrationEntities );
		// Replaces the registration entity list as a whole through one argument.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetLegalRegistrationEntitiesCommand", PersistenceOperation.OTHER, "setLegalRegistrationEntities", true, commandArgs );
		// The list is also wrapped as an ApplyCommandParameter, in contrast with the text setters.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, legalRegistrationEntities ) } );
		return command;
	}

	public BatchableQueueableCommand< Void, Void > getSetEuVatNumberCommand( final String euVatNumber )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "euVatNumber", euVatNumber );
		// Carries only the new text. A null is sent as a present key holding null.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetEuVatNumberCommand", PersistenceOperation.OTHER, "setEuVatNumber", true, commandArgs );
	}

	/**
	 * Set the e-mail address which all document should be BCC'd (Blind-Carbon Copied) to.
	 *
	 * @param documentBCCEmail - documentBCCEmail (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetDocumentBCCEmailAddressCommand( final String documentBCCEmail )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "documentBCCEmail", documentBCCEmail );
		// The route "setDocumentBCCEmailAddress" differs from the property name
		// m_documentBCCEmail, so a search for one will not find the other.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetDocumentBCCEmailAddressCommand", PersistenceOperation.OTHER, "setDocumentBCCEmailAddress", true, commandArgs );
	}

	/**
	 * Set the legal info text.
	 *
	 * @param legalInfo - legalInfo (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetLegalInfoCommand( final String legalInfo )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "legalInfo", legalInfo );
		// Same text-setter shape, with no ApplyCommandParameter.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetLegalInfoCommand", PersistenceOperation.OTHER, "setLegalInfo", true, commandArgs );
	}

	/**
	 * Set the document footer.
	 *
	 * @param documentFooter - documentFooter (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetDocumentFooterCommand( final DataList< DataList< DataList< String > > > documentFooter )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "documentFooter", documentFooter );
		// The nested footer list is sent whole. Editing one inner list means sending the full
		// structure again.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetDocumentFooterCommand", PersistenceOperation.OTHER, "setDocumentFooter", true, commandArgs );
		// The footer is wrapped as an ApplyCommandParameter as well as placed in the map.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, documentFooter ) } );
		return command;
	}

	/**
	 * Sets the organization about text.
	 *
	 * @param about - about (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetAboutCommand( final String about )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "about", about );
		// Text-setter shape with the route "setAbout".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetAboutCommand", PersistenceOperation.OTHER, "setAbout", true, commandArgs );
	}

	/**
	 * Sets the organization description text.
	 *
	 * @param description - description (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetDescriptionCommand( final String description )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "description", description );
		// Text-setter shape with the route "setDescription".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetDescriptionCommand", PersistenceOperation.OTHER, "setDescription", true, commandArgs );
	}

	public BatchableQueueableCommand< Void, Void > getSetGeneralInfoCommand( final String generalInfo )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "generalInfo", generalInfo );
		// Text-setter shape with the route "setGeneralInfo".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetGeneralInfoCommand", PersistenceOperation.OTHER, "setGeneralInfo", true, commandArgs );
	}

	/**
	 * Sets the organization overview text.
	 *
	 * @param companyOverview - companyOverview (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetCompanyOverviewCommand( final String companyOverview )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "companyOverview", companyOverview );
		// Text-setter shape with the route "setCompanyOverview".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetCompanyOverviewCommand", PersistenceOperation.OTHER, "setCompanyOverview", true, commandArgs );
	}

	public BatchableQueueableCommand< Void, Void > getSetImprintCommand( final String imprint )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "imprint", imprint );
		// Text-setter shape with the route "setImprint".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetImprintCommand", PersistenceOperation.OTHER, "setImprint", true, commandArgs );
	}

	public BatchableQueueableCommand< Void, Void > getSetPublicTransitCommand( final String publicTransit )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "publicTransit", publicTransit );
		// Text-setter shape with the route "setPublicTransit".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetPublicTransitCommand", PersistenceOperation.OTHER, "setPublicTransit", true, commandArgs );
	}

	public BatchableQueueableCommand< Void, Void > getSetMissionCommand( final String mission )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "mission", mission );
		// Text-setter shape with the route "setMission".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetMissionCommand", PersistenceOperation.OTHER, "setMission", true, commandArgs );
	}

	/**
	 * Sets the organization's terms of use text.
	 *
	 * @param termsOfService - the terms of service to set
	 */
	public BatchableQueueableCommand< Void, Void > getSetTermsOfServiceCommand( final String termsOfService )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "termsOfService", termsOfService );
		// Text-setter shape with the route "setTermsOfService".
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetTermsOfServiceCommand", PersistenceOperation.OTHER, "setTermsOfService", true, commandArgs );
	}

	/**
	 * Sets the parking facts text.
	 *
	 * @param parking - parking (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetParkingCommand( final Parking parking )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "parking", parking );
		// A Parking object is sent without an ApplyCommandParameter, the same as the text setters.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetParkingCommand", PersistenceOperation.OTHER, "setParking", true, commandArgs );
	}

	@Deprecated
	public BatchableQueueableCommand< Void, Void > getSetOpeningHoursCommand( final OpeningHours openingHours )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "openingHours", openingHours );
		// Deprecated factory kept alongside the deprecated field and accessors.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetOpeningHoursCommand", PersistenceOperation.OTHER, "setOpeningHours", true, commandArgs );
	}

	/**
	 * Set new service regions for the organization.
	 *
	 * @param serviceRegions - a list of service regions (nullable)
	 */
	public BatchableQueueableCommand< Void, Void > getSetServiceRegionsCommand( final DataList< ServiceRegion > serviceRegions )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "serviceRegions", serviceRegions );
		// The whole region list is sent and also wrapped as an ApplyCommandParameter.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetServiceRegionsCommand", PersistenceOperation.OTHER, "setServiceRegions", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, serviceRegions ) } );
		return command;
	}

	public BatchableQueueableCommand< Void, Void > getSetPriceLevelCommand( final Long priceLevel )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "priceLevel", priceLevel );
		// The boxed Long goes into the map as it is. A null becomes a present key holding null.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetPriceLevelCommand", PersistenceOperation.OTHER, "setPriceLevel", true, commandArgs );
	}

	/**
	 * Add a printer to the organization file
	 *
	 * @param accessData - accessData (nullable)
	 * @param printer - printer (nullable)
	 */
	public BatchableQueueableCommand< IDORef<OrganizationFile,Printer>, Void > getAddPrinterCommand( final OAuth2AccessData accessData, final PrinterInfo printer )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "accessData", accessData );
		commandArgs.put( "printer", printer );
		// The first type argument types the result as an IDORef to a Printer inside this
		// OrganizationFile. The "printer/" prefix on the route groups it with the cloud printer
		// lookups below.
		final BatchableQueueableCommand< IDORef<OrganizationFile,Printer>, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.AddPrinterCommand", PersistenceOperation.OTHER, "printer/addPrinter", true, commandArgs );
		// Two ApplyCommandParameters are attached, in the same order as the method's arguments.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, accessData ), new ApplyCommandParameter( 128, null, printer ) } );
		return command;
	}

	/**
	 * Activate or deactivate a device.
	 *
	 * @param device - device to be activated/deactiviated
	 * @param activate - new activity value (true/false)
	 */
	public BatchableQueueableCommand< Void, Void > getSetDeviceActiveCommand( final IDORef<OrganizationFile,Device> device, final Boolean activate )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "device", device );
		commandArgs.put( "activate", activate );
		// The class name SetActiveCommand differs from the route "device/setDeviceActive", so a
		// search by either name alone misses the other. The boxed activate flag can be null.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetActiveCommand", PersistenceOperation.OTHER, "device/setDeviceActive", true, commandArgs );
		// The device reference and the flag are each wrapped, in argument order.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, device ), new ApplyCommandParameter( 128, null, activate ) } );
		return command;
	}

	/**
	 * Remove a device.
	 *
	 * @param device - device to be removed
	 */
	public BatchableQueueableCommand< Void, Void > getRemoveDeviceCommand( final IDORef<OrganizationFile,Device> device )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "device", device );
		// Takes the device as an IDORef rooted in OrganizationFile, so the same command serves
		// printers, scanners, faxes or drives typed as Device.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.RemoveDeviceCommand", PersistenceOperation.OTHER, "device/removeDevice", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, device ) } );
		return command;
	}

	/**
	 * Add a "email scanner" to the organization file
	 *
	 * @param displayName - display name of the newly created email scanner
	 */
	public BatchableQueueableCommand< IDORef<OrganizationFile,Scanner>, Void > getAddEmailScannerCommand( final String displayName )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "displayName", displayName );
		// Returns an IDORef typed to the new Scanner. Only the display name is sent.
		final BatchableQueueableCommand< IDORef<OrganizationFile,Scanner>, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.AddEmailScannerCommand", PersistenceOperation.OTHER, "scanner/addEmailScanner", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, displayName ) } );
		return command;
	}

	/**
	 * Add a "ftp scanner" to the organization file
	 *
	 * @param displayName - display name of the newly created ftp scanner
	 */
	public BatchableQueueableCommand< IDORef<OrganizationFile,Scanner>, Void > getAddFtpScannerCommand( final String displayName )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "displayName", displayName );
		// Same shape as the email scanner factory, differing only in class name and route.
		final BatchableQueueableCommand< IDORef<OrganizationFile,Scanner>, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.AddFtpScannerCommand", PersistenceOperation.OTHER, "scanner/addFtpScanner", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, displayName ) } );
		return command;
	}

	/**
	 * Add a fax number to the organization file
	 *
	 * @param displayName - display name of the fax device
	 * @param faxNumber - fax number to be added
	 * @param faxGateway - fax gateway to be used
	 */
	public BatchableQueueableCommand< IDORef<OrganizationFile,Fax>, Void > getAddFaxCommand( final String displayName, final String faxNumber, final String faxGateway )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "displayName", displayName );
		commandArgs.put( "faxNumber", faxNumber );
		commandArgs.put( "faxGateway", faxGateway );
		// Three values are sent and each is wrapped, in the order display name, fax number,
		// gateway.
		final BatchableQueueableCommand< IDORef<OrganizationFile,Fax>, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.AddFaxCommand", PersistenceOperation.OTHER, "fax/addFax", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, displayName ), new ApplyCommandParameter( 128, null, faxNumber ), new ApplyCommandParameter( 128, null, faxGateway ) } );
		return command;
	}

	/**
	 * Add an email drive to the organization file
	 *
	 * @param displayName - display name of the email drive
	 * @param driveId - drive id
	 */
	public BatchableQueueableCommand< IDORef<OrganizationFile,EmailDrive>, Void > getAddEmailDriveCommand( final String displayName, final String driveId )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "displayName", displayName );
		commandArgs.put( "driveId", driveId );
		// The display name and drive id are each wrapped, in argument order. The result is typed
		// to the new EmailDrive.
		final BatchableQueueableCommand< IDORef<OrganizationFile,EmailDrive>, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.AddEmailDriveCommand", PersistenceOperation.OTHER, "emaildrive/addEmailDrive", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, displayName ), new ApplyCommandParameter( 128, null, driveId ) } );
		return command;
	}

	/**
	 * Register domain at domain registry.
	 *
	 * @param domainName - domain name
	 */
	public BatchableQueueableCommand< Void, Void > getRegisterDomainCommand( final String domainName )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "domainName", domainName );
		// The domain name is both in the map and wrapped as an ApplyCommandParameter.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.RegisterDomainCommand", PersistenceOperation.OTHER, "registerDomain", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, domainName ) } );
		return command;
	}

	/**
	 * Deregister domain from domain registry.
	 */
	public BatchableQueueableCommand< Void, Void > getDeregisterDomainCommand()
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		// An empty argument map still has to be passed, because the constructor takes one. No
		// ApplyCommandParameters are set.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.DeregisterDomainCommand", PersistenceOperation.OTHER, "deregisterDomain", true, commandArgs );
	}

	/**
	 * Set the informal wording flag.
	 *
	 * @param informalWording - the new informal wording property value
	 */
	public BatchableQueueableCommand< Void, Void > getSetInformalWordingCommand( final Boolean informalWording )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "informalWording", informalWording );
		// getClassCommandMappings names the same command class for value changes of this property,
		// so both paths reach one handler name.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetInformalWordingCommand", PersistenceOperation.OTHER, "setInformalWording", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, informalWording ) } );
		return command;
	}

	/**
	 * Update user access levels.
	 *
	 * @param operations - the operations to perform on items.
	 */
	public BatchableQueueableCommand< Void, Void > getUpdateUserAccessLevelsCommand( final DataList< SetOperation<UserAccessLevel> > operations )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "operations", operations );
		// Sends a list of SetOperation values rather than a new set, matching the SET entry in the
		// mapping table that names the "operations" parameter.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.UpdateUserAccessLevelsCommand", PersistenceOperation.OTHER, "updateUserAccessLevels", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, operations ) } );
		return command;
	}

	/**
	 * Set the the edition of this organization.
	 *
	 * @param edition - the edition to set
	 */
	public BatchableQueueableCommand< Void, Void > getSetEditionCommand( final EditionType edition )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "edition", edition );
		// The same class name as the mapping entry for the edition, and the value is wrapped as an
		// ApplyCommandParameter.
		final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetEditionCommand", PersistenceOperation.OTHER, "setEdition", true, commandArgs );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, edition ) } );
		return command;
	}

	/**
	 * Sets a card payment supplier.
	 */
	public BatchableQueueableCommand< Void, Void > getSetCardPaymentSupplierHackCommand( final PDORef<OrganizationContact> cardPaymentSupplierHack )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "cardPaymentSupplierHack", cardPaymentSupplierHack );
		// Sent without an ApplyCommandParameter, while the mapping entry for the same property
		// passes it as a path parameter.
		return new BatchableQueueableCommand<>( this, "n4.metacompany.organizationfiles.commands.SetCardPaymentSupplierHackCommand", PersistenceOperation.OTHER, "setCardPaymentSupplierHack", true, commandArgs );
	}

	/**
	 * Returns the OrganizationFile for the current Organization.
	 */
	public static Command< OrganizationFile, Void > getGetForCurrentOrganizationCommand()
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		// Static commands use StaticCommandReceiver, the flag false, and an extra target URI. That
		// URI is built when this method runs from the current organization context, so the context
		// must be set by then, and a null context puts the text null into the URI.
		return new Command<>( new StaticCommandReceiver(), "n4.metacompany.organizationfiles.commands.GetOrganizationFileCommand", PersistenceOperation.OTHER, "getForCurrentOrganization", false, commandArgs, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/organizationfiles_organizationfile" );
	}

	public static Promise< CommandResult<OrganizationFile,Void>, CommandError > getForCurrentOrganization()
	{
		// Builds the command and hands it straight to CommandExecutor. The returned Promise
		// settles with a CommandResult or a CommandError.
		return CommandExecutor.executeCommand(getGetForCurrentOrganizationCommand());
	}

	/**
	 * Returns the list of available cloud printers.
	 *
	 * @param refreshToken - The refresh token to obtain access to printer list
	 */
	public static Command< DataList< PrinterInfo >, Void > getListAvailableCloudPrintersCommand( final String refreshToken )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "refreshToken", refreshToken );
		// The refresh token is sent both in the map and as an ApplyCommandParameter. The target is
		// the current organization's collection rather than one instance.
		final Command< DataList< PrinterInfo >, Void > command = new Command<>( new StaticCommandReceiver(), "n4.metacompany.organizationfiles.commands.ListAvailableCloudPrintersCommand", PersistenceOperation.OTHER, "printer/listAvailableCloudPrinters", false, commandArgs, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/organizationfiles_organizationfile" );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, refreshToken ) } );
		return command;
	}

	public static Promise< CommandResult<DataList<PrinterInfo>,Void>, CommandError > listAvailableCloudPrinters( final String refreshToken)
	{
		// Thin wrapper that builds and executes the listing command in one call.
		return CommandExecutor.executeCommand(getListAvailableCloudPrintersCommand(refreshToken));
	}

	/**
	 * Returns list of declared capabilities for a given cloud printer.
	 *
	 * @param refreshToken - The refresh token to obtain access to printer capabilities
	 * @param identifier - The identifier to obtain correct printer
	 */
	public static Command< DataList< PrinterCapability >, Void > getGetCloudPrinterCapabilitiesCommand( final String refreshToken, final String identifier )
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		commandArgs.put( "refreshToken", refreshToken );
		commandArgs.put( "identifier", identifier );
		// The token and the printer identifier are each wrapped, in argument order.
		final Command< DataList< PrinterCapability >, Void > command = new Command<>( new StaticCommandReceiver(), "n4.metacompany.organizationfiles.commands.GetCloudPrinterCapabilitiesCommand", PersistenceOperation.OTHER, "printer/getCloudPrinterCapabilities", false, commandArgs, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/organizationfiles_organizationfile" );
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, refreshToken ), new ApplyCommandParameter( 128, null, identifier ) } );
		return command;
	}

	public static Promise< CommandResult<DataList<PrinterCapability>,Void>, CommandError > getCloudPrinterCapabilities( final String refreshToken, final String identifier)
	{
		// Thin wrapper that builds and executes the capability command.
		return CommandExecutor.executeCommand(getGetCloudPrinterCapabilitiesCommand(refreshToken, identifier));
	}

	public static Command< Singleton , Void > getGetSingletonCommand()
	{
		final Map< String, Object > commandArgs = new HashMap<>();
		// Uses the class name "n4.model.GetSingletonCommand" rather than an organizationfiles
		// command, and the result is typed only as Singleton.
		return new Command<>( new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, "getSingleton", false, commandArgs, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/organizationfiles_organizationfile" );
	}

	public static Promise< CommandResult<Singleton,Void>, CommandError > getSingleton()
	{
		// Callers who need an OrganizationFile must cast the Singleton carried in the result.
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}

	/**
	 * Generates a PDO reference for this object.
	 *
	 * @return a PDO reference
	 */
	@Override
	public PDORef< OrganizationFile > getDOReference(boolean copyDisplayInfo)
	{
		// Passes OrganizationFileDORef.class so that _getDOReference builds that subtype.
		// copyDisplayInfo is forwarded unchanged.
		return _getDOReference( OrganizationFileDORef.class, copyDisplayInfo );
	}

	/**
	 * Provides access to the underlying PDORef object.
	 */
	public OrganizationFileDORef getOrganizationFileDOReference(boolean copyDisplayInfo)
	{
		// The cast expects _getDOReference to return an instance of the class passed in.
		// copyDisplayInfo is forwarded unchanged.
		return (OrganizationFileDORef)_getDOReference( OrganizationFileDORef.class, copyDisplayInfo);
	}

    /********************************************************************************************
     * CommandPeerAugmentation Interface Methods
     ********************************************************************************************/

	/**
	 * Returns the target URI.
	 */
	@Override
	public N4URI getTargetURI()
	{
		// Builds an instance URI from this object's own space organization and ID. getN4URI, by
		// contrast, uses the current context and no ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "organizationfiles_organizationfile", getID());
	}

	public static String getN4URI()
	{
		// The type segment must match getTypeShortName and the URIs in the static command
		// factories. The organization part is read from N4Environment at each call.
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/organizationfiles_organizationfile";
	}

	public static Promise< OrganizationFile, ? > loadByID( String id )
	{
		// Loads from the collection of whatever organization is current when this runs, not from a
		// fixed organization.
		return PersistableDataObject._loadByID( OrganizationFile.getN4URI(), id );
	}

    /********************************************************************************************
     * SERIALIZATION
     ********************************************************************************************/

 	@Override
    protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
    {
 		// Nullable scalars are written only when non-null, so a null field is absent from the
 		// output rather than written as null.
 		if ( m_about != null ) api.serializeValue( PROPERTY_ABOUT, m_about);
 		// Final collections are written unconditionally, because every constructor path assigns
 		// them.
 		api.serializeValue( PROPERTY_ACCESSINFOS, m_accessInfos);
 		if ( m_accountCurrency != null ) api.serializeValue( PROPERTY_ACCOUNTCURRENCY, m_accountCurrency);
 		api.serializeValue( PROPERTY_ADDRESSES, m_addresses);
 		api.serializeValue( PROPERTY_APPLICATIONSUBSCRIPTIONS, m_applicationSubscriptions);
 		if ( m_businessVertical != null ) api.serializeValue( PROPERTY_BUSINESSVERTICAL, m_businessVertical);
 		if ( m_cardPaymentSupplierHack != null ) api.serializeValue( PROPERTY_CARDPAYMENTSUPPLIERHACK, m_cardPaymentSupplierHack);
 		if ( m_careContact != null ) api.serializeValue( PROPERTY_CARECONTACT, m_careContact);
 		api.serializeValue( PROPERTY_CLAIMEDORGANIZATIONIDENTITIES, m_claimedOrganizationIdentities);
 		if ( m_companyOverview != null ) api.serializeValue( PROPERTY_COMPANYOVERVIEW, m_companyOverview);
 		api.serializeValue( PROPERTY_DEPARTMENTS, m_departments);
 		if ( m_description != null ) api.serializeValue( PROPERTY_DESCRIPTION, m_description);
 		if ( m_documentBCCEmail != null ) api.serializeValue( PROPERTY_DOCUMENTBCCEMAIL, m_documentBCCEmail);
 		api.serializeValue( PROPERTY_DOCUMENTFOOTER, m_documentFooter);
 		if ( m_domainName != null ) api.serializeValue( PROPERTY_DOMAINNAME, m_domainName);
 		if ( m_edition != null ) api.serializeValue( PROPERTY_EDITION, m_edition);
 		api.serializeValue( PROPERTY_EMAILDRIVES, m_emailDrives);
 		api.serializeValue( PROPERTY_EMAILS, m_emails);
 		if ( m_euVatNumber != null ) api.serializeValue( PROPERTY_EUVATNUMBER, m_euVatNumber);
 		api.serializeValue( PROPERTY_FANCOUNT, m_fanCount);
 		api.serializeValue( PROPERTY_FAXES, m_faxes);
 		if ( m_generalInfo != null ) api.serializeValue( PROPERTY_GENERALINFO, m_generalInfo);
 		if ( m_imprint != null ) api.serializeValue( PROPERTY_IMPRINT, m_imprint);
 		if ( m_informalWording != null ) api.serializeValue( PROPERTY_INFORMALWORDING, m_informalWording);
 		if ( m_legalEntityType != null ) api.serializeValue( PROPERTY_LEGALENTITYTYPE, m_legalEntityType);
 		if ( m_legalInfo != null ) api.serializeValue( PROPERTY_LEGALINFO, m_legalInfo);
 		api.serializeValue( PROPERTY_LEGALREGISTRATIONENTITIES, m_legalRegistrationEntities);
 		// The mail proxy map goes out whole, with its wildcard value type.
 		api.serializeValue( PROPERTY_MAILPROXYSETTINGS, m_mailProxySettings);
 		if ( m_mission != null ) api.serializeValue( PROPERTY_MISSION, m_mission);
 		if ( m_openingHours != null ) api.serializeValue( PROPERTY_OPENINGHOURS, m_openingHours);
 		if ( m_orgNumber != null ) api.serializeValue( PROPERTY_ORGNUMBER, m_orgNumber);
 		if ( m_organizationContact != null ) api.serializeValue( PROPERTY_ORGANIZATIONCONTACT, m_organizationContact);
 		if ( m_organizationName != null ) api.serializeValue( PROPERTY_ORGANIZATIONNAME, m_organizationName);
 		if ( m_parking != null ) api.serializeValue( PROPERTY_PARKING, m_parking);
 		api.serializeValue( PROPERTY_PHONES, m_phones);
 		if ( m_priceLevel != null ) api.serializeValue( PROPERTY_PRICELEVEL, m_priceLevel);
 		api.serializeValue( PROPERTY_PRINTERS, m_printers);
 		if ( m_publicTransit != null ) api.serializeValue( PROPERTY_PUBLICTRANSIT, m_publicTransit);
 		api.serializeValue( PROPERTY_REVIEWAVERAGE, m_reviewAverage);
 		api.serializeValue( PROPERTY_SCANNERS, m_scanners);
 		api.serializeValue( PROPERTY_SERVICEREGIONS, m_serviceRegions);
 		if ( m_supplierGlobalLocationNumber != null ) api.serializeValue( PROPERTY_SUPPLIERGLOBALLOCATIONNUMBER, m_supplierGlobalLocationNumber);
 		api.serializeValue( PROPERTY_TAXNUMBERS, m_taxNumbers);
 		if ( m_taxRegistrationNumber != null ) api.serializeValue( PROPERTY_TAXREGISTRATIONNUMBER, m_taxRegistrationNumber);
 		if ( m_termsOfService != null ) api.serializeValue( PROPERTY_TERMSOFSERVICE, m_termsOfService);
 		api.serializeValue( PROPERTY_USERACCESSLEVELS, m_userAccessLevels);
 		// m_data is guarded even though the construction paths shown assign a bag to it.
 		if ( m_data != null ) api.serializeValue( PROPERTY_DATA, m_data);
 		api.serializeValue( PROPERTY_IDENTITYIMAGES, m_identityImages);
 		// The singleton id is written last among this class's fields.
 		if ( m_singletonID != null ) api.serializeValue( PROPERTY_SINGLETONID, m_singletonID);
 		// Superclass fields are appended after this class's fields.
 		super.serializeToNFON( api );
    }

	@Override
	public void toNFON( NFONSerializerAPI api ) throws IOException
	{
		// The "@type" entry is written before any field, so a reader meets the type name first.
		api.serializeValue( "@type", "n4.metacompany.organizationfiles.OrganizationFile" );
		serializeToNFON( api );
	}


    /********************************************************************************************
     * MAPPING
     ********************************************************************************************/

    private static Mapping getClassCommandMappings()
    {
        // Builds a table with six entries, keyed by property. cardPaymentSupplierHack, data,
        // edition and informalWording map value changes to one command each, identityImages maps
        // collection changes to separate add and remove commands, and userAccessLevels maps SET
        // changes to UpdateUserAccessLevelsCommand with an "operations" parameter. The command
        // class names here match those in the factory methods and must stay in step with them.
        return new Mapping( new MappingEntry[] {
                new MappingEntry( PROPERTY_CARDPAYMENTSUPPLIERHACK,
                		new MappingCommandEntry[] {
                        	new MappingCommandEntry(
                        			MappingCommandType.VALUE,
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.organizationfiles.commands.SetCardPaymentSupplierHackCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.PATH,
                        				    					PROPERTY_CARDPAYMENTSUPPLIERHACK
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_SETCARDPAYMENTSUPPLIERHACK,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"setCardPaymentSupplierHack",
                        						false,
                        						null,
                        						null )
                        			},
                        			null,
                        			null
                        	)
                		}
                ),new MappingEntry( PROPERTY_DATA,
                		new MappingCommandEntry[] {
                        	new MappingCommandEntry(
                        			MappingCommandType.VALUE,
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.common.commands.DataBagModificationCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.CHANGESET,
                        				    					"changes"
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_UPDATEDATABAG,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"updateDataBag",
                        						false,
                        						null,
                        						null )
                        			},
                        			null,
                        			null
                        	)
                		}
                ),new MappingEntry( PROPERTY_EDITION,
                		new MappingCommandEntry[] {
                        	new MappingCommandEntry(
                        			MappingCommandType.VALUE,
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.organizationfiles.commands.SetEditionCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.PATH,
                        				    					PROPERTY_EDITION
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_SETEDITION,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"setEdition",
                        						false,
                        						null,
                        						null )
                        			},
                        			null,
                        			null
                        	)
                		}
                ),new MappingEntry( PROPERTY_IDENTITYIMAGES,
                		new MappingCommandEntry[] {
                        	new MappingCommandEntry(
                        			MappingCommandType.COLLECTION,
                        			null,
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.common.commands.AddIdentityImagesCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.PATH,
                        				    					PROPERTY_IDENTITYIMAGES
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_ADDIDENTITYIMAGES,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"addIdentityImages",
                        						true,
                        						null,
                        						new String[]{ "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",  "n4.metacompany.documents.commands.UploadDocumentCommand#upload" } )
                        			},
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.PATH,
                        				    					PROPERTY_IDENTITYIMAGES
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_REMOVEIDENTITYIMAGES,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"removeIdentityImages",
                        						true,
                        						null,
                        						null )
                        			}
                        	)
                		}
                ),new MappingEntry( PROPERTY_INFORMALWORDING,
                		new MappingCommandEntry[] {
                        	new MappingCommandEntry(
                        			MappingCommandType.VALUE,
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.organizationfiles.commands.SetInformalWordingCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.PATH,
                        				    					PROPERTY_INFORMALWORDING
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_SETINFORMALWORDING,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"setInformalWording",
                        						false,
                        						null,
                        						null )
                        			},
                        			null,
                        			null
                        	)
                		}
                ),new MappingEntry( PROPERTY_USERACCESSLEVELS,
                		new MappingCommandEntry[] {
                        	new MappingCommandEntry(
                        			MappingCommandType.SET,
                        			new MappingCommandDefinition[] {
                        				new MappingCommandDefinition(
                        						"n4.metacompany.organizationfiles.commands.UpdateUserAccessLevelsCommand",
                        						new MappingCommandParameterEntry[] {
                        				    			new MappingCommandParameterEntry(
                        				    					MappingCommandParameterType.PATH,
                        				    					"operations"
                        				    			)},
                        						MappingCommandHint.ORGANIZATIONFILE_UPDATEUSERACCESSLEVELS,
                        						PersistenceOperation.OTHER,
                        						true,
                        						false,
                        						"updateUserAccessLevels",
                        						false,
                        						null,
                        						null )
                        			},
                        			null,
                        			null
                        	)
                		}
                )
        } );
    }

	/**
	 * Returns the same type segment used in getN4URI, getTargetURI and the static command URIs.
	 */
	@Override
	protected String getTypeShortName()
	{
	    // Changing this literal without changing the URI strings would make the short name and the
	    // URIs disagree.
	    return "organizationfiles_organizationfile";
	}

	/********************************************************************************************
    * CONSTANTS
    ********************************************************************************************/

	/**
	 * Java field name for the "about" property constant.
	 */
    protected static final String PROPERTY_ABOUT = "about";

	/**
	 * Java field name for the "accessInfos" property constant.
	 */
    protected static final String PROPERTY_ACCESSINFOS = "accessInfos";

	/**
	 * Java field name for the "accountCurrency" property constant.
	 */
    protected static final String PROPERTY_ACCOUNTCURRENCY = "accountCurrency";

	/**
	 * Java field name for the "addresses" property constant.
	 */
    protected static final String PROPERTY_ADDRESSES = "addresses";

	/**
	 * Java field name for the "applicationSubscriptions" property constant.
	 */
    protected static final String PROPERTY_APPLICATIONSUBSCRIPTIONS = "applicationSubscriptions";

	/**
	 * Java field name for the "businessVertical" property constant.
	 */
    protected static final String PROPERTY_BUSINESSVERTICAL = "businessVertical";

	/**
	 * Java field name for the "cardPaymentSupplierHack" property constant.
	 */
    protected static final String PROPERTY_CARDPAYMENTSUPPLIERHACK = "cardPaymentSupplierHack";

	/**
	 * Java field name for the "careContact" property constant.
	 */
    protected static final String PROPERTY_CARECONTACT = "careContact";

	/**
	 * Java field name for the "claimedOrganizationIdentities" property constant.
	 */
    protected static final String PROPERTY_CLAIMEDORGANIZATIONIDENTITIES = "claimedOrganizationIdentities";

	/**
	 * Java field name for the "companyOverview" property constant.
	 */
    protected static final String PROPERTY_COMPANYOVERVIEW = "companyOverview";

	/**
	 * Java field name for the "departments" property constant.
	 */
    protected static final String PROPERTY_DEPARTMENTS = "departments";

	/**
	 * Java field name for the "description" property constant.
	 */
    protected static final String PROPERTY_DESCRIPTION = "description";

	/**
	 * Java field name for the "documentBCCEmail" property constant.
	 */
    protected static final String PROPERTY_DOCUMENTBCCEMAIL = "documentBCCEmail";

	/**
	 * Java field name for the "documentFooter" property constant.
	 */
    protected static final String PROPERTY_DOCUMENTFOOTER = "documentFooter";

	/**
	 * Java field name for the "domainName" property constant.
	 */
    protected static final String PROPERTY_DOMAINNAME = "domainName";

	/**
	 * Java field name for the "edition" property constant.
	 */
    protected static final String PROPERTY_EDITION = "edition";

	/**
	 * Java field name for the "emailDrives" property constant.
	 */
    protected static final String PROPERTY_EMAILDRIVES = "emailDrives";

	/**
	 * Java field name for the "emails" property constant.
	 */
    protected static final String PROPERTY_EMAILS = "emails";

	/**
	 * Java field name for the "euVatNumber" property constant.
	 */
    protected static final String PROPERTY_EUVATNUMBER = "euVatNumber";

	/**
	 * Java field name for the "fanCount" property constant.
	 */
    protected static final String PROPERTY_FANCOUNT = "fanCount";

	/**
	 * Java field name for the "faxes" property constant.
	 */
    protected static final String PROPERTY_FAXES = "faxes";

	/**
	 * Java field name for the "generalInfo" property constant.
	 */
    protected static final String PROPERTY_GENERALINFO = "generalInfo";

	/**
	 * Java field name for the "imprint" property constant.
	 */
    protected static final String PROPERTY_IMPRINT = "imprint";

	/**
	 * Java field name for the "informalWording" property constant.
	 */
    protected static final String PROPERTY_INFORMALWORDING = "informalWording";

	/**
	 * Java field name for the "legalEntityType" property constant.
	 */
    protected static final String PROPERTY_LEGALENTITYTYPE = "legalEntityType";

	/**
	 * Java field name for the "legalInfo" property constant.
	 */
    protected static final String PROPERTY_LEGALINFO = "legalInfo";

	/**
	 * Java field name for the "legalRegistrationEntities" property constant.
	 */
    protected static final String PROPERTY_LEGALREGISTRATIONENTITIES = "legalRegistrationEntities";

	/**
	 * Java field name for the "mailProxySettings" property constant.
	 */
    protected static final String PROPERTY_MAILPROXYSETTINGS = "mailProxySettings";

	/**
	 * Java field name for the "mission" property constant.
	 */
    protected static final String PROPERTY_MISSION = "mission";

	/**
	 * Java field name for the "openingHours" property constant.
	 */
    protected static final String PROPERTY_OPENINGHOURS = "openingHours";

	/**
	 * Java field name for the "orgNumber" property constant.
	 */
    protected static final String PROPERTY_ORGNUMBER = "orgNumber";

	/**
	 * Java field name for the "organizationContact" property constant.
	 */
    protected static final String PROPERTY_ORGANIZATIONCONTACT = "organizationContact";

	/**
	 * Java field name for the "organizationName" property constant.
	 */
    protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";

	/**
	 * Java field name for the "parking" property constant.
	 */
    protected static final String PROPERTY_PARKING = "parking";

	/**
	 * Java field name for the "phones" property constant.
	 */
    protected static final String PROPERTY_PHONES = "phones";

	/**
	 * Java field name for the "priceLevel" property constant.
	 */
    protected static final String PROPERTY_PRICELEVEL = "priceLevel";

	/**
	 * Java field name for the "printers" property constant.
	 */
    protected static final String PROPERTY_PRINTERS = "printers";

	/**
	 * Java field name for the "publicTransit" property constant.
	 */
    protected static final String PROPERTY_PUBLICTRANSIT = "publicTransit";

	/**
	 * Java field name for the "reviewAverage" property constant.
	 */
    protected static final String PROPERTY_REVIEWAVERAGE = "reviewAverage";

	/**
	 * Java field name for the "scanners" property constant.
	 */
    protected static final String PROPERTY_SCANNERS = "scanners";

	/**
	 * Java field name for the "serviceRegions" property constant.
	 */
    protected static final String PROPERTY_SERVICEREGIONS = "serviceRegions";

	/**
	 * Java field name for the "supplierGlobalLocationNumber" property constant.
	 */
    protected static final String PROPERTY_SUPPLIERGLOBALLOCATIONNUMBER = "supplierGlobalLocationNumber";

	/**
	 * Java field name for the "taxNumbers" property constant.
	 */
    protected static final String PROPERTY_TAXNUMBERS = "taxNumbers";

	/**
	 * Java field name for the "taxRegistrationNumber" property constant.
	 */
    protected static final String PROPERTY_TAXREGISTRATIONNUMBER = "taxRegistrationNumber";

	/**
	 * Java field name for the "termsOfService" property constant.
	 */
    protected static final String PROPERTY_TERMSOFSERVICE = "termsOfService";

	/**
	 * Java field name for the "userAccessLevels" property constant.
	 */
    protected static final String PROPERTY_USERACCESSLEVELS = "userAccessLevels";

	/**
	 * Java field name for the "data" property constant.
	 */
    protected static final String PROPERTY_DATA = "data";

	/********************************************************************************************
	 * INTERFACE CONSTANTS
	 ********************************************************************************************/

	/**
	 * Java field name for the "identityImages" property constant.
	 */
    protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";

	/**
	 * Java field name for the "previewHint" property constant.
	 */
    protected static final String PROPERTY_PREVIEWHINT = "previewHint";

	/**
	 * Java field name for the "singletonID" property constant.
	 */
    protected static final String PROPERTY_SINGLETONID = "singletonID";

/********************************************************************************************
     * STATICS
     ********************************************************************************************/

	private static final Map< String, Object > s_platformDefaultValues = new HashMap<>();
	/**
	 * Runs once when the class is loaded, before any constructor, so the map is filled even though
	 * it is declared after the constructors in the source.
	 */
	static
	{
		// The currency key matches the property that _setupPropertyDefaults reads first.
		s_platformDefaultValues.put( PROPERTY_ACCOUNTCURRENCY, Currency.EUR );
		// BusinessVertical.OTHER is listed under the business vertical key.
		s_platformDefaultValues.put(PROPERTY_BUSINESSVERTICAL, BusinessVertical.OTHER);
		// EditionType.STANDARD is listed under the edition key.
		s_platformDefaultValues.put( PROPERTY_EDITION, EditionType.STANDARD );
		// Boolean.FALSE is listed under the informal wording key, so the entry is a boxed value.
		s_platformDefaultValues.put( PROPERTY_INFORMALWORDING, Boolean.FALSE );
		// The org number entry is a fixed text, kept under the same key that the three-argument
		// constructor never overrides.
		s_platformDefaultValues.put( PROPERTY_ORGNUMBER, "XXNOORGNUM" );
	}
}
