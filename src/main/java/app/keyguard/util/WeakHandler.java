/*
 * Handler that forwards each message to a HandlerCallback held only through a WeakReference. A
 * pending message therefore does not keep the callback's owner reachable. Once that owner has been
 * collected, messages are dropped silently.
 */
package app.keyguard.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakHandler extends Handler {
   public final WeakReference<WeakHandler.HandlerCallback> callbackRef;

   public WeakHandler(WeakHandler.HandlerCallback handler) {
      super();
      Intrinsics.checkNotNullParameter(handler, "handler");
      this.callbackRef = new WeakReference<WeakHandler.HandlerCallback>(handler);
   }

   @Override
   public void handleMessage(Message message) {
      Intrinsics.checkNotNullParameter(message, "message");
      WeakHandler.HandlerCallback callback = this.callbackRef.get();
      if (callback != null) {
         callback.handleMessage(message);
      }

   }

   /**
    * Implemented by the code that wants the messages. It must be kept reachable elsewhere, because
    * WeakHandler holds no strong reference to it.
    */
   public interface HandlerCallback {
      void handleMessage(Message message);
   }
}
