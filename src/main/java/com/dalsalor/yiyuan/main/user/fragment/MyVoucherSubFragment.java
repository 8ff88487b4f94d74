/*
 * Shows one voucher tab, fetching its list through UserCouponListViewModel and rendering it with
 * MyVoucherAdapter. newInstance stores the tab index in the arguments. initData reads it back,
 * sets the matching empty-state text and starts the load, and each list the view model publishes
 * goes to showVouchers. initData uses the view binding, so it depends on onCreateView having
 * inflated it first.
 */
package com.dalsalor.yiyuan.main.user.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.databinding.FSubvoucheBinding;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherAdapter;
import com.dalsalor.yiyuan.main.user.viewmodel.UserCouponListViewModel;

import java.util.List;

import qsch.qtech.qtech.user.DensityUtils;

public class MyVoucherSubFragment extends BaseFragment {

    public FSubvoucheBinding binding;
    public UserCouponListViewModel viewModel;

    public int tabType;

    public static MyVoucherSubFragment newInstance(int tabType){
        MyVoucherSubFragment subFragment = new MyVoucherSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("p", tabType);
        subFragment.setArguments(bundle);
        return subFragment;
    }

    public final void showVouchers(List<VoucherBase> v) {

        if (v.size() > 0){
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // A new adapter is built for each list delivered, instead of updating the old one.
        MyVoucherAdapter adapter = new MyVoucherAdapter(requireActivity(), v, tabType );
        // The decoration is added only once, so repeated loads don't stack spacing. It puts 10 dp
        // above and below each row, giving 20 dp between neighbours, and adds none while the
        // adapter is empty.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            int spacing = DensityUtils.dp2px(requireActivity(), 10 );
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    RecyclerView.Adapter a = parent.getAdapter();
                    if (a != null && a.getItemCount() != 0) {
                        outRect.set(0, spacing, 0, spacing);
                    }
                }
            });
        }
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // Tabs 0, 1 and 2 have their own empty text; any other index still loads but keeps the
        // default text. Index 1, for example, later requests status 2.
        tabType = getArguments().getInt("p");

        switch (tabType){
            case 0:{
                binding.emptyText.setText("暂无可用代金券");
            }break;
            case 1:{
                binding.emptyText.setText("暂未使用代金券");
            } break;
            case 2: {
                binding.emptyText.setText("暂无过期代金券");
            }
        }

        // Scoped to this fragment and observed with the view lifecycle, so updates stop when the
        // view is destroyed; this fragment also serves as the error callback.
        viewModel = new ViewModelProvider(this).get(UserCouponListViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), this::showVouchers);

        //接口的状态值为标签下标加一
        viewModel.loadVoucherList(tabType+1, this);
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FSubvoucheBinding.inflate(inflater, container, false);
        return super.setupView(binding.getRoot());
    }
}
