/*
 * Supplies a new RequestPresenter on each get(). The MySalamApi from its provider goes to the
 * constructor, then the members injector completes the presenter's injected fields.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPresenter_Factory
  implements Factory<RequestPresenter>
{
  private final MembersInjector<RequestPresenter> membersInjector;
  private final Provider<MySalamApi> mySalamApiProvider;
  
  public RequestPresenter_Factory(MembersInjector<RequestPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider)
  {
    // Asserts, so these checks hold only when assertions are enabled at runtime.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (mySalamApiProvider != null);
    this.mySalamApiProvider = mySalamApiProvider;
  }
  
  public static Factory<RequestPresenter> create(MembersInjector<RequestPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider)
  {
    return new RequestPresenter_Factory(membersInjector, mySalamApiProvider);
  }
  
  @Override
  public RequestPresenter get()
  {
    return createPresenter();
  }
  
  public RequestPresenter createPresenter()
  {
    RequestPresenter presenter = new RequestPresenter(this.mySalamApiProvider.get());
    // Injection runs after construction, so injected fields are unset inside the constructor.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
