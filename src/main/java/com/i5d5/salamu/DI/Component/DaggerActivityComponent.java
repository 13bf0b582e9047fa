/*
 * Builds the dependency graph for activity-level screens with Dagger. A Builder collects an
 * ActivityModule, an optional ApiModule and an APPComponent, and build() creates this component,
 * whose initialize() sets up five shared providers. Seven accessor methods each return a fresh
 * inner implementation (main, register/login, address, order, goods, user settings, store). Each
 * implementation creates its own API module, caches that module's API objects with ScopedProvider
 * on top of the shared Retrofit provider, and chains presenter, adapter and utility factories into
 * MembersInjectors. Calling inject(...) on an implementation fills a screen's fields by asking
 * each provider for a value at that moment.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.ActivityModule;
import com.i5d5.salamu.DI.Module.ActivityModule_ProvideContextFactory;
import com.i5d5.salamu.DI.Module.AddressModule;
import com.i5d5.salamu.DI.Module.AddressModule_ProvideAddressApiFactory;
import com.i5d5.salamu.DI.Module.ApiModule;
import com.i5d5.salamu.DI.Module.ApiModule_ProvideRetrofitFactory;
import com.i5d5.salamu.DI.Module.GoodsModule;
import com.i5d5.salamu.DI.Module.GoodsModule_ProvideGoodsApiFactory;
import com.i5d5.salamu.DI.Module.MainApiModule;
import com.i5d5.salamu.DI.Module.MainApiModule_ProvideClassApiFactory;
import com.i5d5.salamu.DI.Module.MainApiModule_ProvideGoodsApiFactory;
import com.i5d5.salamu.DI.Module.MainApiModule_ProvideMySalamApiFactory;
import com.i5d5.salamu.DI.Module.MainApiModule_ProvideShopApiFactory;
import com.i5d5.salamu.DI.Module.MainApiModule_ProvideUpdateApiFactory;
import com.i5d5.salamu.DI.Module.OrderModule;
import com.i5d5.salamu.DI.Module.OrderModule_ProvideOrderApiFactory;
import com.i5d5.salamu.DI.Module.RegisterLoginModule;
import com.i5d5.salamu.DI.Module.RegisterLoginModule_ProvideRegisterNameApiFactory;
import com.i5d5.salamu.DI.Module.StoreModule;
import com.i5d5.salamu.DI.Module.StoreModule_ProvideStoreApiFactory;
import com.i5d5.salamu.DI.Module.UserSetModule;
import com.i5d5.salamu.DI.Module.UserSetModule_ProvideUserSetApiFactory;
import com.i5d5.salamu.Utils.CacheUtils;
import com.i5d5.salamu.Utils.CacheUtils_Factory;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.DensityUtils_Factory;
import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.DialogUtils_Factory;
import com.i5d5.salamu.Utils.NetUtils;
import com.i5d5.salamu.Utils.NetUtils_Factory;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.Utils.UpdateAppUtils;
import com.i5d5.salamu.Utils.UpdateAppUtils_Factory;
import com.i5d5.salamu.WD.Model.Api.AddressApi;
import com.i5d5.salamu.WD.Model.Api.ClassApi;
import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;
import com.i5d5.salamu.WD.Model.Api.ShopApi;
import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.Api.UpdateApi;
import com.i5d5.salamu.WD.Model.Api.UserSetApi;
import com.i5d5.salamu.WD.Presenter.AddressAddEditPrenter;
import com.i5d5.salamu.WD.Presenter.AddressAddEditPrenter_Factory;
import com.i5d5.salamu.WD.Presenter.AddressAreaPrsenter;
import com.i5d5.salamu.WD.Presenter.AddressAreaPrsenter_Factory;
import com.i5d5.salamu.WD.Presenter.AddressPresenter;
import com.i5d5.salamu.WD.Presenter.AddressPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.BasePresenter;
import com.i5d5.salamu.WD.Presenter.ClassPresenter;
import com.i5d5.salamu.WD.Presenter.ClassPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.CollectionPrensenter;
import com.i5d5.salamu.WD.Presenter.CollectionPrensenter_Factory;
import com.i5d5.salamu.WD.Presenter.CreateOrderPresenter;
import com.i5d5.salamu.WD.Presenter.CreateOrderPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.EvalPresenter;
import com.i5d5.salamu.WD.Presenter.EvalPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.FindPassPresenter;
import com.i5d5.salamu.WD.Presenter.FindPassPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.FootPresenter;
import com.i5d5.salamu.WD.Presenter.FootPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.GetRedPacPresenter;
import com.i5d5.salamu.WD.Presenter.GetRedPacPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.GoodDetailPresenter;
import com.i5d5.salamu.WD.Presenter.GoodDetailPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.GoodEvaluatePresenter;
import com.i5d5.salamu.WD.Presenter.GoodEvaluatePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.GoodsListPresenter;
import com.i5d5.salamu.WD.Presenter.GoodsListPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.HomePresenter;
import com.i5d5.salamu.WD.Presenter.HomePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.InvoicePresenter;
import com.i5d5.salamu.WD.Presenter.InvoicePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.LockListPresenter;
import com.i5d5.salamu.WD.Presenter.LockListPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.LoginPresenter;
import com.i5d5.salamu.WD.Presenter.LoginPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.LogisticPresenter;
import com.i5d5.salamu.WD.Presenter.LogisticPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.ModifyPassPresenter;
import com.i5d5.salamu.WD.Presenter.ModifyPassPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.MyPresenter;
import com.i5d5.salamu.WD.Presenter.MyPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.OrderDetailPresenter;
import com.i5d5.salamu.WD.Presenter.OrderDetailPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.OrderPresenter;
import com.i5d5.salamu.WD.Presenter.OrderPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.PaymentPwPresenter;
import com.i5d5.salamu.WD.Presenter.PaymentPwPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.PointPresenter;
import com.i5d5.salamu.WD.Presenter.PointPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RedPacPresenter;
import com.i5d5.salamu.WD.Presenter.RedPacPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RedPacPresenter_MembersInjector;
import com.i5d5.salamu.WD.Presenter.RefundListDetailPresenter;
import com.i5d5.salamu.WD.Presenter.RefundListDetailPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RefundListDetailPresenter_MembersInjector;
import com.i5d5.salamu.WD.Presenter.RefundListPresenter;
import com.i5d5.salamu.WD.Presenter.RefundListPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RefundOrderPrensenter;
import com.i5d5.salamu.WD.Presenter.RefundOrderPrensenter_Factory;
import com.i5d5.salamu.WD.Presenter.RefundPresenter;
import com.i5d5.salamu.WD.Presenter.RefundPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RefundShipPresenter;
import com.i5d5.salamu.WD.Presenter.RefundShipPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RegisterNamePresenter;
import com.i5d5.salamu.WD.Presenter.RegisterNamePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RegisterPhonePresenter;
import com.i5d5.salamu.WD.Presenter.RegisterPhonePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.RequestPresenter;
import com.i5d5.salamu.WD.Presenter.RequestPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.ShopPresenter;
import com.i5d5.salamu.WD.Presenter.ShopPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.SplashPresenter;
import com.i5d5.salamu.WD.Presenter.SplashPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreAllPresenter;
import com.i5d5.salamu.WD.Presenter.StoreAllPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreCollectionPresenter;
import com.i5d5.salamu.WD.Presenter.StoreCollectionPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreFlashSaclePresenter;
import com.i5d5.salamu.WD.Presenter.StoreFlashSaclePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreHomePresenter;
import com.i5d5.salamu.WD.Presenter.StoreHomePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreIntroducePresenter;
import com.i5d5.salamu.WD.Presenter.StoreIntroducePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreListPresenter;
import com.i5d5.salamu.WD.Presenter.StoreListPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StoreNewPresenter;
import com.i5d5.salamu.WD.Presenter.StoreNewPresenter_Factory;
import com.i5d5.salamu.WD.Presenter.StorePresenter;
import com.i5d5.salamu.WD.Presenter.StorePresenter_Factory;
import com.i5d5.salamu.WD.Presenter.UserSetPrenster;
import com.i5d5.salamu.WD.Presenter.UserSetPrenster_Factory;
import com.i5d5.salamu.WD.Presenter.VerifyPhonePresenter;
import com.i5d5.salamu.WD.Presenter.VerifyPhonePresenter_Factory;
import com.i5d5.salamu.WD.View.Activity.AddressAddEditActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAddEditActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.AddressManageActivity;
import com.i5d5.salamu.WD.View.Activity.AddressManageActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.BaseActivity;
import com.i5d5.salamu.WD.View.Activity.CollectionActivity;
import com.i5d5.salamu.WD.View.Activity.CollectionActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.CreateOrderActivity;
import com.i5d5.salamu.WD.View.Activity.CreateOrderActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.EvaluateActivity;
import com.i5d5.salamu.WD.View.Activity.EvaluateActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.FeedBackActivity;
import com.i5d5.salamu.WD.View.Activity.FeedBackActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.FindPassWordActivity;
import com.i5d5.salamu.WD.View.Activity.FindPassWordActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.FootPrintActivity;
import com.i5d5.salamu.WD.View.Activity.FootPrintActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.InVioceActivity;
import com.i5d5.salamu.WD.View.Activity.InVioceActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.LogisticActivity;
import com.i5d5.salamu.WD.View.Activity.LogisticActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.ModifyPassActivity;
import com.i5d5.salamu.WD.View.Activity.ModifyPassActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.OrderActivity;
import com.i5d5.salamu.WD.View.Activity.OrderActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.OrderDetailActivity;
import com.i5d5.salamu.WD.View.Activity.OrderDetailActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.PaymentPWActivity;
import com.i5d5.salamu.WD.View.Activity.PaymentPWActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.PointActivity;
import com.i5d5.salamu.WD.View.Activity.PointActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.RefundActivity;
import com.i5d5.salamu.WD.View.Activity.RefundActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.RefundListActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListDetailActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListDetailActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.RefundOrderActivity;
import com.i5d5.salamu.WD.View.Activity.RefundOrderActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.RefundShipActivity;
import com.i5d5.salamu.WD.View.Activity.RefundShipActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.RegisterPhoneActivity;
import com.i5d5.salamu.WD.View.Activity.RequestActivity;
import com.i5d5.salamu.WD.View.Activity.RequestActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.SearchActivity;
import com.i5d5.salamu.WD.View.Activity.SearchActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.SplashActivity;
import com.i5d5.salamu.WD.View.Activity.SplashActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.StoreCollectionActivity;
import com.i5d5.salamu.WD.View.Activity.StoreCollectionActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.StoreIntroduceActivity;
import com.i5d5.salamu.WD.View.Activity.StoreIntroduceActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.StoreListActivity;
import com.i5d5.salamu.WD.View.Activity.StoreListActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.RegisterPassActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPassActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.UserSettingActivity;
import com.i5d5.salamu.WD.View.Activity.UserSettingActivity_MembersInjector;
import com.i5d5.salamu.WD.View.Activity.VerifyPhoneActicity;
import com.i5d5.salamu.WD.View.Activity.VerifyPhoneActicity_MembersInjector;
import com.i5d5.salamu.WD.View.Adapter.AddressAdapter;
import com.i5d5.salamu.WD.View.Adapter.AddressAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.AreaAdapter;
import com.i5d5.salamu.WD.View.Adapter.AreaAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.ClassChildAdapter;
import com.i5d5.salamu.WD.View.Adapter.ClassChildAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.ClassRootAdapter;
import com.i5d5.salamu.WD.View.Adapter.ClassRootAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.CollGAdapter;
import com.i5d5.salamu.WD.View.Adapter.CollGAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.CreateStoreAdapter;
import com.i5d5.salamu.WD.View.Adapter.CreateStoreAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.EvalAdapter;
import com.i5d5.salamu.WD.View.Adapter.EvalAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.EvaluateAdapter;
import com.i5d5.salamu.WD.View.Adapter.EvaluateAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.FootAdapter;
import com.i5d5.salamu.WD.View.Adapter.FootAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.GDetailCommAdapter;
import com.i5d5.salamu.WD.View.Adapter.GDetailCommAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.GetRedPacAdapter;
import com.i5d5.salamu.WD.View.Adapter.GetRedPacAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.GoodGridAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodGridAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.GoodListAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodListAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.HomeAdapter;
import com.i5d5.salamu.WD.View.Adapter.HomeAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.InvoiceAdapter;
import com.i5d5.salamu.WD.View.Adapter.InvoiceAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.LockListAdapter;
import com.i5d5.salamu.WD.View.Adapter.LockListAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.LogisticAdapter;
import com.i5d5.salamu.WD.View.Adapter.LogisticAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.OrderGroupAdapter;
import com.i5d5.salamu.WD.View.Adapter.OrderGroupAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.RefundAdapter;
import com.i5d5.salamu.WD.View.Adapter.RefundAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.ShopcartExpendListViewAdapter;
import com.i5d5.salamu.WD.View.Adapter.ShopcartExpendListViewAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.StoreCollectionAdapter;
import com.i5d5.salamu.WD.View.Adapter.StoreCollectionAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.StoreFlashScaleAdapter;
import com.i5d5.salamu.WD.View.Adapter.StoreFlashScaleAdapter_Factory;
import com.i5d5.salamu.WD.View.Adapter.StoreListAdapter;
import com.i5d5.salamu.WD.View.Adapter.StoreListAdapter_Factory;
import com.i5d5.salamu.WD.View.Fragment.BaseFragment;
import com.i5d5.salamu.WD.View.Fragment.ClassFragment;
import com.i5d5.salamu.WD.View.Fragment.ClassFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.GoodEvaluateFragment;
import com.i5d5.salamu.WD.View.Fragment.GoodEvaluateFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.HomeFragment;
import com.i5d5.salamu.WD.View.Fragment.HomeFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.LockListFragment;
import com.i5d5.salamu.WD.View.Fragment.LockListFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.MyFragment;
import com.i5d5.salamu.WD.View.Fragment.MyFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.OrderFragment;
import com.i5d5.salamu.WD.View.Fragment.OrderFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUnusedFragment;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUnusedFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUsedFragment;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUsedFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.RefundListFragment;
import com.i5d5.salamu.WD.View.Fragment.RefundListFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.RegisterNameFragment;
import com.i5d5.salamu.WD.View.Fragment.RegisterNameFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.RegisterPhoneFragment;
import com.i5d5.salamu.WD.View.Fragment.RegisterPhoneFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.ShopcartFrgment;
import com.i5d5.salamu.WD.View.Fragment.ShopcartFrgment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.StoreActiveFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreActiveFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.StoreAllFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreAllFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.StoreHomeFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreHomeFragment_MembersInjector;
import com.i5d5.salamu.WD.View.Fragment.StoreNewFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreNewFragment_MembersInjector;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Holds the five providers that every inner implementation reads through
 * DaggerActivityComponent.this. Three forward to the APPComponent, one supplies the Context from
 * ActivityModule, and one caches a single Retrofit for the lifetime of this component instance.
 * The private constructor runs initialize() before any accessor can be reached, so the inner
 * implementations always find these fields set.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Forwards to APPComponent.toastUtils() on each get(). Nothing is cached at this level, so
   * whether screens share one ToastUtils object depends only on what the APPComponent returns.
   */
  private Provider<ToastUtils> toastUtilsProvider;

  /**
   * Forwards to APPComponent.spUtils() on each get(). It is handed to almost every screen injector
   * in this file, so a null from the APPComponent would surface as an injection failure on most
   * screens.
   */
  private Provider<SPUtils> spUtilsProvider;

  /**
   * Forwards to APPComponent.clientUtils(). Only LoginActivity, OrderDetailActivity,
   * GoodsDetailActivity and StoreIntroduceActivity receive it.
   */
  private Provider<ClientUtils> clientUtilsProvider;

  /**
   * Context taken from the ActivityModule given to the Builder. Every adapter factory in this
   * component takes it. So do CacheUtils, NetUtils, DensityUtils, DialogUtils, UpdateAppUtils and
   * the presenters that need a Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Assigned through ScopedProvider in initialize(), so the first get() builds one Retrofit from
   * the ApiModule and later calls from any inner implementation reuse it. Every API provider in
   * the inner implementations is built on top of this one, so all API objects of one component
   * talk through the same Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Only build() calls this, and only after its checks have passed. All outer providers are
   * assigned before the constructor returns, so an inner implementation created later never reads
   * a null outer provider.
   */
  private DaggerActivityComponent(Builder builder) {
    // Java assertions are off unless enabled at run time, so this line usually does nothing.
    // build() always passes its own builder, which is never null.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set activityModule and aPPComponent on the returned Builder (apiModule is optional), then call
   * build(). Example: builder().activityModule(m).aPPComponent(app).build() yields a component
   * whose ApiModule is a fresh default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters for the fields set here. The three forwarding factories and the two
   * module factories take no other provider, so they can be set in any order among themselves.
   * However, all five must be set before any inner implementation is created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each of the three anonymous factories copies builder.aPPComponent into its own final field
    // when it is created. Reassigning the builder's APPComponent later therefore does not affect
    // this component.
    this.toastUtilsProvider = new Factory<ToastUtils>() {
      private final APPComponent aPPComponent = builder.aPPComponent;
      @Override public ToastUtils get() {
        // The APPComponent is asked again on every get(). That happens each time an injector fills
        // a ToastUtils field, once per field per injection.
        ToastUtils provided = aPPComponent.toastUtils();
        // A null from the APPComponent fails here with a NullPointerException, during injection.
        // The screen's field is therefore never left null by this provider.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same forwarding pattern for SPUtils: the APPComponent is asked on every get(), and a null
    // result is rejected with a NullPointerException instead of being injected.
    this.spUtilsProvider = new Factory<SPUtils>() {
      private final APPComponent aPPComponent = builder.aPPComponent;
      @Override public SPUtils get() {
        SPUtils provided = aPPComponent.spUtils();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same forwarding pattern for ClientUtils. A null result stops the injection of the four
    // screens that take it, and only those.
    this.clientUtilsProvider = new Factory<ClientUtils>() {
      private final APPComponent aPPComponent = builder.aPPComponent;
      @Override public ClientUtils get() {
        ClientUtils provided = aPPComponent.clientUtils();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The ActivityModule factory is used without ScopedProvider. Each get() goes back to the
    // module's provide method, and no caching is added at this level.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    // ScopedProvider makes Retrofit lazy and single per component. Nothing is built until the
    // first API object is requested; after that, the same Retrofit is returned. build() fills in a
    // default ApiModule before construction, so the factory always receives a module.
    this.provideRetrofitProvider =
        ScopedProvider.create(ApiModule_ProvideRetrofitFactory.create(builder.apiModule));
  }

  /**
   * Each call returns a new MainComponentImpl with its own MainApiModule and its own scoped API
   * providers. Two calls share the Retrofit and the APPComponent-backed utilities, but not their
   * MySalamApi, GoodsApi, ClassApi, ShopApi or UpdateApi instances. Keep the returned object to
   * reuse one set of API objects.
   */
  @Override
  public MainComponent mainComponent() {
    return new MainComponentImpl();
  }

  /**
   * Returns a new RegisterLoginComponentImpl each time, with its own RegisterLoginModule and its
   * own cached RegisterNameApi over the shared Retrofit.
   */
  @Override
  public RegisterLoginComponent registerLoginComponent() {
    return new RegisterLoginComponentImpl();
  }

  /**
   * Returns a new AddressComponentImpl each time. Its cached AddressApi lives only as long as the
   * returned object is used.
   */
  @Override
  public AddressComponent addressComponent() {
    return new AddressComponentImpl();
  }

  /**
   * Returns a new OrderComponentImpl each time. The order, refund and logistics screens injected
   * through one returned object share its single OrderApi.
   */
  @Override
  public OrderComponent orderComponent() {
    return new OrderComponentImpl();
  }

  /**
   * Returns a new GoodsComponentImpl each time. Its GoodsApi comes from GoodsModule and is
   * separate from the GoodsApi held by any MainComponentImpl.
   */
  @Override
  public GoodsComponent goodsComponent() {
    return new GoodsComponentImpl();
  }

  /**
   * Returns a new UserSetComponentImpl each time, with one cached UserSetApi for the screens
   * injected through it.
   */
  @Override
  public UserSetComponent userSetComponent() {
    return new UserSetComponentImpl();
  }

  /**
   * Returns a new StoreComponentImpl each time, with one cached StoreApi for the store screens and
   * fragments injected through it.
   */
  @Override
  public StoreComponent storeComponent() {
    return new StoreComponentImpl();
  }

  /**
   * Collects the three inputs for build(). Each setter rejects null at once with a
   * NullPointerException naming the field, and returns the builder so calls can be chained.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException when it is unset.
     */
    private ActivityModule activityModule;

    /**
     * Optional: build() stores a new ApiModule here when it is unset.
     */
    private ApiModule apiModule;

    /**
     * Required. Its toastUtils(), spUtils() and clientUtils() methods back the three forwarding
     * providers.
     */
    private APPComponent aPPComponent;

    /**
     * Private, so instances only come from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks run in this order: activityModule, then the apiModule default, then aPPComponent.
     * Example: a builder with only activityModule set first gets a new ApiModule stored in its
     * field, then throws for the missing APPComponent, so that default stays on the builder if it
     * is reused. Each successful call creates a separate component with its own Retrofit cache.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (apiModule == null) {
        // The default is written back to the builder field because initialize() reads
        // builder.apiModule when it creates the Retrofit factory.
        this.apiModule = new ApiModule();
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      // The builder's three fields are read only by initialize() during construction.
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is refused here rather than later, so a missing activityModule in build() always means
     * the setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Replaces the default ApiModule. Passing null is an error here rather than a way to ask for
     * the default; to get the default, simply do not call this setter.
     */
    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }

    /**
     * Refuses null immediately, like the other setters. build() still checks separately for the
     * case where this setter was never called.
     */
    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }

  /**
   * Wires the main-area screens: splash, main, search, collections, points, footprints, request,
   * the home, class, my and shopcart fragments, and the red packet screens. It is an inner class,
   * so it reads the outer toast, SP, client, Context and Retrofit providers through
   * DaggerActivityComponent.this.
   */
  private final class MainComponentImpl implements MainComponent {
    /**
     * Created fresh for each MainComponentImpl. Its five provide methods turn the shared Retrofit
     * into the API objects this implementation caches.
     */
    private final MainApiModule mainApiModule;

    /**
     * Scoped, and so a single MySalamApi per MainComponentImpl. It is reused by the splash,
     * collection, store collection, my, red packet, get-red-packet, point, footprint and request
     * presenters.
     */
    private Provider<MySalamApi> provideMySalamApiProvider;

    /**
     * Unscoped presenter factory: each get() constructs a new SplashPresenter, which receives the
     * cached MySalamApi.
     */
    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * Scoped UpdateApi, used only through UpdateAppUtils for MainActivity.
     */
    private Provider<UpdateApi> provideUpdateApiProvider;

    /**
     * Not scoped: each MainActivity injection gets an UpdateAppUtils built from the Context and
     * the cached UpdateApi.
     */
    private Provider<UpdateAppUtils> updateAppUtilsProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<CollectionPrensenter> collectionPrensenterProvider;

    private Provider<CollGAdapter> collGAdapterProvider;

    private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

    private Provider<StoreCollectionPresenter> storeCollectionPresenterProvider;

    private Provider<StoreCollectionAdapter> storeCollectionAdapterProvider;

    private MembersInjector<StoreCollectionActivity> storeCollectionActivityMembersInjector;

    /**
     * Used only by HomeFragment, together with netUtilsProvider. Both depend only on the Context.
     */
    private Provider<CacheUtils> cacheUtilsProvider;

    private Provider<NetUtils> netUtilsProvider;

    /**
     * This GoodsApi comes from MainApiModule and is cached per MainComponentImpl.
     * GoodsComponentImpl builds a separate GoodsApi from GoodsModule, so the two never share an
     * instance.
     */
    private Provider<GoodsApi> provideGoodsApiProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeAdapter> homeAdapterProvider;

    /**
     * One DensityUtils factory serves both HomeFragment and MyFragment. It is not scoped, so
     * sharing the provider does not mean the two fragments share an instance.
     */
    private Provider<DensityUtils> densityUtilsProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<ClassApi> provideClassApiProvider;

    private Provider<ClassPresenter> classPresenterProvider;

    private Provider<ClassRootAdapter> classRootAdapterProvider;

    private Provider<ClassChildAdapter> classChildAdapterProvider;

    private MembersInjector<ClassFragment> classFragmentMembersInjector;

    private Provider<MyPresenter> myPresenterProvider;

    private MembersInjector<MyFragment> myFragmentMembersInjector;

    private Provider<ShopApi> provideShopApiProvider;

    private Provider<ShopPresenter> shopPresenterProvider;

    private Provider<ShopcartExpendListViewAdapter> shopcartExpendListViewAdapterProvider;

    private MembersInjector<ShopcartFrgment> shopcartFrgmentMembersInjector;

    private MembersInjector<RedPacPresenter> redPacPresenterMembersInjector;

    private Provider<RedPacPresenter> redPacPresenterProvider;

    private MembersInjector<RedPacketUnusedFragment> redPacketUnusedFragmentMembersInjector;

    private MembersInjector<RedPacketUsedFragment> redPacketUsedFragmentMembersInjector;

    private Provider<GetRedPacAdapter> getRedPacAdapterProvider;

    private Provider<GetRedPacPresenter> getRedPacPresenterProvider;

    private MembersInjector<GetRedPacketActivity> getRedPacketActivityMembersInjector;

    /**
     * The module must exist before initialize() runs, because every API factory there receives it
     * as an argument.
     */
    private MainComponentImpl() {
      this.mainApiModule = new MainApiModule();
      initialize();
    }

    /**
     * Each create() call stores the provider objects it is given at that moment. Therefore every
     * provider must be assigned before any factory or injector that takes it. Example: moving the
     * splashPresenterProvider assignment above provideMySalamApiProvider would hand
     * SplashPresenter_Factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      // ScopedProvider caches the MySalamApi on the first get(). Without it, every presenter
      // construction would call MainApiModule's provide method again.
      this.provideMySalamApiProvider =
          ScopedProvider.create(
              MainApiModule_ProvideMySalamApiFactory.create(
                  mainApiModule, DaggerActivityComponent.this.provideRetrofitProvider));

      // The noOp injector means nothing reaches SplashPresenter by field injection. Its only
      // dependency, MySalamApi, arrives through the factory.
      this.splashPresenterProvider =
          SplashPresenter_Factory.create(
              MembersInjectors.<SplashPresenter>noOp(), provideMySalamApiProvider);

      // The first argument covers fields declared on BaseActivity and is a no-op. Only
      // SplashActivity's own toast, SP and presenter fields are filled.
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              splashPresenterProvider);

      // Cached per MainComponentImpl like the other main APIs, though only UpdateAppUtils asks for
      // it.
      this.provideUpdateApiProvider =
          ScopedProvider.create(
              MainApiModule_ProvideUpdateApiFactory.create(
                  mainApiModule, DaggerActivityComponent.this.provideRetrofitProvider));

      this.updateAppUtilsProvider =
          UpdateAppUtils_Factory.create(
              DaggerActivityComponent.this.provideContextProvider, provideUpdateApiProvider);

      // MainActivity receives toast, UpdateAppUtils and SP, in that argument order. It gets no
      // presenter from this component.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.toastUtilsProvider,
              updateAppUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      // A new CollectionPrensenter per injection, sharing the cached MySalamApi with the other
      // main presenters.
      this.collectionPrensenterProvider =
          CollectionPrensenter_Factory.create(
              MembersInjectors.<CollectionPrensenter>noOp(), provideMySalamApiProvider);

      this.collGAdapterProvider =
          CollGAdapter_Factory.create(
              MembersInjectors.<CollGAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // CollectionActivity and StoreCollectionActivity follow the same shape: a MySalamApi-backed
      // presenter, a Context-backed adapter, plus SP and toast. The argument order differs between
      // the two injectors: SP comes before the adapter in the store variant.
      this.collectionActivityMembersInjector =
          CollectionActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              collectionPrensenterProvider,
              collGAdapterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      this.storeCollectionPresenterProvider =
          StoreCollectionPresenter_Factory.create(
              MembersInjectors.<StoreCollectionPresenter>noOp(), provideMySalamApiProvider);

      this.storeCollectionAdapterProvider =
          StoreCollectionAdapter_Factory.create(
              MembersInjectors.<StoreCollectionAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.storeCollectionActivityMembersInjector =
          StoreCollectionActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              storeCollectionPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              storeCollectionAdapterProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      // HomeFragment is the only screen that gets CacheUtils and NetUtils from this component.
      this.cacheUtilsProvider =
          CacheUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      this.netUtilsProvider =
          NetUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      // Scoped per MainComponentImpl. Only HomePresenter uses it.
      this.provideGoodsApiProvider =
          ScopedProvider.create(
              MainApiModule_ProvideGoodsApiFactory.create(
                  mainApiModule, DaggerActivityComponent.this.provideRetrofitProvider));

      this.homePresenterProvider =
          HomePresenter_Factory.create(
              MembersInjectors.<HomePresenter>noOp(), provideGoodsApiProvider);

      this.homeAdapterProvider =
          HomeAdapter_Factory.create(
              MembersInjectors.<HomeAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.densityUtilsProvider =
          DensityUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      // HomeFragment receives six values. Its presenter talks to the MainApiModule GoodsApi, not
      // to the GoodsApi in GoodsComponentImpl.
      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              cacheUtilsProvider,
              netUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              homePresenterProvider,
              homeAdapterProvider,
              densityUtilsProvider);

      // ClassApi is cached per MainComponentImpl and reaches only ClassPresenter.
      this.provideClassApiProvider =
          ScopedProvider.create(
              MainApiModule_ProvideClassApiFactory.create(
                  mainApiModule, DaggerActivityComponent.this.provideRetrofitProvider));

      this.classPresenterProvider =
          ClassPresenter_Factory.create(
              MembersInjectors.<ClassPresenter>noOp(), provideClassApiProvider);

      this.classRootAdapterProvider =
          ClassRootAdapter_Factory.create(
              MembersInjectors.<ClassRootAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.classChildAdapterProvider =
          ClassChildAdapter_Factory.create(
              MembersInjectors.<ClassChildAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // ClassFragment gets two separate adapter providers, one for root items and one for child
      // items, each constructing a new adapter per injection.
      this.classFragmentMembersInjector =
          ClassFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              classPresenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              classRootAdapterProvider,
              classChildAdapterProvider);

      this.myPresenterProvider =
          MyPresenter_Factory.create(
              MembersInjectors.<MyPresenter>noOp(), provideMySalamApiProvider);

      // MyFragment reuses densityUtilsProvider, the same provider HomeFragment takes. Each
      // injection still gets its own DensityUtils from the unscoped factory.
      this.myFragmentMembersInjector =
          MyFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              myPresenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              densityUtilsProvider);

      // ShopApi is cached per MainComponentImpl. Only the shopcart presenter uses it.
      this.provideShopApiProvider =
          ScopedProvider.create(
              MainApiModule_ProvideShopApiFactory.create(
                  mainApiModule, DaggerActivityComponent.this.provideRetrofitProvider));

      this.shopPresenterProvider =
          ShopPresenter_Factory.create(
              MembersInjectors.<ShopPresenter>noOp(), provideShopApiProvider);

      this.shopcartExpendListViewAdapterProvider =
          ShopcartExpendListViewAdapter_Factory.create(
              MembersInjectors.<ShopcartExpendListViewAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // The shopcart fragment takes the presenter and adapter first, then toast and SP.
      this.shopcartFrgmentMembersInjector =
          ShopcartFrgment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              shopPresenterProvider,
              shopcartExpendListViewAdapterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      // RedPacPresenter gets MySalamApi through this members injector. The factory below receives
      // no API provider of its own, so the injector is the only path by which the API reaches the
      // presenter. The supertype injector for BasePresenter is a no-op.
      this.redPacPresenterMembersInjector =
          RedPacPresenter_MembersInjector.create(
              MembersInjectors.<BasePresenter<RedPacPresenter.RedPacView>>noOp(),
              provideMySalamApiProvider);

      // Must follow the injector assignment above; otherwise the factory would store a null
      // injector.
      this.redPacPresenterProvider = RedPacPresenter_Factory.create(redPacPresenterMembersInjector);

      // Both red packet fragments take the same presenter provider. Because it is unscoped, each
      // injection gets a separately built presenter, so the unused and used fragments share no
      // presenter through it.
      this.redPacketUnusedFragmentMembersInjector =
          RedPacketUnusedFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              redPacPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      this.redPacketUsedFragmentMembersInjector =
          RedPacketUsedFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              redPacPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      // A new GetRedPacAdapter per injection, built from the Context.
      this.getRedPacAdapterProvider =
          GetRedPacAdapter_Factory.create(
              MembersInjectors.<GetRedPacAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.getRedPacPresenterProvider =
          GetRedPacPresenter_Factory.create(
              MembersInjectors.<GetRedPacPresenter>noOp(), provideMySalamApiProvider);

      // GetRedPacketActivity takes the adapter before the presenter, then SP and toast.
      this.getRedPacketActivityMembersInjector =
          GetRedPacketActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              getRedPacAdapterProvider,
              getRedPacPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);
    }

    /**
     * The injector stored in initialize() is reused for every call. Each call still pulls fresh
     * values from the unscoped providers and from the APPComponent.
     */
    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      // No injector is stored for SearchActivity; a new one is built on each call with only the
      // toast provider. The unqualified toastUtilsProvider resolves to the outer component's
      // field, because this inner class declares none of that name.
      SearchActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), toastUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(CollectionActivity activity) {
      collectionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PointActivity activity) {
      // Builds a PointPresenter factory and an injector on every call. The cached MySalamApi is
      // reused, so repeated injections still share one API object.
      PointActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          PointPresenter_Factory.create(MembersInjectors.<PointPresenter>noOp(), provideMySalamApiProvider), spUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(StoreCollectionActivity activity) {
      storeCollectionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FootPrintActivity activity) {
      // A FootPresenter factory and a FootAdapter factory are built per call. The adapter factory
      // uses the outer Context provider and the presenter factory uses the cached MySalamApi.
      FootPrintActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          FootPresenter_Factory.create(MembersInjectors.<FootPresenter>noOp(), provideMySalamApiProvider),
          FootAdapter_Factory.create(MembersInjectors.<FootAdapter>noOp(), provideContextProvider), spUtilsProvider, toastUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(RequestActivity activity) {
      // RequestActivity gets a presenter built from MySalamApi plus SP. The injector exists only
      // for the duration of this call.
      RequestActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          RequestPresenter_Factory.create(MembersInjectors.<RequestPresenter>noOp(), provideMySalamApiProvider), spUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(HomeFragment fragment) {
      // Fills HomeFragment through the stored injector. Repeated calls on the same fragment would
      // replace its presenter and adapters with new instances.
      homeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClassFragment fragment) {
      classFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyFragment fragment) {
      myFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShopcartFrgment fragment) {
      shopcartFrgmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RedPacketUnusedFragment fragment) {
      redPacketUnusedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RedPacketUsedFragment fragment) {
      redPacketUsedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GetRedPacketActivity activity) {
      // Stored injector, reused for every GetRedPacketActivity injected through this
      // MainComponentImpl.
      getRedPacketActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Wires login and registration screens around one scoped RegisterNameApi per
   * RegisterLoginComponentImpl. That API serves the login, register-name and register-phone
   * presenters.
   */
  private final class RegisterLoginComponentImpl implements RegisterLoginComponent {
    private final RegisterLoginModule registerLoginModule;

    private Provider<RegisterNameApi> provideRegisterNameApiProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<RegisterNamePresenter> registerNamePresenterProvider;

    private MembersInjector<RegisterNameFragment> registerNameFragmentMembersInjector;

    private Provider<RegisterPhonePresenter> registerPhonePresenterProvider;

    private MembersInjector<RegisterPhoneFragment> registerPhoneFragmentMembersInjector;

    private RegisterLoginComponentImpl() {
      // Created before initialize(), because the API factory there takes this module.
      this.registerLoginModule = new RegisterLoginModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached on first use. Every presenter in this implementation talks through the same
      // RegisterNameApi.
      this.provideRegisterNameApiProvider =
          ScopedProvider.create(
              RegisterLoginModule_ProvideRegisterNameApiFactory.create(
                  registerLoginModule, DaggerActivityComponent.this.provideRetrofitProvider));

      this.loginPresenterProvider =
          LoginPresenter_Factory.create(
              MembersInjectors.<LoginPresenter>noOp(), provideRegisterNameApiProvider);

      // LoginActivity is the only screen in this implementation that receives ClientUtils.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              loginPresenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.clientUtilsProvider);

      this.registerNamePresenterProvider =
          RegisterNamePresenter_Factory.create(
              MembersInjectors.<RegisterNamePresenter>noOp(), provideRegisterNameApiProvider);

      // RegisterNameFragment takes SP, its presenter and toast, in that order.
      this.registerNameFragmentMembersInjector =
          RegisterNameFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              registerNamePresenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      // RegisterPhonePresenter takes the Context as well as the API. The same provider later
      // serves RegisterPassActivity, so both screens get presenters of this type, each a new
      // instance per injection.
      this.registerPhonePresenterProvider =
          RegisterPhonePresenter_Factory.create(
              MembersInjectors.<RegisterPhonePresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideRegisterNameApiProvider);

      // RegisterPhoneFragment receives no SP, only the presenter and toast.
      this.registerPhoneFragmentMembersInjector =
          RegisterPhoneFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              registerPhonePresenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider);
    }

    @Override
    public void inject(RegisterPhoneActivity activity) {
      // A no-op injector: this call leaves every RegisterPhoneActivity field untouched and only
      // satisfies the interface.
      MembersInjectors.<RegisterPhoneActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegisterNameFragment fragment) {
      registerNameFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegisterPhoneFragment fragment) {
      registerPhoneFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegisterPassActivity activity) {
      // A new injector is built on each call, but it wraps the stored
      // registerPhonePresenterProvider. RegisterPassActivity therefore receives the only presenter
      // type injected into it, a RegisterPhonePresenter.
      RegisterPassActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), registerPhonePresenterProvider)
          .injectMembers(activity);
    }
  }

  /**
   * Wires the address screens around one scoped AddressApi per AddressComponentImpl. Add/edit,
   * area selection and address management presenters all receive it.
   */
  private final class AddressComponentImpl implements AddressComponent {
    private final AddressModule addressModule;

    private Provider<AddressApi> provideAddressApiProvider;

    private Provider<AddressAreaPrsenter> addressAreaPrsenterProvider;

    private Provider<AreaAdapter> areaAdapterProvider;

    private MembersInjector<AddressAreaActivity> addressAreaActivityMembersInjector;

    private Provider<AddressPresenter> addressPresenterProvider;

    private Provider<AddressAdapter> addressAdapterProvider;

    private Provider<DialogUtils> dialogUtilsProvider;

    private MembersInjector<AddressManageActivity> addressManageActivityMembersInjector;

    private AddressComponentImpl() {
      this.addressModule = new AddressModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached on first use, so the area and management presenters injected through one
      // implementation share an AddressApi.
      this.provideAddressApiProvider =
          ScopedProvider.create(
              AddressModule_ProvideAddressApiFactory.create(
                  addressModule, DaggerActivityComponent.this.provideRetrofitProvider));

      // A new area presenter per injection. The type name is used exactly as declared.
      this.addressAreaPrsenterProvider =
          AddressAreaPrsenter_Factory.create(
              MembersInjectors.<AddressAreaPrsenter>noOp(), provideAddressApiProvider);

      this.areaAdapterProvider =
          AreaAdapter_Factory.create(
              MembersInjectors.<AreaAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // The area screen takes the presenter, toast, SP and its area adapter, in that order.
      this.addressAreaActivityMembersInjector =
          AddressAreaActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              addressAreaPrsenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              areaAdapterProvider);

      this.addressPresenterProvider =
          AddressPresenter_Factory.create(
              MembersInjectors.<AddressPresenter>noOp(), provideAddressApiProvider);

      this.addressAdapterProvider =
          AddressAdapter_Factory.create(
              MembersInjectors.<AddressAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // DialogUtils is built from the Context here and, separately, in the order and goods
      // implementations. None of the three providers is scoped.
      this.dialogUtilsProvider =
          DialogUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      // Address management receives six values, including DialogUtils; it is the only address
      // screen that does.
      this.addressManageActivityMembersInjector =
          AddressManageActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              addressPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              addressAdapterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              dialogUtilsProvider);
    }

    @Override
    public void inject(AddressAddEditActivity activity) {
      // Add/edit injection builds its presenter factory and injector per call. Its presenter uses
      // the same cached AddressApi as the other address presenters.
      AddressAddEditActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          AddressAddEditPrenter_Factory.create(MembersInjectors.<AddressAddEditPrenter>noOp(), provideAddressApiProvider), spUtilsProvider, toastUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(AddressAreaActivity activity) {
      addressAreaActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddressManageActivity activity) {
      addressManageActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The largest group: order list, order detail, logistics, evaluation, refund and locked-list
   * screens share one scoped OrderApi per OrderComponentImpl.
   */
  private final class OrderComponentImpl implements OrderComponent {
    private final OrderModule orderModule;

    private Provider<OrderApi> provideOrderApiProvider;

    private Provider<OrderPresenter> orderPresenterProvider;

    private Provider<OrderGroupAdapter> orderGroupAdapterProvider;

    private Provider<DialogUtils> dialogUtilsProvider;

    private MembersInjector<OrderFragment> orderFragmentMembersInjector;

    private MembersInjector<OrderActivity> orderActivityMembersInjector;

    private Provider<LogisticAdapter> logisticAdapterProvider;

    private Provider<LogisticPresenter> logisticPresenterProvider;

    private MembersInjector<LogisticActivity> logisticActivityMembersInjector;

    private Provider<EvalAdapter> evalAdapterProvider;

    private Provider<EvalPresenter> evalPresenterProvider;

    private Provider<DensityUtils> densityUtilsProvider;

    private MembersInjector<EvaluateActivity> evaluateActivityMembersInjector;

    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private Provider<RefundShipPresenter> refundShipPresenterProvider;

    private MembersInjector<RefundShipActivity> refundShipActivityMembersInjector;

    private Provider<RefundPresenter> refundPresenterProvider;

    private MembersInjector<RefundActivity> refundActivityMembersInjector;

    private Provider<RefundOrderPrensenter> refundOrderPrensenterProvider;

    private MembersInjector<RefundOrderActivity> refundOrderActivityMembersInjector;

    private Provider<LockListAdapter> lockListAdapterProvider;

    private Provider<LockListPresenter> lockListPresenterProvider;

    private MembersInjector<LockListFragment> lockListFragmentMembersInjector;

    private Provider<RefundListPresenter> refundListPresenterProvider;

    private Provider<RefundAdapter> refundAdapterProvider;

    private MembersInjector<RefundListFragment> refundListFragmentMembersInjector;

    private MembersInjector<RefundListDetailPresenter> refundListDetailPresenterMembersInjector;

    private Provider<RefundListDetailPresenter> refundListDetailPresenterProvider;

    private MembersInjector<RefundListDetailActivity> refundListDetailActivityMembersInjector;

    private OrderComponentImpl() {
      this.orderModule = new OrderModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached on first use. Every order and refund presenter in this implementation, except
      // RefundPresenter, is given this provider.
      this.provideOrderApiProvider =
          ScopedProvider.create(
              OrderModule_ProvideOrderApiFactory.create(
                  orderModule, DaggerActivityComponent.this.provideRetrofitProvider));

      // OrderPresenter takes the Context as well as OrderApi.
      this.orderPresenterProvider =
          OrderPresenter_Factory.create(
              MembersInjectors.<OrderPresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideOrderApiProvider);

      this.orderGroupAdapterProvider =
          OrderGroupAdapter_Factory.create(
              MembersInjectors.<OrderGroupAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // This implementation's own unscoped DialogUtils factory, shared by OrderFragment and
      // LogisticActivity.
      this.dialogUtilsProvider =
          DialogUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      // OrderFragment gets toast, SP, presenter, adapter and dialog utilities, in that order.
      this.orderFragmentMembersInjector =
          OrderFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              orderPresenterProvider,
              orderGroupAdapterProvider,
              dialogUtilsProvider);

      // OrderActivity receives only toast. The order lists themselves are filled through
      // OrderFragment injection.
      this.orderActivityMembersInjector =
          OrderActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.toastUtilsProvider);

      this.logisticAdapterProvider =
          LogisticAdapter_Factory.create(
              MembersInjectors.<LogisticAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.logisticPresenterProvider =
          LogisticPresenter_Factory.create(
              MembersInjectors.<LogisticPresenter>noOp(), provideOrderApiProvider);

      // LogisticActivity takes six values; it shares the dialog provider with OrderFragment.
      this.logisticActivityMembersInjector =
          LogisticActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              logisticAdapterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              logisticPresenterProvider,
              dialogUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      this.evalAdapterProvider =
          EvalAdapter_Factory.create(
              MembersInjectors.<EvalAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // EvalPresenter takes the Context and OrderApi, like OrderPresenter.
      this.evalPresenterProvider =
          EvalPresenter_Factory.create(
              MembersInjectors.<EvalPresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideOrderApiProvider);

      // A separate DensityUtils factory from MainComponentImpl's. Only EvaluateActivity receives
      // it here.
      this.densityUtilsProvider =
          DensityUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      this.evaluateActivityMembersInjector =
          EvaluateActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              evalAdapterProvider,
              evalPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              densityUtilsProvider);

      this.orderDetailPresenterProvider =
          OrderDetailPresenter_Factory.create(
              MembersInjectors.<OrderDetailPresenter>noOp(), provideOrderApiProvider);

      // OrderDetailActivity is the only order screen that receives ClientUtils.
      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              orderDetailPresenterProvider,
              DaggerActivityComponent.this.clientUtilsProvider);

      this.refundShipPresenterProvider =
          RefundShipPresenter_Factory.create(
              MembersInjectors.<RefundShipPresenter>noOp(), provideOrderApiProvider);

      this.refundShipActivityMembersInjector =
          RefundShipActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              refundShipPresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      // RefundPresenter gets only the Context. The other refund presenters here take OrderApi.
      this.refundPresenterProvider =
          RefundPresenter_Factory.create(
              MembersInjectors.<RefundPresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.refundActivityMembersInjector =
          RefundActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              refundPresenterProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      // RefundOrderPrensenter takes both the Context and OrderApi. The type name is used exactly
      // as declared.
      this.refundOrderPrensenterProvider =
          RefundOrderPrensenter_Factory.create(
              MembersInjectors.<RefundOrderPrensenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideOrderApiProvider);

      this.refundOrderActivityMembersInjector =
          RefundOrderActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              refundOrderPrensenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      this.lockListAdapterProvider =
          LockListAdapter_Factory.create(
              MembersInjectors.<LockListAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.lockListPresenterProvider =
          LockListPresenter_Factory.create(
              MembersInjectors.<LockListPresenter>noOp(), provideOrderApiProvider);

      // LockListFragment takes adapter, SP and presenter, with no toast.
      this.lockListFragmentMembersInjector =
          LockListFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              lockListAdapterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              lockListPresenterProvider);

      this.refundListPresenterProvider =
          RefundListPresenter_Factory.create(
              MembersInjectors.<RefundListPresenter>noOp(), provideOrderApiProvider);

      this.refundAdapterProvider =
          RefundAdapter_Factory.create(
              MembersInjectors.<RefundAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // RefundListFragment takes presenter, adapter and SP.
      this.refundListFragmentMembersInjector =
          RefundListFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              refundListPresenterProvider,
              refundAdapterProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      // RefundListDetailPresenter gets OrderApi through this members injector rather than through
      // its factory. Its BasePresenter supertype injector is a no-op.
      this.refundListDetailPresenterMembersInjector =
          RefundListDetailPresenter_MembersInjector.create(
              MembersInjectors.<BasePresenter<RefundListDetailPresenter.RefundListDetailView>>noOp(),
              provideOrderApiProvider);

      // Must come after the injector above, which it stores.
      this.refundListDetailPresenterProvider =
          RefundListDetailPresenter_Factory.create(refundListDetailPresenterMembersInjector);

      // The detail screen receives only SP and its presenter.
      this.refundListDetailActivityMembersInjector =
          RefundListDetailActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              refundListDetailPresenterProvider);
    }

    @Override
    public void inject(OrderFragment fragment) {
      orderFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(OrderActivity activity) {
      // OrderActivity's stored injector only sets toast.
      orderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LogisticActivity activity) {
      logisticActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EvaluateActivity activity) {
      evaluateActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
      orderDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RefundShipActivity activity) {
      refundShipActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RefundActivity activity) {
      refundActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RefundOrderActivity activity) {
      refundOrderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LockListFragment fragment) {
      lockListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RefundListFragment fragment) {
      refundListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RefundListActivity activity) {
      // RefundListActivity 没有 @Inject 字段
      MembersInjectors.<RefundListActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(RefundListDetailActivity activity) {
      // Stored injector; each call builds a new RefundListDetailPresenter and field-injects its
      // OrderApi.
      refundListDetailActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Wires goods detail, goods list, evaluation, order creation and invoice screens around one
   * scoped GoodsApi from GoodsModule per GoodsComponentImpl.
   */
  private final class GoodsComponentImpl implements GoodsComponent {
    private final GoodsModule goodsModule;

    private Provider<GDetailCommAdapter> gDetailCommAdapterProvider;

    private Provider<GoodsApi> provideGoodsApiProvider;

    private Provider<GoodDetailPresenter> goodDetailPresenterProvider;

    private MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

    private Provider<GoodsListPresenter> goodsListPresenterProvider;

    private Provider<GoodListAdapter> goodListAdapterProvider;

    private Provider<GoodGridAdapter> goodGridAdapterProvider;

    private MembersInjector<GoodsListActivity> goodsListActivityMembersInjector;

    private Provider<EvaluateAdapter> evaluateAdapterProvider;

    private Provider<GoodEvaluatePresenter> goodEvaluatePresenterProvider;

    private MembersInjector<GoodEvaluateFragment> goodEvaluateFragmentMembersInjector;

    private Provider<CreateOrderPresenter> createOrderPresenterProvider;

    private Provider<CreateStoreAdapter> createStoreAdapterProvider;

    private Provider<DialogUtils> dialogUtilsProvider;

    private MembersInjector<CreateOrderActivity> createOrderActivityMembersInjector;

    private GoodsComponentImpl() {
      this.goodsModule = new GoodsModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Needs only the Context, so it can precede the API provider. The only ordering rule is that
      // a provider is set before any factory that takes it.
      this.gDetailCommAdapterProvider =
          GDetailCommAdapter_Factory.create(
              MembersInjectors.<GDetailCommAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // Cached on first use. This GoodsApi serves the detail, list, evaluation, create-order and
      // invoice presenters.
      this.provideGoodsApiProvider =
          ScopedProvider.create(
              GoodsModule_ProvideGoodsApiFactory.create(
                  goodsModule, DaggerActivityComponent.this.provideRetrofitProvider));

      // GoodDetailPresenter takes the Context and GoodsApi.
      this.goodDetailPresenterProvider =
          GoodDetailPresenter_Factory.create(
              MembersInjectors.<GoodDetailPresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideGoodsApiProvider);

      // GoodsDetailActivity takes toast, SP, comment adapter, ClientUtils and presenter, in that
      // order.
      this.goodsDetailActivityMembersInjector =
          GoodsDetailActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.toastUtilsProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              gDetailCommAdapterProvider,
              DaggerActivityComponent.this.clientUtilsProvider,
              goodDetailPresenterProvider);

      this.goodsListPresenterProvider =
          GoodsListPresenter_Factory.create(
              MembersInjectors.<GoodsListPresenter>noOp(), provideGoodsApiProvider);

      this.goodListAdapterProvider =
          GoodListAdapter_Factory.create(
              MembersInjectors.<GoodListAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // The grid adapter provider sits beside the list adapter provider. Both are given to
      // GoodsListActivity so it holds one adapter of each kind.
      this.goodGridAdapterProvider =
          GoodGridAdapter_Factory.create(
              MembersInjectors.<GoodGridAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // This injector is obtained through createInjector rather than create. The arguments still
      // follow its parameter order: SP, toast, presenter, list adapter, grid adapter.
      this.goodsListActivityMembersInjector =
          GoodsListActivity_MembersInjector.createInjector(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              goodsListPresenterProvider,
              goodListAdapterProvider,
              goodGridAdapterProvider);

      this.evaluateAdapterProvider =
          EvaluateAdapter_Factory.create(
              MembersInjectors.<EvaluateAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.goodEvaluatePresenterProvider =
          GoodEvaluatePresenter_Factory.create(
              MembersInjectors.<GoodEvaluatePresenter>noOp(), provideGoodsApiProvider);

      // GoodEvaluateFragment takes adapter, presenter and SP.
      this.goodEvaluateFragmentMembersInjector =
          GoodEvaluateFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              evaluateAdapterProvider,
              goodEvaluatePresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider);

      // CreateOrderPresenter takes the Context and GoodsApi.
      this.createOrderPresenterProvider =
          CreateOrderPresenter_Factory.create(
              MembersInjectors.<CreateOrderPresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideGoodsApiProvider);

      this.createStoreAdapterProvider =
          CreateStoreAdapter_Factory.create(
              MembersInjectors.<CreateStoreAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // This implementation's own DialogUtils factory, used only by CreateOrderActivity.
      this.dialogUtilsProvider =
          DialogUtils_Factory.create(DaggerActivityComponent.this.provideContextProvider);

      // CreateOrderActivity receives SP, toast, presenter, store adapter and dialog utilities.
      this.createOrderActivityMembersInjector =
          CreateOrderActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              createOrderPresenterProvider,
              createStoreAdapterProvider,
              dialogUtilsProvider);
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
      goodsDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GoodsListActivity activity) {
      goodsListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GoodEvaluateFragment fragment) {
      goodEvaluateFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CreateOrderActivity activity) {
      createOrderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(InVioceActivity activity) {
      // Invoice injection builds a presenter factory over the cached GoodsApi and an adapter
      // factory over the outer Context per call.
      InVioceActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          InvoicePresenter_Factory.create(MembersInjectors.<InvoicePresenter>noOp(), provideGoodsApiProvider),
          InvoiceAdapter_Factory.create(MembersInjectors.<InvoiceAdapter>noOp(), provideContextProvider), spUtilsProvider, toastUtilsProvider).injectMembers(activity);
    }
  }

  /**
   * Wires the account-setting screens around one scoped UserSetApi per UserSetComponentImpl. These
   * are the settings screen, password change, payment password, feedback, password recovery and
   * phone verification.
   */
  private final class UserSetComponentImpl implements UserSetComponent {
    private final UserSetModule userSetModule;

    private Provider<UserSetApi> provideUserSetApiProvider;

    private Provider<ModifyPassPresenter> modifyPassPresenterProvider;

    private MembersInjector<ModifyPassActivity> modifyPassActivityMembersInjector;

    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

    private UserSetComponentImpl() {
      this.userSetModule = new UserSetModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached on first use and shared by the modify-password, user-setting, payment,
      // find-password and verify-phone presenters.
      this.provideUserSetApiProvider =
          ScopedProvider.create(
              UserSetModule_ProvideUserSetApiFactory.create(
                  userSetModule, DaggerActivityComponent.this.provideRetrofitProvider));

      // ModifyPassPresenter takes the Context and UserSetApi.
      this.modifyPassPresenterProvider =
          ModifyPassPresenter_Factory.create(
              MembersInjectors.<ModifyPassPresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideUserSetApiProvider);

      this.modifyPassActivityMembersInjector =
          ModifyPassActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              modifyPassPresenterProvider);

      // FeedBackActivity gets only SP and toast, with no presenter.
      this.feedBackActivityMembersInjector =
          FeedBackActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);
    }

    @Override
    public void inject(UserSettingActivity activity) {
      // The settings injector is built per call, with SP and toast before the presenter. The
      // presenter type name is used exactly as declared.
      UserSettingActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), spUtilsProvider, toastUtilsProvider,
          UserSetPrenster_Factory.create(MembersInjectors.<UserSetPrenster>noOp(), provideUserSetApiProvider)).injectMembers(activity);
    }

    @Override
    public void inject(PaymentPWActivity activity) {
      // PaymentPwPresenter takes the Context and UserSetApi. The injector is rebuilt on every
      // call.
      PaymentPWActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          PaymentPwPresenter_Factory.create(MembersInjectors.<PaymentPwPresenter>noOp(), provideContextProvider, provideUserSetApiProvider),
          spUtilsProvider, toastUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(ModifyPassActivity activity) {
      modifyPassActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedBackActivity activity) {
      feedBackActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindPassWordActivity activity) {
      // FindPassWordActivity receives its presenter and toast, but no SP.
      FindPassWordActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          FindPassPresenter_Factory.create(MembersInjectors.<FindPassPresenter>noOp(), provideUserSetApiProvider), toastUtilsProvider).injectMembers(activity);
    }

    @Override
    public void inject(VerifyPhoneActicity activity) {
      // Verify-phone injection mirrors the payment screen: a Context-and-API presenter, then SP
      // and toast.
      VerifyPhoneActicity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
          VerifyPhonePresenter_Factory.create(MembersInjectors.<VerifyPhonePresenter>noOp(), provideContextProvider, provideUserSetApiProvider),
          spUtilsProvider, toastUtilsProvider).injectMembers(activity);
    }
  }

  /**
   * Wires the store list, store page, store introduction and store fragments around one scoped
   * StoreApi per StoreComponentImpl. List and grid goods adapter providers are created again here,
   * separate from those in GoodsComponentImpl.
   */
  private final class StoreComponentImpl implements StoreComponent {
    private final StoreModule storeModule;

    private Provider<StoreApi> provideStoreApiProvider;

    private Provider<StoreListPresenter> storeListPresenterProvider;

    private Provider<StoreListAdapter> storeListAdapterProvider;

    private MembersInjector<StoreListActivity> storeListActivityMembersInjector;

    private Provider<StoreHomePresenter> storeHomePresenterProvider;

    private MembersInjector<StoreHomeFragment> storeHomeFragmentMembersInjector;

    private Provider<StoreAllPresenter> storeAllPresenterProvider;

    private Provider<GoodListAdapter> goodListAdapterProvider;

    private Provider<GoodGridAdapter> goodGridAdapterProvider;

    private MembersInjector<StoreAllFragment> storeAllFragmentMembersInjector;

    private Provider<StoreFlashSaclePresenter> storeFlashSaclePresenterProvider;

    private Provider<StoreFlashScaleAdapter> storeFlashScaleAdapterProvider;

    private MembersInjector<StoreActiveFragment> storeActiveFragmentMembersInjector;

    private Provider<StorePresenter> storePresenterProvider;

    private MembersInjector<StoreActivity> storeActivityMembersInjector;

    private Provider<StoreIntroducePresenter> storeIntroducePresenterProvider;

    private MembersInjector<StoreIntroduceActivity> storeIntroduceActivityMembersInjector;

    private StoreComponentImpl() {
      this.storeModule = new StoreModule();
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached on first use and passed to every store presenter in this implementation.
      this.provideStoreApiProvider =
          ScopedProvider.create(
              StoreModule_ProvideStoreApiFactory.create(
                  storeModule, DaggerActivityComponent.this.provideRetrofitProvider));

      this.storeListPresenterProvider =
          StoreListPresenter_Factory.create(
              MembersInjectors.<StoreListPresenter>noOp(), provideStoreApiProvider);

      this.storeListAdapterProvider =
          StoreListAdapter_Factory.create(
              MembersInjectors.<StoreListAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // StoreListActivity takes SP, presenter and adapter, with no toast.
      this.storeListActivityMembersInjector =
          StoreListActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              storeListPresenterProvider,
              storeListAdapterProvider);

      this.storeHomePresenterProvider =
          StoreHomePresenter_Factory.create(
              MembersInjectors.<StoreHomePresenter>noOp(), provideStoreApiProvider);

      // StoreHomeFragment gets SP, toast and presenter, but no adapter from this component.
      this.storeHomeFragmentMembersInjector =
          StoreHomeFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              storeHomePresenterProvider);

      this.storeAllPresenterProvider =
          StoreAllPresenter_Factory.create(
              MembersInjectors.<StoreAllPresenter>noOp(), provideStoreApiProvider);

      // Its own GoodListAdapter factory, used only by StoreAllFragment.
      this.goodListAdapterProvider =
          GoodListAdapter_Factory.create(
              MembersInjectors.<GoodListAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.goodGridAdapterProvider =
          GoodGridAdapter_Factory.create(
              MembersInjectors.<GoodGridAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      // StoreAllFragment takes the same adapter pair as GoodsListActivity, but its presenter uses
      // StoreApi instead of GoodsApi.
      this.storeAllFragmentMembersInjector =
          StoreAllFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              storeAllPresenterProvider,
              goodListAdapterProvider,
              goodGridAdapterProvider);

      // The flash-sale presenter takes the Context and StoreApi. The type name is used exactly as
      // declared.
      this.storeFlashSaclePresenterProvider =
          StoreFlashSaclePresenter_Factory.create(
              MembersInjectors.<StoreFlashSaclePresenter>noOp(),
              DaggerActivityComponent.this.provideContextProvider,
              provideStoreApiProvider);

      this.storeFlashScaleAdapterProvider =
          StoreFlashScaleAdapter_Factory.create(
              MembersInjectors.<StoreFlashScaleAdapter>noOp(),
              DaggerActivityComponent.this.provideContextProvider);

      this.storeActiveFragmentMembersInjector =
          StoreActiveFragment_MembersInjector.create(
              MembersInjectors.<BaseFragment>noOp(),
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider,
              storeFlashSaclePresenterProvider,
              storeFlashScaleAdapterProvider);

      this.storePresenterProvider =
          StorePresenter_Factory.create(
              MembersInjectors.<StorePresenter>noOp(), provideStoreApiProvider);

      // StoreActivity takes presenter, SP and toast.
      this.storeActivityMembersInjector =
          StoreActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              storePresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);

      this.storeIntroducePresenterProvider =
          StoreIntroducePresenter_Factory.create(
              MembersInjectors.<StoreIntroducePresenter>noOp(), provideStoreApiProvider);

      // StoreIntroduceActivity is the only store screen that receives ClientUtils.
      this.storeIntroduceActivityMembersInjector =
          StoreIntroduceActivity_MembersInjector.create(
              MembersInjectors.<BaseActivity>noOp(),
              storeIntroducePresenterProvider,
              DaggerActivityComponent.this.spUtilsProvider,
              DaggerActivityComponent.this.clientUtilsProvider,
              DaggerActivityComponent.this.toastUtilsProvider);
    }

    @Override
    public void inject(StoreListActivity activity) {
      storeListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(StoreHomeFragment fragment) {
      storeHomeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StoreAllFragment fragment) {
      storeAllFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StoreNewFragment fragment) {
      // StoreNewFragment gets only a presenter, built per call over the cached StoreApi. No SP or
      // toast is injected into it.
      StoreNewFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(),
          StoreNewPresenter_Factory.create(MembersInjectors.<StoreNewPresenter>noOp(), provideStoreApiProvider)).injectMembers(fragment);
    }

    @Override
    public void inject(StoreActiveFragment fragment) {
      storeActiveFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StoreActivity activity) {
      storeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(StoreIntroduceActivity activity) {
      storeIntroduceActivityMembersInjector.injectMembers(activity);
    }
  }
}
