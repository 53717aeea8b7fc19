/*
 * Gives out a new MyListingsEditContactNotifications object on each build() call. The @Inject
 * no-argument constructor lets Dagger create this builder without extra bindings.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications;

import javax.inject.Inject;

public class MyListingsEditContactNotificationsBuilder {
  @Inject
  public MyListingsEditContactNotificationsBuilder() {
  }

  public MyListingsEditContactNotifications build() {
    return new MyListingsEditContactNotifications();
  }
}
