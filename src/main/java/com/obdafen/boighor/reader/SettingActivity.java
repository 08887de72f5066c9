/*
 * Each control is first set from the stored value, then given a listener that writes its key with
 * apply() on every change, so there is no save step. The key names and default size are
 * package-private constants so BookActivity reads exactly what is written here.
 */
package com.obdafen.boighor.reader;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdafen.boighor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader settings (text size, theme, font), kept in the SharedPreferences "reader_settings"
 * that BookActivity and MagazineActivity read when they resume.
 */
public class SettingActivity extends AppCompatActivity {
    static final String PREFS = "reader_settings";
    static final String FONT_SIZE = "font_size";
    static final String THEME = "theme";
    static final String FONT = "font";
    /**
     * Used when no size is stored, and the 100% point of BookActivity's text zoom.
     */
    static final int DEFAULT_FONT_SIZE = 16;
    /**
     * The seek bar counts from 0, so progress is offset by this: progress 4 stores 16.
     */
    private static final int MIN_FONT_SIZE = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_setting);
        setTitle(R.string.reader_settings);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        TextView sizeText = findViewById(R.id.reader_size_text);
        SeekBar size = findViewById(R.id.reader_size);
        int fontSize = prefs.getInt(FONT_SIZE, DEFAULT_FONT_SIZE);
        sizeText.setText(getString(R.string.reader_text_size, fontSize));
        size.setProgress(fontSize - MIN_FONT_SIZE);
        // Attached after the initial setProgress, so loading the stored size does not write it
        // back.
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes are stored as well.
                prefs.edit().putInt(FONT_SIZE, progress + MIN_FONT_SIZE).apply();
                sizeText.setText(getString(R.string.reader_text_size, progress + MIN_FONT_SIZE));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // each theme button's tag is the stored theme name
        RadioGroup theme = findViewById(R.id.reader_theme);
        ((RadioButton) theme.findViewWithTag(prefs.getString(THEME, "light"))).setChecked(true);
        // Also attached after the initial setChecked, so only a later check change rewrites the
        // theme.
        theme.setOnCheckedChangeListener((group, checkedId) ->
                prefs.edit().putString(THEME, (String) group.findViewById(checkedId).getTag()).apply());

        // the first entry is the book's own font, stored as ""
        List<String> fonts = new ArrayList<>();
        fonts.add(getString(R.string.reader_font_default));
        for (CustomFont customFont : ((SkyApplication) getApplication()).customFonts) {
            // Face names shared by several custom fonts are listed once, so each entry has one
            // position.
            if (!fonts.contains(customFont.fontFaceName)) fonts.add(customFont.fontFaceName);
        }
        Spinner font = findViewById(R.id.reader_font);
        font.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fonts));
        // Both "" and a font no longer listed give indexOf -1, which falls back to entry 0, the
        // book's own font.
        font.setSelection(Math.max(0, fonts.indexOf(prefs.getString(FONT, ""))));
        font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Storing "" rather than entry 0's label keeps the stored value independent of the
                // translated text.
                prefs.edit().putString(FONT, position == 0 ? "" : fonts.get(position)).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
