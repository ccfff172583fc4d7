/*
 * Adds up file sizes recursively and formats a byte count with the largest unit that keeps the
 * value below KB_2_BYTE, up to GB.
 */
package foundation.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * Total size of the files under dir; 0 for null or a missing directory.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are summed recursively; the directory entries themselves add
                // nothing.
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Divides until the value drops below KB_2_BYTE or the unit reaches GB, so a very large
        // size is still shown in GB.
        while (value >= SizeUtils.KB_2_BYTE && i < units.length - 1) {
            value /= SizeUtils.KB_2_BYTE;
            i++;
        }
        // "0.##" drops trailing zeros: 1.5 prints as "1.5", 2.0 as "2".
        return new DecimalFormat("0.##").format(value) + units[i];
    }
}
