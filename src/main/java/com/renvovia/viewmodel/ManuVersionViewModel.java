/*
 * Holds a version's title, note and link, all as plain Strings.
 */
package com.renvovia.viewmodel;

public class ManuVersionViewModel {
    public String VersionTitle;
    public String VersionNote;
    public String LinkUrl;
}
