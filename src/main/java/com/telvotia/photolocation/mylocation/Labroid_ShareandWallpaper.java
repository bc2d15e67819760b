/*
 * Shows a gallery of every file under external storage whose name ends in "spr.png" and acts on it
 * through three buttons. onCreate scans storage into imageFiles, which backs ImageAdapter, and
 * sends the button clicks to onClick. Tapping a gallery item stores that file in selectedFile,
 * which only the delete path reads. Wallpaper and share ignore the selected file: both draw the
 * current contents of screenshotLayout into a new bitmap. The static selectedIndex comes from the
 * "geocamera" intent extra and only sets the gallery's starting position, so selectedFile stays
 * null until the user taps an item.
 */
package com.telvotia.photolocation.mylocation;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Labroid_ShareandWallpaper extends AppCompatActivity implements View.OnClickListener{

    public File selectedFile;
    /**
     * Static, so one value is shared across all instances and outlives each of them; every
     * onCreate overwrites it from the intent, with a default of 0.
     */
    public static int selectedIndex = 0;
    public ArrayList<File> imageFiles;
    public Gallery gallery;
    public RelativeLayout screenshotLayout;
    public ImageView deleteButton,shareButton,wallpaperButton;

    @Override
    public void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch(view.getId()){
            case R.id.button_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Delete");
                builder.setMessage("Are You Sure?");
                DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Checked here because the user can confirm without ever tapping a gallery
                        // item, and the file may no longer exist by the time they confirm.
                        if (selectedFile == null || !selectedFile.exists()) {
                            // The literal 0 is Toast.LENGTH_SHORT passed as a raw int, which is
                            // why the lint check is suppressed above.
                            Toast.makeText(Labroid_ShareandWallpaper.this.getApplicationContext(), "select file", 0).show();
                            return;
                        }
                        selectedFile.delete();
                        File file = selectedFile;
                        // The scan broadcast asks the media scanner to re-check this path, so
                        // media indexes drop the removed image.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        Toast.makeText(Labroid_ShareandWallpaper.this.getApplicationContext(), "Deleted", 0).show();
                        // Reopening the album and finishing replaces this screen, whose gallery
                        // still lists the deleted file.
                        startActivity(new Intent(getApplicationContext(), Labroid_AlbumActivity.class));
                        finish();
                    }
                };
                builder.setPositiveButton("Yes", deleteListener);
                DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                };
                builder.setNegativeButton("No", noListener);
                builder.create().show();
                return;
            case R.id.button_setaswallaper:
                try {
                    WallpaperManager instance = WallpaperManager.getInstance(this.getApplicationContext());
                    RelativeLayout relativeLayout = this.screenshotLayout;
                    // The bitmap takes the layout's current on-screen size at 4 bytes per pixel; a
                    // 1080 x 1920 layout gives 1080 * 1920 * 4 = 8,294,400 bytes, about 8 MB.
                    Bitmap createBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), screenshotLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    // Drawing the layout into a Canvas backed by the bitmap captures the view and
                    // its children exactly as they render.
                    relativeLayout.draw(new Canvas(createBitmap));
                    // setBitmap can throw IOException, which is only printed, so the user sees no
                    // message on success or failure.
                    instance.setBitmap(createBitmap);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.button_share:
                RelativeLayout relativeLayout2 = screenshotLayout;
                // Captures the layout the same way as the wallpaper case, so what is shared is the
                // on-screen composition, not the raw selected file.
                Bitmap createBitmap2 = Bitmap.createBitmap(relativeLayout2.getWidth(), screenshotLayout.getHeight(), Bitmap.Config.ARGB_8888);
                relativeLayout2.draw(new Canvas(createBitmap2));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/png");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the encoder ignores the quality value 100.
                createBitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // The fixed name means each share reuses one file at the root of external storage:
                // createNewFile just returns false when the file exists, and FileOutputStream
                // truncates it before writing.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "PhotoEditor.png");
                try {
                    file.createNewFile();
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        outputStream.write(byteArrayOutputStream.toByteArray());
                    }
                } catch (IOException e) {
                    // If writing the file fails, the error is only logged; the share below does
                    // not read it.
                    e.printStackTrace();
                }
                // Other apps get the image as a MediaStore content URI, as a file URI can't leave
                // the app.
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), createBitmap2, "PhotoEditor", null)));
                // insertImage has already added a new MediaStore row, so each share leaves its own
                // gallery entry; the chooser makes the user pick a target app every time.
                startActivity(Intent.createChooser(intent, "Share Image"));
                return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_activity_shareand_wallpaper);

        try {
            // findImageFiles catches its own exceptions and always returns a list, so imageFiles
            // is set before the adapter below reads it.
            imageFiles = findImageFiles(Environment.getExternalStorageDirectory());

        } catch (Exception e) {
            e.printStackTrace();
        }

        screenshotLayout=(RelativeLayout) findViewById(R.id.relative_screenshot);
        deleteButton=(ImageView) findViewById(R.id.button_delete);
        shareButton=(ImageView) findViewById(R.id.button_share);
        wallpaperButton=(ImageView) findViewById(R.id.button_setaswallaper);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        // Only the initial scroll position; it does not set selectedFile.
        selectedIndex = getIntent().getIntExtra("geocamera",0);
        gallery=(Gallery)findViewById(R.id.galleryforshare);
        gallery.setAdapter(new ImageAdapter());
        gallery.setSelection(selectedIndex);
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes imageFiles directly, because the adapter reports exactly one
                // item per list entry.
                selectedFile= imageFiles.get(position);
                imageFiles.get(position).toString();
            }
        });

    }
    /**
     * Adapter over imageFiles, mapping each position one-to-one to a file in the list.
     */
    public class ImageAdapter extends BaseAdapter {


        public int getCount() {
            int length = Labroid_ShareandWallpaper.this.imageFiles.size();
            int i = selectedIndex;
            // Adding 0 leaves the list size unchanged, so 7 files give 7 items.
            return length + 0;
        }

        public Object getItem(int i) {
            return imageFiles.get(i);
        }

        public long getItemId(int i) {
            // Every item reports id 0, so the id passed to the click listener tells items apart in
            // no way; position is used instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            try {
                // A fresh row is inflated on every call, so the view passed in for reuse is
                // returned only when inflation itself fails.
                view = getLayoutInflater().inflate(R.layout.labroid_singleimagegallery,viewGroup,false);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView_sharewallpapergallery);
                // The raw path becomes a URI with no scheme, which setImageURI loads as a file
                // path.
                imageView.setImageURI(Uri.parse(imageFiles.get(i).toString()));
                // Context.getDrawable(int) exists only from API 21, hence the version check; older
                // devices keep the layout's own background.
                if (Build.VERSION.SDK_INT >= 21) {
                    imageView.setBackground(getDrawable(R.drawable.customborder));
                }

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(5,5,5,5);
            } catch (OutOfMemoryError e) {

                return view;
            } catch (Exception e2) {
                e2.printStackTrace();
                return view;
            }
            return view;
        }
    }

    // Recursively collects all files whose name ends with "spr.png"
    public static ArrayList<File> findImageFiles(File file) {
        // If listFiles returns null, as for an unreadable directory, the NullPointerException is
        // caught and that level returns an empty list. A failure inside a subdirectory is caught
        // in its own call, so its siblings are still scanned.
        ArrayList<File> arrayList = new ArrayList<>();
        try {
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    arrayList.addAll(findImageFiles(listFiles[i]));
                } else if (listFiles[i].getName().endsWith("spr.png")) {
                    arrayList.add(listFiles[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
