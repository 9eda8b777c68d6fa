/*
 * Unchecked exception whose message names a refused operation and the class, built either from an
 * operation code or from given text.
 */
package com.n4.framework.model;

/**
 * This is a special RuntimeException used to signal a not allowed clone, copy or mutable clone call.
 */
public class IllegalCloneCopyCallException extends RuntimeException
{
  private static final long serialVersionUID = -6390493099350038107L;
  
  public IllegalCloneCopyCallException(Class<?> p_class, int p_op)
  {
    super(createMessage(p_class, p_op));
  }
  
  public IllegalCloneCopyCallException(String p_message)
  {
    super(p_message);
  }
  
  private static String createMessage(Class<?> p_class, int p_op)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Not allowed to call ");
    
    // Each code picks one method name, e.g. op 2 on java.util.Date gives Not allowed to call
    // copyObject on java.util.Date; any other code adds no name.
    switch(p_op)
    {
      case 4:
      {
        sb.append("createMutableClone");
        break;
      }
      case 2:
      {
        sb.append("copyObject");
        break;
      }
      case 1:
      {
        sb.append("cloneObject");
        break;
      }
    }
    
    sb.append(" on ").append(p_class.getName());
    
    return sb.toString();
  }
  
}
