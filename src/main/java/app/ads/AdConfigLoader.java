/*
 * Loads the ad config JSON into AdConfigHolder.adConfig, first from a per-version cached file in
 * app storage, then from a remote file keyed by channel and app version name. A non-empty download
 * overwrites the in-memory config and replaces the cached file, so the next run starts from the
 * latest remote copy. run() does blocking network and file I/O. It catches every Exception and
 * prints it, so a failure at any step leaves whatever config was already loaded.
 */
package app.ads;

import app.dialog.util.AppContextHolder;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigLoader implements Runnable {
    public static final AdConfigLoader instance = new AdConfigLoader();

    @Override
    public final void run() {
        try {
            // 首先尝试从本地读取配置
            AppContextHolder.AppCompanion companion = AppContextHolder.Companion;
            String versionName = companion.getContext().getPackageManager().getPackageInfo(companion.getContext().getPackageName(), 0).versionName;
            // The cache path includes versionName, so after an app update the previous version's
            // file is not read.
            File file = new File(companion.getContext().getFilesDir().getAbsolutePath() + "/ad_config/" + versionName + "/ad_config.json");
            if (file.exists()) {
                String localContent = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                Intrinsics.stringPlus("local ad_config.json content ", localContent);
                // An empty local file leaves adConfig unchanged. Malformed JSON is only printed, so
                // the remote fetch below still runs and replaces the file.
                if (localContent.length() > 0) {
                    try {
                        AdConfigHolder.adConfig = new JSONObject(localContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 然后尝试从网络下载最新配置
            URL url = new URL("https://ad-config.example/" + companion.readChannel() + "/ad_config/" + versionName + "/ad_config.json");
            Charset charset = StandardCharsets.UTF_8;
            InputStream stream = url.openStream();
            byte[] bytes;
            // The stream is closed on both paths; after a read failure the error is rethrown to
            // the outer catch.
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(stream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            String remoteContent = new String(bytes, charset);
            Intrinsics.stringPlus("remote ad_config.json content ", remoteContent);
            if (remoteContent.length() > 0) {
                // Parsing happens before the old file is deleted, so a malformed remote body
                // throws to the outer catch and leaves the cached file and the current adConfig
                // untouched. An empty body also keeps both.
                AdConfigHolder.adConfig = new JSONObject(remoteContent);

                // 删除旧的本地配置文件
                file.delete();
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                }

                // 只保存最新配置
                file.createNewFile();
                String text = remoteContent;
                byte[] contentBytes = text.getBytes(charset);
                kotlin.io.FilesKt.writeBytes(file, contentBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
