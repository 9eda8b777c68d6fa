/*
 * Marks fields with a runtime-visible int bit mask; the flags 1, 2 and 4 combine, e.g. OBSERVABLE
 * | CALCCHANGES gives 5.
 */
package com.n4.framework.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface IgnoreFor
{
  final static int OBSERVABLE = 1;
  final static int UPDATEFROM = 2;
  final static int CALCCHANGES = 4;
  
  int value();
}
