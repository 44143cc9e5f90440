package charts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import com.torbedor.bpmanager.R
import java.io.File
import java.io.FileOutputStream

/** Shares a picture of a chart; the listed views (menu icons) are left out of the picture. */
object ChartShareHelper {

    fun shareChart(activity: Activity, chartView: View, hiddenViews: List<View>) {
        val visibilities = hiddenViews.map { it.visibility }
        hiddenViews.forEach { it.visibility = View.INVISIBLE }
        val bitmap = Bitmap.createBitmap(chartView.width.coerceAtLeast(1), chartView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            chartView.draw(this)
        }
        hiddenViews.forEachIndexed { index, view -> view.visibility = visibilities[index] }

        val dir = File(activity.filesDir, "export").apply { mkdirs() }
        val file = File(dir, "chart.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_chart)))
    }
}
