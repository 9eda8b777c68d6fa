/*
 * Abstract notification base holding one immutable error flag; package-private constructor.
 */
package com.n4.framework.servicemessage;

public abstract class Notification {

	private final boolean error;
	
	Notification(boolean error){
		this.error = error;
	}
	
	public boolean isError(){
		return this.error;
	}
	
	
}
