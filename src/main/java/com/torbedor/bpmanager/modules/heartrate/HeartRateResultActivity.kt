/*
 * Shows one saved heart-rate record: the record arrives as a parcelable intent extra,
 * HeartRateAnalyzer turns its pulse and HRV into a score, a level and colours, and these fill the
 * views. The screen also lists five shuffled knowledge articles, shows a banner ad when ads are
 * enabled, and may ask for a rating. All setup happens in onCreate, and the record must be read
 * before the delete menu or the analysis can use it.
 */
package com.torbedor.bpmanager.modules.heartrate

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityHeartrateResultBinding
import com.torbedor.bpmanager.modules.ad.RewardAdHelper
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateAnalyzer
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity
import com.torbedor.bpmanager.modules.knowledge.KnowledgeRecommendAdapter
import com.torbedor.bpmanager.modules.knowledge.KnowledgeRepository
import com.torbedor.bpmanager.modules.mine.alert.RateAlert
import com.calvidex.cnframework.ad.HBAdManagerHolder
import com.calvidex.cnframework.ad.HBExpressAdHelper
import com.calvidex.cnframework.common.OnItemClickListener
import com.calvidex.cnframework.common.SimpleAlert
import com.calvidex.cnframework.common.SingleTopIntent
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDisplayUtil
import statusbar.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class HeartRateResultActivity : BaseActivity() {

    companion object {
        const val EXTRA_HEART_RATE_RECORD = "EXTRA_HEART_RATE_RECORD"
    }

    /**
     * Set only after the extra check in onCreate, so the delete listener and the analysis below
     * always see it assigned.
     */
    private lateinit var heartRateRecord: HeartRateRecord
    private lateinit var binding: ActivityHeartrateResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeartrateResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //沉浸式状态栏
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // Registered before the extra check so the toolbar can close the screen even when the
        // activity finishes early.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Without the record nothing can be shown, so the activity closes; the early return keeps
        // the lateinit field from being read unassigned.
        if (!intent.hasExtra(EXTRA_HEART_RATE_RECORD)) {
            finish()
            return
        }

        //加载数据
        heartRateRecord = intent.getParcelableExtra(EXTRA_HEART_RATE_RECORD)!!

        // The menu item deletes only after the user confirms; the screen then closes because its
        // record is gone.
        binding.toolbar.setOnMenuItemClickListener {
            SimpleAlert(this,
                getString(R.string.delete_record_sure),
                getString(R.string.confirm),
                getString(R.string.cancel)).apply {
                confirmListener = {
                    HeartRateRecordHelper.deleteRecord(heartRateRecord)
                    finish()
                }
            }.run { showDialog(this) }
            true
        }

        // The level is derived from the score, and the level picks the ring colour, title and
        // description, so all three always agree.
        val score = HeartRateAnalyzer.score(heartRateRecord.pulse, heartRateRecord.hrv)
        val level = HeartRateAnalyzer.level(score)
        binding.circularProgress.setProgressBackgroundColor(HeartRateAnalyzer.levelColor(level))
        binding.circularProgress.setProgressBackgroundAlpha(0.5f)
        binding.circularProgress.setProgressColor(HeartRateAnalyzer.levelColor(level))
        // The ring takes a fraction, so a score of 80 is drawn as 0.8 of the circle.
        binding.circularProgress.setProgress(score / 100f)
        binding.healthScoreTextView.text = "$score"
        binding.heartStatusTextView.text = HeartRateAnalyzer.title(level)
        binding.detailTextView.text = HeartRateAnalyzer.description(level)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        binding.dateTextView.text = dateFormat.format(heartRateRecord.time)
        binding.pulseValueTextView.text = "${heartRateRecord.pulse}"
        binding.hrvValueTextView.text = "${heartRateRecord.hrv}"
        // Pulse and HRV are coloured on their own, apart from the overall level.
        binding.pulseRoundImageView.setColorFilter(HeartRateAnalyzer.pulseColor(heartRateRecord.pulse))
        binding.hrvRoundImageView.setColorFilter(HeartRateAnalyzer.hrvColor(heartRateRecord.hrv))

        val knowledgeList = KnowledgeRepository.list()
        // Shuffling before taking the first five gives a different recommendation set on each
        // visit.
        Collections.shuffle(knowledgeList)
        val recommendList = knowledgeList.subList(0, 5)

        val adapter = KnowledgeRecommendAdapter(this, recommendList)
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                val knowledgeData = recommendList[position]

                val realPlay = {
                    startActivity(SingleTopIntent(this@HeartRateResultActivity, KnowledgeDetailActivity::class.java)
                        .putExtra("EXTRA_KNOWLEDGE_LOCAL_DATA", knowledgeData))
                }
                // Normal users opening a locked article first go through the reward-ad alert; its
                // callback opens the article, and the return keeps it from opening twice. Everyone
                // else opens it directly.
                if (UserInfoManager.isNormalUser() && knowledgeData.lock) {
                    RewardAdHelper.showAdUnlockAlert(this@HeartRateResultActivity, 1001) {
                        Toast.makeText(this@HeartRateResultActivity, "健康知识解锁成功～", Toast.LENGTH_LONG).show()
                        realPlay()
                    }
                    return
                }

                realPlay()
            }
        })
        binding.knowledgeLayout.recyclerView.adapter = adapter

        if (HBAdManagerHolder.adEnable()) {
            // The ad spans the screen minus 32dp of margin: on a 1080px screen at 3x density, 1080
            // − 96 = 984px.
            val width = HBDisplayUtil.screenWidth(this) - HBDisplayUtil.dp2Px(this, 32f)
            HBExpressAdHelper.showExpressAd(
                this,
                AdConfig.expressAdPlacementId(),
                width.toInt(),
                0,
                binding.adContainerLayout
            ) {
                // When the helper runs this callback, the container is collapsed.
                binding.adContainerLayout.visibility = View.GONE
            }
        }

        //请求评分
        if (HeartRateRecordHelper.records.size > 3) {
            // Only users with four or more records reach the rating prompt; showIfDue then decides
            // whether it actually appears.
            RateAlert.showIfDue(this)
        }
    }


}
