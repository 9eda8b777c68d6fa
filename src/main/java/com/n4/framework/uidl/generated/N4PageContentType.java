/*
 * Describes page content as a flow box with title, message, image grid, hero image and action
 * sections, plus a second hero image used as a background, stored under keys 13 to 18. Getters
 * cast by key, and getKeyName names those keys before passing others to the parent. getLayers adds
 * one layer listing the background image key to the layers the parent reports.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PageContentType extends N4FlowBoxType {

    public N4TitleSectionType get_TitleSection() {
        return (N4TitleSectionType) getResourceObject(KEY_TitleSection);
    }

    public N4MessageSectionType get_MessageSection() {
        return (N4MessageSectionType) getResourceObject(KEY_MessageSection);
    }

    public N4ImageGridSectionType get_ImageGridSection() {
        return (N4ImageGridSectionType) getResourceObject(KEY_ImageGridSection);
    }

    public N4HeroImageType get_HeroImage() {
        return (N4HeroImageType) getResourceObject(KEY_HeroImage);
    }

    public N4ActionSectionType get_ActionSection() {
        return (N4ActionSectionType) getResourceObject(KEY_ActionSection);
    }

    /**
     * Returns the same class as get_HeroImage but reads key 18 instead of 16, so the two images
     * are stored separately.
     */
    public N4HeroImageType get_backgroundImage_HeroImage() {
        return (N4HeroImageType) getResourceObject(KEY_backgroundImage_HeroImage);
    }

	@Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }
	
    public static final int KEY_TitleSection = 13;
    public static final int KEY_MessageSection = 14;
    public static final int KEY_ImageGridSection = 15;
    public static final int KEY_HeroImage = 16;
    public static final int KEY_ActionSection = 17;
    public static final int KEY_backgroundImage_HeroImage = 18;

	public String getKeyName(int key) {
		switch (key) {
		case KEY_TitleSection:
			return "TitleSection";
		case KEY_MessageSection:
			return "MessageSection";
		case KEY_ImageGridSection:
			return "ImageGridSection";
		case KEY_HeroImage:
			return "HeroImage";
		case KEY_ActionSection:
			return "ActionSection";
		case KEY_backgroundImage_HeroImage:
			return "backgroundImage_HeroImage";
		default: return super.getKeyName(key);
		}
    }

    // extra layer holding the background hero image
    private static final N4Layer[] m_layers = {
      new N4Layer(1, -1, new int[] { KEY_backgroundImage_HeroImage })
    };

    @Override
    public N4Layer[] getLayers() {
      // The combined array is built on every call from the parent's layers and the static array.
      // That array is shared by all instances, so it must not be modified.
      return N4Layer.combine(super.getLayers(), m_layers);
    }

    public String getUIDLName() {
        return "PageContent";
    }
}
