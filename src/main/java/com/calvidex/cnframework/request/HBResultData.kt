/*
 * Holds a response's parsed code, message and data, built by HBBaseCallback.
 */
package com.calvidex.cnframework.request

data class HBResultData constructor(val code: Int, val msg: String, val data: Any)
