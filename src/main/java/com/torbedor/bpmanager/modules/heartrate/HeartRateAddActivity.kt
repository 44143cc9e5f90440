package com.torbedor.bpmanager.modules.heartrate

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calvidex.cnframework.common.SingleTopIntent
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityHeartrateAddBinding
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import statusbar.StatusBarUtils
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * 测量心率: a finger covers the rear camera and its flash; the red brightness of the preview frames
 * falls and rises with each beat. After 20 s of frames with the finger on the lens, the beats give the
 * pulse (bpm) and the HRV (RMSSD of successive beat intervals, ms); the record is stored and the result
 * page opens when the congrats animation ends.
 */
class HeartRateAddActivity : BaseActivity(), Camera.PreviewCallback {

    companion object {
        private const val MEASURE_MILLIS = 20_000L
        private const val REQUEST_CAMERA = 100

        fun start(context: Context) {
            context.startActivity(SingleTopIntent(context, HeartRateAddActivity::class.java))
        }
    }

    private lateinit var binding: ActivityHeartrateAddBinding
    private var camera: Camera? = null
    private val times = ArrayList<Long>()
    private val values = ArrayList<Double>()
    private var measured = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeartrateAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val color = ContextCompat.getColor(this, R.color.hr_level_poor)
        binding.measureProgress.setProgressBackgroundColor(color)
        binding.measureProgress.setProgressBackgroundAlpha(0.2f)
        binding.measureProgress.setProgressColor(color)
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            Toast.makeText(this, R.string.hr_camera_denied, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) openCamera()
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
        times.clear()
        values.clear()
    }

    private fun openCamera() {
        if (camera != null || measured) return
        val opened = Camera.open() ?: return
        camera = opened
        opened.parameters = opened.parameters.apply { flashMode = Camera.Parameters.FLASH_MODE_TORCH }
        opened.setPreviewTexture(SurfaceTexture(0))
        opened.setPreviewCallback(this)
        opened.startPreview()
    }

    private fun releaseCamera() {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    /** One NV21 frame: the mean red is the mean luma plus 1.402 times the mean V (Cr) offset. */
    override fun onPreviewFrame(data: ByteArray, camera: Camera?) {
        if (measured) return
        val ySize = data.size * 2 / 3
        var luma = 0L
        for (i in 0 until ySize) luma += data[i].toInt() and 0xff
        var cr = 0L
        var crCount = 0
        for (i in ySize until data.size step 2) {
            cr += data[i].toInt() and 0xff
            crCount++
        }
        val meanCr = if (crCount > 0) cr.toDouble() / crCount else 128.0
        val red = luma.toDouble() / ySize.coerceAtLeast(1) + 1.402 * (meanCr - 128)
        // A finger over the lit lens turns the whole frame red.
        if (meanCr < 160 || red < 100) {
            times.clear()
            values.clear()
            binding.noFingerLayout.visibility = View.VISIBLE
            binding.measureProgress.setProgress(0f)
            binding.heartRateTextView.text = "--"
            return
        }
        binding.noFingerLayout.visibility = View.GONE
        times.add(SystemClock.elapsedRealtime())
        values.add(red)
        val elapsed = times.last() - times.first()
        val intervals = beatIntervals()
        binding.measureProgress.setProgress((elapsed.toFloat() / MEASURE_MILLIS).coerceAtMost(1f))
        binding.heartRateTextView.text = if (intervals.isEmpty()) "--" else "${(60000.0 / intervals.average()).roundToInt()}"
        if (elapsed < MEASURE_MILLIS) return
        if (intervals.size < 3) {
            // No steady beat was seen: measure again.
            times.clear()
            values.clear()
            return
        }
        val diffs = intervals.zipWithNext { a, b -> (b - a).toDouble() }
        val hrv = if (diffs.isEmpty()) 0 else sqrt(diffs.map { it * it }.average()).roundToInt()
        saveRecord(HeartRateRecord((60000.0 / intervals.average()).roundToInt(), hrv, System.currentTimeMillis()))
    }

    /** The times between beats; a beat is a rise of the signal above its mean of the last second, 300 ms or more after the last. */
    private fun beatIntervals(): List<Long> {
        val beats = ArrayList<Long>()
        var above = true
        for (i in values.indices) {
            var sum = 0.0
            var count = 0
            var j = i
            while (j >= 0 && times[i] - times[j] <= 1000) {
                sum += values[j]
                count++
                j--
            }
            val isAbove = values[i] > sum / count
            if (isAbove && !above && (beats.isEmpty() || times[i] - beats.last() >= 300)) beats.add(times[i])
            above = isAbove
        }
        return beats.zipWithNext { a, b -> b - a }
    }

    private fun saveRecord(record: HeartRateRecord) {
        measured = true
        releaseCamera()
        HeartRateRecordHelper.insert(record)
        binding.heartRateTextView.text = "${record.pulse}"
        binding.congratsLayout.root.alpha = 0f
        binding.congratsLayout.root.visibility = View.VISIBLE
        binding.congratsLayout.congratsLottieView.playAnimation()
        binding.congratsLayout.root.animate().alpha(1f).setDuration(1500)
            .setListener(ResultNavigationListener(this, record))
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }
}
