/*
 * A plain Dialog that inflates its view binding in onCreate and puts the day count given to the
 * constructor into a formatted string. Tapping gotItButton closes it.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertCongratsBinding

/** Congratulates on a saved reading and tells how many days in a row have one. */
class CongratsDialog(context: Context, private val days: Int, private val callback: CongratsAlertCallback) :
    Dialog(context) {

    interface CongratsAlertCallback {
        fun onShareClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertCongratsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The count is filled into congrats_record_days through getString's format arguments, so 5
        // days yields that resource's text with 5 in its placeholder.
        binding.descTextView.text = context.getString(R.string.congrats_record_days, days)
        binding.gotItButton.setOnClickListener { dismiss() }
    }
}
