package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActVoteBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.VoteAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.dialog.VoteDatePickerDialog
import qsch.qtech.sq.analytics.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Creates or edits the vote of a post. Opened with "key_result" (the current vote, or none) and
 * answers RESULT_OK with the edited VoteResultEntity under "key_result".
 */
class VoteActivity : BaseActivity(), VoteChoiceModePickerDialog.Listener,
    VoteDatePickerDialog.OnDatePickedListener {

    companion object {
        const val KEY_RESULT = "key_result"
        private const val MIN_OPTIONS = 2
        private const val MAX_OPTIONS = 20
        private const val TITLE_MAX_LENGTH = 30
    }

    private val binding by lazy { ActVoteBinding.inflate(layoutInflater) }
    private lateinit var voteResult: VoteResultEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initViewProperty() {
        binding.backButton.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener { save() }
        binding.choiceModeGroup.setOnClickListener {
            VoteChoiceModePickerDialog().show(supportFragmentManager, "vote_choice_mode")
        }
        binding.deadlineGroup.setOnClickListener {
            VoteDatePickerDialog().show(supportFragmentManager, "vote_deadline")
        }
        binding.titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                voteResult.title = s?.toString()
                showWordLimit()
            }
        })
    }

    override fun initData() {
        // A missing or foreign extra starts a new vote with the two default options.
        voteResult = (intent.getSerializableExtra(KEY_RESULT) as? VoteResultEntity)?.copy()
            ?: VoteResultEntity()
        binding.titleEdit.setText(voteResult.title.orEmpty())
        binding.voteRecycler.layoutManager = LinearLayoutManager(this)
        binding.voteRecycler.adapter = VoteAdapter(voteResult.voteOptions, MIN_OPTIONS, MAX_OPTIONS, {}, {})
        showChoiceMode()
        showDeadline()
        showWordLimit()
    }

    private fun showWordLimit() {
        binding.wordLimitText.text = "${binding.titleEdit.text?.length ?: 0}/$TITLE_MAX_LENGTH"
    }

    private fun showChoiceMode() {
        binding.choiceModeText.text = voteResult.choiceMode?.text.orEmpty()
    }

    private fun showDeadline() {
        binding.deadlineText.text = voteResult.date?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(it.time)
        }.orEmpty()
    }

    private fun save() {
        when {
            voteResult.title.isNullOrBlank() -> ToastUtils2.showToast("请输入投票标题")
            (voteResult.title?.length ?: 0) > TITLE_MAX_LENGTH -> ToastUtils2.showToast("投票标题不能超过${TITLE_MAX_LENGTH}个字")
            voteResult.voteOptions.any { it.data.isBlank() } -> ToastUtils2.showToast("请填写投票选项")
            voteResult.choiceMode == null -> ToastUtils2.showToast("请选择投票模式")
            voteResult.date == null -> ToastUtils2.showToast("请选择截止时间")
            else -> {
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT, voteResult))
                finish()
            }
        }
    }

    override fun onOptionSelected(option: VoteChoiceModePickerDialog.Option) {
        voteResult.choiceMode = option
        showChoiceMode()
    }

    override fun onChoiceModePickerCancel() {}

    override fun onDateSelected(date: Calendar) {
        voteResult.date = date
        showDeadline()
    }

    override fun onDatePickerCancel() {}
}
