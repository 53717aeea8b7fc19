/*
 * Implements ApiComponent by filling an AddNewClientConfirm's injected fields. Callers obtain it
 * through create() or builder().build(). inject then hands the instance to
 * injectAddNewClientConfirm, which sets an ApiService and an AddNewClientSuccessBuilder through
 * the generated members injector.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientSuccessBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerApiComponent implements ApiComponent {
  private final DaggerApiComponent apiComponent = this;

  private DaggerApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiComponent create() {
    return new Builder().build();
  }

  private AddNewClientConfirm injectAddNewClientConfirm(AddNewClientConfirm instance) {
    // A new ApiService and a new AddNewClientSuccessBuilder are constructed on each inject call,
    // so two injected screens never share these objects.
    AddNewClientConfirm_MembersInjector.injectApiService(instance, new ApiService());
    AddNewClientConfirm_MembersInjector.injectAddNewClientSuccessBuilder(instance, new AddNewClientSuccessBuilder());
    // The same instance is returned after its fields are set. No copy is made.
    return instance;
  }

  @Override
  public void inject(AddNewClientConfirm addNewClientConfirm) {
    injectAddNewClientConfirm(addNewClientConfirm);
  }

  public static final class Builder {
    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder apiService(ApiService apiService) {
      // Passing null throws a NullPointerException. Otherwise the builder is returned unchanged.
      Preconditions.checkNotNull(apiService);
      return this;
    }

    public ApiComponent build() {
      return new DaggerApiComponent();
    }
  }
}
