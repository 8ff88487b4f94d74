/*
 * Shows the paged list of every rebate application, asking the presenter for type 0. Page 1 is
 * requested on each resume and on each pull-to-refresh. Later pages are requested from the
 * adapter's load-more footer while pageIndex is below totalPages. The presenter answers through
 * showRebateList, appendRebateList or showErrorMessage. pageIndex and totalPages are the state
 * these paths share. Tapping a row opens ApplyWelfareDetailActivity with that row's applyResultId.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.databinding.FragmentRebateAllListBinding;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.for_.else_.welfare.ApplyListPresenter;
import app.core.common.mvp.rebate.contract.ApplyListView;

/**
 * 全部申请
 */
public class RebateAllListFragment extends BaseFragment implements ApplyListView {

    public FragmentRebateAllListBinding binding;
    /**
     * The last page asked for. It is reset to 1 before every first-page request and raised by one
     * for each next-page request.
     */
    public int pageIndex = 1;
    public int rebateType = 0;
    public RebateListAdapter rebateAdapter;
    public ApplyListPresenter presenter2;
    public List<RebateListResult.DataPageBean.ResultBean> dataList;
    /**
     * Set only from a first-page result. It stays 0 until one arrives.
     */
    public int totalPages;

    /**
     * Handed to the adapter when initData builds it, so it must be set through newInstance or
     * setListener before then.
     */
    public RebateListAdapter.CheckAgainListener listener;

    public static RebateAllListFragment newInstance(RebateListAdapter.CheckAgainListener listener) {
        RebateAllListFragment fragment = new RebateAllListFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();

        //设置刷新进度条的背景
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);

        // TypedValue turns 24 dp into pixels for the spinner's end offset; on a screen with
        // density 3 this gives 72 px.
        int mRefreshDistance = 24;
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mRefreshDistance, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter2.loadApplyPage(rebateType, pageIndex);
            }
        });

        rebateAdapter = new RebateListAdapter(getActivity(), dataList,listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(rebateAdapter);
        rebateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The id comes from the adapter's current rows, which setList and addData keep up
                // to date, not from dataList.
                intent.putExtra("id",rebateAdapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        rebateAdapter.setEmptyView(R.layout.rebate_empty_view);
        rebateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 3, the footer asks for pages 2 and 3 and then reports the end.
                // Before any result arrives totalPages is 0, so the footer ends at once.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter2.loadApplyPage(rebateType,pageIndex);
                } else {
                    rebateAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter2 = new ApplyListPresenter();

        presenter2.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return super.setupView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume refreshes the list each time the fragment comes back to
        // the front, for example after the detail screen closes.
        pageIndex=1;
        presenter2.loadApplyPage(rebateType,pageIndex);
    }

    @Override
    public void showRebateList(RebateListResult rebateListResult) {
        binding.refreshLayout.setRefreshing(false);
        // dataList only records the page. The adapter receives the rows through setList, which
        // replaces everything shown.
        dataList = rebateListResult.getDataPage().getResult();
        totalPages = rebateListResult.getDataPage().getTotalPages();
        rebateAdapter.setList(rebateListResult.getDataPage().getResult());
        rebateAdapter.getLoadMoreModule();
    }

    @Override
    public void showErrorMessage(String msg) {
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);
        // isLoading is true only while a load-more request is pending. So only a failed next page
        // rolls pageIndex back, for example from 3 to 2, and the retry then asks for page 3 again.
        // A failed refresh leaves pageIndex at 1.
        if (rebateAdapter != null && rebateAdapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            rebateAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void appendRebateList(RebateListResult rebateListResult) {
        rebateAdapter.addData(rebateListResult.getDataPage().getResult());
        // Puts the footer back to idle so the next scroll to the end can ask for another page.
        rebateAdapter.getLoadMoreModule().loadMoreComplete();
    }

    public void setListener(RebateListAdapter.CheckAgainListener listener) {
        this.listener = listener;
    }

}
