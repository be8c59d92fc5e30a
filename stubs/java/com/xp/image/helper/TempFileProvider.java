// Stand-in for the image helper library's TempFileProvider: keeps the authority under which the
// app hands out its temporary image files.
package com.xp.image.helper;

public class TempFileProvider {

    private static String sAuthority;

    public static void init(String authority) {
        sAuthority = authority;
    }
}
