/*
 * Wraps a Boolean callback in a Runnable that invokes it with false when run, so a negative result
 * can be posted to a handler's thread; a null listener throws on run.
 */
package app.bp.track.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FalseCallbackTask implements Runnable {

    public final Function1<? super Boolean, Unit> listener;

    public FalseCallbackTask(final Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Function1<? super Boolean, Unit> function1 = this.listener;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        function1.invoke(Boolean.FALSE);
    }
}
