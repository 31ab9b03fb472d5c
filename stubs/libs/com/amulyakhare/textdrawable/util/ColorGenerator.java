// Stand-in for the TextDrawable library's ColorGenerator (not served by any registry): only what this app calls.
package com.amulyakhare.textdrawable.util;

/** Maps a key to a colour of a small fixed palette, always the same colour for the same key. */
public class ColorGenerator {
    public static ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65,
            0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f, 0xff90a4ae});

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return colors[(hash & 0x7fffffff) % colors.length];
    }
}
