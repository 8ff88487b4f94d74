/*
 * Shows the paged list of appended rebate applications, asking the presenter for type 9. Every
 * resume and pull-to-refresh sets pageIndex to 1 and loads the first page. Scrolling to the footer
 * asks for the next page until pageIndex reaches totalPages. Replies arrive through showRebateList
 * for a full replacement, appendRebateList for added rows, or showErrorMessage. A tapped row opens
 * ApplyWelfareDetailActivity with its applyResultId as the "id" extra.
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
 * 已追加列表
 */
public class RebateAppendListFragmentFragment extends BaseFragment implements ApplyListView {

    public FragmentRebateAllListBinding binding;
    /**
     * The page most recently asked for. Refresh and resume reset it to 1, and the footer raises it
     * one page at a time.
     */
    public int pageIndex = 1;
    public int rebateType = 9;
    public RebateListAdapter rebateAdapter;
    public ApplyListPresenter presenter3;
    public List<RebateListResult.DataPageBean.ResultBean> dataList;
    public int totalPages;
    /**
     * Read only when initData creates the adapter. A listener set later does not reach the
     * adapter.
     */
    public RebateListAdapter.CheckAgainListener listener;

    public static RebateAppendListFragmentFragment newInstance(RebateListAdapter.CheckAgainListener listener) {
        RebateAppendListFragmentFragment fragment = new RebateAppendListFragmentFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();

        //设置刷新进度条的背景
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // Converted from dp to pixels through the display metrics, so 24 dp becomes 48 px at
        // density 2.
        int mRefreshDistance = 24;
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mRefreshDistance, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter3.loadApplyPage(rebateType,pageIndex);
            }
        });

        rebateAdapter = new RebateListAdapter(getActivity(), dataList,listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(rebateAdapter);
        rebateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The position indexes the adapter's live row list, which covers every page loaded
                // so far.
                intent.putExtra("id",rebateAdapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        rebateAdapter.setEmptyView(R.layout.rebate_empty_view);
        rebateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with totalPages 2 one next-page request is made, and the following
                // scroll ends the footer. totalPages is 0 until the first result arrives, so the
                // footer ends at once until then.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    presenter3.loadApplyPage(rebateType,pageIndex);
                } else {
                    rebateAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter3 = new ApplyListPresenter();
        presenter3.setView(this);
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
        // Each return to the front reloads from page 1 and drops any pages appended before.
        pageIndex=1;
        presenter3.loadApplyPage(rebateType,pageIndex);
    }

    @Override
    public void showRebateList(RebateListResult rebateListResult) {
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);
        // Only totalPages affects later paging. dataList is a record, and the rows shown come from
        // setList.
        dataList = rebateListResult.getDataPage().getResult();
        totalPages = rebateListResult.getDataPage().getTotalPages();
        rebateAdapter.setList(rebateListResult.getDataPage().getResult());
        rebateAdapter.getLoadMoreModule();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Stops the spinner. After a failed next page, pageIndex steps back and the footer allows a
        // retry. The list stays as it was.
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);
        // pageIndex is above 1 only when the failed call was a next-page request, because refresh
        // and resume set it to 1 before asking. For example, a failed page 2 returns it to 1, and
        // the next footer scroll asks for page 2 again.
        if (pageIndex > 1) {
            pageIndex--;
            rebateAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void appendRebateList(RebateListResult rebateListResult) {
        rebateAdapter.addData(rebateListResult.getDataPage().getResult());
        // Without loadMoreComplete the footer would stay in its loading state and request no
        // further pages.
        rebateAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMsg(Object object) {

    }

    public void setListener(RebateListAdapter.CheckAgainListener listener) {
        this.listener = listener;
    }

}
