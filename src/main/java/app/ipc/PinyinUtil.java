package app.ipc;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

public class PinyinUtil {

    /** The first letter of each character's pinyin (other characters as they are), upper case. */
    public static String getInitial(String label) {
        StringBuilder initials = new StringBuilder();
        for (char c : label.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            initials.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return initials.toString().toUpperCase(Locale.ENGLISH);
    }
}
