/*
 * Shows one knowledge article: onCreate reads it from an intent extra, splits its content string
 * into lines and turns each line into a ContentData row that ContentAdapter draws in a
 * RecyclerView. One marker line becomes the nested TypeAdapter table of blood pressure ranges.
 * contentItems is the state shared by the parser and the adapter, so it is filled before the
 * adapter is attached. Articles locked for non-members are cut to their first rows. The toolbar
 * menu offers share, feedback and rating, a bottom banner loads through one of three ad paths, and
 * TextToSpeech reads the text aloud until onStop or onDestroy halts and releases it.
 */
package com.torbedor.bpmanager.modules.knowledge

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.knowledge.detail.AdEventListener
import app.knowledge.detail.BackClickListener
import app.knowledge.detail.BannerLoadCallback
import app.knowledge.detail.UnlockClickListener
import app.net.UserSession
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize
import com.torbedor.bpmanager.AdConfig
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityKnowledgeDetailBinding
import com.torbedor.bpmanager.main.knowledge.KnowledgeLocalData
import app.bp.track.storage.BloodPressureThresholdsKt
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.ad.HBAdManagerHolder
import com.calvidex.cnframework.ad.HBBannerAdHelper
import com.calvidex.cnframework.utils.HBDisplayUtil
import com.calvidex.cnframework.utils.HBMarketUtil
import com.calvidex.cnframework.weixin.WXManager
import statusbar.StatusBarUtils
import java.util.Locale

class KnowledgeDetailActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * The main version's GroMore banner; BannerLoadCallback reads it from here once it has loaded.
     */
    @JvmField
    var bannerAd: GMBannerAd? = null

    /**
     * Looks the view up with findViewById on every call; nothing is stored between calls.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    private lateinit var binding: ActivityKnowledgeDetailBinding

    /**
     * Set once in onCreate from the intent; it stays null only when onCreate returned early for
     * want of the extra.
     */
    private var knowledgeData: KnowledgeData? = null

    /**
     * Created only by initTts, so it stays null for locked articles and the safe calls in onStop
     * and onDestroy then do nothing.
     */
    private var tts: TextToSpeech? = null

    /**
     * Raised when the share chooser is launched and consumed by onStart, which shows the toast
     * once when the screen comes back.
     */
    private var shareSuccess = false

    /**
     * The engine starts asynchronously, so the speak button is shown or hidden only inside the
     * init callback, once the engine reports its status and the Chinese locale has been checked.
     * Any exception is printed, and it is rethrown only in debug builds.
     */
    private fun initTts() {
        try {
            tts = TextToSpeech(this) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage returns a status code, and only the missing-data and
                    // not-supported codes hide the button; any other result keeps it visible.
                    val language = tts?.setLanguage(Locale.CHINA)
                    if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                        binding.actionButton.visibility = View.GONE
                    } else {
                        binding.actionButton.visibility = View.VISIBLE
                        // The button toggles: while speaking it stops and shows ic_voice_open;
                        // otherwise it shows ic_voice_close and starts reading.
                        binding.actionButton.setOnClickListener {
                            try {
                                if (tts != null && tts?.isSpeaking == true) {
                                    binding.actionButton.setImageResource(R.drawable.ic_voice_open)
                                    tts?.stop()
                                } else {
                                    if (isVolumeLow()) {
                                        Toast.makeText(
                                            this,
                                            "当前媒体音量较低，建议调大音量后再播放",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    binding.actionButton.setImageResource(R.drawable.ic_voice_close)
                                    // The spoken text is the title, a newline, then the content
                                    // with every "|" removed, so the bold-level markers used by
                                    // the parser are not read out.
                                    val ttsContent = knowledgeData!!.run {
                                        val title = getString(titleResId)
                                        val content = getString(contentResId).replace("|", "")
                                        "${title}\n${content}"
                                    }
                                    // Any earlier utterance is stopped first, and QUEUE_FLUSH also
                                    // drops anything still queued, so a tap always starts from the
                                    // beginning.
                                    tts?.stop()
                                    tts?.speak(
                                        ttsContent,
                                        TextToSpeech.QUEUE_FLUSH,
                                        null,
                                        "tts_play_id"
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (HBApplication.config.debug) {
                                    throw e
                                }
                            }
                        }
                    }
                } else {
                    binding.actionButton.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (HBApplication.config.debug) {
                throw e
            }
        }
    }

    /**
     * Compares the media stream's current volume with a fifth of its maximum, truncated to an int.
     * For example, with a maximum of 15 the cut-off is 3, so volumes 0 to 3 count as low and
     * trigger the hint toast.
     */
    private fun isVolumeLow(): Boolean {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val stream = AudioManager.STREAM_MUSIC
        val currentVolume = audioManager.getStreamVolume(stream)
        val MAX_VOLUME = audioManager.getStreamMaxVolume(stream)
        val THRESHOLD_FACTOR = 0.2f // 设定阈值：不高于最大音量的 20% 视为偏低
        return currentVolume <= (MAX_VOLUME * THRESHOLD_FACTOR).toInt()
    }

    /**
     * One entry per displayed row, in display order; row 0 is always the title, and ContentAdapter
     * reads it by position.
     */
    private val contentItems = mutableListOf<ContentData>()

    /**
     * One display row. The parser in onCreate sets exactly one field per row; every other field
     * keeps its default, which the adapter uses to hide the matching view.
     */
    data class ContentData(
        val title: String? = null,
        val boldContent1: String? = null,
        val boldContent2: String? = null,
        val boldContent3: String? = null,
        val content: String? = null,
        val isTable: Boolean = false,
        val isSpace: Boolean = false
    )

    inner class ContentAdapter : RecyclerView.Adapter<ContentAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
            val boldContent1LeftView: View = itemView.findViewById(R.id.boldContent1LeftView)
            val boldContent1RightView: View = itemView.findViewById(R.id.boldContent1RightView)
            val boldContent1TextView: TextView = itemView.findViewById(R.id.boldContent1TextView)
            val boldContent2TextView: TextView = itemView.findViewById(R.id.boldContent2TextView)
            val boldContent3TextView: TextView = itemView.findViewById(R.id.boldContent3TextView)
            val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            val newLineSpace: Space = itemView.findViewById(R.id.newLineSpace)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_knowledge_content, parent, false)
            )
        }

        // Every view gets its visibility set on both branches because holders are recycled;
        // leaving a branch out would let text or a table from an earlier row show through.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = contentItems[position]

            if (item.boldContent1 == null) {
                holder.boldContent1TextView.visibility = View.GONE
                holder.boldContent1LeftView.visibility = View.GONE
            } else {
                holder.boldContent1TextView.visibility = View.VISIBLE
                holder.boldContent1TextView.text = item.boldContent1
                holder.boldContent1LeftView.visibility = View.VISIBLE
            }
            if (item.boldContent2 == null) {
                holder.boldContent2TextView.visibility = View.GONE
            } else {
                holder.boldContent2TextView.visibility = View.VISIBLE
                holder.boldContent2TextView.text = item.boldContent2
            }
            if (item.boldContent3 == null) {
                holder.boldContent3TextView.visibility = View.GONE
            } else {
                holder.boldContent3TextView.visibility = View.VISIBLE
                holder.boldContent3TextView.text = item.boldContent3
            }
            if (item.content == null) {
                holder.contentTextView.visibility = View.GONE
            } else {
                holder.contentTextView.visibility = View.VISIBLE
                // Plain lines are parsed as HTML, so inline tags in the string resource are
                // rendered; bold lines are set as plain text.
                holder.contentTextView.text = Html.fromHtml(item.content)
            }
            holder.newLineSpace.visibility = if (item.isSpace) View.VISIBLE else View.GONE
            if (item.isTable) {
                holder.recyclerView.visibility = View.VISIBLE
                // A fresh TypeAdapter is attached on each bind of a table row; it always has six
                // rows and needs no data from the item.
                holder.recyclerView.adapter = TypeAdapter()
            } else {
                holder.recyclerView.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = contentItems.size
    }

    /**
     * A fixed table of the six blood pressure categories, with each range computed from
     * the stored thresholds (BloodPressureThresholdsKt).
     */
    inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentView: View = itemView.findViewById(R.id.contentView)
            val roundImageView: ImageView = itemView.findViewById(R.id.roundImageView)
            val typeTextView: TextView = itemView.findViewById(R.id.typeTextView)
            val rangeTextView: TextView = itemView.findViewById(R.id.rangeTextView)
            val chevronImageView: ImageView = itemView.findViewById(R.id.chevronImageView)
        }

        /**
         * The 8dp vertical padding and the invisible chevron are the same for every row, so they
         * are applied once per holder here and not on each bind. INVISIBLE rather than GONE keeps
         * the chevron's space in the layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_knowledge_bloodpressure_type, parent, false)
            )
            holder.contentView.setPadding(
                0,
                HBDisplayUtil.dp2Px(this@KnowledgeDetailActivity, 8f).toInt(),
                0,
                HBDisplayUtil.dp2Px(this@KnowledgeDetailActivity, 8f).toInt()
            )
            holder.chevronImageView.visibility = View.INVISIBLE
            return holder
        }

        /**
         * Positions 0 to 5 match getItemCount, so every row hits one branch. The first and last
         * rows are open-ended and pass one systolic and one diastolic value; the four middle rows
         * pass a lower bound and an upper bound for each.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (position) {
                0 -> { // Hypotension
                    // The colour is applied as a tint on the round image, giving each category its
                    // stage colour.
                    holder.roundImageView.setColorFilter(resources.getColor(R.color.stage_blue))
                    holder.typeTextView.setText(R.string.hypotension)
                    holder.rangeTextView.text =
                        resources.getString(
                            R.string.range_hypotension,
                            BloodPressureThresholdsKt.getHypotensionSystolic(),
                            BloodPressureThresholdsKt.getHypotensionDiastolic()
                        )
                }

                1 -> { // Normal
                    holder.roundImageView.setColorFilter(resources.getColor(R.color.stage_green))
                    holder.typeTextView.setText(R.string.normal)
                    // Each upper bound is the next stage's minimum minus 1, so adjacent ranges
                    // never overlap. For example, if getElevatedSystolic() returned 120, Normal
                    // would end at 119.
                    holder.rangeTextView.text = resources.getString(
                        R.string.range_normal,
                        BloodPressureThresholdsKt.getHypotensionSystolic(),
                        BloodPressureThresholdsKt.getElevatedSystolic() - 1,
                        BloodPressureThresholdsKt.getHypotensionDiastolic(),
                        BloodPressureThresholdsKt.getElevatedDiastolic() - 1
                    )
                }

                2 -> { // Elevated
                    holder.roundImageView.setColorFilter(resources.getColor(R.color.stage_yellow))
                    holder.typeTextView.setText(R.string.elevated)
                    holder.rangeTextView.text = resources.getString(
                        R.string.range_elevated,
                        BloodPressureThresholdsKt.getElevatedSystolic(),
                        BloodPressureThresholdsKt.getHypertension1Systolic() - 1,
                        BloodPressureThresholdsKt.getElevatedDiastolic(),
                        BloodPressureThresholdsKt.getHypertension1Diastolic() - 1
                    )
                }

                3 -> { // Stage 1
                    holder.roundImageView.setColorFilter(resources.getColor(R.color.stage_orange_1))
                    holder.typeTextView.setText(R.string.hypertension_1)
                    holder.rangeTextView.text =
                        resources.getString(
                            R.string.range_hypertension_1,
                            BloodPressureThresholdsKt.getHypertension1Systolic(),
                            BloodPressureThresholdsKt.getHypertension2Systolic() - 1,
                            BloodPressureThresholdsKt.getHypertension1Diastolic(),
                            BloodPressureThresholdsKt.getHypertension2Diastolic() - 1
                        )
                }

                4 -> { // Stage 2
                    holder.roundImageView.setColorFilter(resources.getColor(R.color.stage_orange_2))
                    holder.typeTextView.setText(R.string.hypertension_2)
                    holder.rangeTextView.text =
                        resources.getString(
                            R.string.range_hypertension_2,
                            BloodPressureThresholdsKt.getHypertension2Systolic(),
                            BloodPressureThresholdsKt.getHypertension3Systolic() - 1,
                            BloodPressureThresholdsKt.getHypertension2Diastolic(),
                            BloodPressureThresholdsKt.getHypertension3Diastolic() - 1
                        )
                }

                5 -> { // Stage 3
                    holder.roundImageView.setColorFilter(resources.getColor(R.color.stage_red))
                    holder.typeTextView.setText(R.string.hypertension_3)
                    holder.rangeTextView.text =
                        resources.getString(
                            R.string.range_hypertension_3,
                            BloodPressureThresholdsKt.getHypertension3Systolic(),
                            BloodPressureThresholdsKt.getHypertension3Diastolic()
                        )
                }
            }
        }

        override fun getItemCount(): Int = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKnowledgeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reassigning the modified params pushes the toolbar down by the status bar height, so it
        // sits below the status bar rather than under it.
        binding.toolbar.layoutParams = (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).also {
            it.topMargin = StatusBarUtils.getStatusBarHeight(this)
        }

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        // Every menu item is reported as handled by returning true, including ids this switch does
        // not know.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.navigation_share -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain" // 分享的内容类型为纯文本
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_with_family))
                    val appMarketUrl = getString(R.string.share_with_friend_content)
                    val text = String.format(
                        appMarketUrl, getString(R.string.app_name)
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, text) // 分享的文本内容

                    startActivity(
                        Intent.createChooser(intent, getString(R.string.share_with_family))
                    ) // 启动分享选择器
                    // The flag is set as soon as the chooser opens, whatever the user picks there;
                    // onStart turns it into the toast.
                    shareSuccess = true // 分享成功
                }

                R.id.navigation_feedback -> {
                    // The feedback item does nothing when customer-service chat is not enabled.
                    if (WXManager.isCustomerServiceChatEnable()) {
                        WXManager.openCustomerServiceChat()
                    }
                }

                R.id.navigation_rate -> {
                    HBMarketUtil.gotoMarket(this, HBApplication.channelId, getString(R.string.no_market))
                }
            }
            return@setOnMenuItemClickListener true
        }

        // Without the extra, onCreate stops here. The list stays empty, no ad loads, and initTts
        // never runs, so the later knowledgeData!! uses are only reachable once this is set.
        // The main version's Knowledge tab and guide hand over a KnowledgeLocalData, which holds the
        // same fields.
        val localData = intent.getParcelableExtra<Parcelable>("EXTRA_KNOWLEDGE_LOCAL_DATA") as? KnowledgeLocalData
        // A KnowledgeLocalData extra is tried first and copied field by field into a
        // KnowledgeData; only if that cast fails is the same key read as a KnowledgeData.
        knowledgeData = localData?.run { KnowledgeData(titleResId, contentResId, imageResId, colorResId, lock) }
            ?: intent.getParcelableExtra<KnowledgeData>("EXTRA_KNOWLEDGE_LOCAL_DATA") ?: return

        val title = getString(knowledgeData!!.titleResId)
        val content = getString(knowledgeData!!.contentResId)
        binding.knowledgeImageView.setImageResource(knowledgeData!!.imageResId)
        binding.titleTextView.text = title
        contentItems.add(ContentData(title = title))
        // Lines are classified in a fixed order: blank lines become spacers and a line equal to
        // "&" becomes the table. The longest bar prefix is tested first, because "|||x" also
        // starts with "||" and "|"; for example "||Tips" becomes boldContent2 "Tips" and "|||Tips"
        // becomes boldContent3 "Tips".
        content.split("\n").forEach {
            if (it.isBlank()) {
                contentItems.add(ContentData(isSpace = true))
            } else if (it == "&") {
                contentItems.add(ContentData(isTable = true))
            } else if (it.startsWith("|||")) {
                contentItems.add(ContentData(boldContent3 = it.substring(3)))
            } else if (it.startsWith("||")) {
                contentItems.add(ContentData(boldContent2 = it.substring(2)))
            } else if (it.startsWith("|")) {
                contentItems.add(ContentData(boldContent1 = it.substring(1)))
            } else {
                contentItems.add(ContentData(content = it))
            }
        }
        // The main version's tab opens locked articles here (the later version unlocks them before
        // opening): a non-member sees the opening lines and the member offer, and nothing is read aloud.
        val locked = localData?.lock == true && !UserSession.instance.isMember
        if (locked) {
            // Keeps the first two rows, the title and the first content line, and clears the rest.
            // minOf guards short lists: with only one row the range is empty and nothing is
            // removed.
            contentItems.subList(minOf(2, contentItems.size), contentItems.size).clear()
            binding.removeAdLayout.visibility = View.VISIBLE
            binding.unlockTextView.setOnClickListener(UnlockClickListener(this))
        }
        binding.knowledgeDetailRecycler.layoutManager = object : LinearLayoutManager(this) {

        }
        binding.knowledgeDetailRecycler.adapter = ContentAdapter()
        // The scroll target grows by four rows per position and starts at row 9; for example,
        // position 2 scrolls to row 17. The default of -1 means no scrolling.
        val position = intent.getIntExtra("EXTRA_KNOWLEDGE_POSITION", -1)
        if (position != -1) {
            binding.knowledgeDetailRecycler.scrollToPosition(position * 4 + 9)
        }
        // When ads are off the whole bottom area is hidden. Otherwise the GroMore flag and whether
        // the data came as KnowledgeLocalData pick one of three loaders: the bannerAd field with
        // its own listener and callback at 360x57, the shared helper filling bannerAdContainer, or
        // the HMS banner view.
        if (HBAdManagerHolder.adEnable()) {
            if (HBApplication.config.adGroMoreEnable && localData != null) {
                // The main version's screen loads its GroMore banner through its own callbacks.
                bannerAd = GMBannerAd(this, AdConfig.adId())
                bannerAd?.setAdBannerListener(AdEventListener(this))
                bannerAd?.loadAd(GMAdSlotBanner.Builder().setImageAdSize(360, 57).build(), BannerLoadCallback(this))
            } else if (HBApplication.config.adGroMoreEnable) {
                HBBannerAdHelper.loadBannerAd(
                    this,
                    AdConfig.adId(),
                    binding.bannerAdContainer
                ) { }
            } else {
                binding.hwBannerView.adId = AdConfig.adId()
                binding.hwBannerView.bannerAdSize = BannerAdSize.BANNER_SIZE_360_57
                // The HMS banner reloads on its own at a refresh interval of 60, with no further
                // calls from this screen.
                binding.hwBannerView.setBannerRefresh(60L)
                val adParam = AdParam.Builder().build()
                binding.hwBannerView.loadAd(adParam)
            }
        } else {
            binding.bottomContainer.visibility = View.GONE
        }

        // Locked articles get no speech engine, so the button keeps its layout visibility and has
        // no click listener.
        if (!locked) {
            initTts()
        }
    }

    /**
     * Picks the ad cleanup branch from the same flags as onCreate. The bannerAd?.destroy call does
     * nothing when the helper path was used, since bannerAd is then null. The speech engine is
     * stopped before shutdown releases it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (HBAdManagerHolder.adEnable()) {
            if (HBApplication.config.adGroMoreEnable) {
                bannerAd?.destroy()
                HBBannerAdHelper.destroy()
            } else {
                binding.hwBannerView.destroy()
            }
        }
        tts?.stop()
        tts?.shutdown()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the toast, so the message appears only on the first return
        // after a share.
        if (shareSuccess) {
            shareSuccess = false
            Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Speech stops whenever the screen leaves the foreground, but the engine is kept for when
        // the user returns; only onDestroy shuts it down.
        tts?.stop()
    }


}
