package com.galbenix.read.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Room entity keyed by videoId, so each video keeps one saved progress row. Room needs the String
 * key marked @NonNull; with it Lombok's @Data would make a videoId-only constructor, so the no-arg
 * one is asked for.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "audio_progress")
public class AudioProgress implements Serializable {
    @PrimaryKey
    @NonNull
    private String videoId;
    private int progress;
    private long updateTime;
}
