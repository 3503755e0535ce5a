/*
 * Shows phrases from the app container's phrase repository in a vertical RecyclerView, filtered by
 * the intent's "status" and "type" extras, each 0 when absent. The LiveData is observed with this
 * activity as lifecycle owner, so ObserverAdapter gets updates only while the screen is active,
 * and the observer is removed on destroy.
 */
package com.galbenix.read.activity;

import click.BackClickListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.databinding.ActivityPhraseListBinding;

import base.BaseActivity;

import app.ui.handlers.ObserverAdapter;

public class PhraseListActivity extends BaseActivity {

    public ActivityPhraseListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled before setContentView, so the edge-to-edge window setup is in place when the
        // layout is attached.
        EdgeToEdge.enable(this);
        binding = ActivityPhraseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        int status = intent.getIntExtra("status", 0);
        int type = intent.getIntExtra("type", 0);



        binding.imageBackView.setOnClickListener(new BackClickListener(this, 5));

        RecyclerView phraseRecyclerView = binding.phraseRecyclerView;
        phraseRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        ReadApplication.container.getPhraseRepository().getWordsByStatus(status, type)
                .observe(this, new ObserverAdapter(this, phraseRecyclerView, 0));

    }

}
