/*
 * Holds values for an image grid: a list of ImageWithAltText entries plus strings for actions, a
 * title and a message for the case of no images. Instances come from the no-argument constructor,
 * from a property map whose known keys are removed, or from cloning; toNFON writes a type tag and
 * then each non-null field followed by the superclass's. Every construction path except cloning
 * leaves the image list non-null, starting as an empty DataList.
 */
package com.n4.framework.ui.templates.marketing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ImageGridSectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  protected static final String PROPERTY_ACTIONS = "actions";

  protected static final String PROPERTY_IMAGES = "images";

  protected static final String PROPERTY_NOIMAGESMESSAGE = "noImagesMessage";

  protected static final String PROPERTY_TITLE = "title";

  private static final long serialVersionUID = 20200630182525982L;

  @NFON_READ
  private String m_actions;

  @NFON_READ
  private DataList<ImageWithAltText> m_images;

  @NFON_READ
  private String m_noImagesMessage;

  @NFON_READ
  private String m_title;

  private final void _setupPropertyDefaults() {
    // Starting with an empty list rather than null means a new instance still writes an images
    // entry and callers can add to the list returned by getImages without a null check.
    this.m_images = new DataList<>();
  }

  public ImageGridSectionTemplateValue() {
    _setupPropertyDefaults();
  }

  protected ImageGridSectionTemplateValue(ImageGridSectionTemplateValue source, int cloneIndex) {
    super(source, cloneIndex);
    this.m_actions = source.m_actions;
    // Unlike the string fields, which are assigned directly, the list goes through
    // N4Object.cloneCopy with the same cloneIndex.
    this.m_images = N4Object.cloneCopy(source.m_images, cloneIndex);
    this.m_noImagesMessage = source.m_noImagesMessage;
    this.m_title = source.m_title;
  }

  protected N4Object _createClone(int cloneIndex) {
    return new ImageGridSectionTemplateValue(this, cloneIndex);
  }

  public ImageGridSectionTemplateValue(Map<String, Object> map) {
    super(map);
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object actions = map.remove("actions");
    if (actions != null) {
      this.m_actions = (String)actions;
    }
    Object images = map.remove("images");
    // A missing or null images value becomes a new empty list, so this path also never leaves the
    // field null; a present value must be a DataList or the cast throws.
    this.m_images = (images != null) ? checkProperty("images", null, (DataList)images) : new DataList();
    Object noImagesMessage = map.remove("noImagesMessage");
    if (noImagesMessage != null) {
      this.m_noImagesMessage = (String)noImagesMessage;
    }
    Object title = map.remove("title");
    if (title != null) {
      this.m_title = (String)title;
    }
  }

  public void setActions(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_actions, value, true))
      this.m_actions = value; 
  }

  public String getActions() {
    return this.m_actions;
  }

  /**
   * The given list is stored as is, so later changes the caller makes to it show up here; null is
   * accepted and stops images from being written.
   */
  public void setImages(DataList<ImageWithAltText> value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_images, value, true))
      this.m_images = value; 
  }

  public DataList<ImageWithAltText> getImages() {
    return this.m_images;
  }

  public void setNoImagesMessage(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_noImagesMessage, value, true))
      this.m_noImagesMessage = value; 
  }

  public String getNoImagesMessage() {
    return this.m_noImagesMessage;
  }

  public void setTitle(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_title, value, true))
      this.m_title = value; 
  }

  public String getTitle() {
    return this.m_title;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    String actions = this.m_actions;
    if (actions != null)
      serializer.serializeValue("actions", actions); 
    DataList<ImageWithAltText> images = this.m_images;
    if (images != null)
      serializer.serializeValue("images", images); 
    String noImagesMessage = this.m_noImagesMessage;
    if (noImagesMessage != null)
      serializer.serializeValue("noImagesMessage", noImagesMessage); 
    String title = this.m_title;
    if (title != null)
      serializer.serializeValue("title", title); 
    super.serializeToNFON(serializer);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag comes first, then this class's fields, then the superclass's.
    serializer.serializeValue("@type", "n4.ui.templates.marketing.ImageGridSectionTemplateValue");
    serializeToNFON(serializer);
  }
}
