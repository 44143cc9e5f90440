package com.calvidex.cnframework.common

import android.view.View

/**
 * Click on a list item: the item view and its adapter position.
 */
interface OnItemClickListener {
    fun onClick(view: View, position: Int)
}
