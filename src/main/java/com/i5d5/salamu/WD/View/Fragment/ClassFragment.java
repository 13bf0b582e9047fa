/*
 * Shows a category browser with a list of root categories and a list of the children of the
 * selected root. Dagger injects the presenter and both adapters from the hosting MainActivity's
 * component in onCreate. onCreateView binds the views and attaches the adapters, and onViewCreated
 * asks the presenter for the roots. The presenter answers through showClassRootList, which selects
 * the first root and requests its children, and showClassChildList then fills the child list. An
 * RxBus subscription made in onCreate reloads the roots whenever an RXClass event is posted, and
 * it is ended in onDestroy.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.ClassChildModel;
import com.i5d5.salamu.WD.Model.ClassRootModel;
import com.i5d5.salamu.WD.Model.RXClass;
import com.i5d5.salamu.WD.Presenter.ClassPresenter;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.SearchActivity;
import com.i5d5.salamu.WD.View.Adapter.ClassChildAdapter;
import com.i5d5.salamu.WD.View.Adapter.ClassRootAdapter;
import com.i5d5.salamu.WD.View.CustomView.RecycleViewDivider;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class ClassFragment extends BaseFragment implements ClassPresenter.ClassMvpView {

    @Inject
    SPUtils spUtils;
    @Inject
    ClassPresenter classPresenter;
    @Inject
    ToastUtils toastUtils;
    @Inject
    ClassRootAdapter classRootAdapter;
    @Inject
    ClassChildAdapter classChildAdapter;
    @Bind(R.id.txt_serch)
    TextView txtSearch;
    @Bind(R.id.list_root)
    RecyclerView listRoot;
    @Bind(R.id.recy_child)
    RecyclerView recyChild;
    private MainComponent mainComponent;
    private Subscription subscription;
    private ArrayList<ClassRootModel.DatasBean.ClassListBean> rootList;
    /**
     * Gc id of the root whose children are shown. It is set from the first root on each load and
     * from the tapped root on click.
     */
    private String selectedGcId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs only under MainActivity. onCreateView uses the injected presenter and
        // adapters, so the fragment has to be hosted there.
        if (getActivity() instanceof MainActivity) {
            mainComponent = ((MainActivity) getActivity()).getComponent();
            mainComponent.inject(this);
        }
        // Subscribing here rather than in onCreateView keeps the reload listener alive until
        // onDestroy, across view recreation.
        subscribeRxBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        ButterKnife.bind(this, view);
        // The presenter is attached before onViewCreated issues the first load, so its callbacks
        // have a view to reach.
        classPresenter.attachView(this);
        listRoot.setAdapter(classRootAdapter);
        listRoot.setLayoutManager(new LinearLayoutManager(getContext()));
        listRoot.addItemDecoration(new RecycleViewDivider(getContext(), 0, 1, ContextCompat.getColor(getContext(), R.color.gray3)));
        recyChild.setAdapter(classChildAdapter);
        recyChild.setLayoutManager(new LinearLayoutManager(getContext()));
        recyChild.addItemDecoration(new RecycleViewDivider(getContext(), 1, 8, ContextCompat.getColor(getContext(), R.color.gray3)));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        classPresenter.loadClassRoot();
        classRootAdapter.setOnItemClickListener(new ClassRootAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index rootList, the same list given to classRootAdapter in
                // showClassRootList, so a click maps to the matching root.
                selectedGcId = rootList.get(position).getGc_id();
                classPresenter.loadClassChild(selectedGcId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean hidden) {
        super.setUserVisibleHint(hidden);
        // Re-highlights the selected root when the fragment becomes visible. The null check covers
        // calls that arrive before onCreate has injected the adapter.
        if (hidden == true && classRootAdapter != null) {
            classRootAdapter.highlightSelected();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and ends the bus subscription so later RXClass events no longer
        // trigger reloads.
        classPresenter.detachView();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showClassChildList(ArrayList<ClassChildModel.DatasBean.ClassListBean> classChild) {
        classChildAdapter.setClasses(classChild);
    }

    @Override
    public void showClassRootList(ArrayList<ClassRootModel.DatasBean.ClassListBean> classRoot) {
        // Keeps the list so root clicks can look up gc ids, then requests the first root's
        // children at once, so the list must hold at least one root. Example: for roots [A, B],
        // A's children are requested and A is marked selected before the adapter receives the
        // list.
        rootList = classRoot;
        selectedGcId = rootList.get(0).getGc_id();
        classPresenter.loadClassChild(selectedGcId);
        ClassRootModel.DatasBean.ClassListBean root=classRoot.get(0);
        root.setSelect(true);
        classRootAdapter.setClasses(classRoot);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.txt_serch)
    public void onSearchClick() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    public void subscribeRxBus() {
        subscription = RxBus.getInstance().toObservable(RXClass.class).subscribe(new Action1<RXClass>() {
            @Override
            public void call(RXClass rxClass) {
                // Any RXClass event, whatever its content, reloads the roots, which in turn
                // re-selects the first root and reloads its children.
                classPresenter.loadClassRoot();
            }
        });
    }
}
