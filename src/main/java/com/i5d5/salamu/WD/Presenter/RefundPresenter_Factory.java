/*
 * Creates a new RefundPresenter on each get() from the Context its provider returns. It then
 * applies the members injector before handing the presenter out.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundPresenter_Factory
  implements Factory<RefundPresenter>
{
  private final MembersInjector<RefundPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public RefundPresenter_Factory(MembersInjector<RefundPresenter> membersInjector, Provider<Context> contextProvider)
  {
    // Asserts only take effect when assertions are enabled at runtime.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }
  
  public static Factory<RefundPresenter> create(MembersInjector<RefundPresenter> membersInjector, Provider<Context> contextProvider)
  {
    return new RefundPresenter_Factory(membersInjector, contextProvider);
  }
  
  @Override
  public RefundPresenter get()
  {
    return createPresenter();
  }
  
  public RefundPresenter createPresenter()
  {
    RefundPresenter presenter = new RefundPresenter(this.contextProvider.get());
    // Injection runs after construction, so injected members are unavailable inside the
    // constructor.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
