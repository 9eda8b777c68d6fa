/*
 * Describes one placeable shape type: its group, image file, translation key, pixel size, whether
 * it is drawn as an ellipse, and which element type it produces. All values are set once in the
 * constructor and are only read afterwards; there are no setters.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.util.I18N;

public class N4ShapeTypeDefinition {

	public enum N4ElementType{
		Resource,
		VirtualTable,
		RoomElement
	}

	private String m_group;
	private String m_imagefileName;
	private String m_key;
	private int m_pixelWidth;
	private int m_pixeHeight;
	private boolean m_ellipse;
	private N4ElementType m_type;

	/**
	 * Stores every argument as given, with no checks, so null strings or zero and negative sizes
	 * pass straight through.
	 */
	public N4ShapeTypeDefinition(String group, String imageFileName, String key, int pixelWidth, int pixelHeight, boolean ellipse, N4ElementType type){
		m_group = group;
		m_imagefileName = imageFileName;
		m_key = key;
		m_pixelWidth = pixelWidth;
		m_pixeHeight = pixelHeight;
		m_ellipse = ellipse;
		m_type = type;
	}

	public String getGroup(){
		return m_group;
	}

	public String getImageFileName(){
		return m_imagefileName;
	}

	/**
	 * Only the key is stored, so the label is translated afresh on each call rather than fixed
	 * when the object is built.
	 */
	public String getLabel(){
		return I18N.translate(m_key);
	}

	public int getWidth(){
		return m_pixelWidth;
	}

	public int getHeight(){
		return m_pixeHeight;
	}

	public boolean isEllipse() {
		return m_ellipse;
	}

	public N4ElementType getType() {
		return m_type;
	}
}
