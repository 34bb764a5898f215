/*
 * Declares the suspending data-access operations on song rows: insert, update or delete one
 * SongModel, read every stored row, or fetch one by integer id. Each takes a Kotlin Continuation
 * and returns Object, which is how Java sees a suspend function.
 */
package com.tallaren.superapp.kakoak.data.room;

import com.tallaren.superapp.kakoak.data.models.model.SongModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MusicDao {
    public Object insert(SongModel songModel, Continuation<? super Unit> continuation);

    public Object update(SongModel songModel, Continuation<? super Unit> continuation);

    public Object delete(SongModel songModel, Continuation<? super Unit> continuation);

    public Object getAllNotes(Continuation<? super List<SongModel>> continuation);

    public Object getSongById(int id, Continuation<? super SongModel> continuation);
}
