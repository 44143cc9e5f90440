/*
 * Application base class that publishes the process-wide context and configuration through static
 * fields and resolves the install channel name. attachBaseContext stores the context and starts
 * MMKV before onCreate runs. onCreate then installs SafeLooper at the front of the main queue and
 * creates the config. The companion's getters read those static fields and throw while they are
 * still null, so they cannot be used before these two callbacks have run. readChannel looks first
 * in the APK signing block, then in the ZIP comment, and caches what it finds in
 * TimeUtils.cachedChannel.
 */
package app.dialog.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import app.base.common.tools.TimeUtils;
import app.analytics.EventTracker;
import app.startup.AppConfig;
import app.util.data.error.DataException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

@SuppressLint("StaticFieldLeak")
public abstract class AppContextHolder extends Application {
    /**
     * Set in attachBaseContext and null before then; getContext reports that state by throwing.
     */
    public static Context appContext;
    /**
     * Set in onCreate; getConfig throws while it is still null.
     */
    public static BaseConfig appConfig;
    public static final AppCompanion Companion = new AppCompanion(null);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stored before onCreate runs, so getContext already works during the earliest application
        // callback.
        appContext = base;
        MMKV.initialize(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // postAtFrontOfQueue makes SafeLooper the next message the main thread handles. From then
        // on, each later main-thread message is dispatched inside its nested Looper.loop call and
        // its crash filter.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new SafeLooper());
        AppConfig appC=new AppConfig();
        appConfig = appC;
    }

    public static final class AppCompanion {
        public AppCompanion(DefaultConstructorMarker marker) {
        }

        public AppCompanion() {
        }

        /**
         * Throws instead of returning null when called before onCreate has set appConfig.
         */
        public final BaseConfig getConfig() {
            BaseConfig config = AppContextHolder.appConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
            }
            return config;
        }

        public final Context getContext() {
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }

            return context;
        }

        /**
         * The cache check is for null, and a null result is also written back to the cache. So a
         * successful lookup runs once per process, but a failed one is repeated on every call.
         * When nothing is found, a fixed default name is returned.
         */
        public final String readChannel() {
            Context ctx = getContext();
            if (TimeUtils.cachedChannel == null) {
                String commentChannel = null;
                String sourceDir;
                try {
                    ApplicationInfo applicationInfo = ctx.getApplicationInfo();
                    if (applicationInfo != null) {
                        // sourceDir is the path of the installed base APK; both lookups read this
                        // same file.
                        sourceDir = applicationInfo.sourceDir;
                    } else {
                        sourceDir = null;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    sourceDir = null;
                }
                File apkFile = new File(sourceDir);
                System.out.println(EventTracker.newBuilder("try to read channel info from apk : ")
                        .append(apkFile.getAbsolutePath()).toString());
                String channel;
                // 先从 APK 签名块中读取渠道信息
                if (apkFile.exists() && apkFile.isFile()) {
                    byte[] channelBytes;
                    if (apkFile.exists() && apkFile.isFile()) {
                        ByteBuffer buffer;
                        if (apkFile.exists() && apkFile.isFile()) {
                            Map<Integer, ByteBuffer> idValues;
                            if (apkFile.exists() && apkFile.isFile()) {
                                try {
                                    // Parses the APK signing block into an id-to-value map. An
                                    // IOException, or a DataException for an APK without a signing
                                    // block, leaves the map null, and the lookup falls through to
                                    // the ZIP comment.
                                    idValues = TimeUtils.findIdValues(TimeUtils.findApkSigningBlock(apkFile));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    idValues = null;
                                } catch (DataException e) {
                                    System.out.println(EventTracker.newBuilder("APK : ").append(apkFile.getAbsolutePath())
                                            .append(" not have apk signature block").toString());
                                    idValues = null;
                                }
                            } else {
                                idValues = null;
                            }
                            System.out.println(EventTracker.newBuilder("getByteBufferValueById , destApk ")
                                    .append(apkFile.getAbsolutePath()).append(" IdValueMap = ").append(idValues).toString());
                            if (idValues != null) {
                                // The channel value is looked up under this fixed id in the
                                // signing block map.
                                buffer = idValues.get(-2012129793);
                            } else {
                                buffer = null;
                            }
                        } else {
                            buffer = null;
                        }
                        System.out.println("getByteValueById , id = -2012129793 , value = " + buffer);
                        if (buffer != null) {
                            // Copies only the buffer's remaining bytes from its backing array. For
                            // arrayOffset 8, position 4 and limit 20, the range is 12 to 28, which
                            // is 16 bytes, wherever the buffer's view starts inside the array.
                            byte[] array = buffer.array();
                            int arrayOffset = buffer.arrayOffset();
                            int start = buffer.position() + arrayOffset;
                            int endOffset = buffer.arrayOffset();
                            channelBytes = Arrays.copyOfRange(array, start, buffer.limit() + endOffset);
                        } else {
                            channelBytes = null;
                        }
                    } else {
                        channelBytes = null;
                    }
                    try {
                        // An empty value counts as absent, so it also leads to the ZIP comment
                        // fallback.
                        if (channelBytes != null && channelBytes.length > 0) {
                            channel = new String(channelBytes, "UTF-8");
                        } else {
                            channel = null;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        channel = null;
                    }
                } else {
                    channel = null;
                }
                // 签名块中没有时再从 Zip 注释中读取
                if (channel == null) {
                    String commentSourceDir;
                    try {
                        ApplicationInfo applicationInfo = ctx.getApplicationInfo();
                        if (applicationInfo != null) {
                            commentSourceDir = applicationInfo.sourceDir;
                        } else {
                            commentSourceDir = null;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        commentSourceDir = null;
                    }
                    File commentFile = new File(commentSourceDir);
                    try {
                        // Any exception from readChannelFromComment is logged and leaves
                        // commentChannel null.
                        commentChannel = TimeUtils.readChannelFromComment(commentFile);
                    } catch (Exception e) {
                        System.out.println(EventTracker.newBuilder("APK : ").append(commentFile.getAbsolutePath())
                                .append(" not have channel info from Zip Comment").toString());
                    }
                    channel = commentChannel;
                }
                TimeUtils.cachedChannel = channel;
            }
            String cachedChannel = TimeUtils.cachedChannel;
            // The default name is returned to the caller but never stored in the cache.
            return cachedChannel == null ? "huawei" : cachedChannel;
        }

    }
}
