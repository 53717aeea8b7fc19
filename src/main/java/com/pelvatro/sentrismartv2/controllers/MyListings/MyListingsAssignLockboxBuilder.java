/*
 * Hands out a fresh MyListingsAssignLockbox that callers must still set up through initialize
 * before showing it.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsAssignLockboxBuilder {
	@Inject
	public MyListingsAssignLockboxBuilder() {

	}
	public MyListingsAssignLockbox build() {
		MyListingsAssignLockbox listingsAssignLockbox = new MyListingsAssignLockbox();
		return listingsAssignLockbox;
	}
}
