/*
 * Shows an unzipped template folder's name and the names of its entries, one per line.
 */
package com.teldevio.mbit.videomaker.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.mbit.videomaker.R;

import java.io.File;

/**
 * Opens on the "filepath" extra, the folder of an unzipped template, and shows the template's name
 * and the files it holds.
 */
public class VideoEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // The path extra is required: without it new File(null) throws NullPointerException.
        File template = new File(getIntent().getStringExtra("filepath"));
        ((TextView) findViewById(R.id.template_name)).setText(template.getName());
        StringBuilder files = new StringBuilder();
        // list() gives null when the path is not a directory or cannot be read, which leaves the
        // file list blank.
        String[] names = template.list();
        if (names != null)
            for (String name : names)
                files.append(name).append('\n');
        ((TextView) findViewById(R.id.template_files)).setText(files);
    }
}
