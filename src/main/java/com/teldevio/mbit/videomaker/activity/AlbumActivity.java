/*
 * Lists the regular files of the app-private videos folder by name and, on a tap, passes the
 * chosen file's absolute path to AdManager for sharing. The names shown and the file array keep
 * one order, so a list position indexes both.
 */
package com.teldevio.mbit.videomaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;

import java.io.File;
import java.util.ArrayList;

/**
 * My videos: the files of the saved-videos folder, which the manifest's FileProvider shares. A tap
 * shares the file to WhatsApp.
 */
public class AlbumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // The filter leaves out subfolders; listFiles gives null when the folder is missing or
        // cannot be read.
        File[] files = new File(getFilesDir(), "videos").listFiles(File::isFile);
        // Null becomes an empty array, so the list stays empty and the no-data view shows.
        File[] videos = files == null ? new File[0] : files;
        ArrayList<String> names = new ArrayList<>();
        for (File video : videos)
            names.add(video.getName());

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                AdManager.shareToWhatsApp(this, videos[position].getAbsolutePath(), true));
        findViewById(R.id.no_data).setVisibility(videos.length == 0 ? View.VISIBLE : View.GONE);
    }
}
