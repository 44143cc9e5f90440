/*
 * Shows a remote image full width in a dialog loaded with Glide. A long press saves the image to
 * the gallery through HBImageUtil, a tap dismisses the dialog, and a touch outside cancels it. If
 * write-storage permission is missing, a long press only shows a toast and asks the owner activity
 * for the permission. Saving is not retried here, so the user must long-press again after granting
 * it. Save results go to an optional listener and then to a toast.
 */
package com.calvidex.cnframework.common

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.PermissionChecker

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvidex.cnframework.HBAlertDialog
import com.calvidex.cnframework.R
import com.calvidex.cnframework.utils.HBImageUtil

class ImagePreviewAlert(context: Context, private val imageUrl: String) : HBAlertDialog(context) {

    companion object {
        /**
         * This request code reaches the owner activity in its permission-result callback.
         */
        const val PERMISSION_REQUEST_CODE = 3000
    }

    var listener: HBImageUtil.DownloadListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb_alert_image_preview)

        Toast.makeText(context, "长按保存图片", Toast.LENGTH_LONG).show()

        val imageView = findViewById<ImageView>(R.id.previewImage)
        // DiskCacheStrategy.ALL keeps both the source data and the transformed image in Glide's
        // disk cache.
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

        imageView.setOnLongClickListener {
            if (PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                Toast.makeText(context, "需要开启存储权限才能保存图片！", Toast.LENGTH_LONG).show()
                // ownerActivity is null unless an owner was set on the dialog. In that case no
                // request is made and the user sees only the toast.
                if (ownerActivity != null) {
                    // 请求权限
                    ownerActivity!!.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PERMISSION_REQUEST_CODE
                    )
                }

                // Returning true consumes the long press, so the click listener does not also fire
                // and dismiss the dialog.
                return@setOnLongClickListener true
            }

            HBImageUtil.saveImageUrlToGallery(context, imageUrl, object : HBImageUtil.DownloadListener {
                override fun onSucceed() {
                    listener?.onSucceed()

                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show()
                }

                override fun onFailed() {
                    listener?.onFailed()

                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show()
                }
            })

            return@setOnLongClickListener true
        }

        imageView.setOnClickListener {
            dismiss()
        }

        setCanceledOnTouchOutside(true)
    }

    /**
     * These window changes run after super.show(), once the window exists. Clearing the background
     * and decor padding and setting MATCH_PARENT width let the image span the screen, while the
     * height wraps the content.
     */
    override fun show() {
        super.show()

        val window = window
        if (window != null) {
            window.setBackgroundDrawable(null)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = params
        }
    }
}
