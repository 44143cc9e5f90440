/*
 * Inflates its layout in onCreate, so the message given to the constructor appears when the dialog
 * is first shown.
 */
package loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.torbedor.bpmanager.R

/** A loading dialog with a spinner and a message; it stays until dismissed. */
class LoadingDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message goes into the layout's second child, which must be a TextView; inflating
        // without a parent drops the root's layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null) as ViewGroup
        (view.getChildAt(1) as TextView).text = message
        setContentView(view)
        // Neither the back key nor a tap outside closes it; only dismiss() does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
