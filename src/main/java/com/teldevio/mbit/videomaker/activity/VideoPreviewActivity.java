/*
 * Plays a preview of the video in SharedVideo.video through an ExoPlayer PlayerView that reads its
 * media through one shared disk cache, and places banner, native and interstitial ads around it. A
 * tap on the create button downloads the template zip into a data-dir folder named after the video
 * id, while a full-screen dialog shows a percentage. When the transfer finishes,
 * VideoDownloadListener passes the file to unzip, which extracts it and opens VideoEditorActivity.
 * The "_" shared preferences supply the URL prefixes and ad settings. onCreate must build the
 * dialog before onResume runs, because onResume only creates the downloader when downloadDialog is
 * non-null.
 */
package com.teldevio.mbit.videomaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import c.a.a.a_2;
import c.a.a.e_2;
import c.a.a.f_2;
import c.a.a.k;
import c.a.a.m;
import c.b.b.a.a0;
import c.b.b.a.b0;
import c.b.b.a.j1.c0;
import c.b.b.a.j1.p;
import c.b.b.a.o0;
import c.b.b.a.x0;
import c.b.b.a.y0;
import c.b.b.a.z;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.d0.g;
import com.google.android.exoplayer2.upstream.d0.s;
import com.google.android.exoplayer2.upstream.d0.t;
import com.google.android.exoplayer2.upstream.r;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.AdView;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.data.SharedVideo;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.util.NativeAdLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;

public class VideoPreviewActivity extends AppCompatActivity {
    private Button createVideoButton;
    Button createButton;
    PlayerView playerView;
    TextView retryButton;
    ImageView backButton;
    LinearLayout tryAgainLayout;
    private ProgressBar playerProgress;
    private x0 player;
    private Activity activity;
    private LinearLayout adContainer;
    private e_2 downloader;
    /**
     * Holds the id returned by downloader.a for the latest startDownload, so the cancel card and
     * onBackPressed can pass it to downloader.b; it stays 0 until a download has been queued.
     */
    private int taskId = 0;

    ProgressBar downloadProgress;
    Dialog downloadDialog;
    TextView percentageText;
    j adRequest;

    /**
     * Works depth-first: children are removed before their directory because File.delete only
     * removes an empty directory, while a plain file skips the loop and is deleted directly.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    /**
     * Shows the progress dialog, builds request options from link and path with a
     * VideoDownloadListener attached, and queues them on downloader; any exception thrown along
     * the way is caught and ignored.
     */
    public void startDownload(String link, String path) {
        try {
            if (!downloadDialog.isShowing()) {
                downloadDialog.show();
            }
            f_2.b_2 options = new f_2.b_2();
            options.t(link);
            options.r(5);
            options.q(2, TimeUnit.SECONDS);
            options.p(1, TimeUnit.SECONDS);
            options.o(m.HIGH);
            options.k(1);
            options.m(path);
            options.n(new VideoDownloadListener());
            // The returned id replaces taskId, so later cancel calls act on this request.
            taskId = downloader.a(options.l());
        } catch (Exception e) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        activity = VideoPreviewActivity.this;
        bindViews();
        String banner_id = AdManager.getAdmobBannerId(activity).trim();
        // The banner view is built in code with the trimmed unit id from AdManager and fills
        // adContainer before loadBannerAd is asked to load it.
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.m);
        mAdView.setAdUnitId(banner_id);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(mAdView, adParams);
        AdManager.loadBannerAd(this, adContainer, mAdView);
        backButton.setOnClickListener(view -> {
            // Every back tap bumps the shared static counter; when a stored interval exists, an
            // interstitial is shown on each multiple of it, e.g. with "3" on the 3rd, 6th and 9th
            // tap. Every branch ends in onBackPressed.
            AdManager.adCounter++;
            if (getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "") != null && !getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "").equalsIgnoreCase("")) {
                if ((AdManager.adCounter % Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.fbGoogleInterstitialCounterKey, "")) == 0)) {
                    AdManager.showInterstitial(activity);
                    onBackPressed();
                } else {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        });
        // Built here so that the dialog already exists when onResume checks it before creating the
        // downloader.
        showDownloadDialog();
        retryButton.setOnClickListener(view -> {
            try {
                // The try-again layout is hidden and the spinner shown first, so the user sees
                // loading while the new player starts.
                tryAgainLayout.setVisibility(View.GONE);
                playerProgress.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Retrying releases the current player and builds a fresh one with preparePlayer.
            player.y0();
            this.preparePlayer();
        });
        createVideoButton.setOnClickListener(view -> {
            // A download only starts with a network connection; otherwise a toast asks the user to
            // connect.
            if (AdManager.isNetworkConnected(activity)) {
                File f = getDataDir();
                f.delete();
                // The folder for this video id is wiped and recreated, so the zip and its
                // extracted files start in an empty directory; the cancel card deletes this same
                // folder.
                File info = new File(getDataDir(), SharedVideo.video.getId());
                if (info.exists()) {
                    deleteRecursive(info);
                }
                // The full URL is the stored template prefix followed by the video's zip name.
                String zipUrl = getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.videoTemplateUrlKey, "") + SharedVideo.video.getVideo_zip();
                info.mkdirs();
                // The archive is saved as the video id plus ".zip" inside that folder, so unzip
                // later extracts beside it.
                startDownload(zipUrl, info.getAbsolutePath() + "/" + SharedVideo.video.getId() + ".zip");
                AdManager.showInterstitial(activity);
            } else {
                AdManager.showToast(activity, "Please Connect to Internet.");
            }
        });
    }

    private void bindViews() {
        createButton = findViewById(R.id.create_video);
        backButton = findViewById(R.id.backbtn);
        playerView = findViewById(R.id.exo_player_video_detail);
        tryAgainLayout = findViewById(R.id.layout_try_again);
        playerProgress = findViewById(R.id.progressBar_exoplayer);
        retryButton = findViewById(R.id.btn_try_again);
        adContainer = findViewById(R.id.fb_container);
        // createButton and createVideoButton are bound to the same view id, so the click listener
        // set on one and the clickable flag set through the other act on one button.
        createVideoButton = findViewById(R.id.create_video);
    }

    /**
     * Called with true on every onResume.
     */
    public void setButtonClickable(boolean isClickable) {
        try {
            createButton.setClickable(isClickable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player field is reassigned on every call; onStart calls this and onStop hands the player
     * to y0, so each start cycle works with the player assigned here.
     */
    public void preparePlayer() {
        player = b0.a(this, new z(getApplicationContext()), new c.b.b.a.l1.c_2());
        playerView.setPlayer(player);
        // Every instance shares the one static cache object from ExoCacheHolder and its exoCache
        // directory.
        t s_cache = ExoCacheHolder.getCache(this);
        g cacheSource = new g(
                s_cache,
                new r(this, "MyVideoMakerApplication"));
        try {
            // Media is only set when a video is selected and its link is non-empty; otherwise the
            // player is attached to the view with nothing loaded.
            if (SharedVideo.video != null) {
                if (!TextUtils.isEmpty(SharedVideo.video.getVideo_link())) {
                    player.w0(
                            new p.b_2(cacheSource)
                                    .a(Uri.parse(activity.getSharedPreferences("_", Activity.MODE_PRIVATE).getString(AdManager.videoOpenUrlKey, "empty") +
                                            SharedVideo.video.getVideo_link()))
                    );
                    player.e0(true);
                    player.j0(2);
                    playerView.v();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Of the overrides below, only y and j do any work; the rest are empty.
        player.a0(new c.b.b.a.q0.a_2() {
            @Override
            public void B(y0 timeline, Object manifest, int reason) {

            }

            @Override
            public void J(c0 trackGroups, c.b.b.a.l1.g trackSelections) {

            }

            @Override
            public void e(boolean isLooping) {

            }

            @Override
            public void f(int playbackState) {

            }

            @Override
            public void y(boolean playWhenReady, int playbackState) {
                // 2 is the buffering state
                playerProgress.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void D0(int mode) {

            }


            @Override
            public void j(a0 error) {
                // Only errors whose message contains "Unable to connect" reveal the try-again
                // layout; the null checks keep an error without a message from throwing inside the
                // callback.
                if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
                    playerView.v();
                    try {
                        tryAgainLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void u(boolean isLoading) {

            }

            @Override
            public void l() {


            }

            @Override
            public void c(o0 playbackParameters) {

            }
        });
    }


    /**
     * Load Native ad.
     *
     * @param nativeContainer the native container
     * @param fbContainer     the fb native ad container
     */
    public void loadNativeAd(FrameLayout nativeContainer, NativeAdLayout fbContainer) {
        // The stored interstitialShowKey value picks the native ad source: 0 loads through
        // loadFbNativeView, 1 through loadAdmobNative, 2 picks one at random, and any other number
        // loads nothing.
        if (Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 0) {
            NativeAdLoader.loadFbNativeView(this, fbContainer, nativeContainer, adRequest, 0);
        } else if (Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 1) {
            NativeAdLoader.loadAdmobNative(nativeContainer, fbContainer, this, adRequest, 0);
        } else if (Integer.valueOf(getSharedPreferences("_", Context.MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 2) {
            Random rand = new Random();
            int interval = 2;
            // nextInt(2) returns 0 or 1, so adNo is 1 or 2 with equal odds, and the two branches
            // cover every outcome.
            int adNo = rand.nextInt(interval) + 1;
            if (adNo == 1) {
                NativeAdLoader.loadFbNativeView(this, fbContainer, nativeContainer, adRequest, 0);
            } else if (adNo == 2) {
                NativeAdLoader.loadAdmobNative(nativeContainer, fbContainer, this, adRequest, 0);
            }


        }
    }


    /**
     * Passes false to e0, the mirror of resumePlayback, which passes true; both then call R.
     * onPause calls this.
     */
    public void pausePlayback() {
        player.e0(false);
        player.R();
    }

    public void showDownloadDialog() {
        // Nothing is built when no video is selected, which leaves downloadDialog null, so
        // onResume then never creates the downloader.
        if (SharedVideo.video != null) {
            downloadDialog = new Dialog(VideoPreviewActivity.this);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.dialog_download_file);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be closed by an outside touch or the back key; the cancel card and
            // unzip are the places that dismiss it.
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            downloadProgress = downloadDialog.findViewById(R.id.progress_download_video);
            percentageText = downloadDialog.findViewById(R.id.percantageTV);
            LottieAnimationView downloadAni = downloadDialog.findViewById(R.id.downloadAnimation);
            LottieAnimationView prorgressAni = downloadDialog.findViewById(R.id.progresAnimation);
            // The dialog opens in its download state: the progress animation is hidden, the
            // download animation plays, and the bar and text start at 0.
            prorgressAni.setVisibility(View.GONE);
            downloadAni.setVisibility(View.VISIBLE);
            downloadAni.playAnimation();
            downloadProgress.setProgress(0);
            percentageText.setText("0%");
            downloadDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            CardView cancel = downloadDialog.findViewById(R.id.ll_cancel_download);
            // Cancelling stops the transfer by taskId and then deletes the data-dir folder named
            // after the video id, where startDownload put it.
            cancel.setOnClickListener(view -> {
                if (downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                if (downloader != null) {
                    downloader.b(taskId);
                }
                deleteRecursive(new File(getDataDir(), SharedVideo.video.getId()));
            });
             // The native ad goes into placeholders inside the dialog, so it is visible during the
             // download.
             FrameLayout adContainer = downloadDialog.findViewById(R.id.fl_adplaceholder);
           NativeAdLayout nativeAdLayout = downloadDialog.findViewById(R.id.fb_native_ad_container);
           loadNativeAd(adContainer, nativeAdLayout);


        }
    }



    /**
     * Called from onResume only when the download dialog exists and is not showing.
     */
    public void resumePlayback() {
        player.e0(true);
        player.R();
    }

    static class ExoCacheHolder {

        /**
         * Static, so every instance of the activity reuses one cache object; it is created on the
         * first getCache call and then kept.
         */
        static t cache;

        // Shared 1 GB cache for streamed previews.
        static t getCache(Context context) {
            if (cache == null) {
                // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int.
                cache = new t(new File(context.getCacheDir(), "exoCache"),
                        new s(1024 * 1024 * 1024));
            }
            return cache;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the download's taskId is passed to downloader.b only
        // while the dialog is on screen; the try keeps a failure there from escaping.
        super.onBackPressed();
        try {
            if (downloadDialog != null) {
                if (downloadDialog.isShowing()) {
                    if (downloader != null) {
                        downloader.b(taskId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unzip method will unzip .zip file that we have downloaded
     *
     * @param zipFile         the downloaded archive
     * @param targetDirectory file whose parent directory receives the entries
     * @throws IOException if reading or writing fails
     */
    public void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            File unzip = null;
            // Entries resolve against the folder holding the zip, not the zip file itself; the
            // trailing separator stops a sibling such as ".../42abc" from matching the target
            // ".../42/".
            String targetPath = targetDirectory.getParentFile().getCanonicalPath() + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory.getParentFile(), ze.getName());
                // skip entries that would land outside the target directory
                if (!file.getCanonicalPath().startsWith(targetPath))
                    continue;
                // A directory entry is its own directory, and a file entry needs its parent, so a
                // file listed before its folder entry still gets its directories made.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                // Remembers the last accepted entry; its parent becomes the path handed to the
                // editor.
                unzip = file;
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
            // Runs once, after every entry is written. Example: with the zip in ".../42/" and a
            // last entry of "frames/b.png", "filepath" becomes ".../42/frames".
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            zipFile.delete();
            Intent videoIntent = new Intent(this, VideoEditorActivity.class);
            videoIntent.putExtra("filepath", unzip.getParentFile().getAbsolutePath());
            startActivity(videoIntent);
        } finally {
            zis.close();
        }
    }

    /**
     * Receives callbacks for the requests queued by startDownload; only b and e do any work.
     */
    class VideoDownloadListener extends a_2 {

        @Override
        public void c(int id) {

        }

        @Override
        public void d(int id, long totalBytes) {

        }

        @Override
        public void b(int id, long progress, long totalBytes) {
            // Multiplying before dividing keeps whole-percent precision: 512 of 2048 bytes gives
            // 51200 / 2048 = 25, while dividing first would give 0 until the end. 100 is never
            // written, so the bar keeps its last lower value until unzip dismisses the dialog.
            long per = (progress * 100) / totalBytes;
            if (per != 100) {
                downloadProgress.setProgress((int) per);
                percentageText.setText((int) per + "%");
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void e(int taskId, String path) {
            try {
                // The same File is passed twice because unzip extracts into the parent of its
                // second argument, which is the per-video folder holding the zip.
                unzip(new File(path), new File(path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void a(int taskId, int errorCode, String reason) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The create button becomes clickable again each time the activity returns.
            setButtonClickable(true);
            // The downloader is created and playback resumed only when the dialog exists and is
            // not showing, so returning mid-download keeps the current downloader and its taskId.
            if (downloadDialog != null && !downloadDialog.isShowing()) {
                e_2.a_2 builder = new e_2.a_2();
                builder.f(this);
                // Each downloader gets a new OkHttpClient, wrapped by k.g before it is handed to
                // the builder.
                OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
                builder.g(k.g(okHttpClient));
                builder.h(3);
                downloader = builder.e();
                resumePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on the player that onStart assigned through preparePlayer.
        pausePlayback();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the player to y0, as onStop does.
        player.y0();
    }

    @Override
    public void onStart() {
        super.onStart();
        preparePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is passed to y0 only when the field is set; the next onStart assigns it again
        // through preparePlayer.
        if (player != null) {
            player.y0();
        }
    }
}
