/*
 * Gives static access to one MMKV store opened by ID in multi-process mode, plus string helpers
 * over it; every call looks the store up again instead of keeping a field.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class MmkvStore {
  // MMKV 是高性能键值存储，适合保存登录态/缓存等轻量数据。
  public static MMKV getMmkv() {
    MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE);
    Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
    return mmkv;
  }

  public static void putString2(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    getMmkv().putString(key, value);
  }

  public static String getString2(String key, String defValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defValue, "defValue");
    String v = getMmkv().getString(key, defValue);
    // A stored null comes back as "" rather than defValue, so callers never receive null.
    if (v == null) {
      return "";
    } else {
      return v;
    }
  }
}
