package com.n4.framework.ui.templates.generic;

import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds a list of document references and a message. Every constructor path starts the list as a
 * non-null list, while emptyMessage starts null.
 */
public class ImageListTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
	protected static final String PROPERTY_EMPTYMESSAGE = "emptyMessage";
	protected static final String PROPERTY_IMAGES = "images";
    private static final long serialVersionUID = 20200623114931279L;

    @com.n4.framework.NFON_READ
	private String m_emptyMessage;

	/**
	 * <p>
	 * Type constraint: com.n4.framework.lang.DataList&lt;com.n4.framework.model.PDORef&lt;com.n4.framework.metacompany.documents.Document&gt;&gt;
	 * </p>
	 */
    @com.n4.framework.NFON_READ
	private com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>> m_images;

	/**
	 * Sets up all mandatory properties to their compile time defined default
	 * values
	 */
	private final void _setupPropertyDefaults()
	{
		// initialize optional property with default value or create as default
		// instance of property type where neccessary
		m_images = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>>();
	}

	/**
	 * Created a new instance of this class.
	 */
	public ImageListTemplateValue()
	{
		super();

		// Each call creates a new list, so no two instances share one.
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new instance of this class with the given initial property
	 * values.
	 * 
	 * @param map
	 *        Map with the desired initial property values.
	 */
	public ImageListTemplateValue(Map<String, Object> map)
	{
		super(map);

		if (map.isEmpty())
		{
			//create with defaults
			_setupPropertyDefaults();
		}
		else
		{
			Object obj = null;

			// Keys are removed from the caller's map as they are read; a null entry counts as
			// absent.
			obj = map.remove(PROPERTY_EMPTYMESSAGE);
			if(obj != null)
			{
				m_emptyMessage = ( (String) obj);
			}

			obj = map.remove(PROPERTY_IMAGES);
			if(obj != null)
			{
				// The list passes through checkProperty with null as the previous value, and the
				// field takes checkProperty's result.
				m_images = checkProperty(PROPERTY_IMAGES, null, ( (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>>) obj));
			}
			else
			{
				// An absent or null entry still yields a new empty list, matching the default
				// constructor.
				m_images = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>>();
			}
		}
	}

	/**
	 * Sets the property 'emptyMessage' value.
	 * @param emptyMessage value of the property emptyMessage.
	 */
	public void setEmptyMessage(String emptyMessage)
	{
		if (!CompareHelper.strictOrLooseEquals(m_emptyMessage, emptyMessage, true))
		{
			m_emptyMessage = emptyMessage;
		}
	}

	/**
	 * Gets the property 'emptyMessage' value.
	 * @return value of the property emptyMessage.
	 */
	public String getEmptyMessage()
	{
		return m_emptyMessage;
	}

	/**
	 * Sets the property 'images' value.
	 * @param images value of the property images.
	 */
	public void setImages(com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>> images)
	{
		// Null is accepted; getImages then returns null and serializeToNFON omits the property.
		if (!CompareHelper.strictOrLooseEquals(m_images, images, true))
		{
			m_images = images;
		}
	}

	/**
	 * Gets the property 'images' value.
	 * @return value of the property images.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>> getImages()
	{
		return m_images;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(int mode)
	{
		return new ImageListTemplateValue(this, mode);
	}

	/**
	 * Creates a copy of a given ImageListTemplateValue.
	 * @param src the object to clone.
	 * @param mode describes what is to be cloned.
	 */
	protected ImageListTemplateValue(ImageListTemplateValue src, int mode)
	{
		super(src, mode);

		// The string reference is shared, while the list below goes through N4Object.cloneCopy
		// with the same mode.
		m_emptyMessage = src.m_emptyMessage;

		// Cloning the value of property m_images (SubModelType: com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>>)
		m_images = N4Object.cloneCopy(src.m_images, mode);
	}

	/**
	 * Allows derivations of this class to write its own properties to a NFON
	 * stream.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		Object obj;
		obj = this.m_emptyMessage;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_EMPTYMESSAGE, (String) obj);
		}
		// A null list is skipped; an empty list is still written.
		obj = this.m_images;
		if(obj != null)
		{
			serializer.serializeValue(PROPERTY_IMAGES, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>>) obj);
		}
		super.serializeToNFON(serializer);
	}

	/**
	 * serialize this into NFON.
	 * @param serializer NFON serializer API.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.ui.templates.generic.ImageListTemplateValue");
		serializeToNFON(serializer);
	}
}
