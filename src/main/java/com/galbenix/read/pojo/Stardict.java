package com.galbenix.read.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NonNull;

/**
 * The unique index on word inherits the column's NOCASE collation, so words differing only in
 * ASCII case count as duplicates; stardict_3 serves lookups filtering on sw then word.
 */
@Data
@Entity(tableName = "stardict",
        indices = {
            @Index(value = "word", name = "sd_1"),
            @Index(value = "id", name = "stardict_1", unique = true),
            @Index(value = "word", name = "stardict_2", unique = true),
            @Index(value = {"sw", "word"}, name = "stardict_3")
})
public class Stardict {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    public int id;

    // NOCASE makes comparisons and sorting on this column ignore ASCII letter case.
    @ColumnInfo(name = "word", typeAffinity = ColumnInfo.TEXT, collate = ColumnInfo.NOCASE)
    @NonNull
    public String word;

    @ColumnInfo(name = "sw", typeAffinity = ColumnInfo.TEXT, collate = ColumnInfo.NOCASE)
    @NonNull
    public String sw;

    @ColumnInfo(name = "phonetic", typeAffinity = ColumnInfo.TEXT)
    public String phonetic;

    @ColumnInfo(name = "definition", typeAffinity = ColumnInfo.TEXT)
    public String definition;

    @ColumnInfo(name = "translation", typeAffinity = ColumnInfo.TEXT)
    public String translation;

    @ColumnInfo(name = "pos", typeAffinity = ColumnInfo.TEXT)
    public String pos;

    @ColumnInfo(name = "collins", typeAffinity = ColumnInfo.INTEGER, defaultValue = "0")
    public Integer collins;

    @ColumnInfo(name = "oxford", typeAffinity = ColumnInfo.INTEGER, defaultValue = "0")
    public Integer oxford;

    @ColumnInfo(name = "tag", typeAffinity = ColumnInfo.TEXT)
    public String tag;

    // Unlike collins and oxford, which default to 0, bnc and frq stay NULL when an insert omits
    // them.
    @ColumnInfo(name = "bnc", typeAffinity = ColumnInfo.INTEGER, defaultValue = "NULL")
    public Integer bnc;

    @ColumnInfo(name = "frq", typeAffinity = ColumnInfo.INTEGER, defaultValue = "NULL")
    public Integer frq;

    @ColumnInfo(name = "exchange", typeAffinity = ColumnInfo.TEXT)
    public String exchange;

    @ColumnInfo(name = "detail", typeAffinity = ColumnInfo.TEXT)
    public String detail;

    @ColumnInfo(name = "audio", typeAffinity = ColumnInfo.TEXT)
    public String audio;

    // Explicit no-arg constructor keeps Lombok from generating one for the @NonNull fields
    public Stardict() {
    }

    // Lombok skips a getter that already exists, so this replaces the plain accessor; a null
    // phonetic yields "word [null]".
    public String getPhonetic() {
        return word + " [" + phonetic + "]";
    }
}
