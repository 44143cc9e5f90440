/*
 * Imports blood-pressure records from a CSV document chosen by URI into the Room database, one
 * insert per line, on whatever thread runs it. Lines are split on commas, and lines with fewer
 * than six fields are skipped. Lines whose date, time or numbers fail to parse are printed and
 * skipped, which drops a header row like the one CsvExportTask writes. After the stream is read to
 * the end, ImportCompleteRunnable is posted to the main thread; a failure to open or read posts
 * FalseCallbackTask instead.
 */
package app.bp.track.storage;

import android.net.Uri;

import app.dialog.util.AppContextHolder;

import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CsvImportTask implements Runnable {


    public final Function1 listener;

    public final Uri uri;

    public CsvImportTask(Uri uri, Function1 listener) {
        this.uri = uri;
        this.listener = listener;
    }


    @Override
    public final void run() {
        Uri uri = this.uri;
        Function1 listener = this.listener;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Intrinsics.checkNotNullParameter(listener, "$listener");

        InputStream stream = null;
        try {
            try {
                // The pattern matches CsvExportTask's date and time columns joined by a space;
                // numeric fields accept single digits when parsing, so 9:5 reads as 09:05.
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
                stream = AppContextHolder.Companion.getContext().getContentResolver().openInputStream(uri);
                Intrinsics.checkNotNull(stream);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);

                while (true) {
                    // A read error leaves the loop for the false callback below.
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // 无法解析的行打印异常后跳过
                    try {
                        String[] delimiters = new String[]{","};
                        // Fields beyond the sixth, such as the exported status text, are ignored.
                        List columns = StringsKt.split(line, delimiters, false, 0);
                        if (columns.size() < 6) {
                            continue;
                        }
                        String dateText = (String) columns.get(0);
                        String timeText = (String) columns.get(1);
                        // 没有时间时按 08:00 处理
                        Date date = format.parse(timeText.length() == 0 ? Intrinsics.stringPlus(dateText, " 08:00") : dateText + " " + timeText);
                        Intrinsics.checkNotNull(date);
                        // The fields are not trimmed, and parseInt rejects surrounding spaces, so
                        // such a line is skipped.
                        BPRecord record = new BPRecord(Integer.parseInt((String) columns.get(2)), Integer.parseInt((String) columns.get(3)), Integer.parseInt((String) columns.get(4)), date.getTime(), (String) columns.get(5), 0);
                        BPRecordDataBase.Companion.getInstance().recordDao().insert(record);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                RecordHelper.mainHandler.post(new ImportCompleteRunnable(listener));
            } catch (Exception e) {
                e.printStackTrace();
                RecordHelper.mainHandler.post(new FalseCallbackTask(listener));
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException e) {
            // Only stream.close in the finally can throw IOException here; rethrow passes it on
            // unwrapped.
            throw rethrow(e);
        }

    }

    /**
     * The cast to the type parameter is unchecked, so the checked exception escapes without a
     * throws clause on run.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
