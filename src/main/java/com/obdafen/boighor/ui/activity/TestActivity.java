/*
 * Screen that downloads an MP3 into app storage with the Fetch library, plays it with MediaPlayer,
 * moves it into a "books" folder, and writes Base64 and AES-encrypted or decrypted copies of audio
 * files. onCreate binds the buttons, builds the single Fetch instance and its listener, and
 * finishes by deriving the AES key into rawKey, which encrypt and decrypt need. The fields are
 * shared state between handlers: startDownload overwrites myPath with the download target, so the
 * play, move and decode buttons act on the downloaded file only after a download has been started.
 * The Fetch instance lives from onCreate until onDestroy closes it.
 */
package com.obdafen.boighor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obdafen.boighor.R;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.reader.SkyUtility;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements FetchObserver, but its onChanged does nothing; download events reach the screen
 * through fetchListener instead.
 */
public class TestActivity extends AppCompatActivity implements FetchObserver<Download> {

    /**
     * Player held by the decode button and playAction; pauseAction toggles whichever player is
     * stored here.
     */
    MediaPlayer mediaPlayer;
    /**
     * Last Base64 text produced by the encode button, kept after it is written to disk.
     */
    String _audioBase64;
    /**
     * 16-byte AES key (128 bits) set at the end of onCreate; stays null if key generation fails,
     * and encrypt and decrypt then fail in their outer catch.
     */
    byte[] rawKey;
    private final String KEY = "abc";
    /**
     * Initial playback source; startDownload replaces it with the download target, so play, move
     * and decode switch to the downloaded file.
     */
    String myPath = "/storage/emulated/0/Android/data/com.obdafen.boighor/files/Download/audiobooks/f66g78hkf_uhb8l.mp3";
    /**
     * Source for the encode button and playAction; startDownload declares its own local filePath,
     * so this field is not changed there.
     */
    String filePath = "/storage/emulated/0/Android/data/com.obdafen.boighor/files/Download/audiobooks/f_uhb8l.mp3";

    Button btn_Decode,btn_Encode;

    /**
     * Registered in onCreate and removed in onDestroy; only onCompleted and onProgress affect the
     * screen, the other callbacks are empty.
     */
    FetchListener fetchListener = new FetchListener() {

        @Override
        public void onQueued(@NonNull Download download, boolean waitingOnNetwork) {
            if (request.getId() == download.getId()) {
            }
        }

        @Override
        public void onCompleted(@NonNull Download download) {
            Log.e("tag", "=> onCompleted");
            // Shows the id of the finished download, for example "Completed42".
            progressTv.setText("Completed" + download.getId());
        }

        @Override
        public void onProgress(@NonNull Download download, long l, long l1) {
            // request is null until startDownload runs, so progress is ignored before then.
            if (request != null) {
                if (request.getId() == download.getId()) {
                    Log.e("tag", download.getProgress() + "%");
                }
                // Only the log line is restricted to the current request; the percentage text and
                // toast update for any download Fetch reports.
                int progress = download.getProgress();
                progressTv.setText(progress + "%");
                // A toast is raised on every progress callback, so a long download queues many
                // toasts.
                Toast.makeText(TestActivity.this, "progressString "+ progress, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPaused(@NonNull Download download) {

        }

        @Override
        public void onResumed(@NonNull Download download) {

        }

        @Override
        public void onCancelled(@NonNull Download download) {

        }

        @Override
        public void onRemoved(@NonNull Download download) {

        }

        @Override
        public void onDeleted(@NonNull Download download) {

        }

        @Override
        public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {

        }

        @Override
        public void onDownloadBlockUpdated(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int i) {

        }

        @Override
        public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {

        }

        @Override
        public void onWaitingNetwork(@NonNull Download download) {

        }

        @Override
        public void onAdded(@NonNull Download download) {

        }
    };


    Context ctx  ;
    TextView progressTv,text;
    Button pause,play,button2,test;
    File downloadfile;
    String targetPath;


    private  Fetch fetch = null;
    private  Request request = null;
    private String fileName = "f_uhb8l";
    private String fileExtension = ".mp3";
    private String folderName = "MyAppName";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Only starts the permission request; the views are bound and Fetch is built without
        // waiting for the answer.
        checkStoragePermission();
        progressTv = findViewById( R.id.progressTv );
        button2 = findViewById( R.id.button2 );
        play = findViewById( R.id.play );
        pause = findViewById( R.id.pause );
        test = findViewById( R.id.test );
        btn_Decode = findViewById( R.id.btn_Dec );
        btn_Encode = findViewById( R.id.btn_In );
        text = findViewById( R.id.text );

        // Up to three downloads may run at once under this configuration.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(3)
                .build();

        // Same instance is used by startDownload and closed in onDestroy.
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        fetch.addListener(fetchListener);

         button2.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 startDownload();

             }
         });

         play.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 // Plays myPath in a new player per click; the completion listener releases it,
                 // and players from earlier clicks are not stopped, so clicks can overlap audio.
                 File file = new File(myPath);
                 if (file.exists())
                 {
                     Toast.makeText(TestActivity.this, "yes "+myPath, Toast.LENGTH_SHORT).show();

                     try {
                         MediaPlayer mp1 = new MediaPlayer();
                         mp1.setOnCompletionListener(mp -> mp.release());
                         // An IOException from setDataSource or prepare goes to the outer catch
                         // and is shown as a toast with the exception text.
                         try {
                             mp1.setDataSource(myPath);
                             mp1.prepare();
                         } catch (IllegalArgumentException e) {
                             e.printStackTrace();
                         }
                         mp1.start();
                     } catch (IOException e) {

                         Toast.makeText(TestActivity.this, "no "+e, Toast.LENGTH_SHORT).show();
                         e.printStackTrace();
                     }
                    }
                 else {
                     Toast.makeText(TestActivity.this, "no "+myPath, Toast.LENGTH_SHORT).show();

                 }
             }
         });

         pause.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 // Toggles the current player, then reports whether <storage
                 // dir>/books/f_uhb8l.mp3 exists, built from fileName plus ".mp3".
                 pauseAction();
                 String extDir = SkySetting.getStorageDirectory();
                 extDir = extDir + "/books";
                 downloadfile = new File(extDir + "/" + fileName + ".mp3");
                 if (downloadfile.exists())
                     Toast.makeText(TestActivity.this, "path: yes" , Toast.LENGTH_SHORT).show();
                 else
                     Toast.makeText(TestActivity.this, "path: no" , Toast.LENGTH_SHORT).show();


             }
         });



         test.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // mkdir creates only the last folder level and its result is ignored, so an
                 // already existing books folder is fine.
                 String extDir = new String(SkySetting.getStorageDirectory());

                 extDir = extDir + "/books";
                 File isExist = new File(extDir);
                 isExist.mkdir();

                 // Destination is <storage dir>/books/f_uhb8l, with no extension appended.
                 extDir = extDir + "/" + fileName ;

                 SkyUtility.moveFile(myPath, extDir);
                 // targetPath is set only by startDownload, so before any download the toast reads
                 // "path: null".
                 Toast.makeText(TestActivity.this, "path: " + targetPath, Toast.LENGTH_SHORT).show();

             }
         });

         btn_Decode.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 try {

                   // Releasing the previous player first keeps at most one player held through
                   // this field.
                   if (mediaPlayer != null) mediaPlayer.release();
                   mediaPlayer = new MediaPlayer();

                   try
                   {
                       mediaPlayer.reset();
                       mediaPlayer.setDataSource(myPath);
                       // Plays at half volume on both channels.
                       mediaPlayer.setVolume(0.5f, 0.5f);

                       mediaPlayer.prepare();
                       mediaPlayer.start();
                   }
                   catch(Exception ex)
                   {
                       // Errors from loading or starting are only shown as a toast; the outer
                       // catch covers anything else thrown in the handler.
                       Toast.makeText(TestActivity.this, "e: " + ex, Toast.LENGTH_SHORT).show();


                   }}
                 catch(Exception e)
                 {
                     e.printStackTrace();


                 }
             }
         });

        btn_Encode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    File file = new File(filePath);

                    // Get length of file in bytes
                    long fileSizeInBytes = file.length();

                    int size;
                    // The whole file is copied into memory in 1024-byte reads until read returns
                    // -1.
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    byte[] encryptByteArray;

                   FileInputStream is = new FileInputStream(new File(filePath));
                    byte[] buf = new byte[1024];
                    while (-1 != (size = is.read(buf))) {
                        os.write(buf, 0, size);
                    }
                    is.close();

                    encryptByteArray = os.toByteArray();

                    // Base64 grows the data by about four thirds, and DEFAULT inserts line breaks:
                    // a 3,000,000-byte file becomes 4,000,000 characters plus newlines.
                    _audioBase64 = Base64.encodeToString(encryptByteArray, Base64.DEFAULT);
                    // Written through saveFile, which reports nothing back on failure.
                    saveFile(_audioBase64, "/storage/emulated/0/Android/data/com.obdafen.boighor/files/Download/audiobooks/f66g78hkf");

            }
            catch (Exception e)
            {
                String error = e.toString();
                Toast.makeText(TestActivity.this, "ex: " + error, Toast.LENGTH_SHORT).show();

            }
        }
        });



        // Derive the AES key from a SHA1PRNG seeded with KEY
        try
        {
            KeyGenerator kgen = KeyGenerator.getInstance( "AES" );
            SecureRandom sr = SecureRandom.getInstance( "SHA1PRNG" );
            sr.setSeed( KEY.getBytes() );
            // A 128-bit size makes generateKey return a 16-byte key.
            kgen.init( 128, sr );
            SecretKey skey = kgen.generateKey();
            rawKey = skey.getEncoded();
        }
        catch ( Exception e )
        {
            // On failure rawKey stays null; the screen still works except for encrypt and decrypt.
            Log.e("tag", "Key generation failed", e);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before closing so no callback touches views of a destroyed
        // screen.
        fetch.removeListener(fetchListener);
        fetch.close();
    }

   /**
    * Plays filePath, not myPath, in a fresh player stored in mediaPlayer so pauseAction can
    * control it.
    */
   private void playAction(){
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource( filePath );
            mediaPlayer.setVolume(0.5f, 0.5f);
            mediaPlayer.prepare();

            mediaPlayer.start();
        }
        catch ( Exception e )
        {
            Toast.makeText(this, "e: "+e, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Toggles playback: pauses a playing player, otherwise starts it; with no player yet it
     * returns at once.
     */
    private void pauseAction()
    {
        if (mediaPlayer == null) return;
        if(mediaPlayer.isPlaying())
        {
            mediaPlayer.pause();
        }
        else {

            mediaPlayer.start();
        }

    }

    /**
     * Dexter asks for both storage permissions; the report is ignored, and only the rationale case
     * shows a toast.
     */
    private void checkStoragePermission() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE )
                .withListener( new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked( MultiplePermissionsReport report) {}
                    @Override
                    public void onPermissionRationaleShouldBeShown(List< PermissionRequest > permissions, PermissionToken token) {
                        Toast.makeText( TestActivity.this,"permission",Toast.LENGTH_SHORT ).show();
                    }
                } ).check();
    }

    //  Start Download  Operation General
    public void startDownload()
    {

        // Target folder is <files dir>/audiobooks/, so the full target becomes <files
        // dir>/audiobooks/f_uhb8l.mp3.
        String appName  = getApplicationContext().getFilesDir().toString()+"/audiobooks/";
        String filePath = appName+fileName+fileExtension;
        // Updating myPath here is what makes play, move and decode use the download target
        // afterwards.
        myPath = filePath;

        request = new Request( "http://radiospecials.fusionbd.com//All_Files/Jiboner_Golpo/High_Quality-MP3_Version/Hello_8920-Episode_340_FusionBD.Com.mp3", filePath);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);

        // The path is built by concatenation with "/audiobooks/", so this check always passes
        // here.
        if (!filePath.isEmpty())
        {
            // The success callback logs the file and URI Fetch records; failures are only logged,
            // with no change to the screen.
            fetch.enqueue( request, updatedRequest -> {
                               Log.e("tag", "file: "+updatedRequest.getFile()+"url=> "+updatedRequest.getFileUri() );
                            },
                    error -> Log.e("tag", "Error FETCH:: " + error+error.getThrowable()) );

        }
        // myPath ends in ".mp3" here, so the replacement changes nothing and targetPath equals
        // myPath.
        targetPath = myPath.replace(".ebsbg", ".mp3");
        Toast.makeText( TestActivity.this, "p: "+myPath, Toast.LENGTH_SHORT).show();

    }

    public String getApplicationName() {
        return getString(getApplicationInfo().labelRes);
    }


    /**
     * Reads filename relative to the external storage root, encrypts the whole content with rawKey
     * using the provider's default AES mode and padding, and writes encrypted.mp3 at that root,
     * replacing any earlier file.
     */
    @SuppressLint("SetTextI18n")
    public void encrypt(String filename) throws IOException {
        text.setText("");
        text.append("Encryption Process Started\n");
        if (FileExists(filename)) {
            byte[] byteArray = null;
            try {
                File f = new File(Environment.getExternalStorageDirectory()
                        .getAbsoluteFile(), filename);
                String filepath = f.getAbsolutePath();
                FileInputStream fileInputStream = null;
                fileInputStream = new FileInputStream(filepath);
                // The buffer is sized by available(); the loop stops when read returns 0 or -1, so
                // an empty file yields an empty array.
                byte[] bFile = new byte[fileInputStream.available()];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int b;
                while ((b = fileInputStream.read(bFile)) > 0) {
                    bos.write(bFile, 0, b);
                }
                fileInputStream.close();
                byteArray = bos.toByteArray();
                text.append("File accessed and Processed to a byte array\n");
            } catch (FileNotFoundException e) {
                Toast.makeText(this, "File Not Found", Toast.LENGTH_SHORT).show();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                // Both catches only show a toast, so the text view stops at the last step reached.
                SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
                @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                byteArray = cipher.doFinal(byteArray);
                text.append("Byte array Encrypted" + "\n");
                try {
                    File f = new File(Environment.getExternalStorageDirectory()
                            .getAbsoluteFile(), "encrypted.mp3");
                    String filepath = f.getAbsolutePath();

                    FileOutputStream fos = new FileOutputStream(filepath);
                    fos.write(byteArray);
                    fos.close();
                    text.append("File is Encrypted\n");
                } catch (Exception e) {
                    Toast.makeText(this, "Error in out stream",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error in entire stream", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Mirror of encrypt: reads filename from the external storage root, decrypts with the same
     * rawKey and default transformation, and writes decrypted.mp3 there.
     */
    @SuppressLint("SetTextI18n")
    public void decrypt(String filename) throws IOException {
        text.setText("");
        text.append("Decryption Process Started\n");
        if (FileExists(filename)) {
            byte[] byteArray2 = null;
            try {
                File f = new File(Environment.getExternalStorageDirectory()
                        .getAbsoluteFile(), filename);
                String filepath = f.getAbsolutePath();

                FileInputStream fileInputStream = null;
                fileInputStream = new FileInputStream(filepath);
                byte[] bFile = new byte[fileInputStream.available()];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int b;
                while ((b = fileInputStream.read(bFile)) > 0) {
                    bos.write(bFile, 0, b);
                }
                fileInputStream.close();
                byteArray2 = bos.toByteArray();
                text.append("File accessed and Processed to a byte array\n");
            } catch (FileNotFoundException e) {
                Toast.makeText(this, "File Not Found", Toast.LENGTH_SHORT).show();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
                @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES");
                // Input not produced by encrypt with this key, for example a length that is not a
                // multiple of the 16-byte AES block, makes doFinal throw, which ends in the "Error
                // in entire stream" toast.
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byteArray2 = cipher.doFinal(byteArray2);
                text.append("Byte array Decrypted" + "\n");
                try {
                    File f1 = new File(Environment.getExternalStorageDirectory()
                            .getAbsoluteFile(), "decrypted.mp3");
                    String filepath1 = f1.getAbsolutePath();

                    FileOutputStream fos = new FileOutputStream(filepath1);
                    fos.write(byteArray2);
                    fos.close();
                    text.append("File is Decrypted\n");

                } catch (Exception e) {
                    Toast.makeText(this, "Error in out stream",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error in entire stream", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Resolves fname against the same external storage root that encrypt and decrypt read from.
     */
    public boolean FileExists(String fname) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsoluteFile(), fname);
        return file.exists();
    }

    /**
     * Writes the string's bytes in the platform default charset; Base64 text is ASCII, so the
     * bytes match the characters. Errors are only printed, and the caller is not told.
     */
    public static void saveFile(String fileContents, String filePath) {
        try {
            File exportFile= new File(filePath);
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(exportFile));
            fos.write(fileContents.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer callback required by FetchObserver; it does nothing.
     */
    @Override
    public void onChanged(@NonNull Download donwload, @NonNull Reason reason) {

    }

}
