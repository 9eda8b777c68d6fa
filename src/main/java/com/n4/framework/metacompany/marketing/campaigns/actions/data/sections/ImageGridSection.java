package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.ActionButton;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
*  Displays one or more images in a grid, with an optional title, subtitle,
*  intro, outro and actions.
*
 */
public class ImageGridSection extends SimpleDataObject implements SupportsNFON
{
	/**
	 *  Serialization ID
	 */
	private static final long serialVersionUID = 20200717112825332L;

	/**
	 *  Images being displayed
	 */
	@NFON_READ
	private final ContentDataList<ImageWithAltText> m_images;

	/**
	 *  Optional Intro of the Section
	 */
	@NFON_READ
	private String m_intro;

	/**
	 *  Optional Outro of the Section
	 */
	@NFON_READ
	private String m_outro;

	/**
	 *  Optional Subtitle of the Section
	 */
	@NFON_READ
	private String m_subtitle;

	/**
	 *  Optional Title of the Section
	 */
	@NFON_READ
	private String m_title;

	/**
	 *  Optional Actions displayed after the ImageGrid section.
	 */
	@NFON_READ
	private final ContentDataList<ActionButton> m_actions;


	// === Property names ===========================

	protected static final String PROPERTY_ACTIONS = "actions";

	protected static final String PROPERTY_IMAGES = "images";

	protected static final String PROPERTY_INTRO = "intro";

	protected static final String PROPERTY_OUTRO = "outro";

	protected static final String PROPERTY_SUBTITLE = "subtitle";

	protected static final String PROPERTY_TITLE = "title";


	// === Constructors =======================

	// === Constructors[system] =========================


	/**
	 *  Default constructor.
	 */
	public ImageGridSection() 
	{
		// _setupPropertyDefaults has no body in this class, so the only state set here is the two
		// lists below.
		_setupPropertyDefaults();
		// Both lists are final and take this object as owner, so every constructor must create or
		// assign each list exactly once, even on an early return.
		m_actions = new ContentDataList<ActionButton>(this);
		m_images = new ContentDataList<ImageWithAltText>(this);
	} // ImageGridSection()


	/**
	 *  Constructor, setting the images and the title.
	 */
	public ImageGridSection(DataList<ImageWithAltText> images, String title) 
	{
		_setupPropertyDefaults();
		m_actions = new ContentDataList<ActionButton>(this);
		m_images = new ContentDataList<ImageWithAltText>(this);
		// A null images argument leaves the grid empty. The elements go into a new list owned by
		// this section, so the caller's list object is not kept.
		if(images != null) m_images.pushAll(images);
		if(title != null) {
			// The current value passed in is still null here, because _setupPropertyDefaults sets
			// no title.
			m_title = checkProperty(PROPERTY_TITLE, m_title, title);
		}
	} // ImageGridSection(images, title)


	/**
	 *  Constructor, setting the title.
	 */
	public ImageGridSection(String title) 
	{
		_setupPropertyDefaults();
		m_actions = new ContentDataList<ActionButton>(this);
		m_images = new ContentDataList<ImageWithAltText>(this);
		if(title != null) {
			m_title = checkProperty(PROPERTY_TITLE, m_title, title);
		}
	} // ImageGridSection(title)


	/**
	 *  Copy 'this' for a cloning operation (see N4Object).
	 */
	@SuppressWarnings("unchecked")
	protected ImageGridSection(ImageGridSection original, int cloneMode) 
	{
		super(original, cloneMode);
		// The lists are copied with cloneCopy using the same cloneMode and passed through
		// checkProperty with no previous value, so the copy gets its own list objects.
		m_actions = checkProperty(PROPERTY_ACTIONS, null, N4Object.cloneCopy(original.m_actions, cloneMode));
		m_images = checkProperty(PROPERTY_IMAGES, null, N4Object.cloneCopy(original.m_images, cloneMode));
		// The strings are shared with the original. Java strings are immutable, so later setter
		// calls on either object cannot affect the other.
		m_intro = original.m_intro;
		m_outro = original.m_outro;
		m_subtitle = original.m_subtitle;
		m_title = original.m_title;
	} // ImageGridSection(original, cloneMode)


	/**
	 * Create a new object of the same type (ImageGridSection).
	 */
	protected N4Object _createClone(int cloneMode) 
	{
		return new ImageGridSection(this, cloneMode);
	} // _createClone(cloneMode)


	// === Constructors[NFON] =========================

	/**
	 *  Constructor, setting the immutable properties from a NFON tree.
	 */
	@SuppressWarnings("unchecked")
	public ImageGridSection(Map<String, Object> properties) 
	{
		// setup defaults and super function call, if a map is provided
		super(properties);
		// An empty map gives the same state as the default constructor. Both final lists must
		// still be assigned before the early return.
		if(properties.isEmpty()) {
			_setupPropertyDefaults();
			m_actions = new ContentDataList<ActionButton>(this);
			m_images = new ContentDataList<ImageWithAltText>(this);
			return;
		} // if(properties.isEmpty())

		// Evaluate the actions property
		Object actions = properties.remove(PROPERTY_ACTIONS);
		// remove consumes entries from the caller's map. super(properties) has already run and saw
		// the full map.
		if(actions != null) {
			// A value that is not a DataList throws ClassCastException. checkProperty's result is
			// cast to ContentDataList.
			m_actions = (ContentDataList<ActionButton>)checkProperty(PROPERTY_ACTIONS, null, (DataList<ActionButton>)actions);
		} else {
			// A missing key yields an empty owned list, so getActions and getImages never return
			// null.
			m_actions = new ContentDataList<ActionButton>(this);
		} // if(actions != null)

		// Evaluate the images property
		Object images = properties.remove(PROPERTY_IMAGES);
		if(images != null) {
			m_images = (ContentDataList<ImageWithAltText>)checkProperty(PROPERTY_IMAGES, null, (DataList<ImageWithAltText>)images);
		} else {
			m_images = new ContentDataList<ImageWithAltText>(this);
		} // if(images != null)

		// Evaluate the intro property
		Object intro = properties.remove(PROPERTY_INTRO);
		// A missing intro stays null. A non-String value throws ClassCastException.
		if(intro != null) {
			m_intro = checkProperty(PROPERTY_INTRO, null, (String)intro);
		} // if(intro != null)

		// Evaluate the outro property
		Object outro = properties.remove(PROPERTY_OUTRO);
		if(outro != null) {
			m_outro = checkProperty(PROPERTY_OUTRO, null, (String)outro);
		} // if(outro != null)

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

	} // ImageGridSection(Map<String, Object> properties)


	// === Equality constraints =================

	// === Equality constraints[system] =================

	/**
	 * Check the SimpleDataObject for strict equality.
	 */
	public boolean strictEquals(Object obj)
	{
		if(this == obj) return true;
		// instanceof also accepts subclasses of ImageGridSection.
		if(obj == null || !(obj instanceof ImageGridSection)) return false;
		return attributesEquals((ImageGridSection)obj, true);
	} // strictEquals(obj)

	/**
	 * Check the SimpleDataObject for loose equality.
	 */
	public boolean looseEquals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || !(obj instanceof ImageGridSection)) return false;
		return attributesEquals((ImageGridSection)obj, false);
	} // looseEquals(obj)

	/**
	 * Compare the properties of this object and the provided object (which is of the same class).
	 */
	protected boolean attributesEquals(ImageGridSection obj, boolean strict)
	{

		// Fields are compared in declaration order and the first mismatch returns false. The
		// superclass's attributes are compared only after all of this class's fields match.
		if(!CompareHelper.strictOrLooseEquals(this.m_actions, obj.m_actions, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_images, obj.m_images, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_intro, obj.m_intro, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_outro, obj.m_outro, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_subtitle, obj.m_subtitle, strict)) return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_title, obj.m_title, strict)) return false;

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
		// This returns the owned list itself, not a copy, so changes made through it change this
		// section.
		return m_actions;
	} // getActions()

	/**
	 *  List property getter.
	 */
	public DataList<ImageWithAltText> getImages() 
	{
		return m_images;
	} // getImages()

	/**
	 *  Property setter. The object must not be immutable.
	 */
	public void setIntro(String value) 
	{
		// This fails on an immutable object before anything is compared or written. Outside the
		// constructors, the lambda is the only place that writes m_intro.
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
	 *  Property setter. The object must not be immutable.
	 */
	public void setOutro(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OUTRO, m_outro, value, (String val)->{m_outro = val;});
	} // setOutro(value)

	/**
	 *  Property getter.
	 */
	public String getOutro() 
	{
		return m_outro;
	} // getOutro()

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


	// === Methods[system] ==============================

	/**
	 * Handle the observer modes.
	 */
	protected void observingChanged(boolean pending) 
	{
		// Only the two list properties are passed to checkForObserving. The string properties
		// change only through checkAndSetChangedValue in their setters.
		checkForObserving(pending, PROPERTY_ACTIONS, m_actions);

		checkForObserving(pending, PROPERTY_IMAGES, m_images);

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

		// Lists are always written, even when empty. The strings are written only when non-null,
		// and the map constructor reads a missing key back as null, so a round trip keeps nulls.
		serializer.serializeValue(PROPERTY_ACTIONS, m_actions);

		serializer.serializeValue(PROPERTY_IMAGES, m_images);

		if(m_intro != null) {
			serializer.serializeValue(PROPERTY_INTRO, m_intro);
		} // if(m_intro != null)

		if(m_outro != null) {
			serializer.serializeValue(PROPERTY_OUTRO, m_outro);
		} // if(m_outro != null)

		if(m_subtitle != null) {
			serializer.serializeValue(PROPERTY_SUBTITLE, m_subtitle);
		} // if(m_subtitle != null)

		if(m_title != null) {
			serializer.serializeValue(PROPERTY_TITLE, m_title);
		} // if(m_title != null)

		// serialize immutable properties of super class after 'this' object
		super.serializeToNFON(serializer);
	} // serializeToNFON(serializer)

	/**
	 *  Create the NFON serialization of the object.
	 */
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// add a type entry
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.sections.ImageGridSection");

		// create the NFON serialization
		serializeToNFON(serializer);

	} // toNFON(serializer)


	// === Auxiliary code ===============================

	// === Auxiliary code[system] ========================

	/**
	 *  This method is called within the ImageGridSection
	 *  constructor.
	 */

	private final void _setupPropertyDefaults()
	{
	} // _setupPropertyDefaults()

}
