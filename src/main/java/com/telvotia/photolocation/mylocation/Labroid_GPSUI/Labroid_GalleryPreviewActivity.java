/*
 * Shows a decoded image file on a preview screen and offers three ways out: back, download and
 * share. onCreate wires the download and share rows first, then decodes the path passed as
 * FILE_PATH into previewBitmap, which share reads. Download asks for confirmation, then shows the
 * static loadingDialog and starts loading an interstitial whose listener is built with this
 * activity. saveImage renders the on-screen previewCard, not previewBitmap, to a PNG under the
 * public DCIM folder. Back and saveImage both leave by starting Labroid_TemplateActivity and
 * finishing this screen.
 */
package com.telvotia.photolocation.mylocation.Labroid_GPSUI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.InterstitialAd;
import com.telvotia.photolocation.mylocation.Labroid_TemplateActivity;
import com.telvotia.photolocation.mylocation.R;

import app.ads.ui.GalleryPreviewAdListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Labroid_GalleryPreviewActivity extends AppCompatActivity {

    /**
     * Static, so one dialog slot is shared by every instance; each confirmed download replaces it
     * with a new dialog.
     */
    public static Dialog loadingDialog;
    public TextView downloadText, shareText;
    public ImageView previewImage, downloadIcon, shareIcon;
    public CardView previewCard;
    /**
     * Static and overwritten on every saveImage call, so photoDir and fileName describe only the
     * most recent save.
     */
    public static File photoDir;
    public static String fileName;
    /**
     * Null until onCreate decodes FILE_PATH; share checks it before every use.
     */
    public Bitmap previewBitmap;
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        // Both rows are reset to their grey, unselected look before the exit dialog appears.
        downloadText.setTextColor(Color.GRAY);
        shareText.setTextColor(Color.GRAY);
        downloadIcon.setImageResource(R.drawable.download);
        shareIcon.setImageResource(R.drawable.ic_screen_share);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        // With cancelable false, the back key and outside taps leave the dialog up; only Yes or No
        // close it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Close the Activity
                dialog.dismiss();
                // finish removes this preview, so pressing back on the template screen does not
                // return here.
                startActivity(new Intent(Labroid_GalleryPreviewActivity.this.getApplicationContext(), Labroid_TemplateActivity.class));
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do nothing but close the dialog
                dialog.cancel();


            }
        });
        builder.create().show();
    }

    public void saveImage() {

        photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "GN PhotoEditor");
        // mkdirs runs only when the folder is missing; if it fails, the method stops before any
        // file is written or any scan broadcast is sent.
        if (!photoDir.exists() && !photoDir.mkdirs()) {
            Toast.makeText(getApplicationContext(), "can't create directory", Toast.LENGTH_SHORT).show();
            return;
        }
        // The pattern gives 14 digits, from year down to second, between the fixed prefix and
        // "spr.png". Two saves within the same second get the same name, and FileOutputStream
        // truncates the earlier file.
        String format_s = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        fileName = "GN PhotoEditor" + format_s + "spr.png";
        String filePath = photoDir.getAbsolutePath() + "/" + fileName;
        Log.d("image_passing", "" + filePath);
        File file = new File(filePath);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The card is drawn at its current laid-out size into a fresh ARGB_8888 bitmap, so the
            // PNG holds whatever the card shows, not the decoded previewBitmap.
            Bitmap bitmap = Bitmap.createBitmap(previewCard.getWidth(), previewCard.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            previewCard.draw(c);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            Toast.makeText(getApplicationContext(), "save image successfully", Toast.LENGTH_SHORT).show();
            Intent mIntent = new Intent(getApplicationContext(), Labroid_TemplateActivity.class);
            startActivity(mIntent);
            finish();

            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException f) {
            f.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        }
        // The scan broadcast comes after the try, so it is sent even when the stream could not be
        // opened and no file exists.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * The listeners are wired before FILE_PATH is read, so both buttons stay attached even when
     * the extra is missing or undecodable and this returns early. In that case previewBitmap
     * stays null and share only repeats the toast.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_activity_gallery_preview);
        previewImage = findViewById(R.id.preview_img);
        downloadIcon = findViewById(R.id.im_download);
        shareIcon = findViewById(R.id.im_share);
        downloadText = findViewById(R.id.downloadtext);
        shareText = findViewById(R.id.sharetext);
        previewCard = findViewById(R.id.relative_preview);

        LinearLayout download = findViewById(R.id.download_layout);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadText.setTextColor(Color.GRAY);
                shareText.setTextColor(Color.GRAY);
                downloadIcon.setImageResource(R.drawable.download);
                shareIcon.setImageResource(R.drawable.ic_screen_share);


                // Download first asks for confirmation; nothing is saved or loaded until Yes is
                // pressed.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Labroid_GalleryPreviewActivity.this);
                builder.setTitle("Download");
                builder.setMessage("Are you sure ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Show a loading dialog while the interstitial ad loads
                        loadingDialog = new Dialog(Labroid_GalleryPreviewActivity.this);
                        // The loading dialog cannot be cancelled by back or an outside touch, so
                        // it stays up until it is dismissed in code.
                        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        loadingDialog.setContentView(R.layout.ad_dialog_layout);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        loadingDialog.show();

                        // Each confirmation builds a new InterstitialAd, replacing the field, and
                        // hands GalleryPreviewAdListener this activity as its argument.
                        interstitialAd = new InterstitialAd(Labroid_GalleryPreviewActivity.this, "YOUR_PLACEMENT_ID");
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().
                                withAdListener(new GalleryPreviewAdListener(Labroid_GalleryPreviewActivity.this)).
                                build());

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
                builder.create().show();
            }
        });


        LinearLayout share = findViewById(R.id.share_layout);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadText.setTextColor(Color.GRAY);
                shareText.setTextColor(Color.GRAY);
                // With no decoded bitmap, share stops at a toast and leaves both icons unchanged.
                if (previewBitmap == null) {
                    Toast.makeText(Labroid_GalleryPreviewActivity.this, "Sorry!! Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                // insertImage writes previewBitmap into MediaStore titled "Design" and returns a
                // content URI string, which is parsed into EXTRA_STREAM. Each share adds a new
                // MediaStore entry.
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse(MediaStore.Images.Media.insertImage(Labroid_GalleryPreviewActivity.this.getApplicationContext().getContentResolver(), previewBitmap, "Design", null)));
                startActivity(Intent.createChooser(shareIntent,"Share Image"));

                // The icons are reset only after the chooser has been started; the null-bitmap
                // path returns before reaching this.
                downloadIcon.setImageResource(R.drawable.download);
                shareIcon.setImageResource(R.drawable.ic_screen_share);


            }
        });


        // Reading the extra comes last, after both listeners are wired, so the early returns below
        // leave both rows clickable.
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("FILE_PATH");
        if (filePath == null) {
            Toast.makeText(this, "Sorry!! Try Again", Toast.LENGTH_SHORT).show();
            return;
        }

        BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
        // decodeFile returns null when the path cannot be decoded; previewBitmap then stays null
        // as with no extra. Scaling to its own width and height leaves the size unchanged.
        previewBitmap = BitmapFactory.decodeFile(filePath, bitmapOption);
        if (previewBitmap == null) {
            Toast.makeText(this, "Sorry!! Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        previewBitmap = Bitmap.createScaledBitmap(previewBitmap, previewBitmap.getWidth(), previewBitmap.getHeight(), true);
        previewImage.setImageBitmap(previewBitmap);

    }
}
