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
  
  public RequestPresenter_Factory(MembersInjector<RequestPresenter> paramMembersInjector, Provider<MySalamApi> paramProvider)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.mySalamApiProvider = paramProvider;
  }
  
  public static Factory<RequestPresenter> create(MembersInjector<RequestPresenter> paramMembersInjector, Provider<MySalamApi> paramProvider)
  {
    return new RequestPresenter_Factory(paramMembersInjector, paramProvider);
  }
  
  @Override
  public RequestPresenter get()
  {
    return createPresenter();
  }
  
  public RequestPresenter createPresenter()
  {
    RequestPresenter presenter = new RequestPresenter(this.mySalamApiProvider.get());
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
