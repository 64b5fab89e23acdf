/*
 * Turns a list of posts into RecyclerView rows, with a native banner ad slot before every fourth
 * post after the first. The constructor builds rowList once, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read it by position, so a row's type depends only on
 * whether its entry is a Post. Ad rows request a fresh banner each time they are bound. Tapping a
 * news row opens DetailsActivity with the post serialized to JSON, and on even row positions it
 * also starts loading an interstitial ad, which shows itself once loaded.
 */
package com.zenlaza.bets.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenlaza.bets.DetailsActivity;
import com.zenlaza.bets.R;
import com.zenlaza.bets.common.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows posts interleaved with native ad slots. All positions index rowList, where Post
 * items are news rows and Integer markers are ad rows.
 */
public class NewsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Picasso, ad creation, resource lookups and starting DetailsActivity, while
     * inflation uses the parent's context.
     */
    private Context context;
    private Gson gson;
    /**
     * These are the view type ids, and NATIVE_AD_TYPE is also the Integer value stored in rowList
     * as an ad marker.
     */
    private int NEWS_TYPE = 1;
    private int NATIVE_AD_TYPE = 5;
    /**
     * This is the same list object the caller passed in, so clearPostList empties the caller's
     * list too.
     */
    private List<Post> postList;
    /**
     * Holds a mix of Post and Integer entries, and its size rather than postList's is the item
     * count.
     */
    private List<Object> rowList;

    public NewsRecyclerAdapter(Context context, List<Post> postList) {
        this.context = context;
        this.postList = postList;
        this.gson = new Gson();
        this.rowList = new ArrayList<>();
        // Insert a native ad marker before every fourth post (except the first)
        for (int i = 0; i < postList.size(); i++) {
            // For eight posts, i = 4 is the only index that takes the ad branch, giving p0 p1 p2
            // p3 AD p4 p5 p6 p7, nine rows in all. An empty post list gives no rows.
            int type = i % 4;
            if (type == 0 && i != 0) {
                this.rowList.add(this.NATIVE_AD_TYPE);
                this.rowList.add(postList.get(i));
            } else {
                this.rowList.add(postList.get(i));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a Post, meaning the Integer markers, maps to the ad type.
        return this.rowList.get(position) instanceof Post ? this.NEWS_TYPE : this.NATIVE_AD_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == this.NEWS_TYPE) {
            View v = inflater.inflate(R.layout.news_item, parent, false);
            viewHolder = new ViewHolder(v);
        } else if (viewType == this.NATIVE_AD_TYPE) {
            View nativeAdItem = inflater.inflate(R.layout.item_native_ad, parent, false);
            viewHolder = new NativeAdViewHolder(nativeAdItem);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // News rows fill the holder's views and return early, and any other row is treated as an
        // ad row.
        int itemType = getItemViewType(position);
        Object item = this.rowList.get(position);
        if (itemType == this.NEWS_TYPE) {
            Post post = (Post) item;
            // Picasso loads the thumbnail asynchronously and scales it to fit inside the image
            // view using a full-color bitmap config.
            Picasso.with(this.context.getApplicationContext()).load(post.getThumbnail()).config(Bitmap.Config.ARGB_8888).fit().centerInside().into(((ViewHolder) holder).imageView);
            ((ViewHolder) holder).categoryView.setText(post.getCategory());
            ((ViewHolder) holder).newsTitle.setText(post.getTitle());
            ((ViewHolder) holder).timeView.setText(post.getPostEditInfo());
            return;
        }
        final NativeAdViewHolder nHolder = (NativeAdViewHolder) holder;
        // A new native banner ad is created and requested on every bind of an ad row, including
        // rebinds after scrolling.
        final NativeBannerAd mNativeBannerAd = new NativeBannerAd(this.context, this.context.getResources().getString(R.string.FB_NATIVE_BANNER));
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // When the ad loads, the banner rendered at the HEIGHT_100 size replaces whatever
                // the recycled container held. On error nothing runs, so the container keeps its
                // current children.
                View adView = NativeBannerAdView.render(context, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                nHolder.nativeBannerAdContainer.removeAllViews();
                nHolder.nativeBannerAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        mNativeBannerAd.loadAd();
    }

    @Override
    public int getItemCount() {
        return this.rowList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so a row's id changes whenever rows shift.
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryView;
        ImageView imageView;
        LinearLayout newsLayout;
        TextView newsTitle;
        TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.newsTitle = itemView.findViewById(R.id.headingView);
            this.timeView = itemView.findViewById(R.id.timeView);
            this.categoryView = itemView.findViewById(R.id.categoryView);
            this.newsLayout = itemView.findViewById(R.id.news_layout);
            // Clicks are handled on the inner news layout, not on the whole item view.
            this.newsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition indexes rowList, which includes the ad markers. For
                    // example, the post right after the first marker is at position 5, which is
                    // odd, so tapping it loads no interstitial.
                    if (getAdapterPosition() % 2 == 0) {
                        loadInterstitialAds();
                    }
                    Intent intent = new Intent(context, DetailsActivity.class);
                    // Only news rows get this holder, so the entry here is a Post, and Gson turns
                    // it into the JSON string passed as the "news" extra.
                    intent.putExtra("news", gson.toJson(rowList.get(getAdapterPosition())));
                    context.startActivity(intent);
                }
            });
        }
    }

    class NativeAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Gets the rendered banner view each time an ad loads for this row.
         */
        RelativeLayout nativeBannerAdContainer;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            this.nativeBannerAdContainer = itemView.findViewById(R.id.native_banner_ad_container);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Creates a new interstitial on each call and requests an ad. The listener shows the ad once
     * it loads, which happens asynchronously after this method returns, so it appears after
     * DetailsActivity has been started.
     */
    public void loadInterstitialAds() {
        String android_id = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        TipsAdapter.md5(android_id).toUpperCase();
        final InterstitialAd mInterstitialAd = new InterstitialAd(this.context);
        mInterstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial));
        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The loaded state is checked again before showing the ad.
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
                Log.e("aaaaa", "aaaa" + errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void clearPostList() {
        // Both lists are cleared before the notification, so getItemCount reports zero on the next
        // layout pass.
        this.postList.clear();
        this.rowList.clear();
        notifyDataSetChanged();
    }
}
