/* About the app (activity_about_us). */
package com.galtatix.jiaoyipingtai.ui.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtatix.jiaoyipingtai.databinding.ActivityAboutUsBinding;

/**
 * Static screen: the only control with a handler is the back arrow.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout brings its own back arrow, so the action bar is hidden; the theme must supply
        // an action bar, because getSupportActionBar returns null without one.
        getSupportActionBar().hide();
        binding.imgBack.setOnClickListener(v -> finish());
    }
}
