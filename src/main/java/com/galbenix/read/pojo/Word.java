/*
 * Defines the Room table word for saved vocabulary entries, with Lombok generating accessors,
 * equals and toString. The second constructor fills a new entry from a dictionary lookup result,
 * or from the raw word and placeholder text when the lookup returned null. Both paths set type and
 * status to 0 and leave id null for the database to assign.
 */
package com.galbenix.read.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

/**
 * Because content uses NOCASE collation, its unique index also ignores case, so inserting "Apple"
 * when "apple" is already stored violates the constraint.
 */
@Entity(tableName = "word", indices = {
    @Index(value = "id", unique = true, name = "wd_1"),
    @Index(value = "content", unique = true, name = "wd_2")
})
@Data
public class Word implements Serializable {

  // Boxed so that a new Word can keep id null and let SQLite assign the row id on insert.
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
  private Integer id;
  @ColumnInfo(name = "phonetic", typeAffinity = ColumnInfo.TEXT)
  public String phonetic;
  @ColumnInfo(name = "content", collate = ColumnInfo.NOCASE, typeAffinity = ColumnInfo.TEXT)
  private String content;
  @ColumnInfo(name = "translation", defaultValue = "NULL", typeAffinity = ColumnInfo.TEXT)
  private String translation;
  @ColumnInfo(name = "videoid", defaultValue = "NULL", typeAffinity = ColumnInfo.TEXT)
  private String videoid;
  @ColumnInfo(name = "start_position", defaultValue = "NULL", typeAffinity = ColumnInfo.INTEGER)
  private Integer startPosition;
  @ColumnInfo(name = "end_position", defaultValue = "NULL", typeAffinity = ColumnInfo.INTEGER)
  private Integer endPosition;
  @ColumnInfo(name = "source", defaultValue = "NULL", typeAffinity = ColumnInfo.INTEGER)
  private Integer source;
  @ColumnInfo(name = "start", defaultValue = "NULL", typeAffinity = ColumnInfo.INTEGER)
  private Integer start;
  @ColumnInfo(name = "status", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
  private Integer status;
  @ColumnInfo(name = "type", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
  private Integer type;
  @ColumnInfo(name = "time", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
  private Long time;
  @ColumnInfo(name = "end", defaultValue = "NULL", typeAffinity = ColumnInfo.INTEGER)
  private Integer end;

  public Word() {
  }

  public Word(Stardict stardict, String word) {
    setType(0);
    setStatus(0);
    if (stardict == null) {
      setContent(word);
      setPhonetic("[]");
      setTranslation("未查询到单词释义");
    } else {
      // The stored spelling comes from the dictionary entry rather than the word argument, which
      // is used only when no entry was found.
      setContent(stardict.getWord());
      setTranslation(stardict.getTranslation());
      setPhonetic(stardict.getPhonetic());
    }
  }

}
