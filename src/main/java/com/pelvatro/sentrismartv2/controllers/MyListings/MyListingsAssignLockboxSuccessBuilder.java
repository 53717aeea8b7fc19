/*
 * Hands out a fresh MyListingsAssignLockboxSuccess; callers must run initialize on it before
 * pushing it.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsAssignLockboxSuccessBuilder {
	@Inject
	public MyListingsAssignLockboxSuccessBuilder() {

	}
	public MyListingsAssignLockboxSuccess build() {
		MyListingsAssignLockboxSuccess myListingsAssignLockboxSuccess = new MyListingsAssignLockboxSuccess();
		return myListingsAssignLockboxSuccess;
	}
}
