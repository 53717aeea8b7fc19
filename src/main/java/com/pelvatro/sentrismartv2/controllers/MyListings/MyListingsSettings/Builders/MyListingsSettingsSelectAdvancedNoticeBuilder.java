/*
 * Gives out a new MyListingsSettingsSelectAdvancedNotice object on each build() call. The @Inject
 * no-argument constructor lets Dagger create this builder without any module binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectAdvancedNotice;

import javax.inject.Inject;

public class MyListingsSettingsSelectAdvancedNoticeBuilder {
  @Inject
  public MyListingsSettingsSelectAdvancedNoticeBuilder() {
  }

  public MyListingsSettingsSelectAdvancedNotice build() {
    return new MyListingsSettingsSelectAdvancedNotice();
  }
}
