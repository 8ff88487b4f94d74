/*
 * Shows a paged list of rebate applications for status 2, loaded through ApplyListPresenter into a
 * RebateListAdapter with pull-to-refresh and load-more. initViewProperty sets up the presenter.
 * initData configures the list, and onResume fetches page one each time the fragment resumes.
 * Responses come back through the ApplyListView callbacks: showRebateList replaces the rows and
 * posts the total count on the event bus, appendRebateList adds a page, and showErrorMessage
 * reverts a failed load-more. pageIndex and totalPages together decide when paging stops.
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

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.for_.else_.welfare.ApplyListPresenter;
import app.core.common.mvp.rebate.contract.ApplyListView;

public class RebateWaitSelectPrizeFragment extends BaseFragment implements ApplyListView {

    public FragmentRebateAllListBinding binding;

    public RebateListAdapter adapter;

    /**
     * Must be supplied through newInstance before initData, because the adapter takes it only when
     * constructed there.
     */
    public RebateListAdapter.CheckAgainListener listener;

    public ApplyListPresenter presenter7;//申请列表

    /**
     * One-based page number last asked for. Refresh and resume reset it; load-more moves it
     * forward, and a failed load-more moves it back.
     */
    public int pageIndex = 1;
    /**
     * Set from each full response. While still 0, any load-more goes straight to the end state.
     */
    public int totalPages;
    /**
     * Status passed to every loadApplyPage call; it selects which applications appear in this
     * list.
     */
    public int status = 2;

    public List<RebateListResult.DataPageBean.ResultBean> results;

    public static RebateWaitSelectPrizeFragment newInstance(RebateListAdapter.CheckAgainListener listener){
        RebateWaitSelectPrizeFragment fragment = new RebateWaitSelectPrizeFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        results = new ArrayList<>();
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // The 24 dp end offset is scaled by display density, so 36 px at density 1.5.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh starts again from page one.
                pageIndex = 1;
                presenter7.loadApplyPage(status,pageIndex);
            }
        });
        adapter = new RebateListAdapter(getActivity(),results,listener);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // Qualified with the fragment name because the listener's adapter parameter
                // shadows the field.
                RebateListResult.DataPageBean.ResultBean bean = (RebateListResult.DataPageBean.ResultBean) RebateWaitSelectPrizeFragment.this.adapter.getData().get(position);
                // Sends the tapped row's applyResultId to the detail screen as the "id" extra.
                intent.putExtra("id",bean.getApplyResultId());
                getActivity().startActivity(intent);
            }
        });

        adapter.setEmptyView(R.layout.rebate_empty_view);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: totalPages 1 means the first load-more finds 1 < 1 false and ends at
                // once; with 4 pages it fetches 2, 3 and 4 before ending.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter7.loadApplyPage(status,pageIndex);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        // Created here because onResume calls loadApplyPage on it without a null check.
        presenter7 = new ApplyListPresenter();
        presenter7.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return super.setupView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page one, so the list reflects changes made elsewhere.
        pageIndex = 1;
        presenter7.loadApplyPage(status,pageIndex);
    }

    @Override
    public void showRebateList(RebateListResult result) {
        if(binding.refreshLayout!=null){
            binding.refreshLayout.setRefreshing(false);
        }


        results = result.getDataPage().getResult();
        totalPages = result.getDataPage().getTotalPages();
        adapter.setList(result.getDataPage().getResult());
        // Posts the total item count under the "fresh_red_buff" tag, a separate tag from the
        // status 3 list's "fresh_red", so subscribers can tell the two counts apart.
        EventBus.getDefault().post(result.getDataPage().getTotalCount(),"fresh_red_buff");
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
            // Only a failed load-more is undone; a refresh failure keeps pageIndex at 1. Example:
            // page 2 fails, pageIndex returns to 1, and a retry asks for page 2 again.
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void appendRebateList(RebateListResult result) {
        // Appends the fetched page and completes the load-more so the footer can trigger the next
        // page.
        adapter.addData(result.getDataPage().getResult());
        adapter.getLoadMoreModule().loadMoreComplete();
    }
}
