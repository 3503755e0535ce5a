/*
 * Shows the saved words for one status and type. The extras choose the query, ObserverAdapter kind
 * 1 receives the Room LiveData result and fills the vertical list, and the back image closes the
 * screen.
 */
package com.galbenix.read.activity;

import click.BackClickListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.databinding.ActivityWordListBinding;

import base.BaseActivity;

import app.ui.handlers.ObserverAdapter;

public class WordListActivity extends BaseActivity {

    public ActivityWordListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        binding = ActivityWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // "status" 0 lists the words not known yet and 1 the known ones; "type" is 0 for words.
        int status = intent.getIntExtra("status", 0);
        // Both extras default to 0 when absent, which gives the words not known yet.
        int type = intent.getIntExtra("type", 0);

        binding.imageBackView.setOnClickListener(new BackClickListener(this, 5));

        RecyclerView wordRecyclerView = binding.wordRecyclerView;
        wordRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Observed with this activity as the owner, so changes to the word table reach the list
        // only while the screen is started, and observation ends when it is destroyed.
        ReadApplication.instance.getWordDao().getWordsByStatus(status, type)
                .observe(this, new ObserverAdapter(this, wordRecyclerView, 1));
    }

}
