/*
 * Shows one titled page of a training module. On opening, it records a training-log row for every
 * session passed in. It then looks up the title for the given module and sequence, and fills a
 * vertical container with one WebView per content item plus image, video and audio blocks with
 * captions. When no title exists at the requested sequence, the screen closes and hands the same
 * extras on to QuestionActivity when the module has questions, else to CommentActivity. Next and
 * Previous close this screen and start a fresh instance with the sequence moved by one, so paging
 * is carried entirely through intent extras. Media files are read from a cabi_dlp folder under
 * external storage.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Content;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Title;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;

import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class ContentActivity extends AppCompatActivity {

    /**
     * Log tag taken from the class's simple name.
     */
    private static String TAG = ContentActivity.class.getSimpleName();

    TextView contentTextView;

    TextView titleTextView;
    WebView wbView;
    /**
     * These values are read from the launching intent in onCreate and passed forward unchanged on
     * every navigation, except sequence, which Next and Previous shift by one.
     */
    int module;
    int language;
    int sequence;
    int course;
    int topicId;

    /**
     * Session ids that the page view is logged against. It is required, since onCreate iterates it
     * and an absent extra leaves it null.
     */
    ArrayList<Integer> session;
    boolean is_trainer;
    AppLanguage al;
    HashMap<String, String> lang;
    LinearLayout llContent;
    FloatingActionButton floatingNext;
    FloatingActionButton floatingPrevious;
    /**
     * Static, so every instance shares it; it is reassigned from AppDatabase.getAppDatabase on
     * each onCreate.
     */
    static AppDatabase db;
    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // Turns on the toolbar arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(ContentActivity.this);
        lang = al.get_translation();
        setTitle(lang.get("CONT"));
        titleTextView = (TextView) findViewById(R.id.txtTitle);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        floatingNext = (FloatingActionButton) findViewById(R.id.floatingNext);
        floatingPrevious = (FloatingActionButton) findViewById(R.id.floatingPrevious);
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(ContentActivity.this);
        // getExtras must not be null here; the int and boolean reads fall back to 0 and false when
        // a key is absent.
        module = getIntent().getExtras().getInt("module");
        language = getIntent().getExtras().getInt("language");
        course = getIntent().getExtras().getInt("course");
        sequence = getIntent().getExtras().getInt("sequence");
        topicId = getIntent().getExtras().getInt("topicId");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        session = getIntent().getExtras().getIntegerArrayList("session");

        // Writes one TrainingLog per session for the current topic, stamped with the current time
        // and a random 8-character reference. Every opening of the page, including via Next or
        // Previous, writes a new set of rows.
        for (int j = 0; j < session.size(); j++) {
            TrainingLog trainingLog = new TrainingLog();
            trainingLog.setSession(session.get(j));
            trainingLog.setTopic(topicId);
            trainingLog.setCreate_date(utils.getCurrentDateTime());
            trainingLog.setTransaction_reference(Utils.getAlphanumericToken(8));
            db.trainingLogDAO().insert(trainingLog);
            Log.v(ContentActivity.class.getSimpleName(), topicId + "Inserted Training Log " + session);
        }

        System.out.println("Titles found" + db.titleDAO().getTitles().size() + " Module " + module + " Sequence " + sequence);
        // title drives the page content. title1 is the first entry returned for the module, or
        // null when it has none, and only decides whether Previous is shown.
        Title title = db.titleDAO().getTitleByModuleSequence(module, sequence);
        List<Title> titles = db.titleDAO().getTitleByModule(module);
        Title title1 = titles.isEmpty() ? null : titles.get(0);
        // Previous is hidden when the module has no titles or the first title's sequence is at or
        // above the current one. With a first sequence of 1 and a current sequence of 1, 1 > 0
        // holds and Previous is hidden; with a current sequence of 2, 1 > 1 is false and Previous
        // is shown.
        if (title1 == null || title1.getSequence() > sequence - 1) {
            floatingPrevious.setVisibility(View.GONE);
        } else {
            floatingPrevious.setVisibility(View.VISIBLE);
        }
        // When there is no title at this sequence, for example after Next passes the last one,
        // paging ends: this screen finishes and the module's quiz, or CommentActivity when it has
        // no questions, receives the same extras.
        if (title == null) {

            finish();
            Intent intent = new Intent(ContentActivity.this, db.questionDAO().getTopicByTopic(module).isEmpty() ? CommentActivity.class : QuestionActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("session", session);
            intent.putExtra("language", language);
            intent.putExtra("course", course);
            intent.putExtra("sequence", sequence);
            intent.putExtra("topicId", topicId);
            intent.putExtra("is_trainer", is_trainer);
            startActivity(intent);
        } else {
            Module module1 = db.moduleDAO().getModuleById(module);
            // The heading joins the module's own sequence with the title sequence. For example, a
            // module sequence of 2 and a sequence of 3 give "2.3 " followed by the title text.
            titleTextView.setText(module1.getSequence() + "." + sequence + " " + title.getTitle());
            List<Content> contents = db.contentDAO().getContentByTitle(title.getId());
            Log.d("TAG", "Content Count" + contents.size());

            // One dialog is shared by all content WebViews. Each item calls show again, the first
            // page to finish loading dismisses it, and progress from any WebView sets its value.
            final ProgressDialog dialog = new ProgressDialog(this);
            try {

                // Each content row may add, in order, an HTML block, an image block, a video block
                // and an audio block. Because the whole loop sits inside the outer try, an
                // exception outside the inner try stops all remaining rows.
                for (int i = 0; i < contents.size(); i++) {
                    Log.e(TAG, "Content ID ---- " + contents.get(i).getId());
                    if (contents != null) {
                        try {
                            Log.d("TAG", i + "Content" + contents.get(i).getText());
                            // Each row gets its own WebView, with a hardware layer on KitKat and
                            // later and a software layer below that.
                            WebView wv = new WebView(this);

                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else {
                                wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                            wv.setWebViewClient(new WebViewClient() {

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            this.getWindowManager().getDefaultDisplay().getWidth();
                            wv.setWebChromeClient(new WebChromeClient() {
                                @Override
                                public void onProgressChanged(WebView view, int newProgress) {
                                    super.onProgressChanged(view, newProgress);
                                    dialog.setProgress(newProgress);

                                }
                            });

                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            dialog.setMessage("Loading..Please wait.");
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();

                            String html = contents.get(i).getText();

                            String prefix = "file://" + Environment.getExternalStorageDirectory() + "/cabi_dlp";

                            String NEW_SRC_PREFIX = "src=\"" + prefix;
                            // Renaming width= and height= to other text removes those attributes.
                            // An img with width="600" then no longer fixes its own size, and the
                            // injected max-width 100% style governs. The same text inside other
                            // tags or in visible text is altered too.
                            html = html.replace("width=", "pl");
                            html = html.replace("height=", "hl");
                            html = html.replace("src=\"../../../../../media", NEW_SRC_PREFIX);

                            Log.d("TAG", i + " Replace Content" + html);

                            wv.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + html, "text/html", "utf-8", null);

                            llContent.addView(wv);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (contents.get(i).getImage() != null) {
                        if (contents.get(i).getImage().length() > 0) {
                            Log.d("TAG", i + "Image " + contents.get(i).getImage() + " " + contents.get(i).getImage().length());
                            ImageView imageView = new ImageView(getApplicationContext());
                            // The file name is the sixth segment of the stored path:
                            // "/a/b/c/d/f.jpg" splits into "", a, b, c, d and f.jpg, and yields
                            // f.jpg. A path with fewer segments throws, which ends the loop
                            // through the outer catch.
                            String imageName = contents.get(i).getImage().split("/")[5];
                            File rootPath = new File(Environment.getExternalStorageDirectory() + "/cabi_dlp");
                            File outputFile = new File(rootPath, imageName);
                            Log.v(TAG, "Content IMAGE " + outputFile.toString());
                            // decodeFile returns null when the file is missing or cannot be
                            // decoded, which leaves the ImageView empty.
                            Bitmap myBitmap = BitmapFactory.decodeFile(outputFile.toString());
                            imageView.setImageBitmap(myBitmap);
                            imageView.setAdjustViewBounds(true);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            WebView wbView = new WebView(this);
                            wbView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { wbView.setLayerType(View.LAYER_TYPE_HARDWARE, null); } else { wbView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                            }
                            TextView contentTextView = new TextView(this);
                            contentTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            // The caption HTML comes from the image details field. A null value,
                            // an empty value and the literal text "null" all leave the caption
                            // WebView blank, though it is still added.
                            String captionText = contents.get(i).getImage_details();
                            if (captionText != null) {
                                if (!captionText.equals("null") && !captionText.equals("")) {
                                    wbView.loadDataWithBaseURL(null, captionText, "text/html", "utf-8", null);
                                }
                            }
                            llContent.addView(imageView);
                            llContent.addView(wbView);
                            llContent.addView(contentTextView);
                            View sep = new View(this);
                            // The separator height is 1dp converted to whole pixels: a density of
                            // 2.0 gives 2 px, while 0.75 truncates to 0 px. Its 10 px top and
                            // bottom margins are not scaled.
                            float scale = getResources().getDisplayMetrics().density;
                            int pixels = (int) (1.0f * scale);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
                            params.setMargins(0, 10, 0, 10);
                            sep.setLayoutParams(params);
                            sep.setBackgroundColor(Color.GRAY);
                            llContent.addView(sep);
                        }
                    }


                    // Video rows show a fixed placeholder icon, and tapping it opens the local
                    // file in an external player.
                    if (contents.get(i).getVideo() != null) {
                        if (contents.get(i).getVideo().length() > 0) {
                            Log.d("TAG", i + "Video " + contents.get(i).getVideo() + " " + contents.get(i).getVideo().length());
                            ImageView imageView = new ImageView(getApplicationContext());
                            imageView.setImageResource(R.drawable.videopl);
                            imageView.setAdjustViewBounds(true);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            WebView wbView = new WebView(this);
                            wbView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { wbView.setLayerType(View.LAYER_TYPE_HARDWARE, null); } else { wbView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                            }
                            // Video and audio captions read the same image details field that
                            // images use.
                            String captionText = contents.get(i).getImage_details();
                            if (captionText != null) {
                                if (!captionText.equals("null") && !captionText.equals("")) {
                                    wbView.loadDataWithBaseURL(null, captionText, "text/html", "utf-8", null);
                                }
                            }
                            llContent.addView(imageView);
                            llContent.addView(wbView);
                            View sep = new View(this);
                            float scale = getResources().getDisplayMetrics().density;
                            int pixels = (int) (1.0f * scale);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
                            params.setMargins(0, 10, 0, 10);
                            sep.setLayoutParams(params);
                            sep.setBackgroundColor(Color.GRAY);
                            llContent.addView(sep);

                            // The file name is taken from the sixth path segment, as for images.
                            // The File is built before the click so that the listener captures it.
                            String imageName = contents.get(i).getVideo().split("/")[5];
                            File rootPath = new File(Environment.getExternalStorageDirectory() + "/cabi_dlp");
                            File outputFile = new File(rootPath, imageName);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The file is exposed through a FileProvider whose authority
                                    // is the package name plus ".provider", and the read-grant
                                    // flag lets the receiving app open the content URI.
                                    // getUriForFile throws if the provider's configured paths do
                                    // not cover this file.
                                    Uri photoURI = FileProvider.getUriForFile(ContentActivity.this,
                                            getApplicationContext().getPackageName() + ".provider", outputFile);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(photoURI, "video/*");
                                    startActivity(intent);

                                }
                            });
                        }
                    }

                    if (contents.get(i).getAudio() != null) {
                        if (contents.get(i).getAudio().length() > 0) {
                            Log.d("TAG", i + "Audio " + contents.get(i).getAudio() + " " + contents.get(i).getAudio().length());
                            ImageView imageView = new ImageView(getApplicationContext());
                            imageView.setImageResource(R.drawable.casette);
                            imageView.setAdjustViewBounds(true);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            WebView wbView = new WebView(this);
                            wbView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { wbView.setLayerType(View.LAYER_TYPE_HARDWARE, null); } else { wbView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                            }
                            String captionText = contents.get(i).getImage_details();
                            if (captionText != null) {
                                if (!captionText.equals("null") && !captionText.equals("")) {
                                    wbView.loadDataWithBaseURL(null, captionText, "text/html", "utf-8", null);
                                }
                            }
                            llContent.addView(imageView);
                            llContent.addView(wbView);
                            View sep = new View(this);
                            float scale = getResources().getDisplayMetrics().density;
                            int pixels = (int) (1.0f * scale);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
                            params.setMargins(0, 10, 0, 10);
                            sep.setLayoutParams(params);
                            sep.setBackgroundColor(Color.GRAY);
                            llContent.addView(sep);

                            String imageName = contents.get(i).getAudio().split("/")[5];
                            File rootPath = new File(Environment.getExternalStorageDirectory() + "/cabi_dlp");
                            File outputFile = new File(rootPath, imageName);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Uri photoURI = FileProvider.getUriForFile(ContentActivity.this,
                                            getApplicationContext().getPackageName() + ".provider", outputFile);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(photoURI, "audio/*");
                                    startActivity(intent);

                                }
                            });

                        }
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            // This effectively final copy lets the click listeners read the title.
            final Title finalTitle = title;
            floatingNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Because this screen finishes before the new one starts, Next replaces the
                    // page instead of stacking pages on the back stack.
                    finish();
                    Intent intent = new Intent(ContentActivity.this, ContentActivity.class);
                    intent.putExtra("is_trainer", is_trainer);
                    intent.putExtra("module", module);
                    intent.putExtra("session", session);
                    intent.putExtra("language", language);
                    intent.putExtra("course", course);
                    intent.putExtra("sequence", sequence);
                    // The second put for "sequence" replaces the first, so the new screen receives
                    // sequence + 1. topicId becomes this page's title id, and the next screen logs
                    // its training rows against that id.
                    intent.putExtra("sequence", sequence + 1);
                    intent.putExtra("topicId", finalTitle.getId());
                    startActivity(intent);
                }


            });

            floatingPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent intent = new Intent(ContentActivity.this, ContentActivity.class);
                    intent.putExtra("is_trainer", is_trainer);
                    intent.putExtra("module", module);
                    intent.putExtra("session", session);
                    intent.putExtra("language", language);
                    intent.putExtra("course", course);
                    intent.putExtra("sequence", sequence);
                    // Works like Next but with sequence - 1; the button is visible only when the
                    // module's first title has a lower sequence than the current one.
                    intent.putExtra("sequence", sequence - 1);
                    intent.putExtra("topicId", finalTitle.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * A WebViewClient that loads every requested URL in the same view and returns true to claim
     * the navigation; onPageStarted only defers to the default.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The Home menu label is set from the translation map each time the menu is prepared.
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // CLEAR_TOP returns to an existing HomeActivity in the task and removes the screens
            // above it, and this screen finishes as well.
            case R.id.menuHome:
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;

            // The toolbar arrow closes this page and returns to whatever launched it.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs an AsyncTask whose background step only returns true and whose progress and result
     * callbacks do nothing.
     */
    private void loadContent() {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return true;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

            }

            @Override
            protected void onPostExecute(Boolean success) {

            }


        }.execute();
    }
}
