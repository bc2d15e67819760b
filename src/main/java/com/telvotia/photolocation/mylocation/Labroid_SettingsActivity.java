/*
 * Shows two single-choice lists, one per setting. Each is preselected from its stored value and
 * writes a new value with apply on every tap, with no separate save step. The font list stores the
 * tapped index. The colour list stores the parsed colour int of the matching entry in
 * color_values, not its name.
 */
package com.telvotia.photolocation.mylocation;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Writes the two settings the camera and capture screens read: the font position as "fontposition"
 * in the default preferences, and the text colour as "SNOW_DENSITY" in "YOUR_PREF_NAME".
 */
public class Labroid_SettingsActivity extends AppCompatActivity {

    public ListView fontList, colorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_activity_settings);
        final SharedPreferences fontPrefs = getSharedPreferences((String) null, 0);
        final SharedPreferences colorPrefs = getSharedPreferences("YOUR_PREF_NAME", 0);
        // Positions match the font files as the camera screen maps them.
        fontList = findViewById(R.id.font_list);
        fontList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        fontList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, getResources().getStringArray(R.array.font_names)));
        // With nothing stored, position 0 is shown as chosen.
        fontList.setItemChecked(fontPrefs.getInt("fontposition", 0), true);
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fontPrefs.edit().putInt("fontposition", position).apply();
            }
        });
        // color_values must line up index for index with color_names, because a tap on a name
        // stores the value at the same position.
        final String[] colorValues = getResources().getStringArray(R.array.color_values);
        colorList = findViewById(R.id.color_list);
        colorList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        colorList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, getResources().getStringArray(R.array.color_names)));
        // Red, the colour the screens use when none is stored, comes first.
        int storedColor = colorPrefs.getInt("SNOW_DENSITY", Color.RED);
        // Entries are compared as parsed ints, so a stored colour that matches no entry leaves
        // every row unchecked.
        for (int i = 0; i < colorValues.length; i++) {
            colorList.setItemChecked(i, Color.parseColor(colorValues[i]) == storedColor);
        }
        colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, an entry "#FF0000" stores the int of opaque red.
                colorPrefs.edit().putInt("SNOW_DENSITY", Color.parseColor(colorValues[position])).apply();
            }
        });
    }
}
