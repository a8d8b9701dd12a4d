/*
 * Collects feedback text, sender, e-mail and gallery pictures for FeedbackPresenter, which reads
 * them back through the PhotoPickView getters when submitting. onCreate finds the views and wires
 * the submit button to presenter.submitFeedback; the presenter then drives showLoading, the
 * set*Error methods and onSent. A picked image is resolved to a file path and appended to
 * PhotoAdapter, whose photos list backs both the grid and getPhotos.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.litao.android.lib.entity.PhotoEntry;
import com.yw.hansong.R;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.adapter.PhotoAdapter;
import com.yw.hansong.mvp.presenter.FeedbackPresenter;
import com.yw.hansong.mvp.view.PhotoPickView;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

/**
 * Feedback with pictures from the gallery: the sender, the e-mail and the text go to
 * Other/Feedback through FeedbackPresenter. The presenter's validation messages come back as
 * errors on the sender (setSenderError), e-mail (setEmailError) and text (setContentError) fields.
 */
public class Feedback extends BActivity implements PhotoPickView, OnItemClickListener {
    /**
     * Lets onActivityResult recognise the answer of the picture picker.
     */
    private final int pickRequestCode = 1;
    Toolbar toolbar;
    ProgressBar progress;
    EditText etSender;
    EditText etEmail;
    EditText etContent;
    RecyclerView recyclerView;
    PhotoAdapter adapter;
    FeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        toolbar = findViewById(R.id.toolbar);
        progress = findViewById(R.id.progress);
        etSender = findViewById(R.id.et_sender);
        etEmail = findViewById(R.id.et_email);
        etContent = findViewById(R.id.et_content);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new PhotoAdapter(this);
        adapter.setOnRItemClickListener(this);
        // Four picture tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        // Created after the views are found, since the presenter reads the fields through this
        // screen.
        presenter = new FeedbackPresenter(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitFeedback();
            }
        });
    }

    /**
     * The last tile is the adapter's placeholder: it picks another picture.
     */
    @Override
    public void onItemClick(View v, int position) {
        // Only the last index of adapter.photos opens the picker; taps on the other tiles are
        // ignored.
        if (position == adapter.photos.size() - 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, pickRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker is cancelled. The DATA column maps the picked content Uri
        // to a file path, as Chat does.
        if (requestCode == pickRequestCode && data != null) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            // query returns null when the provider gives no cursor; nothing is added then.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return;
            }
            try {
                // getColumnIndex gives -1 when the provider has no DATA column, and no picture is
                // added.
                int index = cursor.getColumnIndex(proj[0]);
                if (index >= 0 && cursor.moveToFirst()) {
                    PhotoEntry photo = new PhotoEntry();
                    photo.setPath(cursor.getString(index));
                    adapter.appendPhoto(photo);
                }
            } finally {
                // The cursor is closed on every path, including when appending throws.
                cursor.close();
            }
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void showLoading(boolean value) {
        // GONE, so the hidden bar takes no space in the layout.
        progress.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getContent() {
        // Trimmed, so input made only of spaces reaches the presenter as an empty string.
        return etContent.getText().toString().trim();
    }

    @Override
    public String getSender() {
        return etSender.getText().toString().trim();
    }

    /**
     * The pictures followed by the placeholder, which FeedbackModelImple leaves out.
     */
    @Override
    public ArrayList<PhotoEntry> getPhotos() {
        // The adapter's own list is returned, placeholder tile included.
        return adapter.photos;
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public void setSenderError(String path) {
        // Shows the error on the field and moves focus there; unlike setEmailError it leaves the
        // progress bar as it is.
        etSender.setError(path);
        etSender.requestFocus();
    }

    /**
     * No e-mail, or the platform did not take the feedback.
     */
    @Override
    public void setEmailError(String path) {
        // The loading indicator is hidden here because this error can also come after a request
        // has been sent.
        showLoading(false);
        etEmail.setError(path);
        etEmail.requestFocus();
    }

    @Override
    public void onSent() {
        // Sent: the screen shows a toast and closes.
        ToastUtils.showResToast(R.string.success);
        // Closing the screen ends the feedback flow once the presenter reports success.
        finish();
    }

    @Override
    public void setContentError(String path) {
        // Same pattern as the sender field: error message plus focus on the text field.
        etContent.setError(path);
        etContent.requestFocus();
    }
}
