/*
 * Lists new-user gift games in a full-screen dialog whose only control is a close button, joining
 * the game names into one text in list order.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.bean.main.NewUserGiftGameBean
import com.dalsalor.yiyuan.databinding.DialogNotJoinGameBinding

class NotJoinGameDialog(context: Context, private val data: List<NewUserGiftGameBean>) :
    BaseFullScreenDialog<DialogNotJoinGameBinding>(context) {

    override fun createBinding(): DialogNotJoinGameBinding {
        return DialogNotJoinGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListener()
        bindGameNames()
    }

    private fun setupClickListener() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun bindGameNames() {
        binding.gameNamesText.text = buildString {
            data.forEachIndexed { index, gameBean ->
                append(gameBean.gameName)
                // The separator goes only between names, so [A, B, C] becomes A，B，C, and an empty
                // list leaves the text blank.
                if (index < data.lastIndex) {
                    append("，")
                }
            }
        }
    }
}
