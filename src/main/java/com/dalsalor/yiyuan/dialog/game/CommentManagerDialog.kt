/*
 * Shows a bottom-anchored dialog with a horizontal list of two comment actions, an edit entry and
 * a delete entry. Their items go to CommentManagerAdapter together with the caller's listener, so
 * the listener receives what the adapter reports. The cancel text only dismisses the dialog.
 */
package com.dalsalor.yiyuan.dialog.game

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.game.adapter.CommentManagerAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.decoration.CommonShareDecoration
import com.welvezo.youxiaofugdtyz01.R
import common.core.util.callback.CommentManagerListener

class CommentManagerDialog(private val activity: AppCompatActivity, private var listener: CommentManagerListener):
    BaseFullScreenDialog<LayoutCommentManagerBinding>(activity) {

    /**
     * A single instance, added once to the list in onCreate.
     */
    private val decoration = CommonShareDecoration()

    override fun createBinding(): LayoutCommentManagerBinding {
        return LayoutCommentManagerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding){
            with(rvCommentManage){
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(decoration)
                // The listener is passed to the adapter as it is; this dialog never calls it
                // itself.
                adapter = CommentManagerAdapter(buildManagerItems(), listener)
            }

            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun buildManagerItems(): ArrayList<CommentManagerBean> {
        return arrayListOf<CommentManagerBean>().apply {
            // The first argument, 0 or 1, is what sets the two entries apart apart from their icon
            // and label.
            add(CommentManagerBean(0, R.drawable.manager_edit_icon, context.getString(R.string.edit_tv_desc)))
            add(CommentManagerBean(1, R.drawable.manager_del_icon, context.getString(R.string.string_delete)))
        }
    }

    /**
     * Used with the full-screen base so the action row sits at the bottom of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}
