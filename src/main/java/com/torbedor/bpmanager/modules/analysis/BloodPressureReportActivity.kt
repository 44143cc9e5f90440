/*
 * Shows the stored blood pressure records as a table, one row per record with systolic, diastolic,
 * pulse, date and time cells, in the reverse of BPRecordHelper.records order. A change listener
 * registered in onCreate and removed in onDestroy rebuilds the table whenever BPRecordHelper
 * reports a change. Tapping a row opens BloodPressureAddActivity for that record. The toolbar
 * share item shares the table view. Export writes all records, except that users whom
 * UserInfoManager reports as normal are sent to RemoveAdsActivity instead.
 */
package com.torbedor.bpmanager.modules.analysis

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import charts.ChartShareHelper
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityBloodPressureReportBinding
import com.torbedor.bpmanager.modules.ad.RemoveAdsActivity
import com.torbedor.bpmanager.modules.bloodpressure.BloodPressureAddActivity
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecord
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordChangeListener
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.calvidex.cnframework.user.UserInfoManager
import com.calvidex.cnframework.utils.HBDisplayUtil
import statusbar.StatusBarUtils
import java.util.Calendar

class BloodPressureReportActivity: BaseActivity() {

    private lateinit var binding: ActivityBloodPressureReportBinding

    /**
     * Kept as a field so the same instance is passed to both addListener and removeListener.
     */
    private val changeListener = object : BPRecordChangeListener {
        override fun onRecordChanged(changeType: BPRecordHelper.ChangeType) {
            populateTable()
        }
    }

    private fun onRecordClicked(record: BPRecord, view: View){
        BloodPressureAddActivity.start(this,record)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Returns true for every item id, so each menu click counts as handled even when it is not the
     * share item.
     */
    private fun onShareMenuClicked(item: MenuItem) : Boolean {
        if(item.itemId == R.id.navigation_share){
            //分享
            ChartShareHelper.shareChart(this, binding.bloodPressureTable, emptyList())
        }
        return true
    }

    private fun onExportClicked(view: View) {

        // Normal users are sent to the unlock screen with this key and return before any export
        // happens.
        if(UserInfoManager.isNormalUser()){
            RemoveAdsActivity.start2(this,"setting_unlock_export_file")
            return
        }

        BPRecordHelper.exportRecords(this, BPRecordHelper.records)
    }

    /**
     * Each cell gets width 0 and weight 1, so the five cells share the row width equally; maxLines
     * 1 makes autosize shrink long text instead of wrapping it.
     */
    private fun createCell(text: String): TextView {
        val cell = AppCompatTextView(this)
        cell.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
        cell.text = text
        cell.setTextColor(getColor(R.color.text_color1))
        cell.gravity = Gravity.CENTER
        cell.maxLines = 1
        cell.typeface = ResourcesCompat.getFont(this, R.font.nunito_medium)
        cell.setPadding(
            HBDisplayUtil.dp2Px(this, 4f).toInt(),
            HBDisplayUtil.dp2Px(this, 4f).toInt(),
            HBDisplayUtil.dp2Px(this, 4f).toInt(),
            HBDisplayUtil.dp2Px(this, 4f).toInt()
        )
        val fontScale = getFontScale()
        // Autosize runs between 2 and 14 sp, scaled by the font scale in steps of 1; for example,
        // fontScale 1.5 gives a range of 3 to 21.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            cell,
            (2 * fontScale).toInt(),
            (14 * fontScale).toInt(),
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        return cell
    }

    internal fun populateTable(){
        // A reversed copy, so index 0 is the last element of BPRecordHelper.records.
        val bpRecords: List<BPRecord> = BPRecordHelper.records.reversed()

        //删除表格中数据
        val tableLayout = binding.bloodPressureTable
        // Child 0 is kept as the header row; every data row after it is removed before refilling,
        // also when no records are left.
        if(tableLayout.childCount > 1) {
            tableLayout.removeViews(1, tableLayout.childCount - 1)
        }

        if(bpRecords.isNotEmpty()){
            //添加表格数据
            for((index,bpRecord) in bpRecords.withIndex()){
                val row = TableRow(this)
                row.layoutParams = TableRow.LayoutParams( TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)

                // Rows alternate in colour: even indexes (0, 2, …) use background, and odd indexes
                // use primary_container_blue.
                if(index % 2 == 0) {
                    row.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
                }else{
                    row.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_container_blue))
                }

                row.addView(createCell(bpRecord.systolic.toString()))
                row.addView(createCell(bpRecord.diastolic.toString()))
                row.addView(createCell(bpRecord.pulse.toString()))

                val calendar = Calendar.getInstance()
                calendar.timeInMillis = bpRecord.time
                // Written as year.month.day with no zero padding; Calendar.MONTH counts from 0, so
                // the +1 turns a stored 0 into 1.
                row.addView(createCell("${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.DAY_OF_MONTH)}"))
                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = bpRecord.time
                // Zero-padded 24-hour time; hour 9 and minute 5 give "09:05".
                row.addView(createCell(String.format("%02d:%02d",calendar2.get(Calendar.HOUR_OF_DAY),calendar2.get(Calendar.MINUTE))))

                row.setOnClickListener {
                    onRecordClicked(bpRecord,it)
                }

                tableLayout.addView(row)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodPressureReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast requires the toolbar's parent to be a RelativeLayout, or it throws
        // ClassCastException; the top margin equal to the status bar height pushes the toolbar
        // below the status bar.
        val params = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = params

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
        binding.toolbar.setOnMenuItemClickListener(this::onShareMenuClicked)

        // Registered before the first populateTable, so any later change rebuilds the table.
        BPRecordHelper.addListener(changeListener)

        populateTable()

        binding.exportButton.setOnClickListener {
            onExportClicked(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the helper from keeping this finished activity and calling
        // populateTable on it.
        BPRecordHelper.removeListener(changeListener)
    }
}
