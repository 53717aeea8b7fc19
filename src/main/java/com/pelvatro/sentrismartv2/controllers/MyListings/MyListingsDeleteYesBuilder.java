/*
 * Injectable builder whose build returns a new, uninitialized MyListingsDeleteYes on each call;
 * callers must still call initialize.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsDeleteYesBuilder{

	@Inject
	public MyListingsDeleteYesBuilder(){

	}

	public MyListingsDeleteYes build(){
		return new MyListingsDeleteYes();
	}
}
