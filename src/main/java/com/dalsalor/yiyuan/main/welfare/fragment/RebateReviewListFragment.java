/*
 * Shows a paged list of rebate applications for status 3, loaded through ApplyListPresenter into a
 * RebateListAdapter inside a swipe-to-refresh RecyclerView. initViewProperty creates the
 * presenter. initData builds the adapter and wires refresh, item clicks and load-more. onResume
 * reloads page one. The presenter replies through the ApplyListView callbacks: showRebateList
 * replaces the rows, appendRebateList adds a page, and showErrorMessage undoes a failed load-more.
 * pageIndex and totalPages are shared by these callbacks and the load-more listener to decide
 * whether another page exists.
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

public class RebateReviewListFragment extends BaseFragment implements ApplyListView {

    public FragmentRebateAllListBinding binding;

    public RebateListAdapter adapter;

    /**
     * The adapter receives this when it is built in initData, so it has to be set before then, as
     * newInstance does.
     */
    public RebateListAdapter.CheckAgainListener listener;

    public ApplyListPresenter presenter5;//申请列表

    /**
     * One-based page last requested: reset to 1 on refresh and resume, raised by load-more, and
     * lowered again when that load fails.
     */
    public int pageIndex = 1;
    /**
     * Page count from the latest full response. It stays 0 until a response arrives, so load-more
     * ends at once before then.
     */
    public int totalPages;
    /**
     * Status sent with every request; it is what sets this list apart from the other fragments
     * sharing this layout and presenter.
     */
    public int status = 3;

    public List<RebateListResult.DataPageBean.ResultBean> results;

    public static RebateReviewListFragment newInstance(RebateListAdapter.CheckAgainListener listener){
        RebateReviewListFragment fragment = new RebateReviewListFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        results = new ArrayList<>();
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // Converts 24 dp to pixels for the spinner's end offset; at density 2.0 that gives 48 px.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first page.
                pageIndex = 1;
                presenter5.loadApplyPage(status,pageIndex);
            }
        });
        adapter = new RebateListAdapter(getActivity(),results,listener);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // Uses the fragment's adapter field rather than the callback parameter, which
                // shadows it.
                RebateListResult.DataPageBean.ResultBean bean = (RebateListResult.DataPageBean.ResultBean) RebateReviewListFragment.this.adapter.getData().get(position);
                // The detail screen gets the row's applyResultId under the "id" extra.
                intent.putExtra("id",bean.getApplyResultId());
                getActivity().startActivity(intent);
            }
        });

        adapter.setEmptyView(R.layout.rebate_empty_view);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPages 3, successive load-mores request pages 2 and 3. At
                // pageIndex 3 the test fails and the footer shows the end.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter5.loadApplyPage(status,pageIndex);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        // Must run before onResume, which calls loadApplyPage on this presenter.
        presenter5 = new ApplyListPresenter();
        presenter5.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return super.setupView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one, so coming back from the detail screen shows current data.
        pageIndex = 1;
        presenter5.loadApplyPage(status,pageIndex);
    }

    @Override
    public void showRebateList(RebateListResult result) {
        if(binding.refreshLayout!=null){
            binding.refreshLayout.setRefreshing(false);
        }

        results = result.getDataPage().getResult();
        totalPages = result.getDataPage().getTotalPages();
        adapter.setList(result.getDataPage().getResult());
        // Publishes the total item count under the "fresh_red" tag for any subscriber on the
        // default bus.
        EventBus.getDefault().post(result.getDataPage().getTotalCount(),"fresh_red");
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
        // Only a failed load-more is rolled back; a failed refresh leaves pageIndex at 1. Example:
        // if page 3 fails, pageIndex drops back to 2, and the next load-more asks for page 3
        // again.
        if (adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void appendRebateList(RebateListResult result) {
        // Appends the new page below the current rows, then re-arms the load-more footer for the
        // next request.
        adapter.addData(result.getDataPage().getResult());
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMsg(Object object) {

    }
}
