/*
 * Forwards an SMS verification result to a listener as a code and message: the server's code and
 * msg on a parsed response, or -1 and the verify_failed string when the request fails.
 */
package com.calvidex.cnframework.user

import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.R
import com.calvidex.cnframework.request.HBBaseCallback
import com.calvidex.cnframework.request.HBResultData

class VerifySMSCodeCallback(private val listener: (code: Int, msg: String)->Unit): HBBaseCallback() {

    override fun onResponseSucceed(resultData: HBResultData) {
        listener(resultData.code, resultData.msg)
    }

    override fun onResponseFailed() {
        listener(-1, HBApplication.context.getString(R.string.verify_failed))
    }

}
