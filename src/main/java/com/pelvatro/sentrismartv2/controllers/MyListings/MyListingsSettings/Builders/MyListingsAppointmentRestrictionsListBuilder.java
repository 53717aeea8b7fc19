/*
 * Creates a new MyListingsAppointmentRestrictionsList object, from the parent MyListings package,
 * on each build() call. The @Inject constructor lets Dagger create this builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList;

import javax.inject.Inject;

public class MyListingsAppointmentRestrictionsListBuilder {
  @Inject
  public MyListingsAppointmentRestrictionsListBuilder() {
  }

  public MyListingsAppointmentRestrictionsList build() {
    return new MyListingsAppointmentRestrictionsList();
  }
}
