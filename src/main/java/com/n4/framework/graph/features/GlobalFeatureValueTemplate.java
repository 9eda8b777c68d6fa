/*
 * Holds a feature value template that adds no fields of its own to AbstractFeatureValueTemplate
 * and supplies its type-specific plumbing. Cloning, NFON reading, equality and serialization each
 * pass through to the parent after the class-specific step. Display info and display objects come
 * from JSONTransformator using named transforms. Persistence goes through a create command, a
 * typed DORef, a graph-space URI built from the short type name and the ID, and an asynchronous
 * load by ID.
 */
package com.n4.framework.graph.features;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GlobalFeatureValueTemplate 
  extends AbstractFeatureValueTemplate 
  implements SupportsNFON 
{
  private static final long serialVersionUID = 20181204122710784L;

    public GlobalFeatureValueTemplate() 
  {
    super();
  }
  
  public GlobalFeatureValueTemplate(String id) 
  {
    super(id);
  }

  /**
   * Copy constructor used by _createClone; the parent copies inherited state to the requested
   * clone depth.
   */
  protected GlobalFeatureValueTemplate(GlobalFeatureValueTemplate p_other, int p_cloneDepth) 
  {
    super(p_other,p_cloneDepth);
  }

  @Override
  protected N4Object _createClone(int p_cloneDepth) 
  {
    return new GlobalFeatureValueTemplate(this, p_cloneDepth);
  }

  /**
   * Builds the object from a parsed NFON map; the parent takes whatever keys it handles.
   */
  public GlobalFeatureValueTemplate(Map<String, Object> p_nfon) 
  {
    super(p_nfon);
  }
  
  /**
   * An instance of any subclass also passes the instanceof test and is then compared attribute by
   * attribute in strict mode.
   */
  @Override
  public boolean strictEquals(Object p_obj)
  {
    if (this == p_obj)
    {
      return true;
    }
    else
    if ((p_obj != null) && (p_obj instanceof GlobalFeatureValueTemplate))
    {
      return attributesEquals((GlobalFeatureValueTemplate)p_obj,true);
    }
    else
    { 
      return false;
    }
  }

  /**
   * With no fields of its own, equality rests entirely on the parent's attribute comparison.
   */
  protected boolean attributesEquals(GlobalFeatureValueTemplate p_other, boolean p_strict) 
  {
     return super.attributesEquals(p_other,p_strict);
  }

  @Override
  protected DisplayInfo _createDisplayInfo() 
  {
     // The transform name is the class name followed by "##" and the target type; the display
     // object method uses the same pattern.
     return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.graph.features.GlobalFeatureValueTemplate##DisplayInfo", this, true, null);
  }
  
  @Override
  public DisplayObject _createDisplayObject()
  {
     return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.graph.features.GlobalFeatureValueTemplate##DisplayObject", this, true, null);
  }

  public QueueableCommand<GlobalFeatureValueTemplate,Void> getCreateCommand() 
  {
    // The values map stays empty, so the command carries no parameters beyond the object, the
    // operation and the "create" name.
    Map<String, Object> values = new HashMap<String, Object>();

    return new QueueableCommand<GlobalFeatureValueTemplate,Void>(
      this,
      "n4.graph.features.commands.CreateGlobalFeatureValueTemplateCommand", 
      PersistenceOperation.CREATE, 
      "create",
      false,
      values);
  }
 
  @Override
  public PDORef<GlobalFeatureValueTemplate> getDOReference(boolean p_copyDisplayInfo) 
  {
    // Uses the same _getDOReference call as getGlobalFeatureValueTemplateDOReference; the two
    // differ only in the declared return type.
    return (PDORef<GlobalFeatureValueTemplate>)_getDOReference(GlobalFeatureValueTemplateDORef.class, p_copyDisplayInfo);
  }

  public GlobalFeatureValueTemplateDORef getGlobalFeatureValueTemplateDOReference(boolean p_copyDisplayInfo) 
  {
    return (GlobalFeatureValueTemplateDORef)_getDOReference(GlobalFeatureValueTemplateDORef.class, p_copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() 
  {
    // The path segment is the same short name that getTypeShortName returns and that getN4URI
    // embeds, so all three must change together.
    return new N4URI(SpaceType.GRAPH,null,"features_globalvaluetemplate",getID());
  }

  static public Promise<GlobalFeatureValueTemplate,?> loadByID(String p_ID)
  {
    // Looks up the object under the class-level URI string; the result arrives through a Promise,
    // not directly.
    return PersistableDataObject._loadByID(getN4URI(),p_ID);
  }

  protected  void serializeToNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    super.serializeToNFON(p_nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    // Writes the type tag before any attribute, then lets serializeToNFON add the inherited ones.
    p_nfonSerializer.serializeValue("@type","n4.graph.features.GlobalFeatureValueTemplate");
    serializeToNFON(p_nfonSerializer);
  }
  
  static public String getN4URI()
  {
    return "n4://graph/features_globalvaluetemplate";
  }
  
  @Override
  protected String getTypeShortName()
  {
    return "features_globalvaluetemplate";
  }
}
