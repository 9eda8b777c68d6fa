/*
 * Describes one failed constraint as four properties: attribute names, a developer hint, an error
 * identifier and a help identifier. An instance can be built from arguments, from a property map
 * keyed by the PROPERTY_ names, or as a copy through the clone methods. Every route except the
 * copy constructor starts from the same defaults. serializeToNFON writes the properties back under
 * those same keys, so what the map constructor reads and what serialization writes stay matched.
 */
package com.n4.framework.model.constraint;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ConstraintFailure implements N4Cloneable, SupportsNFON, Serializable
	{
	private static final long serialVersionUID = 20170405132224564L;

  // properties of the object model:
	
  protected static final String PROPERTY_ATTRIBUTES = "attributes";
  /**
   * These keys and the attributes key above are used both by the map constructor and by
   * serializeToNFON, so renaming one changes the key that is read and the key that is written.
   */
  protected static final String PROPERTY_DEVELOPERHINT = "developerHint";
  protected static final String PROPERTY_ERRORIDENTIFIER = "errorIdentifier";
  protected static final String PROPERTY_HELPIDENTIFIER = "helpIdentifier";

	@NFON_READ
	private String m_developerHint;
	@NFON_READ
	private String m_errorIdentifier;
	@NFON_READ
	private DataList<String> m_attributes;
	@NFON_READ
	private String m_helpIdentifier;

  /**
   * Sets an empty attribute list and an empty hint; the error and help identifiers stay null
   * unless something sets them.
   */
  private final void _setupPropertyDefaults()
    {
    m_attributes = new DataList<>();
    m_developerHint = "";
    }

	public ConstraintFailure()
		{
    _setupPropertyDefaults();
		}

	/**
	 * A null argument keeps its default. The attributes are pushed into the freshly created list,
	 * so the field holds its own list object, not the caller's.
	 */
	public ConstraintFailure(DataList<String> p_attributes, String p_developerHint,
	                         String p_errorIdentifier)
		{
    this._setupPropertyDefaults();
    if (p_attributes != null)
      m_attributes.pushAll(p_attributes);
    if (p_developerHint != null)
      m_developerHint = p_developerHint;
    if (p_errorIdentifier != null)
      m_errorIdentifier = p_errorIdentifier;
		}
	
	public ConstraintFailure(String p_errorIdentifier)
		{
    this._setupPropertyDefaults();
    if (p_errorIdentifier != null)
      m_errorIdentifier = p_errorIdentifier;
		}
	
  /**
   * Used by _createClone. Only the attribute list goes through N4Object.cloneCopy with the mode;
   * the strings are copied as references. Defaults are not applied, so a null field in the source
   * stays null in the copy.
   */
  protected ConstraintFailure(ConstraintFailure p_toBeCopied, int p_cloneMode)
    {
    m_attributes = N4Object.cloneCopy(p_toBeCopied.m_attributes, p_cloneMode);
    m_developerHint = p_toBeCopied.m_developerHint;
    m_errorIdentifier = p_toBeCopied.m_errorIdentifier;
    m_helpIdentifier = p_toBeCopied.m_helpIdentifier;
    }

  /**
   * repo must not be null. Each known key is removed from repo as it is read, so the caller's map
   * is left holding only keys this class does not use. Values are cast without checks, so a value
   * of the wrong type throws ClassCastException. A missing attributes or hint key falls back to an
   * empty value; a missing identifier stays null.
   */
  public ConstraintFailure(Map<String, Object> repo)
    {
    if (repo.isEmpty())
      {
      this._setupPropertyDefaults();
      }
    else
      {
      Object propertyValue = null;
      
      propertyValue = repo.remove(ConstraintFailure.PROPERTY_ATTRIBUTES);
      m_attributes = ( propertyValue != null ? ((DataList<String>)propertyValue) : new DataList<String>() );
      propertyValue = repo.remove(ConstraintFailure.PROPERTY_DEVELOPERHINT);
      m_developerHint = (propertyValue != null ? ((String)propertyValue) : "");
      propertyValue = repo.remove(ConstraintFailure.PROPERTY_ERRORIDENTIFIER);
      if (propertyValue != null)
        m_errorIdentifier = (String) propertyValue;
      
      propertyValue = repo.remove(ConstraintFailure.PROPERTY_HELPIDENTIFIER);
      if (propertyValue != null)
        m_helpIdentifier = (String) propertyValue;
      }
    }

	/**
	 * Stores the given list itself, and null is accepted; serializeToNFON then leaves the
	 * attributes out.
	 */
	public void setAttributes(DataList<String> p_attributes)
		{
    m_attributes = p_attributes;
		}

	public DataList<String> getAttributes()
		{
		return m_attributes;
		}

	public void setDeveloperHint(String p_developerHint)
		{
		m_developerHint = p_developerHint;
		}

	public String getDeveloperHint()
		{
		return m_developerHint;
		}

	public void setErrorIdentifier(String p_errorIdentifier)
		{
		m_errorIdentifier = p_errorIdentifier;
		}

	public String getErrorIdentifier()
		{
		return m_errorIdentifier;
		}

	public void setHelpIdentifier(String p_helpIdentifier)
		{
		m_helpIdentifier = p_helpIdentifier;
		}

	public String getHelpIdentifier()
		{
		return m_helpIdentifier;
		}

  /**
   * The three clone methods differ only in the flag passed to _createClone, which decides how
   * cloneCopy treats the attribute list.
   */
  @Override
  public <CLONE_T> CLONE_T createMutableClone()
    {
    return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

  @Override
  public <CLONE_T> CLONE_T copyObject()
    {
    return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCOPY);
    }

  @Override
  public <CLONE_T> CLONE_T cloneObject()
    {
    return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCLONE);
    }

  protected Object _createClone(int p_cloneMode)
    {
    return new ConstraintFailure(this, p_cloneMode);
    }

  /**
   * Only non-null properties are written. Reading the output back through the map constructor
   * gives null identifiers where none were written, and empty defaults for a missing hint or
   * attribute list.
   */
  protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
    {
    DataList<String> attributes = this.m_attributes;
    if (attributes != null)
      serializer.serializeValue(ConstraintFailure.PROPERTY_ATTRIBUTES, attributes);
    
    String developerHint = this.m_developerHint;
    if (developerHint != null)
      serializer.serializeValue(ConstraintFailure.PROPERTY_DEVELOPERHINT, developerHint);

    String errorIdentifier = this.m_errorIdentifier;
    if (errorIdentifier != null)
      serializer.serializeValue(ConstraintFailure.PROPERTY_ERRORIDENTIFIER, errorIdentifier);

    String helpIdentifier = this.m_helpIdentifier;
    if (helpIdentifier != null)
      serializer.serializeValue(ConstraintFailure.PROPERTY_HELPIDENTIFIER, helpIdentifier);
    }

  @Override
  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
    {
    // The type marker is written before any property.
    serializer.serializeValue("@type", "n4.model.constraint.ConstraintFailure");
    this.serializeToNFON(serializer);      
    }
	}
