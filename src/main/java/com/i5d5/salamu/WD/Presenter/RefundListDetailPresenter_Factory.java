/*
 * Creates RefundListDetailPresenter objects: get() calls the no-argument constructor and then lets
 * the members injector set orderApi. Each call returns a new instance.
 */
package com.i5d5.salamu.WD.Presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class RefundListDetailPresenter_Factory
    implements Factory<RefundListDetailPresenter> {
  private final MembersInjector<RefundListDetailPresenter> membersInjector;

  @Override
  public RefundListDetailPresenter get() {
    return createPresenter();
  }

  public RefundListDetailPresenter_Factory(
      MembersInjector<RefundListDetailPresenter> membersInjector) {
    // Checked only with assertions enabled; otherwise a null injector fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public RefundListDetailPresenter createPresenter() {
    RefundListDetailPresenter instance = new RefundListDetailPresenter();
    // Injection has to follow construction because orderApi is a field rather than a constructor
    // argument.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefundListDetailPresenter> create(
      MembersInjector<RefundListDetailPresenter> membersInjector) {
    return new RefundListDetailPresenter_Factory(membersInjector);
  }
}
