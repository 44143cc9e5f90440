/*
 * Returns a random identifier for this install. It is created once and kept in MmkvStore under
 * MMKV_DEVICE_UUID, so later calls return the same value.
 */
package app.keyguard.util;

import app.storage.MmkvStore;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceUuid {
   public static final String getDeviceUuid() {
      Intrinsics.checkNotNullParameter("MMKV_DEVICE_UUID", "key");
      // If the key is missing, or it holds an empty string, the code falls through and generates a
      // new UUID. That new value overwrites whatever was stored.
      if (MmkvStore.getMmkv().contains("MMKV_DEVICE_UUID")) {
         String stored = MmkvStore.getString2("MMKV_DEVICE_UUID", "");
         boolean notEmpty;
         if (stored.length() > 0) {
            notEmpty = true;
         } else {
            notEmpty = false;
         }

         if (notEmpty) {
            return MmkvStore.getString2("MMKV_DEVICE_UUID", "");
         }
      }

      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
      MmkvStore.putString2("MMKV_DEVICE_UUID", uuid);
      return uuid;
   }
}
