/*
 * Implements HelperComponent for ScheduleShowingHelper. create() and builder().build() both return
 * a new component, and inject leaves the given helper untouched because this component writes no
 * fields into it.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHelperComponent implements HelperComponent {
  private final DaggerHelperComponent helperComponent = this;

  private DaggerHelperComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HelperComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(ScheduleShowingHelper scheduleShowingHelper) {
  }

  public static final class Builder {
    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder helperService(HelperService helperService) {
      // A null argument throws a NullPointerException. Any other value leaves the builder and the
      // built component unchanged.
      Preconditions.checkNotNull(helperService);
      return this;
    }

    public HelperComponent build() {
      return new DaggerHelperComponent();
    }
  }
}
