/*
 * Shows a bottom-anchored, animated full-screen dialog that lists welfare entries, each a pair of
 * strings, in a vertical RecyclerView built when the dialog is created.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.databinding.DialogGameInfoOldOnlineWelfareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.game.adapter.GameWelfareContentAdapter
import com.dalsalor.yiyuan.main.game.view.MarginVerticalDecoration
import qsch.qtech.qtech.user.DensityUtils

class OldOnLineWelfareDialog protected constructor(context: Context) : BaseFullScreenDialog<DialogGameInfoOldOnlineWelfareBinding>(context) {
    /**
     * Must be assigned before the dialog is shown, because onCreate passes it straight to the
     * adapter; if it is still unassigned, an UninitializedPropertyAccessException is thrown there.
     */
    lateinit var welfareItems: ArrayList<Pair<String, String>>

    override fun createBinding(): DialogGameInfoOldOnlineWelfareBinding {
        return DialogGameInfoOldOnlineWelfareBinding.inflate(layoutInflater)
    }

    override fun shouldPlayAnimation(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        val simpleRecyclerViewAdapter = GameWelfareContentAdapter(1, welfareItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = simpleRecyclerViewAdapter
        // Turned off so the list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        // The three spacing values are given in dp and converted to pixels for the current screen
        // density.
        binding.recyclerView.addItemDecoration(
            MarginVerticalDecoration(
                DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 17),
                DensityUtils.dp2px(context, 17)
            )
        )
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
