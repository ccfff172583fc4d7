package com.evlato.base.ui.home.temperature.util;

import com.inuker.bluetooth.library.utils.ByteUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 体温计蓝牙帧工具。帧为十六进制文本 5A 命令 长度 数据… FA，长度 = 其后的字节数（含 FA）：
 * 手机→体温计 9 字节（5A cc 06 d1..d5 FA），体温计→手机 16 字节（5A cc 0D d1..d12 FA）。数值均为二进制字节。
 * 03 对时：d = 年(-2000) 月 日 时 分，无应答；08 绑定：应答 5A080D00…FA；
 * 04 闹钟：d = 时 分 01 00 00 开启，全 00 关闭，应答 5A040D01…FA；
 * 11 开始同步：每条记录 5A 01 0D 06 年 月 日 时 分 TT TT 00 00 00 00 FA（TTTT = 温度×100，0000 为无温度），
 * 手机回 5A01060100000000FA 取下一条；发完为 5A110D00…FA，没有记录为 5A120D00…FA。
 */
public class Utils {

    /** 当前时间：年 月 日 时 分 */
    public static String timeToHexStr() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence +1. The year goes out as year minus 2000 in a single
        // byte.
        return hex(c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** 闹钟的时、分 */
    public static String clockHex(String h, String m) {
        // Text that is not a number throws NumberFormatException; values above 255 keep only their
        // low byte.
        return hex(Integer.parseInt(h), Integer.parseInt(m));
    }

    /** 体温记录帧 → 温度（如 36.55）与时间（yyyy-MM-dd HH:mm） */
    public static TempModel tempAndTime(String msg) {
        // msg must hold at least 11 bytes of hex or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        byte[] b = ByteUtils.stringToBytes(msg);
        String date = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d",
                2000 + b[4], b[5], b[6], b[7], b[8]);
        // Bytes 9 and 10 form an unsigned big-endian value; & 0xFF prevents sign extension. 0x0E
        // 0x47 is 3655, giving "36.55"; 0000 gives "0.00".
        return new TempModel(String.format(Locale.US, "%.2f", ((b[9] & 0xFF) << 8 | b[10] & 0xFF) / 100.0), date);
    }

    private static String hex(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            // The cast keeps only the low 8 bits.
            b[i] = (byte) values[i];
        }
        return ByteUtils.byteToString(b);
    }
}
