/*
 * Shows an About screen with two HTML descriptions and two logos. Tapping a logo opens a
 * confirmation dialog; choosing Yes while online opens that logo's website in a browser. onCreate
 * loads the layout, hides the refresh and settings controls and shows the category passed by the
 * launching Intent as the title. It then calls bindViews, which wires the logo, register, back and
 * bottom bar listeners. onResume reads the registration flag again, and onStart and onStop report
 * the screen's start and stop to AnalyticsTracker.
 */
package com.sytebex.news.sytebex.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelor.newslib.utilities.Utilities;
import com.sytebex.news.AnalyticsTracker;

public class AboutUsAct extends BaseAct {
    String strCategory;
    TextView txtvwAboutusBrabelor, txtvwAboutus_sytebex;
    Utilities mUtilities;
    /**
     * Rebuilt by createRedirectConfirmationDialog on every logo tap, so it holds the message and
     * URL of the logo tapped last; it must be built before show() is called on it.
     */
    AlertDialog.Builder RedirectConfirmationDialog;
    LinearLayout llBottomBar;
    Typeface  typeface;
    /**
     * Mirrors the UserRegistration preference; it stays false when the preference is absent or
     * reading it throws.
     */
    private boolean buserInfo=false;
    private long clickStartTimeMillis = 0;
    private int clickCount = 0;
    Context cntxtAboutus;

    private ImageView imgvwBrabelor_logo, imgvwSytebex_logo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // Used later for the online check and the offline toast in the redirect dialog.
        mUtilities = new Utilities(this);
        cntxtAboutus=this;
        imgvwRefrsh.setVisibility(View.GONE);
        imgvwsettings.setVisibility(View.GONE);
        // The category text comes from the launching Intent's "category" extra and is set as the
        // title both here and in bindViews.
        strCategory = getIntent().getStringExtra("category");
        typeface=Typeface.createFromAsset(getAssets(), "NotoSansKannada-Regular.ttf");
        // The Kannada asset font is applied only when the category is not "About Us" in any letter
        // case; for example "About Us" or "about us" keeps the default font.
        if(!strCategory.equalsIgnoreCase("About Us"))
            txtvwCatName.setTypeface(typeface);
        txtvwCatName.setVisibility(View.VISIBLE);
        txtvwCatName.setText(strCategory);
        bindViews();
    }

    /**
     * Reads the registration flag from the default shared preferences and sets the register
     * image's visibility; bindViews and onResume both call it, so the image is updated again on
     * each return to this screen.
     */
    private void setUserRegImage() {
        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(this);
        try {
            buserInfo = sharedPref.getBoolean("UserRegistration",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (buserInfo== true){
            imgvwUserReg.setVisibility(View.INVISIBLE);
        }else{
            imgvwUserReg.setVisibility(View.VISIBLE);
        }
        imgvwUserReg.setVisibility(View.INVISIBLE);

        }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * about_us layout.
     */
    private void bindViews() {
        imgvwRefrsh.setVisibility(View.GONE);
        imgvwsettings.setVisibility(View.GONE);
        txtvwAboutus_sytebex = (TextView) findViewById(R.id.txtvwAboutus_sytebex);
        txtvwAboutusBrabelor = (TextView) findViewById(R.id.txtvwAboutusBrabelor);
        // Html.fromHtml turns the markup stored in the string resources into styled text for the
        // two descriptions.
        txtvwAboutusBrabelor.setText(Html.fromHtml(getResources().getString(R.string.aboutus_brabelor)));
        txtvwAboutus_sytebex.setText(Html.fromHtml(getResources().getString(R.string.about_us_description)));
        imgvwBrabelor_logo = (ImageView) findViewById(R.id.imgvwBrabelor_logo);
        imgvwSytebex_logo = (ImageView) findViewById(R.id.imgvwSytebex_logo);
        setUserRegImage();

        imgvwUserReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the register image only logs an analytics event.
                AnalyticsTracker.getInstance(AboutUsAct.this).sendEvent("About Us Activity",
                        "Register Button", "Register Button Clicked",null);
            }
        });

        imgvwSytebex_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Position 1 gives the publisher message and URL; the vendor logo below passes 2.
                createRedirectConfirmationDialog(1);
                RedirectConfirmationDialog.show();
                AnalyticsTracker.getInstance(AboutUsAct.this).sendEvent("About Us Activity",
                        "Publisher logo", "Publisher logo Clicked", null);
            }

        });

        imgvwBrabelor_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRedirectConfirmationDialog(2);
                RedirectConfirmationDialog.show();
                AnalyticsTracker.getInstance(AboutUsAct.this).sendEvent("About Us Activity",
                        "Vendor logo", "Vendor logo Clicked", null);
            }
        });
            txtvwCatName.setText(strCategory);
            // The menu button becomes a back button here, and its click only finishes this
            // activity, which returns to the previous screen.
            imgvwMenuBtn.setImageResource(R.drawable.btn_back_selector);

                    imgvwMenuBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

        llBottomBar = (LinearLayout) findViewById(R.id.llBottomBar);
        llBottomBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Consumes clicks on the bottom bar; nothing to do.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUserRegImage();
    }

    /**
     * Position 1 selects the publisher message and URL, and any other value, such as the vendor
     * logo's 2, selects the vendor ones. The connectivity check runs when Yes is pressed, not when
     * the dialog is built.
     */
    final void createRedirectConfirmationDialog(final int position){
        RedirectConfirmationDialog = new AlertDialog.Builder(this);
        RedirectConfirmationDialog.setTitle(getResources().getString(R.string.exit_title));
        if(position == 1){
            RedirectConfirmationDialog.setMessage("Redirecting to publisher.example\nDo you want to continue?");
        }
        else{
            RedirectConfirmationDialog.setMessage("Redirecting to vendor.example\nDo you want to continue?");
        }
        RedirectConfirmationDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                try{

                    // When offline, a toast is shown and no browser is opened.
                    if(mUtilities.isOnline()){
                        if(position == 1){
                            Uri uri = Uri
                                    .parse("http://www.publisher.example");
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        else{
                            Uri uri = Uri
                                    .parse("http://www.vendor.example");
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                    else{
                        mUtilities.showToast("Internet connection is not available.", AboutUsAct.this);
                    }
                }catch(Exception e){
                    // Catches failures such as no installed app being able to handle ACTION_VIEW
                    // for the URL, so the tap does not crash the activity.
                    e.printStackTrace();
                }
            }
        });

        RedirectConfirmationDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The screen name passed here must match the one in onStop, so the start and stop of the
        // same screen are paired.
        AnalyticsTracker.getInstance(AboutUsAct.this).onScreenStart("UA-00000000-0", "About Us");
    }


    @Override
    public void onStop()
    {
        super.onStop();
        AnalyticsTracker.getInstance(AboutUsAct.this).onScreenStop("About Us");
    }
}
