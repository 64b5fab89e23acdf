/*
 * Binds Tips rows to a scores row layout with home, draw and away values, team names, league name
 * and a home flag image, and a native banner slot on even positions. Tapping the row or its
 * details label requests an interstitial and opens BetsScreenActivity with the position and the
 * Tips object as extras. Even positions use the native-ads SDK interstitial and odd positions use
 * the Google Mobile Ads one. Each interstitial path loads a new ad on every tap and shows it from
 * its load callback. md5 turns ANDROID_ID into the uppercase hex id that is registered as a test
 * device when test mode is on.
 */
package com.zenlaza.bets.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.zenlaza.bets.BetsScreenActivity;
import com.zenlaza.bets.R;
import com.zenlaza.bets.common.Tips;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class TipsAdapter extends BaseAdapter {

    private Context _context;
    private LayoutInflater inflator;
    private ViewHolder viewHolder;
    /**
     * Replaced in the constructor by the caller's list, which is shared by reference, so
     * clearAdapter also empties the caller's list.
     */
    private ArrayList<Tips> tipsList = new ArrayList<>();

    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_100;
    private final NativeAdViewAttributes mAdViewAttributes = new NativeAdViewAttributes();

    public TipsAdapter(Context context, ArrayList<Tips> tipsList) {
        this._context = context;
        this.tipsList = tipsList;
        this.inflator = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Empties the shared list and notifies the widget, so it redraws with no rows.
     */
    public void clearAdapter(){
        tipsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tipsList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflator.inflate(R.layout.item_list_scores, null);
            viewHolder.ivHomeImage = convertView.findViewById(R.id.ivHomeImage);
            viewHolder.ivAwayImage = convertView.findViewById(R.id.ivAwayImage);

            viewHolder.tvHome = convertView.findViewById(R.id.tvHome);
            viewHolder.viewDetailsView = convertView.findViewById(R.id.viewDetailsLabel);

            viewHolder.tvDraw = convertView.findViewById(R.id.tvDraw);

            viewHolder.tvAway = convertView.findViewById(R.id.tvAway);

            viewHolder.tvTeam1 = convertView.findViewById(R.id.tvTeam1);

            viewHolder.tvTeam2 = convertView.findViewById(R.id.tvTeam2);

            viewHolder.tvLeagueName1 = convertView.findViewById(R.id.tvLeagueName1);
            viewHolder.native_ad_container = convertView.findViewById(R.id.native_ad_container);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The stripe colour and the ad slot both follow parity. Position 2 gets colorPrimary and
        // an ad, and position 3 gets colorPrimarylight and no ad.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimary));
        } else {
            convertView.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimarylight));
        }

        if (position % 2 == 0){
            viewHolder.native_ad_container.setVisibility(View.VISIBLE);
            createAndLoadNativeAd(viewHolder.native_ad_container);
        }else{
            viewHolder.native_ad_container.setVisibility(View.GONE);
        }

        Log.e("abc", "====66666666====="+position);

        // Precondition: position is below tipsList.size().
        final Tips tip = tipsList.get(position);

        viewHolder.tvHome.setText(tip.homeScore);
        viewHolder.tvDraw.setText(tip.drawScore);
        viewHolder.tvAway.setText(tip.awayScore);

        viewHolder.tvTeam1.setText(tip.team1);
        viewHolder.tvTeam2.setText(tip.team2);

        viewHolder.tvLeagueName1.setText(tip.leagueName1);




        // A new listener is set on every bind, so a recycled row opens the current position and
        // tip, which the listener captures as final.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parity picks the interstitial: even positions use the native-ads SDK path
                // and odd positions use the Google one.
                if (position % 2 == 0){
                    setFacebookInterstitals();
                }else{
                    loadInterstitialAds();
                }

                Intent intent = new Intent(_context, BetsScreenActivity.class);
                // The position goes out as a String, for example "5", so the receiving activity
                // must parse it. Passing tip compiles only because Tips is Parcelable or
                // Serializable.
                intent.putExtra("position", "" + position);
                intent.putExtra("tips", tip);
                _context.startActivity(intent);

            }
        });


        // The details label repeats the row click: the same ad choice and the same activity start
        // with the same extras.
        viewHolder.viewDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position % 2 == 0){
                    setFacebookInterstitals();
                }else{
                    loadInterstitialAds();
                }

                Intent intent = new Intent(_context, BetsScreenActivity.class);
                intent.putExtra("position", "" + position);
                intent.putExtra("tips", tip);
                _context.startActivity(intent);



            }
        });

        // Only the home image is loaded. The football placeholder stays until it arrives, and when
        // Picasso throws (an empty path) the placeholder replaces a recycled row's old image.
        try {
            Picasso.with(_context).load(tip.countryImage1).placeholder(R.mipmap.football).into(viewHolder.ivHomeImage);
        }catch (Exception e){
            viewHolder.ivHomeImage.setImageResource(R.mipmap.football);
        }


        return convertView;
    }


    /**
     * Builds a new native banner for each call. Only a load that matches this request renders into
     * the given container, and errors leave the container as it was.
     */
    protected void createAndLoadNativeAd(final LinearLayout native_ad_container) {
        final NativeBannerAd mNativeBannerAd = new NativeBannerAd(_context, _context.getResources().getString(R.string.FB_NATIVE_BANNER));

        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for any ad other than the one requested here
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    return;
                }

                // Reload ad container.
                reloadAdContainer(mNativeBannerAd, native_ad_container);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        mNativeBannerAd.loadAd();
    }

    /**
     * Skips the render unless the ad has loaded, then replaces any earlier ad in the container
     * with the new one.
     */
    private void reloadAdContainer(final NativeBannerAd mNativeBannerAd, LinearLayout mNativeAdContainer) {
        if (mNativeBannerAd == null || !mNativeBannerAd.isAdLoaded()) {
            return;
        }

        mNativeAdContainer.removeAllViews();

        // Create native UI using the ad metadata.

        int mRowBackgroundColor = Color.WHITE;
        int mTitleColor = Color.argb(255, 78, 86, 101);
        int mLinkColor = Color.argb(255, 59, 89, 152);
        int mContentColor = Color.argb(255, 78, 86, 101);

        // All colours are set again on the shared attributes object, so every render uses this
        // same palette.
        mAdViewAttributes.setBackgroundColor(mRowBackgroundColor);
        mAdViewAttributes.setTitleTextColor(mTitleColor);
        mAdViewAttributes.setDescriptionTextColor(mContentColor);
        mAdViewAttributes.setButtonBorderColor(mLinkColor);
        mAdViewAttributes.setButtonTextColor(mLinkColor);
        View adView = NativeBannerAdView.render(_context, mNativeBannerAd, mViewType, mAdViewAttributes);

        mNativeAdContainer.addView(adView, 0);
        mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
    }



    /**
     * Creates a new interstitial for each call, with the placement id from R.string.fbinter.
     * loadAd runs before the listener is attached, and onAdLoaded shows the ad as soon as it
     * arrives.
     */
    public void setFacebookInterstitals(){
        final InterstitialAd interstitialAd = new InterstitialAd(_context, _context.getString(R.string.fbinter));

        String android_id = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The test device id is the uppercase 32-character MD5 hex of ANDROID_ID, and it is
        // registered with AdSettings before the load only when the SDK is already in test mode.
        String deviceId = md5(android_id).toUpperCase();
        // The device is registered for test ads only when the SDK already reports test mode;
        // otherwise the hashed id goes unused.
        boolean isTest = AdSettings.isTestMode(_context);
        if (isTest) {
            AdSettings.addTestDevice(deviceId);
        }
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A load failure is shown to the user as a long toast with the SDK's error
                // message.
                Toast.makeText(_context, "Interstitial Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    /**
     * Builds a new Google interstitial on each call with a default request and shows it once
     * loaded. A close or a load failure is only logged, with the error code in the failure case.
     */
    public void loadInterstitialAds(){

        String android_id = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String deviceId = md5(android_id).toUpperCase();
        final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(_context);
        mInterstitialAd.setAdUnitId(_context.getResources().getString(R.string.interstitial));


        AdRequest request = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(request);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // isLoaded is checked again before show, so show runs only on an ad that is ready.
                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();


                }
            }

            @Override
            public void onAdClosed() {
                Log.e("aaaaa", "aaaa");
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.e("aaaaa", "aaaa"+errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * Hashes the string's bytes in the platform default charset. A null input throws, and a
     * missing MD5 algorithm yields "".
     */
    public static final String md5(final String input) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF reads each byte as 0 to 255. For example, byte -1 becomes 255
                // and then "ff", and byte 10 becomes "a", which the loop pads to "0a", so 16
                // digest bytes give 32 lowercase hex characters.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5;

    }

    /**
     * Caches the row's child views so that rebinding a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder {
        ImageView ivHomeImage, ivAwayImage;
        TextView tvHome, tvDraw, tvAway,tvTeam1,tvTeam2,tvLeagueName1, viewDetailsView;
        private LinearLayout native_ad_container;

        ViewHolder() {

        }
    }
}
