package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * A specialized template value containing only two properties: a title and a text.
 *
 */
public class TitleAndTextTemplateValue extends TemplateValue implements SupportsNFON,Serializable {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 20190412181029355L;
	
	protected static final String PROPERTY_TITLE = "title";
	protected static final String PROPERTY_TEXT = "text";
	
	@NFON_READ
	private String m_title;
	@NFON_READ
	private String m_text;
	
	/**
	 * Standard (empty) constructor, does nothing.
	 */
	public TitleAndTextTemplateValue() {
		
	}

	/**
	 * 	Creates an instance of the class with initial values
	 *  for its parameters assigned
	 * 
	 * @param string - the text of the template
	 * @param string2 - the title of the template
	 */
	public TitleAndTextTemplateValue(String string, String string2) {
		super();
		
		// A null argument leaves the field null and skips checkProperty, so either part may be
		// omitted.
		if (string != null) {
			this.m_text = this.checkProperty(PROPERTY_TEXT, this.m_text, string);
		}
		
		if (string2 != null) {
			this.m_title = this.checkProperty(PROPERTY_TITLE, this.m_title, string2);			
		}
	}

	/**
	 * Protected constructor used for cloning.
	 * 
	 * @param value
	 * @param mode
	 */
	protected TitleAndTextTemplateValue(TitleAndTextTemplateValue value, int mode) {
		super(value, mode);
		// Remaining data fields
		m_text = value.m_text;
		m_title = value.m_title;		
		// Note: only manage own data fields in the immediate class!
	}
	
	/**
	 * 
	 * @param params - a map of template value parameters
	 */
	public TitleAndTextTemplateValue (Map<String,Object> params){
		super(params);
		
		// super(params) has already seen the full map; an empty map leaves both fields null.
		if(params.isEmpty())
			return;
		
		Object obj;
		
		// remove() consumes the keys, so the caller's map no longer holds text or title
		// afterwards. A non-String value fails the cast with ClassCastException.
		obj = params.remove(PROPERTY_TEXT);
		if(obj != null)
			this.m_text = (String) obj;
		
		
		obj = params.remove(PROPERTY_TITLE);
		if(obj != null)
			this.m_title = (String) obj;

	}
	
	
	/**
	 * Sets the text of this object
	 * @param text - the text of this object
	 */
	public void setText(String text) {
		// The field is assigned only when CompareHelper reports the values as different.
		if (!CompareHelper.strictOrLooseEquals(m_text, text, true)) {
			this.m_text = text;
		}
	}
	
	/**
	 * 
	 * @return String - the text of this object
	 */
	public String getText() {
		return m_text;
	}

	/**
	 * Sets the title of this object
	 * @param title - the title of this object
	 */
	public void setTitle(String title) {
		if (!CompareHelper.strictOrLooseEquals(m_title, title, true)) {
			this.m_title = title;
		}
	}
	
	/**
	 * 
	 * @return String - the title of this object
	 */
	public String getTitle() {
		return m_title;
	}
	
	/**
	 * Clones this object
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new TitleAndTextTemplateValue(this, mode);
	}

	/**
	 * Serializes the object in the NFON
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
		
		// Null fields are left out of the output. This class's own fields are written before the
		// superclass's.
		if(m_text != null)
			out.serializeValue(PROPERTY_TEXT, m_text);
		
		if(m_title != null)
			out.serializeValue(PROPERTY_TITLE, m_title);
		
		super.serializeToNFON(out);
		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		// The type tag is written before any field.
		out.serializeValue("@type", "n4.ui.templates.generic.TitleAndTextTemplateValue");
		serializeToNFON(out);
	}
	
	
	
}
