/*
 * Handles the device screen's popup menu, which has three entries: opening customer service,
 * checking that Bluetooth is on, and checking the Bluetooth-related permissions. The Bluetooth and
 * permission entries only show a toast when everything is already in order. Otherwise they send
 * the user to the matching system settings screen.
 */
package app.track.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.dialog.util.AppContextHolder
import app.wxapi.WxCustomerServiceHelper
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.main.track.IOTActivity

class IotMenuItemClickListener(private val activity: IOTActivity) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_setting_ci -> {
                val link = "https://work.weixin.qq.com/kfid/YOUR_KFID"
                WxCustomerServiceHelper.instance.openCustomerService(link)
            }
            R.id.item_setting_bi -> {
                try {
                    val mBluetoothManager: BluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    val mBluetoothAdapter: BluetoothAdapter? = mBluetoothManager.adapter
                    // On a device without Bluetooth the adapter is null and the !! throws; the
                    // catch below prints that, and the tap does nothing else.
                    if (!mBluetoothAdapter!!.isEnabled) {
                        // 请求系统提供用户界面(UI)的蓝牙开关
                        val requestBluetooth = Intent("android.settings.BLUETOOTH_SETTINGS")
                        // Opens the system Bluetooth settings screen so the user can switch it on,
                        // rather than enabling Bluetooth directly.
                        activity.startActivity(requestBluetooth)
                    } else {
                        Toast.makeText(activity, "蓝牙已打开~", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.item_setting_pi -> {
                // From Android 12, Bluetooth access uses the scan, advertise and connect runtime
                // permissions. Earlier versions tie Bluetooth scanning to location, so the
                // location permissions are checked instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val isPermissionAllowed = arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                        .all {
                            // all requires every listed permission to be granted; a single missing
                            // one sends the user to settings.
                            ContextCompat.checkSelfPermission(AppContextHolder.Companion.context, it) == PackageManager.PERMISSION_GRANTED
                        }
                    if (isPermissionAllowed) {
                        Toast.makeText(activity, "权限已授予~", Toast.LENGTH_SHORT).show()
                    } else {
                        val localIntent = Intent()
                        // Opens this app's details page in system settings, where the permissions
                        // can be granted by hand.
                        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        localIntent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(localIntent)
                    }
                } else {
                    val isPermissionAllowed = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                        .all {
                            ContextCompat.checkSelfPermission(AppContextHolder.Companion.context, it) == PackageManager.PERMISSION_GRANTED
                        }

                    if (isPermissionAllowed) {
                        Toast.makeText(activity, "权限已授予~", Toast.LENGTH_SHORT).show()
                    } else {
                        val localIntent = Intent()
                        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        localIntent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(localIntent)
                    }
                }
            }
        }
        // Returning true marks the click as consumed for every item, including ids not matched
        // above.
        return true
    }
}
