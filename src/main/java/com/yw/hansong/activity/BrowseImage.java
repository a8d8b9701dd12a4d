/*
 * Shows one uploaded image in a zoomable PhotoView, loading it with Glide from a fixed upload
 * location plus the "ImgUrl" extra, and showing an empty-background drawable if the load fails.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;

import uk.co.senab.photoview.PhotoView;

public class BrowseImage extends BActivity {
  @BindView(R.id.biViewpager) PhotoView biViewpager;
  @BindView(R.id.MainView) RelativeLayout MainView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.form_browseview);
    ButterKnife.bind(this);
    // With no "ImgUrl" extra this is null, and string concatenation turns it into the text "null"
    // in the request path.
    String About = getIntent().getStringExtra("ImgUrl");

    // Glide loads the image in the background and ties the request to this activity's lifecycle.
    Glide.with(this).load("http://www.images.example:7710/Upload/" + About)
        .error(R.drawable.ic_empty_background)
        .into(biViewpager);
  }
}
