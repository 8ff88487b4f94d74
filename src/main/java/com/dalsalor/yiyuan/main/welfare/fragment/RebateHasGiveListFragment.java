/*
 * Shows the paged list of applications whose rebate has been paid, asking the presenter for type
 * 4. A first page is fetched on every resume and pull-to-refresh, with pageIndex reset to 1.
 * Further pages are fetched by the load-more footer while pageIndex is below totalPages. Replies
 * come back as a replacement list, appended rows or an error. Row taps open
 * ApplyWelfareDetailActivity with the row's applyResultId.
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
 * 已返利列表
 */
public class RebateHasGiveListFragment extends BaseFragment implements ApplyListView {

    public FragmentRebateAllListBinding binding;
    /**
     * The page last requested. It is reset to 1 for a first-page load and raised by one for each
     * footer request.
     */
    public int pageIndex = 1;
    public int rebateType = 4;
    public RebateListAdapter rebateAdapter;
    public ApplyListPresenter presenter4;
    public List<RebateListResult.DataPageBean.ResultBean> dataList;
    public int totalPages;
    /**
     * Used once, when initData builds the adapter, so it has to be set before that call.
     */
    public RebateListAdapter.CheckAgainListener listener;

    public static RebateHasGiveListFragment newInstance(RebateListAdapter.CheckAgainListener listener) {
        RebateHasGiveListFragment fragment = new RebateHasGiveListFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();

        //设置刷新进度条的背景
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);

        // Spinner offset in dp, scaled to pixels by the screen density; density 1.5 gives 36 px.
        int mRefreshDistance = 24;
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mRefreshDistance, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter4.loadApplyPage(rebateType,pageIndex);
            }
        });

        rebateAdapter = new RebateListAdapter(getActivity(), dataList,listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(rebateAdapter);
        rebateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The row is looked up in the adapter's own data, which holds every page appended
                // so far.
                intent.putExtra("id",rebateAdapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        rebateAdapter.setEmptyView(R.layout.rebate_empty_view);
        rebateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 4, scrolling fetches pages 2, 3 and 4, then the footer shows its
                // end state. totalPages is 0 before the first reply, so the footer ends
                // immediately until then.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter4.loadApplyPage(rebateType,pageIndex);
                } else {
                    rebateAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter4 = new ApplyListPresenter();
        presenter4.setView(this);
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
        // Resuming always reloads from page 1, so edits made on the detail screen show up on
        // return.
        pageIndex=1;
        presenter4.loadApplyPage(rebateType,pageIndex);
    }

    @Override
    public void showRebateList(RebateListResult rebateListResult) {
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);
        // totalPages drives the footer. The rows shown are the ones passed to setList, which
        // replaces the whole list.
        dataList = rebateListResult.getDataPage().getResult();
        totalPages = rebateListResult.getDataPage().getTotalPages();
        rebateAdapter.setList(rebateListResult.getDataPage().getResult());
        rebateAdapter.getLoadMoreModule();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Stops the spinner. After a failed next page, pageIndex steps back and the footer allows a
        // retry. The shown rows stay as they were.
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);
        // A failed refresh leaves pageIndex at 1 because isLoading is false then. A failed page 4
        // drops it to 3, so the retry asks for page 4 again.
        if (rebateAdapter != null && rebateAdapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            rebateAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void appendRebateList(RebateListResult rebateListResult) {
        rebateAdapter.addData(rebateListResult.getDataPage().getResult());
        // Returns the footer to idle so the next scroll to the end fetches another page.
        rebateAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMsg(Object object) {

    }

    public void setListener(RebateListAdapter.CheckAgainListener listener) {
        this.listener = listener;
    }

}
