// Stand-in for the AppUpdater library (not served by any registry): only what this app calls.
package com.github.javiersantos.appupdater;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads {"latestVersion":"1.0.1","latestVersionCode":2,"url":"...","releaseNotes":["..."]} from the
 * update JSON and, when it names a newer version than the installed one, shows a dialog whose
 * Update button opens the url. A failed fetch or bad JSON is only logged.
 */
public class AppUpdater {
    private static final String TAG = "AppUpdater";
    private final Context context;
    private String updateJSON;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** Only UpdateFrom.JSON exists. */
    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        // The argument is ignored, so the JSON url is always read; the real library also takes its
        // source from this setting, such as Google Play, GitHub or an XML file.
        return this;
    }

    public AppUpdater setUpdateJSON(String url) {
        updateJSON = url;
        return this;
    }

    /** Only Display.DIALOG exists. */
    public AppUpdater setDisplay(Display display) {
        // The argument is ignored, so a dialog is always shown; the real library can also announce
        // an update with a snackbar or a notification.
        return this;
    }

    public void start() {
        new CheckUpdateTask().execute(updateJSON);
    }

    private class CheckUpdateTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                urlConnection.setConnectTimeout(15000);
                urlConnection.setReadTimeout(15000);
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line).append("\n");
                }
                reader.close();
                return buffer.toString();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Could not fetch " + urls[0], e);
                return null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                String latestVersion = json.getString("latestVersion");
                PackageInfo installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                boolean newer = json.has("latestVersionCode")
                        ? json.getInt("latestVersionCode") > installed.versionCode
                        : compareVersions(latestVersion, installed.versionName) > 0;
                if (newer) {
                    showDialog(latestVersion, json.optString("url"), json.optJSONArray("releaseNotes"));
                } else {
                    Log.i(TAG, "Up to date: " + installed.versionName + ", latest " + latestVersion);
                }
            } catch (JSONException | PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Bad update JSON: " + result, e);
            }
        }
    }

    private void showDialog(String latestVersion, final String url, JSONArray releaseNotes) {
        StringBuilder message = new StringBuilder("Version " + latestVersion + " is available.");
        if (releaseNotes != null && releaseNotes.length() > 0) {
            message.append("\n");
            for (int i = 0; i < releaseNotes.length(); i++) {
                message.append("\n- ").append(releaseNotes.optString(i));
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage(message)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "Nothing opens " + url, e);
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** Compares "1.0.10" with "1.0.9" number by number; missing or non-numeric parts count as 0. */
    private static int compareVersions(String a, String b) {
        String[] as = a == null ? new String[0] : a.split("\\.");
        String[] bs = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int diff = Integer.compare(number(as, i), number(bs, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("^\\D*(\\d*).*$", "$1") : "";
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
