/*
 * Room entity for one row of tewikidict: a non-null word as primary key and its description text.
 */
package com.garrilor.TamilWiki;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tewikidict")
public class TaWikiData {

   @PrimaryKey
   @NonNull
   public String word;

   @ColumnInfo(name = "description")
   public String description;
   
}
