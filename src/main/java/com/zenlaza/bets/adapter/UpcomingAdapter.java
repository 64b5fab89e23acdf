/*
 * Binds a list of Score records to rows of a list view, reusing inflated rows through a ViewHolder
 * stored as each row's tag. Each bind colors the row by parity, fills team and league names, and
 * shows fixed status and score text. On every third position it also makes the row's ad container
 * visible and starts an asynchronous native banner ad load. When that load reports success for the
 * same ad object, reloadAdContainer replaces the container's contents with a rendered ad view
 * styled by shared attributes.
 */
package com.zenlaza.bets.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class UpcomingAdapter extends BaseAdapter {

    private Context _context;
    private LayoutInflater inflator;

    /**
     * The constructor replaces this empty list with the caller's list reference, so getCount and
     * getView read whatever that list holds when they run.
     */
    private ArrayList<Score> scoreList = new ArrayList<>();


    /**
     * Shared across calls and overwritten on every getView, so it only refers to the holder of the
     * row currently being bound.
     */
    private ViewHolder viewHolder;

    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_100;
    /**
     * A single attributes object is reused for every rendered ad, and reloadAdContainer sets all
     * its colors before each render.
     */
    private final NativeAdViewAttributes mAdViewAttributes = new NativeAdViewAttributes();

    public UpcomingAdapter(Context context, ArrayList<Score> scoreList) {
        this._context = context;
        this.scoreList = scoreList;
        inflator = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return scoreList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer, not the Score at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated only when there is no recycled view; storing the holder as its tag
        // lets recycled rows skip the findViewById lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflator.inflate(R.layout.item_list_inplay_scores, null);

            viewHolder.tvStatus = view.findViewById(R.id.tvStatus);
            viewHolder.tvTeam1 = view.findViewById(R.id.tvTeam1);
            viewHolder.tvTeam2 = view.findViewById(R.id.tvTeam2);
            viewHolder.tvScore1 = view.findViewById(R.id.tvScore1);
            viewHolder.tvLeagueName1 = view.findViewById(R.id.tvLeagueName1);
            viewHolder.native_ad_container = view.findViewById(R.id.native_ad_container);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Alternates background by parity, for example position 4 gets colorPrimary and position 5
        // gets colorPrimarylight.
        if (position % 2 == 0) {
            view.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimary));
        } else {
            view.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimarylight));
        }
        // Positions 0, 3, 6 and so on show the ad container and start a fresh ad load on each
        // bind, while position 7, for example, hides the container.
        if(position%3 == 0){
            viewHolder.native_ad_container.setVisibility(View.VISIBLE);
            createAndLoadNativeAd(viewHolder.native_ad_container);

        }else {
            viewHolder.native_ad_container.setVisibility(View.GONE);
        }
        final Score score = scoreList.get(position);

        // Status and score are fixed texts, so the Score's status and score fields are not shown
        // here.
        viewHolder.tvStatus.setText("Fixture");
        viewHolder.tvTeam1.setText(score.home_name);
        viewHolder.tvTeam2.setText(score.away_name);
        viewHolder.tvLeagueName1.setText(score.league_name);
        viewHolder.tvScore1.setText("0 - 0");

        return view;
    }

    class ViewHolder {
        private TextView tvStatus;
        TextView tvTeam1, tvTeam2, tvScore1, tvLeagueName1;
        private LinearLayout native_ad_container;
    }


    /**
     * Builds a banner ad from the placement string resource and loads it asynchronously; the
     * listener captures the container passed in, so rendering targets that container even though
     * it arrives later. Only a successful load leads to rendering; errors, clicks, impressions and
     * media downloads are ignored.
     */
    protected void createAndLoadNativeAd(final LinearLayout native_ad_container) {
        final NativeBannerAd mNativeBannerAd = new NativeBannerAd(_context, _context.getResources().getString(R.string.FB_NATIVE_BANNER));
        NativeAdListener mNativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only render when the callback belongs to this ad
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    return;
                }

                // Renders into the container captured when the load was requested.
                reloadAdContainer(mNativeBannerAd, native_ad_container);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        mNativeBannerAd.setAdListener(mNativeAdListener);
        mNativeBannerAd.loadAd();
    }

    private void reloadAdContainer(NativeBannerAd mNativeBannerAd, LinearLayout mNativeAdContainer) {
        // Does nothing unless the ad reports itself loaded, leaving the container as it was.
        if (mNativeBannerAd != null && mNativeBannerAd.isAdLoaded()) {


            // Clears earlier ad views so that rendering again into a reused container leaves only
            // the new ad.
            mNativeAdContainer.removeAllViews();
            int mRowBackgroundColor = Color.WHITE;
            // Opaque colors: alpha 255 with the given red, green and blue values.
            int mTitleColor = Color.argb(255, 78, 86, 101);
            int mLinkColor = Color.argb(255, 59, 89, 152);
            int mContentColor = Color.argb(255, 78, 86, 101);
            mAdViewAttributes.setBackgroundColor(mRowBackgroundColor);
            mAdViewAttributes.setTitleTextColor(mTitleColor);
            mAdViewAttributes.setDescriptionTextColor(mContentColor);
            mAdViewAttributes.setButtonBorderColor(mLinkColor);
            mAdViewAttributes.setButtonTextColor(mLinkColor);
            View adView = NativeBannerAdView.render(_context, mNativeBannerAd, mViewType, mAdViewAttributes);
            // Index 0 places the ad view first among the container's children.
            mNativeAdContainer.addView(adView, 0);
            mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }



}
