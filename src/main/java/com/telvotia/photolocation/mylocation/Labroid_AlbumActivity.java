/*
 * Builds the file list once in onCreate and shows each file in an ImageView cell, reusing recycled
 * cells. The next screen receives only the tapped index, no file path, so the index is the only
 * link between the two.
 */
package com.telvotia.photolocation.mylocation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the saved images, the same files in the same order as Labroid_ShareandWallpaper lists
 * them. A tap opens that screen with "geocamera" set to the tapped position.
 */
public class Labroid_AlbumActivity extends AppCompatActivity {

    public GridView albumGrid;
    public ArrayList<File> imageFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_activity_album);
        imageFiles = Labroid_ShareandWallpaper.findImageFiles(Environment.getExternalStorageDirectory());
        albumGrid = findViewById(R.id.album_grid);
        // Layout id 0 is never inflated, because getView builds every cell itself.
        albumGrid.setAdapter(new ArrayAdapter<File>(this, 0, imageFiles) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled view is reused as it is. Only a new cell is inflated, with
                // attachToRoot false because the grid adds it.
                ImageView imageView = (ImageView) (view != null ? view
                        : getLayoutInflater().inflate(R.layout.labroid_singleimagegallery, parent, false));
                imageView.setImageURI(Uri.parse(getItem(position).getPath()));
                return imageView;
            }
        });
        albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Labroid_AlbumActivity.this, Labroid_ShareandWallpaper.class);
                // The extra is the position in imageFiles; for example, the third cell sends 2.
                intent.putExtra("geocamera", position);
                startActivity(intent);
            }
        });
    }
}
