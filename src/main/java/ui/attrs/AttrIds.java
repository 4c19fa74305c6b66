/*
 * Shared constant array of nine consecutive, ascending int values; the elements themselves stay
 * writable.
 */
package ui.attrs;

public final class AttrIds
{

    public static final int ids[] = {
        0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142, 0x7f040143
    };
}
