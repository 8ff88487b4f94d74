/*
 * Shows one category list of games or activities, chosen by the "classify_type" argument, from the
 * shared ClassifyVM.classifyData stream. Each entry in that data whose type is a prefix of the
 * argument fills the RecyclerView with a GameClassifyAdapter and sets the tip text. Row taps come
 * back through itemClickHandler for detail pages, reservations and discussion. Reservation results
 * flow from GameDetailInfoVM to the row in selectedPosition. Exposure reports come from scroll
 * stops and from ClassifyEvent gio events.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentClassifyBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.user.adapter.GameClassifyAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.ToastUtils2

class ClassifyGameFragment : BTBaseFragment() {
    private lateinit var mBinding: FragmentClassifyBinding

    private var gameAdapter: GameClassifyAdapter? = null

    private val viewModel by viewModels<GameDetailInfoVM>()

    /**
     * Written by subscribe just before reserveGame and read when reserveGameResult emits, so the
     * status lands on the most recently tapped row; a second tap before the first result arrives
     * redirects it.
     */
    private var selectedPosition = 0

    companion object {
        fun newInstance(type: String): ClassifyGameFragment {
            val args = Bundle().apply {
                putString("classify_type", type)
            }
            val fragment = ClassifyGameFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Only observed for type "0" lists, so reservation status updates reach only the game list.
     */
    private val statusObserver = Observer<Int> { status ->
        gameAdapter?.updateReserve(selectedPosition, status)
    }

    private val itemClickHandler =object : ClassifyGameClickListener {
        override fun jumpGameDetails(bean: Int, position: Int) {
            val trackData = createTrackData(position)
            GameInfoActivity.jump(
                requireContext(),
                bean,
                GrowingData.createNimGameData(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName,
                    17
                ),
                trackData
            )
        }

        override fun subscribe(bean: Int, position: Int) {
            selectedPosition = position
            viewModel.reserveGame(toastObserver, bean)
        }

        override fun discuss(bean: GameInfoBean) {
            ClassifyEvent.instance.setDiscussData(bean)
            // The discussion data is stored in ClassifyEvent first, then the close event is posted
            // through TaskUtils.post2 on the "destroy_game_recommend_activity" tag with payload
            // true.
            TaskUtils.post2 {
                EventBus.getDefault().post(true, "destroy_game_recommend_activity")
            }
        }
    }

    private val toastObserver = ErrorCallback<String> {
        it?.let { ToastUtils2.showToastWithContext(requireContext(),it) }
    }

    /**
     * The emitted Int is used as the classify type for the exposure report, which runs 500 ms
     * after each event.
     */
    private val gioEventObserver = Observer<Int> {
        TaskUtils.postDelayed2({
            refreshVisibleItems(it)
        }, 500)

    }

    private fun bindData(mBinding: FragmentClassifyBinding) {
        // Runs on every emission, rebuilding the adapter each time. Any exception, including a
        // null payload or a null argument hit by the !! operators, is logged and the list is left
        // as it was.
        ClassifyVM.classifyData.observe(viewLifecycleOwner) {
            val classifyType = requireArguments().getString("classify_type")
            try {
                for (bean in it!!.dataList) {
                    // Prefix match: an argument of "1" matches an entry of type "1", and an entry
                    // with an empty type would match any argument. Only "0" and "1" build a list;
                    // other types match but change nothing.
                    if (classifyType!!.startsWith(bean.type)) {
                        when (bean.type) {
                            "0" -> {
                                mBinding.tv.text = getText(R.string.game_recommend_game_tips)
                                // The tip is shown only when the matching NewStatus flag equals 1.
                                showTip(mBinding,it.goodGameNewStatus == 1)

                                viewModel.reserveGameResult.observe(viewLifecycleOwner, statusObserver)
                                gameAdapter = GameClassifyAdapter(requireActivity(), bean.gameGameList)
                                gameAdapter?.setClickListener(itemClickHandler)

                                mBinding.rvGame.layoutManager = LinearLayoutManager(requireContext())
                                mBinding.rvGame.adapter = gameAdapter
                            }
                            "1" -> {
                                mBinding.tv.text = getText(R.string.game_recommend_actives_tips)
                                showTip(mBinding,it.hotActivityNewStatus == 1)
                                gameAdapter = GameClassifyAdapter(
                                    requireActivity(),
                                    bean.hotActivityList
                                )

                                gameAdapter?.setClickListener(itemClickHandler)

                                mBinding.rvGame.layoutManager = LinearLayoutManager(requireContext())
                                mBinding.rvGame.adapter = gameAdapter
                            }
                        }
                    }
                }
            }catch (e:Exception){
                Logger2.log("----ClassifyGameFragment-----", "错误 =$e")
            }
        }

        // Registered once per view, after the classifyData observer is set up.
        initListeners()
    }

    private fun initListeners(){
        try {
            val classifyType = requireArguments().getString("classify_type")

            // The scroll listener is added only on API 23 and above, so older devices report
            // exposure only through gio events.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBinding.rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The argument string is parsed with toInt at each scroll state change,
                        // for example "1" becomes 1.
                        classifyType?.let { refreshVisibleItems(it.toInt()) }
                    }
                })
            }
        }catch (e:Exception){
            Logger2.log("----ClassifyGameFragment-----", "转换错误 =$e")
        }

        ClassifyEvent.instance.gioEvent.observe(viewLifecycleOwner,gioEventObserver)
    }

    /**
     * The list track entry carries the current room name and id, with the tapped row index as its
     * position.
     */
    private fun createTrackData(position: Int): TrackData = TrackData.newListTrackBuilder().build().apply {
        this.withName(NimManager.getInstance().roomName)
        this.withId(NimManager.getInstance().roomId)
        this.withIndex(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = FragmentClassifyBinding.inflate(inflater, container, false)
        // bindData reads viewLifecycleOwner, which is already valid inside onCreateView once the
        // view is being created.
        bindData(mBinding)
        return mBinding.root
    }

    private fun showTip(mBinding: FragmentClassifyBinding,isShow:Boolean){
        if(isShow){
            mBinding.tv.visibility = View.VISIBLE
            // A shown tip hides itself after 3000 ms.
            TaskUtils.postDelayed2({
                mBinding.tv.visibility = View.GONE
            },3000)
        }else{
            mBinding.tv.visibility = View.GONE
        }
    }


    private fun refreshVisibleItems(classifyType: Int) {
        // The cast assumes the LinearLayoutManager set in bindData; it fails if no list has been
        // built yet.
        val layoutManager = mBinding.rvGame.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Both positions are -1 when no row is visible, and the adapter receives them unchanged.
        gameAdapter?.reportExposure(firstVisibleItem, lastVisibleItem, classifyType)
    }

}
