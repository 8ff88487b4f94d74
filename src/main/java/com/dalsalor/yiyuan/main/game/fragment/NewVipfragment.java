/*
 * Shows a vertical list of VIP entries inside a scroll view, or a no-data layout when there are
 * none. The binding is inflated in onCreateView. The list is read from the public vipList field
 * when lazyLoad runs, so it must be set before then. showVipList rebuilds the layout manager and
 * adapter on every call and posts a scroll back to the top.
 */
package com.dalsalor.yiyuan.main.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.databinding.FragmentNewVipBinding;
import com.dalsalor.yiyuan.main.game.adapter.NewVipAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class NewVipfragment extends BaseFragment {

    public LinearLayoutManager layoutManager;
    /**
     * Read only by lazyLoad. After that, new data has to be passed to showVipList directly.
     */
    public List<GameInfoResult.DataBean.VipListBean> vipList;
    public FragmentNewVipBinding binding;
    public NewVipAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Passes the field's current value; a null field leads to the no-data layout.
        showVipList(vipList);
    }


    public final void showVipList(List<GameInfoResult.DataBean.VipListBean> vipList) {
        // A call made before onCreateView has inflated the binding returns here without effect.
        // The list passed in is not stored anywhere, so that data is dropped.
        if (binding == null){
            return;
        }
        // Null and empty lists are handled alike: the no-data layout shows and the content layout
        // becomes GONE.
        if (vipList != null && vipList.size() > 0) {
            // A new layout manager and adapter are created on each call; the existing adapter is
            // not updated.
            layoutManager = new LinearLayoutManager(getActivity());
            adapter = new NewVipAdapter(getActivity(), vipList);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.noDataLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.noDataLayout, View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.contentLayout, View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.noDataLayout, View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.contentLayout, View.GONE);
        }
        // The scroll is posted so it runs after the view has processed the content change made
        // above. The scroll view is reset to the top in both branches.
        binding.scrollView.post(() -> {
            if (binding.scrollView == null)
                return;
            binding.scrollView.scrollTo(0, 0);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container. The root goes through
        // BaseFragment's setupView, and its result is the fragment's view.
        binding = FragmentNewVipBinding.inflate(inflater, container, false);
        return setupView(binding.getRoot());
    }
}
