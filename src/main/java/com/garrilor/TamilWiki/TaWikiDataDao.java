/*
 * Room queries against tewikidict. getWords(String) uses its argument as a LIKE pattern as given,
 * so any wildcards must come from the caller.
 */
package com.garrilor.TamilWiki;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TaWikiDataDao {
   @Query("select word from tewikidict order by random() limit 100")
   List<String> getWords();

   @Query("select word from tewikidict where word like (:word) limit 100")
   List<String> getWords(String word);

   @Query("select description from tewikidict where word = (:word)")
   String getDescription(String word);
}
