/*
 * Holds an invoice note as a list of text lines plus an optional type string, and converts it
 * between Java objects, plain maps and NFON output. The text list is final and assigned by every
 * constructor, while the type may stay null. The map constructor removes the keys it reads, clone
 * construction passes the list through cloneCopy, and serialization writes a type tag, then the
 * fields, then the superclass fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AdditionalInvoiceInformation extends SimpleDataObject implements SupportsNFON
{
  /**
   * The text
   * 
   * <p>
   * Multiple lines can be defined by adding each line as separate list entry.
   * </p>
   */
  protected static final String PROPERTY_TEXT = "text";

  /**
   * Final and set by every constructor; there is no setter, so edits go through the list that
   * getText returns.
   */
  @NFON_READ
  private final DataList<String> m_text;

  /**
   * The type of the additional invoice information
   */
  protected static final String PROPERTY_TYPE = "type";

  /**
   * May stay null, in which case serializeToNFON leaves out the type key.
   */
  @NFON_READ
  private String m_type;
  private static final long serialVersionUID = 20191104164323476L;

  public AdditionalInvoiceInformation()
  {
    this._setupPropertyDefaults();
    this.m_text = new DataList<>();
  }

  public AdditionalInvoiceInformation(DataList<String> text, String type)
  {
    this._setupPropertyDefaults();
    this.m_text = new DataList<>();
    if (text != null)
    {
      // The caller's list is not kept: its entries are pushed into the new list, and a null
      // argument leaves the list empty.
      this.m_text.pushAll(text);
    }
    if (type != null)
    {
      this.m_type = this.checkProperty(PROPERTY_TYPE, this.m_type, type);
    }
  }

  public AdditionalInvoiceInformation(String type)
  {
    this._setupPropertyDefaults();
    this.m_text = new DataList<>();
    if (type != null)
    {
      this.m_type = this.checkProperty(PROPERTY_TYPE, this.m_type, type);
    }
  }

  protected AdditionalInvoiceInformation(AdditionalInvoiceInformation source, int cloneMode)
  {
    super(source, cloneMode);
    // The list goes through cloneCopy with the same cloneMode, while the type string is assigned
    // directly.
    this.m_text = this.checkProperty(PROPERTY_TEXT, null, N4Object.cloneCopy(source.m_text, cloneMode));
    this.m_type = source.m_type;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new AdditionalInvoiceInformation(this, cloneMode);
  }

  public AdditionalInvoiceInformation(Map<String, Object> map)
  {
    super(map);
    // Tested after super(map) has run; an empty map gives the same state as the no-argument
    // constructor.
    if (map.isEmpty())
    {
      this._setupPropertyDefaults();
      this.m_text = new DataList<>();
    }
    else
    {
      // remove takes the key out of the caller's map, so reading consumes it; a value that is not
      // a DataList fails the cast with ClassCastException.
      Object textValue = map.remove(PROPERTY_TEXT);
      this.m_text = (textValue != null
          ? this.checkProperty(PROPERTY_TEXT, null, (DataList<String>) textValue)
          : new DataList<>());
      Object typeValue = map.remove(PROPERTY_TYPE);
      if (typeValue != null)
      {
        this.m_type = this.checkProperty(PROPERTY_TYPE, null, (String) typeValue);
      }
    }
  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof AdditionalInvoiceInformation))
    {
      return false;
    }
    return this.attributesEquals((AdditionalInvoiceInformation) o, true);
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof AdditionalInvoiceInformation))
    {
      return false;
    }
    return this.attributesEquals((AdditionalInvoiceInformation) o, false);
  }

  protected boolean attributesEquals(AdditionalInvoiceInformation o, boolean strict)
  {
    // Own fields are compared first and the superclass last; the first mismatch returns false
    // without checking the rest.
    if (!CompareHelper.strictOrLooseEquals(this.m_text, o.m_text, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_type, o.m_type, strict))
    {
      return false;
    }
    return super.attributesEquals(o, strict);
  }

  public DataList<String> getText()
  {
    return this.m_text;
  }

  public void setType(String type)
  {
    this.checkImmutable();
    // The field is written only inside the callback, so it changes only if checkAndSetChangedValue
    // invokes it.
    this.checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, (value) ->
    {
      this.m_type = value;
    });
  }

  public String getType()
  {
    return this.m_type;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // Only the text list is passed on for observing; the type string is a plain value.
    this.checkForObserving(observing, PROPERTY_TEXT, this.m_text);
    super.observingChanged(observing);
  }

  private final void _setupPropertyDefaults()
  {
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    // The text key is always written, even for an empty list.
    api.serializeValue(PROPERTY_TEXT, this.m_text);
    String typeValue = this.m_type;
    if (typeValue != null)
    {
      api.serializeValue(PROPERTY_TYPE, typeValue);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // The type tag is written before any field.
    api.serializeValue("@type", "n4.metacompany.jobs.orders.AdditionalInvoiceInformation");
    this.serializeToNFON(api);
  }
}
