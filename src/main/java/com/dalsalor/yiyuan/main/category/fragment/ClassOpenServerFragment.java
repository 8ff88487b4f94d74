/*
 * A fragment that lists games for one of three day tabs (today, tomorrow, yesterday), loading them
 * page by page through ClassSubViewModel. lazyLoad runs initView, which creates the view model and
 * observes its data. It also hands the shared gameList to the adapter, wires load-more,
 * pull-to-refresh and the tab clicks, and starts the first load. Responses arrive in
 * onPageDataLoaded, which replaces or appends rows by page number, while showErrorMsg rolls back a
 * failed page. Exposure reports go through exposureMap and run only while both event-bus pager
 * indices equal 1; they are triggered by those events, by onResume and by scrolling.
 */
package com.dalsalor.yiyuan.main.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.assist.ExposureBase;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.databinding.FragmentClassOpenServerLayoutBinding;
import com.dalsalor.yiyuan.main.category.TimeType;
import com.dalsalor.yiyuan.main.category.adapter.OpenServerListAdapter;
import com.dalsalor.yiyuan.main.category.viewmodel.ClassSubViewModel;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.ggsm.ExposureUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qsch.qtech.qtech.user.Logger2;
import base.common.module.main.download.tracker.support.TrackMaps;
import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;

public class ClassOpenServerFragment extends BaseFragment {
    /**
     * The view model and adapter stay null until initView runs, which is why loadData and the
     * exposure methods check them for null.
     */
    public ClassSubViewModel viewModel;
    public OpenServerListAdapter adapter;
    public FragmentClassOpenServerLayoutBinding binding;

    /**
     * Passed to ExposureUtils on every report; it is cleared when the day tab changes, so items
     * from the newly chosen day are reported afresh.
     */
    public HashMap<Integer, Integer> exposureMap = new HashMap<>();
    /**
     * Set true by each refresh and false by the first reportExposure; the scroll listener turns it
     * into the isScroll and isInit flags.
     */
    public boolean exposureReady = true;
    /**
     * selectedTimeIndex: 0 today, 1 tomorrow, 2 yesterday. It starts at 0, matching the today tab
     * that is shown first.
     */
    public int mainPagerIndex = 1, classPagerIndex = 0, selectedTimeIndex = 0;

    /**
     * Never reassigned; it is the same list the adapter reads, so it is only changed in place with
     * clear and addAll.
     */
    public List<CategoryGameBean> gameList = new ArrayList<>();
    /**
     * One-based page number: load-more raises it, a refresh resets it to 1, and a failed later
     * page lowers it again.
     */
    public int pageNo = 1;
    /**
     * dataLoaded becomes true on the first response, even a null one, and is not reset by the
     * shown code.
     */
    public boolean dataLoaded = false, isPrepared = false, isOpenServer;   //是否开服

    /**
     * Also called directly by initView and selectTimeType. Resetting pageNo to 1 makes the
     * response clear the list instead of appending to it.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        Logger2.log(tag, "OnRefreshListener() called ");
        pageNo= 1;
        loadData();
        exposureReady = true;
    };

    /**
     * Sent with every load; changed only by selectTimeType.
     */
    public TimeType timeType = TimeType.today;

    @Subscriber(mode = ThreadMode.MAIN, tag = "class_navigation_pager_select_index")
    private void getClassPagerSelectIndex(int index){
        // Reacts only to a real change, so repeated events with the same index do not produce
        // duplicate exposure reports.
        if(classPagerIndex != index){
            classPagerIndex = index;
            reportVisibleExposure();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private void getMainPagerSelectIndex(int index){
        if(mainPagerIndex != index){
            mainPagerIndex = index;
            reportVisibleExposure();
        }
    }

    //切换到开服界面后，数据未加载且列表为空时重新请求今日数据
    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    private void selectClass(String openServer){
        // Guards against running before initView has built the binding and adapter.
        if(isPrepared && !dataLoaded){  //数据没有加载则重新加载
            if(gameList != null && gameList.size() == 0)
                selectTimeType(TimeType.today);
        }
    }

    //拉取到数据
    public void onPageDataLoaded(BaseDataModel<PageData<CategoryGameBean>> baseDataModel) {
        // Set before the null check, so even a failed (null) response stops selectClass from
        // reloading later.
        dataLoaded = true;
        binding.loadingLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.loadingLayout, View.GONE);
        // A null model shows the empty view but leaves the current rows as they are.
        if(baseDataModel == null){
            binding.emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.emptyLayout, View.VISIBLE);
        }
        // Stops both the load-more footer and the refresh spinner for every response.
        binding.recyclerView.finishLoading();
        binding.refreshLayout.setRefreshing(false);
        if(baseDataModel != null && baseDataModel.getData() != null){

            // For example, a refresh asks for page 1, so its rows replace the list, while a
            // load-more for page 2 appends its rows.
            if(baseDataModel.getData().getPageNo() == 1) //第一页清空列表
                gameList.clear();

            gameList.addAll(baseDataModel.getData().getResult());
            if(adapter != null)
                adapter.notifyDataSetChanged();

            // The empty view follows the merged list, so an empty page 2 keeps the earlier rows
            // and hides the empty view.
            if(gameList.size() > 0) {
                binding.emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.emptyLayout, View.GONE);
            } else {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.emptyLayout, View.VISIBLE);
            }
        }
    }

    //拉取数据
    public void loadData() {
        if(viewModel != null){
            // Passes the current page, the open-server flag and the selected day; results come
            // back through the LiveData observed in initView.
            viewModel.loadGames(pageNo,isOpenServer,timeType,this);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initView();
    }

    public final void initView() {
        // Reads the "openServer" argument; Bundle.getBoolean gives false when the key is absent,
        // and getArguments must be non-null.
        isOpenServer = getArguments().getBoolean("openServer");

        //viewModel和数据监听
        viewModel = new ViewModelProvider(this).get(ClassSubViewModel.class);
        // The observer is bound to the view lifecycle, so it stops delivering once the fragment's
        // view is destroyed.
        viewModel.getData().observe(getViewLifecycleOwner(), this::onPageDataLoaded);

        adapter = new OpenServerListAdapter(getActivity(), gameList, isOpenServer);
        // Works with the adapter's getItemId, which returns the position.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setMode(1);
        // Raises the page number before loading; showErrorMsg lowers it again if that page fails.
        binding.recyclerView.setOnLoadListener(() -> {
            Logger2.log(tag,"setOnLoadListener() called");
            pageNo++;
            loadData();
        });
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // Loads page 1 for today as soon as the view is set up.
        refreshListener.onRefresh();

        binding.todayTab.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            selectTimeType(TimeType.today);
        });
        binding.yesterdayTab.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            selectTimeType(TimeType.yesterday);
        });
        binding.tomorrowTab.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            selectTimeType(TimeType.tomorrow);
        });

        // Marks today as selected without calling selectTimeType, so no tab click is tracked;
        // selectedTimeIndex already starts at 0 to match.
        binding.todayTab.setSelected(true);
        binding.todayTab.performLongClick();
        binding.emptyText.setText("暂无游戏开服");
        // From here on, selectClass is allowed to reload the list.
        isPrepared  = true;

        setupScrollListener();
    }

    @Override
    public void initViewProperty() {

    }


    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, before lazyLoad and initView use it.
        binding  = FragmentClassOpenServerLayoutBinding.inflate(inflater, container,false);
        return super.setupView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reports the rows that are visible.
        reportVisibleExposure();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTrackNodeKt.setTrackMap(view, TrackMaps.buildViewTrackMap(ClassOpenServerFragment.class,null,null));
    }

    public final void reportVisibleExposure() {
        if(mainPagerIndex == 1 && classPagerIndex == 1) { //两级页面都选中当前页时，延迟上报可见项曝光
            // Waits 200 ms, then reports the adapter's whole list against exposureMap, using the
            // same constant 2 that reportExposure uses.
            TaskUtils.INSTANCE.postDelayed2(() -> {
                if(adapter != null)
                    ExposureUtils.Companion.getInstance().reportVisible(exposureMap, 2, ExposureUtils.Companion.getInstance().toExposureList(adapter.getGameList(), "",""));
            },200L);
        }
    }

    /**
     * Clears all three tabs so that exactly one can be selected again afterwards.
     */
    public void resetTabSelection(){
        binding.todayTab.setSelected(false);
        binding.tomorrowTab.setSelected(false);
        binding.yesterdayTab.setSelected(false);
    }

    @Override
    public void showErrorMsg(String msg) {
        // A failed next page steps the page number back, so the next load-more asks for it again.
        if(pageNo > 1)
            pageNo--;
        // Stops the spinners and hides the loading view, but leaves the empty view and the current
        // rows untouched.
        binding.recyclerView.finishLoading();
        binding.refreshLayout.setRefreshing(false);
        binding.loadingLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.loadingLayout, View.GONE);
        // Concatenating with an empty string shows a null message as the text "null".
        ToastUtils2.showToastWithContext(getContext(), ""+msg);
    }

    // 点击 今日、明日等后拉取列表
    public void selectTimeType(TimeType timeType){
        if(adapter != null)
            adapter.setTimeType(timeType);
        resetTabSelection();
        this.timeType = timeType;
        // Maps each tab to selectedTimeIndex and a click code: today is 0 with code 2, yesterday
        // is 2 with code 1, tomorrow is 1 with code 3. exposureMap is cleared only when the index
        // actually changes. For example, choosing yesterday while on today clears the map and sets
        // the index to 2, while tapping today again keeps the map.
        switch (timeType){
            case today:
                binding.todayTab.setSelected(true);
                if (isOpenServer) EventTracker.openServerTimeClick(2);
                else  EventTracker.openTestTimeClick(2);
                if(selectedTimeIndex != 0)
                    exposureMap.clear();
                selectedTimeIndex = 0;
                break;
            case yesterday:
                binding.yesterdayTab.setSelected(true);
                if (isOpenServer) EventTracker.openServerTimeClick(1);
                else EventTracker.openTestTimeClick(1);
                if(selectedTimeIndex != 2)
                    exposureMap.clear();
                selectedTimeIndex = 2;
                break;
            case tomorrow:
                binding.tomorrowTab.setSelected(true);
                if (isOpenServer) EventTracker.openServerTimeClick(3);
                else EventTracker.openTestTimeClick(3);
                if(selectedTimeIndex != 1)
                    exposureMap.clear();
                selectedTimeIndex = 1;
                break;
        }
        // Empties the list and notifies the adapter at once, so the previous day's rows vanish
        // before the refresh loads page 1.
        gameList.clear();
        if(adapter != null)
            adapter.notifyDataSetChanged();

        refreshListener.onRefresh();
    }

    public final void reportExposure(boolean isScroll, boolean isInit){
        if(adapter != null){
            // Clearing the flag makes later scroll reports non-initial. After a refresh, the first
            // call passes isScroll true and isInit false. Later calls pass (false, true) when dy
            // is at most 0 and (false, false) when dy is greater than 0.
            exposureReady = false;
            ExposureUtils.Companion.getInstance().reportOnScroll(binding.recyclerView, exposureMap, new ExposureBase(isScroll, isInit, 2, ExposureUtils.Companion.getInstance().toExposureList(adapter.getGameList(), "","")));
        }
    }

    public final void setupScrollListener() {
        // Only onScrolled does any work; onScrollStateChanged just calls super.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll callback posts its own report 200 ms later, capturing that
                // callback's dy.
                binding.recyclerView.postDelayed(() -> {
                    if(dy <= 0){    //没有向下滚动
                        reportExposure(exposureReady, !exposureReady);
                    } else {    //向下滚动
                        reportExposure(exposureReady, false);
                    }
                },200);
            }
        });
    }
}
