/*
 * Turns an integer restore option into a confirmation alert on the fragment's activity, and
 * chooses what runs when the user confirms. Options 1 to 3 hand the confirm action to separate
 * closure classes built from the fragment. Option 4 restores weight records inline, behind a
 * loading dialog. The handler is itself an (Int) -> Unit, so it can be passed wherever such a
 * callback is expected.
 */
package com.torbedor.bpmanager.modules.mine

import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.modules.weight.data.WeightRecordCallback
import com.torbedor.bpmanager.modules.weight.data.WeightRecordHelper
import com.calvidex.cnframework.common.SimpleAlert
import loading.LoadingDialog

class RestoreOptionHandler(private val fragment: MineFragment): (Int) -> Unit {

    override fun invoke(type: Int) {
        val alert = SimpleAlert(fragment.activity, "\u98ce\u9669\u63d0\u793a\uff1a\u6062\u590d\u4e91\u7aef\u5907\u4efd\u5c06\u8986\u76d6\u60a8\u7684\u672c\u5730\u6570\u636e\uff0c\u6b64\u64cd\u4f5c\u4e0d\u53ef\u9006\u3002\n\u4e3a\u907f\u514d\u6570\u636e\u4e22\u5931\uff0c\u5efa\u8bae\u60a8\u5148\u901a\u8fc7\u201c\u5bfc\u51fa\u6570\u636e\u201d\u529f\u80fd\u5907\u4efd\u672c\u5730\u6570\u636e\u3002\u6062\u590d\u8fc7\u7a0b\u4e2d\u8bf7\u4fdd\u6301\u5e94\u7528\u5f00\u542f\u3002", "\u786e\u8ba4\u6062\u590d", "\u53d6\u6d88")
        // The same alert is built for every type, and only its confirm listener differs. A type
        // outside 1 to 4 leaves the listener as SimpleAlert sets it by default.
        when(type){
            1 -> alert.confirmListener = MineFragmentOnViewCreatedClosure9x1x1(fragment)
            2 -> alert.confirmListener = MineFragmentOnViewCreatedClosure9x1x2(fragment)
            3 -> alert.confirmListener = MineFragmentOnViewCreatedClosure9x1x3(fragment)
            4 -> alert.confirmListener = {
                val dialog = LoadingDialog(fragment.activity, fragment.activity.getString(R.string.is_restoring))
                fragment.activity.showDialog(dialog)
                WeightRecordHelper.restore(fragment.activity, object : WeightRecordCallback {
                    override fun onProgress(progress: Float) { }

                    // The loading dialog is shown before the restore starts and is dismissed in
                    // both onSucceed and onFailed. onProgress is ignored, so the dialog never
                    // shows progress.
                    override fun onSucceed() {
                        dialog.dismiss()
                    }

                    override fun onFailed() {
                        dialog.dismiss()
                    }
                })
            }
        }
        fragment.activity.showDialog(alert)
    }
}
