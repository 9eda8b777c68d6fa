package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.ActionButton;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.ResourceWithPrice;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *  A Section which shows a list of products (preconfigured ResourceWithPrices) to order.
 *
 */
public class ProductListSection extends SimpleDataObject implements SupportsNFON
{
	/**
	 *  Serialization ID
	 */
	private static final long serialVersionUID = 20200717112825334L;

	/**
	 *  Actions of the Section.
	 */
	@NFON_READ
	private final ContentDataList<ActionButton> m_actions;

	/**
	 *  Intro of the Section.
	 */
	@NFON_READ
	private String m_intro;

	/**
	 *  ResourceWithPrices listed as products.
	 */
	@NFON_READ
	private final ContentDataList<ResourceWithPrice> m_products;

	/**
	 *  To which SalesChannel the Section belongs.
	 */
	@NFON_READ
	private PDORef<?> m_salesChannel;

	/**
	 *  Optional Subtitle of the Section.
	 */
	@NFON_READ
	private String m_subtitle;

	/**
	 *  Title of the Section.
	 */
	@NFON_READ
	private String m_title;

	/**
	 *  Whether the section should display takeaway prices instead of the normal ones
	 */
	@NFON_READ
	private Boolean m_useTakeAwayPrices;


	// === Property names ===========================

	protected static final String PROPERTY_ACTIONS = "actions";

	protected static final String PROPERTY_INTRO = "intro";

	protected static final String PROPERTY_PRODUCTS = "products";

	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";

	protected static final String PROPERTY_SUBTITLE = "subtitle";

	protected static final String PROPERTY_TITLE = "title";

	protected static final String PROPERTY_USETAKEAWAYPRICES = "useTakeAwayPrices";


	// === Property defaults =====================

	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static {
		// The static default table holds one entry: useTakeAwayPrices is FALSE. No other property
		// of this class has a platform default.
		s_platformDefaultValues.put(PROPERTY_USETAKEAWAYPRICES, Boolean.FALSE);
	} // static{}


	// === Constructors =======================

	// === Constructors[system] =========================


	/**
	 *  Default constructor.
	 */
	public ProductListSection() 
	{
		// _setupPropertyDefaults runs first and sets m_useTakeAwayPrices from the platform
		// default. None of the plain constructors override that value.
		_setupPropertyDefaults();
		m_actions = new ContentDataList<ActionButton>(this);
		m_products = new ContentDataList<ResourceWithPrice>(this);
	} // ProductListSection()


	/**
	 *  Constructor, setting the products and the title.
	 */
	public ProductListSection(DataList<ResourceWithPrice> products, String title) 
	{
		_setupPropertyDefaults();
		// The actions list is always created empty. Only products and title can be supplied
		// through these constructors.
		m_actions = new ContentDataList<ActionButton>(this);
		m_products = new ContentDataList<ResourceWithPrice>(this);
		// A null products argument leaves the list empty. The elements go into a new owned list,
		// so the caller's list object is not kept.
		if(products != null) m_products.pushAll(products);
		if(title != null) {
			m_title = checkProperty(PROPERTY_TITLE, m_title, title);
		}
	} // ProductListSection(products, title)


	/**
	 *  Constructor, setting the title.
	 */
	public ProductListSection(String title) 
	{
		_setupPropertyDefaults();
		m_actions = new ContentDataList<ActionButton>(this);
		m_products = new ContentDataList<ResourceWithPrice>(this);
		if(title != null) {
			m_title = checkProperty(PROPERTY_TITLE, m_title, title);
		}
	} // ProductListSection(title)


	/**
	 *  Copy 'this' for a cloning operation (see N4Object).
	 */
	@SuppressWarnings("unchecked")
	protected ProductListSection(ProductListSection original, int cloneMode) 
	{
		super(original, cloneMode);
		// The lists are copied through cloneCopy with the same cloneMode. The other fields are
		// assigned directly, so m_salesChannel refers to the same PDORef object as the original's.
		m_actions = checkProperty(PROPERTY_ACTIONS, null, N4Object.cloneCopy(original.m_actions, cloneMode));
		m_intro = original.m_intro;
		m_products = checkProperty(PROPERTY_PRODUCTS, null, N4Object.cloneCopy(original.m_products, cloneMode));
		m_salesChannel = original.m_salesChannel;
		m_subtitle = original.m_subtitle;
		m_title = original.m_title;
		m_useTakeAwayPrices = original.m_useTakeAwayPrices;
	} // ProductListSection(original, cloneMode)


	/**
	 * Create a new object of the same type (ProductListSection).
	 */
	protected N4Object _createClone(int cloneMode) 
	{
		return new ProductListSection(this, cloneMode);
	} // _createClone(cloneMode)


	// === Constructors[NFON] =========================

	/**
	 *  Constructor, setting the immutable properties from a NFON tree.
	 */
	@SuppressWarnings("unchecked")
	public ProductListSection(Map<String, Object> properties) 
	{
		// setup defaults and super function call, if a map is provided
		super(properties);
		// An empty map takes the same path as the default constructor, so m_useTakeAwayPrices gets
		// the platform default rather than null.
		if(properties.isEmpty()) {
			_setupPropertyDefaults();
			m_actions = new ContentDataList<ActionButton>(this);
			m_products = new ContentDataList<ResourceWithPrice>(this);
			return;
		} // if(properties.isEmpty())

		// Evaluate the actions property
		Object actions = properties.remove(PROPERTY_ACTIONS);
		// Each key is removed from the caller's map after super(properties) has already seen the
		// full map.
		if(actions != null) {
			m_actions = (ContentDataList<ActionButton>)checkProperty(PROPERTY_ACTIONS, null, (DataList<ActionButton>)actions);
		} else {
			// A missing key yields an empty owned list, so getActions and getProducts never return
			// null.
			m_actions = new ContentDataList<ActionButton>(this);
		} // if(actions != null)

		// Evaluate the intro property
		Object intro = properties.remove(PROPERTY_INTRO);
		if(intro != null) {
			m_intro = checkProperty(PROPERTY_INTRO, null, (String)intro);
		} // if(intro != null)

		// Evaluate the products property
		Object products = properties.remove(PROPERTY_PRODUCTS);
		if(products != null) {
			m_products = (ContentDataList<ResourceWithPrice>)checkProperty(PROPERTY_PRODUCTS, null, (DataList<ResourceWithPrice>)products);
		} else {
			m_products = new ContentDataList<ResourceWithPrice>(this);
		} // if(products != null)

		// Evaluate the salesChannel property
		Object salesChannel = properties.remove(PROPERTY_SALESCHANNEL);
		if(salesChannel != null) {
			// A value that is not a PDORef throws ClassCastException. A missing salesChannel stays
			// null.
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef<?>)salesChannel);
		} // if(salesChannel != null)

		// Evaluate the subtitle property
		Object subtitle = properties.remove(PROPERTY_SUBTITLE);
		if(subtitle != null) {
			m_subtitle = checkProperty(PROPERTY_SUBTITLE, null, (String)subtitle);
		} // if(subtitle != null)

		// Evaluate the title property
		Object title = properties.remove(PROPERTY_TITLE);
		if(title != null) {
			m_title = checkProperty(PROPERTY_TITLE, null, (String)title);
		} // if(title != null)

		// Evaluate the useTakeAwayPrices property
		Object useTakeAwayPrices = properties.remove(PROPERTY_USETAKEAWAYPRICES);
		// A non-Boolean value throws ClassCastException.
		if(useTakeAwayPrices != null) {
			m_useTakeAwayPrices = checkProperty(PROPERTY_USETAKEAWAYPRICES, null, (Boolean)useTakeAwayPrices);
		} else {
			// Unlike the string properties, a missing flag falls back to the platform default
			// instead of staying null.
			m_useTakeAwayPrices = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_USETAKEAWAYPRICES);
		} // if(useTakeAwayPrices != null)

	} // ProductListSection(Map<String, Object> properties)


	// === Equality constraints =================

	// === Equality constraints[system] =================

	/**
	 * Check the SimpleDataObject for strict equality.
	 */
	public boolean strictEquals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || !(obj instanceof ProductListSection)) return false;
		return attributesEquals((ProductListSection)obj, true);
	} // strictEquals(obj)

	/**
	 * Check the SimpleDataObject for loose equality.
	 */
	public boolean looseEquals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || !(obj instanceof ProductListSection)) return false;
		return attributesEquals((ProductListSection)obj, false);
	} // looseEquals(obj)

	/**
	 * Compare the properties of this object and the provided object (which is of the same class).
	 */
	protected boolean attributesEquals(ProductListSection obj, boolean strict)
	{

		if(!CompareHelper.strictOrLooseEquals(this.m_actions, obj.m_actions, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_intro, obj.m_intro, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_products, obj.m_products, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_salesChannel, obj.m_salesChannel, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_subtitle, obj.m_subtitle, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_title, obj.m_title, strict)) return false;

		// Every field takes part in equality. Two sections that differ only in the flag, for
		// example FALSE against null, are compared by CompareHelper under the chosen strictness.
		if(!CompareHelper.strictOrLooseEquals(this.m_useTakeAwayPrices, obj.m_useTakeAwayPrices, strict)) return false;

		// compare parent class
		if(!super.attributesEquals(obj, strict)) return false;

		return true;
	} // attributesEquals(obj, strict)


	// === Getters/Setters ==============================

	/**
	 *  List property getter.
	 */
	public DataList<ActionButton> getActions() 
	{
		// This returns the owned list itself, so edits through it change this section.
		return m_actions;
	} // getActions()

	/**
	 *  Property setter. The object must not be immutable.
	 */
	public void setIntro(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INTRO, m_intro, value, (String val)->{m_intro = val;});
	} // setIntro(value)

	/**
	 *  Property getter.
	 */
	public String getIntro() 
	{
		return m_intro;
	} // getIntro()

	/**
	 *  List property getter.
	 */
	public DataList<ResourceWithPrice> getProducts() 
	{
		return m_products;
	} // getProducts()

	/**
	 *  Property setter. The object must not be immutable.
	 */
	public void setSalesChannel(PDORef<?> value) 
	{
		checkImmutable();
		// The new reference is stored as given. It is not cloned or checked here beyond what
		// checkAndSetChangedValue does.
		checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel, value, (PDORef<?> val)->{m_salesChannel = val;});
	} // setSalesChannel(value)

	/**
	 *  Property getter.
	 */
	public PDORef<?> getSalesChannel() 
	{
		return m_salesChannel;
	} // getSalesChannel()

	/**
	 *  Property setter. The object must not be immutable.
	 */
	public void setSubtitle(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUBTITLE, m_subtitle, value, (String val)->{m_subtitle = val;});
	} // setSubtitle(value)

	/**
	 *  Property getter.
	 */
	public String getSubtitle() 
	{
		return m_subtitle;
	} // getSubtitle()

	/**
	 *  Property setter. The object must not be immutable.
	 */
	public void setTitle(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TITLE, m_title, value, (String val)->{m_title = val;});
	} // setTitle(value)

	/**
	 *  Property getter.
	 */
	public String getTitle() 
	{
		return m_title;
	} // getTitle()

	/**
	 *  Property setter. The object must not be immutable.
	 */
	public void setUseTakeAwayPrices(Boolean value) 
	{
		checkImmutable();
		// Null is accepted here. After a round trip through toNFON and the map constructor, a null
		// flag comes back as the platform default, because null is not serialized.
		checkAndSetChangedValue(PROPERTY_USETAKEAWAYPRICES, m_useTakeAwayPrices, value, (Boolean val)->{m_useTakeAwayPrices = val;});
	} // setUseTakeAwayPrices(value)

	/**
	 *  Property getter.
	 */
	public Boolean getUseTakeAwayPrices() 
	{
		// This may return null after setUseTakeAwayPrices(null). Unboxing the result to boolean
		// would then throw NullPointerException.
		return m_useTakeAwayPrices;
	} // getUseTakeAwayPrices()


	// === Methods[system] ==============================

	/**
	 * Handle the observer modes.
	 */
	protected void observingChanged(boolean pending) 
	{
		checkForObserving(pending, PROPERTY_ACTIONS, m_actions);

		// Only the two list properties are passed to checkForObserving. The other properties
		// change only through their setters.
		checkForObserving(pending, PROPERTY_PRODUCTS, m_products);

		super.observingChanged(pending);
	} // observingChanged(pending)


	// === Serialization ================================

	// === Serialization[system] ========================

	/**
	 *  Serialize all immutable properties of the N4Object, excluding auxiliary
	 * properties and roles.
	 */
	@SuppressWarnings("unchecked")
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{

		serializer.serializeValue(PROPERTY_ACTIONS, m_actions);

		if(m_intro != null) {
			serializer.serializeValue(PROPERTY_INTRO, m_intro);
		} // if(m_intro != null)

		// Lists are always written, even when empty. Optional values are written only when
		// non-null.
		serializer.serializeValue(PROPERTY_PRODUCTS, m_products);

		if(m_salesChannel != null) {
			serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
		} // if(m_salesChannel != null)

		if(m_subtitle != null) {
			serializer.serializeValue(PROPERTY_SUBTITLE, m_subtitle);
		} // if(m_subtitle != null)

		if(m_title != null) {
			serializer.serializeValue(PROPERTY_TITLE, m_title);
		} // if(m_title != null)

		// An absent entry is read back as the platform default, not as null.
		if(m_useTakeAwayPrices != null) {
			serializer.serializeValue(PROPERTY_USETAKEAWAYPRICES, m_useTakeAwayPrices);
		} // if(m_useTakeAwayPrices != null)

		// serialize immutable properties of super class after 'this' object
		super.serializeToNFON(serializer);
	} // serializeToNFON(serializer)

	/**
	 *  Create the NFON serialization of the object.
	 */
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// add a type entry
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.sections.ProductListSection");

		// create the NFON serialization
		serializeToNFON(serializer);

	} // toNFON(serializer)


	// === Auxiliary code ===============================

	// === Auxiliary code[system] ========================


	private final void _setupPropertyDefaults()
	{
		// The platform default is fetched once per construction on the plain and empty-map paths.
		// The clone constructor copies the flag instead.
		m_useTakeAwayPrices = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_USETAKEAWAYPRICES);
	} // _setupPropertyDefaults()

}
