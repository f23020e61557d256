/*
 * Room queries over the Colors table; gradients and solid colours are split by whether categroy is
 * null, and each list keeps insertion order through rowid.
 */
package com.simple.colorful.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.simple.colorful.entity.Colors;

import java.util.List;

@Dao
public interface ColorsDao {

    @Query("SELECT COUNT(*) FROM Colors")
    int count();

    @Insert
    void insert(List<Colors> colors);

    @Query("SELECT * FROM Colors WHERE categroy IS NULL ORDER BY rowid")
    List<Colors> getGradients();

    @Query("SELECT * FROM Colors WHERE categroy IS NOT NULL ORDER BY rowid")
    List<Colors> getSolidColors();

    /**
     * Results follow rowid, not the order of ids, and ids with no row are simply absent.
     */
    @Query("SELECT * FROM Colors WHERE objectId IN (:ids) ORDER BY rowid")
    List<Colors> getByIds(List<String> ids);
}
