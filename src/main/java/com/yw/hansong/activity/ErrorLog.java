/*
 * Lists the files in FilePaths.errorLogDir in a single-column list and opens a tapped one as plain
 * text in another app. onCreate creates the directory if it is absent, collects its files in the
 * reverse of the listFiles order, and passes that list to FileAdapter. onItemClick uses the
 * adapter's positions as indexes into the same list.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.hansong.R;
import com.yw.hansong.adapter.FileAdapter;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.utils.FilePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ErrorLog extends BActivity implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.form)
    RelativeLayout form;

    FileAdapter adapter;
    BActivity activity;
    /**
     * Filled once in onCreate and shared with the adapter; it is not refreshed while the screen is
     * open.
     */
    ArrayList<File> logFiles = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_log);
        ButterKnife.bind(this);

        activity = this;

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        File dir = new File(FilePaths.errorLogDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // listFiles returns null when the path is not a readable directory, for example if mkdirs
        // failed; the list then stays empty.
        File[] files = dir.listFiles();

        if (files != null) {
            logFiles.addAll(Arrays.asList(files));
        }
        // File.listFiles guarantees no order, so this only reverses whatever order the file system
        // returned.
        Collections.reverse(logFiles);

        adapter = new FileAdapter(activity, logFiles);
        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);

        // The adapter reports taps to onItemClick, with positions that index logFiles.
        adapter.setOnRItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {

        // position indexes logFiles, the same list the adapter displays. NEW_TASK lets the viewer
        // run in its own task; it reads the file through the app's FileProvider.
        Intent intent = new Intent();
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //设置intent的data和Type属性。
        intent.setDataAndType(FileProvider.getUriForFile(activity, "com.yw.hansong.fileprovider",
                logFiles.get(position)), "text/plain");
        /*跳转*/
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

}
