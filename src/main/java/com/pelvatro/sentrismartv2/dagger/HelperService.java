/*
 * Module that builds ScheduleShowingHelper from a TimeZone supplied by the graph. The @Singleton
 * scope keeps one helper per component instance.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;

import dagger.Provides;

import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class HelperService {

    @Inject
    public HelperService() {
    }

    @Provides
    @Singleton
    public ScheduleShowingHelper provideScheduleShowingHelper(TimeZone timeZone) {
        return new ScheduleShowingHelper(timeZone);
    }
}
