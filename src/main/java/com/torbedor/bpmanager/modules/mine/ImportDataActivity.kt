/*
 * Lets the user pick a CSV file through the system document picker and imports it as blood
 * pressure, blood sugar, heart rate or weight records, depending on an intent extra. onCreate
 * reads that extra into importType, sets the matching title, tips and sample table, and registers
 * the picker launcher that the import button starts. The picked URI goes to onFilePicked, which
 * checks the file name and hands the URI to the record helper chosen by importType. A loading
 * dialog stays up until the helper's Boolean callback arrives, and a toast then reports success or
 * failure.
 */
package com.torbedor.bpmanager.modules.mine

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.ActivityImportDataBinding
import com.torbedor.bpmanager.modules.bloodpressure.data.BPRecordHelper
import com.torbedor.bpmanager.modules.bloodsugar.data.BSRecordHelper
import com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecordHelper
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import com.calvidex.cnframework.analytics.HBAnalytics
import statusbar.StatusBarUtils
import loading.LoadingDialog

class ImportDataActivity: BaseActivity() {
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<Array<String>>
    private lateinit var binding: ActivityImportDataBinding
    /**
     * Overwritten in onCreate from the intent extra, then read again in onFilePicked to pick the
     * helper.
     */
    private var importType: String = IMPORT_TYPE_BLOODPRESSURE

    private fun onNavigationClick(v: View) {
        finish()
    }

    private fun onFilePicked(uri: Uri?) {
        // OpenDocument delivers null when the user backs out of the picker without choosing a
        // file.
        if (uri == null || uri.path.isNullOrEmpty()) {
            Toast.makeText(this,getString(R.string.select_file_is_null),Toast.LENGTH_LONG).show()
            return
        }
        // fromSingleUri or the name lookup can yield null, and the == true test treats that as
        // "not CSV", so it falls to the type error toast. The test ignores case: "log.CSV" passes,
        // while "log.csv.txt" fails.
        val df = DocumentFile.fromSingleUri(this,uri)
        if (df?.name?.endsWith(".csv", ignoreCase = true) == true) {
           val wd = LoadingDialog(this,getString(R.string.is_importing))
            showDialog(wd)
            when(importType) {
                IMPORT_TYPE_BLOODPRESSURE -> {
                    // Each helper's callback gets a Boolean result and dismisses the dialog before
                    // the toast, so the dialog closes on both success and failure. The four
                    // branches differ only in the helper they call.
                    BPRecordHelper.importBPData(uri) {
                        wd.dismiss()
                        if (it) {
                            Toast.makeText(this,getString(R.string.import_data_success),Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this,getString(R.string.import_data_fail),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
                IMPORT_TYPE_BLOODSUGAR -> {
                    BSRecordHelper.importBSData(uri) {
                        wd.dismiss()
                        if (it) {
                            Toast.makeText(this,getString(R.string.import_data_success),Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this,getString(R.string.import_data_fail),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
                IMPORT_TYPE_HEARTRATE -> {
                    HeartRateRecordHelper.importHRData(uri) {
                        wd.dismiss()
                        if (it) {
                            Toast.makeText(this,getString(R.string.import_data_success),Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this,getString(R.string.import_data_fail),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
                IMPORT_TYPE_WEIGHT -> {
                    WeightRecordHelper.importWRData(uri) {
                        wd.dismiss()
                        if (it) {
                            Toast.makeText(this,getString(R.string.import_data_success),Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this,getString(R.string.import_data_fail),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        } else {
            // The toast text ends with the URI path, not the display name.
            Toast.makeText(this,getString(R.string.select_file_type_error)+uri.path, Toast.LENGTH_LONG).show()
        }
    }

    private fun openFilePicker(v:View) {
        launcher.launch(arrayOf("*/*"))
        HBAnalytics.logEvent(this, "import_data", "clicked")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutParams = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = layoutParams
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        // A missing extra falls back to blood pressure. A value that matches none of the four
        // constants leaves the layout's default texts and tables unchanged.
        importType = intent.getStringExtra(EXTRAL_KEY_IMPORT_TYPE) ?: IMPORT_TYPE_BLOODPRESSURE
        when(importType) {
            IMPORT_TYPE_BLOODPRESSURE -> {
                binding.desc.text = getString(R.string.import_bloodpressure_title)
                binding.desc2.text = getString(R.string.import_bp_data_tips)
                binding.bloodpressureTableLayout.visibility = View.VISIBLE
            }
            IMPORT_TYPE_BLOODSUGAR -> {
                binding.desc.text = getString(R.string.import_bloodsugar_title)
                binding.desc2.text = getString(R.string.import_bs_data_tips)
                binding.bloodsugarTableLayout.visibility = View.VISIBLE
            }
            IMPORT_TYPE_HEARTRATE -> {
                binding.desc.text = getString(R.string.import_pulse_title)
                binding.desc2.text = getString(R.string.import_heartrate_data_tips)
                binding.heartRateTableLayout.visibility = View.VISIBLE
            }IMPORT_TYPE_WEIGHT -> {
                binding.desc.text = getString(R.string.import_weight_title)
                binding.desc2.text = getString(R.string.import_weight_data_tips)
                binding.weightTableLayout.visibility = View.VISIBLE
            }
        }


        // Registration happens in onCreate because the activity result API requires launchers to
        // be registered before the activity is started. The result is passed to onFilePicked.
        launcher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            onFilePicked(it)
        }
        binding.importDataButton.setOnClickListener{
            openFilePicker(it)
        }

        // Records one "viewed" event per onCreate, so the event fires again whenever the activity
        // is recreated.
        HBAnalytics.logEvent(this, "import_data", "viewed")
    }



    companion object{
        // 血压
        const val IMPORT_TYPE_BLOODPRESSURE = "IMPORT_TYPE_BLOODPRESSURE"
        // 血糖
        const val IMPORT_TYPE_BLOODSUGAR = "IMPORT_TYPE_BLOODSUGAR"

        // 心率
        const val IMPORT_TYPE_HEARTRATE = "IMPORT_TYPE_HEARTRATE"

        // 体重
        const val IMPORT_TYPE_WEIGHT = "IMPORT_TYPE_WEIGHT"


        /**
         * Private, so only code in this class can name the key that onCreate reads.
         */
        private const val EXTRAL_KEY_IMPORT_TYPE = "EXTRAL_KEY_IMPORT_TYPE"
    }
}
