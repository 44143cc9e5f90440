/*
 * Removes one frame belonging to a given object's class from a throwable's stack trace, and does
 * the same for each cause reached through getCause.
 */
package app.dialog.util;

import android.text.TextUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StackTraceCleaner {
    public final void removeSelfFromStackTrace(Throwable throwable, Object owner) {
        if (throwable == null) {
            return;
        }
        // Causes are cleaned first. A throwable that is its own cause stops the recursion at that
        // point.
        if (throwable.getCause() != null && throwable.getCause() != throwable) {
            removeSelfFromStackTrace(throwable.getCause(), owner);
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        Object[] elements = Arrays.copyOf(stackTrace, stackTrace.length);
        List list = elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
        ArrayList<StackTraceElement> stackTraceList = new ArrayList<StackTraceElement>(list);
        // 去掉第一个属于 owner 类的栈帧
        for (StackTraceElement element : stackTraceList) {
            if (TextUtils.equals(owner.getClass().getName(), element.getClassName())) {
                stackTraceList.remove(element);
                String message = throwable + " removed trace at " + element;
                break;
            }
        }
        StackTraceElement[] resultStackTrace = stackTraceList.toArray(new StackTraceElement[stackTraceList.size()]);
        throwable.setStackTrace(resultStackTrace);
    }

    public static final StackTraceCleaner INSTANCE = new StackTraceCleaner();

}
