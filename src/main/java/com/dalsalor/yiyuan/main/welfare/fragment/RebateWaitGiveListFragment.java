/*
 * Shows a paged list of rebate applications for status 5 in a swipe-to-refresh RecyclerView, fed
 * by ApplyListPresenter through the ApplyListView callbacks. initViewProperty creates the
 * presenter. initData sets up the adapter, refresh, item clicks and load-more. onResume always
 * fetches the first page again. showRebateList replaces the rows, appendRebateList adds the next
 * page, and showErrorMessage undoes the page step of a failed load-more. Unlike the status 3 and
 * status 2 lists, it posts no event bus message after a full load.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 待发放
 */
public class RebateWaitGiveListFragment extends BaseFragment implements ApplyListView {

    public FragmentRebateAllListBinding binding;

    public RebateListAdapter adapter;

    /**
     * Stored by newInstance and handed to the adapter in initData; setting it after initData does
     * not reach the adapter already built.
     */
    public RebateListAdapter.CheckAgainListener listener;

    public ApplyListPresenter presenter6;//申请列表

    /**
     * Current one-based page. Refresh and resume set it to 1, load-more increments it, and a
     * failed load-more decrements it.
     */
    public int pageIndex = 1;
    /**
     * Total pages from the last full response. It is 0 before any response, so an early load-more
     * just ends.
     */
    public int totalPages;
    /**
     * Status value passed on every loadApplyPage call to choose which applications this list
     * holds.
     */
    public int status = 5;

    public List<RebateListResult.DataPageBean.ResultBean> results;

    public static RebateWaitGiveListFragment newInstance(RebateListAdapter.CheckAgainListener listener){
        RebateWaitGiveListFragment fragment = new RebateWaitGiveListFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        results = new ArrayList<>();
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // 24 dp becomes pixels by screen density, so 72 px at density 3.0.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh discards paging progress and asks for page one.
                pageIndex = 1;
                presenter6.loadApplyPage(status,pageIndex);
            }
        });
        adapter = new RebateListAdapter(getActivity(),results,listener);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The outer adapter field is named explicitly because the listener's own adapter
                // parameter hides it.
                RebateListResult.DataPageBean.ResultBean bean = (RebateListResult.DataPageBean.ResultBean) RebateWaitGiveListFragment.this.adapter.getData().get(position);
                // Opens the detail screen with this row's applyResultId as the "id" extra.
                intent.putExtra("id",bean.getApplyResultId());
                getActivity().startActivity(intent);
            }
        });

        adapter.setEmptyView(R.layout.rebate_empty_view);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if totalPages is 2 and pageIndex is 1, page 2 is requested. Another
                // load-more then finds 2 < 2 false and ends the footer.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter6.loadApplyPage(status,pageIndex);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        // Has to exist before onResume runs, since onResume calls it directly.
        presenter6 = new ApplyListPresenter();
        presenter6.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return super.setupView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from another screen.
        pageIndex = 1;
        presenter6.loadApplyPage(status,pageIndex);
    }

    @Override
    public void showRebateList(RebateListResult result) {
        if(binding.refreshLayout!=null){
            binding.refreshLayout.setRefreshing(false);
        }

        results = result.getDataPage().getResult();
        totalPages = result.getDataPage().getTotalPages();
        adapter.setList(result.getDataPage().getResult());
        adapter.getLoadMoreModule();
    }

    public void setListener(RebateListAdapter.CheckAgainListener listener) {
        this.listener = listener;
    }

    @Override
    public void showErrorMessage(String msg) {
        if(binding.refreshLayout!=null){
            binding.refreshLayout.setRefreshing(false);
        }
        if (adapter.getLoadMoreModule().isLoading()) {
            // Stepping back means the failed page is requested again on retry. Example: page 4
            // fails, pageIndex returns to 3, and the next load-more asks for 4. A failed
            // first-page load is not loading-more, so nothing changes.
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void appendRebateList(RebateListResult result) {
        // Adds the fetched rows after the existing ones and marks this load-more finished so
        // another can start.
        adapter.addData(result.getDataPage().getResult());
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMsg(Object object) {

    }
}
