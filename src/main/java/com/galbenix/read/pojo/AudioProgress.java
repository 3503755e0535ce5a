package com.galbenix.read.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

/**
 * Room entity keyed by videoId, so each video keeps one saved progress row.
 */
@Data
@Entity(tableName = "audio_progress")
public class AudioProgress implements Serializable {
    @PrimaryKey
    private String videoId;
    private int progress;
    private long updateTime;
}
