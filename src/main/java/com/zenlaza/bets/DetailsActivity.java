/*
 * Displays one news post. onCreate parses the intent's JSON string into a Post, copies four of its
 * text fields into TextViews and passes the thumbnail address to Picasso for the image.
 */
package com.zenlaza.bets;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenlaza.bets.common.Post;

/**
 * Shows one news post, handed over as JSON in the "news" extra.
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Gson matches JSON keys to Post's field names, so "postEditInfo" in the JSON fills the
        // time line; keys it lacks leave those fields null.
        Post post = new Gson().fromJson(getIntent().getStringExtra("news"), Post.class);
        ((TextView) findViewById(R.id.tvTitle)).setText(post.getTitle());
        ((TextView) findViewById(R.id.tvCategory)).setText(post.getCategory());
        ((TextView) findViewById(R.id.tvTime)).setText(post.getPostEditInfo());
        ((TextView) findViewById(R.id.tvContent)).setText(post.getContent());
        // Picasso loads the image asynchronously. fit() waits until the ImageView has been
        // measured, and centerInside() scales the image so both sides lie within those bounds.
        Picasso.with(getApplicationContext()).load(post.getThumbnail()).fit().centerInside().into((ImageView) findViewById(R.id.ivThumbnail));
    }
}
