/*
 * Builds InvoiceAdapter instances for Dagger. get calls the constructor with the Context taken
 * from contextProvider, then lets membersInjector run any field or method injection on the new
 * object before returning it. Every get call produces a new adapter. create is the static way to
 * build the factory from its two dependencies.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceAdapter_Factory implements Factory<InvoiceAdapter> {
  private final MembersInjector<InvoiceAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public InvoiceAdapter_Factory(MembersInjector<InvoiceAdapter> membersInjector, Provider<Context> contextProvider) {  
    // Java asserts only run when assertions are enabled, so without them a null argument is stored
    // as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceAdapter get() {  
    // The order matters: the constructor needs the Context first, and member injection runs on the
    // finished object.
    InvoiceAdapter instance = new InvoiceAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InvoiceAdapter> create(MembersInjector<InvoiceAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new InvoiceAdapter_Factory(membersInjector, contextProvider);
  }
}
