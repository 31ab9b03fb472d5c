// Stand-in for the AppUpdater library (not served by any registry): only what this app calls.
package com.github.javiersantos.appupdater.enums;

/** Where the latest version is read from: only a JSON file is supported. */
public enum UpdateFrom {
    JSON
}
