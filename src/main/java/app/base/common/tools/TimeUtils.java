/*
 * Finds the ZIP End Of Central Directory record by scanning back from the end of the file. Its
 * central-directory offset leads to the APK signing block just before that directory, and
 * findIdValues splits the block into id-value pairs. readChannelFromComment reads the trailing
 * comment of the same record instead. No method here reads or writes cachedChannel. The time
 * helpers stand apart: now and formatDate return text, and toHexTime returns six two-digit hex
 * fields.
 */
package app.base.common.tools;

import app.util.data.error.DataException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the install channel that packaging writes into the APK: an entry of the APK signing block,
 * or the ZIP comment. Also formats the measuring devices' times: "yyyy-MM-dd HH:mm:ss" text, and
 * the hex time payload of their set-time commands.
 */
public final class TimeUtils {
    /** The channel found by the first successful lookup. */
    public static String cachedChannel;

    /**
     * Both halves are compared as little-endian longs at footer offsets 8 and 16, and both must
     * match.
     */
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    /**
     * Fixed part of the EOCD record, from the signature through the comment-length field, before
     * the variable-length comment.
     */
    private static final int EOCD_SIZE = 22;

    private TimeUtils() {
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared; the default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A device record time (full year, month 1-12) as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(int year, int month, int day, int hour, int minute, int second) {
        // Values are zero-padded but not checked: month 3, day 5 and hour 9 print as "03", "05"
        // and "09".
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    /** A time as the devices' set-time payload: one hex byte each for year - 2000, month, day, hour, minute, second. */
    public static String toHexTime(long millis) {
        // Calendar uses the default time zone, so the payload is in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // MONTH is zero-based, hence the + 1. Example: year 2031 becomes 31, printed "1F". A year
        // before 2000 gives a negative value, which %02X prints as eight hex digits.
        return String.format(Locale.US, "%02X%02X%02X%02X%02X%02X", calendar.get(Calendar.YEAR) - 2000,
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /** The End Of Central Directory record, including its comment. */
    private static ByteBuffer readEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        // Tries every comment length from 0 to 65535, the range of the 16-bit field, and stops
        // once the record would start before the file. Example: a 10-byte comment is matched at
        // start = length - 32.
        for (int commentLength = 0; commentLength <= 0xffff && commentLength + EOCD_SIZE <= length; commentLength++) {
            long start = length - EOCD_SIZE - commentLength;
            file.seek(start);
            // RandomAccessFile reads big-endian, so the bytes are reversed before comparing with
            // the little-endian EOCD signature.
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                file.seek(start + 20);
                // A candidate counts only when its comment-length field at offset 20 equals the
                // number of bytes after the record. This rejects signature bytes that happen to
                // sit inside a comment.
                if ((Short.reverseBytes(file.readShort()) & 0xffff) == commentLength) {
                    byte[] eocd = new byte[EOCD_SIZE + commentLength];
                    file.seek(start);
                    file.readFully(eocd);
                    return ByteBuffer.wrap(eocd).order(ByteOrder.LITTLE_ENDIAN);
                }
            }
        }
        // null means no EOCD was found in the last 65535 + 22 bytes; both callers treat that as
        // not a ZIP.
        return null;
    }

    /** The APK signing block (size, pairs, size, magic) that stands before the central directory. */
    public static ByteBuffer findApkSigningBlock(File apk) throws IOException, DataException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ByteBuffer eocd = readEocd(file);
            if (eocd == null) {
                throw new DataException("not a zip file");
            }
            // Offset 16 of the EOCD holds the start of the central directory, read here as an
            // unsigned 32-bit value.
            long centralDirOffset = eocd.getInt(16) & 0xffffffffL;
            // The smallest block needs 32 bytes before the directory: the 8-byte leading size plus
            // the 24-byte footer.
            if (centralDirOffset < 32) {
                throw new DataException("no apk signing block");
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            // The last 24 bytes before the central directory hold the block's trailing size and
            // the 16-byte magic.
            file.seek(centralDirOffset - 24);
            file.readFully(footer.array());
            if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI) {
                throw new DataException("no apk signing block");
            }
            long blockSize = footer.getLong(0);
            // blockSize counts everything after the leading size field, so the whole block is
            // blockSize + 8 bytes. It must hold at least the footer, fit in an int array and lie
            // wholly before the directory. Example: blockSize 4096 with the directory at 10000 is
            // read from 5896.
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || blockSize + 8 > centralDirOffset) {
                throw new DataException("bad apk signing block size");
            }
            ByteBuffer block = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDirOffset - blockSize - 8);
            // The returned buffer is little-endian and starts at the leading size field, which is
            // the layout findIdValues expects.
            file.readFully(block.array());
            return block;
        }
    }

    /** The id-value pairs of a signing block, each value as a buffer over its bytes. */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws DataException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        // A duplicate, so moving its position and limit never disturbs the caller's buffer; the
        // byte order is set again because duplicate does not carry it over.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        // The pairs lie between the 8-byte leading size and the 24-byte footer.
        pairs.limit(block.capacity() - 24);
        // Each pair needs at least an 8-byte length and a 4-byte id; fewer trailing bytes end the
        // loop without error.
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            // length covers the id plus the value, so it must be at least 4 and fit in what is
            // left. Example: length 10 is an id plus a 6-byte value.
            if (length < 4 || length > pairs.remaining()) {
                throw new DataException("bad id-value pair length " + length);
            }
            int id = pairs.getInt();
            int valueStart = pairs.position();
            int valueEnd = valueStart + (int) (length - 4);
            // Each value is a view that shares the block's bytes, not a copy; its own position and
            // limit bound just that value.
            ByteBuffer value = pairs.duplicate();
            value.limit(valueEnd);
            value.position(valueStart);
            // A repeated id replaces the earlier value but keeps its first place in the
            // LinkedHashMap order.
            values.put(id, value);
            pairs.position(valueEnd);
        }
        return values;
    }

    /** The ZIP comment as the channel, or null when the comment is empty. */
    public static String readChannelFromComment(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ByteBuffer eocd = readEocd(file);
            // A record of exactly 22 bytes has no comment.
            if (eocd == null || eocd.capacity() == EOCD_SIZE) {
                return null;
            }
            // The comment bytes follow the fixed part; they are decoded as UTF-8 and trimmed, so
            // an all-whitespace comment also gives null.
            String comment = new String(eocd.array(), EOCD_SIZE, eocd.capacity() - EOCD_SIZE, StandardCharsets.UTF_8).trim();
            return comment.isEmpty() ? null : comment;
        }
    }
}
