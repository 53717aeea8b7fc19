/*
 * Returns a new MyListingsSettingsSelectAppointmentType object each time build() runs. The @Inject
 * no-argument constructor lets Dagger construct this builder directly, with no module binding
 * needed.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectAppointmentType;

import javax.inject.Inject;

public class MyListingsSettingsSelectAppointmentTypeBuilder {
  @Inject
  public MyListingsSettingsSelectAppointmentTypeBuilder() {
  }

  public MyListingsSettingsSelectAppointmentType build() {
    return new MyListingsSettingsSelectAppointmentType();
  }
}
