// Stand-in for the AppUpdater library (not served by any registry): only what this app calls.
package com.github.javiersantos.appupdater.enums;

/** How an update is announced: only a dialog is supported. */
public enum Display {
    DIALOG
}
