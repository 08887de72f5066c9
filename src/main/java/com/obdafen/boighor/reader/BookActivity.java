/*
 * onCreate opens the book and turns the stored fraction into a chapter index, onResume draws that
 * chapter, the buttons step one chapter at a time, and onPause writes the fraction back.
 * showChapter rebuilds its CSS from the reader preferences on every call and calls the overridable
 * configure hook, which MagazineActivity replaces with fit-to-screen zooming. The chapter field is
 * the only navigation state, and book stays null when opening fails.
 */
package com.obdafen.boighor.reader;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdafen.boighor.R;

import java.io.File;
import java.io.IOException;

/**
 * Reader of a downloaded e-book (extras BOOKNAME, AUTHOR, TITLE, MSISDN): the spine's chapters
 * in a WebView, one at a time, with the reader settings applied. The position is the chapter's
 * share of the spine, kept in SkyDatabase.
 */
public class BookActivity extends AppCompatActivity {
    private WebView webView;
    private Button previousButton;
    private Button nextButton;
    private TextView pageText;
    private SkyDatabase sd;
    private EpubBook book;
    private String bookName;
    private int chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_book);
        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("AUTHOR"));
        webView = findViewById(R.id.reader_web);
        previousButton = findViewById(R.id.reader_previous);
        nextButton = findViewById(R.id.reader_next);
        pageText = findViewById(R.id.reader_page);
        webView.getSettings().setAllowFileAccess(true);

        bookName = getIntent().getStringExtra("BOOKNAME");
        File epub = new File(SkySetting.getStorageDirectory() + "/books/" + getIntent().getStringExtra("MSISDN") + "/" + bookName);
        try {
            book = new EpubBook(epub, new File(getCacheDir(), "reader/" + bookName));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.reader_open_failed, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        sd = ((SkyApplication) getApplication()).sd;
        // Fraction times chapter count, rounded and capped at the last index: 0.5 of 7 chapters
        // gives 3.5, rounded to 4; a stored 1.0 gives 7, capped to 6.
        chapter = Math.min((int) Math.round(sd.fetchBookPositionByBookName(bookName) * book.chapters.size()), book.chapters.size() - 1);
        previousButton.setOnClickListener(v -> moveTo(chapter - 1));
        nextButton.setOnClickListener(v -> moveTo(chapter + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // settings changed in SettingActivity show from here
        if (book != null) showChapter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (book != null) savePosition();
    }

    /** Fits the WebView to this reader; here the text size is the reader's font size. */
    void configure(WebSettings settings, int fontSize) {
        // Text zoom is a percentage of DEFAULT_FONT_SIZE with integer division: 16 gives 100, 12
        // gives 75, 24 gives 150.
        settings.setTextZoom(fontSize * 100 / SettingActivity.DEFAULT_FONT_SIZE);
    }

    private void moveTo(int index) {
        chapter = index;
        savePosition();
        showChapter();
    }

    private void savePosition() {
        // Chapter over chapter count, so the first is 0.0 and the last of 7 is 6/7, never 1.0;
        // onCreate's rounding maps it back to the same index.
        sd.updatePositionByBookName(bookName, (double) chapter / book.chapters.size());
    }

    private void showChapter() {
        SharedPreferences prefs = getSharedPreferences(SettingActivity.PREFS, MODE_PRIVATE);
        String theme = prefs.getString(SettingActivity.THEME, "light");
        String background = theme.equals("dark") ? "#121212" : theme.equals("sepia") ? "#F4ECD8" : "#FFFFFF";
        String text = theme.equals("dark") ? "#DDDDDD" : theme.equals("sepia") ? "#5B4636" : "#222222";
        String font = prefs.getString(SettingActivity.FONT, "");

        String css = "html,body{background-color:" + background + " !important}body,body *{color:" + text + " !important";
        // An empty font name keeps the book's own fonts; any other name is forced on every element
        // with !important.
        if (!font.isEmpty()) css += ";font-family:'" + font + "' !important";
        css += "}";
        // Only the first custom font with this face name adds an @font-face rule pointing at its
        // file under the storage directory.
        for (CustomFont customFont : ((SkyApplication) getApplication()).customFonts) {
            if (customFont.fontFaceName.equals(font)) {
                css += "@font-face{font-family:'" + font + "';src:url('"
                        + Uri.fromFile(new File(SkySetting.getStorageDirectory() + "/fonts/" + customFont.fontFileName)) + "')}";
                break;
            }
        }

        configure(webView.getSettings(), prefs.getInt(SettingActivity.FONT_SIZE, SettingActivity.DEFAULT_FONT_SIZE));
        webView.setBackgroundColor(Color.parseColor(background));
        try {
            // Using the chapter file's URL as base lets its relative images and stylesheets load
            // from the unzipped folder, with the file access allowed in onCreate.
            webView.loadDataWithBaseURL(book.baseUrl(chapter), book.html(chapter, css), "text/html", "UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.reader_open_failed, Toast.LENGTH_LONG).show();
        }
        previousButton.setEnabled(chapter > 0);
        nextButton.setEnabled(chapter < book.chapters.size() - 1);
        pageText.setText((chapter + 1) + " / " + book.chapters.size());
    }
}
