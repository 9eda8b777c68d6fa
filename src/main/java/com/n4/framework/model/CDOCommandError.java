/*
 * Wraps an error value and derives a readable message from it; both are exposed through getters.
 */
package com.n4.framework.model;

import com.n4.framework.model.command.CommandError;

import java.util.Iterator;
import java.util.List;

public class CDOCommandError
{
   private Object m_errorValue;
   private String m_message;

   /**
    * Copying another CDOCommandError takes its value and message unchanged. A list is replaced by
    * its first non-null element, while an empty list or an all-null list stays as the value
    * itself. A CommandError gives "Exception: " plus the caught throwable's message; otherwise,
    * for code 42 and message x, the result is "Error code:42, 'x'". Any other non-null value uses
    * toString, and null leaves both fields null.
    */
   public CDOCommandError( Object errorValue )
   {
      if ( errorValue instanceof CDOCommandError ) {
         CDOCommandError error = (CDOCommandError) errorValue;
         m_message = error.m_message;
         m_errorValue = error.m_errorValue;
      }
      else {
         nextValue: {
            if ( (errorValue instanceof List) ) {
               // Use the first non-null element of a list
               Iterator<?> iterator = ((List<?>) errorValue).iterator();
               while ( iterator.hasNext() ) {
                  Object value = iterator.next();
                  if ( value != null ) {
                     errorValue = value;
                     break nextValue;
                  }
               }
            }
         }
         m_errorValue = errorValue;
         if ( errorValue instanceof CommandError ) {
            CommandError error = (CommandError) errorValue;
            StringBuilder message = new StringBuilder();
            if ( error.catchedThrowable != null ) {
               message.append( "Exception: " );
               message.append( error.catchedThrowable.getMessage() );
            }
            else {
               message.append( "Error code:" );
               message.append( error.getCode() );
               message.append( ", \'" );
               message.append( error.getMessage() );
               message.append( '\'' );
            }
            m_message = message.toString();
         }
         else if ( errorValue != null ) {
            m_message = errorValue.toString();
         }
      }
   }

   public String getMessage()
   {
      return m_message;
   }

   public Object getErrorValue()
   {
      return m_errorValue;
   }
}
