/*
 * Menu resource IDs of type 0x0a, each passed to MenuInflater.inflate when a menu is built.
 */
package com.renvovia;

public final class R$menu {
    public static final int delete_message=0x7f0a0000;
    public static final int main=0x7f0a0001;
}
