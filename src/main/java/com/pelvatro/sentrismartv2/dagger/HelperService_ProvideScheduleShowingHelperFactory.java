/*
 * Supplies ScheduleShowingHelper by passing a TimeZone from its provider to
 * HelperService.provideScheduleShowingHelper. The factory stores the module and the provider.
 * get() resolves the time zone at call time and forwards both to the static method, which rejects
 * a null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

import javax.inject.Provider;

@DaggerGenerated
public final class HelperService_ProvideScheduleShowingHelperFactory implements Factory<ScheduleShowingHelper> {
  private final HelperService module;

  private final Provider<TimeZone> timeZoneProvider;

  public HelperService_ProvideScheduleShowingHelperFactory(HelperService module,
      Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public ScheduleShowingHelper get() {
    // Keeping a single helper must come from the component wrapping this factory, because get()
    // itself calls the module every time.
    return provideScheduleShowingHelper(module, timeZoneProvider.get());
  }

  public static HelperService_ProvideScheduleShowingHelperFactory create(HelperService module,
      Provider<TimeZone> timeZoneProvider) {
    return new HelperService_ProvideScheduleShowingHelperFactory(module, timeZoneProvider);
  }

  public static ScheduleShowingHelper provideScheduleShowingHelper(HelperService instance,
      TimeZone timeZone) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleShowingHelper(timeZone));
  }
}
