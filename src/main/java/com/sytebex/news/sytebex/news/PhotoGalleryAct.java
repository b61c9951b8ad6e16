package com.sytebex.news.sytebex.news;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sytebex.news.sytebex.adapter.GalleryViewAdapter;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

/**
 * Pages through the pictures of one album. Extras: "index" (the album's position in the list),
 * "category" (the header text) and the parcelable list "ArrayList" of albums.
 */
public class PhotoGalleryAct extends BaseAct {

	ViewPager vpGallery;
	GalleryViewAdapter galleryViewAdapter;
	ArrayList<ArticleCls> alGallery;
	int iIndex;
	String strCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_gallery_layout);

		iIndex = getIntent().getIntExtra("index", 0);
		strCategory = getIntent().getStringExtra("category");
		alGallery = getIntent().getParcelableArrayListExtra("ArrayList");

		imgvwRefrsh.setVisibility(View.GONE);
		imgvwsettings.setVisibility(View.GONE);
		txtvwCatName.setText(strCategory);
		// The menu button becomes a back button on this screen.
		imgvwMenuBtn.setImageResource(R.drawable.btn_back_selector);
		imgvwMenuBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		vpGallery = (ViewPager) findViewById(R.id.vpGallery);
		galleryViewAdapter = new GalleryViewAdapter(alGallery, this, iIndex, true);
		vpGallery.setAdapter(galleryViewAdapter);
	}
}
