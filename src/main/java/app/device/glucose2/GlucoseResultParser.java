/*
 * Reassembles text-based result frames from a glucose and lipid meter across BLE chunks and turns
 * a complete frame into a DeviceDetectionData. Chunks accumulate in the static buffer. On each
 * call, parse re-encodes the whole buffer, picks the unit delimiter, and waits until
 * isUnknownFrame accepts the text; it then splits the text on quotes and colons and reads fixed
 * field positions. kickWatchdog starts a TimeoutWatcher thread that drops the buffer after a quiet
 * three-second tick, while reset clears the buffer after a successful parse. The singleton, the
 * static buffer and the detecting and running flags are shared between the caller's thread and the
 * watcher thread.
 */
package app.device.glucose2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.IndicatorResultsInfo;
import com.dortano.multicriteriasdk.entity.ResutInfo;
import com.dortano.multicriteriasdk.entity.Unit;

import java.util.ArrayList;
import java.util.List;

public class GlucoseResultParser {

    public static GlucoseResultParser INSTANCE = null;

    /**
     * Shared by every instance and by the watcher thread; parse empties it once it passes 2100
     * characters.
     */
    public static StringBuilder buffer = new StringBuilder();

    // 是否运行
    public boolean running = false;

    // 是否已检测到数据
    public Boolean detecting = false;

    /**
     * elapsed holds the gap in ms between the current and the previous arrival; lastTime holds the
     * time of the previous arrival.
     */
    public long elapsed = 0;
    public long lastTime = 0;

    // 分隔符,检测时确定
    public String delimiter;
    // 结果终止符,要判断当前机型终止符是什么
    public String endString = "";
    /**
     * Counts watcher ticks; it is zeroed when the watcher drops the buffer.
     */
    public int mIdws = 0;
    public TimeoutWatcher watcher;

    // 血糖单位数据列表
    public final List<Unit> units = new ArrayList<Unit>();

    /**
     * Unit codes checked by detectUnit, in this order; their order decides which match wins.
     */
    public GlucoseResultParser() {
        units.add(new Unit("00"));
        units.add(new Unit("22"));
        units.add(new Unit("55"));
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object, so its
     * state carries over between drivers.
     */
    public static GlucoseResultParser getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            return INSTANCE = new GlucoseResultParser();
        }
    }

    public DeviceDetectionData parse(byte[] data) {
        DeviceDetectionData result = null;
        // Drops the partial text once it exceeds 2100 characters, so an unterminated stream cannot
        // grow the buffer without limit.
        if (buffer.length() > 2100) {
            buffer.setLength(0);
        }
        if (data == null || data.length == 0) {
            return result;
        }
        // 动态监测超时
        kickWatchdog();

        buffer.append(toHex(data));

        // The whole buffer is re-encoded on each call, not only the new chunk, so a marker split
        // across two chunks is found once the second chunk arrives.
        String resultData = HexUtils.toHexString(HexUtils.hexToBytes(buffer.toString()));
        // 根据单位确定分隔符
        detectUnit(resultData);

        if (isUnknownFrame(resultData)) {
            return result;
        }

        // Cuts the text at the last occurrence of endString, which isUnknownFrame may have just
        // set from this same text.
        String dataFormat = resultData.substring(resultData.indexOf(""), resultData.lastIndexOf(endString));

        String[] valueArr = dataFormat.split("\"|:");

        if(valueArr == null){
            return result;
        }

        // Only frames that split into exactly 20, 32 or 36 fields are accepted; buildData reads 20
        // fields as a glucose reading and the other counts as a lipid panel. Any other count
        // returns null and keeps the buffer, so more chunks can complete the frame.
        if (!(valueArr.length == 32 || valueArr.length == 20 || valueArr.length == 36)) {
            return result;
        }

        // Field 5 must split on spaces into exactly three parts, which buildData joins with '-' as
        // the date.
        String dateString = valueArr[5].trim();
        String[] dateStringArr = dateString.split(" ");
        if (dateStringArr.length != 3) {
            return result;
        }

        result = buildData(valueArr, dateStringArr);

        // Clearing the buffer and endString keeps the next frame from being parsed together with
        // this one.
        reset();

        return result;
    }


    @NonNull
    public final DeviceDetectionData buildData(String[] valueArr, String[] dateStringArr) {
        DeviceDetectionData result = new DeviceDetectionData();
        IndicatorResultsInfo indicatorResultsInfo = new IndicatorResultsInfo();
        // Joins the three date parts with '-' and then appends fields 8 and 9 joined by ':', with
        // nothing between the last date part and field 8; for example, parts A, B and C with
        // fields H and M give "A-B-CH:M".
        result.setTestTime("" + dateStringArr[0] + "-" + dateStringArr[1] + "-" + dateStringArr[2] + valueArr[8] + ":" + valueArr[9]);
        if (valueArr.length == 20) {
            indicatorResultsInfo.setGLU(buildResult(stripUnit(valueArr[18]), delimiter));
        } else {
            // Lipid values sit at every third field from 18 to 30. stripUnit removes the unit text
            // from each value, using the delimiter found by detectUnit.
            indicatorResultsInfo.setCHOL(buildResult(stripUnit(valueArr[18]), delimiter));
            indicatorResultsInfo.setHDLC(buildResult(stripUnit(valueArr[21]), delimiter));
            indicatorResultsInfo.setTG(buildResult(stripUnit(valueArr[24]), delimiter));
            indicatorResultsInfo.setLDLC(buildResult(stripUnit(valueArr[27]), delimiter));
            indicatorResultsInfo.setTCHDLC(buildResult(stripUnit(valueArr[30]), delimiter));
        }
        result.setResult(indicatorResultsInfo);
        return result;
    }

    @NonNull
    public final String substring(String data, int beginning, int end) {
        return data.substring(beginning, end);
    }

    /**
     * Returns null only when the value is empty and the unit is null. An empty value with a unit
     * still yields an object, and a null unit leaves the unit unset.
     */
    public final ResutInfo buildResult(String value, String unit) {
        if (TextUtils.isEmpty(value) && unit == null) {
            return null;
        }
        ResutInfo cholInfo = new ResutInfo();
        cholInfo.setValue(value);
        if (unit != null) {
            cholInfo.setUnit(unit);
        }
        return cholInfo;
    }

    /**
     * Returns true while the text does not yet look like a result frame, which makes parse return
     * null and wait for more chunks. As a side effect, when the marker searched for is preceded by
     * a newline, the two characters starting at that marker become endString. The frame counts as
     * unknown only if it lacks TRIG, CHOL and GLUCOSE and the other markers checked, and the
     * unit-change test left flag true.
     */
    public final boolean isUnknownFrame(String resultData) {
        if (resultData.contains("")) {
            int terminalLastIndex = resultData.lastIndexOf("");
            String terminal = resultData.substring(terminalLastIndex - 1, terminalLastIndex);
            if (terminal.equals("\n")) {
                endString = resultData.substring(terminalLastIndex, terminalLastIndex + 2);
            }
        }

        // 表示当前协议没有变更单位
        boolean flag = true;
        // 变更过单位
        if (resultData.contains("") && countOccurrences(resultData, "") >= 2 && countOccurrences(resultData, "") >= 2 && resultData.contains(endString)) {
            flag = false;
        }

        if (!resultData.contains("")
                && !resultData.contains("TRIG")
                && !resultData.contains("")
                && !resultData.contains("")
                ) {
            if (!resultData.contains("CHOL") && flag && !resultData.contains("GLUCOSE")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on every non-empty chunk before the chunk is buffered. Otherwise it sets detecting, so
     * the next watcher tick sees activity. The watcher is started only when no watcher exists and
     * running is false.
     */
    public final void kickWatchdog() {
        // 100ms 内连续到达的数据只刷新时间
        if (lastTime != 0) {
            elapsed = System.currentTimeMillis() - lastTime;
            if (elapsed < 100) {
                lastTime = System.currentTimeMillis();
                return;
            }
        }

        lastTime = System.currentTimeMillis();
        if (detecting) {
            return;
        }
        // 有数据后才检测超时
        detecting = true;
        if (watcher == null && !running) {
            running = true;
            watcher = new TimeoutWatcher();
            watcher.start();
        }
    }

    public static int countOccurrences(String haystack, String needle) {
        // Removes every occurrence of the needle and divides the lost length by the needle length;
        // for example, "ABXAB" with needle "AB" gives (5 - 1) / 2 = 2.
        return (haystack.length() - haystack.replace(needle, "").length()) / needle.length();
    }

    /**
     * 根据单位确定分隔符
     *
     * @param data 命令解析后得到的数据
     */
    public final void detectUnit(String data) {
        // Checks every unit in list order, so a later match overrides an earlier one; if no unit
        // matches, delimiter keeps its previous value.
        for (Unit unit : units) {
            if (data.contains(unit.getDesc())) {
                delimiter = unit.getDesc();
            }
        }
    }

    public final void reset() {
        if (buffer.length() > 0) {
            buffer.setLength(0);
        }
        endString = "";
    }

    @NonNull
    public final String toHex(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder(data.length);
        for (byte byteChar : data) {
            stringBuilder.append(String.format("", byteChar));
        }
        return stringBuilder.toString();
    }


    public final String stripUnit(String finalStr) {
        // When the delimiter is present, keeps only the text before it and removes all spaces; for
        // example, "1 2.3U" with delimiter "U" gives "12.3".
        if (finalStr.contains(delimiter)) {
            return substring(finalStr, 0, finalStr.indexOf(delimiter)).replace(" ", "");
        } else {
            return finalStr.trim();
        }
    }

    /**
     * Background timeout loop started by kickWatchdog. Every three seconds it checks detecting: if
     * set, it clears the flag for the next tick; if still clear, it empties the shared buffer,
     * zeroes mIdws and ends the loop by clearing running. For example, data at 0 s sets detecting,
     * the tick at 3 s clears it, and with no qualifying data by 6 s the buffer is dropped.
     */
    public class TimeoutWatcher extends Thread {

        @Override
        public void run() {
            while (isRunning(GlucoseResultParser.this)) {
                try {
                    Thread.sleep(3 * 1000);
                    GlucoseResultParser parser = GlucoseResultParser.this;
                    parser.mIdws++;
                    if (!getDetecting(parser)) {
                        getBuffer().setLength(0);
                        parser.mIdws = 0;
                        setRunning(parser, false);
                    } else {
                        setDetecting(GlucoseResultParser.this, false);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Static accessors that TimeoutWatcher uses to read and write the parser's flags and the
     * shared buffer.
     */
    public static boolean isRunning(GlucoseResultParser glucoseResultParser) {
        return glucoseResultParser.running;
    }

    public static StringBuilder getBuffer() {
        return buffer;
    }

    public static Boolean getDetecting(GlucoseResultParser glucoseResultParser) {
        return glucoseResultParser.detecting;
    }

    public static Boolean setDetecting(GlucoseResultParser glucoseResultParser, Boolean detecting) {
        return glucoseResultParser.detecting = detecting;
    }

    public static boolean setRunning(GlucoseResultParser glucoseResultParser, boolean running) {
        return glucoseResultParser.running = running;
    }
}
