/*
 * Creates a new MyListingsHomeownerNotifications object each time build() runs. The @Inject
 * no-argument constructor lets Dagger construct this builder directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHomeownerNotifications;

import javax.inject.Inject;

public class MyListingsHomeownerNotificationsBuilder {
  @Inject
  public MyListingsHomeownerNotificationsBuilder() {
  }

  public MyListingsHomeownerNotifications build() {
    return new MyListingsHomeownerNotifications();
  }
}
