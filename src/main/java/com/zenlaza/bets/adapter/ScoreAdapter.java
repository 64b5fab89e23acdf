/*
 * Binds a list of Score rows to an in-play scores row layout, with a native banner ad slot shown
 * on every third position. getView reuses a recycled row through the ViewHolder stored in its tag.
 * It colours the status text by match state and shows either a group header or the match body,
 * depending on the row's header flag. Headers for seven named groups are hidden when the matching
 * int flag given to the constructor is 0. Ad rows call createAndLoadNativeAd, whose load callback
 * hands the ad to reloadAdContainer, which renders it into that row's container.
 */
package com.zenlaza.bets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.zenlaza.bets.R;
import com.zenlaza.bets.common.Score;

import java.util.ArrayList;

public class ScoreAdapter extends BaseAdapter {

    private Context _context;
    private LayoutInflater inflator;
    /**
     * Holds the holder of whichever row getView bound last; it is overwritten on every call, so it
     * only means something inside a single getView call.
     */
    private ViewHolder viewHolder;
    private ArrayList<Score> scoreList = new ArrayList<>();
    private  ArrayList<String> leagues = new ArrayList<>();
    /**
     * Per-group header switches read in getView: 0 hides the header of the group whose name
     * matches, and any other value shows it.
     */
    int isEnglandPremier,isFrance,isGermany,isItaly,isSpain,isUefa,isEngland;




    /**
     * Fixed banner height used by every render in reloadAdContainer.
     */
    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_100;
    /**
     * One attributes object shared by all ad renders; reloadAdContainer sets all its colours again
     * before each render.
     */
    private final NativeAdViewAttributes mAdViewAttributes = new NativeAdViewAttributes();

    /**
     * The list is kept by reference, so clearList and the caller's own changes act on the same
     * ArrayList.
     */
    public ScoreAdapter(Context context,  ArrayList<Score> scoreList,ArrayList<String> leagues,int isEnglandPremier,int isFrance,int isGermany,int isItaly,int isSpain,int isUefa,int isEngland) {
        this._context = context;
        this.scoreList = scoreList;
        this.leagues = leagues;
        this.inflator = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isEnglandPremier = isEnglandPremier;
        this.isFrance = isFrance;
        this.isGermany = isGermany;
        this.isItaly = isItaly;
        this.isSpain = isSpain;
        this.isUefa = isUefa;
        this.isEngland = isEngland;
    }


    @Override
    public int getCount() {
        // Row count follows the shared list; after clearList it is 0 and getView is not called.
        return scoreList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the Score, so callers that need row data must read
        // scoreList at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Empties the shared list and notifies the widget, so it redraws with zero rows.
     */
    public void clearList(){
        scoreList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflate and look up child views only when there is no recycled row; a recycled row
        // brings its holder back through getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflator.inflate(R.layout.item_list_inplay_scores, null);
            viewHolder.tvStatus = convertView.findViewById(R.id.tvStatus);
            viewHolder.tvTeam1 = convertView.findViewById(R.id.tvTeam1);
            viewHolder.tvTeam2 = convertView.findViewById(R.id.tvTeam2);
            viewHolder.tvHeader = convertView.findViewById(R.id.tvHeader);
            viewHolder.llrest = convertView.findViewById(R.id.llrest);
            viewHolder.tvLiveTimer = convertView.findViewById(R.id.tvLiveTimer);
            viewHolder.tvScore1 = convertView.findViewById(R.id.tvScore1);
            viewHolder.tvLeagueName1 = convertView.findViewById(R.id.tvLeagueName1);
            viewHolder.native_ad_container = convertView.findViewById(R.id.native_ad_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Positions 0, 3, 6 and so on get the ad slot, while for example 4 % 3 = 1 hides it. Each
        // bind of such a row starts a new ad request, including when a recycled view is bound
        // again.
        if (position % 3 == 0){
            viewHolder.native_ad_container.setVisibility(View.VISIBLE);
            createAndLoadNativeAd(viewHolder.native_ad_container);
        }else{
            viewHolder.native_ad_container.setVisibility(View.GONE);
        }

        // Precondition: position is below scoreList.size(), as the widget guarantees when it uses
        // getCount.
        final Score score = scoreList.get(position);

        // A null status makes toLowerCase throw; the catch then leaves the timer and colour as the
        // recycled row had them, and the status text below is still set.
        try {
            // Matching ignores case, so "Not Started" shows yellow with no timer and "FINISHED"
            // shows red. Any other status counts as live, showing "Time: " plus score.time in
            // green.
            if (score.status.toLowerCase().equals("not started")){
                viewHolder.tvLiveTimer.setVisibility(View.GONE);
                viewHolder.tvStatus.setTextColor(_context.getResources().getColor(R.color.yellow));
            }else if(score.status.toLowerCase().equals("finished")){
                viewHolder.tvLiveTimer.setVisibility(View.GONE);
                viewHolder.tvStatus.setTextColor(_context.getResources().getColor(R.color.red));
            }else{
                viewHolder.tvLiveTimer.setVisibility(View.VISIBLE);
                viewHolder.tvLiveTimer.setText("Time: "+score.time);
                viewHolder.tvStatus.setTextColor(_context.getResources().getColor(R.color.green));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        viewHolder.tvStatus.setText(score.status);
        viewHolder.tvTeam1.setText(score.home_name);
        viewHolder.tvTeam2.setText(score.away_name);

        viewHolder.tvLeagueName1.setText(score.league_name);

        viewHolder.tvScore1.setText(score.score);

        // The league name is always hidden, even though its text was set just above.
        viewHolder.tvLeagueName1.setVisibility(View.GONE);
        // Only the exact string "1" turns the row into a group header; header must not be null.
        // Any other value renders the match body.
        if (score.header.equals("1")){
            viewHolder.tvHeader.setVisibility(View.VISIBLE);
            viewHolder.llrest.setVisibility(View.GONE);
            viewHolder.tvHeader.setText(score.group_name);
            Log.e("groups", " ===group_name===== " +score.group_name);
            Log.e("header", " ====header==== " +score.header);

            Log.e("header", " ====isEnglandPremier==== " +isEnglandPremier);
            Log.e("header", " ====isFrance==== " +isFrance);
            Log.e("header", " ====isGermany==== " +isGermany);

            // Names are compared exactly and with case. For example, "France Ligue 1" with
            // isFrance 0 hides the header, while a group name outside these seven keeps the header
            // visible.
            if (score.group_name.equals("England Premier League")){
                if (isEnglandPremier == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }else if(score.group_name.equals("France Ligue 1")){
                if (isFrance == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }else if(score.group_name.equals("Germany Bundesliga")){
                if (isGermany == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }else if(score.group_name.equals("Italy Serie A")){
                if (isItaly == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }else if(score.group_name.equals("Spain LaLiga")){
                if (isSpain == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }else if(score.group_name.equals("Uefa Championship")){
                if (isUefa == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }else if(score.group_name.equals("England Championship")){
                if (isEngland == 0){
                    viewHolder.tvHeader.setVisibility(View.GONE);
                }else{
                    viewHolder.tvHeader.setVisibility(View.VISIBLE);
                }

            }

        }else{
            viewHolder.tvHeader.setVisibility(View.GONE);
            viewHolder.llrest.setVisibility(View.VISIBLE);
            Log.e("groups", " ===0000===== " +score.group_name);
            Log.e("header", " ====1111==== " +score.header);
            // The stripe colour follows the absolute position, header rows included, so the stripe
            // parity counts headers as well.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimary));
            } else {
                convertView.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimarylight));
            }
        }


        return convertView;
    }


    /**
     * Builds a new native banner for each call, with the placement id from a string resource. Only
     * a successful load changes the container; errors, clicks and impressions are ignored.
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
     * Returns without touching the container unless the ad has finished loading. Otherwise it
     * clears the old children so the row holds a single ad view.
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

        mAdViewAttributes.setBackgroundColor(mRowBackgroundColor);
        mAdViewAttributes.setTitleTextColor(mTitleColor);
        mAdViewAttributes.setDescriptionTextColor(mContentColor);
        mAdViewAttributes.setButtonBorderColor(mLinkColor);
        mAdViewAttributes.setButtonTextColor(mLinkColor);
        View adView = NativeBannerAdView.render(_context, mNativeBannerAd, mViewType, mAdViewAttributes);

        // The rendered ad goes in at index 0, and the container's own background is made
        // transparent so the ad view supplies the colour.
        mNativeAdContainer.addView(adView, 0);
        mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
    }



    /**
     * Caches the row's child views so that rebinding a recycled row needs no findViewById lookups.
     */
    class ViewHolder {
        private TextView tvStatus;
        private LinearLayout native_ad_container;

        TextView tvTeam1,tvTeam2,tvHeader,tvLiveTimer,tvScore1,tvLeagueName1;
        LinearLayout llrest;
        ViewHolder() {

        }
    }
}
