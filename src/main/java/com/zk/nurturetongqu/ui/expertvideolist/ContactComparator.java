/*
 * Orders strings by their upper-cased first character alone. Letters A–Z come before everything
 * else, and within each group characters are ordered by code, so "b…" comes before "C…" and "1…"
 * comes after both. Strings with the same first letter compare equal.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        // The hashCode of a one-character string is that character's code, so c1 and c2 are plain
        // char codes. Empty strings throw at charAt(0).
        int c1 = ("" + o1.charAt(0)).toUpperCase().hashCode();
        int c2 = ("" + o2.charAt(0)).toUpperCase().hashCode();

        boolean b1 = !(c1 >= "A".hashCode() && c1 <= "Z".hashCode());

        boolean b2 = !(c2 >= "A".hashCode() && c2 <= "Z".hashCode());

        // b1 非英文 b2 英文 返回1说明 b1 b2后面排序
        if (b1 && !b2) {
            return 1;
        }

        else if (!b1 && b2) {
            return -1;

        }
        // b1 b2为同类型
        else {
            // Both values are char codes, so the subtraction cannot overflow. For example, 'B'
            // minus 'C' gives −1.
            return c1 - c2;
        }
    }
}
