/*
 * Declares a singleton-scoped component built from HelperService whose single method injects into
 * an existing ScheduleShowingHelper.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = HelperService.class
)
public interface HelperComponent {

  void inject(ScheduleShowingHelper scheduleShowingHelper);
}
