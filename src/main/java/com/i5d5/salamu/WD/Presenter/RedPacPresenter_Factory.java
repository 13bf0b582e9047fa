/*
 * Creates RedPacPresenter objects: get() calls the no-argument constructor and then injects
 * members, which is where the MySalamApi field gets its value.
 */
package com.i5d5.salamu.WD.Presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class RedPacPresenter_Factory implements Factory<RedPacPresenter> {
  private final MembersInjector<RedPacPresenter> membersInjector;

  @Override
  public RedPacPresenter get() {
    return createPresenter();
  }

  public RedPacPresenter_Factory(MembersInjector<RedPacPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public RedPacPresenter createPresenter() {
    RedPacPresenter instance = new RedPacPresenter();
    // Without this step the mySalamApi field stays null and loadRedPacketList would fail at its
    // first line.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RedPacPresenter> create(MembersInjector<RedPacPresenter> membersInjector) {
    return new RedPacPresenter_Factory(membersInjector);
  }
}
