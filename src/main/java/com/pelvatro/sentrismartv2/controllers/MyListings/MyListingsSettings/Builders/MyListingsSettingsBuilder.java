/*
 * Creates a new MyListingsSettings object on each build() call, and Dagger constructs this builder
 * through its @Inject constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;

import javax.inject.Inject;

public class MyListingsSettingsBuilder {
  @Inject
  public MyListingsSettingsBuilder() {
  }

  public MyListingsSettings build() {
    return new MyListingsSettings();
  }
}
