/*
 * Dagger members injector for OrderFragment. It holds one Provider for each injected field plus
 * the injector for BaseFragment. injectMembers fills the base class fields first, then this
 * class's five fields from each provider's get. create is a static factory that takes the same
 * arguments as the constructor.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.OrderPresenter;
import com.i5d5.salamu.WD.View.Adapter.OrderGroupAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<OrderPresenter> orderPresenterProvider;
  private final Provider<OrderGroupAdapter> orderGroupAdapterProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;

  public OrderFragment_MembersInjector(MembersInjector<BaseFragment> parentInjector,
      Provider<ToastUtils> toastUtilsProvider, Provider<SPUtils> spUtilsProvider,
      Provider<OrderPresenter> orderPresenterProvider,
      Provider<OrderGroupAdapter> orderGroupAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // silently and fails later, at injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert orderPresenterProvider != null;
    this.orderPresenterProvider = orderPresenterProvider;
    assert orderGroupAdapterProvider != null;
    this.orderGroupAdapterProvider = orderGroupAdapterProvider;
    assert dialogUtilsProvider != null;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members go first, so BaseFragment's fields are set before this class's fields.
    parentInjector.injectMembers(instance);
    // Each get returns a shared or a new object, according to the scope of that binding.
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.orderPresenter = orderPresenterProvider.get();
    instance.orderGroupAdapter = orderGroupAdapterProvider.get();
    instance.dialogUtils = dialogUtilsProvider.get();
  }

  public static MembersInjector<OrderFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<ToastUtils> toastUtilsProvider, Provider<SPUtils> spUtilsProvider,
      Provider<OrderPresenter> orderPresenterProvider,
      Provider<OrderGroupAdapter> orderGroupAdapterProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new OrderFragment_MembersInjector(parentInjector, toastUtilsProvider, spUtilsProvider, orderPresenterProvider, orderGroupAdapterProvider, dialogUtilsProvider);
  }
}
